// Stands in for Realm 0.80's io.realm.internal.Row (Realm's engine is native and not served).
package io.realm.internal;

import java.util.ArrayList;
import java.util.List;

/**
 * One row of a Table: a value per column. A link is the target row's index, -1 for none. Reading
 * or writing a deleted row throws IllegalStateException.
 */
public class Row {
    private final Table table;
    private final long index;
    final List<Object> cells = new ArrayList<Object>();
    boolean attached = true;

    Row(Table table, long index) {
        this.table = table;
        this.index = index;
    }

    public long getIndex() {
        return index;
    }

    public Table getTable() {
        return table;
    }

    /**
     * False once the row has been deleted.
     */
    public boolean isAttached() {
        return attached;
    }

    public long getLong(long column) {
        return (Long) get(column);
    }

    public void setLong(long column, long value) {
        set(column, value);
    }

    public String getString(long column) {
        return (String) get(column);
    }

    /**
     * Null is stored here; Realm 0.80 rejects a null string with IllegalArgumentException.
     */
    public void setString(long column, String value) {
        set(column, value);
    }

    public float getFloat(long column) {
        return (Float) get(column);
    }

    public void setFloat(long column, float value) {
        set(column, value);
    }

    public double getDouble(long column) {
        return (Double) get(column);
    }

    public void setDouble(long column, double value) {
        set(column, value);
    }

    public LinkView getLinkList(long column) {
        return (LinkView) get(column);
    }

    public long getLink(long column) {
        return (Long) get(column);
    }

    public void setLink(long column, long targetIndex) {
        set(column, targetIndex);
    }

    public boolean isNullLink(long column) {
        return getLink(column) == -1;
    }

    public void nullifyLink(long column) {
        set(column, -1L);
    }

    private Object get(long column) {
        checkAttached();
        return cells.get((int) column);
    }

    private void set(long column, Object value) {
        checkAttached();
        table.checkWrite();
        cells.set((int) column, value);
    }

    private void checkAttached() {
        if (!attached) {
            throw new IllegalStateException("The row has been deleted from " + table.getName());
        }
    }
}
