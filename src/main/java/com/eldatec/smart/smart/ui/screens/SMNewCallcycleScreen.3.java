package com.eldatec.smart.smart.ui.screens;

import android.content.Context;
import android.graphics.Color;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.eldatec.smart.PlexiceActivity;
import com.eldatec.smart.R;
import com.eldatec.smart.custom.customcalendarview.HorizontalExpandableCalendar;
import com.eldatec.smart.data.AppData;
import com.eldatec.smart.database.PlexiceDBHelper;
import com.eldatec.smart.smart.data.helpers.CallcycleHelper;
import com.eldatec.smart.smart.data.model.SMCallcycle;
import com.eldatec.smart.smart.utils.LanguageUtils;
import com.eldatec.smart.smart.utils.TextUtils;
import com.eldatec.smart.smart.utils.Utilities;
import com.eldatec.smart.sync.models.AuthDetailModel;
import com.eldatec.smart.sync.models.UserCredentials;
import com.eldatec.smart.ui.baseform.BaseForm;
import com.eldatec.smart.ui.menu.BottomMenuObject;
import com.eldatec.smart.ui.style.StyleInitializer;

import io.realm.Realm;
import java.util.ArrayList;

/**
 * Call cycle screen built from a horizontal calendar, a search field, a pending switch and a
 * floating action menu. The fragment implements the calendar, search, switch, map, click and
 * text-change listeners itself.
 */
public class SMNewCallcycleScreen extends Fragment implements HorizontalExpandableCalendar.HorizontalExpCalListener, SearchView.OnQueryTextListener, CompoundButton.OnCheckedChangeListener, OnMapReadyCallback, View.OnClickListener, TextWatcher {

    private int primaryColor;
    private StyleInitializer style;
    private StyleInitializer styles;

    private SMNewCallcycleScreen smCallcycleScreen;
    public BaseForm baseForm;
    Context plexiceContext;
    private HorizontalExpandableCalendar my_calendar_view;
    private RecyclerView rvCallcycle;
    public LanguageUtils languageUtils;
    private EditText searchView;
    public FragmentManager manager;
    private SwitchCompat switchCompat;
    private LinearLayout noCallcycles;
    private LinearLayout btnAddCallcycle;

    private AppCompatImageView mainFB;
    private AppCompatImageView mainFB1, mainFB2, mainFB3;
    private TextView txtFB1, txtFB2, txtFB3;
    private LinearLayout switchLayout;
    private Button viewChange;
    private Context mContext;
    private RelativeLayout cardFront;
    private CoordinatorLayout cardBack;
    private View viewBlack;

    public Utilities utilities;

    private LinearLayout frame_search;
    private AppCompatImageView beatBtn;
    private AppCompatImageView addCCBtn;
    private String mToken;
    private String mApiURL;
    private String mUserAccountId;
    private String mUserName;
    private String mUserDisplayName;

    private boolean isNewStoreEnrollment = false;

    private ReloadCallcycle mReloadCallcycle;
    private LinearLayout beatBtnLL;
    private boolean isMultiReloadsync = false;
    private BottomMenuObject bottomMenuObject;
    private boolean isMerchandiserBeat = false;
    private ArrayList<SMCallcycle> lstMerchandiserCallCycle = new ArrayList<>();
    private ArrayList<String> storeListFilter = new ArrayList<>();
    private String searchable;
    private String projectId;
    private PlexiceDBHelper pdbh;
    private String todaysCallcycleData;

    boolean isCastrolIconSet = false;

