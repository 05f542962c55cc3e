/*
 * Shows a list of EMUPerformance rows in a ListView, with a header cell, an optional account
 * spinner and a button that flips the sort order. The constructor receives the first list,
 * onCreate reads the signed-in user id from Realm, and onCreateView builds the views and installs
 * the listeners. Choosing an account or pressing sort fetches a new list through
 * EMUStoreActivityHelper.getEssTeamPerformance, using the project id, user id, selected account
 * and order, and swaps in a fresh ListAdapter. The sort button's tag carries the current order
 * between those two listeners.
 */
package com.eldatec.smart.empowerment.ui;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.BaseAdapter;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.eldatec.smart.R;
import com.eldatec.smart.data.AppData;
import com.eldatec.smart.database.PlexiceDBHelper;
import com.eldatec.smart.empowerment.helpers.EMUStoreActivityHelper;
import com.eldatec.smart.empowerment.model.EMUPerformance;
import com.eldatec.smart.entity.ProjectInfo;
import com.eldatec.smart.entity.Screen;
import com.eldatec.smart.sync.models.AuthDetailModel;
import com.eldatec.smart.ui.baseform.BaseForm;
import com.eldatec.smart.ui.style.StyleInitializer;

import io.realm.Realm;

import java.util.ArrayList;

public class FragmentTwo extends Fragment {


    private ListView listView;
    private ListAdapter listAdapter;
    /**
     * Starts as the constructor's list and is replaced, not modified, by every account or sort
     * query.
     */
    private ArrayList<EMUPerformance> lstPer = new ArrayList<>();
    private StyleInitializer styles;
    private TextView txtCol;
    private Screen scrn;
    Spinner spn1;
    /**
     * Empty by default; only the second constructor fills it, and a non-empty list is what makes
     * the account spinner visible.
     */
    ArrayList<String> lstAccount = new ArrayList<>();
    RelativeLayout rlSpin;
    private ImageButton sortButton;
    private View view;
    private ProjectInfo projectInfo;
    private PlexiceDBHelper db;
    private String userType;
    /**
     * Filled in onCreate from the Realm auth record and turned into a string for every performance
     * query.
     */
    long userId;
    private BaseForm baseForm;

    /**
     * Builds the fragment without accounts, so the spinner row stays hidden. It also clears
     * selectedTask on the shared BaseForm and keeps the form's current projectInfo reference, so a
     * later reassignment on the form is not seen here.
     */
    public FragmentTwo(BaseForm baseForm, Screen scrn, ArrayList<EMUPerformance> data, String userName){
        this.lstPer = data;
        // The userName argument is kept as userType and compared with "CDM" and "KAM" to pick the
        // first column's header.
        this.userType = userName;
        this.baseForm = baseForm;
        this.baseForm.selectedTask = null;
        projectInfo = baseForm.projectInfo;
        this.scrn = scrn;
    }

