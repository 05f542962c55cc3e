/*
 * Part of the stand-in for the app's server (see Server): sign-in and accounts. It accepts the users listed
 * in users.json (user name, password, locked and password-expired flags, projects, users they may
 * impersonate, aliases, device lock) of the company in company.json, issues tokens for the Authorization
 * header (valid for the TokenLifeTimeHrs setting), and answers accounts/authmobile, accounts/setting,
 * accounts/forgetpassword, accounts/updatepassword and accounts/impersonate/{id}. Password changes are
 * kept in memory for the server's lifetime.
 */
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.regex.PatternSyntaxException;

final class Accounts {

    /** A user of users.json, with the changes made through this server applied. */
    static final class User {
        final long id;
        final String username;
        final String password;
        final boolean locked;
        final boolean passwordExpired;
        final JsonObject json;

        User(JsonObject json, String password, boolean passwordExpired) {
            this.json = json;
            this.id = Json.number(json, "UserId", 0);
            this.username = Json.string(json, "Username");
            this.password = password;
            this.locked = Json.flag(json, "Locked");
            this.passwordExpired = passwordExpired;
        }

        String displayName() {
            return Json.string(json, "DisplayName", username);
        }

        List<Integer> projects() {
            List<Integer> ids = new ArrayList<>();
            for (JsonElement id : Json.array(json, "Projects")) {
                ids.add(id.getAsInt());
            }
            return ids;
        }

        boolean canImpersonate(long userId) {
            for (JsonElement id : Json.array(json, "CanImpersonate")) {
                if (id.getAsLong() == userId) {
                    return true;
                }
            }
            return false;
        }
    }

    /** A signed-in session: the token the app sends, and what the server issued with it. */
    static final class Session {
        final String token = UUID.randomUUID().toString().replace("-", "");
        final String transactionGuid = UUID.randomUUID().toString();
        final String blobSignature = UUID.randomUUID().toString().replace("-", "");
        final long expiresAt;
        volatile User user;

        Session(User user, long expiresAt) {
            this.user = user;
            this.expiresAt = expiresAt;
        }

        boolean expired() {
            return expiresAt > 0 && System.currentTimeMillis() > expiresAt;
        }
    }

    private final Server server;
    private final Map<String, Session> sessions = new ConcurrentHashMap<>();
    private final Map<Long, String> changedPasswords = new ConcurrentHashMap<>();

    Accounts(Server server) {
        this.server = server;
    }

    // ---- users and sessions ---------------------------------------------------------------------

    User user(String username) throws IOException {
        for (JsonElement element : server.data.users()) {
            JsonObject json = element.getAsJsonObject();
            if (Json.string(json, "Username").equalsIgnoreCase(username.trim())) {
                return withChanges(json);
            }
        }
        return null;
    }

    User user(long userId) throws IOException {
        for (JsonElement element : server.data.users()) {
            JsonObject json = element.getAsJsonObject();
            if (Json.number(json, "UserId", -1) == userId) {
                return withChanges(json);
            }
        }
        return null;
    }

    private User withChanges(JsonObject json) {
        String changed = changedPasswords.get(Json.number(json, "UserId", 0));
        return changed != null ? new User(json, changed, false) : new User(json, Json.string(json, "Password"), Json.flag(json, "PasswordExpired"));
    }

    Session session(Exchange ex) {
        String authorization = ex.header("Authorization");
        if (authorization == null || !authorization.regionMatches(true, 0, "Bearer ", 0, 7)) {
            return null;
        }
        Session session = sessions.get(authorization.substring(7).trim());
        return session == null || session.expired() ? null : session;
    }

    /** The session a blob request's shared access signature belongs to, or null. */
    Session sessionForSignature(String signature) {
        for (Session session : sessions.values()) {
            if (session.blobSignature.equals(signature) && !session.expired()) {
                return session;
            }
        }
        return null;
    }

    /** The session whose transaction GUID this is (the SOAP services are called with it), or null. */
    Session sessionForTransaction(String transactionGuid) {
        for (Session session : sessions.values()) {
            if (session.transactionGuid.equalsIgnoreCase(transactionGuid) && !session.expired()) {
                return session;
            }
        }
        return null;
    }

