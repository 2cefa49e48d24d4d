/*
 * Scans a bank card from the legacy Camera preview and uploads the recognised image. Each preview
 * frame is copied into temp under threadLock, and a worker thread (this object's run) copies the
 * newest frame out and passes it to the static OCRBank detector under sdkLock, posting message
 * codes to mHandler so the overlay, tips and focus change on the main thread. When the detector's
 * listener reports a cropped card, or the manual camera screen returns a picture, BankCardUploader
 * uploads it, and its Listener callbacks drive the waiting view, the 15-second timeout dialog,
 * retries and finishing. startDetect is the shared gate for frame forwarding. The camera opens
 * from surfaceCreated through initCamera, openCamera and setCameraParameter, and relies on initSdk
 * having created mSdk in onCreate.
 */
package com.lorritor.ui;

import android.Manifest;
import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.app.Activity;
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
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.core.view.ViewCompat;

import com.lorritor.R;
import com.lorritor.api.OnCameraPortraitCallback;
import com.lorritor.component.OCRBankComponent;
import com.lorritor.BankCardUploader;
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
import com.garlevel.face.OCRBank;

import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

import org.json.JSONObject;

public class OCRBankFragment extends BaseFragment implements Runnable  {

    private static final String TAG = "OCRBankFragment";
    /**
     * The handler's switch treats what value 1 as an autofocus request; the
     * sendEmptyMessageDelayed calls in this file pass the literal 1.
     */
    private static final int MSG_AUTO_FOCUS = 1;
    /**
     * Message codes shared with the detector messages in one handler switch, so their values must
     * stay distinct from 1 and from 0x5b to 0x62.
     */
    private static final int OCR_BACK = 10003;
    private static final int OCR_FRONT = 10002;
    private SurfaceView surfaceView;
    private OverlayView mOverlay;
    private OverlayMaskView mOverlayMask;
    private FrameLayout previewFrame;
    private RelativeLayout toolBar;
    private TextView tvFrontAndBackTips, tvTipLongTime, photoBtn;
    private View vTips, vDetecting, vBottom;
    private ImageButton mIbHelp;
    private TextView tvRight;
    private CheckBox checkBox,checkBoxTop;
    private RelativeLayout.LayoutParams layoutParams3;
    private LinearLayout layout_agree_bottom,layout_agree_top_tip;
    private RelativeLayout layout_agree_top,layout_flash;
    private TextView tv_flash;
    private OCRBankComponent mOcrComponent;
    private Handler mHandler;
    /**
     * Chooses the tip text and manual-camera title and tags every OCR log entry; only the OCR_BACK
     * message sets it to false.
     */
    private boolean isScanningFront = true;
    // 在权限没获取到的情况下，点击拍照，只有弹窗提示，不启动相机
    private boolean firstCameraFail = true;
    /**
     * Null whenever no camera is open; openCamera returns early while it is set, so closeCamera
     * must clear it before a reopen.
     */
    private Camera camera;
    /**
     * Message codes the worker thread posts to mHandler so that overlay and tip updates run on the
     * handler's thread.
     */
    private final int CardDetected = 0x62;
    private final int EdgeUpdate = 0x61;
    private final int ImageToDark = 0x60;
    private final int ImageToBright = 0x5f;
    private final int InvalidCard = 0x5b;
    /**
     * Makes the first preview frame reset mFrameOrientation and call scanCallBack.onFirstFrame
     * exactly once.
     */
    private boolean mFirstPreviewFrame = true;
    /**
     * Latest preview frame, written by onPreviewBack and read by the worker, both under
     * threadLock; it is allocated once at the first frame's length.
     */
    private byte[] temp;
    /**
     * Counts preview frames received. The worker only processes when threadIndex is below it and
     * then sets threadIndex equal to it, so frames that arrive during one cardDet call collapse
     * into the newest one: if frames 5, 6 and 7 arrive while frame 4 is being checked, threadIndex
     * jumps from 4 to 7 and frames 5 and 6 are never checked.
     */
    private int frameIndex = 0;
    private int threadIndex = 0;
    /**
     * Loop condition of run; initSdk sets it before starting the thread and onDestroy clears it to
     * end the loop.
     */
    private boolean isRunning = false;
    /**
     * The first tip may appear after 3000 ms; once any tip has been sent, or after rescan, the gap
     * becomes TIP_SLIP_TIME.
     */
    private boolean isFirstTips = true;
    private AlertDialog timeoutDialog;
    /**
     * Zero only on the first openCamera call, which also asks for READ_PHONE_STATE; later calls
     * ask only for the storage and camera permissions.
     */
    private int permissionTimes = 0;
    /**
     * Square around the guide frame's centre in preview pixels, built in setCameraParameter and
     * passed to focusOnRect when the detector reports isNeedFocus.
     */
    private Rect focusRect;
    private static final float MIN_FOCUS_SCORE = 29.5f;
    /**
     * Sensor orientation of the opened camera; a value of 270 makes the worker rotate each frame
     * by 180 degrees before detection.
     */
    private int cameraOrientation;
    private Size cameraSize;
    private DetectionInfo dInfo;
    /**
     * Static, so one detector instance is shared across fragment instances; every use from the
     * worker and from onDestroy is inside sdkLock, and initSdk releases any instance still held by
     * an earlier fragment.
     */
    private static OCRBank mSdk;
    private int mFrameOrientation = Surface.ROTATION_90;
    /**
     * Starts at -1, is loaded from shared preferences in onCreate and is replaced by onConfigBack
     * when the server sends a different value.
     */
    private int cameraConfig = -1;
    /**
     * Zero means no tip timer has started yet; otherwise it holds the time the last tip was sent
     * or the timer was started.
     */
    private long tipsTime;
    /**
     * Worker-side copy of temp so that cardDet can run outside threadLock while new frames keep
     * arriving; sized by the first frame it copies.
     */
    private byte[] dataBuffer;
    /**
     * Display rotation read once in initSdk; openCamera turns it into degrees for the display
     * orientation and setCameraParameter receives it too.
     */
    private int rotation;
    private static final long TIP_SLIP_TIME = 4500;
    /**
     * Volatile because the detector listener and the worker read or write it while the main thread
     * sets it from agreeChange, onDetectChange and rescan.
     */
    private volatile boolean startDetect = true;
    /**
     * Set while the retry dialog from showTipsDialog is up; the preview callback drops every frame
     * until the dialog clears it.
     */
    private volatile boolean detectTimeout = false;
    private boolean hasFront = false;
    private boolean hasBack = false;
    /**
     * True after a manual photo and false after an automatic detection; logs use it to record the
     * type as manual or ocr.
     */
    private boolean isManual = false;
    private Bitmap bmFront, bmBack;
    private ObjectAnimator rotateAnimator;
    private boolean opCamera = false;// 是否进入系统拍照
    private long expendTimeStart = 0;
    private BankCardUploader bankPresenter;

