/*
 * Shows the product survey details layout and adds no behaviour of its own; the inflated view is
 * returned unchanged.
 */
package com.eldatec.smart.smart.ui.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.eldatec.smart.R;

public class ProductSurveyDetailsFragment extends Fragment {

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false so the fragment manager can attach the view.
        View view = inflater.inflate(R.layout.fragment_product_survey_details, container, false);

        return view;
    }
}
