/*
 * Shows the status of one store in one of three modes and switches between them on request. The
 * first mode shows a local HTML report in a WebView, and it may first fill that report with SQL
 * results computed in the background. The second loads a URL in the same WebView, and the third
 * lists label/value rows in a RecyclerView whose gap-report rows drill down into a four-column
 * table of failed SKUs. A map callback places a marker at the store and shows the live distance to
 * it. onCreateView must run before any setup method because every setup method uses its views and
 * database helper, setReportId must come before an in-app report run, and setSt must come before
 * the list adapter binds rows. The views, the lists, level, isPrintEnabled, mFile and jsonString
 * are shared between the setup methods, the adapters, the WebView client and the background task.
 */
package com.eldatec.smart.smart.ui.fragments;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.location.Location;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.URLUtil;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.cardview.widget.CardView;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.DrawableCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.BitmapDescriptor;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.material.snackbar.Snackbar;
import com.eldatec.smart.PlexiceActivity;
import com.eldatec.smart.R;
import com.eldatec.smart.data.AppData;
import com.eldatec.smart.database.PlexiceDBHelper;
import com.eldatec.smart.define.Define;
import com.eldatec.smart.smart.data.helpers.StoreCVHelper;
import com.eldatec.smart.smart.data.model.SMFailedSKU;
import com.eldatec.smart.smart.data.model.SMStoreCV;
import com.eldatec.smart.smart.ui.screens.SMStoreCVScreen;
import com.eldatec.smart.smart.utils.FileUtils;
import com.eldatec.smart.smart.utils.LocationUtils;
import com.eldatec.smart.smart.utils.TextUtils;
import com.eldatec.smart.ui.fab.FloatingActionButton;
import com.eldatec.smart.ui.style.StyleInitializer;
import com.eldatec.smart.smart.utils.ShareUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.ref.WeakReference;
import java.util.ArrayList;

public class SMFragmentStoreStatus extends Fragment implements OnMapReadyCallback, GoogleMap.OnInfoWindowClickListener, GoogleMap.OnMyLocationChangeListener {

    private static final String TAG = "StoreStatusFragment";
    /**
     * Attribute1, Val1 and icons1 are read by index together: a row's label, its value and its
     * icon file name share one position. The list branch of each setup method replaces them, and a
     * gap-report click replaces the first two.
     */
    private ArrayList<String> Attribute1 = new ArrayList<>();
    private ArrayList<String> Val1 = new ArrayList<>();
    private ArrayList<String> icons1 = new ArrayList<>();
    StoreStatusAdapter storeStatusAdapter;
    private View rootView;
    String title = "", userid = "";
    private FloatingActionButton btnPrint;
    private FloatingActionButton btnShare;
    private ProgressBar progressBar;
    /**
     * Set to true when an InAppReportingDataTask is created and set back to false at the end of
     * appendJsonText. While it is true, the in-app branch of both setup methods returns at once,
     * so a second fill cannot start over a running one.
     */
    boolean isRefrehingReport = false;
    private LinearLayout llHeader;
    private RecyclerView.LayoutManager mLayoutManager;
    private String taskName;
    /**
     * Drill-down depth for GapReport rows. At 0, a click loads that category's level-1 rows. At 1,
     * a click opens the failed-SKU table. At 2, no click branch matches, so further clicks do
     * nothing.
     */
    public int level = 0;
    public RecyclerView rvStorestatus;
    CardView cardMap, cardHeaders;
    private String mUserAccountId;
    public SMStoreCVScreen sv;
    private String projectId;
    private PlexiceDBHelper pdbh;
    /**
     * Read by StoreStatusAdapter to pick the row layout and the binding branch ("Report",
     * "GapReport" or another value). It must be set through setSt before rows are created, because
     * the adapter calls equalsIgnoreCase on it directly.
     */
    public String st;
    private ArrayList<SMStoreCV> storeData;
    MapView mapView;
    /**
     * Latitude at index 0 and longitude at index 1, from the call-cycle table. The map and
     * distance code treat it as unknown when it is null, when its length is not 2, or when either
     * coordinate is exactly 0.0.
     */
    public double[] storeLocation;
    public String storeName = "";
    TextView tvDistance;
    private TextView tv_headervalue;
    private TextView tv_headerkey;
    private TextView tv_headerresponse;
    private TextView tv_headerstatus;

    /**
     * The project id goes through the constructor, and only the page title goes into the arguments
     * Bundle.
     */
    public static SMFragmentStoreStatus newInstance(String pageTitle, String projectId) {
        SMFragmentStoreStatus myFragment = new SMFragmentStoreStatus(projectId);
        Bundle args = new Bundle();
        myFragment.setArguments(args);
        // Putting the title after setArguments still works, because the fragment holds this same
        // Bundle object, so getArguments() later returns a Bundle that contains "Page".
        args.putString("Page", pageTitle);
        return myFragment;
    }

    /**
     * The framework needs a public no-argument constructor to re-create the fragment. With this
     * constructor projectId stays null until onCreateView can take it from the screen object.
     */
    public SMFragmentStoreStatus() {

    }

    public SMFragmentStoreStatus(String projectId) {
        this.projectId = projectId;
    }

