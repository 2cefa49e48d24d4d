/*
 * Runs a camera screen that scans a card's front side and then, unless the component asks for the
 * front only, its back side, uploading each captured image and reacting to the server's reply.
 * Preview frames land in mPreviewCallback and are copied into a shared buffer under threadLock; a
 * background loop in run() takes the newest frame, passes it to the detection engine under sdkLock
 * and posts message codes to mHandler. When the engine reports a card through ocrDetListener,
 * startDetect is cleared and the handler uploads the image through DrivingLicenseUploader, whose
 * callbacks switch sides, finish or call rescan to resume. A manual path closes the camera, takes
 * a photo in CameraPortraitActivity and feeds the result to picFront. The camera opens from the
 * surface callback or after permission is granted, and only then can setCameraParameter size the
 * preview and the guide overlays.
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
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.core.view.ViewCompat;

import com.lorritor.DrivingLicenseUploader;
import com.lorritor.R;
import com.lorritor.api.OnCameraPortraitCallback;
import com.lorritor.component.OCRDriveComponent;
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
import com.garlevel.face.FaceUtil;
import com.garlevel.face.OCRDrive;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;

import org.json.JSONObject;

/**
 * 行驶证正反面扫描界面
 */
public class OCRDriveFragment extends BaseFragment implements DrivingLicenseUploader.DrivingLicenseCallback, Runnable {

    private static final String TAG = "OCRDriveFragment";

    /**
     * Handler message that starts an autofocus run; it is sent 1500 ms after the camera opens and
     * 1000 ms after a side switch or a manual photo.
     */
    private static final int MSG_AUTO_FOCUS = 1;
    /**
     * Handler codes that upload the detected front or back image; they are kept apart from the tip
     * codes 91 to 98 sent by the detection loop.
     */
    private static final int OCR_FRONT = 10002;
    private static final int OCR_BACK = 10003;
    /**
     * 追光曝光提示时间间隔(毫秒)
     */
    private static final long TIP_SLIP_TIME = 4500;
    /**
     * 聚焦阈值
     */
    private static final float MIN_FOCUS_SCORE = 29.5f;

    private FrameLayout previewFrame;
    /**
     * The detection thread's own copy of the latest frame, allocated at the first copied frame's
     * length and used only inside run().
     */
    private byte[] dataBuffer;
    /**
     * Uploads images, queries the config and reports back through the DrivingLicenseCallback
     * methods of this class.
     */
    private DrivingLicenseUploader drivePresenter;
    /**
     * Static, so one engine object is shared across instances; initSdk releases any earlier one
     * before creating a new one, and onDestroy releases it under sdkLock.
     */
    private static OCRDrive mSdk;
    /**
     * Cleared when triggerAutoFocus starts a focus run and set again in mAutoFocusCallback;
     * volatile because the detection thread reads it.
     */
    private volatile boolean focusCompleted = true;
    /**
     * Gates both frame intake in mPreviewCallback and acceptance of results in ocrDetListener;
     * cleared once a card is taken and set again by rescan, switchBackCard, agreeChange or
     * onDetectChange.
     */
    private volatile boolean startDetect = true;
    /**
     * Set while the dialog from showTipsDialog is showing, so preview frames are dropped until the
     * dialog's button resumes scanning.
     */
    private volatile boolean detectTimeout = false;
    private SurfaceView surfaceView;
    private View vDetecting;
    private View vTips;
    private TextView tvFrontAndBackTips;
    private TextView tvTipLongTime;
    private TextView tv_flash;
    /**
     * Full images of each side; bmBack is recycled before it is replaced, and both are recycled in
     * onDestroyView.
     */
    private Bitmap bmFront;
    private Bitmap bmBack;
    /**
     * Chooses the engine type (0 front, 1 back), the tip texts and the log side; it is set to
     * false once the front is accepted or a back upload starts.
     */
    private boolean isScanningFront = true;

    private TextView tv_flash_tip;
    /**
     * Kept so that hideLongTimeDialog can dismiss the timeout dialog when a reply arrives after it
     * was shown.
     */
    private AlertDialog timeoutDialog;

    /**
     * Main-thread handler created in onCreate; the detection thread posts codes to it, and
     * onDestroy sets it to null, which also makes run() return at its next check.
     */
    private Handler mHandler;
    private TextView tvRight;
    /**
     * The first camera failure shows the permission dialog; any later failure ends the flow with
     * an error response.
     */
    private boolean firstCameraFail = true;

    private View vBottom;

    /**
     * Filled in by cardDet on the detection thread and read by the handler, the overlay and the
     * engine listener; agreeChange swaps in an empty one when the agreement is unchecked.
     */
    private DetectionInfo dInfo;
    /**
     * Chosen preview size; null until openCamera succeeds, and setCameraParameter does nothing
     * while it is null.
     */
    private Size cameraSize;
    private ObjectAnimator rotateAnimator;

    private OCRDriveComponent mOcrComponent;
    private RelativeLayout toolBar;
    private RelativeLayout layout_agree_top;
    private LinearLayout layout_agree_bottom;
    private LinearLayout layout_agree_top_tip;
    private RelativeLayout layout_flash;
    private CheckBox checkBox;
    private CheckBox checkBoxTop;
    /**
     * Latched to true by onCardDetected the first time the engine reports each side.
     */
    private boolean hasFront = false;
    private boolean hasBack = false;
    private TextView photoBtn;
    private ImageButton mIbHelp;
    private OverlayView mOverlay;
    private OverlayMaskView mOverlayMask;

    private Camera camera;
    /**
     * Sensor orientation from CameraInfo; a value of 270 makes run() rotate every frame by 180
     * degrees before detection.
     */
    private int cameraOrientation;
    /**
     * Vertical centre of the card guide mapped into the camera focus range of -1000 to 1000; it
     * becomes the x centre of focusRect because the preview is shown rotated.
     */
    private int cardCenterX;
    /**
     * Built on the first autofocus trigger from cardCenterX and reused for every later trigger.
     */
    private Rect focusRect;
    private long focusStartedAt;
    /**
     * Tips layout computed in setCameraParameter and applied again in onResume.
     */
    private RelativeLayout.LayoutParams layoutParams3;
    /**
     * Display rotation read once in initSdk; it sets the preview's display orientation and the
     * overlay's rotation.
     */
    private int rotation;
    /**
     * Handoff buffer between the preview callback and the detection thread; frames are copied into
     * and out of it under threadLock.
     */
    private byte[] temp;
    /**
     * Time of the last brightness or invalid-card tip, where 0 means none yet; rescan resets it to
     * the current time.
     */
    private long tipsTime;

    private boolean mFirstPreviewFrame = true;
    /**
     * Keeps the detection loop alive; set to true in initSdk and false in onDestroy.
     */
    private volatile boolean isRunning = false;
    /**
     * While true, a tip waits 3000 ms instead of TIP_SLIP_TIME.
     */
    private boolean isFirstTips = true;
    /**
     * Marks an upload that came from the manual photo path; it only feeds the type field of the
     * logs.
     */
    private boolean isManual = false;
    /**
     * Set while the manual photo activity is being opened so that a second tap is ignored;
     * onResume and agreeChange clear it.
     */
    private boolean opCamera = false;

    /**
     * run() sends EdgeUpdate by name but sends 91 and 96 as literals, and handleMessage matches
     * all of them by value.
     */
    private final int CardDetected = 98;
    private final int EdgeUpdate = 97;
    private final int ImageToDark = 96;
    private final int ImageToBright = 95;
    private final int InvalidCard = 91;

