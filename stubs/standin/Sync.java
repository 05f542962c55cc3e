/*
 * Part of the stand-in for the app's server (see Server): what the app downloads. sync/savelocation,
 * sync/projectchanges (the signed-in user's projects from projects/<id>.json with their data lists, media
 * and SM masters, measured against what the device says it has), xml/rules/{projectId}, the data list
 * rows of datalist-sync/datalistchanges (datalists/<id>.csv), the SM masters of datalist-sync/smupdated
 * (sm/<projectId>/<MASTER>.csv), the HTML reports of datalist-sync/smupdatedhtml and plain files under
 * /files/.
 */
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

final class Sync {

    private final Server server;
    private final List<JsonObject> locations = new ArrayList<>();

    Sync(Server server) {
        this.server = server;
    }

    /** The locations the app reported, in order; a location's id is its position plus one. */
    synchronized List<JsonObject> locations() {
        return new ArrayList<>(locations);
    }

    /** POST sync/savelocation {latitude, longitude}: SyncInfoResponse whose StatusDescription is the new location id. */
    void saveLocation(Exchange ex, Accounts.Session session) {
        JsonObject body = ex.jsonObject();
        String latitude = Json.string(body, "latitude");
        String longitude = Json.string(body, "longitude");
        try {
            Double.parseDouble(latitude);
            Double.parseDouble(longitude);
        } catch (NumberFormatException e) {
            ex.sendJson(400, Accounts.syncInfo(400, "latitude and longitude must be numbers"));
            return;
        }
        int id;
        synchronized (this) {
            JsonObject location = new JsonObject();
            location.addProperty("UserId", session.user.id);
            location.addProperty("latitude", latitude);
            location.addProperty("longitude", longitude);
            locations.add(location);
            id = locations.size();
        }
        ex.sendJson(200, Accounts.syncInfo(200, String.valueOf(id)));
    }

    /** The user's project, or null (after answering) when the user has no such project. */
    JsonObject userProject(Exchange ex, Accounts.Session session, String projectId) throws IOException {
        int id;
        try {
            id = Integer.parseInt(projectId.trim());
        } catch (NumberFormatException e) {
            ex.sendJson(400, Json.message(400, "Not a project id: " + projectId));
            return null;
        }
        JsonObject project = server.data.project(id);
        if (project == null || !session.user.projects().contains(id)) {
            ex.sendJson(404, Json.message(404, "No project " + projectId + " for user " + session.user.username));
            return null;
        }
        return project;
    }

    /** The data folder's copy of a blob of the company's container, e.g. xml/101/live/rules.xml. */
    File blobData(String name) throws IOException {
        return server.data.file("blob/" + server.accounts.container() + "/" + name);
    }

