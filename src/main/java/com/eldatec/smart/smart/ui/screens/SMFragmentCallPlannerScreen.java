/*
 * Shows one day's call planner entries in a list, one row per store, each numbered from 1.
 * onCreateView builds the views and reads the signed-in user from Realm. It then resolves the
 * project id, flags, language and menu, and starts AsyncRefreshCallPlanner for today. That task
 * queries on a background thread and, on the main thread, refills lstCallplanner and rebuilds the
 * RecyclerView with its swipe handling. Swiping a row left draws Remove and Reschedule buttons
 * behind it, and a touch listener routes taps on that row to them. Remove opens a bottom sheet
 * whose Save runs AsyncRemove, which writes the response and reloads the selected date.
 */
package com.eldatec.smart.smart.ui.screens;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.RectF;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.text.format.DateFormat;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.eldatec.smart.R;
import com.eldatec.smart.data.AppData;
import com.eldatec.smart.database.PlexiceDBHelper;
import com.eldatec.smart.smart.data.helpers.CallPlannerHelper;
import com.eldatec.smart.smart.data.model.SMCallPlanner;
import com.eldatec.smart.smart.ui.views.horizontalcalendarview.HorizontalCalendar;
import com.eldatec.smart.smart.ui.views.horizontalcalendarview.utils.HorizontalCalendarListener;
import com.eldatec.smart.smart.utils.LanguageUtils;
import com.eldatec.smart.smart.utils.TextUtils;
import com.eldatec.smart.smart.utils.Utilities;
import com.eldatec.smart.sync.models.AuthDetailModel;
import com.eldatec.smart.sync.models.UserCredentials;
import com.eldatec.smart.ui.baseform.BaseForm;
import com.eldatec.smart.ui.components.PlexiceButton;
import com.eldatec.smart.ui.style.StyleInitializer;

import io.realm.Realm;

import java.lang.ref.WeakReference;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Queue;

/**
 * onCreateView expects baseForm to be set, because initMenu reads its menu lists and the FAB
 * handler and toolbar title use it and containerView.
 */
public class SMFragmentCallPlannerScreen extends Fragment {


    private HorizontalCalendar horizontalCalendar;
    FrameLayout containerView = null;
    /**
     * The adapter keeps this same list instance, so a refresh changes it in place, and the swipe
     * and button handlers index it by adapter position.
     */
    public ArrayList<SMCallPlanner> lstCallplanner = new ArrayList<>();
    public LinearLayout llnocc;
    private TextView txtnocc1, txtnocc2;
    private FloatingActionButton fab;
    public RecyclerView rvCallcycle;
    private CallPlannerAdapter callPlannerAdapter;
    private StyleInitializer styles, style;
    private BaseForm baseForm;
    private Context mContext;
    private int primaryColor;
    private String projectId;
    /**
     * mUserAccountId starts as an empty string, so it is non-null even when the Realm read fails;
     * it filters the day query and becomes assigneduserid on removal.
     */
    private String mUserDisplayName, mUserAccountId = "", mUserName;
    private AsyncRefreshCallPlanner asyncRefreshCallcycle;
    private PlexiceDBHelper pdbh;
    /**
     * Set by initFlags from the project's StoreTimeDifference type value, and true only when that
     * value equals Yes ignoring case.
     */
    private boolean isShowTimeDifference = false;
    private boolean storeTimeFromQuestions = false;
    /**
     * Holds the last Remove bottom sheet, which AsyncRemove dismisses once a removal has been
     * written.
     */
    BottomSheetDialog dialog;
    /**
     * The activity's support FragmentManager, assigned in initValues; the FAB, the Reschedule
     * button and the adapter all use it.
     */
    public FragmentManager manager;
    public String route = "";
    public LanguageUtils languageUtils;

    public Utilities utilities;
    public HashMap<String, SMCallPlanner> _objectMap = new HashMap<>();
    private RecyclerView.LayoutManager mLayoutManager;

    /**
     * Kept in a field so that each list rebuild can detach the previous helper before a new one is
     * attached.
     */
    public ItemTouchHelper itemTouchHelper;

    /**
     * Empty Constructor
     */
    public SMFragmentCallPlannerScreen() {
    }

