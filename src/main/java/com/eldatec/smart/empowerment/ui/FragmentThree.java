/*
 * Shows account performance rows in a list with one sort button. The button flips between
 * ascending and descending order and reloads the rows across all segments. The caller supplies the
 * first rows. onCreate resolves the database helper and the signed-in user id, which the click
 * handler passes to EMUStoreActivityHelper.getEssAccountPerformance. The sort direction is stored
 * only in the button's tag. Each click replaces lstPer and installs a new inner ListAdapter over
 * it, which draws each row with ESSPerf2ColListView.
 */
package com.eldatec.smart.empowerment.ui;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;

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

public class FragmentThree extends Fragment {
    /**
     * Has no default, so the caller must pass a non-null list: the adapter calls size() on it as
     * soon as the list is drawn.
     */
    private ArrayList<EMUPerformance> lstPer;
    private ListView listView;
    private View view;
    private StyleInitializer styles;
    private TextView txtCol;
    long userId;
    private PlexiceDBHelper db;
    private ProjectInfo projectInfo;
    private BaseForm baseForm;
    private Screen scrn;
    public FragmentThree(BaseForm baseForm, Screen scrn, ArrayList<EMUPerformance> lstPer) {
        this.lstPer = lstPer;
        this.baseForm = baseForm;
        // Clears the selected task on the shared form whenever this fragment is constructed.
        this.baseForm.selectedTask = null;
        // Only projectId is used from this, by the sort query.
        this.projectInfo = baseForm.projectInfo;
        this.scrn = scrn;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Keeps a helper already set on the field, and otherwise uses the application-wide one
        // from AppData.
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
        view = inflater.inflate(R.layout.activity_fragment_three, container, false);
        listView = view.findViewById(R.id.lstPer);
        // The first display uses the constructor's rows in whatever order the caller gave them.
        ListAdapter listAdapter = new ListAdapter(getActivity(), lstPer);
        listView.setAdapter(listAdapter);
        ImageButton sortButton = (ImageButton) view.findViewById(R.id.sortButton);
        // The tag starts at "ASC", so the first click switches it to "DESC" and loads descending
        // rows. The next click goes back to "ASC".
        sortButton.setTag("ASC");
        // Toggles the sort order kept in the button tag and reloads the list
        sortButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The comparison ignores case. Any tag other than "ASC" is switched back to "ASC".
                if (v.getTag().toString().equalsIgnoreCase("ASC")) {
                    v.setTag("DESC");
                } else {
                    v.setTag("ASC");
                }
                // A null segment id is passed here, whereas the spinner screens pass the chosen
                // account's text.
                lstPer = EMUStoreActivityHelper.getEssAccountPerformance(db, projectInfo.projectId, String.valueOf(userId), null, v.getTag().toString());
                // A new adapter is required because ListAdapter holds the old list reference, not
                // the lstPer field.
                ListAdapter listAdapter = new ListAdapter(getActivity(), lstPer);
                listView.setAdapter(listAdapter);
                listAdapter.notifyDataSetChanged();
            }
        });
        return view;
    }

    class ListAdapter extends BaseAdapter {
        private static final String TAG = "ListAdapter";

        private ArrayList<EMUPerformance> _s_Objects;
        private LayoutInflater inflater;

        public ListAdapter(Context context, ArrayList<EMUPerformance> mObjects) {
            _s_Objects = mObjects;
            // The context parameter is ignored and getActivity() supplies the inflater, so the
            // fragment must be attached.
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
            // If the record at this position is null, the recycled view is returned as it is, and
            // it may be null.
            View rowview = convertView;
            final EMUPerformance psn = getItem(position);
            if (psn != null) {
                // A new row view is built on each call, so convertView is not reused for non-null
                // records.
                rowview = new ESSPerf2ColListView(getActivity(), psn, position);
                getAnimIncr(position);
            }
            return rowview;
        }

        // Maps a row position onto a repeating 1..5 animation step; 1 outside positions 0..49
        public int getAnimIncr(int p) {
            int retval = 1;
            if (p >= 0) {
                // Example: p=23 gives pos 24, which falls in the 21..25 group, so 23-19 = 4. p=-1
                // skips the switch and returns 1.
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
