/*
 * Part of the stand-in for the app's server (see Server): what the app sends. It keeps classic-form
 * batches (sync/saveData), device details, SM data batches (sync/smbulksavedata, whose records are
 * '~'-separated rows of '^'-separated fields) and reports back what it holds of them
 * (sync/syncconfirmation), inbox message status (push/sync), OTPs it issues
 * (datalist-sync/generateandsendotp), validated keys (datalist-sync/Validator, against
 * validator/<projectId>.csv), activity time stamps (datalist-sync/validatetimestamp), image recognition
 * requests (ir/verification), order returns (ir/orderreturn), fiscal sales receipts
 * (jobs/salesverification, served back under /receipts/) and beacon batches (beacon/).
 */
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Holds everything the app uploads in memory, in insertion-ordered maps and lists guarded by this
 * object's lock, so that later requests (sync confirmation, receipts, key checks) can answer from
 * it; nothing here is written to disk. Each handler reads the body through Exchange, checks
 * through ownsProject that the signed-in user has the project, validates the fields, records the
 * upload inside synchronized (this) and answers in JSON. The keyTickets map is shared by the OTP
 * handler and the validator, and ties each key to the first ticket it was used with.
 */
final class Uploads {

    private final Server server;
    private final SecureRandom random = new SecureRandom();

    private final Map<String, JsonObject> batches = new LinkedHashMap<>();
    private final Map<Long, JsonObject> devices = new LinkedHashMap<>();
    /** SM batches by user, project, master and batch id: the record count the server holds. */
    private final Map<String, Integer> smBatches = new LinkedHashMap<>();
    private final Map<String, JsonObject> inboxStatus = new LinkedHashMap<>();
    /** The ticket each key (OTP target or validated serial) was first used with, by project and key name. */
    private final Map<String, String> keyTickets = new LinkedHashMap<>();
    private final Map<String, Date> timeStamps = new LinkedHashMap<>();
    private final Map<String, JsonObject> irRequests = new LinkedHashMap<>();
    private final List<JsonObject> orderReturns = new ArrayList<>();
    private final Map<String, JsonObject> sales = new LinkedHashMap<>();
    private final List<JsonObject> beacons = new ArrayList<>();

    Uploads(Server server) {
        this.server = server;
    }

    private boolean ownsProject(Accounts.Session session, String projectId) {
        try {
            return session.user.projects().contains(Integer.parseInt(projectId.trim()));
        } catch (NumberFormatException e) {
            return false;
        }
    }

    // ---- classic batches and device -------------------------------------------------------------

    /** POST sync/saveData: a SaveBatch (BatchName, ProjectId, Answers, ...), kept by its name. */
    void saveData(Exchange ex, Accounts.Session session) {
        JsonObject batch = ex.jsonObject();
        String name = Json.string(batch, "BatchName");
        if (name.isEmpty()) {
            ex.sendJson(400, Accounts.syncInfo(400, "The batch has no BatchName"));
            return;
        }
        if (!ownsProject(session, Json.string(batch, "ProjectId"))) {
            ex.sendJson(403, Accounts.syncInfo(403, "Project " + Json.string(batch, "ProjectId") + " is not assigned to " + session.user.username));
            return;
        }
        synchronized (this) {
            batches.put(name, batch);
        }
        JsonObject answer = Accounts.syncInfo(200, "Batch " + name + " saved with " + Json.array(batch, "Answers").size() + " answer(s)");
        answer.addProperty("BatchName", name);
        ex.sendJson(200, answer);
    }

    /** POST sync/devicedetails: the device and push token of the signed-in user, kept per user. */
    void deviceDetails(Exchange ex, Accounts.Session session) {
        JsonObject device = ex.jsonObject();
        if (Json.string(device, "OS").isEmpty()) {
            ex.sendJson(400, Accounts.syncInfo(400, "The device details have no OS"));
            return;
        }
        boolean changed;
        synchronized (this) {
            JsonObject previous = devices.put(session.user.id, device);
            changed = previous == null || !Json.string(previous, "DeviceTokenID").equals(Json.string(device, "DeviceTokenID"));
        }
        ex.sendJson(200, Accounts.syncInfo(200, changed ? "Device details saved" : "Device details unchanged"));
    }

    // ---- SM data ----------------------------------------------------------------------------------------

