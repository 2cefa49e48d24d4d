/*
 * Runs a camera scan of a vehicle license, front side first and then optionally the back, and
 * uploads each captured side. Camera preview frames are copied into the shared buffer temp under
 * threadLock. A worker thread started in initSdk copies the newest frame, runs mSdk.cardDet under
 * sdkLock, and posts messages to mHandler for overlay updates, tips and autofocus. When the SDK
 * listener reports a card, OCR_FRONT or OCR_BACK starts an upload through VehicleLicenseUploader,
 * and its PictureUploader callbacks rescan, switch to the back side or finish. startDetect gates
 * both frame copying and acceptance of a detection.
 */
package com.lorritor.ui;

import android.Manifest;
import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.ImageFormat;
import android.graphics.Rect;
import android.hardware.Camera;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.core.view.ViewCompat;

import com.lorritor.R;
import com.lorritor.VehicleLicenseUploader;
import com.lorritor.api.OnCameraPortraitCallback;
import com.lorritor.component.OCRVehicleComponent;
import com.lorritor.module.BaseResponse;
import com.lorritor.ulog.LogBeanFactory;
import com.lorritor.ulog.LogEngine;
import com.lorritor.ulog.LogEnum;
import com.lorritor.util.DebugLog;
import com.lorritor.util.FormatMessage;
import com.lorritor.util.PermissionTool;
import com.lorritor.util.ScreenAdapter;
import com.lorritor.util.Size;
import com.lorritor.util.ToastUtil;
import com.lorritor.util.ULog;
import com.lorritor.util.Utils;
import com.garlevel.face.DetectionInfo;
import com.garlevel.face.OCRVehicle;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;

import org.json.JSONObject;

public class OCRVehicleFragment extends BaseFragment implements Runnable {
    private final static String TAG = "OCRVehicleFragment";

    /**
     * Passed as the last argument of every cardDet call made by the worker thread.
     */
    private static final float MIN_FOCUS_SCORE = 29.5f;
    private final static int MSG_AUTO_FOCUS = 1;
    /**
     * Codes for mHandler messages; all are distinct from each other and from MSG_AUTO_FOCUS (1),
     * since handleMessage switches on them.
     */
    private final int CardDetected = 98;
    private final int EdgeUpdate = 97;

    /**
     * ImageToBright is only logged by the handler, while ImageToDark shows a tip on screen.
     */
    private final int ImageToDark = 96;
    private final int ImageToBright = 95;
    private final static int OCR_FRONT = 10002;
    private final static int OCR_BACK = 10003;
    private final int InvalidCard = 91;
    /**
     * Minimum gap between repeated scan tips; the first tip of a session waits 3000 ms instead.
     */
    private final static long TIP_SLIP_TIME = 4500L;

    /**
     * Set to 1 on the first preview frame and passed to mSdk.getFrame when the guide rectangle is
     * computed.
     */
    private int mFrameOrientation = 1;
    /**
     * Cached camera config value, restored from shared preferences in onCreate and compared in
     * onConfigBack; the default string "-1" is parsed back to -1 when nothing has been stored.
     */
    private int cameraConfig = -1;

    /**
     * frameIndex is bumped on each preview frame that gets copied. The worker works only while
     * threadIndex is behind it and then jumps threadIndex up to frameIndex, so frames that arrive
     * during one detection are skipped and only the newest copy is used.
     */
    private int frameIndex = 0;
    private int threadIndex = 0;
    /**
     * Loop flag of the worker thread; set in initSdk and cleared in onDestroy.
     */
    private boolean isRunning;

    /**
     * Counts calls to openCamera. The first call asks for four permissions including phone state,
     * and later calls ask only for storage and camera.
     */
    private int permissionTimes = 0;
    private Bitmap bmFront;
    private Bitmap bmBack;
    /**
     * Start point for PictureUploader.getExpendTime, which subtracts it from the current time in
     * ms.
     */
    private long expendTimeStart = 0;

    /**
     * Puts the component in the arguments under "component"; onCreate reads it back from
     * getArguments, so the fragment must be created through this factory.
     */
    public static OCRVehicleFragment newInstance(OCRVehicleComponent component) {
        OCRVehicleFragment frag = new OCRVehicleFragment();
        Bundle arg = new Bundle();
        arg.putParcelable("component", component);
        frag.setArguments(arg);
        return frag;
    }

    private FrameLayout previewFrame;
    private SurfaceView surfaceView;
    private OverlayView mOverlay;
    private OverlayMaskView mOverlayMask;
    private RelativeLayout toolBar;
    private ObjectAnimator rotateAnimator;
    private ImageView ivFloat;
    private TextView tvFrontAndBackTips;
    private TextView tvTipLongTime;
    private View vTips, vDetecting, vBottom;
    private TextView tvRight;
    private CheckBox checkBox, checkBoxTop;
    private ImageButton mIbHelp;
    private RelativeLayout layout_agree_top;
    private LinearLayout layout_agree_top_tip;
    private LinearLayout layout_agree_bottom;
    private RelativeLayout layout_flash;
    private TextView tv_flash_tip;
    private TextView tv_flash;
    private TextView photoBtn;
    /**
     * Latest preview frame. onPreviewBack writes it on the camera callback thread and run reads it
     * on the worker; both do so only while holding threadLock.
     */
    private byte[] temp;

    /**
     * focusStartedAt and focusCompleted throttle triggerAutoFocus. focusCompleted is volatile
     * because the autofocus callback sets it on the main thread while the worker thread reads it.
     */
    private long focusStartedAt;
    private volatile boolean focusCompleted = true;
    /**
     * Built once, on the first triggerAutoFocus call, from cardCenterX; later focus attempts reuse
     * it.
     */
    private Rect focusRect;
    /**
     * Horizontal focus centre in camera area coordinates (-1000..1000), derived from the guide
     * rectangle in setCameraParameter.
     */
    private int cardCenterX;
    // Camera
    private Camera camera;
    /**
     * Display rotation captured in initSdk; openCamera converts it to degrees for the display
     * orientation.
     */
    private int rotation;
    private Size cameraSize;
    /**
     * Sensor orientation from CameraInfo; a value of 270 makes the worker rotate each frame by 180
     * degrees before detection.
     */
    private int cameraOrientation;
    /**
     * Master gate for detection. Preview frames are copied only while it is true, and detSuccess
     * accepts a card only while it is true and clears it. The agreement checkbox, rescan,
     * switchBackCard and onDetectChange set it.
     */
    private volatile boolean startDetect = true;
    /**
     * Set while the retry dialog from showTipsDialog is open; the preview callback drops frames
     * while it is true.
     */
    private volatile boolean detectTimeout = false;
    /**
     * True until the first tip is sent; chooses the 3000 ms first interval over TIP_SLIP_TIME.
     */
    private boolean isFirstTips = true;
    /**
     * hasFront and hasBack only go from false to true, in onCardDetected; nothing shown resets
     * them.
     */
    private boolean hasFront = false;
    private boolean hasBack = false;

    /**
     * Chooses which side is scanned. It drives mSdk.setType (0 front, 1 back), the tip texts, the
     * log side flag and which upload runs.
     */
    private boolean isScanningFront = true;
    /**
     * The first camera failure shows a permission dialog; any later failure ends the flow with an
     * error response.
     */
    private boolean firstCameraFail = true;
    private boolean mFirstPreviewFrame = true;

    /**
     * True after a manual photo is uploaded, false after an automatic capture; logged as "manual"
     * or "ocr".
     */
    private boolean isManual = false;

