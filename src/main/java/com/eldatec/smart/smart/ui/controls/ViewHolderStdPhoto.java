/*
 * Binds a standard photo question to a row with a single image view. setVals shows the file named
 * by q.pid from the standard photo location, or a bundled placeholder when that file is missing.
 * It attaches the shared click listener with the row position as the view tag. setControllerColor
 * applies the question colour or restores the saved background. The score is always "0".
 */
package com.eldatec.smart.smart.ui.controls;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.eltatro.storage.database.sqlite.SQLiteDatabaseHelper;
import com.eldatec.smart.R;
import com.eldatec.smart.database.PlexiceDBHelper;
import com.eldatec.smart.define.Define;
import com.eldatec.smart.smart.data.model.SMQuestion;
import com.eldatec.smart.smart.utils.TextUtils;
import com.eldatec.smart.ui.components.PlexiceButton;

import java.io.File;

public class ViewHolderStdPhoto extends RecyclerView.ViewHolder {

    public static final String DATABASE_NAME = "Database";
    private View itemView;
    public SMQuestion q;
    private PlexiceDBHelper dbHelper;
    private PlexiceButton btnSAVEBTN;
    View.OnClickListener clickListener;
    Context mCtx;
    private SQLiteDatabaseHelper sqdbHelper;
    private ImageView ivViewSnap;
    private int position;
    private static final String TAG = "ViewHolderStdphoto";
    private String projectId;
    private Drawable.ConstantState defaultBackground;

    public ViewHolderStdPhoto(View v, PlexiceButton btnSAVEBTN1) {
        super(v);
        itemView = v;
        ivViewSnap = v.findViewById(R.id.iv_view_snap);
        Drawable bg = ivViewSnap.getBackground();
        // The constant state is kept instead of the Drawable itself. Each restore then builds a
        // fresh Drawable from it, and a null background stays null.
        defaultBackground = bg == null ? null : bg.getConstantState();

    }

    public void onLayout(SMQuestion question, Context mCtx, PlexiceDBHelper dbHelper, View.OnClickListener clickListener, String projectId, boolean isValidate, PlexiceButton btnSAVEBTN, int position) {
        this.q = question;
        this.mCtx = mCtx;
        this.dbHelper = dbHelper;
        this.btnSAVEBTN = btnSAVEBTN;
        this.projectId = projectId;
        this.clickListener = clickListener;
        this.position = position;

        setVals(q.taskId);
        setControllerColor();

        if (q.audit.equalsIgnoreCase("Yes")) {
            setScore();
        } else {
            q.score = "0";
        }

    }

    private void setVals(String taskId) {

        // The path is a plain string concatenation, so the location string must end with its own
        // separator. If the file exists but cannot be decoded, decodeFile returns null and the
        // image is cleared rather than falling back to the placeholder.
        File file = new File(Define.getLocationOfStandardPhotos() + q.pid);
        if (file.exists()) {
            String filename = file.getAbsolutePath();
            Bitmap myBitmap = BitmapFactory.decodeFile(file.getAbsolutePath().toString());
            ivViewSnap.setImageBitmap(myBitmap);
        } else {
            ivViewSnap.setImageResource(R.drawable.images);
        }

        ivViewSnap.setOnClickListener(clickListener);
        // The tag carries the position given to onLayout, which lets one shared click listener
        // tell which row's image was tapped.
        ivViewSnap.setTag(position);
    }

    private void setControllerColor() {
        // A colour is applied only when it starts with "#". Otherwise the view's original
        // background is restored.
        if (!TextUtils.isEmpty(q.color) && q.color.startsWith("#")) {
            ivViewSnap.setBackgroundColor(Color.parseColor(q.color));
        } else {
            // newDrawable gives this view its own copy of the original background, so the copy is
            // not shared with other views.
            ivViewSnap.setBackground(defaultBackground == null ? null : defaultBackground.newDrawable());
        }
    }


    /**
     * No scoring is done for photos. Both the score and the percentage are "0", and q.score is set
     * to "0".
     */
    public String[] setScore() {
        String score = "0";
        String percentScore = "0";
        q.score = score;
        return new String[]{score, percentScore};
    }

}
