/*
 * Runs the login screen. At start it resets the local Realm database and restores the saved
 * credentials, language and server choice. On submit it sends the entered user ID and password to
 * Authenticator. The auth result and the stored SettingDetailModel pick a SyncResult message, and
 * CompleteSync turns that message into a new-version prompt, a password-expired prompt, a sync
 * start, the main screen, or an error sheet. Language and server choices are written together to
 * SharedPreferences, to the static languageObj cache and to a Server row in Realm. The nested
 * BottomSheetDialog shows the about, helpdesk, language and forgot-password sheets and calls back
 * into the activity through a weak reference.
 */
package com.eldatec.smart.login;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.google.android.material.textfield.TextInputLayout;
import com.google.firebase.FirebaseApp;
import com.google.firebase.messaging.FirebaseMessaging;
import com.google.gson.JsonObject;
import com.eldatec.smart.MyApplication;
import com.eldatec.smart.PlexiceActivity;
import com.eldatec.smart.R;
import com.eldatec.smart.UpdateApp;
import com.eldatec.smart.bluetooth.AltBeaconService;
import com.eldatec.smart.bluetooth.BluetoothBatchReveiver;
import com.eldatec.smart.components.RecyclerTouchListener;
import com.eldatec.smart.data.AppData;
import com.eldatec.smart.database.PlexiceDBHelper;
import com.eldatec.smart.define.Define;
import com.eldatec.smart.device.DeviceInfo;
import com.eldatec.smart.entity.LanguageObject;
import com.eldatec.smart.entity.SettingsDetail;
import com.eldatec.smart.entity.SyncDetail;
import com.eldatec.smart.network.NetworkUtil;
import com.eldatec.smart.smart.ui.dialogs.AlertBottomSheetDialog;
import com.eldatec.smart.smart.utils.SMConst;
import com.eldatec.smart.smart.utils.Utilities;
import com.eldatec.smart.sync.Authenticator;
import com.eldatec.smart.sync.ISyncScreen;
import com.eldatec.smart.sync.SyncManager;
import com.eldatec.smart.sync.SyncResult;
import com.eldatec.smart.sync.events.UpdateStatusEvent;
import com.eldatec.smart.sync.models.AuthDetailModel;
import com.eldatec.smart.sync.models.AuthenticationStatus;
import com.eldatec.smart.sync.models.SettingDetailModel;
import com.eldatec.smart.sync.models.SyncStatusType;
import com.eldatec.smart.sync.models.SyncType;
import com.eldatec.smart.sync.models.UserCredentials;
import com.eldatec.smart.ui.components.PopupLoadingbar;
import com.eldatec.smart.ui.style.StyleInitializer;
import com.eldatec.smart.util.DoubleClickListener;

import io.realm.Realm;
import io.realm.RealmConfiguration;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Implements ISyncScreen so that a SyncManager built with this activity can report status and
 * toggle the screen-on flag. Of the status updates, only the Complete status leads to any action
 * here.
 */
public class LoginActivity extends AppCompatActivity implements ISyncScreen {

    //region -- Properties --
    public final static int DIALOG_TYPE_HELPDESK = 1;
    /**
     * Dialog type codes passed to BottomSheetDialog. setupDialog treats any code without a case of
     * its own as the about sheet. That includes 0 and DIALOG_TYPE_FORGOT_PASSWORD_RESPONSE.
     */
    public final static int DIALOG_TYPE_ABOUT = 2;
    public final static int DIALOG_TYPE_LANGUAGE = 3;
    public final static int DIALOG_TYPE_FORGOT_PASSWORD = 4;
    public final static int DIALOG_TYPE_FORGOT_PASSWORD_RESPONSE = 5;
    /**
     * Intent extra key that loginComplete puts, with an empty string value, on the intent that
     * opens PlexiceActivity after a successful login.
     */
    public final static String SHOW_MAIN_FORM_ON_SUCCESS = "main_form_success";
    /**
     * Intent extra key whose presence in the launch intent makes checkForLogoutReason show a "user
     * not found" notice.
     */
    public static final String LOGGED_OUT_USER_NOT_FOUND = "logged_out_user_not_found";

    /**
     * Used both as the SharedPreferences file name and as the key inside it. The stored value is a
     * language name such as "French", not a locale code.
     */
    public final static String LANGUAGE_SELECTION = "language_selection";
    /**
     * Used both as the SharedPreferences file name and as the key inside it for the stored server
     * name. Readers fall back to a default label when the key is missing.
     */
    public final static String SERVER_SELECTION = "server_selection";

    /**
     * Static, so one popup reference is shared by every LoginActivity instance. showLoading
     * replaces it. hideLoading, setStatusLoading, CompleteSync and onDestroy dismiss it and set it
     * to null, and onResume sets it to null.
     */
    public static PopupLoadingbar loadingView;
    private Handler messageHandler;
    private Handler syncHandler;
    private EditText mUserNameEditText;
    private EditText mPasswordEditText;
    /**
     * Built in onCreate by getLoginDelegate. The click handlers and CompleteSync check it for null
     * before calling it.
     */
    private LoginDelegate delegate;
    public Button mLoginButton;
    private ImageView mHelpdeskButton;
    private ImageView mAboutButton;
    private TextView tvForgotPassword;
    private static PlexiceDBHelper pdbh;
    /**
     * Set to "default" in onCreate and copied into AppData's userInfo by SaveUserInfo.
     */
    private String location;
    /**
     * FAULT and SUCCESS are values of SyncResult.Message that CompleteSync compares against, along
     * with the literals "newVersion", "passwordExpired" and "networkError".
     */
    public final static String FAULT = "fault";
    public final static String SUCCESS = "success";
    /**
     * Holds the last error text built by LoginFormSubmit or CompleteSync before it is shown or
     * passed to delegate.fault.
     */
    public String message;
    protected MyApplication mMyApp;
    private ImageView mLanguageButton;
    /**
     * The sheet most recently opened from a click. onPause dismisses it so that it does not stay
     * up across a pause.
     */
    private BottomSheetDialog bottomSheetDialog;
    private TextInputLayout mUserNameInputLayout;
    /**
     * Error sheet kept in a field so that setStatusLoading can dismiss the previous one before it
     * shows a new one. CompleteSync also stores its prompts here.
     */
    private AlertBottomSheetDialog errorBottomSheetDialog;
    private TextInputLayout mPasswordInputLayout;
    /**
     * Holds the plain AlertDialog built by the helpdesk button or by delegate.about.
     */
    private AlertDialog errorDialog;

    /**
     * Bottom sheet whose layout and behaviour depend on dialogType. Constructors that take the
     * activity keep only a WeakReference to it, so the fragment does not keep the activity alive.
     * The helpdesk, language and forgot-password branches read mActivity, so only the about sheet
     * works when no activity was passed.
     */
    public static class BottomSheetDialog extends BottomSheetDialogFragment {
        /**
         * selection is the row to show as checked in the language list. value prefills the user ID
         * field of the forgot-password sheet.
         */
        public int dialogType = 0, selection = 0;
        String value = "";
        WeakReference<LoginActivity> mActivity;
        SingleAdapter singleAdapter;

        /**
         * With this constructor dialogType stays 0 and there is no activity reference, so
         * setupDialog falls through to the about sheet.
         */
        public BottomSheetDialog() {
        }

        /**
         * Sets only the type. Without an activity reference, only the about sheet can be shown
         * safely.
         */
        public BottomSheetDialog(int dialogType) {
            this.dialogType = dialogType;
        }

        public BottomSheetDialog(int dialogType, LoginActivity mActivity) {
            this.dialogType = dialogType;
            this.mActivity = new WeakReference<>(mActivity);
        }

        /**
         * Used for the forgot-password sheet: value is the trimmed user ID taken from the login
         * form.
         */
        public BottomSheetDialog(int dialogType, String value, LoginActivity mActivity) {
            this.dialogType = dialogType;
            this.value = value;
            this.mActivity = new WeakReference<>(mActivity);
        }

        /**
         * Used for the language sheet: selection is the index into login_languages to show as
         * checked.
         */
        public BottomSheetDialog(int dialogType, int selection, LoginActivity mActivity) {
            this.dialogType = dialogType;
            this.selection = selection;
            this.mActivity = new WeakReference<>(mActivity);
        }

