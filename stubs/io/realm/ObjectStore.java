/*
 * Stand-in for the storage engine of Realm Java (io.realm:realm-android-library 10.x), whose core is native
 * Android code that does not load on a JVM. This class is the in-memory object store behind one Realm file
 * (folder and configuration name): the objects of each model class, the write lock, the undo log of the open
 * write transaction, and the reflection over model fields that Realm's generated proxies would otherwise do.
 */
package io.realm;

import android.os.Handler;

import io.realm.annotations.Ignore;
import io.realm.annotations.PrimaryKey;
import io.realm.exceptions.RealmException;
import io.realm.exceptions.RealmMigrationNeededException;
import io.realm.exceptions.RealmPrimaryKeyConstraintException;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Semaphore;

final class ObjectStore {

    /** One store per Realm file (folder and configuration name), shared by every thread of the process. */
    private static final Map<String, ObjectStore> STORES = new HashMap<>();
    private static final Map<Class<?>, Model> MODELS = new ConcurrentHashMap<>();

    private final long schemaVersion;
    /** Realm instances open on this store, over all threads; guarded by STORES. */
    private int openInstances;
    private final Map<Class<?>, List<RealmObject>> tables = new LinkedHashMap<>();
    /** Bumped by every change, so live results know when to run their query again. */
    private long version;
    private final Semaphore writeLock = new Semaphore(1);
    private Thread writer;
    /** How to undo each table, object and list the open write transaction has changed. */
    private Map<Object, Runnable> undo;
    private final Set<Realm> watchers = Collections.newSetFromMap(new IdentityHashMap<>());

    private ObjectStore(long schemaVersion) {
        this.schemaVersion = schemaVersion;
    }

    // ---- stores per configuration ------------------------------------------------------------

    static ObjectStore open(RealmConfiguration configuration) {
        synchronized (STORES) {
            ObjectStore store = STORES.get(configuration.path);
            // Only the schema version number is compared here. Realm also checks the model classes
            // against the stored schema, so changing a model's fields without raising the version
            // throws RealmMigrationNeededException in Realm but passes unnoticed in this stub.
            if (store != null && store.schemaVersion != configuration.schemaVersion) {
                if (!configuration.deleteRealmIfMigrationNeeded || store.openInstances > 0) {
                    throw new RealmMigrationNeededException(configuration.name, "Schema version " + configuration.schemaVersion
                            + " differs from the stored version " + store.schemaVersion);
                }
                store.invalidateAll();
                store = null;
            }
            if (store == null) {
                store = new ObjectStore(configuration.schemaVersion);
                STORES.put(configuration.path, store);
            }
            store.openInstances++;
            return store;
        }
    }

    void release() {
        synchronized (STORES) {
            openInstances--;
        }
    }

    static boolean delete(RealmConfiguration configuration) {
        synchronized (STORES) {
            ObjectStore store = STORES.get(configuration.path);
            if (store == null) {
                return false;
            }
            if (store.openInstances > 0) {
                throw new IllegalStateException("It's not allowed to delete the file associated with an open Realm. "
                        + "Remove all references to the Realm before deleting it: " + configuration.name);
            }
            STORES.remove(configuration.path);
            store.invalidateAll();
            return true;
        }
    }

    private synchronized void invalidateAll() {
        for (List<RealmObject> table : tables.values()) {
            for (RealmObject object : table) {
                object.realmRemoved = true;
            }
        }
        tables.clear();
        version++;
    }

    // ---- write transactions ------------------------------------------------------------------

    void beginWrite() {
        writeLock.acquireUninterruptibly();
        synchronized (this) {
            writer = Thread.currentThread();
            undo = new IdentityHashMap<>();
        }
    }

    void commitWrite() {
        List<Realm> toNotify;
        synchronized (this) {
            boolean changed = !undo.isEmpty();
            undo = null;
            writer = null;
            toNotify = changed ? new ArrayList<>(watchers) : Collections.emptyList();
        }
        writeLock.release();
        for (Realm realm : toNotify) {
            realm.postChanges();
        }
    }

    void cancelWrite() {
        synchronized (this) {
            for (Runnable step : undo.values()) {
                step.run();
            }
            undo = null;
            writer = null;
            version++;
        }
        writeLock.release();
    }

