/*
 * Acquires a position for a form. It seeds a history with one last-known fix, then requests GPS or
 * network updates and keeps re-requesting them on timers. Each fix with both coordinates non-zero
 * is appended to the history, and a best fix is picked again after every append. A GPS fix is
 * reported at once, while network fixes are reported only when at least five agree on four decimal
 * digits. A one-shot deadline reports lLat/lLon and calls cleanupGPS, so setmContext and
 * set_projectID must be called first, and the constructing thread needs a Looper for the Handlers.
 */
package com.eldatec.smart.location;

import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;

import com.eldatec.smart.ui.baseform.BaseForm;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.StringTokenizer;
import java.util.Timer;
import java.util.TimerTask;

public class GeoCoding {
	private final String tag = "GeoCoding";
	private Context context;
	/**
	 * timer repeats GPS requests, nTimer repeats GPS/network requests and eTimer fires the
	 * deadline once; a cancelled Timer cannot be scheduled again, so getLocation can start only
	 * one acquisition per instance.
	 */
	private final Timer timer, nTimer, eTimer;

	private TimerTask scanTask, scanNTask, exceedTask;
	private LocationManager lm;

	private LocationListener locationListener;
	private Location currentLocation;
	/**
	 * provider holds the latest requested name or, after a fix, a NAME|accuracy label; lProvider
	 * follows the chosen fix, and NO marks a failed network consensus.
	 */
	public String provider = "OTHERS", lProvider = "OTHERS";
	/**
	 * period, networkDelay and lastDelay are milliseconds converted from seconds; delay is the
	 * fixed one-second repeat of both scan timers; diff is whole seconds.
	 */
	private long startTime = 0, prevTime = 0, time = 0, diff = 0, period, delay, networkDelay, lastDelay;

	/**
	 * Each Handler binds to the Looper of the constructing thread, so Timer-thread tasks post
	 * their work back to it before touching LocationManager or the listener.
	 */
	private final Handler handler = new Handler();
	private final Handler eHandler = new Handler();
	private final Handler gHandler = new Handler();

	private GeoListener gListener = null;

	/**
	 * lati/longi hold the newest raw fix, while lLat/lLon hold the chosen fix that the deadline
	 * task reports.
	 */
	public double lati = 0.0, longi = 0.0, lLat = 0.0, lLon = 0.0;
	public GeoLocations geoLocation;

	/**
	 * Only ever appended, so every selection sees all readings; cleanupGPS reads its last entry.
	 */
	private ArrayList<GeoLocations> hLocation;

	private boolean isFound = false;

	/**
	 * Used only for BaseForm.getInstance; context serves the system service and logging.
	 */
	private Context mContext;
	private String _projectID;

	/**
	 * @param mContext the mContext to set
	 */
	public void setmContext(Context mContext) {
		this.mContext = mContext;
	}

	/**
	 * @param _projectID the _projectID to set
	 */
	public void set_projectID(String _projectID) {
		this._projectID = _projectID;
	}

	/**
	 * For example periodSec 5, lastdelay 30 and networkDelay 10 give a 5000 ms update interval, a
	 * 30000 ms deadline and network requests from 10000 ms on; nothing runs until getLocation.
	 */
	public GeoCoding(Context context, long periodSec, long lastdelay,
					 long networkDelay) {
		this.context = context;
		this.period = periodSec * 1000;
		this.delay = 1000;
		this.networkDelay = networkDelay * 1000;
		this.lastDelay = lastdelay * 1000;
		hLocation = new ArrayList<GeoLocations>();
		nTimer = new Timer();
		eTimer = new Timer();
		timer = new Timer();
	}

	public void setGeoListener(GeoListener listener) {
		this.gListener = listener;
	}

