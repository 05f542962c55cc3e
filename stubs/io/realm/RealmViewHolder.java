/*
 * Stand-in for io.realm.RealmViewHolder from realm-recyclerview (co.moonmonkeylabs:realm-recyclerview), which
 * the registry does not serve: the view holder type of RealmBasedRecyclerViewAdapter.
 */
package io.realm;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class RealmViewHolder extends RecyclerView.ViewHolder {

    public RealmViewHolder(View itemView) {
        super(itemView);
    }
}
