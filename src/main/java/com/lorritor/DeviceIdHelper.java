package com.lorritor;

import java.util.UUID;

/**
 * Device id sent with logs and requests: a random id made once per process, so records of one run
 * can be told apart without reading any device identifier.
 */
public class DeviceIdHelper {

    private static String deviceId;

    public static synchronized String getDeviceId() {
        // Synchronized so two threads can't create different ids.
        if (deviceId == null) {
            // 32 hex characters; a new process gets a new id.
            deviceId = UUID.randomUUID().toString().replace("-", "");
        }
        return deviceId;
    }
}
