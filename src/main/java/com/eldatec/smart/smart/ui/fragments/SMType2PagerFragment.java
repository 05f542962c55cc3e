/*
 * Shows one dashboard section of type Type2 as a swipeable pager with one child page per matching
 * dashboard row. onCreateView looks up the views first, then styling, login lookup and initValues,
 * which uses the pager and indicator views. initValues works out the project id, queries that
 * project's dashboard table for this section, and attaches a FragmentPager built on the child
 * fragment manager. titleSize is shared by the adapter, the indicator drawing and the page
 * listener, and keeps a row of marks showing the current page when there is more than one.
 */
package com.eldatec.smart.smart.ui.fragments;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.eldatec.smart.R;
import com.eldatec.smart.data.AppData;
import com.eldatec.smart.database.PlexiceDBHelper;
import com.eldatec.smart.entity.Screen;
import com.eldatec.smart.smart.data.helpers.AppDashboardHelper;
import com.eldatec.smart.smart.data.model.AppDashboard;
import com.eldatec.smart.smart.utils.TextUtils;
import com.eldatec.smart.sync.models.AuthDetailModel;
import com.eldatec.smart.sync.models.UserCredentials;
import com.eldatec.smart.ui.baseform.BaseForm;
import com.eldatec.smart.ui.style.StyleInitializer;

import io.realm.Realm;

import java.util.List;

public class SMType2PagerFragment extends Fragment {

    private String projectId;

    private StyleInitializer styles;
    private PlexiceDBHelper db;
    private Context mCtx;

    private String mUserName, mUserAccountId;
    private BaseForm baseForm;
    private Screen scrn;
    private String section;
    private ViewPager pager;
    /**
     * Page count taken from the query result; it stays 0 until initValues finds rows.
     */
    private int titleSize = 0;
    private LinearLayout viewPagerCountDots;
    /**
     * Rebuilt from scratch on every call to drawPageSelectionIndicators.
     */
    private ImageView[] dots;
    private RelativeLayout viewPagerIndicator;

    /**
     * Used when the framework recreates the fragment; baseForm and scrn then stay null, and
     * onCreateView reads section and projectId back from the arguments.
     */
    public SMType2PagerFragment() {

    }

    /**
     * These values are held in fields. The arguments Bundle set in newInstance also carries
     * section and projectId, which onCreateView reads back after recreation.
     */
    public SMType2PagerFragment(BaseForm baseForm, Screen scrn,
                                String projectId, String section) {
        this.projectId = projectId;
        this.baseForm = baseForm;
        this.scrn = scrn;
        this.section = section;
    }

    public static SMType2PagerFragment newInstance(BaseForm baseForm, Screen scrn,
                                                   String projectId, String section) {
        // Only the two strings go into the Bundle; baseForm and scrn live only in the fields of
        // this instance.
        Bundle args = new Bundle();
        args.putString("section", section);
        args.putString("projectId", projectId);
        SMType2PagerFragment fragment = new SMType2PagerFragment(baseForm, scrn, projectId, section);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View vista = inflater.inflate(R.layout.fragment_type2_pager, container, false);
        mCtx = getActivity();
        // Values already set through the constructor take precedence; projectId is read back only
        // when section is missing too.
        if (section == null && getArguments() != null) {
            section = getArguments().getString("section");
            projectId = getArguments().getString("projectId");
        }
        initViews(vista);
        styleScreen(vista);
        getRealmObjects();
        initValues();
        return vista;
    }

    private void initViews(View vista) {
        this.pager = vista.findViewById(R.id.pager);
        this.viewPagerCountDots = vista.findViewById(R.id.viewPagerCountDots);
        this.viewPagerIndicator = vista.findViewById(R.id.viewPagerIndicator);
    }

    /**
     * Reads the row with Id 1 from both login tables inside one transaction; the instance is
     * closed in finally, so it is released whether the reads succeed or throw.
     */
    public void getRealmObjects() {
        Realm mRealmInstance = null;
        try {
            mRealmInstance = Realm.getDefaultInstance();
            mRealmInstance.executeTransaction(new Realm.Transaction() {
                @Override
                public void execute(Realm realm) {
                    AuthDetailModel mAuthDetail = realm.where(AuthDetailModel.class)
                            .equalTo("Id", 1).findFirst();
                    mUserAccountId = String.valueOf(mAuthDetail.getUserId());

                    UserCredentials credentials = realm
                            .where(UserCredentials.class).equalTo("Id", 1).findFirst();
                    mUserName = credentials.getUsername();
                }
            });
        } catch (Exception e) {
            // Missing login data leaves the user fields unset.
        } finally {
            if (mRealmInstance != null) {
                mRealmInstance.close();
            }
        }
    }

