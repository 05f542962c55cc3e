/*
 * Builds a bottom tab bar from a list of navigation pages and keeps it in step with a ViewPager.
 * The Builder collects a context, a host fragment, a root view and the pages. The private
 * constructor inflates one tab per page, wires the clicks, installs an adapter that serves each
 * page's fragment through the host's child fragment manager, and selects tab 0. A tab click only
 * moves the pager; the pager's selection callback then calls setView, which restyles every tab,
 * sets the toolbar title and starts the selected fragment's animation. Tab views, page list and
 * pager share one index space, read back from each tab's tag.
 */
package com.eldatec.smart.smart.data.managers;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.eldatec.smart.R;
import com.eldatec.smart.data.AppData;
import com.eldatec.smart.smart.data.model.NavigationPage;
import com.eldatec.smart.smart.ui.fragments.FragmentEarning;
import com.eldatec.smart.smart.ui.fragments.FragmentKPIScore;
import com.eldatec.smart.smart.ui.fragments.FragmentLeader;
import com.eldatec.smart.smart.utils.TextUtils;
import com.eldatec.smart.ui.style.StyleInitializer;

import java.util.ArrayList;
import java.util.List;

public class BottomNavBarManager implements View.OnClickListener, ViewPager.OnPageChangeListener {

    private Fragment fragment;
    private final LinearLayout llContainer;

    /**
     * The four tab arrays run parallel to mNavigationPageList: index i in each refers to the same
     * tab, and all of them have the list's length.
     */
    private LinearLayout[] mLLBar;
    private View[] mViewBar;
    private AppCompatImageView[] mImageViewBar;
    private AppCompatTextView[] mTextViewBar;
    private List<NavigationPage> mNavigationPageList = new ArrayList<>();
    /**
     * Background for the selected tab, resolved once in the constructor from a resource or from a
     * "PrimaryColor" style.
     */
    private int colorSelection;

    private Context mContext;
    private AppCompatActivity mActivity;
    private final ViewPager viewPager;

    @Override
    public void onClick(View view) {
        // Moves the pager only, and restyling follows from onPageSelected. ViewPager returns early
        // when the item is already current, so clicking the tab already shown changes nothing
        // visible.
        viewPager.setCurrentItem(Integer.parseInt(view.getTag().toString()));
    }

    /**
     * Every tab is first reset to the unselected colors and its first icon. Then the tab at the
     * tag index gets the selection color, the selected bar color, the primary text color and its
     * second icon, so exactly one tab looks selected. For example, moving from tab 2 to tab 0
     * repaints tab 2 in the reset pass and tab 0 in the highlight pass.
     */
    private void setView(View view) {
        int pos = Integer.parseInt(view.getTag().toString());
        // The toolbar title copies the tab's visible text, reached through the shared AppData main
        // activity.
        AppData.getInstance().mainActivity.toolbar.setTitle(mTextViewBar[pos].getText());

        for (LinearLayout layout : mLLBar) {
            layout.setBackgroundColor(ContextCompat.getColor(mContext, R.color.colorNavTabBackAccentUnselected));
        }

        for (View v : mViewBar) {
            v.setBackgroundColor(ContextCompat.getColor(mContext, R.color.colorNavTextAccentUnselected));
        }

        int cnt = 0;
        // cnt walks the page list in step with the image array, which relies on both having the
        // same length.
        for (AppCompatImageView iv : mImageViewBar) {
            iv.setImageDrawable(mNavigationPageList.get(cnt).getIcon1());
            cnt++;
        }

        for (AppCompatTextView tv : mTextViewBar) {
            tv.setTextColor(ContextCompat.getColor(mContext, R.color.colorNavTextAccentUnselected));
        }
        mLLBar[pos].setBackgroundColor(colorSelection);
        mViewBar[pos].setBackgroundColor(ContextCompat.getColor(mContext, R.color.colorNavTextAccentSelected));
        mTextViewBar[pos].setTextColor(ContextCompat.getColor(mContext, R.color.colorPrimary));

        mImageViewBar[pos].setImageDrawable(mNavigationPageList.get(pos).getIcon2());

        // Asks the adapter's getItem for this position, which returns whatever the page's
        // getFragment gives. Only the three listed fragment types get startAnimation; any other
        // type is left alone. The cast needs an adapter already set on the pager.
        Fragment fragment = ((TabsPagerAdapter) viewPager.getAdapter()).getItem(pos);
        if (fragment instanceof FragmentLeader) {
            ((FragmentLeader) fragment).startAnimation();
        } else if (fragment instanceof FragmentEarning) {
            ((FragmentEarning) fragment).startAnimation();
        } else if (fragment instanceof FragmentKPIScore) {
            ((FragmentKPIScore) fragment).startAnimation();
        }
    }

    /**
     * Required by the listener interface; scrolling needs no handling.
     */
    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    public void onPageSelected(int position) {
        // Maps the pager position to its tab view, and setView reads the same index back from that
        // view's tag.
        setView(mLLBar[position]);
    }

    /**
     * Call with() before create(), because the constructor reads the context and the host fragment
     * from here; addTabs must supply a non-empty list.
     */
    public static class Builder {

        private Context mCtx;
        private View view;
        private List<NavigationPage> pages;
        private Fragment fragment;


