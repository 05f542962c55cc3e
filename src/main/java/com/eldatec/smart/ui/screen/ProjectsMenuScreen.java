/*
 * The home screen of the app as a RelativeLayout: it inflates one layout holding the Realm-backed
 * project list with swipe-to-refresh, the user's picture and name, a banner pager, today's
 * attendance card, upcoming call-cycle events and inbox notifications. The constructor builds all
 * views through initValues and then publishes a one-item top menu to the main activity. The bottom
 * menu, login time, attendance and upcoming events are filled only when callers invoke
 * setBottomMenuForActivity(true), initLoginTime and initUpcomingRecyclerView. Taps and swipes are
 * passed to a ProjectsMenuScreenDelegate, which decides what sync runs. The view fields, mRealm
 * and the preferences are shared state, so initValues must run before any other method that reads
 * them.
 */
package com.eldatec.smart.ui.screen;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import co.moonmonkeylabs.realmrecyclerview.RealmRecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.signature.ObjectKey;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.eltatro.util.StringUtil;
import com.eldatec.smart.PlexiceActivity;
import com.eldatec.smart.R;
import com.eldatec.smart.data.AppData;
import com.eldatec.smart.data.ResourceManager;
import com.eldatec.smart.define.Define;
import com.eldatec.smart.entity.ProjectInfo;
import com.eldatec.smart.entity.SettingsDetail;
import com.eldatec.smart.inbox.list.MessageListActivity;
import com.eldatec.smart.inbox.models.InboxMessage;
import com.eldatec.smart.project.ProjectsRecyclerViewAdapter;
import com.eldatec.smart.recyclerview.NotificationsRecyclerViewAdapter;
import com.eldatec.smart.recyclerview.UpcomingEventsRecyclerViewAdapter;
import com.eldatec.smart.recyclerview.ViewPagerAdapter;
import com.eldatec.smart.smart.data.managers.SMSyncManager;
import com.eldatec.smart.smart.data.model.SMAttendanceModel;
import com.eldatec.smart.smart.data.model.SMBannerImage;
import com.eldatec.smart.smart.data.model.SMCallcycle;
import com.eldatec.smart.smart.ui.screens.SMNewCallcycleScreen;
import com.eldatec.smart.smart.ui.screens.SMResponseScreen;
import com.eldatec.smart.smart.utils.Conversions;
import com.eldatec.smart.smart.utils.DateUtils;
import com.eldatec.smart.smart.utils.TextUtils;
import com.eldatec.smart.sync.models.AuthDetailModel;
import com.eldatec.smart.sync.models.Project;
import com.eldatec.smart.sync.models.Setting;
import com.eldatec.smart.sync.models.SyncStatus;
import com.eldatec.smart.sync.models.SyncStatusType;
import com.eldatec.smart.ui.baseform.BaseForm;
import com.eldatec.smart.ui.menu.BottomMenuObject;
import com.eldatec.smart.ui.menu.MenuObject;
import com.eldatec.smart.ui.style.StyleInitializer;
import com.eldatec.smart.util.Utils;
import com.eldatec.smart.webservice.data.projectlist.ProjectDetail;

import io.realm.Realm;
import io.realm.RealmResults;
import io.realm.Sort;

