/*
 * Loads a native library by copying it from the class loader's resources into the app's private
 * files directory, then calling System.load on the copy. loadLibrary drives the steps.
 * copySoToDataDir checks the device ABI, deletes older copies by name prefix, creates the folder
 * and calls copyAssetToFile, which streams the resource into the target through copyStreamToFile.
 * Each step reports failure as false and logs it rather than throwing. getInstance keeps one
 * shared instance, holding the first Context it was given.
 */
package com.alibaba.security.biometrics.jni.build;

import android.content.Context;
import android.os.Build;

import com.alibaba.security.common.log.Logging;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileFilter;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Locale;

/**
 * SO动态库加载器
 **/
public class SoLibraryLoader {
    public static final String TAG = "d";
    public Context appContext;
    /**
     * Set once by getInstance. Later calls return it even when they pass a different Context.
     */
    public static SoLibraryLoader instance;
    /**
     * x86 abi名称
     */
    public final String x86Abi = "x86";
    /**
     * arm64 abi名称
     */
    public final String arm64Abi = "arm64";
    /**
     * armeabi路径
     */
    public final String armeabiLibPath = "lib/armeabi/";
    /**
     * armeabi abi名称
     */
    public final String armeabiAbi = "armeabi";
    /**
     * armeabi库路径
     */
    public final String armeabiLibDir = "lib/armeabi/";

    /**
     * 构造方法
     */
    public SoLibraryLoader(Context context) {
        appContext = context;
    }

    /**
     * 获取SoLibraryLoader实例
     *
     * @param context 应用上下文
     * @return SoLibraryLoader 安全盒模块内部so文件加载器
     */
    public static synchronized SoLibraryLoader getInstance(Context context) {
        // Synchronized, so concurrent first calls still create only one instance.
        if (instance == null) {
            instance = new SoLibraryLoader(context);
        }
        return instance;
    }

    /**
     * 递归删除文件
     *
     * @param file 文件
     */
    private void deleteRecursively(File file) {
        // Directories are emptied depth-first before being deleted, because File.delete removes
        // only empty directories. A missing path is only logged.
        if (file.exists()) {
            if (file.isFile()) {
                file.delete();
            } else if (file.isDirectory()) {
                File contentList[] = file.listFiles();
                for (int i = 0; i < contentList.length; i++) {
                    deleteRecursively(contentList[i]);
                }
                file.delete();
            }
        } else {
            Logging.d(TAG, "File to be delete is not found");
        }
    }

    /**
     * Accepts entries whose name starts with prefix, so a prefix of libfoo also matches
     * libfoobar.so.
     */
    private class PrefixFileFilter implements FileFilter {
        /**
         * 前缀
         */
        public String prefix = "";

        /**
         * 构造方法
         *
         * @param prefix 前缀
         */
        public PrefixFileFilter(String prefix) {
            this.prefix = prefix;
        }

        @Override
        public boolean accept(File pathname) {
            return pathname.getName().startsWith(prefix);
        }
    }

    /**
     * 删除指定位置下所有包含指定前缀的文件
     *
     * @param folder 路径
     * @param prefix 前缀
     **/
    private void deleteByPrefix(File folder, String prefix) {
        try {
            // listFiles returns null when the folder does not exist yet, as on a first load. The
            // resulting exception is caught and logged, and loading continues.
            File[] files = folder.listFiles(new PrefixFileFilter(prefix));
            for (File file : files) {
                deleteRecursively(file);
            }
        } catch (Exception e) {
            Logging.e(TAG, e.toString());
        }
    }

    /**
     *
     * 将数据流保存为指定文件
     * @param stream stream
     * @param file file
     * @return true 成功, false 失败
     */
    private boolean copyStreamToFile(InputStream stream, File file) {
        boolean result = false;
        FileOutputStream fos = null;
        BufferedInputStream bis = null;
        BufferedOutputStream bos = null;
        try {
            // 如果文件存在，删除
            if (file.exists()) {
                // Deleting and recreating the file discards older content instead of writing over
                // it in place.
                file.delete();
            }

            // 创建文件
            file.createNewFile();
            // 将文件流写到插件目录下
            bis = new BufferedInputStream(stream);
            fos = new FileOutputStream(file);
            bos = new BufferedOutputStream(fos);
            int len;
            // Copies in 1024-byte chunks until read returns -1 at the end of the stream.
            byte[] buff = new byte[1024];
            while ((len = bis.read(buff)) != -1) {
                bos.write(buff, 0, len);
            }
            bos.flush();
            fos.flush();
            // True is set only after the whole stream is written and flushed. An IOException while
            // closing in the finally block turns it back to false.
            result = true;
        } catch (FileNotFoundException e) {
            Logging.e(TAG, e.toString());
        } catch (IOException e) {
            Logging.e(TAG, e.toString());
        } finally {
            try {
                if (fos != null) {
                    fos.close();
                }
                if (bis != null) {
                    bis.close();
                }
                if (bos != null) {
                    bos.close();
                }
            } catch (IOException e) {
                result = false;
                Logging.e(TAG, e.toString());
            }
        }
        return result;
    }