        public Builder with(Context ctx, Fragment fragment) {
            mCtx = ctx;
            this.fragment = fragment;
            return this;
        }


        public Builder setView(View view) {
            this.view = view;
            return this;
        }

        public Builder addTabs(List<NavigationPage> pages) {
            this.pages = pages;
            return this;
        }


        public BottomNavBarManager create() {
            // An empty list is rejected because the constructor ends by selecting tab 0.
            if (pages.size() <= 0) {
                throw new IllegalStateException("Tabs can not be empty!");
            }
            BottomNavBarManager bottomNavBarManager = new BottomNavBarManager(this, view);
            return bottomNavBarManager;
        }
    }

    private BottomNavBarManager(Builder builder, View view) {
        mContext = builder.mCtx;
        fragment = builder.fragment;
        // The context must be an AppCompatActivity, because its layout inflater builds the tabs.
        mActivity = (AppCompatActivity) mContext;
        this.mNavigationPageList = builder.pages;
        StyleInitializer styleInitializer = StyleInitializer.getInstance(builder.mCtx);
        try {
            this.colorSelection = ContextCompat.getColor(this.mContext, R.color.colorNavTabBackAccentSelected);
            // A configured primary color overrides the default selection color
            if (styleInitializer != null && styleInitializer.getStyles() != null &&
                    styleInitializer.getStyles().size() > 0 &&
                    !TextUtils.isEmpty(styleInitializer.getStyles().get("PrimaryColor"))) {
                // For example, " #3F51B5 " is trimmed and parsed. If parsing throws, the catch
                // below keeps the resource color already assigned.
                this.colorSelection = Color.parseColor(styleInitializer.getStyles().get("PrimaryColor").trim());
            }
        } catch (Exception e) {

        }

        viewPager = view.findViewById(R.id.mainviewpager);
        llContainer = view.findViewById(R.id.tab_container);
        mLLBar = new LinearLayout[this.mNavigationPageList.size()];
        mViewBar = new View[this.mNavigationPageList.size()];
        mImageViewBar = new AppCompatImageView[this.mNavigationPageList.size()];
        mTextViewBar = new AppCompatTextView[this.mNavigationPageList.size()];


        // A manager built earlier on the same pager is unregistered before this one takes over.
        Object previous = viewPager.getTag(R.id.mainviewpager);
        if (previous instanceof ViewPager.OnPageChangeListener) {
            viewPager.removeOnPageChangeListener((ViewPager.OnPageChangeListener) previous);
        }
        viewPager.setTag(R.id.mainviewpager, this);
        viewPager.addOnPageChangeListener(this);
        // Clears the tabs of any earlier build, so rebuilding does not stack duplicates.
        llContainer.removeAllViews();
        for (int i = 0; i < this.mNavigationPageList.size(); i++) {
            LinearLayout navigationBarTab = (LinearLayout) this.mActivity.getLayoutInflater().inflate(R.layout.bottom_nav_bar_tab, null);
            // -1 is MATCH_PARENT for both width and height, and a weight of 1.0 gives each tab an
            // equal share of the container's width.
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(-1, -1, 1.0f);
            navigationBarTab.setLayoutParams(layoutParams);
            llContainer.addView(navigationBarTab);

            this.mLLBar[i] = navigationBarTab.findViewById(R.id.ll_tab_view);
            this.mViewBar[i] = navigationBarTab.findViewById(R.id.viewBar);
            this.mImageViewBar[i] = navigationBarTab.findViewById(R.id.imageViewBar);
            this.mTextViewBar[i] = navigationBarTab.findViewById(R.id.textViewBar);

            mTextViewBar[i].setText(this.mNavigationPageList.get(i).getTitle());
            mImageViewBar[i].setImageDrawable(this.mNavigationPageList.get(i).getIcon1());

            this.mLLBar[i].setOnClickListener(this);

            // The tab index is read back from the tag on click and selection
            this.mLLBar[i].setTag(i);
        }
        // The adapter must exist before setView, which casts it and calls getItem.
        setupViewPager();
        setView(mLLBar[0]);
    }

    public void setupViewPager() {
        // The new adapter works over the host fragment's child fragment manager, so the pages live
        // as nested fragments of that host.
        viewPager.setAdapter(new TabsPagerAdapter(this.fragment));
    }

    public ViewPager getViewPager() {
        return viewPager;
    }

    /**
     * Serves fragments, the page count and the titles straight from the manager's page list; the
     * overridden lifecycle methods only delegate to the superclass.
     */
    class TabsPagerAdapter extends FragmentStatePagerAdapter {
        Fragment fg;

        public TabsPagerAdapter(Fragment fg) {
            super(fg.getChildFragmentManager());
            this.fg = fg;
        }

        @NonNull
        @Override
        public Fragment getItem(int position) {
            return BottomNavBarManager.this.mNavigationPageList.get(position).getFragment();
        }

        @Override
        public int getCount() {
            return BottomNavBarManager.this.mNavigationPageList.size();
        }

        @Nullable
        @Override
        public CharSequence getPageTitle(int position) {
            return BottomNavBarManager.this.mNavigationPageList.get(position).getTitle();
        }

        @Override
        public void setPrimaryItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            super.setPrimaryItem(container, position, object);
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            return super.instantiateItem(container, position);
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            super.destroyItem(container, position, object);
        }
    }
}