import java.io.File;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class ProjectsMenuScreen extends RelativeLayout {

    /**
     * Menu id for the top-menu sync item; the bottom menu's sync item uses the same number, 101,
     * as a literal.
     */
    public static final int MENU_SYNC = 101;

    private RealmRecyclerView realmRecyclerView;
    private RecyclerView notificationsRecyclerView,upcomingRecyclerView;
    private BottomMenuObject bottomMenuObject;
    /**
     * Notification list adapter, created with the screen; initValues gives it its data and
     * initNotificationRecyclerView attaches it. The local project adapter in initValues has the
     * same name, so that method reaches this one through this.adapter.
     */
    NotificationsRecyclerViewAdapter adapter = new NotificationsRecyclerViewAdapter();
    private StyleInitializer styles;
    private Context mContext;
    private ProjectsMenuScreenDelegate delegate;
    private MenuObject menuObject;
    private Realm mRealm;
    private AppCompatImageView userImage,imgCallcycleBtn;
    private AppCompatTextView tvattendancecapture,tvAttendanceReason, tvAttendanceTime, tvLoginDateTime;
    private CardView cvAttendance;
    private LinearLayout llUpcoming;
    /**
     * Preferences file that holds the profile-picture flag and update time read by initViews and
     * refreshImage.
     */
    private SharedPreferences settings;
    private PlexiceActivity plexiceActivity;

    public ProjectsMenuScreen(Context context, ProjectsMenuScreenDelegate menuScreenDelegate, Realm mRealm, PlexiceActivity mainActivity) {
        super(context);

        this.mContext = context;
        this.delegate = menuScreenDelegate;
        this.mRealm = mRealm;

        // build runs before plexiceActivity is assigned, so nothing reached during construction
        // may read that field; it is used only later, inside click handlers.
        build();
        this.initMenu();
        this.plexiceActivity = mainActivity;
    }

    private void build() {
        this.styles = StyleInitializer.getInstance(mContext);
        initValues();
    }




    /**
     * Replaces the top menu with a new object holding only the sync item and pushes it to the main
     * activity.
     */
    private void initMenu() {
        this.menuObject = new MenuObject();
        this.menuObject.clear();

        MenuObject.MenuObjectItem item = new MenuObject.MenuObjectItem(mContext.getResources().getString(R.string.menu_sync), syncClickListener, MENU_SYNC);
        this.menuObject.addMenuItem(item);

        setMenuForActivity();

    }

    /**
     * Publishes an empty top menu by replacing menuObject with a fresh, cleared instance.
     */
    private void clearMenu() {
        this.menuObject = new MenuObject();
        this.menuObject.clear();

        setMenuForActivity();
    }

    /**
     * Builds the bottom menu only when none exists or it has no items, so repeated calls keep the
     * first menu. It has four items, ids 100 to 103 at positions 1 to 4: logout, sync, refresh and
     * help. The ICON_SET_2 setting, when it equals "Yes" in any case, picks the _set2 drawables
     * and sets an icon-set flag on the main activity.
     */
    private void initBottomMenu() {
        if(bottomMenuObject==null || bottomMenuObject.menuList.size()<=0) {
            this.bottomMenuObject = new BottomMenuObject();
            this.bottomMenuObject.clear();

            Setting setting = mRealm.where(Setting.class).equalTo("SettingName", "ICON_SET_2").findFirst();
            boolean isIconSet2Enabled = setting != null && setting.getSettingValue() != null && setting.getSettingValue().equalsIgnoreCase("Yes");

            if (isIconSet2Enabled) {
                AppData.getInstance().mainActivity.isCastrolIconSet = true;
            }

            BottomMenuObject.BottomMenuObjectItem item = new BottomMenuObject.BottomMenuObjectItem(getResources().getString(R.string.logout), bottomMenuClickListener, 100, isIconSet2Enabled ? R.drawable.ic_menu_logout_set2 : R.drawable.ic_menu_logout, 1, false);
            this.bottomMenuObject.addMenuItem(item);

            item = new BottomMenuObject.BottomMenuObjectItem(getResources().getString(R.string.sync), bottomMenuClickListener, 101, isIconSet2Enabled ? R.drawable.ic_menu_sync_set2 : R.drawable.ic_menu_sync, 2, false);
            this.bottomMenuObject.addMenuItem(item);


            item = new BottomMenuObject.BottomMenuObjectItem(getResources().getString(R.string.refresh), bottomMenuClickListener, 102, isIconSet2Enabled ? R.drawable.ic_menu_refresh_set2 : R.drawable.ic_menu_refresh, 3, false);
            this.bottomMenuObject.addMenuItem(item);

            item = new BottomMenuObject.BottomMenuObjectItem(getResources().getString(R.string.help), bottomMenuClickListener, 103, isIconSet2Enabled ? R.drawable.ic_menu_help_set2 : R.drawable.ic_menu_help, 4, false);
            this.bottomMenuObject.addMenuItem(item);

            // Publishes the menu directly rather than through setBottomMenuForActivity(true),
            // which would call back into this method.
            setBottomMenuForActivity();
        }
    }

    /**
     * Top-menu handler: any tap on this menu requests a full sync from the delegate, if one is
     * set.
     */
    private MenuObject.MenuObjectItemDelegate syncClickListener = new MenuObject.MenuObjectItemDelegate() {
        @Override
        public void chooseMenu(MenuObject.MenuObjectItem item) {
            if(delegate!=null) {
                delegate.syncHandler();
            }
        }
    };

    /**
     * Bottom-menu dispatch by the ids given in initBottomMenu: 101 full sync, 102 refresh, 100
     * logout, 103 help page "1". Any other id shows a toast. The delegate branches do nothing when
     * no delegate was given.
     */
    private BottomMenuObject.BottomMenuObjectItemDelegate bottomMenuClickListener = new BottomMenuObject.BottomMenuObjectItemDelegate() {
        @Override
        public void chooseMenu(BottomMenuObject.BottomMenuObjectItem item) {
            if(item.getMenuID()==101) {
                if (delegate != null) {
                    delegate.syncHandler();
                }
            }
            else if(item.getMenuID()==102) {
                if (delegate != null) {
                    delegate.syncRefreshHandler();
                }
            }
            else if(item.getMenuID()==100) {
                if (delegate != null) {
                    delegate.logout();

                }
            }
            else if(item.getMenuID()==103)
            {
                // Help goes straight to the activity passed to the constructor, not through the
                // delegate.
                plexiceActivity.showHelpMenu("1");
            }
            else{
                Toast.makeText(mContext, "No Click Assigned Yet", Toast.LENGTH_SHORT).show();
            }
        }
    };

    /**
     * Builds the same single sync item as initMenu; it is reached through
     * setMenuForActivityDraw(true).
     */
    private void initMenuMain() {
        this.menuObject = new MenuObject();
        this.menuObject.clear();

        MenuObject.MenuObjectItem item = new MenuObject.MenuObjectItem(mContext.getResources().getString(R.string.menu_sync), syncClickListener, MENU_SYNC);
        this.menuObject.addMenuItem(item);

        setMenuForActivity();
    }

    /**
     * Republishes the current top menu without rebuilding it.
     */
    public void setMenuForActivity()
    {
        setMenuForActivity(false);
    }

    /**
     * Republishes the current bottom menu without rebuilding it; before the first
     * setBottomMenuForActivity(true) that menu is still null.
     */
    public void setBottomMenuForActivity()
    {
        setBottomMenuForActivity(false);
    }

    /**
     * Rebuilds the top menu through initMenuMain when asked; it never publishes on its own, since
     * initMenuMain does that.
     */
    public void setMenuForActivityMain(boolean shouldSet)
    {
        setMenuForActivityDraw(shouldSet);
    }

    public void setMenuForActivityDraw(boolean shouldSet)
    {
        if(shouldSet) {
            this.initMenuMain();
        }
    }

    /**
     * With shouldSet true the menu is rebuilt, and initMenu publishes it as well, so the activity
     * receives it twice. With no main activity registered in AppData nothing is published.
     */
    public void setMenuForActivity(boolean shouldSet)
    {
        if(shouldSet) {
            this.initMenu();
        }

        if(AppData.getInstance().mainActivity != null)
        {
            AppData.getInstance().mainActivity.setMenu(menuObject);
        }
    }

    /**
     * Starts a master-data download for at most one project. If the primary project number is set
     * but its CALLCYCLE_<no> table is missing, the primary project is downloaded. If that table
     * exists, the connect project is downloaded only when its TYPE_<no> table is missing. For
     * example, primary 12 with CALLCYCLE_12 present and connect 34 without TYPE_34 downloads "34".
     * Nothing happens when the primary setting is absent or empty.
     */
    public void downloadMaster() {
        Setting setting = mRealm.where(Setting.class).equalTo("SettingName", "SmartPrimaryProjectNo").findFirst();
        if (setting != null && !TextUtils.isEmpty(setting.getSettingValue())) {
            if(AppData.getInstance().dbHelper.tableExists("CALLCYCLE_"+setting.getSettingValue())){
                Setting settingSmart = mRealm.where(Setting.class).equalTo("SettingName", "ConnectProjectNo").findFirst();
                if (settingSmart != null && !TextUtils.isEmpty(settingSmart.getSettingValue())) {
                    if(!AppData.getInstance().dbHelper.tableExists("TYPE_"+settingSmart.getSettingValue())){
                        SMSyncManager.getInstance(mContext).initGenericMasterDownloading(String.valueOf(settingSmart.getSettingValue()), false);
                    }
                }
            }else {
                SMSyncManager.getInstance(mContext).initGenericMasterDownloading(String.valueOf(setting.getSettingValue()), false);
            }
        }
    }

    /**
     * Same pattern as setMenuForActivity(boolean): optionally rebuild through initBottomMenu, then
     * publish when a main activity exists.
     */
    public void setBottomMenuForActivity(boolean shouldSet)
    {
        if(shouldSet) {
            this.initBottomMenu();
        }

        if(AppData.getInstance().mainActivity != null)
        {
            AppData.getInstance().mainActivity.setBottomMenu(bottomMenuObject);
        }


    }

    /**
     * Reopens the default Realm when the injected one is null or closed, because every query below
     * uses mRealm.
     */
    public void initValues(){
        if(mRealm == null || mRealm.isClosed()){
            mRealm = Realm.getDefaultInstance();
        }

        settings = this.mContext.getSharedPreferences("PersistencePreferenceFile", 0);

        // All projects, sorted by Name; the same query is repeated in stopRefreshAnimation.
        RealmResults<Project> results = mRealm.where(Project.class)
            .findAll().sort("Name");
        ProjectsRecyclerViewAdapter adapter = new ProjectsRecyclerViewAdapter(AppData.getInstance().mainActivity, results, true, false, "TimeStamp");
        // Inflated with no parent and attached to this view later with addView.
        RelativeLayout rel =(RelativeLayout) LayoutInflater.from(mContext).inflate(R.layout.project_list,null);
        realmRecyclerView = rel.findViewById(R.id.projects_recycler_view);
        // The list gets a fixed height of 100 dp per project, converted to pixels; 3 projects give
        // dpToPx(100) * 3, and an empty result gives height 0.
        realmRecyclerView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,new Conversions(mContext).dpToPx(100)*results.size()));
        RelativeLayout footer = rel.findViewById(R.id.footer);
        realmRecyclerView.setAdapter(adapter);

        upcomingRecyclerView = rel.findViewById(R.id.rvupcoming_events);
        llUpcoming = rel.findViewById(R.id.llupcoming);

        cvAttendance = rel.findViewById(R.id.cvattendance);
        tvAttendanceReason = rel.findViewById(R.id.tvattendancereason);
        tvAttendanceTime = rel.findViewById(R.id.tvattendancetime);
        tvattendancecapture = rel.findViewById(R.id.tvattendancecapture);
        imgCallcycleBtn = rel.findViewById(R.id.btncallcycle);
        tvLoginDateTime = rel.findViewById(R.id.tv_login_time);

        rel.setBackgroundColor(Color.parseColor("#eceff4"));

        // Swipe-refresh handler. It opens its own Realm instance and closes it in finally, so it
        // never shares mRealm's lifetime.
        realmRecyclerView.setOnRefreshListener(() -> {
            Log.d("REFRESH", "refreshed ...");
            Realm realmLocal = null;
            try {
                SyncStatus syncStatus;
                Date syncFinish;
                Calendar currentTime;
                Calendar syncTimeLimit;
                String fiveMinuteStr;
                realmLocal = Realm.getDefaultInstance();

                syncStatus = realmLocal.where(SyncStatus.class).findFirst();
                // Lock length in minutes, read as a string with "5" as default and parsed below; a
                // non-numeric value throws and lands in the catch.
                fiveMinuteStr = SettingsDetail.getSettingFlagValue("SwipeLockInMinutes", "5");
                syncFinish = syncStatus.getEventTime();

                currentTime = Calendar.getInstance();
                syncTimeLimit = Calendar.getInstance();
                syncTimeLimit.setTime(syncFinish);
                // Limit = time of the last sync event plus the lock minutes.
                syncTimeLimit.add(Calendar.MINUTE, Integer.parseInt(fiveMinuteStr));

                Log.d("REFRESH",syncStatus.getStatus() + " | Date :" + currentTime.getTime() + " | " + syncTimeLimit.getTime() + " ==> " + currentTime.getTime().after(syncTimeLimit.getTime()));

                // A full sync is only started once the swipe lock period after the last sync has passed
                if (delegate != null && syncStatus != null && syncStatus.getStatus().equals(SyncStatusType.Complete)) {
                    // Example: a sync finished at 10:00 with a 5-minute lock. A swipe at 10:03 is
                    // before 10:05 and asks only for a refresh; a swipe at 10:06 starts a full
                    // sync.
                    boolean fiveMinuteOfSync = currentTime.getTime().after(syncTimeLimit.getTime());
                    if (fiveMinuteOfSync) {
                        delegate.syncHandler();
                    } else {
                        delegate.syncRefreshHandler();
                    }
                } else if (delegate != null && syncStatus != null && !syncStatus.getStatus().equals(SyncStatusType.InProgress) && !syncStatus.getStatus().equals(SyncStatusType.ProcessingData)) {
                    delegate.syncHandler();
                }
            } catch (Exception ex) {
                ex.printStackTrace();
                // On failure the spinner is stopped here and the project list is rebuilt; on
                // success this handler leaves the spinner running.
                stopRefreshAnimation();
            } finally {
                if (realmLocal != null && !realmLocal.isClosed()) {
                    realmLocal.close();
                }
            }

        });

        // Footer image sizing. A drawable wider than the screen is scaled to screen width with its
        // aspect ratio kept: on a 1080 px screen, 2160x400 gives ratio 0.5, so 1080x200. A
        // narrower drawable keeps its natural size. The image is pinned bottom-centre.
        RelativeLayout imageView = footer.findViewById(R.id.footer_image);
        Drawable drawable = Utils.getFooterImage(getContext());
        imageView.setBackground(drawable);

        Point GetScreenSize = Utils.GetScreenSize(mContext);
        float width = GetScreenSize.x;
        float height = drawable.getIntrinsicHeight();
        float drawableOriginalWidth = drawable.getIntrinsicWidth();
        if (drawable.getIntrinsicWidth() > width) {
            float ratio = width / drawable.getIntrinsicWidth();
            height = ratio * drawable.getIntrinsicHeight();
        } else {
            width = drawableOriginalWidth;
        }

        RelativeLayout.LayoutParams vp = new RelativeLayout.LayoutParams((int) width, (int) height);
        vp.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        vp.addRule(RelativeLayout.CENTER_HORIZONTAL);

        imageView.setLayoutParams(vp);

        // The inflated layout must be attached first, because initBannerViewPager looks up its
        // views with this view's own findViewById instead of rel's.
        addView(rel);
        initViews(rel);
        initBannerViewPager(rel);
        // Inbox messages ordered by messageId, highest first.
        this.adapter.setNotifications(mRealm.where(InboxMessage.class).findAll().sort("messageId", Sort.DESCENDING));
        initNotificationRecyclerView(rel);

    }

    /**
     * Shows the user's picture and name from the AuthDetailModel row with Id 1. The picture URL is
     * the blob URL, then "/DP/<userId>.jpg", then the storage token; user 42 gives
     * "<url>/DP/42.jpg<token>".
     */
    private void initViews(RelativeLayout rel) {
        AuthDetailModel authDetail = mRealm.where(AuthDetailModel.class).equalTo("Id",1).findFirst();

        String userId = String.valueOf(authDetail.getUserId());
        String blobUrl = authDetail.getBlobStorageUrl();
        String blobSUrl = authDetail.getBlobStorageToken();
        String userImageNameAfterDownLoad = "/DP/" + userId + ".jpg";
        String pathString = blobUrl + userImageNameAfterDownLoad + blobSUrl;
        userImage = rel.findViewById(R.id.userimage);
        if(TextUtils.isNotEmpty(pathString)) {
            // Here the profile-changed flag is only read and never cleared; refreshImage is where
            // it gets reset.
            if (settings.contains("isProfilePictureChanged")) {
                boolean isProfilePictureChanged = settings.getBoolean("isProfilePictureChanged", false);
                if (isProfilePictureChanged) {
                    Glide.with(this).load(pathString)
                            .placeholder(R.drawable.ic_default_user)
                            .signature(new ObjectKey(settings.getString("ProfilePictureUpdateTime", ""))).circleCrop().into(userImage);
                } else {
                    Glide.with(this).load(pathString)
                            .placeholder(R.drawable.ic_default_user)
                            .signature(new ObjectKey(settings.getString("ProfilePictureUpdateTime", ""))).circleCrop().into(userImage);
                }
            } else {
                Glide.with(this).load(pathString)
                        .placeholder(R.drawable.ic_default_user)
                        .circleCrop().signature(new ObjectKey(settings.getString("ProfilePictureUpdateTime", ""))).into(userImage);
            }


        }else {
            Glide.with(this).load(R.drawable.ic_default_user)
                    .circleCrop()
                    .signature(new ObjectKey(settings.getString("ProfilePictureUpdateTime", ""))).into(userImage);
        }

        AppCompatTextView tv=(AppCompatTextView )rel.findViewById(R.id.username);
        tv.setText(authDetail.getDisplayName());
    }

    /**
     * Fills the banner pager from the HomeBannerImagesURL setting, which holds a JSON array of
     * banners parsed by parseBannerData. Without that setting, one default banner with no image id
     * and no link text is shown.
     */
    private void initBannerViewPager(RelativeLayout rel) {
        TabLayout tabs = findViewById(R.id.tablayout);
        ViewPager viewPager = findViewById(R.id.banner_viewpager);

        Setting URL = mRealm.where(Setting.class).equalTo("SettingName", "HomeBannerImagesURL").findFirst();
        if (URL != null && !TextUtils.isEmpty(URL.getSettingValue())) {
            List<SMBannerImage> listOfBanners = parseBannerData(URL.getSettingValue());
            viewPager.setAdapter(new ViewPagerAdapter(mContext, listOfBanners));
            // The page-indicator tabs are hidden only when there is exactly one banner; an empty
            // list still shows them.
            if (listOfBanners.size() == 1) tabs.setVisibility(View.GONE);
            else tabs.setVisibility(View.VISIBLE);
        } else {
            SMBannerImage smBannerImage = new SMBannerImage();
            smBannerImage.setImgId(null);
            smBannerImage.setLinkText(null);
            smBannerImage.setLinkURL("https://www.retailer.example");
            List<SMBannerImage> listOfBanners = new ArrayList<>();
            listOfBanners.add(smBannerImage);
            viewPager.setAdapter(new ViewPagerAdapter(mContext, listOfBanners));
            if (listOfBanners.size() == 1) tabs.setVisibility(View.GONE);
            else tabs.setVisibility(View.VISIBLE);
        }

        // Passing true lets the tabs follow later changes to the pager's adapter.
        tabs.setupWithViewPager(viewPager, true);
    }
    /**
     * Shows the time settings were last modified, read from the AuthDetailModel row with Id 1, in
     * the login-time label. The source is parsed with the pattern yyyy-MM-dd'T'HH:mm:ss'Z' and
     * shown as "dd MMM yyyy", a line break, then "hh:mm a".
     */
    public void initLoginTime() {
        Realm realm = null;

        try {
            realm = Realm.getDefaultInstance();
            // The read runs inside a transaction on a fresh default Realm, and the label is set
            // from within it. This instance is closed in finally, whatever the outcome.
            realm.executeTransaction(realm1 -> {
                AuthDetailModel authDetailModel = realm1.where(AuthDetailModel.class).equalTo("Id", 1).findFirst();
                if (authDetailModel == null)
                    return;
                String updatedLastSettingModifiedDate;
                if (TextUtils.isEmpty(authDetailModel.getLastSettingModifiedDate()) || StringUtil.isNullorEmptyString(authDetailModel.getLastSettingModifiedDate())) {
                    // With no row or an empty date the label is left as it was.
                    return;
                } else {
                    Date parsedDate = DateUtils.getParsedDateIntoPatternOf(authDetailModel.getLastSettingModifiedDate(), "yyyy-MM-dd'T'HH:mm:ss'Z'");
                    updatedLastSettingModifiedDate = DateUtils.getFormatedDateIntoPatternOf(parsedDate, "dd MMM yyyy \nhh:mm a");
                }

                tvLoginDateTime.setText(TextUtils.isEmpty(updatedLastSettingModifiedDate) ? "" : updatedLastSettingModifiedDate);
            });
        } catch (Exception e) {
            // Any failure, such as an unparsable date, is swallowed and the label keeps its
            // previous text.
            return;
        } finally {
            if (realm != null)
                realm.close();

        }
    }

    /**
     * Gson needs the TypeToken to keep the List<SMBannerImage> element type at runtime. Malformed
     * JSON makes Gson throw JsonSyntaxException to the caller.
     */
    public List<SMBannerImage> parseBannerData(String bannerData) {
        List<SMBannerImage> listOfPhotos;
        Gson gson = new Gson();
        Type listType = new TypeToken<List<SMBannerImage>>() {
        }.getType();
        listOfPhotos = gson.fromJson(bannerData, listType);
        return listOfPhotos;
    }

    /**
     * Fills the attendance card and the upcoming-events list. Without the AttendanceTaskName
     * setting, the card and capture prompt become INVISIBLE, keeping their space, and the events
     * list is GONE. Without a primary project number or its CALLCYCLE_<no> table, only the events
     * list is hidden.
     */
    public void initUpcomingRecyclerView() {
        Setting settingSmart = mRealm.where(Setting.class).equalTo("SettingName", "AttendanceTaskName").findFirst();
        if (settingSmart != null && !TextUtils.isEmpty(settingSmart.getSettingValue())) {
            Setting setting = mRealm.where(Setting.class).equalTo("SettingName", "SmartPrimaryProjectNo").findFirst();
            if (setting != null && !TextUtils.isEmpty(setting.getSettingValue())) {
                if(AppData.getInstance().dbHelper.tableExists("CALLCYCLE_"+setting.getSettingValue())){
                    // Today's attendance for the primary project, comparing dates in local time
                    // with SQLite's Date('now','localtime').
                    ArrayList<SMAttendanceModel> arr = AppData.getInstance().dbHelper.getAttendanceForHome("projectid='" + setting.getSettingValue() + "' AND Date(responsedate) = Date('now','localtime')");
                    if( arr!= null && arr.size() > 0){
                        tvattendancecapture.setVisibility(View.GONE);
                        cvAttendance.setVisibility(View.VISIBLE);
                        // When there are several rows, only the first one returned is shown.
                        tvAttendanceReason.setText(arr.get(0).getAttendance());
                        String time = DateUtils.getTimeinHHSS(arr.get(0).getResponsedate());
                        tvAttendanceTime.setText(time);
                    }
                    else {

                        // Fallback: any "Connect Attendance" row recorded today. If neither query
                        // finds a row, the capture prompt is shown in place of the card.
                        arr = AppData.getInstance().dbHelper.getAttendanceForHome("attendance='Connect Attendance' AND Date(responsedate) = Date('now','localtime')");
                        if(arr!= null && arr.size() > 0){
                            tvattendancecapture.setVisibility(View.GONE);
                            cvAttendance.setVisibility(View.VISIBLE);
                            tvAttendanceReason.setText(arr.get(0).getAttendance());
                            String time = DateUtils.getTimeinHHSS(arr.get(0).getResponsedate());
                            tvAttendanceTime.setText(time);
                        }else {
                            tvattendancecapture.setVisibility(View.VISIBLE);
                            cvAttendance.setVisibility(View.GONE);
                        }

                    }
                    // Click handlers are set up every time this method reaches this point,
                    // whichever attendance state was found.
                    performProjectRelatedClicks();
                    ArrayList<SMCallcycle> arrUpcoming = AppData.getInstance().dbHelper.getCallcycleEventData(setting.getSettingValue());
                    ArrayList<SMCallcycle> arrUpcomingFilter = new ArrayList<>();
                    // Keeps the first three events, in the order the database returns them, whose
                    // tasktime lies after now. Entries with no "-" are skipped. The expected
                    // format is "yyyy-MM-dd HH:mm:ss".
                    try {
                        // Keep at most three events that are still in the future
                        int count = 0;
                        for (SMCallcycle model : arrUpcoming) {
                            if (TextUtils.isNotEmpty(model.tasktime) && model.tasktime.contains("-")) {
                                String[] dateTime = model.tasktime.split(" ");
                                String date = dateTime[0];
                                String[] datSplit = date.split("-");
                                String timeWithSeconds = dateTime[1];
                                String[] time = timeWithSeconds.split(":");
                                // Starts from the current instant and overwrites every field
                                // except milliseconds, which keep the current value.
                                Calendar cal = Calendar.getInstance();
                                cal.set(Calendar.DAY_OF_MONTH, Integer.parseInt(datSplit[2]));
                                cal.set(Calendar.MONTH, Integer.parseInt(datSplit[1]) - 1);
                                cal.set(Calendar.YEAR, Integer.parseInt(datSplit[0]));
                                cal.set(Calendar.HOUR_OF_DAY, Integer.parseInt(time[0]));
                                cal.set(Calendar.MINUTE, Integer.parseInt(time[1]));
                                cal.set(Calendar.SECOND, Integer.parseInt(time[2]));
                                long eventTime = cal.getTime().getTime();
                                long currentTime = Calendar.getInstance().getTime().getTime();
                                // Example: events at now-1h, now+1h, now+2h, now+3h and now+4h
                                // keep +1h, +2h and +3h. An event exactly at now is not kept,
                                // because the difference must be above 0.
                                if (eventTime - currentTime > 0 && count < 3) {
                                    arrUpcomingFilter.add(model);
                                    count++;
                                }
                            }
                        }
                    }catch (Exception e){
                        e.printStackTrace();
                        arrUpcomingFilter.clear();
                        arrUpcomingFilter.addAll(arrUpcoming);
                    }

                    if (arrUpcomingFilter.size() > 0) {
                        llUpcoming.setVisibility(View.VISIBLE);
                        UpcomingEventsRecyclerViewAdapter upcomingEventsRecyclerViewAdapter = new UpcomingEventsRecyclerViewAdapter(arrUpcomingFilter);
                        upcomingRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
                        upcomingRecyclerView.setAdapter(upcomingEventsRecyclerViewAdapter);
                    } else {
                        llUpcoming.setVisibility(View.GONE);
                    }
                }
                else {
                    llUpcoming.setVisibility(View.GONE);
                }
            }else {
                llUpcoming.setVisibility(View.GONE);
            }
        } else {
            cvAttendance.setVisibility(View.INVISIBLE);
            tvattendancecapture.setVisibility(View.INVISIBLE);
            llUpcoming.setVisibility(View.GONE);
        }
    }

    /**
     * Wires the attendance card, the capture prompt and the call-cycle button, but only when
     * ConnectProjectNo is set; otherwise the card and prompt are hidden. The local settings
     * variable hides the preferences field of the same name.
     */
    private void performProjectRelatedClicks(){
        Setting settings = mRealm.where(Setting.class).equalTo("SettingName", "ConnectProjectNo").findFirst();
        if (settings != null && settings.getSettingValue()!=null) {
            // Tapping the card runs the capture prompt's click handler.
            cvAttendance.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    tvattendancecapture.performClick();
                }
            });
            tvattendancecapture.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {

                    // Attendance capture opens when either today's entry for the connect project
                    // or today's "Connect Attendance" entry is missing. When both exist the tap
                    // does nothing.
                    ArrayList<SMAttendanceModel> arrToday = AppData.getInstance().dbHelper.getAttendanceForHome("projectid='" + settings.getSettingValue() + "'" + " AND Date(responsedate) = Date('now','localtime')");
                    ArrayList<SMAttendanceModel> connectArrToday = AppData.getInstance().dbHelper.getAttendanceForHome("attendance='Connect Attendance' AND Date(responsedate) = Date('now','localtime')");
                    if (arrToday == null || arrToday.size() == 0 || connectArrToday == null || connectArrToday.size() == 0) {
                        AppData.getInstance().mainActivity.showProgressAlert();
                        Project project = mRealm.where(Project.class).equalTo("Id",Integer.parseInt(settings.getSettingValue())).findFirst();
                        final ProjectDetail selectedProject = new ProjectDetail();
                        selectedProject.setProjectName(project.getName());
                        AppData.getInstance().selectedProjectId = String.valueOf(project.getId());
                        AppData.getInstance().mainActivity.selectedProjectId = String.valueOf(project.getId());
                        // Opens the project's base form, then checks the project folder for a
                        // start screen. With no file or no screens, the progress dialog is simply
                        // hidden.
                        AppData.getInstance().mainActivity.showBaseForm(selectedProject);

                        String location = Define.getLocationOfProjectByName(selectedProject.getProjectName());
                        ResourceManager resourceManager = new ResourceManager(mContext);
                        ProjectInfo project1Info = null;
                        if (new File(location).exists()) {
                            project1Info = resourceManager.getStartScreen(location);
                        }
                        if (project1Info == null || project1Info.listScreen == null || project1Info.listScreen.size() <= 0)
                            plexiceActivity.hideProgressAlert();
                        else {
                            // After a 1000 ms delay on the main looper, the response screen
                            // replaces the form's layout. This happens only if formForProject has
                            // been set by then and AttendanceTaskName is present; otherwise
                            // nothing happens and the progress dialog stays up.
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    if (AppData.getInstance().mainActivity.formForProject != null) {
                                        Setting setting = mRealm.where(Setting.class).equalTo("SettingName", "AttendanceTaskName").findFirst();
                                        if (setting != null && !TextUtils.isEmpty(setting.getSettingValue())) {
                                            BaseForm baseForm = AppData.getInstance().mainActivity.formForProject;
                                            // The form is set up as a MyLocationCheckIn task for
                                            // the current user, with the attendance task name
                                            // stored under "task1", before the screen is built
                                            // from it.
                                            baseForm.selectedTask = "MyLocationCheckIn";
                                            baseForm.selStoreCode = plexiceActivity.userId;
                                            baseForm.mpCont.put("task1", setting.getSettingValue());
                                            SMResponseScreen screen = new SMResponseScreen(AppData.getInstance().mainActivity.formForProject, null, false, false);

                                            Bundle bundle = new Bundle();
                                            bundle.putString("screenType", "Multitab");
                                            bundle.putString("isConnectAttendance", "Yes");
                                            screen.setArguments(bundle);

                                            FragmentTransaction transaction = plexiceActivity.getSupportFragmentManager().beginTransaction();
                                            transaction.replace(AppData.getInstance().mainActivity.formForProject.layout.getId(), screen);
                                            // Not added to the back stack, unlike the call-cycle
                                            // screen below.
                                            transaction.commit();

                                        }

                                    }
                                }
                            }, 1000);

                        }


                    }

                }
            });

            // Opens the call-cycle screen for the primary project. It marks call-cycle progress on
            // the main activity, opens the base form and, after the same 1000 ms delay and checks,
            // replaces the form's layout.
            imgCallcycleBtn.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    AppData.getInstance().mainActivity.showProgressAlert();
                    AppData.getInstance().mainActivity.isCallCyleProgress=true;
                    Setting setting = mRealm.where(Setting.class).equalTo("SettingName",
                            "SmartPrimaryProjectNo").findFirst();
                    Project project = mRealm.where(Project.class).equalTo("Id",Integer.parseInt(setting.getSettingValue())).findFirst();
                    final ProjectDetail selectedProject = new ProjectDetail();
                    selectedProject.setProjectName(project.getName());
                    AppData.getInstance().selectedProjectId = String.valueOf(project.getId());
                    AppData.getInstance().mainActivity.selectedProjectId = String.valueOf(project.getId());
                    AppData.getInstance().mainActivity.showBaseForm(selectedProject);
                    String location = Define.getLocationOfProjectByName(selectedProject.getProjectName());
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (AppData.getInstance().mainActivity.formForProject != null) {
                                Setting setting = mRealm.where(Setting.class).equalTo("SettingName", "AttendanceTaskName").findFirst();
                                if (setting != null && !TextUtils.isEmpty(setting.getSettingValue())) {
                                    BaseForm baseForm = AppData.getInstance().mainActivity.formForProject;
                                    baseForm.selectedTask = "MyLocationCheckIn";
                                    baseForm.selStoreCode = plexiceActivity.userId;
                                    baseForm.mpCont.put("task1", setting.getSettingValue());
                                    // The call-cycle fragment goes onto the back stack under
                                    // "MyLocationCheckIn", and the activity's added-fragment
                                    // counter is increased to match.
                                    plexiceActivity.addedFragmentCount++;
                                    SMNewCallcycleScreen smNewCallcycleScreen = new SMNewCallcycleScreen(baseForm, null, baseForm.layout, plexiceActivity,
                                            delegate);
                                    FragmentTransaction transaction = plexiceActivity.getSupportFragmentManager().beginTransaction();
                                    transaction.replace(AppData.getInstance().mainActivity.formForProject.layout.getId(), smNewCallcycleScreen);
                                    transaction.addToBackStack("MyLocationCheckIn");
                                    transaction.commit();

                                }

                            }
                        }
                    }, 1000);

                }
            });

        }else {
            cvAttendance.setVisibility(View.GONE);
            tvattendancecapture.setVisibility(View.GONE);
        }
    }

    /**
     * Binds the notification list to the shared adapter, which initValues has already filled. The
     * bell button opens the message list.
     */
    private void initNotificationRecyclerView(RelativeLayout rel) {
        notificationsRecyclerView = rel.findViewById(R.id.rvnotification);
        TextView tvNotificationHeader =rel.findViewById(R.id.tv_notifications_header);
        LinearLayout llNotificationHeader =rel.findViewById(R.id.llnotification);
        AppCompatImageView notificationBtn = rel.findViewById(R.id.notificationbutton);
        notificationBtn.setOnClickListener(v -> {
            Intent i = new Intent(mContext, MessageListActivity.class);
            // FLAG_ACTIVITY_NEW_TASK is required when startActivity is called from a Context that
            // is not an Activity.
            i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            mContext.startActivity(i);
        });
        notificationsRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        notificationsRecyclerView.setAdapter(adapter);
    }

    /**
     * Ends the swipe spinner and rebuilds the project list from a new query, resized to 100 dp per
     * project, so projects added by a sync appear at the right height.
     */
    public void stopRefreshAnimation(){
        realmRecyclerView.setRefreshing(false);
        RealmResults<Project> results = mRealm.where(Project.class).findAll().sort("Name");
        ProjectsRecyclerViewAdapter adapter = new ProjectsRecyclerViewAdapter(AppData.getInstance().mainActivity,
            results, true, false, "TimeStamp");
        RelativeLayout rel = (RelativeLayout) LayoutInflater.from(mContext).inflate(R.layout.project_list, null);
        realmRecyclerView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, new Conversions(mContext).dpToPx(100) * results.size()));
        realmRecyclerView.setAdapter(adapter);
    }

    /**
     * Callbacks the host supplies. In this class only syncHandler, syncRefreshHandler and logout
     * are called directly; the delegate is also passed to SMNewCallcycleScreen.
     */
    public interface ProjectsMenuScreenDelegate {
        void chooseProjectName(ProjectDetail projectInfo);
        void syncHandler();
        void syncRefreshHandler();
        void logout();
        void pendingSyncHandler();
        void impersonateUserHandler();
        void exitHandler();
        void stopImpersonateUserHandler();
        void inboxMessageHandler();
        void setUrlHandler();
        void logoutHandler();
        void pendingBatchesHandler();
    }

    /**
     * Reloads the profile picture into the view created by initViews, so initValues must have run
     * first. It builds the URL the same way as initViews.
     */
    public void refreshImage(){
        AuthDetailModel authDetail = mRealm.where(AuthDetailModel.class).equalTo("Id",1).findFirst();

        String userId = String.valueOf(authDetail.getUserId());
        String blobUrl = authDetail.getBlobStorageUrl();
        String blobSUrl = authDetail.getBlobStorageToken();
        String userImageNameAfterDownLoad = "/DP/" + userId + ".jpg";
        String pathString = blobUrl + userImageNameAfterDownLoad + blobSUrl;
        if(TextUtils.isNotEmpty(pathString)) {
            if (settings.contains("isProfilePictureChanged")) {
                boolean isProfilePictureChanged = settings.getBoolean("isProfilePictureChanged", false);
                if (isProfilePictureChanged) {
                    Glide.with(this).load(pathString)
                            .placeholder(R.drawable.ic_default_user)
                            .circleCrop().signature(new ObjectKey(settings.getString("ProfilePictureUpdateTime", ""))).into(userImage);
                    // Clears the changed flag with a synchronous commit, so later calls take the
                    // unchanged branch until the flag is set again.
                    SharedPreferences.Editor editor = settings.edit();
                    editor.putBoolean("isProfilePictureChanged", false);
                    editor.commit();
                } else {
                    Glide.with(this).load(pathString)
                            .placeholder(R.drawable.ic_default_user)
                            .signature(new ObjectKey(settings.getString("ProfilePictureUpdateTime", ""))).circleCrop().into(userImage);
                }
            } else {
                Glide.with(this).load(pathString)
                        .placeholder(R.drawable.ic_default_user)
                        .signature(new ObjectKey(settings.getString("ProfilePictureUpdateTime", ""))).circleCrop().into(userImage);
            }
        }else {
            Glide.with(this).load(R.drawable.ic_default_user)
                    .circleCrop()
                    .signature(new ObjectKey(settings.getString("ProfilePictureUpdateTime", ""))).into(userImage);

        }
    }
}
