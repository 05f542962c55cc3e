package com.eldatec.smart;

import android.app.Activity;
import android.app.Service;
import android.os.Looper;
import android.widget.EditText;
import android.widget.ListView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.eldatec.smart.smart.printer.DeviceListActivity;
import com.eldatec.smart.smart.ui.fragments.SMFragmentPrintingTemplate;
import com.eldatec.smart.smart.ui.qanswer.SMFragmentResponse;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothSocket;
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
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowBluetoothDevice;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.time.Duration;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.UUID;

import standin.Server;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Beacon sightings sent through the bluetooth batch job, and receipts printed on a bluetooth printer. */
@Config(shadows = BluetoothJobsTest.Printer.class)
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
    public void beaconBatch() throws Exception {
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

    @Test
    public void receiptPrinting() throws Exception {
        PlexiceActivity home = saleReceipt();
        SMFragmentPrintingTemplate receipt = template(home);
        assertEquals(Arrays.asList("Demo Company", "Stall Receipt", "Items sold", "\t3\t"), texts(receipt.getView()).subList(0, 4));

        // it asks for a printer: the paired one is picked from the device list, and the app connects to it
        ShadowActivity.IntentForResult pick = startedForResult(home, DeviceListActivity.class);
        Activity devices = start(pick.intent);
        ListView paired = devices.findViewById(R.id.paired_devices);
        assertEquals(Arrays.asList("Receipt printer\n00:11:22:AA:BB:CC"), texts(paired));
        paired.performItemClick(paired.getChildAt(0), 0, 0);
        shadowOf(home).receiveResult(pick.intent, shadowOf(devices).getResultCode(), shadowOf(devices).getResultIntent());
        waitFor("the printer to connect", () -> "Connected to Receipt printer".equals(ShadowToast.getTextOfLatestToast()));
        ByteArrayOutputStream paper = printer(Printer.socket);

        // Print: the header centred, the sale's lines, then a feed and the cut
        click(receipt.getView(), R.id.btn_print);
        waitFor("the receipt to be printed", () -> endsWith(paper, 0x1B, 0x4A, 48, 0x1D, 0x56, 0x42, 0));
        String printed = new String(paper.toByteArray(), "GBK");
        assertTrue(printed, printed.startsWith("\u001Ba\u0000\u001D!\u0000 Demo Company\nStall Receipt\u001Ba\u0001"));
        assertTrue(printed, printed.contains("UserId: 1010            Date: "));
        assertTrue(printed, printed.contains("\nItems sold              : 3                     \n"));
    }

    /** With no printer chosen (the device list left with Back), Print says so and offers the device list again. */
    @Test
    public void printWithoutPrinter() throws Exception {
        PlexiceActivity home = saleReceipt();
        ShadowActivity.IntentForResult pick = startedForResult(home, DeviceListActivity.class);
        Activity devices = start(pick.intent);
        devices.onBackPressed();
        shadowOf(home).receiveResult(pick.intent, shadowOf(devices).getResultCode(), shadowOf(devices).getResultIntent());

        click(template(home).getView(), R.id.btn_print);
        assertEquals("Not Connected", ShadowToast.getTextOfLatestToast());
        assertTrue(startedForResult(home, DeviceListActivity.class) != null);
    }

    /** Till's visit to the stall S120 (a paired printer at hand): the Receipt task's sale answered and saved, its printing template shown. */
    private PlexiceActivity saleReceipt() throws Exception {
        pairedPrinter();
        PlexiceActivity home = syncProjects("till", "Till1234");
        openProject(home, 102);
        openMenuTile(home, "MenuCallCycle");
        reloadStores(home, "S120");
        openStore(home, "S120");
        Fragment tasks = storeButton(home, R.id.btnStart);
        click(row(child(tasks.getView(), RecyclerView.class), 0), R.id.ll_category_item);
        // the task opens once the device knows where it is: time passes, the GPS reports the stall's position
        waitFor("the receipt task", () -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            setLocation(-26.1500, 28.0500);
            return screen(home) != tasks && !screen(home).getChildFragmentManager().getFragments().isEmpty() && screen(home).getChildFragmentManager().getFragments().get(0).getView() != null;
        });
        SMFragmentResponse sale = (SMFragmentResponse) screen(home).getChildFragmentManager().getFragments().get(0);
        ((EditText) row(sale.getView().findViewById(R.id.response_recycler_view), 0).findViewById(R.id.edt_character)).setText("3");
        tap(sale.btnSAVEBTN);
        waitFor("the receipt", () -> template(home) != null);
        return home;
    }

    private static SMFragmentPrintingTemplate template(PlexiceActivity home) {
        for (Fragment fragment : home.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof SMFragmentPrintingTemplate && fragment.getView() != null) return (SMFragmentPrintingTemplate) fragment;
        }
        return null;
    }

    /** Stands in for the printer's end of the RFCOMM link: keeps the socket the app opens to it. */
    @Implements(BluetoothDevice.class)
    public static class Printer extends ShadowBluetoothDevice {
        static volatile BluetoothSocket socket;

        @Implementation
        protected BluetoothSocket createRfcommSocketToServiceRecord(UUID uuid) throws IOException {
            socket = super.createRfcommSocketToServiceRecord(uuid);
            return socket;
        }
    }

    /** The printer reads what the app sends over the socket, as paper fed out. */
    static ByteArrayOutputStream printer(BluetoothSocket socket) {
        InputStream link = shadowOf(socket).getOutputStreamSink();
        ByteArrayOutputStream paper = new ByteArrayOutputStream();
        Thread reader = new Thread(() -> {
            byte[] buffer = new byte[4096];
            try {
                for (int n; (n = link.read(buffer)) > 0; ) {
                    synchronized (paper) {
                        paper.write(buffer, 0, n);
                    }
                }
            } catch (IOException e) {
                // the link closed
            }
        });
        reader.setDaemon(true);
        reader.start();
        return paper;
    }

    static boolean endsWith(ByteArrayOutputStream paper, int... tail) {
        byte[] bytes;
        synchronized (paper) {
            bytes = paper.toByteArray();
        }
        if (bytes.length < tail.length) return false;
        for (int i = 0; i < tail.length; i++) {
            if (bytes[bytes.length - tail.length + i] != (byte) tail[i]) return false;
        }
        return true;
    }

    /** The next activity started for a result of the given type (earlier ones skipped). */
    static ShadowActivity.IntentForResult startedForResult(Activity from, Class<? extends Activity> type) {
        ShadowActivity.IntentForResult started;
        do {
            started = shadowOf(from).getNextStartedActivityForResult();
            assertTrue("no " + type.getSimpleName() + " started", started != null);
        } while (!type.getName().equals(started.intent.getComponent().getClassName()));
        return started;
    }

    /** A receipt printer paired with the device (bluetooth on). */
    static void pairedPrinter() {
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        shadowOf(adapter).setEnabled(true);
        BluetoothDevice printer = adapter.getRemoteDevice("00:11:22:AA:BB:CC");
        shadowOf(printer).setName("Receipt printer");
        shadowOf(printer).setBondState(BluetoothDevice.BOND_BONDED);
        shadowOf(adapter).setBondedDevices(new HashSet<>(Arrays.asList(printer)));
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
