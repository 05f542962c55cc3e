package com.eldatec.smart.smart.ui.screens;
import android.content.Intent;
import android.os.Bundle;
import android.util.SparseArray;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.RecyclerView;
import com.eldatec.smart.R;
import com.eldatec.smart.data.AppData;
import com.eldatec.smart.database.PlexiceDBHelper;
import com.eldatec.smart.smart.data.helpers.QuestionResponseHelper;
import com.eldatec.smart.smart.data.model.SMQuestion;
import com.eldatec.smart.smart.ui.activity.BarcodeActivity;
import com.eldatec.smart.smart.ui.adapters.ResponseRecyclerViewAdapter;
import com.eldatec.smart.smart.ui.controls.ViewHolderBarcode;
import com.eldatec.smart.smart.ui.controls.ViewHolderCheckbox;
import com.eldatec.smart.smart.ui.controls.ViewHolderDropdown;
import com.eldatec.smart.smart.ui.controls.ViewHolderDropdownInfo;
import com.eldatec.smart.smart.ui.controls.ViewHolderLabel;
import com.eldatec.smart.smart.ui.controls.ViewHolderMultiple;
import com.eldatec.smart.smart.ui.controls.ViewHolderThumbs;
import com.eldatec.smart.smart.ui.controls.ViewHolderValidator;
import com.eldatec.smart.smart.ui.dialogs.SMDialogProductInfo;
import com.eldatec.smart.smart.ui.fragments.FragmentOP;
import com.eldatec.smart.smart.ui.fragments.FragmentRE;
import com.eldatec.smart.smart.ui.fragments.FragmentSL;
import com.eldatec.smart.smart.ui.fragments.FragmentSLR;
import com.eldatec.smart.smart.ui.fragments.FragmentSTR;
import com.eldatec.smart.smart.ui.interfaces.OnRClickListener;
import com.eldatec.smart.smart.utils.TextUtils;
import com.eldatec.smart.ui.baseform.BaseForm;
import com.eldatec.smart.ui.components.PlexiceButton;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Iterator;

