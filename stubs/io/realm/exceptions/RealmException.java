/*
 * Stand-in for io.realm.exceptions.RealmException (Realm Java 10.x): thrown by the in-memory Realm stand-in
 * when a model class cannot be used or a call is not allowed by the configuration.
 */
package io.realm.exceptions;

public class RealmException extends RuntimeException {

    public RealmException(String detailMessage) {
        super(detailMessage);
    }

    public RealmException(String detailMessage, Throwable exception) {
        super(detailMessage, exception);
    }
}
