/*
 * Builds a row of tabs above a CustomViewPager from a list of navigation pages and keeps the tab
 * styling in step with the pager's current page. Builder gathers the context, root view, pages and
 * the completed and assigned counts. create then passes them to the private constructor, which
 * inflates one tab per page, registers the manager as the pager's page-change listener and
 * switches paging off. A tab click moves the pager, onPageSelected then calls setView, and setView
 * restyles every tab and marks the chosen one. setupViewPager must be called afterwards to give
 * the pager its fragment adapter, and refreshTaskCount updates the count text and progress of task
 * tabs.
 */
package com.jalrerix.manager;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.card.MaterialCardView;
import com.jalrerix.views.RoundedHorizontalProgressBar;
import com.eldatec.smart.R;
import com.eldatec.smart.data.AppData;
import com.eldatec.smart.smart.data.model.SANavigationPage;
import com.eldatec.smart.ui.style.StyleInitializer;

import java.util.ArrayList;
import java.util.List;

public class TopNavBarManager implements View.OnClickListener, ViewPager.OnPageChangeListener {
    private final LinearLayout llContainer;
    private AppCompatActivity mActivity;
    private Context mContext;
    private CustomViewPager viewPager;
    private List<SANavigationPage> mNavigationPageList = new ArrayList<>();
    /**
     * Parallel arrays with one slot per page in list order, so index i in each array belongs to
     * the same tab and to pager item i.
     */
    private LinearLayout[] mLLBar;
    private View[] mViewBar;
    private AppCompatImageView[] mImageViewBar;
    private AppCompatTextView[] mTextViewBar;
    private MaterialCardView[] mCardTabBar;
    private AppCompatTextView[] mTextViewTaskCount;
    /**
     * Task counts kept as text and shown as completed/assigned. They are also parsed as integers
     * for the progress bar, so they must hold decimal numbers.
     */
    private String assigned,completed;
    private String colorBackground;
    private int colorSelection;
    private RoundedHorizontalProgressBar[] progressBar;


