/*
 * Adapts a Realm list of containers for a RecyclerView, with each row showing one container's name
 * and value. The list passed to the constructor is held by reference and read on every bind and
 * count, so adapter positions map directly to list indices.
 */
package com.eldatec.smart.batch.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.eldatec.smart.R;
import com.eldatec.smart.sync.models.Container;

import io.realm.RealmList;

public class BatchContainersHeaderAdapter extends RecyclerView.Adapter<BatchContainersHeaderAdapter.BatchContainersHeaderViewHolder> {

    RealmList<Container> batchContainerHeaders;
    @NonNull
    @Override
    public BatchContainersHeaderViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.batch_containers_header_item,parent,false);
        BatchContainersHeaderViewHolder answerListViewHolder = new BatchContainersHeaderViewHolder(view);


        return answerListViewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull BatchContainersHeaderViewHolder holder, int position) {
        // position comes from the range that getItemCount reports over the same list, so each
        // index reaches one existing container.
        holder.containerName.setText(batchContainerHeaders.get(position).getContainerName());
        holder.containerValue.setText(batchContainerHeaders.get(position).getContainerValue());
    }

    @Override
    public int getItemCount() {
        // An empty list gives zero rows, and onBindViewHolder is then never called.
        return batchContainerHeaders.size();
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
    }

    public static class BatchContainersHeaderViewHolder extends RecyclerView.ViewHolder {

        TextView containerName;
        TextView containerValue;

        CardView containerHeaderCardView;


        BatchContainersHeaderViewHolder(View itemView) {

            super(itemView);
            containerHeaderCardView = this.itemView.findViewById(R.id.batch_containers_header_cardview);

            containerName = this.itemView.findViewById(R.id.batch_container_name);
            containerValue = this.itemView.findViewById(R.id.batch_container_value);

        }

    }
    /**
     * The list is stored as given, not copied, so later changes to it appear on the next bind.
     */
    public BatchContainersHeaderAdapter(RealmList<Container> batchContainerHeaders) {
        this.batchContainerHeaders = batchContainerHeaders;
    }
}
