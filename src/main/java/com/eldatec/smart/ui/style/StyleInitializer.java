/*
 * Holds one shared table of style values, mostly colour strings plus header and footer image data,
 * and styles buttons, layouts and tabs from it. On the first getInstance call, the table is filled
 * with defaults from app resources and then overlaid with every Setting row from the default
 * Realm. A stored setting replaces the default of the same name, while an empty stored value
 * leaves the default in place. The table is a static field that the constructor replaces, so
 * building another instance empties it until setInstance reloads it. The apply methods read
 * PrimaryColor and TertiaryColor from the table and build state-dependent drawables and text
 * colours from them.
 */
package com.eldatec.smart.ui.style;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.LinearLayout;

import com.google.android.material.tabs.TabLayout;
import com.eltatro.util.StringUtil;
import com.eldatec.smart.R;
import com.eldatec.smart.sync.models.Setting;
import com.eldatec.smart.ui.components.PlexiceButton;

import io.realm.Realm;
import io.realm.RealmQuery;
import io.realm.RealmResults;

import java.util.HashMap;
import java.util.Map;

public class StyleInitializer {

    private static StyleInitializer instance;

    /**
     * Static and shared by every instance. getStyles hands out this live map, so a change made
     * through it is seen by all callers.
     */
    private static HashMap<String, String> styles;

    /**
     * Replaces the static map with an empty one. An instance built directly has no styles until
     * setInstance fills the map again.
     */
    public StyleInitializer() {
        styles = new HashMap<>();
    }

    public static StyleInitializer getInstance(Context con) {
        // The table is loaded here only once. After that, changed Setting rows are picked up only
        // through setInstance.
        if (instance == null) {
            instance = new StyleInitializer();
            // Defaults go in before stored settings so that the settings overwrite them.
            setDefaultStyles(con);
            setStyles();
        }
        return instance;
    }

    /**
     * Swaps the shared instance, then reloads defaults and stored settings into the static map.
     * Passing a freshly built StyleInitializer clears the old entries first, because its
     * constructor has already replaced the map.
     */
    public static void setInstance(StyleInitializer styleIns, Context con) {
        StyleInitializer.instance = styleIns;
        setDefaultStyles(con);
        setStyles();
    }

    private static void setDefaultStyles(Context con)
    {
        styles.put("PrimaryColor", con.getString(R.string.default_primary_color));
        styles.put("SecondaryColor", con.getString(R.string.default_secondary_color));
        styles.put("TertiaryColor", con.getString(R.string.default_tertiary_color));
        styles.put("ErrorColor", con.getString(R.string.default_error_color));
        styles.put("WarningColor", con.getString(R.string.default_warning_color));
        styles.put("InformationColor", con.getString(R.string.default_information_color));
        styles.put("SuccessColor", con.getString(R.string.default_success_color));
        styles.put("BackgroundColor", con.getString(R.string.default_background_color));
        // Header and footer images are kept as string arrays in resources and are joined here,
        // with no separator, into one string.
        styles.put("HeaderImage", TextUtils.join("", con.getResources().getStringArray(R.array.default_header)));
        styles.put("FooterImage", TextUtils.join("", con.getResources().getStringArray(R.array.default_footer)));
    }

    /**
     * Only a non-empty '#' value shorter than 7 characters of a setting whose name contains "Color"
     * is rewritten: '#' followed by the characters at indices 1, 2 and 3, each doubled, so "#1A7"
     * becomes "#11AA77". Every other value, null and named colours included, is returned unchanged.
     */
    private static String  validateColors(String settingName, String colorVal)
    {
        if(!StringUtil.isNullorEmpty(colorVal) && colorVal.length()<7 && colorVal.startsWith("#") && settingName.contains("Color")){
            return "" + '#'+colorVal.charAt(1)+colorVal.charAt(1)+colorVal.charAt(2)+colorVal.charAt(2)+colorVal.charAt(3)+colorVal.charAt(3);
        } else {
            return colorVal;
        }
    }
    public HashMap<String, String> getStyles() {
        return styles;
    }
    /**
     * Returns null for a name that is neither a default nor a stored setting.
     */
    public String getStyle(String styleName) {
        return styles.get(styleName);
    }

