/*
 * Runs a camera-based face liveness check inside a fragment and reports the outcome to its host.
 * Once the preview surface exists, openCamera picks the front camera, fits the preview view,
 * builds the FaceAr detector and a random action list, and starts a background detection loop
 * (run) plus a smile polling thread; frames only reach them after the start button sets isStart.
 * Preview frames are copied into the shared data buffer under lockObject. The loop first collects
 * a sharp baseline face crop and then judges each action in order, posting every result as a
 * message to handler. The handler moves mPosition, plays voice prompts through SoundPool, and
 * restarts the sequence from a newly drawn action list on any failure. After the last action
 * passes, each action frame and the best baseline image are uploaded, then a living-detection
 * request is sent and its response goes back through mHost.optionBack.
 */
package com.lorritor.ui;

import android.Manifest;
import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.ImageFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.hardware.Camera;
import android.media.AudioManager;
import android.media.SoundPool;
import android.os.AsyncTask;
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
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.core.view.ViewCompat;

import com.lorritor.R;
import com.lorritor.TaskManager;
import com.lorritor.api.AuthBuilder;
import com.lorritor.ApiClient;
import com.lorritor.component.LivingComponent;
import com.lorritor.module.Action;
import com.lorritor.module.BaseResponse;
import com.lorritor.module.SendFileResponse;
import com.lorritor.module.SuperBean;
import com.lorritor.ulog.LogBeanFactory;
import com.lorritor.ulog.LogEngine;
import com.lorritor.ulog.LogEnum;
import com.lorritor.util.BitmapUtil;
import com.lorritor.util.DebugLog;
import com.lorritor.util.DeviceUtil;
import com.lorritor.util.FVSdk;
import com.lorritor.util.PermissionTool;
import com.lorritor.util.Size;
import com.lorritor.util.ToastUtil;
import com.lorritor.util.ULog;
import com.lorritor.widget.CircleSurfaceView;
import com.lorritor.widget.CircleSurfaceViewOver;
import com.google.gson.Gson;
import com.garlevel.face.FaceAr;
import com.garlevel.face.FaceInfo;
import com.garlevel.face.ImageUtil;
import com.garlevel.face.LLBitmap;
import com.garlevel.face.LLog;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements Runnable so that run() can serve as the body of the "NativeFaceThread" detection loop
 * started by startDetThread; the fragment itself is the thread target.
 */
public class LivenessFragment extends BaseFragment implements Runnable {

    private static final String TAG = "LivenessFragment";
    /**
     * Static lock held while the static mSdk field is replaced in initSdkOnly, so instances share
     * one guard around detector creation.
     */
    private static final Object syncObject = new Object();

    private ImageView imageLive;
    private ImageButton ibRight;
    private FrameLayout layoutPreview;//surfaceView 的容器
    private TextView tvStart;//开始认证按钮
    private TextView tvIdentifyStep;//人脸识别提示文案
    private TextView tv_tip_start;//开始前的提示文案
    private TextView tv_save;//保存录像
    private CheckBox checkBox;//页面底部是否同意 协议的复选框
    private RelativeLayout layout_agree_top;//页面顶部的同意协议区域
    private LinearLayout layout_agree_top_tip;
    private CheckBox checkBoxTop;
    private LinearLayout layout_agree;//页面底部是否同意 协议的复选框
    private View maskBackground;//表示层 开始前是深色的 开始后是虚化的
    private SoundPool mSoundPool;
    private TextView tvLongTimeTip;//长时间等待及距离提示,默认是隐藏的
    private ImageView iv_identify;//中间的 成功 失败图标
    private CircleSurfaceViewOver surfaceViewOver;//跑马灯控件
    private CircleSurfaceView surfaceView;//相机预览控件，一个圆形的surfaceView

    private FrameLayout tipLayout;

    //实验特性添加次数
    public static int faceOutTimes = 0;
    /**
     * Counts FACE_TIMEOUT messages. Like faceOutTimes above, it is static, so all instances share
     * it; both are zeroed in start() and whenever an action succeeds.
     */
    public static int timeOutTimes = 0;

    /**
     * Sample id handed to the last play call. The load listener stops it before a different sample
     * plays, and stopPlay uses it when pausing or muting.
     */
    private int mLastSoundId;
    private boolean isMute;//静音还是有声音

    /**
     * Milliseconds an action may run without passing before run() raises FACE_TIMEOUT. The clock
     * restarts on every baseline frame counted and on every pass.
     */
    private static final long TIME_OUT = 10000;
    /**
     * Length of the first baseline window measured from actionFaceStartTime. Inside it only frames
     * scoring at least HEIGHT_CLARITY_VALUE count; after it, normal-clarity frames are credited as
     * well.
     */
    private static final long BEST_FAILED_TIME_OUT = 3000;
    /**
     * Handler message codes. FACE_OUT, FACE_TIMEOUT and FACE_ERROR are also matched as arg1 values
     * in the FACE_EXIT case.
     */
    private static final int FACE_SUCCESS = 10001;//动作成功
    private static final int FACE_ERROR = 10002;
    private static final int FACE_NEXT = 10003;//下一个动作
    private static final int FACE_START = 10004;//开始检测人脸
    private static final int FACE_BEST = 10005;//最佳图片
    private static final int FACE_TIMEOUT = 10006;//活体动作过长超时，无人脸超时
    private static final int FACE_OUT = 10007;//无人脸
    private static final int FACE_EXIT = 10009;//检测出错，退出
    private static final int FACE_BEST_FAIL = 10011;//过于模糊，请调整后重新上传
    private static final int FACE_GET_FAIL = 10012;//未检测到人脸
    private static final int FACE_MAX_OUT = 10014;//人脸过大
    private static final int FACE_MIN_OUT = 10015;//人脸过小
    /**
     * Ratio of faceInfo.faceSize to mPreviewHeight. With a 480 px preview height, a face larger
     * than 288 px counts toward FACE_MAX_OUT, and one smaller than 192 px (the 0.4 value below)
     * leads to FACE_MIN_OUT. Both fields are public, static and mutable.
     */
    public static float MAX_FACE_SIZE_PERCENT = 0.6f;//人脸图像占有预览图片的高度范围
    public static float MIN_FACE_SIZE_PERCENT = 0.4f;

    /**
     * Start of the current waiting period for an action. run() compares it with TIME_OUT and with
     * the 4000 ms hint delay, and resets it on each counted baseline frame and on each pass.
     */
    private long actionStartTime;
    /**
     * Start of the current baseline capture window. A value below 1 means no window is open, so
     * the next qualifying frame opens one.
     */
    private long actionFaceStartTime;

    private ArrayList<FVSdk.FVLivingType> livingTypeArray;//动作类型
    private Size previewSize;//预览尺寸

    /**
     * Local keys accepted by playSound. They pick a raw resource and are not SoundPool sample ids.
     */
    private static final int media_id_start = 11;
    private static final int media_id_smile = 12;
    private static final int media_id_blink = 13;
    private static final int media_id_left = 14;
    private static final int media_id_right = 15;
    private static final int media_id_left_right = 16;
    /**
     * Incremented for each stored preview frame while lockObject is held. threadIndex records the
     * frame index run() last processed, so detection only runs when threadIndex < frameIndex.
     */
    private int frameIndex = 0;//帧数
    private int threadIndex = 0;//单前线程检测人脸帧下标
    /**
     * Write position in the cameraUseTime ring, taken modulo its length.
     */
    private int cameraUseTimeIndex = 0;
    /**
     * Number of baseline frames accepted so far. Actions are only judged, and lost faces only
     * reported, once it reaches CHECK_FIRST_IMAGE_COUNT (5); a failed action resets it to 0.
     */
    private int hasFirstImage = 0;
    /**
     * Normal-clarity baseline frames seen inside the first 3000 ms window. They are credited to
     * hasFirstImage only once a frame after the window scores at least NORMAL_CLARITY_VALUE.
     */
    private int hasFirstNormalImage = 0;
    private int CHECK_FIRST_IMAGE_COUNT = 5;
    private int useTimeIndex = 0;
    /**
     * Guards this.data, frameIndex, the sparseArray ring and the detector. Preview copies, faceDet
     * and releaseSdk therefore never overlap.
     */
    private final Object lockObject = new Object();//线程控制
    /**
     * 20-slot rings of milliseconds between preview frames and between detection passes. The
     * average is taken over all 20 slots, unfilled zeros included: four 33 ms frames give 132 / 20
     * = 6.6.
     */
    private int[] cameraUseTime = new int[20];
    private int[] useTime = new int[20];
    private boolean isRunning = false;//判断线程是否启动
    /**
     * Thresholds for the score that byte2BitmapByCheck writes into an LLBitmap. At 15 or above a
     * frame counts at once; from 10 up to below 15 it counts as normal.
     */
    private static final float HEIGHT_CLARITY_VALUE = 15.0f;//高质量分数
    private static final float NORMAL_CLARITY_VALUE = 10.0f;//低质量分数
    private ArrayList<Action> mActions = new ArrayList<>();
    /**
     * Copy of the frame taken when the action at a position passed, keyed by that position.
     * onEndLiving removes the entry and hands it to sendBitmap, and a failure clears the map.
     */
    private Map<Integer, byte[]> faceByteList = new HashMap<>();//动作图片的集合（上传用）
    /**
     * Ordinal of each prompted action, appended as digits with no separator.
     */
    private StringBuilder mAction = new StringBuilder();//统计动作(最佳图用)
    /**
     * Milliseconds each action took from prompt to end, comma separated, one entry per onEndLiving
     * call.
     */
    private StringBuilder mActionTime = new StringBuilder();//统计动作耗时(最佳图用)
    /**
     * Maps each action's face value to the filename the server returned for its frame. A failed
     * action replaces it with an empty object.
     */
    private JSONObject jsonBitmap = new JSONObject();//保存上传的活体图片

