/*
 * Shows the cart summary for one sales ticket and lets the user submit it, go back, add products,
 * or open the HTAB response screen. onCreateView runs the setup steps in a fixed order: views,
 * user ids from Realm, project id and invoice flags, localized strings, styling, then data
 * loading. Listeners are attached last because they depend on taskAlreadySaved, which setUpAdapter
 * decides. Cart rows come from the SMSales table through pdbh into listSales, which the totals,
 * the adapter, the invoice check and the swipe-to-delete button all share. While the order is
 * unsaved, the back key asks whether to discard it, and a yes clears the ticket's references,
 * responses, sales and snap rows.
 */
package com.eldatec.smart.smart.ui.fragments;

import android.content.Context;
import android.content.DialogInterface;
import android.content.res.ColorStateList;
import android.database.DatabaseUtils;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.os.Bundle;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.util.Log;
import android.view.GestureDetector;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.eldatec.smart.PlexiceActivity;
import com.eldatec.smart.R;
import com.eldatec.smart.data.AppData;
import com.eldatec.smart.database.PlexiceDBHelper;
import com.eldatec.smart.smart.data.model.SMSalesMaster;
import com.eldatec.smart.smart.ui.qanswer.SMHTabResponse;
import com.eldatec.smart.smart.utils.TextUtils;
import com.eldatec.smart.sync.models.AuthDetailModel;
import com.eldatec.smart.sync.models.UserCredentials;
import com.eldatec.smart.ui.baseform.BaseForm;
import com.eldatec.smart.ui.style.StyleInitializer;

import io.realm.Realm;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Queue;

public class SMFragmentSalesCart extends Fragment {

    /**
     * Log tag used by the delete and update helpers.
     */
    private static final String TAG = "SMFragmentSalesCart";
    private TextView tvTicket, tvBillDate, tvTotalPrice, tvTotalQty;
    private Button btnSave;
    private ImageView fab, fab2;
    private StyleInitializer styles;
    public BaseForm baseForm;
    private RecyclerView recyclerView;
    private String task1, task2, title, ticketno, taskid, storecode, projectId;
    private CartItemsAdapter cartItemsAdapter;
    /**
     * Starts true. setupTotals clears it when any loaded row has a status other than 1, and
     * setUpAdapter clears it when no rows load. Nothing sets it back to true, so it stays true
     * only when at least one row loaded and every loaded row had status 1.
     */
    private boolean taskAlreadySaved = true;
    /**
     * Backing list for CartItemsAdapter, the totals and checkInvoiceButtonEnabled. setUpAdapter
     * replaces it and the DELETE button removes from it, so adapter positions index straight into
     * it.
     */
    private ArrayList<SMSalesMaster> listSales = new ArrayList<>();
    /**
     * Localized labels read once in initLanguagesFlags. priceSymbol holds the currency symbol
     * already wrapped in parentheses, ready to append to the column labels.
     */
    private String LangAlert, LangAddMsg, LangNotSavedMsg, LangSubmitAlert, LangTotalAmount, LangTotalQty, mUserName, priceSymbol, mUserAccountId;
    private PlexiceDBHelper pdbh;
    private View view;
    /**
     * Item types that switch the cart into the invoice flow. If any cart item's type is in this
     * list, the HTAB response screen becomes part of saving.
     */
    private ArrayList<String> invoiceFlags;

    //swipe
    public ItemTouchHelper itemTouchHelper;
    /**
     * Built in setUpAdapter only when the cart has rows. Single taps are routed through it to the
     * underlay buttons.
     */
    private GestureDetector gestureDetector;
    /**
     * Read by the swipe callback's getSwipeThreshold. onSwiped reassigns it as 0.5 × button count
     * × 250, so one button gives 125 and no buttons give 0.
     */
    private float swipeThreshold = 0.5f;

    /**
     * Maps an adapter position to the underlay buttons drawn behind that row. onChildDraw fills it
     * lazily, and each completed swipe clears it.
     */
    private Map<Integer, List<UnderlayButton>> buttonsBuffer = new HashMap<>();
    /**
     * Buttons of the row that is currently swiped open. Single taps are matched only against this
     * list.
     */
    private List<UnderlayButton> buttons = new ArrayList<>();
    /**
     * Adapter position of the open row, or -1 when no row is open. The touch listener ignores all
     * events while it is negative.
     */
    private int swipedPos = -1;
    /**
     * Positions waiting to be redrawn in their closed state. setUpAdapter swaps in a queue that
     * rejects duplicates, and recoverSwipedItem drains it.
     */
    private Queue<Integer> recoverQueue = new LinkedList<>();

    /**
     * Sales type that filters the cart query and the discard-on-back delete.
     */
    private String salestype = "CANSL";

    /**
     * False while the cart holds an invoice-type item. In that case notifySaveButton enables the
     * save button only when today's HTAB response exists.
     */
    private boolean enabledSaveButton = true;

    /**
     * Keeps projectId only when baseForm carries a non-empty one; otherwise initVals resolves it
     * later. The strings are stored as given and are reused in every SQL clause this fragment
     * builds.
     */
    public SMFragmentSalesCart(BaseForm baseForm, String storecode, String task1, String task2, String title, String ticketno, String taskid) {
        this.baseForm = baseForm;
        if (baseForm != null && baseForm.projectInfo != null && !TextUtils.isEmpty(baseForm.projectInfo.projectId)) {
            this.projectId = baseForm.projectInfo.projectId;
        }

        this.storecode = storecode;
        this.task1 = task1;
        this.task2 = task2;
        this.title = title;
        this.ticketno = ticketno;
        this.taskid = taskid;
    }