    /**
     * Constructor
     * @param taskViewScreen
     * @param listLayout
     */
    public SMFragmentCallPlannerScreen(BaseForm taskViewScreen, FrameLayout listLayout) {
        // A blank project id is not stored here; initValues then resolves it from AppData or from
        // baseForm.
        baseForm = taskViewScreen;
        containerView = listLayout;
        if ((taskViewScreen != null)&&(taskViewScreen.projectInfo != null) && (!TextUtils.isEmpty(taskViewScreen.projectInfo.projectId)))
            projectId = taskViewScreen.projectInfo.projectId;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_smfragment_call_planner_screen, container, false);
        // The order matters: styleScreen colors the fab that initViews finds, and the load reads
        // mUserAccountId from getRealmObjects. initValues sets mContext, pdbh, projectId and
        // manager, which the later steps read.
        initViews(view);
        styleScreen(view);
        getRealmObjects();
        initValues(view);
        initFlags();
        setListeners();
        initLanguage();
        initMenu();
        // Uses the same MM/dd/yyyy pattern as the calendar listener and the FAB, so every load
        // receives dates in one format.
        String currentDateString = new SimpleDateFormat("MM/dd/yyyy", Locale.ENGLISH).format(new Date());
        getTodaysCallcycle(currentDateString);
        return view;
    }

    /**
     * Initialize Listener
     */
    private void setListeners(){
        fab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The ad hoc screen gets the calendar's selected date under SelectedDate. It
                // replaces the content of containerView, and the back stack entry lets Back return
                // here.
                Fragment adhocCallCycleScreen = new SMFragmentAdhocCallcycleScreen(baseForm,containerView);
                Bundle bundle = new Bundle();
                bundle.putString("SelectedDate", DateFormat.format("MM/dd/yyyy",horizontalCalendar.getSelectedDate()).toString());
                adhocCallCycleScreen.setArguments(bundle);

                FragmentTransaction transaction = manager.beginTransaction();
                transaction.replace(containerView.getId(), adhocCallCycleScreen);
                transaction.addToBackStack("Search Call Cycle");
                // addedFragmentCount on the main activity is increased once for each fragment
                // pushed this way.
                AppData.getInstance().mainActivity.addedFragmentCount++;
                transaction.commit();
            }
        });
        // Picking a date reloads the list for that day; dates outside the builder's range cannot
        // be selected.
        horizontalCalendar.setCalendarListener(new HorizontalCalendarListener() {
            @Override
            public void onDateSelected(Calendar date, int position) {
                getTodaysCallcycle(DateFormat.format("MM/dd/yyyy",date).toString());
            }
        });
    }

    /**
     * Initialize Menu
     */
    private void initMenu(){
        // Both menu collections are emptied and the empty menuObject is passed to the main
        // activity, which also drops its bottom menu when it exists.
        baseForm.mainMenu.clear();
        baseForm.menuObject.clear();
        if (AppData.getInstance().mainActivity != null) {
            AppData.getInstance().mainActivity.setMenu(baseForm.menuObject);
            AppData.getInstance().mainActivity.removeBottomMenu();
        }
    }

    /**
     * Initialize Views
     * @param view
     */
    private void initViews(View view){
        llnocc = (LinearLayout)view.findViewById(R.id.llnocc);
        rvCallcycle = (RecyclerView) view.findViewById(R.id.rv_callcycle);
        txtnocc1 = (TextView)view.findViewById(R.id.txt_nocc1);
        txtnocc2 = (TextView)view.findViewById(R.id.txt_nocc2);
        fab = (FloatingActionButton)view.findViewById(R.id.fab);
        /** range calendar today*/
        Calendar startDate = Calendar.getInstance();
        // Adding zero months leaves the start at today, and the end is one month later. Opened on
        // 10 March, the strip runs from 10 March to 10 April.
        startDate.add(Calendar.MONTH, 0);
        Calendar endDate = Calendar.getInstance();
        endDate.add(Calendar.MONTH, 1);
        /** end range calendar today*/
        StyleInitializer style = StyleInitializer.getInstance(getActivity());
        /**start calendar*/
        horizontalCalendar = new HorizontalCalendar.Builder(view, R.id.calendarView)
                .range(startDate, endDate)
                .datesNumberOnScreen(5)
                .configure()
                .formatTopText("MMM")
                .formatMiddleText("dd")
                .formatBottomText("EEE")
                .textSize(14f, 24f, 14f)
                .showTopText(true)
                .selectorColor(Color.parseColor(style.getStyles().get("TertiaryColor").trim()))
                .showBottomText(true)
                .textColor(Color.GRAY, Color.parseColor(style.getStyles().get("TertiaryColor").trim()))
                .end()
                .build();
        // The calendar shows five dates at once: month, day number and weekday. Its selector and
        // selected text use TertiaryColor, while its background comes from the colorPrimary
        // resource rather than the style map.
        horizontalCalendar.getCalendarView().setBackgroundColor(getResources().getColor(R.color.colorPrimary));
    }

    /**
     * Apply Styles
     * @param view
     */
    private void styleScreen(View view){
        // Style values are color strings trimmed before Color.parseColor, which throws
        // IllegalArgumentException when a value has surrounding spaces or is malformed.
        styles = StyleInitializer.getInstance(getActivity());
        view.setBackgroundColor(Color.parseColor(styles.getStyles().get("BackgroundColor").trim()));
        fab.setBackgroundColor(Color.parseColor(styles.getStyles().get("PrimaryColor").trim()));
        fab.setDrawingCacheBackgroundColor(Color.parseColor(styles.getStyles().get("PrimaryColor").trim()));
        fab.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor(styles.getStyles().get("PrimaryColor").trim())));
    }

    /**
     * Fetch Auth object
     */
    public void getRealmObjects() {
        // Reads the rows with Id 1 from AuthDetailModel and UserCredentials. If either is missing,
        // findFirst gives null and the exception is swallowed, so mUserAccountId keeps its
        // previous value. The finally block closes the Realm instance in every case.
        Realm realm = null;

        try {
            realm = Realm.getDefaultInstance();

            realm.executeTransaction(new Realm.Transaction() {
                @Override
                public void execute(Realm realm) {
                    AuthDetailModel authDetailModel = realm.where(AuthDetailModel.class).equalTo("Id", 1).findFirst();
                    mUserAccountId = String.valueOf(authDetailModel.getUserId());
                    mUserDisplayName = authDetailModel.getDisplayName();
                    UserCredentials userCredentials = realm.where(UserCredentials.class).equalTo("Id", 1).findFirst();
                    mUserName = userCredentials.getUsername();
                }
            });
        } catch (Exception e) {
            // Failures while reading the user details are ignored
        } finally {
            if (realm != null) {
                realm.close();
            }
        }
    }

    /**
     * Initialize Values like baseform, global values, styles
     * @param view
     */
    public void initValues(View view) {
        mContext = getActivity();
        // The database helper falls back to the shared AppData helper only while none is set.
        pdbh = (pdbh == null) ? AppData.getInstance().dbHelper : pdbh;
        // The project id is resolved in this order: the constructor value, then
        // AppData.selectedProjectId, then baseForm's project, which is also written back to
        // AppData.selectedProjectId.
        if (TextUtils.isEmpty(projectId)) {
            if (TextUtils.isEmpty(AppData.getInstance().selectedProjectId)) {
                if ((baseForm != null)&&(baseForm.projectInfo != null) && (baseForm.projectInfo.projectId != null)) {
                    AppData.getInstance().selectedProjectId = baseForm.projectInfo.projectId;
                    projectId = baseForm.projectInfo.projectId;
                }
            } else {
                projectId = AppData.getInstance().selectedProjectId;
            }
        }

        manager = getActivity().getSupportFragmentManager();

        style = StyleInitializer.getInstance(mContext);
        primaryColor = Color.parseColor(style.getStyles().get("PrimaryColor").trim());

        languageUtils = new LanguageUtils(getActivity());
        utilities = new Utilities(mContext);

        // Toolbar Title
        if (baseForm != null) {
            // With a baseForm, its selectedTask is also set to Call Planner before it becomes the
            // toolbar title.
            baseForm.selectedTask = "Call Planner";
            AppData.getInstance().mainActivity.toolbar.setTitle(baseForm.selectedTask);
        } else {
            AppData.getInstance().mainActivity.toolbar.setTitle("Call Planner");
        }
    }

    /**
     * Initialize Feature Flags
     */
    private void initFlags(){
        if (pdbh != null && projectId != null) {
            if (pdbh.tableExists("TYPE_" + projectId)) {
                // This flag is read only when the TYPE_ table for the project exists; otherwise it
                // stays false.
                isShowTimeDifference = pdbh.gettypemasterstring(projectId, "StoreTimeDifference", "No").equalsIgnoreCase("Yes") ? true : false;
            }
        }
    }

    /**
     * Initialize Language
     */
    private void initLanguage(){
        LanguageUtils.initLanguage(mContext);
        // Loads this screen's strings for the project from the Callcycle section through the
        // database helper.
        languageUtils.setLanguage(projectId, "Callcycle", pdbh);
    }

    /**
     * Fetch Today's call cycle
     * @param currentDate
     */
    public void getTodaysCallcycle(String currentDate) {
        // Each call starts a new task bound to this fragment; currentDate must be in MM/dd/yyyy
        // form.
        asyncRefreshCallcycle = new AsyncRefreshCallPlanner(this, currentDate);
        asyncRefreshCallcycle.execute();
    }

    public void setupRecyclerView() {
        // Runs after every non-empty load and builds a new layout manager, adapter, gesture
        // detector and touch listener over the refilled list.
        mLayoutManager = new LinearLayoutManager(getActivity());
        rvCallcycle.setLayoutManager(mLayoutManager);
        callPlannerAdapter = new CallPlannerAdapter(getContext(), lstCallplanner,manager,mLayoutManager);
        rvCallcycle.setAdapter(callPlannerAdapter);

        // Buttons and their per-position cache start empty for the new adapter.
        buttons = new ArrayList<>();
        gestureDetector = new GestureDetector(getActivity(), gestureListener);

        rvCallcycle.setOnTouchListener(onTouchListener);

        buttonsBuffer = new HashMap<>();

        // Queue that ignores positions already waiting to be recovered
        recoverQueue = new LinkedList<Integer>(){
            @Override public boolean add(Integer k){
                if(contains(k))return false;
                return super.add(k);
            }
        };
        // initSwipe attaches a new ItemTouchHelper to the list, detaching any previous one.
        initSwipe();
    }

    /**
     * These are the buttons of the row that is open now; taps are tested only against them.
     */
    private List<UnderlayButton> buttons = new ArrayList<>();
    private GestureDetector gestureDetector;
    /**
     * The open row's adapter position, or -1 when no row is open; the touch listener ignores
     * touches while it is negative.
     */
    private int swipedPos = -1;
    /**
     * ItemTouchHelper compares the drag distance with this fraction of the row width. onSwiped
     * raises it, so two buttons give 0.5 * 2 * 250 = 250, and no later drag can reach 250 row
     * widths.
     */
    private float swipeThreshold = 0.5f;
    /**
     * Maps each position to the buttons built for it while drawing; onSwiped reads the open row's
     * entry and then clears the map.
     */
    private Map<Integer, List<UnderlayButton>> buttonsBuffer = new HashMap<>();
    /**
     * Holds positions whose rows must be redrawn at rest; recoverSwipedItem drains it.
     */
    private Queue<Integer> recoverQueue = new LinkedList<>();
    /**
     * These are the labels of the two underlay buttons; instantiateUnderlayButton reads them.
     */
    private String reschedule= "Reschedule", remove= "Remove";

    private GestureDetector.SimpleOnGestureListener gestureListener = new GestureDetector.SimpleOnGestureListener() {

        @Override
        public boolean onSingleTapConfirmed(MotionEvent e) {

            // The tap is in RecyclerView coordinates, like the rectangles the buttons were drawn
            // in. The first button whose last drawn rectangle contains it handles the tap, and the
            // loop stops.
            for (UnderlayButton button : buttons) {
                if (button.onClick(e.getX(), e.getY()))
                    break;
            }

            return true;
        }
    };

    private void initSwipe(){
        // The drag flags are ACTION_STATE_IDLE, which is zero, so rows cannot be dragged; only a
        // left swipe is reported.
        ItemTouchHelper.SimpleCallback simpleCallback = new ItemTouchHelper.SimpleCallback(ItemTouchHelper.ACTION_STATE_IDLE, ItemTouchHelper.LEFT) {

            @Override
            public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
                // Rows are never reordered.
                return false;
            }

            @Override
            public float getSwipeThreshold(RecyclerView.ViewHolder viewHolder) {
                return swipeThreshold;
            }

            @Override
            public void onSwiped(final RecyclerView.ViewHolder viewHolder, int direction) {

                // The swiped entry is marked checked. If another row was open, it is queued for
                // redraw. Example: with row 1 open, swiping row 3 queues 1 and sets swipedPos to
                // 3.
                int pos = viewHolder.getLayoutPosition();
                lstCallplanner.get(pos).setChecked(true);

                if (swipedPos != pos)
                    recoverQueue.add(swipedPos);

                swipedPos = pos;

                // The swipe takes the buttons that onChildDraw cached for this position; without
                // them the open row has no tappable buttons.
                if (buttonsBuffer.containsKey(swipedPos))
                    buttons = buttonsBuffer.get(swipedPos);
                else
                    buttons.clear();

                // Clearing the cache makes the next drag of any row build fresh buttons.
                buttonsBuffer.clear();
                // The threshold now scales with the button count, and recoverSwipedItem redraws
                // the row that was closed.
                swipeThreshold = 0.5f * buttons.size() * 250;
                recoverSwipedItem();
            }

            @Override
            public void onChildDraw(Canvas c, RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, float dX, float dY, int actionState, boolean isCurrentlyActive) {

                // A negative position means the holder is no longer bound to an item.
                int pos = viewHolder.getLayoutPosition();

                View itemView = viewHolder.itemView;

                // For an unbound holder, swipedPos becomes negative and the default drawing is
                // skipped.
                if (pos < 0) {

                    //initialize global position for futher use
                    swipedPos = pos;
                    return;

                }

                if (actionState == ItemTouchHelper.ACTION_STATE_SWIPE) {

                    if (dX < 0) {
                        // The left drag is divided by 1.5, so the row moves two thirds as far as
                        // the finger.
                        dX = dX / 1.5f;
                        List<UnderlayButton> buffer = new ArrayList<>();

                        // Buttons are built once per position and reused on later frames of the
                        // same drag.
                        if (!buttonsBuffer.containsKey(pos)) {

                            instantiateUnderlayButton(viewHolder, buffer,swipedPos);

                            buttonsBuffer.put(pos, buffer);
                        } else {
                            buffer = buttonsBuffer.get(pos);
                        }

                        // The total button width scales with the button count and drag against the
                        // row width. With two buttons, a scaled dX of -300 and a 1000 px row, this
                        // gives -150, so each button is 75 px wide.
                        float width = buffer.size() * dX * 250 / itemView.getWidth();

                        drawButtons(c, itemView, buffer, pos, width);
                    }


                }

                // The default drawing translates the row by the scaled dX, which uncovers the
                // buttons drawn behind it.
                super.onChildDraw(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive);
            }

            @Override
            public float getSwipeEscapeVelocity(float defaultValue) {
                // A fling needs only a tenth of the default escape velocity to count as a swipe.
                return defaultValue * 0.1f;
            }

            @Override
            public float getSwipeVelocityThreshold(float defaultValue) {
                // The fling velocity limit is five times the default.
                return defaultValue * 5.0f;
            }
        };

        // Detaching the old helper first leaves only one callback handling swipes on the list
        // after a rebuild.
        if (itemTouchHelper != null)
            itemTouchHelper.attachToRecyclerView(null);
        itemTouchHelper = new ItemTouchHelper(simpleCallback);
        itemTouchHelper.attachToRecyclerView(rvCallcycle);
    }

    /**
     * Synchronized on the fragment. Each queued non-negative position is rebound with
     * notifyItemChanged, which redraws that row; -1, meaning no open row, is dropped.
     */
    private synchronized void recoverSwipedItem(){
        while (!recoverQueue.isEmpty()){
            int pos = recoverQueue.poll();
            if (pos > -1) {
                rvCallcycle.getAdapter().notifyItemChanged(pos);
            }
        }
    }

    private void drawButtons(Canvas c, View itemView, List<UnderlayButton> buffer, int pos, float dX){
        float right = itemView.getRight();
        for (UnderlayButton button : buffer) {
            // Buttons are laid out right to left, each taking an equal share of |dX|. Remove is
            // added first, so it sits at the right edge and Reschedule to its left.
            float left = right - Math.abs(dX)/(buffer.size());

            button.onDraw(
                    c,
                    new RectF(
                            left,
                            itemView.getTop(),
                            right,
                            itemView.getBottom()
                    ),
                    pos
            );


            right = left;
        }
    }


    /**
     * Adds Remove and then Reschedule to the list. Each click callback gets the position stored in
     * its button during the last draw.
     */
    public void instantiateUnderlayButton(RecyclerView.ViewHolder viewHolder, List<UnderlayButton> underlayButtons, int pos) {

        // The third argument is not an image here; onDraw only checks it for 2 to choose how to
        // offset the label.
        UnderlayButton deleteButton = new UnderlayButton(
                mContext,
                remove,
                2,
                Color.parseColor("#D32F2F"),
                new UnderlayButtonClickListener() {
                    @Override
                    public void onClick(int pos) {
                        // The bottom sheet is filled from the clicked row's store name and code.
                        final SMCallPlanner model = lstCallplanner.get(pos);

                        View view = getLayoutInflater().inflate(R.layout.call_remove_screen,null);

                        final TextView txtStorename, title, txtStorecode;
                        final Spinner sp_reason;
                        final EditText et_comment;
                        final LinearLayout llPlButton;
                        final TextView txt_reason_error, txt_comment_error;

                        txtStorename = (TextView) view.findViewById(R.id.tv_storename_value);
                        title = (TextView) view.findViewById(R.id.tv_title);
                        txtStorecode = (TextView) view.findViewById(R.id.tv_storecode_value);
                        sp_reason = (Spinner) view.findViewById(R.id.sp_reason);
                        et_comment = (EditText) view.findViewById(R.id.et_comment_value);
                        llPlButton = (LinearLayout) view.findViewById(R.id.llPlButton);
                        txt_reason_error = (TextView) view.findViewById(R.id.txt_reason_error);
                        txt_comment_error = (TextView) view.findViewById(R.id.txt_comment_error);

                        txtStorename.setText(model.storename);
                        txtStorecode.setText(model.storecode);
                        title.setBackgroundColor(Color.parseColor(styles.getStyles().get("PrimaryColor").trim()));

                        // The first choice is a placeholder that isValid rejects; the rest come
                        // from callPlannerRemoveReasons in the project's type table. Without that
                        // table the spinner has no adapter, so the selection is null and Save
                        // never passes.
                        if (pdbh.tableExists("TYPE_" + projectId)) {
                            List<String> reasons = new ArrayList<>();
                            reasons.add("Select Your Reason");
                            reasons.addAll(pdbh.getValuesforType("TYPE_" + projectId, "callPlannerRemoveReasons"));
                            ArrayAdapter<String> reasonAdapter = new ArrayAdapter<String>(mContext, android.R.layout.simple_spinner_item, reasons);
                            reasonAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                            sp_reason.setAdapter(reasonAdapter);
                        }

                        DisplayMetrics displayMetrics = mContext.getResources().getDisplayMetrics();
                        // The Save label is looked up under Attendance with Save as its default.
                        // Its height is measured at 22 dip within the screen width, so a wrapped
                        // label gets a taller button.
                        int desiredHeight22 = getHeight(mContext, pdbh.getMessage("Attendance", "MsgSaveBtn", "Save", projectId), 22, displayMetrics.widthPixels);
                        PlexiceButton btnSave = new PlexiceButton(mContext, pdbh.getMessage("Attendance", "MsgSaveBtn", "Save", projectId), desiredHeight22);
                        btnSave.origDescrip = pdbh.getMessage("Attendance", "MsgSaveBtn", "Save", projectId);
                        btnSave.type = "SaveBtn";
                        llPlButton.addView(btnSave);

                        btnSave.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // When valid, the entry is stamped as a REMOVE with the chosen
                                // reason, comment and current user, and AsyncRemove writes it off
                                // the main thread.
                                if (isValid(sp_reason, et_comment, txt_reason_error, txt_comment_error)) {
                                    model.transaction_type = "REMOVE";
                                    model.reason = sp_reason.getSelectedItem().toString();
                                    model.assigneduserid = mUserAccountId;
                                    model.comment = et_comment.getText().toString();
                                    AsyncRemove asyncRemove = new AsyncRemove(SMFragmentCallPlannerScreen.this, model);
                                    asyncRemove.execute();
                                }
                            }
                        });
                        StyleInitializer style = StyleInitializer.getInstance(getActivity());
                        style.applyStylestoButton(btnSave);
                        llPlButton.setBackgroundColor(Color.parseColor(style.getStyles().get("BackgroundColor").trim()));

                        dialog = new BottomSheetDialog(mContext);
                        dialog.setContentView(view);
                        // design_bottom_sheet is the Material frame that wraps the content. Its
                        // behavior is forced to expanded so the whole form shows without dragging
                        // the sheet up.
                        FrameLayout f = (FrameLayout) dialog.findViewById(R.id.design_bottom_sheet);
                        BottomSheetBehavior behavior = BottomSheetBehavior.from(f);
                        ViewGroup.LayoutParams params = f.getLayoutParams();
                        f.setBackgroundResource(R.drawable.shape_pager_border_bottom_sheet);
                        f.setLayoutParams(params);
                        behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
                        dialog.show();

                    }
                });

        underlayButtons.add(deleteButton);

        // The value 0 sends onDraw down its centered offset branch.
        UnderlayButton markAsUnreadButton = new UnderlayButton(
                mContext,
                reschedule,
                0,
                Color.parseColor("#388E3C"),
                new UnderlayButtonClickListener() {
                    @Override
                    public void onClick(int pos) {
                        // The reschedule screen opens as a dialog through show, and receives the
                        // selected entry serialized under CallPlanner.
                        Fragment fragment= new SMFragmentRescheduleScreen(baseForm);
                        Bundle bundle=new Bundle();
                        bundle.putSerializable("CallPlanner",lstCallplanner.get(pos));
                        fragment.setArguments(bundle);
                        ((SMFragmentRescheduleScreen) fragment).show(manager, fragment.getTag());
                    }
                });

        underlayButtons.add(markAsUnreadButton);
    }

    /**
     * The result depends only on the spinner. A null selection or the placeholder shows the reason
     * error and returns false; any other choice hides it and returns true.
     */
    public boolean isValid(Spinner spinner, EditText et_comment, TextView txt_reason, TextView txt_comment) {
        boolean flag = false;
        if (spinner.getSelectedItem() == null || spinner.getSelectedItem().toString().equals("Select Your Reason")) {
            flag = false;
            txt_reason.setVisibility(View.VISIBLE);
        } else {
            flag = true;
            txt_reason.setVisibility(View.GONE);
        }
        return flag;
    }

    /**
     * Measures an unattached TextView at the given dip size. The width is at most deviceWidth and
     * the height is unbounded, so the result is the wrapped text height in pixels.
     */
    public static int getHeight(Context context, String text, int textSize, int deviceWidth) {
        TextView textView = new TextView(context);
        textView.setText(text);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, textSize);
        int widthMeasureSpec = View.MeasureSpec.makeMeasureSpec(deviceWidth, View.MeasureSpec.AT_MOST);
        int heightMeasureSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        textView.measure(widthMeasureSpec, heightMeasureSpec);
        return textView.getMeasuredHeight();
    }

    /**
     * The listener always returns false, so RecyclerView and ItemTouchHelper still receive every
     * event.
     */
    private View.OnTouchListener onTouchListener = new View.OnTouchListener() {
        @Override
        public boolean onTouch(View view, MotionEvent motionEvent) {

            if (swipedPos < 0) return false;

            // Raw screen coordinates are used because they are compared with the row's global
            // visible rectangle.
            Point point = new Point((int) motionEvent.getRawX(), (int) motionEvent.getRawY());

            RecyclerView.ViewHolder swipedViewHolder = rvCallcycle.findViewHolderForPosition(swipedPos);
            if (swipedViewHolder != null && swipedViewHolder.itemView != null) {
                View swipedItem = swipedViewHolder.itemView;
                Rect rect = new Rect();
                swipedItem.getGlobalVisibleRect(rect);

                if (motionEvent.getAction() == MotionEvent.ACTION_DOWN || motionEvent.getAction() == MotionEvent.ACTION_UP || motionEvent.getAction() == MotionEvent.ACTION_MOVE) {

                    // Only the vertical bounds are checked. A touch within the open row's height
                    // goes to the gesture detector, so taps can reach its buttons; a touch above
                    // or below closes the row.
                    if(rect.top < point.y && rect.bottom > point.y)
                        gestureDetector.onTouchEvent(motionEvent);
                    else {
                        // The row is queued, marked closed and redrawn at once.
                        recoverQueue.add(swipedPos);
                        swipedPos = -1;
                        recoverSwipedItem();
                    }
                }
            }
            return false;
        }

    };

    /**
     * Holds the fragment through a WeakReference, and each step returns early once the fragment
     * has been collected. The same date string is used for the query.
     */
    public static class AsyncRefreshCallPlanner extends AsyncTask<Void, Integer, Integer> {
        private final WeakReference<SMFragmentCallPlannerScreen> mFrag;
        private String date;
        private ArrayList<SMCallPlanner> loaded = new ArrayList<>();
        private PlexiceDBHelper pdbh;

        public AsyncRefreshCallPlanner(SMFragmentCallPlannerScreen screen, String currentDate) {
            mFrag = new WeakReference<SMFragmentCallPlannerScreen>(screen);
            // pdbh is always null at this point, so the shared AppData helper is always used.
            pdbh = (pdbh == null) ? AppData.getInstance().dbHelper : pdbh;
            date = currentDate;

        }

        protected void onPreExecute() {
            super.onPreExecute();
            final SMFragmentCallPlannerScreen frag = mFrag.get();
            if (frag == null) {
                return;
            }
        }

        protected Integer doInBackground(Void... voids) {
            Integer rowsInserted = 1;

            final SMFragmentCallPlannerScreen frag = mFrag.get();
            if (frag == null) {
                return rowsInserted;
            }

            // Rows are loaded into a separate list here. The list the adapter holds is only
            // cleared and refilled on the main thread, in onPostExecute, before the adapter is replaced.

            if (pdbh.tableExists("CALLPLANNER_" + frag.projectId)) {
                // Rows are read only when the project's CALLPLANNER_ table exists; otherwise
                // loaded stays empty and the empty state is shown.
                loaded.addAll(CallPlannerHelper.getCallPlannerListForDay(frag.projectId, frag.mUserAccountId, date));
            }

            // The result is always 1, and onPostExecute does not read it.
            return 1;
        }

        protected void onPostExecute(Integer result) {
            super.onPostExecute(result);
            final SMFragmentCallPlannerScreen frag = mFrag.get();

            if (frag == null || frag.lstCallplanner == null) {
                return;
            }

            // The shared list is refilled in place on the main thread, and then a new adapter is
            // built around it.
            frag.lstCallplanner.clear();
            frag.lstCallplanner.addAll(loaded);

            if (frag.lstCallplanner.size() > 0) {
                try {
                    frag.llnocc.setVisibility(View.GONE);
                    frag.txtnocc1.setVisibility(View.GONE);
                    frag.rvCallcycle.setVisibility(View.VISIBLE);
                    // An exception while rebuilding is printed. The empty-state views stay hidden
                    // and the list stays visible.
                    frag.setupRecyclerView();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                // With no rows for the day, the no-call-cycle views replace the list.
                frag.llnocc.setVisibility(View.VISIBLE);
                frag.txtnocc1.setVisibility(View.VISIBLE);
                frag.rvCallcycle.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Renders the fragment's shared list, so changes to lstCallplanner are the adapter's data once
     * it is notified.
     */
    class CallPlannerAdapter extends RecyclerView.Adapter<CallPlannerAdapter.MyViewHolder> {

        private static final String TAG = "CallPlannerAdapter";
        private ArrayList<SMCallPlanner> _object;
        FragmentManager fm;
        private Context mContext;
        RecyclerView.LayoutManager mLayoutManager;

        public CallPlannerAdapter(Context context, ArrayList<SMCallPlanner> _object, FragmentManager manager, RecyclerView.LayoutManager mLayoutManager){
            this.mContext = context;
            this._object = _object;
            this.fm = manager;
            this.mLayoutManager = mLayoutManager;
        }

        /**
         * Returns null only when the list is empty; an out-of-range index on a non-empty list
         * throws.
         */
        public SMCallPlanner getItem(int position) {
            if (_object.size() > 0) {
                return _object.get(position);
            } else {
                return null;
            }
        }

        public ArrayList<SMCallPlanner> getData() {
            // Every listener is notified before the live list, not a copy, is returned.
            notifyDataSetChanged();
            return _object;
        }

        @Override
        public MyViewHolder onCreateViewHolder(ViewGroup parent, final int viewType) {
            View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.call_planner_list_item, parent, false);
            return new MyViewHolder(itemView);
        }

        @Override
        public int getItemViewType(int position) {
            // The view type is the entry's color number, but onCreateViewHolder inflates the same
            // layout for every type.
            return  this._object.get(position).getColorNum();
        }

        @Override
        public void onBindViewHolder(MyViewHolder holder, int position) {

            final SMCallPlanner model = getItem(position);
            if (model != null) {
                if (position >= 0 && position < _object.size()) {
                    // The count label is 1-based, so position 0 shows 1.
                    holder.tv_storeCount.setText(""+(position+1));
                    holder.tv_storeName.setText(model.storename);
                    holder.tv_storeCode.setText(model.storecode);
                    // The row container carries its model as a tag so code holding the view can
                    // recover the entry.
                    holder.llContainer.setTag(model);
                }
            }
        }

        @Override
        public int getItemCount() {
            return _object.size();
        }

        public void addItem(SMCallPlanner data) {
            _object.add(data);
            notifyItemInserted((_object.size()));
        }

        public void removeItem(int position) {
            // After removal the remaining rows are rebound so their count labels shift. Removing
            // index 2 of 5 leaves 4 items and rebinds from index 2 onward.
            _object.remove(position);
            notifyItemRemoved(position);
            notifyItemRangeChanged(position, _object.size());
        }

        public class MyViewHolder extends RecyclerView.ViewHolder {

            public TextView tv_storeName, tv_storeCode, tv_storeCount;
            public LinearLayout llContainer;

            public MyViewHolder(View view) {
                super(view);

                tv_storeName = (TextView) view.findViewById(R.id.tv_storename);
                tv_storeCode = (TextView) view.findViewById(R.id.tv_storecode);
                tv_storeCount = (TextView) view.findViewById(R.id.tv_storeCount);
                llContainer = (LinearLayout) view.findViewById(R.id.ll_container_list);
            }
        }
    }

    /**
     * Draws one labeled action rectangle behind a swiped row and remembers where it was drawn, so
     * a later tap can be matched to it.
     */
    public static class UnderlayButton {
        private String text;
        private int imageResId;
        private int color;
        private int pos;
        /**
         * clickRegion and pos are set only by onDraw, so onClick returns false until the button
         * has been drawn once.
         */
        private RectF clickRegion;
        private UnderlayButtonClickListener clickListener;

        private Context mContext;

        public UnderlayButton(Context context, String text, int imageResId, int color, UnderlayButtonClickListener clickListener) {
            this.text = text;
            this.mContext = context;
            this.imageResId = imageResId;
            this.color = color;
            this.clickListener = clickListener;
        }

        /**
         * A hit calls the listener with the position from the last draw and returns true, which
         * stops the tap loop.
         */
        public boolean onClick(float x, float y) {
            if (clickRegion != null && clickRegion.contains(x, y)) {
                clickListener.onClick(pos);
                return true;
            }

            return false;
        }

        public void onDraw(Canvas c, RectF rect, int pos) {
            // The rectangle is filled with the button color first, and the label is drawn over it.
            Paint p = new Paint();

            p.setColor(color);
            c.drawRect(rect, p);
            //text
            p.setColor(Color.WHITE);
            p.setTextSize(25);

            TextPaint paint1 = new TextPaint();
            paint1.setAntiAlias(true);
            paint1.setColor(Color.WHITE);
            // The label is drawn at 10 dp through the TextPaint. The 25 px Paint is used only to
            // measure offsets.
            paint1.setTextSize(mContext.getResources().getDisplayMetrics().density * 10);

            Rect r = new Rect();
            float cHeight = rect.height();
            float cWidth = rect.width();
            // These offsets come from the label's bounds at 25 px. With a rect 200 px high, text
            // 20 px high and bottom 5, y = 80 + 8 - 5 = 83 px below the top.
            p.getTextBounds(text, 0, text.length(), r);
            float x = cWidth / 2f - r.width() / 2f - r.left;
            float y = cHeight / 2.5f + r.height() / 2.5f - r.bottom;
            p.setTextAlign(Paint.Align.CENTER);

            // The label wraps to the button width and is centered within it.
            final StaticLayout statuslayout1 = new StaticLayout(this.text, paint1, (int) (rect.width()), Layout.Alignment.ALIGN_CENTER, 1F, 0, true);

            c.save();
            // For the value 2 the layout starts at the button's left edge. Otherwise it moves left
            // by x/2; for a 150 px button with a 100 px label whose bounds start at 2, x is 23, so
            // the shift is 11.5 px.
            if(imageResId == 2){
                c.translate(rect.left, rect.top + y);
            }else {
                c.translate(rect.left - x/2, rect.top + y);
            }
            statuslayout1.draw(c);
            c.restore();
            // The drawn rectangle and row position are stored for the next tap test.
            clickRegion = rect;
            this.pos = pos;
        }
    }

    /**
     * Receives the row position that the button stored when it was last drawn.
     */
    public interface UnderlayButtonClickListener {
        void onClick(int pos);
    }

    /**
     * Writes one removal response on a background thread and, on success, reloads the list for the
     * calendar's selected date.
     */
    public static class AsyncRemove extends AsyncTask<Void, Integer, Integer> {
        private final WeakReference<SMFragmentCallPlannerScreen> mFrag;
        private PlexiceDBHelper pdbh;
        private SMCallPlanner callPlanner;

        public  AsyncRemove(SMFragmentCallPlannerScreen screen, SMCallPlanner callPlanner) {
            mFrag = new WeakReference<>(screen);
            pdbh = (pdbh == null) ? AppData.getInstance().dbHelper : pdbh;
            this.callPlanner = callPlanner;

        }

        protected void onPreExecute() {
            super.onPreExecute();
        }

        protected void onPostExecute(Integer result) {
            super.onPostExecute(result);
            SMFragmentCallPlannerScreen frag = mFrag.get();
            // Only a positive write count dismisses the sheet and reloads; with 0 the sheet stays
            // open.
            if (result > 0){
                frag.dialog.dismiss();
                frag.getTodaysCallcycle(DateFormat.format("MM/dd/yyyy",frag.horizontalCalendar.getSelectedDate()).toString());
            }
        }

        protected Integer doInBackground(Void... voids) {
            Integer rowsInserted = 0;
            final SMFragmentCallPlannerScreen frag = mFrag.get();
            if (frag != null) {
                // The write count from CallPlannerHelper is cast to int, and stays 0 when the
                // fragment has been collected.
                rowsInserted = (int) CallPlannerHelper.insertOrUpdateResponse(callPlanner, frag.pdbh, frag.getActivity(), frag.mUserAccountId, frag.projectId);
            }
            // onProgressUpdate only calls the base method, so this update changes nothing on
            // screen.
            publishProgress(1);
            return rowsInserted;
        }

        protected void onProgressUpdate(Integer... values) {
            super.onProgressUpdate(values);
        }
    }

}
