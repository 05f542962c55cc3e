/*
 * Stand-in for io.realm.Realm (Realm Java 10.x), whose storage engine is native Android code that does not
 * load on a JVM. Objects live in memory in an ObjectStore, one per Realm file (the folder Realm.init was given,
 * the app's files folder, and the configuration name), shared by all threads.
 * As in Realm, each thread gets one cached instance per configuration, counted by getInstance/close; writes
 * run in write transactions (one thread at a time); a cancelled transaction undoes the objects added,
 * removed or replaced through this API (not field edits the app makes through a managed object's setters).
 */
package io.realm;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import io.realm.exceptions.RealmException;

import java.io.Closeable;
import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;

public class Realm implements Closeable {

    private static final Object LOCK = new Object();
    private static RealmConfiguration defaultConfiguration;
    /** The folder of the Realm files: the files folder of the context given to init. */
    static File directory;
    private static final ThreadLocal<Map<String, Realm>> THREAD_INSTANCES = new ThreadLocal<Map<String, Realm>>() {
        @Override
        protected Map<String, Realm> initialValue() {
            return new HashMap<>();
        }
    };

    private final RealmConfiguration configuration;
    final ObjectStore store;
    private int references;
    private boolean closed;
    private boolean inTransaction;
    private final List<ObjectStore.Listener> listeners = new ArrayList<>();

    /** A block run inside a write transaction by executeTransaction. */
    public interface Transaction {
        void execute(Realm realm);
    }

    private Realm(RealmConfiguration configuration, ObjectStore store) {
        this.configuration = configuration;
        this.store = store;
    }

    /** Sets up the library: the default configuration becomes "default.realm", schema version 0. */
    public static void init(Context context) {
        if (context == null) {
            throw new IllegalArgumentException("Non-null context required.");
        }
        synchronized (LOCK) {
            directory = context.getFilesDir();
            defaultConfiguration = new RealmConfiguration.Builder().build();
        }
    }

    public static void setDefaultConfiguration(RealmConfiguration configuration) {
        if (configuration == null) {
            throw new IllegalArgumentException("A non-null RealmConfiguration must be provided");
        }
        synchronized (LOCK) {
            defaultConfiguration = configuration;
        }
    }

    public static void removeDefaultConfiguration() {
        synchronized (LOCK) {
            defaultConfiguration = null;
        }
    }

    public static Realm getDefaultInstance() {
        RealmConfiguration configuration;
        synchronized (LOCK) {
            configuration = defaultConfiguration;
        }
        if (configuration == null) {
            throw new IllegalStateException("Call `Realm.init(Context)` before calling this method.");
        }
        return getInstance(configuration);
    }

    private static Realm getInstance(RealmConfiguration configuration) {
        if (configuration == null) {
            throw new IllegalArgumentException("A non-null RealmConfiguration must be provided");
        }
        Map<String, Realm> instances = THREAD_INSTANCES.get();
        Realm realm = instances.get(configuration.path);
        if (realm == null || realm.closed) {
            realm = new Realm(configuration, ObjectStore.open(configuration));
            instances.put(configuration.path, realm);
        }
        realm.references++;
        return realm;
    }

    /** Deletes every object of the configuration; fails while any thread still has an instance open. */
    public static boolean deleteRealm(RealmConfiguration configuration) {
        return ObjectStore.delete(configuration);
    }

    public RealmConfiguration getConfiguration() {
        return configuration;
    }

    // ---- life cycle --------------------------------------------------------------------------

    /** Releases one reference; the last one closes the instance and cancels an open transaction. */
    @Override
    public void close() {
        if (closed) {
            return;
        }
        if (--references > 0) {
            return;
        }
        if (inTransaction) {
            cancelTransaction();
        }
        closed = true;
        synchronized (listeners) {
            listeners.clear();
        }
        store.watch(this, false);
        Map<String, Realm> instances = THREAD_INSTANCES.get();
        if (instances.get(configuration.name) == this) {
            instances.remove(configuration.name);
        }
        store.release();
    }

    public boolean isClosed() {
        return closed;
    }

    void checkIfValid() {
        if (closed) {
            throw new IllegalStateException("This Realm instance has already been closed, making it unusable.");
        }
    }

    private static boolean onUiThread() {
        return Looper.getMainLooper() != null && Looper.myLooper() == Looper.getMainLooper();
    }

    void checkQueriesAllowed() {
        checkIfValid();
        if (!configuration.allowQueriesOnUiThread && onUiThread()) {
            throw new RealmException("Queries on the UI thread have been disabled. They can be enabled by setting "
                    + "'RealmConfiguration.Builder.allowQueriesOnUiThread(true)'.");
        }
    }

    // ---- transactions ------------------------------------------------------------------------

    public void beginTransaction() {
        checkIfValid();
        if (!configuration.allowWritesOnUiThread && onUiThread()) {
            throw new RealmException("Running transactions on the UI thread has been disabled. It can be enabled by "
                    + "setting 'RealmConfiguration.Builder.allowWritesOnUiThread(true)'.");
        }
        if (inTransaction) {
            throw new IllegalStateException("The Realm is already in a write transaction in " + configuration.name);
        }
        store.beginWrite();
        inTransaction = true;
    }

