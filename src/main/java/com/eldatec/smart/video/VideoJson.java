/*
 * VideoJson holds one video entry (language, title and url) that Gson maps to and from JSON. It
 * also turns a JSON array into a list of such entries. getDemoData parses a built-in array of
 * three entries, and getDemoJson returns that same text unparsed, so
 * convertVideoJson(getDemoJson()) yields an equal list. toString gives only the language, so list
 * widgets that render items with toString show the language name.
 */
package com.eldatec.smart.video;

import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.google.gson.reflect.TypeToken;

import java.io.Serializable;
import java.lang.reflect.Type;
import java.util.List;

public class VideoJson implements Serializable {
    /**
     * The SerializedName keys must match the JSON keys exactly. Expose has no effect with the
     * plain new Gson() used here; it only matters with excludeFieldsWithoutExposeAnnotation.
     */
    @SerializedName("language")
    @Expose
    private String language;
    @SerializedName("title")
    @Expose
    private String title;
    @SerializedName("url")
    @Expose
    private String url;

    public String getLanguage() {
        return language;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    /**
     * Returns null when no language was set.
     */
    @Override
    public String toString() {
        return language;
    }

    public List<VideoJson> getDemoData() {
        // The anonymous TypeToken subclass keeps the generic element type, so Gson builds
        // VideoJson objects rather than maps.
        Type type = new TypeToken<List<VideoJson>>() {}.getType();

        List<VideoJson> videoJson = new Gson().fromJson("[{\n" +
                "\"language\":\"English\",\n" +
                "\"title\":\"Turbomax\",\n" +
                "\"url\":\"http://commondatastorage.googleapis.com/gtv-videos-bucket/sample/BigBuckBunny.mp4\"\n" +
                "},\n" +
                "{\n" +
                "\"language\":\"Hindi\",\n" +
                "\"title\":\"Turbomax\",\n" +
                "\"url\":\"http://commondatastorage.googleapis.com/gtv-videos-bucket/sample/ForBiggerEscapes.mp4\"\n" +
                "},\n" +
                "{\n" +
                "\"language\":\"Marathi\",\n" +
                "\"title\":\"Turbomax\",\n" +
                "\"url\":\"http://commondatastorage.googleapis.com/gtv-videos-bucket/sample/ForBiggerJoyrides.mp4\"\n" +
                "}]", type);

        return videoJson;
    }

    /**
     * A null input makes Gson return null, and malformed JSON throws JsonSyntaxException to the
     * caller.
     */
    public List<VideoJson> convertVideoJson(String jsonStirng) {
        Log.e("Alex", " jsonStirng " + jsonStirng);
        Type type = new TypeToken<List<VideoJson>>() {}.getType();
        List<VideoJson> videoJson = new Gson().fromJson(jsonStirng, type);
        return videoJson;
    }

    /**
     * This text duplicates the literal in getDemoData, so an edit to one must be made in the other
     * to keep them matching.
     */
    public String getDemoJson() {
        return "[{\n" +
                "\"language\":\"English\",\n" +
                "\"title\":\"Turbomax\",\n" +
                "\"url\":\"http://commondatastorage.googleapis.com/gtv-videos-bucket/sample/BigBuckBunny.mp4\"\n" +
                "},\n" +
                "{\n" +
                "\"language\":\"Hindi\",\n" +
                "\"title\":\"Turbomax\",\n" +
                "\"url\":\"http://commondatastorage.googleapis.com/gtv-videos-bucket/sample/ForBiggerEscapes.mp4\"\n" +
                "},\n" +
                "{\n" +
                "\"language\":\"Marathi\",\n" +
                "\"title\":\"Turbomax\",\n" +
                "\"url\":\"http://commondatastorage.googleapis.com/gtv-videos-bucket/sample/ForBiggerJoyrides.mp4\"\n" +
                "}]";
    }

}
