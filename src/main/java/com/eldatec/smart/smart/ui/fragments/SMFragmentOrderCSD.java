/*
 * Runs the order-entry screen for one store. On creation it loads the signed-in user, binds the
 * views, resolves the store and task, and wires the listeners, in that order, because the
 * listeners read pdbh, projectId, mUserAccountId and the views. Picking a category in the spinner
 * loads its families into titles and rebuilds a tabbed pager of FragmentTabCSD pages, and
 * generateQuestions fills a page's container with one input row per stock item. Saving goes
 * btnnext → showsavealert → savedata, which turns the current tab's rows into sales records, then
 * updateReferenceTable and showalert. The static txtOrderdate is shared with the static
 * DatePickerFragment so either picker can write the chosen date.
 */
package com.eldatec.smart.smart.ui.fragments;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.content.Context;
import android.database.DatabaseUtils;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.InputType;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.fragment.app.FragmentTransaction;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.eldatec.smart.PlexiceActivity;
import com.eldatec.smart.R;
import com.eldatec.smart.data.AppData;
import com.eldatec.smart.database.PlexiceDBHelper;
import com.eldatec.smart.entity.PlexiceObject;
import com.eldatec.smart.entity.Screen;
import com.eldatec.smart.smart.data.helpers.SalesHelper;
import com.eldatec.smart.smart.data.model.SMReferenceTable;
import com.eldatec.smart.smart.data.model.SMSalesMaster;
import com.eldatec.smart.smart.data.model.SMStockMaster;
import com.eldatec.smart.smart.ui.dialogs.SMAlertDialog;
import com.eldatec.smart.smart.utils.DateUtils;
import com.eldatec.smart.smart.utils.TextUtils;
import com.eldatec.smart.sync.models.AuthDetailModel;
import com.eldatec.smart.sync.models.UserCredentials;
import com.eldatec.smart.ui.baseform.BaseForm;
import com.eldatec.smart.ui.style.StyleInitializer;

import io.realm.Realm;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Fragment that is recreated in place by img_add and replaced by the order-details screen, always
 * inside containerView.
 */
public class SMFragmentOrderCSD extends Fragment {

    private BaseForm baseForm;
    private ViewGroup rootView;
    private LinearLayout llnoorder;
    private LinearLayout llGtResponseContainer;
    private StyleInitializer style;
    /**
     * Empty until initValues copies the "Storecode" entry of baseForm.mpCont; used in every stock
     * query and when opening pending orders.
     */
    public String storecode = "";
    /**
     * Set only by the three-argument constructor when baseForm carries a non-empty project id; it
     * is appended unquoted to "STOCK_" to name the stock table.
     */
    private  String projectId;

    /**
     * Leaves baseForm, scrn and containerView unset, and the lifecycle methods read all three, so
     * the screen is built through the three-argument constructor or newInstance.
     */
    public SMFragmentOrderCSD() {
        // Required empty public constructor
    }

    private Screen scrn;

    private PlexiceDBHelper pdbh;

    private String mUserAccountId;
    private String mUserName;

    /**
     * Static so DatePickerFragment, a static nested class, can write to it; initViews points it at
     * the date field of the most recently created instance.
     */
    public static TextView txtOrderdate;
    private FrameLayout containerView;
    private EditText txtOrder;
    private Button btnnext;
    private Button btnsummary;
    private Button btn_view_order;
    private ImageView img_add;
    private Spinner spin1;
    private LinearLayout.LayoutParams params;
    private ArrayList<LinearLayout> lstQset;
    private ArrayList<SMStockMaster> lstStock;
    private TabsPagerAdapter adapter;
    private ViewPager pager;
    private TabLayout tabs;
    /**
     * Holds the tab page last returned by getItem or by instantiateItem in the page listener.
     */
    FragmentTabCSD fragment;
    /**
     * curTitle is the selected family: setProduct sets it to the first family and onPageSelected
     * sets it to the selected tab's title; savedata queries stock with it.
     */
    private String curTitle = "", prevTitle = "";
    ArrayList<String> category;
    private String spin1_category;
    /**
     * One family name per tab; TabsPagerAdapter reads its size for the tab count and its entries
     * for the tab titles.
     */
    private ArrayList<String> titles = new ArrayList<>();
    private String salestype;
    private String taskId;

