/*
 * Identifies the vendor ROM by looking for vendor-specific system property keys and returns one of
 * the ROM_TYPE int constants. getRomType goes through getRomO, which reads each key by reflection
 * via getSystemProperty and treats any non-empty value as present. Checks run in a fixed order
 * (EMUI, MIUI, Flyme, OPPO, vivo) and the first match wins. getRomN instead parses build.prop from
 * the system root directory and tests key presence, checking vivo before OPPO.
 */
package com.lorritor.util;

import android.os.Environment;
import android.text.TextUtils;
import android.util.Log;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.reflect.Method;
import java.util.Properties;

public class OSUtils {
    /**
     * 华为
     */
    private static final String KEY_EMUI_API_LEVEL = "ro.build.hw_emui_api_level";
    private static final String KEY_EMUI_VERSION_CODE = "ro.build.version.emui";
    private static final String KEY_EMUI_CONFIG_HW_SYS_VERSION = "ro.confg.hw_systemversion";

    /**
     * 小米
     */
    private static final String KEY_MIUI_VERSION_CODE = "ro.miui.ui.version.code";
    private static final String KEY_MIUI_VERSION_NAME = "ro.miui.ui.version.name";
    private static final String KEY_MIUI_INTERNAL_STORAGE = "ro.miui.internal.storage";

    /**
     * 魅族
     */
    private static final String KEY_FLYME_ICON_FALG = "persist.sys.use.flyme.icon";
    private static final String KEY_FLYME_SETUP_FALG = "ro.meizu.setupwizard.flyme";
    private static final String KEY_FLYME_PUBLISH_FALG = "ro.flyme.published";
    private static final String KEY_FLYME_ID_FALG_KEY = "ro.build.display.id";
    private static final String KEY_FLYME_ID_FALG_VALUE_KEYWORD = "Flyme";


    /**
     * VIVO
     */
    private static final String KEY_VIVO_VERSION_CODE = "ro.vivo.os.version";


    /**
     * OPPO
     */
    private static final String KEY_OPPO_VERSION_CODE = "ro.build.version.opporom";

    /**
     * Nothing is cached, so each call repeats every property lookup.
     */
    public static int getRomType() {
        return getRomO();
    }

    /**
     * Order decides ties: a device exposing both EMUI and MIUI keys reports EMUI, because the EMUI
     * block returns first.
     */
    private static int getRomO(){
        //EMUI
        if (!TextUtils.isEmpty(getSystemProperty(KEY_EMUI_API_LEVEL, ""))
                || !TextUtils.isEmpty(getSystemProperty(KEY_EMUI_VERSION_CODE, ""))
                || !TextUtils.isEmpty(getSystemProperty(KEY_EMUI_CONFIG_HW_SYS_VERSION, ""))
                ) {
            return ROM_TYPE.EMUI;
        }
        // MIUI
        if (!TextUtils.isEmpty(getSystemProperty(KEY_MIUI_INTERNAL_STORAGE, ""))
                || !TextUtils.isEmpty(getSystemProperty( KEY_MIUI_VERSION_CODE, ""))
                || !TextUtils.isEmpty(getSystemProperty( KEY_MIUI_VERSION_NAME, ""))
                ) {
            return ROM_TYPE.MIUI;
        }
        //Flyme
        if (!TextUtils.isEmpty(getSystemProperty(KEY_FLYME_ICON_FALG, ""))
                || !TextUtils.isEmpty(getSystemProperty(KEY_FLYME_ID_FALG_KEY, ""))
                || !TextUtils.isEmpty(getSystemProperty(KEY_FLYME_ID_FALG_VALUE_KEYWORD, ""))
                || !TextUtils.isEmpty(getSystemProperty(KEY_FLYME_PUBLISH_FALG, ""))
                || !TextUtils.isEmpty(getSystemProperty(KEY_FLYME_SETUP_FALG, ""))
                ) {
            return ROM_TYPE.FLYME;
        }
        //oppo
        if (!TextUtils.isEmpty(getSystemProperty(KEY_OPPO_VERSION_CODE, ""))) {
            return ROM_TYPE.OPPO;
        }
        //vivo
        if (!TextUtils.isEmpty(getSystemProperty(KEY_VIVO_VERSION_CODE, ""))

                ) {
            return ROM_TYPE.VIVO;
        }
        // Reached only when every property read came back empty or fell back to the empty default.
        return ROM_TYPE.OTHER;
    }

