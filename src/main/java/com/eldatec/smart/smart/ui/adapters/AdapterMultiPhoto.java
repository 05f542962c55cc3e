/*
 * Shows one circular photo thumbnail per question in a RecyclerView, looking up stored image bytes
 * by each question's qid rather than by row position. onBindViewHolder calls the holder's bind
 * first, which sets the row position as the image view's tag, attaches the shared click listener
 * and hides the number and highlight views. It then calls showPhoto, which decodes the bytes and
 * hands the bitmap to Glide, or falls back to a camera placeholder. The row whose qid matches the
 * question at multiPhotoPosition clicks itself and shows its highlight. The byte map and question
 * list are held by reference, so the caller's later changes appear on the next rebind.
 */
package com.eldatec.smart.smart.ui.adapters;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.eldatec.smart.R;
import com.eldatec.smart.databinding.ItemQuestionMultiphotoSingleBinding;
import com.eldatec.smart.smart.data.model.SMQuestion;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

public class AdapterMultiPhoto extends RecyclerView.Adapter<AdapterMultiPhoto.ViewHolder> {

    private final ArrayList<SMQuestion> list;
    private View.OnClickListener clickListener;
    private WeakReference<Context> wrCtx;
    /**
     * Thumbnail bytes keyed by question qid, not by adapter position; a missing key makes that row
     * show the camera placeholder.
     */
    private SparseArray<byte[]> bmpMPArray;
    /**
     * Index into list naming the current question; showPhoto reads list.get of it whenever a row
     * has a decodable thumbnail, so it must be a valid index then.
     */
    private int multiPhotoPosition = 0;

    public AdapterMultiPhoto(Context context,
                             ArrayList<SMQuestion> list,
                             View.OnClickListener clickListener,
                             SparseArray<byte[]> bmpMPArray,
                             int multiPhotoPosition) {
        wrCtx = new WeakReference<>(context);
        this.list = list;
        this.clickListener = clickListener;
        this.bmpMPArray = bmpMPArray;
        this.multiPhotoPosition = multiPhotoPosition;
    }

    @NonNull
    @Override
    public AdapterMultiPhoto.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ItemQuestionMultiphotoSingleBinding binding = ItemQuestionMultiphotoSingleBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new AdapterMultiPhoto.ViewHolder(binding.getRoot(), binding);
    }

    @Override
    public void onBindViewHolder(@NonNull AdapterMultiPhoto.ViewHolder holder, int position) {
        SMQuestion question = list.get(position);
        // The order matters: bind hides the number and highlight and sets the tag and listener,
        // then showPhoto re-shows them and may call callOnClick, which relies on that listener and
        // tag.
        holder.bind(position, clickListener, this);
        holder.showPhoto(question, bmpMPArray, position, list, multiPhotoPosition);
    }

    @Override
    public int getItemCount() {
        return this.list.size();
    }


    public static class ViewHolder extends RecyclerView.ViewHolder {
        ItemQuestionMultiphotoSingleBinding binding;
        private WeakReference<AdapterMultiPhoto> wrAdapter;

        public ViewHolder(@NonNull View itemView, ItemQuestionMultiphotoSingleBinding binding) {
            super(itemView);
            this.binding = binding;
        }

        public void bind(int position, View.OnClickListener clickListener, AdapterMultiPhoto adapter) {
            wrAdapter = new WeakReference<>(adapter);
            // The tag carries the adapter position so the single shared listener can tell which
            // row was tapped; it is reset on every bind because holders are recycled between rows.
            binding.ivIqmps.setTag(position);
            binding.ivIqmps.setOnClickListener(clickListener);

            // Reset here so a recycled holder does not keep the number or highlight from the row
            // it showed before.
            binding.txtNumber.setVisibility(View.GONE);
            binding.llClickView.setVisibility(View.GONE);
        }

        public void showPhoto(SMQuestion question, SparseArray<byte[]> bmpArray, int position, ArrayList<SMQuestion> list, int multiPhotoPosition) {


            // If bitmap is available for this question, display it.
            if (bmpArray.get(question.qid) != null) {
                binding.ivIqmps.setVisibility(View.VISIBLE);

                try {
                    // Decode byte array of thumbnail
                    BitmapFactory.Options op = new BitmapFactory.Options();
                    // Decoded with default options at full size; a null result, meaning the bytes
                    // could not be decoded, sends the row to the placeholder branch below.
                    Bitmap thumbBmp = BitmapFactory.decodeByteArray(bmpArray.get(question.qid), 0, bmpArray.get(question.qid).length, op);


                    if (null != thumbBmp) {
                        // Clears any camera icon and circle background a recycled holder may still
                        // carry from a placeholder binding, so only the Glide image shows.
                        binding.ivIqmps.setImageResource(0);
                        binding.ivIqmps.setBackground(null);

                        Glide.with(binding.getRoot().getContext())
                                .load(thumbBmp)
                                .circleCrop()
                                .into(binding.ivIqmps);


                        binding.txtNumber.setVisibility(View.VISIBLE);
                        // Numbers are 1-based: the row at position 0 shows "1", position 4 shows
                        // "5".
                        binding.txtNumber.setText(String.valueOf(position + 1));

                        // Rows are matched by qid, not by index. For example, with
                        // multiPhotoPosition 2, the row whose qid equals list.get(2).qid fires its
                        // own click listener as if tapped and shows llClickView.
                        if (question.qid == list.get(multiPhotoPosition).qid) {
                            binding.ivIqmps.callOnClick();
                            binding.llClickView.setVisibility(View.VISIBLE);
                        } else {
                            binding.llClickView.setVisibility(View.GONE);
                        }


                    } else {
                        // Do not show any image, it will be added while clicking
                        // or saved picture will be added
                        binding.llClickView.setVisibility(View.GONE);
                        binding.ivIqmps.setImageResource(R.drawable.ic_camera_vector_small);
                        binding.ivIqmps.setBackground(ContextCompat.getDrawable(binding.getRoot().getContext(), R.drawable.ic_shape_circle_primary));
                        binding.ivIqmps.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
                    }

                } catch (OutOfMemoryError e) {
                    // A decode too large for memory is caught so binding finishes; the image view
                    // keeps its earlier content, the user is told to retake the photo, and a
                    // garbage collection is requested.
                    e.printStackTrace();
                    Toast.makeText(binding.getRoot().getContext(), "Error while displaying photo. Please wait for a minute and retake the photo",
                            Toast.LENGTH_LONG).show();
                    System.gc();
                }
            } else {
                {
                    // Do not show any image, it will be added while clicking
                    // or saved picture will be added
                    binding.llClickView.setVisibility(View.GONE);
                    // No bytes stored for this qid: show the small camera icon centred on the
                    // primary circle shape.
                    binding.ivIqmps.setImageResource(R.drawable.ic_camera_vector_small);
                    binding.ivIqmps.setBackground(ContextCompat.getDrawable(binding.getRoot().getContext(), R.drawable.ic_shape_circle_primary));
                    binding.ivIqmps.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
                }
            }
        }
    }
}
