/*
 * Sensor listener that ABSensorManager registers for its light sensor; it repeats the same
 * type-based routing as the other two listeners. Accelerometer (1) events reach the state machine
 * and then the manager's tilt processing, and gyroscope (4) events update the manager's
 * elapsed:x|y|z string and may trigger a throttled "11001" report. Light (5) events store
 * values[0] as the context's illuminance, and types 9, 10, 11, 15 and 16 do nothing. No exception
 * handling wraps the routing, so failures outside processAccelerometer propagate out of the
 * callback.
 */
package com.alibaba.security.biometrics.service.build;

import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.os.Bundle;

import com.alibaba.security.biometrics.service.model.ABDetectContext;

public class SensorReadingListener implements SensorEventListener {
    public final ABSensorManager manager;

    public SensorReadingListener(ABSensorManager manager) {
        this.manager = manager;
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        if (event != null) {
            // Events lacking a sensor, or of type 15, are ignored.
            if (!(event.sensor == null || event.sensor.getType() == 15)) {
                if (event.sensor.getType() == 1) {
                    if (ABSensorManager.getStateMachine(this.manager) != null) {
                        // The state machine is handed the event before the manager updates the
                        // angle flag.
                        ABSensorManager.getStateMachine(this.manager).onSensorEvent(event);
                    }
                    ABSensorManager.dispatchAccelerometer(this.manager, event);
                } else if (event.sensor.getType() == 10) {
                } else {
                    if (event.sensor.getType() == 4) {
                        float x = event.values[0];
                        float y = event.values[1];
                        float z = event.values[2];
                        // Requires three values; with fewer, the array access throws.
                        String sensortime = (System.currentTimeMillis() - ABSensorManager.getStartTime(this.manager)) + ":" + ABSensorManager.formatSensorValue(this.manager, x) + "|" + ABSensorManager.formatSensorValue(this.manager, y) + "|" + ABSensorManager.formatSensorValue(this.manager, z);
                        ABSensorManager.setGyroData(this.manager, sensortime);
                        long nowTime = System.currentTimeMillis();
                        // The throttle is the same ReportManager interval and last-report time
                        // used by the accelerometer reports.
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
                                // Stored lux reading, later compared with the illuminance
                                // threshold when reflect detection ends.
                                ABDetectContext.i().setIlluminance(event.values[0]);
                            }
                        }
                    }
                }
            }
        }
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }
}
