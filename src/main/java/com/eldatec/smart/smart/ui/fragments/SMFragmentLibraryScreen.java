/*
 * Shows the library categories stored in a per-project database table as a searchable list, and
 * opens a details fragment for the tapped category. onViewCreated runs setup in a fixed order: it
 * binds the views, works out the project id, reads an icon setting from Realm, clears the menus,
 * loads the rows and attaches the adapter. The nested adapter keeps both the full list and the
 * filtered view, and text changes in the SearchView run its Filter. The bottom-menu delegate and
 * the navigation listener send numeric ids to sync, refresh, logout, home or help, through the
 * delegate or the main activity held in the AppData singleton.
 */
package com.eldatec.smart.smart.ui.fragments;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.SearchView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.snackbar.Snackbar;
import com.eldatec.smart.PlexiceActivity;
import com.eldatec.smart.R;
import com.eldatec.smart.data.AppData;
import com.eldatec.smart.database.PlexiceDBHelper;
import com.eldatec.smart.smart.data.helpers.LibraryHelper;
import com.eldatec.smart.smart.data.managers.SMSyncManager;
import com.eldatec.smart.smart.data.model.SMLibrary;
import com.eldatec.smart.smart.ui.interfaces.OnListFragmentInteractionListenerLib;
import com.eldatec.smart.smart.ui.screens.UploadLibraryDocumentScreen;
import com.eldatec.smart.smart.utils.TextUtils;
import com.eldatec.smart.sync.models.AuthDetailModel;
import com.eldatec.smart.sync.models.Setting;
import com.eldatec.smart.ui.baseform.BaseForm;
import com.eldatec.smart.ui.components.PopupLoadingbar;
import com.eldatec.smart.ui.menu.BottomMenuObject;
import com.eldatec.smart.ui.menu.MenuObject;
import com.eldatec.smart.ui.screen.ProjectsMenuScreen;

import io.realm.Realm;

import java.util.ArrayList;
import java.util.List;

/**
 * The fragment is its own row-click and search listener, so adapter taps and query changes come
 * back to methods of this class.
 */
