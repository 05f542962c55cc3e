package com.eldatec.smart.ui.baseform;
import android.app.ProgressDialog;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Handler;
import android.widget.FrameLayout;
import com.google.android.gms.maps.GoogleMap;
import com.eldatec.smart.entity.FileData;
import com.eldatec.smart.entity.PlexiceObject;
import com.eldatec.smart.entity.QueryTObject;
import com.eldatec.smart.entity.Screen;
import com.eldatec.smart.location.GmsGps;
import com.eldatec.smart.smart.data.managers.SMScreenManager;
import com.eldatec.smart.smart.data.managers.SMSyncManager;
import com.eldatec.smart.smart.data.model.SMStockMaster;
import com.eldatec.smart.ui.components.PlexiceButton;
import com.eldatec.smart.ui.components.PlexiceContainer;
import com.eldatec.smart.ui.components.PlexiceTextField;
import com.eldatec.smart.ui.components.PopupLoadingbar;
import com.eldatec.smart.ui.menu.MainMenu;
import com.eldatec.smart.ui.menu.MenuObject;
import com.eldatec.smart.ui.screen.ProjectsMenuScreen;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.TimerTask;
import android.content.Context;
import com.eldatec.smart.PlexiceActivity;
import com.eldatec.smart.R;
import com.eldatec.smart.data.AppData;
import com.eldatec.smart.define.Define;
import com.eldatec.smart.entity.ProjectInfo;
import com.eldatec.smart.smart.data.helpers.QuestionResponseHelper;
import com.eldatec.smart.smart.utils.TextUtils;
import java.io.File;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Toast;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.zxing.integration.android.ScannerMain;
import com.eltatro.util.DateUtil;
import com.jalrerix.SMSAMainFragment;
import com.eldatec.smart.flow.SaveContainerDataHelper;
import com.eldatec.smart.smart.data.helpers.SalesHelper;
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
import com.eldatec.smart.ui.components.Panel;
import com.eldatec.smart.ui.components.PlexiceCalender;
import com.eldatec.smart.ui.components.PlexiceGPSDialog;
import com.eldatec.smart.util.DoubleClickListener;
import io.realm.Realm;
import java.util.Date;
import java.util.Iterator;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.database.Cursor;
import android.graphics.Color;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.AdapterView;
import android.widget.CompoundButton;
import android.widget.DatePicker;
import android.widget.ScrollView;
import android.widget.TabHost;
import android.widget.TextView;
import android.widget.TimePicker;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;
import com.eldatec.smart.data.ResourceManager;
import com.eldatec.smart.database.PlexiceDBHelper;
import com.eldatec.smart.engine.EngineRuleAction;
import com.eldatec.smart.entity.EngineRuleObject;
import com.eldatec.smart.question.DependantQuestionHelper;
import com.eldatec.smart.scorecard.helpers.ScoreCardHelper;
import com.eldatec.smart.sync.models.Alias;
import com.eldatec.smart.sync.models.AuthDetailModel;
import com.eldatec.smart.sync.models.UserCredentials;
import com.eldatec.smart.sync.routeOptimization.BuildRouteOptimizationRequest;
import com.eldatec.smart.ui.MenuForm;
import com.eldatec.smart.ui.components.PlexiceCheckBox;
import com.eldatec.smart.ui.components.PlexiceComboBox;
import com.eldatec.smart.ui.components.PlexiceMap;
import com.eldatec.smart.ui.components.PlexiceRadioButton;
import com.eldatec.smart.ui.components.PlexiceToggleButton;
import java.math.BigInteger;
import android.content.res.Resources;
import android.graphics.PorterDuff;
import android.os.Message;
import android.view.Gravity;
import android.widget.RadioGroup;
import com.eldatec.smart.sync.SyncManager;
import com.eldatec.smart.sync.models.SyncStatus;
import com.eldatec.smart.sync.models.SyncStatusType;
import com.eldatec.smart.ui.style.ComponentStyleMapper;
import com.eldatec.smart.ui.style.StyleInitializer;
import com.eldatec.smart.ui.style.componentstyles.ComponentStyle;
import java.util.Map;
import com.eltatro.util.StringUtil;
import com.eldatec.smart.flow.FlaggingHelper;
import com.eldatec.smart.flow.models.GoWithTheFlow;
import com.eldatec.smart.grid.GridControlHelper;
import com.eldatec.smart.ui.components.PlexiceLabel;
import android.provider.Settings;
import android.text.Html;
import com.eldatec.smart.entity.ContainerData;
import com.eldatec.smart.entity.FlowSequence;
import com.eldatec.smart.flow.FlowEngineHelper;
import com.eldatec.smart.flow.ImageFolderHelper;
import com.eldatec.smart.location.LocationService.LocationManagerService;
import com.eldatec.smart.project.TimeBasedProjectHelper;
import com.eldatec.smart.sync.models.Setting;
import java.util.Timer;
import android.content.ActivityNotFoundException;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.text.InputType;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.view.inputmethod.InputMethodManager;
import android.widget.MediaController;
import androidx.core.content.FileProvider;
import com.eldatec.smart.ui.components.PictureBox;
import com.eldatec.smart.ui.components.PlexiceVideoView;
import com.eldatec.smart.util.ActivityTracking;
import com.eldatec.smart.util.ScalingUtilities;
import java.io.FileOutputStream;
import java.text.SimpleDateFormat;
import java.util.Locale;
import android.content.ContentValues;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.AsyncTask;
import com.eldatec.smart.smart.data.helpers.CallcycleHelper;
import com.eldatec.smart.smart.ui.activity.SMAttendance;
import com.eldatec.smart.smart.utils.DateUtils;

/**
 * Implements LocationListener, but all four listener callbacks at the end of the class have empty
 * bodies; positions are read from LocationManagerService, through the activity's locationSvc, and
 * from GmsGps instead.
 */
public class BaseForm extends FrameLayout implements LocationListener {
    private static final String LOG_TAG = "BaseForm";

    // Menu item identifiers
    public static final int MENU_BACK = 1000;
    public static final int MENU_PROJECT = 1001;
    public static final int MENU_SYNC = 1002;
    public static final int MENU_LIST = 1003;
    public static final int MENU_DOWNLOAD = 1004;
    public static final int MENU_UPLOAD = 1005;
    public static final int MENU_REFRESHLIST = 1006;
    public static final int MENU_GOOGLEMAP_LIST = 1007;
    public static final int MENU_SEARCH = 1008;
    public static final int MENU_REPORT = 1009;
    public static final int MENU_STOCK_REPORT = 1010;
    public static final int MENU_OTHER_ATTENDANCE = 1011;
    public static final int MENU_VISITOR = 1012;
    public static final int MENU_ADD_VISITOR = 1013;
    public static final int MENU_REFRESH_REPORT = 1014;
    public static final int MENU_LIBRARY = 1015;
    public static final int MENU_MULTI_RELOAD = 1016;
    public static final int MENU_MULTI_SYNC = 1017;
    public static final int MENU_SYNC_STATUS = 1018;
    public static final int MENU_LEADERBOARD = 1019;
    public static final int MENU_PROMOTER_STATUS = 1020;
    public static final int MENU_PIE_VIEW = 1021;
    public static final int MENU_GRID_VIEW = 1022;
    public static final int MENU_USER_TASK = 1023;
    public static final int MENU_REFRESH_EMU_DATA = 1024;
    public static final int MENU_EMU_LOSS_TREE = 1025;
    public static final int MENU_EMU_TEAM_PERFORMANCE = 1026;
    public static final int MENU_EMU_FEEDBACK = 1027;
    public static final int MENU_EMU_STORE_RELOAD = 1028;
    public static final int MENU_EMU_STORE_SEARCH = 1029;
    public static final int MENU_CALL_SWAP = 1030;
    public static final int MENU_SCORE_REPORT = 1031;
    public static final int MENU_GAP_ACTION = 1032;
    public static final int MENU_OTHER_ATTENDANCE_LIST = 1033;
    public static final int MENU_EMU_REPORT = 1034;
    public static final int MENU_EMU_PERFORMANCE = 1035;
    public static final int MENU_DAY_CLOSURE = 1036;
    public static final int MENU_DAY_CLOSURE_LOCK = 1037;
    public static final int MENU_LEAVE_MANAGEMENT = 1038;
    public static final int MENU_NEW_LEAVE = 1039;
    public static final int MENU_PI_BARCODE_ICON = 1040;
    public static final int MENU_QUESTION_TIMER = 1041;
    public static final int MENU_DOCUMENT_MANAGEMENT = 1042;
    public static final int MENU_CALL_PLANNER = 1043;
    public static final int MENU_STOCK_TRANSFER = 1044;
    public static final int MENU_DIRECT_TASK = 1045;
    public static final int MENU_DIRECT_TASK_LIST = 1046;
    public static final int MENU_REFRESH_STOCK_OP = 1047;
    public static final int MENU_ERROR_LOG = 1048;
    public static final int MENU_STORE_LIST_FILTER = 1049;
    public static final int MENU_STOCK_INTAKE = 1050;

    /**
     * Shares the value 1051 that addCommand maps to the scorecard title and that
     * setMenuForActivity adds when the type master enables MenuUserScorecard.
     */
    public static final int TYPE_MENU_SCORECARD = 1051;


    /**
     * Request codes handed to startActivityForResult for the calendar picker and the map screen,
     * so results arrive at the hosting activity tagged with these values.
     */
    static final int PICK_DATE_REQUEST = 1;
    static final int MAP_VIEW_REQUEST = 2;

    /**
     * Shared form returned by getInstance. postScreenDraw overwrites it with the form that opened
     * a project, so after a project opens getInstance returns that form rather than the bare one
     * it created.
     */
    private static BaseForm instance;
    /**
     * Cleared before each scan button starts the scanner, so an earlier scan result is not taken
     * for a new button.
     */
    public static String barcode;
    /**
     * Static so the current root container is visible across forms: postScreenDraw sets
     * startScreen when a project opens, and both navigation follow-ups move nextScreen into
     * startScreen after each page change.
     */
    public static PlexiceContainer startScreen;
    public static PlexiceContainer nextScreen;
    /**
     * Loading popup shared by the map, direction and home-location listeners; each listener
     * creates a new one and the AsyncTask onPostExecute methods dismiss it.
     */
    public static PopupLoadingbar popMsge;
    /**
     * Reset to a new empty list by the full constructor each time a project form is built.
     */
    public static List<List<FileData>> allScreenCompsAndContainers;
    /**
     * Target of the status messages posted by setStatus; it has to be assigned before setStatus is
     * called.
     */
    static Handler handlerStatus;
    /**
     * Thresholds for location updates: 10 metres, and 1000 * 60 * 1 = 60,000 milliseconds, which
     * is one minute.
     */
    private static final long MIN_DISTANCE_CHANGE_FOR_UPDATES = 10;
    private static final long MIN_TIME_BW_UPDATES = 1000 * 60 * 1;
    private static final String DEBUG_TAG = "BaseForm";
    /**
     * Optional callbacks into the projects menu; the sync menu item and several screens receive it
     * and do nothing with it when it is null.
     */
    private ProjectsMenuScreen.ProjectsMenuScreenDelegate mProjectsMenuScreenDelegate = null;
    public int LIGHT_SALMON = 0;
    public boolean isScrolledToRequire = false;
    /**
     * Name of the chosen category or menu task. Category taps set it from the row tag, store taps
     * blank it, isSelectedTaskFromMenu compares it, and addCommand uses it as the title for
     * several EMU menu codes when it is set.
     */
    public String selectedTask = null;
    public String level2Task = null;
    /**
     * Module key, such as MenuCallCycle or MenuLibrary, that decides what a smart-menu tile, card
     * or list row tap opens in buttonClickListener.
     */
    public String selectedModule;
    /**
     * Media or URL target used by the MenuMedia and MenuUrl modules; call-cycle, store and visit
     * taps set it to null and the view-task button sets it to "ViewTask".
     */
    public String clickedBtn = null;
    public String main_task = null;
    public String disableMenu = null;
    /**
     * Page to return to from the order screen's back and submit buttons; the start-visit tap sets
     * it to the start action and the end-visit tap resets it to 0.
     */
    public int selPageno = 0;
    /**
     * The user is on the start page when this equals naviPgNumber; setMenuForActivity,
     * switchMenuByScreen and handleGlobalBackAction all make their choice on that equality.
     */
    public int startScreenPgNumber;
    /**
     * Page number of the screen now drawn, set by createScreenComponents and pushed onto
     * listOfScreens by navigateFromButtonClick.
     */
    public int naviPgNumber;
    public int rootSequencePageNumber;
    //Used to fetch all pagenumber containers in the final screen
    public int rootSequenceContainerCount = 0;
    /**
     * True from the start of a back navigation until the next forward step; forward paths set it
     * false before saving and navigating.
     */
    public boolean goingBack;
    /**
     * Root container of the current page. It sits inside scrollView for plain screens, and
     * panelLoad hides it while work is in progress.
     */
    public PlexiceContainer pnlMain = null;
    /**
     * Container inflated for SM_ screens. createScreenComponents removes the previous one and
     * inflates a new one for every SM_ screen, so views held from an older layout are no longer
     * attached.
     */
    public FrameLayout layout;
    /**
     * Page number written into each FlowSequence by navigateFromButtonClick and
     * startActionFromCreateScreenByNext.
     */
    public int pageNumber;
    public List<FileData> fileDataVector;
    public List<FileData> moreScrnVec;
    public boolean moreScrn;
    public boolean more;
    public boolean done;
    public FormBuilder formBuilder;
    public PlexiceObject naviPlexObj;
    public String dataListID;
    public String dataListInputField;
    public int dataListSize;
    /**
     * Index passed to FormBuilder.displayNextBatch when a data-list button loads the next rows.
     */
    public int componentChangeIndex;
    public int componentType;
    public boolean signOffCaptured;//Set as true if signOff Button Captured else set as false
    public boolean overRideSignOff;//Set as true if signOff Report Sent
    public boolean signOffComplete;
    public PlexiceButton buttonForClick;
    /**
     * Result of the last checkRequired run: true when a required, enabled control was left
     * unanswered. Every save and navigate path proceeds only while it is false.
     */
    public boolean highlight;
    /**
     * Set by the camera result path before it completes the button.
     */
    private boolean waterMarkReq = false;
    public String signaturePath;
    public String signatureName;
    public boolean signatureSaved;
    /**
     * Screen definitions for the current page. createScreen replaces this list from its worker
     * thread while holding a lock on the list object it found on entry.
     */
    public ArrayList<Screen> screens = new ArrayList<Screen>();

    /**
     * Counter of data-list batches, advanced by displayNextBatch on each data-list button tap.
     */
    public int currentPage = 1;
    /**
     * False only while createScreenComponents clears pnlMain, so listener callbacks fired by
     * removing views skip engine rules; it is set back to true straight after the clear.
     */
    public boolean clearContainer = true;
    /**
     * Together with NextParentSequence, remembers the parent sequence of the first page in a run
     * of Save buttons labelled "next", so every entry in that run shares one parent; any other
     * button type resets both.
     */
    public boolean NextOnce = false;
    public int NextParentSequence = 0;
    public QueryTObject queryTObj;
    public String selStoreCode;
    public PlexiceButton currentButton;
    public boolean fromPrev = false;
    /**
     * Follow-up selector read once by postScreenDraw: -1 idle, 0 after handleBackActionClick, 1
     * after navigateFromButtonClick. It goes back to -1 before the follow-up runs, so each
     * navigation gets exactly one follow-up.
     */
    public int statusCreate = -1;
    public MainMenu mainMenu;
    public MenuObject menuObject;
    public String teamUserID;
    /**
     * Both managers are created only when an SM_ screen is drawn, so they stay null for projects
     * whose pages are all plain FormBuilder screens.
     */
    public SMSyncManager smSyncManager;
    public SMScreenManager smScreenManager;
    /**
     * Reset to false at the start of every back navigation.
     */
    public boolean pgContainsDL;

    /**
     * When quizCompleted and quizAgain are both true, cleanupFormToGoToMainMenu deletes the failed
     * answers and resets these flags for another attempt.
     */
    public boolean quizCompleted = false;
    public boolean isQuizShowing = false;
    public boolean quizAgain = true;

    /**
     * Selected container values keyed by level name, such as Storecode, Task1, Task2 or Task3. A
     * store tap empties it and stores only the store code; category taps add their level and
     * remove deeper levels before a screen opens.
     */
    public  HashMap<String, String> mpCont = new HashMap<String, String>();
    public  ArrayList<String> lstSelectedProducts = new ArrayList<>();
    public  ArrayList<SMStockMaster> lstFilteredProducts = new ArrayList<>();
    public  HashMap<String, ArrayList<String>> mpTasks = new HashMap<String, ArrayList<String>>();
    /**
     * Set by createScreen's worker thread when a CN_SMTask2 page leads to a CN_SMTask3 page; the
     * category handler then queries task3 values and the second type lookup.
     */
    private boolean isTask3Available = false;

    private Handler handler;
    public boolean isIconShowing = false;
    /**
     * Replaced with a new GmsGps on each captureGPS timer run.
     */
    public GmsGps mGmsLocation;
    /**
     * Position of the current page in the flow and of its parent. navigateFromButtonClick stamps
     * them into FlowSequence entries, and the back and next follow-ups move them by one step.
     */
    public int SequenceNo = 0;
    public int ParentSequence = 0;

    /**
     * Reset to 0 at the start of each createScreenComponents call.
     */
    public int panelCounter = 0;
    public String selectedName;
    /**
     * Zero-padded hour and minute strings that the time listener builds and upTimeLabel writes
     * into the field.
     */
    String mini, hr;
    /**
     * Last chosen time in 24-hour form; showTimePicker opens the next dialog at these values.
     */
    public int hours, min;
    /**
     * Replaced with the current time on every page draw, so the date picker opens at today unless
     * a date was picked on this page.
     */
    public Calendar myCalendar;
    private String am_pm;
    /**
     * True while a date or time dialog is open; the show methods open no second dialog while it is
     * set, and closing the dialog clears it.
     */
    private boolean dateShow;
    private boolean timeShow;
    /**
     * True from the full constructor until createScreen's handler runs. It makes postScreenDraw do
     * the first-open setup instead of the back or next follow-up.
     */
    private boolean openingProject = false;
    @SuppressWarnings("unused")
    private double lat, longe;
    /**
     * Timer task created by captureGPS; it cancels itself once it has a position.
     */
    private TimerTask task = null;
    /**
     * Set true only by writeToFile after a save and reset on every tap, so navigateFromButtonClick
     * trims the page history only for a navigation that follows a save.
     */
    private boolean clear = false;
    private ProgressDialog pdialog;
    private GoogleMap mapView;
    protected LocationManager locationManager;
    Location location; // location
    Runnable locationThread;


    /**
     * Set from whether execute returned a task object; CurrentLocation.onPostExecute shows its
     * failure alert when this is false.
     */
    boolean syncOK;

    /**
     * Result of the last HomeLocation lookup, true only when a non-zero coordinate came back.
     */
    boolean foundGPS;
    /**
     * Field whose date or time dialog is open; the pickers and the label updaters write into it.
     */
    PlexiceTextField inputText;

    @SuppressWarnings("unused")
    private String mUserName;
    /**
     * User id and username loaded on demand by getRealmObjects; handlers call it first whenever
     * the id is still empty.
     */
    private String mUserAccountId;

	// region Properties
	public Context mContext;

	/**
	 * Set only by the full constructor; the bare constructors leave it null, and methods such as
	 * setScreenDes need it.
	 */
	public PlexiceActivity mainActivity;

	public ProjectInfo projectInfo;

	/**
	 * Project definition file passed to resourceManager.getScreenByPageIndex whenever a page is
	 * loaded.
	 */
	private String file;

	/**
	 * Direct-task state for category taps: isMenuDirectList makes a Multitab category open the
	 * task list and sets isMenuDirectTask, and the next category tap then opens the response
	 * screen and clears isMenuDirectList.
	 */
	public boolean isMenuDirectList = false;

	public boolean isMenuDirectTask = false;

	// endregion

