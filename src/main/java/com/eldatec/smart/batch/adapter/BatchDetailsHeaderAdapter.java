/*
 * Lists a batch's answers in a RecyclerView, each row showing the question, text, image name,
 * numeric, float and choice values of one Answer. The image value is shown as an underlined link
 * unless it is "0". Tapping it looks the name up in the BatchImages table through the app database
 * helper and hands the stored file to an external viewer through a FileProvider content URI. Rows
 * are read by position from the Realm list held since construction.
 */
package com.eldatec.smart.batch.adapter;

import android.content.ContentValues;
import android.content.Intent;
import android.net.Uri;
import android.text.Html;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.MimeTypeMap;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.eldatec.smart.R;
import com.eldatec.smart.data.AppData;
import com.eldatec.smart.sync.models.Answer;

import io.realm.RealmList;

import java.io.File;
import java.util.HashMap;

public class BatchDetailsHeaderAdapter extends RecyclerView.Adapter<BatchDetailsHeaderAdapter.BatchDetailsHeaderViewHolder> {

    RealmList<Answer> batchAnswerHeaders;
    @NonNull
    @Override
    public BatchDetailsHeaderViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.batch_details_header_item,parent,false);
        BatchDetailsHeaderViewHolder answerListViewHolder = new BatchDetailsHeaderViewHolder(view);

        return answerListViewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull BatchDetailsHeaderViewHolder holder, int position) {
        holder.answerHeaderQuestion.setText(batchAnswerHeaders.get(position).getQuestion());
        holder.answerHeaderText.setText(batchAnswerHeaders.get(position).getText());

        // The value "0" is shown as plain text. Any other value, null included, is wrapped in an
        // anchor so that Html.fromHtml underlines it like a link; for example "img_12.jpg" appears
        // as underlined img_12.jpg.
        if (batchAnswerHeaders.get(position).getImage() == null || !batchAnswerHeaders.get(position).getImage().equals("0")){
            String underlineText = "<a href=''>" + batchAnswerHeaders.get(position).getImage() + "</a>";
            holder.answerHeaderImage.setText(Html.fromHtml(underlineText));
        }
        else {
            holder.answerHeaderImage.setText(batchAnswerHeaders.get(position).getImage());
        }

        holder.answerHeaderNumeric.setText(batchAnswerHeaders.get(position).getNumeric());
        holder.answerHeaderFloat.setText(batchAnswerHeaders.get(position).getFloat());
        holder.answerHeaderChoice.setText(batchAnswerHeaders.get(position).getChoice());


    }

    @Override
    public int getItemCount() {
        return batchAnswerHeaders.size();
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
    }

    public static class BatchDetailsHeaderViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener{

        //Answer Fields
        TextView answerHeaderQuestion;
        TextView answerHeaderText;
        TextView answerHeaderImage;
        TextView answerHeaderChoice;
        TextView answerHeaderNumeric;
        TextView answerHeaderFloat;

        CardView answerHeaderCardView;


        BatchDetailsHeaderViewHolder(View itemView) {

            super(itemView);
            answerHeaderCardView = this.itemView.findViewById(R.id.batch_details_header_cardview);


            //Answer fields
            answerHeaderQuestion = this.itemView.findViewById(R.id.answer_header_question);
            answerHeaderText = this.itemView.findViewById(R.id.answer_header_text);
            answerHeaderImage = this.itemView.findViewById(R.id.answer_header_image);
            answerHeaderNumeric = this.itemView.findViewById(R.id.answer_header_numeric);
            answerHeaderFloat = this.itemView.findViewById(R.id.answer_header_float);
            answerHeaderChoice = this.itemView.findViewById(R.id.answer_header_choice);

            // The holder is its own listener, so the tap handler reads the filename straight from
            // the tapped TextView.
            answerHeaderImage.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            TextView tv = (TextView)view;
            // Matches BatchImages rows whose filename equals the displayed text and requests only
            // their path column.
            HashMap<String, String> where = new HashMap<>();
            where.put("filename", tv.getText().toString());

            File fl = null;
            // Each row with a non-null path replaces fl, so with several matches the last one is
            // previewed. If any matched path is missing on disk, the preview is abandoned at once.
            for (ContentValues values : AppData.getInstance().dbHelper.selectResultsWithWhere("BatchImages", "path", where)) {
                String path = values.getAsString("path");
                if (path != null) {
                    fl = new File(path);
                    if (!fl.exists()) {
                        Log.d("IMG_DISP", "No image found. Aborting preview.");
                        return;
                    }
                }
            }

            // fl stays null when no row matched or none had a path, and then the tap does nothing.
            if (fl != null) {
                // The authority is the app's package name plus ".provider", which must match the
                // FileProvider declared for the app.
                Uri photoFile = FileProvider.getUriForFile(AppData.getInstance().mainActivity,
                        AppData.getInstance().mainActivity.getApplicationContext().getPackageName() + ".provider", fl);
                String ext = fl.getName();
                // The extension is the text after the last dot; for example "scan.jpeg" gives
                // "jpeg". A name without a dot yields the whole name, because lastIndexOf returns
                // -1 and adding 1 gives index 0.
                ext = ext.substring(ext.lastIndexOf(".") + 1);
                MimeTypeMap mime = MimeTypeMap.getSingleton();
                String type = mime.getMimeTypeFromExtension(ext);

                Intent intent = new Intent(Intent.ACTION_VIEW);
                // Gives the viewing app temporary read access to the content URI, which it could
                // not open otherwise.
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                intent.setDataAndType(photoFile, type);
                view.getContext().startActivity(intent);
            }
        }
    }

    public BatchDetailsHeaderAdapter(RealmList<Answer> batchAnswerHeaders) {
        this.batchAnswerHeaders = batchAnswerHeaders;
    }
}