    /** The records of an SM batch: '~'-separated rows, or the elements of a JSON array. */
    static int records(String data) {
        // A text starting with "[" is counted as JSON array elements; if it fails to parse, it
        // falls through to row counting. For example, "x^1~y^2~" gives 2, because the empty piece
        // after the trailing '~' is skipped.
        String text = data == null ? "" : data.trim();
        if (text.startsWith("[")) {
            try {
                return JsonParser.parseString(text).getAsJsonArray().size();
            } catch (RuntimeException e) {
                // not JSON after all: count rows
            }
        }
        int count = 0;
        for (String row : text.split("~")) {
            if (!row.trim().isEmpty()) {
                count++;
            }
        }
        return count;
    }

    /**
     * The key ends in "|" so that syncConfirmation's prefix match on user|project|MASTER| cannot
     * pick up a master that only starts with the same letters (SALES against SALES2). The batch id
     * is appended after that separator and is cut back out as the text after the prefix.
     */
    private static String smKey(Accounts.Session session, String projectId, String master) {
        return session.user.id + "|" + projectId.trim() + "|" + master.trim().toUpperCase(Locale.ENGLISH) + "|";
    }

    /** POST sync/smbulksavedata {ProjectId, ProjectType, Master, BatchCount, BatchId, data}: {status, batchid, count}. */
    void smBulkSaveData(Exchange ex, Accounts.Session session) {
        JsonObject body = ex.jsonObject();
        String projectId = Json.string(body, "ProjectId");
        String master = Json.string(body, "Master");
        String batchId = Json.string(body, "BatchId");
        JsonObject answer = new JsonObject();
        answer.addProperty("batchid", batchId);
        if (!ownsProject(session, projectId)) {
            answer.addProperty("status", "Failed");
            answer.addProperty("count", 0);
            answer.addProperty("message", "Project " + projectId + " is not assigned to " + session.user.username);
            ex.sendJson(403, answer);
            return;
        }
        int count = records(Json.string(body, "data"));
        if (master.isEmpty() || batchId.isEmpty() || count == 0) {
            answer.addProperty("status", "Failed");
            answer.addProperty("count", 0);
            answer.addProperty("message", "A batch needs a Master, a BatchId and data");
            ex.sendJson(400, answer);
            return;
        }
        synchronized (this) {
            // A repeated BatchId for the same user, project and master replaces the held count
            // rather than adding to it.
            smBatches.put(smKey(session, projectId, master) + batchId, count);
        }
        answer.addProperty("status", "Success");
        answer.addProperty("count", count);
        answer.addProperty("message", count + " record(s) of " + master + " saved");
        ex.sendJson(200, answer);
    }

    /** POST sync/syncconfirmation {ProjectId, ProjectType, Master}: [{batchid, batchcount}] of the batches held. */
    void syncConfirmation(Exchange ex, Accounts.Session session) {
        JsonObject body = ex.jsonObject();
        String prefix = smKey(session, Json.string(body, "ProjectId"), Json.string(body, "Master"));
        JsonArray answer = new JsonArray();
        synchronized (this) {
            for (Map.Entry<String, Integer> entry : smBatches.entrySet()) {
                if (entry.getKey().startsWith(prefix)) {
                    JsonObject row = new JsonObject();
                    row.addProperty("batchid", entry.getKey().substring(prefix.length()));
                    row.addProperty("batchcount", entry.getValue());
                    answer.add(row);
                }
            }
        }
        ex.sendJson(200, answer);
    }

    /** POST push/sync: an inbox message's delivery, read and response times, merged per NotificationId. */
    void pushSync(Exchange ex, Accounts.Session session) {
        JsonObject body = ex.jsonObject();
        String id = Json.string(body, "NotificationId");
        if (id.isEmpty()) {
            ex.sendJson(400, Json.message(400, "No NotificationId"));
            return;
        }
        JsonObject status;
        synchronized (this) {
            // Fields merge across calls: a later call with only Read_TS keeps the earlier delivery
            // time. Empty strings and non-primitive values never overwrite a stored field.
            status = inboxStatus.computeIfAbsent(session.user.id + "|" + id, key -> new JsonObject());
            for (Map.Entry<String, JsonElement> entry : body.entrySet()) {
                if (entry.getValue().isJsonPrimitive() && !entry.getValue().getAsString().isEmpty()) {
                    status.add(entry.getKey(), entry.getValue());
                }
            }
        }
        JsonObject answer = new JsonObject();
        answer.addProperty("NotificationId", id);
        answer.addProperty("Status", !Json.string(status, "Response_TS").isEmpty() ? "Responded"
                : !Json.string(status, "Read_TS").isEmpty() ? "Read" : "Delivered");
        answer.addProperty("StatusCode", 200);
        ex.sendJson(200, answer);
    }

