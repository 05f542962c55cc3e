/*
 * Shows a checklist of companies for the current store and task. The user can add new companies,
 * swipe a row to delete one they added, and pass the checked names on to the next survey screen.
 * When the view is created, the fragment resolves the project, store, task and user ids.
 * AsyncLoadData then reads the question template and saved responses from the local database and
 * merges both into listCompany, after which the list and its swipe helper are built. AsyncSave
 * writes a typed company as a response and reloads the list. The next button rebuilds the form's
 * lstSelectedProducts from the row flags and then starts the SURVEY02 module.
 */
package com.eldatec.smart.smart.ui.screens;

import android.content.Context;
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
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.gson.Gson;
import com.eldatec.smart.R;
import com.eldatec.smart.data.AppData;
import com.eldatec.smart.database.PlexiceDBHelper;
import com.eldatec.smart.entity.Screen;
import com.eldatec.smart.smart.data.helpers.QuestionResponseHelper;
import com.eldatec.smart.smart.data.model.CompanyData;
import com.eldatec.smart.smart.data.model.MyData;
import com.eldatec.smart.smart.data.model.SMQuestion;
import com.eldatec.smart.smart.ui.adapters.SMSurveyScreenAdapter02;
import com.eldatec.smart.smart.ui.dialogs.progress.CatLoadingView;
import com.eldatec.smart.smart.ui.interfaces.OnListFragmentInteractionListenerCompanyList;
import com.eldatec.smart.smart.utils.DateUtils;
import com.eldatec.smart.smart.utils.TextUtils;
import com.eldatec.smart.sync.models.AuthDetailModel;
import com.eldatec.smart.sync.models.UserCredentials;
import com.eldatec.smart.ui.baseform.BaseForm;
import com.eldatec.smart.ui.style.StyleInitializer;

import io.realm.Realm;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Queue;

public class SMSurveyScreen02 extends Fragment implements OnListFragmentInteractionListenerCompanyList {
    private static final String TAG = "SMSurveyScreen02";
    private View view;
    private RecyclerView rvOutlets;
    private BottomSheetDialog dialog;
    private FloatingActionButton fab;
    private AsyncSave asyncSave;
    private CatLoadingView mView;
    private OnListFragmentInteractionListenerCompanyList mListener;
    private StyleInitializer style;
    private PlexiceDBHelper pdbh;
    private SMSurveyScreenAdapter02 OutletAdapter;
    /**
     * Backing list shared with the adapter. Rows from the template have isNew false; rows from
     * saved responses have isNew true and start checked.
     */
    public ArrayList<CompanyData> listCompany = new ArrayList<CompanyData>();
    private Button btnNext;
    private BaseForm baseForm;
    private String projectId;
    private String storeCode;
    private String selectedTask;
    private TextView tv_header;
    /**
     * Marks responses saved by this screen. Both the save and the load queries match ticket
     * numbers that contain this text.
     */
    private String ticketNoPrefix = "NEWCOMPANY";
    private String ticketNo = "null";
    private List<UnderlayButton> buttons = new ArrayList<>();
    private GestureDetector gestureDetector;
    /**
     * Layout position of the row currently swiped open, or -1 when no row is open.
     */
    private int swipedPos = -1;
    private String companyName = null;
    /**
     * Swipe buttons built while drawing, keyed by layout position. onSwiped clears it, so the next
     * draw rebuilds them.
     */
    private Map<Integer, List<UnderlayButton>> buttonsBuffer = new HashMap<>();
    private Queue<Integer> recoverQueue = new LinkedList<Integer>();
    private Screen screen;
    private String mUserAccountId;
    /**
     * Labels for the swipe button. The first is used for rows the user added, the second for
     * template rows.
     */
    public String delete = "delete";
    public String cantDelete = "can't delete";
    /**
     * Shows the loading view. It cannot be dismissed by a tap, so it stays until code closes it.
     */
    public void showDialog() {
        mView.setClickCancelAble(false);
        mView.show(getActivity().getSupportFragmentManager(), "");
    }

