/*
 * Manages a single Bluetooth serial link to a printer through three worker threads: one listens
 * for an incoming link, one dials out, and one holds the open link. Each public call and each
 * thread outcome passes through synchronized methods that cancel unwanted threads before starting
 * the next, so each field holds at most one thread of its kind. Every state change is posted to
 * the caller's Handler. A failed or lost link falls back to start(), so the service returns to
 * listening, not to none. Call connect() with a device, write() once connected, and stop() when
 * done.
 */
package com.eldatec.smart.smart.printer;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothServerSocket;
import android.bluetooth.BluetoothSocket;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.UUID;

/**
 * Keeps one RFCOMM (serial port profile) link to a receipt printer and reports its progress to
 * the caller's Handler. Messages: what 1 state change (arg1 is the new state), 2 bytes read, 3
 * bytes written, 4 connected device name (bundle key "device_name"), 5 failed write (bundle key
 * "toast"), 6 connection lost, 7 unable to connect.
 */
public class BluetoothService {
    private static final String TAG = "BluetoothService";
    /**
     * Service record name announced while the AcceptThread listens.
     */
    private static final String NAME = "BTPrinter";
    // Standard serial port profile UUID used by Bluetooth receipt printers.
    private static final UUID MY_UUID = UUID.fromString("00001101-0000-1000-8000-00805F9B34FB");

    /**
     * These values travel as arg1 of MESSAGE_STATE_CHANGE.
     */
    public static final int STATE_NONE = 0;
    public static final int STATE_LISTEN = 1;
    public static final int STATE_CONNECTING = 2;
    public static final int STATE_CONNECTED = 3;

    public static final int MESSAGE_STATE_CHANGE = 1;
    public static final int MESSAGE_READ = 2;
    public static final int MESSAGE_WRITE = 3;
    public static final int MESSAGE_DEVICE_NAME = 4;
    public static final int MESSAGE_TOAST = 5;
    public static final int MESSAGE_CONNECTION_LOST = 6;
    public static final int MESSAGE_UNABLE_CONNECT = 7;

    /**
     * Bundle keys for the MESSAGE_DEVICE_NAME and MESSAGE_TOAST payloads.
     */
    public static final String DEVICE_NAME = "device_name";
    public static final String TOAST = "toast";

    /**
     * Null on a device without a Bluetooth adapter; both uses below check for that.
     */
    private final BluetoothAdapter mAdapter;
    private final Handler mHandler;
    private AcceptThread mAcceptThread;
    private ConnectThread mConnectThread;
    private ConnectedThread mConnectedThread;
    /**
     * One of the STATE_ values; after construction it changes only through setState().
     */
    private int mState;

    public BluetoothService(Context context, Handler handler) {
        mAdapter = BluetoothAdapter.getDefaultAdapter();
        mState = STATE_NONE;
        mHandler = handler;
    }

    /**
     * A message is posted on every call, even when the state does not change; arg2 is unused (-1).
     */
    private synchronized void setState(int state) {
        Log.d(TAG, "setState() " + mState + " -> " + state);
        mState = state;
        mHandler.obtainMessage(MESSAGE_STATE_CHANGE, state, -1).sendToTarget();
    }

    public synchronized int getState() {
        return mState;
    }

    /**
     * Drops any link being made or held and waits for the printer side to connect.
     */
    public synchronized void start() {
        Log.d(TAG, "start");
        if (mConnectThread != null) {
            mConnectThread.cancel();
            mConnectThread = null;
        }
        if (mConnectedThread != null) {
            mConnectedThread.cancel();
            mConnectedThread = null;
        }
        // An AcceptThread that is already running is kept, so repeated start() calls do not open a
        // second server socket.
        if (mAcceptThread == null) {
            mAcceptThread = new AcceptThread();
            mAcceptThread.start();
        }
        setState(STATE_LISTEN);
    }

    /**
     * Connects to the given printer, cancelling an attempt already in progress.
     */
    public synchronized void connect(BluetoothDevice device) {
        Log.d(TAG, "connect to: " + device);
        // Only an attempt in progress is cancelled. The AcceptThread is left listening, so
        // whichever link completes first goes through connected().
        if (mState == STATE_CONNECTING && mConnectThread != null) {
            mConnectThread.cancel();
            mConnectThread = null;
        }
        if (mConnectedThread != null) {
            mConnectedThread.cancel();
            mConnectedThread = null;
        }
        mConnectThread = new ConnectThread(device);
        mConnectThread.start();
        // connect() holds the service lock, and both the success and failure paths of the new
        // thread go through synchronized methods, so neither can report before this state is set.
        setState(STATE_CONNECTING);
    }

