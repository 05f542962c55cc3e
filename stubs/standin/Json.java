/*
 * Part of the stand-in for the app's server (see Server): JSON helpers shared by the handlers.
 */
package standin;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

final class Json {

    static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();

    private Json() {
    }

    /** The error body the handlers answer with: {"StatusCode": code, "Message": message, "StatusMessage": message}. */
    static JsonObject message(int code, String message) {
        JsonObject json = new JsonObject();
        json.addProperty("StatusCode", code);
        json.addProperty("Message", message);
        json.addProperty("StatusMessage", message);
        return json;
    }

    static JsonElement read(File file) throws IOException {
        return JsonParser.parseString(new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8));
    }

    static String string(JsonObject json, String key, String fallback) {
        JsonElement element = json == null ? null : json.get(key);
        if (element == null || element.isJsonNull()) {
            return fallback;
        }
        return element.isJsonPrimitive() ? element.getAsString() : element.toString();
    }

    static String string(JsonObject json, String key) {
        return string(json, key, "");
    }

    static long number(JsonObject json, String key, long fallback) {
        try {
            return Long.parseLong(string(json, key, String.valueOf(fallback)).trim());
        } catch (NumberFormatException e) {
            return fallback;
        }
    }

    static double decimal(JsonObject json, String key, double fallback) {
        try {
            return Double.parseDouble(string(json, key, String.valueOf(fallback)).trim());
        } catch (NumberFormatException e) {
            return fallback;
        }
    }

    static boolean flag(JsonObject json, String key) {
        String value = string(json, key, "false").trim();
        return value.equalsIgnoreCase("true") || value.equals("1") || value.equalsIgnoreCase("yes");
    }

    static JsonArray array(JsonObject json, String key) {
        JsonElement element = json == null ? null : json.get(key);
        return element != null && element.isJsonArray() ? element.getAsJsonArray() : new JsonArray();
    }

    static JsonObject object(JsonObject json, String key) {
        JsonElement element = json == null ? null : json.get(key);
        return element != null && element.isJsonObject() ? element.getAsJsonObject() : new JsonObject();
    }
}
