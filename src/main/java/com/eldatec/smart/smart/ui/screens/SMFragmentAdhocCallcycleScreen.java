/*
 * Lets the user search stores over the network and pick some to add to the call plan for a chosen
 * date. onCreateView builds the screen in a fixed order: it finds the views, sets up the context
 * and project, reads the token and user id from Realm, then adds the save button, styling and
 * listeners. A search sends the cleaned text to the server and writes the CSV reply to a file.
 * Each row becomes an SMCallPlanner, and only stores not already in the call cycle are listed.
 * Checking rows fills selectedCallPlanners, which the save button hands to AsyncSave to write
 * through CallPlannerHelper.
 */
package com.eldatec.smart.smart.ui.screens;

import android.content.Context;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.snackbar.Snackbar;
import com.eldatec.smart.R;
import com.eldatec.smart.data.AppData;
import com.eldatec.smart.database.PlexiceDBHelper;
import com.eldatec.smart.define.Define;
import com.eldatec.smart.network.NetworkUtil;
import com.eldatec.smart.smart.data.helpers.CallPlannerHelper;
import com.eldatec.smart.smart.data.helpers.CallcycleHelper;
import com.eldatec.smart.smart.data.model.SMCallPlanner;
import com.eldatec.smart.smart.ui.dialogs.SMAlertDialog;
import com.eldatec.smart.smart.utils.DateUtils;
import com.eldatec.smart.smart.utils.LanguageUtils;
import com.eldatec.smart.smart.utils.TextUtils;
import com.eldatec.smart.smart.utils.Utilities;
import com.eldatec.smart.sync.models.AuthDetailModel;
import com.eldatec.smart.sync.models.UserCredentials;
import com.eldatec.smart.ui.baseform.BaseForm;
import com.eldatec.smart.ui.components.PlexiceButton;
import com.eldatec.smart.ui.components.PopupLoadingbar;
import com.eldatec.smart.ui.style.StyleInitializer;

import io.realm.Realm;
import io.realm.RealmQuery;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.IOException;
import java.lang.ref.WeakReference;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import okhttp3.ResponseBody;

import okio.BufferedSink;
import okio.Okio;

import org.supercsv.cellprocessor.ift.CellProcessor;
import org.supercsv.io.CsvBeanReader;
import org.supercsv.io.CsvListReader;
import org.supercsv.io.ICsvBeanReader;
import org.supercsv.io.ICsvListReader;
import org.supercsv.prefs.CsvPreference;

import retrofit2.Call;
import retrofit2.Response;

public class SMFragmentAdhocCallcycleScreen extends Fragment {

    private PlexiceDBHelper pdbh;
    public Utilities utilities;
    public Context mContext;
    public FragmentManager manager;
    private StyleInitializer style;
    private int primaryColor;
    /**
     * Date shown on screen and stamped onto each checked store; it comes from the "SelectedDate"
     * argument, or else today's date in month/day/four-digit-year form.
     */
    private String selectedDate;
    private RecyclerView.LayoutManager mLayoutManager;
    private TextView tvSelectedDate;
    private EditText etSearchCallcycle;
    private RecyclerView rvCallcycle;
    private ImageView ivSearch;
    private SearchedCallPlannerAdapter callPlannerAdapter;
    public  PlexiceButton btnSAVEBTN;
    public LinearLayout llPlButton;
    public LanguageUtils languageUtils;
    private BaseForm baseForm;
    private String projectId;
    /**
     * Filled from the Realm auth record; it starts empty so parseSearchedCallCycle can tell
     * whether the Realm read worked and retry it.
     */
    private String mUserAccountId = "";
    private String mUserName;
    private String mApiURL;
    private String mToken;
    /**
     * Characters stripped from the search text before it is sent; it is used inside a regex
     * character class, where ^ is literal because it is not the first character.
     */
    private String blockCharacterSet = "'^~\"";
    FrameLayout containerView = null;

    /**
     * Static, so one popup is shared across all instances of this screen; showLoading replaces it
     * and hideLoading clears it.
     */
    public static PopupLoadingbar loadingView;
    /**
     * Stores the user has checked in the result list now shown; it is cleared whenever a new
     * non-empty result list replaces the old one.
     */
    ArrayList<SMCallPlanner> selectedCallPlanners = new ArrayList<>();