    /**
     * Today's date, captured on each tap of the date field and used as the initial selection of
     * the inline picker.
     */
    private int mYear, mMonth, mDay;
    private ListView csdorderlist;
    private PlexiceObject plexiceObject;
    private OrderListAdapter orderlistadapter;

    /**
     * containerView's id is the target of every fragment replace done from this screen, so it must
     * already be in the activity's layout.
     */
    public SMFragmentOrderCSD(BaseForm baseForm, Screen scrn, FrameLayout view) {
        this.baseForm = baseForm;
        this.scrn = scrn;

        if (baseForm!=null && baseForm.projectInfo!=null && !TextUtils.isEmpty(baseForm.projectInfo.projectId)) {
            projectId = baseForm.projectInfo.projectId;
        }

        this.containerView = view;

    }

    /**
     * Set once in initListeners; savedata stamps every row it saves with it, so all rows of one
     * save share the same time.
     */
    String responseDate;
    /**
     * The argument bundle stays empty; all state travels through the constructor fields.
     */
    public static SMFragmentOrderCSD newInstance(BaseForm baseForm, Screen scrn, FrameLayout view) {
        SMFragmentOrderCSD fragment = new SMFragmentOrderCSD(baseForm, scrn, view);
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        rootView = (ViewGroup) inflater.inflate(R.layout.fragment_order_csd, container, false);
        // getRealmObjects must run first because initListeners queries categories with
        // mUserAccountId, and initViews must precede initValues and initListeners because they use
        // the views.
        getRealmObjects();
        initViews(rootView);
        initValues();
        initListeners();
        styleScreen(rootView);

        // ADJUST_PAN makes the window pan over the focused field instead of resizing when the
        // keyboard opens.
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        return rootView;
    }

    /**
     * Loads the category spinner and wires the save, new-order, date and pending-order controls;
     * it also sets responseDate and the default order number.
     */
    private void initListeners() {

        if (category != null)
            category.clear();

        // The list is reloaded from SalesHelper on every call; any previous list is cleared first.
        category =  SalesHelper.getstockcategory(pdbh,projectId,mUserAccountId);

        spin1.setAdapter(new ArrayAdapter<String>(getActivity(), android.R.layout.simple_dropdown_item_1line, category));
        // A Spinner reports its initial selection after the adapter is set, so the first
        // category's tabs are built without user action.
        spin1.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                spin1_category = spin1.getItemAtPosition(i).toString();
                // setProduct must come first, because setTabView sizes and titles the tabs from
                // titles.
                setProduct(spin1_category);
                setTabView();
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        responseDate = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH).format(new Date());

        // In "ViewTask" mode the save button is hidden, so the form cannot be saved from this
        // screen.
        if (baseForm.clickedBtn != null) {
            if (baseForm.clickedBtn.equalsIgnoreCase("ViewTask"))
                btnnext.setVisibility(View.INVISIBLE);
        }

