// Stands in for Realm 0.80's io.realm.RealmResults (Realm's engine is native and not served).
package io.realm;

import io.realm.internal.Table;

import java.util.AbstractList;
import java.util.List;

/**
 * The rows a query found, in table order, as proxies. The set of rows is fixed when the query
 * runs.
 */
public class RealmResults<E extends RealmObject> extends AbstractList<E> {
    private final Realm realm;
    private final Class<E> clazz;
    private final Table table;
    private final List<Long> rowIndices;

    RealmResults(Realm realm, Class<E> clazz, Table table, List<Long> rowIndices) {
        this.realm = realm;
        this.clazz = clazz;
        this.table = table;
        this.rowIndices = rowIndices;
    }

    @Override
    public E get(int location) {
        return realm.get(clazz, rowIndices.get(location));
    }

    @Override
    public int size() {
        return rowIndices.size();
    }

    /**
     * Deletes these rows from the Realm (inside a write transaction) and empties the results.
     */
    @Override
    public void clear() {
        for (long index : rowIndices) {
            table.remove(index);
        }
        rowIndices.clear();
    }
}
