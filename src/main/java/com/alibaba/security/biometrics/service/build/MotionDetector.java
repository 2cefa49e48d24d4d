/*
 * Marks the device as moving when the change between successive three-axis sensor readings,
 * divided by the milliseconds between them, reaches a threshold, and passes each verdict to an
 * optional callback. Samples that arrive less than 70 ms after the last accepted one are dropped,
 * and the last accepted values and time are kept for the next comparison.
 */
package com.alibaba.security.biometrics.service.build;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;

/**
 * 运动检测，可用于判断用户是否保持静止
 */
public class MotionDetector implements SensorEventListener {
    public static final int MIN_INTERVAL_MS = 70; // 数据采集的最小间隔
    /**
     * Compared with the change per ms scaled by 10000. Example: a change of magnitude 1.0 over 100
     * ms gives 0.01 × 10000 = 100, not moving; 8.0 over 70 ms gives about 1143, moving.
     */
    public int threshold = 1000; // 运动阈值，每 ms 的运动速度, 10,000 * a / ms

    public boolean moving;
    public long lastTimeMillis;
    public float lastX;
    public float lastY;
    public float lastZ;
    public MotionCallback callback;
    public Context context;

    public MotionDetector(Context context) {
        this.context = context;
    }

    public boolean isMoving() {
        return moving;
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        long now = System.currentTimeMillis();
        // On the first event lastTimeMillis is 0, so dz is the whole clock value and the first
        // verdict comes out as not moving, even though the stored values also start at 0.
        long dz = now - lastTimeMillis;
        if (dz < MIN_INTERVAL_MS) {
            return;
        }
        lastTimeMillis = now;
        float x = event.values[0];
        float y = event.values[1];
        float z = event.values[2];
        float px = x - lastX;
        float py = y - lastY;
        float pz = z - lastZ;
        lastX = x;
        lastY = y;
        lastZ = z;
        double a = Math.sqrt(px * px + py * py + pz * pz);
        double m = a / dz;
        // Reset for every accepted sample, so a verdict never carries over to the next one.
        moving = false;
        if (m * 10000 >= this.threshold) {
            moving = true;
        }
        // The callback fires on every accepted sample, not only when the state changes.
        if (this.callback != null) {
            this.callback.onMotionChanged(moving);
        }
    }

    public void setMotionCallback(MotionCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }

    public interface MotionCallback {
        /**
         * MotionDetector 的回调,可以判断当前的运动状态
         *
         * @param moving 是否运动中
         */
        void onMotionChanged(boolean moving);
    }
}
