/*
 * Stand-in for io.realm.RealmResults (Realm Java 10.x): the live result of a query, read as a List. It runs
 * its query again whenever the store has changed since it last did, so objects added, changed through this
 * API or deleted (also by other threads) show up on the next read; an iterator walks a snapshot, so deleting
 * while iterating is safe, as in Realm.
 */
package io.realm;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.function.Supplier;

public class RealmResults<E> extends AbstractList<E> {

    /** The instance the query was made on; null for a query on a managed RealmList. */
    final Realm realm;
    private final ObjectStore store;
    private final Class<E> clazz;
    private final Supplier<List<E>> query;
    private List<E> items;
    private long evaluatedAt = -1;

    RealmResults(Realm realm, ObjectStore store, Class<E> clazz, Supplier<List<E>> query) {
        this.realm = realm;
        this.store = store;
        this.clazz = clazz;
        this.query = query;
    }

    private void checkIfValid() {
        if (realm != null) {
            realm.checkIfValid();
        }
    }

    private synchronized List<E> items() {
        checkIfValid();
        long version = store.version();
        if (items == null || version != evaluatedAt) {
            items = query.get();
            evaluatedAt = version;
        }
        return items;
    }

    @Override
    public E get(int location) {
        return items().get(location);
    }

    @Override
    public int size() {
        return items().size();
    }

    @Override
    public Iterator<E> iterator() {
        return ObjectStore.snapshotIterator(items());
    }

    public E last() {
        List<E> current = items();
        if (current.isEmpty()) {
            throw new IndexOutOfBoundsException("No results were found.");
        }
        return current.get(current.size() - 1);
    }

    public E last(E defaultValue) {
        List<E> current = items();
        return current.isEmpty() ? defaultValue : current.get(current.size() - 1);
    }

    public RealmResults<E> sort(String fieldName) {
        return sort(new String[]{fieldName}, new Sort[]{Sort.ASCENDING});
    }

    public RealmResults<E> sort(String fieldName, Sort sortOrder) {
        return sort(new String[]{fieldName}, new Sort[]{sortOrder});
    }

    private RealmResults<E> sort(String[] fieldNames, Sort[] sortOrders) {
        if (fieldNames.length != sortOrders.length) {
            throw new IllegalArgumentException("Number of fields and sort orders do not match.");
        }
        ObjectStore.Model model = ObjectStore.model(clazz);
        for (String name : fieldNames) {
            model.field(name);
        }
        String[] fields = fieldNames.clone();
        Sort[] orders = sortOrders.clone();
        return new RealmResults<>(realm, store, clazz, () -> {
            List<E> sorted = new ArrayList<>(items());
            RealmQuery.sortItems(sorted, model, fields, orders);
            return sorted;
        });
    }

    /** Deletes every object in the results; must run in a write transaction. */
    public boolean deleteAllFromRealm() {
        List<E> current = new ArrayList<>(items());
        if (current.isEmpty()) {
            store.checkWriting();
            return false;
        }
        List<RealmObject> objects = new ArrayList<>();
        for (E item : current) {
            objects.add((RealmObject) item);
        }
        store.remove(objects);
        return true;
    }

    // ---- change listeners, for the realm-recyclerview adapter stand-in ------------------------

    public void addChangeListener(RealmChangeListener<RealmResults<E>> listener) {
        if (listener == null) {
            throw new IllegalArgumentException("Listener should not be null");
        }
        if (realm == null) {
            throw new IllegalStateException("Results of a RealmList query cannot be listened to.");
        }
        realm.addListener(this, listener);
    }
}
