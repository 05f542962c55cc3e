/*
 * Shows a searchable vertical list of external links for the selected section of the current
 * project, and opens a tapped link either in the app's HTML screen or in an outside app.
 * onCreateView finds the views, reads user details from Realm, resolves the title and project id,
 * and attaches the adapter. onResume then queries the per-project EXTERNALLINKS table once while
 * the list is still empty, and clears the host's menus. The nested adapter keeps a full list and a
 * filtered list, and text typed in the search view drives a Filter that narrows the rows by menu
 * name. Bottom navigation items, when they are set up, route each selection by numeric id to the
 * delegate or to the main activity.
 */
package com.eldatec.smart.smart.ui.screens;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.SearchView;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.eldatec.smart.PlexiceActivity;
import com.eldatec.smart.R;
import com.eldatec.smart.data.AppData;
import com.eldatec.smart.database.PlexiceDBHelper;
import com.eldatec.smart.databinding.ListItemIconListBinding;
import com.eldatec.smart.entity.PlexiceObject;
import com.eldatec.smart.smart.charts.utils.ColorTemplate;
import com.eldatec.smart.smart.data.model.SMExternalLinks;
import com.eldatec.smart.smart.utils.LanguageUtils;
import com.eldatec.smart.smart.utils.TextUtils;
import com.eldatec.smart.sync.models.AuthDetailModel;
import com.eldatec.smart.sync.models.UserCredentials;
import com.eldatec.smart.ui.baseform.BaseForm;
import com.eldatec.smart.ui.menu.BottomMenuObject;
import com.eldatec.smart.ui.screen.ProjectsMenuScreen;
import com.eldatec.smart.ui.style.StyleInitializer;

import io.realm.Realm;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Random;

/**
 * The fragment serves as its own search-text listener and as the click listener for every list
 * row.
 */
public class SMFragmentIconListScreen extends Fragment implements SearchView.OnQueryTextListener, View.OnClickListener {

    private static final String SAVED_BUNDLE_TAG = "statesaved";
    /**
     * Set only through setbase and read back by getBase; the screen logic itself reads baseForm.
     */
    public BaseForm bForm;
    /**
     * Filled from the form's "Storecode" map entry in initVals, and again in onResume when that
     * key is present.
     */
    public String storecode = "";
    /**
     * Screen objects copied from the form builder at construction; the no-argument constructor
     * leaves this null.
     */
    ArrayList<PlexiceObject> plexiceObject;
    private ProjectsMenuScreen.ProjectsMenuScreenDelegate delegate;
    private StyleInitializer style;
    private View rootView;
    private PlexiceDBHelper pdbh;
    private FrameLayout containerView;
    private RecyclerView listCategory;
    private LinearLayout llMain;
    private String type = "";
    private String screenTitle = "";
    private String ticket = "null";
    private CategoryListAdapter categoryListAdapter;
    private RecyclerView.LayoutManager mLayoutManager;
    /**
     * Rows shown by the list. It starts empty, so the first onResume runs the database query;
     * later resumes that find rows already loaded skip the query.
     */
    private ArrayList<SMExternalLinks> categoryList = new ArrayList<>();
    private SearchView etTaskSearch;
    private String mUserName;
    private String mUserAccountId;
    public LanguageUtils languageUtils;
    /**
     * Last non-empty search text. refreshCategoryList replays it against fresh data, and the
     * adapter's publishResults clears it after each filter run.
     */
    private String mSearchText = "";
    /**
     * Suffix of the EXTERNALLINKS table name. It is set from the form in the constructors or
     * resolved in initVals, and onResume leaves the screen while it is still null.
     */
    private String projectId;
    private BottomMenuObject bottomMenuObject;

    /**
     * Form that supplies the project info, the selected section, the Storecode map and the screen
     * manager; onResume backs out of the screen when it is null.
     */
    public BaseForm baseForm;

