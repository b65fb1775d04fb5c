// Stands in for Realm 0.80's io.realm.RealmQuery (Realm's engine is native and not served).
package io.realm;

import io.realm.internal.Row;
import io.realm.internal.Table;

import java.util.ArrayList;
import java.util.List;

/**
 * A query on one model class's table: every condition added must hold. Deleted rows never match.
 */
public class RealmQuery<E extends RealmObject> {
    private final Realm realm;
    private final Class<E> clazz;
    private final Table table;
    private final List<Long> columns = new ArrayList<Long>();
    private final List<Object> values = new ArrayList<Object>();

    RealmQuery(Realm realm, Class<E> clazz, Table table) {
        this.realm = realm;
        this.clazz = clazz;
        this.table = table;
    }

    /**
     * Keeps rows whose integer field equals value.
     */
    public RealmQuery<E> equalTo(String fieldName, int value) {
        // No type check: on a field of the other type findAll fails with ClassCastException, where
        // Realm throws as the condition is added.
        columns.add(column(fieldName));
        values.add((long) value);
        return this;
    }

    /**
     * Keeps rows whose string field contains value (case-sensitive).
     */
    public RealmQuery<E> contains(String fieldName, String value) {
        columns.add(column(fieldName));
        values.add(value);
        return this;
    }

    public RealmResults<E> findAll() {
        List<Long> found = new ArrayList<Long>();
        for (long i = 0; i < table.size(); i++) {
            if (matches(table.getRow(i))) {
                found.add(i);
            }
        }
        return new RealmResults<E>(realm, clazz, table, found);
    }

    /**
     * The first matching row, or null when none matches.
     */
    public E findFirst() {
        RealmResults<E> results = findAll();
        return results.isEmpty() ? null : results.get(0);
    }

    private boolean matches(Row row) {
        if (!row.isAttached()) {
            return false;
        }
        for (int i = 0; i < columns.size(); i++) {
            Object value = values.get(i);
            if (value instanceof Long ? row.getLong(columns.get(i)) != (Long) value
                    : !row.getString(columns.get(i)).contains((String) value)) {
                return false;
            }
        }
        return true;
    }

    private long column(String fieldName) {
        long index = table.getColumnIndex(fieldName);
        if (index == -1) {
            throw new IllegalArgumentException("Field '" + fieldName + "' does not exist.");
        }
        return index;
    }
}
