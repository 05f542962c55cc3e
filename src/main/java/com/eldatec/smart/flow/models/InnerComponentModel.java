/*
 * Keeps a component's checkboxes and radio buttons in two public lists. getAllChildren returns a
 * new list as plain views, with every checkbox first and then every radio button.
 */
package com.eldatec.smart.flow.models;

import android.view.View;

import com.eldatec.smart.ui.components.PlexiceCheckBox;
import com.eldatec.smart.ui.components.PlexiceRadioButton;

import java.util.ArrayList;

public class InnerComponentModel {

    public ArrayList<PlexiceCheckBox> mCheckBoxes = new ArrayList<>();
    public ArrayList<PlexiceRadioButton> mRadioButtons = new ArrayList<>();

    public ArrayList<View> getAllChildren() {

        ArrayList<View> allControls = new ArrayList<>();
        allControls.addAll(mCheckBoxes);
        allControls.addAll(mRadioButtons);

        return allControls;
    }
}
