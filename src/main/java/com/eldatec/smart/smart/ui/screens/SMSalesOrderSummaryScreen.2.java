package com.eldatec.smart.smart.ui.screens;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.util.SparseArray;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import com.eldatec.smart.R;
import com.eldatec.smart.database.PlexiceDBHelper;
import com.eldatec.smart.entity.Screen;
import com.eldatec.smart.smart.data.helpers.QuestionResponseHelper;
import com.eldatec.smart.smart.data.model.SMQuestion;
import com.eldatec.smart.smart.ui.controls.ViewHolderBarcode;
import com.eldatec.smart.smart.ui.controls.ViewHolderCheckbox;
import com.eldatec.smart.smart.ui.controls.ViewHolderDropdown;
import com.eldatec.smart.smart.ui.controls.ViewHolderDropdownInfo;
import com.eldatec.smart.smart.ui.controls.ViewHolderLabel;
import com.eldatec.smart.smart.ui.controls.ViewHolderMultiple;
import com.eldatec.smart.smart.ui.controls.ViewHolderThumbs;
import com.eldatec.smart.smart.ui.controls.ViewHolderValidator;
import com.eldatec.smart.smart.ui.dialogs.AlertBottomSheetDialog;
import com.eldatec.smart.smart.ui.dialogs.SMDialogProductInfo;
import com.eldatec.smart.smart.ui.dialogs.progress.CatLoadingView;
import com.eldatec.smart.smart.ui.interfaces.OnRClickListener;
import com.eldatec.smart.smart.utils.TextUtils;
import com.eldatec.smart.sync.models.AuthDetailModel;
import com.eldatec.smart.sync.models.UserCredentials;
import com.eldatec.smart.ui.style.StyleInitializer;
import com.eldatec.smart.util.Utils;

