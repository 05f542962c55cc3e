/*
 * Shows a confirmation step for a payment against a list of invoices, spreads the entered amount
 * over the invoices the user selected, and on confirm writes one sales record per invoice. One of
 * the constructors supplies the invoices, the amounts, the payment type, the optional transaction
 * or cheque details and the selection. onCreateView loads the user identity from Realm, and
 * onActivityCreated resolves the project and store before setCalcualtions updates the invoice
 * objects in place and fills the list and the totals. onConfirmClick reads those same updated
 * objects, inserts the records through the view model, starts a sync, records task completion and
 * removes the payment screens. Cash payments first collect a receipt number through a bottom
 * sheet, which then calls onConfirmClick again.
 */
package com.eldatec.smart.smart.ui.payments.paymentconfirm;

import android.database.DatabaseUtils;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.Toast;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.eldatec.smart.R;
import com.eldatec.smart.data.AppData;
import com.eldatec.smart.database.PlexiceDBHelper;
import com.eldatec.smart.databinding.FragmentPaymentConfirmBinding;
import com.eldatec.smart.databinding.ItemConfirmPaymentBinding;
import com.eldatec.smart.entity.Screen;
import com.eldatec.smart.smart.data.helpers.QuestionResponseHelper;
import com.eldatec.smart.smart.data.managers.SMSyncManager;
import com.eldatec.smart.smart.data.model.SMInvoiceMaster;
import com.eldatec.smart.smart.data.model.SMQuestion;
import com.eldatec.smart.smart.data.model.SMReferenceTable;
import com.eldatec.smart.smart.data.model.SMSalesMaster;
import com.eldatec.smart.smart.ui.payments.paymenttype.PaymentTransactionFragment;
import com.eldatec.smart.smart.ui.payments.pending.PendingPaymentFragment;
import com.eldatec.smart.smart.utils.DateUtils;
import com.eldatec.smart.smart.utils.TextUtils;
import com.eldatec.smart.sync.models.AuthDetailModel;
import com.eldatec.smart.sync.models.SyncType;
import com.eldatec.smart.sync.models.UserCredentials;
import com.eldatec.smart.ui.baseform.BaseForm;
import com.eldatec.smart.ui.style.StyleInitializer;

import io.realm.Realm;

import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

public class PaymentConfirmFragment extends Fragment implements PaymentConfirmListener {


    /**
     * Layout binding for the summary screen; created in onCreateView and used by every later
     * method that writes to the views.
     */
    private FragmentPaymentConfirmBinding mBinding;
    /**
     * Optional payment details that only some constructors set; when unset they stay null and are
     * stored as null in the sales record attributes.
     */
    private String transactionID,remark,chequeNo,chequeDate,bankName;
    private BaseForm baseForm;
    private Screen screen;
    /**
     * Filled from the Realm row with Id 1 in getRealmObjects; the account id goes into the sales
     * records and the sync filter, and the display name and token are not read elsewhere in this
     * class.
     */
    private String mUserAccountId, mUserDisplayName, mblobToken;
    /**
     * payedAmt is the amount entered for this payment, kept as text; setCalcualtions parses it as
     * a double, so it must be numeric whenever arrayList is non-null.
     */
    private String ticketNo, totalBalance, payedAmt;
    /**
     * Invoices handed in by the caller; when null, no calculation runs and confirming inserts
     * nothing.
     */
    private ArrayList<SMInvoiceMaster> arrayList;
    /**
     * Working list that setCalcualtions refills with the same invoice objects as arrayList, so any
     * setter called on its elements also changes what the adapter shows.
     */
    private ArrayList<SMInvoiceMaster> smInvoiceMasters = new ArrayList<>();
    private PlexiceDBHelper pdbh;
    private String projectId;
    private String mStoreCode;
    private ConfirmPaymentAdapter adapter;
    private PaymentConfirmVM mViewModel;
    private SMQuestion smQuestion;
    private String mUserName;
    /**
     * Receipt entered in the bottom sheet; a Cash payment cannot be saved while this is empty.
     */
    private String receiptNumber;
    private String paymentType;
    /**
     * Invoices chosen for this payment, matched to arrayList by invoiceid without regard to case;
     * it must be non-null whenever arrayList is non-null.
     */
    private ArrayList<SMInvoiceMaster> selectedINvoiceId;

    /**
     * Leaves every field null; onActivityCreated then skips the calculation, and any confirm that
     * gets past the Cash check finds no invoices to insert.
     */
    public PaymentConfirmFragment() {
        // Required empty public constructor
    }
    /**
     * Variant with no transaction or cheque details, so attr4, attr5, attr6, attr8 and attr9 stay
     * null unless a receipt number is entered.
     */
    public PaymentConfirmFragment(BaseForm baseForm, Screen screen, String ticketNo, ArrayList<SMInvoiceMaster> arrayList, String totalBalance, String payedAmt, String paymentType, SMQuestion smQuestion, ArrayList<SMInvoiceMaster> selectedINvoiceId) {
        this.baseForm = baseForm;
        this.screen = screen;
        this.ticketNo = ticketNo;
        this.arrayList = arrayList;
        this.totalBalance = totalBalance;
        this.payedAmt = payedAmt;
        this.paymentType=paymentType;
        this.smQuestion=smQuestion;
        this.selectedINvoiceId = selectedINvoiceId;
    }

