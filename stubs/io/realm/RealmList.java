// Stands in for Realm 0.80's io.realm.RealmList (Realm's engine is native and not served).
package io.realm;

import io.realm.internal.LinkView;

import java.util.AbstractList;

/**
 * A live view of a row's link list: changes go straight to the row, and each element is a proxy
 * bound to the linked row.
 */
public class RealmList<E extends RealmObject> extends AbstractList<E> {
    private final Class<E> clazz;
    private final LinkView view;
    private final Realm realm;

    RealmList(Class<E> clazz, LinkView view, Realm realm) {
        this.clazz = clazz;
        this.view = view;
        this.realm = realm;
    }

    /**
     * Links a managed object's row at the end of the list.
     */
    @Override
    public boolean add(E object) {
        view.add(object.row.getIndex());
        return true;
    }

    @Override
    public E get(int location) {
        return realm.get(clazz, view.getTargetRowIndex(location));
    }

    @Override
    public int size() {
        return (int) view.size();
    }

    /**
     * Removes the links only; the linked rows stay in their table.
     */
    @Override
    public void clear() {
        view.clear();
    }
}
