/*
 * Singleton that themes the face UI. It reads theme JSON from assets and resolves a named image
 * through a chain of sources, then applies text colors and preloads theme files. The image sources
 * are an asset directory, built-in drawables, a theme subfolder in assets, and finally a file
 * listed in the theme config under the app files directory, downloaded when missing. setContext
 * must be called first, since asset reads and file paths go through context. The shared
 * downloadQueue is drained by FileDownloader chains that ThemeQueueCallback keeps going.
 */
package com.alibaba.security.biometrics.build;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.security.biometrics.R;
import com.alibaba.security.biometrics.theme.ALBiometricsConfig;
import com.alibaba.security.common.log.Logging;
import com.alibaba.security.common.utils.FileUtils;

import java.io.File;
import java.util.concurrent.ConcurrentLinkedQueue;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Theme 管理
 */
public class ThemeManager {

    public static final String TAG                          = "ALBiometricsTheme";
    public static String DEFAULT_ORANGE_THEME = "ic_orange";
    public static String DEFAULT_BLUE_THEME = "ic_blue";
    /**
     * Static initializers run in textual order, so DEFAULT_BLUE_THEME must be declared above this
     * line for the key to equal it. Reassigning DEFAULT_BLUE_THEME later does not change this key.
     */
    public static final String THEME_DEFAULT_KEY = DEFAULT_BLUE_THEME;

    public static String NAV_BUTTON_NAME                    = "identity_face_nav_button";
    public static String TOP_BACK_NAME                      = "face_top_back";
    public static String TOP_SOUND_OFF_NAME                 = "face_top_sound_off";
    public static String TOP_SOUND_ON_NAME                  = "face_top_sound_on";

    public static String RESULT_FAIL_BG_NAME                = "face_result_icon_fail_bg";
    public static String RESULT_OK_BG_NAME                  = "face_result_icon_ok_bg";
    public static String RESULT_FAIL_NAME                   = "face_result_icon_fail";
    public static String RESULT_OK_NAME                     = "face_result_icon_ok";
    public static String WAITING_NAME                       = "face_waiting";


    public static String PROMPT_TEXT_COLOR_NAME             = "color_prompt_text";
    public static String TIP_TEXT_COLOR_NAME                = "color_tip_text";

    /**
     * Created lazily by getInstance, with no locking. resetInstance drops it, so the next call
     * builds a fresh manager without context, config or queue.
     */
    public static ThemeManager instance;

    /**
     * Loaded at most once, by loadCustomizeConfig.
     */
    public JSONObject                         customConfig;
    /**
     * JSON of the current non-default theme, set by changeTheme and searched by findFileBundle for
     * file entries.
     */
    public JSONObject                         outerConfig;
    public String                             currentTheme  = THEME_DEFAULT_KEY;


    public Context                            context;

    /**
     * Pending file bundles with name, type, size, md5, url and path keys. preloadThemeFiles builds
     * them, and downloadOne polls them from one or more downloader chains.
     */
    public ConcurrentLinkedQueue<Bundle> downloadQueue;

    public ALBiometricsConfig              config;

    /**
     * 单例
     * @return ThemeManager
     */
    public static ThemeManager getInstance() {
        if (instance == null) {
            instance = new ThemeManager();
        }
        return instance;
    }
    public static void resetInstance() {
        instance = null;
    }

    /**
     * 获取配置文件的根目录
     *
     * @return root path
     */
    private String getFilesRootPath() {
        String dir = context.getFilesDir().getAbsolutePath();
        // Ensures a trailing separator so a theme key can be appended directly as a subdirectory.
        if (!dir.endsWith(File.separator)) {
            dir += File.separator;
        }
        return dir;
    }

    /**
     * 读取theme配置文件
     */
    private JSONObject readThemeConfig(String themeKey) {
        String path;
        // Only the blue and orange keys map to asset JSON files. Any other key logs and returns
        // null, as does a missing asset or unparsable JSON. The bytes are decoded with the
        // platform default charset.
        if (DEFAULT_BLUE_THEME.equals(themeKey)) {
            path = "theme_blue.json";
        } else if (DEFAULT_ORANGE_THEME.equals(themeKey)){
            path = "theme_orange.json";
        } else {
            Logging.e(TAG, "readConfigFromAsset ... UnknownTheme:" + themeKey);
            return null;
        }
        try {
            byte[] buf = FileUtils.getAssetsData(context, path);
            if (buf == null) {
                return null;
            }
            String json = new String(buf);
            return new JSONObject(json);
        } catch (Throwable tr) {
            Logging.e(TAG, tr);
        }
        return null;
    }



