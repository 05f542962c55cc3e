/*
 * Shows a landscape screen where the user reviews gap-action rows from the local SMGapAction
 * table, filtered by a store spinner and a dependent category spinner, ticks rows as actioned and
 * saves them. onCreateView wires the views, reads the signed-in user's id and name from Realm,
 * loads the store list and two project settings, then builds the list adapter and the spinners.
 * Choosing a store reloads the categories, and choosing a category reloads lstActionData, which
 * the inner adapter reads directly. Checkbox changes write "1" or "0" into those shared rows, and
 * the save button hands them to AsyncSave, which writes each row back through GapActionHelper off
 * the main thread.
 */
package com.eldatec.smart.smart.ui.screens;

import android.content.Context;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.eldatec.smart.R;
import com.eldatec.smart.data.AppData;
import com.eldatec.smart.database.PlexiceDBHelper;
import com.eldatec.smart.entity.Screen;
import com.eldatec.smart.smart.data.helpers.GapActionHelper;
import com.eldatec.smart.smart.data.model.SMGapActionTable;
import com.eldatec.smart.smart.ui.dialogs.SMAlertDialog;
import com.eldatec.smart.smart.utils.TextUtils;
import com.eldatec.smart.smart.utils.Utilities;
import com.eldatec.smart.sync.models.AuthDetailModel;
import com.eldatec.smart.sync.models.UserCredentials;
import com.eldatec.smart.ui.baseform.BaseForm;
import com.eldatec.smart.ui.style.StyleInitializer;

import io.realm.Realm;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

/**
 * A simple {@link Fragment} subclass.
 */

public class SMFragmentGapActionScreen extends Fragment implements View.OnClickListener {

    private View rootView;
    private Context mCtx, aCtx;
    private RelativeLayout _rlContainer;

    private RecyclerView recyclerView;
    private StyleInitializer styles;
    private GapActionListAdapter gapActionListAdapter;
    /**
     * Holds the distinct store code and name pairs; spinner index i maps to lstStores index i
     * because the spinner's items are built from this list in the same order.
     */
    private ArrayList<SMGapActionTable> lstStores = new ArrayList<>();
    private ArrayList<String> lstCategories = new ArrayList<>();
    /**
     * Backing list for the adapter. Each category selection replaces it as a whole, checkboxes
     * change its rows in place, and AsyncSave reads it when saving.
     */
    private ArrayList<SMGapActionTable> lstActionData = new ArrayList<>();

    /**
     * The current spinner choices, used to build the category and row queries.
     */
    private String selStoreCode, selCategory;
    private Spinner spn1, spn2;
    private ArrayAdapter<String> spn1Adapter, spn2Adapter;
    private Button btn1, _btnBack;
    private PlexiceDBHelper pdbh;
    /**
     * When true, rows are shown only for stores that GapActionHelper reports as completed.
     */
    private boolean storeCompleteCheckForGapAction = false;
    private String mUserAccountId;
    private String mUserName;
    private Utilities utilities;
    private String projectId;
    private LinearLayout lldatanotavail;
    BaseForm baseForm;
    private Screen scrn;
    /**
     * When true, the list is read-only: checkboxes are disabled and the save button is hidden.
     */
    private boolean gapActionForEmpowerment = false;

