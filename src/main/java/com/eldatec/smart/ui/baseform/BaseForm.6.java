package com.eldatec.smart.ui.baseform;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.database.Cursor;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.location.LocationListener;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.TextView;
import com.eltatro.util.StringUtil;
import com.eldatec.smart.PlexiceActivity;
import com.eldatec.smart.R;
import com.eldatec.smart.data.AppData;
import com.eldatec.smart.engine.EngineRuleAction;
import com.eldatec.smart.entity.EngineRuleObject;
import com.eldatec.smart.entity.FileData;
import com.eldatec.smart.entity.PlexiceObject;
import com.eldatec.smart.entity.Screen;
import com.eldatec.smart.flow.FlaggingHelper;
import com.eldatec.smart.flow.SaveContainerDataHelper;
import com.eldatec.smart.flow.models.GoWithTheFlow;
import com.eldatec.smart.grid.GridControlHelper;
import com.eldatec.smart.sync.models.Alias;
import com.eldatec.smart.ui.components.Panel;
import com.eldatec.smart.ui.components.PlexiceButton;
import com.eldatec.smart.ui.components.PlexiceCheckBox;
import com.eldatec.smart.ui.components.PlexiceComboBox;
import com.eldatec.smart.ui.components.PlexiceContainer;
import com.eldatec.smart.ui.components.PlexiceLabel;
import com.eldatec.smart.ui.components.PlexiceRadioButton;
import com.eldatec.smart.ui.components.PlexiceTextField;
import com.eldatec.smart.ui.components.PlexiceToggleButton;
import com.eldatec.smart.ui.menu.MainMenu;
import com.eldatec.smart.ui.menu.MenuObject;
import com.eldatec.smart.ui.style.ComponentStyleMapper;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Root form view that hosts a project's screens and tracks navigation state: the screen stack in
 * screenList, the current page, the start page and sign-off flags. It is also registered as a
 * LocationListener.
 */
public class BaseForm extends FrameLayout implements LocationListener {
    public MainMenu mainMenu;
    public EngineRuleAction engineRuleAction;
    public PlexiceContainer pnlMain = null;
    public ArrayList<Screen> screens = new ArrayList<>();
    public MenuObject menuObject = null;
    public int naviPgNumber;
    public int startScreenPgNumber;
    public PlexiceActivity mainActivity = null;
    private static BaseForm instance;
    public List<Alias> alias;
    public List<EngineRuleObject> rules;
    public PlexiceObject naviPlexObj;
    private LinearLayout containerView;
    public ScrollView scrollView;
    public int currentPage = 1;
    public int statusCreate = -1;
    private boolean openingProject = false;
    public FormBuilder formBuilder = null;
    public static PlexiceContainer startScreen;
    public List<PlexiceContainer> screenList;
    public int componentChangeIndex;
    public boolean goingBack;
    public List<List<FileData>> allScrnComp;
    public int SequenceNo = 0;
    public boolean RanOnce = false;
    public Context mContext;
    public String selectedTask = null;
    public boolean highlight;
    private boolean StoreSignOffComplete = false;
    public boolean overRideSignOff;
    public boolean signatureSaved;
    public boolean isScrolledToRequire = false;