    private void initBottomMenu() {

        baseForm.isIconShowing = false;



        // The icon-set choice is read once here, and every menu icon below picks its _set2 variant
        // from it. Changing the activity flag later needs setBottomMenuForActivity(true) to take
        // effect.
        isCastrolIconSet = AppData.getInstance().mainActivity.isCastrolIconSet;

        bottomMenuObject = new BottomMenuObject();
        bottomMenuObject.clear();
        if (isMultiReloadsync) {
            // Arguments are label, listener, action id, icon, position 1–6 and a popup flag. The
            // popup item shares id 103 with help and is told apart by its flag, which
            // setBottomMenuForActivity checks through isPopupMenu().
            BottomMenuObject.BottomMenuObjectItem homeItem = new BottomMenuObject.
                    BottomMenuObjectItem(getResources().getString(R.string.home),
                    bottomMenuClickListener, 107,
                    isCastrolIconSet ? R.drawable.ic_menu_home_set2 : R.drawable.ic_menu_home, 1, false);
            bottomMenuObject.addMenuItem(homeItem);
            BottomMenuObject.BottomMenuObjectItem dashboardItem = new BottomMenuObject.
                    BottomMenuObjectItem(getResources().getString(R.string.dashboard),
                    bottomMenuClickListener, 106,
                    isCastrolIconSet? R.drawable.ic_menu_dashboard_set2 :R.drawable.ic_menu_dashboard, 2, false);
            bottomMenuObject.addMenuItem(dashboardItem);
            BottomMenuObject.BottomMenuObjectItem syncItem = new BottomMenuObject.
                    BottomMenuObjectItem(getResources().getString(R.string.sync),
                    bottomMenuClickListener, 101,
                   isCastrolIconSet? R.drawable.ic_menu_sync_set2 : R.drawable.ic_menu_sync, 3, false);
            bottomMenuObject.addMenuItem(syncItem);
            BottomMenuObject.BottomMenuObjectItem refreshItem = new BottomMenuObject.
                    BottomMenuObjectItem(getResources().getString(R.string.refresh),
                    bottomMenuClickListener, 102,
                    isCastrolIconSet? R.drawable.ic_menu_refresh_set2 : R.drawable.ic_menu_refresh, 4, false);
            bottomMenuObject.addMenuItem(refreshItem);
            BottomMenuObject.BottomMenuObjectItem helpItem = new BottomMenuObject.
                    BottomMenuObjectItem(getResources().getString(R.string.help),
                    bottomMenuClickListener, 103,
                    isCastrolIconSet? R.drawable.ic_menu_help_set2 : R.drawable.ic_menu_help, 5, false);
            bottomMenuObject.addMenuItem(helpItem);
            BottomMenuObject.BottomMenuObjectItem mainPopupMenuItem =
                    new BottomMenuObject.BottomMenuObjectItem(getResources()
                            .getString(R.string.popup), bottomMenuClickListener,
                            103,
                            isCastrolIconSet? R.drawable.ic_popup_open_button_set2 :R.drawable.ic_popup_open_button,
                            6, true);
            bottomMenuObject.addMenuItem(mainPopupMenuItem);

        } else {
            BottomMenuObject.BottomMenuObjectItem homeItem = new BottomMenuObject.
                    BottomMenuObjectItem(getResources().getString(R.string.home),
                    bottomMenuClickListener, 107,
                    isCastrolIconSet ? R.drawable.ic_menu_home_set2 : R.drawable.ic_menu_home, 1, false);
            bottomMenuObject.addMenuItem(homeItem);
            BottomMenuObject.BottomMenuObjectItem dashboardItem = new BottomMenuObject.
                    BottomMenuObjectItem(getResources().getString(R.string.dashboard),
                    bottomMenuClickListener, 106,
                    isCastrolIconSet? R.drawable.ic_menu_dashboard_set2 :R.drawable.ic_menu_dashboard, 2, false);
            bottomMenuObject.addMenuItem(dashboardItem);
            BottomMenuObject.BottomMenuObjectItem syncItem = new BottomMenuObject.
                    BottomMenuObjectItem(getResources().getString(R.string.sync),
                    bottomMenuClickListener, 101,
                    isCastrolIconSet? R.drawable.ic_menu_sync_set2 : R.drawable.ic_menu_sync, 3, false);
            bottomMenuObject.addMenuItem(syncItem);
            BottomMenuObject.BottomMenuObjectItem refreshItem = new BottomMenuObject.
                    BottomMenuObjectItem(getResources().getString(R.string.refresh),
                    bottomMenuClickListener, 102,
                    isCastrolIconSet? R.drawable.ic_menu_refresh_set2 : R.drawable.ic_menu_refresh, 4, false);
            bottomMenuObject.addMenuItem(refreshItem);
            BottomMenuObject.BottomMenuObjectItem helpItem = new BottomMenuObject.
                    BottomMenuObjectItem(getResources().getString(R.string.help),
                    bottomMenuClickListener, 103,
                    isCastrolIconSet? R.drawable.ic_menu_help_set2 : R.drawable.ic_menu_help, 5, false);
            bottomMenuObject.addMenuItem(helpItem);
            BottomMenuObject.BottomMenuObjectItem mainPopupMenuItem =
                    new BottomMenuObject.BottomMenuObjectItem(getResources()
                            .getString(R.string.popup), bottomMenuClickListener,
                            103,
                            isCastrolIconSet? R.drawable.ic_popup_open_button_set2 :R.drawable.ic_popup_open_button,
                            6, true);
            bottomMenuObject.addMenuItem(mainPopupMenuItem);
        }
        setBottomMenuForActivity();
    }



