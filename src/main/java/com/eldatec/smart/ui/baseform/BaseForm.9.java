package com.eldatec.smart.ui.baseform;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RadioGroup;
import android.widget.Toast;
import com.eldatec.smart.PlexiceActivity;
import com.eldatec.smart.data.AppData;
import com.eldatec.smart.database.PlexiceDBHelper;
import com.eldatec.smart.entity.ProjectInfo;
import com.eldatec.smart.location.LocationService.LocationManagerService;
import com.eldatec.smart.smart.data.helpers.CallcycleHelper;
import com.eldatec.smart.smart.ui.activity.SMAttendance;
import com.eldatec.smart.smart.utils.DateUtils;
import com.eldatec.smart.ui.components.Panel;
import com.eldatec.smart.ui.components.PlexiceButton;
import com.eldatec.smart.ui.components.PlexiceContainer;
import com.eldatec.smart.ui.components.PlexiceMap;
import com.eldatec.smart.ui.components.PlexiceRadioButton;
import com.eldatec.smart.ui.components.PopupLoadingbar;
import java.util.ArrayList;
import java.util.List;

public class BaseForm extends FrameLayout implements LocationListener {
	public Context mContext;
	protected LocationManager locationManager;
	private String mUserAccountId;
	public ProjectInfo projectInfo;
	public PlexiceActivity mainActivity;
	public PlexiceButton buttonForClick;
	private double lat, longe;
	public static PopupLoadingbar popMsge;
	boolean foundGPS;
	boolean syncOK;


	/* Starts the attendance flow when the project requires it */
	private void startAttendance() {
		PlexiceDBHelper dbHelper = AppData.getInstance().dbHelper;
		// When checkAutoTimeEabled() returns true, the method stops before any setting is read, so
		// the default camera lookup below is skipped as well.
		if(AppData.getInstance().mainActivity != null && AppData.getInstance().mainActivity.checkAutoTimeEabled()) {
			return;
        }
		// Every project setting lives in a table named "TYPE_" plus the project id, for example
		// TYPE_12 for project 12; each lookup falls back to "No".
		boolean tablePresent = dbHelper.tableExists("TYPE_" + projectInfo.projectId);
		
		if(tablePresent) {
			// The camera lookup runs before the attendance checks, so it happens even when
			// attendance is not required.
			String defaultcameramsg = dbHelper.gettypemasterstring(projectInfo.projectId, "Default_Camera_Package", "Camera");
			String defaultcamera = dbHelper.gettypemasterstring(projectInfo.projectId, "isUseDefaultCamera", "No");
			if(defaultcamera.equalsIgnoreCase("Yes"))
				checkDefaultCamera(defaultcameramsg);
		}
		
		// Without the type table no attendance settings exist, so the flow ends here.
		if(!tablePresent) {
			
			return ;
			
		}
		String reqAttendance = dbHelper.gettypemasterstring(projectInfo.projectId, "RequiredAttendance", "No");
		
		if( ! reqAttendance.equalsIgnoreCase("Yes")) {
			
			return ;
			
		}
		boolean isAttendanceGeoFenced  = dbHelper.gettypemasterstring(projectInfo.projectId, "isAttendanceGeoFenced", "No").equalsIgnoreCase("Yes");
	    
		boolean sMAttendanceExist = dbHelper.tableExists("SMAttendance");
		boolean SnapNotRequire = dbHelper.gettypemasterstring(projectInfo.projectId, "PhotoSyncNotMandatory", "No").equalsIgnoreCase("Yes");
		// In either PhotoSyncNotMandatory case, today's face attendance is checked when
		// AttendanceFaceApi is Yes, otherwise plain attendance; a record found for this user ends
		// the flow with a toast.
		if(sMAttendanceExist) {
			if(SnapNotRequire) {
			   if(dbHelper.gettypemasterstring(projectInfo.projectId, "AttendanceFaceApi", "No").equalsIgnoreCase("Yes")) {
				   if(dbHelper.checkTodayFaceAttendance(DateUtils.getCurrentDate(), mUserAccountId, false,projectInfo.projectId)) {
					   Toast.makeText(AppData.getInstance().mainActivity,"Attendance is already marked", Toast.LENGTH_SHORT).show();
					   return;
				   }
			   }else if(dbHelper.checkTodayAttendance(DateUtils.getCurrentDate(), mUserAccountId, false,projectInfo.projectId)) {
				   Toast.makeText(AppData.getInstance().mainActivity,"Attendance is already marked", Toast.LENGTH_SHORT).show();
				   return;
			   }
			}else {
				if(dbHelper.gettypemasterstring(projectInfo.projectId, "AttendanceFaceApi", "No").equalsIgnoreCase("Yes")) {
					   if(dbHelper.checkTodayFaceAttendance(DateUtils.getCurrentDate(), mUserAccountId, false, projectInfo.projectId)) {
						   Toast.makeText(AppData.getInstance().mainActivity,"Attendance is already marked", Toast.LENGTH_SHORT).show();
						   return;
					   }
				   }else if(dbHelper.checkTodayAttendance(DateUtils.getCurrentDate(), mUserAccountId, false, projectInfo.projectId)) {
					   Toast.makeText(AppData.getInstance().mainActivity,"Attendance is already marked", Toast.LENGTH_SHORT).show();
					   return;
				   }
			} 
		} 
		// An expired session consumes the flag and skips the attendance screen for this one call;
		// the next call goes on normally.
		if(AppData.getInstance().mainActivity.isSessionExpired) {
			AppData.getInstance().mainActivity.isSessionExpired = false;
			return;
			
		}
		String attendanceDisableBackButton = dbHelper.gettypemasterstring(projectInfo.projectId, "AttendanceEnableBackButton", "No");
		
		if( ! attendanceDisableBackButton.equalsIgnoreCase("Yes")) {
			
			CallcycleHelper.startAttendanceActivity(AppData.getInstance().mainActivity, projectInfo.projectId, "No","");
			
		}
		if(isAttendanceGeoFenced) {
			// isAttendanceShown lets the geofenced SMAttendance screen open only once while
			// AppData holds the flag; its result returns with request code 7777.
			if(!AppData.getInstance().isAttendanceShown) {
				AppData.getInstance().isAttendanceShown = true;
				Intent i = new Intent(AppData.getInstance().mainActivity, SMAttendance.class);
				i.putExtra("project_id", projectInfo.projectId);
				i.putExtra("isInGeofence", "No");
				i.putExtra("storecode", "");
				AppData.getInstance().mainActivity.startActivityForResult(i, 7777);
			}

		}else {
			CallcycleHelper.startAttendanceActivity(AppData.getInstance().mainActivity, projectInfo.projectId, "No","");
		}
	}



