/*
 * Data binding adapters for layout attributes: showHide switches a view between visible and gone,
 * and showFlag loads a drawable by its resource name.
 */
package com.eldatec.smart.smart.utils;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.BindingAdapter;

import com.eldatec.smart.R;

public class CustomViewBindings {
    @BindingAdapter("showHide")
    public static void showHide(View view, boolean show) {
        view.setVisibility(show ? View.VISIBLE : View.GONE);
    }



    @BindingAdapter("showFlag")
    public static void showFlagIcon(AppCompatImageView iv, String flag){
        Context context = iv.getContext().getApplicationContext();
        // Empty or null names, names with no matching drawable (id 0) and any lookup error all
        // fall back to ic_flag.
        if (TextUtils.isEmpty(flag)){
            iv.setImageResource(R.drawable.ic_flag);
            return;
        }

        try {
            int id = context.getResources().getIdentifier(flag, "drawable", context.getPackageName());
            iv.setImageResource(id != 0 ? id : R.drawable.ic_flag);
        } catch (Exception e) {
            iv.setImageResource(R.drawable.ic_flag);
        }

    }

}
