/*
 * Stand-in for io.realm.RealmBasedRecyclerViewAdapter from realm-recyclerview
 * (co.moonmonkeylabs:realm-recyclerview), which the registry does not serve: a RecyclerView adapter over live
 * RealmResults. With automaticUpdate it listens to the results and refreshes the rows after each commit; with
 * animateResults it sends item-level changes, matching rows by primary key (and by the value of
 * animateExtraColumnName, when given, to tell a changed row).
 */
package io.realm;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

/**
 * Keeps a snapshot of each row's primary key and extra-column value, taken at construction and
 * again after every change, and feeds the old and new snapshots to DiffUtil to dispatch item-level
 * updates; without animateResults it calls notifyDataSetChanged instead. With animateResults, a
 * results class with no primary key throws IllegalStateException as soon as the constructor builds
 * the first snapshot. Null results count as zero rows.
 */
public abstract class RealmBasedRecyclerViewAdapter<T extends RealmObject, VH extends RealmViewHolder>
        extends RecyclerView.Adapter<RealmViewHolder> {

    protected LayoutInflater inflater;
    protected RealmResults<T> realmResults;
    private final boolean animateResults;
    private final String animateExtraColumnName;
    private List<Object[]> shownRows;

    public RealmBasedRecyclerViewAdapter(Context context, RealmResults<T> realmResults, boolean automaticUpdate,
                                         boolean animateResults) {
        this(context, realmResults, automaticUpdate, animateResults, null);
    }

    public RealmBasedRecyclerViewAdapter(Context context, RealmResults<T> realmResults, boolean automaticUpdate,
                                         boolean animateResults, String animateExtraColumnName) {
        if (context == null) {
            throw new IllegalArgumentException("Context cannot be null");
        }
        this.inflater = LayoutInflater.from(context);
        this.realmResults = realmResults;
        this.animateResults = animateResults;
        this.animateExtraColumnName = animateExtraColumnName;
        if (animateResults) {
            shownRows = rows();
        }
        if (automaticUpdate && realmResults != null) {
            realmResults.addChangeListener(results -> onResultsChanged());
        }
    }

    public abstract VH onCreateRealmViewHolder(ViewGroup viewGroup, int viewType);

    public abstract void onBindRealmViewHolder(VH holder, int position);

    @Override
    public RealmViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        return onCreateRealmViewHolder(viewGroup, viewType);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onBindViewHolder(RealmViewHolder holder, int position) {
        onBindRealmViewHolder((VH) holder, position);
    }

    @Override
    public int getItemCount() {
        return realmResults == null ? 0 : realmResults.size();
    }

    private void onResultsChanged() {
        if (!animateResults) {
            notifyDataSetChanged();
            return;
        }
        List<Object[]> before = shownRows;
        List<Object[]> after = rows();
        shownRows = after;
        DiffUtil.calculateDiff(new DiffUtil.Callback() {
            @Override
            public int getOldListSize() {
                return before.size();
            }

            @Override
            public int getNewListSize() {
                return after.size();
            }

            @Override
            public boolean areItemsTheSame(int oldPosition, int newPosition) {
                return ObjectStore.Values.same(before.get(oldPosition)[0], after.get(newPosition)[0]);
            }

            @Override
            public boolean areContentsTheSame(int oldPosition, int newPosition) {
                return ObjectStore.Values.same(before.get(oldPosition)[1], after.get(newPosition)[1]);
            }
        }).dispatchUpdatesTo(this);
    }

    /** For each row: its primary key and the value of the extra column. */
    private List<Object[]> rows() {
        List<Object[]> rows = new ArrayList<>();
        if (realmResults == null) {
            return rows;
        }
        for (T item : realmResults) {
            ObjectStore.Model model = ObjectStore.model(item.getClass());
            if (model.primaryKey == null) {
                throw new IllegalStateException("Animating the results requires a primary key on " + item.getClass().getSimpleName());
            }
            Field extra = animateExtraColumnName == null ? null : model.field(animateExtraColumnName);
            rows.add(new Object[]{model.get(item, model.primaryKey), extra == null ? null : model.get(item, extra)});
        }
        return rows;
    }
}