    public WebView webview_compontent;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Binds every view the setup methods later use, takes the initial lists from a new
        // SMStoreCVScreen, and loads the store's location and name so that onMapReady can use
        // them.
        rootView = inflater.inflate(R.layout.fragment_storestatus, container, false);
        rvStorestatus = rootView.findViewById(R.id.rv_storestatus);
        webview_compontent = rootView.findViewById(R.id.webview_compontent);
        btnPrint = rootView.findViewById(R.id.fab_btn_print);
        btnShare = rootView.findViewById(R.id.fab_btn_share);
        progressBar = (ProgressBar) rootView.findViewById(R.id.progressBar);
        llHeader = (LinearLayout) rootView.findViewById(R.id.ll_headers);
        tv_headerkey = (TextView) rootView.findViewById(R.id.tv_headerkey);
        tv_headervalue = (TextView) rootView.findViewById(R.id.tv_headervalue);
        tv_headerresponse = (TextView) rootView.findViewById(R.id.tv_headerresponse);
        tv_headerstatus = (TextView) rootView.findViewById(R.id.tv_headerstatus);
        cardMap = rootView.findViewById(R.id.cardMap);
        cardHeaders = rootView.findViewById(R.id.cardHeaders);
        mapView = rootView.findViewById(R.id.mapview);
        tvDistance = rootView.findViewById(R.id.tvDistance);
        sv = new SMStoreCVScreen();
        // An existing helper is kept. Otherwise the application-wide helper from AppData is used.
        pdbh = pdbh == null ? AppData.getInstance().dbHelper : pdbh;
        // A non-empty project id on the screen object replaces the one given to the constructor.
        // An empty one leaves the constructor's value in place.
        if (sv != null && !TextUtils.isEmpty(sv.projectId)) {
            projectId = sv.projectId;
        }
        Attribute1 = sv.Attribute1;
        Val1 = sv.Val1;
        icons1 = sv.icons;
        // If the call-cycle table is missing, storeLocation stays null and storeName stays "". The
        // map code then falls back to (0, 0) and an empty marker title.
        if (pdbh.tableExists("CALLCYCLE_" + projectId)) {
            storeLocation = pdbh.getStoreLocation(SMStoreCVScreen.storecode, projectId);
            storeName = pdbh.getStoreName(projectId, SMStoreCVScreen.storecode);
        }
        // mUserAccountId is passed to the score and gap-report lookups in StoreStatusAdapter.
        mUserAccountId = getArguments().getString("userId");
        title = getArguments().getString("Page");
        return rootView;
    }

    /**
     * reportName selects which SQL statements InAppReportingDataTask runs. The store code replaces
     * every "StoreCodeKey" in those statements, so call this before a setup method reaches the
     * in-app report branch.
     */
    public void setReportId(String reportName, String storeCode) {
        this.reportName = reportName;
        mStorecode = storeCode;
    }

    private String reportName;
    private String mStorecode;

    /**
     * isPrintEnabled decides in onPageFinished whether the print and share buttons show. mFile is
     * the file the share button sends, and mFileName is the name passed to print.
     */
    private boolean isPrintEnabled;
    private File mFile;
    private String mFileName;

    /**
     * Chooses the mode from type, case-insensitively. "Json" shows <fileName>.html from the
     * download folder, the URL type loads the first value, and any other value, including null or
     * "", shows the given lists as rows. The header card is hidden in every mode.
     */
    public void setupRecyclerView(String type, String fileName, ArrayList<String> Attribute1, ArrayList<String> Val1, ArrayList<String> icon, String projectId) {
        cardHeaders.setVisibility(View.GONE);
        // Example: fileName "Sales" becomes "Sales.html", which is looked up in the folder
        // returned by Define.getLocationOfDLPdfFolder().
        if (type != null && type.equalsIgnoreCase("Json")) {
            webview_compontent.setVisibility(View.VISIBLE);
            rvStorestatus.setVisibility(View.GONE);
            cardMap.setVisibility(View.GONE);
            String fileName_ = fileName + ".html";
            File file = new File(Define.getLocationOfDLPdfFolder());
            // The folder is created so later report writes have somewhere to go. A report file
            // that does not exist still takes the else branch below.
            if (!file.exists()) {
                file.mkdirs();
            }
            File fileHtml = new File(file, fileName_);
            if (fileHtml.exists()) {
                mFileName = fileName;
                mFile = fileHtml;
                // Both flags count as on only when the project's type-master value equals "Yes",
                // ignoring case. A missing value falls back to "No", which leaves them off.
                String isEnable = pdbh.gettypemasterstring(projectId, "StoreLevelHTMLPrintEnable", "No");
                isPrintEnabled = isEnable.equalsIgnoreCase("Yes") ? true : false;
                String isEnableInApp = pdbh.gettypemasterstring(projectId, "isStoreLevelInAppReportingEnable", "No");
                boolean isInAppReportEnable = isEnableInApp.equalsIgnoreCase("Yes");
                // The report is copied to a _TEMP.html file and only the copy is used.
                // appendJsonText may overwrite the copy with the filled text, and the original
                // keeps its placeholders for the next run.
                if (isInAppReportEnable) {
                    if (isRefrehingReport)
                        return;
                    // Strips ".html" again to get the base name. Example: "Sales.html" becomes
                    // "Sales", which gives "<folder>Sales_TEMP.html".
                    String tempFileName = fileName_.replace(".html", "");
                    String pathDestTemp = createTempReportFileName(tempFileName);
                    File fileDestTemp = new File(pathDestTemp);
                    // An old copy is deleted and an empty file created in its place. If creation
                    // throws, the method returns before anything is loaded.
                    if (fileDestTemp.exists()) {
                        fileDestTemp.delete();
                    }
                    if (!fileDestTemp.exists()) {
                        try {
                            fileDestTemp.createNewFile();
                        } catch (IOException e) {
                            e.printStackTrace();
                            return;
                        }
                    }
                    // A failed copy is only logged, and the method goes on with whatever the copy
                    // holds.
                    try {
                        copyFile(fileHtml, fileDestTemp);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    mFile = fileDestTemp;
                    String tempFilename = fileDestTemp.getName();
                    String outputFilePath = null;
                    // outputFilePath stays null when the copy is missing. The task below then
                    // receives that null as its file path.
                    if (fileCheck(mFile.getPath())) {
                        outputFilePath = startWebReport(tempFilename, mFile.getPath());
                    } else {
                        Snackbar.make(rvStorestatus, "File not found", Snackbar.LENGTH_SHORT).show();
                    }
                    // In this branch the WebView is loaded only when the task finishes and calls
                    // appendJsonText. The task is started only if the project has an in-app report
                    // table.
                    if (pdbh.tableExists("INAPPREPORT_" + projectId))
                        new InAppReportingDataTask(SMFragmentStoreStatus.this, outputFilePath).execute(reportName);
                } else {
                    // Without in-app reporting the original HTML is shown unchanged, straight from
                    // its file URL.
                    webview_compontent.setWebViewClient(new AppWebViewClients(progressBar));
                    webview_compontent.getSettings().setJavaScriptEnabled(true);
                    webview_compontent.getSettings().setBuiltInZoomControls(true);
                    webview_compontent.getSettings().setDatabaseEnabled(true);
                    webview_compontent.getSettings().setDomStorageEnabled(true);
                    webview_compontent.getSettings().setUseWideViewPort(true);
                    webview_compontent.getSettings().setLoadWithOverviewMode(true);
                    webview_compontent.getSettings().setAllowContentAccess(true);
                    webview_compontent.getSettings().setAllowFileAccess(true);
                    // Pages loaded from file URLs may not read other file URLs or content from any
                    // other origin.
                    webview_compontent.getSettings().setAllowFileAccessFromFileURLs(false);
                    webview_compontent.getSettings().setAllowUniversalAccessFromFileURLs(false);
                    webview_compontent.setScrollBarStyle(WebView.SCROLLBARS_OUTSIDE_OVERLAY);
                    webview_compontent.setScrollbarFadingEnabled(false);
                    webview_compontent.loadUrl("file:///" + fileHtml.getPath());
                }
                // The listeners are set on every successful lookup, while the buttons' visibility
                // is left to onPageFinished. Print uses the WebView's current page, and share uses
                // whichever file mFile points to when the button is tapped.
                btnPrint.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        AppData.getInstance().mainActivity.print(webview_compontent, mFileName);
                    }
                });
                btnShare.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        FileUtils.shareFile(getContext(),mFile);
                    }
                });
            } else {
                // With no report file nothing is loaded, so the progress bar is hidden here to
                // avoid a spinner that never stops.
                progressBar.setVisibility(View.GONE);
            }
        } else if (type != null && type.equalsIgnoreCase("powerbi")) {
            webview_compontent.setVisibility(View.VISIBLE);
            rvStorestatus.setVisibility(View.GONE);
            cardMap.setVisibility(View.GONE);
            webview_compontent.setWebViewClient(new AppWebViewClients(progressBar));
            webview_compontent.getSettings().setJavaScriptEnabled(true);
            webview_compontent.getSettings().setBuiltInZoomControls(true);
            webview_compontent.getSettings().setDatabaseEnabled(true);
            webview_compontent.getSettings().setDomStorageEnabled(true);
            webview_compontent.getSettings().setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
            webview_compontent.getSettings().setUseWideViewPort(true);
            webview_compontent.getSettings().setLoadWithOverviewMode(true);
            webview_compontent.getSettings().setAllowContentAccess(true);
            webview_compontent.getSettings().setAllowFileAccess(true);
            webview_compontent.getSettings().setAllowFileAccessFromFileURLs(false);
            webview_compontent.getSettings().setAllowUniversalAccessFromFileURLs(false);
            webview_compontent.setScrollBarStyle(WebView.SCROLLBARS_OUTSIDE_OVERLAY);
            webview_compontent.setScrollbarFadingEnabled(false);
            webview_compontent.loadUrl(Val1.get(0));
        } else {
            // The lists are stored in the fields so the adapter and the gap-report click handler
            // work on the same instances.
            webview_compontent.setVisibility(View.GONE);
            cardMap.setVisibility(View.GONE);
            this.Attribute1 = Attribute1;
            this.Val1 = Val1;
            this.icons1 = icon;

            // A null or empty label list hides the RecyclerView and shows no rows.
            if (Attribute1 != null && Attribute1.size() > 0) {
                rvStorestatus.setVisibility(View.VISIBLE);
                mLayoutManager = new LinearLayoutManager(getActivity());
                RecyclerView.ItemDecoration itemDecoration = new DividerItemDecoration(getActivity(), DividerItemDecoration.VERTICAL);
                ((DividerItemDecoration) itemDecoration).setDrawable(getResources().getDrawable(R.drawable.recyclerview_separator));
                rvStorestatus.setLayoutManager(mLayoutManager);
                // Each call builds a new adapter. The adapter takes the store code from
                // SMStoreCVScreen.storecode rather than from mStorecode.
                storeStatusAdapter = new StoreStatusAdapter(getContext(), this.Attribute1, this.Val1, this.icons1, getActivity().getSupportFragmentManager(), mLayoutManager, projectId, SMStoreCVScreen.storecode);
                rvStorestatus.setAdapter(storeStatusAdapter);
                storeStatusAdapter.notifyDataSetChanged();
            } else {
                rvStorestatus.setVisibility(View.GONE);
            }
            progressBar.setVisibility(View.GONE);
        }
    }

    /**
     * Follows the same three modes as setupRecyclerView with two differences. A missing HTML file
     * leaves the progress bar as it is, and the list branch does not change the map card's
     * visibility.
     */
    public void setupRecyclerViewMapType(String type, String fileName, ArrayList<String> Attribute1, ArrayList<String> Val1, ArrayList<String> icon, String projectId, double a, double b) {
        cardHeaders.setVisibility(View.GONE);
        if (type != null && type.equalsIgnoreCase("Json")) {
            webview_compontent.setVisibility(View.VISIBLE);
            rvStorestatus.setVisibility(View.GONE);
            cardMap.setVisibility(View.GONE);
            String fileName_ = fileName + ".html";
            File file = new File(Define.getLocationOfDLPdfFolder());
            if (!file.exists()) {
                file.mkdirs();
            }
            File fileHtml = new File(file, fileName_);
            if (fileHtml.exists()) {
                mFileName = fileName;
                mFile = fileHtml;
                String isEnable = pdbh.gettypemasterstring(projectId, "StoreLevelHTMLPrintEnable", "No");
                isPrintEnabled = isEnable.equalsIgnoreCase("Yes") ? true : false;
                String isEnableInApp = pdbh.gettypemasterstring(projectId, "isStoreLevelInAppReportingEnable", "No");
                boolean isInAppReportEnable = isEnableInApp.equalsIgnoreCase("Yes");
                // Takes the same temp-copy path as in setupRecyclerView: the HTML is copied to
                // _TEMP.html, and the task fills it only when the in-app report table exists.
                if (isInAppReportEnable) {
                    if (isRefrehingReport)
                        return;
                    String tempFileName = fileName_.replace(".html", "");
                    String pathDestTemp = createTempReportFileName(tempFileName);
                    File fileDestTemp = new File(pathDestTemp);
                    if (fileDestTemp.exists()) {
                        fileDestTemp.delete();
                    }
                    if (!fileDestTemp.exists()) {
                        try {
                            fileDestTemp.createNewFile();
                        } catch (IOException e) {
                            e.printStackTrace();
                            return;
                        }
                    }
                    try {
                        copyFile(fileHtml, fileDestTemp);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    mFile = fileDestTemp;
                    String tempFilename = fileDestTemp.getName();
                    String outputFilePath = null;
                    if (fileCheck(mFile.getPath())) {
                        outputFilePath = startWebReport(tempFilename, mFile.getPath());
                    } else {
                        Snackbar.make(rvStorestatus, "File not found", Snackbar.LENGTH_SHORT).show();
                    }
                    if (pdbh.tableExists("INAPPREPORT_" + projectId))
                        new InAppReportingDataTask(SMFragmentStoreStatus.this, outputFilePath).execute(reportName);
                } else {
                    webview_compontent.setWebViewClient(new AppWebViewClients(progressBar));
                    webview_compontent.getSettings().setJavaScriptEnabled(true);
                    webview_compontent.getSettings().setBuiltInZoomControls(true);
                    webview_compontent.getSettings().setDatabaseEnabled(true);
                    webview_compontent.getSettings().setDomStorageEnabled(true);
                    webview_compontent.getSettings().setUseWideViewPort(true);
                    webview_compontent.getSettings().setLoadWithOverviewMode(true);
                    webview_compontent.getSettings().setAllowContentAccess(true);
                    webview_compontent.getSettings().setAllowFileAccess(true);
                    webview_compontent.getSettings().setAllowFileAccessFromFileURLs(false);
                    webview_compontent.getSettings().setAllowUniversalAccessFromFileURLs(false);
                    webview_compontent.setScrollBarStyle(WebView.SCROLLBARS_OUTSIDE_OVERLAY);
                    webview_compontent.setScrollbarFadingEnabled(false);
                    webview_compontent.loadUrl("file:///" + fileHtml.getPath());
                }
                btnPrint.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        AppData.getInstance().mainActivity.print(webview_compontent, mFileName);
                    }
                });
                btnShare.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        FileUtils.shareFile(getContext(),mFile);
                    }
                });
            }
        } else if (type != null && type.equalsIgnoreCase("powerbi")) {
            // Loads the first element of the Val1 parameter, with cache-first loading.
            webview_compontent.setVisibility(View.VISIBLE);
            rvStorestatus.setVisibility(View.GONE);
            cardMap.setVisibility(View.GONE);
            webview_compontent.setWebViewClient(new AppWebViewClients(progressBar));
            webview_compontent.getSettings().setJavaScriptEnabled(true);
            webview_compontent.getSettings().setBuiltInZoomControls(true);
            webview_compontent.getSettings().setDatabaseEnabled(true);
            webview_compontent.getSettings().setDomStorageEnabled(true);
            webview_compontent.getSettings().setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
            webview_compontent.getSettings().setUseWideViewPort(true);
            webview_compontent.getSettings().setLoadWithOverviewMode(true);
            webview_compontent.getSettings().setAllowContentAccess(true);
            webview_compontent.getSettings().setAllowFileAccess(true);
            webview_compontent.getSettings().setAllowFileAccessFromFileURLs(false);
            webview_compontent.getSettings().setAllowUniversalAccessFromFileURLs(false);
            webview_compontent.setScrollBarStyle(WebView.SCROLLBARS_OUTSIDE_OVERLAY);
            webview_compontent.setScrollbarFadingEnabled(false);
            webview_compontent.loadUrl(Val1.get(0));
        } else {
            // Unlike setupRecyclerView, this branch leaves cardMap as it was, so a map card that
            // was visible stays beside the rows.
            webview_compontent.setVisibility(View.GONE);
            this.Attribute1 = Attribute1;
            this.Val1 = Val1;
            this.icons1 = icon;

            if (Attribute1 != null && Attribute1.size() > 0) {
                rvStorestatus.setVisibility(View.VISIBLE);
                mLayoutManager = new LinearLayoutManager(getActivity());
                RecyclerView.ItemDecoration itemDecoration = new DividerItemDecoration(getActivity(), DividerItemDecoration.VERTICAL);
                ((DividerItemDecoration) itemDecoration).setDrawable(getResources().getDrawable(R.drawable.recyclerview_separator));
                rvStorestatus.setLayoutManager(mLayoutManager);
                storeStatusAdapter = new StoreStatusAdapter(getContext(), this.Attribute1, this.Val1, this.icons1, getActivity().getSupportFragmentManager(), mLayoutManager, projectId, SMStoreCVScreen.storecode);
                rvStorestatus.setAdapter(storeStatusAdapter);
                storeStatusAdapter.notifyDataSetChanged();
            } else {
                rvStorestatus.setVisibility(View.GONE);
            }
            progressBar.setVisibility(View.GONE);
        }
    }

    /**
     * Set in onMapReady and used only there, for the marker and the camera.
     */
    GoogleMap map;

    @Override
    public void onMapReady(GoogleMap googleMap) {
        map = googleMap;
        map.getUiSettings().setMyLocationButtonEnabled(false);
        map.setMyLocationEnabled(false);
        if (ActivityCompat.checkSelfPermission(getActivity(), Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(getActivity(), Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            return;
        }
        map.setMapType(GoogleMap.MAP_TYPE_NORMAL);
        map.setMyLocationEnabled(true);
        map.getUiSettings().setMyLocationButtonEnabled(false);
        map.setOnMyLocationChangeListener(this);
        map.setOnInfoWindowClickListener(this);
        LatLng latLng = new LatLng(0, 0);
        // Example: {12.9, 0.0} counts as unknown because one coordinate is exactly 0, so the
        // marker goes to (0, 0).
        if (storeLocation != null && storeLocation.length == 2 && storeLocation[0] != 0.0 && storeLocation[1] != 0.0) {
            latLng = new LatLng(storeLocation[0], storeLocation[1]);
        }

        googleMap.getUiSettings().setMapToolbarEnabled(false);
        googleMap.getUiSettings().setAllGesturesEnabled(true);

        googleMap.getUiSettings().setMyLocationButtonEnabled(false);

        Bitmap bitmap = BitmapFactory.decodeResource(getActivity().getResources(), R.drawable.ic_map_view_icon);
        // The marker icon is the vector drawable tinted with a fixed color parsed from a hex
        // string.
        BitmapDescriptor bitmap1 = bitmapDescriptorFromVector(getActivity(), R.drawable.ic_map_view_icon, Color.parseColor("#161c6c"));
        // The title uses the trimmed store name, or "" when no name was found.
        Marker markerLoc = map.addMarker(new MarkerOptions()
                .position(latLng)
                .icon(bitmap1)
                .title("" + storeName.trim())
                .visible(true));

        map.animateCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(latLng.latitude, latLng.longitude), 15));
    }

    /**
     * Turns a drawable resource into a map marker icon. The drawable is wrapped and tinted only
     * when color is non-zero, and it is always drawn into a 100 by 100 pixel ARGB bitmap, so the
     * marker size does not change with screen density.
     */
    private BitmapDescriptor bitmapDescriptorFromVector(Context context, @DrawableRes int vectorResId, int color) {
        Paint p = new Paint();
        Drawable vectorDrawable = ContextCompat.getDrawable(context, vectorResId);
        if (color != 0) {
            vectorDrawable = DrawableCompat.wrap(vectorDrawable);
            DrawableCompat.setTint(vectorDrawable, color);
        }

        vectorDrawable.setBounds(0, 0, 100, 100);
        Bitmap bitmap = Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        vectorDrawable.draw(canvas);
        return BitmapDescriptorFactory.fromBitmap(bitmap);
    }

    @Override
    public void onInfoWindowClick(Marker marker) {

    }

    @Override
    public void onMyLocationChange(Location location) {
        StyleInitializer ins = StyleInitializer.getInstance(getActivity());
        if (storeLocation != null && storeLocation.length == 2 && storeLocation[0] != 0.0 && storeLocation[1] != 0.0) {
            double distance = LocationUtils.calculateDistance(location.getLatitude(), location.getLongitude(), storeLocation[0], storeLocation[1], LocationUtils.U_METER);
            int distInInt = (int) Math.round(distance);
            GradientDrawable bgShape = new GradientDrawable();
            bgShape.setShape(GradientDrawable.RECTANGLE);
            // The badge background uses the style's "PrimaryColor" value, trimmed and parsed as a
            // color, with 15-pixel rounded corners.
            bgShape.setColor(Color.parseColor(ins.getStyles().get("PrimaryColor").trim()));
            bgShape.setCornerRadius(15);
            // Integer division truncates the kilometres. Example: 2600 m shows "2 KM Away", 1000 m
            // shows "1000 M Away", and 999.6 m rounds to 1000 and shows "1000 M Away".
            if (distInInt > 1000) {
                tvDistance.setText(String.format("%d KM Away", (distInInt / 1000)));
            } else {
                tvDistance.setText(String.format("%d M Away", distInInt));
            }
            tvDistance.setBackground(bgShape);
        }
    }

    /**
     * Runs on the main thread when InAppReportingDataTask finishes. It reads the temp report,
     * swaps in the query results from jsonString and shows the result. When printing is enabled it
     * also writes the filled text back over the same file and points mFile at it, so print and
     * share use the filled report.
     */
    private void appendJsonText(String filePath) {
        String text = "";
        if (filePath != null) {
            try {
                InputStream is = new FileInputStream(filePath);
                // The buffer is sized from available() and filled by one read. It is decoded with
                // the platform default charset.
                int size = is.available();
                byte[] buffer = new byte[size];
                is.read(buffer);
                is.close();
                text = new String(buffer);
                // Fill the report placeholders with the in-app query results
                if (!jsonString.isEmpty() && jsonString.size() > 0) {
                    // Placeholders without a matching result are left as they are.
                    // Results past the tenth are not used, and each placeholder is replaced
                    // wherever it occurs.
                    for (int i = 0; i < jsonString.size() && i < 10; i++) {
                        // Placeholder names use two digits. Index 0 gives "JSONOFFLINEDS01", index
                        // 8 gives "JSONOFFLINEDS09" and index 9 gives "JSONOFFLINEDS10".
                        // String.replace matches them literally, not as regular expressions.
                        text = text.replace((i < 9 ? "JSONOFFLINEDS0" : "JSONOFFLINEDS") + (i + 1), jsonString.get(i));
                    }
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        // The settings are applied before either load below, so the filled page runs with
        // JavaScript enabled and with access from file URLs turned off.
        webview_compontent.setWebViewClient(new AppWebViewClients(progressBar));
        webview_compontent.getSettings().setBuiltInZoomControls(true);
        webview_compontent.getSettings().setDatabaseEnabled(true);
        webview_compontent.getSettings().setDomStorageEnabled(true);
        webview_compontent.getSettings().setUseWideViewPort(true);
        webview_compontent.getSettings().setLoadWithOverviewMode(true);
        webview_compontent.getSettings().setAllowContentAccess(true);
        webview_compontent.getSettings().setAllowFileAccess(true);
        webview_compontent.getSettings().setAllowFileAccessFromFileURLs(false);
        webview_compontent.getSettings().setAllowUniversalAccessFromFileURLs(false);
        webview_compontent.setScrollBarStyle(WebView.SCROLLBARS_OUTSIDE_OVERLAY);
        webview_compontent.setScrollbarFadingEnabled(false);
        webview_compontent.getSettings().setJavaScriptEnabled(true);
        if (!TextUtils.isEmpty(filePath)) {
            if (!TextUtils.isEmpty(text)) {
                // The filled text is loaded from memory rather than from the file, so the page
                // shows even when printing is off and the file is left unfilled.
                webview_compontent.loadDataWithBaseURL("", text, "text/html", "UTF-8", null);
                if (isPrintEnabled) {
                    FileUtils.writeStringToHtmlFile(text, filePath);
                    mFile = new File(filePath);
                }
            } else {
                // If the read produced no text, the temp file is shown from its file URL as it is,
                // with its placeholders still in place.
                webview_compontent.loadUrl("file:///" + filePath);
            }
        } else {
            if (!TextUtils.isEmpty(filePath))
                webview_compontent.loadUrl("file:///" + filePath);
            else
                Snackbar.make(webview_compontent, "File not found", Snackbar.LENGTH_SHORT).show();
        }
        // Clearing the flag lets a later setup call start a new in-app fill.
        isRefrehingReport = false;
    }

    /**
     * Joins the folder path and the name directly, with no separator added between them.
     */
    public String createReportFileName(String fileName) {
        return Define.getLocationOfDLPdfFolder() + fileName;
    }

    /**
     * Example: "Sales" gives the download folder path followed by "Sales_TEMP.html".
     */
    public String createTempReportFileName(String fileName) {
        return Define.getLocationOfDLPdfFolder() + fileName + "_TEMP.html";
    }

    /**
     * Checks existence only, so it also returns true for a directory at that path.
     */
    boolean fileCheck(String fileName) {
        File file = new File(fileName);
        if (!file.exists())
            return false;
        return true;
    }

    /**
     * Lets the activity rotate with the sensor while the report is shown, then returns filePath
     * unchanged as the path for the task to fill.
     */
    private String startWebReport(String fileName, String filePath) {
        ((PlexiceActivity) getActivity()).setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_FULL_SENSOR);
        return filePath;
    }

    /**
     * Filled by InAppReportingDataTask on its background thread, in query order, and read on the
     * main thread by appendJsonText after the task completes.
     */
    private ArrayList<String> jsonString = new ArrayList<String>();

    /**
     * Holds the fragment through a WeakReference, so a running task does not keep a destroyed
     * fragment alive. If the fragment is gone, both steps do nothing. The URL is the temp report
     * path, which is passed on to appendJsonText.
     */
    private static class InAppReportingDataTask extends AsyncTask<String, Void, String> {

        WeakReference<SMFragmentStoreStatus> reference;
        String url;

        public InAppReportingDataTask(SMFragmentStoreStatus activity, String url) {
            reference = new WeakReference<>(activity);
            this.url = url;
            // Marking the run as active in the constructor blocks a second start from the calling
            // thread before the background work begins.
            reference.get().isRefrehingReport = true;
        }

        @Override
        protected String doInBackground(String... strings) {
            // Returns early if the fragment has been collected, so no queries run.
            SMFragmentStoreStatus fragment = reference.get();
            if (fragment == null)
                return null;
            // Clearing first means the results of an earlier run cannot shift the placeholder
            // numbers.
            fragment.jsonString.clear();
            // One SQL statement per entry, chosen by project and reportName.
            ArrayList<String> inAppReportData = StoreCVHelper.getINAppReportingData(fragment.pdbh, fragment.projectId, fragment.reportName);
            int i = 0;
            for (String sql : inAppReportData) {
                // replaceAll treats "StoreCodeKey" as a regular expression and the store code as a
                // replacement pattern. A '$' or '\' in the code would therefore be read as a group
                // reference or an escape.
                sql = sql.replaceAll("StoreCodeKey", fragment.mStorecode);
                String outputOfSql = StoreCVHelper.getSqlResult(fragment.pdbh, sql);
                // jsonString is cleared at the start of each run, so it holds only this run's
                // results in query order.
                fragment.jsonString.add(i, outputOfSql);
                i++;
            }
            // The results reach the fragment through jsonString, not through this return value.
            return null;
        }

        @Override
        protected void onPostExecute(String aVoid) {
            super.onPostExecute(aVoid);
            SMFragmentStoreStatus fragment = reference.get();
            if (fragment == null)
                return;
            fragment.appendJsonText(url);
        }
    }

    /**
     * An inner class, so it can read the fragment's isPrintEnabled and buttons. The progress bar
     * is passed in and shown or hidden around each page load.
     */
    public class AppWebViewClients extends WebViewClient {

        private ProgressBar progressBar;

        public AppWebViewClients(ProgressBar progressBar) {
            this.progressBar = progressBar;
        }


        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            if (url.contains("PDFViewer.aspx")) {
                try {
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    Uri uri = Uri.parse(url);
                    intent.setData(uri);
                    Intent intent1 = new Intent(Intent.ACTION_CHOOSER);
                    intent1.putExtra(Intent.EXTRA_INTENT, intent);
                    intent1.putExtra(Intent.EXTRA_TITLE, "Download File Using");
                    startActivity(intent1);
                    return true;
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return true;
            } else {
                if (!URLUtil.isValidUrl(url)) {
                    return ShareUtils.openLinkInApp(view, url);
                }
                view.loadUrl(url);
                return true;
            }
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            progressBar.setVisibility(View.VISIBLE);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            if (progressBar != null || progressBar.getVisibility() == View.VISIBLE) {
                progressBar.setVisibility(View.GONE);
            }
            if (isPrintEnabled) {
                btnPrint.setVisibility(View.VISIBLE);
                btnShare.setVisibility(View.VISIBLE);
            } else {
                btnPrint.setVisibility(View.GONE);
                btnShare.setVisibility(View.GONE);
            }
        }
    }


    /**
     * Copies the file in 1024-byte chunks and stops when read returns 0 or -1. An empty source
     * gives an empty destination.
     */
    public static void copyFile(File src, File dst) throws IOException {
        FileInputStream inStream = new FileInputStream(src);
        FileOutputStream outStream = new FileOutputStream(dst);
        byte[] buffer = new byte[1024];
        int length;
        while ((length = inStream.read(buffer)) > 0) {
            outStream.write(buffer, 0, length);
        }
        inStream.close();
        outStream.close();
    }

    /**
     * Shows the four-column table of failed SKUs, with the header card and its labels read from
     * the project's messages. The RecyclerView is hidden when the list is null or empty, and the
     * progress bar is hidden only when rows are shown.
     */
    public void setupRecyclerViewNew(ArrayList<SMFailedSKU> failedSkus) {
        progressBar.setVisibility(View.VISIBLE);
        webview_compontent.setVisibility(View.GONE);
        cardMap.setVisibility(View.GONE);
        cardHeaders.setVisibility(View.VISIBLE);
        tv_headerkey.setText(pdbh.getMessage("StoreStatus", "questionsku", "Question/SKUs", projectId));
        tv_headervalue.setText(pdbh.getMessage("StoreStatus", "criteria", "Criteria", projectId));
        tv_headerresponse.setText(pdbh.getMessage("StoreStatus", "response", "Response", projectId));
        tv_headerstatus.setText(pdbh.getMessage("StoreStatus", "status", "Status", projectId));
        if (failedSkus != null && failedSkus.size() > 0) {
            rvStorestatus.setVisibility(View.VISIBLE);
            // A new adapter is created each time, without reusing the gap-report adapter, so the
            // rows switch to the four-column layout.
            mLayoutManager = new LinearLayoutManager(getActivity());
            RecyclerView.ItemDecoration itemDecoration = new DividerItemDecoration(getActivity(), DividerItemDecoration.VERTICAL);
            ((DividerItemDecoration) itemDecoration).setDrawable(getResources().getDrawable(R.drawable.recyclerview_separator));
            rvStorestatus.setLayoutManager(mLayoutManager);
            StoreStatusAdapterNew storeStatusAdapter = new StoreStatusAdapterNew(getContext(), failedSkus, getActivity().getSupportFragmentManager(), mLayoutManager);
            rvStorestatus.setAdapter(storeStatusAdapter);
            storeStatusAdapter.notifyDataSetChanged();
            progressBar.setVisibility(View.GONE);
        } else {
            rvStorestatus.setVisibility(View.GONE);
        }
    }

    // implement adapter:
    class StoreStatusAdapter extends RecyclerView.Adapter<StoreStatusAdapter.MyViewHolder> {
        private static final String TAG = "StoreStatusAdapter";
        /**
         * Parallel lists of labels, values and icon file names, read at the same position. They
         * are the same list objects the fragment passed in, and a drill-down shows new data by
         * building a new adapter, not by changing these lists.
         */
        private ArrayList<String> _object = new ArrayList<>();
        private ArrayList<String> _objectVals = new ArrayList<>();
        private ArrayList<String> _objectIcons = new ArrayList<>();
        private Context mContext;
        FragmentManager fm;
        RecyclerView.LayoutManager mLayoutManager;
        String projectId;
        String storecode;

        /**
         * Stores the given references as they are. projectId and storecode scope every database
         * lookup made while binding.
         */
        public StoreStatusAdapter(Context mContext, ArrayList<String> _object, ArrayList<String> _objectVals, ArrayList<String> _objectIcons, FragmentManager fm, RecyclerView.LayoutManager mLayoutManager, String projectId, String storecode) {
            this.mContext = mContext;
            this._object = _object;
            this._objectVals = _objectVals;
            this._objectIcons = _objectIcons;
            this.fm = fm;
            this.mLayoutManager = mLayoutManager;
            this.projectId = projectId;
            this.storecode = storecode;
        }

        /**
         * Tells the RecyclerView to redraw every row, then returns the label list.
         */
        public ArrayList<String> getData() {
            notifyDataSetChanged();
            return _object;
        }

        @Override
        public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view;
            LayoutInflater mInflater = LayoutInflater.from(getContext());
            if (st.equalsIgnoreCase("2Col") || st.equalsIgnoreCase("Report") || st.equalsIgnoreCase("UNAVAILABLE") || st.equalsIgnoreCase("GapReport")) {
                view = mInflater.inflate(R.layout.storestatus_dataadapter, parent, false);
            } else {
                view = mInflater.inflate(R.layout.storestatus_data_one_col, parent, false);
            }
            new MyViewHolder(view);
            return new MyViewHolder(view);
        }

        @Override
        public int getItemCount() {
            return _object.size();
        }

        @Override
        public int getItemViewType(int position) {
            return position;
        }

        @Override
        public void onBindViewHolder(MyViewHolder holder, final int postion) {
            final int postionFinal = postion;
            cardHeaders.setVisibility(View.GONE);
            String category_name = "";
            if (_object.get(postion).contains("|")) {
                String[] splitString = _object.get(postion).split("\\|");
                category_name = splitString[1];
                holder.tvKey.setText(splitString[1]);
            } else {
                category_name = _object.get(postion);
                holder.tvKey.setText(category_name);
            }
            // The Report value is the display text of the store's score, queried from the database
            // on every bind.
            if (st.equalsIgnoreCase("Report")) {
                if (_object.get(postion).contains("|")) {
                    String[] splitString = _object.get(postion).split("\\|");
                    String display = StoreCVHelper.getScoreforStoreCV(pdbh, mUserAccountId, storecode, splitString[0], projectId).display;
                    holder.tvValue.setText(display);
                } else {
                    String display = StoreCVHelper.getScoreforStoreCV(pdbh, mUserAccountId, storecode, _object.get(postion), projectId).display;
                    holder.tvValue.setText(display);
                }
            } else if (st.equalsIgnoreCase("GapReport")) {
                holder.tvValue.setText(_objectVals.get(postionFinal));
                holder.llView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // At level 0 the clicked label becomes taskName, the fragment's lists are
                        // replaced with that category's level-1 rows, and the list is rebuilt
                        // through the list branch because the type is "". The level goes up only
                        // if the new list is non-empty, so a category with no rows leaves the view
                        // and the level unchanged.
                        if (level == 0) {
                            taskName = _object.get(postionFinal);
                            Attribute1 = StoreCVHelper.getGapReportForStoreCVLevel1(pdbh, mUserAccountId, storecode, _object.get(postionFinal), projectId);
                            Val1 = StoreCVHelper.getGapReportForStoreCVLevel1Values(pdbh, mUserAccountId, storecode, _object.get(postionFinal), projectId);
                            ArrayList<String> gaCategoryNameL1 = Attribute1;
                            ArrayList<String> gapReportForStoreCVLevel1Values = Val1;
                            ArrayList<String> gapReportForStoreCVLevel1Icons = new ArrayList<>();
                            if (gaCategoryNameL1.size() > 0) {
                                setupRecyclerView("", "", gaCategoryNameL1, gapReportForStoreCVLevel1Values, gapReportForStoreCVLevel1Icons, projectId);
                                level = level + 1;
                            }
                        } else if (level == 1) {
                            cardHeaders.setVisibility(View.VISIBLE);
                            tv_headerkey.setText(pdbh.getMessage("StoreStatus", "questionsku", "Question/SKUs", projectId));
                            tv_headervalue.setText(pdbh.getMessage("StoreStatus", "criteria", "Criteria", projectId));
                            tv_headerresponse.setText(pdbh.getMessage("StoreStatus", "response", "Response", projectId));
                            tv_headerstatus.setText(pdbh.getMessage("StoreStatus", "status", "Status", projectId));
                            ArrayList<SMFailedSKU> failedSkus = StoreCVHelper.getGapReportForStoreCVLevel2Values(pdbh, mUserAccountId, SMStoreCVScreen.storecode, taskName, _object.get(postionFinal), projectId);
                            if (failedSkus.size() > 0) {
                                setupRecyclerViewNew(failedSkus);
                                level = level + 1;
                            }
                        }
                    }
                });
            } else {
                // Other st values show the value for that position. When the project's type table
                // has StringSeperation set to "Yes", the value is split on "|" and each part is
                // put on its own line. Example: "A|B" becomes "A\nB\n".
                try {
                    String value = "";
                    if (!TextUtils.isEmpty(projectId) && pdbh.tableExists("TYPE_" + projectId)) {
                        String StringSeperation = pdbh.gettypemasterstring(projectId, "StringSeperation", "No");
                        if (StringSeperation.equalsIgnoreCase("Yes")) {
                            String[] splitString = _objectVals.get(postionFinal).split("\\|");

                            for (String splitStr : splitString) {
                                value = value + splitStr + "\n";
                            }
                        } else {
                            value = _objectVals.get(postionFinal);
                        }
                    } else {
                        value = _objectVals.get(postionFinal);
                    }
                    holder.tvValue.setText(value);
                    // An icon is shown only when the icon list is non-empty, the name at this
                    // position is non-empty, and the file exists in the standard photos folder.
                    // Otherwise the ImageView keeps what the layout gave it.
                    if (_objectIcons.size() > 0) {
                        if (!TextUtils.isEmpty(_objectIcons.get(postionFinal))) {
                            String location = Define.getLocationOfStandardPhotos();
                            File fileImg = new File(location + _objectIcons.get(postionFinal));
                            if (fileImg.exists()) {
                                Uri imageUri = Uri.fromFile(fileImg);
                                if (imageUri != null) {
                                    holder.ivIcon.setImageURI(imageUri);
                                }
                            }
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }

        public class MyViewHolder extends RecyclerView.ViewHolder {
            public TextView tvKey, tvValue;
            public LinearLayout llView;
            public ImageView ivIcon;

            /**
             * Finds the views shared by both row layouts. tvKey and tvValue are set on every bind,
             * llView is used only for gap-report clicks, and ivIcon is used only for icons.
             */
            public MyViewHolder(View itemView) {
                super(itemView);
                tvKey = (TextView) itemView.findViewById(R.id.tv_key);
                tvValue = (TextView) itemView.findViewById(R.id.tv_value);
                llView = (LinearLayout) itemView.findViewById(R.id.ll_view);
                ivIcon = (ImageView) itemView.findViewById(R.id.ivIcon);
            }
        }
    }

    // implement adapter:
    class StoreStatusAdapterNew extends RecyclerView.Adapter<StoreStatusAdapterNew.MyViewHolder> {
        private static final String TAG = "StoreStatusAdapterNew";
        /**
         * One SMFailedSKU per row, shown as question, criteria, response and status. The list is
         * the one given to the constructor.
         */
        private ArrayList<SMFailedSKU> _object = new ArrayList<>();
        private Context mContext;
        FragmentManager fm;
        RecyclerView.LayoutManager mLayoutManager;

        public StoreStatusAdapterNew(Context mContext, ArrayList<SMFailedSKU> _object, FragmentManager fm, RecyclerView.LayoutManager mLayoutManager) {
            this.mContext = mContext;
            this._object = _object;
            this.fm = fm;
            this.mLayoutManager = mLayoutManager;
        }

        /**
         * Tells the RecyclerView to redraw every row, then returns the list.
         */
        public ArrayList<SMFailedSKU> getData() {
            notifyDataSetChanged();
            return _object;
        }

        @Override
        public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view;
            LayoutInflater mInflater = LayoutInflater.from(getContext());
            view = mInflater.inflate(R.layout.storestatus_dataadapter_4col, parent, false);
            new MyViewHolder(view);
            return new MyViewHolder(view);
        }

        @Override
        public int getItemCount() {
            return _object.size();
        }

        @Override
        public int getItemViewType(int position) {
            return position;
        }

        @Override
        public void onBindViewHolder(MyViewHolder holder, final int postion) {
            final int postionFinal = postion;
            SMFailedSKU failedSKU = _object.get(postionFinal);
            try {
                holder.tvKey.setText(failedSKU.getQuestion());
                holder.tvValue.setText(failedSKU.getCriteria());
                holder.tvResponse.setText(failedSKU.getResponse());
                holder.tvStatus.setText(failedSKU.getStatus());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        public class MyViewHolder extends RecyclerView.ViewHolder {
            public TextView tvKey, tvValue;
            public LinearLayout llView;
            public TextView tvResponse;
            public TextView tvStatus;

            /**
             * Finds the four text views by id for onBindViewHolder.
             */
            public MyViewHolder(View itemView) {
                super(itemView);
                tvKey = (TextView) itemView.findViewById(R.id.tv_key);
                tvValue = (TextView) itemView.findViewById(R.id.tv_value);
                llView = (LinearLayout) itemView.findViewById(R.id.ll_view);
                tvResponse = (TextView) itemView.findViewById(R.id.tv_response);
                tvStatus = (TextView) itemView.findViewById(R.id.tv_status);
            }
        }
    }

    /**
     * Returns the mode string the adapter uses to choose layouts and binding branches.
     */
    public String getSt() {
        return st;
    }

    /**
     * Must be called before rows are created or bound, because StoreStatusAdapter calls
     * equalsIgnoreCase on st.
     */
    public void setSt(String s) {
        st = s;
    }

    /**
     * Returns the current gap-report drill-down depth.
     */
    public int getLevel() {
        return level;
    }

    /**
     * Setting 0 makes the next GapReport click load level-1 rows again. Setting 1 makes the next
     * click open the failed-SKU table.
     */
    public void setLevel(int level) {
        this.level = level;
    }

    /**
     * The lifecycle callbacks below only delegate to Fragment and add no behaviour of their own.
     */
    @Override
    public void onDestroyView() {

        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
    }
}
