/*
 * Shows every stored inbox message as a scrolling list, newest message id first, under a white app
 * bar whose title and back arrow are tinted with the style's primary color. onCreate wires the
 * views, registers a single sync entry in a MenuObject, opens the Realm, fills the adapter from a
 * query and scales a footer image to the screen width. The options menu is rebuilt from that
 * MenuObject each time it is prepared, and taps are handed back to it. The Realm opened in
 * onCreate stays open until onDestroy, which closes it.
 */
package com.eldatec.smart.inbox.list;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.res.ResourcesCompat;
import androidx.core.graphics.drawable.DrawableCompat;

import co.moonmonkeylabs.realmrecyclerview.RealmRecyclerView;

import com.google.android.material.snackbar.Snackbar;
import com.eldatec.smart.MyApplication;
import com.eldatec.smart.R;
import com.eldatec.smart.data.AppData;
import com.eldatec.smart.inbox.adapter.MessageListAdapter;
import com.eldatec.smart.inbox.models.InboxMessage;
import com.eldatec.smart.smart.utils.TextUtils;
import com.eldatec.smart.ui.menu.MenuObject;
import com.eldatec.smart.ui.style.StyleInitializer;
import com.eldatec.smart.util.Utils;

import io.realm.Realm;
import io.realm.RealmResults;
import io.realm.Sort;