	public void getLocation() {
		locationListener = new MyLocationListener();
		lm = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
		// Walks enabled providers from the end of the list and seeds the history with the first
		// non-null last-known fix only, labelled like GPS|12.0 so GPS entries are found by
		// substring.
		List<String> providers = lm.getProviders(true);
		Location l;
		for (int i = providers.size() - 1; i >= 0; i--) {
			l = lm.getLastKnownLocation(providers.get(i));
			if (l != null) {
				provider = l.getProvider().toUpperCase(Locale.ENGLISH) + "|"
						+ l.getAccuracy();
				insertLocation(l.getLatitude(), l.getLongitude(), provider);
				break;
			}
		}
		startTime = time = System.currentTimeMillis();
		provider = "GPS";
		lProvider = "GPS";
		// Network is used here only when GPS is disabled; the timer tasks request again either
		// way.
		if (lm.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
			lm.requestLocationUpdates(LocationManager.GPS_PROVIDER, period,
					10.0F, locationListener);
		} else {
			lm.requestLocationUpdates(LocationManager.NETWORK_PROVIDER, period,
					10.0F, locationListener);
		}
		startTask();
	}

	/**
	 * The three timers start together and run independently of one another.
	 */
	private void startTask() {
		getFromSatelitte();
		getFromAnywhere();
		getLastLocationAfterExceed();
	}

	/**
	 * Every second from 300 ms on, re-requests GPS updates via gHandler with a 1 m minimum
	 * distance, until the network task cancels this timer.
	 */
	private void getFromSatelitte() {
		scanTask = new TimerTask() {
			public void run() {
				gHandler.post(new Runnable() {
					@Override
					public void run() {
						try {
							Log.v(tag, "GPS_PROVIDER");
							Log.d(tag, "Checking location GPS :  "
									+ ((System.currentTimeMillis() - time) / 1000) + " Context : " + context.getClass().getSimpleName() + " sec");

							provider = "GPS";
							lProvider = provider;
							lm.requestLocationUpdates(LocationManager.GPS_PROVIDER, period,
									1.0F, locationListener);
						} catch (final Exception e) {
							e.printStackTrace();
						}
					}
				});
			}
		};
		timer.schedule(scanTask, 300L, delay);
	}

	private void getFromAnywhere() {
		scanNTask = new TimerTask() {
			public void run() {
				handler.post(new Runnable() {
					@Override
					public void run() {

						Log.d(tag, "Checking location in :  "
								+ ((System.currentTimeMillis() - time) / 1000) + " sec Context : " + context.getClass().getSimpleName());
						try {
							// Stops the GPS-only task on the first run; later runs repeat the
							// cancel, which has no further effect.
							timer.cancel();
							// Support is checked against all providers, enabled or not, so GPS and
							// network may both be requested; passive is requested only when
							// network is absent.
							if (GeoCoding.isProviderSupported(lm,
									LocationManager.GPS_PROVIDER)) {
								Log.v(tag, "GPS_PROVIDER");
								provider = "GPS";
								lProvider = provider;
								lm.requestLocationUpdates(LocationManager.GPS_PROVIDER,
										period, 1.0F, locationListener);
							}
							if (GeoCoding.isProviderSupported(lm,
									LocationManager.NETWORK_PROVIDER)) {
								Log.v(tag, "NETWORK_PROVIDER");
								provider = "NETWORK";
								lProvider = provider;
								lm.requestLocationUpdates(LocationManager.NETWORK_PROVIDER,
										period, 1.0F, locationListener);
							} else {
								Log.v(tag, "Provider not supported:");
								provider = "OTHERS";
								lProvider = provider;
								lm.requestLocationUpdates(LocationManager.PASSIVE_PROVIDER,
										period, 1.0F, locationListener);
							}
						} catch (Exception e) {
							e.printStackTrace();
						}
					}
				});
			}
		};
		nTimer.schedule(scanNTask, networkDelay, delay);
	}

