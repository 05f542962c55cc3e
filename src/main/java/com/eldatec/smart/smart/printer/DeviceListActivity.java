/*
 * Shows a picker for the printer: paired devices are listed at once, and nearby unpaired ones are
 * added while a scan runs. Each row is the device name, a newline and its MAC address. A tap takes
 * the address from the row's text rather than from a stored device. A broadcast receiver
 * registered in onCreate collects discovery results and is unregistered in onDestroy, which also
 * stops any scan still running.
 */
package com.eldatec.smart.smart.printer;

import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.eldatec.smart.databinding.FragmentDeviceListBinding;

import java.util.Set;

/**
 * Lists the paired printers and, after Scan, the ones discovered nearby. Tapping a row ends the
 * activity with RESULT_OK and the device's MAC address in EXTRA_DEVICE_ADDRESS; Back ends it
 * with RESULT_CANCELED.
 */
public class DeviceListActivity extends AppCompatActivity {
    private static final String TAG = "DeviceListActivity";

    /**
     * Result extra holding the chosen device address, e.g. "00:11:22:AA:BB:CC".
     */
    public static final String EXTRA_DEVICE_ADDRESS = "device_address";

    private FragmentDeviceListBinding mBinding;
    private BluetoothAdapter mBtAdapter;
    /**
     * Rows are "name\naddress", or a single placeholder line when nothing is paired.
     */
    private ArrayAdapter<String> mPairedDevicesArrayAdapter;
    private ArrayAdapter<String> mNewDevicesArrayAdapter;
    /**
     * Guards onDestroy so the receiver is only unregistered if it was registered.
     */
    private boolean isReceiverRegistered = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = FragmentDeviceListBinding.inflate(getLayoutInflater());
        setContentView(mBinding.getRoot());

        // Leaving without a choice reports a cancel.
        setResult(Activity.RESULT_CANCELED);