    private static void setStyles() {
        // Realm must already be configured before this call. The instance is closed only after the
        // loop, because query results cannot be read once it is closed.
        Realm realm1 = Realm.getDefaultInstance();
        RealmQuery<Setting> settingRealmQuery = realm1.where(Setting.class);
        RealmResults<Setting> sList = settingRealmQuery.findAll();
        for (Setting s : sList) {
            String tempKey = s.getSettingName();
            String value =  validateColors(tempKey, s.getSettingValue());
            // Null or empty values are skipped so the resource default survives; for example, an
            // empty PrimaryColor row leaves the default primary colour in place.
            if(!StringUtil.isNullorEmpty(value))
                styles.put(tempKey, value);
        }
        realm1.close();
    }
    /**
     * Sets a background and text colours that swap on press. Enabled shows a PrimaryColor fill
     * with TertiaryColor text, pressed shows a TertiaryColor fill with PrimaryColor text, and
     * disabled shows grey text on a grey fill.
     */
    public void applyStylestoButton(PlexiceButton v) {

        GradientDrawable gd = new GradientDrawable();
        gd.setColor(Color.parseColor(this.getStyles().get("PrimaryColor").trim()));
        // The radius is in pixels, not density-independent units, so the rounding looks smaller on
        // denser screens.
        gd.setCornerRadius(4);
        ColorDrawable disabled = new ColorDrawable(Color.parseColor(this.getStyles().get("TertiaryColor").trim()));

        // A fixed grey for the disabled state, independent of the stored colours.
        ColorDrawable notdisabled = new ColorDrawable(Color.parseColor("#C6C6C6"));
        StateListDrawable state = new StateListDrawable();
        // StateListDrawable uses the first matching entry, so pressed is added before enabled.
        // Otherwise an enabled, pressed button would match the enabled entry and never change.
        state.addState(new int[]{android.R.attr.state_pressed}, disabled);
        state.addState(new int[]{android.R.attr.state_enabled}, gd);
        state.addState(new int[]{-android.R.attr.state_enabled}, notdisabled);

        v.setBackground(state);

        // ColorStateList:
        int[][] states = new int[][]{
                new int[]{-android.R.attr.state_enabled}, // disabled
                new int[]{android.R.attr.state_pressed}, // pressed
                new int[]{}  // enabled

        };

        // Colours line up by index with states, and ColorStateList also takes the first match.
        // Disabled wins over pressed, and the final empty state set matches every remaining state,
        // so it acts as the default.
        int[] colors = new int[]{
                Color.parseColor("#A2A2A2") ,
                Color.parseColor(this.getStyles().get("PrimaryColor").trim()),
                Color.parseColor(this.getStyles().get("TertiaryColor").trim())
        };

        ColorStateList myList = new ColorStateList(states, colors);
        v.setTextColor(myList);
    }
    /**
     * Builds the same background and text colours as the PlexiceButton overload, for a plain
     * Button.
     */
    public void applyStylestoButton(Button v) {

        GradientDrawable gd = new GradientDrawable();
        gd.setColor(Color.parseColor(this.getStyles().get("PrimaryColor").trim()));
        gd.setCornerRadius(4);
        ColorDrawable disabled = new ColorDrawable(Color.parseColor(this.getStyles().get("TertiaryColor").trim()));
        ColorDrawable notdisabled = new ColorDrawable(Color.parseColor("#C6C6C6"));
        StateListDrawable state = new StateListDrawable();
        state.addState(new int[]{android.R.attr.state_pressed}, disabled);
        state.addState(new int[]{android.R.attr.state_enabled}, gd);
        state.addState(new int[]{-android.R.attr.state_enabled}, notdisabled);

        v.setBackground(state);

        // ColorStateList:
        int[][] states = new int[][]{
                new int[]{-android.R.attr.state_enabled}, // disabled
                new int[]{android.R.attr.state_pressed}, // pressed
                new int[]{}  // enabled

        };

        int[] colors = new int[]{
                Color.parseColor("#A2A2A2") ,
                Color.parseColor(this.getStyles().get("PrimaryColor").trim()),
                Color.parseColor(this.getStyles().get("TertiaryColor").trim())
        };

        ColorStateList myList = new ColorStateList(states, colors);
        v.setTextColor(myList);
    }
    /**
     * Gives a LinearLayout the same three-state background as the buttons.
     */
    public void applyStylestoLayout(LinearLayout v) {

        GradientDrawable gd = new GradientDrawable();
        gd.setColor(Color.parseColor(this.getStyles().get("PrimaryColor").trim()));
        gd.setCornerRadius(4);
        ColorDrawable disabled = new ColorDrawable(Color.parseColor(this.getStyles().get("TertiaryColor").trim()));
        ColorDrawable notdisabled = new ColorDrawable(Color.parseColor("#C6C6C6"));
        StateListDrawable state = new StateListDrawable();
        state.addState(new int[]{android.R.attr.state_pressed}, disabled);
        state.addState(new int[]{android.R.attr.state_enabled}, gd);
        state.addState(new int[]{-android.R.attr.state_enabled}, notdisabled);

        v.setBackground(state);

        // ColorStateList:
        int[][] states = new int[][]{
                new int[]{-android.R.attr.state_enabled}, // disabled
                new int[]{android.R.attr.state_pressed}, // pressed
                new int[]{}  // enabled

        };

        int[] colors = new int[]{
                Color.parseColor("#A2A2A2") ,
                Color.parseColor(this.getStyles().get("PrimaryColor").trim()),
                Color.parseColor(this.getStyles().get("TertiaryColor").trim())
        };

        ColorStateList myList = new ColorStateList(states, colors);
    }
    /**
     * Gives the TabLayout view itself the same three-state background. Tab text and the indicator
     * are not touched here.
     */
    public void applyStylestoTabs(TabLayout v) {

        GradientDrawable gd = new GradientDrawable();
        gd.setColor(Color.parseColor(this.getStyles().get("PrimaryColor").trim()));
        gd.setCornerRadius(4);
        ColorDrawable disabled = new ColorDrawable(Color.parseColor(this.getStyles().get("TertiaryColor").trim()));
        ColorDrawable notdisabled = new ColorDrawable(Color.parseColor("#C6C6C6"));
        StateListDrawable state = new StateListDrawable();
        state.addState(new int[]{android.R.attr.state_pressed}, disabled);
        state.addState(new int[]{android.R.attr.state_enabled}, gd);
        state.addState(new int[]{-android.R.attr.state_enabled}, notdisabled);

        v.setBackground(state);

        // ColorStateList:
        int[][] states = new int[][]{
                new int[]{-android.R.attr.state_enabled}, // disabled
                new int[]{android.R.attr.state_pressed}, // pressed
                new int[]{}  // enabled

        };

        int[] colors = new int[]{
                Color.parseColor("#A2A2A2") ,
                Color.parseColor(this.getStyles().get("PrimaryColor").trim()),
                Color.parseColor(this.getStyles().get("TertiaryColor").trim())
        };

        ColorStateList myList = new ColorStateList(states, colors);
    }

}
