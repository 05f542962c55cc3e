package com.eldatec.smart;

import android.app.Service;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.Intent;
import android.content.pm.PackageManager;

import com.eldatec.smart.bluetooth.AltBeaconService;
import com.eldatec.smart.bluetooth.BluetoothBatchReveiver;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.altbeacon.beacon.Beacon;
import org.altbeacon.beacon.BeaconManager;
import org.altbeacon.beacon.BeaconParser;
import org.altbeacon.beacon.Region;
import org.altbeacon.beacon.service.Callback;
import org.altbeacon.beacon.service.MonitoringData;
import org.altbeacon.beacon.service.MonitoringStatus;
import org.altbeacon.beacon.service.RangingData;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;

import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import standin.Server;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Jobs 59 and 60 (issue 22): beacon sightings sent through the bluetooth batch job, and receipts printed on a bluetooth printer. */
public class BluetoothJobsTest extends AppTestBase {

    /** The beacon library keeps its manager and monitoring state in statics: a new process starts without them. */
    @Before
    public void newBeaconLibrary() throws Exception {
        for (Class<?> type : new Class<?>[]{BeaconManager.class, MonitoringStatus.class}) {
            Field instance = type.getDeclaredField("sInstance");
            instance.setAccessible(true);
            instance.set(null, null);
        }
    }

    private final List<ServiceController<? extends Service>> services = new ArrayList<>();

    /** Ends the services a test started, as Android does when the app is closed (the receiver leaves the local broadcasts). */
    @After
    public void destroyServices() {
        for (ServiceController<? extends Service> service : services) service.destroy();
        idle();
    }

    @Test
    public void job59_beaconBatch() throws Exception {
        beaconTracking(true);
        login("demo", "Demo1234");
        BeaconManager beacons = startBeaconServices();

        // two beacons come into range: the library reports the region entered, then the ranging pass the app asks for
        deliver("monitoringData", new MonitoringData(true, only(beacons.getMonitoredRegions())).toBundle());
        deliver("rangingData", new RangingData(Arrays.asList(beacon("AA:BB:CC:00:00:01", 1, -60), beacon("AA:BB:CC:00:00:02", 2, -70)),
                only(beacons.getRangedRegions())).toBundle());
        waitFor("the beacon batches", () -> Server.received().posted("beacon/").size() == 2);

        assertTrue(beacons.getRangedRegions().isEmpty());
        List<String> batches = batches();
        Collections.sort(batches);
        assertEquals(Arrays.asList("DEVICE_DISCOVERED AA:BB:CC:00:00:01 Shelf beacon 1 7 1 -60 1001", "DEVICE_DISCOVERED AA:BB:CC:00:00:02 Shelf beacon 2 7 2 -70 1001"), batches);
        assertEquals("2f234454-cf6d-4a0f-adf2-f4911ba9ffa6", Server.received().posted("beacon/").get(0).getAsJsonObject().get("UniqueId").getAsString());
    }

    /**
     * After the region's exit the app ranges once more: a beacon found before and not seen in that pass is
     * reported lost; an exit before any discovery reports nothing. Each pass stops the ranging it started.
     */
    @Test
    public void lostBeacons() throws Exception {
        beaconTracking(true);
        login("demo", "Demo1234");
        BeaconManager beacons = startBeaconServices();
        Region monitored = only(beacons.getMonitoredRegions());
        Beacon first = beacon("AA:BB:CC:00:00:01", 1, -60), second = beacon("AA:BB:CC:00:00:02", 2, -70);

        deliver("monitoringData", new MonitoringData(false, monitored).toBundle());
        deliver("rangingData", new RangingData(Arrays.asList(first), only(beacons.getRangedRegions())).toBundle());
        assertTrue(beacons.getRangedRegions().isEmpty());

        deliver("monitoringData", new MonitoringData(true, monitored).toBundle());
        deliver("rangingData", new RangingData(Arrays.asList(first, second), only(beacons.getRangedRegions())).toBundle());
        waitFor("the beacons found", () -> Server.received().posted("beacon/").size() == 2);
        deliver("monitoringData", new MonitoringData(false, monitored).toBundle());
        deliver("rangingData", new RangingData(Arrays.asList(second), only(beacons.getRangedRegions())).toBundle());
        waitFor("the beacon lost", () -> Server.received().posted("beacon/").size() == 3);

        assertTrue(beacons.getRangedRegions().isEmpty());
        assertEquals("DEVICE_LOST AA:BB:CC:00:00:01 Shelf beacon 1 7 1 -60 1001", batches().get(2));
    }