    public void setBottomMenuForActivity() {
        setBottomMenuForActivity(false);
    }

    /**
     * Passing true rebuilds the whole menu first. The plain overload only re-attaches listeners to
     * the existing menu.
     */
    public void setBottomMenuForActivity(boolean reinitialize) {
        if (reinitialize) {
            initBottomMenu();
        }
        // Nothing is wired when the main activity is not set. plexiceContext must be a
        // PlexiceActivity for the cast below.
        if (AppData.getInstance().mainActivity != null) {
            if (bottomMenuObject != null && bottomMenuObject.menuList != null
                    && bottomMenuObject.menuList.size() > 0) {
                for (int i = 0; i < bottomMenuObject.menuList.size(); i++) {
                    // Popup items are skipped, so they keep the delegate given when they were
                    // built.
                    if (!bottomMenuObject.menuList.get(i).isPopupMenu()) {
                        ((PlexiceActivity) plexiceContext).bottomNavigationView
                                .setOnNavigationItemSelectedListener(bottomNavigationSelected);
                        bottomMenuObject.menuList.get(i)
                                .setMenuObjectItemDelegate(bottomMenuClickListener);
                    }
                }
            }
        }
    }


    /**
     * The fragment itself is the listener for all of these views, so its onClick has to tell them
     * apart by view. initViews must run first or these fields are null.
     */
    private void setSearchView() {
        searchView.addTextChangedListener(this);
        switchCompat.setOnCheckedChangeListener(this);
        viewChange.setOnClickListener(this);
        beatBtn.setOnClickListener(this);
        addCCBtn.setOnClickListener(this);
    }


    public void loadDataMerchandiser(){
        // Clearing first means that a missing TYPE_ table or an empty filter leaves no stale beat
        // entries from an earlier load.
        lstMerchandiserCallCycle.clear();
        // Both reads depend on the TYPE_<projectId> table. Without it, storeListFilter and
        // todaysCallcycleData keep whatever values they already had.
        if(pdbh.tableExists("TYPE_"+projectId)){
            todaysCallcycleData = pdbh.gettypemasterstring(projectId,"TodaysCallcycleDefaultData","");
            storeListFilter = pdbh.getTypeReasons(projectId, "MerchandiserCallCycleFilter");

        }

        if(storeListFilter != null && storeListFilter.size()>0){
            setSpinnerMerchandiser();
        }
    }

    public void setSpinnerMerchandiser(){
        // Rows are read from CALLCYCLE_<projectId>, for example CALLCYCLE_42, matched against the
        // lowercased "merchandiser beat". The filter values are not passed in; they only decide
        // whether this runs.
        lstMerchandiserCallCycle = CallcycleHelper.getMerchandiserCallCycle(
                "CALLCYCLE_"+projectId,
                "MERCHANDISER BEAT".toLowerCase());


    }

