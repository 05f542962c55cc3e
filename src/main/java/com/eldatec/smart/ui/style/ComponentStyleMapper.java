/*
 * Keeps one shared lookup from component keys to ComponentStyle objects, and offers static helpers
 * that recolour views from the shared colour table. The lookup is built once, on the first
 * getInstance call. Its keys are Class.toString() strings ("class " followed by the full class
 * name), apart from three plain calendar-item keys. The colour helpers read a named colour from
 * StyleInitializer, which loads its table on first use, and pass it through Color.parseColor. Each
 * helper therefore needs its key to be present and to hold a parseable colour.
 */
package com.eldatec.smart.ui.style;

import android.content.Context;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioGroup;

import com.eldatec.smart.ui.components.Panel;
import com.eldatec.smart.ui.components.PictureBox;
import com.eldatec.smart.ui.components.PlexiceButton;
import com.eldatec.smart.ui.components.PlexiceCalender;
import com.eldatec.smart.ui.components.PlexiceCheckBox;
import com.eldatec.smart.ui.components.PlexiceComboBox;
import com.eldatec.smart.ui.components.PlexiceContainer;
import com.eldatec.smart.ui.components.PlexiceLabel;
import com.eldatec.smart.ui.components.PlexiceRadioButton;
import com.eldatec.smart.ui.components.PlexiceTextArea;
import com.eldatec.smart.ui.components.PlexiceTextField;
import com.eldatec.smart.ui.components.PlexiceToggleButton;
import com.eldatec.smart.ui.screen.PlexiceSignature;
import com.eldatec.smart.ui.style.componentstyles.ComponentStyle;
import com.eldatec.smart.ui.style.componentstyles.impl.LinearLayoutComponentStyle;
import com.eldatec.smart.ui.style.componentstyles.impl.PanelComponentStyle;
import com.eldatec.smart.ui.style.componentstyles.impl.PictureBoxComponentStyle;
import com.eldatec.smart.ui.style.componentstyles.impl.PlexiceActiveCalendarItemComponentStyle;
import com.eldatec.smart.ui.style.componentstyles.impl.PlexiceButtonComponentStyle;
import com.eldatec.smart.ui.style.componentstyles.impl.PlexiceButtonPhoneComponentStyle;
import com.eldatec.smart.ui.style.componentstyles.impl.PlexiceCalendarComponentStyle;
import com.eldatec.smart.ui.style.componentstyles.impl.PlexiceCalendarDateLabelComponentStyle;
import com.eldatec.smart.ui.style.componentstyles.impl.PlexiceCheckBoxComponentStyle;
import com.eldatec.smart.ui.style.componentstyles.impl.PlexiceComboBoxComponentStyle;
import com.eldatec.smart.ui.style.componentstyles.impl.PlexiceContainerComponentStyle;
import com.eldatec.smart.ui.style.componentstyles.impl.PlexiceInactiveCalendarItemComponentStyle;
import com.eldatec.smart.ui.style.componentstyles.impl.PlexiceLabelComponentStyle;
import com.eldatec.smart.ui.style.componentstyles.impl.PlexiceRadioButtonComponentStyle;
import com.eldatec.smart.ui.style.componentstyles.impl.PlexiceSignatureComponentStyle;
import com.eldatec.smart.ui.style.componentstyles.impl.PlexiceTextAreaComponentStyle;
import com.eldatec.smart.ui.style.componentstyles.impl.PlexiceTextFieldComponentStyle;
import com.eldatec.smart.ui.style.componentstyles.impl.PlexiceToggleComponentStyle;
import com.eldatec.smart.ui.style.componentstyles.impl.RadioGroupComponentStyle;

import java.util.HashMap;
import java.util.Map;

public class ComponentStyleMapper {
    /**
     * Keyed by Class.toString() output, so a lookup with a bare or simple class name finds
     * nothing.
     */
    private Map<String, ComponentStyle> mapper;
    /**
     * Created lazily by getInstance and then kept; nothing shown here resets it.
     */
    private static ComponentStyleMapper instance;
    /**
     * Holds only the Context passed to the first getInstance call.
     */
    private Context context;

