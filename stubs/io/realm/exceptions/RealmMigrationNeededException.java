/*
 * Stand-in for io.realm.exceptions.RealmMigrationNeededException (Realm Java 10.x): thrown when a configuration
 * asks for another schema version than the store holds and does not allow deleting it.
 */
package io.realm.exceptions;

public class RealmMigrationNeededException extends RuntimeException {

    public RealmMigrationNeededException(String canonicalRealmPath, String detailMessage) {
        super(canonicalRealmPath + ": " + detailMessage);
    }
}
