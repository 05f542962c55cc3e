/*
 * Keeps the user on this screen while airplane mode is on. Its retry button reads the global
 * airplane-mode setting and either finishes the screen or sends the user to system settings to
 * switch the mode off. onResume passes the activity to NetworkUtil.checkAirplaneMode each time it
 * comes to the foreground. The back key does nothing here.
 */
package com.eldatec.smart.smart.ui.activity;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.eldatec.smart.R;
import com.eldatec.smart.network.NetworkUtil;

public class AirplaneMode extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_airplane_mode);
        Button btnRetry = (Button) findViewById(R.id.btnRetry);

        btnRetry.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {

                // A zero result means airplane mode is off. The default of 0 also covers a missing
                // setting, so that case finishes the screen too.
                int result = Settings.Global.getInt(getContentResolver(), Settings.Global.AIRPLANE_MODE_ON, 0);
                if (result != 0) {

                    Intent intent;
                    try {
                        // Start the activity
                        intent = new Intent(Settings.ACTION_AIRPLANE_MODE_SETTINGS);
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        AirplaneMode.this.startActivity(intent);
                    } catch (ActivityNotFoundException ex) {

                        // If no activity handles the airplane-mode settings screen, the general
                        // wireless settings screen is tried next, and a toast is the last resort.
                        try {
                            // Fall back to the wireless settings screen
                            intent = new Intent(Settings.ACTION_WIRELESS_SETTINGS);
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            AirplaneMode.this.startActivity(intent);
                        } catch (ActivityNotFoundException ex2) {

                            Toast.makeText(getApplicationContext(), "Manually disable airplane mode!", Toast.LENGTH_SHORT).show();
                        }
                    }
                } else
                    finish();

            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        NetworkUtil.checkAirplaneMode(this);
    }

    /**
     * Overridden without calling super, so the back key is swallowed and cannot leave this screen.
     */
    @Override
    public void onBackPressed() {
    }
}
