/*
 * Signs users in against the sync web service and offers two small HTTP helpers. getAuthInfo sends
 * "user|password" to the auth stored procedure through MySyncService and takes the reply as one
 * string. It cuts out the server element, treats any error text as a failed login, and otherwise
 * parses the part from the data element into AuthInfo through readAuthDataFromXMLString before
 * checking the device lock. getAuthToken builds a JSON POST from the credentials held in AppData
 * and hands it to sendPostRequest, while UrlExists only probes a URL. Outcomes come back as flags,
 * messages, empty strings or null, but sendPostRequest lets IOException through to its caller.
 */
package com.eldatec.smart.sync;

import com.eldatec.smart.R;
import com.eldatec.smart.data.AppData;
import com.eldatec.smart.device.DeviceInfo;
import com.eldatec.smart.sync.models.AuthInfoResult;
import com.eldatec.smart.ui.baseform.FormDataHelper;
import com.eldatec.smart.webservice.MySyncService;
import com.eldatec.smart.webservice.data.AuthInfo;
import com.eldatec.smart.webservice.parser.AuthenticationParser;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;

import org.json.JSONObject;

public class SyncAuthenticationHelper {

    public static final String AUTH_STORED_PROC_NAME = "auth";
    public static final String AUTH_DATABASE_NAME = "plexice";


    /**
     * Passes null device info and uses the given service URL.
     */
    public static AuthInfoResult getAuthInfo(String userName, String password, String wsUrl) {
        return getAuthInfo(userName, password, null, wsUrl);
    }

    /**
     * Passes a null URL, so setUrl is skipped and the service keeps its own address.
     */
    public static AuthInfoResult getAuthInfo(String userName, String password, DeviceInfo di) {
        return getAuthInfo(userName, password, di, null);
    }

    /**
     * Success is set only after the reply passes the error check, and the device lock test can
     * still turn it back off. Any exception on the way, including one from a malformed reply, ends
     * in the catch with the generic sync error message.
     */
    public static AuthInfoResult getAuthInfo(String userName, String password, DeviceInfo di, String wsUrl) {
        MySyncService ms = new MySyncService(false);
        DeviceInfo info = new DeviceInfo(AppData.getInstance().mainActivity);
        if (wsUrl != null)
            ms.setUrl(wsUrl);
        AuthInfoResult authInfoResult = new AuthInfoResult();
        AuthInfo ai = null;

        try {
            ms.setInfo(AUTH_STORED_PROC_NAME, String.format("%s|%s", userName, password), "", AUTH_DATABASE_NAME);

            String resultXml = ms.connect().toString();
            // For a reply like "<server>abc</server><data>...", cutting before "</server>" and
            // removing "<server>" leaves "abc". Without "</server>", indexOf gives -1 and
            // substring throws into the catch.
            String server = resultXml.substring(0, resultXml.indexOf("</server>"));
            server = server.replace("<server>", "");

            // Plain case-sensitive text match, so "Error" anywhere in the reply, even inside the
            // data, fails the login.
            if (resultXml.contains("com/smollanmobile/error") || resultXml.contains("Error")) {
                if (resultXml.contains("<ErrorDescription>")) {
                    resultXml = resultXml.substring(resultXml.indexOf("<ErrorDescription>") + "<ErrorDescription>".length(), resultXml.indexOf("</ErrorDescription>"));
                }

                // Checked after the description is cut out, then swapped for the localized text
                // before the "Error: " prefix is added.
                if (resultXml.contains("User not found"))
                    resultXml = AppData.getInstance().mainActivity.getResources().getString(R.string.user_not_found);

                resultXml = "Error: " + resultXml;

                authInfoResult.setMessage(resultXml);
                authInfoResult.setSuccessful(false);
                return authInfoResult;

            } else {

                authInfoResult.setSuccessful(true);
                authInfoResult.setServer(server);
            }

            // Parsing starts at the data element; if it is absent, indexOf returns -1 and
            // substring throws.
            resultXml = resultXml.substring(resultXml.indexOf("<data>"));
            ai = readAuthDataFromXMLString(resultXml);

            authInfoResult.setAuthInfo(ai);

            if (ai.ISDEVICELOCKED != null) {
                String imei = info.getDeviceIMEI();

                // Only the exact flag "1" locks; a device with no readable IMEI counts as a
                // mismatch and is refused.
                if (ai.ISDEVICELOCKED.equals("1") && (imei == null || !imei.equals(ai.DEVICEIDENTIFIER))) {
                    authInfoResult.setMessage(info.getContext().getApplicationContext().getResources().getString(R.string.device_IMEI_Locked));
                    authInfoResult.setSuccessful(false);
                    return authInfoResult;
                }
            }

        } catch (Exception e) {
            // ai is still null when the failure came before parsing, and the message stays unset
            // when there is no main activity.
            authInfoResult.setAuthInfo(ai);
            authInfoResult.setSuccessful(false);

            if (AppData.getInstance().mainActivity != null)
                authInfoResult.setMessage(AppData.getInstance().mainActivity.getApplicationContext().getResources().getString(R.string.error_sync));

            FormDataHelper.setError(e, "Error getting Auth Info Result");
        }
        return authInfoResult;

    }

