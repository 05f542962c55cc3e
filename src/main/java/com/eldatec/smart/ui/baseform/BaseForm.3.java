package com.eldatec.smart.ui.baseform;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.location.LocationListener;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.Toast;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.zxing.integration.android.ScannerMain;
import com.eltatro.util.DateUtil;
import com.jalrerix.SMSAMainFragment;
import com.eldatec.smart.PlexiceActivity;
import com.eldatec.smart.R;
import com.eldatec.smart.data.AppData;
import com.eldatec.smart.entity.ProjectInfo;
import com.eldatec.smart.flow.SaveContainerDataHelper;
import com.eldatec.smart.smart.data.helpers.SalesHelper;
import com.eldatec.smart.smart.data.managers.SMScreenManager;
import com.eldatec.smart.smart.data.managers.SMSyncManager;
import com.eldatec.smart.smart.data.model.SMCallcycle;
import com.eldatec.smart.smart.data.model.SMDataListMetaDetail;
import com.eldatec.smart.smart.data.model.SMQuestion;
import com.eldatec.smart.smart.ui.fragments.SMFragmentContactDirectoryScreen;
import com.eldatec.smart.smart.ui.fragments.SMFragmentDemoValidationList;
import com.eldatec.smart.smart.ui.fragments.SMFragmentOrderCSD;
import com.eldatec.smart.smart.ui.fragments.SMFragmentOrderDirect;
import com.eldatec.smart.smart.ui.fragments.SMFragmentReceiptCSD;
import com.eldatec.smart.smart.ui.fragments.SMFragmentStockManagement;
import com.eldatec.smart.smart.ui.fragments.SMFragmentTaskLevelReports;
import com.eldatec.smart.smart.ui.fragments.SMFragmentWebView;
import com.eldatec.smart.smart.ui.order.ui.order.OrderFragment;
import com.eldatec.smart.smart.ui.payments.pending.PendingPaymentFragment;
import com.eldatec.smart.smart.ui.screens.SMCanonStockTransferScreen;
import com.eldatec.smart.smart.ui.screens.SMCaptureTrainingDetailsScreen;
import com.eldatec.smart.smart.ui.screens.SMFragmentCanonSalesReturnScreen;
import com.eldatec.smart.smart.ui.screens.SMOrderTrackingScreen;
import com.eldatec.smart.smart.ui.screens.SMPriceTrackScreen;
import com.eldatec.smart.smart.ui.screens.SMProductSurveySelection;
import com.eldatec.smart.smart.ui.screens.SMResponseScreen;
import com.eldatec.smart.smart.ui.screens.SMSalesOrderSummaryScreen;
import com.eldatec.smart.smart.ui.screens.SMStockTrack;
import com.eldatec.smart.smart.ui.screens.SMStoreStaffScreen;
import com.eldatec.smart.smart.ui.screens.SMSurveyScreen02;
import com.eldatec.smart.smart.ui.screens.SMTaskListScreen;
import com.eldatec.smart.smart.ui.survey.FragmentSurvey3ParentFragment;
import com.eldatec.smart.smart.ui.tgorder.OrderDraftHistoryContainerFragment;
import com.eldatec.smart.smart.ui.tgorder.OrderReturnDraftHistoryContainerFragment;
import com.eldatec.smart.smart.utils.TextUtils;
import com.eldatec.smart.ui.components.Panel;
import com.eldatec.smart.ui.components.PlexiceButton;
import com.eldatec.smart.ui.components.PlexiceCalender;
import com.eldatec.smart.ui.components.PlexiceContainer;
import com.eldatec.smart.ui.components.PlexiceGPSDialog;
import com.eldatec.smart.ui.screen.ProjectsMenuScreen;
import com.eldatec.smart.util.DoubleClickListener;

import io.realm.Realm;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;

/**
 * A form layout that holds the selection state shared by its screens. This includes container
 * values, the selected store, task and page, and the button being handled. Its click listener
 * saves the form and navigates.
 */
public class BaseForm extends FrameLayout implements LocationListener {

    /**
     * Static, so one value is shared by every form. It is cleared before each scan is launched.
     */
    public static String barcode;

    /**
     * Container values keyed by name, for example "Storecode", "Task1", "Task2", "Task3" and
     * "task2". Keys are case-sensitive, while the removal loops below compare ignoring case.
     */
    public HashMap<String, String> mpCont = new HashMap<>();

    /**
     * isMenuDirectList selects the task-list route for Multitab categories. isMenuDirectTask then
     * sends the next category click to the direct-task screen.
     */
    public boolean isMenuDirectList = false;
    public boolean isMenuDirectTask = false;

    /**
     * The button whose camera, video, GPS, PDF or signature result is awaited. It is set before
     * each of those is launched.
     */
    public PlexiceButton currentButtonClick = null;
    public Context mContext;
    public PlexiceActivity mainActivity;
    public ProjectInfo projectInfo;
    public FrameLayout layout;
    public String selectedModule;
    public String selectedName;
    /**
     * The button being handled. Views that aren't PlexiceButtons get a new one carrying
     * navigation, type and container fields.
     */
    public PlexiceButton buttonForClick;
    public String selStoreCode;

    public boolean moreScrn;
    /**
     * Read right after checkRequired. While it is true, nothing is saved and no navigation
     * happens.
     */
    public boolean highlight;

    public SMScreenManager smScreenManager;
    public SMSyncManager smSyncManager;

    /**
     * Cleared before every forward save and navigation.
     */
    public boolean goingBack;

