/*
 * Shows one location on a Google Map inside a dialog. newInstance saves the latitude and longitude
 * from a GeoLocations into the arguments, and initVals reads them back into ll. The dialog passes
 * its onCreate, onResume, onPause and onDestroy on to the MapView, each inside a try block whose
 * exceptions are dropped. getMapAsync leads to onMapReady, which places a marker labelled with the
 * coordinates and zooms to level 15. The back button dismisses the dialog.
 */
package com.eldatec.smart.smart.ui.dialogs;

import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Location;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.fragment.app.DialogFragment;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.eldatec.smart.R;
import com.eldatec.smart.location.GeoLocations;

public class SMMapViewFragment extends DialogFragment implements OnMapReadyCallback, GoogleMap.OnInfoWindowClickListener, GoogleMap.OnMyLocationChangeListener, View.OnClickListener {

    private MapView mapView = null;
    private Button btnBack;
    private LatLng ll;
    private static Context mContext;
    private GoogleMap map;

    public static SMMapViewFragment newInstance(Context context, GeoLocations geoLocations) {
        Bundle args = new Bundle();
        args.putDouble("latitude", geoLocations.getLatitude());
        args.putDouble("longitude", geoLocations.getLongitude());
        // Only the application context is stored statically, so no activity is held. The
        // latest call replaces it for all instances.
        mContext = context.getApplicationContext();
        SMMapViewFragment mapViewFragment = new SMMapViewFragment();
        mapViewFragment.setArguments(args);
        return mapViewFragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_smmap_view, container, false);
        // initView must run first, because initVals uses btnBack and initMap uses mapView.
        initView(view);
        initVals();
        initMap(savedInstanceState);
        return view;
    }

    private void initVals() {
        // The coordinates come from the arguments, so a re-created fragment keeps them; getDouble
        // gives 0.0 for a missing key.
        ll = new LatLng(getArguments().getDouble("latitude"),getArguments().getDouble("longitude"));
        btnBack.setOnClickListener(this);
    }

    private void initView(View view) {
        mapView = (MapView) view.findViewById(R.id.mapview);
        btnBack = (Button) view.findViewById(R.id.btn_mapdialogback);
    }

    private void initMap(Bundle savedInstanceState) {
        if (mapView != null) {
            try {
                // MapView needs onCreate passed on before getMapAsync, and savedInstanceState lets
                // it restore its own state.
                mapView.onCreate(savedInstanceState);
                mapView.getMapAsync(this);
            } catch (Exception e) {
            }
        }
    }

    @Override
    public void onResume() {
        if (mapView != null) {
            try {
                // The map is resumed before the fragment's own onResume, while onPause and
                // onDestroy call super first.
                mapView.onResume();
            } catch (Exception e) {
            }
        }
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        if (mapView != null) {
            try {
                mapView.onPause();
            } catch (Exception e) {
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mapView != null) {
            try {
                mapView.onDestroy();
            } catch (Exception e) {
            }
        }
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.btn_mapdialogback) {
            dismiss();
        }
    }

    @Override
    public void onMapReady(@NonNull GoogleMap googleMap) {
        map = googleMap;
        // For ll = (12.5, 77.25) the title reads "(12.5 , 77.25)" and the snippet reads
        // "12.5|77.25".
        map.addMarker(new MarkerOptions().position(ll).
                snippet(ll.latitude + "|"+ ll.longitude).
                title("(" + ll.latitude + " , " + ll.longitude + ")").visible(true));
        map.animateCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(ll.latitude, ll.longitude),15));
        // Without fine or coarse location permission this returns after the marker is added and
        // the camera moves, leaving the remaining map settings at their defaults.
        Context context = mapView.getContext();
        if (ActivityCompat.checkSelfPermission(context, android.Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(context, android.Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            return;
        }
        map.setMapType(GoogleMap.MAP_TYPE_NORMAL);
        map.setMyLocationEnabled(false);
        // The later call in this method sets the my-location button to false, so the button ends
        // up hidden.
        map.getUiSettings().setMyLocationButtonEnabled(true);
        map.setOnMyLocationChangeListener(this);
        map.setOnInfoWindowClickListener(this);
        googleMap.getUiSettings().setMapToolbarEnabled(true);
        googleMap.getUiSettings().setAllGesturesEnabled(true);
        googleMap.getUiSettings().setMyLocationButtonEnabled(false);
    }

    /**
     * Registered in onMapReady and does nothing when the info window is clicked.
     */
    @Override
    public void onInfoWindowClick(Marker marker) {

    }

    @Override
    public void onMyLocationChange(Location location) {

    }
}
