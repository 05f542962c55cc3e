/*
 * Builds a receipt preview from stored question responses and prints it on a Bluetooth printer as
 * text plus images, or shows supplied HTML markup in a web view and prints it as one captured
 * bitmap. onCreateView runs setup in a fixed order: views, user identity from Realm, styling, then
 * arguments and project. After that it takes either the response pipeline (query, on-screen
 * layout, printable text, totals) or the HTML view. A BluetoothService reports its state to
 * mHandler, which opens the device picker when there is no connection, and onActivityResult
 * connects to the picked device. The print button proceeds only while the service is connected,
 * and every byte block goes out through SendDataByte.
 */
package com.eldatec.smart.smart.ui.fragments;

import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PaintFlagsDrawFilter;
import android.graphics.Typeface;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.SparseArray;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.eldatec.smart.R;
import com.eldatec.smart.data.AppData;
import com.eldatec.smart.database.PlexiceDBHelper;
import com.eldatec.smart.smart.data.helpers.QuestionResponseHelper;
import com.eldatec.smart.smart.data.model.SMQuestion;
import com.eldatec.smart.smart.printer.BluetoothService;
import com.eldatec.smart.smart.printer.CommandPrinting;
import com.eldatec.smart.smart.printer.DeviceListActivity;
import com.eldatec.smart.smart.printer.PrintPicture;
import com.eldatec.smart.smart.printer.PrinterCommand;
import com.eldatec.smart.smart.utils.DateUtils;
import com.eldatec.smart.smart.utils.TextUtils;
import com.eldatec.smart.sync.models.AuthDetailModel;
import com.eldatec.smart.sync.models.UserCredentials;
import com.eldatec.smart.ui.baseform.BaseForm;
import com.eldatec.smart.ui.style.StyleInitializer;

import io.realm.Realm;

import java.io.UnsupportedEncodingException;
import java.lang.ref.WeakReference;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;

/**
 * This fragment is used for generating print template
 * and printing it on a Bluetooth printer.
 */

public class SMFragmentPrintingTemplate extends Fragment {

    public BaseForm baseForm;
    private ViewGroup fragmentView;
    private StyleInitializer styles;
    private LinearLayout llUseridDate, llUsernameTime, ll_sku, ll_total, ll_printlayout, ll_web;
    private TextView tv_header, tv_title, tv_perticular, tv_total;
    private String projectId;
    /**
     * Store, task and title values identify the form in every response and snap query; the ticket
     * number narrows the response query further.
     */
    private String storecode, task1, task2, title, ticketno;
    private String mUserName, mUserAccountId;
    private static final String TAG = "SMFragmentPrintingTemp";
    private Button btn_print, btn_back;
    private ScrollView rlMainLayout;
    private PlexiceDBHelper pdbh;
    private String header, orderName;
    private BluetoothService mService = null;
    private BluetoothAdapter mBluetoothAdapter = null;
    /**
     * Set once the device picker has been launched; the handler opens the picker only while this
     * is false, and nothing in this class sets it back to false.
     */
    private boolean isOpen = false;
    private String mConnectedDeviceName = null;
    /**
     * Column titles for multi-input questions, taken from the first such question's responseoption
     * in add_D_Details; they head the printed table and are the keys of answersMap.
     */
    private String[] DtabTitlesArray;
    /**
     * Makes the on-screen title row come only from the first multi-input question that has a
     * response.
     */
    private boolean titleNamesAdded = false;
    /**
     * Characters per printed row; getOutputString splits it evenly between columns, and separators
     * are 48 dashes built by repeat.
     */
    int totalRowItems = 48;
    /**
     * Accumulated by buildStringforPrinting and sent to the printer as one GBK-encoded block.
     */
    private String printText = "";
    private ArrayList<SMQuestion> lstResponses = new ArrayList<>();
    /**
     * Decoded photos and signatures keyed by question description, or the HTML capture under
     * "RECEIPT"; a later image with the same key replaces the earlier one.
     */
    private HashMap<String, Bitmap> imagestoPrint = new HashMap<>();
    /**
     * Running per-column sums keyed by column title, filled while building the print text and read
     * for both printed and on-screen totals.
     */
    private HashMap<String, Double> answersMap = new HashMap<>();
    /**
     * Makes the printed table header (dashes, titles, dashes) appear only before the first
     * multi-input question.
     */
    private boolean isDtabQuestionsAvailable = false;
    private boolean isHTMLPrint = false;
    private WebView webView;
    BitmapGeneratingAsyncTask task;
    /**
     * Holds HTML markup from the arguments; it is loaded as page content, not fetched as an
     * address.
     */
    private String htmlUrl = "";

