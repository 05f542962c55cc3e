/*
 * Builds a context whose configuration carries the locale chosen at login. wrap maps the saved
 * display name to a locale as LanguageUtils.initLanguage does, and sets it as the JVM default. It
 * then writes the locale into the configuration through the setter suited to the API level and
 * wraps the context from createConfigurationContext. The four static helpers hide the move from
 * the deprecated locale field to the locale list added in Android N.
 */
package com.eldatec.smart.smart.utils;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.res.Configuration;
import android.os.Build;

import com.eldatec.smart.login.LoginActivity;

import java.util.Locale;

public class MyContextWrapper extends ContextWrapper {

    public MyContextWrapper(Context base) {
        super(base);
    }

    @SuppressWarnings("deprecation")
    public static ContextWrapper wrap(Context context) {
        // This Configuration object is the one changed below and then handed to
        // createConfigurationContext.
        Configuration config = context.getResources().getConfiguration();
        Locale sysLocale = null;
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.N) {
            sysLocale = getSystemLocale(config);
        } else {
            sysLocale = getSystemLocaleLegacy(config);
        }
        String language = LoginActivity.getLanguage(context.getApplicationContext());
        Locale locale = null;
        String lang = "";
        String coun = "";
        // Names match case-sensitively, and any unmatched name yields an empty code and a locale
        // with no language. "Traditional Chinese" becomes "zh_rTW", which the split below turns
        // into language zh and country TW by dropping the "r".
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
        Locale.setDefault(locale);
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.N) {
            setSystemLocale(config, locale);
        } else {
            setSystemLocaleLegacy(config, locale);
        }
        // The new context's resources use this configuration; the wrapper adds no behavior of its
        // own.
        context = context.createConfigurationContext(config);
        return new MyContextWrapper(context);
    }

    @SuppressWarnings("deprecation")
    public static Locale getSystemLocaleLegacy(Configuration config) {
        return config.locale;
    }

    @TargetApi(android.os.Build.VERSION_CODES.N)
    public static Locale getSystemLocale(Configuration config) {
        return config.getLocales().get(0);
    }

    @SuppressWarnings("deprecation")
    public static void setSystemLocaleLegacy(Configuration config, Locale locale) {
        config.locale = locale;
    }

    @TargetApi(android.os.Build.VERSION_CODES.N)
    public static void setSystemLocale(Configuration config, Locale locale) {
        // On N and later, setLocale replaces the locale list with this single locale.
        config.setLocale(locale);
    }
}
