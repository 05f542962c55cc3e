/*
 * Watches for nearby beacons and turns each sighting or disappearance into a local broadcast
 * carrying a map of that beacon's details. onStartCommand builds two ranging callbacks, adds a
 * parser layout and binds to the beacon library, which then calls onBeaconServiceConnect to start
 * monitoring. Entering the monitored region runs one ranging round with the discovery callback,
 * and leaving it runs one with the loss callback. The discovery callback stores what it saw in
 * foundBeacons, and the loss callback compares against that set.
 */
package com.eldatec.smart.bluetooth;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.os.RemoteException;
import android.util.Log;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;

import org.altbeacon.beacon.Beacon;
import org.altbeacon.beacon.BeaconConsumer;
import org.altbeacon.beacon.BeaconManager;
import org.altbeacon.beacon.BeaconParser;
import org.altbeacon.beacon.MonitorNotifier;
import org.altbeacon.beacon.RangeNotifier;
import org.altbeacon.beacon.Region;

public class AltBeaconService extends Service implements BeaconConsumer {
    protected static final String TAG = "MonitoringActivity";
    private BeaconManager beaconManager;
    private RangeNotifier foundRangeNotifier;
    private RangeNotifier lostRangeNotifier;
    /**
     * Baseline shared by both notifiers: null until the first discovery round, then shrunk by the
     * loss callback as beacons are reported lost.
     */
    private Collection<Beacon> foundBeacons;

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        super.onStartCommand(intent, flags, startId);

        // Broadcasts every ranged beacon as DEVICE_DISCOVERED, then stops ranging, so each region
        // entry gives one discovery round; a null result stops ranging without touching
        // foundBeacons.
        foundRangeNotifier = new RangeNotifier() {
            @Override public void didRangeBeaconsInRegion(Collection<org.altbeacon.beacon.Beacon> beacons, Region region) {
                if (beacons == null) {
                    stopRangingBeacons(region);
                    return;
                }

                for (Beacon b: beacons) {
                    HashMap<String, String> fullMap = getBeaconDetails(b);
                    Intent newIntent = new Intent("beaconFiledataIntent");
                    newIntent.putExtra("JobDetails", fullMap);
                    newIntent.putExtra("EventType", "DEVICE_DISCOVERED");
                    LocalBroadcastManager.getInstance(getBaseContext()).sendBroadcast(newIntent);
                }


                // Replaces the previous baseline rather than merging with it, so a beacon seen
                // only in an earlier round is no longer checked for loss.
                foundBeacons = beacons;
                stopRangingBeacons(region);

            }
        };

        // Example: the baseline holds A, B and C and ranging now returns only B; removeAll leaves
        // A and C, both are broadcast as DEVICE_LOST and removed from foundBeacons, leaving B.
        // With no baseline yet or a null result, it only stops ranging.
        lostRangeNotifier = new RangeNotifier() {
            @Override public void didRangeBeaconsInRegion(Collection<org.altbeacon.beacon.Beacon> beacons, Region region) {
                if (beacons != null && foundBeacons != null) {
                    ArrayList<String> oldBeaconsMac = new ArrayList<>();
                    for (Beacon b1: foundBeacons) {
                        oldBeaconsMac.add(b1.getBluetoothAddress());
                    }

                    ArrayList<String> newBeaconsMac = new ArrayList<>();
                    for (Beacon b2: beacons) {
                        newBeaconsMac.add(b2.getBluetoothAddress());
                    }

                    //remove still visible devices from the old group
                    oldBeaconsMac.removeAll(newBeaconsMac);

                    //list of lost beacons
                    ArrayList<Beacon> lostBeacons = new ArrayList<>();

                    //look up the beacons for the lost addresses
                    for (String a: oldBeaconsMac){
                        // Matching by address collects every baseline entry that shares a lost
                        // address.
                        for (Beacon f: foundBeacons){
                            if (f.getBluetoothAddress().equals(a)){
                                lostBeacons.add(f);
                            }
                        }
                    }

                    // The lookup is finished before this loop removes from foundBeacons, so that
                    // collection is not changed while it is being iterated.
                    for (Beacon b: lostBeacons) {
                        HashMap<String, String> fullMap = getBeaconDetails(b);
                        Intent newIntent = new Intent("beaconFiledataIntent");
                        newIntent.putExtra("JobDetails", fullMap);
                        newIntent.putExtra("EventType", "DEVICE_LOST");
                        LocalBroadcastManager.getInstance(getBaseContext()).sendBroadcast(newIntent);

                        //remove from found beacons
                        foundBeacons.remove(b);
                    }

                    stopRangingBeacons(region);
                } else {
                    stopRangingBeacons(region);
                }

            }
        };