    /**
     * Runs after onCreateView, so pdbh is already set. The default title is task1 plus " Summary",
     * for example "Canon Summary", or "Sales Summary" when task1 is empty, unless a localized
     * message overrides it.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (task1 != null && task1.length() > 0) {
            AppData.getInstance().mainActivity.toolbar.setTitle(pdbh.getMessage("SalesOrder", "toolbar", task1 + " Summary", projectId));
        } else {
            AppData.getInstance().mainActivity.toolbar.setTitle(pdbh.getMessage("SalesOrder", "toolbar", "Sales Summary", projectId));
        }
    }

    /**
     * The order of these calls matters. The cart query needs mUserAccountId from getRealmObjects
     * and projectId and pdbh from initVals. initLanguagesFlags needs pdbh. initListener must
     * follow setUpAdapter because the adapter step can clear taskAlreadySaved.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Inflate the layout for this fragment
        view = inflater.inflate(R.layout.fragment_smfragment_sales_cart, container, false);
        initViews(view);
        getRealmObjects();
        initVals();
        initLanguagesFlags();
        styleScreen(view);
        setUpAdapter();
        initListener();
        return view;
    }

    private void initViews(View view) {
        tvTicket = view.findViewById(R.id.ticketno);
        tvBillDate = view.findViewById(R.id.billdate);
        recyclerView = view.findViewById(R.id.rllayout);
        tvTotalPrice = view.findViewById(R.id.totalprice);
        tvTotalQty = view.findViewById(R.id.totalqty);
        btnSave = view.findViewById(R.id.btnsave);
        fab = view.findViewById(R.id.fab);
        fab2 = view.findViewById(R.id.fab2);
    }

    /**
     * Reads the account id and user name from the Realm rows whose Id is 1. If either row is
     * missing, the exception is swallowed and the fields stay null, so sqlLiteral later turns them
     * into the literal 'null' in every query.
     */
    public void getRealmObjects() {
        Realm realm = null;
        try {
            realm = Realm.getDefaultInstance();
            realm.executeTransaction(new Realm.Transaction() {
                @Override
                public void execute(Realm realm) {
                    AuthDetailModel obj = realm.where(AuthDetailModel.class)
                            .equalTo("Id", 1)
                            .findFirst();
                    // This account id is matched against the userid column of SMSales, SMResponse
                    // and SMSnap. The user name below is used only by deleteReferenceEntry.
                    mUserAccountId = String.valueOf(obj.getUserId());

                    UserCredentials userCredentials = realm.where(UserCredentials.class).equalTo("Id", 1).findFirst();
                    mUserName = userCredentials.getUsername();
                }
            });
        } catch (Exception e) {
            // user details stay unset when the lookup fails
        } finally {
            // The close runs in finally, so the Realm instance is released even when the lookup
            // throws.
            if (realm != null) {
                realm.close();
            }
        }
    }

    /**
     * Reuses an existing pdbh, otherwise takes the shared helper from AppData. projectId falls
     * back first to the app-wide selectedProjectId; if that is empty too, it takes baseForm's
     * project id and also stores it as the selection.
     */
    private void initVals() {
        pdbh = pdbh != null ? pdbh : AppData.getInstance().dbHelper;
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
        tvTicket.setText(ticketno);

        // Loaded after projectId is settled because the invoice type list is looked up per
        // project.
        invoiceFlags = pdbh.getTypemasterResponseOptions("invoiceEnabled", projectId);
    }

    /**
     * Each message comes from pdbh by screen and key, with the third argument as the default text
     * when no translation exists.
     */
    private void initLanguagesFlags() {
        LangAlert = pdbh.getMessage("Sales", "Alert", "Alert !", projectId);
        LangAddMsg = pdbh.getMessage("Sales", "AddProduct", "Do you want to add more product in current order?", projectId);
        LangNotSavedMsg = pdbh.getMessage("Sales", "MsgValidate", "Sales order not saved. Do you want to cancel?", projectId);
        LangSubmitAlert = pdbh.getMessage("Sales", "submitAlert", "Are you sure you want to submit order?", projectId);
        LangTotalAmount = pdbh.getMessage("Sales", "totalAmount", "TOTAL AMOUNT", projectId);
        LangTotalQty = pdbh.getMessage("Sales", "totalQty", "TOTAL QTY", projectId);

        priceSymbol = pdbh.gettypemasterstring(projectId, "currencySymbol", "");
        // A symbol of "$" becomes "($)", giving labels like "MRP($):". An empty symbol is left
        // empty, so the labels read "MRP:".
        if (priceSymbol != null && priceSymbol.length() > 0) {
            priceSymbol = "(" + priceSymbol + ")";
        }
    }

