/*
 * Displays stored route points on a Google map in one of two modes, chosen by the intent's
 * "Status" extra. "Show On Map" places a marker, titled with its end code, for each point of the
 * first OptimizedRoutes record in Realm and frames them all. "Show Direction" takes the origin
 * from the "lat" and "long" extras and finds the point whose end code matches "selectedValue". It
 * then runs GetRouteTask to fetch driving directions through GMapV2GetRouteDirection and draws
 * them as a red line with two markers. The activity finishes whenever it stops.
 */
package com.eldatec.smart.ui.components;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.PolylineOptions;
import com.google.android.material.snackbar.Snackbar;
import com.eldatec.smart.R;
import com.eldatec.smart.network.NetworkUtil;
import com.eldatec.smart.sync.models.OptimizedRouteObject;
import com.eldatec.smart.sync.models.OptimizedRoutes;
import com.eldatec.smart.ui.baseform.BaseForm;
import com.eldatec.smart.util.GMapV2GetRouteDirection;

import io.realm.Realm;

import java.util.ArrayList;

import org.w3c.dom.Document;

public class PlexiceMap extends FragmentActivity {

	double latitude;
	double longetude;
	private GoogleMap mMap;
	MarkerOptions markerOptions;
	LatLng fromPosition;
	LatLng toPosition;
	GMapV2GetRouteDirection v2GetRouteDirection;

	Document document;

	String status;
	String selectedValue;