    /**
     * Orientation passed to getFrame and reported on the first frame; onPreviewBack sets it to 1.
     */
    private int mFrameOrientation = 1;
    /**
     * Last config value from the server; it stays -1 until onCreate loads a stored value or
     * onConfigBack receives one.
     */
    private int cameraConfig = -1;
    /**
     * frameIndex counts the frames copied into temp, and threadIndex records the count the
     * detection thread last took. A frame is processed only when frameIndex has moved past
     * threadIndex, so frames that arrive during one detection collapse into the newest one.
     */
    private int frameIndex = 0;
    private int threadIndex = 0;
    private long expendTimeStart = 0L;
    private final String CAMERA_SIZE_CONFIG = "CAMERA_SIZE_CONFIG";
    /**
     * Guards the copies into and out of temp and the update of threadIndex.
     */
    private final Object threadLock = new Object();
    /**
     * Held by the detection thread around cardDet and by onDestroy around release, so the engine
     * is never released in the middle of a detection.
     */
    private static final Object sdkLock = new Object();
    /**
     * Set by onInitCamera, so release only runs on an engine that was initialised.
     */
    public boolean isOcrInitialize = false;


    /**
     * Passes the component as a parcelable argument, which onCreate reads back.
     */
    public static OCRDriveFragment newInstance(OCRDriveComponent component) {
        OCRDriveFragment fragment = new OCRDriveFragment();
        Bundle arguments = new Bundle();
        arguments.putParcelable("component", component);
        fragment.setArguments(arguments);
        return fragment;
    }

