/*
 * Shows a bottom sheet with a title and a description read from the fragment's arguments under the
 * keys "title" and "value".
 */
package com.eldatec.smart.smart.ui.dialogs;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.eldatec.smart.R;
import com.eldatec.smart.smart.utils.TextUtils;

public class BottomSheetFragment extends BottomSheetDialogFragment {
    public BottomSheetFragment() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.bottom_leader_info, container,
                false);

        TextView title = (TextView) v.findViewById(R.id.tvtitle);
        TextView description = (TextView) v.findViewById(R.id.tvdesc);

        // A missing bundle, or a null or empty value, leaves that text view with whatever text the
        // layout defines.
        Bundle bundle = getArguments();
        if (bundle != null) {
            String titletext = bundle.getString("title");
            String descText = bundle.getString("value");

            if (titletext != null && !TextUtils.isEmpty(titletext)) {
                title.setText(titletext);
            }
            if (descText != null && !TextUtils.isEmpty(descText)) {
                description.setText(descText);
            }
        }

        return v;
    }

}
