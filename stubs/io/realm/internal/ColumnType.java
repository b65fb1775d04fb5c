// Stands in for Realm 0.80's io.realm.internal.ColumnType (Realm's engine is native and not served).
package io.realm.internal;

/**
 * The types a column of a Table can hold.
 */
public enum ColumnType {
    INTEGER,
    FLOAT,
    DOUBLE,
    STRING,
    LINK,
    LINK_LIST
}