    Session open(User user) throws IOException {
        double hours;
        try {
            hours = Double.parseDouble(Data.setting(server.data.company(), "TokenLifeTimeHrs").trim());
        } catch (NumberFormatException e) {
            hours = 0;
        }
        long expiresAt = hours > 0 ? System.currentTimeMillis() + (long) (hours * 3600000L) : 0;
        Session session = new Session(user, expiresAt);
        sessions.put(session.token, session);
        return session;
    }

    /** The blob container of the company: its database name in lower case, letters and digits only. */
    String container() throws IOException {
        return Json.string(server.data.company(), "DatabaseName").toLowerCase(Locale.ENGLISH).replaceAll("[^a-z0-9]", "");
    }

    // ---- endpoints ----------------------------------------------------------------------------------

    /** POST accounts/authmobile {Username, Password, CurrentAppVersion}: AuthDetailModel. */
    void authMobile(Exchange ex) throws IOException {
        JsonObject body = ex.jsonObject();
        String username = Json.string(body, "Username");
        String password = Json.string(body, "Password");
        User user = username.trim().isEmpty() ? null : user(username);

        JsonObject answer = new JsonObject();
        if (user != null && user.locked) {
            answer.addProperty("Authenticated", false);
            answer.addProperty("AuthenticationStatus", "2");
            answer.addProperty("LockUser", 1);
            answer.addProperty("StatusCode", "423");
            answer.addProperty("StatusMessage", "This account is locked. Please contact your administrator.");
            answer.addProperty("Message", "USER_LOCKED");
            ex.sendJson(200, answer);
            return;
        }
        if (user == null || !user.password.equals(password)) {
            answer.addProperty("Authenticated", false);
            answer.addProperty("AuthenticationStatus", "2");
            answer.addProperty("LockUser", 0);
            answer.addProperty("StatusCode", "401");
            answer.addProperty("StatusMessage", "Invalid user name or password.");
            answer.addProperty("Message", "USER_NOT_FOUND");
            ex.sendJson(200, answer);
            return;
        }

        Session session = open(user);
        JsonObject company = server.data.company();
        answer.addProperty("Token", session.token);
        answer.addProperty("Authenticated", true);
        answer.addProperty("AuthenticationStatus", user.passwordExpired ? "1" : "0");
        answer.addProperty("StatusCode", "200");
        answer.addProperty("StatusMessage", user.passwordExpired ? "The password has expired." : "Signed in.");
        answer.addProperty("PasswordExpired", user.passwordExpired ? 1 : 0);
        if (user.passwordExpired) {
            answer.addProperty("PasswordValidationExpression", Data.setting(company, "PasswordValidationExpression"));
            answer.addProperty("RequiredPasswordComplexity", Data.setting(company, "RequiredPasswordComplexity"));
        }
        answer.addProperty("UserId", user.id);
        answer.addProperty("LockUser", 0);
        answer.addProperty("DisplayName", user.displayName());
        answer.addProperty("DisplayUrl", Data.substitute(Json.string(user.json, "DisplayUrl"), ex.baseUrl));
        addServerDetails(answer, ex, session, company);
        ex.sendJson(200, answer);
    }

    private void addServerDetails(JsonObject answer, Exchange ex, Session session, JsonObject company) throws IOException {
        answer.addProperty("CompanyId", Json.number(company, "CompanyId", 0));
        answer.addProperty("ApiUrl", ex.baseUrl + "api/");
        answer.addProperty("SoapUrl", ex.baseUrl + "soap/");
        answer.addProperty("DatabaseName", Json.string(company, "DatabaseName"));
        answer.addProperty("SyncTimeInMinutes", Json.number(company, "SyncTimeInMinutes", 0));
        answer.addProperty("TransactionGuid", session.transactionGuid);
        answer.addProperty("BlobStorageUrl", ex.baseUrl + "blob/" + container());
        answer.addProperty("BlobStorageToken", blobToken(session));
        answer.addProperty("BlobStorageAccount", Json.string(company, "BlobStorageAccount"));
    }

    /**
     * The shared access signature query the app appends to the container URL. Its signature stands for
     * the session, so it ends with it.
     */
    private static String blobToken(Session session) {
        // Unlike an Azure service SAS, this query has no expiry (se), and its sig is a random
        // per-session value rather than an HMAC-SHA256 over the other fields; Blob only compares
        // sig with the live sessions.
        return "?sv=2015-04-05&sr=c&sp=rwdl&sig=" + session.blobSignature;
    }