    // ---- OTP, validator, time stamps ------------------------------------------------------------

    static String sha256(String text) {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("SHA-256").digest(text.getBytes(StandardCharsets.UTF_8))) {
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    private static JsonObject keyAnswer(String status, String message, String hash) {
        JsonObject answer = new JsonObject();
        answer.addProperty("status", status);
        answer.addProperty("statusMessage", message);
        answer.addProperty("keyvaluehash", hash);
        answer.addProperty("otp", "");
        answer.addProperty("otpexpirytime", "0");
        return answer;
    }

    /**
     * POST datalist-sync/generateandsendotp {projectId, keyName, keyValue, ticketNumber, regenotp, ...}: status 1
     * with the OTP sent (with_otp to a mobile number, with_email_otp to an address) or the key verified
     * (only_message, with_email_verify); 2 when the key is missing or malformed; 3 when it was already used
     * on another ticket.
     */
    void generateAndSendOtp(Exchange ex, Accounts.Session session) throws IOException {
        JsonObject body = ex.jsonObject();
        String projectId = Json.string(body, "projectId");
        if (!ownsProject(session, projectId)) {
            ex.sendJson(404, keyAnswer("0", "Project " + projectId + " is not assigned to " + session.user.username, ""));
            return;
        }
        String keyName = Json.string(body, "keyName").trim();
        String keyValue = Json.string(body, "keyValue").trim();
        String ticket = Json.string(body, "ticketNumber");
        String hash = keyValue.isEmpty() ? "" : sha256(keyValue);
        if (keyValue.isEmpty()) {
            ex.sendJson(200, keyAnswer("2", "A value is required.", hash));
            return;
        }
        boolean mobile = keyName.equalsIgnoreCase("with_otp");
        boolean email = keyName.equalsIgnoreCase("with_email_otp") || keyName.equalsIgnoreCase("with_email_verify");
        if (mobile && !keyValue.replaceAll("[\\s()+-]", "").matches("\\d{7,15}")) {
            ex.sendJson(200, keyAnswer("2", keyValue + " is not a mobile number.", hash));
            return;
        }
        if (email && !keyValue.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) {
            ex.sendJson(200, keyAnswer("2", keyValue + " is not an e-mail address.", hash));
            return;
        }
        String key = projectId.trim() + "|" + keyName.toLowerCase(Locale.ENGLISH) + "|" + keyValue.toLowerCase(Locale.ENGLISH);
        // The lookup and the put share one lock, so two requests for the same key cannot both
        // record themselves as its first ticket.
        synchronized (this) {
            String firstTicket = keyTickets.get(key);
            if (firstTicket != null && !firstTicket.equals(ticket)) {
                ex.sendJson(200, keyAnswer("3", keyValue + " is already registered on ticket " + firstTicket + ".", hash));
                return;
            }
            keyTickets.put(key, ticket);
        }
        if (keyName.equalsIgnoreCase("only_message") || keyName.equalsIgnoreCase("with_email_verify")) {
            ex.sendJson(200, keyAnswer("1", keyValue + " is verified.", hash));
            return;
        }
        JsonObject company = server.data.company();
        // The length is at least 4 even if the company data sets OtpLength lower. Without company
        // settings the OTP has 6 digits and a 5-minute expiry.
        int length = (int) Math.max(4, Json.number(company, "OtpLength", 6));
        long expiry = Json.number(company, "OtpExpiryMinutes", 5);
        StringBuilder otp = new StringBuilder();
        for (int i = 0; i < length; i++) {
            otp.append(random.nextInt(10));
        }
        JsonObject sent = new JsonObject();
        sent.addProperty("to", keyValue);
        sent.addProperty("projectId", projectId);
        sent.addProperty("keyName", keyName);
        sent.addProperty("keyValue", keyValue);
        sent.addProperty("ticketNumber", ticket);
        sent.addProperty("otp", otp.toString());
        // The generated OTP goes both to server.send and back in this answer.
        server.send(sent);
        JsonObject answer = keyAnswer("1", "The OTP has been sent to " + keyValue + ".", hash);
        answer.addProperty("otp", otp.toString());
        answer.addProperty("otpexpirytime", String.valueOf(expiry));
        ex.sendJson(200, answer);
    }

    /**
     * POST datalist-sync/Validator {projectId, keyName: only_validator, keyValue, ticketNumber, ...}: status 1
     * when every key (serials separated by commas, semicolons, bars or spaces; a "label:serial" entry gives
     * its serial, an "EAN:..." entry none) is listed in
     * validator/<projectId>.csv and not yet used on another ticket; 0 otherwise.
     */
    void validator(Exchange ex, Accounts.Session session) throws IOException {
        JsonObject body = ex.jsonObject();
        String projectId = Json.string(body, "projectId").trim();
        String keyValue = Json.string(body, "keyValue").trim();
        String ticket = Json.string(body, "ticketNumber");
        if (!ownsProject(session, projectId)) {
            ex.sendJson(404, keyAnswer("0", "Project " + projectId + " is not assigned to " + session.user.username, ""));
            return;
        }
        List<String> keys = new ArrayList<>();
        // For example, "EAN:123|Body:SN9" yields only SN9, and "A1 A2,A3" yields A1, A2 and A3.
        for (String entry : keyValue.split("[,;|]+")) {
            int label = entry.indexOf(':');
            if (label >= 0) {
                // "label:serial" as the serial entry screens send it ("EAN:<ean>|Body:<serial>"); the EAN is not a serial
                if (!entry.substring(0, label).trim().equalsIgnoreCase("EAN") && !entry.substring(label + 1).trim().isEmpty()) {
                    keys.add(entry.substring(label + 1).trim());
                }
                continue;
            }
            for (String key : entry.split("\\s+")) {
                if (!key.isEmpty()) {
                    keys.add(key);
                }
            }
        }
        if (keys.isEmpty()) {
            ex.sendJson(200, keyAnswer("0", "A value is required.", ""));
            return;
        }
        List<String> valid = new ArrayList<>();
        List<List<String>> csv = server.data.csv("validator/" + projectId + ".csv");
        if (csv != null && !csv.isEmpty()) {
            // If no header is exactly "keyvalue", indexOf gives -1 and the first column is used
            // instead.
            int column = Math.max(0, csv.get(0).indexOf("keyvalue"));
            for (List<String> row : csv.subList(1, csv.size())) {
                if (column < row.size()) {
                    valid.add(row.get(column).trim().toLowerCase(Locale.ENGLISH));
                }
            }
        }
        // Every key is checked before any is stored, so a refused request claims no keys, and a
        // repeat on the same ticket passes.
        synchronized (this) {
            for (String key : keys) {
                if (!valid.contains(key.toLowerCase(Locale.ENGLISH))) {
                    ex.sendJson(200, keyAnswer("0", key + " is not a valid serial number.", sha256(keyValue)));
                    return;
                }
                String used = keyTickets.get(projectId + "|only_validator|" + key.toLowerCase(Locale.ENGLISH));
                if (used != null && !used.equals(ticket)) {
                    ex.sendJson(200, keyAnswer("0", key + " was already used on ticket " + used + ".", sha256(keyValue)));
                    return;
                }
            }
            for (String key : keys) {
                keyTickets.put(projectId + "|only_validator|" + key.toLowerCase(Locale.ENGLISH), ticket);
            }
        }
        ex.sendJson(200, keyAnswer("1", keys.size() + " serial number(s) validated.", sha256(keyValue)));
    }

    /**
     * POST datalist-sync/validatetimestamp {activitycode, projectid, timestamp}: stores the time stamp (when
     * given) for the user and activity and answers {statusCode: 200, content: [{MaxSyncDate}]} with the latest
     * one held ("" when none).
     */
    void validateTimeStamp(Exchange ex, Accounts.Session session) {
        JsonObject body = ex.jsonObject();
        String projectId = Json.string(body, "projectid").trim();
        String activity = Json.string(body, "activitycode").trim();
        String stamp = Json.string(body, "timestamp").trim();
        JsonObject answer = new JsonObject();
        if (!ownsProject(session, projectId)) {
            answer.addProperty("statusCode", 404);
            answer.addProperty("message", "Project " + projectId + " is not assigned to " + session.user.username);
            ex.sendJson(404, answer);
            return;
        }
        Date date = null;
        if (!stamp.isEmpty()) {
            date = Data.parseDate(stamp);
            if (date == null) {
                answer.addProperty("statusCode", 400);
                answer.addProperty("message", "Not a time stamp: " + stamp);
                ex.sendJson(400, answer);
                return;
            }
        }
        String key = session.user.id + "|" + projectId + "|" + activity;
        Date max;
        synchronized (this) {
            max = timeStamps.get(key);
            if (date != null && (max == null || date.after(max))) {
                max = date;
                timeStamps.put(key, date);
            }
        }
        JsonObject row = new JsonObject();
        row.addProperty("MaxSyncDate", max == null ? "" : new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.ENGLISH).format(max));
        JsonArray content = new JsonArray();
        content.add(row);
        answer.addProperty("statusCode", 200);
        answer.add("content", content);
        ex.sendJson(200, answer);
    }

