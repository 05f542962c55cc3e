package com.eldatec.smart;

import android.content.Context;
import android.location.Location;
import android.os.Handler;
import android.os.IInterface;
import android.os.Looper;
import android.view.View;
import android.widget.RelativeLayout;

import com.google.android.gms.dynamic.IObjectWrapper;
import com.google.android.gms.dynamic.ObjectWrapper;
import com.google.android.gms.internal.maps.zzt;
import com.google.android.gms.maps.internal.IGoogleMapDelegate;
import com.google.android.gms.maps.internal.IMapViewDelegate;
import com.google.android.gms.maps.internal.zzab;
import com.google.android.gms.maps.internal.zzap;
import com.google.android.gms.maps.internal.zzax;
import com.google.android.gms.maps.internal.zze;
import com.google.android.gms.maps.internal.zzh;
import com.google.android.gms.maps.internal.zzn;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Google Play services' maps, which this host lacks: the maps library loads its creator from Play services
 * (zzbz.zza, which throws GooglePlayServicesNotAvailableException here). The stand-in creator gives a map view
 * holding the map's own controls (the my-location button, id 2, beside the compass, id 1) and a map that keeps
 * the markers the app adds and the listeners it sets, as the device's map would. A test reports a location fix
 * and opens a marker's info window through those listeners. Tests name the shadow in their @Config.
 */
public final class PlayMaps {

    /** The markers on the map the app was given last, in the order added (the map's clear removes them). */
    static final List<Marker> markers = new CopyOnWriteArrayList<>();
    /** The listeners the app set on that map, by the setter's name (e.g. setOnInfoWindowClickListener). */
    static final Map<String, Object> listeners = new ConcurrentHashMap<>();
    /** Where that map's camera looks (the last camera position the app moved it to). */
    static volatile CameraPosition camera;

    /** A marker as the map holds it: what the app gave it and what it changed since. */
    static final class Marker {
        final MarkerOptions options;
        boolean infoWindowShown;
        final zzt delegate;

        Marker(MarkerOptions options) {
            this.options = options;
            this.delegate = remote(zzt.class, this::answer);
        }

        private Object answer(Method method, Object[] args) {
            switch (method.getName()) {
                case "getTitle": return options.getTitle();
                case "getSnippet": return options.getSnippet();
                case "getPosition": return options.getPosition();
                case "setTitle": options.title((String) args[0]); return null;
                case "setSnippet": options.snippet((String) args[0]); return null;
                case "setPosition": options.position((LatLng) args[0]); return null;
                case "setVisible": options.visible((Boolean) args[0]); return null;
                case "isVisible": return options.isVisible();
                case "showInfoWindow": infoWindowShown = true; return null;
                case "hideInfoWindow": infoWindowShown = false; return null;
                case "isInfoWindowShown": return infoWindowShown;
                case "remove": markers.remove(this); return null;
                case "getId": return "m" + System.identityHashCode(this);
                case "zzj": return args == null ? System.identityHashCode(this) : (Object) (args[0] == delegate);
                default: return none(method, args);
            }
        }
    }

    /** The Play services loader of the maps creator. */
    @Implements(className = "com.google.android.gms.maps.internal.zzbz")
    public static class Services {
        @Implementation
        protected static zze zza(Context context) {
            return remote(zze.class, (method, args) -> {
                if (method.getReturnType() == IMapViewDelegate.class) return mapView(context);
                return none(method, args);
            });
        }
    }