	/**
	 * If today's attendance reason is neither one of the AttendanceExceptionalReason entries
	 * (case-insensitive) nor a reason that needs a snap, the form is cleared and the user goes
	 * back to the main menu. An empty reason list counts as no match.
	 */
	void checkAttendanceForSnapNotRequired() {
		PlexiceDBHelper dbHelper = AppData.getInstance().dbHelper;
		boolean isAdded = false;
		boolean sMAttendanceExist = dbHelper.tableExists("SMAttendance");
		if(sMAttendanceExist) {
			if(dbHelper.checkTodayAttendance(DateUtils.getCurrentDate(), mUserAccountId, true, projectInfo.projectId)) {
				ArrayList<String> attendanceNotExpectedReason = dbHelper.getTypeReasons(projectInfo.projectId,"AttendanceExceptionalReason");
				String reasonText = dbHelper.getAttendanceMarked(DateUtils.getCurrentDate(), mUserAccountId, true, projectInfo.projectId);
				for(String item : attendanceNotExpectedReason) {
					if(item.equalsIgnoreCase(reasonText)) {
						isAdded = true;
					}
				}
				if(!isAdded) {
					if(! dbHelper.isSnapRequireForAttendance(reasonText, "TYPE_"+projectInfo.projectId)) {
						AppData.getInstance().mainActivity.toolbar.setTitle("");
						AppData.getInstance().mainActivity.cleanupFormToGoToMainMenu();	
					}
				}

			} 
		} 

	}


	private void checkDefaultCamera(String defaultcameramsg) {
		String defaultCameraName = defaultcameramsg;
		List<ApplicationInfo> packages;
		PackageManager pm;
		pm = AppData.getInstance().mainActivity.getPackageManager();
		// GET_UNINSTALLED_PACKAGES also lists apps that were uninstalled with their data kept.
		packages = pm.getInstalledApplications(PackageManager.GET_UNINSTALLED_PACKAGES);

		// Pick the system app whose label matches the configured camera name
		for (int i = 0; i<packages.size(); i++) {
			// FLAG_SYSTEM has the bit value 1, so the masked result equals 1 exactly when the
			// system bit is set.
			if ((packages.get(i).flags & ApplicationInfo.FLAG_SYSTEM) == 1 ) {
				String appName = packages.get(i).loadLabel(AppData.getInstance().mainActivity.getPackageManager()).toString();
				// The first label match wins; if nothing matches, defaultCameraPackage keeps
				// whatever value it already had.
				if (appName.equalsIgnoreCase(defaultCameraName)){
					PlexiceActivity.defaultCameraPackage = packages.get(i).packageName;

					break;
				}
			}

		}
	}


	@Override
	public void onLocationChanged(Location location) {
	}

	@Override
	public void onProviderDisabled(String provider) {

	}

	@Override
	public void onProviderEnabled(String provider) {

	}

	@Override
	public void onStatusChanged(String provider, int status, Bundle extras) {

	}

	public BaseForm getBaseForm() {
		return this;
	}

	/**
	 * Captures the device position and, once the user confirms, stores it as the single home
	 * location.
	 */
	public class HomeLocation extends AsyncTask<Void, Void, Boolean> {
		PlexiceButton buttonForClick;

		HomeLocation(PlexiceButton buttonForClick) {
			this.buttonForClick=buttonForClick;
		}

