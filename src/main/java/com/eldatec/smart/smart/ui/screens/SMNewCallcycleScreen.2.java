package com.eldatec.smart.smart.ui.screens;
import android.content.Context;
import android.database.sqlite.SQLiteDiskIOException;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.Toast;
import androidx.annotation.DimenRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.snackbar.Snackbar;
import com.eldatec.smart.PlexiceActivity;
import com.eldatec.smart.R;
import com.eldatec.smart.custom.customcalendarview.HorizontalExpandableCalendar;
import com.eldatec.smart.data.AppData;
import com.eldatec.smart.database.PlexiceDBHelper;
import com.eldatec.smart.entity.PlexiceObject;
import com.eldatec.smart.entity.Screen;
import com.eldatec.smart.smart.data.helpers.CallcycleHelper;
import com.eldatec.smart.smart.data.managers.SMSyncManager;
import com.eldatec.smart.smart.data.model.SMCallcycle;
import com.eldatec.smart.smart.ui.dialogs.AlertBottomSheetDialog;
import com.eldatec.smart.smart.utils.TextUtils;
import com.eldatec.smart.sync.models.SyncType;
import com.eldatec.smart.ui.baseform.BaseForm;
import com.eldatec.smart.ui.screen.ProjectsMenuScreen;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

import org.greenrobot.eventbus.EventBus;
import org.joda.time.DateTime;

