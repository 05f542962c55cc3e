/*
 * Binds one label-style survey question into a RecyclerView row and, when the question's response
 * option is GPS, gets a location for it and shows that location. onlayout is the entry point: it
 * stores the question, context and listener, then initVals fills in the text and calls
 * setLocation. setLocation asks OnLocationforLabelListener for a GeoLocations fix and writes it
 * back into the question as a "latitude:longitude:provider" string. The held fix, the count flag
 * and mapLocation stay with the holder across rebinds. The map button shows mapLocation and the
 * refresh button replaces the held fix, so onlayout must run before any click.
 */
package com.eldatec.smart.smart.ui.controls;

import android.content.Context;
import android.graphics.Color;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.eldatec.smart.PlexiceActivity;
import com.eldatec.smart.R;
import com.eldatec.smart.location.GeoLocations;
import com.eldatec.smart.smart.data.model.SMQuestion;
import com.eldatec.smart.smart.ui.dialogs.SMMapViewFragment;
import com.eldatec.smart.smart.utils.TextUtils;
import com.eldatec.smart.ui.style.StyleInitializer;

public class ViewHolderLabel extends RecyclerView.ViewHolder implements View.OnClickListener
{

    private TextView txtError;
    private TextView questionText;

    private TextView txtInfo;

    private TextView tvResponse;
    private TextView txtLatValue, txtLongValue;
    private OnLocationforLabelListener listener;
    private ConstraintLayout clContainer, clInput;
    private View itemView;
    private SMQuestion question;

    /**
     * Last fix returned by the listener, kept across rebinds of this holder; setLocation treats it
     * as no fix yet while both coordinates read 0.0.
     */
    private GeoLocations geoLocations;
    private Button btnViewMap;
    private ImageButton imgbtnRefresh;
    private Context mCtx;
    /**
     * Set to 1 after the one validation-mode request made while the coordinates are 0,0; later
     * binds ask without validation until a refresh click resets it to 0.
     */
    private int count = 0;
    private boolean isControlDisabled;
    private LinearLayout llLatitude, llLongitude, llScore, llCriteria;
    private TextView txtCriteria, txtScoreHeader, txtScore;

    /**
     * Coordinates last shown in the latitude and longitude rows; this is what the map dialog
     * receives when the map button is clicked.
     */
    private GeoLocations mapLocation;

    public ViewHolderLabel(View itemView) {
        super(itemView);
        this.itemView = itemView;
        geoLocations = new GeoLocations();
        mapLocation = new GeoLocations();
        initViews();

    }


    /**
     * Does nothing for hidden questions or when showError is false, so the error line keeps its
     * current visibility; onlayout hides it first so each bind starts clear. With showError, it
     * shows question.errorMessage, or hides the line if the message is empty. Reads question, so
     * onlayout must have stored one.
     */
    public void notifyAnswerValidation(boolean showError) {
        if (question.isHide)
            return;

        if (showError) {
            if (!TextUtils.isEmpty(question.errorMessage)) {
                txtError.setVisibility(View.VISIBLE);
                txtError.setText(question.errorMessage);
            } else {
                txtError.setVisibility(View.GONE);
            }
        }

    }

    private void initViews() {
        clContainer = itemView.findViewById(R.id.cl_container);
        questionText = itemView.findViewById(R.id.txt_question);
        txtError = itemView.findViewById(R.id.txt_error);
        txtInfo = itemView.findViewById(R.id.txt_info);

        clInput = itemView.findViewById(R.id.cl_input);
        txtLatValue = itemView.findViewById(R.id.txt_lat_value);
        txtLongValue = itemView.findViewById(R.id.txt_long_value);
        tvResponse = itemView.findViewById(R.id.tv_response);
        imgbtnRefresh = itemView.findViewById(R.id.imgbtn_locationrefresh);
        btnViewMap = itemView.findViewById(R.id.btn_viewmap);
        llLatitude = itemView.findViewById(R.id.ll_latitude);
        llLongitude = itemView.findViewById(R.id.ll_longitude);
        llScore = itemView.findViewById(R.id.ll_score);
        llCriteria = itemView.findViewById(R.id.ll_criteria);
        txtCriteria = itemView.findViewById(R.id.txt_criteria_value);
        txtScoreHeader = itemView.findViewById(R.id.txt_score_header);
        txtScore = itemView.findViewById(R.id.txt_score_value);

    }