    private TopNavBarManager(Builder builder, View rootView) {
        this.mContext = builder.mCtx;
        // The context must be an AppCompatActivity: the cast fails otherwise, and its layout
        // inflater and fragment manager are used later.
        this.mActivity = (AppCompatActivity) mContext;
        this.mNavigationPageList = builder.pages;
        this.assigned = builder.assigned;
        this.completed = builder.completed;
        StyleInitializer mStyleInitializer = StyleInitializer.getInstance(builder.mCtx);

        // A missing BackgroundColor entry or any other failure is ignored. Because both
        // assignments share one try, a failure on the first also leaves colorSelection at 0.
        try {
            colorBackground = mStyleInitializer.getStyles().get("BackgroundColor").trim();
            colorSelection = ContextCompat.getColor(mContext, R.color.colorPrimary);
        } catch (Exception e) {

        }

        viewPager = (CustomViewPager) rootView.findViewById(R.id.mainviewpager);
        llContainer = (LinearLayout) rootView.findViewById(R.id.tab_container);

        mLLBar = new LinearLayout[mNavigationPageList.size()];
        mCardTabBar = new MaterialCardView[mNavigationPageList.size()];
        mViewBar = new View[mNavigationPageList.size()];
        mImageViewBar = new AppCompatImageView[mNavigationPageList.size()];
        mTextViewBar = new AppCompatTextView[mNavigationPageList.size()];
        mTextViewTaskCount = new AppCompatTextView[mNavigationPageList.size()];
        progressBar = new RoundedHorizontalProgressBar[mNavigationPageList.size()];
        // A manager built earlier on the same pager is unregistered before this one takes over.
        Object previous = viewPager.getTag(R.id.mainviewpager);
        if (previous instanceof ViewPager.OnPageChangeListener) {
            viewPager.removeOnPageChangeListener((ViewPager.OnPageChangeListener) previous);
        }
        viewPager.setTag(R.id.mainviewpager, this);
        viewPager.addOnPageChangeListener(this);
        // Clears tabs left by any earlier manager, so the container holds only this list's tabs.
        llContainer.removeAllViews();
        // Paging is switched off on the custom pager; in this class, page changes come from the
        // setCurrentItem calls in onClick and setCurrentView.
        this.viewPager.setPagingEnabled(false);

        for (int i = 0; i < mNavigationPageList.size(); i++) {
            LinearLayout view = (LinearLayout) mActivity.getLayoutInflater().inflate(R.layout.top_nav_bar_tab, null);
            // A single tab fills the container. With several tabs, each gets width 0 and weight 1
            // so they share the width equally, for example a third each for three tabs.
            if (mNavigationPageList.size() == 1) {
                view.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
            } else
                view.setLayoutParams(new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1f));
            llContainer.addView(view);

            mCardTabBar[i] = view.findViewById(R.id.card_tab);
            mLLBar[i] = view.findViewById(R.id.ll_tab_view);
            mViewBar[i] = view.findViewById(R.id.viewBar);
            mImageViewBar[i] = view.findViewById(R.id.imageViewBar);
            mTextViewBar[i] = view.findViewById(R.id.textViewBar);
            mTextViewTaskCount[i] = view.findViewById(R.id.textViewTaskCount);
            progressBar[i] = view.findViewById(R.id.progress_bar1);


            mTextViewBar[i].setText(mNavigationPageList.get(i).getTitle());

            // Non-task tabs show their first icon and hide the count and progress bar. Task tabs
            // show the completed/assigned text and a progress bar animated from 0 up to completed
            // over a max of assigned; for example, 3 of 8 fills three eighths.
            if (!mNavigationPageList.get(i).isTask()) {
                mImageViewBar[i].setVisibility(View.VISIBLE);
                mImageViewBar[i].setImageDrawable(mNavigationPageList.get(i).getIcon1());
                mTextViewTaskCount[i].setVisibility(View.INVISIBLE);
                progressBar[i].setVisibility(View.INVISIBLE);
            } else {
                if (mNavigationPageList.get(i).getIcon1() != null) {
                    mImageViewBar[i].setVisibility(View.VISIBLE);
                } else {
                    mImageViewBar[i].setVisibility(View.INVISIBLE);
                }
                mTextViewTaskCount[i].setVisibility(View.VISIBLE);
                mTextViewTaskCount[i].setText(completed + "/" + assigned);
                progressBar[i].setVisibility(View.VISIBLE);
                // parseInt throws NumberFormatException on non-numeric or null counts, and the
                // constructor does not catch it.
                int progress = Integer.parseInt(completed);
                int max = Integer.parseInt(assigned);
                progressBar[i].setMax(max);
                progressBar[i].animateProgress(500, 0, progress);
            }
            mLLBar[i].setOnClickListener(this);
            // The tag holds the tab's index, which onClick and setView read back.
            mLLBar[i].setTag(i);
        }
        // Styles the first tab as selected at creation; this call also runs the back-stack
        // handling in setView.
        setView(mLLBar[0]);
    }

    /**
     * Stores the new counts so later setView calls show them. It then updates only views that are
     * still visible, which belong to task tabs, and each visible progress bar restarts its
     * animation from 0.
     */
    public void refreshTaskCount(String assigned, String completed) {
        this.assigned = assigned;
        this.completed = completed;
        for (AppCompatTextView mTextViewTaskCount : mTextViewTaskCount) {
            if (mTextViewTaskCount.getVisibility() == View.VISIBLE) {
                try {
                    mTextViewTaskCount.setText(completed + "/" + assigned);
                } catch (Exception e) {

                }
            }
        }

        for (RoundedHorizontalProgressBar aProgressBar : progressBar) {
            if (aProgressBar.getVisibility() == View.VISIBLE) {
                // Parsing here is outside any try, so non-numeric counts throw to the caller.
                int progress = Integer.parseInt(completed);
                int max = Integer.parseInt(assigned);
                aProgressBar.setMax(max);
                aProgressBar.animateProgress(500, 0, progress);
            }
        }
    }

    @Override
    public void onClick(View v) {
        // Moves the pager to the clicked tab's index; the restyling follows from onPageSelected
        // when the page actually changes.
        viewPager.setCurrentItem(Integer.parseInt(v.getTag().toString()));
    }

    /**
     * Selects the page whose title equals page, ignoring case. Each match calls setCurrentItem, so
     * with duplicate titles the last one wins, and no match leaves the pager where it is.
     */
    public void setCurrentView(String page) {
        int pos = 0;
        for (SANavigationPage navigationPage : mNavigationPageList) {
            if (navigationPage.getTitle().equalsIgnoreCase(page))
                viewPager.setCurrentItem(pos);
            pos++;
        }

    }

    private void setView(View view) {
        // Walks the back stack from the top down, counting STOREALERTCONTAINER and STOREALERT
        // entries. Each ACTIVITYLIST entry reached before either of those pops the top entry and
        // lowers the main activity's addedFragmentCount to match. For example, with ACTIVITYLIST
        // at the bottom and STOREALERT on top, nothing is popped, because STOREALERT is counted
        // first.
        try {
            FragmentManager fragFm = mActivity.getSupportFragmentManager();
            if (fragFm.getBackStackEntryCount() > 0) {
                int storealertcount = 0;
                for (int i = fragFm.getBackStackEntryCount() - 1;
                     i >= 0; i--) {
                    if (fragFm.getBackStackEntryAt(i).getName().equalsIgnoreCase("STOREALERTCONTAINER")) {
                        storealertcount++;
                    }
                    if (fragFm.getBackStackEntryAt(i).getName().equalsIgnoreCase("STOREALERT")) {
                        storealertcount++;
                    }
                    if (fragFm.getBackStackEntryAt(i).getName().equalsIgnoreCase("ACTIVITYLIST")) {

                        if (storealertcount < 1) {
                            fragFm.popBackStack();
                            AppData.getInstance().mainActivity.addedFragmentCount--;
                        }
                    }
                }
            }
        } catch (Exception e) {
            // Any exception here, such as from an entry whose name is null, is printed, and the
            // restyling below still runs.
            e.printStackTrace();
        }

        int index = Integer.parseInt(view.getTag().toString());

        // Every tab is first reset to the unselected look, and then the tab at index gets the
        // selected colors, so one tab appears selected at a time.
        for (LinearLayout mLLBar : this.mLLBar) {
            mLLBar.setBackgroundColor(ContextCompat.getColor(mContext, R.color.white_color));
        }

        for (MaterialCardView materialCardView : this.mCardTabBar) {
            // Unselected cards only get a white stroke color; a stroke width set while a card was
            // selected is not reset.
            materialCardView.setStrokeColor(ContextCompat.getColor(mContext, R.color.white_color));
            materialCardView.setContentPadding(0, 0, 0, 0);
        }

        for (View viewBar : this.mViewBar) {
            viewBar.setBackgroundColor(ContextCompat.getColor(mContext, R.color.colorNavTextAccentUnselected));
        }

        int i = 0;
        // Task tabs without a first icon keep the image and visibility they already had, which the
        // constructor set to invisible.
        for (AppCompatImageView appCompatImageView : this.mImageViewBar) {
            if (!mNavigationPageList.get(i).isTask()) {
                appCompatImageView.setVisibility(View.VISIBLE);
                appCompatImageView.setImageDrawable(mNavigationPageList.get(i).getIcon1());
            } else {
                if (mNavigationPageList.get(i).getIcon1() != null) {
                    appCompatImageView.setVisibility(View.VISIBLE);
                    appCompatImageView.setImageDrawable(mNavigationPageList.get(i).getIcon1());
                }
            }
            i++;
        }
        int j = 0;
        // Count text is rewritten from the stored fields on every restyle, so counts passed to
        // refreshTaskCount carry over.
        for (AppCompatTextView appCompatTextView : this.mTextViewTaskCount) {
            appCompatTextView.setTextColor(ContextCompat.getColor(mContext, R.color.colortext));
            if (mNavigationPageList.get(j).isTask()) {
                appCompatTextView.setText(completed + "/" + assigned);
                appCompatTextView.setVisibility(View.VISIBLE);
            } else {
                appCompatTextView.setVisibility(View.INVISIBLE);
            }
            j++;
        }

        for (AppCompatTextView appCompatTextView : this.mTextViewBar) {
            appCompatTextView.setTextColor(ContextCompat.getColor(mContext, R.color.colortext));
        }

        this.mViewBar[index].setBackgroundColor(ContextCompat.getColor(mContext, R.color.colorNavTextAccentSelected));
        this.mTextViewBar[index].setTextColor(ContextCompat.getColor(mContext, R.color.colortoptab));
        this.mTextViewTaskCount[index].setTextColor(ContextCompat.getColor(mContext, R.color.colortoptab));
        this.mTextViewTaskCount[index].setText(completed + "/" + assigned);
        // The colored stroke marks the selected card only when there is more than one tab.
        if (mNavigationPageList.size() != 1) {
            this.mCardTabBar[index].setStrokeColor(colorSelection);
            this.mCardTabBar[index].setStrokeWidth(mContext.getResources().getDimensionPixelSize(R.dimen.padding_2dp));
        }
        // The selected tab shows its second icon; the reset above restores the first icon, for
        // tabs that have one, on the next change.
        this.mImageViewBar[index].setImageDrawable(mNavigationPageList.get(index).getIcon2());
    }

    /**
     * Must be called after create, or the pager has no adapter. The adapter reads the same page
     * list, so tab i and pager item i match.
     */
    public void setupViewPager(FragmentManager fragManager) {
        TabsPagerAdapter adapter = new TabsPagerAdapter(fragManager);
        viewPager.setAdapter(adapter);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int i1) {

    }

    @Override
    public void onPageSelected(int position) {
        // Called by the pager on each page change, including those caused by onClick and
        // setCurrentView.
        setView(mLLBar[position]);
    }

    @Override
    public void onPageScrollStateChanged(int i) {

    }

    /**
     * Serves each page's fragment by index from the shared page list; the remaining overrides only
     * call the superclass.
     */
    class TabsPagerAdapter extends FragmentStatePagerAdapter {

        public TabsPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int index) {
            return mNavigationPageList.get(index).getFragment();
        }

        @Override
        public int getCount() {
            return mNavigationPageList.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return mNavigationPageList.get(position).getTitle();
        }

        @Override
        public void setPrimaryItem(ViewGroup container, int position, Object object) {
            super.setPrimaryItem(container, position, object);
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            return super.instantiateItem(container, position);
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            super.destroyItem(container, position, object);
        }
    }

    public ViewPager getViewPager() {
        return this.viewPager;
    }

    public interface TabCommunicator {
        void onTabChange();
    }

    /**
     * Collects construction settings. with, setView and addTabs must be called before create, and
     * task tabs also need setAssigned and setCompleted with numeric text.
     */
    public static class Builder {
        private Context mCtx;
        private List<SANavigationPage> pages;
        private String assigned;
        private String completed;
        private View view;
        private Fragment fragment;

        public Builder() {
        }

        public Builder with(Context mCtx) {
            this.mCtx = mCtx;
            return this;
        }

        public Builder setView(View view) {
            this.view = view;
            return this;
        }

        public Builder addTabs(List<SANavigationPage> pages) {
            this.pages = pages;
            return this;
        }

        public TopNavBarManager create() {
            // An empty page list is rejected because the constructor styles tab 0 at once.
            if (pages.size() <= 0) {
                throw new IllegalStateException("Tabs can not be empty!");
            }
            return new TopNavBarManager(this, view);
        }

        public Builder setAssigned(String assigned) {
            this.assigned = assigned;
            return this;
        }

        public Builder setCompleted(String completed) {
            this.completed = completed;
            return this;
        }
    }
}