import io.realm.Realm;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class SMSalesOrderSummaryScreen extends Fragment implements View.OnClickListener, OnRClickListener,
        ViewHolderThumbs.OnThumbsClickListener, ViewHolderDropdown.OnDClickListener,
        ViewHolderValidator.OnBClickListener, View.OnFocusChangeListener, AdapterView.OnItemSelectedListener,
        ViewHolderLabel.OnLocationforLabelListener, ViewHolderMultiple.OnMultipleClickListener,
        ViewHolderCheckbox.OnMultipleClickListener, ViewHolderBarcode.BarcodeButtonListener,
        ViewHolderDropdownInfo.OnDClickListener, SMDialogProductInfo.OnOkClickListener,
        SMDialogProductInfo.OnChildFragmentInteractionListener {

    String salesStoreCode = null;

    public SparseArray<byte[]> bmpArray = new SparseArray<>();
    private String selTask = "";
    private boolean isSalesQuestion = false;
    private static Context mCtx;
    private boolean isUpdatedUI = true;
    private boolean isUserOpening = false;

    /**
     * Measures how tall a throwaway TextView would be for the text. The size is in dp and the
     * width is capped at deviceWidth. The result is in pixels.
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
     * Wraps a value as a single-quoted SQL literal, doubling inner quotes so O'Neil becomes
     * 'O''Neil'. A null value becomes the literal 'null', not SQL NULL.
     */
    private static String sqlLiteral(String value) {
        return "'" + String.valueOf(value).replace("'", "''") + "'";
    }


    /*Apply styles to comboBox*/
    private void applyStylestoComboBox() {

        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);

        // Margins are applied only when isUpdatedUI is false. The bottom margin of 20 is in raw
        // pixels, not dp.
        if (!isUpdatedUI) {
            lp.leftMargin = Utils.GetMargin(getContext());
            lp.rightMargin = Utils.GetMargin(getContext());
            _spnOrderType.setLayoutParams(lp);

            ViewGroup.MarginLayoutParams spinnerParams = (ViewGroup.MarginLayoutParams) _spnOrderType.getLayoutParams();
            spinnerParams.bottomMargin = 20;
        }
    }

    /*Apply styles to buttons*/
    private void applyStylestoButton() {

        GradientDrawable gd = new GradientDrawable();
        // Needs styles set by styleScreen first. A missing key or a malformed colour string makes
        // this throw.
        gd.setColor(Color.parseColor(styles.getStyles().get("PrimaryColor").trim()));
        gd.setCornerRadius(4);


        ColorDrawable pressedColor = new ColorDrawable(Color.parseColor(styles.getStyles().get("TertiaryColor").trim()));
        ColorDrawable disabledColor = new ColorDrawable(Color.parseColor("#C6C6C6"));

        // A StateListDrawable uses the first state that matches, so pressed must come before
        // enabled or the pressed colour would never show.
        StateListDrawable sld = new StateListDrawable();
        sld.addState(new int[]{android.R.attr.state_pressed}, pressedColor);
        sld.addState(new int[]{android.R.attr.state_enabled}, gd);
        sld.addState(new int[]{-android.R.attr.state_enabled}, disabledColor);

        // A ColorStateList also takes the first match, and the empty set matches every state, so
        // it must stay last. Text is grey when disabled, PrimaryColor when pressed and
        // TertiaryColor otherwise, the reverse of the background colours.
        int[][] states = new int[][]{
                new int[]{-android.R.attr.state_enabled}, // disabled
                new int[]{android.R.attr.state_pressed}, // pressed
                new int[]{}  // enabled
        };
        int[] colors = new int[]{
                Color.parseColor("#A2A2A2"),
                Color.parseColor(styles.getStyles().get("PrimaryColor").trim()),
                Color.parseColor(styles.getStyles().get("TertiaryColor").trim())
        };
        ColorStateList colorStateList = new ColorStateList(states, colors);

        btnRefresh.setBackground(sld);
        _btnBack.setBackground(sld);
        _btnSubmit.setBackground(sld);

        btnRefresh.setTextColor(colorStateList);
        _btnBack.setTextColor(colorStateList);
        _btnSubmit.setTextColor(colorStateList);


    }


    private Spinner _spnOrderType;
      private TextView _lblOrderno;
      private TextView _lblOrderDate;
    private TextView _txtTicketDate;
    private TextView _txtTicket;
    private RelativeLayout _rlContainer;
    private Button _btnSubmit;
    private Button _btnBack;
    private Button  btnRefresh;

    private View rootView;
    private CatLoadingView mView;
    private StyleInitializer styles;

    private LinearLayout ll_ticketll, ll_ticketno, ll_ticketdate, orderdetails_container, ordersummary_container;
    private View ll_view, ll_view_below;

    private String mUserAccountId, mUserName, projectId;

    private PlexiceDBHelper pdbh;

    private LinearLayout llPlButton;
    String ticketNo;
    String taskId = "";
    private String[] arrOrderType;
    String spnOption = "";
    String originalOption = "";
    private boolean OPExist = false;
    private boolean CLExist = false;
    private ArrayList<String> lstRestrictOrder;
    private boolean isTypeCCS = false;
    Screen screen;

    public ArrayList<SMQuestion> lstQuestions = new ArrayList<>();
    private ArrayList<SMQuestion> lstQuestionsSnap = new ArrayList<>();
    List<String> orderTypeListTemp = null;


    private RecyclerView response_recycler_view;

    /**
     * Reads the user id and username from the rows with Id 1. If either row is missing, the
     * exception is swallowed and the fields keep their previous values.
     */
    public void getRealmObjects() {
        Realm realm = null;
        try {
            realm = Realm.getDefaultInstance();
            realm.executeTransaction(new Realm.Transaction() {
                @Override
                public void execute(Realm realm) {
                    AuthDetailModel authDetailModel = realm.where(AuthDetailModel.class).equalTo("Id", 1).findFirst();
                    mUserAccountId = String.valueOf(authDetailModel.getUserId());
                    UserCredentials credentials = realm.where(UserCredentials.class).equalTo("Id", 1).findFirst();
                    mUserName = credentials.getUsername();

                }
            });
        } catch (Exception ex) {
            // lookup failures are ignored; the realm is closed below
        } finally {
            if (realm != null) {
                realm.close();
            }
        }
    }


    /*Set screen background colours*/
    private void styleScreen(View view) {
        styles = StyleInitializer.getInstance(getActivity());
        view.setBackgroundColor(Color.parseColor(styles.getStyles().get("BackgroundColor").trim()));
    }

    /**
     * rootView must already be inflated. Every lookup here depends on the screen's layout ids.
     */
    private void initViews() {

        ll_ticketll = (LinearLayout) rootView.findViewById(R.id.ll_ticketll);
        ll_ticketno = (LinearLayout) rootView.findViewById(R.id.ll_ticketno);
        ll_ticketdate = (LinearLayout) rootView.findViewById(R.id.ll_ticketdate);
        ll_view = rootView.findViewById(R.id.ll_view);
        ll_view_below = rootView.findViewById(R.id.ll_view_below);

        response_recycler_view = (RecyclerView) rootView.findViewById(R.id.response_recycler_view);
        ordersummary_container = (LinearLayout) rootView.findViewById(R.id.ordersummary_container);
        orderdetails_container = (LinearLayout) rootView.findViewById(R.id.orderdetails_container);
        _lblOrderno = (TextView) rootView.findViewById(R.id.tvorderno);
        _lblOrderDate = (TextView) rootView.findViewById(R.id.tvorderdate);
        _spnOrderType = (Spinner) rootView.findViewById(R.id.spin_ordertype);
        _txtTicketDate = (TextView) rootView.findViewById(R.id.txt_orderdate);
        _txtTicket = (TextView) rootView.findViewById(R.id.txt_orderno);
        _rlContainer = (RelativeLayout) rootView.findViewById(R.id.container);
        _btnSubmit = (Button) rootView.findViewById(R.id.btn_submit);
        _btnBack = (Button) rootView.findViewById(R.id.btn_back);
        btnRefresh = (Button)  rootView.findViewById(R.id.btnRefresh);
        llPlButton = (LinearLayout) rootView.findViewById(R.id.llPlButton);
        mView = new CatLoadingView();
    }

    private void setupAdapter() {

        // The list is copied into an ArrayList because the list from Arrays.asList is fixed-size
        // and would reject remove(). The copy also leaves arrOrderType intact, so the loop can
        // index it by position.
        if (arrOrderType != null) {
            orderTypeListTemp = new ArrayList<>(Arrays.asList(arrOrderType));
        } else {
            orderTypeListTemp = null;
        }

        if (orderTypeListTemp != null && orderTypeListTemp.size() > 0) {

            // walk backwards so removals keep the lower indices aligned with arrOrderType
            for (int i = orderTypeListTemp.size() - 1; i >= 0; i--) {

                // The checks read arrOrderType[i] rather than the list, which stays valid only
                // because removing index i shifts just the entries already visited.
                if (arrOrderType[i].contains("OPENING (OP)")) {
                    // checkOP runs once per entry and overwrites OPExist each time.
                    OPExist = pdbh.checkOP(salesStoreCode, mUserAccountId, projectId);
                    if (OPExist) {
                        // In this branch the entry is the opening one. Either way it is removed
                        // unless isUserOpening is set, so the opening entry is only offered for a
                        // user opening.
                        if (orderTypeListTemp.size() > 0 && arrOrderType[i].contains("OPENING (OP)") && !isUserOpening) {
                            orderTypeListTemp.remove(i);
                        }
                    } else {
                        if (!isUserOpening && (arrOrderType[i].contains("RECEIPT (RE)") || arrOrderType[i].contains("SALES RETURN (SLR)") || arrOrderType[i].contains("STOCK RETURN (STR)") || arrOrderType[i].contains("OPENING (OP)"))) {
                            orderTypeListTemp.remove(i);
                        }
                    }
                } else {
                    // For any entry other than the opening: if an opening exists, the entry is
                    // kept. With no opening but a closing, CL entries go. With neither, RE, SLR
                    // and STR entries go, so only entries like SL or CL remain before the first
                    // opening.
                    OPExist = pdbh.checkOP(salesStoreCode, mUserAccountId, projectId);
                    CLExist = pdbh.checkCL(salesStoreCode, mUserAccountId, projectId);
                    if (OPExist) {
                        if (orderTypeListTemp.size() > 0 && arrOrderType[i].contains("OPENING (OP)")) {
                            orderTypeListTemp.remove(i);
                        }
                    } else {
                        if (CLExist) {
                            if (arrOrderType[i].contains("CLOSING (CL)")) {
                                orderTypeListTemp.remove(i);
                            }
                        } else {
                            if (arrOrderType[i].contains("RECEIPT (RE)") || arrOrderType[i].contains("OPENING (OP)") || arrOrderType[i].contains("SALES RETURN (SLR)") || arrOrderType[i].contains("STOCK RETURN (STR)")) {
                                orderTypeListTemp.remove(i);
                            }
                        }
                    }
                }
            }

        }


        ArrayAdapter adapItem = new ArrayAdapter<String>(getActivity(), R.layout.spinner_textview_new, orderTypeListTemp);
        adapItem.setDropDownViewResource(R.layout.spinner_textview_cta);
        _spnOrderType.setAdapter(adapItem);

        _spnOrderType.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {

                // Every new selection hides refresh and re-enables submit, even a restricted one.
                btnRefresh.setVisibility(View.GONE);
                _btnSubmit.setEnabled(true);

                String selectedVal = _spnOrderType.getSelectedItem().toString();
                originalOption = _spnOrderType.getSelectedItem().toString();
                boolean restrictflag = false;
                // The restriction list is matched against the full spinner label, ignoring case,
                // not against the short code.
                for (String slc : lstRestrictOrder) {
                    if (slc.equalsIgnoreCase(selectedVal))
                        restrictflag = true;
                }

                //validate the order type
                if (restrictflag) {
                    // A restricted choice only shows this alert. spnOption, the ticket and the
                    // shown fragment stay as they were.
                    new AlertBottomSheetDialog.Builder(mCtx)
                            .setAlertType(0).
                            setTitleText(pdbh.getMessage("OrderSummary","MsgroTitle","Alert",projectId))
                            .setContentText(pdbh.getMessage("OrderSummary","MsgroSubmsg","Selected Order restricted from server!",projectId))
                            .setConfirmText(pdbh.getMessage("OrderSummary","MsgroYes","Ok",projectId))
                            .setConfirmClickListener(new AlertBottomSheetDialog.OnClickListener() {
                                @Override
                                public void onClick(AlertBottomSheetDialog sDialog) {
                                    sDialog.dismiss();
                                }
                            })
                            .setCancelText(null)
                            .setCancelClickListener(null)
                            .setCancelable(false)
                            .create().show(getActivity().getSupportFragmentManager(), "AlertBottomSheetDialog");

                } else {
                    // Maps the label to its short code, for example "SALES RETURN (SLR)" to "SLR".
                    // "(SL)" does not match inside "(SLR)", so the order of tests is not
                    // significant. An unmatched label is passed on unchanged.
                    String option = selectedVal;
                    if (selectedVal.contains("(SL)")) {
                        option = "SL";
                    } else if (selectedVal.contains("(OP)")) {
                        option = "OP";
                    } else if (selectedVal.contains("(RE)")) {
                        option = "RE";
                    } else if (selectedVal.contains("(SLR)")) {
                        option = "SLR";
                    } else if (selectedVal.contains("(STR)")) {
                        option = "STR";
                    } else if (selectedVal.contains("(CL)")) {
                        option = "CL";
                    }
                    spnOption = option;
                    // This is called before the question queries below, which read ticketNo.
                    generateTicketNo(spnOption);

                    if(isSalesQuestion){
                        response_recycler_view.setVisibility(View.VISIBLE);

                        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
                        response_recycler_view.setLayoutManager(layoutManager);
                        response_recycler_view.setHasFixedSize(true);

                        String whereQuery = "";
                        if (isTypeCCS) {
                            // This fragment closes a bracket aliased a and opens a left join on
                            // SMResponse. It only forms valid SQL when spliced into a query that
                            // supplies the matching brackets.
                            whereQuery = " storecode =" + sqlLiteral(salesStoreCode) + " AND UPPER(qtype) = UPPER('Task')  AND " +
                                    "UPPER(task1) = UPPER(" + sqlLiteral(selTask) + ") AND task_id = " + sqlLiteral(taskId) + "  )a" +
                                    " left join  ( select * from SMResponse ";

                            // A ticket number holding the text "null" is treated as absent.
                            if (!TextUtils.isEmpty(ticketNo) && !ticketNo.equalsIgnoreCase("null")) {
                                // Date('now','localtime') is today's date in device local time, so
                                // only responses saved today are joined.
                                whereQuery += " WHERE ticketno = " + sqlLiteral(ticketNo) + " AND Date(responsedate)=Date('now','localtime')  AND projectid="+sqlLiteral(projectId);
                            } else {
                                whereQuery += " WHERE Date(responsedate)=Date('now','localtime')  AND projectid="+sqlLiteral(projectId);
                            }

                        } else if (isUserOpening) {
                            // A user opening does not filter on task1.
                            whereQuery = " storecode =" + sqlLiteral(salesStoreCode) + " AND UPPER(qtype) = UPPER('Task')  AND " +
                                    "task_id = " + sqlLiteral(taskId) + " ";

                        } else {

                            whereQuery = " storecode =" + sqlLiteral(salesStoreCode) + " AND UPPER(qtype) = UPPER('Task')  AND " +
                                    "UPPER(task1) = UPPER(" + sqlLiteral(selTask) + ") AND task_id = " + sqlLiteral(taskId) + " ";

                        }

                        if (isUserOpening) {
                            lstQuestions = QuestionResponseHelper.getQAnswersSales(pdbh, projectId, "WHERE " + whereQuery, isTypeCCS);

                            // With no questions, the snapshots and adapter are not replaced, so
                            // any earlier list stays on screen.
                            if (lstQuestions != null && lstQuestions.size() > 0) {
                                // Snapshots are looked up by the title of the first question only,
                                // and only for today's responses under this ticket.
                                String whereQuerySnap = "title=" + sqlLiteral(lstQuestions.get(0).title) + " " +
                                        " AND Date(responsedate)=Date('now','localtime') AND projectid="+sqlLiteral(projectId)+" AND ticketno=" + sqlLiteral(ticketNo) + " ";

                                String whereQueryResp = " storecode =" + sqlLiteral(salesStoreCode) + " AND UPPER(qtype) = UPPER('Task')  AND " +
                                        "task_id = " + sqlLiteral(taskId) + " ";
                                lstQuestionsSnap = QuestionResponseHelper.getQAnswersSnap(pdbh, projectId, "WHERE " + whereQueryResp, "WHERE " + whereQuerySnap);
                                bmpArray = QuestionResponseHelper.getQSnaps(pdbh, " WHERE " + whereQuerySnap);
                                setAdapter(lstQuestions);
                            }
                        } else {
                            lstQuestions = QuestionResponseHelper.getQAnswersSales(pdbh, projectId, "WHERE UPPER(task1) = UPPER(" + sqlLiteral(selTask) + ") AND " + whereQuery, isTypeCCS);


                            if (lstQuestions != null && lstQuestions.size() > 0) {
                                String whereQuerySnap = "title=" + sqlLiteral(lstQuestions.get(0).title) + " " +
                                        " AND Date(responsedate)=Date('now','localtime') AND projectid="+sqlLiteral(projectId)+" AND UPPER(task1) = UPPER(" + sqlLiteral(selTask) + ") AND ticketno=" + sqlLiteral(ticketNo) + " ";
                                String whereQueryResp = " storecode =" + sqlLiteral(salesStoreCode) + " AND UPPER(qtype) = UPPER('Task')  AND " +
                                        "UPPER(task1) = UPPER(" + sqlLiteral(selTask) + ") AND task_id = " + sqlLiteral(taskId) + " ";
                                lstQuestionsSnap = QuestionResponseHelper.getQAnswersSnap(pdbh, projectId, "WHERE " + whereQueryResp, "WHERE " + whereQuerySnap);
                                bmpArray = QuestionResponseHelper.getQSnaps(pdbh, " WHERE " + whereQuerySnap);
                                setAdapter(lstQuestions);
                            }

                        }
                    }
                    // Runs for every unrestricted selection, whether or not sales questions are
                    // shown.
                    changeFragments(spnOption);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
            }
        });
    }

}
