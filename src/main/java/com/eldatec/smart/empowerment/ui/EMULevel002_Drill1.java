/*
 * Shows one store's drill-down report for one task as a list, with a header row that depends on
 * the task above it. onCreate reads the task from the fragment arguments. It then runs initVals,
 * which loads the user id from Realm and the per-project settings from the database helper, and
 * builds the row data and adapter. onCreateView attaches that adapter and builds the header, so
 * the work in onCreate must finish first. The nested adapter maps each row's own task to a screen
 * number from those settings and picks a row view class by that number, while onResume rebuilds
 * the menu held on the owning BaseForm.
 */
package com.eldatec.smart.empowerment.ui;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;

import com.eldatec.smart.R;
import com.eldatec.smart.data.AppData;
import com.eldatec.smart.database.PlexiceDBHelper;
import com.eldatec.smart.empowerment.adapters.ESSSummaryLIView002_A;
import com.eldatec.smart.empowerment.adapters.ESSSummaryLIView002_I;
import com.eldatec.smart.empowerment.adapters.ESSSummaryLIView002_PO;
import com.eldatec.smart.empowerment.adapters.ESSSummaryLIView002_PP;
import com.eldatec.smart.empowerment.helpers.EMUStoreActivityHelper;
import com.eldatec.smart.empowerment.model.EMUDetails;
import com.eldatec.smart.entity.ProjectInfo;
import com.eldatec.smart.entity.Screen;
import com.eldatec.smart.sync.models.AuthDetailModel;
import com.eldatec.smart.sync.models.UserCredentials;
import com.eldatec.smart.ui.baseform.BaseForm;
import com.eldatec.smart.ui.menu.MenuObject;
import com.eldatec.smart.ui.style.StyleInitializer;

import io.realm.Realm;

import java.util.ArrayList;

/**
 * Handles clicks for its own back and next buttons. The containing BaseForm supplies the project,
 * the selected store code and the menu lists.
 */
public class EMULevel002_Drill1 extends Fragment implements View.OnClickListener {

    private String TAG = "ESSReportActivity";
    private Toolbar toolbar;
    private BaseForm baseForm;
    private ProjectInfo projectInfo;
    private Button btnBack, btnNext;
    private Screen scrn;
    private StyleInitializer styles;
    private ListView lvStores;
    /**
     * Rows loaded for the selected store in prepaireListData; the same list object is handed to
     * the adapter.
     */
    private ArrayList<EMUDetails> _lstEssSummaryData;
    private ListAdapter listAdapter;
    private Context aContext, mContext;
    private PlexiceDBHelper db;
    private long userId;
    private String task;
    private String color1, color2;

    /**
     * Row view numbers read from project settings in initVals. getItemViewType returns them, and
     * getView's switch only builds real rows for 1 to 4.
     */
    int avlScreen, propoScreen, promoScreen, impleScreen,visScreen;
    TextView col1, col2, col3, col4, col5, col6, col7, col8;
    /**
     * True when the project setting is8Column is Yes, ignoring case. The screen is then forced to
     * landscape, the availability header gets three extra columns and availability rows are told
     * to show them.
     */
    boolean is8Column = false;
    private String title, category;
    private String storeCode;
    private TextView title1;

