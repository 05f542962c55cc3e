/*
 * Shows the call-cycle rows marked PENDING for a chosen date and lets the user move the checked
 * ones into today's call cycle. On creation it reads the project ID, route and position from its
 * arguments, loads localized labels and style colors, then fills a date spinner with the distinct
 * pending dates from the project's CALLCYCLE table. Picking a date loads that date's pending rows
 * into a new RecyclerView adapter, whose checkboxes write their state into the same SMCallcycle
 * objects the add button later reads. The button updates each eligible checked row to call type
 * TODAY and asks the parent screen to reload when at least one row changed.
 */
package com.eldatec.smart.smart.ui.fragments;

import android.content.ContentValues;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.eldatec.smart.R;
import com.eldatec.smart.data.AppData;
import com.eldatec.smart.database.PlexiceDBHelper;
import com.eldatec.smart.entity.Screen;
import com.eldatec.smart.smart.data.helpers.CallcycleHelper;
import com.eldatec.smart.smart.data.model.SMCallcycle;
import com.eldatec.smart.smart.ui.screens.SMCallcycleScreen;
import com.eldatec.smart.smart.utils.DateUtils;
import com.eldatec.smart.smart.utils.LanguageUtils;
import com.eldatec.smart.ui.baseform.BaseForm;
import com.eldatec.smart.ui.style.StyleInitializer;

import java.util.ArrayList;

public class SMFragmentPendingCallcycle extends Fragment {

    RecyclerView rvPendingCallCycle;
    AdapterPendingCallCycle adapterPendingCallCycle;
    Button btAddToCallCycle;
    TextView tvRoute;
    TextView tvDate;
    LinearLayout llTitle;
    AppCompatSpinner spDate;
    /**
     * The list is shared by the adapter, which reads it, and the add button, which scans it. A
     * date selection replaces it with a new list, and setupRecyclerView then builds an adapter
     * over that new list.
     */
    ArrayList<SMCallcycle> lisPendingCallCycle = new ArrayList<>();
    /**
     * Taken from AppData on the first initValues call when no helper is set yet.
     */
    private PlexiceDBHelper pdbh;
    private StyleInitializer styles;
    private int position;
    private String projectID = "";
    private String route;
    /**
     * Backs the date spinner; getData replaces it, so setSpiiner must build a fresh spinner
     * adapter afterwards.
     */
    private ArrayList<String> listDate = new ArrayList<>();
    TextView tvPending;
    SMCallcycleScreen smCallcycleScreen;
    public LanguageUtils languageUtils;
    private BaseForm baseForm;
    private Screen scrn;
    private String scrnGB;

    /**
     * The parent screen, form and screen references are kept only on this instance, not in the
     * arguments bundle.
     */
    public SMFragmentPendingCallcycle(SMCallcycleScreen smCallcycleScreen, BaseForm baseForm, Screen scrn, String scrnGB) {
        this.smCallcycleScreen = smCallcycleScreen;
        this.baseForm = baseForm;
        this.scrn = scrn;
        this.scrnGB = scrnGB;
    }

    /**
     * Leaves smCallcycleScreen, baseForm, scrn and scrnGB null, so the reload step after an update
     * is skipped for such an instance.
     */
    public SMFragmentPendingCallcycle() {

    }


    /**
     * The argument s is stored as the route. The key "projecID" must stay spelled exactly as
     * initValues reads it, or the project ID comes back null.
     */
    public static SMFragmentPendingCallcycle newInstance(String s, String projectID,
                                                         SMCallcycleScreen smCallcycleScreen, int position, BaseForm baseForm, Screen scrn, String scrnGB) {
        SMFragmentPendingCallcycle smPendingCallCycle = new SMFragmentPendingCallcycle(smCallcycleScreen, baseForm, scrn, scrnGB);
        Bundle bundle = new Bundle();
        bundle.putString("projecID", projectID);
        bundle.putString("route", s);
        bundle.putInt("position", position);

        smPendingCallCycle.setArguments(bundle);
        return smPendingCallCycle;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.sm_frag_pending_callcycle, container, false);

        // Views must be bound first, because initValues writes into the text views and spinner and
        // styleScreen colors the title bar and button.
        initViews(v);
        initValues();
        styleScreen(v);
        initlistener();

