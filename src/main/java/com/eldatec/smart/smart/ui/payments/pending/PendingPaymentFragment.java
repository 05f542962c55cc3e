/*
 * Lists a store's payment invoices, lets the user tick those to pay, and shows the invoice count,
 * invoice total, amount paid and balance for the ticked set. onCreateView inflates the layout,
 * applies colors and reads the user from Realm; onActivityCreated then resolves project and store,
 * builds the ticket, runs the query and adds listeners. Row checkboxes and select-all both edit
 * selectedInvoiceMastersArrayList, which holds the adapter's own objects, and each change
 * recomputes the totals. Next passes totals, full list and selection to PaymentTransactionFragment
 * when the balance is above zero.
 */
package com.eldatec.smart.smart.ui.payments.pending;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.CompoundButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.RecyclerView;

import com.eldatec.smart.R;
import com.eldatec.smart.data.AppData;
import com.eldatec.smart.database.PlexiceDBHelper;
import com.eldatec.smart.databinding.FragmentPendingPaymentBinding;
import com.eldatec.smart.databinding.ItemPendingPaymentBinding;
import com.eldatec.smart.entity.Screen;
import com.eldatec.smart.smart.data.model.SMInvoiceMaster;
import com.eldatec.smart.smart.data.model.SMQuestion;
import com.eldatec.smart.smart.ui.dialogs.AlertBottomSheetDialog;
import com.eldatec.smart.smart.ui.payments.paymenttype.PaymentTransactionFragment;
import com.eldatec.smart.smart.utils.DateUtils;
import com.eldatec.smart.smart.utils.TextUtils;
import com.eldatec.smart.sync.models.AuthDetailModel;
import com.eldatec.smart.ui.baseform.BaseForm;
import com.eldatec.smart.ui.style.StyleInitializer;

import io.realm.Realm;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

public class PendingPaymentFragment extends Fragment implements PendingNextClickListener {

    private FragmentPendingPaymentBinding mBinding;
    private PendingPaymentVM pendingPaymentVM;
    private BaseForm baseForm;
    private Screen screen;
    /**
     * Store and user ids feed the ticket and the query. mStoreCode stays null without a BaseForm.
     */
    private String mStoreCode, mUserAccountId, mUserDisplayName, projectId, mblobToken, mUserName;
    private PlexiceDBHelper pdbh;
    private SMQuestion smQuestion;
    private String ticketNo = "";
    private PendingPaymentAdapter adapter;
    private boolean isOTPMandatory = false;
    /**
     * Ticked invoices are the same objects as the adapter rows, so each one's isChecked flag and
     * its membership here must change together.
     */
    private ArrayList<SMInvoiceMaster> selectedInvoiceMastersArrayList = new ArrayList<>();
    /**
     * Two-decimal sum of payments on the ticked invoices, rewritten on each row toggle.
     */
    private String amtToPay = "0.0";


    /**
     * This form leaves baseForm null, so the store code is unset and onNextClick returns without
     * navigating.
     */
    public PendingPaymentFragment() {
    }