    /**
     * Same as the other constructor, but the given account list fills the spinner and enables
     * account-based re-querying.
     */
    public FragmentTwo(BaseForm baseForm, Screen scrn, ArrayList<EMUPerformance> data, String userName, ArrayList<String> lstAccount){
        this.lstPer = data;
        this.userType = userName;
        this.lstAccount = lstAccount;
        this.baseForm = baseForm;
        this.baseForm.selectedTask = null;
        projectInfo = baseForm.projectInfo;
        this.scrn = scrn;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Falls back to the application-wide database helper from AppData when no helper has been
        // set yet.
        db = this.db != null ? this.db : AppData.getInstance().dbHelper;
        this.db = db!=null?db:AppData.getInstance().dbHelper;
        // Opens the default Realm only for this lookup; the finally block closes it even if the
        // query or getUserId throws.
        Realm realm = Realm.getDefaultInstance();
        try {
            // Reads the auth record whose Id is 1 and takes its user id for the performance
            // queries made later by the listeners.
            AuthDetailModel authDetailModel = realm.where(AuthDetailModel.class).equalTo("Id", Integer.valueOf(1)).findFirst();
            userId = authDetailModel.getUserId();
        } finally {
            realm.close();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        // attachToRoot is false because the fragment framework adds the returned view to the
        // container itself.
        view = inflater.inflate(R.layout.activity_fragment_two, container, false);
        listView = (ListView)view.findViewById(R.id.lstPer);
        txtCol = (TextView)view.findViewById(R.id.txt_col1);
        spn1 = (Spinner)view.findViewById(R.id.spn1);
        rlSpin = (RelativeLayout)view.findViewById(R.id.rlspin);
        sortButton = (ImageButton) view.findViewById(R.id.sortButton);

        //set text for first column based on user type
        if (userType != null && userType.equalsIgnoreCase("CDM")){
            txtCol.setText("MTAS Name");
        }else if (userType != null && userType.equalsIgnoreCase("KAM")){
            txtCol.setText("CDM Name");
        } else {
            txtCol.setText("Name");
        }


        // The spinner row is shown only when accounts were passed in; with none it is GONE and no
        // selection listener is installed.
        if (lstAccount.size() > 0 ){
            rlSpin.setVisibility(View.VISIBLE);
                ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(getActivity(), android.R.layout.simple_spinner_item, lstAccount);
                dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                spn1.setAdapter(dataAdapter);
                spn1.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                        if (lstAccount.size() > 0 ) {
                            String accountName = spn1.getSelectedItem().toString();
                            // Each account selection queries in ASC order for that account. The
                            // sort button's tag is reset to match.
                            sortButton.setTag("ASC");
                            lstPer = EMUStoreActivityHelper.getEssTeamPerformance(db, projectInfo.projectId, String.valueOf(userId), accountName, "ASC");
                            // A new adapter is built around the new list instead of updating the
                            // old one, so the adapter's list and lstPer stay the same object.
                            listAdapter = new ListAdapter(getActivity(), lstPer);
                            listView.setAdapter(listAdapter);
                            listAdapter.notifyDataSetChanged();
                        }
                    }

                    @Override
                    public void onNothingSelected(AdapterView<?> parent) {

                    }
                });

        }else {
            rlSpin.setVisibility(View.GONE);
        }



        // The first render shows the list given to the constructor, without a database query.
        listAdapter = new ListAdapter(getActivity(), lstPer);
        listView.setAdapter(listAdapter);
        listAdapter.notifyDataSetChanged();

        // sorting function
        sortButton.setTag("ASC");
        sortButton.setOnClickListener( new View.OnClickListener() {
            @Override public void onClick(View v)
            {
                String atvAccountSpinnerVal = spn1.getSelectedItem().toString();
                // For sorting button toggle between ASC & DESC
                if(sortButton.getTag().toString().equalsIgnoreCase("ASC")) {
                    sortButton.setTag("DESC");
                }else{
                    sortButton.setTag("ASC");
                }
                // The query runs with the tag after toggling, so from ASC the first press loads
                // DESC and the second press loads ASC again, always for the account the spinner
                // currently shows.
                lstPer = EMUStoreActivityHelper.getEssTeamPerformance(db,projectInfo.projectId,String.valueOf(userId),atvAccountSpinnerVal,sortButton.getTag().toString());
                listAdapter = new ListAdapter(getActivity(), lstPer);
                listView.setAdapter(listAdapter);
                listAdapter.notifyDataSetChanged();
            }
        } );

        return view;
    }


    class ListAdapter extends BaseAdapter {
        private ArrayList<EMUPerformance> objects;
        private static final String TAG = "ListAdapter";
        private LayoutInflater inflater;

        public ListAdapter(Context context, ArrayList<EMUPerformance> objects) {
            this.objects = objects;
            // The inflater comes from the hosting activity, not from the context argument.
            inflater = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        }

        @Override
        public int getCount() {
            return objects.size();
        }

        @Override
        public EMUPerformance getItem(int position) {
            return objects.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // For a non-null item a new ESSPerf2ColListView is built on every call, so a recycled
            // convertView is replaced; a null item returns convertView unchanged, which may itself
            // be null.
            View view = convertView;
            EMUPerformance ESSHeaderObj = getItem(position);
            if(ESSHeaderObj != null){
                view = new ESSPerf2ColListView(getActivity(),ESSHeaderObj,position);


                getAnimIncr(position);

            }


            return view;
        }

        /**
         * Maps positions 0 to 49 onto a repeating 1 to 5 cycle, that is position mod 5 plus 1:
         * position 0 gives 1, position 4 gives 5, and position 7 falls in case 8 and gives 7 - 4 =
         * 3. A negative position or one of 50 or more keeps the default 1.
         */
        public int getAnimIncr(int position){
            int incr = 1;
            if(position>=0){
                switch (position + 1) {
                    case 1:
                    case 2:
                    case 3:
                    case 4:
                    case 5:
                        incr = position + 1;
                        break;
                    case 6:
                    case 7:
                    case 8:
                    case 9:
                    case 10:
                        incr = position-4;
                        break;
                    case 11:
                    case 12:
                    case 13:
                    case 14:
                    case 15:
                        incr = position-9;
                        break;
                    case 16:
                    case 17:
                    case 18:
                    case 19:
                    case 20:
                        incr = position-14;
                        break;
                    case 21:
                    case 22:
                    case 23:
                    case 24:
                    case 25:
                        incr = position-19;
                        break;
                    case 26:
                    case 27:
                    case 28:
                    case 29:
                    case 30:
                        incr = position-24;
                        break;
                    case 31:
                    case 32:
                    case 33:
                    case 34:
                    case 35:
                        incr = position-29;
                        break;
                    case 36:
                    case 37:
                    case 38:
                    case 39:
                    case 40:
                        incr = position-34;
                        break;
                    case 41:
                    case 42:
                    case 43:
                    case 44:
                    case 45:
                        incr = position-39;
                        break;
                    case 46:
                    case 47:
                    case 48:
                    case 49:
                    case 50:
                        incr = position-44;
                        break;
                }
            }
            return incr;
        }
    }
}
