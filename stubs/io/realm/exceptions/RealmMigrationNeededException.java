// Stands in for Realm 0.80's io.realm.exceptions.RealmMigrationNeededException (Realm's engine is
// native and not served).
package io.realm.exceptions;

/**
 * Thrown when a stored table does not match its model class.
 */
public class RealmMigrationNeededException extends RuntimeException {
    private final String path;

    public RealmMigrationNeededException(String path, String message) {
        super(message);
        this.path = path;
    }

    /**
     * The path of the Realm whose table did not match.
     */
    public String getPath() {
        return path;
    }
}