        // The Scan button hides itself, so it can start a discovery only once.
        mBinding.buttonScan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                doDiscovery();
                v.setVisibility(View.GONE);
            }
        });

        // simple_list_item_1 rows are TextViews, which the click listener relies on when it casts
        // the tapped view.
        mPairedDevicesArrayAdapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1);
        mNewDevicesArrayAdapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1);

        mBinding.pairedDevices.setAdapter(mPairedDevicesArrayAdapter);
        mBinding.pairedDevices.setOnItemClickListener(mDeviceClickListener);
        mBinding.newDevices.setAdapter(mNewDevicesArrayAdapter);
        mBinding.newDevices.setOnItemClickListener(mDeviceClickListener);

        // The receiver is registered before any scan can start, so no result is missed.
        IntentFilter filter = new IntentFilter(BluetoothDevice.ACTION_FOUND);
        filter.addAction(BluetoothAdapter.ACTION_DISCOVERY_FINISHED);
        registerReceiver(mReceiver, filter);
        isReceiverRegistered = true;

        // Null on a device without Bluetooth; the paired list then shows only the placeholder.
        mBtAdapter = BluetoothAdapter.getDefaultAdapter();

        Set<BluetoothDevice> pairedDevices = null;
        try {
            if (mBtAdapter != null) {
                pairedDevices = mBtAdapter.getBondedDevices();
            }
        } catch (SecurityException e) {
            Log.e(TAG, "getBondedDevices() not permitted", e);
        }
        if (pairedDevices != null && pairedDevices.size() > 0) {
            mBinding.titlePairedDevices.setVisibility(View.VISIBLE);
            for (BluetoothDevice device : pairedDevices) {
                // An unnamed device gets an empty name, so its row is "\n" followed by the
                // address.
                mPairedDevicesArrayAdapter.add(deviceName(device) + "\n" + device.getAddress());
            }
        } else {
            mPairedDevicesArrayAdapter.add("No devices have been paired");
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Discovery runs on the adapter, not in the activity, so it would keep running after the
        // activity ends unless it is cancelled here.
        try {
            if (mBtAdapter != null) {
                mBtAdapter.cancelDiscovery();
            }
        } catch (SecurityException e) {
            Log.e(TAG, "cancelDiscovery() not permitted", e);
        }
        if (isReceiverRegistered) {
            unregisterReceiver(mReceiver);
            isReceiverRegistered = false;
        }
    }

    /**
     * Starts a fresh discovery; found devices arrive through mReceiver.
     */
    private void doDiscovery() {
        Log.d(TAG, "doDiscovery()");
        setTitle("Scanning for devices...");
        mBinding.titleNewDevices.setVisibility(View.VISIBLE);
        try {
            if (mBtAdapter != null) {
                // A scan already in progress is cancelled so that the new one starts fresh.
                if (mBtAdapter.isDiscovering()) {
                    mBtAdapter.cancelDiscovery();
                }
                mBtAdapter.startDiscovery();
            }
        } catch (SecurityException e) {
            Log.e(TAG, "startDiscovery() not permitted", e);
        }
    }

    private final AdapterView.OnItemClickListener mDeviceClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> av, View v, int arg2, long arg3) {
            try {
                if (mBtAdapter != null) {
                    mBtAdapter.cancelDiscovery();
                }
            } catch (SecurityException e) {
                Log.e(TAG, "cancelDiscovery() not permitted", e);
            }
            // Rows read "name\naddress"; the address is the last 17 characters. The placeholder
            // rows have no address and are ignored.
            String info = ((TextView) v).getText().toString();
            // For example, "Printer\n00:11:22:AA:BB:CC" is 25 characters long, and substring(8)
            // yields the address. "No devices have been paired" fails the newline check. "No
            // devices found" has only 16 characters.
            if (info.length() < 17 || !info.contains("\n")) {
                return;
            }
            String address = info.substring(info.length() - 17);
            // This rejects trailing text that is not a valid colon-separated address.
            if (!BluetoothAdapter.checkBluetoothAddress(address)) {
                return;
            }
            Intent intent = new Intent();
            intent.putExtra(EXTRA_DEVICE_ADDRESS, address);
            setResult(Activity.RESULT_OK, intent);
            finish();
        }
    };

    /**
     * Adds each newly found device that is not already paired, and resets the title when the
     * discovery ends.
     */
    private final BroadcastReceiver mReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (BluetoothDevice.ACTION_FOUND.equals(action)) {
                BluetoothDevice device = intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);
                if (device == null) {
                    return;
                }
                // If reading the bond state is refused, the device counts as unpaired and is
                // listed as new.
                int bondState = BluetoothDevice.BOND_NONE;
                try {
                    bondState = device.getBondState();
                } catch (SecurityException e) {
                    Log.e(TAG, "getBondState() not permitted", e);
                }
                String row = deviceName(device) + "\n" + device.getAddress();
                // One scan can report the same device more than once; getPosition compares row
                // strings, so each device is listed once.
                if (bondState != BluetoothDevice.BOND_BONDED && mNewDevicesArrayAdapter.getPosition(row) < 0) {
                    mNewDevicesArrayAdapter.add(row);
                }
            } else if (BluetoothAdapter.ACTION_DISCOVERY_FINISHED.equals(action)) {
                setTitle("Select a device to connect");
                // The placeholder is added only when the scan found nothing. Its length is below
                // 17, so a tap on it is ignored.
                if (mNewDevicesArrayAdapter.getCount() == 0) {
                    mNewDevicesArrayAdapter.add("No devices found");
                }
            }
        }
    };

    /**
     * Returns an empty string instead of the address, because the address already follows the name
     * on the row.
     */
    private static String deviceName(BluetoothDevice device) {
        try {
            String name = device.getName();
            return name != null ? name : "";
        } catch (SecurityException e) {
            return "";
        }
    }
}
