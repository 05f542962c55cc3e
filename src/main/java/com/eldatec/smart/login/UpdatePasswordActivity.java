/*
 * Shows a change-password form, checks the three fields on the device, then sends the change to
 * the server through the app's Retrofit API. On success it stores the new password and opens the
 * main activity. onCreate reads the validation regex and the complexity level from the intent
 * extras and looks up the UI language in the local database. It then wires the views through
 * setupControls and the button through initEvents. Field checks run both on focus loss and on the
 * button click, and each failed check marks its field with setError and a key listener that
 * removes itself. The loading popup and the error dialog are kept in fields so that a new one
 * first dismisses the old one.
 */
package com.eldatec.smart.login;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.material.textfield.TextInputLayout;
import com.google.gson.JsonObject;
import com.eldatec.smart.PlexiceActivity;
import com.eldatec.smart.R;
import com.eldatec.smart.data.AppData;
import com.eldatec.smart.database.PlexiceDBHelper;
import com.eldatec.smart.entity.LanguageObject;
import com.eldatec.smart.login.language.UpdatePasswordChineseText;
import com.eldatec.smart.login.language.UpdatePasswordEnglishText;
import com.eldatec.smart.login.language.UpdatePasswordPortugueseText;
import com.eldatec.smart.network.NetworkUtil;
import com.eldatec.smart.sync.models.AuthDetailModel;
import com.eldatec.smart.sync.models.SyncInfoResponse;
import com.eldatec.smart.sync.models.UserCredentials;
import com.eldatec.smart.ui.components.PopupLoadingbar;

