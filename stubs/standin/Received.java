/*
 * Part of the stand-in for the app's server (see Server): what the app has sent. Every request is kept in
 * memory in arrival order and appended as one JSON line to <upload>/requests.jsonl; blobs the app stores
 * are kept in memory and written to <upload>/blob/<container>/<name>. Tests read them back through
 * Server.received().
 */
package standin;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TreeSet;

public final class Received {

    /** One request as the server got it. */
    public static final class Request {
        public final String time;
        public final String method;
        /** The decoded path, e.g. /api/sync/saveData. */
        public final String path;
        public final Map<String, String> query;
        public final String authorization;
        public final String contentType;
        public final byte[] body;

        Request(String time, String method, String path, Map<String, String> query, String authorization, String contentType, byte[] body) {
            this.time = time;
            this.method = method;
            this.path = path;
            this.query = Collections.unmodifiableMap(new LinkedHashMap<>(query));
            this.authorization = authorization;
            this.contentType = contentType;
            this.body = body;
        }

        public String text() {
            return new String(body, StandardCharsets.UTF_8);
        }

        /** The body as JSON, or null when it is not JSON. */
        public JsonElement json() {
            try {
                return JsonParser.parseString(text());
            } catch (RuntimeException e) {
                return null;
            }
        }
    }

    private final File uploadDir;
    private final List<Request> requests = new ArrayList<>();
    private final Map<String, byte[]> blobs = new LinkedHashMap<>();

    Received(File uploadDir) {
        this.uploadDir = uploadDir;
    }

    public File uploadDir() {
        return uploadDir;
    }

    void record(Exchange ex) {
        String contentType = ex.header("Content-Type");
        Request request = new Request(new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS", Locale.ENGLISH).format(new Date()),
                ex.method, ex.path, ex.query, ex.header("Authorization"), contentType, ex.body);
        synchronized (this) {
            requests.add(request);
            if (ex.path.startsWith("/blob/") && ex.method.equals("PUT")) {
                // the bytes of a stored blob are kept with the blob, not in the log
                append(request, "<" + ex.body.length + " bytes>");
            } else {
                append(request, textual(contentType) ? request.text() : "<" + ex.body.length + " bytes>");
            }
        }
    }

    private static boolean textual(String contentType) {
        if (contentType == null) {
            return true;
        }
        String type = contentType.toLowerCase(Locale.ENGLISH);
        return type.contains("json") || type.startsWith("text/") || type.contains("xml") || type.contains("x-www-form-urlencoded");
    }

    private void append(Request request, String body) {
        JsonObject line = new JsonObject();
        line.addProperty("time", request.time);
        line.addProperty("method", request.method);
        line.addProperty("path", request.path);
        JsonObject query = new JsonObject();
        for (Map.Entry<String, String> entry : request.query.entrySet()) {
            query.addProperty(entry.getKey(), entry.getValue());
        }
        line.add("query", query);
        line.addProperty("body", body);
        try {
            uploadDir.mkdirs();
            try (Writer out = new OutputStreamWriter(new FileOutputStream(new File(uploadDir, "requests.jsonl"), true), StandardCharsets.UTF_8)) {
                out.write(Json.GSON.toJson(line));
                out.write('\n');
            }
        } catch (IOException e) {
            System.err.println("Server stand-in: cannot write " + uploadDir + ": " + e);
        }
    }

    /** Every request so far, in arrival order. */
    public synchronized List<Request> requests() {
        return new ArrayList<>(requests);
    }

    /** The requests whose path is the given one (e.g. "/api/sync/saveData"), matched without regard to case. */
    public synchronized List<Request> requests(String path) {
        List<Request> matching = new ArrayList<>();
        for (Request request : requests) {
            if (request.path.equalsIgnoreCase(path)) {
                matching.add(request);
            }
        }
        return matching;
    }

    /** The JSON bodies posted to an API endpoint, given relative to /api/ (e.g. "sync/saveData"). */
    public synchronized List<JsonElement> posted(String apiPath) {
        List<JsonElement> bodies = new ArrayList<>();
        for (Request request : requests("/api/" + apiPath)) {
            if (request.method.equals("POST")) {
                JsonElement json = request.json();
                if (json != null) {
                    bodies.add(json);
                }
            }
        }
        return bodies;
    }

    synchronized void storeBlob(String container, String name, byte[] content) throws IOException {
        blobs.put(container + "/" + name, content);
        File file = blobFile(container, name);
        file.getParentFile().mkdirs();
        Files.write(file.toPath(), content);
    }

    /** A blob the app stored, or null. Also finds blobs stored by an earlier run in the upload folder. */
    public synchronized byte[] blob(String container, String name) {
        byte[] content = blobs.get(container + "/" + name);
        if (content == null) {
            File file = blobFile(container, name);
            if (file.isFile()) {
                try {
                    content = Files.readAllBytes(file.toPath());
                } catch (IOException e) {
                    content = null;
                }
            }
        }
        return content;
    }

    /** The names of the blobs the app stored in a container during this run, sorted. */
    public synchronized List<String> blobNames(String container) {
        TreeSet<String> names = new TreeSet<>();
        String prefix = container + "/";
        for (String key : blobs.keySet()) {
            if (key.startsWith(prefix)) {
                names.add(key.substring(prefix.length()));
            }
        }
        return new ArrayList<>(names);
    }

    File blobFile(String container, String name) {
        return new File(new File(new File(uploadDir, "blob"), container), name);
    }
}
