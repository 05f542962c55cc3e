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

/**
 * A FrameLayout view that is also a LocationListener, so it can be handed directly to
 * LocationManager as the receiver of location updates.
 */
public class BaseForm extends FrameLayout implements LocationListener {
    private static final String LOG_TAG = "BaseForm";

    // Menu item identifiers
    public static final int MENU_BACK = 1000;
    /**
     * Ids run without gaps from 1000 upward; each must stay unique, since a menu item is known
     * only by this number.
     */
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
     * Uses 1051, the next value after MENU_STOCK_INTAKE, so a new menu id must skip it to keep
     * every id unique.
     */
    public static final int TYPE_MENU_SCORECARD = 1051;


    /**
     * Request codes are matched against the code that comes back with a result, so the two must
     * stay distinct; they sit well below the 1000+ menu ids.
     */
    static final int PICK_DATE_REQUEST = 1;
    static final int MAP_VIEW_REQUEST = 2;

    /**
     * Static, so all forms share one reference; each new form would replace the previous one
     * rather than coexist with it.
     */
    private static BaseForm instance;
    /**
     * The static fields below belong to the class, not to one form, so their values carry over
     * from one form to the next until overwritten.
     */
    public static String barcode;
    public static PlexiceContainer startScreen;
    public static PlexiceContainer nextScreen;
    public static PopupLoadingbar popMsge;
    public static List<List<FileData>> allScreenCompsAndContainers;
    static Handler handlerStatus;
    /**
     * LocationManager takes the minimum update distance in metres, so this is 10 metres if passed
     * there.
     */
    private static final long MIN_DISTANCE_CHANGE_FOR_UPDATES = 10;
    /**
     * 1000 * 60 * 1 = 60000 ms, one minute; the trailing factor is the minute count.
     */
    private static final long MIN_TIME_BW_UPDATES = 1000 * 60 * 1;
    private static final String DEBUG_TAG = "BaseForm";
    private ProjectsMenuScreen.ProjectsMenuScreenDelegate mProjectsMenuScreenDelegate = null;
    public int LIGHT_SALMON = 0;
    public boolean isScrolledToRequire = false;
    public String selectedTask = null;
    public String level2Task = null;
    public String selectedModule;
    public String clickedBtn = null;
    public String main_task = null;
    public String disableMenu = null;
    public int selPageno = 0;
    public int startScreenPgNumber;
    public int naviPgNumber;
    public int rootSequencePageNumber;
    //Used to fetch all pagenumber containers in the final screen
    public int rootSequenceContainerCount = 0;
    public boolean goingBack;
    public PlexiceContainer pnlMain = null;
    public FrameLayout layout;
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
    public int componentChangeIndex;
    public int componentType;
    public boolean signOffCaptured;//Set as true if signOff Button Captured else set as false
    public boolean overRideSignOff;//Set as true if signOff Report Sent
    public boolean signOffComplete;
    public PlexiceButton buttonForClick;
    public boolean highlight;
    private boolean waterMarkReq = false;
    public String signaturePath;
    public String signatureName;
    public boolean signatureSaved;
    /**
     * Created empty with the form, so it is never null after construction.
     */
    public ArrayList<Screen> screens = new ArrayList<Screen>();

    /**
     * Starts at 1, while selPageno starts at 0, so the two cannot be compared directly without an
     * offset.
     */
    public int currentPage = 1;
    public boolean clearContainer = true;
    public boolean NextOnce = false;
    public int NextParentSequence = 0;
    public QueryTObject queryTObj;
    public String selStoreCode;
    public PlexiceButton currentButton;
    public boolean fromPrev = false;
    /**
     * Starts at -1, so the unassigned state differs from any status of zero or above.
     */
    public int statusCreate = -1;
    public MainMenu mainMenu;
    public MenuObject menuObject;
    public String teamUserID;
    public SMSyncManager smSyncManager;
    public SMScreenManager smScreenManager;
    public boolean pgContainsDL;

    public boolean quizCompleted = false;
    public boolean isQuizShowing = false;
    public boolean quizAgain = true;

    /**
     * These collections are created with the form, so callers can add to them at once without a
     * null check.
     */
    public  HashMap<String, String> mpCont = new HashMap<String, String>();
    public  ArrayList<String> lstSelectedProducts = new ArrayList<>();
    public  ArrayList<SMStockMaster> lstFilteredProducts = new ArrayList<>();
    public  HashMap<String, ArrayList<String>> mpTasks = new HashMap<String, ArrayList<String>>();
    private boolean isTask3Available = false;

    private Handler handler;
    public boolean isIconShowing = false;
    public GmsGps mGmsLocation;
    public int SequenceNo = 0;
    public int ParentSequence = 0;

    public int panelCounter = 0;
    public String selectedName;
    String mini, hr;
    public int hours, min;
    public Calendar myCalendar;
    private String am_pm;
    private boolean dateShow;
    private boolean timeShow;
    private boolean openingProject = false;
    @SuppressWarnings("unused")
    private double lat, longe;
    private TimerTask task = null;
    private boolean clear = false;
    private ProgressDialog pdialog;
    private GoogleMap mapView;
    protected LocationManager locationManager;
    Location location; // location
    Runnable locationThread;


    boolean syncOK;

    boolean foundGPS;
    PlexiceTextField inputText;

    @SuppressWarnings("unused")
    private String mUserName;
    private String mUserAccountId;


}