    /**
     * 复制so到/data目录下
     *
     * @param dataDirectory 应用数据文件目录
     * @param soFolder so文件
     * @param soName so名字
     * @return true 成功, false 失败
     */
    private boolean copySoToDataDir(String dataDirectory, String soFolder, String soName) {
        String soLibName;
        // 所有支持的ABI都从lib/armeabi/读取so
        String abi = Build.CPU_ABI;
        // For example, soName foo gives libfoo.so.
        soLibName = "lib" + soName +".so";

        String assetSoFile;
        Logging.d(TAG, "copySo2DataLib, dataDirectory=" + dataDirectory
                + ", soFolder=" + soFolder
                + ", soName=" + soName
                + ", Build.CPU_ABI=" + Build.CPU_ABI
                + ",soLibName=" + soLibName);
        // x86 must match exactly, while armeabi and arm64 are prefixes, so armeabi-v7a and
        // arm64-v8a are accepted. All three read the same resource path, and any other ABI returns
        // false before the filesystem is touched.
        if (x86Abi.equals(abi)) {
            assetSoFile = armeabiLibPath + soLibName;
        } else if (abi.startsWith(armeabiAbi)) {
            assetSoFile = armeabiLibPath + soLibName;
        } else if (abi.startsWith(arm64Abi)) {
            assetSoFile = armeabiLibPath+ soLibName;

        } else {
            Logging.e(TAG, "model is not support for the so:" + soName);
            return false;
        }
        boolean result = false;
        try {
            // For example, soFolder foo_bak and soLibName libfoo.so give the target
            // foo_bak/libfoo.so inside the files directory.
            File soFolderFile = new File(dataDirectory + File.separator + soFolder);
            File soLibNameFile = new File(soFolderFile.toString() + File.separator + soLibName);
            // Old copies are removed before mkdirs. mkdirs does nothing when the folder already
            // exists.
            deleteByPrefix(soFolderFile, "lib" + soName);// 这里删除老的lib文件
            soFolderFile.mkdirs();
            result = copyAssetToFile(dataDirectory, assetSoFile, soLibName, soLibNameFile);
        } catch (Exception e) {
            Logging.e(TAG, e.toString());
        }
        return result;
    }

    /**
     *
     * 从资源文件中获得文件流，转为指定文件
     * @param dataDirectory 应用数据文件目录
     * @param assetSoFile 资源中的so路径
     * @param soLibName so文件名
     * @param soLibNameFile 目标文件
     * @return true 成功, false 失败
     */
    private boolean copyAssetToFile(String dataDirectory, String assetSoFile, String soLibName, File soLibNameFile) {
        boolean result;
        ClassLoader classLoader = SoLibraryLoader.class.getClassLoader();
        // The resource is looked up on this class's classpath. A null stream means the library is
        // not packaged, and the copy fails.
        InputStream in = classLoader.getResourceAsStream(assetSoFile);
        if (in != null) {
            // A null dataDirectory is only logged. The caller already built the target File, so
            // the copy still proceeds.
            if (dataDirectory == null) {
                Logging.e(TAG, "directory is null");
            }
            result = copyStreamToFile(in, soLibNameFile);
            try {
                in.close();
            } catch (IOException e) {
                Logging.e(TAG, e.toString());
            }

        } else {
            result = false;
            Logging.d(TAG, "error: can't find " + soLibName + " in apk");
        }
        return result;
    }

    /**
     * 加载动态链接库
     *
     * @param nativeLibraryName so名字
     * @return true 成功, false 失败
     **/
    public boolean loadLibrary(String nativeLibraryName) {
        boolean success = false;
        // so复制到 files/<库名>_bak 目录下再加载
        String soFolder = nativeLibraryName + "_bak";
        File dataDirectory = appContext.getFilesDir();
        Logging.d(TAG, "loadSO" + nativeLibraryName);
        boolean copyResult = copySoToDataDir(dataDirectory.toString(), soFolder, nativeLibraryName);
        if (copyResult) {
            String soLibName = "lib" + nativeLibraryName +".so";
            String soLibPath = soFolder + File.separator + soLibName;
            File soFile = new File(dataDirectory.toString() + File.separator + soLibPath);
            // Checked again after the copy, so System.load is only called on a file that is
            // present.
            if (soFile.exists()) {
                try {
                    Logging.d(TAG, "System.load:" + soFile.toString());
                    // System.load needs an absolute path, which getFilesDir supplies. An
                    // UnsatisfiedLinkError leaves success false.
                    System.load(soFile.toString());
                    success = true;
                } catch (UnsatisfiedLinkError ule) {
                    success = false;
                    Logging.e(TAG, ule.toString());
                }
            } else {
                String errorMsg = String.format(Locale.ENGLISH, "error can't find %1$s lib in plugins_lib",
                        nativeLibraryName);
                Logging.d(TAG, errorMsg);
            }
        } else {
            String errorMsg = String.format(Locale.ENGLISH, "error copy %1$s lib fail", nativeLibraryName);
            Logging.e(TAG, errorMsg);
        }

        // True only when the copy succeeded, the file exists and System.load did not throw.
        return success;
    }
}
