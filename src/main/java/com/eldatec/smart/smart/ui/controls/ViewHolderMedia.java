/*
 * Binds a media-type question into a RecyclerView row. onLayout stores the question and listener,
 * looks up the title and error views, sets the title, and makes a tap on the whole row open the
 * media through MediaHolderListener. When the question's counteraction is 1, each bind also
 * reports the activity code and row position to the listener.
 */
package com.eldatec.smart.smart.ui.controls;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.eldatec.smart.R;
import com.eldatec.smart.smart.data.model.SMQuestion;
import com.eldatec.smart.smart.utils.TextUtils;
import com.eldatec.smart.ui.components.PlexiceButton;

public class ViewHolderMedia extends RecyclerView.ViewHolder {
    private TextView tvTitle;
    private MediaHolderListener mediaHolderListener;
    private Context mCtx;
    private String projectId, mUserName;
    private boolean isControlDisabled;

    public static final String DATABASE_NAME = "Database";
    private TextView txtError;
    private static final String TAG = "ViewHolderHTML";
    public SMQuestion question;

    public ViewHolderMedia(View itemView, PlexiceButton btnSubmitAnswer) {
        super(itemView);
    }

    /**
     * setViews must run first because setVals and the error handling use the views it finds. When
     * showError is false the error line is hidden outright, so a reused row does not keep an
     * earlier message.
     */
    public void onLayout(SMQuestion question, Context mCtx, String projectId, String mUserName, boolean isControlDisabled, MediaHolderListener mediaHolderListener, boolean showError) {
        this.question = question;
        this.mCtx = mCtx;
        this.projectId = projectId;
        this.mUserName = mUserName;
        this.isControlDisabled = isControlDisabled;
        this.mediaHolderListener = mediaHolderListener;
        setViews();
        setVals();
        if (showError)
            notifyAnswerValidation(showError);
        else
            txtError.setVisibility(View.GONE);
    }

    /**
     * With showError true, shows the error message, or hides the line if the message is empty;
     * with false it leaves the line as it is, which is why onLayout hides it in that case.
     */
    public void notifyAnswerValidation(boolean showError) {
        if (showError) {
            if (!TextUtils.isEmpty(question.errorMessage)) {
                txtError.setVisibility(View.VISIBLE);
                txtError.setText(question.errorMessage);
            } else {
                txtError.setVisibility(View.GONE);
            }
        }

    }

    private void setViews() {
        tvTitle = itemView.findViewById(R.id.txt_question);
        txtError = itemView.findViewById(R.id.txt_error);
    }

    private void setVals() {
        tvTitle.setVisibility(View.VISIBLE);

        // A null mandatory flag counts as optional; "1" prefixes the title with "* ".
        if (question.mandatory != null && question.mandatory.equalsIgnoreCase("1")) {
            tvTitle.setText("* " + question.description);
        } else {
            tvTitle.setText(question.description);
        }

        // Replaced on every bind, so a tap always opens the question bound last; the null check
        // covers a bind without a listener.
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mediaHolderListener != null)
                    mediaHolderListener.openMedia(question);
            }
        });

        // Runs on every bind, so the listener can be told about the same question more than once
        // as the row is reused.
        if (question.counteraction == 1) {
            if (mediaHolderListener != null)
                mediaHolderListener.onCounteractionForMediaEnabled(question.activitycode, getLayoutPosition());
        }


    }

    public interface MediaHolderListener {

        void openMedia(SMQuestion question);

        void onCounteractionForMediaEnabled(String activitycode, int layoutPosition);
    }

}