    /** POST accounts/setting {CurrentAppVersion}: SettingDetailModel, with the company's settings rows and then the user's own. */
    void setting(Exchange ex, Session session) throws IOException {
        User user = session.user;
        JsonObject company = server.data.company();
        JsonObject answer = new JsonObject();

        JsonArray aliases = new JsonArray();
        for (JsonElement element : Json.array(user.json, "Aliases")) {
            JsonObject alias = element.getAsJsonObject().deepCopy();
            alias.addProperty("UserAccountId", String.valueOf(user.id));
            aliases.add(alias);
        }
        answer.add("Aliases", aliases);
        answer.add("AppVersion", appVersion(company, Json.object(ex.jsonObject(), "CurrentAppVersion"), ex.baseUrl));

        JsonArray impersonable = new JsonArray();
        for (JsonElement element : Json.array(user.json, "CanImpersonate")) {
            User other = user(element.getAsLong());
            if (other != null) {
                JsonObject row = new JsonObject();
                row.addProperty("UserAccountId", String.valueOf(other.id));
                row.addProperty("DisplayName", other.displayName());
                row.addProperty("Username", other.username);
                impersonable.add(row);
            }
        }
        answer.add("ImpersonableUsers", impersonable);
        JsonArray settings = Json.array(company, "Settings").deepCopy();
        settings.addAll(Json.array(user.json, "Settings"));
        answer.add("Settings", Data.substitute(settings, ex.baseUrl));
        answer.addProperty("Authenticated", true);
        answer.addProperty("AuthenticationStatus", user.passwordExpired ? "1" : "0");
        answer.addProperty("UserId", user.id);
        answer.addProperty("DeviceIdentifier", Json.string(user.json, "DeviceIdentifier"));
        answer.addProperty("LockDevice", Json.flag(user.json, "LockDevice"));
        answer.addProperty("CompanyName", Json.string(company, "CompanyName"));
        answer.addProperty("PasswordExpired", user.passwordExpired ? 1 : 0);
        answer.addProperty("SyncDate", new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.ENGLISH).format(new Date()));
        addServerDetails(answer, ex, session, company);
        ex.sendJson(200, answer);
    }

    /**
     * The company's app version compared with the one the device runs: an upgrade is available when the
     * device's is older than Version, required when older than MinimumVersion, with the days left until
     * UpgradeBy.
     */
    private static JsonObject appVersion(JsonObject company, JsonObject current, String baseUrl) {
        JsonObject latest = Json.object(company, "AppVersion");
        String deviceVersion = Json.string(current, "Version");
        String version = Json.string(latest, "Version");
        boolean available = !deviceVersion.isEmpty() && compareVersions(deviceVersion, version) < 0;
        String minimum = Json.string(latest, "MinimumVersion");
        boolean required = !deviceVersion.isEmpty() && !minimum.isEmpty() && compareVersions(deviceVersion, minimum) < 0;
        int daysRemaining = 0;
        Date upgradeBy = Data.parseDate(Json.string(latest, "UpgradeBy"));
        if (available && upgradeBy != null) {
            daysRemaining = (int) Math.max(0, (upgradeBy.getTime() - System.currentTimeMillis()) / 86400000L);
        }
        JsonObject answer = new JsonObject();
        answer.addProperty("AppVersionId", Json.string(latest, "AppVersionId"));
        answer.addProperty("Version", version);
        answer.addProperty("DateTime", Json.string(latest, "DateTime"));
        answer.addProperty("DownloadUrl", Data.substitute(Json.string(latest, "DownloadUrl"), baseUrl));
        answer.addProperty("Active", true);
        answer.addProperty("Platform", Json.string(current, "Platform", Json.string(latest, "Platform")));
        answer.addProperty("UpgradeAvailable", available);
        answer.addProperty("UpgradeRequired", required);
        answer.addProperty("UpgradeDaysRemaining", daysRemaining);
        return answer;
    }

    /** Compares dotted version numbers part by part: 5.0.9 is older than 5.0.45. */
    static int compareVersions(String a, String b) {
        String[] x = a.trim().split("[.\\s-]+");
        String[] y = b.trim().split("[.\\s-]+");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            long p = i < x.length ? leadingNumber(x[i]) : 0;
            long q = i < y.length ? leadingNumber(y[i]) : 0;
            if (p != q) {
                return p < q ? -1 : 1;
            }
        }
        return 0;
    }

    private static long leadingNumber(String part) {
        String digits = part.replaceAll("^(\\d*).*$", "$1");
        return digits.isEmpty() ? 0 : Long.parseLong(digits);
    }

    /** POST accounts/forgetpassword {username}: {StatusCode, StatusMessage}; the message goes to the user's address. */
    void forgetPassword(Exchange ex) throws IOException {
        String username = Json.string(ex.jsonObject(), "username");
        User user = username.trim().isEmpty() ? null : user(username);
        if (user == null) {
            ex.sendJson(404, Json.message(404, "User not found."));
            return;
        }
        String email = Json.string(user.json, "Email");
        String mobile = Json.string(user.json, "Mobile");
        String to = !email.isEmpty() ? email : mobile;
        if (to.isEmpty()) {
            ex.sendJson(409, Json.message(409, "No e-mail address or mobile number is registered for " + user.username + "."));
            return;
        }
        JsonObject message = new JsonObject();
        message.addProperty("to", to);
        message.addProperty("username", user.username);
        message.addProperty("text", "Your password for " + user.username + " is " + user.password + ".");
        server.send(message);
        JsonObject answer = new JsonObject();
        answer.addProperty("StatusCode", 200);
        answer.addProperty("StatusMessage", "The password has been sent to " + mask(to) + ".");
        ex.sendJson(200, answer);
    }

    /** Shows the first two and the last two characters of the local part: jo***th@example.com. */
    private static String mask(String address) {
        int at = address.indexOf('@');
        String local = at < 0 ? address : address.substring(0, at);
        String domain = at < 0 ? "" : address.substring(at);
        if (local.length() <= 4) {
            return local.charAt(0) + "***" + domain;
        }
        return local.substring(0, 2) + "***" + local.substring(local.length() - 2) + domain;
    }

    /** POST accounts/updatepassword {UserAccountId, OldPassword, NewPassword}: SyncInfoResponse. */
    void updatePassword(Exchange ex, Session session) throws IOException {
        JsonObject body = ex.jsonObject();
        User user = session.user;
        String oldPassword = Json.string(body, "OldPassword");
        String newPassword = Json.string(body, "NewPassword");
        if (Json.number(body, "UserAccountId", -1) != user.id) {
            ex.sendJson(403, syncInfo(403, "The password can only be changed for the signed-in user."));
            return;
        }
        if (!user.password.equals(oldPassword)) {
            ex.sendJson(400, syncInfo(400, "The current password is not correct."));
            return;
        }
        if (newPassword.isEmpty() || newPassword.equals(oldPassword)) {
            ex.sendJson(400, syncInfo(400, "The new password must differ from the current one."));
            return;
        }
        String expression = Data.setting(server.data.company(), "PasswordValidationExpression");
        if (!expression.isEmpty()) {
            boolean matches;
            try {
                matches = newPassword.matches(expression);
            } catch (PatternSyntaxException e) {
                matches = false;
            }
            if (!matches) {
                ex.sendJson(400, syncInfo(400, "The new password does not meet the password rules."));
                return;
            }
        }
        changedPasswords.put(user.id, newPassword);
        User changed = user(user.id);
        for (Session open : sessions.values()) {
            if (open.user.id == user.id) {
                open.user = changed;
            }
        }
        ex.sendJson(200, syncInfo(200, "The password has been updated."));
    }

    static JsonObject syncInfo(int code, String description) {
        JsonObject answer = new JsonObject();
        answer.addProperty("StatusCode", code);
        answer.addProperty("StatusDescription", description);
        return answer;
    }

    /** GET accounts/impersonate/{id}: a token for the user the signed-in user may impersonate. */
    void impersonate(Exchange ex, Session session, String id) throws IOException {
        long userId;
        try {
            userId = Long.parseLong(id.trim());
        } catch (NumberFormatException e) {
            ex.sendText(400, "Not a user id: " + id);
            return;
        }
        User target = user(userId);
        if (target == null || !session.user.canImpersonate(userId)) {
            ex.sendText(403, "User " + session.user.username + " may not impersonate user " + id + ".");
            return;
        }
        Session impersonation = open(target);
        ex.sendText(200, impersonation.token);
    }
}