	private MenuObject.MenuObjectItemDelegate menuClickListener = new MenuObject.MenuObjectItemDelegate()
	{
		// Dispatches overflow menu taps by comparing the item title with string resources, in
		// order, so the first matching branch wins and titles tested with contains() can take a
		// tap before a later exact match. getRealmObjects runs first so the user id and name are
		// current for handlers that pass them on. The last two branches match by menu id, because
		// addCommand titles those items from selectedTask.
		@Override
		public void chooseMenu(MenuObject.MenuObjectItem object)
		{
			getRealmObjects();

			String value = object.getMenuTitle();
			// Any title containing "ok" or "sign" in any case, or exactly "Cancel", ends the
			// dispatch with no action before the other titles are tested.
			if (value.toLowerCase().contains("Ok".toLowerCase()))
			{
				return;
			} else if (value.equals("Cancel"))
			{
				return;
			} else if (value.toLowerCase().contains("Sign".toLowerCase()))
			{
				return;
			} else if (value.equals(mContext.getResources().getString(R.string.menu_main_menu)))
			{
				// Shows a yes/no confirmation; only Yes leaves the project.
				handleProjectActionClick();
			} else if (value.equals(mContext.getResources().getString(R.string.menu_sync)))
			{
				// The delegate is optional; without it the sync item does nothing.
				if (mProjectsMenuScreenDelegate != null)
				{
					mProjectsMenuScreenDelegate.syncHandler();
				}
			} else if (value.equals(mContext.getResources().getString(R.string.menu_back)))
			{
				// Passes true, which reaches createScreen as its isback argument and from there
				// SMScreenManager.performScreenNavigation.
				handleBackActionClick(true);
			} else if (value.equals(mContext.getResources().getString(R.string.menu_download)))
			{
				// Passes null for both the user list and the master list, unlike the store-reload
				// branch further down, which names one store and ten masters.
				smSyncManager.initStoreMastersDownloading(projectInfo.projectId, null, true, null);
			} else if (value.equals(mContext.getResources().getString(R.string.menu_outlet_list)))
			{
				// The string code picks which call-cycle view switchCallcycleScreen shows: "1" for
				// the outlet-list item and "2" for the map-list item below.
				smScreenManager.switchCallcycleScreen("1", layout);
			} else if (value.equals(mContext.getResources().getString(R.string.menu_googlemap_list)))
			{
				smScreenManager.switchCallcycleScreen("2", layout);
			} else if (value.equals(mContext.getResources().getString(R.string.menu_refresh_list)))
			{
				// The search bar is hidden before the generic masters are downloaded again.
				mainActivity.hideSearch();
				smSyncManager.initGenericMasterDownloading(projectInfo.projectId, true);
			} else if (value.equals(mContext.getResources().getString(R.string.menu_upload)))
			{
				// Upload has no action here.
			} else if (value.equals(mContext.getResources().getString(R.string.menu_search)))
			{
				smScreenManager.createSearch();
			} else if (value.equals(mContext.getResources().getString(R.string.menu_report)))
			{
				smScreenManager.startReport(layout, false);
			} else if (value.equals(mContext.getResources().getString(R.string.menu_call_planner)))
			{
				smScreenManager.startCallPlanner(layout, false);
			} else if (value.equals(mContext.getResources().getString(R.string.menu_other_attendance)))
			{
				smScreenManager.startOtherAttendance(layout, false);
			} else if (value.equals(mContext.getResources().getString(R.string.menu_stock_report)))
			{
				smScreenManager.createStockReport(layout, false);
			} else if (value.equals(mContext.getResources().getString(R.string.menu_visitor)))
			{
				smScreenManager.createVisitorDetailScreen(layout, false);
			} else if (value.equals(mContext.getResources().getString(R.string.menu_callcycle_swapping)))
			{
				smScreenManager.createCallcycleSwappingScreen(layout);
			} else if (value.equals(mContext.getResources().getString(R.string.menu_user_task)))
			{
				if (TextUtils.isEmpty(mUserAccountId))
				{
					getRealmObjects();
				}
				// The id is read from Realm first if it is still empty, because the task screen is
				// built for that user.
				smScreenManager.createUserTaskScreen(mUserAccountId);
			} else if (value.equals(mContext.getResources().getString(R.string.menu_add_visitor)))
			{
				smScreenManager.createVisitorScreen(layout);
			} else if (value.equals(mContext.getResources().getString(R.string.menu_refresh_report)))
			{
				// Refreshes only the REPORT master for the project.
				ArrayList<String> selectedMasters = new ArrayList<>();
				selectedMasters.add("REPORT");
				smSyncManager.refreshMasters(projectInfo.projectId, true, selectedMasters);
			} else if (value.equals(mContext.getResources().getString(R.string.menu_leader_board)))
			{
				smScreenManager.createLeaderBoard(layout, false);
			} else if (value.equals(mContext.getResources().getString(R.string.menu_multi_reload)))
			{
				smScreenManager.multiReload();
			} else if (value.equals(mContext.getResources().getString(R.string.menu_multi_sync)))
			{
				smScreenManager.multiSync();
			} else if (value.equals(mContext.getResources().getString(R.string.menu_library)))
			{
				smScreenManager.startLibrary(layout, false);
			} else if (value.equals(mContext.getResources().getString(R.string.menu_document_management)))
			{
				smScreenManager.startDocumentManagement(layout, false);
			} else if (value.equals(mContext.getResources().getString(R.string.menu_sync_status)))
			{
				smScreenManager.startSyncStatus(layout, false);
			} else if (value.equals(mContext.getResources().getString(R.string.menu_promoter_status)))
			{
				smScreenManager.startPromoterStatus(layout);
			} else if (value.equals(mContext.getResources().getString(R.string.menu_gap_action)))
			{
				smScreenManager.startGapActionScreen(layout, false);
			} else if (value.equals(mContext.getResources().getString(R.string.menu_pie_menu)))
			{
				smScreenManager.startSmartPieMenu(layout);
			} else if (value.equals(mContext.getResources().getString(R.string.menu_grid_menu)))
			{
				smScreenManager.startSmartGridMenu(layout);
			}
			else if (value.equals(mContext.getResources().getString(R.string.menu_day_closure)))
			{
				smScreenManager.createDssReport(layout, false);
			} else if (value.equals(mContext.getResources().getString(R.string.menu_emu_refresh)))
			{
				// After the generic refresh, projects whose attr1 mentions geolocation rebuild the
				// call cycle: the CALLCYCLE_<projectId> table is dropped and EMUCALLCYCLE is
				// downloaded for the current user alone. Example: project id 42 drops
				// CALLCYCLE_42. When attr1 is null only the generic refresh runs.
				smSyncManager.initGenericMasterDownloading(projectInfo.projectId, true);
				if (smSyncManager.attr1 != null)
				{
					if (smSyncManager.attr1.contains("geolocation"))
					{
						if (AppData.getInstance().dbHelper.tableExists("CALLCYCLE_" + projectInfo.projectId))
						{
							AppData.getInstance().dbHelper.dropTable("CALLCYCLE_" + projectInfo.projectId);
						}
						ArrayList<String> selectedUsers = new ArrayList<>();
						if(TextUtils.isEmpty(mUserAccountId)){
							getRealmObjects();
						}
                        selectedUsers.add(mUserAccountId);
						ArrayList<String>  selectedMasters = new ArrayList<>();
						selectedMasters.add("EMUCALLCYCLE");

						// Uses the same singleton accessor that createScreenComponents used to
						// fill smSyncManager.
						SMSyncManager.getInstance(mContext).initStoreMastersDownloading(projectInfo.projectId, selectedUsers, true, selectedMasters);
					}
				}
			} else if (value.toLowerCase().contains(mContext.getResources().getString(R.string.menu_emu_loss_tree).toLowerCase()) ||
					value.toLowerCase().contains(mContext.getResources().getString(R.string.menu_emu_team_performance).toLowerCase()))
			{
				// Matched with contains() in lower case, so any title that includes the loss-tree
				// or team-performance text opens a web view titled with the full item title.
				smScreenManager.startWebViewScreen(layout, value, mUserAccountId);
			} else if (value.equals(mContext.getResources().getString(R.string.menu_emu_store_reload)))
			{
				// Store reload: the old masters for selStoreCode are deleted first, then the ten
				// masters listed below are downloaded for that store only, with the store code
				// passed in the user-list slot.
				QuestionResponseHelper.deleteMastersOnRelaod(projectInfo.projectId, selStoreCode);

				ArrayList<String> selectedUsers = new ArrayList<>();
				selectedUsers.add(selStoreCode);

				ArrayList<String> selectedMasters = new ArrayList<>();
				selectedMasters.add("QUESTION");
				selectedMasters.add("DEPENDENCY");
				selectedMasters.add("LANGUAGEMASTER");
				selectedMasters.add("STOCK");
				selectedMasters.add("STORECV");
				selectedMasters.add("EMUSTOREACTIVITY");
				selectedMasters.add("EMUSUMMARY");
				selectedMasters.add("EMUHISTORY");
				selectedMasters.add("EMUDETAILS");
				selectedMasters.add("EMUGAPACTION");

				smSyncManager.initStoreMastersDownloading(projectInfo.projectId, selectedUsers, true, selectedMasters);

				// The HTML report ids are read before the download finishes, with the same type
				// and menutype filter later passed to getHtmlForInserts.
				ArrayList<String> reportID = AppData.getInstance().dbHelper.getDistinctReportIDForMenu(selStoreCode, projectInfo.projectId, " AND UPPER(type) = 'STORE' AND menutype = 'html' ");
				if (TextUtils.isEmpty(mUserAccountId)) {
					getRealmObjects();
				}
				// Remove cached store HTML reports so they are regenerated
				for (int i = 0; i < reportID.size(); i++){
					// Cached file name is user name + store code + report id + ".html" in the PDF
					// folder. Example: user "u1", store "S9" and report "3" give u1S93.html.
					// getRealmObjects runs just before so the user name part is filled.
					String loc = Define.getLocationOfDLPdfFolder() + mUserName + selStoreCode + reportID.get(i) + ".html";
					File file = new File(loc);
					if (file.exists()) file.delete();
				}

				// An error while rebuilding the HTML is only logged, so the downloads already
				// queued still go ahead.
				try {
					smSyncManager.getHtmlForInserts(selStoreCode, projectInfo.projectId + "", 2, " AND UPPER(type) = 'STORE' AND menutype = 'html' ");
				} catch (Exception e) {
					e.printStackTrace();
				}
			} else if (value.toLowerCase().contains(mContext.getResources().getString(R.string.menu_emu_feedback).toLowerCase()))
			{
				if(TextUtils.isEmpty(mUserAccountId)){
					getRealmObjects();
				}
				smScreenManager.createUserTaskScreen(mUserAccountId);
			} else if (value.toLowerCase().contains(mContext.getResources().getString(R.string.menu_emu_store_search).toLowerCase()))
			{
				smScreenManager.startStoreSearchScreen(layout, value);
			} else if (value.equalsIgnoreCase(mContext.getResources().getString(R.string.menu_score_reports)))
			{
				// Matched case-insensitively, unlike most exact matches above.
				smScreenManager.startScoreReports(layout, false);
			} else if (value.equalsIgnoreCase(mContext.getResources().getString(R.string.menu_gap_action)))
			{
				smScreenManager.startGapActionScreen(layout, false);
			} else if (value.equalsIgnoreCase(mContext.getResources().getString(R.string.menu_sub_mapping_attendance)))
			{
				smScreenManager.startSubMappingAttendance(layout, false);
			} else if (value.equalsIgnoreCase(mContext.getResources().getString(R.string.menu_emu_report)))
			{
				smScreenManager.startEMUReportScreen(layout);
			} else if (value.toLowerCase().contains(mContext.getResources().getString(R.string.menu_emu_performance).toLowerCase()))
			{
				smScreenManager.startEMUPerformanceScreen(layout);
			}else if(value.toLowerCase().contains(mContext.getResources().getString(R.string.menu_leave_management).toLowerCase())){
				smScreenManager.startLeaveManagement(layout, false);
			}else if(value.toLowerCase().contains(mContext.getResources().getString(R.string.menu_new_leave).toLowerCase())){
				smScreenManager.newLeaveRequest(layout, true);
			}else if(value.toLowerCase().contains(mContext.getResources().getString(R.string.menu_pi_barcode).toLowerCase())){
				smScreenManager.startScanning();
			}else if(value.toLowerCase().contains(mContext.getResources().getString(R.string.menu_question_timer).toLowerCase())){
				smScreenManager.createQuizTimerScreen(layout);
			}else if(value.toLowerCase().contains(mContext.getResources().getString(R.string.menu_canon_sales_entry).toLowerCase())){
				smScreenManager.startCanonSalesEntry(layout, false, mUserAccountId);
			} else if(value.toLowerCase().contains(mContext.getResources().getString(R.string.menu_canon_stock_transfer).toLowerCase())){
				smScreenManager.startStockTransfer(layout, false);
			} else if(value.toLowerCase().contains(mContext.getResources().getString(R.string.menu_canon_sales_return).toLowerCase())){
				smScreenManager.startCanonSalesReturn(layout, false);
			}else if(value.equals(mContext.getResources().getString(R.string.menu_Stock_Refresh_OP))){
				smScreenManager.stockRefreshOP();
			}else if(value.equals(mContext.getResources().getString(R.string.menu_scorecard))){
				smScreenManager.startScorecard(layout, false);
			}else if(object.getMenuID()==1025){
				smScreenManager.startWebViewScreen(layout, value, mUserAccountId);

			}else if(object.getMenuID()==1026){
				smScreenManager.startWebViewScreen(layout, value, mUserAccountId);

			}

		}
	};

	private Location mLocation = null;

    public PlexiceButton currentButtonClick = null;

