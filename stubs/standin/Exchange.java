/*
 * Part of the stand-in for the app's server (see Server): one HTTP request as the handlers read it (method,
 * path, decoded query, headers, body) and the ways they answer it. The server's own address in answers is
 * taken from the request's Host header, so it is whatever address the app used to reach it.
 */
package standin;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;

final class Exchange {

    final String method;
    final String path;
    final String rawQuery;
    final Map<String, String> query = new LinkedHashMap<>();
    final byte[] body;
    /** The server's root URL as the client addressed it, ending in '/'. */
    final String baseUrl;

    private final HttpExchange http;
    private boolean sent;

    Exchange(HttpExchange http, String boundUrl) throws IOException {
        this.http = http;
        method = http.getRequestMethod().toUpperCase();
        path = http.getRequestURI().getRawPath() == null ? "/" : URLDecoder.decode(http.getRequestURI().getRawPath().replace("+", "%2B"), "UTF-8");
        rawQuery = http.getRequestURI().getRawQuery();
        if (rawQuery != null) {
            for (String pair : rawQuery.split("&")) {
                if (pair.isEmpty()) {
                    continue;
                }
                int eq = pair.indexOf('=');
                String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8");
                String value = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8");
                query.put(key, value);
            }
        }
        try (InputStream in = http.getRequestBody()) {
            body = readAll(in);
        }
        String host = http.getRequestHeaders().getFirst("Host");
        baseUrl = host == null || host.isEmpty() ? boundUrl : "http://" + host + "/";
    }

    String header(String name) {
        return http.getRequestHeaders().getFirst(name);
    }

    /** A query parameter, "" when absent. */
    String param(String name) {
        String value = query.get(name);
        return value == null ? "" : value;
    }

    String text() {
        return new String(body, StandardCharsets.UTF_8);
    }

    /** The body as JSON; JSON null when the body is empty or is not JSON. */
    JsonElement json() {
        try {
            JsonElement element = JsonParser.parseString(text());
            return element == null ? com.google.gson.JsonNull.INSTANCE : element;
        } catch (RuntimeException e) {
            return com.google.gson.JsonNull.INSTANCE;
        }
    }

    /** The body as a JSON object; an empty object when it is not one. */
    JsonObject jsonObject() {
        JsonElement element = json();
        return element.isJsonObject() ? element.getAsJsonObject() : new JsonObject();
    }

    boolean isSoap() {
        return method.equals("POST") && header("SOAPAction") != null;
    }

    boolean isSent() {
        return sent;
    }

    void setHeader(String name, String value) {
        http.getResponseHeaders().set(name, value);
    }

    void sendJson(int status, JsonElement json) {
        send(status, "application/json; charset=utf-8", Json.GSON.toJson(json).getBytes(StandardCharsets.UTF_8));
    }

    void sendText(int status, String text) {
        send(status, "text/plain; charset=utf-8", text.getBytes(StandardCharsets.UTF_8));
    }

    void send(int status, String contentType, byte[] content) {
        if (sent) {
            return;
        }
        sent = true;
        try {
            if (contentType != null) {
                http.getResponseHeaders().set("Content-Type", contentType);
            }
            if (method.equals("HEAD")) {
                http.getResponseHeaders().set("Content-Length", String.valueOf(content.length));
                http.sendResponseHeaders(status, -1);
            } else if (content.length == 0) {
                http.sendResponseHeaders(status, -1);
            } else {
                http.sendResponseHeaders(status, content.length);
                try (OutputStream out = http.getResponseBody()) {
                    out.write(content);
                }
            }
        } catch (IOException e) {
            // the client went away; nothing more to answer
        }
    }

    /** Answers with headers only (HEAD, or a status without content). */
    void sendEmpty(int status) {
        send(status, null, new byte[0]);
    }

    void close() {
        if (!sent) {
            sendEmpty(500);
        }
        http.close();
    }

    static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        int n;
        while ((n = in.read(buffer)) != -1) {
            bytes.write(buffer, 0, n);
        }
        return bytes.toByteArray();
    }
}