    public static AuthInfo readAuthDataFromXMLString(String xml) {
        return new AuthenticationParser().parse(xml);
    }

    /**
     * Posts the stored user name and password as JSON. Returns the response body, an empty string
     * when the status is not 200, and null when opening the URL or sending fails.
     */
    public static String getAuthToken(String baseUrl){
        String userName = AppData.getInstance().userInfo.userName;
        String password = AppData.getInstance().userInfo.password;
        try {
            URL url = new URL(baseUrl);
            HttpURLConnection conn = (HttpURLConnection) url.openConnection();
            conn.setRequestMethod("POST");
            conn.setReadTimeout(60 * 1000 /* milliseconds */);
            conn.setConnectTimeout(60 * 1000 /* milliseconds */);
            conn.setDoInput(true);
            conn.setDoOutput(true);
            conn.setUseCaches(false);
            conn.setRequestProperty("Content-Type", "application/json");
            conn.setRequestProperty("Accept", "application/json");
            // MobileUser goes out as the string "true", not a JSON boolean, since the map holds
            // only strings.
            HashMap<String, String> postDataParams = new HashMap<String, String>();

            postDataParams.put("UserName", userName);
            postDataParams.put("Password", password);
            postDataParams.put("MobileUser", "true");

            return sendPostRequest(conn, postDataParams);
        } catch (MalformedURLException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        // Reached only after one of the exceptions above, including an IOException from
        // sendPostRequest.
        return null;
    }


    /**
     * A HEAD request with 1 s timeouts, where only status 200 counts as existing.
     * Redirects are turned off for this connection only, so a 3xx reply reads as missing.
     */
    public static boolean UrlExists(String UrlCheck)
    {
        boolean _UrlExists = false;

        try
        {
            HttpURLConnection conn = (HttpURLConnection) new URL(UrlCheck).openConnection();
            conn.setInstanceFollowRedirects(false);
            conn.setConnectTimeout(1000);
            conn.setReadTimeout(1000);
            conn.setRequestMethod("HEAD");
            // getResponseCode opens the connection; a timeout or any other exception is caught and
            // yields false.
            int responseCode = conn.getResponseCode();
            if(responseCode == HttpURLConnection.HTTP_OK){
                _UrlExists = true;
            }
        }
        catch (Exception e)
        {
            e.printStackTrace();
            _UrlExists = false;
        }

        return _UrlExists;
    }


    /**
     * Connects, writes the map as one JSON object, and reads the body only for status 200, so any
     * other status returns an empty string. The connection is closed in finally even when an
     * IOException escapes to the caller.
     */
    public static String sendPostRequest(HttpURLConnection conn, HashMap<String, String> postDataParams) throws IOException {
        StringBuilder builder = new StringBuilder();
        try {
            conn.connect();

            OutputStream os = conn.getOutputStream();
            // No charset is given, so the request is written in the platform default, while the
            // reply below is read as UTF-8.
            OutputStreamWriter out = new OutputStreamWriter(os);
            JSONObject jsonObject = new JSONObject(postDataParams);
            String json = jsonObject.toString();
            out.write(json);
            out.flush();
            out.close();

            int responseCode = conn.getResponseCode();

            if (responseCode == HttpURLConnection.HTTP_OK) {
                InputStreamReader in = new InputStreamReader(conn.getInputStream(), StandardCharsets.UTF_8);
                BufferedReader reader = new BufferedReader(in);
                String line = null;
                while ((line = reader.readLine()) != null) {
                    // Every line gets a trailing newline, so a one-line body "ok" comes back as
                    // "ok\n".
                    builder.append(line + "\n");
                }
            }

        } finally {
            if (conn != null) {
                conn.disconnect();
            }
        }
        return builder.toString();
    }
}
