package com.eldatec.smart.ui.baseform;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.PorterDuff;
import android.location.LocationListener;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.TabHost;
import android.widget.Toast;
import com.eldatec.smart.PlexiceActivity;
import com.eldatec.smart.R;
import com.eldatec.smart.data.AppData;
import com.eldatec.smart.data.ResourceManager;
import com.eldatec.smart.entity.EngineRuleObject;
import com.eldatec.smart.entity.FileData;
import com.eldatec.smart.entity.ProjectInfo;
import com.eldatec.smart.entity.Screen;
import com.eldatec.smart.smart.data.managers.SMScreenManager;
import com.eldatec.smart.smart.data.managers.SMSyncManager;
import com.eldatec.smart.smart.utils.TextUtils;
import com.eldatec.smart.sync.SyncManager;
import com.eldatec.smart.sync.models.SyncStatus;
import com.eldatec.smart.sync.models.SyncStatusType;
import com.eldatec.smart.ui.components.Panel;
import com.eldatec.smart.ui.components.PlexiceButton;
import com.eldatec.smart.ui.components.PlexiceComboBox;
import com.eldatec.smart.ui.components.PlexiceContainer;
import com.eldatec.smart.ui.components.PlexiceRadioButton;
import com.eldatec.smart.ui.components.PlexiceTextField;
import com.eldatec.smart.ui.menu.MainMenu;
import com.eldatec.smart.ui.menu.MenuObject;
import com.eldatec.smart.ui.style.ComponentStyleMapper;
import com.eldatec.smart.ui.style.StyleInitializer;
import com.eldatec.smart.ui.style.componentstyles.ComponentStyle;

import io.realm.Realm;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Map;

/// <summary>
///  Base form that builds and shows the screens of a project
///  Implements LocationListener of android
/// </summary>

public class BaseForm extends FrameLayout implements LocationListener {
    public ProjectInfo projectInfo;
    public ResourceManager resourceManager;
    public PlexiceActivity mainActivity;
    public String selectedTask = null;
    public PlexiceContainer pnlMain = null;
    public ArrayList<Screen> screens = new ArrayList<Screen>();
    private List<String> dataList;
    public boolean clearContainer = true;
    private LinearLayout containerView;
    public boolean fromPrev = false;
    public List<EngineRuleObject> rules;
    public MainMenu mainMenu;
    public static PlexiceContainer startScreen;
    public FormBuilder formBuilder;
    public int panelCounter = 0;
    private String file;
    private boolean openingProject = false;
    public List<FileData> fileDataVector;
    public List<FileData> moreScrnVec;
    private TabHost th;
    public int pageNumber;
    public boolean done;
    private boolean clear;
    public int dataListSize;
    public Context mContext;
    public int naviPgNumber;
    public int startScreenPgNumber;

    private boolean isTask3Available = false;
    public Calendar myCalendar;
    public SMScreenManager smScreenManager;
    public SMSyncManager smSyncManager;
    public FrameLayout layout;
    public ScrollView scrollView;
    public boolean isScrolledToRequire = false;


    /**
     * Styles the control as erroneous and, if requested, scrolls to it once.
     */
    private void setControlIntoErrorMode(View control) {
        ComponentStyleMapper.StyleComponentInErrorMode(control, mContext);
        control.setFocusable(true);
        // The scroll happens at most once per time the flag is set, because it is cleared right
        // after. This makes only the first flagged control get scrolled to.
        if (isScrolledToRequire) {
            // getTop is relative to the parent, so the scroll lands correctly only for controls
            // placed directly in the scroll view's content.
            int top = control.getTop();
            if (control instanceof RadioGroup) {
                // A RadioGroup is scrolled to by its parent Panel's top, so its parent has to be a
                // Panel or this cast fails.
                top = ((Panel) control.getParent()).getTop();
            }
            scrollView.scrollTo(0, top);
            isScrolledToRequire = false;
        }

    }