    /**
     * Takes the project id from the form only when it is present and non-empty. Otherwise
     * initValues resolves it later.
     */
    public SMSurveyScreen02(BaseForm form, Screen screen2) {
        baseForm = form;

        if (baseForm != null && baseForm.projectInfo != null && !TextUtils.isEmpty(baseForm.projectInfo.projectId)) {
            projectId = baseForm.projectInfo.projectId;
        }
        screen = screen2;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.acivity_surveyscreen_02, container, false);

        // Order matters here. initValues and getRealmObjects must set storeCode, selectedTask,
        // projectId and the user id before loadDataList starts the background query that reads
        // them.
        initViews(view);
        styleScreen(view);
        initValues(view);
        getRealmObjects();
        initListener(view);
        loadDataList();
        // Resets the form's selection to a new empty list every time the view is created.
        initMenu();
        return view;
    }

    private void initViews(View view) {
        rvOutlets = (view.findViewById(R.id.rv_outlets));
        tv_header = view.findViewById(R.id.header);

        fab = view.findViewById(R.id.fab);
        mView = new CatLoadingView();
        btnNext = view.findViewById(R.id.btn_next);

    }

    private void initMenu() {
        // Clears the form's menu and hands the empty menu to the main activity. The bottom menu is
        // removed only when that activity exists.
        baseForm.mainMenu.clear();
        baseForm.menuObject.clear();
        baseForm.lstSelectedProducts = new ArrayList<>();
        if (AppData.getInstance().mainActivity != null) {
            AppData.getInstance().mainActivity.setMenu(baseForm.menuObject);
            AppData.getInstance().mainActivity.removeBottomMenu();
        }
    }

    private void loadDataList() {
        SMSurveyScreen02.AsyncLoadData loadData = new SMSurveyScreen02.AsyncLoadData(this);
        loadData.execute();
    }

    /**
     * Adapter callback for a checkbox. Rows with an empty name are ignored. Otherwise the row flag
     * at the given position is updated, and the name is added to the selection without duplicates
     * or removed from it.
     */
    @Override
    public void onListFragmentInteractionCompany(CompanyData item, boolean isChecked, int position) {
        if (item == null || item.companyName == null || TextUtils.isEmpty(item.companyName)) {
            return;
        }

        this.listCompany.get(position).isChecked = isChecked;
        if(isChecked) {
            if(baseForm.lstSelectedProducts != null && !baseForm.lstSelectedProducts.contains(item.companyName)) {
                baseForm.lstSelectedProducts.add(item.companyName);
            }
        } else {
            if(baseForm.lstSelectedProducts != null && baseForm.lstSelectedProducts.contains(item.companyName)) {
                baseForm.lstSelectedProducts.remove(item.companyName);
            }
        }
    }
    private void initListener(View view) {
        fab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A new bottom sheet is inflated on every tap. The parent of cl_main is made
                // transparent so that only the sheet's own layout shows.
                dialog = new BottomSheetDialog(getActivity());
                dialog.setContentView(R.layout.add_new_outlet);
                ((View) dialog.findViewById(R.id.cl_main).getParent())
                        .setBackgroundColor(getResources().getColor(R.color.transparent));
                EditText etnewoutlet = dialog.findViewById(R.id.et_new_outlet);
                Button btn_add_outlet = dialog.findViewById(R.id.btn_add_outlet);
                btn_add_outlet.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The typed name is stored in a field because AsyncSave reads it from
                        // there. An empty name shows a toast and leaves the sheet open.
                        companyName = etnewoutlet.getText().toString();
                        if (!TextUtils.isEmpty(companyName)) {
                            asyncSave = new AsyncSave(SMSurveyScreen02.this);
                            asyncSave.execute();
                            dialog.dismiss();
                        } else {
                            Toast.makeText(getActivity().getApplicationContext(), "Please enter company name!", Toast.LENGTH_SHORT).show();
                        }
                    }
                });
                dialog.setCancelable(true);
                dialog.show();
            }
        });

        btnNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The names passed on are rebuilt from each row's isChecked flag before the
                // guard reads lstSelectedProducts.
                if(baseForm.lstSelectedProducts != null) {
                    baseForm.lstSelectedProducts.clear();

                    for(CompanyData item : listCompany) {
                        if(item.isChecked) {
                            baseForm.lstSelectedProducts.add(item.companyName);
                        }
                    }
                }
                // Moves on only when at least one company is checked. For example, with two rows
                // of which one is checked, the selection holds one name and the SURVEY02 module
                // starts.
                if(baseForm.lstSelectedProducts != null && baseForm.lstSelectedProducts.size() > 0) {
                    baseForm.smScreenManager.startSurveyModule(baseForm.layout, "SURVEY02");
                } else {
                    Toast.makeText(getActivity(), "Please select company from list!", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    /**
     * Reads the user id and user name from the Realm records with Id 1, inside a transaction. If
     * anything throws, both fields keep their previous values. The instance is closed in every
     * outcome.
     */
    public void getRealmObjects() {
        Realm mRealm = null;
        try {
            mRealm = io.realm.Realm.getDefaultInstance();
            mRealm.executeTransaction(new Realm.Transaction() {
                @Override
                public void execute(io.realm.Realm realm) {

                    AuthDetailModel authDetailModel = realm.where(AuthDetailModel.class).equalTo("Id", 1).findFirst();
                    mUserAccountId = String.valueOf(authDetailModel.getUserId());

                    UserCredentials userCredentials = realm.where(UserCredentials.class).equalTo("Id", 1).findFirst();
                    mUserName = (userCredentials.getUsername());
                }
            });
        } catch (Exception e) {
            return;
        } finally {
            if (mRealm != null) {
                mRealm.close();
            }
        }
    }

    private void styleScreen(View view) {
        style = StyleInitializer.getInstance(getActivity());
        // The style value is trimmed before parsing. Color.parseColor throws if the string is not
        // a valid colour.
        view.setBackgroundColor(Color.parseColor(style.getStyles().get("BackgroundColor").trim()));

    }

    private void initValues(View view) {
        // Keeps an already set database helper and falls back to the shared one from AppData.
        pdbh = pdbh == null ? AppData.getInstance().dbHelper : pdbh;
        mListener = this;

        // When the constructor found no project id, the global selected project is used. If that
        // is also empty, the form's id is used and stored globally, so later screens see the same
        // project.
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

        if (baseForm != null && baseForm.mpCont != null) {
            if (baseForm.mpCont.containsKey("Storecode")) {
                storeCode = baseForm.mpCont.get("Storecode");
            }
            // The form's selected task takes priority over the Task1 entry. The toolbar title is
            // set only when a task was found.
            if (!TextUtils.isEmpty(baseForm.selectedTask)) {
                selectedTask = baseForm.selectedTask;
            } else {
                if (baseForm.mpCont.containsKey("Task1")) {
                    selectedTask = baseForm.mpCont.get("Task1");
                }
            }
            if (!TextUtils.isEmpty(selectedTask))
                AppData.getInstance().mainActivity.toolbar.setTitle(selectedTask);
        }

    }

    /**
     * Runs after every load and after every delete. It creates a new adapter over listCompany and
     * new gesture handling, and it resets the swipe state maps.
     */
    private void setupRecyclerView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        rvOutlets.setLayoutManager(layoutManager);
        OutletAdapter = new SMSurveyScreenAdapter02(getActivity(), mListener, listCompany);
        rvOutlets.setHasFixedSize(false);
        rvOutlets.setAdapter(OutletAdapter);
        OutletAdapter.notifyDataSetChanged();
        // Tap dispatch reads this list. onSwiped replaces it with the buttons of the row that was
        // swiped open.
        buttons = new ArrayList<>();
        gestureDetector = new GestureDetector(getActivity(), gestureListener);
        rvOutlets.setOnTouchListener(onTouchListener);

        buttonsBuffer = new HashMap<>();
        // Queue that ignores duplicate positions, so a row is refreshed at most once per recovery
        // pass.
        recoverQueue = new LinkedList<Integer>() {
            @Override
            public boolean add(Integer object) {
                if (contains(object)) {
                    return false;
                }
                return super.add(object);
            }
        };

        initSwipe();

    }

    /**
     * A confirmed single tap goes to the first button whose last drawn area contains the tap.
     * Later buttons are not checked.
     */
    private GestureDetector.SimpleOnGestureListener gestureListener = new GestureDetector.SimpleOnGestureListener() {
        @Override
        public boolean onSingleTapConfirmed(MotionEvent e) {
            for (UnderlayButton button : buttons) {
                if (button.onClick(e.getX(), e.getY()))
                    break;
            }
            return true;
        }
    };

    private View.OnTouchListener onTouchListener = new View.OnTouchListener() {
        @Override
        public boolean onTouch(View v, MotionEvent e) {
            // Touches pass through untouched when no row is open. The listener always returns
            // false, so the list still scrolls and handles its own gestures.
            if (swipedPos < 0) return false;
            Point point = new Point((int) e.getRawX(), (int) e.getRawY());
            RecyclerView.ViewHolder swipedViewHolder = rvOutlets.findViewHolderForPosition(swipedPos);
            if (swipedViewHolder == null || swipedViewHolder.itemView == null)
                return false;
            View swipedItem = swipedViewHolder.itemView;

            Rect rect = new Rect();
            swipedItem.getGlobalVisibleRect(rect);
            // A touch inside the open row's vertical bounds is fed to the gesture detector, so
            // taps can reach its buttons. A touch outside closes the row: its position is queued
            // for refresh and swipedPos is reset.
            if (e.getAction() == MotionEvent.ACTION_DOWN || e.getAction() == MotionEvent.ACTION_UP || e.getAction() == MotionEvent.ACTION_MOVE) {
                if (rect.top < point.y && rect.bottom > point.y)
                    gestureDetector.onTouchEvent(e);
                else {
                    recoverQueue.add(swipedPos);
                    swipedPos = -1;
                    recoverSwipedItem();
                }
            }
            return false;
        }
    };
    private float swipeThreshold = 0.5f;
    public ItemTouchHelper itemTouchHelper;

    private void initSwipe() {
        // Only left swipes are enabled, and onMove returns false, so rows cannot be dragged to
        // reorder.
        ItemTouchHelper.SimpleCallback simpleItemTouchCallback = new ItemTouchHelper.SimpleCallback(0, ItemTouchHelper.LEFT) {

            @Override
            public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
                return false;
            }

            @Override
            public float getSwipeThreshold(RecyclerView.ViewHolder viewHolder) {
                return swipeThreshold;
            }

            @Override
            public void onSwiped(RecyclerView.ViewHolder viewHolder, int i) {

                int pos = viewHolder.getLayoutPosition();
                // Swiping a different row queues the previously open row for refresh so that it
                // closes. When no row was open, the -1 that gets queued is skipped during
                // recovery.
                if (swipedPos != pos)
                    recoverQueue.add(swipedPos);

                swipedPos = pos;

                if (buttonsBuffer.containsKey(swipedPos))
                    buttons = buttonsBuffer.get(swipedPos);
                else
                    buttons.clear();

                buttonsBuffer.clear();
                // The threshold scales with the number of buttons. For example, with one button
                // and a row 1000 px wide: 0.5 × 1 × 250 / 1000 = 0.125. With no buttons it becomes
                // 0.
                swipeThreshold = 0.5f * buttons.size() * 250 / viewHolder.itemView.getWidth();
                recoverSwipedItem();
            }

            @Override
            public float getSwipeEscapeVelocity(float defaultValue) {
                // ItemTouchHelper treats this as the minimum fling speed that counts as a swipe.
                // Lowering it lets slower flings open a row.
                return defaultValue * 0.1f;
            }

            @Override
            public float getSwipeVelocityThreshold(float defaultValue) {
                // ItemTouchHelper caps the fling speed it considers at this value. Raising it lets
                // fast flings count at full speed.
                return defaultValue * 5.0f;
            }

            @Override
            public void onChildDraw(Canvas c, RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, float dX, float dY, int actionState, boolean isCurrentlyActive) {
                int pos = viewHolder.getLayoutPosition();
                float translationX = dX;
                View itemView = viewHolder.itemView;
                // A negative position means the holder has no layout position. It returns before
                // super.onChildDraw, so nothing is drawn for it.
                if (pos < 0) {
                    swipedPos = pos;
                    return;
                }

                if (actionState == ItemTouchHelper.ACTION_STATE_SWIPE) {
                    if (dX < 0) {
                        List<UnderlayButton> buffer = new ArrayList<>();

                        // Buttons for a position are created once and reused on later frames until
                        // onSwiped clears the cache.
                        if (!buttonsBuffer.containsKey(pos)) {
                            instantiateUnderlayButton(viewHolder, buffer, swipedPos);
                            buttonsBuffer.put(pos, buffer);
                        } else {
                            buffer = buttonsBuffer.get(pos);
                        }

                        // The slowed-down offset is also what the item itself is drawn with below
                        dX = dX / 1.5f;
                        // Scales the drag to the width of the buttons. For example, a dX of -600
                        // on a 1000 px row with one button becomes -400 after the division above,
                        // and then -400 × 1 × 250 / 1000 = -100 px of button area.
                        translationX = dX * buffer.size() * 250 / itemView.getWidth();
                        drawButtons(c, itemView, buffer, pos, translationX);
                    }
                }

                super.onChildDraw(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive);
            }
        };
        // setupRecyclerView runs on every reload. The old helper is detached first, otherwise two
        // helpers would handle swipes on the same list.
        if (itemTouchHelper != null) {
            itemTouchHelper.attachToRecyclerView(null);
        }
        itemTouchHelper = new ItemTouchHelper(simpleItemTouchCallback);
        itemTouchHelper.attachToRecyclerView(rvOutlets);
    }

    /**
     * Lays the buttons out from the row's right edge leftwards, each getting an equal share of the
     * revealed width. For example, with dX = -100 and two buttons, each is 50 px wide: the first
     * spans right-50 to right, the second right-100 to right-50.
     */
    private void drawButtons(Canvas c, View itemView, List<UnderlayButton> buffer, int pos, float dX) {
        float right = itemView.getRight();
        float dButtonWidth = (-1) * dX / buffer.size();

        for (UnderlayButton button : buffer) {
            float left = right - dButtonWidth;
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

    public void instantiateUnderlayButton(RecyclerView.ViewHolder viewHolder, List<UnderlayButton> underlayButtons, final int swipedPos) {
        // The label is picked from the row's isNew flag at creation time. The click handler checks
        // the flag again, using the holder's layout position at the moment of the click.
        UnderlayButton deleteButton = new UnderlayButton(getActivity(), listCompany.get(viewHolder.getLayoutPosition()).isNew ? delete : cantDelete, 0, Color.parseColor("#D32F2F"), new UnderlayButtonClickListener() {
            @Override
            public void onClick(int pos) {
                if(listCompany.get(viewHolder.getLayoutPosition()).isNew) {
                    String report = listCompany.get(viewHolder.getLayoutPosition()).companyName;
                    // The saved response is deleted by company name for this project and store.
                    // The row is removed from the list only when the helper returns 1. The list is
                    // rebuilt in either case.
                    long deleted = QuestionResponseHelper.deleteFormTable(pdbh, projectId, report, storeCode);
                    if (deleted == 1) {
                        listCompany.remove(viewHolder.getLayoutPosition());
                    }
                    setupRecyclerView();
                    Toast.makeText(getActivity().getApplicationContext(), "deleted successfully!", Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(getActivity().getApplicationContext(), "Item can't be deleted!", Toast.LENGTH_SHORT).show();
                }
            }
        });

        underlayButtons.add(deleteButton);

    }

    /**
     * Drains the queue and asks the adapter to rebind each valid position. Rebinding redraws the
     * row without its swipe offset.
     */
    private synchronized void recoverSwipedItem() {
        while (!recoverQueue.isEmpty()) {
            int pos = recoverQueue.poll();
            if (pos > -1) {
                rvOutlets.getAdapter().notifyItemChanged(pos);
            }
        }
    }

    /**
     * A coloured rectangle with centred, wrapped text that is drawn under a swiped row. It
     * remembers where it was last drawn so that taps can be matched against that area.
     */
    public static class UnderlayButton {
        private String text;
        private int imageResId;
        private int color;
        private int pos;
        private RectF clickRegion;
        private Context mContext;
        private UnderlayButtonClickListener clickListener;

        public UnderlayButton(Context context, String text, int imageResId, int color, UnderlayButtonClickListener clickListener) {
            this.text = text;
            this.mContext = context;
            this.imageResId = imageResId;
            this.color = color;
            this.clickListener = clickListener;
        }

        /**
         * Returns false until the button has been drawn at least once, because only drawing sets
         * the click area.
         */
        public boolean onClick(float x, float y) {
            if (clickRegion != null && clickRegion.contains(x, y)) {
                clickListener.onClick(pos);
                return true;
            }

            return false;
        }

        public void onDraw(Canvas c, RectF rect, int pos) {
            Paint mPaint = new Paint();
            mPaint.setColor(color);
            c.drawRect(rect, mPaint);

            mPaint.setColor(Color.WHITE);
            // mPaint is used only to measure the text bounds for the offsets below. The visible
            // text is drawn with tp, whose size is 10 scaled by display density.
            mPaint.setTextSize(25);

            TextPaint tp = new TextPaint();
            tp.setAntiAlias(true);
            tp.setColor(Color.WHITE);
            float scale = mContext.getResources().getDisplayMetrics().density;
            tp.setTextSize(10.f * scale);

            Rect r = new Rect();
            float cWidth = rect.width();
            float cHeight = rect.height();
            mPaint.getTextBounds(text, 0, text.length(), r);
            float x = cWidth / 2f - r.width() / 2f - r.left;
            // y places the text a little above the vertical centre by dividing by 2.5 rather than
            // 2. It is applied as an offset from the top of the rectangle.
            float y = cHeight / 2.5f + r.height() / 2.5f - r.bottom;
            mPaint.setTextAlign(Paint.Align.CENTER);

            // The text wraps to the button's width and is centred on each line. The canvas is
            // saved and restored so that the translation does not affect later drawing.
            StaticLayout mTextLayout = new StaticLayout(this.text, tp, (int) rect.width(), Layout.Alignment.ALIGN_CENTER, 1.0f, 0.0f, true);
            c.save();
            if (imageResId == 2) {
                c.translate(rect.left, rect.top + y);
            } else
                c.translate(rect.left - x / 2, rect.top + y);

            mTextLayout.draw(c);
            c.restore();
            // Stores the drawn area and position, which onClick uses when handling the next tap.
            clickRegion = rect;
            this.pos = pos;
        }
    }

    public interface UnderlayButtonClickListener {
        void onClick(int pos);
    }

    @Override
    public void onRestoreInstanceState(Bundle savedInstanceState) {
    }

    private String mUserName;

    /**
     * Background save of a typed company name. It holds the fragment weakly, so a destroyed
     * fragment is skipped rather than kept alive.
     */
    public static class AsyncSave extends AsyncTask<Void, Integer, Integer> {
        private final WeakReference<SMSurveyScreen02> mFrag;

        public AsyncSave(SMSurveyScreen02 f) {
            mFrag = new WeakReference<SMSurveyScreen02>(f);
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected Integer doInBackground(Void... voids) {
            SMSurveyScreen02 sf = mFrag.get();
            int flag = 0;
            if (sf != null && !TextUtils.isEmpty(sf.companyName)) {
                // The ticket number is built as the prefix, an underscore, the user id, the store
                // code and the current date-time. The loader matches these rows later by the
                // prefix.
                sf.ticketNo = sf.ticketNoPrefix + "_" + sf.mUserAccountId + sf.storeCode + DateUtils.getCurrentDateTimeInsert();
                try {

                    SMQuestion lstQuestion = new SMQuestion();
                    lstQuestion.storecode = sf.storeCode;
                    lstQuestion.fuseraccountid = sf.mUserAccountId;
                    lstQuestion.responseDate = DateUtils.getCurrentDateTime();

                    // Task, question and type fields are copied from the first loaded question. If
                    // no questions were loaded, the exception is caught and the returned flag
                    // stays 0.
                    lstQuestion.task1 = sf.lstQuestions.get(0).task1;
                    lstQuestion.task2 = sf.lstQuestions.get(0).task2;
                    lstQuestion.task3 = sf.lstQuestions.get(0).task3;
                    lstQuestion.taskId = sf.lstQuestions.get(0).taskId;
                    lstQuestion.ticketNo = sf.ticketNo;
                    lstQuestion.activitycode = sf.lstQuestions.get(0).activitycode;
                    lstQuestion.qid = sf.lstQuestions.get(0).qid;
                    lstQuestion.response = sf.companyName;
                    lstQuestion.actualResponse = sf.companyName;
                    lstQuestion.score = "0";
                    lstQuestion.status = "1";
                    lstQuestion.title = sf.lstQuestions.get(0).title;
                    lstQuestion.responsetype = sf.lstQuestions.get(0).responsetype;
                    ArrayList<SMQuestion> lstData = new ArrayList<>();
                    lstData.add(lstQuestion);
                    // The helper's result is cast to int. Zero or a negative value is treated as a
                    // failed save in onPostExecute.
                    flag = (int)QuestionResponseHelper.insertOrUpdateResponse(lstData, sf.pdbh, sf.getActivity(), sf.mUserAccountId, sf.projectId, sf.ticketNo, "");
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            return flag;
        }

        @Override
        protected void onPostExecute(Integer integer) {
            SMSurveyScreen02 sf = mFrag.get();
            if (sf != null) {
                if ((integer == null || integer <= 0) && sf.getActivity() != null) {
                    Toast.makeText(sf.getActivity().getApplicationContext(), "Company could not be saved!", Toast.LENGTH_SHORT).show();
                }
                // The list reloads whether or not the save succeeded. A saved name then appears as
                // a checked row that can be deleted.
                sf.loadDataList();
            }
        }
    }

    private ArrayList<SMQuestion> lstQuestions;
    private MyData myData;

    /**
     * Quotes a value for the SQL strings below by wrapping it in single quotes and doubling any
     * inner quote. For example, O'Neil becomes 'O''Neil'. A null value becomes the text null
     * inside quotes.
     */
    private static String sqlLiteral(String value) {
        return "'" + String.valueOf(value).replace("'", "''") + "'";
    }

    /**
     * Reads the company rows in the background and merges them into listCompany on the main
     * thread. Besides the weakly held fragment, it also reads and writes the outer fragment's
     * fields directly.
     */
    class AsyncLoadData extends AsyncTask {
        private final WeakReference<SMSurveyScreen02> mFrag;
        ArrayList<CompanyData> lstCompanyParsed = new ArrayList<>();
        ArrayList<CompanyData> lstCompanyNewlyAdded = new ArrayList<>();

        private AsyncLoadData(SMSurveyScreen02 fragment) {
            mFrag = new WeakReference<SMSurveyScreen02>(fragment);
        }

        @Override
        protected Object doInBackground(Object[] objects) {
            SMSurveyScreen02 sf = mFrag.get();
            if (sf != null) {
                //Load header
                String where1 = "AND UPPER(type) = 'SURVEY02' AND UPPER(title) = UPPER('Tab01') " +
                        " AND storecode=" + sqlLiteral(sf.storeCode) + " " +
                        " AND task1=" + sqlLiteral(sf.selectedTask) + " ";
                // Response filter: today's local date, this project, user, store and task, and
                // ticket numbers that contain the prefix.
                String where2 = " Date(responsedate)=Date('now','localtime') " +
                        " AND projectid=" + sqlLiteral(projectId) + " " +
                        "AND userid=" + sqlLiteral(mUserAccountId) + " " +
                        " AND storecode=" + sqlLiteral(sf.storeCode) + " " +
                        " AND ticketno like '%" + ticketNoPrefix + "%' " +
                        " AND task1=" + sqlLiteral(sf.selectedTask) + " ";
                lstQuestions = QuestionResponseHelper.getQAnswers(pdbh, projectId,
                        " WHERE UPPER(qtype) <> 'POPUP' AND UPPER(qtype) <> 'HTAB' AND UPPER(type) <> 'QUIZ' " + where1,
                        " WHERE " + where2, false, "");
                if (lstQuestions != null && lstQuestions.size() > 0) {
                    if (lstQuestions.get(0).responseoption != null) {
                        Gson gson = new Gson();
                        // The first question's response options are JSON. Each column name in it
                        // becomes an unchecked template company that cannot be deleted.
                        myData = gson.fromJson(lstQuestions.get(0).responseoption, MyData.class);
                        for (int i = 0; i < myData.getColumns().size(); i++) {
                            CompanyData data = new CompanyData();
                            data.companyName = myData.getColumns().get(i).getColumnsColumnName();
                            data.imageName = "";
                            data.isChecked = false;
                            data.isNew = false;
                            lstCompanyParsed.add(data);
                        }
                    }

                    // Saved responses with this store, task, user and ticket prefix become checked
                    // companies marked as new, which makes them deletable.
                    ArrayList<SMQuestion> list = QuestionResponseHelper.getResponseTemplate(pdbh, projectId, "storecode=" + sqlLiteral(storeCode) + " AND task1=" + sqlLiteral(sf.selectedTask) + " AND userid=" + sqlLiteral(mUserAccountId) + " AND ticketno like '%" + ticketNoPrefix + "%'");
                    for (SMQuestion question : list) {
                        CompanyData data = new CompanyData();
                        data.companyName = question.response;
                        data.imageName = "";
                        data.isChecked = true;
                        data.isNew = true;
                        lstCompanyNewlyAdded.add(data);
                    }
                }
            }
            return null;
        }

        @Override
        protected void onPostExecute(Object o) {
            super.onPostExecute(o);
            SMSurveyScreen02 f = mFrag.get();
            if (f != null) {
                // The first question sets the form's task, the toolbar title and the header text,
                // with surrounding whitespace trimmed.
                if (!lstQuestions.isEmpty()) {
                    f.baseForm.selectedTask = lstQuestions.get(0).task1;
                    AppData.getInstance().mainActivity.toolbar.setTitle(lstQuestions.get(0).task1);
                    f.tv_header.setText(lstQuestions.get(0).description.trim());
                }
                //Adding old items
                Boolean found = false;
                // The template rows are added as a whole only when none of their names already
                // appears in the list, compared without case. This keeps reloads after a save or
                // delete from duplicating them.
                for (CompanyData item: lstCompanyParsed) {
                    for (CompanyData companyItem : listCompany) {
                        if(item.companyName.equalsIgnoreCase(companyItem.companyName)) {
                            found = true;
                        }
                    }
                }
                if(!found) {
                    listCompany.addAll(lstCompanyParsed);
                }
                // Each saved company is added only if its name is not already in the list,
                // compared without case. Rows that are already present keep their existing checked
                // state.
                for (CompanyData item: lstCompanyNewlyAdded) {
                    Boolean foundNew = false;
                    for (CompanyData companyItem : listCompany) {
                        if(item.companyName.equalsIgnoreCase(companyItem.companyName)) {
                            foundNew = true;
                        }
                    }
                    if(!foundNew) {
                        listCompany.add(item);
                    }
                }
                f.setupRecyclerView();
            }
        }
    }
}