    /**
     * 创建下载列表
     * @param themeKey theme key
     */
    public ConcurrentLinkedQueue<Bundle> buildDownloadQueue(String themeKey) {
        ConcurrentLinkedQueue<Bundle> queue = new ConcurrentLinkedQueue<>();
        // The built-in blue and orange keys get an empty queue with no downloads.
        if (THEME_DEFAULT_KEY.equals(themeKey) || DEFAULT_ORANGE_THEME.equals(themeKey)) {
            return queue;
        }
        try {
            JSONObject json = readThemeConfig(themeKey);
            if (json == null) {
                return queue;
            }

            // getJSONArray throws when "files" is absent; the exception is caught and the queue
            // built so far is returned.
            JSONArray array = json.getJSONArray("files");
            if (array != null) {
                for (int i = 0; i < array.length(); i++) {
                    Bundle fileBundle = parseFileBundle(array.getJSONObject(i));
                    // Each bundle gets a local path of themeDir/name.type, with type defaulting to
                    // png. Only files that fail verifyFile against the expected size are queued.
                    String fileName = fileBundle.getString("name") + "." + fileBundle.getString("type");
                    String filePath = getThemeDirectory(themeKey) + fileName;
                    fileBundle.putString("path", filePath);
                    if (FileDownloader.verifyFile(filePath, fileBundle.getInt("size", -1))
                        != FileDownloader.STATUS_OK) {
                        queue.add(fileBundle);
                    }
                }
            }
        } catch (Throwable tr) {
            Logging.e(TAG, tr);
        }
        return queue;
    }

    public static ConcurrentLinkedQueue getDownloadQueue(ThemeManager theme) {
        return theme.downloadQueue;
    }


    /**
     * 根据图片名称id获取内置资源
     *
     * @param name imageName
     */
    private int getThemeResId(String name) {
        // The waiting, ok and fail icons have built-in drawables for every theme. The other images
        // have them only while the default blue theme is current. -1 means none, which callers
        // test with resId > 0.
        if (WAITING_NAME.equals(name)) {
            return R.drawable.face_waiting;
        } else if (RESULT_OK_NAME.equals(name)) {
            return R.drawable.face_result_icon_ok;
        } else if (RESULT_FAIL_NAME.equals(name)) {
            return R.drawable.face_result_icon_fail;
        }
        // 以下内置资源仅用于默认主题
        if (!THEME_DEFAULT_KEY.equals(currentTheme)) {
            return -1;
        }
        if (NAV_BUTTON_NAME.equals(name)) {
            return R.drawable.face_nav_button;
        } else if (RESULT_OK_BG_NAME.equals(name)) {
            return R.drawable.face_result_icon_ok_bg;
        } else if (RESULT_FAIL_BG_NAME.equals(name)) {
            return R.drawable.face_result_icon_fail_bg;
        } else if (TOP_BACK_NAME.equals(name)) {
            return R.drawable.face_top_back;
        } else if (TOP_SOUND_OFF_NAME.equals(name)) {
            return R.drawable.face_top_sound_off;
        } else if (TOP_SOUND_ON_NAME.equals(name)) {
            return R.drawable.face_top_sound_on;
        }
        return -1;
    }

    /**
     * Static bridges let ThemeQueueCallback reach the private downloadOne and the queue.
     */
    public static void downloadNext(ThemeManager theme, FileDownloader downloader) {
        theme.downloadOne(downloader);
    }

    private Bundle findFileBundle(String fileName) {
        try {
            // If outerConfig is null or has no "files" array, the exception is logged and null is
            // returned. The first entry whose name matches exactly wins.
            JSONArray array = outerConfig.getJSONArray("files");
            for (int i = 0; i < array.length(); i++) {
                JSONObject obj = array.getJSONObject(i);
                String name = obj.optString("name", "");
                if (name.equals(fileName)) {
                    return parseFileBundle(obj);
                }
            }
        } catch (Throwable tr) {
            Logging.e(TAG, tr);
        }
        return null;
    }

    /**
     * 获取远程主题存储路径目录
     * @param themeKey theme key
     * @return root path
     */
    private String getThemeDirectory(String themeKey) {
        return getFilesRootPath() + themeKey + File.separator;
    }