    /** The map view: its view holds the map's controls; the map is handed over on the main thread, as Play services does. */
    private static IMapViewDelegate mapView(Context context) {
        RelativeLayout controls = new RelativeLayout(context);
        for (int id = 1; id <= 2; id++) {
            View control = new View(context);
            control.setId(id);
            controls.addView(control, new RelativeLayout.LayoutParams(48, 48));
        }
        IGoogleMapDelegate map = remote(IGoogleMapDelegate.class, (method, args) -> {
            if (method.getName().equals("addMarker")) {
                Marker marker = new Marker((MarkerOptions) args[0]);
                markers.add(marker);
                return marker.delegate;
            }
            if (method.getName().equals("clear")) markers.clear();
            if (method.getName().equals("getCameraPosition")) return camera;
            if (method.getName().startsWith("moveCamera") || method.getName().startsWith("animateCamera")) {
                Object update = ObjectWrapper.unwrap((IObjectWrapper) args[0]);
                if (update instanceof CameraPosition) camera = (CameraPosition) update;
            }
            if (method.getName().startsWith("set") && args != null && args.length == 1 && args[0] instanceof IInterface) {
                listeners.put(method.getName(), args[0]);
            }
            return none(method, args);
        });
        markers.clear();
        listeners.clear();
        camera = new CameraPosition(new LatLng(0, 0), 0, 0, 0);
        return remote(IMapViewDelegate.class, (method, args) -> {
            switch (method.getName()) {
                case "getView": return ObjectWrapper.wrap(controls);
                case "getMap": return map;
                case "getMapAsync":
                    new Handler(Looper.getMainLooper()).post(() -> {
                        try {
                            ((zzap) args[0]).zza(map);
                        } catch (android.os.RemoteException e) {
                            throw new IllegalStateException(e);
                        }
                    });
                    return null;
                default: return none(method, args);
            }
        });
    }

    /** The device's location as the map reports it (its my-location layer). */
    static void locate(double latitude, double longitude) throws Exception {
        Location fix = new Location("fused");
        fix.setLatitude(latitude);
        fix.setLongitude(longitude);
        ((zzax) listeners.get("setOnMyLocationChangeListener")).zza(ObjectWrapper.wrap(fix));
    }

    /** The marker with the given title, failing when the map has none. */
    static Marker marker(String title) {
        for (Marker marker : markers) {
            if (title.equals(marker.options.getTitle())) return marker;
        }
        throw new AssertionError("no marker " + title + " on the map");
    }

    /** The info window's contents the app's adapter makes for a marker (null: the map's own window). */
    static View infoContents(Marker marker) throws Exception {
        return (View) ObjectWrapper.unwrap(((zzh) listeners.get("setInfoWindowAdapter")).zzi(marker.delegate));
    }

    /** The map's camera comes to rest (after the user moved or zoomed it). */
    static void cameraIdle() throws Exception {
        ((zzn) listeners.get("setOnCameraIdleListener")).onCameraIdle();
    }

    /** A tap on a marker's info window. */
    static void tapInfoWindow(Marker marker) throws Exception {
        ((zzab) listeners.get("setOnInfoWindowClickListener")).zze(marker.delegate);
    }

    interface Answer {
        Object answer(Method method, Object[] args) throws Exception;
    }

    /** A remote object of the given interface that answers through the given function. */
    private static <T> T remote(Class<T> type, Answer answer) {
        return type.cast(Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type}, (proxy, method, args) -> {
            if (method.getDeclaringClass() == Object.class) {
                switch (method.getName()) {
                    case "equals": return proxy == args[0];
                    case "hashCode": return System.identityHashCode(proxy);
                    default: return type.getSimpleName() + "@" + System.identityHashCode(proxy);
                }
            }
            return answer.answer(method, args);
        }));
    }

    /**
     * What a call the stand-in does not model answers: nothing, false or 0; a factory's descriptor (a
     * bitmap, a camera update) wraps what it was made of (its first argument); another remote object (the
     * map's UI settings, a circle, its projection) answers the same way.
     */
    private static Object none(Method method, Object[] args) {
        Class<?> type = method.getReturnType();
        if (type == boolean.class) return false;
        if (type == int.class) return 0;
        if (type == float.class) return 0f;
        if (type == IObjectWrapper.class) return ObjectWrapper.wrap(args != null && args.length > 0 ? args[0] : method.getName());
        if (type.isInterface() && IInterface.class.isAssignableFrom(type)) return remote(type, (m, a) -> none(m, a));
        return null;
    }
}
