/*
 * Shows a non-cancelable dialog stating that location services are required. The dialog's single
 * button opens the system location settings and then finishes this activity.
 */
package com.eldatec.smart.smart.ui.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;

import com.eldatec.smart.R;

public class LocationChangedActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_location_changed);

        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        // Being non-cancelable means back presses and outside taps do not close the dialog, so the
        // settings button is its only exit.
        builder.setCancelable(false);
        builder.setTitle(getBaseContext().getResources().getString(R.string.gps_location_services));
        builder.setMessage(getBaseContext().getResources().getString(R.string.gps_required));
        builder.setPositiveButton(getBaseContext().getResources().getString(R.string.gps_settings), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int arg1) {
                Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                dialog.dismiss();
                startActivity(intent);
                // Finishing after startActivity means this screen is gone when the user comes back
                // from settings.
                finish();
            }
        });
        builder.show();
    }
}
