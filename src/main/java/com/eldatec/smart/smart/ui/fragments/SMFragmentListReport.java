/*
 * Shows a tabbed report inside a host form. onCreateView inflates the layout, reads the signed-in
 * user's id and name from Realm, clears the host menu, resolves the project id and asks the
 * database helper for distinct tile titles, building one tab button per title. Clicking a tab
 * highlights it and either fills the container with attribute/value rows directly, or first shows
 * radio options and a spinner whose selection drives the row query. Fields such as projectId,
 * mUserAccountId, styles, context, radioOptions, tile1 and attr carry state between these steps,
 * so the call order in onCreateView matters.
 */
package com.eldatec.smart.smart.ui.fragments;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.eldatec.smart.PlexiceActivity;
import com.eldatec.smart.R;
import com.eldatec.smart.data.AppData;
import com.eldatec.smart.database.PlexiceDBHelper;
import com.eldatec.smart.smart.data.model.SMReport;
import com.eldatec.smart.smart.utils.TextUtils;
import com.eldatec.smart.sync.models.AuthDetailModel;
import com.eldatec.smart.sync.models.UserCredentials;
import com.eldatec.smart.ui.baseform.BaseForm;
import com.eldatec.smart.ui.style.StyleInitializer;

import io.realm.Realm;

import java.util.ArrayList;

public class SMFragmentListReport extends Fragment {
    private BaseForm baseForm;
    private View rootView;
    String[] radioOptions;
    private Button btnPrevious, btnCurrent;
    private LinearLayout llreportContainer, llBottomTabs;
    private StyleInitializer styles;
    private RadioGroup radioView;
    Context context;
    private ArrayList<String> titles = new ArrayList<String>();
    private Spinner spnParameter;
    private String tile1, attr = "";
    private String mUserAccountId, mUserName;
    private ArrayList<SMReport> reportMasters = new ArrayList<>();
    private String projectId;
    private PlexiceDBHelper pdbh;
    private SMReport smReport;