    /**
     * Called only from handleMessage, so the overlay is updated on the handler's thread even
     * though the worker produces the detection data.
     */
    private ScanCallBack scanCallBack = new ScanCallBack() {
        @Override
        public void onEdgeUpdate(DetectionInfo detectionInfo) {
            mOverlay.setDetectionInfo(detectionInfo);
        }

        @Override
        public void onCardDetected(DetectionInfo detectionInfo) {
            // Both flags latch: once a side has been seen they stay true for the fragment's life.
            if (!hasFront && detectionInfo.isHasFront) {
                hasFront = true;
            }
            if (!hasBack && detectionInfo.isHasBack) {
                hasBack = true;
            }
        }

        @Override
        public void onFirstFrame(int orientation) {

        }
    };

    private final String CAMERA_SIZE_CONFIG = "CAMERA_SIZE_CONFIG";
    /**
     * Guards temp and the handoff of frame indexes between the preview callback and the worker
     * thread.
     */
    private final Object threadLock = new Object();
    /**
     * Static to match the static mSdk, so that release in one fragment cannot overlap cardDet in
     * another fragment's worker.
     */
    private static final Object sdkLock = new Object();
    /**
     * True only between onInitCamera and a release, so release is never called on a detector that
     * was never initialised.
     */
    public boolean isOcrInitialize = false;
    /**
     * Lets only the first detSuccess after a rescan start an upload; the upload result callbacks
     * set it back to false.
     */
    public boolean isRecognition = false;

    OCRBank.OcrDetListener ocrDetListener = new OCRBank.OcrDetListener() {
        @Override
        public boolean detSuccess(Bitmap croppedFlow, float conf, float growAccult, float nonGrowAccult) {
            // Stops the preview callback from forwarding more frames at once, before the upload
            // has even started.
            startDetect = false;
            if (!isRecognition){
                isRecognition = true;
                // Two separate copies are kept: dInfo.frontBitmap is what the OCR_FRONT message
                // uploads, and both copies are recycled in onDestroyView.
                dInfo.frontBitmap = Bitmap.createBitmap(croppedFlow);
                bmFront = Bitmap.createBitmap(croppedFlow);
                // The upload and view changes happen in handleMessage, on the handler's thread
                // instead of the thread that calls this listener.
                mHandler.sendEmptyMessage(OCR_FRONT);
            }
            return true;
        }

        @Override
        public void detSuccessScore(float conf, float growAccult, float nonGrowAccult) {

        }
    };

    /**
     * Result of the manual camera screen: the bitmap is converted to bytes and decoded again in
     * picFront, autofocus is requested one second later for the reopened camera, and the static
     * callback is released so the activity no longer holds this fragment.
     */
    private OnCameraPortraitCallback callback = new OnCameraPortraitCallback() {
        @Override
        public void callBack(Bitmap bitmap) {
            if (bitmap != null) {
                byte[] frameBytes = Utils.bitmap2Bytes(bitmap);
                picFront(frameBytes);
            }
            mHandler.sendEmptyMessageDelayed(1, 1000);
            LogEngine.summitManual();
            CameraPortraitActivity.cameraPortraitCallbackRelease();
        }
    };