    /**
     * Variant that also carries a transaction id and a remark, stored as attr6 and attr5.
     */
    public PaymentConfirmFragment(BaseForm baseForm, Screen screen, String ticketNo, ArrayList<SMInvoiceMaster> arrayList, String totalBalance, String payedAmt, String paymentType,String transactionID, String remark, SMQuestion smQuestion, ArrayList<SMInvoiceMaster> selectedINvoiceId) {
        this.baseForm = baseForm;
        this.screen = screen;
        this.ticketNo = ticketNo;
        this.arrayList = arrayList;
        this.totalBalance = totalBalance;
        this.payedAmt = payedAmt;
        this.paymentType=paymentType;
        this.transactionID=transactionID;
        this.remark=remark;
        this.smQuestion=smQuestion;
        this.selectedINvoiceId = selectedINvoiceId;
    }

    /**
     * Variant for cheque payments; the cheque number becomes attr4 unless a receipt number was
     * entered, and the bank name and cheque date go to attr8 and attr9.
     */
    public PaymentConfirmFragment(BaseForm baseForm, Screen screen, String ticketNo, ArrayList<SMInvoiceMaster> arrayList, String totalBalance, String payedAmt, String paymentType, String chequeNo, String chequeDate, String remark, String bankName, SMQuestion smQuestion, ArrayList<SMInvoiceMaster> selectedINvoiceId) {
        this.baseForm = baseForm;
        this.screen = screen;
        this.ticketNo = ticketNo;
        this.arrayList = arrayList;
        this.totalBalance = totalBalance;
        this.payedAmt = payedAmt;
        this.paymentType=paymentType;
        this.chequeNo=chequeNo;
        this.chequeDate=chequeDate;
        this.remark=remark;
        this.bankName=bankName;
        this.smQuestion=smQuestion;
        this.selectedINvoiceId = selectedINvoiceId;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {// Inflate the layout for this fragment

        // Styles and user identity are prepared before the view is returned, so both are ready by
        // the time the confirm button can be pressed.
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_payment_confirm, container, false);
        initStyles();
        getRealmObjects();
        return mBinding.getRoot();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The view model is needed by onConfirmClick to insert sales rows, and initValues must run
        // before a confirm so that projectId, mStoreCode and pdbh are set.
        mViewModel = ViewModelProviders.of(this).get(PaymentConfirmVM.class);
        initValues();
        if (arrayList != null)
            setCalcualtions();

    }


    /**
     * Reads the auth and credential rows with Id 1 inside one transaction and copies their values
     * into fields. If either row is missing, findFirst gives null and the resulting exception is
     * swallowed, so some or all of the identity fields stay null.
     */
    public void getRealmObjects() {
        Realm realm = null;
        try {
            realm = Realm.getDefaultInstance();
            realm.executeTransaction(new Realm.Transaction() {
                @Override
                public void execute(Realm inRealm) {
                    AuthDetailModel authDetailModel = inRealm.where(AuthDetailModel.class).equalTo("Id", 1).findFirst();
                    mUserAccountId = String.valueOf(authDetailModel.getUserId());
                    mUserDisplayName = authDetailModel.getDisplayName();
                    mblobToken = authDetailModel.getBlobStorageToken();
                    UserCredentials userCredentials = inRealm.where(UserCredentials.class)
                            .equalTo("Id", 1).findFirst();
                    mUserName = userCredentials.getUsername();
                }
            });
        } catch (Exception e) {
            // Failures are ignored; the realm is closed below
        } finally {
            // realm is still null when getDefaultInstance itself failed, so it is closed only when
            // it was opened.
            if (realm != null)
                realm.close();
        }
    }


    /**
     * The adapter keeps a reference to arrayList rather than a copy, so it shows the invoice
     * objects that setCalcualtions has just updated.
     */
    private void setAdapter() {
        adapter = new ConfirmPaymentAdapter(this);
        mBinding.rvConfirmSummary.setAdapter(adapter);
        adapter.setArrayList(arrayList);
    }

