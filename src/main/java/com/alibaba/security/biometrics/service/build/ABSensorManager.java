/*
 * Registers accelerometer, gyroscope and light-sensor listeners with the Android SensorManager in
 * start() and unregisters them in stop(), which should come after start(). Accelerometer readings
 * flow through processAccelerometer. They are stored in the detect context's record data under
 * "gra" as an elapsed-time string, turned into two tilt angles that set angleOk and the context's
 * angle flag, and sent in rate-limited "11001" reports. The static helpers let the listener
 * classes reach the state machine, start time, latest gyroscope string and value formatter that
 * they share through this instance.
 */
package com.alibaba.security.biometrics.service.build;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Bundle;

import com.alibaba.security.biometrics.service.model.ABDetectContext;
import com.alibaba.security.common.log.Logging;

import java.math.BigDecimal;

/**
 * 传感器管理
 */
public class ABSensorManager {

    public static final String TAG = "ABSensorManager";
    /**
     * 传感器管理
     */
    public SensorManager sensorManager;
    /**
     * 加速度传感器
     */
    public Sensor accelerometer;
    /**
     * 陀螺仪传感器
     */
    public Sensor gyroscope;

    /**
     * Default light sensor, looked up in start(); like the other two sensors it is null when the
     * device has no sensor of that type.
     */
    public Sensor lightSensor;

    /**
     * 角度是否合理
     */
    public boolean angleOk = true;

    /**
     * 检测服务的状态机
     */
    public BiometricsStateMachine stateMachine;

    public Context context;

    /**
     * Wall-clock time of construction; every data string prefixes its reading with the
     * milliseconds elapsed since this moment.
     */
    public long startTime;

    /**
     * Latest gyroscope string, written by the listeners through setGyroData in the same
     * elapsed:x|y|z form as the accelerometer data.
     */
    public String gyroData;

    /**
     * All three listener classes route events by sensor type on their own, so each handles
     * accelerometer, gyroscope and light events the same way; start() registers one per sensor and
     * stop() nulls them.
     */
    public SensorEventListener accelListener = new SafeSensorListener(this);
    public SensorEventListener gyroListener = new SensorDispatchListener(this);
    public SensorEventListener lightListener = new SensorReadingListener(this);

    /**
     * startTime is taken here, not in start(), so elapsed times count from construction.
     */
    public ABSensorManager(Context context, BiometricsStateMachine stateMachine) {
        this.context = context;
        this.stateMachine = stateMachine;
        startTime = System.currentTimeMillis();
    }

    /**
     * The finally block clears the manager and listener fields even if unregistering throws, so a
     * second stop() finds a null manager and unregisters nothing.
     */
    public void stop() {
        try {
            if (this.sensorManager != null) {
                this.sensorManager.unregisterListener(this.accelListener);
                this.sensorManager.unregisterListener(this.gyroListener);
                this.sensorManager.unregisterListener(this.lightListener);
            }
        } catch (Throwable e) {
            Logging.e(TAG, e);
        } finally {
            this.sensorManager = null;
            this.accelListener = null;
            this.gyroListener = null;
            this.lightListener = null;
        }
    }

    public void start() {
        try {
            // Any failure below, including a null system service reaching registerListener, ends
            // in the catch and is only logged, and the remaining registrations are then not made.
            this.sensorManager = (SensorManager) this.context.getSystemService(Context.SENSOR_SERVICE);
            if (this.sensorManager != null) {
                this.accelerometer = this.sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
                this.gyroscope = this.sensorManager.getDefaultSensor(Sensor.TYPE_GYROSCOPE);
                this.lightSensor = this.sensorManager.getDefaultSensor(Sensor.TYPE_LIGHT);
            }
            // registerListener returns false when it cannot register, for example when there is no
            // accelerometer; the angle is then reported as acceptable, since no reading will ever
            // update it.
            if (!this.sensorManager.registerListener(this.accelListener, this.accelerometer, SensorManager.SENSOR_DELAY_GAME)) {
                angleOk = true;
                ABDetectContext.i().setAngelOK(angleOk);
            }

            this.sensorManager.registerListener(this.gyroListener, this.gyroscope, SensorManager.SENSOR_DELAY_NORMAL);
            this.sensorManager.registerListener(this.lightListener, this.lightSensor, SensorManager.SENSOR_DELAY_NORMAL);
        } catch (Throwable e) {
            Logging.e(TAG, e);
            e.printStackTrace();
        }
    }