	/**
	 * Once, after lastDelay, reports lLat/lLon even if no fix was chosen (then 0.0, 0.0) and
	 * cleans up; if cleanupGPS already ran, gListener is null and nothing happens.
	 */
	private void getLastLocationAfterExceed() {
		exceedTask = new TimerTask() {
			public void run() {
				eHandler.post(new Runnable() {
					@Override
					public void run() {
						if (gListener != null) {
							geoLocation = new GeoLocations();

							geoLocation.setLatitude(lLat);
							geoLocation.setLongitude(lLon);
							geoLocation.setProvider(lProvider);
							Log.d(tag, "last delay called");
							Log.d(tag, "212 latitude : "+geoLocation.getLatitude()+" longitude : "+geoLocation.getLongitude());
							isFound = true;
							gListener.onBestLocationChange(geoLocation, true);
							cleanupGPS();
						}
					}
				});
			}
		};
		eTimer.schedule(exceedTask, lastDelay);
	}

	/**
	 * True only for an exact name in getAllProviders; any Throwable from the lookup counts as
	 * unsupported.
	 */
	private static boolean isProviderSupported(LocationManager lm,
			String provider) {
		List<String> list;
		try {
			list = lm.getAllProviders();
		} catch (Throwable ignore) {
			return false;
		}
		for (int i = 0; i < list.size(); i++)
			if (provider.equals(list.get(i)))
				return true;
		return false;
	}

	/**
	 * Every call appends, but coordinates and provider are set only when both are non-zero;
	 * otherwise the entry keeps whatever the no-arg GeoLocations constructor gives.
	 */
	private void insertLocation(double lat, double lon, String provider) {
		GeoLocations location = new GeoLocations();
		if (lat != 0.0 && lon != 0.0) {
			location.setProvider(provider);
			location.setLatitude(lat);
			location.setLongitude(lon);
		}
		hLocation.add(location);
		// Selection reruns after each append, so the listener may be called once per fix.
		getBestLocation();
	}

	/**
	 * Writes the newest history entry, not the chosen best fix, into the form data, or 0.0/0.0 on
	 * an empty history, then saves under _projectID.
	 */
	public void cleanupGPS() {
		Log.v(tag, "GPS called off is sent " + isFound + " Context : " + context);
		isFound = true;
		lm.removeUpdates(locationListener);

		BaseForm baseForm = BaseForm.getInstance(mContext);
		if (hLocation.size() > 0) {
			baseForm.formDataHelper.setGpsLongitute(hLocation.get(hLocation
					.size() - 1).getLongitude());
			baseForm.formDataHelper.setGpsLatitude(hLocation.get(
					hLocation.size() - 1).getLatitude());
		}else
		{
			baseForm.formDataHelper.setGpsLongitute(0.0);
			baseForm.formDataHelper.setGpsLatitude(0.0);
		}
		baseForm.formDataHelper.writeToFile(_projectID,
				baseForm.allScrnComp);
		try {
			timer.cancel();
			nTimer.cancel();
			eTimer.cancel();
			handler.removeCallbacksAndMessages(null);
			gHandler.removeCallbacksAndMessages(null);
		} catch (NullPointerException e) {
			e.printStackTrace();
		}
		// Nulling the listener last stops later selections and the deadline task from reporting.
		gListener = null;
	}

	private void updateLocation(Location location) {
		Log.d(tag, "GPS? : " + provider + " "+lProvider);
		lati = location.getLatitude();
		longi = location.getLongitude();
		provider = location.getProvider().toUpperCase(Locale.ENGLISH) + "|"
				+ location.getAccuracy();
		// currentLocation is the fix just received, so fixes with a zero latitude or longitude
		// never reach the history.
		if (currentLocation.getLatitude() != 0.0
				&& currentLocation.getLongitude() != 0.0) {
			insertLocation(lati, longi, provider);
		}
		Log.v(tag, "Latitude : " + currentLocation.getLatitude()
				+ " \t Longitude : " + currentLocation.getLongitude());
	}