    /**
     * POST sync/projectchanges {LastSyncDateTime, ProjectsOnDevice: [{Id, IsLiveVersion, Datalists: [{Id,
     * LastSyncDateTime}]}]}: SyncInfoResponse with one ProjectMetaDetailModel per project of the user.
     */
    void projectChanges(Exchange ex, Accounts.Session session) throws IOException {
        Map<Integer, String> deviceDataLists = new HashMap<>();
        for (JsonElement element : Json.array(ex.jsonObject(), "ProjectsOnDevice")) {
            for (JsonElement dataList : Json.array(element.getAsJsonObject(), "Datalists")) {
                JsonObject row = dataList.getAsJsonObject();
                deviceDataLists.put((int) Json.number(row, "Id", 0), Json.string(row, "LastSyncDateTime"));
            }
        }

        JsonArray payload = new JsonArray();
        for (int projectId : session.user.projects()) {
            JsonObject project = server.data.project(projectId);
            if (project == null) {
                continue;
            }
            boolean live = Json.flag(project, "IsLiveVersion");
            String folder = "xml/" + projectId + "/" + (live ? "live" : "staging") + "/";
            Date modified = Data.parseDate(Json.string(project, "ModifiedDate"));

            JsonArray dataLists = new JsonArray();
            for (JsonElement element : Json.array(project, "DataLists")) {
                JsonObject entry = element.getAsJsonObject();
                int dataListId = (int) Json.number(entry, "Id", 0);
                JsonObject meta = dataListMeta(dataListId, Json.string(entry, "UniqueField", "fid"), deviceDataLists.get(dataListId));
                Date dataListModified = Data.parseDate(Json.string(meta, "ModifiedDate"));
                if (dataListModified != null && (modified == null || dataListModified.after(modified))) {
                    modified = dataListModified;
                }
                dataLists.add(meta);
            }

            JsonObject meta = new JsonObject();
            meta.addProperty("Id", projectId);
            meta.addProperty("Name", Json.string(project, "Name"));
            meta.addProperty("Description", Json.string(project, "Description"));
            meta.addProperty("Icon", Data.substitute(Json.string(project, "Icon"), ex.baseUrl));
            meta.addProperty("IsLiveVersion", live);
            meta.addProperty("IsTimeBased", Json.flag(project, "IsTimeBased"));
            meta.addProperty("HasRules", blobData(folder + "rules.xml").isFile());
            meta.addProperty("ObjectXmlComplete", false);
            meta.addProperty("RulesXmlComplete", false);
            meta.addProperty("AliasFiltersXmlComplete", false);
            meta.addProperty("ModifiedDate", modified == null ? "" : Data.formatModified(modified));
            meta.add("DataLists", dataLists);
            meta.add("Images", media(Json.array(project, "Images")));
            meta.add("Documents", media(Json.array(project, "Documents")));
            meta.add("SMMasters", masters(Json.array(project, "SMMasters"), session.user.id));
            payload.add(meta);
        }

        JsonObject answer = new JsonObject();
        answer.add("Payload", payload);
        answer.addProperty("StatusCode", 200);
        answer.addProperty("StatusDescription", payload.size() + " project(s)");
        ex.sendJson(200, answer);
    }

    /**
     * A data list as the device should see it: its columns, how many rows changed since the device's last
     * sync (CSVRowCount), how many rows are active in all (ActiveRecords, which the app checks its table
     * against) and the date of its newest row.
     */
    private JsonObject dataListMeta(int dataListId, String uniqueField, String deviceLastSync) throws IOException {
        JsonObject meta = new JsonObject();
        meta.addProperty("Id", dataListId);
        meta.addProperty("UniqueField", uniqueField);
        meta.addProperty("LastSyncDateTime", deviceLastSync == null || deviceLastSync.isEmpty() ? null : deviceLastSync);
        meta.addProperty("Complete", false);
        meta.addProperty("InsertCompleted", false);
        meta.addProperty("RemoveCompleted", false);
        meta.addProperty("isCSVZip", false);

        List<List<String>> csv = server.data.csv("datalists/" + dataListId + ".csv");
        if (csv == null || csv.isEmpty()) {
            meta.addProperty("CSVRowCount", 0);
            meta.addProperty("ActiveRecords", 0);
            meta.addProperty("DLColumns", "");
            return meta;
        }
        List<String> header = lowerCase(csv.get(0));
        int updated = header.indexOf("fupdatedatetime");
        int status = header.indexOf("fstatus");
        Date since = Data.parseDate(deviceLastSync);
        Date newest = null;
        int changed = 0;
        int active = 0;
        for (List<String> row : csv.subList(1, csv.size())) {
            Date rowDate = updated >= 0 && updated < row.size() ? Data.parseDate(row.get(updated)) : null;
            if (since == null || (rowDate != null && rowDate.after(since))) {
                changed++;
            }
            if (status >= 0 && status < row.size() && row.get(status).equalsIgnoreCase("true")) {
                active++;
            }
            if (rowDate != null && (newest == null || rowDate.after(newest))) {
                newest = rowDate;
            }
        }
        meta.addProperty("CSVRowCount", changed);
        meta.addProperty("ActiveRecords", active);
        meta.addProperty("DLColumns", String.join("|", header));
        meta.addProperty("ModifiedDate", newest == null ? "" : Data.formatModified(newest));
        return meta;
    }