    synchronized void checkWriting() {
        if (writer != Thread.currentThread()) {
            throw new IllegalStateException("Cannot modify managed objects outside of a write transaction.");
        }
    }

    synchronized long version() {
        return version;
    }

    synchronized void watch(Realm realm, boolean on) {
        if (on) {
            watchers.add(realm);
        } else {
            watchers.remove(realm);
        }
    }

    // ---- reading -----------------------------------------------------------------------------

    @SuppressWarnings("unchecked")
    synchronized <E> List<E> snapshot(Class<E> clazz) {
        List<RealmObject> table = tables.get(clazz);
        return table == null ? new ArrayList<>() : new ArrayList<>((List<E>) table);
    }

    private List<RealmObject> table(Class<?> clazz) {
        List<RealmObject> table = tables.get(clazz);
        if (table == null) {
            table = new ArrayList<>();
            tables.put(clazz, table);
        }
        return table;
    }

    private RealmObject findByPrimaryKey(Model model, Object key) {
        List<RealmObject> table = tables.get(model.type);
        if (table != null) {
            for (RealmObject object : table) {
                if (Values.same(model.get(object, model.primaryKey), key)) {
                    return object;
                }
            }
        }
        return null;
    }

    // ---- writing -----------------------------------------------------------------------------

    /** Copies an unmanaged object, and the objects it links to, into the store; returns the managed copy. */
    synchronized <E extends RealmObject> E copyToStore(E object, boolean update, Map<Object, Object> copies) {
        checkWriting();
        if (object.realmStore == this && !object.realmRemoved) {
            return object;
        }
        Object done = copies.get(object);
        if (done != null) {
            @SuppressWarnings("unchecked") E copy = (E) done;
            return copy;
        }
        Model model = model(object.getClass());
        RealmObject target = null;
        if (model.primaryKey != null) {
            Object key = model.get(object, model.primaryKey);
            target = findByPrimaryKey(model, key);
            if (target != null && !update) {
                throw new RealmPrimaryKeyConstraintException("Primary key value already exists: " + key + " ('"
                        + model.type.getSimpleName() + "." + model.primaryKey.getName() + "')");
            }
        }
        if (target == null) {
            target = model.newInstance();
            copies.put(object, target);
            for (Field field : model.fields) {
                model.set(target, field, managedValue(field, model.get(object, field), null, update, copies));
            }
            add(target);
        } else {
            copies.put(object, target);
            touchObject(model, target);
            for (Field field : model.fields) {
                model.set(target, field, managedValue(field, model.get(object, field), model.get(target, field), update, copies));
            }
        }
        @SuppressWarnings("unchecked") E managed = (E) target;
        return managed;
    }

    private Object managedValue(Field field, Object value, Object current, boolean update, Map<Object, Object> copies) {
        if (value == null && RealmList.class.isAssignableFrom(field.getType())) {
            value = new RealmList<>();
        }
        if (value instanceof RealmObject) {
            return copyToStore((RealmObject) value, update, copies);
        }
        if (value instanceof RealmList) {
            RealmList<?> source = (RealmList<?>) value;
            List<Object> items = new ArrayList<>();
            for (Object item : source.items()) {
                items.add(item instanceof RealmObject ? copyToStore((RealmObject) item, update, copies) : item);
            }
            RealmList<Object> list;
            if (current instanceof RealmList && ((RealmList<?>) current).store == this) {
                @SuppressWarnings("unchecked") RealmList<Object> existing = (RealmList<Object>) current;
                list = existing;
                touchList(list);
                list.items().clear();
            } else {
                list = new RealmList<>();
                list.store = this;
                list.elementClass = elementClass(field);
            }
            list.items().addAll(items);
            return list;
        }
        return Values.copy(value);
    }

    /** Makes a new managed object whose primary key is the given value. */
    synchronized <E extends RealmObject> E create(Class<E> clazz, Object primaryKeyValue) {
        checkWriting();
        Model model = model(clazz);
        if (model.primaryKey == null) {
            throw new RealmException(clazz.getSimpleName() + " does not have a primary key.");
        }
        Object key = Values.convert(primaryKeyValue, model.primaryKey);
        if (findByPrimaryKey(model, key) != null) {
            throw new RealmPrimaryKeyConstraintException("Primary key value already exists: " + key);
        }
        RealmObject object = model.newInstance();
        model.set(object, model.primaryKey, key);
        for (Field field : model.fields) {
            if (RealmList.class.isAssignableFrom(field.getType())) {
                RealmList<Object> list = new RealmList<>();
                list.store = this;
                list.elementClass = elementClass(field);
                model.set(object, field, list);
            }
        }
        add(object);
        @SuppressWarnings("unchecked") E managed = (E) object;
        return managed;
    }