    /**
     * projectId is taken from the base form only when its project id is non-empty; otherwise
     * initVals resolves it later.
     */
    public SMFragmentGapActionScreen(BaseForm _baseForm, Screen _scrn) {
        baseForm = _baseForm;
        scrn = _scrn;
        if (_baseForm != null && _baseForm.projectInfo != null && !TextUtils.isEmpty(_baseForm.projectInfo.projectId)) {
            projectId = baseForm.projectInfo.projectId;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Forces landscape while the screen exists; onDestroy switches back to portrait.
        getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        rootView = inflater.inflate(R.layout.fragment_gap_action, container, false);
        // The order matters: styleScreen and initVals use the views found by initViews, the
        // spinner listeners need the user id from getRealmObjects and the stores from initVals,
        // and they call the adapter that setRecyclerAdapter creates.
        initViews();
        styleScreen(rootView);
        getRealmObjects();
        initVals();
        initMenu();
        setRecyclerAdapter();
        setSpinAdapter();
        return rootView;
    }

    private void setSpinAdapter() {
        final ArrayList<String> ary = new ArrayList<>();
        for (SMGapActionTable act : lstStores) {
            ary.add(act.storename);
        }
        spn1Adapter = new ArrayAdapter<String>(getActivity(), R.layout.spinner_textview_new, ary);
        spn1Adapter.setDropDownViewResource(R.layout.spinner_textview_cta);
        spn1.setAdapter(spn1Adapter);
        spn1.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parentView, View selectedItemView, int position, long id) {
                // Ignores a negative position, so that lstStores.get is never called with an
                // invalid index.
                if (position < 0)
                    return;
                selStoreCode = lstStores.get(position).storecode;
                // The user id is inserted without quote escaping, while the store code has each
                // single quote doubled, so a code A'1 becomes A''1 and the SQL literal stays
                // closed.
                String sqlCate = "SELECT distinct category FROM SMGapAction WHERE useraccountid='" + mUserAccountId + "' ";
                if (!TextUtils.isEmpty(selStoreCode))
                    sqlCate += " AND storecode='" + selStoreCode.replace("'", "''") + "'";
                // The two-argument getData returns the values of the named column as strings,
                // which become the category spinner's items.
                lstCategories = GapActionHelper.getData(sqlCate, "category");
                // A fresh adapter replaces the previous store's categories in the second spinner.
                spn2Adapter = new ArrayAdapter<String>(getActivity(), R.layout.spinner_textview_new, lstCategories);
                spn2Adapter.setDropDownViewResource(R.layout.spinner_textview_cta);
                spn2.setAdapter(spn2Adapter);
                spn2Adapter.notifyDataSetChanged();
            }

            @Override
            public void onNothingSelected(AdapterView<?> arg0) {
            }
        });
        spn2.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parentView, View selectedItemView, int position, long id) {
                if (position < 0)
                    return;
                // Builds the row query from the user, store and category, leaving out any filter
                // whose value is empty.
                selCategory = lstCategories.get(position);
                String sql = "SELECT * FROM SMGapAction WHERE useraccountid='" + mUserAccountId + "' ";
                if (!TextUtils.isEmpty(selStoreCode))
                    sql += " AND storecode='" + selStoreCode.replace("'", "''") + "'";
                if (!TextUtils.isEmpty(selCategory))
                    sql += " AND category='" + selCategory.replace("'", "''") + "'";
                // With the completion check on, an incomplete store shows the placeholder layout,
                // and lstActionData is not reloaded, so it keeps the previous rows while the list
                // is hidden.
                if (storeCompleteCheckForGapAction) {
                    boolean status = GapActionHelper.isStoreCompleted(projectId, mUserName, selStoreCode, "");
                    if (status) {
                        lldatanotavail.setVisibility(View.GONE);
                        recyclerView.setVisibility(View.VISIBLE);
                        // Replacing the field works with notifyDataSetChanged because the adapter
                        // reads lstActionData on every call rather than keeping its own copy.
                        lstActionData = GapActionHelper.getData(sql);
                        gapActionListAdapter.notifyDataSetChanged();
                    } else {
                        lldatanotavail.setVisibility(View.VISIBLE);
                        recyclerView.setVisibility(View.GONE);
                    }
                } else {
                    lldatanotavail.setVisibility(View.GONE);
                    recyclerView.setVisibility(View.VISIBLE);
                    lstActionData = GapActionHelper.getData(sql);
                    gapActionListAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> arg0) {
            }
        });
    }

    /**
     * Sets up a vertical linear layout and item animations, then attaches an adapter that starts
     * with the empty lstActionData.
     */
    public void setRecyclerAdapter() {
        RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(mLayoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        gapActionListAdapter = new GapActionListAdapter();
        refreshCategoryList();
    }

    public void refreshCategoryList() {
        recyclerView.setAdapter(gapActionListAdapter);
        gapActionListAdapter.notifyDataSetChanged();
    }

    private void initViews() {
        recyclerView = (RecyclerView) rootView.findViewById(R.id.recyclerview);
        spn1 = (Spinner) rootView.findViewById(R.id.spn1);
        spn2 = (Spinner) rootView.findViewById(R.id.spn2);
        btn1 = (Button) rootView.findViewById(R.id.btn1);
        lldatanotavail = (LinearLayout) rootView.findViewById(R.id.lldatanotavail);
        btn1.setOnClickListener(this);
    }

    private void styleScreen(View view) {
        styles = StyleInitializer.getInstance(getActivity());
        // Each style key must hold a colour string that Color.parseColor accepts; trim removes
        // surrounding spaces before parsing.
        view.setBackgroundColor(Color.parseColor(styles.getStyles().get("BackgroundColor").trim()));
        recyclerView.setBackgroundColor(Color.parseColor(styles.getStyles().get("BackgroundColor").trim()));
        btn1.setBackgroundColor(Color.parseColor(styles.getStyles().get("PrimaryColor").trim()));
    }

    /**
     * Renders lstActionData as a table in which the first row uses the header layout and also
     * shows the first data item.
     */
    private class GapActionListAdapter extends RecyclerView.Adapter<GapActionListAdapter.MyViewHolder> {
        private static final String TAG = "GapActionListAdapter";

        public class MyViewHolder extends RecyclerView.ViewHolder {
            public TextView txth1, txth2, txth3, txth4, txt1, txt2, txt3;
            public LinearLayout ll4, llheader;
            public CheckBox checkBox;

            public MyViewHolder(View view) {
                super(view);
                txth1 = (TextView) view.findViewById(R.id.txth1);
                txth2 = (TextView) view.findViewById(R.id.txth2);
                txth3 = (TextView) view.findViewById(R.id.txth3);
                txth4 = (TextView) view.findViewById(R.id.txth4);
                txt1 = (TextView) view.findViewById(R.id.txt1);
                txt2 = (TextView) view.findViewById(R.id.txt2);
                txt3 = (TextView) view.findViewById(R.id.txt3);
                checkBox = (CheckBox) view.findViewById(R.id.chk1);
                ll4 = view.findViewById(R.id.ll4);
                llheader = view.findViewById(R.id.llheader);
            }
        }

        private SMGapActionTable getItem(int position) {
            return lstActionData.get(position);
        }

        @Override
        public int getItemViewType(int position) {
            if (position == 0) {
                return 0;
            } else {
                return 1;
            }
        }

        @Override
        public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View itemView;
            if (viewType == 0) {
                itemView = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.list_item_four_col_header, parent, false);
            } else if (viewType == 1) {
                itemView = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.list_item_four_col, parent, false);
            } else {
                itemView = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.list_item_four_col, parent, false);
            }
            MyViewHolder vh = new MyViewHolder(itemView);
            return vh;
        }

        @Override
        public void onBindViewHolder(final MyViewHolder holder, final int position) {
            // Position 0 gets column titles and the primary colour, and then still binds item 0
            // below, so the header layout must also provide the txt1 to txt3 and chk1 views.
            if (position == 0) {
                holder.txth1.setText("Product");
                holder.txth2.setText("Reason");
                holder.txth3.setText("Prescriptive Action");
                holder.txth4.setText("Actioned");
                holder.llheader.setBackgroundColor(Color.parseColor(styles.getStyles().get("PrimaryColor").trim()));
            }
            SMGapActionTable item = getItem(position);
            holder.txt1.setText(item.description);
            holder.txt2.setText(item.reason);
            holder.txt3.setText(item.prescriptiveaction);
            // Clearing the listener before setting the checked state stops a recycled holder's old
            // listener from writing this row's state into a different row.
            holder.checkBox.setOnCheckedChangeListener(null);
            holder.checkBox.setChecked(false);
            // An action of "1" (any letter case) means checked; any other value leaves the box
            // unchecked, and action must not be null here.
            if (item.action.equalsIgnoreCase("1")) {
                holder.checkBox.setChecked(true);
            } else {
                holder.checkBox.setChecked(false);
            }
            holder.checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    // Uses the position captured at bind time to write "1" or "0" straight into
                    // the shared row, which AsyncSave later saves.
                    lstActionData.get(position).action = isChecked ? "1" : "0";
                }
            });

            // Only disables the box; the stored checked state is still shown.
            if (gapActionForEmpowerment){
                holder.checkBox.setEnabled(false);
            }
        }

        @Override
        public int getItemCount() {
            return lstActionData.size();
        }
    }

    /**
     * Reads the user id from AuthDetailModel and the username from UserCredentials, both looked up
     * by Id 1, inside one Realm transaction.
     */
    public void getRealmObjects() {
        Realm realm = null;
        try {
            realm = Realm.getDefaultInstance();
            realm.executeTransaction(new Realm.Transaction() {
                @Override
                public void execute(Realm realm) {
                    AuthDetailModel authDetailModel = realm.where(AuthDetailModel.class)
                            .equalTo("Id", 1).findFirst();
                    mUserAccountId = String.valueOf(authDetailModel.getUserId());

                    UserCredentials userCredentials =
                            realm.where(UserCredentials.class)
                                    .equalTo("Id", 1).findFirst();
                    mUserName = userCredentials.getUsername();
                }
            });
        } catch (Exception e) {
            // user details stay unset if they cannot be read
        } finally {
            // The instance from getDefaultInstance is closed even when the transaction throws.
            if (realm != null) {
                realm.close();
            }
        }
    }

    /**
     * Sets the toolbar title, resolves the DB helper and project id, loads the stores and reads
     * two project flags that default to No.
     */
    private void initVals() {
        mCtx = getActivity();
        aCtx = getActivity().getApplicationContext();
        AppData.getInstance().mainActivity.toolbar.setTitle("Gap Action");
        pdbh = pdbh == null ? AppData.getInstance().dbHelper : pdbh;
        // The project id falls back to the app-wide selected project; if that is empty too, the
        // base form's id is used and also stored as the selection.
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
        // Loads distinct store pairs from the whole table; the spinner shows them in the order
        // returned.
        lstStores = GapActionHelper.getData("SELECT distinct storecode,storename FROM SMGapAction");
        // Only the value Yes, in any letter case, turns a flag on; a missing setting falls back to
        // No.
        storeCompleteCheckForGapAction = pdbh.gettypemasterstring(projectId, "StoreCompleteCheckForGapAction", "No").equalsIgnoreCase("Yes") ? true : false;
        gapActionForEmpowerment = pdbh.gettypemasterstring(projectId, "gapActionForEmpowerment", "No").equalsIgnoreCase("Yes") ? true : false;
        if (gapActionForEmpowerment) {
            btn1.setVisibility(View.GONE);
        }
    }

    /**
     * Empties the base form's menus and gives the empty menu to the main activity, also removing
     * its bottom menu when the activity is set.
     */
    private void initMenu() {
        baseForm.mainMenu.clear();
        baseForm.menuObject.clear();
        if (AppData.getInstance().mainActivity != null) {
            AppData.getInstance().mainActivity.setMenu(baseForm.menuObject);
            AppData.getInstance().mainActivity.removeBottomMenu();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Restores the portrait orientation set in onCreate.
        getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    }

    @Override
    public void onClick(View v) {
        // The save button is the only view that registers this fragment as its click listener.
        if (v.getId() == R.id.btn1) {
            new AsyncSave(this).execute();
        }
    }

    /**
     * Saves the checked rows in the background. It holds the fragment through a WeakReference, so
     * a fragment that has been collected makes doInBackground return 0 and onPostExecute do
     * nothing.
     */
    public static class AsyncSave extends AsyncTask<Void, Integer, Integer> {
        private final WeakReference<SMFragmentGapActionScreen> mFrag;
        SMAlertDialog sDialog;
        private PlexiceDBHelper pdbh;

        public AsyncSave(SMFragmentGapActionScreen screen) {
            mFrag = new WeakReference<SMFragmentGapActionScreen>(screen);
            // The pdbh field is still null here, so the shared app database helper is always used.
            pdbh = pdbh == null ? AppData.getInstance().dbHelper : pdbh;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected Integer doInBackground(Void... params) {
            SMFragmentGapActionScreen screen = mFrag.get();
            if (screen == null)
                return 0;
            long insert = 0;
            // Works on the fragment's live lstActionData rows, including the action values set by
            // the checkboxes.
            for (SMGapActionTable model : screen.lstActionData) {
                // A stored action of the literal text NULL is saved as "0".
                if (model.action.equalsIgnoreCase("NULL"))
                    model.action = "0";
                // Each row is first updated in SMResponse; only when that reports success is the
                // row inserted or updated in SMGapAction, and the returned counts are added
                // together.
                boolean flg = GapActionHelper.updateAction(screen.mCtx, "SMResponse", model, pdbh);
                if (flg)
                    insert += GapActionHelper.insertOrUpdate(screen.mCtx, "SMGapAction", model, pdbh);
            }
            return (int) insert;
        }

        @Override
        protected void onPostExecute(Integer integer) {
            super.onPostExecute(integer);
            SMFragmentGapActionScreen screen = mFrag.get();
            if (screen == null)
                return;
            // The toast appears only when at least one row was written, for example a total of 3
            // from three rows; with a total of 0 it stays silent.
            if (integer > 0) {
                Toast.makeText(screen.aCtx, "Record(s) submitted successfully!", Toast.LENGTH_SHORT).show();
            }
            // Redraws the list in every case, so it shows any action values changed during the
            // save, such as NULL becoming "0".
            screen.gapActionListAdapter.notifyDataSetChanged();
        }
    }
}