    /**
     * Unlike getRomO, a key counts here when it is present even if its value is empty.
     */
    private static int getRomN(){
        try {
            Properties properties = new Properties();
            // Properties.load parses key=value lines; an IOException while opening or reading
            // lands in the catch below.
            properties.load(new FileInputStream(new File(Environment.getRootDirectory(), "build.prop")));
            //EMUI
            if (properties.containsKey(KEY_EMUI_VERSION_CODE)
                    || properties.containsKey(KEY_EMUI_API_LEVEL)
                    || properties.containsKey(KEY_EMUI_CONFIG_HW_SYS_VERSION)) {
                return ROM_TYPE.EMUI;
            }
            //MIUI
            if (properties.containsKey(KEY_MIUI_VERSION_CODE)
                    || properties.containsKey(KEY_MIUI_VERSION_NAME)
                    || properties.containsKey(KEY_MIUI_INTERNAL_STORAGE)) {
                return ROM_TYPE.MIUI;
            }
            //Flyme
            if (properties.containsKey(KEY_FLYME_ICON_FALG)
                    || properties.containsKey(KEY_FLYME_SETUP_FALG)
                    || properties.containsKey(KEY_FLYME_PUBLISH_FALG)) {
                return ROM_TYPE.FLYME;
            }
            // The display id alone is not enough here: it selects Flyme only when its value
            // contains the Flyme keyword.
            if (properties.containsKey(KEY_FLYME_ID_FALG_KEY)) {
                String romName = properties.getProperty(KEY_FLYME_ID_FALG_KEY);
                if(!TextUtils.isEmpty(romName) && romName.contains(KEY_FLYME_ID_FALG_VALUE_KEYWORD))
                return ROM_TYPE.FLYME;
            }
            //vivo
            if (properties.containsKey(KEY_VIVO_VERSION_CODE)) {
                return ROM_TYPE.VIVO;
            }
            //oppo
            if (properties.containsKey(KEY_OPPO_VERSION_CODE)) {
                return ROM_TYPE.OPPO;
            }
            // Reached when the file loaded but none of the listed keys matched.
            return ROM_TYPE.OTHER;
        } catch (IOException e) {
            e.printStackTrace();
            // A missing or unreadable build.prop reports OTHER instead of failing.
            return ROM_TYPE.OTHER;
        }
    }


    /**
     * Looks up android.os.SystemProperties.get(String, String) by reflection; any failure, such as
     * the class or method not being found, is caught and the default is returned.
     */
    private static String getSystemProperty(String key, String defaultValue) {
        try {
            Class<?> clz = Class.forName("android.os.SystemProperties");
            Method method = clz.getMethod("get", String.class, String.class);
            // get is static, so the receiver passed to invoke is ignored.
            String value = (String) method.invoke(clz, key, defaultValue);
            // Every lookup, including empty results, is logged at error level under the tag
            // "test".
            Log.e("test","getSystemProperty: " + value);
            return value;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return defaultValue;
    }


    /**
     * Source retention means the annotation is dropped at compile time; the values are plain int
     * constants.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface ROM_TYPE {
        /**
         * OTHER is also returned when build.prop cannot be read.
         */
        int OTHER = 0;
        int MIUI = 1;
        int FLYME = 2;
        int EMUI = 3;
        int VIVO = 4;
        int OPPO = 5;
    }
}
