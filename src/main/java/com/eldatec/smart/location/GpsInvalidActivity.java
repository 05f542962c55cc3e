package com.eldatec.smart.location;

import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.eldatec.smart.PlexiceActivity;
import com.eldatec.smart.databinding.ActivityGpsInvalidBinding;

/**
 * Shown while the location comes from a mock provider. The app cannot be used until the mock
 * location is switched off; Retry checks again.
 */
public class GpsInvalidActivity extends AppCompatActivity {

    /**
     * Screens of this kind alive now: Retry may open the next one before the last is destroyed.
     */
    private static int openScreens = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityGpsInvalidBinding binding = ActivityGpsInvalidBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        openScreens++;
        PlexiceActivity.isGpsInvalidActivityOpen = true;

        // The mock location app is chosen in the developer options.
        binding.btnSetting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(Settings.ACTION_APPLICATION_DEVELOPMENT_SETTINGS));
            }
        });

        // Closes this screen and runs the spoofing check again, which opens a new one while the
        // location is still mocked.
        binding.btnRetry.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                PlexiceActivity.isGpsInvalidActivityOpen = false;
                finish();
                LocationHelper.checkLocationSpoofing(GpsInvalidActivity.this);
            }
        });
    }

    /**
     * Back does not lead into the app past this screen; it only sends the app to the background.
     */
    @Override
    public void onBackPressed() {
        moveTaskToBack(true);
    }

    @Override
    protected void onDestroy() {
        openScreens--;
        PlexiceActivity.isGpsInvalidActivityOpen = openScreens > 0;
        super.onDestroy();
    }
}