    // Handles clicks on form buttons, call cycle items, task/category lists and menu entries
    public DoubleClickListener buttonClickListener = new DoubleClickListener() {
        // Double taps are ignored; all handling is in onSingleClick.
        @Override
        public void onDoubleClick(View v) {
        }

        // Branches on the tapped view: PlexiceButton instances by their type, then fixed view ids
        // from lists, cards and sheets, and finally any other Button, which is treated as a scan
        // trigger. Most id branches build a synthetic PlexiceButton with navigation, type and
        // container name and value, so the shared checkRequired, saveObjData and
        // navigateFromButtonClick path can treat them like a form button.
        @Override
        public void onSingleClick(View v) {
            // Loads the user id once if it is still empty, because several branches pass it on.
            if (TextUtils.isEmpty(mUserAccountId)) getRealmObjects();
            try {
                // Only writeToFile sets clear back to true, so history trimming applies only to
                // navigation that follows a save.
                clear = false;
                if (v instanceof PlexiceButton) {
                    buttonForClick = (PlexiceButton) v;
                    // Made unclickable while the tap is handled so repeat taps are ignored; each
                    // early return below makes it clickable again.
                    buttonForClick.setClickable(false);
                    // A Save tap is refused when location tracking on save is required and both
                    // providers are off; isLocationEnabled has already shown the settings prompt.
                    if (buttonForClick.type.toUpperCase().equals("SAVEBTN") && !isLocationEnabled()) {
                        buttonForClick.setClickable(true);
                        return;
                    }
                    if (buttonForClick.type != null) {
                        // Camera buttons: image height, width and quality come from the button's
                        // properties. All three are parsed before any is applied, so if one is
                        // missing or not a number none is set and the activity keeps its previous
                        // values.
                        if (buttonForClick.type.toUpperCase().equals("CameraBtn".toUpperCase())) {

                            currentButtonClick = buttonForClick;
                            try {
                                int height = Integer.parseInt(buttonForClick.getPropertyValue("height"));
                                int width = Integer.parseInt(buttonForClick.getPropertyValue("width"));
                                int quality = Integer.parseInt(buttonForClick.getPropertyValue("quality"));
                                mainActivity.setImgHeight(height);
                                mainActivity.setImgWidth(width);
                                mainActivity.setImgQuality(quality);
                            } catch (NumberFormatException | NullPointerException e) {
                            }
                            // The button's isAllowPhotoFromGallery setting decides between picking
                            // from the gallery and opening the camera; the result returns through
                            // completeFromCamera.
                            if (currentButtonClick.isAllowPhotoFromGallery())
                                mainActivity.getGalleryImage();
                            else
                                mainActivity.showCameraView();

                            buttonForClick.setClickable(true);
                            return;
                        }

                        // The panel is hidden for every remaining type; branches that open a
                        // dialog or run a save show it again before continuing.
                        panelLoad(pnlMain, false);
                        if (buttonForClick.type.toUpperCase().equals("VideoBtn".toUpperCase())) {
                            panelLoad(pnlMain, true);

                            currentButtonClick = buttonForClick;
                            try {
                                int height = Integer.parseInt(buttonForClick.getPropertyValue("height"));
                                int width = Integer.parseInt(buttonForClick.getPropertyValue("width"));
                                int quality = Integer.parseInt(buttonForClick.getPropertyValue("quality"));
                                // Video buttons also need a duration; as for images, one bad value
                                // stops all four settings from being applied.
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
                            // Opens the GPS dialog with the button's tag and the button itself so
                            // the dialog can report back to that button.
                            new PlexiceGPSDialog(mContext, buttonForClick.getTag(), currentButtonClick);
                            buttonForClick.setClickable(true);
                            return;
                        }
                        if (buttonForClick.type.equals("PDFUpload")) {
                            panelLoad(pnlMain, true);

                            currentButtonClick = buttonForClick;
                            // containerName holds the PDF path without its extension; openPdf adds
                            // ".pdf".
                            openPdf(buttonForClick.containerName);
                            buttonForClick.setClickable(true);
                            return;
                        }

                        // Calendar buttons open the picker but do not return, so the save and
                        // navigation checks below still run for the same tap.
                        if (buttonForClick.type.equals("CalenderBtn")) {
                            Intent nextScreen = new Intent(mContext, PlexiceCalender.class);
                            nextScreen.putExtra("date", DateUtil.getShortDateString(new Date()));
                            ((Activity) mContext).startActivityForResult(nextScreen, PICK_DATE_REQUEST);
                        }

                        // Save shows the panel while saving; menu buttons leave it hidden until
                        // the next page draws. A button labelled "Sign Off" sets
                        // StoreSignOffComplete, so postScreenDraw stores the flow sequence after
                        // navigating.
                        if (buttonForClick.type.toUpperCase().equals("SaveBtn".toUpperCase()) || buttonForClick.type.toUpperCase().equals("MenuBtn".toUpperCase()) || buttonForClick.type.toUpperCase().equals("ImageMenuBtn".toUpperCase())) {
                            goingBack = false;
                            AppData.getInstance().mainActivity.formForProject.formBuilder.scrn.isTabbed();
                            if (buttonForClick.type.toUpperCase().equals("SaveBtn".toUpperCase()))
                                panelLoad(pnlMain, true);
                            else
                                panelLoad(pnlMain, false);
                            if (buttonForClick.getText().toString().toUpperCase().equals("Sign Off".toUpperCase()))
                                StoreSignOffComplete = true;
                            // Order matters: questions are removed first, required fields are
                            // checked next, and data is saved only when nothing was highlighted.
                            SaveContainerDataHelper.removeQuestionsOnSave(getBaseForm());
                            checkRequired(buttonForClick);
                            if (!highlight) {
                                saveObjData(buttonForClick);
                                // An extra tag of GPS:IMP also captures location implicitly after
                                // the save.
                                if (buttonForClick.extraTagParam.size() > 0) {
                                    for (String property : buttonForClick.extraTagParam) {
                                        if (property.equalsIgnoreCase("GPS:IMP"))
                                            formBuilder.getGpsDataImplicitly(false);
                                    }
                                }
                            }
                        }

                        // Data-list buttons load the next batch of the same list instead of
                        // navigating: data is saved, the batch counter advances and the scroll
                        // returns to the top.
                        if (buttonForClick.type.equals("DataListBtn")) {
                            panelLoad(pnlMain, true);

                            checkRequired(buttonForClick);
                            moreScrn = true;
                            if (!highlight) {
                                saveObjData(buttonForClick);
                                displayNextBatch();
                                resetScrollViewPos();
                            }
                            buttonForClick.setClickable(true);
                            return;
                        }
                        // Signature buttons open the signature form; completeFromSignature later
                        // marks this button done.
                        if (buttonForClick.type.equals("SigBtn")) {
                            panelLoad(pnlMain, true);
                            currentButtonClick = buttonForClick;
                            mainActivity.showSignatureForm();
                            buttonForClick.setClickable(true);
                            return;
                        }


                        // Navigation runs when nothing was highlighted and the label is not STOP,
                        // or always when the label is START. Example: an empty required field sets
                        // highlight, so only a START button can still move on.
                        if ((!highlight && !buttonForClick.getText().equals("STOP")) || buttonForClick.getText().equals("START")) {

                            // Save buttons with IsLocationMandatory "Yes" wait for a position in
                            // captureGPS, which then calls writeToFile; other Save buttons write
                            // straight away.
                            if (buttonForClick.type.toUpperCase().equals("SaveBtn".toUpperCase())) {
                                if (buttonForClick.type.toUpperCase().equals("SaveBtn".toUpperCase()) && buttonForClick.IsLocationMandatory != null && buttonForClick.IsLocationMandatory.equalsIgnoreCase("Yes")) {
                                    captureGPS(mContext, buttonForClick);
                                } else {
                                    writeToFile();
                                }
                            } else {
                                // For other buttons, starred combo entries on the same panel first
                                // mark the panel's menu button hidden. A button then flagged as
                                // disabled or hidden shows the same "already completed" message
                                // instead of navigating.
                                Panel panel = (Panel) buttonForClick.getParent();
                                disableMenuBNext(panel);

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
                    // Reached by every path that does not return early, so the button becomes
                    // clickable again after navigation starts.
                    buttonForClick.setClickable(true);
                } else if (v.getId() == R.id.pie_chart || v.getId() == R.id.cv_item) {
                    if (smScreenManager.scrn.screenType.equalsIgnoreCase("SM_SmartMenu")) {
                        if (selectedModule.equalsIgnoreCase("MenuCallCycle")) {
                            // The call cycle opens through a synthetic "screenmenu" button whose
                            // navigation is the first plex object's action, going through the
                            // normal check, save and navigate steps.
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
                            // Media and URL modules need clickedBtn set by the tile; with no
                            // target the user sees a toast and nothing opens.
                            if (clickedBtn != null && clickedBtn.length() > 0) {
                                smScreenManager.openMenuMedia(layout, true, clickedBtn);
                            } else {
                                Toast.makeText(mContext.getApplicationContext(), "Media not assigned properly", Toast.LENGTH_SHORT).show();
                            }
                        } else if (selectedModule.equalsIgnoreCase("MenuDayClosureLock")) {
                            // Receives whatever coordinates the last location lookup stored, or
                            // 0.0 for both if none ran on this form.
                            smScreenManager.createDayClosureLock(lat, longe);
                        } else if (selectedModule.equalsIgnoreCase("MenuLeave")) {
                            smScreenManager.startLeaveManagement(layout, true);
                        } else if (selectedModule.equalsIgnoreCase("MenuDayJourney")) {
                            smScreenManager.startDayJourney(layout, true);
                        } else if (selectedModule.equalsIgnoreCase("MenuMyVoice")) {
                            smScreenManager.startMyVoice(layout, true);
                        } else if (selectedModule.equalsIgnoreCase("MenuOpeningStock")) {
                            // Opening stock is allowed only when TYPE_<projectId> exists and its
                            // isOpening value (default "Yes") is "Yes". Sales and Receipt below
                            // need that value to be "No", so one state of the same key opens
                            // either opening stock or the sales screens, never both.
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
                            // The call screen receives the MainMenu response options from the type
                            // master.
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
                            // The tile's tag, cast to String, is passed as the direct-task key
                            // together with the user id.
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
                            // Starts the attendance flow, then checks whether today's attendance
                            // reason sends the user back to the main menu.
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
                    }
                } else if (v.getId() == R.id.bottom_sheet || v.getId() == R.id.ll_container) {
                    // Store cards from the map sheet: the SMCallcycle in the view's tag supplies
                    // the store code.
                    SMCallcycle tag = (SMCallcycle) v.getTag();
                    selStoreCode = tag.getStorecode();

                    // The store opens only when all of its data lists are present and complete
                    Realm rr = Realm.getDefaultInstance();
                    final String[] array = {"QUESTION", "DEPENDENCY", "STORECV", "STOCK"};
                    // isavailable means at least one of the four lists has meta rows for this
                    // store; count is how many of those rows are still marked incomplete. Example:
                    // only QUESTION and STOCK rows, both complete, give isavailable true and count
                    // 0, so the store opens.
                    boolean isavailable = rr.where(SMDataListMetaDetail.class).equalTo("ProjectId", projectInfo.projectId).equalTo("Storecode", selStoreCode).in("DatalistName", array).count() > 0;
                    long count = rr.where(SMDataListMetaDetail.class).equalTo("ProjectId", projectInfo.projectId).equalTo("Storecode", selStoreCode).in("DatalistName", array).equalTo("Complete", false).count();
                    // The Realm instance is closed before any UI work, including the early return
                    // for stores that are not ready.
                    rr.close();
                    if (!isavailable || count > 0) {
                        Toast.makeText(mContext.getApplicationContext(), "Reload the store & try again!", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    // Opening a store drops every earlier selection so task levels chosen for
                    // another store cannot carry over; Storecode becomes the only key.
                    mpCont.clear();
                    selectedTask = "";
                    mpCont.put("Storecode", selStoreCode);

                    // The synthetic MenuBtn navigates to the first plex object's action like a
                    // form menu button.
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
                    // After a store opens from the map sheet, the sheet is hidden and the
                    // direction button removed.
                    if (((PlexiceActivity) mContext).bottomSheetBehavior.getState() != BottomSheetBehavior.STATE_HIDDEN) {
                        ((PlexiceActivity) mContext).bottomSheetBehavior.setState(BottomSheetBehavior.STATE_HIDDEN);
                        ((PlexiceActivity) mContext).btnDirection.setVisibility(View.GONE);
                    }
                } else if (v.getId() == R.id.ll_container_list || v.getId() == R.id.mainLL) {
                    // List rows use the same readiness check and navigation as the map cards but
                    // leave the bottom sheet alone.
                    SMCallcycle tag = (SMCallcycle) v.getTag();
                    selStoreCode = tag.getStorecode();

                    // The store opens only when all of its data lists are present and complete
                    Realm rr = Realm.getDefaultInstance();
                    final String[] array = {"QUESTION", "DEPENDENCY", "STORECV", "STOCK"};
                    boolean isavailable = rr.where(SMDataListMetaDetail.class).equalTo("ProjectId", projectInfo.projectId).equalTo("Storecode", selStoreCode).in("DatalistName", array).count() > 0;
                    long count = rr.where(SMDataListMetaDetail.class).equalTo("ProjectId", projectInfo.projectId).equalTo("Storecode", selStoreCode).in("DatalistName", array).equalTo("Complete", false).count();
                    rr.close();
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
                    // Start visit: navigation and selPageno both take the plex object's start
                    // action, a string parsed with Integer.valueOf, so a non-numeric value ends in
                    // the catch at the bottom.
                    buttonForClick = new PlexiceButton(mContext);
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
                    // Same as start, but clickedBtn becomes "ViewTask" and the type
                    // StoreCVViewTask, which navigateFromButtonClick records through
                    // extractContainerNamesAndValues rather than the StoreCV branch.
                    buttonForClick = new PlexiceButton(mContext);
                    buttonForClick.navigation = Integer.valueOf(smScreenManager.scrn.getPlexObjects().get(0).getStartAction());
                    selPageno = Integer.valueOf(smScreenManager.scrn.getPlexObjects().get(0).getStartAction());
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
                    // End visit resets selPageno to 0 and navigates to the end action; the
                    // StoreCVEnd type records a flow entry in the same way as StoreCVStart.
                    buttonForClick = new PlexiceButton(mContext);
                    buttonForClick.navigation = Integer.valueOf(smScreenManager.scrn.getPlexObjects().get(0).getEndAction());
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
                    // Category rows: the row's tag is the task name, stored in mpCont under the
                    // level named by the plex object's containerValue, such as Task1 or Task2.
                    buttonForClick = new PlexiceButton(mContext);
                    buttonForClick.navigation = smScreenManager.scrn.getPlexObjects().get(0).action;
                    buttonForClick.type = "Task";
                    buttonForClick.containerName = smScreenManager.scrn.getPlexObjects().get(0).containerName;
                    buttonForClick.containerValue = smScreenManager.scrn.getPlexObjects().get(0).containerValue;
                    buttonForClick.setTag(getBaseForm());

                    selectedTask = v.getTag().toString().trim();
                    mpCont.put(buttonForClick.containerValue, selectedTask);
                    ArrayList<String> task3List = new ArrayList<>();
                    // qType lists question types and orderDirectList category names for this store
                    // and task. When the only category equals the chosen task, the first type
                    // picks the screen opened below.
                    ArrayList<String> qType = AppData.getInstance().dbHelper.getType(mpCont.get("Storecode"), projectInfo.projectId, selectedTask);
                    ArrayList<String> orderDirectList = AppData.getInstance().dbHelper.getCategoryName(mpCont.get("Storecode"), projectInfo.projectId, selectedTask);
                    boolean isTask3NullorEmpty = false;

                    // With a third task level, isTask3NullOrEmpty reports whether task3 is blank
                    // for the chosen Task1 and Task2, and getType2 is tried when getType found
                    // nothing.
                    if (isTask3Available && AppData.getInstance().dbHelper.colummExists("QUESTION_" + projectInfo.projectId, "task3")) {
                        isTask3NullorEmpty = AppData.getInstance().dbHelper.isTask3NullOrEmpty(projectInfo.projectId, mpCont.get("Storecode"), mpCont.get("Task2"), mpCont.get("Task1"));
                        if(qType == null || qType.size() == 0) qType = AppData.getInstance().dbHelper.getType2(mpCont.get("Storecode"), projectInfo.projectId, selectedTask);
                    }
                    // On the Task2 level the task3 values are read too; a single task3 equal to
                    // this task with type Multitab opens the response screen directly.
                    if (buttonForClick.containerValue.equalsIgnoreCase("Task2")) {
                        task3List = AppData.getInstance().dbHelper.getTask3(mpCont.get("Storecode"), projectInfo.projectId, mpCont.get("Task1"), selectedTask);
                        if(qType == null || qType.size() == 0) qType = AppData.getInstance().dbHelper.getType2(mpCont.get("Storecode"), projectInfo.projectId, selectedTask);
                    }

                    if (task3List != null && task3List.size() == 1 && task3List.get(0).equalsIgnoreCase(selectedTask) && qType.get(0).equalsIgnoreCase("Multitab")) {
                        // Task3 is removed from mpCont before the response screen opens, so the
                        // screen is keyed only by the higher levels.
                        for (Iterator<String> iterator = mpCont.keySet().iterator(); iterator.hasNext(); ) {
                            String phrase = iterator.next();
                            if (phrase.equalsIgnoreCase("Task3")) {
                                iterator.remove();
                            }
                        }
                        // Response screens always replace the current fragment and are pushed on
                        // the back stack; addedFragmentCount is raised with every push made here.
                        getBaseForm().smScreenManager.fragment = new SMResponseScreen(getBaseForm(), getBaseForm().smScreenManager.scrn, false, false);
                        Bundle args = new Bundle();
                        args.putString("screenType", qType.get(0).toUpperCase());
                        getBaseForm().smScreenManager.fragment.setArguments(args);
                        FragmentTransaction tr = getBaseForm().smScreenManager.manager.beginTransaction();
                        tr.replace(getBaseForm().layout.getId(), getBaseForm().smScreenManager.fragment);
                        tr.addToBackStack("Categorylist");
                        AppData.getInstance().mainActivity.addedFragmentCount++;
                        tr.commit();
                    }else if (orderDirectList != null && orderDirectList.size() == 1 && orderDirectList.get(0).equalsIgnoreCase(selectedTask) && qType.get(0).equalsIgnoreCase("OrderDirect")) {
                        // Each single-category branch removes Task2 and Task3 from mpCont and
                        // opens the screen named by the type. The fragment is newly created, so
                        // isAdded() is false for it and the replace-and-push path runs.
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
                        // The CSD order screen also gets the container layout.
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
                        // The order summary screen also gets the projects-menu delegate.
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
                        // The user id is needed for the pending-order lookup below.
                        if (TextUtils.isEmpty(mUserAccountId)) getRealmObjects();

                        // Receipts can only be entered against pending orders
                        if (SalesHelper.getCSDPendingOrderReceiptTickets(AppData.getInstance().dbHelper, projectInfo.projectId, mUserAccountId, mpCont.get("Storecode")).size() > 0) {
                            // The receipt screen gets the title "New Receipt Entry" and the
                            // response options of this task for the store and user.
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
                            // Without pending orders no screen opens and the category list stays
                            // visible.
                            Toast.makeText(mContext, "Currently there are no Pending Orders!", Toast.LENGTH_LONG).show();
                        }
                    } else if (orderDirectList != null && orderDirectList.size() == 1 && orderDirectList.get(0).equalsIgnoreCase(selectedTask) && qType.get(0).equalsIgnoreCase("PriceTrack001")) {
                        // The activity code for this store and task is passed to the
                        // price-tracking screen.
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
                        // Unlike the other branches, an attached fragment is removed before the
                        // replace, and the back-stack push always happens.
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
                        // The activity code for this store and task is passed to the stock
                        // tracking screen.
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
                        // The survey parent screen is told which survey it shows, here SURVEY03.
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
                        // Orientation follows the sensor for the order draft screens; the return
                        // draft branch below does the same.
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
                        // The question row for this activity code is handed to the pending payment
                        // screen.
                        String activityCode = AppData.getInstance().dbHelper.getActivityCode(mpCont.get("Storecode"), projectInfo.projectId, selectedTask);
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
                        // DD_Multitab opens the response screen with screenType "DD_MULTITAB",
                        // always pushed on the back stack.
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
                        // The contact directory screen receives only the form and the container
                        // layout.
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
                        // ReturnTab and ReturnEdit both open the return draft screen, with the
                        // upper-cased type as screenType.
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
                    // Order screen buttons navigate to selPageno, the page stored by the last
                    // start-visit tap, and clear selectedTask.
                    buttonForClick = new PlexiceButton(mContext);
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
                    // Map and EMU item taps navigate through a synthetic SM_EMUMenu button to the
                    // first plex object's action.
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
                    // This row layout handles only the call-cycle and attendance modules; other
                    // modules do nothing here.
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
                    // Same module table as the smart-menu tiles, but without the SM_SmartMenu
                    // screen check.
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
                    // Any other view apart from the map view is treated as a plain Button. The
                    // scan result store is cleared so an earlier scan is not reused.
                    barcode = null;
                    Button btn = (Button) v;
                    btn.setClickable(false);
                    if (btn.getText() != null) {
                        // The button's own label becomes its tag and is sent as btnTag, so the
                        // scanner result can be matched back to this button.
                        btn.setTag(btn.getText());
                        String text = (String) btn.getText();
                        // "scan" starts the scanner for combo input and "scan text" for text
                        // input, matched without regard to case.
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
                // Any failure is logged and reported through FormDataHelper.setError, and the last
                // assigned buttonForClick, which may be a synthetic button, is made clickable
                // again.
                Log.e("buttonClickListener", ex.toString());
                buttonForClick.setClickable(true);
                ex.printStackTrace();
                FormDataHelper.setError(ex, "Error getting Base Form");
            }
        }

    };

    /**
     * Set when a "Sign Off" button is tapped; postScreenDraw saves the sequence and clears it, and
     * the back follow-up clears it too.
     */
    private boolean StoreSignOffComplete = false;

    public ResourceManager resourceManager;

    public List<Alias> alias;

    /**
     * Engine rules that control-change listeners run against screenList; every listener skips them
     * when the list is null or empty.
     */
    public List<EngineRuleObject> rules;

    /**
     * Created with this form; writeToFile locks on this object while writing on its worker thread.
     */
    public FormDataHelper formDataHelper;

    private List<String> dataList;

    public EngineRuleAction engineRuleAction;

    /**
     * Containers of the current page. postScreenDraw resets it to just the root panel, and
     * checkRequired looks up the tapped button's page here.
     */
    public List<PlexiceContainer> screenList;

    /**
     * Set by EnableSignOff when the page has any button with a container name; a saved signature
     * is stored with the flow only when it is true.
     */
    public boolean RanOnce = false;

    /**
     * Saved component values per screen. removeContName prunes it for each new page and
     * addWatermark reads container values from it.
     */
    public List<List<FileData>> allScrnComp;

    public ScrollView scrollView;

    private LinearLayout containerView;

    private MenuForm menuForm;

    /**
     * Page history as number strings, capped at ten entries; its last entry is the page that back
     * navigation redraws.
     */
    private List<String> listOfScreens;

    private TabHost th;

    /**
     * Runs on each combo selection: shows or hides dependent questions, updates the score text for
     * scoreable combos, clears the hidden flag of the panel's next menu button, checks starred
     * entries and applies engine rules.
     */
    private AdapterView.OnItemSelectedListener comboSelectedIndexChanged = new AdapterView.OnItemSelectedListener() {
        @Override
        public void onItemSelected(AdapterView<?> parentView, View selectedView, int position, long id) {
            try {
                PlexiceComboBox comboBox = (PlexiceComboBox) parentView;
                DependantQuestionHelper.hideAndShowDependantQuestionsForComboBox(comboBox, formBuilder);
                if (comboBox.isScoreable()) {
                    ScoreCardHelper.updateScoreTextView(comboBox);
                }
                Panel parentPanel = (Panel) comboBox.getParent();
                // First clears the hidden flag of the menu button after this combo; the starred
                // checks below may set it again.
                disableMenuB(parentPanel, parentPanel.indexOfChild(comboBox), false);
                if (selectedView != null && comboBox.flowOption != null && !comboBox.flowOption.equals("None")) {
                    String selectedText = (String) ((TextView) selectedView).getText();
                    // A starred entry marks an already completed category
                    if (checkStars(selectedText) && !fromPrev && comboBox.isDisableComboB()) {
                        // A starred pick made by the user (fromPrev false) is rejected with a
                        // message and the list is loaded again; during a redraw, when fromPrev is
                        // true, the following menu button is hidden instead.
                        AppData.getInstance().mainActivity.setStatusLoading(true,
                                getContext().getString(R.string.category_already_completed));
                        comboBox.setComboBoxData(comboBox.comboList);
                    }
                    if (checkStars(selectedText) && fromPrev && comboBox.isDisableComboB()) {
                        disableMenuB(parentPanel, parentPanel.indexOfChild(comboBox), true);
                    }
                }
                // clearContainer is false while pnlMain is being cleared, so selection events
                // fired then skip the rules; dataFiltered is reset before the rules run.
                if (clearContainer && rules != null && rules.size() > 0
                        && screenList != null && screenList.size() > 0) {
                    formBuilder.dataFiltered = false;
                    engineRuleAction.componentObjectAction(rules, screenList, parentView);
                }
                // fromPrev is set by createScreen and lasts only until the first selection event
                // after it.
                fromPrev = false;
            } catch (Exception e) {
                FormDataHelper.setError(e, "onItemSelected");
            }
        }

        @Override
        public void onNothingSelected(AdapterView<?> parentView) {
        }
    };

    /**
     * Checkbox changes always update dependent questions, but engine rules run only when a box
     * becomes checked.
     */
    private CompoundButton.OnCheckedChangeListener checkClickedLister = new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            try {
                DependantQuestionHelper.hideAndShowDependantQuestionsForCheckBox((PlexiceCheckBox) buttonView,
                        formBuilder);
                if (clearContainer && rules != null && rules.size() > 0
                        && screenList != null && screenList.size() > 0 && isChecked) {
                    engineRuleAction.componentObjectAction(rules, screenList, buttonView);
                }
            } catch (Exception e) {
                FormDataHelper.setError(e, "OnCheckedChangeListener");
            }
        }
    };

    /**
     * Toggle changes run engine rules only when the toggle turns on.
     */
    private CompoundButton.OnCheckedChangeListener checkClickedToggleLister = new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            try {
                PlexiceToggleButton toggleButton = (PlexiceToggleButton) buttonView;
                if (clearContainer && rules != null && rules.size() > 0
                        && screenList != null && screenList.size() > 0 && isChecked) {
                    engineRuleAction.componentObjectAction(rules, screenList, buttonView);
                }
            } catch (Exception e) {
                FormDataHelper.setError(e, "OnCheckedChangeListener");
            }
        }
    };

    /**
     * Radio changes update dependent questions; scoring and engine rules run only for the button
     * that became checked, not for the one turning off.
     */
    private CompoundButton.OnCheckedChangeListener radioOnCheckedChange = new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            try {
                PlexiceRadioButton radioButton = (PlexiceRadioButton) buttonView;
                DependantQuestionHelper.hideAndShowDependantQuestionsForRadioButton(radioButton, formBuilder);
                if (radioButton.isScoreable() && radioButton.isChecked()) {
                    ScoreCardHelper.updateScoreTextView(radioButton);
                }
                if (clearContainer && rules != null && rules.size() > 0
                        && screenList != null && screenList.size() > 0 && isChecked) {
                    engineRuleAction.componentObjectAction(rules, screenList, buttonView);
                }
            } catch (Exception e) {
                FormDataHelper.setError(e, "CompoundButton.OnCheckedChangeListener");
            }
        }
    };

    /**
     * Runs on every focus change, gained or lost. inputType "1" must parse as a BigInteger and "2"
     * as a float, otherwise the field goes into error mode; types "3" and "4" hide the keyboard.
     * Engine rules then run for any view.
     */
    private View.OnFocusChangeListener editTextChangeListener = new View.OnFocusChangeListener() {
        @Override
        public void onFocusChange(View view, boolean hasFocus) {
            try {
                if (view instanceof PlexiceTextField) {
                    PlexiceTextField textField = (PlexiceTextField) view;
                    // A right-hand drawable means the field is in error mode; reset it
                    if (textField.getCompoundDrawables()[2] != null) {
                        // Clearing the text and error removes the error state, so the check below
                        // validates what is typed from then on.
                        textField.setText("");
                        textField.setError(null, null);
                    }
                    textField.getText().toString().equals("");
                    if (textField.inputType.equalsIgnoreCase("1")) {
                        if (!textField.getText().toString().trim().equalsIgnoreCase("")) {
                            try {
                                // BigInteger accepts digits of any length with an optional sign,
                                // so "12345678901234567890" passes while "12.5" or "abc" fail.
                                new BigInteger(textField.getText().toString().trim());
                            } catch (Exception e) {
                                setControlIntoErrorMode(textField);
                            }
                        }
                    } else if (textField.inputType.equalsIgnoreCase("2")
                            && !textField.getText().toString().trim().equalsIgnoreCase("")) {
                        try {
                            // Float.parseFloat accepts forms such as "12.5", "-3" or "1e3".
                            Float.parseFloat(textField.getText().toString().trim());
                        } catch (Exception e) {
                            setControlIntoErrorMode(textField);
                        }
                    }
                    if (textField.inputType.equalsIgnoreCase("4") || textField.inputType.equalsIgnoreCase("3")) {
                        hideKeyboard();
                    }
                }
                if (clearContainer && rules != null && rules.size() > 0
                        && screenList != null && screenList.size() > 0) {
                    engineRuleAction.componentObjectAction(rules, screenList, view);
                }
            } catch (Exception e) {
                FormDataHelper.setError(e, "editTextChangeListener");
            }
        }
    };

    /**
     * Applies the picked date only while the dialog is flagged open; updateLabel writes it into
     * inputText as MM/dd/yyyy.
     */
    DatePickerDialog.OnDateSetListener date = new DatePickerDialog.OnDateSetListener() {
        @Override
        public void onDateSet(DatePicker picker, int year, int month, int dayOfMonth) {
            if (dateShow) {
                myCalendar.set(Calendar.YEAR, year);
                myCalendar.set(Calendar.MONTH, month);
                myCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                updateLabel();
            }
        }
    };

    TimePickerDialog.OnTimeSetListener time = new TimePickerDialog.OnTimeSetListener() {
        @Override
        public void onTimeSet(TimePicker picker, int hourOfDay, int minute) {
            // Blocks focus on the picker's child views.
            picker.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
            // Worked example: 14:05 gives hr "02", mini "05", am_pm "PM", hours 14, min 5. 9:30
            // gives "09", "30", "AM". hr holds the 12-hour value, while hours keeps the 24-hour
            // one so the picker reopens at the chosen time.
            if (hourOfDay < 10) {
                hr = "0" + hourOfDay;
            } else {
                hr = "" + hourOfDay;
            }
            if (minute < 10) {
                mini = "0" + minute;
            } else {
                mini = "" + minute;
            }
            // Convert to 12-hour format
            if (hourOfDay < 12) {
                am_pm = "AM";
            } else {
                // hourOfDay is 12 to 23 here, so hour12 is 12 for noon and 1 to 11 after it, and
                // the padding above is redone for the reduced hour.
                int hour12 = hourOfDay == 12 ? 12 : hourOfDay - 12;
                // The 12-hour value replaces the padded hour string set above.
                if (hour12 < 10) {
                    hr = "0" + hour12;
                } else {
                    hr = "" + hour12;
                }
                am_pm = "PM";
            }
            hours = hourOfDay;
            min = Integer.parseInt(mini);
            upTimeLabel();
        }
    };

    /**
     * Reads the distinct end points from DL0, leaving out the "My Position" row, then opens the
     * map activity in "Show On Map" mode with today's short date; the result returns under
     * MAP_VIEW_REQUEST.
     */
    private View.OnClickListener mapButtonClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            PlexiceContainer container = screenList.get(0);
            popMsge = new PopupLoadingbar((Activity) mContext);
            popMsge.ShowDialogWithMessage("Loading map...");
            buttonForClick = (PlexiceButton) view;
            // A new database helper is built on the application context for this query, and the
            // cursor is closed once the rows are read.
            Cursor cursor = new PlexiceDBHelper(mContext.getApplicationContext())
                    .selectQuery("select  distinct MapEndCode,MapEndLongetude,MapEndLatitude from DL0 where MapEndCode <> 'My Position'");
            while (cursor.moveToNext()) {
                double longitude = cursor.getDouble(cursor.getColumnIndex("MapEndLongetude"));
                double latitude = cursor.getDouble(cursor.getColumnIndex("MapEndLatitude"));
                String endCode = cursor.getString(cursor.getColumnIndex("MapEndCode"));
                new MarkerOptions().position(new LatLng(latitude, longitude)).title(endCode);
            }
            if (cursor != null) {
                cursor.close();
            }
            Intent intent = new Intent(mContext, PlexiceMap.class);
            intent.putExtra("date", DateUtil.getShortDateString(new Date()));
            intent.putExtra("Status", "Show On Map");
            ((Activity) mContext).startActivityForResult(intent, MAP_VIEW_REQUEST);
        }
    };

    /**
     * Shows a wait popup and starts CurrentLocation for the button's parent container;
     * onPostExecute dismisses the popup and opens the directions map.
     */
    private View.OnClickListener mapDirectionButtonClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            buttonForClick = (PlexiceButton) view;
            PlexiceContainer parentContainer = (PlexiceContainer) buttonForClick.getParent();
            popMsge = new PopupLoadingbar((Activity) mContext);
            popMsge.ShowDialogWithMessage("Getting your current location...");
            CurrentLocation currentLocation = new CurrentLocation(parentContainer);
            syncOK = currentLocation.execute(new Void[0]) != null;
        }
    };

