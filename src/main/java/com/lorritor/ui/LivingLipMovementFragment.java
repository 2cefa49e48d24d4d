/*
 * Runs a front-camera lip-movement liveness check with a spoken six-digit code. openCamera picks
 * the preview size, lays out the views and starts a FaceAr instance. Preview frames are copied
 * into a shared buffer, and two background threads read it: run checks face count and face size,
 * and SmileRunnable polls lipDetect for lip frames. After the user agrees and taps record, a
 * five-second countdown records audio. One lip frame is then chosen, and LivingPresenter uploads
 * the photo, then the WAV file, then requests the lip check with valid_code, in that order. Worker
 * threads reach the UI only through handler messages, and lockObject guards the frame buffer and
 * every SDK call.
 */
package com.lorritor.ui;

import android.Manifest;
import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Activity;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.ImageFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.hardware.Camera;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.text.format.DateFormat;
import android.util.Log;
import android.util.SparseArray;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.SurfaceHolder;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.view.ViewCompat;

import com.lorritor.LivingListener;
import com.lorritor.LivingPresenter;
import com.lorritor.R;
import com.lorritor.component.LivingLipMovementComponent;
import com.lorritor.module.BaseResponse;
import com.lorritor.module.SendFileResponse;
import com.lorritor.ulog.LogBeanFactory;
import com.lorritor.ulog.LogEngine;
import com.lorritor.ulog.LogEnum;
import com.lorritor.util.AudioUtil;
import com.lorritor.util.DebugLog;
import com.lorritor.util.FVSdk;
import com.lorritor.util.FormatMessage;
import com.lorritor.util.PermissionTool;
import com.lorritor.util.ScreenAdapter;
import com.lorritor.util.Size;
import com.lorritor.util.ToastUtil;
import com.lorritor.util.ULog;
import com.lorritor.widget.CircleAnimationView;
import com.lorritor.widget.CircleSurfaceView;
import com.lorritor.widget.CircleSurfaceViewOver;
import com.google.gson.Gson;
import com.garlevel.face.FaceAr;
import com.garlevel.face.FaceInfo;
import com.garlevel.face.LLBitmap;
import com.garlevel.face.LLog;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 活体对嘴
 * {@link LivingLipMovementFragment}
 */
public class LivingLipMovementFragment extends BaseFragment implements com.lorritor.LivingListener, Runnable {

    private static final String TAG = "LivingLipMovementFragment";
    private CircleAnimationView circleAnimationView;
    private TextView tvNumberCount;
    private int count;
    private LLBitmap bestBitmap;
    private Thread timeCountDownThread;
    /**
     * Bounds on the face size as a fraction of preview height, checked in run. With a
     * 480-pixel-high preview, a face of 200 gives 0.417, which is normal. A face of 300 gives
     * 0.625, which counts as too close.
     */
    public static float MIN_FACE_SIZE_PERCENT = 0.4f;
    public static float MAX_FACE_SIZE_PERCENT = 0.6f;
    /**
     * Message codes for handler. Worker threads, the countdown thread and the face listener post
     * these, and handleMessage acts on them on the handler's thread.
     */
    private static final int FACE_GET_FAIL = 10012;
    private static final int FACE_BEST_FAIL = 10011;
    private static final int FACE_ERROR = 10002;//返回错误信息
    private static final int FACE_EXIT = 10009;//人脸消失

    /**
     * Static, so the count is shared across fragment instances. FACE_OUT increments it, and start
     * and restart set it back to zero.
     */
    public static int faceOutTimes = 0;
    private static final int FACE_OUT = 10007; // 人脸超出边框
    private static final int FACE_MAX_OUT = 10014;
    private static final int FACE_MIN_OUT = 10015;
    private static final int FACE_COUNT_DOWN = 10016;
    private static final int FACE_LIP_SUCCESS = 10017;
    private static final int FACE_COUNT_END = 10018;
    private static final int FACE_RESTART = 10019;
    private static final int FACE_HAS = 10020;
    private static final int FACE_HAS_MUTIL = 10021;
    /**
     * Upper bound on lipBitmaps. When it is full, FACE_LIP_SUCCESS drops the oldest entry before
     * adding the new one.
     */
    private static final int lipBitmapMax = 6;

    /**
     * Output holder that mSdk.lipDetect fills. Each successful detection adds its bitmap reference
     * to lipBitmaps.
     */
    private LLBitmap lipLLBitmap;
    private List<Bitmap> lipBitmaps;
    /**
     * Gates SmileRunnable. Lip frames are collected only between startRecord and stopRecord,
     * restart or onDetectChange(false).
     */
    private boolean isLipDetecting;
    private List<TextView> tvNumbers;
    /**
     * Holds six distinct digits, in the order they are shown in tvNumbers.
     */
    private List<Integer> randoms;

    /**
     * Set by onResume and onPause. The FACE_GET_FAIL toast is shown only while this is true.
     */
    private boolean isActionActive = true; // activity是否处于活动状态
    private boolean mIsStarted;
    public static int timeOutTimes = 0;

    private RelativeLayout layout_agree_top; //同意区域（顶部）
    private LinearLayout layout_agree_bottom;//同意布局（底部）
    private TextView tvLongTimeTip;
    private CheckBox checkBox; //同意区域
    private CheckBox checkBoxTop; //同意区域（顶部）
    private TextView tv_save; //存页面
    private CircleSurfaceView surfaceView;//圆形surfaceView
    private CircleSurfaceViewOver surfaceViewOver;//动态环形Surface
    private FrameLayout layoutPreview;
    private RelativeLayout layoutRecord;
    private LinearLayout layoutRecordButton;
    private LinearLayout layoutRecordNumber;
    private ImageButton ibRecord;
    private FrameLayout ibRecordBackground;
    private TextView tvRecordStart;
    private TextView textViewTest;

    /**
     * 是否同意
     */
    private boolean isAgreement;
    /**
     * One-shot flag that lets the next FACE_HAS show the record layouts. It is re-armed on
     * disagreement and after FACE_ERROR.
     */
    private boolean isHasFaceChange;
    /**
     * Stays zero until the first frame after isStart arrives. That frame only sets this value and
     * is dropped; every later frame goes to onPreview.
     */
    private long nextTime = 0;
    /**
     * Time of the last accepted focusOnRect call. Calls within 1500 ms of it return at once.
     */
    private long beforeAutoFocusTime = 0; // 上一次自动对焦的时间

    /**
     * Timestamps of the previous camera frame and the previous detection pass. Their differences
     * feed the rolling averages in cameraUseTime and useTime.
     */
    private long cameraTimeBefore;//相机时间
    private long timeBefore;//上一次循环的时间
    private FrameLayout tipLayout; //提示布局
    private TextView tvIdentifyStep; //提示信息
    private ImageView iv_identify;//人脸对准框
    private FrameLayout maskBackground;

    private Gson gson;
    private String living_photo;
    private String valid_code;
    private String living_voice;

    /**
     * The first camera failure shows a permission dialog. A later failure ends the flow with
     * AUTHORITY_FAILD.
     */
    private boolean firstCameraFail = true; // 是否是第一次打开相机失败，第二次失败则视为权限问题

    private Camera mCamera;
    /**
     * 是否预览成功
     */
    private boolean isCameraOpen = false;

    /**
     * isStart and isDetecting together form the isHackLive argument of faceDet. isRestarting stops
     * onLoseFace from posting FACE_OUT again until FACE_RESTART clears it.
     */
    private boolean isStart = false;
    private boolean isRestart = false;

    private boolean isDetecting = false;
    private boolean isRestarting = false;

    private int mLiveType = 11;

    /**
     * Static, so every instance uses one SDK object. initSdkOnly creates it and releaseSdk clears
     * it; both detection loops return once it is null.
     */
    private static FaceAr mSdk;