    /**
     * No-argument constructor for framework recreation. Every form-dependent field stays unset, so
     * onResume navigates back.
     */
    public SMFragmentIconListScreen() {
    }

    /**
     * Copies the project id and screen objects from the form only when each is present. It keeps
     * the delegate that bottom-menu selections call for sync, refresh and logout.
     */
    public SMFragmentIconListScreen(BaseForm bForm, FrameLayout containerView, ProjectsMenuScreen.ProjectsMenuScreenDelegate delegate) {
        this.baseForm = bForm;
        if (bForm != null) {
            if (bForm.projectInfo != null && !TextUtils.isEmpty(bForm.projectInfo.projectId))
                projectId = bForm.projectInfo.projectId;
            if (bForm.formBuilder != null && bForm.formBuilder.scrn != null)
                plexiceObject = bForm.formBuilder.scrn.getPlexObjects();
        }
        this.containerView = containerView;
        this.delegate = delegate;
    }

    /**
     * Needs a non-null form with a form builder and a screen, because it reads
     * baseForm.formBuilder.scrn directly. No delegate is stored, and the form is also kept through
     * setbase.
     */
    public SMFragmentIconListScreen(BaseForm baseForm, FrameLayout containerView) {
        this.baseForm = baseForm;
        if (baseForm != null && baseForm.projectInfo != null && !TextUtils.isEmpty(baseForm.projectInfo.projectId))
            projectId = baseForm.projectInfo.projectId;
        plexiceObject = baseForm.formBuilder.scrn.getPlexObjects();
        this.containerView = containerView;
        setbase(baseForm);
    }

    /**
     * Runs the main activity's app-expiry and day-closure checks first, then loads the links once.
     * Portrait orientation is requested again on every resume.
     */
    @Override
    public void onResume() {
        if (AppData.getInstance().mainActivity != null) {
            AppData.getInstance().mainActivity.checkAppExpiry();
            AppData.getInstance().mainActivity.checkDayClosure();
        }
        // Without a form there is nothing to query, so the screen goes back through its activity,
        // or through the main activity when detached; execution still continues below.
        if (baseForm == null) {
            if (getActivity() != null) {
                getActivity().onBackPressed();
            } else {
                AppData.getInstance().mainActivity.onBackPressed();
            }
        }
        initMenu();
        // The store code is refreshed only when the form map has that key, and the keyboard is
        // hidden at the same time.
        if (baseForm != null && baseForm.mpCont != null && baseForm.mpCont.containsKey("Storecode")) {
            storecode = baseForm.mpCont.get("Storecode");
            baseForm.hideKeyboard();
        }
        if (baseForm != null && categoryList.size() == 0) {
            if (projectId != null) {
                // escape quotes so the section name stays a single SQL literal
                String section = baseForm.selectedName != null ? baseForm.selectedName.replace("'", "''") : null;
                // Matching is case-insensitive on both sides: project 42 with section O'Brien
                // gives SELECT * FROM EXTERNALLINKS_42 WHERE lower(section)=lower('O''Brien'). A
                // null selectedName is concatenated as the text null inside the quotes.
                String query = "SELECT * FROM EXTERNALLINKS_" + projectId + " WHERE lower(section)=lower('" + section + "')";
                // pdbh is set in initVals, which runs from onCreateView before onResume, so the
                // helper is ready here.
                categoryList = pdbh.getExternelLinksList(query);
                // Reattaches the adapter with the new rows and replays any pending search text.
                refreshCategoryList();
            } else {
                AppData.getInstance().mainActivity.onBackPressed();
            }
        }
        AppData.getInstance().mainActivity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        super.onResume();
    }

