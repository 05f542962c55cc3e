/*
 * Part of the stand-in for the app's server (see Server): the face service the attendance screen calls at
 * the endpoint the project's TYPE master names (faceApiEndPoint, e.g. ${SERVER}face/v1.0/). detect takes an
 * image (octet-stream) and answers [{faceId, faceRectangle}] for a picture with content ([] for a blank
 * one), remembering a fingerprint of the picture (an 8x8 average hash); verify {faceId1, faceId2} answers
 * {isIdentical, confidence} from how close the two fingerprints are.
 */
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import javax.imageio.ImageIO;

final class Face {

    /** Fingerprints closer than this many differing bits (of 64) are the same face. */
    private static final int SAME_FACE_BITS = 10;

    private final Map<String, Long> fingerprints = new ConcurrentHashMap<>();

    void handle(Exchange ex, String rest) throws IOException {
        if (!ex.method.equals("POST")) {
            ex.sendJson(405, error("BadArgument", "Only POST is supported"));
        } else if (rest.endsWith("detect")) {
            detect(ex);
        } else if (rest.endsWith("verify")) {
            verify(ex);
        } else {
            ex.sendJson(404, error("NotFound", "No such operation: " + rest));
        }
    }

    private static JsonObject error(String code, String message) {
        JsonObject inner = new JsonObject();
        inner.addProperty("code", code);
        inner.addProperty("message", message);
        JsonObject answer = new JsonObject();
        answer.add("error", inner);
        return answer;
    }

    private void detect(Exchange ex) throws IOException {
        BufferedImage image = ex.body.length == 0 ? null : ImageIO.read(new ByteArrayInputStream(ex.body));
        if (image == null) {
            ex.sendJson(400, error("InvalidImage", "Decoding error, image format unsupported."));
            return;
        }
        int width = image.getWidth();
        int height = image.getHeight();
        double[] grey = new double[64];
        double sum = 0;
        double sumSquares = 0;
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                int rgb = image.getRGB(x, y);
                double value = 0.299 * ((rgb >> 16) & 0xff) + 0.587 * ((rgb >> 8) & 0xff) + 0.114 * (rgb & 0xff);
                grey[(y * 8 / height) * 8 + x * 8 / width] += value;
                sum += value;
                sumSquares += value * value;
            }
        }
        double pixels = (double) width * height;
        double mean = sum / pixels;
        double deviation = Math.sqrt(Math.max(0, sumSquares / pixels - mean * mean));
        JsonArray faces = new JsonArray();
        // Any picture with a grey-level deviation of at least 4 is answered as exactly one face
        // filling the whole image, whereas a real face service puts a rectangle around each face
        // it finds.
        if (deviation >= 4) {
            double cellMean = 0;
            for (double cell : grey) {
                cellMean += cell / 64;
            }
            long hash = 0;
            for (int i = 0; i < 64; i++) {
                if (grey[i] > cellMean) {
                    hash |= 1L << i;
                }
            }
            String faceId = UUID.randomUUID().toString();
            fingerprints.put(faceId, hash);
            JsonObject rectangle = new JsonObject();
            rectangle.addProperty("top", 0);
            rectangle.addProperty("left", 0);
            rectangle.addProperty("width", width);
            rectangle.addProperty("height", height);
            JsonObject face = new JsonObject();
            face.addProperty("faceId", faceId);
            face.add("faceRectangle", rectangle);
            faces.add(face);
        }
        ex.sendJson(200, faces);
    }

    private void verify(Exchange ex) {
        JsonObject body = ex.jsonObject();
        Long first = fingerprints.get(Json.string(body, "faceId1"));
        Long second = fingerprints.get(Json.string(body, "faceId2"));
        if (first == null || second == null) {
            ex.sendJson(404, error("FaceNotFound", "Face is not found."));
            return;
        }
        // Matching rests only on differing hash bits, so similar pictures match whether or not
        // they show a person; 6 differing bits gives isIdentical true, confidence 0.9063.
        int differing = Long.bitCount(first ^ second);
        JsonObject answer = new JsonObject();
        answer.addProperty("isIdentical", differing < SAME_FACE_BITS);
        answer.addProperty("confidence", Math.round((1 - differing / 64.0) * 10000) / 10000.0);
        ex.sendJson(200, answer);
    }
}