    /**
     * findView must run before initLayout, because initLayout uses previewFrame, tv_flash and
     * photoBtn, which findView looks up.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.udcredit_fragment_ocr_drive,
                container, false);
        ScreenAdapter.setup(mHost.getApplication());
        ScreenAdapter.match(mHost.getApplicationContext(), 720, 1, 0);
        findView(view);
        initLayout();
        return view;
    }

    /**
     * The animation is created here, after the views exist, because it targets mIbHelp.
     */
    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initTitle(view, getResources().getString(R.string.ocr_drive_title));
        toolBar = (RelativeLayout) view.findViewById(R.id.udcredit_toolbar_ocr_drive);
        toolBar.setFitsSystemWindows(true);
        ViewCompat.requestApplyInsets(toolBar);
        initAnimation();
    }

    /**
     * Runs in this order: read the component, build the uploader, load the stored camera config,
     * query the server config (answered in onConfigBack), start the engine thread, then create the
     * handler.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Resetting these base-class counters lets run() log the first partial-edge event and the
        // first full-edge event of this screen exactly once.
        hasAllEdgeCount = 0;
        hasEdgeCount = 0;
        mOcrComponent = getArguments().getParcelable("component");
        drivePresenter = new DrivingLicenseUploader(this, mHost, mOcrComponent);
        cameraConfig = Integer.valueOf(Utils.getSharedPref(mHost, CAMERA_SIZE_CONFIG, String.valueOf(cameraConfig)));
        drivePresenter.queryConfig();
        // The detection thread starts here but idles until the camera opens and frames arrive.
        initSdk();
        initHandler();
    }

    /**
     * One full turn of the help icon every 800 ms, with linear speed and no end.
     */
    private void initAnimation() {
        rotateAnimator = ObjectAnimator.ofFloat(mIbHelp,
                "rotation", 0, 360);
        rotateAnimator.setDuration(800);
        rotateAnimator.setRepeatMode(ObjectAnimator.RESTART);
        rotateAnimator.setRepeatCount(ObjectAnimator.INFINITE);
        rotateAnimator.setInterpolator(new LinearInterpolator());
    }

    /**
     * Swaps in the alternate help icon and starts the spin if it is not already running; failure
     * and timeout paths call it.
     */
    public void startAnimation() {
        mIbHelp.setImageResource(R.drawable.udcredit_ic_ocr_help_a);
        if (rotateAnimator != null && !rotateAnimator.isRunning()) {
            rotateAnimator.start();
        }
    }

    /**
     * Stops the spin and restores the normal help icon.
     */
    public void stopAnimation() {
        if (rotateAnimator != null && rotateAnimator.isStarted()) {
            rotateAnimator.end();
            rotateAnimator.cancel();
        }
        mIbHelp.setImageResource(R.drawable.udcredit_ic_ocr_help);
    }

    @Override
    public void onResume() {
        super.onResume();
        // layoutParams3 is null until setCameraParameter has run once.
        if (layoutParams3 != null) {
            vTips.setLayoutParams(layoutParams3);
        }
        // Clearing opCamera and isOn after returning from the photo activity lets the photo button
        // and the flash work again.
        opCamera = false;
        isOn = false;
        stopAnimation();
    }

    /**
     * Logs and submits the finish event, stops the detection loop, detaches and releases the
     * shared engine, clears the handler and then invalidates any pending request.
     */
    @Override
    public void onDestroy() {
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
        // Removing every callback and message also drops a pending 15 s timeout task and any
        // queued autofocus message.
        mHandler.removeCallbacksAndMessages(null);
        mHandler = null;
        drivePresenter.invalidateRequest();
        super.onDestroy();
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    /**
     * The engine is only created here; it is initialised later in onInitCamera, once the camera is
     * open, which is why isOcrInitialize decides whether release is called.
     */
    private void initSdk() {
        if (mSdk != null) {
            if (isOcrInitialize) {
                mSdk.release();
                isOcrInitialize = false;
            }
            mSdk = null;
        }
        // Read once; openCamera and setCameraParameter use this value.
        rotation = getActivity().getWindowManager().getDefaultDisplay().getRotation();
        mSdk = new OCRDrive();
        dInfo = new DetectionInfo();
        isRunning = true;
        new Thread(this).start();
        LogEngine.addOcrLog(LogBeanFactory.getBodyBean("init", LogEnum.LogLevel.I, "msg", "into"), 1, isScanningFront);
    }

    private void findView(View v) {
        previewFrame = (FrameLayout) v.findViewById(R.id.udcredit_preview_drive);
        tvFrontAndBackTips = (TextView) v.findViewById(R.id.udcredit_tv_front_back_tips_drive);
        vTips = v.findViewById(R.id.udcredit_layout_tips_drive);
        vDetecting = v.findViewById(R.id.udcredit_layout_detecting_drive);
        vBottom = v.findViewById(R.id.udcredit_layout_bottom_drive);

        tvTipLongTime = (TextView) v.findViewById(R.id.udcredit_tv_tip_long_time_drive);

        tvRight = (TextView) v.findViewById(R.id.udcredit_toolbar_tv_right);

        checkBox = (CheckBox) v.findViewById(R.id.udcredit_agree_check_box);
        layout_agree_top = (RelativeLayout) v.findViewById(R.id.udcredit_agree_layout_top);
        layout_agree_top_tip = (LinearLayout) v.findViewById(R.id.udcredit_agree_layout_top_tip);
        layout_agree_bottom = (LinearLayout) v.findViewById(R.id.udcredit_agree_layout);
        checkBoxTop = (CheckBox) v.findViewById(R.id.udcredit_agree_check_box_top);

        layout_flash = (RelativeLayout) v.findViewById(R.id.udcredit_flash_layout);
        tv_flash_tip = (TextView) v.findViewById(R.id.udcredit_tv_ocr_flash_tip);
        tv_flash = (TextView) v.findViewById(R.id.udcredit_tv_ocr_flash);
        // The flash button toggles the flash on whichever camera is open at click time.
        tv_flash.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onFlash(camera, tv_flash);
            }
        });
        updateIcon(tv_flash);
        showScannerTip(tv_flash_tip, 10, true);

        mIbHelp = (ImageButton) v.findViewById(R.id.udcredit_toolbar_ib_right);
        mIbHelp.setVisibility(View.VISIBLE);
        mIbHelp.setLayerType(View.LAYER_TYPE_HARDWARE, null);
        mIbHelp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                gotoHelp();
            }
        });

        photoBtn = (TextView) v.findViewById(R.id.udcredit_photo_btn_drive);
        photoBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                photoBtnClick();
            }
        });

        photoBtn.setText(getResources().getString(R.string.super_go_to_take_photo));

        // The agreement UI is enabled on the host before showAgree builds it around checkBox.
        mHost.setShowAgree(true);
        mHost.isInitAgree = true;
        showAgree(v, checkBox, true, true);
    }

    /**
     * Opens the help page in WebActivity, with the current time in milliseconds appended as the
     * time query value.
     */
    private void gotoHelp() {
        String url = "https://static.ocrhelp.example/id/idsafeOcrHelpCenter.html?time=" + new Date().getTime();
        startActivity(WebActivity.getIntent(getActivity(), url, getResources().getString(R.string.super_help_title)));
    }

    /**
     * Layers are stacked in the order they are added: camera surface at the bottom, then the dark
     * mask, then the guide overlay with its laser line on top.
     */
    private void initLayout() {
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

        // surfaceCreated on this callback opens the camera and surfaceDestroyed closes it.
        surfaceView.getHolder().addCallback(mSurfaceCallback);

        // The right toolbar button leads to manual card entry with the current result only when
        // the component allows manual OCR; otherwise it is blanked.
        if (mOcrComponent.isManualOCR()) {
            mHost.setRightButton(tvRight, getStringSafely(R.string.super_card_manual), 0, new SuperActivity.OnRightClickListener() {
                @Override
                public void click() {
                    mHost.showCardManual(drivePresenter.getResult());
                }
            });
        } else {
            mHost.setRightButton(tvRight, "", 0, null);
        }

        tv_flash.setVisibility(mOcrComponent.isOpenFlashlight() ? View.VISIBLE : View.GONE);

        photoBtn.setVisibility(mOcrComponent.isManualOCR() ? View.VISIBLE : View.VISIBLE);
    }

    /**
     * 15s 网络超时询问
     */
    private Runnable getLongTask() {
        // Runs 15 s after onWaiting(true) unless onWaiting(false) or onDestroy removes it first.
        return new Runnable() {
            @Override
            public void run() {
                if (mHost != null) {
                    // The request time is reset and the upload cancelled so that a late reply does
                    // not race the dialog.
                    drivePresenter.setRequestTime(0);
                    drivePresenter.cancelUpload();
                    showLongTimeDialog(getStringSafely(R.string.super_long_time_tip));
                    startAnimation();
                }
            }
        };
    }

    /**
     * 网络超时弹窗
     */
    private void showLongTimeDialog(String s) {
        // The help button is re-enabled before the null check, so it works again even when no
        // dialog can be shown.
        mIbHelp.setEnabled(true);
        mIbHelp.setClickable(true);

        if (mHost == null) {
            return;
        }
        LogEngine.addOcrLog(LogBeanFactory.getBodyBean("timeout", LogEnum.LogLevel.I, "msg", "time_out", "type", isManual ? "manual" : "ocr"), isScanningFront);
        AlertDialog.Builder builder = new AlertDialog.Builder(mHost);
        // Not cancelable, so the user must choose between rescanning and leaving the screen.
        builder.setCancelable(false);
        builder.setTitle(s);

        builder.setPositiveButton(getStringSafely(R.string.super_rescan),
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.cancel();
                        vDetecting.setVisibility(View.INVISIBLE);
                        vTips.setVisibility(View.VISIBLE);
                        rescan();
                    }
                });
        builder.setNegativeButton(getStringSafely(R.string.super_do_next_time),
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.cancel();
                        mHost.finish();
                    }
                });
        timeoutDialog = builder.show();
    }

    /**
     * 隐藏网络进度弹窗
     */
    public void hideLongTimeDialog() {
        if (timeoutDialog != null && timeoutDialog.isShowing()) {
            timeoutDialog.dismiss();
        }
    }

    /**
     * 检测到反面并返回后显示悬浮window 等待后台结果
     */
    private void showFloatBack() {
        tvTipLongTime.setVisibility(View.GONE);
        if (mHandler != null) {
            mHandler.removeCallbacksAndMessages(null);
        }
        drivePresenter.confirmAgree();
    }

    /**
     * Resumes scanning: it reopens frame intake and engine results, restarts the overlay scan
     * line, makes tips wait the full TIP_SLIP_TIME from now, and points the engine at the current
     * side.
     */
    private void rescan() {
        startDetect = true;
        mOverlay.setScanning(true);
        isFirstTips = false;
        tipsTime = System.currentTimeMillis();
        mSdk.setType(isScanningFront ? 0 : 1);
    }

    /**
     * 识别失败后的提示弹框
     */
    private void showTipsDialog(String msg) {
        // detectTimeout pauses frame intake while the dialog is up. On OK, a retry count of 3
        // resumes scanning and a count of 5 closes the host; any other count leaves frames paused.
        if (isAdded()) {
            detectTimeout = true;
            AlertDialog.Builder builder = new AlertDialog.Builder(mHost);
            builder.setCancelable(false);
            builder.setTitle(msg);
            builder.setPositiveButton(getStringSafely(R.string.super_ok),
                    new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            if (drivePresenter.getRetryCount() == 3) {
                                detectTimeout = false;
                                dialog.cancel();
                                vDetecting.setVisibility(View.INVISIBLE);
                                vTips.setVisibility(View.VISIBLE);
                                rescan();
                            } else if (drivePresenter.getRetryCount() == 5) {
                                mHost.finish();
                            }
                        }
                    });
            builder.show();
        }
    }

    /**
     * Opening, sizing and the first autofocus run in sequence; any exception closes the camera and
     * takes the failure path below.
     */
    void initCamera(SurfaceHolder holder) {
        try {
            openCamera(holder);
            setCameraParameter(rotation);
            // The first autofocus is delayed 1500 ms to give the preview time to start.
            mHandler.sendEmptyMessageDelayed(MSG_AUTO_FOCUS, 1500);
        } catch (Exception e) {
            closeCamera();
            LogEngine.addOcrLog(LogBeanFactory.getBodyBean("cameraError", LogEnum.LogLevel.I, "msg", e.getMessage(), "isFirst", String.valueOf(firstCameraFail)), 1, isScanningFront);
            e.printStackTrace();
            // The first failure is treated as a permission problem; a second failure reports an
            // authority error back to the host and ends the flow.
            if (firstCameraFail) {
                firstCameraFail = false;
                showPermissionDeniedDialog(Manifest.permission.CAMERA);
            } else {
                ToastUtil.show(getActivity(), "启动相机失败，请重启手机再试", 0);
                BaseResponse response = new BaseResponse(BaseResponse.ResponseError.AUTHORITY_FAILD);
                mHost.optionBack(-1, response.toJson());
            }

        }
    }

    /**
     * Counts openCamera calls; only the first call also asks for READ_PHONE_STATE.
     */
    private int permissionTimes = 0;

    /**
     * When the permission request returns true, opening stops here without an error;
     * onPermissionSucceed later re-enters through initCamera. An already open camera is kept as it
     * is.
     */
    private void openCamera(SurfaceHolder holder) throws Exception {
        if (permissionTimes == 0) {
            permissionTimes++;
            if (PermissionTool.requestPermission(this,
                    new String[]{Manifest.permission.READ_PHONE_STATE,
                            Manifest.permission.WRITE_EXTERNAL_STORAGE,
                            Manifest.permission.READ_EXTERNAL_STORAGE,
                            Manifest.permission.CAMERA},
                    PERMISSION_REQUEST_CODE))
                return;
        } else {
            if (PermissionTool.requestPermission(this,
                    new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE,
                            Manifest.permission.READ_EXTERNAL_STORAGE,
                            Manifest.permission.CAMERA},
                    PERMISSION_REQUEST_CODE))
                return;
        }

        if (camera != null) {
            return;
        }
        // Keeps the screen on for as long as this surface is displayed.
        holder.setKeepScreenOn(true);

        Camera.CameraInfo info = new Camera.CameraInfo();
        camera = Utils.openCamera(false, info);
        if (camera != null && isHasPermission(camera)) {
            camera.setPreviewDisplay(holder);
            int degrees = 0;
            // Converts the Surface rotation constant into degrees for the orientation formula
            // below.
            switch (this.rotation) {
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
                    break;
            }
            // Display orientation is the sensor orientation minus the screen rotation, wrapped
            // into 0 to 359. For example, a sensor at 90 with rotation 0 gives 90, and a sensor at
            // 270 with rotation 90 gives (270 - 90 + 360) % 360 = 180.
            int result = (info.orientation - degrees + 360) % 360;
            camera.setDisplayOrientation(result);
            Camera.Parameters parameters = camera.getParameters();
            // getPreviewSize returns the widest 4:3 size, or null when the camera offers none.
            Camera.Size size = getPreviewSize(parameters);
            parameters.setPreviewSize(size.width, size.height);
            // Continuous focus is the starting mode; triggerAutoFocus later switches to auto mode
            // with a focus area.
            parameters.setFocusMode(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE);
            parameters.setWhiteBalance(Camera.Parameters.WHITE_BALANCE_AUTO);
            parameters.setZoom(0);
            camera.setParameters(parameters);

            // These base-class fields give the frame size that run(), the ROI and the focus centre
            // use.
            mPreviewWidth = size.width;
            mPreviewHeight = size.height;
            cameraSize = new Size(size.width, size.height);
            cameraOrientation = info.orientation;

            camera.setPreviewCallback(mPreviewCallback);
            Camera.Parameters parameters2 = camera.getParameters();
            int bitsPerPixel = ImageFormat.getBitsPerPixel(parameters2.getPreviewFormat()) / 8;
            // Bits per pixel are divided by 8 with integer division, so NV21's 12 bits become 1,
            // and a 1440x1080 preview gets a buffer of 1440 * 1080 * 1 * 3 = 4,665,600 bytes.
            byte[] buffer = new byte[size.width * size.height * bitsPerPixel * 3];
            camera.setParameters(parameters2);
            camera.addCallbackBuffer(buffer);
            // The engine is initialised and given its listener and side type before the preview
            // starts, so the first frames can be detected.
            onInitCamera();
            camera.startPreview();
        } else {
            throw new Exception("no camera");
        }
    }

    /**
     * Initialises the shared engine, attaches ocrDetListener, selects type 0 for the front or 1
     * for the back, and marks the engine as initialised for release.
     */
    void onInitCamera() {
        mSdk.init(getActivity());
        mSdk.setOcrDetListener(ocrDetListener);
        mSdk.setType(isScanningFront ? 0 : 1);
        isOcrInitialize = true;
    }

    /**
     * Sizes the surface to the preview's aspect ratio, sets the detection ROI, asks the engine for
     * the on-screen card rectangle and lays out the overlays, tips and bottom panel around it. The
     * card rectangle's vertical centre is mapped to focus coordinates as centerY * 2000 /
     * previewHeight - 1000; a centre at 720 of a 1440 high preview gives 0.
     */
    void setCameraParameter(int rotation) {
        if (cameraSize == null) {
            return;
        }
        // resize  surfaceView according to previewSize
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams)
                surfaceView.getLayoutParams();
        // Preview frames are landscape but shown in portrait, so the camera width maps to
        // on-screen height: a surface 1080 wide with a 1440x1080 size gives 1080 * 1440 / 1080 =
        // 1440.
        int previewHeight = (surfaceView.getWidth() * (cameraSize.width)) / cameraSize.height;
        layoutParams.height = previewHeight;
        surfaceView.setLayoutParams(layoutParams);
        // The ROI covers the band from one tenth to three quarters of the frame height; with a
        // height of 1080 that is 108 to 810.
        int top = mPreviewHeight / 10;
        int bottom = mPreviewHeight * 3 / 4;
        Rect cardBdInPrev = new Rect();
        mSdk.setRoi(0, top, mPreviewHeight, bottom);
        // getFrame fills cardBdInPrev with the card guide rectangle in surface coordinates, which
        // the overlays and layouts below depend on.
        mSdk.getFrame(previewHeight, surfaceView.getWidth(), mPreviewWidth,
                mPreviewHeight, mFrameOrientation, cardBdInPrev);
        mOverlay.setCameraPreviewRect(new Rect(surfaceView.getLeft(), surfaceView.getTop(),
                surfaceView.getRight(), surfaceView.getBottom()));
        mOverlay.setGuideAndRotation(cardBdInPrev, rotation);
        mOverlayMask.setGuideAndRotation(cardBdInPrev);

        // 卡片中心
        cardCenterX = cardBdInPrev.centerY() * 2000 / previewHeight - 1000;
        // The toolbar's screen position is subtracted so that the detecting and tips views end
        // just below the card guide.
        int[] temp = new int[2];
        toolBar.getLocationOnScreen(temp);

        RelativeLayout.LayoutParams layoutParams1 = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        // The height runs from the toolbar's bottom to the guide's bottom plus one twelfth of the
        // ROI bottom; with bottom 810 that extra is 67 px.
        layoutParams1.height = cardBdInPrev.bottom - temp[1] - toolBar.getHeight() + bottom / 12;
        vDetecting.setLayoutParams(layoutParams1);

        layoutParams3 = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams3.height = cardBdInPrev.bottom - temp[1] - toolBar.getHeight() + bottom / 12;
        // The tips view sits 30 dp below its anchor, converted to pixels for this display.
        layoutParams3.topMargin = (int) TypedValue.applyDimension
                (TypedValue.COMPLEX_UNIT_DIP, 30,
                        getResources().getDisplayMetrics());
        vTips.setLayoutParams(layoutParams3);

        RelativeLayout.LayoutParams layoutParams2 = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // The bottom panel starts just under the card guide, using the same offset, and fills down
        // to the parent's bottom.
        layoutParams2.topMargin = cardBdInPrev.bottom + bottom / 12;
        layoutParams2.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        vBottom.setLayoutParams(layoutParams2);
        camera.startPreview();
        // The top agreement bar stays visible until the user has accepted the agreement.
        disagree(checkBox);
        if (!checkBox.isChecked()) {
            layout_agree_top.setVisibility(View.VISIBLE);
        }
        if (startDetect) {
            mOverlay.setScanning(true);
        }
    }

    /**
     * Focuses on a fixed area around the card centre, at most once every 2000 ms and never while a
     * run is in progress; the focus callback clears the busy flag.
     */
    public void triggerAutoFocus() {
        if (camera == null) {
            return;
        }

        long now = System.currentTimeMillis();

        // the camera is focusing or last focus issued less than 2000 ms ago
        if (!focusCompleted || now - focusStartedAt <= 2000) {
            return;
        }

        try {
            Camera.Parameters cameraParameters;
            focusCompleted = false;
            focusStartedAt = now;
            // Any focus run in progress is cancelled before the parameters change.
            camera.cancelAutoFocus();
            cameraParameters = camera.getParameters();
            int center_x = mPreviewWidth / 2;
            int center_y = mPreviewHeight / 2;
            float middlePointX = center_x;
            float middlePointY = center_y;
            int left = clamp((int) middlePointX - 50);
            int right = clamp(left + 100);
            int top = clamp((int) middlePointY - 50);
            int bottom = clamp(top + 100);

            Rect newRoi = new Rect(left, top, right, bottom);

            // With cardCenterX at 0, the area is (-100, -100, 100, 100), a 200 by 200 square in
            // the middle of the -1000 to 1000 focus space.
            if (focusRect == null) {
                focusRect = new Rect();
                focusRect.left = clamp(cardCenterX - 100);
                focusRect.top = -100;
                focusRect.right = clamp(cardCenterX + 100);
                focusRect.bottom = 100;
            }

            // A focus area is only set when the camera supports one; weight 800 lies inside the
            // allowed range of 1 to 1000.
            if (cameraParameters.getMaxNumFocusAreas() > 0) {
                List<Camera.Area> focusArea = new ArrayList<>();
                focusArea.add(new Camera.Area(focusRect, 800));
                cameraParameters.setFocusAreas(focusArea);
            }
            // Auto mode is required for autoFocus to run a single focus pass on the area just set.
            cameraParameters.setFocusMode(Camera.Parameters.FOCUS_MODE_AUTO);
            camera.setParameters(cameraParameters);
            camera.autoFocus(mAutoFocusCallback);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Turns off the flash handling and the scan line, marks the camera as released, then stops and
     * releases it. camera is cleared in finally, so a failed release still leaves it null and
     * openCamera will open a new one.
     */
    void closeCamera() {
        isOn = true;
        onFlash(camera, tv_flash);
        mOverlay.setScanning(false);
        isRelease = true;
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

    /**
     * Sorts the supported sizes by width, widest first, and returns the first exact 4:3 match. For
     * example, 1920x1080 fails because 5760 is not 4320, while 1440x1080 matches.
     */
    protected Camera.Size getPreviewSize(Camera.Parameters parameters) {
        final List<Camera.Size> supportedSizes = parameters
                .getSupportedPreviewSizes();

        Collections.sort(supportedSizes, new Comparator<Camera.Size>() {
            @Override
            public int compare(Camera.Size o1, Camera.Size o2) {
                return o2.width - o1.width;
            }
        });

        for (Camera.Size size : supportedSizes) {
            if (size.width * 3 == size.height * 4) {
                return size;
            }
        }

        return null;
    }

    /**
     * Runs on the main thread: it starts autofocus, uploads an accepted side, and shows tips or
     * overlay updates for the codes the detection thread sends.
     */
    @SuppressLint("HandlerLeak")
    private void initHandler() {
        mHandler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                // The literal case labels must match InvalidCard, ImageToDark, ImageToBright,
                // EdgeUpdate and CardDetected.
                switch (msg.what) {
                    case MSG_AUTO_FOCUS:
                        if (camera != null) {
                            try {
                                camera.autoFocus(mAutoFocusCallback);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                        break;
                    // Uploads the front image and the second bitmap that the engine listener
                    // stored in dInfo, then stops the scan line until a reply arrives.
                    case OCR_FRONT:
                        hideAgreeLayout(10);
                        isManual = false;
                        ULog.i(TAG, " start front server check");
                        drivePresenter.uploadDrivingLicense(dInfo.frontBitmap, dInfo.frontFaceBitmap);
                        mOverlay.setScanning(false);
                        break;
                    case OCR_BACK:
                        isScanningFront = false;
                        isManual = false;
                        drivePresenter.uploadDrivingBack(bmBack);
                        mOverlay.setScanning(false);
                        break;
                    // Invalid-card tip, with separate text for the front and the back.
                    case 91:
                        if (isScanningFront) {
                            showTipMessage(getStringSafely(R.string.super_ocr_drive_first));
                        } else {
                            showTipMessage(getStringSafely(R.string.super_ocr_drive_second));
                        }
                        break;
                    // The dark-image tip is shown only while detection is still active.
                    case 96:
                        if (startDetect) {
                            showTipMessage(getStringSafely(R.string.super_to_dark));
                        }
                        break;
                    case 95:
                        ULog.e("OcrFragment", "ImageTo:图片过亮");
                        break;
                    // Pushes the latest edge state to the overlay through scanCallBack.
                    case 97:
                        scanCallBack.onEdgeUpdate(dInfo);
                        break;
                    case 98:
                        scanCallBack.onCardDetected(dInfo);
                        break;
                    default:
                        break;
                }
            }
        };
    }

    /**
     * Posting through the tip view puts the update on the UI thread's queue; the text shows for
     * 1500 ms and then hides.
     */
    private void showTipMessage(final String msg) {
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
                }, 1500);
            }
        }, 1);
    }

    /**
     * 10s后提示时间很长
     */
    private void showTipLongTimeBack() {
        // After 10 s on the back side, shows the long-time tip for 3000 ms, unless the front is
        // active again or a tip is already visible.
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
                    }, 3000);
                }
            }
        }, 10000);

    }

    /**
     * Re-enters camera setup once permissions are granted, since openCamera stopped early while
     * they were being requested.
     */
    @Override
    public void onPermissionSucceed() {
        initCamera(surfaceView.getHolder());
    }

    /**
     * Recycles the detection bitmaps and both side images; each reference is checked before
     * recycling.
     */
    @Override
    public void onDestroyView() {
        mIbHelp.setLayerType(View.LAYER_TYPE_NONE, null);
        if (dInfo != null) {
            if (dInfo.frontBitmap != null) {
                dInfo.frontBitmap.recycle();
                dInfo.frontFaceBitmap = null;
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

    /**
     * Keeps both agreement checkboxes in step and lets the agreement gate detection. Checking it
     * restarts the scan animation; unchecking it stops scanning, brings the agreement prompts back
     * and clears the overlay with an empty detection result.
     */
    @Override
    public void agreeChange(boolean b) {
        checkBox.setChecked(b);
        checkBoxTop.setChecked(b);
        startDetect = b;
        if (b) {
            agreeCurrentTime = System.currentTimeMillis();
            opCamera = false;

            tvFrontAndBackTips.setVisibility(View.INVISIBLE);
            layout_agree_top_tip.setVisibility(View.INVISIBLE);
            showAgreeAnimator(layout_agree_top, layout_agree_bottom, layout_flash);

            // 开始闪动提示框
            mOverlay.setScanning(true);
            mOverlayMask.startDetecting(true);
        } else {
            tvFrontAndBackTips.setVisibility(View.INVISIBLE);
            layout_agree_bottom.setVisibility(View.INVISIBLE);
            layout_agree_top.setVisibility(View.VISIBLE);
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
    public void onDetectChange(boolean b) {
        // The base class is informed first, then the new state gates frame intake and results.
        super.onDetectChange(b);
        startDetect = b;
    }

    /**
     * 切换反面
     */
    private void switchBackCard() {
        // isScanningFront is cleared before rescan, so the engine switches to type 1. The
        // long-time tip is armed, focus is retried after 1 s, and the front's logs are submitted
        // before a new log session starts for the back.
        isScanningFront = false;
        startDetect = true;
        rescan();
        showTipLongTimeBack();
        showScannerSuccessTip(tv_flash_tip, 10);
        mHandler.sendEmptyMessageDelayed(MSG_AUTO_FOCUS, 1000);
        LogEngine.summitOcr();
        LogEngine.addOcrLog(LogBeanFactory.getBodyBean("init", LogEnum.LogLevel.I, "msg", "into"), 1, isScanningFront);
    }

    private void photoBtnClick() {
        // Ignored while detection is paused (for example during an upload) or while the photo
        // activity is already being opened.
        if (!startDetect || opCamera) {
            return;
        }
        if (getView() == null) {
            return;
        }
        // The manual photo path requires the bottom agreement box to be visible and checked.
        final CheckBox cbAgree = (CheckBox) getView().findViewById(R.id.udcredit_agree_check_box);
        if (cbAgree == null || cbAgree.getVisibility() != View.VISIBLE || !cbAgree.isChecked()) {
            ToastUtil.show(mHost, getStringSafely(R.string.super_no_agree), Toast.LENGTH_SHORT);
            return;
        }
        opCamera = true;
        // The camera is closed before the photo activity starts, and the surface callback reopens
        // it on return.
        closeCamera();
        // The callback is kept in a static slot of CameraPortraitActivity and released there once
        // it has fired.
        CameraPortraitActivity.setOnCameraPortraitCallback(callback);
        Intent intent = new Intent(getActivity(), CameraPortraitActivity.class);
        intent.putExtra("isFront", isScanningFront);
        intent.putExtra("support_album", mOcrComponent.isOpenLocalAlbum());
        intent.putExtra("camera_component", 10);
        intent.putExtra("camera_sub_title", getResources().getString(R.string.super_drive_photo_tip));
        intent.putExtra("camera_title", isScanningFront ? getResources().getString(R.string.super_drive_front) : getResources().getString(R.string.super_drive_back));
        startActivityForResult(intent, 99);
    }

    /**
     * Decodes the manual photo and uploads it as the current side. For the front, it looks for a
     * face in the right half of the image and checks each crop by searching the crop again. If
     * both lookups fail, the whole image is sent as the face image. Exceptions are printed and the
     * upload is skipped.
     */
    private void picFront(byte[] bytes) {
        try {
            Bitmap bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
            // Detection stays paused while the manual upload is pending; a reply callback calls
            // rescan to resume it.
            startDetect = false;
            isManual = true;
            LogEngine.addManualLog(LogBeanFactory.getBodyBean("manual_" + (isScanningFront ? "front" : "back"), LogEnum.LogLevel.I, "isFront", String.valueOf(isScanningFront)), 0);
            if (isScanningFront) {
                // A second decode gives bmFront its own bitmap, separate from the one being
                // uploaded.
                bmFront = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);

                FaceUtil.init(getActivity());
                int width = bitmap.getWidth();
                int height = bitmap.getHeight();

                ULog.i(TAG, "width " + width + " height " + height);

                // The right half of the card: a 1000x630 photo gives the rect (500, 0, 1000, 630).
                Rect rect = new Rect(width / 2, 0, width, height);
                Bitmap result = FaceUtil.findFaceInBitmap1(bitmap, rect);

                // the cropped face is kept only if a face is found in it again
                if (result != null) {
                    Rect rect1 = new Rect(0, 0, result.getWidth(), result.getHeight());
                    Bitmap verified = FaceUtil.findFaceInBitmap1(result, rect1);
                    LogEngine.addManualLog(LogBeanFactory.getBodyBean("noHead_front", LogEnum.LogLevel.I, "msg", "noHead", "times", "2"), 0);
                    if (verified == null) {
                        result = null;
                    }
                }

                // Second attempt through the overload that takes 180, still within the same
                // right-half rect.
                if (result == null) {
                    result = FaceUtil.findFaceInBitmap1(bitmap, 180, rect);
                }

                if (result != null) {
                    Rect rect1 = new Rect(0, 0, result.getWidth(), result.getHeight());
                    Bitmap verified = FaceUtil.findFaceInBitmap1(result, rect1);
                    LogEngine.addManualLog(LogBeanFactory.getBodyBean("noHead_front", LogEnum.LogLevel.I, "msg", "noHead", "times", "2"), 0);
                    if (verified == null) {
                        result = null;
                    }
                }

                if (result == null) {
                    LogEngine.addManualLog(LogBeanFactory.getBodyBean("noHead_front", LogEnum.LogLevel.I, "msg", "noHead"), 0);
                    result = bitmap;
                }

                hideAgreeLayout(10);
                tvTipLongTime.setVisibility(View.GONE);
                drivePresenter.uploadDrivingLicense(bitmap, result);
                mOverlay.setScanning(false);
            } else {
                // The previous back image is recycled before being replaced, as in the engine
                // listener.
                if (bmBack != null && !bmBack.isRecycled()) {
                    bmBack.recycle();
                }
                bmBack = bitmap;
                tvTipLongTime.setVisibility(View.GONE);
                isScanningFront = false;
                drivePresenter.uploadDrivingBack(bitmap);
                mOverlay.setScanning(false);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Runs for each accepted preview frame: it counts the frame and copies it into temp, where the
     * detection thread picks it up. temp is sized by the first frame, so a longer frame would
     * throw in arraycopy, and the preview callback catches that.
     */
    private void onPreviewBack(byte[] data) {
        ++frameIndex;
        if (mFirstPreviewFrame) {
            mFirstPreviewFrame = false;
            mFrameOrientation = 1;
            if (scanCallBack != null) {
                scanCallBack.onFirstFrame(mFrameOrientation);
            }
        }
        synchronized (threadLock) {
            if (temp == null) {
                temp = new byte[data.length];
            }
            System.arraycopy(data, 0, temp, 0, data.length);
        }
    }

    /**
     * The help button is disabled whether waiting starts or ends. Starting arms the 15 s timeout
     * and shows the detecting view; ending removes every pending handler task, including
     * autofocus, and shows the tips again.
     */
    @Override
    public void onWaiting(boolean waiting) {
        mIbHelp.setEnabled(false);
        mIbHelp.setClickable(false);
        if (waiting) {
            Runnable task = getLongTask();
            mHandler.postDelayed(task, 15 * 1000);
            vTips.setVisibility(View.INVISIBLE);
            vDetecting.setVisibility(View.VISIBLE);
        } else {
            mHandler.removeCallbacksAndMessages(null);
            vTips.setVisibility(View.VISIBLE);
            vDetecting.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Vibrates if enabled, logs the failure and shows a formatted message. Code 900002 gets the
     * network error text, and a null response shows nothing. Scanning then resumes and the help
     * icon spins again.
     */
    @Override
    public void onUploadFailed(BaseResponse response) {
        if (isAdded()) {
            vibratePhone(mOcrComponent.isOpenVibrate());
            if (response != null) {
                LogEngine.addOcrLog(LogBeanFactory.getBodyBean("uploadFailed", LogEnum.LogLevel.W, "msg", response.getRet_msg(), "ret_code", response.getRet_code()), isScanningFront);
            }
            // getRet_code is compared on the response, so a null code here would throw.
            if (response != null && response.getRet_code().equals("900002")) {
                showTipMessage(FormatMessage.getInstance().formatMessage("900002", getStringSafely(R.string.super_net_error)));
            } else if (response != null) {
                showTipMessage(FormatMessage.getInstance().formatMessage(response));
            }
            drivePresenter.setRequestTime(0);
            rescan();
        }
        mIbHelp.setEnabled(true);
        mIbHelp.setClickable(true);
        startAnimation();
    }

    /**
     * Acts only while the fragment is added and visible and the front is still being scanned;
     * exceptions are printed and swallowed. Success removes the manual-entry button and either
     * finishes or moves on to the back. Failure shows a tip, spins the help icon and resumes
     * scanning.
     */
    @Override
    public void onFrontSend(BaseResponse response) {
        if (isAdded() && isVisible()) {
            if (isScanningFront) {
                vibratePhone(mOcrComponent.isOpenVibrate());

                try {
                    if (response.isSuccess()) {
                        mHost.cancelRightButton(tvRight);
                        if (mOcrComponent.isSingleFront()) {
                            scannerFinish();
                        } else {
                            switchBackCard();
                        }
                    } else {
                        // Reply code 500003 is shown with the prefix 410004; any other code is
                        // shown as it is.
                        if ("500003".equals(response.getRet_code())) {
                            showTipMessage("410004:" + getStringSafely(R.string.super_detect_failed));
                            DebugLog.e(response.getRet_msg());
                        } else {
                            showTipMessage(response.getRet_code() + ":" + getStringSafely(R.string.super_detect_failed));
                            DebugLog.e(response.getRet_msg());
                        }
                        startAnimation();
                        rescan();
                    }
                    if (!response.isSuccess()) {
                        LogEngine.addOcrLog(LogBeanFactory.getBodyBean("identifyFailed", LogEnum.LogLevel.E, "msg", "identifyFailed", "retMsg", "identifyFailed", "ret_code", response.getRet_code(), "type", isManual ? "manual" : "ocr"), isScanningFront);
                    }
                    if (response.isSuccess()) {
                        hideLongTimeDialog();
                    } else {
                        rescan();
                        hideLongTimeDialog();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        mIbHelp.setEnabled(true);
        mIbHelp.setClickable(true);
    }

    /**
     * Success hides the preview and confirms the result. On failure the tip depends first on the
     * retry count (3 opens a dialog, 5 shows a message), then on codes 410006 and 500003. Every
     * failure path resumes scanning and logs the failure.
     */
    @Override
    public void onBackSend(BaseResponse response) {
        mIbHelp.setEnabled(true);
        mIbHelp.setClickable(true);
        vibratePhone(mOcrComponent.isOpenVibrate());
        if (response.isSuccess()) {
            surfaceView.setVisibility(View.INVISIBLE);
            showFloatBack();
        } else {
            showScannerTip(tv_flash_tip, 10, false);
            startAnimation();
            rescan();
            if (drivePresenter.getRetryCount() == 3) {
                showTipsDialog(getStringSafely(R.string.super_ocr_drive_second_failed));
            } else if (drivePresenter.getRetryCount() == 5) {
                showTipMessage("410003:" + getStringSafely(R.string.super_detect_failed));
                rescan();
            } else if (response.getRet_code().equals("410006")) {
                showTipMessage(response.getRet_code() + ":" + response.getRet_msg());
                rescan();
            } else {
                if ("500003".equals(response.getRet_code())) {
                    showTipMessage("410003:" + getStringSafely(R.string.super_detect_failed));
                    DebugLog.e(response.getRet_msg());
                    rescan();
                } else {
                    showTipMessage(response.getRet_code() + ":" + getStringSafely(R.string.super_detect_failed));
                    rescan();
                }
            }
            LogEngine.addOcrLog(LogBeanFactory.getBodyBean("identifyFailed", LogEnum.LogLevel.E, "msg", "identifyFailed", "retMsg", "identifyFailed", "ret_code", response.getRet_code(), "type", isManual ? "manual" : "ocr"), isScanningFront);
        }
        hideLongTimeDialog();
    }

    /**
     * Milliseconds since expendTimeStart.
     */
    public long getExpendTime() {
        return new Date().getTime() - expendTimeStart;
    }

    /**
     * configValue must parse as an integer, and any parse failure is caught and ignored. A changed
     * value resets the preview's top margin, closes and reopens an open camera and persists the
     * value.
     */
    @Override
    public void onConfigBack(BaseResponse response) {
        try {
            JSONObject jsonObject = new JSONObject(response.toJson());
            String configValue = jsonObject.optString("configValue");
            if (!TextUtils.isEmpty(configValue)) {
                Integer configValueInt = Integer.valueOf(configValue);
                // The Integer unboxes for the comparison with cameraConfig, so equal values
                // compare as equal.
                if (configValueInt != cameraConfig) {
                    cameraConfig = configValueInt;
                    RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) previewFrame.getLayoutParams();
                    layoutParams.topMargin = 0;
                    previewFrame.setLayoutParams(layoutParams);
                    // closeCamera clears camera, so it must be checked before closing to decide
                    // whether to reopen.
                    boolean wasOpen = camera != null;
                    closeCamera();
                    if (wasOpen) {
                        initCamera(surfaceView.getHolder());
                    }
                    rescan();
                    Utils.saveSharedPref(mHost, CAMERA_SIZE_CONFIG, String.valueOf(configValueInt));
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Hides the preview, drops pending handler work such as the timeout task and the long-time
     * tip, then confirms the result through the uploader.
     */
    private void scannerFinish() {
        tvTipLongTime.setVisibility(View.GONE);
        surfaceView.setVisibility(View.INVISIBLE);
        if (mHandler != null) {
            mHandler.removeCallbacksAndMessages(null);
        }
        drivePresenter.confirmAgree();
    }

    // focus area coordinates are limited to [-1000, 1000]
    private int clamp(int value) {
        // For example, clamp(1100) gives 1000, clamp(-1200) gives -1000, and clamp(50) gives 50.
        if (value > 1000) {
            return 1000;
        }
        if (value < -1000) {
            return -1000;
        }
        return value;
    }

    /**
     * Detection loop on its own thread. It takes the newest frame, rotates it if the sensor is at
     * 270, runs cardDet, posts an edge update, logs the first edge and the first full detection,
     * throttles dark and invalid-card tips, and retriggers focus when asked. With no new frame it
     * sleeps 10 ms; it returns when the engine or handler is gone or isRunning is false.
     */
    @Override
    public void run() {
        while (isRunning) {
            if (threadIndex < frameIndex && temp != null) {
                synchronized (threadLock) {
                    if (temp != null && temp.length > 0) {
                        if (dataBuffer == null)
                            dataBuffer = new byte[temp.length];
                        System.arraycopy(temp, 0, dataBuffer, 0, temp.length);
                    }
                    // Marking every counted frame as consumed means frames that arrive during one
                    // detection are processed only once, as the newest copy.
                    threadIndex = frameIndex;
                }
                if (mSdk == null) {
                    return;
                }
                byte[] data;
                // Frames from a sensor at 270 are turned 180 degrees so that the engine sees them
                // the same way as frames from a sensor at 90.
                if (cameraOrientation == 270) {
                    data = rotateYUV420Degree180(dataBuffer, mPreviewWidth, mPreviewHeight);
                } else {
                    data = dataBuffer;
                }
                boolean detect;
                // The engine is checked again inside the lock because onDestroy may have released
                // it since the check above.
                synchronized (sdkLock) {
                    if (mSdk == null) {
                        return;
                    }
                    detect = mSdk.cardDet(data, mPreviewWidth, mPreviewHeight, dInfo, MIN_FOCUS_SCORE);
                }
                if (mHandler == null) {
                    return;
                }
                if (scanCallBack != null) {
                    mHandler.sendEmptyMessage(EdgeUpdate);
                }
                // Counts how many of the four edges were found, but only the first such event of
                // the screen is logged.
                if (dInfo.topEdge || dInfo.bottomEdge || dInfo.rightEdge || dInfo.leftEdge) {
                    int count = 0;
                    if (dInfo.topEdge) {
                        count++;
                    }
                    if (dInfo.bottomEdge) {
                        count++;
                    }
                    if (dInfo.rightEdge) {
                        count++;
                    }
                    if (dInfo.leftEdge) {
                        count++;
                    }
                    if (hasEdgeCount == 0) {
                        hasEdgeCount++;
                        LogEngine.addOcrLog(LogBeanFactory.getBodyBean("hasEdge", LogEnum.LogLevel.I, "count", count + ""), true, isScanningFront);
                    }
                }
                // Ordinary tips wait 4500 ms, or 3000 ms before the first tip. A normal light type
                // shows no tip; dark or needs-focus frames send 96; otherwise a failed detection
                // sends 91.
                if (dInfo.detected()) {
                    if (hasAllEdgeCount == 0) {
                        hasAllEdgeCount++;
                        LogEngine.addOcrLog(LogBeanFactory.getBodyBean("allEdge", LogEnum.LogLevel.I, "msg", "allEdge"), true, isScanningFront);
                        LogEngine.summitOcr();
                    }
                    long timeSlip = TIP_SLIP_TIME;
                    if (isFirstTips) {
                        timeSlip = 3000;
                    }
                    if (dInfo.lightType == 1) {
                        ULog.i("亮度正常");
                    } else if (dInfo.lightType == -1 || dInfo.isNeedFocus) {
                        // The dark tip needs a start time: the first dark frame only records the
                        // time. With a start at t = 0 and first tips, the tip is sent at t = 3000,
                        // and then no sooner than t = 7500.
                        if (tipsTime != 0 && System.currentTimeMillis() - tipsTime >= timeSlip) {
                            isFirstTips = false;
                            tipsTime = System.currentTimeMillis();
                            mHandler.sendEmptyMessage(96);
                        } else {
                            if (tipsTime == 0) {
                                tipsTime = System.currentTimeMillis();
                            }
                        }
                    } else if (!detect) {
                        // The invalid-card tip goes out at once when no tip has been timed yet,
                        // and then at most once per interval.
                        if (tipsTime == 0 || System.currentTimeMillis() - tipsTime >= timeSlip) {
                            isFirstTips = false;
                            tipsTime = System.currentTimeMillis();
                            mHandler.sendEmptyMessage(91);
                        } else {
                            if (tipsTime == 0) {
                                tipsTime = System.currentTimeMillis();
                            }
                        }
                    }
                }
                // The focus request runs here on the detection thread; triggerAutoFocus throttles
                // itself.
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
     * Rotates an NV21 frame by 180 degrees. The Y plane is reversed byte by byte, and the
     * interleaved chroma pairs are reversed pair by pair, keeping the byte order within each pair.
     * For example, with width 4 and height 2, Y bytes 7..0 fill positions 0 to 7, then the pairs
     * (10, 11) and (8, 9) fill positions 8 to 11.
     */
    private static byte[] rotateYUV420Degree180(byte[] nv21, int imageWidth, int imageHeight) {
        byte[] yuv = new byte[imageWidth * imageHeight * 3 / 2];
        int i = 0;
        int count = 0;
        for (i = imageWidth * imageHeight - 1; i >= 0; i--) {
            yuv[count] = nv21[i];
            count++;
        }

        for (i = imageWidth * imageHeight * 3 / 2 - 1; i >= imageWidth
                * imageHeight; i -= 2) {
            yuv[count++] = nv21[i - 1];
            yuv[count++] = nv21[i];
        }
        return yuv;
    }

    /**
     * Hooks the detection flow calls for the first frame, for edge updates and for card reports.
     */
    interface ScanCallBack {
        void onFirstFrame(int i);

        void onCardDetected(DetectionInfo info);

        void onEdgeUpdate(DetectionInfo info);
    }

    /**
     * The first-frame hook does nothing; card reports latch the side flags, and edge updates
     * refresh the overlay.
     */
    private ScanCallBack scanCallBack = new ScanCallBack() {
        @Override
        public void onFirstFrame(int i) {

        }

        @Override
        public void onCardDetected(DetectionInfo info) {
            if (!hasFront && info.isHasFront) {
                hasFront = true;
            }
            if (!hasBack && info.isHasBack) {
                hasBack = true;
            }

        }

        @Override
        public void onEdgeUpdate(DetectionInfo info) {
            // detected() is called before the overlay draws, so the overlay gets the result state
            // that call produces.
            info.detected();
            mOverlay.setDetectionInfo(info);
        }
    };

    /**
     * Receives the engine's result and hands it to the main thread. Only the first result while
     * startDetect is set is taken, and clearing the flag drops later ones until rescan. Card type
     * 0 stores the front image and the text image and posts OCR_FRONT; type 1 replaces bmBack and
     * posts OCR_BACK. Other types are ignored, and every call returns true.
     */
    OCRDrive.OcrDetListener ocrDetListener = new OCRDrive.OcrDetListener() {

        @Override
        public boolean detSuccess(int type, Bitmap bitmap,
                                  Bitmap imageOfDetectedText, float charWidth, float underExposuredRatio, float scoreInt) {
            switch (dInfo.cardType) {
                case 0:
                    if (startDetect) {
                        dInfo.frontBitmap = bitmap;
                        dInfo.frontFaceBitmap = imageOfDetectedText;
                        bmFront = bitmap;
                        mHandler.sendEmptyMessage(OCR_FRONT);
                        startDetect = false;
                    }
                    break;
                case 1:
                    if (startDetect) {
                        if (bmBack != null && !bmBack.isRecycled()) {
                            bmBack.recycle();
                        }
                        bmBack = bitmap;
                        mHandler.sendEmptyMessage(OCR_BACK);
                        startDetect = false;
                    }
                    break;

            }

            return true;
        }

        @Override
        public void detSuccessScore(float exposedScore, float standardLightValue, float standardDuggingValue) {

        }
    };

    /**
     * Feeds a returned photo into picFront, reschedules focus after 1 s, submits the manual logs
     * and clears the static callback slot. A null bitmap skips only the upload.
     */
    private OnCameraPortraitCallback callback = new OnCameraPortraitCallback() {
        @Override
        public void callBack(Bitmap bitmap) {
            if (bitmap != null) {
                byte[] bytes = Utils.bitmap2Bytes(bitmap);
                picFront(bytes);
            }
            mHandler.sendEmptyMessageDelayed(MSG_AUTO_FOCUS, 1000);
            LogEngine.summitManual();
            CameraPortraitActivity.cameraPortraitCallbackRelease();
        }
    };

    /**
     * Ties the camera's life to the preview surface: it opens when the surface is created and
     * closes when it is destroyed.
     */
    private SurfaceHolder.Callback mSurfaceCallback = new SurfaceHolder.Callback() {
        @Override
        public void surfaceCreated(SurfaceHolder holder) {
            initCamera(holder);
        }

        @Override
        public void surfaceChanged(SurfaceHolder holder, int format, int width,
                                   int height) {
        }

        @Override
        public void surfaceDestroyed(SurfaceHolder holder) {
            closeCamera();
        }
    };

    /**
     * Marks the focus run as finished so triggerAutoFocus may start another, and cancels autofocus
     * after a successful focus.
     */
    private Camera.AutoFocusCallback mAutoFocusCallback = new Camera.AutoFocusCallback() {
        @Override
        public void onAutoFocus(boolean focused, Camera camera) {
            focusCompleted = true;
            if (focused) {
                try {
                    camera.cancelAutoFocus();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    };


    /**
     * Drops frames while detection is paused or the failure dialog is up; otherwise it passes any
     * frame longer than one byte to onPreviewBack and prints any exception.
     */
    private Camera.PreviewCallback mPreviewCallback = new Camera.PreviewCallback() {
        @Override
        public void onPreviewFrame(byte[] data, Camera camera) {
            if (!startDetect || detectTimeout) {
                return;
            }
            try {
                if (data != null && data.length > 1) {
                    onPreviewBack(data);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };
}