public class SMFragmentLibraryScreen extends Fragment implements
        OnListFragmentInteractionListenerLib, SearchView.OnQueryTextListener {
    private static final String TAG = "SMFragmentLibraryScreen";
    RecyclerView rvLibrary;
    /**
     * The adapter shares this list object: prepareDocData clears and refills it, and the adapter
     * keeps it as its unfiltered source.
     */
    ArrayList<SMLibrary> listLibrary = new ArrayList<>();
    SMLibraryRecyclerViewAdapter adapterLibrary = null;
    FrameLayout containerView = null;
    private Setting settingsRealm = null;
    BaseForm baseForm = null;
    private RecyclerView.LayoutManager mLayoutManager;
    public static PopupLoadingbar loadingView;
    private PlexiceDBHelper pdbh;
    Context context;
    private OnListFragmentInteractionListenerLib mListener;
    private boolean isDocumentManagement = true;
    private SearchView etLibrarySearch;
    private BottomMenuObject bottomMenuObject;
    /**
     * This id names the DOCMASTER_ table that is read. It may be null until initValues resolves
     * it.
     */
    private String projectId;
    private ProjectsMenuScreen.ProjectsMenuScreenDelegate delegate;
    Context plexiceContext;
    /**
     * Dispatches bottom-menu items by numeric id. bottomNavigationSelected handles the same ids,
     * so the two must change together.
     */
    private BottomMenuObject.BottomMenuObjectItemDelegate bottomMenuClickListener = new BottomMenuObject.BottomMenuObjectItemDelegate() {
        @Override
        public void chooseMenu(BottomMenuObject.BottomMenuObjectItem bottomMenuObjectItem) {
            // Ids that are not handled here fall through to the toast.
            if (bottomMenuObjectItem.getMenuID() == 101) {
                // delegate is null when the fragment is built through newInstance, so sync and
                // logout then do nothing.
                if (delegate != null) delegate.syncHandler();
            } else if (bottomMenuObjectItem.getMenuID() == 102) {
                // Refresh starts the master download for the current projectId, which may still be
                // null if initValues found no project.
                SMSyncManager.getInstance(getContext()).initGenericMasterDownloading(projectId, true);
            } else if (bottomMenuObjectItem.getMenuID() == 100) {
                if (delegate != null) delegate.logout();
            } else if (bottomMenuObjectItem.getMenuID() == 107) {
                AppData.getInstance().mainActivity.cleanupFormToGoToMainMenu();
            } else if (bottomMenuObjectItem.getMenuID() == 103) {
                AppData.getInstance().mainActivity.showHelpMenu("6");
            } else
                Toast.makeText(getContext(), "No Click Assigned Yet", Toast.LENGTH_SHORT).show();
        }
    };
    /**
     * This listener is installed on the activity's bottom bar. It mirrors the ids above, but an
     * unknown id does nothing here instead of showing a toast.
     */
    private BottomNavigationView.OnNavigationItemSelectedListener bottomNavigationSelected = new BottomNavigationView.OnNavigationItemSelectedListener() {

        @Override
        public boolean onNavigationItemSelected(MenuItem item) {
            switch (item.getItemId()) {
                case 107:
                    AppData.getInstance().mainActivity.cleanupFormToGoToMainMenu();
                    break;
                case 102:
                    SMSyncManager.getInstance(getContext()).initGenericMasterDownloading(projectId, true);
                    break;
                case 100:
                    if (delegate != null)
                        delegate.logout();

                    break;
                case 101:
                    if (delegate != null)
                        delegate.syncHandler();

                    break;
                case 103:
                    AppData.getInstance().mainActivity.showHelpMenu("6");
                    break;
            }
            // Returns true for every id, handled or not, so the tapped item is always shown as
            // selected.
            return true;
        }
    };

    /**
     * Used by newInstance. projectId, delegate and plexiceContext stay null, so initValues must
     * find the project elsewhere.
     */
    public SMFragmentLibraryScreen(BaseForm baseForm, FrameLayout containerView) {
        this.baseForm = baseForm;
        this.containerView = containerView;
    }

    public SMFragmentLibraryScreen(BaseForm baseForm, FrameLayout containerView, ProjectsMenuScreen.ProjectsMenuScreenDelegate delegate,
                                   Context context) {
        this.baseForm = baseForm;
        this.containerView = containerView;
        // An empty project id is not stored, which leaves initValues to fall back to the app-wide
        // selection.
        if (baseForm != null && baseForm.projectInfo != null && !TextUtils.isEmpty(baseForm.projectInfo.projectId))
            this.projectId = baseForm.projectInfo.projectId;
        this.delegate = delegate;
        this.plexiceContext = context;
    }

    /**
     * The title is stored under the "Page" argument key.
     */
    public static SMFragmentLibraryScreen newInstance(String pageTitle, BaseForm baseForm, FrameLayout containerView) {
        SMFragmentLibraryScreen smFragmentLibraryScreen = new SMFragmentLibraryScreen(baseForm, containerView);
        Bundle args = new Bundle();
        args.putString("Page", pageTitle);
        smFragmentLibraryScreen.setArguments(args);
        return smFragmentLibraryScreen;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        Log.d(TAG, "onCreateView");

        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view = inflater.inflate(
                R.layout.sm_fragment_library_list, container, false);

        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Log.d(TAG, "onViewCreated");
        // Order matters. initViews binds the search view that initValues configures, initValues
        // supplies pdbh and projectId for prepareDocData, and getRealmObjects reads the setting
        // that the bottom menu uses.
        initViews(view);
        initValues();
        getRealmObjects();
        initMenu();
        prepareDocData();
        // The adapter is built after prepareDocData, so its first notifyDataSetChanged shows the
        // loaded rows.
        setupRecyclerView();
    }

    private void initViews(View view) {
        rvLibrary = view.findViewById(R.id.LibraryList);
        etLibrarySearch = view.findViewById(R.id.et_library_search);
    }

    void initValues() {
        pdbh = AppData.getInstance().dbHelper;
        context = (PlexiceActivity) getActivity();
        // The action bar shows the base form's selected name when there is one, and the library
        // menu string otherwise.
        if (baseForm != null && baseForm.selectedName != null) {
            ((PlexiceActivity) getActivity()).getSupportActionBar().setTitle(baseForm.selectedName);
        } else {
            ((PlexiceActivity) getActivity()).getSupportActionBar().setTitle(getActivity().getResources().getString(R.string.menu_library));
        }
        // The project id is resolved in this order: keep the constructor value, else take
        // AppData's selectedProjectId, else use the base form's project and publish it as the
        // app-wide selection. For example, with no constructor value and AppData holding "P7",
        // projectId becomes "P7".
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
        // baseForm is dereferenced here without a null check, so this fragment needs a non-null
        // BaseForm.
        baseForm.selectedTask = getActivity().getResources().getString(R.string.menu_library);
        mListener = this;
        // Registers the hosting activity in AppData, where initMenu and the bottom-menu code read
        // it.
        AppData.getInstance().mainActivity = ((PlexiceActivity) getActivity());
        // Runs before prepareDocData reads the DOCMASTER_ table for the same projectId.
        LibraryHelper.alterDocMasterColumns(pdbh, projectId);
        if (projectId != null)
            AppData.getInstance().dbHelper.tableExists("TYPE_" + projectId);
        etLibrarySearch.setQueryHint("Search");
        // The search view is made non-focusable so it does not take focus when the screen opens.
        // Each text change still reaches onQueryTextChange.
        etLibrarySearch.setFocusable(false);
        etLibrarySearch.setOnQueryTextListener(this);

    }

    /**
     * Reads the ICON_SET_2 setting inside a Realm transaction and keeps a detached copy, because
     * the instance is closed before the setting is used.
     */
    public void getRealmObjects() {

        Realm realm = null;
        try {
            realm = Realm.getDefaultInstance();
            realm.executeTransaction(new Realm.Transaction() {
                @Override
                public void execute(Realm realm) {
                    AuthDetailModel objAuthDetailModel = realm.where(AuthDetailModel.class).equalTo("Id", 1).findFirst();

                    Setting setting = realm.where(Setting.class).equalTo("SettingName", "ICON_SET_2").findFirst();
                    // copyFromRealm gives an unmanaged object that survives the close below. A
                    // missing row leaves settingsRealm null, which selects the default icons.
                    settingsRealm = setting != null ? realm.copyFromRealm(setting) : null;
                }
            });


        } catch (Exception e) {
        } finally {
            // The Realm instance is closed whether or not the transaction threw. An exception
            // leaves settingsRealm unchanged.
            if (realm != null) {
                realm.close();
            }
        }
    }

    /**
     * Builds four items: home 107, sync 101, refresh 102 and help 103. Logout id 100 is handled by
     * the listeners but is not added here. In this class, only setBottomMenuForActivity(true)
     * reaches this method.
     */
    private void initBottomMenu() {
        bottomMenuObject = new BottomMenuObject();
        bottomMenuObject.clear();
        BottomMenuObject.BottomMenuObjectItem bottomMenuObjectItem;
        boolean isCastrolIconSet = false;
        // The second icon set is chosen only when the setting value equals "Yes", ignoring case.
        if (settingsRealm != null && settingsRealm.getSettingValue() != null && settingsRealm.getSettingValue().equalsIgnoreCase("Yes")) {
            isCastrolIconSet = true;
            AppData.getInstance().mainActivity.isCastrolIconSet = true;
        }
        bottomMenuObjectItem = new BottomMenuObject.BottomMenuObjectItem(getResources().getString(R.string.home), bottomMenuClickListener, 107,
                isCastrolIconSet ? R.drawable.ic_menu_home_set2 : R.drawable.ic_menu_home, 1, false);
        bottomMenuObject.addMenuItem(bottomMenuObjectItem);
        bottomMenuObjectItem = new BottomMenuObject.BottomMenuObjectItem(getResources().getString(R.string.sync), bottomMenuClickListener, 101,
                isCastrolIconSet ? R.drawable.ic_menu_sync_set2 : R.drawable.ic_menu_sync, 3, false);
        bottomMenuObject.addMenuItem(bottomMenuObjectItem);
        bottomMenuObjectItem = new BottomMenuObject.BottomMenuObjectItem(getResources().getString(R.string.refresh), bottomMenuClickListener, 102,
                isCastrolIconSet ? R.drawable.ic_menu_refresh_set2 : R.drawable.ic_menu_refresh, 4, false);
        bottomMenuObject.addMenuItem(bottomMenuObjectItem);
        bottomMenuObjectItem = new BottomMenuObject.BottomMenuObjectItem(getResources().getString(R.string.help), bottomMenuClickListener, 103,
                isCastrolIconSet ? R.drawable.ic_menu_help_set2 : R.drawable.ic_menu_help, 5, false);
        bottomMenuObject.addMenuItem(bottomMenuObjectItem);
        // Calls the no-argument form, which passes false, so the menu is not rebuilt again.
        setBottomMenuForActivity();
    }

    public void setBottomMenuForActivity() {
        setBottomMenuForActivity(false);
    }

    /**
     * With isSet true the items are rebuilt first. If there is no main activity or no built menu,
     * nothing is attached.
     */
    public void setBottomMenuForActivity(boolean isSet) {
        if (isSet)
            initBottomMenu();
        if (AppData.getInstance().mainActivity != null && bottomMenuObject != null && bottomMenuObject.menuList != null && bottomMenuObject.menuList.size() > 0) {
            for (int iIterator = 0; iIterator < bottomMenuObject.menuList.size(); iIterator++) {
                // Popup items are skipped. For every other item, the same navigation listener is
                // set on the activity again and the item's delegate is reset to
                // bottomMenuClickListener.
                if (!bottomMenuObject.menuList.get(iIterator).isPopupMenu()) {
                    ((PlexiceActivity) getActivity()).bottomNavigationView.setOnNavigationItemSelectedListener(bottomNavigationSelected);
                    bottomMenuObject.menuList.get(iIterator).setMenuObjectItemDelegate(bottomMenuClickListener);
                }
            }
        }
    }

    public void setupRecyclerView() {
        mLayoutManager = new LinearLayoutManager(getActivity());
        rvLibrary.setLayoutManager(mLayoutManager);
        // mListener is this fragment, so row taps reach startLibraryDetails.
        adapterLibrary = new SMLibraryRecyclerViewAdapter(listLibrary, mListener, getActivity());
        rvLibrary.setAdapter(adapterLibrary);
        adapterLibrary.notifyDataSetChanged();
    }


    /**
     * Clears the base form's menus, passes the empty menu to the main activity and removes its
     * bottom menu. It runs on view creation and again in onResume, so returning from the details
     * screen clears them again.
     */
    private void initMenu() {
        baseForm.mainMenu.clear();
        baseForm.menuObject.clear();
        if (AppData.getInstance().mainActivity != null) {
            AppData.getInstance().mainActivity.setMenu(baseForm.menuObject);
            AppData.getInstance().mainActivity.removeBottomMenu();
        }
    }

    /**
     * Acts only on an item titled exactly "DocumentManagement". It replaces the container with the
     * upload screen under the back-stack tag "UploadLibraryDocuments".
     */
    private MenuObject.MenuObjectItemDelegate documentManagementClickListener = new MenuObject.MenuObjectItemDelegate() {
        @Override
        public void chooseMenu(MenuObject.MenuObjectItem menuObjectItem) {
            if (menuObjectItem.getMenuTitle() != null && menuObjectItem.getMenuTitle().equals("DocumentManagement")) {
                UploadLibraryDocumentScreen fragment = new UploadLibraryDocumentScreen(baseForm);
                FragmentTransaction ft = ((PlexiceActivity) getActivity()).getSupportFragmentManager().beginTransaction();
                ft.replace(containerView.getId(), fragment);
                String tag = "UploadLibraryDocuments";
                ft.addToBackStack(tag);
                ((PlexiceActivity) getActivity()).addedFragmentCount++;
                ft.commit();
            }
        }
    };

    void prepareDocData() {
        // The table name is built per project: projectId "12" gives "DOCMASTER_12", and a null
        // projectId yields "DOCMASTER_null" through string concatenation.
        String docMaster = "DOCMASTER_" + projectId;
        boolean isDocumentMasterExist = pdbh.tableExists(docMaster);

        // Without the table, the list is left as it was and only a message is shown.
        if (!isDocumentMasterExist) {
            Snackbar.make(rvLibrary, "SMLibrary table not found", Snackbar.LENGTH_SHORT).show();
            return;
        }

        // Refilling the same list object keeps the references held by the adapter valid.
        listLibrary.clear();
        listLibrary.addAll(LibraryHelper.getLibraryList(pdbh, docMaster));
        if (listLibrary == null || listLibrary.size() == 0) {
            Snackbar.make(rvLibrary, "Library list not available", Snackbar.LENGTH_SHORT).show();
        }
    }


    @Override
    public void onListFragmentInteractionLib(SMLibrary Library) {
        // Called from a row click in the adapter, with the tapped row's library.
        startLibraryDetails(Library);
    }

    @Override
    public boolean onQueryTextSubmit(String query) {
        // Submit does nothing extra, because the list is already filtered on every text change.
        return false;
    }

    @Override
    public boolean onQueryTextChange(String query) {
        // Non-empty text filters by category. The reset with empty text runs only while the
        // fragment is resumed.
        if (TextUtils.isNotEmpty(query)) {
            adapterLibrary.getFilter().filter(query);
        } else {
            if (isResumed()) {
                adapterLibrary.getFilter().filter("");
            }
        }
        // Returning false leaves the SearchView's default handling in place.
        return false;
    }

    public void startLibraryDetails(SMLibrary library) {
        // The details fragment receives this fragment's delegate and plexiceContext, plus the
        // category and project in its arguments under the keys "category" and "project".
        Fragment detailFragment = new SMFragmentLibraryDetails(baseForm,
                containerView, delegate, plexiceContext);

        Bundle bundle = new Bundle();
        bundle.putString("category", library.getCategory());
        bundle.putString("project", projectId);
        detailFragment.setArguments(bundle);
        FragmentManager fragmentManager = ((PlexiceActivity) getActivity()).getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager
                .beginTransaction();
        fragmentTransaction.replace(containerView.getId(), detailFragment);
        // Added to the back stack so Back returns here, where onResume clears the menus again.
        fragmentTransaction.addToBackStack("LibraryDetails");
        ((PlexiceActivity) getActivity()).addedFragmentCount++;
        fragmentTransaction.commit();
    }


    @Override
    public void onResume() {
        super.onResume();
        initMenu();
    }

    /**
     * Adapter that shows one category name per row and narrows the rows through its Filter.
     */
    public class SMLibraryRecyclerViewAdapter extends
            RecyclerView.Adapter<SMLibraryRecyclerViewAdapter.ViewHolder> implements Filterable {

        private List<SMLibrary> list = null;
        private List<SMLibrary> listbk = null;
        Context context;
        private final OnListFragmentInteractionListenerLib mListener;

        public SMLibraryRecyclerViewAdapter(
                List<SMLibrary> _list,
                OnListFragmentInteractionListenerLib listener, Context context) {
            // list and listbk start as the same object, the fragment's listLibrary. Filtering
            // replaces only list, so listbk stays the full source.
            this.list = _list;
            this.listbk = _list;
            this.context = context;
            mListener = listener;
        }

        @Override
        public Filter getFilter() {
            // Each call builds a new Filter. Every run starts from listbk, so a longer query is
            // never applied to rows that an earlier query already removed.
            return new Filter() {
                @Override
                protected FilterResults performFiltering(CharSequence charSequence) {
                    FilterResults results = new FilterResults();
                    List<SMLibrary> finalResult = new ArrayList<SMLibrary>();

                    if (TextUtils.isNotEmpty(charSequence)) {
                        for (SMLibrary Library : listbk) {
                            // Case-insensitive substring match on category: the query "pump"
                            // matches "Water PUMPS" because both sides are upper-cased.
                            if (Library.category.toUpperCase().contains(charSequence.toString().toUpperCase())) {
                                finalResult.add(Library);
                            }
                        }
                    } else {
                        // An empty query copies every row, which restores the full list.
                        finalResult.addAll(listbk);
                    }

                    results.values = finalResult;
                    results.count = finalResult.size();
                    return results;
                }

                @Override
                protected void publishResults(CharSequence charSequence, FilterResults results) {
                    // After the first publish, list is a new ArrayList rather than listLibrary
                    // itself. Rows added to listLibrary show up only after the next filter run.
                    list = (ArrayList<SMLibrary>) results.values;
                    notifyDataSetChanged();
                }

            };
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.sm_fragment_library, parent, false);
            return new ViewHolder(view);
        }

        @Override
        public void onBindViewHolder(final ViewHolder holder, int position) {
            // position indexes the current list, which may be filtered.
            final SMLibrary library = list.get(position);

            holder.tvName.setText(library.getCategory());
            // The click handler captures this row's library. A recycled holder gets a new listener
            // on each bind, so a tap never reports a stale row.
            holder.mView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (null != mListener) {
                        mListener.onListFragmentInteractionLib(library);
                    }
                }
            });
        }

        @Override
        public int getItemCount() {
            // Counts the filtered list, which matches what onBindViewHolder indexes.
            return list.size();
        }

        /**
         * Holds the row view and its name text view, so binding avoids repeated view lookups.
         */
        public class ViewHolder extends RecyclerView.ViewHolder {
            final TextView tvName;
            final View mView;

            public ViewHolder(View view) {
                super(view);
                mView = view;
                tvName = view.findViewById(R.id.library_tv_name);
            }
        }
    }
}