    /**
     * Called from the AcceptThread, under the lock, or from the ConnectThread. It closes the
     * dialing thread, any older link and the listener; closing the listener's server socket also
     * ends its accept loop.
     */
    private synchronized void connected(BluetoothSocket socket, BluetoothDevice device) {
        Log.d(TAG, "connected");
        if (mConnectThread != null) {
            mConnectThread.cancel();
            mConnectThread = null;
        }
        if (mConnectedThread != null) {
            mConnectedThread.cancel();
            mConnectedThread = null;
        }
        if (mAcceptThread != null) {
            mAcceptThread.cancel();
            mAcceptThread = null;
        }
        mConnectedThread = new ConnectedThread(socket);
        mConnectedThread.start();

        // The name message is queued before the CONNECTED state change, so the Handler receives
        // the device name first.
        Message msg = mHandler.obtainMessage(MESSAGE_DEVICE_NAME);
        Bundle bundle = new Bundle();
        bundle.putString(DEVICE_NAME, deviceName(device));
        msg.setData(bundle);
        mHandler.sendMessage(msg);
        setState(STATE_CONNECTED);
    }

    /**
     * Closes every thread and socket.
     */
    public synchronized void stop() {
        Log.d(TAG, "stop");
        if (mConnectThread != null) {
            mConnectThread.cancel();
            mConnectThread = null;
        }
        if (mConnectedThread != null) {
            mConnectedThread.cancel();
            mConnectedThread = null;
        }
        if (mAcceptThread != null) {
            mAcceptThread.cancel();
            mAcceptThread = null;
        }
        setState(STATE_NONE);
    }

    /**
     * Sends the bytes on the open link. Nothing is sent unless the state is connected.
     */
    public void write(byte[] out) {
        // The thread is taken under the lock, but the bytes are written outside it, so a slow
        // printer does not block the synchronized calls.
        ConnectedThread r;
        synchronized (this) {
            // Bytes are dropped without any message when the state is not connected. When it is
            // connected, mConnectedThread is set, because every path that clears that field also
            // changes the state.
            if (mState != STATE_CONNECTED) return;
            r = mConnectedThread;
        }
        // If stop() closes the link after the lock is released, this write fails inside the thread
        // and posts MESSAGE_TOAST.
        r.write(out);
    }

    private void connectionFailed() {
        mHandler.obtainMessage(MESSAGE_UNABLE_CONNECT).sendToTarget();
        // Goes back to waiting so the caller can try another device.
        BluetoothService.this.start();
    }

    /**
     * Posts MESSAGE_CONNECTION_LOST, then returns to listening the same way a failed connect does.
     */
    private void connectionLost() {
        mHandler.obtainMessage(MESSAGE_CONNECTION_LOST).sendToTarget();
        BluetoothService.this.start();
    }

    /**
     * Falls back to the MAC address when the name is null or the Bluetooth permission is refused,
     * so the Handler never gets a null name.
     */
    private static String deviceName(BluetoothDevice device) {
        try {
            String name = device.getName();
            return name != null ? name : device.getAddress();
        } catch (SecurityException e) {
            return device.getAddress();
        }
    }

    /**
     * Waits for an incoming RFCOMM connection until one is accepted or the thread is cancelled.
     */
    private class AcceptThread extends Thread {
        /**
         * Null when there is no adapter or listening failed; run() then ends at once and no
         * incoming link can arrive.
         */
        private final BluetoothServerSocket mmServerSocket;

        AcceptThread() {
            BluetoothServerSocket tmp = null;
            try {
                if (mAdapter != null) {
                    tmp = mAdapter.listenUsingRfcommWithServiceRecord(NAME, MY_UUID);
                }
            } catch (IOException | SecurityException e) {
                Log.e(TAG, "listen() failed", e);
            }
            mmServerSocket = tmp;
        }

        @Override
        public void run() {
            setName("AcceptThread");
            if (mmServerSocket == null) {
                return;
            }
            BluetoothSocket socket;
            // The loop ends once a link is up. cancel() closes the server socket, which makes
            // accept() throw, and the break ends the thread.
            while (mState != STATE_CONNECTED) {
                try {
                    socket = mmServerSocket.accept();
                } catch (IOException e) {
                    Log.e(TAG, "accept() failed", e);
                    break;
                }
                // While the state is LISTEN or CONNECTING, an accepted socket becomes the link.
                // connected() runs here under the same lock that the state check used.
                if (socket != null) {
                    synchronized (BluetoothService.this) {
                        switch (mState) {
                            case STATE_LISTEN:
                            case STATE_CONNECTING:
                                connected(socket, socket.getRemoteDevice());
                                break;
                            case STATE_NONE:
                            case STATE_CONNECTED:
                                // Not ready or already linked: the extra socket is closed.
                                try {
                                    socket.close();
                                } catch (IOException e) {
                                    Log.e(TAG, "Could not close unwanted socket", e);
                                }
                                break;
                        }
                    }
                }
            }
        }

        /**
         * Closing the server socket unblocks a pending accept().
         */
        void cancel() {
            try {
                if (mmServerSocket != null) {
                    mmServerSocket.close();
                }
            } catch (IOException e) {
                Log.e(TAG, "close() of server failed", e);
            }
        }
    }

    /**
     * Makes the outgoing connection; it either succeeds or fails.
     */
    private class ConnectThread extends Thread {
        private final BluetoothSocket mmSocket;
        private final BluetoothDevice mmDevice;

