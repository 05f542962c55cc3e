/*
 * Stand-in for io.realm.exceptions.RealmError (Realm Java 10.x), the error Realm's native core raises when it
 * cannot map or grow its file. The in-memory stand-in has no file, so it never raises one; the app catches it.
 */
package io.realm.exceptions;

public class RealmError extends Error {

    public RealmError(String detailMessage) {
        super(detailMessage);
    }
}
