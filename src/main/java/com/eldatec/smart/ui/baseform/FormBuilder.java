/*
 * Turns a Screen's list of PlexiceObject definitions into Android views and places them on form
 * panels, for both single-panel and tabbed screens. The constructor picks the working panel and
 * object list, and startCreateUI then either lets TabBuilder fill the TabHost or builds the
 * objects on a worker thread. That thread calls getPlexiceUIComponents, which expands question
 * inputs, runs the data list rules and reaches a Create method for each object type through
 * reflection. It then posts progress updates and the completion callback back to the UI thread.
 * The listener fields must be set before building, because every Create method copies the listener
 * current at that moment into the views it makes. The shared dataList, pnlMain, tabState and the
 * BaseForm flags (pgContainsDL, componentType, naviPlexObj) carry state between object creation,
 * tab switches and displayNextBatch paging.
 */
package com.eldatec.smart.ui.baseform;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.location.LocationListener;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnFocusChangeListener;
import android.view.View.OnTouchListener;
import android.view.ViewGroup;
import android.webkit.WebViewClient;
import android.widget.AdapterView.OnItemSelectedListener;
import android.widget.Button;
import android.widget.CompoundButton.OnCheckedChangeListener;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TabHost;
import android.widget.TabHost.OnTabChangeListener;
import android.widget.TextView;
import android.widget.VideoView;

import com.joanzapata.pdfview.PDFView;
import com.eltatro.util.StringUtil;
import com.eldatec.smart.PlexiceActivity;
import com.eldatec.smart.R;
import com.eldatec.smart.components.PlexiceScoreCardWidget;
import com.eldatec.smart.components.PlexiceScoreTextLabel;
import com.eldatec.smart.data.AppData;
import com.eldatec.smart.database.PlexiceDBHelper;
import com.eldatec.smart.databoundcontrols.helpers.DataListComponentHelper;
import com.eldatec.smart.define.Define;
import com.eldatec.smart.engine.DataListRuleHelper;
import com.eldatec.smart.entity.EngineRuleObject;
import com.eldatec.smart.entity.PlexiceObject;
import com.eldatec.smart.entity.Screen;
import com.eldatec.smart.flow.FlowEngineHelper;
import com.eldatec.smart.grid.GridControlBuilder;
import com.eldatec.smart.location.LocationHelper;
import com.eldatec.smart.question.DependantQuestionHelper;
import com.eldatec.smart.question.MasterQuestionBuilder;
import com.eldatec.smart.question.lookup.PlexiceCommand;
import com.eldatec.smart.scorecard.helpers.ScoreCardHelper;
import com.eldatec.smart.scorecard.helpers.ScoreCardService;
import com.eldatec.smart.ui.components.ComponentUtils;
import com.eldatec.smart.ui.components.Panel;
import com.eldatec.smart.ui.components.PictureBox;
import com.eldatec.smart.ui.components.PlexiceButton;
import com.eldatec.smart.ui.components.PlexiceCalender;
import com.eldatec.smart.ui.components.PlexiceCheckBox;
import com.eldatec.smart.ui.components.PlexiceComboBox;
import com.eldatec.smart.ui.components.PlexiceContainer;
import com.eldatec.smart.ui.components.PlexiceHtmlReader;
import com.eldatec.smart.ui.components.PlexiceLabel;
import com.eldatec.smart.ui.components.PlexiceRadioButton;
import com.eldatec.smart.ui.components.PlexiceSeekBar;
import com.eldatec.smart.ui.components.PlexiceTextField;
import com.eldatec.smart.ui.components.PlexiceToggleButton;
import com.eldatec.smart.ui.components.PlexiceUIComponent;
import com.eldatec.smart.ui.components.PlexiceVideoView;
import com.eldatec.smart.ui.style.ComponentStyleMapper;
import com.eldatec.smart.ui.style.StyleInitializer;
import com.eldatec.smart.ui.style.componentstyles.ComponentStyle;
import com.eldatec.smart.ui.tab.TabBuilder;
import com.eldatec.smart.util.ActivityTracking;
import com.eldatec.smart.util.ScalingUtilities;
import com.eldatec.smart.util.Utils;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.FutureTask;

/**
 * Besides building forms, this class is the TabHost content factory: createTabContent hands back
 * the prebuilt panel of a tab, looked up by its numeric id.
 */
public class FormBuilder implements TabHost.TabContentFactory {

    private final static String LOG_TAG = "FormBuilder";
    /**
     * Static, so it is shared by every FormBuilder instance. Each getPlexiceUIComponents call
     * replaces it with the flattened object list it is about to build.
     */
    public static ArrayList<PlexiceObject> mainPlexiceObjects;
    private ComponentStyleMapper mapper;
    /**
     * Style table from StyleInitializer, passed to every ComponentStyle.applyTo call together with
     * the style found for a view's class.
     */
    private Map<String, String> styles;
    public BaseForm baseForm;
    private PlexiceDBHelper dbh;
    public Screen scrn;
    /**
     * Rows for the object now being built. getPlexiceUIComponents clears it before the data list
     * rules run for each object, so the Create methods only ever see the current object's rows. An
     * empty list selects their non-data-list branch. displayNextBatch clears it again before
     * querying the next page.
     */
    public List<String> dataList;
    public int formHeight;
    private Context context;
    /**
     * Index of the active tab in scrn.getPlexTabs(). It starts at 0 and is updated from the
     * numeric tab id on every tab change.
     */
    private int tabState = 0;
    public List<EngineRuleObject> rules;
    /**
     * Guards TabBuilder.addTabsToTabHost so the tabs are added only on the first tabbed
     * startCreateUI call.
     */
    private boolean initialLoad = true;
    /**
     * Panel that new components go into. For non-tabbed screens addScreenElements replaces it with
     * outerPanel. For tabbed screens it follows the panel of the current tab.
     */
    public PlexiceContainer pnlMain;
    public int currentTabId;
    private List<String> tabIDs = new ArrayList<String>();
    private PlexiceContainer outerPanel;
    public ArrayList<String> choiceInputs;
    private TextView currentPlexiceTextField;
    String hr,mini;
    private boolean timeShow,dateShow;
    private String am_pm;
    public String param;
    public boolean dataFiltered = false;
    LocationListener locationListener;

    PDFView pdfView;

    TabHost tabHost;
    LinearLayout.LayoutParams layoutParams;

    /**
     * The order of steps matters here: tabHost is styled and emptied first, the fields are stored,
     * and only then does addScreenElements pick pnlMain and scrn.plexObjects. baseForm.myCalendar
     * is reset to the current time on every construction. No views are created for the objects
     * until startCreateUI is called.
     */
    public FormBuilder(Context context, Screen scrn, PlexiceContainer outerPanel, List<EngineRuleObject> rules, int formHeight, List<String> dataList, BaseForm baseForm,TabHost tabHost) {
        this.context = context;
        this.mapper = ComponentStyleMapper.getInstance(context);
        this.styles = StyleInitializer.getInstance(context).getStyles();
        this.tabHost = tabHost;
        styleComponent(tabHost);
        this.tabHost.clearAllTabs();
        this.dataList = dataList;
        this.formHeight = formHeight;
        this.scrn = scrn;
        this.rules = rules;
        this.dbh = AppData.getInstance().dbHelper;
        baseForm.myCalendar = Calendar.getInstance();
        this.baseForm = baseForm;
        this.outerPanel = outerPanel;
        this.styleComponent(outerPanel);
        this.pnlMain = new PlexiceContainer(context);
        styleComponent(pnlMain);
        this.addScreenElements(scrn);
    }

    /**
     * Each listener below is read while a component is being created and copied into that view. A
     * listener set after startCreateUI has built the form does not reach views that already exist,
     * so all of them should be set first.
     */
    public OnClickListener textViewClickLister;

    public void setTextViewClickLister(OnClickListener listener) {
        this.textViewClickLister = listener;
    }

    public OnItemSelectedListener comboSelectedListener;
    public void setOnItemSelectedListener(OnItemSelectedListener listener) {
        this.comboSelectedListener = listener;
    }

    public OnClickListener btnClickListener;

    public void setOnClickListener(OnClickListener listener) {
        this.btnClickListener = listener;
    }

    public OnClickListener routeOptomizeButtonClickListener;
    public void setOnRouteClickListener(OnClickListener listener) {
        this.routeOptomizeButtonClickListener = listener;
    }

    public OnClickListener mapButtonClickListener;
    public void setOnMapDirectionButtonClickListener(OnClickListener listener) {
        this.mapButtonClickListener = listener;
    }

    public OnClickListener homeLocationGPSButtonClickListener;
    public void setOnHomeLocationGPSClickListener(OnClickListener listener) {
        this.homeLocationGPSButtonClickListener = listener;
    }

    public OnClickListener dailyRouteButtonClickListener;
    public void setOnDailyRouteClickListener(OnClickListener listener) {
        this.dailyRouteButtonClickListener = listener;
    }

    public OnClickListener mapDirectionButtonClickListener;
    public void setOnMapDirectionClickListener(OnClickListener listener) {
        this.mapDirectionButtonClickListener = listener;
    }

    public OnFocusChangeListener btnFocusChangeListener;

    public void setOnFocusChangeListener(OnFocusChangeListener listener) {
        this.btnFocusChangeListener = listener;
    }

    public OnCheckedChangeListener radioOnCheckedChange;

    public void setOnRadioCheckedChange(OnCheckedChangeListener listener) {
        this.radioOnCheckedChange = listener;
    }

    public OnCheckedChangeListener checkOnClickListener;
    public void setCheckClickListener(OnCheckedChangeListener listener) {
        this.checkOnClickListener = listener;
    }

    public OnCheckedChangeListener checkOnToggleClickListener;
    public void setToggleClickListener(OnCheckedChangeListener listener) {
        this.checkOnToggleClickListener = listener;
    }

    public WebViewClient webViewClientListener;
    public void setOnWebViewClientListener(WebViewClient listener) {
        this.webViewClientListener = listener;
    }

    /**
     * Tabbed screens hand the work to TabBuilder, at most once per builder. Other screens build
     * straight into pnlMain with no callback handler and a sub-tab index of -1.
     */
    public void startCreateUI() {
        if (scrn.isTabbed()) {
            addTabbedScreenIfAvailable();
        } else {
            startCreateUI(pnlMain, null, -1);
        }
    }

