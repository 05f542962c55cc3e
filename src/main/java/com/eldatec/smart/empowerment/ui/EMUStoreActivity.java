/*
 * Shows a store's activity visits, picked by category and brand, with a standard photo, a visit
 * summary and one swipeable page per visit. onCreateView runs a fixed sequence: find views, colour
 * the background, fetch the shared database helper, read the audit flag, then fill the category
 * spinner from the EMUSTOREACTIVITY_<projectId> table for the selected store. Choosing a category
 * refills the brand spinner, and choosing a brand loads the visit rows into the summary and a new
 * CustomPagerAdapter. Each page runs its own query by visit date and, when the audit flag is on,
 * draws each audit question with an up or down icon. The spinner listeners,
 * loadDataAccordingToFilters and the pager pages share selectedCat, selectedBrand, db and
 * isShowAuditFlag.
 */
package com.eldatec.smart.empowerment.ui;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.facebook.drawee.view.SimpleDraweeView;
import com.google.android.material.tabs.TabLayout;
import com.eldatec.smart.PlexiceActivity;
import com.eldatec.smart.R;
import com.eldatec.smart.data.AppData;
import com.eldatec.smart.database.PlexiceDBHelper;
import com.eldatec.smart.empowerment.helpers.EMUStoreActivityHelper;
import com.eldatec.smart.empowerment.model.EMUStoreActivityMaster;
import com.eldatec.smart.entity.ProjectInfo;
import com.eldatec.smart.entity.Screen;
import com.eldatec.smart.smart.utils.TextUtils;
import com.eldatec.smart.ui.baseform.BaseForm;
import com.eldatec.smart.ui.style.StyleInitializer;

import java.util.ArrayList;

/**
 * baseForm, projectInfo and scrn are set only by the two-argument constructor; the no-argument
 * constructor leaves them null.
 */
public class EMUStoreActivity extends Fragment {
    private static final String TAG = "EMUStoreActivity";
    private ViewGroup fragmentView;
    private StyleInitializer styles;
    private BaseForm baseForm;
    private ProjectInfo projectInfo;
    private Screen scrn;
    private PlexiceDBHelper db;
    private Spinner spnCategory, spnBrand;

    /**
     * Replaced on every brand selection; the pager reads the list object handed to it when the
     * adapter was built.
     */
    private ArrayList<EMUStoreActivityMaster> lstStoreActivity = new ArrayList<>();
    /**
     * Written by the spinner listeners and read both by loadDataAccordingToFilters and by every
     * pager page when it runs its per-date query.
     */
    private String selectedCat, selectedBrand;
    private SimpleDraweeView ivStandard;
    private TextView tvDetails;
    private ViewPager pager;
    private TabLayout tabLayout;
    private LinearLayout llStandardImage, llNoData,llLowerView, llspinner;

    /**
     * Set once per view creation by getFlags; decides whether each pager page lists audit
     * questions.
     */
    private boolean isShowAuditFlag = false;

    public EMUStoreActivity() {
    }

    public EMUStoreActivity(BaseForm baseForm, Screen scrn) {
        this.baseForm = baseForm;
        // baseForm is a shared object, so clearing selectedTask here is visible to everything else
        // holding that form.
        this.baseForm.selectedTask = null;
        projectInfo = baseForm.projectInfo;
        this.scrn = scrn;
    }

    public static EMUStoreActivity newInstance(BaseForm baseForm, Screen scrn) {
        return new EMUStoreActivity(baseForm, scrn);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment framework attaches the returned view itself.
        fragmentView = (ViewGroup) inflater.inflate(
                R.layout.fragment_emustore, container, false);
        initViews(fragmentView);
        styleScreen(fragmentView);
        // initVals must run before getFlags and setupViews, since both query through db.
        initVals();
        getFlags();
        setupViews();
        initMenu();
        return fragmentView;
    }

    private void getFlags() {
        String isShowAudit= db.gettypemasterstring(projectInfo.projectId, "isShowEMUAudit", "Yes");
        // The comparison ignores case, so "yes" or "YES" turn audits on and any other returned
        // string turns them off.
        isShowAuditFlag = isShowAudit.equalsIgnoreCase("Yes");
    }

    @Override
    public void onResume() {
        super.onResume();
        // Re-run on every resume so the menu stays empty whenever the fragment comes back to the
        // front; the title update is skipped when selectedModule is null.
        initMenu();
        String strTitle = baseForm.selectedModule;
        if (null != strTitle) {
            // The cast requires the host activity to be a PlexiceActivity.
            AppCompatActivity appc = ((PlexiceActivity) getActivity());
            appc.getSupportActionBar().setTitle(strTitle);
        }
    }


