package com.eldatec.smart.batch.helper;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.Base64;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.appbar.AppBarLayout;
import com.eldatec.smart.R;
import com.eldatec.smart.ui.style.StyleHelpers;
import com.eldatec.smart.ui.style.StyleInitializer;
import com.eldatec.smart.util.Utils;

/**
 * Applies the project style to batch review screens: header image, footer margin and header tap
 * behaviour.
 */
public class BatchActivityStyleHelper {

    /**
     * Sets the header image and the footer margin of a batch review screen.
     * @param activity the batch review activity
     * @param headerViewId id of the header ImageView
     * @param footerViewId id of the footer RelativeLayout
     */
    public static void setBatchReviewHeaderAndFooter(Activity activity,int headerViewId,int footerViewId){
        boolean isTablet = StyleHelpers.isTablet (activity.getApplicationContext());
        setHeader(activity,headerViewId,footerViewId,isTablet);

    }

    /**
     * The header image is the base64 "HeaderImage" style. Any exception while reading or decoding
     * it switches to the default header resource.
     */
    private static void setHeader(final Activity activity,int headerViewId,int footerViewId, boolean isTablet){
        //HEADER
        ImageView imageView = activity.findViewById(headerViewId);
        byte[] byteArray;
        try {
            byteArray = Base64.decode(StyleInitializer.getInstance(activity.getApplicationContext()).getStyle("HeaderImage"), Base64.DEFAULT);
        } catch (Exception e) {
            byteArray = Base64.decode(TextUtils.join("", activity.getApplicationContext().getResources().getStringArray(R.array.default_header)), Base64.DEFAULT);
        }
        Bitmap bmp = BitmapFactory.decodeByteArray(byteArray, 0, byteArray.length);

        imageView.setImageBitmap(bmp);
        imageView.setScaleType(ImageView.ScaleType.FIT_XY);

        //scale the header height to the screen width
        float pointerWidth = Utils.GetScreenSize(activity).x;
        float widthImg = imageView.getDrawable().getIntrinsicWidth();
        float heightImg = imageView.getDrawable().getIntrinsicHeight();
        // Scales the height so the image fills the screen width at its own aspect ratio. For
        // example, 1080x300 on a 720 wide screen gives a divider of 1.5 and a height of 200.
        float widthDivider = widthImg / pointerWidth;
        int newHeight = (int) (heightImg / widthDivider);
        // AppBarLayout params, so the header view is expected inside an AppBarLayout.
        AppBarLayout.LayoutParams layoutParams = new AppBarLayout.LayoutParams(
                AppBarLayout.LayoutParams.MATCH_PARENT, newHeight);
        imageView.setLayoutParams(layoutParams);

        //Set FOOTER margin
        setRelativeLayoutMargin(activity, footerViewId,  isTablet);



        // Tapping the header acts as the back button.
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                activity.onBackPressed();

            }
        });


    }

    private static void setRelativeLayoutMargin(Activity activity, int footerViewId,  boolean isTablet){
        int bottomMargin;

        // Raw pixel values, not dp: 70 on tablets, 125 otherwise.
        bottomMargin = isTablet ? 70 : 125;
        RelativeLayout batchLayout = activity.findViewById(footerViewId);
        // The footer must be a direct child of a CoordinatorLayout, or this cast throws
        // ClassCastException. Only the bottom margin changes.
        CoordinatorLayout.LayoutParams batchParam = (CoordinatorLayout.LayoutParams) batchLayout.getLayoutParams();
        batchParam.setMargins(batchParam.leftMargin, batchParam.topMargin, batchParam.rightMargin, bottomMargin);
    }
    /**
     * Reads the error colour from the project style; the button itself is left unchanged.
     * @param activity the activity holding the button
     * @param fabId id of the delete FloatingActionButton
     */
    public static void setDeleteFloatingActionButtonColor(Activity activity,int fabId){
        int errorColour = Color.parseColor(StyleInitializer.getInstance(activity.getApplicationContext()).getStyles().get("ErrorColor"));


    }
}
