/*
 * Drives a Camera1 device through opening, preview, capture and release. startCamera picks the
 * front camera, or the back one on models DisplayUtil2 marks special, opens it and installs a
 * PreviewFrameForwarder for frames. setPreviewDisplay must come next: it sets the picture and
 * preview sizes, the rotation and the focus, then starts preview. setImageCallback can then take a
 * picture, whose result goes to pictureCallback. Most failures release the camera and throw
 * BiometricsException, and release resets previewing and previewAngle so the adapter can be
 * started again.
 */
package com.alibaba.security.biometrics.build;

import android.content.Context;
import android.graphics.ImageFormat;
import android.hardware.Camera;
import android.hardware.Camera.CameraInfo;
import android.os.Build;
import android.util.Pair;
import android.view.SurfaceHolder;

import com.alibaba.security.biometrics.service.util.CamParaUtil;
import com.alibaba.security.common.log.Logging;

import java.lang.reflect.Field;
import java.util.List;

import lombok.SneakyThrows;

/**
 * Camera1相机设备
 */
public class HalCameraAdapter implements CameraInterface {

    public static final String TAG = "HalCameraAdapter";
    /**
     * Null until startCamera opens it and again after release; startCamera refuses a second open
     * while it is set.
     */
    public Camera camera;
    /**
     * Fetched fresh by setPreviewDisplay and getParameters. The preview width and height getters
     * read it and return 0 while it is null.
     */
    public Camera.Parameters parameters;
    public int cameraId; // 相机id

    public Camera.Size pictureSize;
    /**
     * 2 when continuous video focus was applied and 1 when only auto focus is supported; otherwise
     * it keeps its earlier value, 0 at first.
     */
    public int focusMode;
    public Camera.Size chosenSize;
    /**
     * Stored by setImageCallback before a picture is taken, and handed out by
     * getTakePictureListener.
     */
    public ImageDataCallback takePictureListener;
    public Camera.Size previewSize;
    public Context context;
    public boolean previewing = false;
    /**
     * Starts as the configured scale, takes the angle given to setPreviewDisplay once preview
     * starts, and is reset to -1 by release.
     */
    public float previewAngle = -1;
    public int targetWidth = 1280;
    public int targetHeight = 720;
    @SuppressWarnings("deprecation")
    public Camera.PictureCallback pictureCallback = new PictureTakenCallback(this);

    /**
     * @param configure 相机配置
     */
    @SuppressWarnings("deprecation")
    public HalCameraAdapter(CameraSettings configure) {
        this.targetWidth = configure.getWidth();
        this.targetHeight = configure.getHeight();
        this.previewAngle = configure.getScale();
        // -1 means no camera has been chosen yet.
        cameraId = -1;
    }

    public static ImageDataCallback getTakePictureListener(HalCameraAdapter adapter) {
        return adapter.takePictureListener;
    }

    public static Camera getCamera(HalCameraAdapter adapter) {
        return adapter.camera;
    }

    public static Camera.Size getChosenSize(HalCameraAdapter adapter) {
        return adapter.chosenSize;
    }

    /**
     * Returns the value it stores, so a caller can set and use it in one expression.
     */
    public static boolean setPreviewing(HalCameraAdapter adapter, boolean previewing) {
        adapter.previewing = previewing;
        return previewing;
    }

    public static Camera.Size setChosenSize(HalCameraAdapter adapter, Camera.Size size) {
        adapter.chosenSize = size;
        return size;
    }

    /**
     * 查找后置摄像头
     * @return 后置的info 和 index
     */
    private Pair<CameraInfo, Integer> getBackCameraInfo() {
        // Returns null below API 9, where SDK_INT > 8 fails; startCamera then treats the camera id
        // as -1.
        return Build.VERSION.SDK_INT > 8 ? findCameraInfo(CameraInfo.CAMERA_FACING_BACK) : null;
    }

    /**
     * 查找前置摄像头
     * @return 前置的info 和 index
     */
    private Pair<CameraInfo, Integer> getFrontCameraInfo() {
        return Build.VERSION.SDK_INT > 8 ? findCameraInfo(CameraInfo.CAMERA_FACING_FRONT) : null;
    }

    /**
     * 查找相机，返回info 和 index
     * @param facing 相机朝向
     * @return 相机的info 和 index，未找到时为 null 和 -1
     */
    private Pair<CameraInfo, Integer> findCameraInfo(int facing) {
        CameraInfo info = null;
        int index = -1;

        // Camera.getNumberOfCameras and Camera.getCameraInfo only exist from API 9, hence the same
        // guard as in the callers.
        if (Build.VERSION.SDK_INT > 8) {
            int cameraInfoNum = Camera.getNumberOfCameras();
            for (int i = 0; i < cameraInfoNum; i++) {
                CameraInfo candidate = new CameraInfo();
                Camera.getCameraInfo(i, candidate);
                // Takes the first camera with the requested facing. With front cameras at indexes
                // 1 and 2, index 1 wins.
                if (candidate.facing == facing) {
                    info = candidate;
                    index = i;
                    break;
                }
            }
        }
        // Never null itself; when nothing matches, the pair holds null info and index -1.
        return new Pair<CameraInfo, Integer>(info, index);
    }

