package com.eldatec.smart.ui.baseform;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Color;
import android.location.Location;
import android.location.LocationListener;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.AdapterView;
import android.widget.CompoundButton;
import android.widget.DatePicker;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TabHost;
import android.widget.TextView;
import android.widget.TimePicker;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;
import com.eltatro.util.DateUtil;
import com.eldatec.smart.PlexiceActivity;
import com.eldatec.smart.R;
import com.eldatec.smart.data.AppData;
import com.eldatec.smart.data.ResourceManager;
import com.eldatec.smart.database.PlexiceDBHelper;
import com.eldatec.smart.engine.EngineRuleAction;
import com.eldatec.smart.entity.EngineRuleObject;
import com.eldatec.smart.entity.FileData;
import com.eldatec.smart.entity.ProjectInfo;
import com.eldatec.smart.entity.Screen;
import com.eldatec.smart.question.DependantQuestionHelper;
import com.eldatec.smart.scorecard.helpers.ScoreCardHelper;
import com.eldatec.smart.sync.models.Alias;
import com.eldatec.smart.sync.models.AuthDetailModel;
import com.eldatec.smart.sync.models.UserCredentials;
import com.eldatec.smart.sync.routeOptimization.BuildRouteOptimizationRequest;
import com.eldatec.smart.ui.MenuForm;
import com.eldatec.smart.ui.components.Panel;
import com.eldatec.smart.ui.components.PlexiceButton;
import com.eldatec.smart.ui.components.PlexiceCheckBox;
import com.eldatec.smart.ui.components.PlexiceComboBox;
import com.eldatec.smart.ui.components.PlexiceContainer;
import com.eldatec.smart.ui.components.PlexiceMap;
import com.eldatec.smart.ui.components.PlexiceRadioButton;
import com.eldatec.smart.ui.components.PlexiceTextField;
import com.eldatec.smart.ui.components.PlexiceToggleButton;
import com.eldatec.smart.ui.components.PopupLoadingbar;
import com.eldatec.smart.ui.screen.ProjectsMenuScreen;

import io.realm.Realm;
import java.math.BigInteger;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * Hosts one project's screens inside a vertical container with a scroll view. It routes combo,
 * check, radio, toggle and focus events through the rule engine, and handles date, time, map and
 * route buttons.
 */