    //set the color back to Normal
    private void setControlIntoNormalColor(View control) {
        Resources res = getResources();
        // Containers keep their drawable and are tinted with MULTIPLY. Text fields and combo boxes
        // get the platform drawable back instead.
        if (control instanceof PlexiceContainer) {
            control.getBackground().setColorFilter(getResources().getColor(R.color.background), PorterDuff.Mode.MULTIPLY);
        } else if (control instanceof PlexiceTextField) {
            control.setBackgroundDrawable(res.getDrawable(android.R.drawable.edit_text));
        } else if (control instanceof PlexiceComboBox) {
            control.setBackgroundDrawable(res.getDrawable(android.R.drawable.btn_dropdown));
            control.getBackground().setColorFilter(getResources().getColor(R.color.white_color), PorterDuff.Mode.MULTIPLY);
            control.setFocusable(false);
        } else if (control instanceof PlexiceButton) {
            control.getBackground().setColorFilter(getResources().getColor(R.color.button_grey), PorterDuff.Mode.MULTIPLY);
            ComponentStyleMapper.StyleButtonWithPrimaryColor((PlexiceButton) control, mContext);
            control.setFocusable(false);
        } else if (control instanceof PlexiceRadioButton) {
            control.setBackgroundColor(android.R.attr.background);
            control.setFocusable(false);
        } else if (control instanceof RadioGroup) {
            control.setBackgroundColor(android.R.attr.background);
            control.setFocusable(false);
        }
    }

    public void reflectCurrentSyncStatus() {
        // Every getDefaultInstance call has to be balanced by the close at the end of this method.
        Realm realm = Realm.getDefaultInstance();

        // Only the SyncStatus row with Id 1 is read. If that row does not exist, nothing is
        // updated.
        SyncStatus status = realm.where(SyncStatus.class).equalTo("Id", 1).findFirst();
        if (status != null) {
            // To avoid resetting sync status on startScreen ladn if sync is running
            if (!status.getStatus().equals(SyncStatusType.Complete)
                    && !SyncManager.mSyncCancelled) {
                //Added check for Error Status if it's Error dont' show any sync status
                if (!status.getStatus().equals(SyncStatusType.Error)) {
                    SyncManager syncManager = SyncManager.getInstance(mContext);
                    syncManager.UpdateSyncStatus(status.getStatus(), status.getStatusMessage());
                }
            }
        }

        realm.close();
    }

    /**
     * This method will first apply the global styles to the layout itself.
     * Then it will go through the direct children of the layout and apply their relevant style.
     *
     * @param layout Layout to process
     */
    private void styleComponents(LinearLayout layout) {

        ComponentStyleMapper componentStyleMapper = ComponentStyleMapper.getInstance(mContext);
        StyleInitializer styleInitializer = StyleInitializer.getInstance(mContext);

        Map<String, String> globalStyles = styleInitializer.getStyles();

        // A style must be registered for the layout's own class, since it is applied without a
        // null check. Children with no registered style are left unchanged.
        ComponentStyle componentStyle = componentStyleMapper.getComponentStyle(layout.getClass().toString());
        componentStyle.applyTo(layout, globalStyles, mContext);

        // Only direct children are styled. Nested views keep their current look.
        for (int i = 0; i < layout.getChildCount(); i++) {
            View v = layout.getChildAt(i);
            v.getClass().toString();
            componentStyle = componentStyleMapper.getComponentStyle(v.getClass().toString());

            if (componentStyle != null)
                componentStyle.applyTo(v, globalStyles, mContext);
        }
    }