    /**
     * Works out what this payment does to each invoice. A first pass marks invoices that have
     * nothing outstanding as Paid. A second pass hands the entered amount to the selected invoices
     * in arrayList order, not selection order, until the amount runs out. For each invoice that
     * receives money, previousPaymentAmt keeps the amount paid before, oldpayment is overwritten
     * with this payment's share, and updatedAmt holds the new total paid.
     */
    private void setCalcualtions() {
        // Clearing first makes a repeated call start from arrayList again instead of adding the
        // invoices twice.
        smInvoiceMasters.clear();
        smInvoiceMasters.addAll(arrayList);
        Double paymentAmteach = 0.0;
        DecimalFormat df = new DecimalFormat("0.00");
        Double totalBalanceAmount = Double.parseDouble(totalBalance);
        Double invoiceAmountEach = 0.0;
        // Remaining amount still to be handed out; each invoice that receives money reduces it,
        // and once it reaches 0 no later invoice gets anything.
        Double paidAmount = Double.parseDouble(payedAmt);

        // Mark invoices that are already fully paid
        for(int i = 0 ; i < smInvoiceMasters.size();i++){

            invoiceAmountEach = 0.0;
            paymentAmteach = 0.0;

            // Outstanding is invoiceamt minus what has already been paid, where a positive
            // oldpayment is added to invoicepaymentamt. For example, invoiceamt 1000,
            // invoicepaymentamt 400 and oldpayment 600 give 0, so the invoice is marked Paid and
            // completed.
            if (!TextUtils.isEmpty(smInvoiceMasters.get(i).oldpayment) && Double.parseDouble(smInvoiceMasters.get(i).oldpayment) > 0) {
                invoiceAmountEach = (Double.parseDouble(smInvoiceMasters.get(i).invoiceamt)) - ((Double.parseDouble(smInvoiceMasters.get(i).oldpayment))+ Double.parseDouble(smInvoiceMasters.get(i).invoicepaymentamt));

                if (invoiceAmountEach==0.0 )
                {
                    smInvoiceMasters.get(i).setCompleted(true);
                    smInvoiceMasters.get(i).setPaymentStatus("Paid");
                }

            } else {
                // Without a positive oldpayment only invoicepaymentamt counts, so invoiceamt 1000
                // and invoicepaymentamt 400 leave 600 outstanding.
                invoiceAmountEach = (Double.parseDouble(smInvoiceMasters.get(i).invoiceamt)) - (Double.parseDouble(smInvoiceMasters.get(i).invoicepaymentamt));
                if (invoiceAmountEach==0.0)
                {
                    smInvoiceMasters.get(i).setCompleted(true);
                    smInvoiceMasters.get(i).setPaymentStatus("Paid");
                }

            }

        }


        // Spread the paid amount over the selected invoices
        for(int i = 0 ; i < smInvoiceMasters.size();i++){

            // The inner loop only decides whether the invoice was selected; the amount is spent in
            // the order of the outer list.
            for(int j = 0 ; j < selectedINvoiceId.size();j++){

                if (selectedINvoiceId.get(j).invoiceid.equalsIgnoreCase(smInvoiceMasters.get(i).invoiceid)) {


                    // Outstanding is worked out again with the same formula so that this pass does
                    // not depend on values left over from the first loop.
                    invoiceAmountEach = 0.0;
                    paymentAmteach = 0.0;

                    if (!TextUtils.isEmpty(smInvoiceMasters.get(i).oldpayment) && Double.parseDouble(smInvoiceMasters.get(i).oldpayment) > 0) {
                        invoiceAmountEach = (Double.parseDouble(smInvoiceMasters.get(i).invoiceamt)) - ((Double.parseDouble(smInvoiceMasters.get(i).oldpayment))+ Double.parseDouble(smInvoiceMasters.get(i).invoicepaymentamt));

                        if (invoiceAmountEach==0.0 )
                        {
                            smInvoiceMasters.get(i).setCompleted(true);
                        }

                    } else {
                        invoiceAmountEach = (Double.parseDouble(smInvoiceMasters.get(i).invoiceamt)) - (Double.parseDouble(smInvoiceMasters.get(i).invoicepaymentamt));
                        if (invoiceAmountEach==0.0)
                        {
                            smInvoiceMasters.get(i).setCompleted(true);
                        }

                    }

                    // Only invoices with money still owed receive a share; an invoice with zero or
                    // a negative outstanding is marked Paid below and does not consume anything.
                    if (invoiceAmountEach > 0.0) {

                        // Case where the invoice owes more than is left: all of the remaining
                        // amount goes to it and the invoice stays partly open. With outstanding
                        // 500, remaining 300, invoicepaymentamt 500 and no prior oldpayment,
                        // updatedAmt becomes 800.00, previousPaymentAmt becomes 500 and oldpayment
                        // becomes 300.00.
                        if (invoiceAmountEach > paidAmount && paidAmount > 0) {


                            paymentAmteach = 0.0;

                            if (!TextUtils.isEmpty(smInvoiceMasters.get(i).oldpayment) && Double.parseDouble(smInvoiceMasters.get(i).oldpayment)>0) {
                                paymentAmteach = Double.parseDouble(smInvoiceMasters.get(i).oldpayment) + paidAmount  + Double.parseDouble(smInvoiceMasters.get(i).invoicepaymentamt);
                                // The prior oldpayment is saved before the next lines overwrite
                                // it, because onConfirmClick stores this saved value as the
                                // payment made before this one.
                                smInvoiceMasters.get(i).setPreviousPaymentAmt(smInvoiceMasters.get(i).oldpayment);

                            } else {
                                paymentAmteach = Double.parseDouble(smInvoiceMasters.get(i).invoicepaymentamt) + paidAmount;
                                smInvoiceMasters.get(i).setPreviousPaymentAmt(smInvoiceMasters.get(i).invoicepaymentamt);
                            }
                            // From here on, oldpayment holds this payment's share, not the earlier
                            // payment; the totals, the list rows and attr2 of the sales record all
                            // read it that way.
                            smInvoiceMasters.get(i).setOldpayment(String.valueOf(df.format(paidAmount)));
                            smInvoiceMasters.get(i).setUpdatedAmt(String.valueOf(df.format(paymentAmteach)));

                            // Both sides are compared in whole cents, so for example 999.999 and
                            // 1000.00 both round to 100000 and the invoice counts as Paid.
                            if (Math.round(paymentAmteach * 100)==Math.round(Double.parseDouble(smInvoiceMasters.get(i).invoiceamt) * 100))
                            {
                                smInvoiceMasters.get(i).setPaymentStatus("Paid");
                            }else {
                                smInvoiceMasters.get(i).setPaymentStatus("Partially Paid");
                            }
                            // The whole remaining amount went into this invoice, so the selected
                            // invoices that follow receive nothing.
                            paidAmount = 0.0;
                        } else {

                            // Case where the amount left covers the invoice: the invoice takes
                            // exactly what it owes and the rest carries on. With outstanding 200
                            // and remaining 500, the share is 200.00 and 300 is left for the next
                            // selected invoice.
                            if (invoiceAmountEach < paidAmount && paidAmount > 0) {

                                paymentAmteach = 0.0;

                                if (!TextUtils.isEmpty(smInvoiceMasters.get(i).oldpayment) && Double.parseDouble(smInvoiceMasters.get(i).oldpayment)>0) {
                                    paymentAmteach = Double.parseDouble(smInvoiceMasters.get(i).oldpayment) + invoiceAmountEach  + Double.parseDouble(smInvoiceMasters.get(i).invoicepaymentamt);
                                    smInvoiceMasters.get(i).setPreviousPaymentAmt(smInvoiceMasters.get(i).oldpayment);

                                } else {
                                    paymentAmteach = Double.parseDouble(smInvoiceMasters.get(i).invoicepaymentamt) + invoiceAmountEach;
                                    smInvoiceMasters.get(i).setPreviousPaymentAmt(smInvoiceMasters.get(i).invoicepaymentamt);
                                }
                                smInvoiceMasters.get(i).setOldpayment(String.valueOf(df.format(invoiceAmountEach)));
                                smInvoiceMasters.get(i).setUpdatedAmt(String.valueOf(df.format(paymentAmteach)));
                                if (Math.round(paymentAmteach * 100)==Math.round(Double.parseDouble(smInvoiceMasters.get(i).invoiceamt) * 100))
                                {
                                    smInvoiceMasters.get(i).setPaymentStatus("Paid");
                                }else {
                                    smInvoiceMasters.get(i).setPaymentStatus("Partially Paid");
                                }
                                paidAmount = paidAmount - invoiceAmountEach;
                            } else {

                                // Case where the amount left matches the outstanding balance
                                // exactly: the invoice is settled and nothing remains. When the
                                // remaining amount is already 0, none of the three cases applies,
                                // and the invoice keeps its first-pass status and gets no share
                                // fields.
                                if (invoiceAmountEach.doubleValue() == paidAmount && paidAmount > 0) {


                                    paymentAmteach = 0.0;

                                    if (!TextUtils.isEmpty(smInvoiceMasters.get(i).oldpayment) && Double.parseDouble(smInvoiceMasters.get(i).oldpayment)>0) {
                                        paymentAmteach = Double.parseDouble(smInvoiceMasters.get(i).oldpayment) + invoiceAmountEach  + Double.parseDouble(smInvoiceMasters.get(i).invoicepaymentamt);
                                        smInvoiceMasters.get(i).setPreviousPaymentAmt(smInvoiceMasters.get(i).oldpayment);
                                    } else {
                                        paymentAmteach = Double.parseDouble(smInvoiceMasters.get(i).invoicepaymentamt) + invoiceAmountEach;
                                        smInvoiceMasters.get(i).setPreviousPaymentAmt(smInvoiceMasters.get(i).invoicepaymentamt);

                                    }
                                    smInvoiceMasters.get(i).setOldpayment(String.valueOf(df.format(invoiceAmountEach)));
                                    smInvoiceMasters.get(i).setUpdatedAmt(String.valueOf(df.format(paymentAmteach)));
                                    if (Math.round(paymentAmteach * 100)==Math.round(Double.parseDouble(smInvoiceMasters.get(i).invoiceamt) * 100))
                                    {
                                        smInvoiceMasters.get(i).setPaymentStatus("Paid");
                                    }else {

                                        smInvoiceMasters.get(i).setPaymentStatus("Partially Paid");
                                    }
                                    paidAmount = 0.0;
                                }
                            }
                        }
                    }else {
                        // A selected invoice that owes nothing is shown as Paid but does not
                        // reduce the remaining amount.
                        smInvoiceMasters.get(i).setPaymentStatus("Paid");
                    }
                }
            }
        }
        // The adapter has to exist before the totals are computed, because the totals loop takes
        // its bound from the adapter's list.
        setAdapter();
        setTotalandBalance(smInvoiceMasters);
    }

