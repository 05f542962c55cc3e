/*
 * Stand-in for io.realm.RealmList (Realm Java 10.x): the list type of a model's to-many fields. Unmanaged, it
 * is a plain list. Managed (a field of a stored object), changes need a write transaction and an unmanaged
 * object added to it is first copied into the store (updated by primary key when the class has one), as Realm
 * does; the transaction's undo log keeps the list's previous contents.
 */
package io.realm;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class RealmList<E> extends AbstractList<E> {

    private final List<E> items = new ArrayList<>();
    /** The store of the object that holds this list, or null while unmanaged. */
    transient ObjectStore store;
    /** The model class of the elements, known once managed. */
    transient Class<?> elementClass;

    public RealmList() {
    }

    @SafeVarargs
    public RealmList(E... objects) {
        if (objects == null) {
            throw new IllegalArgumentException("The objects argument cannot be null");
        }
        items.addAll(Arrays.asList(objects));
    }

    List<E> items() {
        return items;
    }

    @SuppressWarnings("unchecked")
    private E stored(E object) {
        if (store == null) {
            return object;
        }
        return (E) store.listValue(this, object);
    }

    @Override
    public E get(int location) {
        return items.get(location);
    }

    @Override
    public int size() {
        return items.size();
    }

    @Override
    public void add(int location, E object) {
        items.add(location, stored(object));
        modCount++;
    }

    @Override
    public E set(int location, E object) {
        return items.set(location, stored(object));
    }

    @Override
    public E remove(int location) {
        if (store != null) {
            store.listChanged(this);
        }
        modCount++;
        return items.remove(location);
    }

    private void checkManaged() {
        if (store == null) {
            throw new UnsupportedOperationException("This method is only available in managed mode.");
        }
    }

    /** A query over the objects in this managed list; it follows the list as it changes. */
    @SuppressWarnings("unchecked")
    public RealmQuery<E> where() {
        checkManaged();
        return new RealmQuery<>(null, store, (Class<E>) elementClass, () -> new ArrayList<>(items));
    }

    /** Deletes every object in this managed list from the store; must run in a write transaction. */
    public boolean deleteAllFromRealm() {
        checkManaged();
        List<RealmObject> objects = new ArrayList<>();
        for (E item : items) {
            objects.add((RealmObject) item);
        }
        store.remove(objects);
        return !objects.isEmpty();
    }
}
