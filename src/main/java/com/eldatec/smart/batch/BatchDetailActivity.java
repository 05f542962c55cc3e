/*
 * Shows the answers of one saved batch as a list of header cards and offers a delete button for
 * that batch. The batch name comes from the "BATCH_FILE_NAME" extra and is used to load a detached
 * copy from the default Realm. The delete flow and navigation match the container screen: confirm
 * in a non-cancelable dialog, delete by name, then return to a fresh BatchListActivity with a
 * message extra. Back and the up arrow also return to a fresh list, without a message.
 */
package com.eldatec.smart.batch;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.eldatec.smart.R;
import com.eldatec.smart.batch.adapter.BatchDetailsHeaderAdapter;
import com.eldatec.smart.batch.helper.BatchActivityStyleHelper;
import com.eldatec.smart.batch.helper.BatchReviewHelper;
import com.eldatec.smart.sync.models.SaveBatch;
import com.eldatec.smart.ui.style.StyleInitializer;

import io.realm.Realm;

public class BatchDetailActivity extends AppCompatActivity {
    /**
     * Unmanaged copy loaded in setupRecyclerViewForBatchHeaderCards; the delete confirmation later
     * reads its batch name.
     */
    private SaveBatch mItem;
    private Activity activity;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_batch_detail);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        // Must come before the delete listener is used, since it is the only place mItem is set.
        setupRecyclerViewForBatchHeaderCards();

        ActionBar actionBar = getSupportActionBar();
        actionBar.setDisplayHomeAsUpEnabled(true);
        //retrieve the primary color from the styles
        StyleInitializer mStyles= StyleInitializer.getInstance(this);
        //set color
        actionBar.setBackgroundDrawable(new ColorDrawable(Color.parseColor(mStyles.getStyles().get("PrimaryColor"))));


        FloatingActionButton deleteFAButton = findViewById(R.id.delete_floating_action);
        deleteFAButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String deleteMessage=getApplicationContext().getResources().getString(R.string.delete_batch_message);
                String ok_text=getApplicationContext().getResources().getString(R.string.ok_text);
                String cancel=getApplicationContext().getResources().getString(R.string.cancel);
                String titleDeleteBatch=getApplicationContext().getResources().getString(R.string.title_delete_batch);
                AlertDialog.Builder deleteDialog=new AlertDialog.Builder(getActivity());
                // setCancelable(false) keeps the dialog open until OK or cancel is pressed.
                deleteDialog.setTitle(titleDeleteBatch).setMessage(deleteMessage).setCancelable(false)
                        .setPositiveButton(ok_text,
                                new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int id) {
                                        // The name is captured before
                                        // BatchReviewHelper.deleteBatch so it can still be shown
                                        // in the message.
                                        String batchName = mItem.getBatchName();
                                        BatchReviewHelper.deleteBatch(batchName);
                                        Intent intent =new Intent(getActivity(),BatchListActivity.class);
                                        // For a batch named "B7" the list screen's snackbar shows
                                        // "Batch: B7, has been deleted.".
                                        String delete_message="Batch: "+batchName+", has been deleted.";
                                        intent.putExtra("BATCH_FILE_DELETE_MESSAGE",delete_message);
                                        // Finishing before startActivity removes this detail
                                        // screen from the back stack.
                                        getActivity().finish();
                                        startActivity(intent);

                                    }
                                }).setNegativeButton(cancel,
                                new DialogInterface.OnClickListener(){
                                    public void onClick(DialogInterface dialog, int id) {
                                        // Cancel only closes the dialog; nothing is deleted and
                                        // the screen stays.
                                        dialog.cancel();
                                    }
                                });
                AlertDialog alert = deleteDialog.create();
                alert.show();
            }
        });
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);


        //initialise batch header text
        BatchActivityStyleHelper.setBatchReviewHeaderAndFooter(this,R.id.batch_detail_header_image,R.id.batch_answer_detail_layout);

        //Set color for Floating Action Button
        BatchActivityStyleHelper.setDeleteFloatingActionButtonColor(this, R.id.delete_floating_action);

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // The home (up) button is treated as back, which opens a new batch list.
        if (id == android.R.id.home) {
            onBackPressed();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    private void setupRecyclerViewForBatchHeaderCards() {
        // The name the calling screen put in the intent; the query below matches it against the
        // BatchName field.
        String savedBatchName = getIntent().getStringExtra("BATCH_FILE_NAME");

        Realm realm = Realm.getDefaultInstance();

        // The result is copied out of Realm so it survives realm.close() on the next line.
        // findFirst returns the first match when names repeat.
        mItem = realm.copyFromRealm(realm.where(SaveBatch.class).equalTo("BatchName", savedBatchName).findFirst());
        realm.close();

        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.batch_answer_header_recycler_view);
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setHasFixedSize(true);
        // The adapter receives the answers list of the copied batch.
        RecyclerView.Adapter adapter = new BatchDetailsHeaderAdapter(mItem.getAnswers());
        recyclerView.setAdapter(adapter);

    }

    @Override
    public void onBackPressed()
    {
        // Back starts a new batch list and finishes this screen instead of just popping the stack.
        Intent intent =new Intent(getActivity(),BatchListActivity.class);
        getActivity().finish();
        startActivity(intent);
        super.onBackPressed();
    }

    /**
     * Gives the anonymous dialog and click listeners a reference to this activity.
     */
    private Activity getActivity() {
        return this;
    }

}