    /**
     * Totals are worked out only when the list is non-empty; an empty list leaves the summary
     * views as the layout defines them.
     */
    private void setTotalandBalance(ArrayList<SMInvoiceMaster> smInvoiceMasters) {

        DecimalFormat df = new DecimalFormat("0.00");

        if(smInvoiceMasters!=null && smInvoiceMasters.size()>0){

            mBinding.valInvoices.setText(String.valueOf(smInvoiceMasters.size()));

        double ToatlAmt = 0.0;
        double ToatlPaidAmt = 0.0;

        // The bound uses the adapter's list while the body indexes the parameter; both hold the
        // same invoices, so the two sizes match.
        for(int i=0;i < adapter.getArrayList().size();i++){

            ToatlAmt += (Double.parseDouble(smInvoiceMasters.get(i).invoiceamt));

            // Paid amount per invoice uses the same order of choice as the list rows: updatedAmt
            // when positive, else oldpayment plus invoicepaymentamt when oldpayment is positive,
            // else invoicepaymentamt alone. Changing one place without the other makes the totals
            // disagree with the rows.
            if(!TextUtils.isEmpty(smInvoiceMasters.get(i).updatedAmt) && Double.parseDouble(smInvoiceMasters.get(i).updatedAmt)>0.0) {
                ToatlPaidAmt += (Double.parseDouble(smInvoiceMasters.get(i).updatedAmt));
            } else if (!TextUtils.isEmpty(smInvoiceMasters.get(i).oldpayment) && Double.parseDouble(smInvoiceMasters.get(i).oldpayment)>0.0) {
                ToatlPaidAmt += (Double.parseDouble(smInvoiceMasters.get(i).oldpayment));
                ToatlPaidAmt += (Double.parseDouble(smInvoiceMasters.get(i).invoicepaymentamt));
            }else {
                ToatlPaidAmt += (Double.parseDouble(smInvoiceMasters.get(i).invoicepaymentamt));
            }
        }

        // The invoice total is shown unformatted, for example 1500.0, while the payment total and
        // balance below are shown with two decimals.
        mBinding.valTotalInvoiceAmt.setText(String.valueOf(ToatlAmt));
        mBinding.valTotalPaymentAmount.setText(String.valueOf(df.format(ToatlPaidAmt)));
        // Balance is total invoiced minus total paid; with 1500.0 invoiced and 1100.0 paid it
        // shows 400.00.
        mBinding.valTotalInvoiceBalance.setText(String.valueOf(df.format(ToatlAmt-ToatlPaidAmt)));
        }


    }