    // ---- image recognition, orders, sales, beacons ----------------------------------------------

    /** POST ir/verification {activitycode, projectid, imageresponse (a JSON list as text), responsedate, processid, storecode}. */
    void irVerification(Exchange ex, Accounts.Session session) {
        JsonObject body = ex.jsonObject();
        String processId = Json.string(body, "processid");
        JsonObject answer = new JsonObject();
        answer.addProperty("processid", processId);
        if (!ownsProject(session, Json.string(body, "projectid"))) {
            answer.addProperty("statusCode", 404);
            answer.addProperty("status", "Rejected");
            ex.sendJson(404, answer);
            return;
        }
        int images;
        try {
            JsonElement list = JsonParser.parseString(Json.string(body, "imageresponse"));
            images = list.isJsonArray() ? list.getAsJsonArray().size() : 1;
        } catch (RuntimeException e) {
            images = 0;
        }
        if (processId.isEmpty() || images == 0) {
            answer.addProperty("statusCode", 400);
            answer.addProperty("status", "Rejected");
            answer.addProperty("message", "A process id and at least one image are required");
            ex.sendJson(400, answer);
            return;
        }
        synchronized (this) {
            irRequests.put(processId, body);
        }
        answer.addProperty("statusCode", 200);
        answer.addProperty("status", "Received");
        answer.addProperty("images", images);
        ex.sendJson(200, answer);
    }

