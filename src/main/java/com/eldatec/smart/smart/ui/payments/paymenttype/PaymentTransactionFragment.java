/*
 * Runs a payment-entry screen where the user picks cash, cheque or an online method, enters the
 * amount and details, asks a server for a one-time code, checks it locally, then hands the entry
 * to PaymentConfirmFragment. onCreateView inflates the binding, applies colours, reads the account
 * row from Realm and wires the radio listeners. onActivityCreated then creates the view model,
 * resolves the project, store and database helper, loads invoices, clicks cash by default and sets
 * up the date picker. The three selection flags and paymentType are kept in step by onClick and
 * toggleOnlineAndCheck. The last OTP response is held in jsonObject for verifyOTP, and static date
 * bounds are shared with the nested DatePickerFragment.
 */
package com.eldatec.smart.smart.ui.payments.paymenttype;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.format.DateFormat;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.eldatec.smart.R;
import com.eldatec.smart.data.AppData;
import com.eldatec.smart.database.PlexiceDBHelper;
import com.eldatec.smart.databinding.FragmentPaymentTypeBinding;
import com.eldatec.smart.entity.Screen;
import com.eldatec.smart.network.NetworkUtil;
import com.eldatec.smart.smart.data.model.SMInvoiceMaster;
import com.eldatec.smart.smart.data.model.SMQuestion;
import com.eldatec.smart.smart.ui.dialogs.AlertBottomSheetDialog;
import com.eldatec.smart.smart.ui.payments.paymentconfirm.PaymentConfirmFragment;
import com.eldatec.smart.sync.models.AuthDetailModel;
import com.eldatec.smart.sync.models.ProjectMetaDetailModel;
import com.eldatec.smart.ui.baseform.BaseForm;
import com.eldatec.smart.ui.style.StyleInitializer;

import io.realm.Realm;

import java.io.IOException;
import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import retrofit2.Call;
import retrofit2.Response;

/**
 * Receives the PaymentTransactionListener callbacks (onNextClick, generateOTP, verifyOTP) through
 * the object registered with the binding by setClickListener, and handles clicks on the three
 * top-level payment radios as a View.OnClickListener.
 */
public class PaymentTransactionFragment extends Fragment implements PaymentTransactionListener, View.OnClickListener{

    /**
     * Static so the static DatePickerFragment can read them in onDateSet; setDateRange rewrites
     * both each time the fragment's activity is created, so the most recent fragment's bounds
     * apply.
     */
    private static Calendar minDate;
    private static Calendar maxDate;
    /**
     * Static calendar for the picked date, replaced in onDateSet and then reset by setSelectedDate
     * to the parsed date; setSelectedDate depends on it being non-null.
     */
    private static Calendar curDate;
    /**
     * Holds the raw picked string as built by onDateSet, e.g. "3-7-" plus the year, before it is
     * reformatted for display.
     */
    private static String selectedDate;

    private PaymentTransactionVM mViewModel;
    private FragmentPaymentTypeBinding mBinding;
    private String mUserName, mUserAccountId, mUserDisplayName, mblobToken, mStoreCode;

    /**
     * Exactly one of these three flags is true after any onClick branch; together they choose
     * which validation block in onNextClick runs, which PaymentConfirmFragment constructor is used
     * and which audit text generateOTP sends.
     */
    private boolean cashSelected = false;
    private boolean chequeSelected = false;
    private boolean onlineSelected = false;
    /**
     * Resolved in initValues from AppData or baseForm, and used for invoice loading, database
     * lookups and the OTP request, where Integer.valueOf needs it to be numeric.
     */
    private String projectId ;

    private PlexiceDBHelper pdbh;
    private boolean isOTPMandatory=false;

    private int mYear, mMonth, mDay;
    /**
     * Invoices selected by the caller; passed to the view model in onActivityCreated and forwarded
     * from there to the confirm screen.
     */
    private ArrayList<SMInvoiceMaster> invoiceId=new ArrayList<>();
    private String remark="";
    /**
     * Label of the chosen method, taken from radio button text; for online payments it ends up as
     * the selected sub-option label (UPI, NEFT, RTGS or IMPS text), which goes into the audit
     * string and the confirm screen.
     */
    private String paymentType;
    /**
     * Last OTP reply, written by generateOTP's background task even when that task returns null,
     * read by onPostExecute and verifyOTP, and cleared by toggleOnlineAndCheck so that switching
     * method needs a new code.
     */
    private Response<JsonObject> jsonObject;
    /**
     * Second value from the store lookup in setData; stays "" when that lookup has fewer than two
     * entries, and forms the first part of the audit string.
     */
    private String distributorCode="";
    private BaseForm baseForm;
    private Screen screen;
    private String ticketNo;
    /**
     * The totals arrive as strings; totalBalance is shown with a currency sign and is parsed with
     * Double.parseDouble in every amount check, so it must hold a number.
     */
    private String totalInvoiceAmt;
    private String totalInvoicePayAmt;
    private String totalBalance;
    private ArrayList<SMInvoiceMaster> arrayList;
    private SMQuestion smQuestion;

    public PaymentTransactionFragment() {
        // Required empty public constructor
    }

