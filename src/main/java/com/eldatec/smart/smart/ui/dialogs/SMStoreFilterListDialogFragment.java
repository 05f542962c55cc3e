/*
 * Shows a bottom sheet with one labelled spinner per filter entry and hands the chosen values back
 * to the callcycle screen. newInstance puts the entry list in the arguments and a static field,
 * and onCreateView reads it back before initValues runs. initValues works out the project id,
 * loads each entry's dropdown values from the database for the given route, and passes them to the
 * adapter. Each spinner writes its selection into selectedfilterlist through a weak reference to
 * the dialog. The apply button forwards that map to the fragment set through setFragment, then
 * dismisses.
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
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.eldatec.smart.R;
import com.eldatec.smart.data.AppData;
import com.eldatec.smart.database.PlexiceDBHelper;
import com.eldatec.smart.smart.data.helpers.CallcycleHelper;
import com.eldatec.smart.smart.ui.fragments.SMFragmentMerchandiserBeatCallcycle;
import com.eldatec.smart.smart.utils.TextUtils;
import com.eldatec.smart.ui.baseform.BaseForm;
import com.eldatec.smart.ui.style.StyleInitializer;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;

public class SMStoreFilterListDialogFragment extends BottomSheetDialogFragment implements View.OnClickListener {

    private TextView header;
    private Button btnApplyFilter;
    private RecyclerView recyclerView;
    // Filter entries in the form "column:label"
    private static ArrayList<String> arrayList;
    /**
     * Keyed by the full "column:label" entry, so the adapter can look values up with the same
     * string it binds; each value is the dropdown list for that column.
     */
    private HashMap<String,ArrayList<String>> hashMap=new HashMap<>();
    private PlexiceDBHelper plexiceDBHelper;
    private String projectId;
    /**
     * Maps a column name (the part before the first colon) to the spinner's selected item as a
     * string; it is filled only by spinner selection callbacks.
     */
    private HashMap<String,String> selectedfilterlist=new HashMap<>();
    /**
     * onClick casts this to SMFragmentMerchandiserBeatCallcycle, so any non-null fragment set here
     * must be of that type.
     */
    private Fragment fragment;
    private Context context;
    private BaseForm baseForm;
    private StyleInitializer styles;
    private String route;

    /**
     * With this constructor, context, baseForm and route stay null, and a null route becomes the
     * text "null" in the dropdown query.
     */
    public SMStoreFilterListDialogFragment() {
    }

    public SMStoreFilterListDialogFragment(Context context, BaseForm baseForm, String route) {
        this.context=context;
        this.baseForm=baseForm;
        this.route=route;

    }

    public void setFragment(Fragment fragment) {

        this.fragment = fragment;

    }

    /**
     * The filter list is also kept in the bundle so a recreated dialog can restore it; the
     * context, form and route travel through the constructor.
     */
    public static SMStoreFilterListDialogFragment newInstance(BaseForm baseForm, Context context, ArrayList<String> stringList, String route) {
        Bundle args = new Bundle();
        args.putStringArrayList("filter_list", stringList);
        arrayList = stringList;
        SMStoreFilterListDialogFragment fragment = new SMStoreFilterListDialogFragment(context, baseForm, route);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_store_filter_list, container, false);
        initViews(view);
        styles = StyleInitializer.getInstance(getActivity());
        btnApplyFilter.setOnClickListener(this);
        // The arguments copy replaces the static list, so the entries come from this dialog's own
        // bundle.
        arrayList = getArguments().getStringArrayList("filter_list");
        initValues();
        return view;
    }
    private void initViews(View view) {
        header = view.findViewById(R.id.title);
        btnApplyFilter = view.findViewById(R.id.btn_apply_filter);
        recyclerView=view.findViewById(R.id.rv_store_list);
    }

    private void initValues(){
        header.setVisibility(View.VISIBLE);
        header.setGravity(Gravity.CENTER);
        header.setText("Filter");
        header.setTextColor(Color.parseColor(styles.getStyles().get("PrimaryColor").trim()));
        btnApplyFilter.setBackgroundColor(Color.parseColor(styles.getStyles().get("PrimaryColor").trim()));

        plexiceDBHelper = AppData.getInstance().dbHelper;

        // The project id comes first from this field, then from the app-wide selection, and last
        // from the form's project info. The form's value is also written back as the app-wide
        // selection. If all three are empty, projectId stays null.
        if (TextUtils.isEmpty(projectId)) {

            if (TextUtils.isEmpty(AppData.getInstance().selectedProjectId)) {
                if (baseForm != null) {
                    if (baseForm.projectInfo != null) {
                        if (baseForm.projectInfo.projectId != null) {

                            AppData.getInstance().selectedProjectId = baseForm.projectInfo.projectId;
                            projectId = baseForm.projectInfo.projectId;
                        }
                    }
                }
            } else {

                projectId = AppData.getInstance().selectedProjectId;
            }

        }

        for(String x:arrayList) {
            // Only the column part of each entry is queried, so "area:Area" queries column "area".
            // Single quotes in the route are doubled, so a route O'Brien becomes O''Brien inside
            // the SQL literal.
            ArrayList<String> strings = CallcycleHelper.getValuesForDropdown(plexiceDBHelper, projectId, x.split("\\:")[0], " WHERE route='" + String.valueOf(route).replace("'", "''") + "'");
            hashMap.put(x,strings);
        }

        // An empty entry list leaves the RecyclerView with no adapter, so the sheet shows no rows.
        if(!hashMap.isEmpty()) {
            StoreListAdapter adapter = new StoreListAdapter(this);
            recyclerView.setAdapter(adapter);
            adapter.setHashMap(hashMap,arrayList);
        }
    }

    @Override
    public void onClick(View view) {
        switch(view.getId()){
            case R.id.btn_apply_filter:{
                // Without a fragment set, the selections are discarded and the sheet only closes.
                if(fragment!=null) {
                    ((SMFragmentMerchandiserBeatCallcycle) fragment).filterStoreList(selectedfilterlist);
                }
                dismiss();
            }
        }
    }


    /**
     * Static, with a weak reference to the dialog, so the adapter does not hold the dialog alive
     * while it reaches the selection map.
     */
    private static class StoreListAdapter extends RecyclerView.Adapter<StoreListAdapter.MyViewHolder> {
        private HashMap<String,ArrayList<String>> hashMap=new HashMap<>();
        private ArrayList<String> arrayList;
        private WeakReference<SMStoreFilterListDialogFragment> reference;

        public StoreListAdapter(SMStoreFilterListDialogFragment x) {
            reference=new WeakReference<>(x);
        }

        public void setHashMap(HashMap<String,ArrayList<String>> hashMap, ArrayList<String> list) {

            this.hashMap = hashMap;
            this.arrayList=list;
            notifyDataSetChanged();
        }

        @NonNull
        @Override
        public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

            final View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.filter_item_adapter_merchandiser, parent, false);
            return new MyViewHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {

            // Rows follow arrayList order, and each row's values are fetched with the same full
            // entry string used as the key in initValues.
            holder.bindViews(arrayList.get(position),hashMap.get(arrayList.get(position)));
        }

        @Override
        public int getItemCount() {
            return arrayList == null ? 0 : arrayList.size();
        }

        public class MyViewHolder extends RecyclerView.ViewHolder implements AdapterView.OnItemSelectedListener {

            Spinner spn_filter;
            TextView tv_filter;

            public MyViewHolder(View itemView) {
                super(itemView);

                tv_filter = itemView.findViewById(R.id.tv_filter);
                spn_filter = itemView.findViewById(R.id.spn_filter);
            }

            void bindViews(String filter,ArrayList<String> arrayList) {
                Context context = itemView.getContext();
                spn_filter.setBackground(ContextCompat.getDrawable(context, R.drawable.rounded_corner_light_grey_borderless));

                ArrayAdapter<String> adapter = new ArrayAdapter<String>(context, android.R.layout.simple_dropdown_item_1line,arrayList);
                spn_filter.setAdapter(adapter);
                spn_filter.setOnItemSelectedListener(this);
                // The column name is kept as tag so the selection can be keyed by it
                spn_filter.setTag(filter.split("\\:")[0]);

                // The label is the text between the first and second colon: "area:Area" shows
                // "Area" and "a:b:c" shows "b". An entry with no colon has no index 1 and throws
                // here.
                String temp=filter.split("\\:")[1];
                tv_filter.setText(temp);

            }
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {

                String tag = adapterView.getTag().toString();
                // Each selection overwrites the earlier value for the same column. Two entries
                // that share a column name therefore share one slot, and the spinner changed last
                // wins.
                reference.get().selectedfilterlist.put( tag, String.valueOf(adapterView.getSelectedItem()));

            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }

        }
    }

}
