/*
 * Sensor listener that ABSensorManager registers for its gyroscope, with the same routing by
 * Android sensor type as the other two listeners. Accelerometer (1) events go to the state machine
 * and then to the manager's accelerometer processing. Gyroscope (4) events become a stored
 * elapsed:x|y|z string with rate-limited "11001" reports, and light (5) events set the context's
 * illuminance; types 9, 10, 11, 15 and 16 are ignored. It has no try/catch, so an exception from
 * the state machine, the formatting or the reporting leaves onSensorChanged.
 */
package com.alibaba.security.biometrics.service.build;

import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.os.Bundle;

import com.alibaba.security.biometrics.service.model.ABDetectContext;

public class SensorDispatchListener implements SensorEventListener {
    public final ABSensorManager manager;

    public SensorDispatchListener(ABSensorManager manager) {
        this.manager = manager;
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        if (event != null) {
            // Null sensors and type 15 events are skipped.
            if (!(event.sensor == null || event.sensor.getType() == 15)) {
                if (event.sensor.getType() == 1) {
                    if (ABSensorManager.getStateMachine(this.manager) != null) {
                        ABSensorManager.getStateMachine(this.manager).onSensorEvent(event);
                    }
                    // processAccelerometer catches its own failures, but the onSensorEvent call
                    // just above is not guarded here.
                    ABSensorManager.dispatchAccelerometer(this.manager, event);
                } else if (event.sensor.getType() == 10) {
                } else {
                    if (event.sensor.getType() == 4) {
                        float x = event.values[0];
                        float y = event.values[1];
                        float z = event.values[2];
                        // Needs at least three values; a shorter array throws out of the callback.
                        String sensortime = (System.currentTimeMillis() - ABSensorManager.getStartTime(this.manager)) + ":" + ABSensorManager.formatSensorValue(this.manager, x) + "|" + ABSensorManager.formatSensorValue(this.manager, y) + "|" + ABSensorManager.formatSensorValue(this.manager, z);
                        ABSensorManager.setGyroData(this.manager, sensortime);
                        long nowTime = System.currentTimeMillis();
                        // Shares ReportManager's last-report time with the accelerometer path, so
                        // reports of either kind hold back the other.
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
                                // Light value in lux, later read as illuminance by the reflect end
                                // state.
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