        ConnectThread(BluetoothDevice device) {
            mmDevice = device;
            BluetoothSocket tmp = null;
            try {
                // The socket is created up front. If that fails, mmSocket stays null and run()
                // reports the failure instead of connecting.
                tmp = device.createRfcommSocketToServiceRecord(MY_UUID);
            } catch (IOException | SecurityException e) {
                Log.e(TAG, "create() failed", e);
            }
            mmSocket = tmp;
        }

        @Override
        public void run() {
            setName("ConnectThread");
            try {
                // Discovery slows a connection down, so it is stopped first.
                if (mAdapter != null) {
                    mAdapter.cancelDiscovery();
                }
            } catch (SecurityException e) {
                Log.e(TAG, "cancelDiscovery() failed", e);
            }
            // A socket that could not be created is reported like a refused connection: message 7,
            // then back to listening.
            if (mmSocket == null) {
                connectionFailed();
                return;
            }
            try {
                // Blocks until the link is up or fails; cancel() from another thread closes the
                // socket to interrupt it.
                mmSocket.connect();
            } catch (IOException | SecurityException e) {
                Log.e(TAG, "connect() failed", e);
                try {
                    mmSocket.close();
                } catch (IOException e2) {
                    Log.e(TAG, "unable to close() socket during connection failure", e2);
                }
                synchronized (BluetoothService.this) {
                    // An attempt cancelled by stop() or a new connect is not reported as failed.
                    if (mConnectThread == this) {
                        connectionFailed();
                    }
                }
                return;
            }
            // connected() cancels whatever mConnectThread holds, and cancel() closes mmSocket.
            // Clearing the field first keeps connected() from closing the socket that has just
            // connected.
            synchronized (BluetoothService.this) {
                mConnectThread = null;
            }
            connected(mmSocket, mmDevice);
        }

        /**
         * Closing the socket makes a blocked connect() throw, so run() takes its failure path.
         */
        void cancel() {
            try {
                if (mmSocket != null) {
                    mmSocket.close();
                }
            } catch (IOException e) {
                Log.e(TAG, "close() of connect socket failed", e);
            }
        }
    }

    /**
     * Holds the open link: reads what the printer sends back and writes what the caller prints.
     */
    private class ConnectedThread extends Thread {
        private final BluetoothSocket mmSocket;
        private final InputStream mmInStream;
        private final OutputStream mmOutStream;

        /**
         * If getting a stream fails it stays null. run() then reports the link lost at once, and
         * write() posts the toast message.
         */
        ConnectedThread(BluetoothSocket socket) {
            mmSocket = socket;
            InputStream tmpIn = null;
            OutputStream tmpOut = null;
            try {
                tmpIn = socket.getInputStream();
                tmpOut = socket.getOutputStream();
            } catch (IOException e) {
                Log.e(TAG, "temp sockets not created", e);
            }
            mmInStream = tmpIn;
            mmOutStream = tmpOut;
        }

        @Override
        public void run() {
            setName("ConnectedThread");
            // One 256-byte buffer is reused for every read.
            byte[] buffer = new byte[256];
            int bytes;
            while (true) {
                try {
                    if (mmInStream == null) {
                        throw new IOException("no input stream");
                    }
                    // Blocks until the printer sends data. It returns the count read, at most 256,
                    // or -1 at end of stream, which is treated like an error.
                    bytes = mmInStream.read(buffer);
                    if (bytes < 0) {
                        throw new IOException("stream closed");
                    }
                    // arg1 is the count, and obj is a copy of the whole buffer, so only its first
                    // arg1 bytes are data. For example, 3 bytes from the printer give arg1 3. The
                    // copy stops the next read from overwriting bytes the Handler has not yet
                    // handled.
                    mHandler.obtainMessage(MESSAGE_READ, bytes, -1, buffer.clone()).sendToTarget();
                } catch (IOException e) {
                    Log.e(TAG, "disconnected", e);
                    synchronized (BluetoothService.this) {
                        // A link closed by stop() or a new connect is not reported as lost.
                        if (mConnectedThread != this) {
                            break;
                        }
                    }
                    connectionLost();
                    break;
                }
            }
        }

        /**
         * Runs on the caller's thread, not on this reader thread.
         */
        void write(byte[] buffer) {
            try {
                if (mmOutStream == null) {
                    throw new IOException("no output stream");
                }
                mmOutStream.write(buffer);
                mmOutStream.flush();
                // MESSAGE_WRITE carries the same array the caller passed in, with both args set to
                // -1.
                mHandler.obtainMessage(MESSAGE_WRITE, -1, -1, buffer).sendToTarget();
            } catch (IOException e) {
                Log.e(TAG, "Exception during write", e);
                // A failed write only posts a toast message. The socket is not closed here; the
                // read loop detects a dead link on its own.
                Message msg = mHandler.obtainMessage(MESSAGE_TOAST);
                Bundle bundle = new Bundle();
                bundle.putString(TOAST, "Please try Again");
                msg.setData(bundle);
                mHandler.sendMessage(msg);
            }
        }

        /**
         * Closing the socket makes the blocked read() in run() throw, which ends the thread.
         */
        void cancel() {
            try {
                mmSocket.close();
            } catch (IOException e) {
                Log.e(TAG, "close() of connect socket failed", e);
            }
        }
    }
}