    // set menu for other attendance and more menu
    public void setMenuForActivity() {

        // Without a TYPE_<projectId> table, no extra commands are added and the menu is not pushed
        // to the activity.
        if (AppData.getInstance().dbHelper.tableExists("TYPE_" + this.projectInfo.getProjectId())) {
            // Extra menu items are offered only on the start screen or on SM_Callcycle and
            // SM_MapCallcycle screens.
            if (startScreenPgNumber == naviPgNumber ||
                    smScreenManager.scrn.screenType.equalsIgnoreCase("SM_Callcycle") ||
                    smScreenManager.scrn.screenType.equalsIgnoreCase("SM_MapCallcycle")) {
                if (checkTypeMasterForMenu("MenuOtherAttendance")) {
                    addCommand(1011);
                }
                if (checkTypeMasterForMenu("MenuUserReports")) {
                    addCommand(1009);
                }
                if (checkTypeMasterForMenu("MenuStockReport")) {
                    addCommand(1010);
                }
                if (checkTypeMasterForMenu("MenuVisitor")) {
                    addCommand(1012);
                }
                if (checkTypeMasterForMenu("MenuUserTask")) {
                    addCommand(1023);
                }
                if (checkTypeMasterForMenu("MenuLeaderBoard")) {
                    addCommand(1019);
                }
                if (checkTypeMasterForMenu("MenuLibrary")) {
                    addCommand(1015);
                }
                if (checkTypeMasterForMenu("MenuAppLogs")) {
                    addCommand(1048);
                }
                if (checkTypeMasterForMenu("MenuPromoterStatus")) {
                    addCommand(1020);
                }
                if (checkTypeMasterForMenu("MenuSyncStatus")) {
                    addCommand(1018);
                }
                if (checkTypeMasterForMenu("MenuCallcycleSwap")) {
                    addCommand(1030);
                }
                if (checkTypeMasterForMenu("MenuScoreReport")) {
                    addCommand(1031);
                }
                if (checkTypeMasterForMenu("MenuGapAction")) {
                    addCommand(1032);
                }
                if (checkTypeMasterForMenu("MenuSubMappingAttendance")) {
                    addCommand(1033);
                }
                if(checkTypeMasterForMenu("MenuDayClosure")) {
                    addCommand(1036);
                }
                if(checkTypeMasterForMenu("MenuDayClosureLock")) {
                    addCommand(1037);
                }
                if(checkTypeMasterForMenu("MenuLeave")) {
                    addCommand(1038);
                }
                if(checkTypeMasterForMenu("MenuLeave")) {
                    addCommand(1039);
                }
                if(checkTypeMasterForMenu("MenuQuestionTimer")) {
                    addCommand(1041);
                }
                if(checkTypeMasterForMenu("MenuDocumentManagement")) {
                    addCommand(1042);
                }
                if(checkTypeMasterForMenu("MenuCallPlanner")) {
                    addCommand(1043);
                }
                if(checkTypeMasterForMenu("MenuStockTransfer")) {
                    addCommand(1044);
                }
                if(checkTypeMasterForMenu("MenuDirectTask")) {
                    addCommand(1045);
                }
                if(checkTypeMasterForMenu("MenuDirectTaskList")) {
                    addCommand(1046);
                }
                if(checkTypeMasterForMenu("MenuStockIntake")) {
                    addCommand(1050);
                }
                if(checkTypeMasterForMenu("MenuUserScorecard")) {
                    addCommand(1051);
                }
            }

            // The menu is pushed even when no flag was set, so it then shows only the commands
            // already present.
            if (AppData.getInstance().mainActivity != null) {
                AppData.getInstance().mainActivity.setMenu(menuObject);
            }
        }
    }

    public boolean checkTypeMasterForMenu(String menuName) {
        // A missing type master entry defaults to "No", so absent menus are hidden. Only a
        // case-insensitive "Yes" enables one.
        String status = AppData.getInstance().dbHelper.gettypemasterstring(projectInfo.projectId, menuName, "No");
        if (status.equalsIgnoreCase("Yes")) {
            return true;
        } else {
            return false;
        }
    }

    // panel Load method
    public void panelLoad(PlexiceContainer panel, boolean isload) {
        try {
            if (!isload) {
                // INVISIBLE keeps the panel's space in the layout, whereas GONE would release it.
                panel.setVisibility(View.INVISIBLE);
                panel.setVerticalScrollBarEnabled(false);
            } else {
                panel.setVisibility(View.VISIBLE);
                panel.setVerticalScrollBarEnabled(true);
            }

        } catch (Exception ex) {
            // Failures are shown through the loading status instead of being thrown to the caller.
            AppData.getInstance().mainActivity.setStatusLoading(true, "Init base form is error");
        }
    }

    public MenuObject menuObject;

    private void initMenu() {
        mainMenu = new MainMenu(mContext);
        mainMenu.getLayoutParams();

        LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        // The menu is anchored at the bottom centre of this FrameLayout.
        lp.gravity = Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM;
        mainMenu.setLayoutParams(lp);

        // addCommand appends to this object, so it has to exist before any command is added.
        menuObject = new MenuObject();
    }

