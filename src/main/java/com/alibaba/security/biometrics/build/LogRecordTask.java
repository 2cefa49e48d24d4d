/*
 * Runnable that logs a recorded bundle's code and each key-value pair at debug level. It then
 * hands the bundle to the recorder's configured event listener through onLogRecord, when both the
 * config and the listener exist. Exceptions and errors are caught and logged, so a failing
 * listener never escapes run.
 */
package com.alibaba.security.biometrics.build;

import android.os.Bundle;

import com.alibaba.security.common.log.Logging;

import java.util.Iterator;

public class LogRecordTask implements Runnable {
    public final LogRecorder recorder;
    public final Bundle bundle;

    public LogRecordTask(LogRecorder recorder, Bundle bundle)
    {
        this.recorder = recorder;
        this.bundle = bundle;
    }

    @Override
    public void run() {
        try {
            Logging.d("ABLogRecorder", "record code=" + this.bundle.getString("code"));
            Iterator<String> iterator;
            if (this.bundle != null) {
                iterator = this.bundle.keySet().iterator();

                while (true) {
                    if (!iterator.hasNext()) {
                        break;
                    }

                    String key = iterator.next();
                    // Values are joined by string concatenation, so a null value prints as "null".
                    Logging.d("ABLogRecorder", "record key=" + key + ",value=" + this.bundle.get(key));
                }
            }

            // Both the config and its listener are checked, since either one may be absent and
            // then the bundle is only logged.
            if (this.recorder.config != null && this.recorder.config.getEventListener() != null) {
                this.recorder.config.getEventListener().onLogRecord(this.bundle);
            }
        } catch (Exception e) {
            Logging.e("ABLogRecorder", e);

        } catch (Throwable t) {
            Logging.e("ABLogRecorder", t);
        }

    }
}