    private Camera mCamera;
    /**
     * Preview view size after openCamera fits it to the camera's aspect ratio. createClipRect
     * reads it while the SDK is built.
     */
    private int surfaceWidth, surfaceHeight;//skt preview 大小，用于计算人脸动作位置
    private long timeBefore;
    private long cameraTimeBefore;
    /**
     * Single reusable buffer holding the newest preview frame. It is allocated once at the first
     * frame's length and then overwritten under lockObject.
     */
    private byte[] data;
    /**
     * Static, so every instance shares one detector. releaseSdk and initSdkOnly replace it.
     */
    private static FaceAr mSdk;
    private FaceInfo faceInfo;
    /**
     * Highest-scoring baseline face crop. It is saved to best_live_path, may be replaced by
     * checkBestLive, and is uploaded by sendLiving.
     */
    private LLBitmap bestBitmap;
    /**
     * Crop rectangle of the last frame tried as a baseline image, reused by resetBestLiveBitmap.
     */
    private Rect clipBestRect;
    /**
     * Index into livingTypeArray of the action being judged. Written on the main thread and read
     * by both detection threads, which bounds-check it before use.
     */
    private int mPosition = 0;
    private int mLiveTimes = 0;
    /**
     * Holds the current action's ordinal, or the special states 11 (idle) and 10 used by
     * showLongTimeTip.
     */
    private int mLiveType = 11;
    /**
     * Counts frames showing more than one face; every fifth one posts FACE_ERROR and the count
     * restarts.
     */
    private int mutilFaceIndex;

    /**
     * One flag per entry of livingTypeArray, set true when that action passes. The false-to-true
     * change is what triggers FACE_SUCCESS.
     */
    private ArrayList<Boolean> poses;


