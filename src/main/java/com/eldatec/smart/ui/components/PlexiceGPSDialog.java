/*
 * Shows a GPS acquisition dialog that tries to read a location fix from LocationManagerService. On
 * success it stores the fix as "latitude, longitude" in FormDataHelper.plexGeoExplicit and marks
 * the given button complete. The constructor parses the interval text and then builds and shows
 * the dialog through displayGPS. A value of "NEVER" runs untimed: a background thread animates
 * three images through handler while locateOrRetry polls once a second. Any other value runs a
 * CountDownTimer, started by showListener, that polls on each tick. Clearing handler and stopped
 * in dismiss or stopAnimation ends both polling and animation, and stopping without a fix opens an
 * alert offering OK or a restart.
 */
package com.eldatec.smart.ui.components;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.PorterDuff;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.eldatec.smart.R;
import com.eldatec.smart.data.AppData;
import com.eldatec.smart.location.LocationService.LocationManagerService;
import com.eldatec.smart.ui.baseform.FormDataHelper;
import com.eldatec.smart.ui.style.ComponentStyleMapper;

public class PlexiceGPSDialog extends Dialog {
    ImageView imageOne, imageTwo, imageThree;
    TextView idGPSTextView;
    /**
     * Static, so every instance shares it. It is true only in "NEVER" (untimed) mode, and both the
     * constructor and dismiss reset it to false.
     */
    public static boolean DEFAULT;
    Thread imageThread;
    /**
     * Index of the highlighted loading image. The animation thread cycles it 0, 1, 2, 0 and
     * handler reads it.
     */
    private int iTagRun = 0;
    /**
     * True while the animation loop may run. Once set false it is never set back, so a stopped
     * instance cannot animate again and a restart builds a new dialog.
     */
    private volatile boolean stopped = true;
    Context context;
    View view;
    LocationManagerService svc;
    String value;
    double longitude = 0;
    double latitude = 0;
    /**
     * Volatile because the animation thread reads it. dismiss and stopAnimation set it to null,
     * and both the animation loop and locateOrRetry check for that before posting.
     */
    private volatile Handler handler;

    Button restartGPS, doneGPS;
    PlexiceButton currentButton;
    long interval;

    CountDownTimer countDownTimer;
    /**
     * Set once getCoordinates reports a fix; it stops further tick polling and keeps stopAnimation
     * from showing the failure alert.
     */
    boolean located;

