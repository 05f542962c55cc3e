/*
 * Feeds saved batches from a live Realm query into a RecyclerView, one row per batch showing its
 * project name and save date. Each row has three buttons. Two of them open the containers screen
 * or the details screen for that batch, passing its batch name as an intent extra under
 * BatchReviewHelper.BATCH_FILE_NAME. The third asks for confirmation, deletes the batch through
 * BatchReviewHelper.deleteBatch and reopens the batch list with a message. Every button finishes
 * the hosting screen after starting the next one, so the context given to the constructor must be
 * an Activity.
 */
package com.eldatec.smart.batch.adapter;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.eldatec.smart.R;
import com.eldatec.smart.batch.BatchContainerActivity;
import com.eldatec.smart.batch.BatchDetailActivity;
import com.eldatec.smart.batch.BatchListActivity;
import com.eldatec.smart.batch.helper.BatchReviewHelper;
import com.eldatec.smart.sync.models.Project;
import com.eldatec.smart.sync.models.SaveBatch;

import io.realm.Realm;
import io.realm.RealmBasedRecyclerViewAdapter;
import io.realm.RealmResults;
import io.realm.RealmViewHolder;

public class AnswerListAdapter extends RealmBasedRecyclerViewAdapter<SaveBatch, AnswerListAdapter.AnswerListViewHolder> {

    private Context mContext;
    private Activity activity;

    /**
     * automaticUpdate and animateResults go straight to the Realm-based base adapter. The context
     * is kept because the click handlers build the delete dialog on it and cast it to Activity to
     * finish it.
     */
    public AnswerListAdapter(Context context, RealmResults<SaveBatch> realmResults, boolean automaticUpdate, boolean animateResults) {
        super(context, realmResults, automaticUpdate, animateResults);
        this.mContext = context;
    }

    /**
     * Creates the row view holder for a saved batch.
     *
     * @param parent   the parent ViewGroup.
     * @param viewType an integer that indicates the type of ViewHolder that should be created.
     * @return a new ViewHolder.
     */
    @Override
    public AnswerListViewHolder onCreateRealmViewHolder(ViewGroup parent, int viewType) {
        // The inflater comes from the base adapter. Passing false defers attaching to parent
        // because the RecyclerView adds the row itself.
        View view = inflater.inflate(R.layout.batch_list_row, parent, false);
        AnswerListViewHolder answerListViewHolder = new AnswerListViewHolder(view);
        return answerListViewHolder;
    }

    /**
     * Binds a saved batch to its row and wires up the row buttons.
     *
     * @param holder   the ViewHolder to update.
     * @param position the position in the adapter we are updating.
     */
    @Override
    public void onBindRealmViewHolder(AnswerListViewHolder holder, int position) {
        // position indexes the RealmResults handed to the constructor.
        final SaveBatch saveBatch = realmResults.get(position);
        // A separate Realm instance is opened only for the project lookup. The Project is matched
        // by Id against the batch's ProjectId, and findFirst takes the first match.
        final Realm realm = Realm.getDefaultInstance();
        Project project = realm.where(Project.class).equalTo("Id", saveBatch.getProjectId()).findFirst();

        //PROJECT DETAILS
        holder.answerListProjectName.setText(project.getName());
        //capture date
        holder.answerListBatchCaptureDate.setText(saveBatch.getSaveDate());

        // Closed only after the project name has been copied into the TextView, since reading a
        // managed object needs its Realm open.
        realm.close();

        //Handle Batch Containers Button
        Button containerButton = holder.itemView.findViewById(R.id.batch_containers_btn);
        containerButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(view.getContext(), BatchContainerActivity.class);
                // The receiving screen looks the batch up by this name, and the details button
                // below passes it the same way.
                intent.putExtra(BatchReviewHelper.BATCH_FILE_NAME, saveBatch.getBatchName());
                view.getContext().startActivity(intent);
                ((Activity) mContext).finish();
            }
        });


        //Handle Batch Details button
        Button detailsButton = holder.itemView.findViewById(R.id.batch_details_btn);
        detailsButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(view.getContext(), BatchDetailActivity.class);
                intent.putExtra(BatchReviewHelper.BATCH_FILE_NAME, saveBatch.getBatchName());
                view.getContext().startActivity(intent);
                ((Activity) mContext).finish();
            }
        });

        //Handle Batch Delete button
        Button deleteButton = holder.itemView.findViewById(R.id.batch_delete_btn);
        deleteButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String textError = view.getContext().getResources().getString(R.string.delete_batch_message);
                String textOk = view.getContext().getResources().getString(R.string.ok_text);
                String cancelText = view.getContext().getResources().getString(R.string.cancel);
                String title = view.getContext().getResources().getString(R.string.title_delete_batch);

                // setCancelable(false) means the back key or a tap outside cannot dismiss the
                // dialog, so it closes only through its two buttons.
                AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
                builder.setTitle(title);
                builder.setMessage(textError).setCancelable(false)
                        .setPositiveButton(textOk, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                                //On Proceed: delete the batch and its images from realm
                                String batchName = saveBatch.getBatchName();
                                // The name is read before the delete because a SaveBatch can no
                                // longer be read once it is removed from Realm, and the message
                                // still needs it. For a batch named B7 the extra reads "Batch: B7,
                                // has been deleted."
                                BatchReviewHelper.deleteBatch(batchName);
                                // A fresh BatchListActivity is started and the current screen is
                                // finished, so the list is rebuilt without the deleted batch and
                                // can show the message passed under BATCH_FILE_DELETE_MESSAGE.
                                Intent intent = new Intent(mContext, BatchListActivity.class);
                                //pass a message for the batch list to show
                                String message = String.format("Batch: %s, has been deleted.",batchName);
                                intent.putExtra(BatchReviewHelper.BATCH_FILE_DELETE_MESSAGE,message);
                                mContext.startActivity(intent);
                                ((Activity) mContext).finish();
                            }
                        })
                        .setNegativeButton(cancelText, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                                // Cancelling only closes the dialog; nothing is deleted.
                                dialogInterface.cancel();
                            }
                        });
                AlertDialog alert = builder.create();
                alert.show();
            }
        });

    }

    /**
     * Looks up the row's views once per holder, so binding only has to set their text.
     */
    public static class AnswerListViewHolder extends RealmViewHolder {

        TextView answerListProjectName;
        TextView answerListBatchCaptureDate;
        RecyclerView answerListDetailRecyclerView;
        CardView answerListCardView;

        AnswerListViewHolder(View itemView) {
            super(itemView);
            answerListCardView = this.itemView.findViewById(R.id.batch_answer_list_recycler_view);

            answerListProjectName = this.itemView.findViewById(R.id.project_name);
            answerListBatchCaptureDate = this.itemView.findViewById(R.id.project_capture_details);


        }

    }
}
