package com.eldatec.smart.smart.ui.screens;
import android.database.DatabaseUtils;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import com.eldatec.smart.R;
import com.eldatec.smart.database.PlexiceDBHelper;
import com.eldatec.smart.entity.Screen;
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
import com.eldatec.smart.smart.ui.dialogs.SMDialogProductInfo;
import com.eldatec.smart.smart.ui.fragments.FragmentDetailsSL;
import com.eldatec.smart.smart.ui.fragments.FragmentSLGrid;
import com.eldatec.smart.smart.ui.interfaces.OnRClickListener;
import com.eldatec.smart.smart.utils.TextUtils;
import com.eldatec.smart.ui.baseform.BaseForm;
import java.util.ArrayList;

public class SMSalesOrderSummaryScreen extends Fragment implements View.OnClickListener, OnRClickListener,
    ViewHolderThumbs.OnThumbsClickListener,
    ViewHolderDropdown.OnDClickListener,
    ViewHolderValidator.OnBClickListener, View.OnFocusChangeListener,
    AdapterView.OnItemSelectedListener,
    ViewHolderLabel.OnLocationforLabelListener, ViewHolderMultiple.OnMultipleClickListener,
    ViewHolderCheckbox.OnMultipleClickListener, ViewHolderBarcode.BarcodeButtonListener,
    ViewHolderDropdownInfo.OnDClickListener, SMDialogProductInfo.OnOkClickListener, SMDialogProductInfo.OnChildFragmentInteractionListener {

    /**
     * Stock descriptions and question queries use salesStoreCode. Spinner levels and detail
     * lookups use storeCode.
     */
    String salesStoreCode = null;
    String storeCode = "", storeName, ticketNo, taskId = "";
    private String mUserAccountId;
    private PlexiceDBHelper pdbh;
    /**
     * These are static, so every instance shares them. They are set by initDetailsFlags and the
     * spinner listeners.
     */
    public static String selOption1, selOption2, selOption3, col1, col2, col3;
    ArrayAdapter<String> adapter1;
    ArrayAdapter<String> adapter2;
    ArrayAdapter<String> adapter3;
    public EditText autocomplete_product;
    public ImageView imgclear;
    private Spinner _spn1, _spn2, _spn3;
    private TextView _spn1_h1, _spn2_h2, _spn3_h3;
    public static int skus;
    public boolean showScanMenu;
    private LinearLayout llspn1, llspn2, llspn3;
    private RelativeLayout search_layout;
    String spnOption = "", ticketForOpeningStock = "";
    private ArrayList<String> lst1 = new ArrayList<String>();
    private ArrayList<String> lst2 = new ArrayList<String>();
    /**
     * Parallel lists: display text for the spinner and the matching value used in queries.
     */
    private ArrayList<String> lst3Data = new ArrayList<String>();
    private ArrayList<String> lst3Display = new ArrayList<String>();
    private String projectId;
    public static String scanFamily, scanDesc;
    public boolean scanResult = false;
    Screen screen;
    BaseForm baseForm;
    private String selTask = "";
    private boolean isSalesQuestion = false;

    public ArrayList<SMQuestion> lstQuestionsGrid = new ArrayList<SMQuestion>();
    public ArrayList<String> stock_data = new ArrayList<String>();

    ArrayList<SMSalesMaster> filterdNames = new ArrayList<SMSalesMaster>();
    private boolean isSalesClearDataEnable = false;
    private boolean isSalesAllMandatoryIfOneAnswered = false;
    private boolean isUserOpening = false, isUserClosing = false;
    private boolean isSalesForOpeningStock = false;
    private boolean isBarcodeSearchEnable = false;

    /**
     * Reads the type-master settings that decide which spinner levels show and which columns they
     * filter on. Only the non-SL/SLR/STR branch wires the spinners here.
     */
    private void initDetailsFlags() {
        // Scanning is on unless scanInOrderModule is set to something other than "Yes".
        showScanMenu = pdbh.gettypemasterstring(projectId, "scanInOrderModule", "Yes").equalsIgnoreCase("Yes");
        if (spnOption.equalsIgnoreCase("SL") || spnOption.equalsIgnoreCase("SLR") || spnOption.equalsIgnoreCase("STR")) {
            // col1 falls back to the "type" column when no key is set.
            col1 = pdbh.gettypemasterstring(projectId, "Order_Spin1", "type");
            col2 = pdbh.gettypemasterstring(projectId, "Order_Spin2", "");
            col3 = pdbh.gettypemasterstring(projectId, "Order_Spin3", "");
            // Level 3 is filtered by the level-2 value, so with no col2 both levels are hidden.
            if (TextUtils.isEmpty(col2)) {
                _spn2.setVisibility(View.GONE);
                _spn3.setVisibility(View.GONE);
                _spn2_h2.setVisibility(View.GONE);
                _spn3_h3.setVisibility(View.GONE);
                llspn2.setVisibility(View.GONE);
                llspn3.setVisibility(View.GONE);
            }
            if (TextUtils.isEmpty(col3)) {
                _spn3.setVisibility(View.GONE);
                _spn3_h3.setVisibility(View.GONE);
                llspn3.setVisibility(View.GONE);
            }
            // In sales-question mode the spinner hierarchy is replaced by free-text search over
            // the grid.
            if (isSalesQuestion) {
                _spn1.setVisibility(View.GONE);
                _spn1_h1.setVisibility(View.GONE);
                _spn2.setVisibility(View.GONE);
                _spn3.setVisibility(View.GONE);
                _spn2_h2.setVisibility(View.GONE);
                _spn3_h3.setVisibility(View.GONE);
                llspn1.setVisibility(View.GONE);
                llspn2.setVisibility(View.GONE);
                llspn3.setVisibility(View.GONE);
                autocomplete_product.setVisibility(View.VISIBLE);
                search_layout.setVisibility(View.VISIBLE);
                // Descriptions come from the STOCK table for salesStoreCode, while the spinner
                // queries use storeCode.
                stock_data = pdbh.getStockdataDescription("Select Distinct description from " + "STOCK_" + projectId + " where storecode = " + sqlString(salesStoreCode));
                // The text is cleared before the watcher below is attached, so this clear does not
                // start a filter pass.
                if (autocomplete_product.getText().length() > 0) {
                    autocomplete_product.setText("");
                }

                if (isSalesClearDataEnable) {
                    imgclear.setVisibility(View.VISIBLE);
                }
                autocomplete_product.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                        String searchtext = s.toString();
                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {
                        String searchtext = s.toString();
                    }

                    @Override
                    public void afterTextChanged(Editable s) {
                        // Each edit re-filters the grid adapter with the text plus the ":Search"
                        // suffix. FragmentSLGrid.sadapter must already be set by then.
                        FragmentSLGrid.sadapter.getFilter().filter(s.toString() + ":Search");
                    }
                });
            }
        } else {
            col1 = pdbh.gettypemasterstring(projectId, "Order_Spin1", "type");
            // A non-empty CCS_Spin key overrides the matching Order_Spin key. The first lookup,
            // with an empty default, only tests for presence.
            if (!TextUtils.isEmpty(pdbh.gettypemasterstring(projectId, "CCS_Spin1", ""))) {
                col1 = pdbh.gettypemasterstring(projectId, "CCS_Spin1", "type");
            }
            col2 = pdbh.gettypemasterstring(projectId, "Order_Spin2", "");
            if (!TextUtils.isEmpty(pdbh.gettypemasterstring(projectId, "CCS_Spin2", ""))) {
                col2 = pdbh.gettypemasterstring(projectId, "CCS_Spin2", "");
            }
            col3 = pdbh.gettypemasterstring(projectId, "Order_Spin3", "");
            if (!TextUtils.isEmpty(pdbh.gettypemasterstring(projectId, "CCS_Spin3", ""))) {
                col3 = pdbh.gettypemasterstring(projectId, "CCS_Spin3", "");
            }

            // Views keep their visibility between calls, so everything is shown again first. The
            // checks below then hide whatever the current configuration leaves out.
            _spn2.setVisibility(View.VISIBLE);
            _spn3.setVisibility(View.VISIBLE);
            _spn2_h2.setVisibility(View.VISIBLE);
            _spn3_h3.setVisibility(View.VISIBLE);
            _spn3.setVisibility(View.VISIBLE);
            _spn3_h3.setVisibility(View.VISIBLE);
            llspn2.setVisibility(View.VISIBLE);
            llspn3.setVisibility(View.VISIBLE);

            if (TextUtils.isEmpty(col2)) {
                _spn2.setVisibility(View.GONE);
                _spn3.setVisibility(View.GONE);
                _spn2_h2.setVisibility(View.GONE);
                _spn3_h3.setVisibility(View.GONE);
                llspn2.setVisibility(View.GONE);
                llspn3.setVisibility(View.GONE);
            }
            if (TextUtils.isEmpty(col3)) {
                _spn3.setVisibility(View.GONE);
                _spn3_h3.setVisibility(View.GONE);
                llspn3.setVisibility(View.GONE);
            }
            initDetailsSpinners();
        }
    }


    /**
     * Matches are found case-insensitively and appended after whatever filterdNames already holds.
     */
    private void filter(String text) {
        for (SMSalesMaster s : FragmentSLGrid.lstSummary) {
            //check if the item contain the searched text
            if (s.description.toLowerCase().contains(text.toLowerCase())) {
                //adding the element to a filtered list
                filterdNames.add(s);
            }
        }
    }

    /**
     * String.valueOf turns null into the text "null", so a null value becomes the SQL literal
     * 'null', never NULL. Quotes are doubled and the whole value is wrapped, so O'Brien becomes
     * 'O''Brien'.
     */
    private static String sqlString(String value) {
        return DatabaseUtils.sqlEscapeString(String.valueOf(value));
    }

    /**
     * Wires the cascade: level 1 loads level 2, and level 2 loads level 3. A level with no
     * configured column opens the details fragment directly. A Spinner reports its first item as
     * selected once an adapter is set, so loading one level can run down to the details fragment
     * without a tap.
     */
    private void initDetailsSpinners() {
        loadSpinner1();
        _spn1.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                selOption1 = _spn1.getSelectedItem().toString();
                if (TextUtils.isEmpty(col2)) {
                    changeOrderDetailsFragments(spnOption, selOption1, "", "");
                } else {
                    loadSpinner2();
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        _spn2.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                selOption2 = _spn2.getSelectedItem().toString();
                if (TextUtils.isEmpty(col3)) {
                    changeOrderDetailsFragments(spnOption, selOption1, selOption2, "");
                } else {
                    loadSpinner3();
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        _spn3.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // skus is reset each time the third level changes.
                skus = 0;
                // Uses the data half of a "display|data" entry, not the shown text. This relies on
                // lst3Data and lst3Display staying index-aligned.
                selOption3 = lst3Data.get(_spn3.getSelectedItemPosition());
                changeOrderDetailsFragments(spnOption, selOption1, selOption2, selOption3);

            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
    }

    private void loadSpinner1() {
        // Level 1 lists col1 values for storeCode only. Each lower level adds the selections above
        // it.
        String storeWhere = "storecode=" + sqlString(storeCode) + " ";
        lst1 = this.pdbh.getStockMasterColData(col1, storeWhere, projectId);
        adapter1 = new ArrayAdapter<String>(getContext(), R.layout.spinner_textview_new, lst1);
        adapter1.setDropDownViewResource(R.layout.spinner_textview_cta);
        _spn1.setAdapter(adapter1);
        adapter1.notifyDataSetChanged();
    }

    private void loadSpinner2() {
        String storeWhere = "storecode=" + sqlString(storeCode) + " AND " + col1 + "=" + sqlString(selOption1)
            + " ";
        lst2 = this.pdbh.getStockMasterColData(col2, storeWhere, projectId);
        adapter2 = new ArrayAdapter<String>(getContext(), R.layout.spinner_textview_new, lst2);
        adapter2.setDropDownViewResource(R.layout.spinner_textview_cta);
        _spn2.setAdapter(adapter2);
        adapter2.notifyDataSetChanged();
        // A scan preselects its family, but only when scanResult is set and scanFamily is
        // non-empty.
        if (scanResult) {
            if (scanFamily != null && scanFamily.length() > 0) {
                _spn2.setSelection(lst2.indexOf(scanFamily));
            }
        }
    }

    private void loadSpinner3() {
        String storeWhere = "storecode=" + sqlString(storeCode) + " AND " + col1 + "="
            + sqlString(selOption1) + " AND " + col2 + "=" + sqlString(selOption2) + " ";
        ArrayList<String> Temp = this.pdbh.getStockMasterColData(col3, storeWhere,
            projectId);
        lst3Data.clear();
        lst3Display.clear();
        // entries may be "display|data"
        for (int i = 0; i < Temp.size(); i++) {
            // The pipe is escaped because split takes a regex. "Cola 500ml|C500" gives display
            // "Cola 500ml" and data "C500". Parts after the second are dropped, and only this path
            // trims the entry.
            String array[] = Temp.get(i).trim().split("\\|");
            if (array.length > 1) {
                // Both lists are filled at the same index i after clearing, so a spinner position
                // maps straight to its data value in lst3Data.
                lst3Display.add(i, array[0]);
                lst3Data.add(i, array[1]);
            } else {
                lst3Display.add(i, Temp.get(i));
                lst3Data.add(i, Temp.get(i));
            }
        }
        adapter3 = new ArrayAdapter<String>(getContext(), R.layout.spinner_textview_new, lst3Display);
        adapter3.setDropDownViewResource(R.layout.spinner_textview_cta);
        _spn3.setAdapter(adapter3);
        adapter3.notifyDataSetChanged();
        if (scanResult) {
            if (scanDesc != null && scanDesc.length() > 0) {
                // The scanned description is matched against the display text, not the data value.
                _spn3.setSelection(lst3Display.indexOf(scanDesc));
            }
        }
    }


      /**
       * Builds a filter from the non-empty options and shows the details fragment for SalesType in
       * detailscontainer. SalesType must not be null, because a String switch on null throws.
       * getActivity() must be non-null, so the fragment has to be attached.
       */
      private void changeOrderDetailsFragments(String SalesType, String op1, String op2, String op3) {
          Bundle bundle = new Bundle();
          bundle.putString("userid", this.mUserAccountId);
          bundle.putString("storecode", storeCode);
          bundle.putString("storename", storeName);
          bundle.putString("Ticket", ticketNo);
          bundle.putString("taskid", taskId);
          bundle.putString("SalesType", SalesType);
          // Every clause starts with " AND ", so an empty option adds nothing. With col1 "type",
          // op1 "Drinks" and the others empty, this gives " AND type='Drinks'".
          String where = "";
          if (!TextUtils.isEmpty(op1)) {
              where += " AND " + col1 + "=" + sqlString(op1);
          }
          if (!TextUtils.isEmpty(op2)) {
              where += " AND " + col2 + "=" + sqlString(op2);
          }
          if (!TextUtils.isEmpty(op3)) {
              where += " AND " + col3 + "=" + sqlString(op3);
          }
          FragmentManager fragmentManager;
          FragmentTransaction fragmentTransaction;
          switch (SalesType) {
              case "RE":
                  // RE gets only op3, not the built where clause.
                  FragmentDetailsSL.FragmentDetailsOPRE fragmentRE = new FragmentDetailsSL.FragmentDetailsOPRE(baseForm);
                  FragmentDetailsSL.FragmentDetailsOPRE.lstSummary = pdbh.getOrderDetails(
                      mUserAccountId, ticketNo, storeCode, op3, SalesType,
                      projectId, salesStoreCode);
                  fragmentRE.setArguments(bundle);
                  fragmentManager =getActivity().getSupportFragmentManager();
                  fragmentTransaction = fragmentManager.beginTransaction();
                  fragmentTransaction.replace(R.id.detailscontainer, fragmentRE);
                  fragmentTransaction.commit();
                  break;
              case "SL":
                  if (isSalesQuestion) {
                      FragmentSLGrid fragment = new FragmentSLGrid(baseForm, isSalesAllMandatoryIfOneAnswered, isSalesClearDataEnable);
                      // clear() empties the old list object before the field is pointed at a new
                      // one, so any holder of the old list sees it empty.
                      FragmentSLGrid.lstSummary.clear();
                      FragmentSLGrid.lstSummary = pdbh.getOrderDetailsSLGridNew(mUserAccountId,
                          ticketNo, storeCode, where, SalesType, projectId, salesStoreCode, isBarcodeSearchEnable);
                      // When opening stock applies and the user is not opening, this list replaces
                      // the one above. The bundle flag lets the grid know.
                      if (isSalesForOpeningStock && !isUserOpening) {
                          FragmentSLGrid.lstSummary = pdbh.getOrderDetailsSLWithOpeningStock(mUserAccountId, ticketForOpeningStock, storeCode, where, "OP", projectId, mUserAccountId, isBarcodeSearchEnable);
                          bundle.putBoolean("SalesForOpeningStock", true);
                      }
                      // Questions are limited to type tab06 for this task, task id and
                      // salesStoreCode. The list is shared by the static grid field and this
                      // instance.
                      String filter = " AND storecode =" + sqlString(salesStoreCode) + " AND UPPER(qtype) = UPPER('tab06') AND UPPER(task1) = UPPER(" + sqlString(selTask) + ") AND task_id = " + sqlString(taskId) + " ";
                      FragmentSLGrid.lstQuestGrid = lstQuestionsGrid = QuestionResponseHelper.getQAnswersSales(pdbh, projectId, "WHERE UPPER(task1) = UPPER(" + sqlString(selTask) + ") " + filter, false);
                      fragment.setArguments(bundle);
                      fragmentManager =getActivity().getSupportFragmentManager();
                      fragmentTransaction = fragmentManager.beginTransaction();
                      fragmentTransaction.replace(R.id.detailscontainer, fragment);
                      fragmentTransaction.commit();
                  } else {
                    FragmentDetailsSL fragmentSL = new FragmentDetailsSL(baseForm);
                    FragmentDetailsSL.lstSummary = pdbh.getOrderDetailsSL(this.mUserAccountId,
                        ticketNo, storeCode, where, SalesType, projectId, salesStoreCode);
                    fragmentSL.setArguments(bundle);
                    fragmentManager =getActivity().getSupportFragmentManager();
                    fragmentTransaction = fragmentManager.beginTransaction();
                    fragmentTransaction.replace(R.id.detailscontainer, fragmentSL);
                    fragmentTransaction.commit();
                }
                  break;
              // SLR and STR always use the plain details list, with no question grid.
              case "SLR":
              case "STR":
                  FragmentDetailsSL fragmentSL = new FragmentDetailsSL(baseForm);
                  FragmentDetailsSL.lstSummary = pdbh.getOrderDetailsSL(this.mUserAccountId,
                      ticketNo, storeCode, where, SalesType, projectId, salesStoreCode);
                  fragmentSL.setArguments(bundle);
                  fragmentManager =getActivity().getSupportFragmentManager();
                  fragmentTransaction = fragmentManager.beginTransaction();
                  fragmentTransaction.replace(R.id.detailscontainer, fragmentSL);
                  fragmentTransaction.commit();
                  break;
              case "OP":
                  FragmentDetailsSL.FragmentDetailsOPRE fragmentOP;
                  // User opening filters with the full where clause. Otherwise, as in RE, only op3
                  // is passed.
                  if (isUserOpening) {
                      fragmentOP = new FragmentDetailsSL.FragmentDetailsOPRE(baseForm, isUserOpening);
                      FragmentDetailsSL.FragmentDetailsOPRE.lstSummary = pdbh.getOrderDetailsOPUser(
                          mUserAccountId, ticketNo, storeCode, where, SalesType,
                          projectId, salesStoreCode);
                  } else {
                      fragmentOP = new FragmentDetailsSL.FragmentDetailsOPRE(baseForm);
                      FragmentDetailsSL.FragmentDetailsOPRE.lstSummary = pdbh.getOrderDetailsOP(
                          mUserAccountId, ticketNo, storeCode, op3, SalesType,
                          projectId, salesStoreCode);
                  }
                  fragmentOP.setArguments(bundle);
                  fragmentManager =getActivity().getSupportFragmentManager();
                  fragmentTransaction = fragmentManager.beginTransaction();
                  fragmentTransaction.replace(R.id.detailscontainer, fragmentOP);
                  fragmentTransaction.commit();
                  break;
              default:
                  if (this.isSalesQuestion) {

                      FragmentSLGrid fragment = new FragmentSLGrid(baseForm, isSalesAllMandatoryIfOneAnswered, isSalesClearDataEnable);
                      FragmentSLGrid.lstSummary.clear();
                      // CCS reads the sales (SL) details
                      FragmentSLGrid.lstSummary = this.pdbh.getOrderDetailsSLGrid(this.mUserAccountId, ticketNo, storeCode, where, SalesType.equalsIgnoreCase("CCS") ? "SL" : SalesType, projectId, salesStoreCode, isBarcodeSearchEnable);
                      // In closing mode the closing-stock list replaces the one above, and the
                      // grid is told through "isClosing".
                      if (isUserClosing) {
                          bundle.putBoolean("isClosing", true);
                          FragmentSLGrid.lstSummary = this.pdbh.getDetailsCLWithClosingStock(this.mUserAccountId, ticketNo, storeCode, where, SalesType.equalsIgnoreCase("CCS") ? "SL" : SalesType, projectId, salesStoreCode, isBarcodeSearchEnable);
                      }
                      String filter = " AND storecode =" + sqlString(salesStoreCode) + " AND UPPER(qtype) = UPPER('tab06') AND UPPER(task1) = UPPER(" + sqlString(selTask) + ") AND task_id = " + sqlString(taskId) + " ";
                      FragmentSLGrid.lstQuestGrid = lstQuestionsGrid = QuestionResponseHelper.getQAnswersSales(pdbh, projectId, "WHERE UPPER(task1) = UPPER(" + sqlString(selTask) + ") " + filter, false);
                      fragment.setArguments(bundle);
                      fragmentManager =getActivity().getSupportFragmentManager();
                      fragmentTransaction = fragmentManager.beginTransaction();
                      fragmentTransaction.replace(R.id.detailscontainer, fragment);
                      fragmentTransaction.commit();
                  } else {
                      FragmentDetailsSL fragmentDetails = new FragmentDetailsSL(baseForm);
                      FragmentDetailsSL.lstSummary = pdbh.getOrderDetailsSL(this.mUserAccountId,
                          ticketNo, storeCode, where, SalesType, projectId, salesStoreCode);
                      fragmentDetails.setArguments(bundle);
                      fragmentManager =getActivity().getSupportFragmentManager();
                      fragmentTransaction = fragmentManager.beginTransaction();
                      fragmentTransaction.replace(R.id.detailscontainer, fragmentDetails);
                      fragmentTransaction.commit();
                  }
                  break;
          }
      }
}