    /**
     * Passes the component as a parcelable argument; onCreate reads it back under the same
     * "component" key.
     */
    public static OCRBankFragment newInstance(OCRBankComponent component) {
        OCRBankFragment fragment = new OCRBankFragment();
        Bundle args = new Bundle();
        args.putParcelable("component", component);
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.udcredit_fragment_ocr_bank, container, false);
        ScreenAdapter.setup(mHost.getApplication());
        ScreenAdapter.match(mHost.getApplicationContext(),720, 1, 0);
        findView(view);
        initLayout();
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initTitle(view, getResources().getString(R.string.ocr_bank_title));
        toolBar = (RelativeLayout) view.findViewById(R.id.udcredit_toolbar_ocr_bank);
        toolBar.setFitsSystemWindows(true);
        ViewCompat.requestApplyInsets(toolBar);
        // Must follow findView, because the animator targets mIbHelp.
        initAnimation();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        hasAllEdgeCount = 0;
        hasEdgeCount = 0;
        mOcrComponent = (OCRBankComponent) getArguments().getParcelable("component");
        bankPresenter = new BankCardUploader(mPresenterView, mHost);
        cameraConfig = Integer.valueOf(Utils.getSharedPref(mHost, CAMERA_SIZE_CONFIG, String.valueOf(cameraConfig)));
        bankPresenter.queryConfig();
        initSdk();
        initHandler();
    }


    /**
     * One full turn every 800 ms, repeated without end and at constant speed, used as a busy
     * indicator on the help button.
     */
    private void initAnimation() {
        rotateAnimator = ObjectAnimator.ofFloat(mIbHelp, "rotation", 0.0f, 360.0f);
        rotateAnimator.setDuration(800L);
        rotateAnimator.setRepeatMode(ObjectAnimator.RESTART);
        rotateAnimator.setRepeatCount(ObjectAnimator.INFINITE);
        rotateAnimator.setInterpolator(new LinearInterpolator());
    }

    /**
     * Swaps in the alternate icon and starts spinning; the isRunning check keeps a second call
     * from restarting the turn.
     */
    public void startAnimation() {
        mIbHelp.setImageResource(R.drawable.udcredit_ic_ocr_help_a);
        if (rotateAnimator != null && !rotateAnimator.isRunning()) {
            rotateAnimator.start();
        }
    }

    /**
     * end then cancel leaves the button at its end rotation with no pending repeats, and the plain
     * icon is restored even when no animation was running.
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
        if (layoutParams3 != null) {
            vTips.setLayoutParams(layoutParams3);
        }
        opCamera = false;
        isOn = false;
        stopAnimation();
    }

    @Override
    public void onDestroy() {
        ToastUtil.cancel();
        LogEngine.addOcrLog(LogBeanFactory.getBodyBean("finish",
                LogEnum.LogLevel.I,
                "msg",
                "finish"), isScanningFront);
        LogEngine.summitOcr();
        isRunning = false;
        synchronized (sdkLock) {
        if (null != mSdk) {
            mSdk.setOcrDetListener(null);
            if (isOcrInitialize){
                mSdk.release();
                isOcrInitialize = false;
            }
            mSdk = null;
        }
        }
        mHandler.removeCallbacksAndMessages(null);
        mHandler = null;
        bankPresenter.invalidateRequest();
        super.onDestroy();
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public void run() {
        while (isRunning) {
            // This check is outside the lock; the copy under threadLock below is what makes the
            // handoff consistent.
            if (threadIndex < frameIndex && temp != null) {
                synchronized (threadLock) {
                    if (temp != null&&temp.length>0) {
                        // Allocated once, so every later frame is assumed to have the same length
                        // as the first one.
                        if (null == dataBuffer) {
                            dataBuffer = new byte[temp.length];
                        }
                        System.arraycopy(temp, 0, dataBuffer, 0, temp.length);
                    }
                    threadIndex = frameIndex;
                }
                boolean varIn;
                synchronized (sdkLock) {
                // mSdk is null once onDestroy has run, so returning here ends the worker thread.
                if (mSdk==null){
                    return ;
                }
                // Fills dInfo with edges, light type and focus need; the returned flag is what the
                // tip logic treats as a valid card.
                varIn = mSdk.cardDet(
                        cameraOrientation == 270 ?
                                rotateYUV420Degree180(dataBuffer, mPreviewWidth, mPreviewHeight): dataBuffer,
                        mPreviewWidth,
                        mPreviewHeight,
                        dInfo,
                        MIN_FOCUS_SCORE);
                }

                // Local copy, because onDestroy can set mHandler to null on another thread between
                // the check and the send.
                Handler handler = mHandler;
                if (handler==null){
                    return ;
                }
                // 边缘触发信息上报
                if (scanCallBack != null) {
                    // Sent for every processed frame, since scanCallBack is always set.
                    handler.sendEmptyMessage(EdgeUpdate);
                }
                // 边缘触发打点
                if (dInfo.topEdge || dInfo.bottomEdge || dInfo.rightEdge || dInfo.leftEdge) {
                    // Counts how many of the four edges are present; only the first frame with any
                    // edge is logged, with this count.
                    int endCount = 0;
                    if (dInfo.topEdge) {
                        endCount += 1;
                    }
                    if (dInfo.bottomEdge) {
                        endCount += 1;
                    }
                    if (dInfo.rightEdge) {
                        endCount += 1;
                    }
                    if (dInfo.leftEdge) {
                        endCount += 1;
                    }
                    if (hasEdgeCount == 0) {
                        hasEdgeCount += 1;
                        LogEngine.addOcrLog(LogBeanFactory.getBodyBean("hasEdge", LogEnum.LogLevel.I, "count", endCount + ""), true, isScanningFront);
                    }
                }
                // Tip selection once the card is in the frame: lightType 1 only logs. A lightType
                // other than -1 without a focus need shows the invalid-card tip when cardDet
                // returned false and the timer is unset or has expired. Otherwise the first pass
                // only starts the timer, and the too-dark tip is sent once the delay has passed;
                // for example, with tipsTime 0 the timer starts, and 3000 ms later ImageToDark is
                // sent and the delay becomes 4500 ms.
                if (dInfo.detected()) {
                    if (hasAllEdgeCount == 0) {
                        hasAllEdgeCount += 1;
                        LogEngine.addOcrLog(LogBeanFactory.getBodyBean("allEdge", LogEnum.LogLevel.I, "msg", "allEdge"), true, isScanningFront);
                        LogEngine.summitOcr();
                    }
                    long delay = isFirstTips ? 3000 : TIP_SLIP_TIME;
                    if (dInfo.lightType == 1) {
                        ULog.i("light is normal ");
                    } else if (dInfo.lightType != -1 && !dInfo.isNeedFocus) {
                        // 卡片未识别时提示
                        if (!varIn) {
                            if (tipsTime == 0 || System.currentTimeMillis() - tipsTime >= delay) {
                                isFirstTips = false;
                                tipsTime = System.currentTimeMillis();
                                handler.sendEmptyMessage(InvalidCard);
                            }
                        }
                    } else if (tipsTime != 0 && System.currentTimeMillis() - tipsTime >= delay) {
                        isFirstTips = false;
                        tipsTime = System.currentTimeMillis();
                        handler.sendEmptyMessage(ImageToDark);
                    } else if (tipsTime == 0) {
                        tipsTime = System.currentTimeMillis();
                    }
                }
                if (dInfo.isNeedFocus) {
                    // Requests focus on the guide-centre square whenever the detector reports the
                    // frame as blurred.
                    focusOnRect(camera, focusRect);
                }
            } else {
                try{
                    Thread.sleep(10);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        }
    }


    /**
     * Rotates a semi-planar YUV 4:2:0 frame by 180 degrees into a new array: the Y plane is
     * width*height bytes read backwards, and the interleaved chroma pairs follow. For a 4x2 frame,
     * size is 8 and total is 12: Y bytes 7 down to 0 fill indexes 0 to 7, then the pair at 10 and
     * 11 fills 8 and 9, and the pair at 8 and 9 fills 10 and 11. data must hold at least total
     * bytes.
     */
    private static byte[] rotateYUV420Degree180(byte[] data, int imageWidth, int imageHeight) {
        int size = imageWidth * imageHeight;
        int total = size * 3 / 2;
        byte[] yuv = new byte[total];
        // Rotate the Y luma
        int i = 0;
        for (int pos = size - 1; pos >= 0; pos--) {
            yuv[i] = data[pos];
            i++;
        }
        // Rotate the U and V color components, keeping the order inside each pair
        for (int pos = total - 1; pos >= size; pos -= 2) {
            yuv[i++] = data[pos - 1];
            yuv[i++] = data[pos];
        }
        return yuv;
    }



    /**
     * Created in onCreate, so the handler runs on the main looper; every UI change triggered by
     * the worker thread or the detector listener is routed through this switch.
     */
    @SuppressLint("HandlerLeak")
    private void initHandler() {
        mHandler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                switch (msg.what) {
                    case 1:
                        if (camera != null) {
                            try {
                                // Exceptions from autoFocus, for example while the preview is
                                // stopped, are printed and ignored, so a failed focus request
                                // never ends the screen.
                                camera.autoFocus(mAutoFocusCallback);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                        break;
                    case ImageToBright:
                        Log.e("OcrFragment", "ImageTo:图片过亮");
                        break;
                    case ImageToDark:
                        // The dark-image tip is skipped once detection has stopped, such as during
                        // an upload.
                        if (startDetect) {
                            showTipMessage(getStringSafely(R.string.super_to_dark));
                        }
                        break;
                    case InvalidCard:
                        if (isScanningFront) {
                            showTipMessage(getStringSafely(R.string.super_ocr_bank_first));
                        } else {
                            showTipMessage(getStringSafely(R.string.super_ocr_bank_second));
                        }
                        break;
                    case OCR_BACK:
                        isScanningFront = false;
                        isManual = false;
                        break;
                    case OCR_FRONT:
                        // Automatic detection path: the copy stored by detSuccess is uploaded and
                        // the laser line stops until rescan turns scanning back on.
                        hideAgreeLayout(12);
                        isManual = false;
                        bankPresenter.uploadBankCard(dInfo.frontBitmap);
                        mOverlay.setScanning(false);
                        break;
                    case CardDetected:
                        scanCallBack.onCardDetected(dInfo);
                        break;
                    case EdgeUpdate:
                        scanCallBack.onEdgeUpdate(dInfo);
                        break;
                }
            }
        };
    }

    /**
     * Releases a detector left in the static field by an earlier instance, then creates a fresh
     * one and a fresh DetectionInfo and starts the worker thread. The detector's init call is
     * deferred to onInitCamera, when the camera opens.
     */
    private void initSdk() {
        if (null != mSdk) {
            if (isOcrInitialize){
                mSdk.release();
                isOcrInitialize = false;
            }
            mSdk = null;
        }
        rotation = getActivity().getWindowManager().getDefaultDisplay().getRotation();
        mSdk = new OCRBank();
        dInfo = new DetectionInfo();
        isRunning = true;
        new Thread(this).start();
        LogEngine.addOcrLog(LogBeanFactory.getBodyBean("init", LogEnum.LogLevel.I, "msg", "into"), 1, isScanningFront);
    }

    /**
     * Besides finding views, this wires the flash toggle, the help button and the manual photo
     * button, and shows the agreement controls with the checkbox.
     */
    private void findView(View view) {
        previewFrame = (FrameLayout) view.findViewById(R.id.udcredit_preview_bank);
        tvFrontAndBackTips = (TextView) view.findViewById(R.id.udcredit_tv_front_back_tips_bank);
        vTips = view.findViewById(R.id.udcredit_layout_tips_bank);
        vDetecting = view.findViewById(R.id.udcredit_layout_detecting_bank);
        vBottom = view.findViewById(R.id.udcredit_layout_bottom_bank);
        tvTipLongTime = (TextView) view.findViewById(R.id.udcredit_tv_tip_long_time_bank);
        tvRight = (TextView) view.findViewById(R.id.udcredit_toolbar_tv_right);
        checkBox = (CheckBox) view.findViewById(R.id.udcredit_agree_check_box);
        layout_agree_top = (RelativeLayout) view.findViewById(R.id.udcredit_agree_layout_top_bank);
        layout_agree_bottom = (LinearLayout) view.findViewById(R.id.udcredit_agree_layout);
        layout_agree_top_tip = (LinearLayout) view.findViewById(R.id.udcredit_agree_layout_top_tip);
        layout_flash = (RelativeLayout) view.findViewById(R.id.udcredit_flash_layout_bank);
        checkBoxTop = (CheckBox) view.findViewById(R.id.udcredit_agree_check_box_top);
        tv_flash = (TextView) view.findViewById(R.id.udcredit_tv_ocr_flash);
        TextView tv_flash_tip = (TextView) view.findViewById(R.id.udcredit_tv_ocr_flash_tip);
        showScannerTip(tv_flash_tip, 12, true);
        tv_flash.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onFlash(camera, tv_flash);
            }
        });
        updateIcon(tv_flash);
        mIbHelp = (ImageButton) view.findViewById(R.id.udcredit_toolbar_ib_right);
        mIbHelp.setVisibility(View.VISIBLE);
        mIbHelp.setLayerType(View.LAYER_TYPE_HARDWARE, null);
        mIbHelp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                gotoHelp();
            }
        });
        photoBtn = (TextView) view.findViewById(R.id.udcredit_photo_btn_bank);
        photoBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                photoBtnClick(view);
            }
        });
        mHost.setShowAgree(true);
        mHost.isInitAgree = true;
        showAgree(view, checkBox, true, true);
    }

    /**
     * The current time is appended as a query parameter, so each visit requests a distinct
     * address.
     */
    private void gotoHelp() {

        String url = "https://static.ocr-help.example/id/ocrHelpCenter.html?time="+new Date().getTime();
        startActivity(WebActivity.getIntent(
                getActivity(),
                url,
                getResources().getString(R.string.super_help_title)));
    }


    /**
     * Layers are stacked in order: camera surface at the bottom, then the mask, then the overlay
     * with the laser line. The surface callback added here opens and closes the camera with the
     * surface's life, and the right toolbar button and photo button exist only when the component
     * enables manual OCR.
     */
    private void initLayout() {
        surfaceView = new SurfaceView(getActivity());
        surfaceView.setLayoutParams(new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        previewFrame.addView(surfaceView, surfaceView.getLayoutParams());

        mOverlayMask = new OverlayMaskView(mHost, null);
        mOverlayMask.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        mOverlayMask.isBlackBackground();
        mOverlayMask.startDetecting(false);
        previewFrame.addView(mOverlayMask);

        mOverlay = new OverlayView(getActivity(), null);
        mOverlay.setLaserLine(true);
        mOverlay.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        previewFrame.addView(mOverlay);

        SurfaceHolder holder = surfaceView.getHolder();
        holder.addCallback(mSurfaceCallback);

        if (mOcrComponent.isManualOCR()) {
            mHost.setRightButton(tvRight, getStringSafely(R.string.super_card_manual), 0, new SuperActivity.OnRightClickListener() {
                @Override
                public void click() {
                    mHost.showCardManual(bankPresenter.getResult());
                }
            });
        } else {
            mHost.setRightButton(tvRight, "", 0, null);
        }

        tv_flash.setVisibility(mOcrComponent.isOpenFlashlight() ? View.VISIBLE : View.GONE);
        photoBtn.setVisibility(mOcrComponent.isManualOCR() ? View.VISIBLE : View.INVISIBLE);
    }

    /**
     * Timeout task posted by onWaiting(true) with a 15-second delay; it resets the request time,
     * cancels the upload and offers a rescan. Any removeCallbacksAndMessages on mHandler before it
     * fires discards it.
     */
    private Runnable getLongTask() {
        return new Runnable() {
            @Override
            public void run() {
                // 15秒后显示长时间提示
                if (mHost != null) {
                    bankPresenter.setRequestTime(0);
                    bankPresenter.cancelUpload();
                    showLongTimeDialog(getStringSafely(R.string.super_long_time_tip));
                    startAnimation();
                }
            }
        };
    }


    private void showLongTimeDialog(String title) {
        // The help button is re-enabled before the host check, so it is usable again even if no
        // dialog can be shown.
        mIbHelp.setEnabled(true);
        mIbHelp.setClickable(true);
        if (mHost == null) {
            return;
        }
        LogEngine.addOcrLog(LogBeanFactory.getBodyBean("timeout",
                LogEnum.LogLevel.I,
                "msg",
                "time_out",
                "type",
                isManual ? "manual" : "ocr"), isScanningFront);
        // Not cancelable, so the user must choose between rescanning, which restores the tips view
        // and resumes detection, and finishing the host activity.
        AlertDialog.Builder builder = new AlertDialog.Builder(mHost);
        builder.setCancelable(false);
        builder.setTitle(title);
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

    /**
     * Clears every pending handler message, including the timeout task, before confirming with the
     * uploader.
     */
    private void showFloatBack() {
        tvTipLongTime.setVisibility(View.GONE);
        if (mHandler != null) {
            mHandler.removeCallbacksAndMessages(null);
        }
        bankPresenter.confirmAgree();
    }

    /**
     * Upload lifecycle callbacks; the field is initialised before onCreate passes it to the
     * BankCardUploader constructor.
     */
    private BankCardUploader.Listener mPresenterView = new BankCardUploader.Listener() {
        @Override
        public void onWaiting(boolean waiting) {
            // The help button is disabled while an upload is running and re-enabled by the result
            // callbacks or by tip messages.
            mIbHelp.setEnabled(false);
            mIbHelp.setClickable(false);
            if (waiting) {
                Runnable task = getLongTask();
                mHandler.postDelayed(task, 15 * 1000);
                vTips.setVisibility(View.INVISIBLE);
                vDetecting.setVisibility(View.VISIBLE);
            } else {
                // Also removes pending autofocus and tip messages, not only the timeout task.
                mHandler.removeCallbacksAndMessages(null);
                vTips.setVisibility(View.VISIBLE);
                vDetecting.setVisibility(View.INVISIBLE);
            }
        }

        @Override
        public void onUploadFailed(BaseResponse baseResponse) {
            // UI and retry work only happens while the fragment is attached, but isRecognition is
            // cleared in every case so the next detection can upload again.
            if (isAdded()) {
                vibratePhone(mOcrComponent.isOpenVibrate());
                if (baseResponse != null) {
                    LogEngine.addOcrLog(LogBeanFactory.getBodyBean("uploadFailed",
                            LogEnum.LogLevel.W,
                            "msg",
                            baseResponse.getRet_msg(),
                            "ret_code",
                            baseResponse.getRet_code()), isScanningFront);
                }
                // Code 900002 is shown with the local network-error text; any other non-null
                // response is shown through FormatMessage.
                if (baseResponse != null && baseResponse.getRet_code().equals("900002")) {
                    showTipMessage(FormatMessage.getInstance()
                            .formatMessage("900002", getStringSafely(R.string.super_net_error)));
                } else if (baseResponse != null) {
                    showTipMessage(FormatMessage.getInstance().formatMessage(baseResponse));
                }
                bankPresenter.setRequestTime(0);
                rescan();
            }
            isRecognition = false;
            mIbHelp.setEnabled(true);
            mIbHelp.setClickable(true);
            startAnimation();
        }

        @Override
        public void onFrontSend(BaseResponse baseResponse) {
            // Only handled while visible and still on the front side. Success cancels the right
            // button and finishes; on failure code 500003 is shown as 410004 and other codes as
            // they are, then scanning resumes. Exceptions here, such as a null return code, are
            // printed and the flags below are still reset.
            if (isAdded() && isVisible()) {
                if (isScanningFront) {
                    vibratePhone(mOcrComponent.isOpenVibrate());
                    try {
                        if (baseResponse.isSuccess()) {
                            mHost.cancelRightButton(tvRight);
                            finishOCR();
                        } else {
                            if ("500003".equals(baseResponse.getRet_code())) {
                                showTipMessage("410004:" + getStringSafely(R.string.super_detect_failed));
                                DebugLog.e(baseResponse.getRet_msg());
                                startAnimation();
                                rescan();
                            } else {
                                showTipMessage(baseResponse.getRet_code() + ":" + getStringSafely(R.string.super_detect_failed));
                                DebugLog.e(baseResponse.getRet_msg());
                                startAnimation();
                                rescan();
                            }
                        }
                        if (!baseResponse.isSuccess()) {
                            LogEngine.addOcrLog(LogBeanFactory.getBodyBean("identifyFailed",
                                    LogEnum.LogLevel.E,
                                    "msg",
                                    "identifyFailed",
                                    "retMsg",
                                    "identifyFailed",
                                    "ret_code",
                                    baseResponse.getRet_code(),
                                    "type",
                                    isManual ? "manual" : "ocr"), isScanningFront);
                        }
                        if (!baseResponse.isSuccess()) {
                            rescan();
                        }
                        hideLongTimeDialog();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
            isRecognition = false;
            mIbHelp.setEnabled(true);
            mIbHelp.setClickable(true);
        }

        // On failure the retry count chooses the reaction: at 3 a blocking dialog stops detection
        // until acknowledged, at 5 a tip with code 410003, then code 410006 shows the server
        // message and 500003 is shown as 410003. Every failure logs identifyFailed and resumes
        // scanning.
        public void onBackSend(BaseResponse baseResponse) {
            vibratePhone(mOcrComponent.isOpenVibrate());
            isRecognition = false;
            mIbHelp.setEnabled(true);
            mIbHelp.setClickable(true);
            if (baseResponse.isSuccess()) {
                // The preview is hidden before confirmation so no further frames are shown once
                // the back side is accepted.
                surfaceView.setVisibility(View.INVISIBLE);
                showFloatBack();
            } else {
                startAnimation();
                rescan();
                if (bankPresenter.getRetryCount() == 3) {
                    showTipsDialog(getStringSafely(R.string.super_ocr_bank_second_failed));
                } else if (bankPresenter.getRetryCount() == 5) {
                    showTipMessage("410003:" + getStringSafely(R.string.super_detect_failed));
                    rescan();
                } else if (baseResponse.getRet_code().equals("410006")) {
                    showTipMessage(baseResponse.getRet_code() + ":" + baseResponse.getRet_msg());
                    rescan();
                } else if ("500003".equals(baseResponse.getRet_code())) {
                    showTipMessage("410003:" + getStringSafely(R.string.super_detect_failed));
                    DebugLog.e(baseResponse.getRet_msg());
                    rescan();
                } else {
                    showTipMessage(baseResponse.getRet_code() + ":" + getStringSafely(R.string.super_detect_failed));
                    rescan();
                }
                LogEngine.addOcrLog(LogBeanFactory.getBodyBean("identifyFailed",
                        LogEnum.LogLevel.E,
                        "msg",
                        "identifyFailed",
                        "retMsg",
                        "identifyFailed",
                        "ret_code",
                        baseResponse.getRet_code(),
                        "type",
                        isManual ? "manual" : "ocr"), isScanningFront);
            }
            hideLongTimeDialog();
        }

        // Milliseconds elapsed since expendTimeStart.
        public long getExpendTime() {
            return new Date().getTime() - expendTimeStart;
        }

        @Override
        public void onConfigBack(BaseResponse baseResponse) {
            try {
                // A missing or non-numeric configValue throws and is swallowed, leaving the
                // current config. A changed value closes and reopens the camera, resets the preview
                // top margin and is saved for the next onCreate.
                JSONObject jsonObject = new JSONObject(baseResponse.toJson());
                String cameraConfigRes = jsonObject.getString("configValue");
                if (!TextUtils.isEmpty(cameraConfigRes)) {
                    Integer configValue = Integer.valueOf(cameraConfigRes);
                    if (configValue.intValue() != OCRBankFragment.this.cameraConfig){
                        OCRBankFragment.this.cameraConfig = configValue;
                        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams)previewFrame.getLayoutParams();
                        params.topMargin =0;
                        previewFrame.setLayoutParams(params);
                        closeCamera();
                        // If the surface is not ready yet, surfaceCreated will open the camera
                        // with the new config later.
                        if (surfaceView.getHolder().getSurface().isValid()) {
                            initCamera(surfaceView.getHolder());
                        }
                        rescan();
                        Utils.saveSharedPref(mHost,CAMERA_SIZE_CONFIG,String.valueOf(configValue));
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };

    /**
     * Re-enables detection and the laser line; because isFirstTips is cleared and tipsTime set to
     * now, the next tip waits the full 4500 ms.
     */
    private void rescan() {
        startDetect = true;
        mOverlay.setScanning(true);
        isFirstTips = false;
        tipsTime = System.currentTimeMillis();
    }

    /**
     * Sets detectTimeout, which blocks frame forwarding while the dialog is up. On OK, a retry
     * count of 3 clears the block and rescans, 5 finishes the host, and any other count only
     * closes the dialog, leaving detectTimeout set.
     */
    private void showTipsDialog(String title) {
        if (isAdded()) {
            detectTimeout = true;
            AlertDialog.Builder builder = new AlertDialog.Builder(mHost);
            builder.setCancelable(false);
            builder.setTitle(title);
            builder.setPositiveButton(getStringSafely(R.string.super_ok), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                    if (bankPresenter.getRetryCount() == 3) {
                        detectTimeout = false;
                        dialog.cancel();
                        vDetecting.setVisibility(View.INVISIBLE);
                        vTips.setVisibility(View.VISIBLE);
                        rescan();
                    } else if (bankPresenter.getRetryCount() == 5) {
                        mHost.finish();
                    }
                }
            });
            builder.show();
        }
    }

    /**
     * Ties the camera to the surface: opened once the surface exists and closed when it goes away,
     * for example when leaving for the manual camera screen.
     */
    private SurfaceHolder.Callback mSurfaceCallback = new SurfaceHolder.Callback() {
        @Override
        public void surfaceCreated(final SurfaceHolder holder) {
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

    /**
     * Opens the camera, lays out the preview and requests autofocus 1.5 s later. On any failure
     * the camera is closed and the error logged; the first failure shows the permission-denied
     * dialog, and later ones show a toast and return an authority-failure response to the host.
     */
    void initCamera(SurfaceHolder holder) {
        try {
            openCamera(holder);
            // When openCamera returned early for a permission request, cameraSize is still null on
            // first use and setCameraParameter does nothing; onPermissionSucceed reruns this
            // method.
            setCameraParameter(rotation);
            mHandler.sendEmptyMessageDelayed(1, 1500);
        } catch (Exception e) {
            closeCamera();
            LogEngine.addOcrLog(LogBeanFactory.getBodyBean("cameraError",
                    LogEnum.LogLevel.I,
                    "msg",
                    e.getMessage(),
                    "isFirst",
                    String.valueOf(firstCameraFail)),
                    1, isScanningFront);
            e.printStackTrace();
            if (firstCameraFail) {
                firstCameraFail = false;
                showPermissionDeniedDialog(Manifest.permission.CAMERA);
            } else {
                ToastUtil.show(getActivity(), "启动相机失败，请重启手机再试", Toast.LENGTH_SHORT);
                BaseResponse baseResponse = new BaseResponse(BaseResponse.ResponseError.AUTHORITY_FAILD);
                mHost.optionBack(Activity.RESULT_OK, baseResponse.toJson());
            }
        }
    }

    private void openCamera(SurfaceHolder holder) throws Exception {
        // When requestPermission returns true, no camera is opened here; onPermissionSucceed calls
        // initCamera again.
        if (permissionTimes == 0) {
            permissionTimes++;
            if (PermissionTool.requestPermission(this,
                    new String[]{Manifest.permission.READ_PHONE_STATE,
                            Manifest.permission.WRITE_EXTERNAL_STORAGE,
                            Manifest.permission.READ_EXTERNAL_STORAGE,
                            Manifest.permission.CAMERA}, PERMISSION_REQUEST_CODE)) {
                return;
            }
        } else if (PermissionTool.requestPermission(this,
                new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.CAMERA}, PERMISSION_REQUEST_CODE)) {
            return;
        }
        if (null !=camera){
            return;
        }
        holder.setKeepScreenOn(true);

        Camera.CameraInfo info = new Camera.CameraInfo();
        camera = Utils.openCamera(false, info);
        // A null camera or a failed permission check throws, which sends initCamera into its
        // failure path.
        if (camera == null || !isHasPermission(camera)) {
            throw new Exception("no camera");
        }
        camera.setPreviewDisplay(holder);
        int degrees = 0;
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
                break;
        }
        // Display orientation from sensor and screen rotation: a sensor at 90 with ROTATION_0
        // gives (90 - 0 + 360) % 360 = 90, and with ROTATION_90 it gives 0.
        int camOrientation = (info.orientation - degrees + 360) % 360;
        camera.setDisplayOrientation(camOrientation);
        Camera.Parameters parameters = camera.getParameters();
        // getPreviewSize returns null when no 4:3 size exists; the resulting exception is caught
        // in initCamera.
        Camera.Size size = getPreviewSize(parameters);
        parameters.setPreviewSize(size.width, size.height);
        parameters.setFocusMode(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE);
        parameters.setWhiteBalance(Camera.Parameters.WHITE_BALANCE_AUTO);
        parameters.setZoom(0);

        camera.setParameters(parameters);
        // The detector, the rotation helper and the focus square all use these preview dimensions.
        mPreviewWidth = size.width;
        mPreviewHeight = size.height;
        cameraSize = new Size(size.width, size.height);
        cameraOrientation = info.orientation;
        camera.setPreviewCallback(mPreviewCallback);
        parameters = camera.getParameters();
        int bufferSize = size.width * size.height;
        // Bytes per pixel come from integer division of the format's bit count, then times three;
        // for a 12-bit format 12 / 8 is 1, so a 1280x960 preview gives 1280 * 960 * 1 * 3 =
        // 3686400 bytes.
        bufferSize = bufferSize * (ImageFormat.getBitsPerPixel(parameters.getPreviewFormat()) / 8) * 3;
        byte[] callbackBuffer = new byte[bufferSize];
        camera.setParameters(parameters);
        camera.addCallbackBuffer(callbackBuffer);
        // The detector is initialised and its listener set before startPreview, so it is ready for
        // the first frame.
        onInitCamera();
        camera.startPreview();
    }

    /**
     * Runs each time a camera opens, and sets isOcrInitialize so onDestroy and initSdk know to
     * release.
     */
    void onInitCamera() {
        mSdk.init(getActivity());
        mSdk.setOcrDetListener(ocrDetListener);
        isOcrInitialize = true;
    }

    /**
     * Sizes the preview to the sensor aspect, sets the detector's region and guide frame,
     * positions the tips, detecting and bottom views around the guide, and builds the focus
     * square. It returns at once if no camera size is known yet.
     */
    void setCameraParameter(int displayRotation) {
        if (cameraSize == null) {
            return;
        }
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) surfaceView.getLayoutParams();
        // The preview height is the view width scaled by the sensor ratio: a 1080-pixel width with
        // a 1280x960 preview gives 1080 * 1280 / 960 = 1440.
        layoutParams.height = surfaceView.getWidth() * cameraSize.width / cameraSize.height;
        surfaceView.setLayoutParams(layoutParams);
        // With a preview height of 960, top is 96 and height is 624, so the region starts at y =
        // 96 + 48 = 144 and spans 960 by 624.
        int top = mPreviewHeight/10;
        int height = (int)(mPreviewHeight*0.65f);

        Rect rect = new Rect();
        mSdk.setRoi(0,(int)(top+mPreviewHeight*0.05),mPreviewHeight,height);//设置rect时候需要将mPreviewHeight <==> mPreviewWidth
        // Fills rect with the guide frame in view coordinates, which the overlay, the mask and the
        // layout below all use.
        mSdk.getFrame(layoutParams.height, surfaceView.getWidth(), mPreviewWidth, mPreviewHeight, mFrameOrientation, rect);
        mOverlay.setCameraPreviewRect(new Rect(surfaceView.getLeft(), surfaceView.getTop(), surfaceView.getRight(), surfaceView.getBottom()));
        mOverlay.setGuideAndRotation(rect, displayRotation);
        mOverlayMask.setGuideAndRotation(rect);
        // 随卡片矩形改变上边框和动画的高度
        int[] location = new int[2];
        toolBar.getLocationOnScreen(location);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        // Ends the detecting view at the guide's bottom measured below the toolbar, plus a twelfth
        // of the region height, 52 pixels in the 960 example.
        params.height = rect.bottom - location[1] - toolBar.getHeight() + height / 12;
        vDetecting.setLayoutParams(params);

        layoutParams3 = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams3.height = rect.bottom - location[1] - toolBar.getHeight() + height / 12;
        // 30 dp converted to pixels with the screen density.
        layoutParams3.topMargin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 30, getResources().getDisplayMetrics());
        vTips.setLayoutParams(layoutParams3);

        RelativeLayout.LayoutParams params2 = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        params2.topMargin = rect.bottom + height / 12;
        params2.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        vBottom.setLayoutParams(params2);

        if (!checkBox.isChecked()) {
            layout_agree_top.setVisibility(View.VISIBLE);
        }


        if (!checkBox.isChecked()) {
            layout_agree_top.setVisibility(View.VISIBLE);
        }

        // 调焦rect
        if (focusRect == null) {
            focusRect = new Rect();
        }
        // Maps the guide centre from view pixels to preview pixels by scaling with preview height
        // over view width, since the rotated preview height lies across the view width. A centre
        // of (540, 700) with height 960 and width 1080 gives (480, 622), so the square spans 380
        // to 580 by 522 to 722.
        int width = rect.centerX() * mPreviewHeight / surfaceView.getWidth();
        int height1 = rect.centerY() * mPreviewHeight / surfaceView.getWidth();
        int squareLength = 100;
        focusRect.left = width - squareLength;
        focusRect.top = height1 - squareLength;
        focusRect.right = width + squareLength;
        focusRect.bottom = height1 + squareLength;
        camera.startPreview();
        disagree(checkBox);
        // Scanning is only shown when detection is enabled, for example after the user has agreed.
        if (startDetect) {
            mOverlay.setScanning(true);
        }
    }

    /**
     * isOn is set before onFlash is called while the camera is still open. The finally block
     * clears camera even when release throws, so openCamera can open a new one.
     */
    void closeCamera() {
        isOn = true;
        onFlash(camera,tv_flash);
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
        }finally {
            camera = null;
        }

    }

    /**
     * Forwards frames only while detection is enabled and no retry dialog is up; null or one-byte
     * frames are ignored, and errors are printed so that one bad frame does not stop the callback.
     */
    private Camera.PreviewCallback mPreviewCallback = new Camera.PreviewCallback() {
        @Override
        public void onPreviewFrame(byte[] data, Camera camera) {
            if (startDetect && !detectTimeout) {
                if (null != data && data.length > 1) {
                    try {
                        onPreviewBack(data);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        }
    };

    /**
     * After a successful focus, cancelAutoFocus returns the camera to its continuous-picture focus
     * mode.
     */
    private Camera.AutoFocusCallback mAutoFocusCallback = new Camera.AutoFocusCallback() {
        @Override
        public void onAutoFocus(boolean success, Camera camera) {
            if (success) {
                try {
                    camera.cancelAutoFocus();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    };

    /**
     * Sorts the supported sizes by width, widest first, in place, and returns the first exactly
     * 4:3 size, or null if none: 1280x960 passes because 1280 * 3 and 960 * 4 are both 3840.
     */
    protected Camera.Size getPreviewSize(Camera.Parameters parameters) {
        List<Camera.Size> localSizes = parameters.getSupportedPreviewSizes();
        Collections.sort(localSizes, new Comparator<Camera.Size>() {
            @Override
            public int compare(Camera.Size o1, Camera.Size o2) {
                return o2.width - o1.width;
            }
        });
        Iterator<Camera.Size> localIterator = localSizes.iterator();
        Camera.Size size = null;
        while (true) {
            if (!localIterator.hasNext())
                return null;
            size = (Camera.Size) localIterator.next();
            if (size.width * 3 == size.height * 4)
                break;
        }
        return size;
    }

    /**
     * Posting with a 1 ms delay puts the update on the view's queue, so callers on the handler
     * need not touch the text view directly; the tip hides itself after 1500 ms, and the help
     * button is re-enabled first.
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


    @Override
    public void onPermissionSucceed() {
        initCamera(surfaceView.getHolder());
    }

    /**
     * Main-thread hooks fed by handleMessage and onPreviewBack for first-frame orientation, edge
     * updates and card sides.
     */
    interface ScanCallBack {
        void onFirstFrame(int orientation);

        void onEdgeUpdate(DetectionInfo detectionInfo);

        void onCardDetected(DetectionInfo detectionInfo);
    }

    @Override
    public void onDestroyView() {
        mIbHelp.setLayerType(View.LAYER_TYPE_NONE, null);
        if (dInfo!=null){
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
    public void agreeChange(boolean agree) {
        checkBox.setChecked(agree);
        checkBoxTop.setChecked(agree);
        startDetect = agree;
        if (agree) {
            agreeCurrentTime = System.currentTimeMillis();
            opCamera = false;
            tvFrontAndBackTips.setVisibility(View.INVISIBLE);
            layout_agree_top_tip.setVisibility(View.INVISIBLE);
            showAgreeAnimator(layout_agree_top, layout_agree_bottom, layout_flash);
            mOverlay.setScanning(true);
            mOverlayMask.startDetecting(true);
        } else {
            tvFrontAndBackTips.setVisibility(View.INVISIBLE);
            layout_flash.setVisibility(View.INVISIBLE);
            layout_agree_top.setVisibility(View.VISIBLE);
            layout_agree_bottom.setVisibility(View.INVISIBLE);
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
    public void onDetectChange(boolean detect) {
        super.onDetectChange(detect);
        startDetect = detect;
    }


    /**
     * Allowed only while detecting, when no manual camera is already open and the view exists, and
     * only if the agreement checkbox is visible and checked. The camera is closed before the
     * manual screen starts so that screen can open it, and opCamera blocks repeat taps until
     * onResume.
     */
    private void photoBtnClick(View view) {
        // 只有在识别中且未进入拍照时才可进入手动拍照
        if (startDetect && !opCamera && getView() != null) {

        } else {
            return;
        }
        CheckBox isAgree = (CheckBox) getView().findViewById(R.id.udcredit_agree_check_box);
        if (isAgree == null || isAgree.getVisibility() != View.VISIBLE || !isAgree.isChecked()) {
            ToastUtil.show(mHost, getStringSafely(R.string.super_no_agree), Toast.LENGTH_SHORT);
            return;
        }
        opCamera = true;
        closeCamera();
        CameraPortraitActivity.setOnCameraPortraitCallback(callback);
        Intent intent = new Intent(getActivity(), CameraPortraitActivity.class);
        intent.putExtra("isFront", isScanningFront);
        intent.putExtra("support_album", mOcrComponent.isOpenLocalAlbum());
        intent.putExtra("camera_component", 12);
        intent.putExtra("camera_sub_title", getResources().getString(R.string.super_bank_photo_tip));
        intent.putExtra("camera_title", isScanningFront ? getResources().getString(R.string.super_bank_front) : getResources().getString(R.string.super_bank_back));
        startActivityForResult(intent, 99);
    }

    /**
     * Decodes the bytes twice: one bitmap is uploaded and the other kept in bmFront for recycling.
     * Detection stops and manual mode is set for either side, but only the front side is uploaded
     * here.
     */
    private void picFront(byte[] frameBytes) {
        try {
            Bitmap bitmap = BitmapFactory.decodeByteArray(frameBytes, 0, frameBytes.length);
            startDetect = false;
            isManual = true;
            LogEngine.addManualLog(LogBeanFactory.getBodyBean("manual_" + (isScanningFront ? "front" : "back"),
                    LogEnum.LogLevel.I,
                    "isFront",
                    String.valueOf(isScanningFront)), 0);
            if (isScanningFront) {
                bmFront = BitmapFactory.decodeByteArray(frameBytes, 0, frameBytes.length);
                hideAgreeLayout(12);
                tvTipLongTime.setVisibility(View.GONE);
                bankPresenter.uploadBankCard(bitmap);
                mOverlay.setScanning(false);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * frameIndex is incremented outside threadLock before the copy; the worker picks up the frame
     * on its next poll.
     */
    private void onPreviewBack(byte[] data) {
        frameIndex += 1;
        if (mFirstPreviewFrame) {
            mFirstPreviewFrame = false;
            // The frame orientation is fixed at 90 degrees on the first frame, whatever the device
            // rotation.
            mFrameOrientation = Surface.ROTATION_90;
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
     * Same ending as showFloatBack: hides the preview and any tip, discards pending handler work
     * such as the timeout, then confirms with the uploader.
     */
    private void finishOCR() {
        surfaceView.setVisibility(View.INVISIBLE);
        tvTipLongTime.setVisibility(View.GONE);
        if (mHandler != null) {
            mHandler.removeCallbacksAndMessages(null);
        }
        bankPresenter.confirmAgree();
    }
}