	/**
	 * Any GPS entry wins over network ones: the last GPS entry in the history is chosen. It is
	 * reported only if its latitude is not 0.
	 */
	private void getBestLocation() {
		// Replaced on every call, even when nothing ends up reported.
		geoLocation = new GeoLocations();
		if (hLocation.size() > 0) {
			int count = 0;
			for (GeoLocations g : hLocation) {
				// Labels are the upper-cased provider plus accuracy, so GPS|4.0 matches and
				// NETWORK|20.0 does not.
				if (g.getProvider().contains("GPS")) {
					lLat = g.getLatitude();
					lLon = g.getLongitude();
					lProvider = g.getProvider();
					geoLocation = g;
					count++;
				}
			}

			Log.d(tag, "Count of points: " + count);

			if (count > 0) {
				if (gListener != null) {
					if (geoLocation.getLatitude() != 0) {
						Log.d(tag, "386 latitude : "+geoLocation.getLatitude()+" longitude : "+geoLocation.getLongitude());
						isFound = true;
						gListener.onBestLocationChange(geoLocation, true);
					}
					Log.d(tag, "While getting GPS provider: "
							+ geoLocation.getProvider());
				}
			} else {
				// Without any GPS entry, non-GPS fixes are pooled; lLat/lLon and lProvider first
				// take the newest of them, giving the deadline a fallback if no consensus forms.
				ArrayList<Double> latList = new ArrayList<Double>();
				ArrayList<Double> lonList = new ArrayList<Double>();

				for (GeoLocations gps : hLocation) {
					Log.d(tag, "While getting NETWORK provider: "
							+ gps.getProvider());
					if (!gps.getProvider()
							.contains("GPS")) {
						double lati = gps.getLatitude();
						double longi = gps.getLongitude();
						lLat = gps.getLatitude();
						lLon = gps.getLongitude();
						provider = gps.getProvider();
						lProvider = provider;
						latList.add(lati);
						lonList.add(longi);
					}
				}

				if (lonList.size() > 0 && latList.size() > 0) {
					geoLocation = getMaxPreciseReadings(latList, lonList);
					Log.v(tag,
							"Actual Latitude : " + geoLocation.getLatitude()
									+ " Actual Longitude : "
									+ geoLocation.getLongitude());
					// On NO the newest raw network fix stays in lLat/lLon but nothing is reported;
					// the next call resets lProvider from the history.
					if (!lProvider.equalsIgnoreCase("NO")) {
						Log.v(tag, "Set");
						lLat = geoLocation.getLatitude();
						lLon = geoLocation.getLongitude();
						provider = geoLocation.getProvider();
						lProvider = geoLocation.getProvider();
						if (gListener != null) {
							Log.d(tag, "424 latitude : "+geoLocation.getLatitude()+" longitude : "+geoLocation.getLongitude());
							isFound = true;
							gListener.onBestLocationChange(geoLocation, true);
						}
					}
				}
			}
		}
	}

	/**
	 * Zeros are dropped before voting, so the two lists can differ in length; an empty result from
	 * getBestPoint makes parseDouble throw, yielding 0.0/0.0 with provider NO.
	 */
	private GeoLocations getMaxPreciseReadings(ArrayList<Double> latList,
			ArrayList<Double> lonList) {
		ArrayList<String> strLat = new ArrayList<String>();
		ArrayList<String> strLon = new ArrayList<String>();

		for (double latitude : latList) {
			if (latitude != 0) {
				strLat.add(String.valueOf(latitude));
			}
		}

		for (double longitude : lonList) {
			if (longitude != 0) {
				strLon.add(String.valueOf(longitude));
			}
		}

		String bestLatitude = getBestPoint(strLat);
		String bestLongitude = getBestPoint(strLon);

		double lati = 0.0;
		double longi = 0.0;

		Log.d(tag, "Best Latitude : " + bestLatitude + " Best Longitude : "
				+ bestLongitude);

		try {
			lati = Double.parseDouble(bestLatitude);
			longi = Double.parseDouble(bestLongitude);
		} catch (NumberFormatException e) {
			lProvider = "NO";
			e.printStackTrace();
			lati = 0.0;
			longi = 0.0;
		} catch (IllegalArgumentException e) {
			lProvider = "NO";
			e.printStackTrace();
			lati = 0.0;
			longi = 0.0;
		}

		// The provider is lProvider as getBestLocation left it, unless replaced by NO above.
		return new GeoLocations(lati, longi, lProvider);
	}

