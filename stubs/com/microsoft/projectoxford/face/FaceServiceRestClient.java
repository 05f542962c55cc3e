/*
 * Stand-in for com.microsoft.projectoxford.face.FaceServiceRestClient (the Face API client library, not served
 * by the registry): calls the Face REST API at the endpoint it is given, with the subscription key in the
 * Ocp-Apim-Subscription-Key header, over HttpURLConnection, reading JSON with Gson. A reply other than 2xx
 * throws an IOException carrying the service's error message.
 */
package com.microsoft.projectoxford.face;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.microsoft.projectoxford.face.contract.Face;
import com.microsoft.projectoxford.face.contract.VerifyResult;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.UUID;

public class FaceServiceRestClient implements FaceServiceClient {

    private final String endpoint;
    private final String subscriptionKey;
    private final Gson gson = new Gson();

    public FaceServiceRestClient(String endpoint, String subscriptionKey) {
        this.endpoint = endpoint.endsWith("/") ? endpoint.substring(0, endpoint.length() - 1) : endpoint;
        this.subscriptionKey = subscriptionKey;
    }

    @Override
    public Face[] detect(InputStream imageStream, boolean returnFaceId, boolean returnFaceLandmarks,
                         FaceAttributeType[] returnFaceAttributes) throws IOException {
        StringBuilder query = new StringBuilder("/detect?returnFaceId=").append(returnFaceId)
                .append("&returnFaceLandmarks=").append(returnFaceLandmarks);
        if (returnFaceAttributes != null && returnFaceAttributes.length > 0) {
            query.append("&returnFaceAttributes=");
            for (int i = 0; i < returnFaceAttributes.length; i++) {
                query.append(i == 0 ? "" : ",").append(returnFaceAttributes[i].name());
            }
        }
        String reply = post(query.toString(), "application/octet-stream", readAll(imageStream));
        return gson.fromJson(reply, Face[].class);
    }

    @Override
    public VerifyResult verify(UUID faceId1, UUID faceId2) throws IOException {
        JsonObject request = new JsonObject();
        request.addProperty("faceId1", faceId1.toString());
        request.addProperty("faceId2", faceId2.toString());
        String reply = post("/verify", "application/json", request.toString().getBytes(StandardCharsets.UTF_8));
        return gson.fromJson(reply, VerifyResult.class);
    }

    private String post(String path, String contentType, byte[] body) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(endpoint + path).openConnection();
        try {
            connection.setRequestMethod("POST");
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", contentType);
            connection.setRequestProperty("Ocp-Apim-Subscription-Key", subscriptionKey);
            try (OutputStream out = connection.getOutputStream()) {
                out.write(body);
            }
            int status = connection.getResponseCode();
            // A reply outside 2xx becomes an IOException here carrying the service's message; the
            // Face API client library reports service errors with its own ClientException instead,
            // so code catching only IOException behaves differently against the real library.
            if (status / 100 != 2) {
                InputStream error = connection.getErrorStream();
                String text = error == null ? "" : new String(readAll(error), StandardCharsets.UTF_8);
                throw new IOException(errorMessage(status, text));
            }
            try (InputStream in = connection.getInputStream()) {
                return new String(readAll(in), StandardCharsets.UTF_8);
            }
        } finally {
            connection.disconnect();
        }
    }

    /** The "error.message" of the service's error JSON, or the HTTP status with the raw text. */
    private static String errorMessage(int status, String text) {
        try {
            JsonElement json = JsonParser.parseString(text);
            if (json.isJsonObject() && json.getAsJsonObject().has("error")) {
                JsonObject error = json.getAsJsonObject().getAsJsonObject("error");
                if (error.has("message")) {
                    return error.get("message").getAsString();
                }
            }
        } catch (RuntimeException ignored) {
            // not JSON: fall through to the raw text
        }
        return "HTTP " + status + (text.isEmpty() ? "" : ": " + text);
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        int n;
        while ((n = in.read(buffer)) != -1) {
            bytes.write(buffer, 0, n);
        }
        return bytes.toByteArray();
    }
}