    /**
     * Order matters here. Views must be found before initVals configures the search view, and
     * initVals creates the adapter and database helper that setRecyclerAdapter and
     * refreshCategoryList then use.
     */
    @androidx.annotation.Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup container, @androidx.annotation.Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.sm_screen_tasklist, container, false);
        getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        initViews();
        getRealmObjects();
        initVals();
        styleScreen(rootView);

        setRecyclerAdapter();
        initMenu();
        return rootView;
    }

    /**
     * Colors come from the style map's BackgroundColor and PrimaryColor entries, trimmed and then
     * parsed by Color.parseColor. Each must therefore be a color string it accepts, such as
     * "#FFFFFF".
     */
    private void styleScreen(View rootView) {
        style = StyleInitializer.getInstance(getActivity());

        rootView.setBackgroundColor(Color.parseColor(style.getStyles().get("BackgroundColor").trim()));
        ImageView imgSearch = rootView.findViewById(R.id.img_search);
        imgSearch.setImageTintList(ColorStateList.valueOf(Color.parseColor(style.getStyles().get("PrimaryColor").trim())));

    }

    private void initViews() {
        listCategory = (RecyclerView) rootView.findViewById(R.id.lst_task);
        llMain = (LinearLayout) rootView.findViewById(R.id.ll_main);
        etTaskSearch = (SearchView) rootView.findViewById(R.id.et_task_search);

    }

    /**
     * Reads the user id and the username from the rows with Id 1 inside a transaction. Any
     * exception, a missing row included, is caught and leaves mUserAccountId and mUserName as they
     * were. The Realm instance is closed in finally on both paths.
     */
    public void getRealmObjects() {
        Realm realm = null;
        try {
            realm = Realm.getDefaultInstance();

            realm.executeTransaction(new Realm.Transaction() {
                @Override
                public void execute(Realm realm) {
                    AuthDetailModel authDetailModel = realm.where(AuthDetailModel.class).equalTo("Id", 1).findFirst();
                    SMFragmentIconListScreen.this.mUserAccountId = String.valueOf(authDetailModel.getUserId());

                    UserCredentials userCredentials = realm.where(UserCredentials.class).equalTo("Id", 1).findFirst();
                    SMFragmentIconListScreen.this.mUserName = userCredentials.getUsername();
                }
            });

        } catch (Exception e) {
            // lookup failures leave the user fields unset
        } finally {
            if (realm != null) {
                realm.close();
            }
        }
    }

    /**
     * The title keeps an existing screenTitle, and otherwise takes the form's selectedTask. When
     * no project id is known yet, it uses the app-wide selected id; if that is also empty, it
     * copies the form's project id into both the app-wide value and this screen.
     */
    private void initVals() {
        ((PlexiceActivity) getActivity()).getSupportActionBar().show();
        // Keeps a helper that is already assigned, and otherwise uses the shared one from AppData.
        pdbh = pdbh == null ? AppData.getInstance().dbHelper : pdbh;
        if (baseForm != null && TextUtils.isNotEmpty(screenTitle))
            baseForm.setScreenDes(screenTitle);
        else if (baseForm != null) {
            baseForm.setScreenDes(baseForm.selectedTask);
            screenTitle = baseForm.selectedTask;
        }

        categoryListAdapter = new CategoryListAdapter();

        if (baseForm != null) {
            storecode = baseForm.mpCont.get("Storecode");
        }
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
        languageUtils = new LanguageUtils(getActivity());
        etTaskSearch.setQueryHint(getString(R.string.menu_search));
        etTaskSearch.setFocusable(false);
        // Every text change in the search view is routed to onQueryTextChange.
        etTaskSearch.setOnQueryTextListener(this);

    }

    /**
     * Empties the form's main menu and menu object, passes the emptied menu object to the main
     * activity and removes its bottom menu. This leaves the screen with no options or bottom
     * navigation of its own.
     */
    private void initMenu() {
        if (baseForm != null) {
            if (baseForm.mainMenu != null)
                baseForm.mainMenu.clear();
            if (baseForm.menuObject != null) {
                baseForm.menuObject.clear();
                if (AppData.getInstance().mainActivity != null) {
                    AppData.getInstance().mainActivity.setMenu(baseForm.menuObject);
                    AppData.getInstance().mainActivity.removeBottomMenu();
                }
            }
        }
    }

    /**
     * Runs once from onCreateView; listCategory and categoryListAdapter must already exist.
     */
    public void setRecyclerAdapter() {
        mLayoutManager = new LinearLayoutManager(getContext());
        listCategory.setLayoutManager(mLayoutManager);
        listCategory.setItemAnimator(new DefaultItemAnimator());
        refreshCategoryList();
    }

    /**
     * Gives the adapter the current categoryList as both its full and its filtered data, so any
     * earlier filter is dropped until the saved search text is replayed.
     */
    public void refreshCategoryList() {
        listCategory.removeAllViews();
        listCategory.setAdapter(categoryListAdapter);
        categoryListAdapter.setLstFilteredData(categoryList, this);
        categoryListAdapter.notifyDataSetChanged();
        // Replaying the text filters the new rows. mSearchText is reset afterwards because
        // onQueryTextChange has just stored it again.
        if (TextUtils.isNotEmpty(mSearchText)) {
            onQueryTextChange(mSearchText);
            mSearchText = "";
        }
        ((PlexiceActivity) getActivity()).bottomNavigationView.getVisibility();
    }

    @Override
    public boolean onQueryTextSubmit(String s) {
        // Returning false leaves submit handling to the search view; filtering already happens as
        // the text changes.
        return false;
    }

    /**
     * Non-empty text is filtered and remembered for replay. Empty text filters with "", which
     * restores the full list.
     */
    @Override
    public boolean onQueryTextChange(String s) {
        if (TextUtils.isNotEmpty(s)) {
            categoryListAdapter.getFilter().filter(s);
            mSearchText = s;
        } else
            categoryListAdapter.getFilter().filter("");
        return false;
    }

    /**
     * Each row's card carries its adapter position as its tag, so the tag indexes the filtered
     * list shown at click time.
     */
    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.cv_main) {
            int tag = (int) view.getTag();
            final SMExternalLinks links = categoryListAdapter.getItem(tag);
            // A link whose target is "internal", in any letter case, opens in the app's HTML
            // screen inside containerView with its menu name as the title. Any other target goes
            // to an outside app.
            if (links.urlTarget.equalsIgnoreCase("internal")) {
                baseForm.smScreenManager.createHtmlScreenToViewApp(containerView, true, links.url, links.menuname);
            } else {
                String url = links.url;
                if (!url.startsWith("http://") && !url.startsWith("https://"))
                    url = "http://" + url;

                // startActivity throws ActivityNotFoundException when no app can handle the
                // intent; the catch turns that, and any other failure, into a short toast.
                try {
                    Uri webpage = Uri.parse(url);
                    Intent intent = new Intent(Intent.ACTION_VIEW, webpage);
                    intent.addCategory(Intent.CATEGORY_BROWSABLE);
                    AppData.getInstance().mainActivity.startActivity(intent);
                } catch (Exception e) {
                    e.printStackTrace();
                    Toast.makeText(getContext(), "Unable to open url", Toast.LENGTH_SHORT).show();
                }

            }
        }
    }


    /**
     * Holds the fragment only through a weak reference. lstMainData is the unfiltered source and
     * lstFilteredData is what the rows display.
     */
    private static class CategoryListAdapter extends RecyclerView.Adapter<CategoryListAdapter.MyViewHolder> implements Filterable {
        private static final String TAG = "CategoryListAdapter";
        private int type = 0;
        private ArrayList<SMExternalLinks> lstMainData = new ArrayList<>();
        private ArrayList<SMExternalLinks> lstFilteredData = new ArrayList<>();

        private WeakReference<SMFragmentIconListScreen> wrIconList;
        private String chkTask;

        public CategoryListAdapter() {
        }

        /**
         * Both lists point at the same list object, so without a filter the shown rows are exactly
         * the list passed in.
         */
        public void setLstFilteredData(ArrayList<SMExternalLinks> lstData, SMFragmentIconListScreen iconList) {
            this.lstMainData = lstData;
            this.lstFilteredData = lstData;
            this.wrIconList = new WeakReference<SMFragmentIconListScreen>(iconList);
        }

        /**
         * A new Filter is built on every call. Under Android's Filter contract, performFiltering
         * runs off the main thread and publishResults runs on it.
         */
        @Override
        public Filter getFilter() {
            return new Filter() {
                @Override
                protected FilterResults performFiltering(CharSequence charSequence) {
                    FilterResults filterResults = new FilterResults();
                    if (TextUtils.isNotEmpty(charSequence)) {
                        ArrayList<SMExternalLinks> tempList = new ArrayList<>();
                        for (SMExternalLinks category : lstMainData) {
                            if (category.menuname.toUpperCase().contains(charSequence.toString().toUpperCase())) {
                                tempList.add(category);
                            }
                        }
                        filterResults.count = tempList.size();
                        filterResults.values = tempList;
                    } else {
                        filterResults.count = lstMainData.size();
                        filterResults.values = lstMainData;
                    }
                    return filterResults;
                }

                @Override
                protected void publishResults(CharSequence charSequence, FilterResults filterResults) {
                    lstFilteredData = (ArrayList<SMExternalLinks>) filterResults.values;
                    if (wrIconList.get() != null)
                        wrIconList.get().mSearchText = "";
                    notifyDataSetChanged();
                }
            };
        }

        @NonNull
        @Override
        public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

            ListItemIconListBinding binding = ListItemIconListBinding
                    .inflate(LayoutInflater.from(parent.getContext()), parent, false);
            return new MyViewHolder(binding);
        }

        /**
         * Binds the icon, text and click listener for each position; the listener is the fragment
         * taken from the weak reference.
         */
        @Override
        public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {

            SMExternalLinks currentObject = getItem(position);

            holder.bindIcons(currentObject, position);

            holder.bindData(currentObject);
            holder.bindListener(wrIconList.get(), position);


        }

        /**
         * NO_POSITION yields null; any other position must lie within the filtered list.
         */
        public SMExternalLinks getItem(int position) {
            if (position != RecyclerView.NO_POSITION)
                return lstFilteredData.get(position);
            return null;
        }

        @Override
        public int getItemCount() {
            return lstFilteredData.size();
        }

        public static class MyViewHolder extends RecyclerView.ViewHolder {
            public ListItemIconListBinding mBinding;

            public MyViewHolder(ListItemIconListBinding binding) {
                super(binding.getRoot());
                mBinding = binding;

            }

            /**
             * Looks up a drawable whose resource name equals the link's icon text. An empty name,
             * an unknown name (id 0) or a lookup exception each fall back to the default icon.
             */
            public void bindIcons(SMExternalLinks currentObject, int position) {
                Context ct = itemView.getContext().getApplicationContext();
                if (TextUtils.isNotEmpty(currentObject.icon)) {
                    try {
                        int imgId = ct.getResources().getIdentifier(currentObject.icon,
                                "drawable", ct.getPackageName());
                        if (imgId != 0) {
                            mBinding.imgSpecialMod.setImageResource(imgId);
                        } else {
                            setDefaultIcon(position);
                        }
                    } catch (Exception e) {
                        setDefaultIcon(position);
                    }

                } else {
                    setDefaultIcon(position);
                }
            }

            /**
             * Tints the default icon by position: positions 0 to 4 use palette entries 0 to 4, and
             * positions 5 to 9 reuse them, so position 7 gives entry 2. From position 10 on, a
             * random draw from 0 to 9 is used directly at even positions and as 9 minus the draw
             * at odd ones. SMART_COLORS therefore needs at least ten entries.
             */
            public void setDefaultIcon(int position) {
                mBinding.imgSpecialMod.setImageDrawable(ContextCompat.getDrawable(itemView.getContext(), R.drawable.task_list_default));

                if (position < 5) {
                    mBinding.imgSpecialMod.setBackgroundTintList(ColorStateList.valueOf(ColorTemplate.SMART_COLORS[position]));
                } else if (position < 10) {
                    mBinding.imgSpecialMod.setBackgroundTintList(ColorStateList.valueOf(ColorTemplate.SMART_COLORS[position - 5]));
                } else {
                    if (position % 2 == 0) {
                        Random r = new Random();
                        int i1 = r.nextInt(10);
                        mBinding.imgSpecialMod.setBackgroundTintList(ColorStateList.valueOf(ColorTemplate.SMART_COLORS[i1]));
                    } else {
                        Random r = new Random();
                        int i1 = r.nextInt(10);
                        mBinding.imgSpecialMod.setBackgroundTintList(ColorStateList.valueOf(ColorTemplate.SMART_COLORS[9 - i1]));
                    }
                }
            }

            /**
             * The tag holds the adapter position, which onClick reads back.
             */
            public void bindListener(View.OnClickListener listener, int position) {
                mBinding.cvMain.setTag(position);
                mBinding.cvMain.setOnClickListener(listener);
            }

            /**
             * The status area is hidden for every link row.
             */
            public void bindData(SMExternalLinks item) {
                mBinding.tvCategoryTitle.setText(item.menuname);
                mBinding.tvCategoryDesc.setText(item.description);
                mBinding.statusContainer.setVisibility(View.GONE);

            }

        }
    }

    public View getFragmentView() {
        return rootView;
    }

    /**
     * Stores the form in bForm, which getBase returns; this is separate from baseForm.
     */
    public void setbase(BaseForm bForm) {
        this.bForm = bForm;
    }

    public BaseForm getBase() {
        return bForm;
    }


    /**
     * Builds four items, home 107, dashboard 106, sync 101 and help 103, with alternate drawables
     * when the main activity's icon-set flag is on, then attaches listeners. mainActivity must be
     * set.
     */
    private void initBottomMenu() {

        boolean isBlakenIcon = AppData.getInstance().mainActivity.isCastrolIconSet;
        BottomMenuObject.BottomMenuObjectItem item_;
        bottomMenuObject = new BottomMenuObject();
        bottomMenuObject.clear();
        item_ = new BottomMenuObject.BottomMenuObjectItem(getResources().
                getString(R.string.home), bottomMenuClickListener, 107
                , isBlakenIcon ? R.drawable.ic_menu_home_set2 : R.drawable.ic_menu_home, 1, false);
        bottomMenuObject.addMenuItem(item_);

        item_ = new BottomMenuObject.BottomMenuObjectItem(getResources().
                getString(R.string.dashboard), bottomMenuClickListener, 106
                , isBlakenIcon ? R.drawable.ic_menu_dashboard_set2 : R.drawable.ic_menu_dashboard, 2, false);
        bottomMenuObject.addMenuItem(item_);

        item_ = new BottomMenuObject.BottomMenuObjectItem(getResources().getString(R.string.sync),
                bottomMenuClickListener, 101, isBlakenIcon ? R.drawable.ic_menu_sync_set2 : R.drawable.ic_menu_sync, 3, false);
        bottomMenuObject.addMenuItem(item_);


        item_ = new BottomMenuObject.BottomMenuObjectItem(getResources().getString(R.string.help),
                bottomMenuClickListener, 103, isBlakenIcon ? R.drawable.ic_menu_help_set2 : R.drawable.ic_menu_help, 4, false);
        bottomMenuObject.addMenuItem(item_);

        setBottomMenuForActivity();

    }

    public void setBottomMenuForActivity() {
        setBottomMenuForActivity(false);
    }

    /**
     * With isToUpdate true the menu is rebuilt first; that rebuild calls this method again with
     * false, which attaches the listeners.
     */
    public void setBottomMenuForActivity(boolean isToUpdate) {
        if (isToUpdate)
            initBottomMenu();
        if (AppData.getInstance().mainActivity != null) {
            if (bottomMenuObject != null && bottomMenuObject.menuList != null && bottomMenuObject.menuList.size() > 0) {
                // For each item that is not a popup, the same navigation listener is set again on
                // the bar and the item's delegate becomes bottomMenuClickListener. Popup items
                // keep their own delegate.
                for (int i = 0; i < bottomMenuObject.menuList.size(); i++) {

                    if (!bottomMenuObject.menuList.get(i).isPopupMenu()) {
                        ((PlexiceActivity) getActivity()).bottomNavigationView.setOnNavigationItemSelectedListener(bottomNavigationSelected);
                        bottomMenuObject.menuList.get(i).setMenuObjectItemDelegate(bottomMenuClickListener);
                    }

                }

            }
        }

    }

    /**
     * Routes by item id: 101 sync, 102 sync refresh and 100 logout go through the delegate when
     * present. 106 clears the form and returns to the menu screens, 108 opens the call cycle, 107
     * does nothing here, and any other id shows a toast.
     */
    private BottomMenuObject.BottomMenuObjectItemDelegate bottomMenuClickListener = new BottomMenuObject.BottomMenuObjectItemDelegate() {
        @Override
        public void chooseMenu(BottomMenuObject.BottomMenuObjectItem selectedMenuItem) {
            if (selectedMenuItem.getMenuID() == 101) {
                if (delegate != null)
                    delegate.syncHandler();
            } else if (selectedMenuItem.getMenuID() == 102) {
                if (delegate != null)
                    delegate.syncRefreshHandler();
            } else if (selectedMenuItem.getMenuID() == 100) {
                if (delegate != null)
                    delegate.logout();
            } else if (selectedMenuItem.getMenuID() == 107) {
                // no action for this menu item here
            } else if (selectedMenuItem.getMenuID() == 106) {
                AppData.getInstance().mainActivity.cleanupFormToGoToMainMenu();
                AppData.getInstance().mainActivity.reDirectToMenuScreens();
            } else if (selectedMenuItem.getMenuID() == 108) {
                AppData.getInstance().mainActivity.redirectToCallCycle();

            } else {
                Toast.makeText(getContext(), "No Click Assigned Yet", Toast.LENGTH_SHORT).show();
            }
        }
    };

    /**
     * Handles the same ids from the navigation bar, except that 107 and 106 act only when a
     * delegate exists, 103 opens help, and unknown ids are ignored. It always returns true, so the
     * tapped item is shown as selected.
     */
    private BottomNavigationView.OnNavigationItemSelectedListener bottomNavigationSelected = new BottomNavigationView.OnNavigationItemSelectedListener() {
        @Override
        public boolean onNavigationItemSelected(@NonNull MenuItem item) {
            switch (item.getItemId()) {
                case 100:
                    if (delegate != null)
                        delegate.logout();
                    break;
                case 101:
                    if (delegate != null)
                        delegate.syncHandler();
                    break;
                case 102:
                    if (delegate != null)
                        delegate.syncRefreshHandler();
                    break;
                case 107:
                    if (delegate != null) {
                        AppData.getInstance().mainActivity.cleanupFormToGoToMainMenu();
                    }
                    break;
                case 103:
                    AppData.getInstance().mainActivity.showHelpMenu("9");
                    break;
                case 106:
                    if (delegate != null) {
                        AppData.getInstance().mainActivity.cleanupFormToGoToMainMenu();
                        AppData.getInstance().mainActivity.reDirectToMenuScreens();
                    }
                    break;
                case 108:
                    AppData.getInstance().mainActivity.redirectToCallCycle();

                    break;
            }
            return true;
        }
    };
}
