/*
 * Shows one dashboard section as swipeable pages, one per Type1 row stored for the current
 * project. onCreateView restores projectId and section from the arguments when the fields are
 * null, then binds views, applies styling, reads the user id and name from Realm, and finally
 * loads rows and builds the pager. Each row becomes an SMDashboardType1Fragment made by the inner
 * FragmentPager. titleSize, set from the row count, is shared by the adapter, the page listener
 * and the dot indicator, which appears only when there are at least two pages.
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

import java.util.ArrayList;
import java.util.List;

public class SMDashboardPagerFragment extends Fragment {

    private Context mCtx;
    private ViewPager pager;
    private PlexiceDBHelper db;

    private LinearLayout viewPagerCountDots;
    private RelativeLayout viewPagerIndicator;
    private ImageView[] dots;
    private StyleInitializer styles;
    /**
     * Number of pages; it stays 0 when no rows are found, and both the listener and the dot
     * drawing depend on it.
     */
    private int titleSize = 0;
    private BaseForm baseForm;
    /**
     * Not used here directly; it is handed on to every page fragment.
     */
    private Screen scrn;

    private String mUserAccountId;

    private String mUserName;
    private String projectId;
    private String section;

    /**
     * Kept for framework recreation; on that path projectId and section are read back from the
     * arguments and every other field stays null.
     */
    public SMDashboardPagerFragment() {
    }

    /**
     * Keeps live references for use by the pages; newInstance also copies projectId and section
     * into the arguments.
     */
    public SMDashboardPagerFragment(BaseForm baseForm, Screen scrn, String projectId, String section) {
        this.projectId = projectId;
        this.baseForm = baseForm;
        this.scrn = scrn;
        this.section = section;

    }

    /**
     * Only the two strings go into the bundle, so after recreation they are the only values
     * restored, while baseForm and scrn remain null.
     */
    public static SMDashboardPagerFragment newInstance(BaseForm baseForm, Screen scrn, String projectId, String section) {
        Bundle bundle = new Bundle();
        bundle.putString("projectId", projectId);
        bundle.putString("section", section);
        SMDashboardPagerFragment fragment = new SMDashboardPagerFragment(baseForm, scrn, projectId, section);
        fragment.setArguments(bundle);
        return (fragment);
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_smdashboard_pager, container, false);
        mCtx = getActivity();
        Bundle args = getArguments();
        if (args != null) {
            // Fields set by the constructor take priority; the arguments only fill values that are
            // still null, as after recreation.
            if (section == null) {
                section = args.getString("section");
            }
            if (projectId == null) {
                projectId = args.getString("projectId");
            }
        }
        // Views are bound first because initValues and drawPageSelectionIndicators dereference
        // pager and the indicator views.
        initViews(rootView);
        styleScreen(rootView);
        getRealmObjects();
        initValues();
        return rootView;
    }

    private void initViews(View rootView) {
        pager = (ViewPager) rootView.findViewById(R.id.pager);
        viewPagerCountDots = (LinearLayout) rootView.findViewById(R.id.viewPagerCountDots);
        viewPagerIndicator = (RelativeLayout) rootView.findViewById(R.id.viewPagerIndicator);
    }

    /**
     * Reads the row with Id 1 from AuthDetailModel and from UserCredentials inside one
     * transaction. If either row is missing, findFirst returns null and the resulting exception is
     * swallowed by the empty catch, leaving the fields at their previous values.
     */
    public void getRealmObjects() {
        Realm realm = null;
        try {
            realm = Realm.getDefaultInstance();
            realm.executeTransaction(new Realm.Transaction() {
                @Override
                public void execute(Realm realm) {
                    AuthDetailModel result = realm.where(AuthDetailModel.class)
                            .equalTo("Id", 1).findFirst();
                    mUserAccountId = String.valueOf(result.getUserId());
                    UserCredentials userCredential = realm.where(UserCredentials.class).equalTo("Id", 1).findFirst();
                    mUserName = userCredential.getUsername();

                }
            });
        } catch (Exception e) {
        } finally {
            // Closes the instance whether or not the transaction threw.
            if (realm != null) {
                realm.close();
            }
        }
    }


    private void styleScreen(View rootView) {
        styles = StyleInitializer.getInstance(getActivity());
        rootView.setBackgroundColor(Color.parseColor(styles.getStyles().get("BackgroundColor").trim()));
        rootView.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.pale_gray));
    }


    private void initValues() {
        // Uses its own helper first, then the shared AppData helper. If either one is null, it
        // creates a new helper and stores it in AppData, so both references point to the same
        // instance.
        db = db == null ? AppData.getInstance().dbHelper : db;
        if (db == null || AppData.getInstance().dbHelper == null) {
            AppData.getInstance().dbHelper = new PlexiceDBHelper(mCtx.getApplicationContext());
            db = AppData.getInstance().dbHelper;
        }

        // Fallback order is the fragment's own id, then AppData.selectedProjectId, then baseForm's
        // project id, which is also written back to AppData. For example, with a null id, an empty
        // selection and baseForm project "P", both the field and AppData become "P".
        if (TextUtils.isEmpty(projectId)) {
            if (TextUtils.isEmpty(AppData.getInstance().selectedProjectId)) {
                if (baseForm != null && baseForm.projectInfo != null
                        && baseForm.projectInfo.projectId != null) {
                    AppData.getInstance().selectedProjectId = baseForm.projectInfo.projectId;
                    projectId = baseForm.projectInfo.projectId;
                }
            } else {
                projectId = AppData.getInstance().selectedProjectId;
            }
        }

        // Selects only Type1 rows whose non-empty section equals this fragment's section, sorted
        // by section.
        String whereClause = " WHERE section <>'' AND  section ='" + section + "' AND sectiontype='Type1' ORDER BY section";

        List<AppDashboard> list = new ArrayList<>();
        // The table name is derived from the project, so project 42 reads APPDASHBOARD_42. With no
        // project id, no query runs and the list stays empty.
        if (projectId != null) {
            list = AppDashboardHelper.getDashboardSectionsForType1(db, "APPDASHBOARD_" + projectId, whereClause);
        }


        // When no rows are found, no adapter is set and the indicator visibility is left as the
        // layout defines it.
        if (list != null && !list.isEmpty()) {
            titleSize = list.size();

            // The child manager makes the page fragments belong to this fragment rather than to
            // the activity.
            FragmentManager fm = getChildFragmentManager();

            FragmentPager adapterViewPager = new FragmentPager(fm, titleSize, list);
            pager.setAdapter(adapterViewPager);

            // With three rows, three dots are drawn and the first is selected; with a single row
            // the indicator is hidden.
            if (titleSize > 1) {
                viewPagerIndicator.setVisibility(View.VISIBLE);
                drawPageSelectionIndicators(0);
            } else

            {
                viewPagerIndicator.setVisibility(View.GONE);
            }

            initPagerListener();
        }

    }

    /**
     * Redraws the dots on every page change; the guard matches the rule in initValues that a
     * single page has no indicator.
     */
    private void initPagerListener() {
        pager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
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
     * The state adapter may destroy and recreate page fragments as the user swipes, so
     * registeredFragments tracks only the pages that currently exist, keyed by position.
     */
    public class FragmentPager extends FragmentStatePagerAdapter {
        /**
         * Set to list.size() by initValues; getItem indexes the list, so this count must not
         * exceed its size.
         */
        int titleCount;
        List<AppDashboard> list;
        SparseArray<Fragment> registeredFragments = new SparseArray<Fragment>();

        public FragmentPager(FragmentManager fragmentManager, int titleCount, List<AppDashboard> list) {
            super(fragmentManager);
            this.titleCount = titleCount;
            this.list = list;
        }

        @Override
        public Fragment getItem(int position) {

            // Each page is built from its row's subsectiontitle and sectiontype, plus the outer
            // fields as they are when the page is created.
            return (SMDashboardType1Fragment.newInstance(list.get(position).subsectiontitle, list.get(position).sectiontype, baseForm, scrn, projectId));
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
            // super returns either a restored fragment or one from getItem, and either is recorded
            // so getRegisteredFragment can reach it.
            Fragment fragment = (Fragment) super.instantiateItem(container, position);
            registeredFragments.put(position, fragment);
            return fragment;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // The entry is removed before super destroys the page so the map never holds a page
            // that is gone.
            registeredFragments.remove(position);
            super.destroyItem(container, position, object);
        }

        /**
         * Returns null for any position that is not currently instantiated.
         */
        public Fragment getRegisteredFragment(int position) {
            return registeredFragments.get(position);
        }

    }

    /**
     * Rebuilds every dot on each call rather than toggling two of them; the dot at mPosition gets
     * the selected shape. Each dot is 30 px high with 4 px side margins.
     */
    private void drawPageSelectionIndicators(int mPosition) {
        if (viewPagerCountDots != null) {
            viewPagerCountDots.removeAllViews();
        }
        dots = new ImageView[titleSize];
        for (int i = 0; i < titleSize; i++) {
            dots[i] = new ImageView(getActivity());

            if (i == mPosition) {
                dots[i].setImageDrawable(getResources().getDrawable(R.drawable.shape_item_selected));
            } else {
                dots[i].setImageDrawable(getResources().getDrawable(R.drawable.shape_item_unselected));
            }
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, 30);
            params.setMargins(4, 0, 4, 0);
            viewPagerCountDots.addView(dots[i], params);
        }
    }

}
