package com.eldatec.smart.smart.ui.screens;
import android.content.ContentValues;
import android.content.Context;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.Toast;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.snackbar.Snackbar;
import com.eldatec.smart.PlexiceActivity;
import com.eldatec.smart.custom.customcalendarview.HorizontalExpandableCalendar;
import com.eldatec.smart.data.AppData;
import com.eldatec.smart.database.PlexiceDBHelper;
import com.eldatec.smart.define.Define;
import com.eldatec.smart.network.NetworkUtil;
import com.eldatec.smart.smart.data.helpers.CallcycleHelper;
import com.eldatec.smart.smart.data.model.SMCallcycle;
import com.eldatec.smart.smart.ui.dialogs.AlertBottomSheetDialog;
import com.eldatec.smart.ui.baseform.BaseForm;
import com.eldatec.smart.ui.components.PopupLoadingbar;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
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

public class SMNewCallcycleScreen extends Fragment implements HorizontalExpandableCalendar.HorizontalExpCalListener,
        SearchView.OnQueryTextListener, CompoundButton.OnCheckedChangeListener, OnMapReadyCallback, View.OnClickListener, TextWatcher {


    private PlexiceDBHelper pdbh;
    private String mToken;
    private SwitchCompat switchCompat;
    private String projectId;
    private String selectedFormatDate;
    private String selectedOtherDate;

    RecyclerView recyclerView;
    EditText searchViewCC;
    private ArrayList<SMCallcycle> listPendingCallCycle = new ArrayList<>();

    public BaseForm baseForm;

    public static PopupLoadingbar loadingView;
    public FragmentManager manager;

    /**
     * The static dialog is shared by all instances. Any dialog still showing is dismissed first,
     * so at most one stays visible.
     */
    public void showLoading() {
        if (loadingView != null) {
            loadingView.dismiss();
            loadingView = new PopupLoadingbar((PlexiceActivity) getActivity());
        } else {
            loadingView = new PopupLoadingbar((PlexiceActivity) getActivity());
        }

        loadingView.ShowDialog();
    }

    //Hide the view of Loading Spinner
    public void hideLoading() {
        // When nothing is showing, loadingView is null; the exception from dismiss is swallowed,
        // so extra calls are harmless.
        try {
            loadingView.dismiss();
            loadingView = null;
        }catch (Exception e){}
    }


    private void callCallCycleSearch() {

        // The keyboard is hidden before the network check, so it closes even when the search does
        // not run.
        InputMethodManager inputMethodManager = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        inputMethodManager.hideSoftInputFromWindow(searchViewCC.getWindowToken(), 0);

        int mState = NetworkUtil.getNetworkState(getActivity()).getStatus();

        if (mState == NetworkUtil.TYPE_CONNECTING
                || mState == NetworkUtil.TYPE_NOT_CONNECTED || mState == NetworkUtil.TYPE_NO_STATUS) {

            Snackbar.make(searchViewCC, NetworkUtil.getConnectivityStatusString(getActivity()), Snackbar.LENGTH_LONG).show();

        } else {

            // An empty query stops here with a field error and sends no request.
            if (searchViewCC.getText().toString().isEmpty()) {
                searchViewCC.setError("Require.");
                return;
            }

            // The rewritten text is put back into the field, and the request below reads the query
            // from the field.
            String query = searchViewCC.getText().toString();
            query = query.replaceAll("'^~\"", "");
            searchViewCC.setText(query);

            AppData.getInstance().mainActivity.showProgressAlert();

            getRealmObjects();

            // Every search downloads to the same fixed file name in the insert folder.
            String directoryPath = Define.getLocationOfDLInsertFolder() + "Test" + 1 + ".csv";
            final String newcylFile = directoryPath;
            NetworkUtil.initClient(getActivity().getApplicationContext());

            Call<ResponseBody> call = AppData.getInstance().apiInterface.getSMUpdatedDatalist("Bearer " + mToken, "0",
                    projectId, "", "Callcycle", "null", searchViewCC.getText().toString());

            Log.d("SYNC", "KK API Call smupdated " + call.request().url());
            call.enqueue(new retrofit2.Callback<ResponseBody>() {
                @Override
                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {

                    if (response.code() == 200) {

                        try {

                            BufferedSink sink = null;

                            sink = Okio.buffer(Okio.sink(new File(newcylFile)));
                            // The whole body is streamed to disk before parsing, because the CSV
                            // readers take a file path.
                            sink.writeAll(response.body().source());
                            sink.close();

                            parseSearchedCallCycle(newcylFile);
                        } catch (Exception e) {
                            // Any write or parse failure removes the partial file and clears the
                            // progress alert.
                            e.printStackTrace();
                            File fi = new File(newcylFile);
                            fi.delete();

                            AppData.getInstance().mainActivity.hideProgressAlert();
                            Toast.makeText(getActivity(), "Try again", Toast.LENGTH_SHORT).show();
                        }

                    } else {

                        AppData.getInstance().mainActivity.hideProgressAlert();
                        Toast.makeText(getActivity(), "Try again", Toast.LENGTH_SHORT).show();
                    }
                }

                @Override
                public void onFailure(Call<ResponseBody> call, Throwable t) {

                    // Only the failure path also clears the loading popup.
                    hideLoading();
                    AppData.getInstance().mainActivity.hideProgressAlert();
                    Toast.makeText(getActivity(), "Try again", Toast.LENGTH_SHORT).show();
                }

            });
        }
    }

    BottomSheetDialog mPendingCCBottomSheet;
    private AdapterSearchCallCycle adapterSearchCallCycle;
    private void parseSearchedCallCycle(String fileLocation) {

        try {

            ArrayList<SMCallcycle> listSearchCC = new ArrayList<>();

            ICsvBeanReader beanReader = new CsvBeanReader(new FileReader(fileLocation), CsvPreference
                    .STANDARD_PREFERENCE);

            // A second reader is opened on the same file, so its first read returns the header row
            // again; the isHeader flag skips it. The bean reader is only used to learn the column
            // count.
            ICsvListReader listReader = new CsvListReader(new FileReader(fileLocation), CsvPreference.STANDARD_PREFERENCE);

            String[] csvHeaders = beanReader.getHeader(true);
            List<String> requiredHeaders = new ArrayList<>(Arrays.asList(csvHeaders));

            // Every processor is null, so each cell comes back unconverted. SuperCsv requires
            // every row to have as many columns as the header, or the read throws.
            final CellProcessor[] processors = new CellProcessor[csvHeaders.length];

            List<Object> customerList;

            boolean isHeader = true;

            while (true) {

                customerList = listReader.read(processors);
                if (customerList == null) {
                    setCustomAdapter(listSearchCC);
                    break;
                }

                if (!isHeader) {

                    int i = 0;
                    SMCallcycle smCallcycle = new SMCallcycle();
                    boolean isStoreAvailable = false;

                    // Columns are mapped by position: the 1st is the store code and the 12th the
                    // store type. Extra columns are ignored, and missing trailing ones leave their
                    // fields unset. Null cells become empty strings.
                    for (Object column : customerList) {

                        if (column != null) {
                            column = column.toString();
                        } else {
                            column = "";
                        }

                        i++;

                        switch (i) {
                            case 1:
                                smCallcycle.setStorecode((String) column);

                                // Skip stores already planned on the selected dates
                                isStoreAvailable = CallcycleHelper.isStoreAvailable(projectId,
                                        " Where storecode = '" + ((String) column).replace("'", "''") + "' and call_type <> 'Pending' COLLATE NOCASE AND " +
                                                "(call_date = '" +
                                                selectedFormatDate + "' OR call_date = '" + selectedOtherDate + "')");
                                break;
                            case 2:
                                smCallcycle.setRoute((String) column);
                                break;
                            case 3:
                                smCallcycle.setBeat((String) column);
                                break;
                            case 4:
                                smCallcycle.setStorename((String) column);
                                break;
                            case 5:
                                smCallcycle.setCallType((String) column);
                                break;
                            case 6:
                                smCallcycle.setCallDate((String) column);
                                break;
                            case 7:
                                smCallcycle.setCallTypeOrder((String) column);
                                break;
                            case 8:
                                smCallcycle.setLatitude((String) column);
                                break;
                            case 9:
                                smCallcycle.setLongitude((String) column);
                                break;
                            case 10:
                                smCallcycle.visitOrder = (String) column;
                                break;

                            case 11:
                                smCallcycle.offline = (String) column;
                                break;

                            case 12:
                                smCallcycle.storeType = (String) column;
                                break;

                        }
                    }

                    if (!isStoreAvailable) {
                        listSearchCC.add(smCallcycle);
                    }

                } else {

                    // A header with fewer than 7 columns shows an alert and stops the loop without
                    // setting an adapter, so the list keeps its previous contents.
                    if (customerList.size() < 7) {

                        new AlertBottomSheetDialog(3, "Missing Columns!!!", "Some " +
                                "CALLCYCLE columns are missing!", "OK", null, "", null).show
                                (getActivity().getSupportFragmentManager(), "AlertBottomSheet");

                        break;
                    }
                }

                isHeader = false;
            }

        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            // The downloaded file is deleted whether parsing succeeded or failed, so no copy is
            // left for the next search.
            File fi = new File(fileLocation);
            fi.delete();
        }
        AppData.getInstance().mainActivity.hideProgressAlert();
    }

    /**
     * An empty result shows a toast and leaves the current adapter in place.
     */
    private void setCustomAdapter(ArrayList<SMCallcycle> listCallCycle) {


        if (listCallCycle != null && listCallCycle.size() > 0) {

            LinearLayoutManager llm = new LinearLayoutManager(getActivity());
            recyclerView.setLayoutManager(llm);

            adapterSearchCallCycle = new AdapterSearchCallCycle(this);
            adapterSearchCallCycle.setLstCallCycle(listCallCycle);
            recyclerView.setAdapter(adapterSearchCallCycle);
            adapterSearchCallCycle.notifyDataSetChanged();

        } else
            Toast.makeText(getActivity(), "No Stores available!", Toast.LENGTH_SHORT).show();
    }

private void addFromPendingtoTodays() {


        ArrayList<SMCallcycle> lstSMC = new ArrayList<>();
        boolean resultExists = false;
        boolean result = false;

        // Only checked items that are not disabled in the pending list are moved.
        for (SMCallcycle smc : listPendingCallCycle) {

            if (smc.isChecked == true) {
                if (!smc.isDisableInPending()) {
                    lstSMC.add(smc);
                }
            }
        }

        if (lstSMC.size() > 0) {

            // One order value from the helper is used for every store moved in this pass.
            int callTypeOrder = CallcycleHelper.getCallTypeOrderForToday(projectId);

            Calendar c = Calendar.getInstance();
            Date dt = c.getTime();

            SimpleDateFormat sdf = new SimpleDateFormat("MM/dd/yyyy", Locale.ENGLISH);
            String dateCreated = sdf.format(dt);
            dateCreated =dateCreated + " " + "12:00:00 AM";

            // The padded form is used unless rows already exist in the table under the unpadded
            // form, in which case that form is matched instead.
            String dateCheck = dateCreated;

            // Splitting on "/" leaves the time suffix attached to the year part. Month 03 and day
            // 07 become 3 and 7, giving "3/7/<year> 12:00:00 AM".
            String[] arrSplitDate = dateCreated.split("/");

            String month = arrSplitDate[0];
            if (month.length() == 2) {
                if (month.charAt(0) == '0') {
                    month = String.valueOf(month.charAt(1));
                }
            }

            String day = arrSplitDate[1];
            if (day.length() == 2) {
                if (day.charAt(0) == '0') {
                    day = String.valueOf(day.charAt(1));
                }
            }

            String year = arrSplitDate[2];
            dateCreated = month + "/" + day + "/" + year;

            if (CallcycleHelper.getCountonDate(pdbh, "CALLCYCLE_" + projectId, dateCreated)) {
                dateCheck = dateCreated;
            }

            for (SMCallcycle smc : lstSMC) {


                // A store already on the chosen date with any call type other than PENDING or NEXT
                // DAY is not moved. It is unchecked and counted as existing.
                boolean resultexists = CallcycleHelper.isStoreAvailableBeat(projectId, " Where storecode = '" + String.valueOf(smc.storecode).replace("'", "''") + "' and " +
                        "call_type<>'PENDING' COLLATE NOCASE and " + " call_type<>'NEXT DAY' COLLATE NOCASE AND call_date = '"
                        + dateCheck + "'"

                );


                if (!resultexists) {

                    // The from_search column is added the first time it is needed. The ALTER uses
                    // baseForm's project id and the update uses projectId, so both must name the
                    // same table.
                    if (!pdbh.checkColumn("CALLCYCLE_" + baseForm.projectInfo.projectId, "from_search")) {

                        pdbh.execSQL("ALTER TABLE  CALLCYCLE_" + baseForm.projectInfo.projectId + " ADD from_search text");
                    }

                    ContentValues cv = new ContentValues();
                    cv.put("call_type", "TODAY");
                    cv.put("from_search", "1");
                    cv.put("call_date", dateCheck);
                    // An order of 0 means none was found, and the row keeps its current
                    // call_type_order.
                    if (callTypeOrder != 0)
                        cv.put("call_type_order", callTypeOrder);
                    pdbh.updateVals("CALLCYCLE_" + projectId, cv, "_id='" + smc.getId() + "'");
                    result = true;

                } else {

                    smc.setChecked(false);
                    resultExists = true;
                }
            }

            // If even one store already existed, only that message is shown, even when other
            // stores were moved.
            if (resultExists) {

                Toast.makeText(getActivity(), "Stores already exists!", Toast.LENGTH_SHORT).show();
            } else {

                if (result) {
                    Toast.makeText(getActivity(), "Added to Todays Callcycle!", Toast.LENGTH_SHORT).show();
                } else
                    Toast.makeText(getActivity(), "Something wrong!", Toast.LENGTH_SHORT).show();
            }

            mPendingCCBottomSheet.dismiss();

            // The list is refreshed only when at least one row was updated. The bottom sheet is
            // dismissed either way.
            if (result) {
                switchCompat.setChecked(false);

                getTodaysCallcycle();
            }
        } else {

            Toast.makeText(getActivity(), "Please select store!", Toast.LENGTH_SHORT).show();
        }


    }

}
