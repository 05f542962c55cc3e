/*
 * Shows a bottom sheet of dropdown filters for the stores on one route. Each filter entry has the
 * form "key:title". For each key, initValues loads its dropdown values for the route through
 * CallcycleHelper. StoreListAdapter shows one labelled spinner per entry, and each selection is
 * written into selectedfilterlist under its key. Apply passes that map to the SMNewCallcycleScreen
 * given through setFragment and closes the sheet. The project id is taken from AppData, or from
 * baseForm's project info when AppData has none.
 */
package com.eldatec.smart.smart.ui.dialogs;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.eldatec.smart.R;
import com.eldatec.smart.data.AppData;
import com.eldatec.smart.database.PlexiceDBHelper;
import com.eldatec.smart.smart.data.helpers.CallcycleHelper;
import com.eldatec.smart.smart.ui.screens.SMNewCallcycleScreen;
import com.eldatec.smart.smart.utils.TextUtils;
import com.eldatec.smart.ui.baseform.BaseForm;
import com.eldatec.smart.ui.style.StyleInitializer;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;

public class SMStoreBeatFilterDialogFragment extends BottomSheetDialogFragment implements View.OnClickListener {
    private RecyclerView recyclerView;
    private TextView header;
    private Button btnApplyFilter;
    private static ArrayList<String> arrayList;
    private Context context;
    private BaseForm baseForm;
    private StyleInitializer styles;
    /**
     * Maps each full filter entry to the dropdown values loaded for it.
     */
    private HashMap<String, ArrayList<String>> hashMap = new HashMap<>();
    private String projectId;
    private PlexiceDBHelper plexiceDBHelper;
    private Fragment fragment;
    /**
     * Maps a filter key (the text before ":") to the spinner's selected text, and holds only keys
     * whose spinner has reported a selection.
     */
    private HashMap<String, String> selectedfilterlist = new HashMap<>();
    private String route;
    private SMNewCallcycleScreen smNewCallcycleScreen;


    public SMStoreBeatFilterDialogFragment() {
    }

    /**
     * These values are held only in fields, so an instance re-created through the no-arg
     * constructor has a null route. String.valueOf then writes the text null into the SQL clause.
     */
    public SMStoreBeatFilterDialogFragment(Context context, BaseForm baseForm, String route, SMNewCallcycleScreen smNewCallcycleScreen) {
        this.context = context;
        this.baseForm = baseForm;
        this.route = route;
        this.smNewCallcycleScreen = smNewCallcycleScreen;
    }

    /**
     * The fragment must be an SMNewCallcycleScreen, because onClick casts it to that type.
     */
    public void setFragment(Fragment fragment) {
        this.fragment = fragment;

    }