    /**
     * 切换主题
     *
     * @param themeKey theme key
     */
    public void changeTheme(String themeKey) {
        // currentTheme is always updated, but outerConfig is reloaded only for non-default keys,
        // so switching back to the default key keeps the previous outerConfig.
        currentTheme = themeKey;
        if (!THEME_DEFAULT_KEY.equals(themeKey)) {
            outerConfig = readThemeConfig(themeKey);
            if (outerConfig == null) {
                Logging.e(TAG, "changeTheme mConfig == null");
            }
        }
    }

    /**
     * 预加载theme下相关文件
     *
     * @param themeKey theme key
     * @param concurrent 并行下载数
     */
    public void preloadThemeFiles(String themeKey, int concurrent) {
        try {
            // Starts at most min(concurrent, queue size) downloader chains, and each pulls the
            // next bundle when its download ends. For example, concurrent 3 with 5 files runs 3
            // chains that then share the remaining 2. A concurrent of 0 or less starts nothing.
            downloadQueue = buildDownloadQueue(themeKey);
            int     size = downloadQueue.size();
            for (int i  = 0; i < concurrent && i < size; i++) {
                downloadOne(new FileDownloader(context));
            }
        } catch (Throwable tr) {
            Logging.e(TAG, tr);
        }
    }

    public ThemeManager setContext(Context context) {
        this.context = context;
        return this;
    }

    /**
     * 读取配置文件
     */
    public void loadCustomizeConfig(boolean outer) {
        // Only the first successful load counts, and later calls return at once even if outer
        // differs.
        if (customConfig != null) {
            return;
        }
        String dir = outer ? "outerfacetheme/" : "facetheme/";
        try {
            byte[] buf = FileUtils.getAssetsData(context, dir + "theme.json");
            if (buf == null) {
                return;
            }
            String json = new String(buf);
            customConfig = new JSONObject(json);
        } catch (Throwable ignore) {
            Logging.e(TAG, "readCustomizeConfig is not found theme");
        }
    }

    public Context getContext() {
        return context;
    }

    /**
     * 设置Text颜色
     *
     * @param target text view
     * @param name   color key name
     */
    public void setTextColorByName(View target, String name) {
        if (TextUtils.isEmpty(name)) {
            return;
        }
        // The name itself is parsed as the color. A parsed value of 0 is treated as no color and
        // leaves the view unchanged, and non-TextView targets are ignored.
        int color = ColorParser.parseColor(name);
        if (color != 0) {
            applyTextColor(target, color);
        }
    }

    /**
     * 设置Image Bitmap，从outerfacetheme目录读取
     *
     * @param target 目标view
     * @param name   资源名称
     */
    public void setImageByName(View target, String name) {
        // Defaults to the outer asset directory.
        setImageByName(target, true, name);
    }

    /**
     * 设置Image Bitmap
     *
     * @param target   目标view
     * @param outerTheme 是否从outerfacetheme目录读取
     * @param name     资源名称
     */
    public void setImageByName(View target, boolean outerTheme, String name) {
        // Tries each source in turn and returns at the first one that applies an image:
        // dir/name.png in assets, then a built-in drawable, then dir/currentTheme/name.png in
        // assets, and last the outerConfig entry for name.
        String dir = outerTheme ? "outerfacetheme/" : "facetheme/";
        try {
            byte[] buf = FileUtils.getAssetsData(context, dir + name + ".png");
            if (buf != null) {
                Bitmap bitmap = BitmapFactory.decodeByteArray(buf, 0, buf.length);
                if (bitmap != null) {
                    applyBitmap(target, bitmap);
                    return;
                }
            }
        } catch (Throwable ignore) {
            Logging.e(TAG, "setImageBitmap is not found theme");
        }
        try {
            //如果是内置图片，不从远程下载
            int resId = getThemeResId(name);
            // ImageView targets get the drawable as content, and any other view gets it as
            // background.
            if (resId > 0) {
                if (target instanceof ImageView) {
                    ((ImageView)target).setImageResource(resId);
                } else {
                    target.setBackgroundResource(resId);
                }
                return;
            }
        } catch (Throwable ignore) {
            // An exception in the built-in drawable lookup ends the chain here, whereas the other
            // steps log and fall through.
            Logging.e(TAG, "setImageBitmap is not found theme");
            return;
        }
        try {
            //尝试从theme目录加载
            byte[] buf = FileUtils.getAssetsData(context, dir + currentTheme + "/" + name + ".png");
            if (buf != null) {
                Bitmap bitmap = BitmapFactory.decodeByteArray(buf, 0, buf.length);
                if (bitmap != null) {
                    applyBitmap(target, bitmap);
                    return;
                }
            }
        } catch (Throwable tr) {
            Logging.e(TAG, tr);
        }
        try {
            //尝试从远程配置中加载
            Bundle bundle = findFileBundle(name);
            if (bundle != null) {
                String fileName = bundle.getString("name") + "." + bundle.getString("type");
                String fileUrl = bundle.getString("url");
                String filePath = getThemeDirectory(currentTheme) + fileName;
                int fileSize = bundle.getInt("size", -1);
                // A local copy that passes the size check is decoded and applied at once.
                // Otherwise a download to filePath starts, and ThemeImageCallback applies the
                // image later when it finishes.
                if (FileDownloader.verifyFile(filePath, fileSize) == FileDownloader.STATUS_OK) {
                    Bitmap bitmap = BitmapFactory.decodeFile(filePath);
                    applyBitmap(target, bitmap);
                } else {
                    FileDownloader downloader = new FileDownloader(context);
                    downloader.download(fileUrl, filePath, fileSize, null,
                            new ThemeImageCallback(this, target));
                }
            }
        } catch (Throwable tr) {
            Logging.e(TAG, "setImageBitmap is not found theme");
        }
    }

