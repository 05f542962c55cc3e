/*
 * Binds a live set of ErrorLog records to a Realm-backed RecyclerView, showing one row per log
 * with its error message. The base class supplies the inflater and realmResults used here and,
 * when automaticUpdate is true, refreshes rows as the results change.
 */
package com.eldatec.smart.error;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.eldatec.smart.R;

import io.realm.RealmBasedRecyclerViewAdapter;
import io.realm.RealmResults;
import io.realm.RealmViewHolder;

/**
 * Adapter class to display list of all error logs
 */
public class ErrorListAdapter extends RealmBasedRecyclerViewAdapter<ErrorLog, ErrorListAdapter.ErrorListViewHolder> {

    private Context mContext;

    public ErrorListAdapter(Context context,
                            RealmResults<ErrorLog> realmResults,
                            boolean automaticUpdate,
                            boolean animateIdType) {

        super(context, realmResults, automaticUpdate, animateIdType);
        this.mContext = context;
    }

    @Override
    public ErrorListViewHolder onCreateRealmViewHolder(ViewGroup parent, int viewType) {

        // inflater comes from the base class; attachToRoot is false because the RecyclerView
        // attaches the row itself.
        View view = inflater.inflate(R.layout.error_log_row, parent, false);
        ErrorListViewHolder holder = new ErrorListViewHolder(view);

        return holder;
    }

    @Override
    public void onBindRealmViewHolder(ErrorListViewHolder holder, int position) {

        // position indexes the live results passed to the constructor.
        ErrorLog log = realmResults.get(position);

        holder.errorLogDescription.setText(log.getErrorMessage());
    }

    public static class ErrorListViewHolder extends RealmViewHolder {
        CardView errorLogCardView;
        TextView errorLogDescription;

        /**
         * Looks up the row's views once, so binding only has to set text.
         */
        ErrorListViewHolder(View view) {
            super(view);

            errorLogCardView = (CardView) view.findViewById(R.id.error_details_header_cardview);
            errorLogDescription = (TextView) view.findViewById(R.id.error_description);
        }
    }
}
