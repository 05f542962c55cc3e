/*
 * Asks the remote sync service for the app version of a company, vendor and environment. It
 * returns the parsed AppVersion, or the empty one created at the start when the response reports
 * an error or anything throws.
 */
package com.eldatec.smart.sync.helper;

import android.util.Log;

import com.eldatec.smart.webservice.MySyncService;
import com.eldatec.smart.webservice.data.AppVersion;
import com.eldatec.smart.webservice.parser.AppVersionParser;

public class AppVersionServiceHelper {
    private static final String GETAPPVERSION_PROC_NAME = "appversion";
    private static final String GETAPPVERSION_PROC_DATABASE_NAME = "plexice";

    public static AppVersion getCompanyAppVersion(String companycode, String vendor, String env) {
        AppVersion appVersion = new AppVersion();

        try {

            MySyncService service = new MySyncService(false);

            // Values are joined with pipes, so A, B and C are sent as A|B|C.
            String params = companycode + "|" + vendor + "|" + env;

            service.setInfo(GETAPPVERSION_PROC_NAME, params, "", GETAPPVERSION_PROC_DATABASE_NAME);

            String response = service.connect().toString();
            if (!response.toLowerCase().contains("com/smollanmobile/error")) {
                // Drops everything up to and including the nine-character </server> tag, leaving
                // the rest for the parser.
                response = response.substring(response.indexOf("</server>") + 9);
                AppVersionParser appVersionParser = new AppVersionParser();
                appVersion = appVersionParser.parse(response);
            }
        } catch (Exception ex) {
            // Failures are only logged and never reach the caller.
            Log.e("ELDATEC", ex.getMessage(), ex);
        }

        return appVersion;
    }


}