    private void initMenu() {
        // Both menu collections are emptied and the empty menuObject is then handed to the main
        // activity. This leaves the screen with no menu items; that hand-off is skipped when
        // mainActivity is null.
        baseForm.mainMenu.clear();
        baseForm.menuObject.clear();
        if (AppData.getInstance().mainActivity != null) {
            AppData.getInstance().mainActivity.setMenu(baseForm.menuObject);
            AppData.getInstance().mainActivity.removeBottomMenu();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    private void initViews(View view) {
        llspinner = view.findViewById(R.id.ll_spinner);
        spnCategory = view.findViewById(R.id.spn_category);
        spnBrand = view.findViewById(R.id.spn_brand);
        ivStandard = view.findViewById(R.id.ivStandard);
        tvDetails = view.findViewById(R.id.tvDetails);
        pager = view.findViewById(R.id.pager);
        tabLayout = view.findViewById(R.id.tab_layout);
        llStandardImage = view.findViewById(R.id.ll_standard_image);
        llNoData = view.findViewById(R.id.ll_NoData);
        llLowerView = view.findViewById(R.id.ll_LowerView);
    }

    private void styleScreen(View view) {
        styles = StyleInitializer.getInstance(getActivity());
        // trim strips stray whitespace from the style value, because Color.parseColor throws
        // IllegalArgumentException on a string it cannot parse.
        view.setBackgroundColor(Color.parseColor(styles.getStyles()
                .get("BackgroundColor").trim()));

    }

    private void initVals() {
        // The helper is fetched only once; an already-set db is kept.
        if (db == null) {
            db = AppData.getInstance().dbHelper;
        }
    }

    // Doubles single quotes so a value can sit inside a quoted SQL literal
    private static String sqlEscape(String value) {
        // Example: Men's becomes Men''s, which closes neither the literal nor the statement; null
        // passes through unchanged.
        return value == null ? null : value.replace("'", "''");
    }

    private void setupViews() {
        // The table name carries the project id, e.g. project 12 reads EMUSTOREACTIVITY_12. A
        // missing table and an empty category list end the same way, with only the no-data panel
        // visible.
        if (db.tableExists("EMUSTOREACTIVITY_" + projectInfo.projectId)) {
            // The filter is passed as a raw SQL where clause, so every user-derived value goes
            // through sqlEscape first.
            ArrayList<String> lstCategory = EMUStoreActivityHelper.getFilterValues(db, projectInfo.projectId, "category", " where storecode = '" + sqlEscape(baseForm.selStoreCode) + "' ");
            if (lstCategory != null && lstCategory.size() > 0) {
                ArrayAdapter<String> adapterCategory = new ArrayAdapter<String>(getActivity(), R.layout.spinner_textview, lstCategory);
                adapterCategory.setDropDownViewResource(R.layout.spinner_dropdown_textview);
                spnCategory.setAdapter(adapterCategory);
                // Android spinners report their initial selection once laid out, so the first
                // category fills the brands, and the first brand then loads data without any tap.
                spnCategory.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                        selectedCat = spnCategory.getSelectedItem().toString().trim();

                        // Setting a new brand adapter makes the brand spinner report its first
                        // item again, so changing category always reloads the visit data.
                        ArrayList<String> lstBrand = EMUStoreActivityHelper.getFilterValues(db, projectInfo.projectId, "brand", " where storecode = '" + sqlEscape(baseForm.selStoreCode) + "' AND category = '" + sqlEscape(selectedCat) + "' ");
                        ArrayAdapter<String> adapterBrand = new ArrayAdapter<String>(getActivity(), R.layout.spinner_textview, lstBrand);
                        adapterBrand.setDropDownViewResource(R.layout.spinner_dropdown_textview);
                        spnBrand.setAdapter(adapterBrand);
                    }

                    @Override
                    public void onNothingSelected(AdapterView<?> adapterView) {

                    }
                });

                spnBrand.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                        // selectedCat is already set by the category listener, so both filters are
                        // ready before loading.
                        selectedBrand = spnBrand.getSelectedItem().toString().trim();
                        loadDataAccordingToFilters();
                    }

                    @Override
                    public void onNothingSelected(AdapterView<?> adapterView) {

                    }
                });
            } else {
                llNoData.setVisibility(View.VISIBLE);
                // INVISIBLE keeps the layout space of these sections, unlike GONE.
                llspinner.setVisibility(View.INVISIBLE);
                llStandardImage.setVisibility(View.INVISIBLE);
                llLowerView.setVisibility(View.INVISIBLE);
            }
        } else {
            llNoData.setVisibility(View.VISIBLE);
            llspinner.setVisibility(View.INVISIBLE);
            llStandardImage.setVisibility(View.INVISIBLE);
            llLowerView.setVisibility(View.INVISIBLE);
        }
    }

    private void loadDataAccordingToFilters() {
        lstStoreActivity = EMUStoreActivityHelper.getStoreActivityVisitsData(db, projectInfo.projectId, baseForm.selStoreCode, selectedCat, selectedBrand);
        if (lstStoreActivity != null && lstStoreActivity.size() > 0) {
            // The standard photo comes from the first record only; its section is removed entirely
            // when that value is empty.
            if (!TextUtils.isEmpty(lstStoreActivity.get(0).getStandardimage())) {
                llStandardImage.setVisibility(View.VISIBLE);
                ivStandard.setImageURI(lstStoreActivity.get(0).getStandardimage());
            } else {
                llStandardImage.setVisibility(View.GONE);
            }
            // Example: two visits "d1" 3 of 5 and "d2" 5 of 5 give STANDARD PHOTO, VISITS:2,
            // d1:3/5, d2:5/5 on separate lines; the final trim drops the trailing newline.
            String details = "STANDARD PHOTO\nVISITS:" + lstStoreActivity.size() + "\n";
            for (EMUStoreActivityMaster master : lstStoreActivity) {
                details += master.getDate() + ":" + master.getCompleted() + "/" + master.getTotal() + "\n";
            }
            tvDetails.setText(details.trim());

            CustomPagerAdapter mCustomPagerAdapter = new CustomPagerAdapter(getActivity(), lstStoreActivity);
            // A fresh adapter is built for every brand choice. The autoRefresh argument true makes
            // the TabLayout rebuild its tabs whenever the pager's adapter changes.
            pager.setAdapter(mCustomPagerAdapter);
            tabLayout.setupWithViewPager(pager, true);

        } else {
            Toast.makeText(getActivity(), "No Data is Available", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Provides one page per visit record, and the page's own root view doubles as the key object
     * ViewPager tracks.
     */
    private class CustomPagerAdapter extends PagerAdapter {

        private Context mContext;
        private LayoutInflater mLayoutInflater;
        private ArrayList<EMUStoreActivityMaster> masters;

        public CustomPagerAdapter(Context context, ArrayList<EMUStoreActivityMaster> lstStoreActivity) {
            mContext = context;
            this.masters = lstStoreActivity;
            mLayoutInflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        }

        @Override
        public int getCount() {
            return masters.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // The key is the page view itself, so identity comparison suffices; the cast requires
            // pager_item_image to have a LinearLayout root.
            return view == ((LinearLayout) object);
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            View itemView = mLayoutInflater.inflate(R.layout.pager_item_image, container, false);

            // Runs a query each time a page is created, keyed by store, category, brand and this
            // visit's date; pages that ViewPager recreates query again.
            ArrayList<EMUStoreActivityMaster> lstStoreActivityFiltered = EMUStoreActivityHelper.getStoreActivityFiltered(db, projectInfo.projectId, baseForm.selStoreCode, selectedCat, selectedBrand, masters.get(position).getDate());

            TextView tvDetails = itemView.findViewById(R.id.tvDetails);
            SimpleDraweeView imageView = itemView.findViewById(R.id.imageView);

            tvDetails.setText("ACTUAL PHOTO\nDATE :" + masters.get(position).getDate());
            imageView.setImageURI(masters.get(position).getActualimage());


            LinearLayout ll_arrow = itemView.findViewById(R.id.ll_arrow);
            // The swipe arrow appears only when there is another page to move to.
            if(masters.size() > 1){
                ll_arrow.setVisibility(View.VISIBLE);
            }else{
                ll_arrow.setVisibility(View.GONE);
            }
            LinearLayout llContainer = itemView.findViewById(R.id.ll_container);
            if(isShowAuditFlag){
                llContainer.setVisibility(View.VISIBLE);
                for (EMUStoreActivityMaster master:lstStoreActivityFiltered) {
                    // A weight of 1 makes every audit block take an equal share of llContainer
                    // along its orientation.
                    LinearLayout.LayoutParams paramsLayout = new LinearLayout.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT,
                            1);

                    LinearLayout llMainContainer = new LinearLayout(getActivity());
                    llMainContainer.setLayoutParams(paramsLayout);
                    llMainContainer.setOrientation(LinearLayout.VERTICAL);


                    TextView tvAuditQuestion = new TextView(getActivity());
                    tvAuditQuestion.setLayoutParams(paramsLayout);
                    tvAuditQuestion.setGravity(Gravity.CENTER);
                    tvAuditQuestion.setTextColor(getResources().getColor(R.color.black_color));
                    tvAuditQuestion.setTypeface(Typeface.DEFAULT_BOLD);
                    tvAuditQuestion.setText(master.getQuestion());
                    tvAuditQuestion.setTextSize(12);
                    tvAuditQuestion.setMaxLines(5);
                    llMainContainer.addView(tvAuditQuestion);


                    ImageView img = new ImageView(getActivity());
                    img.setLayoutParams(paramsLayout);


                    // A result of "1" shows the green up icon; any other value shows the red down
                    // icon.
                    if (master.getAuditResult().equalsIgnoreCase("1")) {
                        img.setImageDrawable(getResources().getDrawable(R.drawable.ic_up_green));
                    } else {
                        img.setImageDrawable(getResources().getDrawable(R.drawable.ic_down_red));
                    }
                    llMainContainer.addView(img);
                    llContainer.addView(llMainContainer);
                }
            }else{
                llContainer.setVisibility(View.GONE);
            }


            // ViewPager expects instantiateItem to add the page to the container itself before
            // returning its key.
            container.addView(itemView);
            return itemView;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object removedPage) {
            // Removing the view undoes the addView in instantiateItem; the cast matches the
            // LinearLayout key from isViewFromObject.
            container.removeView((LinearLayout) removedPage);
        }
    }
}