    /**
     * Shows a wait popup and starts HomeLocation for the tapped button; the result dialog lets the
     * user store the position.
     */
    private View.OnClickListener homeLocationGPSButtonClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            popMsge = new PopupLoadingbar((Activity) mContext);
            popMsge.ShowDialogWithMessage("Setting home location...");
            buttonForClick = (PlexiceButton) view;
            HomeLocation homeLocation = new HomeLocation(buttonForClick);
            syncOK = homeLocation.execute(new Void[0]) != null;
        }
    };

    /**
     * Builds the route optimisation request with this form and the main activity and runs it.
     */
    View.OnClickListener routeOptomizeButtonClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            popMsge = new PopupLoadingbar((Activity) mContext);
            popMsge.ShowDialogWithMessage("Please wait while optimising your route...");
            buttonForClick = (PlexiceButton) view;
            BuildRouteOptimizationRequest request = new BuildRouteOptimizationRequest(buttonForClick,
                    AppData.getInstance().mainActivity, getBaseForm());
            syncOK = request.execute(new Void[0]) != null;
        }
    };

    /**
     * When DL0 exists, a route with at least one end code sends the button to page 5, otherwise to
     * the button's own configured page. Without DL0 the user is told to optimise the route first
     * and nothing navigates.
     */
    private View.OnClickListener dailyRouteButtonClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            PlexiceDBHelper dbHelper = new PlexiceDBHelper(mContext.getApplicationContext());
            PlexiceButton routeButton = (PlexiceButton) view;
            if (dbHelper.tableExists("DL0")) {
                Cursor cursor = dbHelper.selectQuery("SELECT distinct MapEndCode  from DL0 order by Sequence asc");
                if (cursor.getCount() > 0) {
                    routeButton.navigation = 5;
                    buttonForClick = routeButton;
                    navigateFromButtonClick();
                } else {
                    buttonForClick = routeButton;
                    navigateFromButtonClick();
                }
                if (cursor != null) {
                    cursor.close();
                }
            } else {
                AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
                builder.setTitle("SMART");
                builder.setMessage("Please optimize route first").setCancelable(false)
                        .setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.cancel();
                            }
                        });
                builder.create().show();
            }
        }
    };

    /**
     * Every URL load is consumed by returning true, so the WebView itself never navigates; only
     * PDFViewer.aspx links leave the app, through a chooser.
     */
    WebViewClient webViewClientListener = new WebViewClient() {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // PDF links are handed to an external app chosen by the user
            if (url.contains("PDFViewer.aspx")) {
                Intent viewIntent = new Intent(Intent.ACTION_VIEW);
                viewIntent.setData(Uri.parse(url));
                Intent chooserIntent = new Intent(Intent.ACTION_CHOOSER);
                chooserIntent.putExtra(Intent.EXTRA_INTENT, viewIntent);
                chooserIntent.putExtra(Intent.EXTRA_TITLE, "Download File Using");
                mContext.startActivity(chooserIntent);
            }
            return true;
        }

        @Override
        public void onLoadResource(WebView view, String url) {
        }
    };

    /**
     * Bare constructor used by getInstance: only the context is stored, leaving the project, menu,
     * panels and managers null.
     */
    public BaseForm(Context context) {

        super(context);
        mContext = context;
    }

    /**
     * Constructor for layout inflation; like the bare one it stores only the context.
     */
    public BaseForm(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;

    }

    /**
     * Builds the view tree containerView > scrollView > pnlMain, stores the project data, then
     * draws the first page with createScreenComponents and restores the sync status.
     * openingProject is set before drawing so the first postScreenDraw does the first-open setup.
     */
    public BaseForm(Context context, MenuForm menuForm, ArrayList<Screen> result, List<EngineRuleObject> rulesObjectList,
                    List<Alias> aliasList, String jsonFile, ResourceManager resourceManager, PlexiceActivity activity,
                    ProjectInfo pinfo, TabHost tabHost,
                    ProjectsMenuScreen.ProjectsMenuScreenDelegate mProjectsMenuScreenDelegate) {
        super(context);
        try {
            mContext = context;
            projectInfo = pinfo;
            setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.MATCH_PARENT));
            this.th = tabHost;
            // The helper receives this form, so it must be created before any save path runs.
            formDataHelper = new FormDataHelper(this);
            dataList = new ArrayList<>();
            containerView = new LinearLayout(mContext);
            containerView.setBackgroundColor(Color.WHITE);
            containerView.setLayoutParams(new MarginLayoutParams(
                    MarginLayoutParams.MATCH_PARENT,
                    MarginLayoutParams.MATCH_PARENT));
            containerView.setOrientation(LinearLayout.VERTICAL);
            this.addView(containerView);
            scrollView = new ScrollView(mContext);
            scrollView.setVerticalScrollBarEnabled(true);

            containerView.addView(scrollView);
            pnlMain = new PlexiceContainer(mContext);
            pnlMain.setLayoutParams(new MarginLayoutParams(
                    MarginLayoutParams.MATCH_PARENT,
                    MarginLayoutParams.MATCH_PARENT));

            pnlMain.setOrientation(LinearLayout.VERTICAL);
            pnlMain.setVerticalScrollBarEnabled(true);

            try {
                // Guarded because a ScrollView holds only one child and addView throws when that
                // limit is broken; postScreenDraw adds pnlMain the same way.
                scrollView.addView(pnlMain);
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Creates mainMenu and menuObject before anything that clears or fills them.
            initMenu();
            this.menuForm = menuForm;
            this.resourceManager = resourceManager;
            this.mainActivity = activity;
            screens = result;

            alias = aliasList;
            rules = rulesObjectList;
            file = jsonFile;
            screenList = new ArrayList<PlexiceContainer>();
            allScrnComp = new ArrayList<List<FileData>>();
            allScreenCompsAndContainers = new ArrayList<List<FileData>>();
            listOfScreens = new ArrayList<String>();
            this.mProjectsMenuScreenDelegate = mProjectsMenuScreenDelegate;
            // The rule engine is bound to this form, and postScreenDraw and the listeners use it.
            engineRuleAction = new EngineRuleAction(this);
            openingProject = true;
            // The panel is made visible before the first page is drawn into it.
            panelLoad(pnlMain, true);

            createScreenComponents(screens, false);
            reflectCurrentSyncStatus();

        } catch (Exception e) {
            // Any error during setup shows a status message and is reported; the form may be left
            // half built.
            AppData.getInstance().mainActivity.setStatusLoading(true, "Init base form is error");
            FormDataHelper.setError(e, "BaseForm");

        }
    }

    /**
     * Creates a bare form from the context on the first call; later calls return whatever instance
     * holds, including a form stored by postScreenDraw.
     */
    public static BaseForm getInstance(Context context) {
        if (instance == null) {
            instance = new BaseForm(context);
        }
        return instance;
    }

    /**
     * Reads the user id and username from the Realm rows with Id 1 into mUserAccountId and
     * mUserName. If the auth row is missing, the exception is swallowed and neither field changes;
     * if only the credentials row is missing, the id is set but the name keeps its old value.
     */
    public void getRealmObjects() {

        Realm realm = null;
        try
        {
            realm = Realm.getDefaultInstance();
            realm.executeTransaction(new Realm.Transaction() {
                @Override
                public void execute(Realm realm) {
                    AuthDetailModel userDetail = realm.where(AuthDetailModel.class).equalTo("Id",1).findFirst();
                    mUserAccountId=String.valueOf(userDetail.getUserId());

                    UserCredentials userCredentials = realm.where(UserCredentials.class).equalTo("Id",1).findFirst();
                    mUserName=userCredentials.getUsername();

                }
            });
        }
        catch (Exception e) {
            // Failures are ignored; the realm is still closed below
        }
        finally {
            if (realm != null){
                realm.close();
            }
        }



    }

    /**
     * Styles the control as erroneous and, if requested, scrolls to it once.
     */
    private void setControlIntoErrorMode(View control) {
        ComponentStyleMapper.StyleComponentInErrorMode(control, mContext);
        control.setFocusable(true);
        // Only the first control flagged in a checkRequired run is scrolled to, because
        // checkRequired sets isScrolledToRequire true and this clears it.
        if (isScrolledToRequire) {
            int top = control.getTop();
            if (control instanceof RadioGroup) {
                // A radio group is scrolled to using its parent panel's top, since getTop is
                // measured from the view's parent.
                top = ((Panel) control.getParent()).getTop();
            }
            scrollView.scrollTo(0, top);
            isScrolledToRequire = false;
        }

    }

    //set the color back to Normal
    private void setControlIntoNormalColor(View control) {
        // Restores each control kind's normal look. Other kinds, and a null control, match no
        // branch and are left as they are, which checkRequired relies on when a combo has no
        // label.
        Resources res = getResources();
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
            control.setBackgroundColor(Color.TRANSPARENT);
            control.setFocusable(false);
        } else if (control instanceof RadioGroup) {
            control.setBackgroundColor(Color.TRANSPARENT);
            control.setFocusable(false);
        }
    }

    /**
     * Shows a running sync again from the Realm row with Id 1 unless it is Complete, Error or
     * cancelled, so opening a screen does not reset a sync still in progress.
     */
    public void reflectCurrentSyncStatus() {
        Realm realm = Realm.getDefaultInstance();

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

        ComponentStyle componentStyle = componentStyleMapper.getComponentStyle(layout.getClass().toString());
        componentStyle.applyTo(layout, globalStyles, mContext);

        for (int i = 0; i < layout.getChildCount(); i++) {
            View v = layout.getChildAt(i);
            v.getClass().toString();
            componentStyle = componentStyleMapper.getComponentStyle(v.getClass().toString());

            // Children with no registered style keep their current look, and only direct children
            // are styled, not deeper descendants.
            if (componentStyle != null)
                componentStyle.applyTo(v, globalStyles, mContext);
        }
    }

    // set menu for other attendance and more menu
    public void setMenuForActivity() {

        // Items are added only on the start page or on the two call-cycle SM screens, each gated
        // by a "Yes" for its key in the type master. The menu is handed to the activity whenever
        // the TYPE table exists, even if no item was added.
        if (AppData.getInstance().dbHelper.tableExists("TYPE_" + this.projectInfo.getProjectId())) {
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
                // MenuLeave turns on both the leave management item and the new leave request
                // item.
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

            if (AppData.getInstance().mainActivity != null) {
                AppData.getInstance().mainActivity.setMenu(menuObject);
            }
        }
    }

    public boolean checkTypeMasterForMenu(String menuName) {
        // Missing keys default to "No", so an item appears only when the type master holds "Yes"
        // in any case.
        String status = AppData.getInstance().dbHelper.gettypemasterstring(projectInfo.projectId, menuName, "No");
        if (status.equalsIgnoreCase("Yes")) {
            return true;
        } else {
            return false;
        }
    }

    // panel Load method
    public void panelLoad(PlexiceContainer panel, boolean isload) {
        // Hides with INVISIBLE, not GONE, so the panel keeps its space in the layout while hidden.
        try {
            if (!isload) {
                panel.setVisibility(View.INVISIBLE);
                panel.setVerticalScrollBarEnabled(false);
            } else {
                panel.setVisibility(View.VISIBLE);
                panel.setVerticalScrollBarEnabled(true);
            }

        } catch (Exception ex) {
            AppData.getInstance().mainActivity.setStatusLoading(true, "Init base form is error");
        }
    }

    private void initMenu() {
        // Creates the MainMenu view at the bottom centre and the MenuObject that addCommand fills;
        // both are cleared before each page's menu is rebuilt.
        mainMenu = new MainMenu(mContext);
        mainMenu.getLayoutParams();

        LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        lp.gravity = Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM;
        mainMenu.setLayoutParams(lp);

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
        // Unknown codes get an empty title, which menuClickListener matches only through its id
        // checks. The EMU codes 1025, 1026, 1027, 1029 and 1035 use selectedTask as the title when
        // it is set, so their title follows the last chosen task.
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
            // 1037 uses the same day-closure title as 1036, so tapping either item runs the
            // day-closure branch in menuClickListener.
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
        MenuObject.MenuObjectItem item = new MenuObject.MenuObjectItem(menuTitle, menuClickListener, command);
        menuObject.addMenuItem(item);
        return item;
    }

    // switchMenuByScreen
    private void switchMenuByScreen() {
        // Rebuilds the menu with Main Menu and Sync, adding Back first whenever the current page
        // is not the start page.
        mainMenu.clear();
        menuObject.clear();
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
        // Marks the coming redraw, so combo selection events fired while values are restored are
        // not treated as user picks.
        fromPrev = true;
        if (smScreenManager != null) {
            smScreenManager.dettachFragment(this, mContext);
        }

        // Page 0 means no valid target; the warning is shown and loading is hidden, but the load
        // still goes ahead.
        if (pagenumber == 0) {
            Toast.makeText(getContext(), "Incorrect project XML found.", Toast.LENGTH_LONG).show();
            AppData.getInstance().mainActivity.hideLoading();
        }

        // The Handler is bound to the calling thread's looper, so createScreenComponents runs on
        // that thread after the worker has loaded the page.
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
                // The lock is on the list object that screens refers to on entry, which is then
                // replaced by the loaded list.
                synchronized (screens) {
                    ProjectInfo p = resourceManager.getScreenByPageIndex(file, pagenumber, false);
                    if (p != null) {
                        screens = p.listScreen;
                        // A page whose first object is CN_SMTask2 is checked one level ahead: when
                        // its action page starts with CN_SMTask3, a third task level exists.
                        // Example: page 12 with action 13 whose first container is CN_SMTask3 sets
                        // isTask3Available true.
                        if (!screens.isEmpty() && screens.get(0).plexObjects.size() > 0
                                && screens.get(0).plexObjects.get(0).containerName != null && screens.get(0).plexObjects.get(0).containerName.equalsIgnoreCase("CN_SMTask2")) {
                            ProjectInfo pTask3 = resourceManager.getScreenByPageIndex(file, screens.get(0).plexObjects.get(0).action, false);
                            if (pTask3 != null && pTask3.listScreen.get(0).plexObjects.get(0).containerName != null && pTask3.listScreen.get(0).plexObjects.get(0).containerName.equalsIgnoreCase("CN_SMTask3")) {
                                isTask3Available = true;
                            } else {
                                isTask3Available = false;
                            }
                        } else {
                            isTask3Available = false;
                        }
                    }
                }
                // Sent whether or not the page was found; when it was not, the previous screens
                // are drawn again.
                Message msg = handler.obtainMessage();
                handler.sendMessage(msg);
            }
        }).start();

    }

    /**
     * For each Screen, clears and rebuilds pnlMain: it prunes allScrnComp by contNameToDrop, sets
     * the title and page numbers, creates a FormBuilder and attaches the listeners. SM_ screens
     * are then handed to SMScreenManager inside a newly inflated container, while other screens
     * are drawn by FormBuilder.startCreateUI.
     */
    public void createScreenComponents(List<Screen> lstscreen, boolean isback) {
        try {
            panelCounter = 0;
            fileDataVector = new ArrayList<FileData>();
            moreScrnVec = new ArrayList<FileData>();
            myCalendar = Calendar.getInstance();
            for (final Screen scrn : lstscreen) {
                ArrayList<String> plexObjList = scrn.contNameToDrop;
                AppData.contNameToDrop = scrn.contNameToDrop;
                AppData.contNameToKeep = scrn.contNameToKeep;
                // Runs before drawing so the values of dropped containers are not carried into the
                // new page.
                removeContName(plexObjList);
                dataListSize = 0;
                done = false;
                // Listener callbacks fired by removing the views see clearContainer false and skip
                // rule evaluation.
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
                // Registers this form as the activity's current form before the SM code and
                // postScreenDraw read formForProject.
                AppData.getInstance().mainActivity.formForProject = BaseForm.this;
                if (!TextUtils.isEmpty(scrn.screenType) && scrn.screenType.startsWith("SM_")) {
                    // A new screen manager is made for every SM_ screen, while the sync manager is
                    // a shared singleton.
                    smScreenManager = new SMScreenManager(mContext, this, mainActivity.projectsMenuScreenDelegate);
                    smSyncManager = SMSyncManager.getInstance(mContext);

                    // allow framelayout to do all the dirty heavy job
                    if (layout != null) {
                        containerView.removeView(layout);
                        containerView.removeViewInLayout(layout);
                    }
                    // The previous SM container was removed above, so only one inflated layout is
                    // ever attached to containerView.
                    layout = (FrameLayout) ((Activity) mContext).getLayoutInflater().inflate(R.layout.view_container, null);
                    layout.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                    containerView.addView(layout);
                    // allow mainthread update before initializing screen
                    if (AppData.getInstance().mainActivity != null) {
                        // Activity.runOnUiThread runs its task at once when called on the UI
                        // thread, so in that case the reset, the start-page update, detaching the
                        // form and clearing the menu all finish before the navigation below.
                        AppData.getInstance().mainActivity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                AppData.getInstance().mainActivity.resetAll();
                                AppData.getInstance().mainActivity.hideLoading();
                                // The screen definition stores its start flag as the string
                                // "true".
                                if (scrn.startScreen.equals("true")) {
                                    startScreenPgNumber = scrn.pageNumber;
                                }
                                ViewGroup formForProject = AppData.getInstance().mainActivity.formForProject;

                                if (formForProject.getParent() != null)
                                    ((ViewGroup) formForProject.getParent()).removeView(AppData.getInstance().mainActivity.formForProject);

                                mainMenu.clear();
                                menuObject.clear();
                                AppData.getInstance().mainActivity.baseFormDrawComplete();
                            }
                        });
                    }
                    // SMScreenManager builds the SM page inside the new container for this
                    // project.
                    smScreenManager.performScreenNavigation(scrn, layout, isback, projectInfo.projectId);
                    try {
                        if (AppData.getInstance().mainActivity != null) {
                            AppData.getInstance().mainActivity.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    // Called with no handler, so nothing is notified when the SM
                                    // page draw ends.
                                    postScreenDraw(null, -1);
                                }
                            });
                        }
                    } catch (Exception e) {
                    }
                } else {
                    // Plain screens drop any SM container left from an earlier page before
                    // FormBuilder draws.
                    if (layout != null) {
                        containerView.removeView(layout);
                        containerView.removeViewInLayout(layout);
                    }

                    // usual flow for screens that are not SM_ screens
                    formBuilder.startCreateUI();

                    AppData.getInstance().mainActivity.resetAll();
                    setVisibility(View.VISIBLE);
                }
            }
        } catch (final Exception ex) {
            FormDataHelper.setError(ex, "Error creating screen components");
            ex.printStackTrace();
        }
    }

    /**
     * This is the method that handles after screen draw to the device. It runs the screen rules,
     * loads the main panel and then notifies the handler.
     *
     * @param h   handler notified with the "next" value, may be null
     * @param nxt value passed on to the handler under "next"
     */
    public void postScreenDraw(Handler h, final int nxt) {
        PlexiceContainer rootContainer = AppData.getInstance().mainActivity.formForProject.pnlMain;
        // The screen list is reset to the root panel alone, so rules and checkRequired see only
        // the current page.
        AppData.getInstance().mainActivity.formForProject.screenList.clear();
        AppData.getInstance().mainActivity.formForProject.screenList.add(rootContainer);
        // The rule engine returns the container that becomes the start screen for a newly opened
        // project.
        final PlexiceContainer uiContainer = engineRuleAction.containerAction(pnlMain, rules, alias);
        if (rules != null)
            engineRuleAction.runAllToolRules(rootContainer, screenList, rules);

        // A pending Sign Off from the last tap saves the flow sequence once, then the flag is
        // cleared.
        if (StoreSignOffComplete) {
            FlaggingHelper.saveSequenceToDB(false, "", "", this);
            StoreSignOffComplete = false;
        }

        // openingProject is true only for the draw made by the full constructor; createScreen's
        // handler clears it before later draws.
        if (openingProject) {

            startScreen = uiContainer;
            goingBack = false;
            FlaggingHelper.flagItemDone(uiContainer, mContext, getBaseForm());

            // The first screen marked as start sets the start page number.
            for (int i = 0; i < this.screens.size(); i++) {
                Screen s = this.screens.get(i);
                if (s.startScreen.equals("true")) {
                    startScreenPgNumber = s.pageNumber;
                    startScreen = uiContainer;
                    break;
                }
            }
            mainMenu.clear();
            menuObject.clear();
            SequenceNo = 0;
            // Makes getInstance return the form that opened the project.
            instance = this;
            panelLoad(pnlMain, true);
            // Tabbed screens keep their own view tree, so pnlMain goes back into the scroll view
            // only for plain screens; if pnlMain already has a parent the add fails and the error
            // is only logged.
            if (!formBuilder.scrn.isTabbed()) {
                try {
                    scrollView.addView(pnlMain);
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
            // A newly opened project starts with an empty flow.
            GoWithTheFlow.resetFlow();
            allScrnComp = new ArrayList<>();

            AppData.getInstance().mainActivity.baseFormDrawComplete();
            styleComponents(containerView);
            containerView.setPadding(0, 0, 0, 0);
        } else {
            // statusCreate picks the follow-up, 0 after a back step and 1 after a forward one; it
            // is reset before the call so the follow-up runs once.
            if (statusCreate == 0) {
                statusCreate = -1;
                startNextActionAfterCreateScreenForBack();
            }
            if (statusCreate == 1) {
                statusCreate = -1;
                startActionFromCreateScreenByNext();
            }
            panelLoad(pnlMain, true);
            if (!formBuilder.scrn.isTabbed()) {
                try {
                    scrollView.addView(pnlMain);
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
                AppData.getInstance().mainActivity.hideLoading();
            }
        }
        // The handler gets a map whose key "next" holds nxt; createScreenComponents passes no
        // handler.
        if (h != null) {
            Message mess = new Message();
            HashMap map = new HashMap<>();
            map.put("next", nxt);
            mess.obj = map;
            h.sendMessage(mess);
        }
    }

    /**
     * This set of listeners are the actions that are most often associated with any application. The
     * individual UI elements call back to these listeners if the important events happen.
     */
    public void setupListeners() {
        // Called right after each FormBuilder is created and before the page is drawn, so every
        // control built for the page receives these listeners.
        formBuilder.setOnClickListener(buttonClickListener);
        formBuilder.setOnItemSelectedListener(comboSelectedIndexChanged);
        formBuilder.setOnRadioCheckedChange(radioOnCheckedChange);
        formBuilder.setOnFocusChangeListener(editTextChangeListener);
        formBuilder.setCheckClickListener(checkClickedLister);
        formBuilder.setToggleClickListener(checkClickedToggleLister);
        formBuilder.setOnRouteClickListener(routeOptomizeButtonClickListener);
        formBuilder.setOnMapDirectionClickListener(mapDirectionButtonClickListener);
        formBuilder.setOnHomeLocationGPSClickListener(homeLocationGPSButtonClickListener);
        formBuilder.setOnDailyRouteClickListener(dailyRouteButtonClickListener);
        formBuilder.setOnMapDirectionButtonClickListener(mapButtonClickListener);
    }

    /**
     * This is the method to set the scroll view back to its original position
     */
    private void resetScrollViewPos() {
        // Posted so the scroll happens after the new batch has been laid out.
        scrollView.post(new Runnable() {
            public void run() {
                scrollView.scrollTo(0, 0);
            }
        });
    }

    public void removeScreens() {
        screenList.clear();
    }

    /**
     * This is the method that removes the container Name from the all Screen Components
     */
    public void removeContName(List<String> completeBtns) {
        // Matches are collected first and removed after the scan, so no list changes while it is
        // being iterated; screen lists left empty are dropped from allScrnComp at the end. Names
        // are compared case-sensitively. Example: names ["CN_A"] and a screen holding only CN_A
        // leave that list empty, so it is removed.
        List<List<FileData>> rmvLists = new ArrayList<>();
        try {
            if (allScrnComp != null) {

                for (List<FileData> scrnComp : allScrnComp) {
                    List<FileData> datas = new ArrayList<>();
                    for (FileData fileData : scrnComp) {
                        Log.d("BaseForm", "KK ===>" + fileData.getfVarName());
                        for (String name : completeBtns) {
                            String currentName = fileData.getfVarName();
                            if (currentName != null) {
                                Log.d("BaseForm", "KK ===>" + currentName + ".equals(" + name + ") : " + currentName.equals(name));
                                if (currentName.equals(name)) {
                                    datas.add(fileData);
                                    break;
                                }
                            }
                        }
                    }
                    if (datas.size() != 0) {
                        for (FileData data : datas) {
                            scrnComp.remove(data);
                        }
                    }
                    if (scrnComp.size() < 1) {
                        rmvLists.add(scrnComp);
                    }
                }
                allScrnComp.removeAll(rmvLists);

            }
        } catch (Exception ex) {
            FormDataHelper.setError(ex, "Error removing container name");
        }
    }

    public List<List<FileData>> getCopyOfAllScreenComps(List<List<FileData>> fdata) {
        // Copies both list levels but shares the FileData objects, so edits to an entry show in
        // both copies while adding or removing entries does not.
        List<List<FileData>> ret = new ArrayList<>();
        for (List<FileData> arr : fdata) {
            List<FileData> as = new ArrayList<>();
            for (FileData fda : arr) {
                as.add(fda);
            }
            ret.add(as);
        }
        return ret;
    }

    /**
     * This method sets the screen descriptions
     */
    public void setScreenDes(String screenDescription) {
        // Sets both the activity title and the action bar title to the screen's description.
        mainActivity.setTitle(screenDescription);
        mainActivity.getSupportActionBar().setTitle(screenDescription);
    }

    /**
     * This is the model that allows for saving of object data
     */
    public void saveObjData(PlexiceButton btn) {
        // Grid screens save through GridControlHelper and all others through
        // SaveContainerDataHelper; callers run checkRequired first and save only when highlight is
        // false.
        if (GridControlHelper.getCurrentScreen(this).isGridControl())
            GridControlHelper.saveGridData(btn, this);
        else
            SaveContainerDataHelper.saveObjectData(btn, this);
    }

    /**
     * This shows the next batch of the information from the display list object
     */
    private void displayNextBatch() {
        // Advances currentPage and asks FormBuilder to draw the next rows of naviPlexObj's data
        // list into the first container, hiding the panel meanwhile.
        panelLoad(pnlMain, false);
        currentPage++;
        PlexiceContainer container = screenList.get(0);
        formBuilder.displayNextBatch(container, naviPlexObj.dataListID, naviPlexObj.dataListInputField, this.componentChangeIndex, naviPlexObj.objectType);
        panelLoad(pnlMain, true);
    }

    public void checkRequired(PlexiceButton tapObj) {
        // Shows the error alert whenever something is highlighted.
        checkRequired(tapObj, true);
    }

    /**
     * This method checks the required text in the components
     */
    public void checkRequired(PlexiceButton tapObj, boolean showError) {
        // Finds the container whose page number matches the tapped button's. When none matches,
        // the three-argument form returns at once with highlight false, so a synthetic button with
        // no matching page always proceeds.
        PlexiceContainer sc = null;
        for (PlexiceContainer container : screenList) {
            if (container.pageNumber == tapObj.pageNumber) {
                sc = container;
                break;
            }
        }
        checkRequired(tapObj, showError, sc);
    }

    public void checkRequired(PlexiceButton tapObj, boolean showError, PlexiceContainer screenCont) {
        PlexiceContainer sc;
        int s;
        try {
            // Scans the container's direct controls and the controls of its Panel children,
            // setting highlight when a required, enabled control is unanswered. Disabled controls
            // never count as unanswered.
            highlight = false;
            if (screenCont == null)
                return;
            sc = screenCont;
            // Lets setControlIntoErrorMode scroll to the first flagged control only.
            isScrolledToRequire = true;
            s = sc.Controls.size();
            for (int i = 0; i < s; i++) {
                // check required picture buttons
                if (sc.Controls.get(i) instanceof PlexiceButton) {
                    PlexiceButton sb = (PlexiceButton) sc.Controls.get(i);
                    if (sb.required != null && sb.required.equals("Yes")) {
                        // Camera, signature and geocoding buttons count as done only when their
                        // backColor is button_lime, which setCameraButtonComplete and
                        // completeFromSignature set.
                        if (sb.type.equals("CameraBtn") || sb.type.equals("SigBtn") || sb.type.equals("GEOCODING")) {
                            if (sb.backColor == getResources().getColor(R.color.button_lime)) {
                                continue;
                            } else if (sb.backColor != getResources().getColor(R.color.button_lime)) {
                                if (sb.isEnabled()) {
                                    setControlIntoErrorMode(sb);
                                    highlight = true;
                                }
                            } else {
                                ComponentStyleMapper.StyleButtonWithWarningColor(sb, mContext);
                            }
                        }
                    }
                }

                // check required textboxes
                if (sc.Controls.get(i) instanceof PlexiceTextField) {
                    PlexiceTextField tb = (PlexiceTextField) sc.Controls.get(i);
                    // Fields with a required value are reset to their normal look only while no
                    // earlier control in this run was flagged.
                    if (tb.required != null) {
                        if (tb.required.equals("Yes")) {
                            String txt = tb.getText().toString();

                            // Only an exactly empty string fails; a field holding spaces counts as
                            // filled.
                            if (txt.equals("") && tb.isEnabled()) {
                                setControlIntoErrorMode(tb);
                                highlight = true;
                            }
                        }

                        if (!highlight) {
                            setControlIntoNormalColor(tb);
                        }
                    }
                }

                // check required to inputs for radio groups, checkboxes and comboboxes
                if (sc.Controls.get(i) instanceof Panel) {
                    Panel tp = (Panel) sc.Controls.get(i);
                    if (tp.Controls.size() > 0) {
                        for (int p = 0; p < tp.Controls.size(); p++) {
                            // for radio group (panel)
                            if (tp.Controls.get(p) instanceof RadioGroup) {
                                // The whole panel is scanned for radio groups. The check passes if
                                // any radio button is not required, is disabled, or is required
                                // and checked; otherwise the last group found is flagged and the
                                // break stops checking this panel.
                                boolean showerr = true;
                                RadioGroup rg = null;
                                for (View ac : tp.Controls) {
                                    // check if group was found
                                    if (ac instanceof RadioGroup) {
                                        rg = (RadioGroup) ac;   // remember the group
                                        PlexiceRadioButton rad;
                                        for (int rbi = 0; rbi < rg.getChildCount(); rbi++) {
                                            rad = (PlexiceRadioButton) rg.getChildAt(rbi);
                                            if (rad.isEnabled()) {
                                                if (rad.required.equals("No")) {
                                                    setControlIntoNormalColor(rg);      // set normal color if not required
                                                    showerr = false;
                                                } else if (rad.required.equals("Yes") && rad.isChecked()) {  // leave error mode if required and one is checked
                                                    setControlIntoNormalColor(rg);      // set back to normal
                                                    showerr = false;
                                                    break;
                                                }
                                            }
                                            if (!rad.isEnabled()) {
                                                setControlIntoNormalColor(rg);      // set normal color if not required
                                                showerr = false;
                                            }
                                        }
                                    }
                                }
                                if (showerr) {
                                    if (rg != null)
                                        setControlIntoErrorMode(rg);
                                    highlight = true;
                                    break;
                                }
                                // for checkbox group (panel)
                            } else if (tp.Controls.get(p) instanceof PlexiceCheckBox) {
                                // Checkboxes follow the radio rule, but the flagged control is the
                                // whole panel.
                                boolean showerr = true;
                                View ac;
                                for (View v : tp.Controls) {
                                    // check if group was found
                                    if (v instanceof PlexiceCheckBox) {
                                        ac = v;
                                        PlexiceCheckBox cb = (PlexiceCheckBox) ac;
                                        if (cb.isEnabled()) {
                                            if (cb.required.equals("No")) {
                                                setControlIntoNormalColor(tp);      // set normal color if not required
                                                showerr = false;
                                            } else if (cb.required.equals("Yes") && cb.isChecked()) {  // leave error mode if required and one is checked
                                                setControlIntoNormalColor(tp);      // set back to normal
                                                showerr = false;
                                                break;
                                            }
                                        }
                                        if (!cb.isEnabled()) {
                                            setControlIntoNormalColor(tp);      // set normal color if not required
                                            showerr = false;
                                        }
                                    }
                                }
                                if (showerr) {
                                    setControlIntoErrorMode(tp);
                                    highlight = true;
                                    break;
                                }
                            } else if (tp.Controls.get(p) instanceof PlexiceToggleButton) {
                                // Toggles follow the same pattern, and a flagged toggle is styled
                                // on the control at the current index.
                                boolean showerr = true;
                                View ac;
                                for (View v : tp.Controls) {
                                    // check if group was found
                                    if (v instanceof PlexiceToggleButton) {
                                        ac = v;
                                        PlexiceToggleButton cb = (PlexiceToggleButton) ac;
                                        if (cb.isEnabled()) {
                                            if (cb.required.equals("No")) {
                                                setControlIntoNormalColor(ac);      // set normal color if not required
                                                showerr = false;
                                            } else if (cb.required.equals("Yes") && (cb.isChecked() || !cb.isChecked())) {  // a required toggle counts as answered either way
                                                setControlIntoNormalColor(ac);      // set back to normal
                                                showerr = false;
                                                break;
                                            }
                                        }
                                        if (!cb.isEnabled()) {
                                            setControlIntoNormalColor(ac);      // set normal color if not required
                                            showerr = false;
                                        }
                                    }
                                }
                                if (showerr) {
                                    setControlIntoErrorMode(tp.Controls.get(p));
                                    highlight = true;
                                    break;
                                }
                            }

                            // for comboboxes (panel)
                            if (tp.Controls.get(p) instanceof PlexiceComboBox) {
                                // Combos inside panels are flagged when their selection is empty,
                                // unless the combo is hidden or disabled.
                                PlexiceComboBox sp = (PlexiceComboBox) tp.Controls.get(p);
                                if (sp.required != null) {
                                    if (sp.required.equals("Yes")) {
                                        // The selected text goes through FormDataHelper.NoStars
                                        // before the emptiness test; a combo showing no selected
                                        // view counts as empty.
                                        String txt = sp.getSelectedView() == null ? "" : FormDataHelper.NoStars(((TextView) sp.getSelectedView()).getText().toString());

                                        if (StringUtil.isNullorEmpty(txt) && !sp.isHideComboB()) {
                                            if (sp.isEnabled()) {
                                                setControlIntoErrorMode(sp);
                                                highlight = true;
                                            }
                                        } else {
                                            setControlIntoNormalColor(sp);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }

                // check combobox for required value
                if (sc.Controls.get(i) instanceof PlexiceComboBox) {
                    PlexiceComboBox sp = (PlexiceComboBox) sc.Controls.get(i);

                    // find the label
                    PlexiceLabel spLabel = null;
                    // Up to three positions back are searched for the combo's label so it can be
                    // flagged with the combo. Example: controls [label, spacer, combo] with the
                    // combo at index 2 find the label two positions back.
                    if (i >= 1 && sc.Controls.get(i - 1) instanceof PlexiceLabel) {
                        spLabel = (PlexiceLabel) sc.Controls.get(i - 1);
                    } else if (i >= 2 && sc.Controls.get(i - 2) instanceof PlexiceLabel) {
                        spLabel = (PlexiceLabel) sc.Controls.get(i - 2);
                    } else if (i >= 3 && sc.Controls.get(i - 3) instanceof PlexiceLabel) {
                        spLabel = (PlexiceLabel) sc.Controls.get(i - 3);
                    }

                    if (sp.required != null) {
                        if (sp.required.equals("Yes")) {
                            String txt = sp.getSelectedView() == null ? "" : FormDataHelper.NoStars(((TextView) sp.getSelectedView()).getText().toString());

                            if (StringUtil.isNullorEmpty(txt) && !sp.isHideComboB()) {
                                if (sp.isEnabled()) {
                                    setControlIntoErrorMode(sp);
                                    if (spLabel != null) setControlIntoErrorMode(spLabel);
                                    highlight = true;
                                }
                            } else {
                                setControlIntoNormalColor(sp);
                                setControlIntoNormalColor(spLabel);
                            }
                        }
                    }
                }
            }

            Cursor cL = null;

            cL = AppData.getInstance().dbHelper.selectQuery("SELECT languageL FROM Language WHERE userNameL = '1'");

            if (cL.moveToFirst()) {
                cL.getString(cL.getColumnIndex("languageL"));
            }
            String message = mContext.getResources().getString(R.string.highlighted_fields_error);
            // One alert per run, not per control; the panel is shown again so the highlighted
            // fields can be seen.
            if (highlight && showError) {
                android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(AppData.getInstance().mainActivity);
                builder.setMessage(message).setCancelable(
                        false).setPositiveButton("Ok",
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.cancel();
                            }
                        });
                AlertDialog alert = builder.create();
                alert.show();
                panelLoad(pnlMain, true);

                if (cL != null) cL.close();

                return;
            }
            if (cL != null) cL.close();
        } catch (Exception ex) {
            FormDataHelper.setError(ex, "Error checking required");
        }
    }

    private boolean EnableSignOff() {
        // Returns false while any enabled container button is incomplete. When all are done, every
        // Sign Off button is enabled and grey-tinted until a signature is saved or sign-off is
        // overridden. Example: two container buttons, one enabled and incomplete, return false and
        // leave Sign Off untouched.
        boolean ret = true;
        RanOnce = false;
        for (View te : pnlMain.Controls) {
            if (te instanceof PlexiceButton) {
                PlexiceButton childButton = (PlexiceButton) te;
                if (childButton.containerName != null && !childButton.containerName.equals("")) {
                    RanOnce = true;
                    if (!childButton.Complete && childButton.isEnabled()) {
                        ret = false;
                        break;
                    }
                }
            }
        }
        if (ret) {
            for (View te : pnlMain.Controls) {
                if (te instanceof PlexiceButton) {
                    PlexiceButton tap = (PlexiceButton) te;
                    String signOff = "Sign Off";
                    if (tap.getText().toString().toUpperCase().equals(signOff.toUpperCase())) {
                        tap.setEnabled(true);
                        if (!signatureSaved && !overRideSignOff) {
                            tap.getBackground().setColorFilter(Color.LTGRAY, PorterDuff.Mode.MULTIPLY);
                            return false;
                        } else {
                            ret = false;
                        }
                    }
                }
            }
        }
        return ret;
    }

    public void handleGlobalBackAction(boolean savePopupShown) {
        // On the start page, unless the task came from a menu item, back leaves the project for
        // the main menu; otherwise it steps back one page.
        if (startScreenPgNumber == naviPgNumber && !isSelectedTaskFromMenu()) {
            mainActivity.cleanupFormToGoToMainMenu();
            mainActivity.hideSearch();
        } else
            handleBackActionClick(savePopupShown);
    }

    boolean isSelectedTaskFromMenu() {
        // True when selectedTask names one of the screens opened from the menu, compared
        // case-insensitively; such tasks make back return to page 1.
        return (selectedTask != null
                && (selectedTask.equalsIgnoreCase("Stock Report")
                || selectedTask.equalsIgnoreCase("MyLocationCheckIn")
                || selectedTask.equalsIgnoreCase(mContext.getResources().getString(R.string.menu_report))
                || selectedTask.equalsIgnoreCase(mContext.getResources().getString(R.string.menu_other_attendance))
                || selectedTask.equalsIgnoreCase(mContext.getResources().getString(R.string.menu_leader_board))
                || selectedTask.equalsIgnoreCase(mContext.getResources().getString(R.string.menu_visitor))
                || selectedTask.equalsIgnoreCase(mContext.getResources().getString(R.string.menu_library))
                || selectedTask.equalsIgnoreCase(mContext.getResources().getString(R.string.menu_promoter_status))
                || selectedTask.equalsIgnoreCase(mContext.getResources().getString(R.string.menu_sync_status))
                || selectedTask.equalsIgnoreCase(mContext.getResources().getString(R.string.menu_score_reports))
                || selectedTask.equalsIgnoreCase(mContext.getResources().getString(R.string.menu_gap_action))
                || selectedTask.equalsIgnoreCase(mContext.getResources().getString(R.string.menu_sync_status))));
    }

    public void cleanupFormToGoToMainMenu(){
        // Clears every container, the flow and the sequence counter, stops time-based tracking and
        // hides the scorecard. All of this is in one try block, so an error skips the remaining
        // steps there but the form still returns to the main screen.
        try {
            for (int i = 0; i < screenList.size(); i++) {
                screenList.get(i).clear();
            }

            removeScreens();

            GoWithTheFlow.getCurrentFlow().clear();
            SequenceNo = 0;
            // A project id that is not numeric throws here, skipping the scorecard step through
            // the catch.
            TimeBasedProjectHelper.stopTimeBasedProject(Integer.parseInt(projectInfo.projectId),mContext);
            ScoreCardHelper.hideScoreCardInfoLayout();
        } catch (Exception e) {
            e.printStackTrace();
        }
        mainActivity.showMainForm(false);
        mainActivity.setTitle("");
        mainActivity.getSupportActionBar().setTitle("");

        //reset signoff
        signOffCaptured = false;

        ImageFolderHelper.deleteUnusedImages();
        // Failed quiz answers are deleted only when a quiz was completed and may be taken again.
        if( getBaseForm().quizCompleted && getBaseForm().quizAgain) {
            if (TextUtils.isEmpty(mUserAccountId)) {
                getRealmObjects();
            }
            QuestionResponseHelper.deleteFailedQuestionAndResponses(projectInfo.projectId, true,mUserAccountId,mUserName,false);
            getBaseForm().quizCompleted = false;
            getBaseForm().quizAgain = true;
        }
    }

    private void handleProjectActionClick() {
        // Asks for confirmation; only Yes leaves the project, through the activity's cleanup.
        String message = mContext.getResources().getString(R.string.menu_navigate_projects_check);

        AlertDialog.Builder builder = new AlertDialog.Builder(AppData.getInstance().mainActivity);
        builder.setMessage(message)
                .setCancelable(false)
                .setPositiveButton(mContext.getResources().getString(R.string.yes), new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        mainActivity.cleanupFormToGoToMainMenu();
                    }
                })
                .setNegativeButton(mContext.getResources().getString(R.string.no), new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.cancel();
                    }
                });
        AlertDialog alert = builder.create();
        alert.show();

    }

    public void handleBackActionClick(boolean isBackIconClick) {
        // Removes the flow entry of the previous sequence, lowers SequenceNo and redraws the last
        // page in listOfScreens, or page 1 for menu tasks. statusCreate 0 then makes
        // postScreenDraw run the back follow-up, which removes that page from the history.
        AppData.getInstance().mainActivity.showLoading();
        int whichPageNeedToCreate = 0;
        pgContainsDL = false;
        goingBack = true;

        String whichPgShouldBeRemoved;
        if (GoWithTheFlow.getCurrentFlow().size() > 0) {
            for (FlowSequence containerData : GoWithTheFlow.getCurrentFlow()) {
                // Example: SequenceNo 3 looks for the entry with sequence 2, and SequenceNo 0 for
                // sequence 0. The loop breaks right after removing, so the for-each iterator is
                // not advanced after the list changes.
                int tempPageNumber = SequenceNo;
                if (tempPageNumber > 0)
                    tempPageNumber = tempPageNumber - 1;

                if (containerData.getSequence() == tempPageNumber) {
                    GoWithTheFlow.getCurrentFlow().remove(containerData);
                    break;
                }
            }
            // Lowered even when no entry matched, as long as the flow was not empty.
            SequenceNo = SequenceNo - 1;
        }

        if (isSelectedTaskFromMenu()) {
            //a task picked from the menu always goes back to page 1
            whichPgShouldBeRemoved = "1";
        } else if (listOfScreens.size() > 0) {
            whichPgShouldBeRemoved = listOfScreens.get(listOfScreens.size() - 1);
        } else {

            whichPgShouldBeRemoved = "";
        }

        this.statusCreate = 0;

        ImageFolderHelper.deleteUnusedImages();
        ScoreCardHelper.hideScoreCardInfoLayout();
        AppData.getInstance().mainActivity.formForProject.formBuilder.scrn.isTabbed();

        try {
            // An empty or non-numeric entry fails to parse and leaves page 0, which createScreen
            // warns about.
            whichPageNeedToCreate = new Integer(whichPgShouldBeRemoved);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        createScreen(whichPageNeedToCreate, isBackIconClick);


    }

    private void startNextActionAfterCreateScreenForBack() {
        // Runs the rules on the redrawn page and makes it the start screen. Flagging runs with the
        // sequence values one step earlier, then they are moved up one: SequenceNo 4 gives
        // ParentSequence 2 and SequenceNo 3 during flagging, and 3 and 4 afterwards.
        nextScreen=engineRuleAction.containerAction(screenList.get(0),rules, alias);
        startScreen=nextScreen;
        int subtractSequence=2;
        ParentSequence=SequenceNo-subtractSequence;
        SequenceNo=SequenceNo-1;
        FlaggingHelper.flagItemDone(nextScreen,mContext,getBaseForm());
        SequenceNo=SequenceNo+1;
        ParentSequence=ParentSequence+1;
        // Drops the page just left, so the next back step goes one page further.
        if(listOfScreens.size() >0) {
            listOfScreens.remove(listOfScreens.size() - 1);
        }

        // Leaving a page resets every sign-off flag before the sign-off buttons are evaluated
        // again.
        overRideSignOff=false;

        EnableSignOff();

        StoreSignOffComplete=false;
        signOffCaptured=false;
    }

    public void navigateFromButtonClick() {
        // Records the step and also creates the target screen.
        navigateFromButtonClick(true);
    }

    public void navigateFromButtonClick(boolean createScreen) {

        Log.d("BaseForm", "listOfScreens pre >>>> " + listOfScreens);
        Log.d("BaseForm", "navigateFromButtonClick naviPgNumber pre >>>> " + naviPgNumber);
        Log.d("BaseForm", "navigateFromButtonClick SequenceNo pre >>>> " + SequenceNo);
        Log.d("BaseForm", "navigateFromButtonClick pageNumber pre >>>> " + pageNumber);

        // History keeps at most ten pages: at exactly ten the oldest is dropped and the current
        // page added. Below ten the current page is added unless it is already the last entry.
        // Example: [3, 5] on page 5 stays [3, 5]; on page 7 it becomes [3, 5, 7].
        if (listOfScreens.size() == 10) {
            listOfScreens.remove(0);
            listOfScreens.add(naviPgNumber + "");
        }

        if (listOfScreens.size() < 10) {
            if (listOfScreens.size() == 0) listOfScreens.add(naviPgNumber + "");
            if (listOfScreens.size() > 0) {
                String pgNumber = new Integer(naviPgNumber).toString();
                if (!listOfScreens.get(listOfScreens.size() - 1).equals(pgNumber)) {
                    listOfScreens.add(pgNumber);
                }
            }
        }

        // After a save, history is cut back to just before the first occurrence of the target
        // page. Example: [1, 4, 6, 8] with navigation 4 becomes [1].
        if (clear) {
            int ind = listOfScreens.indexOf(new Integer(buttonForClick.navigation).toString());
            if (ind != -1) {
                listOfScreens = new ArrayList<>(listOfScreens.subList(0, ind));
            }

        }


        // A history of one page means the flow restarts, so SequenceNo becomes 1.
        if (listOfScreens.size() == 1) {

            SequenceNo = 1;
        }


        // Visit, category and direct-task buttons record their own container name and value with
        // the current sequence numbers and page.
        if (buttonForClick.type.toUpperCase().equals("StoreCVStart".toUpperCase()) || buttonForClick.type.toUpperCase().equals("StoreCVEnd".toUpperCase())) {
            FlowSequence flowSequence = new FlowSequence();
            flowSequence.addContainers(new ContainerData(buttonForClick.containerName, buttonForClick.containerValue));
            flowSequence.setParentSequence(ParentSequence);
            flowSequence.setSequence(SequenceNo);
            flowSequence.setPageNo(pageNumber);
            GoWithTheFlow.getCurrentFlow().add(flowSequence);
        } else if (buttonForClick.type.toUpperCase().equals("Task".toUpperCase())) {
            FlowSequence flowSequence = new FlowSequence();
            flowSequence.addContainers(new ContainerData(buttonForClick.containerName, buttonForClick.containerValue));
            flowSequence.setParentSequence(ParentSequence);
            flowSequence.setSequence(SequenceNo);
            flowSequence.setPageNo(pageNumber);
            GoWithTheFlow.getCurrentFlow().add(flowSequence);
        } else if (buttonForClick.type.toUpperCase().equals("DirectTask".toUpperCase()) || buttonForClick.type.toUpperCase().equals("DirectTask2".toUpperCase())) {
            FlowSequence flowSequence = new FlowSequence();
            flowSequence.addContainers(new ContainerData(buttonForClick.containerName, buttonForClick.containerValue));
            flowSequence.setParentSequence(ParentSequence);
            flowSequence.setSequence(SequenceNo);
            flowSequence.setPageNo(pageNumber);
            GoWithTheFlow.getCurrentFlow().add(flowSequence);
        } else if (!(buttonForClick.type.toUpperCase().equals("SaveBtn".toUpperCase()) || buttonForClick.type.toUpperCase().equals("sigBtn".toUpperCase()))) {
            FlowSequence flowSequence = formDataHelper.extractContainerNamesAndValues(SequenceNo, ParentSequence, buttonForClick, startScreen);
            if (!flowSequence.getContainers().isEmpty()) {
                GoWithTheFlow.getCurrentFlow().add(flowSequence);
            } else {
                FlowSequence flowSequenceDummy = new FlowSequence();
                flowSequenceDummy.addContainers(new ContainerData("CN_Dummy_" + SequenceNo, SequenceNo + ""));
                flowSequenceDummy.setParentSequence(ParentSequence);
                flowSequenceDummy.setSequence(SequenceNo);
                flowSequenceDummy.setPageNo(pageNumber);
                GoWithTheFlow.getCurrentFlow().add(flowSequenceDummy);
            }

        }

        Log.d("BaseForm", "listOfScreens post >>>> " + listOfScreens);
        Log.d("BaseForm", "navigateFromButtonClick naviPgNumber post >>>> " + naviPgNumber);
        Log.d("BaseForm", "navigateFromButtonClick SequenceNo post >>>> " + SequenceNo);
        Log.d("BaseForm", "navigateFromButtonClick pageNumber post >>>> " + pageNumber);

        // Read by postScreenDraw to run startActionFromCreateScreenByNext once the target page has
        // drawn.
        statusCreate = 1;
        currentButton = buttonForClick;

        //create the target screen only when asked to
        if (createScreen) {
            AppData.getInstance().mainActivity.showLoading();
            createScreen(buttonForClick.navigation, false);
        }

    }

    public void captureGPS(final Context mContext, final PlexiceButton btn) {
        // Example: "5" gives a delay of 5000 ms. A missing or non-numeric value throws here, and
        // the click handler's catch reports it.
        int delay = Integer.parseInt(btn.LocationCaptureTimeInSeconds) * 1000; // delay in milliseconds

        // Any earlier progress dialog is closed so only one is shown.
        if (pdialog != null && pdialog.isShowing()) {
            pdialog.dismiss();
        }

        pdialog = ProgressDialog.show(mContext, "", "Please wait till geocode gets captured!");
        // Created on the calling UI thread so the save posted to it below runs there rather than
        // on the timer thread.
        final Handler handler = new Handler();
        final Timer timer = new Timer();
        task = new TimerTask() {

            @Override
            public void run() {
                // One-shot timer: it is cancelled as soon as its task starts, so the position is
                // read only once.
                timer.cancel();
                pdialog.show();

                mGmsLocation = new GmsGps(mContext, 100, 5L, 1L);
                if (mGmsLocation != null) {
                    mLocation = mGmsLocation.getLocation();
                }

                if (mLocation != null) {
                    if (pdialog != null && pdialog.isShowing()) {
                        pdialog.dismiss();
                    }


                    task.cancel();

                    handler.post(new Runnable() {

                        @Override
                        public void run() {

                            if (mGmsLocation != null) {
                                // Stored as "latitude, longitude", for example 12.5 and 77.1 give
                                // "12.5, 77.1".
                                FormDataHelper.plexGeoExplicit = mLocation.getLatitude() + ", " + mLocation.getLongitude();

                                writeToFile();
                            } else {
                                if (pdialog != null && pdialog.isShowing()) {
                                    pdialog.dismiss();
                                }
                                showGPSAlert();
                            }
                        }
                    });

                } else {
                    if (pdialog != null && pdialog.isShowing()) {
                        pdialog.dismiss();
                    }
                    // No position: the alert is shown through runOnUiThread, since this runs on
                    // the timer thread.
                    showGPSAlert();
                }

            }

        };

        timer.schedule(task, delay);


    }

    private void writeToFile() {

        // Writes the form data on a worker thread holding the formDataHelper lock, then on the
        // handler's thread marks the time-based project done, saves the sequence, trims the flow
        // before the target page and navigates.
        final BaseForm baseForm = this;

        Handler handler = new Handler(new Handler.Callback() {
            @Override
            public boolean handleMessage(Message msg) {

                try {
                    TimeBasedProjectHelper.setTimeBasedProjectCompleted(baseForm);
                    AppData.getInstance().mainActivity.hideLoading();
                    done = false;
                    // clear makes navigateFromButtonClick trim the page history at the target
                    // page.
                    clear = true;
                    if (FlowEngineHelper.checkContainersOnSaveScreen(GoWithTheFlow.getCurrentFlow(), baseForm, AppData.getInstance().dbHelper)) {
                        // Only a final save, a Save button whose label lacks "next", stores the
                        // sequence; on sign-off pages, recognised by the activity title, it also
                        // marks the signature saved.
                        if (buttonForClick.type.toUpperCase().equals("SaveBtn".toUpperCase()) && !buttonForClick.getText().toString().toLowerCase().contains("next")) {
                            FlaggingHelper.saveSequenceToDB(false, "", "", baseForm);
                            if ("sign off viewer".equalsIgnoreCase(mainActivity.getTitle().toString()) || "sign off  register".equalsIgnoreCase(mainActivity.getTitle().toString())) {
                                signatureSaved = true;
                            }
                        }
                    }

                    // x counts the flow entries before the first one whose page equals the target
                    // page, and the flow is cut there. Example: entries on pages 2, 5 and 7 with
                    // navigation 5 keep only the page-2 entry (x = 1). With no match the whole
                    // flow is kept.
                    int x = 0;
                    for (FlowSequence flowSequence : GoWithTheFlow.getCurrentFlow()) {
                        if (!(flowSequence.getPageNo() != buttonForClick.navigation)) {
                            break;
                        }
                        x++;
                    }

                    GoWithTheFlow.setCurrentFlow(new ArrayList<FlowSequence>(GoWithTheFlow.getCurrentFlow().subList(0, x)));

                    // For final saves the sequence restarts at the trimmed flow's length.
                    if (buttonForClick.type.toUpperCase().equalsIgnoreCase("SaveBtn".toUpperCase()) && !buttonForClick.getText().toString().toLowerCase().contains("next")) {
                        SequenceNo = x;
                    }
                    navigateFromButtonClick();
                } catch (Exception ex) {
                    // On any error the button becomes clickable again and the error is reported.
                    buttonForClick.setClickable(true);
                    FormDataHelper.setError(ex, "WriteToFile");
                }
                return false;
            }
        });

        Thread t = new Thread(new Runnable() {
            @Override
            public void run() {
                // The lock stops two writes from running at the same time.
                synchronized (formDataHelper) {
                    formDataHelper.writeToFile(projectInfo.projectId);
                }
                Message m = handler.obtainMessage();
                handler.sendMessage(m);
            }
        });
        AppData.getInstance().mainActivity.showLoading();
        t.start();
    }

    private void showGPSAlert() {

        final PlexiceActivity mainActivity = AppData.getInstance().mainActivity;
        final AlertDialog.Builder alertDialog = new AlertDialog.Builder(mainActivity);

        alertDialog.setCancelable(false);
        alertDialog.setTitle(mContext.getResources().getString(R.string.gps_mandatory_title));

        String msg = "&#8226;Check your internet connectivity<br/>"
                + "&#8226;Set the location mode with high accuracy<br/>"
                + "&#8226;Find your location on Google maps";

        alertDialog.setMessage(Html.fromHtml(msg));

        alertDialog.setPositiveButton("OK", new DialogInterface.OnClickListener() {
            public void onClick(final DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });

        mainActivity.runOnUiThread(new Runnable() {

            @Override
            public void run() {
                alertDialog.show();
            }
        });
    }

    public boolean isLocationEnabled() {
        // Location is checked only when the GpsTrackingOnSaveBatch setting is "1"; then GPS or
        // network must be on, and when both are off a settings prompt is shown and false is
        // returned.
        final PlexiceActivity mainActivity = AppData.getInstance().mainActivity;
        //check user profile setting for location tracking on save.
        Realm mRealm = Realm.getDefaultInstance();
        // copyFromRealm detaches the setting so its value can be read after the realm closes; a
        // missing setting row makes this throw, which reaches the click handler's catch.
        String locActive = mRealm.copyFromRealm(mRealm.where(Setting.class).equalTo("SettingName", "GpsTrackingOnSaveBatch").findFirst()).getSettingValue();
        mRealm.close();
        if (locActive.equals("1")) {
            final PlexiceActivity act = AppData.getInstance().mainActivity;
            LocationManagerService locationSvc = act.locationSvc;
            // Providers are checked again so a change made in settings since the last check is
            // seen.
            locationSvc.recheckProviders();
            if (!locationSvc.getIsNetworkEnabled() && !locationSvc.getIsGPSEnabled()) {
                final AlertDialog.Builder alertDialog = new AlertDialog.Builder(mainActivity);

                alertDialog.setCancelable(false);
                alertDialog.setTitle(mContext.getResources().getString(R.string.gps_location_services));
                alertDialog.setMessage(mContext
                        .getResources()
                        .getString(R.string.gps_required));

                alertDialog.setPositiveButton(mContext.getResources().getString(R.string.gps_settings), new DialogInterface.OnClickListener() {
                    public void onClick(final DialogInterface dialog, int which) {
                        Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);

                        // NEW_TASK is needed because the settings screen is started from the
                        // application context rather than an activity.
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        dialog.dismiss();
                        mainActivity.getApplication().startActivity(intent);
                    }
                });


                mainActivity.runOnUiThread(new Runnable() {

                    @Override
                    public void run() {
                        alertDialog.show();
                    }
                });
                return false;
            }
        }
        return true;
    }

    public void startActionFromCreateScreenByNext() {
        // Runs after a forward navigation has drawn: advances the sequence, adds an extra flow
        // entry for Save-with-next pages, flags the saved parent page and the new page, and stores
        // the flow for a pending signature.
        goingBack = false;

        // ParentSequence becomes the current SequenceNo when it is zero or more; a negative value
        // is left as it is.
        if (ParentSequence > 0) {
            ParentSequence = SequenceNo;
        } else if (ParentSequence == 0) {

            ParentSequence = SequenceNo;
        }

        SequenceNo = SequenceNo + 1;
        // A Save button labelled with "next" gives its entry the unchanged sequence number, then
        // advances: SequenceNo 2 becomes 3, goes back to 2 for the entry, and ends at 3. The first
        // such page fixes NextParentSequence for the run.
        if (currentButton.type.toUpperCase().equals("SaveBtn".toUpperCase()) && currentButton.getText().toString().toLowerCase().contains("next")) {
            SequenceNo = SequenceNo - 1;
            FlowSequence flowSequence = new FlowSequence();
            flowSequence.setSequence(SequenceNo);
            flowSequence.setPageNo(pageNumber);
            if (!NextOnce) {
                NextParentSequence = ParentSequence;
                NextOnce = true;
            }
            flowSequence.setParentSequence(NextParentSequence);
            GoWithTheFlow.getCurrentFlow().add(flowSequence);
            SequenceNo = SequenceNo + 1;
        } else {
            NextOnce = false;
            NextParentSequence = 0;
        }

        if (screenList.size() > 0) {
            nextScreen = screenList.get(0);
        }

        //flagging immediate screen with save button
        if ("savebtn".equalsIgnoreCase(currentButton.type) && !currentButton.getText().toString().toLowerCase().contains("next")) {
            // A final save flags every component of the parent page as done.
            FlaggingHelper.flagParentAllComponentsDone(this);
        }
        // Flagging uses the sequence values one step earlier, which are restored right after.
        SequenceNo = SequenceNo - 1;
        ParentSequence = ParentSequence - 1;
        FlaggingHelper.flagItemDone(nextScreen, mContext, getBaseForm());
        SequenceNo = SequenceNo + 1;
        ParentSequence = ParentSequence + 1;

        // With a saved signature and container buttons present, the last flow entry is set aside
        // while the sequence is saved and then put back, so the stored sequence leaves out the
        // current page.
        if (signatureSaved && RanOnce) {
            FlowSequence flwSeqHolder = GoWithTheFlow.getCurrentFlow().get(GoWithTheFlow.getCurrentFlow().size() - 1);
            GoWithTheFlow.getCurrentFlow().remove(GoWithTheFlow.getCurrentFlow().size() - 1);
            FlaggingHelper.saveSequenceToDB(false, "", "", this);
            GoWithTheFlow.getCurrentFlow().add(flwSeqHolder);
            signatureSaved = false;
        }

        EnableSignOff();

        // The page just drawn becomes the start screen for the next step.
        startScreen = nextScreen;

    }

    public PlexiceLabel doLabelText(String labelText) {
        // Passes straight through to the FormBuilder of the current page.
        return formBuilder.doLabelText(labelText);
    }

    public boolean checkStars(String labelText) {
        // True only when the text starts with "*"; null or empty gives false. Example: "*Done"
        // gives true and "Done*" gives false.
        boolean retVal = true;
        if (labelText == null || labelText.length() <= 0) {
            retVal = false;
            return retVal;
        }

        String annotation = labelText.substring(0, 1);
        if (annotation.equals("*")) {
            retVal = true;
        } else {
            retVal = false;
        }
        return retVal;
    }

    public void disableMenuB(Panel panel, int first, boolean bol) {

        // From index first onward, sets the hidden flag of the first MenuBtn on the panel to bol
        // and stops; a panel with no later menu button is unchanged.
        for (int i = first; i < panel.getChildCount(); i++) {
            View child = panel.getChildAt(i);

            if (child instanceof PlexiceButton) {
                PlexiceButton btn = (PlexiceButton) child;
                if (btn.type.equals("MenuBtn")) {
                    if (bol) {
                        btn.setHideMenuB(true);
                    } else {
                        btn.setHideMenuB(false);
                    }
                    break;
                }
            }
        }
    }

    private void disableMenuBNext(Panel view) {
        // For each combo that disables starred entries and currently shows one, hides the next
        // menu button after that combo.
        for (int i = 0; i < view.getChildCount(); i++) {
            View vv = view.getChildAt(i);
            if (vv != null) {
                if (vv instanceof PlexiceComboBox) {
                    PlexiceComboBox cb = (PlexiceComboBox) vv;
                    if (cb.isDisableComboB()) {
                        String selectedvalue = cb.getSelectedView() == null ? "" : ((TextView) cb.getSelectedView()).getText().toString();
                        if (checkStars(selectedvalue)) {
                            int position = view.indexOfChild(cb);
                            disableMenuB(view, position, true);
                        }
                    }
                }
            }
        }
    }

    public void hideKeyboard() {
        // A missing focused view throws NullPointerException here, which is ignored.
        try {
            InputMethodManager imm = (InputMethodManager) mainActivity
                    .getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(mainActivity.getCurrentFocus()
                    .getWindowToken(), 0);
        } catch (NullPointerException e) {
        }
    }

    public void showDatePicker(View v, final PlexiceObject fileData) {
        // Makes the field picker-only (TYPE_NULL keeps the keyboard away) and opens a date dialog
        // at myCalendar's date unless one is already open. Clear empties the field, and every
        // close runs the engine rules on the field through a new EngineRuleAction.
        inputText = (PlexiceTextField) v;
        inputText.setInputType(InputType.TYPE_NULL);
        hideKeyboard();
        final String okTest = mainActivity.getResources().getString(R.string.ok_text);
        final String cancel = mainActivity.getResources().getString(R.string.cancel);
        final String clear = mainActivity.getResources().getString(R.string.clear);
        if (!dateShow) {
            DatePickerDialog dialog = new DatePickerDialog(mContext, android.R.style.Theme_Holo_Light_Dialog, date, myCalendar
                    .get(Calendar.YEAR), myCalendar.get(Calendar.MONTH), myCalendar
                    .get(Calendar.DAY_OF_MONTH));
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            // Passing the dialog as its own listener keeps the standard behaviour, in which the
            // positive button reports the date to the date listener.
            dialog.setButton(DialogInterface.BUTTON_POSITIVE, okTest,
                    dialog);
            dialog.setButton(DialogInterface.BUTTON_NEUTRAL, clear,
                    new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dateShow = false;
                            inputText.setText("");
                            inputText.setTag(dateShow);
                        }
                    });
            dialog.setButton(DialogInterface.BUTTON_NEGATIVE, cancel, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dateShow = false;
                    inputText.setTag(dateShow);

                }
            });
            dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
                @Override
                public void onCancel(DialogInterface dialog) {
                    dateShow = false;
                    inputText.setTag(dateShow);

                }
            });

            dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {

                @Override
                public void onDismiss(DialogInterface dialog) {
                    dateShow = false;
                    inputText.setTag(dateShow);

                    EngineRuleAction ruleAction = new EngineRuleAction(getBaseForm());
                    ruleAction.componentObjectAction(rules,
                            screenList, inputText);

                }
            });

            // The latest date is capped at now only when the object's decimal places are below 1
            // and future dates are not allowed.
            if ((fileData.getDecimalPlaces() < 1)
                    && !fileData.allowFutureDates) {
                dialog.getDatePicker().setMaxDate(System.currentTimeMillis());
            }
            dialog.show();
            dateShow = true;
        }
        // The field's tag mirrors whether its dialog is open.
        inputText.setTag(dateShow);
    }

    public void showTimePicker(View v) {
        // Opens a 12-hour time dialog at the last chosen hours and minutes unless one is already
        // open; the field's tag mirrors timeShow.
        inputText = (PlexiceTextField) v;
        inputText.setInputType(InputType.TYPE_NULL);
        hideKeyboard();
        final String okTest = mainActivity.getResources().getString(R.string.ok_text);
        final String cancel = mainActivity.getResources().getString(R.string.cancel);
        if (!timeShow) {
            TimePickerDialog dialog = new TimePickerDialog(mContext, android.R.style.Theme_Holo_Light_Dialog, time, hours,
                    min, false);
            dialog.setButton(DialogInterface.BUTTON_POSITIVE, okTest, dialog);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.setButton(DialogInterface.BUTTON_NEGATIVE, cancel, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    timeShow = false;
                    inputText.setTag(timeShow);
                }
            });
            dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                    timeShow = false;
                    inputText.setTag(timeShow);
                }
            });

            dialog.show();
            timeShow = true;
        }
        inputText.setTag(timeShow);
    }

    private void updateLabel() {

        // MM/dd/yyyy writes a two-digit month and day and a four-digit year in US format, whatever
        // the device locale.
        String myFormat = "MM/dd/yyyy";
        SimpleDateFormat sdf = new SimpleDateFormat(myFormat, Locale.US);
        inputText.setText(sdf.format(myCalendar.getTime()));
        dateShow = false;
    }

    private void upTimeLabel() {
        // Joins hour, minute and AM/PM with colons, for example "02:05:PM".
        inputText.setText(hr + ":" + mini + ":" + am_pm);
        timeShow = false;
    }

    public void completeFromSignature(String name,String actualPath)
    {

        // Marks the signature button that opened the form as done: lime colour, which
        // checkRequired treats as answered, not clickable, and the name and path kept for saving.
        // currentButtonClick is then cleared.
        signOffComplete = true;
        signatureName = name;
        signaturePath = actualPath;
        signOffCaptured = true;
        currentButtonClick.backColor = this.getResources().getColor(R.color.button_lime);
        ComponentStyleMapper.StyleButtonWithSuccessColor(currentButtonClick, mContext);
        currentButtonClick.setClickable(false);
        currentButtonClick.getBackground().setColorFilter(currentButtonClick.backColor, PorterDuff.Mode.MULTIPLY);

        currentButtonClick = null;

    }

    public void completeFromCamera(String name, boolean value, byte[] bmp1) {
        // Camera results are always watermarked and applied to the button that opened the camera.
        waterMarkReq = true;
        completeFromCamera(name, value, currentButtonClick, true, bmp1);

    }

    public void completeFromCamera(String name, boolean value, PlexiceButton pb, boolean isCam, byte[] passedBitMap) {


        // With value true the button is marked complete and the PictureBox whose tag equals the
        // button's objectID is updated. A file-based image is watermarked, rewritten as JPEG at
        // quality 100, added to the list of images that may be deleted, and shown as a 250 by 250
        // fit thumbnail. Passed bytes are shown as they are.
        if (value) {
            setCameraButtonComplete(pb);

            for (Object control : formBuilder.pnlMain.Controls) {
                if (control instanceof PictureBox) {
                    PictureBox pictureBox = (PictureBox) control;
                    if (pictureBox.getTag() != null && Integer.parseInt(pictureBox.getTag().toString()) == pb.objectID) {
                        try {
                            Bitmap bmp1 = null;
                            if (passedBitMap == null) {
                                String loc = Define.APP_DATA_LOCATION + Define.IMAGE_FOLDER + name + ".jpg";
                                BitmapFactory.Options o = new BitmapFactory.Options();

                                o.inMutable = true;
                                bmp1 = BitmapFactory.decodeFile(loc, o);

                                if (bmp1 != null) {
                                    bmp1 = addWatermark(bmp1, pb);
                                    FileOutputStream out = new FileOutputStream(loc);
                                    bmp1.compress(Bitmap.CompressFormat.JPEG, 100, out);
                                    out.flush();
                                    out.close();
                                }
                                AppData.getInstance().getImagesToPotentiallyDelete().add(loc);

                                Bitmap bmp = ScalingUtilities.decodeResource(loc, 250, 250, ScalingUtilities.ScalingLogic.FIT);

                                if (bmp != null) {
                                    bmp1 = ScalingUtilities.createScaledBitmap(bmp, 250, 250, ScalingUtilities.ScalingLogic.FIT);
                                    bmp.recycle();
                                    pictureBox.setImageBitmap(bmp1);
                                }

                            } else {
                                bmp1 = BitmapFactory.decodeByteArray(passedBitMap, 0, passedBitMap.length);
                                pictureBox.setImageBitmap(bmp1);

                            }
                        } catch (Exception e) {
                            Log.e("Error", e.getMessage());
                        }

                    }
                }
            }
        } else {
            // With value false the button turns red and counts as incomplete.
            setCameraButtonIncomplete(pb);
        }
        // Runs in both cases, so the button's tag and image path always follow the latest image
        // name.
        pb.setTag(name);
        pb.setImagePath(Define.getLocationOfImageFolder() + name + ".jpg");

    }

    private Bitmap addWatermark(Bitmap bmp1, PlexiceButton pb) {
        // The stamp is the time as dd-MMM-yy kk:mm:ss, where kk runs 1 to 24. With applyWatermark
        // it becomes "<value> | <time>" when the named container is found in allScrnComp; for
        // example value "S12" gives "S12 | " followed by the time.
        Calendar calendar = Calendar.getInstance();
        SimpleDateFormat sdf = new SimpleDateFormat("dd-MMM-yy kk:mm:ss");
        String currentDate = sdf.format(calendar.getTime());
        String container = currentDate;
        if (pb.isApplyWatermark()) {
            boolean foundValue = false;
            String addition = "";
            for (List<FileData> fileDataList : formBuilder.baseForm.allScrnComp) {
                for (FileData fileData : fileDataList) {
                    if (fileData.getfVarName() != null && fileData.getfVarName().equalsIgnoreCase(pb.getWatermarkContainerName())) {
                        addition = fileData.getfVarValue() + " | " + currentDate;
                        foundValue = true;
                        break;
                    }
                }
                if (foundValue == true) {
                    break;
                }
            }
            if (foundValue) {
                container = addition;
            }
        }
        if (pb.hideTimestamp) {
            // hideTimestamp replaces the whole stamp with seconds since the epoch, the
            // milliseconds divided by 1000.
            container = "" + (calendar.getTime().getTime() / 1000);
        }
        // Text longer than 255 characters is cut to its first 254.
        if (container.length() > 255) {
            container = container.substring(0, 254);
        }
        bmp1 = mark(bmp1, container);
        return bmp1;
    }

    public static Bitmap mark(Bitmap src, String watermark) {
        // Draws the text in white at 20 pixels, centred and wrapped to the full image width, along
        // the bottom edge of a mutable copy; the source bitmap is left unchanged. A bitmap with no
        // config falls back to ARGB_8888.
        Bitmap.Config config = src.getConfig();

        if (config == null) {
            config = Bitmap.Config.ARGB_8888;
        }

        Bitmap result = src.copy(config, true);
        Canvas canvas = new Canvas(result);

        // new antialised Paint
        TextPaint paint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
        // text color - white
        paint.setColor(Color.WHITE);
        // text size in pixels
        paint.setTextSize(20);
        int pCount = canvas.getWidth();

        StaticLayout textLayout = new StaticLayout(watermark, paint, pCount, Layout.Alignment.ALIGN_CENTER, 1.0f, 0.0f, false);

        int xOffset = 0;

        int textHeight = textLayout.getHeight();

        // xOffset works out to 0 because the layout is as wide as the canvas.
        xOffset = result.getWidth() - pCount;
        // Example: an image 600 pixels high with a text block 50 pixels tall draws from y = 550.
        int yOffset = result.getHeight() - textHeight;

        canvas.save();
        canvas.translate(xOffset, yOffset);
        textLayout.draw(canvas);
        canvas.restore();

        // return modified image

        return result;


    }

    private void setCameraButtonIncomplete(PlexiceButton pb) {
        // backColor drives checkRequired's done test and Complete drives EnableSignOff, so both
        // are set together.
        pb.backColor = this.getResources().getColor(R.color.button_red);
        ComponentStyleMapper.StyleButtonWithWarningColor(pb, mContext);
        pb.getBackground().setColorFilter(pb.backColor, PorterDuff.Mode.MULTIPLY);
        pb.Complete = false;
    }

    private void setCameraButtonComplete(PlexiceButton pb) {
        // Lime is the colour checkRequired accepts as answered for camera, signature and geocoding
        // buttons.
        pb.backColor = this.getResources().getColor(R.color.button_lime);
        ComponentStyleMapper.StyleButtonWithSuccessColor(pb, mContext);
        pb.getBackground().setColorFilter(pb.backColor, PorterDuff.Mode.MULTIPLY);
        pb.Complete = true;
    }

    public void completeFromVideo(String videoUrl, boolean value) {
        // Same pattern for video: finds the PlexiceVideoView tagged with the button's objectID,
        // shows it and loads the URI with media controls, ignoring errors there. The button's tag
        // becomes the video URL and currentButtonClick is cleared.
        if (value) {
            setCameraButtonComplete(currentButtonClick);

            for (Object control : pnlMain.Controls) {
                if (control instanceof PlexiceVideoView) {
                    PlexiceVideoView pvv = (PlexiceVideoView) control;
                    if (pvv.getTag() != null && Integer.parseInt(pvv.getTag().toString()) == currentButtonClick.objectID) {


                        try {

                            pvv.setVisibility(VISIBLE);

                            pvv.setVideoURI(Uri.parse(videoUrl));
                            pvv.setMediaController(new MediaController(mContext));
                        } catch (Exception exception) {
                        }

                    }
                }
            }
        } else {
            setCameraButtonIncomplete(currentButtonClick);
        }
        currentButtonClick.setTag(videoUrl);
        currentButtonClick = null;

    }

    private void openPdf(String fileName) {
        // Shares the file through the app's FileProvider authority "<package>.provider" with read
        // permission. If no app can show PDFs, the user may open an app store page for a reader,
        // and a message follows if the store cannot be opened either.
        File file = new File(fileName + ".pdf");
        Uri fileUri = FileProvider.getUriForFile(mContext,
                mContext.getApplicationContext().getPackageName() + ".provider", file);
        Intent target = new Intent(Intent.ACTION_VIEW);
        target.setDataAndType(fileUri, "application/pdf");
        target.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);

        try {
            mContext.startActivity(target);
        } catch (ActivityNotFoundException e) {
            // Offer to install a PDF reader from the Play Store
            AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
            builder.setTitle(mContext.getString(R.string.no_application_found));
            builder.setMessage(mContext.getString(R.string.download_from_play_store));
            builder.setPositiveButton(mContext.getString(R.string.yes), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    try {
                        Intent intentToplayStore = new Intent(Intent.ACTION_VIEW);
                        intentToplayStore.setData(Uri.parse("market://details?id=com.adobe.reader"));
                        mContext.startActivity(intentToplayStore);
                    } catch (Exception e) {
                        AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
                        builder.setTitle(mContext.getString(R.string.play_store_not_found_title));
                        builder.setMessage(mContext.getString(R.string.play_store_not_found_msg));
                        builder.setNeutralButton(mContext.getString(R.string.ok_text), null);
                        AlertDialog alert = builder.create();
                        alert.show();
                    }


                }
            });
            builder.setNegativeButton(mContext.getString(R.string.no), null);
            AlertDialog alert = builder.create();
            alert.show();

        }

    }

    private boolean findCurrentLocation() {

        // Prepares a Looper when the thread has none, as background threads do not by default.
        // Returns false only when both GPS and network are off; otherwise it tries up to 20 more
        // reads while both coordinates are 0 and returns true even without a position, and also
        // after an exception.
        try {
            if (Looper.myLooper() == null)
                Looper.prepare();

            locationManager = (LocationManager) mContext
                    .getSystemService(Context.LOCATION_SERVICE);

            // Get GPS and network status
            boolean isGPSEnabled = locationManager
                    .isProviderEnabled(LocationManager.GPS_PROVIDER);
            boolean isNetworkEnabled = locationManager
                    .isProviderEnabled(LocationManager.NETWORK_PROVIDER);

            if (isGPSEnabled || isNetworkEnabled) {
                LocationManagerService locationManagerService = AppData.getInstance().mainActivity.locationSvc;

                locationManagerService.getLocation();
                longe = locationManagerService.getmLongitude();
                lat = locationManagerService.getmLatitude();
                // The retries run back to back with no wait between them.
                int count = 0;
                // retry until a fix is available
                while (longe == 0 && lat == 0 && count < 20) {
                    locationManagerService.getLocation();
                    longe = locationManagerService.getmLongitude();
                    lat = locationManagerService.getmLatitude();
                    count++;
                }
            } else {
                // no location provider is enabled
                return false;
            }
        } catch (Exception ex) {
            ex.printStackTrace();
            Log.e("Error : Location",
                    "Impossible to connect to LocationManager", ex);
        }
        return true;
    }

    public void clearFragmentViews() {
        // Detaches SM fragments only when a screen manager exists.
        if (smScreenManager != null) {
            smScreenManager.dettachFragment(this, mContext);
        }


    }

    public static void setStatus(boolean error, String text) {
        // Packs the error flag and the text into a map under two keys and posts it to
        // handlerStatus.
        Message m = handlerStatus.obtainMessage();
        HashMap<String, Object> o = new HashMap<String, Object>();
        o.put("com/smollanmobile/error", new Boolean(error));
        o.put("msg", new String(text));
        m.obj = o;
        handlerStatus.sendMessage(m);

    }

    public void setErrorMsge(String msge) {
        // A plain message dialog with one Ok button that closes it.
        AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
        builder.setMessage(msge)
                .setCancelable(false)
                .setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {

                        dialog.cancel();
                    }
                });
        AlertDialog alert = builder.create();
        alert.show();
    }

    public void ExtraButtonParamTask() {
        // For each extra tag on the last tapped button, records one activity entry stamped
        // HH:mm:ss. GPS:IMP stores the tracked coordinate with numeric code -2, or "LocServOff"
        // with -4 when none is held; TIMESTAMP stores the time with -3. The coordinate is cleared
        // after each entry so it is not reused.
        PlexiceButton pb = buttonForClick;
        String quest = pb.getText().toString();

        for (String extraTag : pb.extraTagParam) {

            Calendar c = Calendar.getInstance();


            String dateFormat = "MM-dd-yy-HH_mm_ss";
            String fileName = new SimpleDateFormat(dateFormat).format(c.getTime());
            String fileName2 = new SimpleDateFormat("MM-dd-yy HH:mm").format(c.getTime());


            String time = new SimpleDateFormat("HH:mm:ss").format(c.getTime());

            if (extraTag.equalsIgnoreCase("GPS:IMP")) {
                if (ActivityTracking.getInstance().coord != null) {

                    FileData fileData = new FileData(pb.pageNumber);
                    fileData.setfQuestion(pb.getText().toString());
                    fileData.setfNumeric("-2");
                    fileData.setfChoice("No");
                    fileData.setfFloat("-1");
                    fileData.fimage = "0";
                    fileData.setfText(ActivityTracking.getInstance().coord);
                    fileData.fDeviceDatetime = time;
                    ActivityTracking.getInstance().addActivity(fileData);

                    ActivityTracking.getInstance().coord = null;

                } else {
                    FileData fileData = new FileData(pb.pageNumber);
                    fileData.setfQuestion(pb.getText().toString());
                    fileData.setfNumeric("-4");
                    fileData.setfChoice("No");
                    fileData.setfFloat("-1");
                    fileData.fimage = "0";
                    fileData.setfText("LocServOff");
                    fileData.fDeviceDatetime = time;

                    ActivityTracking.getInstance().addActivity(fileData);
                    ActivityTracking.getInstance().coord = null;

                }
            } else if (extraTag.equalsIgnoreCase("TIMESTAMP")) {
                FileData fileData = new FileData(pb.pageNumber);
                fileData.setfQuestion(pb.getText().toString());
                fileData.setfNumeric("-3");
                fileData.setfChoice("No");
                fileData.setfFloat("-1");
                fileData.fimage = "0";
                fileData.setfText(time);
                fileData.fDeviceDatetime = time;
                ActivityTracking.getInstance().addActivity(fileData);

                ActivityTracking.getInstance().coord = null;

            }
        }
    }

	/* Starts the attendance flow when the project requires it */
	private void startAttendance() {
		PlexiceDBHelper dbHelper = AppData.getInstance().dbHelper;
		// Nothing happens when the activity's auto-time check returns true.
		if(AppData.getInstance().mainActivity != null && AppData.getInstance().mainActivity.checkAutoTimeEabled()) {
			return;
        }
		// Without the project's TYPE table, both the default-camera check and attendance are
		// skipped.
		boolean tablePresent = dbHelper.tableExists("TYPE_" + projectInfo.projectId);
		
		if(tablePresent) {
			// The camera app label defaults to "Camera"; it is looked up only when
			// isUseDefaultCamera is "Yes".
			String defaultcameramsg = dbHelper.gettypemasterstring(projectInfo.projectId, "Default_Camera_Package", "Camera");
			String defaultcamera = dbHelper.gettypemasterstring(projectInfo.projectId, "isUseDefaultCamera", "No");
			if(defaultcamera.equalsIgnoreCase("Yes"))
				checkDefaultCamera(defaultcameramsg);
		}
		
		if(!tablePresent) {
			
			return ;
			
		}
		// Attendance starts only when RequiredAttendance is "Yes".
		String reqAttendance = dbHelper.gettypemasterstring(projectInfo.projectId, "RequiredAttendance", "No");
		
		if( ! reqAttendance.equalsIgnoreCase("Yes")) {
			
			return ;
			
		}
		boolean isAttendanceGeoFenced  = dbHelper.gettypemasterstring(projectInfo.projectId, "isAttendanceGeoFenced", "No").equalsIgnoreCase("Yes");
	    
		boolean sMAttendanceExist = dbHelper.tableExists("SMAttendance");
		boolean SnapNotRequire = dbHelper.gettypemasterstring(projectInfo.projectId, "PhotoSyncNotMandatory", "No").equalsIgnoreCase("Yes");
		// If attendance is already marked today (face-based when AttendanceFaceApi is "Yes",
		// otherwise the normal record), the user is told and nothing opens. Both
		// PhotoSyncNotMandatory branches make the same checks.
		if(sMAttendanceExist) {
			if(SnapNotRequire) {
			   if(dbHelper.gettypemasterstring(projectInfo.projectId, "AttendanceFaceApi", "No").equalsIgnoreCase("Yes")) {
				   if(dbHelper.checkTodayFaceAttendance(DateUtils.getCurrentDate(), mUserAccountId, false,projectInfo.projectId)) {
					   Toast.makeText(AppData.getInstance().mainActivity,"Attendance is already marked", Toast.LENGTH_SHORT).show();
					   return;
				   }
			   }else if(dbHelper.checkTodayAttendance(DateUtils.getCurrentDate(), mUserAccountId, false,projectInfo.projectId)) {
				   Toast.makeText(AppData.getInstance().mainActivity,"Attendance is already marked", Toast.LENGTH_SHORT).show();
				   return;
			   }
			}else {
				if(dbHelper.gettypemasterstring(projectInfo.projectId, "AttendanceFaceApi", "No").equalsIgnoreCase("Yes")) {
					   if(dbHelper.checkTodayFaceAttendance(DateUtils.getCurrentDate(), mUserAccountId, false, projectInfo.projectId)) {
						   Toast.makeText(AppData.getInstance().mainActivity,"Attendance is already marked", Toast.LENGTH_SHORT).show();
						   return;
					   }
				   }else if(dbHelper.checkTodayAttendance(DateUtils.getCurrentDate(), mUserAccountId, false, projectInfo.projectId)) {
					   Toast.makeText(AppData.getInstance().mainActivity,"Attendance is already marked", Toast.LENGTH_SHORT).show();
					   return;
				   }
			} 
		} 
		// An expired session uses up the flag and skips this attempt.
		if(AppData.getInstance().mainActivity.isSessionExpired) {
			AppData.getInstance().mainActivity.isSessionExpired = false;
			return;
			
		}
		// When AttendanceEnableBackButton is not "Yes", the attendance activity is started here,
		// before the geofence choice below.
		String attendanceDisableBackButton = dbHelper.gettypemasterstring(projectInfo.projectId, "AttendanceEnableBackButton", "No");
		
		if( ! attendanceDisableBackButton.equalsIgnoreCase("Yes")) {
			
			CallcycleHelper.startAttendanceActivity(AppData.getInstance().mainActivity, projectInfo.projectId, "No","");
			
		}
		// Geo-fenced projects open SMAttendance with request code 7777 only while
		// isAttendanceShown is false, then set it; other projects start the attendance activity
		// through CallcycleHelper.
		if(isAttendanceGeoFenced) {
			if(!AppData.getInstance().isAttendanceShown) {
				AppData.getInstance().isAttendanceShown = true;
				Intent i = new Intent(AppData.getInstance().mainActivity, SMAttendance.class);
				i.putExtra("project_id", projectInfo.projectId);
				i.putExtra("isInGeofence", "No");
				i.putExtra("storecode", "");
				AppData.getInstance().mainActivity.startActivityForResult(i, 7777);
			}

		}else {
			CallcycleHelper.startAttendanceActivity(AppData.getInstance().mainActivity, projectInfo.projectId, "No","");
		}
	}

	void checkAttendanceForSnapNotRequired() {
		// When today's attendance (third argument true) exists, its reason is not one of the
		// AttendanceExceptionalReason values, and the type master says that reason needs no photo,
		// the form leaves the project for the main menu.
		PlexiceDBHelper dbHelper = AppData.getInstance().dbHelper;
		boolean isAdded = false;
		boolean sMAttendanceExist = dbHelper.tableExists("SMAttendance");
		if(sMAttendanceExist) {
			if(dbHelper.checkTodayAttendance(DateUtils.getCurrentDate(), mUserAccountId, true, projectInfo.projectId)) {
				ArrayList<String> attendanceNotExpectedReason = dbHelper.getTypeReasons(projectInfo.projectId,"AttendanceExceptionalReason");
				String reasonText = dbHelper.getAttendanceMarked(DateUtils.getCurrentDate(), mUserAccountId, true, projectInfo.projectId);
				for(String item : attendanceNotExpectedReason) {
					if(item.equalsIgnoreCase(reasonText)) {
						isAdded = true;
					}
				}
				if(!isAdded) {
					if(! dbHelper.isSnapRequireForAttendance(reasonText, "TYPE_"+projectInfo.projectId)) {
						AppData.getInstance().mainActivity.toolbar.setTitle("");
						AppData.getInstance().mainActivity.cleanupFormToGoToMainMenu();	
					}
				}

			} 
		} 

	}

	private void checkDefaultCamera(String defaultcameramsg) {
		// Scans installed apps for a system app whose label equals the configured name, ignoring
		// case, and stores its package; when none matches the previous value stays.
		String defaultCameraName = defaultcameramsg;
		List<ApplicationInfo> packages;
		PackageManager pm;
		pm = AppData.getInstance().mainActivity.getPackageManager();
		packages = pm.getInstalledApplications(PackageManager.GET_UNINSTALLED_PACKAGES);

		// Pick the system app whose label matches the configured camera name
		for (int i = 0; i<packages.size(); i++) {
			// FLAG_SYSTEM is the bit value 1, so the masked result equals 1 exactly for system
			// apps.
			if ((packages.get(i).flags & ApplicationInfo.FLAG_SYSTEM) == 1 ) {
				String appName = packages.get(i).loadLabel(AppData.getInstance().mainActivity.getPackageManager()).toString();
				if (appName.equalsIgnoreCase(defaultCameraName)){
					PlexiceActivity.defaultCameraPackage = packages.get(i).packageName;

					break;
				}
			}

		}
	}

	@Override
	public void onLocationChanged(Location location) {
	}

	@Override
	public void onProviderDisabled(String provider) {

	}

	@Override
	public void onProviderEnabled(String provider) {

	}

	@Override
	public void onStatusChanged(String provider, int status, Bundle extras) {

	}

	/**
	 * Returns this; used inside anonymous classes, where "this" would mean the inner object.
	 */
	public BaseForm getBaseForm() {
		return this;
	}

	/**
	 * Reads the current position in the background. On success the user confirms, then the single
	 * THomeDestination row is replaced with the coordinates and a blank address and navigation
	 * runs from the button.
	 */
	public class HomeLocation extends AsyncTask<Void, Void, Boolean> {
		PlexiceButton buttonForClick;

		HomeLocation(PlexiceButton buttonForClick) {
			this.buttonForClick=buttonForClick;
		}

		@Override
		protected Boolean doInBackground(Void... params) {
			if (Looper.myLooper() == null)  {
				Looper.prepare();
			}
			// Reset first so a position from an earlier lookup is not reported as new.
			lat=0;
			longe=0;
			locationManager = (LocationManager) mContext.getSystemService(Context.LOCATION_SERVICE);
			boolean isGlPoviderenable = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
			boolean isNetpoviderEnable = locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
			if (!isGlPoviderenable && !isNetpoviderEnable) {
				return false;
			} else {
				LocationManagerService data_svc = AppData.getInstance().mainActivity.locationSvc;
				data_svc.getLocation();
				longe = data_svc.getmLongitude();
				lat = data_svc.getmLatitude();
				// Retry until the location service reports a fix
				int retryCount=0;
				// Retries up to 20 times while both coordinates are still 0.
				while (longe == 0 && lat == 0 && retryCount<20) {
					data_svc.getLocation();
					lat = data_svc.getmLatitude();
					longe = data_svc.getmLongitude();
					retryCount++;
				}
			}
			return true;
		}

		@Override
		protected void onPostExecute(final Boolean success) {
			// Success is judged by non-zero coordinates, not by the background result; with both
			// providers off they stay 0 and the error dialog appears.
			foundGPS = true;
			popMsge.dismiss();
			boolean gotLocation=(lat!=0 || longe!=0);
			if(!gotLocation ){
				foundGPS=false;
			}
			if(foundGPS){
				AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
				builder.setTitle("SMART");
				builder.setMessage("Home Location set succesfully")
				.setCancelable(false)
				.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int id) {

						PlexiceDBHelper dbHelper = new PlexiceDBHelper(mContext.getApplicationContext());
						// Delete then insert keeps exactly one home row.
						dbHelper.deleteData("THomeDestination");
						ContentValues contentValues=new ContentValues();
						contentValues.put("Longitude", longe);
						contentValues.put("Latitude",lat);
						contentValues.put("Address"," ");
						dbHelper.insert("THomeDestination",contentValues);
						buttonForClick.setEnabled(true);
						dialog.cancel();
						navigateFromButtonClick();

					}
				});
				AlertDialog alert = builder.create();
				alert.show();
			}
			else{
				AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
				builder.setTitle("SMART");
				builder.setMessage("Error setting Home Location,Please try again")
				.setCancelable(false)
				.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int id) {
						dialog.cancel();
					}
				});
				AlertDialog alert = builder.create();
				alert.show();

			}


		}

		@Override
		protected void onCancelled() {
		}
	}

	/**
	 * Reads the current position, then opens the map in "Show Direction" mode from there to the
	 * radio option checked in the container; with no checked option the user is asked to choose
	 * one first.
	 */
	public class CurrentLocation extends AsyncTask<Void, Void, Boolean> {
		PlexiceContainer container;

		CurrentLocation(PlexiceContainer container) {
			this.container=container;
		}

		@Override
		protected Boolean doInBackground(Void... params) {
			return findCurrentLocation();
		}

		@Override
		protected void onPostExecute(final Boolean success) {
			if(popMsge != null)
				popMsge.dismiss();
			// A false syncOK only adds the failure alert; the selected-value check and the map
			// still follow.
			if (!syncOK) {
				AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
				builder.setTitle("SMART");
				builder.setMessage("Route optimization failed")
				.setCancelable(false)
				.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int id) {
						dialog.cancel();
					}
				});
				AlertDialog alert = builder.create();
				alert.show();
			}
			// Walks container rows into Panels and their RadioGroups. The inner break leaves only
			// the radio loop, so a checked option in a later group replaces the value.
			String SelectedValue = null;
			//get the selected value
			for(int i=0;i<container.Controls.size(); i++){
				View v = container.getChildAt(i);
				if(v instanceof Panel){
					Panel p=(Panel)v;
					for(int j=0; j< p.getChildCount(); j++){
						View v1 = p.getChildAt(j);
						if(v1 instanceof RadioGroup){
							RadioGroup rd= (RadioGroup)v1;
							for (int k=0; k<rd.getChildCount(); k++)
							{
								View rd1 = rd.getChildAt(k);
								if (rd1 instanceof PlexiceRadioButton)
								{
									PlexiceRadioButton rbValue = (PlexiceRadioButton) rd1;
									if (rbValue.isChecked())
									{
										SelectedValue = rbValue.getText().toString();
										break;
									}
								}

							}
						}
					}
				}
			}
			if (SelectedValue != null) {
				// Passes the current coordinates and the chosen option; the result returns under
				// MAP_VIEW_REQUEST.
				Intent intent=new Intent(mContext, PlexiceMap.class);
				intent.putExtra("Status","Show Direction");
				intent.putExtra("lat",lat);
				intent.putExtra("long",longe);
				intent.putExtra("selectedValue", SelectedValue);
				((Activity)mContext).startActivityForResult(intent,MAP_VIEW_REQUEST);
			}else{
				AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
				builder.setTitle("SMART");
				builder.setMessage("Please select location first")
				.setCancelable(false)
				.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int id) {
						dialog.cancel();
					}
				});
				AlertDialog alert = builder.create();
				alert.show();
			}



		}

		@Override
		protected void onCancelled() {
		}

	}

	private void showRoute() {
	}
}