    /**
     * threadLock guards the copy between temp and dataBuffer. sdkLock keeps onDestroy from
     * releasing mSdk while the worker is inside cardDet.
     */
    private final Object threadLock = new Object();
    private final Object sdkLock = new Object();
    /**
     * 图像数据
     */
    private byte[] dataBuffer;
    /**
     * Time in ms of the last tip, or of the start of a tip interval; 0 means no tip has been timed
     * yet.
     */
    private long tipsTime;
    public boolean isOcrInitialize = false;
    public boolean isRecognition = false;
    private DetectionInfo dInfo;
    private AlertDialog timeoutDialog;
    /**
     * Static, so one SDK instance is shared across fragment instances; initSdk releases any
     * instance still held before making a new one.
     */
    private static OCRVehicle mSdk;
    private Handler mHandler;
    private VehicleLicenseUploader vehiclePresenter;
    /**
     * Set when the manual camera screen is launched, which blocks repeat clicks; onResume and a
     * checked agreement clear it.
     */
    private boolean opCamera = false;
    private OCRVehicleComponent mOcrComponent;

    /**
     * Runs on the main thread, because the worker only reaches it through handler messages.
     */
    private ScanCallBack scanCallBack = new ScanCallBack() {
        @Override
        public void onEdgeUpdate(DetectionInfo info) {
            info.detected();
            mOverlay.setDetectionInfo(info);
        }

        @Override
        public void onCardDetected(DetectionInfo info) {
            // Once a side is reported, its flag stays true for the life of this fragment.
            if (!hasFront && info.isHasFront) {
                hasFront = true;
            }
            if (!hasBack && info.isHasBack) {
                hasBack = true;
            }
        }

        @Override
        public void onFirstFrame(int orientationMode) {
        }
    };
    private final String CAMERA_SIZE_CONFIG = "CAMERA_SIZE_CONFIG";


    /**
     * findView must run before initLayout, because initLayout uses previewFrame, tv_flash and
     * photoBtn looked up there. The screen adapter scales against a 720 design width.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstance) {
        View finalView = null;
        finalView = inflater.inflate(R.layout.udcredit_fragment_ocr_vehicle, container, false);
        ScreenAdapter.setup(mHost.getApplication());
        ScreenAdapter.match(mHost.getApplicationContext(), 720.0F, 1, 0);
        findView(finalView);
        initLayout();
        return finalView;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        // The toolbar fits system windows and insets are requested again so it lays out below the
        // status bar; initAnimation needs mIbHelp, which findView already set.
        super.onViewCreated(view, savedInstanceState);
        initTitle(view, getResources().getString(R.string.ocr_vehicle_title));
        toolBar = view.findViewById(R.id.udcredit_toolbar_ocr_vehicle);
        toolBar.setFitsSystemWindows(true);
        ViewCompat.requestApplyInsets(toolBar);
        initAnimation();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // Order matters here. The edge counters are reset so the first-edge logs fire once per
        // fragment. mPresenterView already exists because it is a field initializer. The config
        // query answers later through onConfigBack. initSdk starts the worker before initHandler
        // builds mHandler, but the worker keeps sleeping until the surface and camera deliver a
        // frame.
        super.onCreate(savedInstanceState);
        hasEdgeCount = 0;
        hasAllEdgeCount = 0;
        mOcrComponent = getArguments().getParcelable("component");
        vehiclePresenter = new VehicleLicenseUploader(mPresenterView, mHost);
        cameraConfig = Integer.valueOf(Utils.getSharedPref(
                mHost, CAMERA_SIZE_CONFIG, String.valueOf(cameraConfig)
        ));
        vehiclePresenter.queryConfig();
        initSdk();
        initHandler();
    }

    private void initAnimation() {
        // One full turn every 800 ms, repeated without end at constant speed; it spins the help
        // button.
        rotateAnimator = ObjectAnimator.ofFloat(mIbHelp, "rotation", 0.0F, 360.0F);
        rotateAnimator.setDuration(800L);
        rotateAnimator.setRepeatMode(ObjectAnimator.RESTART);
        rotateAnimator.setRepeatCount(ObjectAnimator.INFINITE);
        rotateAnimator.setInterpolator(new LinearInterpolator());
    }

    public void startAnimation() {
        // Switches the help icon to its alternate image and starts spinning. It does not restart
        // an animation that is already running.
        mIbHelp.setImageResource(R.drawable.udcredit_ic_ocr_help_a);
        if (rotateAnimator != null) {
            if (!rotateAnimator.isRunning()) {
                rotateAnimator.start();
            }
        }
    }

    public void stopAnimation() {
        // end() followed by cancel() stops the spin, and the plain help icon is restored.
        if (rotateAnimator != null) {
            if (rotateAnimator.isStarted()) {
                rotateAnimator.end();
                rotateAnimator.cancel();
            }
        }
        mIbHelp.setImageResource(R.drawable.udcredit_ic_ocr_help);
    }

    @Override
    public void onResume() {
        // Clears opCamera so the manual photo button works again after returning from the camera
        // screen, and resets the flash state flag isOn.
        super.onResume();
        opCamera = false;
        isOn = false;
        stopAnimation();
    }

    @Override
    public void onDestroy() {
        // Logs and submits the "finish" event. Clearing isRunning ends the worker loop. The SDK is
        // released under sdkLock so it cannot be released in the middle of cardDet, and the worker
        // returns once it sees mSdk null. mHandler is nulled after its queue is cleared; the
        // worker reads it into a local and stops when it is null.
        ToastUtil.cancel();
        LogEngine.addOcrLog(LogBeanFactory.getBodyBean("finish", LogEnum.LogLevel.I, "msg", "finish"), isScanningFront);
        LogEngine.summitOcr();
        isRunning = false;
        synchronized (sdkLock) {
            if (mSdk != null) {
                mSdk.setOcrDetListener(null);
                if (isOcrInitialize) {
                    mSdk.release();
                    isOcrInitialize = false;
                }
                mSdk = null;
            }
        }
        mHandler.removeCallbacksAndMessages(null);
        mHandler = null;
        vehiclePresenter.invalidateRequest();
        super.onDestroy();
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public void run() {
        // Worker loop. It sleeps 10 ms while no new frame is waiting; otherwise it copies the
        // newest frame, runs detection, and posts overlay, tip and focus work to the main thread.
        while (isRunning) {
            // The check outside the lock is only a hint; temp is checked again inside threadLock
            // before copying.
            if (threadIndex < frameIndex && temp != null) {
                synchronized (threadLock) {
                    if (temp != null && temp.length > 0) {
                        if (dataBuffer == null) {
                            dataBuffer = new byte[temp.length];
                        }
                        System.arraycopy(temp, 0, dataBuffer, 0, temp.length);
                    }
                    // For example, with frameIndex 7 and threadIndex 4, only the newest frame is
                    // processed and threadIndex becomes 7.
                    threadIndex = frameIndex;
                }
                boolean cardDet;
                synchronized (sdkLock) {
                    // Returning here ends the thread for good once onDestroy has released the SDK.
                    if (mSdk == null) return;
                    // Detect edge
                    cardDet = mSdk.cardDet(
                            (cameraOrientation == 270) ?
                                    rotateYUV420Degree180(dataBuffer, mPreviewWidth, mPreviewHeight) : dataBuffer,
                            mPreviewWidth, mPreviewHeight, dInfo, MIN_FOCUS_SCORE);
                }
                // Read once into a local so a concurrent onDestroy cannot null it between the
                // check and the sends.
                Handler handler = mHandler;
                if (handler == null) return;
                // scanCallBack is set at construction, so each processed frame sends EdgeUpdate
                // and refreshes the overlay.
                if (scanCallBack != null) {
                    handler.sendEmptyMessage(EdgeUpdate);
                }
                // The edges are counted only for the one-time "hasEdge" log; hasEdgeCount keeps it
                // to the first frame with any edge.
                if (dInfo.topEdge || dInfo.bottomEdge || dInfo.rightEdge || dInfo.leftEdge) {
                    int edgeCount = 0;
                    if (dInfo.topEdge) edgeCount++;
                    if (dInfo.bottomEdge) edgeCount++;
                    if (dInfo.rightEdge) edgeCount++;
                    if (dInfo.leftEdge) edgeCount++;
                    if (hasEdgeCount == 0) {
                        hasEdgeCount++;
                        LogEngine.addOcrLog(LogBeanFactory.getBodyBean("hasEdge", LogEnum.LogLevel.I, "count", "" + edgeCount), true, isScanningFront);
                    }
                }
                // The "allEdge" log is sent and submitted once per fragment, guarded by
                // hasAllEdgeCount.
                if (dInfo.detected()) {
                    if (hasAllEdgeCount == 0) {
                        hasAllEdgeCount++;
                        LogEngine.addOcrLog(LogBeanFactory.getBodyBean("allEdge", LogEnum.LogLevel.I, "msg", "allEdge"), true, isScanningFront);
                        LogEngine.summitOcr();
                    }
                    // Tip throttle. For example, if tipsTime was set at 10000 ms and this is the
                    // first tip, ImageToDark can be sent from 13000 ms; after that, at most once
                    // every 4500 ms.
                    long timeSpan = isFirstTips ? 3000 : TIP_SLIP_TIME;
                    // lightType 1 only logs. Any other value except -1, with no focus needed,
                    // leads to the invalid-card check. -1, or a frame that needs focus, leads to
                    // the dark tip.
                    if (dInfo.lightType == 1) {
                        ULog.i("light is normal");
                    } else if (dInfo.lightType != -1 && !dInfo.isNeedFocus) {
                        // An invalid-card tip is sent at once when no tip has been timed yet;
                        // otherwise it waits for timeSpan to pass since the last tip.
                        if (!cardDet) {
                            if (tipsTime != 0) {
                                if (System.currentTimeMillis() - tipsTime >= timeSpan) {
                                    isFirstTips = false;
                                    tipsTime = System.currentTimeMillis();
                                    handler.sendEmptyMessage(InvalidCard);
                                } else if (tipsTime == 0) {
                                    tipsTime = System.currentTimeMillis();
                                }
                            } else {
                                isFirstTips = false;
                                tipsTime = System.currentTimeMillis();
                                handler.sendEmptyMessage(InvalidCard);
                            }
                        }
                    } else {
                        // The dark tip never fires on the first sighting: that sighting only
                        // starts the clock, and the tip follows once timeSpan has passed.
                        if (tipsTime != 0 && System.currentTimeMillis() - tipsTime >= timeSpan) {
                            isFirstTips = false;
                            tipsTime = System.currentTimeMillis();
                            handler.sendEmptyMessage(ImageToDark);
                        } else if (tipsTime == 0) {
                            tipsTime = System.currentTimeMillis();
                        }
                    }
                }
                // triggerAutoFocus applies its own 2 s throttle, so calling it on every frame that
                // needs focus is bounded.
                if (dInfo.isNeedFocus) {
                    triggerAutoFocus();
                }
            } else {
                try {
                    Thread.sleep(10);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Rotates a semi-planar YUV 4:2:0 frame by 180 degrees: the full Y plane is reversed, then the
     * interleaved chroma pairs are reversed as pairs while each pair keeps its byte order. For a
     * 4x2 frame, Y bytes 0..7 come out as 7..0, chroma bytes 8..11 come out as 10,11,8,9, and the
     * result is 12 bytes long.
     */
    private static byte[] rotateYUV420Degree180(byte[] data, int imageWidth, int imageHeight) {
        byte[] yuv = new byte[imageWidth * imageHeight * 3 / 2];
        // Rotate the Y luma
        int i = 0;
        for (int pos = imageWidth * imageHeight - 1; pos >= 0; pos--) {
            yuv[i++] = data[pos];
        }

        int startPos = imageWidth * imageHeight;
        // Rotate the U and V color components
        for (int col = startPos * 3 / 2 - 1; col >= startPos; col -= 2) {
            yuv[i++] = data[col - 1];
            yuv[i++] = data[col];
        }
        return yuv;
    }