    /**
     * A saved order shows no add button and turns the save button into a plain BACK button. An
     * unsaved order instead traps the hardware back key so that leaving asks before discarding.
     */
    private void initListener() {

        if (taskAlreadySaved) {
            // fab2 is shown for a saved order only when an invoice-type item exists, letting the
            // user still reach the HTAB responses.
            fab.setVisibility(View.GONE);
            btnSave.setText("BACK");

            if (checkInvoiceButtonEnabled())
                fab2.setVisibility(View.VISIBLE);
            else
                fab2.setVisibility(View.GONE);

        } else {
            // A key listener on a plain view fires only while that view has focus, so the root is
            // made focusable and takes focus first.
            view.setFocusableInTouchMode(true);
            view.requestFocus();
            view.setOnKeyListener(new View.OnKeyListener() {
                @Override
                public boolean onKey(View v, int keyCode, KeyEvent event) {

                    // Only ACTION_DOWN opens the dialog, so one press of back shows it once rather
                    // than again on ACTION_UP. Returning true stops the activity from also popping
                    // the fragment.
                    if ((event.getAction() == KeyEvent.ACTION_DOWN) &&
                            (keyCode == KeyEvent.KEYCODE_BACK)) {

                        showAlertDialog();
                        return true;
                    } else {
                        return false;
                    }
                }
            });
        }

        // With an invoice-type item, saving first requires today's HTAB response for this ticket;
        // without one, the HTAB screen opens instead. Once that check passes, or when there is no
        // invoice item, an unsaved order asks for confirmation before submitting and a saved order
        // simply goes back.
        btnSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (checkInvoiceButtonEnabled()) {
                    if (checkHTABResponses()) {
                        if (!taskAlreadySaved) {
                            AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
                            builder.setTitle(LangAlert);
                            builder.setMessage(LangSubmitAlert)
                                    .setCancelable(false)
                                    .setPositiveButton(pdbh.getMessage("Sales", "MsgOk", "Ok", projectId),
                                            new DialogInterface.OnClickListener() {
                                                public void onClick(DialogInterface dialog, int id) {
                                                    dialog.dismiss();
                                                    // Marks the ticket's sales rows as submitted. A
                                                    // positive result counts as success and leaves the
                                                    // screen; zero or less keeps the user here with an
                                                    // error toast.
                                                    long j = pdbh.updateSalesMasterOnSubmit(ticketno, "", projectId);
                                                    if (j > 0) {
                                                        getActivity().onBackPressed();
                                                    } else {
                                                        Toast.makeText(getActivity(), "Error While submitting data", Toast.LENGTH_SHORT).show();
                                                    }
                                                }
                                            })
                                    .setNegativeButton(pdbh.getMessage("Sales", "MsgCancel", "Cancel", projectId), new DialogInterface.OnClickListener() {
                                        public void onClick(DialogInterface dialog, int id) {
                                            dialog.cancel();
                                        }
                                    });
                            AlertDialog alert = builder.create();
                            // With cancelable false, tapping outside or pressing back leaves the
                            // dialog open, so only Ok or Cancel can close it.
                            alert.setCancelable(false);
                            alert.show();
                        } else
                            getActivity().onBackPressed();
                    } else {
                        // The last argument names this fragment as the caller. fab2 opens the same
                        // screen but passes an empty string there.
                        SMHTabResponse fragHtabResponse = new SMHTabResponse(baseForm, title, ticketno, "HTAB", taskAlreadySaved, "SMFragmentSalesCart");
                        FragmentTransaction tx = getActivity().getSupportFragmentManager().beginTransaction();
                        tx.replace(baseForm.layout.getId(), fragHtabResponse);
                        tx.addToBackStack("SMFragmentSalesCart");
                        ((PlexiceActivity) getActivity()).addedFragmentCount++;
                        tx.commit();
                    }
                } else {
                    // The non-invoice branch repeats the confirm-and-submit dialog of the invoice
                    // branch, without the HTAB check.
                    if (!taskAlreadySaved) {
                        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
                        builder.setTitle(LangAlert);
                        builder.setMessage(LangSubmitAlert)
                                .setCancelable(false)
                                .setPositiveButton(pdbh.getMessage("Sales", "MsgOk", "Ok", projectId),
                                        new DialogInterface.OnClickListener() {
                                            public void onClick(DialogInterface dialog, int id) {
                                                dialog.dismiss();
                                                long j = pdbh.updateSalesMasterOnSubmit(ticketno, "", projectId);
                                                if (j > 0) {
                                                    getActivity().onBackPressed();
                                                } else {
                                                    Toast.makeText(getActivity(), "Error While submitting data", Toast.LENGTH_SHORT).show();
                                                }
                                            }
                                        })
                                .setNegativeButton(pdbh.getMessage("Sales", "MsgCancel", "Cancel", projectId), new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int id) {
                                        dialog.cancel();
                                    }
                                });
                        AlertDialog alert = builder.create();
                        alert.setCancelable(false);
                        alert.show();
                    } else
                        getActivity().onBackPressed();
                }
            }
        });

        // Asks first, then replaces this screen with the sales entry screen for the same ticket.
        // No back-stack entry is added, so back from the entry screen does not return to this cart
        // through the stack.
        fab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
                builder.setTitle(LangAlert);
                builder.setMessage(LangAddMsg)
                        .setCancelable(false)
                        .setPositiveButton(pdbh.getMessage("Sales", "MsgYes", "Yes", projectId),
                                new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int id) {
                                        dialog.dismiss();
                                        // Debug log written each time the user confirms adding
                                        // more products.
                                        Log.e("Rehan", "Fab click happens");
                                        SMFragmentCanonSalesEntry fell = new SMFragmentCanonSalesEntry(baseForm, storecode, task1, task2, title, ticketno, taskid);
                                        FragmentTransaction fragmentTransaction = ((PlexiceActivity) getActivity()).getSupportFragmentManager().beginTransaction();
                                        fragmentTransaction.replace(baseForm.layout.getId(), fell);
                                        fragmentTransaction.commit();
                                    }
                                })
                        .setNegativeButton(pdbh.getMessage("Sales", "MsgNo", "No", projectId), new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                                dialog.cancel();
                            }
                        });
                AlertDialog alert = builder.create();
                alert.setCancelable(false);
                alert.show();
            }
        });

        // Opens the HTAB response screen directly, whether or not a response already exists, and
        // adds it to the back stack.
        fab2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                SMHTabResponse fragHtabResponse = new SMHTabResponse(baseForm, title, ticketno, "HTAB", taskAlreadySaved, "");
                FragmentTransaction tx = getActivity().getSupportFragmentManager().beginTransaction();
                tx.replace(baseForm.layout.getId(), fragHtabResponse);
                tx.addToBackStack("SMFragmentSalesCart");
                ((PlexiceActivity) getActivity()).addedFragmentCount++;
                tx.commit();
            }
        });
    }

    /**
     * Every style key read here must exist and hold a color string that Color.parseColor accepts.
     * Values are trimmed first because surrounding spaces would make parsing fail.
     */
    private void styleScreen(View view) {
        styles = StyleInitializer.getInstance(getActivity());
        view.setBackgroundColor(Color.parseColor(styles.getStyles().get("BackgroundColor").trim()));

        GradientDrawable buttonSaveNormal = new GradientDrawable();
        buttonSaveNormal.setColor(Color.parseColor(styles.getStyles().get("PrimaryColor").trim()));
        buttonSaveNormal.setCornerRadius(4);

        ColorDrawable buttonSavePressed = new ColorDrawable(Color.parseColor(styles.getStyles().get("TertiaryColor").trim()));
        ColorDrawable buttonSaveDisable = new ColorDrawable(Color.parseColor("#C6C6C6"));

        StateListDrawable states = new StateListDrawable();
        // A StateListDrawable uses the first state that matches, in the order added. Pressed is
        // checked before enabled, so a pressed enabled button shows the tertiary color.
        states.addState(new int[]{android.R.attr.state_pressed}, buttonSavePressed);

        states.addState(new int[]{android.R.attr.state_enabled}, buttonSaveNormal);
        states.addState(new int[]{-android.R.attr.state_enabled}, buttonSaveDisable);
        btnSave.setBackground(states);

        // For the text to change color
        final int[][] buttonSaveStates = new int[][]{
                new int[]{-android.R.attr.state_enabled},
                new int[]{android.R.attr.state_pressed},
                new int[0]
        };

        // When state changes, change text color
        final int[] sMColors = new int[]{
                Color.parseColor("#A2A2A2"),
                Color.parseColor(styles.getStyles().get("PrimaryColor").trim()),
                Color.parseColor(styles.getStyles().get("TertiaryColor").trim())
        };

        ColorStateList myList = new ColorStateList(buttonSaveStates, sMColors);
        btnSave.setTextColor(myList);
    }

    /**
     * Loads one row per attr5 value for this user, store, project, ticket and sales type, then
     * fills the totals. With rows, it sets the invoice button state for unsaved orders and
     * attaches the adapter, touch handling and swipe. With no rows, it only marks the order
     * unsaved, so no adapter or swipe is attached.
     */
    private void setUpAdapter() {
        // Every value goes through sqlLiteral, so quotes inside store codes or ticket numbers
        // cannot break the statement.
        String s = "Select * from SMSales where salestype = " + sqlLiteral(salestype) + " " +
                " AND storecode = " + sqlLiteral(storecode) + " " +
                " AND userid = " + sqlLiteral(mUserAccountId) + " " +
                " AND projectid = " + sqlLiteral(projectId) + " " +
                " AND ticketno = " + sqlLiteral(ticketno) + " " +
                " group by attr5";
        listSales = pdbh.getSalesdata(s);

        // Must run before the branch below, because it is where taskAlreadySaved gets cleared for
        // rows that are not yet submitted.
        setupTotals();

        if (listSales != null && listSales.size() > 0) {
            if (!taskAlreadySaved) {
                if (checkInvoiceButtonEnabled()) {
                    enabledSaveButton = false;
                    fab2.setVisibility(View.VISIBLE);
                } else {
                    enabledSaveButton = true;
                    fab2.setVisibility(View.GONE);
                }
            }
            cartItemsAdapter = new CartItemsAdapter();
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
            recyclerView.setLayoutManager(linearLayoutManager);
            recyclerView.setAdapter(cartItemsAdapter);

            gestureDetector = new GestureDetector(getActivity(), gestureListener);
            recyclerView.setOnTouchListener(onTouchListener);

            // Overriding add makes the queue ignore a position that is already queued, so one row
            // is not redrawn twice in a single drain.
            recoverQueue = new LinkedList<Integer>() {
                @Override
                public boolean add(Integer o) {
                    if (contains(o))
                        return false;
                    else
                        return super.add(o);
                }
            };
            initSwipe();
        } else {
            taskAlreadySaved = false;
        }
    }

    /**
     * DatabaseUtils.sqlEscapeString wraps the value in single quotes and doubles any inner quote,
     * so O'Neil becomes 'O''Neil'. A null value passes through String.valueOf first and becomes
     * 'null'.
     */
    private static String sqlLiteral(Object value) {
        return DatabaseUtils.sqlEscapeString(String.valueOf(value));
    }

    /**
     * Returns true as soon as any cart item's type appears in invoiceFlags. An empty cart or an
     * empty flag list returns false.
     */
    private boolean checkInvoiceButtonEnabled() {
        boolean enabled = false;
        if (listSales != null && listSales.size() > 0) {
            if (invoiceFlags != null && invoiceFlags.size() > 0) {
                for (SMSalesMaster master : listSales) {
                    if (invoiceFlags.contains(master.getType())) {
                        enabled = true;
                        break;
                    }
                }
            }
        }
        return enabled;
    }

    /**
     * When the cart has an invoice-type item, the save button is enabled only if today's HTAB
     * response for this ticket exists; otherwise it is always enabled.
     */
    private void notifySaveButton() {
        // Matches today's response rows, by local date, for this exact task and ticket, tagged
        // with attr5 "HTAB_" plus the ticket, for example 'HTAB_T12' for ticket T12.
        String where = "storecode= " + sqlLiteral(storecode) + " "
                + "AND projectid= " + sqlLiteral(projectId) + " AND "
                + "userid= " + sqlLiteral(mUserAccountId) + " AND "
                + "task1= " + sqlLiteral(task1) + " AND "
                + "task2= " + sqlLiteral(task2) + " AND "
                + "title= " + sqlLiteral(title) + " AND "
                + "taskid= " + sqlLiteral(taskid) + " AND "
                + "ticketno= " + sqlLiteral(ticketno) + " AND "
                + "attr5= " + sqlLiteral("HTAB_" + ticketno) + " AND "
                + " " + " Date(responsedate) = Date('now', 'localtime') ";

        if (!enabledSaveButton) {
            if (AppData.getInstance().dbHelper.checkResponse("SMResponse", " where " + where)) {
                btnSave.setEnabled(true);
            } else {
                btnSave.setEnabled(false);
            }
        } else {
            btnSave.setEnabled(true);
        }
    }

    /**
     * Uses the same clause as notifySaveButton. It reports whether today's HTAB response for this
     * ticket has been saved.
     */
    private boolean checkHTABResponses() {
        String where = "storecode= " + sqlLiteral(storecode) + " "
                + "AND projectid= " + sqlLiteral(projectId) + " AND "
                + "userid= " + sqlLiteral(mUserAccountId) + " AND "
                + "task1= " + sqlLiteral(task1) + " AND "
                + "task2= " + sqlLiteral(task2) + " AND "
                + "title= " + sqlLiteral(title) + " AND "
                + "taskid= " + sqlLiteral(taskid) + " AND "
                + "ticketno= " + sqlLiteral(ticketno) + " AND "
                + "attr5= " + sqlLiteral("HTAB_" + ticketno) + " AND "
                + " " + " Date(responsedate) = Date('now', 'localtime') ";
        return AppData.getInstance().dbHelper.checkResponse("SMResponse", " where " + where);
    }

    /**
     * Sums quantity and price times quantity over listSales. For example, 2 × 10.5 plus 1 × 4
     * gives a quantity of 3 and an amount of 25.0. The bill date shown is the last row's date.
     */
    private void setupTotals() {
        int totalqty = 0;
        double totalprice = 0;
        String billDate = null;
        if (listSales != null && listSales.size() > 0) {
            for (SMSalesMaster master : listSales) {
                totalqty += master.getQty();
                totalprice += master.getMrp() * master.getQty();
                billDate = master.getBilldate();

                // One row that is not yet submitted, status other than 1, marks the whole order
                // unsaved. This runs again after each delete but never sets the flag back to true.
                if (master.getStatus() != 1) {
                    taskAlreadySaved = false;
                }
            }
        }

        if (billDate != null && billDate.length() > 0) {
            tvBillDate.setText(billDate);
        } else {
            tvBillDate.setText("No Bill Date Available");
        }
        tvTotalQty.setText(LangTotalQty + "\n" + totalqty);
        // The amount is a double joined straight into the text, so whole sums still show a
        // decimal, as in "25.0".
        tvTotalPrice.setText(LangTotalAmount + "\n" + totalprice);
    }

    /**
     * The discard prompt appears only when this cart is the fragment currently in baseForm's
     * container; otherwise back proceeds normally. Yes runs four cleanup steps in a fixed order
     * before leaving.
     */
    private void showAlertDialog() {
        FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
        Fragment f1 = fragmentManager.findFragmentById(baseForm.layout.getId());
        if (f1 instanceof SMFragmentSalesCart) {
            AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
            builder.setTitle(LangAlert);
            builder.setMessage(LangNotSavedMsg)
                    .setCancelable(false)
                    .setPositiveButton(pdbh.getMessage("Sales", "MsgYes", "Yes", projectId),
                            new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int id) {
                                    dialog.dismiss();
                                    deleteReferenceEntry();
                                    // task1 is taken from baseForm.selectedTask here, and there is
                                    // no attr5 filter, so every response of today for this ticket
                                    // is updated, not only the HTAB one.
                                    String where = "userid= " + sqlLiteral(mUserAccountId) + " "
                                            + " AND projectid = " + sqlLiteral(projectId) + " "
                                            + " AND storecode = " + sqlLiteral(storecode) + " "
                                            + " AND taskid = " + sqlLiteral(taskid) + " "
                                            + " AND task1 = " + sqlLiteral(baseForm.selectedTask) + " "
                                            + " AND ticketno=" + sqlLiteral(ticketno) + " "
                                            + " AND Date(responsedate) = Date('now', 'localtime') ";

                                    updateResponseStatus(where);
                                    deleteSalesEntryOnBack();
                                    deleteSnapEntry();
                                    getActivity().onBackPressed();
                                }
                            })
                    .setNegativeButton(pdbh.getMessage("Sales", "MsgNo", "No", projectId), new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int id) {
                            dialog.cancel();
                        }
                    });

            AlertDialog alert = builder.create();
            alert.setCancelable(false);
            alert.show();
        } else {
            getActivity().onBackPressed();
        }
    }

    /**
     * Removes the reference rows for this ticket. Here userid is compared with mUserName rather
     * than mUserAccountId.
     */
    private void deleteReferenceEntry() {
        String whereClause = "userid= " + sqlLiteral(mUserName) + " "
                + " AND projectid = " + sqlLiteral(projectId) + " "
                + " AND storecode = " + sqlLiteral(storecode) + " "
                + " AND taskid = " + sqlLiteral(taskid) + " "
                + " AND task1 = " + sqlLiteral(baseForm.selectedTask) + " "
                + " AND ticketno=" + sqlLiteral(ticketno) + " ";

        Log.d(TAG, " updateReferenceTable SQL : " + whereClause);
        // Failures are printed and swallowed, so the later cleanup steps in the discard flow still
        // run.
        try {
            pdbh.deleteReferences(whereClause);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Passes the given where clause to the response master update. Errors are printed and
     * swallowed, like the other cleanup steps.
     */
    private void updateResponseStatus(String where) {

        Log.d(TAG, " updateReferenceTable SQL : " + where);
        try {
            pdbh.updateResponseMasterCompletedStatus(where);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Binds straight from listSales without copying, so any change to that list must be followed
     * by the matching notify call.
     */
    private class CartItemsAdapter extends RecyclerView.Adapter<CartItemsAdapter.ViewHolder> {

        public CartItemsAdapter() {
        }

        @Override
        public CartItemsAdapter.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
            View view = LayoutInflater.from(getActivity()).inflate(R.layout.list_cart_item, viewGroup, false);
            final CartItemsAdapter.ViewHolder viewHolder = new CartItemsAdapter.ViewHolder(view);
            return viewHolder;
        }

        @Override
        public void onBindViewHolder(CartItemsAdapter.ViewHolder viewHolder, int i) {
            SMSalesMaster obj = getItems(i);
            // Positions are shown 1-based, so adapter position 0 reads "1.".
            viewHolder.tvPosition.setText((i + 1) + ".");
            viewHolder.tvItemName.setText(obj.getDescription());
            viewHolder.tvqty.setText(String.valueOf(obj.getQty()));
            viewHolder.tvCategory.setText(obj.getType());
            viewHolder.tvMrpName.setText("MRP" + priceSymbol + ":");
            viewHolder.tvMrp.setText(String.valueOf(obj.getMrp()));
            viewHolder.tvAmountName.setText("AMOUNT" + priceSymbol + ":");
            // The line amount is computed at bind time as MRP times quantity, for example 12.5 × 3
            // = 37.5.
            viewHolder.tvAmount.setText(String.valueOf(obj.getMrp() * obj.getQty()));

            // The divider is hidden under the last row only. That is why a delete also refreshes
            // the rows after the removed one.
            if (i + 1 == listSales.size()) {
                viewHolder.divider.setVisibility(View.GONE);
            } else {
                viewHolder.divider.setVisibility(View.VISIBLE);
            }
        }

        private SMSalesMaster getItems(int pos) {
            return listSales.get(pos);
        }

        @Override
        public int getItemCount() {
            return listSales.size();
        }

        public class ViewHolder extends RecyclerView.ViewHolder {
            TextView tvPosition, tvItemName, tvqty, tvCategory, tvMrpName, tvMrp, tvAmountName, tvAmount;
            View divider;

            public ViewHolder(View itemView) {
                super(itemView);
                tvPosition = (TextView) itemView.findViewById(R.id.position);
                tvItemName = (TextView) itemView.findViewById(R.id.itemname);
                tvqty = (TextView) itemView.findViewById(R.id.qty);
                tvCategory = (TextView) itemView.findViewById(R.id.category);
                tvMrpName = (TextView) itemView.findViewById(R.id.mrpname);
                tvMrp = (TextView) itemView.findViewById(R.id.mrp);
                tvAmountName = (TextView) itemView.findViewById(R.id.amountname);
                tvAmount = (TextView) itemView.findViewById(R.id.amount);
                divider = itemView.findViewById(R.id.divider);
            }
        }
    }

    /**
     * Only confirmed single taps reach the buttons, so a scroll or a new swipe does not trigger a
     * delete. The first button whose last drawn region contains the tap handles it.
     */
    private GestureDetector.SimpleOnGestureListener gestureListener = new GestureDetector.SimpleOnGestureListener() {
        @Override
        public boolean onSingleTapConfirmed(MotionEvent e) {
            for (SMFragmentSalesCart.UnderlayButton button : buttons) {
                if (button.onClick(e.getX(), e.getY()))
                    break;
            }
            return true;
        }
    };

    /**
     * Does nothing until a row is open. Touches within the open row's vertical span go to the
     * gesture detector; touches anywhere else close that row. Returning false lets the
     * RecyclerView and ItemTouchHelper process every event too.
     */
    private View.OnTouchListener onTouchListener = new View.OnTouchListener() {
        @Override
        public boolean onTouch(View view, MotionEvent e) {
            if (swipedPos < 0) return false;
            Point point = new Point((int) e.getRawX(), (int) e.getRawY());

            // Null when the open row is not laid out, for example after it scrolls off screen. In
            // that case the event is ignored.
            RecyclerView.ViewHolder swipedViewHolder = recyclerView.findViewHolderForPosition(swipedPos);
            if (swipedViewHolder == null || swipedViewHolder.itemView == null)
                return false;
            View swipedItem = swipedViewHolder.itemView;

            Rect rect = new Rect();
            swipedItem.getGlobalVisibleRect(rect);

            if (e.getAction() == MotionEvent.ACTION_DOWN || e.getAction() == MotionEvent.ACTION_UP || e.getAction() == MotionEvent.ACTION_MOVE) {
                if (rect.top < point.y && rect.bottom > point.y)
                    gestureDetector.onTouchEvent(e);
                else {
                    // The row is queued and swipedPos is reset before the redraw, so later touches
                    // are ignored until another swipe opens a row.
                    recoverQueue.add(swipedPos);
                    swipedPos = -1;
                    recoverSwipedItem();
                }
            }
            return false;
        }
    };

    /**
     * Enables left swipes only, and onMove returning false disables drag reordering.
     */
    private void initSwipe() {
        ItemTouchHelper.SimpleCallback simpleCallback = new ItemTouchHelper.SimpleCallback(0, ItemTouchHelper.LEFT) {
            @Override
            public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
                return false;
            }

            @Override
            public float getSwipeThreshold(RecyclerView.ViewHolder viewHolder) {
                return swipeThreshold;
            }

            @Override
            public void onSwiped(RecyclerView.ViewHolder viewHolder, int pos) {
                // Queues the previously open row so it redraws closed; the newly swiped row is not
                // queued and stays open. Its buttons come from the draw-time buffer, and the
                // buffer is cleared so the next swipe rebuilds it.
                int position = viewHolder.getLayoutPosition();
                if (swipedPos != position)
                    recoverQueue.add(swipedPos);
                swipedPos = position;
                if (buttonsBuffer.containsKey(swipedPos))
                    buttons = buttonsBuffer.get(swipedPos);
                else
                    buttons.clear();
                buttonsBuffer.clear();
                swipeThreshold = 0.5f * buttons.size() * 250;
                recoverSwipedItem();

            }

            @Override
            public float getSwipeEscapeVelocity(float defaultValue) {
                // An escape velocity of 0.1 × the default lets a slower fling count as a swipe.
                // The velocity threshold below caps fling speed at 5 × the default.
                return 0.1f * defaultValue;
            }

            @Override
            public float getSwipeVelocityThreshold(float defaultValue) {
                return 5.0f * defaultValue;
            }

            // Draws the red button behind a row moving left and moves the row only two thirds as
            // far as the finger. A negative position, such as a row being removed, is stored in
            // swipedPos and nothing is drawn.
            @Override
            public void onChildDraw(Canvas c, RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, float dx, float dy, int actionState, boolean isCurrentlyActive) {
                int position = viewHolder.getLayoutPosition();
                View itemView = viewHolder.itemView;

                if (position < 0) {
                    swipedPos = position;
                    return;
                }

                if (actionState == ItemTouchHelper.ACTION_STATE_SWIPE) {
                    if (dx < 0) {
                        // A drag of −300 becomes −200 here, and the scaled value is also what
                        // super.onChildDraw uses to move the row.
                        dx = dx / 1.5f;

                        List<SMFragmentSalesCart.UnderlayButton> buffer = new ArrayList<>();

                        if (!buttonsBuffer.containsKey(position)) {
                            instantiateUnderlayButton(viewHolder, buffer, swipedPos);
                            buttonsBuffer.put(position, buffer);
                        } else {
                            buffer = buttonsBuffer.get(position);
                        }

                        // For dx −200, one button and a row 1000 wide, this gives −50, so
                        // drawButtons draws a 50-pixel-wide button at the right edge.
                        float translationX = dx * buffer.size() * 250 / itemView.getWidth();
                        drawButtons(c, itemView, buffer, position, translationX);
                    }
                }
                super.onChildDraw(c, recyclerView, viewHolder, dx, dy, actionState, isCurrentlyActive);
            }
        };
        itemTouchHelper = new ItemTouchHelper(simpleCallback);
        itemTouchHelper.attachToRecyclerView(recyclerView);
    }


    /**
     * Drains the queue and rebinds each queued row, which redraws it without the swipe offset.
     * Entries of −1, queued when no row was open, are skipped.
     */
    private synchronized void recoverSwipedItem() {
        while (!recoverQueue.isEmpty()) {
            int pos = recoverQueue.poll();
            if (pos > -1) {
                recyclerView.getAdapter().notifyItemChanged(pos);
            }
        }
    }

    /**
     * Lays the buttons out from the row's right edge leftwards, each with an equal share of the
     * exposed width −dx. For example, two buttons with dx −100 are 50 wide each.
     */
    private void drawButtons(Canvas c, View itemView, List<SMFragmentSalesCart.UnderlayButton> buffer, int pos, float dx) {
        float right = itemView.getRight();
        float dButtonWidth = (-1) * dx / buffer.size();

        for (SMFragmentSalesCart.UnderlayButton button : buffer) {
            float left = right - dButtonWidth;
            button.onDraw(c, new RectF(left, itemView.getTop(), right, itemView.getBottom()), pos);
            right = left;
        }
    }

    /**
     * Adds one red DELETE button. The pos argument is not used here; the listener instead receives
     * the position the button stored during its last draw.
     */
    public void instantiateUnderlayButton(RecyclerView.ViewHolder viewHolder, List<SMFragmentSalesCart.UnderlayButton> underlayButtons, int pos) {
        underlayButtons.add(new SMFragmentSalesCart.UnderlayButton(
                getActivity(),
                "DELETE",
                0,
                Color.parseColor("#D32F2F"),
                new SMFragmentSalesCart.UnderlayButtonClickListener() {
                    @Override
                    public void onClick(int pos) {
                        // On success the row is removed and later rows rebind so numbering and
                        // dividers stay correct, then totals are recomputed. For an unsaved order
                        // with no invoice-type item left, today's HTAB responses and snaps are
                        // cleared and fab2 is hidden.
                        if (deleteSalesEntry(listSales.get(pos))) {
                            Toast.makeText(getActivity(), "Item deleted", Toast.LENGTH_SHORT).show();
                            listSales.remove(listSales.get(pos));
                            cartItemsAdapter.notifyItemRemoved(pos);
                            cartItemsAdapter.notifyItemRangeChanged(pos, cartItemsAdapter.getItemCount() - pos);
                            setupTotals();

                            if (!taskAlreadySaved) {
                                if (checkInvoiceButtonEnabled()) {
                                    enabledSaveButton = false;
                                    fab2.setVisibility(View.VISIBLE);
                                } else {
                                    enabledSaveButton = true;
                                    String where = "storecode= " + sqlLiteral(storecode) + " "
                                            + "AND projectid= " + sqlLiteral(projectId) + " AND "
                                            + "userid= " + sqlLiteral(mUserAccountId) + " AND "
                                            + "task1= " + sqlLiteral(task1) + " AND "
                                            + "task2= " + sqlLiteral(task2) + " AND "
                                            + "title= " + sqlLiteral(title) + " AND "
                                            + "taskid= " + sqlLiteral(taskid) + " AND "
                                            + "ticketno= " + sqlLiteral(ticketno) + " AND "
                                            + "attr5= " + sqlLiteral("HTAB_" + ticketno) + " AND "
                                            + " " + " Date(responsedate) = Date('now', 'localtime') ";
                                    updateResponseStatus(where);
                                    deleteSnapEntry();
                                    fab2.setVisibility(View.GONE);
                                }
                            }
                        } else {
                            Toast.makeText(getActivity(), "Error while item removing", Toast.LENGTH_SHORT).show();
                        }
                    }
                }
        ));
    }

    /**
     * Deletes by the item's own store, project, user, type, base pack and attr5, limited to
     * unsubmitted rows of today. Rows with any other status, or from another day, are never
     * removed, and the caller then shows an error toast.
     */
    public boolean deleteSalesEntry(SMSalesMaster item) {

        boolean itemDeleted = false;
        try {
            int i = pdbh.deleteDataWhere("SMSales",
                    "storecode= " + sqlLiteral(item.storecode) + " " +
                            "AND projectid= " + sqlLiteral(item.projectId) + " AND " +
                            "userid= " + sqlLiteral(item.userId) + " AND " +
                            "salestype= " + sqlLiteral(item.salesType) + " AND " +
                            "basepackcode = " + sqlLiteral(item.basepackcode) + " AND " +
                            "attr5 = " + sqlLiteral(item.attr5) + " AND " +
                            "status = '0' AND " +
                            "ticketno = " + sqlLiteral(ticketno) + " AND " +
                            "Date(responsedate) = Date('now', 'localtime') ");
            // Because the cart query groups by attr5, one listed item can stand for several
            // SMSales rows. Any positive count counts as success.
            if (i > 0) {
                itemDeleted = true;
            }
        } catch (Exception e) {
            Toast.makeText(getActivity().getApplicationContext(), "DATABASE ERROR : " + e.getCause(), Toast.LENGTH_SHORT).show();
            return false;
        }

        return itemDeleted;
    }

    /**
     * Deletes today's SMSnap rows for this task and ticket. It returns true only if at least one
     * row was removed, and database errors are toasted and return false.
     */
    public boolean deleteSnapEntry() {

        boolean itemDeleted = false;
        try {
            int i = pdbh.deleteDataWhere("SMSnap",
                    "storecode= " + sqlLiteral(storecode) + " " +
                            "AND projectid= " + sqlLiteral(projectId) + " AND " +
                            "userid= " + sqlLiteral(mUserAccountId) + " AND " +
                            "task1= " + sqlLiteral(task1) + " AND " +
                            "task2= " + sqlLiteral(task2) + " AND " +
                            "title= " + sqlLiteral(title) + " AND " +
                            "taskid= " + sqlLiteral(taskid) + " AND " +
                            "ticketno= " + sqlLiteral(ticketno) + " AND " +
                            " " + " Date(responsedate) = Date('now', 'localtime') ");
            if (i > 0) {
                itemDeleted = true;
            }
        } catch (Exception e) {
            Toast.makeText(getActivity().getApplicationContext(), "DATABASE ERROR : " + e.getCause(), Toast.LENGTH_SHORT).show();
            return false;
        }

        return itemDeleted;
    }

    /**
     * Unlike deleteSalesEntry, this has no date or base pack filter. Every unsubmitted row of this
     * sales type for the ticket is deleted, whatever day it was created.
     */
    public boolean deleteSalesEntryOnBack() {

        boolean itemDeleted = false;
        try {
            int i = pdbh.deleteDataWhere("SMSales",
                    "storecode= " + sqlLiteral(storecode) + " " +
                            "AND projectid= " + sqlLiteral(projectId) + " AND " +
                            "userid= " + sqlLiteral(mUserAccountId) + " AND " +
                            "salestype= " + sqlLiteral(salestype) + " AND " +
                            "status = '0' AND " +
                            "ticketno = " + sqlLiteral(ticketno) + " ");
            if (i > 0) {
                itemDeleted = true;
            }
        } catch (Exception e) {
            Toast.makeText(getActivity().getApplicationContext(), "DATABASE ERROR : " + e.getCause(), Toast.LENGTH_SHORT).show();
            return false;
        }
        return itemDeleted;
    }

    /**
     * A swipe button that remembers where it was last drawn and for which position. Until its
     * first onDraw, clickRegion is null and clicks are ignored.
     */
    public static class UnderlayButton {
        private String text;
        private Context mContext;
        private int imageResId;
        private int color;
        private SMFragmentSalesCart.UnderlayButtonClickListener clickListener;
        private int pos;
        private RectF clickRegion;

        public UnderlayButton(Context context, String text, int imageResId, int color, SMFragmentSalesCart.UnderlayButtonClickListener clickListener) {
            this.text = text;
            mContext = context;
            this.imageResId = imageResId;
            this.color = color;
            this.clickListener = clickListener;
        }

        /**
         * x and y are the tap coordinates from the gesture detector. They are compared with the
         * rectangle recorded by the last draw.
         */
        public boolean onClick(float x, float y) {
            if (clickRegion != null && clickRegion.contains(x, y)) {
                clickListener.onClick(pos);
                return true;
            }
            return false;
        }

        /**
         * Fills the rectangle with the button color, then draws the label with a StaticLayout as
         * wide as the rectangle, at 10 scaled pixels. At a density of 2 the text is 20 px. Paint p
         * is used only to measure text bounds at 25 px for the vertical offset.
         */
        public void onDraw(Canvas c, RectF rect, int pos) {
            Paint p = new Paint();
            p.setColor(color);
            c.drawRect(rect, p);

            p.setColor(Color.WHITE);
            p.setTextSize(25);


            TextPaint paint = new TextPaint();
            paint.setAntiAlias(true);
            paint.setColor(Color.WHITE);
            paint.setTextSize(10 * mContext.getResources().getDisplayMetrics().density);

            Rect r = new Rect();
            float cHeight = rect.height();
            float cWidth = rect.width();
            p.getTextBounds(text, 0, text.length(), r);
            float x = cWidth / 2f - r.width() / 2f - r.left;
            // For a rectangle 100 high and text bounds 20 high with bottom 0, y is 40 + 8 = 48,
            // measured from the rectangle's top.
            float y = cHeight / 2.5f + r.height() / 2.5f - r.bottom;
            p.setTextAlign(Paint.Align.CENTER);

            StaticLayout mTextLayout = new StaticLayout(text, paint, (int) rect.width(), Layout.Alignment.ALIGN_CENTER, 1.0f, 0.0f, true);
            c.save();

            // An imageResId of 2 places the layout at the rectangle's left edge. Any other value,
            // including the 0 passed for DELETE, shifts it left by half of x.
            if (imageResId == 2)// left
                c.translate(rect.left, rect.top + y);
            else
                c.translate(rect.left - x / 2, rect.top + y);

            mTextLayout.draw(c);
            c.restore();

            // The click region and position are refreshed on every draw, so a tap always hits the
            // rectangle and row drawn most recently.
            clickRegion = rect;
            this.pos = pos;
        }
    }

    /**
     * Receives the adapter position that the button recorded when it was last drawn.
     */
    public interface UnderlayButtonClickListener {
        void onClick(int pos);
    }

}
