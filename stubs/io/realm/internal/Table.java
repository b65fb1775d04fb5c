// Stands in for Realm 0.80's io.realm.internal.Table (Realm's engine is native and not served).
package io.realm.internal;

import java.util.ArrayList;
import java.util.List;

/**
 * A table of rows with typed columns. A deleted row keeps its place, so the other rows keep their
 * indices; it is only marked as no longer attached.
 */
public class Table {
    private final ImplicitTransaction store;
    private final String name;
    private final List<String> columnNames = new ArrayList<String>();
    private final List<ColumnType> columnTypes = new ArrayList<ColumnType>();
    private final List<Table> linkTargets = new ArrayList<Table>();
    private final List<Row> rows = new ArrayList<Row>();

    Table(ImplicitTransaction store, String name) {
        this.store = store;
        this.name = name;
    }

    public long addColumn(ColumnType type, String name) {
        return addColumnLink(type, name, null);
    }

    /**
     * Adds a LINK or LINK_LIST column pointing at rows of target; existing rows get the default
     * value (no link, an empty list).
     */
    public long addColumnLink(ColumnType type, String name, Table target) {
        columnNames.add(name);
        columnTypes.add(type);
        linkTargets.add(target);
        for (Row row : rows) {
            row.cells.add(defaultValue(columnTypes.size() - 1));
        }
        return columnNames.size() - 1;
    }

    /**
     * Primary keys are not kept; the proxies only pass "" (no key).
     */
    public void setPrimaryKey(String name) {
    }

    public long getColumnCount() {
        return columnNames.size();
    }

    public String getColumnName(long index) {
        return columnNames.get((int) index);
    }

    /**
     * Returns the column's index, or -1 when the table has no column of that name.
     */
    public long getColumnIndex(String name) {
        return columnNames.indexOf(name);
    }

    public ColumnType getColumnType(long index) {
        return columnTypes.get((int) index);
    }

    public Table getLinkTarget(long index) {
        return linkTargets.get((int) index);
    }

    public String getName() {
        return name;
    }

    /**
     * Number of row places, deleted rows included; a row's index is below it.
     */
    public long size() {
        return rows.size();
    }

    /**
     * Adds a row holding "" for strings, 0 for numbers, no link and empty link lists, and returns
     * its index.
     */
    public long addEmptyRow() {
        store.checkWrite();
        Row row = new Row(this, rows.size());
        for (int i = 0; i < columnTypes.size(); i++) {
            row.cells.add(defaultValue(i));
        }
        rows.add(row);
        return row.getIndex();
    }

    public Row getRow(long index) {
        return rows.get((int) index);
    }

    /**
     * Deletes a row: it is detached, taken out of every link list pointing at it, and links to it
     * become null links. The other rows keep their indices.
     */
    public void remove(long index) {
        store.checkWrite();
        // Realm's own Table shifts later rows down on remove, changing their indices; here no row
        // moves and size() still counts the deleted one.
        getRow(index).attached = false;
        for (Table table : store.tables()) {
            for (int column = 0; column < table.columnTypes.size(); column++) {
                if (table.linkTargets.get(column) != this) {
                    continue;
                }
                for (Row row : table.rows) {
                    if (table.columnTypes.get(column) == ColumnType.LINK) {
                        if ((Long) row.cells.get(column) == index) {
                            row.cells.set(column, -1L);
                        }
                    } else {
                        ((LinkView) row.cells.get(column)).removeTarget(index);
                    }
                }
            }
        }
    }

    void checkWrite() {
        store.checkWrite();
    }

    private Object defaultValue(int column) {
        switch (columnTypes.get(column)) {
            case INTEGER:
                return 0L;
            case FLOAT:
                return 0f;
            case DOUBLE:
                return 0d;
            case STRING:
                return "";
            case LINK:
                return -1L;
            default:
                return new LinkView(linkTargets.get(column));
        }
    }
}