    @SuppressLint("HandlerLeak")
    private void initHandler() {
        // Built in onCreate on the main thread, so it uses the main looper. Messages from the
        // worker and the SDK listener land here, and all view changes happen on the UI thread.
        mHandler = new Handler() {

            @Override
            public void handleMessage(Message msg) {
                switch (msg.what) {
                    // Posted 1.5 s after the camera opens, and 1 s after switching sides or
                    // returning from the manual camera.
                    case MSG_AUTO_FOCUS:
                        if (camera == null) {
                            return;
                        }
                        try {
                            camera.autoFocus(mAutoFocusCallback);
                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }
                        break;
                    case CardDetected:
                        scanCallBack.onCardDetected(dInfo);
                        break;
                    case EdgeUpdate:
                        scanCallBack.onEdgeUpdate(dInfo);
                        break;
                    case ImageToDark:
                        // A tip that was queued after detection stopped is dropped.
                        if (startDetect) {
                            showTipMessage(getStringSafely(R.string.super_to_dark));
                        }
                        break;
                    case ImageToBright:
                        Log.e("OcrFragment", "ImageTo:图片过亮");
                        break;
                    case InvalidCard:
                        if (isScanningFront) {
                            showTipMessage(getStringSafely(R.string.super_ocr_vehicle_first));
                        } else {
                            showTipMessage(getStringSafely(R.string.super_ocr_vehicle_second));
                        }
                        break;
                    // Uploads the front bitmap stored in dInfo by detSuccess; the overlay stops
                    // scanning until rescan turns it on again.
                    case OCR_FRONT:
                        hideAgreeLayout(11);
                        isManual = false;
                        vehiclePresenter.uploadVehicleFront(dInfo.frontBitmap);
                        mOverlay.setScanning(false);
                        break;
                    // Marks the scan as being on the back side before uploading bmBack.
                    case OCR_BACK:
                        isScanningFront = false;
                        isManual = false;
                        vehiclePresenter.uploadVehicleBack(bmBack);
                        mOverlay.setScanning(false);
                        break;
                }
            }
        };
    }

    private void initSdk() {
        // Releases an SDK left from an earlier instance, but only if it was initialized, since
        // init happens later in onInitCamera.
        if (mSdk != null) {
            if (isOcrInitialize) {
                mSdk.release();
                isOcrInitialize = false;
            }
            mSdk = null;
        }
        // getActivity is used here, so this must run while the fragment is attached; onCreate
        // satisfies that.
        rotation = getActivity().getWindowManager().getDefaultDisplay().getRotation();
        mSdk = new OCRVehicle();
        dInfo = new DetectionInfo();
        isRunning = true;
        new Thread(this).start();
        LogEngine.addOcrLog(LogBeanFactory.getBodyBean("init", LogEnum.LogLevel.I, "msg", "into"), 1, isScanningFront);
    }

