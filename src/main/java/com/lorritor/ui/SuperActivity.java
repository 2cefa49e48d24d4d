/*
 * Drives a run through shared state: current is the step being run, stepStart is its start time
 * read by getExpendTime, and AuthBuilder.URL_NOTIFY is set by runStep to the step's notify url
 * before anything is sent. runStep dispatches on getAuthOp, and optionBack is the only method that
 * takes current.next(), so every step advances the chain by reporting there. The ID card step
 * loops through CameraPortraitActivity and IdCardPresenter: it takes the front, then takes the
 * back unless only the front is needed, and ends with idCardPresenter.finishWithResult.
 */
package com.lorritor.ui;

import android.app.Activity;
import android.app.Fragment;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.lorritor.IdCardPresenter;
import com.lorritor.R;
import com.lorritor.api.AuthBuilder;
import com.lorritor.api.AuthPresenter;
import com.lorritor.api.OnCameraPortraitCallback;
import com.lorritor.api.OnResultListener;
import com.lorritor.component.AuthComponent;
import com.lorritor.component.CompareComponent;
import com.lorritor.component.CompareFaceComponent;
import com.lorritor.component.ConfirmComponent;
import com.lorritor.component.LivingComponent;
import com.lorritor.component.LivingLipMovementComponent;
import com.lorritor.component.OCRBankComponent;
import com.lorritor.component.OCRComponent;
import com.lorritor.component.OCRDriveComponent;
import com.lorritor.component.OCRVehicleComponent;
import com.lorritor.component.VerifyCompareComponent;
import com.lorritor.component.VerifyComponent;
import com.lorritor.module.BaseResponse;
import com.lorritor.module.IDResponse;
import com.lorritor.util.Constants;
import com.lorritor.util.Utils;
import com.google.gson.Gson;
import com.garlevel.face.FaceUtil;

import java.util.HashMap;
import java.util.Map;

/**
 * Runs the component chain that AuthBuilder.start handed over, one step at a time: screens for
 * the OCR, liveness and lip steps, requests for the verify and compare steps. Every step result
 * goes to the AuthBuilder listener; a successful step moves on to the next component and anything
 * else, or the end of the chain, closes the screen. The ID card step (OCRComponent) takes the
 * card photos through CameraPortraitActivity and, if asked, lets the user confirm the result
 * (op 4) before moving on.
 */
public class SuperActivity extends Activity implements AuthPresenter.IView, IdCardPresenter.IdCardListener {

    public interface OnRightClickListener {
        void click();
    }

    /**
     * JPEG bytes of the photos taken during the run, by name (e.g. "sdk_idcard_front_photo").
     */
    public Map<String, byte[]> byteMap = new HashMap<>();
    /**
     * Public so the screens shown in this activity can read and set them.
     */
    public boolean isInitAgree = false;
    public String package_session_id;

