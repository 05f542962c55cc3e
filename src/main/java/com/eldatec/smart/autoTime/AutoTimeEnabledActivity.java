/*
 * Shows an error screen tied to the device's automatic date, time and time zone settings, and
 * returns to PlexiceActivity once AutoTimeHelper reports them as acceptable. On every resume it
 * reads the "DateAndTime" and "AutoTimeZone" Setting rows from Realm, picks which message to show,
 * and asks AutoTimeHelper whether to leave. The retry button always leaves, without checking
 * anything.
 */
package com.eldatec.smart.autoTime;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.eldatec.smart.PlexiceActivity;
import com.eldatec.smart.R;
import com.eldatec.smart.sync.models.Setting;

import io.realm.Realm;

public class AutoTimeEnabledActivity extends AppCompatActivity {
    TextView txtError;
    /**
     * Holds this activity so the anonymous click listener and onResume can finish it.
     */
    Activity activity;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity = this;
        setContentView(R.layout.activity_auto_date_time_invalid);
        txtError = findViewById(R.id.txtError);
        Button btnRetry = findViewById(R.id.btnRetry);
        // Retry skips the AutoTimeHelper checks: it always finishes this screen and starts
        // PlexiceActivity.
        btnRetry.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(AutoTimeEnabledActivity.this, PlexiceActivity.class);
                activity.finish();
                startActivity(intent);
            }
        });
    }

    @Override
    protected void onResume() {
        Realm realmInstance = Realm.getDefaultInstance();
        // Each row is looked up by its SettingName; the combined branch is used only when both
        // rows exist, otherwise the date-only message and check apply.
        if ((realmInstance.where(Setting.class).equalTo("SettingName", "DateAndTime").findFirst() != null)
                &&
                (realmInstance.where(Setting.class).equalTo("SettingName", "AutoTimeZone").findFirst() != null)) {
            // copyFromRealm gives detached copies, so their values can still be read after the
            // Realm is closed below.
            Setting setting = realmInstance.copyFromRealm(realmInstance.where(Setting.class).equalTo("SettingName", "DateAndTime").findFirst());
            Setting autoTimeZoneSetting = realmInstance.copyFromRealm(realmInstance.where(Setting.class).equalTo("SettingName", "AutoTimeZone").findFirst());

            String settingValue = setting.getSettingValue();
            String time_zone = autoTimeZoneSetting.getSettingValue();
            realmInstance.close();
            // Both values must be exactly "1" for the combined message; for example "1" and "0"
            // falls to the date-only branch. In this branch the screen is left only when both
            // helper calls return false.
            if (settingValue.equals("1") && time_zone.equals("1")) {
                txtError.setText(getResources().getString(R.string.auto_enabled_error));
                if (!AutoTimeHelper.isAutoDateTimeEnabled(getApplicationContext()) && !AutoTimeHelper.isAutoTimeZoneEnabled(getApplicationContext())) {
                    Intent intent = new Intent(AutoTimeEnabledActivity.this, PlexiceActivity.class);
                    activity.finish();
                    startActivity(intent);
                }
            } else {
                txtError.setText(getResources().getString(R.string.auto_date_enabled_error));
                // Only the auto-time helper decides here; the time zone setting is not consulted.
                if (!AutoTimeHelper.isAutoDateTimeEnabled(getApplicationContext())) {
                    Intent intent = new Intent(AutoTimeEnabledActivity.this, PlexiceActivity.class);
                    activity.finish();
                    startActivity(intent);
                }
            }
        } else {
            // This branch closes the Realm itself because the other branch closes it only after
            // copying.
            realmInstance.close();
            txtError.setText(getResources().getString(R.string.auto_date_enabled_error));
            if (!AutoTimeHelper.isAutoDateTimeEnabled(getApplicationContext())) {
                Intent intent = new Intent(AutoTimeEnabledActivity.this, PlexiceActivity.class);
                activity.finish();
                startActivity(intent);
            }

        }
        super.onResume();

    }
}