    private void initStyles() {

        // The style map must contain BackgroundColor and PrimaryColor as colour strings
        // Color.parseColor accepts, or this throws while the view is being created.
        StyleInitializer styleInitializer = StyleInitializer.getInstance(getActivity());

        mBinding.mainLL.setBackgroundColor(Color.parseColor(styleInitializer.getStyles().get("BackgroundColor").trim()));
        mBinding.btnConfirm.setBackgroundColor(Color.parseColor(styleInitializer.getStyles().get("PrimaryColor").trim()));

        // Hands this fragment to the binding as its listener, which lets the layout's confirm
        // button reach onConfirmClick.
        mBinding.setClickListener(this);

    }

    private void initValues() {

        // projectId is resolved in this order: a value already in the field, then the shared
        // AppData selection, then the form's project info, which is also written back to AppData.
        // If none of them has a value, projectId stays null.
        if (TextUtils.isEmpty(projectId)) {
            if (TextUtils.isEmpty(AppData.getInstance().selectedProjectId)) {
                if (baseForm != null && baseForm.projectInfo != null && baseForm.projectInfo.projectId != null) {
                    AppData.getInstance().selectedProjectId = baseForm.projectInfo.projectId;
                    projectId = baseForm.projectInfo.projectId;
                }
            } else {
                projectId = AppData.getInstance().selectedProjectId;
            }
        }

        if(baseForm!=null)
        {
            mStoreCode = baseForm.selStoreCode;
        }

        // pdbh is set only when the main activity exists; updateReferenceTable relies on it after
        // a successful confirm.
        if(AppData.getInstance().mainActivity!=null) {
            pdbh = AppData.getInstance().dbHelper;
            AppData.getInstance().mainActivity.toolbar.setTitle("PAYMENT");
        }

    }