    /**
     * Binds a question into this row and must run before any click, since onClick reads the fields
     * stored here. question.audit, question.mandatory and, for GPS questions, question.length must
     * be non-null because methods are called on them directly.
     */
    public void onlayout(final SMQuestion question, Context mCtx, boolean showError, OnLocationforLabelListener listener, boolean isControlDisabled) {

        this.question = question;
        this.mCtx = mCtx;
        this.isControlDisabled = isControlDisabled;

        // Hide the GPS label question if its length is "inVisible"
        if ("GPS".equalsIgnoreCase(question.responseoption) && question.length.equalsIgnoreCase("inVisible")) {
            itemView.setVisibility(View.GONE);
        } else {
            // Set both ways because RecyclerView reuses holders, and a reused row may have been
            // hidden for an earlier question.
            itemView.setVisibility(View.VISIBLE);
        }

        this.listener = listener;
        txtError.setVisibility(View.GONE);

        txtInfo.setVisibility(View.GONE);
        // The error line was hidden just above, so it becomes visible only when showError is true
        // and a message exists.
        notifyAnswerValidation(showError);
        // Runs after the listener is stored, because initVals calls it for counter actions and,
        // through setLocation, for location fixes.
        initVals();
        setListeners();
        setControllerColor();
        // Both branches leave question.score at "0", since setScore also writes "0".
        if (question.audit.equalsIgnoreCase("Yes")) {
            setScore();
        } else {
            question.score = "0";
        }

        // initVals shows clInput only when an option exists, so this hide is what clears it for an
        // empty or "null" option on a reused row.
        if (question.responseoption == null||question.responseoption.equalsIgnoreCase("")||
                question.responseoption.equalsIgnoreCase("null")) {
            clInput.setVisibility(View.GONE);
        }

        clContainer.setEnabled(!isControlDisabled);

    }

    private void setListeners() {
        btnViewMap.setOnClickListener(this);
        imgbtnRefresh.setOnClickListener(this);
    }

    /**
     * Applies the question's background only when the color is written as a # string such as
     * "#FFEEDD"; Color.parseColor throws IllegalArgumentException for a malformed value.
     */
    private void setControllerColor() {

        if (!TextUtils.isEmpty(question.color)) {
            if (question.color.startsWith("#")) {
                clContainer.setBackgroundColor(Color.parseColor(question.color));
            }
        }
    }

    /**
     * Fills the question text and info line, seeds question.actualResponse from the response
     * option, passes the option to the listener for counter actions, and finally resolves any GPS
     * location. A mandatory flag of "1" prefixes the text with "* ". The style table must hold a
     * PrimaryColor entry, as its value is trimmed and parsed with no null check.
     */
    private void initVals() {
        StyleInitializer sss = StyleInitializer.getInstance(mCtx.getApplicationContext());

        if (question.mandatory.equalsIgnoreCase("1"))
            questionText.setText("* " + question.description);
        else
            questionText.setText(question.description);


        questionText.setTextColor(Color.parseColor(sss.getStyles().get("PrimaryColor").trim()));
        // Cleared on every bind so a value from an earlier bind does not carry over; setLocation
        // fills it again for GPS questions.
        question.actualResponse = "";

        // The literal text "null" counts the same as an empty option.
        if (TextUtils.isEmpty(question.responseoption) || question.responseoption.equalsIgnoreCase("null"))
        {
            question.actualResponse = "";
        }
        else{
            clInput.setVisibility(View.VISIBLE);
            tvResponse.setVisibility(View.VISIBLE);
            llLatitude.setVisibility(View.GONE);
            llLongitude.setVisibility(View.GONE);
            tvResponse.setText(question.responseoption);

            if (TextUtils.isEmpty(question.actualResponse)) {
                question.actualResponse = question.responseoption;
            } else {
                if (!question.responseoption.equalsIgnoreCase("GPS")) {
                    question.actualResponse = question.responseoption;
                } else {
                    question.actualResponse = "";
                }
            }

            // Passes the row position with the raw option; getLayoutPosition returns
            // RecyclerView.NO_POSITION (-1) if the row has not been laid out.
            listener.onTextChangeForCounterAction(getLayoutPosition(), question.responseoption, tvResponse);
        }

        if (android.text.TextUtils.isEmpty(question.info) || question.info.equalsIgnoreCase("null"))
        {
            txtInfo.setText("");
        }
        else
        {
            txtInfo.setVisibility(View.VISIBLE);
            txtInfo.setText(question.info);
            txtInfo.setTextColor(Color.parseColor(sss.getStyles().get("PrimaryColor").trim()));
        }

        setLocation();

    }

