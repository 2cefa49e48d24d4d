/*
 * Base fragment for the capture screens: it binds to its host SuperActivity, routes
 * runtime-permission results, builds the clickable agreement text and its fly-in animation, styles
 * the status bar and toolbar, and drives the legacy Camera API for tap-to-focus, torch toggling
 * and haptic feedback. Subclasses override the empty hooks onPermissionSucceed, agreeChange and
 * onDetectChange to react to these events. State such as the torch flag, the focus throttle
 * timestamp and the preview size lives in fields that the camera helpers read. The preview size is
 * static, so every instance shares it.
 */
package com.lorritor.ui;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.hardware.Camera;
import android.os.Build;
import android.os.Handler;
import android.os.Vibrator;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.View;
import android.view.ViewPropertyAnimator;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.LinearInterpolator;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;

import com.lorritor.R;
import com.lorritor.TaskManager;
import com.lorritor.module.BaseResponse;
import com.lorritor.ulog.LogBeanFactory;
import com.lorritor.ulog.LogEngine;
import com.lorritor.ulog.LogEnum;
import com.lorritor.util.PermissionTool;
import com.lorritor.util.ULog;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

public class BaseFragment extends Fragment {

    /**
     * Host activity set in onAttach; most helpers dereference it, so they must only run while the
     * fragment is attached.
     */
    protected SuperActivity mHost;
    protected static final int PERMISSION_REQUEST_CODE = 100;
    private static final int SYSTEM_UI_FLAG_OP_STATUS_BAR_TINT = 0x00000010;
    /**
     * Vibrator pattern in milliseconds, alternating off and on: wait 0, buzz 70, pause 10, buzz
     * 40.
     */
    private static final long[] VIBRATE_PATTERN = new long[]{0, 70, 10, 40};
    /**
     * When true, focusOnRect does nothing, so no focus is requested on a released camera.
     */
    public boolean isRelease;
    static final int ORIENTATION_PORTRAIT = 1;
    /**
     * Preview size shared by every instance; focusOnRect divides by both values, so they must be
     * set to non-zero sizes before focusing.
     */
    static int mPreviewWidth = 0;
    static int mPreviewHeight = 0;
    /**
     * Torch state toggled by onFlash; updateIcon changes only the button and leaves this flag as
     * it is.
     */
    public boolean isOn;
    public long beforeAutoFocusTime;// 上次自动对焦的时间