    /**
     * Starts true; the screens read it and change it through isShowAgree and setShowAgree.
     */
    private boolean showAgree = true;
    private int containerId;
    /**
     * The step whose result is expected next. It is replaced only by runStep, so the confirm
     * screen still sees the OCR component as current.
     */
    private AuthComponent current;
    /**
     * Reset for each step, so the times reported through getExpendTime cover the whole step.
     */
    private long stepStart;
    private AuthPresenter authPresenter;
    private IdCardPresenter idCardPresenter;
    /**
     * The side that the open camera screen is taking. The shared photo callback reads it to choose
     * between the front and back uploads.
     */
    private boolean scanningFront;
    private ProgressDialog progressDialog;
    /**
     * Set only by postOcrData. A verify step falls back to these when its own name or number is
     * empty.
     */
    private String ocrName;
    private String ocrNumber;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FrameLayout container = new FrameLayout(this);
        // The container gets a generated id so fragments can be placed into it by replace without
        // a layout resource.
        containerId = View.generateViewId();
        container.setId(containerId);
        setContentView(container);
        authPresenter = new AuthPresenter(this, this);
        AuthComponent first = AuthBuilder.getFirstComponent();
        // With no chain set by AuthBuilder.start, the screen closes without calling the listener.
        if (first == null) {
            finish();
            return;
        }
        runStep(first);
    }

    @Override
    protected void onDestroy() {
        hideProgress();
        if (idCardPresenter != null) {
            // Stops the ID step's pending uploads when the screen goes away.
            idCardPresenter.cancelPendingRequests();
        }
        super.onDestroy();
    }

    private void runStep(AuthComponent component) {
        current = component;
        stepStart = System.currentTimeMillis();
        // Set before any request of the step, so that step's requests use this url; a component
        // without a url sets it to null.
        AuthBuilder.URL_NOTIFY = component.getNotifyUrl();
        // An unusable component reports a failed response, which makes optionBack finish the run
        // instead of advancing.
        if (!component.usable()) {
            optionBack(component.getAuthOp(), new BaseResponse(BaseResponse.ResponseError.PARAM_INVALID).toJson());
            return;
        }
        switch (component.getAuthOp()) {
            case 0:
                // Each ID step gets a new presenter tied to its component, and the front photo is
                // always taken first.
                idCardPresenter = new IdCardPresenter(this, this, (OCRComponent) component);
                takeIdCardPhoto(true);
                break;
            case 1:
                VerifyComponent verify = (VerifyComponent) component;
                // An empty name or number in the component is replaced by the value the user
                // confirmed in an earlier ID step; if that was never set, null is sent.
                authPresenter.idcardVerify(TextUtils.isEmpty(verify.getIdName()) ? ocrName : verify.getIdName(),
                        TextUtils.isEmpty(verify.getIdNumber()) ? ocrNumber : verify.getIdNumber(), verify.getVerifyType());
                break;
            case 2:
                show(LivenessFragment.newInstance((LivingComponent) component));
                break;
            case 3:
                authPresenter.picCompare((CompareComponent) component);
                break;
            case 8:
                authPresenter.faceCompare((CompareFaceComponent) component);
                break;
            case 9:
                VerifyCompareComponent verifyCompare = (VerifyCompareComponent) component;
                // compareVerify takes the number before the name, the reverse of idcardVerify's
                // order.
                authPresenter.compareVerify(verifyCompare.getIdNumber(), verifyCompare.getIdName(), verifyCompare.getCompareItem());
                break;
            case 10:
                show(OCRDriveFragment.newInstance((OCRDriveComponent) component));
                break;
            case 11:
                show(OCRVehicleFragment.newInstance((OCRVehicleComponent) component));
                break;
            case 12:
                show(OCRBankFragment.newInstance((OCRBankComponent) component));
                break;
            case 13:
                show(LivingLipMovementFragment.newInstance((LivingLipMovementComponent) component));
                break;
            default:
                // An op with no case here fails the run; op 4, for example, is reached only
                // through showConfirm.
                optionBack(component.getAuthOp(), new BaseResponse(BaseResponse.ResponseError.PARAM_INVALID).toJson());
        }
    }

    private void show(Fragment fragment) {
        // State loss is allowed because results can arrive after onSaveInstanceState, where a
        // plain commit would throw.
        getFragmentManager().beginTransaction().replace(containerId, fragment).commitAllowingStateLoss();
    }

    /**
     * Reports a step result and goes on with the chain (see the class comment).
     */
    @Override
    public void optionBack(int option, String result) {
        // The listener hears every result, even one that arrives while the screen is already
        // finishing.
        OnResultListener listener = AuthBuilder.getListener();
        if (listener != null) {
            listener.onResult(option, result);
        }
        // After finish, late results such as network answers are still reported but start no
        // further steps.
        if (isFinishing() || isDestroyed()) {
            return;
        }
        // Success is read from the result text. Text that is not a JSON object counts as failure,
        // including the empty text the ID step sends when the user backs out.
        boolean success = new BaseResponse(result).isSuccess();
        // A successful ID step with confirmation stops here and shows the confirm screen. When its
        // op 4 result reaches optionBack later, current is still the OCR component but option is
        // 4, so this branch is skipped and the chain moves to the OCR step's next.
        if (success && option == 0 && current instanceof OCRComponent && ((OCRComponent) current).isShowConfirm()) {
            showConfirm((OCRComponent) current, result);
            return;
        }
        AuthComponent next = current == null ? null : current.next();
        // Op -1 always ends the run, even with a success text. An op 1 success with a next
        // component runs that component, while an op 1 failure closes the screen.
        if (success && option != -1 && next != null) {
            runStep(next);
        } else {
            finish();
        }
    }

    private void showConfirm(OCRComponent ocr, String result) {
        // Gson fills IDResponse from the answer text. Its name and number seed the confirm step,
        // whose notify url and options are copied from the OCR component.
        IDResponse response = new Gson().fromJson(result, IDResponse.class);
        ConfirmComponent confirm = new ConfirmComponent();
        confirm.setIdName(response.id_name);
        confirm.setIdNumber(response.id_number);
        confirm.setNotifUrl(ocr.getNotifyUrl());
        confirm.isEditable(ocr.canEditIDNumber());
        confirm.isSingle(ocr.isSingleFront());
        show(ConfirmFragment.newInstance(response, confirm));
    }

    // ---------------- ID card step ----------------

    private void takeIdCardPhoto(boolean front) {
        scanningFront = front;
        OCRComponent ocr = (OCRComponent) current;
        // The callback is set before the camera screen starts, so it is in place when a photo is
        // delivered. The same callback object serves both the front and the back.
        CameraPortraitActivity.setOnCameraPortraitCallback(idCardPhotoCallback);
        Intent intent = new Intent(this, CameraPortraitActivity.class);
        intent.putExtra("isFront", front);
        intent.putExtra("support_album", ocr.isOpenLocalAlbum());
        intent.putExtra("camera_component", 0);
        intent.putExtra("camera_title", getString(front ? R.string.super_ocr_idCard_front : R.string.super_ocr_idCard_back));
        startActivity(intent);
    }

    /**
     * No photo (the user went back) ends the run. The portrait is looked for on the right half of
     * the front; without one the whole front is sent as the portrait.
     */
    private final OnCameraPortraitCallback idCardPhotoCallback = new OnCameraPortraitCallback() {
        @Override
        public void callBack(Bitmap bitmap) {
            // Cleared first, so any later delivery finds no callback; takeIdCardPhoto sets it
            // again for the back side.
            CameraPortraitActivity.cameraPortraitCallbackRelease();
            if (bitmap == null) {
                // Empty text reads as a failure in optionBack, so backing out ends the run with op
                // 0.
                optionBack(0, new BaseResponse("").toJson());
                return;
            }
            if (scanningFront) {
                FaceUtil.init(SuperActivity.this);
                // The search area is the right half of the photo: for a 1000x630 photo it spans x
                // 500 to 1000 over the full height.
                Bitmap portrait = FaceUtil.findFaceInBitmap1(bitmap,
                        new Rect(bitmap.getWidth() / 2, 0, bitmap.getWidth(), bitmap.getHeight()));
                idCardPresenter.uploadFrontAndPortrait(bitmap, portrait == null ? bitmap : portrait);
            } else {
                idCardPresenter.uploadBackPhoto(bitmap);
            }
        }
    };

    @Override
    public long getExpendTime() {
        // Milliseconds since the current step started. Only runStep resets stepStart, so the back
        // upload of an ID step counts from the start of the step, not from the back photo.
        return System.currentTimeMillis() - stepStart;
    }

    @Override
    public void onWaiting(boolean isWaiting) {
        toggleLoading(isWaiting);
    }

    @Override
    public void onFrontSend(BaseResponse response) {
        if (!response.isSuccess()) {
            optionBack(0, response.toJson());
        } else if (((OCRComponent) current).isSingleFront()) {
            idCardPresenter.finishWithResult();
        } else {
            // Opens the camera again for the back; its upload answer arrives in onBackSend.
            takeIdCardPhoto(false);
        }
    }

    @Override
    public void onBackSend(BaseResponse response) {
        if (response.isSuccess()) {
            idCardPresenter.finishWithResult();
        } else {
            optionBack(0, response.toJson());
        }
    }

    @Override
    public void onUploadFailed(BaseResponse response) {
        // Any failed upload ends the ID step as op 0, which optionBack treats as a failure.
        optionBack(0, response.toJson());
    }

    @Override
    public void onConfigBack(BaseResponse response) {
    }

    @Override
    public void onModelConfig(BaseResponse response) {
    }

    // ---------------- used by the screens ----------------

    public void bitmap2Bytes(Bitmap bitmap, String name) {
        // A null bitmap is skipped and any earlier entry stays; a bitmap under an existing name
        // replaces that entry.
        if (bitmap != null) {
            byteMap.put(name, Utils.bitmap2Bytes(bitmap));
        }
    }

    /**
     * Keeps the name and number the user confirmed for a later verify step.
     */
    public void postOcrData(String name, String number) {
        ocrName = name;
        ocrNumber = number;
    }

    public boolean isShowAgree() {
        return showAgree;
    }

    public void setShowAgree(boolean showAgree) {
        this.showAgree = showAgree;
    }

    /**
     * Opens agreement 1 or 2 of the service.
     */
    public void setUserAgreement(int type) {
        // The agreement url is the service's user_agreement address plus "?type=" and the number,
        // e.g. "?type=2".
        startActivity(WebActivity.getIntent(this, Constants.getRequestUrl("user_agreement") + "?type=" + type, "用户协议"));
    }

    /**
     * Manual handling is the partner's: the step ends with the last recognition result, or with
     * a failed one when there is none.
     */
    public void showCardManual(String result) {
        // Relies on current, which runStep sets before any screen opens. With no result, an empty
        // text is sent, which reads as a failure.
        optionBack(current.getAuthOp(), result != null ? result : new BaseResponse("").toJson());
    }

    public void setOnBack(View back) {
        if (back != null) {
            back.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Routes the screen's back view through onBackPressed, the same path as the
                    // system back key.
                    onBackPressed();
                }
            });
        }
    }

    /**
     * Shows the title bar's right button; without a text, an icon or a listener it is hidden.
     */
    public void setRightButton(TextView button, String text, int iconRes, final OnRightClickListener listener) {
        if (button == null) {
            return;
        }
        // With a listener, either a text or a nonzero icon is enough to show the button; an empty
        // text together with icon 0 hides it.
        if (listener == null || (TextUtils.isEmpty(text) && iconRes == 0)) {
            cancelRightButton(button);
            return;
        }
        button.setText(text);
        // The icon is drawn left of the text, and an iconRes of 0 clears any earlier icon.
        button.setCompoundDrawablesWithIntrinsicBounds(iconRes, 0, 0, 0);
        button.setVisibility(View.VISIBLE);
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.click();
            }
        });
    }

    public void cancelRightButton(TextView button) {
        if (button != null) {
            button.setOnClickListener(null);
            button.setVisibility(View.GONE);
        }
    }

    @Override
    public void setProgress(String msg) {
        // showProgressDialog returns false once the screen is finishing, and then the message is
        // not set.
        if (showProgressDialog()) {
            progressDialog.setMessage(msg);
        }
    }

    @Override
    public void hideProgress() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    public void toggleLoading(boolean loading) {
        if (loading) {
            showProgressDialog();
        } else {
            hideProgress();
        }
    }

    private boolean showProgressDialog() {
        // A finishing or destroyed activity gets no dialog, and the false result tells setProgress
        // to skip the message.
        if (isFinishing() || isDestroyed()) {
            return false;
        }
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(this);
            // Not cancelable, so the user cannot dismiss it; in this class only hideProgress
            // dismisses it.
            progressDialog.setCancelable(false);
        }
        // One dialog is reused and shown only if hidden, so repeated calls never stack dialogs.
        if (!progressDialog.isShowing()) {
            progressDialog.show();
        }
        return true;
    }
}