    String mapcode;
    Activity activity;
    double currentLat = 0.0;
    double currentLon = 0.0;
	@Override
	public void onCreate(Bundle savedInstanceState) {
        activity = this;

        // Closes the form's pop-up message, if one is open, before the map screen takes over.
        if(BaseForm.popMsge!=null){
            BaseForm.popMsge.dismiss();
        }
		super.onCreate(savedInstanceState);
		setContentView(R.layout.map_view);
		v2GetRouteDirection = new GMapV2GetRouteDirection();
		markerOptions = new MarkerOptions();

		Intent intent = getIntent();
		status = intent.getStringExtra("Status");
		// The "Status" extra must be present; a value other than the two handled leaves the map
		// untouched.
		if (status.equals("Show Direction")) {
            currentLat = intent.getDoubleExtra("lat", 0);
            currentLon = intent.getDoubleExtra("long", 0);
            selectedValue = intent.getStringExtra("selectedValue");
			// Converting through a string gives back the same two doubles, so this is just the
			// origin from the extras, or (0, 0) when they are absent.
			fromPosition = new LatLng(Double.parseDouble("" + currentLat),
					Double.parseDouble("" + currentLon));
			showDirection();
		} else if (status.equals("Show On Map")) {
			setUpMapIfNeeded();
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		// setUpMapIfNeeded() returns early once mMap is set, and its map callback adds markers
		// only for the first ready map, so resuming does not add markers twice.
		if (status.equals("Show On Map"))
			setUpMapIfNeeded();

	}

	private void setUpMapIfNeeded() {
		if (mMap != null) {
			return;
		}

		((SupportMapFragment) getSupportFragmentManager().findFragmentById(
				R.id.map)).getMapAsync(new OnMapReadyCallback()
		{
			@Override
			public void onMapReady(GoogleMap googleMap)
			{
				if (mMap != null)
					return;
				mMap = googleMap;

				if (mMap == null)
                    return;
				// The Realm is opened for each callback and closed in finally, so route data is
				// read only inside this block.
				Realm realm = Realm.getDefaultInstance();
				try {
                    OptimizedRoutes data = realm.where(OptimizedRoutes.class).findFirst();
                    //loop through the names of points
                    LatLngBounds.Builder builder = new LatLngBounds.Builder();
					// If no OptimizedRoutes record exists or it holds no points, the exception is
					// caught silently and the map is left with no markers or framing.
					for (OptimizedRouteObject mapData : data.getOptimizedRoutes()) {
						double mapLang = mapData.getMapEndLongetude();
						double maplat = mapData.getMapEndLatitude();
                        String address = mapData.getMapEndCode();
                        MarkerOptions markerOptions = new MarkerOptions().position(new LatLng(maplat, mapLang)).title(address);
                        mMap.addMarker(markerOptions);
                        builder.include(markerOptions.getPosition());
                    }
                    final LatLngBounds bounds = builder.build();
                    // The camera waits for the map to finish loading because fitting bounds needs
                    // the map's size; 30 is the padding in pixels.
                    mMap.setOnMapLoadedCallback(new GoogleMap.OnMapLoadedCallback() {
                        @Override
                        public void onMapLoaded() {
                            mMap.moveCamera(CameraUpdateFactory.newLatLngBounds(bounds, 30));
                        }
                    });
				} catch (Exception e) {

				} finally {
					realm.close();
				}
			}
		});
	}

	private void showDirection() {
		if (mMap != null) {
			return;
		}
		((SupportMapFragment) getSupportFragmentManager().findFragmentById(
				R.id.map)).getMapAsync(new OnMapReadyCallback()
		{
			@Override
			public void onMapReady(GoogleMap googleMap)
			{
				mMap = googleMap;
				if (mMap == null)
					return;
				Realm realm = Realm.getDefaultInstance();
				try {
					OptimizedRoutes data = realm.where(OptimizedRoutes.class).findFirst();
					//loop through the names of points
                    double toLat = 0.0, toLang = 0.0;
					for (OptimizedRouteObject mapData : data.getOptimizedRoutes()) {
						String address = mapData.getMapEndCode();
						if (address.equalsIgnoreCase(selectedValue)) {
							double mapLang = mapData.getMapEndLongetude();
							double maplat = mapData.getMapEndLatitude();
							toLat = maplat;
							toLang = mapLang;
							break;
						}
					}
					toPosition = new LatLng(toLat, toLang);
					// The task uses only fromPosition and toPosition, so it does not depend on the
					// Realm closed below.
					GetRouteTask getRoute = new GetRouteTask();
					getRoute.execute();
				} catch (Exception e) {
					Snackbar.make(findViewById(R.id.map), "Unable to show the route.", Snackbar.LENGTH_LONG).show();
				} finally {
					realm.close();
				}
			}
		});
	}

    @Override
    protected void onStop() {
        super.onStop();
        // Leaving the screen always ends it, so coming back recreates it and reloads the map.
        finish();
    }

    private class GetRouteTask extends AsyncTask<String, Void, String> {

		private ProgressDialog Dialog;
		String response = "";

		@Override
		protected String doInBackground(String... urls) {

            // With no connection the request is skipped and response stays "", so onPostExecute
            // frames the two points without drawing a route.
            int status= NetworkUtil.getNetworkState(activity).getStatus();

            if(status==NetworkUtil.TYPE_CONNECTING||status==NetworkUtil.TYPE_NOT_CONNECTED||status==NetworkUtil.TYPE_NO_STATUS)
                Snackbar.make(findViewById(R.id.map), NetworkUtil.getConnectivityStatusString(activity), Snackbar.LENGTH_LONG).show();
            else {
                document = v2GetRouteDirection.getDocument(fromPosition,toPosition, "driving");
                // response becomes "Success" only when a directions document came back.
                if(document!= null)response = "Success";
            }
            return response;
        }

		@Override
		protected void onPreExecute() {

		}

		@Override
		protected void onPostExecute(String result) {
			// Clearing first removes any earlier markers and lines before the route is drawn.
			mMap.clear();
			LatLngBounds.Builder bld = new LatLngBounds.Builder();
			bld.include(fromPosition);
			bld.include(toPosition);
			if(response.equalsIgnoreCase("Success")){
				ArrayList<LatLng> directionPoint = v2GetRouteDirection.getDirection(document);
				PolylineOptions rectLine = new PolylineOptions().width(10).color(
						Color.RED);

				for (int i = 0; i < directionPoint.size(); i++) {
					rectLine.add(directionPoint.get(i));
				}
				mMap.addPolyline(rectLine);

				// addMarker reads the options at call time, so reusing one MarkerOptions with a
				// new position yields two markers, one at the origin and one at the destination.
				markerOptions.position(fromPosition);
				markerOptions.draggable(true);
				mMap.addMarker(markerOptions);


				markerOptions.position(toPosition);
				markerOptions.draggable(true);
				mMap.addMarker(markerOptions);
			}
			// The bounds always include both ends, so the camera frames them even when the route
			// request failed.
			final LatLngBounds bounds = bld.build();
            mMap.setOnMapLoadedCallback(new GoogleMap.OnMapLoadedCallback() {
                @Override
                public void onMapLoaded() {
                    mMap.moveCamera(
                            CameraUpdateFactory.newLatLngBounds(bounds, 30));
                }
            });
		}
	}

}