    private ComponentStyleMapper(Context con) {
        this.context = con;

        mapper = new HashMap<>();

        // Phones and tablets get different button styles. The choice is made once, at
        // construction, from the first context, and is not revisited.
        if (StyleHelpers.isTablet(con)) {
            mapper.put(PlexiceButton.class.toString(), new PlexiceButtonComponentStyle());
        } else {
            mapper.put(PlexiceButton.class.toString(), new PlexiceButtonPhoneComponentStyle());
        }

        // Each style object is created once here and returned for every lookup of its key.
        mapper.put(PlexiceContainer.class.toString(), new PlexiceContainerComponentStyle());
        mapper.put(LinearLayout.class.toString(), new LinearLayoutComponentStyle());
        mapper.put(PlexiceLabel.class.toString(), new PlexiceLabelComponentStyle());
        mapper.put(PlexiceCalender.class.toString(), new PlexiceCalendarComponentStyle());
        mapper.put(PlexiceRadioButton.class.toString(), new PlexiceRadioButtonComponentStyle());
        mapper.put(PlexiceCheckBox.class.toString(), new PlexiceCheckBoxComponentStyle());

        mapper.put(PlexiceToggleButton.class.toString(), new PlexiceToggleComponentStyle());
        mapper.put(PlexiceTextArea.class.toString(), new PlexiceTextAreaComponentStyle());
        mapper.put(PlexiceSignature.class.toString(), new PlexiceSignatureComponentStyle());

        mapper.put(PlexiceComboBox.class.toString(), new PlexiceComboBoxComponentStyle());
        mapper.put(PlexiceTextField.class.toString(), new PlexiceTextFieldComponentStyle());

        mapper.put(RadioGroup.class.toString(), new RadioGroupComponentStyle());

        mapper.put(Panel.class.toString(), new PanelComponentStyle());

        mapper.put(PictureBox.class.toString(), new PictureBoxComponentStyle());
        // These three keys are plain names rather than class strings, so callers must pass them
        // exactly as written.
        mapper.put("ActiveCalendarItem", new PlexiceActiveCalendarItemComponentStyle());
        mapper.put("InactiveCalendarItem", new PlexiceInactiveCalendarItemComponentStyle());
        mapper.put("CalendarDateLabelItem", new PlexiceCalendarDateLabelComponentStyle());

    }

    /**
     * Returns null for any key not registered in the constructor, for example
     * PlexiceButton.class.getName(), which lacks the "class " prefix.
     */
    public ComponentStyle getComponentStyle(String clazz) {
        return this.mapper.get(clazz);
    }

    /**
     * Later calls ignore their argument and return the mapper that holds the first context.
     */
    public static ComponentStyleMapper getInstance(Context con) {
        if (instance == null) {
            instance = new ComponentStyleMapper(con);
        }
        return instance;
    }
    public static void StyleButtonWithSuccessColor(PlexiceButton btn,Context con)
    {
        StyleInitializer styleInit = StyleInitializer.getInstance(con);
        String colorString=  styleInit.getStyles().get("SuccessColor");
        // A missing key fails with NullPointerException at trim, and an unrecognised colour string
        // fails with IllegalArgumentException from Color.parseColor. The same holds for the other
        // colour helpers.
        btn.setBackgroundColor(Color.parseColor(styleInit.getStyles().get("SuccessColor").trim()));
    }

    public static void StyleButtonWithPrimaryColor(PlexiceButton btn,Context con)
    {
        StyleInitializer styleInit = StyleInitializer.getInstance(con);
        btn.setBackgroundColor(Color.parseColor(styleInit.getStyles().get("PrimaryColor").trim()));
    }

    public static void StyleButtonWithWarningColor(PlexiceButton btn, Context con)
    {
        StyleInitializer styleInit = StyleInitializer.getInstance(con);
        btn.setBackgroundColor(Color.parseColor(styleInit.getStyles().get("WarningColor").trim()));
    }

    /**
     * Paints the view with WarningColor in a way that depends on its type; a view of any type not
     * tested below is left unchanged.
     */
    public static void StyleComponentInErrorMode(View component, Context con)
    {
        StyleInitializer styleInit = StyleInitializer.getInstance(con);
        int warningcolor= Color.parseColor((styleInit.getStyles().get("WarningColor")).trim());
        // Toggle buttons are tested first, ahead of the general branch, and get a flat background.
        if (component instanceof PlexiceToggleButton) {
            component.setBackgroundColor(warningcolor);
        } else if (component instanceof PlexiceButton
            || component instanceof PlexiceTextField
            || component instanceof PlexiceTextArea
            || component instanceof PlexiceContainer
            || component instanceof Panel
            || component instanceof RadioGroup) {
            component.setBackgroundColor(warningcolor);
        } else if (component instanceof PlexiceComboBox) {

            // Combo boxes keep the platform dropdown shape. The stock drawable is set first and
            // then tinted, because multiply mode darkens it by the warning colour instead of
            // replacing it with a flat fill.
            component.setBackgroundResource(android.R.drawable.btn_dropdown); //Setting drop down
            component.getBackground().setColorFilter(warningcolor, PorterDuff.Mode.MULTIPLY);//Coloring
        }
    }

    /**
     * Radio buttons use ErrorColor, unlike StyleComponentInErrorMode, which uses WarningColor.
     */
    public static void StyleRadioButtonInErrorMode(PlexiceRadioButton rdbtn, Context con)
    {
        StyleInitializer styleInit = StyleInitializer.getInstance(con);
        rdbtn.setBackgroundColor(Color.parseColor(styleInit.getStyles().get("ErrorColor").trim()));
    }

    public Context getContext(){
        return this.context;
    }

}
