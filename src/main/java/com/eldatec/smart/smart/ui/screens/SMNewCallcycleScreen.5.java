package com.eldatec.smart.smart.ui.screens;

import android.content.ContentValues;
import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;
import androidx.annotation.ColorInt;
import androidx.annotation.DrawableRes;
import androidx.appcompat.widget.SearchView;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.DrawableCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.BitmapDescriptor;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.PolylineOptions;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.eldatec.smart.PlexiceActivity;
import com.eldatec.smart.R;
import com.eldatec.smart.custom.customcalendarview.HorizontalExpandableCalendar;
import com.eldatec.smart.database.PlexiceDBHelper;
import com.eldatec.smart.smart.data.helpers.CallcycleHelper;
import com.eldatec.smart.smart.data.model.SMCallcycle;
import com.eldatec.smart.smart.ui.dialogs.AlertBottomSheetDialog;
import com.eldatec.smart.smart.ui.dialogs.SMStoreBeatFilterDialogFragment;
import com.eldatec.smart.smart.utils.DateUtils;
import com.eldatec.smart.smart.utils.TextUtils;
import com.eldatec.smart.ui.baseform.BaseForm;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Call cycle screen with a list and a map. It handles the calendar, search, pending toggle, map
 * readiness and button clicks itself.
 */
public class SMNewCallcycleScreen extends Fragment implements HorizontalExpandableCalendar.HorizontalExpCalListener, SearchView.OnQueryTextListener, CompoundButton.OnCheckedChangeListener, OnMapReadyCallback, View.OnClickListener, TextWatcher {

    private String mUserAccountId;
    private TodayCallcycleAdapter todayCallcycleAdapter;
    private AdapterMerchandiserBeatCallCycle adapterMerchandiserBeatCallCycle;
    private AdapterSearchCallCycle adapterSearchCallCycle;

    public ArrayList<SMCallcycle> lstCallcycle = new ArrayList<>();
    private GoogleMap mGoogleMap;
    private ArrayList<Marker> plottedMarkers = new ArrayList<>();
    private PlexiceDBHelper pdbh;
    private ArrayList<SMCallcycle> lstMerchandiserCallCycle = new ArrayList<>();
    SMStoreBeatFilterDialogFragment smDialog;
    private List<LatLng> routes = new ArrayList<>();

    private LinearLayout btnAddCallcycle;
    private ViewGroup fragmentView;
    private ReloadCallcycle mReloadCallcycle;

    BottomSheetDialog mOrderStatusBottomSheet;
    BottomSheetDialog msearchBottomSheet;
    private String orderStatusSelected = "";
    /**
     * The list instance is final and never replaced; only its contents change.
     */
    final ArrayList<String> lstSelStores = new ArrayList<>();
    private boolean isSearchStoresSelected = false;
    private String queryText = "";
    private boolean isFromCheckedPending = false;
    public BaseForm baseForm;
    private String projectId;