        btnnext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The order number is checked first, then the date; only when both are non-blank
                // does the confirmation dialog open.
                if (txtOrder.getText().toString().trim().isEmpty()) {

                    // An empty error message still shows the field's error marker next to the
                    // toast.
                    txtOrder.setError("");
                    Toast.makeText(getActivity(), "Please Enter Order No.", Toast.LENGTH_SHORT).show();

                } else {
                    if (txtOrderdate.getText().toString().trim().isEmpty()) {
                        txtOrderdate.setError("");
                        Toast.makeText(getActivity(), "Please Enter Order Date", Toast.LENGTH_SHORT).show();
                    } else {
                        showsavealert();
                    }
                }
            }
        });

        img_add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Replaces this screen with a fresh instance, which resets the order number, date
                // and entries; without a back-stack entry, Back does not return to the old form.
                SMFragmentOrderCSD newfragment = new SMFragmentOrderCSD(baseForm, scrn, containerView);
                FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();
                transaction.replace(containerView.getId(), newfragment);
                transaction.commit();
            }
        });

        // Default order number of the form ORD_yyyyMMdd_HHmmss from the device clock in the
        // default locale; the field stays editable.
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss",
                Locale.getDefault()).format(new Date());

        txtOrder.setText("ORD_" + timeStamp);

        txtOrderdate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Process to get Current Date
                final Calendar c = Calendar.getInstance();
                mYear = c.get(Calendar.YEAR);
                mMonth = c.get(Calendar.MONTH);
                mDay = c.get(Calendar.DAY_OF_MONTH);

                // Above API 23 the picker is shown as a DialogFragment; on older versions an
                // inline dialog is used. Both cap the date at the current moment, so future dates
                // cannot be picked.
                if (Build.VERSION.SDK_INT > 23) {
                    DialogFragment fragment = new DatePickerFragment();
                    fragment.show(getActivity().getFragmentManager(), "Date Picker");
                } else {

                    // Launch Date Picker Dialog
                    DatePickerDialog dpd = new DatePickerDialog(getActivity(),
                            new DatePickerDialog.OnDateSetListener() {
                                public void onDateSet(DatePicker view, int year,
                                                      int monthOfYear, int dayOfMonth) {
                                    // Display Selected date in textbox
                                    txtOrderdate.setText(checkDigit(year) + "-" + checkDigit(monthOfYear + 1) + "-" + checkDigit(dayOfMonth));

                                    // Clears the marker that the Next check may have set on an
                                    // empty date.
                                    txtOrderdate.setError(null);
                                }
                            }, mYear, mMonth, mDay);
                    dpd.getDatePicker().setMaxDate(new Date().getTime());
                    dpd.show();

                }
            }
        });

        btn_view_order.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                ArrayList<String> orders = new ArrayList<>();

                // Pending order tickets for this project, store and user; the list dialog opens
                // only when there is at least one.
                orders = SalesHelper.getCSDPendingOrdersTicket(pdbh,projectId,storecode,mUserAccountId);

                if (orders.size()>0) {
                    final AlertDialog.Builder tmpDialog = new AlertDialog.Builder(getActivity());
                    final ListView tmpCallCycleList = new ListView(getActivity());
                    LinearLayout tmpOuterLayout = new LinearLayout(getActivity());
                    tmpOuterLayout.setOrientation(LinearLayout.VERTICAL);
                    tmpOuterLayout.addView(tmpCallCycleList);
                    tmpDialog.setView(tmpOuterLayout);

                    // The dialog is created before the item listener is attached so the listener
                    // can dismiss it.
                    final AlertDialog alert = tmpDialog.create();

                    orderlistadapter = new OrderListAdapter(getActivity(), orders);
                    tmpCallCycleList.setAdapter(orderlistadapter);

                    tmpCallCycleList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                        @Override
                        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                                alert.dismiss();
                                tmpDialog.setView(null);
                                // The ticket text of the tapped row identifies the order that the
                                // details screen opens.
                                SMFragmentOrderDetailsCSD newfragment = new SMFragmentOrderDetailsCSD(baseForm, scrn, containerView, storecode, salestype, mUserAccountId,String.valueOf(tmpCallCycleList.getItemAtPosition(position)));
                                FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();
                                transaction.replace(containerView.getId(), newfragment);
                                // Back returns here from the details screen; addedFragmentCount on
                                // the main activity is bumped in step with that back-stack entry.
                                transaction.addToBackStack("OrderDetailsCSD");
                                AppData.getInstance().mainActivity.addedFragmentCount++;
                                transaction.commit();
                        }
                    });
                    alert.show();

                } else {
                    Toast.makeText(getActivity(), "Currently there are no pending orders!", Toast.LENGTH_LONG).show();
                }


            }
        });

    }

    /**
     * Reads the records with Id 1 of AuthDetailModel and UserCredentials in one Realm transaction,
     * storing the user id as text and the user name. If either record is missing, findFirst
     * returns null, the exception that follows is swallowed, and the remaining field stays unset.
     */
    public void getRealmObjects() {

        Realm realm = null;

        try {

            realm = Realm.getDefaultInstance();

            realm.executeTransaction(new Realm.Transaction() {
                @Override
                public void execute(Realm realm) {

                    AuthDetailModel model = realm.where(AuthDetailModel.class).equalTo("Id", 1).findFirst();
                    mUserAccountId = String.valueOf(model.getUserId());

                    UserCredentials uc = realm
                            .where(UserCredentials.class)
                            .equalTo("Id", 1).findFirst();
                    mUserName = uc.getUsername();

                }
            });

        } catch (Exception ignored) {

        } finally {

            // The Realm instance is closed whether or not the read succeeded.
            if (realm != null)
                realm.close();
        }
    }


    /**
     * Stateless picker dialog; it writes its result through the static txtOrderdate, so it updates
     * the last bound instance's field.
     */
    public static class DatePickerFragment extends DialogFragment
            implements DatePickerDialog.OnDateSetListener {

        @Override
        public Dialog onCreateDialog(Bundle savedInstanceState) {
            // Use the current date as the default date in the picker
            final Calendar c = Calendar.getInstance();
            int year = c.get(Calendar.YEAR);
            int month = c.get(Calendar.MONTH);
            int day = c.get(Calendar.DAY_OF_MONTH);

            // Create a new instance of DatePickerDialog and return it
            DatePickerDialog dpd = new DatePickerDialog(getActivity(), AlertDialog.THEME_DEVICE_DEFAULT_LIGHT, this, year, month, day);

            // Caps the picker at the current moment so no future order date can be picked.
            dpd.getDatePicker().setMaxDate(new Date().getTime());

            return dpd;
        }

        public void onDateSet(DatePicker view, int year, int month, int day) {
            // Show the chosen date in the order date field
            txtOrderdate.setText(checkDigit(year) + "-" + checkDigit(month + 1) + "-" + checkDigit(day));
            txtOrderdate.setError(null);
        }

    }

    /**
     * Pads single digits to two characters: 7 becomes "07", while 12 stays "12".
     */
    public static String checkDigit(int number) {
        return number <= 9 ? "0" + number : String.valueOf(number);
    }

    /**
     * Quotes a value for SQL with DatabaseUtils.sqlEscapeString, doubling inner quotes (a'b
     * becomes 'a''b'); String.valueOf turns a null into the text null, which is then quoted as
     * 'null'.
     */
    private static String sqlLiteral(String value) {
        return DatabaseUtils.sqlEscapeString(String.valueOf(value));
    }

    /**
     * Also rebinds the static txtOrderdate to this instance's date field.
     */
    private void initViews(View view) {
        btnnext = (Button) view.findViewById(R.id.btnnext);
        btnsummary = (Button) view.findViewById(R.id.btnsummary);
        btn_view_order = (Button)view.findViewById(R.id.btn_view_order);
        img_add = (ImageView) view.findViewById(R.id.img_add);
        spin1 = (Spinner) view.findViewById(R.id.spin1);
        pager = (ViewPager) view.findViewById(R.id.pager);
        tabs = (TabLayout) view.findViewById(R.id.tabs);
        txtOrder = (EditText) view.findViewById(R.id.txtOrder);
        txtOrderdate = (TextView) view.findViewById(R.id.txtOrderdate);
        csdorderlist = (ListView) view.findViewById(R.id.csdorderlist);
        llnoorder = (LinearLayout) view.findViewById(R.id.llnoorder);
    }

    /**
     * Colours come from the StyleInitializer map under "BackgroundColor" and "PrimaryColor" and
     * must be strings that Color.parseColor accepts, such as #RRGGBB.
     */
    private void styleScreen(View view) {
        style = StyleInitializer.getInstance(getActivity());
        view.setBackgroundColor(Color.parseColor(style.getStyles().get("BackgroundColor").trim()));
        btnnext.setBackgroundColor(Color.parseColor(style.getStyles().get("PrimaryColor").trim()));
    }

    /**
     * Registers the hosting activity in AppData, keeps an existing pdbh and otherwise takes the
     * shared helper, sets the toolbar to the selected task, and looks up taskId, which savedata
     * and updateReferenceTable write.
     */
    public void initValues() {
        storecode = baseForm.mpCont.get("Storecode");
        AppData.getInstance().mainActivity = (PlexiceActivity) getActivity();
        pdbh = pdbh == null ? AppData.getInstance().dbHelper : pdbh;
        AppData.getInstance().mainActivity.toolbar.setTitle(baseForm.selectedTask);
        taskId = pdbh.getTaskId(storecode, baseForm.selectedTask, baseForm.buttonForClick.containerValue,projectId);
    }

    /**
     * Replaces titles with the families of the chosen category and selects the first; the category
     * must have at least one family for get(0) to succeed.
     */
    public void setProduct(String category) {
        titles.clear();
        titles = SalesHelper.getFamilly(pdbh, projectId, category);
        curTitle = titles.get(0);
    }

    /**
     * Builds a new adapter on every category change and removes old page listeners first, so
     * listeners do not pile up across rebuilds.
     */
    public void setTabView() {

        adapter = new TabsPagerAdapter();
        pager.clearOnPageChangeListeners();
        pager.setAdapter(adapter);
        adapter.notifyDataSetChanged();
        tabs.setupWithViewPager(pager);

        // With more than two families the tabs scroll; with one or two they fill the bar at fixed
        // width.
        if (titles.size() > 2)
            tabs.setTabMode(TabLayout.MODE_SCROLLABLE);
        else {
            tabs.setTabMode(TabLayout.MODE_FIXED);
            tabs.setTabGravity(TabLayout.GRAVITY_FILL);
        }

        // Keeps every tab's page alive, so instantiateItem in the listener and in savedata finds
        // the page already created.
        pager.setOffscreenPageLimit(titles.size());

        pager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageSelected(int position) {
                try {
                    // curTitle is updated before the page is told it became visible, so the page
                    // receives its own family.
                    curTitle = titles.get(position);
                    fragment = (FragmentTabCSD) adapter.instantiateItem(pager, position);
                    if (fragment != null) {
                        fragment.fragmentBecameVisible(storecode, mUserAccountId, spin1_category,curTitle, containerView);
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                try {
                    // Called on every scroll frame, so the page at the reported position is
                    // notified again with the current curTitle; exceptions here are ignored.
                    fragment = (FragmentTabCSD) adapter.instantiateItem(pager, position);
                    if (fragment != null) {
                        fragment.fragmentBecameVisible(storecode, mUserAccountId, spin1_category,curTitle, containerView);
                    }
                } catch (Exception e) {

                }
            }
        });

    }

    /**
     * On confirm, a positive total from savedata triggers updateReferenceTable and the "add more"
     * prompt; otherwise a toast reports that nothing was saved. The dialog is dismissed in both
     * cases. Dialog texts come from pdbh.getMessage for this project.
     */
    private void showsavealert() {
        try {
            new SMAlertDialog(getActivity(), SMAlertDialog.WARNING_TYPE)
                    .setTitleText(pdbh.getMessage("CSDOrder","MsgTaskntsaved","Alert !",projectId))
                    .setContentText(pdbh.getMessage("CSDOrder","MsgMessage","Do you want save order data?",projectId))
                    .setConfirmText(pdbh.getMessage("CSDOrder","MsgYes","Yes",projectId))
                    .setConfirmClickListener(new SMAlertDialog.OnClickListener() {

                        @Override
                        public void onClick(final SMAlertDialog sweetAlertDialog) {

                            long updated = savedata();
                            if (updated > 0) {
                                updateReferenceTable();
                                showalert();
                            } else {
                                Toast.makeText(getActivity(), "Data not saved!", Toast.LENGTH_SHORT).show();
                            }

                            sweetAlertDialog.dismiss();
                        }
                    }).show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * "Yes" only closes the dialog so more can be entered; "No" closes it and sends a back press
     * to the main activity to leave the screen.
     */
    private void showalert() {
        try {
            new SMAlertDialog(getActivity(), SMAlertDialog.WARNING_TYPE)
                    .setTitleText(pdbh.getMessage("CSDOrder","MsgTaskntsaved","Alert !",projectId))
                    .setContentText(pdbh.getMessage("CSDOrder","MsgMessage","Do you want to add more?",projectId))
                    .setConfirmText(pdbh.getMessage("CSDOrder","MsgYes","Yes",projectId))
                    .setCancelText(pdbh.getMessage("CSDOrder","MsgNo","No",projectId))
                    .setConfirmClickListener(new SMAlertDialog.OnClickListener() {

                        @Override
                        public void onClick(final SMAlertDialog sweetAlertDialog) {

                            sweetAlertDialog.dismiss();
                        }
                    })
                    .setCancelClickListener(new SMAlertDialog.OnClickListener() {
                        @Override
                        public void onClick(SMAlertDialog sweetAlertDialog) {
                            sweetAlertDialog.dismiss();
                            AppData.getInstance().mainActivity.onBackPressed();
                        }
                    })

                    .show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Reads the input rows of the current tab and inserts one sales record per row with any
     * quantity entered. It re-runs the stock query for the current category and family and pairs
     * row i with stock item i, so row order must match the query order used by generateQuestions.
     * It returns the sum of insertSalesMaster results, and a positive sum counts as saved.
     */
    private long savedata() {

        // instantiateItem returns the live page here because setTabView keeps all pages alive; a
        // page without a built container yields 0.
        LinearLayout releLayout = ((FragmentTabCSD) adapter.instantiateItem(pager, pager.getCurrentItem())).llGtResponseContainer;
        long insresult = 0;
        if (releLayout == null)
            return insresult;

        int childcount = releLayout.getChildCount();
        SMSalesMaster smsalesmaster;
        ArrayList<SMStockMaster> tmp;
        // projectId is concatenated into the table name as is, while every value is quoted through
        // sqlLiteral.
        String query = "Select  * from STOCK_"+projectId+" where storecode=" + sqlLiteral(storecode) +
                " and fuseraccountid=" + sqlLiteral(mUserAccountId) +
                " and  type=" + sqlLiteral(spin1_category) + " And family=" + sqlLiteral(curTitle);
        tmp = pdbh.getStockdataWithSuggestedQTY(query);
        lstStock = tmp;

        for (int i = 0; i < childcount; i++) {
            SMStockMaster ob = lstStock.get(i);
            LinearLayout layoutc = (LinearLayout) releLayout.getChildAt(i);
            layoutc.getChildCount();
            // Tags set in generateQuestions locate the cells: "0" is the suggested quantity, "1"
            // the UNIT field and "2" the CLD field.
            TextView tv = (TextView) layoutc.findViewWithTag("0");
            EditText qty = (EditText) layoutc.findViewWithTag("1");
            EditText cld = (EditText) layoutc.findViewWithTag("2");

            smsalesmaster = new SMSalesMaster();
            smsalesmaster.setUserId(mUserAccountId);
            smsalesmaster.setProjectId(projectId);
            smsalesmaster.setStorecode(storecode);
            smsalesmaster.setDate(responseDate);
            smsalesmaster.setTicketNo(txtOrder.getText().toString());
            smsalesmaster.setSalesType("CSDOR");
            smsalesmaster.setBasepackcode(ob.basepackCode);
            smsalesmaster.setPkd(ob.pkd);
            // mrp must be a numeric string, or Double.parseDouble throws and the save stops.
            smsalesmaster.setMrp(Double.parseDouble(ob.mrp));
            smsalesmaster.setStatus(1);
            smsalesmaster.setSync(0);

            smsalesmaster.setFamily(curTitle);
            smsalesmaster.setType(spin1_category);
            smsalesmaster.setDescription(ob.description);
            smsalesmaster.setBilldate(txtOrderdate.getText().toString().trim());

            // attr19 and attr20 tie each record to the selected task name and its id.
            smsalesmaster.setAttr19(baseForm.selectedTask);
            smsalesmaster.setAttr20(taskId);

            // attr1 keeps the suggested quantity that was displayed for the row.
            smsalesmaster.setAttr1(tv.getText().toString().trim());

            String qtystr = qty.getText().toString().trim();
            String cldstr = cld.getText().toString().trim();

            // Rows with both fields blank are skipped. UNIT "5" with CLD blank saves qty 5 and
            // attr2 "0", and UNIT blank with CLD "2" saves qty 0 and attr2 "2". The four-digit
            // number-only filters keep parseInt within int range (at most 9999).
            if (TextUtils.isEmpty(qtystr) && !TextUtils.isEmpty(cldstr)) {
                smsalesmaster.setQty(0);
                smsalesmaster.setAttr2(cldstr);
                insresult = insresult + pdbh.insertSalesMaster(smsalesmaster);
            } else if (!TextUtils.isEmpty(qtystr) && TextUtils.isEmpty(cldstr)) {
                smsalesmaster.setQty(Integer.parseInt(qtystr));
                smsalesmaster.setAttr2("0");
                insresult = insresult + pdbh.insertSalesMaster(smsalesmaster);
            } else if (!TextUtils.isEmpty(qtystr) && !TextUtils.isEmpty(cldstr)) {
                smsalesmaster.setQty(Integer.parseInt(qtystr));
                smsalesmaster.setAttr2(cldstr);
                insresult = insresult + pdbh.insertSalesMaster(smsalesmaster);
            }

        }

        return insresult;
    }

    /**
     * Deletes this task's reference rows that have no ticket, then writes one completed, unsynced
     * reference carrying the new order number under title "CSDOR". It matches and stores the user
     * by mUserName, not by account id.
     */
    private void updateReferenceTable() {
        String storeCode = baseForm.mpCont.get("Storecode");

        String whereClause = "userid= " + sqlLiteral(mUserName)
                + "  AND storecode = " + sqlLiteral(storeCode) +
                "  AND task1 = " + sqlLiteral(baseForm.selectedTask) +
                "  AND taskid = " + sqlLiteral(taskId) +
                "  AND title=" + sqlLiteral(baseForm.selectedTask) +
                " AND ( ticketno='' OR ticketno = 'null') ";

        pdbh.deleteReferences(whereClause);

        String responsedate = DateUtils.getCurrentDateTime();

        SMReferenceTable smReferenceTable = new SMReferenceTable();
        smReferenceTable.setProjectid(projectId);
        smReferenceTable.setUserId(mUserName);
        smReferenceTable.setStoreCode(storeCode);
        smReferenceTable.setResponseDate(responsedate);
        smReferenceTable.task1 = baseForm.selectedTask;
        smReferenceTable.setTaskId(taskId);
        smReferenceTable.setTitle("CSDOR");
        smReferenceTable.setTicket(txtOrder.getText().toString());
        smReferenceTable.setAssigned(1);
        smReferenceTable.setCompleted(1);
        smReferenceTable.setSynced(0);
        smReferenceTable.setStatus("1");
        smReferenceTable.setChStatus("0");
        smReferenceTable.setThStatus("0");
        pdbh.insertUpdateTaskCategoriesCompletionStatus(smReferenceTable);

    }


    /**
     * Clears the given container and fills it with one row per stock item for the store, user,
     * category and family, and records it as this instance's response container. Each row holds
     * the description (weight 45) and three cells of weight 18 each, 99 of the weightSum of 100.
     * The returned list always holds just the container.
     */
    public ArrayList<LinearLayout> generateQuestions(LinearLayout releLayout, String storecode, String userid, String category, String family, Context context) {

        // Falls back to the shared helper because this method can be called before initValues has
        // set pdbh.
        pdbh = pdbh == null ? AppData.getInstance().dbHelper : pdbh;

        releLayout.removeAllViews();
        llGtResponseContainer = releLayout;
        lstQset = new ArrayList<>();
        lstQset.clear();

        lstStock = new ArrayList<>();
        lstStock.clear();
        ArrayList<SMStockMaster> tmp;
        String query = "Select  * from STOCK_"+projectId+" where storecode=" + sqlLiteral(storecode) +
                " and fuseraccountid=" + sqlLiteral(userid) +
                " and  type=" + sqlLiteral(category) + " And family=" + sqlLiteral(family);

        tmp = pdbh.getStockdataWithSuggestedQTY(query);
        lstStock = tmp;

        if(tmp.size() > 0) {

            for (SMStockMaster ob : tmp) {

                // One LayoutParams object is shared by the three cells of a row.
                LinearLayout.LayoutParams pm = new LinearLayout.LayoutParams(
                        0,
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        18);
                pm.setMargins(4, 0, 4, 0);

                LinearLayout layoutChild = new LinearLayout(context);
                layoutChild.setOrientation(LinearLayout.HORIZONTAL);
                layoutChild.setLayoutParams(new LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT));
                layoutChild.setWeightSum(100);
                TextView tvDescription = new TextView(context);
                tvDescription.setLayoutParams(
                        new LinearLayout.LayoutParams(
                                0,
                                ViewGroup.LayoutParams.MATCH_PARENT,
                                45));
                tvDescription.setPadding(1, 30, 1, 0);
                tvDescription.setText(ob.getDescription());

                // Read-only suggested quantity
                TextView tvshelf = new TextView(context);
                // Cells are added as description, suggested, CLD, UNIT, while the tags are "0",
                // "2", "1"; savedata reads them by tag, not by position.
                tvshelf.setTag("0");
                tvshelf.setLayoutParams(pm);
                tvshelf.setGravity(Gravity.CENTER);
                tvshelf.setInputType(InputType.TYPE_CLASS_NUMBER);
                tvshelf.setFilters(new InputFilter[]{new InputFilter.LengthFilter(4)});
                tvshelf.setText(String.valueOf(ob.getSuggestedQty()));

                EditText tvCld = new EditText(context);
                tvCld.setTag("2");
                tvCld.setHint("CLD");
                tvCld.setLayoutParams(pm);
                tvCld.setGravity(Gravity.CENTER);
                tvCld.setInputType(InputType.TYPE_CLASS_NUMBER);
                tvCld.setFilters(new InputFilter[]{new InputFilter.LengthFilter(4)});

                EditText tvUnit = new EditText(context);
                tvUnit.setTag("1");
                tvUnit.setHint("UNIT");
                tvUnit.setLayoutParams(pm);
                tvUnit.setGravity(Gravity.CENTER);
                tvUnit.setInputType(InputType.TYPE_CLASS_NUMBER);
                tvUnit.setFilters(new InputFilter[]{new InputFilter.LengthFilter(4)});
                layoutChild.addView(tvDescription);
                layoutChild.addView(tvshelf);
                layoutChild.addView(tvCld);
                layoutChild.addView(tvUnit);
                releLayout.addView(layoutChild);
            }
        }


        // Resets the list so the return value holds only the current container.
        lstQset.clear();
        lstQset.add(releLayout);
        llGtResponseContainer = releLayout;
        return lstQset;
    }

    /**
     * Pages are managed through the activity's support fragment manager. The tab count and titles
     * follow titles.
     */
    public class TabsPagerAdapter extends FragmentStatePagerAdapter {

        ArrayList<FragmentTabCSD> pageFragmentList;

        public TabsPagerAdapter() {
            super(getActivity().getSupportFragmentManager());
            pageFragmentList = new ArrayList<>();
        }

        @Override
        public Fragment getItem(int index) {
            // Each new page is created with the category and curTitle current when the pager asks
            // for it; the page listener later sends the family again through
            // fragmentBecameVisible.
            fragment = FragmentTabCSD.newInstance(baseForm, scrn, storecode, mUserAccountId,spin1_category, curTitle);

            pageFragmentList.add(fragment);

            return fragment;
        }

        @Override
        public int getCount() {
            // get item count - equal to number of tabs
            return titles.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return titles.get(position);
        }

        @Override
        public void setPrimaryItem(ViewGroup container, int position, Object object) {
            super.setPrimaryItem(container, position, object);


        }

        /**
         * For a page the fragment manager already holds, the superclass returns the existing
         * fragment instead of creating one, which the page listener and savedata rely on.
         */
        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            Fragment fragment = (Fragment) super.instantiateItem(container, position);

            return fragment;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            super.destroyItem(container, position, object);
        }
    }

    /**
     * Matches the fragmentBecameVisible call the page listener makes on each FragmentTabCSD page.
     */
    public interface YourFragmentInterface {
        void fragmentBecameVisible(String storecode, String userid,String category, String family, FrameLayout view);
    }

    /**
     * Lists pending order tickets in the shared category row layout, showing only the ticket text.
     */
    private class OrderListAdapter extends ArrayAdapter<String> {

        ArrayList<String> orderlist;
        private Context context;
        private LayoutInflater inflater;

        public OrderListAdapter(Context context, ArrayList<String> list) {
            super(context, R.layout.category_list_item, list);
            orderlist = list;
            this.context = context;
            // The context must be an Activity for this cast; the caller passes getActivity().
            inflater = ((Activity) this.context).getLayoutInflater();
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {

            final ViewHolder viewHolder;

            // Recycled rows reuse their cached holder, so view lookups run once per inflated row.
            if (convertView == null) {
                viewHolder = new ViewHolder();
                convertView = inflater.inflate(R.layout.category_list_item, null);
                viewHolder.imgCompletion = (ImageView) convertView.findViewById(R.id.img_completion);
                viewHolder.imgSpecialModule = (ImageView) convertView.findViewById(R.id.img_special_mod);
                viewHolder.imgNext = (ImageView) convertView.findViewById(R.id.img_nxt);
                viewHolder.txtTaskName = (TextView) convertView.findViewById(R.id.tv_category_title);
                viewHolder.txtSubTaskCount = (TextView) convertView.findViewById(R.id.tv_questions_count);
                viewHolder.llCategoryItem = (LinearLayout) convertView.findViewById(R.id.ll_category_item);
                convertView.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) convertView.getTag();
            }

            viewHolder.txtTaskName.setText(orderlist.get(position));
            // INVISIBLE keeps the count view's space, so ticket titles stay aligned with other
            // lists that use this layout.
            viewHolder.txtSubTaskCount.setVisibility(View.INVISIBLE);

            return convertView;
        }

        @Override
        public int getCount() {
            return orderlist.size();
        }

        @Override
        public long getItemId(int position) {
            return super.getItemId(position);
        }

        /**
         * Caches the row's views; getView sets only the title text and the count view's
         * visibility.
         */
        public class ViewHolder {
            public ImageView imgCompletion;
            public ImageView imgSpecialModule;
            public ImageView imgNext;
            public TextView txtTaskName;
            public TextView txtSubTaskCount;
            public LinearLayout llCategoryItem;
        }
    }
}