    private void findView(View view) {
        previewFrame = view.findViewById(R.id.udcredit_preview_vehicle);
        tvFrontAndBackTips = view.findViewById(R.id.udcredit_tv_front_back_tips_vehicle);
        vTips = view.findViewById(R.id.udcredit_layout_tips_vehicle);
        vDetecting = view.findViewById(R.id.udcredit_layout_detecting_vehicle);
        vBottom = view.findViewById(R.id.udcredit_layout_bottom_vehicle);
        tvTipLongTime = view.findViewById(R.id.udcredit_tv_tip_long_time_vehicle);
        ivFloat = view.findViewById(R.id.udcredit_image_float_vehicle);
        tvRight = view.findViewById(R.id.udcredit_toolbar_tv_right);
        checkBox = view.findViewById(R.id.udcredit_agree_check_box);
        layout_agree_top = view.findViewById(R.id.udcredit_agree_layout_top_vehicle);
        layout_agree_top_tip = view.findViewById(R.id.udcredit_agree_layout_top_tip);
        layout_agree_bottom = view.findViewById(R.id.udcredit_agree_layout);
        checkBoxTop = view.findViewById(R.id.udcredit_agree_check_box_top);
        layout_flash = view.findViewById(R.id.udcredit_flash_layout_vehicle);
        tv_flash_tip = view.findViewById(R.id.udcredit_tv_ocr_flash_tip);
        tv_flash = view.findViewById(R.id.udcredit_tv_ocr_flash);
        // Sets up the scanner tip, the flash icon and the help button. The flash click always uses
        // the camera currently stored in the field.
        showScannerTip(tv_flash_tip, 11, true);
        updateIcon(tv_flash);
        tv_flash.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onFlash(camera, tv_flash);
            }
        });
        mIbHelp = view.findViewById(R.id.udcredit_toolbar_ib_right);
        mIbHelp.setVisibility(View.VISIBLE);
        mIbHelp.setLayerType(View.LAYER_TYPE_HARDWARE, null);
        mIbHelp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                gotoHelp();
            }
        });

        photoBtn = view.findViewById(R.id.udcredit_photo_btn_vehicle);
        photoBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                photoBtnClick();
            }
        });
        // The host is told the agreement is shown before showAgree builds it.
        mHost.setShowAgree(true);
        mHost.isInitAgree = true;
        showAgree(view, checkBox, true, true);
    }

    private void gotoHelp() {
        // The current time in ms is appended as the time query parameter before the help page
        // opens in WebActivity.
        String url = "https://help.ocr-service.example/id/ocrHelpCenter.html" +
                "?time=" + new Date().getTime();
        startActivity(WebActivity.getIntent(getActivity(), url, getResources().getString(R.string.super_help_title)));
    }

    @SuppressWarnings("deprecation")
    private void initLayout() {
        // Views added later draw on top, so the stack is preview surface, then mask, then scan
        // overlay. The surface callback ties opening and closing the camera to the surface
        // lifetime.
        surfaceView = new SurfaceView(getActivity());
        surfaceView.setLayoutParams(
                new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        previewFrame.addView(surfaceView, surfaceView.getLayoutParams());
        mOverlayMask = new OverlayMaskView(mHost, null);
        mOverlayMask.setLayoutParams(
                new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        mOverlayMask.isBlackBackground();
        mOverlayMask.startDetecting(false);
        previewFrame.addView(mOverlayMask);
        mOverlay = new OverlayView(getActivity(), null);
        mOverlay.setLaserLine(true);
        mOverlay.setLayoutParams(
                new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        previewFrame.addView(mOverlay);
        surfaceView.getHolder().addCallback(mSurfaceCallback);
        // With manual OCR enabled, the right toolbar button shows manual card entry with the
        // uploader's current result; otherwise the button is cleared.
        if (mOcrComponent.isManualOCR()) {
            mHost.setRightButton(tvRight, getStringSafely(R.string.super_card_manual), 0, new SuperActivity.OnRightClickListener() {
                @Override
                public void click() {
                    mHost.showCardManual(vehiclePresenter.getResult());
                }
            });
        } else {
            mHost.setRightButton(tvRight, "", 0, null);
        }
        tv_flash.setVisibility(mOcrComponent.isOpenFlashlight() ? View.VISIBLE : View.GONE);
        photoBtn.setVisibility(mOcrComponent.isManualOCR() ? View.VISIBLE : View.INVISIBLE);
    }

    private Runnable getLongTask() {
        // Posted 15 s after onWaiting(true) and removed by onWaiting(false). If it runs, the
        // upload is cancelled, its request time reset, the timeout dialog shown and the help icon
        // spun.
        return new Runnable() {
            @Override
            public void run() {
                if (mHost != null) {
                    vehiclePresenter.setRequestTime(0);
                    vehiclePresenter.cancelUpload();
                    showLongTimeDialog(getStringSafely(R.string.super_long_time_tip));
                    startAnimation();
                }
            }
        };
    }

    private void showLongTimeDialog(String msg) {
        // Help is enabled again before the host check, so the button becomes usable even when no
        // dialog can be shown.
        mIbHelp.setEnabled(true);
        mIbHelp.setClickable(true);
        if (mHost == null) return;
        LogEngine.addOcrLog(LogBeanFactory.getBodyBean("timeout", LogEnum.LogLevel.I, "msg", "time_out", "type", isManual ? "manual" : "ocr"), isScanningFront);
        // The dialog cannot be dismissed by back or outside touch. Rescan restores the tips layout
        // and resumes detection, while the other button finishes the host. It is kept so
        // hideLongTimeDialog can close it when a result arrives.
        AlertDialog.Builder builder = new AlertDialog.Builder(mHost);
        builder.setCancelable(false);
        builder.setTitle(msg);
        builder.setPositiveButton(getStringSafely(R.string.super_rescan), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.cancel();
                vDetecting.setVisibility(View.INVISIBLE);
                vTips.setVisibility(View.VISIBLE);
                rescan();
            }
        });

        builder.setNegativeButton(getStringSafely(R.string.super_do_next_time), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.cancel();
                mHost.finish();
            }
        });
        timeoutDialog = builder.show();
    }

    public void hideLongTimeDialog() {
        if (timeoutDialog != null && timeoutDialog.isShowing()) {
            timeoutDialog.dismiss();
        }
    }

    private void showFloatBack() {
        // Clearing all handler callbacks and messages drops the pending long-time task and any
        // autofocus before the agreement is confirmed.
        tvTipLongTime.setVisibility(View.GONE);
        if (mHandler != null) {
            mHandler.removeCallbacksAndMessages(null);
        }
        vehiclePresenter.confirmAgree();
    }

    private void rescan() {
        // Restarts detection for the current side. tipsTime is set to now with isFirstTips false,
        // so the next tip waits the full 4500 ms. mSdk must still exist, which fails after
        // onDestroy.
        mOverlay.setScanning(true);
        isFirstTips = false;
        isRecognition = false;
        startDetect = true;
        tipsTime = System.currentTimeMillis();
        mSdk.setType(isScanningFront ? 0 : 1);
    }

    // 弹出提示
    private void showTipsDialog(String msg) {
        if (!isAdded()) {
            return;
        }
        // detectTimeout blocks frame copying while the dialog is open. Pressing OK resumes
        // scanning only when the retry count is 3 and finishes the host at 5; at any other count
        // the dialog just closes and detectTimeout stays set.
        detectTimeout = true;
        AlertDialog.Builder builder = new AlertDialog.Builder(mHost);
        builder.setCancelable(false);
        builder.setTitle(msg);
        builder.setPositiveButton(getStringSafely(R.string.super_ok), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                if (vehiclePresenter.getRetryCount() == 3) {
                    detectTimeout = false;
                    dialog.cancel();
                    vDetecting.setVisibility(View.INVISIBLE);
                    vTips.setVisibility(View.VISIBLE);
                    rescan();
                } else if (vehiclePresenter.getRetryCount() == 5) {
                    mHost.finish();
                }
            }
        });
        builder.show();
    }

    private SurfaceHolder.Callback mSurfaceCallback = new SurfaceHolder.Callback() {
        @Override
        public void surfaceCreated(SurfaceHolder holder) {
            // The camera opens when the surface exists and closes when it goes away, so
            // backgrounding the screen frees the camera.
            initCamera(holder);
        }

        @Override
        public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
        }

        @Override
        public void surfaceDestroyed(SurfaceHolder holder) {
            closeCamera();
        }
    };

    private Camera.PreviewCallback mPreviewCallback = new Camera.PreviewCallback() {
        @Override
        public void onPreviewFrame(byte[] data, Camera camera) {
            // Frames are taken only while detection is enabled and no retry dialog is open;
            // exceptions are swallowed so none propagate into the camera callback.
            if (startDetect && !detectTimeout && data != null && data.length > 1) {
                try {
                    onPreviewBack(data);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    };

    void initCamera(SurfaceHolder holder) {
        // After a permission request, openCamera returns without a camera; setCameraParameter then
        // returns early because cameraSize is still null, and onPermissionSucceed calls this
        // again. Any exception closes the camera. The first failure shows a permission dialog;
        // later failures show a toast and send back an AUTHORITY_FAILD response.
        try {
            openCamera(holder);
            setCameraParameter(rotation);
            mHandler.sendEmptyMessageDelayed(MSG_AUTO_FOCUS, 1500);
        } catch (Exception e) {
            closeCamera();
            LogEngine.addOcrLog(LogBeanFactory.getBodyBean("cameraError", LogEnum.LogLevel.I, "msg", e.getMessage(),
                    "isFirst", String.valueOf(firstCameraFail)), 1, isScanningFront);
            e.printStackTrace();
            if (firstCameraFail) {
                firstCameraFail = false;
                showPermissionDeniedDialog(Manifest.permission.CAMERA);
            } else {
                ToastUtil.show(getActivity(), "启动相机失败，请重启手机再试", Toast.LENGTH_SHORT);
                BaseResponse base = new BaseResponse(BaseResponse.ResponseError.AUTHORITY_FAILD);
                mHost.optionBack(-1, base.toJson());
            }
        }
    }

    private void openCamera(SurfaceHolder holder) throws Exception {
        // A true result from requestPermission makes this return without opening the camera.
        if (permissionTimes == 0) {
            permissionTimes++;
            // 相机权限
            if (PermissionTool.requestPermission(OCRVehicleFragment.this,
                    new String[]{Manifest.permission.READ_PHONE_STATE,
                            Manifest.permission.WRITE_EXTERNAL_STORAGE,
                            Manifest.permission.READ_EXTERNAL_STORAGE,
                            Manifest.permission.CAMERA},
                    PERMISSION_REQUEST_CODE)) {
                return;
            }
        } else {
            if (PermissionTool.requestPermission(OCRVehicleFragment.this,
                    new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE,
                            Manifest.permission.READ_EXTERNAL_STORAGE,
                            Manifest.permission.CAMERA},
                    PERMISSION_REQUEST_CODE)) {
                return;
            }
        }

        // A second call while the camera is open is ignored.
        if (camera != null) {
            return;
        }
        holder.setKeepScreenOn(true);
        Camera.CameraInfo cameraInfo = new Camera.CameraInfo();
        camera = Utils.openCamera(false, cameraInfo);

        if (camera != null &&
                isHasPermission(camera)) {
            camera.setPreviewDisplay(holder);
            // rotate source frame if needed
            int degrees;
            switch (rotation) {
                case Surface.ROTATION_0:
                    degrees = 0;
                    break;
                case Surface.ROTATION_90:
                    degrees = 90;
                    break;
                case Surface.ROTATION_180:
                    degrees = 180;
                    break;
                case Surface.ROTATION_270:
                    degrees = 270;
                    break;
                default:
                    degrees = 0;
                    break;
            }
            // For example, sensor 90 with ROTATION_0 gives 90, and sensor 270 with ROTATION_90
            // gives (270 - 90 + 360) % 360 = 180.
            int orientation = (cameraInfo.orientation - degrees + 360) % 360;
            camera.setDisplayOrientation(orientation);
            Camera.Parameters parameters = camera.getParameters();
            // The largest 4:3 size. If none exists, null makes the next line throw, and initCamera
            // handles that as a camera failure.
            Camera.Size size = getPreviewSize(parameters);
            parameters.setPreviewSize(size.width, size.height);
            parameters.setFocusMode(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE);
            parameters.setWhiteBalance(Camera.Parameters.WHITE_BALANCE_AUTO);
            parameters.setZoom(0);
            camera.setParameters(parameters);
            // These dimensions are shared with the worker, the frame rotation and the ROI set in
            // setCameraParameter.
            mPreviewWidth = size.width;
            mPreviewHeight = size.height;
            cameraSize = new Size(size.width, size.height);
            cameraOrientation = cameraInfo.orientation;
            camera.setPreviewCallback(mPreviewCallback);
            Camera.Parameters p = camera.getParameters();
            // Integer division: a 12-bit format gives 1 byte per pixel, so the buffer is
            // width*height*3 bytes.
            int bytesPerPixel = ImageFormat.getBitsPerPixel(p.getPreviewFormat()) / 8;
            byte[] callbackBuffer = new byte[size.width * size.height * bytesPerPixel * 3];
            camera.setParameters(p);
            camera.addCallbackBuffer(callbackBuffer);
            // The SDK is initialized before startPreview, so it is ready by the time the first
            // frame reaches the worker.
            onInitCamera();
            camera.startPreview();
        } else {
            throw new Exception("no camera");
        }
    }

    void onInitCamera() {
        // Registers the detection listener and the current side. isOcrInitialize tells onDestroy
        // and initSdk that release is needed.
        mSdk.init(getActivity());
        mSdk.setOcrDetListener(ocrDetListener);
        mSdk.setType(isScanningFront ? 0 : 1);
        isOcrInitialize = true;
    }

    void setCameraParameter(int rotation) {
        // A null cameraSize means openCamera did not finish, for example while waiting on
        // permissions.
        if (cameraSize == null) {
            return;
        }
        FrameLayout.LayoutParams pp = (FrameLayout.LayoutParams) surfaceView.getLayoutParams();
        // The surface height keeps the camera aspect: a 1080 px wide view with a 1280x960 size
        // gets 1080*1280/960 = 1440.
        pp.height = surfaceView.getWidth() * cameraSize.width / cameraSize.height;
        surfaceView.setLayoutParams(pp);
        Rect ePos = new Rect();
        // For a preview height of 960, the ROI runs from 96 to 720. getFrame then fills ePos with
        // the guide rectangle in view pixels.
        int hTop = mPreviewHeight / 10, hBot = mPreviewHeight * 3 / 4;
        mSdk.setRoi(0, hTop, mPreviewHeight, hBot);
        mSdk.getFrame(pp.height, surfaceView.getWidth(),
                mPreviewWidth, mPreviewHeight, mFrameOrientation, ePos);

        mOverlay.setCameraPreviewRect(new Rect(surfaceView.getLeft(), surfaceView.getTop(),
                surfaceView.getRight(), surfaceView.getBottom()));
        mOverlay.setGuideAndRotation(ePos, rotation);
        mOverlayMask.setGuideAndRotation(ePos);
        // Maps the guide centre from 0..pp.height to -1000..1000: a centre of 720 in a 1440 px
        // view gives 0, and 360 gives -500.
        cardCenterX = (ePos.centerY() * 2000) / pp.height - 1000;

        int[] location = new int[2];
        toolBar.getLocationOnScreen(location);
        RelativeLayout.LayoutParams detectLp = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // The detecting and tips layouts reach from below the toolbar to hBot/12 px below the
        // guide bottom, which is 60 px when hBot is 720.
        detectLp.height = ePos.bottom - location[1] - toolBar.getHeight() + hBot / 12;
        vDetecting.setLayoutParams(detectLp);
        RelativeLayout.LayoutParams tipsLp = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        tipsLp.height = ePos.bottom - location[1] - toolBar.getHeight() + hBot / 12;
        tipsLp.topMargin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 30, getResources().getDisplayMetrics());
        vTips.setLayoutParams(tipsLp);
        RelativeLayout.LayoutParams bottomLp = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        bottomLp.topMargin = ePos.bottom + hBot / 12;
        bottomLp.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        vBottom.setLayoutParams(bottomLp);
        camera.startPreview();
        // The top agreement layout is shown whenever the checkbox is still unchecked after
        // disagree runs.
        disagree(checkBox);
        if (!checkBox.isChecked()) {
            layout_agree_top.setVisibility(View.VISIBLE);
        }

        if (startDetect) {
            mOverlay.setScanning(true);
        }
    }

    private boolean triggerAutoFocus() {
        // Called from the worker thread. It starts a new focus only when the last one has
        // completed and more than 2000 ms have passed, and returns true once a start was
        // attempted, even if it threw.
        if (camera == null) {
            return false;
        }
        long now = System.currentTimeMillis();
        if (!focusCompleted || now - focusStartedAt <= 2000L) {
            return false;
        } else {
            focusCompleted = false;
            focusStartedAt = now;
            try {
                camera.cancelAutoFocus();
                Camera.Parameters parameters = camera.getParameters();
                if (focusRect == null) {
                    focusRect = new Rect();
                    // A 200-unit-wide region around cardCenterX, clamped to the camera range; for
                    // cardCenterX 950 it spans 850..1000. Vertically it spans -100..100.
                    focusRect.left = clamp(cardCenterX - 100);
                    focusRect.top = -100;
                    focusRect.right = clamp(cardCenterX + 100);
                    focusRect.bottom = 100;
                }

                if (parameters.getMaxNumFocusAreas() > 0) {
                    List<Camera.Area> areas = new ArrayList<>();
                    // Weight 800 within the camera's 1..1000 range. Focus areas are set only when
                    // the device supports at least one.
                    Camera.Area area = new Camera.Area(focusRect, 800);
                    areas.add(area);
                    parameters.setFocusAreas(areas);
                }

                // Replaces the continuous focus mode set in openCamera with a one-shot auto focus.
                parameters.setFocusMode(Camera.Parameters.FOCUS_MODE_AUTO);
                camera.setParameters(parameters);
                camera.autoFocus(mAutoFocusCallback);
            } catch (Exception ex) {
                ex.printStackTrace();
            }
            return true;
        }
    }

    @SuppressWarnings("deprecation")
    void closeCamera() {
        // isOn is set before onFlash so the flash toggle runs from the on state while the camera
        // is closed.
        isOn = true;
        onFlash(camera, tv_flash);
        try {
            if (camera != null) {
                camera.autoFocus(null);
                camera.setPreviewCallback(null);
                camera.stopPreview();
                camera.release();
                camera = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            camera = null;
        }
    }

    protected Camera.Size getPreviewSize(Camera.Parameters parameters) {
        // Sorts the supported list in place, widest first, and returns the first exact 4:3 size:
        // 1440x1080 passes (1440*3 == 1080*4), 1920x1080 does not. Returns null when none match.
        List<Camera.Size> list = parameters.getSupportedPreviewSizes();
        Collections.sort(list, new Comparator<Camera.Size>() {
            @Override
            public int compare(Camera.Size o1, Camera.Size o2) {
                return o2.width - o1.width;
            }
        });
        for (Camera.Size size : list) {
            if (size.width * 3 == size.height * 4) {
                return size;
            }
        }
        return null;
    }

    private void showTipMessage(final String msg) {
        // Posting to the view runs the update on the UI thread; the tip shows for 1.5 s and then
        // hides.
        mIbHelp.setEnabled(true);
        mIbHelp.setClickable(true);
        tvTipLongTime.postDelayed(new Runnable() {
            @Override
            public void run() {
                tvTipLongTime.setText(msg);
                tvTipLongTime.setVisibility(View.VISIBLE);
                tvTipLongTime.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        tvTipLongTime.setVisibility(View.GONE);
                    }
                }, 1500L);
            }
        }, 1);
    }

    private void showTipLongTimeBack() {
        // After 10 s, still on the back side and with no tip showing, a long-time hint appears for
        // 3 s.
        tvTipLongTime.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (!isScanningFront && !tvTipLongTime.isShown()) {
                    tvTipLongTime.setText(R.string.super_tip_long_time);
                    tvTipLongTime.setVisibility(View.VISIBLE);
                    tvTipLongTime.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            tvTipLongTime.setVisibility(View.GONE);
                        }
                    }, 3000L);
                }
            }
        }, PictureUploader.DELAY_TIME);
    }

    OCRVehicle.OcrDetListener ocrDetListener = new OCRVehicle.OcrDetListener() {
        @Override
        public void detSuccessScore(float x, float y, float score) {
        }

        @Override
        public boolean detSuccess(int type, Bitmap bmCardID, Bitmap bmFaceID, float mBlur, float mGlare,
                                  float mFlare) {
            // Chooses the side from dInfo.cardType (0 front, 1 back), not from the type argument.
            // Clearing startDetect makes only the first success per scan post an upload message.
            // Returns true in every case.
            switch (dInfo.cardType) {
                case 0:
                    if (startDetect) {
                        startDetect = false;
                        dInfo.frontBitmap = Bitmap.createBitmap(bmCardID);
                        dInfo.frontFaceBitmap = Bitmap.createBitmap(bmFaceID);
                        bmFront = Bitmap.createBitmap(bmCardID);
                        mHandler.sendEmptyMessage(OCR_FRONT);
                    }
                    break;
                case 1:
                    if (startDetect) {
                        startDetect = false;
                        // The previous back bitmap is recycled before being replaced, so a rescan
                        // of the back does not keep two of them.
                        if (bmBack != null && !bmBack.isRecycled()) {
                            bmBack.recycle();
                        }
                        bmBack = Bitmap.createBitmap(bmCardID);
                        mHandler.sendEmptyMessage(OCR_BACK);
                    }
                    break;
                default:
                    break;
            }
            return true;
        }
    };

    @Override
    public void onPermissionSucceed() {
        // Permission was granted after openCamera returned early, so the whole camera start runs
        // again.
        initCamera(surfaceView.getHolder());
    }

    @Override
    public void onDestroyView() {
        // Recycles every bitmap still held, then nulls each reference so no later code touches a
        // recycled bitmap.
        ivFloat.setImageBitmap(null);
        mIbHelp.setLayerType(View.LAYER_TYPE_NONE, null);
        if (dInfo != null) {
            if (dInfo.frontBitmap != null) {
                dInfo.frontBitmap.recycle();
                dInfo.frontBitmap = null;
            }

            if (dInfo.backBitmap != null) {
                dInfo.backBitmap.recycle();
                dInfo.backBitmap = null;
            }

            if (dInfo.frontFaceBitmap != null) {
                dInfo.frontFaceBitmap.recycle();
                dInfo.frontFaceBitmap = null;
            }
        }

        if (bmFront != null) {
            bmFront.recycle();
            bmFront = null;
        }

        if (bmBack != null) {
            bmBack.recycle();
            bmBack = null;
        }

        super.onDestroyView();
    }

    @Override
    public void agreeChange(boolean isChecked) {
        // Both checkboxes mirror one state, and startDetect follows it, so unchecking stops frame
        // copying. Unchecking also swaps in an empty DetectionInfo so the overlay drops old edges;
        // the worker reads the dInfo field again on each frame.
        checkBox.setChecked(isChecked);
        checkBoxTop.setChecked(isChecked);
        startDetect = isChecked;
        if (isChecked) {
            agreeCurrentTime = System.currentTimeMillis();
            opCamera = false;
            tvFrontAndBackTips.setVisibility(View.INVISIBLE);
            layout_agree_top_tip.setVisibility(View.INVISIBLE);
            showAgreeAnimator(layout_agree_top, layout_agree_bottom, layout_flash);
            mOverlay.setScanning(true);
            mOverlayMask.startDetecting(true);
        } else {
            tvFrontAndBackTips.setVisibility(View.INVISIBLE);
            layout_agree_top.setVisibility(View.VISIBLE);
            layout_agree_bottom.setVisibility(View.INVISIBLE);
            layout_flash.setVisibility(View.INVISIBLE);
            layout_agree_top_tip.setVisibility(View.VISIBLE);
            mOverlay.setScanning(false);
            mOverlayMask.startDetecting(false);
            if (dInfo != null) {
                dInfo = new DetectionInfo();
                mOverlay.setDetectionInfo(dInfo);
            }
        }

    }

    @Override
    public void onDetectChange(boolean open) {
        super.onDetectChange(open);
        // The base class's detection change also switches frame copying and detection acceptance
        // here.
        startDetect = open;
    }

    @SuppressWarnings("deprecation")
    private class PictureUploader implements VehicleLicenseUploader.VehicleLicenseCallback {
        /**
         * Delay, in ms, before showTipLongTimeBack shows its hint.
         */
        private final static int DELAY_TIME = 10 * 1000;

        @Override
        public void onWaiting(boolean isWaiting) {
            mIbHelp.setEnabled(false);
            mIbHelp.setClickable(false);
            if (isWaiting) {
                Runnable longTask = getLongTask();
                mHandler.postDelayed(longTask, 15 * 1000);
                vTips.setVisibility(View.INVISIBLE);
                vDetecting.setVisibility(View.VISIBLE);
            } else {
                mHandler.removeCallbacksAndMessages(null);
                vTips.setVisibility(View.VISIBLE);
                vDetecting.setVisibility(View.INVISIBLE);
            }
        }

        @Override
        public void onUploadFailed(BaseResponse obj) {
            // Code 900002 gets the network error text; any other non-null response gets its
            // formatted message, and a null response shows no tip. Rescan happens only while
            // attached, but help is always enabled again and spun.
            vibratePhone(mOcrComponent.isOpenVibrate());
            if (isAdded()) {
                if (obj != null) {
                    LogEngine.addOcrLog(LogBeanFactory.getBodyBean("uploadFailed", LogEnum.LogLevel.W, "msg", obj.getRet_msg(), "ret_code", obj.getRet_code()), isScanningFront);
                }
                if (obj != null && obj.getRet_code().equals("900002")) {
                    showTipMessage(FormatMessage.getInstance().formatMessage("900002", getStringSafely(R.string.super_net_error)));
                } else if (obj != null) {
                    showTipMessage(FormatMessage.getInstance().formatMessage(obj));
                }
                vehiclePresenter.setRequestTime(0);
                rescan();
            }
            mIbHelp.setEnabled(true);
            mIbHelp.setClickable(true);
            isRecognition = false;
            startAnimation();
        }

        @Override
        public void onFrontSend(BaseResponse obj) {

            // Acts only while attached, visible and still on the front side. Success either
            // finishes, for a single-front component, or switches to the back. Failure shows a
            // tip, mapping 500003 to 410004, and rescans. Exceptions are swallowed.
            if (isAdded() && isVisible()) {
                if (isScanningFront) {
                    vibratePhone(mOcrComponent.isOpenVibrate());
                    try {
                        if (obj.isSuccess()) {
                            mHost.cancelRightButton(tvRight);
                            if (mOcrComponent.isSingleFront()) {
                                scannerFinish();
                            } else {
                                switchBackCard();
                            }
                        } else {
                            if ("500003".equals(obj.getRet_code())) {
                                showTipMessage("410004:" + getStringSafely(R.string.super_detect_failed));
                                DebugLog.e(obj.getRet_msg());
                                startAnimation();
                                rescan();
                            } else {
                                showTipMessage(obj.getRet_code() + ":" + getStringSafely(R.string.super_detect_failed));
                                DebugLog.e(obj.getRet_msg());
                                startAnimation();
                                rescan();
                            }
                        }
                        if (!obj.isSuccess()) {
                            LogEngine.addOcrLog(LogBeanFactory.getBodyBean("identifyFailed",
                                    LogEnum.LogLevel.E, "msg", "identifyFailed"
                                    , "retMsg", "identifyFailed"
                                    , "ret_code", obj.getRet_code()
                                    , "type", isManual ? "manual" : "ocr"), isScanningFront);
                        }
                        if (!obj.isSuccess()) {
                            rescan();
                        }
                        hideLongTimeDialog();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
            mIbHelp.setEnabled(true);
            mIbHelp.setClickable(true);
        }

        @Override
        public void onBackSend(BaseResponse obj) {
            // Success hides the preview and confirms. Failure rescans, then picks the message by
            // retry count: 3 opens the retry dialog, 5 shows a 410003 tip, and otherwise the
            // response code decides, with 410006 showing the server message and 500003 mapped to
            // 410003.
            vibratePhone(mOcrComponent.isOpenVibrate());
            mIbHelp.setEnabled(true);
            mIbHelp.setClickable(true);
            if (obj.isSuccess()) {
                surfaceView.setVisibility(View.INVISIBLE);
                showFloatBack();
            } else {
                startAnimation();
                showScannerTip(tv_flash_tip, 11, false);
                rescan();
                if (vehiclePresenter.getRetryCount() == 3) {
                    showTipsDialog(getStringSafely(R.string.super_ocr_vehicle_second_failed));
                } else if (vehiclePresenter.getRetryCount() == 5) {
                    showTipMessage("410003:" + getStringSafely(R.string.super_detect_failed));
                    rescan();
                } else {
                    if (obj.getRet_code().equals("410006")) {
                        showTipMessage(obj.getRet_code() + ":" + obj.getRet_msg());
                        rescan();
                    } else if ("500003".equals(obj.getRet_code())) {
                        showTipMessage("410003:" + getStringSafely(R.string.super_detect_failed));
                        DebugLog.e(obj.getRet_msg());
                        rescan();
                    } else {
                        showTipMessage(obj.getRet_code() + ":" + getStringSafely(R.string.super_detect_failed));
                        rescan();
                    }
                }
                LogEngine.addOcrLog(LogBeanFactory.getBodyBean("identifyFailed",
                        LogEnum.LogLevel.E, "msg", "identifyFailed"
                        , "retMsg", "identifyFailed"
                        , "ret_code", obj.getRet_code()
                        , "type", isManual ? "manual" : "ocr"), isScanningFront);
            }
            hideLongTimeDialog();
        }

        /**
         * Compares the server's configValue with the cached camera config. cameraConfig is an int,
         * so the Integer is unboxed and compared by value. On change an open camera is closed and
         * reopened and the new value persisted. A missing or non-numeric value throws and is
         * ignored.
         */
        @Override
        public void onConfigBack(BaseResponse obj) {
            try {
                JSONObject jsonObject = new JSONObject(obj.toJson());
                String value = jsonObject.getString("configValue");
                if (!TextUtils.isEmpty(value)) {
                    Integer integer = Integer.valueOf(value);
                    if (integer != cameraConfig) {
                        cameraConfig = integer;
                        // The preview frame's top margin is reset to 0 whenever the config
                        // changes.
                        RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) previewFrame.getLayoutParams();
                        lp.topMargin = 0;
                        previewFrame.setLayoutParams(lp);
                        // The camera is reopened only if it was open, so a config that arrives
                        // before the surface exists only updates the cache.
                        boolean reopen = camera != null;
                        closeCamera();
                        if (reopen) {
                            initCamera(surfaceView.getHolder());
                        }
                        rescan();
                        // Persisted so the next onCreate starts from this value.
                        Utils.saveSharedPref(mHost, CAMERA_SIZE_CONFIG, String.valueOf(integer));
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        public long getExpendTime() {
            return (new Date()).getTime() - expendTimeStart;
        }
    }

    private void switchBackCard() {
        // isScanningFront is cleared before rescan so setType(1) selects the back. The front log
        // is submitted before a new "init" log is added for the back side.
        isScanningFront = false;
        startDetect = true;
        rescan();
        showTipLongTimeBack();
        showScannerSuccessTip(tv_flash_tip, 11);
        mHandler.sendEmptyMessageDelayed(MSG_AUTO_FOCUS, 1000L);
        LogEngine.summitOcr();
        LogEngine.addOcrLog(LogBeanFactory.getBodyBean("init", LogEnum.LogLevel.I, "msg", "into"), 1, isScanningFront);
    }

    /**
     * 手动拍照
     */
    @SuppressWarnings("deprecation")
    private void photoBtnClick() {
        // Runs only while detection is on, no manual capture is pending, and the agreement
        // checkbox is visible and checked.
        if (!startDetect) {
            return;
        }
        if (opCamera) {
            return;
        }
        // 同意按钮
        if (getView() == null) {
            return;
        }
        CheckBox check = getView().findViewById(R.id.udcredit_agree_check_box);
        if (check == null || check.getVisibility() != View.VISIBLE || !check.isChecked()) {
            ToastUtil.show(mHost, getStringSafely(R.string.super_no_agree), Toast.LENGTH_SHORT);
            return;
        }
        // The preview camera is closed before the photo screen starts, and the result comes back
        // through the static callback. The extras pass the side, album permission, component id 11
        // and the titles, and 99 is the request code.
        opCamera = true;
        closeCamera();
        CameraPortraitActivity.setOnCameraPortraitCallback(callback);
        Intent intent = new Intent(getActivity(), CameraPortraitActivity.class);
        intent.putExtra("isFront", isScanningFront);
        intent.putExtra("support_album", mOcrComponent.isOpenLocalAlbum());
        intent.putExtra("camera_component", 11);
        intent.putExtra("camera_sub_title", getResources().getString(R.string.super_vehicle_photo_tip));
        intent.putExtra("camera_title",
                (isScanningFront ?
                        getResources().getString(R.string.super_vehicle_front) : getResources().getString(R.string.super_vehicle_back)));
        startActivityForResult(intent, 99);
    }

    private void picFront(byte[] mData) {
        try {
            // startDetect is cleared so automatic detection cannot start a second upload while
            // this one runs. The front path decodes the data a second time into bmFront and
            // uploads the first decode. Exceptions are swallowed.
            Bitmap bmp = BitmapFactory.decodeByteArray(mData, 0, mData.length);
            startDetect = false;
            isManual = true;
            LogEngine.addManualLog(LogBeanFactory.getBodyBean("manual_" + (isScanningFront ? "front" : "back"), LogEnum.LogLevel.I, "isFront", String.valueOf(isScanningFront)), 0);
            if (isScanningFront) {
                bmFront = BitmapFactory.decodeByteArray(mData, 0, mData.length);
                hideAgreeLayout(11);
                tvTipLongTime.setVisibility(View.GONE);
                vehiclePresenter.uploadVehicleFront(bmp);
                mOverlay.setScanning(false);
            } else {
                // 识别背面
                if (bmBack != null && !bmBack.isRecycled()) {
                    bmBack.recycle();
                }
                bmBack = bmp;
                tvTipLongTime.setVisibility(View.GONE);
                isScanningFront = false;
                vehiclePresenter.uploadVehicleBack(bmp);
                mOverlay.setScanning(false);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private OnCameraPortraitCallback callback = new OnCameraPortraitCallback() {
        @Override
        public void callBack(Bitmap bitmap) {
            if (bitmap != null) {
                byte[] mData = Utils.bitmap2Bytes(bitmap);
                picFront(mData);
            }
            mHandler.sendEmptyMessageDelayed(MSG_AUTO_FOCUS, 1000L);
            LogEngine.summitManual();
            CameraPortraitActivity.cameraPortraitCallbackRelease();
        }
    };

    private void onPreviewBack(byte[] mData) {
        // Called on the main thread, since the camera was opened there. temp is allocated once
        // from the first frame and overwritten by each later frame.
        frameIndex++;
        if (mFirstPreviewFrame) {
            mFirstPreviewFrame = false;
            mFrameOrientation = 1;
            if (scanCallBack != null) {
                scanCallBack.onFirstFrame(mFrameOrientation);
            }
        }
        synchronized (threadLock) {
            if (temp == null) {
                temp = new byte[mData.length];
            }
            System.arraycopy(mData, 0, temp, 0, mData.length);
        }
    }

    private void scannerFinish() {
        // Hides the preview and clears all pending handler work, including the long-time task,
        // before confirming the agreement.
        surfaceView.setVisibility(View.INVISIBLE);
        tvTipLongTime.setVisibility(View.GONE);
        if (mHandler != null) {
            mHandler.removeCallbacksAndMessages(null);
        }
        vehiclePresenter.confirmAgree();
    }

    /**
     * A field initializer runs at construction, so it exists before onCreate passes it to the
     * uploader.
     */
    private VehicleLicenseUploader.VehicleLicenseCallback mPresenterView = new PictureUploader();

    private Camera.AutoFocusCallback mAutoFocusCallback = new Camera.AutoFocusCallback() {
        @Override
        public void onAutoFocus(boolean success, Camera camera) {
            focusCompleted = true;
            if (success) {
                try {
                    camera.cancelAutoFocus();
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
        }
    };

    /**
     * Limits a value to the camera area range -1000..1000.
     */
    private int clamp(int x) {
        if (x > 1000) {
            return 1000;
        } else if (x < -1000) {
            return -1000;
        }
        return x;
    }

    /**
     * Main-thread hooks called by handleMessage and onPreviewBack with the shared DetectionInfo.
     */
    interface ScanCallBack {
        void onCardDetected(DetectionInfo info);

        void onEdgeUpdate(DetectionInfo info);

        void onFirstFrame(int orientationMode);
    }
}
