package com.eldatec.smart;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.eldatec.smart.smart.data.managers.SMSyncManager;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.tabs.TabLayout;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowNativeImageDecoder;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertTrue;

/**
 * The screens on a phone of 360 by 740 dp, drawn with native graphics and walked by touch from the start: sign-in,
 * the home screen, a classic form, the SM main menu and the call cycle with its tabs. Each control and text a screen
 * shows has a size and lies in the window (or in the list or scrolling view that brings it in), and each touch lands
 * on what it is aimed at. A picture of each screen is left in target/screens.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h740dp-xhdpi", shadows = ShadowNativeImageDecoder.class) // ImageDecoder's native shadow decodes the framework's nine-patches
public class ScreenWalkTest extends AppTestBase {

    @Test
    public void walkFromTheStart() throws Exception {
        Activity login = next(launch());
        usable("login", login.getWindow().getDecorView());
        type(login, R.id.login_username, "demo");
        type(login, R.id.login_password, "Demo1234");
        touch(login.findViewById(R.id.login_button));
        PlexiceActivity home = (PlexiceActivity) login(login);
        usable("home", home.getWindow().getDecorView());

        touch(projectRow(home, 101));
        usable("form", waitForForm(home).getRootView());
        backToHome(home);

        touch(projectRow(home, 102));
        waitFor("project 102 to open", () -> home.formForProject != null && screen(home) != null);
        menuTiles(home);
        usable("main-menu", home.getWindow().getDecorView());
        touch(menuTile(home, "MenuCallCycle"));
        waitFor("today's call cycle", () -> todayTab(home) != null && todayList(home).getChildCount() > 0);
        usable("call-cycle", home.getWindow().getDecorView());
        TabLayout tabs = child(screen(home).getView(), TabLayout.class);
        ViewPager pager = child(screen(home).getView(), ViewPager.class);
        for (int tab : new int[]{1, 2, 0}) {
            touch(tabs.getTabAt(tab).view);
            // the host draws no frames, so the pager's scroll is stepped here as each frame's draw steps it
            settle("call cycle tab " + tab, () -> {
                pager.computeScroll();
                return pager.getScrollX() == tab * pager.getWidth();
            });
            usable("call-cycle-tab-" + tab, home.getWindow().getDecorView());
        }
        Fragment today = todayTab(home);
        toolbarMenu(home, R.string.menu_multi_reload);
        touch(storeRow(home, "S101").findViewById(R.id.chk1));
        toolbarMenu(home, R.string.menu_multi_reload);
        Dialog confirm = shownDialog();
        usable("reload-confirm", confirm.getWindow().getDecorView());
        touch(confirm.findViewById(R.id.btnConfirm));
        waitFor("the reload", () -> !confirm.isShowing() && SMSyncManager.getInstance(home).lstDownloadMasters.isEmpty() && todayTab(home) != today);
    }

    /** Fails on a control or text the screen shows that is 0 px or lies outside the window; leaves a picture of the screen. */
    private static void usable(String screen, View window) throws Exception {
        idle();
        Bitmap picture = Bitmap.createBitmap(window.getWidth(), window.getHeight(), Bitmap.Config.ARGB_8888);
        window.draw(new Canvas(picture));
        new File("target/screens").mkdirs();
        try (FileOutputStream out = new FileOutputStream("target/screens/" + screen + ".png")) {
            picture.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        List<String> faults = new ArrayList<>();
        usable(screen, window, window, false, faults);
        assertTrue(String.join("\n", faults), faults.isEmpty());
    }

    private static boolean isControl(View view) {
        return view.getId() > 0xffffff && (view instanceof EditText || view instanceof Button || view instanceof CompoundButton
                || view instanceof Spinner || view instanceof ImageView || view instanceof TextView && ((TextView) view).length() > 0);
    }

    private static boolean holdsControl(View view) {
        if (view.getVisibility() != View.VISIBLE) return false;
        if (isControl(view)) return true;
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            if (holdsControl(((ViewGroup) view).getChildAt(i))) return true;
        }
        return false;
    }

    private static void usable(String screen, View view, View window, boolean scrolled, List<String> faults) {
        if (view.getVisibility() != View.VISIBLE) return;
        // a bottom sheet lies below the window until code shows it
        if (view.getLayoutParams() instanceof CoordinatorLayout.LayoutParams
                && ((CoordinatorLayout.LayoutParams) view.getLayoutParams()).getBehavior() instanceof BottomSheetBehavior) return;
        boolean scrolls = view instanceof ScrollView || view instanceof NestedScrollView || view instanceof HorizontalScrollView
                || view instanceof RecyclerView || view instanceof AbsListView || view instanceof ViewPager;
        if (isControl(view) || scrolls && !scrolled && holdsControl(view)) {
            int[] at = new int[2];
            view.getLocationInWindow(at);
            String name = screen + ": " + view.getClass().getSimpleName() + " " + (view.getId() <= 0xffffff ? "" : view.getResources().getResourceEntryName(view.getId()))
                    + (view instanceof TextView ? " \"" + ((TextView) view).getText() + "\"" : "") + " at " + at[0] + "," + at[1] + " " + view.getWidth() + "x" + view.getHeight();
            if (view.getWidth() == 0 || view.getHeight() == 0) faults.add(name + " is 0 px");
            else if (!scrolled && (at[0] < 0 || at[1] < 0 || at[0] + view.getWidth() > window.getWidth() || at[1] + view.getHeight() > window.getHeight())) faults.add(name + " is off the screen");
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) usable(screen, ((ViewGroup) view).getChildAt(i), window, scrolled || scrolls, faults);
        }
    }
}
