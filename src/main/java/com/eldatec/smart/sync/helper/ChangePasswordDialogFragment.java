/*
 * Shows a dialog with a password field and reports the user's choice back to the hosting activity.
 * The activity must implement ChangePasswordDialogListener: onAttach casts it and otherwise throws
 * a ClassCastException that names the activity. onCreateDialog builds an AlertDialog from
 * popup_change_password. OK reads popup_password and passes the text to the positive callback,
 * Cancel calls the negative callback, and either button then cancels the dialog.
 */
package com.eldatec.smart.sync.helper;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.eldatec.smart.R;

public class ChangePasswordDialogFragment extends DialogFragment {

    /**
     * Set in onAttach, which runs before onCreateDialog, so it is already assigned by the time
     * either button can be pressed.
     */
    ChangePasswordDialogListener mListener;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);

        try {
            mListener = (ChangePasswordDialogListener) activity;
        } catch (ClassCastException e) {
            throw new ClassCastException(activity.toString() + " must implement ChangePasswordDialogListener");
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        LayoutInflater inflater = getActivity().getLayoutInflater();
        // Inflated with a null parent because the AlertDialog supplies its own container; the
        // variable is final so the click handlers can reach the password field.
        final View changePasswordDialog = inflater.inflate(R.layout.popup_change_password, null);

        builder.setView(changePasswordDialog).setPositiveButton(R.string.ok_text, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // The text is read when OK is clicked, not when the dialog is built, so it holds
                // what the user typed.
                String passwordText = ((TextView) changePasswordDialog.findViewById(R.id.popup_password)).getText().toString();
                mListener.onUpdateStoredPasswordDialogPositiveClick(ChangePasswordDialogFragment.this, passwordText);
                ChangePasswordDialogFragment.this.getDialog().cancel();
            }
        }).setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                mListener.onUpdateStoredPasswordDialogNegativeClick(ChangePasswordDialogFragment.this);
                ChangePasswordDialogFragment.this.getDialog().cancel();
            }
        });

        return builder.create();
    }

    public interface ChangePasswordDialogListener {
        public void onUpdateStoredPasswordDialogPositiveClick(DialogFragment dialog, String message);

        public void onUpdateStoredPasswordDialogNegativeClick(DialogFragment dialog);
    }
}