    /**
     * syncObject guards SDK creation. lockObject guards the frame buffer, frameIndex and every SDK
     * call. openCamera holds lockObject while initSdk runs, so no detection call sees an SDK half
     * way through reinitialising.
     */
    private static final Object syncObject = new Object(); // sync object
    /**
     * Latest preview frame. It is allocated on the first frame with that frame's length and
     * overwritten in place after that.
     */
    private byte[] data;
    private FaceInfo faceInfo;
    private Size previewSize;
    private int surfaceWidth;//预览宽度
    private int surfaceHeight;//预览高度
    private boolean isRunning = false;

    private boolean isFirst = true; //是否是刚开始
    /**
     * frameIndex counts copied frames and threadIndex records the last one run consumed. Detection
     * happens only while threadIndex < frameIndex, so frames that arrive during a detection pass
     * are skipped, not queued.
     */
    private int frameIndex = 0; // 相机数据帧的下标
    private int threadIndex = 0; // 线程数据帧的下标
    private int cameraUseTimeIndex = 0;
    private int useTimeIndex = 0;

    private static final Object lockObject = new Object();
    /**
     * Ring buffers of the last 20 intervals in milliseconds. The average always divides by 20, so
     * empty slots count as zero: after five frames 33 ms apart the average is 165 / 20 = 8.25.
     */
    private int[] cameraUseTime = new int[20];
    private int[] useTime = new int[20];

    private static boolean isFaceInitialize = false;
    private boolean isLiveSucceed = false;
    private boolean isChangeMicrophone; //是否正在重新开始

    /**
     * Window of up to five recent frames, with key 0 the oldest and key 4 the newest. It stores
     * the array that the camera callback passed in, not the copy held in data.
     */
    private SparseArray<byte[]> sparseArray = new SparseArray<>();
    private LivingPresenter presenter;
    private LivingLipMovementComponent mLivingLipComponent;
    /**
     * Counts of too-large and too-small faces. They grow by one per out-of-range frame and reset
     * only after reaching 15.
     */
    private int max_face_count = 0;
    private int min_face_count = 0;
    /**
     * true 大小正确
     * false 大小错误
     */
    private boolean faceSizeNormal = true;
    private SmileRunnable mSmileRunnable;
    private boolean isSmileRunning;

    private DialogInterface.OnClickListener listener = new DialogInterface.OnClickListener() {
        @Override
        public void onClick(DialogInterface dialog, int which) {
        }
    };
    /**
     * When true, restart keeps the current digits instead of drawing new ones.
     */
    private boolean hasMultiFace;
    private boolean isRecording;
    /**
     * Multi-face frame counter. Every fifth multi-face frame posts FACE_ERROR.
     */
    private int mutilFaceIndex; // 检测多人脸得数量

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Screen scaling is set up with a base width of 720 before the layout is inflated.
        ScreenAdapter.setup(mHost.getApplication());
        ScreenAdapter.match(mHost.getApplicationContext(), 720.0f, 1, 0);
        return inflater.inflate(R.layout.udcredit_fragment_live_lip_movment, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initComponent();
        initLayout(view);
    }


    @Override
    public void onResume() {
        super.onResume();
        isActionActive = true;
        // Registers the surface callback on each resume, so a recreated surface reopens the camera
        // through surfaceCreated.
        surfaceView.getHolder().addCallback(callback);
        if (!mIsStarted) {
            mIsStarted = true;
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        isActionActive = false;
        // Clearing this flag ends the SmileRunnable loop.
        isSmileRunning = false;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The loop flags are cleared first so the worker threads stop. The SDK is then released
        // under lockObject before the camera, and the best bitmap is recycled last.
        isSmileRunning = false;
        isRunning = false;
        isStart = false;
        ToastUtil.cancel();
        LLog.clearLogCache();//清除无用数据缓存
        releaseSdk();
        releaseCamera();
        LogEngine.addLiveLog(LogBeanFactory.getBodyBean("originalPixel", LogEnum.LogLevel.I, "size", mPreviewWidth + "x" + mPreviewHeight), 1);
        LogEngine.addLiveLog(LogBeanFactory.getBodyBean("closed", LogEnum.LogLevel.W, "msg", "closed"), 1);
        if (bestBitmap != null && bestBitmap.bitmap != null) {
            bestBitmap.bitmap.recycle();
            bestBitmap.bitmap = null;
            bestBitmap = null;
        }
    }

    /**
     * The component travels in the arguments Bundle. initComponent reads it back and falls back to
     * a default component when it is absent.
     */
    public static LivingLipMovementFragment newInstance(LivingLipMovementComponent livingLipMovementComponent) {
        LivingLipMovementFragment fragment = new LivingLipMovementFragment();
        Bundle args = new Bundle();
        args.putParcelable("component", livingLipMovementComponent);
        fragment.setArguments(args);
        return fragment;
    }

    private void initComponent() {
        mLivingLipComponent = getArguments().getParcelable("component");
        if (mLivingLipComponent == null) {
            mLivingLipComponent = new LivingLipMovementComponent();
        }
        // The presenter takes this fragment as its listener. Upload results come back through
        // onPostSendBestLiving, onPostSendAudio and onPostLipDetect.
        presenter = new LivingPresenter(mHost, mLivingLipComponent, this);
        gson = new Gson();
    }

    // 初始化布局
    private void initLayout(View view) {
        //活体主页面
        layout_agree_top = (RelativeLayout) view.findViewById(R.id.udcredit_agree_layout_top_lip);//同意
        // Binds the views, draws the first digits and then either waits for agreement or starts
        // detection at once. The digit views must be bound before resetRandom, which writes into
        // them.
        layout_agree_bottom = (LinearLayout) view.findViewById(R.id.udcredit_agree_layout);
        tvLongTimeTip = view.findViewById(R.id.udcredit_tv_tip_long_live);
        checkBox = (CheckBox) view.findViewById(R.id.udcredit_agree_check_box);
        checkBoxTop = (CheckBox) view.findViewById(R.id.udcredit_agree_check_box_top);
        tv_save = (TextView) view.findViewById(R.id.udcredit_tv_save_live);

        surfaceView = (CircleSurfaceView) view.findViewById(R.id.udcredit_surfaceView_live);
        surfaceViewOver = (CircleSurfaceViewOver) view.findViewById(R.id.udcredit_surfaceViewOver_live);
        tipLayout = (FrameLayout) view.findViewById(R.id.udcredit_layout_tip_live);
        tvIdentifyStep = (TextView) view.findViewById(R.id.udcredit_tv_identify_live);
        iv_identify = (ImageView) view.findViewById(R.id.udcredit_image_identify_live);
        maskBackground = (FrameLayout) view.findViewById(R.id.udcredit_mask_live);
        maskBackground.setVisibility(View.VISIBLE);
        layoutRecord = (RelativeLayout) view.findViewById(R.id.udcredit_live_record_layout);//拍摄视频的布局
        layoutRecordButton = (LinearLayout) view.findViewById(R.id.udcredit_live_record_button_layout);//拍摄视频的布局
        layoutRecordNumber = (LinearLayout) view.findViewById(R.id.udcredit_live_record_number_layout);//随机数的布局
        ibRecord = (ImageButton) view.findViewById(R.id.udcredit_live_lip_record);
        ibRecordBackground = (FrameLayout) view.findViewById(R.id.udcredit_live_lip_record_background);
        circleAnimationView = (CircleAnimationView) view.findViewById(R.id.udcredit_live_lip_animator);
        tvNumberCount = (TextView) view.findViewById(R.id.udcredit_live_count);
        tvRecordStart = (TextView) view.findViewById(R.id.udcredit_live_lip_record_tv);
        textViewTest = (TextView) view.findViewById(R.id.udcredit_tv_timer_live);
        layoutPreview = (FrameLayout) view.findViewById(R.id.udcredit_live_layout_surface);

        // The order of these views sets the order of the digits in valid_code.
        tvNumbers = new ArrayList<>();
        tvNumbers.add((TextView) view.findViewById(R.id.udcredit_live_lip_number_1));
        tvNumbers.add((TextView) view.findViewById(R.id.udcredit_live_lip_number_2));
        tvNumbers.add((TextView) view.findViewById(R.id.udcredit_live_lip_number_3));
        tvNumbers.add((TextView) view.findViewById(R.id.udcredit_live_lip_number_4));
        tvNumbers.add((TextView) view.findViewById(R.id.udcredit_live_lip_number_5));
        tvNumbers.add((TextView) view.findViewById(R.id.udcredit_live_lip_number_6));

        lipLLBitmap = new LLBitmap();
        lipBitmaps = new ArrayList<>();
        randoms = new ArrayList<>();

        resetRandom();

        // Rebuilds the code from the texts that resetRandom just wrote. Digits shown as 3, 8, 1,
        // 0, 7, 5 give "381075".
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < tvNumbers.size(); i++) {
            sb.append(tvNumbers.get(i).getText().toString().trim());
        }
        valid_code = sb.toString();


        // The record area stays hidden until FACE_HAS finds a face after agreement.
        layoutRecord.setVisibility(View.INVISIBLE);
        surfaceView.getHolder().addCallback(callback);
        surfaceViewOver.setAnimatorDuration(600);
        initTitle(view, getStringSafely(R.string.super_step_4));
        view.findViewById(R.id.udcredit_top_layout_live).setFitsSystemWindows(true);
        ViewCompat.requestApplyInsets(view.findViewById(R.id.udcredit_top_layout_live));
        maskBackground.setVisibility(View.VISIBLE);
        maskBackground.setBackgroundResource(R.drawable.udcredit_shape_mask_background_lip);
        // When the host shows the full agreement, detection waits for the checkbox through
        // agreeChange. Otherwise agreement is assumed and detection begins without waiting.
        if (mHost.isShowAgree()) {//true 显示完整协议界面
            layout_agree_top.setVisibility(View.VISIBLE);
            agreeChange(false);
        } else {
            isAgreement = true;
            isHasFaceChange = true;
            agreeChange(true);
            start();
        }
        showAgree(view, checkBox, true, false);
        init();

        initListener();
    }