    /**
     * Leaves baseForm and containerView unset, so projectId can then only come from AppData in
     * initValues.
     */
    public SMFragmentAdhocCallcycleScreen() {

    }

    public SMFragmentAdhocCallcycleScreen(BaseForm baseForm, FrameLayout containerView) {
        this.baseForm = baseForm;
        this.containerView = containerView;

        // projectId is taken here only when the form carries a non-empty one; otherwise initValues
        // resolves it.
        if (baseForm != null && baseForm.projectInfo != null && !TextUtils.isEmpty(baseForm.projectInfo.projectId)) {
            projectId = baseForm.projectInfo.projectId;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_smfragment_adhoc_callcycle_screen, container, false);
        Bundle bundle = getArguments();
        if (bundle != null) {
            selectedDate = bundle.getString("SelectedDate");
        } else {
            selectedDate = new SimpleDateFormat("MM/dd/yyyy", Locale.ENGLISH).format(new Date());
        }
        // initViews must run first because initValues writes to tvSelectedDate, and initValues
        // sets mContext, pdbh and languageUtils, which the later steps use; initSaveButton must
        // come before styleScreen and setListeners, which both use btnSAVEBTN.
        initViews(view);
        initValues(view);
        // Loads the token and user id before any search can be made.
        getRealmObjects();
        initLanguage();
        initMenu();
        initSaveButton();
        styleScreen(view);
        setListeners();
        return view;
    }
    private void initSaveButton() {
        DisplayMetrics displaymetrics = mContext.getResources().getDisplayMetrics();
        // The button height is the measured height of the label at 22 dip, wrapped within the
        // screen width.
        int h = getHeight(mContext, pdbh.getMessage("Attendance", "MsgSaveBtn", "Save", projectId), 22, displaymetrics.widthPixels);
        btnSAVEBTN = new PlexiceButton(mContext, pdbh.getMessage("Attendance", "MsgSaveBtn", "Save", projectId), h);
        btnSAVEBTN.origDescrip = pdbh.getMessage("Attendance", "MsgSaveBtn", "Save", projectId);
        btnSAVEBTN.type = "SaveBtn";
        llPlButton.addView(btnSAVEBTN);
        // This runs after initValues, so this title replaces the one set there.
        AppData.getInstance().mainActivity.toolbar.setTitle(pdbh.getMessage("Multitab", "toolbar", "Questions", projectId));
    }
    /**
     * Measures a throwaway TextView whose width is capped at deviceWidth with AT_MOST, so long
     * text wraps onto more lines, while its height is left UNSPECIFIED; the result is the height
     * the wrapped text needs.
     */
    public static int getHeight(Context mContext, String text, int textSize, int deviceWidth) {
        TextView textView = new TextView(mContext);
        textView.setText(text);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, textSize);
        int widthMeasureSpec = View.MeasureSpec.makeMeasureSpec(deviceWidth, View.MeasureSpec.AT_MOST);
        int heightMeasureSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        textView.measure(widthMeasureSpec, heightMeasureSpec);

