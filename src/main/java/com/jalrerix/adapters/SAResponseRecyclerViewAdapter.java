/*
 * Feeds a RecyclerView from a list of SMQuestion objects, creating and binding a
 * SAViewHolderDropdown for each question whose response type is dropdown, and an empty placeholder
 * view for every other type. A Builder collects the context, the list and the checkbox listener
 * before construction. The adapter keeps two list fields: getFilter narrows the shown list by
 * vendor id, searching the second field. removeItem, restoreItem, getItem, getItemCount and
 * getData all work on whichever list is currently shown.
 */
package com.jalrerix.adapters;

import android.content.Context;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.jalrerix.controls.SAViewHolderDropdown;
import com.eldatec.smart.R;
import com.eldatec.smart.smart.data.model.SMQuestion;

import java.util.ArrayList;

/**
 * Lists questions and binds dropdown rows only. Filtering by vendor id swaps lstQuestions for a
 * subset of lstQuestionsbk, which holds the list given to the builder or setLstQuestions.
 */
public class SAResponseRecyclerViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements TextView.OnEditorActionListener, Filterable {

    private static final String TAG = "Adapter";
    /**
     * The list currently shown; every position-based method reads this one, and publishing a
     * filter result replaces it.
     */
    private ArrayList<SMQuestion> lstQuestions = new ArrayList<>();
    /**
     * The list the filter searches. The constructor and setLstQuestions set it to the very same
     * list object as lstQuestions, so edits made before any filtering show in both.
     */
    private ArrayList<SMQuestion> lstQuestionsbk = new ArrayList<>();
    private Context mCtx;
    private final SAViewHolderDropdown.OnDClickListener dClickListener;

    /**
     * setLstQuestions must have been called on the builder: its list field otherwise stays null,
     * and getItemCount reads that list's size.
     */
    public SAResponseRecyclerViewAdapter(Builder builder) {
        lstQuestions = builder.lstQuestions;
        lstQuestionsbk = builder.lstQuestions;
        mCtx = builder.ctx;
        dClickListener = builder.dClickListeneer;
    }

    //remove item from adapter
    public void removeItem(int position) {
        // The position indexes the shown list, so after filtering it refers to the filtered
        // subset. notifyItemRemoved lets RecyclerView update just that row instead of rebinding
        // all of them.
        lstQuestions.remove(position);
        notifyItemRemoved(position);
    }

    //restore item to that particular position
    public void restoreItem(SMQuestion item, int position) {
        lstQuestions.add(position, item);
        notifyItemInserted(position);
    }

    //return the latest data
    public ArrayList<SMQuestion> getData() {
        return lstQuestions;
    }

    public SMQuestion getItem(int position) {
        return lstQuestions.get(position);
    }

    // only dropdown questions get a view holder (type 6)
    @Override
    public int getItemViewType(int position) {
        // Trimming and lowercasing let a value such as " DropDown " still map to type 6;
        // responsetype must be non-null.
        String response = getItem(position).responsetype.trim().toLowerCase();
        switch (response) {
            case "dropdown":
                return 6;
            default:
                return 0;
        }
    }

    @Override
    public int getItemCount() {
        return lstQuestions.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        Log.d(TAG, " onCreateViewHolder() : " + viewType);
        switch (viewType) {
            case 6:
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.sa_item_question_dropdown, parent, false);
                return new SAViewHolderDropdown(view);
        }

        // Other view types get a bare View, so those questions take a position but show nothing,
        // and onBindViewHolder leaves them unbound.
        return new RecyclerView.ViewHolder(new View(parent.getContext())) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Log.d(TAG, " onBindViewHolder() : " + position);
        if (position >= 0 && holder != null) {
            SMQuestion question = getItem(position);

            switch (holder.getItemViewType()) {
                case 6:
                    ((SAViewHolderDropdown) holder).onLayout(mCtx, question, dClickListener, position);
                    break;

            }
        }
    }

    /**
     * No notify call is made here, so the caller must refresh the RecyclerView after replacing the
     * list.
     */
    public void setLstQuestions(ArrayList<SMQuestion> lstQuestions) {
        this.lstQuestions = lstQuestions;
        this.lstQuestionsbk = lstQuestions;
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Returning false leaves the editor action unconsumed, so the default handling runs.
        return false;
    }


    /**
     * The context is required up front; the list and the listener are set through setters that
     * return the builder for chaining.
     */
    public static class Builder {

        private ArrayList<SMQuestion> lstQuestions;
        private Context ctx;
        private SAViewHolderDropdown.OnDClickListener dClickListeneer;

        public Builder(Context ctx){
            this.ctx = ctx;
        }

        public Builder setLstQuestions(ArrayList<SMQuestion> lstQuestions) {
            this.lstQuestions = lstQuestions;
            return this;
        }

        public Builder setdClickListeneer(SAViewHolderDropdown.OnDClickListener dClickListeneer) {
            this.dClickListeneer = dClickListeneer;
            return this;
        }


        /**
         * Create the {@link SAResponseRecyclerViewAdapter} instance.
         */
        public SAResponseRecyclerViewAdapter create() {
            return new SAResponseRecyclerViewAdapter(this);
        }


    }

    @Override
    public Filter getFilter() {
        // By the Filter contract, performFiltering runs on a worker thread and publishResults on
        // the UI thread.
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence charSequence) {
                String charString = charSequence.toString();
                ArrayList<SMQuestion> filteredList = new ArrayList<>();
                // An empty query hands back the backup list object itself, not a copy.
                if (charString.isEmpty()) {
                    filteredList = lstQuestionsbk;
                } else {
                    ArrayList<SMQuestion> finalFilteredList1 = filteredList;
                    for (SMQuestion questions : lstQuestionsbk) {
                        // Case-insensitive substring match on trimmed values: the query " AB "
                        // matches vendorid "xab1", because "xab1" contains "ab".
                        if ((questions.vendorid.toLowerCase().trim()).contains(charString.toLowerCase().trim())) {
                            finalFilteredList1.add(questions);
                        }
                    }
                    filteredList = finalFilteredList1;
                }

                FilterResults filterResults = new FilterResults();
                filterResults.values = filteredList;
                filterResults.count = filteredList.size();
                return filterResults;
            }


            @Override
            protected void publishResults(CharSequence charSequence, FilterResults filterResults) {
                // Only the shown list is swapped and lstQuestionsbk is left alone, so the next
                // query still searches the full list.
                lstQuestions = (ArrayList<SMQuestion>) filterResults.values;
                notifyDataSetChanged();
            }
        };
    }


}