    /**
     * Adds a command to the 'constant' command menu
     * Here commands are added with unique menu order added with lacs
     * User have to provide the unique int to findOut command
     *
     * @param command Command to be added as menu item
     */
    public MenuObject.MenuObjectItem addCommand(int command) {
        // Ids with no matching case still produce an item, with an empty title.
        String menuTitle = "";
        switch (command) {
            case 1011:
                menuTitle = mContext.getResources().getString(R.string.menu_other_attendance);
                break;
            case 1000:
                menuTitle = mContext.getResources().getString(R.string.menu_back);
                break;
            case 1001:
                menuTitle = mContext.getResources().getString(R.string.menu_main_menu);
                break;
            case 1002:
                menuTitle = mContext.getResources().getString(R.string.menu_sync);
                break;
            case 1003:
                menuTitle = mContext.getResources().getString(R.string.menu_outlet_list);
                break;
            case 1004:
                menuTitle = mContext.getResources().getString(R.string.menu_download);
                break;
            case 1005:
                menuTitle = mContext.getResources().getString(R.string.menu_upload);
                break;
            case 1006:
                menuTitle = mContext.getResources().getString(R.string.menu_refresh_list);
                break;
            case 1007:
                menuTitle = mContext.getResources().getString(R.string.menu_googlemap_list);
                break;
            case 1008:
                menuTitle = mContext.getResources().getString(R.string.menu_search);
                break;
            case 1009:
                menuTitle = mContext.getResources().getString(R.string.menu_report);
                break;
            case 1010:
                menuTitle = mContext.getResources().getString(R.string.menu_stock_report);
                break;
            case 1014:
                menuTitle = mContext.getResources().getString(R.string.menu_refresh_report);
                break;
            case 1012:
                menuTitle = mContext.getResources().getString(R.string.menu_visitor);
                break;
            case 1013:
                menuTitle = mContext.getResources().getString(R.string.menu_add_visitor);
                break;
            case 1015:
                menuTitle = mContext.getResources().getString(R.string.menu_library);
                break;
            case 1017:
                menuTitle = mContext.getResources().getString(R.string.menu_multi_sync);
                break;
            case 1016:
                menuTitle = mContext.getResources().getString(R.string.menu_multi_reload);
                break;
            case 1018:
                menuTitle = mContext.getResources().getString(R.string.menu_sync_status);
                break;
            case 1019:
                menuTitle = mContext.getResources().getString(R.string.menu_leader_board);
                break;
            case 1020:
                menuTitle = mContext.getResources().getString(R.string.menu_promoter_status);
                break;
            case 1021:
                menuTitle = mContext.getResources().getString(R.string.menu_pie_menu);
                break;
            case 1022:
                menuTitle = mContext.getResources().getString(R.string.menu_grid_menu);
                break;
            case 1023:
                menuTitle = mContext.getResources().getString(R.string.menu_user_task);
                break;
            case 1024:
                menuTitle = mContext.getResources().getString(R.string.menu_emu_refresh);
                break;
            case 1025:
                // For ids 1025 to 1027, 1029 and 1035, the selected task name is used when set,
                // and the fixed label otherwise.
                menuTitle = selectedTask != null ? selectedTask : "LOSS TREE";
                break;
            case 1026:
                menuTitle = selectedTask != null ? selectedTask : "TEAM PERFORMANCE";
                break;
            case 1027:
                menuTitle = selectedTask != null ? selectedTask : "FEEDBACK";
                break;
            case 1035:
                menuTitle = selectedTask != null ? selectedTask : "PS-X PERFORMANCE";
                break;
            case 1029:
                menuTitle = selectedTask != null ? selectedTask : "STORE SEARCH";
                break;
            case 1028:
                menuTitle = mContext.getResources().getString(R.string.menu_emu_store_reload);
                break;
            case 1034:
                menuTitle = mContext.getResources().getString(R.string.menu_emu_report);
                break;
            case 1030:
                menuTitle = mContext.getResources().getString(R.string.menu_callcycle_swapping);
                break;
            case 1032:
                menuTitle = mContext.getResources().getString(R.string.menu_gap_action);
                break;
            case 1031:
                menuTitle = mContext.getResources().getString(R.string.menu_score_reports);
                break;
            case 1033:
                menuTitle = mContext.getResources().getString(R.string.menu_sub_mapping_attendance);
                break;
            case 1047:
                menuTitle = mContext.getResources().getString(R.string.menu_Stock_Refresh_OP);
                break;
            case 1040:
                menuTitle = mContext.getResources().getString(R.string.menu_pi_barcode);
                break;
            case 1036:
                menuTitle = mContext.getResources().getString(R.string.menu_day_closure);
                break;
            // 1036 and 1037 share the same title string.
            case 1037:
                menuTitle = mContext.getResources().getString(R.string.menu_day_closure);
                break;
            case 1038:
                menuTitle = mContext.getResources().getString(R.string.menu_leave_management);
                break;
            case 1039:
                menuTitle = mContext.getResources().getString(R.string.menu_new_leave);
                break;
            case 1042:
                menuTitle = mContext.getResources().getString(R.string.menu_document_management);
                break;
            case 1043:
                menuTitle = mContext.getResources().getString(R.string.menu_call_planner);
                break;
            case 1044:
                menuTitle = mContext.getResources().getString(R.string.menu_canon_stock_transfer);
                break;
            case 1051:
                menuTitle = mContext.getResources().getString(R.string.menu_scorecard);
                break;
            default:
                menuTitle = "";
                break;
        }
        // All items share one click listener, so the command id is what tells them apart.
        MenuObject.MenuObjectItem item = new MenuObject.MenuObjectItem(menuTitle, menuClickListener, command);
        menuObject.addMenuItem(item);
        return item;
    }