    /**
     * On a non-tabbed screen the activity header is moved into this panel before anything else. It
     * must be removed from containerView first, because a View can have only one parent and adding
     * it while attached throws IllegalStateException. The panel is stored on formForProject before
     * the worker thread starts, because that thread reads it back from there.
     */
    public void startCreateUI(final PlexiceContainer pnlMain, final Handler handlerCallback, final int subTabIndex) {
        if (!scrn.isTabbed()) {
            PlexiceActivity mainActivity = AppData.getInstance().mainActivity;
            mainActivity.containerView.removeView(mainActivity.header);
            pnlMain.addChild(mainActivity.header);
        }
        AppData.getInstance().mainActivity.formForProject.pnlMain = pnlMain;
        ScoreCardHelper.resetScoreCardDetails();
        MasterQuestionBuilder.removeMasterQuestionsFromScreenObjects(scrn);
        // A Handler built from a Callback runs on the Looper of the thread calling this method.
        // The run is still forwarded to the UI thread, so postScreenDraw always receives the
        // caller's handlerCallback and subTabIndex there, as long as mainActivity is still set.
        final Handler HandlerForComplete = new Handler(new Handler.Callback() {
            public boolean handleMessage(Message msg) {
                if (AppData.getInstance().mainActivity != null) {
                    AppData.getInstance().mainActivity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            baseForm.postScreenDraw(handlerCallback, subTabIndex);
                        }
                    });
                }
                return false;
            }
        });
        // Component creation and insertion run off the UI thread. Only the loading-status text and
        // the completion callback are posted back.
        new Thread(new Runnable() {
            public void run() {
                PlexiceContainer tempPanel = AppData.getInstance().mainActivity.formForProject.pnlMain;
                FormBuilder tempFormBuilder = AppData.getInstance().mainActivity.formForProject.formBuilder;
                // Reads the FormBuilder from formForProject, not this. If formForProject holds
                // another builder, that builder's scrn and dataList are the ones cleared and
                // refilled.
                final ArrayList<PlexiceUIComponent> plexiceUIComponents = getPlexiceUIComponents(tempFormBuilder, scrn.plexObjects);
                final int totalComponentCount = plexiceUIComponents.size();
                int cnt = 1;
                for (final PlexiceUIComponent plexiceUIComponent : plexiceUIComponents) {
                    if (AppData.getInstance().mainActivity != null) {
                        final int localCnt = cnt;
                        AppData.getInstance().mainActivity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                try {
                                    // The percentage counts from 1, so the last component reaches
                                    // 100. For example, with 4 components it shows 25, 50, 75 and
                                    // 100.
                                    PlexiceActivity.loadingView.setLoadingStatus(AppData.getInstance().mainActivity.getString(R.string.adding_component) + (localCnt * 100 / totalComponentCount) + "%");
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        });
                    }
                    ComponentUtils.addComponentsToPanel(plexiceUIComponent.getPlexiceObject(), tempPanel, mapper, styles, plexiceUIComponent.getComponentViews(), context);
                    cnt++;
                }
                // The panel is registered as a screen and the dependant questions are shown or
                // hidden before completion is signalled. postScreenDraw therefore sees the final
                // visibility state.
                baseForm.screenList.add(tempPanel);
                DependantQuestionHelper.hideAndShowDependantQuestionsForPanel(tempFormBuilder);
                HandlerForComplete.sendMessage(new Message());
                // Only logs the class and visibility of every child of the finished panel.
                for (int i = 0; tempPanel.getChildCount() > i; i++) {
                    View v = tempPanel.getChildAt(i);
                    try {
                        Log.d("BaseForm", "KK baseForm.scrollView.panel 2: " + v.getClass().getName() + "|" + (v.getVisibility() == View.VISIBLE));
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                }
            }
        }).start();
    }

    /**
     * Runs in two passes. The first flattens the screen's objects: each QuestionInput is handed to
     * MasterQuestionBuilder, and when it yields 0 questions a "no items" text label marked as a
     * master question takes its place. Every other object is kept in order. The second pass builds
     * the views for each kept object and pairs them in a PlexiceUIComponent.
     */
    public ArrayList<PlexiceUIComponent> getPlexiceUIComponents(FormBuilder formBuilder, ArrayList<PlexiceObject> plexObjects) {
        ArrayList<PlexiceUIComponent> plexiceUIComponents = new ArrayList<>();
        mainPlexiceObjects = new ArrayList<PlexiceObject>();
        PlexiceObject originalPlexiceObject;
        for (PlexiceObject plexiceObject : plexObjects) {
            if (plexiceObject.objectType.equalsIgnoreCase("QuestionInput")) {
                ArrayList<PlexiceObject> plexiceObjects = new ArrayList<>();
                plexiceObjects.add(plexiceObject);
                int anyQuestions = MasterQuestionBuilder.createScreenObjectsFromQuestionInput(plexiceObjects, rules, scrn, baseForm);
                if (anyQuestions == 0) {
                    originalPlexiceObject = new PlexiceObject();
                    originalPlexiceObject.description = context.getResources().getString(R.string.no_items);
                    originalPlexiceObject.objectType = "TEXTLABEL";
                    originalPlexiceObject.setIsMasterQuestion(true);
                    mainPlexiceObjects.add(originalPlexiceObject);
                }
            } else {
                mainPlexiceObjects.add(plexiceObject);
            }
        }
        // Clears the screen's list and then adds the objects back one at a time. While an object
        // is being built, scrn.plexObjects holds that object and every object before it, but none
        // after it.
        formBuilder.scrn.plexObjects.clear();
        final int totalComponentCount = mainPlexiceObjects.size();
        int iCnt = 0;
        for (final PlexiceObject plexObj : mainPlexiceObjects) {
            // dataList is emptied per object so that rows from the previous object cannot leak
            // into this one. The data list rules, which receive this builder, can then fill it for
            // this object alone.
            formBuilder.dataList.clear();
            formBuilder.scrn.plexObjects.add(plexObj);
            ArrayList<View> plexiceViews = new ArrayList<View>();
            String k = plexObj.objectType.toUpperCase();
            DataListRuleHelper.applyDataListRulesToPlexiceObject(plexObj, k, this);
            if (AppData.getInstance().mainActivity != null) {
                final int tempCnt = iCnt;
                AppData.getInstance().mainActivity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            // The creating counter starts at 0, so this stage tops out just below
                            // 100. With 4 objects it shows 0, 25, 50 and 75 before the adding
                            // stage takes over.
                            PlexiceActivity.loadingView.setLoadingStatus(context.getString(R.string.creating_component) + (tempCnt * 100 / totalComponentCount) + "%");
                        } catch (Exception e) {
                            String msg = "Creating components";
                            Log.e(msg, e.toString());
                        }
                    }
                });
            }
            createUIComponents(plexObj, plexiceViews, k);
            plexiceUIComponents.add(new PlexiceUIComponent(plexObj, plexiceViews));
            iCnt++;
        }
        return plexiceUIComponents;
    }

    /**
     * Looks up the upper-cased object type in the method map of PlexiceCommand and, if it is
     * found, calls that Method on this builder with (Screen, PlexiceObject). The public methods
     * here that take those two arguments and return View[] fit this call. A type with no entry
     * adds no views. Reflection errors are printed and also leave the list unchanged.
     */
    private void createUIComponents(PlexiceObject plexObj, ArrayList<View> plexiceViews, String k) {
        try {
            Method method;
            PlexiceCommand pc = new PlexiceCommand();
            Map m = pc.getMethodMap();
            boolean containsKey = m.containsKey(k);
            if (containsKey) {
                // Builders run on the worker thread and may create Handlers, which need a Looper
                // on the current thread. Looper.prepare throws if the thread already has one,
                // hence the null check.
                if (Looper.myLooper() == null) Looper.prepare();
                method = (Method) m.get(k);
                Screen tempScr = scrn;
                View[] createdComponents = (View[]) method.invoke(this, tempScr, plexObj);
                Collections.addAll(plexiceViews, createdComponents);
            }
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        } catch (InvocationTargetException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
    }

    /**
     * The layer type of baseForm is a view property, so it is changed on the UI thread. The grid
     * itself is built on the calling thread.
     */
    public View[] createGridControl(Screen scr, PlexiceObject plexObj) {
        ((Activity) context).runOnUiThread(new Runnable() {
            @Override
            public void run() {
                baseForm.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
            }
        });
        View grid = GridControlBuilder.createGridControlComponents(scr, this, context);
        View[] views = new View[1];
        views[0] = grid;
        return views;
    }

    /**
     * Registers the widget with ScoreCardHelper as it is created, so score updates elsewhere can
     * reach this widget.
     */
    public View[] createScoreCardWidget(Screen scr, PlexiceObject plexObj) {
        PlexiceScoreCardWidget widget = new PlexiceScoreCardWidget(context, plexObj);
        ScoreCardHelper.setScoreCardWidget(widget);
        View[] views = new View[1];
        views[0] = widget;
        return views;
    }

    public View[] createScoreCardSummary(Screen scr, PlexiceObject plexObj) {
        ScoreCardService service = new ScoreCardService();
        View scoreCardSummeryButton = service.buildViewScoreCardSummaryButton(this, plexObj);
        View[] views = new View[1];
        views[0] = scoreCardSummeryButton;
        return views;
    }

    /**
     * The isTabbed check repeats the one in startCreateUI, so this method does nothing on a plain
     * screen even if called directly.
     */
    private void addTabbedScreenIfAvailable() {
        if (scrn.isTabbed()) {
            if (initialLoad) {
                initialLoad = false;
                TabBuilder.addTabsToTabHost(tabHost, this, scrn, tabIDs);
            }
        }
    }

    /**
     * Expects the tabs to exist already, since it reads the panel of the current tab. The TabHost
     * is detached from any earlier parent before it is added to outerPanel, because a view may
     * have only one parent. The header is added to outerPanel before the TabHost, so it sits above
     * the tabs.
     */
    public void finishedCreatingTabs() {
        if (tabHost.getParent() != null) {
            ((ViewGroup) tabHost.getParent()).removeView(tabHost);
        }
        setupOnTabChangeListener();
        TabBuilder.setTabHostLayout(tabHost);
        PlexiceActivity mainActivity = AppData.getInstance().mainActivity;
        mainActivity.containerView.removeView(mainActivity.header);
        outerPanel.addChild(mainActivity.header);
        outerPanel.addView(tabHost);
        // Records the tab that is open after setup. The change listener compares against this
        // value to tell a real switch from reselecting the same tab.
        currentTabId = tabHost.getCurrentTab();
        pnlMain = scrn.getPlexTabs().get(tabState).getPanel();
        setPanelPageNumbers();
        // screenList is reset to hold only the current tab's panel, which also becomes the start
        // screen. outerPanel goes into the scroll view last, after panelLoad and hiding the
        // loading view.
        baseForm.screenList.clear();
        BaseForm.startScreen = pnlMain;
        baseForm.screenList.add(pnlMain);
        baseForm.setVisibility(View.VISIBLE);
        baseForm.panelLoad(outerPanel, true);
        AppData.getInstance().mainActivity.hideLoading();
        baseForm.scrollView.addView(outerPanel);
    }

    private void setupOnTabChangeListener() {
        // Tab ids are numeric strings and serve directly as indexes into scrn.getPlexTabs().
        tabHost.setOnTabChangedListener(new OnTabChangeListener() {
            public void onTabChanged(String tabId) {
                // On a real switch the objects of the tab being left are saved while pnlMain still
                // points at its panel. Saving after the reassignment further down would store the
                // new tab instead. Nothing is saved when screenList is empty.
                if (Integer.valueOf(tabId) != currentTabId) {
                    if (baseForm.screenList.size() > 0) {
                        BaseForm.startScreen = pnlMain;
                        baseForm.screenList.clear();
                        baseForm.screenList.add(pnlMain);
                        TabBuilder.saveCurrentTabObjects(baseForm);
                    }
                }
                currentTabId = Integer.parseInt(tabId);
                TabBuilder.setTabHostLayoutOnTabChange(tabHost);
                tabState = Integer.parseInt(tabId);
                pnlMain = scrn.getPlexTabs().get(tabState).getPanel();
                // A shallow clone of the tab's object list, so later clear() and add() calls on
                // scrn.plexObjects leave the tab's own list untouched.
                scrn.plexObjects = (ArrayList<PlexiceObject>) scrn.getPlexTabs().get(tabState).getPlexObjects().clone();
                setPanelPageNumbers();
                baseForm.screenList.clear();
                baseForm.screenList.add(pnlMain);
                // After the switch the engine rules are run against the newly shown panel, with
                // the current rules and alias.
                baseForm.engineRuleAction.containerAction(pnlMain, rules, baseForm.alias);
            }
        });
    }

    /**
     * On a tabbed screen a 5-pixel-high empty TextView is placed at the top of pnlMain, and the
     * objects of tab tabState (0 at construction) are cloned into scrn.plexObjects. On a plain
     * screen components go straight into outerPanel and the screen's own list is used.
     */
    private void addScreenElements(Screen scrn) {
        if (this.scrn.isTabbed()) {
            TextView text1 = new TextView(context);
            text1.setHeight(5);
            pnlMain.addChild(text1);
            this.scrn.plexObjects = (ArrayList<PlexiceObject>) scrn.getPlexTabs().get(tabState).getPlexObjects().clone();
        } else {
            pnlMain = outerPanel;
            this.scrn.plexObjects = this.scrn.getPlexObjects();
        }
        setPanelPageNumbers();
    }

    /**
     * Copies the screen's page number onto the working panel. It is called whenever pnlMain
     * changes.
     */
    private void setPanelPageNumbers() {
        pnlMain.pageNumber = scrn.pageNumber;
    }

    /**
     * All Create methods receive (Screen, PlexiceObject) and return the views to place, in order.
     * The button height comes from getHeight, which measures the label at 22sp across the full
     * screen width.
     */
    public View[] CreateSignature(Screen scr, PlexiceObject plexObj) {
        int screenWidth = 0;
        DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
        screenWidth = displayMetrics.widthPixels;
        int dplength = FormBuilder.getHeight(context,"Sign",22, screenWidth);
        PlexiceButton btnSignature = new PlexiceButton(context, "Sign", dplength);
        btnSignature.type = "SigBtn";
        btnSignature.mapUsingPlexiceObjectWithPageNo(plexObj);
        // btnClickListener is shared by many button kinds built here, and each of them is given a
        // different type string.
        btnSignature.setOnClickListener(btnClickListener);
        View[] views = new View[1];
        views[0] = btnSignature;
        return views;
    }

    /**
     * questionPk is copied only when present, so the calendar keeps its own default otherwise.
     */
    public View[] CreateCalendarChoiceInput(Screen scr, PlexiceObject plexObj) {
        PlexiceCalender calender = new PlexiceCalender(context, baseForm, formHeight);
        calender.pageNumber = scr.pageNumber;
        if (plexObj.questionPk != null){
            calender.setQuestionPk(plexObj.questionPk);
        }
        calender.mapUsingPlexiceObject(plexObj);
        View[] views = new View[1];
        views[0] = calender;
        return views;
    }

    public View[] CreatePdfUpload(Screen scr, PlexiceObject plexObj) {
        int screenWidth = 0;
        DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
        screenWidth = displayMetrics.widthPixels;
        int dplength = FormBuilder.getHeight(context,plexObj.description,22, screenWidth);
        PlexiceButton btnUpload = new PlexiceButton(context, plexObj.description, dplength);
        btnUpload.pageNumber = scrn.pageNumber;
        btnUpload.type = "PDFUpload";
        btnUpload.navigation = plexObj.action;
        // The container name becomes the local file path: the DL PDF folder location followed by
        // the object's pdfUid.
        btnUpload.containerName = Define.getLocationOfDLPdfFolder() + plexObj.pdfUid;
        btnUpload.containerValue = plexObj.containerValue;
        btnUpload.simpleMapUsingPlexiceObject(plexObj);
        btnUpload.setOnClickListener(btnClickListener);
        View[] views = new View[1];
        views[0] = btnUpload;
        return views;
    }

    /**
     * The WebView must be created and configured on the UI thread, so the work is wrapped in a
     * FutureTask posted there. future.get blocks the calling worker thread until it has run. If
     * the task throws, the cause is logged and null is returned instead of an array.
     */
    public View[] CreateHtmlReader(final Screen scr, final PlexiceObject plexObj) throws InterruptedException {
        FutureTask<View[]> future = new FutureTask<View[]>(new Callable<View[]>() {
            @Override
            public View[] call() {
                PlexiceHtmlReader reader = new PlexiceHtmlReader(context);
                reader.labelType = plexObj.objectType;
                reader.pageNumber = scr.pageNumber;
                reader.containerName = plexObj.containerName;
                reader.containerValue = plexObj.containerValue;
                reader.objectID = plexObj.objectId;
                reader.dataListID = plexObj.dataListID;
                reader.dataListReaderInputs=plexObj.inputs;
                Cursor cursor = null;
                String colHtml = "";
                String sql = "";
                boolean searching = false;
                dbh = AppData.getInstance().dbHelper;
                // Checks sqlite_master for a table named after the data list whose CREATE
                // statement contains "f_html". Only when that fails is the broader "html" pattern
                // tried, which would match f_html too. Either way only the first row's value is
                // read.
                if (dbh.field_exists("select * from sqlite_master where name = '" + reader.dataListID + "' and sql like '%f_html%' ")) {
                    sql = "SELECT f_html FROM " + reader.dataListID + " LIMIT 1";
                    colHtml = "f_html";
                    searching = true;
                } else {
                    if (dbh.field_exists("select * from sqlite_master where name = '" + reader.dataListID + "' and sql like '%html%' ")) {
                        sql = "SELECT html FROM " + reader.dataListID + " LIMIT 1";
                        colHtml = "html";
                        searching = true;
                    }
                }
                String htmlContents = null;
                if (searching) {
                    cursor = dbh.selectQuery(sql);
                    if (cursor.moveToFirst()) {
                        htmlContents = cursor.getString(cursor.getColumnIndex(colHtml));
                    }
                    cursor.close();
                    cursor = null;
                }
                LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                int margin = Utils.GetMargin(context);
                lp.leftMargin = margin;
                lp.rightMargin = margin;
                reader.setLayoutParams(lp);
                reader.getSettings().setLoadWithOverviewMode(true);
                reader.getSettings().setBuiltInZoomControls(true);
                reader.getSettings().setJavaScriptEnabled(true);
                reader.getSettings().setMixedContentMode(0);
                if (htmlContents != null) {
                    // HTML that mentions both "http" and "iframe" is treated as an embedded page.
                    // Single quotes are turned into double quotes, and the URL is taken from the
                    // first "http" up to the last double quote. For example, with one iframe whose
                    // src is the only quoted value, the substring ends just before that src's
                    // closing quote. That URL is then loaded directly instead of the HTML.
                    if (htmlContents.contains("http") && htmlContents.contains("iframe")) {
                        htmlContents = htmlContents.replaceAll("'", "\"");
                        String url = htmlContents.substring(htmlContents.indexOf("http"), htmlContents.lastIndexOf("\""));
                        reader.setWebViewClient(new WebViewClient());
                        reader.loadUrl(url);
                        return new View[]{reader};
                    } else {
                        // Any other HTML is rendered inline once every "]]>" sequence has been
                        // stripped.
                        reader.loadDataWithBaseURL("", htmlContents.replace("]]>", ""), "text/html", "UTF-8", "");
                    }
                    if (cursor != null) {
                        cursor.close();
                    }
                    return new View[]{reader};
                } else {
                    reader.loadDataWithBaseURL("", "<!DOCTYPE html><html><body><h1>No Results</h1><p> </p></body></html>", "text/html", "UTF-8", "");
                    return new View[]{reader};
                }
            }
        });
        if (AppData.getInstance().mainActivity != null) {
            AppData.getInstance().mainActivity.runOnUiThread(future);
        }
        try {
            return future.get();
        } catch (ExecutionException e) {
            Log.e("Error", "Call has thrown an exception", e.getCause());
        }
        return null;
    }

    /**
     * Only display "Full" creates a PictureBox. For any other value the returned array still has
     * length 1 but holds null. Any exception, including a null display value, yields an empty
     * array instead.
     */
    public View[] CreateImageUpload(Screen scr, PlexiceObject plexObj) {
        try {
            PictureBox imageView = null;
            if (plexObj.display.equals("Full")) {
                imageView = new PictureBox(context, plexObj);
                imageView.setTag(plexObj.objectId);
                String localImagePath = Define.APP_DATA_LOCATION + Define.DLIMAGE_FOLDER + plexObj.uid + ".jpg";
                // The image is read from the local DL image folder as <uid>.jpg and decoded to fit
                // within 320 by 320. It is then scaled again to that box, and the decoded bitmap
                // is recycled once the scaled copy exists.
                Bitmap bitmap = ScalingUtilities.decodeResource(localImagePath, 320, 320, ScalingUtilities.ScalingLogic.FIT);
                if (bitmap != null) {
                    Bitmap scaledBitmap = ScalingUtilities.createScaledBitmap(bitmap, 320, 320, ScalingUtilities.ScalingLogic.FIT);
                    bitmap.recycle();
                    imageView.setImageBitmap(scaledBitmap);
                }
            }
            View[] views = new View[1];
            views[0] = imageView;
            return views;
        } catch (Exception e) {
            return new View[0];
        }
    }

    /**
     * Returns the pixel height a TextView needs for text at textSize sp when its width is capped
     * at deviceWidth, with no height limit. Longer text that wraps onto more lines gives a
     * proportionally larger height. The Create methods pass the screen width and 22.
     */
    public static int getHeight(Context c, String text,int textSize, int deviceWidth) {
        TextView textView = new TextView(c);
        textView.setText(text);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP,textSize);
        int spec = View.MeasureSpec.makeMeasureSpec(deviceWidth, View.MeasureSpec.AT_MOST);
        textView.measure(spec, View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        return  textView.getMeasuredHeight();
    }

    /**
     * Returns three views in order: a caption built from the tagged description, the camera
     * button, and an empty PictureBox tagged with the object id. The button's label uses the
     * description without tags, so it can differ from the caption.
     */
    public View[] CreatePhotoUpload(Screen scr, PlexiceObject plexObj) {
        String text = ComponentUtils.getTextWithoutTags(plexObj.description);
        int screenWidth = 0;
        DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
        screenWidth = displayMetrics.widthPixels;
        PlexiceLabel lblCaption = new PlexiceLabel(context, ComponentUtils.getTagTextOnly(plexObj.description, context), plexObj);
        int dplength = FormBuilder.getHeight(context,text,22, screenWidth);
        PlexiceButton btnCamera = new PlexiceButton(context, text,dplength );
        btnCamera.setFullText(ComponentUtils.getSpannableStringBuilderForTags(plexObj.description, context).toString());
        btnCamera.pageNumber = scr.pageNumber;
        // Gallery picking is allowed either by the object's flag or when its type is the string
        // "1".
        btnCamera.allowPhotoFromGallery = plexObj.allowPhotoFromGallery || (plexObj.type != null && plexObj.type.equals("1"));
        btnCamera.type = "CameraBtn";
        btnCamera.mapUsingPlexiceObjectWithRequired(plexObj);
        btnCamera.setOnClickListener(btnClickListener);
        // Size and quality settings are stored on the button as strings, so 0 becomes "0".
        btnCamera.addProperties("height", String.valueOf(plexObj.getImgHeight()));
        btnCamera.addProperties("width", String.valueOf(plexObj.getImgWidth()));
        btnCamera.addProperties("quality", String.valueOf(plexObj.getImgQuality()));
        PictureBox imageView = new PictureBox(context, plexObj);
        if (plexObj.questionPk != null)
            imageView.setQuestionPk(plexObj.questionPk);
        imageView.setTag(plexObj.objectId);
        View[] views = new View[3];
        views[0] = lblCaption;
        views[1] = btnCamera;
        views[2] = imageView;
        return views;
    }

    /**
     * Same three-view layout as the photo case, but the video view starts invisible. The button
     * also carries the video quality and duration.
     */
    public View[] CreateVideoUpload(Screen scr, PlexiceObject plexObj) {
        String text = ComponentUtils.getTextWithoutTags(plexObj.description);
        int screenWidth = 0;
        DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
        screenWidth = displayMetrics.widthPixels;
        int dplength = FormBuilder.getHeight(context,text,22, screenWidth);
        PlexiceButton btnVideo = new PlexiceButton(context, text, dplength);
        btnVideo.pageNumber = scr.pageNumber;
        btnVideo.type = "VideoBtn";
        btnVideo.mapUsingPlexiceObjectWithRequired(plexObj);
        btnVideo.setOnClickListener(btnClickListener);
        btnVideo.addProperties("height", String.valueOf(plexObj.getImgHeight()));
        btnVideo.addProperties("width", String.valueOf(plexObj.getImgWidth()));
        btnVideo.addProperties("quality", String.valueOf(plexObj.getVidQuality()));
        btnVideo.addProperties("duration", String.valueOf(plexObj.getVidDuration()));
        PlexiceLabel lblCaption = new PlexiceLabel(context, ComponentUtils.getTagTextOnly(plexObj.description, context), plexObj);
        PlexiceVideoView pvv = new PlexiceVideoView(context, plexObj);
        pvv.setVisibility(VideoView.INVISIBLE);
        pvv.setTag(plexObj.objectId);
        View[] v = new View[3];
        v[0] = lblCaption;
        v[1] = btnVideo;
        v[2] = pvv;
        return v;
    }

    /**
     * tot is the total record count from the last data list query, or 0 when there is none. On a
     * page with a data list and records the button turns into a pager. With 45 records, numPages
     * is 45/20 = 2 plus 1 for the remainder, so 3, and the label reads ">>(1/3)". With exactly 40
     * records it is 2.
     */
    public View[] CreateSaveButton(Screen scr, PlexiceObject plexObj) {
        int tot = 0;
        if (baseForm.queryTObj != null) {
            tot = baseForm.queryTObj.totalSize;
        }
        int screenWidth = 0;
        DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
        screenWidth = displayMetrics.widthPixels;
        int dplength = FormBuilder.getHeight(context,plexObj.description,22, screenWidth);
        PlexiceButton btnSave = new PlexiceButton(context, dplength);
        btnSave.origDescrip = plexObj.description;
        if (baseForm.pgContainsDL) {
            int numPages = tot % 20 == 0 ? tot / 20 : (tot / 20 + 1);
            if (tot > 0) {
                btnSave.setText(">>(" + "1/" + numPages + ")");
                btnSave.type = "DataListBtn";
                btnSave.dataList = baseForm.dataListID;
                btnSave.dataListInputField = baseForm.dataListInputField;
            } else {
                btnSave.setText(plexObj.description);
                btnSave.type = "SaveBtn";
            }
        } else {
            btnSave.setText(plexObj.description);
            btnSave.type = "SaveBtn";
        }

        btnSave.pageNumber = scr.pageNumber;
        btnSave.mapUsingPlexiceObject(plexObj);
        btnSave.setOnClickListener(btnClickListener);

        View[] v = new View[1];
        v[0] = btnSave;
        return v;
    }

    /**
     * This button and the following location and map buttons share one pattern: a measured height,
     * a type string, their own listener, and being disabled when the description is "Sign Off" in
     * any letter case.
     */
    public View[] CreateRouteOptomizeButton(Screen scr, PlexiceObject plexObj) {
        int screenWidth = 0;
        DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
        screenWidth = displayMetrics.widthPixels;
        int dplength = FormBuilder.getHeight(context,plexObj.description,22, screenWidth);
        PlexiceButton btnRouteOptimize = new PlexiceButton(context, plexObj.description, dplength);
        btnRouteOptimize.pageNumber = scr.pageNumber;
        btnRouteOptimize.type = "RouteOptimizeBtn";
        if (plexObj.description.equalsIgnoreCase("Sign Off")) {
            btnRouteOptimize.setEnabled(false);
        }
        btnRouteOptimize.mapUsingPlexiceObject(plexObj);
        btnRouteOptimize.setOnClickListener(routeOptomizeButtonClickListener);

        View[] v = new View[1];
        v[0] = btnRouteOptimize;

        return v;
    }

    public View[] CreateDailyRouteButton(Screen scr, PlexiceObject plexObj) {
        int screenWidth = 0;
        DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
        screenWidth = displayMetrics.widthPixels;
        int dplength = FormBuilder.getHeight(context,plexObj.description,22, screenWidth);
        PlexiceButton btnDailyRoute = new PlexiceButton(context, plexObj.description, dplength);
        btnDailyRoute.pageNumber = scr.pageNumber;
        btnDailyRoute.type = "DailyRouteBtn";
        if (plexObj.description.equalsIgnoreCase("Sign Off")) {
            btnDailyRoute.setEnabled(false);
        }
        btnDailyRoute.mapUsingPlexiceObject(plexObj);
        btnDailyRoute.setOnClickListener(dailyRouteButtonClickListener);

        View[] views = new View[1];
        views[0] = btnDailyRoute;
        return views;
    }

    public View[] CreateHomeLocationGPSButton(Screen scr, PlexiceObject plexObj) {

        int screenWidth = 0;
        DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
        screenWidth = displayMetrics.widthPixels;
        int dplength = FormBuilder.getHeight(context,plexObj.description,22, screenWidth);
        PlexiceButton btnHomeLocation = new PlexiceButton(context, plexObj.description, dplength);
        btnHomeLocation.pageNumber = scr.pageNumber;
        btnHomeLocation.type = "HomeLocationGPSBtn";
        if (plexObj.description.equalsIgnoreCase("Sign Off")) {
            btnHomeLocation.setEnabled(false);
        }
        btnHomeLocation.mapUsingPlexiceObject(plexObj);
        btnHomeLocation.setOnClickListener(homeLocationGPSButtonClickListener);

        View[] views = new View[1];
        views[0] = btnHomeLocation;
        return views;
    }

    public View[] CreateMapButton(Screen scr, PlexiceObject plexObj) {
        int screenWidth = 0;
        DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
        screenWidth = displayMetrics.widthPixels;
        int dplength = FormBuilder.getHeight(context,plexObj.description,22, screenWidth);
        PlexiceButton btnMap = new PlexiceButton(context, plexObj.description, dplength);
        btnMap.pageNumber = scr.pageNumber;
        btnMap.type = "MapBtn";
        if (plexObj.description.equalsIgnoreCase("Sign Off")) {
            btnMap.setEnabled(false);
        }
        btnMap.mapUsingPlexiceObject(plexObj);
        btnMap.setOnClickListener(mapButtonClickListener);

        View[] views = new View[1];
        views[0] = btnMap;
        return views;
    }

    public View[] CreateMapDirectionButton(Screen scr, PlexiceObject plexObj) {
        int screenWidth = 0;
        DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
        screenWidth = displayMetrics.widthPixels;
        int dplength = FormBuilder.getHeight(context,plexObj.description,22, screenWidth);
        PlexiceButton btn6th = new PlexiceButton(context, plexObj.description, dplength);
        btn6th.pageNumber = scr.pageNumber;
        btn6th.type = "MapDirectionBtn";
        if (plexObj.description.equalsIgnoreCase("Sign Off")) {
            btn6th.setEnabled(false);
        }
        btn6th.mapUsingPlexiceObject(plexObj);
        btn6th.setOnClickListener(mapDirectionButtonClickListener);

        View[] views = new View[1];
        views[0] = btn6th;
        return views;
    }

    /**
     * With "Implicit" tracking no view is produced. The coordinates are read right away and stored
     * as "lat,long" in FormDataHelper.plexGeoImplicit. Otherwise a START GPS button is made whose
     * tag holds the tracking interval and whose required value comes from response.
     */
    public View[] createGEOCoding(Screen scr, PlexiceObject plexObj) {
        View[] v;
        if (plexObj.getTrackingType().equalsIgnoreCase("Implicit")) {
            getGpsDataImplicitly(true);
            v = new View[0];
            return v;
        }
        int screenWidth = 0;
        DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
        screenWidth = displayMetrics.widthPixels;
        int dplength = FormBuilder.getHeight(context,"START GPS",22, screenWidth);
        PlexiceButton btnGps = new PlexiceButton(context, dplength);
        btnGps.setText("START GPS");
        btnGps.pageNumber = scr.pageNumber;
        btnGps.simpleMapUsingPlexiceObject(plexObj);
        btnGps.setTag(plexObj.getTrackingInterval());
        btnGps.type = "GEOCODING";
        btnGps.required = plexObj.response;
        btnGps.setOnClickListener(btnClickListener);
        v = new View[1];
        v[0] = btnGps;
        return v;
    }

    /**
     * The measured text height is computed but not used. The button is sized with formHeight
     * instead.
     */
    public View[] CreateImageMenuButton(Screen scr,PlexiceObject plexObj) {
        int screenWidth = 0;
        DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
        screenWidth = displayMetrics.widthPixels;
        FormBuilder.getHeight(context,plexObj.description,22, screenWidth);
        PlexiceButton btnImageMenu = new PlexiceButton(context, formHeight);
        btnImageMenu.pageNumber = scr.pageNumber;
        btnImageMenu.type = "ImageMenuBtn";
        btnImageMenu.mapUsingPlexiceObject(plexObj);
        btnImageMenu.setOnClickListener(btnClickListener);
        View[] v = new View[1];
        v[0] = btnImageMenu;
        return v;
    }

    /**
     * Disabling for "Sign Off" happens before mapUsingPlexiceObject, and the flow options are
     * applied last, so the flow check sees the fully mapped button.
     */
    public View[] CreateMenuButton(Screen scr, PlexiceObject plexObj) {
        int screenWidth = 0;
        DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
        screenWidth = displayMetrics.widthPixels;
        int dplength = FormBuilder.getHeight(context,plexObj.description,22, screenWidth);
        PlexiceButton btnScanner = new PlexiceButton(context, plexObj.description, dplength);
        btnScanner.pageNumber = scr.pageNumber;
        btnScanner.type = "MenuBtn";
        if (plexObj.questionPk != null)
            btnScanner.setQuestionPk(plexObj.questionPk);
        if (plexObj.description.equalsIgnoreCase("Sign Off")) {
            btnScanner.setEnabled(false);
        }
        btnScanner.mapUsingPlexiceObject(plexObj);
        btnScanner.setOnClickListener(btnClickListener);
        if (btnScanner.getText().toString().equalsIgnoreCase("scanner")) {
            PlexiceLabel lbl = new PlexiceLabel(context, formHeight, plexObj);
            lbl.setVisibility(PlexiceLabel.GONE);
        }
        checkMenuButtonFlowOptions(plexObj, btnScanner);
        View[] views = new View[1];
        views[0] = btnScanner;
        return views;
    }

    /**
     * An empty or null flowOption defaults to "Flag", and the value is written back onto plexObj.
     * When FlowEngineHelper returns rows for the container, Flag and Disable mark the button
     * complete, Disable also disables it, Hide hides it, and None changes nothing. With no rows
     * the button is marked incomplete. A null cursor leaves it as it was.
     */
    private void checkMenuButtonFlowOptions(PlexiceObject plexObj, PlexiceButton btnScanner) {
        if (StringUtil.isNullorEmpty(plexObj.flowOption))
            plexObj.flowOption = "Flag";
        btnScanner.setFlowOption(plexObj.flowOption);
        Cursor cursor = FlowEngineHelper.checkFlow(plexObj.containerName, context, baseForm);
        if (cursor != null) {
            if (cursor.getCount() > 0) {
                if (!plexObj.flowOption.equals("None")) {
                    if (plexObj.flowOption.equals("Flag")) {
                        btnScanner.setFlowOption("Flag");
                        btnScanner.Complete = true;
                    } else if (plexObj.flowOption.equals("Disable")) {
                        btnScanner.setFlowOption("Disable");
                        btnScanner.Complete = true;
                        btnScanner.setDisableMenuB(true);
                    } else if (plexObj.flowOption.equals("Hide")) {
                        btnScanner.setFlowOption("Hide");
                        btnScanner.setHideMenuB(true);
                    }
                }
            } else {
                btnScanner.Complete = false;
            }
            if (cursor != null) {
                cursor.close();
            }
        }
    }

    /**
     * Types "7" to "10" return a label and a seek bar. Type "5" returns a single row that holds
     * the text field and a scan button. Every other type returns the label, the text field and any
     * views ScoreCardHelper adds. The type is compared as a string, so a null type throws here.
     */
    public View[] CreateTextInput(Screen scr, final PlexiceObject plexObj) {
        View[] v;
        String type = plexObj.type;
        final PlexiceTextField txt;
        PlexiceLabel lbl = new PlexiceLabel(context, plexObj.description, formHeight, plexObj);
        PlexiceSeekBar seekbar;
        if (type.equals("7") || type.equals("8") || type.equals("9") || type.equals("10")) {
            if (Looper.myLooper() == null) {
                Looper.prepare();
            }
            seekbar = new PlexiceSeekBar(context);
            seekbar.pageNumber = scr.pageNumber;
            seekbar.mapUsingPlexiceObject(plexObj);
            seekbar.setInputType(type, context);
            seekbar.clearFocus();
            if (plexObj.questionPk != null)
                seekbar.setQuestionPk(plexObj.questionPk);
            // On tabbed screens inputs start unfocusable. The touch listeners below make type "0"
            // fields and ranged number fields focusable again when touched.
            if (scr.isTabbed()) {
                seekbar.setFocusable(false);
            }
            if (plexObj.containerName != null) {
                seekbar.setTag(plexObj.containerName);
            } else {
                seekbar.setTag("");
            }
            seekbar.initView();
            v = new View[2];
            v[0] = lbl;
            v[1] = seekbar;
            return v;
        } else {
            txt = new PlexiceTextField(context, formHeight);
            txt.pageNumber = scr.pageNumber;
            txt.mapUsingPlexiceObject(plexObj);

            txt.setInputType(type, context);
            txt.clearFocus();
            if (plexObj.questionPk != null)
                txt.setQuestionPk(plexObj.questionPk);

            if (scr.isTabbed()) {
                txt.setFocusable(false);
            }
            timeShow = false;
            dateShow = false;
            txt.setOnFocusChangeListener(btnFocusChangeListener);
            // Every onTouch here returns false, so the normal touch handling, including cursor
            // placement, still runs after the listener.
            if (type.equals("0")) {
                txt.setOnTouchListener(new OnTouchListener() {
                    @Override
                    public boolean onTouch(View view, MotionEvent motionEvent) {
                        txt.setFocusable(true);
                        txt.setFocusableInTouchMode(true);
                        txt.requestFocus();
                        return false;
                    }
                });
            }
            // Time fields (type "4") and date fields (type "3") switch to TYPE_NULL and hide the
            // keyboard before showing their picker. Their tag is set to false.
            if (type.equals("4")) {
                txt.setOnTouchListener(new OnTouchListener() {
                    @Override
                    public boolean onTouch(View view, MotionEvent motionEvent) {
                        initTextInputAndSetTypeToNull(view);
                        baseForm.hideKeyboard();
                        baseForm.showTimePicker(view);
                        return false;
                    }
                });
                timeShow = false;
                txt.setTag(timeShow);
            }
            if (type.equals("3")) {
                txt.setOnTouchListener(new OnTouchListener() {
                    @Override
                    public boolean onTouch(View view, MotionEvent motionEvent) {
                        initTextInputAndSetTypeToNull(view);
                        baseForm.hideKeyboard();
                        baseForm.showDatePicker(view, plexObj);
                        return false;
                    }
                });
                dateShow = false;
                txt.setTag(dateShow);
            }
            if (type.equals("5")) {
                if (Looper.myLooper() == null) {
                    Looper.prepare();
                }
                LayoutInflater inflater = LayoutInflater.from(context);
                // Only the layout shell is reused: its children are removed, and the text field
                // and a new scan button are added back. The button's tag holds the label text, and
                // its height is a fifteenth of formHeight, 100 pixels when formHeight is 1500.
                LinearLayout layout = (LinearLayout) inflater.inflate(R.layout.scanner_text_button, null);
                layout.removeAllViews();
                layout.setTag("Scan Component");
                if (plexObj.containerName != null) {
                    txt.setTag(plexObj.containerName);
                } else {
                    txt.setTag("");
                }

                txt.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT, 1f));
                layout.addView(txt);
                Button button = new Button(context);
                button.setTag(lbl.getText());
                button.setText("scan text");
                button.setHeight(formHeight / 15);
                button.setOnClickListener(btnClickListener);
                layout.addView(button);
                int margin = Utils.GetMargin(context);
                layout.setPadding(margin ,0 , margin, 0);
                v = new View[1];
                v[0] = layout;
                return v;
            }
            if (type.equals("1") || type.equals("2") || type.equals("6")) {

                // The hint is shown only when the limits differ, with both rounded to whole
                // numbers. Min 1.4 and max 9.6 give "Between 1 and 10".
                if (plexObj.getMinLimit() != plexObj.getMaxLimit()) {
                    txt.setHint(String.format(Locale.getDefault(), "Between %d and %d", Math.round(plexObj.getMinLimit()), Math.round(plexObj.getMaxLimit())));
                    txt.setOnTouchListener(new OnTouchListener() {
                        @Override
                        public boolean onTouch(View view, MotionEvent motionEvent) {
                            txt.setFocusable(true);
                            txt.setFocusableInTouchMode(true);
                            txt.requestFocus();
                            return false;
                        }
                    });
                }
            }
        }
        ArrayList<View> plexiceViews = new ArrayList<View>();
        plexiceViews.add(lbl);
        plexiceViews.add(txt);
        ScoreCardHelper.addScoreComponentDetails(context,plexObj, plexiceViews, txt);
        v = plexiceViews.toArray(new View[plexiceViews.size()]);
        return v;
    }

    /**
     * Tests whether z lies between x and y, inclusive, in either order. When x equals y it returns
     * true for any z. For example, (10, 2, 5) is true, (2, 10, 11) is false and (3, 3, 99) is
     * true.
     */
    public static boolean isInRange(double x, double y, double z) {
        if (x == y) {
            return true;
        }
        if (x > y) {
            if (z <= x && z >= y) {
                return true;
            }
        } else if (z >= x && z <= y) {
            return true;
        }
        return false;
    }

    /**
     * Depends on the order in which CreateComboBox adds its views: the layout holding the search
     * field must be the child of pnlMain that comes directly before the combo box. Returns null
     * when the layout is not a direct child of pnlMain.
     */
    private PlexiceComboBox searchCombo(TextView cplxText) {
        PlexiceComboBox combo = null;
        LinearLayout ll = (LinearLayout) cplxText.getParent();
        for (int i = 0; i < pnlMain.getChildCount(); i++) {
            if (ll == pnlMain.getChildAt(i)) {
                combo = (PlexiceComboBox) pnlMain.getChildAt(i + 1);
                return combo;
            }
        }
        return combo;
    }

    /**
     * Stores the touched field in baseForm.inputText, where the picker code can reach it. Setting
     * TYPE_NULL stops the soft keyboard from editing it.
     */
    public void initTextInputAndSetTypeToNull(View view) {
        baseForm.inputText = (PlexiceTextField) view;
        baseForm.inputText.setInputType(InputType.TYPE_NULL);
    }

    public View[] CreateTextLabel(Screen scr, PlexiceObject plexObj) {
        PlexiceLabel lblTextLabel = new PlexiceLabel(context, plexObj.description, formHeight, plexObj);
        lblTextLabel.objectID = plexObj.getObjectId();
        lblTextLabel.pageNumber = scr.pageNumber;
        View[] v = new View[1];
        v[0] = lblTextLabel;
        return v;
    }

    /**
     * Stores the object as baseForm.naviPlexObj and its inputs as choiceInputs, then dispatches on
     * type, ignoring case. A null or unknown type gives an empty array. An exception is reported
     * through FormDataHelper.setError, and the views collected so far are still returned.
     */
    @SuppressLint("NewApi")
    public View[] CreateChoiceInput(Screen scr, PlexiceObject plexObj) {
        ArrayList<String> inputList = plexObj.inputs;
        choiceInputs = plexObj.inputs;
        baseForm.naviPlexObj = plexObj;
        ArrayList<View> plexiceViews = new ArrayList<View>();
        try {
            if (plexObj.type == null) {
                View[] createdComponents = plexiceViews.toArray(new View[]{});
                return createdComponents;
            }
            if (plexObj.type.equalsIgnoreCase("CheckBox")) {
                ArrayList<View> tmp = CreateCheckBox(plexObj, scr, inputList);
                plexiceViews.addAll(tmp);
            } else if (plexObj.type.equalsIgnoreCase("RadioGroup")) {
                ArrayList<View> tmp = CreateRadioGroup(plexObj, scr, inputList);
                plexiceViews.addAll(tmp);
            } else if (plexObj.type.equalsIgnoreCase("ComboBox")) {
                ArrayList<View> tmp = CreateComboBox(plexObj, scr, inputList);
                plexiceViews.addAll(tmp);
            } else if (plexObj.type.equalsIgnoreCase("ThumbsUpDown")) {
                ArrayList<View> tmp = CreateThumbs(plexObj, scr, inputList);
                plexiceViews.addAll(tmp);
            } else if (plexObj.type.equalsIgnoreCase("ToggleSwitch")) {
                ArrayList<View> tmp = CreateToggleSwitch(plexObj, scr, inputList);
                plexiceViews.addAll(tmp);
            }
        } catch (Exception error) {
            FormDataHelper.setError(error, "Error creating choice input");
        }
        View[] createdComponents = plexiceViews.toArray(new View[plexiceViews.size()]);
        return createdComponents;
    }

    /**
     * Three cases. With no data list rows, the object's inputs become the options of one group.
     * With both rows and inputs, there is one group per row, each offering the inputs, and the
     * page is marked as a data list page with componentType 2. With rows only, the rows themselves
     * become the options of one group. Duplicate options are dropped, and an option that resolves
     * to an empty string gets no button.
     */
    @SuppressLint("UseValueOf")
    public ArrayList<View> CreateRadioGroup(PlexiceObject plexObj, Screen scr, ArrayList<String> inputList) {
        ArrayList<View> plexiceViews = new ArrayList<View>();
        if (dataList.size() == 0) {
            Panel pnlRadioGroup = new Panel(context, plexObj);

            if (plexObj.description != null) {
                PlexiceLabel lblQuestion = new PlexiceLabel(context, plexObj.description, formHeight, plexObj);
                boolean scoreTarget = ScoreCardHelper.setScoreTarget(plexObj, plexObj.description);
                ScoreCardHelper.setScoreWeighting(plexObj, plexObj.description);

                PlexiceScoreTextLabel lblScoreTextView = null;
                if (plexObj.isScoreable()) {
                    lblScoreTextView = ScoreCardHelper.createScoreTextView(context, plexObj);
                    ScoreCardHelper.getScoredComponents().add(lblScoreTextView);
                }

                RadioGroup rgOptions = new RadioGroup(context);

                ArrayList<String> uniqueInputList = RemoveDuplicateStrings(inputList);

                for (String input : uniqueInputList) {
                    String option = input.replace("&apos;&apos;", "'"); // Unescape doubled apostrophes
                    // For score targets the visible option text is replaced by a lookup in the
                    // score options map, keyed first by the input and then by the input again.
                    if (scoreTarget) {
                        Map<String, HashMap<String, String>> dic = plexObj.getScoreDataListItem().getScoreOptions();
                        HashMap<String, String> dop = dic.get(input);
                        option = dop.get(input);
                    }
                    if (!option.equalsIgnoreCase("")) {
                        PlexiceRadioButton rbCurrentOption = new PlexiceRadioButton(context, option, plexObj);
                        rbCurrentOption.pageNumber = scr.pageNumber;
                        rbCurrentOption.mapUsingPlexiceObject(plexObj);
                        rbCurrentOption.setOnCheckedChangeListener(radioOnCheckedChange);
                        rbCurrentOption.setOnFocusChangeListener(btnFocusChangeListener);
                        rbCurrentOption.setDisplayScoreTextView(lblScoreTextView);
                        if (plexObj.questionPk != null)
                            rbCurrentOption.setQuestionPk(plexObj.questionPk);
                        styleComponent(rbCurrentOption);
                        rgOptions.addView(rbCurrentOption);
                    }
                }

                styleComponent(lblQuestion);
                styleComponent(rgOptions);
                pnlRadioGroup.addChild(lblQuestion);
                pnlRadioGroup.addChild(rgOptions);
                if (plexObj.isScoreable()) {
                    pnlRadioGroup.addChild(lblScoreTextView);
                }
                plexiceViews.add(pnlRadioGroup);
            } else {
                // A null description yields a panel with only the "no items" label.
                PlexiceLabel lblNoChoice = new PlexiceLabel(context, context.getResources().getString(R.string.no_items), formHeight, plexObj);
                styleComponent(lblNoChoice);
                pnlRadioGroup.addChild(lblNoChoice);
                plexiceViews.add(pnlRadioGroup);
            }
        } else if (dataList.size() > 0 && inputList.size() > 0) {
            baseForm.pgContainsDL = true;
            baseForm.componentType = 2;
            PlexiceScoreTextLabel lblScoreTextView = null;
            for (String dataListHeader : dataList) {
                PlexiceLabel lblQuestion = new PlexiceLabel(context, dataListHeader, formHeight, plexObj);
                Panel pnlRadioGroup = new Panel(context, plexObj);
                RadioGroup rgOptions = new RadioGroup(context);
                boolean scoreTarget = ScoreCardHelper.setScoreTarget(plexObj, dataListHeader);
                ScoreCardHelper.setScoreWeighting(plexObj, dataListHeader);
                // The description is set to the current row before the score label is created from
                // plexObj. The object keeps the last row's text after the loop.
                plexObj.description = dataListHeader;
                if (plexObj.isScoreable()) {
                    lblScoreTextView = ScoreCardHelper.createScoreTextView(context, plexObj);
                    ScoreCardHelper.getScoredComponents().add(lblScoreTextView);
                }
                ArrayList<String> uniqueInputList = RemoveDuplicateStrings(inputList);
                for (String option : uniqueInputList) {
                    if (scoreTarget) {
                        Map<String, HashMap<String, String>> dic = plexObj.getScoreDataListItem().getScoreOptions();
                        // In the per-row case the score options map is keyed first by the row
                        // header and then by the option.
                        HashMap<String, String> dop = dic.get(dataListHeader);
                        option = dop.get(option);
                    }
                    if (!option.equalsIgnoreCase("")) {
                        PlexiceRadioButton rbCurrentOption = new PlexiceRadioButton(context, option, plexObj);
                        rbCurrentOption.pageNumber = scr.pageNumber;
                        rbCurrentOption.mapUsingPlexiceObjectForDataLists(plexObj);
                        rbCurrentOption.setOnCheckedChangeListener(radioOnCheckedChange);
                        rbCurrentOption.setDisplayScoreTextView(lblScoreTextView);
                        if (plexObj.questionPk != null)
                            rbCurrentOption.setQuestionPk(plexObj.questionPk);
                        /* Assigns the DataList tag parameters for DataList controls */
                        DataListComponentHelper.setExtraTagParameterForDataListControl(rbCurrentOption, dataListHeader);
                        styleComponent(rbCurrentOption);
                        rgOptions.addView(rbCurrentOption);
                    }

                }
                styleComponent(lblQuestion);
                styleComponent(rgOptions);
                pnlRadioGroup.addChild(lblQuestion);
                pnlRadioGroup.addChild(rgOptions);
                if (plexObj.isScoreable()) {
                    pnlRadioGroup.addChild(lblScoreTextView);
                }
                plexiceViews.add(pnlRadioGroup);
            }
        } else if (dataList.size() > 0) {
            String displayText = plexObj.description;
            PlexiceLabel lblQuestion = new PlexiceLabel(context, displayText, formHeight, plexObj);
            Panel pnlRadioGroup = new Panel(context, plexObj);
            RadioGroup rgOptions = new RadioGroup(context);
            boolean scoreTarget = ScoreCardHelper.setScoreTarget(plexObj, displayText);
            ScoreCardHelper.setScoreWeighting(plexObj, displayText);
            PlexiceScoreTextLabel lblScoreTextView = null;
            if (plexObj.isScoreable()) {
                lblScoreTextView = ScoreCardHelper.createScoreTextView(context, plexObj);
                ScoreCardHelper.getScoredComponents().add(lblScoreTextView);
            }
            ArrayList<String> uniqueDatalist = RemoveDuplicateStrings(dataList);
            for (String input : uniqueDatalist) {
                String option = input.replace("&apos;&apos;", "'"); // Unescape doubled apostrophes
                if (scoreTarget) {
                    Map<String, HashMap<String, String>> dic = plexObj.getScoreDataListItem().getScoreOptions();
                    HashMap<String, String> dop = dic.get(input);
                    option = dop.get(input);
                }
                if (!option.equalsIgnoreCase("")) {
                    PlexiceRadioButton rbCurrentOption = new PlexiceRadioButton(context, option, plexObj);
                    rbCurrentOption.pageNumber = scr.pageNumber;
                    rbCurrentOption.mapUsingPlexiceObjectForDataLists(plexObj);
                    rbCurrentOption.setOnCheckedChangeListener(radioOnCheckedChange);
                    rbCurrentOption.setDisplayScoreTextView(lblScoreTextView);
                    if (plexObj.questionPk != null)
                        rbCurrentOption.setQuestionPk(plexObj.questionPk);

                    styleComponent(rbCurrentOption);
                    rgOptions.addView(rbCurrentOption);
                }
            }
            styleComponent(lblQuestion);
            styleComponent(rgOptions);
            pnlRadioGroup.addChild(lblQuestion);
            pnlRadioGroup.addChild(rgOptions);
            if (plexObj.isScoreable()) {
                pnlRadioGroup.addChild(lblScoreTextView);
            }
            plexiceViews.add(pnlRadioGroup);
        }
        return plexiceViews;
    }

    /**
     * Follows the same three cases as CreateRadioGroup. The per-row case applies only to objects
     * of type DataListChoiceInput and sets componentType 1. Any other object with data list rows
     * falls through to the last case, where the rows become the combo entries. When a combo ends
     * up with exactly one entry, it is selected.
     */
    public ArrayList<View> CreateComboBox(PlexiceObject plexObj, Screen scr, ArrayList<String> list) {
        ArrayList<View> plexiceViews = new ArrayList<View>();
        if (dataList.size() == 0) {
            if (plexObj.description != null) {
                PlexiceLabel lblComboQuestion = new PlexiceLabel(context, plexObj.description, formHeight, plexObj);
                String sortBy = plexObj.sortDataBy;
                // This local list shadows the dataList field inside this branch and holds the
                // deduplicated inputs.
                ArrayList<String> dataList;

                LinearLayout layout = null;

                dataList = RemoveDuplicateStrings(list);
                PlexiceComboBox cbo = new PlexiceComboBox(context, dataList, sortBy, plexObj);

                if (cbo.getCount() == 1) {
                    cbo.setSelection(0);
                }
                cbo.setOnItemSelectedListener(comboSelectedListener);
                cbo.pageNumber = scr.pageNumber;
                cbo.listSize = dataList.size();
                if (plexObj.questionPk != null)
                    cbo.setQuestionPk(plexObj.questionPk);
                if (dataList.size() > 0) {
                    if (Looper.myLooper() == null) {
                        Looper.prepare();
                    }
                    // A scannable combo gets a text-and-scan-button row. Otherwise the same layout
                    // is inflated with its button hidden, so a searchable-only combo still has a
                    // text field to type into.
                    if (plexObj.scannable != null && plexObj.scannable.equalsIgnoreCase("yes")) {
                        layout = setScanComponet(layout, plexObj, cbo, lblComboQuestion, null);
                        layout.setTag(plexObj.objectId);
                    } else {
                        LayoutInflater inflater = LayoutInflater.from(context);
                        layout = (LinearLayout) inflater.inflate(R.layout.scanner_text_button, null);
                        Button b = (Button) layout.getChildAt(1);
                        b.setHeight(formHeight / 15);
                        b.setVisibility(Button.GONE);
                        layout.setTag(plexObj.objectId);
                    }
                    if (plexObj.searchable != null && plexObj.searchable.equalsIgnoreCase("yes")) {
                        setSearchbleTextField(null, layout);
                    }
                }

                if (cbo.getCount() == 1) {
                    cbo.setSelection(0);
                }

                cbo.setOnItemSelectedListener(comboSelectedListener);
                cbo.pageNumber = scr.pageNumber;
                cbo.mapUsingPlexiceObject(plexObj);
                cbo.listSize = list.size();

                if (plexObj.questionPk != null)
                    cbo.setQuestionPk(plexObj.questionPk);

                cbo.mapUsingPlexiceObjectSimple(plexObj);
                cbo.flowOption = plexObj.flowOption;
                plexiceViews.add(lblComboQuestion);
                // The row is added between the label and the combo only when it is searchable or
                // scannable. searchCombo relies on the combo coming directly after it.
                if (layout != null && ("yes".equalsIgnoreCase(plexObj.searchable) || "yes".equalsIgnoreCase(plexObj.scannable)))
                    plexiceViews.add(layout);
                plexiceViews.add(cbo);

                ScoreCardHelper.addScoreComponentDetails(context, plexObj, plexiceViews, cbo);

            } else {
                PlexiceLabel lblComboQuestion = new PlexiceLabel(context, context.getResources().getString(R.string.no_items), formHeight, plexObj);
                styleComponent(lblComboQuestion);
                plexiceViews.add(lblComboQuestion);
            }
        } else if (dataList.size() > 0 && list.size() > 0 && plexObj.objectType.equalsIgnoreCase("DataListChoiceInput")) {
            baseForm.pgContainsDL = true;
            baseForm.componentType = 1;
            for (String dataListHeader : dataList) {
                PlexiceLabel lblQuestion2 = new PlexiceLabel(context, dataListHeader, formHeight, plexObj);
                boolean scoreTarget = ScoreCardHelper.setScoreTarget(plexObj, dataListHeader);
                ScoreCardHelper.setScoreWeighting(plexObj, dataListHeader);

                ArrayList<String> uniqueInputList = RemoveDuplicateStrings(list);

                ArrayList<String> temp = new ArrayList<String>();

                // Each option is mapped through the row's score options when the row is a score
                // target. The mapped values feed the combo unchanged, and this branch skips no
                // empty strings.
                if (uniqueInputList.size() > 0) {
                    for (String option : uniqueInputList) {
                        if (scoreTarget) {
                            Map<String, HashMap<String, String>> dic = plexObj.getScoreDataListItem().getScoreOptions();
                            HashMap<String, String> dop = dic.get(dataListHeader);
                            option = dop.get(option);
                            temp.add(option);
                        } else {
                            temp.add(option);
                        }
                    }
                }

                String sortBy1 = plexObj.sortDataBy;
                PlexiceComboBox cbo1 = new PlexiceComboBox(context, temp, sortBy1, plexObj);
                if (cbo1.getCount() == 1) {
                    cbo1.setSelection(0);
                }
                cbo1.setOnItemSelectedListener(comboSelectedListener);
                cbo1.pageNumber = scr.pageNumber;
                cbo1.mapUsingPlexiceObject(plexObj);
                cbo1.flowOption = plexObj.flowOption;
                if (plexObj.questionPk != null)
                    cbo1.setQuestionPk(plexObj.questionPk);

                /* Assigns the DataList tag parameters for DataList controls */
                DataListComponentHelper.setExtraTagParameterForDataListControl(cbo1, dataListHeader);
                plexiceViews.add(lblQuestion2);
                plexiceViews.add(cbo1);
                ScoreCardHelper.addScoreComponentDetails(context, plexObj, plexiceViews, cbo1, dataListHeader);
            }
        } else if (dataList.size() > 0) {
            String displayText = plexObj.description;
            PlexiceLabel lblQuestion3 = new PlexiceLabel(context, displayText, formHeight, plexObj);
            String sortBy2 = plexObj.sortDataBy;
            ArrayList<String> dataList;

            LinearLayout layout = null;

            dataList = RemoveDuplicateStrings(this.dataList);
            PlexiceComboBox cbo2 = new PlexiceComboBox(context, dataList, sortBy2, plexObj);
            cbo2.flowOption = plexObj.flowOption;

            if (dataList.size() > 0) {
                if (Looper.myLooper() == null) {
                    Looper.prepare();
                }

                if ("yes".equalsIgnoreCase(plexObj.scannable)) {
                    layout = setScanComponet(layout, plexObj, cbo2, lblQuestion3, null);
                    layout.setTag(plexObj.objectId);
                } else {
                    LayoutInflater inflater = LayoutInflater.from(context);
                    layout = (LinearLayout) inflater.inflate(R.layout.scanner_text_button, null);
                    Button b = (Button) layout.getChildAt(1);
                    b.setHeight(formHeight / 15);
                    b.setVisibility(Button.GONE);
                    layout.setTag(plexObj.objectId);
                }
                if ("yes".equalsIgnoreCase(plexObj.searchable)) {
                    setSearchbleTextField(null, layout);
                }
            }

            if (cbo2.getCount() == 1) {
                cbo2.setSelection(0);
            }

            cbo2.setOnItemSelectedListener(comboSelectedListener);
            cbo2.pageNumber = scr.pageNumber;
            cbo2.mapUsingPlexiceObject(plexObj);
            cbo2.listSize = dataList.size();
            if (plexObj.questionPk != null)
                cbo2.setQuestionPk(plexObj.questionPk);
            plexiceViews.add(lblQuestion3);
            if ("yes".equalsIgnoreCase(plexObj.searchable) || "yes".equalsIgnoreCase(plexObj.scannable))
                plexiceViews.add(layout);
            plexiceViews.add(cbo2);

            ScoreCardHelper.addScoreComponentDetails(context, plexObj, plexiceViews, cbo2);
        }
        return plexiceViews;
    }

    /**
     * Takes the first child of the layout as the search field. As the text changes, every entry of
     * the combo's current list (comboResultValues, or the original list when that is null) that
     * contains the typed text, ignoring case, is kept. Typing "an" over Apple and Banana leaves
     * only Banana. When nothing matches, the combo is left as it was. Clearing the text restores
     * the unfiltered list.
     */
    public void setSearchbleTextField(final TextView lblOptional, final LinearLayout layout) {
        final TextView currentPlexiceTextFiel = (TextView) layout.getChildAt(0);
        currentPlexiceTextFiel.setSingleLine(true);
        currentPlexiceTextFiel.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String changedString = s.toString().toLowerCase();
                List<String> complist = new ArrayList<String>();
                // The combo is found when the text changes, not when the listener is attached,
                // because the layout and combo are only added to pnlMain later.
                PlexiceComboBox cbo = searchCombo(currentPlexiceTextFiel);
                List<String> listVal = getListVal(cbo);
                for (int i = 0; i < listVal.size(); i++) {
                    String test = listVal.get(i);
                    String listValString = listVal.get(i).toLowerCase();
                    int found = listValString.indexOf(changedString);

                    if (found != -1) {
                        complist.add(test);
                    }
                }
                if (complist.size() > 0) {
                    cbo.setComboBoxData(complist);
                    pnlMain.invalidate();
                }
                if (s.length() < 1) {
                    //set previous filtered list
                    if (cbo.comboResultValues != null) {
                        cbo.setComboBoxData(cbo.comboResultValues);
                    } else {
                        cbo.setComboBoxData(cbo.getOriginalComboList());
                    }
                    pnlMain.invalidate();
                }
            }
        });
        if (currentPlexiceTextFiel != null) {
            LinearLayout.LayoutParams llparam = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            int margin = Utils.GetMargin(context);
            llparam.leftMargin = margin;
            llparam.rightMargin = margin;
            currentPlexiceTextFiel.setLayoutParams(llparam);
        }
    }

    /**
     * Returns a freshly inflated row only when scannable equals "Yes", ignoring case. Otherwise
     * the layout passed in is returned unchanged. The scan button's tag is the question label's
     * text, and the combo keeps the field to scan into.
     */
    private LinearLayout setScanComponet(LinearLayout layout, PlexiceObject plexObj, PlexiceComboBox cbo, PlexiceLabel lblQuestion3, TextView lblOptional) {
        if (plexObj.scannable.equalsIgnoreCase("Yes")) {
            cbo.scanDataListField = plexObj.scanDataListField;
            LayoutInflater inflater1 = LayoutInflater.from(context);
            layout = (LinearLayout) inflater1.inflate(R.layout.scanner_text_button,null);
            TextView t = (TextView) layout.getChildAt(0);
            t.setHeight(formHeight / 15);
            Button b = (Button) layout.getChildAt(1);
            b.setTag(lblQuestion3.getText());
            b.setHeight(formHeight / 15);
            b.setText("scan");
            b.setOnClickListener(btnClickListener);
            layout.setTag("Scan Component");
            return layout;
        }
        return layout;
    }

    private List<String> getListVal(PlexiceComboBox cbo) {
        List<String> listVal = null;
        if (cbo.comboResultValues != null) {
            listVal = cbo.comboResultValues;
        } else {
            listVal = cbo.getOriginalComboList();
        }
        return listVal;
    }

    /**
     * Same three cases as the radio group, but every option becomes its own check box under one
     * title label. The per-row case sets componentType 3 and stores the raw inputs and object id
     * on each panel.
     */
    @SuppressLint("NewApi")
    private ArrayList<View> CreateCheckBox(PlexiceObject naviPlexObj, Screen scr, ArrayList<String> inputList) {
        ArrayList<View> plexiceViews = new ArrayList<View>();
        if (dataList.size() == 0) {
            Panel pnl = new Panel(context, naviPlexObj);
            PlexiceLabel lblCheckBoxInputTitle = new PlexiceLabel(context, naviPlexObj.description, formHeight, naviPlexObj);
            styleComponent(lblCheckBoxInputTitle);
            pnl.addChild(lblCheckBoxInputTitle);
            ArrayList<String> uniqueInputList = RemoveDuplicateStrings(inputList);
            for (String option : uniqueInputList) {
                if (!option.equalsIgnoreCase("")) {
                    PlexiceCheckBox chkCombo1Option49 = new PlexiceCheckBox(context, option, formHeight);
                    chkCombo1Option49.pageNumber = scr.pageNumber;
                    chkCombo1Option49.mapUsingPlexiceObject(naviPlexObj);
                    chkCombo1Option49.setOnCheckedChangeListener(checkOnClickListener);
                    if (naviPlexObj.questionPk != null)
                        chkCombo1Option49.setQuestionPk(naviPlexObj.questionPk);
                    styleComponent(chkCombo1Option49);
                    pnl.addChild(chkCombo1Option49);
                }
            }
            plexiceViews.add(pnl);

        } else if (dataList.size() > 0 && inputList.size() > 0) {
            baseForm.pgContainsDL = true;
            baseForm.componentType = 3;
            for (String dataListHeader : dataList) {
                PlexiceLabel lblQuestion3 = new PlexiceLabel(context, dataListHeader, formHeight, naviPlexObj);
                ArrayList<String> obj = RemoveDuplicateStrings(inputList);
                Panel pnlCheckCombined = new Panel(context, naviPlexObj);
                pnlCheckCombined.data = inputList;
                pnlCheckCombined.objectId = naviPlexObj.objectId;
                styleComponent(lblQuestion3);
                pnlCheckCombined.addChild(lblQuestion3);
                for (String option : obj) {
                    if (!option.equalsIgnoreCase("")) {
                        PlexiceCheckBox chkItem = new PlexiceCheckBox(context, option, formHeight);
                        chkItem.pageNumber = scr.pageNumber;
                        chkItem.mapUsingPlexiceObjectForDataLists(naviPlexObj);
                        chkItem.setOnCheckedChangeListener(checkOnClickListener);
                        /* Assigns the DataList tag parameters for DataList controls */
                        DataListComponentHelper.setExtraTagParameterForDataListControl(chkItem, dataListHeader);
                        styleComponent(chkItem);
                        pnlCheckCombined.addChild(chkItem);
                    }
                }
                plexiceViews.add(pnlCheckCombined);
            }

        } else if (dataList.size() > 0) {
            PlexiceLabel lblQuestion3 = new PlexiceLabel(context, naviPlexObj.description, formHeight, naviPlexObj);
            Panel pnlCheckCombined = new Panel(context, naviPlexObj);
            styleComponent(lblQuestion3);
            pnlCheckCombined.addChild(lblQuestion3);

            ArrayList<String> obj = RemoveDuplicateStrings(dataList);
            for (String option : obj) {
                if (!option.equalsIgnoreCase("")) {
                    PlexiceCheckBox chkItem = new PlexiceCheckBox(context, option, formHeight);
                    chkItem.pageNumber = scr.pageNumber;
                    chkItem.mapUsingPlexiceObjectForDataLists(naviPlexObj);
                    chkItem.setOnCheckedChangeListener(checkOnClickListener);
                    chkItem.setOnFocusChangeListener(btnFocusChangeListener);
                    if (naviPlexObj.questionPk != null)
                        chkItem.setQuestionPk(naviPlexObj.questionPk);
                    styleComponent(chkItem);
                    pnlCheckCombined.addChild(chkItem);
                }
            }
            plexiceViews.add(pnlCheckCombined);
        }
        return plexiceViews;
    }

    /**
     * Keeps the first occurrence of each string in its original order, so ["a", "b", "a"] becomes
     * ["a", "b"]. Each check is a linear contains, so the cost grows with the square of the
     * length. A list argument always works, because both loops do the same thing.
     */
    public ArrayList<String> RemoveDuplicateStrings(Object obj) {
        ArrayList<String> list = new ArrayList<String>();
        if (obj instanceof ArrayList<?>) {
            for (String cur : (ArrayList<String>) obj) {
                if (!list.contains(cur)) {
                    list.add(cur);
                }
            }
        } else {
            for (String cur : (List<String>) obj) {
                if (!list.contains(cur)) {
                    list.add(cur);
                }
            }
        }
        return list;
    }

    /**
     * Marks the page as a data list page with componentType 4 and produces a label and a text
     * field for each row. No rows gives an empty array. The time, date and range handling match
     * CreateTextInput, but no focus-restoring touch listener is added.
     */
    public View[] CreateDataListTextInput(Screen scr, final PlexiceObject naviPlexObj) {
        baseForm.naviPlexObj = naviPlexObj;
        baseForm.pgContainsDL = true;
        baseForm.componentType = 4;
        ArrayList<View> plexiceViews = new ArrayList<View>();
        String type = naviPlexObj.type;
        if (dataList.size() > 0) {
            for (String dataListHeader : dataList) {
                PlexiceLabel txtQuestion5 = new PlexiceLabel(context, dataListHeader, formHeight, naviPlexObj);
                txtQuestion5.setEnabled(false);
                PlexiceTextField plexiceTextField = new PlexiceTextField(context, formHeight);
                plexiceTextField.setOnFocusChangeListener(btnFocusChangeListener);
                plexiceTextField.pageNumber = scr.pageNumber;
                if (naviPlexObj.questionPk != null)
                    plexiceTextField.setQuestionPk(naviPlexObj.questionPk);
                plexiceTextField.mapUsingPlexiceObjectForDataLists(naviPlexObj);
                /* Assigns the DataList tag parameters for DataList controls */
                DataListComponentHelper.setExtraTagParameterForDataListControl(plexiceTextField, dataListHeader);
                plexiceTextField.setInputType(type, context);
                if (type.equals("4")) {
                    plexiceTextField.setOnTouchListener(new OnTouchListener() {
                        @Override
                        public boolean onTouch(View view, MotionEvent motionEvent) {
                            initTextInputAndSetTypeToNull(view);
                            baseForm.hideKeyboard();
                            baseForm.showTimePicker(view);
                            return false;
                        }
                    });
                    timeShow = false;
                    plexiceTextField.setTag(timeShow);
                }
                if (type.equals("3")) {
                    plexiceTextField.setOnTouchListener(new OnTouchListener() {
                        @Override
                        public boolean onTouch(View view, MotionEvent motionEvent) {
                            initTextInputAndSetTypeToNull(view);
                            baseForm.hideKeyboard();
                            baseForm.showDatePicker(view, naviPlexObj);
                            return false;
                        }
                    });
                    dateShow = false;
                    plexiceTextField.setTag(dateShow);
                }
                if (type.equals("1") || type.equals("2") || type.equals("6")) {
                    if (naviPlexObj.getMinLimit() != naviPlexObj.getMaxLimit()) {
                        plexiceTextField.setHint(String.format(Locale.getDefault(), "Between %d and %d", Math.round(naviPlexObj.getMinLimit()), Math.round(naviPlexObj.getMaxLimit())));
                    }
                }
                plexiceViews.add(txtQuestion5);
                plexiceViews.add(plexiceTextField);
            }
        }
        return plexiceViews.toArray(new View[plexiceViews.size()]);
    }

    /**
     * Joins the inputs with no separator, so ["Hello ", "world"] reads "Hello world".
     */
    public View[] CreatePlainText(Screen scr, PlexiceObject plexObj) {
        StringBuilder descText = new StringBuilder();
        for (String input : plexObj.inputs) {
            descText.append(input);
        }
        PlexiceLabel plainText = new PlexiceLabel(context, descText.toString(), formHeight, plexObj);
        View[] c = new View[1];
        c[0] = plainText;
        return c;
    }

    /**
     * The label is made nine times the form height. For each input it appends the input name
     * followed by " : ", then the column value indented by two tabs on its own line. With the
     * input Qty and the value 5 the label reads "Qty : " and then "\t\t5".
     */
    public View[] CreateDataListReader(Screen scr, PlexiceObject plexObj) {
        String value = "";
        PlexiceLabel lblTextLabel_26 = new PlexiceLabel(context, value, formHeight * 9, plexObj);
        lblTextLabel_26.labelType = plexObj.objectType;
        lblTextLabel_26.pageNumber = scr.pageNumber;
        lblTextLabel_26.containerName = plexObj.containerName;
        lblTextLabel_26.containerValue = plexObj.containerValue;
        lblTextLabel_26.objectID = plexObj.objectId;
        lblTextLabel_26.dataListID = plexObj.dataListID;
        lblTextLabel_26.extraTagParam=plexObj.extraParam;
        lblTextLabel_26.dataListReaderInputs = plexObj.inputs;
        for (String input : plexObj.inputs) {
            value = value + input + " : " + "\n";
            String colID = input;
            value = value + "\t\t" + getColumnData(colID, plexObj.dataListID, context) + "" + "\n";
            lblTextLabel_26.setText(value);
        }
        View[] c = new View[1];
        c[0] = lblTextLabel_26;
        return c;
    }

    /**
     * Looks the column up under its lower-cased name. Because the loop overwrites data on every
     * row, the value from the last row returned is kept. No rows, or any exception, leaves the
     * empty string.
     */
    public String getColumnData(String colID, String dataListID, Context context) {
        String data = "";
        try {
            for (ContentValues values : dbh.selectDataTable(dataListID)) {
                data = (String) values.get(colID.toLowerCase());
            }
        } catch (Exception e) {
        }
        return data;
    }

    /**
     * Redraws one page of a data list into pnl. The last PlexiceButton in pnl.Controls is kept,
     * the panel and dataList are cleared, and the next page is queried. Then the controls for
     * baseForm.componentType are rebuilt: 1 combos, 2 radio groups, 3 check boxes, 4 text fields.
     * Finally the saved button is appended again. Returns 0, or -1 on any exception.
     */
    public int displayNextBatch(PlexiceContainer pnl, String nextPage, String prevPage, int pageToDisplay, String dataListID) {
        try {
            PlexiceButton btnSave = null;
            for (View innerView : pnl.Controls) {
                if (innerView instanceof PlexiceButton){
                    btnSave =(PlexiceButton)innerView;
                }
            }
            pnl.clear();
            dataList.clear();
            // queryT is given the page after pageToDisplay. The rows looped over below are
            // whatever dataList holds after this call. A record count of 0 leaves the panel empty
            // apart from the cleared state.
            int recCount = DataListRuleHelper.queryT(pageToDisplay + 1, dataListID, baseForm.naviPlexObj, this, null).datalistSize;
            if (recCount > 0) {
                // Pages hold 20 records. With 41 records, 41/20 is 2 with a remainder, so 3 pages,
                // and the button reads ">>(current/3)".
                int numPages = recCount % 20 == 0 ? recCount / 20 : (recCount / 20 + 1);
                btnSave.setText(">>(" + baseForm.currentPage + "/" + numPages + ")");
                ArrayList<String> inputList = baseForm.naviPlexObj.inputs;
                switch (baseForm.componentType) {
                    case 1: {
                        ArrayList<String> temp = new ArrayList<String>();
                        if (inputList.size() > 0) {
                            for (int i = 0; i < inputList.size(); i++) {
                                temp.add(inputList.get(i));
                            }
                        }
                        for (int i = 0; i < dataList.size(); i++) {
                            PlexiceLabel lblOption = doLabelText(dataList.get(i));
                            String sortBy = baseForm.naviPlexObj.sortDataBy;
                            PlexiceComboBox combo = new PlexiceComboBox(context, temp, sortBy, baseForm.naviPlexObj);
                            combo.pageNumber = baseForm.naviPlexObj.pageNo;
                            combo.containerName = baseForm.naviPlexObj.containerName;
                            combo.objectID = baseForm.naviPlexObj.objectId;
                            combo.listSize = temp.size();
                            combo.required = baseForm.naviPlexObj.response;
                            combo.extraTagParam = baseForm.naviPlexObj.extraParam;
                            combo.dataListIDOutput = baseForm.naviPlexObj.dataListIDOutput;
                            combo.setOnItemSelectedListener(comboSelectedListener);
                            if (combo.listForSpinner.size() == 1) {
                                combo.setSelection(0);
                            }
                            pnl.addChild(lblOption);
                            pnl.addChild(combo);
                        }
                        break;
                    }

                    case 2: {
                        ArrayList<String> temp = new ArrayList<String>();
                        if (inputList.size() > 0) {
                            for (int i = 0; i < inputList.size(); i++) {
                                temp.add(inputList.get(i));
                            }
                        }
                        // With one panel every group is labelled with the object's description.
                        // With more panels each group is labelled with its row. In both cases the
                        // options are added from the last input to the first.
                        if (baseForm.panelCounter == 1) {
                            for (int i = 0; i < dataList.size(); i++) {
                                PlexiceLabel lblQuestion = doLabelText(baseForm.naviPlexObj.description);
                                Panel pnlRadioGroup = new Panel(context, baseForm.naviPlexObj);
                                pnlRadioGroup.addChild(lblQuestion);
                                RadioGroup rgOptions = new RadioGroup(context);
                                for (int o = inputList.size() - 1; o >= 0; o--) {
                                    PlexiceRadioButton rbCurrentOption = new PlexiceRadioButton(context, temp.get(o), baseForm.naviPlexObj);
                                    rbCurrentOption.pageNumber = baseForm.naviPlexObj.pageNo;
                                    rbCurrentOption.containerName = baseForm.naviPlexObj.containerName;
                                    rbCurrentOption.objectID = baseForm.naviPlexObj.objectId;
                                    rbCurrentOption.required = baseForm.naviPlexObj.response;
                                    rbCurrentOption.extraTagParam = baseForm.naviPlexObj.extraParam;
                                    rbCurrentOption.dataListIDOutput = baseForm.naviPlexObj.dataListIDOutput;
                                    rbCurrentOption.setText(inputList.get(o));
                                    rbCurrentOption.setOnCheckedChangeListener(radioOnCheckedChange);
                                    rgOptions.addView(rbCurrentOption);
                                }
                                pnlRadioGroup.addChild(rgOptions);
                                pnl.addChild(pnlRadioGroup);
                            }
                        } else if (baseForm.panelCounter > 1) {
                            for (int i = 0; i < dataList.size(); i++) {
                                PlexiceLabel lblQuestion = doLabelText(dataList.get(i));
                                Panel pnlRadioGroup = new Panel(context, baseForm.naviPlexObj);
                                pnlRadioGroup.addChild(lblQuestion);
                                RadioGroup rgOptions = new RadioGroup(context);
                                for (int o = inputList.size() - 1; o >= 0; o--) {
                                    PlexiceRadioButton rbCurrentOption = new PlexiceRadioButton(context, temp.get(o), baseForm.naviPlexObj);
                                    rbCurrentOption.pageNumber = baseForm.naviPlexObj.pageNo;
                                    rbCurrentOption.containerName = baseForm.naviPlexObj.containerName;
                                    rbCurrentOption.objectID = baseForm.naviPlexObj.objectId;
                                    rbCurrentOption.required = baseForm.naviPlexObj.response;
                                    rbCurrentOption.extraTagParam = baseForm.naviPlexObj.extraParam;
                                    rbCurrentOption.dataListIDOutput = baseForm.naviPlexObj.dataListIDOutput;
                                    rbCurrentOption.setText(inputList.get(o));
                                    rbCurrentOption.setOnCheckedChangeListener(radioOnCheckedChange);
                                    rgOptions.addView(rbCurrentOption);
                                }
                                pnlRadioGroup.addChild(rgOptions);
                                // The panel height is its Controls count times a tenth of
                                // formHeight. With formHeight 1000 and two entries in Controls,
                                // that is 200.
                                pnlRadioGroup.Height = (pnlRadioGroup.Controls.size() * (formHeight / 10));
                                pnl.addChild(pnlRadioGroup);
                            }
                        }
                        break;
                    }

                    case 3: {
                        ArrayList<String> temp = new ArrayList<String>();
                        if (inputList.size() > 0) {
                            for (int i = 0; i < inputList.size(); i++) {
                                temp.add(inputList.get(i));
                            }
                        }
                        // Rows are walked from last to first. With one panel the labels and check
                        // boxes go straight into pnl, not into a sub-panel.
                        if (baseForm.panelCounter == 1) {
                            for (int i = dataList.size() - 1; i >= 0; i--) {
                                PlexiceLabel lblQuestion = doLabelText(dataList.get(i));
                                Panel pnlCheckCombined = new Panel(context, baseForm.naviPlexObj);
                                pnl.addChild(lblQuestion);
                                for (int x = 0; x < temp.size(); x++) {
                                    PlexiceCheckBox chkItem = new PlexiceCheckBox(context, temp.get(x), formHeight);
                                    chkItem.pageNumber = baseForm.naviPlexObj.pageNo;
                                    chkItem.containerName = baseForm.naviPlexObj.containerName;
                                    chkItem.objectID = baseForm.naviPlexObj.objectId;
                                    chkItem.required = baseForm.naviPlexObj.response;
                                    chkItem.dataListIDOutput = baseForm.naviPlexObj.dataListIDOutput;
                                    chkItem.setOnCheckedChangeListener(checkOnClickListener);
                                    pnl.addChild(chkItem);
                                }
                            }
                        } else if (baseForm.panelCounter > 1) {
                            for (int i = dataList.size() - 1; i >= 0; i--) {
                                PlexiceLabel lblQuestion = doLabelText(dataList.get(i));
                                Panel pnlCheckCombined = new Panel(context, baseForm.naviPlexObj);
                                pnlCheckCombined.addChild(lblQuestion);
                                for (int x = 0; x < temp.size(); x++) {
                                    PlexiceCheckBox chkItem = new PlexiceCheckBox(context, temp.get(x), formHeight);
                                    chkItem.pageNumber = baseForm.naviPlexObj.pageNo;
                                    chkItem.containerName = baseForm.naviPlexObj.containerName;
                                    chkItem.objectID = baseForm.naviPlexObj.objectId;
                                    chkItem.required = baseForm.naviPlexObj.response;
                                    chkItem.dataListIDOutput = baseForm.naviPlexObj.dataListIDOutput;
                                    chkItem.setOnCheckedChangeListener(checkOnClickListener);
                                    pnlCheckCombined.addChild(chkItem);
                                }
                                pnlCheckCombined.Height = (pnlCheckCombined.Controls.size() * (formHeight / 10));
                                pnl.addChild(pnlCheckCombined);
                            }
                        }
                        break;
                    }

                    case 4: {
                        for (int i = 0; i < dataList.size(); i++) {
                            PlexiceLabel textQuestion = doLabelText(dataList.get(i));
                            PlexiceTextField textVal = new PlexiceTextField(context, formHeight);
                            textVal.pageNumber = baseForm.naviPlexObj.pageNo;
                            textVal.containerName = baseForm.naviPlexObj.containerName;
                            textVal.objectID = baseForm.naviPlexObj.objectId;
                            textVal.containerValue = baseForm.naviPlexObj.containerValue;
                            textVal.type = baseForm.naviPlexObj.objectType;
                            textVal.dataListID = baseForm.naviPlexObj.dataListID;
                            textVal.dataListIDOutput = baseForm.naviPlexObj.dataListIDOutput;
                            textVal.required = baseForm.naviPlexObj.response;
                            textVal.extraTagParam = baseForm.naviPlexObj.extraParam;
                            textVal.setInputType(baseForm.naviPlexObj.type, context);
                            pnl.addChild(textQuestion);
                            pnl.addChild(textVal);
                        }
                        break;
                    }

                }
                pnl.addChild(btnSave);
                // When the form is done, paging restarts at page 1 and the button reverts to a
                // plain Save button.
                if (baseForm.done) {
                    baseForm.currentPage = 1;
                    btnSave.setText("Save");
                    btnSave.type = "SaveBtn";
                }
            }
        } catch (Exception ex) {
            return -1;
        }
        return 0;
    }

    public PlexiceLabel doLabelText(String desc) {
        PlexiceLabel plexiceLabel = new PlexiceLabel(context, desc, formHeight, null);
        return plexiceLabel;
    }

    /**
     * true stores "lat,long" in FormDataHelper.plexGeoImplicit. false stores "[latitude:…
     * longitude:…]" in ActivityTracking and then calls ExtraButtonParamTask on the form.
     */
    public void getGpsDataImplicitly(boolean isImplicit) {
        if (!isImplicit) {
            setGeoImpVariable();
        } else {
            setImplicitVariable();
        }
    }

    private void setGeoImpVariable() {
        LocationHelper helper = new LocationHelper(context);
        ActivityTracking.getInstance().coord = "[latitude:" + helper.getLat() + " " + "longitude:" + helper.getLong() + "]";
        baseForm.ExtraButtonParamTask();
    }

    private void setImplicitVariable() {
        LocationHelper helper = new LocationHelper(context);
        FormDataHelper.plexGeoImplicit = helper.getLat() + "," + helper.getLong();
    }

    /**
     * Styles the group and then walks its children recursively. A style is looked up by the
     * class's toString form, which is "class " followed by the full class name. Calendars and
     * combo boxes are styled themselves, but their inner children are not visited.
     */
    public void styleComponents(ViewGroup view) {
        ComponentStyleMapper mapper = ComponentStyleMapper.getInstance(context);
        Map<String, String> styles = StyleInitializer.getInstance(context).getStyles();

        ComponentStyle style = mapper.getComponentStyle(view.getClass().toString());
        if (style != null) {
            style.applyTo(view, styles, context);
        }

        int chLen = view.getChildCount();

        if (chLen == 0) {
            return;
        }

        for (int g = 0; g < chLen; g++) {
            View fl = view.getChildAt(g);

            style = mapper.getComponentStyle(fl.getClass().toString());
            if (style != null) {
                style.applyTo(fl, styles, context);
            }

            if (fl instanceof ViewGroup && !(fl instanceof PlexiceCalender) && !(fl instanceof PlexiceComboBox)) {
                styleComponents((ViewGroup)fl);
            }
        }
    }

    /**
     * Styles one view with the mapper and style table cached at construction. A class with no
     * mapped style is left unchanged.
     */
    public void styleComponent(View view) {
        ComponentStyle style = mapper.getComponentStyle(view.getClass().toString());
        if (style != null) {
            style.applyTo(view, styles, context);
        }
    }

    @Override
    public View createTabContent(String tabId) {
        int id = Integer.parseInt(tabId);
        return scrn.getPlexTabs().get(id).getPanel();
    }

    /**
     * Same three cases and scoring as CreateRadioGroup, but the buttons are laid out horizontally,
     * each with a 20-pixel left margin.
     */
    public ArrayList<View> CreateThumbs(PlexiceObject plexObj, Screen scr, ArrayList<String> list) {
        ArrayList<View> plexiceViews = new ArrayList<View>();
        if (dataList.size() == 0) {
            Panel pnlRadioGroup = new Panel(context, plexObj);
            if (plexObj.description != null) {
                PlexiceLabel lblQuestion = new PlexiceLabel(context, plexObj.description, formHeight, plexObj);
                boolean scoreTarget = ScoreCardHelper.setScoreTarget(plexObj, plexObj.description);
                ScoreCardHelper.setScoreWeighting(plexObj, plexObj.description);

                PlexiceScoreTextLabel lblScoreTextView = null;
                if (plexObj.isScoreable()) {
                    lblScoreTextView = ScoreCardHelper.createScoreTextView(context, plexObj);
                    ScoreCardHelper.getScoredComponents().add(lblScoreTextView);
                }

                RadioGroup rgOptions = new RadioGroup(context);
                rgOptions.setOrientation(RadioGroup.HORIZONTAL);

                ArrayList<String> uniqueInputList = RemoveDuplicateStrings(list);

                for (String input : uniqueInputList) {
                    String option = input.replace("&apos;&apos;", "'"); // Unescape doubled apostrophes
                    if (scoreTarget) {
                        Map<String, HashMap<String, String>> dic = plexObj.getScoreDataListItem().getScoreOptions();
                        HashMap<String, String> dop = dic.get(input);
                        option = dop.get(input);
                    }
                    if (!option.equalsIgnoreCase("")) {
                        PlexiceRadioButton rbCurrentOption = new PlexiceRadioButton(context, option, plexObj);
                        RadioGroup.LayoutParams llparam = new RadioGroup.LayoutParams(context, null);
                        llparam.setMargins(20, 0, 0, 0);
                        rbCurrentOption.setLayoutParams(llparam);
                        rbCurrentOption.pageNumber = scr.pageNumber;
                        rbCurrentOption.mapUsingPlexiceObject(plexObj);
                        rbCurrentOption.setOnCheckedChangeListener(radioOnCheckedChange);
                        rbCurrentOption.setOnFocusChangeListener(btnFocusChangeListener);
                        rbCurrentOption.setDisplayScoreTextView(lblScoreTextView);
                        if (plexObj.questionPk != null)
                            rbCurrentOption.setQuestionPk(plexObj.questionPk);
                        styleComponent(rbCurrentOption);
                        rgOptions.addView(rbCurrentOption);
                    }
                }

                styleComponent(lblQuestion);
                styleComponent(rgOptions);
                pnlRadioGroup.addChild(lblQuestion);
                pnlRadioGroup.addChild(rgOptions);
                if (plexObj.isScoreable()) {
                    pnlRadioGroup.addChild(lblScoreTextView);
                }
                plexiceViews.add(pnlRadioGroup);
            } else {
                PlexiceLabel lblNoChoice = new PlexiceLabel(context, context.getResources().getString(R.string.no_items), formHeight, plexObj);
                styleComponent(lblNoChoice);
                pnlRadioGroup.addChild(lblNoChoice);
                plexiceViews.add(pnlRadioGroup);
            }
        } else if (dataList.size() > 0 && list.size() > 0) {
            baseForm.pgContainsDL = true;
            baseForm.componentType = 2;
            PlexiceScoreTextLabel lblScoreTextView = null;
            for (String dataListHeader : dataList) {
                PlexiceLabel lblQuestion = new PlexiceLabel(context, dataListHeader, formHeight, plexObj);
                Panel pnlRadioGroup = new Panel(context, plexObj);
                RadioGroup rgOptions = new RadioGroup(context);
                rgOptions.setOrientation(RadioGroup.HORIZONTAL);
                boolean scoreTarget = ScoreCardHelper.setScoreTarget(plexObj, dataListHeader);
                ScoreCardHelper.setScoreWeighting(plexObj, dataListHeader);
                plexObj.description = dataListHeader;
                if (plexObj.isScoreable()) {
                    lblScoreTextView = ScoreCardHelper.createScoreTextView(context, plexObj);
                    ScoreCardHelper.getScoredComponents().add(lblScoreTextView);
                }
                ArrayList<String> uniqueInputList = RemoveDuplicateStrings(list);
                for (String option : uniqueInputList) {
                    if (scoreTarget) {
                        Map<String, HashMap<String, String>> dic = plexObj.getScoreDataListItem().getScoreOptions();
                        HashMap<String, String> dop = dic.get(dataListHeader);
                        option = dop.get(option);
                    }
                    if (!option.equalsIgnoreCase("")) {
                        PlexiceRadioButton rbCurrentOption = new PlexiceRadioButton(context, option, plexObj);
                        RadioGroup.LayoutParams llparam = new RadioGroup.LayoutParams(context, null);
                        llparam.setMargins(20, 0, 0, 0);
                        rbCurrentOption.setLayoutParams(llparam);
                        rbCurrentOption.pageNumber = scr.pageNumber;
                        rbCurrentOption.mapUsingPlexiceObjectForDataLists(plexObj);
                        rbCurrentOption.setOnCheckedChangeListener(radioOnCheckedChange);
                        rbCurrentOption.setDisplayScoreTextView(lblScoreTextView);
                        if (plexObj.questionPk != null)
                            rbCurrentOption.setQuestionPk(plexObj.questionPk);
                        /* Assigns the DataList tag parameters for DataList controls */
                        DataListComponentHelper.setExtraTagParameterForDataListControl(rbCurrentOption, dataListHeader);
                        styleComponent(rbCurrentOption);
                        rgOptions.addView(rbCurrentOption);
                    }
                }
                styleComponent(lblQuestion);
                styleComponent(rgOptions);
                pnlRadioGroup.addChild(lblQuestion);
                pnlRadioGroup.addChild(rgOptions);
                if (plexObj.isScoreable()) {
                    pnlRadioGroup.addChild(lblScoreTextView);
                }
                plexiceViews.add(pnlRadioGroup);
            }
        } else if (dataList.size() > 0) {
            String displayText = plexObj.description;
            PlexiceLabel lblQuestion = new PlexiceLabel(context, displayText, formHeight, plexObj);
            Panel pnlRadioGroup = new Panel(context, plexObj);
            RadioGroup rgOptions = new RadioGroup(context);
            rgOptions.setOrientation(RadioGroup.HORIZONTAL);
            boolean scoreTarget = ScoreCardHelper.setScoreTarget(plexObj, displayText);
            ScoreCardHelper.setScoreWeighting(plexObj, displayText);
            PlexiceScoreTextLabel lblScoreTextView = null;
            if (plexObj.isScoreable()) {
                lblScoreTextView = ScoreCardHelper.createScoreTextView(context, plexObj);
                ScoreCardHelper.getScoredComponents().add(lblScoreTextView);
            }
            ArrayList<String> uniqueDatalist = RemoveDuplicateStrings(dataList);
            for (String input : uniqueDatalist) {
                String option = input.replace("&apos;&apos;", "'"); // Unescape doubled apostrophes
                if (scoreTarget) {
                    Map<String, HashMap<String, String>> dic = plexObj.getScoreDataListItem().getScoreOptions();
                    HashMap<String, String> dop = dic.get(input);
                    option = dop.get(input);
                }
                if (!option.equalsIgnoreCase("")) {
                    PlexiceRadioButton rbCurrentOption = new PlexiceRadioButton(context, option, plexObj);
                    RadioGroup.LayoutParams llparam = new RadioGroup.LayoutParams(context, null);
                    llparam.setMargins(20, 0, 0, 0);
                    rbCurrentOption.setLayoutParams(llparam);
                    rbCurrentOption.pageNumber = scr.pageNumber;
                    rbCurrentOption.mapUsingPlexiceObjectForDataLists(plexObj);
                    rbCurrentOption.setOnCheckedChangeListener(radioOnCheckedChange);
                    rbCurrentOption.setDisplayScoreTextView(lblScoreTextView);
                    if (plexObj.questionPk != null)
                        rbCurrentOption.setQuestionPk(plexObj.questionPk);
                    styleComponent(rbCurrentOption);
                    rgOptions.addView(rbCurrentOption);
                }
            }
            styleComponent(lblQuestion);
            styleComponent(rgOptions);
            pnlRadioGroup.addChild(lblQuestion);
            pnlRadioGroup.addChild(rgOptions);
            if (plexObj.isScoreable()) {
                pnlRadioGroup.addChild(lblScoreTextView);
            }
            plexiceViews.add(pnlRadioGroup);
        }


        return plexiceViews;
    }

    /**
     * Same three cases as CreateCheckBox, using toggle switches. In the case without rows, all
     * switches share one horizontal row with custom track and thumb drawables, gravity on the
     * right and 50 pixels of right padding. The row is added to the panel only after the loop.
     */
    @SuppressLint("NewApi")
    private ArrayList<View> CreateToggleSwitch(PlexiceObject naviPlexObj, Screen scr, ArrayList<String> inputList) {
        ArrayList<View> plexiceViews = new ArrayList<View>();
        if (dataList.size() == 0) {
            Panel pnl = new Panel(context, naviPlexObj);
            PlexiceLabel lblCheckBoxInputTitle = new PlexiceLabel(context, naviPlexObj.description, formHeight, naviPlexObj);
            styleComponent(lblCheckBoxInputTitle);
            pnl.addChild(lblCheckBoxInputTitle);
            LinearLayout linearLayout = new LinearLayout(context);
            linearLayout.setOrientation(LinearLayout.HORIZONTAL);
            ArrayList<String> uniqueInputList = RemoveDuplicateStrings(inputList);
            for (String option : uniqueInputList) {
                if (!option.equalsIgnoreCase("")) {
                    PlexiceToggleButton btnToggleButton = new PlexiceToggleButton(context, option, formHeight);
                    // The row's layout params are set again on every pass, so they end up matching
                    // the parent in both directions.
                    linearLayout.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
                    btnToggleButton.setGravity(Gravity.RIGHT);
                    btnToggleButton.setPadding(0, 0, 50, 0);
                    btnToggleButton.setTrackDrawable(context.getResources().getDrawable(R.drawable.switch_custom_track));
                    btnToggleButton.setThumbDrawable(context.getResources().getDrawable(R.drawable.switch_custom_thumb));
                    btnToggleButton.pageNumber = scr.pageNumber;
                    btnToggleButton.mapUsingPlexiceObject(naviPlexObj);
                    btnToggleButton.setOnCheckedChangeListener(checkOnToggleClickListener);
                    if (naviPlexObj.questionPk != null)
                        btnToggleButton.setQuestionPk(naviPlexObj.questionPk);
                    linearLayout.addView(btnToggleButton);
                    styleComponent(btnToggleButton);
                    styleComponent(linearLayout);
                    // Listed in Controls, where the save and the required check read toggles,
                    // while the view itself stays in linearLayout.
                    pnl.Controls.add(btnToggleButton);
                }
            }
            pnl.addChild(linearLayout);
            plexiceViews.add(pnl);

        } else if (dataList.size() > 0 && inputList.size() > 0) {
            // The per-row case reuses componentType 3, the check-box code, so displayNextBatch
            // rebuilds these rows as check boxes.
            baseForm.pgContainsDL = true;
            baseForm.componentType = 3;
            for (String dataListHeader : dataList) {
                PlexiceLabel lblQuestion3 = new PlexiceLabel(context, dataListHeader, formHeight, naviPlexObj);
                ArrayList<String> obj = RemoveDuplicateStrings(inputList);
                Panel pnlCheckCombined = new Panel(context, naviPlexObj);
                pnlCheckCombined.data = inputList;
                pnlCheckCombined.objectId = naviPlexObj.objectId;
                styleComponent(lblQuestion3);
                pnlCheckCombined.addChild(lblQuestion3);
                for (String option : obj) {
                    if (!option.equalsIgnoreCase("")) {
                        PlexiceToggleButton btnToggleButton = new PlexiceToggleButton(context, option, formHeight);
                        btnToggleButton.pageNumber = scr.pageNumber;
                        btnToggleButton.mapUsingPlexiceObjectForDataLists(naviPlexObj);
                        btnToggleButton.setOnCheckedChangeListener(checkOnToggleClickListener);
                        /* Assigns the DataList tag parameters for DataList controls */
                        DataListComponentHelper.setExtraTagParameterForDataListControl(btnToggleButton, dataListHeader);
                        styleComponent(btnToggleButton);
                        pnlCheckCombined.addChild(btnToggleButton);
                    }
                }
                plexiceViews.add(pnlCheckCombined);
            }

        } else if (dataList.size() > 0) {
            PlexiceLabel lblQuestion3 = new PlexiceLabel(context, naviPlexObj.description, formHeight, naviPlexObj);
            Panel pnlCheckCombined = new Panel(context, naviPlexObj);
            styleComponent(lblQuestion3);
            pnlCheckCombined.addChild(lblQuestion3);

            ArrayList<String> obj = RemoveDuplicateStrings(dataList);
            for (String option : obj) {
                if (!option.equalsIgnoreCase("")) {
                    PlexiceToggleButton btnToggleButton = new PlexiceToggleButton(context, option, formHeight);
                    btnToggleButton.pageNumber = scr.pageNumber;
                    btnToggleButton.mapUsingPlexiceObjectForDataLists(naviPlexObj);
                    btnToggleButton.setOnCheckedChangeListener(checkOnToggleClickListener);
                    btnToggleButton.setOnFocusChangeListener(btnFocusChangeListener);
                    if (naviPlexObj.questionPk != null)
                        btnToggleButton.setQuestionPk(naviPlexObj.questionPk);
                    styleComponent(btnToggleButton);
                    pnlCheckCombined.addChild(btnToggleButton);
                }
            }
            plexiceViews.add(pnlCheckCombined);
        }
        return plexiceViews;
    }
}
