/*
 * Adds a PlexiceTextField, created in code with the argument 150, to the ll_demo container.
 * Tapping the click view then shows the field's current text in a short toast.
 */
package com.eldatec.smart.smart.ui.fragments;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.eldatec.smart.R;
import com.eldatec.smart.ui.components.PlexiceTextField;

public class FragmentDemo extends Fragment {


    public FragmentDemo() {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_fragment_demo, container, false);
        final PlexiceTextField plexiceTextField = new PlexiceTextField(getActivity(), 150);
        LinearLayout ll_demo = (LinearLayout) v.findViewById(R.id.ll_demo);
        // The field is added in code rather than declared in the layout, so fragment_fragment_demo
        // must contain a LinearLayout with id ll_demo.
        ll_demo.addView(plexiceTextField);
        v.findViewById(R.id.click).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // android.text.TextUtils treats null and empty alike, so a field with no text
                // produces no toast.
                if (plexiceTextField != null && !TextUtils.isEmpty(plexiceTextField.getText().toString())) {
                    Toast.makeText(getActivity(), "" + plexiceTextField.getText().toString(), Toast.LENGTH_SHORT).show();
                }
            }
        });
        return v;
    }

}
