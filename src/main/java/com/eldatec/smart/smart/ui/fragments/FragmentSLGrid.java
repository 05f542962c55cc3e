/*
 * Shows one input row per product for a sales entry step hosted by a parent summary screen. Each
 * row's widgets are built at bind time from the shared question definitions, and every edit is
 * written straight back into the product objects. The static lists lstSummary and lstQuestGrid
 * feed SalesDetailsAdapter, whose watchers and listeners change the same SMSalesMaster objects
 * that the save handler later checks. Typed values are also kept per product and activity code so
 * that formula fields can be recomputed. Saving checks stock limits and mandatory answers before
 * passing lstSummary to the parent's saveOrDetails. Clearing resets item fields and widgets,
 * either for all rows or for one.
 */
package com.eldatec.smart.smart.ui.fragments;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import com.eldatec.smart.R;
import com.eldatec.smart.data.AppData;
import com.eldatec.smart.database.PlexiceDBHelper;
import com.eldatec.smart.smart.data.model.SMQuestion;
import com.eldatec.smart.smart.data.model.SMSalesMaster;
import com.eldatec.smart.smart.ui.dialogs.AlertBottomSheetDialog;
import com.eldatec.smart.smart.ui.screens.SMSalesOrderSummaryScreen;
import com.eldatec.smart.smart.utils.TextUtils;
import com.eldatec.smart.ui.baseform.BaseForm;
import com.eldatec.smart.ui.style.StyleInitializer;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import android.content.Context;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.TableLayout;
import android.widget.TableRow;
import androidx.cardview.widget.CardView;
import android.text.InputFilter;
import android.text.InputType;
import android.view.Gravity;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;
import androidx.core.content.ContextCompat;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.Filter;
import com.eldatec.smart.smart.utils.Utilities;

/**
 * The three-argument constructor must be used before the view is created. initListenes
 * dereferences parentfrag, and the back button writes to baseForm, and only that constructor
 * assigns either one. The fragment is itself the click listener for its save and back buttons,
 * which is why it implements View.OnClickListener.
 */
public class FragmentSLGrid extends Fragment implements View.OnClickListener {

    /**
     * Bundle keys that newInstance writes and onCreate reads back into mParam1 and mParam2.
     */
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    /**
     * Host form. The constructor writes its selectedTask and reads projectInfo and smScreenManager
     * from it. The back button sets selectedTask again before returning to the parent, and
     * initListenes reads clickedBtn to detect view-only mode.
     */
    private BaseForm baseForm;
    /**
     * Parent summary screen, taken from baseForm.smScreenManager.fragment. It owns the clear icon
     * and the product search box that initListenes wires up, and it performs the final save.
     */
    SMSalesOrderSummaryScreen parentfrag = null;
    public static String storeCode;
    public static String ticketNo;
    private String mParam1;
    private String mParam2;
    /**
     * These are static, so the adapter and both lists are shared by every instance of this
     * fragment. The lists outlive any single view; the adapter is released with the view that set it.
     */
    public static SalesDetailsAdapter sadapter;
    /**
     * Products shown in the grid. The adapter copies this list but not the items in it, so edits
     * made through any row land in these same SMSalesMaster objects. onClick then validates them
     * and onClear resets them.
     */
    public static ArrayList<SMSalesMaster> lstSummary = new ArrayList<>();
    /**
     * Question definitions, one per grid cell. Their order fixes each widget's index, id and table
     * row. The adapter reads both this list and its own copy with the same question number, so the
     * two must keep the same order.
     */
    public static ArrayList<SMQuestion> lstQuestGrid = new ArrayList<>();
    private LinearLayout _llTitle;
    private Button _btnSave;
    private StyleInitializer styles;
    private TextView _lblPKD;
    private TextView _lblMRP;
    private TextView _lblQTY;
    private TextView _lblSTOCK;
    private Button _btnBack;
    private RecyclerView _recyclerView;
    /**
     * Database helper. initVals falls back to the application-wide helper in AppData when none has
     * been set, and reads the project configuration flags through it.
     */
    private PlexiceDBHelper pdbh;
    private static final String TAG = "FragmentSLGrid";
    /**
     * Set at the end of onCreateView to the inflated root, and null until then.
     */
    public View view;
    /**
     * Project whose configuration flags initVals reads. It comes from the constructor's baseForm
     * first, then from AppData's selected project, then from baseForm again, in that order.
     */
    private String projectId;
    /**
     * Keyed by product basepackcode. Each Numeric or Decimal EditText of that product maps to its
     * question's info formula with square brackets removed. The watcher looks up the edited
     * field's formula here and writes results into the disabled fields of the same inner map.
     * Entries are keyed by widget instance, so each bind adds the EditTexts it newly creates.
     */
    private HashMap<String, HashMap<EditText, String>> formulas = new HashMap<>();
    /**
     * Latest text per "basepackcode:activitycode" key. The text watchers fill it, and so do Label
     * cells at bind time. The formula code puts these values in place of operand codes. Example:
     * product P1 with activity code A typed as 12 gives key "P1:A" with value "12".
     */
    private HashMap<String, String> answeredValue = new HashMap<>();
    /**
     * Set when a save is refused. From then on, every bind marks empty mandatory fields with an
     * error. Nothing in this private field's class sets it back to false.
     */
    private boolean isSaveBtnClicked = false;
    /**
     * The first flag makes isValidSet reject rows that are only partly answered. It arrives
     * through the constructor, but initVals replaces it with the project setting. The second flag
     * shows the per-row clear icon and is passed to each new adapter.
     */
    private boolean isSalesAllMandatoryIfOneAnswered = false, isSalesClearDataEnable = false;
    /**
     * Both are read from the arguments in onCreate and stay false when the keys are absent.
     * Opening-stock mode switches the save checks to the attr16 and getSac rules. Closing mode
     * makes attr16 cells show a computed quantity and store it into qty.
     */
    private boolean isSalesForOpeningStock = false, isUserClosing = false;
    /**
     * Project setting TypeOpeningStockDownload, loaded in initVals when the view is created.
     */
    private boolean isOpeningStock = false;

    /**
     * Leaves baseForm, parentfrag and projectId null. View set-up needs parentfrag, so only the
     * three-argument constructor gives an instance whose view can be built.
     */
    public FragmentSLGrid() {
    }

    /**
     * baseForm must be non-null, because its selectedTask is written without a check. Its
     * smScreenManager.fragment must also be an SMSalesOrderSummaryScreen, or the cast throws
     * ClassCastException.
     */
    public FragmentSLGrid(BaseForm baseForm, boolean isSalesAllMandatoryIfOneAnswered, boolean isSalesClearDataEnable) {
        this.baseForm = baseForm;
        // projectId stays null when projectInfo or its id is missing or empty. initVals then fills
        // it from AppData.
        if (baseForm != null && baseForm.projectInfo != null && !TextUtils.isEmpty(baseForm.projectInfo.projectId)) {
            projectId = baseForm.projectInfo.projectId;
        }
        this.baseForm.selectedTask = "OrderOP";
        parentfrag = (SMSalesOrderSummaryScreen) this.baseForm.smScreenManager.fragment;
        // Kept only until the view is built, because initVals overwrites it with the project
        // configuration value.
        this.isSalesAllMandatoryIfOneAnswered = isSalesAllMandatoryIfOneAnswered;
        this.isSalesClearDataEnable = isSalesClearDataEnable;
    }