    // switchMenuByScreen
    private void switchMenuByScreen() {
        // Both the view and the model are cleared, so calling this again does not duplicate items.
        mainMenu.clear();
        menuObject.clear();
        // Back is offered only when the current page is not the start page. Main menu and Sync are
        // always added.
        if (startScreenPgNumber != naviPgNumber) {
            addCommand(1000);
            addCommand(1001);
            addCommand(1002);

        } else {
            addCommand(1001);
            addCommand(1002);
        }
        if (AppData.getInstance().mainActivity != null) {
            AppData.getInstance().mainActivity.setMenu(menuObject);
        }
    }

    /**
     * Loads the screens of the given page on a worker thread and then builds their components
     * on the thread that called this method.
     *
     * @param pagenumber page to show
     * @param isback     true when navigating back to a previous screen
     */
    // create screen
    public void createScreen(final int pagenumber, final boolean isback) {
        Log.d("BaseForm", "create screen " + pagenumber);
        fromPrev = true;
        if (smScreenManager != null) {
            // Any fragment attached by the previous SM screen is detached before the new page is
            // loaded.
            smScreenManager.dettachFragment(this, mContext);
        }

        // A page index of 0 shows the error toast and hides loading, but loading still goes ahead
        // below.
        if (pagenumber == 0) {
            Toast.makeText(getContext(), "Incorrect project XML found.", Toast.LENGTH_LONG).show();
            AppData.getInstance().mainActivity.hideLoading();
        }

        // This Handler is bound to the Looper of the thread calling createScreen, so
        // createScreenComponents runs on that thread and not on the worker. The calling thread
        // must have a Looper, or this constructor throws.
        final Handler handler = new Handler(new Handler.Callback() {
            @Override
            public boolean handleMessage(Message msg) {
                openingProject = false;
                createScreenComponents(screens, isback);
                return false;
            }
        });

        new Thread(new Runnable() {
            public void run() {
                // The lock is taken on the list object held when the block starts. The assignment
                // below then replaces the field with the list of the newly loaded page.
                synchronized (screens) {
                    // The page lookup runs on the worker thread so the caller is not blocked while
                    // the project file is read.
                    ProjectInfo p = resourceManager.getScreenByPageIndex(file, pagenumber, false);
                    if (p != null) {
                        screens = p.listScreen;
                        // The Task3 flag is set only when the first object of the first screen is
                        // CN_SMTask2. Its action is then used as a page index, and the flag is
                        // true when that page starts with CN_SMTask3. Any other loaded page clears
                        // the flag. When no page is found, the flag is left unchanged.
                        if (!screens.isEmpty() && screens.get(0).plexObjects.size() > 0
                                && screens.get(0).plexObjects.get(0).containerName != null && screens.get(0).plexObjects.get(0).containerName.equalsIgnoreCase("CN_SMTask2")) {
                            ProjectInfo pTask3 = resourceManager.getScreenByPageIndex(file, screens.get(0).plexObjects.get(0).action, false);
                            if (pTask3.listScreen.get(0).plexObjects.get(0).containerName != null && pTask3.listScreen.get(0).plexObjects.get(0).containerName.equalsIgnoreCase("CN_SMTask3")) {
                                isTask3Available = true;
                            } else {
                                isTask3Available = false;
                            }
                        } else {
                            isTask3Available = false;
                        }
                    }
                }
                // The message is sent even when no page was found. In that case screens keeps its
                // previous contents, and those screens are rebuilt.
                Message msg = handler.obtainMessage();
                handler.sendMessage(msg);
            }
        }).start();

    }

