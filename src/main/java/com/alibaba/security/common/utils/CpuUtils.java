/*
 * Reports whether the CPU offers NEON by reading /proc/cpuinfo line by line until the first line
 * that, trimmed and lowercased, starts with "features". That line alone decides the answer, and a
 * missing line or any exception gives false.
 */
package com.alibaba.security.common.utils;

import com.alibaba.security.common.log.Logging;

import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.InputStream;
import java.io.InputStreamReader;

/**
 * cpu相关工具类
 */

public final class CpuUtils {
    private final static String TAG = "CpuUtils";

    /**
     * 判断是否支持NEON指令集
     *
     * @return true or false
     */
    public static boolean getSupportNEON() {
        try {
            InputStream is = new FileInputStream("/proc/cpuinfo");
            InputStreamReader ir = new InputStreamReader(is);
            BufferedReader br = new BufferedReader(ir);
            try {
                String line;
                while ((line = br.readLine()) != null) {
                    line = line.trim().toLowerCase();
                    if (line.startsWith("features")) {
                        // Splitting on single spaces makes each feature name a separate token:
                        // "features : fp asimd evtstrm" yields "asimd", which matches and returns
                        // true.
                        String[] parts = line.split(" ");
                        for (String part : parts) {
                            if (part.contains("neon") || "asimd".equals(part)) {
                                return true;
                            }
                        }
                        return false;
                    }
                }
            } finally {
                // Closed in finally, so an early return still releases the file.
                br.close();
                ir.close();
                is.close();
            }
        } catch (Exception e) {
            Logging.e(TAG, e);
        }
        return false;
    }
}
