/*
 * Bottom sheet that shows how many empties are due and asks the user for the count collected.
 * setupDialog inflates the layout, reads the expected count and project id from the arguments,
 * loads the ValidationEmptyBottles setting, and wires the submit button. On submit, the entered
 * number is checked against the expected count when validation is on. It is then passed with the
 * expected count to the calling fragment's OnSubmitListener, and the sheet is dismissed.
 */
package com.eldatec.smart.smart.ui.fragments;

import android.app.Dialog;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.eldatec.smart.R;
import com.eldatec.smart.data.AppData;
import com.eldatec.smart.database.PlexiceDBHelper;
import com.eldatec.smart.smart.utils.TextUtils;

public class FragmentEmptyCollected extends BottomSheetDialogFragment implements View.OnClickListener {
    private int emptyToBeCollected = 0;
    private PlexiceDBHelper pdbh;
    private TextView txt1;
    private EditText edt1;
    private Button btnSubmit;
    private String projectId;
    /**
     * Callback that receives the expected count and the entered count, both as strings.
     */
    public interface OnSubmitListener {
        void onSubmitClick(String value, String value1);
    }
    private boolean validationRequired = true;
    private OnSubmitListener onSubmitListener;
    /**
     * The calling fragment; it becomes the submit listener only when it is one of the three order
     * screens checked in setupDialog.
     */
    private Fragment smFragment;

    /**
     * The count and project id are set right after construction and kept in the arguments, which
     * setupDialog's initVals reads both from.
     */
    public static FragmentEmptyCollected newInstance(int value,String projectId,Fragment fragment) {
        FragmentEmptyCollected f = new FragmentEmptyCollected(fragment);
        f.emptyToBeCollected = value;
        f.projectId = projectId;
        Bundle args = new Bundle();
        args.putInt("emptyToBeCollected", value);
        args.putString("projectId", projectId);
        f.setArguments(args);
        return f;
    }

    public FragmentEmptyCollected() {
    }

    public FragmentEmptyCollected(Fragment fragment) {
        this.smFragment = fragment;
    }

    @Override
    public void setupDialog(Dialog dialog, int style) {
        super.setupDialog(dialog, style);
        View contentView = View.inflate(getContext(), R.layout.fragment_empty_collected, null);
        dialog.setContentView(contentView);
        ((View) contentView.getParent()).setBackgroundColor(Color.TRANSPARENT);

        // initViews must run first because initVals writes into txt1 and initListeners uses
        // btnSubmit.
        initViews(contentView);
        initVals();
        initListeners();
        if(smFragment != null){
            // Only these fragment types are cast to OnSubmitListener; for any other caller the
            // listener stays null.
            if(smFragment instanceof SMFragmentPendingOrder || smFragment instanceof SMFragmentOrderEntry || smFragment instanceof SMFragmentPendingOrderEdit) {
                onSubmitListener = (OnSubmitListener) smFragment;
            }
        }
    }

    private void initListeners() {
        btnSubmit.setOnClickListener(this);
    }

    private void initVals() {
        Bundle args = getArguments();
        if (args != null) {
            // Argument values win, with the fields set in newInstance as their defaults.
            emptyToBeCollected = args.getInt("emptyToBeCollected", emptyToBeCollected);
            projectId = args.getString("projectId", projectId);
        }
        pdbh = pdbh == null ? AppData.getInstance().dbHelper : pdbh;
        txt1.setText(String.valueOf(emptyToBeCollected));
        // Validation stays on when the project's setting equals Yes in any letter case, or when
        // the setting is missing and the default Yes applies.
        validationRequired = pdbh.gettypemasterstring(projectId,"ValidationEmptyBottles","Yes").equalsIgnoreCase("Yes") ? true: false;
    }

    private void initViews(View contentView) {
        txt1 = contentView.findViewById(R.id.txt1);
        edt1 = contentView.findViewById(R.id.edt1);
        btnSubmit = contentView.findViewById(R.id.btn_submit);
    }

    @Override
    public void onClick(View v) {
        if(v.getId() == R.id.btn_submit){
            // A blank entry counts as 0.
            String edtString = TextUtils.isEmpty(edt1.getText().toString().trim()) ? "0" : edt1.getText().toString().trim();
            if(!TextUtils.isEmpty(edtString)){
                try{
                    // A non-numeric entry makes parseInt throw, and the catch shows an error on
                    // the field.
                    int emptiesCompared =  Integer.parseInt(edtString.trim());
                    // With 5 expected and 7 entered, validation on shows the error and keeps the
                    // sheet open; with validation off, the 7 is submitted.
                    if(emptiesCompared > emptyToBeCollected && validationRequired)
                        edt1.setError("Entered value cannot be greater than empties to be collected!");
                    else{
                        // Reports the expected count first and the entered text second, then
                        // closes the sheet.
                        onSubmitListener.onSubmitClick(String.valueOf(emptyToBeCollected), edtString);
                        dismiss();
                    }
                }catch (Exception ex){
                    edt1.setError("Enter correct value!");
                }
            }
            else{
                edt1.setError("Enter correct value!");
            }
        }
    }
}