    @Override
    public void onConfirmClick() {

        // Cash needs a receipt number first; the bottom sheet stores it and calls this method
        // again, and this time the check passes. Other payment types never ask for one.
        if ("Cash".equalsIgnoreCase(paymentType) && TextUtils.isEmpty(receiptNumber))
        {
            showReceiptBottomSheet();
            return;
        }

        // Keeps only the result of the last insert, so whether the payment counts as confirmed
        // depends on the final invoice's row alone; with no invoices it stays 0.
        long l=0;
        // One sales row is written for every invoice in the list, including invoices that were not
        // selected and received no share.
        for(SMInvoiceMaster smInvoiceMaster : smInvoiceMasters)
        {
            SMSalesMaster smSalesMaster=new SMSalesMaster();
            smSalesMaster.setProjectId(projectId);
            smSalesMaster.setUserId(mUserAccountId);
            smSalesMaster.setStorecode(mStoreCode);

            smSalesMaster.setBilldate(DateUtils.getCurrentDate());
            smSalesMaster.setDate(DateUtils.getCurrentDateTime());
            smSalesMaster.setTicketNo(ticketNo);
            smSalesMaster.setFamily("");
            smSalesMaster.setSalesType("PC");

            smSalesMaster.setType(paymentType);
            smSalesMaster.setDescription(smInvoiceMaster.getInvoiceid());
            smSalesMaster.setMrp(Double.parseDouble(smInvoiceMaster.getInvoiceamt()));
            // Falls back when setCalcualtions gave this invoice no share: a positive oldpayment,
            // which in that case still holds the earlier payment, otherwise invoicepaymentamt.
            String previousPayment = smInvoiceMaster.getPreviousPaymentAmt();
            if (previousPayment == null) {
                previousPayment = !TextUtils.isEmpty(smInvoiceMaster.oldpayment) && Double.parseDouble(smInvoiceMaster.oldpayment) > 0 ? smInvoiceMaster.oldpayment : smInvoiceMaster.invoicepaymentamt;
            }
            smSalesMaster.setAttr1(previousPayment);
            // attr2 is this payment's share for the invoice. Invoices flagged completed, or not
            // reached by this payment, record 0.0 instead.
            smSalesMaster.setAttr2(smInvoiceMaster.isCompleted || smInvoiceMaster.getPreviousPaymentAmt() == null ? "0.0" : smInvoiceMaster.getOldpayment());
            // attr3 holds the full entered amount on every row, not the share for that invoice.
            smSalesMaster.setAttr3(payedAmt);
            // A receipt number takes precedence; without one, attr4 holds the cheque number, which
            // is null for non-cheque payments.
            if (!TextUtils.isEmpty(receiptNumber))
            {
                smSalesMaster.setAttr4(receiptNumber);
            }
            else
            {
                smSalesMaster.setAttr4(chequeNo);
            }
            smSalesMaster.setAttr5(remark);
            smSalesMaster.setAttr6(transactionID);



            // Only Paid and Partially Paid map to attr7; any other status, including null, leaves
            // attr7 unset.
            if (smInvoiceMaster.paymentStatus!=null && smInvoiceMaster.paymentStatus.equalsIgnoreCase("Paid"))
            {
                smSalesMaster.setAttr7("FULL");
            }else if (smInvoiceMaster.paymentStatus!=null && smInvoiceMaster.paymentStatus.equalsIgnoreCase("Partially Paid") )
            {
                smSalesMaster.setAttr7("PARTIAL");
            }
            smSalesMaster.setAttr8(bankName);
            smSalesMaster.setAttr9(chequeDate);
            smSalesMaster.setAttr11(smInvoiceMaster.getInvoiceid());
            smSalesMaster.setAttr12(paymentType);

            smSalesMaster.setStatus(1);
            // smQuestion must be non-null here, and again in syncData and updateReferenceTable.
            smSalesMaster.setAttr19(smQuestion.task1);
            smSalesMaster.setAttr20(smQuestion.taskId);
            l = mViewModel.insertSales(smSalesMaster);

        }




        // On success the steps run in this order: sync, notify the user, mark the task complete,
        // and then close the payment screens.
        if (l>0) {
            syncData();
            Toast.makeText(getActivity(), "Payment confirmed!", Toast.LENGTH_SHORT).show();
            updateReferenceTable(this);

            // Back-stack entry names are used as fragment tags; every pending-payment,
            // payment-type or confirm fragment found that way is removed, and addedFragmentCount
            // is lowered once for each removal.
            FragmentTransaction ft = baseForm.smScreenManager.manager.beginTransaction();

            for (int i = 0; i <getFragmentManager().getBackStackEntryCount(); i++) {
                FragmentManager.BackStackEntry backEntry = getFragmentManager().getBackStackEntryAt(i);
                String str = backEntry.getName();
                Fragment fragment = getFragmentManager().findFragmentByTag(str);

                if (fragment != null) {

                    if (fragment instanceof PendingPaymentFragment) {
                        ft.remove(fragment);
                        AppData.getInstance().mainActivity.addedFragmentCount--;
                    }
                    if (fragment instanceof PaymentTransactionFragment) {
                        ft.remove(fragment);
                        AppData.getInstance().mainActivity.addedFragmentCount--;
                    }
                    if (fragment instanceof PaymentConfirmFragment) {
                        ft.remove(fragment);
                        AppData.getInstance().mainActivity.addedFragmentCount--;
                    }
                }

            }
            ft.commit();
            // After the removals are committed, a back press leaves the payment flow.
            AppData.getInstance().mainActivity.onBackPressed();

        } else
            Toast.makeText(getActivity(), "Unable to confirm payment!", Toast.LENGTH_SHORT).show();
    }

