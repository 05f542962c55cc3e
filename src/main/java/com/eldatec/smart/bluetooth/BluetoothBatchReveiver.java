/*
 * Receives the beacon broadcasts sent under the beaconFiledataIntent action and queues each one as
 * a BluetoothQueueJob on the application's job manager. Before it queues the job, it tags the
 * details map with its event type and shows a short toast. The receiver is registered when the
 * service is started and unregistered in onDestroy, so events are handled only while the service
 * runs.
 */
package com.eldatec.smart.bluetooth;

import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.IBinder;
import android.view.Gravity;
import android.widget.Toast;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.eldatec.smart.MyApplication;
import com.eldatec.smart.bluetooth.BluetoothSync.BluetoothQueueJob;

import java.util.HashMap;

public class BluetoothBatchReveiver extends Service {
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    /**
     * Reads the JobDetails map and EventType string that AltBeaconService puts on each broadcast.
     */
    private BroadcastReceiver fileDataReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            HashMap<String, String> details = (HashMap<String,String>)intent.getSerializableExtra("JobDetails");
            String eventType = intent.getStringExtra("EventType");
            createBeaconJob(details, eventType);
        }
    };

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        LocalBroadcastManager.getInstance(this).registerReceiver(fileDataReceiver, new IntentFilter("beaconFiledataIntent"));
        return Service.START_STICKY;
    }

    @Override
    public void onDestroy() {
        LocalBroadcastManager.getInstance(this).unregisterReceiver(this.fileDataReceiver);
    }

    /**
     * EventType is written into the map itself, so the uploaded record carries DEVICE_DISCOVERED
     * or DEVICE_LOST next to the beacon fields.
     */
    private void createBeaconJob(HashMap<String, String> details, String eventType) {
        //add the event with type
        details.put("EventType", eventType);
        showToast(eventType);


        BluetoothQueueJob job = new BluetoothQueueJob(details, getBaseContext());
        MyApplication.getJobManager().add(job);
    }

    private void showToast (String eventType) {
        Toast toast = Toast.makeText(getBaseContext(), "Bluetooth Event: " + eventType, Toast.LENGTH_SHORT);
        // Places the toast at the bottom of the screen, raised 10 pixels.
        toast.setGravity(Gravity.BOTTOM, 0, 10);
        toast.show();
    }
}