    /** With beacon tracking on and the adapter off, login asks for bluetooth and starts neither service. */
    @Test
    public void bluetoothOff() throws Exception {
        beaconTracking(false);
        login("demo", "Demo1234");

        assertEquals("Bluetooth is not enabled.\nThis application requires that bluetooth is enabled. Please turn on bluetooth\nOK", dialogText());
        assertEquals(null, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService());
    }

    /** The company turns its BeaconTracking setting on (a copy of the server's data); the device has bluetooth LE, on or off. */
    private void beaconTracking(boolean adapterOn) throws Exception {
        Path company = serveCopy().resolve("company.json");
        String json = new String(Files.readAllBytes(company), StandardCharsets.UTF_8);
        Files.write(company, json.replace("\"BeaconTracking\", \"SettingValue\": \"0\"", "\"BeaconTracking\", \"SettingValue\": \"1\"")
                .getBytes(StandardCharsets.UTF_8));
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).setSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE, true);
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(adapterOn);
    }

    /** Starts the two bluetooth services the app asked Android to start, and returns the beacon library they bound. */
    private BeaconManager startBeaconServices() {
        List<Class<?>> started = new ArrayList<>();
        Intent intent;
        while ((intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()) != null) {
            if (intent.getComponent().getClassName().equals(BluetoothBatchReveiver.class.getName())) {
                services.add(Robolectric.buildService(BluetoothBatchReveiver.class, intent).create().startCommand(0, 1));
            } else if (intent.getComponent().getClassName().equals(AltBeaconService.class.getName())) {
                services.add(Robolectric.buildService(AltBeaconService.class, intent).create().startCommand(0, 1));
            }
            started.add(services.get(services.size() - 1).get().getClass());
        }
        idle();
        assertEquals(Arrays.asList(BluetoothBatchReveiver.class, AltBeaconService.class), started);
        return BeaconManager.getInstanceForApplication(RuntimeEnvironment.getApplication());
    }

    /** Hands monitoring or ranging data to the app the way the library's scanner does in the app's process. */
    private static void deliver(String name, android.os.Bundle data) {
        new Callback(RuntimeEnvironment.getApplication().getPackageName()).call(RuntimeEnvironment.getApplication(), name, data);
        idle();
    }

    private static Region only(java.util.Collection<Region> regions) {
        assertEquals(1, regions.size());
        return regions.iterator().next();
    }

    /** A beacon as the library's scanner parses its advertisement (an iBeacon frame: the layout the app registers) from a device. */
    private static Beacon beacon(String mac, int minor, int rssi) {
        BluetoothDevice device = BluetoothAdapter.getDefaultAdapter().getRemoteDevice(mac);
        shadowOf(device).setName("Shelf beacon " + minor);
        byte[] frame = {0x02, 0x01, 0x06, 0x1B, (byte) 0xFF, 0x4C, 0x00, 0x02, 0x15,
                0x2f, 0x23, 0x44, 0x54, (byte) 0xcf, 0x6d, 0x4a, 0x0f, (byte) 0xad, (byte) 0xf2, (byte) 0xf4, (byte) 0x91, 0x1b, (byte) 0xa9, (byte) 0xff, (byte) 0xa6,
                0x00, 0x07, 0x00, (byte) minor, (byte) 0xC5, 0x00};
        for (BeaconParser parser : BeaconManager.getInstanceForApplication(RuntimeEnvironment.getApplication()).getBeaconParsers()) {
            Beacon beacon = parser.fromScanData(frame, rssi, device, System.currentTimeMillis());
            if (beacon != null) return beacon;
        }
        throw new AssertionError("no parser reads the frame");
    }

    /** The beacon batches the server got: event, address, name, major, minor, rssi and user of each. */
    private static List<String> batches() {
        List<String> batches = new ArrayList<>();
        for (JsonElement element : Server.received().posted("beacon/")) {
            JsonObject batch = element.getAsJsonObject();
            batches.add(batch.get("EventType").getAsString() + " " + batch.get("DeviceMac").getAsString() + " " + batch.get("DeviceName").getAsString()
                    + " " + batch.get("MajorVersion").getAsString() + " " + batch.get("MinorVersion").getAsString() + " " + batch.get("DeviceRssi").getAsString() + " " + batch.get("UserAccountId").getAsString());
        }
        return batches;
    }
}