    /**
     * The values are kept in fields rather than an arguments Bundle, so only an instance built
     * through this constructor has them; one made through the empty constructor starts with
     * baseForm, smQuestion and the totals null.
     */
    public PaymentTransactionFragment(BaseForm baseForm, Screen screen, String ticketNo, String totalInvoiceAmt,
                                      String totalInvoicePayAmt, String totalBalance, ArrayList<SMInvoiceMaster> arrayList,
                                      SMQuestion smQuestion, ArrayList<SMInvoiceMaster> invoiceId) {
        this.baseForm = baseForm;
        this.screen = screen;
        this.ticketNo = ticketNo;
        this.totalInvoiceAmt = totalInvoiceAmt;
        this.totalInvoicePayAmt = totalInvoicePayAmt;
        this.totalBalance = totalBalance;
        this.arrayList = arrayList;
        this.smQuestion = smQuestion;
        this.invoiceId = invoiceId;
    }

    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        // The binding must exist before initStyles and setListeners touch its views;
        // getRealmObjects fills mUserAccountId, which setData later passes to the view model.
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_payment_type, container, false);
        initStyles();
        getRealmObjects();
        setListeners();
        return mBinding.getRoot();
    }

    /**
     * Only the three main radios are routed to onClick; the online sub-options are handled through
     * the radio group listener below.
     */
    private void setListeners() {
        mBinding.rdCash.setOnClickListener(this);
        mBinding.rdCheque.setOnClickListener(this);
        mBinding.rdNetBanking.setOnClickListener(this);

        // Updates paymentType only while online payment is selected; in cash or cheque mode the
        // group is hidden and its changes are ignored, so the label set by onClick stays.
        mBinding.rgOnlinePayment.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener(){
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {

                if (onlineSelected){
                    switch(group.getCheckedRadioButtonId()){
                        case R.id.rdUpi:
                            paymentType = mBinding.rdUpi.getText().toString();
                            break;
                        case R.id.rdNeft:
                            paymentType = mBinding.rdNeft.getText().toString();
                            break;
                        case R.id.rdRTGS:
                            paymentType= mBinding.rdRTGS.getText().toString();
                            break;
                        case R.id.rdIMPS:
                            paymentType = mBinding.rdIMPS.getText().toString();
                            break;
                    }
                }
            }
        });
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // ViewModelProviders.of(this) scopes the view model to this fragment, so it survives
        // configuration changes along with the fragment.
        mViewModel = ViewModelProviders.of(this).get(PaymentTransactionVM.class);

        // initValues must come before setData, because setData needs projectId, mStoreCode and
        // pdbh, which initValues resolves.
        initValues();
        mViewModel.setSelectedInvoiceMasters(invoiceId);
        setData();
        setDateListener();
    }

    private void setDateListener() {
        // Bounds are computed before the listener is attached, so minDate and maxDate exist before
        // onDateSet can compare against them.
        setDateRange();
        mBinding.chequeDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // mYear, mMonth and mDay record today's date on each tap; the picker dialog
                // computes its own default from a fresh calendar.
                final Calendar c = Calendar.getInstance();
                mYear = c.get(Calendar.YEAR);
                mMonth = c.get(Calendar.MONTH);
                mDay = c.get(Calendar.DAY_OF_MONTH);
                // The date TextView is passed in so setSelectedDate writes the accepted date
                // straight into it.
                DialogFragment datePicker = new PaymentTransactionFragment.DatePickerFragment(getActivity(), mBinding.chequeDate);
                datePicker.show(getActivity().getSupportFragmentManager(), "DatePicker");
            }
        });
    }

    /**
     * With the range "0:365", a is 0 and b is 365, so minDate stays today and maxDate moves 365
     * days ahead; both keep the current time of day, which is why onDateSet also compares
     * formatted day strings.
     */
    private void setDateRange() {
        try {
            // Room for exactly two parts; a range with three parts would overflow this array, and
            // the outer catch would then leave both bounds at today.
            String[] s = new String[2];
            minDate = Calendar.getInstance();
            maxDate = Calendar.getInstance();
            // day offsets from today as "min:max"
            String range = "0:365";
            if (TextUtils.isEmpty(range))
                return;
            String[] values = range.split(":");
            int l = 0;
            for (String value : values) {
                s[l] = value;
                l++;
            }

            // A single-part range such as "5" gives a = 5, then parseInt fails on the null s[1],
            // leaving b at 0: min five days ahead, max today.
            int a = 0;
            int b = 0;
            try {
                a = Integer.parseInt(s[0]);
                b = Integer.parseInt(s[1]);
            } catch (Exception e) {
                // unparsable bounds keep the offsets read so far
            }
            minDate.add(Calendar.DATE, a);
            maxDate.add(Calendar.DATE, b);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Dialog fragment that shows a system date picker, checks the pick against the shared static
     * bounds and either shows a toast or writes the date into the given TextView.
     */
    public static class DatePickerFragment extends DialogFragment implements DatePickerDialog.OnDateSetListener {
        Context context;
        Button buttonDate;
        TextView textView;

        public DatePickerFragment() {
        }

        /**
         * Context is used only for the toast; the TextView receives the accepted date.
         */
        public DatePickerFragment(Context c, TextView textView) {
            this.context = c;
            this.textView = textView;
        }

        @Override
        public Dialog onCreateDialog(Bundle savedInstanceState) {
            // Falls back to the host activity when the fragment was built through the empty
            // constructor, so the toast still has a context; textView stays null in that case and
            // nothing is written.
            if (context == null)
                context = getActivity();
            // Use the current date as the default date in the picker
            final Calendar c = Calendar.getInstance();
            int year = c.get(Calendar.YEAR);
            int month = c.get(Calendar.MONTH);
            int day = c.get(Calendar.DAY_OF_MONTH);
            // Create a new instance of DatePickerDialog and return it
            return new DatePickerDialog(getActivity(), AlertDialog.THEME_DEVICE_DEFAULT_LIGHT, this, year, month, day);
        }


        @Override
        public void onDateSet(DatePicker view, int year, int month, int day) {
            // Calendar months are zero-based, so 1 is added; there is no zero padding, e.g. month
            // index 2 and day 7 give "3-7-" followed by the year.
            String selectedDate = Integer.toString(month + 1) + "-" + Integer.toString(day) + "-" + Integer.toString(year);
            curDate = Calendar.getInstance();
            // set changes only the date fields and keeps the current time of day, which is later
            // than the instant captured in the bounds when setDateRange ran.
            curDate.set(year, month, day);

            Date cd = curDate.getTime();
            Date minTime = minDate.getTime();
            Date maxTime = maxDate.getTime();

            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("MM-dd-yyyy", Locale.ENGLISH);

            // Accepted when the day is on or after minDate's day and on or before maxDate's day;
            // the formatted-string checks cover the boundary days, where after/before can fail
            // because the times of day differ.
            if (minDate != null) {
                // Picking exactly the max day fails curDate.before(maxDate), since curDate carries
                // a later time, but passes the string check, so it is accepted; picking yesterday
                // fails both checks and shows the toast.
                if (!(curDate.after(minDate) || simpleDateFormat.format(minTime).equals(simpleDateFormat.format(cd)))
                        || !(curDate.before(maxDate) || simpleDateFormat.format(maxTime).equals(simpleDateFormat.format(cd)))) {
                    // Formats the bounds as "dd MMM yyyy" for the message, and falls back to the
                    // MM-dd-yyyy form if that formatting throws.
                    try {
                        Toast.makeText(context.getApplicationContext(), "Please select date between " + DateFormat.format("dd MMM yyyy", minTime) + " and " + DateFormat.format("dd MMM yyyy", maxTime), Toast.LENGTH_LONG).show();
                    } catch (Exception e) {
                        Toast.makeText(context.getApplicationContext(), "Please select date between " + simpleDateFormat.format(minTime) + " and " + simpleDateFormat.format(maxTime), Toast.LENGTH_LONG).show();
                    }
                } else {
                    setSelectedDate(selectedDate, textView);
                }
            }
        }
    }

    /**
     * Parses the date as dd/MM/yyyy or else as MM-dd-yyyy, moves curDate to that day at midnight
     * and shows it as dd/MM/yyyy; if both parses fail, the raw string is shown unchanged.
     */
    public static void setSelectedDate(String date, TextView textView) {
        Date selectedDate = null;
        // Stores the input string as given, before any reformatting.
        PaymentTransactionFragment.selectedDate = date;

        try {
            // Strings from onDateSet use dashes, so this parse throws and the MM-dd-yyyy branch
            // handles them; "3-7-" plus a year then displays as "07/03/" plus that year.
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("dd/MM/yyyy", Locale.ENGLISH);
            selectedDate = simpleDateFormat.parse(date);
            // Needs curDate to be non-null; onDateSet always sets it before calling here.
            curDate.setTime(selectedDate);
        } catch (ParseException e) {
            e.printStackTrace();
            try {
                SimpleDateFormat simpleDateFormat = new SimpleDateFormat("MM-dd-yyyy", Locale.ENGLISH);
                selectedDate = simpleDateFormat.parse(date);
                curDate.setTime(selectedDate);
            } catch (ParseException pe) {
                pe.printStackTrace();
            }
        }
        if (selectedDate != null)
            try {
                date = DateFormat.format("dd/MM/yyyy", selectedDate).toString();
            } catch (Exception e) {
                e.printStackTrace();
            }
        if (textView != null)
            textView.setText(date);
    }

    /**
     * Observes invoice data for the project, store and account; only a non-empty list replaces the
     * view model's list, so a null or empty result keeps the previous one.
     */
    private void setData() {
        mViewModel.getInvoiceData(projectId,mStoreCode,mUserAccountId).observe(getViewLifecycleOwner(), new Observer<ArrayList<SMInvoiceMaster>>() {
            @Override
            public void onChanged(ArrayList<SMInvoiceMaster> smInvoiceMasters) {
                if (smInvoiceMasters != null && smInvoiceMasters.size() > 0) {
                    mViewModel.setSmInvoiceMasters(smInvoiceMasters);

                }
            }
        });

        // Takes index 1 of the distinct store values as the distributor code for the OTP audit
        // text, so the lookup must return at least two entries.
        ArrayList<String> arData=pdbh.getDistinctValForStoreCv(mStoreCode,"Storecv",projectId,false);
        if(arData!=null && arData.size() > 1){
            distributorCode = arData.get(1);
        }


        // Runs onClick for the cash radio, which sets the flags, shows the OTP area and clears the
        // inputs, so the screen always opens in cash mode.
        mBinding.rdCash.performClick();
    }

    /**
     * Reads colours from the shared style map; "BackgroundColor" and "PrimaryColor" must be
     * present and parseable, or trim or Color.parseColor throws.
     */
    private void initStyles() {
        StyleInitializer styleInitializer = StyleInitializer.getInstance(getActivity());
        mBinding.rlPay.setBackgroundColor(Color.parseColor(styleInitializer.getStyles().get("BackgroundColor").trim()));
        mBinding.btnNext.setBackgroundColor(Color.parseColor(styleInitializer.getStyles().get("PrimaryColor").trim()));
        // An ARGB value with zero alpha makes the generate button's background fully transparent.
        mBinding.btnGenerateOtp.setBackgroundColor(Color.parseColor("#00000000"));
        mBinding.btnVerifyOtp.setBackgroundColor(Color.parseColor(styleInitializer.getStyles().get("PrimaryColor").trim()));
        // The verify button stays hidden until a generate reply with status 1 makes it visible.
        mBinding.btnVerifyOtp.setVisibility(View.INVISIBLE);
        mBinding.setClickListener(this);
    }

    private void initValues() {
        // projectId comes from the field if it is already set, then from AppData's selected
        // project, then from baseForm.projectInfo, which is also written back to AppData so later
        // screens see it.
        if (com.eldatec.smart.smart.utils.TextUtils.isEmpty(projectId)) {
            if (com.eldatec.smart.smart.utils.TextUtils.isEmpty(AppData.getInstance().selectedProjectId)) {
                if (baseForm != null) {
                    if (baseForm.projectInfo != null) {
                        if (baseForm.projectInfo.projectId != null) {
                            AppData.getInstance().selectedProjectId = baseForm.projectInfo.projectId;
                            projectId = baseForm.projectInfo.projectId;
                        }
                    }
                }
            } else {
                projectId = AppData.getInstance().selectedProjectId;
            }
        }
        if (baseForm != null) {
            mStoreCode = baseForm.selStoreCode;
        }

        // pdbh is assigned only when the main activity exists; the type-master lookup below and
        // setData both call it.
        if (AppData.getInstance().mainActivity != null) {
            pdbh = AppData.getInstance().dbHelper;
            AppData.getInstance().mainActivity.toolbar.setTitle( "PAYMENT");
        }

        // Prefixes the balance with a currency sign.
        mBinding.valBalance.setText("\u20B9 "+totalBalance);

        String s = (pdbh.gettypemasterstringValue(projectId, "isOTPMandatory"));
        // Only "Yes", in any letter case, sets the flag; any other string leaves it false.
        isOTPMandatory = s.equalsIgnoreCase("Yes") ? true : false;

        // The OTP area and Next start hidden; setData's default cash click then shows the OTP
        // area.
        mBinding.rlOTP.setVisibility(View.GONE);
        mBinding.btnNext.setVisibility(View.INVISIBLE);

    }

    /**
     * Reads the account row with Id 1 inside a Realm transaction; if the row is missing, findFirst
     * returns null and the resulting exception is swallowed, and the instance is closed in finally
     * either way.
     */
    public void getRealmObjects() {
        Realm realm = null;
        try {
            realm = Realm.getDefaultInstance();
            realm.executeTransaction(new Realm.Transaction() {
                @Override
                public void execute(@NonNull Realm realm) {
                    AuthDetailModel authDetailEntityObj = realm.where(AuthDetailModel.class)
                            .equalTo("Id", 1).findFirst();
                    mUserAccountId = String.valueOf(authDetailEntityObj.getUserId());
                    mUserDisplayName = authDetailEntityObj.getDisplayName();
                    mblobToken = authDetailEntityObj.getBlobStorageToken();
                }
            });

        } catch (Exception e) {
            // the account details stay unset
        } finally {
            if (realm != null) {
                realm.close();
            }
        }
    }

    /**
     * Validates the inputs for the selected method, showing a toast and returning on the first
     * failure, then replaces the screen with PaymentConfirmFragment carrying the entered values.
     */
    @Override
    public void onNextClick() {
        DecimalFormat df = new DecimalFormat("0.00");
        // onClick of next button call Payment confirm screen
        if (cashSelected) {
            // An amount containing a dot is parsed as a double, otherwise as an int; either is
            // compared with the balance, e.g. with a balance of "1500.50", "1600" is rejected and
            // "1500" passes.
            if (com.eldatec.smart.smart.utils.TextUtils.isEmpty(mBinding.valAmtPayCash.getText().toString())) {
                Toast.makeText(getActivity().getApplicationContext(), "Please enter a valid amount!", Toast.LENGTH_SHORT).show();
                return;
            } else
                if(mBinding.valAmtPayCash.getText().toString().contains(".")){
                    if (Double.parseDouble(mBinding.valAmtPayCash.getText().toString()) > Double.parseDouble(totalBalance)) {
                        Toast.makeText(getActivity().getApplicationContext(), "Please enter a valid amount!", Toast.LENGTH_SHORT).show();
                        return;
                    }
                }else if(Integer.parseInt(mBinding.valAmtPayCash.getText().toString()) > Double.parseDouble(totalBalance)){
                    Toast.makeText(getActivity().getApplicationContext(), "Please enter a valid amount!", Toast.LENGTH_SHORT).show();
                    return;
            }
        } else if (chequeSelected) {
            if (com.eldatec.smart.smart.utils.TextUtils.isEmpty(mBinding.valAmtPayCheque.getText().toString())) {
                Toast.makeText(getActivity().getApplicationContext(), "Please enter a valid amount!", Toast.LENGTH_SHORT).show();
                return;
            } else
                if(mBinding.valAmtPayCheque.getText().toString().contains(".")){
                    if (Double.parseDouble(mBinding.valAmtPayCheque.getText().toString()) > Double.parseDouble(totalBalance)) {
                        Toast.makeText(getActivity().getApplicationContext(), "Please enter a valid amount!", Toast.LENGTH_SHORT).show();
                        return;
                    }
                }else
                    if(Integer.parseInt(mBinding.valAmtPayCheque.getText().toString()) > Double.parseDouble(totalBalance)){
                        Toast.makeText(getActivity().getApplicationContext(), "Please enter a valid amount!", Toast.LENGTH_SHORT).show();
                        return;
                    }
                            if (com.eldatec.smart.smart.utils.TextUtils.isEmpty(mBinding.chequeNo.getText().toString())) {
                                Toast.makeText(getActivity().getApplicationContext(), "Please enter cheque number!", Toast.LENGTH_SHORT).show();
                                return;
                            } else
                                    if (com.eldatec.smart.smart.utils.TextUtils.isEmpty(mBinding.bankName.getText().toString())) {
                                        Toast.makeText(getActivity().getApplicationContext(), "Please enter cheque number!", Toast.LENGTH_SHORT).show();
                                        return;
                                    } else
                                            if (com.eldatec.smart.smart.utils.TextUtils.isEmpty(mBinding.chequeDate.getText().toString())) {
                                                Toast.makeText(getActivity().getApplicationContext(), "Please enter cheque number!", Toast.LENGTH_SHORT).show();
                                                return;
                                            }
            // The remark is copied only when the field has text, so an earlier remark stays in the
            // field value if the field is later emptied.
            if (!com.eldatec.smart.smart.utils.TextUtils.isEmpty(mBinding.remark.getText())) {
                remark = mBinding.remark.getText().toString();
            }
        } else if (onlineSelected) {
            if (com.eldatec.smart.smart.utils.TextUtils.isEmpty(mBinding.valAmtPayCheque.getText().toString())) {
                Toast.makeText(getActivity().getApplicationContext(), "Please enter a valid amount!", Toast.LENGTH_SHORT).show();
                return;
            } else
                if(mBinding.valAmtPayCheque.getText().toString().contains(".")){
                    if (Double.parseDouble(mBinding.valAmtPayCheque.getText().toString()) > Double.parseDouble(totalBalance)) {
                        Toast.makeText(getActivity().getApplicationContext(), "Please enter a valid amount!", Toast.LENGTH_SHORT).show();
                        return;
                    }
                }else
                    if(Integer.parseInt(mBinding.valAmtPayCheque.getText().toString()) > Double.parseDouble(totalBalance)){
                        Toast.makeText(getActivity().getApplicationContext(), "Please enter a valid amount!", Toast.LENGTH_SHORT).show();
                        return;
                    }
                            if (com.eldatec.smart.smart.utils.TextUtils.isEmpty(mBinding.chequeNo.getText().toString())) {
                                Toast.makeText(getActivity().getApplicationContext(), "Please enter transaction Number!", Toast.LENGTH_SHORT).show();
                                return;
                            } else
                                    if (com.eldatec.smart.smart.utils.TextUtils.isEmpty(mBinding.bankName.getText().toString())) {
                                        Toast.makeText(getActivity().getApplicationContext(), "Please enter transaction Number!", Toast.LENGTH_SHORT).show();
                                        return;
                                    } else
                                            if (com.eldatec.smart.smart.utils.TextUtils.isEmpty(mBinding.chequeDate.getText().toString())) {
                                                Toast.makeText(getActivity().getApplicationContext(), "Please enter transaction Number!", Toast.LENGTH_SHORT).show();
                                                return;
                                            }
            if (!com.eldatec.smart.smart.utils.TextUtils.isEmpty(mBinding.remark.getText())) {
                remark = mBinding.remark.getText().toString();
            }
        }

        // Each branch swaps baseForm's container to the confirm screen through baseForm's screen
        // manager; cash passes the literal "CASH", cheque passes "CHEQUE", and online passes
        // paymentType, the chosen sub-option label.
        if (cashSelected) {
            PaymentConfirmFragment confirmFragment = new PaymentConfirmFragment(baseForm, baseForm.smScreenManager.scrn, ticketNo, mViewModel.getSmInvoiceMasters(),
                    totalBalance, mBinding.valAmtPayCash.getText().toString(), "CASH", smQuestion,mViewModel.getSelectedInvoiceMasters());
            FragmentTransaction fragTrans = baseForm.smScreenManager.manager.beginTransaction();
            fragTrans.replace(baseForm.layout.getId(), confirmFragment);
            fragTrans.commit();

        } else if (chequeSelected) {
            PaymentConfirmFragment confirmFragment = new PaymentConfirmFragment(baseForm, baseForm.smScreenManager.scrn, ticketNo, mViewModel.getSmInvoiceMasters(),
                    totalBalance, mBinding.valAmtPayCheque.getText().toString(), "CHEQUE",
                    mBinding.chequeNo.getText().toString(), mBinding.chequeDate.getText().toString(), remark, mBinding.bankName.getText().toString(), smQuestion,mViewModel.getSelectedInvoiceMasters());
            FragmentTransaction fragTrans = baseForm.smScreenManager.manager.beginTransaction();
            fragTrans.replace(baseForm.layout.getId(), confirmFragment);
            fragTrans.commit();

        } else if (onlineSelected) {
            PaymentConfirmFragment confirmFragment = new PaymentConfirmFragment(baseForm, baseForm.smScreenManager.scrn, ticketNo, mViewModel.getSmInvoiceMasters(),
                    totalBalance, mBinding.valAmtPayCheque.getText().toString(), paymentType,
                    mBinding.chequeNo.getText().toString(), mBinding.chequeDate.getText().toString(), remark, mBinding.bankName.getText().toString(),smQuestion,mViewModel.getSelectedInvoiceMasters());
            FragmentTransaction fragTrans = baseForm.smScreenManager.manager.beginTransaction();
            fragTrans.replace(baseForm.layout.getId(), confirmFragment);
            fragTrans.commit();
        }

    }

    /**
     * Takes the amount from the field of whichever main radio is checked, requires 1 <= amount <=
     * balance and a phone number, then posts the OTP request in the background.
     */
    @Override
    public void generateOTP() {

        String amountPayed="";
        if(mBinding.rdCash.isChecked()){
            amountPayed = mBinding.valAmtPayCash.getText().toString();
        }else
            if(mBinding.rdCheque.isChecked()){
                amountPayed=mBinding.valAmtPayCheque.getText().toString();
            }else
                if(mBinding.rdNetBanking.isChecked()){
                    amountPayed=mBinding.valAmtPayCheque.getText().toString();
                }

        // The empty check runs first, so the parses never see an empty string; with a balance of
        // "500", "0.5" is rejected by the < 1 test and "500" passes.
        if (com.eldatec.smart.smart.utils.TextUtils.isEmpty(amountPayed) || (Double.parseDouble(amountPayed)>Double.parseDouble(totalBalance)) ||
                (Double.parseDouble(amountPayed)<1)){
            new AlertBottomSheetDialog.Builder(getContext())
                    .setAlertType(AlertBottomSheetDialog.WARNING_TYPE)
                    .setTitleText("Alert !")
                    .setContentText("Please enter a valid amount!")
                    .setConfirmText("OK")
                    .setCancelText(null)
                    .setConfirmClickListener(new AlertBottomSheetDialog.OnClickListener() {
                        @Override
                        public void onClick(AlertBottomSheetDialog mAlertBottomSheetDialog) {
                            mAlertBottomSheetDialog.dismiss();
                        }
                    })
                    .setCancelClickListener(null)
                    .create().show(AppData.getInstance().mainActivity.getSupportFragmentManager(), "AlertBottomSheetDialog");
            return;
        }

        final String pastTime[] = new String[1];
        pastTime[0] = "";
        if (!com.eldatec.smart.smart.utils.TextUtils.isEmpty(mBinding.phoneNumber.getText().toString())) {
            // Copied into a local that is never reassigned so the anonymous task can capture it.
            String finalAmountPayed = amountPayed;
            // onPreExecute shows a progress dialog on the UI thread, doInBackground does the Realm
            // reads and the blocking Retrofit call off the main thread, and onPostExecute updates
            // the verify button from the reply.
            new AsyncTask<Response<JsonObject>, Response<JsonObject>, Response<JsonObject>>() {
                ProgressDialog progressDialog;

                @Override
                protected Response<JsonObject> doInBackground(Response<JsonObject>... params) {
                    String projectType = "";
                    // Opens its own Realm instance because Realm instances are tied to the thread
                    // that opened them; it is closed once the values are read.
                    Realm realm = Realm.getDefaultInstance();

                    AuthDetailModel authRealmObjs = realm.where(AuthDetailModel.class)
                            .equalTo("Id", 1)
                            .findFirst();
                    String baseUrl = authRealmObjs.getApiUrl();
                    String token = authRealmObjs.getToken();
                    // Looks up the project row by numeric id; its live flag decides whether "Live"
                    // or "Staging" is sent as projectType.
                    ProjectMetaDetailModel projectMetaDetailModelObj = realm.where(ProjectMetaDetailModel.class)
                            .equalTo("Id", Integer.valueOf(projectId))
                            .findFirst();
                    if (projectMetaDetailModelObj.isLiveVersion()) {
                        projectType = "Live";
                    } else {
                        projectType = "Staging";
                    }

                    realm.close();

                    // keyValue carries the phone number, and the audit text is
                    // "distributorCode|method|amount".
                    JsonObject jsObj = new JsonObject();
                    jsObj.addProperty("projectId", projectId);
                    jsObj.addProperty("keyName", "with_otp");
                    jsObj.addProperty("keyValue", mBinding.phoneNumber.getText().toString());
                    jsObj.addProperty("isHashMobile", "1");
                    jsObj.addProperty("projectType", projectType);
                    jsObj.addProperty("storeCode", mStoreCode);
                    jsObj.addProperty("activityCode", smQuestion.activitycode);
                    jsObj.addProperty("ticketNumber", ticketNo);
                    jsObj.addProperty("taskId", smQuestion.taskId);
                    jsObj.addProperty("qId", smQuestion.qid);
                    jsObj.addProperty("description", smQuestion.description);
                    // For example, with distributor "D1" and amount "250", cash sends
                    // "D1|CASH|250"; online puts the sub-option label in the middle; every other
                    // case, cheque included, sends "CHEQUE".
                    if (cashSelected) {
                        jsObj.addProperty("audit", distributorCode + "|CASH|" + finalAmountPayed);
                    }else if (onlineSelected) {
                        jsObj.addProperty("audit", distributorCode + "|" + paymentType + "|" + finalAmountPayed);
                    }else {
                        jsObj.addProperty("audit", distributorCode  + "|CHEQUE|" + finalAmountPayed);
                    }
                    jsObj.addProperty("score", "");
                    jsObj.addProperty("regenotp", "1");

                    Gson gson = new Gson();
                    Log.d("SYNC", "KK API Call object " + gson.toJson(jsObj));

                    // The client is initialised before apiInterface is used, and the token is sent
                    // as a Bearer authorization header.
                    NetworkUtil.initClient(getActivity().getApplicationContext());
                    Call<JsonObject> jsObjRequest = AppData.getInstance().apiInterface.postGetGenerateAndSendOTP(jsObj, "Bearer " + token);
                    Log.d("SYNC", "KK API Call smupdated " + jsObjRequest.request().url());
                    try {
                        // Synchronous execute is allowed here because doInBackground runs off the
                        // main thread; the reply is kept in the field so verifyOTP can read it
                        // later.
                        jsonObject = jsObjRequest.execute();
                        // Returns the reply only when its body has a non-empty "status"; any other
                        // reply, or an IOException, yields null, and onPostExecute then hides the
                        // verify button.
                        if (jsonObject != null && jsonObject.body() != null && !jsonObject.body().get("status").getAsString().isEmpty()) {
                            return jsonObject;
                        } else {
                            return null;
                        }
                    } catch (IOException e) {
                        e.printStackTrace();
                        return null;
                    }
                }

                @Override
                protected void onPreExecute() {
                    progressDialog = ProgressDialog.show(getActivity(), "Please Wait", "Generating OTP");
                }

                @Override
                protected void onPostExecute(Response<JsonObject> response) {
                    super.onPostExecute(response);
                    // The progress dialog is dismissed before any alert is shown.
                    if (progressDialog != null && progressDialog.isShowing()) {
                        progressDialog.dismiss();
                    }
                    if (response != null) {
                        // Reads the field, which holds the same reply that was returned.
                        String status = jsonObject.body().get("status").getAsString();
                        if (!status.isEmpty()) {
                            // Status 1 shows and enables the verify button; statuses 2, 0 and 3
                            // hide it and show the server's statusMessage in an alert; any other
                            // value hides it silently.
                            if (Integer.valueOf(status) == 1) {
                                String otpValue = jsonObject.body().get("otp").getAsString().trim();
                                mBinding.btnVerifyOtp.setVisibility(View.VISIBLE);
                                mBinding.btnVerifyOtp.setEnabled(true);
                            } else if (Integer.valueOf(status) == 2) {
                                mBinding.btnVerifyOtp.setVisibility(View.INVISIBLE);
                                mBinding.btnVerifyOtp.setEnabled(false);

                                new AlertBottomSheetDialog.Builder(getContext())
                                        .setAlertType(AlertBottomSheetDialog.WARNING_TYPE)
                                        .setTitleText("Alert !")
                                        .setContentText(jsonObject.body().get("statusMessage").getAsString())
                                        .setConfirmText("OK")
                                        .setCancelText(null)
                                        .setConfirmClickListener(new AlertBottomSheetDialog.OnClickListener() {
                                            @Override
                                            public void onClick(AlertBottomSheetDialog mAlertBottomSheetDialog) {
                                                mAlertBottomSheetDialog.dismiss();
                                            }
                                        })
                                        .setCancelClickListener(null)
                                        .create().show(AppData.getInstance().mainActivity.getSupportFragmentManager(), "AlertBottomSheetDialog");

                            } else if (Integer.valueOf(status) == 0) {
                                mBinding.btnVerifyOtp.setVisibility(View.INVISIBLE);
                                mBinding.btnVerifyOtp.setEnabled(false);

                                new AlertBottomSheetDialog.Builder(getContext())
                                        .setAlertType(AlertBottomSheetDialog.WARNING_TYPE)
                                        .setTitleText("Alert !")
                                        .setContentText(jsonObject.body().get("statusMessage").getAsString())
                                        .setConfirmText("OK")
                                        .setCancelText(null)
                                        .setConfirmClickListener(new AlertBottomSheetDialog.OnClickListener() {
                                            @Override
                                            public void onClick(AlertBottomSheetDialog mAlertBottomSheetDialog) {
                                                mAlertBottomSheetDialog.dismiss();
                                            }
                                        })
                                        .setCancelClickListener(null)
                                        .create().show(AppData.getInstance().mainActivity.getSupportFragmentManager(), "AlertBottomSheetDialog");

                            } else if (Integer.valueOf(status) == 3) {
                                mBinding.btnVerifyOtp.setVisibility(View.INVISIBLE);
                                mBinding.btnVerifyOtp.setEnabled(false);

                                new AlertBottomSheetDialog.Builder(getContext())
                                        .setAlertType(AlertBottomSheetDialog.WARNING_TYPE)
                                        .setTitleText("Alert !")
                                        .setContentText(jsonObject.body().get("statusMessage").getAsString())
                                        .setConfirmText("OK")
                                        .setCancelText(null)
                                        .setConfirmClickListener(new AlertBottomSheetDialog.OnClickListener() {
                                            @Override
                                            public void onClick(AlertBottomSheetDialog mAlertBottomSheetDialog) {
                                                mAlertBottomSheetDialog.dismiss();
                                            }
                                        })
                                        .setCancelClickListener(null)
                                        .create().show(AppData.getInstance().mainActivity.getSupportFragmentManager(), "AlertBottomSheetDialog");

                            } else {
                                mBinding.btnVerifyOtp.setVisibility(View.INVISIBLE);
                                mBinding.btnVerifyOtp.setEnabled(false);
                            }
                        } else {  // Empty Response
                            mBinding.btnVerifyOtp.setVisibility(View.INVISIBLE);
                            mBinding.btnVerifyOtp.setEnabled(false);
                        }
                    } else {            // Null Response
                        mBinding.btnVerifyOtp.setVisibility(View.INVISIBLE);
                        mBinding.btnVerifyOtp.setEnabled(false);
                    }

                }
            }.execute();

        } else {

            // With no phone number no request is sent; only this alert is shown.
            new AlertBottomSheetDialog.Builder(getContext())
                    .setAlertType(AlertBottomSheetDialog.WARNING_TYPE)
                    .setTitleText("Alert !")
                    .setContentText("Please enter Phone number!")
                    .setConfirmText("OK")
                    .setCancelText(null)
                    .setConfirmClickListener(new AlertBottomSheetDialog.OnClickListener() {
                        @Override
                        public void onClick(AlertBottomSheetDialog mAlertBottomSheetDialog) {
                            mAlertBottomSheetDialog.dismiss();
                        }
                    })
                    .setCancelClickListener(null)
                    .create().show(AppData.getInstance().mainActivity.getSupportFragmentManager(), "AlertBottomSheetDialog");

        }
    }

    /**
     * Makes no network call: it compares the entered code with the "otp" value in the reply stored
     * by generateOTP and shows Next on a match; when jsonObject is null, e.g. after a method
     * switch, a tap does nothing.
     */
    @Override
    public void verifyOTP() {

        if (jsonObject != null) {

            Realm realm = Realm.getDefaultInstance();
            AuthDetailModel authRealmObjs = realm.where(AuthDetailModel.class)
                    .equalTo("Id", 1)
                    .findFirst();
            String baseUrl = authRealmObjs.getApiUrl();
            String token = authRealmObjs.getToken();

            realm.close();

            // Reads the same status field that generateOTP's onPostExecute checked.
            String status = jsonObject.body().get("status").getAsString();
            if (!status.isEmpty()) {
                if (Integer.valueOf(status) == 1) {
                    String otp = jsonObject.body().get("otp").getAsString().trim();
                    String OTPExpiryTime= jsonObject.body().get("otpexpirytime").getAsString().trim();
                    // The comparison ignores letter case and requires the stored code to be
                    // non-empty, so an empty stored code never verifies.
                    if (!com.eldatec.smart.smart.utils.TextUtils.isEmpty(otp) && mBinding.valOTP.getText().toString().equalsIgnoreCase(otp)){
                        mBinding.btnNext.setEnabled(true);
                        mBinding.btnNext.setVisibility(View.VISIBLE);

                        new AlertBottomSheetDialog.Builder(getContext())
                                .setAlertType(AlertBottomSheetDialog.WARNING_TYPE)
                                .setTitleText("Alert !")
                                .setContentText("OTP verified successfully!")
                                .setConfirmText("OK")
                                .setCancelText(null)
                                .setConfirmClickListener(new AlertBottomSheetDialog.OnClickListener() {
                                    @Override
                                    public void onClick(AlertBottomSheetDialog mAlertBottomSheetDialog) {
                                        mAlertBottomSheetDialog.dismiss();
                                    }
                                })
                                .setCancelClickListener(null)
                                .create().show(AppData.getInstance().mainActivity.getSupportFragmentManager(), "AlertBottomSheetDialog");

                    } else{
                        // On a mismatch, Next is hidden only when paymentType contains the cash
                        // label; for cheque or online, Next keeps whatever visibility it had.
                        if(paymentType.contains(mBinding.rdCash.getText().toString())){
                            mBinding.btnNext.setEnabled(false);
                            mBinding.btnNext.setVisibility(View.INVISIBLE);
                        }
                        new AlertBottomSheetDialog.Builder(getContext())
                                .setAlertType(AlertBottomSheetDialog.WARNING_TYPE)
                                .setTitleText("Alert !")
                                .setContentText("OTP not verified!")
                                .setConfirmText("OK")
                                .setCancelText(null)
                                .setConfirmClickListener(new AlertBottomSheetDialog.OnClickListener() {
                                    @Override
                                    public void onClick(AlertBottomSheetDialog mAlertBottomSheetDialog) {
                                        mAlertBottomSheetDialog.dismiss();
                                    }
                                })
                                .setCancelClickListener(null)
                                .create().show(AppData.getInstance().mainActivity.getSupportFragmentManager(), "AlertBottomSheetDialog");

                    }
                } else if (Integer.valueOf(status) == 2) {

                    new AlertBottomSheetDialog.Builder(getContext())
                            .setAlertType(AlertBottomSheetDialog.WARNING_TYPE)
                            .setTitleText("Alert !")
                            .setContentText(jsonObject.body().get("statusMessage").getAsString())
                            .setConfirmText("OK")
                            .setCancelText(null)
                            .setConfirmClickListener(new AlertBottomSheetDialog.OnClickListener() {
                                @Override
                                public void onClick(AlertBottomSheetDialog mAlertBottomSheetDialog) {
                                    mAlertBottomSheetDialog.dismiss();
                                }
                            })
                            .setCancelClickListener(null)
                            .create().show(AppData.getInstance().mainActivity.getSupportFragmentManager(), "AlertBottomSheetDialog");

                } else if (Integer.valueOf(status) == 0) {

                    new AlertBottomSheetDialog.Builder(getContext())
                            .setAlertType(AlertBottomSheetDialog.WARNING_TYPE)
                            .setTitleText("Alert !")
                            .setContentText(jsonObject.body().get("statusMessage").getAsString())
                            .setConfirmText("OK")
                            .setCancelText(null)
                            .setConfirmClickListener(new AlertBottomSheetDialog.OnClickListener() {
                                @Override
                                public void onClick(AlertBottomSheetDialog mAlertBottomSheetDialog) {
                                    mAlertBottomSheetDialog.dismiss();
                                }
                            })
                            .setCancelClickListener(null)
                            .create().show(AppData.getInstance().mainActivity.getSupportFragmentManager(), "AlertBottomSheetDialog");

                } else if (Integer.valueOf(status) == 3) {

                    new AlertBottomSheetDialog.Builder(getContext())
                            .setAlertType(AlertBottomSheetDialog.WARNING_TYPE)
                            .setTitleText("Alert !")
                            .setContentText(jsonObject.body().get("statusMessage").getAsString())
                            .setConfirmText("OK")
                            .setCancelText(null)
                            .setConfirmClickListener(new AlertBottomSheetDialog.OnClickListener() {
                                @Override
                                public void onClick(AlertBottomSheetDialog mAlertBottomSheetDialog) {
                                    mAlertBottomSheetDialog.dismiss();
                                }
                            })
                            .setCancelClickListener(null)
                            .create().show(AppData.getInstance().mainActivity.getSupportFragmentManager(), "AlertBottomSheetDialog");

                } else {
                    // Any other status disables verify and enables Next without changing Next's
                    // visibility.
                    mBinding.btnVerifyOtp.setEnabled(false);
                    mBinding.btnNext.setEnabled(true);

                }
            } else {

                // An empty status still shows the reply's statusMessage.
                new AlertBottomSheetDialog.Builder(getContext())
                        .setAlertType(AlertBottomSheetDialog.WARNING_TYPE)
                        .setTitleText("Alert !")
                        .setContentText(jsonObject.body().get("statusMessage").getAsString())
                        .setConfirmText("OK")
                        .setCancelText(null)
                        .setConfirmClickListener(new AlertBottomSheetDialog.OnClickListener() {
                            @Override
                            public void onClick(AlertBottomSheetDialog mAlertBottomSheetDialog) {
                                mAlertBottomSheetDialog.dismiss();
                            }
                        })
                        .setCancelClickListener(null)
                        .create().show(AppData.getInstance().mainActivity.getSupportFragmentManager(), "AlertBottomSheetDialog");
            }
        }
    }

    /**
     * Keeps the three main radios mutually exclusive by setting each one's checked state, shows
     * the matching input section, sets the flags and paymentType, refills the phone number from
     * smQuestion.responseoption, and finally resets the inputs through toggleOnlineAndCheck.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rdCash:
                mBinding.rdCash.setChecked(true);
                mBinding.rdCheque.setChecked(false);
                mBinding.rdNetBanking.setChecked(false);
                mBinding.cashLL.setVisibility(View.VISIBLE);
                mBinding.chequeLL.setVisibility(View.GONE);
                mBinding.neftLL.setVisibility(View.GONE);
                cashSelected = true;
                chequeSelected = false;
                onlineSelected = false;
                paymentType = mBinding.rdCash.getText().toString();
                // Only the cash branch makes the OTP area visible; the other branches leave it as
                // it is, and it is already visible after the default cash click in setData.
                mBinding.rlOTP.setVisibility(View.VISIBLE);
                // toggleOnlineAndCheck hides Next again right after each branch, so after any
                // method click Next stays hidden until verifyOTP shows it.
                mBinding.btnNext.setVisibility(View.INVISIBLE);
                mBinding.phoneNumber.setText(smQuestion.responseoption);
                toggleOnlineAndCheck(false);
                break;

            case R.id.rdCheque:
                mBinding.rdCash.setChecked(false);
                mBinding.rdCheque.setChecked(true);
                mBinding.rdNetBanking.setChecked(false);
                mBinding.cashLL.setVisibility(View.GONE);
                mBinding.chequeLL.setVisibility(View.VISIBLE);
                mBinding.neftLL.setVisibility(View.GONE);
                cashSelected = false;
                chequeSelected = true;
                onlineSelected = false;
                paymentType = mBinding.rdCheque.getText().toString();
                mBinding.phoneNumber.setText(smQuestion.responseoption);
                mBinding.btnNext.setVisibility(View.VISIBLE);
                toggleOnlineAndCheck(false);
                break;

            case R.id.rdNetBanking:
                mBinding.rdCash.setChecked(false);
                mBinding.rdCheque.setChecked(false);
                mBinding.rdNetBanking.setChecked(true);
                mBinding.cashLL.setVisibility(View.GONE);
                // Online uses the cheque section's fields; the NEFT section stays hidden.
                mBinding.chequeLL.setVisibility(View.VISIBLE);
                mBinding.neftLL.setVisibility(View.GONE);
                cashSelected = false;
                chequeSelected = false;
                onlineSelected = true;
                paymentType = "Online Payment";
                // This replaces the "Online Payment" value just set, and
                // toggleOnlineAndCheck(true) then replaces it again with the NEFT radio's label.
                paymentType = mBinding.rdNetBanking.getText().toString();
                mBinding.btnNext.setVisibility(View.VISIBLE);
                mBinding.phoneNumber.setText(smQuestion.responseoption);
                toggleOnlineAndCheck(true);
                break;
        }

    }

    /**
     * Relabels the shared number and date fields for transaction or cheque use, shows or hides the
     * online sub-options, and clears the amounts, reference fields, entered code and stored reply
     * so no earlier OTP carries over.
     */
    public void toggleOnlineAndCheck(boolean onlinePayment) {
        mBinding.btnNext.setVisibility(View.INVISIBLE);

        if (onlinePayment){
            paymentType = mBinding.rdNeft.getText().toString();
            mBinding.chequeNo.setHint("Transaction Number*");
            mBinding.chequeDate.setHint("Transaction date*");
            mBinding.rgOnlinePayment.setVisibility(View.VISIBLE);
            // When this changes the checked sub-option, the group listener also runs and, since
            // onlineSelected is already true, sets paymentType to the same NEFT label.
            mBinding.rdNeft.setChecked(true);
        }else{
            mBinding.chequeNo.setHint("Cheque Number*");
            mBinding.chequeDate.setHint("Cheque received date*");
            mBinding.rgOnlinePayment.setVisibility(View.GONE);
        }

        mBinding.chequeNo.setText("");
        mBinding.chequeDate.setText("");
        mBinding.valAmtPayCash.setText("");
        mBinding.valAmtPayCheque.setText("");
        // The phone number is restored after the other fields are cleared.
        mBinding.phoneNumber.setText(smQuestion.responseoption);
        // Clearing the stored reply makes verifyOTP do nothing until generateOTP has run again.
        jsonObject =null;
        mBinding.btnVerifyOtp.setVisibility(View.INVISIBLE);
        mBinding.valOTP.setText("");
    }
}