    public static SMStoreBeatFilterDialogFragment newInstance(BaseForm baseForm, Context context, ArrayList<String> arrayList, String route, SMNewCallcycleScreen smNewCallcycleScreen) {
        Bundle args = new Bundle();
        // The list is stored in a static field as well as in the arguments, and initValues prefers
        // the static copy.
        SMStoreBeatFilterDialogFragment.arrayList = arrayList;
        args.putStringArrayList("filters", arrayList);
        SMStoreBeatFilterDialogFragment listDialogFragment = new SMStoreBeatFilterDialogFragment(context, baseForm, route, smNewCallcycleScreen);
        listDialogFragment.setArguments(args);
        return listDialogFragment;
    }


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_store_beat_filter_list, container, false);
        initViews(view);
        styles = StyleInitializer.getInstance(getActivity());
        btnApplyFilter.setOnClickListener(this);
        initValues();
        return view;
    }

    private void initViews(View view) {
        header = (TextView) view.findViewById(R.id.title);
        btnApplyFilter = (Button) view.findViewById(R.id.btn_apply_filter);
        recyclerView = view.findViewById(R.id.rv_store_list);
    }

    private void initValues() {
        header.setVisibility(View.VISIBLE);
        header.setGravity(Gravity.LEFT);
        header.setText("Filter");
        header.setTextColor(Color.parseColor(styles.getStyles().get("PrimaryColor").trim()));
        plexiceDBHelper = AppData.getInstance().dbHelper;
        // The project id comes from the field first, then AppData.selectedProjectId, then
        // baseForm's projectInfo. That last value is also written back to AppData, and projectId
        // stays null if none of them is set.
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

        if (arrayList == null) {
            arrayList = getArguments().getStringArrayList("filters");
        }
        // The text before ":" is the lookup key. For the entry "zone:Zone" and the route A'B, the
        // clause becomes " WHERE route='A''B'".
        for (String list : arrayList) {
            // quotes in the route are doubled so it stays a single SQL literal
            ArrayList<String> dropDownData = CallcycleHelper.getValuesForDropdown(plexiceDBHelper, projectId, list.split("\\:")[0], " WHERE route='" + String.valueOf(route).replace("'", "''") + "'");
            hashMap.put(list, dropDownData);
        }
        // The adapter is attached only when at least one filter exists, so with no filters the
        // list has no adapter.
        if (!hashMap.isEmpty()) {
            StoreListAdapter storeListAdapter = new StoreListAdapter(SMStoreBeatFilterDialogFragment.this);
            recyclerView.setAdapter(storeListAdapter);
            storeListAdapter.setHashMap(this.hashMap, arrayList);
        }
    }


    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.btn_apply_filter) {
            // Without a fragment set, Apply only dismisses the sheet and does not filter.
            if (fragment != null) {
                ((SMNewCallcycleScreen) fragment).filterStoreList(selectedfilterlist);
            }
            dismiss();
        }
    }

    private static class StoreListAdapter extends RecyclerView.Adapter<StoreListAdapter.MyViewHolder> {
        private HashMap<String, ArrayList<String>> hashMap = new HashMap<>();
        /**
         * The adapter holds the dialog through a WeakReference and reaches selectedfilterlist
         * through it when a spinner reports a selection.
         */
        private WeakReference<SMStoreBeatFilterDialogFragment> reference;
        private ArrayList<String> arrayList;

        public StoreListAdapter(SMStoreBeatFilterDialogFragment holderFragment) {
            reference = new WeakReference<>(holderFragment);
        }

        public void setHashMap(HashMap<String, ArrayList<String>> hashMap, ArrayList<String> arrayList) {
            this.hashMap = hashMap;
            this.arrayList = arrayList;
            notifyDataSetChanged();
        }

        @NonNull
        @Override
        public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.filters_item_adapter_new, parent, false);
            return new MyViewHolder(v);
        }

        @Override
        public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
            // Each row's values are found in hashMap by the full "key:title" entry.
            holder.bindViews(arrayList.get(position), hashMap.get(arrayList.get(position)));
        }

        @Override
        public int getItemCount() {
            return this.arrayList == null ? 0 : this.arrayList.size();
        }

        public class MyViewHolder extends RecyclerView.ViewHolder implements AdapterView.OnItemSelectedListener {
            TextView tv_filter;
            Spinner spn_filter;

            public MyViewHolder(@NonNull View itemView) {
                super(itemView);
                tv_filter = (TextView) itemView.findViewById(R.id.tv_filter);
                spn_filter = (Spinner) itemView.findViewById(R.id.spn_filter);
            }


            void bindViews(String filter, ArrayList<String> values) {
                Context context = itemView.getContext();
                ArrayAdapter dataAdapter = new ArrayAdapter<String>(context, android.R.layout.simple_dropdown_item_1line, values);
                spn_filter.setAdapter(dataAdapter);
                spn_filter.setOnItemSelectedListener(this);
                // Every entry needs a ":", since index 1 is read for the label: "zone:Zone Name"
                // tags the spinner "zone" and labels it "Zone Name".
                spn_filter.setTag(filter.split("\\:")[0]);

                String title = filter.split("\\:")[1];

                tv_filter.setText(title);
            }

            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                String spinnerTag = parent.getTag().toString();
                // Selecting again replaces the earlier value for that key, and String.valueOf
                // turns a null selection into "null".
                reference.get().selectedfilterlist.put(spinnerTag, String.valueOf(parent.getSelectedItem()));
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        }
    }
}
