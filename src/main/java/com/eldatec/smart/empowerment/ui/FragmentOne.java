/*
 * Shows the user's own performance rows in a list, with an optional account spinner that reloads
 * the rows for the chosen segment. The constructor decides the mode. With a non-empty account list
 * the spinner row is shown and wired; otherwise it is hidden and only the rows passed in are
 * listed. onCreate resolves the database helper and the signed-in user id, which the spinner
 * listener later passes to EMUStoreActivityHelper.getEssMyPerformance. The inner ListAdapter draws
 * one ESSPerf3ColListView per record.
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
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.eldatec.smart.R;
import com.eldatec.smart.data.AppData;
import com.eldatec.smart.database.PlexiceDBHelper;
import com.eldatec.smart.empowerment.helpers.EMUStoreActivityHelper;
import com.eldatec.smart.empowerment.model.EMUPerformance;
import com.eldatec.smart.entity.Screen;
import com.eldatec.smart.smart.utils.TextUtils;
import com.eldatec.smart.sync.models.AuthDetailModel;
import com.eldatec.smart.ui.baseform.BaseForm;
import com.eldatec.smart.ui.style.StyleInitializer;

import io.realm.Realm;

import java.util.ArrayList;

public class FragmentOne extends Fragment {
    /**
     * Starts as an empty list, so a fragment built with the no-argument constructor still shows a
     * valid, empty list.
     */
    ArrayList<EMUPerformance> lstPer = new ArrayList<>();
    ListView listView;
    RelativeLayout rlSpin;
    private ListAdapter listAdapter;
    View view;
    Spinner spn1;
    /**
     * Also starts empty, so the spinner row stays hidden unless the four-argument constructor
     * supplies accounts.
     */
    ArrayList<String> lstAccount = new ArrayList<String>();
    long userId;
    private StyleInitializer styles;
    private PlexiceDBHelper db;
    /**
     * Stays null unless the form has a project id that the emptiness check accepts. The spinner
     * query receives it as it is.
     */
    private String projectId;
    private BaseForm baseForm;
    private Screen scrn;

    /**
     * With this constructor, baseForm, scrn and projectId stay null, and the view shows an empty
     * list with the spinner row hidden.
     */
    public FragmentOne() {
    }

    /**
     * This variant takes no accounts, so the spinner row will be hidden in onCreateView.
     */
    public FragmentOne(BaseForm baseForm, Screen scrn, ArrayList<EMUPerformance> lstPer) {
        this.lstPer = lstPer;
        this.baseForm = baseForm;
        if (baseForm != null && baseForm.projectInfo != null) {
            if (!TextUtils.isEmpty(baseForm.projectInfo.projectId)) {
                this.projectId = baseForm.projectInfo.projectId;
            }
        }
        // Clears the selected task on the shared form each time this fragment is constructed.
        this.baseForm.selectedTask = null;
        this.scrn = scrn;
    }

    /**
     * This variant takes account names. A non-empty list turns on the spinner in onCreateView.
     */
    public FragmentOne(BaseForm baseForm, Screen scrn, ArrayList<EMUPerformance> lstPer, ArrayList<String> lstAccount) {
        this.lstPer = lstPer;
        this.lstAccount = lstAccount;
        this.baseForm = baseForm;
        this.baseForm.selectedTask = null;
        if (baseForm != null && baseForm.projectInfo != null) {
            if (!TextUtils.isEmpty(baseForm.projectInfo.projectId)) {
                this.projectId = baseForm.projectInfo.projectId;
            }
        }

        this.scrn = scrn;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Keeps a helper already assigned to the field, and otherwise uses the application-wide
        // one from AppData.
        db = this.db != null ? this.db : AppData.getInstance().dbHelper;
        Realm realm = Realm.getDefaultInstance();
        try {
            // Requires a stored AuthDetailModel whose Id is 1. With none, findFirst gives null and
            // getUserId throws; the finally block still closes the Realm.
            userId = realm.where(AuthDetailModel.class).equalTo("Id", 1).findFirst().getUserId();
        } finally {
            realm.close();
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.activity_fragment_one, container, false);
        listView = view.findViewById(R.id.lstPer);
        rlSpin = view.findViewById(R.id.rlspin);
        spn1 = view.findViewById(R.id.spn1);
        if (lstAccount.size() > 0) {
            {
                // The spinner container is made visible only in this branch. Otherwise it is set
                // to GONE so it takes no layout space.
                rlSpin.setVisibility(View.VISIBLE);
                ArrayAdapter<String> aa = new ArrayAdapter<>(getActivity(),
                        android.R.layout.simple_spinner_item, lstAccount);
                aa.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                spn1.setAdapter(aa);
                spn1.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                        if (lstAccount.size() > 0) {
                            // The selected account's display text is used directly as the segment
                            // id.
                            String segmentId = spn1.getSelectedItem().toString();
                            // Unlike getEssAccountPerformance, used by the other screens in this
                            // package, this query takes no sort-order argument.
                            lstPer = EMUStoreActivityHelper.getEssMyPerformance(db, projectId, String.valueOf(userId), segmentId);
                            // A new adapter is built because ListAdapter keeps the list reference
                            // it was constructed with, so reassigning lstPer alone would not
                            // refresh the rows.
                            listAdapter = new ListAdapter(getActivity(), lstPer);
                            listView.setAdapter(listAdapter);
                            listAdapter.notifyDataSetChanged();
                        }
                    }

                    @Override
                    public void onNothingSelected(AdapterView<?> parent) {

                    }
                });
            }
        } else {
            rlSpin.setVisibility(View.GONE);
        }
        // Shown first in both modes. When accounts exist, the spinner's selection callback later
        // swaps in the queried rows.
        listAdapter = new ListAdapter(getActivity(), lstPer);
        listView.setAdapter(listAdapter);
        listAdapter.notifyDataSetChanged();
        return view;
    }

    class ListAdapter extends BaseAdapter {
        private static final String TAG = "ListAdapter";

        private ArrayList<EMUPerformance> _s_Objects;
        private LayoutInflater inflater;

        public ListAdapter(Context context, ArrayList<EMUPerformance> mObjects) {
            _s_Objects = mObjects;
            // The context parameter is not used; getActivity() supplies the inflater, so the
            // fragment must be attached at this point.
            inflater = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        }

        @Override
        public int getCount() {
            return _s_Objects.size();
        }

        @Override
        public EMUPerformance getItem(int index) {
            return _s_Objects.get(index);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            // If the record at this position is null, the recycled view is returned untouched, and
            // that may be null.
            View rowview = convertView;
            final EMUPerformance psn = getItem(position);
            if (psn != null) {
                // Every non-null record gets a newly built row view; convertView is not recycled.
                rowview = new ESSPerf3ColListView(getActivity(), psn, position);
                getAnimIncr(position);
            }
            return rowview;
        }

        // Maps a row position onto a repeating 1..5 animation step; 1 outside positions 0..49
        public int getAnimIncr(int p) {
            int retval = 1;
            if (p >= 0) {
                // Example: p=12 gives pos 13, which falls in the 11..15 group, so 12-9 = 3. A
                // negative p skips the switch and returns 1.
                int pos = p + 1;
                switch (pos) {
                    case 1:
                    case 2:
                    case 3:
                    case 4:
                    case 5:
                        retval = pos;
                        break;
                    case 6:
                    case 7:
                    case 8:
                    case 9:
                    case 10:
                        retval = p - 4;
                        break;
                    case 11:
                    case 12:
                    case 13:
                    case 14:
                    case 15:
                        retval = p - 9;
                        break;
                    case 16:
                    case 17:
                    case 18:
                    case 19:
                    case 20:
                        retval = p - 14;
                        break;
                    case 21:
                    case 22:
                    case 23:
                    case 24:
                    case 25:
                        retval = p - 19;
                        break;
                    case 26:
                    case 27:
                    case 28:
                    case 29:
                    case 30:
                        retval = p - 24;
                        break;
                    case 31:
                    case 32:
                    case 33:
                    case 34:
                    case 35:
                        retval = p - 29;
                        break;
                    case 36:
                    case 37:
                    case 38:
                    case 39:
                    case 40:
                        retval = p - 34;
                        break;
                    case 41:
                    case 42:
                    case 43:
                    case 44:
                    case 45:
                        retval = p - 39;
                        break;
                    case 46:
                    case 47:
                    case 48:
                    case 49:
                    case 50:
                        retval = p - 44;
                        break;
                }
            }
            return retval;
        }
    }
}