    /**
     * Builds a FragmentSL, with the two strings stored in its arguments under ARG_PARAM1 and
     * ARG_PARAM2.
     */
    public static FragmentSL newInstance(String param1, String param2) {
        FragmentSL fragment = new FragmentSL();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Reads optional arguments. Bundle.getBoolean returns false for a missing key, so without
     * "SalesForOpeningStock" and "isClosing" the normal sales rules apply.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
            isSalesForOpeningStock = getArguments().getBoolean("SalesForOpeningStock");
            isUserClosing = getArguments().getBoolean("isClosing");
        }
    }

    /**
     * Builds the screen in a fixed order. Views are looked up first because styling and listeners
     * use them. styleScreen loads the styles before applyStylestoButton reads them. initVals runs
     * before any save can happen, so isValidSet sees the project's setting.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Inflated without attaching to container; the returned view is added by the fragment
        // machinery.
        View view = inflater.inflate(R.layout.fragment_sl_details_new_ui, container, false);
        initViews(view);
        styleScreen(view);
        // Replaces the plain background that styleScreen just gave the save button with one that
        // depends on the button's state.
        applyStylestoButton();
        initVals();
        initListenes();
        // Builds a new adapter over lstSummary and lstQuestGrid as they are at this moment. Both
        // must already be filled for rows and columns to appear.
        setupRecyclerView();
        // Pans the window instead of resizing it when the keyboard opens. getActivity must be
        // non-null here, since its window is changed.
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);

        // The local root shadows this field, so the field is set only once the whole build has
        // finished.
        this.view = view;
        return view;
    }

    /**
     * After a later setupRecyclerView has put a newer adapter into the static sadapter, the
     * identity check leaves that newer one in place. The static lists themselves are kept.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (_recyclerView != null && _recyclerView.getAdapter() == sadapter) {
            sadapter = null;
        }
    }

    /**
     * Resolves projectId and then reads two project settings. An id already set by the constructor
     * wins. Otherwise AppData's selected project is used. Failing that, baseForm's project is used
     * and is also written back into AppData, so later reads agree.
     */
    private void initVals() {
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

        // Keeps a helper that was already set and otherwise takes AppData's. It must end up
        // non-null, because the next line calls it.
        pdbh = pdbh == null ? AppData.getInstance().dbHelper : pdbh;

        // Overrides the constructor argument. Only a stored value equal to "Yes", in any case,
        // turns the all-or-nothing rule on, and a missing setting defaults to "No".
        isSalesAllMandatoryIfOneAnswered = pdbh.gettypemasterstring(projectId, "isSalesAllMandatoryIfOneAnswered", "No").equalsIgnoreCase("Yes");
        // Reads through AppData's helper and AppData's selected project id, not through pdbh and
        // projectId. It therefore uses whichever project AppData currently holds.
        isOpeningStock = AppData.getInstance().dbHelper.gettypemasterstring(AppData.getInstance().selectedProjectId, "TypeOpeningStockDownload", "No").equalsIgnoreCase("Yes");
    }

    /**
     * Applies colours from StyleInitializer. Each key read must exist in the style map and hold a
     * string that Color.parseColor accepts after trimming. Otherwise a NullPointerException or
     * IllegalArgumentException is thrown.
     */
    private void styleScreen(View view) {
        styles = StyleInitializer.getInstance(getActivity());

        // Background of the whole fragment view.
        view.setBackgroundColor(Color.parseColor(styles.getStyles().get("BackgroundColor").trim()));

        _btnSave.setBackground(new ColorDrawable(Color.parseColor(styles.getStyles().get("PrimaryColor").trim())));
        // The back button gets text in the primary colour on a fixed background, the reverse of
        // the save button, whose background is primary.
        _btnBack.setTextColor(Color.parseColor(styles.getStyles().get("PrimaryColor").trim()));
        _btnBack.setBackground(new ColorDrawable(Color.parseColor("#c9c9c9")));
    }

    /**
     * Gives the save button background and text colours for the pressed, enabled and disabled
     * states. Requires styleScreen to have set styles first.
     */
    private void applyStylestoButton() {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setColor(Color.parseColor(styles.getStyles().get("PrimaryColor").trim())); // Default color

        // The radius is in pixels, the unit GradientDrawable.setCornerRadius takes.
        drawable.setCornerRadius(4);
        ColorDrawable pressed = new ColorDrawable(Color.parseColor(styles.getStyles().get("TertiaryColor").trim()));
        ColorDrawable disabled = new ColorDrawable(Color.parseColor("#C6C6C6")); // Disabled color

        // StateListDrawable uses the first entry whose states all match, so order matters. A
        // pressed, enabled button matches the pressed entry before the enabled one. A disabled
        // button fails state_enabled and falls through to the negated entry.
        StateListDrawable stateListDrawable = new StateListDrawable();
        stateListDrawable.addState(new int[]{android.R.attr.state_pressed}, pressed); // Pressed state
        stateListDrawable.addState(new int[]{android.R.attr.state_enabled}, drawable); // Enabled state (default)
        stateListDrawable.addState(new int[]{-android.R.attr.state_enabled}, disabled); // Disabled state
        // Apply the StateListDrawable to the button
        _btnSave.setBackground(stateListDrawable);


        // ColorStateList also picks the first matching row. The empty set matches every state, so
        // it must stay last or it would hide the two rows above it.
        int[][] states = new int[][]{
                {-android.R.attr.state_enabled}, // Disabled state
                {android.R.attr.state_pressed},  // Pressed state
                new int[]{}  // Enabled state
        };

        // Colours line up with the state rows by index. Pressed text uses the primary colour while
        // the pressed background uses the tertiary one, and the enabled pairing is the other way
        // round, so text and background colours swap on press.
        int[] colors = new int[]{
                Color.parseColor("#A2A2A2"), // Color for disabled state
                Color.parseColor(styles.getStyles().get("PrimaryColor").trim()),  // Color for pressed state
                Color.parseColor(styles.getStyles().get("TertiaryColor").trim())
        };

        ColorStateList colorStateList = new ColorStateList(states, colors);

        // Text colour now follows the same pressed and enabled states as the background set just
        // above.
        _btnSave.setTextColor(colorStateList);


    }


    /**
     * Looks up the header, labels, buttons and list in the inflated layout. Every later step
     * assumes these ids exist in fragment_sl_details_new_ui.
     */
    private void initViews(View view) {
        _llTitle = view.findViewById(R.id.title);
        _lblPKD = view.findViewById(R.id.lbl_pkd);
        _lblMRP = view.findViewById(R.id.lbl_mrp);
        _lblSTOCK = view.findViewById(R.id.stock);
        _lblQTY = view.findViewById(R.id.lbl_bill_qty);
        _btnBack = view.findViewById(R.id.btn_back_sl);
        _btnSave = view.findViewById(R.id.btn_save);
        _recyclerView = view.findViewById(R.id.recycler_view);
    }

    /**
     * Wires the buttons and the parent's clear icon. In view-only mode the save button becomes
     * INVISIBLE, which keeps its space in the layout; its click listener is still set below.
     */
    private void initListenes() {
        if (baseForm != null && baseForm.clickedBtn != null && baseForm.clickedBtn.equalsIgnoreCase("ViewTask"))
            _btnSave.setVisibility(View.INVISIBLE);
        _btnSave.setOnClickListener(this);
        _btnBack.setOnClickListener(this);
        // The clear-all icon belongs to the parent screen, so each time this view is built it
        // replaces whatever listener the icon had before.
        parentfrag.imgclear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Asks for confirmation before wiping every product's answers, with Yes running
                // the clear and No only closing the sheet.
                AlertBottomSheetDialog dialog = new AlertBottomSheetDialog(AlertBottomSheetDialog.WARNING_TYPE, "Alert !", "Are you sure you want to clear entire data?", "Yes", new AlertBottomSheetDialog.OnClickListener() {
                    @Override
                    public void onClick(AlertBottomSheetDialog dialog) {
                        // Empties the parent's product search text before onClear rebuilds the
                        // list from the full lstSummary, so the search box and the grid agree.
                        parentfrag.autocomplete_product.setText("");
                        onClear();
                        dialog.dismiss();
                    }
                }, "No", new AlertBottomSheetDialog.OnClickListener() {
                    @Override
                    public void onClick(AlertBottomSheetDialog dialog) {
                        dialog.dismiss();
                    }
                });
                // Not cancelable, so the sheet closes only through Yes or No.
                dialog.setCancelable(false);
                dialog.show(getActivity().getSupportFragmentManager(), "AlertBottomSheetDialog");
            }
        });
    }

    /**
     * Creates a fresh adapter over the full lstSummary and puts it in the static sadapter,
     * replacing any earlier one. Because the new adapter starts from the whole list, this also
     * drops any active search. Called on first build and after onClear.
     */
    public void setupRecyclerView() {
        // Each call also gets a new, empty-state adapter, so mandatory markers and answers are
        // rebuilt from the item fields alone.
        sadapter = new SalesDetailsAdapter(lstSummary, lstQuestGrid, isSalesClearDataEnable);
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getActivity());
        _recyclerView.setLayoutManager(mLayoutManager);
        _recyclerView.setItemAnimator(new DefaultItemAnimator());
        _recyclerView.setAdapter(sadapter);
        sadapter.notifyDataSetChanged();
    }

    /**
     * Same as the no-argument version but shows only the given products; the filter's
     * publishResults calls it. The new adapter's search source is still a copy of lstSummary, so
     * the next search covers every product again.
     */
    public void setupRecyclerView(ArrayList<SMSalesMaster> list) {
        sadapter = new SalesDetailsAdapter(list, lstQuestGrid, isSalesClearDataEnable);
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getActivity());
        _recyclerView.setLayoutManager(mLayoutManager);
        _recyclerView.setItemAnimator(new DefaultItemAnimator());
        _recyclerView.setAdapter(sadapter);
        sadapter.notifyDataSetChanged();
    }

    /**
     * Handles back and save. Back resets the task and calls the parent's onResume directly. Save
     * walks lstSummary, stops at the first product that breaks a rule, and otherwise calls the
     * parent's saveOrDetails.
     */
    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.btn_back_sl) {
            baseForm.selectedTask = "OrderOP";
            parentfrag.onResume();
        } else if (id == R.id.btn_save) {
            // Becomes false when a product's quantity exceeds its sac in normal mode. That product
            // and every later one are then left unchecked for mandatory fields, and the flag goes
            // to saveOrDetails instead of blocking the save.
            boolean isOneOrManyEntryCompleted = true;
            for (SMSalesMaster summary : lstSummary) {
                // Two-question CCS layout: only the attr1-against-qty check applies, and the
                // mandatory check is skipped. The condition does not depend on the product, so
                // every product takes the same path. Example: attr1 "12" with qty 10 blocks the
                // save; attr1 "8" passes.
                if (lstQuestGrid.size() > 0 && lstQuestGrid.get(0).type.equalsIgnoreCase("CCS") && lstQuestGrid.size() == 2) {
                    // attr1 must be empty or an integer string here, or Integer.parseInt throws.
                    if (!TextUtils.isEmpty(summary.attr1) && Integer.parseInt(summary.attr1) > summary.qty) {
                        Toast.makeText(getActivity(), "Opening stock should be greater than Sales", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    // Skips the isValidSet call below for this product.
                    continue;
                } else {
                    double enteredQty = 0;
                    // Opening-stock mode. A positive quantity is accepted only when attr16 holds a
                    // non-zero number and the quantity does not exceed getSac(). Example: attr16
                    // "5" and getSac() 10 let qty 8 through but refuse qty 12. With attr16 "0" or
                    // empty, any qty above 0 is refused.
                    if (isSalesForOpeningStock) {
                        // A non-empty attr16 must be an integer string, or Integer.parseInt
                        // throws.
                        if (summary.qty > 0 && (!TextUtils.isEmpty(summary.attr16)) && Integer.parseInt(summary.attr16) != 0) {
                            // Every arm of this conditional yields summary.qty, so enteredQty is
                            // the entered quantity as a double.
                            enteredQty = summary.attr15 == null ? isOpeningStock ? summary.qty : summary.qty : summary.qty;
                            if (enteredQty > summary.getSac()) {
                                // Marks the failed attempt, so the rebind that follows shows
                                // compulsory-field errors as well.
                                isSaveBtnClicked = true;
                                Toast.makeText(getActivity(), "Quantity cannot be greater than available stock", Toast.LENGTH_SHORT).show();
                                // Rebinds every row so error markers appear. The refused product
                                // keeps its values as entered.
                                sadapter.notifyDataSetChanged();
                                return;
                            }
                        } else if ((!TextUtils.isEmpty(summary.attr16)) && summary.attr16.equalsIgnoreCase("0")) {
                            // Inside this branch attr16 equals "0", so the first half always holds
                            // and the test comes down to qty > 0.
                            if ((TextUtils.isEmpty(summary.attr16) ? 0 : Integer.parseInt(summary.attr16)) == 0 && summary.qty > 0) {
                                isSaveBtnClicked = true;
                                Toast.makeText(getActivity(), "Quantity cannot be greater than available stock", Toast.LENGTH_SHORT).show();
                                sadapter.notifyDataSetChanged();
                                return;
                            }
                        } else if (TextUtils.isEmpty(summary.attr16)) {
                            // attr16 is empty here, so the parse is skipped and again only qty > 0
                            // decides.
                            if ((TextUtils.isEmpty(summary.attr16) ? 0 : Integer.parseInt(summary.attr16)) == 0 && summary.qty > 0) {
                                isSaveBtnClicked = true;
                                Toast.makeText(getActivity(), "Quantity cannot be greater than available stock", Toast.LENGTH_SHORT).show();
                                sadapter.notifyDataSetChanged();
                                return;
                            }
                        }
                    } else {
                        // Normal mode: a quantity above sac does not block the save. It clears
                        // isOneOrManyEntryCompleted and breaks, so later products are not checked
                        // before saving. Example: sac 4 and qty 6 give the flag false.
                        if (summary.sac < summary.qty) {
                            Log.d(TAG, "FragmentSLGrid Validation" + summary.sac + "<" + summary.qty + ":" + (summary.sac < summary.qty));
                            isOneOrManyEntryCompleted = false;
                            break;
                        }
                    }
                }
                // Reached for products that passed the stock checks. Any missing mandatory answer,
                // or a partly answered row under the all-or-nothing rule, stops the save with one
                // message.
                if (isValidSet(summary) > 0) {
                    Toast.makeText(getActivity(), "Please complete all Mandatory Field", Toast.LENGTH_SHORT).show();
                    isSaveBtnClicked = true;
                    sadapter.notifyDataSetChanged();
                    return;
                }
            }
            // Saves only when the parent is present. A positive result from saveOrDetails clears
            // the parent's back-navigation alert flag.
            if (parentfrag != null && parentfrag.saveOrDetails(lstSummary, isOneOrManyEntryCompleted) > 0) {
                SMSalesOrderSummaryScreen.isBackAlert = false;
            }
        }
    }

    // Returns the number of unanswered mandatory fields, or 1 when only some of the
    // optional fields are answered while all of them must be answered together.
    private int isValidSet(SMSalesMaster mMaster) {
        // Counts unanswered mandatory questions. A numeric field counts as unanswered at 0 or
        // below, a string field when null or empty.
        int attributeCount = 0;
        int wrongValueCount = 0;
        // Questions whose criteria is none of qty, mrp or attr1 to attr8 add nothing to either
        // count.
        for (SMQuestion question : lstQuestGrid) {
            if (question.mandatory.equalsIgnoreCase("1")) {
                if (question.criteria.equalsIgnoreCase("qty")) {
                    if (mMaster.qty <= 0)
                        attributeCount++;
                } else if (question.criteria.equalsIgnoreCase("mrp")) {
                    if (mMaster.mrp <= 0)
                        attributeCount++;
                } else if (question.criteria.equalsIgnoreCase("attr1")) {
                    if (mMaster.attr1 == null || (mMaster.attr1 != null && mMaster.attr1.length() <= 0))
                        attributeCount++;
                } else if (question.criteria.equalsIgnoreCase("attr2")) {
                    if (mMaster.attr2 == null || (mMaster.attr2 != null && mMaster.attr2.length() <= 0))
                        attributeCount++;
                } else if (question.criteria.equalsIgnoreCase("attr3")) {
                    if (mMaster.attr3 == null || (mMaster.attr3 != null && mMaster.attr3.length() <= 0))
                        attributeCount++;
                } else if (question.criteria.equalsIgnoreCase("attr4")) {
                    if (mMaster.attr4 == null || (mMaster.attr4 != null && mMaster.attr4.length() <= 0))
                        attributeCount++;
                } else if (question.criteria.equalsIgnoreCase("attr5")) {
                    if (mMaster.attr5 == null || (mMaster.attr5 != null && mMaster.attr5.length() <= 0))
                        attributeCount++;
                } else if (question.criteria.equalsIgnoreCase("attr6")) {
                    if (mMaster.attr6 == null || (mMaster.attr6 != null && mMaster.attr6.length() <= 0))
                        attributeCount++;
                } else if (question.criteria.equalsIgnoreCase("attr7")) {
                    if (mMaster.attr7 == null || (mMaster.attr7 != null && mMaster.attr7.length() <= 0))
                        attributeCount++;
                } else if (question.criteria.equalsIgnoreCase("attr8")) {
                    if (mMaster.attr8 == null || (mMaster.attr8 != null && mMaster.attr8.length() <= 0))
                        attributeCount++;
                }
            } else if (isSalesAllMandatoryIfOneAnswered && !isSalesForOpeningStock) {
                if (question.criteria.equalsIgnoreCase("qty")) {
                    if (mMaster.qty <= 0)
                        wrongValueCount++;
                } else if (question.criteria.equalsIgnoreCase("mrp")) {
                    if (mMaster.mrp <= 0)
                        wrongValueCount++;
                } else if (question.criteria.equalsIgnoreCase("attr1")) {
                    if (mMaster.attr1 == null || (mMaster.attr1 != null && mMaster.attr1.length() <= 0))
                        wrongValueCount++;
                } else if (question.criteria.equalsIgnoreCase("attr2")) {
                    if (mMaster.attr2 == null || (mMaster.attr2 != null && mMaster.attr2.length() <= 0))
                        wrongValueCount++;
                } else if (question.criteria.equalsIgnoreCase("attr3")) {
                    if (mMaster.attr3 == null || (mMaster.attr3 != null && mMaster.attr3.length() <= 0))
                        wrongValueCount++;
                } else if (question.criteria.equalsIgnoreCase("attr4")) {
                    if (mMaster.attr4 == null || (mMaster.attr4 != null && mMaster.attr4.length() <= 0))
                        wrongValueCount++;
                } else if (question.criteria.equalsIgnoreCase("attr5")) {
                    if (mMaster.attr5 == null || (mMaster.attr5 != null && mMaster.attr5.length() <= 0))
                        wrongValueCount++;
                } else if (question.criteria.equalsIgnoreCase("attr6")) {
                    if (mMaster.attr6 == null || (mMaster.attr6 != null && mMaster.attr6.length() <= 0))
                        wrongValueCount++;
                } else if (question.criteria.equalsIgnoreCase("attr7")) {
                    if (mMaster.attr7 == null || (mMaster.attr7 != null && mMaster.attr7.length() <= 0))
                        wrongValueCount++;
                } else if (question.criteria.equalsIgnoreCase("attr8")) {
                    if (mMaster.attr8 == null || (mMaster.attr8 != null && mMaster.attr8.length() <= 0))
                        wrongValueCount++;
                }
            }

        }
        // Missing mandatory answers take priority, and their count is returned as is. Example:
        // mandatory qty 0 and mandatory attr2 empty give 2.
        if (attributeCount > 0) {
            return attributeCount;
        } else if (wrongValueCount == 0 || wrongValueCount == lstQuestGrid.size()) {
            return 0;
        } else {
            return 1;
        }
    }

    // Resets every product's entered values, per grid question type and target field, then rebuilds the list.
    public void onClear() {


        // Clears every product in lstSummary, not only the rows a search is showing, running each
        // grid question against each product.
        for (int lc = 0; lc < lstSummary.size(); lc++) {
            for (int l = 0; l < lstQuestGrid.size(); l++) {

                // Numeric questions clear the criteria field first. The defaultResponse field is
                // reached only when the criteria names none of these fields or that field fails
                // its check, for example when it is already empty. String values of "null" are
                // left as they are.
                if (lstQuestGrid.get(l).responsetype.equalsIgnoreCase("Numeric")) {
                    // qty >= 0 also matches 0, so zero stays zero. A negative qty is skipped here
                    // and falls through to the defaultResponse checks.
                    if (lstQuestGrid.get(l).criteria.equalsIgnoreCase("qty") && lstSummary.get(lc).qty >= 0) {
                        lstSummary.get(lc).qty = 0;
                    } else if (lstQuestGrid.get(l).criteria.equalsIgnoreCase("mrp") && lstSummary.get(lc).mrp > 0) {
                        lstSummary.get(lc).mrp = 0;
                    } else if (lstQuestGrid.get(l).criteria.equalsIgnoreCase("attr1") && !TextUtils.isEmpty(lstSummary.get(lc).attr1) && !lstSummary.get(lc).attr1.equalsIgnoreCase("null")) {
                        lstSummary.get(lc).attr1 = "";
                    } else if (lstQuestGrid.get(l).criteria.equalsIgnoreCase("attr2") && !TextUtils.isEmpty(lstSummary.get(lc).attr2) && !lstSummary.get(lc).attr2.equalsIgnoreCase("null")) {
                        lstSummary.get(lc).attr2 = "";
                    } else if (lstQuestGrid.get(l).criteria.equalsIgnoreCase("attr3") && !TextUtils.isEmpty(lstSummary.get(lc).attr3) && !lstSummary.get(lc).attr3.equalsIgnoreCase("null")) {
                        lstSummary.get(lc).attr3 = "";
                    } else if (lstQuestGrid.get(l).criteria.equalsIgnoreCase("attr4") && !TextUtils.isEmpty(lstSummary.get(lc).attr4) && !lstSummary.get(lc).attr4.equalsIgnoreCase("null")) {
                        lstSummary.get(lc).attr4 = "";
                    } else if (lstQuestGrid.get(l).criteria.equalsIgnoreCase("attr5") && !TextUtils.isEmpty(lstSummary.get(lc).attr5) && !lstSummary.get(lc).attr5.equalsIgnoreCase("null")) {
                        lstSummary.get(lc).attr5 = "";
                    } else if (lstQuestGrid.get(l).criteria.equalsIgnoreCase("attr6") && !TextUtils.isEmpty(lstSummary.get(lc).attr6) && !lstSummary.get(lc).attr6.equalsIgnoreCase("null")) {
                        lstSummary.get(lc).attr6 = "";
                    } else if (lstQuestGrid.get(l).criteria.equalsIgnoreCase("attr7") && !TextUtils.isEmpty(lstSummary.get(lc).attr7) && !lstSummary.get(lc).attr7.equalsIgnoreCase("null")) {
                        lstSummary.get(lc).attr7 = "";
                    } else if (lstQuestGrid.get(l).criteria.equalsIgnoreCase("attr8") && !TextUtils.isEmpty(lstSummary.get(lc).attr8) && !lstSummary.get(lc).attr8.equalsIgnoreCase("null")) {
                        lstSummary.get(lc).attr8 = "";
                    } else if (lstQuestGrid.get(l).defaultResponse != null && lstQuestGrid.get(l).defaultResponse.equalsIgnoreCase("openingstock")) {
                        if (lstSummary.get(lc).closing_stock >= 0) {
                            lstSummary.get(lc).closing_stock = 0;
                        }
                    } else if (lstQuestGrid.get(l).defaultResponse != null && lstQuestGrid.get(l).defaultResponse.equalsIgnoreCase("receipts")) {
                        if (lstSummary.get(lc).re >= 0) {
                            lstSummary.get(lc).re = 0;
                        }
                    } else if (lstQuestGrid.get(l).defaultResponse != null && lstQuestGrid.get(l).defaultResponse.equalsIgnoreCase("sales")) {
                        if (lstSummary.get(lc).sl >= 0) {
                            lstSummary.get(lc).sl = 0;
                        }
                    } else if (lstQuestGrid.get(l).defaultResponse != null && lstQuestGrid.get(l).defaultResponse.equalsIgnoreCase("qty")) {
                        if (lstSummary.get(lc).qty >= 0) {
                            lstSummary.get(lc).qty = 0;
                        }
                    } else if (lstQuestGrid.get(l).defaultResponse != null && lstQuestGrid.get(l).defaultResponse.equalsIgnoreCase("mrp")) {
                        if (lstSummary.get(lc).mrp >= 0) {
                            lstSummary.get(lc).mrp = 0;
                        }
                    } else if (lstQuestGrid.get(l).defaultResponse != null && lstQuestGrid.get(l).defaultResponse.equalsIgnoreCase("attr1")) {
                        if (!TextUtils.isEmpty(lstSummary.get(lc).attr1) && !lstSummary.get(lc).attr1.equalsIgnoreCase("null")) {
                            lstSummary.get(lc).attr1 = "";
                        }
                    } else if (lstQuestGrid.get(l).defaultResponse != null && lstQuestGrid.get(l).defaultResponse.equalsIgnoreCase("attr2")) {
                        if (!TextUtils.isEmpty(lstSummary.get(lc).attr2) && !lstSummary.get(lc).attr2.equalsIgnoreCase("null")) {
                            lstSummary.get(lc).attr2 = "";
                        }
                    } else if (lstQuestGrid.get(l).defaultResponse != null && lstQuestGrid.get(l).defaultResponse.equalsIgnoreCase("attr3")) {
                        if (!TextUtils.isEmpty(lstSummary.get(lc).attr3) && !lstSummary.get(lc).attr3.equalsIgnoreCase("null")) {
                            lstSummary.get(lc).attr3 = "";
                        }
                    } else if (lstQuestGrid.get(l).defaultResponse != null && lstQuestGrid.get(l).defaultResponse.equalsIgnoreCase("attr4")) {
                        if (!TextUtils.isEmpty(lstSummary.get(lc).attr4) && !lstSummary.get(lc).attr4.equalsIgnoreCase("null")) {
                            lstSummary.get(lc).attr4 = "";
                        }
                    } else if (lstQuestGrid.get(l).defaultResponse != null && lstQuestGrid.get(l).defaultResponse.equalsIgnoreCase("attr5")) {
                        if (!TextUtils.isEmpty(lstSummary.get(lc).attr5) && !lstSummary.get(lc).attr5.equalsIgnoreCase("null")) {
                            lstSummary.get(lc).attr5 = "";
                        }
                    } else if (lstQuestGrid.get(l).defaultResponse != null && lstQuestGrid.get(l).defaultResponse.equalsIgnoreCase("attr6")) {
                        if (!TextUtils.isEmpty(lstSummary.get(lc).attr6) && !lstSummary.get(lc).attr6.equalsIgnoreCase("null")) {
                            lstSummary.get(lc).attr6 = "";
                        }
                    } else if (lstQuestGrid.get(l).defaultResponse != null && lstQuestGrid.get(l).defaultResponse.equalsIgnoreCase("attr7")) {
                        if (!TextUtils.isEmpty(lstSummary.get(lc).attr7) && !lstSummary.get(lc).attr7.equalsIgnoreCase("null")) {
                            lstSummary.get(lc).attr7 = "";
                        }
                    } else if (lstQuestGrid.get(l).defaultResponse != null && lstQuestGrid.get(l).defaultResponse.equalsIgnoreCase("attr8")) {
                        if (!TextUtils.isEmpty(lstSummary.get(lc).attr8) && !lstSummary.get(lc).attr8.equalsIgnoreCase("null")) {
                            lstSummary.get(lc).attr8 = "";
                        }
                    }

                }
                // Decimal questions follow the Numeric rules, except that qty is reset only when
                // it is above 0.
                if (lstQuestGrid.get(l).responsetype.equalsIgnoreCase("Decimal")) {
                    if (lstQuestGrid.get(l).criteria.equalsIgnoreCase("qty") && lstSummary.get(lc).qty > 0) {
                        lstSummary.get(lc).qty = 0;
                    } else if (lstQuestGrid.get(l).criteria.equalsIgnoreCase("mrp") && lstSummary.get(lc).mrp > 0) {
                        lstSummary.get(lc).mrp = 0;
                    } else if (lstQuestGrid.get(l).criteria.equalsIgnoreCase("attr1") && !TextUtils.isEmpty(lstSummary.get(lc).attr1) && !lstSummary.get(lc).attr1.equalsIgnoreCase("null")) {
                        lstSummary.get(lc).attr1 = "";
                    } else if (lstQuestGrid.get(l).criteria.equalsIgnoreCase("attr2") && !TextUtils.isEmpty(lstSummary.get(lc).attr2) && !lstSummary.get(lc).attr2.equalsIgnoreCase("null")) {
                        lstSummary.get(lc).attr2 = "";
                    } else if (lstQuestGrid.get(l).criteria.equalsIgnoreCase("attr3") && !TextUtils.isEmpty(lstSummary.get(lc).attr3) && !lstSummary.get(lc).attr3.equalsIgnoreCase("null")) {
                        lstSummary.get(lc).attr3 = "";
                    } else if (lstQuestGrid.get(l).criteria.equalsIgnoreCase("attr4") && !TextUtils.isEmpty(lstSummary.get(lc).attr4) && !lstSummary.get(lc).attr4.equalsIgnoreCase("null")) {
                        lstSummary.get(lc).attr4 = "";
                    } else if (lstQuestGrid.get(l).criteria.equalsIgnoreCase("attr5") && !TextUtils.isEmpty(lstSummary.get(lc).attr5) && !lstSummary.get(lc).attr5.equalsIgnoreCase("null")) {
                        lstSummary.get(lc).attr5 = "";
                    } else if (lstQuestGrid.get(l).criteria.equalsIgnoreCase("attr6") && !TextUtils.isEmpty(lstSummary.get(lc).attr6) && !lstSummary.get(lc).attr6.equalsIgnoreCase("null")) {
                        lstSummary.get(lc).attr6 = "";
                    } else if (lstQuestGrid.get(l).criteria.equalsIgnoreCase("attr7") && !TextUtils.isEmpty(lstSummary.get(lc).attr7) && !lstSummary.get(lc).attr7.equalsIgnoreCase("null")) {
                        lstSummary.get(lc).attr7 = "";
                    } else if (lstQuestGrid.get(l).criteria.equalsIgnoreCase("attr8") && !TextUtils.isEmpty(lstSummary.get(lc).attr8) && !lstSummary.get(lc).attr8.equalsIgnoreCase("null")) {
                        lstSummary.get(lc).attr8 = "";
                    } else if (lstQuestGrid.get(l).defaultResponse != null && lstQuestGrid.get(l).defaultResponse.equalsIgnoreCase("openingstock")) {
                        if (lstSummary.get(lc).closing_stock >= 0) {
                            lstSummary.get(lc).closing_stock = 0;
                        }
                    } else if (lstQuestGrid.get(l).defaultResponse != null && lstQuestGrid.get(l).defaultResponse.equalsIgnoreCase("receipts")) {
                        if (lstSummary.get(lc).re >= 0) {
                            lstSummary.get(lc).re = 0;
                        }
                    } else if (lstQuestGrid.get(l).defaultResponse != null && lstQuestGrid.get(l).defaultResponse.equalsIgnoreCase("sales")) {
                        if (lstSummary.get(lc).sl >= 0) {
                            lstSummary.get(lc).sl = 0;
                        }
                    } else if (lstQuestGrid.get(l).defaultResponse != null && lstQuestGrid.get(l).defaultResponse.equalsIgnoreCase("qty")) {
                        if (lstSummary.get(lc).qty >= 0) {
                            lstSummary.get(lc).qty = 0;
                        }
                    } else if (lstQuestGrid.get(l).defaultResponse != null && lstQuestGrid.get(l).defaultResponse.equalsIgnoreCase("mrp")) {
                        if (lstSummary.get(lc).mrp >= 0) {
                            lstSummary.get(lc).mrp = 0;
                        }
                    } else if (lstQuestGrid.get(l).defaultResponse != null && lstQuestGrid.get(l).defaultResponse.equalsIgnoreCase("attr1")) {
                        if (!TextUtils.isEmpty(lstSummary.get(lc).attr1) && !lstSummary.get(lc).attr1.equalsIgnoreCase("null")) {
                            lstSummary.get(lc).attr1 = "";
                        }
                    } else if (lstQuestGrid.get(l).defaultResponse != null && lstQuestGrid.get(l).defaultResponse.equalsIgnoreCase("attr2")) {
                        if (!TextUtils.isEmpty(lstSummary.get(lc).attr2) && !lstSummary.get(lc).attr2.equalsIgnoreCase("null")) {
                            lstSummary.get(lc).attr2 = "";
                        }
                    } else if (lstQuestGrid.get(l).defaultResponse != null && lstQuestGrid.get(l).defaultResponse.equalsIgnoreCase("attr3")) {
                        if (!TextUtils.isEmpty(lstSummary.get(lc).attr3) && !lstSummary.get(lc).attr3.equalsIgnoreCase("null")) {
                            lstSummary.get(lc).attr3 = "";
                        }
                    } else if (lstQuestGrid.get(l).defaultResponse != null && lstQuestGrid.get(l).defaultResponse.equalsIgnoreCase("attr4")) {
                        if (!TextUtils.isEmpty(lstSummary.get(lc).attr4) && !lstSummary.get(lc).attr4.equalsIgnoreCase("null")) {
                            lstSummary.get(lc).attr4 = "";
                        }
                    } else if (lstQuestGrid.get(l).defaultResponse != null && lstQuestGrid.get(l).defaultResponse.equalsIgnoreCase("attr5")) {
                        if (!TextUtils.isEmpty(lstSummary.get(lc).attr5) && !lstSummary.get(lc).attr5.equalsIgnoreCase("null")) {
                            lstSummary.get(lc).attr5 = "";
                        }
                    } else if (lstQuestGrid.get(l).defaultResponse != null && lstQuestGrid.get(l).defaultResponse.equalsIgnoreCase("attr6")) {
                        if (!TextUtils.isEmpty(lstSummary.get(lc).attr6) && !lstSummary.get(lc).attr6.equalsIgnoreCase("null")) {
                            lstSummary.get(lc).attr6 = "";
                        }
                    } else if (lstQuestGrid.get(l).defaultResponse != null && lstQuestGrid.get(l).defaultResponse.equalsIgnoreCase("attr7")) {
                        if (!TextUtils.isEmpty(lstSummary.get(lc).attr7) && !lstSummary.get(lc).attr7.equalsIgnoreCase("null")) {
                            lstSummary.get(lc).attr7 = "";
                        }
                    } else if (lstQuestGrid.get(l).defaultResponse != null && lstQuestGrid.get(l).defaultResponse.equalsIgnoreCase("attr8")) {
                        if (!TextUtils.isEmpty(lstSummary.get(lc).attr8) && !lstSummary.get(lc).attr8.equalsIgnoreCase("null")) {
                            lstSummary.get(lc).attr8 = "";
                        }
                    }

                }
                // Text questions reset qty and mrp whenever they are non-zero, so negative values
                // are cleared too.
                if (lstQuestGrid.get(l).responsetype.equalsIgnoreCase("Text")) {
                    if (lstQuestGrid.get(l).criteria.equalsIgnoreCase("qty") && lstSummary.get(lc).qty != 0) {
                        lstSummary.get(lc).qty = 0;
                    } else if (lstQuestGrid.get(l).criteria.equalsIgnoreCase("mrp") && lstSummary.get(lc).mrp != 0) {
                        lstSummary.get(lc).mrp = 0;
                    } else if (lstQuestGrid.get(l).criteria.equalsIgnoreCase("attr1") && !TextUtils.isEmpty(lstSummary.get(lc).attr1) && !lstSummary.get(lc).attr1.equalsIgnoreCase("null")) {
                        lstSummary.get(lc).attr1 = "";
                    } else if (lstQuestGrid.get(l).criteria.equalsIgnoreCase("attr2") && !TextUtils.isEmpty(lstSummary.get(lc).attr2) && !lstSummary.get(lc).attr2.equalsIgnoreCase("null")) {
                        lstSummary.get(lc).attr2 = "";
                    } else if (lstQuestGrid.get(l).criteria.equalsIgnoreCase("attr3") && !TextUtils.isEmpty(lstSummary.get(lc).attr3) && !lstSummary.get(lc).attr3.equalsIgnoreCase("null")) {
                        lstSummary.get(lc).attr3 = "";
                    } else if (lstQuestGrid.get(l).criteria.equalsIgnoreCase("attr4") && !TextUtils.isEmpty(lstSummary.get(lc).attr4) && !lstSummary.get(lc).attr4.equalsIgnoreCase("null")) {
                        lstSummary.get(lc).attr4 = "";
                    } else if (lstQuestGrid.get(l).criteria.equalsIgnoreCase("attr5") && !TextUtils.isEmpty(lstSummary.get(lc).attr5) && !lstSummary.get(lc).attr5.equalsIgnoreCase("null")) {
                        lstSummary.get(lc).attr5 = "";
                    } else if (lstQuestGrid.get(l).criteria.equalsIgnoreCase("attr6") && !TextUtils.isEmpty(lstSummary.get(lc).attr6) && !lstSummary.get(lc).attr6.equalsIgnoreCase("null")) {
                        lstSummary.get(lc).attr6 = "";
                    } else if (lstQuestGrid.get(l).criteria.equalsIgnoreCase("attr7") && !TextUtils.isEmpty(lstSummary.get(lc).attr7) && !lstSummary.get(lc).attr7.equalsIgnoreCase("null")) {
                        lstSummary.get(lc).attr7 = "";
                    } else if (lstQuestGrid.get(l).criteria.equalsIgnoreCase("attr8") && !TextUtils.isEmpty(lstSummary.get(lc).attr8) && !lstSummary.get(lc).attr8.equalsIgnoreCase("null")) {
                        lstSummary.get(lc).attr8 = "";
                    } else if (lstQuestGrid.get(l).defaultResponse != null && lstQuestGrid.get(l).defaultResponse.equalsIgnoreCase("openingstock")) {
                        if (lstSummary.get(lc).closing_stock >= 0) {
                            lstSummary.get(lc).closing_stock = 0;
                        }
                    } else if (lstQuestGrid.get(l).defaultResponse != null && lstQuestGrid.get(l).defaultResponse.equalsIgnoreCase("receipts")) {
                        if (lstSummary.get(lc).re >= 0) {
                            lstSummary.get(lc).re = 0;
                        }
                    } else if (lstQuestGrid.get(l).defaultResponse != null && lstQuestGrid.get(l).defaultResponse.equalsIgnoreCase("sales")) {
                        if (lstSummary.get(lc).sl >= 0) {
                            lstSummary.get(lc).sl = 0;
                        }
                    } else if (lstQuestGrid.get(l).defaultResponse != null && lstQuestGrid.get(l).defaultResponse.equalsIgnoreCase("qty")) {
                        if (lstSummary.get(lc).qty >= 0) {
                            lstSummary.get(lc).qty = 0;
                        }
                    } else if (lstQuestGrid.get(l).defaultResponse != null && lstQuestGrid.get(l).defaultResponse.equalsIgnoreCase("mrp")) {
                        if (lstSummary.get(lc).mrp >= 0) {
                            lstSummary.get(lc).mrp = 0;
                        }
                    } else if (lstQuestGrid.get(l).defaultResponse != null && lstQuestGrid.get(l).defaultResponse.equalsIgnoreCase("attr1")) {
                        if (!TextUtils.isEmpty(lstSummary.get(lc).attr1) && !lstSummary.get(lc).attr1.equalsIgnoreCase("null")) {
                            lstSummary.get(lc).attr1 = "";
                        }
                    } else if (lstQuestGrid.get(l).defaultResponse != null && lstQuestGrid.get(l).defaultResponse.equalsIgnoreCase("attr2")) {
                        if (!TextUtils.isEmpty(lstSummary.get(lc).attr2) && !lstSummary.get(lc).attr2.equalsIgnoreCase("null")) {
                            lstSummary.get(lc).attr2 = "";
                        }
                    } else if (lstQuestGrid.get(l).defaultResponse != null && lstQuestGrid.get(l).defaultResponse.equalsIgnoreCase("attr3")) {
                        if (!TextUtils.isEmpty(lstSummary.get(lc).attr3) && !lstSummary.get(lc).attr3.equalsIgnoreCase("null")) {
                            lstSummary.get(lc).attr3 = "";
                        }
                    } else if (lstQuestGrid.get(l).defaultResponse != null && lstQuestGrid.get(l).defaultResponse.equalsIgnoreCase("attr4")) {
                        if (!TextUtils.isEmpty(lstSummary.get(lc).attr4) && !lstSummary.get(lc).attr4.equalsIgnoreCase("null")) {
                            lstSummary.get(lc).attr4 = "";
                        }
                    } else if (lstQuestGrid.get(l).defaultResponse != null && lstQuestGrid.get(l).defaultResponse.equalsIgnoreCase("attr5")) {
                        if (!TextUtils.isEmpty(lstSummary.get(lc).attr5) && !lstSummary.get(lc).attr5.equalsIgnoreCase("null")) {
                            lstSummary.get(lc).attr5 = "";
                        }
                    } else if (lstQuestGrid.get(l).defaultResponse != null && lstQuestGrid.get(l).defaultResponse.equalsIgnoreCase("attr6")) {
                        if (!TextUtils.isEmpty(lstSummary.get(lc).attr6) && !lstSummary.get(lc).attr6.equalsIgnoreCase("null")) {
                            lstSummary.get(lc).attr6 = "";
                        }
                    } else if (lstQuestGrid.get(l).defaultResponse != null && lstQuestGrid.get(l).defaultResponse.equalsIgnoreCase("attr7")) {
                        if (!TextUtils.isEmpty(lstSummary.get(lc).attr7) && !lstSummary.get(lc).attr7.equalsIgnoreCase("null")) {
                            lstSummary.get(lc).attr7 = "";
                        }
                    } else if (lstQuestGrid.get(l).defaultResponse != null && lstQuestGrid.get(l).defaultResponse.equalsIgnoreCase("attr8")) {
                        if (!TextUtils.isEmpty(lstSummary.get(lc).attr8) && !lstSummary.get(lc).attr8.equalsIgnoreCase("null")) {
                            lstSummary.get(lc).attr8 = "";
                        }
                    }

                }
                // Label questions have no qty or mrp criteria branch, so those values are reset
                // only through defaultResponse.
                if (lstQuestGrid.get(l).responsetype.equalsIgnoreCase("Label")) {
                    if (lstQuestGrid.get(l).criteria.equalsIgnoreCase("attr1") && !TextUtils.isEmpty(lstSummary.get(lc).attr1) && !lstSummary.get(lc).attr1.equalsIgnoreCase("null")) {
                        lstSummary.get(lc).attr1 = "";
                    } else if (lstQuestGrid.get(l).criteria.equalsIgnoreCase("attr2") && !TextUtils.isEmpty(lstSummary.get(lc).attr2) && !lstSummary.get(lc).attr2.equalsIgnoreCase("null")) {
                        lstSummary.get(lc).attr2 = "";
                    } else if (lstQuestGrid.get(l).criteria.equalsIgnoreCase("attr3") && !TextUtils.isEmpty(lstSummary.get(lc).attr3) && !lstSummary.get(lc).attr3.equalsIgnoreCase("null")) {
                        lstSummary.get(lc).attr3 = "";
                    } else if (lstQuestGrid.get(l).criteria.equalsIgnoreCase("attr4") && !TextUtils.isEmpty(lstSummary.get(lc).attr4) && !lstSummary.get(lc).attr4.equalsIgnoreCase("null")) {
                        lstSummary.get(lc).attr4 = "";
                    } else if (lstQuestGrid.get(l).criteria.equalsIgnoreCase("attr5") && !TextUtils.isEmpty(lstSummary.get(lc).attr5) && !lstSummary.get(lc).attr5.equalsIgnoreCase("null")) {
                        lstSummary.get(lc).attr5 = "";
                    } else if (lstQuestGrid.get(l).criteria.equalsIgnoreCase("attr6") && !TextUtils.isEmpty(lstSummary.get(lc).attr6) && !lstSummary.get(lc).attr6.equalsIgnoreCase("null")) {
                        lstSummary.get(lc).attr6 = "";
                    } else if (lstQuestGrid.get(l).criteria.equalsIgnoreCase("attr7") && !TextUtils.isEmpty(lstSummary.get(lc).attr7) && !lstSummary.get(lc).attr7.equalsIgnoreCase("null")) {
                        lstSummary.get(lc).attr7 = "";
                    } else if (lstQuestGrid.get(l).criteria.equalsIgnoreCase("attr8") && !TextUtils.isEmpty(lstSummary.get(lc).attr8) && !lstSummary.get(lc).attr8.equalsIgnoreCase("null")) {
                        lstSummary.get(lc).attr8 = "";
                    } else if (lstQuestGrid.get(l).defaultResponse != null && lstQuestGrid.get(l).defaultResponse.equalsIgnoreCase("openingstock")) {
                        if (lstSummary.get(lc).closing_stock >= 0) {
                            lstSummary.get(lc).closing_stock = 0;
                        }
                    } else if (lstQuestGrid.get(l).defaultResponse != null && lstQuestGrid.get(l).defaultResponse.equalsIgnoreCase("receipts")) {
                        if (lstSummary.get(lc).re >= 0) {
                            lstSummary.get(lc).re = 0;
                        }
                    } else if (lstQuestGrid.get(l).defaultResponse != null && lstQuestGrid.get(l).defaultResponse.equalsIgnoreCase("sales")) {
                        if (lstSummary.get(lc).sl >= 0) {
                            lstSummary.get(lc).sl = 0;
                        }
                    } else if (lstQuestGrid.get(l).defaultResponse != null && lstQuestGrid.get(l).defaultResponse.equalsIgnoreCase("qty")) {
                        if (lstSummary.get(lc).qty >= 0) {
                            lstSummary.get(lc).qty = 0;
                        }
                    } else if (lstQuestGrid.get(l).defaultResponse != null && lstQuestGrid.get(l).defaultResponse.equalsIgnoreCase("mrp")) {
                        if (lstSummary.get(lc).mrp >= 0) {
                            lstSummary.get(lc).mrp = 0;
                        }
                    } else if (lstQuestGrid.get(l).defaultResponse != null && lstQuestGrid.get(l).defaultResponse.equalsIgnoreCase("attr1")) {
                        if (!TextUtils.isEmpty(lstSummary.get(lc).attr1) && !lstSummary.get(lc).attr1.equalsIgnoreCase("null")) {
                            lstSummary.get(lc).attr1 = "";
                        }
                    } else if (lstQuestGrid.get(l).defaultResponse != null && lstQuestGrid.get(l).defaultResponse.equalsIgnoreCase("attr2")) {
                        if (!TextUtils.isEmpty(lstSummary.get(lc).attr2) && !lstSummary.get(lc).attr2.equalsIgnoreCase("null")) {
                            lstSummary.get(lc).attr2 = "";
                        }
                    } else if (lstQuestGrid.get(l).defaultResponse != null && lstQuestGrid.get(l).defaultResponse.equalsIgnoreCase("attr3")) {
                        if (!TextUtils.isEmpty(lstSummary.get(lc).attr3) && !lstSummary.get(lc).attr3.equalsIgnoreCase("null")) {
                            lstSummary.get(lc).attr3 = "";
                        }
                    } else if (lstQuestGrid.get(l).defaultResponse != null && lstQuestGrid.get(l).defaultResponse.equalsIgnoreCase("attr4")) {
                        if (!TextUtils.isEmpty(lstSummary.get(lc).attr4) && !lstSummary.get(lc).attr4.equalsIgnoreCase("null")) {
                            lstSummary.get(lc).attr4 = "";
                        }
                    } else if (lstQuestGrid.get(l).defaultResponse != null && lstQuestGrid.get(l).defaultResponse.equalsIgnoreCase("attr5")) {
                        if (!TextUtils.isEmpty(lstSummary.get(lc).attr5) && !lstSummary.get(lc).attr5.equalsIgnoreCase("null")) {
                            lstSummary.get(lc).attr5 = "";
                        }
                    } else if (lstQuestGrid.get(l).defaultResponse != null && lstQuestGrid.get(l).defaultResponse.equalsIgnoreCase("attr6")) {
                        if (!TextUtils.isEmpty(lstSummary.get(lc).attr6) && !lstSummary.get(lc).attr6.equalsIgnoreCase("null")) {
                            lstSummary.get(lc).attr6 = "";
                        }
                    } else if (lstQuestGrid.get(l).defaultResponse != null && lstQuestGrid.get(l).defaultResponse.equalsIgnoreCase("attr7")) {
                        if (!TextUtils.isEmpty(lstSummary.get(lc).attr7) && !lstSummary.get(lc).attr7.equalsIgnoreCase("null")) {
                            lstSummary.get(lc).attr7 = "";
                        }
                    } else if (lstQuestGrid.get(l).defaultResponse != null && lstQuestGrid.get(l).defaultResponse.equalsIgnoreCase("attr8")) {
                        if (!TextUtils.isEmpty(lstSummary.get(lc).attr8) && !lstSummary.get(lc).attr8.equalsIgnoreCase("null")) {
                            lstSummary.get(lc).attr8 = "";
                        }
                    }

                }
                // Single answers are set to null rather than to an empty string, whatever the
                // current value.
                if (lstQuestGrid.get(l).responsetype.equalsIgnoreCase("Single")) {
                    if (lstQuestGrid.get(l).criteria.equalsIgnoreCase("attr1")) {
                        lstSummary.get(lc).attr1 = null;
                    } else if (lstQuestGrid.get(l).criteria.equalsIgnoreCase("attr2")) {
                        lstSummary.get(lc).attr2 = null;
                    } else if (lstQuestGrid.get(l).criteria.equalsIgnoreCase("attr3")) {
                        lstSummary.get(lc).attr3 = null;
                    } else if (lstQuestGrid.get(l).criteria.equalsIgnoreCase("attr4")) {
                        lstSummary.get(lc).attr4 = null;
                    } else if (lstQuestGrid.get(l).criteria.equalsIgnoreCase("attr5")) {
                        lstSummary.get(lc).attr5 = null;
                    } else if (lstQuestGrid.get(l).criteria.equalsIgnoreCase("attr6")) {
                        lstSummary.get(lc).attr6 = null;
                    } else if (lstQuestGrid.get(l).criteria.equalsIgnoreCase("attr7")) {
                        lstSummary.get(lc).attr7 = null;
                    } else if (lstQuestGrid.get(l).criteria.equalsIgnoreCase("attr8")) {
                        lstSummary.get(lc).attr8 = null;
                    }
                }
                // Dropdown answers are nulled only when they match one of the colon-separated
                // options, compared untrimmed and ignoring case. A stored value outside the list
                // is kept, and an option list without a colon leaves the answer unchanged.
                if (lstQuestGrid.get(l).responsetype.equalsIgnoreCase("Dropdown")) {
                    if (lstQuestGrid.get(l).responseoption.contains(":")) {
                        String[] res = lstQuestGrid.get(l).responseoption.split(":");
                        // After a match nulls the field, later comparisons see null and change
                        // nothing.
                        for (int i = 0; i < res.length; i++) {
                            if (lstQuestGrid.get(l).criteria.equalsIgnoreCase("attr1")) {
                                if (lstSummary.get(lc).attr1 != null && lstSummary.get(lc).attr1.equalsIgnoreCase(res[i])) {
                                    lstSummary.get(lc).attr1 = null;
                                }
                            } else if (lstQuestGrid.get(l).criteria.equalsIgnoreCase("attr2")) {
                                if (lstSummary.get(lc).attr2 != null && lstSummary.get(lc).attr2.equalsIgnoreCase(res[i])) {
                                    lstSummary.get(lc).attr2 = null;
                                }
                            } else if (lstQuestGrid.get(l).criteria.equalsIgnoreCase("attr3")) {
                                if (lstSummary.get(lc).attr3 != null && lstSummary.get(lc).attr3.equalsIgnoreCase(res[i])) {
                                    lstSummary.get(lc).attr3 = null;
                                }
                            } else if (lstQuestGrid.get(l).criteria.equalsIgnoreCase("attr4")) {
                                if (lstSummary.get(lc).attr4 != null && lstSummary.get(lc).attr4.equalsIgnoreCase(res[i])) {
                                    lstSummary.get(lc).attr4 = null;
                                }
                            } else if (lstQuestGrid.get(l).criteria.equalsIgnoreCase("attr5")) {
                                if (lstSummary.get(lc).attr5 != null && lstSummary.get(lc).attr5.equalsIgnoreCase(res[i])) {
                                    lstSummary.get(lc).attr5 = null;
                                }
                            } else if (lstQuestGrid.get(l).criteria.equalsIgnoreCase("attr6")) {
                                if (lstSummary.get(lc).attr6 != null && lstSummary.get(lc).attr6.equalsIgnoreCase(res[i])) {
                                    lstSummary.get(lc).attr6 = null;
                                }
                            } else if (lstQuestGrid.get(l).criteria.equalsIgnoreCase("attr7")) {
                                if (lstSummary.get(lc).attr7 != null && lstSummary.get(lc).attr7.equalsIgnoreCase(res[i])) {
                                    lstSummary.get(lc).attr7 = null;
                                }
                            } else if (lstQuestGrid.get(l).criteria.equalsIgnoreCase("attr8")) {
                                if (lstSummary.get(lc).attr8 != null && lstSummary.get(lc).attr8.equalsIgnoreCase(res[i])) {
                                    lstSummary.get(lc).attr8 = null;
                                }
                            }
                        }
                    }

                }
            }
        }
        // Rebuilds the adapter from the updated lstSummary so every row shows the cleared values;
        // the parent's search text was emptied beforehand.
        setupRecyclerView();
    }

    /**
     * Binds lstSummary items to rows whose input widgets are generated per question at bind time.
     * It holds a copy of the item list for display, a second copy of lstSummary as the search
     * source, and a copy of the questions. The item objects themselves are shared with lstSummary.
     */
    public class SalesDetailsAdapter extends RecyclerView.Adapter<SalesDetailsAdapter.MyViewHolder> implements Filterable {

        /**
         * Holds a row's table, card, title, two table rows for up to two lines of question
         * widgets, and the clear icon.
         */
        public class MyViewHolder extends RecyclerView.ViewHolder {

            public LinearLayout table;
            public CardView cv;
            public TableLayout tabsecond;
            public TableRow firstrow, secondrow;
            public TextView productname;
            public ImageView clearRow;

            /**
             * Looks up the row views by id in res_sales_grid; onBindViewHolder fills the two table
             * rows.
             */
            public MyViewHolder(View view) {
                super(view);

                table = view.findViewById(R.id.table);
                cv = view.findViewById(R.id.cv);
                tabsecond = view.findViewById(R.id.tabsecond);
                firstrow = view.findViewById(R.id.firstrow);
                secondrow = view.findViewById(R.id.secondrow);
                productname = view.findViewById(R.id.productname);
                clearRow = view.findViewById(R.id.clearRow);

            }
        }

        /**
         * When true, the per-row clear icon is shown.
         */
        public boolean isSalesClearDataEnable = false;
        private Context mContext;
        /**
         * Items currently shown. publishResults replaces this list with search results, and the
         * watchers write into its items by position.
         */
        private ArrayList<SMSalesMaster> salesMasterList;
        /**
         * Full product list used as the search source. It is taken from lstSummary even when the
         * constructor gets a filtered list.
         */
        private ArrayList<SMSalesMaster> salesMasterListFiltered;
        /**
         * Copy of the question list given to the constructor, read by index alongside the static
         * lstQuestGrid.
         */
        private ArrayList<SMQuestion> questionList;

        /**
         * Copies the lists, so later changes to the caller's ArrayLists do not change this
         * adapter's rows. The SMSalesMaster objects inside are not copied.
         */
        public SalesDetailsAdapter(ArrayList<SMSalesMaster> salesMasterList, ArrayList<SMQuestion> questionList, boolean isSalesClearDataEnable) {
            this.salesMasterList = new ArrayList<>(salesMasterList);
            this.salesMasterListFiltered = new ArrayList<>(lstSummary);
            if (this.questionList != null) {
                this.questionList.clear();
            }
            this.questionList = new ArrayList<>(questionList);
            // Stable ids are the row positions returned by getItemId.
            setHasStableIds(true);
            this.isSalesClearDataEnable = isSalesClearDataEnable;
        }

        /**
         * Each call inflates a fresh res_sales_grid row. Because getItemViewType returns the
         * position, every position has its own view type, and a holder built for one position is
         * not handed to another.
         */
        @Override
        public SalesDetailsAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

            View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.res_sales_grid, parent, false);
            return new SalesDetailsAdapter.MyViewHolder(itemView);
        }

        /**
         * Rebuilds every question widget of the row from scratch on each bind. Old widgets are
         * removed, each question adds a widget by responsetype, and its value is loaded from the
         * item. Placement runs left to right: widgets go to the first table row until the running
         * span passes 4, then to the second.
         */
        @Override
        public void onBindViewHolder(final SalesDetailsAdapter.MyViewHolder holder, final int position) {
            // Any bind resets the parent's back-alert flag.
            if (parentfrag != null) {
                SMSalesOrderSummaryScreen.isBackAlert = false;
            }
            // Stops RecyclerView from reusing this holder, since its widgets and listeners are
            // tied to this position.
            holder.setIsRecyclable(false);
            // Removes widgets from an earlier bind; otherwise a rebind of the same holder would
            // add a second set next to the first.
            holder.secondrow.removeAllViews();
            holder.firstrow.removeAllViews();
            holder.itemView.setTag(salesMasterList.get(position));
            // Same object as the tag, read from the current, possibly filtered, list.
            SMSalesMaster sm = getItem(position);
            holder.productname.setText(sm.description);
            // Running sum of widget spans in this row, which decides between the first and second
            // table row.
            int lastSpan = 0;
            // making all editBoxes for first group

            for (int question = 0; question <= questionList.size() - 1; question++) {
                // Numeric question: an integer-only EditText sized by the question's audit span.
                if (questionList.get(question).responsetype.equalsIgnoreCase("Numeric")) {
                    int width = 0;
                    String size = questionList.get(question).audit;
                    // Span from the colon-separated parts of audit; see getSpanCount. Example:
                    // audit "a:b" gives width 2.
                    width = getSpanCount(size, questionList.get(question));
                    // Zero width with a weight equal to the span lets the TableRow share its width
                    // among widgets in proportion to their spans.
                    TableRow.LayoutParams parms = new TableRow.LayoutParams(0,
                            TableRow.LayoutParams.WRAP_CONTENT, width);
                    parms.setMargins(5, 5, 0, 0);
                    parms.span = width;
                    EditText edtParams = new EditText(getActivity());
                    edtParams.setLayoutParams(parms);
                    edtParams.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL);
                    edtParams.setInputType(InputType.TYPE_CLASS_NUMBER);
                    InputFilter[] FilterArray = new InputFilter[1];
                    // length must be empty, the text "null" or an integer string, or
                    // Integer.parseInt throws. Without a usable length, input is capped at 4
                    // characters.
                    if (questionList.get(question).length != null
                            && questionList.get(question).length.length() > 0
                            && !questionList.get(question).length.equalsIgnoreCase("null")) {
                        FilterArray[0] = new InputFilter.LengthFilter(
                                Integer.parseInt(questionList.get(question).length));
                    } else {
                        FilterArray[0] = new InputFilter.LengthFilter(4);
                    }


                    edtParams.setFilters(FilterArray);
                    // The keyboard's action key becomes Done.
                    edtParams.setImeOptions(EditorInfo.IME_ACTION_DONE);

                    // The question description appears as a hint while the field is empty.
                    edtParams.setHint(questionList.get(question).description);

                    edtParams.setBackgroundResource(R.drawable.ic_shape_rectangle);
                    // Id and tag are question index plus row position. Within one row the ids
                    // differ per question, which clearRow relies on when it looks a widget up by
                    // id inside that row. Across rows they can coincide: question 2 in row 3 and
                    // question 3 in row 2 both get 5.
                    edtParams.setId(question + position);
                    edtParams.setTag(question + position);
                    // Example: info "[A]*[B]" becomes "A*B". As in the Decimal branch, a null
                    // info becomes an empty string.
                    String formula = (lstQuestGrid.get(question).info != null) ? lstQuestGrid.get(question).info : "";
                    formula = formula.replaceAll("\\[", "");
                    formula = formula.replaceAll("\\]", "");
                    // The first formula field of a product creates its inner map; later ones are
                    // added unless the same widget is already a key.
                    if (!formulas.containsKey(sm.basepackcode)) {
                        HashMap<EditText, String> temp = new HashMap<>();
                        temp.put(edtParams, formula);
                        formulas.put(sm.basepackcode, temp);
                    } else {
                        HashMap<EditText, String> tempFormula = formulas.get(sm.basepackcode);
                        if (!tempFormula.containsKey(edtParams)){
                            tempFormula.put(edtParams, formula);
                            formulas.put(sm.basepackcode, tempFormula);
                        }
                    }

                    // The watcher is added before the value is loaded, so the setText calls below
                    // already run afterTextChanged. The shown value is written back into the item
                    // and into answeredValue, and formulas may recompute.
                    final SMSalesMaster finalSm = sm;
                    myCustomWatcher myCustomWatcher =
                            new myCustomWatcher(question, position, finalSm, edtParams);
                    edtParams.addTextChangedListener(myCustomWatcher);

                    // The shown value follows the same criteria-then-defaultResponse order as
                    // onClear. A qty of 0 shows an empty field, and string values of "null" show
                    // nothing.
                    if (lstQuestGrid.get(question).criteria.equalsIgnoreCase("qty")
                            && salesMasterList.get(position).qty >= 0) {
                        // Example: qty 7 shows "7". qty 0 is set to empty text, and the watcher
                        // writes qty 0 back.
                        if (salesMasterList.get(position).qty > 0) {
                            edtParams.setText(String.valueOf(salesMasterList.get(position).qty));
                        } else {
                            edtParams.setText("");
                        }
                    }else if (lstQuestGrid.get(question).criteria.equalsIgnoreCase("mrp")
                            && salesMasterList.get(position).mrp > 0) {
                        edtParams.setText(String.valueOf(salesMasterList.get(position).mrp));
                    } else if (lstQuestGrid.get(question).criteria.equalsIgnoreCase("attr1")
                            && !TextUtils.isEmpty(salesMasterList.get(position).attr1) && !salesMasterList.get(position).attr1.equalsIgnoreCase("null"))
                        edtParams.setText(String.valueOf(salesMasterList.get(position).attr1));
                    else if (lstQuestGrid.get(question).criteria.equalsIgnoreCase("attr2")
                            && !TextUtils.isEmpty(salesMasterList.get(position).attr2) && !salesMasterList.get(position).attr2.equalsIgnoreCase("null"))
                        edtParams.setText(String.valueOf(salesMasterList.get(position).attr2));
                    else if (lstQuestGrid.get(question).criteria.equalsIgnoreCase("attr3")
                            && !TextUtils.isEmpty(salesMasterList.get(position).attr3) && !salesMasterList.get(position).attr3.equalsIgnoreCase("null"))
                        edtParams.setText(String.valueOf(salesMasterList.get(position).attr3));
                    else if (lstQuestGrid.get(question).criteria.equalsIgnoreCase("attr4")
                            && !TextUtils.isEmpty(salesMasterList.get(position).attr4) && !salesMasterList.get(position).attr4.equalsIgnoreCase("null"))
                        edtParams.setText(String.valueOf(salesMasterList.get(position).attr4));
                    else if (lstQuestGrid.get(question).criteria.equalsIgnoreCase("attr5")
                            && !TextUtils.isEmpty(salesMasterList.get(position).attr5) && !salesMasterList.get(position).attr5.equalsIgnoreCase("null"))
                        edtParams.setText(String.valueOf(salesMasterList.get(position).attr5));
                    else if (lstQuestGrid.get(question).criteria.equalsIgnoreCase("attr6")
                            && !TextUtils.isEmpty(salesMasterList.get(position).attr6) && !salesMasterList.get(position).attr6.equalsIgnoreCase("null"))
                        edtParams.setText(String.valueOf(salesMasterList.get(position).attr6));
                    else if (lstQuestGrid.get(question).criteria.equalsIgnoreCase("attr7")
                            && !TextUtils.isEmpty(salesMasterList.get(position).attr7) && !salesMasterList.get(position).attr7.equalsIgnoreCase("null"))
                        edtParams.setText(String.valueOf(salesMasterList.get(position).attr7));
                    else if (lstQuestGrid.get(question).criteria.equalsIgnoreCase("attr8")
                            && !TextUtils.isEmpty(salesMasterList.get(position).attr8) && !salesMasterList.get(position).attr8.equalsIgnoreCase("null"))
                        edtParams.setText(String.valueOf(salesMasterList.get(position).attr8));

                    else if (lstQuestGrid.get(question).defaultResponse != null
                            && lstQuestGrid.get(question).defaultResponse.equalsIgnoreCase("openingstock")
                            && salesMasterList.get(position).closing_stock >= 0)
                        edtParams.setText(String.valueOf(salesMasterList.get(position).closing_stock));

                    else if (lstQuestGrid.get(question).defaultResponse != null
                            && lstQuestGrid.get(question).defaultResponse.equalsIgnoreCase("receipts")
                            && salesMasterList.get(position).re >= 0)
                        edtParams.setText(String.valueOf(salesMasterList.get(position).re));

                    else if (lstQuestGrid.get(question).defaultResponse != null
                            && lstQuestGrid.get(question).defaultResponse.equalsIgnoreCase("sales")
                            && salesMasterList.get(position).sl >= 0)
                        edtParams.setText(String.valueOf(salesMasterList.get(position).sl));
                    else if (lstQuestGrid.get(question).defaultResponse != null
                            && lstQuestGrid.get(question).defaultResponse.equalsIgnoreCase("qty")
                            && salesMasterList.get(position).qty >= 0)
                        edtParams.setText(String.valueOf(salesMasterList.get(position).qty));
                    else if (lstQuestGrid.get(question).defaultResponse != null
                            && lstQuestGrid.get(question).defaultResponse.equalsIgnoreCase("mrp")
                            && salesMasterList.get(position).mrp >= 0)
                        edtParams.setText(String.valueOf(salesMasterList.get(position).mrp));
                    else if (lstQuestGrid.get(question).defaultResponse != null
                            && lstQuestGrid.get(question).defaultResponse.equalsIgnoreCase("attr1")
                            && !TextUtils.isEmpty(salesMasterList.get(position).attr1) && !salesMasterList.get(position).attr1.equalsIgnoreCase("null"))
                        edtParams.setText(String.valueOf(salesMasterList.get(position).attr1));
                    else if (lstQuestGrid.get(question).defaultResponse != null
                            && lstQuestGrid.get(question).defaultResponse.equalsIgnoreCase("attr2")
                            && !TextUtils.isEmpty(salesMasterList.get(position).attr2) && !salesMasterList.get(position).attr2.equalsIgnoreCase("null"))
                        edtParams.setText(String.valueOf(salesMasterList.get(position).attr2));
                    else if (lstQuestGrid.get(question).defaultResponse != null
                            && lstQuestGrid.get(question).defaultResponse.equalsIgnoreCase("attr3")
                            && !TextUtils.isEmpty(salesMasterList.get(position).attr3) && !salesMasterList.get(position).attr3.equalsIgnoreCase("null"))
                        edtParams.setText(String.valueOf(salesMasterList.get(position).attr3));
                    else if (lstQuestGrid.get(question).defaultResponse != null
                            && lstQuestGrid.get(question).defaultResponse.equalsIgnoreCase("attr4")
                            && !TextUtils.isEmpty(salesMasterList.get(position).attr4) && !salesMasterList.get(position).attr4.equalsIgnoreCase("null"))
                        edtParams.setText(String.valueOf(salesMasterList.get(position).attr4));
                    else if (lstQuestGrid.get(question).defaultResponse != null
                            && lstQuestGrid.get(question).defaultResponse.equalsIgnoreCase("attr5")
                            && !TextUtils.isEmpty(salesMasterList.get(position).attr5) && !salesMasterList.get(position).attr5.equalsIgnoreCase("null"))
                        edtParams.setText(String.valueOf(salesMasterList.get(position).attr5));
                    else if (lstQuestGrid.get(question).defaultResponse != null
                            && lstQuestGrid.get(question).defaultResponse.equalsIgnoreCase("attr6")
                            && !TextUtils.isEmpty(salesMasterList.get(position).attr6) && !salesMasterList.get(position).attr6.equalsIgnoreCase("null"))
                        edtParams.setText(String.valueOf(salesMasterList.get(position).attr6));
                    else if (lstQuestGrid.get(question).defaultResponse != null
                            && lstQuestGrid.get(question).defaultResponse.equalsIgnoreCase("attr7")
                            && !TextUtils.isEmpty(salesMasterList.get(position).attr7) && !salesMasterList.get(position).attr7.equalsIgnoreCase("null"))
                        edtParams.setText(String.valueOf(salesMasterList.get(position).attr7));
                    else if (lstQuestGrid.get(question).defaultResponse != null
                            && lstQuestGrid.get(question).defaultResponse.equalsIgnoreCase("attr8")
                            && !TextUtils.isEmpty(salesMasterList.get(position).attr8) && !salesMasterList.get(position).attr8.equalsIgnoreCase("null"))
                        edtParams.setText(String.valueOf(salesMasterList.get(position).attr8));

                    // A field is marked compulsory only after a refused save, and only if it is
                    // still empty once its value has been loaded.
                    if (questionList.get(question).mandatory.equalsIgnoreCase("1")) {
                        if (isSaveBtnClicked) {
                            if (edtParams.getText().toString().length() <= 0) {
                                showCompulsory(edtParams, position);
                            }
                        }
                    }

                    // expr "1" makes the field read-only. Disabled fields are the ones the watcher
                    // fills with formula results.
                    if (questionList.get(question).expr != null
                            && questionList.get(question).expr.equalsIgnoreCase("1"))
                        edtParams.setEnabled(false);
                    else
                        edtParams.setEnabled(true);

                    // This carries only the span for the table row itself; the widget is added
                    // with parms.
                    TableRow.LayoutParams params = new TableRow.LayoutParams();
                    params.span = width;
                    lastSpan = lastSpan + width;
                    // Example: four span-1 questions place widgets in the first row at indexes 0
                    // to 3. A fifth makes lastSpan 5 and goes to the second row at index 0.
                    if (lastSpan > 4) {
                        holder.secondrow.setLayoutParams(params);
                        // ViewGroup.addView throws IndexOutOfBoundsException when the index is
                        // above the child count, so question - 4 must fit the second row's current
                        // size.
                        holder.secondrow.addView(edtParams, question - 4, parms);
                    } else {
                        holder.firstrow.setLayoutParams(params);
                        holder.firstrow.addView(edtParams, question, parms);
                    }
                }

                // Decimal question: like Numeric, but it accepts a decimal point, defaults to 6
                // characters and also handles attr16.
                if (questionList.get(question).responsetype.equalsIgnoreCase("Decimal")) {
                    int width = 0;
                    String size = questionList.get(question).audit;
                    width = getSpanCount(size, questionList.get(question));
                    TableRow.LayoutParams parms = new TableRow.LayoutParams(0,
                            TableRow.LayoutParams.WRAP_CONTENT, width);
                    parms.setMargins(5, 5, 0, 0);
                    parms.span = width;
                    EditText edtParams = new EditText(getActivity());
                    edtParams.setLayoutParams(parms);
                    edtParams.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL);
                    // The number class with the decimal flag lets a decimal point be typed.
                    edtParams.setInputType(InputType.TYPE_CLASS_NUMBER
                            | InputType.TYPE_NUMBER_FLAG_DECIMAL);

                    InputFilter[] FilterArray = new InputFilter[1];
                    if (questionList.get(question).length != null
                            && questionList.get(question).length.length() > 0
                            && !questionList.get(question).length.equalsIgnoreCase("null")) {
                        FilterArray[0] = new InputFilter.LengthFilter(
                                Integer.parseInt(questionList.get(question).length));
                    } else {
                        // Default cap of 6 characters, two more than Numeric and Text.
                        FilterArray[0] = new InputFilter.LengthFilter(6);
                    }

                    edtParams.setFilters(FilterArray);
                    edtParams.setImeOptions(EditorInfo.IME_ACTION_DONE);

                    edtParams.setHint(questionList.get(question).description);

                    edtParams.setBackgroundResource(R.drawable.ic_shape_rectangle);

                    edtParams.setId(question + position);
                    edtParams.setTag(question + position);

                    // Same bracket removal and formula registration as the Numeric branch, keyed
                    // by the same product code.
                    String formula = (lstQuestGrid.get(question).info != null) ? lstQuestGrid.get(question).info : "";
                    formula = formula.replaceAll("\\[", "");
                    formula = formula.replaceAll("\\]", "");
                    if (!formulas.containsKey(sm.basepackcode)) {
                        HashMap<EditText, String> temp = new HashMap<>();
                        temp.put(edtParams, formula);
                        formulas.put(sm.basepackcode, temp);
                    } else {
                        HashMap<EditText, String> tempFormula = formulas.get(sm.basepackcode);
                        if (!tempFormula.containsKey(edtParams)){
                            tempFormula.put(edtParams, formula);
                            formulas.put(sm.basepackcode, tempFormula);
                        }
                    }

                    final SMSalesMaster finalSm = sm;
                    myCustomWatcher myCustomWatcher =
                            new myCustomWatcher(question, position, finalSm, edtParams);
                    edtParams.addTextChangedListener(myCustomWatcher);

                    // qty is shown only when above 0; for 0 the field is never set and starts
                    // empty.
                    if (lstQuestGrid.get(question).criteria.equalsIgnoreCase("qty")
                            && salesMasterList.get(position).qty > 0)
                        edtParams.setText(String.valueOf(salesMasterList.get(position).qty));
                    else if (lstQuestGrid.get(question).criteria.equalsIgnoreCase("mrp")
                            && salesMasterList.get(position).mrp > 0)
                        edtParams.setText(String.valueOf(salesMasterList.get(position).mrp));
                    else if (lstQuestGrid.get(question).criteria.equalsIgnoreCase("attr1")
                            && !TextUtils.isEmpty(salesMasterList.get(position).attr1) && !salesMasterList.get(position).attr1.equalsIgnoreCase("null"))
                        edtParams.setText(String.valueOf(salesMasterList.get(position).attr1));
                    else if (lstQuestGrid.get(question).criteria.equalsIgnoreCase("attr2")
                            && !TextUtils.isEmpty(salesMasterList.get(position).attr2) && !salesMasterList.get(position).attr2.equalsIgnoreCase("null"))
                        edtParams.setText(String.valueOf(salesMasterList.get(position).attr2));
                    else if (lstQuestGrid.get(question).criteria.equalsIgnoreCase("attr3")
                            && !TextUtils.isEmpty(salesMasterList.get(position).attr3) && !salesMasterList.get(position).attr3.equalsIgnoreCase("null"))
                        edtParams.setText(String.valueOf(salesMasterList.get(position).attr3));
                    else if (lstQuestGrid.get(question).criteria.equalsIgnoreCase("attr4")
                            && !TextUtils.isEmpty(salesMasterList.get(position).attr4) && !salesMasterList.get(position).attr4.equalsIgnoreCase("null"))
                        edtParams.setText(String.valueOf(salesMasterList.get(position).attr4));
                    else if (lstQuestGrid.get(question).criteria.equalsIgnoreCase("attr5")
                            && !TextUtils.isEmpty(salesMasterList.get(position).attr5) && !salesMasterList.get(position).attr5.equalsIgnoreCase("null"))
                        edtParams.setText(String.valueOf(salesMasterList.get(position).attr5));
                    else if (lstQuestGrid.get(question).criteria.equalsIgnoreCase("attr6")
                            && !TextUtils.isEmpty(salesMasterList.get(position).attr6) && !salesMasterList.get(position).attr6.equalsIgnoreCase("null"))
                        edtParams.setText(String.valueOf(salesMasterList.get(position).attr6));
                    else if (lstQuestGrid.get(question).criteria.equalsIgnoreCase("attr7")
                            && !TextUtils.isEmpty(salesMasterList.get(position).attr7) && !salesMasterList.get(position).attr7.equalsIgnoreCase("null"))
                        edtParams.setText(String.valueOf(salesMasterList.get(position).attr7));
                    else if (lstQuestGrid.get(question).criteria.equalsIgnoreCase("attr8")
                            && !TextUtils.isEmpty(salesMasterList.get(position).attr8) && !salesMasterList.get(position).attr8.equalsIgnoreCase("null"))
                        edtParams.setText(String.valueOf(salesMasterList.get(position).attr8));

                    else if (lstQuestGrid.get(question).criteria.equalsIgnoreCase("attr16")) {
                        // Closing mode shows a computed quantity and stores it into qty. Example:
                        // attr16 "5" and getCS() 3 show 8. An empty attr16 or "0", with getSac()
                        // 10 and getCS() 3, shows 13.
                        if (isUserClosing) {
                            int closing;
                            if (!TextUtils.isEmpty(salesMasterList.get(position).attr16) && !salesMasterList.get(position).attr16.equalsIgnoreCase("null")) {
                                // attr16 must be an integer string here, or Integer.parseInt
                                // throws.
                                closing = Integer.parseInt(salesMasterList.get(position).attr16);
                            } else {
                                closing = 0;
                            }
                            if (closing == 0) {
                                closing = salesMasterList.get(position).getSac();
                            }
                            int qty = closing + salesMasterList.get(position).getCS();
                            edtParams.setText(String.valueOf(qty));
                            // Written after setText, so this value wins over anything the watcher
                            // stored. The watcher has no attr16 branch anyway.
                            salesMasterList.get(position).qty = qty;
                        } else {
                            // Outside closing mode attr16 is only displayed, and only when set and
                            // not "null".
                            if (!TextUtils.isEmpty(salesMasterList.get(position).attr16) && !salesMasterList.get(position).attr16.equalsIgnoreCase("null"))
                                edtParams.setText(String.valueOf(salesMasterList.get(position).attr16));
                        }
                    } else if (lstQuestGrid.get(question).defaultResponse != null
                            && lstQuestGrid.get(question).defaultResponse.equalsIgnoreCase("openingstock")
                            && salesMasterList.get(position).closing_stock >= 0)
                        edtParams.setText(String.valueOf(salesMasterList.get(position).closing_stock));
                    else if (lstQuestGrid.get(question).defaultResponse != null
                            && lstQuestGrid.get(question).defaultResponse.equalsIgnoreCase("receipts")
                            && salesMasterList.get(position).re >= 0)
                        edtParams.setText(String.valueOf(salesMasterList.get(position).re));
                    else if (lstQuestGrid.get(question).defaultResponse != null
                            && lstQuestGrid.get(question).defaultResponse.equalsIgnoreCase("sales")
                            && salesMasterList.get(position).sl >= 0)
                        edtParams.setText(String.valueOf(salesMasterList.get(position).sl));
                    else if (lstQuestGrid.get(question).defaultResponse != null
                            && lstQuestGrid.get(question).defaultResponse.equalsIgnoreCase("qty")
                            && salesMasterList.get(position).qty >= 0)
                        edtParams.setText(String.valueOf(salesMasterList.get(position).qty));
                    else if (lstQuestGrid.get(question).defaultResponse != null
                            && lstQuestGrid.get(question).defaultResponse.equalsIgnoreCase("mrp")
                            && salesMasterList.get(position).mrp >= 0)
                        edtParams.setText(String.valueOf(salesMasterList.get(position).mrp));
                    else if (lstQuestGrid.get(question).defaultResponse != null
                            && lstQuestGrid.get(question).defaultResponse.equalsIgnoreCase("attr1")
                            && !TextUtils.isEmpty(salesMasterList.get(position).attr1) && !salesMasterList.get(position).attr1.equalsIgnoreCase("null"))
                        edtParams.setText(String.valueOf(salesMasterList.get(position).attr1));
                    else if (lstQuestGrid.get(question).defaultResponse != null
                            && lstQuestGrid.get(question).defaultResponse.equalsIgnoreCase("attr2")
                            && !TextUtils.isEmpty(salesMasterList.get(position).attr2) && !salesMasterList.get(position).attr2.equalsIgnoreCase("null"))
                        edtParams.setText(String.valueOf(salesMasterList.get(position).attr2));
                    else if (lstQuestGrid.get(question).defaultResponse != null
                            && lstQuestGrid.get(question).defaultResponse.equalsIgnoreCase("attr3")
                            && !TextUtils.isEmpty(salesMasterList.get(position).attr3) && !salesMasterList.get(position).attr3.equalsIgnoreCase("null"))
                        edtParams.setText(String.valueOf(salesMasterList.get(position).attr3));
                    else if (lstQuestGrid.get(question).defaultResponse != null
                            && lstQuestGrid.get(question).defaultResponse.equalsIgnoreCase("attr4")
                            && !TextUtils.isEmpty(salesMasterList.get(position).attr4) && !salesMasterList.get(position).attr4.equalsIgnoreCase("null"))
                        edtParams.setText(String.valueOf(salesMasterList.get(position).attr4));
                    else if (lstQuestGrid.get(question).defaultResponse != null
                            && lstQuestGrid.get(question).defaultResponse.equalsIgnoreCase("attr5")
                            && !TextUtils.isEmpty(salesMasterList.get(position).attr5) && !salesMasterList.get(position).attr5.equalsIgnoreCase("null"))
                        edtParams.setText(String.valueOf(salesMasterList.get(position).attr5));
                    else if (lstQuestGrid.get(question).defaultResponse != null
                            && lstQuestGrid.get(question).defaultResponse.equalsIgnoreCase("attr6")
                            && !TextUtils.isEmpty(salesMasterList.get(position).attr6) && !salesMasterList.get(position).attr6.equalsIgnoreCase("null"))
                        edtParams.setText(String.valueOf(salesMasterList.get(position).attr6));
                    else if (lstQuestGrid.get(question).defaultResponse != null
                            && lstQuestGrid.get(question).defaultResponse.equalsIgnoreCase("attr7")
                            && !TextUtils.isEmpty(salesMasterList.get(position).attr7) && !salesMasterList.get(position).attr7.equalsIgnoreCase("null"))
                        edtParams.setText(String.valueOf(salesMasterList.get(position).attr7));
                    else if (lstQuestGrid.get(question).defaultResponse != null
                            && lstQuestGrid.get(question).defaultResponse.equalsIgnoreCase("attr8")
                            && !TextUtils.isEmpty(salesMasterList.get(position).attr8) && !salesMasterList.get(position).attr8.equalsIgnoreCase("null"))
                        edtParams.setText(String.valueOf(salesMasterList.get(position).attr8));
                    // Same compulsory marking as the Numeric branch, checked after loading.
                    if (questionList.get(question).mandatory.equalsIgnoreCase("1")) {
                        if (isSaveBtnClicked) {
                            if (edtParams.getText().toString().length() <= 0) {
                                showCompulsory(edtParams, position);
                            }
                        }
                    }
                    // Same read-only rule as Numeric: expr "1" marks a formula target.
                    if (questionList.get(question).expr != null
                            && questionList.get(question).expr.equalsIgnoreCase("1"))
                        edtParams.setEnabled(false);
                    else
                        edtParams.setEnabled(true);

                    TableRow.LayoutParams params = new TableRow.LayoutParams();

                    params.span = width;
                    lastSpan = lastSpan + width;
                    // Same span-based placement and addView index rule as the Numeric branch.
                    if (lastSpan > 4) {
                        holder.secondrow.setLayoutParams(params);
                        holder.secondrow.addView(edtParams, question - 4, parms);
                    } else {
                        holder.firstrow.setLayoutParams(params);
                        holder.firstrow.addView(edtParams, question, parms);
                    }

                }

                // Text question: a free-text EditText. It is not registered in formulas, so the
                // watcher's formula lookup finds no entry for it, and no Done action is set.
                if (questionList.get(question).responsetype.equalsIgnoreCase("Text")) {
                    int width = 0;
                    String size = questionList.get(question).audit;
                    width = getSpanCount(size, questionList.get(question));
                    TableRow.LayoutParams parms = new TableRow.LayoutParams(0,
                            TableRow.LayoutParams.WRAP_CONTENT, width);
                    parms.setMargins(5, 5, 0, 0);
                    parms.span = width;
                    EditText edtParams = new EditText(getActivity());
                    edtParams.setLayoutParams(parms);
                    edtParams.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL);
                    // Any text can be typed. A qty criteria here therefore needs integer input,
                    // because the watcher parses it with Integer.parseInt.
                    edtParams.setInputType(InputType.TYPE_CLASS_TEXT);
                    InputFilter[] FilterArray = new InputFilter[1];
                    if (questionList.get(question).length != null
                            && questionList.get(question).length.length() > 0
                            && !questionList.get(question).length.equalsIgnoreCase("null")) {
                        FilterArray[0] = new InputFilter.LengthFilter(
                                Integer.parseInt(questionList.get(question).length));
                    } else {
                        // Default cap of 4 characters when length is not usable.
                        FilterArray[0] = new InputFilter.LengthFilter(4);
                    }

                    edtParams.setFilters(FilterArray);

                    edtParams.setHint(questionList.get(question).description);

                    edtParams.setBackgroundResource(R.drawable.ic_shape_rectangle);
                    edtParams.setId(question + position);
                    edtParams.setTag(question + position);

                    // The item captured for the watcher; only its basepackcode is used there.
                    final SMSalesMaster finalSm = sm;
                    myCustomWatcher myCustomWatcher =
                            new myCustomWatcher(question, position, finalSm, edtParams);
                    edtParams.addTextChangedListener(myCustomWatcher);

                    // qty and mrp show empty when exactly 0, and otherwise the stored number,
                    // negative values included.
                    if (lstQuestGrid.get(question).criteria.equalsIgnoreCase("qty")){
                        if (salesMasterList.get(position).qty == 0) {
                            edtParams.setText("");
                        } else {
                            edtParams.setText(String.valueOf(salesMasterList.get(position).qty));
                        }
                    }else if (lstQuestGrid.get(question).criteria.equalsIgnoreCase("mrp")){
                        if (salesMasterList.get(position).mrp == 0) {
                            edtParams.setText("");
                        } else {
                            edtParams.setText(String.valueOf(salesMasterList.get(position).mrp));
                        }                    } else if (lstQuestGrid.get(question).criteria.equalsIgnoreCase("attr1")
                            && !TextUtils.isEmpty(salesMasterList.get(position).attr1) && !salesMasterList.get(position).attr1.equalsIgnoreCase("null"))
                        edtParams.setText(String.valueOf(salesMasterList.get(position).attr1));
                    else if (lstQuestGrid.get(question).criteria.equalsIgnoreCase("attr2")
                            && !TextUtils.isEmpty(salesMasterList.get(position).attr2) && !salesMasterList.get(position).attr2.equalsIgnoreCase("null"))
                        edtParams.setText(String.valueOf(salesMasterList.get(position).attr2));
                    else if (lstQuestGrid.get(question).criteria.equalsIgnoreCase("attr3")
                            && !TextUtils.isEmpty(salesMasterList.get(position).attr3) && !salesMasterList.get(position).attr3.equalsIgnoreCase("null"))
                        edtParams.setText(String.valueOf(salesMasterList.get(position).attr3));
                    else if (lstQuestGrid.get(question).criteria.equalsIgnoreCase("attr4")
                            && !TextUtils.isEmpty(salesMasterList.get(position).attr4) && !salesMasterList.get(position).attr4.equalsIgnoreCase("null"))
                        edtParams.setText(String.valueOf(salesMasterList.get(position).attr4));
                    else if (lstQuestGrid.get(question).criteria.equalsIgnoreCase("attr5")
                            && !TextUtils.isEmpty(salesMasterList.get(position).attr5) && !salesMasterList.get(position).attr5.equalsIgnoreCase("null"))
                        edtParams.setText(String.valueOf(salesMasterList.get(position).attr5));
                    else if (lstQuestGrid.get(question).criteria.equalsIgnoreCase("attr6")
                            && !TextUtils.isEmpty(salesMasterList.get(position).attr6) && !salesMasterList.get(position).attr6.equalsIgnoreCase("null"))
                        edtParams.setText(String.valueOf(salesMasterList.get(position).attr6));
                    else if (lstQuestGrid.get(question).criteria.equalsIgnoreCase("attr7")
                            && !TextUtils.isEmpty(salesMasterList.get(position).attr7) && !salesMasterList.get(position).attr7.equalsIgnoreCase("null"))
                        edtParams.setText(String.valueOf(salesMasterList.get(position).attr7));
                    else if (lstQuestGrid.get(question).criteria.equalsIgnoreCase("attr8")
                            && !TextUtils.isEmpty(salesMasterList.get(position).attr8) && !salesMasterList.get(position).attr8.equalsIgnoreCase("null"))
                        edtParams.setText(String.valueOf(salesMasterList.get(position).attr8));
                    else if (lstQuestGrid.get(question).defaultResponse != null
                            && lstQuestGrid.get(question).defaultResponse.equalsIgnoreCase("openingstock")
                            && salesMasterList.get(position).closing_stock >= 0)
                        edtParams.setText(String.valueOf(salesMasterList.get(position).closing_stock));

                    else if (lstQuestGrid.get(question).defaultResponse != null
                            && lstQuestGrid.get(question).defaultResponse.equalsIgnoreCase("receipts")
                            && salesMasterList.get(position).re >= 0)
                        edtParams.setText(String.valueOf(salesMasterList.get(position).re));

                    else if (lstQuestGrid.get(question).defaultResponse != null
                            && lstQuestGrid.get(question).defaultResponse.equalsIgnoreCase("sales")
                            && salesMasterList.get(position).sl >= 0)
                        edtParams.setText(String.valueOf(salesMasterList.get(position).sl));
                    else if (lstQuestGrid.get(question).defaultResponse != null
                            && lstQuestGrid.get(question).defaultResponse.equalsIgnoreCase("qty")
                            && salesMasterList.get(position).qty >= 0)
                        edtParams.setText(String.valueOf(salesMasterList.get(position).qty));
                    else if (lstQuestGrid.get(question).defaultResponse != null
                            && lstQuestGrid.get(question).defaultResponse.equalsIgnoreCase("mrp")
                            && salesMasterList.get(position).mrp >= 0)
                        edtParams.setText(String.valueOf(salesMasterList.get(position).mrp));
                    else if (lstQuestGrid.get(question).defaultResponse != null
                            && lstQuestGrid.get(question).defaultResponse.equalsIgnoreCase("attr1")
                            && !TextUtils.isEmpty(salesMasterList.get(position).attr1) && !salesMasterList.get(position).attr1.equalsIgnoreCase("null"))
                        edtParams.setText(String.valueOf(salesMasterList.get(position).attr1));
                    else if (lstQuestGrid.get(question).defaultResponse != null
                            && lstQuestGrid.get(question).defaultResponse.equalsIgnoreCase("attr2")
                            && !TextUtils.isEmpty(salesMasterList.get(position).attr2) && !salesMasterList.get(position).attr2.equalsIgnoreCase("null"))
                        edtParams.setText(String.valueOf(salesMasterList.get(position).attr2));
                    else if (lstQuestGrid.get(question).defaultResponse != null
                            && lstQuestGrid.get(question).defaultResponse.equalsIgnoreCase("attr3")
                            && !TextUtils.isEmpty(salesMasterList.get(position).attr3) && !salesMasterList.get(position).attr3.equalsIgnoreCase("null"))
                        edtParams.setText(String.valueOf(salesMasterList.get(position).attr3));
                    else if (lstQuestGrid.get(question).defaultResponse != null
                            && lstQuestGrid.get(question).defaultResponse.equalsIgnoreCase("attr4")
                            && !TextUtils.isEmpty(salesMasterList.get(position).attr4) && !salesMasterList.get(position).attr4.equalsIgnoreCase("null"))
                        edtParams.setText(String.valueOf(salesMasterList.get(position).attr4));
                    else if (lstQuestGrid.get(question).defaultResponse != null
                            && lstQuestGrid.get(question).defaultResponse.equalsIgnoreCase("attr5")
                            && !TextUtils.isEmpty(salesMasterList.get(position).attr5) && !salesMasterList.get(position).attr5.equalsIgnoreCase("null"))
                        edtParams.setText(String.valueOf(salesMasterList.get(position).attr5));
                    else if (lstQuestGrid.get(question).defaultResponse != null
                            && lstQuestGrid.get(question).defaultResponse.equalsIgnoreCase("attr6")
                            && !TextUtils.isEmpty(salesMasterList.get(position).attr6) && !salesMasterList.get(position).attr6.equalsIgnoreCase("null"))
                        edtParams.setText(String.valueOf(salesMasterList.get(position).attr6));
                    else if (lstQuestGrid.get(question).defaultResponse != null
                            && lstQuestGrid.get(question).defaultResponse.equalsIgnoreCase("attr7")
                            && !TextUtils.isEmpty(salesMasterList.get(position).attr7) && !salesMasterList.get(position).attr7.equalsIgnoreCase("null"))
                        edtParams.setText(String.valueOf(salesMasterList.get(position).attr7));
                    else if (lstQuestGrid.get(question).defaultResponse != null
                            && lstQuestGrid.get(question).defaultResponse.equalsIgnoreCase("attr8")
                            && !TextUtils.isEmpty(salesMasterList.get(position).attr8) && !salesMasterList.get(position).attr8.equalsIgnoreCase("null"))
                        edtParams.setText(String.valueOf(salesMasterList.get(position).attr8));
                    // Same compulsory marking as the other editable types.
                    if (questionList.get(question).mandatory.equalsIgnoreCase("1")) {
                        if (isSaveBtnClicked) {
                            if (edtParams.getText().toString().length() <= 0) {
                                showCompulsory(edtParams, position);
                            }
                        }
                    }
                    if (questionList.get(question).expr != null
                            && questionList.get(question).expr.equalsIgnoreCase("1"))
                        edtParams.setEnabled(false);
                    else
                        edtParams.setEnabled(true);

                    TableRow.LayoutParams params = new TableRow.LayoutParams();

                    params.span = width;
                    lastSpan = lastSpan + width;
                    // Same placement as the other types; a Text field takes its span from audit
                    // like any other.
                    if (lastSpan > 4) {
                        holder.secondrow.setLayoutParams(params);
                        holder.secondrow.addView(edtParams, question - 4, parms);
                    } else {
                        holder.firstrow.setLayoutParams(params);
                        holder.firstrow.addView(edtParams, question, parms);
                    }

                }

                // Label question: a read-only TextView. Its shown value is recorded in
                // answeredValue for formulas and then written back into the item.
                if (questionList.get(question).responsetype.equalsIgnoreCase("Label")) {

                    int width = 0;
                    String size = questionList.get(question).audit;
                    width = getSpanCount(size, questionList.get(question));
                    // Same span-weight sizing as the editable fields.
                    TableRow.LayoutParams parms = new TableRow.LayoutParams(0,
                            LinearLayout.LayoutParams.WRAP_CONTENT, width);
                    parms.setMargins(5, 5, 0, 0);
                    parms.span = width;
                    TextView label = new TextView(getActivity());
                    label.setLayoutParams(parms);
                    label.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL);
                    label.setBackgroundResource(R.drawable.ic_shape_rectangle);
                    // Tints the rectangle background with the white_color resource. getContext()
                    // must be non-null, so the fragment must be attached.
                    label.setBackgroundTintList(ColorStateList.valueOf(ContextCompat.getColor(getContext(), R.color.white_color)));
                    label.setId(question + position);
                    label.setTag(question + position);

                    // No branch handles criteria qty, so a qty label gets text only from
                    // defaultResponse and otherwise stays empty.
                    if (lstQuestGrid.get(question).criteria.equalsIgnoreCase("mrp")
                            && salesMasterList.get(position).mrp > 0)
                        label.setText(String.valueOf(salesMasterList.get(position).mrp));
                    else if (lstQuestGrid.get(question).criteria.equalsIgnoreCase("attr1")
                            && !TextUtils.isEmpty(salesMasterList.get(position).attr1) && !salesMasterList.get(position).attr1.equalsIgnoreCase("null"))
                        label.setText(String.valueOf(salesMasterList.get(position).attr1));
                    else if (lstQuestGrid.get(question).criteria.equalsIgnoreCase("attr2")
                            && !TextUtils.isEmpty(salesMasterList.get(position).attr2) && !salesMasterList.get(position).attr2.equalsIgnoreCase("null"))
                        label.setText(String.valueOf(salesMasterList.get(position).attr2));
                    else if (lstQuestGrid.get(question).criteria.equalsIgnoreCase("attr3")
                            && !TextUtils.isEmpty(salesMasterList.get(position).attr3) && !salesMasterList.get(position).attr3.equalsIgnoreCase("null"))
                        label.setText(String.valueOf(salesMasterList.get(position).attr3));
                    else if (lstQuestGrid.get(question).criteria.equalsIgnoreCase("attr4")
                            && !TextUtils.isEmpty(salesMasterList.get(position).attr4) && !salesMasterList.get(position).attr4.equalsIgnoreCase("null"))
                        label.setText(String.valueOf(salesMasterList.get(position).attr4));
                    else if (lstQuestGrid.get(question).criteria.equalsIgnoreCase("attr5")
                            && !TextUtils.isEmpty(salesMasterList.get(position).attr5) && !salesMasterList.get(position).attr5.equalsIgnoreCase("null"))
                        label.setText(String.valueOf(salesMasterList.get(position).attr5));
                    else if (lstQuestGrid.get(question).criteria.equalsIgnoreCase("attr6")
                            && !TextUtils.isEmpty(salesMasterList.get(position).attr6) && !salesMasterList.get(position).attr6.equalsIgnoreCase("null"))
                        label.setText(String.valueOf(salesMasterList.get(position).attr6));
                    else if (lstQuestGrid.get(question).criteria.equalsIgnoreCase("attr7")
                            && !TextUtils.isEmpty(salesMasterList.get(position).attr7) && !salesMasterList.get(position).attr7.equalsIgnoreCase("null"))
                        label.setText(String.valueOf(salesMasterList.get(position).attr7));
                    else if (lstQuestGrid.get(question).criteria.equalsIgnoreCase("attr8")
                            && !TextUtils.isEmpty(salesMasterList.get(position).attr8) && !salesMasterList.get(position).attr8.equalsIgnoreCase("null"))
                        label.setText(String.valueOf(salesMasterList.get(position).attr8));
                    else if (lstQuestGrid.get(question).criteria.equalsIgnoreCase("attr16")) {
                        // Closing mode: attr16 plus getCS() when attr16 is set, otherwise sac
                        // alone, without getCS(). Example: attr16 "5" and getCS() 3 show 8. No
                        // attr16 with sac 10 shows 10.
                        if (isUserClosing) {
                            int qty;
                            if (!TextUtils.isEmpty(salesMasterList.get(position).attr16) && !salesMasterList.get(position).attr16.equalsIgnoreCase("null")) {
                                // attr16 must be an integer string here, or Integer.parseInt
                                // throws.
                                qty = Integer.parseInt(salesMasterList.get(position).attr16) + salesMasterList.get(position).getCS();
                            } else {
                                qty = salesMasterList.get(position).sac;
                            }
                            label.setText(String.valueOf(qty));
                            // The write-back chain below acts only on criteria qty, mrp and attr1
                            // to attr8, so this stored qty is not overwritten again for an attr16
                            // label.
                            salesMasterList.get(position).qty = qty;
                        } else {
                            // Outside closing mode attr16 is only displayed.
                            if (!TextUtils.isEmpty(salesMasterList.get(position).attr16) && !salesMasterList.get(position).attr16.equalsIgnoreCase("null"))
                                label.setText(String.valueOf(salesMasterList.get(position).attr16));
                        }
                    } else if (lstQuestGrid.get(question).criteria.equalsIgnoreCase("attr15")
                            && !TextUtils.isEmpty(salesMasterList.get(position).attr15) && !salesMasterList.get(position).attr15.equalsIgnoreCase("null"))
                        label.setText(String.valueOf(salesMasterList.get(position).attr15));
                    else if (lstQuestGrid.get(question).defaultResponse != null
                            && lstQuestGrid.get(question).defaultResponse.equalsIgnoreCase("openingstock")
                            && salesMasterList.get(position).closing_stock >= 0)
                        label.setText(String.valueOf(salesMasterList.get(position).closing_stock));

                    else if (lstQuestGrid.get(question).defaultResponse != null
                            && lstQuestGrid.get(question).defaultResponse.equalsIgnoreCase("receipts")
                            && salesMasterList.get(position).re >= 0)
                        label.setText(String.valueOf(salesMasterList.get(position).re));

                    else if (lstQuestGrid.get(question).defaultResponse != null
                            && lstQuestGrid.get(question).defaultResponse.equalsIgnoreCase("sales")
                            && salesMasterList.get(position).sl >= 0)
                        label.setText(String.valueOf(salesMasterList.get(position).sl));
                    else if (lstQuestGrid.get(question).defaultResponse != null
                            && lstQuestGrid.get(question).defaultResponse.equalsIgnoreCase("qty")
                            && salesMasterList.get(position).qty >= 0)
                        label.setText(String.valueOf(salesMasterList.get(position).qty));
                    else if (lstQuestGrid.get(question).defaultResponse != null
                            && lstQuestGrid.get(question).defaultResponse.equalsIgnoreCase("mrp")
                            && salesMasterList.get(position).mrp >= 0)
                        label.setText(String.valueOf(salesMasterList.get(position).mrp));
                    else if (lstQuestGrid.get(question).defaultResponse != null
                            && lstQuestGrid.get(question).defaultResponse.equalsIgnoreCase("attr1")
                            && !TextUtils.isEmpty(salesMasterList.get(position).attr1) && !salesMasterList.get(position).attr1.equalsIgnoreCase("null"))
                        label.setText(String.valueOf(salesMasterList.get(position).attr1));
                    else if (lstQuestGrid.get(question).defaultResponse != null
                            && lstQuestGrid.get(question).defaultResponse.equalsIgnoreCase("attr2")
                            && !TextUtils.isEmpty(salesMasterList.get(position).attr2) && !salesMasterList.get(position).attr2.equalsIgnoreCase("null"))
                        label.setText(String.valueOf(salesMasterList.get(position).attr2));
                    else if (lstQuestGrid.get(question).defaultResponse != null
                            && lstQuestGrid.get(question).defaultResponse.equalsIgnoreCase("attr3")
                            && !TextUtils.isEmpty(salesMasterList.get(position).attr3) && !salesMasterList.get(position).attr3.equalsIgnoreCase("null"))
                        label.setText(String.valueOf(salesMasterList.get(position).attr3));
                    else if (lstQuestGrid.get(question).defaultResponse != null
                            && lstQuestGrid.get(question).defaultResponse.equalsIgnoreCase("attr4")
                            && !TextUtils.isEmpty(salesMasterList.get(position).attr4) && !salesMasterList.get(position).attr4.equalsIgnoreCase("null"))
                        label.setText(String.valueOf(salesMasterList.get(position).attr4));
                    else if (lstQuestGrid.get(question).defaultResponse != null
                            && lstQuestGrid.get(question).defaultResponse.equalsIgnoreCase("attr5")
                            && !TextUtils.isEmpty(salesMasterList.get(position).attr5) && !salesMasterList.get(position).attr5.equalsIgnoreCase("null"))
                        label.setText(String.valueOf(salesMasterList.get(position).attr5));
                    else if (lstQuestGrid.get(question).defaultResponse != null
                            && lstQuestGrid.get(question).defaultResponse.equalsIgnoreCase("attr6")
                            && !TextUtils.isEmpty(salesMasterList.get(position).attr6) && !salesMasterList.get(position).attr6.equalsIgnoreCase("null"))
                        label.setText(String.valueOf(salesMasterList.get(position).attr6));
                    else if (lstQuestGrid.get(question).defaultResponse != null
                            && lstQuestGrid.get(question).defaultResponse.equalsIgnoreCase("attr7")
                            && !TextUtils.isEmpty(salesMasterList.get(position).attr7) && !salesMasterList.get(position).attr7.equalsIgnoreCase("null"))
                        label.setText(String.valueOf(salesMasterList.get(position).attr7));
                    else if (lstQuestGrid.get(question).defaultResponse != null
                            && lstQuestGrid.get(question).defaultResponse.equalsIgnoreCase("attr8")
                            && !TextUtils.isEmpty(salesMasterList.get(position).attr8) && !salesMasterList.get(position).attr8.equalsIgnoreCase("null"))
                        label.setText(String.valueOf(salesMasterList.get(position).attr8));
                    // Records the label's text, even when it is empty, so formulas on editable
                    // fields can use it as an operand.
                    answeredValue.put(sm.basepackcode + ":" + lstQuestGrid.get(question).activitycode, String.valueOf(label.getText().toString()));

                    TableRow.LayoutParams params = new TableRow.LayoutParams();
                    params.span = width;
                    lastSpan = lastSpan + width;
                    // Labels take part in the same running span as editable widgets.
                    if (lastSpan > 4) {
                        holder.secondrow.setLayoutParams(params);
                        holder.secondrow.addView(label, question - 4, parms);
                    } else {
                        holder.firstrow.setLayoutParams(params);
                        holder.firstrow.addView(label, question, parms);
                    }

                    // Writes the shown text back into the criteria field. An attr field whose
                    // stored value was empty or "null" becomes an empty string here.
                    if (lstQuestGrid.get(question).criteria.equalsIgnoreCase("qty")) {
                        if (String.valueOf((label.getText())).equalsIgnoreCase("")) {
                            salesMasterList.get(position).qty = 0;
                        } else {
                            // The label text must be an integer string, or Integer.parseInt
                            // throws.
                            salesMasterList.get(position).qty = Integer.parseInt(String.valueOf((label.getText())));
                        }
                    } else if (lstQuestGrid.get(question).criteria.equalsIgnoreCase("mrp")) {
                        if (String.valueOf((label.getText())).equalsIgnoreCase("")) {
                            salesMasterList.get(position).mrp = 0;
                        } else {
                            // The label text must be a number Double.parseDouble accepts.
                            salesMasterList.get(position).mrp = Double.parseDouble(String.valueOf((label.getText())));
                        }
                    } else if (lstQuestGrid.get(question).criteria.equalsIgnoreCase("attr1"))
                        salesMasterList.get(position).attr1 = String.valueOf((label.getText()));
                    else if (lstQuestGrid.get(question).criteria.equalsIgnoreCase("attr2"))
                        salesMasterList.get(position).attr2 = String.valueOf((label.getText()));
                    else if (lstQuestGrid.get(question).criteria.equalsIgnoreCase("attr3"))
                        salesMasterList.get(position).attr3 = String.valueOf((label.getText()));
                    else if (lstQuestGrid.get(question).criteria.equalsIgnoreCase("attr4"))
                        salesMasterList.get(position).attr4 = String.valueOf((label.getText()));
                    else if (lstQuestGrid.get(question).criteria.equalsIgnoreCase("attr5"))
                        salesMasterList.get(position).attr5 = String.valueOf((label.getText()));
                    else if (lstQuestGrid.get(question).criteria.equalsIgnoreCase("attr6"))
                        salesMasterList.get(position).attr6 = String.valueOf((label.getText()));
                    else if (lstQuestGrid.get(question).criteria.equalsIgnoreCase("attr7"))
                        salesMasterList.get(position).attr7 = String.valueOf((label.getText()));
                    else if (lstQuestGrid.get(question).criteria.equalsIgnoreCase("attr8"))
                        salesMasterList.get(position).attr8 = String.valueOf((label.getText()));
                }

                // Single question: a vertical RadioGroup with the first two colon-separated
                // options.
                if (questionList.get(question).responsetype.equalsIgnoreCase("Single")) {
                    int width = 0;
                    String size = questionList.get(question).audit;
                    String[] arrItems = null;
                    // responseoption must contain a colon and give at least two options; otherwise
                    // arrItems stays null or too short and the reads below fail. Options beyond
                    // the second are not shown. Example: "Yes : No" gives "Yes" and "No" after
                    // trimming.
                    if (questionList.get(question).responseoption.contains(":")) {
                        arrItems = questionList.get(question).responseoption.split(":");
                        for (int j = 0; j < arrItems.length; j++){
                            arrItems[j] = arrItems[j].trim();
                        }
                    }
                    width = getSpanCount(size, questionList.get(question));
                    TableRow.LayoutParams parms = new TableRow.LayoutParams(0,
                            LinearLayout.LayoutParams.WRAP_CONTENT, width);
                    // A larger left margin than the text fields, with the same span-weight sizing.
                    parms.setMargins(20, 5, 5, 5);
                    parms.span = width;

                    RadioGroup rg = new RadioGroup(getActivity());
                    rg.setLayoutParams(parms);
                    rg.setOrientation(LinearLayout.VERTICAL);
                    // The same question-plus-position id as other widgets, which clearRow uses to
                    // find this group.
                    rg.setId(question + position);
                    rg.setTag(question + position);
                    String firstVal = arrItems[0];
                    String secondVal = arrItems[1];

                    RadioButton radioButtonOne = new RadioButton(getActivity());
                    RadioButton radioButtonSecond = new RadioButton(getActivity());

                    // Each button's tag is its option text. The click handlers store the tag, and
                    // clearRow finds the buttons by it.
                    radioButtonOne.setText(firstVal);
                    radioButtonOne.setTag(firstVal);
                    radioButtonSecond.setText(secondVal);
                    radioButtonSecond.setTag(secondVal);

                    // A button starts checked only when the stored attribute equals its option,
                    // ignoring case. A null or other value leaves both buttons unchecked.
                    if (lstQuestGrid.get(question).criteria.equalsIgnoreCase("attr1"))
                        radioButtonOne.setChecked((salesMasterList.get(position).attr1 != null) && salesMasterList.get(position).attr1.equalsIgnoreCase(firstVal));
                    else if (lstQuestGrid.get(question).criteria.equalsIgnoreCase("attr2"))
                        radioButtonOne.setChecked((salesMasterList.get(position).attr2 != null) && salesMasterList.get(position).attr2.equalsIgnoreCase(firstVal));
                    else if (lstQuestGrid.get(question).criteria.equalsIgnoreCase("attr3"))
                        radioButtonOne.setChecked((salesMasterList.get(position).attr3 != null) && salesMasterList.get(position).attr3.equalsIgnoreCase(firstVal));
                    else if (lstQuestGrid.get(question).criteria.equalsIgnoreCase("attr4"))
                        radioButtonOne.setChecked((salesMasterList.get(position).attr4 != null) && salesMasterList.get(position).attr4.equalsIgnoreCase(firstVal));
                    else if (lstQuestGrid.get(question).criteria.equalsIgnoreCase("attr5"))
                        radioButtonOne.setChecked((salesMasterList.get(position).attr5 != null) && salesMasterList.get(position).attr5.equalsIgnoreCase(firstVal));
                    else if (lstQuestGrid.get(question).criteria.equalsIgnoreCase("attr6"))
                        radioButtonOne.setChecked((salesMasterList.get(position).attr6 != null) && salesMasterList.get(position).attr6.equalsIgnoreCase(firstVal));
                    else if (lstQuestGrid.get(question).criteria.equalsIgnoreCase("attr7"))
                        radioButtonOne.setChecked((salesMasterList.get(position).attr7 != null) && salesMasterList.get(position).attr7.equalsIgnoreCase(firstVal));
                    else if (lstQuestGrid.get(question).criteria.equalsIgnoreCase("attr8"))
                        radioButtonOne.setChecked((salesMasterList.get(position).attr8 != null) && salesMasterList.get(position).attr8.equalsIgnoreCase(firstVal));

                    if (lstQuestGrid.get(question).criteria.equalsIgnoreCase("attr1"))
                        radioButtonSecond.setChecked((salesMasterList.get(position).attr1 != null) && salesMasterList.get(position).attr1.equalsIgnoreCase(secondVal));
                    else if (lstQuestGrid.get(question).criteria.equalsIgnoreCase("attr2"))
                        radioButtonSecond.setChecked((salesMasterList.get(position).attr2 != null) && salesMasterList.get(position).attr2.equalsIgnoreCase(secondVal));
                    else if (lstQuestGrid.get(question).criteria.equalsIgnoreCase("attr3"))
                        radioButtonSecond.setChecked((salesMasterList.get(position).attr3 != null) && salesMasterList.get(position).attr3.equalsIgnoreCase(secondVal));
                    else if (lstQuestGrid.get(question).criteria.equalsIgnoreCase("attr4"))
                        radioButtonSecond.setChecked((salesMasterList.get(position).attr4 != null) && salesMasterList.get(position).attr4.equalsIgnoreCase(secondVal));
                    else if (lstQuestGrid.get(question).criteria.equalsIgnoreCase("attr5"))
                        radioButtonSecond.setChecked((salesMasterList.get(position).attr5 != null) && salesMasterList.get(position).attr5.equalsIgnoreCase(secondVal));
                    else if (lstQuestGrid.get(question).criteria.equalsIgnoreCase("attr6"))
                        radioButtonSecond.setChecked((salesMasterList.get(position).attr6 != null) && salesMasterList.get(position).attr6.equalsIgnoreCase(secondVal));
                    else if (lstQuestGrid.get(question).criteria.equalsIgnoreCase("attr7"))
                        radioButtonSecond.setChecked((salesMasterList.get(position).attr7 != null) && salesMasterList.get(position).attr7.equalsIgnoreCase(secondVal));
                    else if (lstQuestGrid.get(question).criteria.equalsIgnoreCase("attr8"))
                        radioButtonSecond.setChecked((salesMasterList.get(position).attr8 != null) && salesMasterList.get(position).attr8.equalsIgnoreCase(secondVal));
                    // A copy of the loop index that the listeners can capture, since an anonymous
                    // class needs an effectively final variable.
                    int queCount = question;
                    radioButtonOne.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            int radioBtnCheckedID = v.getId();
                            // Checks this button and unchecks the other. Whichever branch runs
                            // below, the end state is the same.
                            radioButtonOne.setChecked(true);
                            radioButtonSecond.setChecked(false);
                            if (radioButtonSecond.isChecked()) {
                                radioButtonSecond.setChecked(false);
                                radioButtonOne.setChecked(true);
                            } else if (!radioButtonSecond.isChecked()) {
                                radioButtonOne.setChecked(true);
                                radioButtonSecond.setChecked(false);
                            }

                            // Stores the option text into the attribute named by the question's
                            // criteria, in the item at this row's bind position.
                            if (lstQuestGrid.get(queCount).criteria.equalsIgnoreCase("attr1")) {
                                salesMasterList.get(position).attr1 = radioButtonOne.getTag().toString();
                            }
                            else if (lstQuestGrid.get(queCount).criteria.equalsIgnoreCase("attr2"))
                                salesMasterList.get(position).attr2 = radioButtonOne.getTag().toString();
                            else if (lstQuestGrid.get(queCount).criteria.equalsIgnoreCase("attr3"))
                                salesMasterList.get(position).attr3 = radioButtonOne.getTag().toString();
                            else if (lstQuestGrid.get(queCount).criteria.equalsIgnoreCase("attr4"))
                                salesMasterList.get(position).attr4 = radioButtonOne.getTag().toString();
                            else if (lstQuestGrid.get(queCount).criteria.equalsIgnoreCase("attr5"))
                                salesMasterList.get(position).attr5 = radioButtonOne.getTag().toString();
                            else if (lstQuestGrid.get(queCount).criteria.equalsIgnoreCase("attr6"))
                                salesMasterList.get(position).attr6 = radioButtonOne.getTag().toString();
                            else if (lstQuestGrid.get(queCount).criteria.equalsIgnoreCase("attr7"))
                                salesMasterList.get(position).attr7 = radioButtonOne.getTag().toString();
                            else if (lstQuestGrid.get(queCount).criteria.equalsIgnoreCase("attr8"))
                                salesMasterList.get(position).attr8 = radioButtonOne.getTag().toString();
                        }
                    });

                    // Mirror of the first button's handler, for the second option.
                    radioButtonSecond.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            int radioBtnCheckedID = v.getId();
                            radioButtonSecond.setChecked(true);
                            radioButtonOne.setChecked(false);
                            if (radioButtonOne.isChecked()) {
                                radioButtonSecond.setChecked(true);
                                radioButtonOne.setChecked(false);
                            } else if (!radioButtonOne.isChecked()) {
                                radioButtonSecond.setChecked(true);
                                radioButtonOne.setChecked(false);
                            }

                            // Same criteria-to-attribute mapping as the first button, storing the
                            // second option's text.
                            if (lstQuestGrid.get(queCount).criteria.equalsIgnoreCase("attr1"))
                                salesMasterList.get(position).attr1 = radioButtonSecond.getTag().toString();
                            else if (lstQuestGrid.get(queCount).criteria.equalsIgnoreCase("attr2"))
                                salesMasterList.get(position).attr2 = radioButtonSecond.getTag().toString();
                            else if (lstQuestGrid.get(queCount).criteria.equalsIgnoreCase("attr3"))
                                salesMasterList.get(position).attr3 = radioButtonSecond.getTag().toString();
                            else if (lstQuestGrid.get(queCount).criteria.equalsIgnoreCase("attr4"))
                                salesMasterList.get(position).attr4 = radioButtonSecond.getTag().toString();
                            else if (lstQuestGrid.get(queCount).criteria.equalsIgnoreCase("attr5"))
                                salesMasterList.get(position).attr5 = radioButtonSecond.getTag().toString();
                            else if (lstQuestGrid.get(queCount).criteria.equalsIgnoreCase("attr6"))
                                salesMasterList.get(position).attr6 = radioButtonSecond.getTag().toString();
                            else if (lstQuestGrid.get(queCount).criteria.equalsIgnoreCase("attr7"))
                                salesMasterList.get(position).attr7 = radioButtonSecond.getTag().toString();
                            else if (lstQuestGrid.get(queCount).criteria.equalsIgnoreCase("attr8"))
                                salesMasterList.get(position).attr8 = radioButtonSecond.getTag().toString();
                        }
                    });
                    // The buttons are added to the group after their checked state is set.
                    rg.addView(radioButtonOne);
                    rg.addView(radioButtonSecond);

                    TableRow.LayoutParams params = new TableRow.LayoutParams();
                    params.span = width;
                    lastSpan = lastSpan + width;

                    // The radio group takes part in the same running span as the other widgets.
                    if (lastSpan > 4) {
                        holder.secondrow.setLayoutParams(params);
                        holder.secondrow.addView(rg, question - 4, parms);
                    } else {
                        holder.firstrow.setLayoutParams(params);
                        holder.firstrow.addView(rg, question, parms);
                    }

                }

                // Dropdown question: a Spinner over the colon-separated options. It preselects the
                // stored answer and writes selections back to the item.
                if (questionList.get(question).responsetype.equalsIgnoreCase("Dropdown")) {
                    // Spinner
                    Spinner sp = new Spinner(FragmentSLGrid.this.getActivity());
                    String[] arrItems = null;
                    int selval = 0;
                    int width = 0;
                    String size = questionList.get(question).audit;
                    width = getSpanCount(size, questionList.get(question));
                    // Same span-weight sizing, with a wider left margin.
                    TableRow.LayoutParams params2 = new TableRow.LayoutParams(0,
                            TableRow.LayoutParams.WRAP_CONTENT, width);
                    params2.setMargins(20, 0, 0, 0);
                    params2.span = width;
                    sp.setLayoutParams(params2);
                    sp.setPadding(5, 15, 5, 15);
                    sp.setId(question + position);
                    sp.setTag(question + position);
                    sp.setBackgroundColor(Color.parseColor("#ffffff"));

                    // responseoption must contain a colon. Otherwise arrItems stays null, and the
                    // ArrayAdapter below needs an array.
                    if (questionList.get(question).responseoption.contains(":")) {
                        arrItems = questionList.get(question).responseoption.split(":");
                        for (int j = 0; j < arrItems.length; j++) {
                            String s1 = arrItems[j].trim();
                            // The comparison uses the untrimmed option, the same text the adapter
                            // shows. Example: with criteria attr3, options "A:B:C" and attr3 "b"
                            // give selval 1.
                            sp.setSelection(j);
                            // selval keeps the last option that matches the stored answer
                            if (lstQuestGrid.get(question).criteria.equalsIgnoreCase("attr1")) {
                                if (salesMasterList.get(position).attr1 != null && salesMasterList.get(position).attr1.equalsIgnoreCase(arrItems[j])) {
                                    sp.setSelection(j);
                                    selval = j;
                                }
                            }else if (lstQuestGrid.get(question).criteria.equalsIgnoreCase("attr2")) {
                                if (salesMasterList.get(position).attr2 != null && salesMasterList.get(position).attr2.equalsIgnoreCase(arrItems[j])) {
                                    sp.setSelection(j);
                                    selval = j;
                                }
                            }else if (lstQuestGrid.get(question).criteria.equalsIgnoreCase("attr3")) {
                                if (salesMasterList.get(position).attr3 != null && salesMasterList.get(position).attr3.equalsIgnoreCase(arrItems[j])) {
                                    sp.setSelection(j);
                                    selval = j;
                                }
                            }else if (lstQuestGrid.get(question).criteria.equalsIgnoreCase("attr4")) {
                                if (salesMasterList.get(position).attr4 != null && salesMasterList.get(position).attr4.equalsIgnoreCase(arrItems[j])) {
                                    sp.setSelection(j);
                                    selval = j;
                                }
                            }else if (lstQuestGrid.get(question).criteria.equalsIgnoreCase("attr5")) {
                                if (salesMasterList.get(position).attr5 != null && salesMasterList.get(position).attr5.equalsIgnoreCase(arrItems[j])) {
                                    sp.setSelection(j);
                                    selval = j;
                                }
                            }else if (lstQuestGrid.get(question).criteria.equalsIgnoreCase("attr6")) {
                                if (salesMasterList.get(position).attr6 != null && salesMasterList.get(position).attr6.equalsIgnoreCase(arrItems[j])) {
                                    sp.setSelection(j);
                                    selval = j;
                                }
                            }else if (lstQuestGrid.get(question).criteria.equalsIgnoreCase("attr7")) {
                                if (salesMasterList.get(position).attr7 != null && salesMasterList.get(position).attr7.equalsIgnoreCase(arrItems[j])) {
                                    sp.setSelection(j);
                                    selval = j;
                                }
                            }else if (lstQuestGrid.get(question).criteria.equalsIgnoreCase("attr8")) {
                                if (salesMasterList.get(position).attr8 != null && salesMasterList.get(position).attr8.equalsIgnoreCase(arrItems[j])) {
                                    sp.setSelection(j);
                                    selval = j;
                                }
                            }
                        }
                    }

                    // Spinner items are the untrimmed option texts. spinner_textview_new draws the
                    // closed spinner, and spinner_textview_cta draws the dropdown rows.
                    ArrayAdapter<String> adapters = new ArrayAdapter<String>(
                            FragmentSLGrid.this.getActivity(), R.layout.spinner_textview_new,
                            arrItems);
                    adapters.setDropDownViewResource(R.layout.spinner_textview_cta);

                    sp.setAdapter(adapters);
                    // Applied after setAdapter, so the matched option is shown, or the first
                    // option when nothing matched.
                    sp.setSelection(selval);
                    TableRow.LayoutParams params = new TableRow.LayoutParams();
                    params.span = width;
                    lastSpan = lastSpan + width;

                    if (lastSpan > 4) {
                        holder.secondrow.setLayoutParams(params);
                        // Same span placement as the other widgets, but added with params2, the
                        // spinner's own layout params.
                        holder.secondrow.addView(sp, question - 4, params2);
                    } else {
                        holder.firstrow.setLayoutParams(params);
                        holder.firstrow.addView(sp, question, params2);
                    }
                    int queCount = question;
                    // The listener is attached after the initial selection is set. Every selection
                    // the spinner reports writes the option text into the criteria attribute.
                    sp.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                        @Override
                        public void onItemSelected(AdapterView<?> parent, View view,
                                                   int pos, long id) {

                            if (lstQuestGrid.get(queCount).criteria.equalsIgnoreCase("attr1")) {
                                String value = parent.getItemAtPosition(pos).toString();
                                salesMasterList.get(position).attr1 = parent.getItemAtPosition(pos).toString();
                            }
                            else if (lstQuestGrid.get(queCount).criteria.equalsIgnoreCase("attr2"))
                                salesMasterList.get(position).attr2 = parent.getItemAtPosition(pos).toString();
                            else if (lstQuestGrid.get(queCount).criteria.equalsIgnoreCase("attr3"))
                                salesMasterList.get(position).attr3 = parent.getItemAtPosition(pos).toString();
                            else if (lstQuestGrid.get(queCount).criteria.equalsIgnoreCase("attr4"))
                                salesMasterList.get(position).attr4 = parent.getItemAtPosition(pos).toString();
                            else if (lstQuestGrid.get(queCount).criteria.equalsIgnoreCase("attr5"))
                                salesMasterList.get(position).attr5 = parent.getItemAtPosition(pos).toString();
                            else if (lstQuestGrid.get(queCount).criteria.equalsIgnoreCase("attr6"))
                                salesMasterList.get(position).attr6 = parent.getItemAtPosition(pos).toString();
                            else if (lstQuestGrid.get(queCount).criteria.equalsIgnoreCase("attr7"))
                                salesMasterList.get(position).attr7 = parent.getItemAtPosition(pos).toString();
                            else if (lstQuestGrid.get(queCount).criteria.equalsIgnoreCase("attr8"))
                                salesMasterList.get(position).attr8 = parent.getItemAtPosition(pos).toString();

                        }

                        // When nothing is selected, the stored answer is left unchanged.
                        @Override
                        public void onNothingSelected(AdapterView<?> arg0) {
                        }
                    });
                }
            }

            // The clear icon is shown only when the adapter was built with isSalesClearDataEnable.
            if (isSalesClearDataEnable) {
                holder.clearRow.setVisibility(View.VISIBLE);
            } else {
                holder.clearRow.setVisibility(View.GONE);
            }

            // Confirms before clearing this product's values; the message names the product by its
            // description.
            holder.clearRow.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    AlertBottomSheetDialog dialog = new AlertBottomSheetDialog(AlertBottomSheetDialog.WARNING_TYPE, "Alert !", "Are you sure you want to clear data for " + sm.description + " ?", "Yes", new AlertBottomSheetDialog.OnClickListener() {
                        @Override
                        public void onClick(AlertBottomSheetDialog dialog) {
                            // Clears in place through the holder's widgets rather than rebinding
                            // the list.
                            SalesDetailsAdapter.this.clearRow(holder, position);
                            dialog.dismiss();
                        }
                    }, "No", new AlertBottomSheetDialog.OnClickListener() {
                        @Override
                        public void onClick(AlertBottomSheetDialog dialog) {
                            dialog.dismiss();
                        }
                    });
                    // Not cancelable, so the sheet closes only through Yes or No.
                    dialog.setCancelable(false);
                    dialog.show(getActivity().getSupportFragmentManager(), "AlertBottomSheet");                }
            });
        }

        // Resets the stored values and the input widgets of one grid row.
        private void clearRow(SalesDetailsAdapter.MyViewHolder holder, final int position) {

            // Mirrors the bind's placement. Summing spans in the same order as onBindViewHolder
            // gives the table row that holds each widget, which is then found by its
            // question-plus-position id.
            int span = 0;
            for (int i = 0; i <= questionList.size() - 1; i++) {
                // Numeric: resets the item with the same rules as onClear, then empties the
                // widget.
                if (questionList.get(i).responsetype.equalsIgnoreCase("Numeric")) {
                    EditText inputScanner;
                    // Every responsetype branch adds its span, as the bind does, so later widgets
                    // are looked for in the right row.
                    span += getSpanCount(questionList.get(i).audit, questionList.get(i));
                    if (span > 4) {
                        inputScanner = (EditText) holder.secondrow.findViewById(position + i);
                    } else {
                        inputScanner = (EditText) holder.firstrow.findViewById(position + i);
                    }
                    // Same criteria-then-defaultResponse order as at bind. The field is cleared
                    // only when it passes its check, for example a non-empty string that is not
                    // "null".
                    if (lstQuestGrid.get(i).criteria.equalsIgnoreCase("qty") && salesMasterList.get(position).qty >= 0) {
                        salesMasterList.get(position).qty = 0;
                    } else if (lstQuestGrid.get(i).criteria.equalsIgnoreCase("mrp") && salesMasterList.get(position).mrp > 0) {
                        salesMasterList.get(position).mrp = 0;
                    } else if (lstQuestGrid.get(i).criteria.equalsIgnoreCase("attr1") && !TextUtils.isEmpty(salesMasterList.get(position).attr1) && !salesMasterList.get(position).attr1.equalsIgnoreCase("null")) {
                        salesMasterList.get(position).attr1 = "";
                    } else if (lstQuestGrid.get(i).criteria.equalsIgnoreCase("attr2") && !TextUtils.isEmpty(salesMasterList.get(position).attr2) && !salesMasterList.get(position).attr2.equalsIgnoreCase("null")) {
                        salesMasterList.get(position).attr2 = "";
                    } else if (lstQuestGrid.get(i).criteria.equalsIgnoreCase("attr3") && !TextUtils.isEmpty(salesMasterList.get(position).attr3) && !salesMasterList.get(position).attr3.equalsIgnoreCase("null")) {
                        salesMasterList.get(position).attr3 = "";
                    } else if (lstQuestGrid.get(i).criteria.equalsIgnoreCase("attr4") && !TextUtils.isEmpty(salesMasterList.get(position).attr4) && !salesMasterList.get(position).attr4.equalsIgnoreCase("null")) {
                        salesMasterList.get(position).attr4 = "";
                    } else if (lstQuestGrid.get(i).criteria.equalsIgnoreCase("attr5") && !TextUtils.isEmpty(salesMasterList.get(position).attr5) && !salesMasterList.get(position).attr5.equalsIgnoreCase("null")) {
                        salesMasterList.get(position).attr5 = "";
                    } else if (lstQuestGrid.get(i).criteria.equalsIgnoreCase("attr6") && !TextUtils.isEmpty(salesMasterList.get(position).attr6) && !salesMasterList.get(position).attr6.equalsIgnoreCase("null")) {
                        salesMasterList.get(position).attr6 = "";
                    } else if (lstQuestGrid.get(i).criteria.equalsIgnoreCase("attr7") && !TextUtils.isEmpty(salesMasterList.get(position).attr7) && !salesMasterList.get(position).attr7.equalsIgnoreCase("null")) {
                        salesMasterList.get(position).attr7 = "";
                    } else if (lstQuestGrid.get(i).criteria.equalsIgnoreCase("attr8") && !TextUtils.isEmpty(salesMasterList.get(position).attr8) && !salesMasterList.get(position).attr8.equalsIgnoreCase("null")) {
                        salesMasterList.get(position).attr8 = "";
                    }else if(lstQuestGrid.get(i).defaultResponse != null && lstQuestGrid.get(i).defaultResponse.equalsIgnoreCase("openingstock")){
                        if (salesMasterList.get(position).closing_stock >= 0)
                            salesMasterList.get(position).closing_stock = 0;
                    }else if(lstQuestGrid.get(i).defaultResponse != null && lstQuestGrid.get(i).defaultResponse.equalsIgnoreCase("receipts")){
                        if (salesMasterList.get(position).re >= 0)
                            salesMasterList.get(position).re = 0;
                    }else if(lstQuestGrid.get(i).defaultResponse != null && lstQuestGrid.get(i).defaultResponse.equalsIgnoreCase("sales")){
                        if (salesMasterList.get(position).sl >= 0)
                            salesMasterList.get(position).sl = 0;
                    }else if(lstQuestGrid.get(i).defaultResponse != null && lstQuestGrid.get(i).defaultResponse.equalsIgnoreCase("qty")){
                        if (salesMasterList.get(position).qty >= 0)
                            salesMasterList.get(position).qty = 0;
                    }else if(lstQuestGrid.get(i).defaultResponse != null && lstQuestGrid.get(i).defaultResponse.equalsIgnoreCase("mrp")){
                        if (salesMasterList.get(position).mrp >= 0)
                            salesMasterList.get(position).mrp = 0;
                    }else if(lstQuestGrid.get(i).defaultResponse != null && lstQuestGrid.get(i).defaultResponse.equalsIgnoreCase("attr1")){
                        if(!TextUtils.isEmpty(salesMasterList.get(position).attr1) && !salesMasterList.get(position).attr1.equalsIgnoreCase("null"))
                            salesMasterList.get(position).attr1 = "";
                    }else if(lstQuestGrid.get(i).defaultResponse != null && lstQuestGrid.get(i).defaultResponse.equalsIgnoreCase("attr2")){
                        if(!TextUtils.isEmpty(salesMasterList.get(position).attr2) && !salesMasterList.get(position).attr2.equalsIgnoreCase("null"))
                            salesMasterList.get(position).attr2 = "";
                    }else if(lstQuestGrid.get(i).defaultResponse != null && lstQuestGrid.get(i).defaultResponse.equalsIgnoreCase("attr3")){
                        if(!TextUtils.isEmpty(salesMasterList.get(position).attr3) && !salesMasterList.get(position).attr3.equalsIgnoreCase("null"))
                            salesMasterList.get(position).attr3 = "";
                    }else if(lstQuestGrid.get(i).defaultResponse != null && lstQuestGrid.get(i).defaultResponse.equalsIgnoreCase("attr4")){
                        if(!TextUtils.isEmpty(salesMasterList.get(position).attr4) && !salesMasterList.get(position).attr4.equalsIgnoreCase("null"))
                            salesMasterList.get(position).attr4 = "";
                    }else if(lstQuestGrid.get(i).defaultResponse != null && lstQuestGrid.get(i).defaultResponse.equalsIgnoreCase("attr5")){
                        if(!TextUtils.isEmpty(salesMasterList.get(position).attr5) && !salesMasterList.get(position).attr5.equalsIgnoreCase("null"))
                            salesMasterList.get(position).attr5 = "";
                    }else if(lstQuestGrid.get(i).defaultResponse != null && lstQuestGrid.get(i).defaultResponse.equalsIgnoreCase("attr6")){
                        if(!TextUtils.isEmpty(salesMasterList.get(position).attr6) && !salesMasterList.get(position).attr6.equalsIgnoreCase("null"))
                            salesMasterList.get(position).attr6 = "";
                    }else if(lstQuestGrid.get(i).defaultResponse != null && lstQuestGrid.get(i).defaultResponse.equalsIgnoreCase("attr7")){
                        if(!TextUtils.isEmpty(salesMasterList.get(position).attr7) && !salesMasterList.get(position).attr7.equalsIgnoreCase("null"))
                            salesMasterList.get(position).attr7 = "";
                    }else if(lstQuestGrid.get(i).defaultResponse != null && lstQuestGrid.get(i).defaultResponse.equalsIgnoreCase("attr8")){
                        if(!TextUtils.isEmpty(salesMasterList.get(position).attr8) && !salesMasterList.get(position).attr8.equalsIgnoreCase("null"))
                            salesMasterList.get(position).attr8 = "";
                    }
                    // Emptying the field fires its watcher, which writes the empty text back: qty
                    // or mrp become 0, attr fields become "", and a Numeric attr1 becomes "0". The
                    // widget must be found, or this call throws.
                    inputScanner.setText("");
                }
                // Decimal: the same reset, with qty cleared only when it is above 0.
                if (questionList.get(i).responsetype.equalsIgnoreCase("Decimal")) {
                    EditText inputScanner;
                    span += getSpanCount(questionList.get(i).audit, questionList.get(i));
                    if (span > 4) {
                        inputScanner = (EditText) holder.secondrow.findViewById(position + i);
                    } else {
                        inputScanner = (EditText) holder.firstrow.findViewById(position + i);
                    }
                    // qty > 0 here, unlike the Numeric branch, so a negative qty falls through to
                    // the defaultResponse checks.
                    if (lstQuestGrid.get(i).criteria.equalsIgnoreCase("qty") && salesMasterList.get(position).qty > 0) {
                        salesMasterList.get(position).qty = 0;
                    } else if (lstQuestGrid.get(i).criteria.equalsIgnoreCase("mrp") && salesMasterList.get(position).mrp > 0) {
                        salesMasterList.get(position).mrp = 0;
                    } else if (lstQuestGrid.get(i).criteria.equalsIgnoreCase("attr1") && !TextUtils.isEmpty(salesMasterList.get(position).attr1) && !salesMasterList.get(position).attr1.equalsIgnoreCase("null")) {
                        salesMasterList.get(position).attr1 = "";
                    } else if (lstQuestGrid.get(i).criteria.equalsIgnoreCase("attr2") && !TextUtils.isEmpty(salesMasterList.get(position).attr2) && !salesMasterList.get(position).attr2.equalsIgnoreCase("null")) {
                        salesMasterList.get(position).attr2 = "";
                    } else if (lstQuestGrid.get(i).criteria.equalsIgnoreCase("attr3") && !TextUtils.isEmpty(salesMasterList.get(position).attr3) && !salesMasterList.get(position).attr3.equalsIgnoreCase("null")) {
                        salesMasterList.get(position).attr3 = "";
                    } else if (lstQuestGrid.get(i).criteria.equalsIgnoreCase("attr4") && !TextUtils.isEmpty(salesMasterList.get(position).attr4) && !salesMasterList.get(position).attr4.equalsIgnoreCase("null")) {
                        salesMasterList.get(position).attr4 = "";
                    } else if (lstQuestGrid.get(i).criteria.equalsIgnoreCase("attr5") && !TextUtils.isEmpty(salesMasterList.get(position).attr5) && !salesMasterList.get(position).attr5.equalsIgnoreCase("null")) {
                        salesMasterList.get(position).attr5 = "";
                    } else if (lstQuestGrid.get(i).criteria.equalsIgnoreCase("attr6") && !TextUtils.isEmpty(salesMasterList.get(position).attr6) && !salesMasterList.get(position).attr6.equalsIgnoreCase("null")) {
                        salesMasterList.get(position).attr6 = "";
                    } else if (lstQuestGrid.get(i).criteria.equalsIgnoreCase("attr7") && !TextUtils.isEmpty(salesMasterList.get(position).attr7) && !salesMasterList.get(position).attr7.equalsIgnoreCase("null")) {
                        salesMasterList.get(position).attr7 = "";
                    } else if (lstQuestGrid.get(i).criteria.equalsIgnoreCase("attr8") && !TextUtils.isEmpty(salesMasterList.get(position).attr8) && !salesMasterList.get(position).attr8.equalsIgnoreCase("null")) {
                        salesMasterList.get(position).attr8 = "";
                    }else if(lstQuestGrid.get(i).defaultResponse != null && lstQuestGrid.get(i).defaultResponse.equalsIgnoreCase("openingstock") && salesMasterList.get(position).closing_stock >= 0){
                        salesMasterList.get(position).closing_stock = 0;
                    }else if(lstQuestGrid.get(i).defaultResponse != null && lstQuestGrid.get(i).defaultResponse.equalsIgnoreCase("receipts")){
                        if (salesMasterList.get(position).re >= 0)
                            salesMasterList.get(position).re = 0;
                    }else if(lstQuestGrid.get(i).defaultResponse != null && lstQuestGrid.get(i).defaultResponse.equalsIgnoreCase("sales")){
                        if (salesMasterList.get(position).sl >= 0)
                            salesMasterList.get(position).sl = 0;
                    }else if(lstQuestGrid.get(i).defaultResponse != null && lstQuestGrid.get(i).defaultResponse.equalsIgnoreCase("qty")){
                        if (salesMasterList.get(position).qty >= 0)
                            salesMasterList.get(position).qty = 0;
                    }else if(lstQuestGrid.get(i).defaultResponse != null && lstQuestGrid.get(i).defaultResponse.equalsIgnoreCase("mrp")){
                        if (salesMasterList.get(position).mrp >= 0)
                            salesMasterList.get(position).mrp = 0;
                    }else if(lstQuestGrid.get(i).defaultResponse != null && lstQuestGrid.get(i).defaultResponse.equalsIgnoreCase("attr1")){
                        if(!TextUtils.isEmpty(salesMasterList.get(position).attr1) && !salesMasterList.get(position).attr1.equalsIgnoreCase("null"))
                            salesMasterList.get(position).attr1 = "";
                    }else if(lstQuestGrid.get(i).defaultResponse != null && lstQuestGrid.get(i).defaultResponse.equalsIgnoreCase("attr2")){
                        if(!TextUtils.isEmpty(salesMasterList.get(position).attr2) && !salesMasterList.get(position).attr2.equalsIgnoreCase("null"))
                            salesMasterList.get(position).attr2 = "";
                    }else if(lstQuestGrid.get(i).defaultResponse != null && lstQuestGrid.get(i).defaultResponse.equalsIgnoreCase("attr3")){
                        if(!TextUtils.isEmpty(salesMasterList.get(position).attr3) && !salesMasterList.get(position).attr3.equalsIgnoreCase("null"))
                            salesMasterList.get(position).attr3 = "";
                    }else if(lstQuestGrid.get(i).defaultResponse != null && lstQuestGrid.get(i).defaultResponse.equalsIgnoreCase("attr4")){
                        if(!TextUtils.isEmpty(salesMasterList.get(position).attr4) && !salesMasterList.get(position).attr4.equalsIgnoreCase("null"))
                            salesMasterList.get(position).attr4 = "";
                    }else if(lstQuestGrid.get(i).defaultResponse != null && lstQuestGrid.get(i).defaultResponse.equalsIgnoreCase("attr5")){
                        if(!TextUtils.isEmpty(salesMasterList.get(position).attr5) && !salesMasterList.get(position).attr5.equalsIgnoreCase("null"))
                            salesMasterList.get(position).attr5 = "";
                    }else if(lstQuestGrid.get(i).defaultResponse != null && lstQuestGrid.get(i).defaultResponse.equalsIgnoreCase("attr6")){
                        if(!TextUtils.isEmpty(salesMasterList.get(position).attr6) && !salesMasterList.get(position).attr6.equalsIgnoreCase("null"))
                            salesMasterList.get(position).attr6 = "";
                    }else if(lstQuestGrid.get(i).defaultResponse != null && lstQuestGrid.get(i).defaultResponse.equalsIgnoreCase("attr7")){
                        if(!TextUtils.isEmpty(salesMasterList.get(position).attr7) && !salesMasterList.get(position).attr7.equalsIgnoreCase("null"))
                            salesMasterList.get(position).attr7 = "";
                    }else if(lstQuestGrid.get(i).defaultResponse != null && lstQuestGrid.get(i).defaultResponse.equalsIgnoreCase("attr8")){
                        if(!TextUtils.isEmpty(salesMasterList.get(position).attr8) && !salesMasterList.get(position).attr8.equalsIgnoreCase("null"))
                            salesMasterList.get(position).attr8 = "";
                    }
                    inputScanner.setText("");

                }
                // Text: qty and mrp are always reset to 0, before the attr and defaultResponse
                // checks.
                if (questionList.get(i).responsetype.equalsIgnoreCase("Text")) {
                    EditText inputScanner;
                    span += getSpanCount(questionList.get(i).audit, questionList.get(i));
                    if (span > 4) {
                        inputScanner = (EditText) holder.secondrow.findViewById(position + i);
                    } else {
                        inputScanner = (EditText) holder.firstrow.findViewById(position + i);
                    }
                    if (lstQuestGrid.get(i).criteria.equalsIgnoreCase("qty")) {
                        salesMasterList.get(position).qty = 0;
                    } else if (lstQuestGrid.get(i).criteria.equalsIgnoreCase("mrp")) {
                        salesMasterList.get(position).mrp = 0;
                    } else if (lstQuestGrid.get(i).criteria.equalsIgnoreCase("attr1") && !TextUtils.isEmpty(salesMasterList.get(position).attr1) && !salesMasterList.get(position).attr1.equalsIgnoreCase("null")) {
                        salesMasterList.get(position).attr1 = "";
                    } else if (lstQuestGrid.get(i).criteria.equalsIgnoreCase("attr2") && !TextUtils.isEmpty(salesMasterList.get(position).attr2) && !salesMasterList.get(position).attr2.equalsIgnoreCase("null")) {
                        salesMasterList.get(position).attr2 = "";
                    } else if (lstQuestGrid.get(i).criteria.equalsIgnoreCase("attr3") && !TextUtils.isEmpty(salesMasterList.get(position).attr3) && !salesMasterList.get(position).attr3.equalsIgnoreCase("null")) {
                        salesMasterList.get(position).attr3 = "";
                    } else if (lstQuestGrid.get(i).criteria.equalsIgnoreCase("attr4") && !TextUtils.isEmpty(salesMasterList.get(position).attr4) && !salesMasterList.get(position).attr4.equalsIgnoreCase("null")) {
                        salesMasterList.get(position).attr4 = "";
                    } else if (lstQuestGrid.get(i).criteria.equalsIgnoreCase("attr5") && !TextUtils.isEmpty(salesMasterList.get(position).attr5) && !salesMasterList.get(position).attr5.equalsIgnoreCase("null")) {
                        salesMasterList.get(position).attr5 = "";
                    } else if (lstQuestGrid.get(i).criteria.equalsIgnoreCase("attr6") && !TextUtils.isEmpty(salesMasterList.get(position).attr6) && !salesMasterList.get(position).attr6.equalsIgnoreCase("null")) {
                        salesMasterList.get(position).attr6 = "";
                    } else if (lstQuestGrid.get(i).criteria.equalsIgnoreCase("attr7") && !TextUtils.isEmpty(salesMasterList.get(position).attr7) && !salesMasterList.get(position).attr7.equalsIgnoreCase("null")) {
                        salesMasterList.get(position).attr7 = "";
                    } else if (lstQuestGrid.get(i).criteria.equalsIgnoreCase("attr8") && !TextUtils.isEmpty(salesMasterList.get(position).attr8) && !salesMasterList.get(position).attr8.equalsIgnoreCase("null")) {
                        salesMasterList.get(position).attr8 = "";
                    }else if(lstQuestGrid.get(i).defaultResponse != null && lstQuestGrid.get(i).defaultResponse.equalsIgnoreCase("openingstock") && salesMasterList.get(position).closing_stock >= 0){
                        salesMasterList.get(position).closing_stock = 0;
                    }else if(lstQuestGrid.get(i).defaultResponse != null && lstQuestGrid.get(i).defaultResponse.equalsIgnoreCase("receipts")){
                        if (salesMasterList.get(position).re >= 0)
                            salesMasterList.get(position).re = 0;
                    }else if(lstQuestGrid.get(i).defaultResponse != null && lstQuestGrid.get(i).defaultResponse.equalsIgnoreCase("sales")){
                        if (salesMasterList.get(position).sl >= 0)
                            salesMasterList.get(position).sl = 0;
                    }else if(lstQuestGrid.get(i).defaultResponse != null && lstQuestGrid.get(i).defaultResponse.equalsIgnoreCase("qty")){
                        if (salesMasterList.get(position).qty >= 0)
                            salesMasterList.get(position).qty = 0;
                    }else if(lstQuestGrid.get(i).defaultResponse != null && lstQuestGrid.get(i).defaultResponse.equalsIgnoreCase("mrp")){
                        if (salesMasterList.get(position).mrp >= 0)
                            salesMasterList.get(position).mrp = 0;
                    }else if(lstQuestGrid.get(i).defaultResponse != null && lstQuestGrid.get(i).defaultResponse.equalsIgnoreCase("attr1")){
                        if(!TextUtils.isEmpty(salesMasterList.get(position).attr1) && !salesMasterList.get(position).attr1.equalsIgnoreCase("null"))
                            salesMasterList.get(position).attr1 = "";
                    }else if(lstQuestGrid.get(i).defaultResponse != null && lstQuestGrid.get(i).defaultResponse.equalsIgnoreCase("attr2")){
                        if(!TextUtils.isEmpty(salesMasterList.get(position).attr2) && !salesMasterList.get(position).attr2.equalsIgnoreCase("null"))
                            salesMasterList.get(position).attr2 = "";
                    }else if(lstQuestGrid.get(i).defaultResponse != null && lstQuestGrid.get(i).defaultResponse.equalsIgnoreCase("attr3")){
                        if(!TextUtils.isEmpty(salesMasterList.get(position).attr3) && !salesMasterList.get(position).attr3.equalsIgnoreCase("null"))
                            salesMasterList.get(position).attr3 = "";
                    }else if(lstQuestGrid.get(i).defaultResponse != null && lstQuestGrid.get(i).defaultResponse.equalsIgnoreCase("attr4")){
                        if(!TextUtils.isEmpty(salesMasterList.get(position).attr4) && !salesMasterList.get(position).attr4.equalsIgnoreCase("null"))
                            salesMasterList.get(position).attr4 = "";
                    }else if(lstQuestGrid.get(i).defaultResponse != null && lstQuestGrid.get(i).defaultResponse.equalsIgnoreCase("attr5")){
                        if(!TextUtils.isEmpty(salesMasterList.get(position).attr5) && !salesMasterList.get(position).attr5.equalsIgnoreCase("null"))
                            salesMasterList.get(position).attr5 = "";
                    }else if(lstQuestGrid.get(i).defaultResponse != null && lstQuestGrid.get(i).defaultResponse.equalsIgnoreCase("attr6")){
                        if(!TextUtils.isEmpty(salesMasterList.get(position).attr6) && !salesMasterList.get(position).attr6.equalsIgnoreCase("null"))
                            salesMasterList.get(position).attr6 = "";
                    }else if(lstQuestGrid.get(i).defaultResponse != null && lstQuestGrid.get(i).defaultResponse.equalsIgnoreCase("attr7")){
                        if(!TextUtils.isEmpty(salesMasterList.get(position).attr7) && !salesMasterList.get(position).attr7.equalsIgnoreCase("null"))
                            salesMasterList.get(position).attr7 = "";
                    }else if(lstQuestGrid.get(i).defaultResponse != null && lstQuestGrid.get(i).defaultResponse.equalsIgnoreCase("attr8")){
                        if(!TextUtils.isEmpty(salesMasterList.get(position).attr8) && !salesMasterList.get(position).attr8.equalsIgnoreCase("null"))
                            salesMasterList.get(position).attr8 = "";
                    }
                    // Fires the watcher with empty text, as in the Numeric branch.
                    inputScanner.setText("");
                }
                // Label: resets the item, empties the TextView, then writes the empty text back
                // into the criteria field.
                if (questionList.get(i).responsetype.equalsIgnoreCase("Label")) {
                    TextView inputScanner;
                    span += getSpanCount(questionList.get(i).audit, questionList.get(i));
                    if (span > 4) {
                        inputScanner = (TextView) holder.secondrow.findViewById(position + i);
                    } else {
                        inputScanner = (TextView) holder.firstrow.findViewById(position + i);
                    }
                    if (lstQuestGrid.get(i).criteria.equalsIgnoreCase("attr1") && !TextUtils.isEmpty(salesMasterList.get(position).attr1) && !salesMasterList.get(position).attr1.equalsIgnoreCase("null")) {
                        salesMasterList.get(position).attr1 = "";
                    } else if (lstQuestGrid.get(i).criteria.equalsIgnoreCase("attr2") && !TextUtils.isEmpty(salesMasterList.get(position).attr2) && !salesMasterList.get(position).attr2.equalsIgnoreCase("null")) {
                        salesMasterList.get(position).attr2 = "";
                    } else if (lstQuestGrid.get(i).criteria.equalsIgnoreCase("attr3") && !TextUtils.isEmpty(salesMasterList.get(position).attr3) && !salesMasterList.get(position).attr3.equalsIgnoreCase("null")) {
                        salesMasterList.get(position).attr3 = "";
                    } else if (lstQuestGrid.get(i).criteria.equalsIgnoreCase("attr4") && !TextUtils.isEmpty(salesMasterList.get(position).attr4) && !salesMasterList.get(position).attr4.equalsIgnoreCase("null")) {
                        salesMasterList.get(position).attr4 = "";
                    } else if (lstQuestGrid.get(i).criteria.equalsIgnoreCase("attr5") && !TextUtils.isEmpty(salesMasterList.get(position).attr5) && !salesMasterList.get(position).attr5.equalsIgnoreCase("null")) {
                        salesMasterList.get(position).attr5 = "";
                    } else if (lstQuestGrid.get(i).criteria.equalsIgnoreCase("attr6") && !TextUtils.isEmpty(salesMasterList.get(position).attr6) && !salesMasterList.get(position).attr6.equalsIgnoreCase("null")) {
                        salesMasterList.get(position).attr6 = "";
                    } else if (lstQuestGrid.get(i).criteria.equalsIgnoreCase("attr7") && !TextUtils.isEmpty(salesMasterList.get(position).attr7) && !salesMasterList.get(position).attr7.equalsIgnoreCase("null")) {
                        salesMasterList.get(position).attr7 = "";
                    } else if (lstQuestGrid.get(i).criteria.equalsIgnoreCase("attr8") && !TextUtils.isEmpty(salesMasterList.get(position).attr8) && !salesMasterList.get(position).attr8.equalsIgnoreCase("null")) {
                        salesMasterList.get(position).attr8 = "";
                    }else if(lstQuestGrid.get(i).defaultResponse != null && lstQuestGrid.get(i).defaultResponse.equalsIgnoreCase("openingstock") && salesMasterList.get(position).closing_stock >= 0){
                        salesMasterList.get(position).closing_stock = 0;
                    }else if(lstQuestGrid.get(i).defaultResponse != null && lstQuestGrid.get(i).defaultResponse.equalsIgnoreCase("receipts")){
                        if (salesMasterList.get(position).re >= 0)
                            salesMasterList.get(position).re = 0;
                    }else if(lstQuestGrid.get(i).defaultResponse != null && lstQuestGrid.get(i).defaultResponse.equalsIgnoreCase("sales")){
                        if (salesMasterList.get(position).sl >= 0)
                            salesMasterList.get(position).sl = 0;
                    }else if(lstQuestGrid.get(i).defaultResponse != null && lstQuestGrid.get(i).defaultResponse.equalsIgnoreCase("qty")){
                        if (salesMasterList.get(position).qty >= 0)
                            salesMasterList.get(position).qty = 0;
                    }else if(lstQuestGrid.get(i).defaultResponse != null && lstQuestGrid.get(i).defaultResponse.equalsIgnoreCase("mrp")){
                        if (salesMasterList.get(position).mrp >= 0)
                            salesMasterList.get(position).mrp = 0;
                    }else if(lstQuestGrid.get(i).defaultResponse != null && lstQuestGrid.get(i).defaultResponse.equalsIgnoreCase("attr1")){
                        if(!TextUtils.isEmpty(salesMasterList.get(position).attr1) && !salesMasterList.get(position).attr1.equalsIgnoreCase("null"))
                            salesMasterList.get(position).attr1 = "";
                    }else if(lstQuestGrid.get(i).defaultResponse != null && lstQuestGrid.get(i).defaultResponse.equalsIgnoreCase("attr2")){
                        if(!TextUtils.isEmpty(salesMasterList.get(position).attr2) && !salesMasterList.get(position).attr2.equalsIgnoreCase("null"))
                            salesMasterList.get(position).attr2 = "";
                    }else if(lstQuestGrid.get(i).defaultResponse != null && lstQuestGrid.get(i).defaultResponse.equalsIgnoreCase("attr3")){
                        if(!TextUtils.isEmpty(salesMasterList.get(position).attr3) && !salesMasterList.get(position).attr3.equalsIgnoreCase("null"))
                            salesMasterList.get(position).attr3 = "";
                    }else if(lstQuestGrid.get(i).defaultResponse != null && lstQuestGrid.get(i).defaultResponse.equalsIgnoreCase("attr4")){
                        if(!TextUtils.isEmpty(salesMasterList.get(position).attr4) && !salesMasterList.get(position).attr4.equalsIgnoreCase("null"))
                            salesMasterList.get(position).attr4 = "";
                    }else if(lstQuestGrid.get(i).defaultResponse != null && lstQuestGrid.get(i).defaultResponse.equalsIgnoreCase("attr5")){
                        if(!TextUtils.isEmpty(salesMasterList.get(position).attr5) && !salesMasterList.get(position).attr5.equalsIgnoreCase("null"))
                            salesMasterList.get(position).attr5 = "";
                    }else if(lstQuestGrid.get(i).defaultResponse != null && lstQuestGrid.get(i).defaultResponse.equalsIgnoreCase("attr6")){
                        if(!TextUtils.isEmpty(salesMasterList.get(position).attr6) && !salesMasterList.get(position).attr6.equalsIgnoreCase("null"))
                            salesMasterList.get(position).attr6 = "";
                    }else if(lstQuestGrid.get(i).defaultResponse != null && lstQuestGrid.get(i).defaultResponse.equalsIgnoreCase("attr7")){
                        if(!TextUtils.isEmpty(salesMasterList.get(position).attr7) && !salesMasterList.get(position).attr7.equalsIgnoreCase("null"))
                            salesMasterList.get(position).attr7 = "";
                    }else if(lstQuestGrid.get(i).defaultResponse != null && lstQuestGrid.get(i).defaultResponse.equalsIgnoreCase("attr8")){
                        if(!TextUtils.isEmpty(salesMasterList.get(position).attr8) && !salesMasterList.get(position).attr8.equalsIgnoreCase("null"))
                            salesMasterList.get(position).attr8 = "";
                    }
                    // A TextView has no watcher here, so the item is updated by the explicit
                    // write-back below.
                    inputScanner.setText("");

                    // The label was just emptied, so this writes 0 to qty or mrp and "" to an attr
                    // field; the parsing branches are not reached.
                    if (lstQuestGrid.get(i).criteria.equalsIgnoreCase("qty")) {
                        if (String.valueOf(inputScanner.getText()).equalsIgnoreCase("")) {
                            salesMasterList.get(position).qty = 0;
                        } else {
                            salesMasterList.get(position).qty = Integer.parseInt(String.valueOf(inputScanner.getText()));
                        }
                    } else if (lstQuestGrid.get(i).criteria.equalsIgnoreCase("mrp")) {
                        if (String.valueOf(inputScanner.getText()).equalsIgnoreCase("")) {
                            salesMasterList.get(position).mrp = 0;
                        } else {
                            salesMasterList.get(position).mrp = Double.parseDouble(String.valueOf(inputScanner.getText()));
                        }
                    } else if (lstQuestGrid.get(i).criteria.equalsIgnoreCase("attr1")) {
                        salesMasterList.get(position).attr1 = String.valueOf(inputScanner.getText());
                    } else if (lstQuestGrid.get(i).criteria.equalsIgnoreCase("attr2")) {
                        salesMasterList.get(position).attr2 = String.valueOf(inputScanner.getText());
                    } else if (lstQuestGrid.get(i).criteria.equalsIgnoreCase("attr3")) {
                        salesMasterList.get(position).attr3 = String.valueOf(inputScanner.getText());
                    } else if (lstQuestGrid.get(i).criteria.equalsIgnoreCase("attr4")) {
                        salesMasterList.get(position).attr4 = String.valueOf(inputScanner.getText());
                    } else if (lstQuestGrid.get(i).criteria.equalsIgnoreCase("attr5")) {
                        salesMasterList.get(position).attr5 = String.valueOf(inputScanner.getText());
                    } else if (lstQuestGrid.get(i).criteria.equalsIgnoreCase("attr6")) {
                        salesMasterList.get(position).attr6 = String.valueOf(inputScanner.getText());
                    } else if (lstQuestGrid.get(i).criteria.equalsIgnoreCase("attr7")) {
                        salesMasterList.get(position).attr7 = String.valueOf(inputScanner.getText());
                    } else if (lstQuestGrid.get(i).criteria.equalsIgnoreCase("attr8")) {
                        salesMasterList.get(position).attr8 = String.valueOf(inputScanner.getText());
                    }
                }
                // Single: sets the attribute to null and unchecks both buttons.
                if (questionList.get(i).responsetype.equalsIgnoreCase("Single")) {
                    RadioGroup radioSex;
                    span += getSpanCount(questionList.get(i).audit, questionList.get(i));
                    if (span > 4) {
                        radioSex = (RadioGroup) holder.secondrow.findViewById(position + i);
                    } else {
                        radioSex = (RadioGroup) holder.firstrow.findViewById(position + i);
                    }

                    // Requires a colon in responseoption, as at bind time; otherwise responseval
                    // stays null.
                    String[] responseval = null;
                    if (questionList.get(i).responseoption.contains(":")) {
                        String[] stringArray = questionList.get(i).responseoption.split(":");
                        for (int k = 0; k < stringArray.length; k++) {
                            stringArray[k] = stringArray[k].trim();
                        }
                        responseval = stringArray;
                    }

                    // Only the first two options exist as buttons, matching the bind.
                    String tempid1 = responseval[0];
                    String tempid2 = responseval[1];

                    if (lstQuestGrid.get(i).criteria.equalsIgnoreCase("attr1")) {
                        salesMasterList.get(position).attr1 = null;
                    } else if (lstQuestGrid.get(i).criteria.equalsIgnoreCase("attr2")) {
                        salesMasterList.get(position).attr2 = null;
                    } else if (lstQuestGrid.get(i).criteria.equalsIgnoreCase("attr3")) {
                        salesMasterList.get(position).attr3 = null;
                    } else if (lstQuestGrid.get(i).criteria.equalsIgnoreCase("attr4")) {
                        salesMasterList.get(position).attr4 = null;
                    } else if (lstQuestGrid.get(i).criteria.equalsIgnoreCase("attr5")) {
                        salesMasterList.get(position).attr5 = null;
                    } else if (lstQuestGrid.get(i).criteria.equalsIgnoreCase("attr6")) {
                        salesMasterList.get(position).attr6 = null;
                    } else if (lstQuestGrid.get(i).criteria.equalsIgnoreCase("attr7")) {
                        salesMasterList.get(position).attr7 = null;
                    } else if (lstQuestGrid.get(i).criteria.equalsIgnoreCase("attr8")) {
                        salesMasterList.get(position).attr8 = null;
                    }

                    // The buttons are found by the option-text tags set at bind.
                    final RadioButton r1 = ((RadioButton) radioSex.findViewWithTag(tempid1));
                    final RadioButton r2 = ((RadioButton) radioSex.findViewWithTag(tempid2));

                    // The attribute was just set to null, so these comparisons are false and both
                    // buttons end unchecked.
                    if (lstQuestGrid.get(i).criteria.equalsIgnoreCase("attr1")) {
                        r1.setChecked(salesMasterList.get(position).attr1 != null && salesMasterList.get(position).attr1.equalsIgnoreCase(tempid1));
                    } else if (lstQuestGrid.get(i).criteria.equalsIgnoreCase("attr2")) {
                        r1.setChecked(salesMasterList.get(position).attr2 != null && salesMasterList.get(position).attr2.equalsIgnoreCase(tempid1));
                    } else if (lstQuestGrid.get(i).criteria.equalsIgnoreCase("attr3")) {
                        r1.setChecked(salesMasterList.get(position).attr3 != null && salesMasterList.get(position).attr3.equalsIgnoreCase(tempid1));
                    } else if (lstQuestGrid.get(i).criteria.equalsIgnoreCase("attr4")) {
                        r1.setChecked(salesMasterList.get(position).attr4 != null && salesMasterList.get(position).attr4.equalsIgnoreCase(tempid1));
                    } else if (lstQuestGrid.get(i).criteria.equalsIgnoreCase("attr5")) {
                        r1.setChecked(salesMasterList.get(position).attr5 != null && salesMasterList.get(position).attr5.equalsIgnoreCase(tempid1));
                    } else if (lstQuestGrid.get(i).criteria.equalsIgnoreCase("attr6")) {
                        r1.setChecked(salesMasterList.get(position).attr6 != null && salesMasterList.get(position).attr6.equalsIgnoreCase(tempid1));
                    } else if (lstQuestGrid.get(i).criteria.equalsIgnoreCase("attr7")) {
                        r1.setChecked(salesMasterList.get(position).attr7 != null && salesMasterList.get(position).attr7.equalsIgnoreCase(tempid1));
                    } else if (lstQuestGrid.get(i).criteria.equalsIgnoreCase("attr8")) {
                        r1.setChecked(salesMasterList.get(position).attr8 != null && salesMasterList.get(position).attr8.equalsIgnoreCase(tempid1));
                    }

                    if (lstQuestGrid.get(i).criteria.equalsIgnoreCase("attr1")) {
                        r2.setChecked(salesMasterList.get(position).attr1 != null && salesMasterList.get(position).attr1.equalsIgnoreCase(tempid2));
                    } else if (lstQuestGrid.get(i).criteria.equalsIgnoreCase("attr2")) {
                        r2.setChecked(salesMasterList.get(position).attr2 != null && salesMasterList.get(position).attr2.equalsIgnoreCase(tempid2));
                    } else if (lstQuestGrid.get(i).criteria.equalsIgnoreCase("attr3")) {
                        r2.setChecked(salesMasterList.get(position).attr3 != null && salesMasterList.get(position).attr3.equalsIgnoreCase(tempid2));
                    } else if (lstQuestGrid.get(i).criteria.equalsIgnoreCase("attr4")) {
                        r2.setChecked(salesMasterList.get(position).attr4 != null && salesMasterList.get(position).attr4.equalsIgnoreCase(tempid2));
                    } else if (lstQuestGrid.get(i).criteria.equalsIgnoreCase("attr5")) {
                        r2.setChecked(salesMasterList.get(position).attr5 != null && salesMasterList.get(position).attr5.equalsIgnoreCase(tempid2));
                    } else if (lstQuestGrid.get(i).criteria.equalsIgnoreCase("attr6")) {
                        r2.setChecked(salesMasterList.get(position).attr6 != null && salesMasterList.get(position).attr6.equalsIgnoreCase(tempid2));
                    } else if (lstQuestGrid.get(i).criteria.equalsIgnoreCase("attr7")) {
                        r2.setChecked(salesMasterList.get(position).attr7 != null && salesMasterList.get(position).attr7.equalsIgnoreCase(tempid2));
                    } else if (lstQuestGrid.get(i).criteria.equalsIgnoreCase("attr8")) {
                        r2.setChecked(salesMasterList.get(position).attr8 != null && salesMasterList.get(position).attr8.equalsIgnoreCase(tempid2));
                    }
                }
                // Dropdown: nulls the stored answer if it is one of the options, then shows the
                // first option.
                if (questionList.get(i).responsetype.equalsIgnoreCase("Dropdown")) {
                    Spinner inputScanner;
                    span += getSpanCount(questionList.get(i).audit, questionList.get(i));
                    if (span > 4) {
                        inputScanner = (Spinner) holder.secondrow.findViewById(position + i);

                    } else {
                        inputScanner = (Spinner) holder.firstrow.findViewById(position + i);
                    }
                    // Same untrimmed, case-insensitive match as onClear; a value outside the list
                    // is kept.
                    if (questionList.get(i).responseoption.contains(":")) {
                        String[] stringArrayDropdown = questionList.get(i).responseoption.split(":");
                        for (int k = 0; k < stringArrayDropdown.length; k++) {
                            if (lstQuestGrid.get(i).criteria.equalsIgnoreCase("attr1")) {
                                if (salesMasterList.get(position).attr1 != null && salesMasterList.get(position).attr1.equalsIgnoreCase(stringArrayDropdown[k]))
                                    salesMasterList.get(position).attr1 = null;
                            } else if (lstQuestGrid.get(i).criteria.equalsIgnoreCase("attr2")) {
                                if (salesMasterList.get(position).attr2 != null && salesMasterList.get(position).attr2.equalsIgnoreCase(stringArrayDropdown[k]))
                                    salesMasterList.get(position).attr2 = null;
                            } else if (lstQuestGrid.get(i).criteria.equalsIgnoreCase("attr3")) {
                                if (salesMasterList.get(position).attr3 != null && salesMasterList.get(position).attr3.equalsIgnoreCase(stringArrayDropdown[k]))
                                    salesMasterList.get(position).attr3 = null;
                            } else if (lstQuestGrid.get(i).criteria.equalsIgnoreCase("attr4")) {
                                if (salesMasterList.get(position).attr4 != null && salesMasterList.get(position).attr4.equalsIgnoreCase(stringArrayDropdown[k]))
                                    salesMasterList.get(position).attr4 = null;
                            } else if (lstQuestGrid.get(i).criteria.equalsIgnoreCase("attr5")) {
                                if (salesMasterList.get(position).attr5 != null && salesMasterList.get(position).attr5.equalsIgnoreCase(stringArrayDropdown[k]))
                                    salesMasterList.get(position).attr5 = null;
                            } else if (lstQuestGrid.get(i).criteria.equalsIgnoreCase("attr6")) {
                                if (salesMasterList.get(position).attr6 != null && salesMasterList.get(position).attr6.equalsIgnoreCase(stringArrayDropdown[k]))
                                    salesMasterList.get(position).attr6 = null;
                            } else if (lstQuestGrid.get(i).criteria.equalsIgnoreCase("attr7")) {
                                if (salesMasterList.get(position).attr7 != null && salesMasterList.get(position).attr7.equalsIgnoreCase(stringArrayDropdown[k]))
                                    salesMasterList.get(position).attr7 = null;
                            } else if (lstQuestGrid.get(i).criteria.equalsIgnoreCase("attr8")) {
                                if (salesMasterList.get(position).attr8 != null && salesMasterList.get(position).attr8.equalsIgnoreCase(stringArrayDropdown[k]))
                                    salesMasterList.get(position).attr8 = null;
                            }
                        }
                    }
                    // If the spinner reports this selection, its listener writes the first option
                    // back into the attribute, so the stored value may not stay null.
                    inputScanner.setSelection(0);
                }
            }
        }

        /**
         * Puts the "Compulsory Field" error on the field unless it already shows an error, so a
         * formula's "Invalid Values" message is kept.
         */
        private void showCompulsory(EditText ed, int position) {
            if (ed != null && ed.getError() == null)
                ed.setError("Compulsory Field");
        }

        /**
         * Span of a question's widget in grid columns: the number of colon-separated parts in the
         * audit string, or 1 when it is null, "null", empty or has no colon. Example: "a:b:c"
         * gives 3, and "a:" gives 1 because split drops trailing empty parts.
         */
        private int getSpanCount(String field, SMQuestion question) {
            int spanCount = 0;
            if (field != null && !field.equalsIgnoreCase("null") && field.length() > 0 && field.contains(":")) {
                String fld[] = field.split(":");
                for (int i = 0; i < fld.length; i++) {
                    spanCount++;
                    fld[i] = fld[i].trim();
                }
            }
            // Also covers ":" alone, which splits into no parts at all.
            if (spanCount == 0)
                spanCount = 1;
            return spanCount;
        }

        /**
         * The item at a position in the current, possibly filtered, list.
         */
        public SMSalesMaster getItem(int index) {
            return salesMasterList.get(index);
        }

        /**
         * Returning the position gives each row its own view type, which together with
         * setIsRecyclable keeps rebuilt widgets from moving between positions.
         */
        @Override
        public int getItemViewType(int position) {
            return position;
        }

        @Override
        public void onViewRecycled(MyViewHolder holder) {
            super.onViewRecycled(holder);
        }

        /**
         * Filters from the full copy of lstSummary, never from the current results, so each search
         * starts over the whole list.
         */
        @Override
        public Filter getFilter() {
            return new Filter() {

                // The constraint has the form "<text>:<Search|Barcode>"
                @Override
                protected FilterResults performFiltering(CharSequence searchByTpye) {
                    String charString = searchByTpye.toString();
                    // The constraint must contain a colon; without one, the [1] read throws
                    // ArrayIndexOutOfBoundsException. Text after a second colon is dropped.
                    String search = charString.split(":")[0];
                    String searchType = charString.split(":")[1];
                    // A search type other than Search or Barcode leaves the results empty.
                    ArrayList<SMSalesMaster> searchedList = new ArrayList<>();
                    for (SMSalesMaster item : salesMasterListFiltered) {
                        // Search mode: case-insensitive substring of the description. Example:
                        // "soap:Search" keeps a product described as "Bath Soap 100g".
                        if (searchType.equalsIgnoreCase("Search")) {
                            if (item.description.toLowerCase().contains(search.toLowerCase()))
                                searchedList.add(item);
                        } else if (searchType.equalsIgnoreCase("Barcode")) {
                            // Barcode mode: an exact, trimmed, case-insensitive match against one
                            // barcode or any part of a "|"-separated list. Example: barcode
                            // "111|222" matches "222:Barcode", but "22" does not.
                            if (!TextUtils.isEmpty(item.getBarcode())) {
                                if (item.getBarcode().contains("|")) {
                                    // The pipe is escaped because split takes a regular
                                    // expression.
                                    String[] barcode = item.getBarcode().split("\\|");
                                    int foundCount = 0;
                                    for (String aBarcode : barcode) {
                                        if (aBarcode.trim().equalsIgnoreCase(search.trim()))
                                            foundCount++;
                                    }
                                    // One matching part is enough to keep the item.
                                    if (foundCount > 0) {
                                        searchedList.add(item);
                                    }
                                } else {
                                    if (item.getBarcode().trim().equalsIgnoreCase(search.trim()))
                                        searchedList.add(item);
                                }
                            }
                        }
                    }
                    FilterResults filterResults = new FilterResults();
                    filterResults.values = searchedList;
                    filterResults.count = searchedList.size();
                    return filterResults;
                }

                @Override
                protected void publishResults(CharSequence charSequence, FilterResults filterResults) {
                    // The results replace the shown list and a new adapter is built from them.
                    // This adapter object is not notified; it is replaced on the recycler view.
                    salesMasterList = (ArrayList<SMSalesMaster>) filterResults.values;
                    setupRecyclerView(salesMasterList);
                }
            };

        }

        /**
         * The position doubles as the stable id.
         */
        @Override
        public long getItemId(int position) {
            return position;
        }

        /**
         * Counts the shown, possibly filtered, items.
         */
        @Override
        public int getItemCount() {
            return salesMasterList.size();
        }

        /**
         * TextWatcher for one EditText. It copies each edit into the item at its bind position and
         * records it for formulas. When the edited field has a formula, it evaluates that formula
         * and fills the product's disabled fields.
         */
        public class myCustomWatcher implements TextWatcher {
            /**
             * Question index and row position captured at bind time. The item written is
             * salesMasterList.get(position) in this adapter's list.
             */
            private int questionIndex, position;
            /**
             * The item from bind time, used only for its basepackcode in the map keys.
             */
            private SMSalesMaster salesMaster;
            /**
             * The watched widget, used as the key into the product's formula map and as the field
             * to reset on a negative result.
             */
            private EditText editedText;

            public myCustomWatcher(int questionIndex, int position, SMSalesMaster salesMaster, EditText editedText) {
                this.questionIndex = questionIndex;
                this.position = position;
                this.salesMaster = salesMaster;
                this.editedText = editedText;
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            /**
             * Runs after every change, including the setText calls made at bind and clear time.
             */
            @Override
            public void afterTextChanged(Editable editable) {

                // Skips positions beyond the shown list, such as after a search has shortened it.
                if (salesMasterList != null && salesMasterList.size() > position) {

                    if (lstQuestGrid.get(questionIndex).criteria.equalsIgnoreCase("qty")) {
                        if (questionList.get(questionIndex).responsetype.equalsIgnoreCase("Text")) {

                            if (String.valueOf(editable).equalsIgnoreCase("")) {
                                salesMasterList.get(position).qty = 0;
                            } else {
                                // Text and Numeric qty input must be an integer string.
                                // Integer.parseInt throws otherwise, and nothing catches it here.
                                salesMasterList.get(position).qty = Integer.parseInt(String.valueOf(editable));
                            }

                        } else if (questionList.get(questionIndex).responsetype.equalsIgnoreCase("Numeric")) {

                            if (String.valueOf(editable).equalsIgnoreCase("")) {
                                salesMasterList.get(position).qty = 0;
                            } else {
                                salesMasterList.get(position).qty = Integer.parseInt(String.valueOf(editable));
                            }
                        } else if (questionList.get(questionIndex).responsetype.equalsIgnoreCase("Decimal")) {

                            if (String.valueOf(editable).equalsIgnoreCase("")) {
                                salesMasterList.get(position).qty = 0;
                            } else {
                                // A leading dot makes replace remove every dot. Example: ".5"
                                // becomes "5" and sets qty 5. A decimal such as "2.5" fails to
                                // parse, and qty keeps its previous value.
                                String val = String.valueOf(editable);
                                if (val.startsWith("."))
                                    val = val.replace(".", "");
                                try {
                                    salesMasterList.get(position).qty = Integer.parseInt(val);
                                } catch (NumberFormatException e) {
                                    e.printStackTrace();
                                }
                            }

                        }
                    } else if (lstQuestGrid.get(questionIndex).criteria.equalsIgnoreCase("mrp")) {
                        // mrp accepts any double. Unparsable text is caught and leaves the
                        // previous mrp.
                        if (questionList.get(questionIndex).responsetype.equalsIgnoreCase("Text")) {

                            if (String.valueOf(editable).equalsIgnoreCase("")) {
                                salesMasterList.get(position).mrp = 0;
                            } else {
                                try {
                                    salesMasterList.get(position).mrp = Double.parseDouble(String.valueOf(editable));
                                } catch (NumberFormatException e) {
                                    e.printStackTrace();
                                }
                            }

                        } else if (questionList.get(questionIndex).responsetype.equalsIgnoreCase("Numeric")) {

                            if (String.valueOf(editable).equalsIgnoreCase("")) {
                                salesMasterList.get(position).mrp = 0;
                            } else {
                                try {
                                    salesMasterList.get(position).mrp = Double.parseDouble(String.valueOf(editable));
                                } catch (NumberFormatException e) {
                                    e.printStackTrace();
                                }
                            }

                        } else if (questionList.get(questionIndex).responsetype.equalsIgnoreCase("Decimal")) {

                            if (String.valueOf(editable).equalsIgnoreCase("")) {
                                salesMasterList.get(position).mrp = 0;
                            } else {
                                try {
                                    salesMasterList.get(position).mrp = Double.parseDouble(String.valueOf(editable));
                                } catch (NumberFormatException e) {
                                    e.printStackTrace();
                                }
                            }
                        }
                    } else if (lstQuestGrid.get(questionIndex).criteria.equalsIgnoreCase("attr1")) {
                        // attr1 takes the raw text first; a Numeric attr1 then stores "0" in place
                        // of empty text.
                        salesMasterList.get(position).attr1=String.valueOf(editable);
                        if (questionList.get(questionIndex).responsetype.equalsIgnoreCase("Numeric")) {

                            if (String.valueOf(editable).equalsIgnoreCase("")) {
                                salesMasterList.get(position).attr1 = String.valueOf(0);
                            } else {
                                try {
                                    salesMasterList.get(position).attr1 = String.valueOf(editable);
                                } catch (NumberFormatException e) {
                                    e.printStackTrace();
                                }
                            }
                        }
                    } else if (lstQuestGrid.get(questionIndex).criteria.equalsIgnoreCase("attr2")) {
                        // attr2 to attr8 store the raw text, empty text included.
                        salesMasterList.get(position).attr2 = String.valueOf(editable);

                    } else if (lstQuestGrid.get(questionIndex).criteria.equalsIgnoreCase("attr3")) {
                        salesMasterList.get(position).attr3 = String.valueOf(editable);

                    } else if (lstQuestGrid.get(questionIndex).criteria.equalsIgnoreCase("attr4")) {
                        salesMasterList.get(position).attr4 = String.valueOf(editable);

                    } else if (lstQuestGrid.get(questionIndex).criteria.equalsIgnoreCase("attr5")) {
                        salesMasterList.get(position).attr5 = String.valueOf(editable);

                    } else if (lstQuestGrid.get(questionIndex).criteria.equalsIgnoreCase("attr6")) {
                        salesMasterList.get(position).attr6 = String.valueOf(editable);

                    } else if (lstQuestGrid.get(questionIndex).criteria.equalsIgnoreCase("attr7")) {
                        salesMasterList.get(position).attr7 = String.valueOf(editable);

                    } else if (lstQuestGrid.get(questionIndex).criteria.equalsIgnoreCase("attr8")) {
                        salesMasterList.get(position).attr8 = String.valueOf(editable);

                    }
                    // Recorded under "basepackcode:activitycode" whether or not the criteria named
                    // a field.
                    answeredValue.put(salesMaster.basepackcode + ":" + lstQuestGrid.get(questionIndex).activitycode,
                            String.valueOf(editable));

                    // Recomputes only when the edited question has an info formula and the product
                    // has registered formula fields.
                    if (lstQuestGrid.get(questionIndex).info != null && !lstQuestGrid.get(questionIndex).info.equalsIgnoreCase("null") && formulas != null && formulas.containsKey(salesMaster.basepackcode)) {

                        HashMap<EditText, String> listOfEditable = formulas.get(salesMaster.basepackcode);
                        // Uses the formula of the edited widget itself, stored at bind with
                        // brackets removed. A widget that was never registered, such as a Text
                        // field, has no entry.
                        String formula = listOfEditable.get(editedText);
                        if (TextUtils.isNotEmpty(formula) && !formula.equalsIgnoreCase("null")) {
                        /*  split the formula into its operands and substitute the answered values  */
                            String patterns[] = formula.split("[-+*//*=]");
                            // Replaces each operand code that has a non-empty answered value for
                            // this product; codes without one stay as text.
                            String valuesPerCode;
                            for (String value : patterns) {
                                valuesPerCode = answeredValue.get(salesMaster.basepackcode + ":" + value);
                                if (valuesPerCode != null && valuesPerCode.length() > 0) {
                                    // The lookarounds match the code only as a whole operand,
                                    // bounded by an operator or an end of the string, and the
                                    // quoting keeps regex characters literal. Example: "A*AB" with
                                    // A = 3 becomes "3*AB", leaving AB alone.
                                    formula = formula.replaceAll("(?<![^-+*/=])" + Pattern.quote(value) + "(?![^-+*/=])", Matcher.quoteReplacement(valuesPerCode));
                                }
                            }

                        /*  keep only the expression left of '='  */

                            if (formula.indexOf("=") >= 0)
                                formula = formula.substring(0, formula.indexOf("="));

                            boolean isFormula;
                            // Utilities.stringValidation decides whether the substituted text is
                            // evaluated at all; when it rejects the text, nothing changes.
                            isFormula = Utilities.stringValidation(formula, false);
                            if (isFormula) {
                                try {
                                    double calculatedValue = Utilities.stringCalculator(formula);
                                    // A result of 0 or more goes into every disabled field of the
                                    // product and clears their errors. Each setText fires that
                                    // field's own watcher in turn.
                                    if (calculatedValue >= 0) {
                                        for (EditText target : listOfEditable.keySet()) {
                                            // Only disabled (expr "1") fields are targets, so the
                                            // field being typed in is never overwritten.
                                            if (!target.isEnabled()) {
                                                target.setText(String.valueOf(calculatedValue));
                                                target.setError(null);
                                            }
                                        }
                                    } else {
                                        // A negative result empties the edited field, which runs
                                        // this watcher again with empty text, and then flags the
                                        // field as invalid.
                                        editedText.setText("");
                                        editedText.setError("Invalid Values");
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        }
                    }
                }
            }
        }
    }
}