        return v;
    }

    private void initViews(View v) {
        rvPendingCallCycle = v.findViewById(R.id.rv_pending_callcycle);
        btAddToCallCycle = v.findViewById(R.id.bt_addtocallcycle);
        tvRoute = v.findViewById(R.id.tv_callCycleRoute);
        tvDate = v.findViewById(R.id.tv_callCycleDate);
        llTitle = v.findViewById(R.id.ll_pending_title);
        spDate = v.findViewById(R.id.sp_pending_selectdate);
        tvPending = v.findViewById(R.id.tv_callCyclePending);
    }

    private void initValues() {
        pdbh = pdbh == null ? AppData.getInstance().dbHelper : pdbh;
        // Requires arguments to be set, as newInstance does; the plain constructor alone supplies
        // none.
        this.projectID = getArguments().getString("projecID");
        this.route = getArguments().getString("route");
        this.position = getArguments().getInt("position");

        tvDate.setText(DateUtils.getCurrentDate());
        tvRoute.setText("Today's Route : ");

        languageUtils = new LanguageUtils(getActivity());
        languageUtils.setLanguage(projectID, "Callcycle", pdbh);

        tvPending.setText(pdbh.getMessage("Callcycle", "tvPending", "Pending CallCycle", projectID));
        tvRoute.setText(pdbh.getMessage("Callcycle", "tvRoute", "Todays's Route:", projectID));
        btAddToCallCycle.setText(pdbh.getMessage("Callcycle", "btAddToCallCycle", "ADD TO CALLCYCLE", projectID));

        // Runs last because it needs both pdbh and projectID to be set.
        getData();
    }

    private void styleScreen(View v) {
        styles = StyleInitializer.getInstance(getActivity());
        // Each style value is a color string; it is trimmed because Color.parseColor does not
        // accept surrounding whitespace and throws on text it cannot parse.
        v.setBackgroundColor(Color.parseColor(styles.getStyles().get("BackgroundColor").trim()));
        llTitle.setBackgroundColor(Color.parseColor(styles.getStyles().get("PrimaryColor").trim()));
        btAddToCallCycle.setBackgroundColor(Color.parseColor(styles.getStyles().get("PrimaryColor").trim()));
    }

    private void initlistener() {
        btAddToCallCycle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only rows that are checked and still enabled are submitted. A row disabled in
                // pending is skipped even if its model is checked.
                ArrayList<SMCallcycle> listTempCallCycle = new ArrayList<>();

                for (SMCallcycle smCallcycle : lisPendingCallCycle) {
                    if (smCallcycle.isChecked && !smCallcycle.isDisableInPending()) {
                        listTempCallCycle.add(smCallcycle);
                    }
                }

                // An empty selection only shows a message and touches no data.
                if (listTempCallCycle.size() <= 0) {
                    Toast.makeText(getActivity(), "Please select store!", Toast.LENGTH_SHORT).show();
                } else {
                    // The order is computed once and shared by every row in this batch; 0 means no
                    // order is written, so call_type_order keeps its old value.
                    int callTypeOrderForToday = CallcycleHelper.getCallTypeOrderForToday(projectID);
                    // The two flags pick the message. For 3 selected rows where 1 is reported
                    // available and 2 are updated, both are true and "Some stores…" shows. When
                    // all 3 are available, only alreadyExists is true and "Stores…" shows. When
                    // none is available, no message shows.
                    boolean alreadyExists = false;
                    boolean update = false;
                    for (SMCallcycle smCallcycle : listTempCallCycle) {

                        // single quotes are doubled so the store code stays inside the SQL literal
                        boolean isAvailable = CallcycleHelper.isStoreAvailable(projectID, " Where storecode = '"
                                + String.valueOf(smCallcycle.storecode).replace("'", "''") + "'" +
                                " and call_type<>'PENDING' COLLATE NOCASE and  call_type<>'NEXT DAY' COLLATE NOCASE");

                        // A store the query does not report as available under another call type
                        // is moved into today's cycle.
                        if (!isAvailable) {
                            // The from_search column is added on demand before the first write
                            // that sets it, so the update does not target a column the table
                            // lacks.
                            if (!pdbh.checkColumn("CALLCYCLE_" + projectID, "from_search")) {
                                pdbh.execSQL("ALTER TABLE  CALLCYCLE_" + projectID + " ADD from_search text");
                            }
                            ContentValues cv = new ContentValues();
                            cv.put("call_type", "TODAY");
                            cv.put("from_search", "1");
                            if (callTypeOrderForToday != 0) {
                                cv.put("call_type_order", callTypeOrderForToday);
                            }
                            // Matches by row _id, so only this pending row changes, not other rows
                            // with the same store code.
                            pdbh.updateVals("CALLCYCLE_" + projectID, cv, "_id='" + smCallcycle.getId() + "'");
                            update = true;
                        } else {
                            // Clears the selection in the model, so the row is not submitted again
                            // on the next press unless the user rechecks it.
                            smCallcycle.setChecked(false);
                            alreadyExists = true;
                        }
                    }
                    if (alreadyExists) {
                        if (update) {
                            Toast.makeText(getActivity(), "Some stores are already exist!", Toast.LENGTH_SHORT).show();
                        } else {
                            Toast.makeText(getActivity(), "Stores are already exist!", Toast.LENGTH_SHORT).show();
                        }
                    }
                    // The parent screen, when still referenced, reloads only when at least one row changed.
                    if (update && smCallcycleScreen != null) {
                        smCallcycleScreen.initValues(true);
                    }
                }
            }
        });
    }

    /**
     * Both lists are cleared first. The old adapter holds the same list object, so notifying it
     * shows an empty list until a date is picked again.
     */
    public void getData() {
        listDate.clear();
        lisPendingCallCycle.clear();
        if (adapterPendingCallCycle != null) {
            adapterPendingCallCycle.notifyDataSetChanged();
        }

        // Without the table, listDate stays empty: the spinner has no items, no selection fires
        // and the list is not reloaded.
        if (pdbh.tableExists("CALLCYCLE_" + projectID)) {
            listDate = CallcycleHelper.getNextDayANDPendingCallCycleDistinctDate("CALLCYCLE_" + projectID, "PENDING");
        }
        setSpiiner();
    }

    public void setSpiiner() {
        ArrayAdapter nextDayAdapter = new ArrayAdapter(getActivity(), android.R.layout.simple_spinner_item, listDate);
        nextDayAdapter.setDropDownViewResource(R.layout.spinner_textview);
        spDate.setAdapter(nextDayAdapter);

        // A Spinner reports its initial selection after layout, so the first date's rows load
        // without any user action.
        spDate.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                String date = listDate.get(i);
                // Replaces the shared field with a new list for the chosen date; the button then
                // works on this new list.
                lisPendingCallCycle = CallcycleHelper.getPendingCallCycle(projectID, date);
                setupRecyclerView();
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
    }

    /**
     * Builds a new layout manager and adapter on every date selection instead of updating the old
     * adapter.
     */
    public void setupRecyclerView() {
        RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(getActivity());
        rvPendingCallCycle.setLayoutManager(mLayoutManager);
        adapterPendingCallCycle = new AdapterPendingCallCycle(lisPendingCallCycle);
        rvPendingCallCycle.setAdapter(adapterPendingCallCycle);
        adapterPendingCallCycle.notifyDataSetChanged();
    }

    /**
     * Keeps its own reference to the list passed in, which is the same list object as the
     * fragment's field at the time it was built.
     */
    class AdapterPendingCallCycle extends RecyclerView.Adapter<AdapterPendingCallCycle.MyViewHolder> {
        ArrayList<SMCallcycle> lisPendingCallCycle;


        public AdapterPendingCallCycle(ArrayList<SMCallcycle> lisPendingCallCycle) {
            this.lisPendingCallCycle = lisPendingCallCycle;
        }

        @NonNull
        @Override
        public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View itemView = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_pending_callcycle, parent, false);

            return new MyViewHolder(itemView);
        }

        @Override
        public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
            SMCallcycle smCallcycle = lisPendingCallCycle.get(position);
            holder.tvStoreName.setText(smCallcycle.getStorename());
            holder.tvRoute.setText(smCallcycle.getRoute());

            // The listener is removed before setChecked. Otherwise a recycled holder's old
            // listener would write this row's state into the previously bound row's object.
            holder.checkBox.setOnCheckedChangeListener(null);
            holder.checkBox.setChecked(smCallcycle.isChecked);

            holder.checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    // Writes straight into the shared model, which the add button reads when the
                    // user presses it.
                    smCallcycle.setChecked(isChecked);
                }
            });
            // Disabled rows stay visible but cannot be toggled, which matches the button's filter.
            holder.checkBox.setEnabled(!smCallcycle.isDisableInPending());

        }

        @Override
        public int getItemCount() {
            return lisPendingCallCycle.size();
        }


        /**
         * Caches the three views of one row so that binding does not look them up again.
         */
        public class MyViewHolder extends RecyclerView.ViewHolder {
            public CheckBox checkBox;
            public TextView tvStoreName;
            public TextView tvRoute;

            public MyViewHolder(@NonNull View itemView) {
                super(itemView);
                checkBox = itemView.findViewById(R.id.ipc_checkbox);
                tvStoreName = itemView.findViewById(R.id.ipc_storename);
                tvRoute = itemView.findViewById(R.id.ipc_route);
            }
        }
    }
}