    /**
     * Called for each accelerometer event through dispatchAccelerometer; any exception inside is
     * passed to ReportManager instead of escaping into the sensor callback.
     */
    private void processAccelerometer(SensorEvent event) {
        try {
            float x = event.values[0];
            float y = event.values[1];
            float z = event.values[2];
            // For a reading 1500 ms after construction with x=0.123, y=9.81, z=-0.00001,
            // formatFloat gives "0.12", "9.81" and "0", so the string is "1500:0.12|9.81|0".
            String sensortime = (System.currentTimeMillis() - startTime) + ":" + formatFloat(x) + "|" + formatFloat(y) + "|" + formatFloat(z);
            ABDetectContext.i().getRecordData().putString("gra", sensortime);
            // Angles of the gravity vector measured from the +y axis toward z and toward x;
            // holding the device upright puts gravity mostly on y, so both angles stay near 0 or
            // 360 degrees.
            double ayz = (computeAngle(y, z));
            double ayx = (computeAngle(y, x));
            // Both angles must lie within 35 degrees of the +y axis. Example: y=9.8, z=1 gives
            // about 5.8 degrees and y=9.8, z=-1 about 354.2, both inside. An angle of exactly 0 (z
            // or x exactly 0 with y positive) or a NaN angle falls outside both ranges and clears
            // angleOk.
            if (isNearUpright(ayz) && isNearUpright(ayx)) {
                angleOk = true;
            } else {
                angleOk = false;
            }
            ABDetectContext.i().setAngelOK(angleOk);
            long nowTime = System.currentTimeMillis();
            // Reports are throttled through ReportManager's shared last-report time, which the
            // gyroscope path also updates, so both kinds of "11001" report compete for the same
            // interval; an interval of 0 or less turns them off.
            if (ReportManager.getInstance().getReportInterval() > 0 && nowTime - ReportManager.getInstance().getLastReportTime() >= ReportManager.getInstance().getReportInterval()) {
                ReportManager.getInstance().setLastReportTime(nowTime);
                Bundle bundle = new Bundle();
                bundle.putString("acc_data", sensortime);
                ReportManager.getInstance().report("11001", bundle);
            }
        } catch (Throwable throwable) {
            ReportManager.getInstance().reportError(throwable);
        }
    }

    /**
     * Returns, in degrees within [0, 360), the angle of the vector from the first argument's axis
     * toward the second: acos covers 0 to 180, and a negative second argument mirrors it into 180
     * to 360. Example: (0, -1) gives acos(0) = 90 degrees, mirrored to 270.
     */
    private double computeAngle(float y, float z) {
        // 这里计算是换成角度值，角度值范围在0度到360度
        double angle2_y = Math.sqrt(y * y + z * z);
        // When both arguments are 0 the division is 0/0 and the angle is NaN.
        double angle2_y_num = Math.acos(y / angle2_y);
        if (z < 0) {
            angle2_y_num = Math.PI * 2 - angle2_y_num;
        }
        return angle2_y_num * 360.0 / (Math.PI * 2);
    }

    private String formatFloat(float value) {
        // Magnitudes under 0.00005 print as "0" rather than as a rounded float.
        if ((double) value < 0.00005 && (double) value > -0.00005) {
            return "0";
        }
        try {
            // new BigDecimal(double) keeps the exact binary value, so 0.123f becomes 0.12299999...
            // before rounding half up to 0.12; NaN and infinities throw here and fall back to the
            // raw text.
            BigDecimal d = new BigDecimal((double) value);
            d = d.setScale(2, BigDecimal.ROUND_HALF_UP);
            return "" + d.floatValue();
        } catch (Throwable throwable) {
            return value + "";
        }
    }

    private boolean isNearUpright(double angle2_y_num) {
        // The bounds are open: 0, 35, 325 and 360 themselves are all rejected.
        return (angle2_y_num < 360.0 && angle2_y_num > 325.0) || (angle2_y_num < 35 && angle2_y_num > 0);
    }


    /**
     * Static accessors that the listener classes use to reach this instance's fields and private
     * methods.
     */
    public static BiometricsStateMachine getStateMachine(ABSensorManager manager) {
        return manager.stateMachine;
    }

    public static long getStartTime(ABSensorManager manager) {
        return manager.startTime;
    }

    public static String getGyroData(ABSensorManager manager) {
        return manager.gyroData;
    }

    public static void dispatchAccelerometer(ABSensorManager manager, SensorEvent event) {
        manager.processAccelerometer(event);
    }

    /**
     * Stores the gyroscope string and returns the same value to the caller.
     */
    public static String setGyroData(ABSensorManager manager, String sensortime) {
        manager.gyroData = sensortime;
        return sensortime;
    }

    public static String formatSensorValue(ABSensorManager manager, float value) {
        return manager.formatFloat(value);
    }
}