public class SMNewCallcycleScreen extends Fragment implements HorizontalExpandableCalendar.HorizontalExpCalListener,
        SearchView.OnQueryTextListener,
        CompoundButton.OnCheckedChangeListener,
        OnMapReadyCallback, View.OnClickListener, TextWatcher {

    final ArrayList<String> lstSelStores = new ArrayList<>();
    public BaseForm baseForm;
    Context plexiceContext;
    FrameLayout frameLayout;
    private PlexiceDBHelper pdbh;
    private Context mContext;
    private String selectedDate;
    private Date calendarDate;
    public ArrayList<SMCallcycle> lstCallcycle = new ArrayList<>();
    private Date todaysDate;
    private ViewGroup fragmentView;
    private RecyclerView rvCallcycle;

    private boolean showingCB = false;

    private SwitchCompat switchCompat;
    private ProjectsMenuScreen.ProjectsMenuScreenDelegate delegate;
    private LinearLayout btnAddCallcycle;
    private ReloadCallcycle mReloadCallcycle;
    private Screen scrn;
    private String projectId;

    private String selectedFormatDate;

    private String selectedOtherDate;
    private ArrayList<SMCallcycle> listPendingCC = new ArrayList<>();
    private ArrayList<SMCallcycle> listPendingCCSwitcher = new ArrayList<>();
    private LinearLayout switchLayout;


    /**
     * The framework needs a no-argument constructor to re-create the fragment. An instance built
     * this way has no baseForm, scrn or projectId.
     */
    public SMNewCallcycleScreen() {

    }

    public SMNewCallcycleScreen(BaseForm baseForm, Screen scrn, FrameLayout frameLayout, Context plexiceContext, ProjectsMenuScreen.ProjectsMenuScreenDelegate delegate) {
        this.baseForm = baseForm;
        // Any task left selected on the form is cleared when this screen is built. onResume clears
        // it again.
        this.baseForm.selectedTask = null;
        this.frameLayout = frameLayout;
        this.plexiceContext = plexiceContext;
        this.delegate = delegate;
        if (scrn != null) {
            this.scrn = scrn;
            if (!((PlexiceObject) scrn.getPlexObjects().get(0)).type.equalsIgnoreCase("3") && !((PlexiceObject) scrn.getPlexObjects().get(0)).type.equalsIgnoreCase("4")) {
                String type = ((PlexiceObject) scrn.getPlexObjects().get(0)).type;
            }
        }

        // projectId is set only when the project id is non-empty. Otherwise it stays null and is
        // used as null in every lookup.
        if (baseForm != null && baseForm.projectInfo != null && !TextUtils.isEmpty(baseForm.projectInfo.projectId)) {
            this.projectId = baseForm.projectInfo.projectId;
        }
    }

    /**
     * This constructor ignores merchandiser and leaves frameLayout, plexiceContext and delegate
     * null. Without a delegate, the logout and delegate sync branches do nothing.
     */
    public SMNewCallcycleScreen(BaseForm baseForm, Screen scrn, String merchandiser) {
        this.baseForm = baseForm;
        this.baseForm.selectedTask = null;
        if (scrn != null) {
            this.scrn = scrn;
            if (!((PlexiceObject) scrn.getPlexObjects().get(0)).type.equalsIgnoreCase("3") && !((PlexiceObject) scrn.getPlexObjects().get(0)).type.equalsIgnoreCase("4")) {
                String type = ((PlexiceObject) scrn.getPlexObjects().get(0)).type;
            }
        }


        if (baseForm != null && baseForm.projectInfo != null && !TextUtils.isEmpty(baseForm.projectInfo.projectId)) {
            this.projectId = baseForm.projectInfo.projectId;
        }
    }

    @Override
    public void onDateSelected(DateTime dateTime) {
        selectedDate = dateTime.toLocalDate().toString();
        // sim reads the LocalDate text (yyyy-MM-dd), and sdf gives the month-first form used by
        // the call cycle queries.
        SimpleDateFormat sim = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);
        SimpleDateFormat sdf = new SimpleDateFormat("MM/dd/yyyy", Locale.ENGLISH);
        if (selectedDate != null) {
            try {
                Date selectedFinalDate = sim.parse(selectedDate);
                selectedFormatDate = sdf.format(selectedFinalDate) + " 12:00:00 AM";
                // Today and the selected day both go through MM/dd/yyyy and back. This drops the
                // time of day, so before() and equals() compare whole calendar days.
                String todaysDateStr = sdf.format(new Date());
                String calendarDateStr = sdf.format(selectedFinalDate);
                todaysDate = sdf.parse(todaysDateStr);
                calendarDate = sdf.parse(calendarDateStr);
            } catch (ParseException | NullPointerException e) {
                e.printStackTrace();
            }
        }
        // These run after the date fields are set, because enableDisablePendingSwitch reads
        // selectedFormatDate, calendarDate and todaysDate.
        getTodaysCallcycle();
        btnAddCallcycle.setVisibility(View.GONE);
        enableDisablePendingSwitch();

        Log.d("Selected date", "date :" + selectedFormatDate);
    }


    @Override
    public void onCalendarScroll(DateTime dateTime) {
        selectedDate = dateTime.toLocalDate().toString();
        // Same date handling as onDateSelected, applied while the calendar scrolls.
        SimpleDateFormat sim = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);
        SimpleDateFormat sdf = new SimpleDateFormat("MM/dd/yyyy", Locale.ENGLISH);
        if (selectedDate != null) {
            try {
                Date selectedFinalDate = sim.parse(selectedDate);
                selectedFormatDate = sdf.format(selectedFinalDate) + " 12:00:00 AM";
                String todaysDateStr = sdf.format(new Date());
                String calendarDateStr = sdf.format(selectedFinalDate);
                todaysDate = sdf.parse(todaysDateStr);
                calendarDate = sdf.parse(calendarDateStr);
            } catch (ParseException | NullPointerException e) {
                e.printStackTrace();
            }
        }
        getTodaysCallcycle();
        btnAddCallcycle.setVisibility(View.GONE);
        enableDisablePendingSwitch();

        Log.d("Selected date", "date :" + selectedFormatDate);
    }


    /**
     * selectedFormatDate has the form MM/dd/yyyy 12:00:00 AM and is split on "/" only, so the year
     * part keeps the time suffix. For example, 03/07/yyyy 12:00:00 AM becomes 3/7/yyyy 12:00:00
     * AM. Both the padded and the unpadded form go to the helper.
     */
    private void checkForPendingOnBackdated() {

        String dateString = selectedFormatDate;
        // strip leading zeros from month and day
        String[] datearr = dateString.split("/");
        String mon = datearr[0];
        if (mon.length() == 2 && mon.charAt(0) == '0') {
            mon = (String.valueOf(mon.charAt(1)));
        }
        String day = datearr[1];
        if (day.length() == 2 && day.charAt(0) == '0') {
            day = (String.valueOf(day.charAt(1)));
        }

        String year = datearr[2];
        selectedOtherDate = mon + "/" + day + "/" + year;


        listPendingCCSwitcher = CallcycleHelper.getPendingCallCycleDateSwitcher(projectId, selectedFormatDate, selectedOtherDate);

        // This is a strict comparison, so today counts as not backdated and leaves the switch
        // unchecked.
        if (calendarDate.before(todaysDate)) {
            if (listPendingCCSwitcher != null && listPendingCCSwitcher.size() > 0) {
                switchCompat.setChecked(true);
                getPendingCallcycle();
            } else {
                switchCompat.setChecked(false);
            }
        } else {
            switchCompat.setChecked(false);
        }
    }

    /**
     * Same padding strip as checkForPendingOnBackdated. Both selectedFormatDate and calendarDate
     * must be set by the date handlers before this runs.
     */
    private void enableDisablePendingSwitch() {
        String dateString = selectedFormatDate;
        // strip leading zeros from month and day
        String[] datearr = dateString.split("/");
        String mon = datearr[0];
        if (mon.length() == 2 && mon.charAt(0) == '0') {
            mon = (String.valueOf(mon.charAt(1)));
        }
        String day = datearr[1];
        if (day.length() == 2 && day.charAt(0) == '0') {
            day = (String.valueOf(day.charAt(1)));
        }

        String year = datearr[2];
        selectedOtherDate = mon + "/" + day + "/" + year;

        listPendingCC = CallcycleHelper.getPendingCallCycleDateSwitcher(projectId, selectedFormatDate, selectedOtherDate);

        // The switch is shown for today and earlier days, and only when there are pending entries.
        // Later days hide it. INVISIBLE keeps its layout space, and hiding it does not reset the
        // checked state.
        if (calendarDate.before(todaysDate) || calendarDate.equals(todaysDate)) {
            if (listPendingCC != null && listPendingCC.size() > 0) {
                switchLayout.setVisibility(View.VISIBLE);
                switchCompat.setChecked(true);
                getPendingCallcycle();
            } else {
                switchLayout.setVisibility(View.INVISIBLE);
            }
        } else {
            switchLayout.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        Log.d("SMNewCallcycleScreen", "onResume SMCallcycleScreen..");

        checkGps();

        if (baseForm != null) {
            baseForm.selectedTask = null;
        }

        if (AppData.getInstance().mainActivity != null) {
            AppData.getInstance().mainActivity.checkAppExpiry();
            AppData.getInstance().mainActivity.checkDayClosure();
        }

        // The selection is reset on every resume, so the sync and reload actions start with no
        // stores selected.
        lstSelStores.clear();

        try {

            // This reuses the existing helper if there is one. When the shared instance is
            // missing, it is created from the application context and stored on AppData, and pdbh
            // then points to that shared instance.
            pdbh = (pdbh == null) ? AppData.getInstance().dbHelper : pdbh;
            if (AppData.getInstance().dbHelper == null) {
                AppData.getInstance().dbHelper = new PlexiceDBHelper(getActivity().getApplicationContext());
                pdbh = AppData.getInstance().dbHelper;
            }

            AppData.getInstance().mainActivity.toolbar.setTitle(pdbh.getMessage("Callcycle", "toolbar", "CallCycle", projectId));

            // The screen's values load only when the per-project table exists. If projectId is
            // null, the name checked is CALLCYCLE_null.
            if (pdbh.tableExists("CALLCYCLE_" + this.projectId)) {
                initValues();
            }
        } catch (SQLiteDiskIOException sqlexp) {
            Snackbar.make(getView(), "Internal/External storage full. Please free up memory", Snackbar.LENGTH_LONG).show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    // menu item ids of the bottom navigation
    private BottomNavigationView.OnNavigationItemSelectedListener bottomNavigationSelected = new BottomNavigationView.OnNavigationItemSelectedListener() {
        @Override
        public boolean onNavigationItemSelected(@NonNull MenuItem item) {
            switch (item.getItemId()) {

                case 100:
                    if (delegate != null) {
                        delegate.logout();
                    }
                    break;

                case 101:
                    // When stores are selected, the user is asked to confirm a store sync.
                    // Otherwise the delegate's general sync runs. With no delegate, nothing
                    // happens.
                    if (lstSelStores != null && lstSelStores.size() > 0) {
                        AlertBottomSheetDialog alertDialog = new AlertBottomSheetDialog(3,
                                pdbh.getMessage("Main", "MsgAlert", "Alert !", projectId),
                                pdbh.getMessage("Main", "MsgSyncmsg", "Do you want to sync data ?", projectId),
                                pdbh.getMessage("Main", "MsgOk", "Yes!", projectId),
                                new AlertBottomSheetDialog.OnClickListener() {
                                    @Override
                                    public void onClick(final AlertBottomSheetDialog dialog) {
                                        dialog.dismiss();
                                        if (lstSelStores != null && lstSelStores.size() > 0) {
                                            if (checkStoreSyncAvl(lstSelStores)) {
                                                SMSyncManager smSyncManager = SMSyncManager.getInstance(mContext);
                                                smSyncManager.lstDownloadMasters.clear();
                                                // This hands over the same list object, not a copy.
                                                // Since onResume clears lstSelStores, that also
                                                // empties the manager's lstUploadMasters.
                                                smSyncManager.lstUploadMasters = lstSelStores;
                                                final ArrayList<String> alist = new ArrayList<>();
                                                // Only the first selected store is passed as the
                                                // store list, while the full selection goes to
                                                // lstUploadMasters.
                                                alist.add(lstSelStores.get(0));
                                                smSyncManager.initStoreMastersSyncing(projectId, alist, true, SMSyncManager.lstSyncMasters, null, SyncType.Normal);
                                            } else {
                                                Toast.makeText(getActivity(), "Sync data not available!", Toast.LENGTH_SHORT).show();
                                            }
                                        } else {
                                            Toast.makeText(getActivity(), "Please select stores to sync!", Toast.LENGTH_SHORT).show();
                                        }
                                    }
                                },
                                pdbh.getMessage("Main", "MsgCancel", "NO!", projectId),
                                new AlertBottomSheetDialog.OnClickListener() {
                                    @Override
                                    public void onClick(final AlertBottomSheetDialog dialog) {
                                        dialog.dismiss();
                                        // On cancel, the list is rebuilt only when it has entries.
                                        if (lstCallcycle != null && lstCallcycle.size() > 0) {
                                            setupRecyclerView();
                                        }
                                    }
                                }
                        );
                        alertDialog.setCancelable(false);
                        alertDialog.show(getActivity().getSupportFragmentManager(), "AlertBottomSheet");
                    } else {
                        if (delegate != null) {
                            delegate.syncHandler();
                        }
                    }
                    break;

                case 102:
                    SMSyncManager smSyncManager = SMSyncManager.getInstance(getActivity());
                    smSyncManager.initGenericMasterDownloading(projectId, true);
                    break;

                case 103:
                    AppData.getInstance().mainActivity.showHelpMenu("4");
                    break;

                case 104:
                    new AlertBottomSheetDialog.Builder(mContext)
                            .setAlertType(3)
                            .setTitleText(pdbh.getMessage("Main", "MsgAlert", "Alert !", projectId))
                            .setContentText(pdbh.getMessage("Main", "MsgReloadmsg", "Do you want to reload data ?", projectId))
                            .setConfirmText(pdbh.getMessage("Main", "MsgOk", "Yes", projectId))
                            .setCancelText(pdbh.getMessage("Main", "MsgCancel", "NO", projectId))
                            .setConfirmClickListener(dialog -> {
                                dialog.dismiss();
                                // The selected stores are added to the existing selectedList, not
                                // swapped in for it.
                                mReloadCallcycle.selectedList.addAll(lstSelStores);
                                mReloadCallcycle.execute();
                            })
                            .setCancelClickListener(dialog -> dialog.dismiss())
                            .create()
                            .show(getActivity().getSupportFragmentManager(), "AlertBottomSheetDialog");
                    break;

                case 105:
                    new AlertBottomSheetDialog.Builder(mContext)
                            .setAlertType(3)
                            .setTitleText(pdbh.getMessage("Main", "MsgAlert", "Alert !", projectId))
                            .setContentText(pdbh.getMessage("Main", "MsgSyncmsg", "Do you want to sync data ?", projectId))
                            .setConfirmText(pdbh.getMessage("Main", "MsgOk", "Yes!", projectId))
                            .setCancelText(pdbh.getMessage("Main", "MsgCancel", "NO!", projectId))
                            .setConfirmClickListener(dialog -> {
                                dialog.dismiss();
                                if (checkStoreSyncAvl(lstSelStores)) {
                                    SMSyncManager smSyncManager1 = SMSyncManager.getInstance(mContext);
                                    smSyncManager1.lstDownloadMasters.clear();
                                    smSyncManager1.lstUploadMasters = lstSelStores;
                                    final ArrayList<String> alist = new ArrayList<>();
                                    alist.add(lstSelStores.get(0));
                                    smSyncManager1.initStoreMastersSyncing(projectId, alist, true, SMSyncManager.lstSyncMasters, null, SyncType.Normal);
                                } else {
                                    Toast.makeText(getActivity(), "Sync data not available!", Toast.LENGTH_SHORT).show();
                                }
                            })
                            .setCancelClickListener(dialog -> {
                                dialog.dismiss();
                                if (lstCallcycle != null && lstCallcycle.size() > 0) {
                                    setupRecyclerView();
                                }
                            })
                            .create()
                            .show(getActivity().getSupportFragmentManager(), "AlertBottomSheetDialog");
                    break;

                case 106:
                    AppData.getInstance().mainActivity.cleanupFormToGoToMainMenu();
                    AppData.getInstance().mainActivity.reDirectToMenuScreens();
                    break;

                case 107:
                    if (delegate != null) {
                        AppData.getInstance().mainActivity.cleanupFormToGoToMainMenu();
                    }
                    break;
            }
            // This returns true for every id, including ones not listed above, so the tapped item
            // is always shown as selected.
            return true;
        }
    };
    String filterString = "";
    String columnMap = "";

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // This pairs with register in onCreateView. EventBus throws when the same subscriber is
        // registered twice, so both calls must stay tied to the view lifecycle.
        EventBus.getDefault().unregister(this);
        showingCB = false;
        ((PlexiceActivity) getActivity()).hideSearch();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        EventBus.getDefault().register(this);

        final View scrnView = inflater.inflate(R.layout.sm_screen_new_callcycle, container, false);
        fragmentView = (ViewGroup) scrnView;

        // The soft keyboard stays hidden when the screen opens, even though the screen has a
        // search view.
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        getRealmObjects();
        initViews(scrnView);
        styleScreen(scrnView);
        initValues();
        initFlags();
        initLanguage();
        setSearchView();
        // A new decoration is added each time the view is created. The view is freshly inflated,
        // so offsets do not stack.
        rvCallcycle.addItemDecoration(new ItemOffsetDecoration(getActivity(), R.dimen.dp5));
        updateCallcycleDateFormat();
        initiateCalendarView();
        initButtons();
        loadAnimations();
        changeCameraDistance();
        loadDataMerchandiser();
        manageProgressAlert();
        return scrnView;
    }

    // hide the progress alert of the main activity
    private void manageProgressAlert() {
        // The main activity's call cycle progress flag is cleared before its progress alert is
        // hidden.
        AppData.getInstance().mainActivity.isCallCyleProgress = false;
        AppData.getInstance().mainActivity.hideProgressAlert();
    }


    /**
     * Every item gets the same offset on all four sides, so two neighbouring items are separated
     * by twice the offset. With 5dp per side, the gap between items is 10dp and the gap at the
     * list edges is 5dp.
     */
    public class ItemOffsetDecoration extends RecyclerView.ItemDecoration {

        private int mItemOffset;

        public ItemOffsetDecoration(int itemOffset) {
            mItemOffset = itemOffset;
        }

        public ItemOffsetDecoration(@NonNull Context context, @DimenRes int itemOffsetId) {
            // The dimension resource is converted to whole pixels once, when the decoration is
            // built.
            this(context.getResources().getDimensionPixelSize(itemOffsetId));
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            super.getItemOffsets(outRect, view, parent, state);
            outRect.set(mItemOffset, mItemOffset, mItemOffset, mItemOffset);
        }
    }
}