    /**
     * 获取file bundle
     *
     * @param json json
     * @return bundle
     */
    private Bundle parseFileBundle(JSONObject json) {
        Bundle fileBundle = new Bundle();
        fileBundle.putString("name", json.optString("name"));
        // Missing fields default to type png, size -1, an empty md5 and an empty url, and a
        // missing name becomes an empty string.
        fileBundle.putString("type", json.optString("type", "png"));
        fileBundle.putInt("size", json.optInt("size", -1));
        fileBundle.putString("md5", json.optString("md5", ""));
        fileBundle.putString("url", json.optString("url", ""));
        return fileBundle;
    }

    /**
     * 下载
     */
    private void downloadOne(FileDownloader downloader) {
        try {
            // An empty queue ends this downloader's chain.
            Bundle bundle = downloadQueue.poll();
            if (bundle == null) {
                return;
            }
            String fileName = bundle.getString("name") + "." + bundle.getString("type");
            String fileUrl = bundle.getString("url");
            String filePath = bundle.getString("path");
            int fileSize = bundle.getInt("size", -1);
            // A file that already verifies is skipped by recursing with the same downloader.
            // Otherwise the download's ThemeQueueCallback continues the chain.
            if (FileDownloader.verifyFile(filePath, fileSize) == FileDownloader.STATUS_OK) {
                downloadOne(downloader);
                return;
            }
            downloader.download(fileUrl, filePath, fileSize, null, new ThemeQueueCallback(this, downloader));
        } catch (Throwable tr) {
            Logging.e(TAG, tr);
        }
    }

    /**
     * 设置bitmap
     *
     * @param target view
     * @param bitmap bitmap
     */
    private void applyBitmap(View target, Bitmap bitmap) {
        try {
            if (target instanceof ImageView) {
                ((ImageView)target).setImageBitmap(bitmap);
            } else {
                // setBackground exists only from API 16, so below that level non-ImageView targets
                // are left unchanged.
                if (Build.VERSION.SDK_INT >= 16) {
                    target.setBackground(new BitmapDrawable(bitmap));
                }
            }
        } catch (Throwable tr) {
            tr.printStackTrace();
        }
    }

    /**
     * 设置字体颜色
     *
     * @param target view
     * @param color  颜色
     */
    private void applyTextColor(View target, int color) {
        if (target instanceof TextView) {
            ((TextView)target).setTextColor(color);
        }
    }

    public ALBiometricsConfig getConfig() {
        // Lazily builds a default config when none was set.
        if (config == null) {
            config = new ALBiometricsConfig.Builder().build();
        }
        return config;
    }

    public void setConfig(ALBiometricsConfig config) {
        this.config = config;
    }

    /**
     * Static bridge that lets ThemeImageCallback reach the private applyBitmap.
     */
    public static void setBitmapToView(ThemeManager theme, View target, Bitmap bitmap) {
        theme.applyBitmap(target, bitmap);
    }
}