    /**
     * 是否有相机使用权限
     * @param camera 相机
     * @return Boolean
     */
    private boolean hasPermission(Camera camera) {
        Field field;
        try {
            field = camera.getClass().getDeclaredField("mHasPermission");
            field.setAccessible(true);
            boolean hasPermission = (Boolean) field.get(camera);
            return hasPermission;

        } catch (Exception e) {
            // 反射调用，降级处理
        }
        // Any reflection failure ends here, so a missing or inaccessible field counts as having
        // permission.
        return true;
    }

    @Override
    public boolean isOpened() {
        return false;
    }

    @Override
    public boolean isPreviewing() {
        return previewing;
    }

    @SneakyThrows
    @SuppressWarnings("deprecation")
    @Override
    public void startCamera(final Context context, final FrameCallback callback) {
        // A second open only logs a warning; release has to run before the camera can be opened
        // again.
        if (camera != null) {
            if (Logging.isEnable()) {
                Logging.w(TAG, "camera already open");
            }
            return;
        }
        this.context = context;
        Pair<CameraInfo, Integer> pair;
        // Special models use the back camera and all others the front camera.
        if (DisplayUtil2.isSpecialModel()) {
            pair = getBackCameraInfo();
        } else {
            pair = getFrontCameraInfo();
        }
        CameraInfo info = null == pair ? null : pair.first;
        // A null pair (below API 9) and a pair with no match both give -1 and stop here.
        cameraId = null == pair ? -1 : pair.second;
        if (cameraId == -1) {
            if (Logging.isEnable()) {
                Logging.e(TAG, "find camera id fail");
            }
            throw new BiometricsException("find camera id fail");
        }
        try {
            // If Camera.open throws, the field is never assigned and stays null, so no release is
            // needed before rethrowing.
            camera = Camera.open(cameraId);
        } catch (Exception e) {
            throw new BiometricsException("camera open fail");
        }
        if (camera == null) {
            if (Logging.isEnable()) {
                Logging.e(TAG, "camera open fail");
            }
            throw new BiometricsException("camera open fail by camera is null");
        }
        try {
            // Reading the parameters checks that the opened camera actually responds before
            // anything else is set up.
            camera.getParameters();
        } catch (Exception e) {
            if (Logging.isEnable()) {
                Logging.e(TAG, "camera open fail by parameters fail", e);
            }
            release();
            throw new BiometricsException("camera open fail by parameters fail", e);
        }
        // 检查相机使用权限
        if (!hasPermission(camera)) {
            release();
            throw new BiometricsException(-10103, "camera open fail by no permission");
        }
        // info is non-null here because cameraId is not -1 only when findCameraInfo found a match.
        int orientation = info.orientation;
        try {
            // Frames reach the callback through PreviewFrameForwarder, which also gets the chosen
            // camera's sensor orientation.
            camera.setPreviewCallback(new PreviewFrameForwarder(this, callback, orientation));
        } catch (Exception e) {
            release();
            throw new BiometricsException(e);
        }
    }

    /**
     * 配置相机预览宽高
     * @param previewAngle 预览角度
     */
    private void configurePreviewSize(float previewAngle) {
        CamParaUtil instance = CamParaUtil.getInstance();
        List<Camera.Size> supportedPreviewSizes = parameters.getSupportedPreviewSizes();
        // The chosen size is kept in previewSize, but the camera only uses it after
        // setPreviewDisplay calls setParameters.
        this.previewSize = instance.getPropPreviewSize(supportedPreviewSizes, previewAngle, 540, 300);
        parameters.setPreviewSize(previewSize.width, previewSize.height);
    }

    /**
     * 配置照片尺寸
     * @param previewAngle 预览角度
     */
    private void configurePictureSize(float previewAngle) {
        // Like the preview size, this takes effect only when setParameters runs later.
        pictureSize = CamParaUtil.getInstance().getPropPictureSize(parameters.getSupportedPictureSizes(), previewAngle,
                1200 / 2);
        parameters.setPictureSize(pictureSize.width, pictureSize.height);
    }