import io.realm.Realm;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class UpdatePasswordActivity extends AppCompatActivity {

    /**
     * Extra key put on the intent that opens the main activity after a successful change; the
     * value it carries is an empty string.
     */
    public static final String SHOW_MAIN_FORM_ON_SUCCESS = "main_form_success";
    /**
     * Complexity level from the extras as a numeric string: "0" hides the requirements text, and
     * any other value N selects entry N-1 of each language's level list.
     */
    private String requiredPasswordComplexity;
    private EditText mOldPasswordEditText;
    private EditText mNewPasswordEditText;
    private EditText mConfirmNewPasswordEditText;
    private Button mUpdatePasswordButton;
    /**
     * Shared database helper from AppData, used here only to read the language row.
     */
    private PlexiceDBHelper pdbh;
    private LanguageObject languageObj;
    /**
     * Regex from the extras; the whole new password must match it, not just part of it.
     */
    private String passwordValidationExpression;
    /**
     * Null whenever no loading popup is open; setStatusLoading sets it back to null when it shows
     * an error.
     */
    private PopupLoadingbar loadingView;
    /**
     * Last error dialog shown, kept so the next error can dismiss it before showing another.
     */
    private AlertDialog errorDialog;
    /**
     * Shows the requirement text for the level, in the stored language.
     */
    private TextView mPasswordComplexityMessage;
    /**
     * Receives the outcome of the change; the button does nothing while this is null.
     */
    private UpdatePasswordDelegate delegate;
    private TextInputLayout mOldPasswordInputLayout;
    private TextInputLayout mNewPasswordInputLayout;
    private TextInputLayout mConfirmNewPasswordInputLayout;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The extras are read before setupControls runs, because setupControls needs
        // requiredPasswordComplexity.
        Bundle bundle = this.getIntent().getExtras();
        if (bundle != null) {
            this.passwordValidationExpression = bundle.getString("PasswordValidationExpression");
            this.requiredPasswordComplexity = bundle.getString("RequiredPasswordComplexity");
        }

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_update_password);
        //get DB and Language from DB
        pdbh = AppData.getInstance().dbHelper;

        languageObj = new LanguageObject();
        Cursor c = null;
        try {
            // Reads the language row for userNameL '1'. With no row the language falls back to
            // English; if the query throws, the language stays unset.
            c = pdbh.selectQuery("SELECT languageL FROM Language WHERE userNameL = '1'");
            if (c != null && c.moveToFirst()) {
                languageObj.setLanguage(c.getString(c.getColumnIndex("languageL")));
            } else
                languageObj.setLanguage("English");
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (c != null)
                c.close();
        }

        // Order matters: setupControls needs languageObj and the extras set above, and initEvents
        // needs the button that setupControls finds.
        this.delegate = this.getUpdatePasswordDelegate();
        setupControls();
        initEvents();
    }

    /**
     * Finds the views, applies the texts for the stored language and attaches the focus-loss
     * checks. It runs again after a rejected server response, which finds the same views and
     * replaces their listeners.
     */
    private void setupControls() {

        mOldPasswordEditText = this.findViewById(R.id.update_password_current_password);
        mOldPasswordInputLayout = this.findViewById(R.id.update_password_current_password_hint);
        mNewPasswordEditText = this.findViewById(R.id.update_password_new_password);
        mNewPasswordInputLayout = this.findViewById(R.id.update_password_new_password_hint);
        mConfirmNewPasswordEditText = this.findViewById(R.id.update_password_new_confirm_password);
        mConfirmNewPasswordInputLayout   = this.findViewById(R.id.update_password_new_confirm_password_hint);
        mUpdatePasswordButton = this.findViewById(R.id.update_password_button);
        mPasswordComplexityMessage = this.findViewById(R.id.password_requirements);
        if (this.requiredPasswordComplexity.equals("0"))
            this.findViewById(R.id.password_requirements_layout).setVisibility(View.INVISIBLE);
        else {
            // Example: level "2" takes index 1 from each list. setControlText is called for all
            // three languages, but only the one equal to the stored language (ignoring case)
            // changes any text. With level "0" none of the hints or the button text are set here.
            String chineseRequirement = UpdatePasswordChineseText.getPasswordLevels().get(Integer.parseInt(this.requiredPasswordComplexity) - 1);
            String portugeseRequirement = UpdatePasswordPortugueseText.getPasswordLevels().get(Integer.parseInt(this.requiredPasswordComplexity) - 1);
            String englishRequirement = UpdatePasswordEnglishText.getPasswordLevels().get(Integer.parseInt(this.requiredPasswordComplexity) - 1);
            this.setControlText("Chinese", "當前密碼", "新密碼", "確認新密碼", "更新密碼", chineseRequirement);
            this.setControlText("Portuguese", "Senha Atual", "Nova senha", "Confirme a nova senha", "Atualização senha", portugeseRequirement);
            this.setControlText("English", "Current Password", "New Password", "Confirm New Password", "Update Password", englishRequirement);
        }

        // Leaving the new-password field runs the regex check and the old-versus-new check, so
        // errors appear before the button is pressed.
        mNewPasswordEditText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (!hasFocus)
                    checkIfPasswordComplex();
            }
        });

        // Leaving the confirm field compares it with the new password as it is typed at that
        // moment.
        mConfirmNewPasswordEditText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (!hasFocus)
                    checkIfPasswordsMatch();
            }
        });
    }

    //check if old and new password are different
    private boolean checkIfPasswordsDifferent() {
        // Starts false, so an exception while reading the fields counts as "same" and flags the
        // new password.
        boolean passwordsAreDifferent = false;
        try {
            passwordsAreDifferent = !this.mOldPasswordEditText.getText().toString().equals(this.mNewPasswordEditText.getText().toString());
        } catch (RuntimeException exception) {
            //ignore
        }
        if (!passwordsAreDifferent)
            this.addErrorToNewPassword();
        return passwordsAreDifferent;
    }

    private void addErrorToNewPassword() {
        this.mNewPasswordEditText.setError("Passwords must be different");
        //Remove exclamation error on text change, and remove error text if they change the text
        this.mNewPasswordEditText.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                EditText et = (EditText) v;
                et.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                et.setOnKeyListener(null);
                return false;
            }
        });
    }

    //check if new and confirm password are same
    private boolean checkIfPasswordsMatch() {
        // Same pattern as the difference check: false by default, so a failed read reports a
        // mismatch.
        boolean passwordsMatch = false;
        try {
            passwordsMatch = this.mNewPasswordEditText.getText().toString().equals(this.mConfirmNewPasswordEditText.getText().toString());
        } catch (RuntimeException exception) {
            //ignore
        }
        if (!passwordsMatch)
            this.addErrorToConfirmPassword();
        return passwordsMatch;
    }

    /**
     * Returns true only when the new password fully matches the regex and also differs from the
     * current password. On a regex miss it sets "Not valid" and skips the difference check.
     */
    private boolean checkIfPasswordComplex() {
        boolean passwordIsComplex = false;
        try {
            // A null or malformed expression throws here and is caught below, which leaves the
            // result false.
            Pattern passwordPattern = Pattern.compile(this.passwordValidationExpression);
            Matcher passwordMatcher = passwordPattern.matcher(this.mNewPasswordEditText.getText());
            passwordIsComplex = passwordMatcher.matches();
        } catch (RuntimeException exception) {
            //if exception is thrown, regex will not match.
        }
        // The "Not valid" error uses the same self-removing key listener as the other field
        // errors.
        if (!passwordIsComplex) {
            this.mNewPasswordEditText.setError("Not valid");
            this.mNewPasswordEditText.setOnKeyListener(new View.OnKeyListener() {
                @Override
                public boolean onKey(View v, int keyCode, KeyEvent event) {
                    EditText et = (EditText) v;
                    et.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                    et.setOnKeyListener(null);
                    return false;
                }
            });

        } else {
            // A password that matches the regex is still rejected when it equals the current one;
            // that check sets its own error.
            passwordIsComplex = checkIfPasswordsDifferent();
        }
        return passwordIsComplex;
    }

    private void addErrorToConfirmPassword() {
        this.mConfirmNewPasswordEditText.setError("Passwords do not match");
        this.mConfirmNewPasswordEditText.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                EditText et = (EditText) v;
                et.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                et.setOnKeyListener(null);
                return false;
            }
        });
    }


    /**
     * Applies the given texts only when language equals the stored one, ignoring case. Callers
     * pass every language and let this test pick which call takes effect.
     */
    private void setControlText(String language, String currentPassword, String newPassword, String confirmNewPassword, String updatePassword, String passwordComplexityMessage) {
        if (languageObj.getLanguage().equalsIgnoreCase(language)) {
            mOldPasswordInputLayout.setHint(currentPassword);
            mNewPasswordInputLayout.setHint(newPassword);
            mConfirmNewPasswordInputLayout.setHint(confirmNewPassword);
            mUpdatePasswordButton.setText(updatePassword);
            mPasswordComplexityMessage.setText(passwordComplexityMessage);
        }
    }

    /**
     * Builds the callback used by updatePassword. On completion it shows a non-cancelable success
     * dialog whose OK button opens the main activity with SHOW_MAIN_FORM_ON_SUCCESS and finishes
     * this one. A fault shows its message as an error dialog.
     */
    private UpdatePasswordDelegate getUpdatePasswordDelegate() {
        return new UpdatePasswordDelegate() {
            @Override
            public void updateComplete() {
                AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
                builder.setMessage(getContext().getString(R.string.password_expiry_success)).setCancelable(false)
                        .setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                            public void onClick(final DialogInterface dialog, @SuppressWarnings("unused") final int id) {
                                dialog.cancel();
                                Intent mainActivityIntent = new Intent(getContext(), PlexiceActivity.class);
                                mainActivityIntent.putExtra(SHOW_MAIN_FORM_ON_SUCCESS, "");
                                startActivity(mainActivityIntent);
                                // finish removes this screen from the back stack, so going back
                                // from the main activity does not return to the form.
                                finish();
                            }
                        });
                android.app.AlertDialog alert = builder.create();
                alert.show();

            }

            @Override
            public void fault(String faultMessage) {
                setStatusLoading(true, faultMessage);
            }
        };
    }

    /**
     * Dismisses any popup still open and creates a fresh one, so loadingView refers to the only
     * popup this screen has open.
     */
    public void showLoading() {
        if (this.loadingView != null) {
            this.loadingView.dismiss();
            this.loadingView = new PopupLoadingbar(this);
        } else
            this.loadingView = new PopupLoadingbar(this);
        loadingView.ShowDialog();
    }


    /**
     * With error false it only updates the text of an open loading popup. With error true it
     * closes the previous error dialog and the loading popup, clears loadingView, and shows
     * message in a new non-cancelable dialog with one OK button.
     */
    public void setStatusLoading(boolean error, String message) {

        if (!error) {
            if (loadingView != null) {
                loadingView.setLoadingStatus(message);
            }
        } else {
            if (errorDialog != null) {
                errorDialog.dismiss();
            }
            if (loadingView != null) {
                loadingView.dismiss();
                loadingView = null;
            }

            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setMessage(message).setCancelable(false)
                    .setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                        public void onClick(final DialogInterface dialog, @SuppressWarnings("unused") final int id) {
                            dialog.cancel();
                        }
                    });
            errorDialog = builder.create();
            errorDialog.show();
        }
    }

    /**
     * The empty body consumes back presses, so the form can only be left through a successful
     * change.
     */
    @Override
    public void onBackPressed() {
    }

    private void initEvents() {
        mUpdatePasswordButton.setOnClickListener(touchAtLoginListener);
    }

    /**
     * On click, the checks run in this order: empty fields, then the regex, then old versus new,
     * then new versus confirm, and only then the server request.
     */
    private View.OnClickListener touchAtLoginListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (delegate != null) {
                AppData.getInstance().userNotFound = true;
                // Values are read before validation; the request later uses these same strings.
                String currentPassword = UpdatePasswordActivity.this.mOldPasswordEditText.getText().toString();
                String newPassword = UpdatePasswordActivity.this.mNewPasswordEditText.getText().toString();
                boolean hasEmptyItem = false;

                // Every empty field is flagged, not only the first. Each flag requests focus, so
                // focus ends on the last empty field.
                if (TextUtils.isEmpty(UpdatePasswordActivity.this.mOldPasswordEditText.getText())) {
                    hasEmptyItem = true;
                    setControlErrorMode("Required", UpdatePasswordActivity.this.mOldPasswordEditText);
                }

                if (TextUtils.isEmpty(UpdatePasswordActivity.this.mNewPasswordEditText.getText())) {
                    hasEmptyItem = true;
                    setControlErrorMode("Required", UpdatePasswordActivity.this.mNewPasswordEditText);
                }

                if (TextUtils.isEmpty(UpdatePasswordActivity.this.mConfirmNewPasswordEditText.getText())) {
                    hasEmptyItem = true;
                    setControlErrorMode("Required", UpdatePasswordActivity.this.mConfirmNewPasswordEditText);
                }

                if (hasEmptyItem) {
                    // Shows the language-specific message and stops; no other check runs until all
                    // three fields have text.
                    String msgError = getErrorForEmptyString();
                    AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
                    builder.setMessage(msgError).setCancelable(false)
                            .setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                                public void onClick(
                                        final DialogInterface dialog,
                                        @SuppressWarnings("unused") final int id) {
                                    dialog.cancel();
                                }
                            });
                    android.app.AlertDialog alert = builder.create();
                    alert.show();
                    return;
                }


                // Short-circuit: when the regex or difference check fails, the match check is not
                // run, so only the new-password error appears.
                if (!checkIfPasswordComplex() || !checkIfPasswordsMatch()) {
                    return;
                }
                //Update on web service
                updatePassword(currentPassword, newPassword);

            }
        }
    };


    /**
     * Picks the message by the stored language; for any language other than the three handled it
     * returns an empty string.
     */
    private String getErrorForEmptyString() {
        String lang = this.getLanguage();
        String msgError = "";
        if (lang.equalsIgnoreCase("English"))
            msgError = "Please enter values for highlighted fields";

        if (lang.equalsIgnoreCase("Chinese"))
            msgError = "请输入标记区域的价值 - Please enter values for highlighted fields";

        if (lang.equalsIgnoreCase("Portuguese"))

            msgError = "Por favor, preecha os campos iluminados - Please enter values for highlighted fields";

        return msgError;
    }

    /**
     * Focuses the field and marks it with message, using the same self-removing key listener as
     * the other errors.
     */
    private void setControlErrorMode(String message, EditText editText) {

        editText.requestFocus();
        editText.setError(message);
        editText.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                EditText et = (EditText) v;
                et.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                et.setOnKeyListener(null);
                return false;
            }
        });
    }

    /**
     * Reads the language row again on each call rather than using languageObj. No row gives
     * English; an exception leaves an empty string.
     */
    private String getLanguage() {
        Cursor cursor = null;
        String language = "";
        PlexiceDBHelper pdbh = AppData.getInstance().dbHelper;
        try {
            cursor = pdbh.selectQuery("SELECT languageL FROM Language WHERE userNameL = '1'");
            if (cursor.moveToFirst()) {
                language = cursor.getString(cursor.getColumnIndex("languageL"));
            } else
                language = "English";
        } catch (Exception ex) {
            ex.printStackTrace();
        } finally {
            if (cursor != null)
                cursor.close();
        }

        return language;
    }

    /**
     * Shows loading first, so the popup is open when a callback later dismisses it. It reads the
     * auth-details and server rows with Id 1 from Realm.
     */
    private void updatePassword(String currentPassword, String newPassword) {

        showLoading();

        Realm realm = Realm.getDefaultInstance();
        AuthDetailModel authDetailModel = realm.where(AuthDetailModel.class).equalTo("Id", 1).findFirst();
        // The copies are detached from the Realm instance, so their getters still work after
        // realm.close() below.
        authDetailModel = realm.copyFromRealm(authDetailModel);
        Server serverDetail = realm.where(Server.class).equalTo("Id", 1).findFirst();
        serverDetail = realm.copyFromRealm(serverDetail);
        realm.close();

        // The body is {"UserAccountId": user id, "OldPassword": currentPassword, "NewPassword":
        // newPassword}. The token is passed to the call prefixed with "Bearer ".
        JsonObject inputParams = new JsonObject();

        inputParams.addProperty("UserAccountId", authDetailModel.getUserId());
        inputParams.addProperty("OldPassword", currentPassword);
        inputParams.addProperty("NewPassword", newPassword);


        // The new password is written to the Login preferences before the request is sent; neither
        // callback changes this value afterwards.
        SharedPreferences prefs = getSharedPreferences("Login", MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString("Password", newPassword);
        editor.apply();

        Log.d("SYNC", "KK API Call smupdated " +serverDetail.getURL()+"accounts/updatepassword");
        // initClient runs before apiInterface is read, because the request is made on it.
        NetworkUtil.initClient(getApplicationContext());
        AppData.getInstance().apiInterface.postGetUpdatePassword(inputParams, "Bearer " + authDetailModel.getToken()).enqueue(new Callback<SyncInfoResponse>() {
            @Override
            public void onResponse(Call<SyncInfoResponse> call, Response<SyncInfoResponse> response) {
                // Any status other than 200 counts as failure. The error dialog is shown, then the
                // delegate, views and button listener are set up again so the form can be retried.
                if (response.code() != 200) {

                    setStatusLoading(true, getContext().getString(R.string.password_expiry_error));
                    delegate = getUpdatePasswordDelegate();
                    setupControls();
                    initEvents();
                } else {
                    // the sign-in that renews the session reads the password from UserCredentials
                    Realm realm = Realm.getDefaultInstance();
                    // The Realm credential row is updated only on a 200 response. The loading
                    // popup is dismissed before the success dialog appears.
                    realm.executeTransaction(r -> r.where(UserCredentials.class).equalTo("Id", 1).findFirst().setPassword(newPassword));
                    realm.close();
                    loadingView.dismiss();
                    delegate.updateComplete();


                }
            }

            @Override
            public void onFailure(Call<SyncInfoResponse> call, Throwable t) {
                t.printStackTrace();
                setStatusLoading(true, getContext().getString(R.string.password_expiry_error));
            }
        });
    }

    /**
     * Returns the activity itself, for use inside anonymous classes where this would be the
     * listener.
     */
    private Context getContext() {
        return UpdatePasswordActivity.this;
    }

    /**
     * updateComplete is called after a 200 response; fault receives a message to show as an error.
     */
    public interface UpdatePasswordDelegate {
        void updateComplete();

        void fault(String faultMessage);
    }

}
