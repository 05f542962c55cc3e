package com.eldatec.smart.smart.ui.screens;

import android.animation.Animator;
import android.animation.AnimatorInflater;
import android.animation.AnimatorSet;
import android.content.Context;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.eldatec.smart.PlexiceActivity;
import com.eldatec.smart.R;
import com.eldatec.smart.custom.customcalendarview.HorizontalExpandableCalendar;
import com.eldatec.smart.custom.customcalendarview.others.Config;
import com.eldatec.smart.custom.customcalendarview.others.Marks;
import com.eldatec.smart.data.AppData;
import com.eldatec.smart.database.PlexiceDBHelper;
import com.eldatec.smart.smart.data.helpers.CallcycleHelper;
import com.eldatec.smart.smart.data.model.SMCallcycle;
import com.eldatec.smart.smart.utils.LanguageUtils;
import com.eldatec.smart.smart.utils.TextUtils;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import org.joda.time.DateTime;
import org.joda.time.LocalDate;

/**
 * Call-cycle screen. It shows the list and map of call cycles on a flip card, with a horizontal
 * calendar for picking the date.
 */
public class SMNewCallcycleScreen extends Fragment implements HorizontalExpandableCalendar.HorizontalExpCalListener, SearchView.OnQueryTextListener, CompoundButton.OnCheckedChangeListener,
		OnMapReadyCallback, View.OnClickListener, TextWatcher {
	private HorizontalExpandableCalendar my_calendar_view;
	private RecyclerView rvCallcycle;
	private RecyclerView.LayoutManager mLayoutManager;
	private String selectedFormatDate,selectedOtherDate;
	private AsyncRefreshCallcycle asyncRefreshCallcycle;
	private AsyncMerchandiserCallcycle asyncMerchandiserCallcycle;
	private AsyncRefreshPendingCallcycle asyncRefreshPendingCallcycle;
	private Context mContext;
	private TodayCallcycleAdapter todayCallcycleAdapter;
	private LinearLayout switchLayout;
	private SwitchCompat switchCompat;
	public FragmentManager manager;
	/**
	 * Default radius, kept unless a non-empty "Radius" type-master value replaces it in initFlags.
	 */
	int radius = 1000;
	private boolean isNewStoreEnrollment=false;
	private boolean isShowTimeDifference=false;
	private boolean isMultiReloadsync=false,storeTimeFromQuestions=false,isMerchandiserBeat=false,isGeoFenceBypass=false,isAttendanceFaceApi=false,isGeoFencingRequiredAttendance = false,isSelfAttendanceGeofence = false;
	private  boolean isMenuSyncStatus=false, isAttendanceInsideGeofence=false,isReloadedStoreOnTop=false,isStoreAttendanceStatus=false,isCallCycleFilterEnabled=false,isAttendanceGeoFenced = false;
    int multiReloadCount=5;
    private boolean isCamera=true,isPendingToReload=true;
    /**
     * Fallback labels, replaced by project messages in initFlags when the type table exists.
     */
    public String reload="Reload",sync="Sync",syncStatus="Sync Status";
	private PlexiceDBHelper pdbh;
	public ArrayList<SMCallcycle> lstCallcycle = new ArrayList<>();
	public ArrayList<SMCallcycle> lstCallcycleBeat = new ArrayList<>();
	private Button viewChange;

	public LanguageUtils languageUtils;
	private CoordinatorLayout cardBack;
	private RelativeLayout cardFront;
	private AppCompatImageView beatBtn;
	private View viewBlack;
	ArrayList<String> strings = new ArrayList<>();
	private LinearLayout beatBtnLL;
	private String searchable;
	private boolean isInMapview = false;
	private boolean showingCB = false;
	private boolean isSearchStoresSelected = false;
	private String queryText = "";
	Context plexiceContext;
	private String projectId;

	/**
	 * Every flag keeps its field default unless pdbh and projectId are set and the table "TYPE_" +
	 * projectId exists.
	 */
	private void initFlags() {
		if (pdbh != null && projectId != null && pdbh.tableExists("TYPE_" + projectId)) {

			isShowTimeDifference = pdbh.gettypemasterstring(projectId, "StoreTimeDifference", "No").equalsIgnoreCase("Yes") ? true : false;
			storeTimeFromQuestions = pdbh.gettypemasterstring(projectId, "StoreTimeFromQuestions", "No").equalsIgnoreCase("Yes") ? true : false;
			isMultiReloadsync = pdbh.gettypemasterstring(projectId, "isMultiReloadSync", "No").equalsIgnoreCase("Yes") ? true : false;

			// An empty value keeps 1000. A non-numeric value throws NumberFormatException out of
			// initFlags.
			String radius = pdbh.gettypemasterstring(projectId, "Radius", "1000");
			if (!TextUtils.isEmpty(radius)) {
				this.radius = Integer.parseInt(radius);
			}
			String multiReload = pdbh.gettypemasterstring(projectId, "MultiReloadCount", "5");
			if (!TextUtils.isEmpty(multiReload)) {
				this.multiReloadCount = Integer.parseInt(multiReload);
			}
			isCamera = !pdbh.gettypemasterstring(projectId, "IsCameraRestricted", "No").equalsIgnoreCase("Yes");

			reload = pdbh.getMessage("Callcycle", "MsgReload", "Reload", projectId);
			sync = pdbh.getMessage("Callcycle", "MsgSync", "Sync", projectId);
			syncStatus = pdbh.getMessage("Callcycle", "MsgSyncStatus", "Sync Status", projectId);

			isNewStoreEnrollment = pdbh.gettypemasterstring(projectId, "NewStoreEnrollment", "No").equalsIgnoreCase("Yes") ? true : false;

			isMerchandiserBeat = pdbh.gettypemasterstring(projectId, "MerchandiserBeat", "No").equalsIgnoreCase("Yes") ? true : false;

			isGeoFenceBypass = pdbh.gettypemasterstring(projectId, "GeoFenceBypass", "No").equalsIgnoreCase("Yes") ? true : false;

			isAttendanceFaceApi = pdbh.gettypemasterstring(projectId, "AttendanceFaceApi", "No").equalsIgnoreCase("Yes") ? true : false;

			isGeoFencingRequiredAttendance = pdbh.gettypemasterstring(projectId, "isGeoFencingRequiredAttendance", "No").equalsIgnoreCase("Yes") ? true : false;

			isSelfAttendanceGeofence = pdbh.gettypemasterstring(projectId, "SelfAttendanceGeofence", "No").equalsIgnoreCase("Yes") ? true : false;

			isMenuSyncStatus = pdbh.gettypemasterstring(projectId, "MenuSyncStatus", "No").equalsIgnoreCase("Yes") ? true : false;

			isAttendanceInsideGeofence = pdbh.gettypemasterstring(projectId, "AttendanceInsideGeofence", "No").equalsIgnoreCase("Yes") ? true : false;

			isReloadedStoreOnTop = pdbh.gettypemasterstring(projectId, "isReloadedStoreOnTop", "No").equalsIgnoreCase("Yes") ? true : false;

			isStoreAttendanceStatus = pdbh.gettypemasterstring(projectId, "StoreAttendanceStatus", "No").equalsIgnoreCase("Yes") ? true : false;

			isCallCycleFilterEnabled = pdbh.gettypemasterstring(projectId, "CallCycleListFilter", "No").equalsIgnoreCase("Yes") ? true : false;
			isAttendanceGeoFenced = AppData.getInstance().dbHelper.gettypemasterstring(projectId, "isAttendanceGeoFenced", "No").equalsIgnoreCase("Yes");
			String searchable = AppData.getInstance().dbHelper.gettypemasterstring(projectId, "StoreSearch", "No");
			// Stored lower-case, "yes" or "no", whatever the case of the stored value.
			this.searchable = searchable.equalsIgnoreCase("Yes") ? "yes" : "no";

			// Unlike the other flags, this one defaults to "Yes" when the key is missing.
			isPendingToReload = AppData.getInstance().dbHelper.gettypemasterstring(projectId, "isPendingReload", "Yes").equalsIgnoreCase("Yes") ? true : false;

		}
	}

	private void initLanguage() {
		LanguageUtils.initLanguage(mContext);
		languageUtils.setLanguage(projectId, "Callcycle", pdbh);
	}

	private void updateCallcycleDateFormat() {
		// Each entry must split on "/" into at least three parts. Fewer throws
		// ArrayIndexOutOfBoundsException.
		ArrayList<String> arrayList = pdbh.getCallDatesCallcycle(projectId);
		if (arrayList != null && arrayList.size() > 0) {
			for (int i = 0; i < arrayList.size(); i++) {
				// Only entries shorter than 22 characters are rewritten. Longer ones stay as
				// stored.
				if (arrayList.get(i).length() < 22) {
					String[] splitDate = arrayList.get(i).split("/");
					String day = splitDate[0], month = splitDate[1], year = splitDate[2];

					// Pads a one-digit day or month, so day 3 and month 7 become "03" and "07".
					if (day.length() != 2) {
						day = "0" + day.substring(0);
					}
					if (month.length() != 2) {
						month = "0" + month.substring(0);
					}
					String formattedDate = day + "/" + month + "/" + year;
					pdbh.updateCallcycleDates(projectId, formattedDate, arrayList.get(i));
				}
			}
		}
	}

	private void initiateCalendarView() {
		// scrollDate shares the same DateTime instance as selectionDate.
		Config.selectionDate = new DateTime();
		Config.scrollDate = Config.selectionDate;

		// Marks are cleared first so only today stays marked.
		Marks.clear();
		Marks.refreshMarkSelected(Config.selectionDate);
		Log.d("Selected date", "date :" + Config.selectionDate);

		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-dd-MM", Locale.ENGLISH);
		String formattedDate = sdf.format(new Date());

		ArrayList<String> arrayList = pdbh.getCallDatesCallcycleinLocale(projectId);
		List<LocalDate> dateList = new ArrayList<>();

		if (arrayList != null && arrayList.size() > 0) {
			for (String dateString : arrayList) {
				// Entries must be ISO yyyy-MM-dd. Anything else throws from LocalDate.parse.
				LocalDate dateTime = LocalDate.parse(dateString);
				dateList.add(dateTime);
			}
			// After sorting, index 0 is the earliest call date and the last index is the latest.
			// toString gives yyyy-MM-dd, so split part [1] is the month.
			Collections.sort(dateList);
			String d1 = dateList.get(0).toString();
			String d2 = dateList.get(dateList.size() - 1).toString();

			if (!TextUtils.isEmpty(d2) && !TextUtils.isEmpty(d1)) {
				boolean isDifferentYear=false;
				String month2 = d2.split("-")[1];
				String month1 = d1.split("-")[1];
				// the "yyyy-dd-MM" format puts the current month last
				String today = formattedDate.split("-")[2];
				String year2 = d2.split("-")[0];
				String year1 = d1.split("-")[0];
				// Any later year counts as different. Only the earliest month is flipped to 12
				// minus it.
				if (Integer.parseInt(year2) - Integer.parseInt(year1)>0) {
					month1=getMonthNumber(month1);
					isDifferentYear=true;
				}
				int previousMonth = 0;
				int nextMonth = 0;
				if(isDifferentYear){
					// Earliest in October, latest in February of the next year: 2 + (12 - 10) = 4
					// months back.
					previousMonth =Integer.parseInt(month2)+Integer.parseInt(month1);
					// Latest month minus the current month. This goes negative when today's month
					// is past the last call date.
					nextMonth =Integer.parseInt(month2) - Integer.parseInt(today);
				}
				else {
					previousMonth =Integer.parseInt(month2) - Integer.parseInt(month1);
					nextMonth = Integer.parseInt(month2) - Integer.parseInt(today);
				}
				my_calendar_view.setHorizontalExpCalListener(this,previousMonth,nextMonth);
			} else
				my_calendar_view.setHorizontalExpCalListener(this,12, 18);
		} else
			my_calendar_view.setHorizontalExpCalListener(this,12, 18);

	}

	/**
	 * Returns 12 minus the month as two digits, so "03" gives "09". Input that isn't "01".."12"
	 * gives "00".
	 */
	private String getMonthNumber(String month1) {
		String monthNo="00";
		switch (month1){
			case "01":
				monthNo="11";
				break;
			case "02":
				monthNo="10";
				break;
			case "03":
				monthNo="09";
				break;
			case "04":
				monthNo="08";
				break;
			case "05":
				monthNo="07";
				break;
			case "06":
				monthNo="06";
				break;
			case "07":
				monthNo="05";
				break;
			case "08":
				monthNo="04";
				break;

			case "09":
				monthNo="03";
				break;
			case "10":
				monthNo="02";
				break;
			case "11":
				monthNo="01";
				break;
			case "12":
				monthNo="00";
				break;

		}
		return monthNo;
	}

	public void getTodaysCallcycle() {
		// The list is cleared before each load because the adapter holds this same list instance.
		lstCallcycle.clear();
		// A fresh task per call, since an AsyncTask can run only once.
		asyncRefreshCallcycle = new AsyncRefreshCallcycle(this);
		asyncRefreshCallcycle.execute();
	}
	public void getFilterCallcycle() {
		lstCallcycle.clear();
		asyncMerchandiserCallcycle = new AsyncMerchandiserCallcycle(this);
		asyncMerchandiserCallcycle.execute();
	}
	public void getPendingCallcycle() {
		lstCallcycle.clear();
		asyncRefreshPendingCallcycle = new AsyncRefreshPendingCallcycle(this);
		asyncRefreshPendingCallcycle.execute();
	}

	public void setupRecyclerView() {
		mLayoutManager = new LinearLayoutManager(getActivity());
		rvCallcycle.setLayoutManager(mLayoutManager);
		todayCallcycleAdapter = new TodayCallcycleAdapter(getContext(), lstCallcycle, manager,mLayoutManager);
		rvCallcycle.setAdapter(todayCallcycleAdapter);
		// selectedFormatDate must be set and split on "/" into at least three parts before this
		// runs.
		String[] splitDate = selectedFormatDate.split("/");
		String day = splitDate[0], month = splitDate[1], year = splitDate[2];
		// Strips leading zeros, so "03/07/…" becomes "3/7/…". Rows may store either form.
		if (day.length() == 2 && day.charAt(0) == '0') {
			day = String.valueOf(day.charAt(1));
		}
		if (month.length() == 2 && month.charAt(0) == '0') {
			month = String.valueOf(month.charAt(1));
		}
		selectedOtherDate=day + "/" + month + "/" + year;
		// The unpadded form is used only if the table has rows on that date. Otherwise the padded
		// form is used.
		if (CallcycleHelper.getCountonDate(pdbh, "CALLCYCLE_"+projectId,selectedOtherDate)) {
			todayCallcycleAdapter.getFilter().filter(selectedOtherDate);
		}
		else {todayCallcycleAdapter.getFilter().filter(selectedFormatDate);}
		// The text query is issued after the date filter, and only when non-empty.
		if (TextUtils.isNotEmpty(queryText))
			todayCallcycleAdapter.getFilter().filter(queryText);
		todayCallcycleAdapter.notifyDataSetChanged();
		showingCB=false;
		((PlexiceActivity)plexiceContext).hideSearch();
		((PlexiceActivity)plexiceContext).bottomNavigationView.getVisibility();

	}

	private void setupFilter() {
		// Rebuilt on every call. "ALL" always comes first, followed by distinct non-empty values
		// in first-seen order.
		strings.clear();
		// With the filter flag on, values come from lastorder_status. Otherwise they come from
		// route.
		if (isCallCycleFilterEnabled) {
			strings.add("ALL");
			for (SMCallcycle smCallcycle : lstCallcycleBeat) {
				if (!TextUtils.isEmpty(smCallcycle.lastorder_status)) {
					if (strings.isEmpty()) {
						strings.add(smCallcycle.lastorder_status);
					} else {
						if (!strings.contains(smCallcycle.lastorder_status))
							strings.add(smCallcycle.lastorder_status);

					}
				}
			}
			beatBtnLL.setVisibility(View.VISIBLE);
			beatBtn.setVisibility(View.VISIBLE);
		} else {
			strings.add("ALL");
			for (SMCallcycle smCallcycle : lstCallcycleBeat) {
				if (!TextUtils.isEmpty(smCallcycle.route)) {
					if (strings.isEmpty()) {
						strings.add(smCallcycle.route);
					} else {
						if (!strings.contains(smCallcycle.route))
							strings.add(smCallcycle.route);

					}
				}
			}
			beatBtnLL.setVisibility(View.VISIBLE);
			beatBtn.setVisibility(View.VISIBLE);
		}
		// Closes an open store search by clicking the overlay.
		if (isSearchStoresSelected)
			viewBlack.performClick();
	}

	private AnimatorSet mSetRightOut;
	private AnimatorSet mSetLeftIn;
	private boolean mIsBackVisible = false;

	/**
	 * Both listeners act on mIsBackVisible when their animation ends, so it must be set before the
	 * animations start.
	 */
	private void loadAnimations() {
		mSetRightOut = (AnimatorSet) AnimatorInflater.loadAnimator(getActivity(), R.anim.out_animation);
		mSetLeftIn = (AnimatorSet) AnimatorInflater.loadAnimator(getActivity(), R.anim.in_animation);

		mSetRightOut.addListener(new android.animation.AnimatorListenerAdapter() {
			@Override
			public void onAnimationCancel(Animator animation) {
				super.onAnimationCancel(animation);
			}

			@Override
			public void onAnimationEnd(Animator animation) {
				super.onAnimationEnd(animation);
				// Back to the list face: the map-view button, the pending switch shown, and its
				// enabled state re-evaluated.
				if (!mIsBackVisible) {
					cardBack.setVisibility(View.INVISIBLE);
					cardFront.setVisibility(View.VISIBLE);
					switchCompat.setVisibility(View.VISIBLE);
					switchLayout.setVisibility(View.VISIBLE);
					viewChange.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_map_view_button, 0, 0,	0);
					isInMapview=false;
					viewChange.setText(getResources().getString(R.string.map_view));
					enableDisablePendingSwitch();
				} else {
					cardBack.setVisibility(View.VISIBLE);
					cardFront.setVisibility(View.INVISIBLE);
					switchCompat.setVisibility(View.INVISIBLE);
					switchLayout.setVisibility(View.INVISIBLE);
					viewChange.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_list_view_button, 0, 0, 0);
					isInMapview=true;
					viewChange.setText(getResources().getString(R.string.list_view));

				}
			}

			@Override
			public void onAnimationRepeat(Animator animation) {
				super.onAnimationRepeat(animation);
			}

			@Override
			public void onAnimationStart(Animator animation) {
				super.onAnimationStart(animation);
			}

			@Override
			public void onAnimationPause(Animator animation) {
				super.onAnimationPause(animation);

			}

			@Override
			public void onAnimationResume(Animator animation) {
				super.onAnimationResume(animation);
			}
		});
		mSetLeftIn.addListener(new android.animation.AnimatorListenerAdapter() {
			@Override
			public void onAnimationCancel(Animator animation) {
				super.onAnimationCancel(animation);
			}

			@Override
			public void onAnimationEnd(Animator animation) {
				super.onAnimationEnd(animation);
				// The same end state as the out animation, except the switch and its layout are
				// not shown or hidden here.
				if (!mIsBackVisible) {
					cardBack.setVisibility(View.INVISIBLE);
					cardFront.setVisibility(View.VISIBLE);
					viewChange.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_map_view_button, 0, 0,	0);
					isInMapview=false;
					viewChange.setText(getResources().getString(R.string.map_view));
					enableDisablePendingSwitch();
				} else {
					cardBack.setVisibility(View.VISIBLE);
					cardFront.setVisibility(View.INVISIBLE);
					viewChange.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_list_view_button, 0, 0, 0);
					isInMapview=true;
					viewChange.setText(getResources().getString(R.string.list_view));

				}
			}

			@Override
			public void onAnimationRepeat(Animator animation) {
				super.onAnimationRepeat(animation);
			}

			@Override
			public void onAnimationStart(Animator animation) {
				super.onAnimationStart(animation);
			}

			@Override
			public void onAnimationPause(Animator animation) {
				super.onAnimationPause(animation);

			}

			@Override
			public void onAnimationResume(Animator animation) {
				super.onAnimationResume(animation);
			}
		});
	}
	/**
	 * Camera distance scales with screen density, so density 2.0 gives 16000. Both cards get the
	 * same value so their perspective matches during the flip.
	 */
	private void changeCameraDistance() { int distance = 8000; float scale = getResources().getDisplayMetrics().density * distance;
		cardBack.setCameraDistance(scale); cardFront.setCameraDistance(scale); }

}