    /**
     * Starts a sync of the SMSales table for this store, but only when unsynced, active rows exist
     * for this store, project and user, and for this ticket when it has a real value.
     */
    private void syncData() {
        ArrayList<String> ids = new ArrayList<>();
        ids.add(smQuestion.storecode);

        String[] tablenames = {"SMSales"};
        // Each value goes through sqlLiteral, so it is quoted and escaped; a null value is matched
        // as the text null rather than as SQL NULL.
        String whereClause = "storecode like " + sqlLiteral(smQuestion.storecode) + " " +
                " AND projectid = " + sqlLiteral(projectId) + " " +
                " AND userid = " + sqlLiteral(mUserAccountId) + " " +
                " AND (sync='0' OR sync is null)" +
                " AND status='1' ";
        // An empty ticket or the literal text null adds no ticket filter, so any matching rows for
        // the store are synced.
        if (ticketNo != null && !ticketNo.equalsIgnoreCase("") && !ticketNo.equalsIgnoreCase("null")) {
            whereClause += " AND ticketno = " + sqlLiteral(ticketNo) + " ";
        }
        if (QuestionResponseHelper.isTableAvlForSync("SMSales", whereClause)){

            // The task id is set on the shared sync manager before syncing starts, so the run is
            // tied to this task.
            SMSyncManager.getInstance(requireContext()).taskId = smQuestion.taskId;

            SMSyncManager.getInstance(requireContext()).initStoreMastersSyncing(projectId, ids, false, tablenames, smQuestion.task2, SyncType.Normal);
        }
    }

    /**
     * Replaces the task's reference rows that have no ticket with a single row marked assigned,
     * completed and not yet synced. The argument supplies baseForm and mUserName, while
     * smQuestion, projectId, ticketNo and pdbh come from this instance; the one caller passes
     * this, so both refer to the same fragment.
     */
    public void updateReferenceTable(PaymentConfirmFragment paymentConfirmFragment)
    {
        // The store code here comes from the form's mpCont map, not from mStoreCode, and the user
        // is the login name rather than the account id used on the sales rows.
        String storeId =  paymentConfirmFragment.baseForm.mpCont.get("Storecode");
        String query = "userid= " + sqlLiteral(paymentConfirmFragment.mUserName) + " " +
                " AND storecode = " + sqlLiteral(storeId) + " " +
                " AND task1 = " + sqlLiteral(smQuestion.task1) + " " +
                " AND taskid = " + sqlLiteral(smQuestion.taskId) + " " +
                " AND ( ticketno='' OR ticketno = 'null') ";

        // Deleting before inserting keeps a single completion row for this user, store and task.
        pdbh.deleteReferences(query);


        String responseDate = DateUtils.getCurrentDateTime();


        SMReferenceTable smReferenceTable = new SMReferenceTable();
        smReferenceTable.setProjectid(projectId);
        smReferenceTable.setUserId(paymentConfirmFragment.mUserName);
        smReferenceTable.setStoreCode(storeId);
        smReferenceTable.setResponseDate(responseDate);
        smReferenceTable.setTask1(smQuestion.task1);
        smReferenceTable.setTask2(smQuestion.task2);
        smReferenceTable.setTaskId(smQuestion.taskId);
        smReferenceTable.setTitle(smQuestion.title);
        smReferenceTable.setTicket(ticketNo);
        smReferenceTable.setAssigned(1);
        smReferenceTable.setCompleted(1);
        smReferenceTable.setSynced(0);
        smReferenceTable.setStatus("1");
        smReferenceTable.setThStatus("0");
        smReferenceTable.setChStatus("0");

        pdbh.insertUpdateTaskCategoriesCompletionStatus(smReferenceTable);
    }

    /**
     * Turns any value into a quoted SQL literal by doubling embedded single quotes, so O'Brien
     * becomes 'O''Brien'; null becomes the quoted text null.
     */
    private static String sqlLiteral(Object value) {
        return DatabaseUtils.sqlEscapeString(String.valueOf(value));
    }

    /**
     * Inner adapter that lists the invoices with their amounts and payment status; it shows
     * whatever list was last given to setArrayList.
     */
    class ConfirmPaymentAdapter extends RecyclerView.Adapter<ConfirmPaymentAdapter.PaymentHolder> {

        private PaymentConfirmListener navigator;
        private ArrayList<SMInvoiceMaster> arrayList = new ArrayList<>();

        public ConfirmPaymentAdapter(PaymentConfirmListener navigator) {
            this.navigator = navigator;
        }

        public ArrayList<SMInvoiceMaster> getArrayList() {
            return arrayList;
        }

        /**
         * Keeps the caller's list itself rather than a copy, then redraws every row.
         */
        public void setArrayList(ArrayList<SMInvoiceMaster> arrayList) {
            this.arrayList = arrayList;
            notifyDataSetChanged();
        }

        @Override
        public ConfirmPaymentAdapter.PaymentHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            ItemConfirmPaymentBinding itemConfirmPaymentBinding = ItemConfirmPaymentBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
            return new ConfirmPaymentAdapter.PaymentHolder(itemConfirmPaymentBinding);
        }

        @Override
        public void onBindViewHolder(ConfirmPaymentAdapter.PaymentHolder holder, int position) {
            holder.bindPayment(arrayList.get(position), position);
        }