    /**
     * Handles only GPS questions. For length "inVisible" a fix is stored without display and the
     * row is hidden. For "Visible" the map and refresh buttons are shown and one of three branches
     * runs: a saved response, an earlier actualResponse other than the placeholder "GPS", or no
     * stored value at all. Any other length changes nothing here. Stored values look like
     * "12.5:77.3:gps".
     */
    private void setLocation() {

        if ("GPS".equalsIgnoreCase(question.responseoption)) {
            if (question.length.equalsIgnoreCase("inVisible")) {
                // The stored response counts as unset when it is missing or empty, holds a zero coordinate or
                // is still the placeholder "GPS". A location is fetched only when none is held
                // yet.
                if (question.response == null || question.response.length() <= 0 || hasZeroCoordinate(question.response) || question.response.equalsIgnoreCase("GPS")) {
                    // The listener is called only while the held fix is still 0,0, so a holder
                    // that already has a fix reuses it on rebind.
                    if (geoLocations.getLatitude() == 0.0 && geoLocations.getLongitude() == 0.0)
                    {
                        geoLocations = listener.getLocationForLabel(false, false, true, question.range);
                    }
                    // Written even when the fix is still 0,0; the next bind then finds a zero
                    // coordinate through hasZeroCoordinate and asks for a fix again.
                    question.actualResponse = geoLocations.getLatitude() + ":" + geoLocations.getLongitude() + ":" + geoLocations.getProvider();
                    question.response = question.actualResponse;
                }

                itemView.setVisibility(View.GONE);


            } else if (question.length.equalsIgnoreCase("Visible")) {
                btnViewMap.setVisibility(View.VISIBLE);
                imgbtnRefresh.setVisibility(View.VISIBLE);

                if (question.response != null && question.response.length() > 0) {

                    String loc = question.response;
                    // Defaults to the held fix, so a response without a colon keeps the last known
                    // coordinates; with a colon the first two parts are parsed, e.g.
                    // "12.5:77.3:gps" gives 12.5 and 77.3.
                    double[] dd = {geoLocations.getLatitude(), geoLocations.getLongitude()};

                    if (loc.contains(":")) {
                        dd[0] = Double.parseDouble(loc.split(":")[0]);
                        dd[1] = Double.parseDouble(loc.split(":")[1]);
                    }

                    // Validation mode is requested once while the saved coordinates are 0,0; after
                    // count reaches 1, requests go out without validation until a refresh resets
                    // it.
                    if (dd[0] == 0.0 && dd[1] == 0.0 && count == 0) {
                        geoLocations = listener.getLocationForLabel(true, false, true, question.range);
                        count++;
                    } else {
                        geoLocations = listener.getLocationForLabel(false, false, true, question.range);
                    }


                    // If the new fix matches the saved latitude or longitude, the saved pair is
                    // displayed. Otherwise the new fix is displayed when both its coordinates are
                    // non-zero, and the saved pair stays on screen when the fix is 0,0.
                    // actualResponse takes the new fix in every case; e.g. saved 12.5:77.3 with
                    // fix 12.6:77.4 displays 12.6 and 77.4.
                    if (dd[0] == geoLocations.getLatitude() || dd[1] == geoLocations.getLongitude()) {
                        question.actualResponse = geoLocations.getLatitude() + ":" + geoLocations.getLongitude() + ":" + geoLocations.getProvider();
                        tvResponse.setVisibility(View.GONE);
                        llLatitude.setVisibility(View.VISIBLE);
                        llLongitude.setVisibility(View.VISIBLE);

                        txtLatValue.setText(String.valueOf(dd[0]));
                        txtLongValue.setText(String.valueOf(dd[1]));

                        mapLocation.setLatitude(dd[0]);
                        mapLocation.setLongitude(dd[1]);

                    } else {

                        if (geoLocations.getLatitude() != 0.0 && geoLocations.getLongitude() != 0.0) {
                            question.actualResponse = geoLocations.getLatitude() + ":" + geoLocations.getLongitude() + ":" + geoLocations.getProvider();
                            tvResponse.setVisibility(View.GONE);
                            llLatitude.setVisibility(View.VISIBLE);
                            llLongitude.setVisibility(View.VISIBLE);

                            txtLatValue.setText(String.valueOf(geoLocations.getLatitude()));
                            txtLongValue.setText(String.valueOf(geoLocations.getLongitude()));

                            mapLocation.setLatitude(geoLocations.getLatitude());
                            mapLocation.setLongitude(geoLocations.getLongitude());
                        } else {
                            question.actualResponse = geoLocations.getLatitude() + ":" + geoLocations.getLongitude() + ":" + geoLocations.getProvider();
                            tvResponse.setVisibility(View.GONE);
                            llLatitude.setVisibility(View.VISIBLE);
                            llLongitude.setVisibility(View.VISIBLE);

                            txtLatValue.setText(String.valueOf(dd[0]));
                            txtLongValue.setText(String.valueOf(dd[1]));

                            mapLocation.setLatitude(dd[0]);
                            mapLocation.setLongitude(dd[1]);
                        }


                    }

                    // The saved response is overwritten only by a fix with both coordinates
                    // non-zero, so a 0,0 fix never replaces the stored location.
                    if (geoLocations.getLatitude() != 0 && geoLocations.getLongitude() != 0) {
                        question.response = question.actualResponse;
                    }

                } else if (question.actualResponse != null && question.actualResponse.length() > 0 && !question.actualResponse.equalsIgnoreCase("GPS")) {

                    // Same flow as the saved-response branch, but it starts from actualResponse
                    // when no response is stored; "GPS" is excluded because it holds no
                    // coordinates.
                    String loc = question.actualResponse;
                    double[] dd = {geoLocations.getLatitude(), geoLocations.getLongitude()};

                    if (loc.contains(":")) {
                        dd[0] = Double.parseDouble(loc.split(":")[0]);
                        dd[1] = Double.parseDouble(loc.split(":")[1]);
                    }

                    if (dd[0] == 0.0 && dd[1] == 0.0 && count == 0) {
                        geoLocations = listener.getLocationForLabel(true, false, true, question.range);
                        count++;
                    } else {
                        geoLocations = listener.getLocationForLabel(false, false, true, question.range);
                    }


                    if (dd[0] == geoLocations.getLatitude() || dd[1] == geoLocations.getLongitude()) {
                        question.actualResponse = geoLocations.getLatitude() + ":" + geoLocations.getLongitude() + ":" + geoLocations.getProvider();
                        tvResponse.setVisibility(View.GONE);
                        llLatitude.setVisibility(View.VISIBLE);
                        llLongitude.setVisibility(View.VISIBLE);

                        txtLatValue.setText(String.valueOf(dd[0]));
                        txtLongValue.setText(String.valueOf(dd[1]));

                        mapLocation.setLatitude(dd[0]);
                        mapLocation.setLongitude(dd[1]);

                    } else {

                        if (geoLocations.getLatitude() != 0.0 && geoLocations.getLongitude() != 0.0) {
                            question.actualResponse = geoLocations.getLatitude() + ":" + geoLocations.getLongitude() + ":" + geoLocations.getProvider();
                            tvResponse.setVisibility(View.GONE);
                            llLatitude.setVisibility(View.VISIBLE);
                            llLongitude.setVisibility(View.VISIBLE);

                            txtLatValue.setText(String.valueOf(geoLocations.getLatitude()));
                            txtLongValue.setText(String.valueOf(geoLocations.getLongitude()));

                            mapLocation.setLatitude(geoLocations.getLatitude());
                            mapLocation.setLongitude(geoLocations.getLongitude());
                        } else {
                            question.actualResponse = geoLocations.getLatitude() + ":" + geoLocations.getLongitude() + ":" + geoLocations.getProvider();
                            tvResponse.setVisibility(View.GONE);
                            llLatitude.setVisibility(View.VISIBLE);
                            llLongitude.setVisibility(View.VISIBLE);

                            txtLatValue.setText(String.valueOf(dd[0]));
                            txtLongValue.setText(String.valueOf(dd[1]));

                            mapLocation.setLatitude(dd[0]);
                            mapLocation.setLongitude(dd[1]);
                        }


                    }

                    if (geoLocations.getLatitude() != 0 && geoLocations.getLongitude() != 0) {
                        question.response = question.actualResponse;
                    }
                }
                else {
                    // With no stored coordinates, a new fix is requested and displayed even if it
                    // is 0,0. It is written to actualResponse and response only when both
                    // coordinates are non-zero.
                    double[] dd = {geoLocations.getLatitude(), geoLocations.getLongitude()};
                    if (dd[0] == 0.0 && dd[1] == 0.0 && count == 0) {
                        geoLocations = listener.getLocationForLabel(true, false, true, question.range);
                        count++;
                    } else {
                        geoLocations = listener.getLocationForLabel(false, false, true, question.range);
                    }
                    tvResponse.setVisibility(View.GONE);
                    llLatitude.setVisibility(View.VISIBLE);
                    llLongitude.setVisibility(View.VISIBLE);

                    txtLatValue.setText(String.valueOf(geoLocations.getLatitude()));
                    txtLongValue.setText(String.valueOf(geoLocations.getLongitude()));

                    mapLocation.setLatitude(geoLocations.getLatitude());
                    mapLocation.setLongitude(geoLocations.getLongitude());
                    if(geoLocations.getLatitude() != 0  &&geoLocations.getLongitude()!=0){
                        question.actualResponse = geoLocations.getLatitude() + ":" + geoLocations.getLongitude() + ":" + geoLocations.getProvider();
                        question.response = question.actualResponse;
                    }

                }

            }
        }
    }

