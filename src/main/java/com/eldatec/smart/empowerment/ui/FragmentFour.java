/*
 * Shows a list of EMUPerformance rows with a spinner of account names. Choosing an account reloads
 * the list from the database helper, in ascending order, for that account. The constructor takes
 * the first rows and the account names from the caller. onCreate resolves the database helper and
 * the signed-in user id, and onCreateView wires the spinner and the list. The spinner listener and
 * the inner ListAdapter share the lstPer field: each selection replaces it with fresh query
 * results and wraps it in a new adapter, and ESSPerf2ColListView draws each row.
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
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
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

public class FragmentFour extends Fragment {
    /**
     * Rows currently shown. It starts as the caller's list and is replaced, not changed in place,
     * on each account selection.
     */
    private ArrayList<EMUPerformance> lstPer = new ArrayList<>();
    private ListView listView;
    private ListAdapter listAdapter;
    private View view;
    private StyleInitializer styles;
    private Spinner spn1;
    /**
     * Account names for the spinner. When this list is empty, the spinner gets no adapter and the
     * list keeps the constructor's rows.
     */
    private ArrayList<String> lstAccount;
    private long userId;
    private PlexiceDBHelper db;
    private ProjectInfo projectInfo;
    private BaseForm baseForm;
    private Screen scrn;
    public FragmentFour(BaseForm baseForm, Screen scrn, ArrayList<EMUPerformance> lstPer, ArrayList<String> lstAccount) {
        this.lstPer = lstPer;
        this.lstAccount = lstAccount;
        this.baseForm = baseForm;
        // Clears the selected task on the shared BaseForm as soon as this fragment is constructed,
        // before any view exists.
        this.baseForm.selectedTask = null;
        // Only projectId is read from this, inside the spinner listener's query.
        this.projectInfo = baseForm.projectInfo;
        this.scrn = scrn;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Keeps a helper already assigned to the field, and otherwise falls back to the
        // application-wide one from AppData.
        db = this.db != null ? this.db : AppData.getInstance().dbHelper;
        // try-with-resources closes the Realm instance even if the lookup below throws.
        try (Realm realm = Realm.getDefaultInstance()) {
            // Needs a stored AuthDetailModel whose Id is 1, since findFirst returns null when
            // there is none and getUserId would then throw. The id is kept as a long and passed to
            // queries as text.
            userId = realm.where(AuthDetailModel.class).equalTo("Id", 1).findFirst().getUserId();
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.activity_fragment_four, container, false);
        listView = view.findViewById(R.id.lstPer);
        spn1 = view.findViewById(R.id.spn1);
        if (lstAccount.size() > 0) {
            {
                ArrayAdapter<String> aa = new ArrayAdapter<>(getActivity(),
                        android.R.layout.simple_spinner_item, lstAccount);
                aa.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                spn1.setAdapter(aa);
                spn1.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                        if (lstAccount.size() > 0) {
                            // The selected account's display text is used directly as the segment
                            // id for the query.
                            String segmentId = spn1.getSelectedItem().toString();
                            // The sort order is fixed at "ASC" here. The project id, the user id
                            // and the chosen segment pick the rows.
                            lstPer = EMUStoreActivityHelper.getEssAccountPerformance(db, projectInfo.projectId, String.valueOf(userId), segmentId, "ASC");
                            // A new adapter is needed because ListAdapter holds the list reference
                            // it was given, not the lstPer field, so reassigning lstPer alone
                            // would not change what is shown.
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
        }
        // Runs whether or not the spinner was wired, so the list first shows the rows passed to
        // the constructor. Android's Spinner also reports its initial selection after layout,
        // which can then replace them with the first account's rows.
        listAdapter = new ListAdapter(getActivity(), lstPer);
        listView.setAdapter(listAdapter);
        return view;
    }

    class ListAdapter extends BaseAdapter {
        private static final String TAG = "ListAdapter";

        private ArrayList<EMUPerformance> _s_Objects;
        private LayoutInflater inflater;

        public ListAdapter(Context context, ArrayList<EMUPerformance> mObjects) {
            _s_Objects = mObjects;
            // The context argument is ignored and getActivity() is used instead, so the fragment
            // must be attached when an adapter is built.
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
            // If the record at this position is null, the recycled view is returned unchanged, and
            // it may itself be null.
            View rowview = convertView;
            final EMUPerformance psn = getItem(position);
            if (psn != null) {
                // A fresh row view is built on every call, so convertView is never reused for a
                // non-null record.
                rowview = new ESSPerf2ColListView(getActivity(), psn, position);
                getAnimIncr(position);
            }
            return rowview;
        }

        // Maps a row position onto a repeating 1..5 animation step; 1 outside positions 0..49
        public int getAnimIncr(int p) {
            int retval = 1;
            if (p >= 0) {
                // Example: p=7 gives pos 8, which falls in the 6..10 group, so 7-4 = 3. p=50 gives
                // pos 51, which matches no case, so the result stays 1.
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
