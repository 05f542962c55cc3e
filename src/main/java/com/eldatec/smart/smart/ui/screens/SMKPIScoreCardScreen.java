/*
 * Fragment with an empty constructor whose click handler ignores every click it receives.
 */
package com.eldatec.smart.smart.ui.screens;

import android.view.View;

import androidx.fragment.app.Fragment;

public class SMKPIScoreCardScreen extends Fragment implements View.OnClickListener {

    public SMKPIScoreCardScreen() {

    }

    @Override
    public void onClick(View view) {

    }
}
