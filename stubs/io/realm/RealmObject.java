// Stands in for Realm 0.80's io.realm.RealmObject (Realm's engine is native and not served).
package io.realm;

import io.realm.internal.Row;

/**
 * Base class of the model classes. A managed object is a proxy whose realm and row are set by
 * Realm; a plain model object has neither.
 */
public abstract class RealmObject {
    protected Row row;
    protected Realm realm;

    /**
     * True while the object is bound to a row that has not been deleted.
     */
    public boolean isValid() {
        return row != null && row.isAttached();
    }
}