    private void initButtons(){
        // A one-element array lets both anonymous listeners below read and flip the same
        // open/closed flag. A plain local boolean would have to be final and could not be changed
        // from inside them.
        final boolean[] isClicked = {false};
        // getActivity() must be non-null here, so this only works while the fragment is attached.
        mainFB.setBackgroundTintList(ContextCompat.getColorStateList(getActivity(), R.color.colorPrimary));
        mainFB1.setBackgroundTintList(ContextCompat.getColorStateList(getActivity(), R.color.colorPrimary));
        mainFB2.setBackgroundTintList(ContextCompat.getColorStateList(getActivity(), R.color.colorPrimary));
        mainFB3.setBackgroundTintList(ContextCompat.getColorStateList(getActivity(), R.color.colorPrimary));

        mainFB1.setTag("Merchandiser Beat");
        mainFB2.setTag("Add New Store");
        mainFB3.setTag("Search");

        mainFB1.setVisibility(View.GONE);
        mainFB2.setVisibility(View.GONE);
        mainFB3.setVisibility(View.GONE);

        // Labels start INVISIBLE, which keeps their layout space, unlike the GONE mini buttons.
        txtFB1.setVisibility(View.INVISIBLE);
        txtFB2.setVisibility(View.INVISIBLE);
        txtFB3.setVisibility(View.INVISIBLE);


        mainFB.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (isClicked[0]) {
                    mainFB.setImageResource(R.drawable.ic_popup_open_button);
                    mainFB1.setVisibility(View.GONE);
                    mainFB2.setVisibility(View.GONE);
                    mainFB3.setVisibility(View.GONE);

                    txtFB1.setVisibility(View.INVISIBLE);
                    txtFB2.setVisibility(View.INVISIBLE);
                    txtFB3.setVisibility(View.INVISIBLE);

                    isClicked[0] = false;
                    mainFB.setRotation(0);
                    viewBlack.animate().alpha(0.0f);
                    viewBlack.setVisibility(View.GONE);

                } else {
                    mainFB.setImageResource(isCastrolIconSet ? R.drawable.ic_popup_close_button_set2 :
                            R.drawable.ic_popup_close_button);
                    mainFB.setRotation(0);
                    // Each mini button and its label are shown only when their own flag allows it.
                    // When opening, hidden ones are set GONE, so they take no layout space.
                    if(isMerchandiserBeat){
                        mainFB1.setVisibility(View.VISIBLE);
                    }
                    else{
                        mainFB1.setVisibility(View.GONE);
                    }
                    if(isNewStoreEnrollment){
                        mainFB2.setVisibility(View.VISIBLE);
                    }
                    else{
                        mainFB2.setVisibility(View.GONE);

                    }

                    // searchable must be set before the menu is opened. It is compared with "Yes"
                    // ignoring case, so "yes" and "YES" also show the search button.
                    if(searchable.equalsIgnoreCase("Yes")){
                        mainFB3.setVisibility(View.VISIBLE);
                    }
                    else{
                        mainFB3.setVisibility(View.GONE);
                    }

                    if(isMerchandiserBeat){
                        txtFB1.setVisibility(View.VISIBLE);
                    }
                    else{
                        txtFB1.setVisibility(View.GONE);
                    }
                    if(isNewStoreEnrollment){
                        txtFB2.setVisibility(View.VISIBLE);
                    }
                    else{
                        txtFB2.setVisibility(View.GONE);
                    }

                    if(searchable.equalsIgnoreCase("Yes")){
                        txtFB3.setVisibility(View.VISIBLE);
                    }
                    else{
                        txtFB3.setVisibility(View.GONE);
                    }


                    isClicked[0] = true;

                    // The overlay is made visible before the alpha animation so the fade-in to 0.8
                    // can be seen.
                    viewBlack.setVisibility(View.VISIBLE);
                    viewBlack.animate().alpha(0.8f);

                }
            }
        });

        // Tapping the dimmed overlay closes the menu the same way the main button does. It also
        // resets isClicked[0], so the next tap on mainFB opens the menu instead of closing it
        // again.
        viewBlack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mainFB.setImageResource(R.drawable.ic_popup_open_button);
                mainFB1.setVisibility(View.GONE);
                mainFB2.setVisibility(View.GONE);
                mainFB3.setVisibility(View.GONE);
                mainFB.setRotation(0);
                txtFB1.setVisibility(View.INVISIBLE);
                txtFB2.setVisibility(View.INVISIBLE);
                txtFB3.setVisibility(View.INVISIBLE);
                isClicked[0] = false;

                viewBlack.animate().alpha(0.0f);
                viewBlack.setVisibility(View.GONE);

            }
        });

        setMenuClickListeners();
    }

    private void setMenuClickListeners() {
        mainFB1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The list is only filled by setSpinnerMerchandiser, and only when a
                // MerchandiserCallCycle filter exists. Otherwise it stays empty and this shows the
                // toast instead of the sheet.
                if(lstMerchandiserCallCycle != null && lstMerchandiserCallCycle.size() > 0) {
                    showBeatBottomSheet();
                }
                else {
                    Toast.makeText(getActivity(),"Merchandiser beat not available in Callcycle!",Toast.LENGTH_SHORT).show();
                }
            }
        });

        mainFB2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                baseForm.smScreenManager.createAddNewStoreScreen(baseForm.layout);
            }
        });

        mainFB3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showCallcycleSearchBottomSheet();
            }
        });
    }


    public void getRealmObjects() {

        Realm realm = null;
        try {


            realm = Realm.getDefaultInstance();



            realm.executeTransaction(new Realm.Transaction() {
                @Override
                public void execute(Realm realm) {

                    // Both records are looked up by Id 1. Their values are copied into String
                    // fields inside the transaction, because managed Realm objects cannot be read
                    // after realm.close().
                    AuthDetailModel authValues = realm.where(AuthDetailModel.class).equalTo("Id", 1).findFirst();
                    mUserAccountId = String.valueOf(authValues.getUserId());
                    mUserDisplayName = authValues.getDisplayName();
                    mApiURL = authValues.getApiUrl();
                    mToken = authValues.getToken();
                    UserCredentials userCredentials = realm.where(UserCredentials.class).equalTo("Id", 1).findFirst();
                    mUserName = userCredentials.getUsername();
                }
            });


        } catch (Exception ex) {

        } finally {

            if (realm != null) {

                realm.close();
            }
        }
    }

    private void initViews(View todayview) {
        my_calendar_view = todayview.findViewById(R.id.my_calendar_view);
        rvCallcycle = todayview.findViewById(R.id.rv_week_view);
        searchView = todayview.findViewById(R.id.searchViewBelow);
        switchCompat = todayview.findViewById(R.id.pendingSwitch);

        noCallcycles = todayview.findViewById(R.id.llnocc);

        mainFB = todayview.findViewById(R.id.mainFB);
        mainFB1 = todayview.findViewById(R.id.mainFB1);
        mainFB2 = todayview.findViewById(R.id.mainFB2);
        mainFB3 = todayview.findViewById(R.id.mainFB3);

        txtFB1 = todayview.findViewById(R.id.txtFB1);
        txtFB2 = todayview.findViewById(R.id.txtFB2);
        txtFB3 = todayview.findViewById(R.id.txtFB3);
        viewBlack = todayview.findViewById(R.id.view_black);

        cardFront = todayview.findViewById(R.id.cardFront);
        cardBack = todayview.findViewById(R.id.cardBack);
        viewChange = todayview.findViewById(R.id.viewChange);
        frame_search = todayview.findViewById(R.id.frame_search);

        beatBtn = todayview.findViewById(R.id.beatBtn);
        switchLayout = todayview.findViewById(R.id.switchLayout);
        beatBtnLL = todayview.findViewById(R.id.beatBtnLL);
        btnAddCallcycle = todayview.findViewById(R.id.btnAddCallcycle);

        addCCBtn = todayview.findViewById(R.id.addCCBtn);

        // The overlay starts GONE so it does not catch touches before the menu is first opened.
        viewBlack.setVisibility(View.GONE);

    }

    private void styleScreen(View todayview) {
        styles = StyleInitializer.getInstance(getActivity());
    }

    public void initValues() {
        mContext = getActivity();
        // An existing helper is kept; otherwise the app-wide AppData helper is used.
        pdbh = pdbh == null ? AppData.getInstance().dbHelper : pdbh;
        // projectId is resolved in this order: the value already on the field, then
        // AppData.selectedProjectId, then baseForm.projectInfo. The last one is also written back
        // to AppData so later screens see it. If all three are empty, projectId stays empty.
        if (TextUtils.isEmpty(projectId)) {
            if (TextUtils.isEmpty(AppData.getInstance().selectedProjectId)) {
                if (baseForm!=null && baseForm.projectInfo!=null && baseForm.projectInfo.projectId!=null) {
                    AppData.getInstance().selectedProjectId = baseForm.projectInfo.projectId;
                    projectId = baseForm.projectInfo.projectId;

                }
            } else {
                projectId = AppData.getInstance().selectedProjectId;
            }

        }
        manager = getActivity().getSupportFragmentManager();
        // The PrimaryColor style must be a string Color.parseColor accepts after trimming, such as
        // " #1E88E5" becoming #1E88E5. An unknown color string throws IllegalArgumentException.
        primaryColor = Color.parseColor(((String) (style = StyleInitializer.getInstance(mContext)).getStyles().get("PrimaryColor")).trim());
        languageUtils = new LanguageUtils(getActivity());

        PlexiceActivity mainActivity = AppData.getInstance().mainActivity;
        utilities = new Utilities(mContext);
        mReloadCallcycle = new ReloadCallcycle();
        // The cast assumes the parent fragment is null or another SMNewCallcycleScreen. Any other
        // parent type throws ClassCastException.
        smCallcycleScreen = (SMNewCallcycleScreen) getParentFragment();

        // An expanded activity bottom sheet is hidden, not collapsed, when this screen sets up.
        if(mainActivity.bottomSheetBehavior.getState()==BottomSheetBehavior.STATE_EXPANDED){
            mainActivity.bottomSheetBehavior.setState(BottomSheetBehavior.STATE_HIDDEN);
        }

        // Both settings default to "No". When face API or geofence attendance is on, only the
        // check runs. Otherwise startAttendance must run before the check.
        if (pdbh.gettypemasterstring(projectId, "AttendanceFaceApi", "No").equalsIgnoreCase("Yes")||pdbh.gettypemasterstring(projectId, "SelfAttendanceGeofence", "No").equalsIgnoreCase("Yes")
               ) {
            checkAttendanceForSnapNotRequired();
        } else {
            startAttendance();
            checkAttendanceForSnapNotRequired();
        }


    }
}