public class SMSalesOrderSummaryScreen extends Fragment implements View.OnClickListener,
        OnRClickListener, ViewHolderThumbs.OnThumbsClickListener,
        ViewHolderDropdown.OnDClickListener, ViewHolderValidator.OnBClickListener, View.OnFocusChangeListener,
        AdapterView.OnItemSelectedListener, ViewHolderLabel.OnLocationforLabelListener, ViewHolderMultiple.OnMultipleClickListener, ViewHolderCheckbox.OnMultipleClickListener, ViewHolderBarcode.BarcodeButtonListener,
        ViewHolderDropdownInfo.OnDClickListener, SMDialogProductInfo.OnOkClickListener, SMDialogProductInfo.OnChildFragmentInteractionListener{
    private RelativeLayout _container;
    private TextView _lblOrderDate;
    private TextView _lblOrderno;
    private Spinner _spn1;
    private TextView _spn1_h1;
    private Spinner _spn2;
    private TextView _spn2_h2;
    private Spinner _spn3;
    private TextView _spn3_h3;
    private TextView _txtTicket;
    public EditText autocomplete_product;
    private Button btnRefresh;
    public SparseArray<byte[]> bmpArray = new SparseArray<>();
    public PlexiceButton btnSAVEBTN;
    public ImageView imgclear;
    public ImageView imglist;
    public ImageView imgscan;
    String listType;
    private LinearLayout llScan;
    private LinearLayout llspn1;
    private LinearLayout llspn2;
    private LinearLayout llspn3;
    private String mUserAccountId;
    private String mUserName;
    private LinearLayout orderdetails_container;
    private LinearLayout ordersummary_container;
    private PlexiceDBHelper pdbh;
    private RecyclerView response_recycler_view;
    private View rootView;
    private RelativeLayout search_layout;
    String storeName;
    String salesStoreCode = null;
    String storeCode = "";


    String taskId = "";
    String spnOption = "";
    String originalOption = "";


    String ticketDate;

    String ticketNo;
    private String selTask = "";
    private boolean isSalesQuestion = false;
    public ArrayList<SMQuestion> lstQuestions = new ArrayList<>();
    public ArrayList<SMQuestion> lstQuestionsGrid = new ArrayList<>();
    private boolean isTypeCCS = false;
    private boolean isUserOpening = false;
    private boolean isBarcodeSearchEnable = false;
    BaseForm baseForm;

    private String projectId;

    private void setAdapter(ArrayList<SMQuestion> lstAllQuestions) {

        ResponseRecyclerViewAdapter rtAdpater = new ResponseRecyclerViewAdapter.Builder(getActivity())
                .setLstQuestions(lstAllQuestions)
                .setBmpArray(bmpArray)
                .setBtnSAVEBTN(btnSAVEBTN)
                .setProjectId(projectId)
                .setUserAccountId(mUserAccountId)
                .setUserName(mUserName)
                .setSalesQuestion(isSalesQuestion)
                .setTicketNo(ticketNo)
                .setOnClickListener(this)
                .setOnRClickListener(this)
                .setOnDClickListener(this)
                .setOnDInfoClickListener(this)
                .setOnBClickListener(this)
                .setOnLocationforLabelListener(this)
                .setOnMultipleClickListener(this)
                .setOnMultipleCheckClickListener(this)
                .setBarcodeButtonListener(this)
                .setOnThumbsClickListener(this)
                .create();

        rtAdpater.setFragmentName(this);
        response_recycler_view.setAdapter(rtAdpater);
        rtAdpater.notifyDataSetChanged();
    }




    private String generateTicketNo(String sql) {
        String newticket = "";
        this.ticketNo = "";
        if (this.isTypeCCS) {
            this.ticketNo = this.pdbh.getTicketFromSalesMaster(this.mUserAccountId, this.storeCode, "SL", projectId);
        } else {
            this.ticketNo = this.pdbh.getTicketFromSalesMaster(this.mUserAccountId, this.storeCode, sql, projectId);
        }
        String str = this.ticketNo;
        if (str == null || (str != null && str.length() <= 0)) {
            if (this.isTypeCCS) {
                this.ticketNo = this.spnOption;
                this.spnOption = "CCS";
            } else {
                Date now = new Date();

                this.ticketNo = sql + "/" + Calendar.getInstance().get(Calendar.YEAR)
                        + "-" + new SimpleDateFormat("MMM").format(now).toUpperCase() + "/"
                        + now.getDate() + "/"
                        + new SimpleDateFormat("HHmmss").format(now);


                if (this.pdbh.checkSalesTicket(this.ticketNo, projectId))
                    this.ticketNo += new SimpleDateFormat("ss").format(now);
            }
        } else if (this.isTypeCCS) {
            this.ticketNo = this.spnOption;
            this.spnOption = "CCS";
        }
        if (!this.isSalesQuestion) {
            this._txtTicket.setText(this.ticketNo);
            String newOption = "";
            String[] aroption = this.originalOption.split(" ");
            for (int iCount = 0; iCount < aroption.length - 1; iCount++) {
                newOption += aroption[iCount];
            }

            this._lblOrderDate.setText(newOption.toUpperCase() + " DATE");
            this._lblOrderno.setText(newOption.toUpperCase() + " NO");
            this.btnRefresh.setText("NEW");
        }
        return this.ticketNo;
    }






    public void changeFragments(String str) {
        if (str.equalsIgnoreCase("OS") || str.equalsIgnoreCase("RE") || str.equalsIgnoreCase("SL") || str.equalsIgnoreCase("SLR") || str.equalsIgnoreCase("STR")) {
        }
        Bundle bundle = new Bundle();
        bundle.putString("userid", this.mUserAccountId);
        bundle.putString("storecode", this.storeCode);
        bundle.putString("storename", this.storeName);
        bundle.putString("Billdate", this.ticketDate);
        bundle.putString("Ticket", this.ticketNo);
        bundle.putString("taskid", this.taskId);
        bundle.putString("type_header", this.originalOption);
        bundle.putString("type_header", this.originalOption);
        FragmentSLR fragmentSLR;
        FragmentRE fragmentRE;
        FragmentTransaction ft;
        String pList = "";
        String mSalesQuery = "";
        String mSalesQuery2;
        FragmentSL fragmentSL;
        String pList1 = "";
        String mSummaryQuery;
        String plist;
        switch (str) {
            case "OP":
                if (this.isUserOpening) {
                    FragmentSL fragmentSL2 = new FragmentSL(baseForm);
                    this.lstQuestionsGrid = QuestionResponseHelper.getQAnswersSales(this.pdbh, projectId, "WHERE UPPER(task1)= UPPER('" + this.selTask + "') " + (" AND storecode ='" + this.salesStoreCode + "'") + " AND UPPER(qtype) = UPPER('tab06') AND UPPER(task1) = UPPER('" + this.selTask + "') AND task_id = '" + this.taskId + "' ", false);
                    ArrayList<SMQuestion> lstManualQSales = new ArrayList<>();
                    if (this.lstQuestionsGrid.size() > 0) {
                        lstManualQSales = this.pdbh.getSalesListDescFromQuestionMaster(this.lstQuestionsGrid.get(0).storecode, this.lstQuestionsGrid.get(0).taskId, this.lstQuestionsGrid.get(0).title, projectId);
                    }


                    // Only rows where the other dropdown columns hold a value
                    if (lstManualQSales != null && lstManualQSales.size() > 0 && lstManualQSales.get(0).responseoption != null && lstManualQSales.get(0).responseoption.length() > 0 && !lstManualQSales.get(0).responseoption.equalsIgnoreCase("null")) {
                        String str1 = lstManualQSales.get(0).responseoption;
                        if (str1.contains("|")) {
                            String[] mResponseOptions = lstManualQSales.get(0).responseoption.split("\\|");
                            Iterator<SMQuestion> it = this.lstQuestionsGrid.iterator();
                            while (it.hasNext()) {
                                SMQuestion question = it.next();
                                if (question.responsetype.equalsIgnoreCase("Dropdown")) {
                                    for (int i = 0; i < mResponseOptions.length; i++) {
                                        String column = mResponseOptions[i].contains(":") ? mResponseOptions[i].split("\\:")[1] : mResponseOptions[i];
                                        if (!question.criteria.equalsIgnoreCase(column)) {
                                            String prefix = pList1 != null && pList1.length() == 0 ? " AND (" : pList1 + " OR ";
                                            pList1 = mResponseOptions[i].contains(":") ? prefix + (mResponseOptions[i].split("\\:")[1] + "<> '' AND UPPER(" + mResponseOptions[i].split("\\:")[1] + ")<> 'NULL' AND " + mResponseOptions[i].split("\\:")[1] + " IS NOT NULL ") : prefix + (mResponseOptions[i] + "<> '' AND " + mResponseOptions[i] + "<> 'NULL' AND " + mResponseOptions[i] + " IS NOT NULL ");
                                        }
                                    }
                                    pList1 = pList1 + ") ";
                                }
                            }
                        }
                    }
                    String mSalesQuery3 = "select * from SMSales where userid = '" + this.mUserAccountId + "' AND storecode = '" + this.salesStoreCode + "' AND projectid = '" + projectId + "' AND ticketno = '" + this.ticketNo + "' " + pList1;
                    if (this.pdbh.gettypemasterstring(projectId, "ZeroSales", "No").equalsIgnoreCase("Yes")) {
                        mSalesQuery = mSalesQuery3 + " AND qty >= 0 ";
                    } else {
                        mSalesQuery = mSalesQuery3 + " AND qty <> 0 ";
                    }
                    fragmentSL2.lstSummary = this.pdbh.getSalesdata(mSalesQuery + " order by basepackcode ");
                    FragmentSL.lstQuestionsGrid = this.lstQuestionsGrid;
                    fragmentSL2.setArguments(bundle);
                    ft = getActivity().getSupportFragmentManager().beginTransaction();
                    ft.replace(R.id.container, fragmentSL2);
                    ft.commit();
                    this.orderdetails_container.setVisibility(View.GONE);
                    this.ordersummary_container.setVisibility(View.VISIBLE);
                    break;
                }
                String family = this.pdbh.gettypemasterstringSales("Order_Spin2", "family", projectId);
                FragmentOP fragmentOP2 = new FragmentOP(baseForm);
                fragmentOP2.lstSummary = this.pdbh.getOPDetails(this.mUserAccountId, this.ticketNo, this.storeCode, str, projectId, this.salesStoreCode);
                fragmentOP2.expandableListTitle = this.pdbh.getOrderGroup(this.mUserAccountId, this.ticketNo, this.storeCode, str, family, projectId, salesStoreCode);
                bundle.putString("OPListType", this.listType);
                fragmentOP2.setArguments(bundle);
                ft = getActivity().getSupportFragmentManager().beginTransaction();
                ft.replace(R.id.container, fragmentOP2, "FragmentOP");
                ft.commit();
                this.orderdetails_container.setVisibility(View.GONE);
                this.ordersummary_container.setVisibility(View.VISIBLE);
                break;
            case "RE":
                fragmentRE = new FragmentRE(baseForm);
                mSummaryQuery = "select * from SMSales where userid = '" + this.mUserAccountId + "' AND storecode = '" + this.salesStoreCode + "' AND projectid = '" + projectId + "' AND ticketno = '" + this.ticketNo + "' AND qty<>0";
                fragmentRE.lstSummary = this.pdbh.getSalesdata(mSummaryQuery);
                fragmentRE.setArguments(bundle);
                getActivity().getSupportFragmentManager().beginTransaction().replace(R.id.container, fragmentRE).commit();
                this.orderdetails_container.setVisibility(View.GONE);
                this.ordersummary_container.setVisibility(View.VISIBLE);
                break;
            case "SL":
                fragmentSL = new FragmentSL(baseForm);
                mSalesQuery2 = "select * from SMSales where userid = '" + this.mUserAccountId + "' AND storecode = '" + this.salesStoreCode + "' AND projectid = '" + projectId + "' AND ticketno = '" + this.ticketNo + "' AND qty<>0 order by basepackcode";
                fragmentSL.lstSummary = this.pdbh.getSalesdata(mSalesQuery2);
                this.lstQuestionsGrid = QuestionResponseHelper.getQAnswersSales(this.pdbh, projectId, "WHERE UPPER(task1) = UPPER('" + this.selTask + "') " + (" AND storecode ='" + this.salesStoreCode + "'") + " AND UPPER(qtype) = UPPER('tab06') AND UPPER(task1) = UPPER('" + this.selTask + "') AND task_id = '" + this.taskId + "' ", false);
                FragmentSL.lstQuestionsGrid = this.lstQuestionsGrid;
                fragmentSL.setArguments(bundle);
                ft = getActivity().getSupportFragmentManager().beginTransaction();
                ft.replace(R.id.container, fragmentSL);
                ft.commit();
                this.orderdetails_container.setVisibility(View.GONE);
                this.ordersummary_container.setVisibility(View.VISIBLE);
                break;
            case "SLR":
                fragmentSLR = new FragmentSLR(baseForm);
                mSalesQuery = "select * from SMSales where userid = '" + this.mUserAccountId + "' AND storecode = '" + this.salesStoreCode + "' AND projectid = '" + projectId + "' AND ticketno = '" + this.ticketNo + "' AND qty<>0";
                fragmentSLR.lstSummary = this.pdbh.getSalesdata(mSalesQuery);
                fragmentSLR.setArguments(bundle);
                getActivity().getSupportFragmentManager().beginTransaction().replace(R.id.container, fragmentSLR).commit();
                this.orderdetails_container.setVisibility(View.GONE);
                this.ordersummary_container.setVisibility(View.VISIBLE);
                break;
            case "STR":
                FragmentSTR str2 = new FragmentSTR(baseForm);
                mSalesQuery2 = "select * from SMSales where userid = '" + this.mUserAccountId + "' AND storecode = '" + this.salesStoreCode + "' AND projectid = '" + projectId + "' AND ticketno = '" + this.ticketNo + "' AND qty<>0";
                str2.lstSummary = this.pdbh.getSalesdata(mSalesQuery2);
                str2.setArguments(bundle);
                getActivity().getSupportFragmentManager().beginTransaction().replace(R.id.container, str2).commit();
                this.orderdetails_container.setVisibility(View.GONE);
                this.ordersummary_container.setVisibility(View.VISIBLE);
                break;
            default:
                FragmentSL fragmentSL3 = new FragmentSL(baseForm);
                this.lstQuestionsGrid = QuestionResponseHelper.getQAnswersSales(this.pdbh, projectId, "WHERE UPPER(task1)= UPPER('" + this.selTask + "') " + (" AND storecode ='" + this.salesStoreCode + "'") + " AND UPPER(qtype) = UPPER('tab06') AND UPPER(task1) = UPPER('" + this.selTask + "') AND task_id = '" + this.taskId + "' ", false);
                ArrayList<SMQuestion> lstManualQSales2 = new ArrayList<>();
                pList = "";
                if (this.lstQuestionsGrid != null && lstQuestionsGrid.size() > 0) {
                    lstManualQSales2 = this.pdbh.getSalesListDescFromQuestionMaster(this.lstQuestionsGrid.get(0).storecode, this.lstQuestionsGrid.get(0).taskId, this.lstQuestionsGrid.get(0).title, projectId);
                }


                // Only rows where the other dropdown columns hold a value
                if (lstManualQSales2 != null && lstManualQSales2.size() > 0 && lstManualQSales2.get(0).responseoption != null && lstManualQSales2.get(0).responseoption.length() > 0 && !lstManualQSales2.get(0).responseoption.equalsIgnoreCase("null")) {
                    String str3 = lstManualQSales2.get(0).responseoption;
                    if (str3.contains("|")) {
                        String[] mResponseOptions2 = lstManualQSales2.get(0).responseoption.split("\\|");
                        Iterator<SMQuestion> it2 = this.lstQuestionsGrid.iterator();
                        while (it2.hasNext()) {
                            SMQuestion question2 = it2.next();
                            if (question2.responsetype.equalsIgnoreCase("Dropdown")) {
                                for (int i2 = 0; i2 < mResponseOptions2.length; i2++) {
                                    String column2 = mResponseOptions2[i2].contains(":") ? mResponseOptions2[i2].split("\\:")[1] : mResponseOptions2[i2];
                                    if (!question2.criteria.equalsIgnoreCase(column2)) {
                                        String prefix2 = pList != null && pList.length() == 0 ? " AND (" : pList + " OR ";
                                        pList = mResponseOptions2[i2].contains(":") ? prefix2 + (mResponseOptions2[i2].split("\\:")[1] + "<> '' AND UPPER(" + mResponseOptions2[i2].split("\\:")[1] + ")<> 'NULL' AND " + mResponseOptions2[i2].split("\\:")[1] + " IS NOT NULL ") : prefix2 + (mResponseOptions2[i2] + "<> '' AND " + mResponseOptions2[i2] + "<> 'NULL' AND " + mResponseOptions2[i2] + " IS NOT NULL ");
                                    }
                                }
                                pList = pList + ") ";
                            }
                        }
                    }
                }
                String mSalesQuery4 = "select * from SMSales where userid = '" + this.mUserAccountId + "' AND storecode = '" + this.salesStoreCode + "' AND projectid = '" + projectId + "' AND ticketno = '" + this.ticketNo + "' " + pList;
                if (this.pdbh.gettypemasterstring(projectId, "ZeroSales", "No").equalsIgnoreCase("Yes")) {
                    plist = mSalesQuery4 + " AND qty >= 0 ";
                } else {
                    plist = mSalesQuery4 + " AND qty <> 0 ";
                }
                fragmentSL3.lstSummary = this.pdbh.getSalesdata(plist + " order by basepackcode ");
                FragmentSL.lstQuestionsGrid = this.lstQuestionsGrid;
                fragmentSL3.setArguments(bundle);
                ft = getActivity().getSupportFragmentManager().beginTransaction();
                ft.replace(R.id.container, fragmentSL3);
                ft.commit();
                this.orderdetails_container.setVisibility(View.GONE);
                this.ordersummary_container.setVisibility(View.VISIBLE);
                break;
        }
        if (this.lstQuestions.isEmpty() || this.lstQuestions.size() == 0) {
            this.response_recycler_view.setVisibility(View.GONE);
        }

    }

    public void createOrderDetailsFragment() {
        this.ordersummary_container.setVisibility(View.GONE);
        this.orderdetails_container.setVisibility(View.VISIBLE);
        initDetailsViews();
        initDetailsVals();
        initDetailsFlags();
        if (!this.isSalesQuestion) {
            initDetailsSpinners();
        } else {
            changeOrderDetailsFragments(this.spnOption, "", "", "");
        }

    }

    private void initDetailsViews() {
        this._spn1 = (Spinner) this.rootView.findViewById(R.id.spn1);
        this._spn2 = (Spinner) this.rootView.findViewById(R.id.spn2);
        this._spn3 = (Spinner) this.rootView.findViewById(R.id.spn3);
        this.llspn1 = (LinearLayout) this.rootView.findViewById(R.id.llspn1);
        this.llspn2 = (LinearLayout) this.rootView.findViewById(R.id.llspn2);
        this.llspn3 = (LinearLayout) this.rootView.findViewById(R.id.llspn3);
        this._spn1_h1 = (TextView) this.rootView.findViewById(R.id.txt_category);
        this._spn2_h2 = (TextView) this.rootView.findViewById(R.id.txt_brand);
        this._spn3_h3 = (TextView) this.rootView.findViewById(R.id.txt_product);
        String header1 = this.pdbh.getMessage("Sales", "selectcat", "SELECT CATEGORY", projectId);
        String header2 = this.pdbh.getMessage("Sales", "selectbrand", "SELECT BRAND", projectId);
        String header3 = this.pdbh.getMessage("Sales", "selectproduct", "SELECT PRODUCT", projectId);
        this._spn1_h1.setText(header1);
        this._spn2_h2.setText(header2);
        this._spn3_h3.setText(header3);
        this.autocomplete_product = (EditText) this.rootView.findViewById(R.id.autocomplete_product);
        this.search_layout = (RelativeLayout) this.rootView.findViewById(R.id.search_layout);
        this._container = (RelativeLayout) this.rootView.findViewById(R.id.detailscontainer);
        this.imgclear = (ImageView) this.rootView.findViewById(R.id.imgclear);
        this.imgscan = (ImageView) this.rootView.findViewById(R.id.imgscan);
        this.llScan = (LinearLayout) this.rootView.findViewById(R.id.llScan);
        this.imglist = (ImageView) this.rootView.findViewById(R.id.clearSearch);

        this.imgscan.setOnClickListener(new View.OnClickListener() {


            public void onClick(View v) {
                Intent i = new Intent(getActivity(), BarcodeActivity.class);
                i.putExtra("qid", 400);
                startActivityForResult(i, 1000);
            }
        });


        this.imglist.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                autocomplete_product.setText("");
            }
        });
        if (this.isBarcodeSearchEnable) {
            if (this.pdbh.checkColumn("STOCK_" + projectId, "barcode")) {
                this.llScan.setVisibility(View.VISIBLE);
            } else {
                this.llScan.setVisibility(View.GONE);
            }
        } else {
            this.llScan.setVisibility(View.GONE);
        }
    }


    private void initDetailsVals() {
        this.pdbh = this.pdbh == null ? AppData.getInstance().dbHelper : this.pdbh;
        if (TextUtils.isEmpty(this.projectId)) {
            if (TextUtils.isEmpty(AppData.getInstance().selectedProjectId)) {
                BaseForm baseForm2 = this.baseForm;
                if (baseForm2 != null && baseForm2.projectInfo != null && this.baseForm.projectInfo.projectId != null) {
                    AppData.getInstance().selectedProjectId = this.baseForm.projectInfo.projectId;
                    this.projectId = this.baseForm.projectInfo.projectId;
                }
            } else {
                this.projectId = AppData.getInstance().selectedProjectId;
            }
        }
    }


}