    public void commitTransaction() {
        checkIfValid();
        if (!inTransaction) {
            throw new IllegalStateException("Can't commit a non-existing write transaction");
        }
        inTransaction = false;
        store.commitWrite();
    }

    public void cancelTransaction() {
        checkIfValid();
        if (!inTransaction) {
            throw new IllegalStateException("Can't cancel a non-existing write transaction");
        }
        inTransaction = false;
        store.cancelWrite();
    }

    public boolean isInTransaction() {
        return !closed && inTransaction;
    }

    /** Runs the block in a write transaction: committed when it returns, cancelled when it throws. */
    public void executeTransaction(Transaction transaction) {
        if (transaction == null) {
            throw new IllegalArgumentException("Transaction should not be null");
        }
        beginTransaction();
        try {
            transaction.execute(this);
            commitTransaction();
        } catch (Throwable e) {
            if (isInTransaction()) {
                cancelTransaction();
            }
            throw e;
        }
    }

    private void checkWritable() {
        checkIfValid();
        if (!inTransaction) {
            throw new IllegalStateException("Cannot modify managed objects outside of a write transaction.");
        }
    }

    // ---- objects -----------------------------------------------------------------------------

    public <E extends RealmObject> E createObject(Class<E> clazz, Object primaryKeyValue) {
        checkWritable();
        return store.create(clazz, primaryKeyValue);
    }

    public <E extends RealmObject> E copyToRealm(E object) {
        checkWritable();
        if (object == null) {
            throw new IllegalArgumentException("Null objects cannot be copied into Realm.");
        }
        return store.copyToStore(object, false, new IdentityHashMap<>());
    }

    public <E extends RealmObject> List<E> copyToRealm(Iterable<E> objects) {
        checkWritable();
        List<E> managed = new ArrayList<>();
        Map<Object, Object> copies = new IdentityHashMap<>();
        for (E object : objects) {
            managed.add(store.copyToStore(object, false, copies));
        }
        return managed;
    }

    /** Copies the object in, replacing the stored object that has the same primary key. */
    public <E extends RealmObject> E copyToRealmOrUpdate(E object) {
        checkWritable();
        if (object == null) {
            throw new IllegalArgumentException("Null objects cannot be copied into Realm.");
        }
        checkHasPrimaryKey(object.getClass());
        return store.copyToStore(object, true, new IdentityHashMap<>());
    }

    public <E extends RealmObject> List<E> copyToRealmOrUpdate(Iterable<E> objects) {
        checkWritable();
        List<E> managed = new ArrayList<>();
        Map<Object, Object> copies = new IdentityHashMap<>();
        for (E object : objects) {
            checkHasPrimaryKey(object.getClass());
            managed.add(store.copyToStore(object, true, copies));
        }
        return managed;
    }

    private static void checkHasPrimaryKey(Class<?> clazz) {
        if (ObjectStore.model(clazz).primaryKey == null) {
            throw new IllegalArgumentException("A RealmObject with no @PrimaryKey cannot be updated: " + clazz);
        }
    }

    /** A detached deep copy of a managed object: later changes to either side do not reach the other. */
    public <E extends RealmObject> E copyFromRealm(E object) {
        checkIfValid();
        checkValidManaged(object);
        return ObjectStore.detach(object, new IdentityHashMap<>());
    }

    public <E extends RealmObject> List<E> copyFromRealm(Iterable<E> objects) {
        checkIfValid();
        List<E> copies = new ArrayList<>();
        Map<Object, Object> done = new IdentityHashMap<>();
        for (E object : objects) {
            checkValidManaged(object);
            copies.add(ObjectStore.detach(object, done));
        }
        return copies;
    }

    private static void checkValidManaged(RealmObject object) {
        if (object == null || object.realmStore == null || object.realmRemoved) {
            throw new IllegalArgumentException("Only valid managed objects can be copied from Realm.");
        }
    }

    public <E extends RealmObject> RealmQuery<E> where(Class<E> clazz) {
        checkIfValid();
        return new RealmQuery<>(this, store, clazz, null);
    }

    public void delete(Class<? extends RealmObject> clazz) {
        checkWritable();
        store.removeAll(clazz);
    }

    public void deleteAll() {
        checkWritable();
        store.removeEverything();
    }

    // ---- change notifications (used by the realm-recyclerview adapter stand-in) ----------------

    @SuppressWarnings("unchecked")
    void addListener(Object collection, RealmChangeListener<?> listener) {
        checkIfValid();
        Looper looper = Looper.myLooper();
        if (looper == null) {
            throw new IllegalStateException("Realm cannot be automatically updated on a thread without a looper.");
        }
        synchronized (listeners) {
            listeners.add(new ObjectStore.Listener(new Handler(looper), collection, (RealmChangeListener<Object>) listener));
        }
        store.watch(this, true);
    }

    /** Called after another commit: each listener runs on the looper of the thread that added it. */
    void postChanges() {
        List<ObjectStore.Listener> current;
        synchronized (listeners) {
            current = new ArrayList<>(listeners);
        }
        for (ObjectStore.Listener l : current) {
            l.handler.post(() -> {
                boolean active;
                synchronized (listeners) {
                    active = !closed && listeners.contains(l);
                }
                if (active) {
                    l.listener.onChange(l.collection);
                }
            });
        }
    }
}