    /** POST ir/orderreturn: a list of order lines (OrderDataRequestModel); {statusCode: 200} when every line is whole. */
    void orderReturn(Exchange ex, Accounts.Session session) {
        JsonElement body = ex.json();
        JsonObject answer = new JsonObject();
        if (!body.isJsonArray() || body.getAsJsonArray().size() == 0) {
            answer.addProperty("statusCode", 400);
            answer.addProperty("message", "A list of order lines is required");
            ex.sendJson(400, answer);
            return;
        }
        int index = 0;
        for (JsonElement element : body.getAsJsonArray()) {
            index++;
            JsonObject line = element.isJsonObject() ? element.getAsJsonObject() : new JsonObject();
            // The first failing line ends the request with its 1-based index, and nothing from the
            // batch is stored.
            String problem = !ownsProject(session, Json.string(line, "projectID")) ? "project " + Json.string(line, "projectID") + " is not assigned to the user"
                    : Json.string(line, "storecode").isEmpty() ? "no storecode"
                    : Json.string(line, "ticket_No").isEmpty() ? "no ticket_No"
                    : Json.number(line, "qty", 0) <= 0 ? "qty must be above 0" : null;
            if (problem != null) {
                answer.addProperty("statusCode", 400);
                answer.addProperty("message", "Line " + index + ": " + problem);
                ex.sendJson(400, answer);
                return;
            }
        }
        synchronized (this) {
            for (JsonElement element : body.getAsJsonArray()) {
                orderReturns.add(element.getAsJsonObject());
            }
        }
        answer.addProperty("statusCode", 200);
        answer.addProperty("message", index + " line(s) received");
        ex.sendJson(200, answer);
    }