	private String getBestPoint(ArrayList<String> points) {
		ArrayList<String> strLatMultiple = new ArrayList<String>();
		ArrayList<String> straLatMultiple = new ArrayList<String>();
		String bestPoint = "";
		for (String lat : points) {
			// Only fractions longer than four digits yield a key, stored once each; for 12.971634
			// the key is 9716.
			StringTokenizer st = new StringTokenizer(lat, ".");
			st.nextToken();
			String after = st.nextToken();
			if (after.length() > 4) {
				bestPoint = after.substring(0, 4);
				if (!strLatMultiple.contains(bestPoint)) {
					Log.d(tag, "4 digit latitude: " + bestPoint);
					strLatMultiple.add(bestPoint);
				}
			}
		}

		int max = 0, m = 0;
		bestPoint = "";
		for (String lat4Digit : strLatMultiple) {
			m = 0;
			for (String latMain : points) {
				// A key counts every reading containing it anywhere, integer part included, and
				// the <= lets a later key win a tie.
				if (latMain.contains(lat4Digit)) {
					m++;
				}
			}
			if (max <= m) {
				max = m;
				bestPoint = lat4Digit;
			}
		}

		// With fewer than five matching readings there is no consensus and the result is empty.
		if (max < 5) {
			return "";
		} else {
			if (!bestPoint.equalsIgnoreCase("")) {
				for (String latMain : points) {
					if (latMain.contains(bestPoint)) {
						straLatMultiple.add(latMain);
						Log.d(tag, "Useful Point: " + latMain);
					}
				}

				ArrayList<String> search = new ArrayList<String>();
				String point = "";
				int m1 = 0, count = 0;

				Log.d(tag, "Size of useful points : " + straLatMultiple.size());

				// search is filled only once, so point stays the first useful reading, and ==
				// compares references, so only that entry matches; with five readings sharing
				// 9716, starting 12.971634, the result is 12.971634.
				for (String lat : straLatMultiple) {
					if (search.size() <= 0 && !search.contains(lat)) {
						search.add(lat);
						point = lat;
						count = 0;
						Log.d(tag, "New point: " + lat);
					}
					for (String latA : straLatMultiple) {
						if (latA == point) {
							count = count + 1;
							Log.d(tag, "Point : " + latA + " count : " + count);
							if (m1 <= count) {
								Log.d(tag, "Found new best : " + point
										+ " Count: " + count);
								m1 = count;
								bestPoint = point;
							}
						}
					}
				}
			}
		}
		return bestPoint;
	}

	/**
	 * Every request shares this listener, so any provider's fix arrives here; the three status
	 * callbacks are ignored.
	 */
	private final class MyLocationListener implements LocationListener {

		public void onLocationChanged(Location loc) {
			Log.d(tag, "Provider " + provider + " " + lProvider);

			// time was set in getLocation, so the first interval counts from the start of the
			// request.
			prevTime = time;
			time = System.currentTimeMillis();
			if (prevTime == 0) {
				diff = 0;
			} else {
				diff = (time - prevTime) / 1000;
			}
			Log.d(tag, "Reading in : " + diff + "ms");
			Log.d(tag, "Total Time : " + ((time - startTime) / 1000) + "ms");

			currentLocation = loc;
			updateLocation(currentLocation);

		}

		public void onProviderDisabled(String provider) {
		}

		public void onProviderEnabled(String provider) {
		}

		public void onStatusChanged(String provider, int status, Bundle extras) {
		}
	}

	/**
	 * Called from selection and the deadline task on the Handler thread; every call shown passes
	 * true.
	 */
	public interface GeoListener {
		void onBestLocationChange(GeoLocations geoLocations, boolean isFound);
	}
}
