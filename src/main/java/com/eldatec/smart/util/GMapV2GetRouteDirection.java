package com.eldatec.smart.util;

import android.util.Log;

import com.google.android.gms.maps.model.LatLng;
import com.eldatec.smart.entity.SettingsDetail;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.Locale;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * Fetches a route from a directions service that answers in the XML form of the Google Directions
 * API, and turns it into the points of a line to draw. The service address, with any key it needs
 * as a query parameter, is the DirectionsApiUrl setting; without it no route is fetched.
 */
public class GMapV2GetRouteDirection {

    private static final String TAG = "GMapV2GetRouteDirection";
    private static final String DIRECTIONS_API_URL = "DirectionsApiUrl";

    /**
     * Blocking network call, to be run off the UI thread. mode is the travel mode, e.g. "driving".
     * Null when the setting is missing, the service cannot be reached or the reply is not a route.
     */
    public Document getDocument(LatLng start, LatLng end, String mode) {
        String serviceUrl = SettingsDetail.getSettingFlagValue(DIRECTIONS_API_URL, "");
        if (serviceUrl.isEmpty()) {
            Log.e(TAG, "No " + DIRECTIONS_API_URL + " setting, so no route can be fetched");
            return null;
        }
        String url = serviceUrl + (serviceUrl.contains("?") ? "&" : "?")
                + String.format(Locale.ROOT, "origin=%f,%f&destination=%f,%f&units=metric&mode=%s",
                start.latitude, start.longitude, end.latitude, end.longitude, mode);
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setConnectTimeout(30000);
            connection.setReadTimeout(30000);
            if (connection.getResponseCode() != HttpURLConnection.HTTP_OK)
                return null;
            try (InputStream in = connection.getInputStream()) {
                DocumentBuilder builder = DocumentBuilderFactory.newInstance().newDocumentBuilder();
                Document document = builder.parse(in);
                return document.getElementsByTagName("step").getLength() > 0 ? document : null;
            }
        } catch (Exception e) {
            Log.e(TAG, "Could not fetch the route", e);
            return null;
        } finally {
            if (connection != null)
                connection.disconnect();
        }
    }

    /**
     * The route's points in order: each step's start, the points of its encoded polyline, and its
     * end.
     */
    public ArrayList<LatLng> getDirection(Document document) {
        ArrayList<LatLng> points = new ArrayList<>();
        NodeList steps = document.getElementsByTagName("step");
        for (int i = 0; i < steps.getLength(); i++) {
            Element step = (Element) steps.item(i);
            LatLng stepStart = getLocation(step, "start_location");
            if (stepStart != null)
                points.add(stepStart);
            Element polyline = getChild(step, "polyline");
            if (polyline != null) {
                Element encoded = getChild(polyline, "points");
                if (encoded != null)
                    points.addAll(decodePolyline(encoded.getTextContent()));
            }
            LatLng stepEnd = getLocation(step, "end_location");
            if (stepEnd != null)
                points.add(stepEnd);
        }
        return points;
    }

    private LatLng getLocation(Element step, String name) {
        Element location = getChild(step, name);
        if (location == null)
            return null;
        Element lat = getChild(location, "lat");
        Element lng = getChild(location, "lng");
        if (lat == null || lng == null)
            return null;
        return new LatLng(Double.parseDouble(lat.getTextContent().trim()), Double.parseDouble(lng.getTextContent().trim()));
    }

    /**
     * The first direct child element of that name.
     */
    private Element getChild(Element parent, String name) {
        NodeList children = parent.getChildNodes();
        for (int i = 0; i < children.getLength(); i++) {
            Node child = children.item(i);
            if (child.getNodeType() == Node.ELEMENT_NODE && name.equals(child.getNodeName()))
                return (Element) child;
        }
        return null;
    }

    /**
     * Decodes the encoded polyline format: each coordinate is a signed difference from the
     * previous one, in 1e-5 degrees, written as 5-bit groups offset by 63.
     */
    private ArrayList<LatLng> decodePolyline(String encoded) {
        ArrayList<LatLng> points = new ArrayList<>();
        int index = 0;
        int lat = 0;
        int lng = 0;
        String text = encoded.trim();
        while (index < text.length()) {
            int[] result = decodeValue(text, index);
            lat += result[0];
            index = result[1];
            if (index >= text.length())
                break;
            result = decodeValue(text, index);
            lng += result[0];
            index = result[1];
            points.add(new LatLng(lat / 1e5, lng / 1e5));
        }
        return points;
    }

    /**
     * Returns the decoded value and the index after it.
     */
    private int[] decodeValue(String text, int index) {
        int shift = 0;
        int result = 0;
        int chunk;
        do {
            chunk = text.charAt(index++) - 63;
            result |= (chunk & 0x1f) << shift;
            shift += 5;
        } while (chunk >= 0x20 && index < text.length());
        int value = (result & 1) != 0 ? ~(result >> 1) : (result >> 1);
        return new int[]{value, index};
    }
}