        @Override
        public int getItemCount() {
            return arrayList.size();
        }

        class PaymentHolder extends RecyclerView.ViewHolder {

            ItemConfirmPaymentBinding mBinding;

            public PaymentHolder(ItemConfirmPaymentBinding itemView) {
                super(itemView.getRoot());
                mBinding = itemView;
            }

            /**
             * Fills one row; the payment amount uses the same order of choice as
             * setTotalandBalance so that rows and totals agree.
             */
            void bindPayment(SMInvoiceMaster payment, int pos) {

                DecimalFormat df = new DecimalFormat("0.00");

                mBinding.setInvoiceNo(payment.invoiceid);
                mBinding.setAgingDays(payment.agingdays);
                mBinding.setInvoiceAmt(payment.invoiceamt);
                if(!TextUtils.isEmpty(payment.updatedAmt) && Double.parseDouble(payment.updatedAmt)>0.0)
                {
                    mBinding.setPaymentAmt(payment.updatedAmt);

                }else if(!TextUtils.isEmpty(payment.oldpayment) && Double.parseDouble(payment.oldpayment)>0.0)
                {
                    // Adds this payment's share, held in oldpayment after the calculation, to the
                    // amount paid before, for example 300 plus 500 shows 800.00.
                    Double update = (Double.parseDouble(payment.oldpayment)) + (Double.parseDouble(payment.invoicepaymentamt));

                    mBinding.setPaymentAmt(String.valueOf(df.format(update)));

                }else
                {
                    mBinding.setPaymentAmt(payment.invoicepaymentamt);
                }

                mBinding.setInvoiceDate(getCurrentDateTimeWordFormat(payment.invoicedate));
                // An empty status or Unpaid shows a red UNPAID badge, Partially Paid an amber one
                // and Paid a green one; any other non-empty status leaves the badge as it was,
                // which in a recycled row is the previous invoice's badge.
                if (!TextUtils.isEmpty(payment.paymentStatus) && !payment.paymentStatus.equalsIgnoreCase("Unpaid")) {
                    if (payment.paymentStatus.equalsIgnoreCase("Partially Paid")) {
                        mBinding.status.setBackgroundDrawable(mBinding.getRoot().getContext().getResources().getDrawable(R.drawable.bg_rounded_amber));
                        mBinding.status.setText("PARTIALLY PAID");
                    } else if (payment.paymentStatus.equalsIgnoreCase("Paid")) {
                        mBinding.status.setBackgroundDrawable(mBinding.getRoot().getContext().getResources().getDrawable(R.drawable.bg_rounded_green));
                        mBinding.status.setText("PAID");
                    }
                } else {
                    mBinding.status.setBackgroundDrawable(mBinding.getRoot().getContext().getResources().getDrawable(R.drawable.bg_rounded_red));
                    mBinding.status.setText("UNPAID");
                }
            }

            /**
             * Converts a year-month-day string into day, short month name and two-digit year. The
             * output month name follows the device locale, and text that does not parse leaves
             * date null, so the final format call throws.
             */
            String getCurrentDateTimeWordFormat(String dateTime) {
                SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);
                Date date = null;
                try {
                    date = format.parse(dateTime);
                } catch (ParseException e) {
                    e.printStackTrace();
                }

                SimpleDateFormat sdf = new SimpleDateFormat("dd-MMM-yy");
                return sdf.format(date.getTime());
            }
        }
    }

    /**
     * Asks for a receipt number in a bottom sheet; submitting stores it and runs the confirm
     * again, this time past the Cash check.
     */
    private void showReceiptBottomSheet() {
        BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(getContext());
        View view = LayoutInflater.from(getContext()).inflate(R.layout.layout_bottom_reciept, null, false);
        bottomSheetDialog.setContentView(view);
        Button btnSubmit = view.findViewById(R.id.btnSubmit);
        StyleInitializer styleInitializer = StyleInitializer.getInstance(getActivity());
        EditText etReceipt = view.findViewById(R.id.etReceipt);
        etReceipt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // After each edit the submit button is turned off and greyed while the field is
                // empty, and turned on with the primary colour once it has text.
                if (s.toString().isEmpty()) {
                    btnSubmit.setEnabled(false);
                    btnSubmit.setBackgroundColor(Color.parseColor("#ABABAB"));
                } else {
                    btnSubmit.setEnabled(true);
                    btnSubmit.setBackgroundColor(Color.parseColor(styleInitializer.getStyles().get("PrimaryColor").trim()));
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        btnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The receipt has to be stored before onConfirmClick runs, because that method
                // checks it to decide between saving and showing this sheet again.
                receiptNumber = etReceipt.getText().toString();
                onConfirmClick();
                bottomSheetDialog.dismiss();
            }
        });
        // Makes the Material bottom-sheet container transparent, so only the inflated layout's own
        // background can be seen.
        FrameLayout bottomSheet = bottomSheetDialog.findViewById(R.id.design_bottom_sheet);
        bottomSheet.setBackgroundColor(getContext().getResources().getColor(R.color.transparent));
        bottomSheetDialog.show();
    }
}
