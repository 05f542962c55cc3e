/*
 * Lets a user sign off product lines for one store. The user picks a type, then a family within
 * it, and the matching sales-master rows are listed with one checkbox each. Sign-off goes through
 * only when every listed checkbox is ticked; it writes the status through the database helper and
 * then recomputes whether the sync button is enabled. The sync button asks for confirmation and
 * then starts a store sync. A completed download event, like onResume, re-checks the sync button.
 */
package com.eldatec.smart.smart.ui.screens;

import android.content.Context;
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
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.eldatec.smart.R;
import com.eldatec.smart.data.AppData;
import com.eldatec.smart.database.PlexiceDBHelper;
import com.eldatec.smart.entity.ProjectInfo;
import com.eldatec.smart.entity.Screen;
import com.eldatec.smart.smart.data.helpers.CallcycleHelper;
import com.eldatec.smart.smart.data.helpers.SalesHelper;
import com.eldatec.smart.smart.data.managers.SMSyncManager;
import com.eldatec.smart.smart.data.model.GenericDownloadEvent;
import com.eldatec.smart.smart.data.model.SMAssortmentStatus;
import com.eldatec.smart.smart.data.model.SMCallcycle;
import com.eldatec.smart.smart.data.model.SMSalesMaster;
import com.eldatec.smart.smart.ui.dialogs.SMAlertDialog;
import com.eldatec.smart.smart.utils.TextUtils;
import com.eldatec.smart.smart.utils.Utilities;
import com.eldatec.smart.sync.models.AuthDetailModel;
import com.eldatec.smart.sync.models.SyncStatusType;
import com.eldatec.smart.sync.models.SyncType;
import com.eldatec.smart.sync.models.UserCredentials;
import com.eldatec.smart.ui.baseform.BaseForm;
import com.eldatec.smart.ui.style.StyleInitializer;

import io.realm.Realm;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Both buttons register this fragment as their click listener, so every tap arrives at the single
 * onClick switch below.
 */
