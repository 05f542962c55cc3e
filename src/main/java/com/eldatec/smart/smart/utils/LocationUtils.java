/*
 * Reverse-geocodes a coordinate into one line of text, and measures the distance between two
 * coordinates with a formula picked by a per-project setting read from the database through
 * AppData.
 */
package com.eldatec.smart.smart.utils;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.util.Log;

import com.eldatec.smart.data.AppData;

import java.io.IOException;
import java.util.List;
import java.util.Locale;


public class LocationUtils {
	/**
	 * Unit selectors for calculateDistance; they only change the result on the law-of-cosines
	 * branch.
	 */
	public static final int U_METER = 0;
	public static final int U_KILOMETER = 1;
	public static final int U_MILES = 2;

	private static final String TAG = "Utils";


	/**
	 * Asks Geocoder for at most one match and joins locality, first address line, country code and
	 * postal code with spaces. No match or an IOException gives an empty string, and a missing
	 * part shows as "null" through string concatenation.
	 */
	public static String getAddress(Context context, double latitude, double longitude) {
		StringBuilder result = new StringBuilder();
		try {
			String cityName = "";
			String cuntryCode = "";
			String postalCode = "";
			String add = "";
			Geocoder geocoder = new Geocoder(context, Locale.getDefault());
			List<Address> addresses = geocoder.getFromLocation(latitude, longitude, 1);
			if (addresses.size() > 0) {
				Address address = addresses.get(0);
				cityName = address.getLocality();
				add = address.getAddressLine(0);
				try {
					if (add.length() > 0 && !add.equalsIgnoreCase("nill")) {
						address.getAddressLine(2).length();
					}
				} catch (Exception e) {
				}
				cuntryCode = address.getCountryCode();
				postalCode = address.getPostalCode();
				result.append(cityName + " ");
				result.append(add + " " + cuntryCode + " ");
				result.append(postalCode);
			}

		} catch (IOException e) {
		}

		return result.toString();
	}

	public static double calculateDistance(double lat1, double lng1,
										   double lat2, double lng2, int unit) {

		double dist = 0.0;
		// Without the TYPE_ table for the selected project, neither formula runs and 0.0 is
		// returned.
		boolean checkTable = AppData.getInstance().dbHelper.tableExists("TYPE_" + AppData.getInstance().selectedProjectId);
		if (checkTable) {
			String LocationDistanceMethod = AppData.getInstance().dbHelper.gettypemasterstring(AppData.getInstance().selectedProjectId, "LocationDistanceMethod", "No");
			// Location.distanceTo yields meters whatever unit is passed.
			if (LocationDistanceMethod.equalsIgnoreCase("Yes")) {
				Location locationA = new Location("LocationA");
				locationA.setLatitude(lat1);
				locationA.setLongitude(lng1);
				Location locationB = new Location("LocationB");
				locationB.setLatitude(lat2);
				locationB.setLongitude(lng2);
				dist = locationA.distanceTo(locationB);
			} else {
				// spherical law of cosines
				dist = Math.sin(deg2rad(lat1))
						* Math.sin(deg2rad(lat2))
						+ Math.cos(deg2rad(lat1))
						* Math.cos(deg2rad(lat2))
						* Math.cos(deg2rad(lng1 - lng2));
				Log.d(TAG, "Locations : " + lat1 + ", " + lng1 + " - " + lat2 + ", " + lng2);
				Log.d(TAG, "Dist 1 " + dist);
				// Clamping to 1.0 keeps rounding just above 1 from making acos return NaN. The
				// angle in degrees times 60 gives nautical miles, and times 1.1515 gives statute
				// miles. For (0,0) to (0,1) that is 69.09 miles, 111.19 km or 111,190 m; any other
				// unit value leaves miles.
				dist = rad2deg(Math.acos(Math.min(1.0, dist))) * 60 * 1.1515;
				if (unit == U_KILOMETER) {
					dist = dist * 1.609344;
					Log.d(TAG, "Dist km " + dist);
				} else if (unit == U_MILES) {
					// value is already in statute miles
					Log.d(TAG, "Dist miles " + dist);
				} else if (unit == U_METER) {
					dist = dist * 1.609344 * 1000;
					Log.d(TAG, "Dist meter " + dist);
				}
			}
		}
		return dist;
	}

	public static double deg2rad(double deg) {
		return (deg * Math.PI / 180.0);
	}

	public static double rad2deg(double rad) {
		return (rad * 180.0 / Math.PI);
	}

}