    /**
     * Checks at most the first two colon-separated parts and returns true as soon as one parses to
     * 0.0. "0:77.3:gps" and "12.5:0.0" give true and "12.5:77.3" gives false. A part that is not a
     * number, as in "abc:0", gives false at once without checking any later part.
     */
    private static boolean hasZeroCoordinate(String loc) {
        String[] parts = loc.split(":");
        for (int i = 0; i < Math.min(2, parts.length); i++) {
            try {
                if (Double.parseDouble(parts[i]) == 0.0) {
                    return true;
                }
            } catch (NumberFormatException e) {
                return false;
            }
        }
        return false;
    }

    /**
     * Always resets the score to "0" and returns a pair of "0" strings; onlayout ignores the
     * returned array.
     */
    public String[] setScore() {
        question.score = "0";
        return new String[]{"0", "0"};
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_viewmap:

                // The cast needs the bound context to be a PlexiceActivity; any other Context
                // throws ClassCastException.
                PlexiceActivity activity = (PlexiceActivity) mCtx;
                FragmentManager fm = activity.getSupportFragmentManager();
                // Shows mapLocation, the coordinates setLocation last displayed.
                SMMapViewFragment medialoadDialogFragment = SMMapViewFragment.newInstance(mCtx, mapLocation);
                medialoadDialogFragment.show(fm, "SMMapViewFragment");
                break;

            case R.id.imgbtn_locationrefresh:
                // Refresh applies only to visible GPS questions; resetting count lets the next
                // bind request validation mode again.
                if (question.length.equalsIgnoreCase("Visible") && question.responseoption.equalsIgnoreCase("GPS")) {
                    count = 0;
                    geoLocations = null;
                    // Requested with refresh set; the listener must return a non-null
                    // GeoLocations, because the result is read just below.
                    geoLocations = listener.getLocationForLabel(true,true,true,question.range);
                    imgbtnRefresh.setVisibility(View.VISIBLE);
                    // Only a non-zero fix is displayed and copied to actualResponse;
                    // question.response and mapLocation are not updated here.
                    if(geoLocations.getLatitude() != 0.0 && geoLocations.getLongitude() != 0.0){
                        tvResponse.setVisibility(View.GONE);
                        llLatitude.setVisibility(View.VISIBLE);
                        llLongitude.setVisibility(View.VISIBLE);
                        txtLatValue.setText(String.valueOf(geoLocations.getLatitude()));
                        txtLongValue.setText(String.valueOf(geoLocations.getLongitude()));

                        question.actualResponse = geoLocations.getLatitude() + ":" + geoLocations.getLongitude() + ":" + geoLocations.getProvider();
                    }
                    Log.d("Label", "Lat :" + geoLocations.getLatitude()+"long :"+geoLocations.getLongitude());
                }

                break;
        }

    }


    /**
     * Host callbacks: getLocationForLabel supplies the fixes used by setLocation and the refresh
     * button, and onTextChangeForCounterAction receives the response option from initVals.
     * Implementers must also provide onClick, since the interface extends View.OnClickListener.
     */
    public interface OnLocationforLabelListener extends View.OnClickListener
    {
        GeoLocations getLocationForLabel(boolean validation, boolean refresh, boolean isSaveClicked, String range);

        void onTextChangeForCounterAction(int position,String actualResponse, TextView textView);

        void onButtonClick(int id);

    }


}