		@Override
		protected Boolean doInBackground(Void... params) {
			// Looper.prepare() throws if the thread already has a Looper, so it is called only
			// when none exists.
			if (Looper.myLooper() == null)  {
				Looper.prepare();
			}
			lat=0;
			longe=0;
			locationManager = (LocationManager) mContext.getSystemService(Context.LOCATION_SERVICE);
			boolean isGlPoviderenable = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
			boolean isNetpoviderEnable = locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
			// With both providers off this returns false, but onPostExecute does not read the
			// flag; it judges the result from the coordinates alone.
			if (!isGlPoviderenable && !isNetpoviderEnable) {
				return false;
			} else {
				LocationManagerService data_svc = AppData.getInstance().mainActivity.locationSvc;
				data_svc.getLocation();
				longe = data_svc.getmLongitude();
				lat = data_svc.getmLatitude();
				// Retry until the location service reports a fix
				int retryCount=0;
				// A fix at exactly (0, 0) is treated as no fix. There are up to 20 retries with no
				// delay between them, so at most 21 getLocation() calls in total.
				while (longe == 0 && lat == 0 && retryCount<20) {
					data_svc.getLocation();
					lat = data_svc.getmLatitude();
					longe = data_svc.getmLongitude();
					retryCount++;
				}
			}
			return true;
		}

		@Override
		protected void onPostExecute(final Boolean success) {
			// popMsge must be set before this task runs, because it is dismissed here without a
			// null check.
			foundGPS = true;
			popMsge.dismiss();
			boolean gotLocation=(longe!=0 || longe!=0);
			if(!gotLocation ){
				foundGPS=false;
			}
			if(foundGPS){
				AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
				builder.setTitle("SMART");
				builder.setMessage("Home Location set succesfully")
				.setCancelable(false)
				.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int id) {

						PlexiceDBHelper dbHelper = new PlexiceDBHelper(mContext.getApplicationContext());
						// Old rows are deleted before the insert so THomeDestination holds one
						// home row. This happens only after the user presses Ok.
						dbHelper.deleteData("THomeDestination");
						ContentValues contentValues=new ContentValues();
						contentValues.put("Longitude", longe);
						contentValues.put("Latitude",lat);
						contentValues.put("Address"," ");
						dbHelper.insert("THomeDestination",contentValues);
						buttonForClick.setEnabled(true);
						dialog.cancel();
						navigateFromButtonClick();

					}
				});
				AlertDialog alert = builder.create();
				alert.show();
			}
			else{
				AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
				builder.setTitle("SMART");
				builder.setMessage("Error setting Home Location,Please try again")
				.setCancelable(false)
				.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int id) {
						dialog.cancel();
					}
				});
				AlertDialog alert = builder.create();
				alert.show();

			}


		}

		@Override
		protected void onCancelled() {
		}
	}

	/**
	 * Reads the current position, then opens the map with directions to the location picked in the
	 * container's radio groups.
	 */
	public class CurrentLocation extends AsyncTask<Void, Void, Boolean> {
		PlexiceContainer container;

		CurrentLocation(PlexiceContainer container) {
			this.container=container;
		}

		@Override
		protected Boolean doInBackground(Void... params) {
			return findCurrentLocation();
		}

		@Override
		protected void onPostExecute(final Boolean success) {
			if(popMsge != null)
				popMsge.dismiss();
			// A failed route optimization is reported, but the map below still opens if a location
			// is selected.
			if (!syncOK) {
				AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
				builder.setTitle("SMART");
				builder.setMessage("Route optimization failed")
				.setCancelable(false)
				.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int id) {
						dialog.cancel();
					}
				});
				AlertDialog alert = builder.create();
				alert.show();
			}
			String SelectedValue = null;
			//get the selected value
			for(int i=0;i<container.Controls.size(); i++){
				View v = container.getChildAt(i);
				if(v instanceof Panel){
					Panel p=(Panel)v;
					for(int j=0; j< p.getChildCount(); j++){
						View v1 = p.getChildAt(j);
						if(v1 instanceof RadioGroup){
							RadioGroup rd= (RadioGroup)v1;
							for (int k=0; k<rd.getChildCount(); k++)
							{
								View rd1 = rd.getChildAt(k);
								if (rd1 instanceof PlexiceRadioButton)
								{
									PlexiceRadioButton rbValue = (PlexiceRadioButton) rd1;
									if (rbValue.isChecked())
									{
										SelectedValue = rbValue.getText().toString();
										break;
									}
								}

							}
						}
					}
				}
			}
			if (SelectedValue != null) {
				// mContext must be an Activity here, since it is cast for startActivityForResult
				// with request code 2.
				Intent intent=new Intent(mContext, PlexiceMap.class);
				intent.putExtra("Status","Show Direction");
				intent.putExtra("lat",lat);
				intent.putExtra("long",longe);
				intent.putExtra("selectedValue", SelectedValue);
				((Activity)mContext).startActivityForResult(intent,2);
			}else{
				AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
				builder.setTitle("SMART");
				builder.setMessage("Please select location first")
				.setCancelable(false)
				.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int id) {
						dialog.cancel();
					}
				});
				AlertDialog alert = builder.create();
				alert.show();
			}



		}

		@Override
		protected void onCancelled() {
		}

	}
	

	
	
	private void showRoute() {
	}


}
