/*
 * Stand-in for io.realm.RealmQuery (Realm Java 10.x): a query over the objects of one model class in the
 * in-memory store, or over the objects in a managed RealmList. Conditions are joined by AND; or() starts
 * another branch of the current group, so AND binds tighter than OR, as in Realm; beginGroup/endGroup nest.
 * Field names are the model's field names, and values are checked against the field's type as Realm does.
 */
package io.realm;

import java.lang.reflect.Field;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Deque;
import java.util.List;
import java.util.function.Predicate;
import java.util.function.Supplier;

public class RealmQuery<E> {

    /** The instance the query was made on; null for a query on a managed RealmList. */
    private final Realm realm;
    private final ObjectStore store;
    private final Class<E> clazz;
    private final ObjectStore.Model model;
    /** The items a query on a RealmList starts from; null for a query on the whole class. */
    private final Supplier<List<E>> base;
    private final Deque<Group> groups = new ArrayDeque<>();
    private String[] sortFields;
    private Sort[] sortOrders;

    /** A group: OR over branches, each branch an AND over its conditions. */
    private static final class Group {
        final List<List<Predicate<Object>>> branches = new ArrayList<>();

        Group() {
            branches.add(new ArrayList<>());
        }

        Predicate<Object> predicate() {
            List<List<Predicate<Object>>> all = new ArrayList<>();
            for (List<Predicate<Object>> branch : branches) {
                all.add(new ArrayList<>(branch));
            }
            return object -> {
                for (List<Predicate<Object>> branch : all) {
                    boolean match = true;
                    for (Predicate<Object> condition : branch) {
                        if (!condition.test(object)) {
                            match = false;
                            break;
                        }
                    }
                    if (match) {
                        return true;
                    }
                }
                return false;
            };
        }
    }

    RealmQuery(Realm realm, ObjectStore store, Class<E> clazz, Supplier<List<E>> base) {
        this.realm = realm;
        this.store = store;
        this.clazz = clazz;
        this.model = ObjectStore.model(clazz);
        this.base = base;
        groups.push(new Group());
    }

    private RealmQuery<E> add(Predicate<Object> condition) {
        List<List<Predicate<Object>>> branches = groups.peek().branches;
        branches.get(branches.size() - 1).add(condition);
        return this;
    }

    private RealmQuery<E> compare(String fieldName, Object value, boolean equal) {
        Field field = model.field(fieldName);
        Object wanted = ObjectStore.Values.convert(value, field);
        return add(object -> ObjectStore.Values.same(model.get(object, field), wanted) == equal);
    }

    // ---- conditions --------------------------------------------------------------------------

    public RealmQuery<E> equalTo(String fieldName, String value) {
        return compare(fieldName, value, true);
    }

    public RealmQuery<E> equalTo(String fieldName, Integer value) {
        return compare(fieldName, value, true);
    }

    public RealmQuery<E> equalTo(String fieldName, Long value) {
        return compare(fieldName, value, true);
    }

    public RealmQuery<E> equalTo(String fieldName, Boolean value) {
        return compare(fieldName, value, true);
    }

    public RealmQuery<E> notEqualTo(String fieldName, String value) {
        return compare(fieldName, value, false);
    }

    public RealmQuery<E> notEqualTo(String fieldName, Integer value) {
        return compare(fieldName, value, false);
    }

    /** Matches when the field equals any of the values; no values match nothing. */
    public RealmQuery<E> in(String fieldName, String[] values) {
        Field field = model.field(fieldName);
        List<Object> wanted = new ArrayList<>();
        if (values != null) {
            for (Object value : values) {
                wanted.add(ObjectStore.Values.convert(value, field));
            }
        }
        return add(object -> {
            Object actual = model.get(object, field);
            for (Object value : wanted) {
                if (ObjectStore.Values.same(actual, value)) {
                    return true;
                }
            }
            return false;
        });
    }

    public RealmQuery<E> beginGroup() {
        groups.push(new Group());
        return this;
    }

    public RealmQuery<E> endGroup() {
        if (groups.size() < 2) {
            throw new IllegalStateException("endGroup() without a matching beginGroup()");
        }
        Group group = groups.pop();
        return add(group.predicate());
    }