    public PendingPaymentFragment(BaseForm baseForm, Screen screen, SMQuestion smQuestion) {
        this.baseForm = baseForm;
        this.screen = screen;
        this.smQuestion = smQuestion;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_pending_payment, container, false);
        initStyles();
        // Runs before onActivityCreated, so mUserAccountId is ready for the ticket and the query.
        getRealmObjects();
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        return mBinding.getRoot();
    }

    private void initStyles() {
        StyleInitializer styleInitializer = StyleInitializer.getInstance(getActivity());
        // Color.parseColor throws if a style value is not a color string.
        mBinding.mainLL.setBackgroundColor(Color.parseColor(styleInitializer.getStyles().get("BackgroundColor").trim()));
        mBinding.btnNext.setBackgroundColor(Color.parseColor(styleInitializer.getStyles().get("PrimaryColor").trim()));
        mBinding.setClickListener(this);
        AppData.getInstance().mainActivity.removeBottomMenu();
    }


    /**
     * Copies user id, display name and blob token from the auth record with Id 1. Any failure,
     * including a missing record, is swallowed and leaves those fields null; the Realm is closed
     * in finally.
     */
    public void getRealmObjects() {
        Realm realm = null;
        try {
            realm = Realm.getDefaultInstance();
            realm.executeTransaction(new Realm.Transaction() {
                @Override
                public void execute(Realm realm) {
                    AuthDetailModel authDetailModelList = realm.where(AuthDetailModel.class).equalTo("Id", 1).findFirst();
                    mUserAccountId = String.valueOf(authDetailModelList.getUserId());
                    mUserDisplayName = authDetailModelList.getDisplayName();
                    mblobToken = authDetailModelList.getBlobStorageToken();
                }
            });
        } catch (Exception e) {

        } finally {
            if (realm != null) {
                realm.close();
            }
        }
    }

    /**
     * Order matters: initValues sets projectId, mStoreCode and pdbh for setTicketNumber and
     * populateData, and populateData creates the adapter the select-all listener reads.
     */
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        pendingPaymentVM = ViewModelProviders.of(this).get(PendingPaymentVM.class);
        initValues();
        setTicketNumber();
        populateData();
        setListeners();
    }

    private void setListeners() {
        // Select-all ticks or clears only clickable invoices, adding each at most once or removing
        // it. It then redraws all rows and recomputes the totals.
        mBinding.chkSelectAll.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

                if (adapter.getArrayList() != null && adapter.getArrayList().size() > 0) {
                    for (SMInvoiceMaster smInvoiceMaster : adapter.getArrayList()) {
                        if (smInvoiceMaster.clickable) {
                            smInvoiceMaster.isChecked = isChecked;
                            if (isChecked) {
                                if (!selectedInvoiceMastersArrayList.contains(smInvoiceMaster)) {
                                    selectedInvoiceMastersArrayList.add(smInvoiceMaster);
                                }
                            } else {
                                selectedInvoiceMastersArrayList.remove(smInvoiceMaster);
                            }
                        }

                    }

                }
                if (adapter != null) {
                    adapter.notifyDataSetChanged();
                    setTotalandBalance(selectedInvoiceMastersArrayList);
                }
            }
        });
    }

    private void setTicketNumber() {
        // Fixed once per onActivityCreated: store S1 and user 7 give PC_S1_7_ followed by the
        // DateUtils date-time.
        ticketNo = "PC_" + mStoreCode + "_" + mUserAccountId + "_" + DateUtils.getCurrentDateTime();
    }

    /**
     * Paid is invoicepaymentamt, plus oldpayment only when that parses above zero. For example,
     * invoice 100, paid 30 and old 20 give paid 50.00 and balance 50.00. English symbols keep a
     * dot decimal that onNextClick parses back. The invoice total is shown as raw double text,
     * such as 100.0.
     */
    private void setTotalandBalance(ArrayList<SMInvoiceMaster> smInvoiceMasters) {
        DecimalFormat df = new DecimalFormat("0.00", DecimalFormatSymbols.getInstance(Locale.ENGLISH));

        if (smInvoiceMasters != null && smInvoiceMasters.size() > 0) {
            mBinding.valInvoices.setText(String.valueOf(smInvoiceMasters.size()));
            double invamt = 0.0;
            double pay_amt = 0.0;
            for (int i = 0; i < smInvoiceMasters.size(); i++) {
                // Invoice amounts must be numeric text; a blank value throws
                // NumberFormatException.
                invamt = invamt + Double.parseDouble(smInvoiceMasters.get(i).invoiceamt);
                double amt_pay = 0.0;
                if (TextUtils.isEmpty(smInvoiceMasters.get(i).oldpayment) || !(Double.parseDouble(smInvoiceMasters.get(i).oldpayment) > 0.0)) {
                    amt_pay = amt_pay + Double.parseDouble(smInvoiceMasters.get(i).invoicepaymentamt);
                } else {
                    amt_pay = amt_pay + (Double.parseDouble(smInvoiceMasters.get(i).oldpayment) + Double.parseDouble(smInvoiceMasters.get(i).invoicepaymentamt));
                }
                pay_amt = pay_amt + amt_pay;
            }
            mBinding.valTotalInvoiceAmt.setText(String.valueOf(invamt));
            mBinding.valTotalPaymentAmount.setText(String.valueOf(df.format(pay_amt)));
            mBinding.valTotalInvoiceBalance.setText(String.valueOf(df.format((invamt - pay_amt))));
        } else {
            mBinding.valInvoices.setText("0");
            mBinding.valTotalInvoiceAmt.setText("0.0");
            mBinding.valTotalPaymentAmount.setText("0.0");
            mBinding.valTotalInvoiceBalance.setText("0.0");
        }
    }

    /**
     * Lists invoices only if the helper exists and the per-project table is present; otherwise it
     * backs out of the screen.
     */
    private void populateData() {
        adapter = new PendingPaymentAdapter(this);
        mBinding.rvPendingSummary.setAdapter(adapter);

        if (pdbh != null && pdbh.tableExists("INVOICEMASTER_" + projectId)) {
            // The LiveData already holds the result, so the observer fires once the view lifecycle
            // starts.
            pendingPaymentVM.getInvoiceData(projectId, mStoreCode, mUserAccountId).observe(getViewLifecycleOwner(), new Observer<ArrayList<SMInvoiceMaster>>() {
                @Override
                public void onChanged(ArrayList<SMInvoiceMaster> smInvoiceMasters) {

                    if (smInvoiceMasters != null && smInvoiceMasters.size() > 0) {
                        ArrayList<SMInvoiceMaster> invoiceList = getInvoiceList(smInvoiceMasters);
                        adapter.setArrayList(invoiceList);
                        // On first load the selection is empty, so the totals start at zero. An
                        // empty result leaves the adapter's empty list in place.
                        setTotalandBalance(selectedInvoiceMastersArrayList);
                    }
                }
            });
        } else {
            if (getActivity() != null) {
                getActivity().onBackPressed();
            } else {
                AppData.getInstance().mainActivity.onBackPressed();
            }
        }
    }

    /**
     * Marks each invoice clickable unless it is fully paid, and does so in place. Without a
     * positive oldpayment, invoiceamt text must equal invoicepaymentamt; otherwise it must equal
     * the sum formatted in the device locale. For example, 100.00 matches 20 plus 80. The match is
     * textual, so 100 does not equal 100.00.
     */
    private ArrayList<SMInvoiceMaster> getInvoiceList(ArrayList<SMInvoiceMaster> smInvoiceMasterLit) {
        for (SMInvoiceMaster smInvoiceMaster : smInvoiceMasterLit) {
            DecimalFormat df = new DecimalFormat("0.00");
            if (TextUtils.isEmpty(smInvoiceMaster.oldpayment) || !(Double.parseDouble(smInvoiceMaster.oldpayment) > 0.0)) {
                if (smInvoiceMaster.invoiceamt.equalsIgnoreCase(smInvoiceMaster.invoicepaymentamt)) {
                    smInvoiceMaster.clickable = false;
                } else {
                    smInvoiceMaster.clickable = true;
                }
            } else {
                Double total_pmt = Double.parseDouble(smInvoiceMaster.oldpayment) + Double.parseDouble(smInvoiceMaster.invoicepaymentamt);
                if (smInvoiceMaster.invoiceamt.equalsIgnoreCase(String.valueOf(df.format(total_pmt)))) {
                    smInvoiceMaster.clickable = false;
                } else {
                    smInvoiceMaster.clickable = true;
                }
            }
        }
        return smInvoiceMasterLit;
    }

    private void initValues() {
        // Uses AppData's selectedProjectId when set; otherwise uses baseForm's project id and
        // writes it into AppData.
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
        if (baseForm != null) {
            mStoreCode = baseForm.selStoreCode;
        }

        // pdbh stays null without mainActivity, so populateData then leaves the screen.
        if (AppData.getInstance().mainActivity != null) {
            pdbh = AppData.getInstance().dbHelper;
            AppData.getInstance().mainActivity.toolbar.setTitle("PAYMENT");
        }
    }

    /**
     * Navigates only when the balance parses above zero and a BaseForm exists. Empty text does
     * nothing; a zero balance shows a warning.
     */
    @Override
    public void onNextClick() {
        if (!TextUtils.isEmpty(mBinding.valTotalInvoiceBalance.getText().toString())) {
            if (Double.parseDouble(mBinding.valTotalInvoiceBalance.getText().toString()) > 0.0) {
                if (baseForm == null) {
                    return;
                }

                // The displayed totals are passed as text. The new fragment replaces
                // baseForm.layout's content, and the transaction adds no back stack entry.
                PaymentTransactionFragment fragment = new PaymentTransactionFragment(baseForm, baseForm.smScreenManager.scrn, ticketNo, mBinding.valTotalInvoiceAmt.getText().toString(), mBinding.valTotalPaymentAmount.getText().toString(), mBinding.valTotalInvoiceBalance.getText().toString(), adapter.getArrayList(),smQuestion,selectedInvoiceMastersArrayList);
                FragmentManager fragmentManager = baseForm.smScreenManager.manager;
                FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                fragmentTransaction.replace(baseForm.layout.getId(), fragment);
                fragmentTransaction.commit();
            } else {
                new AlertBottomSheetDialog.Builder(getContext())
                        .setAlertType(AlertBottomSheetDialog.WARNING_TYPE)
                        .setTitleText("Alert !")
                        .setContentText("Balance amount is zero. Please select invoices to be paid!")
                        .setConfirmText("OK")
                        .setConfirmClickListener(new AlertBottomSheetDialog.OnClickListener() {
                            @Override
                            public void onClick(AlertBottomSheetDialog alertBottomSheetDialog) {
                                alertBottomSheetDialog.dismiss();
                            }


                        })
                        .setCancelText(null)
                        .setCancelClickListener(null)
                        .create().show(getActivity().getSupportFragmentManager(), "AlertBottomSheetDialog");
            }
        }
    }

    @Override
    public void onNextClick(SMInvoiceMaster smInvoiceMaster) {

    }

    /**
     * Ignores non-clickable invoices. Otherwise it syncs the checkbox and model, adds or removes
     * the invoice, and rebuilds amtToPay by the paid rule. For example, paid 30 plus old 20 with
     * paid 10 gives 60.00.
     */
    @Override
    public void onCheckedChange(CompoundButton cb, boolean isChecked, SMInvoiceMaster smInvoiceMaster) {
        if (smInvoiceMaster.clickable) {
            cb.setChecked(isChecked);
            smInvoiceMaster.setChecked(isChecked);
            if (isChecked) {
                if (!selectedInvoiceMastersArrayList.contains(smInvoiceMaster)) {
                    selectedInvoiceMastersArrayList.add(smInvoiceMaster);
                }
            } else {
                selectedInvoiceMastersArrayList.remove(smInvoiceMaster);
            }

            double pamt = 0.0;
            DecimalFormat df = new DecimalFormat("0.00");
            if (selectedInvoiceMastersArrayList != null && selectedInvoiceMastersArrayList.size() > 0) {
                for (int i = 0; i < selectedInvoiceMastersArrayList.size(); i++) {
                    if (!TextUtils.isEmpty(selectedInvoiceMastersArrayList.get(i).oldpayment) && (Double.parseDouble(selectedInvoiceMastersArrayList.get(i).oldpayment) > 0.0)) {
                        pamt = pamt + (Double.parseDouble(selectedInvoiceMastersArrayList.get(i).oldpayment) + Double.parseDouble(selectedInvoiceMastersArrayList.get(i).invoicepaymentamt));
                    } else {
                        pamt = pamt + Double.parseDouble(selectedInvoiceMastersArrayList.get(i).invoicepaymentamt);

                    }

                }

                amtToPay = String.valueOf(df.format(pamt));
                setTotalandBalance(selectedInvoiceMastersArrayList);
            }else{
                // CompoundButton calls its listener only on a real change, so this runs the
                // select-all handler only if the box was ticked.
                mBinding.chkSelectAll.setChecked(false);
                amtToPay= String.valueOf(df.format(pamt));
                setTotalandBalance(selectedInvoiceMastersArrayList);
            }


        }
    }

    /**
     * The adapter holds the invoice list; setArrayList swaps the list reference and redraws every
     * row. Each row binding gets the listener passed in, here the fragment.
     */
    class PendingPaymentAdapter extends RecyclerView.Adapter<PendingPaymentAdapter.PaymentHolder> {

        private ArrayList<SMInvoiceMaster> arrayList = new ArrayList<>();

        private PendingNextClickListener navigator;

        public PendingPaymentAdapter(PendingNextClickListener pendingNextClickListener) {
            this.navigator = pendingNextClickListener;
        }

        public ArrayList<SMInvoiceMaster> getArrayList() {
            return arrayList;
        }

        public void setArrayList(ArrayList<SMInvoiceMaster> arrayList) {
            this.arrayList = arrayList;
            notifyDataSetChanged();
        }

        @NonNull
        @Override
        public PaymentHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            ItemPendingPaymentBinding itemPendingPaymentBinding = ItemPendingPaymentBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);

            return new PaymentHolder(itemPendingPaymentBinding);
        }


        @Override
        public void onBindViewHolder(@NonNull PaymentHolder holder, int position) {
            holder.bindPayment(arrayList.get(position), position);
        }

        @Override
        public int getItemCount() {
            return arrayList.size();
        }

        class PaymentHolder extends RecyclerView.ViewHolder {
            ItemPendingPaymentBinding mBinding;

            public PaymentHolder(@NonNull ItemPendingPaymentBinding mBinding) {
                super(mBinding.getRoot());
                this.mBinding = mBinding;
            }

            /**
             * Shows the payment as old plus current payments when old payments are positive. It
             * disables fully paid rows with the same text match as getInvoiceList.
             */
            void bindPayment(SMInvoiceMaster smInvoiceMaster, int position) {
                DecimalFormat df = new DecimalFormat("0.00");
                mBinding.setInvoiceMaster(smInvoiceMaster);
                mBinding.setNavigator(navigator);
                mBinding.setInvoiceNo(smInvoiceMaster.invoiceid);
                mBinding.setAgingDays(smInvoiceMaster.agingdays);
                mBinding.setInvoiceAmt(smInvoiceMaster.invoiceamt);
                mBinding.setCheckedItem(smInvoiceMaster.isChecked);

                if (TextUtils.isEmpty(smInvoiceMaster.oldpayment) || !(Double.parseDouble(smInvoiceMaster.oldpayment) > 0.0)) {
                    mBinding.setPaymentAmt(smInvoiceMaster.invoicepaymentamt);
                    if (smInvoiceMaster.invoiceamt.equalsIgnoreCase(smInvoiceMaster.invoicepaymentamt)) {
                        mBinding.chkInvoice.setEnabled(false);
                        mBinding.chkInvoice.setClickable(false);
                    } else {
                        mBinding.chkInvoice.setEnabled(true);
                        mBinding.chkInvoice.setClickable(true);
                    }
                } else {
                    Double total_pmt = Double.parseDouble(smInvoiceMaster.oldpayment) + Double.parseDouble(smInvoiceMaster.invoicepaymentamt);
                    mBinding.setPaymentAmt(String.valueOf(df.format(total_pmt)));
                    if (smInvoiceMaster.invoiceamt.equalsIgnoreCase(String.valueOf(df.format(total_pmt)))) {
                        mBinding.chkInvoice.setEnabled(false);
                        mBinding.chkInvoice.setClickable(false);
                    } else {
                        mBinding.chkInvoice.setEnabled(true);
                        mBinding.chkInvoice.setClickable(true);
                    }
                }

                String invoiceDate = getCurrentDateTimeWordFormat(smInvoiceMaster.invoicedate);

                mBinding.setInvoiceDate(invoiceDate);
            }

            /**
             * Rewrites yyyy-MM-dd text as day, short month and two-digit year, with month names in
             * the device locale. Unparseable text is returned as given.
             */
            String getCurrentDateTimeWordFormat(String wordDate) {
                SimpleDateFormat formatInput = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);
                Date d = null;
                try {
                    d = formatInput.parse(wordDate);
                } catch (ParseException e) {
                    e.printStackTrace();
                    return wordDate;
                }
                SimpleDateFormat dateWordFormat = new SimpleDateFormat("dd-MMM-yy");
                return dateWordFormat.format(d.getTime());
            }
        }
    }



}