    private static List<String> lowerCase(List<String> header) {
        List<String> names = new ArrayList<>();
        for (String name : header) {
            names.add(name.trim().toLowerCase(Locale.ENGLISH));
        }
        return names;
    }

    /** Images and documents: each is downloaded from the media/ folder of the blob container by its file name. */
    private static JsonArray media(JsonArray entries) {
        JsonArray media = new JsonArray();
        for (JsonElement element : entries) {
            JsonObject entry = element.getAsJsonObject();
            JsonObject item = new JsonObject();
            item.addProperty("FUID", Json.string(entry, "FUID"));
            item.addProperty("FileName", Json.string(entry, "FileName"));
            item.addProperty("DownloadLink", Json.string(entry, "FileName"));
            item.addProperty("ModifiedDate", Json.string(entry, "ModifiedDate"));
            item.addProperty("Complete", false);
            media.add(item);
        }
        return media;
    }

    /** GET xml/rules/{projectId}: the rules XML of the project's current version. */
    void rules(Exchange ex, Accounts.Session session, String projectId) throws IOException {
        JsonObject project = userProject(ex, session, projectId);
        if (project == null) {
            return;
        }
        File rules = blobData("xml/" + projectId.trim() + "/" + (Json.flag(project, "IsLiveVersion") ? "live" : "staging") + "/rules.xml");
        if (!rules.isFile()) {
            ex.sendJson(404, Json.message(404, "Project " + projectId + " has no rules"));
            return;
        }
        ex.send(200, "application/xml", Files.readAllBytes(rules.toPath()));
    }

    /**
     * GET datalist-sync/datalistchanges?datalistId&projectId&dateTime: the data list's rows changed after
     * dateTime (all rows when it is empty) as CSV, header first; RowCount and Content-MD5 headers.
     */
    void dataListChanges(Exchange ex, Accounts.Session session) throws IOException {
        JsonObject project = userProject(ex, session, ex.param("projectId"));
        if (project == null) {
            return;
        }
        String dataListId = ex.param("datalistId").trim();
        boolean listed = false;
        for (JsonElement element : Json.array(project, "DataLists")) {
            if (Json.string(element.getAsJsonObject(), "Id").equals(dataListId)) {
                listed = true;
            }
        }
        List<List<String>> csv = listed ? server.data.csv("datalists/" + dataListId + ".csv") : null;
        if (csv == null || csv.isEmpty()) {
            ex.sendJson(404, Json.message(404, "Project " + ex.param("projectId") + " has no data list " + dataListId));
            return;
        }
        List<String> header = csv.get(0);
        int updated = lowerCase(header).indexOf("fupdatedatetime");
        Date since = Data.parseDate(ex.param("dateTime"));
        List<List<String>> rows = new ArrayList<>();
        for (List<String> row : csv.subList(1, csv.size())) {
            Date rowDate = updated >= 0 && updated < row.size() ? Data.parseDate(row.get(updated)) : null;
            if (since == null || (rowDate != null && rowDate.after(since))) {
                rows.add(row);
            }
        }
        sendCsv(ex, header, rows);
    }

    /** A project's SM masters as the user gets them: an entry with a ForUser is that user's alone. */
    private static JsonArray masters(JsonArray all, long userId) {
        JsonArray masters = new JsonArray();
        for (JsonElement element : all) {
            JsonObject entry = element.getAsJsonObject().deepCopy();
            JsonElement forUser = entry.remove("ForUser");
            if (forUser == null || forUser.getAsLong() == userId) {
                masters.add(entry);
            }
        }
        return masters;
    }

