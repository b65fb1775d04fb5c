// Stands in for Realm 0.80's io.realm.internal.RealmObjectProxy (Realm's engine is native and not served).
package io.realm.internal;

/**
 * Marks the generated proxy classes that keep a model's fields in a table row.
 */
public interface RealmObjectProxy {
}