    private void add(RealmObject object) {
        List<RealmObject> table = table(object.getClass());
        touchTable(table);
        table.add(object);
        object.realmStore = this;
        object.realmRemoved = false;
        version++;
    }

    /** Removes managed objects; links to them from other objects are cleared, as Realm does. */
    synchronized void remove(Collection<? extends RealmObject> objects) {
        checkWriting();
        Set<RealmObject> gone = Collections.newSetFromMap(new IdentityHashMap<>());
        for (RealmObject object : objects) {
            if (object.realmStore != this) {
                throw new IllegalArgumentException("Object not managed by Realm, so it cannot be removed.");
            }
            if (!object.realmRemoved) {
                gone.add(object);
            }
        }
        if (gone.isEmpty()) {
            return;
        }
        for (List<RealmObject> table : tables.values()) {
            boolean hit = false;
            for (RealmObject object : table) {
                if (gone.contains(object)) {
                    hit = true;
                    break;
                }
            }
            if (hit) {
                touchTable(table);
                table.removeIf(gone::contains);
            }
        }
        for (RealmObject object : gone) {
            object.realmRemoved = true;
        }
        for (List<RealmObject> table : tables.values()) {
            for (RealmObject object : table) {
                Model model = model(object.getClass());
                for (Field field : model.links) {
                    Object value = model.get(object, field);
                    if (value instanceof RealmList) {
                        RealmList<?> list = (RealmList<?>) value;
                        if (list.store == this && containsAny(list.items(), gone)) {
                            touchList(list);
                            list.items().removeIf(gone::contains);
                        }
                    } else if (value != null && gone.contains(value)) {
                        touchObject(model, object);
                        model.set(object, field, null);
                    }
                }
            }
        }
        version++;
    }

    /** The element class of a RealmList field, from its declared type argument. */
    private static Class<?> elementClass(Field field) {
        java.lang.reflect.Type type = field.getGenericType();
        if (type instanceof java.lang.reflect.ParameterizedType) {
            java.lang.reflect.Type argument = ((java.lang.reflect.ParameterizedType) type).getActualTypeArguments()[0];
            if (argument instanceof Class) {
                return (Class<?>) argument;
            }
        }
        throw new RealmException("RealmList field '" + field.getName() + "' must name its element class.");
    }

    private static boolean containsAny(List<?> items, Set<RealmObject> gone) {
        for (Object item : items) {
            if (gone.contains(item)) {
                return true;
            }
        }
        return false;
    }

    synchronized void removeAll(Class<?> clazz) {
        checkWriting();
        List<RealmObject> table = tables.get(clazz);
        if (table != null) {
            remove(new ArrayList<>(table));
        }
    }

    synchronized void removeEverything() {
        checkWriting();
        List<RealmObject> all = new ArrayList<>();
        for (List<RealmObject> table : tables.values()) {
            all.addAll(table);
        }
        remove(all);
    }

    /** Adds an element to a managed list, copying an unmanaged object into the store first. */
    synchronized Object listValue(RealmList<?> list, Object item) {
        checkWriting();
        touchList(list);
        version++;
        if (item instanceof RealmObject) {
            RealmObject object = (RealmObject) item;
            boolean update = model(object.getClass()).primaryKey != null;
            return copyToStore(object, update, new IdentityHashMap<>());
        }
        return item;
    }

    synchronized void listChanged(RealmList<?> list) {
        checkWriting();
        touchList(list);
        version++;
    }

    // ---- undo log ----------------------------------------------------------------------------