        /**
         * Works in two passes. The first switch inflates the layout and the second fills it in.
         * Both switches route unknown types to the about case, so a new type needs a case in each.
         */
        @Override
        public void setupDialog(final Dialog dialog, int style) {
            super.setupDialog(dialog, style);
            View contentView = null;
            switch (dialogType) {
                default:
                case DIALOG_TYPE_ABOUT:
                    contentView = View.inflate(getContext(), R.layout.layout_about_dialog, null);
                    break;
                case DIALOG_TYPE_HELPDESK:
                    contentView = View.inflate(getContext(), R.layout.layout_helpdesk_dialog, null);
                    break;
                case DIALOG_TYPE_LANGUAGE:
                    contentView = View.inflate(getContext(), R.layout.layout_language_dialog, null);
                    break;
                case DIALOG_TYPE_FORGOT_PASSWORD:
                    contentView = View.inflate(getContext(), R.layout.layout_forget_password_dialog, null);
                    break;
            }
            dialog.setContentView(contentView);
            ((View) contentView.getParent()).setBackgroundColor(Color.TRANSPARENT);
            switch (dialogType) {
                default:
                case DIALOG_TYPE_ABOUT:
                    @SuppressLint("SetTextI18n") TextView tvRelease = contentView.findViewById(R.id.tvRelease);
                    // Builds the release label. The bold span starts at the colon and runs to the
                    // end, so only the part after "Version " is bold.
                    String releaseVersion = String.format("Version : %s - %d", "5.0.45", 2012132341);
                    SpannableStringBuilder release = new SpannableStringBuilder(releaseVersion);
                    release.setSpan(new StyleSpan(Typeface.BOLD), releaseVersion.indexOf(":"), releaseVersion.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    tvRelease.setText(release);

                    TextView tvView = contentView.findViewById(R.id.tvView);
                    tvView.setMovementMethod(LinkMovementMethod.getInstance());
                    // Html.fromHtml turns the anchor into a URL span, and LinkMovementMethod makes
                    // that span respond to taps.
                    tvView.setText(Html.fromHtml("<a href=\"https://company.example/privacy-policy/\">View</a>"));

                    break;
                case DIALOG_TYPE_HELPDESK:
                    // The activity is used only inside the ImageGetter, to resolve drawable names
                    // against its package.
                    LoginActivity activity = mActivity.get();
                    SpannableStringBuilder stringBuilder = new SpannableStringBuilder();
                    stringBuilder.append("Call Helpline ");
                    stringBuilder.append(" ");
                    SpannableStringBuilder phoneNumber = new SpannableStringBuilder(" <a href=tel:18005550100><img src=\"ic_help_desk_phone\" width=\"10\" height=\"10\"/> 18005550100</a>");
                    phoneNumber.setSpan(new ForegroundColorSpan(Color.BLUE), 25, 91, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    stringBuilder.append(phoneNumber);
                    stringBuilder.append(" on Monday to Saturday between 9:30 am to 6:30 pm IST");

                    TextView tvNumber = contentView.findViewById(R.id.tvNumber);
                    tvNumber.setMovementMethod(LinkMovementMethod.getInstance());
                    // The builder is flattened to a plain string and parsed as HTML. The img tag's
                    // src is resolved by the ImageGetter below.
                    tvNumber.setText(Html.fromHtml(stringBuilder.toString(), new Html.ImageGetter() {
                        public Drawable getDrawable(String source) {
                            int id;
                            // Treats the img src as a drawable resource name in the app package.
                            // Bounds are set to the drawable's intrinsic size because Html needs
                            // bounds to draw it, so the width and height attributes in the tag are
                            // not used here.
                            id = getResources().getIdentifier(source, "drawable", activity.getPackageName());

                            Drawable d = getResources().getDrawable(id);
                            d.setBounds(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight());
                            return d;
                        }
                    }, null));

                    @SuppressLint("SetTextI18n") TextView tvClickHere = contentView.findViewById(R.id.tvClickHere);
                    tvClickHere.setMovementMethod(LinkMovementMethod.getInstance());
                    tvClickHere.setText(Html.fromHtml("<a href=\"https://helpdesk.example/Helpline/\">Click here</a>"));

                    break;
                case DIALOG_TYPE_LANGUAGE:
                    LoginActivity fragmentActivity = mActivity.get();
                    RecyclerView rvLanguage = contentView.findViewById(R.id.rvLanguage);
                    String[] languages = getResources().getStringArray(R.array.login_languages);
                    // Passing selection makes the current language show as checked when the sheet
                    // opens.
                    singleAdapter = new SingleAdapter(getActivity(), new ArrayList<String>(Arrays.asList(languages)), selection);
                    rvLanguage.setAdapter(singleAdapter);

                    rvLanguage.addOnItemTouchListener(new RecyclerTouchListener(getActivity(), rvLanguage, new RecyclerTouchListener.ClickListener() {
                        @Override
                        public void onClick(View view, final int position) {
                            singleAdapter.setSelected(position);
                            fragmentActivity.setLanguageSelection(singleAdapter.getSelected());
                            dismiss();
                        }

                        @Override
                        public void onLongClick(View view, int position) {
                        }
                    }));

                    break;
                case DIALOG_TYPE_FORGOT_PASSWORD:
                    LoginActivity forgetPasswordActivity = mActivity.get();
                    LinearLayout layoutUserId = contentView.findViewById(R.id.layoutUserId);
                    LinearLayout layoutMessage = contentView.findViewById(R.id.layoutMessage);
                    LinearLayout layoutProgressIndicator = contentView.findViewById(R.id.layoutProgressIndicator);
                    EditText etLoginUsername = contentView.findViewById(R.id.etLoginUsername);
                    TextView tvMessage = contentView.findViewById(R.id.tvMessage);
                    TextView tvTitle = contentView.findViewById(R.id.tvTitle);
                    TextView tvProgress = contentView.findViewById(R.id.tvProgress);
                    TextInputLayout mUserNameInputLayout = contentView.findViewById(R.id.login_username_hint);
                    // Prefills the field with the user ID already typed on the login form.
                    etLoginUsername.setText(value);

                    Button btnSendId = contentView.findViewById(R.id.btnSend);

                    // getLanguage returns the stored language name, not a spinner label. A name
                    // with no case here, such as "Traditional Chinese", gets the English texts
                    // from the default branch.
                    switch (getLanguage(forgetPasswordActivity.getContext())) {
                        default:
                        case "English":
                            tvTitle.setText("FORGOT PASSWORD");
                            mUserNameInputLayout.setHint("Please enter your USER ID");
                            btnSendId.setText("SEND");
                            tvProgress.setText("Please wait ...");
                            tvMessage.setText("Password has been sent successfully on your registered Email Id or Mobile Number. ");
                            break;
                        case "Portuguese":
                            tvTitle.setText("ESQUECEU A SENHA");
                            mUserNameInputLayout.setHint("Por favor insira seu nome de usu\u00e1rio");
                            btnSendId.setText("ENVIAR");
                            tvProgress.setText("Por favor, espere ...");
                            tvMessage.setText("A senha foi enviada com sucesso no seu e-mail ou n\u00famero de celular cadastrado. ");
                            break;
                        case "Vietnamese":
                            tvTitle.setText("QU\u00caN M\u1eacT KH\u1ea8U");
                            mUserNameInputLayout.setHint("Xin h\u00e3y \u0111i\u1ec1n t\u00ean \u0111\u0103ng nh\u1eadp");
                            btnSendId.setText("G\u1eecI");
                            tvProgress.setText("Vui l\u00f2ng \u0111\u1ee3i ...");
                            tvMessage.setText("M\u1eadt kh\u1ea9u \u0111\u00e3 \u0111\u01b0\u1ee3c g\u1eedi th\u00e0nh c\u00f4ng tr\u00ean Id Email ho\u1eb7c S\u1ed1 Di \u0111\u1ed9ng \u0111\u00e3 \u0111\u0103ng k\u00fd c\u1ee7a b\u1ea1n. ");
                            break;
                        case "Arabic":
                            tvTitle.setText("\u0646\u0633\u064a\u062a \u0643\u0644\u0645\u0629 \u0627\u0644\u0645\u0631\u0648\u0631");
                            mUserNameInputLayout.setHint("\u0627\u0644\u0631\u062c\u0627\u0621 \u0625\u062f\u062e\u0627\u0644 \u0627\u0633\u0645 \u0627\u0644\u0645\u0633\u062a\u062e\u062f\u0645");
                            btnSendId.setText("\u0625\u0631\u0633\u0627\u0644");
                            tvProgress.setText("\u0623\u0631\u062c\u0648 \u0627\u0644\u0625\u0646\u062a\u0638\u0627\u0631 ...");
                            tvMessage.setText("\u062a\u0645 \u0625\u0631\u0633\u0627\u0644 \u0643\u0644\u0645\u0629 \u0627\u0644\u0645\u0631\u0648\u0631 \u0628\u0646\u062c\u0627\u062d \u0639\u0644\u0649 \u0645\u0639\u0631\u0641 \u0628\u0631\u064a\u062f\u0643 \u0627\u0644\u0625\u0644\u0643\u062a\u0631\u0648\u0646\u064a \u0627\u0644\u0645\u0633\u062c\u0644 \u0623\u0648 \u0631\u0642\u0645 \u0647\u0627\u062a\u0641\u0643 \u0627\u0644\u0645\u062d\u0645\u0648\u0644.");
                            break;
                        case "French":
                            tvTitle.setText("MOT DE PASSE OUBLI\u00c9");
                            mUserNameInputLayout.setHint("s'il vous pla\u00eet entrez votre nom d'utilisateur");
                            btnSendId.setText("ENVOYER");
                            tvProgress.setText("S'il vous pla\u00eet, attendez ...");
                            tvMessage.setText("Le mot de passe a \u00e9t\u00e9 envoy\u00e9 avec succ\u00e8s sur votre adresse e-mail ou votre num\u00e9ro de portable enregistr\u00e9.");
                            break;
                        case "Thai":
                            tvTitle.setText("\u0e25\u0e37\u0e21\u0e23\u0e2b\u0e31\u0e2a\u0e1c\u0e48\u0e32\u0e19");
                            mUserNameInputLayout.setHint("\u0e42\u0e1b\u0e23\u0e14\u0e01\u0e23\u0e2d\u0e01\u0e0a\u0e37\u0e48\u0e2d");
                            btnSendId.setText("\u0e2a\u0e48\u0e07");
                            tvProgress.setText("\u0e42\u0e1b\u0e23\u0e14\u0e23\u0e2d\u2026");
                            tvMessage.setText("\u0e23\u0e2b\u0e31\u0e2a\u0e1c\u0e48\u0e32\u0e19\u0e16\u0e39\u0e01\u0e2a\u0e48\u0e07\u0e44\u0e1b\u0e22\u0e31\u0e07\u0e17\u0e35\u0e48\u0e2d\u0e22\u0e39\u0e48\u0e2d\u0e35\u0e40\u0e21\u0e25\u0e17\u0e35\u0e48\u0e25\u0e07\u0e17\u0e30\u0e40\u0e1a\u0e35\u0e22\u0e19\u0e2b\u0e23\u0e37\u0e2d\u0e2b\u0e21\u0e32\u0e22\u0e40\u0e25\u0e02\u0e42\u0e17\u0e23\u0e28\u0e31\u0e1e\u0e17\u0e4c\u0e21\u0e37\u0e2d\u0e16\u0e37\u0e2d\u0e02\u0e2d\u0e07\u0e04\u0e38\u0e13\u0e40\u0e23\u0e35\u0e22\u0e1a\u0e23\u0e49\u0e2d\u0e22\u0e41\u0e25\u0e49\u0e27");
                            break;

                        case "Chinese":
                            tvTitle.setText("\u5fd8\u8bb0\u5bc6\u7801");
                            mUserNameInputLayout.setHint("\u8bf7\u8f93\u5165\u60a8\u7684\u7528\u6237\u540d");
                            btnSendId.setText("\u53d1\u9001");
                            tvProgress.setText("\u8bf7\u7a0d\u5019 ...");
                            tvMessage.setText("\u5bc6\u7801\u5df2\u6210\u529f\u53d1\u9001\u5230\u60a8\u6ce8\u518c\u7684\u7535\u5b50\u90ae\u4ef6ID\u6216\u624b\u673a\u53f7\u7801\u4e0a\u3002");
                            break;
                    }

                    btnSendId.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // An empty field gets a "Required" error and focus, and no request is
                            // sent.
                            if (TextUtils.isEmpty(etLoginUsername.getText().toString())) {
                                etLoginUsername.requestFocus();
                                etLoginUsername.setError("Required");
                            } else {
                                // The three layouts act as states: input, progress and result
                                // message. Only one is visible at a time.
                                layoutUserId.setVisibility(View.GONE);
                                layoutProgressIndicator.setVisibility(View.VISIBLE);
                                layoutMessage.setVisibility(View.GONE);
                                // The request body is a single "username" property holding the
                                // trimmed user ID.
                                JsonObject jsonObject = new JsonObject();
                                jsonObject.addProperty("username", etLoginUsername.getText().toString().trim());

                                // Client initialisation runs before AppData's apiInterface is used
                                // for the call.
                                NetworkUtil.initClient(forgetPasswordActivity.getApplicationContext());
                                AppData.getInstance().apiInterface.postForgetPassword(jsonObject).
                                        enqueue(new Callback<JsonObject>() {
                                            @Override
                                            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                                                // Only a body whose StatusCode is 200 shows the
                                                // server's StatusMessage. Any other code, or a
                                                // missing body, shows a generic text. Either way the
                                                // sheet ends in the message state, with no input
                                                // field to send again.
                                                if (response != null && response.body() != null) {
                                                    if (response.body().get("StatusCode").getAsInt() == 200) {
                                                        layoutUserId.setVisibility(View.GONE);
                                                        layoutProgressIndicator.setVisibility(View.GONE);
                                                        layoutMessage.setVisibility(View.VISIBLE);
                                                        tvMessage.setText(response.body().get("StatusMessage").getAsString().trim());
                                                    } else {
                                                        layoutUserId.setVisibility(View.GONE);
                                                        layoutProgressIndicator.setVisibility(View.GONE);
                                                        layoutMessage.setVisibility(View.VISIBLE);
                                                        tvMessage.setText("Something went wrong!!! Try again.");
                                                    }
                                                } else {
                                                    layoutUserId.setVisibility(View.GONE);
                                                    layoutProgressIndicator.setVisibility(View.GONE);
                                                    layoutMessage.setVisibility(View.VISIBLE);
                                                    tvMessage.setText("Something went wrong!!! Try again.");
                                                }
                                            }

                                            @Override
                                            public void onFailure(Call<JsonObject> call, Throwable t) {
                                                // A transport failure returns the sheet to the input
                                                // state so the user can send again.
                                                Toast.makeText(forgetPasswordActivity, "Something went wrong!!! Try again.", Toast.LENGTH_SHORT).show();
                                                layoutUserId.setVisibility(View.VISIBLE);
                                                layoutProgressIndicator.setVisibility(View.GONE);
                                                layoutMessage.setVisibility(View.GONE);
                                            }
                                        });
                            }
                        }
                    });