public class BaseForm extends FrameLayout implements LocationListener {
    public static List<List<FileData>> allScreenCompsAndContainers;
    /**
     * popMsge is shared by every form. Each map, location or route button replaces it with a new
     * dialog before starting its work.
     */
    public static PopupLoadingbar popMsge;
    private static BaseForm instance;
    public ResourceManager resourceManager;
    public PlexiceActivity mainActivity;
    public List<Alias> alias;
    public List<EngineRuleObject> rules;
    public ProjectInfo projectInfo;
    public FormDataHelper formDataHelper;
    public int hours;
    public int min;
    public boolean clearContainer = true;
    public boolean fromPrev = false;
    public ArrayList<Screen> screens = new ArrayList<>();
    private List<String> dataList;
    public PlexiceContainer pnlMain = null;
    public EngineRuleAction engineRuleAction;
    public List<PlexiceContainer> screenList;
    public boolean RanOnce = false;
    private boolean StoreSignOffComplete = false;
    public PlexiceButton currentButtonClick = null;
    public List<List<FileData>> allScrnComp;
    public Calendar myCalendar;
    public PlexiceButton buttonForClick;
    public FormBuilder formBuilder;
    public ScrollView scrollView;
    Location location;
    String hr, mini;
    boolean syncOK;
    public Context mContext;
    private LinearLayout containerView;
    private MenuForm menuForm;
    private ProjectsMenuScreen.ProjectsMenuScreenDelegate mProjectsMenuScreenDelegate = null;
    private List<String> listOfScreens;
    private TabHost th;
    private String file;
    private boolean openingProject = false;
    private String mUserAccountId;
    private String mUserName;
    private boolean dateShow;
    private String am_pm;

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
                // The menu is first re-enabled for this combo's position. It is disabled again
                // below only when a starred entry is chosen and fromPrev is set.
                disableMenuB(parentPanel, parentPanel.indexOfChild(comboBox), false);
                if (selectedView != null && comboBox.flowOption != null && !comboBox.flowOption.equals("None")) {
                    String selectedText = (String) ((TextView) selectedView).getText();
                    // A starred entry marks an already completed category
                    if (checkStars(selectedText) && !fromPrev && comboBox.isDisableComboB()) {
                        AppData.getInstance().mainActivity.setStatusLoading(true,
                                getContext().getString(R.string.category_already_completed));
                        // Reloading comboList replaces the starred selection, so a completed
                        // category is not kept as the answer outside the fromPrev path.
                        comboBox.setComboBoxData(comboBox.comboList);
                    }
                    if (checkStars(selectedText) && fromPrev && comboBox.isDisableComboB()) {
                        disableMenuB(parentPanel, parentPanel.indexOfChild(comboBox), true);
                    }
                }
                // Rules run only while clearContainer is true and there is at least one rule and
                // one screen. With clearContainer false, a selection updates dependants, scores
                // and the menu but fires no rule.
                if (clearContainer && rules != null && rules.size() > 0
                        && screenList != null && screenList.size() > 0) {
                    // dataFiltered is cleared before the rules run, so the rule actions for this
                    // selection start from unfiltered data.
                    formBuilder.dataFiltered = false;
                    engineRuleAction.componentObjectAction(rules, screenList, parentView);
                }
                // fromPrev applies to one selection only. It is cleared after every selection, so
                // only the next onItemSelected sees a true value.
                fromPrev = false;
            } catch (Exception e) {
                FormDataHelper.setError(e, "onItemSelected");
            }
        }

        @Override
        public void onNothingSelected(AdapterView<?> parentView) {
        }
    };

    private CompoundButton.OnCheckedChangeListener checkClickedLister = new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            try {
                DependantQuestionHelper.hideAndShowDependantQuestionsForCheckBox((PlexiceCheckBox) buttonView,
                        formBuilder);
                // Rules fire only when the box becomes checked; unchecking updates dependant
                // questions and triggers no rule.
                if (clearContainer && rules != null && rules.size() > 0
                        && screenList != null && screenList.size() > 0 && isChecked) {
                    engineRuleAction.componentObjectAction(rules, screenList, buttonView);
                }
            } catch (Exception e) {
                FormDataHelper.setError(e, "OnCheckedChangeListener");
            }
        }
    };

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

    private CompoundButton.OnCheckedChangeListener radioOnCheckedChange = new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            try {
                PlexiceRadioButton radioButton = (PlexiceRadioButton) buttonView;
                DependantQuestionHelper.hideAndShowDependantQuestionsForRadioButton(radioButton, formBuilder);
                // Checking one radio button unchecks another in the same group, and both fire this
                // listener. The score is updated only for the one that became checked.
                if (radioButton.isScoreable() && radioButton.isChecked()) {
                    ScoreCardHelper.updateScoreTextView(radioButton);
                }
                // Like the checkbox, a radio change runs the rules only on the checked side.
                if (clearContainer && rules != null && rules.size() > 0
                        && screenList != null && screenList.size() > 0 && isChecked) {
                    engineRuleAction.componentObjectAction(rules, screenList, buttonView);
                }
            } catch (Exception e) {
                FormDataHelper.setError(e, "CompoundButton.OnCheckedChangeListener");
            }
        }
    };

    private View.OnFocusChangeListener editTextChangeListener = new View.OnFocusChangeListener() {
        @Override
        public void onFocusChange(View view, boolean hasFocus) {
            try {
                if (view instanceof PlexiceTextField) {
                    PlexiceTextField textField = (PlexiceTextField) view;
                    // A right-hand drawable means the field is in error mode; reset it
                    if (textField.getCompoundDrawables()[2] != null) {
                        textField.setText("");
                        textField.setError(null, null);
                    }
                    textField.getText().toString().equals("");
                    // Type "1" is checked with BigInteger, so a whole number of any length passes;
                    // decimals and signs other than a leading one fail. Empty text is never
                    // checked.
                    if (textField.inputType.equalsIgnoreCase("1")) {
                        if (!textField.getText().toString().trim().equalsIgnoreCase("")) {
                            try {
                                new BigInteger(textField.getText().toString().trim());
                            } catch (Exception e) {
                                setControlIntoErrorMode(textField);
                            }
                        }
                    } else if (textField.inputType.equalsIgnoreCase("2")
                            && !textField.getText().toString().trim().equalsIgnoreCase("")) {
                        try {
                            // Float.parseFloat also accepts forms such as "1e3", so those pass as
                            // valid for type "2".
                            Float.parseFloat(textField.getText().toString().trim());
                        } catch (Exception e) {
                            setControlIntoErrorMode(textField);
                        }
                    }
                    // Types "3" and "4" hide the keyboard whether or not the text passed the
                    // checks above.
                    if (textField.inputType.equalsIgnoreCase("4") || textField.inputType.equalsIgnoreCase("3")) {
                        hideKeyboard();
                    }
                }
                // Rules run on both focus gain and focus loss, for any view, not just text fields.
                if (clearContainer && rules != null && rules.size() > 0
                        && screenList != null && screenList.size() > 0) {
                    engineRuleAction.componentObjectAction(rules, screenList, view);
                }
            } catch (Exception e) {
                FormDataHelper.setError(e, "editTextChangeListener");
            }
        }
    };

    DatePickerDialog.OnDateSetListener date = new DatePickerDialog.OnDateSetListener() {
        @Override
        public void onDateSet(DatePicker picker, int year, int month, int dayOfMonth) {
            // Picks are applied only while dateShow is set; otherwise the chosen date is dropped
            // and the label is left as is.
            if (dateShow) {
                myCalendar.set(Calendar.YEAR, year);
                // DatePicker months are 0-based, the same as Calendar.MONTH, so no offset is
                // applied.
                myCalendar.set(Calendar.MONTH, month);
                myCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                updateLabel();
            }
        }
    };

    TimePickerDialog.OnTimeSetListener time = new TimePickerDialog.OnTimeSetListener() {
        @Override
        public void onTimeSet(TimePicker picker, int hourOfDay, int minute) {
            picker.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
            // Worked example: 14:05 gives hr "02", mini "05", am_pm "PM", hours 2, min 5. 9:30
            // gives "09", "30", "AM". hours and min hold the 12-hour value, not the 24-hour one.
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
                // hourOfDay is 12 to 23 here, so hour12 is 0 to 11 and the padding above is redone
                // for the reduced hour.
                int hour12 = hourOfDay - 12;
                if (hour12 < 10) {
                    hr = "0" + hour12;
                } else {
                    hr = "" + hour12;
                }
                am_pm = "PM";
            }
            hours = Integer.parseInt(hr);
            min = Integer.parseInt(mini);
            upTimeLabel();
        }
    };

    private View.OnClickListener mapButtonClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            PlexiceContainer container = screenList.get(0);
            popMsge = new PopupLoadingbar((Activity) mContext);
            popMsge.ShowDialogWithMessage("Loading map...");
            buttonForClick = (PlexiceButton) view;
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
            // Request code 2 identifies this map launch when the result comes back to the
            // activity.
            Intent intent = new Intent(mContext, PlexiceMap.class);
            intent.putExtra("date", DateUtil.getShortDateString(new Date()));
            intent.putExtra("Status", "Show On Map");
            ((Activity) mContext).startActivityForResult(intent, 2);
        }
    };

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

    private View.OnClickListener dailyRouteButtonClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            PlexiceDBHelper dbHelper = new PlexiceDBHelper(mContext.getApplicationContext());
            PlexiceButton routeButton = (PlexiceButton) view;
            // The route can only be shown once table DL0 exists. If it has rows, navigation is
            // forced to 5 before navigating. If it is empty, the button's own navigation value is
            // used.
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

    public BaseForm(Context context) {

        super(context);
        mContext = context;
    }

    public BaseForm(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;

    }

    /**
     * The build order matters. The view tree goes containerView, then scrollView, then pnlMain.
     * initMenu runs before the menu, rules and screens are stored. The lists and engineRuleAction
     * must exist before panelLoad and createScreenComponents use them.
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

            // A ScrollView holds at most one child and throws if a second is added. The catch
            // keeps a failure here from aborting the rest of construction.
            try {
                scrollView.addView(pnlMain);
            } catch (Exception e) {
                e.printStackTrace();
            }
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
            // This list is static, so each new full BaseForm replaces the one held by any earlier
            // form.
            allScreenCompsAndContainers = new ArrayList<List<FileData>>();
            listOfScreens = new ArrayList<String>();
            this.mProjectsMenuScreenDelegate = mProjectsMenuScreenDelegate;
            engineRuleAction = new EngineRuleAction(this);
            // openingProject is set before panelLoad so the first panel load happens in
            // project-opening mode.
            openingProject = true;
            panelLoad(pnlMain, true);

            createScreenComponents(screens, false);
            reflectCurrentSyncStatus();

        } catch (Exception e) {
            AppData.getInstance().mainActivity.setStatusLoading(true, "Init base form is error");
            FormDataHelper.setError(e, "BaseForm");

        }
    }

    /**
     * instance is only assigned here, through the single-argument constructor. The shared form
     * therefore has no screens, rules or menu, and the full constructor never replaces it.
     */
    public static BaseForm getInstance(Context context) {
        if (instance == null) {
            instance = new BaseForm(context);
        }
        return instance;
    }

    public void getRealmObjects() {

        Realm realm = null;
        try
        {
            realm = Realm.getDefaultInstance();
            realm.executeTransaction(new Realm.Transaction() {
                @Override
                public void execute(Realm realm) {
                    // Both lookups expect a record with Id 1. If the first is missing, the call
                    // throws, nothing is stored, and both fields keep their old values. If only
                    // the second is missing, mUserAccountId is updated but mUserName is not.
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

}
