/*
 * Stand-in for io.realm.Sort (Realm Java 10.x): the sort order of a query or results.
 */
package io.realm;

public enum Sort {
    ASCENDING,
    DESCENDING
}
