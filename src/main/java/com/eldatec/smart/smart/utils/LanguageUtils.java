/*
 * Pushes translated captions from the database onto an activity's views, and sets the app-wide
 * locale from the language saved at login. setLanguage and setLanguageActivity run the same loop.
 * Each fetches the rows for a form name and language, turns each row's control name into a
 * resource id, finds that view and sets its text, hint, prompt or title according to the row's
 * type. They differ only in the field they read, so the constructor used decides which of them
 * works. initLanguage is static and separate: it changes the default Locale and the application
 * resources' configuration, so string resources resolved afterwards follow the chosen language.
 */
package com.eldatec.smart.smart.utils;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.view.MenuItem;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.eldatec.smart.database.PlexiceDBHelper;
import com.eldatec.smart.login.LoginActivity;
import com.eldatec.smart.smart.data.model.SMLanguage;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class LanguageUtils {
    /**
     * Set only by the Activity constructor and read only by setLanguage; with the other
     * constructor it stays null.
     */
    private Activity context;
    /**
     * Set only by the Context constructor and read only by setLanguageActivity, which casts it to
     * Activity, so it must be an Activity when that method runs.
     */
    private Context activityContext;

    public LanguageUtils(Activity context) {
        this.context = context;
    }

    public LanguageUtils(Context activityContext) {
        this.activityContext = activityContext;
    }

    /**
     * Each row's type, compared ignoring case, picks the widget and setter: Label and Button set
     * the text, Text sets the hint, Spinner the prompt, and Toolbar the title. Rows of any other
     * type are skipped. Every row has its own try, so a row whose id names no view, or a view of
     * another class, is dropped and the rest still apply. The outer try swallows a failing query,
     * leaving the screen unchanged.
     */
    public void setLanguage(String FormName, String language, PlexiceDBHelper plexiceDBHelper) {
        try {
            int lbldesc;
            List<SMLanguage> arrayList = new ArrayList<>();
            arrayList = plexiceDBHelper.getLangmaster(FormName,language);
            for (SMLanguage smLanguage : arrayList) {
                if (smLanguage.getType().equalsIgnoreCase("Label")) {
                    try {
                        // getIdentifier turns the stored id name into the generated int id of this
                        // package, and returns 0 when no id of that name exists.
                        lbldesc = context.getResources().getIdentifier(smLanguage.getControl_ID(), "id", context.getPackageName());
                        TextView lbltext = this.context.findViewById(lbldesc);
                        lbltext.setText(smLanguage.getControl_Name());
                    } catch (Exception ignored) {
                    }
                } else if (smLanguage.getType().equalsIgnoreCase("Button")) {
                    try {
                        lbldesc = context.getResources().getIdentifier(smLanguage.getControl_ID(), "id", context.getPackageName());
                        Button lbltext = this.context.findViewById(lbldesc);
                        lbltext.setText(smLanguage.getControl_Name());
                    } catch (Exception ignored) {
                    }
                } else if (smLanguage.getType().equalsIgnoreCase("Text")) {
                    try {
                        lbldesc = context.getResources().getIdentifier(smLanguage.getControl_ID(), "id", context.getPackageName());
                        EditText lbltext = this.context.findViewById(lbldesc);
                        // Text rows change the hint, not the typed content, so user input is left
                        // untouched.
                        lbltext.setHint(smLanguage.getControl_Name());
                    } catch (Exception ignored) {
                    }
                } else if (smLanguage.getType().equalsIgnoreCase("Spinner")) {
                    try {
                        lbldesc = context.getResources().getIdentifier(smLanguage.getControl_ID(), "id", context.getPackageName());
                        Spinner lbltext = this.context.findViewById(lbldesc);
                        lbltext.setPrompt(smLanguage.getControl_Name());
                    } catch (Exception ignored) {
                    }
                } else if (smLanguage.getType().equalsIgnoreCase("MenuItem")) {
                    try {
                        lbldesc = context.getResources().getIdentifier(smLanguage.getControl_ID(), "string", context.getPackageName());
                        MenuItem lbltext = this.context.findViewById(lbldesc);
                        lbltext.setTitle(smLanguage.getControl_Name());
                    } catch (Exception ignored) {
                    }
                } else if (smLanguage.getType().equalsIgnoreCase("Toolbar")) {
                    try {
                        lbldesc = context.getResources().getIdentifier(smLanguage.getControl_ID(), "id", context.getPackageName());
                        Toolbar lbltext = this.context.findViewById(lbldesc);
                        lbltext.setTitle(smLanguage.getControl_Name());
                    } catch (Exception ignored) {
                    }
                }
            }

        } catch (Exception e) {

        }
    }


    /**
     * Same row handling as setLanguage, but reads the Context field. If that context is not an
     * Activity, the cast fails inside each row's try and no view changes.
     */
    public void setLanguageActivity(String FormName, String language, PlexiceDBHelper plexiceDBHelper) {
        try {
            int lbldesc;
            List<SMLanguage> arrayList = new ArrayList<>();
            arrayList = plexiceDBHelper.getLangmaster(FormName,language);
            for (SMLanguage smLanguage : arrayList) {
                if (smLanguage.getType().equalsIgnoreCase("Label")) {
                    try {
                        lbldesc = activityContext.getResources().getIdentifier(smLanguage.getControl_ID(), "id", activityContext.getPackageName());
                        TextView lbltext = ((Activity) activityContext).findViewById(lbldesc);
                        lbltext.setText(smLanguage.getControl_Name());
                    } catch (Exception ignored) {
                    }
                } else if (smLanguage.getType().equalsIgnoreCase("Button")) {
                    try {
                        lbldesc = activityContext.getResources().getIdentifier(smLanguage.getControl_ID(), "id", activityContext.getPackageName());
                        Button lbltext = ((Activity) activityContext).findViewById(lbldesc);
                        lbltext.setText(smLanguage.getControl_Name());
                    } catch (Exception ignored) {
                    }
                } else if (smLanguage.getType().equalsIgnoreCase("Text")) {
                    try {
                        lbldesc = activityContext.getResources().getIdentifier(smLanguage.getControl_ID(), "id", activityContext.getPackageName());
                        EditText lbltext = ((Activity) activityContext).findViewById(lbldesc);
                        lbltext.setHint(smLanguage.getControl_Name());
                    } catch (Exception ignored) {
                    }
                } else if (smLanguage.getType().equalsIgnoreCase("Spinner")) {
                    try {
                        lbldesc = activityContext.getResources().getIdentifier(smLanguage.getControl_ID(), "id", activityContext.getPackageName());
                        Spinner lbltext = ((Activity) activityContext).findViewById(lbldesc);
                        lbltext.setPrompt(smLanguage.getControl_Name());
                    } catch (Exception ignored) {
                    }
                } else if (smLanguage.getType().equalsIgnoreCase("MenuItem")) {
                    try {
                        lbldesc = activityContext.getResources().getIdentifier(smLanguage.getControl_ID(), "string", activityContext.getPackageName());
                        MenuItem lbltext = ((Activity) activityContext).findViewById(lbldesc);
                        lbltext.setTitle(smLanguage.getControl_Name());
                    } catch (Exception ignored) {
                    }
                } else if (smLanguage.getType().equalsIgnoreCase("Toolbar")) {
                    try {
                        lbldesc = activityContext.getResources().getIdentifier(smLanguage.getControl_ID(), "id", activityContext.getPackageName());
                        Toolbar lbltext = ((Activity)activityContext).findViewById(lbldesc);
                        lbltext.setTitle(smLanguage.getControl_Name());
                    } catch (Exception ignored) {
                    }
                }
            }

        } catch (Exception e) {

        }
    }

    /**
     * Maps the display name saved at login to a language code and makes it the default locale for
     * the process and the application resources. Names match case-sensitively, so any other name,
     * such as "english", falls to the default branch and yields an empty code, which builds a
     * Locale with no language.
     */
    public static void initLanguage(Context context) {
        String language = LoginActivity.getLanguage(context.getApplicationContext());
        Locale locale = null;
        String lang = "";
        String coun = "";
        switch (language) {

            case "English":
                language = "EN";
                break;
            case "Thai":
                language = "TH";
                break;
            case "Vietnamese":
                language = "VI";
                break;
            case "Arabic":
                language = "AR";
                break;
            case "Portuguese":
                language = "PT";
                break;
            case "Chinese":
                language = "ZH";
                break;
            case "Traditional Chinese":
                language = "zh_rTW";
                break;
            case "French":
                language = "FR";
                break;
            default:
                language = "";
                break;
        }
        // Example: "Traditional Chinese" gives "zh_rTW", which splits into "zh" and "rTW". The
        // leading "r" is dropped, so the locale is zh with country TW. Codes without an underscore
        // give a language-only locale; Locale stores the language in lower case, so "EN" becomes
        // en.
        if (language.contains("_")) {
            String[] languageArrary = language.split("_");
            lang = languageArrary[0];
            // "zh_rTW" style codes: the country part follows an "r" prefix
            if (languageArrary.length == 2 && languageArrary[1].startsWith("r")) {
                String countryCode = languageArrary[1];
                coun = countryCode.substring(1, countryCode.length());
            }
            locale = new Locale(lang, coun);
        } else {
            lang = language;
            locale = new Locale(lang);
        }
        // Setting the JVM default as well keeps Locale.getDefault() users, such as formatters, in
        // step with the resources.
        Locale.setDefault(locale);
        Configuration config = new Configuration();
        config.locale = locale;
        // The update goes to the application context's resources, not to the context passed in,
        // using their current display metrics.
        context.getApplicationContext().getResources().updateConfiguration(config, context.getApplicationContext().getResources().getDisplayMetrics());
    }
}
