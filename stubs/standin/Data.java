/*
 * Part of the stand-in for the app's server (see Server): reads the data folder. Files are read when a
 * request needs them, so edits to the folder show in the next answer. Layout (README, "Server stand-in"):
 * company.json, users.json, projects/<id>.json, datalists/<id>.csv, sm/<projectId>/<MASTER>.csv,
 * html/<projectId>/<reportId>.html, validator/<projectId>.csv, blob/<container>/..., files/...
 * In text the server hands out, ${SERVER} stands for the server's own root URL as the app reached it;
 * in SM masters, ${TODAY}, ${TOMORROW} and ${YESTERDAY} stand for those dates (${TODAY_ISO}: today as yyyy-MM-dd).
 */
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.supercsv.io.CsvListReader;
import org.supercsv.io.CsvListWriter;
import org.supercsv.prefs.CsvPreference;

import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.StringWriter;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

final class Data {

    static final String SERVER_PLACEHOLDER = "${SERVER}";
    /** The date form the app parses project and data list dates with. */
    static final String MODIFIED_FORMAT = "yyyy-MM-dd'T'HH:mm:ss'Z'";

    final File dir;

    Data(File dir) {
        this.dir = dir;
    }

    File file(String relative) throws IOException {
        File file = new File(dir, relative);
        String base = dir.getCanonicalPath() + File.separator;
        if (!file.getCanonicalPath().startsWith(base)) {
            throw new IOException("Outside the data folder: " + relative);
        }
        return file;
    }

    JsonObject company() throws IOException {
        return Json.read(file("company.json")).getAsJsonObject();
    }

    JsonArray users() throws IOException {
        return Json.read(file("users.json")).getAsJsonArray();
    }

    /** A project's description, or null when the data has no such project. */
    JsonObject project(int projectId) throws IOException {
        File file = file("projects/" + projectId + ".json");
        return file.isFile() ? Json.read(file).getAsJsonObject() : null;
    }

    /** A CSV file of the data folder: the header row first, then the rows; null when there is no such file. */
    List<List<String>> csv(String relative) throws IOException {
        File file = file(relative);
        if (!file.isFile()) {
            return null;
        }
        List<List<String>> rows = new ArrayList<>();
        try (CsvListReader reader = new CsvListReader(new InputStreamReader(Files.newInputStream(file.toPath()), StandardCharsets.UTF_8),
                CsvPreference.STANDARD_PREFERENCE)) {
            List<String> row;
            while ((row = reader.read()) != null) {
                List<String> cells = new ArrayList<>();
                for (String cell : row) {
                    cells.add(cell == null ? "" : cell);
                }
                rows.add(cells);
            }
        }
        return rows;
    }

    static String writeCsv(List<String> header, List<List<String>> rows) throws IOException {
        StringWriter text = new StringWriter();
        try (CsvListWriter writer = new CsvListWriter(text, CsvPreference.STANDARD_PREFERENCE)) {
            writer.write(header);
            for (List<String> row : rows) {
                writer.write(row);
            }
        }
        return text.toString();
    }

    /** Text of the data folder with ${SERVER} replaced by the server's root URL. */
    String text(String relative, String baseUrl) throws IOException {
        File file = file(relative);
        if (!file.isFile()) {
            return null;
        }
        return substitute(new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8), baseUrl);
    }

    static String substitute(String text, String baseUrl) {
        return text == null ? null : text.replace(SERVER_PLACEHOLDER, baseUrl);
    }

    /**
     * ${TODAY} and ${TOMORROW} replaced by those dates in the form the app's call cycle stores them,
     * MM/dd/yyyy; ${YESTERDAY} by that date as yyyy-MM-dd, the form of stock dates (pkd); ${TODAY_ISO} by today as
     * yyyy-MM-dd (the form work allocation dates take).
     */
    static String substituteDates(String text) {
        if (text == null || !text.contains("${")) {
            return text;
        }
        SimpleDateFormat format = new SimpleDateFormat("MM/dd/yyyy", Locale.ENGLISH);
        SimpleDateFormat iso = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);
        Calendar day = Calendar.getInstance();
        String today = format.format(day.getTime());
        String todayIso = iso.format(day.getTime());
        day.add(Calendar.DAY_OF_MONTH, 1);
        String tomorrow = format.format(day.getTime());
        day.add(Calendar.DAY_OF_MONTH, -2);
        String yesterday = iso.format(day.getTime());
        return text.replace("${TODAY}", today).replace("${TOMORROW}", tomorrow).replace("${YESTERDAY}", yesterday)
                .replace("${TODAY_ISO}", todayIso);
    }

    /** A JSON tree with ${SERVER} replaced in every string. */
    static JsonElement substitute(JsonElement json, String baseUrl) {
        return com.google.gson.JsonParser.parseString(substitute(Json.GSON.toJson(json), baseUrl));
    }

    /** The company's setting value, "" when absent. */
    static String setting(JsonObject company, String name) {
        for (JsonElement row : Json.array(company, "Settings")) {
            JsonObject setting = row.getAsJsonObject();
            if (name.equalsIgnoreCase(Json.string(setting, "SettingName"))) {
                return Json.string(setting, "SettingValue");
            }
        }
        return "";
    }

    /**
     * Reads the date forms the app and the data use: 2024-05-01T08:00:00Z, 2024-05-01T08:00:00,
     * 2024-05-01 08:00:00, 2024-05-01 08:00 and 2024-05-01. Null for an empty or unreadable date.
     */
    static Date parseDate(String text) {
        if (text == null) {
            return null;
        }
        String value = text.trim().replace('T', ' ');
        if (value.endsWith("Z")) {
            value = value.substring(0, value.length() - 1);
        }
        if (value.isEmpty()) {
            return null;
        }
        String[] patterns = {"yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd HH:mm", "yyyy-MM-dd"};
        for (String pattern : patterns) {
            SimpleDateFormat format = new SimpleDateFormat(pattern, Locale.ENGLISH);
            format.setLenient(false);
            try {
                return format.parse(value);
            } catch (ParseException ignored) {
                // try the next form
            }
        }
        return null;
    }

    static String formatModified(Date date) {
        return new SimpleDateFormat(MODIFIED_FORMAT, Locale.ENGLISH).format(date);
    }
}
