/*
 * Stand-in for io.realm.RealmChangeListener (Realm Java 10.x): called on the registering thread's looper after
 * a write transaction on the same store has been committed.
 */
package io.realm;

public interface RealmChangeListener<T> {
    void onChange(T t);
}
