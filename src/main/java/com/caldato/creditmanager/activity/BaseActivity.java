package com.caldato.creditmanager.activity;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.caldato.creditmanager.R;
import com.caldato.creditmanager.common.Constants;
import com.caldato.creditmanager.common.RequestInter;
import com.caldato.creditmanager.event.NullEvent;
import com.caldato.creditmanager.event.PointChangeEvent;
import com.caldato.creditmanager.event.VIPStateChangeEvent;
import com.caldato.creditmanager.utils.Helper;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.Map;

import me.yokeyword.fragmentation.SupportActivity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONObject;

/**
 * Base of every screen. Each subclass sets its own layout in onCreate and calls initView, initData
 * and setListener itself. The base registers the screen on EventBus for its whole life, so the
 * subclasses' @Subscribe methods receive events, and offers the request, loading, message and
 * status-bar helpers the screens share.
 */
public abstract class BaseActivity extends SupportActivity {

    protected Context mContext;

    private Dialog loadingDialog;

    /**
     * Callback of requestData(url, params, RequestInfter): the reply body, or the error body.
     */
    public interface RequestInfter {
        void requestSuccess(String data);

        void requestError(String errorData);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Subclasses may use mContext from the moment super.onCreate returns.
        mContext = this;
        // Paired with unregister in onDestroy, so subclasses that override either method must call
        // super.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        // The dialog is closed before the screen goes away, so it does not outlive the activity's
        // window.
        dismissLoading();
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * Keeps every screen a valid EventBus subscriber, also those with no @Subscribe method of
     * their own.
     */
    @Subscribe
    public void onNullEvent(NullEvent event) {
    }

    /**
     * Screens that show the VIP tip override this (with @Subscribe) to follow its state.
     */
    public void vipStateChange(VIPStateChangeEvent event) {
    }

    public abstract void initView();

    public void initData() {
    }

    public void setListener() {
    }

    /**
     * Fills the title bar: tv_title gets the title and ll_back closes the screen.
     */
    public void initTitle(String title) {
        TextView tvTitle = findViewById(R.id.tv_title);
        tvTitle.setText(title);
        // Back here only finishes and does not close the keyboard.
        findViewById(R.id.ll_back).setOnClickListener(v -> finish());
    }

    /**
     * GET; the listener gets the reply as RequestInter delivers it.
     */
    public void requestGetData(String url, RequestInter.RequestListener listener) {
        // Each call gets its own RequestInter, so requests running at the same time keep their own
        // listeners.
        RequestInter inter = new RequestInter(this);
        inter.setRequestListener(listener);
        inter.getData(url);
    }

    /**
     * Form POST with no parameters.
     */
    public void requestData(String url, RequestInter.RequestListener listener) {
        requestData(url, null, true, listener);
    }

    /**
     * Form POST; the server's "msg" is shown as RequestInter does.
     */
    public void requestData(String url, Map params, RequestInter.RequestListener listener) {
        requestData(url, params, true, listener);
    }

    /**
     * Form POST; isHandleMsg false leaves the server's "msg" to the listener.
     */
    public void requestData(String url, Map params, boolean isHandleMsg, RequestInter.RequestListener listener) {
        RequestInter inter = new RequestInter(this, isHandleMsg);
        inter.setRequestListener(listener);
        inter.getData(url, false, params);
    }

    /**
     * Form POST whose reply goes to requestSuccess, and whose error body to requestError.
     */
    public void requestData(String url, Map params, RequestInfter callback) {
        // startLoading is dropped. The callback must not be null, since both replies are passed to
        // it.
        requestData(url, params, new RequestInter.RequestListener() {
            @Override
            public void parseData(String resultData) {
                callback.requestSuccess(resultData);
            }

            @Override
            public void parseErrorData(String resultData) {
                callback.requestError(resultData);
            }

            @Override
            public void startLoading() {
            }
        });
    }

    public RxPermissions getRxPermissions() {
        return new RxPermissions(this);
    }

    public void showMessage(String message) {
        Helper.showMessage(this, message);
    }

    /**
     * A spinner over the screen until dismissLoading; back closes it.
     */
    public void showLoading() {
        // No dialog is shown once the screen is finishing, since its window is going away.
        if (isFinishing()) {
            return;
        }
        // One dialog per screen, built once and reused, so repeated calls do not stack spinners.
        if (loadingDialog == null) {
            loadingDialog = new Dialog(this);
            loadingDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            loadingDialog.setContentView(new ProgressBar(this));
            loadingDialog.setCanceledOnTouchOutside(false);
            Window window = loadingDialog.getWindow();
            if (window != null) {
                // A transparent window background leaves only the spinner visible.
                window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            }
        }
        if (!loadingDialog.isShowing()) {
            loadingDialog.show();
        }
    }

    public void dismissLoading() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    public int getColorRes(int colorId) {
        return ContextCompat.getColor(this, colorId);
    }

    public float getDimen(int dimenId) {
        return getResources().getDimension(dimenId);
    }

    /**
     * Fetches the user's points total and posts it as a PointChangeEvent.
     */
    public void getPointTotal() {
        String url = Constants.XINDAIKE_POINTS + "getPointsMyself";
        requestData(url, new RequestInter.RequestListener() {
            @Override
            public void parseData(String resultData) {
                try {
                    // A reply without "data" or "pointsSum" throws and is caught, and no event is
                    // posted.
                    JSONObject object = new JSONObject(resultData).getJSONObject("data");
                    EventBus.getDefault().post(new PointChangeEvent(object.getString("pointsSum")));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void parseErrorData(String resultData) {
            }

            @Override
            public void startLoading() {
            }
        });
    }

    /**
     * Drops the WeChat authorization kept from an earlier sign-in, so the next sign-in asks again.
     */
    public void cleanWeChatLoginInfo() {
        // The null listener means the result of the removal is ignored.
        UMShareAPI.get(this).deleteOauth(this, SHARE_MEDIA.WEIXIN, null);
    }

    /**
     * Lets the screen draw under a transparent status bar, with dark status-bar icons when
     * darkFont is set.
     */
    public void initStateBarView(boolean darkFont) {
        // The transparent status bar needs API 21. On older systems the screen is left unchanged.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            return;
        }
        Window window = getWindow();
        int flags = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
        // The dark-icon flag exists only from API 23. On API 21 and 22 the icons stay light even
        // when darkFont is set.
        if (darkFont && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        }
        window.getDecorView().setSystemUiVisibility(flags);
        window.setStatusBarColor(Color.TRANSPARENT);
    }

    /**
     * As initStateBarView(darkFont), and pads the tool bar down by the status bar's height.
     */
    public void initStateBarView(boolean darkFont, View toolBar) {
        initStateBarView(darkFont);
        if (toolBar != null) {
            // The height is added to the existing padding, so calling this twice on the same view
            // pads it twice.
            toolBar.setPadding(toolBar.getPaddingLeft(), toolBar.getPaddingTop() + getStatusBarHeight(),
                    toolBar.getPaddingRight(), toolBar.getPaddingBottom());
        }
    }

    int getStatusBarHeight() {
        int resourceId = getResources().getIdentifier("status_bar_height", "dimen", "android");
        return resourceId > 0 ? getResources().getDimensionPixelSize(resourceId) : 0;
    }
}