    /**
     * projectId is taken from the form only when it is non-empty; otherwise it stays null and
     * initVals resolves it later.
     */
    public SMFragmentListReport(BaseForm baseForm, SMReport smReport) {
        this.baseForm = baseForm;
        if (baseForm != null) {
            if (baseForm.projectInfo != null && !TextUtils.isEmpty(baseForm.projectInfo.projectId)) {
                this.projectId = baseForm.projectInfo.projectId;
            }
        }
        this.smReport = smReport;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.list_tabular_report, container, false);
        // The order matters: mUserAccountId must be read before initVals queries titles, and
        // styles and context must be set before tabHandler's first automatic click recolors
        // buttons and builds radio buttons.
        initView(rootView);
        getRealmObjects();
        styleScreen(rootView);
        initMenu();
        initVals();
        return rootView;
    }

    /**
     * Reads the row with Id 1 from both AuthDetailModel and UserCredentials inside one
     * transaction. Any exception, including a missing row, is swallowed and leaves both fields
     * unchanged. The Realm instance is closed in finally on every path.
     */
    public void getRealmObjects() {
        Realm mRealm = null;
        try {
            mRealm = Realm.getDefaultInstance();
            mRealm.executeTransaction(new Realm.Transaction() {
                @Override
                public void execute(Realm realm) {
                    AuthDetailModel obj = realm.where(AuthDetailModel.class).equalTo("Id", 1).findFirst();
                    mUserAccountId = String.valueOf(obj.getUserId());
                    UserCredentials userCredentials = realm.where(UserCredentials.class)
                            .equalTo("Id", 1)
                            .findFirst();
                    mUserName = userCredentials.getUsername();

                }
            });

        } catch (Exception e) {

        } finally {
            if (mRealm != null) {
                mRealm.close();
            }
        }

    }

    private void initView(View rootView) {
        llreportContainer = rootView.findViewById(R.id.llreportContainer);
        llBottomTabs = rootView.findViewById(R.id.ll_bottomTabs);
        radioView = rootView.findViewById(R.id.rg_top);
        spnParameter = rootView.findViewById(R.id.spn_parmeter);
    }

    private void styleScreen(View inflate) {
        styles = StyleInitializer.getInstance(getActivity());
        // The style map's SecondaryColor string is trimmed and parsed as a color; a missing key or
        // an unparsable value throws here.
        inflate.setBackgroundColor(Color.parseColor(styles.getStyles().get("SecondaryColor").trim()));
    }

    /**
     * Empties the form's menu collections and, only when a main activity is registered, hands it
     * the empty menu and removes its bottom menu.
     */
    private void initMenu() {
        baseForm.mainMenu.clear();
        baseForm.menuObject.clear();
        if (AppData.getInstance().mainActivity != null) {
            AppData.getInstance().mainActivity.setMenu(baseForm.menuObject);
            AppData.getInstance().mainActivity.removeBottomMenu();
        }
    }

    private void initVals() {
        context = (PlexiceActivity) getActivity();
        if (pdbh == null) {
            pdbh = AppData.getInstance().dbHelper;
        }
        // The project id is resolved in order: the constructor value, then the app-wide
        // selectedProjectId, then the form's projectId. In the last case that id is also stored as
        // the app-wide selection, so later screens reuse it.
        if (TextUtils.isEmpty(projectId)) {
            if (TextUtils.isEmpty(AppData.getInstance().selectedProjectId)) {
                if (baseForm != null) {
                    if (baseForm.projectInfo != null && baseForm.projectInfo.projectId != null) {
                        AppData.getInstance().selectedProjectId = baseForm.projectInfo.projectId;
                        this.projectId = baseForm.projectInfo.projectId;
                    }
                }
            } else {
                this.projectId = AppData.getInstance().selectedProjectId;
            }
        }
        titles.clear();
        // The helper's list replaces the field. Tabs are built only when at least one title is
        // returned, so an empty result leaves the screen without tabs or rows.
        titles = pdbh.getDistinctTileForReports(smReport.getName(), projectId, mUserAccountId);
        if (titles.size() > 0) {
            tabHandler();
        }
    }

    /**
     * Each title becomes a button whose text and tag are the title. Each click handler decides,
     * from the report type, which rendering path runs for that tile.
     */
    private void tabHandler() {
        for (String tiles : titles) {
            final Button button = (Button) getActivity().getLayoutInflater().inflate(R.layout.tab_adapter, llBottomTabs, false);
            button.setText(tiles);
            button.setTag(tiles);
            button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The previously current button goes back to a PrimaryColor background with
                    // white text, and the clicked one gets the inverse. Only two buttons are ever
                    // restyled per click.
                    if (btnCurrent != null) {
                        btnPrevious = btnCurrent;
                        btnPrevious.setBackgroundColor(Color.parseColor(styles.getStyles().get("PrimaryColor").trim()));
                        btnPrevious.setTextColor(Color.parseColor("#FFFFFF"));
                    }
                    btnCurrent = (Button) v;
                    btnCurrent.setBackgroundColor(Color.parseColor("#FFFFFF"));
                    btnCurrent.setTextColor(Color.parseColor(styles.getStyles().get("PrimaryColor").trim()));
                    // The type is trimmed and compared without case. For example, "2col1f " takes
                    // the filtered path, while "2Col" goes to generateColumnReport.
                    if ((smReport.getType().trim().equalsIgnoreCase("1Col1F")) || (smReport.getType().trim().equalsIgnoreCase("2Col1F"))) {
                        generateColumnWithField(btnCurrent.getText().toString());
                    } else {
                        generateColumnReport(btnCurrent.getText().toString());
                    }
                }
            });
            llBottomTabs.addView(button);
            // This call sits inside the loop, so the first tab is clicked once per added button.
            // With three titles, its handler and its query run three times.
            llBottomTabs.getChildAt(0).performClick();
        }
    }

    /**
     * The listener is attached before the radio buttons are added, so checking the first button at
     * the end fires setSpinner for this tile. If no child matches the checked id, the radio name
     * defaults to "Reports".
     */
    private void generateColumnWithField(final String tile) {
        radioView.setVisibility(View.VISIBLE);
        radioView.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                String radioName = "Reports";
                for (int i = 0; i < group.getChildCount(); i++) {
                    RadioButton btn = (RadioButton) group.getChildAt(i);
                    if (btn.getId() == checkedId) {
                        radioName = btn.getText().toString().trim();
                        break;
                    }
                }
                setSpinner(radioName, tile);
            }
        });
        spnParameter.setVisibility(View.VISIBLE);
        // The filter name is split on ':'. For example, "Name:Attribute" yields two radio options,
        // which setSpinner compares by position.
        radioOptions = smReport.getFilterName().toString().split(":");
        radioView.removeAllViews();
        for (String radioOption : radioOptions) {
            RadioButton rdb_title = new RadioButton(context);
            rdb_title.setText(radioOption);
            radioView.addView(rdb_title);
        }
        ((RadioButton) radioView.getChildAt(0)).setChecked(true);
    }

    /**
     * The first option loads distinct names and sets attr to "attr". The second loads distinct
     * attributes and sets attr to "parameter". Any other text leaves the list empty and attr
     * unchanged. tile1 and attr are kept in fields so the spinner listener can pass them on.
     */
    private void setSpinner(String radios, String tile) {
        this.tile1 = tile;
        ArrayList<String> list = new ArrayList<String>();
        if (radios.equalsIgnoreCase(radioOptions[0])) {
            list = pdbh.getDistinctNameFromReport(projectId, smReport.getId(), "" + smReport.getName(), this.tile1, mUserAccountId);
            this.attr = "attr";
        } else if (radios.equalsIgnoreCase(radioOptions[1])) {
            list = pdbh.getDistinctAttrFromReport(projectId, smReport.getId(), "" + smReport.getName(), this.tile1, mUserAccountId);
            this.attr = "parameter";
        }
        ArrayAdapter<String> dataAdapter =
                new ArrayAdapter<String>(this.context, R.layout.spinner_textview, list);
        dataAdapter.setDropDownViewResource(R.layout.spinner_textview);
        spnParameter.setAdapter(dataAdapter);
        spnParameter.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Each spinner selection rebuilds the rows from the remembered tile, the filter
                // kind and the chosen item.
                generateCoulumn(tile1, attr, spnParameter.getSelectedItem().toString());
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
    }

    /**
     * Clears the container and queries rows filtered by tile, filter kind and spinner value. Only
     * "1Col1F" (exact, untrimmed, case-insensitive) uses the one-column cell; every other type
     * reaching here uses the two-column cell.
     */
    private void generateCoulumn(String t, String t1, String spin) {
        llreportContainer.removeAllViews();
        reportMasters = pdbh.getReports(projectId, smReport.getName(), smReport.getType(), t, t1, spin, mUserAccountId);
        for (SMReport report : reportMasters) {
            LinearLayout ll;
            if (smReport.getType().equalsIgnoreCase("1Col1F")) {
                ll = (LinearLayout) getActivity().getLayoutInflater().inflate(R.layout.report1column_cell, llreportContainer, false);
            } else {
                ll = (LinearLayout) getActivity().getLayoutInflater().inflate(R.layout.report2column_cell, llreportContainer, false);
            }
            if (ll != null) {
                TextView txtAttr = ll.findViewById(R.id.txt_attr);
                // Both text views are stretched to fill the cell in width and height before they
                // are colored and filled.
                ViewGroup.LayoutParams params = txtAttr.getLayoutParams();
                params.width = LinearLayout.LayoutParams.FILL_PARENT;
                params.height = LinearLayout.LayoutParams.FILL_PARENT;
                txtAttr.setLayoutParams(params);

                TextView txtVal = ll.findViewById(R.id.txt_val);
                params = txtVal.getLayoutParams();
                params.width = LinearLayout.LayoutParams.FILL_PARENT;
                params.height = LinearLayout.LayoutParams.FILL_PARENT;
                txtVal.setLayoutParams(params);

                txtAttr.setBackgroundColor(Color.parseColor(styles.getStyles().get("PrimaryColor").trim()));
                txtVal.setBackgroundColor(Color.parseColor("#FFFFFF"));
                // toString on the attribute and value throws if either is null.
                txtAttr.setText(report.getAttr().toString());
                txtVal.setText(report.getVal().toString());

                llreportContainer.addView(ll);
            }
        }
    }

    /**
     * Clears the container and queries rows by tile alone. Only trimmed types "1Col" and "2Col"
     * choose a cell layout; any other type leaves ll null, so the rows are fetched but nothing is
     * added.
     */
    private void generateColumnReport(String tile) {
        llreportContainer.removeAllViews();
        reportMasters = pdbh.getReports(projectId, smReport.getName(), smReport.getType(), tile, mUserAccountId);
        for (SMReport report : reportMasters) {
            LinearLayout ll = null;
            if (smReport.getType().trim().equalsIgnoreCase("1Col")) {
                ll = (LinearLayout) getActivity().getLayoutInflater().inflate(R.layout.report1column_cell, llreportContainer, false);
            } else if (smReport.getType().trim().equalsIgnoreCase("2Col")) {
                ll = (LinearLayout) getActivity().getLayoutInflater().inflate(R.layout.report2column_cell, llreportContainer, false);
            }
            if (ll != null) {
                TextView txtAttr = ll.findViewById(R.id.txt_attr);
                TextView txtVal = ll.findViewById(R.id.txt_val);
                txtAttr.setBackgroundColor(Color.parseColor(styles.getStyles().get("PrimaryColor").trim()));
                // Value cells in this path use a fixed grey-blue background rather than the white
                // used in the filtered path.
                txtVal.setBackgroundColor(Color.parseColor("#ADB4C1"));
                txtAttr.setText(report.getAttr().toString());
                txtVal.setText(report.getVal().toString());
                llreportContainer.addView(ll);
            }
        }
    }
}