    public EMULevel002_Drill1() {
        // Required empty public constructor
    }
    /**
     * Stores the form, its project, the screen and the category used by the data queries, and
     * clears the form's selected task. The task parameter is not stored; task comes from the
     * fragment arguments in getBundle.
     */
    public EMULevel002_Drill1(BaseForm baseForm, Screen scrn, String task, String category) {
        this.baseForm = baseForm;
        this.baseForm.selectedTask = null;
        this.projectInfo = baseForm.projectInfo;
        this.scrn = scrn;
        this.category = category;

    }
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getBundle has to run before initVals, because prepaireListData inside initVals branches
        // on task.
        getBundle();
        initVals();
    }
    @Override
    public void onStart() {
        super.onStart();
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.layout_emu_report002_drill1, container, false);
        // initView must come first, since styleScreen and setAdapter use the buttons and list it
        // looks up; listAdapter already exists from onCreate.
        initView(view);
        styleScreen(view);
        setAdapter();
        // The header row is placed in this container, not inside the ListView, so it stays fixed
        // while the rows scroll.
        LinearLayout linearLayout=view.findViewById(R.id.ll_container);
        View listItem = null;
        try {
            // The header layout and labels follow the task, compared ignoring case. A null or
            // unmatched task leaves listItem null, so the container keeps the children it was
            // inflated with.
            if (task != null && task.equalsIgnoreCase("AVAILABILITY")) {
                // The eight-column availability header uses a different layout and fills columns
                // six to eight; columns seven and eight also get the primary colour as background.
                if(is8Column){
                    listItem = inflater.inflate(R.layout.list_item_ess_report_a, linearLayout, false);
                    col6 = listItem.findViewById(R.id.txt_col6);
                    col6.setTypeface(Typeface.DEFAULT_BOLD);
                    col6.setTextColor(getResources().getColor(R.color.white_color));
                    col7 = listItem.findViewById(R.id.txt_col7);
                    col7.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
                    col7.setTypeface(Typeface.DEFAULT_BOLD);
                    col7.setTextColor(getResources().getColor(R.color.white_color));
                    col8 = listItem.findViewById(R.id.txt_col8);
                    col8.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
                    col8.setTypeface(Typeface.DEFAULT_BOLD);
                    col8.setTextColor(getResources().getColor(R.color.white_color));
                    col6.setText("Reason for OSA Loss");
                    col7.setText("Assigned");
                    col8.setText("Escalation");

                }else
                    listItem = inflater.inflate(R.layout.list_item_ess_report_a2, linearLayout, false);
                // Columns one to five are filled for both availability layouts, so both must
                // contain txt_col1 to txt_col5.
                col1 = listItem.findViewById(R.id.txt_col1);
                col1.setTypeface(Typeface.DEFAULT_BOLD);
                col1.setTextColor(getResources().getColor(R.color.white_color));
                col2 = listItem.findViewById(R.id.txt_col2);
                col2.setTypeface(Typeface.DEFAULT_BOLD);
                col2.setTextColor(getResources().getColor(R.color.white_color));
                col3 = listItem.findViewById(R.id.txt_col3);
                col3.setTypeface(Typeface.DEFAULT_BOLD);
                col3.setTextColor(getResources().getColor(R.color.white_color));
                col4 = listItem.findViewById(R.id.txt_col4);
                col4.setTypeface(Typeface.DEFAULT_BOLD);
                col4.setTextColor(getResources().getColor(R.color.white_color));
                col5 = listItem.findViewById(R.id.txt_col5);
                col5.setTypeface(Typeface.DEFAULT_BOLD);
                col5.setTextColor(getResources().getColor(R.color.white_color));
                col1.setText("BP Code");
                col2.setText("BP Desc.");
                col3.setText("Tgt");
                col4.setText("Ach");
                col5.setText("% Ach");
            } else if (task != null && task.equalsIgnoreCase("PROMOTION")) {
                listItem = inflater.inflate(R.layout.list_item_ess_report_po, linearLayout, false);
                col1 = listItem.findViewById(R.id.txt_col1);
                col1.setTypeface(Typeface.DEFAULT_BOLD);
                col1.setTextColor(getResources().getColor(R.color.white_color));
                col2 = listItem.findViewById(R.id.txt_col2);
                col2.setTypeface(Typeface.DEFAULT_BOLD);
                col2.setTextColor(getResources().getColor(R.color.white_color));
                col1.setText("BP Code");
                col2.setText("Bp Desc.");
            } else if (task != null && task.equalsIgnoreCase("IMPLEMENTATION")) {
                listItem = inflater.inflate(R.layout.list_item_ess_report_i, linearLayout, false);
                col1 = listItem.findViewById(R.id.txt_col1);
                col1.setTypeface(Typeface.DEFAULT_BOLD);
                col1.setTextColor(getResources().getColor(R.color.white_color));
                col2 = listItem.findViewById(R.id.txt_col2);
                col2.setTypeface(Typeface.DEFAULT_BOLD);
                col2.setTextColor(getResources().getColor(R.color.white_color));
                col3 = listItem.findViewById(R.id.txt_col3);
                col3.setTypeface(Typeface.DEFAULT_BOLD);
                col3.setTextColor(getResources().getColor(R.color.white_color));
                col1.setText("Bp Code");
                col2.setText("I_Packs");
                col3.setText("Total");
            }else if (task != null && task.equalsIgnoreCase("PROPOSITION")) {
                listItem = inflater.inflate(R.layout.list_item_ess_report_pp, linearLayout, false);
                col1 = listItem.findViewById(R.id.txt_col1);
                col1.setTypeface(Typeface.DEFAULT_BOLD);
                col1.setTextColor(getResources().getColor(R.color.white_color));
                col2 = listItem.findViewById(R.id.txt_col2);
                col2.setTypeface(Typeface.DEFAULT_BOLD);
                col2.setTextColor(getResources().getColor(R.color.white_color));
                col1.setText("Visibility Element");
                col2.setText("Description");
            }

        } catch (Exception e) {

        }



        // Exceptions above are swallowed, so a header inflated before a failure is still added,
        // possibly with some labels unset. removeAllViews leaves the header as the container's
        // only child.
        if (listItem != null && linearLayout != null) {
            linearLayout.removeAllViews();
            linearLayout.addView(listItem);
        }
        // Keeps this fragment instance across configuration changes, such as the landscape switch
        // in initVals, so the settings, data and adapter fields survive the activity being
        // recreated.
        setRetainInstance(true);
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume because initMenu clears and refills the form's menu lists.
        initMenu();
    }

    private void initMenu() {
        baseForm.mainMenu.clear();
        baseForm.menuObject.clear();
        MenuObject.MenuObjectItem menuItem;

        // The command number is passed through to BaseForm as given; the returned item is then
        // shown with the report icon.
        menuItem = baseForm.addCommand(1034);
        menuItem.setMenuIcon(R.drawable.menu_report);
        menuItem.setVisible(true);

        // The main activity's menu is only replaced when AppData holds one; the form's own menu
        // lists are refilled either way.
        if (AppData.getInstance().mainActivity != null) {
            AppData.getInstance().mainActivity.setMenu(baseForm.menuObject);
            AppData.getInstance().mainActivity.removeBottomMenu();
        }
    }

    /**
     * Both buttons route to onClick. The layout must provide btn_back, btn_next and lstStores, or
     * the listener calls fail.
     */
    public void initView(View view) {

        btnBack = (Button) view.findViewById(R.id.btn_back);
        btnNext = (Button) view.findViewById(R.id.btn_next);
        lvStores = (ListView) view.findViewById(R.id.lstStores);
        btnNext.setOnClickListener(this);
        btnBack.setOnClickListener(this);
    }

    private void styleScreen(View view) {
        styles = StyleInitializer.getInstance(getActivity());

        String backColor = styles.getStyles().get("BackgroundColor");
        // The style value is trimmed and parsed by Color.parseColor, so a missing key or an
        // unparsable colour throws here.
        view.setBackgroundColor(Color.parseColor(backColor.trim()));

        styles.applyStylestoButton(btnBack);
        styles.applyStylestoButton(btnNext);

    }


    /**
     * Needs listAdapter from prepaireListData and lvStores from initView. The list shows the rows
     * loaded once in onCreate.
     */
    public void setAdapter() {
        lvStores.setAdapter(listAdapter);
        listAdapter.notifyDataSetChanged();
    }

    public void initVals() {

        aContext = getActivity().getApplicationContext();
        mContext = getActivity();
        // Keeps a helper that is already set; otherwise it takes the shared helper from AppData.
        db = db == null ? AppData.getInstance().dbHelper : db;
        Realm realm = Realm.getDefaultInstance();
        UserCredentials userCredentials = realm.where(UserCredentials.class).equalTo("Id", 1).findFirst();
        AuthDetailModel tmpAuth = realm.where(AuthDetailModel.class).equalTo("Id", 1).findFirst();
        // Expects an auth row with Id 1 to exist. The user id is read before the Realm instance is
        // closed, since managed Realm objects cannot be read after close.
        userId = tmpAuth.getUserId();
        realm.close();

        // Each setting string is parsed as an int, so a non-numeric value throws
        // NumberFormatException during onCreate.
        avlScreen = Integer.parseInt(db.gettypemasterstring(projectInfo.projectId, "AvailabilityScreen", "1"));
        promoScreen = Integer.parseInt(db.gettypemasterstring(projectInfo.projectId, "PromotionScreen", "2"));
        impleScreen = Integer.parseInt(db.gettypemasterstring(projectInfo.projectId, "ImplementationScreen", "3"));
        propoScreen = Integer.parseInt(db.gettypemasterstring(projectInfo.projectId, "PropositionScreen", "4"));
        // Visibility is passed "4", the same as proposition. If both keys resolve to that value,
        // visibility rows share the proposition row view.
        visScreen = Integer.parseInt(db.gettypemasterstring(projectInfo.projectId, "visibilityScreen", "4"));
        is8Column = db.gettypemasterstring(projectInfo.projectId, "is8Column", "No").equalsIgnoreCase("Yes");
        if (is8Column){
            // Forcing landscape can recreate the activity; setRetainInstance in onCreateView keeps
            // this fragment's state through that.
            getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        }

        // Runs last because the queries need db, userId and projectInfo set above.
        prepaireListData();


    }

    /**
     * Without arguments, task stays null. That gives no header row and sends the data load to the
     * non-availability branch.
     */
    private void getBundle() {
        Bundle args = getArguments();
        if (args != null) {
            task = args.getString("task");
        }
    }


    /**
     * Only "Availability", ignoring case, uses the basepack availability query. For example,
     * "PROMOTION" or a null task both go to getIssueBasepackWise with the same store, task and
     * category.
     */
    public void prepaireListData() {
        if (task != null && task.equalsIgnoreCase("Availability")) {
            _lstEssSummaryData = EMUStoreActivityHelper.getEssDetailsBasepackWiseA(db, projectInfo.projectId,
                    String.valueOf(userId), baseForm.selStoreCode, task, category);
        } else {
            _lstEssSummaryData = EMUStoreActivityHelper.getIssueBasepackWise(db, projectInfo.projectId,
                    String.valueOf(userId), baseForm.selStoreCode, task, category);
        }
        // A new adapter is built on every call and is only attached when setAdapter runs.
        listAdapter = new ListAdapter(getActivity(), _lstEssSummaryData);
    }

    @Override
    public void onClick(View v) {

        // Only the back button acts; it hands off to the activity's own back handling.
        if (v.getId() == R.id.btn_back) {
            getActivity().onBackPressed();
        }
    }


    /**
     * Adapter over the loaded EMUDetails rows. It reads the screen numbers and is8Column from the
     * fragment, and builds row views through the fragment's activity.
     */
    class ListAdapter extends BaseAdapter {

        private final static String TAG = "ListAdapter";
        private LayoutInflater inflater;
        private ArrayList<EMUDetails> _s_Objects;

        public ListAdapter(Context context, ArrayList<EMUDetails> objects) {
            this._s_Objects = objects;
            inflater = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        }

        @Override
        public int getCount() {
            return _s_Objects.size();
        }

        @Override
        public EMUDetails getItem(int position) {
            return _s_Objects.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        /**
         * Uses each row's own task, not the fragment's. For example, a row with task "Promotion"
         * returns promoScreen, and if that is 2, getView builds an ESSSummaryLIView002_PO. An
         * unmatched task returns 0, which gets the empty view.
         */
        @Override
        public int getItemViewType(int position) {
            String task = getItem(position).task;
            if (task.equalsIgnoreCase("AVAILABILITY")) {
                return avlScreen;
            } else if (task.equalsIgnoreCase("PROMOTION")) {
                return promoScreen;
            } else if (task.equalsIgnoreCase("IMPLEMENTATION")) {
                return impleScreen;
            }else if (task.equalsIgnoreCase("PROPOSITION")) {
                return propoScreen;
            }else if (task.equalsIgnoreCase("VISIBILITY")) {
                return visScreen;
            }

            return 0;

        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            // If getItem returns null, convertView is returned unchanged, which may itself be
            // null.
            View listItem = convertView;
            final EMUDetails details = getItem(position);
            if (details != null) {
                int type = getItemViewType(position);

                // Every matched type builds a new row view and never reuses convertView. Any
                // other type gets an empty view.
                switch (type) {
                    case 1:
                        // Only the availability row view receives is8Column, so its column count
                        // can match the eight-column header.
                        listItem = new ESSSummaryLIView002_A(getActivity(), details, position, is8Column);
                        break;
                    case 2:
                        listItem = new ESSSummaryLIView002_PO(getActivity(), details, position);
                        break;
                    case 3:
                        listItem = new ESSSummaryLIView002_I(getActivity(), details, position);
                        break;
                    case 4:
                        listItem = new ESSSummaryLIView002_PP(getActivity(), details, position);
                        break;
                    default:
                        listItem = new View(getActivity());
                        break;
                }
            }


            // Any exception from the index calculation is ignored so that the row is still
            // returned.
            try {

                if (listItem != null) {
                    getAnimIncr(position);
                }

            } catch (Exception ex) {
            }

            return listItem;
        }

        // Position within its block of five rows (1..5); rows past 50 give 1.
        public int getAnimIncr(int i) {
            // Traced values: i=12 hits case 13 and gives 12-9=3; i=5 hits case 6 and gives 1; i=50
            // matches no case and keeps 1.
            int Return = 1;

            // Cases are keyed on i+1, and each block of five subtracts the offset that brings its
            // first position back to 1.
            switch (i + 1) {
                case 1:
                    Return = 1;
                    break;
                case 2:
                    Return = 2;
                    break;
                case 3:
                    Return = 3;
                    break;
                case 4:
                    Return = 4;
                    break;
                case 5:
                    Return = 5;
                    break;
                case 6:
                    Return = i -4;
                    break;
                case 7:
                    Return = i -4;
                    break;
                case 8:
                    Return = i -4;
                    break;
                case 9:
                    Return = i -4;
                    break;
                case 10:
                    Return = i -4;
                    break;
                case 11:
                    Return = i -9;
                    break;
                case 12:
                    Return = i -9;
                    break;
                case 13:
                    Return = i -9;
                    break;
                case 14:
                    Return = i -9;
                    break;
                case 15:
                    Return = i -9;
                    break;
                case 16:
                    Return = i -14;
                    break;
                case 17:
                    Return = i -14;
                    break;
                case 18:
                    Return = i -14;
                    break;
                case 19:
                    Return = i -14;
                    break;
                case 20:
                    Return = i -14;
                    break;
                case 21:
                    Return = i -19;
                    break;
                case 22:
                    Return = i -19;
                    break;
                case 23:
                    Return = i -19;
                    break;
                case 24:
                    Return = i -19;
                    break;
                case 25:
                    Return = i -19;
                    break;
                case 26:
                    Return = i -24;
                    break;
                case 27:
                    Return = i -24;
                    break;
                case 28:
                    Return = i -24;
                    break;
                case 29:
                    Return = i -24;
                    break;
                case 30:
                    Return = i -24;
                    break;
                case 31:
                    Return = i -29;
                    break;
                case 32:
                    Return = i -29;
                    break;
                case 33:
                    Return = i -29;
                    break;
                case 34:
                    Return = i -29;
                    break;
                case 35:
                    Return = i -29;
                    break;
                case 36:
                    Return = i -34;
                    break;
                case 37:
                    Return = i -34;
                    break;
                case 38:
                    Return = i -34;
                    break;
                case 39:
                    Return = i -34;
                    break;
                case 40:
                    Return = i -34;
                    break;
                case 41:
                    Return = i -39;
                    break;
                case 42:
                    Return = i -39;
                    break;
                case 43:
                    Return = i -39;
                    break;
                case 44:
                    Return = i -39;
                    break;
                case 45:
                    Return = i -39;
                    break;
                case 46:
                    Return = i -44;
                    break;
                case 47:
                    Return = i -44;
                    break;
                case 48:
                    Return = i -44;
                    break;
                case 49:
                    Return = i -44;
                    break;
                case 50:
                    Return = i -44;
                    break;
            }
            return Return;
        }

    }
}
