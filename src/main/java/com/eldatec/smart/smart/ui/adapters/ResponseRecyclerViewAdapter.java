/*
 * Builds one RecyclerView row per SMQuestion, then checks and scores the answers those rows
 * collect. getItemViewType maps each question's lower-cased responsetype to a numeric code.
 * onCreateViewHolder inflates the layout and holder for that code. onBindViewHolder hands the
 * holder the question together with adapter-wide state: the validate and disable flags, project,
 * ticket and user ids, stored photo or audio bytes, and the listeners supplied through the nested
 * Builder. isValidQuestions walks the same list, writes an errorMessage into every checked
 * question, recomputes scores, and for validator questions may start a background OTP request
 * whose reply is written back into the question.
 */
package com.eldatec.smart.smart.ui.adapters;

import android.app.Activity;
import android.content.Context;
import android.database.Cursor;
import android.graphics.Color;
import android.os.AsyncTask;
import android.util.Log;
import android.util.Patterns;
import android.util.SparseArray;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.eldatec.smart.R;
import com.eldatec.smart.data.AppData;
import com.eldatec.smart.database.PlexiceDBHelper;
import com.eldatec.smart.define.Define;
import com.eldatec.smart.network.NetworkUtil;
import com.eldatec.smart.smart.data.helpers.QuestionResponseHelper;
import com.eldatec.smart.smart.data.model.SMCallcycle;
import com.eldatec.smart.smart.data.model.SMQuestion;
import com.eldatec.smart.smart.data.model.SMTicketMaster;
import com.eldatec.smart.smart.ui.controls.ViewHolderAudio;
import com.eldatec.smart.smart.ui.controls.ViewHolderBarcode;
import com.eldatec.smart.smart.ui.controls.ViewHolderCheckbox;
import com.eldatec.smart.smart.ui.controls.ViewHolderCurrency;
import com.eldatec.smart.smart.ui.controls.ViewHolderDate;
import com.eldatec.smart.smart.ui.controls.ViewHolderDropdown;
import com.eldatec.smart.smart.ui.controls.ViewHolderDropdownInfo;
import com.eldatec.smart.smart.ui.controls.ViewHolderHTML;
import com.eldatec.smart.smart.ui.controls.ViewHolderLabel;
import com.eldatec.smart.smart.ui.controls.ViewHolderMedia;
import com.eldatec.smart.smart.ui.controls.ViewHolderMultiDropdown;
import com.eldatec.smart.smart.ui.controls.ViewHolderMultiInput;
import com.eldatec.smart.smart.ui.controls.ViewHolderMultiPhoto;
import com.eldatec.smart.smart.ui.controls.ViewHolderMultiSelect;
import com.eldatec.smart.smart.ui.controls.ViewHolderMultiple;
import com.eldatec.smart.smart.ui.controls.ViewHolderMultivalue;
import com.eldatec.smart.smart.ui.controls.ViewHolderNumeric;
import com.eldatec.smart.smart.ui.controls.ViewHolderOcr;
import com.eldatec.smart.smart.ui.controls.ViewHolderPhoto;
import com.eldatec.smart.smart.ui.controls.ViewHolderRating;
import com.eldatec.smart.smart.ui.controls.ViewHolderSearch;
import com.eldatec.smart.smart.ui.controls.ViewHolderSignature;
import com.eldatec.smart.smart.ui.controls.ViewHolderSingle;
import com.eldatec.smart.smart.ui.controls.ViewHolderSingleSwitch;
import com.eldatec.smart.smart.ui.controls.ViewHolderSlider;
import com.eldatec.smart.smart.ui.controls.ViewHolderStdList;
import com.eldatec.smart.smart.ui.controls.ViewHolderStdPhoto;
import com.eldatec.smart.smart.ui.controls.ViewHolderSwitch;
import com.eldatec.smart.smart.ui.controls.ViewHolderText;
import com.eldatec.smart.smart.ui.controls.ViewHolderThumbs;
import com.eldatec.smart.smart.ui.controls.ViewHolderTime;
import com.eldatec.smart.smart.ui.controls.ViewHolderValidator;
import com.eldatec.smart.smart.ui.dialogs.SMDialogMultiPhoto;
import com.eldatec.smart.smart.ui.fragments.SMFragmentOrderSummary;
import com.eldatec.smart.smart.ui.interfaces.OnRClickListener;
import com.eldatec.smart.smart.ui.interfaces.ValidatorStatusCallBack;
import com.eldatec.smart.smart.ui.qanswer.SMFragmentResponse;
import com.eldatec.smart.smart.ui.qanswer.SMFragmentResponseTimerBased;
import com.eldatec.smart.smart.ui.screens.SMOrderReturnSummary;
import com.eldatec.smart.smart.ui.screens.SMSalesOrderSummaryScreen;
import com.eldatec.smart.smart.utils.FileUtils;
import com.eldatec.smart.smart.utils.TextUtils;
import com.eldatec.smart.sync.models.AuthDetailModel;
import com.eldatec.smart.sync.models.ProjectMetaDetailModel;
import com.eldatec.smart.ui.components.PlexiceButton;
import com.eldatec.smart.ui.style.StyleInitializer;

import io.realm.Realm;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import retrofit2.Call;
import retrofit2.Response;

/**
 * Is passed as 'this' to several holders, so those holders can reach onEditorAction for
 * field-to-field focus and onError for status messages.
 */