        return textView.getMeasuredHeight();
    }
    private void initMenu() {
        // Empties the form's menus, pushes the empty menu to the main activity and hides its
        // bottom menu, so no menu actions from the previous screen remain.
        baseForm.mainMenu.clear();
        baseForm.menuObject.clear();
        if (AppData.getInstance().mainActivity != null){
            AppData.getInstance().mainActivity.setMenu(baseForm.menuObject);
        }
        if (AppData.getInstance().mainActivity != null)
            AppData.getInstance().mainActivity.removeBottomMenu();
    }

    public void initValues(View view) {
        mContext = getActivity();
        pdbh = pdbh == null ? AppData.getInstance().dbHelper : pdbh;
        // projectId is resolved in order: the value from the constructor, else AppData's selected
        // project, else the form's project, which is then also written back to AppData.
        if (TextUtils.isEmpty(projectId)){
            if (TextUtils.isEmpty(AppData.getInstance().selectedProjectId)){
                if (baseForm != null && baseForm.projectInfo != null && baseForm.projectInfo.projectId != null) {
                    AppData.getInstance().selectedProjectId = baseForm.projectInfo.projectId;
                    projectId = baseForm.projectInfo.projectId;
                }
            }else {
                projectId = AppData.getInstance().selectedProjectId;
            }
        }
        manager = getActivity().getSupportFragmentManager();
        style = StyleInitializer.getInstance(mContext);
        String color = style.getStyles().get("PrimaryColor");
        // The style value is trimmed because Color.parseColor does not accept surrounding
        // whitespace.
        primaryColor = Color.parseColor(color.trim());
        languageUtils = new LanguageUtils(getActivity());
        utilities = new Utilities(mContext);
        baseForm.selectedTask = "Adhoc Callcycle";
        AppData.getInstance().mainActivity.toolbar.setTitle("Adhoc Callcycle");
        tvSelectedDate.setText(selectedDate != null ? selectedDate : "");

    }

    private void initViews(View view) {
        etSearchCallcycle = (EditText) view.findViewById(R.id.et_search_callcycle);
        rvCallcycle = (RecyclerView) view.findViewById(R.id.rv_callcycle);
        ivSearch = (ImageView) view.findViewById(R.id.iv_search);
        llPlButton = (LinearLayout) view.findViewById(R.id.llPlButton);
        tvSelectedDate = (TextView) view.findViewById(R.id.tv_selectedDate);
    }

    private void styleScreen(View view) {
        style = StyleInitializer.getInstance(getActivity());
        style.applyStylestoButton(btnSAVEBTN);
        String color = style.getStyles().get("BackgroundColor");
        llPlButton.setBackgroundColor(Color.parseColor(color.trim()));
    }


    private void setListeners() {
        btnSAVEBTN.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Saving needs at least one checked store; with none, only a toast is shown.
                if (selectedCallPlanners != null && selectedCallPlanners.size() > 0) {
                    // The task receives a copy of this list, so later toggles do not change the
                    // stores being saved.
                    new AsyncSave(SMFragmentAdhocCallcycleScreen.this, new ArrayList<>(selectedCallPlanners)).execute();
                } else {
                    Toast.makeText(mContext, "Please Select atleast one store ", Toast.LENGTH_SHORT).show();
                }
            }
        });
        ivSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                callCallCycleSearch();
            }
        });
    }

    private void initLanguage() {
        LanguageUtils.initLanguage(mContext);
        // Uses the languageUtils created in initValues, so it must run after that method.
        languageUtils.setLanguage(projectId, "Callcycle", pdbh);
    }

    private void getRealmObjects() {
        Realm realm = null;
        try {
            realm = Realm.getDefaultInstance();
            // Reads the auth row and the credentials row stored with Id 1; any exception,
            // including a missing row, is caught and leaves the fields as they were, so
            // mUserAccountId may stay empty.
            realm.executeTransaction(new Realm.Transaction() {
                @Override
                public void execute(Realm realm) {
                    RealmQuery<AuthDetailModel> query = realm.where(AuthDetailModel.class);
                    query.equalTo("Id", 1);
                    AuthDetailModel authDetailModel = query.findFirst();
                    mApiURL = authDetailModel.getApiUrl();
                    mToken = authDetailModel.getToken();
                    mUserAccountId = Long.toString(authDetailModel.getUserId());
                    RealmQuery<UserCredentials> query1 = realm.where(UserCredentials.class);
                    query1.equalTo("Id", 1);
                    UserCredentials userCredentials = query1.findFirst();
                    mUserName = userCredentials.getUsername();
                }
            });
        } catch (Exception ex) {
        } finally {
            // The Realm instance is closed even when the transaction fails.
            if (realm != null)
                realm.close();
        }
    }

    private void callCallCycleSearch() {
        // The keyboard is hidden first, even when the device turns out to be offline.
        InputMethodManager imm = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(etSearchCallcycle.getWindowToken(), 0);
        int status = NetworkUtil.getNetworkState(mContext).getStatus();
        // A search is attempted only when the network state is none of connecting, not connected
        // or no status; otherwise a Snackbar shows the connectivity text.
        if (status != NetworkUtil.TYPE_CONNECTING &&
                status != NetworkUtil.TYPE_NOT_CONNECTED &&
                status != NetworkUtil.TYPE_NO_STATUS) {
            // Empty or whitespace-only input is flagged on the field, and no request is sent.
            if (etSearchCallcycle.getText().toString().trim().isEmpty()) {
                etSearchCallcycle.setError("Require.");
                return;
            }
            // For example, the input O'Ne~il becomes ONeil; the cleaned text is written back to
            // the field, and the request below reads it from there.
            String etTextForeground = etSearchCallcycle.getText().toString().trim().replaceAll("[" + blockCharacterSet + "]", "");
            etSearchCallcycle.setText(etTextForeground);

            showLoading();
            // The path is fixed in the download folder, so each search overwrites the previous
            // reply; parseSearchedCallCycle deletes the file when it is done.
            final String fileName = Define.getLocationOfDLInsertFolder() + "Test" + "1" + ".csv";
            NetworkUtil.initClient(mContext);

            // The token from getRealmObjects is sent as a bearer token, and the search text is the
            // last argument.
            final Call<ResponseBody> databaseFile = AppData.getInstance().apiInterface.getSMUpdatedDatalist("Bearer " + mToken, "0", projectId, "", "Callcycle", "", etSearchCallcycle.getText().toString());
            // Execute the call asynchronously. Get a positive or negative callback.
            Log.d("SYNC", "KK API Call smupdated " + databaseFile.request().url());

            // Retrofit delivers these callbacks on the Android main thread, so writing and parsing
            // the file also happen on that thread.
            databaseFile.enqueue(new retrofit2.Callback<ResponseBody>() {
                @Override
                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                    // We got a response from the server!
                    hideLoading();
                    // Only status 200 is treated as a result; any other code shows the same retry
                    // toast as a network failure.
                    if (response.code() == 200) {
                        try {
                            // write the received data to file
                            BufferedSink sink = Okio.buffer(Okio.sink(new File(fileName)));
                            try {
                                // Streams the body straight to the file; the sink and the body are
                                // closed even when the copy throws.
                                sink.writeAll(response.body().source());
                            } finally {
                                sink.close();
                                response.body().close();
                            }
                            parseSearchedCallCycle(fileName);
                        } catch (Exception ex) {
                            ex.printStackTrace();
                            // A failed write or parse removes the partial file.
                            final File file = new File(fileName);
                            file.delete();
                        }
                    } else {
                        Toast.makeText(mContext, "Try again", Toast.LENGTH_SHORT).show();
                    }
                }

                @Override
                public void onFailure(Call<ResponseBody> call, Throwable t) {
                    hideLoading();
                    t.printStackTrace();
                    Toast.makeText(mContext, "Try again", Toast.LENGTH_SHORT).show();
                }
            });
        } else {
            Snackbar.make(etSearchCallcycle, NetworkUtil.getConnectivityStatusString(mContext), Snackbar.LENGTH_LONG).show();
        }
    }

    private void parseSearchedCallCycle(String filename) {
        String csvFilename = filename;
        ICsvBeanReader inFileBean = null;
        ICsvListReader inFile = null;

        try {
            ArrayList<SMCallPlanner> callPlanners = new ArrayList<>();
            // The bean reader is opened only to read the header. The list reader opens the same
            // file separately and reads every line from the top, header included, which is why the
            // first row it returns is skipped.
            inFileBean = new CsvBeanReader(new FileReader(csvFilename), CsvPreference.STANDARD_PREFERENCE);
            inFile = new CsvListReader(new FileReader(csvFilename), CsvPreference.STANDARD_PREFERENCE);

            final String[] header = inFileBean.getHeader(true);
            ArrayList<String> alHeader = new ArrayList<>(Arrays.asList(header));

            // Every entry is null, so each cell is returned unconverted; the array length matches
            // the header's column count.
            final CellProcessor[] processors = new CellProcessor[header.length];
            // the first line read is the header row
            boolean bSkipLine = true;

            // If the earlier Realm read left no user id, the read is tried again so each row can
            // carry one.
            if (TextUtils.isEmpty(mUserAccountId)){
                getRealmObjects();
            }


            List<Object> line;

            while ((line = inFile.read(processors)) != null) {
                if (bSkipLine) {
                    // The header row must have at least seven columns; with fewer, an error dialog
                    // is shown and parsing stops, leaving callPlanners empty so the list already
                    // on screen stays.
                    if (line.size() < 7) {
                        SMAlertDialog dialog = new SMAlertDialog(mContext, SMAlertDialog.ERROR_TYPE);
                        dialog.setTitleText("Missing Columns!!!")
                                .setContentText("Some CALLCYCLE columns are missing!")
                                .setConfirmText("OK")
                                .setCancelText(null)
                                .setConfirmClickListener(null)
                                .setCancelClickListener(null)
                                .show();
                        break;
                    } else {
                        bSkipLine = false;
                    } // END else
                } else {

                    SMCallPlanner callPlannerWrapper = new SMCallPlanner();
                    boolean isStoreExists = false;
                    int colNumber = 0;
                    for (Object field : line) {
                        String value = "";
                        if (field != null) {
                            value = field.toString();
                        }
                        // Columns map by position: 1 store code, 2 route, 3 beat, 4 store name, 5
                        // call type, 6 call date, 7 call type order, 8 latitude, 9 longitude;
                        // further columns are ignored, and a null cell becomes an empty string.
                        colNumber++; // Start from 1
                        switch (colNumber) {

                            case 1:
                                callPlannerWrapper.setStorecode(value);
                                // Single quotes in the code are doubled so the value stays inside
                                // the SQL literal; a store counts as existing when the call cycle
                                // already has it with a call type other than Pending or Next,
                                // compared without regard to case.
                                isStoreExists = CallcycleHelper.isStoreAvailable(projectId, " Where storecode = '" + value.replace("'", "''") + "' and call_type <> " + "'Pending' COLLATE " + "NOCASE and call_type <> " + "'Next' COLLATE NOCASE");
                                break;
                            case 2:
                                callPlannerWrapper.setRoute(value);
                                break;
                            case 3:
                                callPlannerWrapper.setBeat(value);
                                break;
                            case 4:
                                callPlannerWrapper.setStorename(value);
                                break;
                            case 5:
                                callPlannerWrapper.setCallType(value);
                                break;
                            case 6:
                                callPlannerWrapper.setCallDate(value);
                                break;
                            case 7:
                                callPlannerWrapper.setCallTypeOrder(value);
                                break;
                            case 8:
                                callPlannerWrapper.setLatitude(value);
                                break;
                            case 9:
                                callPlannerWrapper.setLongitude(value);
                                break;
                            default:
                                break;
                        } // END Switch
                    } // END For loop
                    // Each row is stamped with the current user, the current time and both flags
                    // set to "1" before the existence check decides whether it is kept.
                    callPlannerWrapper.fuseraccountid = mUserAccountId;
                    callPlannerWrapper.fupdatedDatetime = DateUtils.getCurrentDate();
                    callPlannerWrapper.isEnable = "1";
                    callPlannerWrapper.from_newstore = "1";
                    // For example, rows for codes A and B, where A already exists with a call type
                    // other than Pending or Next, give a list holding only B.
                    if (!isStoreExists) {
                        callPlanners.add(callPlannerWrapper);
                    }

                } // END else
            } // END While loop
            // Reached when reading finishes or the header check breaks out; an IOException skips
            // the display step, but the readers are still closed and the file deleted below.
            setCustomAdapter(callPlanners);
        } // END try
        catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            try {
                if (inFileBean != null) inFileBean.close();
                if (inFile != null) inFile.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
            // The downloaded file is deleted whether parsing succeeded or not.
            final File file = new File(filename);
            file.delete();
        }
    }

    private void setCustomAdapter(ArrayList<SMCallPlanner> callPlanners) {
        // An empty result changes nothing on screen, so the previous list and its selections
        // remain.
        if (callPlanners.size() > 0) {
            mLayoutManager = new LinearLayoutManager(getActivity());
            rvCallcycle.setLayoutManager(mLayoutManager);
            // Only one divider is added, even though this code runs on every non-empty search.
            if (rvCallcycle.getItemDecorationCount() == 0) {
                rvCallcycle.addItemDecoration(new DividerItemDecoration(rvCallcycle.getContext(), DividerItemDecoration.VERTICAL));
            }
            // A new result list drops earlier selections, so selectedCallPlanners only holds
            // stores checked in the list now shown.
            selectedCallPlanners.clear();
            callPlannerAdapter = new SearchedCallPlannerAdapter(getContext(), callPlanners, manager, mLayoutManager, new OnItemCheckListener() {
                @Override
                public void onItemCheck(SMCallPlanner item) {
                    // Each checked store is stamped with the screen's date before it is kept for
                    // saving.
                    item.date = selectedDate;
                    selectedCallPlanners.add(item);

                }

                @Override
                public void onItemUncheck(SMCallPlanner item) {
                    // Receives the same SMCallPlanner instance that onItemCheck added, since both
                    // callbacks pass the row's bound item.
                    selectedCallPlanners.remove(item);
                }
            });
            rvCallcycle.setAdapter(callPlannerAdapter);
            callPlannerAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Lets the adapter report checkbox changes to the fragment, which keeps the selection list.
     */
    public interface OnItemCheckListener {
        void onItemCheck(SMCallPlanner item);

        void onItemUncheck(SMCallPlanner item);
    }

    /**
     * Shows search results as rows with a checkbox, the store name, and the code with its route;
     * it keeps the checked state on each SMCallPlanner and reports each change through
     * OnItemCheckListener.
     */
    public class SearchedCallPlannerAdapter extends RecyclerView.Adapter<SearchedCallPlannerAdapter.MyViewHolder> {
        private static final String TAG = "SearchedCallPlannerAdapter";
        MyViewHolder vh;
        FragmentManager fm;
        OnItemCheckListener onItemCheckListener;
        private ArrayList<SMCallPlanner> _object;
        private Context mContext;
        RecyclerView.LayoutManager mLayoutManager;

        public class MyViewHolder extends RecyclerView.ViewHolder {
            TextView lblHead, lblBody;
            CheckBox cb;
            LinearLayout llBody;

            public MyViewHolder(View view) {
                super(view);
                cb = (CheckBox) view.findViewById(R.id.cb_check);
                lblHead = (TextView) view.findViewById(R.id.lbl_head);
                lblBody = (TextView) view.findViewById(R.id.lbl_body);
                llBody = (LinearLayout) view.findViewById(R.id.ll_body);
                // Holders are not recycled, so each bound row gets a fresh holder, and a listener
                // set during one bind cannot fire for another row.
                setIsRecyclable(false);
            }
        }


        public SearchedCallPlannerAdapter(Context context, ArrayList<SMCallPlanner> _object, FragmentManager fm, RecyclerView.LayoutManager mLayoutManager, OnItemCheckListener onItemCheckListener) {
            this.mContext = context;
            this._object = _object;
            this.fm = fm;
            this.mLayoutManager = mLayoutManager;
            this.onItemCheckListener = onItemCheckListener;

        }

        /**
         * Returns null for an empty list; on a non-empty list, an out-of-range position still
         * throws from ArrayList.get.
         */
        public SMCallPlanner getItem(int position) {
            if (_object.size() > 0) {
                return _object.get(position);
            } else {
                return null;
            }
        }


        /**
         * Requests a full redraw and returns the live list, not a copy.
         */
        public ArrayList<SMCallPlanner> getData() {
            notifyDataSetChanged();

            return _object;
        }

        @Override
        public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // create a new view
            View itemView = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.layout_list_check, parent, false);
            return new MyViewHolder(itemView);
        }


        @Override
        public int getItemViewType(int position) {
            // The view type is the item's colour number; onCreateViewHolder ignores it and
            // inflates the same layout for every type.
            return _object.get(position).getColorNum();
        }

        // Replace the contents of a view (invoked by the layout manager)
        @Override
        public void onBindViewHolder(MyViewHolder holder, final int position) {
            final SMCallPlanner callPlanner = getItem(position);
            // The saved checked state is applied before the listener is attached, so restoring it
            // does not fire onItemCheck or onItemUncheck.
            holder.cb.setChecked(callPlanner.isChecked);
            if (callPlanner != null && position >= 0 && position < _object.size()) {
                holder.cb.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                        if (isChecked) {
                            callPlanner.setChecked(isChecked);
                            // The item's flag is updated and written back at its position, so the
                            // checked state survives when the row is bound again.
                            _object.set(position, callPlanner);
                            onItemCheckListener.onItemCheck(callPlanner);
                        } else {
                            callPlanner.setChecked(isChecked);
                            _object.set(position, callPlanner);
                            onItemCheckListener.onItemUncheck(callPlanner);
                        }
                    }
                });
                holder.lblHead.setText(callPlanner.storename);
                holder.lblBody.setText("Code : "+callPlanner.storecode+" - Route : "+callPlanner.route);
                // The row's body carries its SMCallPlanner as a tag.
                holder.llBody.setTag(callPlanner);
            }
        }

        // Return the size of your dataset (invoked by the layout manager)
        @Override
        public int getItemCount() {
            return _object.size();
        }

        public void addItem(SMCallPlanner item) {
            _object.add(item);
            notifyItemInserted(_object.size());
        }

        public void removeItem(int position) {
            _object.remove(position);
            notifyItemRemoved(position);
            // Rows after the removed one shift down by one, so everything from position to the end
            // is rebound.
            notifyItemRangeChanged(position, _object.size());

        }
    }

    /**
     * Saves the chosen stores off the main thread; it holds the fragment only weakly, so a running
     * save does not keep a closed screen alive.
     */
    public static class AsyncSave extends AsyncTask<Void, Integer, Integer> {

        private final WeakReference<SMFragmentAdhocCallcycleScreen> mFrag;
        private PlexiceDBHelper pdbh;
        private ArrayList<SMCallPlanner> selectedCallPlanner;

        public AsyncSave(SMFragmentAdhocCallcycleScreen frag, ArrayList<SMCallPlanner> selectedCallPlanner) {
            mFrag = new WeakReference<SMFragmentAdhocCallcycleScreen>(frag);
            // This helper is set from AppData, but doInBackground writes through the fragment's
            // pdbh instead.
            pdbh = pdbh == null ? AppData.getInstance().dbHelper : pdbh;
            this.selectedCallPlanner = selectedCallPlanner;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            SMFragmentAdhocCallcycleScreen frag = mFrag.get();
            if (frag != null) {
                // The save button is disabled while the task runs, so a second save cannot start.
                frag.btnSAVEBTN.setEnabled(false);
                frag.btnSAVEBTN.setClickable(false);
            }
        }

        @Override
        protected void onPostExecute(Integer rowId) {
            super.onPostExecute(rowId);
            SMFragmentAdhocCallcycleScreen frag = mFrag.get();
            // The button is re-enabled and the screen closed through back navigation only when the
            // fragment still exists and at least one store was saved; with zero saves, the button
            // stays disabled.
            if (frag != null && rowId > 0) {
                frag.btnSAVEBTN.setEnabled(true);
                frag.btnSAVEBTN.setClickable(true);
                AppData.getInstance().mainActivity.onBackPressed();
            }
        }

        @Override
        protected Integer doInBackground(Void... nothing) {
            Integer rowId = 0;

            SMFragmentAdhocCallcycleScreen frag = mFrag.get();
            if (frag != null) {
                if (selectedCallPlanner != null && selectedCallPlanner.size() > 0) {
                    for (SMCallPlanner callplanner : selectedCallPlanner) {
                        // Counts stores whose insertOrUpdateResponse returns a positive value; for
                        // example, three selected stores with two positive results give 2. If the
                        // fragment is gone, nothing is written and the count is 0.
                        if ((int) CallPlannerHelper.insertOrUpdateResponse(callplanner, frag.pdbh, frag.getActivity(), frag.mUserAccountId, frag.projectId) > 0) {
                            rowId++;
                        }
                    }
                }


            }
            // Sends one progress value, which onProgressUpdate only passes on to the base class.
            publishProgress(1);
            return rowId;
        }

        @Override
        protected void onProgressUpdate(Integer... values) {
            super.onProgressUpdate(values);
        }

    }
    public void showLoading() {
        // Any popup still open is dismissed and replaced, so at most one stays on screen, even
        // across instances.
        if (loadingView != null) {
            loadingView.dismiss();
            loadingView = new PopupLoadingbar(AppData.getInstance().mainActivity);
        } else {
            loadingView = new PopupLoadingbar(AppData.getInstance().mainActivity);
        }
        loadingView.ShowDialog();
    }

    public void hideLoading() {

        // Dismisses and clears the shared popup; if none is open, the null reference throws and
        // the exception is ignored.
        try {
            loadingView.dismiss();
            loadingView = null;
        } catch (Exception ex) {
        }
    }
}
