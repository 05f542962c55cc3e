/*
 * Lists history rows for one user and store, read through
 * EMUStoreActivityHelper.getEssHistorydata, and renders each row as an ESSHistoryReportsdata view
 * in a ListView. Data is loaded in onCreate, through initVals, into a ListAdapter before any view
 * exists; onCreateView then binds that adapter. onCreate must therefore run before onCreateView,
 * which the fragment lifecycle guarantees. The back button hands control to the activity's
 * onBackPressed. The only constructor requires a BaseForm, a Screen, a user id and a store code.
 */
package com.eldatec.smart.empowerment.ui;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;

import com.eldatec.smart.R;
import com.eldatec.smart.data.AppData;
import com.eldatec.smart.database.PlexiceDBHelper;
import com.eldatec.smart.empowerment.adapters.ESSHistoryReportsdata;
import com.eldatec.smart.empowerment.helpers.EMUStoreActivityHelper;
import com.eldatec.smart.empowerment.model.EMUHistory;
import com.eldatec.smart.entity.ProjectInfo;
import com.eldatec.smart.entity.Screen;
import com.eldatec.smart.ui.baseform.BaseForm;

import java.util.ArrayList;

public class EMUHistoryReportFragment extends Fragment implements View.OnClickListener {

    private String TAG = "ESSHistoryReportFragment";
    private Button btnBack;
    private Button btnNext;
    /**
     * aContext holds the application context and mContext the activity; both are taken in
     * initVals.
     */
    private Context aContext, mContext;
    private Toolbar toolbar;
    private ListView lvStores;
    private ArrayList<EMUHistory> _lstEssSummaryData;
    private ListAdapter listAdapter;
    private TextView txt_col1,txt_col2,txt_col3,txt_col4,txt_col5,txt_col6,txt_col7,txt_col8;
    private PlexiceDBHelper db;
    private BaseForm baseForm;
    private ProjectInfo projectInfo;
    private Screen scrn;
    private String userId ;
    private String storeCode;

    /**
     * The project id that selects the history data comes from baseForm.projectInfo here.
     */
    public EMUHistoryReportFragment(BaseForm baseForm, Screen scrn, String uid, String storecode){
        this.userId = uid;
        this.storeCode = storecode;
        this.baseForm = baseForm;
        this.scrn = scrn;
        projectInfo = baseForm.projectInfo;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initVals needs getActivity(), which is attached by the time onCreate runs, and it builds
        // listAdapter, which setAdapter later binds.
        getBundle();
        initVals();
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.layout_emu_history_report, container, false);
        // initView has to come first because setAdapter writes to lvStores.
        initView(v);
        setAdapter();
        return v;
    }

    public void initView(View view){
        toolbar = view.findViewById(R.id.app_bar);
        btnBack = view.findViewById(R.id.btn_back);
        lvStores = view.findViewById(R.id.lstStores);
        txt_col1 = view.findViewById(R.id.txt_col1);
        txt_col2 = view.findViewById(R.id.txt_col1);
        txt_col3 = view.findViewById(R.id.txt_col1);
        txt_col4 = view.findViewById(R.id.txt_col1);
        txt_col5 = view.findViewById(R.id.txt_col1);
        txt_col6 = view.findViewById(R.id.txt_col1);
        txt_col7 = view.findViewById(R.id.txt_col1);
        txt_col8 = view.findViewById(R.id.txt_col1);
        btnBack.setOnClickListener(this);
    }

    public void setAdapter(){
        lvStores.setAdapter(listAdapter);
        listAdapter.notifyDataSetChanged();
    }

    private void getBundle(){
        getArguments();
    }

    public void initVals() {
        // getActivity() is non-null here only because initVals is called from onCreate, after
        // attachment.
        aContext = getActivity().getApplicationContext();
        mContext = getActivity();

        if (db == null) {
            db = AppData.getInstance().dbHelper;
        }
        prepaireListData();
    }

    public void prepaireListData() {
        // The helper is queried by project id, user id and store code, and its list goes straight
        // to the adapter, whose getCount calls size(), so the helper must return a non-null list.
        _lstEssSummaryData =EMUStoreActivityHelper.getEssHistorydata(db, projectInfo.projectId, userId, storeCode);
        listAdapter = new ListAdapter(getActivity(), _lstEssSummaryData);
    }

    @Override
    public void onClick(View v) {
        // Only btn_back is registered with this listener; any other id falls through the switch
        // and does nothing.
        switch (v.getId()){
            case R.id.btn_back:
               getActivity().onBackPressed();
                break;
        }
    }

    /**
     * A non-static inner class, so it can call the enclosing fragment's getActivity() for both its
     * inflater and its row views.
     */
    class ListAdapter extends BaseAdapter {
        private static final String TAG = "ESSHistorydata";

        private ArrayList<EMUHistory> _s_Objects; // Values to display
        private LayoutInflater inflater;

        public ListAdapter(Context context, ArrayList<EMUHistory> s_Objects) {
            _s_Objects = s_Objects;
            inflater = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        }

        @Override
        public int getCount() {
            return _s_Objects.size();
        }

        @Override
        public EMUHistory getItem(int position) {
            return _s_Objects.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Each call builds a fresh ESSHistoryReportsdata for the row and its position rather
            // than reusing convertView; a null item returns convertView unchanged.
            EMUHistory obtStr = getItem(position);
            if (obtStr != null) {
                convertView = new ESSHistoryReportsdata(getActivity(), obtStr,position);
                getAnimIncr(position);
            }
            return convertView;
        }

        /**
         * For positions 0 to 49 this works out to (pos % 5) + 1, cycling 1 to 5 in blocks of five:
         * pos 0 falls in case 1 and gives 1, pos 7 falls in case 8 and gives 7 - 4 = 3, pos 49
         * falls in case 50 and gives 5.
         */
        public int getAnimIncr(int pos) {
            int increment = 1;
            if (pos >= 0) {
                // Position 50 and above matches no case, and a negative position skips the switch,
                // so both return the default of 1.
                switch (pos + 1) {
                    case 1:
                    case 2:
                    case 3:
                    case 4:
                    case 5:
                        increment = pos + 1;
                        break;
                    case 6:
                    case 7:
                    case 8:
                    case 9:
                    case 10:
                        increment = pos - 4;
                        break;
                    case 11:
                    case 12:
                    case 13:
                    case 14:
                    case 15:
                        increment = pos - 9;
                        break;
                    case 16:
                    case 17:
                    case 18:
                    case 19:
                    case 20:
                        increment = pos - 14;
                        break;
                    case 21:
                    case 22:
                    case 23:
                    case 24:
                    case 25:
                        increment = pos - 19;
                        break;
                    case 26:
                    case 27:
                    case 28:
                    case 29:
                    case 30:
                        increment = pos - 24;
                        break;
                    case 31:
                    case 32:
                    case 33:
                    case 34:
                    case 35:
                        increment = pos - 29;
                        break;
                    case 36:
                    case 37:
                    case 38:
                    case 39:
                    case 40:
                        increment = pos - 34;
                        break;
                    case 41:
                    case 42:
                    case 43:
                    case 44:
                    case 45:
                        increment = pos - 39;
                        break;
                    case 46:
                    case 47:
                    case 48:
                    case 49:
                    case 50:
                        increment = pos - 44;
                        break;
                }
            }

            return increment;
        }
    }
}