public class ResponseRecyclerViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements TextView.OnEditorActionListener,
        ValidatorStatusCallBack {


    private static final String TAG = "Adapter";
    /**
     * Listener fields are copied from the Builder in the constructor and forwarded unchanged to
     * the holders that use them; any the Builder left unset stay null.
     */
    private View.OnClickListener onClickListener;
    private OnRClickListener onRClickListener;
    private ViewHolderMultiSelect.OnMultiSelectClickListener onMultiSelectClickListener;
    private ViewHolderDropdown.OnDClickListener onDClickListener;
    private ViewHolderMultiDropdown.OnMDClickListener onMDClickListener;
    private ViewHolderValidator.OnBClickListener onBClickListener;

    private ViewHolderLabel.OnLocationforLabelListener onLocationforLabelListener;
    private ViewHolderMultiple.OnMultipleClickListener onMultipleClickListener;
    private ViewHolderCheckbox.OnMultipleClickListener onMultipleCheckClickListener;
    private ViewHolderBarcode.BarcodeButtonListener barcodeButtonListener;
    private ViewHolderThumbs.OnThumbsClickListener onThumbsClickListener;
    private ViewHolderSwitch.OnSwitchClickListener onSwitchClickListener;
    private ViewHolderSlider.OnSliderClickListener onSliderClickListener;
    /**
     * Final because it is assigned only in the constructor; the rating holder receives it on every
     * bind.
     */
    private final ViewHolderRating.OnRatingListener onRatingListener;
    private ViewHolderNumeric.OnChangeListener onChangeListener;
    private ViewHolderText.OnChangeListener onTextChangeListener;
    private OnButtonClickListner onButtonClickListner;
    /**
     * Package-private, unlike its neighbours; handed to multi-photo rows together with the
     * response fragment.
     */
    SMDialogMultiPhoto.SaveMultiPhotoListener saveMultiPhotoListener;
    private ViewHolderDropdownInfo.OnDClickListener onDInfoClickListener;
    private ViewHolderAudio.OnAudioListener onAudioListener;
    private ViewHolderMedia.MediaHolderListener mediaHolderListener;


    /**
     * Context from the Builder, used for string resources. hideKeyBoard casts it to an Activity,
     * so it must be an Activity whenever the keyboard is hidden.
     */
    private Context mCtx;
    /**
     * Source of the rows. Its size is the item count, and positions index it directly. Validation
     * and setMPQuestion edit its entries in place, so the caller's list sees every change. The
     * constructor replaces this empty initial list with the Builder's list.
     */
    public ArrayList<SMQuestion> lstQuestions = new ArrayList<SMQuestion>();
    /**
     * Read by position, alongside lstQuestions, for photo and OCR rows. An entry is used only when
     * this list is longer than the position and at least one call cycle exists.
     */
    public ArrayList<SMQuestion> lstQuestionsSnap = new ArrayList<SMQuestion>();
    /**
     * Read by position for audio rows, and only when the list is longer than that position.
     */
    public ArrayList<SMQuestion> lstAudioQuestionsSnap = new ArrayList<SMQuestion>();
    /**
     * Only the first call cycle is ever read, and only for photo and OCR rows.
     */
    private ArrayList<SMCallcycle> callcycleInfo = new ArrayList<SMCallcycle>();
    /**
     * Photo and signature bytes keyed by question qid. A missing key yields null to the holder.
     * setAsPhoto adds signature bytes under the question's qid.
     */
    private SparseArray<byte[]> bmpArray;
    /**
     * Audio bytes keyed by qid, read when audio rows are bound.
     */
    private SparseArray<byte[]> audioArray;
    /**
     * Shared save button passed to several holders. Validator rows read its background and text
     * colours, so it must be set before such a row is bound.
     */
    private PlexiceButton btnSAVEBTN;
    private String projectId;
    /**
     * Passed to every bound holder and to the score refresh calls; changed only through
     * notifyValidateItems.
     */
    private boolean isValidate = false;
    /**
     * Passed to numeric, OCR and multivalue rows; set through notifyValidationSOSButton.
     */
    private boolean isValidationSOSButton = false;
    /**
     * Set only from the Builder. Besides being passed to holders, it switches text, date and time
     * rows to their sales layouts in onCreateViewHolder.
     */
    private boolean isSalesQuestion = false;
    /**
     * Taken from the AppData singleton in the constructor rather than from the Builder. Used for
     * lookups during validation and handed to several holders.
     */
    private PlexiceDBHelper dbHelper;
    /**
     * Host screens registered through the setFragmentName overloads. The response fragment is
     * required for multi-photo rows, for multi-photo validation and for onError. setAsPhoto tries
     * the response fragment first, then the sales summary, then the return summary.
     */
    private SMFragmentResponse smFragmentResponse;
    private SMSalesOrderSummaryScreen smSalesOrderSummaryScreen;
    private SMFragmentOrderSummary smFragmentOrderSummaryScreen;
    private SMFragmentResponseTimerBased smFragmentResponseTimerBased;
    private SMOrderReturnSummary smOrderReturnSummary;
    private String mUserAccountId;
    private String mUserName;
    /**
     * Filled during the CCS numeric checks with each activity code's answer and description, so
     * later questions can be compared against earlier ones. Emptied when isValidQuestions reaches
     * its final return.
     */
    private HashMap<String,String> lstActivityCodeValid = new HashMap<>();
    private HashMap<String,String> lstActivityCodeTitle = new HashMap<>();
    /**
     * Set by getNumberOfPhoto from the last multi-photo range it parsed, then read right
     * afterwards by setMPQuestion, validateMultiPhoto and the holder. The values carry over to
     * later questions whose range has no photo part.
     */
    private int mNumberOfPhotoMin = 0;
    private int mNumberOfPhotoMax = 0;
    /**
     * Current ticket; passed to holders and sent with OTP requests.
     */
    private String ticketNo;
    /**
     * Ticket master list from the Builder, passed to the dropdown, dropdown-info and
     * multi-dropdown rows.
     */
    private List<SMTicketMaster> ticketMasters = new ArrayList<>();
    /**
     * Passed only to multivalue rows.
     */
    private boolean isEditableField = true;
    private boolean isReponseCriteriaShown = false;
    /**
     * Read through isTypeTicketDisplay() when dropdown, dropdown-info and multi-dropdown rows are
     * bound.
     */
    private boolean isTypeTicketDisplay;
    /**
     * Both gap-reason flags reach only the dropdown holder.
     */
    private boolean isGapReasonToDisplay = false;
    private boolean isGapReasonAvail = false;
    /**
     * Passed as the disable flag to most holders; standard photo, standard list and audio rows do
     * not receive it.
     */
    private boolean isControlDisabled = false;
    /**
     * Reaches only single and single-switch rows.
     */
    private boolean isReponseReasonShown = false;
    /**
     * When true, the multivalue check in isValidQuestions does not fail answers whose parts add up
     * to more than their total.
     */
    private boolean isSosValidationByPass = false;

    public void setReponseReasonShown(boolean reponseReasonShown) {
        isReponseReasonShown = reponseReasonShown;
    }

    public void setControlDisabled(boolean controlDisabled) {
        isControlDisabled = controlDisabled;
    }

    public void setSosValidationByPass(boolean sosValidationByPass) {
        isSosValidationByPass = sosValidationByPass;
    }

    public boolean isEditableField() {
        return isEditableField;
    }

    public void setEditableField(boolean editableField) {
        isEditableField = editableField;
    }
    public void setResponseCriteriaShown(boolean reponseCriteriaShown) {
        this.isReponseCriteriaShown = reponseCriteriaShown;
    }

    public boolean isTypeTicketDisplay() {
        return isTypeTicketDisplay;
    }

    public void setTypeTicketDisplay(boolean typeTicketDisplay) {
        isTypeTicketDisplay = typeTicketDisplay;
    }

    public boolean isGapReasonToDisplay() {
        return isGapReasonToDisplay;
    }

    public void setGapReasonToDisplay(boolean gapReasonToDisplay) {
        isGapReasonToDisplay = gapReasonToDisplay;
    }

    public boolean isGapReasonAvail() {
        return isGapReasonAvail;
    }

    public void setGapReasonAvail(boolean gapReasonAvail) {
        isGapReasonAvail = gapReasonAvail;
    }

    /**
     * Static, so every adapter instance shares it. isValidQuestions sets it to 1 when the
     * project's isHashMobile setting is Yes, and no shown code sets it back. It is sent with OTP
     * requests, and while it is 1, isDuplicateMobile reports no duplicate.
     */
    static int isHashMobile;
    /**
     * Converts the OTP expiry, given in minutes by the server, into milliseconds.
     */
    private static final long ONE_MINUTE_IN_MILLIS=60000;

    /**
     * Swaps the backing list only; the caller must notify the adapter before the rows change.
     */
    public void setLstQuestions(ArrayList<SMQuestion> lstQuestions) {
        this.lstQuestions = lstQuestions;
    }

    /**
     * Replaces the byte store used by photo and signature rows and by setAsPhoto.
     */
    public void setBmpArray(SparseArray<byte[]> bmpArray) {
        this.bmpArray = bmpArray;
    }

    /**
     * Has no bounds check, so positions must be below getItemCount.
     */
    private SMQuestion getItem(int position)
    {
        return lstQuestions.get(position);
    }

    /**
     * Stores the flag only. Holders see it on their next bind, and the score refresh calls see it
     * on the next bind.
     */
    public void notifyValidateItems(boolean isValidate)
    {
        this.isValidate = isValidate;
    }
    public void notifyValidationSOSButton(boolean isValidationSOSButton)
    {
        this.isValidationSOSButton = isValidationSOSButton;
    }

    /**
     * Each overload fills a different host field and leaves the others untouched, so several hosts
     * can be registered at once; setAsPhoto picks among them in a fixed order.
     */
    public void setFragmentName(SMFragmentResponse smFrag)
    {
        smFragmentResponse = smFrag;
    }

    public void setFragmentName(SMFragmentResponseTimerBased smFrag)
    {
        smFragmentResponseTimerBased = smFrag;
    }
    public void setFragmentName(SMSalesOrderSummaryScreen smFrag)
    {
        smSalesOrderSummaryScreen = smFrag;
    }
    public void setFragmentName(SMFragmentOrderSummary smFrag)
    {
        smFragmentOrderSummaryScreen = smFrag;
    }
    public void setFragmentName(SMOrderReturnSummary smFrag)
    {
        smOrderReturnSummary = smFrag;
    }

    /**
     * Maps the lower-cased responsetype to the view-type code used by onCreateViewHolder and
     * onBindViewHolder. Matching ignores case, so 'Dropdown' and 'dropdown' both give 6. The codes
     * are not contiguous: media is 42, dropdownsearch 24 and dropdownmandatory 29. Any unlisted
     * type falls back to 0. A new type needs a code here and a case in both of the other methods.
     */
    @Override
    public int getItemViewType(int position) {
        SMQuestion item = getItem(position);
        int temp = 0;
        switch (item.responsetype.toLowerCase()) {
            case "numeric":
                temp = 1;
                break;
            case "text":
                temp = 2;
                break;
            case "single":
                temp = 3;
                break;
            case "photo":
                temp = 4;
                break;
            case "date":
                temp = 5;
                break;
            case "dropdown":
                temp = 6;
                break;
            case "multiple":
                temp = 7;
                break;
            case "stdphoto":
                temp = 8;
                break;
            case "stdlist":
                temp = 9;
                break;
            case "time":
                temp = 10;
                break;
            case "validator":
                temp = 11;
                break;
            case "signature":
                temp = 12;
                break;
            case "multigrid":
                temp = 13;
                break;
            case "hmultiinput":
                temp = 14;
                break;
            case "vmultiinput":
                temp = 15;
                break;
            case "label":
                temp = 16;
                break;
            case "multivalue":
                temp = 17;
                break;
            case "barcode":
                temp = 18;
                break;

            case "thumbs":
                temp = 19;
                break;
            case "rating":
                temp = 20;
                break;

            case "multiphoto":
                temp = 21;
                break;

            case "multiselect":
                temp = 22;
                break;

            case "html":
                temp = 23;
                break;
            case "dropdownsearch":
                temp= 24;
                break;
            case "dropdownmandatory":
                temp= 29;
                break;
            case "media":
                temp = 42;
                break;

            case "currency":
                temp = 25;
                break;

            case "multidropdown":
                temp= 26;
                break;

            case "switch":
                temp = 27;
                break;
            case "slider":
                temp = 28;
                break;

            case "search":
                temp = 30;
                break;
            case "ocr":
                temp = 31;
                break;
            case "dropdowninfo":
                temp = 32;
                break;
            case "vnumeric":
                temp = 33;
                break;
            case "boolean":
                temp = 34;
                break;
            case "audio":
                temp = 35;
                break;
            case "checkbox":
                temp = 36;
                break;

        }

        return temp;
    }


    @Override
    public int getItemCount() {
        return lstQuestions.size();
    }

    /**
     * Inflates the layout for a view-type code and wraps it in the matching holder. Some codes
     * share a holder but use different layouts: numeric 1 and vnumeric 33, hmultiinput 14 and
     * vmultiinput 15. The three dropdown codes share both the holder and the layout.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Log.d(TAG, " onCreateViewHolder() : " + viewType);
        View view;
        switch (viewType) {
            // Type 0, and multigrid (13), which has no holder of its own, get a plain holder over
            // the unknown layout. onBindViewHolder has no case for either, so such rows are never
            // bound.
            case 0:
            case 13:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_question_unknown, parent, false);
                return new ViewHolderMultiple(view);
            case 1:
                // Inflate a layout from our XML
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_question_numchar_h, parent, false);
                return new ViewHolderNumeric(view);
            case 2:
                // The sales layout is chosen once, when the holder is created, from the flag fixed
                // at build time; holders created earlier keep their layout.
                if (isSalesQuestion) {
                    view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_question_numchar_sales_new_ui, parent, false);
                }else {
                    view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_question_numchar, parent, false);
                }
                return new ViewHolderText(view);
            case 3:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_question_single, parent, false);
                return new ViewHolderSingle(view);
            case 4:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_question_photo, parent, false);
                return new ViewHolderPhoto(view);
            case 5:
                if (isSalesQuestion) {
                    view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_question_date_sales, parent, false);
                }else {
                    view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_question_date, parent, false);
                }
                return new ViewHolderDate(view);
            case 6:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_question_dropdown, parent, false);
                return new ViewHolderDropdown(view);
            case 7:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_question_multiple, parent, false);
                return new ViewHolderMultiple(view);
            case 8:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_question_stdphoto, parent, false);
                // Standard photo, standard list, HTML and media holders receive the shared save
                // button when they are created.
                return new ViewHolderStdPhoto(view, btnSAVEBTN);
            case 9:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_question_stdlist, parent, false);
                return new ViewHolderStdList(view, btnSAVEBTN);
            case 10:
                if (isSalesQuestion) {
                    view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_question_time_sales, parent, false);
                }else {
                    view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_question_time, parent, false);
                }
                return new ViewHolderTime(view);
            case 11:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_question_validator, parent, false);
                return new ViewHolderValidator(view);
            case 12:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_question_signature, parent, false);
                // The signature holder gets the adapter's context rather than the parent view's
                // context.
                return new ViewHolderSignature(view, mCtx);
            case 14:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_question_multi_input_horizontal, parent, false);
                return new ViewHolderMultiInput(view);
            case 15:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_question_multi_input, parent, false);
                return new ViewHolderMultiInput(view);
            case 16:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_question_label, parent, false);
                return new ViewHolderLabel(view);
            case 17:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_question_multivalue, parent, false);
                return new ViewHolderMultivalue(view);
            case 18:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_question_barcode, parent, false);
                return new ViewHolderBarcode(view);
            case 19:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_question_thumbs, parent, false);
                return new ViewHolderThumbs(view);
            case 20:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_question_rating, parent, false);
                return new ViewHolderRating(view);
            case 21:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_question_multiphoto, parent, false);
                return new ViewHolderMultiPhoto(view);
            case 22:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_question_multi_select, parent, false);
                return new ViewHolderMultiSelect(view);

            case 23:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_question_html, parent, false);
                return new ViewHolderHTML(view,btnSAVEBTN);

            case 24:
            case 29:
                // All three dropdown codes inflate the same layout, and onBindViewHolder also
                // binds them identically.
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_question_dropdown, parent, false);
                return new ViewHolderDropdown(view);
            case 25:
                // Currency reuses the horizontal numeric layout but has its own holder.
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_question_numchar_h, parent, false);
                return new ViewHolderCurrency(view);
            case 26:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_question_multidropdown, parent, false);
                return new ViewHolderMultiDropdown(view);
            case 27:
                // Inflate a layout from our XML
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_question_switch, parent, false);
                return new ViewHolderSwitch(view);
            case 28:
                // Inflate a layout from our XML
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_question_slider, parent, false);
                return new ViewHolderSlider(view);
            case 30:
                // Inflate a layout from our XML
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_question_search, parent, false);
                return new ViewHolderSearch(view);
            case 31:
                // Inflate a layout from our XML
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_question_ocr, parent, false);
                return new ViewHolderOcr(view);
            case 32:
                // Inflate a layout from our XML
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_question_dropdown_info, parent, false);
                return new ViewHolderDropdownInfo(view);
            case 33:
                // Inflate a layout from our XML
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_question_numchar, parent, false);
                return new ViewHolderNumeric(view);
            case 34:
                // Inflate a layout from our XML
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_question_single_switch, parent, false);
                return new ViewHolderSingleSwitch(view);
            case 35:
                // Inflate a layout from our XML
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_question_audio, parent, false);
                return new ViewHolderAudio(view);
            case 36:
                // Inflate a layout from our XML
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_question_checkbox, parent, false);
                return new ViewHolderCheckbox(view);
            case 42:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_question_media, parent, false);
                return new ViewHolderMedia(view,btnSAVEBTN);
        }
        // Every code that getItemViewType can produce has a case above, so null is returned only
        // for codes from elsewhere.
        return null;
    }

    /**
     * Binds a row by the code the holder was created with rather than recomputing it. The holder
     * receives the question at that position plus adapter state. For most question types, audited
     * questions also have the holder's score refreshed after layout; an audited question is one
     * whose audit equals Yes or contains 'immediate'.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position)
    {
        Log.d(TAG, " onBindViewHolder() : " + position);
        SMQuestion q;
        // A negative position, such as RecyclerView's NO_POSITION of -1, or a null holder is
        // ignored.
        if(position >= 0 && holder!=null) {
            q = getItem(position);
            Log.d(TAG, " holder.getItemViewType() : " + holder.getItemViewType() + " | " + q.responsetype);
            int viewHolderType = holder.getItemViewType();
            switch (viewHolderType) {
                case 1: // Numeric...
                    ((ViewHolderNumeric) holder).onLayout(q, mCtx, isValidate, isSalesQuestion, ticketNo, projectId, onChangeListener, this, isValidationSOSButton, onButtonClickListner, isReponseCriteriaShown,isControlDisabled);
                    // Both audit tests ignore case, so 'Yes', 'YES' and any value containing
                    // 'immediate' in any case trigger the score refresh.
                    if(q.audit.equalsIgnoreCase("Yes") || q.audit.toLowerCase().contains("immediate")){
                        ((ViewHolderNumeric) holder).setScore(isValidate);
                    }
                    break;
                case 2: // Text...
                    ((ViewHolderText) holder).onLayout(q, mCtx, isValidate, isSalesQuestion, ticketNo, projectId, this,isReponseCriteriaShown,onTextChangeListener,isControlDisabled);
                    if(q.audit.equalsIgnoreCase("Yes") || q.audit.toLowerCase().contains("immediate")){
                        ((ViewHolderText) holder).setScore(isValidate);
                    }
                    break;
                case 3: // Single...
                    ((ViewHolderSingle) holder).onLayout(q, mCtx, onRClickListener, onClickListener, isValidate, isSalesQuestion, ticketNo, projectId,mUserAccountId, isReponseCriteriaShown,isControlDisabled, isReponseReasonShown);
                    if(q.audit.equalsIgnoreCase("Yes") || q.audit.toLowerCase().contains("immediate")){
                        ((ViewHolderSingle) holder).setScore(isValidate);
                    }
                    break;
                case 4: // Photo...
                    ViewHolderPhoto viewHolderPhoto = (ViewHolderPhoto) holder;
                    viewHolderPhoto.onLayout(dbHelper, projectId, q, mCtx, onClickListener, position, isValidate,isControlDisabled);
                    // The snapshot is taken at the row's own position, so lstQuestionsSnap must
                    // line up index for index with lstQuestions. When no snapshot exists at that
                    // position, or there is no call cycle, null is passed for both.
                    int index = position;
                    if (lstQuestionsSnap != null && lstQuestionsSnap.size() > index && callcycleInfo != null && callcycleInfo.size() > 0) {
                        viewHolderPhoto.setBitmap(bmpArray.get(q.qid), lstQuestionsSnap.get(position), callcycleInfo.get(0));
                    } else {
                        viewHolderPhoto.setBitmap(bmpArray.get(q.qid), null, null);
                    }
                    break;
                case 5: // Date...
                    ((ViewHolderDate) holder).onLayout(q, mCtx, isValidate, isSalesQuestion, ticketNo, projectId,isControlDisabled);
                    break;
                case 6: // Dropdown...
                case 24:
                case 29:
                    ((ViewHolderDropdown) holder).onLayout(q, mCtx, dbHelper, projectId, isValidate, onDClickListener, isSalesQuestion, ticketNo, ticketMasters, isTypeTicketDisplay(), mUserAccountId,mUserName,isReponseCriteriaShown,isGapReasonToDisplay,isGapReasonAvail,isControlDisabled);
                    if(q.audit.equalsIgnoreCase("Yes") || q.audit.toLowerCase().contains("immediate")){
                        ((ViewHolderDropdown) holder).setScore(isValidate);
                    }
                    break;
                case 7: // Multiple...
                    ((ViewHolderMultiple) holder).onLayout(q, mCtx, dbHelper, projectId, isValidate, onMultipleClickListener,mUserAccountId,isReponseCriteriaShown,isControlDisabled);
                    if(q.audit.equalsIgnoreCase("Yes") || q.audit.toLowerCase().contains("immediate")){
                        ((ViewHolderMultiple) holder).setScore(isValidate);
                    }
                    break;
                case 8: // ST Photo...
                    ((ViewHolderStdPhoto) holder).onLayout(q, mCtx, dbHelper, onClickListener, projectId, isValidate, btnSAVEBTN, position);
                    break;
                case 9: // ST List...
                    ((ViewHolderStdList) holder).onLayout(q, mCtx, dbHelper, projectId, isValidate, btnSAVEBTN);
                    break;
                case 10: // Time...
                    ((ViewHolderTime) holder).onLayout(q, mCtx, isValidate, isSalesQuestion, ticketNo, projectId,isControlDisabled);
                    break;
                case 11: // Validator...
                    ((ViewHolderValidator) holder).onLayout(q, mCtx, isValidate, onBClickListener, ticketNo, projectId, btnSAVEBTN.getBackground(), btnSAVEBTN.getTextColors(), this,mUserAccountId,isControlDisabled);
                    if(q.audit.equalsIgnoreCase("Yes") || q.audit.toLowerCase().contains("immediate")){
                        ((ViewHolderValidator) holder).setScore(isValidate);
                    }
                    break;
                case 12: // Signature...
                    ((ViewHolderSignature) holder).onLayout(q, mCtx, isValidate, projectId,isControlDisabled);
                    ((ViewHolderSignature) holder).setBitmap(bmpArray.get(q.qid));
                    break;
                case 14: // multi input Horizontal...
                    ((ViewHolderMultiInput) holder).onLayout(q, mCtx, isValidate, isSalesQuestion, ticketNo, projectId,0,isReponseCriteriaShown,isControlDisabled);
                    break;
                case 15: // multi input Vertical...
                    ((ViewHolderMultiInput) holder).onLayout(q, mCtx, isValidate, isSalesQuestion, ticketNo, projectId,1,isReponseCriteriaShown,isControlDisabled);
                    break;
                case 16: // Label...
                    ((ViewHolderLabel) holder).onlayout(q, mCtx, isValidate, onLocationforLabelListener,isControlDisabled);
                    break;
                case 17: // Multivalue...
                    ((ViewHolderMultivalue) holder).onLayout(q, mCtx, dbHelper, projectId, isValidate, ":", "|", ":",lstQuestions,onButtonClickListner,isValidationSOSButton,isEditableField,isControlDisabled);
                    if(q.audit.equalsIgnoreCase("Yes") || q.audit.toLowerCase().contains("immediate")){
                        ((ViewHolderMultivalue) holder).setScore(isValidate);
                    }
                    break;
                case 18: // Barcode...
                    ((ViewHolderBarcode) holder).onLayout(q, mCtx, isValidate, barcodeButtonListener, position, onClickListener, this,isControlDisabled);
                    if(q.audit.equalsIgnoreCase("Yes") || q.audit.toLowerCase().contains("immediate")){
                        ((ViewHolderBarcode) holder).setScore(isValidate);
                    }
                    break;
                case 19: // Thumbs...
                    ((ViewHolderThumbs) holder).onLayout(q, mCtx, onThumbsClickListener, isValidate, isSalesQuestion, ticketNo, projectId,isControlDisabled);
                    if(q.audit.equalsIgnoreCase("Yes") || q.audit.toLowerCase().contains("immediate")){
                        ((ViewHolderThumbs) holder).setScore(isValidate);
                    }
                    break;
                case 20: // Rating...
                    ((ViewHolderRating) holder).onLayout(q, mCtx, isValidate, isSalesQuestion, ticketNo, projectId,onRatingListener,isControlDisabled);
                    break;
                case 21: // Multiphoto...
                    ViewHolderMultiPhoto viewHolderMultiPhoto = (ViewHolderMultiPhoto) holder;
                    // getNumberOfPhoto must run first. It sets the minimum and maximum counts that
                    // setMPQuestion uses to pad the slot list and that the holder receives.
                    getNumberOfPhoto(lstQuestions.get(position));
                    // The holder's slot list is rebuilt from the fragment's multi-photo questions
                    // on every bind.
                    viewHolderMultiPhoto.list = setMPQuestion(position);
                    viewHolderMultiPhoto.onLayout(q, mCtx, onClickListener, position, isValidate, saveMultiPhotoListener, smFragmentResponse, mNumberOfPhotoMin, mNumberOfPhotoMax,isControlDisabled);
                    break;

                case 22: // Multiselect...
                    ((ViewHolderMultiSelect) holder).onLayout(q, mCtx, onMultiSelectClickListener, dbHelper, projectId, isValidate,isControlDisabled);
                    break;

                case 23: // HTML...
                    ((ViewHolderHTML) holder).onLayout(q, mCtx,projectId,mUserName,isControlDisabled);
                    break;
                case 30: // Search...
                    ((ViewHolderSearch) holder).onLayout(q, mCtx, dbHelper, projectId, isValidate,mUserAccountId, true,isControlDisabled);
                    break;
                case 25: // Currency...
                    ((ViewHolderCurrency) holder).onLayout(q, mCtx, isValidate, isSalesQuestion, ticketNo, projectId, this,isControlDisabled);
                    break;
                case 26: // Multi dropdown...
                    ((ViewHolderMultiDropdown) holder).onLayout(q, mCtx, dbHelper, projectId, isValidate, onMDClickListener, isSalesQuestion, ticketNo, ticketMasters, isTypeTicketDisplay(),mUserAccountId,mUserName,isControlDisabled);
                    break;
                case 27: // Switch...
                    ((ViewHolderSwitch) holder).onLayout(q, mCtx, onSwitchClickListener, isValidate, isSalesQuestion, ticketNo, projectId,isControlDisabled);
                    if(q.audit.equalsIgnoreCase("Yes") || q.audit.toLowerCase().contains("immediate")){
                        ((ViewHolderSwitch) holder).setScore(isValidate);
                    }
                    break;
                case 28: // Slider...
                    ((ViewHolderSlider) holder).onLayout(q, mCtx, isValidate, isSalesQuestion, ticketNo, projectId,onSliderClickListener,isControlDisabled);
                    break;
                case 31: // OCR...
                    ViewHolderOcr viewHolderOcr = (ViewHolderOcr) holder;
                    viewHolderOcr.onLayout(q, mCtx, isValidate,onClickListener,isSalesQuestion, ticketNo, position, projectId, this, isValidationSOSButton, onButtonClickListner, isReponseCriteriaShown,isControlDisabled);
                    // OCR rows pair with snapshots and call cycles exactly as photo rows do.
                    index = position;
                    if (lstQuestionsSnap != null && lstQuestionsSnap.size() > index && callcycleInfo != null && callcycleInfo.size() > 0) {
                        viewHolderOcr.setBitmap(bmpArray.get(q.qid), lstQuestionsSnap.get(position), callcycleInfo.get(0));
                    } else {
                        viewHolderOcr.setBitmap(bmpArray.get(q.qid), null, null);
                    }
                    break;
                case 32: // Dropdown info...
                    ((ViewHolderDropdownInfo) holder).onLayout(q, mCtx, dbHelper, projectId, isValidate, onDInfoClickListener, isSalesQuestion, ticketNo, ticketMasters, isTypeTicketDisplay(),mUserAccountId,mUserName,isReponseCriteriaShown,isControlDisabled);
                    if(q.audit.equalsIgnoreCase("Yes") || q.audit.toLowerCase().contains("immediate")){
                        ((ViewHolderDropdownInfo) holder).setScore(isValidate);
                    }
                    break;
                case 33: // Numeric...
                    ((ViewHolderNumeric) holder).onLayout(q, mCtx, isValidate, isSalesQuestion, ticketNo, projectId, onChangeListener, this, isValidationSOSButton, onButtonClickListner, isReponseCriteriaShown,isControlDisabled);
                    if(q.audit.toLowerCase().contains("immediate") || q.audit.equalsIgnoreCase("Yes")){
                        ((ViewHolderNumeric) holder).setScore(isValidate);
                    }
                    break;
                case 34: // Single switch...
                    ((ViewHolderSingleSwitch) holder).onLayout(q, mCtx, onRClickListener, isValidate, isSalesQuestion, ticketNo, projectId,mUserAccountId,isReponseCriteriaShown,isControlDisabled, isReponseReasonShown);
                    if(q.audit.equalsIgnoreCase("Yes") || q.audit.toLowerCase().contains("immediate")){
                        ((ViewHolderSingleSwitch) holder).setScore();
                    }
                    break;
                case 35:
                    ViewHolderAudio viewHolderAudio = (ViewHolderAudio) holder;
                    viewHolderAudio.onLayout(q, mCtx, isValidate, isSalesQuestion, ticketNo, projectId, onAudioListener);
                    // setAudio is called only when an audio snapshot exists at this position;
                    // otherwise the holder is not given audio bytes on this bind.
                    if (lstAudioQuestionsSnap != null && lstAudioQuestionsSnap.size() > position) {
                        viewHolderAudio.setAudio(audioArray.get(q.qid), lstAudioQuestionsSnap.get(position));
                    }
                    if(q.audit.equalsIgnoreCase("Yes") || q.audit.toLowerCase().contains("immediate")){
                        ((ViewHolderAudio) holder).setScore();
                    }
                    break;
                case 36:
                    ((ViewHolderCheckbox) holder).onLayout(q, mCtx, dbHelper, projectId, isValidate, onMultipleCheckClickListener,mUserAccountId,isReponseCriteriaShown,isControlDisabled);
                    if(q.audit.equalsIgnoreCase("Yes") || q.audit.toLowerCase().contains("immediate")){
                        ((ViewHolderCheckbox) holder).setScore(isValidate);
                    }
                    break;
                case 42: // Media...
                    ((ViewHolderMedia) holder).onLayout(q, mCtx, projectId, mUserName, isControlDisabled, mediaHolderListener, isValidate);
                    break;
            }
        }
    }

    /**
     * Gathers the multi-photo slots for the row at moduleposition from the fragment's multi-photo
     * list, matched by activity code. Each slot gets a multiPhotoPosition equal to the row
     * position times 1000 plus a slot number. Missing GPS and image fields are filled from the
     * fragment's snapshot list. Each slot's bytes come from bmpMPArray and are also written to the
     * image folder. When at most one slot exists, placeholders are added up to mNumberOfPhotoMax.
     * Needs smFragmentResponse and a prior getNumberOfPhoto call.
     */
    public ArrayList<SMQuestion> setMPQuestion(int moduleposition){
        ArrayList<SMQuestion> listMPQuestion = new ArrayList<>();
        for(SMQuestion lstIndex : smFragmentResponse.lstMultiPhotoQuestions){
            if(lstIndex.activitycode.equalsIgnoreCase(lstQuestions.get(moduleposition).activitycode)){
                // A slot without a responseqid is identified by its own qid.
                int responseqid = 0;
                if(lstIndex.responseqid == 0){
                    responseqid = lstIndex.qid;
                }else {
                    responseqid = lstIndex.responseqid;
                }
                // An id below 999 marks the first photo, which gets slot number 0. Its bytes, its
                // answer and, when any are missing, its location are also copied onto the row's
                // own question.
                if(responseqid < 999) {
                    lstIndex.multiPhotoPosition = moduleposition * 1000;
                    lstQuestions.get(moduleposition).b = smFragmentResponse.bmpMPArray.get(responseqid);
                    lstQuestions.get(moduleposition).actualResponse = lstIndex.actualResponse;
                    // Each matching snapshot overwrites the row's location fields, so the last
                    // match in the list wins.
                    if(lstQuestions.get(moduleposition) ==null || lstQuestions.get(moduleposition).longitude ==null || lstQuestions.get(moduleposition).imageName ==null || lstQuestions.get(moduleposition).gpsType ==null){
                        for (SMQuestion lstNgatQuestion : smFragmentResponse.lstMPQuestionsSnap){
                            if(lstNgatQuestion.responseqid==lstIndex.qid){
                                lstQuestions.get(moduleposition).latitude  = lstNgatQuestion.latitude;
                                lstQuestions.get(moduleposition).longitude = lstNgatQuestion.longitude;
                                lstQuestions.get(moduleposition).gpsType = lstNgatQuestion.gpsType;
                                lstQuestions.get(moduleposition).imageName = lstNgatQuestion.imageName;
                            }
                        }
                    }
                }else {
                    // Higher ids carry the slot number in their last three digits. For example,
                    // row 3 with responseqid 7002 gets position 3002. qid becomes 7002, so the
                    // lookups below use that value.
                    lstIndex.multiPhotoPosition = (moduleposition * 1000) + (responseqid % 1000);
                    lstIndex.qid=responseqid;
                }
                // Missing GPS or name fields come from the snapshot whose responseqid equals this
                // slot's qid; again the last match wins.
                if(lstIndex.latitude ==null || lstIndex.longitude == null || lstIndex.imageName == null || lstIndex.gpsType == null) {
                    for (SMQuestion listQuest : smFragmentResponse.lstMPQuestionsSnap) {
                        if (listQuest.responseqid == lstIndex.qid) {
                            lstIndex.latitude = listQuest.latitude;
                            lstIndex.longitude = listQuest.longitude;
                            lstIndex.gpsType = listQuest.gpsType;
                            lstIndex.imageName = listQuest.imageName;
                        }
                    }
                }
                // Bytes are looked up by the possibly updated qid and written to disk only when
                // both an image name and bytes exist.
                lstIndex.b = smFragmentResponse.bmpMPArray.get(lstIndex.qid);
                if(!TextUtils.isEmpty(lstIndex.imageName) && TextUtils.isNotEmpty(lstIndex.imageName) && lstIndex.b != null){
                    File photo = new File(Define.getLocationOfImageFolder(), lstIndex.imageName);
                    FileUtils.saveByteToFile(lstIndex.b, photo);
                }
                listMPQuestion.add(lstIndex);
            }
        }
        // Padding example: with a maximum of 3 and row qid 7 at position 2, two copies are added
        // with qid 7001 and 7002 and positions 2001 and 2002. They are also appended to the
        // fragment's list, so the next bind finds them and does not pad again. A maximum of 0 or 1
        // adds nothing.
        if(listMPQuestion.size() <= 1){
            for(int i= 1 ; i<mNumberOfPhotoMax;i++){
                SMQuestion tempQuest = duplicateObject(lstQuestions.get(moduleposition));
                tempQuest.multiPhotoPosition = (moduleposition * 1000) + i;
                tempQuest.qid = lstQuestions.get(moduleposition).qid*1000 + i;
                // range is set separately because duplicateObject does not copy it.
                tempQuest.range = lstQuestions.get(moduleposition).range;
                smFragmentResponse.lstMultiPhotoQuestions.add(tempQuest);
                listMPQuestion.add(tempQuest);
            }
        }
        return listMPQuestion;
    }

    /**
     * Copies the listed fields one by one into a new SMQuestion. Fields not listed, such as range,
     * multiPhotoPosition and errorMessage, keep their defaults. The byte array b and the lengths
     * and ranges arrays are shared with the source rather than cloned.
     */
    private SMQuestion duplicateObject(SMQuestion lstIndex){
        SMQuestion returnObject = new SMQuestion();
        returnObject._id = lstIndex._id;
        returnObject.storecode = lstIndex.storecode;
        returnObject.titleOrder = lstIndex.titleOrder;
        returnObject.title = lstIndex.title;
        returnObject.taskId = lstIndex.taskId;
        returnObject.taskOrder = lstIndex.taskOrder;
        returnObject.task1 = lstIndex.task1;
        returnObject.type = lstIndex.type;
        returnObject.task2 = lstIndex.task2;
        returnObject.task3 = lstIndex.task3;
        returnObject.categoryOrder = lstIndex.categoryOrder;
        returnObject.activitycode = lstIndex.activitycode;
        returnObject.basepackcode = lstIndex.basepackcode;
        returnObject.icon = lstIndex.icon;
        returnObject.qid = lstIndex.qid;
        returnObject.qtype = lstIndex.qtype;
        returnObject.question = lstIndex.question;
        returnObject.info = lstIndex.info;
        returnObject.responsetype = lstIndex.responsetype;
        returnObject.responseoption = lstIndex.responseoption;
        returnObject.pid = lstIndex.pid;
        returnObject.lengths = lstIndex.lengths;
        returnObject.ranges = lstIndex.ranges;
        returnObject.qpid = lstIndex.qpid;
        returnObject.description = lstIndex.description;
        returnObject.audit = lstIndex.audit;
        returnObject.criteria = lstIndex.criteria;
        returnObject.score = lstIndex.score;
        returnObject.expr = lstIndex.expr;
        returnObject.smartReport = lstIndex.smartReport;
        returnObject.actualResponse = lstIndex.actualResponse;
        returnObject.fromdate = lstIndex.fromdate;
        returnObject.todate = lstIndex.todate;
        returnObject.mandatory = lstIndex.mandatory;
        returnObject.dependency = lstIndex.dependency;
        returnObject.counteraction = lstIndex.counteraction;
        returnObject.taskDependency = lstIndex.taskDependency;
        returnObject.categoryDependency = lstIndex.categoryDependency;
        returnObject.packet = lstIndex.packet;
        returnObject.maxPacket = lstIndex.maxPacket;
        returnObject.sr = lstIndex.sr;
        returnObject.maxSr = lstIndex.maxSr;
        returnObject.titleDependency = lstIndex.titleDependency;

        returnObject.hDependency = lstIndex.hDependency;
        returnObject.tDependency = lstIndex.tDependency;
        returnObject.defaultResponse = lstIndex.defaultResponse;
        returnObject.refMandatory = lstIndex.refMandatory;
        returnObject.ticketNo = lstIndex.ticketNo;
        returnObject.actualResponse = lstIndex.actualResponse;
        returnObject.responseDate = lstIndex.responseDate;
        returnObject.imageName = lstIndex.imageName;
        returnObject.latitude = lstIndex.latitude;
        returnObject.longitude = lstIndex.longitude;
        returnObject.gpsType = lstIndex.gpsType;
        returnObject.response = lstIndex.response;
        returnObject.b = lstIndex.b;
        return returnObject;
    }

    //Do Authorization Number check
    public boolean isDuplicateRtnAuthorizationNo(String no, String ticketNo){
        // Reports whether a return authorisation number is already used. It does a
        // case-insensitive match against two sources. The first is attr4 of RTN sales rows whose
        // attr3 is not ORDER_DRAFT_CANCELLED. The second is customerponumber of return orders not
        // marked Cancelled in ORDERHISTORY_<projectId>. Both are limited to this user and project
        // and exclude the given ticket. The number is lower-cased and trimmed first, so ' AB12 '
        // is searched as 'ab12'. Any row found counts as a duplicate.
        if (no != null && !no.isEmpty()) {
            no = no.toLowerCase().trim();
        }
        // Quotes are doubled so the entered number stays inside its SQL literal
        String safeNo = no == null ? null : no.replace("'", "''");
        String sql = "select attr4 from SMSales where userid = '" + mUserAccountId + "' AND salestype = 'RTN' AND ticketno <> '" + ticketNo + "' AND attr3 <> 'ORDER_DRAFT_CANCELLED' AND projectid = '" + projectId + "' AND lower(attr4) = '" + safeNo + "'" +
                " UNION select customerponumber from ORDERHISTORY_" + projectId + " where fuseraccountid = '" + mUserAccountId + "' AND ticketno <> '" + ticketNo + "' AND transactiontype = 'return' AND projectid = '" + projectId + "' AND orderstatus <> 'Cancelled' AND lower(customerponumber) = '" + safeNo + "'";
        // The cursor is closed on both return paths.
        Cursor cursor = dbHelper.selectQuery(sql);
        if(cursor.getCount() > 0){
            if (cursor != null) {
                cursor.close();
            }
            return true;
        }
        if (cursor != null) {
            cursor.close();
        }
        return false;
    }

    /**
     * Walks the mandatory text questions and returns true to stop the caller at the first problem.
     * An empty answer gets the input-required message. A 'returnnumber' answer already used by
     * another ticket gets 'Duplicate Entry'. Each returnnumber answer is stored, trimmed, in the
     * static SMOrderReturnSummary.authorizationNumber before the lookup. Returns false when
     * nothing blocks.
     */
    public boolean isDuplicateAuthorization(String ticketNo){
        for (SMQuestion q : lstQuestions) {
            if (q.responsetype.equalsIgnoreCase("text") && q.mandatory.equalsIgnoreCase("1")) {
                if (TextUtils.isEmpty(q.actualResponse)) {
                    q.errorMessage = mCtx.getString(R.string.input_required);
                    return true;
                }
                String responseOption = null;
                if (q.responseoption!=null){
                    responseOption = q.responseoption.toLowerCase();
                }
                if (responseOption != null && responseOption.equalsIgnoreCase("returnnumber")) {
                    SMOrderReturnSummary.authorizationNumber = q.actualResponse.trim();
                    if(isDuplicateRtnAuthorizationNo(q.actualResponse,ticketNo)){
                        q.errorMessage = "Duplicate Entry";
                        return true;
                    }
                }
            }
        }
        return false;
    }

    /**
     * Checks every question's answer by response type, writing the outcome into errorMessage and
     * returning false if any check failed. Most types follow one pattern: a mandatory question
     * with an empty answer gets the input-required message, an optional empty one is skipped, and
     * a filled one is checked for length and range. A second pass runs only when everything
     * passed; it handles validator questions with local duplicate checks and OTP requests. Single,
     * dropdown and numeric scores are recomputed along the way.
     */
    public boolean isValidQuestions(String ticketNo){
        // The project setting is read on each call. 'Yes' switches OTP requests and duplicate
        // checks to hashed mode for every adapter, through the static field.
        String hashMobileValue = this.dbHelper.gettypemasterstring(projectId, "isHashMobile", "No");
        if(hashMobileValue.equalsIgnoreCase("Yes")){
            isHashMobile = 1;
        }
        ArrayList<String> list = new ArrayList<>();
        boolean returnVal = true;
        for (SMQuestion q : lstQuestions) {
            q.errorMessage = "";
            // Info questions are never checked and keep the empty message set above.
            if (!q.qtype.equalsIgnoreCase("Info")) {
                // A mandatory immediate-audit question with no attr1 and a score of 0 fails before
                // any type-specific check runs.
                if (q.mandatory.equalsIgnoreCase("1") && q.audit.toLowerCase().contains("immediate") && (TextUtils.isEmpty(q.attr1) && ((q.score.equalsIgnoreCase("0") || q.score == null)))){
                    q.errorMessage = mCtx.getString(R.string.input_required);
                    returnVal = false;
                }else{
                    if (q.responsetype.equalsIgnoreCase("text")) {
                        if (q.mandatory.equalsIgnoreCase("1")) {
                            if (TextUtils.isEmpty(q.actualResponse)) {
                                q.errorMessage = mCtx.getString(R.string.input_required);
                                returnVal = false;
                                continue;
                            }
                        } else {
                            if (TextUtils.isEmpty(q.actualResponse)) {
                                //Do Nothing...
                                continue;
                            }
                        }
                        // Length is written 'min:max' or just 'max'; without one, the answer must
                        // be 0 to 100 characters. With '3:10', the answer 'ab' fails with 'Length
                        // required between 3 and 10'.
                        int stringMinRange=0, stringMaxRange=100;
                        if (!TextUtils.isEmpty(q.length) && !q.length.equalsIgnoreCase("null")) {
                            if (q.length.contains(":")) {
                                stringMaxRange = Integer.parseInt(q.length.split("\\:")[1]);
                                stringMinRange = Integer.parseInt(q.length.split("\\:")[0]);
                            } else {
                                stringMaxRange = Integer.parseInt(q.length);
                            }
                        }
                        if (TextUtils.isEmpty(q.actualResponse) || q.actualResponse.length() >= stringMinRange && q.actualResponse.length() <= stringMaxRange) {
                            // Only text questions whose responseoption is EmailId get the address
                            // check.
                            if (!q.responseoption.equalsIgnoreCase("EmailId") || isEmailValid(q.actualResponse)) {
                                //Do Nothing...
                            } else {
                                q.errorMessage = "Enter Valid Email ID";
                                returnVal = false;
                            }
                        } else {
                            q.errorMessage = "Length required between " + stringMinRange + " and " + stringMaxRange;
                            returnVal = false;
                        }
                    } else if (q.responsetype.equalsIgnoreCase("single")) {
                        // Scoring runs before the mandatory check, so an empty answer also has its
                        // score reset to 0.
                        setScoreSingle(q);
                        if (q.mandatory.equalsIgnoreCase("1")) {
                            if (TextUtils.isEmpty(q.actualResponse)) {
                                q.errorMessage = mCtx.getString(R.string.input_required);
                                returnVal = false;
                            }
                        } else {
                            if (TextUtils.isEmpty(q.actualResponse)) {
                                q.errorMessage = "";
                            } else {
                                //Do Nothing...
                            }
                        }
                    } else if (q.responsetype.equalsIgnoreCase("media")) {
                        if (q.mandatory.equalsIgnoreCase("1")) {
                            if (TextUtils.isEmpty(q.actualResponse)) {
                                q.errorMessage = mCtx.getString(R.string.input_required);
                                returnVal = false;
                            }else{
                                q.errorMessage = "";
                            }
                        } else {
                            if (TextUtils.isEmpty(q.actualResponse)) {
                                q.errorMessage = "";
                            } else {
                                //Do Nothing...
                            }
                        }
                    } else if (q.responsetype.equalsIgnoreCase("dropdown")
                            || q.responsetype.equalsIgnoreCase("dropdownsearch")
                            || q.responsetype.equalsIgnoreCase("dropdownmandatory")) {
                        setScoreDropdown(q);
                        if (q.mandatory.equalsIgnoreCase("1")) {
                            // The localized 'Select' placeholder counts as no choice. An empty
                            // answer is replaced by defaultResponse when one exists, so validating
                            // a mandatory dropdown can write the default into actualResponse.
                            if(!TextUtils.isEmpty(q.actualResponse) && q.actualResponse.equalsIgnoreCase(AppData.getInstance().dbHelper.getMessage("Multitab", "selectOption", "Select", projectId))){
                                q.errorMessage = "Select Valid Answer";
                                returnVal = false;
                            } else if (!TextUtils.isEmpty(q.actualResponse)) {
                                //Do Nothing
                            } else if(!TextUtils.isEmpty(q.defaultResponse)){
                                q.actualResponse = q.defaultResponse;
                            } else {
                                q.errorMessage = "Select Valid Answer";
                                returnVal = false;
                            }
                        }
                    } else if (q.responsetype.equalsIgnoreCase("numeric")
                            || q.responsetype.equalsIgnoreCase("vnumeric")) {
                        setScoreNumeric(q);
                        // CCS numeric questions must be answered. The first empty one sets 'Please
                        // fill Mandatory field(s)', and the break below ends the first pass,
                        // leaving later questions unchecked.
                        if (q.type.equalsIgnoreCase("CCS")) {
                            if (TextUtils.isEmpty(q.actualResponse)) {
                                q.errorMessage = "Please fill Mandatory field(s)";
                                returnVal = false;
                                break;
                            }
                            else {
                                // The rule text is expr with its braces removed, so '{>A2}'
                                // becomes '>A2'. The answer and description are remembered under
                                // this question's activity code.
                                list.add(q.expr.replaceAll("\\{", "").replaceAll("\\}", "").trim());
                                lstActivityCodeValid.put(q.activitycode, q.actualResponse);
                                lstActivityCodeTitle.put(q.activitycode, q.description);

                                // Each queued rule is compared once both sides have answers, and
                                // is then removed. A rule whose referenced code has no answer yet
                                // stays queued and is retried as later CCS questions add theirs.
                                // The operator is read from the rule text, and the stored answers
                                // are compared as doubles.
                                for (String key : lstActivityCodeValid.keySet()) {
                                    Iterator<String> iterator = list.iterator();
                                    while (iterator.hasNext()) {
                                        String hideActCode = iterator.next();
                                        if (hideActCode.contains("=")) {
                                            String actCd = hideActCode.replace("=", "").trim();
                                            if (q.expr.contains(actCd)) {
                                                if (lstActivityCodeValid.get(key) != null && lstActivityCodeValid.get(actCd) != null) {
                                                    iterator.remove();
                                                    if (Double.parseDouble(lstActivityCodeValid.get(key)) != Double.parseDouble(lstActivityCodeValid.get(actCd))) {
                                                        q.errorMessage = lstActivityCodeTitle.get(key) + " Should be equal to " + lstActivityCodeTitle.get(actCd);
                                                        returnVal = false;
                                                    }
                                                }
                                            }
                                        } else if (hideActCode.contains("<>")) { // "<>"
                                            String actCd = hideActCode.replace("<>", "").trim();
                                            if (q.expr.contains(actCd)) {
                                                if (lstActivityCodeValid.get(key) != null && lstActivityCodeValid.get(actCd) != null) {
                                                    iterator.remove();
                                                    if (Double.parseDouble(lstActivityCodeValid.get(key)) == Double.parseDouble(lstActivityCodeValid.get(actCd))) {
                                                        q.errorMessage = lstActivityCodeTitle.get(key) + " Should not be equal to " + lstActivityCodeTitle.get(actCd);
                                                        returnVal = false;
                                                    }
                                                }
                                            }
                                        } else if (hideActCode.contains(">=")) { //">="
                                            String actCd = hideActCode.replace(">=", "").trim();
                                            if (q.expr.contains(actCd)) {

                                                if (lstActivityCodeValid.get(key) != null && lstActivityCodeValid.get(actCd) != null) {
                                                    iterator.remove();
                                                    if (Double.parseDouble(lstActivityCodeValid.get(key)) < Double.parseDouble(lstActivityCodeValid.get(actCd)) || Double.parseDouble(lstActivityCodeValid.get(key)) == Double.parseDouble(lstActivityCodeValid.get(actCd))) {
                                                        q.errorMessage = lstActivityCodeTitle.get(key) + " Should be greater or equal than " + lstActivityCodeTitle.get(actCd);
                                                        returnVal = false;
                                                    }
                                                }

                                            }
                                        } else if (hideActCode.contains(">")) { // ">"
                                            String actCd = hideActCode.replace(">", "").trim();
                                            if (q.expr.contains(actCd)) {

                                                if (lstActivityCodeValid.get(key) != null && lstActivityCodeValid.get(actCd) != null) {
                                                    iterator.remove();
                                                    if (Double.parseDouble(lstActivityCodeValid.get(key)) < Double.parseDouble(lstActivityCodeValid.get(actCd))) {
                                                        q.errorMessage = lstActivityCodeTitle.get(key) + " Should be greater than " + lstActivityCodeTitle.get(actCd);
                                                        returnVal = false;
                                                    }
                                                }

                                            }
                                        } else if (hideActCode.contains("<=")) { // "<="
                                            String actCd = hideActCode.replace("<=", "").trim();
                                            if (q.expr.contains(actCd)) {

                                                if (lstActivityCodeValid.get(key) != null && lstActivityCodeValid.get(actCd) != null) {
                                                    iterator.remove();
                                                    if (Double.parseDouble(lstActivityCodeValid.get(key)) > Double.parseDouble(lstActivityCodeValid.get(actCd)) || Double.parseDouble(lstActivityCodeValid.get(key)) == Double.parseDouble(lstActivityCodeValid.get(actCd))) {
                                                        q.errorMessage = lstActivityCodeTitle.get(key) + " Should be less than " + lstActivityCodeTitle.get(actCd);
                                                        returnVal = false;
                                                    }
                                                }

                                            }
                                        } else if (hideActCode.contains("<")) { // "<"
                                            String actCd = hideActCode.replace("<", "").trim();
                                            // The '<' rule additionally requires the key to be
                                            // this question's own activity code.
                                            if (q.expr.contains(actCd) && q.activitycode.equalsIgnoreCase(key)) {

                                                if (lstActivityCodeValid.get(key) != null && lstActivityCodeValid.get(actCd) != null) {
                                                    iterator.remove();
                                                    if (Double.parseDouble(lstActivityCodeValid.get(key)) > Double.parseDouble(lstActivityCodeValid.get(actCd))) {
                                                        q.errorMessage = lstActivityCodeTitle.get(key) + " Should be less than " + lstActivityCodeTitle.get(actCd);
                                                        returnVal = false;
                                                    }
                                                }

                                            }
                                        }
                                    }
                                }
                            }
                        } else if (q.responsetype.equalsIgnoreCase("numeric") && !TextUtils.isEmpty(q.basepackcode) && q.basepackcode.contains("[")) {
                            // For a numeric (not vnumeric) question outside CCS whose basepackcode
                            // holds [code] placeholders, each placeholder is replaced by that
                            // question's answer, or by its defaultResponse when the answer is
                            // empty. The whole condition is then run as a SELECT through dbHelper.
                            // With '[A1] + [A2] <= [A3]' and answers 4, 5 and 10, the query is
                            // 'Select 4 + 5 <= 10 as result', which yields 1 and passes.
                            try {
                                String template = q.basepackcode;
                                StringBuilder expBuilder = new StringBuilder();
                                int lastEnd = 0;
                                // Every [code] in the condition is replaced by the response of that question
                                Pattern p = Pattern.compile("\\[(.*?)\\]");
                                Matcher m = p.matcher(q.basepackcode);
                                Log.d(TAG, String.valueOf(q.basepackcode));
                                Log.d(TAG, "FOUND: " +m.matches());
                                while ( m.find() ){
                                    String val = m.group(1);
                                    String needle = m.group();
                                    Log.d(TAG, "needle: " + needle);
                                    Log.d(TAG, "val: " + val);
                                    String replaceStr = null;
                                    SMQuestion qdq = QuestionResponseHelper.getResponse(val, lstQuestions);
                                    if(qdq != null && (qdq.actualResponse == null
                                            || qdq.actualResponse.equalsIgnoreCase("")
                                            || qdq.actualResponse.length() == 0)){
                                        // An empty referenced answer is normalised to an empty
                                        // string on the referenced question itself.
                                        qdq.actualResponse = "";
                                        if(!TextUtils.isEmpty(qdq.defaultResponse) && !qdq.defaultResponse.equalsIgnoreCase("null")) {
                                            replaceStr = qdq.defaultResponse;
                                        }
                                    }
                                    String value;
                                    if(replaceStr != null){
                                        value = replaceStr;
                                    }else {

                                        value = qdq != null ? !TextUtils.isEmpty(qdq.actualResponse) ? qdq.actualResponse : "" : "";
                                    }
                                    // Text between placeholders is copied with braces turned into
                                    // single quotes. Each value is quoted unless it is numeric or
                                    // already sits inside a brace pair.
                                    expBuilder.append(template.substring(lastEnd, m.start()).replaceAll("\\{", "'").replaceAll("\\}", "'"));
                                    expBuilder.append(toSqlOperand(value, isInsideBraces(template, m.start())));
                                    lastEnd = m.end();
                                }
                                expBuilder.append(template.substring(lastEnd).replaceAll("\\{", "'").replaceAll("\\}", "'"));
                                String expTest = expBuilder.toString();
                                Log.d(TAG, "Interpreted Condition : " + expTest);

                                String query = "Select " + expTest + " as result";
                                if (!isValidSQLResult(this.dbHelper, query)) {
                                    returnVal = false;
                                    q.errorMessage = "The sum of numeric values does not satisfy the condition " + expTest;
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }

                        // This empty-answer check comes after the condition check, so a
                        // basepackcode condition is evaluated even when this answer is empty.
                        if (q.mandatory.equalsIgnoreCase("1")) {
                            if (TextUtils.isEmpty(q.actualResponse)) {
                                q.errorMessage = mCtx.getString(R.string.input_required);
                                returnVal = false;
                                continue;
                            }
                        } else {
                            if (TextUtils.isEmpty(q.actualResponse)) {
                                continue;
                            }
                        }

                        // Character length defaults to 0–100 and the value range to 0–250. The
                        // range defaults apply only when one side of a 'min:max' range fails to
                        // parse.
                        int stringMinRange=0, stringMaxRange=100;
                        double dblMinRange=0, dblMaxRange=250;

                        if (!TextUtils.isEmpty(q.length) && !q.length.equalsIgnoreCase("null")) {
                            if (q.length.contains(":")) {
                                stringMaxRange = Integer.parseInt(q.length.split("\\:")[1]) ;
                                stringMinRange = Integer.parseInt(q.length.split("\\:")[0]);
                            } else {
                                stringMaxRange = Integer.parseInt(q.length) ;
                            }
                        }

                        if (TextUtils.isEmpty(q.actualResponse) || q.actualResponse.length() >= stringMinRange && q.actualResponse.length() <= stringMaxRange) {

                            // An unparsable answer is treated as 0 for the range test.
                            double val = 0;
                            try {
                                val = Double.parseDouble(q.actualResponse);
                            }catch (Exception e){}

                            // A range whose minimum part contains 'null' disables the value check.
                            // Decimal questions show their limits as written, others as whole
                            // numbers. With range '1:50' and answer 60, the message is 'Range
                            // required between 1 and 50'.
                            if( q.range.contains(":")) {
                                String rangeVal[] = q.range.split("\\:");
                                if (!rangeVal[0].contains("null")) {
                                    try {
                                        dblMinRange = Double.parseDouble(rangeVal[0]);
                                    }catch (Exception e){}

                                    try {
                                        dblMaxRange = Double.parseDouble(rangeVal[1]);
                                    }catch (Exception e){}

                                    if(q.info.equalsIgnoreCase("isDecimal")) {
                                        if (val < dblMinRange || val > dblMaxRange) {
                                            returnVal = false;
                                            q.errorMessage = "Range required between " + dblMinRange
                                                    + " and " + dblMaxRange;
                                        }
                                    }else{
                                        if (val < dblMinRange || val > dblMaxRange) {
                                            returnVal = false;
                                            q.errorMessage = "Range required between " + (long) dblMinRange
                                                    + " and " + (long) dblMaxRange;
                                        }
                                    }
                                }
                            }

                            // A lone '.' is rejected in a question not marked isDecimal.
                            if (q.actualResponse.contains(".") && !q.info.equalsIgnoreCase("isDecimal") && q.actualResponse.length() <= 1) {
                                returnVal = false;
                                q.errorMessage = "Invalid input!!!";
                            }
                        } else {
                            q.errorMessage = "Length required between " + stringMinRange + " and " + stringMaxRange;
                            returnVal = false;
                        }
                    } else if (q.responsetype.equalsIgnoreCase("hmultiinput")
                            || q.responsetype.equalsIgnoreCase("vmultiinput")) {

                        // A multi-input answer holds several fields separated by '|'.
                        // responseoption gives each field's type as 'Type' or 'x:Type': Decimal,
                        // Text, or anything else for whole numbers. actualResponse and mandatory
                        // are split the same way. Errors are gathered per field and joined with
                        // '|', so the n-th message belongs to the n-th field.
                        Log.d(TAG, "q.actualResponse : " + q.actualResponse);

                        String[] respOptionArray = null;
                        String[] respArray = null;
                        String[] mandArray = null;
                        String lengthTyeRange;
                        String separator = "|";

                        if (q.responseoption.contains(separator)) {
                            //Splitting up based on separator...
                            respOptionArray = q.responseoption.split("\\" + separator);
                        } else {
                            respOptionArray = new String[1];
                            respOptionArray[0] = q.responseoption;
                        }

                        if (!TextUtils.isEmpty(q.actualResponse) && !q.actualResponse.equalsIgnoreCase("null")) {
                            if (q.actualResponse.contains(separator)) {
                                respArray = q.actualResponse.split("\\" + separator);
                            } else {
                                respArray = new String[1];
                                respArray[0] = q.actualResponse;
                            }
                        }

                        if (!TextUtils.isEmpty(q.mandatory) && !q.mandatory.equalsIgnoreCase("null")) {
                            if (q.mandatory.contains(separator)) {
                                mandArray = q.mandatory.split("\\"+separator);
                            } else {
                                mandArray = new String[1];
                                mandArray[0] = q.mandatory;
                            }
                        }

                        int index = 0;
                        String[] arrayIndex = new String[respOptionArray.length];
                        String mandValue = "0";
                        for (String respItem : respOptionArray) {
                            // A mandatory flag applies to its own field and carries over to later
                            // fields when the mandatory list is shorter. For example, mandatory
                            // '1' with three fields makes all three required.
                            if(index < mandArray.length && !TextUtils.isEmpty(mandArray[index])){
                                mandValue = mandArray[index];
                            }
                            if (mandValue.equalsIgnoreCase("1")) {
                                // A required field fails when there are no answers at all, fewer
                                // answers than fields, or an empty answer at its index.
                                if (respArray == null) {
                                    arrayIndex[index] = mCtx.getString(R.string.input_required);
                                    index++;
                                    returnVal = false;
                                    continue;
                                } else if (index >= respArray.length) {
                                    arrayIndex[index] = mCtx.getString(R.string.input_required);
                                    index++;
                                    returnVal = false;
                                    continue;
                                } else if (TextUtils.isEmpty(respArray[index])) {
                                    arrayIndex[index] = mCtx.getString(R.string.input_required);
                                    index++;
                                    returnVal = false;
                                    continue;
                                }
                            } else {
                                if (respArray == null) {
                                    //Do Nothing...
                                    index++;
                                    continue;
                                }
                            }
                            // Per-field defaults are a length of 0–250 and no range; a maximum of
                            // 0 leaves the range unchecked.
                            int stringMinRange = 0, stringMaxRange = 250;
                            double dblMinRange = 0, dblMaxRange = 0;

                            if(respItem.contains(":")) {
                                String[] arrayOfMultiInput = respItem.split("\\:");
                                if (arrayOfMultiInput[1].equalsIgnoreCase("Decimal")) {
                                    lengthTyeRange = "2";
                                } else if (arrayOfMultiInput[1].equalsIgnoreCase("Text")) {
                                    lengthTyeRange = "1";
                                } else {
                                    lengthTyeRange = "0";
                                }

                                if (!TextUtils.isEmpty(q.length) && !q.length.equalsIgnoreCase("null")) {

                            // Only consulted when q.length is set. Per-field lengths from
                            // q.lengths take priority, a field beyond the array's end keeps the
                            // defaults, and the single length applies only when the array is
                            // empty.
                            if (q.lengths.length > 0) {
                                if (index < q.lengths.length ) {
                                    if (q.lengths[index].contains(":")) {
                                        stringMaxRange = Integer.parseInt(q.lengths[index].split("\\:")[1]);
                                        stringMinRange = Integer.parseInt(q.lengths[index].split("\\:")[0]);
                                    } else {
                                        stringMaxRange = Integer.parseInt(q.lengths[index]);
                                    }
                                }
                            } else {
                                if (q.length.contains(":")) {
                                    stringMaxRange = Integer.parseInt(q.length.split("\\:")[1]);
                                    stringMinRange = Integer.parseInt(q.length.split("\\:")[0]);
                                } else {
                                    stringMaxRange = Integer.parseInt(q.length);
                                }
                            }
                                }
                                if (!TextUtils.isEmpty(q.range) && !q.range.equalsIgnoreCase("null")) {
                                    // Text fields never get a numeric range. Per-field ranges from
                                    // q.ranges take priority over the single range in the same way
                                    // as lengths.
                                    if(!lengthTyeRange.equalsIgnoreCase("1")) { //text
                                if (q.ranges.length > 0) {
                                    if (index < q.ranges.length) {
                                        if (q.ranges[index].contains(":")) {
                                            dblMaxRange = Double.parseDouble(q.ranges[index].split("\\:")[1]);
                                            dblMinRange = Double.parseDouble(q.ranges[index].split("\\:")[0]);
                                        } else {
                                            dblMaxRange = Double.parseDouble(q.ranges[index]);
                                        }
                                    }
                                } else {
                                    if (q.range.contains(":")) {
                                        dblMaxRange = Double.parseDouble(q.range.split("\\:")[1]);
                                        dblMinRange = Double.parseDouble(q.range.split("\\:")[0]);
                                    } else {
                                        dblMaxRange = Double.parseDouble(q.range);
                                    }
                                }
                                    }
                                }
                            } else {

                                if (respItem.equalsIgnoreCase("Decimal")) {
                                    lengthTyeRange = "2";
                                } else if (respItem.equalsIgnoreCase("Text")) {
                                    lengthTyeRange = "1";
                                } else {
                                    lengthTyeRange = "0";
                                }

                                if (!TextUtils.isEmpty(q.length) && !q.length.equalsIgnoreCase("null")) {
                                    if (q.length.contains(":")) {
                                        stringMaxRange = Integer.parseInt(q.length.split("\\:")[1]);
                                        stringMinRange = Integer.parseInt(q.length.split("\\:")[0]);
                                    } else {
                                        stringMaxRange = Integer.parseInt(q.length);
                                    }
                                }
                                if (!TextUtils.isEmpty(q.range) && !q.range.equalsIgnoreCase("null")) {
                                    if(!lengthTyeRange.equalsIgnoreCase("1")) {
                                        if (q.range.contains(":")) {
                                            dblMaxRange = Double.parseDouble(q.range.split("\\:")[1]);
                                            dblMinRange = Double.parseDouble(q.range.split("\\:")[0]);
                                        } else {
                                            dblMaxRange = Double.parseDouble(q.range);
                                        }
                                    }
                                }
                            }

                            // A field with no answer at its index, or a Text field, passes once
                            // its length is acceptable. Only numeric and decimal fields go on to
                            // the range test. For example, a Numeric field with range '1:10' and
                            // answer '12' gets 'Range required between 1 and 10'.
                            if (index >= respArray.length || respArray[index].length() >= stringMinRange && respArray[index].length() <= stringMaxRange) {
                                if(index >= respArray.length || lengthTyeRange.equalsIgnoreCase("1")){
                                    index++;
                                    continue;
                                }
                                double val = 0;
                                if(!TextUtils.isEmpty(respArray[index])) {
                                    val = Double.parseDouble(respArray[index]);
                                }
                                if(lengthTyeRange.equalsIgnoreCase("0") || lengthTyeRange.equalsIgnoreCase("2")){
                                    if(dblMaxRange != 0 && (val < dblMinRange || val > dblMaxRange)){
                                        if (lengthTyeRange.equalsIgnoreCase("0")) {
                                            arrayIndex[index] = "Range required between " + (long) dblMinRange
                                                    + " and " + (long) dblMaxRange;
                                        } else if (lengthTyeRange.equalsIgnoreCase("2")) {
                                            arrayIndex[index] = "Range required between " + dblMinRange
                                                    + " and " + dblMaxRange;
                                        }
                                        returnVal = false;
                                    }
                                }
                            } else {
                                arrayIndex[index] = "Length required between " + stringMinRange + " and " + stringMaxRange;
                                returnVal = false;
                            }
                            index++;
                        }

                        String errMsg = "";
                        boolean isRequired = false;
                        for (int i = 0; i < respOptionArray.length; i++) {
                            String errLabel = arrayIndex[i];
                            if (!isRequired) {
                                errMsg += errLabel;
                            } else {
                                errMsg += "|" + errLabel;
                            }
                            isRequired = true;
                        }
                        q.errorMessage = errMsg;
                    } else if (q.responsetype.equalsIgnoreCase("validator")) {

                        // Validator answers are only format-checked here; duplicate and OTP
                        // handling waits for the second pass.
                        if (q.mandatory.equalsIgnoreCase("1")) {
                            if (TextUtils.isEmpty(q.actualResponse)) {
                                q.errorMessage = mCtx.getString(R.string.input_required);
                                returnVal = false;
                                continue;
                            }
                        } else {
                            if (TextUtils.isEmpty(q.actualResponse)) {
                                continue;
                            }
                        }

                        if (!validateValidatorResponse(q)) {
                            returnVal = false;
                        }
                    } else if (q.responsetype.equalsIgnoreCase("signature")) {
                        // A captured signature counts as answered, because setAsPhoto stores it as
                        // a photo and fills actualResponse. Without bytes, a mandatory signature
                        // fails, with 'Try again!' when the answer has text but no image.
                        if (this.setAsPhoto(q)) {
                            continue;
                        } else if (q.mandatory.equalsIgnoreCase("1")) {
                            if (TextUtils.isEmpty(q.actualResponse)) {
                                q.errorMessage = mCtx.getString(R.string.input_required);
                            } else {
                                q.errorMessage = "Try again!";
                            }
                            returnVal = false;
                        }else{
                            if (TextUtils.isEmpty(q.actualResponse)) {
                                q.errorMessage = "";
                            } else {
                                //Do Nothing...
                            }
                        }
                    } else if (q.responsetype.equalsIgnoreCase("label")) {
                        // For a mandatory GPS label with an answer, the response is 'lat:lng'.
                        // Zero for both counts as no fix; otherwise the response is copied into
                        // actualResponse. A mandatory label with no answer fails.
                        if (!TextUtils.isEmpty(q.actualResponse) && q.mandatory.equalsIgnoreCase("1")) {
                            if(q.responseoption.equalsIgnoreCase("GPS"))
                            {
                                if(q.response != null && q.response.contains(":")) {
                                    String latLng[] = q.response.split(":");
                                    double validateLat = Double.parseDouble(latLng[0]);
                                    double validateLng = Double.parseDouble(latLng[1]);
                                    if ((validateLat == 0.0) & (validateLng == 0.0)) {
                                        //Empty Response...
                                        q.errorMessage = mCtx.getString(R.string.input_required);
                                        returnVal = false;
                                    }else{
                                      q.actualResponse = q.response;
                                    }
                                }
                            }
                        } else if(q.mandatory.equalsIgnoreCase("1")){

                            q.errorMessage = mCtx.getString(R.string.input_required);
                            returnVal = false;
                            continue;

                        }
                    } else if(q.responsetype.equalsIgnoreCase("multivalue")) {
                        // A multivalue answer holds '$'-separated parts, and the last part is a
                        // total. Unless the bypass flag is set, the other parts may not add up to
                        // more than it: '3$4$10' passes (7 ≤ 10) and '6$5$10' fails. A mandatory
                        // answer also needs one part per ':'-separated item in responseoption,
                        // none empty. With a range, each part must lie within it.
                        String response = q.actualResponse;
                        String sos_criteria = q.responseoption;
                        if(q.actualResponse!=null && q.actualResponse.contains("$"))
                        {
                            String[] responseArray = response.trim().split("\\$");
                            boolean response1 = isSOSCriteriaMatching(responseArray);

                            // The message comes from the language table when
                            // LANGUAGEMASTER_<projectId> exists, otherwise from the built-in text.
                            if (!isSosValidationByPass ? !response1: false) {
                                PlexiceDBHelper dbHelper = this.dbHelper;
                                if(dbHelper != null && dbHelper.tableExists("LANGUAGEMASTER_" + projectId)) {
                                    q.errorMessage = this.dbHelper.getMessage("Multitab", "HULQty", " Qty can't be greater than Total Qty!", projectId);
                                }else{
                                    q.errorMessage = " Qty can't be greater than Total Qty!";
                                }
                                returnVal = false;
                            } else if(q.mandatory.equalsIgnoreCase("1") && q.range != null && !q.range.equalsIgnoreCase("null")) {
                                double dblMinRange = 0;
                                double dblMaxRange = 0;
                                if (q.range.contains(":")) {
                                    try {
                                        dblMinRange = Double.parseDouble(q.range.split("\\:")[0]);
                                        dblMaxRange = Double.parseDouble(q.range.split("\\:")[1]);
                                    } catch (Exception e) {
                                        dblMinRange = 0;
                                        dblMaxRange = 0;
                                    }
                                }
                                boolean isValid = true;
                                // A minimum equal to the maximum, including the 0:0 fallback after
                                // a parse failure, turns the range test off.
                                for (int i = 0; i < responseArray.length; i++) {

                                    try{
                                        String value = responseArray[i];
                                        if (dblMinRange != dblMaxRange) {
                                            if ((dblMinRange > Double.parseDouble(value)) || (dblMaxRange < Double.parseDouble(value))) {
                                                isValid = false;
                                            }
                                        }
                                    }catch (NumberFormatException e){
                                        e.printStackTrace();
                                        isValid = true;
                                    }
                                }

                                if (!isValid) {
                                    q.errorMessage = "Allow range from " + dblMinRange + " to " + dblMaxRange;
                                    returnVal = false;
                                } else if (sos_criteria.trim().split("\\:").length != responseArray.length) {
                                    q.errorMessage = mCtx.getString(R.string.input_required);
                                    returnVal = false;
                                } else {
                                    boolean isValidEntry = true;
                                    for (int i = 0; i < responseArray.length; i++) {
                                        String value = responseArray[i];
                                        if (!(value != null && value.length() > 0)) {
                                            isValidEntry = false;
                                        }
                                    }
                                    if (!isValidEntry) {
                                        returnVal = false;
                                        q.errorMessage = mCtx.getString(R.string.input_required);
                                    }
                                }
                            }else if(q.mandatory.equalsIgnoreCase("1")) {
                                boolean isValidEntry = true;
                                if (sos_criteria.trim().split("\\:").length != responseArray.length) {
                                    isValidEntry = false;
                                } else {
                                    for (int i = 0; i < responseArray.length; i++) {
                                        String value = responseArray[i];
                                        if (!(value != null && value.length() > 0)) {
                                            isValidEntry = false;
                                        }
                                    }
                                }
                                if (!isValidEntry) {
                                    returnVal = false;
                                    q.errorMessage = mCtx.getString(R.string.input_required);
                                }
                            }
                        }else {
                            if (q.mandatory.equalsIgnoreCase("1")) {
                                if (TextUtils.isEmpty(q.actualResponse)) {
                                    q.errorMessage = mCtx.getString(R.string.input_required);
                                    returnVal = false;
                                }
                            } else if (TextUtils.isEmpty(q.actualResponse)) {
                                q.errorMessage = "";
                            }
                        }
                    } else if (q.responsetype.equalsIgnoreCase("barcode")) {
                        if (q.mandatory.equalsIgnoreCase("1")) {
                            if (TextUtils.isEmpty(q.actualResponse)) {
                                q.errorMessage = mCtx.getString(R.string.input_required);
                                returnVal = false;
                                continue;
                            }
                        } else {
                            if (TextUtils.isEmpty(q.actualResponse)) {
                                q.errorMessage = "";
                                continue;
                            }
                        }
                        // The barcode range is 'min:max|prefix' or 'min:max'. The length is
                        // 'min:max' and is enforced only when both ends are non-zero. With prefix
                        // 'AB', a scan of 'XY123' fails with 'Barcode must starts with AB'.
                        String range = q.range;
                        String length = q.length;

                        String barcode_start = "";
                        int min_length = 0;
                        int max_length = 0;
                        long min_range = 0;
                        long max_range = 0;
                        boolean isNumber = false;
                        if (!TextUtils.isEmpty(range) && !range.equalsIgnoreCase("")) {
                            if (range.contains("|")) {
                                String rangeArray[] = range.split("\\|");
                                range = rangeArray[0];
                                barcode_start = rangeArray[1];
                                barcode_start = (barcode_start == null) ? "" : barcode_start;
                            } else if (!range.isEmpty()) {
                                barcode_start = "";
                            } else {
                                range = "";
                                barcode_start = "";
                            }
                        } else {
                            range = "";
                        }
                        if (!TextUtils.isEmpty(length) && !length.equalsIgnoreCase("")) {
                            if (length.contains(":")) {
                                // When parsing fails, max stays at 255, and min falls back to 0 if
                                // the first part is the one that fails.
                                max_length = 255;
                                try {
                                    min_length = Integer.parseInt(length.split(":")[0]);
                                    max_length = Integer.parseInt(length.split(":")[1]);
                                } catch (Exception e) {
                                    min_length = 0;
                                }
                            }
                        }
                        if (!TextUtils.isEmpty(range) && !range.equalsIgnoreCase("") && !range.equalsIgnoreCase("null")) {
                            if (range.contains(":")) {
                                try {
                                    min_range = Long.parseLong(range.split(":")[0]);
                                    max_range = Long.parseLong(range.split(":")[1]);
                                } catch (Exception e) {
                                    min_range = 0;
                                    max_range = 0;
                                }
                            } else {
                                try {
                                    max_range = Long.parseLong(range);
                                } catch (NumberFormatException e) {
                                    e.printStackTrace();
                                }
                            }
                        }

                        String actualResponse = q.actualResponse.toString().trim();
                        isNumber = actualResponse.matches("[0-9]");
                        if (!TextUtils.isEmpty(actualResponse)) {
                            if (!TextUtils.isEmpty(barcode_start)) {
                                if (!actualResponse.startsWith(barcode_start)) {
                                    q.errorMessage = "Barcode must starts with " + barcode_start;
                                    returnVal = false;
                                }
                            }

                            if (min_length != 0 && max_length != 0) {
                                if ((actualResponse.length() > max_length) || (actualResponse.length() < min_length)) {
                                    q.errorMessage = "Length required between " + min_length + " and " + max_length;
                                    returnVal = false;
                                }
                            }

                            if (isNumber) {
                                long val = 0;
                                try {
                                    val = Long.parseLong(actualResponse);
                                } catch (Exception e) {
                                }
                                if (min_range != 0 && max_range != 0 && !(val <= max_range && val >= min_range)) {
                                    returnVal = false;
                                    q.errorMessage = "Range required between " + min_length + " and " + max_length;
                                }
                            }
                        }
                    } else if (q.responsetype.equalsIgnoreCase("rating")) {
                        // A rating range is 'min:max' or one exact value. A minimum above the
                        // maximum is lowered to the maximum, and nothing is checked unless both
                        // are non-zero. With '3:5', an answer of 2 gives 'Min 3.0 and Max 5.0
                        // rating required!'; with '4', only 4 passes.
                        if (q.mandatory.equalsIgnoreCase("1")) {
                            if (TextUtils.isEmpty(q.actualResponse) || q.actualResponse.equalsIgnoreCase("null")) {
                                q.errorMessage = mCtx.getString(R.string.input_required);
                                returnVal = false;
                                continue;
                            }

                            if (!TextUtils.isEmpty(q.range) && !q.range.equalsIgnoreCase("null")) {
                                double min_range;
                                double max_range;
                                if (q.range.contains(":")) {
                                    min_range = Double.valueOf(q.range.split("\\:")[0]);
                                    max_range = Double.valueOf(q.range.split("\\:")[1]);
                                } else {
                                    min_range = Double.valueOf(q.range);
                                    max_range = Double.valueOf(q.range);
                                }

                                if (min_range > max_range) {
                                    min_range = max_range;
                                }

                                if ((min_range != 0) && (max_range != 0)) {
                                    if (min_range < max_range && ((Double.valueOf(q.actualResponse) < min_range) || (Double.valueOf(q.actualResponse) > max_range))) {
                                        returnVal = false;
                                        q.errorMessage = "Min " + min_range + " and Max " + max_range + " rating required!";
                                    } else if (max_range == min_range && Double.valueOf(q.actualResponse) != max_range) {
                                        returnVal = false;
                                        q.errorMessage = max_range + " rating required!";
                                    }
                                }
                            }
                        }
                    } else if (q.responsetype.equalsIgnoreCase("multiphoto")) {
                        // Only mandatory multi-photo questions are checked. getNumberOfPhoto first
                        // refreshes the shared minimum; then the number of answered slots with
                        // this activity code must reach it.
                        if (!q.mandatory.equalsIgnoreCase("1")) {
                            q.errorMessage = "";
                        } else {
                            getNumberOfPhoto(q);
                            if(validateMultiPhoto(q)) {
                                q.errorMessage = "";
                            }else {
                                q.errorMessage = "Minimum "+mNumberOfPhotoMin +" photos required!";
                                returnVal = false;
                            }
                        }
                    } else if (q.responsetype.equalsIgnoreCase("currency")) {

                        // Currency follows the numeric rules, except that the allowed length is
                        // one more than configured: length '1:6' accepts up to 7 characters, and
                        // the message shows 7.
                        if (q.mandatory.equalsIgnoreCase("1")) {

                            if (TextUtils.isEmpty(q.actualResponse)) {
                                q.errorMessage = mCtx.getString(R.string.input_required);
                                returnVal = false;
                                continue;
                            }
                        } else {

                            if (TextUtils.isEmpty(q.actualResponse)) {
                                continue;
                            }
                        }

                        int stringMinRange=0, stringMaxRange=100;

                        if (!TextUtils.isEmpty(q.length) && !q.length.equalsIgnoreCase("null")) {
                            if (q.length.contains(":")) {
                                stringMaxRange = Integer.parseInt(q.length.split("\\:")[1]) + 1;
                                stringMinRange = Integer.parseInt(q.length.split("\\:")[0]);
                            } else {
                                stringMaxRange = Integer.parseInt(q.length) + 1;
                            }
                        }

                        if (TextUtils.isEmpty(q.actualResponse) || q.actualResponse.length() >= stringMinRange && q.actualResponse.length() <= stringMaxRange) {

                            double val = 0;
                            try {
                                val = Double.parseDouble(q.actualResponse);
                            }catch (Exception e){}

                            if( q.range.contains(":")) {
                                String rangeVal[] = q.range.split("\\:");
                                if (!rangeVal[0].contains("null")) {
                                    double dblMinRange = 0;
                                    try {
                                        dblMinRange = Double.parseDouble(rangeVal[0]);
                                    }catch (Exception e){}
                                    double dblMaxRange = 250;
                                    try {
                                        dblMaxRange = Double.parseDouble(rangeVal[1]);
                                    }catch (Exception e){}

                                    if(q.info.equalsIgnoreCase("isDecimal")) {
                                        if (val < dblMinRange || val > dblMaxRange) {
                                            returnVal = false;
                                            q.errorMessage = "Range required between " + dblMinRange
                                                    + " and " + dblMaxRange;
                                        }
                                    }else {
                                        if (val < dblMinRange || val > dblMaxRange) {
                                            returnVal = false;
                                            q.errorMessage = "Range required between " + (long) dblMinRange
                                                    + " and " + (long) dblMaxRange;
                                        }
                                    }
                                }
                            }

                            if (q.actualResponse.contains(".") && !q.info.equalsIgnoreCase("isDecimal") && q.actualResponse.length() <= 1) {
                                returnVal = false;
                                q.errorMessage = "Invalid input!!!";
                            }
                        } else {
                            q.errorMessage = "Length required between " + stringMinRange + " and " + (stringMaxRange);
                            returnVal = false;
                        }

                    } else if (q.responsetype.equalsIgnoreCase("multiple")
                            && !TextUtils.isEmpty(q.basepackcode)
                            && q.basepackcode.contains(":")) {
                        // A basepackcode 'start:end' bounds how many ':'-separated selections are
                        // allowed. With '1:3', the answer 'a:b:c:d' fails with 'Select minimum 1
                        // and maximum 3 selections!!'.
                        int start = 1;
                        int end = 2;
                        String[] basePackCode = q.basepackcode.split(":");
                        start = Integer.parseInt(basePackCode[0]);
                        end = Integer.parseInt(basePackCode[1]);
                        //Do validation based on start and end values...
                        String[] responseArr = q.actualResponse.split(":");
                        if ((responseArr.length < start) || (responseArr.length > end)) {
                            q.errorMessage = "Select minimum " + start + " and maximum " + end + " selections!!";
                            returnVal = false;
                        }
                    } else {

                        // Any other type only needs a non-empty answer when it is mandatory.
                        if (q.mandatory.equalsIgnoreCase("1")) {
                            if (TextUtils.isEmpty(q.actualResponse)) {
                                q.errorMessage = mCtx.getString(R.string.input_required);
                                returnVal = false;
                                continue;
                            }
                        } else {
                            if (TextUtils.isEmpty(q.actualResponse)) {
                                q.errorMessage = "";
                                continue;
                            }
                        }

                    }
                }
            }
        }
        // Perform additional validation after
        // completing all mandatory field validation
        if (returnVal) {
            // Validator pass. Each validator answer has the form 'value|STATUS|...'. This pass
            // first applies the question's numeric range, then decides whether to run a local
            // duplicate check and request an OTP.
            boolean vlaidatePrevious = false;
            for (SMQuestion q : lstQuestions) {
                if (q.responsetype.equalsIgnoreCase("validator")) {
                    // MobileNumber limits are truncated to whole numbers. With range '1000:9999',
                    // an answer of 12 fails.
                    if (!TextUtils.isEmpty(q.range) && !q.range.equalsIgnoreCase("null")) {
                        double min_range;
                        double max_range;
                        if (q.range.contains(":")) {
                            if ((q.responseoption.split("\\s*\\|\\s*"))[0].equalsIgnoreCase("MobileNumber")) {
                                min_range = Double.valueOf(q.range.split("\\:")[0]).longValue();
                                max_range = Double.valueOf(q.range.split("\\:")[1]).longValue();
                            } else {
                                min_range = Double.valueOf(q.range.split("\\:")[0]);
                                max_range = Double.valueOf(q.range.split("\\:")[1]);
                            }
                        } else {
                            min_range = Double.valueOf(q.range);
                            max_range = Double.valueOf(q.range);
                        }

                        if (min_range > max_range) {
                            min_range = max_range;
                        }
                        if (max_range != 0) {
                            if (min_range < max_range) {
                                if ((Double.valueOf(q.actualResponse) < min_range) || (Double.valueOf(q.actualResponse) > max_range)) {
                                    returnVal = false;
                                    q.errorMessage = "Min " + min_range + " and Max " + max_range + " rating required!";
                                    continue;
                                }
                            }else{
                                if ((Double.valueOf(q.actualResponse) < min_range) || (Double.valueOf(q.actualResponse) > max_range)) {
                                    returnVal = false;
                                    q.errorMessage = "Min " + min_range + " and Max " + max_range + " rating required!";
                                    continue;
                                }
                            }

                            if(max_range == min_range && Double.valueOf(q.actualResponse) != max_range){
                                returnVal = false;
                                q.errorMessage = max_range + " rating required!";
                                continue;
                            }
                        }
                    }
                    // Scans all validator questions. One with no status part ends the scan with
                    // regeneration off. Any status of OTP_NOT_VERIFIED or OTP_NOT_GENERATED turns
                    // regeneration on.
                    boolean isOTPValidatorvailableForRegenerate = false;

                    for(SMQuestion questlst : lstQuestions){
                        if(questlst.responsetype.equalsIgnoreCase("validator") && questlst.actualResponse.split("\\s*\\|\\s*").length <= 1){
                            isOTPValidatorvailableForRegenerate = false;
                            break;
                        }else if(questlst.responsetype.equalsIgnoreCase("validator") && questlst.actualResponse.split("\\s*\\|\\s*").length > 1){
                            if(questlst.actualResponse.split("\\s*\\|\\s*")[1].equalsIgnoreCase("OTP_NOT_VERIFIED") || questlst.actualResponse.split("\\s*\\|\\s*")[1].equalsIgnoreCase("OTP_NOT_GENERATED") ) {
                                isOTPValidatorvailableForRegenerate = true;
                            }
                        }
                    }
                    // Without regeneration, a status of OTP_GENERATED, OTP_VERIFIED or DUPLICATE
                    // means this answer was already handled, so there is no duplicate check and no
                    // new request.
                    if(!isOTPValidatorvailableForRegenerate){
                        vlaidatePrevious = q.actualResponse.split("\\s*\\|\\s*").length > 1 && (q.actualResponse.split("\\s*\\|\\s*")[1].equalsIgnoreCase("OTP_GENERATED") || q.actualResponse.split("\\s*\\|\\s*")[1].equalsIgnoreCase("OTP_VERIFIED") || q.actualResponse.split("\\s*\\|\\s*")[1].equalsIgnoreCase("DUPLICATE"));
                    }
                    if(!vlaidatePrevious) {
                        // A non-email validator that matches a stored response fails at once with
                        // 'Duplicate', and its status part is stripped so only the entered value
                        // remains. responseoption must have a second '|' part here.
                        if(!isOTPValidatorvailableForRegenerate && !q.responseoption.split("\\s*\\|\\s*")[1].equalsIgnoreCase("Email") && isDuplicateMobile(q, projectId, isHashMobile)){
                            q.errorMessage = "Duplicate";
                            q.actualResponse = q.actualResponse.split("\\s*\\|\\s*")[0];
                            for(SMQuestion questlst : lstQuestions){
                                questlst.responsetype.equalsIgnoreCase("validator");
                            }
                            return false;
                        }else{

                            // The OTP request runs on an AsyncTask, and execute() returns at once,
                            // so this call does not wait. regenotp 1 asks for a new code for a
                            // pending one, and 0 makes a first request. The reply later overwrites
                            // actualResponse through validateResponse, or clears it when no
                            // response came back.
                            if(isOTPValidatorvailableForRegenerate && (q.actualResponse.split("\\s*\\|\\s*")[1].equalsIgnoreCase("OTP_NOT_VERIFIED") || q.actualResponse.split("\\s*\\|\\s*")[1].equalsIgnoreCase("OTP_NOT_GENERATED"))){
                                int regenotp = 1;//Call OTP API for Regenerate..
                                new AsyncTask<Void, Void, Response<JsonObject>>(){

                                    @Override
                                    protected Response<JsonObject> doInBackground(Void... params) {
                                        Response<JsonObject> response = getOtp(projectId, q, isHashMobile, regenotp,ticketNo);
                                        if(response !=null){
                                            q.actualResponse = validateResponse(response, q);
                                        }else{
                                            q.actualResponse = "";
                                        }
                                        return response;
                                    }

                                    @Override
                                    protected void onPostExecute(Response<JsonObject> response) {
                                        super.onPostExecute(response);
                                    }
                                }.execute();
                            }else if(!isOTPValidatorvailableForRegenerate){
                                int regenotp = 0;//Call OTP API for NEW..
                                new AsyncTask<Void, Void, Response<JsonObject>>(){

                                    @Override
                                    protected Response<JsonObject> doInBackground(Void... params) {
                                        Response<JsonObject> response = getOtp(projectId, q, isHashMobile, regenotp,ticketNo);
                                        if(response !=null){
                                            q.actualResponse = validateResponse(response, q);
                                        }else{
                                            q.actualResponse = "";
                                        }
                                        return response;
                                    }

                                    @Override
                                    protected void onPostExecute(Response<JsonObject> response) {
                                        super.onPostExecute(response);
                                    }
                                }.execute();
                            }
                        }
                        // An answer marked '|false' fails with 'Not Validated'. The marker is
                        // removed, and unless regeneration is pending, every validator answer is
                        // cut back to its entered value.
                        if(q.actualResponse.contains("|false")) {
                            q.actualResponse = q.actualResponse.replace("|false","");
                            q.errorMessage = "Not Validated";
                            if(!isOTPValidatorvailableForRegenerate) {
                                for (SMQuestion questlst : lstQuestions) {
                                    if (questlst.responsetype.equalsIgnoreCase("validator")) {
                                        questlst.actualResponse = questlst.actualResponse.split("\\s*\\|\\s*")[0];
                                    }
                                }
                            }
                            return false;
                        }
                    }
                }
            }
        }
        // Reached only when no early return fired; the CCS state is reset for the next call.
        list.clear();
        lstActivityCodeValid.clear();
        lstActivityCodeTitle.clear();
        return returnVal;
    }

    /**
     * Counts the '{' and '}' characters before the given index; an odd count means the index sits
     * inside a brace pair. In '{[A1]}', the placeholder at index 1 follows one brace, so it is
     * inside and its value is not quoted again.
     */
    private static boolean isInsideBraces(String text, int end) {
        int braces = 0;
        for (int i = 0; i < end; i++) {
            char c = text.charAt(i);
            if (c == '{' || c == '}') {
                braces++;
            }
        }
        return braces % 2 == 1;
    }

    /**
     * Numbers and empty strings go in unquoted. Other text has its single quotes doubled and is
     * wrapped in quotes unless it already sits inside braces, which become quotes. So '12.5' stays
     * 12.5, and it's becomes 'it''s'.
     */
    private static String toSqlOperand(String value, boolean insideQuotes) {
        if (value.isEmpty() || value.trim().matches("[-+]?(\\d+\\.?\\d*|\\.\\d+)")) {
            return value;
        }
        String escaped = value.replace("'", "''");
        return insideQuotes ? escaped : "'" + escaped + "'";
    }

    /**
     * Runs the query and passes only when the first row's 'result' column reads '1'; no rows means
     * false. The cursor is closed before returning.
     */
    public static boolean isValidSQLResult(PlexiceDBHelper dbh, String query) {
        Cursor cursor = dbh.selectQuery(query);
        boolean returnValue = false;
        int count = cursor.getCount();
        if (count > 0) {
            cursor.moveToFirst();
            String result = cursor.getString(cursor.getColumnIndex("result"));
            returnValue = result.equalsIgnoreCase("1");
        }
        if (cursor != null) {
            cursor.close();
        }
        return returnValue;
    }

    /**
     * Counts answered slots that share the question's activity code, ignoring empty answers and
     * the text 'null'. With a minimum of 2 and three answered slots it passes; a minimum of 0
     * always passes.
     */
    private boolean validateMultiPhoto(SMQuestion q){
        boolean isValid = false;
        int clickedIndex = 0;
        for (SMQuestion question : smFragmentResponse.lstMultiPhotoQuestions) {
            if (question.activitycode.equalsIgnoreCase(q.activitycode)) {
                if(!android.text.TextUtils.isEmpty(question.actualResponse) && !question.actualResponse.equalsIgnoreCase("null")) {
                    clickedIndex++;
                }
            }
        }
        if(clickedIndex>=mNumberOfPhotoMin){
            isValid = true;
        }else{
            isValid = false;
        }
        return isValid;
    }

    /**
     * Reads the photo limits from the fifth ':'-separated part of range, written 'min|max' or as a
     * single value. With 'a:b:c:d:2|5' the minimum is 2 and the maximum 5; with a single '3' both
     * are 3. A minimum above the maximum raises the maximum to match. A range with fewer than five
     * parts leaves both fields unchanged.
     */
    private void getNumberOfPhoto(SMQuestion q){
        if (!TextUtils.isEmpty(q.range) && !q.range.equalsIgnoreCase("null") && q.range.contains(":")) {
            if (q.range.split("\\s*\\:\\s*").length > 4) {
                String str[] = q.range.split("\\s*\\:\\s*");
                String multiPhotoString = str[4];
                if (multiPhotoString.contains("|") && multiPhotoString.split("\\s*\\|\\s*").length > 1) {
                    if (!multiPhotoString.split("\\s*\\|\\s*")[0].isEmpty()) {
                        mNumberOfPhotoMin = Integer.valueOf(multiPhotoString.split("\\s*\\|\\s*")[0]);
                    }
                    if(!multiPhotoString.split("\\s*\\|\\s*")[1].isEmpty()) {
                        mNumberOfPhotoMax = Integer.valueOf(multiPhotoString.split("\\s*\\|\\s*")[1]);
                    }
                    if(mNumberOfPhotoMin>mNumberOfPhotoMax){
                        mNumberOfPhotoMax = mNumberOfPhotoMin;
                    }
                } else if (!multiPhotoString.isEmpty() && !multiPhotoString.contains("\\|")) {
                    mNumberOfPhotoMax = Integer.valueOf(multiPhotoString);
                    mNumberOfPhotoMin = Integer.valueOf(multiPhotoString);
                } else {  // Both are same will get value from | Index
                    mNumberOfPhotoMax = Integer.valueOf(multiPhotoString.split("\\|")[0]);
                    mNumberOfPhotoMin = Integer.valueOf(multiPhotoString.split("\\|")[0]);
                }
            }
        }
    }

    /**
     * Checks the entered value, which is the text before the first '|', against the type named
     * first in responseoption. The MobileNumber, MobileNumberText, Text and Numeric types need
     * exactly q.length characters when that length is non-zero, so with length '10' the entry
     * 98765 gives 'Enter 10 digit'. Email uses Android's Patterns.EMAIL_ADDRESS. Numeric also
     * applies the non-zero-first rule. Unknown types pass.
     */
    public boolean validateValidatorResponse(SMQuestion q) {
        String enteredResponse = "";
        boolean isValidResponse = true;

        if(TextUtils.isNotEmpty(q.actualResponse) && q.actualResponse.contains("|")){
            enteredResponse = q.actualResponse.split("\\|")[0];
        } else {
            enteredResponse = q.actualResponse;
        }

        String responseType = q.responseoption.split("\\s*\\|\\s*")[0];
        if (responseType.equalsIgnoreCase("MobileNumber")) {
            if(!TextUtils.isEmpty(q.length)
                    && !q.length.equalsIgnoreCase("null")) {
                if (Integer.valueOf(q.length) != 0 && enteredResponse.length() != Integer.valueOf(q.length)) {
                    q.errorMessage = "Enter " + q.length + " digit";
                    isValidResponse = false;
                }
            }
        } else if (responseType.equalsIgnoreCase("MobileNumberText")) {
            if(!TextUtils.isEmpty(q.length)
                    && !q.length.equalsIgnoreCase("null")) {
                if (Integer.valueOf(q.length) != 0 && enteredResponse.length() != Integer.valueOf(q.length)) {
                    q.errorMessage = "Enter " + q.length + " digit";
                    isValidResponse = false;
                }
            }
        } else if (responseType.equalsIgnoreCase("Email")) {
            if (!Patterns.EMAIL_ADDRESS.matcher(enteredResponse).matches()) {
                q.errorMessage = "Invalid email address";
                isValidResponse = false;
            }
        } else if (responseType.equalsIgnoreCase("Text")) {
            if(!TextUtils.isEmpty(q.length)
                    && !q.length.equalsIgnoreCase("null")) {
                if (Integer.valueOf(q.length) != 0 && enteredResponse.length() != Integer.valueOf(q.length)) {
                    q.errorMessage = "Enter " + q.length + " character";
                    isValidResponse = false;
                }
            }
        } else if (responseType.equalsIgnoreCase("Numeric")) {
            if(!TextUtils.isEmpty(q.length)
                    && !q.length.equalsIgnoreCase("null")) {
                if (Integer.valueOf(q.length) != 0 && enteredResponse.length() != Integer.valueOf(q.length)) {
                    q.errorMessage = "Enter " + q.length + " digit";
                    isValidResponse = false;
                }
            }
            if (isValidResponse && breaksNonZeroRule(q, enteredResponse)) {
                q.errorMessage = "First character must not be zero";
                isValidResponse = false;
            }
        } else {
            isValidResponse = true;
        }
        return isValidResponse;
    }

    /**
     * True only when qpid is 'nonzero' and a value longer than one character starts with '0'. '07'
     * breaks the rule; '0' alone does not.
     */
    public boolean breaksNonZeroRule(SMQuestion q, String actualResponse) {
        if (!TextUtils.isEmpty(q.qpid) && q.qpid.equalsIgnoreCase("nonzero") && actualResponse.length() > 1) {
            if (actualResponse.startsWith("0")) {
                return true;
            } else {
                return false;
            }
        } else {
            return false;
        }
    }

    /**
     * True when the parts before the last add up to no more than the last: '2$3$5' passes and
     * '4$3$5' does not.
     */
    private boolean isSOSCriteriaMatching( String[] strings) {
        return !(getNumericSubValue(strings, true) > getNumericTotalValue(strings, true));
    }

    /**
     * Parses the last element as the total; an unparsable or missing total gives 0.
     */
    private double getNumericTotalValue( String[] strings, boolean a) {
        double result = 0;
        if (strings != null && strings.length > 0) {
            double value = 0;
            String s = strings[strings.length - 1];
            try {
                value = Double.parseDouble(s);
            } catch (Exception e) {

            }
            result+= value;
        }
        return result;
    }

    /**
     * Sums every element except the last, trimming each and treating unparsable ones as 0.
     */
    private double getNumericSubValue( String[] strings, boolean a) {
        double result = 0;
        int count = 0;
        for (String s : strings) {
            if (count == strings.length - 1) {
                break;
            }
            s = s.toString().trim();
            double value = 0;
            try {
                value = Double.parseDouble(s);
            } catch (Exception e) {
            }
            result += value;

            count++;
        }
        return  result;
    }

    /**
     * Turns the OTP service reply into the stored answer 'value|STATUS|...'. For status 1, the
     * result depends on the mode in responseoption's second part. only_message and
     * with_email_verify give 'value|OTP_VERIFIED|hash|message'. with_otp and with_email_otp give
     * 'value|OTP_GENERATED|hash|expiry|otp|message'. Either way, q.actualResponse is also set
     * directly. Statuses 2 and 3 return the OTP_NOT_GENERATED or DUPLICATE forms and pass the
     * message to onError. Status 0 passes the message on and returns an empty string.
     */
    private String validateResponse(Response<JsonObject> response, SMQuestion q){
        String[] outputResult = {""};
        try {
            if (response != null) {
                Realm authRealm = Realm.getDefaultInstance();
                AuthDetailModel authDetailModel = authRealm.where(AuthDetailModel.class).equalTo("Id", 1).findFirst();
                authDetailModel.getApiUrl();
                authDetailModel.getToken();
                authRealm.where(ProjectMetaDetailModel.class).equalTo("Id", Integer.valueOf(projectId)).findFirst();
                String sendOTP = q.responseoption.split("\\s*\\|\\s*")[1];
                String validationScreenResponse = q.actualResponse.split("\\s*\\|\\s*")[0];
                authRealm.close();

                String responseFlage = response.body().get("status").getAsString();
                if (!responseFlage.isEmpty()) {
                    if (Integer.valueOf(responseFlage) == 1) {
                        if (sendOTP.equalsIgnoreCase("only_message")) {

                            outputResult[0] = "";
                            q.actualResponse = outputResult[0] = validationScreenResponse+ "|" + "OTP_VERIFIED" + "|" + response.body().get("keyvaluehash").getAsString()+"|"+response.body().get("statusMessage").getAsString();


                        } else if (sendOTP.equalsIgnoreCase("with_otp")) {
                            String validationMessage = response.body().get("otp").getAsString().trim();
                            String expirationTime = response.body().get("otpexpirytime").getAsString().trim();
                            // The expiry is the current time plus the given minutes, so '5' gives
                            // now + 300000 ms. An empty or negative value stores 0.
                            if (!expirationTime.isEmpty()) {
                                int exp_time = Integer.valueOf(expirationTime);
                                if (exp_time >= 0) {
                                    long response_time = ONE_MINUTE_IN_MILLIS * Integer.valueOf(expirationTime);
                                    long max_response_time = Calendar.getInstance().getTimeInMillis() + response_time;

                                    outputResult[0] = "";
                                    q.actualResponse = outputResult[0] = validationScreenResponse + "|" + "OTP_GENERATED" + "|" + response.body().get("keyvaluehash") + "|" + max_response_time + "|" + validationMessage+"|"+response.body().get("statusMessage").getAsString();

                                } else {
                                    outputResult[0] = "";
                                    q.actualResponse = outputResult[0] = validationScreenResponse + "|" + "OTP_GENERATED" + "|" + response.body().get("keyvaluehash") + "|" + "0" + "|" + validationMessage+"|"+response.body().get("statusMessage").getAsString();
                                }
                            } else {
                                outputResult[0] = "";
                                q.actualResponse = outputResult[0] = validationScreenResponse + "|" + "OTP_GENERATED" + "|" + response.body().get("keyvaluehash") + "|" + "0" + "|" + validationMessage+"|"+response.body().get("statusMessage").getAsString();
                            }

                        } else if (sendOTP.equalsIgnoreCase("with_email_otp")) {
                            String validationMessage = response.body().get("otp").getAsString().trim();
                            String expirationTime = response.body().get("otpexpirytime").getAsString().trim();
                            if (!expirationTime.isEmpty()) {
                                int exp_time = Integer.valueOf(expirationTime);
                                if (exp_time >= 0) {
                                    long response_time = ONE_MINUTE_IN_MILLIS * Integer.valueOf(expirationTime);
                                    long max_response_time = Calendar.getInstance().getTimeInMillis() + response_time;

                                    outputResult[0] = "";
                                    q.actualResponse = outputResult[0] = validationScreenResponse + "|" + "OTP_GENERATED" + "|" + response.body().get("keyvaluehash") + "|" + max_response_time + "|" + validationMessage+"|"+response.body().get("statusMessage").getAsString();

                                } else {
                                    outputResult[0] = "";
                                    q.actualResponse = outputResult[0] = validationScreenResponse + "|" + "OTP_GENERATED" + "|" + response.body().get("keyvaluehash") + "|" + "0" + "|" + validationMessage+"|"+response.body().get("statusMessage").getAsString();
                                }
                            } else {
                                outputResult[0] = "";
                                q.actualResponse = outputResult[0] = validationScreenResponse + "|" + "OTP_GENERATED" + "|" + response.body().get("keyvaluehash") + "|" + "0" + "|" + validationMessage+"|"+response.body().get("statusMessage").getAsString();
                            }

                        }  else if (sendOTP.equalsIgnoreCase("with_email_verify")) {

                            outputResult[0] = "";
                            q.actualResponse = outputResult[0] = validationScreenResponse + "|" + "OTP_VERIFIED" + "|" + response.body().get("keyvaluehash").getAsString()+"|"+response.body().get("statusMessage").getAsString();

                        }
                    } else if (Integer.valueOf(responseFlage) == 2) {
                        outputResult[0] = "";
                        outputResult[0] = validationScreenResponse+ "|" + "OTP_NOT_GENERATED" + "|" + response.body().get("keyvaluehash").getAsString();
                        onError(response.body().get("statusMessage").getAsString());

                    } else if (Integer.valueOf(responseFlage) == 0) {
                        onError(response.body().get("statusMessage").getAsString());
                    } else if (Integer.valueOf(responseFlage) == 0) {
                        onError(response.body().get("statusMessage").getAsString());
                    }else if(Integer.valueOf(responseFlage)==3){
                        outputResult[0] = "";
                        outputResult[0] = validationScreenResponse+ "|" + "DUPLICATE" + "|" + response.body().get("keyvaluehash").getAsString();
                        onError(response.body().get("statusMessage").getAsString());
                    } else {
                        Toast.makeText(mCtx, "Try again", Toast.LENGTH_SHORT).show();
                    }

                } else {
                    Toast.makeText(mCtx, "Try again", Toast.LENGTH_SHORT).show();
                }
            } else {
                Toast.makeText(mCtx, "Try again", Toast.LENGTH_SHORT).show();
            }
        }catch(Exception e){
            // An exception leaves whatever result had been built so far, which is an empty string
            // if the failure came first.
            e.printStackTrace();
        }
        return (outputResult[0] !=null) ? outputResult[0] : "";
    }

    /**
     * Posts the OTP request synchronously with the stored bearer token and returns the response,
     * or null on an I/O failure. call.execute() blocks on the network, so this must run off the
     * main thread, as it does inside the AsyncTasks above. The body carries the mode, the entered
     * value, the hash and regeneration flags, the ticket and question details, and 'Live' or
     * 'Staging' from the project record.
     */
    private Response<JsonObject> getOtp(String projectId, SMQuestion q, int isHashMobile, int isRegenotp,String ticketno){
        String[] outputResult = {""};
        Realm authRealm = Realm.getDefaultInstance();
        AuthDetailModel authDetailModel = authRealm.where(AuthDetailModel.class).equalTo("Id", 1).findFirst();
        authDetailModel.getApiUrl();
        String strToken = authDetailModel.getToken();
        ProjectMetaDetailModel projObj = authRealm.where(ProjectMetaDetailModel.class).equalTo("Id", Integer.valueOf(projectId)).findFirst();
        String sendOTP = q.responseoption.split("\\s*\\|\\s*")[1];
        String validationScreenResponse = q.actualResponse.split("\\s*\\|\\s*")[0];

        JsonObject obj = new JsonObject();
        obj.addProperty("projectId", projectId);
        obj.addProperty("keyName", sendOTP);
        obj.addProperty("keyValue", validationScreenResponse);
        obj.addProperty("isHashMobile", isHashMobile);
        obj.addProperty("projectType", projObj.isLiveVersion() ? "Live" : "Staging");
        obj.addProperty("storeCode", q.storecode);
        obj.addProperty("activityCode", q.activitycode);
        obj.addProperty("ticketNumber", ticketno);
        obj.addProperty("taskId", q.taskId);
        obj.addProperty("qId", q.qid);
        obj.addProperty("description", q.description);
        obj.addProperty("audit", q.audit);
        obj.addProperty("score", q.score);
        obj.addProperty("regenotp", isRegenotp);

        NetworkUtil.initClient(mCtx.getApplicationContext());
        Call<JsonObject> call = AppData.getInstance().apiInterface.postGetGenerateAndSendOTP(obj, "Bearer " + strToken);

        Log.d("SYNC", "KK API Call smupdated " + call.request().url());
        authRealm.close();
        Response<JsonObject> response = null;
        try {
            response = call.execute();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return response;
    }

    /**
     * Compares the entered value with stored validator responses of the same type from the
     * database, looking only at each stored entry's first '|' part. A match counts as a duplicate
     * only when hashing is off and this answer is not waiting on an OTP, that is, its status is
     * not OTP_NOT_GENERATED or OTP_NOT_VERIFIED. Types other than MobileNumber, Text and Numeric
     * are looked up with an empty type.
     */
    public boolean isDuplicateMobile(SMQuestion q, String projectId, int isHash) {
        boolean isDuplicate = false;
        String actualResponse = q.actualResponse;
        String[] actualResponseArray = actualResponse.split("\\s*\\|\\s*");
        String actualResponseNo = actualResponseArray[0];
        String responseType = "";

        responseType = q.responseoption.split("\\s*\\|\\s*")[0].equalsIgnoreCase("MobileNumber") ? "MobileNumber" : "";
        responseType = q.responseoption.split("\\s*\\|\\s*")[0].equalsIgnoreCase("Text") ? "Text" : responseType;
        responseType = q.responseoption.split("\\s*\\|\\s*")[0].equalsIgnoreCase("Numeric") ? "Numeric" : responseType;

        List<String> listOfObj = dbHelper.getResponseForOTPValidation(projectId, responseType);
        for (String validObj : listOfObj) {
            String[] validArray = validObj.split("\\s*\\|\\s*");
            if (isHash == 0 && validArray[0].equalsIgnoreCase(actualResponseNo)
                    && (actualResponseArray.length <= 1
                    || (!actualResponseArray[1].equalsIgnoreCase("OTP_NOT_GENERATED")
                    && !actualResponseArray[1].equalsIgnoreCase("OTP_NOT_VERIFIED")))) {
                isDuplicate = true;
                return isDuplicate;
            }
        }

        return isDuplicate;
    }

    /**
     * Treats captured signature bytes as a photo. It stores them in bmpArray under the qid and
     * asks the first registered host (response fragment, then sales summary, then return summary)
     * for an image name and location. actualResponse becomes 'snap|<name>' and imageName
     * '<name>.jpg'. Returns false when there are no bytes or an exception occurs; otherwise true,
     * even when no host is registered.
     */
    public boolean setAsPhoto(SMQuestion q) {
        try {
            if (q.b == null) {
                return false;
            }

            bmpArray.put(q.qid, q.b);

            if (smFragmentResponse != null) {
                String strImgName = smFragmentResponse.getImageName();
                // Uses the geocoding fix when there is no GMS location object; otherwise the
                // host's location is first refreshed from that object and then copied.
                if(smFragmentResponse.mGmsLocation == null){
                    smFragmentResponse.latitude = smFragmentResponse.geoCoding.lLat;
                    smFragmentResponse.longitude = smFragmentResponse.geoCoding.lLon;
                    smFragmentResponse.gps_type = smFragmentResponse.geoCoding.lProvider;
                }else{
                    smFragmentResponse.mLocation = smFragmentResponse.mGmsLocation.getLocation();
                    smFragmentResponse.setLocation(smFragmentResponse.mLocation);
                }
                q.actualResponse = "snap|" + strImgName;
                q.latitude = String.valueOf(smFragmentResponse.latitude);
                q.longitude = String.valueOf(smFragmentResponse.longitude);
                q.gpsType = String.valueOf(smFragmentResponse.gps_type);
                q.imageName = strImgName + ".jpg";
            } else if (smSalesOrderSummaryScreen != null) {
                String strImgName = smSalesOrderSummaryScreen.getImageName();
                q.actualResponse = "snap|" + strImgName;
                q.latitude = String.valueOf(smSalesOrderSummaryScreen.latitude);
                q.longitude = String.valueOf(smSalesOrderSummaryScreen.longitude);
                q.gpsType = String.valueOf(smSalesOrderSummaryScreen.gps_type);
                q.imageName = strImgName + ".jpg";
            } else if (smOrderReturnSummary != null) {
                String strImgName = smOrderReturnSummary.getImageName();
                if(smOrderReturnSummary.mGmsLocation == null){
                    smOrderReturnSummary.latitude = smOrderReturnSummary.geoCoding.lLat;
                    smOrderReturnSummary.longitude = smOrderReturnSummary.geoCoding.lLon;
                    smOrderReturnSummary.gps_type = smOrderReturnSummary.geoCoding.lProvider;
                }else{
                    smOrderReturnSummary.mLocation = smOrderReturnSummary.mGmsLocation.getLocation();
                    smOrderReturnSummary.setLocation(smOrderReturnSummary.mLocation);
                }
                q.actualResponse = "snap|" + strImgName;
                q.latitude = String.valueOf(smOrderReturnSummary.latitude);
                q.longitude = String.valueOf(smOrderReturnSummary.longitude);
                q.gpsType = String.valueOf(smOrderReturnSummary.gps_type);
                q.imageName = strImgName + ".jpg";
            }
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Matches the trimmed text, ignoring case, against a fixed pattern. The pattern needs 1–256
     * local-part characters from letters, digits and + . _ % -, then '@', then a host label of
     * 2–65 characters starting with a letter or digit. After that it needs one or more '.label'
     * parts of 2–26 characters each.
     */
    public boolean isEmailValid(String email) {
        String expression = "[a-zA-Z0-9\\+\\.\\_\\%\\-\\+]{1,256}\\@[a-zA-Z0-9][a-zA-Z0-9\\-]{1,64}(\\.[a-zA-Z0-9][a-zA-Z0-9\\-]{1,25})+";
        String trim = email.trim();
        Pattern pattern = Pattern.compile(expression, Pattern.CASE_INSENSITIVE);
        Matcher matcher = pattern.matcher(trim);
        return matcher.matches();
    }

    /**
     * Hides the soft keyboard for whichever view has focus; the cast requires mCtx to be an
     * Activity.
     */
    private void hideKeyBoard() {
        View view = ((Activity) mCtx).getCurrentFocus();
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) ((Activity) mCtx).getSystemService(Context.INPUT_METHOD_SERVICE);
            if (imm != null) {
                imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
            }
        }
    }

    /**
     * On the IME Next action, it looks downward from the edited field for another EditText and, if
     * one is found, requests focus. Otherwise, and for any other action, it hides the keyboard and
     * returns false.
     */
    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_NEXT) {
            View view = null;
            int count = 0;
            while (true) {
                count++;
                view = v.focusSearch(View.FOCUS_DOWN);
                // A result that is not an EditText is retried. After 50 tries the view is forced
                // to null, which ends the loop and leads to the keyboard being hidden.
                if (count > 50) {
                    view = null;
                }
                if (view != null) {
                    if (view instanceof EditText) {
                        break;
                    }
                } else {
                    break;
                }
            }
            if (view != null && (view instanceof EditText)) {
                return !v.requestFocus(View.FOCUS_DOWN);
            }
            hideKeyBoard();

            return false;
        } else {
            hideKeyBoard();
            return false;
        }
    }


    /**
     * Scores a single-choice answer and stores the score in q.score; both returned elements hold
     * that score. With a plain criteria, the answer must equal it ignoring case, so 'Yes' scores 1
     * for 'yes'. With 'a:b:c', any listed option scores 1. When expr is 'scorecard', criteria is
     * JSON whose ScoreOptions entries carry Criteria, Value and Score, and the first '=' entry
     * whose Value equals the answer supplies the score. An empty or 'null' answer scores 0.
     */
    public String[] setScoreSingle(SMQuestion q)
    {
        String descTemp = q.description;
        String criteriaTemp = q.criteria;
        String exprTemp = q.expr;
        String actResVal = (q.actualResponse!=null && !q.actualResponse.equalsIgnoreCase("") && !q.actualResponse.equalsIgnoreCase("null"))? q.actualResponse:"";
        String score="0";
        if( q.info != null && q.info.equalsIgnoreCase("null")) {
            if(q.mandatory.equalsIgnoreCase("1")) {
                String info = "";
                String msgColor = "#FF0000";  // Red Color
                StyleInitializer styleInitializer = StyleInitializer.getInstance(mCtx.getApplicationContext());
                if (q.info == null || q.info.equalsIgnoreCase("null")) {
                    descTemp = "* " + q.description;
                } else {
                    msgColor = styleInitializer.getStyles().get("PrimaryColor").trim();
                    int colorCode = Color.parseColor(msgColor);
                    info = "<br /><font color=\"" + colorCode + "\">" + q.info + "</font>";
                    descTemp ="* "+q.description+ info;
                }
            }else{
                String info = "";
                String msgColor = "#FF0000";  // Red Color
                StyleInitializer styleInitializer = StyleInitializer.getInstance(mCtx.getApplicationContext());
                if (q.info == null || q.info.equalsIgnoreCase("null")) {

                } else {
                        msgColor = styleInitializer.getStyles().get("PrimaryColor").trim();
                        int colorCode = Color.parseColor(msgColor);
                        info = "<br /><font color=\"" + colorCode + "\">" + q.info + "</font>";
                        descTemp =q.description+ info;
                }
            }
        }
        if (!actResVal.equalsIgnoreCase("") && !actResVal.equalsIgnoreCase("null") && actResVal.length() > 0) {
            // Perform Scorecard operation...
            if (!exprTemp.equalsIgnoreCase("scorecard")) {
                if (!criteriaTemp.contains(":")) {
                    if (actResVal.equalsIgnoreCase(criteriaTemp)) {
                        score = "1";
                    } else {
                        score = "0";
                    }
                } else {
                    String strArray[] = criteriaTemp.split(":");
                    boolean isCriteria = false;
                    for (String c : strArray) {
                        if (actResVal.equalsIgnoreCase(c)) {
                            isCriteria = true;
                            final String tempCriteria = criteriaTemp;
                            final String criteriaDescTemp = descTemp;
                            descTemp =  criteriaDescTemp + " <font color = \"#4CB652\">Criteria: " + tempCriteria + "</font>";
                            score = "1";
                            break;
                        }
                    }

                    if (isCriteria) {
                        score = "1";
                    } else {
                        score = "0";
                    }
                }
            } else {
                JsonObject jsonObject = null;
                boolean isCriteria = false;
                Gson gson = new Gson();
                jsonObject = gson.fromJson(criteriaTemp, JsonObject.class);
                JsonArray matches = jsonObject.getAsJsonArray("ScoreOptions");
                for (JsonElement match : matches) {
                    String criteria =  match.getAsJsonObject().get("Criteria").getAsString();
                    String critVal =  match.getAsJsonObject().get("Value").getAsString();
                    String critScr =  match.getAsJsonObject().get("Score").getAsString();
                    switch (criteria) {
                        case "=":
                            if (actResVal.equalsIgnoreCase(critVal)) {
                                isCriteria = true;
                                score = critScr;
                                descTemp =  descTemp + "" + "  <font color = \"#FF0000\">Criteria: " + critVal + "</font>";
                            }
                            break;
                    }

                    if (isCriteria) {
                        break;
                    }
                }

                if (!isCriteria) {
                    score = "0";
                }
            }
        } else {
            score = "0";
        }
        q.score = score;
        return new String[]{ score, score};
    }

    /**
     * Scores mandatory dropdown answers whose expr is 'scorecard', using the JSON ScoreOptions as
     * setScoreSingle does but comparing trimmed values. defaultResponse stands in for an empty
     * answer. With an option of Criteria '=', Value 'Good' and Score '5', the answer ' good '
     * scores '5'. Every other case stores '0'.
     */
    public String[] setScoreDropdown(SMQuestion q)
    {
        String criteriaTemp = q.criteria;
        String exprTemp = q.expr;
        String actResVal = q.actualResponse;
        String score="0";

        if (q.mandatory.equalsIgnoreCase("1")) {
            if(TextUtils.isEmpty(q.actualResponse) && !TextUtils.isEmpty(q.defaultResponse)){
                actResVal = q.defaultResponse;
            }
            if (TextUtils.isNotEmpty(actResVal) && exprTemp.equalsIgnoreCase("scorecard")) {
                JsonObject jsonObject = null;
                boolean isCriteria = false;
                Gson gson = new Gson();
                jsonObject = gson.fromJson(criteriaTemp, JsonObject.class);
                JsonArray matches = jsonObject.getAsJsonArray("ScoreOptions");
                for (JsonElement match : matches) {
                    String criteria =  match.getAsJsonObject().get("Criteria").getAsString();
                    String critVal =  match.getAsJsonObject().get("Value").getAsString();
                    String critScr =  match.getAsJsonObject().get("Score").getAsString();
                    switch (criteria) {
                        case "=":
                            if (actResVal.trim().equalsIgnoreCase(critVal.trim())) {
                                isCriteria = true;
                                score = critScr;
                                q.score = score;
                            }
                            break;
                    }

                    if (isCriteria) {
                        break;
                    }
                }

                if (!isCriteria) {
                    score = "0";
                    q.score = score;
                }
            }
        }
        q.score = score;
        Log.d(TAG, "q.score: " + q.score);
        return new String[]{score, score};
    }

    /**
     * Scores numeric answers only when audit is 'Yes', ignoring case; otherwise the score is '0'.
     * criteria is 'a:b' or 'a', parsed as whole numbers unless info is isDecimal, and the answer
     * is tested against q.expr through isScorable. With expr 'Between', criteria '10:20' and
     * answer 15, the score is '1'. An unparsable answer counts as 0. Returns the score and the
     * answer text, which is '0' when audit is not Yes.
     */
    public String[] setScoreNumeric(SMQuestion q) {

        String criteriaTemp = q.criteria;
        double iCriteriaValue1=0;
        double iCriteriaValue2=0;
        double iResponseValue=0;
        String score="0";
        String actRes= "0";
        String actResVal = (q.actualResponse!=null && q.actualResponse.length() > 0)? q.actualResponse:"";
        if (!q.info.equalsIgnoreCase("isDecimal")) {
            long lCriteriaValue1 = 0;
            long lCriteriaValue2 = 0;
            long iActualValueTemp = 0;
            if (q.audit.equalsIgnoreCase("Yes")) {
                String info = "";
                if (q.mandatory.equalsIgnoreCase("1")) {

                    info = "* " + q.description;
                } else {
                    info = q.description;
                }
                // Perform Scorecard operation...
                if (!TextUtils.isEmpty(criteriaTemp)
                        && !criteriaTemp.equalsIgnoreCase("null") ) {

                    if (criteriaTemp.contains(":")) {
                        String strArray[] = criteriaTemp.split(":");

                        try {
                            lCriteriaValue1 = Long.parseLong(strArray[0]);
                            lCriteriaValue2 = Long.parseLong(strArray[1]);
                        } catch (Exception e) {
                            lCriteriaValue1 = 0;
                        }
                    } else {
                        try {
                            lCriteriaValue1 = Long.parseLong(criteriaTemp);
                        } catch (Exception e) {
                            lCriteriaValue1 = 0;
                        }
                    }


                    actRes= (actResVal!=null && actResVal.length() > 0)? actResVal:"";
                    try {
                        iActualValueTemp = Long.parseLong(actRes);
                    } catch (Exception e) {
                    }
                    if(isScorable(q.expr, lCriteriaValue1, lCriteriaValue2, iActualValueTemp)){
                        score = "1";
                    }else{
                        score = "0";
                    }
                } else {
                    score = "0";
                }
            } else {
                score = "0";
            }
            q.score = score;
            return new String[]{score, actRes};
        }else{
            if (q.audit.equalsIgnoreCase("Yes")) {
                String info = "";
                if (q.mandatory.equalsIgnoreCase("1")) {

                    info = "* " + q.description;
                } else {
                    info = q.description;
                }
                // Perform Scorecard operation...
                if (!TextUtils.isEmpty(criteriaTemp)
                        && !criteriaTemp.equalsIgnoreCase("null") ) {

                    if (criteriaTemp.contains(":")) {
                        String strArray[] = criteriaTemp.split(":");

                        try {
                            iCriteriaValue1 = Double.parseDouble(strArray[0]);
                            iCriteriaValue2 = Double.parseDouble(strArray[1]);
                        } catch (Exception e) {
                            iCriteriaValue1 = 0;
                        }
                    } else {
                        try {
                            iCriteriaValue1 = Double.parseDouble(criteriaTemp);
                        } catch (Exception e) {
                            iCriteriaValue1 = 0;
                        }
                    }


                    actRes= (actResVal!=null && actResVal.length() > 0)? actResVal:"";
                    try {
                        iResponseValue = Double.parseDouble(actRes);
                    } catch (Exception e) {
                    }
                    if(isScorable(q.expr, iCriteriaValue1, iCriteriaValue2, iResponseValue)){
                        score = "1";
                    }else{
                        score = "0";
                    }
                } else {
                    score = "0";
                }
            } else {
                score = "0";
            }
            q.score = score;
            return new String[]{score, actRes};
        }

    }
    /**
     * Applies the operator in hideExpression to the answer and the first criteria value, or to
     * both values for 'Between'. A null or 'null' operator, a first value of 0 or less, or an
     * unrecognised operator all score. For '>=' with criteria 5, an answer of 3 does not score and
     * 5 does.
     */
    private boolean isScorable(String hideExpression, long criteriaValue1, long criteriaValue2, long actualValue){
        boolean isScorable = true;
        if(hideExpression == null || hideExpression.equalsIgnoreCase("null") || criteriaValue1 <=0){
            isScorable = true;
        }else if(hideExpression.equalsIgnoreCase("=")){
            isScorable = actualValue == criteriaValue1;
        }else if(hideExpression.equalsIgnoreCase("<>")){
            isScorable = actualValue != criteriaValue1;
        }else if(hideExpression.equalsIgnoreCase(">=")){
            isScorable = actualValue >= criteriaValue1;
        }else if(hideExpression.equalsIgnoreCase(">")){
            isScorable = actualValue > criteriaValue1;
        }else if(hideExpression.equalsIgnoreCase("<=")){
            isScorable = actualValue <= criteriaValue1;
        }else if(hideExpression.equalsIgnoreCase("<")){
            isScorable = actualValue < criteriaValue1;
        }else if(hideExpression.equalsIgnoreCase("Between")){
            isScorable = actualValue >= criteriaValue1 && actualValue <= criteriaValue2;
        }
        return isScorable;
    }
    /**
     * Same rules applied to doubles; used for questions marked isDecimal.
     */
    private boolean isScorable(String hideExpression, double criteriaValue1, double criteriaValue2, double actualValue){
        boolean isScorable = true;
        if(hideExpression == null || hideExpression.equalsIgnoreCase("null") || criteriaValue1 <=0){
            isScorable = true;
        }else if(hideExpression.equalsIgnoreCase("=")){
            isScorable = actualValue == criteriaValue1;
        }else if(hideExpression.equalsIgnoreCase("<>")){
            isScorable = actualValue != criteriaValue1;
        }else if(hideExpression.equalsIgnoreCase(">=")){
            isScorable = actualValue >= criteriaValue1;
        }else if(hideExpression.equalsIgnoreCase(">")){
            isScorable = actualValue > criteriaValue1;
        }else if(hideExpression.equalsIgnoreCase("<=")){
            isScorable = actualValue <= criteriaValue1;
        }else if(hideExpression.equalsIgnoreCase("<")){
            isScorable = actualValue < criteriaValue1;
        }else if(hideExpression.equalsIgnoreCase("Between")){
            isScorable = actualValue >= criteriaValue1 && actualValue <= criteriaValue2;
        }
        return isScorable;
    }



    /**
     * Forwards a status message to the response fragment's onErrorStatus, so smFragmentResponse
     * must be registered before an OTP reply carrying a message arrives.
     */
    @Override
    public void onError(String error) {
        smFragmentResponse.onErrorStatus(error);
    }

    /**
     * Collects everything the adapter needs and hands itself to the constructor in create(). Unset
     * values stay null or false, except ticketMasters, which starts as an empty list.
     */
    public static class Builder {
        Context ctx;
        ArrayList<SMQuestion> lstQuestions;
        ArrayList<SMQuestion> lstQuestionsSnap;
        ArrayList<SMQuestion> lstAudioQuestionsSnap;
        ArrayList<SMCallcycle> lstCallcycles;
        SparseArray<byte[]> bmpArray;
        SparseArray<byte[]> audioArray;
        PlexiceButton btnSAVEBTN;
        String projectId;
        String mUserAccountId;
        String ticketNo;
        String mUserName;
        boolean isSalesQuestion;
        boolean isQuiz;
        private boolean isReponseCriteriaShown;
        View.OnClickListener onClickListener;
        OnRClickListener onRClickListener;
        ViewHolderMultiSelect.OnMultiSelectClickListener onMultiSelectClickListener;
        ViewHolderDropdown.OnDClickListener onDClickListener;
        ViewHolderMultiDropdown.OnMDClickListener onMDClickListener;
        ViewHolderValidator.OnBClickListener onBClickListener;

        ViewHolderLabel.OnLocationforLabelListener onLocationforLabelListener;
        ViewHolderMultiple.OnMultipleClickListener onMultipleClickListener;
        ViewHolderCheckbox.OnMultipleClickListener onMultipleCheckClickListener;
        ViewHolderBarcode.BarcodeButtonListener barcodeButtonListener;
        ViewHolderThumbs.OnThumbsClickListener onThumbsClickListener;
        ViewHolderSwitch.OnSwitchClickListener onSwitchClickListener;
        ViewHolderRating.OnRatingListener onRatingListener;
        ViewHolderNumeric.OnChangeListener onChangeListener;
        ViewHolderText.OnChangeListener onTextChangeListener;
        OnButtonClickListner onButtonClickListner;
        SMDialogMultiPhoto.SaveMultiPhotoListener saveMultiPhotoListener;
        List<SMTicketMaster> ticketMasters = new ArrayList<>();
        ViewHolderSlider.OnSliderClickListener onSlideClickListener;
        ViewHolderDropdownInfo.OnDClickListener onDInfoClickListener;
        ViewHolderAudio.OnAudioListener onAudioListener;
        ViewHolderMedia.MediaHolderListener mediaHolderListener;

        public Builder(Context context) {
            ctx = context;
        }

        public Builder setLstQuestions(ArrayList<SMQuestion> lstQuestions) {
            this.lstQuestions = lstQuestions;
            return this;
        }

        public Builder setBmpArray(SparseArray<byte[]> bmpArray) {
            this.bmpArray = bmpArray;
            return this;
        }

        public Builder setLstQuestionsSnap(ArrayList<SMQuestion> lstQuestionsSnap) {
            this.lstQuestionsSnap = lstQuestionsSnap;
            return this;
        }

        public Builder setCallCycleInfo(ArrayList<SMCallcycle> callCycleInfo) {
            this.lstCallcycles = callCycleInfo;
            return this;
        }

        public Builder setBtnSAVEBTN(PlexiceButton btnSAVEBTN) {
            this.btnSAVEBTN = btnSAVEBTN;
            return this;
        }

        public Builder setProjectId(String projectId) {
            this.projectId = projectId;
            return this;
        }
        public Builder setUserName(String userName) {
            this.mUserName = userName;
            return this;
        }

        public Builder setUserAccountId(String userAccountId) {
            this.mUserAccountId = userAccountId;
            return this;
        }

        public Builder setSalesQuestion(boolean isSalesQuestion) {
            this.isSalesQuestion = isSalesQuestion;
            return this;
        }

        public Builder setTicketNo(String ticketNo) {
            this.ticketNo = ticketNo;
            return this;
        }

        public Builder setOnClickListener(View.OnClickListener onClickListener) {
            this.onClickListener = onClickListener;
            return this;
        }

        public Builder setOnRClickListener(OnRClickListener onRClickListener) {
            this.onRClickListener = onRClickListener;
            return this;
        }

        public Builder setOnMultiSelectClickListener(ViewHolderMultiSelect.OnMultiSelectClickListener onMultiSelectClickListener) {
            this.onMultiSelectClickListener = onMultiSelectClickListener;
            return this;
        }

        public Builder setOnDClickListener(ViewHolderDropdown.OnDClickListener onDClickListener) {
            this.onDClickListener = onDClickListener;
            return this;
        }
        public Builder setOnDInfoClickListener(ViewHolderDropdownInfo.OnDClickListener onDInfoClickListener) {
            this.onDInfoClickListener = onDInfoClickListener;
            return this;
        }

        public Builder setOnMDClickListener(ViewHolderMultiDropdown.OnMDClickListener onMDClickListener) {
            this.onMDClickListener = onMDClickListener;
            return this;
        }


        public Builder setOnBClickListener(ViewHolderValidator.OnBClickListener onBClickListener) {
            this.onBClickListener = onBClickListener;
            return this;
        }

        public Builder setOnLocationforLabelListener(ViewHolderLabel.OnLocationforLabelListener onLocationforLabelListener) {
            this.onLocationforLabelListener = onLocationforLabelListener;
            return this;
        }

        public Builder setOnMultipleClickListener(ViewHolderMultiple.OnMultipleClickListener onMultipleClickListener) {
            this.onMultipleClickListener = onMultipleClickListener;
            return this;
        }

        public Builder setOnMultipleCheckClickListener(ViewHolderCheckbox.OnMultipleClickListener onMultipleCheckClickListener) {
            this.onMultipleCheckClickListener = onMultipleCheckClickListener;
            return this;
        }

        public Builder setBarcodeButtonListener(ViewHolderBarcode.BarcodeButtonListener barcodeButtonListener) {
            this.barcodeButtonListener = barcodeButtonListener;
            return this;
        }

        public Builder setOnThumbsClickListener(ViewHolderThumbs.OnThumbsClickListener onThumbsClickListener) {
            this.onThumbsClickListener = onThumbsClickListener;
            return this;
        }
        public Builder setOnSwitchClickListener(ViewHolderSwitch.OnSwitchClickListener onSwitchClickListener) {
            this.onSwitchClickListener = onSwitchClickListener;
            return this;
        }
        public Builder setOnRatingListener(ViewHolderRating.OnRatingListener onRatingListener) {
            this.onRatingListener = onRatingListener;
            return this;
        }

        public Builder setOnChangeListener(ViewHolderNumeric.OnChangeListener onChangeListener) {
            this.onChangeListener = onChangeListener;
            return this;
        }

        /**
         * Stores the ViewHolderText listener, which text rows receive.
         */
        public Builder setOnNumberChangeListener(ViewHolderText.OnChangeListener onTextChangeListener) {
            this.onTextChangeListener = onTextChangeListener;
            return this;
        }
        /**
         * Stores the callback that numeric, OCR and multivalue rows receive.
         */
        public Builder setOnButtonSOSClickListener(OnButtonClickListner onButtonSOSClickListener) {
            this.onButtonClickListner = onButtonSOSClickListener;
            return this;
        }
        public Builder setSaveMultiPhotoListener(SMDialogMultiPhoto.SaveMultiPhotoListener saveMultiPhotoListener) {
            this.saveMultiPhotoListener = saveMultiPhotoListener;
            return this;
        }

        public Builder setTicketMasterList(List<SMTicketMaster> ticketMasters1) {
            this.ticketMasters = ticketMasters1;
            return this;
        }

        public Builder setOnSliderListener(ViewHolderSlider.OnSliderClickListener onSlideClickListener) {
            this.onSlideClickListener = onSlideClickListener;
            return this;
        }

        public Builder setOnAudioListener(ViewHolderAudio.OnAudioListener onAudioListener) {
            this.onAudioListener = onAudioListener;
            return this;
        }

        public Builder setOnMediaListener(ViewHolderMedia.MediaHolderListener mediaHolderListener) {
            this.mediaHolderListener = mediaHolderListener;
            return this;
        }

        public Builder setAudioQuestionsSnap(ArrayList<SMQuestion> lstAudioQuestionsSnap) {
            this.lstAudioQuestionsSnap = lstAudioQuestionsSnap;
            return this;
        }

        public Builder setAudioArray(SparseArray<byte[]> audioArray) {
            this.audioArray = audioArray;
            return this;
        }

        /**
         * Each call builds a new adapter from the builder's current values.
         */
        public ResponseRecyclerViewAdapter create() {
            return new ResponseRecyclerViewAdapter(this);
        }
    }

    /**
     * Copies the Builder's values into the adapter; dbHelper comes from the AppData singleton
     * instead. Flags with no Builder setter, such as isEditableField and isControlDisabled, keep
     * their field defaults until their own setters are called.
     */
    public ResponseRecyclerViewAdapter(Builder builder) {
        this.lstQuestions = builder.lstQuestions;
        this.mCtx = builder.ctx;
        this.dbHelper = AppData.getInstance().dbHelper;
        this.projectId = builder.projectId;
        this.mUserAccountId = builder.mUserAccountId;
        this.mUserName = builder.mUserName;
        this.isSalesQuestion = builder.isSalesQuestion;
        this.ticketNo = builder.ticketNo;

        this.onClickListener = builder.onClickListener;
        this.onRClickListener = builder.onRClickListener;
        this.onMultiSelectClickListener = builder.onMultiSelectClickListener;
        this.onDClickListener = builder.onDClickListener;
        this.onMDClickListener = builder.onMDClickListener;
        this.onBClickListener = builder.onBClickListener;
        this.saveMultiPhotoListener = builder.saveMultiPhotoListener;
        this.bmpArray = builder.bmpArray;
        this.btnSAVEBTN = builder.btnSAVEBTN;
        this.onLocationforLabelListener = builder.onLocationforLabelListener;
        this.onMultipleClickListener = builder.onMultipleClickListener;
        this.onMultipleCheckClickListener = builder.onMultipleCheckClickListener;
        this.barcodeButtonListener = builder.barcodeButtonListener;
        this.onThumbsClickListener = builder.onThumbsClickListener;
        this.onSwitchClickListener = builder.onSwitchClickListener;
        this.onSliderClickListener = builder.onSlideClickListener;
        this.onRatingListener = builder.onRatingListener;
        this.ticketMasters = builder.ticketMasters;
        this.lstQuestionsSnap = builder.lstQuestionsSnap;
        this.callcycleInfo = builder.lstCallcycles;
        this.onChangeListener = builder.onChangeListener;
        this.onTextChangeListener = builder.onTextChangeListener;
        this.onButtonClickListner = builder.onButtonClickListner;
        this.onDInfoClickListener = builder.onDInfoClickListener;
        this.onAudioListener = builder.onAudioListener;
        this.lstAudioQuestionsSnap = builder.lstAudioQuestionsSnap;
        this.audioArray = builder.audioArray;
        this.mediaHolderListener = builder.mediaHolderListener;
    }

    /**
     * Callback handed to numeric, OCR and multivalue rows; its single method takes the validate
     * flag and returns a boolean.
     */
    public interface OnButtonClickListner{
        boolean onValidateSOSButton(boolean isValidate);
    }

}