    /**
     * POST jobs/salesverification (headers projectId, storeCode, ticketNo) {serial, customer, salesPerson, items,
     * payments}: a fiscal receipt when the payments cover the items (the sum of price less discount);
     * {ProcessId, receiptURL, ProcessMsg, statusCode}, statusCode 500 when refused.
     */
    void salesVerification(Exchange ex, Accounts.Session session) {
        JsonObject body = ex.jsonObject();
        String projectId = ex.header("projectId") == null ? "" : ex.header("projectId");
        String storeCode = ex.header("storeCode") == null ? "" : ex.header("storeCode");
        String ticket = ex.header("ticketNo") == null ? "" : ex.header("ticketNo");
        JsonObject answer = new JsonObject();
        JsonArray items = Json.array(body, "items");
        double total = 0;
        for (JsonElement element : items) {
            JsonObject item = element.getAsJsonObject();
            total += Json.decimal(item, "price", 0) - Json.decimal(item, "discount", 0);
        }
        double paid = 0;
        for (JsonElement element : Json.array(body, "payments")) {
            paid += Json.decimal(element.getAsJsonObject(), "amount", 0);
        }
        // The 0.005 allowance lets rounding pass. For example, items totalling 10.00 with 9.996
        // paid are accepted, but 9.99 paid is refused.
        String refusal = !ownsProject(session, projectId) ? "Project " + projectId + " is not assigned to " + session.user.username
                : storeCode.isEmpty() || ticket.isEmpty() ? "The store code and ticket number are required"
                : items.size() == 0 ? "The sale has no items"
                : paid + 0.005 < total ? String.format(Locale.ENGLISH, "Paid %.2f of %.2f", paid, total) : null;
        if (refusal != null) {
            answer.addProperty("ProcessId", "");
            answer.addProperty("receiptURL", "");
            answer.addProperty("ProcessMsg", refusal);
            answer.addProperty("statusCode", 500);
            // A refusal is still sent with HTTP 200; only the statusCode field in the body carries
            // 500.
            ex.sendJson(200, answer);
            return;
        }
        String processId;
        synchronized (this) {
            // The id combines the count of held sales plus one with the ticket stripped to letters
            // and digits. For example, ticket "T-12/3" as the third sale gives "R3-T123".
            processId = "R" + (sales.size() + 1) + "-" + ticket.replaceAll("[^A-Za-z0-9]", "");
            JsonObject sale = body.deepCopy();
            sale.addProperty("projectId", projectId);
            sale.addProperty("storeCode", storeCode);
            sale.addProperty("ticketNo", ticket);
            sale.addProperty("total", total);
            sale.addProperty("paid", paid);
            sale.addProperty("time", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH).format(new Date()));
            sales.put(processId, sale);
        }
        answer.addProperty("ProcessId", processId);
        answer.addProperty("receiptURL", ex.baseUrl + "receipts/" + processId);
        answer.addProperty("ProcessMsg", String.format(Locale.ENGLISH, "Receipt %s for %.2f", processId, total));
        answer.addProperty("statusCode", 200);
        ex.sendJson(200, answer);
    }

    /** GET /receipts/<processId>: the receipt of a verified sale as HTML. */
    void receipt(Exchange ex, String processId) {
        JsonObject sale;
        synchronized (this) {
            sale = sales.get(processId);
        }
        if (sale == null) {
            ex.sendText(404, "No receipt " + processId);
            return;
        }
        StringBuilder html = new StringBuilder("<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>Receipt ")
                .append(Sync.escapeHtml(processId)).append("</title></head><body><h1>Receipt ").append(Sync.escapeHtml(processId))
                .append("</h1><p>Store ").append(Sync.escapeHtml(Json.string(sale, "storeCode")))
                .append(", ticket ").append(Sync.escapeHtml(Json.string(sale, "ticketNo")))
                .append(", ").append(Sync.escapeHtml(Json.string(sale, "time")))
                .append("</p><p>Customer ").append(Sync.escapeHtml(Json.string(Json.object(sale, "customer"), "name")))
                .append("</p><table><tr><th>Item</th><th>Qty</th><th>Price</th></tr>");
        for (JsonElement element : Json.array(sale, "items")) {
            JsonObject item = element.getAsJsonObject();
            html.append("<tr><td>").append(Sync.escapeHtml(Json.string(item, "name"))).append("</td><td>")
                    .append(Json.number(item, "qty", 0)).append("</td><td>")
                    .append(String.format(Locale.ENGLISH, "%.2f", Json.decimal(item, "price", 0))).append("</td></tr>");
        }
        html.append("</table><p>Total ").append(String.format(Locale.ENGLISH, "%.2f", Json.decimal(sale, "total", 0)))
                .append(", paid ").append(String.format(Locale.ENGLISH, "%.2f", Json.decimal(sale, "paid", 0)))
                .append("</p></body></html>");
        ex.send(200, "text/html; charset=utf-8", html.toString().getBytes(StandardCharsets.UTF_8));
    }

    /** POST beacon/: a batch of beacon sightings from the bluetooth job, kept in order. */
    void beacon(Exchange ex, Accounts.Session session) {
        JsonObject body = ex.jsonObject();
        if (body.size() == 0) {
            ex.sendJson(400, Json.message(400, "An empty beacon batch"));
            return;
        }
        int count;
        synchronized (this) {
            beacons.add(body);
            count = beacons.size();
        }
        JsonObject answer = new JsonObject();
        answer.addProperty("status", "Success");
        answer.addProperty("count", count);
        ex.sendJson(200, answer);
    }
}