                    break;
            }
        }

        /**
         * Single-choice list adapter. checkedPosition is -1 when nothing is chosen. setSelected
         * rebinds every row, which clears the check mark on the previously chosen row.
         */
        public static class SingleAdapter extends RecyclerView.Adapter<SingleAdapter.SingleViewHolder> {
            private final Context context;
            private ArrayList<String> languages;
            public int checkedPosition;

            public SingleAdapter(Context context, ArrayList<String> languages, int checkedPosition) {
                this.context = context;
                this.languages = languages;
                this.checkedPosition = checkedPosition;
            }

            /**
             * Replaces the list reference with the one given and redraws all rows.
             */
            public void setEmployees(ArrayList<String> languages) {
                ArrayList<String> repos = new ArrayList<>();
                repos = languages;
                this.languages = repos;
                notifyDataSetChanged();
            }


            @Override
            public SingleViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                LayoutInflater inflater = LayoutInflater.from(context);
                View view = inflater.inflate(R.layout.item_language_selection, parent, false);
                return new SingleViewHolder(view);
            }

            @Override
            public void onBindViewHolder(SingleViewHolder holder, int position) {
                String language = languages.get(position);
                holder.bind(language);
            }

            @Override
            public int getItemCount() {
                return languages.size();
            }

            /**
             * Returns the label at checkedPosition, or null when nothing is chosen. A non-negative
             * checkedPosition must lie within the list.
             */
            public String getSelected() {
                if (checkedPosition != -1) {
                    return languages.get(checkedPosition);
                }
                return null;
            }

            public void setSelected(int position) {
                this.checkedPosition = position;
                notifyDataSetChanged();
            }

            class SingleViewHolder extends RecyclerView.ViewHolder {

                public TextView textView;
                public ImageView imageView;
                public RelativeLayout rlSelection;

                SingleViewHolder(View itemView) {
                    super(itemView);
                    textView = itemView.findViewById(R.id.tvLanguage);
                    imageView = itemView.findViewById(R.id.radioButton);
                    rlSelection = itemView.findViewById(R.id.rlSelection);
                }

                /**
                 * Shows the selected icon only on the row whose layout position equals
                 * checkedPosition. With -1, every row shows the plain icon.
                 */
                void bind(String language) {
                    if (checkedPosition == -1) {
                        imageView.setImageResource(R.drawable.ic_radio_button);
                    } else {
                        if (checkedPosition == getLayoutPosition()) {
                            imageView.setImageResource(R.drawable.ic_radio_button_select);
                        } else {
                            imageView.setImageResource(R.drawable.ic_radio_button);
                        }
                    }
                    textView.setText(language);
                }
            }
        }

    }

    /**
     * Callbacks from the login flow. The only implementation in this code is the anonymous one
     * built by getLoginDelegate.
     */
    public interface LoginDelegate {
        void loginComplete();

        void about();

        void fault(String errorMessage);
    }
    //endregion

    //region -- Override Methods --
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The application object must be a MyApplication for this cast to succeed. onPause and
        // onDestroy clear the registration made on the next line.
        mMyApp = (MyApplication) this.getApplicationContext();
        this.mMyApp.setCurrentActivity(this);
        setContentView(R.layout.activity_login);

        // initFcm initialises Firebase again with the activity context, but only when Play
        // services are available.
        FirebaseApp.initializeApp(getApplication().getApplicationContext());
        pdbh = AppData.getInstance().dbHelper;

        location = "default";

        // Order matters here. delegate must exist before initEvents wires listeners that check it.
        // initValues binds the views that the later steps use. deleteRealmOnLogout installs the
        // Realm configuration before initServerName and initServerSelectionMenu touch the Server
        // row.
        delegate = getLoginDelegate();
        closeOnMemoryLow();
        initValues();
        initFcm();
        initEvents();
        deleteRealmOnLogout(getContext());
        initServerName(getContext());
        initLanguageMenu(getContext());
        initServerSelectionMenu();
        checkForLogoutReason();
        // Runs last, so every start resets the locale, the stored language and the labels to
        // English, overriding what initLanguageMenu and initValues applied.
        setLanguageSelection("English");

        // Finally selects the built-in default server label in the spinner, whatever was stored.
        // When this changes the selection, the spinner listener stores that server.
        Spinner serverSpinner = findViewById(R.id.server_selection);
        @SuppressWarnings("unchecked") ArrayAdapter<String> adapter = (ArrayAdapter<String>) serverSpinner.getAdapter();
        int position = adapter.getPosition("Azure");
        serverSpinner.setSelection(position);
    }

    /**
     * When the launch intent carries "isMemoryShutdown", shows a warning sheet that cannot be
     * cancelled. Its OK button ends the process with System.exit(0). The rest of onCreate still
     * runs behind the sheet.
     */
    private void closeOnMemoryLow() {
        final Intent intent = getIntent();
        if (intent != null && intent.hasExtra("isMemoryShutdown")) {
            AlertBottomSheetDialog alertBottomSheetDialog = new AlertBottomSheetDialog(AlertBottomSheetDialog.WARNING_TYPE, "",
                    getApplicationContext().getString(R.string.memory_low), "OK", new AlertBottomSheetDialog.OnClickListener() {
                @Override
                public void onClick(AlertBottomSheetDialog alertBottomSheetDialog) {
                    alertBottomSheetDialog.dismiss();
                    System.exit(0);
                }
            }, "", null);
            alertBottomSheetDialog.setCancelable(false);
            alertBottomSheetDialog.show(getSupportFragmentManager(), "AlertBottomSheet");
        }
    }

    /**
     * Runs on every onCreate, not only after a logout. It closes the default Realm, deletes its
     * file, and installs a new default configuration. It then rewrites the Server row and clears
     * stored auth details. Queries and writes on the UI thread are allowed because this class does
     * all its Realm work on the main thread.
     */
    private void deleteRealmOnLogout(Context context) {
        getIntent();
        Realm realm = Realm.getDefaultInstance();
        if (realm != null && !realm.isClosed()) {
            realm.close();
        }
        // A failed delete is ignored, and startup continues with whatever file remains.
        try {
            Realm.deleteRealm(realm.getConfiguration());
        } catch (Exception e) {
        }
        // Realm.init must run before the default configuration is removed and replaced.
        Realm.init(context);
        Realm.removeDefaultConfiguration();
        Realm.setDefaultConfiguration(new RealmConfiguration.Builder()
                .name("default.realm")
                .schemaVersion(5)
                .deleteRealmIfMigrationNeeded()
                .allowQueriesOnUiThread(true)
                .allowWritesOnUiThread(true)
                .build());

        // Writes the stored server name into the new database, since a successful delete removed
        // the old Server row.
        initServerName(context);
        realm = Realm.getDefaultInstance();
        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                // Leaves no AuthDetailModel rows from an earlier session before the login screen
                // is used.
                realm.where(AuthDetailModel.class).findAll().deleteAllFromRealm();
            }
        });

        realm.close();
    }

    /**
     * When developer options are on, it shows the warning dialog and returns early. That skips the
     * current-activity registration and the gallery refresh. Every exception in this block is
     * swallowed.
     */
    @Override
    protected void onResume() {
        super.onResume();
        try {

            boolean isDeveloperOptionOn = isDeveloperOptionOn(this);
            if (isDeveloperOptionOn) {
                return;
            }
            this.mMyApp.setCurrentActivity(this);

            // Refreshes the gallery with the app's image folder, but only when that folder exists.
            // Screenshot and DCIM refreshes always run.
            File appFolder = new File(Define.APP_DATA_LOCATION
                    + Define.IMAGE_FOLDER);
            if (appFolder.exists()) {
                Utilities.refreshGallery(this, appFolder.list());

            }
            Utilities.refreshScreenShotsGallery(LoginActivity.this);
            Utilities.refreshDCIMGallery(LoginActivity.this);
            loadingView=null;
        } catch (Exception ex) {
        }
    }

    @Override
    protected void onPause() {
        // Clears this activity's registration in MyApplication, then closes any open sheet before
        // the pause completes.
        mMyApp.clearReferences(this);

        if (bottomSheetDialog != null && bottomSheetDialog.getShowsDialog())
            bottomSheetDialog.dismiss();

        super.onPause();
    }

    @Override
    protected void onDestroy() {

        this.mMyApp.clearReferences(this);
        super.onDestroy();
        // The popup is static, so it is dismissed here to avoid leaving it attached to a destroyed
        // window.
        if (loadingView != null && loadingView.isShowing()) {
            loadingView.dismiss();
            loadingView = null;
        }


    }

    /**
     * Only a Complete status acts. It calls loginComplete, which opens the main screen and
     * finishes this activity. All other statuses are ignored.
     */
    @Override
    public void ListenForStatusUpdates(UpdateStatusEvent e) {

        if (e.getSyncStatus().getStatus().equals(SyncStatusType.Complete)) {

            delegate.loginComplete();


        }
    }

    @Override
    public void keepScreenOn() {
        // Window flags must be changed on the UI thread. runOnUiThread posts the change when the
        // caller is on another thread, so it may apply a little later.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
            }
        });
    }

    @Override
    public void allowScreenToTurnOff() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
            }
        });
    }

    @Override
    public void addFooterView() {

    }

    @Override
    public void removeFooterView() {

    }
    //endregion

    //region -- Custom Private Methods --

    private void checkForLogoutReason() {
        // Shows a notice that cannot be cancelled when the launch intent carries
        // LOGGED_OUT_USER_NOT_FOUND. Its OK button only dismisses the sheet.
        final Intent intent = getIntent();

        if (intent != null && intent.hasExtra(LOGGED_OUT_USER_NOT_FOUND)) {
            AlertBottomSheetDialog alertBottomSheetDialog = new AlertBottomSheetDialog(AlertBottomSheetDialog.NORMAL_TYPE, "",
                    "User not found, please log in again.", "OK", new AlertBottomSheetDialog.OnClickListener() {
                @Override
                public void onClick(AlertBottomSheetDialog alertBottomSheetDialog) {
                    alertBottomSheetDialog.dismiss();
                }
            }, "", null);
            alertBottomSheetDialog.setCancelable(false);
            alertBottomSheetDialog.show(getSupportFragmentManager(), "AlertBottomSheet");
        }
    }

    private void initLanguageMenu(Context context) {
        //Setting Spinner Items
        Spinner languageSpinner = findViewById(R.id.login_language_spinner);
        // The spinner's entries come from the same login_languages array that the language sheet
        // and setLanguageSelection use.
        ArrayAdapter<CharSequence> languageAdapter = ArrayAdapter.createFromResource(this,
                R.array.login_languages, android.R.layout.simple_spinner_item);
        languageAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        languageSpinner.setAdapter(languageAdapter);

        ImageView languageImageView = findViewById(R.id.language_image);
        languageImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the language image opens the spinner's dropdown through performClick.
                LoginActivity.this.findViewById(R.id.login_language_spinner).performClick();
            }
        });

        // Maps the cached language name to its spinner label. The position stays 0, the first
        // entry, when languageObj has not been loaded or the name has no case.
        int position = 0;
        if (languageObj != null) {
            switch (languageObj.getLanguage()) {
                case "English":
                    position = languageAdapter.getPosition("English");
                    break;
                case "Portuguese":
                    position = languageAdapter.getPosition("Portugu\u00eas - Portuguese");
                    break;
                case "Chinese":
                    position = languageAdapter.getPosition("\u4e2d\u6587 - Chinese");
                    break;
                case "Vietnamese":
                    position = languageAdapter.getPosition("Ti\u1ebfng Vi\u1ec7t - Vietnamese");
                    break;

                case "Traditional Chinese":
                    position = languageAdapter.getPosition("\u7e41\u9ad4\u4e2d\u6587- Traditional Chinese");
                    break;

                case "Arabic":
                    position = languageAdapter.getPosition("\u0639\u0631\u0628\u0649 - Arabic");
                    break;

                case "French":
                    position = languageAdapter.getPosition("fran\u00e7ais - French");
                    break;

                case "Thai":
                    position = languageAdapter.getPosition("\u0e44\u0e17\u0e22 - Thai");
                    break;

            }

        }
        languageSpinner.setSelection(position);
        //Event listener for spinner items
        languageSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                String selectedItem = (String) parent.getItemAtPosition(position);
                // Passes the display label, not the language name, to setLanguageSelection, which
                // maps it.
                setLanguageSelection(selectedItem);

            }

            public void onNothingSelected(AdapterView<?> parent) {
                //Do nothing
            }
        });
    }

    /**
     * Maps a display label to a locale code and applies it to the default Locale and to the base
     * context's resources. It then sets the matching labels, stores the language name, and applies
     * the stored server again. Views already on screen are not inflated again, so their texts are
     * set directly by updateLanguageSelected.
     */
    public void setLanguageSelection(String selectedItem) {
        HashMap<String, String> languages = new HashMap<>();
        languages.put("English", "English");
        languages.put("Portugu\u00eas - Portuguese", "PT");
        languages.put("\u4e2d\u6587 - Chinese", "ZH");
        languages.put("Ti\u1ebfng Vi\u1ec7t - Vietnamese", "VI");
        languages.put("\u7e41\u9ad4\u4e2d\u6587- Traditional Chinese", "zh_rTW");
        languages.put("\u0639\u0631\u0628\u0649 - Arabic", "AR");
        languages.put("fran\u00e7ais - French", "FR");
        languages.put("\u0e44\u0e17\u0e22 - Thai", "TH");

        // Codes like "zh_rTW" carry a region after the "r" prefix
        String locale = languages.get(selectedItem);
        // Example: "zh_rTW" splits into "zh" and "rTW". The "r" is stripped, giving
        // Locale("zh","TW"). A second part without "r" becomes an empty country.
        if (locale.contains("_")) {
            String[] tempSplit = locale.split("_");
            if (tempSplit.length == 2) {
                if (tempSplit[1].startsWith("r")) {
                    tempSplit[1] = tempSplit[1].substring(1, tempSplit[1].length());
                } else {
                    tempSplit[1] = "";
                }
            }
            Locale myLocale = new Locale(tempSplit[0], tempSplit[1]);
            Locale.setDefault(myLocale);
            Configuration config = new Configuration();
            config.locale = myLocale;
            getBaseContext().getResources().updateConfiguration(config, getBaseContext().getResources().getDisplayMetrics());
        } else {
            // Codes without an underscore become a language-only Locale. For example, "PT" gives
            // the language "pt", because Locale lowercases it.
            Locale myLocale = new Locale(locale);
            Locale.setDefault(myLocale);
            Configuration config = new Configuration();
            config.locale = myLocale;
            getBaseContext().getResources().updateConfiguration(config, getBaseContext().getResources().getDisplayMetrics());

        }
        // Each case stores a language name such as "French". getLanguage, setControlText and the
        // other language switches compare against that name, not against the label.
        switch (selectedItem) {
            case "English":
                updateLanguageSelected("English", "USER ID", "PASSWORD", "Keep me logged in", "Login", "Forgot Password?");
                updateServerSelected(getSharedPreferences(SERVER_SELECTION, Context.MODE_PRIVATE).getString(SERVER_SELECTION, "Azure"));
                break;
            case "fran\u00e7ais - French":
                updateLanguageSelected("French", "Nom d'utilisateur - Username", "Mot de passe - Password", "Rester connect\u00e9 - Keep me logged in", "s'identifier - Login", "Mot de passe oubli\u00e9? - Forgot Password?");
                break;

            case "\u0e44\u0e17\u0e22 - Thai":
                updateLanguageSelected("Thai", "\u0e0a\u0e37\u0e48\u0e2d - Username", "\u0e23\u0e2b\u0e31\u0e2a\u0e1c\u0e48\u0e32\u0e19 - Password", "\u0e43\u0e2b\u0e49\u0e09\u0e31\u0e19\u0e40\u0e02\u0e49\u0e32\u0e2a\u0e39\u0e48\u0e23\u0e30\u0e1a\u0e1a - Keep me logged in", "\u0e40\u0e02\u0e49\u0e32\u0e2a\u0e39\u0e48\u0e23\u0e30\u0e1a\u0e1a - Login", "\u0e25\u0e37\u0e21\u0e23\u0e2b\u0e31\u0e2a\u0e1c\u0e48\u0e32\u0e19 - Forgot Password?");
                break;
            case "\u4e2d\u6587 - Chinese":
                updateLanguageSelected(
                        "Chinese",
                        "\u7528\u6237\u540d - Username",
                        "\u5bc6\u7801 - Password",
                        "\u8b93\u6211\u4fdd\u6301\u767b\u9678\u72c0\u614b - Keep me logged in",
                        "\u767b\u5165 - Login",
                        "\u5fd8\u8bb0\u5bc6\u7801\uff1f - Forgot Password?"
                );
                break;
            case "Portugu\u00eas - Portuguese":
                updateLanguageSelected("Portuguese", "Nome do usu\u00e1rio - Username", "Senha - Password", "Mantenha-me conectado", "Conecte-se - Login", "Esqueceu sua senha? - Forgot Password?");
                break;
            case "Ti\u1ebfng Vi\u1ec7t - Vietnamese":
                updateLanguageSelected("Vietnamese", "T\u00ean ng\u01b0\u1eddi d\u00f9ng", "M\u1eadt kh\u1ea9u", "Gi\u1eef t\u00f4i \u0111\u0103ng nh\u1eadp", "\u0110\u0103ng nh\u1eadp", "Qu\u00ean m\u1eadt kh\u1ea9u?");
                break;

            case "\u7e41\u9ad4\u4e2d\u6587- Traditional Chinese":
                updateLanguageSelected("Traditional Chinese", "\u7528\u6236\u540d\u7a31", "\u5bc6\u78bc", "Keep me logged in", "\u767b\u9304", "\u5fd8\u8a18\u5bc6\u78bc\uff1f");
                break;

            case "\u0639\u0631\u0628\u0649 - Arabic":
                updateLanguageSelected("Arabic", "\u0627\u0633\u0645 \u0627\u0644\u0645\u0633\u062a\u062e\u062f\u0645 - Username", "\u0643\u0644\u0645\u0647 \u0627\u0644\u0633\u0631 - Password", "\u0623\u0628\u0642 \u062a\u0633\u062c\u064a\u0644 \u062f\u062e\u0648\u0644\u064a - Keep me logged in", "\u062a\u0633\u062c\u064a\u0644 \u0627\u0644\u062f\u062e\u0648\u0644 - Login", "\u0647\u0644 \u0646\u0633\u064a\u062a \u0643\u0644\u0645\u0629 \u0627\u0644\u0645\u0631\u0648\u0631\u061f - Forgot Password?");
                break;
        }

        // Applies the stored server, or the fallback label, once more so that the Server row and
        // icon match the preferences after a language change.
        updateServerSelected(getSharedPreferences(SERVER_SELECTION, Context.MODE_PRIVATE).getString(SERVER_SELECTION, "Azure"));

    }

    private void initServerSelectionMenu() {
        // Reads the Server row with Id 1, which initServerName keeps up to date, to learn the
        // current server name before the spinner is built.
        Realm realm = Realm.getDefaultInstance();
        Server mServer = realm.where(Server.class).equalTo("Id", 1).findFirst();
        String serverName = mServer.getServerName();
        realm.close();

        Spinner serverSelectionSpinner = findViewById(R.id.server_selection);
        ArrayAdapter<CharSequence> serverSelectionAdapter = ArrayAdapter.createFromResource(this,
                R.array.login_server_selection_list, android.R.layout.simple_spinner_item);
        serverSelectionAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        serverSelectionSpinner.setAdapter(serverSelectionAdapter);

        ImageView serverImageView = findViewById(R.id.server_image);
        // The icon reflects the name read from Realm before any change below.
        setServerImageResource(serverImageView, serverName);

        serverImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LoginActivity.this.findViewById(R.id.server_selection).performClick();
            }
        });

        // Stores the fallback server first. serverName was read before this call, so the selection
        // on the next line still uses the earlier name.
        updateServerSelected("Azure");
        serverSelectionSpinner.setSelection(serverSelectionAdapter.getPosition(serverName));
        serverSelectionSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                String selectedServer = (String) parent.getItemAtPosition(position);
                // Maps a spinner label to the stored server name. The China label is stored as
                // "China", and unknown labels fall back to the default server.
                switch (selectedServer) {
                    case "Azure":
                        updateServerSelected("Azure");
                        break;
                    case "Default":
                        updateServerSelected("Default");
                        break;
                    case "\u4E2D\u56FD - China":
                        updateServerSelected("China");
                        break;
                    case "mobi":
                        updateServerSelected("mobi");
                        break;
                    default:
                        updateServerSelected("Azure");
                        break;
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

    }

    /**
     * Picks the server icon. "Default" and "mobi" share one icon, and unknown names get the
     * fallback icon.
     */
    private void setServerImageResource(ImageView serverImageView, String serverName) {
        switch (serverName) {
            case "Azure":
                serverImageView.setImageResource(R.drawable.ic_azure_server);
                break;
            case "China":
                serverImageView.setImageResource(R.drawable.ic_chinese_flag);
                break;
            case "Default":
                serverImageView.setImageResource(R.drawable.ic_south_african_flag);
                break;
            case "mobi":
                serverImageView.setImageResource(R.drawable.ic_south_african_flag);
                break;
            default:
                serverImageView.setImageResource(R.drawable.ic_azure_server);
                break;
        }
    }
    /**
     * Static cache of the current language name, shared by all instances. getLanguage loads it
     * lazily, and updateLanguageSelected updates it only after it has been loaded.
     */
    private static LanguageObject languageObj;
    /**
     * Reads SharedPreferences only when the cache is empty or holds a null name. Later calls
     * return the cached name, so updateLanguageSelected must keep the cache and the preference in
     * step.
     */
    public static String getLanguage(Context context) {
        if (languageObj == null || languageObj.getLanguage() == null) {
            languageObj = new LanguageObject();
            SharedPreferences prefs = context.getSharedPreferences(LANGUAGE_SELECTION, Context.MODE_PRIVATE);
            String language = (prefs.getString(LANGUAGE_SELECTION, "") == null) ? "English" : prefs.getString(LANGUAGE_SELECTION, "");
            languageObj.setLanguage(language);
        }
        return languageObj.getLanguage();
    }

    /**
     * Copies the stored server name into the first Server row, creating one when none exists. Any
     * open transaction is committed first, because Realm cannot begin a transaction inside another
     * one on the same instance.
     */
    public static void initServerName(Context context) {
        SharedPreferences prefs = context.getSharedPreferences(SERVER_SELECTION, Context.MODE_PRIVATE);
        String tempServerName = (prefs.getString(SERVER_SELECTION, "") == null) ? "Default" : prefs.getString(SERVER_SELECTION, "");
        Realm realm = Realm.getDefaultInstance();
        if (realm.isInTransaction()) {
            realm.commitTransaction();
        }
        String serverName = tempServerName;
        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                Server mServer = realm.where(Server.class).findFirst();
                if (mServer == null) {
                    mServer = new Server();
                }
                mServer.setServer(serverName);
                realm.copyToRealmOrUpdate(mServer);

            }
        });
        realm.close();
    }

    private void initValues() {
        // Binds the form views that setControlText, initEvents and updateLanguageSelected use
        // later.
        mUserNameEditText = (EditText) findViewById(R.id.login_username);
        mUserNameInputLayout = (TextInputLayout) findViewById(R.id.login_username_hint);
        mPasswordEditText = (EditText) findViewById(R.id.login_password);
        mPasswordInputLayout = (TextInputLayout) findViewById(R.id.login_password_hint);
        mLoginButton = (Button) findViewById(R.id.login_button);
        mHelpdeskButton = (ImageView) findViewById(R.id.btn_helpdesk);
        mAboutButton = (ImageView) findViewById(R.id.login_about_button);
        mLanguageButton = (ImageView) findViewById(R.id.language_image);
        tvForgotPassword = (TextView) findViewById(R.id.tvForgotPassword);

        // Prefills both fields from the "Login" preferences that SaveUserInfo writes.
        SharedPreferences prefExchLoginSettings = getSharedPreferences("Login", Context.MODE_PRIVATE);
        mUserNameEditText.setText(prefExchLoginSettings.getString("Username", ""));
        mPasswordEditText.setText(prefExchLoginSettings.getString("Password", ""));

        mPasswordEditText.setOnKeyListener(new View.OnKeyListener() {
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Pressing Enter or the D-pad centre key on the password field submits the form,
                // the same as the login button.
                if ((event.getAction() == KeyEvent.ACTION_DOWN) &&
                        ((keyCode == KeyEvent.KEYCODE_DPAD_CENTER) || (keyCode == KeyEvent.KEYCODE_ENTER))) {

                    LoginFormSubmit();
                    return true;
                }
                return false;
            }
        });

        //region -- Set Control fields text --
        setControlText("Chinese", "\u7528\u6237\u540d - Username", "\u5bc6\u7801 - Password", "\u8b93\u6211\u4fdd\u6301\u767b\u9678\u72c0\u614b - Keep me logged in", "\u767b\u5165 - Login");
        // Each call applies its texts only when the cached language matches, so at most one of
        // these calls changes the labels. Vietnamese and Traditional Chinese have no call here.
        setControlText("Portuguese", "Nome do usu\u00e1rio - Username", "Senha - Password", "Mantenha-me conectado", "Conecte-se - Login");
        setControlText("Arabic", "\u0627\u0633\u0645 \u0627\u0644\u0645\u0633\u062a\u062e\u062f\u0645 - Username", "\u0643\u0644\u0645\u0647 \u0627\u0644\u0633\u0631 - Password", "\u0623\u0628\u0642 \u062a\u0633\u062c\u064a\u0644 \u062f\u062e\u0648\u0644\u064a - Keep me logged in", "\u062a\u0633\u062c\u064a\u0644 \u0627\u0644\u062f\u062e\u0648\u0644 - Login");
        setControlText("French", "Nom d'utilisateur - Username", "Mot de passe - Password", "Rester connect\u00e9 - Keep me logged in", "s'identifier - Login");
        setControlText("Thai", "\u0e0a\u0e37\u0e48\u0e2d - Username", "\u0e23\u0e2b\u0e31\u0e2a\u0e1c\u0e48\u0e32\u0e19 - Password", "\u0e43\u0e2b\u0e49\u0e09\u0e31\u0e19\u0e40\u0e02\u0e49\u0e32\u0e2a\u0e39\u0e48\u0e23\u0e30\u0e1a\u0e1a - Keep me logged in", "\u0e40\u0e02\u0e49\u0e32\u0e2a\u0e39\u0e48\u0e23\u0e30\u0e1a\u0e1a - Login");
        setControlText("English", "USER ID", "PASSWORD", "Keep me logged in", "Login");

        //endregion
    }

    /**
     * Sets the hints and the button text only when languageObj is loaded and its name equals the
     * given language, ignoring case. An empty language never matches.
     */
    private void setControlText(String language, String hintUserName, String hintPassword, String logInText,
                                String loginText) {

        if (languageObj != null && languageObj.getLanguage() != null && !language.isEmpty() &&
                languageObj.getLanguage().equalsIgnoreCase(language)) {
            mUserNameInputLayout.setHint(hintUserName);
            mPasswordInputLayout.setHint(hintPassword);
            mLoginButton.setText(loginText);

        }
    }

    private void initEvents() {
        // The login button and the forgot-password link share touchAtLoginListener, which branches
        // on view id.
        this.mLoginButton.setOnClickListener(touchAtLoginListener);
        this.tvForgotPassword.setOnClickListener(touchAtLoginListener);
        // Only the single-click callback does anything. It opens the about dialog through the
        // delegate.
        this.mAboutButton.setOnClickListener(new DoubleClickListener() {
            public void onSingleClick(View v) {
                if (delegate != null) {
                    delegate.about();
                }
            }

            @Override
            public void onDoubleClick(View v) {

            }

        });
        this.mHelpdeskButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                final android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(LoginActivity.this);
                TextView tv = new TextView(getContext());
                tv.setPadding(20, 20, 20, 30);
                // The HTML includes tel and web anchors, which LinkMovementMethod below makes
                // tappable. The dialog can only be closed with its button.
                tv.setText(Html.fromHtml("<b>HELPDESK SERVICE FOR APPLICATION QUERIES</b><br><br>" +
                        "Call helpline <a href=tel:18005550100>18005550100</a> on Monday to Saturday between 9:30am to 6:30pm IST<br><br>" +
                        "<a href=\"https://helpdesk.example/Helpline/\">Click here</a> for other countries"));
                tv.setCompoundDrawablesWithIntrinsicBounds(R.drawable.logo_india, 0, 0, 0);
                tv.setCompoundDrawablePadding(20);
                tv.setMovementMethod(LinkMovementMethod.getInstance());
                builder.setView(tv);
                builder.setCancelable(false).setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.cancel();
                    }
                });

                errorDialog = builder.create();
                errorDialog.show();

            }
        });
    }

    /**
     * Shared click handler that branches on the clicked view's id. Each case that opens a sheet
     * stores it in bottomSheetDialog so that onPause can dismiss it.
     */
    private final DoubleClickListener touchAtLoginListener = new DoubleClickListener() {
        public void onSingleClick(View v) {
            switch (v.getId()) {
                case R.id.login_about_button:
                    if (delegate != null) {
                        delegate.about();
                    }
                    break;
                case R.id.btn_helpdesk:
                    bottomSheetDialog = new BottomSheetDialog(DIALOG_TYPE_HELPDESK, LoginActivity.this);
                    bottomSheetDialog.show(getSupportFragmentManager(), "BottomSheet");
                    break;
                case R.id.login_button:
                    // Submission depends on the delegate, because the login result is reported
                    // through it.
                    if (delegate != null) {
                        LoginFormSubmit();
                    }
                    break;
                case R.id.tvForgotPassword:
                    // The trimmed user ID already typed on the form prefills the forgot-password
                    // sheet.
                    String value = mUserNameEditText.getText().toString().trim();
                    bottomSheetDialog = new BottomSheetDialog(DIALOG_TYPE_FORGOT_PASSWORD, value, LoginActivity.this);
                    bottomSheetDialog.show(getSupportFragmentManager(), "BottomSheet");
                    break;
                case R.id.language_image:
                    String[] languages = getResources().getStringArray(R.array.login_languages);
                    ArrayList<String> langugesArray = new ArrayList<>(Arrays.asList(languages));
                    // Finds the cached language's label in login_languages so the sheet opens with
                    // it checked. It stays 0 when languageObj has not been loaded.
                    int position = 0;
                    if (languageObj != null) {
                        switch (languageObj.getLanguage()) {
                            case "English":
                                position = langugesArray.indexOf("English");
                                break;
                            case "Portuguese":
                                position = langugesArray.indexOf("Portugu\u00eas - Portuguese");
                                break;
                            case "Chinese":
                                position = langugesArray.indexOf("\u4e2d\u6587 - Chinese");
                                break;
                            case "Vietnamese":
                                position = langugesArray.indexOf("Ti\u1ebfng Vi\u1ec7t - Vietnamese");
                                break;
                            case "Traditional Chinese":
                                position = langugesArray.indexOf("\u7e41\u9ad4\u4e2d\u6587- Traditional Chinese");
                                break;

                            case "Arabic":
                                position = langugesArray.indexOf("\u0639\u0631\u0628\u0649 - Arabic");
                                break;
                            case "French":
                                position = langugesArray.indexOf("fran\u00e7ais - French");
                                break;
                            case "Thai":
                                position = langugesArray.indexOf("\u0e44\u0e17\u0e22 - Thai");
                                break;

                        }

                    }
                    bottomSheetDialog = new BottomSheetDialog(DIALOG_TYPE_LANGUAGE, position, LoginActivity.this);
                    bottomSheetDialog.show(getSupportFragmentManager(), "BottomSheet");
                    break;
            }
        }

        @Override
        public void onDoubleClick(View v) {

        }
    };

    /**
     * Fetches the messaging token only when Play services report SUCCESS. The listener runs later
     * and stores a non-empty token under "fcm_token" in "fcm-preferences". A failure is only
     * logged.
     */
    private void initFcm() {
        GoogleApiAvailability google = GoogleApiAvailability.getInstance();
        int isGoogle = google.isGooglePlayServicesAvailable(this);
        if (isGoogle == ConnectionResult.SUCCESS) {
            FirebaseApp.initializeApp(this);
            List<FirebaseApp> apps = FirebaseApp.getApps(this);
            // getApps is empty if initialisation failed. In that case the token is not requested.
            if (apps.isEmpty()) {
                Log.e("LoginActivity", "FirebaseApp is not initialized!");
            } else {
                FirebaseMessaging.getInstance().getToken()
                        .addOnCompleteListener(task -> {
                            if (task.isSuccessful()) {
                                String token = task.getResult();
                                Log.d("LoginActivity", "FCM token received");
                                if (!TextUtils.isEmpty(token)) {
                                    SharedPreferences sharedPreferences = getSharedPreferences("fcm-preferences", Context.MODE_PRIVATE);
                                    sharedPreferences.edit().putString("fcm_token", token).apply();
                                }
                            } else {
                                Log.e("LoginActivity", "Failed to fetch FCM token", task.getException());
                            }
                        });
            }
        }
    }

    /**
     * Clears impersonation and resets the MFA and map-loaded flags before it validates the fields.
     * The user ID is lowercased, for example "Alice" becomes "alice", but the password is left as
     * typed.
     */
    private void LoginFormSubmit() {
        this.clearImpersonation();

        // CompleteSync's FAULT branch shows its message only while this flag is true.
        AppData.getInstance().userNotFound = true;

        String userName = this.mUserNameEditText.getText().toString().toLowerCase();
        String password = this.mPasswordEditText.getText().toString();

        // reset mfa otp response
        getSharedPreferences(SMConst.MFA_PREFERENCE, Context.MODE_PRIVATE)
                .edit().putString("mfa_otp_response", "")
                .apply();

        // reset the map loading check
        getSharedPreferences("map_loaded", Context.MODE_PRIVATE)
                .edit()
                .putBoolean("map_loaded", false)
                .apply();



        // A field of only spaces is not empty here. login trims the user ID for the stored
        // credentials.
        boolean usernameEmpty = userName.equalsIgnoreCase("");
        boolean passwordEmpty = password.equalsIgnoreCase("");
        if (!usernameEmpty && !passwordEmpty) {
            login(userName, password);
        } else {
            if (usernameEmpty)
                this.setControlErrorMode(this.mUserNameEditText);
            if (passwordEmpty)
                this.setControlErrorMode(this.mPasswordEditText);

            // Picks the message from the cached language name. Names without a case, such as
            // "Traditional Chinese", get the English text.
            switch (getLanguage(getContext())) {
                case "English":
                    message = "Please enter values for highlighted fields";
                    break;
                case "Portuguese":
                    message = "Por favor, preecha os campos iluminados - Please enter values for highlighted fields";
                    break;
                case "Chinese":
                    message = "\u8bf7\u8f93\u5165\u6807\u8bb0\u533a\u57df\u7684\u4ef7\u503c - Please enter values for highlighted fields";
                    break;
                case "Vietnamese":
                    message = "Vui l\u00f2ng nh\u1eadp gi\u00e1 tr\u1ecb cho c\u00e1c tr\u01b0\u1eddng \u0111\u01b0\u1ee3c \u0111\u00e1nh d\u1ea5u";
                    break;

                case "Arabic":
                    message = "\u0627\u0644\u0631\u062c\u0627\u0621 \u0625\u062f\u062e\u0627\u0644 \u0642\u064a\u0645 \u0627\u0644\u062d\u0642\u0648\u0644 \u0627\u0644\u0645\u0644\u0648\u0646\u0629 - Please enter values for highlighted fields";
                    break;

                case "French":
                    message = "Veuillez entrer une valeur pour les champs surlign\u00e9s - Please enter values for highlighted fields";
                    break;
                case "Thai":
                    message = "\u0e42\u0e1b\u0e23\u0e14\u0e1b\u0e49\u0e2d\u0e19\u0e04\u0e48\u0e32\u0e2a\u0e33\u0e2b\u0e23\u0e31\u0e1a\u0e0a\u0e48\u0e2d\u0e07\u0e17\u0e35\u0e48\u0e44\u0e2e\u0e44\u0e25\u0e15\u0e4c - Please enter values for highlighted fields";
                    break;
                default:
                    message = "Please enter values for highlighted fields";
                    break;
            }
            // The error sheet cannot be cancelled, so the user must press OK to dismiss it.
            AlertBottomSheetDialog alertBottomSheetDialog = new AlertBottomSheetDialog(AlertBottomSheetDialog.ERROR_TYPE, "Error",
                    message, "OK", new AlertBottomSheetDialog.OnClickListener() {
                @Override
                public void onClick(AlertBottomSheetDialog alertBottomSheetDialog) {
                    alertBottomSheetDialog.dismiss();
                }
            }, "", null);
            alertBottomSheetDialog.setCancelable(false);
            alertBottomSheetDialog.show(getSupportFragmentManager(), "AlertBottomSheet");

        }

    }

    public void clearImpersonation() {
        SharedPreferences preferences = getSharedPreferences("IMPERSONATION_PREFS_NAME", MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        // commit writes synchronously, so the impersonation preferences are empty before login
        // continues.
        editor.clear();
        editor.commit();
    }

    /**
     * Displays the error "Required" in the specified control when it is empty and clears its drawables on the next key press.
     *
     * @param control is a EditText control that displays or accepts text in the form.
     */
    private void setControlErrorMode(EditText control) {
        // Because this replaces the field's key listener and the replacement then removes itself,
        // the password field no longer submits on Enter after this runs on it.
        if (TextUtils.isEmpty(control.getText().toString())) {
            control.requestFocus();
            control.setError("Required");
            control.setOnKeyListener(new View.OnKeyListener() {
                @Override
                public boolean onKey(View v, int keyCode, KeyEvent event) {
                    EditText txtControl = (EditText) v;
                    txtControl.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0); //remove all drawables
                    txtControl.setOnKeyListener(null);
                    return false;
                }
            });
        }
    }

    private void login(final String username, final String password) {

        // Order matters here. The popup appears first, the credentials are saved, and the stored
        // credentials are replaced before Authenticator reads them.
        showLoading();

        SaveUserInfo(username, password);

        Realm realm = Realm.getDefaultInstance();
        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                // Leaves exactly one UserCredentials row, holding the trimmed user ID and the
                // password, for Authenticator to use.
                realm.where(AuthDetailModel.class).findAll().deleteAllFromRealm();
                realm.where(UserCredentials.class).findAll().deleteAllFromRealm();
                UserCredentials credentials = new UserCredentials(username.trim(), password);
                realm.copyToRealmOrUpdate(credentials);
            }
        });
        realm.close();
        try {

            // The callback decides the result in a fixed order. An error with no model gives an
            // error sheet. A model that is not authenticated gives an auth error sheet. Missing
            // settings give a network error sheet. A locked device with a different identifier
            // gives FAULT. An expired password gives passwordExpired. Anything else gives SUCCESS.
            Authenticator.getAuthDetail(this, (e, authModel) -> {

                SyncResult syncResult = new SyncResult();
                Realm r = Realm.getDefaultInstance();
                SettingDetailModel settingDetailModel = r.where(SettingDetailModel.class).findFirst();
                // Copies the settings out of Realm so they stay readable after the instance closes
                // on the next line.
                if (settingDetailModel != null) settingDetailModel = r.copyFromRealm(settingDetailModel);
                r.close();

                if (e != null && authModel == null) {
                    setStatusLoading(true, e.getMessage());
                    return;

                } else if (authModel != null && !authModel.isAuthenticated()) {
                    // The auth status string is compared with the string form of UserNotFound's
                    // value. Within that case, a lock flag of 1 shows the server's message, or the
                    // default locked text when that message is empty.
                    if (authModel.getAuthenticationStatus().equals(String.valueOf(AuthenticationStatus.UserNotFound.getValue()))) {
                        int isLockedUser = authModel.getLockUser();
                        if (isLockedUser != 1) {
                            setStatusLoading(true, this.getContext().getResources().getString(R.string.wrong_user_credentials));
                        } else {
                            setStatusLoading(true, !TextUtils.isEmpty(authModel.getStatusMessage()) ?
                                    authModel.getStatusMessage() : this.getContext().getResources().getString(R.string.error_user_locked));
                        }
                    } else {
                        setStatusLoading(true, authModel.getStatusMessage());
                    }
                    return;
                } else if (settingDetailModel == null) {
                    setStatusLoading(true, (getApplicationContext()).getResources().getString(R.string.sync_error_connecting_to_network));
                    return;
                } else if (settingDetailModel != null && settingDetailModel.isLockDevice() &&
                        !new DeviceInfo(getContext()).getDeviceIMEI().equals(settingDetailModel.getDeviceIdentifier())) {
                    syncResult.Message = FAULT;
                } else if (authModel.getPasswordExpired() != null && authModel.getPasswordExpired() == 1) {
                    syncResult.Message = "passwordExpired";
                    syncResult.PasswordValidationExpression = SettingsDetail.getSettingFlagValue("PasswordValidationExpression", "");
                    syncResult.RequiredPasswordComplexity = SettingsDetail.getSettingFlagValue("RequiredPasswordComplexity", "0");
                } else {

                    syncResult.Message = SUCCESS;
                }

                StyleInitializer.setInstance(new StyleInitializer(), getApplicationContext());

                SyncDetail syncDetail = new SyncDetail();
                syncDetail.setAutologin(true);
                syncDetail.setWebServiceUrl(authModel.getSoapUrl());
                CompleteSync(syncResult, username, password);
            });

        } catch (Exception e) {
            // An exception thrown while starting authentication is reported to CompleteSync as
            // FAULT.
            SyncResult syncResult = new SyncResult();
            syncResult.Message = FAULT;
            CompleteSync(syncResult, username, password);
        }
    }

    private void SaveUserInfo(String username, String password) {
        // Stores the credentials, the shared languageObj reference and location in AppData's
        // userInfo. The same user ID and password go to the "Login" preferences, which initValues
        // reads to prefill the form.
        AppData.getInstance().userInfo.userName = username;
        AppData.getInstance().userInfo.password = password;
        AppData.getInstance().userInfo.languageObj = languageObj;
        AppData.getInstance().userInfo.location = location;
        SharedPreferences prefExchLoginSettings = getSharedPreferences("Login", Context.MODE_PRIVATE);
        SharedPreferences.Editor prefsEditor = prefExchLoginSettings.edit();
        prefsEditor.putString("Username", username);
        prefsEditor.putString("Password", password);
        prefsEditor.apply();
    }

    /**
     * languageCode is a language name such as "Thai", stored under LANGUAGE_SELECTION. The cache
     * changes only when it has already been loaded.
     */
    private void updateLanguageSelected(String languageCode, String hintUserName, String hintPassword, String logInText,
                                        String loginText, String forgotPasswordText) {
        SharedPreferences prefs = getContext().getSharedPreferences(LANGUAGE_SELECTION, Context.MODE_PRIVATE);
        SharedPreferences.Editor mEditor = prefs.edit();
        mEditor.putString(LANGUAGE_SELECTION, languageCode);
        mEditor.apply();

        if (languageObj != null) {
            languageObj.setLanguage(languageCode);
        }

        mUserNameInputLayout.setHint(hintUserName);
        mPasswordInputLayout.setHint(hintPassword);
        mLoginButton.setText(loginText);
        tvForgotPassword.setText(forgotPasswordText);
    }

    /**
     * Stores the server name in preferences, updates the icon, and writes the name into the Server
     * row with Id 1. Any open transaction is committed first so that executeTransaction can begin.
     */
    private void updateServerSelected(final String serverName) {
        SharedPreferences prefs = getContext().getSharedPreferences(SERVER_SELECTION, Context.MODE_PRIVATE);
        SharedPreferences.Editor mEditor = prefs.edit();
        mEditor.putString(SERVER_SELECTION, serverName);
        mEditor.apply();

        ImageView serverImageView = findViewById(R.id.server_image);
        setServerImageResource(serverImageView, serverName);

        Realm myRealm = Realm.getDefaultInstance();
        if (myRealm.isInTransaction()) {
            myRealm.commitTransaction();
        }
        myRealm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                Server mServer = realm.where(Server.class).equalTo("Id", 1).findFirst();
                mServer.setServer(serverName);
                realm.copyToRealmOrUpdate(mServer);

            }
        });
        myRealm.close();

    }

    private LoginDelegate getLoginDelegate() {
        // This is the only LoginDelegate implementation in this code.
        return new LoginDelegate() {
            @Override
            public void loginComplete() {

                // Hides the popup only while the activity is not finishing.
                if (loadingView != null && loadingView.isShowing()) {
                    if (!LoginActivity.this.isFinishing())
                        loadingView.hide();
                }
                final Intent intent = new Intent(getContext(), PlexiceActivity.class);
                intent.putExtra(SHOW_MAIN_FORM_ON_SUCCESS, "");
                startActivity(intent);

                // Finishing removes the login screen, so Back from PlexiceActivity does not return
                // here.
                finish();

            }

            @Override
            public void about() {

                final android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(LoginActivity.this);
                TextView tv = new TextView(getContext());
                tv.setPadding(20, 20, 20, 30);
                // The release text and privacy link appear in a dialog that can only be closed
                // with its button.
                tv.setText(Html.fromHtml("<b>Example Software</b><br><br>Release: 5.0.45 - 2012132341" +
                        "<br>Privacy Policy: <a href=\"https://company.example/in/privacy-policy/\">View</a>"));

                tv.setMovementMethod(LinkMovementMethod.getInstance());
                builder.setView(tv);
                builder.setCancelable(false).setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.cancel();
                    }
                });

                errorDialog = builder.create();
                errorDialog.show();


            }

            @Override
            public void fault(String errorMessage) {
                // Faults are shown as an error sheet through the same path as other errors.
                setStatusLoading(true, errorMessage);
            }

        };

    }

    public void showLoading() {

        // Any previous popup is dismissed before a new one is created, so only one is showing.
        // Exceptions are printed, not thrown.
        try {
            if (loadingView != null) {
                loadingView.dismiss();
                loadingView = null;
                loadingView = new PopupLoadingbar(this);
            } else {
                loadingView = new PopupLoadingbar(this);
            }
            loadingView.ShowDialogOnLogin(getLoginActivity());

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    private LoginActivity getLoginActivity() {
        return this;
    }

    public void hideLoading() {
        // Exceptions are ignored, including the case where no popup exists and loadingView is
        // null.
        try {
            loadingView.dismiss();
            loadingView = null;
        } catch (Exception ignored) {
        }
    }

    /**
     * With isErrorMessage false, only the popup's status text changes. With true, it dismisses any
     * previous error sheet and the popup, then shows a new error sheet that cannot be cancelled. A
     * null or empty message is replaced by sync_error_auth.
     */
    public void setStatusLoading(boolean isErrorMessage, final String userMessage) {
        if (!isErrorMessage) {

            if (!isFinishing())
                if (loadingView != null) {
                    loadingView.setLoadingStatus(userMessage);
                }
        } else {

            if (!isFinishing())
                if (errorBottomSheetDialog != null && errorBottomSheetDialog.getShowsDialog()) {
                    errorBottomSheetDialog.dismiss();
                }
            if (!isFinishing())
                if (loadingView != null) {
                    loadingView.dismiss();
                    loadingView = null;
                }

            // This dismissal runs even while finishing, unlike the guarded one above.
            if (errorBottomSheetDialog != null)
                errorBottomSheetDialog.dismiss();

            String message = userMessage;
            if (message == null || message.isEmpty()) {
                message = getContext().getString(R.string.sync_error_auth);
            }
            errorBottomSheetDialog = new AlertBottomSheetDialog(AlertBottomSheetDialog.ERROR_TYPE, "Error", message,
                    getResources().getString(R.string.ok_text), new AlertBottomSheetDialog.OnClickListener() {
                @Override
                public void onClick(AlertBottomSheetDialog alertBottomSheetDialog) {
                    alertBottomSheetDialog.dismiss();
                }
            }, "", null);
            errorBottomSheetDialog.setCancelable(false);
            errorBottomSheetDialog.show(getSupportFragmentManager(), "AlertBottomSheet");

        }
    }


    private void downloadNewVersion(SyncResult syncResult) {
        UpdateApp downloadFile = new UpdateApp();
        downloadFile.setContext(getLoginActivity());

        // Case-insensitive check: a market scheme or a Play web address goes to the Play update
        // path, and any other URL is passed to UpdateApp as a download.
        if (syncResult.VersionDownloadUrl.toLowerCase().contains("market://") || syncResult.VersionDownloadUrl.toLowerCase().contains("https://play.google.com/")) {
            UpdateApp.updateFromPlayStoreUsingAppContext();

        } else {
            downloadFile.execute(syncResult.VersionDownloadUrl);
        }

    }

    /**
     * Turns a SyncResult message into the next step, and returns false on every path. A forced
     * update offers only a download. An optional update offers a download or continuing the login.
     * An expired password opens UpdatePasswordActivity. SUCCESS starts a Login sync or opens the
     * main screen.
     */
    private boolean CompleteSync(final SyncResult syncResult, final String username, final String password) {
        AlertBottomSheetDialog alertBottomSheetDialog = null;

        if (syncResult.Message.equals("newVersion")) {

            hideLoading();

            // The forced-update sheet has a single button and cannot be cancelled, so the only way
            // forward is the download.
            if (syncResult.VersionForceUpdate) {

                String message = getApplicationContext().getResources().getString(R.string.new_version_force_update);
                AlertBottomSheetDialog.OnClickListener onClickListener = new AlertBottomSheetDialog.OnClickListener() {
                    @Override
                    public void onClick(AlertBottomSheetDialog alertBottomSheetDialog) {
                        downloadNewVersion(syncResult);
                        alertBottomSheetDialog.dismiss();
                    }
                };
                errorBottomSheetDialog = new AlertBottomSheetDialog(AlertBottomSheetDialog.ERROR_TYPE, "", message, "Ok", onClickListener, "", null );
                errorBottomSheetDialog.setCancelable(false);
                errorBottomSheetDialog.show(this.getSupportFragmentManager(), "AlertBottomSheet");
                return false;
            } else {

                // VersionDaysRemaining is formatted into the optional-update text. Its cancel
                // button continues the login through loginComplete.
                String message = String.format(getApplicationContext().getResources().getString(R.string.new_version_optional), syncResult.VersionDaysRemaining);
                AlertBottomSheetDialog.OnClickListener onClickListener1 = new AlertBottomSheetDialog.OnClickListener() {
                    @Override
                    public void onClick(AlertBottomSheetDialog alertBottomSheetDialog) {
                        downloadNewVersion(syncResult);
                        alertBottomSheetDialog.dismiss();
                    }
                };

                AlertBottomSheetDialog.OnClickListener onClickListener2 = new AlertBottomSheetDialog.OnClickListener() {
                    @Override
                    public void onClick(AlertBottomSheetDialog alertBottomSheetDialog) {
                        if (delegate != null) {
                            delegate.loginComplete();
                        }
                        alertBottomSheetDialog.dismiss();
                    }
                };
                alertBottomSheetDialog = new AlertBottomSheetDialog(AlertBottomSheetDialog.ERROR_TYPE, "", message, getString(android.R.string.yes) , onClickListener1, getString(android.R.string.cancel), onClickListener2);
                alertBottomSheetDialog.setCancelable(false);
                alertBottomSheetDialog.show(this.getSupportFragmentManager(), "AlertBottomSheet");

            }


        } else if (syncResult.Message.equals("passwordExpired")) {

            // The title language comes from dbHelper, not from getLanguage. Arabic, French and
            // Thai get the English title. The title is also used as the message.
            String currentLanguage = AppData.getInstance().dbHelper.getLanguage();
            String title = "";
            if (currentLanguage.equalsIgnoreCase("English")) {
                title = "Password Expired";
            } else if (currentLanguage.equalsIgnoreCase("Chinese")) {
                title = "\u5bc6\u78bc\u904e\u671f";
            } else if (currentLanguage.equalsIgnoreCase("Portuguese")) {
                title = "Senha expirada";
            } else if (currentLanguage.equalsIgnoreCase("Vietnamese")) {
                title = "M\u1eadt kh\u1ea9u qu\u00e1 h\u1ea1n";
            } else if (currentLanguage.equalsIgnoreCase("Traditional Chinese")) {
                title = "\u5bc6\u7801\u5df2\u8fc7\u671f";
            } else {
                title = "Password Expired";
            }
            AlertBottomSheetDialog.OnClickListener onClickListener = new AlertBottomSheetDialog.OnClickListener() {
                @Override
                public void onClick(AlertBottomSheetDialog alertBottomSheetDialog) {
                    // Opens the password update screen with the validation rules, without
                    // finishing this activity. The loading popup is hidden only after OK is
                    // pressed.
                    Intent updatePasswordForm = new Intent(getContext(), UpdatePasswordActivity.class);
                    updatePasswordForm.putExtra("PasswordValidationExpression", syncResult.PasswordValidationExpression);
                    updatePasswordForm.putExtra("RequiredPasswordComplexity", syncResult.RequiredPasswordComplexity);
                    startActivity(updatePasswordForm);

                    hideLoading();
                    alertBottomSheetDialog.dismiss();

                }
            };
            errorBottomSheetDialog = new AlertBottomSheetDialog(AlertBottomSheetDialog.ERROR_TYPE, title, title, "OK", onClickListener, "", null);
            errorBottomSheetDialog.setCancelable(false);
            errorBottomSheetDialog.show(this.getSupportFragmentManager(), "AlertBottomSheet");
        } else if (syncResult.Message.equals(SUCCESS)) {
            if (delegate != null) {
                // Saves the credentials again after a successful login, so the form can be
                // prefilled on the next start.
                SaveUserInfo(username, password);

                SharedPreferences prefExchLoginSettings = getSharedPreferences("Login", Context.MODE_PRIVATE);
                SharedPreferences.Editor prefsEditor = prefExchLoginSettings.edit();
                prefsEditor.putString("Username", username);
                prefsEditor.putString("Password", password);
                prefsEditor.apply();


                // The two Bluetooth services start only when both Utils checks pass.
                if (com.eldatec.smart.util.Utils.shouldCheckBluetooth() && com.eldatec.smart.util.Utils.checkBluetooth(LoginActivity.this)) {
                    startService(new Intent(this, BluetoothBatchReveiver.class));
                    startService(new Intent(this, AltBeaconService.class));
                }

                // In this branch the main screen opens later, when ListenForStatusUpdates sees the
                // Login sync complete. Otherwise loginComplete runs at once.
                if (com.eldatec.smart.util.Utils.skipProjectChanges()) {

                    try {
                        SyncManager.setInstance(new SyncManager(LoginActivity.this))
                                .StartSync(SyncType.Login);
                    } catch (Exception ex) {
                        ex.printStackTrace();

                    }
                } else {
                    delegate.loginComplete();

                }
                if (loadingView.isShowing()) {
                    loadingView.dismiss();
                    loadingView = null;
                }

            }

        } else if (syncResult.Message.equals(FAULT)) {

            // The message is shown only while userNotFound is true, which LoginFormSubmit sets
            // before each attempt. The text is read through AppData's mainActivity resources.
            if (AppData.getInstance().userNotFound) {
                message = AppData.getInstance().mainActivity.getResources().
                        getString(R.string.device_locked_message);
                if (delegate != null) {
                    delegate.fault(message);
                }

            }
        } else if (syncResult.Message.equals("networkError")) {
            message = getApplicationContext().getResources().getString(R.string.sync_error_connecting_to_network);
            if (delegate != null) {
                delegate.fault(message);
                loadingView.dismiss();
                loadingView = null;
            }
        }
        return false;
    }

    private Boolean isDeveloperOptionOn(final Context context) {
        // A missing setting counts as 0, meaning off. Any non-zero value shows a warning that
        // cannot be cancelled, and the method returns true so onResume stops early.
        int no_dev_option = Settings.Secure.getInt(context.getContentResolver(),
                Settings.Secure.DEVELOPMENT_SETTINGS_ENABLED, 0);


        if ((no_dev_option != 0) == true) {
            AlertDialog.Builder builder = new AlertDialog.Builder(context);
            builder.setMessage(context.getResources().getString(R.string.developer_settings_detected))
                    .setCancelable(false)
                    .setPositiveButton("Developer Setting",
                            new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int id) {
                                    try {
                                        // Opens the developer settings screen. NEW_TASK lets
                                        // startActivity work from any Context. If the screen
                                        // cannot be found, a toast is shown and the dialog stays
                                        // open.
                                        Intent intent = new Intent(Settings.ACTION_APPLICATION_DEVELOPMENT_SETTINGS);
                                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                        context.startActivity(intent);
                                        dialog.dismiss();
                                    } catch (ActivityNotFoundException anfe) {
                                        Toast.makeText(context.getApplicationContext(), context.getString(R.string.developer_settings_disable), Toast.LENGTH_SHORT).show();
                                    }
                                }
                            });
            AlertDialog alert = builder.create();
            alert.show();
        }

        return no_dev_option != 0;

    }
    //endregion

    private Context getContext() {
        return this;
    }

    /**
     * Returning false keeps the options menu from being shown on this screen.
     */
    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        return false;
    }

}
