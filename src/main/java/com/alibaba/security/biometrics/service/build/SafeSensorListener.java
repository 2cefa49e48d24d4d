/*
 * Sensor listener that ABSensorManager registers for its accelerometer. It routes each event by
 * its Android Sensor type number. Type 1 (accelerometer) goes first to the state machine, if one
 * is set, and then to the manager's accelerometer processing. Type 4 (gyroscope) becomes an
 * elapsed:x|y|z string stored on the manager and sent in rate-limited "11001" reports, and type 5
 * (light) stores its lux value as the context's illuminance. Types 9, 10, 11, 15 and 16 are
 * ignored, and any exception is passed to ReportManager.reportError instead of escaping the
 * callback.
 */
package com.alibaba.security.biometrics.service.build;

import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.os.Bundle;

import com.alibaba.security.biometrics.service.model.ABDetectContext;

public class SafeSensorListener implements SensorEventListener {
    public final ABSensorManager manager;

    public SafeSensorListener(ABSensorManager manager) {
        this.manager = manager;
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        if (event != null) {
            try {
                // Events without a sensor, or from type 15 (game rotation vector), are dropped.
                if (!(event.sensor == null || event.sensor.getType() == 15)) {
                    if (event.sensor.getType() == 1) {
                        // The state machine sees the raw event before the tilt check runs.
                        if (ABSensorManager.getStateMachine(this.manager) != null) {
                            ABSensorManager.getStateMachine(this.manager).onSensorEvent(event);
                        }
                        ABSensorManager.dispatchAccelerometer(this.manager, event);
                    } else if (event.sensor.getType() == 10) {
                    } else {
                        if (event.sensor.getType() == 4) {
                            float x = event.values[0];
                            float y = event.values[1];
                            float z = event.values[2];
                            // Same format as the accelerometer string, for example
                            // "2300:0.01|-0.02|0".
                            String sensortime = (System.currentTimeMillis() - ABSensorManager.getStartTime(this.manager)) + ":" + ABSensorManager.formatSensorValue(this.manager, x) + "|" + ABSensorManager.formatSensorValue(this.manager, y) + "|" + ABSensorManager.formatSensorValue(this.manager, z);
                            ABSensorManager.setGyroData(this.manager, sensortime);
                            long nowTime = System.currentTimeMillis();
                            // Uses the same last-report time as the accelerometer reports, so a
                            // gyroscope report sent now delays the next report of either kind.
                            if (ReportManager.getInstance().getReportInterval() > 0 && nowTime - ReportManager.getInstance().getLastReportTime() >= ReportManager.getInstance().getReportInterval()) {
                                ReportManager.getInstance().setLastReportTime(nowTime);
                                Bundle bundle = new Bundle();
                                bundle.putString("gyro_data", ABSensorManager.getGyroData(this.manager));
                                ReportManager.getInstance().report("11001", bundle);
                            }
                        } else if (event.sensor.getType() == 16) {
                        } else {
                            if (event.sensor.getType() == 11) {
                            } else {
                                if (event.sensor.getType() == 9) {
                                } else if (event.sensor.getType() == 5) {
                                    // values[0] of a light sensor is ambient light in lux;
                                    // ReflectDetectEndState compares this illuminance with its
                                    // threshold.
                                    ABDetectContext.i().setIlluminance(event.values[0]);
                                }
                            }
                        }
                    }
                }
            } catch (Throwable throwable) {
                ReportManager.getInstance().reportError(throwable);
            }
        }
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }
}