    public PlexiceGPSDialog(Context context, Object data, PlexiceButton currentButton) {
        super(context);
        this.context = context;
        value = data.toString();

        DEFAULT = false;
        this.currentButton = currentButton;
        // Bound to the constructing thread's looper, so image changes run on that thread even
        // though the animation thread sends the messages.
        handler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                // The null check skips messages that arrive after stopAnimation has cleared the
                // image fields.
                if (imageOne != null && imageTwo != null && imageThree != null) {
                    switch (iTagRun) {
                        case 0:
                            imageOne.setImageResource(R.drawable.loading_2);
                            imageTwo.setImageResource(R.drawable.loading_1);
                            imageThree.setImageResource(R.drawable.loading_1);
                            break;
                        case 1:
                            imageOne.setImageResource(R.drawable.loading_1);
                            imageTwo.setImageResource(R.drawable.loading_2);
                            imageThree.setImageResource(R.drawable.loading_1);
                            break;
                        case 2:
                            imageOne.setImageResource(R.drawable.loading_1);
                            imageTwo.setImageResource(R.drawable.loading_1);
                            imageThree.setImageResource(R.drawable.loading_2);
                            break;
                    }
                }
                super.handleMessage(msg);
            }
        };

        svc = new LocationManagerService(context);
        // Other values must begin with a whole number of seconds followed by a space; for example
        // "30 seconds" gives interval 30 and a 30000 ms countdown.
        if (!value.equalsIgnoreCase("NEVER")){
            interval = Long.parseLong(value.substring(0, value.indexOf(" ")));
        } else {
            DEFAULT = true;
        }

        displayGPS();
    }

    public void displayGPS(){
        LayoutInflater inflater = (LayoutInflater) context.getSystemService( Context.LAYOUT_INFLATER_SERVICE );
        view = inflater.inflate(R.layout.gps, null);

        // Window features must be requested before setContentView adds content, so this step comes
        // first.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setCanceledOnTouchOutside(true);
        setContentView(view);
        this.setOnShowListener(showListener);
        show();

        imageOne = (ImageView)view.findViewById(R.id.idLoading_1);
        imageTwo = (ImageView)view.findViewById(R.id.idLoading_2);
        imageThree = (ImageView)view.findViewById(R.id.idLoading_3);
        idGPSTextView = (TextView) view.findViewById(R.id.idAcquiredTextView);

        restartGPS = (Button) findViewById(R.id.restart_gps);
        doneGPS = (Button) findViewById(R.id.done_gps);

        restartGPS.setVisibility(View.GONE);
        doneGPS.setVisibility(View.GONE);

        if (!DEFAULT) {
            // In timed mode tapping outside no longer closes the dialog, so the user waits for the
            // countdown or presses back.
            setCanceledOnTouchOutside(false);
            // Runs interval*1000 ms with one tick per second. Only showListener starts it, and no
            // animation thread runs in this mode.
            countDownTimer = new CountDownTimer((interval * 1000), 1000) {
                public void onTick(long millisUntilFinished) {

                    if (!located) {
                        String message = context.getResources().getString(R.string.waiting_for_gps);

                        // Example: with 20500 ms left the text shows the waiting message, a new
                        // line, then "20 remaining".
                        idGPSTextView.setText(message + "\n" + (millisUntilFinished / 1000) + " remaining");

                        locate();
                    }
                }

                // Reached only when no fix came, since a fix cancels the timer in
                // populateGpsCoordinates; stopAnimation then opens the failure alert.
                public void onFinish() {
                    stopAnimation();
                }
            };
        } else {
            // Untimed mode has no countdown, so locateOrRetry's delayed reposts drive the polling
            // instead.
            startAnimation();
            locateOrRetry();
        }
    }

    /**
     * Returns whether a fix is held. On success it marks the button, stores the coordinates and
     * closes the dialog, in that order.
     */
    private boolean locate() {
        if (getCoordinates()) {
            // actions to know location
            located = true;
            setButtonComplete(currentButton);
            populateGpsCoordinates();
        } else {
            // keep circling
            located = false;
        }
        return located;
    }

    private void locateOrRetry() {
        if (!locate()) {
            // nothing ticks here: asked again in a second until a fix comes or the dialog closes
            final Handler h = handler;
            if (h != null) {
                // Reposting through handler ties the retry to the dialog's lifetime: once dismiss
                // or stopAnimation nulls handler, the pending run finds it null and stops.
                h.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (handler != null && !located) {
                            locateOrRetry();
                        }
                    }
                }, 1000);
            }
        }
    }

    public void populateGpsCoordinates(){
        // Example: latitude 51.5 and longitude -0.12 are stored as "51.5, -0.12".
        FormDataHelper.plexGeoExplicit = latitude + ", " + longitude;

        // dismiss runs before stopAnimation, and because located is already true, stopAnimation
        // clears the animation without showing the failure alert.
        dismiss();
        stopAnimation();
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }

    @Override
    public void setOnCancelListener(OnCancelListener listener) {
        stopAnimation();
        super.setOnCancelListener(listener);
    }

    @Override
    public void setOnDismissListener(OnDismissListener listener) {
        stopAnimation();
        super.setOnDismissListener(listener);
    }

    /**
     * Returns true once either coordinate is non-zero. A reading of exactly (0, 0) counts as no
     * fix and returns false, so the next call queries again. After a fix is stored, later calls
     * return true without querying.
     * If neither GPS nor network is enabled, the dialog is closed and false is returned.
     */
    public boolean getCoordinates() {

        boolean success = true;

        if (longitude == 0 && latitude == 0){
            if (svc.getIsGPSEnabled() || svc.getIsNetworkEnabled()){
                svc.getLocation();
                longitude = svc.getmLongitude();
                latitude = svc.getmLatitude();
                success = longitude != 0 || latitude != 0;
            } else {
                // With no provider enabled the dialog closes. Since located is still false,
                // stopAnimation also opens the failure alert.
                dismiss();
                stopAnimation();
                success = false;
            }
        }
        return success;
    }

    public void startAnimation() {
        imageThread = new Thread (new Runnable() {
            @Override
            public void run() {
                // Each pass waits 300 ms, asks handler to redraw and then advances iTagRun, so the
                // highlight moves one image every 300 ms.
                while (stopped) {
                    try {
                        Thread.sleep(300);
                        // Copied to a local so that handler being reset to null between the check
                        // and the send cannot be hit.
                        Handler h = handler;
                        if (h != null) {
                            h.sendEmptyMessage(0);
                        }
                        if (iTagRun < 2){
                            iTagRun++;
                        } else {
                            iTagRun = 0;
                        }
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }
            }
        });

        imageThread.start();
    }

    @Override
    public void dismiss() {

        super.dismiss();
        // Clearing these ends the animation loop and any pending locateOrRetry repost. Unlike
        // stopAnimation, this shows no failure alert.
        stopped = false;
        handler = null;
        imageThread = null;
        DEFAULT = false;
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }

    @Override
    public void onBackPressed() {
        // Back closes the dialog through dismiss alone, so no failure alert appears.
        dismiss();
    }

    public void stopAnimation() {
        // Each call made while no fix is held opens the failure alert.
        if (!located) {
            showDialog();
        }

        stopped = false;
        handler = null;
        imageThread = null;
        if(imageOne != null) {
            imageOne.setVisibility(View.GONE);
        }
        if(imageTwo != null) {
            imageTwo.setVisibility(View.GONE);
        }
        if(imageThree != null) {
            imageThree.setVisibility(View.GONE);
        }

        // With the views nulled, later handler messages skip their update.
        imageOne = null;
        imageTwo = null;
        imageThree = null;
    }

   DialogInterface.OnShowListener showListener = new DialogInterface.OnShowListener() {
        @Override
        public void onShow(DialogInterface dialog) {
         // countDownTimer is null in "NEVER" mode, so showing starts nothing there.
         if (countDownTimer != null) {
             countDownTimer.start();
         }
        }
    };

    public void showDialog (){
        final String message = context.getResources().getString(R.string.unable_to_get_gps);
        final String okString = context.getResources().getString(R.string.ok_text);
        final String getStartedString = context.getResources().getString(R.string.restart);

        // Built on the app's main activity rather than this dialog's context. It is not
        // cancelable, so the user must choose OK or restart.
        AlertDialog.Builder builder = new AlertDialog.Builder(AppData.getInstance().mainActivity);
        AlertDialog alertDialog = builder.setTitle("GPS").setMessage(message).setCancelable(false).setPositiveButton(okString, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.cancel();
                        dismiss();
                    }
                }).
                setNegativeButton(getStartedString, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.cancel();
                        dismiss();
                        // The new dialog shows itself from its constructor, using the same
                        // interval text and button but fresh coordinates and state.
                        new PlexiceGPSDialog(context, value, currentButton);
                    }
                }).create();
        alertDialog.show();
    }

    private void setButtonComplete(PlexiceButton currentButton){
        currentButton.backColor = context.getResources().getColor(R.color.button_lime);

        ComponentStyleMapper.StyleButtonWithSuccessColor(currentButton, context);
        // backColor is applied again as a MULTIPLY filter over the background after the success
        // style is set.
        currentButton.getBackground().setColorFilter(currentButton.backColor, PorterDuff.Mode.MULTIPLY);
        currentButton.Complete = true;
    }
}