    @SneakyThrows
    @SuppressWarnings("deprecation")
    @Override
    public void setPreviewDisplay(SurfaceHolder surfaceHolder, float previewAngle) {
        // Ignored while previewing, so a new surface or angle needs release and a fresh
        // startCamera first.
        if (previewing) {
            if (Logging.isEnable()) {
                Logging.w(TAG, "camera already preview");
            }
            return;

        }
        if (camera == null) {
            throw new BiometricsException("start preview fail by camera is not open");
        }
        // All changes below are made on this one copy and applied together by a single
        // setParameters call.
        parameters = camera.getParameters();
        if (parameters == null) {
            throw new BiometricsException("start preview fail by camera parameters get fail");
        }
        try {
            parameters.setPictureFormat(ImageFormat.JPEG);
            // 配置照片尺寸
            configurePictureSize(previewAngle);
            // 配置预览尺寸
            configurePreviewSize(previewAngle);
            // Writes the display orientation into DisplayUtil2's static field, where other code
            // can see it, then applies the rotation computed for preview.
            DisplayUtil2.defaultRotation = DisplayUtil2.getCameraDisplayOrientation(context, cameraId);
            int cameraPreviewRotation = DisplayUtil2.getCameraPreviewRotation(context,
                    !DisplayUtil2.isSpecialModel(), cameraId);
            camera.setDisplayOrientation(cameraPreviewRotation);
            List<String> focuses = parameters.getSupportedFocusModes();
            String fous;
            // focusMode: 2 连续视频对焦，1 自动对焦
            if (focuses != null) {
                if (focuses.contains(Camera.Parameters.FOCUS_MODE_CONTINUOUS_VIDEO)) {
                    fous = Camera.Parameters.FOCUS_MODE_CONTINUOUS_VIDEO;
                    parameters.setFocusMode(fous);
                    this.focusMode = 2;

                } else if (focuses.contains(Camera.Parameters.FOCUS_MODE_AUTO)) {
                    // Auto focus is only recorded; the focus mode on the parameters is left as the
                    // camera reported it.
                    this.focusMode = 1;
                }
            }
            // Parameters are applied before the display is attached and preview starts. previewing
            // becomes true only after startPreview succeeds.
            camera.setParameters(parameters);
            camera.setPreviewDisplay(surfaceHolder);
            camera.startPreview();
            previewing = true;
            this.previewAngle = previewAngle;

        } catch (Exception e) {
            // Any failure in this block releases the camera, so a retry has to start the camera
            // again.
            release();
            throw new BiometricsException("start preview fail", e);
        }
    }

    /* 拍照，结果交给 pictureCallback 处理 */
    @SneakyThrows
    @SuppressWarnings("deprecation")
    @Override
    public void setImageCallback(ImageDataCallback takePictureImCallback) {
        // Capture needs an open, previewing camera; the message ends with the current previewing
        // flag.
        if (!previewing || camera == null) {
            throw new BiometricsException("take picture fail by camera is not open or is not in previewing"
                    + previewing);
        }
        // Stored before takePicture so the listener is already set when pictureCallback runs.
        this.takePictureListener = takePictureImCallback;
        try {
            camera.takePicture(null, null, pictureCallback);
        } catch (Exception e) {
            release();
            throw new BiometricsException("take picture fail", e);
        }
    }

    @SneakyThrows
    @SuppressWarnings("deprecation")
    @Override
    public Camera.Parameters getParameters() {
        // Returns null when no camera is open; a failed read releases the camera before throwing.
        if (camera != null) {
            try {
                parameters = camera.getParameters();
                return parameters;

            } catch (Exception e) {
                release();
                throw new BiometricsException("camera get params fail", e);
            }
        }
        return null;
    }

    public int getCameraId() {
        return cameraId;
    }

    @SuppressWarnings("deprecation")
    public int getPreviewHeight() {
        // Reads the last fetched parameters, so this is 0 until setPreviewDisplay or getParameters
        // has run.
        return parameters != null ? parameters.getPreviewSize().height : 0;
    }

    @SneakyThrows
    @Override
    @SuppressWarnings({ "deprecation", "unused" })
    public void release() {
        // Preview is stopped and both preview callbacks are cleared before the camera is released.
        if (camera != null) {
            try {
                camera.stopPreview();
                camera.setOneShotPreviewCallback(null);
                camera.setPreviewCallback(null);
                previewing = false;
                previewAngle = -1;
                camera.release();
            } catch (Exception e) {
                // If any step above throws, one more release is attempted and the original error
                // is rethrown. A failure of that second release is swallowed.
                try {
                    camera.release();
                } catch (Exception ignored) {
                    // 释放失败时忽略，保留原始异常
                }
                throw new BiometricsException("stop camera fail", e);
            } finally {
                // Runs on both paths, so camera is null afterwards and startCamera can open again
                // even if release threw.
                camera = null;
            }
        }
    }

    public int getTargetWidth() {
        return targetWidth;
    }

    public void setTargetWidth(int previewWidth) {
        this.targetWidth = previewWidth;
    }

    public int getTargetHeight() {
        return targetHeight;
    }

    public void setTargetHeight(int targetHeight) {
        this.targetHeight = targetHeight;
    }

    @SuppressWarnings("deprecation")
    public int getPreviewWidth() {
        return parameters != null ? parameters.getPreviewSize().width : 0;
    }

}