    private void touchTable(List<RealmObject> table) {
        if (undo == null || undo.containsKey(table)) {
            return;
        }
        List<RealmObject> before = new ArrayList<>(table);
        undo.put(table, () -> {
            Set<RealmObject> kept = Collections.newSetFromMap(new IdentityHashMap<>());
            kept.addAll(before);
            for (RealmObject object : table) {
                if (!kept.contains(object)) {
                    object.realmRemoved = true;
                }
            }
            table.clear();
            table.addAll(before);
            for (RealmObject object : before) {
                object.realmRemoved = false;
            }
        });
    }

    private void touchObject(Model model, RealmObject object) {
        if (undo == null || undo.containsKey(object)) {
            return;
        }
        Object[] before = new Object[model.fields.size()];
        for (int i = 0; i < before.length; i++) {
            before[i] = model.get(object, model.fields.get(i));
        }
        undo.put(object, () -> {
            for (int i = 0; i < before.length; i++) {
                model.set(object, model.fields.get(i), before[i]);
            }
        });
    }

    private void touchList(RealmList<?> list) {
        if (undo == null || undo.containsKey(list)) {
            return;
        }
        @SuppressWarnings("unchecked") List<Object> items = (List<Object>) list.items();
        List<Object> before = new ArrayList<>(items);
        undo.put(list, () -> {
            items.clear();
            items.addAll(before);
        });
    }

    // ---- detached copies ---------------------------------------------------------------------

    /** A copy that no store manages, of the object and everything it links to. */
    static <E extends RealmObject> E detach(E object, Map<Object, Object> copies) {
        Object done = copies.get(object);
        if (done != null) {
            @SuppressWarnings("unchecked") E copy = (E) done;
            return copy;
        }
        Model model = model(object.getClass());
        RealmObject copy = model.newInstance();
        copies.put(object, copy);
        for (Field field : model.fields) {
            Object value = model.get(object, field);
            if (value instanceof RealmObject) {
                value = detach((RealmObject) value, copies);
            } else if (value instanceof RealmList) {
                RealmList<Object> list = new RealmList<>();
                for (Object item : ((RealmList<?>) value).items()) {
                    list.items().add(item instanceof RealmObject ? detach((RealmObject) item, copies) : Values.copy(item));
                }
                value = list;
            } else {
                value = Values.copy(value);
            }
            model.set(copy, field, value);
        }
        @SuppressWarnings("unchecked") E detached = (E) copy;
        return detached;
    }

    // ---- model classes -----------------------------------------------------------------------

    static Model model(Class<?> clazz) {
        Model model = MODELS.get(clazz);
        if (model == null) {
            model = new Model(clazz);
            MODELS.put(clazz, model);
        }
        return model;
    }

    /** The persisted fields of a model class: all but static, transient and @Ignore ones. */
    static final class Model {
        final Class<?> type;
        final List<Field> fields = new ArrayList<>();
        final List<Field> links = new ArrayList<>();
        final Map<String, Field> byName = new HashMap<>();
        final Field primaryKey;
        private final Constructor<?> constructor;

        Model(Class<?> clazz) {
            type = clazz;
            Field key = null;
            for (Class<?> c = clazz; c != null && c != RealmObject.class && c != Object.class; c = c.getSuperclass()) {
                for (Field field : c.getDeclaredFields()) {
                    int modifiers = field.getModifiers();
                    if (Modifier.isStatic(modifiers) || Modifier.isTransient(modifiers) || field.isSynthetic()
                            || field.isAnnotationPresent(Ignore.class)) {
                        continue;
                    }
                    field.setAccessible(true);
                    fields.add(field);
                    byName.put(field.getName(), field);
                    if (RealmObject.class.isAssignableFrom(field.getType()) || RealmList.class.isAssignableFrom(field.getType())) {
                        links.add(field);
                    }
                    if (field.isAnnotationPresent(PrimaryKey.class)) {
                        key = field;
                    }
                }
            }
            primaryKey = key;
            try {
                // Any no-argument constructor is accepted here, even a private one, and the check
                // only runs when the class is first used. Realm's annotation processor rejects a
                // model class without a public no-argument constructor when the app is built.
                constructor = clazz.getDeclaredConstructor();
                constructor.setAccessible(true);
            } catch (NoSuchMethodException e) {
                throw new RealmException("Class " + clazz.getName() + " must have a public constructor with no arguments.", e);
            }
        }