    /**
     * True only after the first init call succeeds. releaseSdk calls release only while it is set.
     */
    private static boolean isFaceInitialize = false;
    /**
     * Time of the start click. superReal reports the elapsed time in whole seconds as expend_time.
     */
    private long mLiveBegin;
    /**
     * Time the current action's prompt was shown. Used for the per-action durations and the
     * long-wait tip.
     */
    private long mTimeLiveBegin;
    private boolean mIsStarted;
    private String best_live_path = "";
    /**
     * Ring of the five most recent preview arrays, key 0 the oldest, filled by copyPreViewData.
     */
    private SparseArray<byte[]> sparseArray = new SparseArray<>();
    /**
     * Counts oversized-face frames across the session, not necessarily in a row. It resets only
     * when it reaches 15.
     */
    private int max_face_count = 0;
    /**
     * Time the current stretch without a usable baseline frame began; 0 means no stretch is open.
     */
    private long actionFaceStartRestTime = 0;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The SoundPool is built here, before any view exists, so playSound calls made during
        // layout setup find it ready.
        initMedia(activity);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.udcredit_fragment_live, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initComponent();
        initLayout(view);
    }

    private void initMedia(Activity activity) {
        // Up to 6 simultaneous streams on the ring stream. playSound only loads a sample; this
        // listener plays it once loading completes, so each load plays once.
        mSoundPool = new SoundPool(6, AudioManager.STREAM_RING, 5);
        mSoundPool.setOnLoadCompleteListener(new SoundPool.OnLoadCompleteListener() {
            @Override
            public void onLoadComplete(SoundPool soundPool, int sampleId, int status) {
                ULog.i(TAG, "onLoadComplete sampleId " + sampleId);
                // The sample still loads but stays silent when voice prompts are off in the
                // component or the user muted them.
                if (!mLivingComponent.isOpenLivenessVoice || isMute) {
                    return;
                }

                if (mLastSoundId != 0 && mLastSoundId != sampleId) {
                    soundPool.stop(mLastSoundId);
                }

                try {
                    AudioManager am = (AudioManager) mHost.getSystemService(Context.AUDIO_SERVICE);

                    float curVol = am.getStreamVolume(AudioManager.STREAM_RING);
                    float maxVol = am.getStreamMaxVolume(AudioManager.STREAM_RING);

                    // Plays at the ring stream's current volume share, for example 5 of a maximum
                    // 7 gives 0.714 on both channels.
                    float volRatio = curVol * 1.0f / maxVol;
                    // 0-1方位，0为静音
                    soundPool.play(sampleId, volRatio, volRatio, 1, 0, 1.0F);
                    mLastSoundId = sampleId;
                } catch (Exception e) {
                    e.printStackTrace();
                    ULog.e(TAG, "error " + e.toString());
                }
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        isActionActive = true;
        // Adding the callback again lets a surface recreated after a pause call surfaceCreated,
        // which reopens the camera.
        surfaceView.getHolder().addCallback(callback);
        if (!mIsStarted) {
            mIsStarted = true;
        }
    }

    /**
     * False while paused; the repeating FACE_GET_FAIL case skips its log and toast then.
     */
    private boolean isActionActive = true;

    @Override
    public void onPause() {
        super.onPause();
        // Only suppresses FACE_GET_FAIL hints; the detection loop keeps running until onDestroy.
        isActionActive = false;
        // Ends the SmileRunnable loop; startSmileDetect starts a new one when the camera opens again.
        isSmileRunning = false;
        stopPlay();
    }

    private void stopPlay() {
        try {
            if (mSoundPool != null && mLastSoundId != 0) {
                mSoundPool.stop(mLastSoundId);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clearing these flags first lets the smile loop and the detection loop end, and stops
        // preview frames being processed before the detector and camera are released.
        isSmileRunning = false;
        isStart = false;
        ToastUtil.cancel();

        LLog.clearLogCache();
        isRunning = false;
        // Taking lockObject waits for any faceDet call in run() to finish, so the detector is not
        // freed during a pass.
        synchronized (lockObject) {
            releaseSdk();
        }
        releaseCamera();
        LogEngine.addLiveLog(LogBeanFactory.getBodyBean("originalPixel",
                LogEnum.LogLevel.I,
                "size", mPreviewWidth + "x" + mPreviewHeight), 1);
        LogEngine.addLiveLog(LogBeanFactory.getBodyBean("closed",
                LogEnum.LogLevel.W,
                "msg", "closed"), 1);
        faceByteList.clear();
        //释放bitmap占用内存
        if (bestBitmap != null) {
            if (bestBitmap.bitmap != null) {
                bestBitmap.bitmap.recycle();
                bestBitmap.bitmap = null;
                bestBitmap = null;
            }
        }

        if (mSoundPool != null) {
            stopPlay();
            mSoundPool.release();
            mSoundPool = null;
        }
    }


    /**
     * Stays true until showTip first runs. FACE_BEST only posts FACE_NEXT while it is true, so the
     * first action is started once.
     */
    private boolean isFirst = true;
    private boolean isCameraOpen = false;
    /**
     * Set by the start button; preview frames are ignored until then and again after the last
     * action passes.
     */
    private boolean isStart = false;
    private boolean isRestart = false;
    /**
     * Set when an action times out so FACE_TIMEOUT is posted once per action; FACE_START clears
     * it.
     */
    private boolean isActionTimeout = false;
    /**
     * True from FACE_START until that action's first failure, so FACE_ERROR ends an action only
     * once.
     */
    private boolean isDetecting = false;
    private boolean isRestarting = false;//判断是否成功后或者失败重启中
    /**
     * Once set, surfaceCreated no longer reopens the camera and later failures no longer reset the
     * sequence.
     */
    private boolean isLiveSucceed = false;

    public static LivenessFragment newInstance(LivingComponent livingComponent) {
        // The component is passed as a parcelable argument and read back in initComponent.
        LivenessFragment livenessFragment = new LivenessFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable("component", livingComponent);
        livenessFragment.setArguments(bundle);
        return livenessFragment;
    }

    private LivingComponent mLivingComponent;

    private void initComponent() {
        // Falls back to a default LivingComponent when no argument was set, so later reads of its
        // flags do not hit null.
        mLivingComponent = getArguments().getParcelable("component");
        if (mLivingComponent == null) {
            mLivingComponent = new LivingComponent();
        }
    }

    private void initLayout(View view) {
        imageLive = view.findViewById(R.id.udcredit_image_live);
        layout_agree_top = view.findViewById(R.id.udcredit_agree_layout_top_live);
        layout_agree_top_tip = view.findViewById(R.id.udcredit_agree_layout_top_tip);
        checkBoxTop = view.findViewById(R.id.udcredit_agree_check_box_top);
        tvStart = view.findViewById(R.id.udcredit_tv_start_live);
        tv_tip_start = view.findViewById(R.id.udcredit_tv_tip_start_live);
        tvLongTimeTip = view.findViewById(R.id.udcredit_tv_tip_long_live);
        checkBox = view.findViewById(R.id.udcredit_agree_check_box);
        tv_save = view.findViewById(R.id.udcredit_tv_save_live);
        surfaceView = view.findViewById(R.id.udcredit_surfaceView_live);
        surfaceViewOver = view.findViewById(R.id.udcredit_surfaceViewOver_live);
        tipLayout = view.findViewById(R.id.udcredit_layout_tip_live);
        tvIdentifyStep = view.findViewById(R.id.udcredit_tv_identify_live);
        iv_identify = view.findViewById(R.id.udcredit_image_identify_live);
        maskBackground = view.findViewById(R.id.udcredit_mask_live);
        layoutPreview = view.findViewById(R.id.udcredit_live_layout_surface);
        layout_agree = view.findViewById(R.id.udcredit_agree_layout);
        ibRight = view.findViewById(R.id.udcredit_toolbar_ib_right);
        ibRight.setImageResource(R.drawable.udcredit_voice_enable);
        surfaceView.getHolder().addCallback(callback);
        surfaceViewOver.setAnimatorDuration(600);
        initTitle(view, getStringSafely(R.string.live_title));
        view.findViewById(R.id.udcredit_top_layout_live).setFitsSystemWindows(true);
        ViewCompat.requestApplyInsets(view.findViewById(R.id.udcredit_top_layout_live));
        // With the agreement shown, the dark mask is used and agreeChange(false) disables the
        // start button until the box is checked.
        if (mHost.isShowAgree()) {
            layout_agree_top.setVisibility(View.VISIBLE);
            maskBackground.setBackgroundResource(R.drawable.udcredit_shape_mask_background);
            agreeChange(false);
        } else {
            maskBackground.setBackgroundResource(R.drawable.udcredit_shape_mask_background_gary);
        }
        // Argument meanings of showAgree are defined in the base fragment; here it only receives
        // the bottom check box.
        showAgree(view, checkBox, true, false);
        init();
        initListener();
        maskBackground.setVisibility(View.VISIBLE);
        tv_tip_start.setVisibility(View.VISIBLE);
    }

    private void initListener() {
        // The start button is made visible here; whether it responds is controlled by agreeChange.
        tvStart.setVisibility(View.VISIBLE);
        tvStart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                start();
            }
        });
        tv_save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                saveVideo();
            }
        });


        boolean liveVoice = mLivingComponent.isOpenLivenessVoice;
        ibRight.setVisibility(liveVoice ? View.VISIBLE : View.GONE);
        ibRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Toggling mute stops the last sample at once; unmuting only affects samples
                // loaded later.
                isMute = !isMute;
                ibRight.setImageResource(isMute ? R.drawable.udcredit_voice_disable : R.drawable.udcredit_voice_enable);
                if (mSoundPool != null&&isMute) {
                    if (mLastSoundId != 0) {
                        stopPlay();
                    }
                }
            }
        });
    }

    /**
     * Writes the SDK's recording into a per-day folder on external storage, named by the current
     * time; nothing happens when the detector has not been built.
     */
    private void saveVideo(){
        if (mSdk == null) {
            Log.w(TAG, "onClick: sdk 未初始化");
            return;
        }
        String timeStr = DateFormat.format("yyyyMMdd HHmmss", new Date()).toString();
        String root = Environment.getExternalStorageDirectory().getAbsolutePath() +
                "/LLface" + "/" + DateFormat.format("yyyy-MM-dd", new Date()).toString();
        File dir = new File(root);
        if (!dir.exists()) {
            // The mkdirs result is only logged; saveVideo is called whether or not the folder was
            // created.
            boolean mds = dir.mkdirs();
            Log.i(TAG, "onClick: mkdirs " + mds);
        }
        mSdk.saveVideo(root + "/" + timeStr + "_ll_live");
        ToastUtil.show(getActivity(), "save success");
    }


    private void init() {
        // Shows the preparation text until the first action prompt replaces it.
        tipLayout.setVisibility(View.VISIBLE);
        tvIdentifyStep.setText(getStringSafely(R.string.super_prepare_live));
    }

    //开始按钮
    private void start() {
        // Start button handler: zeroes the shared failure counters, hides the start UI, resets the
        // session and action clocks, and sets isStart so preview frames begin to reach the
        // detection loop.
        faceOutTimes = 0;
        timeOutTimes = 0;
        tv_tip_start.setVisibility(View.GONE);
        tvStart.setVisibility(View.GONE);
        maskBackground.setVisibility(View.GONE);
        mLiveBegin = System.currentTimeMillis();
        actionStartTime = System.currentTimeMillis();
        actionFaceStartTime = System.currentTimeMillis();
        isStart = true;
        hideAgreeLayout(2);
        // realStartLive only posts FACE_BEST when enough baseline frames are already counted;
        // otherwise run() posts it once the baseline is collected.
        realStartLive();
        // Records the agreement time when agreement was not given earlier.
        if (!mHost.isInitAgree) {
            agreeCurrentTime = System.currentTimeMillis();
        }
        stopPlay();
    }

    private void startDetThread() {
        // isRunning must be set before the thread starts, since run() loops only while it is true.
        isRunning = true;
        Thread runnable = new Thread(this);
        runnable.setName("NativeFaceThread");
        runnable.start();
    }



    @Override
    public void onPermissionSucceed() {
        // Reached after the permission request in openCamera succeeds; openCamera is retried with
        // the same holder and onResume re-registers the surface callback.
        openCamera(surfaceView.getHolder());
        onResume();
    }

    /**
     * Maps the middle two thirds of the view's height into preview pixels. With preview width 640
     * and surfaceHeight 800 the ratio is 0.8: top = 133 * 0.8 = 106, bottom = 666 * 0.8 = 532,
     * right = surfaceWidth * 0.8. The divisions by 6 are integer divisions done before scaling.
     */
    private Rect createClipRect() {
        ULog.i(TAG, " clip rect surface width " + surfaceWidth + " surface height " + surfaceHeight);
        ULog.i(TAG, " clip rect previewSize width " + previewSize.width + " previewSize height " + previewSize.height);
        double ratio = 1.0d * previewSize.width / (surfaceHeight * 1.0);
        Rect rect = new Rect(0,
                (int) ((surfaceHeight / 6) * ratio),
                (int) (surfaceWidth * ratio),
                (int) ((surfaceHeight * 5 / 6) * ratio));
        ULog.i(TAG, " clip rect " + rect.toString());
        return rect;
    }

    private void initSdkOnly() {
        // Releases any earlier static detector before building a new one, so only one FaceAr
        // instance is live at a time.
        releaseSdk();
        synchronized (syncObject) {
            mSdk = new FaceAr();
            try {
                mSdk.init(mHost, faceChangeListener, createClipRect());
                isFaceInitialize = true;
            } catch (Exception e) {
                // A failed init is retried once after a garbage collection. A second failure
                // throws into openCamera's catch, which logs a camera error.
                Runtime.getRuntime().gc();
                mSdk.init(mHost, faceChangeListener, createClipRect());
            }
        }
    }

    private void initSdk() {
        // Called from openCamera each time the camera opens, so every reopen builds a new detector
        // and draws a new action list.
        initSdkOnly();
        initBestLivePath();
        setCustomLivingTypes();//设置活体动作集合
        LogEngine.addLiveLog(LogBeanFactory.getBodyBean("init",
                LogEnum.LogLevel.I,
                "msg", "into"), 1);
    }

    private void initBestLivePath() {
        // Lives under the app's private files directory, so no storage permission is needed to
        // save the best image.
        String dir = getActivity().getFilesDir().getAbsolutePath() + "/live";
        File file = new File(dir);
        if (!file.exists()) {
            boolean unGet = file.mkdirs();
            ULog.i(TAG, "file dir mkdirs " + unGet);
        }
        best_live_path = file.getAbsolutePath() + "/best_live.png";
    }

    //每检测到一个活体动作后执行该方法
    private void playActionTips(FVSdk.FVLivingType type) {
        // Prompts the action at the current position: it records its ordinal for the long-wait
        // tip, restarts the per-action clock, shows text and an arrow icon, plays the matching
        // voice file, re-arms detection through FACE_START and tells the detector which action to
        // judge.
        if (!isAdded()) return;
        mLiveType = type.ordinal();
        mTimeLiveBegin = System.currentTimeMillis();
        iv_identify.setVisibility(View.GONE);
        tipLayout.setVisibility(View.VISIBLE);
        mAction.append(type.ordinal());


        if (type == FVSdk.FVLivingType.FVLivingBlink) {
            showTip(getStringSafely(R.string.super_face_blink));
            playSound(media_id_blink);
        } else if (type == FVSdk.FVLivingType.FVLivingSmile) {
            showTip(getStringSafely(R.string.super_face_smile));
            playSound(media_id_smile);
        } else if (type == FVSdk.FVLivingType.FVLivingShake) {
            showTip(getStringSafely(R.string.super_shake));
            playSound(media_id_left_right);
        } else if (type == FVSdk.FVLivingType.FVLivingFaceToLeft) {
            playSound(media_id_left);
            showTip(getStringSafely(R.string.super_face_left), ActivityCompat.getDrawable(mHost, R.drawable.udcredit_ic_live_left), null);
        } else if (type == FVSdk.FVLivingType.FVLivingFaceToRight) {
            playSound(media_id_right);
            showTip(getStringSafely(R.string.super_face_right), null, ActivityCompat.getDrawable(mHost, R.drawable.udcredit_ic_live_right));
        }

        // The handler processes FACE_START after this call returns, so setType below runs before
        // detection is re-armed.
        handler.sendEmptyMessage(FACE_START);
        FaceAr sdk = mSdk;
        if (sdk != null) {
            sdk.setType(type.valueOf());
        }
    }

    private void showTip(String string, Drawable left, Drawable right) {
        // Clearing isFirst here is what stops FACE_BEST from starting the action sequence a second
        // time.
        if (isFirst) {
            isFirst = false;
            tipLayout.setVisibility(View.VISIBLE);
        }
        if (left != null) {
            // setCompoundDrawables draws with the drawable's own bounds, so they are set to its
            // intrinsic size first. A left icon takes precedence over a right one.
            left.setBounds(0, 0, left.getIntrinsicWidth(), left.getIntrinsicHeight());
            tvIdentifyStep.setCompoundDrawables(left, null, null, null);
        } else if (right != null) {
            right.setBounds(0, 0, right.getIntrinsicWidth(), right.getIntrinsicHeight());
            tvIdentifyStep.setCompoundDrawables(null, null, right, null);
        } else {
            tvIdentifyStep.setCompoundDrawables(null, null, null, null);
        }
        tvIdentifyStep.setText(string);
    }

    private void showTip(String string) {
        showTip(string, null, null);
    }

    /**
     * 进行活体动作集合的确认
     */
    private void setCustomLivingTypes() {
        // Draws the actions for this session and resets poses to match. A non-empty component list
        // with a positive count picks that many types at random, always adding Blink first when
        // the list contains it. A single-mode component uses Blink alone. Otherwise Blink is
        // joined by two distinct picks from left, right and smile. The list is then shuffled so
        // Blink can land at any position.
        if (mLivingComponent != null && mLivingComponent.getLivingTypeArray() != null
                && mLivingComponent.getLivingCount() > 0) {//如果不为空并且activity中集合要求大于0， 则使用activity穿的集合进行
            livingTypeArray = new ArrayList<>();
            // The component's list is cloned so removing picked types does not change it.
            ArrayList<FVSdk.FVLivingType> livingTypes = (ArrayList<FVSdk.FVLivingType>) mLivingComponent.getLivingTypeArray().clone();
            if (livingTypes.contains(FVSdk.FVLivingType.FVLivingBlink)) {//如果集合包含眨眨眼动作，则必须要均匀眨眨眼
                livingTypeArray.add(FVSdk.FVLivingType.FVLivingBlink);
                livingTypes.remove(FVSdk.FVLivingType.FVLivingBlink);//必须要有眨眨眼， 每位用户都需要的活体动作

                for (int i = mLivingComponent.getLivingCount() - 1; i > 0; i--) {
                    // Index drawn as the integer part of random * 100, taken modulo the remaining
                    // size: with three left, 47 gives index 2. Each pick is removed, so no type
                    // appears twice.
                    int r = (int) (Math.random() * 100) % livingTypes.size();
                    livingTypeArray.add(livingTypes.remove(r));
                }
            } else {
                for (int i = mLivingComponent.getLivingCount(); i > 0; i--) {
                    int r = (int) (Math.random() * 100) % livingTypes.size();
                    livingTypeArray.add(livingTypes.remove(r));
                }
            }
            Collections.shuffle(livingTypeArray);
        } else if (mLivingComponent != null && mLivingComponent.isSingle()) {//单级活体检测
            livingTypeArray = new ArrayList<>(1);
            livingTypeArray.add(FVSdk.FVLivingType.FVLivingBlink);
        } else {//普通三级活体动作检测
            ArrayList<FVSdk.FVLivingType> avalilableArray = new ArrayList<>(5);
            Random rand = new Random();
            livingTypeArray = new ArrayList<>(3);
            livingTypeArray.add(FVSdk.FVLivingType.FVLivingBlink);
            avalilableArray.add(FVSdk.FVLivingType.FVLivingFaceToLeft);
            avalilableArray.add(FVSdk.FVLivingType.FVLivingFaceToRight);
            avalilableArray.add(FVSdk.FVLivingType.FVLivingSmile);
            // Example: rand3 = 1 removes FaceToRight, leaving left and smile; rand2 = 0 then adds
            // FaceToLeft, giving Blink, FaceToRight, FaceToLeft before the shuffle.
            int rand3 = rand.nextInt(3);
            livingTypeArray.add(avalilableArray.remove(rand3));
            int rand2 = rand.nextInt(2);
            livingTypeArray.add(avalilableArray.get(rand2));
            Collections.shuffle(livingTypeArray);
        }

        int size = livingTypeArray.size();
        // One false flag per action, rebuilt on each redraw so passes from an earlier attempt do
        // not carry over.
        poses = new ArrayList<>();
        for (int j = 0; j < size; j++) {
            poses.add(false);
        }
    }

    /**
     * 开始活体检测
     */
    private void realStartLive() {
        // Starts the first action at once only when the baseline image is already complete.
        if (hasFirstImage >= CHECK_FIRST_IMAGE_COUNT) {
            handler.sendEmptyMessage(FACE_BEST);
        }
    }

    //释放相机
    private void releaseCamera() {
        // Flags are cleared before the camera is touched so the open guards and the smile loop see
        // the closed state at once.
        isCameraOpen = false;
        isSmileRunning = false;
        try {
            if (mCamera != null) {
                // The preview callback is removed before stopPreview so no frame arrives for a
                // camera being released.
                mCamera.setPreviewCallback(null);
                mCamera.stopPreview();
                mCamera.release();
                mCamera = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // Runs even when release throws, so openCamera's mCamera guard never blocks a later
            // open.
            mCamera = null;
        }
    }

    private void setStep(int mPosition) {
        // -1 means restart: the position returns to 0, any queued FACE_NEXT is dropped, and a new
        // action list with fresh poses is drawn. Any other value is only stored, as onEndLiving
        // does with the current position.
        this.mPosition = mPosition;
        if (this.mPosition == -1) {
            this.mPosition = 0;
            handler.removeMessages(FACE_NEXT);

            setCustomLivingTypes();//设置活体动作集合
        }
    }

    /**
     * Opens the camera and wires the whole pipeline in order: permissions, camera choice and
     * orientation, a 4:3 preview size, view fitting, camera parameters, preview start, detector
     * and action list, the frame callback and then the detection threads. If anything throws, the
     * first failure shows the permission dialog and a second one reports an authority error to the
     * host.
     */
    @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
    private void openCamera(SurfaceHolder holder) {

        // When this returns true the permission request is handled elsewhere and the method stops;
        // onPermissionSucceed calls openCamera again.
        if (PermissionTool.requestPermission(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA}, PERMISSION_REQUEST_CODE)) {
            return;
        }

        // Both guards prevent a second Camera.open while one is held; releaseCamera clears them.
        if (isCameraOpen) {
            return;
        }
        if (mCamera != null) {
            return;
        }
        try {// 获取摄像头
            int cameraCount = Camera.getNumberOfCameras();
            Camera.CameraInfo cameraInfo = new Camera.CameraInfo();
            // Uses the first front-facing camera found; cameraInfo keeps the info of the last
            // camera inspected.
            for (int i = 0; i < cameraCount; i++) {
                Camera.getCameraInfo(i, cameraInfo);
                if (cameraInfo.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {// 前置摄像头
                    this.mCamera = Camera.open(i);
                    break;
                }
            }
            if (mCamera == null) {
                // Without a front camera, camera 0 is opened with the orientation from the last
                // inspected camera's info.
                this.mCamera = Camera.open(0);
                mCamera.setDisplayOrientation(cameraInfo.orientation);
                if (mCamera == null || !isHasPermission(mCamera)) {
                    this.mCamera = null;
                    throw new Exception("no camera");
                }
            } else {
                if (mCamera == null || !isHasPermission(mCamera)) {
                    this.mCamera = null;
                    throw new Exception("no camera");
                }
                // Front camera orientation is mirrored, for example a sensor orientation of 270
                // gives a display rotation of 90.
                mCamera.setDisplayOrientation(360 - cameraInfo.orientation);
            }

            this.mCamera.setPreviewDisplay(holder);// 获取参数列表
            Camera.Parameters cameraParameters = this.mCamera.getParameters();//相机预览的以及获取图片的Size支持的是相同的

            List<Camera.Size> supportedPreviewSizes = cameraParameters.getSupportedPreviewSizes();
            //排序所有支持的尺寸

            Collections.sort(supportedPreviewSizes, new Comparator<Camera.Size>() {
                @Override
                public int compare(Camera.Size o1, Camera.Size o2) {
                    return o1.width - o2.width;
                }
            });

            for (Camera.Size size : supportedPreviewSizes) {
                if (size.width >= 640 && (size.width * 3 == size.height * 4)) {//宽度>=640 并且宽高比例为4:3 的情况下认为最佳的预览尺寸
                    previewSize = new Size(size.width, size.height);
                    break;
                }
            }

            // Falls back to the camera's current preview size when no supported size matches.
            if (previewSize == null) {
                //支持的尺寸中，优选不到cameraParameters的获取的尺寸。
                Camera.Size s = cameraParameters.getPreviewSize();
                previewSize = new Size(s.width, s.height);
            }

            // These width and height values are handed to faceDet and the ImageUtil conversions as
            // the frame dimensions.
            mPreviewWidth = previewSize.width;
            mPreviewHeight = previewSize.height;

            FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) surfaceView.getLayoutParams();
            // Compares the preview's portrait aspect (height / width) with the view's width /
            // height. Preview 640x480 gives 0.75 and a 720x1000 view gives 0.72, so the width
            // becomes 0.75 * 1000 = 750; otherwise the height is recomputed from the width.
            if ((1.0 * previewSize.height) / (previewSize.width * 1.0) > (surfaceView.getWidth() / (surfaceView.getHeight() * 1.0))) {//计算surfaceView 压缩过大时的surfaceView宽高
                // 按高度计算宽度
                params.width = (int) ((previewSize.height * 1.0) / (previewSize.width * 1.0) * surfaceView.getHeight());
            } else {//计算surfaceView 压缩过的
                // 按宽度计算高度
                params.height = (int) ((previewSize.width * 1.0) / (previewSize.height * 1.0) * surfaceView.getWidth());
            }
            // Stored after fitting because createClipRect, called from initSdk below, converts
            // these view sizes into preview pixels.
            surfaceHeight = params.height;
            surfaceWidth = params.width;
            surfaceView.setLayoutParams(params);

            //设置同意框的位置
            int[] location = new int[2];
            // Places the top agreement box horizontally centred, below the overlay ring by the
            // ring's height plus half the bottom agreement bar's height.
            surfaceViewOver.getLocationOnScreen(location);
            ULog.i(TAG, "y " + location[1]);
            FrameLayout.LayoutParams topParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
            topParams.gravity = Gravity.CENTER_HORIZONTAL;
            topParams.topMargin = location[0] + surfaceViewOver.getHeight() + layout_agree.getHeight() / 2;
            layout_agree_top.setLayoutParams(topParams);

            //显示文字位置
            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);
            layoutParams.topMargin = (int) getResources().getDimension(R.dimen.margin_50);
            layoutPreview.setLayoutParams(layoutParams);

            // 将尺寸参数值写入到摄像头中
            cameraParameters.setPreviewSize(previewSize.width, previewSize.height);
            // NV21 is the layout faceDet and the byte-to-bitmap helpers receive.
            cameraParameters.setPreviewFormat(ImageFormat.NV21);
            mCamera.setParameters(cameraParameters);


            // Kept in its own try so that a camera refusing continuous-picture focus still starts
            // its preview with the earlier parameters.
            try {
                Camera.Parameters parameters = mCamera.getParameters();
                parameters.setFocusMode(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE);
                mCamera.setParameters(parameters);
            } catch (Exception e) {
                e.printStackTrace();
            }

            // The preview starts and isCameraOpen is set before the detector is built, and the
            // frame callback is attached only after initSdk so frames never arrive before mSdk
            // exists.
            mCamera.startPreview();
            isCameraOpen = true;

            initSdk();
            mCamera.setPreviewCallback(previewCallback);
            // If the detection loop is still alive from an earlier open, only a new smile thread
            // is started; otherwise run() starts the smile thread itself.
            if (!isRunning) {
                startDetThread();
            } else {
                startSmileDetect();
            }
            disagree((checkBox));
            ULog.e(TAG, "isInitAgree: " + mHost.isInitAgree);
            if (!mHost.isInitAgree) {
                playSound(media_id_start);
            }
            // Start of the SDK time reported as sdk_expend_time in superReal.
            expendTimeStart = new Date().getTime();
        } catch (Exception ex) {
            ex.printStackTrace();

            // Frees a camera that opened before the failure. mCamera is left set here;
            // releaseCamera clears it on the next surfaceCreated.
            if (mCamera != null) {
                mCamera.release();
            }

            LogEngine.addLiveLog(LogBeanFactory.getBodyBean("cameraError",
                    LogEnum.LogLevel.I,
                    "msg", ex.getMessage(),
                    "isFirst", String.valueOf(firstCameraFail)), 1);
            // The first failure shows the permission-denied dialog; later failures end the flow
            // with an AUTHORITY_FAILD response and result code -1.
            if (firstCameraFail) {
                firstCameraFail = false;
                showPermissionDeniedDialog(Manifest.permission.CAMERA);
            } else {
                BaseResponse baseResponse = new BaseResponse(BaseResponse.ResponseError.AUTHORITY_FAILD);
                mHost.optionBack(-1, baseResponse.toJson());
            }
        }
    }

    //相机预览回调
    private void onPreview(byte[] data) {
        // Records the interval since the previous frame in the 20-slot ring and publishes its
        // average as faceInfo.cameraTime.
        long currentTime = System.currentTimeMillis();
        cameraUseTime[cameraUseTimeIndex % cameraUseTime.length] = (int) (currentTime - cameraTimeBefore);
        cameraTimeBefore = currentTime;
        cameraUseTimeIndex++;
        int ccameraAll = 0;
        for (int aFace_info : cameraUseTime) {
            ccameraAll += aFace_info;
        }
        if (faceInfo == null) {
            faceInfo = new FaceInfo();
        }
        faceInfo.cameraTime = 1.0f * ccameraAll / cameraUseTime.length;
        // Resets both counters together so threadIndex < frameIndex still means "new frame" after
        // the wrap.
        if (frameIndex >= Integer.MAX_VALUE) {
            threadIndex = frameIndex = 0;
        }
        if (this.data == null) {
            this.data = new byte[data.length];
        }
        // The frame is copied while lockObject is held, and faceDet reads data under the same
        // lock, so a pass never sees a half-written frame.
        synchronized (lockObject) {
            frameIndex++;
            //存帧
            System.arraycopy(data, 0, this.data, 0, data.length);
            // copyPreViewData keeps the camera's array itself, not the copy in this.data.
            copyPreViewData(data);
        }
    }

    /**
     * Keeps the last five frames: the first five calls fill keys 0 to 4; after that each call
     * shifts entries down one key and puts the newest at 4. With frames A to E held, F yields B,
     * C, D, E, F. The arrays are stored as passed, without copying.
     */
    private void copyPreViewData(byte[] bytes) {
        if (sparseArray.size() < 5) {
            sparseArray.put(sparseArray.size(), bytes);
            return;
        }
        for (int i = 0; i < sparseArray.size(); i++) {
            if (i < sparseArray.size() - 1) {
                sparseArray.put(i, sparseArray.get(i + 1));
            } else {
                sparseArray.put(i, bytes);
            }
        }
    }


    /**
     * Main-thread state machine driven by messages from the detection threads and from itself. new
     * Handler() binds to the looper of the constructing thread; every case touches views, toasts
     * or mHost.
     */
    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                // Success ends the action at mPosition only if that index is still inside the
                // current list.
                case FACE_SUCCESS:// 成功
                    faceOutTimes = 0;
                    timeOutTimes = 0;
                    if (livingTypeArray != null && livingTypeArray.size() > mPosition) {
                        FVSdk.FVLivingType type = livingTypeArray.get(mPosition);
                        onEndLiving(type, true, 0);
                    }
                    break;
                case FACE_NEXT:
                    // Prompts the action at mPosition when it is within the list; both detection
                    // threads then judge that index.
                    if (mPosition <= livingTypeArray.size() - 1) {
                        actionStartTime = System.currentTimeMillis();
                        FVSdk.FVLivingType type = livingTypeArray.get(mPosition);
                        playActionTips(type);
                        actionStartTime = System.currentTimeMillis();
                    }
                    break;
                case FACE_START:// 开始活体 提示
                    // Once an action is running, the pending no-face and too-far hints are
                    // dropped.
                    handler.removeMessages(FACE_GET_FAIL);
                    handler.removeMessages(FACE_MIN_OUT);
                    isDetecting = true;
                    // Clearing isRestarting and isActionTimeout lets run() judge frames and report
                    // timeouts again for the new action.
                    isRestarting = false;//这里的FALSE是标识可继续检测状态
                    isActionTimeout = false;
                    break;
                case FACE_BEST:
                    handler.removeMessages(FACE_GET_FAIL);
                    handler.removeMessages(FACE_MIN_OUT);
                    // isFirst is true only until the first prompt shows a tip, so a FACE_BEST
                    // arriving later does not restart the sequence. The try catches the exception
                    // thrown when bestBitmap is still null.
                    if (isFirst) {
                        // 开始检测
                        try {
                            LogEngine.addLiveLog(LogBeanFactory.getBodyBean("startLive",
                                    LogEnum.LogLevel.I,
                                    "score", "" + bestBitmap.score), 0);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        handler.sendEmptyMessage(FACE_NEXT);
                    }
                    break;
                case FACE_TIMEOUT:
                    // Converted into FACE_ERROR with arg1 = 2, so a timeout ends the action like
                    // any other failure and the timeout toast is shown.
                    timeOutTimes++;
                    Message message = handler.obtainMessage(FACE_ERROR);
                    message.arg1 = 2;
                    handler.sendMessage(message);
                    ToastUtil.show(mHost, getStringSafely(R.string.super_live_action_timeout), Toast.LENGTH_SHORT);
                    break;
                case FACE_ERROR:// 错误
                    stopPlay();
                    int type = 0;
                    // Only the first error of an action ends it. The baseline count is reset, the
                    // action ends as failed (arg1 0, as sent for multiple faces or faceAction -1,
                    // is reported as 1), and FACE_NEXT after 1000 ms prompts the first action of
                    // the newly drawn list.
                    if (isDetecting) {//活体过程中出现的失败
                        isDetecting = false;//这里的isDetecting 只是为了一次动作只失败一次使用
                        isRestarting = true;
                        hasFirstImage = 0;
                        type = msg.arg1;
                        FVSdk.FVLivingType livingType = livingTypeArray.get(mPosition);
                        onEndLiving(livingType, false, type == 0 ? 1 : type);
                        handler.sendEmptyMessageDelayed(FACE_NEXT, 1000);
                    }

                    // errorString is written by the detection thread; it holds the multiple-faces
                    // text when that caused the error, and is empty otherwise.
                    ULog.i(TAG, "error message " + faceInfo.errorString);
                    if (!TextUtils.isEmpty(faceInfo.errorString)) {
                        ToastUtil.show(mHost, faceInfo.errorString, Toast.LENGTH_SHORT);
                    }
                    break;
                case FACE_BEST_FAIL:
                    ToastUtil.show(mHost, "有点模糊\n调整角度试一下,不要背光哦", Toast.LENGTH_SHORT);
                    LogEngine.addLiveLog(LogBeanFactory.getBodyBean("face_best_fail",
                            LogEnum.LogLevel.E,
                            "msg", "fail"), 1);
                    break;
                case FACE_OUT:
                    // Converted into FACE_ERROR with arg1 = 3 for a face lost during an action.
                    faceOutTimes++;
                    Message messageOut = handler.obtainMessage(FACE_ERROR);
                    messageOut.arg1 = 3;
                    handler.sendMessage(messageOut);
                    break;
                case FACE_GET_FAIL:
                    if (isActionActive) {
                        LogEngine.addLiveLog(LogBeanFactory.getBodyBean("face_get_fail",
                                LogEnum.LogLevel.E,
                                "msg", "fail"), 1);
                        ToastUtil.show(mHost, "没有检测到脸\n请保持光线充足，脸部对准框框哦", Toast.LENGTH_SHORT);
                    }
                    // Reposts itself every 5000 ms, so the hint repeats until FACE_START,
                    // FACE_BEST or FACE_EXIT remove it.
                    handler.sendEmptyMessageDelayed(FACE_GET_FAIL, 5000);
                    break;
                case FACE_EXIT:// 退出
                    handler.removeMessages(FACE_GET_FAIL);
                    handler.removeMessages(FACE_MIN_OUT);
                    // For arg1 equal to FACE_OUT, FACE_TIMEOUT or FACE_ERROR, the host gets a
                    // LIVE_TIME_OUT response with result code -1, and the ret_code of the mapped
                    // error is logged; any other arg1 only cancels the pending hints.
                    int errorHome = msg.arg1;
                    BaseResponse error = null;
                    switch (errorHome) {
                        case FACE_OUT:
                            error = new BaseResponse(BaseResponse.ResponseError.LIVE_FACE_OUT);
                            break;
                        case FACE_TIMEOUT:
                            error = new BaseResponse(BaseResponse.ResponseError.LIVE_TIME_OUT);
                            break;
                        case FACE_ERROR:
                            error = new BaseResponse(BaseResponse.ResponseError.LIVE_OVER_TIMES);
                            break;
                    }
                    if (error != null) {
                        onFail(new BaseResponse(BaseResponse.ResponseError.LIVE_TIME_OUT).toJson());
                        LogEngine.addLiveLog(LogBeanFactory.getBodyBean("liveException",
                                LogEnum.LogLevel.E,
                                "msg", "face_exit",
                                "ret_code", error.getRet_code()), 1);
                    }
                    break;

                case FACE_MAX_OUT:
                    // Shown for 1500 ms in the long-wait text view.
                    showDistanceTip(getStringSafely(R.string.super_live_too_close_camera));
                    break;

                case FACE_MIN_OUT:
                    ToastUtil.show(getActivity(), getStringSafely(R.string.super_live_too_fast_camera));
                    break;
            }
        }
    };

    /**
     * The first frame after start only sets this and is dropped; later frames go to onPreview.
     */
    private long nextTime = 0;//过一段时间后才会被调用点

    //获取相机实时预览数据
    private Camera.PreviewCallback previewCallback = new Camera.PreviewCallback() {
        @Override
        public void onPreviewFrame(byte[] data, Camera camera) {
            // Frames before the start click are dropped, so the detection loop sees no new frames
            // until then.
            if (!isStart) {//判断是否开始dowork
                return;
            }
            if (nextTime == 0) {
                nextTime = System.currentTimeMillis() + 3000;
                return;
            }
            try {
                if (isRestart) {
                    isRestart = false;
                }
                onPreview(data);
            } catch (Exception e) {
                DebugLog.e("onPreviewFrame：" + "ERROR ");
                e.printStackTrace();
            }
            // Runs on every frame so the long-wait state advances with the frame rate.
            showLongTimeTip();
        }
    };

    //SurfaceView 生命周期
    private SurfaceHolder.Callback callback = new SurfaceHolder.Callback() {
        @Override
        public void surfaceCreated(SurfaceHolder holder) {
            // After the last action passes, a recreated surface does not reopen the camera.
            if (isLiveSucceed) return;
            holder.setKeepScreenOn(true);
            // Releasing first clears isCameraOpen and mCamera so the guards in openCamera let the
            // new surface open the camera.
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
            // The camera is released whenever the surface goes, for example on pause;
            // surfaceCreated reopens it later.
            releaseCamera();
        }
    };
    /**
     * Called by the detector when the face disappears. FACE_OUT is posted only during an action,
     * after the baseline is complete, and not after a timeout; setting isRestarting makes it fire
     * once per action.
     */
    private FaceAr.FaceChangeListener faceChangeListener = new FaceAr.FaceChangeListener() {
        @Override
        public void onLoseFace() {
            if (isStart) {
                if (isDetecting) {
                    if (!isActionTimeout && !isRestarting && hasFirstImage >= CHECK_FIRST_IMAGE_COUNT) {
                        isRestarting = true;
                        handler.sendEmptyMessage(FACE_OUT);
                    }
                }
            }
        }

        @Override
        public void onDetFace(boolean status) {

        }
    };

    /**
     * Detection loop on "NativeFaceThread", running while isRunning is true. For each new frame it
     * updates timing, runs faceDet under lockObject, nudges focus, and then either collects
     * baseline images or judges the current action, posting each outcome to handler. It sleeps 5
     * ms when no new frame is waiting, and ends when mSdk is null.
     */
    @Override
    public void run() {
        startSmileDetect();
        while (isRunning) {
            if (threadIndex < frameIndex && data != null) {//threadIndex < frameIndex 避免重复回调，一旦有新帧，frameIndex变化，就重新做检测，检测结束后，threadIndex被赋值为新的frameIndex
                // 检测帧耗时统计 start
                long currentTime = System.currentTimeMillis();
                // Same 20-slot averaging as onPreview, for intervals between detection passes,
                // written to faceInfo.frameTime.
                useTime[useTimeIndex % useTime.length] = (int) (currentTime - timeBefore);
                timeBefore = currentTime;
                useTimeIndex++;
                int alluse = 0;
                for (int aFace_info : useTime) {
                    alluse += aFace_info;
                }
                faceInfo.frameTime = 1.0f * alluse / useTime.length;
                // 检测帧耗时统计 end

                threadIndex = frameIndex;
                synchronized (lockObject) {
                    if (mSdk == null) {
                        // After releaseSdk nulls the detector, the loop ends for good; only
                        // startDetThread starts a new one.
                        break;
                    }
                    // The detector is asked to produce its best image only while an action is
                    // running after the baseline is complete.
                    boolean needBestBitmap = isStart && isDetecting && hasFirstImage >= CHECK_FIRST_IMAGE_COUNT;
                    int faceAction = mSdk.faceDet(data, mPreviewWidth, mPreviewHeight, faceInfo, needBestBitmap);
                    // 对焦
                    Rect rect = new Rect(faceInfo.faceX + 10, faceInfo.faceY + 10, faceInfo.faceX + faceInfo.faceSize - 10, faceInfo.faceY + faceInfo.faceSize - 10);
                    focusOnRect(rect);
                    // Cleared on every pass so FACE_ERROR shows the multiple-faces text only when
                    // this frame had several faces.
                    faceInfo.errorString = "";
                    if (faceInfo.faceCount > 1) {
                        ULog.i(TAG, "检测到多人脸");
                        faceInfo.errorString = getStringSafely(R.string.super_live_max_faces);
                        mutilFaceIndex++;
                        if (mutilFaceIndex == 5) {
                            mutilFaceIndex = 0;
                            handler.sendEmptyMessage(FACE_ERROR);
                        }
                    } else {
                        // Oversized frames are counted only when a single face is present; the
                        // 15th posts FACE_MAX_OUT and the count restarts.
                        if (faceInfo.hasFace && faceInfo.faceSize / (mPreviewHeight * 1.0f) > MAX_FACE_SIZE_PERCENT) {
                            max_face_count++;
                            if (max_face_count >= 15) {
                                handler.sendEmptyMessage(FACE_MAX_OUT);
                                max_face_count = 0;
                            }
                        }
                        // Baseline collection runs only before it is complete, skips the first
                        // five frames, and needs one face looking at the screen.
                        if (hasFirstImage < CHECK_FIRST_IMAGE_COUNT && frameIndex > 5
                                && faceInfo.hasFace && faceInfo.isFaceToScreen) {
                            // Crop around the face: 10 px wider on each side and 100 px taller
                            // above and below. A face at x 200, y 150, size 200 gives (190, 50,
                            // 410, 450).
                            Rect rect1 = new Rect(faceInfo.faceX - 10, faceInfo.faceY - 100, faceInfo.faceX + faceInfo.faceSize + 10, faceInfo.faceY + faceInfo.faceSize + 100);
                            // Crops whose bottom reaches preview width + 60 or more are skipped;
                            // with a 640 px width the bottom must be below 700.
                            if (rect1.bottom < mPreviewWidth + 60) {
                                LLBitmap temp = new LLBitmap();
                                clipBestRect = rect1;
                                // Fills temp with the cropped bitmap and a clarity score; a score
                                // of 0 leaves the frame uncounted.
                                ImageUtil.byte2BitmapByCheck(temp, this.data, this.mPreviewWidth, this.mPreviewHeight, rect1, 10f, Bitmap.Config.ARGB_8888);
                                long bestTime = System.currentTimeMillis() - actionFaceStartTime;
                                if (temp.score != 0) {
                                    // Only a higher score replaces bestBitmap, so it holds the
                                    // sharpest crop seen.
                                    if (bestBitmap == null || temp.score > bestBitmap.score) {
                                        bestBitmap = temp;
                                    }
                                    // Inside the first 3000 ms the test uses bestBitmap's score,
                                    // not this frame's: once a crop scoring 15 or more is held,
                                    // every later scored frame in the window counts, and five such
                                    // frames complete the baseline.
                                    if (bestTime < BEST_FAILED_TIME_OUT) {
                                        if (bestBitmap.score >= HEIGHT_CLARITY_VALUE) {
                                            hasFirstImage++;
                                            actionStartTime = System.currentTimeMillis();
                                        }
                                        if (bestBitmap.score >= NORMAL_CLARITY_VALUE && bestBitmap.score < HEIGHT_CLARITY_VALUE) {
                                            hasFirstNormalImage++;
                                        }
                                    } else {
                                        // After the window any best score of 10 or more also
                                        // counts and folds in the normal frames: 2 high plus 3
                                        // normal, then one such frame, gives 2 + 3 + 1 = 6, which
                                        // reaches 5.
                                        if (bestBitmap.score >= NORMAL_CLARITY_VALUE) {
                                            hasFirstImage += hasFirstNormalImage;
                                            hasFirstNormalImage = 0;
                                            hasFirstImage++;
                                            actionStartTime = System.currentTimeMillis();
                                        }
                                    }

                                    // Reached once per baseline, because the branch above is
                                    // skipped after hasFirstImage reaches 5; the image is saved
                                    // before FACE_BEST is posted.
                                    if (hasFirstImage >= CHECK_FIRST_IMAGE_COUNT) {
                                        ImageUtil.saveBitmap(best_live_path, bestBitmap.bitmap);
                                        handler.sendEmptyMessage(FACE_BEST);
                                    }
                                }
                                // A closed window opens on this frame. After 3500 ms the window
                                // closes: with no best image yet the user gets a distance or
                                // clarity hint, and otherwise FACE_BEST is posted with the image
                                // held.
                                if (actionFaceStartTime < 1) {
                                    actionFaceStartTime = System.currentTimeMillis();
                                } else if (bestTime > 3500) {
                                    actionFaceStartTime = 0;
                                    actionFaceStartRestTime = 0;
                                    if (bestBitmap == null) {
                                        if (faceInfo.faceSize / (mPreviewHeight * 1.0f) < MIN_FACE_SIZE_PERCENT) {
                                            handler.sendEmptyMessage(FACE_MIN_OUT);
                                        } else {
                                            handler.sendEmptyMessage(FACE_BEST_FAIL);
                                        }
                                    } else {
                                        handler.sendEmptyMessage(FACE_BEST);
                                    }
                                }
                            }
                        } else {
                            // No usable face this frame: the capture window closes and a no-face
                            // stretch starts if none is open.
                            actionFaceStartTime = 0;
                            if (actionFaceStartRestTime < 1) {
                                actionFaceStartRestTime = System.currentTimeMillis();
                            }
                            // The hint needs no best image, more than 4000 ms since
                            // actionStartTime, more than 1500 ms of the current stretch, and a
                            // visible face; the stretch then restarts so the hint repeats at most
                            // every 1500 ms.
                            if (bestBitmap == null && System.currentTimeMillis() - actionStartTime > 4000 && System.currentTimeMillis() - actionFaceStartRestTime > 1500 && faceInfo.hasFace) {
                                if (faceInfo.faceSize / (mPreviewHeight * 1.0f) < MIN_FACE_SIZE_PERCENT) {
                                    handler.sendEmptyMessage(FACE_MIN_OUT);
                                } else {
                                    handler.sendEmptyMessage(FACE_BEST_FAIL);
                                }
                                actionFaceStartRestTime = 0;
                            }
                        }
                    }

                    // More than 10000 ms without a pass during an action posts FACE_TIMEOUT once.
                    // isActionTimeout and isRestarting block further reports until FACE_START
                    // re-arms them.
                    if (isDetecting && actionStartTime > 0 && System.currentTimeMillis() - actionStartTime > TIME_OUT) {
                        if (!isActionTimeout) {
                            actionStartTime = System.currentTimeMillis();
                            isActionTimeout = true;
                            isRestarting = true;
                            handler.sendEmptyMessage(FACE_TIMEOUT);
                        }
                    } else {
                        if (isDetecting && hasFirstImage >= CHECK_FIRST_IMAGE_COUNT) {
                            // faceDet result: -1 ends the action as failed, 1 passes it, and other
                            // values leave it pending; the pass is skipped while an end is already
                            // in progress.
                            if (faceAction == -1) {
                                handler.sendEmptyMessage(FACE_ERROR);
                            } else if (!isRestarting) {// 成功失败结束前，不要执行
                                boolean pass = false;
                                try {
                                    if (mPosition < 0 || mPosition >= poses.size()) {// 防止多线程部分操作导致数组越界
                                        // Skips this pass when the position moved outside poses,
                                        // which can happen while the main thread redraws the list.
                                        continue;
                                    }

                                    pass = poses.get(mPosition);
                                    // The flag only changes from false to true once per action, so
                                    // FACE_SUCCESS is posted once; the frame is copied because
                                    // data is overwritten by later previews.
                                    poses.set(mPosition, pass || faceAction == 1);
                                    if (pass != poses.get(mPosition)) {
                                        actionStartTime = System.currentTimeMillis();
                                        if (handler != null) {
                                            byte[] bytes = new byte[data.length];
                                            System.arraycopy(data, 0, bytes, 0, data.length);
                                            faceByteList.put(mPosition, bytes);
                                            handler.sendEmptyMessage(FACE_SUCCESS);
                                        }
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        }
                    }
                }
            } else {
                try {
                    // Short sleep while no new frame is waiting, so the loop does not spin at full
                    // speed.
                    Thread.sleep(5);
                } catch (InterruptedException e1) {
                    e1.printStackTrace();
                }
            }
        }
    }

    private long beforeAutoFocusTime = 0;

    /**
     * Called from the detection thread for every frame but runs at most once per 1500 ms. Preview
     * pixels are scaled to the camera's -1000 to 1000 area range: top 240 with a 640 px width
     * gives 240 * 2000 / 640 - 1000 = -250.
     */
    protected void focusOnRect(Rect rect) {
        long nowTime = System.currentTimeMillis();
        if (nowTime - beforeAutoFocusTime <= 1500) {
            return;
        }
        beforeAutoFocusTime = nowTime;
        mAutoFocusStartedAt = nowTime;

        int maskTop = rect.top * 2000 / mPreviewWidth - 1000;
        int maskBottom = rect.right * 2000 / mPreviewHeight - 1000;
        int maskRight = rect.bottom * 2000 / mPreviewWidth - 1000;
        int maskLeft = rect.left * 2000 / mPreviewHeight - 1000;
        // Every edge is clamped into -1000 to 1000, the bounds the camera accepts for an area.
        maskLeft = clamp(maskLeft);
        maskRight = clamp(maskRight);
        maskTop = clamp(maskTop);
        maskBottom = clamp(maskBottom);

        try {
            if (mCamera != null) {
                Camera.Parameters cameraParams = mCamera.getParameters();
                cameraParams.setFocusMode(Camera.Parameters.FOCUS_MODE_MACRO);
                if (cameraParams.getMaxNumMeteringAreas() > 0) {
                    List<Camera.Area> focusOrMeteringAreas = new ArrayList<>();
                    focusOrMeteringAreas.add(new Camera.Area(new Rect(maskTop, maskBottom, maskRight, maskLeft), 1000));
                    cameraParams.setMeteringAreas(focusOrMeteringAreas);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private int clamp(int value) {
        // Limits a value to -1000 to 1000: 1250 becomes 1000 and -1300 becomes -1000.
        if (value > 1000) return 1000;
        if (value < -1000) return -1000;
        return value;
    }

    //每一个完整的活体动作结束后执行该方法，该方法的结束表明一轮活体结束
    public synchronized void onEndLiving(FVSdk.FVLivingType type, boolean success, int ret_code) {
        // Ends the action at mPosition; synchronized on the fragment. It logs the action's
        // duration and result and shows the success or failure icon. Success keeps the counters
        // clear, uploads the action frame, and either finishes the session (last action) or
        // prompts the next one after 500 ms. Failure before the session succeeded drops uploaded
        // frames, redraws the action list and returns to position 0, and FACE_ERROR then prompts
        // again.
        DebugLog.e("onEndLiving:" + type.toString() + " succeed : " + success);
        if (mActionTime.length() != 0) {// 最佳图
            mActionTime.append(",");
        }
        mActionTime.append(System.currentTimeMillis() - mTimeLiveBegin);
        LogEngine.addLiveLog(LogBeanFactory.getBodyBean("liveActions",
                LogEnum.LogLevel.I,
                "takes", "" + (System.currentTimeMillis() - mTimeLiveBegin),
                "type", "" + type.getFaceValue(),
                "success", "" + (success ? 1 : 0),
                "failType", "" + ret_code), 0);
        // 1500 ms later the long-wait text is hidden and mLiveType returns to idle (11).
        tvLongTimeTip.postDelayed(new Runnable() {
            @Override
            public void run() {
                tvLongTimeTip.setVisibility(View.GONE);
                mLiveType = 11;
            }
        }, 1500);
        tipLayout.setVisibility(View.GONE);
        iv_identify.setVisibility(View.VISIBLE);
        if (success) {
            vibratePhone(mLivingComponent.isOpenVibrate());
            // Runs before the frame for this action is taken out of faceByteList.
            checkBestLive();
            faceOutTimes = 0;
            timeOutTimes = 0;
            // Passing the current position only stores it, so the action list is kept.
            setStep(mPosition);
            iv_identify.setImageResource(R.drawable.udcredit_ic_identify_success);
            // The frame stored at this position is removed and uploaded, so each action's frame is
            // sent once.
            sendBitmap(type, faceByteList.remove(mPosition));
            // The last action stops both detection threads and frame handling, then starts the
            // final upload.
            if (mPosition == livingTypeArray.size() - 1) {// 最后一次，成功后跳转
                isLiveSucceed = true;
                isRunning = false;
                isSmileRunning = false;
                isStart = false;
                surfaceViewOver.startAnimator();
                //发起活体检测请求
                sendLiving();
                //添加用户协议验证方式
                addAgreeLog(2);
                LogEngine.addLiveLog(LogBeanFactory.getBodyBean("finish",
                        LogEnum.LogLevel.I,
                        "msg", "finish"), 0);
            } else {//不是最后一次成功，继续第下一个动作
                mPosition++;
                handler.sendEmptyMessageDelayed(FACE_NEXT, 500);
            }
        } else {
            // A failure arriving after the session succeeded changes nothing.
            if (!isLiveSucceed) {
                vibratePhone(mLivingComponent.isOpenVibrate());
                iv_identify.setImageResource(R.drawable.udcredit_ic_identify_failed);
                jsonBitmap = new JSONObject();
                faceByteList.clear();
                setStep(-1);
                mPosition = 0;
            }
        }
    }

    /**
     * Applied only when the action that just passed is Blink. The best image is compared with the
     * current frame; a similarity below 0.9 replaces it with a crop of the oldest buffered frame.
     * The score logged is 0 when no best image exists.
     */
    private void checkBestLive() {
        float score = 0;
        if (livingTypeArray.get(mPosition) == FVSdk.FVLivingType.FVLivingBlink) {
            if (bestBitmap != null) {
                score = ImageUtil.detectSame(bestBitmap.bitmap, data, mPreviewWidth, mPreviewHeight);
                if (score < 0.9) {
                    resetBestLiveBitmap();
                }
            }
            LogEngine.addLiveLog(LogBeanFactory.getBodyBean("live_action_compare",
                    LogEnum.LogLevel.I,
                    "score", String.valueOf(score)), 1);
        }
    }

    private void resetBestLiveBitmap() {
        LLBitmap temp = new LLBitmap();
        // Uses the oldest of the five buffered frames, cropped with the rectangle of the last
        // baseline attempt and a check threshold of 0.
        ImageUtil.byte2BitmapByCheck(temp, sparseArray.get(0), this.mPreviewWidth, this.mPreviewHeight, clipBestRect, 0, Bitmap.Config.ARGB_8888);
        bestBitmap = temp;
    }

    /**
     * Long-wait state machine driven by preview frames. Idle (11) does nothing. After 10000 ms of
     * one action, while the tip is not shown, the state becomes 10; in state 10, once 13000 ms
     * have passed since the prompt, the tip is hidden and the state returns to idle until
     * playActionTips sets a new ordinal.
     */
    private void showLongTimeTip() {
        if (mLiveType == 11) {
            return;
        } else if (mLiveType == 10) {
            if (System.currentTimeMillis() - mTimeLiveBegin > 13000) {
                tvLongTimeTip.setVisibility(View.GONE);
                mLiveType = 11;
            }
            return;
        } else if (System.currentTimeMillis() - mTimeLiveBegin > 10000) {
            if (tvLongTimeTip.isShown()) {
                return;
            } else {
                if (mLiveType == FVSdk.FVLivingType.FVLivingSmile.ordinal()) {
                    mLiveType = 10;
                } else {
                    if (mLiveType == 10) {
                        return;
                    }
                    mLiveType = 10;
                }
            }
        }
    }

    /**
     * Set when the camera finishes opening; superReal reports the time since as sdk_expend_time.
     */
    private long expendTimeStart = 0;

    //分别上传三个动作的最佳图
    @SuppressLint("StaticFieldLeak")
    public void sendBitmap(FVSdk.FVLivingType type, byte[] dateImg) {
        // Uploads one action's frame in the background, at most once per action face value and
        // only while jsonBitmap holds five or fewer entries. The NV21 frame is converted at
        // previewSize, sent with the session header, and on success the returned filename is
        // stored under that face value; failed uploads are left out of action_photo.
        if (jsonBitmap.length() <= 5) {
            if (!jsonBitmap.has(String.valueOf(type.getFaceValue()))) {
                new AsyncTask<Void, Void, BaseResponse>() {
                    @Override
                    protected void onPreExecute() {
                        super.onPreExecute();
                        // The task is registered with TaskManager before it runs.
                        TaskManager.getInstance().register(this);
                    }

                    @Override
                    protected BaseResponse doInBackground(Void... voids) {
                        Map<String, String> params = new HashMap<>();
                        Bitmap bitmap = ImageUtil.byte2Bitmap(dateImg, previewSize.width, previewSize.height);
                        byte[] photo = BitmapUtil.bitmap2Bytes(bitmap);
                        // The bitmap is recycled right after encoding, since only the bytes are
                        // sent.
                        bitmap.recycle();
                        JSONObject header = new JSONObject();
                        try {
                            header.put("sign_time", AuthBuilder.SIGN_TIME);
                            header.put("sign", AuthBuilder.SIGN);
                            header.put("partner_order_id", AuthBuilder.PARTNER_ORDER_NUMBER);
                            header.put("session_id", AuthBuilder.PACKAGE_SESSION_ID);
                            header.put("notify_url", AuthBuilder.URL_NOTIFY);
                            header.put("fp_info", DeviceUtil.INSTANCE.putParams(mHost));
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        params.put("header", header.toString());
                        return ApiClient.INSTANCE.uploadPhoto(photo, params);
                    }

                    @Override
                    protected void onPostExecute(BaseResponse response) {
                        super.onPostExecute(response);
                        // onPostExecute runs on the main thread, which is why jsonBitmap is
                        // written only here.
                        if (!response.isSuccess()) {
                            return;
                        }

                        SendFileResponse liveCertificationResponse = null;
                        liveCertificationResponse = new Gson().fromJson(response.toJson(), SendFileResponse.class);
                        try {
                            jsonBitmap.put(String.valueOf(type.getFaceValue()), liveCertificationResponse.filename);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }.execute();
            }
        }
    }

    //上传活体最佳图，并进行活体检测
    @SuppressLint("StaticFieldLeak")
    public void sendLiving() {
        // Final step after the last action: hands the best image to the host, shows a loading
        // view, and uploads the image. A failed upload hides the loading view and ends with result
        // code -1; a successful one passes the returned filename to superReal.
        mHost.bitmap2Bytes(bestBitmap.bitmap, "sdk_living_photo");
        mHost.toggleLoading(true);
        mHost.setProgress(getStringSafely(R.string.live_progress_title));
        new AsyncTask<Void, Void, BaseResponse>() {
            @Override
            protected void onPreExecute() {
                super.onPreExecute();
                TaskManager.getInstance().register(this);
            }

            @Override
            protected BaseResponse doInBackground(Void... voids) {
                // An empty array is sent when no best image is held.
                byte[] photo = new byte[0];
                if (bestBitmap != null && bestBitmap.bitmap != null) {
                    // Clears the LLog cache before the best image is encoded.
                    LLog.clearLogCache();
                    photo = BitmapUtil.bitmap2Bytes(bestBitmap.bitmap);
                }
                Map<String, String> params = new HashMap<>();

                JSONObject header = new JSONObject();
                try {
                    header.put("sign_time", AuthBuilder.SIGN_TIME);
                    header.put("sign", AuthBuilder.SIGN);
                    header.put("partner_order_id", AuthBuilder.PARTNER_ORDER_NUMBER);
                    header.put("session_id", AuthBuilder.PACKAGE_SESSION_ID);
                    header.put("notify_url", AuthBuilder.URL_NOTIFY);
                    header.put("fp_info", DeviceUtil.INSTANCE.putParams(mHost));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                params.put("header", header.toString());
                return ApiClient.INSTANCE.uploadPhoto(photo, params);
            }

            @Override
            protected void onPostExecute(BaseResponse response) {
                super.onPostExecute(response);
                if (!response.isSuccess()) {
                    mHost.setProgress("");
                    mHost.toggleLoading(false);
                    onFail(response.toJson());
                    return;
                }

                SendFileResponse liveCertificationResponse = null;
                liveCertificationResponse = new Gson().fromJson(response.toJson(), SendFileResponse.class);
                superReal(liveCertificationResponse.filename);
            }
        }.execute();
    }

    //进行活体检测
    @SuppressLint("StaticFieldLeak")
    public void superReal(final String filename) {
        // Sends the living-detection request. It gathers the uploaded best-image filename, the
        // action history, the per-action filenames, the SDK time, and the whole-second session
        // time (83500 ms gives 83). Both outcomes are passed to the host with code 2; only success
        // sets isLiveSucceed.
        new AsyncTask<Void, Void, BaseResponse>() {

            @Override
            protected void onPreExecute() {
                super.onPreExecute();
                TaskManager.getInstance().register(this);
            }

            @Override
            protected BaseResponse doInBackground(Void... voids) {
                SuperBean superBean = new SuperBean();
                superBean.body.living_photo = filename;
                superBean.body.action_history = new Gson().toJson(mActions);
                superBean.body.action_photo = jsonBitmap.toString();
                superBean.body.sdk_expend_time = String.valueOf((new Date().getTime() - expendTimeStart));
                int liveTime = (int) ((System.currentTimeMillis() - mLiveBegin) / 1000);

                superBean.body.expend_time = String.valueOf(liveTime);

                superBean.body.fail_times = String.valueOf(mLiveTimes);

                return ApiClient.INSTANCE.livingDetection(mHost,
                        toJson(superBean));
            }

            @Override
            protected void onPostExecute(BaseResponse response) {
                super.onPostExecute(response);
                mHost.toggleLoading(false);
                mHost.hideProgress();
                // The recorded action history is cleared whatever the response, before the host is
                // told.
                mActions.clear();
                if (response.isSuccess()) {
                    isLiveSucceed = true;
                    mHost.optionBack(2, response.toJson());
                } else {
                    mHost.optionBack(2, response.toJson());
                }
            }
        }.execute();
    }

    private String toJson(SuperBean object) {
        return new Gson().toJson(object);
    }

    private void onFail(String retJson) {
        // Result code -1 marks a failed or aborted check to the host.
        mHost.optionBack(-1, retJson);
    }

    /**
     * Static so the shared detector can be freed from any instance; release is called only after a
     * successful init, and the field is always cleared so run() exits on its next pass.
     */
    public static void releaseSdk() {
        if (mSdk != null) {
            if (isFaceInitialize) {
                mSdk.release();
                isFaceInitialize = false;
            }
            mSdk = null;
        }
    }

    @Override
    public void agreeChange(boolean isChecked) {
        super.agreeChange(isChecked);
        checkBox.setChecked(isChecked);
        checkBoxTop.setChecked(isChecked);
        if (isChecked) {
            tv_tip_start.setText("");
            tvStart.setEnabled(true);
            enableStartButton();
            maskBackground.setBackgroundResource(R.drawable.udcredit_shape_mask_background_gary);
            agreeCurrentTime = System.currentTimeMillis();
            layout_agree_top_tip.setVisibility(View.INVISIBLE);
            showAgreeAnimator(layout_agree_top, layout_agree, layout_agree_top_tip);
            // Resetting startCount lets playSound play the start prompt again each time agreement
            // is checked.
            startCount = 0;
            playSound(media_id_start);
            if (!isRunning) {
                startDetThread();
            }
        } else {
            tv_tip_start.setText("");
            tvStart.setEnabled(false);
            disableStartButton();
            maskBackground.setBackgroundResource(R.drawable.udcredit_shape_mask_background);
            layout_agree_top.setVisibility(View.VISIBLE);
            layout_agree_top_tip.setVisibility(View.VISIBLE);
            layout_agree.setVisibility(View.INVISIBLE);
            stopPlay();
        }
    }

    private void enableStartButton() {
        tvStart.setBackgroundResource(R.drawable.udcredit_shape_face_start);
        tvStart.setTextColor(ActivityCompat.getColor(getActivity(), R.color.live_startButton_titleColor));
    }

    private void disableStartButton() {
        tvStart.setBackgroundResource(R.drawable.udcredit_shape_face_start_gray);
        tvStart.setTextColor(ActivityCompat.getColor(getActivity(), R.color.live_startButton_titleColor));
    }

    /**
     * Shows the text for 1500 ms; the Handler binds to the calling thread's looper, the main
     * thread when called from handler.
     */
    private void showDistanceTip(String string) {
        tvLongTimeTip.setVisibility(View.VISIBLE);
        tvLongTimeTip.setText(string);
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                tvLongTimeTip.setVisibility(View.GONE);
            }
        }, 1500);
    }

    private SmileRunnable mSmileRunnable;
    private boolean isSmileRunning;

    /**
     * Starts a new SmileRunnable thread. The isSmileRunning flag is shared by every smile thread,
     * and clearing it is what ends a loop.
     */
    private void startSmileDetect() {
        if (mSmileRunnable != null) {
            isSmileRunning = false;
            mSmileRunnable = null;
        }
        isSmileRunning = true;
        mSmileRunnable = new SmileRunnable();
        new Thread(mSmileRunnable).start();
    }

    private int startCount = 0;

    /**
     * Only loads the sample; the load listener in initMedia plays it when loading completes. The
     * start prompt loads only while startCount is 0, so it plays once until agreeChange resets the
     * count.
     */
    private void playSound(int sound) {
        switch (sound) {
            case media_id_smile:
                mSoundPool.load(mHost, R.raw.face_mp3_smile, 1);
                break;
            case media_id_right:
                mSoundPool.load(mHost, R.raw.face_mp3_right, 1);
                break;
            case media_id_left_right:
                mSoundPool.load(mHost, R.raw.face_mp3_leftrighttou, 1);
                break;
            case media_id_blink:
                mSoundPool.load(mHost, R.raw.face_mp3_blink, 1);
                break;
            case media_id_left:
                mSoundPool.load(mHost, R.raw.face_mp3_left, 1);
                break;
            case media_id_start:
                if (startCount == 0) {
                    startCount = 1;
                    mSoundPool.load(mHost, R.raw.face_mp3_start_v43, 1);
                }
                break;
        }
    }

    /**
     * Polls the detector's smile check on its own thread while isSmileRunning is true. It checks
     * about every 5 ms while the current action is Smile and every 100 ms otherwise. A detected
     * smile passes the action through the same poses flip, frame copy and FACE_SUCCESS message as
     * run().
     */
    private class SmileRunnable implements Runnable {

        @Override
        public void run() {
            while (isSmileRunning) {
                try {
                    // Read once into a local so the bounds check and the later reads use the same
                    // index even if the main thread changes mPosition.
                    int position = mPosition;
                    if (position < 0 || position >= livingTypeArray.size()) {
                        continue;
                    }
                    if (livingTypeArray.get(position) != FVSdk.FVLivingType.FVLivingSmile) {
                        Thread.sleep(100);
                        continue;
                    }
                    Thread.sleep(5);
                    if (mSdk != null) {
                        int smileRet = mSdk.detectFaceSmile();
                        if (smileRet == 1 && position < livingTypeArray.size()) {
                            ULog.i(TAG, "detect smile is " + smileRet);
                            boolean pass = poses.get(position);
                            poses.set(position, true);
                            // FACE_SUCCESS is posted only when this call flipped the flag, so a
                            // smile already passed by run() is not reported twice.
                            if (pass != poses.get(position)) {
                                actionStartTime = System.currentTimeMillis();
                                if (handler != null) {
                                    byte[] bytes = new byte[data.length];
                                    System.arraycopy(data, 0, bytes, 0, data.length);
                                    faceByteList.put(position, bytes);
                                    handler.sendEmptyMessage(FACE_SUCCESS);
                                    ULog.i(TAG, "detect smile success " + "sendMessage ");
                                }
                            }
                            continue;
                        }
                    }
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Cleared after the first camera failure, so the permission dialog is shown only once and
     * later failures end the flow.
     */
    private boolean firstCameraFail = true;//是否首次打开摄像头失败
}