    /**
     * This is the method that handles after screen draw to the device. It runs the screen rules,
     * loads the main panel and then notifies the handler.
     *
     * @param h   handler notified with the "next" value, may be null
     * @param nxt value passed on to the handler under "next"
     */
    public void postScreenDraw(Handler h, final int nxt) {
        // The screen stack is reset to hold only the root panel of the activity's current project
        // form before rules run. That panel is read through AppData rather than from this
        // instance.
        PlexiceContainer rootContainer = AppData.getInstance().mainActivity.formForProject.pnlMain;
        AppData.getInstance().mainActivity.formForProject.screenList.clear();
        AppData.getInstance().mainActivity.formForProject.screenList.add(rootContainer);
        // The container returned here becomes startScreen when a project is being opened.
        // containerAction runs even when rules is null, but the tool rules below only run when
        // rules were loaded.
        final PlexiceContainer uiContainer = engineRuleAction.containerAction(pnlMain, rules, alias);
        if (rules != null)
            engineRuleAction.runAllToolRules(rootContainer, screenList, rules);

        // The sign-off sequence is saved once, and the flag is cleared so that later redraws do
        // not save it again.
        if (StoreSignOffComplete) {
            FlaggingHelper.saveSequenceToDB(false, "", "", this);
            StoreSignOffComplete = false;
        }

        // Opening a project performs a full reset: start screen, menus, sequence number, flow
        // state and the collected screen components.
        if (openingProject) {

            startScreen = uiContainer;
            goingBack = false;
            FlaggingHelper.flagItemDone(uiContainer, mContext, getBaseForm());

            // The first screen whose startScreen is "true" sets startScreenPgNumber. If no screen
            // matches, the previous page number is kept. Every screen checked must have a non-null
            // startScreen.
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
            // The static instance is assigned only when a project is opened.
            instance = this;
            panelLoad(pnlMain, true);
            // Tabbed screens are not placed in the scroll view. A failure from addView, such as
            // pnlMain already having a parent, is only printed, and drawing continues.
            if (!formBuilder.scrn.isTabbed()) {
                try {
                    scrollView.addView(pnlMain);
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
            GoWithTheFlow.resetFlow();
            allScrnComp = new ArrayList<>();

            // The activity is told that drawing is complete before the container is styled and its
            // padding is cleared.
            AppData.getInstance().mainActivity.baseFormDrawComplete();
            styleComponents(containerView);
            containerView.setPadding(0, 0, 0, 0);
        } else {
            // statusCreate 0 means back and 1 means next. It is set to -1 before the action runs,
            // so at most one of these two branches fires per draw and a redraw does not repeat it.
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
                // The loading indicator is hidden here only for non-tabbed screens outside the
                // opening path.
                AppData.getInstance().mainActivity.hideLoading();
            }
        }
        // The handler receives a HashMap holding the boxed nxt value under the key "next". A null
        // handler skips the notification.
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
        // Posting the scroll defers it until queued layout work has run, so scrollTo acts on the
        // laid-out content.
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
        // Removes every FileData whose var name equals any entry in completeBtns, then drops
        // screen lists left empty. For example, [[a,b],[c]] with completeBtns [c] becomes [[a,b]].
        // Entries with a null var name never match. Matches are collected first and removed after
        // the loop, so the list is not changed while it is being iterated.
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
                            // remove(Object) takes out the first element equal to data, as decided
                            // by FileData.equals.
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

    /**
     * Shallow copy: the outer and inner lists are new, but they hold the same FileData objects.
     * Reordering the copy leaves fdata untouched, while edits to an entry show in both. A null
     * fdata throws.
     */
    public List<List<FileData>> getCopyOfAllScreenComps(List<List<FileData>> fdata) {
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
        mainActivity.setTitle(screenDescription);
        mainActivity.getSupportActionBar().setTitle(screenDescription);
    }

    /**
     * This is the model that allows for saving of object data
     */
    public void saveObjData(PlexiceButton btn) {
        // Grid screens save through the grid helper, and all others through the container save
        // helper.
        if (GridControlHelper.getCurrentScreen(this).isGridControl())
            GridControlHelper.saveGridData(btn, this);
        else
            SaveContainerDataHelper.saveObjectData(btn, this);
    }

    /**
     * This shows the next batch of the information from the display list object
     */
    private void displayNextBatch() {
        // The panel is unloaded while the next batch is built and loaded again afterwards.
        // currentPage is increased before the build, and screenList must hold at least one
        // container.
        panelLoad(pnlMain, false);
        currentPage++;
        PlexiceContainer container = screenList.get(0);
        formBuilder.displayNextBatch(container, naviPlexObj.dataListID, naviPlexObj.dataListInputField, this.componentChangeIndex, naviPlexObj.objectType);
        panelLoad(pnlMain, true);
    }

    public void checkRequired(PlexiceButton tapObj) {
        checkRequired(tapObj, true);
    }

    /**
     * This method checks the required text in the components
     */
    public void checkRequired(PlexiceButton tapObj, boolean showError) {
        // The first container whose page matches the button's page is used. If none matches, sc
        // stays null and the check below returns without highlighting anything.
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
            // highlight is reset on every call and only ever set to true while the controls are
            // scanned. isScrolledToRequire is set whether or not anything turns out missing.
            highlight = false;
            if (screenCont == null)
                return;
            sc = screenCont;
            isScrolledToRequire = true;
            s = sc.Controls.size();
            for (int i = 0; i < s; i++) {
                // check required picture buttons
                if (sc.Controls.get(i) instanceof PlexiceButton) {
                    PlexiceButton sb = (PlexiceButton) sc.Controls.get(i);
                    // Only an exact "Yes" marks a button required. Camera, signature and geocoding
                    // buttons count as done when their background is the lime button colour.
                    if (sb.required != null && sb.required.equals("Yes")) {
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
                    if (tb.required != null) {
                        if (tb.required.equals("Yes")) {
                            // Empty text in an enabled required field is an error. Whitespace-only
                            // text passes.
                            String txt = tb.getText().toString();

                            if (txt.equals("") && tb.isEnabled()) {
                                setControlIntoErrorMode(tb);
                                highlight = true;
                            }
                        }

                        // Because highlight accumulates, once any earlier control has been
                        // flagged, later text fields are no longer reset to their normal colour.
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
                                // A radio group is in error unless one of its buttons is disabled,
                                // an enabled button is marked "No", or an enabled required button
                                // is checked. Each button's required must be non-null. On an error
                                // the scan of this panel stops.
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
                                // A checkbox panel follows the same rule as a radio group, with
                                // the whole panel coloured rather than a single group. Each
                                // checkbox's required must be non-null.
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
                                // Any enabled toggle marked "Yes" or "No" clears the error
                                // whatever its checked state. So an error appears only when every
                                // toggle in the panel is enabled and marked neither "Yes" nor
                                // "No".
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
                                PlexiceComboBox sp = (PlexiceComboBox) tp.Controls.get(p);
                                if (sp.required != null) {
                                    if (sp.required.equals("Yes")) {
                                        // The selected text has its stars stripped by NoStars, and
                                        // having no selected view counts as empty. A combo hidden
                                        // through isHideComboB is never flagged.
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
                    // The combo's label is looked for one, two, then three places earlier in the
                    // control list. If none of those is a label, spLabel stays null.
                    if (sc.Controls.get(i - 1) instanceof PlexiceLabel) {
                        spLabel = (PlexiceLabel) sc.Controls.get(i - 1);
                    } else if (sc.Controls.get(i - 2) instanceof PlexiceLabel) {
                        spLabel = (PlexiceLabel) sc.Controls.get(i - 2);
                    } else if (sc.Controls.get(i - 3) instanceof PlexiceLabel) {
                        spLabel = (PlexiceLabel) sc.Controls.get(i - 3);
                    }

                    if (sp.required != null) {
                        if (sp.required.equals("Yes")) {
                            String txt = sp.getSelectedView() == null ? "" : FormDataHelper.NoStars(((TextView) sp.getSelectedView()).getText().toString());

                            if (StringUtil.isNullorEmpty(txt) && !sp.isHideComboB()) {
                                if (sp.isEnabled()) {
                                    setControlIntoErrorMode(sp);
                                    setControlIntoErrorMode(spLabel);
                                    highlight = true;
                                }
                            } else {
                                setControlIntoNormalColor(sp);
                                setControlIntoErrorMode(spLabel);
                            }
                        }
                    }
                }
            }

            // The cursor is closed on both the dialog path and the normal path.
            Cursor cL = null;

            cL = AppData.getInstance().dbHelper.selectQuery("SELECT languageL FROM Language WHERE userNameL = '1'");

            if (cL.moveToFirst()) {
                cL.getString(cL.getColumnIndex("languageL"));
            }
            String message = mContext.getResources().getString(R.string.highlighted_fields_error);
            // The dialog appears only when something was highlighted and showError is set. After
            // showing it, the panel is reloaded and the method returns.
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

    /**
     * Returns true only when every enabled button that has a container name is Complete and the
     * panel has no "Sign Off" button. A matching Sign Off button, compared case-insensitively, is
     * enabled either way. It is tinted grey when there is neither a saved signature nor an
     * override. RanOnce records whether any container button was seen before the scan stopped.
     */
    private boolean EnableSignOff() {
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
        // Back on the start page leaves the form for the main menu, unless the task was opened
        // from one of the menu entries. In every other case the normal back handling runs.
        if (startScreenPgNumber == naviPgNumber && !isSelectedTaskFromMenu()) {
            mainActivity.cleanupFormToGoToMainMenu();
            mainActivity.hideSearch();
        } else
            handleBackActionClick(savePopupShown);
    }

    boolean isSelectedTaskFromMenu() {
        // A null selectedTask is false. Otherwise the task is matched case-insensitively against
        // two fixed names and several localized menu strings.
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
}