    /**
     * GET datalist-sync/smupdated?datalistId&projectId&dateTime&datalistname&storecode&attr1: the SM master's
     * rows as CSV with RowCount and Content-MD5 headers. A master downloaded for a store (storecode other
     * than the user's id) gets that store's rows, and one downloaded for the user gets the rows keyed to the
     * user's id when the master keys rows to users (storecode holds a user id); a for_user column, when the file has one, keeps rows for
     * the user (or for everyone, when empty) and is not sent. A master unchanged since dateTime, or one the
     * data does not have, has no rows; a search (no storecode, text in attr1) is answered by storeSearch. ${SERVER}, ${TODAY}, ${TOMORROW} and ${YESTERDAY} in cells are filled in.
     */
    void smUpdated(Exchange ex, Accounts.Session session) throws IOException {
        String projectId = ex.param("projectId").trim();
        if (userProject(ex, session, projectId) == null) {
            return;
        }
        String master = ex.param("datalistname").trim().toUpperCase(Locale.ENGLISH);
        String storeCode = ex.param("storecode").trim();
        if (master.isEmpty() || !master.matches("[A-Z0-9_]+")) {
            ex.sendJson(400, Json.message(400, "Not a master name: " + ex.param("datalistname")));
            return;
        }
        String search = ex.param("attr1").trim();
        if ((storeCode.isEmpty() || storeCode.equals("null")) && !search.isEmpty()) {
            storeSearch(ex, projectId, master, search);
            return;
        }
        File file = server.data.file("sm/" + projectId + "/" + master + ".csv");
        List<List<String>> csv = server.data.csv("sm/" + projectId + "/" + master + ".csv");
        if (csv == null || csv.isEmpty()) {
            sendCsv(ex, new ArrayList<>(), new ArrayList<>());
            return;
        }
        List<String> header = new ArrayList<>(csv.get(0));
        List<String> names = lowerCase(header);
        int forUser = names.indexOf("for_user");
        int store = names.indexOf("storecode");
        boolean storeLevel = !storeCode.equals(String.valueOf(session.user.id));
        Set<String> userIds = new HashSet<>();
        if (!storeLevel) {
            for (JsonElement user : server.data.users()) {
                userIds.add(String.valueOf(Json.number(user.getAsJsonObject(), "UserId", -1)));
            }
        }
        boolean userRows = store >= 0 && csv.subList(1, csv.size()).stream().anyMatch(row -> store < row.size() && userIds.contains(row.get(store)));
        Date since = Data.parseDate(ex.param("dateTime"));
        boolean unchanged = since != null && file.lastModified() <= since.getTime();

        List<List<String>> rows = new ArrayList<>();
        if (!unchanged) {
            for (List<String> row : csv.subList(1, csv.size())) {
                if (forUser >= 0 && forUser < row.size() && !row.get(forUser).isEmpty()
                        && !row.get(forUser).equals(String.valueOf(session.user.id))) {
                    continue;
                }
                if ((storeLevel || userRows) && store >= 0 && (store >= row.size() || !row.get(store).equalsIgnoreCase(storeCode))) {
                    continue;
                }
                List<String> cells = new ArrayList<>();
                for (String cell : row) {
                    cells.add(Data.substituteDates(Data.substitute(cell, ex.baseUrl)));
                }
                if (forUser >= 0 && forUser < cells.size()) {
                    cells.remove(forUser);
                }
                rows.add(cells);
            }
        }
        if (forUser >= 0) {
            header.remove(forUser);
        }
        sendCsv(ex, header, rows);
    }

    /**
     * A store search (no storecode, the text in attr1), as the call cycle's and call planner's new-store search
     * sends it: the rows of sm/<project>/<MASTER>.search.csv with a cell that holds the text, case aside.
     */
    private void storeSearch(Exchange ex, String projectId, String master, String search) throws IOException {
        List<List<String>> csv = server.data.csv("sm/" + projectId + "/" + master + ".search.csv");
        if (csv == null || csv.isEmpty()) {
            sendCsv(ex, new ArrayList<>(), new ArrayList<>());
            return;
        }
        String text = search.toLowerCase(Locale.ENGLISH);
        List<List<String>> rows = new ArrayList<>();
        for (List<String> row : csv.subList(1, csv.size())) {
            if (lowerCase(row).stream().anyMatch(cell -> cell.contains(text))) {
                List<String> cells = new ArrayList<>();
                for (String cell : row) {
                    cells.add(Data.substituteDates(cell));
                }
                rows.add(cells);
            }
        }
        sendCsv(ex, csv.get(0), rows);
    }