    // The Handler that gets information back from the BluetoothService
    private final Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Only the codes below are acted on; for state changes only LISTEN and NONE matter,
            // and those, lost connections and failed connections open the device picker at most
            // once through the isOpen guard.
            switch (msg.what) {
                // connection state changed
                case BluetoothService.MESSAGE_STATE_CHANGE: {
                    switch (msg.arg1) {
                        // states without an active connection
                        case BluetoothService.STATE_LISTEN:
                        case BluetoothService.STATE_NONE:
                            if (!isOpen) {
                                checkDeviceListFragment();
                                isOpen = true;
                            }
                            break;
                    }
                    break;
                }
                // connected device name received
                case BluetoothService.MESSAGE_DEVICE_NAME: {
                    // save the connected device's name
                    mConnectedDeviceName = msg.getData().getString("device_name");
                    if (null != getActivity()) {
                        Toast.makeText(getActivity(), "Connected to " + mConnectedDeviceName, Toast.LENGTH_SHORT).show();
                    }
                    break;
                }
                // toast message
                case BluetoothService.MESSAGE_TOAST: {
                    if (null != getActivity()) {
                        // The message's own data is not read; a fixed retry prompt is shown
                        // instead.
                        Toast.makeText(getActivity(), "Please try Again", Toast.LENGTH_SHORT).show();
                    }
                    break;
                }
                // connection lost
                case BluetoothService.MESSAGE_CONNECTION_LOST: {
                    if (!isOpen) {
                        checkDeviceListFragment();
                        isOpen = true;
                    }
                    break;
                }
                // unable to connect
                case BluetoothService.MESSAGE_UNABLE_CONNECT: {
                    if (!isOpen) {
                        checkDeviceListFragment();
                        isOpen = true;
                    }
                    if (null != getActivity()) {
                        Toast.makeText(getActivity(), "Unable to connect device", Toast.LENGTH_SHORT).show();
                    }
                    break;
                }

            }
        }
    };

    /**
     * Instantiates a new Sm fragment printing template.
     */
    public SMFragmentPrintingTemplate() {
        // Required empty public constructor
    }

    /**
     * Instantiates a new Sm fragment printing template.
     *
     * @param baseForm  the base form
     * @param storecode the storecode
     * @param task1     the task 1
     * @param task2     the task 2
     * @param title     the title
     * @param ticketNo  the ticket no
     */
    public SMFragmentPrintingTemplate(BaseForm baseForm, String storecode, String task1, String task2, String title, String ticketNo) {

        // projectId is copied only when the form carries a non-empty one; otherwise initVals
        // resolves it. When the system recreates the fragment, only the empty constructor runs, so
        // these fields stay null.
        this.baseForm = baseForm;
        if (this.baseForm != null && this.baseForm.projectInfo != null &&
                !TextUtils.isEmpty(this.baseForm.projectInfo.projectId)) {
            this.projectId = this.baseForm.projectInfo.projectId;
        }
        this.storecode = storecode;
        this.task1 = task1;
        this.task2 = task2;
        this.title = title;
        this.ticketno = ticketNo;
    }

    @Override
    public void onStart() {
        super.onStart();
        // onStart runs after onCreateView, so initVals has already set the adapter. Request code 2
        // asks the user to enable Bluetooth; because onActivityResult ignores the code, an OK
        // result there also creates the service.
        if (!mBluetoothAdapter.isEnabled()) {
            Intent enableIntent = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
            startActivityForResult(enableIntent, 2);
        } else {
            if (mService == null) {
                initBluetooth();
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (mService != null) {
            // The service is started only from STATE_NONE, so a service that is already connecting or
            // connected is not restarted on resume.
            if (mService.getState() == BluetoothService.STATE_NONE) {
                // Start the Bluetooth services
                mService.start();
            }
        }
    }

    /**
     * Init bluetooth.
     */
    private void initBluetooth() {
        // The service reports connection events back through mHandler on this fragment.
        mService = new BluetoothService(getActivity(), mHandler);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {


        // Inflate the layout for this fragment
        fragmentView = (ViewGroup) inflater.inflate(R.layout.sm_fragment_printing_template, container, false);
        // Order matters here. getRealmObjects fills the user id before generateResponseList
        // queries with it. initVals sets pdbh, projectId and isHTMLPrint before the branch.
        // setUpView fills DtabTitlesArray before buildStringforPrinting reads it, and
        // buildStringforPrinting fills answersMap before setViewForTotal shows it.
        initViews(fragmentView);
        getRealmObjects();
        styleScreen(fragmentView);
        initVals();
        initListener();


        if (!isHTMLPrint) {
            generateResponseList();
            setUpView();
            buildStringforPrinting();
            setViewForTotal();
        } else {

            hideOtherViews();
            setHTMLview();
        }


        return fragmentView;
    }

    private void setHTMLview() {

        // Arguments are non-null on this path, because isHTMLPrint can only be true after initVals
        // read it from them.
        htmlUrl = getArguments().getString("htmlUrl");
        webView.setVisibility(View.VISIBLE);
        ll_web.setVisibility(View.VISIBLE);
        webView.setWebChromeClient(new WebChromeClient());
        WebSettings webSettings = webView.getSettings();
        webSettings.setBuiltInZoomControls(true);
        webSettings.setDatabaseEnabled(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setAllowContentAccess(true);
        webSettings.setAllowFileAccess(true);
        webView.getSettings().setAllowFileAccessFromFileURLs(true);
        webView.getSettings().setAllowUniversalAccessFromFileURLs(true);
        webView.setScrollBarStyle(View.SCROLLBARS_OUTSIDE_OVERLAY);
        webView.setScrollbarFadingEnabled(false);
        webView.getSettings().setJavaScriptEnabled(true);
        // With an empty base URL the string is rendered directly as UTF-8 markup.
        webView.loadDataWithBaseURL("", htmlUrl, "text/html", "UTF-8", null);

        // The capture task is only created here; the print button runs it. The 360 passed in is
        // stored as its width.
        task = new BitmapGeneratingAsyncTask(getContext(), htmlUrl, 360);
    }

    private void hideOtherViews() {

        // Hides every receipt widget so that only the web view area stays on screen in HTML mode.
        tv_header.setVisibility(View.GONE);
        rlMainLayout.setVisibility(View.GONE);
        tv_title.setVisibility(View.GONE);
        tv_perticular.setVisibility(View.GONE);
        tv_total.setVisibility(View.GONE);
        llUseridDate.setVisibility(View.GONE);
        llUsernameTime.setVisibility(View.GONE);
        ll_printlayout.setVisibility(View.GONE);
        ll_sku.setVisibility(View.GONE);
        ll_total.setVisibility(View.GONE);


    }

    private void setViewForTotal() {

        // Adds one "Total <title> : <sum>" line per column title found in answersMap; a title with
        // no entry gets no line. Example: sums 5.0 for Qty and 6.5 for Price show "Total Qty : 5"
        // and "Total Price : 6.5", because "#.##" rounds to two places and drops trailing zeros.
        double totalAmout = 0.0;
        if (DtabTitlesArray != null) {
            for (int i = 0; i < DtabTitlesArray.length; i++) {

                LinearLayout ll_main = new LinearLayout(getActivity());
                ll_main.setOrientation(LinearLayout.VERTICAL);

                DecimalFormat df = new DecimalFormat("#.##");

                TextView tv_key = new TextView(getActivity());
                tv_key.setTextColor(Color.BLACK);

                if (DtabTitlesArray[i] != null && !TextUtils.isEmpty(DtabTitlesArray[i])) {
                    if (answersMap != null && answersMap.size() > 0 && answersMap.containsKey(DtabTitlesArray[i])) {

                        totalAmout = answersMap.get(DtabTitlesArray[i]).doubleValue();

                        if (answersMap.get(DtabTitlesArray[i]) == null || answersMap.get(DtabTitlesArray[i]).toString().equalsIgnoreCase("null"))
                            totalAmout = 0.0;
                        tv_key.setText("Total " + DtabTitlesArray[i] + " : " + df.format(totalAmout));
                        ll_main.addView(tv_key);
                        ll_total.addView(ll_main);
                    }
                }
            }
        }
    }

    /**
     * Generate response list .
     */
    private void generateResponseList() {

        // This narrowed clause filters by user, store, tasks, title and ticket, with every value
        // quoted through sqlLiteral. The clause ends with "AND ", so ticketno has to be appended
        // last to close it.
        String where = "WHERE " +
                "userid=" + sqlLiteral(mUserAccountId) + " " + "AND " +
                "storecode=" + sqlLiteral(storecode) + " " + "AND " +
                "task1=" + sqlLiteral(task1) + " " + "AND " +
                "task2=" + sqlLiteral(task2) + " " + "AND " +
                "title=" + sqlLiteral(title) + " " + "AND ";

        // The PrintNonEmptyResponse setting defaults to "No"; only "Yes" adds the non-empty
        // response condition, which goes in before ticketno so the clause stays well formed.
        if (pdbh.gettypemasterstring(projectId, "PrintNonEmptyResponse", "No").equalsIgnoreCase("Yes")) {
            where = where + "response<>'' AND ";
        }

        where = where + "ticketno=" + sqlLiteral(ticketno) + " ";

        // The first clause matches the form alone (store, task1, task2, title) and the second is
        // the narrowed clause built above; how the two are combined is up to getQAnswers.
        lstResponses = QuestionResponseHelper.getQAnswers(pdbh, projectId, "WHERE " +
                "storecode=" + sqlLiteral(storecode) + " AND " +
                "task1=" + sqlLiteral(task1) + " AND " +
                "task2=" + sqlLiteral(task2) + " AND " +
                "title=" + sqlLiteral(title) + " ", where, false, "");
    }

    private static String sqlLiteral(Object value) {
        // Quotes a value as a SQL string literal by doubling single quotes, so O'Brien becomes
        // 'O''Brien'. String.valueOf turns null into the text null, so a missing value matches the
        // literal 'null'.
        return "'" + String.valueOf(value).replace("'", "''") + "'";
    }

    /**
     * Init views.
     *
     * @param view the view
     */
    private void initViews(ViewGroup view) {

        btn_print = (Button) view.findViewById(R.id.btn_print);
        btn_back = (Button) view.findViewById(R.id.btn_back);
        tv_header = (TextView) view.findViewById(R.id.lbl_header);
        tv_title = (TextView) view.findViewById(R.id.lbl_ordertitle);
        tv_perticular = (TextView) view.findViewById(R.id.lbl_particular);
        tv_total = (TextView) view.findViewById(R.id.lbl_total);
        llUseridDate = (LinearLayout) view.findViewById(R.id.ll_useriddate);
        llUsernameTime = (LinearLayout) view.findViewById(R.id.ll_usernametime);
        ll_printlayout = (LinearLayout) view.findViewById(R.id.ll_printlayout);
        // Rows are stacked vertically as setUpView appends them.
        ll_printlayout.setOrientation(LinearLayout.VERTICAL);
        ll_sku = (LinearLayout) view.findViewById(R.id.ll_sku);
        ll_total = (LinearLayout) view.findViewById(R.id.ll_total);
        rlMainLayout = (ScrollView) view.findViewById(R.id.sv_print_main);
        ll_web = (LinearLayout) view.findViewById(R.id.ll_web);
        webView = (WebView) view.findViewById(R.id.web_view_browser);
    }

    /**
     * Style screen.
     *
     * @param view the view
     */
    private void styleScreen(View view) {

        styles = StyleInitializer.getInstance(getActivity());
        // Color.parseColor throws IllegalArgumentException when the trimmed BackgroundColor style
        // is not a colour string it recognises.
        view.setBackgroundColor(Color.parseColor(styles.getStyles().get("BackgroundColor").trim()));
    }

    /**
     * Init vals.
     */
    private void initVals() {

        if (getArguments() != null) {
            // A missing key means text-receipt mode.
            isHTMLPrint = getArguments().getBoolean("isHTMLPrint", false);
        }
        // A helper that is already set is kept; otherwise the shared one from AppData is used.
        pdbh = pdbh == null ? AppData.getInstance().dbHelper : pdbh;
        // projectId is resolved in this order: the value from the constructor, then the app-wide
        // selected project, then the form's project, which is also written back as the app-wide
        // selection.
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

        // Stored here for onStart and for resolving picked addresses in onActivityResult.
        mBluetoothAdapter = BluetoothAdapter.getDefaultAdapter();

    }

    /**
     * Init listener.
     */
    private void initListener() {
        btn_print.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The print path only starts when the service reports STATE_CONNECTED; any other state
                // shows "Not Connected" and opens the device picker again.
                if (mService != null && mService.getState() == BluetoothService.STATE_CONNECTED) {

                    if (isHTMLPrint) {
                        // An AsyncTask may run only once, and a second execute throws
                        // IllegalStateException, so a finished task is replaced by a new one built
                        // from the same markup. A running task is left alone, so repeated taps do
                        // not start a second capture.
                        if (task.getStatus() != AsyncTask.Status.RUNNING) {
                            try {
                                task.execute();
                            } catch (IllegalStateException e) {
                                if (TextUtils.isNotEmpty(htmlUrl)) {
                                    task = new BitmapGeneratingAsyncTask(getContext(), htmlUrl, 360);
                                    task.execute();
                                }
                            }
                        }
                    } else {
                        // Text mode sends the prebuilt header, printText and any decoded images.
                        printForm();
                    }

                } else {
                    Toast.makeText(getActivity(), "Not Connected", Toast.LENGTH_SHORT).show();
                    // Unlike the handler paths, this opens the picker on every tap, whatever
                    // isOpen holds.
                    checkDeviceListFragment();
                    isOpen = true;
                }
            }
        });

        btn_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                getActivity().onBackPressed();

            }
        });
    }

    /**
     * Gets realm objects.
     */
    public void getRealmObjects() {
        // Reads the record with Id 1 from both the auth and the credential tables. Any exception,
        // including a missing record, is swallowed and leaves the user id and name null. The
        // finally block closes the Realm on every path.
        Realm realm = null;
        try {

            // Obtain a Realm instance
            realm = Realm.getDefaultInstance();
            realm.executeTransaction(new Realm.Transaction() {
                @Override
                public void execute(Realm realm) {
                    AuthDetailModel authDetailModel = realm.where(AuthDetailModel.class)
                            .equalTo("Id", 1).findFirst();
                    mUserAccountId = String.valueOf(authDetailModel.getUserId());
                    UserCredentials model = realm.where(UserCredentials.class)
                            .equalTo("Id", 1).findFirst();
                    mUserName = model.getUsername();
                }
            });
        } catch (Exception e) {

        } finally {
            if (realm != null) {

                realm.close();
            }
        }

    }

    /**
     * Sets up view of printing template.
     */
    private void setUpView() {


        // Type-master settings supply the header and order name, with fixed fallback text when
        // they are not configured.
        header = pdbh.gettypemasterstring(projectId, "PrintCompanyTitle", "ACME PRINT SERVICES COMPANY");
        orderName = pdbh.gettypemasterstring(projectId, "PrintOrderName", "Acme Sales Receipt");

        tv_header.setText(header);
        tv_title.setText(orderName);

        // Only questions with a non-empty response get a view; the kind of view depends on
        // responsetype.
        for (SMQuestion question : lstResponses) {

            if (question.response != null && question.response.length() > 0) {

                if (question.responsetype.equalsIgnoreCase("hmultiinput") || question.responsetype.equalsIgnoreCase("vmultiinput")) {

                    tv_perticular.setVisibility(View.VISIBLE);
                    tv_total.setVisibility(View.GONE);

                    // The title row comes from the first multi-input question only, so later
                    // questions are assumed to share its columns.
                    if (!titleNamesAdded) {
                        add_D_Details(question);
                        titleNamesAdded = true;
                    }

                    // actualResponse is preferred over answer, and a value row is added only when
                    // the chosen string contains "|"; a single-value multi-input response shows no
                    // value row.
                    if (question.actualResponse != null && question.actualResponse.contains("|")) {
                        addResponseValues(question.actualResponse, false, question.description);
                    } else if (question.answer != null && question.answer.contains("|")) {
                        addResponseValues(question.answer, true, question.description);
                    }

                } else if (question.responsetype.equalsIgnoreCase("photo") ||
                        question.responsetype.equalsIgnoreCase("signature")) {

                    //Display images
                    SparseArray<byte[]> sparseSnap = QuestionResponseHelper.getQSnaps(pdbh, " WHERE " +
                            "task1=" + sqlLiteral(question.task1) + " AND " +
                            "task2=" + sqlLiteral(question.task2) + " AND " +
                            "title=" + sqlLiteral(question.title) + " AND " +
                            "projectid=" + sqlLiteral(projectId) + " AND " +
                            "storecode=" + sqlLiteral(question.storecode) + " AND " +
                            "activitycode=" + sqlLiteral(question.activitycode) + " AND " +
                            "qid=" + sqlLiteral(question.qid) + " AND " +
                            "status " + " ='" + "1' ");
                    // Snaps are fetched per question with status '1', matched on project, store,
                    // tasks, title, activity code and qid; the result is then indexed by qid.
                    addQuestionWithPhoto(question, sparseSnap);
                } else {

                    // Plain questions become a bold description next to the response, both in
                    // equal-weight columns.
                    LinearLayout ll_main = new LinearLayout(getActivity());
                    ll_main.setOrientation(LinearLayout.HORIZONTAL);

                    TextView tv_key = new TextView(getActivity());
                    LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT,
                            1.0f
                    );

                    layoutParams.setMargins(3, 10, 3, 10);
                    tv_key.setTextColor(Color.BLACK);
                    tv_key.setTypeface(Typeface.DEFAULT_BOLD);

                    // A row without a description is built but never added to the layout.
                    if (question != null && question.description != null && question.description.length() > 0) {

                        tv_key.setText("" + question.description);
                        tv_key.setLayoutParams(layoutParams);

                        TextView tv_value = new TextView(getActivity());
                        tv_value.setTextColor(Color.BLACK);
                        tv_value.setText("\t" + question.response + "\t");
                        tv_value.setLayoutParams(layoutParams);

                        ll_main.addView(tv_key);
                        ll_main.addView(tv_value);
                        ll_printlayout.addView(ll_main);

                    }
                }
            }

        }
    }

    /**
     * Add question with photo.
     *
     * @param question   the question
     * @param sparseSnap the sparse snap
     */
    private void addQuestionWithPhoto(SMQuestion question, SparseArray<byte[]> sparseSnap) {

        // The image is decoded off the main thread. Until that finishes, the ImageView is empty
        // and the bitmap is not in imagestoPrint, so printing before then leaves the image out.
        LinearLayout question_main = new LinearLayout(getActivity());
        question_main.setOrientation(LinearLayout.VERTICAL);

        TextView tv_key = new TextView(getActivity());
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT,
                1.0f
        );
        layoutParams.setMargins(3, 10, 3, 10);
        tv_key.setTextColor(Color.BLACK);
        tv_key.setTypeface(Typeface.DEFAULT_BOLD);

        if (question != null && question.description != null && question.description.length() > 0) {

            tv_key.setText("" + question.description);
            tv_key.setLayoutParams(layoutParams);

            LinearLayout image_main = new LinearLayout(getActivity());
            image_main.setOrientation(LinearLayout.VERTICAL);
            image_main.setLayoutParams(layoutParams);
            image_main.setGravity(Gravity.CENTER);

            ImageView image = new ImageView(getActivity());
            image.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
            // Together with adjustViewBounds, this caps the preview at 200 by 200 pixels while
            // keeping its aspect ratio.
            image.setMaxWidth(200);
            image.setMaxHeight(200);
            image.setAdjustViewBounds(true);

            // A qid with no stored snap gives null, which the task decodes to no image.
            byte[] imageByteArray = sparseSnap.get(question.qid);
            ImageBitmapWorkerTask task = new ImageBitmapWorkerTask(image, question.description);

            task.execute(imageByteArray);

            image.setLayoutParams(layoutParams);
            question_main.addView(tv_key);
            image_main.addView(image);
            question_main.addView(image_main);
            ll_printlayout.addView(question_main);
        }
    }

    /**
     * Add response values.
     *
     * @param response    the response
     * @param isResponses true to show values tab-prefixed without skipping non-numeric ones
     * @param description the description
     */
    private void addResponseValues(String response, boolean isResponses, String description) {
        // String.split drops trailing empty strings, so "4|abc|" gives ["4", "abc"] and the row
        // can have fewer cells than there are column titles.
        String[] values = response.split("\\|");

        LinearLayout ll_main = new LinearLayout(getActivity());
        ll_main.setOrientation(LinearLayout.HORIZONTAL);

        TextView tv_key = new TextView(getActivity());
        // Value cells and the description share the same 0.3 weight, so the cells line up under
        // the 0.3-weight titles from add_D_Details.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT,
                .3f
        );
        LinearLayout.LayoutParams layoutParams1 = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT,
                .3f
        );

        tv_key.setTextColor(Color.BLACK);
        tv_key.setText("" + description);
        tv_key.setLayoutParams(layoutParams1);
        // The description gets its own line in ll_sku, above the row of values.
        ll_sku.addView(tv_key);

        for (int i = 0; i < values.length; i++) {
            TextView tv_value = new TextView(getActivity());
            tv_value.setTextColor(Color.BLACK);
            DecimalFormat df = new DecimalFormat("#.##");
            // With isResponses true, values are shown tab-prefixed, an empty value as a blank
            // cell, and others are parsed without a catch.
            // Otherwise an unparseable value leaves an empty cell that is still added, so columns
            // stay aligned.
            if (isResponses) {
                tv_value.setText("\t" + (values[i].trim().isEmpty() ? "" : df.format(Double.parseDouble(values[i]))));
            } else {
                try {
                    tv_value.setText(" " + df.format(Double.parseDouble(values[i])));
                } catch (NumberFormatException e) {

                    e.printStackTrace();
                }
            }
            tv_value.setLayoutParams(layoutParams);
            ll_main.addView(tv_value);
        }
        ll_sku.addView(ll_main);
    }

    /**
     * Add dtab details.
     *
     * @param question the question
     */
    private void add_D_Details(SMQuestion question) {

        // Column titles are the parts of responseoption before any ":"; for example
        // "Qty:int|Price|Tax:dec" gives Qty, Price and Tax.
        if (question.responseoption.contains("|")) {

            String[] values = question.responseoption.split("\\|");
            DtabTitlesArray = new String[values.length];

            for (int i = 0; i < values.length; i++) {

                if (values[i].contains(":")) {
                    String[] value = values[i].split("\\:");
                    DtabTitlesArray[i] = value[0];
                } else {
                    DtabTitlesArray[i] = values[i];
                }
            }
        } else if (question.responseoption.contains(":")) {

            // There is no "|" on this path, so the split yields one element: "Qty:int" gives the
            // single title Qty.
            String[] values = question.responseoption.split("\\|");
            DtabTitlesArray = new String[values.length];

            for (int i = 0; i < values.length; i++) {

                DtabTitlesArray[i] = values[i].split("\\:")[0];
            }

        } else {

            // A plain option such as "Qty" becomes the only column.
            DtabTitlesArray = new String[1];
            DtabTitlesArray[0] = question.responseoption;

        }

        LinearLayout ll_main = new LinearLayout(getActivity());
        ll_main.setOrientation(LinearLayout.HORIZONTAL);

        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT,
                .3f
        );

        // Builds the on-screen title row with the same 0.3 weight that addResponseValues uses.
        for (int i = 0; i < DtabTitlesArray.length; i++) {

            TextView tv_key = new TextView(getActivity());
            tv_key.setTextColor(Color.BLACK);
            tv_key.setText(" " + DtabTitlesArray[i]);
            tv_key.setLayoutParams(layoutParams);
            ll_main.addView(tv_key);
        }
        ll_sku.addView(ll_main);
    }

    /**
     * Build string that can be printed.
     */
    private void buildStringforPrinting() {

        // Each header line has two fields, so getOutputString gives each 24 of the 48 columns.
        printText = printText +
                getOutputString(
                        "UserId: " + mUserAccountId,
                        "Date: " + DateUtils.getCurrentDate());
        printText = printText +
                getOutputString(
                        "User Name :" + mUserName,
                        "Time:" + DateUtils.getCurrentTime1());

        printText = printText + "\nStore Info--------------------------------------\n";

        String[] values;
        for (SMQuestion question : lstResponses) {

            // Multi-input questions become table rows; response is used when non-empty, otherwise
            // actualResponse when it is present.
            if (question.responsetype.equalsIgnoreCase("hmultiinput") || question.responsetype.equalsIgnoreCase("vmultiinput")) {

                if (question != null && !TextUtils.isEmpty(question.response)) {
                    printText = printText + "\n";
                    // The table header is printed once, before the first multi-input row.
                    if (!isDtabQuestionsAvailable) {

                        printText = printText + repeat("-", totalRowItems);
                        printText = printText + getOutputString(DtabTitlesArray);
                        printText = printText + repeat("-", totalRowItems);

                        isDtabQuestionsAvailable = true;
                    }

                    printText = printText + getOutputString(question.description);

                    DecimalFormat df = new DecimalFormat("#.##");

                    if (question.response.contains("|")) {
                        values = question.response.split("\\|");
                        String[] formattedValues = new String[values.length];
                        for (int i = 0; i < values.length; i++) {
                            String responseValue = values[i];
                            // An empty cell counts as 0; a non-numeric cell makes
                            // Double.parseDouble throw NumberFormatException, which nothing in
                            // this method catches.
                            double currentResponseValue = (responseValue == null || responseValue.equalsIgnoreCase("")) ? 0 : Double.parseDouble(values[i]);

                            formattedValues[i] = df.format(currentResponseValue);
                            // A row adds to the totals only when its cell count equals the number
                            // of titles. Example: titles Qty and Price with rows "2|5.5" and "3|1"
                            // give Qty 5 and Price 6.5, while "1|2|" splits to two cells and would
                            // not count against three titles.
                            if (DtabTitlesArray != null && values.length == DtabTitlesArray.length && DtabTitlesArray[i] != null) {
                                if (answersMap.containsKey(DtabTitlesArray[i])) {
                                    currentResponseValue = (responseValue == null || responseValue.equalsIgnoreCase("")) ? 0 : Double.parseDouble(values[i]);
                                    currentResponseValue = currentResponseValue + answersMap.get(DtabTitlesArray[i]);
                                } else {
                                    currentResponseValue = (responseValue == null || responseValue.equalsIgnoreCase("")) ? 0 : Double.parseDouble(values[i]);
                                }

                                answersMap.put(DtabTitlesArray[i], currentResponseValue);
                            }
                        }

                        printText = printText + getOutputString(formattedValues);
                    } else {
                        // A multi-input response without "|" prints as one formatted value and
                        // never adds to the totals.
                        double responseValue = 0;
                        responseValue = (question.response == null || question.response.equalsIgnoreCase("")) ? 0 :
                                Double.parseDouble(question.response);
                        String[] arr = new String[1];
                        arr[0] = df.format(responseValue);
                        printText = printText + getOutputString(arr);
                    }
                    printText = printText + repeat("-", totalRowItems);
                } else if (question != null && question.actualResponse != null) {
                    printText = printText + "\n";
                    if (!isDtabQuestionsAvailable) {

                        printText = printText + repeat("-", totalRowItems);
                        printText = printText + getOutputString(DtabTitlesArray);
                        printText = printText + repeat("-", totalRowItems);

                        isDtabQuestionsAvailable = true;
                    }

                    // The description is passed alone, so it takes the whole row unpadded.
                    printText = printText + getOutputString(question.description);


                    DecimalFormat df = new DecimalFormat("#.##");

                    if (question.actualResponse.contains("|")) {
                        values = question.actualResponse.split("\\|");
                        String[] formattedValues = new String[values.length];
                        for (int i = 0; i < values.length; i++) {
                            String responseValue = values[i];
                            double currentResponseValue = (responseValue == null || responseValue.equalsIgnoreCase("")) ? 0 : Double.parseDouble(values[i]);

                            formattedValues[i] = df.format(currentResponseValue);
                            if (DtabTitlesArray != null && values.length == DtabTitlesArray.length && DtabTitlesArray[i] != null) {
                                if (answersMap.containsKey(DtabTitlesArray[i])) {

                                    currentResponseValue = (responseValue == null || responseValue.equalsIgnoreCase("")) ? 0 : Double.parseDouble(values[i]);
                                    currentResponseValue = currentResponseValue + answersMap.get(DtabTitlesArray[i]);
                                } else {
                                    currentResponseValue = (responseValue == null || responseValue.equalsIgnoreCase("")) ? 0 : Double.parseDouble(values[i]);
                                }

                                answersMap.put(DtabTitlesArray[i], currentResponseValue);
                            }
                        }
                        printText = printText + getOutputString(formattedValues);

                    } else {
                        // An empty actualResponse without "|" prints no value line, whereas the
                        // response path above would print 0.
                        if (!question.actualResponse.equalsIgnoreCase("")) {
                            double responseValue = Double.parseDouble(question.actualResponse);
                            String[] arr = new String[1];
                            arr[0] = df.format(responseValue);
                            printText = printText + getOutputString(arr);
                        }
                    }
                    printText = printText + repeat("-", totalRowItems);
                }

            } else if (question.responsetype.equalsIgnoreCase("photo") ||
                    question.responsetype.equalsIgnoreCase("Signature")) {
                // photos and signatures are printed as images from imagestoPrint
            } else {
                // Photo and signature questions add no text; other answered questions print as
                // description and ": response" in two 24-column fields.
                if (question != null && question.response != null &&
                        question.response.length() > 0 && question.description != null) {

                    printText = printText + getOutputString(question.description, ": " + question.response);
                }
            }
        }

        // Every column title gets a total line, with 0 for titles that never received a matching
        // row.
        if (DtabTitlesArray != null) {
            for (int i = 0; i < DtabTitlesArray.length; i++) {
                DecimalFormat df = new DecimalFormat("#.##");
                double totalAmout = answersMap.get(DtabTitlesArray[i]) == null || answersMap.get(DtabTitlesArray[i]).toString().equalsIgnoreCase("null") ? 0 : answersMap.get(DtabTitlesArray[i]).doubleValue();
                printText = printText + "Total " + DtabTitlesArray[i] + " : " + df.format(totalAmout) + "\n";
            }

            // Three newlines leave blank paper after the totals.
            printText = printText + "\n\n\n";
        }
    }


    /**
     * Pads the fields into equal columns of a 48-character row and ends with a newline. One field
     * is written as is, three fields get 16 columns each, and a null array such as an unset
     * DtabTitlesArray gives just "\n". An empty array divides by zero and throws
     * ArithmeticException.
     */
    private String getOutputString(String... strings) {

        String outputString = "";
        if (null != strings) {
            int totalspaceAlloted = totalRowItems / strings.length;
            if (strings.length == 1) {
                outputString = outputString + strings[0];
            } else {
                outputString = outputString + getStringUsingLength(totalspaceAlloted, strings);
            }
        }
        return outputString + "\n";
    }

    /**
     * Each string is padded to maxLimit or wrapped into maxLimit chunks. With maxLimit 24,
     * "UserId: 123" (11 chars) gets 13 spaces of padding. A 30-char first field prints 24 chars,
     * then a newline with the remaining 6 chars padded by 18 spaces. If that field is the last
     * one, the newline is followed by 24 spaces of indentation instead and the 6 chars are not
     * padded.
     */
    private String getStringUsingLength(int maxLimit, String... strings) {
        //This method will receive string as parameters and
        // maxLimit for maximun string it will print in line
        String allignedString = "";
        for (int i = 0; i < strings.length; i++) {
            String string = strings[i];
            if (string.length() < maxLimit) {
                //append string to allignedString;
                allignedString = allignedString + (string + repeat(" ", maxLimit - string.length()));
            } else if (string.length() > maxLimit) {
                //start appending to string, if length exceeds
                // maxLimit create new line
                int lineCounter = (int) Math.ceil((float) string.length() / maxLimit);
                for (int j = 0; j < lineCounter; j++) {
                    if (string.length() > maxLimit && j == 0) {
                        //for first line putting string without "\n"
                        allignedString = allignedString + (string.substring(0, maxLimit));
                    } else {
                        if (i == strings.length - 1) {
                            allignedString = allignedString + ("\n" + repeat(" ", maxLimit));
                        } else {
                            allignedString = allignedString + ("\n");
                        }
                        //for other lines putting string with "\n"
                        int alignLenght = 0;
                        if (string.length() > ((j + 1) * maxLimit)) {
                            allignedString = allignedString + (
                                    string.substring((j * maxLimit), ((j + 1) * maxLimit)));
                            alignLenght = (string.substring(j * maxLimit, string.length())).length();
                        } else {
                            allignedString = allignedString + (
                                    string.substring((j * maxLimit), string.length()));
                            alignLenght = (string.substring(j * maxLimit, string.length())).length();
                        }
                        //aligning the lines
                        if (i != strings.length - 1) {
                            allignedString = allignedString + (
                                    repeat(" ", (maxLimit - alignLenght)));
                        }
                    }
                }
            } else {
                //if length is equal to max limit
                allignedString = allignedString + (string);
            }
        }
        return allignedString;
    }

    protected String repeat(String character, int s) {
        // Builds s NUL characters and replaces each one, so repeat("-", 48) gives 48 dashes; a
        // negative s throws NegativeArraySizeException.
        return new String(new char[s]).replace("\0", character);
    }

    /**
     * Check device list fragment.
     */
    private void checkDeviceListFragment() {
        // Request code 101 launches the device list; onActivityResult reads the chosen address
        // from its EXTRA_DEVICE_ADDRESS extra.
        Intent serverIntent = new Intent(getActivity(),
                DeviceListActivity.class);
        startActivityForResult(serverIntent, 101);
    }

    /**
     * Generates the bytes for printing.
     */
    private void printForm() {

        // HTML mode prints only imagestoPrint; in that mode setUpView never runs, so the map holds
        // just the "RECEIPT" capture.
        if (isHTMLPrint) {
            if (imagestoPrint != null && imagestoPrint.size() > 0) {
                printImages(imagestoPrint);
            }
        } else {
            try {

                byte[] altAlign;
                // altAlign and gsExcArray refer to the shared arrays in CommandPrinting, so
                // writing their third byte changes the command for every later sender until it is
                // written again.
                altAlign = CommandPrinting.ESC_Align;
                SendDataByte(CommandPrinting.ESC_Align);
                byte[] gsExcArray = CommandPrinting.GS_ExclamationMark;
                gsExcArray[2] = 0x00;
                SendDataByte(CommandPrinting.GS_ExclamationMark);

                // GBK is the charset used for every text block sent to the printer.
                SendDataByte((" " + header).getBytes("GBK"));
                SendDataByte(CommandPrinting.LF);
                SendDataByte(orderName.getBytes("GBK"));

                // The third byte of the alignment command is set to 0x01 for the spacer line and
                // back to 0x00 for the body.
                altAlign[2] = 0x01;
                SendDataByte(CommandPrinting.ESC_Align);
                gsExcArray[2] = 0x00;
                SendDataByte(CommandPrinting.GS_ExclamationMark);

                SendDataByte(CommandPrinting.ESC_SP);
                SendDataByte(CommandPrinting.LF);

                altAlign[2] = 0x00;
                SendDataByte(CommandPrinting.ESC_Align);
                gsExcArray[2] = 0x00;
                SendDataByte(CommandPrinting.GS_ExclamationMark);

                // The body is sent as one block, followed by images, a paper feed of 48 and the
                // GS_V_m_n command.
                SendDataByte(printText.getBytes("GBK"));
                if (imagestoPrint != null && imagestoPrint.size() > 0) {
                    printImages(imagestoPrint);
                }

                SendDataByte(PrinterCommand.POS_Set_PrtAndFeedPaper(48));
                SendDataByte(CommandPrinting.GS_V_m_n);
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
        }
    }


    private void printImages(HashMap<String, Bitmap> imagesMap) {

        // HashMap iteration order is not the order the images were added, so photos may print in
        // any order.
        for (String key : imagesMap.keySet()) {

            try {

                byte[] altAlign;
                altAlign = CommandPrinting.ESC_Align;
                altAlign[2] = 0x00;
                SendDataByte(CommandPrinting.ESC_Align);
                byte[] gsExcArray = CommandPrinting.GS_ExclamationMark;
                gsExcArray[2] = 0x00;
                SendDataByte(CommandPrinting.GS_ExclamationMark);
                // Every image is preceded by a feed and the GS_V_m_n command, then the printer is
                // re-initialised before the raster bytes are sent.
                SendDataByte(PrinterCommand.POS_Set_PrtAndFeedPaper(48));
                SendDataByte(CommandPrinting.GS_V_m_n);
                if (imagesMap.get(key) != null) {
                    // PrintPicture turns the bitmap into printer raster bytes with the arguments
                    // 361 and 0.
                    byte[] b = PrintPicture.POS_PrintBMP(imagesMap.get(key), 361, 0);
                    SendDataByte(CommandPrinting.ESC_Init);
                    SendDataByte(CommandPrinting.LF);
                    SendDataByte(b);
                    SendDataByte(PrinterCommand.POS_Set_PrtAndFeedPaper(70));
                    SendDataByte(PrinterCommand.POS_Set_Cut(1));
                    SendDataByte(PrinterCommand.POS_Set_PrtInit());
                }
            } catch (Exception e) {
                // A failure on one image is logged and the loop moves on to the next.
                e.printStackTrace();
            }
        }
    }

    private void SendDataByte(byte[] data) {

        // The state is checked for every block, so a connection lost partway through printing
        // shows a toast for each remaining block and sends nothing more.
        if (mService.getState() != BluetoothService.STATE_CONNECTED) {
            Toast.makeText(getActivity(), "Not Connected", Toast.LENGTH_SHORT).show();
            return;
        }
        mService.write(data);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);


        // The request code is not checked, so OK results from both the enable request and the
        // picker end up here; only a result carrying a valid address starts a connection.
        if (resultCode == Activity.RESULT_OK) {
            if (mService == null) {
                initBluetooth();
            }
            if (data != null) {
                String address = data.getExtras().getString(DeviceListActivity.EXTRA_DEVICE_ADDRESS);

                // checkBluetoothAddress returns false for null or malformed addresses, so those
                // are ignored without a message.
                if (BluetoothAdapter.checkBluetoothAddress(address)) {
                    BluetoothDevice device = mBluetoothAdapter.getRemoteDevice(address);
                    if (mService != null && device != null) {
                        mService.connect(device);
                    } else {
                        if (getActivity() != null)
                            Toast.makeText(getActivity(), "Unable to pair device, please retry.", Toast.LENGTH_SHORT).show();
                    }
                }
            }
        }
    }


    /**
     * Decodes one snap's bytes off the main thread, shows the result in the preview image and
     * registers it for printing under the question description.
     */
    private class ImageBitmapWorkerTask extends AsyncTask<byte[], Void, Bitmap> {

        /**
         * A weak reference lets the ImageView be collected if the view is destroyed before
         * decoding finishes.
         */
        private final WeakReference<ImageView> imageViewReference;
        private byte[] data = null;
        private String description;
        private boolean decodeFailed = false;

        public ImageBitmapWorkerTask(ImageView imageView, String description) {
            // Use a WeakReference to ensure the ImageView can be garbage collected
            imageViewReference = new WeakReference<>(imageView);
            this.description = description;
        }

        @Override
        protected Bitmap doInBackground(byte[]... params) {
            // Only the first byte array passed to execute is used.
            data = params[0];


            Bitmap bitmap = null;

            BitmapFactory.Options options = new BitmapFactory.Options();

            try {
                if (data != null) {
                    bitmap = BitmapFactory.decodeByteArray(data, 0, data.length, options);
                    // imagestoPrint is written in onPostExecute on the main thread, where it is
                    // also read when printing.
                }
            } catch (OutOfMemoryError e) {
                e.printStackTrace();
                // An out-of-memory decode returns null and sets this flag so onPostExecute can
                // warn the user.
                decodeFailed = true;
                System.gc();
            }

            return bitmap;
        }


        @Override
        protected void onPostExecute(Bitmap bitmap) {
            if (decodeFailed && getActivity() != null)
                Toast.makeText(getActivity(), "Error while displaying photo. Please wait for a minute and retake the photo", Toast.LENGTH_LONG).show();

            if (bitmap != null) {
                // imagestoPrint is written only here on the main thread, which is also where
                // printing reads it.
                imagestoPrint.put(description, bitmap);
            }
            if (imageViewReference != null && bitmap != null) {
                final ImageView imageView = imageViewReference.get();
                if (imageView != null) {
                    imageView.setImageBitmap(bitmap);
                }
            }
        }

    }

    /**
     * Draws the laid-out web view into a bitmap and hands it to printForm as the "RECEIPT" image.
     */
    class BitmapGeneratingAsyncTask extends AsyncTask<Void, Void, Bitmap> {

        private final WeakReference<Context> context;
        private final String html;
        private final int width;
        private Bitmap capture;

        BitmapGeneratingAsyncTask(Context context, String html, int width) {
            // Only the application context is kept.
            this.context = new WeakReference<>(context.getApplicationContext());
            this.html = html;
            this.width = width;
        }

        @Override
        protected void onPreExecute() {
            // Drawing the web view happens in onPreExecute because views must be drawn on the main
            // thread. The bitmap takes the view's measured size, and Bitmap.createBitmap throws
            // IllegalArgumentException when that width or height is 0. RGB_565 stores no alpha
            // channel.
            Bitmap bm = Bitmap.createBitmap(webView.getMeasuredWidth(), webView.getMeasuredHeight(),
                    Bitmap.Config.RGB_565);
            Canvas bigcanvas = new Canvas(bm);

            bigcanvas.setDrawFilter(new PaintFlagsDrawFilter(Paint.ANTI_ALIAS_FLAG, 0));
            // Draw the rendered web content into the bitmap
            webView.draw(bigcanvas);
            capture = bm;
        }

        @Override
        protected Bitmap doInBackground(Void... v) {
            // The capture is already complete, so the background step just passes it along.
            return capture;
        }

        @Override
        protected void onPostExecute(Bitmap bitmap) {

            if (bitmap != null) {
                // Storing under "RECEIPT" means each new capture replaces the previous one instead
                // of adding a second image to the printout.
                imagestoPrint.put("RECEIPT", bitmap);
                printForm();
            }

        }
    }

}
