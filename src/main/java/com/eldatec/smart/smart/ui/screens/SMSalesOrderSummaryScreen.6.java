package com.eldatec.smart.smart.ui.screens;
import android.content.ContentValues;
import android.content.Context;
import android.database.DatabaseUtils;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Spinner;
import android.widget.Toast;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import com.eldatec.smart.R;
import com.eldatec.smart.data.AppData;
import com.eldatec.smart.database.PlexiceDBHelper;
import com.eldatec.smart.smart.data.helpers.QuestionResponseHelper;
import com.eldatec.smart.smart.data.model.SMQuestion;
import com.eldatec.smart.smart.data.model.SMSalesMaster;
import com.eldatec.smart.smart.ui.controls.ViewHolderBarcode;
import com.eldatec.smart.smart.ui.controls.ViewHolderCheckbox;
import com.eldatec.smart.smart.ui.controls.ViewHolderDropdown;
import com.eldatec.smart.smart.ui.controls.ViewHolderDropdownInfo;
import com.eldatec.smart.smart.ui.controls.ViewHolderLabel;
import com.eldatec.smart.smart.ui.controls.ViewHolderMultiple;
import com.eldatec.smart.smart.ui.controls.ViewHolderThumbs;
import com.eldatec.smart.smart.ui.controls.ViewHolderValidator;
import com.eldatec.smart.smart.ui.dialogs.AlertBottomSheetDialog;
import com.eldatec.smart.smart.ui.dialogs.SMDialogProductInfo;
import com.eldatec.smart.smart.ui.fragments.FragmentDetailsSL;
import com.eldatec.smart.smart.ui.fragments.FragmentSLGrid;
import com.eldatec.smart.smart.ui.interfaces.OnRClickListener;
import com.eldatec.smart.smart.utils.DateUtils;
import com.eldatec.smart.smart.utils.TextUtils;
import com.eldatec.smart.ui.baseform.BaseForm;
import java.util.ArrayList;

/**
 * Screen that shows the detail list for one sales option in R.id.detailscontainer and saves or
 * deletes the rows for that option. The col1, col2, col3, selOption1 and selOption2 fields are
 * static, so every instance shares them.
 */
