/*
 * Shows one row per entry of list, each with a thumbnail and the entry's description, built in
 * code without a layout file. The photo for a row comes from the photos map by qid, or else from
 * bytes on the question itself. Only rows that have photo bytes get a click handler. That handler
 * looks up the listener when the row is tapped, reports the row to it and then closes the dialog.
 */
package com.eldatec.smart.smart.ui.dialogs;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.eldatec.smart.smart.data.model.SMQuestion;

import java.util.ArrayList;

/**
 * Lists the photo questions of one multi-photo question, each with the photo taken for it so far.
 * Hosts find it by the tag "SMDialogMultiPhoto", fill a row of list after the camera returns and
 * call refreshList with the photos by qid. Tapping a row that has a photo hands that row to the
 * SaveMultiPhotoListener, with the target request code as the host's list position, and closes
 * the dialog. The listener is the target fragment, else the parent fragment, else the activity.
 */
public class SMDialogMultiPhoto extends DialogFragment {
    /**
     * Rows in display order. The host adds to this list directly, and the adapter reads it on
     * every bind and count, so changes appear only after the adapter is notified, for example
     * through refreshList.
     */
    public ArrayList<SMQuestion> list = new ArrayList<>();
    /**
     * Photo bytes keyed by question qid. refreshList replaces the whole map with the caller's
     * object instead of merging into it.
     */
    private SparseArray<byte[]> photos = new SparseArray<>();
    /**
     * Null until onCreateView runs, which is why refreshList checks it before notifying.
     */
    private PhotoAdapter adapter;

    public interface SaveMultiPhotoListener {
        void onSaveMultiPhoto(SMQuestion sq, int position);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        RecyclerView recyclerView = new RecyclerView(requireContext());
        recyclerView.setLayoutManager(new LinearLayoutManager(requireContext()));
        adapter = new PhotoAdapter();
        recyclerView.setAdapter(adapter);
        return recyclerView;
    }

    /**
     * Takes the photos by qid and redraws the rows.
     */
    public void refreshList(SparseArray<byte[]> photos) {
        // Kept even when the view does not exist yet, so the first bind after onCreateView already
        // sees these photos.
        this.photos = photos;
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Looked up on each click rather than cached, so a listener attached after the dialog was
     * created is still found. When none of the three matches, the click only dismisses.
     */
    private SaveMultiPhotoListener getSaveListener() {
        Fragment target = getTargetFragment();
        if (target instanceof SaveMultiPhotoListener) {
            return (SaveMultiPhotoListener) target;
        }
        if (getParentFragment() instanceof SaveMultiPhotoListener) {
            return (SaveMultiPhotoListener) getParentFragment();
        }
        if (getActivity() instanceof SaveMultiPhotoListener) {
            return (SaveMultiPhotoListener) getActivity();
        }
        return null;
    }

    /**
     * The map entry for the qid wins. A qid with no entry falls back to snapData, then b. A null
     * result means the row shows no photo and cannot be tapped.
     */
    private byte[] photoOf(SMQuestion question) {
        byte[] photo = photos.get(question.qid);
        if (photo == null) {
            // A row filled by the host but not yet refreshed still carries its bytes.
            photo = question.snapData != null ? question.snapData : question.b;
        }
        return photo;
    }

    private class PhotoAdapter extends RecyclerView.Adapter<PhotoAdapter.PhotoHolder> {

        @NonNull
        @Override
        public PhotoHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // Sizes are given in dp and turned into pixels by the screen density. At density 2.0
            // the padding is 16 px and the thumbnail below is 128 px square; the int cast drops
            // fractional pixels.
            int padding = (int) (8 * parent.getResources().getDisplayMetrics().density);
            LinearLayout row = new LinearLayout(parent.getContext());
            row.setOrientation(LinearLayout.HORIZONTAL);
            row.setPadding(padding, padding, padding, padding);
            row.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            ImageView thumb = new ImageView(parent.getContext());
            int size = (int) (64 * parent.getResources().getDisplayMetrics().density);
            thumb.setLayoutParams(new LinearLayout.LayoutParams(size, size));
            thumb.setScaleType(ImageView.ScaleType.CENTER_CROP);
            TextView description = new TextView(parent.getContext());
            // A width of 0 with weight 1 lets the description take all the width left after the
            // fixed thumbnail and its start margin.
            LinearLayout.LayoutParams textParams = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f);
            textParams.setMarginStart(padding);
            description.setLayoutParams(textParams);
            row.addView(thumb);
            row.addView(description);
            return new PhotoHolder(row, thumb, description);
        }

        @Override
        public void onBindViewHolder(@NonNull PhotoHolder holder, int position) {
            final SMQuestion question = list.get(position);
            holder.description.setText(question.description);
            byte[] photo = photoOf(question);
            // The bytes are decoded on every bind. If they do not form an image, decodeByteArray
            // gives null, the thumbnail is cleared, and the row still stays clickable.
            if (photo != null) {
                Bitmap bitmap = BitmapFactory.decodeByteArray(photo, 0, photo.length);
                holder.thumb.setImageBitmap(bitmap);
                holder.itemView.setOnClickListener(v -> {
                    SaveMultiPhotoListener listener = getSaveListener();
                    if (listener != null) {
                        listener.onSaveMultiPhoto(question, getTargetRequestCode());
                    }
                    // The dialog closes even when no listener was found.
                    dismiss();
                });
            } else {
                holder.thumb.setImageDrawable(null);
                // Holders are recycled, so a row without a photo must clear both the image and the
                // click listener left behind by an earlier row.
                holder.itemView.setOnClickListener(null);
            }
        }

        @Override
        public int getItemCount() {
            return list.size();
        }

        class PhotoHolder extends RecyclerView.ViewHolder {
            final ImageView thumb;
            final TextView description;

            PhotoHolder(View itemView, ImageView thumb, TextView description) {
                super(itemView);
                this.thumb = thumb;
                this.description = description;
            }
        }
    }
}