public class SMFragmentOpeningSignOff extends Fragment implements
        View.OnClickListener {
    Button btnsignoff, btnsync;

    private View rootView;
    private LinearLayout currArView;


    private FrameLayout containerView;
    private String currTicket;
    private String currCC;
    private StyleInitializer styles;
    private PlexiceDBHelper pdbh;
    /**
     * Holds the checkbox of each row now shown in llProducts. onPreExecute clears it and
     * onPostExecute refills it, so signOff counts only the currently loaded family.
     */
    private ArrayList<CheckBox> cbArray = new ArrayList<>();
    private TextView tvLoading;
    private Spinner sptype, spTickets;

    private ArrayList<String> lstTickets = new ArrayList<>();
    private ArrayList<String> lstType = new ArrayList<>();

    private ArrayAdapter<String> adapTicket;
    private ArrayAdapter<String> adpType;
    private LinearLayout llProducts;

    private LayoutInflater inflater;
    private ArrayList<LinearLayout> lstLayoutItems = new ArrayList<>();
    /**
     * Keeps the latest populate task so that a new family selection can cancel it before starting
     * another.
     */
    private AsyncPopulate asyncPopulate;

    /**
     * Set from the family spinner's current item; it is both the argument for loading rows and the
     * family passed to the sign-off update.
     */
    String Family;
    String tktNumber;

    private ArrayList<SMCallcycle> smCallcycle;
    public Utilities utilities;
    private String projectId;
    private String storecode;
    String mUserName, mUserAccountId, para;
    BaseForm baseForm;
    /**
     * This single master name is passed both to the availability check and to the sync start, so
     * the two always refer to the same master.
     */
    public static String[] lstSyncMasters = {"SMSales"};
    ProjectInfo projectInfo;
    private Screen scrn;

    public SMFragmentOpeningSignOff() {
    }

    /**
     * projectId is taken here only when baseForm has a non-empty one; otherwise initVals resolves
     * it later from AppData or baseForm.
     */
    public SMFragmentOpeningSignOff(FrameLayout flMaincontainer, BaseForm baseForm, Screen scrn) {
        containerView = flMaincontainer;
        this.baseForm = baseForm;
        if (baseForm != null && baseForm.projectInfo != null && !TextUtils.isEmpty(baseForm.projectInfo.projectId)) {
            this.projectId = baseForm.projectInfo.projectId;
        }
        this.scrn = scrn;

    }

    @Override
    public void onResume() {
        super.onResume();
        // The sync button's state is recomputed on every resume, since stored sign-off or sync
        // data can change while the screen is in the background.
        checkSignoffCompleted();

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with the register call in onCreateView, so each view creation holds exactly one
        // EventBus registration.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Order matters: getRealmObjects must run before initVals, which passes mUserName and
        // mUserAccountId to the helpers. getExtras must also come first, because initVals may
        // overwrite the storecode it reads.
        EventBus.getDefault().register(this);
        rootView = inflater.inflate(R.layout.fragment_opening_sign_off,
                container, false);
        initViews(rootView);
        getRealmObjects();
        initMenu();
        styleScreen(rootView);
        getExtras();
        initVals();
        return rootView;
    }

    private void initViews(View rootView) {
        btnsignoff = rootView.findViewById(R.id.btnsignoff);
        spTickets = rootView.findViewById(R.id.spTickets);
        sptype = rootView.findViewById(R.id.sptype);
        llProducts = rootView.findViewById(R.id.llProducts);
        btnsync = rootView.findViewById(R.id.btnsync);
    }


    /**
     * Reads the user id and user name from the Id 1 rows of two Realm models inside one
     * transaction. The finally block closes the Realm instance whether the lookup succeeds or
     * throws.
     */
    public void getRealmObjects() {
        Realm realm = null;
        try {
            realm = Realm.getDefaultInstance();
            realm.executeTransaction(new Realm.Transaction() {
                @Override
                public void execute(Realm realm) {
                    AuthDetailModel authDetailModel = realm.where(AuthDetailModel.class)
                            .equalTo("Id", 1)
                            .findFirst();
                    mUserAccountId = String.valueOf(authDetailModel.getUserId());


                    UserCredentials userCredentials = realm.where(UserCredentials.class).equalTo("Id", 1)
                            .findFirst();
                    mUserName = userCredentials.getUsername();
                }
            });

        } catch (Exception e) {
            // user details stay unset when the lookup fails
        } finally {
            if (realm != null) {
                realm.close();
            }
        }
    }

    /**
     * Loads one family's rows on a background thread and then builds one inflated row per record
     * on the UI thread in onPostExecute.
     */
    private class AsyncPopulate extends AsyncTask<String, SMSalesMaster, Void> {
        /**
         * The inflater is fetched when the task object is created, which happens in the spinner
         * callback, so an attached activity is required at that moment.
         */
        LayoutInflater inflater = (LayoutInflater) getActivity()
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        ArrayList<SMSalesMaster> lstArd = new ArrayList<>();

        @Override
        protected void onPostExecute(Void result) {
            super.onPostExecute(result);
            // Each row gets description, basepack, pkd, MRP and quantity. Its checkbox starts
            // ticked only when getAttr3 equals "1", ignoring case; any other value leaves it as
            // inflated.
            for (int i = 0, size = lstArd.size(); i < size; i++) {
                LinearLayout linearlayout = (LinearLayout) inflater.inflate(
                        R.layout.adapter_signoff_detail, llProducts,
                        false);
                TextView tvBasepack = linearlayout.findViewById(R.id.tvBasepack);
                TextView tvPkd = linearlayout.findViewById(R.id.tvPkd);
                TextView tvMrp = linearlayout.findViewById(R.id.tvMrp);
                TextView tvQty = linearlayout.findViewById(R.id.tvQty);
                CheckBox cb = linearlayout.findViewById(R.id.ch);
                TextView tvDescription = linearlayout.findViewById(R.id.tvDescription);

                tvDescription.setText(lstArd.get(i).getDescription());
                tvBasepack.setText(lstArd.get(i).getBasepackcode());
                tvPkd.setText(lstArd.get(i).getPkd());
                tvMrp.setText(String.valueOf(lstArd.get(i).getMrp()));
                tvQty.setText(Integer.toString(lstArd.get(i).getQty()));

                if (lstArd.get(i).getAttr3().equalsIgnoreCase("1")) {
                    cb.setChecked(true);
                }

                // The checkbox is tagged with its row's basepack TextView, which links each box to
                // its product code.
                cb.setTag(tvBasepack);
                cbArray.add(cb);

                // The row's tag is its position in the loaded list, so index 0 is the first record
                // returned by the helper.
                linearlayout.setTag(i);
                lstLayoutItems.add(linearlayout);
                llProducts.addView(linearlayout);
            }

        }

        @Override
        protected void onPreExecute() {
            // Removes the previous family's rows and checkboxes before loading, so the sign-off
            // count never mixes two families.
            llProducts.removeAllViews();
            cbArray.clear();
            super.onPreExecute();


        }


        @Override
        protected Void doInBackground(String... params) {
            // params[0] is the family string given to execute(Family).
            lstArd = SalesHelper.getDescriptiontProducts(pdbh, projectId,

                    mUserAccountId, storecode, para, params[0]);
            return null;
        }

    }

    /**
     * Clears baseForm's menu lists and pushes the empty menu to the main activity, removing its
     * bottom menu. Nothing happens when the no-argument constructor left baseForm null.
     */
    private void initMenu() {
        if (baseForm == null) {
            return;
        }
        baseForm.mainMenu.clear();
        baseForm.menuObject.clear();

        if (AppData.getInstance().mainActivity != null) {
            AppData.getInstance().mainActivity.setMenu(baseForm.menuObject);
            AppData.getInstance().mainActivity.removeBottomMenu();
        }
    }


    private void styleScreen(View view) {
        styles = StyleInitializer.getInstance(getActivity());
        view.setBackgroundColor(Color.parseColor("#f1f2f2"));
    }

    /**
     * Requires an arguments bundle that carries the "storecode" and "Ticket" keys.
     */
    private void getExtras() {
        Bundle b = getArguments();
        storecode = b.getString("storecode");
        tktNumber = b.getString("Ticket");
    }

    private void initVals() {

        if (AppData.getInstance().mainActivity != null) {
            AppData.getInstance().mainActivity.toolbar.setTitle("Opening Signoff");
        }
        // Keeps a helper that is already set and only otherwise takes the shared one from AppData.
        pdbh = (pdbh == null) ? AppData.getInstance().dbHelper : pdbh;
        utilities = new Utilities(getActivity());
        // projectId is resolved in this order: the constructor value, then
        // AppData.selectedProjectId, then baseForm's projectId, which is also stored back into
        // AppData. For example, with nothing from the constructor and AppData holding "12",
        // projectId becomes "12".
        if (TextUtils.isEmpty(this.projectId)) {
            if (TextUtils.isEmpty(AppData.getInstance().selectedProjectId)) {
                if (baseForm != null && baseForm.projectInfo != null && baseForm.projectInfo.projectId != null) {
                    AppData.getInstance().selectedProjectId = baseForm.projectInfo.projectId;
                    this.projectId = baseForm.projectInfo.projectId;
                }
            } else {
                this.projectId = AppData.getInstance().selectedProjectId;
            }
        }

        // Uses the first route and call-cycle row when present.
        ArrayList<SMCallcycle> lstroutes = CallcycleHelper.getCallCycleRoute(projectId);
        // Only the route at index 0 is used to fetch call-cycle data.
        if (!lstroutes.isEmpty()) {
            smCallcycle = CallcycleHelper.getCallCycleDatafor(projectId,
                    lstroutes.get(0).route, mUserName, mUserAccountId, false, false);
            // The store code read in getExtras is replaced here by the first call-cycle entry's
            // store, when there is one.
            if (!smCallcycle.isEmpty()) {
                storecode = smCallcycle.get(0).storecode;
            }
        }


        // The type list feeds sptype. When it is empty a toast is shown, but the adapter is still
        // attached with no items.
        lstType = SalesHelper.getTypeForOSCon(pdbh, projectId, mUserAccountId, storecode);
        if (lstType.size() == 0) {
            Toast.makeText(getActivity(), "No Family data available.", Toast.LENGTH_SHORT).show();
        }



        btnsignoff.setOnClickListener(this);
        btnsync.setOnClickListener(this);
        adpType = new ArrayAdapter<>(getActivity(),
                android.R.layout.simple_spinner_item, lstType);
        adpType.setDropDownViewResource(R.layout.spinner_textview);
        sptype.setAdapter(adpType);

        // Two-level cascade: choosing a type rebuilds the family spinner with a fresh adapter and
        // listener for that type, and choosing a family reloads the product rows.
        sptype.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

                lstTickets = SalesHelper.getFamilyForOSCon(pdbh, projectId, mUserAccountId, storecode, sptype.getSelectedItem().toString());

                adapTicket = new ArrayAdapter<>(getActivity(),
                        android.R.layout.simple_spinner_item, lstTickets);
                adapTicket.setDropDownViewResource(R.layout.spinner_textview);
                spTickets.setAdapter(adapTicket);
                spTickets.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                        Family = spTickets.getSelectedItem().toString();
                        if (asyncPopulate != null) {
                            // cancel(false) lets a running background load finish, but AsyncTask
                            // then calls onCancelled instead of onPostExecute, so a superseded
                            // task adds no rows.
                            asyncPopulate.cancel(false);
                        }
                        asyncPopulate = new AsyncPopulate();
                        asyncPopulate.execute(Family);
                    }

                    @Override
                    public void onNothingSelected(AdapterView<?> parent) {

                    }
                });

            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });


    }


    @Override
    public void onClick(View v) {
        // Routes by view id to the sign-off or sync handler; ids outside these two cases are
        // ignored.
        switch (v.getId()) {
            case R.id.btnsignoff:
                signOff();
                break;
            case R.id.btnsync:
                syncData();
                break;
        }

    }


    /**
     * Counts the ticked boxes and signs off only when the count equals the number of rows. For
     * example, with 5 rows and 4 ticked, the user is asked to select all. With zero rows, size and
     * count are both 0, so the update runs. After writing "1" and "1" for the current Family and
     * storecode, it re-checks the sync button.
     */
    public void signOff() {

        int count = 0;
        int size = cbArray.size();
        for (int i = 0; i < size; i++) {
            if (cbArray.get(i).isChecked()) {
                count = count + 1;
            }
        }
        if (size == count) {
            Toast.makeText(getActivity(), "Save data", Toast.LENGTH_SHORT).show();
            pdbh.updateOSMasterStatusAndSignOff(projectId, mUserAccountId, "1", "1", Family, storecode);
            checkSignoffCompleted();
        } else {
            Toast.makeText(getActivity(), "Please select all sku", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Sync is enabled only when the first sales-for-sync string is longer than 3 characters, the
     * first assortment row's ag equals its cp ignoring case, and its ns parses to 0 or less. For
     * example, ag "5", cp "5" and ns "0" enables it, while ns "2" disables it. projectId must
     * parse as an integer here.
     */
    private void checkSignoffCompleted() {
        ArrayList<SMAssortmentStatus> AData = new ArrayList<>();
        AData = SalesHelper.checkAssortment(pdbh, projectId, mUserAccountId);
        String[] data = SalesHelper.getSalesForSync(pdbh, Integer.parseInt(projectId), mUserName, mUserAccountId, storecode);
        if (data[0].length() > 3) {
            try {
                if (!AData.get(0).ag.equalsIgnoreCase(AData.get(0).cp) || Integer.parseInt(AData.get(0).ns) > 0) {
                    btnsync.setEnabled(false);
                    btnsync.setBackgroundResource(R.drawable.shape_disable);
                } else {
                    btnsync.setEnabled(true);
                    btnsync.setBackgroundResource(R.drawable.shape_pink);
                }
            } catch (NumberFormatException e) {
                // If ns is not a number, the button keeps whatever state it already had.
                e.printStackTrace();
            }
        } else {
            btnsync.setEnabled(false);
            btnsync.setBackgroundResource(R.drawable.shape_disable);
        }
    }

    public void syncData() {

        // The dialog is built fresh on each call, so the isShowing check below finds it not yet
        // shown.
        SMAlertDialog sMAlertDialog = new SMAlertDialog(getActivity(), SMAlertDialog.WARNING_TYPE);
        if (sMAlertDialog.isShowing()) {
            sMAlertDialog.dismiss();
        }
        sMAlertDialog.setContentText("Do you want to submit & sync data?\n\n " + "If you submit the data once you can not able to edit any data again.").setConfirmText("Ok").setConfirmClickListener(new SMAlertDialog.OnClickListener() {
            @Override
            public void onClick(SMAlertDialog alertDialog) {
                alertDialog.dismiss();
                // After confirmation, sync starts only when the internet is available and
                // isSmartSyncAvl allows the single store. When that check returns false, nothing
                // is shown.
                if (utilities.isInternetAvailable()) {
                    ArrayList<String> lstStores = new ArrayList<>();
                    lstStores.add(storecode);
                    if (CallcycleHelper.isSmartSyncAvl(mUserAccountId, storecode, lstSyncMasters, "")) {
                        SMSyncManager.getInstance(getActivity()).initStoreMastersSyncing(projectId, lstStores, false, lstSyncMasters, null, SyncType.Normal);
                    }
                } else {
                    Toast.makeText(getActivity(), "Please Check your internet connection", Toast.LENGTH_SHORT).show();
                }
            }
        }).setCancelText("Cancel").setCancelClickListener(new SMAlertDialog.OnClickListener() {
            @Override
            public void onClick(SMAlertDialog alertDialog) {
                alertDialog.dismiss();
            }
        }).show();
    }

    /**
     * Runs on the main thread, so the button can be updated directly. Any event with Complete
     * status triggers the re-check, whichever sync produced it.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void GenericDownloadEvent(GenericDownloadEvent event) {
        if (event != null) {
            if (event.getStatus() == SyncStatusType.Complete) {
                checkSignoffCompleted();
            }
        }
    }
}