    public void createScreenComponents(List<Screen> lstscreen, boolean isback) {
        try {
            panelCounter = 0;
            fileDataVector = new ArrayList<FileData>();
            moreScrnVec = new ArrayList<FileData>();
            myCalendar = Calendar.getInstance();
            for (final Screen scrn : lstscreen) {
                ArrayList<String> plexObjList = scrn.contNameToDrop;
                // These static AppData fields are overwritten for every screen in the list, so
                // with several screens the last one's values remain.
                AppData.contNameToDrop = scrn.contNameToDrop;
                AppData.contNameToKeep = scrn.contNameToKeep;
                removeContName(plexObjList);
                dataListSize = 0;
                done = false;
                // clearContainer is false only while the panel and scroll view are emptied, and it
                // is true again before the new screen is built.
                clearContainer = false;
                pnlMain.clear();
                scrollView.removeAllViews();
                clearContainer = true;
                // update page number
                pnlMain.pageNumber = scrn.pageNumber;
                setScreenDes(scrn.description);
                // set screen menu by screen page number
                naviPgNumber = scrn.pageNumber;
                formBuilder = new FormBuilder(mContext, scrn, pnlMain, rules, 800, dataList, this, th);
                // set touch listener
                setupListeners();
                // formForProject must be set before the UI runnable below runs, because that
                // runnable detaches it from its parent.
                AppData.getInstance().mainActivity.formForProject = BaseForm.this;
                // Screen types starting with "SM_" are drawn by SMScreenManager inside a freshly
                // inflated view_container. All other screens are built by FormBuilder directly
                // into pnlMain.
                if (!TextUtils.isEmpty(scrn.screenType) && scrn.screenType.startsWith("SM_")) {
                    smScreenManager = new SMScreenManager(mContext, this, mainActivity.projectsMenuScreenDelegate);
                    smSyncManager = SMSyncManager.getInstance(mContext);

                    // allow framelayout to do all the dirty heavy job
                    if (layout != null) {
                        containerView.removeView(layout);
                        containerView.removeViewInLayout(layout);
                    }
                    // Inflating with a null root drops the layout params of the XML root, so
                    // match-parent params are set explicitly on the next line.
                    layout = (FrameLayout) ((Activity) mContext).getLayoutInflater().inflate(R.layout.view_container, null);
                    layout.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                    containerView.addView(layout);
                    // allow mainthread update before initializing screen
                    if (AppData.getInstance().mainActivity != null) {
                        // runOnUiThread runs this at once when already on the UI thread, which is
                        // before performScreenNavigation. Otherwise it is queued and may run after
                        // navigation has started.
                        AppData.getInstance().mainActivity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                AppData.getInstance().mainActivity.resetAll();
                                AppData.getInstance().mainActivity.hideLoading();
                                // startScreen is matched against the exact string "true".
                                // startScreenPgNumber is updated only on this SM path.
                                if (scrn.startScreen.equals("true")) {
                                    startScreenPgNumber = scrn.pageNumber;
                                }
                                ViewGroup formForProject = AppData.getInstance().mainActivity.formForProject;

                                if (formForProject.getParent() != null)
                                    ((ViewGroup) formForProject.getParent()).removeView(AppData.getInstance().mainActivity.formForProject);

                                // SM screens start with an empty menu. Any commands they need are
                                // added later, for example by setMenuForActivity.
                                mainMenu.clear();
                                menuObject.clear();
                                AppData.getInstance().mainActivity.baseFormDrawComplete();
                            }
                        });
                    }
                    // Navigation draws into the layout inflated above, not into pnlMain.
                    smScreenManager.performScreenNavigation(scrn, layout, isback, projectInfo.projectId);
                    try {
                        if (AppData.getInstance().mainActivity != null) {
                            AppData.getInstance().mainActivity.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    // postScreenDraw is called with null and -1 once navigation
                                    // has been handed to the SM manager.
                                    postScreenDraw(null, -1);
                                }
                            });
                        }
                    } catch (Exception e) {
                    }
                } else {
                    if (layout != null) {
                        containerView.removeView(layout);
                        containerView.removeViewInLayout(layout);
                    }

                    // usual flow for screens that are not SM_ screens
                    formBuilder.startCreateUI();

                    // On the usual path the activity is reset only after FormBuilder has built the
                    // UI, and the form is then made visible.
                    AppData.getInstance().mainActivity.resetAll();
                    setVisibility(View.VISIBLE);
                }
            }
        } catch (final Exception ex) {
            // An exception stops the loop, so any later screens in the list are not built.
            FormDataHelper.setError(ex, "Error creating screen components");
            ex.printStackTrace();
        }
    }

}