    /**
     * Start time in epoch milliseconds for addAgreeLog; the logged cost is now minus this value.
     */
    public long agreeCurrentTime;
    private ViewPropertyAnimator animator;
    /**
     * Reused buffers for getLocationOnScreen, so the animation does not allocate arrays on each
     * call.
     */
    private int[] location = new int[2];
    private int[] targetLocation = new int[2];
    public long mAutoFocusStartedAt;
    protected int hasEdgeCount;
    protected int hasAllEdgeCount;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The cast throws ClassCastException unless the host activity is a SuperActivity.
        mHost = (SuperActivity) activity;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the shared TaskManager singleton each time any subclass instance is destroyed.
        TaskManager.getInstance().release();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        ULog.i("onRequestPermissionsResult ");
        // Only results for PERMISSION_REQUEST_CODE are handled; any other request code is ignored
        // here.
        if (requestCode == PERMISSION_REQUEST_CODE) {
            // A non-null value names a permission that was refused and leads to the dialog; null
            // means all were granted.
            String deniedPermission = PermissionTool.hasDeniedPermission(permissions, grantResults);
            if (deniedPermission != null) {
                showPermissionDeniedDialog(deniedPermission);
            } else {
                onPermissionSucceed();
            }
        }
    }

    public void showPermissionDeniedDialog(String deniedPermission) {
        PermissionTool.showPermissionDeniedDialog(getActivity(), deniedPermission, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                Log.e("faceAuthSimple", "cloase @ showPermissionDeniedDialog");
                // Closing the dialog returns an AUTHORITY_FAILD response under RESULT_OK, so the
                // caller reads the failure from the JSON rather than the result code, and the flow
                // then ends.
                BaseResponse baseResponse = new BaseResponse(BaseResponse.ResponseError.AUTHORITY_FAILD);
                mHost.optionBack(Activity.RESULT_OK, baseResponse.toJson());
                mHost.finish();
            }
        });
    }

    public void onPermissionSucceed() {

    }


    public void disagree(CheckBox checkBox) {
        // Unchecks the box and notifies subclasses, but only when the host reports isInitAgree;
        // otherwise nothing changes.
        if (mHost.isInitAgree) {
            checkBox.setChecked(false);
            agreeChange(false);
        }
    }

    public void agreeChange(boolean agree) {

    }

    public void hideAgreeLayout(int tag) {
        // getView is null before the view is created or after it is destroyed, and in that case
        // nothing is hidden.
        if (getView() != null) {
            View linearLayout = getView().findViewById(R.id.udcredit_agree_layout);
            linearLayout.setVisibility(View.GONE);
        }
    }

    public void showAgree(View rootView, CheckBox checkBox, boolean isChecked) {
        showAgree(rootView, checkBox, false, isChecked);
    }

    public void showAgree(View rootView, CheckBox checkBox, boolean ischeckTop, boolean isChecked) {
        // Runs once per host flag: the flag is cleared at the end, so later calls do nothing until
        // the host sets it again.
        if (mHost.isShowAgree()) {
            // isChecked can only make the agreement layout visible; a false value leaves its
            // current visibility as it is.
            if (isChecked) {
                rootView.findViewById(R.id.udcredit_agree_layout).setVisibility(View.VISIBLE);
            }
            TextView cancleTv = rootView.findViewById(R.id.udcredit_agree_tv);
            TextView topTv = rootView.findViewById(R.id.udcredit_agree_tv_top);
            int color = ActivityCompat.getColor(mHost, R.color.agreement_buttonTitleColor);
            setAgreeText(cancleTv, checkBox, color);

            if (ischeckTop) {
                setAgreeText(topTv, checkBox, color);
            }
            mHost.setShowAgree(false);
        }

    }

    public void setAgreeText(final TextView textView, final CheckBox checkBox, final int color) {

        // The localized string must be at least 14 characters, because spans are set on fixed
        // offsets 0–5, 7–13 and 14–end; a shorter string makes setSpan throw.
        String authorizeTextHint = getResources().getString(R.string.super_agreement_new_version);
        SpannableStringBuilder sb = new SpannableStringBuilder(authorizeTextHint);
        ClickableSpan clickableSpan1 = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View view) {
                ULog.i("setAgreeText ");
                // Passes the inverse of the current box state without changing the box, so the
                // subclass decides whether to check it.
                agreeChange(!checkBox.isChecked());

            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(ActivityCompat.getColor(mHost, R.color.agreement_titleColor));
                ds.setUnderlineText(false);
            }
        };
        // Flag 33 is Spanned.SPAN_EXCLUSIVE_EXCLUSIVE, so text inserted at a span edge is not
        // added to the span.
        sb.setSpan(clickableSpan1, 0, 5, 33);
        ClickableSpan clickableSpan2 = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View view) {
                // The two document spans open different agreements through the host, numbered 1
                // and 2; characters 5–7 and 13 belong to no span and are not clickable.
                mHost.setUserAgreement(1);
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(color);
                ds.setUnderlineText(false);
            }
        };
        sb.setSpan(clickableSpan2, 7, 13, 33);
        ClickableSpan clickableSpan3 = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View view) {
                mHost.setUserAgreement(2);
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(color);
                ds.setUnderlineText(false);
            }
        };

        sb.setSpan(clickableSpan3, 14, authorizeTextHint.length(), 33);
        textView.setText(sb);
        textView.setLinksClickable(true);
        // 点击的时候 显示的背景色
        textView.setHighlightColor(0);
        textView.setClickable(true);
        // ClickableSpan only receives taps when the TextView uses LinkMovementMethod.
        textView.setMovementMethod(LinkMovementMethod.getInstance());
    }

    public boolean isHasPermission(Camera camera) {
        try {
            // Reads a private flag through reflection. getDeclaredField looks only at the runtime
            // class itself, not its superclasses.
            Field field = camera.getClass().getDeclaredField("mHasPermission");
            field.setAccessible(true);
            return (Boolean) field.get(camera);
        } catch (Exception e) {

        }
        // If the field is missing or cannot be read, the camera is assumed to have permission.
        return true;
    }

    /**
     * Returns an empty string instead of throwing, for example when the fragment is detached or
     * the resource id is invalid.
     */
    public String getStringSafely(int tag) {
        String result = "";
        try {
            result = getString(tag);
        } catch (Exception e) {

        }
        return result;
    }


    public void initTitle(View rootView, String title) {
        // On API 23 and later, dark status-bar icons replace all other system UI flags. On API
        // 21–22, OPPO devices use their own tint flag and others get a black status bar. Below 21,
        // the status bar is left untouched.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            getActivity().getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            if (Build.MANUFACTURER.equalsIgnoreCase("OPPO")) {
                setOPPOStatusBarTextColor();
            } else {
                getActivity().getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                getActivity().getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
                getActivity().getWindow().setStatusBarColor(ActivityCompat.getColor(getActivity(), R.color.black));
            }
        }
        // The back button and right button are wired only for a SuperActivity host; the title is
        // set in every case.
        if (getActivity() instanceof SuperActivity) {
            SuperActivity faceActivity = (SuperActivity) getActivity();
            faceActivity.setOnBack(rootView.findViewById(R.id.udcredit_toolbar_image_back));
            faceActivity.cancelRightButton((TextView) rootView.findViewById(R.id.udcredit_toolbar_tv_right));
        }
        //标题
        TextView titleTv = rootView.findViewById(R.id.udcredit_toolbar_tv_title);
        titleTv.setText(title);
    }

    /**
     * Adds the light-status-bar flag to the existing flags instead of replacing them. Its only
     * caller reaches it on API 21–22, where the OPPO tint flag is used.
     */
    private void setOPPOStatusBarTextColor() {
        Window window = getActivity().getWindow();
        if (Build.VERSION.SDK_INT >= 21) {
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        }
        int vis = window.getDecorView().getSystemUiVisibility();
        if (Build.VERSION.SDK_INT >= 23) {
            vis |= (View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        } else if (Build.VERSION.SDK_INT >= 21) {
            vis |= SYSTEM_UI_FLAG_OP_STATUS_BAR_TINT;
        }
        window.getDecorView().setSystemUiVisibility(vis);
    }

    /**
     * Focus requests are throttled to one per 1500 ms and skipped when the camera or rect is null
     * or isRelease is set.
     */
    protected void focusOnRect(Camera camera, Rect rect) {
        long now = System.currentTimeMillis();
        if (now - beforeAutoFocusTime > 1500 && camera != null && rect != null && !isRelease) {
            beforeAutoFocusTime = now;
            mAutoFocusStartedAt = now;
            // Maps view pixels into the camera area space of −1000..1000, with rect's vertical
            // edges scaled by preview width and its horizontal edges by preview height. Example:
            // width 1920, height 1080, rect.top 480 gives 480*2000/1920−1000 = −500, and rect.left
            // 540 gives 540*2000/1080−1000 = 0.
            int left = rect.top * 2000 / mPreviewWidth - 1000;
            int right =  rect.left * 2000 / mPreviewHeight - 1000;
            int top = rect.bottom * 2000 / mPreviewWidth - 1000;
            int bottom = rect.right * 2000 / mPreviewHeight - 1000;
            // Camera areas must lie within −1000..1000, so out-of-range results are pinned to the
            // edge.
            left = clamp(left);
            right = clamp(right);
            top = clamp(top);
            bottom = clamp(bottom);
            try {
                // Cancels any focus already in progress before the new parameters and autoFocus
                // call are applied.
                camera.cancelAutoFocus();
                Camera.Parameters parameters = camera.getParameters();
                List<Camera.Area> focusAreaList = new ArrayList<>();
                // A metering area is set only when the device supports at least one; focus mode
                // and preview size are applied either way.
                if (parameters.getMaxNumMeteringAreas() > 0) {
                    // Area weight 1000 is the highest weight the Camera API allows.
                    Camera.Area focusArea = new Camera.Area(new Rect(left, right, top, bottom), 1000);
                    focusAreaList.add(focusArea);
                    parameters.setMeteringAreas(focusAreaList);
                }
                parameters.setPreviewSize(mPreviewWidth, mPreviewHeight);
                parameters.setFocusMode(Camera.Parameters.FOCUS_MODE_AUTO);
                camera.setParameters(parameters);
                camera.autoFocus(mAutoFocusCallback);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

    }

    /**
     * Limits a value to −1000..1000, for example 1200 becomes 1000 and −1500 becomes −1000.
     */
    private int clamp(int value) {
        int rs = value;
        if (value > 1000) {
            rs = 1000;
        } else if (value < -1000) {
            rs = -1000;
        }
        return rs;
    }

    private Camera.AutoFocusCallback mAutoFocusCallback = new Camera.AutoFocusCallback() {
        @Override
        public void onAutoFocus(boolean success, Camera camera) {
            //success表示对焦成功
            ULog.i("TAG", "success " + success);
            // On a failed focus nothing is done, and the next focusOnRect call after the 1500 ms
            // window tries again.
            if (success) {
                try {
                    camera.cancelAutoFocus();
                } catch (Exception e) {
                    e.printStackTrace();
                }


            }
        }
    };


    public void onDetectChange(boolean isLive) {

    }

    /**
     * Type 0 writes to the OCR log and type 2 to the liveness log; any other type logs nothing. If
     * agreeCurrentTime was never set, the cost equals the current epoch time.
     */
    public void addAgreeLog(int type) {
        if (type == 0) {
            LogEngine.addOcrLog(LogBeanFactory.getBodyBean("agreeTime", LogEnum.LogLevel.I, "time", String.valueOf(agreeCurrentTime)), true);
            long duration = System.currentTimeMillis() - agreeCurrentTime;
            LogEngine.addOcrLog(LogBeanFactory.getBodyBean("agreeCostTime", LogEnum.LogLevel.I, "time", String.valueOf(duration)), true);
        }
        if (type == 2) {
            LogEngine.addLiveLog(LogBeanFactory.getBodyBean("agreeTime", LogEnum.LogLevel.I, "time", String.valueOf(agreeCurrentTime)), 1);
            long duration = System.currentTimeMillis() - agreeCurrentTime;
            LogEngine.addLiveLog(LogBeanFactory.getBodyBean("agreeCostTime", LogEnum.LogLevel.I, "time", String.valueOf(duration)), 1);
        }

    }

    public void showAgreeAnimator(final View from, final View to, final View vTop) {
        from.getLocationOnScreen(location);
        to.getLocationOnScreen(targetLocation);
        // Moves the view by the full horizontal distance but only 80% of the vertical one, so with
        // deltaY 100 it moves 80 pixels down while fading to 0.1 alpha over 200 ms.
        final int deltaX = targetLocation[0] - location[0];
        final int deltaY = targetLocation[1] - location[1];
        double target = deltaY * 0.8;
        animator = from.animate()
                .translationX(deltaX)
                .alpha(0.1f).translationY((int) target);

        animator.setDuration(200);
        animator.setInterpolator(new LinearInterpolator());
        animator.setListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                // Resets every transform before hiding, so the view appears in its original place
                // the next time it is shown.
                from.setScaleX(1.0f);
                from.setScaleY(1.0f);
                from.setAlpha(1.0f);
                from.setTranslationX(0.0f);
                from.setTranslationY(0.0f);
                // INVISIBLE keeps the view's layout space, so surrounding views do not shift.
                from.setVisibility(View.INVISIBLE);
                // The Handler uses the calling thread's Looper. The targets appear 50 ms after the
                // source vanishes, and the animator reference is cleared only then.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        to.setVisibility(View.VISIBLE);
                        vTop.setVisibility(View.VISIBLE);
                        animator = null;
                    }
                }, 50);
            }
        });
        animator.start();
    }

    public void showScannerTip(TextView textView, String s, int start, int end) {
        showScannerTip(textView, s, start, end, R.color.ocr_scanTips_highlightTitleColor);
    }

    private void showScannerTip(TextView textView, String s, int start, int end, int color) {
        // Falls back to plain text unless 0 < end − start and end fits in the string. For example,
        // start 5 and end 8 on a 4-character string shows unhighlighted text.
        if (!(end > start && end <= s.length())) {
            textView.setText(s);
            return;
        }
        SpannableString spannableString = new SpannableString(s);
        ForegroundColorSpan span = new ForegroundColorSpan(ActivityCompat.getColor(mHost, color));
        spannableString.setSpan(span, start, end, 33);
        textView.setText(spannableString);
    }

    /**
     * Only types 0, 10, 11 and 12 are handled; any other type leaves the TextView unchanged.
     * isFront chooses which side label is formatted into the tip.
     */
    public void showScannerTip(TextView textView, int type, boolean isFront) {
        if (type == 0) {
            String s = getResources().getString(R.string.super_ocr_idCard_tip);
            s = String.format(s, isFront ? getResources().getString(R.string.super_ocr_idCard_front) : getResources().getString(R.string.super_ocr_idCard_back));
            // The ID-card tip highlights characters 5–7, which is three characters; the other
            // types highlight characters 5–6, which is two.
            showScannerTip(textView, s, 5, 8);
        }
        if (type == 10) {
            String s = getResources().getString(R.string.super_ocr_idCard_tip_frame);
            s = String.format(s, isFront ? getResources().getString(R.string.super_ocr_drive_front) : getResources().getString(R.string.super_ocr_drive_back));
            showScannerTip(textView, s, 5, 7);

        }
        if (type == 11) {
            String s = getResources().getString(R.string.super_ocr_idCard_tip_frame);
            s = String.format(s, isFront ? getResources().getString(R.string.super_ocr_vehicle_front) : getResources().getString(R.string.super_ocr_vehicle_back));
            showScannerTip(textView, s, 5, 7);
        }

        if (type == 12) {
            String s = getResources().getString(R.string.super_ocr_idCard_tip_frame);
            s = String.format(s, isFront ? getResources().getString(R.string.super_ocr_bank_front) : getResources().getString(R.string.super_ocr_bank_front));
            showScannerTip(textView, s, 5, 7);
        }
    }
    /**
     * Highlights from character 7 to the end of the formatted string for types 0, 10 and 11; other
     * types change nothing.
     */
    public void showScannerSuccessTip(TextView textView,int type){
       if (type == 0){
           String s = getResources().getString(R.string.super_ocr_idCard_tip_success);
           s = String.format(s, getResources().getString(R.string.super_ocr_idCard_back_short));
           showScannerTip(textView, s, 7, s.length());
       }

        if (type == 10) {
            String s = getResources().getString(R.string.super_ocr_idCard_tip_success);
            s = String.format(s, getResources().getString(R.string.super_ocr_all_back));
            showScannerTip(textView, s, 7, s.length());
        }

        if (type == 11) {
            String s = getResources().getString(R.string.super_ocr_idCard_tip_success);
            s = String.format(s, getResources().getString(R.string.super_ocr_all_back));
            showScannerTip(textView, s, 7, s.length());
        }

    }

    public void showScannerTip(TextView textView, String s) {
        // Passing start and end as 0 always fails the range check, so this overload shows the
        // string without any highlight.
        showScannerTip(textView, s, 0, 0, 0);
    }


    public void onFlash(Camera mImpl, TextView flashBt) {
        if (mImpl == null) return;
        try {
            Camera.Parameters mParams = mImpl.getParameters();
            if (mParams == null) return;
            List<String> supportedList = mParams.getSupportedFlashModes();
            // Returns before toggling isOn when the camera reports no flash modes, so the state
            // and button stay unchanged.
            if (supportedList == null || supportedList.size() == 0) return;
            Drawable drawable;
            // The flag flips before the camera is changed, so if setParameters throws, the flag
            // and button stay switched even though the torch did not.
            isOn = !isOn;
            if (isOn) {
                drawable = ActivityCompat.getDrawable(mHost, R.drawable.udcredit_ic_flash_open);
                // The label shows the next action, so when the torch is on, the button offers to
                // close it.
                flashBt.setText(getResources().getString(R.string.super_ocr_flash_close));
                if (drawable != null) {
                    drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
                    flashBt.setCompoundDrawables(null, drawable, null, null);
                }
                // The torch mode is set only if the camera supports it; otherwise only the icon
                // and label change.
                if (supportedList.contains(Camera.Parameters.FLASH_MODE_TORCH)) {
                    mParams.setFlashMode(Camera.Parameters.FLASH_MODE_TORCH);
                    mImpl.setParameters(mParams);
                }

            } else {
                drawable = ActivityCompat.getDrawable(mHost, R.drawable.udcredit_ic_flash_close);
                if (drawable != null) {
                    drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
                    flashBt.setCompoundDrawables(null, drawable, null, null);
                }
                flashBt.setText(getResources().getString(R.string.super_ocr_flash_open));
                if (supportedList.contains(Camera.Parameters.FLASH_MODE_OFF)) {
                    mParams.setFlashMode(Camera.Parameters.FLASH_MODE_OFF);
                    mImpl.setParameters(mParams);
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Restores the torch-off icon and label without touching isOn or the camera, so a caller must
     * reset the flag separately to keep them in step.
     */
    public void updateIcon(TextView flashBt) {
        Drawable drawable;
        drawable = ActivityCompat.getDrawable(mHost, R.drawable.udcredit_ic_flash_close);
        flashBt.setText(getResources().getString(R.string.super_ocr_flash_open));
        if (drawable != null) {
            drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
            flashBt.setCompoundDrawables(null, drawable, null, null);
        }
    }

    public void vibratePhone(boolean vibrateState) {
        if (vibrateState) {
            try {
                Vibrator vibrator = (Vibrator) getActivity().getSystemService(Context.VIBRATOR_SERVICE);
                // A repeat index of −1 plays the pattern once. Any exception, such as a missing
                // vibrator service, is caught and printed.
                vibrator.vibrate(VIBRATE_PATTERN, -1);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
