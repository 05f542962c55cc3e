/*
 * Turns accelerometer readings into a yes/no signal for whether the device is held within a set
 * tilt window, and reports it to one listener. The owner sets the listener and then calls onResume
 * and onPause to start and stop sensor delivery. When no check is pending, each event schedules
 * one check 100 ms later. That check compares the event's x, y and z against the bounds and calls
 * onValidCapture(true) or onValidCapture(false).
 */
package com.eldatec.smart.util

import android.content.Context
import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import android.os.Handler
import android.os.Looper

class CameraAccelerometer(context: Context, isLandScape: Boolean) : SensorEventListener {

    private var senSensorManager: SensorManager? = null

    private var senAccelerometer: Sensor? = null

    private var captureListener: onValidCaptureListener? = null

    private var mIsLandScape: Boolean? = null

    /**
     * Pending-check flag: 1 while a delayed check is queued and 0 otherwise, so only one check is
     * ever queued at a time.
     */
    private var count = 0

    /**
     * Sensor values are in m/s², so the default x window of 8.8 to 10.0 accepts a reading near
     * gravity (about 9.8) on x.
     */
    private var xMin = 0.0
    private var xMax = 0.0
    private var yMin = 0.0
    private var yMax = 0.0
    private var zMin = 0.0
    private var zMax = 0.0

    interface onValidCaptureListener {
        fun onValidCapture(isValid: Boolean)
    }

    init {
        senSensorManager = context.getSystemService(Context.SENSOR_SERVICE) as SensorManager?
        senAccelerometer = senSensorManager?.getDefaultSensor(Sensor.TYPE_ACCELEROMETER)
        mIsLandScape = isLandScape

        // change x, y, and z-axis range as per requirement.
        xMin = 8.8
        xMax = 10.0
        yMin = -1.2
        yMax = 1.2
        zMin = -0.8
        zMax = 2.5
    }


    /**
     * A later call replaces the listener; until one is set, onSensorChanged schedules nothing.
     */
    fun getContinuousValidCapture(captureListener: onValidCaptureListener) {
        this.captureListener = captureListener
    }

    fun onResume() {
        try {
            if (senSensorManager != null)
                senSensorManager!!.registerListener(
                    this,
                    senAccelerometer,
                    SensorManager.SENSOR_DELAY_NORMAL
                )
        } catch (e: Exception) {

        }
    }

    fun onPause() {
        if (senSensorManager != null && senSensorManager != null)
            try {
                senSensorManager!!.unregisterListener(this)
            } catch (e: Exception) {

            }
    }

    override fun onAccuracyChanged(sensor: Sensor?, accuracy: Int) {
    }

    private fun rightDirection(x: Float, y: Float, z: Float) {
        // Every call reports exactly one result: true only when all three values fall inside their
        // inclusive bounds.
        if ((x >= xMin) &&
            (x <= 10.0f) &&
            (y >= yMin) &&
            (y <= yMax) &&
            (z >= zMin) &&
            (z <= zMax)
        ) {
            captureListener?.onValidCapture(true)
        } else {
            captureListener?.onValidCapture(false)
        }
    }

    fun setXYZAxis(xAxis: Double, yAxis: Double, zAxis: Double) {
        setUpXAxis(xAxis)
        setUpYAxis(yAxis)
        setUpZAxis(zAxis)
    }

    // The first value sets both the x and the z range.
    fun setXYZAxis(xAxis: Double, yAxis: Double) {
        // For example, (2.0, 1.0) gives x 8.0..10.0, y -1.0..1.0 and z -2.0..2.0.
        setUpXAxis(xAxis)
        setUpYAxis(yAxis)
        setUpZAxis(xAxis)
    }


    private fun setUpXAxis(xAxis: Double) {
        // Only the lower bound moves: a width of 1.5 gives xMin = 10.0 - 1.5 = 8.5, and widths of
        // 10 or more are ignored.
        if (xAxis < 10 && xMax - xAxis >= 0)
            xMin = xMax - xAxis
    }

    private fun setUpYAxis(yAxis: Double) {
        if ((yAxis < 10) && (yAxis > 0)) {
            yMin = -yAxis
            yMax = yAxis
        }
    }

    private fun setUpZAxis(zAxis: Double) {
        // Unlike y, this needs a value above 1, so 0.5 keeps the current range, such as the
        // default -0.8..2.5.
        if ((zAxis < 10) && (zAxis > 1)) {
            zMin = -zAxis
            zMax = zAxis
        }
    }


    override fun onSensorChanged(sensorEvent: SensorEvent?) {

        if (sensorEvent!!.sensor.type == Sensor.TYPE_ACCELEROMETER) {
            if (captureListener != null && senSensorManager != null)
                if (count == 0) {
                    count = 1
                    // Runs the delayed check on the looper of the thread that delivers sensor
                    // events.
                    val handler = Handler(Looper.myLooper()!!)
                    handler.postDelayed({
                        count = 0
                        // Reads the event captured when the check was scheduled.
                        val x = sensorEvent.values[0]
                        val y = sensorEvent.values[1]
                        val z = sensorEvent.values[2]
                        try {
                            rightDirection(x, y, z)
                        } catch (e: java.lang.Exception) {

                        }
                    }, 100)
                }
        }
    }
}