    private void plotMarkers() {
        // Clearing the map removes every marker, so plottedMarkers is emptied to match.
        mGoogleMap.clear();

        LatLngBounds.Builder builder = new LatLngBounds.Builder();

        plottedMarkers.clear();
        if (lstCallcycle != null && lstCallcycle.size() > 0) {
            // Nothing is plotted unless the first entry has both coordinates. That entry also sets
            // the starting camera at zoom 16. Double.parseDouble throws on non-numeric text.
            String note = lstCallcycle.get(0).getLatitude();
            String note2 = lstCallcycle.get(0).getLongitude();
            if (!TextUtils.isEmpty(note) && !TextUtils.isEmpty(note2) && mGoogleMap != null) {
                LatLng latLng = new LatLng(Double.parseDouble(note), Double.parseDouble(note2));
                mGoogleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, 16));
                PolylineOptions polylineOptions = new PolylineOptions().width(5).color(Color.BLUE).geodesic(true);

                Marker m;
                int i = 0;
                for (SMCallcycle merchandiseCheckinBeat : lstCallcycle) {
                    // The counter advances before the coordinate check. The marker number
                    // therefore follows list position: the third store is labelled 3 even when the
                    // second has no coordinates.
                    i++;

                    note = merchandiseCheckinBeat.getLatitude();
                    note2 = merchandiseCheckinBeat.getLongitude();
                    if (!TextUtils.isEmpty(note) && !TextUtils.isEmpty(note2) && mGoogleMap != null) {
                        latLng = new LatLng(Double.parseDouble(note), Double.parseDouble(note2));
                        markerPoints.add(latLng);
                        routes.add(new LatLng(Double.parseDouble(note), Double.parseDouble(note2)));

                        if (!TextUtils.isEmpty(note) && !TextUtils.isEmpty(note2) && mGoogleMap != null) {
                            LatLng perth = new LatLng(Double.parseDouble(note), Double.parseDouble(note2));
                            m = mGoogleMap.addMarker(new MarkerOptions().position(perth)
                                    .icon(bitmapDescriptorFromVector(getActivity(), R.drawable.ic_map_view_icon, Color.parseColor("#161c6c"), i)));
                            m.setTitle(merchandiseCheckinBeat.getStorename());
                            m.setTag(merchandiseCheckinBeat);
                            plottedMarkers.add(m);
                            // Every marker sets the same listener, replacing the previous one.
                            // Returning false keeps the map's default click behaviour (center on
                            // the marker and show its title).
                            mGoogleMap.setOnMarkerClickListener(new GoogleMap.OnMarkerClickListener() {
                                @Override
                                public boolean onMarkerClick(Marker marker) {
                                    showBottomSheet((SMCallcycle) marker.getTag());

                                    return false;
                                }
                            });
                        }
                    }

                }
            }
        }

    }

    public double latitude = 0, longitude = 0;

    private BitmapDescriptor bitmapDescriptorFromVector(Context context, @DrawableRes int vectorDrawableResourceId, @ColorInt int tintColor, int number) {
        // Text size is in raw pixels.
        int textSize = 30;
        Paint textPaint = new Paint();
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTypeface(Typeface.create(Typeface.DEFAULT, Typeface.BOLD));
        textPaint.setTextSize(textSize);

        DisplayMetrics metrics = getResources().getDisplayMetrics();
        float density = metrics.density;
        Drawable background = ContextCompat.getDrawable(context, vectorDrawableResourceId);
        if (tintColor != 0) {
            background = DrawableCompat.wrap(background);
        }
        // The bounds match the 80 x 100 px bitmap in raw pixels, so the marker size does not
        // change with screen density.
        background.setBounds(0, 0, 80, 100);
        Bitmap bm = Bitmap.createBitmap(80, 100, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bm);

        Rect bound = new Rect();
        int x;
        int y;

        textPaint.getTextBounds(String.valueOf(number), 0, String.valueOf(number).length(), bound);
        x = (bm.getWidth() - bound.width()) / 2;
        y = (bm.getHeight() + bound.height()) / 2;
        // With center alignment, x = 40 is the horizontal middle of the 80 px bitmap, and 45 is
        // the text baseline. The x and y values computed above are not used.
        canvas.drawText(String.valueOf(number), 40, 45, textPaint);

        // The background is drawn after the number and covers it wherever the drawable is opaque.
        background.draw(canvas);
        return BitmapDescriptorFactory.fromBitmap(bm);
    }

    @Override
    public boolean onQueryTextSubmit(String query) {

        if (!TextUtils.isEmpty(query)) {
            todayCallcycleAdapter.getFilter().filter(query);
            // The last non-empty query is kept. Clearing the search box resets the filter but
            // leaves queryText unchanged.
            this.queryText = query;
        } else {
            todayCallcycleAdapter.getFilter().filter("");
        }
        // Returning false leaves the SearchView's default handling in place.
        return false;
    }

    @Override
    public boolean onQueryTextChange(String query) {
        if (!TextUtils.isEmpty(query)) {
            todayCallcycleAdapter.getFilter().filter(query);
            this.queryText = query;
        } else {
            todayCallcycleAdapter.getFilter().filter("");
        }
        return false;
    }


    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        // Checked shows pending stores along with the add button. Unchecked returns to today's
        // list and sets isFromCheckedPending, which is not reset here.
        if (isChecked) {
            btnAddCallcycle.setVisibility(View.VISIBLE);
            getPendingCallcycle();
        } else {
            isFromCheckedPending = true;
            btnAddCallcycle.setVisibility(View.GONE);
            getTodaysCallcycle();
        }
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {

        mGoogleMap = googleMap;
        mGoogleMap.setMapType(GoogleMap.MAP_TYPE_NORMAL);
        // Enabling the my-location layer throws a SecurityException unless location permission has
        // already been granted.
        mGoogleMap.setMyLocationEnabled(true);
        mGoogleMap.getUiSettings().setMyLocationButtonEnabled(true);
        mGoogleMap.animateCamera(CameraUpdateFactory.zoomTo(15));
        // 200 px of top padding and 150 px of bottom padding keep map controls clear of the
        // overlaid views.
        mGoogleMap.setPadding(0, 200, 0, 150);
        mGoogleMap.getUiSettings().setMapToolbarEnabled(true);
        mGoogleMap.getUiSettings().setAllGesturesEnabled(true);

        mGoogleMap.getUiSettings().setMyLocationButtonEnabled(true);
        // Finds the map's location button by walking the map view's own children: the child with
        // id 1, then its parent, then that parent's child with id 2. The cast below only works
        // while that parent lays out its children with RelativeLayout.LayoutParams.
        View locationButton = ((View) fragmentView.findViewById(R.id.map).findViewById(Integer.parseInt("1")).getParent()).findViewById(Integer.parseInt("2"));
        RelativeLayout.LayoutParams rlp = (RelativeLayout.LayoutParams) locationButton.getLayoutParams();
        // position on right bottom
        rlp.addRule(RelativeLayout.ALIGN_PARENT_TOP, 0);
        rlp.addRule(RelativeLayout.ALIGN_PARENT_LEFT, 0);
        // Top and left rules are cleared first, because a RelativeLayout view that is aligned to
        // both opposite edges is stretched between them instead of sitting in the corner.
        rlp.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, RelativeLayout.TRUE);
        rlp.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.TRUE);
        rlp.setMargins(0, 0, 0, 200);

        plotMarkers();
    }

    private ArrayList<String> storeListFilter = new ArrayList<>();
    ArrayList markerPoints = new ArrayList();

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.bt_addtocallcycle:
                addToCallCycle();
                break;
            case R.id.bt_addtocallcyclecc:
                addFromPendingtoTodays();
                break;
            case R.id.bt_addtocallcyclesrc:
                insertIntoTodaysCallCycle();
                break;
            case R.id.beatBtn:
                showOrderStatusBottomSheet();
                break;
            case R.id.bt_apply:
                mOrderStatusBottomSheet.dismiss();
                // An empty status or "All" (any case) reloads today's full list. Any other status
                // filters it. The sheet must already have been created by
                // showOrderStatusBottomSheet.
                if (orderStatusSelected.equalsIgnoreCase("All") || orderStatusSelected.equalsIgnoreCase("")) {
                    getTodaysCallcycle();
                } else {
                    getFilterCallcycle();
                }
                break;
            case R.id.bt_back:
                msearchBottomSheet.dismiss();
                break;
            case R.id.ib_close_selection:
                initStoreListFilter();
                break;
            case R.id.chkAll:
                selectAllStoresSearch(view);
                break;
            case R.id.cb_select_all:
                selectAllStores(view);
                break;
            case R.id.addCCBtn:
                showPendingCCBottomSheet();
                break;
            case R.id.okBtn:
                callCallCycleSearch();
                break;
            case R.id.iv_multireload:
                performMultiReload();
                break;
            case R.id.viewChange:
                changeViewtoList(view);
                break;
        }
    }

    private void performMultiReload() {
        if(lstSelStores!=null && lstSelStores.size()>0) {

        AlertBottomSheetDialog alertBottomSheetDialogFinish = new AlertBottomSheetDialog(3, pdbh.getMessage("Main", "MsgAlert", "Alert !", projectId),
                pdbh.getMessage("Main", "MsgReloadmsg", "Do you want to reload data ?", projectId),
                pdbh.getMessage("Main", "MsgOk", "Yes", projectId), new AlertBottomSheetDialog.OnClickListener() {
            @Override
            public void onClick(AlertBottomSheetDialog dialog) {
                dialog.dismiss();
                // Checked again when the dialog is confirmed, since the selection may have changed
                // while it was open. The stores are appended to the task's list, which is not
                // cleared here.
                if (lstSelStores != null && lstSelStores.size() > 0) {
                    mReloadCallcycle.selectedList.addAll(lstSelStores);
                    mReloadCallcycle.execute();
                }else{
                    Toast.makeText(getActivity(), "Please select stores to reload!", Toast.LENGTH_SHORT).show();
                }
            }
        }, pdbh.getMessage("Main", "MsgCancel", "NO", projectId), new AlertBottomSheetDialog.OnClickListener() {
            @Override
            public void onClick(AlertBottomSheetDialog dialog) {
                dialog.dismiss();
            }
        });
        // Not cancelable, so the dialog closes only through Yes or NO.
        alertBottomSheetDialogFinish.setCancelable(false);
        alertBottomSheetDialogFinish.show(getActivity().getSupportFragmentManager(), "AlertBottomSheet");
    }else{
            Toast.makeText(getActivity(), "No Stores selected!", Toast.LENGTH_SHORT).show();

        }


    }

    private void selectAllStores(View view) {
        ArrayList<SMCallcycle> lstCallCycle = adapterMerchandiserBeatCallCycle.getLstCallCycle();
        if (view instanceof CheckBox) {
            CheckBox checkBox = (CheckBox) view;

            if (checkBox.isChecked()) {
                checkBox.setButtonTintList(ColorStateList.valueOf(Color.parseColor("#00AEEF")));
            } else {
                checkBox.setButtonTintList(ColorStateList.valueOf(Color.parseColor("#d8d5d5")));
            }
        }


        if (lstCallCycle != null && lstCallCycle.size() > 0) {
            // Each row is inverted individually instead of being set to the checkbox state. A mix
            // of checked rows therefore flips, for example two of five checked becomes three of
            // five.
            for (SMCallcycle sdc : lstCallCycle) {
                if (sdc.isChecked) {
                    sdc.setChecked(false);
                } else {
                    sdc.setChecked(true);
                }
            }
            adapterMerchandiserBeatCallCycle.selectAllStores(lstCallCycle);
        }
    }


    private void selectAllStoresSearch(View view) {
        if (adapterSearchCallCycle != null) {
            // The selected store list is reset before every row is set to match the checkbox.
            lstSelStores.clear();
            ArrayList<SMCallcycle> lstCallCycle = adapterSearchCallCycle.getLstCallCycle();

            if (view instanceof CheckBox) {
                CheckBox checkBox = (CheckBox) view;
                checkBox.setEnabled(true);
                if (checkBox.isChecked()) {
                    checkBox.setButtonTintList(ColorStateList.valueOf(Color.parseColor("#00AEEF")));
                } else {
                    checkBox.setButtonTintList(ColorStateList.valueOf(Color.parseColor("#d8d5d5")));
                }


                if (lstCallCycle != null && lstCallCycle.size() > 0) {
                    for (SMCallcycle sd : lstCallCycle) {
                        if (checkBox.isChecked()) {
                            sd.setChecked(true);
                        } else {
                            sd.setChecked(false);
                        }
                    }
                    adapterSearchCallCycle.selectAllStores(lstCallCycle);
                }

            }
        } else {
            // Without search results the checkbox is disabled and forced off.
            if (view instanceof CheckBox) {
                CheckBox checkBox = (CheckBox) view;
                checkBox.setEnabled(false);
                checkBox.setChecked(false);
            }
        }


    }

    public void initStoreListFilter() {
        // The dialog opens only when there are filter entries. It takes the route of the first
        // merchandiser entry, so that list must not be empty. getContext() must be a
        // PlexiceActivity.
        if (!storeListFilter.isEmpty()) {
            FragmentManager fm = ((PlexiceActivity) getContext()).getSupportFragmentManager();
            smDialog = SMStoreBeatFilterDialogFragment.newInstance(baseForm, getContext(), storeListFilter, lstMerchandiserCallCycle.get(0).route, this);
            smDialog.setStyle(BottomSheetDialogFragment.STYLE_NORMAL, R.style.CustomBottomSheetDialogTheme);
            smDialog.setCancelable(true);
            // The dialog is shown only when it is not already visible.
            if (!smDialog.isVisible()) {
                smDialog.show(fm, "SMStoreFilterListDialogFragment");
                smDialog.setFragment(this);
            }
        }
    }

    private void insertIntoTodaysCallCycle() {

        ContentValues values = new ContentValues();
        long i = 0;
        // Each column written below is added only when it is missing, so calling this again does
        // not alter the table. The table name is per project.
        if (!pdbh.checkColumn("CALLCYCLE_" + projectId, "from_search")){
            pdbh.execSQL("ALTER TABLE  CALLCYCLE_" + projectId + " ADD from_search text");
        }
        if (!pdbh.checkColumn("CALLCYCLE_" + projectId, "isenable")){
            pdbh.execSQL("ALTER TABLE  CALLCYCLE_" + projectId + " ADD isenable integer");
        }
        if (!pdbh.checkColumn("CALLCYCLE_" + projectId, "isviewtask")){
            pdbh.execSQL("ALTER TABLE  CALLCYCLE_" + projectId + " ADD isviewtask integer");
        }

        if (!pdbh.checkColumn("CALLCYCLE_" + projectId, "offline")){
            pdbh.execSQL("ALTER TABLE  CALLCYCLE_" + projectId + " ADD offline text");
        }
        if (!pdbh.checkColumn("CALLCYCLE_" + projectId, "visitorder")){
            pdbh.execSQL("ALTER TABLE  CALLCYCLE_" + projectId + " ADD visitorder text");
        }
        if (!pdbh.checkColumn("CALLCYCLE_" + projectId, "storetype")){
            pdbh.execSQL("ALTER TABLE  CALLCYCLE_" + projectId + " ADD storetype text");
        }
        if (!pdbh.checkColumn("CALLCYCLE_" + projectId, "fuseraccountid")){
            pdbh.execSQL("ALTER TABLE  CALLCYCLE_" + projectId + " ADD fuseraccountid text");
        }
        if (!pdbh.checkColumn("CALLCYCLE_" + projectId, "fupdatedatetime")){
            pdbh.execSQL("ALTER TABLE  CALLCYCLE_" + projectId + " ADD fupdatedatetime text");
        }
        // Loads the account id when it is missing, before rows are stamped with it.
        if (TextUtils.isEmpty(mUserAccountId)) {
            getRealmObjects();
        }

        if (adapterSearchCallCycle != null) {

            Date dateNow = Calendar.getInstance().getTime();
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("MM/dd/yyyy", Locale.ENGLISH);
            String curDate = simpleDateFormat.format(dateNow) + " 12:00:00 AM";
            // strip leading zeros from month and day
            String[] dateParts = curDate.split("/");
            String month = dateParts[0];
            if (month.length() == 2 && month.charAt(0) == '0')
                month = String.valueOf(month.charAt(1));
            String day = dateParts[1];
            if (day.length() == 2 && day.charAt(0) == '0')
                day = String.valueOf(day.charAt(1));
            String year = dateParts[2];

            String formattedDate = month + "/" + day + "/" + year;


            // If rows already exist for the unpadded date, new rows reuse that exact string so
            // they match it. Otherwise the zero-padded curDate is stored.
            boolean isExist = CallcycleHelper.getCountonDate(pdbh, "CALLCYCLE_" + projectId, formattedDate);


            for (int i1 = 0; i1 < adapterSearchCallCycle.getLstCallCycle().size(); i1++) {
                SMCallcycle callcycleData = adapterSearchCallCycle.getLstCallCycle().get(i1);

                if (callcycleData.isChecked()) {

                    // Cleared for every row so that fields from the previous store never carry
                    // over.
                    values.clear();
                    values.put("storecode", callcycleData.getStorecode());
                    values.put("route", callcycleData.getRoute());
                    values.put("beat", callcycleData.getBeat());
                    values.put("storename", callcycleData.getStorename());
                    // Stores without coordinates are saved as "0.0" rather than null.
                    values.put("latitude", callcycleData.getLatitude() != null ? callcycleData.getLatitude() : "0.0");
                    values.put("longitude", callcycleData.getLongitude() != null ? callcycleData.getLongitude() : "0.0");
                    values.put("call_type", callcycleData.getCallType());

                    if (isExist) {
                        values.put("call_date", formattedDate);
                    } else {
                        values.put("call_date", curDate);
                    }



                    values.put("offline",  TextUtils.isEmpty(callcycleData.offline) ? "" : callcycleData.offline);
                    values.put("visitorder",  TextUtils.isEmpty(callcycleData.visitOrder) ? "" : callcycleData.visitOrder);
                    values.put("storetype",  TextUtils.isEmpty(callcycleData.storeType) ? "" : callcycleData.storeType);

                    values.put("from_search", "1");
                    values.put("call_type_order", TextUtils.isEmpty(callcycleData.getCallTypeOrder()) ? "" : callcycleData.getCallTypeOrder());
                    values.put("isenable", 1);
                    values.put("isviewtask", 0);

                    values.put("fuseraccountid", mUserAccountId);
                    values.put("fupdatedatetime", DateUtils.getCurrentDate());


                    // i adds up the insert results. It stays 0 when nothing is checked or there is
                    // no search adapter, and then only the toast is shown.
                    i += pdbh.insert("CALLCYCLE_" + projectId, values);
                }
            }
        }

        // A successful insert closes the search sheet and reloads today's list with the new
        // stores.
        if (i > 0) {
            msearchBottomSheet.dismiss();
            isSearchStoresSelected = true;
            getTodaysCallcycle();
        } else {
            Toast.makeText(getActivity(), "Nothing Selected", Toast.LENGTH_LONG).show();
        }

    }

}