    private void styleScreen(View v) {
        styles = StyleInitializer.getInstance(getActivity());
        v.setBackgroundColor(Color.parseColor(styles.getStyles().get("BackgroundColor").trim()));
        v.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.pale_gray));
    }

    private void initValues() {
        // Reuses this fragment's helper, otherwise the shared one in AppData; if either is still
        // null, a new helper built on the application context replaces the shared one, so later
        // screens reuse it.
        db = this.db == null ? AppData.getInstance().dbHelper : this.db;
        if (db == null || AppData.getInstance().dbHelper == null) {
            AppData.getInstance().dbHelper = new PlexiceDBHelper(mCtx.getApplicationContext());
            db = AppData.getInstance().dbHelper;
        }
        // projectId comes from this fragment first, then from AppData's selected project, and last
        // from baseForm, which also becomes AppData's selection; if all are empty it stays empty.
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

        // For projectId "42" the table is APPDASHBOARD_42; a null projectId is concatenated as the
        // text "null".
        String tablename = "APPDASHBOARD_" + projectId;

        // Quotes in the section name are escaped for the SQL literal.
        String sql = " WHERE section <>'' AND  section ='" + String.valueOf(section).replace("'", "''")
                + "' AND sectiontype='Type2' ORDER BY section";

        // Only rows whose section equals this fragment's section and whose sectiontype is Type2
        // are returned; a null section is compared as the text "null" by String.valueOf.
        List<AppDashboard> sections = AppDashboardHelper.getDashboardSectionsForType1(db, tablename, sql);
        // With no rows the pager gets no adapter and the indicator keeps its layout visibility.
        if (sections != null && !sections.isEmpty()) {
            titleSize = sections.size();

            FragmentManager fragmentManager = getChildFragmentManager();
            FragmentPager adapter = new FragmentPager(fragmentManager, titleSize, sections);

            this.pager.setAdapter(adapter);
            // A single page needs no position marks, so the indicator row is hidden.
            if (titleSize > 1) {
                viewPagerIndicator.setVisibility(View.VISIBLE);
                drawPageSelectionIndicators(0);
            } else {
                viewPagerIndicator.setVisibility(View.GONE);
            }
            // Registered after the first draw, so later redraws come only from page changes.
            initPagerListener();
        }
    }

    private void initPagerListener() {
        this.pager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Same guard as in initValues, so marks are never drawn into the hidden indicator.
                if (titleSize > 1) {
                    drawPageSelectionIndicators(position);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /**
     * Clears the row and adds titleSize new marks, giving the selected drawable only to
     * currentItem; with 3 pages and currentItem 1 the row reads unselected, selected, unselected.
     */
    private void drawPageSelectionIndicators(int currentItem) {

        if (this.viewPagerCountDots != null) {
            this.viewPagerCountDots.removeAllViews();
        }
        dots = new ImageView[titleSize];
        for (int i = 0; i < titleSize; i++) {
            dots[i] = new ImageView(getActivity());
            if (i == currentItem) {
                dots[i].setImageDrawable(getResources().getDrawable(R.drawable.shape_rect_item_selected));
            } else {
                dots[i].setImageDrawable(getResources().getDrawable(R.drawable.shape_rect_item_unselected));
            }
            // Each mark is 30 pixels high, as wide as its drawable, with 4 pixels of space on each
            // side.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    30
            );
            params.setMargins(4, 0, 4, 0);
            this.viewPagerCountDots.addView(dots[i], params);
        }
    }

    /**
     * Serves one page per dashboard row through the child fragment manager of this fragment, so
     * pages are saved and restored with it.
     */
    public class FragmentPager extends FragmentStatePagerAdapter {
        SparseArray<Fragment> registeredFragments = new SparseArray<>();
        /**
         * Fixed when the adapter is built; it equals the size of list when created in initValues.
         */
        int titleCount = 0;
        List<AppDashboard> list = null;

        public FragmentPager(FragmentManager fm, int titleCount, List<AppDashboard> list) {
            super(fm);
            this.titleCount = titleCount;
            this.list = list;
        }

        @Override
        public Fragment getItem(int position) {
            return SMDashboardType2Fragment.newInstance(list.get(position).subsectiontitle,list.get(position).sectiontype,
                    baseForm, scrn, projectId,list.get(position).section);
        }

        @Override
        public int getCount() {
            return titleCount;
        }

        @Override
        public void setPrimaryItem(ViewGroup container, int position, Object object) {
            super.setPrimaryItem(container, position, object);

        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // The superclass returns either a restored fragment or one from getItem; recording it
            // here keeps registeredFragments in step with the pages that are alive.
            Fragment fragment = (Fragment) super.instantiateItem(container, position);
            registeredFragments.put(position, fragment);
            return fragment;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Removing the entry first means getRegisteredFragment gives null for a page that has
            // been destroyed.
            registeredFragments.remove(position);
            super.destroyItem(container, position, object);
        }

        @Nullable
        public Fragment getRegisteredFragment(int position) {
            return registeredFragments.get(position);
        }
    }
}