        beaconManager = BeaconManager.getInstanceForApplication(this);
        beaconManager.getBeaconParsers().add(new BeaconParser().
                setBeaconLayout("m:2-3=0215,i:4-19,i:20-21,i:22-23,p:24-24,d:25-25"));
        // Monitoring starts only once the library calls onBeaconServiceConnect after this bind.
        beaconManager.bind(this);

        return Service.START_STICKY;
    }

    /**
     * Ends ranging of the region and clears the notifier until the next entry or exit sets one; a
     * RemoteException is only logged.
     */
    public void stopRangingBeacons (Region region) {
        try {
            beaconManager.stopRangingBeaconsInRegion(region);
            beaconManager.setRangeNotifier(null);
        } catch (RemoteException e) {
            Log.d("EXCEPTION", "Remote Exception caught");
        }
    }

    @Override
    public void onCreate() {}

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // beaconManager is assigned only in onStartCommand, so this relies on the service having
        // been started.
        beaconManager.unbind(this);
    }

    @Override public void onBeaconServiceConnect() {

        // Both transitions range the same catch-all region but attach different notifiers, so the
        // last transition, entry or exit, decides how the next ranging result is handled.
        beaconManager.setMonitorNotifier(new MonitorNotifier() {
            @Override
            public void didEnterRegion(Region region) {
                Log.d(TAG, "I just saw an beacon for the first time!");

                try {
                    beaconManager.startRangingBeaconsInRegion(new Region("uniqueRangingID", null, null, null));
                    beaconManager.setRangeNotifier(foundRangeNotifier);
                } catch (RemoteException e) {
                    Log.d("EXCEPTION", "Remote Exception caught");
                }
            }

            @Override
            public void didExitRegion(Region region) {
                Log.d(TAG, "I no longer see an beacon");

                try {
                    beaconManager.startRangingBeaconsInRegion(new Region("uniqueRangingID", null, null, null));
                    beaconManager.setRangeNotifier(lostRangeNotifier);

                } catch (RemoteException e) {
                    Log.d("EXCEPTION", "Remote Exception caught");
                }
            }

            @Override
            public void didDetermineStateForRegion(int state, Region region) {
                Log.d(TAG, "I have just switched from seeing/not seeing beacons: " + state);
            }
        });

        try {
            // With every identifier null, the region matches any beacon the parsers recognise
            // rather than one device.
            beaconManager.startMonitoringBeaconsInRegion(new Region("myMonitoringUniqueId", null, null, null));
        } catch (RemoteException e) {
            Log.d("EXCEPTION", "Remote Exception caught");
        }
    }

    /**
     * Proximity and Distance both carry getDistance, BatteryPower and FirmwareVersion are fixed
     * placeholders, and Timestamp is the device's local time, month first with a two-digit year.
     */
    public HashMap<String, String> getBeaconDetails (Beacon beacon) {
        HashMap<String, String> map = new HashMap<String, String>();

        map.put("DeviceName", beacon.getBluetoothName());
        map.put("Proximity", String.valueOf(beacon.getDistance()));
        map.put("DeviceMac", beacon.getBluetoothAddress());
        map.put("BatteryPower", "??");
        map.put("Distance", String.valueOf(beacon.getDistance()));
        map.put("FirmwareVersion", "??");
        map.put("DeviceRssi", String.valueOf(beacon.getRssi()));
        SimpleDateFormat df = new SimpleDateFormat("MM-dd-yy HH:mm:ss");
        map.put("Timestamp", df.format(new Date()));
        map.put("TransmissionPower", String.valueOf(beacon.getTxPower()));
        map.put("UniqueId", beacon.getId1().toString());
        map.put("MajorVersion", String.valueOf(beacon.getId2().toString()));
        map.put("MinorVersion", String.valueOf(beacon.getId3().toString()));
        map.put("BeaconType", String.valueOf(beacon.getBeaconTypeCode()));

        return map;
    }

}