    public RealmQuery<E> or() {
        List<List<Predicate<Object>>> branches = groups.peek().branches;
        if (branches.get(branches.size() - 1).isEmpty()) {
            throw new IllegalStateException("Missing left-hand side of OR");
        }
        branches.add(new ArrayList<>());
        return this;
    }

    // ---- sorting -----------------------------------------------------------------------------

    public RealmQuery<E> sort(String fieldName) {
        return sort(new String[]{fieldName}, new Sort[]{Sort.ASCENDING});
    }

    private RealmQuery<E> sort(String[] fieldNames, Sort[] sortOrders) {
        if (fieldNames.length != sortOrders.length) {
            throw new IllegalArgumentException("Number of fields and sort orders do not match.");
        }
        for (String name : fieldNames) {
            model.field(name);
        }
        this.sortFields = fieldNames.clone();
        this.sortOrders = sortOrders.clone();
        return this;
    }

    static <T> void sortItems(List<T> items, ObjectStore.Model model, String[] fieldNames, Sort[] orders) {
        Comparator<T> order = null;
        for (int i = 0; i < fieldNames.length; i++) {
            Field field = model.field(fieldNames[i]);
            Comparator<T> next = (a, b) -> ObjectStore.Values.compare(model.get(a, field), model.get(b, field));
            if (orders[i] == Sort.DESCENDING) {
                next = next.reversed();
            }
            order = order == null ? next : order.thenComparing(next);
        }
        if (order != null) {
            items.sort(order);
        }
    }

    // ---- running the query -------------------------------------------------------------------

    /** The query as it stands, frozen, as a function that runs it again on each call. */
    private Supplier<List<E>> frozen() {
        if (groups.size() != 1) {
            throw new IllegalStateException("Missing endGroup() for a beginGroup()");
        }
        Predicate<Object> condition = groups.peek().predicate();
        String[] fields = sortFields;
        Sort[] orders = sortOrders;
        Supplier<List<E>> source = base != null ? base : () -> store.snapshot(clazz);
        return () -> {
            List<E> found = new ArrayList<>();
            for (E object : source.get()) {
                if (condition.test(object)) {
                    found.add(object);
                }
            }
            if (fields != null) {
                sortItems(found, model, fields, orders);
            }
            return found;
        };
    }

    private void checkAllowed() {
        if (realm != null) {
            realm.checkQueriesAllowed();
        }
    }

    /** Live results: they run the query again whenever the store has changed since they last did. */
    public RealmResults<E> findAll() {
        checkAllowed();
        return new RealmResults<>(realm, store, clazz, frozen());
    }

    public E findFirst() {
        checkAllowed();
        List<E> found = frozen().get();
        return found.isEmpty() ? null : found.get(0);
    }

    public long count() {
        checkAllowed();
        return frozen().get().size();
    }

    /** The smallest value of a numeric field, or null when no object has one. */
    public Number min(String fieldName) {
        checkAllowed();
        return extreme(frozen().get(), model, fieldName, -1);
    }

    /** The largest value of a numeric field, or null when no object has one. */
    public Number max(String fieldName) {
        checkAllowed();
        return extreme(frozen().get(), model, fieldName, 1);
    }

    static Number extreme(List<?> items, ObjectStore.Model model, String fieldName, int sign) {
        Field field = model.field(fieldName);
        Class<?> type = ObjectStore.Values.box(field.getType());
        if (!Number.class.isAssignableFrom(type)) {
            throw new IllegalArgumentException("Field '" + fieldName + "': type mismatch. Was " + type.getSimpleName()
                    + ", expected a number.");
        }
        Number best = null;
        for (Object object : items) {
            Number value = (Number) model.get(object, field);
            if (value != null && (best == null || Integer.signum(ObjectStore.Values.compare(value, best)) == sign)) {
                best = value;
            }
        }
        if (best == null) {
            return null;
        }
        if (ObjectStore.Values.isIntegral(best)) {
            return best.longValue();
        }
        return best;
    }
}