    private void initListener() {
        tv_save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                saveVideo();
            }
        });

        ibRecord.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Audio permission is checked on every tap, because recording cannot start without
                // it.
                if (!AudioUtil.checkAudioPermission()) {
                    showPermissionDeniedDialog(Manifest.permission.RECORD_AUDIO);
                    return;
                }
                startRecord();
            }
        });
    }

    private void startRecord() {
        // Nothing happens unless the agreement box is ticked. A count of 5 matches the five
        // one-second ticks of mCountRunnable and the 5000 ms circle animation. isLipDetecting lets
        // SmileRunnable start filling lipBitmaps.
        if (checkBox.isChecked()) {
            count = 5;
            isDetecting = true;
            isStart = true;
            isLipDetecting = true;
            changeRecordButtonState(false);
            changeRecordButtonUI(false);
            tvNumberCount.setText(String.valueOf(count));
            circleAnimationView.setDuration(count * 1000);
            circleAnimationView.start();
            AudioUtil.getInstance().startRecord();
            timeCountDownThread = new Thread(mCountRunnable);
            timeCountDownThread.start();
            hideAgreeLayout(2);
            isRecording = true;
        }
    }

    /**
     * 是否有脸，如果有脸則按钮可以点击
     *
     * @param isEnable 是否允许点击
     */
    private void changeRecordButtonState(boolean isEnable) {
        // The controls are enabled only when a face is present and isEnable is true. startRecord
        // passes false, so every control is disabled while recording, whatever the face state.
        boolean hasFace = faceInfo != null && faceInfo.hasFace;
        tvRecordStart.setEnabled(hasFace && isEnable);
        tvRecordStart.setClickable(hasFace && isEnable);
        layoutRecordButton.setEnabled(hasFace && isEnable);
        layoutRecordButton.setClickable(hasFace && isEnable);

        changeMicrophoneState(hasFace, isEnable);
    }

    private void changeMicrophoneState(boolean hasFace, boolean isEnable) {
        ULog.i(TAG, "changeMicrophoneState enable: " + isEnable);
        ibRecord.setEnabled(hasFace && isEnable);
        ibRecord.setClickable(hasFace && isEnable);
        ibRecordBackground.setEnabled(hasFace && isEnable);
        ibRecordBackground.setClickable(hasFace && isEnable);
        // The blue or grey background follows face presence alone, even when the button is
        // disabled.
        ibRecordBackground.setBackgroundResource(hasFace ? R.drawable.udcredit_shape_record_blue : R.drawable.udcredit_shape_record_grey);
        tvRecordStart.setVisibility(hasFace ? View.VISIBLE : View.INVISIBLE);
    }

    private void changeMicrophone() {
        // Disables and greys the microphone whatever the face state. It is used once a frame has
        // been submitted and when detection is turned off.
        ibRecord.setEnabled(false);
        ibRecord.setClickable(false);
        ibRecordBackground.setEnabled(false);
        ibRecordBackground.setClickable(false);
        ibRecordBackground.setBackgroundResource(R.drawable.udcredit_shape_record_grey);
        tvRecordStart.setVisibility(View.INVISIBLE);
    }

    private void saveVideo() {
        // Returns early when the SDK is absent. Otherwise the recording goes to
        // LLface/<yyyy-MM-dd>/<yyyyMMdd HHmmss>_ll_live under external storage, and the directory
        // is created first if needed.
        if (mSdk == null) {
            Log.w(TAG, "onClick: sdk 未初始化");
            return;
        }
        String dateString = DateFormat.format("yyyyMMdd HHmmss", new Date()).toString();
        String rootPath = Environment.getExternalStorageDirectory().getAbsolutePath() + "/LLface/" + DateFormat.format("yyyy-MM-dd", new Date()).toString();
        File rootFile = new File(rootPath);
        if (!rootFile.exists()) {
            boolean status = rootFile.mkdirs();
            Log.i(TAG, "onClick: mkdirs " + status);
        }
        String path = rootPath + "/" + dateString + "_ll_live";
        mSdk.saveVideo(path);
        ToastUtil.show(getActivity(), "save success");
    }

    //数据初始化
    private void init() {
        // Shows the prepare prompt until detection begins.
        tipLayout.setVisibility(View.VISIBLE);
        tvIdentifyStep.setText(getStringSafely(R.string.super_prepare_live));
    }

    private void start() {
        // Resets both static counters, removes the mask and turns on frame processing.
        // agreeCurrentTime is set here only when the host has not already recorded the initial
        // agreement.
        faceOutTimes = 0;
        timeOutTimes = 0;
        maskBackground.setVisibility(View.GONE);
        isStart = true;
        isDetecting = true;
        if (!mHost.isInitAgree) {
            agreeCurrentTime = System.currentTimeMillis();
        }
    }

    private void startDetThread() {
        // isRunning must be true before the thread starts, or run's loop would exit at once.
        isRunning = true;
        Thread previewThread = new Thread(this);
        previewThread.setName("NativeFaceThread");
        previewThread.start();
    }

    @Override
    public void onPermissionSucceed() {
        // Reopens the camera once permissions are granted, then repeats the resume steps.
        openCamera(surfaceView.getHolder());
        onResume();
    }

    private void initSdkOnly() {
        // Any earlier SDK instance is released first. The clip rect depends on previewSize and the
        // surface size, so this must run after openCamera has computed them.
        releaseSdk();
        synchronized (syncObject) {
            mSdk = new FaceAr();
            try {
                mSdk.init(mHost, faceChangeListener, createClipRect());
                ULog.i(TAG, "has face ");
                int liveType = FVSdk.FVLivingType.FVLivingLip.valueOf();

                if (mSdk != null) {
                    mSdk.setType(liveType);
                }
                isFaceInitialize = true;
            } catch (Exception e) {
                // On failure the method runs a garbage collection and tries init once more. An
                // exception from this retry propagates to openCamera's catch.
                Runtime.getRuntime().gc();
                mSdk.init(mHost, faceChangeListener, createClipRect());
                ULog.i(TAG, "has face ");
                int liveType = FVSdk.FVLivingType.FVLivingLip.valueOf();
                if (mSdk != null) {
                    mSdk.setType(liveType);
                }
            }


        }
    }

    // 创建 clip rect 以及对应的坐标
    private Rect createClipRect() {
        // Maps the middle two thirds of the surface height, at full width, into preview
        // coordinates scaled by previewWidth / surfaceHeight. For a 640x480 preview on a 720x1280
        // surface the ratio is 0.5, giving Rect(0, 106, 360, 533).
        ULog.i(TAG, " clip rect surface width " + surfaceWidth + " surface height " + surfaceHeight);
        ULog.i(TAG, " clip rect previewSize width " + previewSize.width + " previewSize height " + previewSize.height);
        double ratio = (previewSize.width * 1.0) / (surfaceHeight * 1.0);
        Rect rect = new Rect(0, (int) ((surfaceHeight / 6) * ratio), (int) (surfaceWidth * ratio), (int) ((5 * surfaceHeight / 6) * ratio));
        ULog.i(TAG, " clip rect " + rect.toString());
        return rect;
    }

    //initSdk
    private void initSdk() {
        /*
        初始化SDK
         */
        initSdkOnly();
        // Logs the init event after the SDK has been created.
        LogEngine.addLiveLog(LogBeanFactory.getBodyBean("init", LogEnum.LogLevel.I, "msg", "into"), 1);
    }


    /**
     * @param tip           提示信息
     * @param leftDrawable  左边图标
     * @param rightDrawable 右边图标
     */
    private void showTip(String tip, Drawable leftDrawable, Drawable rightDrawable) {
        // The tip layout is revealed on the first call only. A left drawable takes precedence over
        // a right one, and bounds are set because setCompoundDrawables requires them.
        if (isFirst) {
            isFirst = false;
            tipLayout.setVisibility(View.VISIBLE);//开始动作时显示
        }
        if (leftDrawable != null) {
            leftDrawable.setBounds(0, 0, leftDrawable.getIntrinsicWidth(), leftDrawable.getIntrinsicHeight());
            tvIdentifyStep.setCompoundDrawables(leftDrawable, null, null, null);
        } else if (rightDrawable != null) {
            rightDrawable.setBounds(0, 0, rightDrawable.getIntrinsicWidth(), rightDrawable.getIntrinsicHeight());
            tvIdentifyStep.setCompoundDrawables(null, null, rightDrawable, null);
        } else {
            tvIdentifyStep.setCompoundDrawables(null, null, null, null);
        }
        tvIdentifyStep.setText(tip);
    }

    private void showTip(String tip) {
        showTip(tip, null, null);
    }

    private void releaseCamera() {
        // The preview callback is cleared before stopPreview so no further frames arrive. The
        // finally block nulls mCamera even if release throws, so openCamera's null guard lets a
        // later open proceed.
        isCameraOpen = false;
        isSmileRunning = false;
            /*
            关闭相机
             */
        try {
            if (mCamera != null) {
                mCamera.setPreviewCallback(null);
                mCamera.stopPreview();
                mCamera.release();
                mCamera = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            mCamera = null;
        }
    }

    private SurfaceHolder.Callback callback = new SurfaceHolder.Callback() {
        @Override
        public void surfaceCreated(SurfaceHolder holder) {
            // Once liveness has succeeded the camera is not reopened. Otherwise any stale camera
            // is released first, because openCamera returns early while mCamera is set.
            if (isLiveSucceed) {
                return;
            }

            holder.setKeepScreenOn(true);
            releaseCamera();
            ULog.i(TAG, "surfaceCreated ");
            openCamera(holder);
        }

        @Override
        public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {

        }

        @Override
        public void surfaceDestroyed(SurfaceHolder holder) {
            ULog.i(TAG, "surfaceDestroyed ");
            releaseCamera();
        }
    };

    @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
    private void openCamera(SurfaceHolder holder) {

        // When requestPermission returns true, opening stops here; onPermissionSucceed calls this
        // method again later.
        if (PermissionTool.requestPermission(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO},
                PERMISSION_REQUEST_CODE)) {
            return;
        }

        if (!AudioUtil.checkAudioPermission()) {
            showPermissionDeniedDialog(Manifest.permission.RECORD_AUDIO);
            return;
        }

        // The two guards stop a second open while a preview is running or a camera object is still
        // held.
        if (isCameraOpen) {
            return;
        }

        if (this.mCamera != null) {
            return;
        }

        try {
            int cameraCount;
            Camera.CameraInfo cameraInfo = new Camera.CameraInfo();
            cameraCount = Camera.getNumberOfCameras();// get cameras number
            // Uses the first front-facing camera. cameraInfo keeps the data of the last camera
            // queried, and the fallback branch uses that data.
            for (int camIdx = 0; camIdx < cameraCount; camIdx++) {
                Camera.getCameraInfo(camIdx, cameraInfo);// get camerainfo
                if (cameraInfo.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
                    // 代表摄像头的方位，CAMERA_FACING_FRONT前置      CAMERA_FACING_BACK后置
                    mCamera = Camera.open(camIdx);
                    break;
                }
            }
            if (mCamera == null) {
                // 打开指定摄像头
                mCamera = Camera.open(0);

                mCamera.setDisplayOrientation(cameraInfo.orientation);

                if (mCamera == null || !isHasPermission(mCamera)) {
                    mCamera = null;
                    throw new Exception("no camera");
                }

            } else {
                if (mCamera == null || !isHasPermission(mCamera)) {
                    mCamera = null;
                    throw new Exception("no camera");
                }

                // For the front camera the display is rotated by 360 minus the sensor orientation,
                // so an orientation of 270 gives 90.
                mCamera.setDisplayOrientation(360 - cameraInfo.orientation);

            }

            mCamera.setPreviewDisplay(holder);
            Camera.Parameters parameters = mCamera.getParameters();
            List<Camera.Size> previewSizes = parameters.getSupportedPreviewSizes();
            // Sizes are sorted by ascending width, so the first match is the smallest 4:3 size at
            // least 640 wide. From 320x240, 640x480 and 1280x720 it picks 640x480, since 640*3
            // equals 480*4. Without a match, the camera's current preview size is used.
            Collections.sort(previewSizes, new Comparator<Camera.Size>() {
                @Override
                public int compare(Camera.Size lhs, Camera.Size rhs) {

                    return lhs.width - rhs.width;
                }
            });
            for (Camera.Size size : previewSizes) {
                if (size.width >= 640 && size.width * 3 == size.height * 4) {
                    previewSize = new Size(size.width, size.height);
                    break;
                }
            }
            if (previewSize == null) {
                Camera.Size s = parameters.getPreviewSize();
                previewSize = new Size(s.width, s.height);
            }
            mPreviewWidth = previewSize.width;
            mPreviewHeight = previewSize.height;
            //适配
            FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) surfaceView.getLayoutParams();
            // Aspect-fits the surface to the rotated preview by stretching one side. For a 640x480
            // preview the ratio is 0.75. On a 720x1080 surface, 0.75 > 0.667, so the width becomes
            // 1080 * 0.75 = 810. The other side keeps its layout value, and both values feed
            // createClipRect.
            double ratio = (previewSize.height * 1.0) / (previewSize.width * 1.0);//宽高比
            double surfaceRatio = (surfaceView.getWidth() * 1.0) / (surfaceView.getHeight() * 1.0);//宽高比
            if (ratio > surfaceRatio) {
                //拉伸宽度
                ratio = (previewSize.height * 1.0) / (previewSize.width * 1.0);
                params.width = (int) (surfaceView.getHeight() * ratio);
            } else {
                //拉伸高度
                ratio = (previewSize.width * 1.0) / (previewSize.height * 1.0);
                params.height = (int) (surfaceView.getWidth() * ratio);
            }
            surfaceHeight = params.height;
            surfaceWidth = params.width;
            surfaceView.setLayoutParams(params);

            int[] location = new int[2];
            tipLayout.getLocationOnScreen(location);
            ULog.i(TAG, "location x " + location[0]);
            ULog.i(TAG, "location y " + location[1]);

            int[] otherLocation = new int[2];
            layout_agree_bottom.getLocationOnScreen(otherLocation);
            RelativeLayout.LayoutParams recordParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
            // The record area starts 11/12 of the overlay height below the tip layout. It ends 1.3
            // agreement-bar heights above the bottom bar. With tip y 200, overlay 600, bar y 1500
            // and bar height 100: topMargin 750, height 750 - 130 = 620.
            recordParams.topMargin = (location[1] + surfaceViewOver.getHeight() * 11 / 12);
            recordParams.height = (int) ((otherLocation[1] - recordParams.topMargin) - layout_agree_bottom.getHeight() * 1.3);
            recordParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
            layoutRecord.setLayoutParams(recordParams);

            int[] middleLocation = new int[2];
            surfaceViewOver.getLocationOnScreen(middleLocation);
            ULog.i(TAG, "y " + middleLocation[1]);


            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            layoutParams.gravity = Gravity.CENTER_HORIZONTAL;
            layoutParams.topMargin = middleLocation[0] + surfaceViewOver.getHeight() + layout_agree_bottom.getHeight() / 2;
            layout_agree_top.setLayoutParams(layoutParams);

            RelativeLayout.LayoutParams textParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            textParams.topMargin = (int) getResources().getDimension(R.dimen.margin_50);
            layoutPreview.setLayoutParams(textParams);

            parameters.setPreviewSize(previewSize.width, previewSize.height);
            // NV21 fixes each frame's length at width * height * 3 / 2, so 640x480 gives 460800
            // bytes, the size of data.
            parameters.setPreviewFormat(ImageFormat.NV21);
            mCamera.setParameters(parameters);
            // Continuous focus is set in its own try, so a camera that rejects that mode still
            // opens.
            try {
                Camera.Parameters params2 = mCamera.getParameters();
                params2.setFocusMode(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE);
                mCamera.setParameters(params2);
            } catch (Exception e) {
                e.printStackTrace();
            }
            mCamera.startPreview();
            isCameraOpen = true;

            //初始化SDK
            synchronized (lockObject) {
                // The SDK is initialised only after the preview sizes are known. The frame
                // callback is attached afterwards, so no frame is processed before mSdk exists.
                initSdk();
            }
            mCamera.setPreviewCallback(previewCallback);
            // On the first open the detection thread starts, and it starts SmileRunnable itself.
            // On a reopen while it is still running, only the lip thread is replaced.
            if (!isRunning) {
                startDetThread();
            } else {
                startSmileDetect();
            }

            disagree(checkBox);


        } catch (Exception e) {
            e.printStackTrace();
            if (mCamera != null) {
                mCamera.release();//解除占有
            }
            LogEngine.addLiveLog(LogBeanFactory.getBodyBean("cameraError", LogEnum.LogLevel.I, "msg", e.getMessage(), "isFirst", String.valueOf(firstCameraFail)), 1);
            // The first failure is taken as a permission prompt case. Any later failure returns to
            // the host with -1 and an authority error.
            if (firstCameraFail) {
                firstCameraFail = false;
                showPermissionDeniedDialog(Manifest.permission.CAMERA);
            } else {
                // 第二次无权限
                BaseResponse response = new BaseResponse(BaseResponse.ResponseError.AUTHORITY_FAILD);
                mHost.optionBack(-1, response.toJson());
            }
        }
    }

    private Camera.PreviewCallback previewCallback = new Camera.PreviewCallback() {
        @Override
        public void onPreviewFrame(byte[] data, Camera camera) {

            // Frames are ignored until detection has started. The first accepted frame only sets
            // nextTime and is dropped.
            if (!isStart) {
                return;
            }
            if (nextTime == 0) {
                nextTime = System.currentTimeMillis() + 3000;
                return;
            }
            try {
                if (!isRestart) {
                    onPreview(data);
                } else {
                    isRestart = false;
                    onPreview(data);
                }
            } catch (Exception e) {
                DebugLog.e("onPreviewFrame：" + "ERROR ");
                e.printStackTrace();
            }
        }
    };

    private void onPreview(byte[] data) {
        long currentTime = System.currentTimeMillis();
        // Records the interval since the last frame in the ring buffer and stores the 20-slot
        // average in faceInfo.cameraTime.
        cameraUseTime[cameraUseTimeIndex % cameraUseTime.length] = (int) (currentTime - cameraTimeBefore);
        cameraTimeBefore = currentTime;
        cameraUseTimeIndex++;
        int totalTime = 0;
        for (int i : cameraUseTime) {
            totalTime += i;
        }
        if (faceInfo == null) {
            faceInfo = new FaceInfo();
        }

        faceInfo.cameraTime = totalTime * 1.0f / cameraUseTime.length;

        // Both indices reset together before overflow, so the threadIndex < frameIndex test in run
        // stays valid.
        if (frameIndex == Integer.MAX_VALUE) {
            frameIndex = threadIndex = 0;
        }
        if (this.data == null) {
            this.data = new byte[data.length];
        }
        // The copy runs under lockObject, and faceDet also holds it while reading data, so the
        // detection thread never reads a half-written frame.
        synchronized (lockObject) {
            frameIndex++;// frameIndex increase 1
            System.arraycopy(data, 0, this.data, 0, data.length);
            copyPreViewData(data);
        }
    }

    private void copyPreViewData(byte[] data) {
        // 保存五个数据
        if (sparseArray.size() < 5) {
            sparseArray.put(sparseArray.size(), data);
        } else {
            for (int i = 0; i < sparseArray.size(); i++) {
                if (i < sparseArray.size() - 1) {
                    sparseArray.put(i, sparseArray.get(i + 1));
                } else {
                    // i == size-1 最新的数据加入
                    sparseArray.put(i, data);
                }
            }
        }


    }

    @Override
    public void run() {
        // Starts the lip thread alongside this face-detection loop.
        startSmileDetect();
        while (isRunning) {
            // Sleeps 5 ms while no new frame exists. When several frames have arrived, only the
            // newest one in data is processed.
            if (threadIndex >= frameIndex || data == null) {
                try {
                    Thread.sleep(5);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            } else {
                long currentTime = System.currentTimeMillis();
                useTime[useTimeIndex % useTime.length] = (int) (currentTime - timeBefore);
                timeBefore = currentTime;
                useTimeIndex++;
                int totalTime = 0;
                for (int i : useTime) {
                    totalTime += i;
                }
                // Stores the 20-slot average of the intervals between detection passes in
                // faceInfo.frameTime.
                faceInfo.frameTime = totalTime * 1.0f / useTime.length;
                threadIndex = frameIndex;
                synchronized (lockObject) {
                    // The thread ends here once releaseSdk has cleared the SDK.
                    if (mSdk == null) {
                        return;
                    }
                    boolean isHackLive = isStart && isDetecting;
                    mSdk.faceDet(data, mPreviewWidth, mPreviewHeight, faceInfo, isHackLive);
                    // Focus targets the detected face square, inset by 10 pixels on each side.
                    this.focusOnRect(new Rect(faceInfo.faceX + 10, faceInfo.faceY + 10, faceInfo.faceX + faceInfo.faceSize - 10, faceInfo.faceY + faceInfo.faceSize - 10));
                    faceInfo.errorString = "";
                    if (faceInfo.faceCount == 0) {
                        faceInfo.errorString = "检测过程中请保持不动";
                    } else if (faceInfo.faceCount > 1) {
                        ULog.i(TAG, "检测到多人脸");
                        faceInfo.errorString = getStringSafely(R.string.super_live_max_faces);
                        mutilFaceIndex += 1;
                        if (mutilFaceIndex == 5) {
                            mutilFaceIndex = 0;
                            handler.sendEmptyMessage(FACE_ERROR);
                        }
                        hasMultiFace = true;
                    } else {
                        hasMultiFace = false;
                        if (faceInfo.hasFace) {
                            // Face size is compared with preview height. The counters persist
                            // across normal frames, so 15 out-of-range frames in total post a
                            // distance tip and reset the counter.
                            float percentage = faceInfo.faceSize / (mPreviewHeight * 1.f);
                            if (percentage > MAX_FACE_SIZE_PERCENT) {
                                max_face_count++;
                                faceSizeNormal = false;
                                //如果尺寸太大
                                if (max_face_count >= 15) {
                                    handler.sendEmptyMessage(FACE_MAX_OUT);
                                    max_face_count = 0;
                                }
                            } else if (percentage < MIN_FACE_SIZE_PERCENT) {
                                min_face_count++;
                                faceSizeNormal = false;
                                //如果尺寸太小
                                if (min_face_count >= 15) {
                                    handler.sendEmptyMessage(FACE_MIN_OUT);
                                    min_face_count = 0;
                                }
                            } else {
                                faceSizeNormal = true;
                            }
                        }

                        // Posted on every frame with a face turned to the screen. It cancels
                        // pending FACE_GET_FAIL and FACE_MIN_OUT messages.
                        if (faceInfo.hasFace && faceInfo.isFaceToScreen) {
                            handler.sendEmptyMessage(FACE_HAS);
                        }
                    }
                }
            }
        }
    }

    protected void focusOnRect(Rect bound) {
        long curTime = System.currentTimeMillis();
        // Throttled to one call every 1500 ms.
        if (curTime - beforeAutoFocusTime <= 1500) {
            return;
        }
        beforeAutoFocusTime = curTime;
        mAutoFocusStartedAt = curTime;
        // Converts preview pixels to the camera's -1000..1000 area space with the axes swapped for
        // the rotated preview. A coordinate halfway across the range, such as 320 of a 640 width,
        // maps to 0. clamp keeps each edge inside the range.
        Rect targetFocusRect = new Rect(bound.top * 2000 / mPreviewWidth - 1000,
                bound.right * 2000 / mPreviewHeight - 1000,
                bound.bottom * 2000 / mPreviewWidth - 1000,
                bound.left * 2000 / mPreviewHeight - 1000);
        int left = clamp(targetFocusRect.left);
        int top = clamp(targetFocusRect.top);
        int right = clamp(targetFocusRect.right);
        int bottom = clamp(targetFocusRect.bottom);
        Rect focusRect = new Rect(left, top, right, bottom);

        try {
            if (mCamera != null) {
                Camera.Parameters params2 = mCamera.getParameters();
                params2.setFocusMode(Camera.Parameters.FOCUS_MODE_MACRO);
                // A metering area is built only when the camera reports support for one; 1000 is
                // the highest weight Camera.Area accepts.
                if (params2.getMaxNumMeteringAreas() > 0) {
                    List<Camera.Area> meteringAreas = new ArrayList<Camera.Area>();
                    meteringAreas.add(new Camera.Area(focusRect, 1000));

                    params2.setMeteringAreas(meteringAreas);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 保存静态图片
     *
     * @param bitmap bitmap
     */
    private void saveBitmap(Bitmap bitmap) {
        //create the image name to save

        File saveImageFolder = new File(Environment.getExternalStorageDirectory(), "LLFace_Live");

        //judge whether the directory exists or not, if not, then create the folder
        if (!saveImageFolder.exists()) {
            // Writes the bitmap as a PNG into LLFace_Live under external storage, naming the file
            // after the current millisecond time.
            saveImageFolder.mkdirs();
        }

        File saveImageFile = new File(saveImageFolder, System.currentTimeMillis() + ".jpg");
        try {
            saveImageFile.createNewFile();
        } catch (IOException e) {
            e.printStackTrace();
        }
        // save image
        FileOutputStream saveImageOutStream = null;
        try {
            saveImageOutStream = new FileOutputStream(saveImageFile);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }

        bitmap.compress(Bitmap.CompressFormat.PNG, 100, saveImageOutStream);

        try {
            saveImageOutStream.flush();
        } catch (IOException e) {
            e.printStackTrace();
        }

        try {
            saveImageOutStream.close();
        } catch (IOException e) {
            e.printStackTrace();
        }

    }

    /**
     * Returns to the host with code -1 and the given response JSON.
     */
    private void onFail(final String json) {
        // 退出
        mHost.optionBack(-1, json);
    }


    public static void releaseSdk() {
        // Holds lockObject so neither detection loop is inside an SDK call during release. release
        // is called only when init succeeded, and mSdk is cleared either way.
        synchronized (lockObject) {
            if (mSdk != null) {
                if (isFaceInitialize) {
                    mSdk.release();
                    isFaceInitialize = false;
                }
                mSdk = null;
            }
        }
    }

    @Override
    public void agreeChange(boolean agree) {
        super.agreeChange(agree);
        ULog.i(TAG, "agreeChange " + agree);
        isAgreement = agree;
        checkBox.setChecked(agree);
        checkBoxTop.setChecked(agree);
        // Agreeing starts frame processing and the detection thread if it is not running.
        // Disagreeing stops frame processing, hides the record controls and re-arms
        // isHasFaceChange, so the record layout reappears on the next face after re-agreement.
        if (agree) {
            maskBackground.setVisibility(View.INVISIBLE);
            layout_agree_top.setVisibility(View.INVISIBLE);
            layout_agree_bottom.setVisibility(View.VISIBLE);
            agreeCurrentTime = System.currentTimeMillis();
            start();

            if (!isRunning) {
                startDetThread();
            }

        } else {
            isStart = false;
            isHasFaceChange = true;
            maskBackground.setVisibility(View.VISIBLE);
            layoutRecordButton.setVisibility(View.INVISIBLE);
            layoutRecordNumber.setVisibility(View.INVISIBLE);
            layoutRecord.setVisibility(View.INVISIBLE);
            layout_agree_top.setVisibility(View.VISIBLE);
            layout_agree_bottom.setVisibility(View.INVISIBLE);
        }
    }

    private void restart() {
        faceOutTimes = 0;
        // Cancels pending countdown ticks and the end message, so a finished or aborted attempt
        // cannot fire stopRecord later. The digits are redrawn unless the reset came from multiple
        // faces.
        handler.removeMessages(FACE_COUNT_DOWN);
        handler.removeMessages(FACE_COUNT_END);
        lipBitmaps.clear();
        isLipDetecting = false;
        changeRecordButtonUI(true);
        changeRecordButtonState(true);
        AudioUtil.getInstance().stopRecord();
        if (!hasMultiFace) {
            resetRandom();
        }
        textViewTest.setText("唇动次数：" + 0);

        if (timeCountDownThread != null) {
            // Interrupting the countdown makes mCountRunnable leave its sleep and end without
            // posting FACE_COUNT_END.
            timeCountDownThread.interrupt();
            timeCountDownThread = null;
        }
    }

    private void stopRecord() {
        changeRecordButtonState(true);
        changeRecordButtonUI(true);
        AudioUtil.getInstance().stopRecord();
        // Processing stops before a frame is chosen. The hack level sets the minimum count of lip
        // frames: level 1 needs 4, level 3 needs 2, and any other level needs 3.
        isDetecting = false;
        isStart = false;
        isLipDetecting = false;
        isRecording = false;
        Bitmap bestBitmap = null;
        int size = 4;
        boolean passLipCondition = true;
        // 根据防攻击等级决定需要的唇动图片数量
        switch (mLivingLipComponent.getHackLevel()) {
            case 1:
                size = 4;
                if (lipBitmaps.size() < size) {
                    passLipCondition = false;
                }
                break;
            case 3:
                size = 2;
                if (lipBitmaps.size() < size) {
                    passLipCondition = false;
                }
                break;
            default:
                size = 3;
                if (lipBitmaps.size() < size) {
                    passLipCondition = false;
                }
                break;
        }
        if (passLipCondition) {
            // Picks a frame at random. A random value of 0.57 gives 57 % 5 = 2, so the third of
            // five frames is chosen. The chosen frame goes to the host and then to
            // presenter.sendBestLiving, which starts the upload chain.
            int index = (int) (Math.random() * 100) % lipBitmaps.size();
            ULog.i(TAG, "index: " + index);
            if (index < lipBitmaps.size()) {

                bestBitmap = lipBitmaps.get(index);
            } else {
                bestBitmap = lipBitmaps.get(lipBitmaps.size() / 2);
            }
            changeMicrophone();
            mHost.bitmap2Bytes(bestBitmap, "sdk_living_lip_photo");
            presenter.sendBestLiving(bestBitmap);
        } else {
            // With too few lip frames, the user sees a failure tip and the attempt is reset.
            showDistanceTip(getResources().getString(R.string.super_live_lip_movement_detect_fail));
            restart();
        }
    }

    private void changeRecordButtonUI(boolean enabled) {
        // true shows the record button and hides the countdown; false does the reverse. The
        // animation is stopped only when the button comes back.
        tvNumberCount.setVisibility(enabled ? View.INVISIBLE : View.VISIBLE);
        circleAnimationView.setVisibility(enabled ? View.INVISIBLE : View.VISIBLE);

        ibRecord.setVisibility(enabled ? View.VISIBLE : View.INVISIBLE);
        ibRecordBackground.setVisibility(enabled ? View.VISIBLE : View.INVISIBLE);

        tvRecordStart.setVisibility(enabled ? View.VISIBLE : View.INVISIBLE);

        if (enabled) {
            circleAnimationView.stop();
        }
    }

    private void startSmileDetect() {
        // Replaces the lip runnable. The old thread's loop ends because mSmileRunnable no longer
        // refers to it.
        if (mSmileRunnable != null) {
            isSmileRunning = false;
            mSmileRunnable = null;
        }
        isSmileRunning = true;
        mSmileRunnable = new SmileRunnable();
        new Thread(mSmileRunnable).start();
    }


    private class SmileRunnable implements Runnable {

        @Override
        public void run() {

            while (isSmileRunning && mSmileRunnable == this) {

                try {
                    // Lip detection runs only while recording and when an unprocessed frame
                    // exists. A result of 1 means lipLLBitmap holds a new lip frame.
                    if (threadIndex >= frameIndex || !isLipDetecting) {
                        continue;
                    }
                    Thread.sleep(5);
                    int result;
                    synchronized (lockObject) {
                        if (mSdk == null) {
                            return;
                        }
                        result = mSdk.lipDetect(lipLLBitmap, Bitmap.Config.ARGB_8888);
                    }
                    ULog.i(TAG, "lip detect result: " + result);
                    if (result == 1) {
                        handler.sendEmptyMessage(FACE_LIP_SUCCESS);
                    }
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    private Runnable mCountRunnable = new Runnable() {
        @Override
        public void run() {
            try {
                // Five one-second ticks take count from 5 down to 0, then FACE_COUNT_END triggers
                // stopRecord. The display skips 0, so it shows 5, 4, 3, 2, 1.
                for (int i = 0; i < 5; i++) {
                    Thread.sleep(1000);
                    count--;
                    handler.sendEmptyMessage(FACE_COUNT_DOWN);
                }
                handler.sendEmptyMessage(FACE_COUNT_END);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
    };

    private void resetRandom() {
        randoms.clear();
        Set<Integer> set = new LinkedHashSet<>();
        // Draws distinct digits from 0 to 9 until there are six. If 8 is absent, the first digit
        // is dropped and 8 is added: {2,5,0,9,1,4} becomes {5,0,9,1,4,8} before shuffling.
        // valid_code then follows the displayed order.
        while (set.size() < tvNumbers.size()) {
            set.add((int) (Math.random() * 10));
        }
        randoms.addAll(set);
        if (!randoms.contains(8)) {
            randoms.remove(0);
            randoms.add(8);
        }
        Collections.shuffle(randoms);

        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < tvNumbers.size(); i++) {
            sb.append(String.valueOf(randoms.get(i)));
            tvNumbers.get(i).setText(String.valueOf(randoms.get(i)));
        }
        valid_code = sb.toString();
    }

    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        public void handleMessage(final android.os.Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case FACE_ERROR:
                    // Resets the attempt. While detecting, detection pauses for 100 ms until
                    // FACE_RESTART, and the flags make the next FACE_HAS re-enable the microphone
                    // and show the record layout again.
                    restart();
                    if (isDetecting) {
                        isDetecting = false;
                        isRestarting = true;
                        isChangeMicrophone = true;
                        isHasFaceChange = true;
                        handler.sendEmptyMessageDelayed(FACE_RESTART, 100);
                    }
                    ULog.i(TAG, "error message " + faceInfo.errorString);
                    if (!TextUtils.isEmpty(faceInfo.errorString)) {
                        showDistanceTip(faceInfo.errorString);
                    }
                    break;
                case FACE_GET_FAIL:
                    if (isActionActive) {
                        LogEngine.addLiveLog(LogBeanFactory.getBodyBean("face_get_fail", LogEnum.LogLevel.E, "msg", "fail"), 1);
                        ToastUtil.show(mHost, "没有检测到脸\n请保持光线充足，脸部对准框框哦", 0);
                    }
                    // Re-posts itself every 5000 ms until FACE_HAS or FACE_EXIT removes it.
                    handler.sendEmptyMessageDelayed(FACE_GET_FAIL, 5000);
                    break;
                case FACE_BEST_FAIL:
                    ToastUtil.show(mHost, "有点模糊\n调整角度试一下,不要背光哦", 0);
                    LogEngine.addLiveLog(LogBeanFactory.getBodyBean("face_best_fail", LogEnum.LogLevel.E, "msg", "fail"), 1);
                    break;
                case FACE_OUT:
                    // Turns a face-out into FACE_ERROR with arg1 3 and shows the failed-frame icon
                    // in place of the tip.
                    faceOutTimes += 1;
                    Message msg2 = handler.obtainMessage(FACE_ERROR);
                    msg2.arg1 = 3;
                    handler.sendMessage(msg2);
                    iv_identify.setImageResource(R.drawable.udcredit_ic_identify_failed);
                    iv_identify.setVisibility(View.VISIBLE);
                    tipLayout.setVisibility(View.INVISIBLE);
                    break;
                case FACE_EXIT:
                    handler.removeMessages(FACE_GET_FAIL);
                    handler.removeMessages(FACE_MIN_OUT);
                    BaseResponse response = null;
                    // arg1 decides whether to exit. FACE_ERROR or FACE_OUT calls onFail with
                    // LIVE_TIME_OUT and logs the chosen response's code. Any other value only
                    // cancels the pending messages.
                    switch (msg.arg1) {
                        case FACE_ERROR:
                            response = new BaseResponse(BaseResponse.ResponseError.LIVE_OVER_TIMES);
                            break;
                        case FACE_OUT:
                            response = new BaseResponse(BaseResponse.ResponseError.LIVE_FACE_OUT);
                            break;
                        default:
                            break;
                    }
                    if (response != null) {
                        onFail(new BaseResponse(BaseResponse.ResponseError.LIVE_TIME_OUT).toJson());
                        LogEngine.addLiveLog(LogBeanFactory.getBodyBean("liveException", LogEnum.LogLevel.E, "msg", "face_exit", "ret_code", response.getRet_code()), 1);
                    }
                    break;
                case FACE_MAX_OUT:
                    showDistanceTip(getStringSafely(R.string.super_live_lip_too_close_camera));
                    break;
                case FACE_MIN_OUT:
                    showDistanceTip(getStringSafely(R.string.super_live_too_fast_camera));
                    break;
                case FACE_COUNT_DOWN:
                    if (count != 0) {
                        tvNumberCount.setText(String.valueOf(count));
                    }
                    break;
                case FACE_LIP_SUCCESS:
                    // Keeps at most lipBitmapMax frames; when full, the oldest is dropped.
                    if (lipBitmaps.size() < lipBitmapMax) {
                        lipBitmaps.add(lipLLBitmap.bitmap);
                    } else {
                        lipBitmaps.remove(0);
                        lipBitmaps.add(lipLLBitmap.bitmap);
                    }
                    break;
                case FACE_COUNT_END:
                    stopRecord();
                    break;
                case FACE_RESTART:
                    isDetecting = true;
                    isRestarting = false;
                    break;
                case FACE_HAS:
                    iv_identify.setVisibility(View.INVISIBLE);
                    tipLayout.setVisibility(View.VISIBLE);
                    handler.removeMessages(FACE_GET_FAIL);
                    handler.removeMessages(FACE_MIN_OUT);
                    // The record controls are shown once per agreement or reset, not on every face
                    // frame.
                    if (isAgreement && isHasFaceChange) {
                        layoutRecord.setVisibility(View.VISIBLE);
                        layoutRecordButton.setVisibility(View.VISIBLE);
                        layoutRecordNumber.setVisibility(View.VISIBLE);
                        isHasFaceChange = false;
                    }
                    // After a FACE_ERROR reset, the microphone is re-enabled on the next face
                    // frame if a face is present.
                    if (isChangeMicrophone) {

                        boolean detectTrue =
                                faceInfo != null && faceInfo.hasFace;
                        changeMicrophoneState(detectTrue, true);
                        isChangeMicrophone = false;
                    }
                    break;
            }
        }
    };
    //人脸检测
    private FaceAr.FaceChangeListener faceChangeListener = new FaceAr.FaceChangeListener() {
        @Override
        public void onLoseFace() {//失去人脸
            ULog.i(TAG, "lose face ");
            ULog.i(TAG, "lose face send message: " + (isStart && isDetecting && !isRestarting));
            // Reacts only during active detection and outside a restart. isRestarting blocks
            // repeat posts until FACE_RESTART clears it. hasMultiFace is cleared so restart draws
            // new digits.
            if (!isStart || !isDetecting || isRestarting) {
                return;
            }
            isRestarting = true;
            hasMultiFace = false;
            handler.sendEmptyMessage(FACE_OUT);
        }

        @Override
        public void onDetFace(boolean hasFace) {
        }
    };

    private int clamp(int i) {
        // Limits a value to the camera area range: 1250 becomes 1000 and -1300 becomes -1000.
        if (i > 1000) {
            return 1000;
        }

        if (i < -1000) {
            return -1000;
        }

        return i;
    }

    private void showDistanceTip(String content) {
        tvLongTimeTip.setVisibility(View.VISIBLE);
        tvLongTimeTip.setText(content);
        // Each call posts its own hide 1500 ms later.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                tvLongTimeTip.setVisibility(View.GONE);
            }
        }, 1500);
    }

    @Override
    public void onDetectChange(boolean isDetect) {
        super.onDetectChange(isDetect);
        ULog.i(TAG, "onDetectChange: " + isDetect);
        // One switch for all three processing flags. false tears down any recording in progress
        // and disables the microphone; true re-enables the controls and draws new digits.
        isDetecting = isDetect;
        isStart = isDetect;
        isLipDetecting = isDetect;
        if (!isDetect) {
            faceOutTimes = 0;
            handler.removeMessages(FACE_COUNT_DOWN);
            handler.removeMessages(FACE_COUNT_END);
            lipBitmaps.clear();
            isLipDetecting = false;
            changeRecordButtonUI(true);
            changeMicrophone();
            AudioUtil.getInstance().stopRecord();
            if (timeCountDownThread != null) {
                timeCountDownThread.interrupt();
                timeCountDownThread = null;
            }
        } else {
            changeRecordButtonState(true);
            resetRandom();
        }
    }

    @Override
    public void onPreSendBestLiving() {
        // Shows a loading state while the photo uploads.
        mHost.toggleLoading(true);
        mHost.setProgress(getStringSafely(R.string.live_progress_title));
    }

    @Override
    public void onPostSendBestLiving(BaseResponse response) {
        // On success the uploaded photo's filename is kept for detectLip, and the WAV file is
        // uploaded next. On failure the loading state is hidden and the attempt resets.
        if (response.isSuccess()) {
            SendFileResponse sendFileResponse = gson.fromJson(response.toJson(), SendFileResponse.class);
            living_photo = sendFileResponse.filename;
            // 上传语音
            File wavFile = AudioUtil.getInstance().getWavFile();
            presenter.sendAudio(wavFile);
        } else {
            showDistanceTip(FormatMessage.getInstance().formatMessage(new BaseResponse(BaseResponse.ResponseError.LIVE_LIP_UPLOAD_FAILED)));
            mHost.toggleLoading(false);
            restart();
        }
    }

    @Override
    public void onPreSendAudio() {
        mHost.toggleLoading(true);
        mHost.setProgress(getStringSafely(R.string.live_progress_title));
    }

    @Override
    public void onPostSendAudio(BaseResponse response) {
        // On success the voice filename is kept, and the lip check is requested with both
        // filenames and the digits currently shown.
        if (response.isSuccess()) {
            SendFileResponse sendFileResponse = gson.fromJson(response.toJson(), SendFileResponse.class);
            living_voice = sendFileResponse.filename;
            presenter.detectLip(living_photo, living_voice, valid_code);
        } else {
            showDistanceTip(FormatMessage.getInstance().formatMessage(new BaseResponse(BaseResponse.ResponseError.LIVE_LIP_UPLOAD_FAILED)));
            mHost.toggleLoading(false);
            restart();
        }
    }

    @Override
    public void onPreLipDetect() {
        mHost.toggleLoading(true);
        mHost.setProgress(getStringSafely(R.string.live_progress_title));
    }

    @Override
    public void onPostLipDetect(BaseResponse response) {
        mHost.toggleLoading(false);
        try {
            JSONObject jsonObject = new JSONObject(response.toJson());
            String hack_result = jsonObject.optString("hack_result");
            String voice_result = jsonObject.optString("voice_result");
            // Success needs both results equal to "true". A hack failure is reported before a
            // voice failure, and a failed response shows its formatted message and resets. On
            // success the host gets code 13 and every loop flag is cleared.
            if (response.isSuccess()) {
                if ("true".equals(hack_result) &&
                        "true".equals(voice_result)) {
                    mHost.optionBack(13, response.toJson());
                    isLiveSucceed = true;
                    isRunning = false;
                    isSmileRunning = false;
                    isStart = false;
                } else if (!"true".equals(hack_result)) {
                    showDistanceTip(getResources().getString(R.string.super_live_lip_hack_detect_fail));
                    restart();
                } else {
                    showDistanceTip(getResources().getString(R.string.super_live_lip_voice_detect_fail));
                    restart();
                }
            } else {
                showDistanceTip(FormatMessage.getInstance().formatMessage(response));
                restart();
            }
        } catch (JSONException e) {
            // A malformed response is only logged; the loading state is already hidden.
            e.printStackTrace();
        }
    }
}
