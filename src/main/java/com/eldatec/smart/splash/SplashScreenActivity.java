package com.eldatec.smart.splash;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.eldatec.smart.data.AppData;
import com.eldatec.smart.database.PlexiceDBHelper;
import com.eldatec.smart.define.Define;
import com.eldatec.smart.location.LocationHelper;
import com.eldatec.smart.login.LoginActivity;
import com.eldatec.smart.util.Utils;

import io.realm.Realm;
import io.realm.exceptions.RealmError;

/**
 * The launcher. It sets up the app's folders, database and location tracking, then hands over to
 * the login screen.
 */
public class SplashScreenActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Define.setAppDataPath(getApplicationContext());
        Utils.checkAndCreateDirectories();
        if (AppData.getInstance().dbHelper == null) {
            AppData.getInstance().dbHelper = new PlexiceDBHelper(getApplicationContext());
        }
        // Location updates need the permission; after it is granted the app starts here again.
        if (AppData.getInstance().getLocationHelper() == null
                && ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            AppData.getInstance().setLocationHelper(new LocationHelper(getApplicationContext(), true));
        }

        Intent intent = new Intent(this, LoginActivity.class);
        // A Realm that cannot be opened means the device is out of memory; the login screen says
        // so and closes the app.
        try {
            Realm realm = Realm.getDefaultInstance();
            realm.close();
        } catch (RealmError realmError) {
            intent.putExtra("isMemoryShutdown", true);
        }
        startActivity(intent);
        finish();
    }
}