    // Handles clicks on form buttons, call cycle items, task/category lists and menu entries
    public DoubleClickListener buttonClickListener = new DoubleClickListener() {
        @Override
        public void onDoubleClick(View v) {
        }

        @Override
        public void onSingleClick(View v) {
            // The user account id is loaded on first use when still empty.
            if (TextUtils.isEmpty(mUserAccountId)) getRealmObjects();
            try {
                clear = false;
                if (v instanceof PlexiceButton) {
                    buttonForClick = (PlexiceButton) v;
                    // The button is made unclickable while this click is handled so a repeat tap
                    // can't start a second pass. Every early return below re-enables it first. The
                    // line after the type checks re-enables it, and so does the catch block.
                    buttonForClick.setClickable(false);
                    // A Save button is refused while location is off. It is re-enabled so the user
                    // can retry after turning location on.
                    if (buttonForClick.type.toUpperCase().equals("SAVEBTN") && !isLocationEnabled()) {
                        buttonForClick.setClickable(true);
                        return;
                    }
                    if (buttonForClick.type != null) {
                        // Both sides are uppercased, so any letter case of "CameraBtn" matches.
                        if (buttonForClick.type.toUpperCase().equals("CameraBtn".toUpperCase())) {

                            currentButtonClick = buttonForClick;
                            // All three values are parsed before any setter runs. For example, if
                            // "quality" is "high", none of height, width or quality is applied,
                            // and the activity keeps its previous settings. A missing property
                            // gives the same result through the caught NullPointerException.
                            try {
                                int height = Integer.parseInt(buttonForClick.getPropertyValue("height"));
                                int width = Integer.parseInt(buttonForClick.getPropertyValue("width"));
                                int quality = Integer.parseInt(buttonForClick.getPropertyValue("quality"));
                                mainActivity.setImgHeight(height);
                                mainActivity.setImgWidth(width);
                                mainActivity.setImgQuality(quality);
                            } catch (NumberFormatException | NullPointerException e) {
                            }
                            if (currentButtonClick.isAllowPhotoFromGallery())
                                mainActivity.getGalleryImage();
                            else
                                mainActivity.showCameraView();

                            buttonForClick.setClickable(true);
                            return;
                        }

                        // This runs for every button type not handled above. Video, GPS, PDF,
                        // DataList, Signature and Save then call it again with true.
                        panelLoad(pnlMain, false);
                        if (buttonForClick.type.toUpperCase().equals("VideoBtn".toUpperCase())) {
                            panelLoad(pnlMain, true);

                            currentButtonClick = buttonForClick;
                            try {
                                // As with the camera, all four values must parse before any is
                                // applied. A bad or missing "duration" leaves the previous video
                                // height, width, quality and duration in place.
                                int height = Integer.parseInt(buttonForClick.getPropertyValue("height"));
                                int width = Integer.parseInt(buttonForClick.getPropertyValue("width"));
                                int quality = Integer.parseInt(buttonForClick.getPropertyValue("quality"));
                                long duration = Long.parseLong(buttonForClick.getPropertyValue("duration"));
                                mainActivity.setVidHeight(height);
                                mainActivity.setVidWidth(width);
                                mainActivity.setVidQuality(quality);
                                mainActivity.setVidDuration(duration);
                            } catch (NumberFormatException | NullPointerException e) {
                            }
                            mainActivity.showVideoView();
                            buttonForClick.setClickable(true);
                            return;
                        }

                        if (buttonForClick.type.toUpperCase().equals("GEOCODING")) {
                            panelLoad(pnlMain, true);

                            currentButtonClick = buttonForClick;
                            new PlexiceGPSDialog(mContext, buttonForClick.getTag(), currentButtonClick);
                            buttonForClick.setClickable(true);
                            return;
                        }
                        // This type is compared case-sensitively, unlike the uppercase comparisons
                        // above. The same holds for CalenderBtn, DataListBtn and SigBtn.
                        if (buttonForClick.type.equals("PDFUpload")) {
                            panelLoad(pnlMain, true);

                            currentButtonClick = buttonForClick;
                            openPdf(buttonForClick.containerName);
                            buttonForClick.setClickable(true);
                            return;
                        }

                        // This branch does not return, so a calendar button continues into the
                        // checks below after the calendar activity is started with request code 1.
                        if (buttonForClick.type.equals("CalenderBtn")) {
                            Intent nextScreen = new Intent(mContext, PlexiceCalender.class);
                            nextScreen.putExtra("date", DateUtil.getShortDateString(new Date()));
                            ((Activity) mContext).startActivityForResult(nextScreen, 1);
                        }

                        if (buttonForClick.type.toUpperCase().equals("SaveBtn".toUpperCase()) || buttonForClick.type.toUpperCase().equals("MenuBtn".toUpperCase()) || buttonForClick.type.toUpperCase().equals("ImageMenuBtn".toUpperCase())) {
                            goingBack = false;
                            AppData.getInstance().mainActivity.formForProject.formBuilder.scrn.isTabbed();
                            if (buttonForClick.type.toUpperCase().equals("SaveBtn".toUpperCase()))
                                panelLoad(pnlMain, true);
                            else
                                panelLoad(pnlMain, false);
                            // A button labelled "Sign Off", in any case, marks the store sign-off
                            // as complete before the required check runs.
                            if (buttonForClick.getText().toString().toUpperCase().equals("Sign Off".toUpperCase()))
                                StoreSignOffComplete = true;
                            // These run in order: the question-removal pass, then checkRequired,
                            // then the highlight test. The required check therefore sees the form
                            // after that pass, and saving happens only when nothing is
                            // highlighted.
                            SaveContainerDataHelper.removeQuestionsOnSave(getBaseForm());
                            checkRequired(buttonForClick);
                            if (!highlight) {
                                saveObjData(buttonForClick);
                                // "GPS:IMP" in the extra tag parameters, compared ignoring case,
                                // triggers implicit GPS capture after the save. It never fires
                                // when the required check left something highlighted.
                                if (buttonForClick.extraTagParam.size() > 0) {
                                    for (String property : buttonForClick.extraTagParam) {
                                        if (property.equalsIgnoreCase("GPS:IMP"))
                                            formBuilder.getGpsDataImplicitly(false);
                                    }
                                }
                            }
                        }

                        if (buttonForClick.type.equals("DataListBtn")) {
                            panelLoad(pnlMain, true);

                            checkRequired(buttonForClick);
                            // moreScrn is set before the required check, so it stays true even
                            // when saving is blocked.
                            moreScrn = true;
                            if (!highlight) {
                                saveObjData(buttonForClick);
                                displayNextBatch();
                                resetScrollViewPos();
                            }
                            buttonForClick.setClickable(true);
                            return;
                        }
                        if (buttonForClick.type.equals("SigBtn")) {
                            panelLoad(pnlMain, true);
                            currentButtonClick = buttonForClick;
                            mainActivity.showSignatureForm();
                            buttonForClick.setClickable(true);
                            return;
                        }


                        // This proceeds when nothing is highlighted and the text is not "STOP", or
                        // whenever the text is "START". For example, highlight true with "START"
                        // proceeds, and highlight false with "STOP" only re-enables the button.
                        // Both text comparisons are case-sensitive.
                        if ((!highlight && !buttonForClick.getText().equals("STOP")) || buttonForClick.getText().equals("START")) {

                            // A Save button with IsLocationMandatory "Yes", in any case, goes
                            // through GPS capture. Any other value, including null, writes the
                            // file straight away.
                            if (buttonForClick.type.toUpperCase().equals("SaveBtn".toUpperCase())) {
                                if (buttonForClick.type.toUpperCase().equals("SaveBtn".toUpperCase()) && buttonForClick.IsLocationMandatory != null && buttonForClick.IsLocationMandatory.equalsIgnoreCase("Yes")) {
                                    captureGPS(mContext, buttonForClick);
                                } else {
                                    writeToFile();
                                }
                            } else {
                                // For non-save buttons the parent must be a Panel. Any other
                                // parent throws here and ends in the outer catch. disableMenuBNext
                                // runs on the panel before the disabled and hidden flags are read.
                                Panel panel = (Panel) buttonForClick.getParent();
                                disableMenuBNext(panel);

                                // A menu button that is already disabled or hidden shows
                                // "Selection already completed" instead of navigating.
                                if (buttonForClick.isDisableMenuB()) {
                                    AppData.getInstance().mainActivity.showLoading();
                                    AppData.getInstance().mainActivity.setStatusLoading(true, "Selection already completed");
                                    buttonForClick.setClickable(true);
                                } else if (buttonForClick.isHideMenuB()) {
                                    AppData.getInstance().mainActivity.showLoading();
                                    AppData.getInstance().mainActivity.setStatusLoading(true, "Selection already completed");
                                    buttonForClick.setClickable(true);
                                } else {
                                    navigateFromButtonClick();
                                }
                            }
                        } else {
                            buttonForClick.setClickable(true);
                        }
                    }
                    buttonForClick.setClickable(true);
                } else if (v.getId() == R.id.pie_chart || v.getId() == R.id.cv_item) {
                    // Menu tiles act only on an "SM_SmartMenu" screen. The module name picks the
                    // target, compared ignoring case.
                    if (smScreenManager.scrn.screenType.equalsIgnoreCase("SM_SmartMenu")) {
                        // The call-cycle tile builds a "screenmenu" button that goes to the first
                        // plex object's action, with clickedBtn cleared.
                        if (selectedModule.equalsIgnoreCase("MenuCallCycle")) {
                            buttonForClick = new PlexiceButton(mContext);
                            buttonForClick.type = "screenmenu";
                            clickedBtn = null;
                            buttonForClick.navigation = smScreenManager.scrn.getPlexObjects().get(0).action;

                            SaveContainerDataHelper.removeQuestionsOnSave(getBaseForm());
                            checkRequired(buttonForClick);
                            if (!highlight) {
                                saveObjData(buttonForClick);
                                navigateFromButtonClick();
                            }
                        } else if (selectedModule.equalsIgnoreCase("MenuUserReports")) {
                            smScreenManager.startReport(layout, true);
                        } else if (selectedModule.equalsIgnoreCase("MenuCallPlanner")) {
                            smScreenManager.startCallPlanner(layout, true);
                        } else if (selectedModule.equalsIgnoreCase("MenuLibrary")) {
                            smScreenManager.startLibrary(layout, true);
                        } else if (selectedModule.equalsIgnoreCase("MenuDocumentManagement")) {
                            smScreenManager.startDocumentManagement(layout, true);
                        } else if (selectedModule.equalsIgnoreCase("MenuSyncStatus")) {
                            smScreenManager.startSyncStatus(layout, true);
                        } else if (selectedModule.equalsIgnoreCase("MenuVisitor")) {
                            smScreenManager.createVisitorDetailScreen(layout, true);
                        } else if (selectedModule.equalsIgnoreCase("MenuCallcycleSwap")) {
                            smScreenManager.createCallcycleSwappingScreen(layout);
                        } else if (selectedModule.equalsIgnoreCase("MenuUserTask")) {
                            if (TextUtils.isEmpty(mUserAccountId)) getRealmObjects();
                            if (TextUtils.isEmpty(mUserAccountId)) getRealmObjects();
                            smScreenManager.createUserTaskScreen(mUserAccountId);
                        } else if (selectedModule.equalsIgnoreCase("MenuOtherAttendance")) {
                            smScreenManager.startOtherAttendance(layout, true);
                        } else if (selectedModule.equalsIgnoreCase("MenuStockReport")) {
                            smScreenManager.createStockReport(layout, true);
                        } else if (selectedModule.equalsIgnoreCase("MenuLeaderBoard")) {
                            smScreenManager.createLeaderBoard(layout, true);
                        } else if (selectedModule.equalsIgnoreCase("MenuGapAction")) {
                            smScreenManager.startGapActionScreen(layout, true);
                        } else if (selectedModule.equalsIgnoreCase("MenuPromoterStatus")) {
                            smScreenManager.startPromoterStatus(layout);
                        } else if (selectedModule.equalsIgnoreCase("MenuScoreReport")) {
                            smScreenManager.startScoreReports(layout, true);
                        } else if (selectedModule.equalsIgnoreCase("MenuSubMappingAttendance")) {
                            smScreenManager.startSubMappingAttendance(layout, true);
                        } else if (selectedModule.equalsIgnoreCase("MenuDayClosure")) {
                            smScreenManager.createDssReport(layout, true);
                        } else if (selectedModule.equalsIgnoreCase("MenuMedia")) {
                            // Media and URL modules need a non-empty clickedBtn. A null or empty
                            // value only shows a toast.
                            if (clickedBtn != null && clickedBtn.length() > 0) {
                                smScreenManager.openMenuMedia(layout, true, clickedBtn);
                            } else {
                                Toast.makeText(mContext.getApplicationContext(), "Media not assigned properly", Toast.LENGTH_SHORT).show();
                            }
                        } else if (selectedModule.equalsIgnoreCase("MenuDayClosureLock")) {
                            // Day-closure lock is called with the lat and longe fields as they
                            // stand at the time of the click.
                            smScreenManager.createDayClosureLock(lat, longe);
                        } else if (selectedModule.equalsIgnoreCase("MenuLeave")) {
                            smScreenManager.startLeaveManagement(layout, true);
                        } else if (selectedModule.equalsIgnoreCase("MenuDayJourney")) {
                            smScreenManager.startDayJourney(layout, true);
                        } else if (selectedModule.equalsIgnoreCase("MenuMyVoice")) {
                            smScreenManager.startMyVoice(layout, true);
                        } else if (selectedModule.equalsIgnoreCase("MenuOpeningStock")) {
                            // The three stock modules are gated on the "isOpening" value from
                            // TYPE_<projectId>. For example, project 12 reads table "TYPE_12".
                            // Opening Stock opens only when the value is "Yes" in any case, while
                            // Sales and Receipt open only when it is "No". Any other value, or a
                            // missing table, blocks all three with a toast.
                            if (!AppData.getInstance().dbHelper.tableExists("TYPE_" + projectInfo.projectId) || !AppData.getInstance().dbHelper.gettypemasterstring(projectInfo.projectId, "isOpening", "Yes").equalsIgnoreCase("Yes")) {
                                Toast.makeText(mContext, "Opening already done !", Toast.LENGTH_SHORT).show();
                            } else {
                                smScreenManager.startOpeningStock(layout, true);
                            }
                        } else if (selectedModule.equalsIgnoreCase("MenuSales")) {
                            if (!AppData.getInstance().dbHelper.tableExists("TYPE_" + projectInfo.projectId) || !AppData.getInstance().dbHelper.gettypemasterstring(projectInfo.projectId, "isOpening", "Yes").equalsIgnoreCase("No")) {
                                Toast.makeText(mContext, "Please complete the Opening first! ", Toast.LENGTH_SHORT).show();
                            } else {
                                smScreenManager.startSales(layout, true);
                            }
                        } else if (selectedModule.equalsIgnoreCase("MenuReceipt")) {
                            if (!AppData.getInstance().dbHelper.tableExists("TYPE_" + projectInfo.projectId) || !AppData.getInstance().dbHelper.gettypemasterstring(projectInfo.projectId, "isOpening", "Yes").equalsIgnoreCase("No")) {
                                Toast.makeText(mContext, "Please complete the Opening first! ", Toast.LENGTH_SHORT).show();
                            } else {
                                smScreenManager.startReceipt(layout, true);
                            }
                        } else if (selectedModule.equalsIgnoreCase("MenuStockSnap")) {
                            smScreenManager.startStockSnap(layout, true);
                        } else if (selectedModule.equalsIgnoreCase("MenuOther")) {
                            smScreenManager.startOtherMenu(layout, true);
                        } else if (selectedModule.equalsIgnoreCase("MenuQuestionTimer")) {
                            smScreenManager.createQuizTimerScreen(layout);
                        } else if (selectedModule.equalsIgnoreCase("MenuCall")) {
                            ArrayList<String> mlis = AppData.getInstance().dbHelper.getTypemasterResponseOptions("MainMenu", projectInfo.projectId);
                            smScreenManager.directCall(mlis);
                        } else if (selectedModule.equalsIgnoreCase("MenuTargetVsAchievement")) {
                            smScreenManager.startTargetVsAchievement(layout, true);
                        } else if (selectedModule.equalsIgnoreCase("MenuSerialEntry")) {
                            smScreenManager.startCanonSalesEntry(layout, true, mUserAccountId);
                        } else if (selectedModule.equalsIgnoreCase("MenuStockTransfer")) {
                            smScreenManager.startStockTransfer(layout, true);
                        } else if (selectedModule.equalsIgnoreCase("MenuSalesReturn")) {
                            smScreenManager.startCanonSalesReturn(layout, true);
                        } else if (selectedModule.equalsIgnoreCase("MenuDirectTask")) {
                            if (TextUtils.isEmpty(mUserAccountId)) getRealmObjects();
                            // The tag of the clicked view must be a String. Any other type throws
                            // a ClassCastException into the outer catch.
                            smScreenManager.createDirectTask(layout, (String) v.getTag(), mUserAccountId);
                        } else if (selectedModule.equalsIgnoreCase("MenuDirectTaskList")) {
                            if (TextUtils.isEmpty(mUserAccountId)) getRealmObjects();
                            smScreenManager.createDirectTaskList(layout, (String) v.getTag(), mUserAccountId);
                        } else if (selectedModule.equalsIgnoreCase("MenuStockAlert")) {
                            smScreenManager.startStockAlert(layout, true);
                        } else if (selectedModule.equalsIgnoreCase("MenuAppLogs")) {
                            smSyncManager.syncErrorLogs(projectInfo.projectId);
                        } else if (selectedModule.equalsIgnoreCase("MenuUserScorecard")) {
                            smScreenManager.startScorecard(layout, true);
                        } else if (selectedModule.equalsIgnoreCase("MenuLeaderBoard")) {
                            smScreenManager.createLeaderBoard(layout, true);
                        } else if (selectedModule.equalsIgnoreCase("MenuStockIntake")) {
                            if (TextUtils.isEmpty(mUserAccountId)) getRealmObjects();
                            // Stock intake and stock closing share one screen, chosen by the flag:
                            // false for intake, true for closing.
                            smScreenManager.createStockIntakeScreen(layout, false);
                        } else if (selectedModule.equalsIgnoreCase("MenuStockClosing")) {
                            if (TextUtils.isEmpty(mUserAccountId)) getRealmObjects();
                            smScreenManager.createStockIntakeScreen(layout, true);
                        } else if (selectedModule.equalsIgnoreCase("MenuGrid")) {
                            if (TextUtils.isEmpty(mUserAccountId)) getRealmObjects();
                            smScreenManager.createIconListScreen(layout, true);
                        } else if (selectedModule.equalsIgnoreCase("MenuPollsSurveys")) {
                            if (TextUtils.isEmpty(mUserAccountId)) getRealmObjects();
                            smScreenManager.createIconListScreen(layout, true);
                        } else if (selectedModule.equalsIgnoreCase("MenuAttendance")) {
                            startAttendance();
                            checkAttendanceForSnapNotRequired();
                        } else if (selectedModule.equalsIgnoreCase("MenuUrl")) {
                            // MenuUrl opens the link with false and MenuUrlInternal with true.
                            // Both pass the selected name.
                            if (clickedBtn != null && clickedBtn.length() > 0) {
                                smScreenManager.openURL(layout, false, clickedBtn, selectedName);
                            } else
                                Toast.makeText(mContext.getApplicationContext(), "Url not assigned properly", Toast.LENGTH_SHORT).show();

                        } else if (selectedModule.equalsIgnoreCase("MenuUrlInternal")) {
                            if (clickedBtn != null && clickedBtn.length() > 0) {
                                smScreenManager.openURL(layout, true, clickedBtn, selectedName);
                            } else
                                Toast.makeText(mContext.getApplicationContext(), "Url not assigned properly", Toast.LENGTH_SHORT).show();
                        }
                    }
                } else if (v.getId() == R.id.bottom_sheet || v.getId() == R.id.ll_container) {
                    // The clicked view's tag must be an SMCallcycle.
                    SMCallcycle tag = (SMCallcycle) v.getTag();
                    selStoreCode = tag.getStorecode();

                    // The store opens only when all of its data lists are present and complete
                    Realm rr = Realm.getDefaultInstance();
                    final String[] array = {"QUESTION", "DEPENDENCY", "STORECV", "STOCK"};
                    boolean isavailable = rr.where(SMDataListMetaDetail.class).equalTo("ProjectId", projectInfo.projectId).equalTo("Storecode", selStoreCode).in("DatalistName", array).count() > 0;
                    long count = rr.where(SMDataListMetaDetail.class).equalTo("ProjectId", projectInfo.projectId).equalTo("Storecode", selStoreCode).in("DatalistName", array).equalTo("Complete", false).count();
                    if (!isavailable || count > 0) {
                        Toast.makeText(mContext.getApplicationContext(), "Reload the store & try again!", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    // Values from the previously opened store are dropped, so the container map
                    // starts with only the new store code. selectedTask is reset to "".
                    mpCont.clear();
                    selectedTask = "";
                    mpCont.put("Storecode", selStoreCode);

                    buttonForClick = new PlexiceButton(mContext);
                    // Opening a store navigates like a menu button to the first plex object's
                    // action.
                    buttonForClick.navigation = smScreenManager.scrn.getPlexObjects().get(0).action;
                    buttonForClick.type = "MenuBtn";
                    goingBack = false;

                    clickedBtn = null;
                    SaveContainerDataHelper.removeQuestionsOnSave(getBaseForm());
                    checkRequired(buttonForClick);
                    if (!highlight) {
                        saveObjData(buttonForClick);
                        navigateFromButtonClick();
                    }
                    // The bottom sheet and the direction button are hidden even when the required
                    // check blocked navigation.
                    if (((PlexiceActivity) mContext).bottomSheetBehavior.getState() != BottomSheetBehavior.STATE_HIDDEN) {
                        ((PlexiceActivity) mContext).bottomSheetBehavior.setState(BottomSheetBehavior.STATE_HIDDEN);
                        ((PlexiceActivity) mContext).btnDirection.setVisibility(View.GONE);
                    }
                } else if (v.getId() == R.id.ll_container_list || v.getId() == R.id.mainLL) {
                    SMCallcycle tag = (SMCallcycle) v.getTag();
                    selStoreCode = tag.getStorecode();

                    // The store opens only when all of its data lists are present and complete
                    Realm rr = Realm.getDefaultInstance();
                    final String[] array = {"QUESTION", "DEPENDENCY", "STORECV", "STOCK"};
                    boolean isavailable = rr.where(SMDataListMetaDetail.class).equalTo("ProjectId", projectInfo.projectId).equalTo("Storecode", selStoreCode).in("DatalistName", array).count() > 0;
                    long count = rr.where(SMDataListMetaDetail.class).equalTo("ProjectId", projectInfo.projectId).equalTo("Storecode", selStoreCode).in("DatalistName", array).equalTo("Complete", false).count();
                    if (!isavailable || count > 0) {
                        Toast.makeText(mContext.getApplicationContext(), "Reload the store & try again!", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    mpCont.clear();
                    selectedTask = "";
                    mpCont.put("Storecode", selStoreCode);

                    buttonForClick = new PlexiceButton(mContext);
                    buttonForClick.navigation = smScreenManager.scrn.getPlexObjects().get(0).action;
                    buttonForClick.type = "MenuBtn";
                    goingBack = false;

                    clickedBtn = null;

                    SaveContainerDataHelper.removeQuestionsOnSave(getBaseForm());
                    checkRequired(buttonForClick);
                    if (!highlight) {
                        saveObjData(buttonForClick);
                        navigateFromButtonClick();
                    }
                } else if (v.getId() == R.id.btnStart) {
                    buttonForClick = new PlexiceButton(mContext);
                    // Integer.valueOf throws on a non-numeric start action, which ends in the
                    // outer catch. selPageno keeps this page for a later back or submit click.
                    buttonForClick.navigation = Integer.valueOf(smScreenManager.scrn.getPlexObjects().get(0).getStartAction());
                    selPageno = Integer.valueOf(smScreenManager.scrn.getPlexObjects().get(0).getStartAction());
                    buttonForClick.type = "StoreCVStart";
                    clickedBtn = null;

                    buttonForClick.containerName = smScreenManager.scrn.getPlexObjects().get(0).containerName;
                    buttonForClick.containerValue = smScreenManager.scrn.getPlexObjects().get(0).containerValue;

                    goingBack = false;
                    SaveContainerDataHelper.removeQuestionsOnSave(getBaseForm());
                    checkRequired(buttonForClick);
                    if (!highlight) {
                        saveObjData(buttonForClick);
                        navigateFromButtonClick();
                    }
                } else if (v.getId() == R.id.btnViewTask) {
                    buttonForClick = new PlexiceButton(mContext);
                    buttonForClick.navigation = Integer.valueOf(smScreenManager.scrn.getPlexObjects().get(0).getStartAction());
                    selPageno = Integer.valueOf(smScreenManager.scrn.getPlexObjects().get(0).getStartAction());
                    // "ViewTask" in clickedBtn sets this path apart from Start, which leaves
                    // clickedBtn null.
                    clickedBtn = "ViewTask";
                    buttonForClick.type = "StoreCVViewTask";

                    buttonForClick.containerName = smScreenManager.scrn.getPlexObjects().get(0).containerName;
                    buttonForClick.containerValue = smScreenManager.scrn.getPlexObjects().get(0).containerValue;

                    goingBack = false;
                    SaveContainerDataHelper.removeQuestionsOnSave(getBaseForm());
                    checkRequired(buttonForClick);
                    if (!highlight) {
                        saveObjData(buttonForClick);
                        navigateFromButtonClick();
                    }
                } else if (v.getId() == R.id.btnEnd) {
                    buttonForClick = new PlexiceButton(mContext);
                    buttonForClick.navigation = Integer.valueOf(smScreenManager.scrn.getPlexObjects().get(0).getEndAction());
                    // After ending a visit, selPageno is 0, so a later back or submit click
                    // navigates to page 0.
                    selPageno = 0;
                    buttonForClick.type = "StoreCVEnd";
                    clickedBtn = null;

                    buttonForClick.containerName = smScreenManager.scrn.getPlexObjects().get(0).containerName;
                    buttonForClick.containerValue = smScreenManager.scrn.getPlexObjects().get(0).containerValue;

                    goingBack = false;
                    SaveContainerDataHelper.removeQuestionsOnSave(getBaseForm());
                    checkRequired(buttonForClick);
                    if (!highlight) {
                        saveObjData(buttonForClick);
                        navigateFromButtonClick();
                    }
                } else if (v.getId() == R.id.tv_category_title || v.getId() == R.id.ll_category_item) {
                    buttonForClick = new PlexiceButton(mContext);
                    buttonForClick.navigation = smScreenManager.scrn.getPlexObjects().get(0).action;
                    buttonForClick.type = "Task";
                    buttonForClick.containerName = smScreenManager.scrn.getPlexObjects().get(0).containerName;
                    buttonForClick.containerValue = smScreenManager.scrn.getPlexObjects().get(0).containerValue;
                    buttonForClick.setTag(getBaseForm());

                    // The category tag is trimmed and stored under the container value of the
                    // first plex object. With container value "Task2", a click on "Shelf" puts
                    // "Shelf" under "Task2".
                    selectedTask = v.getTag().toString().trim();
                    mpCont.put(buttonForClick.containerValue, selectedTask);
                    ArrayList<String> task3List = new ArrayList<>();
                    ArrayList<String> qType = AppData.getInstance().dbHelper.getType(mpCont.get("Storecode"), projectInfo.projectId, selectedTask);
                    ArrayList<String> orderDirectList = AppData.getInstance().dbHelper.getCategoryName(mpCont.get("Storecode"), projectInfo.projectId, selectedTask);
                    boolean isTask3NullorEmpty = false;

                    // Task3 handling applies only when isTask3Available is set and
                    // QUESTION_<projectId> has a "task3" column. An empty qType then falls back to
                    // the getType2 lookup.
                    if (isTask3Available && AppData.getInstance().dbHelper.colummExists("QUESTION_" + projectInfo.projectId, "task3")) {
                        isTask3NullorEmpty = AppData.getInstance().dbHelper.isTask3NullOrEmpty(projectInfo.projectId, mpCont.get("Storecode"), mpCont.get("Task2"), mpCont.get("Task1"));
                        if(qType == null || qType.size() == 0) qType = AppData.getInstance().dbHelper.getType2(mpCont.get("Storecode"), projectInfo.projectId, selectedTask);
                    }
                    // For a Task2 container, the task3 list is loaded for the current Task1 and
                    // the selected task. An empty qType falls back to the getType2 lookup.
                    if (buttonForClick.containerValue.equalsIgnoreCase("Task2")) {
                        task3List = AppData.getInstance().dbHelper.getTask3(mpCont.get("Storecode"), projectInfo.projectId, mpCont.get("Task1"), selectedTask);
                        if(qType == null || qType.size() == 0) qType = AppData.getInstance().dbHelper.getType2(mpCont.get("Storecode"), projectInfo.projectId, selectedTask);
                    }

                    // Dispatch rule for every specialised screen below: the category list must
                    // hold exactly one entry, that entry must equal the selected task ignoring
                    // case, and the first entry of qType picks the screen. Branches are tried in
                    // order and the first match wins. The branch at the end of the single-entry
                    // group takes any qType not named above, so a new screen type must go before
                    // it. If qType is empty, qType.get(0) throws, and the outer catch logs the
                    // error and re-enables the button.
                    if (task3List != null && task3List.size() == 1 && task3List.get(0).equalsIgnoreCase(selectedTask) && qType.get(0).equalsIgnoreCase("Multitab")) {
                        // Multitab keeps Task2 and drops only Task3, in any letter case. The other
                        // single-entry branches drop both Task2 and Task3.
                        for (Iterator<String> iterator = mpCont.keySet().iterator(); iterator.hasNext(); ) {
                            String phrase = iterator.next();
                            if (phrase.equalsIgnoreCase("Task3")) {
                                iterator.remove();
                            }
                        }
                        // The response screen receives the uppercased qType as "screenType". For
                        // example, "Multitab" becomes "MULTITAB".
                        getBaseForm().smScreenManager.fragment = new SMResponseScreen(getBaseForm(), getBaseForm().smScreenManager.scrn, false, false);
                        Bundle args = new Bundle();
                        args.putString("screenType", qType.get(0).toUpperCase());
                        getBaseForm().smScreenManager.fragment.setArguments(args);
                        FragmentTransaction tr = getBaseForm().smScreenManager.manager.beginTransaction();
                        tr.replace(getBaseForm().layout.getId(), getBaseForm().smScreenManager.fragment);
                        tr.addToBackStack("Categorylist");
                        // addedFragmentCount is raised once for each back-stack entry added by
                        // this listener.
                        AppData.getInstance().mainActivity.addedFragmentCount++;
                        tr.commit();
                    }else if (orderDirectList != null && orderDirectList.size() == 1 && orderDirectList.get(0).equalsIgnoreCase(selectedTask) && qType.get(0).equalsIgnoreCase("OrderDirect")) {
                        for (Iterator<String> iterator = mpCont.keySet().iterator(); iterator.hasNext(); ) {
                            String phrase = iterator.next();
                            if (phrase.equalsIgnoreCase("Task2") || (phrase.equalsIgnoreCase("Task3"))) {
                                iterator.remove();
                            }
                        }
                        getBaseForm().smScreenManager.fragment = new SMFragmentOrderDirect(getBaseForm(), getBaseForm().smScreenManager.scrn);
                        FragmentTransaction tr = getBaseForm().smScreenManager.manager.beginTransaction();
                        if (getBaseForm().smScreenManager.fragment.isAdded()) {
                            tr.show(getBaseForm().smScreenManager.fragment);
                        } else {
                            tr.replace(getBaseForm().layout.getId(), getBaseForm().smScreenManager.fragment);
                            tr.addToBackStack("OrderDirect");
                            AppData.getInstance().mainActivity.addedFragmentCount++;
                        }
                        tr.commit();
                    }else if (orderDirectList != null && orderDirectList.size() == 1 && orderDirectList.get(0).equalsIgnoreCase(selectedTask) && qType.get(0).equalsIgnoreCase("CSDOrder001")) {
                        for (Iterator<String> iterator = mpCont.keySet().iterator(); iterator.hasNext(); ) {
                            String phrase = iterator.next();
                            if (phrase.equalsIgnoreCase("Task2") || (phrase.equalsIgnoreCase("Task3"))) {
                                iterator.remove();
                            }
                        }
                        getBaseForm().smScreenManager.fragment = new SMFragmentOrderCSD(getBaseForm(), getBaseForm().smScreenManager.scrn, getBaseForm().layout);
                        FragmentTransaction tr = getBaseForm().smScreenManager.manager.beginTransaction();
                        if (getBaseForm().smScreenManager.fragment.isAdded()) {
                            tr.show(getBaseForm().smScreenManager.fragment);
                        } else {
                            tr.replace(getBaseForm().layout.getId(), getBaseForm().smScreenManager.fragment);
                            tr.addToBackStack("OrderCSD");
                            AppData.getInstance().mainActivity.addedFragmentCount++;
                        }
                        tr.commit();
                    }else if (orderDirectList != null && orderDirectList.size() == 1 && orderDirectList.get(0).equalsIgnoreCase(selectedTask) && qType.get(0).equalsIgnoreCase("OrderBooking001")) {
                        for (Iterator<String> iterator = mpCont.keySet().iterator(); iterator.hasNext(); ) {
                            String phrase = iterator.next();
                            if (phrase.equalsIgnoreCase("Task2") || (phrase.equalsIgnoreCase("Task3"))) {
                                iterator.remove();
                            }
                        }
                        getBaseForm().smScreenManager.fragment = new SMOrderTrackingScreen(getBaseForm(), getBaseForm().smScreenManager.scrn);
                        FragmentTransaction tr = getBaseForm().smScreenManager.manager.beginTransaction();
                        if (getBaseForm().smScreenManager.fragment.isAdded()) {
                            tr.show(getBaseForm().smScreenManager.fragment);
                        } else {
                            tr.replace(getBaseForm().layout.getId(), getBaseForm().smScreenManager.fragment);
                            tr.addToBackStack("OrderBooking001");
                            AppData.getInstance().mainActivity.addedFragmentCount++;
                        }
                        tr.commit();
                    }else if (orderDirectList != null && orderDirectList.size() == 1 && orderDirectList.get(0).equalsIgnoreCase(selectedTask) && qType.get(0).equalsIgnoreCase("CCS")) {
                        for (Iterator<String> iterator = mpCont.keySet().iterator(); iterator.hasNext(); ) {
                            String phrase = iterator.next();
                            if (phrase.equalsIgnoreCase("Task2") || (phrase.equalsIgnoreCase("Task3"))) {
                                iterator.remove();
                            }
                        }
                        getBaseForm().smScreenManager.fragment = new SMSalesOrderSummaryScreen(getBaseForm(), getBaseForm().smScreenManager.scrn, mProjectsMenuScreenDelegate);
                        FragmentTransaction tr = getBaseForm().smScreenManager.manager.beginTransaction();
                        if (getBaseForm().smScreenManager.fragment.isAdded()) {
                            tr.show(getBaseForm().smScreenManager.fragment);
                        } else {
                            tr.replace(getBaseForm().layout.getId(), getBaseForm().smScreenManager.fragment);
                            tr.addToBackStack("CCS");
                            AppData.getInstance().mainActivity.addedFragmentCount++;
                        }
                        tr.commit();
                    } else if (orderDirectList != null && orderDirectList.size() == 1 && orderDirectList.get(0).equalsIgnoreCase(selectedTask) && qType.get(0).equalsIgnoreCase("Reports")) {
                        for (Iterator<String> iterator = mpCont.keySet().iterator(); iterator.hasNext(); ) {
                            String phrase = iterator.next();
                            if (phrase.equalsIgnoreCase("Task2") || (phrase.equalsIgnoreCase("Task3"))) {
                                iterator.remove();
                            }
                        }
                        getBaseForm().smScreenManager.fragment = new SMFragmentTaskLevelReports(getBaseForm(), getBaseForm().smScreenManager.scrn);
                        FragmentTransaction tr = getBaseForm().smScreenManager.manager.beginTransaction();
                        if (getBaseForm().smScreenManager.fragment.isAdded()) {
                            tr.show(getBaseForm().smScreenManager.fragment);
                        } else {
                            tr.replace(getBaseForm().layout.getId(), getBaseForm().smScreenManager.fragment);
                            tr.addToBackStack("Reports");
                            AppData.getInstance().mainActivity.addedFragmentCount++;
                        }
                        tr.commit();
                    }else if (orderDirectList != null && orderDirectList.size() == 1 && orderDirectList.get(0).equalsIgnoreCase(selectedTask) && qType.get(0).equalsIgnoreCase("CSDReceipt001")) {
                        for (Iterator<String> iterator = mpCont.keySet().iterator(); iterator.hasNext(); ) {
                            String phrase = iterator.next();
                            if (phrase.equalsIgnoreCase("Task2") || (phrase.equalsIgnoreCase("Task3"))) {
                                iterator.remove();
                            }
                        }
                        if (TextUtils.isEmpty(mUserAccountId)) getRealmObjects();

                        // Receipts can only be entered against pending orders
                        if (SalesHelper.getCSDPendingOrderReceiptTickets(AppData.getInstance().dbHelper, projectInfo.projectId, mUserAccountId, mpCont.get("Storecode")).size() > 0) {
                            getBaseForm().smScreenManager.fragment = new SMFragmentReceiptCSD(getBaseForm(), getBaseForm().smScreenManager.scrn, getBaseForm().layout, mUserAccountId, "New Receipt Entry", SalesHelper.getQuestionMasterResponseoption(AppData.getInstance().dbHelper, projectInfo.projectId, selectedTask, mpCont.get("Storecode"), mUserAccountId), true);
                            FragmentTransaction tr = getBaseForm().smScreenManager.manager.beginTransaction();
                            if (getBaseForm().smScreenManager.fragment.isAdded()) {
                                tr.show(getBaseForm().smScreenManager.fragment);
                            } else {
                                tr.replace(getBaseForm().layout.getId(), getBaseForm().smScreenManager.fragment);
                                tr.addToBackStack("ReceiptCSD");
                                AppData.getInstance().mainActivity.addedFragmentCount++;
                            }
                            tr.commit();
                        } else {
                            Toast.makeText(mContext, "Currently there are no Pending Orders!", Toast.LENGTH_LONG).show();
                        }
                    } else if (orderDirectList != null && orderDirectList.size() == 1 && orderDirectList.get(0).equalsIgnoreCase(selectedTask) && qType.get(0).equalsIgnoreCase("PriceTrack001")) {
                        String activityCode = AppData.getInstance().dbHelper.getActivityCode(mpCont.get("Storecode"), projectInfo.projectId, selectedTask);
                        for (Iterator<String> iterator = mpCont.keySet().iterator(); iterator.hasNext(); ) {
                            String phrase = iterator.next();
                            if (phrase.equalsIgnoreCase("Task2") || (phrase.equalsIgnoreCase("Task3"))) {
                                iterator.remove();
                            }
                        }
                        getBaseForm().smScreenManager.fragment = new SMPriceTrackScreen(getBaseForm().layout, getBaseForm(), getBaseForm().smScreenManager.scrn, activityCode);
                        FragmentTransaction tr = getBaseForm().smScreenManager.manager.beginTransaction();
                        if (getBaseForm().smScreenManager.fragment.isAdded()) {
                            tr.show(getBaseForm().smScreenManager.fragment);
                        } else {
                            tr.replace(getBaseForm().layout.getId(), getBaseForm().smScreenManager.fragment);
                            tr.addToBackStack("PriceTrack001");
                            AppData.getInstance().mainActivity.addedFragmentCount++;
                        }
                        tr.commit();
                    } else if (orderDirectList != null && orderDirectList.size() == 1 && orderDirectList.get(0).equalsIgnoreCase(selectedTask) && qType.get(0).equalsIgnoreCase("DemoValidate")) {
                        for (Iterator<String> iterator = mpCont.keySet().iterator(); iterator.hasNext(); ) {
                            String phrase = iterator.next();
                            if (phrase.equalsIgnoreCase("Task2") || (phrase.equalsIgnoreCase("Task3"))) {
                                iterator.remove();
                            }
                        }
                        // Demo validation always replaces and adds a back-stack entry. It removes
                        // the fragment first if it is already added.
                        getBaseForm().smScreenManager.fragment = new SMFragmentDemoValidationList(getBaseForm(), selStoreCode, selectedTask, orderDirectList.get(0));
                        FragmentTransaction tr = getBaseForm().smScreenManager.manager.beginTransaction();
                        if (getBaseForm().smScreenManager.fragment.isAdded()) {
                            tr.remove(getBaseForm().smScreenManager.fragment);
                        }
                        tr.replace(getBaseForm().layout.getId(), getBaseForm().smScreenManager.fragment);
                        tr.addToBackStack("DemoValidation");
                        AppData.getInstance().mainActivity.addedFragmentCount++;
                        tr.commit();
                    } else if (orderDirectList != null && orderDirectList.size() == 1 && orderDirectList.get(0).equalsIgnoreCase(selectedTask) && qType.get(0).equalsIgnoreCase("StockMgmt")) {
                        for (Iterator<String> iterator = mpCont.keySet().iterator(); iterator.hasNext(); ) {
                            String phrase = iterator.next();
                            if (phrase.equalsIgnoreCase("Task2") || (phrase.equalsIgnoreCase("Task3"))) {
                                iterator.remove();
                            }
                        }
                        getBaseForm().smScreenManager.fragment = new SMFragmentStockManagement(getBaseForm(), selStoreCode, selectedTask);
                        FragmentTransaction tr = getBaseForm().smScreenManager.manager.beginTransaction();
                        if (getBaseForm().smScreenManager.fragment.isAdded()) {
                            tr.show(getBaseForm().smScreenManager.fragment);
                        } else {
                            tr.replace(getBaseForm().layout.getId(), getBaseForm().smScreenManager.fragment);
                            tr.addToBackStack("StockMngmt");
                            AppData.getInstance().mainActivity.addedFragmentCount++;
                        }
                        tr.commit();

                    } else if (orderDirectList != null && orderDirectList.size() == 1 && orderDirectList.get(0).equalsIgnoreCase(selectedTask) && qType.get(0).equalsIgnoreCase("StockTrack")) {
                        String activityCode = AppData.getInstance().dbHelper.getActivityCode(mpCont.get("Storecode"), projectInfo.projectId, selectedTask);
                        for (Iterator<String> iterator = mpCont.keySet().iterator(); iterator.hasNext(); ) {
                            String phrase = iterator.next();
                            if (phrase.equalsIgnoreCase("Task2") || (phrase.equalsIgnoreCase("Task3"))) {
                                iterator.remove();
                            }
                        }
                        getBaseForm().smScreenManager.fragment = new SMStockTrack(getBaseForm().layout, getBaseForm(), getBaseForm().smScreenManager.scrn, activityCode);
                        FragmentTransaction tr = getBaseForm().smScreenManager.manager.beginTransaction();
                        if (getBaseForm().smScreenManager.fragment.isAdded()) {
                            tr.show(getBaseForm().smScreenManager.fragment);
                        } else {
                            tr.replace(getBaseForm().layout.getId(), getBaseForm().smScreenManager.fragment);
                            tr.addToBackStack("STOCKTRACK");
                            AppData.getInstance().mainActivity.addedFragmentCount++;
                        }
                        tr.commit();
                    } else if (orderDirectList != null && orderDirectList.size() == 1 && orderDirectList.get(0).equalsIgnoreCase(selectedTask) && qType.get(0).equalsIgnoreCase("Survey01")) {
                        for (Iterator<String> iterator = mpCont.keySet().iterator(); iterator.hasNext(); ) {
                            String phrase = iterator.next();
                            if (phrase.equalsIgnoreCase("Task2") || (phrase.equalsIgnoreCase("Task3"))) {
                                iterator.remove();
                            }
                        }
                        getBaseForm().smScreenManager.fragment = new SMProductSurveySelection(getBaseForm(), getBaseForm().smScreenManager.scrn);
                        FragmentTransaction tr = getBaseForm().smScreenManager.manager.beginTransaction();
                        if (getBaseForm().smScreenManager.fragment.isAdded()) {
                            tr.show(getBaseForm().smScreenManager.fragment);
                        } else {
                            tr.replace(getBaseForm().layout.getId(), getBaseForm().smScreenManager.fragment);
                            tr.addToBackStack("SMProductSurveySelection");
                            AppData.getInstance().mainActivity.addedFragmentCount++;
                        }
                        tr.commit();
                    } else if (orderDirectList != null && orderDirectList.size() == 1 && orderDirectList.get(0).equalsIgnoreCase(selectedTask) && qType.get(0).equalsIgnoreCase("Survey03")) {
                        for (Iterator<String> iterator = mpCont.keySet().iterator(); iterator.hasNext(); ) {
                            String phrase = iterator.next();
                            if (phrase.equalsIgnoreCase("Task2") || (phrase.equalsIgnoreCase("Task3"))) {
                                iterator.remove();
                            }
                        }
                        getBaseForm().smScreenManager.fragment = new FragmentSurvey3ParentFragment(getBaseForm(), getBaseForm().layout,"SURVEY03");
                        FragmentTransaction tr = getBaseForm().smScreenManager.manager.beginTransaction();
                        if (getBaseForm().smScreenManager.fragment.isAdded()) {
                            tr.show(getBaseForm().smScreenManager.fragment);
                        } else {
                            tr.replace(getBaseForm().layout.getId(), getBaseForm().smScreenManager.fragment);
                            tr.addToBackStack("SMProductSurveySelection");
                            AppData.getInstance().mainActivity.addedFragmentCount++;
                        }
                        tr.commit();
                    } else if (orderDirectList != null && orderDirectList.size() == 1 && orderDirectList.get(0).equalsIgnoreCase(selectedTask) && qType.get(0).equalsIgnoreCase("OrderAll")) {
                        AppData.getInstance().dbHelper.getActivityCode(mpCont.get("Storecode"), projectInfo.projectId, selectedTask);
                        for (Iterator<String> iterator = mpCont.keySet().iterator(); iterator.hasNext(); ) {
                            String phrase = iterator.next();
                            if (phrase.equalsIgnoreCase("Task2") || (phrase.equalsIgnoreCase("Task3"))) {
                                iterator.remove();
                            }
                        }
                        getBaseForm().smScreenManager.fragment = new OrderFragment(getBaseForm(), getBaseForm().smScreenManager.scrn);
                        FragmentTransaction tr = getBaseForm().smScreenManager.manager.beginTransaction();
                        if (getBaseForm().smScreenManager.fragment.isAdded()) {
                            tr.show(getBaseForm().smScreenManager.fragment);
                        } else {
                            tr.replace(getBaseForm().layout.getId(), getBaseForm().smScreenManager.fragment);
                            tr.addToBackStack("ORDER");
                            AppData.getInstance().mainActivity.addedFragmentCount++;
                        }
                        tr.commit();
                    } else if (orderDirectList != null && orderDirectList.size() == 1 && orderDirectList.get(0).equalsIgnoreCase(selectedTask) && qType.get(0).equalsIgnoreCase("TGOrderAll")) {
                        //display the Order draft/completed screens
                        AppData.getInstance().dbHelper.getActivityCode(mpCont.get("Storecode"), projectInfo.projectId, selectedTask);
                        // Order draft and history screens allow rotation in every sensor
                        // orientation.
                        AppData.getInstance().mainActivity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_FULL_SENSOR);
                        for (Iterator<String> iterator = mpCont.keySet().iterator(); iterator.hasNext(); ) {
                            String phrase = iterator.next();
                            if (phrase.equalsIgnoreCase("Task2") || (phrase.equalsIgnoreCase("Task3"))) {
                                iterator.remove();
                            }
                        }
                        getBaseForm().smScreenManager.fragment = new OrderDraftHistoryContainerFragment(getBaseForm(), getBaseForm().smScreenManager.scrn);
                        FragmentTransaction tr = getBaseForm().smScreenManager.manager.beginTransaction();
                        if (getBaseForm().smScreenManager.fragment.isAdded()) {
                            tr.show(getBaseForm().smScreenManager.fragment);
                        } else {
                            tr.replace(getBaseForm().layout.getId(), getBaseForm().smScreenManager.fragment);
                            tr.addToBackStack("ORDERTG");
                            AppData.getInstance().mainActivity.addedFragmentCount++;
                        }
                        tr.commit();
                    } else if (orderDirectList != null && orderDirectList.size() == 1 && orderDirectList.get(0).equalsIgnoreCase(selectedTask) && qType.get(0).equalsIgnoreCase("paymentcollection")) {
                        String activityCode = AppData.getInstance().dbHelper.getActivityCode(mpCont.get("Storecode"), projectInfo.projectId, selectedTask);
                        // The payment screen receives the question found by this store's activity
                        // code for the selected task.
                        SMQuestion sMQuestion = AppData.getInstance().dbHelper.getQuestionWithActivityCode(projectInfo.projectId, selStoreCode, activityCode);

                        for (Iterator<String> iterator = mpCont.keySet().iterator(); iterator.hasNext(); ) {
                            String phrase = iterator.next();
                            if (phrase.equalsIgnoreCase("Task2") || (phrase.equalsIgnoreCase("Task3"))) {
                                iterator.remove();
                            }
                        }
                        getBaseForm().smScreenManager.fragment = new PendingPaymentFragment(getBaseForm(), getBaseForm().smScreenManager.scrn, sMQuestion);
                        FragmentTransaction tr = getBaseForm().smScreenManager.manager.beginTransaction();
                        if (getBaseForm().smScreenManager.fragment.isAdded()) {
                            tr.show(getBaseForm().smScreenManager.fragment);
                        } else {
                            tr.replace(getBaseForm().layout.getId(), getBaseForm().smScreenManager.fragment);
                            tr.addToBackStack("PENDINGINVOICE");
                            AppData.getInstance().mainActivity.addedFragmentCount++;
                        }
                        tr.commit();
                    } else if (orderDirectList != null && orderDirectList.size() == 1 && orderDirectList.get(0).equalsIgnoreCase(selectedTask) && qType.get(0).equalsIgnoreCase("Survey02")) {
                        for (Iterator<String> iterator = mpCont.keySet().iterator(); iterator.hasNext(); ) {
                            String phrase = iterator.next();
                            if (phrase.equalsIgnoreCase("Task2") || (phrase.equalsIgnoreCase("Task3"))) {
                                iterator.remove();
                            }
                        }
                        getBaseForm().smScreenManager.fragment = new SMSurveyScreen02(getBaseForm(), getBaseForm().smScreenManager.scrn);
                        FragmentTransaction tr = getBaseForm().smScreenManager.manager.beginTransaction();
                        if (getBaseForm().smScreenManager.fragment.isAdded()) {
                            tr.show(getBaseForm().smScreenManager.fragment);
                        } else {
                            tr.replace(getBaseForm().layout.getId(), getBaseForm().smScreenManager.fragment);
                            tr.addToBackStack("SMProductSurveySelection02");
                            AppData.getInstance().mainActivity.addedFragmentCount++;
                        }
                        tr.commit();
                    } else if (orderDirectList != null && orderDirectList.size() == 1 && orderDirectList.get(0).equalsIgnoreCase(selectedTask) && qType.get(0).equalsIgnoreCase("StockTransfer")) {
                        AppData.getInstance().dbHelper.getActivityCode(mpCont.get("Storecode"), projectInfo.projectId, selectedTask);
                        for (Iterator<String> iterator = mpCont.keySet().iterator(); iterator.hasNext(); ) {
                            String phrase = iterator.next();
                            if (phrase.equalsIgnoreCase("Task2") || (phrase.equalsIgnoreCase("Task3"))) {
                                iterator.remove();
                            }
                        }
                        getBaseForm().smScreenManager.fragment = new SMCanonStockTransferScreen(layout, getBaseForm(), getBaseForm().smScreenManager.scrn);
                        FragmentTransaction tr = getBaseForm().smScreenManager.manager.beginTransaction();
                        if (getBaseForm().smScreenManager.fragment.isAdded()) {
                            tr.show(getBaseForm().smScreenManager.fragment);
                        } else {
                            tr.replace(getBaseForm().layout.getId(), getBaseForm().smScreenManager.fragment);
                            tr.addToBackStack("SMCanonStockTransfer");
                            AppData.getInstance().mainActivity.addedFragmentCount++;
                        }
                        tr.commit();
                    } else if (orderDirectList != null && orderDirectList.size() == 1 && orderDirectList.get(0).equalsIgnoreCase(selectedTask) && qType.get(0).equalsIgnoreCase("SalesReturn")) {
                        for (Iterator<String> iterator = mpCont.keySet().iterator(); iterator.hasNext(); ) {
                            String phrase = iterator.next();
                            if (phrase.equalsIgnoreCase("Task2") || (phrase.equalsIgnoreCase("Task3"))) {
                                iterator.remove();
                            }
                        }
                        getBaseForm().smScreenManager.fragment = new SMFragmentCanonSalesReturnScreen(getBaseForm(), getBaseForm().smScreenManager.scrn);
                        FragmentTransaction tr = getBaseForm().smScreenManager.manager.beginTransaction();
                        if (getBaseForm().smScreenManager.fragment.isAdded()) {
                            tr.show(getBaseForm().smScreenManager.fragment);
                        } else {
                            tr.replace(getBaseForm().layout.getId(), getBaseForm().smScreenManager.fragment);
                            tr.addToBackStack("SMProductSalesReturn");
                            AppData.getInstance().mainActivity.addedFragmentCount++;
                        }
                        tr.commit();
                    } else if (orderDirectList != null && orderDirectList.size() == 1 && orderDirectList.get(0).equalsIgnoreCase(selectedTask) && qType.get(0).equalsIgnoreCase("EnrollStaff")) {
                        //display the enroll staff summary
                        getBaseForm().smScreenManager.fragment = new SMStoreStaffScreen(getBaseForm(), getBaseForm().smScreenManager.scrn, layout);
                        AppData.getInstance().dbHelper.getActivityCode(mpCont.get("Storecode"), projectInfo.projectId, selectedTask);
                        for (Iterator<String> iterator = mpCont.keySet().iterator(); iterator.hasNext(); ) {
                            String phrase = iterator.next();
                            if (phrase.equalsIgnoreCase("Task2") || (phrase.equalsIgnoreCase("Task3"))) {
                                iterator.remove();
                            }
                        }
                        FragmentTransaction tr = getBaseForm().smScreenManager.manager.beginTransaction();
                        if (getBaseForm().smScreenManager.fragment.isAdded()) {
                            tr.show(getBaseForm().smScreenManager.fragment);
                        } else {
                            tr.replace(getBaseForm().layout.getId(), getBaseForm().smScreenManager.fragment);
                            tr.addToBackStack("SMProductSalesReturn");
                            AppData.getInstance().mainActivity.addedFragmentCount++;
                        }
                        tr.commit();
                    } else if (orderDirectList != null && orderDirectList.size() == 1 && orderDirectList.get(0).equalsIgnoreCase(selectedTask) && qType.get(0).equalsIgnoreCase("StockAlert01")) {
                        //display the Stock Alert summary
                        getBaseForm().smScreenManager.fragment = new SMSAMainFragment(getBaseForm(), getBaseForm().smScreenManager.scrn);
                        AppData.getInstance().dbHelper.getActivityCode(mpCont.get("Storecode"), projectInfo.projectId, selectedTask);
                        for (Iterator<String> iterator = mpCont.keySet().iterator(); iterator.hasNext(); ) {
                            String phrase = iterator.next();
                            if (phrase.equalsIgnoreCase("Task2") || (phrase.equalsIgnoreCase("Task3"))) {
                                iterator.remove();
                            }
                        }
                        FragmentTransaction tr = getBaseForm().smScreenManager.manager.beginTransaction();
                        if (getBaseForm().smScreenManager.fragment.isAdded()) {
                            tr.show(getBaseForm().smScreenManager.fragment);
                        } else {
                            tr.replace(getBaseForm().layout.getId(), getBaseForm().smScreenManager.fragment);
                            tr.addToBackStack("STOREALERT");
                            AppData.getInstance().mainActivity.addedFragmentCount++;
                        }
                        tr.commit();
                    } else if (orderDirectList != null && orderDirectList.size() == 1 && orderDirectList.get(0).equalsIgnoreCase(selectedTask) && qType.get(0).equalsIgnoreCase("Training")) {
                        //display the Training summary
                        for (Iterator<String> iterator = mpCont.keySet().iterator(); iterator.hasNext(); ) {
                            String phrase = iterator.next();
                            if (phrase.equalsIgnoreCase("Task2") || (phrase.equalsIgnoreCase("Task3"))) {
                                iterator.remove();
                            }
                        }
                        getBaseForm().smScreenManager.fragment = new SMCaptureTrainingDetailsScreen(getBaseForm(), getBaseForm().smScreenManager.scrn, layout);
                        FragmentTransaction tr = getBaseForm().smScreenManager.manager.beginTransaction();
                        if (getBaseForm().smScreenManager.fragment.isAdded()) {
                            tr.show(getBaseForm().smScreenManager.fragment);
                        } else {
                            tr.replace(getBaseForm().layout.getId(), getBaseForm().smScreenManager.fragment);
                            tr.addToBackStack("SMProductSalesReturn");
                            AppData.getInstance().mainActivity.addedFragmentCount++;
                        }
                        tr.commit();
                    } else if (orderDirectList != null && orderDirectList.size() == 1 && orderDirectList.get(0).equalsIgnoreCase(selectedTask) && qType.get(0).equalsIgnoreCase("DD_Multitab")) {
                        for (Iterator<String> iterator = mpCont.keySet().iterator(); iterator.hasNext(); ) {
                            String phrase = iterator.next();
                            if (phrase.equalsIgnoreCase("Task2") || (phrase.equalsIgnoreCase("Task3"))) {
                                iterator.remove();
                            }
                        }
                        getBaseForm().smScreenManager.fragment = new SMResponseScreen(getBaseForm(), getBaseForm().smScreenManager.scrn, false, false);
                        Bundle args = new Bundle();
                        args.putString("screenType", qType.get(0).toUpperCase());
                        getBaseForm().smScreenManager.fragment.setArguments(args);
                        FragmentTransaction tr = getBaseForm().smScreenManager.manager.beginTransaction();
                        tr.replace(getBaseForm().layout.getId(), getBaseForm().smScreenManager.fragment);
                        tr.addToBackStack("Categorylist");
                        AppData.getInstance().mainActivity.addedFragmentCount++;
                        tr.commit();
                    } else if (orderDirectList != null && orderDirectList.size() == 1 && orderDirectList.get(0).equalsIgnoreCase(selectedTask) && qType.get(0).equalsIgnoreCase("ContactDirectory")) {
                        for (Iterator<String> iterator = mpCont.keySet().iterator(); iterator.hasNext(); ) {
                            String phrase = iterator.next();
                            if (phrase.equalsIgnoreCase("Task2") || (phrase.equalsIgnoreCase("Task3"))) {
                                iterator.remove();
                            }
                        }
                        getBaseForm().smScreenManager.fragment = new SMFragmentContactDirectoryScreen(getBaseForm(), layout);
                        FragmentTransaction tr = getBaseForm().smScreenManager.manager.beginTransaction();
                        if (getBaseForm().smScreenManager.fragment.isAdded()) {
                            tr.show(getBaseForm().smScreenManager.fragment);
                        } else {
                            tr.replace(getBaseForm().layout.getId(), getBaseForm().smScreenManager.fragment);
                            tr.addToBackStack("SMFragmentContactDirectoryScreen");
                            AppData.getInstance().mainActivity.addedFragmentCount++;
                        }
                        tr.commit();
                    } else if (orderDirectList != null && orderDirectList.size() == 1 && orderDirectList.get(0).equalsIgnoreCase(selectedTask) && qType.get(0).equalsIgnoreCase("HTML")) {
                        for (Iterator<String> iterator = mpCont.keySet().iterator(); iterator.hasNext(); ) {
                            String phrase = iterator.next();
                            if (phrase.equalsIgnoreCase("Task2") || (phrase.equalsIgnoreCase("Task3"))) {
                                iterator.remove();
                            }
                        }
                        getBaseForm().smScreenManager.fragment = new SMFragmentWebView(getBaseForm(), getBaseForm().smScreenManager.scrn);
                        FragmentTransaction tr = getBaseForm().smScreenManager.manager.beginTransaction();
                        if (getBaseForm().smScreenManager.fragment.isAdded()) {
                            tr.show(getBaseForm().smScreenManager.fragment);
                        } else {
                            tr.replace(getBaseForm().layout.getId(), getBaseForm().smScreenManager.fragment);
                            tr.addToBackStack("SMFragmentWebView");
                            AppData.getInstance().mainActivity.addedFragmentCount++;
                        }
                        tr.commit();
                    }else if (orderDirectList != null && orderDirectList.size() == 1 && orderDirectList.get(0).equalsIgnoreCase(selectedTask) && (qType.get(0).equalsIgnoreCase("ReturnTab") || qType.get(0).equalsIgnoreCase("ReturnEdit"))) {
                        for (Iterator<String> iterator = mpCont.keySet().iterator(); iterator.hasNext(); ) {
                            String phrase = iterator.next();
                            if (phrase.equalsIgnoreCase("Task2") || (phrase.equalsIgnoreCase("Task3"))) {
                                iterator.remove();
                            }
                        }
                        // Return draft and edit screens allow rotation in every sensor
                        // orientation. They receive the uppercased qType as "screenType".
                        AppData.getInstance().mainActivity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_FULL_SENSOR);
                        getBaseForm().smScreenManager.fragment = new OrderReturnDraftHistoryContainerFragment(getBaseForm(), getBaseForm().smScreenManager.scrn);
                        Bundle args = new Bundle();
                        args.putString("screenType", qType.get(0).toUpperCase());
                        getBaseForm().smScreenManager.fragment.setArguments(args);
                        FragmentTransaction tr = getBaseForm().smScreenManager.manager.beginTransaction();
                        if (getBaseForm().smScreenManager.fragment.isAdded()) {
                            tr.show(getBaseForm().smScreenManager.fragment);
                        } else {
                            tr.replace(getBaseForm().layout.getId(), getBaseForm().smScreenManager.fragment);
                            tr.addToBackStack("OrderReturnDraftHistoryContainerFragment");
                            AppData.getInstance().mainActivity.addedFragmentCount++;
                        }
                        tr.commit();
                    } else if (orderDirectList != null && orderDirectList.size() == 1 && orderDirectList.get(0).equalsIgnoreCase(selectedTask)) {
                        for (Iterator<String> iterator = mpCont.keySet().iterator(); iterator.hasNext(); ) {
                            String phrase = iterator.next();
                            if (phrase.equalsIgnoreCase("Task2") || (phrase.equalsIgnoreCase("Task3"))) {
                                iterator.remove();
                            }
                        }
                        getBaseForm().smScreenManager.fragment = new SMResponseScreen(getBaseForm(), getBaseForm().smScreenManager.scrn, false, false);
                        Bundle args = new Bundle();
                        args.putString("screenType", qType.get(0).toUpperCase());
                        getBaseForm().smScreenManager.fragment.setArguments(args);
                        FragmentTransaction tr = getBaseForm().smScreenManager.manager.beginTransaction();
                        tr.replace(getBaseForm().layout.getId(), getBaseForm().smScreenManager.fragment);
                        tr.addToBackStack("Categorylist");
                        AppData.getInstance().mainActivity.addedFragmentCount++;
                        tr.commit();
                    } else if (orderDirectList != null && orderDirectList.size() == 0 && isTask3NullorEmpty && (qType.get(0).equalsIgnoreCase("Multitab01") || qType.get(0).equalsIgnoreCase("Multitab") || qType.get(0).equalsIgnoreCase("Multitab02"))) {
                        for (Iterator<String> iterator = mpCont.keySet().iterator(); iterator.hasNext(); ) {
                            String phrase = iterator.next();
                            if (phrase.equalsIgnoreCase("Task3")) {
                                iterator.remove();
                            }
                        }
                        getBaseForm().smScreenManager.fragment = new SMResponseScreen(getBaseForm(), getBaseForm().smScreenManager.scrn, false, false);
                        Bundle args = new Bundle();
                        args.putString("screenType", qType.get(0).toUpperCase());
                        getBaseForm().smScreenManager.fragment.setArguments(args);
                        FragmentTransaction tr = getBaseForm().smScreenManager.manager.beginTransaction();
                        tr.replace(getBaseForm().layout.getId(), getBaseForm().smScreenManager.fragment);
                        tr.addToBackStack("Categorylist");
                        AppData.getInstance().mainActivity.addedFragmentCount++;
                        tr.commit();
                    } else if (isMenuDirectList && orderDirectList != null && orderDirectList.size() > 0 && (qType.get(0).equalsIgnoreCase("Multitab01") || qType.get(0).equalsIgnoreCase("Multitab") || qType.get(0).equalsIgnoreCase("Multitab02"))) {
                        for (Iterator<String> iterator = mpCont.keySet().iterator(); iterator.hasNext(); ) {
                            String phrase = iterator.next();
                            if (phrase.equalsIgnoreCase("Task3")) {
                                iterator.remove();
                            }
                        }
                        isMenuDirectTask = true;
                        buttonForClick.type = "DirectTask2";
                        smScreenManager.scrn.getPlexObjects().get(0).dataListInputField = "task2";
                        Log.d("Selected Task : ", " " + selectedTask);
                        AppData.getInstance().selectedTask = selectedTask;
                        Log.d("Selected Task : ", "Category : " + buttonForClick.containerValue + " => " + selectedTask);
                        getBaseForm().smScreenManager.fragment = new SMTaskListScreen(getBaseForm(), layout, mProjectsMenuScreenDelegate);
                        Bundle args = new Bundle();
                        getBaseForm().smScreenManager.fragment.setArguments(args);
                        FragmentTransaction tr = getBaseForm().smScreenManager.manager.beginTransaction();
                        tr.replace(getBaseForm().layout.getId(), getBaseForm().smScreenManager.fragment);
                        tr.addToBackStack("Tasklist");
                        AppData.getInstance().mainActivity.addedFragmentCount++;
                        tr.commit();
                    } else if (isMenuDirectTask) {
                        Iterator<String> iterator = mpCont.keySet().iterator();
                        Log.d("Selected Task : ", " " + selectedTask);
                        Log.d("Selected Task : ", "Category : " + buttonForClick.containerValue + " => " + selectedTask);
                        while (iterator.hasNext()) {
                            String phrase = iterator.next();
                            if (phrase.equalsIgnoreCase("Task1") || (phrase.equalsIgnoreCase("Task2")) || phrase.equalsIgnoreCase("Task3")) {
                                iterator.remove();
                            }
                        }
                        mpCont.put("task2", selectedTask);
                        isMenuDirectList = false;
                        smScreenManager.fragment = new SMResponseScreen(getBaseForm(), smScreenManager.scrn, false, false);
                        Bundle args = new Bundle();
                        args.putString("screenType", "Multitab01");
                        smScreenManager.fragment.setArguments(args);
                        FragmentTransaction tr = smScreenManager.manager.beginTransaction();
                        tr.replace(getBaseForm().layout.getId(), smScreenManager.fragment);
                        tr.addToBackStack("Categorylist");
                        AppData.getInstance().mainActivity.addedFragmentCount++;
                        tr.commit();
                    } else {
                        Log.d("Category", "Category : " + buttonForClick.containerValue + " => " + selectedTask);
                        Fragment fragment = AppData.getInstance().mainActivity.getSupportFragmentManager().findFragmentByTag(buttonForClick.containerValue + "_" + projectInfo.projectId);
                        if (fragment != null)
                            AppData.getInstance().mainActivity.getSupportFragmentManager().beginTransaction().remove(fragment).commit();
                        goingBack = false;
                        SaveContainerDataHelper.removeQuestionsOnSave(getBaseForm());
                        checkRequired(buttonForClick);
                        if (!highlight) {
                            saveObjData(buttonForClick);
                            navigateFromButtonClick();
                        }
                    }
                } else if ((v.getId() == R.id.btn_back) || v.getId() == R.id.btn_submit) {
                    buttonForClick = new PlexiceButton(mContext);
                    // This navigates to the page kept by the last Start or View Task click, or to
                    // page 0 after End. selectedTask is cleared before saving.
                    buttonForClick.navigation = selPageno;
                    buttonForClick.type = "Order";

                    buttonForClick.containerName = smScreenManager.scrn.getPlexObjects().get(0).containerName;
                    buttonForClick.containerValue = smScreenManager.scrn.getPlexObjects().get(0).containerValue;
                    buttonForClick.setTag(getBaseForm());
                    selectedTask = null;
                    Log.d("Category", "Category : " + buttonForClick.containerValue + " => " + selectedTask);

                    goingBack = false;
                    SaveContainerDataHelper.removeQuestionsOnSave(getBaseForm());
                    checkRequired(buttonForClick);
                    if (!highlight) {
                        saveObjData(buttonForClick);
                        navigateFromButtonClick();
                    }
                } else if (v.getId() == R.id.map || v.getId() == R.id.ll_item_container) {
                    // Map items navigate to the first plex object's action as "SM_EMUMenu".
                    buttonForClick = new PlexiceButton(mContext);
                    buttonForClick.type = "SM_EMUMenu";
                    buttonForClick.navigation = smScreenManager.scrn.getPlexObjects().get(0).action;

                    SaveContainerDataHelper.removeQuestionsOnSave(getBaseForm());
                    checkRequired(buttonForClick);
                    if (!highlight) {
                        saveObjData(buttonForClick);
                        navigateFromButtonClick();
                    }
                } else if (v.getId() == R.id.rl_main) {
                    if (selectedModule.equalsIgnoreCase("MenuCallCycle")) {
                        buttonForClick = new PlexiceButton(mContext);
                        buttonForClick.type = "screenmenu";
                        clickedBtn = null;
                        buttonForClick.navigation = smScreenManager.scrn.getPlexObjects().get(0).action;

                        SaveContainerDataHelper.removeQuestionsOnSave(getBaseForm());
                        checkRequired(buttonForClick);
                        if (!highlight) {
                            saveObjData(buttonForClick);
                            navigateFromButtonClick();
                        }
                    } else if (selectedModule.equalsIgnoreCase("MenuAttendance")) {
                        startAttendance();
                        checkAttendanceForSnapNotRequired();
                    }
                } else if (v.getId() == R.id.ll_main || v.getId() == R.id.cv_main) {
                    if (selectedModule.equalsIgnoreCase("MenuCallCycle")) {
                        buttonForClick = new PlexiceButton(mContext);
                        buttonForClick.type = "screenmenu";
                        clickedBtn = null;
                        buttonForClick.navigation = smScreenManager.scrn.getPlexObjects().get(0).action;

                        SaveContainerDataHelper.removeQuestionsOnSave(getBaseForm());
                        checkRequired(buttonForClick);
                        if (!highlight) {
                            saveObjData(buttonForClick);
                            navigateFromButtonClick();
                        }
                    } else if (selectedModule.equalsIgnoreCase("MenuUserReports")) {
                        smScreenManager.startReport(layout, true);
                    } else if (selectedModule.equalsIgnoreCase("MenuCallPlanner")) {
                        smScreenManager.startCallPlanner(layout, true);
                    } else if (selectedModule.equalsIgnoreCase("MenuLibrary")) {
                        smScreenManager.startLibrary(layout, true);
                    } else if (selectedModule.equalsIgnoreCase("MenuDocumentManagement")) {
                        smScreenManager.startDocumentManagement(layout, true);
                    } else if (selectedModule.equalsIgnoreCase("MenuSyncStatus")) {
                        smScreenManager.startSyncStatus(layout, true);
                    } else if (selectedModule.equalsIgnoreCase("MenuVisitor")) {
                        smScreenManager.createVisitorDetailScreen(layout, true);
                    } else if (selectedModule.equalsIgnoreCase("MenuCallcycleSwap")) {
                        smScreenManager.createCallcycleSwappingScreen(layout);
                    } else if (selectedModule.equalsIgnoreCase("MenuUserTask")) {
                        if (TextUtils.isEmpty(mUserAccountId)) getRealmObjects();
                        if (TextUtils.isEmpty(mUserAccountId)) getRealmObjects();
                        smScreenManager.createUserTaskScreen(mUserAccountId);
                    } else if (selectedModule.equalsIgnoreCase("MenuOtherAttendance")) {
                        smScreenManager.startOtherAttendance(layout, true);
                    } else if (selectedModule.equalsIgnoreCase("MenuStockReport")) {
                        smScreenManager.createStockReport(layout, true);
                    } else if (selectedModule.equalsIgnoreCase("MenuLeaderBoard")) {
                        smScreenManager.createLeaderBoard(layout, true);
                    } else if (selectedModule.equalsIgnoreCase("MenuGapAction")) {
                        smScreenManager.startGapActionScreen(layout, true);
                    } else if (selectedModule.equalsIgnoreCase("MenuPromoterStatus")) {
                        smScreenManager.startPromoterStatus(layout);
                    } else if (selectedModule.equalsIgnoreCase("MenuScoreReport")) {
                        smScreenManager.startScoreReports(layout, true);
                    } else if (selectedModule.equalsIgnoreCase("MenuSubMappingAttendance")) {
                        smScreenManager.startSubMappingAttendance(layout, true);
                    } else if (selectedModule.equalsIgnoreCase("MenuDayClosure")) {
                        smScreenManager.createDssReport(layout, true);
                    } else if (selectedModule.equalsIgnoreCase("MenuMedia")) {
                        if (clickedBtn != null && clickedBtn.length() > 0) {
                            smScreenManager.openMenuMedia(layout, true, clickedBtn);
                        } else {
                            Toast.makeText(mContext.getApplicationContext(), "Media not assigned properly", Toast.LENGTH_SHORT).show();
                        }
                    } else if (selectedModule.equalsIgnoreCase("MenuDayClosureLock")) {
                        smScreenManager.createDayClosureLock(lat, longe);
                    } else if (selectedModule.equalsIgnoreCase("MenuLeave")) {
                        smScreenManager.startLeaveManagement(layout, true);
                    } else if (selectedModule.equalsIgnoreCase("MenuDayJourney")) {
                        smScreenManager.startDayJourney(layout, true);
                    } else if (selectedModule.equalsIgnoreCase("MenuMyVoice")) {
                        smScreenManager.startMyVoice(layout, true);
                    } else if (selectedModule.equalsIgnoreCase("MenuOpeningStock")) {
                        if (!AppData.getInstance().dbHelper.tableExists("TYPE_" + projectInfo.projectId) || !AppData.getInstance().dbHelper.gettypemasterstring(projectInfo.projectId, "isOpening", "Yes").equalsIgnoreCase("Yes")) {
                            Toast.makeText(mContext, "Opening already done !", Toast.LENGTH_SHORT).show();
                        } else {
                            smScreenManager.startOpeningStock(layout, true);
                        }
                    } else if (selectedModule.equalsIgnoreCase("MenuSales")) {
                        if (!AppData.getInstance().dbHelper.tableExists("TYPE_" + projectInfo.projectId) || !AppData.getInstance().dbHelper.gettypemasterstring(projectInfo.projectId, "isOpening", "Yes").equalsIgnoreCase("No")) {
                            Toast.makeText(mContext, "Please complete the Opening first! ", Toast.LENGTH_SHORT).show();
                        } else {
                            smScreenManager.startSales(layout, true);
                        }
                    } else if (selectedModule.equalsIgnoreCase("MenuReceipt")) {
                        if (!AppData.getInstance().dbHelper.tableExists("TYPE_" + projectInfo.projectId) || !AppData.getInstance().dbHelper.gettypemasterstring(projectInfo.projectId, "isOpening", "Yes").equalsIgnoreCase("No")) {
                            Toast.makeText(mContext, "Please complete the Opening first! ", Toast.LENGTH_SHORT).show();
                        } else {
                            smScreenManager.startReceipt(layout, true);
                        }
                    } else if (selectedModule.equalsIgnoreCase("MenuStockSnap")) {
                        smScreenManager.startStockSnap(layout, true);
                    } else if (selectedModule.equalsIgnoreCase("MenuOther")) {
                        smScreenManager.startOtherMenu(layout, true);
                    } else if (selectedModule.equalsIgnoreCase("MenuQuestionTimer")) {
                        smScreenManager.createQuizTimerScreen(layout);
                    } else if (selectedModule.equalsIgnoreCase("MenuCall")) {
                        ArrayList<String> mlis = AppData.getInstance().dbHelper.getTypemasterResponseOptions("MainMenu", projectInfo.projectId);
                        smScreenManager.directCall(mlis);
                    } else if (selectedModule.equalsIgnoreCase("MenuTargetVsAchievement")) {
                        smScreenManager.startTargetVsAchievement(layout, true);
                    } else if (selectedModule.equalsIgnoreCase("MenuSerialEntry")) {
                        smScreenManager.startCanonSalesEntry(layout, true, mUserAccountId);
                    } else if (selectedModule.equalsIgnoreCase("MenuStockTransfer")) {
                        smScreenManager.startStockTransfer(layout, true);
                    } else if (selectedModule.equalsIgnoreCase("MenuSalesReturn")) {
                        smScreenManager.startCanonSalesReturn(layout, true);
                    } else if (selectedModule.equalsIgnoreCase("MenuDirectTask")) {
                        if (TextUtils.isEmpty(mUserAccountId)) getRealmObjects();
                        smScreenManager.createDirectTask(layout, (String) v.getTag(), mUserAccountId);
                    } else if (selectedModule.equalsIgnoreCase("MenuDirectTaskList")) {
                        if (TextUtils.isEmpty(mUserAccountId)) getRealmObjects();
                        smScreenManager.createDirectTaskList(layout, (String) v.getTag(), mUserAccountId);
                    } else if (selectedModule.equalsIgnoreCase("MenuStockAlert")) {
                        smScreenManager.startStockAlert(layout, true);
                    } else if (selectedModule.equalsIgnoreCase("MenuAppLogs")) {
                        smSyncManager.syncErrorLogs(projectInfo.projectId);
                    } else if (selectedModule.equalsIgnoreCase("MenuUserScorecard")) {
                        smScreenManager.startScorecard(layout, true);
                    } else if (selectedModule.equalsIgnoreCase("MenuLeaderBoard")) {
                        smScreenManager.createLeaderBoard(layout, true);
                    } else if (selectedModule.equalsIgnoreCase("MenuStockIntake")) {
                        if (TextUtils.isEmpty(mUserAccountId)) getRealmObjects();
                        smScreenManager.createStockIntakeScreen(layout, false);
                    } else if (selectedModule.equalsIgnoreCase("MenuStockClosing")) {
                        if (TextUtils.isEmpty(mUserAccountId)) getRealmObjects();
                        smScreenManager.createStockIntakeScreen(layout, true);
                    } else if (selectedModule.equalsIgnoreCase("MenuGrid")) {
                        if (TextUtils.isEmpty(mUserAccountId)) getRealmObjects();
                        smScreenManager.createIconListScreen(layout, true);
                    } else if (selectedModule.equalsIgnoreCase("MenuPollsSurveys")) {
                        if (TextUtils.isEmpty(mUserAccountId)) getRealmObjects();
                        smScreenManager.createIconListScreen(layout, true);
                    } else if (selectedModule.equalsIgnoreCase("MenuAttendance")) {
                        startAttendance();
                        checkAttendanceForSnapNotRequired();
                    } else if (selectedModule.equalsIgnoreCase("MenuUrl")) {
                        if (clickedBtn != null && clickedBtn.length() > 0) {
                            smScreenManager.openURL(layout, false, clickedBtn, selectedName);
                        } else
                            Toast.makeText(mContext.getApplicationContext(), "Url not assigned properly", Toast.LENGTH_SHORT).show();

                    } else if (selectedModule.equalsIgnoreCase("MenuUrlInternal")) {
                        if (clickedBtn != null && clickedBtn.length() > 0) {
                            smScreenManager.openURL(layout, true, clickedBtn, selectedName);
                        } else
                            Toast.makeText(mContext.getApplicationContext(), "Url not assigned properly", Toast.LENGTH_SHORT).show();
                    }
                } else if (v.getId() != R.id.mapview) {
                    // The shared barcode is cleared before a scan starts, so the previous scan's
                    // value isn't read.
                    barcode = null;
                    Button btn = (Button) v;
                    btn.setClickable(false);
                    if (btn.getText() != null) {
                        btn.setTag(btn.getText());
                        String text = (String) btn.getText();
                        if (text.equalsIgnoreCase("scan")) {
                            Intent i = new Intent(mContext, ScannerMain.class);
                            LinearLayout linLayout = (LinearLayout) btn.getParent();
                            String tag = (String) btn.getTag();
                            i.putExtra("btnTag", tag);
                            i.putExtra("scanType", "combo input");
                            mContext.startActivity(i);
                        } else if (text.equalsIgnoreCase("scan text")) {
                            Intent i = new Intent(mContext, ScannerMain.class);
                            LinearLayout linLayout = (LinearLayout) btn.getParent();
                            String tag = (String) btn.getTag();
                            i.putExtra("btnTag", tag);
                            i.putExtra("scanType", "text input");
                            mContext.startActivity(i);
                        }
                    }
                    if (btn != null) {
                        btn.setClickable(true);
                    }
                }
            } catch (Exception ex) {
                Log.e("buttonClickListener", ex.toString());
                buttonForClick.setClickable(true);
                ex.printStackTrace();
                FormDataHelper.setError(ex, "Error getting Base Form");
            }
        }

    };
    private ProjectsMenuScreen.ProjectsMenuScreenDelegate mProjectsMenuScreenDelegate = null;
    /**
     * The selected category tag. It is "" after a store is opened and null after back or submit.
     */
    public String selectedTask = null;
    /**
     * "ViewTask" after View Task, null after other navigation, and the media id or URL for media
     * and URL modules.
     */
    public String clickedBtn = null;
    /**
     * The page used by back and submit. It is set from the start action and reset to 0 by End.
     */
    public int selPageno = 0;
    public PlexiceContainer pnlMain = null;
    private boolean clear;
    private double lat;
    private double longe;
    /**
     * Loaded lazily by getRealmObjects whenever it is empty.
     */
    private String mUserAccountId;
    private boolean isTask3Available = false;
    public String dataListInputField;
    /**
     * Set when a button labelled "Sign Off" is clicked.
     */
    private boolean StoreSignOffComplete = false;
    public FormBuilder formBuilder;
}