public class SMSalesOrderSummaryScreen extends Fragment implements View.OnClickListener, OnRClickListener,
        ViewHolderThumbs.OnThumbsClickListener, ViewHolderDropdown.OnDClickListener, ViewHolderValidator.OnBClickListener,
        View.OnFocusChangeListener, AdapterView.OnItemSelectedListener, ViewHolderLabel.OnLocationforLabelListener,
        ViewHolderMultiple.OnMultipleClickListener, ViewHolderCheckbox.OnMultipleClickListener,
        ViewHolderBarcode.BarcodeButtonListener, ViewHolderDropdownInfo.OnDClickListener,
        SMDialogProductInfo.OnOkClickListener, SMDialogProductInfo.OnChildFragmentInteractionListener{

    private String mUserAccountId;
    private static Context mCtx;
    private PlexiceDBHelper pdbh;
    String salesStoreCode= null;
    String storeCode= "";
    String taskId= "";
    String storeName;
    String spnOption = "";
    String ticketNo ;
    private Spinner _spn3;
    private ArrayList<String> lst3Display = new ArrayList<>();
    private String projectId;
    private String selTask = "";
    private boolean isSalesQuestion = false;
    public ArrayList<SMQuestion> lstQuestionsGrid = new ArrayList<>();
    private boolean isSalesClearDataEnable = false;
    private boolean isSalesAllMandatoryIfOneAnswered = false;
    private boolean isBarcodeSearchEnable = false;
    BaseForm baseForm;

    /**
     * Builds the filter clause and the detail fragment for the given option, then replaces the
     * container with it. The screen must be attached, because getActivity() is null otherwise.
     */
    private void changeOrderDetailsFragments(String option, String col1_filter, String col2_filter, String col3_filter, String searchText) {
        Bundle b = new Bundle();
        b.putString("userid", mUserAccountId);
        b.putString("storecode", storeCode);
        b.putString("storename", storeName);
        b.putString("Ticket", ticketNo);
        b.putString("taskid", taskId);
        b.putString("SalesType", option);
        String clause = "";
        // Each non-empty filter adds one " AND ..." term, and its value is quoted with
        // sqlEscapeString. With col1_filter "Soap" and searchText "gel", the clause is " AND
        // <col1>='Soap' AND description like '%gel%'". If every filter is empty, the clause stays
        // "".
        if (!TextUtils.isEmpty(col1_filter)) {
            clause = clause + " AND " + col1 + "=" + DatabaseUtils.sqlEscapeString(col1_filter);
        }
        if (!TextUtils.isEmpty(col2_filter)) {
            // The second filter always matches the family column, whatever col2 holds.
            clause = clause + " AND family" + " =" + DatabaseUtils.sqlEscapeString(col2_filter);
        }
        if (!TextUtils.isEmpty(col3_filter)) {
            clause = clause + " AND " + col3 + "=" + DatabaseUtils.sqlEscapeString(col3_filter);
        }
        if (!TextUtils.isEmpty(searchText)) {
            clause = clause + " AND " + "description" + " like " + DatabaseUtils.sqlEscapeString("%" + searchText + "%");
        }

        // A null option throws NullPointerException here, because Java cannot switch on a null
        // String.
        switch (option) {
            case "SL":
                if (isSalesQuestion) {
                    FragmentSLGrid f = new FragmentSLGrid(baseForm, isSalesAllMandatoryIfOneAnswered, isSalesClearDataEnable);
                    // Clearing empties the list object the previous grid still points at before a
                    // new list takes its place.
                    FragmentSLGrid.lstSummary.clear();
                    FragmentSLGrid.lstSummary = pdbh.getOrderDetailsSLGrid(mUserAccountId, ticketNo, storeCode, clause, option, projectId, salesStoreCode, isBarcodeSearchEnable);
                    String clause_grid = " AND storecode ='" + salesStoreCode + "'";
                    clause_grid += " AND UPPER(qtype) = UPPER('tab06') AND UPPER(task1) = UPPER('" + selTask + "')";
                    clause_grid += " AND task_id = '" + taskId + "' ";
                    ArrayList<SMQuestion> lstQuestions = QuestionResponseHelper.getQAnswersSales(pdbh, projectId, "WHERE UPPER(task1) = UPPER('" + selTask + "') " + clause_grid, false);
                    // Kept on the instance so saveOrDetails can pass the same questions to
                    // saveOrderDetailsGrid.
                    lstQuestionsGrid = lstQuestions;
                    FragmentSLGrid.lstQuestGrid = lstQuestions;
                    f.setArguments(b);
                    FragmentManager fm = getActivity().getSupportFragmentManager();
                    FragmentTransaction ft = fm.beginTransaction();
                    ft.replace(R.id.detailscontainer, f);
                    ft.commit();
                } else {
                    FragmentDetailsSL f = new FragmentDetailsSL(baseForm);
                    FragmentDetailsSL.lstSummary = pdbh.getOrderDetailsSL(mUserAccountId, ticketNo, storeCode, clause, option,projectId,salesStoreCode);
                    f.setArguments(b);
                    FragmentManager fm = getActivity().getSupportFragmentManager();
                    FragmentTransaction ft = fm.beginTransaction();
                    ft.replace(R.id.detailscontainer, f);
                    ft.commit();
                }
                break;
            case "RE":
                // Opening/receipt details are filtered by the col3 value only
                FragmentDetailsSL.FragmentDetailsOPRE f = new FragmentDetailsSL.FragmentDetailsOPRE(baseForm);
                FragmentDetailsSL.FragmentDetailsOPRE.lstSummary = pdbh.getOrderDetails(mUserAccountId, ticketNo, storeCode, col3_filter, option,projectId,salesStoreCode);
                f.setArguments(b);
                FragmentManager fm = getActivity().getSupportFragmentManager();
                FragmentTransaction ft = fm.beginTransaction();
                ft.replace(R.id.detailscontainer, f);
                ft.commit();
                break;
            case "STR":
                FragmentDetailsSL fsl = new FragmentDetailsSL(baseForm);
                FragmentDetailsSL.lstSummary = pdbh.getOrderDetailsSL(mUserAccountId, ticketNo, storeCode, clause, option,projectId,salesStoreCode);
                fsl.setArguments(b);
                FragmentManager fmm = getActivity().getSupportFragmentManager();
                FragmentTransaction ftt = fmm.beginTransaction();
                ftt.replace(R.id.detailscontainer, fsl);
                ftt.commit();
                break;
            case "SLR":
                FragmentDetailsSL slr = new FragmentDetailsSL(baseForm);
                FragmentDetailsSL.lstSummary = pdbh.getOrderDetailsSL(mUserAccountId, ticketNo, storeCode, clause, option,projectId,salesStoreCode);
                slr.setArguments(b);
                FragmentManager mslr = getActivity().getSupportFragmentManager();
                FragmentTransaction ftslr = mslr.beginTransaction();
                ftslr.replace(R.id.detailscontainer, slr);
                ftslr.commit();
                break;
            // Like RE, OP ignores the built clause and filters by col3_filter alone.
            case "OP":
                FragmentDetailsSL.FragmentDetailsOPRE ofg = new FragmentDetailsSL.FragmentDetailsOPRE(baseForm);
                FragmentDetailsSL.FragmentDetailsOPRE.lstSummary = pdbh.getOrderDetailsOP(mUserAccountId, ticketNo, storeCode, col3_filter, option,projectId,salesStoreCode);
                ofg.setArguments(b);
                FragmentManager mofg = getActivity().getSupportFragmentManager();
                FragmentTransaction ftofg = mofg.beginTransaction();
                ftofg.replace(R.id.detailscontainer, ofg);
                ftofg.commit();
                break;
            // Any option not listed above, such as "CCS" or an order option, takes the same
            // grid-or-list choice as SL.
            default:
                if (isSalesQuestion) {
                    FragmentSLGrid f1 = new FragmentSLGrid(baseForm, isSalesAllMandatoryIfOneAnswered, isSalesClearDataEnable);
                    FragmentSLGrid.lstSummary.clear();
                    FragmentSLGrid.lstSummary = pdbh.getOrderDetailsSLGrid(mUserAccountId, ticketNo, storeCode, clause, option, projectId, salesStoreCode, isBarcodeSearchEnable);
                    String clause_grid = " AND storecode ='" + salesStoreCode + "'";
                    clause_grid += " AND UPPER(qtype) = UPPER('tab06') AND UPPER(task1) = UPPER('" + selTask + "')";
                    clause_grid += " AND task_id = '" + taskId + "' ";
                    ArrayList<SMQuestion> lstQuestions = QuestionResponseHelper.getQAnswersSales(pdbh, projectId, "WHERE UPPER(task1) = UPPER('" + selTask + "') " + clause_grid, false);
                    lstQuestionsGrid = lstQuestions;
                    FragmentSLGrid.lstQuestGrid = lstQuestions;
                    f1.setArguments(b);
                    FragmentManager m = getActivity().getSupportFragmentManager();
                    FragmentTransaction ft1 = m.beginTransaction();
                    ft1.replace(R.id.detailscontainer, f1);
                    ft1.commit();
                } else {
                    FragmentDetailsSL fsl1 = new FragmentDetailsSL(baseForm);
                    FragmentDetailsSL.lstSummary = pdbh.getOrderDetailsSL(mUserAccountId, ticketNo, storeCode, clause, option, projectId, salesStoreCode);
                    fsl1.setArguments(b);
                    FragmentManager m = getActivity().getSupportFragmentManager();
                    FragmentTransaction ft1 = m.beginTransaction();
                    ft1.replace(R.id.detailscontainer, fsl1);
                    ft1.commit();
                }
        }
    }

    /**
     * These are shared across instances and read on every save and delete to fill family or type.
     */
    public static String col1, col2, col3;
    public static String selOption1;
    public static String selOption2;
    /**
     * Grid saves return 0L whatever they store. Only the non-grid path returns the summed row
     * status.
     */
    public long saveOrDetails(ArrayList<SMSalesMaster> lst, boolean isBypass) {
        // Sales questions on SL or order options are saved through the grid
        if (isSalesQuestion && spnOption.equalsIgnoreCase("SL")) {
            saveOrderDetailsGrid(lst, lstQuestionsGrid, isBypass);
        } else if (isSalesQuestion && spnOption.toUpperCase().contains("ORDER")) {
            saveOrderDetailsGrid(lst, lstQuestionsGrid, isBypass);
        } else {
            return saveOrderDetails(lst,isBypass);
        }
        return 0L;
    }

    public long saveOrDetails(ArrayList<SMSalesMaster> lst, boolean isBypass, boolean displayToasts) {
        return saveOrderDetails(lst,isBypass,displayToasts);
    }

    public long saveOrDetailsUser(ArrayList<SMSalesMaster> lst, boolean isBypass, boolean displayToasts) {
        return saveOrderDetailsUser(lst,isBypass,displayToasts);
    }

    public void deleteOrDetails(ArrayList<SMSalesMaster> lst, String salesType) {
        deleteOrderDetails(lst,salesType);
    }


    /**
     * Stamps each item with this screen's user, sales store, ticket, type and time, then deletes
     * it. The caller's objects are modified in place. An empty list does nothing, and a null list
     * throws.
     */
    public void deleteOrderDetails(ArrayList<SMSalesMaster> dataList, String salesType) {
        if (dataList.size() > 0) {
            for (SMSalesMaster obj : dataList) {
                obj.userId = mUserAccountId;
                obj.storecode = salesStoreCode;
                obj.ticketNo = ticketNo;
                obj.salesType = salesType;
                obj.date = DateUtils.getCurrentDateTime();
                // col1 is applied before col2. If both name the same column, selOption2 wins. If
                // neither is "family" or "type", those fields keep the values the caller set.
                if(col1 != null && col1.trim().equalsIgnoreCase("family")){
                    obj.family = selOption1;
                }else if(col1 != null && col1.trim().equalsIgnoreCase("type")){
                    obj.type = selOption1;
                }

                if(col2 != null && col2.trim().equalsIgnoreCase("family")){
                    obj.family = selOption2;
                }else if(col2 != null && col2.trim().equalsIgnoreCase("type")){
                    obj.type = selOption2;
                }
                obj.projectId = projectId;

                pdbh.deleteOrderDetails(obj);
            }
        }
    }

    /**
     * Saves each row with its description taken from the third spinner, and adds a stock row for
     * any pkd that has none. It returns the summed insertOrUpdateOrder results. An empty list
     * shows no message and returns 0.
     */
    public long saveOrderDetails(ArrayList<SMSalesMaster> dataList, boolean isBypass, boolean displayToasts) {
        long status = 0L;
        // RE and OP saves are refused unless isBypass is true. A refused save returns 0 and writes
        // nothing.
        if (!isBypass) {
            if ((spnOption.equalsIgnoreCase("RE") || spnOption.equalsIgnoreCase("OP"))) {
                // A duration of 0 is the value of Toast.LENGTH_SHORT.
                Toast.makeText(getActivity().getBaseContext(), "PKD cannot be same!", 0).show();
                return status;
            }
        }
        if (dataList.size() > 0){
            for (SMSalesMaster obj : dataList) {
                obj.projectId = projectId;
                obj.userId = mUserAccountId;
                obj.storecode = salesStoreCode;
                obj.ticketNo = ticketNo;

                // CCS rows are stored under the SL sales type.
                if(spnOption.equalsIgnoreCase("CCS")){
                    obj.salesType = "SL";
                }else{
                    obj.salesType = spnOption;
                }

                obj.attr19 = selTask;
                obj.attr20 = taskId;
                obj.date = DateUtils.getCurrentDateTime();
                if(col1 != null && col1.trim().equalsIgnoreCase("family")){
                    obj.family = selOption1;
                }else if(col1 != null && col1.trim().equalsIgnoreCase("type")){
                    obj.type = selOption1;
                }

                if(col2 != null && col2.trim().equalsIgnoreCase("family")){
                    obj.family = selOption2;
                }else if(col2 != null && col2.trim().equalsIgnoreCase("type")){
                    obj.type = selOption2;
                }
                // billdate is the text before the first space of the timestamp. If the timestamp
                // has no space, the whole string is kept.
                obj.billdate = obj.date.split(" ")[0];
                // The third spinner must have a selection. With none, the position is -1 and get()
                // throws IndexOutOfBoundsException.
                obj.description = lst3Display.get(_spn3.getSelectedItemPosition());
                obj.pkd = obj.getPkd();

                Log.d("salesmaster", spnOption);
                // Each row's result is added to status, which drives the message after the loop.
                status += pdbh.insertOrUpdateOrder(obj);
                Log.d("salesmaster", String.valueOf(status));

                // Add a stock row for a pkd not yet in stock
                if(!pdbh.isPKDAvailinStock(obj.pkd, projectId, storeCode,obj.getBasepackcode()) ){
                    String[] whereArgs = {storeCode, obj.basepackcode};
                    ContentValues values = new ContentValues();
                    values.put("storecode", storeCode);
                    values.put("description", obj.description);
                    values.put("type", obj.type);
                    values.put("islisted", 0);
                    values.put("mandatory", 1);
                    values.put("receipts", 0);
                    values.put("sales", 0);
                    values.put("salesreturn", 0);
                    values.put("stockreturn", 0);
                    values.put("sac", 0);
                    values.put("basepackcode", obj.getBasepackcode());
                    values.put("family", obj.family);
                    values.put("openingstock", 0);
                    // A new stock row starts with zero counts and an mrp of 0. This is the missing
                    // mrp the alert below refers to.
                    values.put("mrp", 0);
                    values.put("pkd", obj.pkd);
                    values.put("packet", 1);
                    values.put("maxpacket", 1);
                    values.put("sr", 1);
                    values.put("maxsr", 1);
                    AppData.getInstance().dbHelper.insert("STOCK_" + projectId, values);
                }

            }
            // A positive total reports a save, and zero reports that the rows were already saved.
            // A negative total shows neither message.
            if (status > 0){
                // When displayToasts is false, the mrp alert appears for every save with a
                // positive total, not only when a stock row was added.
                if(!displayToasts) {
                    // mCtx is static and must already be set, or the builder gets a null context.
                    new AlertBottomSheetDialog.Builder(mCtx)
                            .setAlertType(0)
                            .setTitleText("Alert !")
                            .setContentText("For one of the pkd there is no mrp.You can't sell the products until and unless the mrp is updated for the respective pkd. Record(s) saved!")
                            .setConfirmText("Ok")
                            .setConfirmClickListener(new AlertBottomSheetDialog.OnClickListener() {
                                @Override
                                public void onClick(AlertBottomSheetDialog sweetAlertDialog) {
                                    sweetAlertDialog.dismiss();
                                }
                            })
                            .setCancelText("Cancel")
                            .setCancelClickListener(new AlertBottomSheetDialog.OnClickListener() {
                                @Override
                                public void onClick(AlertBottomSheetDialog sweetAlertDialog) {
                                    sweetAlertDialog.dismiss();
                                }
                            })
                            .setCancelable(false)
                            .create().show(getActivity().getSupportFragmentManager(), "AlertBottomSheetDialog");
                }else{
                    Toast.makeText(getContext(), "Record(s) saved!", Toast.LENGTH_SHORT).show();
                }
            }else if(status == 0){
                Toast.makeText(getContext(), "Record(s) Already saved!", Toast.LENGTH_SHORT).show();
            }
        }
        return status;
    }

    /**
     * Same flow as saveOrderDetails with toasts, but each row keeps the description it arrived
     * with instead of reading the spinner, and no mrp alert is shown.
     */
    public long saveOrderDetailsUser(ArrayList<SMSalesMaster> dataList, boolean isBypass, boolean displayToasts) {
        long status = 0L;
        if (!isBypass) {
            if ((spnOption.equalsIgnoreCase("RE") || spnOption.equalsIgnoreCase("OP"))) {
                Toast.makeText(getActivity().getBaseContext(), "PKD cannot be same!", 0).show();
                return status;
            }
        }
        if (dataList.size() > 0){
            for (SMSalesMaster obj : dataList) {
                obj.projectId = projectId;
                obj.userId = mUserAccountId;
                obj.storecode = salesStoreCode;
                obj.ticketNo = ticketNo;

                if(spnOption.equalsIgnoreCase("CCS")){
                    obj.salesType = "SL";
                }else{
                    obj.salesType = spnOption;
                }

                obj.attr19 = selTask;
                obj.attr20 = taskId;
                obj.date = DateUtils.getCurrentDateTime();
                if(col1 != null && col1.trim().equalsIgnoreCase("family")){
                    obj.family = selOption1;
                }else if(col1 != null && col1.trim().equalsIgnoreCase("type")){
                    obj.type = selOption1;
                }

                if(col2 != null && col2.trim().equalsIgnoreCase("family")){
                    obj.family = selOption2;
                }else if(col2 != null && col2.trim().equalsIgnoreCase("type")){
                    obj.type = selOption2;
                }
                obj.billdate = obj.date.split(" ")[0];
                obj.description = obj.description;
                obj.pkd = obj.getPkd();

                Log.d("salesmaster", spnOption);
                status += pdbh.insertOrUpdateOrder(obj);
                Log.d("salesmaster", String.valueOf(status));

                // Add a stock row for a pkd not yet in stock
                if(!pdbh.isPKDAvailinStock(obj.pkd, projectId, storeCode,obj.getBasepackcode()) ){
                    String[] whereArgs = {storeCode, obj.basepackcode};
                    ContentValues values = new ContentValues();
                    values.put("storecode", storeCode);
                    values.put("description", obj.description);
                    values.put("type", obj.type);
                    values.put("islisted", 0);
                    values.put("mandatory", 1);
                    values.put("receipts", 0);
                    values.put("sales", 0);
                    values.put("salesreturn", 0);
                    values.put("stockreturn", 0);
                    values.put("sac", 0);
                    values.put("basepackcode", obj.getBasepackcode());
                    values.put("family", obj.family);
                    values.put("openingstock", 0);
                    values.put("mrp", 0);
                    values.put("pkd", obj.pkd);
                    values.put("packet", 1);
                    values.put("maxpacket", 1);
                    values.put("sr", 1);
                    values.put("maxsr", 1);
                    AppData.getInstance().dbHelper.insert("STOCK_" + projectId, values);
                }

            }
            if (status > 0){
                Toast.makeText(getContext(), "Record(s) saved!", Toast.LENGTH_SHORT).show();
            }else if(status == 0){
                Toast.makeText(getContext(), "Record(s) Already saved!", Toast.LENGTH_SHORT).show();
            }
        }
        return status;
    }


    /**
     * Two-argument save used by saveOrDetails for non-grid options. It keeps the caller's
     * description and also records the basepack code and description in attr17 and attr18.
     */
    public long saveOrderDetails(ArrayList<SMSalesMaster> dataList, boolean isBypass) {
        long status = 0L;
        if (!isBypass) {
            if ((spnOption.equalsIgnoreCase("RE") || spnOption.equalsIgnoreCase("OP"))) {
                Toast.makeText(getActivity().getBaseContext(), "PKD cannot be same!", 0).show();
                return status;
            }
        }
        if (dataList.size() > 0){

            for (SMSalesMaster obj : dataList) {
                obj.projectId = projectId;
                obj.userId = mUserAccountId;
                obj.storecode = salesStoreCode;
                obj.ticketNo = ticketNo;

                if(spnOption.equalsIgnoreCase("CCS")){
                    obj.salesType = "SL";
                }else{
                    obj.salesType = spnOption;
                }

                obj.attr19 = selTask;
                obj.attr20 = taskId;
                // These copies are taken before the save, so they hold the values exactly as the
                // caller supplied them.
                obj.attr17 = obj.basepackcode;
                obj.attr18 = obj.description;

                obj.date = DateUtils.getCurrentDateTime();
                if(col1 != null && col1.trim().equalsIgnoreCase("family")){
                    obj.family = selOption1;
                }else if(col1 != null && col1.trim().equalsIgnoreCase("type")){
                    obj.type = selOption1;
                }

                if(col2 != null && col2.trim().equalsIgnoreCase("family")){
                    obj.family = selOption2;
                }else if(col2 != null && col2.trim().equalsIgnoreCase("type")){
                    obj.type = selOption2;
                }
                obj.billdate = obj.date.split(" ")[0];

                obj.pkd = obj.getPkd();

                Log.d("salesmaster", spnOption);

                status += pdbh.insertOrUpdateOrder(obj);
                Log.d("salesmaster", String.valueOf(status));

                // Add a stock row for a pkd not yet in stock
                if(!pdbh.isPKDAvailinStock(obj.pkd, projectId, storeCode,obj.getBasepackcode()) ){
                    String[] whereArgs = {storeCode, obj.basepackcode};
                    ContentValues values = new ContentValues();
                    values.put("storecode", storeCode);
                    values.put("description", obj.description);
                    values.put("type", obj.type);
                    values.put("islisted", 0);
                    values.put("mandatory", 1);
                    values.put("receipts", 0);
                    values.put("sales", 0);
                    values.put("salesreturn", 0);
                    values.put("stockreturn", 0);
                    values.put("sac", 0);
                    values.put("basepackcode", obj.basepackcode);
                    values.put("family", obj.family);
                    values.put("openingstock", 0);
                    values.put("mrp", 0);
                    values.put("pkd", obj.pkd);
                    values.put("packet", 1);
                    values.put("maxpacket", 1);
                    values.put("sr", 1);
                    values.put("maxsr", 1);
                    AppData.getInstance().dbHelper.insert("STOCK_" + projectId, values);
                }
            }

            // The messages follow the same rule as the other saves: positive means saved, zero
            // means already saved, and negative shows nothing.
            if (status > 0) {
                Toast.makeText(getContext(), "Record(s) saved!", Toast.LENGTH_SHORT).show();
            }else if(status == 0L){
                Toast.makeText(getContext(), "Record(s) Already saved!", Toast.LENGTH_SHORT).show();
            }
        }
        return status;
    }
}
