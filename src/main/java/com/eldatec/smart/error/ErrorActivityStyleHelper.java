/*
 * Static helpers that style the error log screen from StyleInitializer values: a header image
 * decoded from Base64 with a built-in fallback, a bottom margin on the list layout, and the tint
 * of a floating action button. setErrorLogHeaderAndFooter checks once whether the device is a
 * tablet and passes that flag down to both sizing steps.
 */
package com.eldatec.smart.error;

import android.app.Activity;
import android.content.res.ColorStateList;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.Base64;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.eldatec.smart.R;
import com.eldatec.smart.ui.style.StyleHelpers;
import com.eldatec.smart.ui.style.StyleInitializer;

public class ErrorActivityStyleHelper {

    /******************************************************************************
     * Header item helpers
     *****************************************************************************/

    /**
     * Custom style for the Error Log activity
     */
    public static void setErrorLogHeaderAndFooter(Activity activity, int headerId, int listLayoutId) {
        boolean tablet = StyleHelpers.isTablet(activity.getApplicationContext());
        setHeader(activity, headerId, listLayoutId, tablet);
    }

    private static void setHeader(Activity activity, int headerId, int listLayoutId, boolean tablet) {
        // Header height in pixels: 150 on tablets, 200 on other devices.
        int imageHeight = tablet ? 150 : 200;
        ImageView mHeaderImage = (ImageView) activity.findViewById(headerId);

        byte[] data;
        // Any exception while fetching or decoding the HeaderImage style falls back to the
        // default_header resource, whose array parts are joined with no separator into one Base64
        // string.
        try {
            String encodedImage = StyleInitializer.getInstance(activity.getApplicationContext()).getStyle("HeaderImage");
            data = Base64.decode(encodedImage, Base64.DEFAULT);
        }
        catch (Exception ex) {
            data = Base64.decode(TextUtils.join("", activity.getApplicationContext().getResources().getStringArray(R.array.default_header)), Base64.DEFAULT);
        }
        // decodeByteArray returns null for bytes that are not an image, which leaves the view with
        // no bitmap.
        mHeaderImage.setImageBitmap(BitmapFactory.decodeByteArray(data, 0, data.length));
        // FIT_XY stretches the bitmap to the full width and the fixed height, ignoring its aspect
        // ratio.
        mHeaderImage.setScaleType(ImageView.ScaleType.FIT_XY);

        AppBarLayout.LayoutParams headerParams = new AppBarLayout
                .LayoutParams(AppBarLayout.LayoutParams.MATCH_PARENT, imageHeight);
        mHeaderImage.setLayoutParams(headerParams);
        setRelativeLayoutMargin(activity, listLayoutId, tablet);
    }

    private static void setRelativeLayoutMargin(Activity activity, int relativeLayoutId, boolean tablet) {

        int bottomMargin = tablet ? 70 : 125;

        RelativeLayout relativeLayout = (RelativeLayout) activity.findViewById(relativeLayoutId);
        // The list layout must be a direct child of a CoordinatorLayout, or this cast throws
        // ClassCastException.
        CoordinatorLayout.LayoutParams coordinatorLayout = (CoordinatorLayout.LayoutParams) relativeLayout.getLayoutParams();

        // Keeps the left, top and right margins and sets the bottom margin in pixels: 70 on
        // tablets, 125 otherwise.
        coordinatorLayout.setMargins(coordinatorLayout.leftMargin,
                coordinatorLayout.topMargin, coordinatorLayout.rightMargin,
                bottomMargin);
    }

    public static void setDeleteFloatingActionButtonColor(Activity activity, int buttonId) {

        String errorColor = StyleInitializer
                .getInstance(activity.getApplicationContext())
                .getStyles()
                .get("ErrorColor");
        // ErrorColor must be in a format that Color.parseColor accepts, or
        // IllegalArgumentException is thrown.
        int color = Color.parseColor(errorColor);


        FloatingActionButton fab = (FloatingActionButton) activity.findViewById(buttonId);
        fab.setBackgroundTintList(ColorStateList.valueOf(color));
    }

}
