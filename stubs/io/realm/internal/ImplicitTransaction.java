// Stands in for Realm 0.80's io.realm.internal.ImplicitTransaction (Realm's engine is native and not
// served). Here it is the whole in-memory store of one Realm path: its tables by name.
package io.realm.internal;

import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The tables of one Realm, by name, and whether a write transaction is open on them.
 */
public class ImplicitTransaction {
    private final String path;
    private final Map<String, Table> tables = new LinkedHashMap<String, Table>();
    private boolean writing;

    public ImplicitTransaction(String path) {
        this.path = path;
    }

    public boolean hasTable(String name) {
        return tables.containsKey(name);
    }

    /**
     * Returns the table of that name, creating an empty one (no columns) when there is none.
     */
    public Table getTable(String name) {
        Table table = tables.get(name);
        if (table == null) {
            table = new Table(this, name);
            tables.put(name, table);
        }
        return table;
    }

    public String getPath() {
        return path;
    }

    /**
     * Opens a write transaction: rows may be added, changed and deleted until it is committed.
     */
    public void promoteToWrite() {
        writing = true;
    }

    /**
     * Closes the write transaction; the changes are already in place.
     */
    public void commitAndContinueAsRead() {
        writing = false;
    }

    /**
     * Throws, as Realm does, when data is changed outside a write transaction.
     */
    void checkWrite() {
        if (!writing) {
            throw new IllegalStateException("Changing Realm data can only be done from inside a transaction.");
        }
    }

    Collection<Table> tables() {
        return tables.values();
    }
}