        Field field(String name) {
            Field field = byName.get(name);
            if (field == null) {
                throw new IllegalArgumentException("Invalid query: field '" + name + "' not found in class '" + type.getSimpleName() + "'.");
            }
            return field;
        }

        RealmObject newInstance() {
            try {
                return (RealmObject) constructor.newInstance();
            } catch (ReflectiveOperationException e) {
                throw new RealmException("Could not create an instance of " + type.getName(), e);
            }
        }

        Object get(Object object, Field field) {
            try {
                return field.get(object);
            } catch (IllegalAccessException e) {
                throw new RealmException("Could not read " + field.getName(), e);
            }
        }

        void set(Object object, Field field, Object value) {
            try {
                if (value == null && field.getType().isPrimitive()) {
                    return;
                }
                field.set(object, value);
            } catch (IllegalAccessException e) {
                throw new RealmException("Could not write " + field.getName(), e);
            }
        }
    }

    /** Value rules shared by queries and copies. */
    static final class Values {
        private Values() {
        }

        static Object copy(Object value) {
            if (value instanceof Date) {
                return new Date(((Date) value).getTime());
            }
            if (value instanceof byte[]) {
                return ((byte[]) value).clone();
            }
            return value;
        }

        static boolean same(Object a, Object b) {
            if (a instanceof Number && b instanceof Number) {
                return compare(a, b) == 0;
            }
            if (a instanceof byte[] && b instanceof byte[]) {
                return java.util.Arrays.equals((byte[]) a, (byte[]) b);
            }
            return a == null ? b == null : a.equals(b);
        }

        static boolean isIntegral(Object n) {
            return n instanceof Long || n instanceof Integer || n instanceof Short || n instanceof Byte;
        }

        /** Orders values as Realm sorts them: nulls first, numbers by value, strings by letter then case. */
        @SuppressWarnings({"unchecked", "rawtypes"})
        static int compare(Object a, Object b) {
            if (a == null || b == null) {
                return a == null ? (b == null ? 0 : -1) : 1;
            }
            if (a instanceof Number && b instanceof Number) {
                if (isIntegral(a) && isIntegral(b)) {
                    return Long.compare(((Number) a).longValue(), ((Number) b).longValue());
                }
                return Double.compare(((Number) a).doubleValue(), ((Number) b).doubleValue());
            }
            if (a instanceof String && b instanceof String) {
                int c = ((String) a).compareToIgnoreCase((String) b);
                return c != 0 ? c : ((String) a).compareTo((String) b);
            }
            return ((Comparable) a).compareTo(b);
        }

        /** Converts a query or key value to the type of the field it is compared with, or fails as Realm does. */
        static Object convert(Object value, Field field) {
            if (value == null) {
                return null;
            }
            Class<?> type = box(field.getType());
            if (type.isInstance(value)) {
                return value;
            }
            if (value instanceof Number && Number.class.isAssignableFrom(type)) {
                Number n = (Number) value;
                if (type == Long.class) return n.longValue();
                if (type == Integer.class) return n.intValue();
                if (type == Short.class) return n.shortValue();
                if (type == Byte.class) return n.byteValue();
                if (type == Double.class) return n.doubleValue();
                if (type == Float.class) return n.floatValue();
            }
            throw new IllegalArgumentException("Field '" + field.getName() + "': type mismatch. Was "
                    + value.getClass().getSimpleName() + ", expected " + type.getSimpleName() + ".");
        }

        static Class<?> box(Class<?> type) {
            if (!type.isPrimitive()) return type;
            if (type == int.class) return Integer.class;
            if (type == long.class) return Long.class;
            if (type == boolean.class) return Boolean.class;
            if (type == double.class) return Double.class;
            if (type == float.class) return Float.class;
            if (type == short.class) return Short.class;
            if (type == byte.class) return Byte.class;
            return Character.class;
        }
    }

    /** A change listener registered on a thread's looper. */
    static final class Listener {
        final Handler handler;
        final Object collection;
        final RealmChangeListener<Object> listener;

        Listener(Handler handler, Object collection, RealmChangeListener<Object> listener) {
            this.handler = handler;
            this.collection = collection;
            this.listener = listener;
        }
    }

    static <T> Iterator<T> snapshotIterator(List<T> items) {
        return Collections.unmodifiableList(new ArrayList<>(items)).iterator();
    }
}
