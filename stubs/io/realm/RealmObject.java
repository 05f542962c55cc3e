/*
 * Stand-in for io.realm.RealmObject (Realm Java 10.x): the base class of the app's model classes. A managed
 * object is the instance held by an ObjectStore; the two fields below are transient, so Gson and the store's
 * own field copies leave them out.
 */
package io.realm;

import java.util.Collections;

public abstract class RealmObject {

    /** The store that manages this instance, or null while it is unmanaged. */
    transient ObjectStore realmStore;
    /** Set once the object is deleted from its store (or its transaction is cancelled). */
    transient boolean realmRemoved;

    /** Deletes this managed object; must run in a write transaction. */
    public final void deleteFromRealm() {
        if (realmStore == null) {
            throw new IllegalArgumentException("Object not managed by Realm, so it cannot be removed.");
        }
        if (realmRemoved) {
            throw new IllegalStateException("Object is no longer valid to operate on. Was it deleted by another thread?");
        }
        realmStore.remove(Collections.singletonList(this));
    }

    /** True for an unmanaged object, and for a managed one until it is deleted. */
    public final boolean isValid() {
        return !realmRemoved;
    }
}