public class MessageListActivity extends AppCompatActivity {
    /**
     * Item id of the sync entry; onOptionsItemSelected receives it back as the selected item's id.
     */
    public static final int MENU_UPLOAD = 1;
    protected MyApplication mMyApp;
    protected Context mContext;
    /**
     * Opened in onCreate before the list query runs and closed in onDestroy; the adapter's results
     * depend on it staying open in between.
     */
    protected Realm mRealm;
    protected MessageListAdapter adapter;
    protected boolean footerShowingInProject;
    protected View syncFooterRef;
    protected MenuObject menuObject;
    final int[] greenColours = {0xFF66BB6A, 0xFF388E3C};
    final int[] redColours = {0xFFEF5350, 0xFFD32F2F};
    final int[] orangeColours = {0xFFFBC02D, 0xFFFBC02D};
    final int[] blueColours = {0xFF00AEEF, 0xFF303F9F};
    private RealmRecyclerView recyclerViewForBatchHeaders;
    private MenuObject.MenuObjectItemDelegate menuClickListener = new MenuObject.MenuObjectItemDelegate() {
        @Override
        public void chooseMenu(MenuObject.MenuObjectItem item) {

            Log.d("ITEM", "Menu Item chosen: " + item.getMenuTitle());
        }

    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The cast holds only while the manifest names MyApplication as the application class;
        // otherwise it throws ClassCastException.
        mMyApp = (MyApplication) getApplicationContext();
        mContext = this;
        setContentView(R.layout.activity_message_list);
        /* Initialize Toolbar and RecyclerView*/
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        recyclerViewForBatchHeaders = (RealmRecyclerView) findViewById(R.id.batch_answer_list_recycler_view);
        // Must run before getSupportActionBar, which otherwise returns null and the next calls
        // would throw.
        setSupportActionBar(toolbar);
        toolbar.getMenu().clear();
        ActionBar actionBar = getSupportActionBar();
        actionBar.setDisplayHomeAsUpEnabled(true);
        StyleInitializer styleInitializer = StyleInitializer.getInstance(MessageListActivity.this);
        actionBar.setBackgroundDrawable(
                new ColorDrawable(Color.parseColor("#ffffff")));
        // Color.parseColor throws IllegalArgumentException if the trimmed style value is not a
        // valid color string, and a missing key makes trim throw NullPointerException.
        toolbar.setTitleTextColor(Color.parseColor(styleInitializer.getStyles().get("PrimaryColor")
                .trim()));

        /* Set Sync Menu in App Bar */
        menuObject = new MenuObject();
        MenuObject.MenuObjectItem menuObjectItem = new MenuObject.MenuObjectItem(mContext.getResources().getString(R.string.menu_sync), menuClickListener, MENU_UPLOAD);
        menuObject.addMenuItem(menuObjectItem);
        // The sync entry is pushed to the main screen only when one is registered; the local
        // menuObject is kept either way for this activity's own options menu.
        if (AppData.getInstance().mainActivity != null) {
            AppData.getInstance().mainActivity.setMenu(menuObject);
            AppData.getInstance().mainActivity.removeBottomMenu();
        }


        // The Realm must be open before setupRecyclerViewForBatchListCards, which queries it.
        mRealm = Realm.getDefaultInstance();
        setupRecyclerViewForBatchListCards();
        setDeleteSnackBarMessage();

        RelativeLayout batchFooterImage = findViewById(R.id.footer);
        RelativeLayout footerImage = batchFooterImage.findViewById(R.id.footer_image);
        Drawable drawable = Utils.getFooterImage(mContext);

        footerImage.setBackground(drawable);
        Point point = Utils.GetScreenSize(mContext);
        float width = point.x;
        float imageHeight = drawable.getIntrinsicHeight();
        float imageWidth = drawable.getIntrinsicWidth();
        // Only a footer wider than the screen is scaled down, keeping its aspect ratio; a narrower
        // one keeps its intrinsic size. Example: a 1440x200 image on a 1080-wide screen becomes
        // 1080 wide and (1080/1440)*200 = 150 high, since width is a float.
        if (drawable.getIntrinsicWidth() > width) {
            imageWidth = width;
            imageHeight = (width / drawable.getIntrinsicWidth()) * drawable.getIntrinsicHeight();

        }
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams((int) imageWidth, (int) imageHeight);
        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        footerImage.setLayoutParams(layoutParams);

        final Drawable backArrow = ResourcesCompat.getDrawable(getResources(), R.drawable.ic_action_ic_arrow_back_white_48dp, null);

        if (backArrow != null) {
            Drawable wrapped = DrawableCompat.wrap(backArrow);
            // mutate gives the wrapped drawable its own state, so the tint does not spread to
            // other users of the same resource.
            DrawableCompat.setTint(wrapped.mutate(), Color.parseColor(styleInitializer.getStyles().get("PrimaryColor").trim()));
            getSupportActionBar().setHomeAsUpIndicator(wrapped);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

    }

    @Override
    protected void onStop() {
        super.onStop();

    }

    @Override
    protected void onStart() {
        super.onStart();

    }

    @Override
    protected void onPause() {
        // Clearing all remaining references from this object.
        mMyApp.clearReferences(this);
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        // Clearing all remaining references from this object.
        mMyApp.clearReferences(this);
        // After close, the RealmResults held by the adapter can no longer be read.
        mRealm.close();
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {

        finish();
        super.onBackPressed();
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        // Rebuilt from scratch on each call so entries are not added twice; returning false when
        // there is no MenuObject or it is empty hides the menu.
        menu.clear();
        if (menuObject == null) {
            return false;
        }
        if (menuObject.menuList.size() == 0) {
            return false;
        }

        int i = 0;
        for (; i < menuObject.menuList.size(); i++) {
            MenuObject.MenuObjectItem menuItem = menuObject.menuList.get(i);
            // Every item shares group 0 and order 0, so they appear in the order they sit in
            // menuList.
            menu.add(0, menuItem.getMenuID(), 0, menuItem.getMenuTitle());
        }
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Only items with a non-empty title are offered to menuObject.checkAction; any item it
        // does not handle falls through to the default handling.
        if (item != null && item.getTitle() != null && !TextUtils.isEmpty(item.getTitle())) {

            if (menuObject.checkAction(item.getItemId(), item.getTitle().toString())) {
                return true;
            } else {
                return super.onOptionsItemSelected(item);
            }

        } else {
            return super.onOptionsItemSelected(item);
        }

    }

    /**
     * Shows a long snackbar only when the launching intent carries an INBOX_DELETE_MESSAGE string
     * extra; its "Action" button has no listener.
     */
    private void setDeleteSnackBarMessage() {
        Intent intent = getIntent();
        if (intent != null) {
            if (intent.hasExtra("INBOX_DELETE_MESSAGE")) {
                String message = intent.getStringExtra("INBOX_DELETE_MESSAGE");

                Snackbar snackbar = Snackbar.make(findViewById(R.id.batch_list_coordinator_layout), message, Snackbar.LENGTH_LONG)
                        .setAction("Action", null);
                snackbar.show();
            }
        }
    }

    /**
     * Sets the recyclerview for batches datalist
     */
    private void setupRecyclerViewForBatchListCards() {

        // Sorted by messageId descending, so the highest id is listed first; the results are live
        // and track later changes to the InboxMessage table.
        RealmResults<InboxMessage> batchDatalist = mRealm.where(InboxMessage.class).findAll().sort("messageId", Sort.DESCENDING);

        adapter = new MessageListAdapter(this, batchDatalist, true, false);
        recyclerViewForBatchHeaders.setAdapter(adapter);
    }

    public Activity getActivity() {
        return this;
    }


}