    private static void sendCsv(Exchange ex, List<String> header, List<List<String>> rows) throws IOException {
        byte[] content = header.isEmpty() ? new byte[0] : Data.writeCsv(header, rows).getBytes(StandardCharsets.UTF_8);
        ex.setHeader("RowCount", String.valueOf(rows.size()));
        ex.setHeader("Content-MD5", md5(content));
        ex.send(200, "text/csv; charset=utf-8", content);
    }

    static String md5(byte[] content) {
        try {
            return Base64.getEncoder().encodeToString(MessageDigest.getInstance("MD5").digest(content));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * GET datalist-sync/smupdatedhtml?reportId&projectId&dateTime&reportType&storecode&userid&attr1: the
     * report html/<projectId>/<reportId>.html with ${storecode}, ${userid}, ${reportId}, ${reportType} and
     * ${processid} (an image recognition report's reportId is "reportId|processId") filled in from the request.
     */
    void smUpdatedHtml(Exchange ex, Accounts.Session session) throws IOException {
        String projectId = ex.param("projectId").trim();
        if (userProject(ex, session, projectId) == null) {
            return;
        }
        // an image recognition report asks for "reportId|processId"
        String[] ids = ex.param("reportId").trim().split("\\|", 2);
        String reportId = ids[0];
        if (!reportId.matches("[A-Za-z0-9_.-]+") || reportId.contains("..")) {
            ex.sendJson(400, Json.message(400, "Not a report id: " + reportId));
            return;
        }
        String html = server.data.text("html/" + projectId + "/" + reportId + ".html", ex.baseUrl);
        if (html == null) {
            ex.sendJson(404, Json.message(404, "Project " + projectId + " has no report " + reportId));
            return;
        }
        html = html.replace("${storecode}", escapeHtml(ex.param("storecode")))
                .replace("${userid}", escapeHtml(ex.param("userid")))
                .replace("${reportId}", escapeHtml(reportId))
                .replace("${reportType}", escapeHtml(ex.param("reportType")))
                .replace("${processid}", escapeHtml(ids.length > 1 ? ids[1] : ""));
        ex.send(200, "text/html; charset=utf-8", html.getBytes(StandardCharsets.UTF_8));
    }

    static String escapeHtml(String text) {
        return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }

    /** GET /files/<path>: a file of the data folder's files/ folder. */
    void file(Exchange ex, String relative) throws IOException {
        if (!ex.method.equals("GET") && !ex.method.equals("HEAD")) {
            ex.sendText(405, "Only GET and HEAD");
            return;
        }
        File file;
        try {
            file = server.data.file("files/" + relative);
        } catch (IOException e) {
            ex.sendText(400, e.getMessage());
            return;
        }
        if (!file.isFile()) {
            ex.sendText(404, "No such file: " + relative);
            return;
        }
        ex.send(200, contentType(file.getName()), Files.readAllBytes(file.toPath()));
    }

    static String contentType(String name) {
        String lower = name.toLowerCase(Locale.ENGLISH);
        if (lower.endsWith(".png")) return "image/png";
        if (lower.endsWith(".jpg") || lower.endsWith(".jpeg")) return "image/jpeg";
        if (lower.endsWith(".pdf")) return "application/pdf";
        if (lower.endsWith(".html") || lower.endsWith(".htm")) return "text/html; charset=utf-8";
        if (lower.endsWith(".xml")) return "application/xml";
        if (lower.endsWith(".csv")) return "text/csv; charset=utf-8";
        if (lower.endsWith(".json")) return "application/json";
        if (lower.endsWith(".txt")) return "text/plain; charset=utf-8";
        if (lower.endsWith(".zip")) return "application/zip";
        if (lower.endsWith(".mp4")) return "video/mp4";
        if (lower.endsWith(".apk")) return "application/vnd.android.package-archive";
        return "application/octet-stream";
    }
}
