/*
 * Runs a daily timed "seckill" order screen. The screen starts hidden while it asks the server for
 * the day's start and end times and whether the event is open, then for the rules text, and
 * separately refreshes the shared UserInfo.isVIP flag. parseSecKillTime turns the window into a
 * count of seconds in time, and a Runnable on the activity's Handler ticks every second to show it
 * as hh:mm:ss and to switch isCurrentTime and the start button image as the window opens or
 * closes. Tapping start checks, in order, the open flag, login, identity state and window before
 * sending the order request, whose error codes pick the dialog shown. Several paths end in
 * fetching share text, which opens a share dialog and reports the share to the server.
 */
package com.caldato.creditmanager.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.caldato.creditmanager.R;
import com.caldato.creditmanager.bean.SecKillDescBean;
import com.caldato.creditmanager.bean.SecKillOrderBean;
import com.caldato.creditmanager.bean.SecKillShareBean;
import com.caldato.creditmanager.bean.SecKillTimeBean;
import com.caldato.creditmanager.common.Constants;
import com.caldato.creditmanager.common.ParseActivity;
import com.caldato.creditmanager.common.RequestInter;
import com.caldato.creditmanager.common.UserInfo;
import com.caldato.creditmanager.utils.DialogUtil;
import com.caldato.creditmanager.utils.Helper;
import com.caldato.creditmanager.utils.SecKillDateDistanceUtils;
import com.caldato.creditmanager.utils.SecKillTimePointUtils;
import com.caldato.creditmanager.utils.ShareUtils;
import com.caldato.creditmanager.utils.SimpleOptionDialogListener;
import com.caldato.creditmanager.utils.klog.KLog;
import com.caldato.creditmanager.view.GoIdentifyDialog;
import com.caldato.creditmanager.view.SecondOrderFailDialog;
import com.caldato.creditmanager.view.SecondOrderSuccessDialog;
import com.google.gson.Gson;

import java.text.SimpleDateFormat;
import java.util.Date;

import org.json.JSONObject;

public class SecondKillActivity extends BaseActivity implements View.OnClickListener {
    private ImageView iv_start_sk;
    private LinearLayout ll_back;
    private ImageView btn_share;
    private LinearLayout ll_share;
    /**
     * Share URL, title and body used by the share dialog; a server reply overwrites each one only
     * when its value is non-empty, so a later share reuses whatever the last reply left here.
     */
    private String secKillShareUrl = "http://www.creditapp.example/";
    private String secKillShareTitle = "优质免费秒单，先到先得";
    private String secKillShareContent = "我在信贷牛牛免费秒单成功了，赶紧来注册秒单吧";
    private TextView tv_rule;
    private TextView tv_h1;
    private TextView tv_m1;
    private TextView tv_s1;
    /**
     * Set from the "isAd" intent extra; when true, both the back button and the back key open the
     * home activity instead of finishing this one.
     */
    private boolean isAd = false;
    /**
     * Created during construction on the main thread, so the countdown Runnable posted here runs
     * on the UI thread and may touch views directly.
     */
    Handler handler = new Handler();
    /**
     * Countdown in seconds: the Runnable subtracts one per tick and formats it as hours, minutes
     * and seconds; zero means the window is currently open.
     */
    private long time = 100000;
    /**
     * True while the current time is inside the start-end window; it decides whether tapping start
     * sends the request or only shows the "starts at" dialog.
     */
    private boolean isCurrentTime;
    private String secKillTimeStart;
    private String secKillTimeEnd;
    private String secKillTimeWarm;
    /**
     * Server switch for the event; when false the start button only shows an "event ended" toast,
     * before any login or identity check.
     */
    private boolean secKillOpen;
    /**
     * Tells the "starts at" dialog whether the next start is today; when false the start time is
     * prefixed with the word for tomorrow.
     */
    private boolean today;
    /**
     * Root layout, kept hidden until the first countdown tick or a failed time request makes it
     * visible, so the user never sees an empty timer.
     */
    private View baseView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Window features must be requested before setContentView, otherwise Android throws; the
        // toolbar comes from the layout instead.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_second_kill);
        // Views must be bound before initData, because the request callbacks write into tv_rule,
        // the timer TextViews and iv_start_sk.
        initView();
        initData();
        setListener();
    }

    @Override
    public void initView() {
        initStateBarView(false, findViewById(R.id.rl_tool));
        baseView = findViewById(R.id.activity_second_kill);
        ll_back = (LinearLayout) findViewById(R.id.ll_back);
        ll_share = (LinearLayout) findViewById(R.id.ll_share);
        iv_start_sk = (ImageView) findViewById(R.id.iv_start_sk);
        tv_h1 = (TextView) findViewById(R.id.tv_h1);
        tv_m1 = (TextView) findViewById(R.id.tv_m1);
        tv_s1 = (TextView) findViewById(R.id.tv_s1);
        TextView tv_tip_label = (TextView) findViewById(R.id.tv_label_tip);
        tv_tip_label.setText("给力小贴士：" + "\n" + "分享到朋友圈、同事或是同行群，即可获得" + "牛牛" + "为您加速1秒~");
        tv_rule = (TextView) findViewById(R.id.tv_rule);
        btn_share = (ImageView) findViewById(R.id.btn_share);

        // Hidden until the countdown has real data; see the Runnable and the error path of
        // getSecKillTime for where it is shown again.
        baseView.setVisibility(View.GONE);
    }

    @Override
    public void initData() {
        isAd = getIntent().getBooleanExtra("isAd", false);
        // The time request chains to the rules request; the VIP request runs on its own, and their
        // callbacks may arrive in any order.
        getSecKillTime();
        getVipState();
    }

    /**
     * 获取vip会员状态信息
     */
    private void getVipState() {
        // Reads data.item.isValid from the reply into the static UserInfo.isVIP, which the dialogs
        // in onClick and parseSecKillOrderData use to choose between share and VIP offers.
        String url = Constants.XINDAIKE_CONSUME_URL + "getVipMyself";
        requestData(url, null, new RequestInter.RequestListener() {
            @Override
            public void parseData(String response) {
                try {
                    JSONObject object = new JSONObject(response);
                    JSONObject data = object.getJSONObject("data");
                    JSONObject item = data.getJSONObject("item");
                    boolean isValid = item.getBoolean("isValid");
                    UserInfo.isVIP = isValid;
                } catch (Exception e) {
                    // Any missing key or malformed JSON counts as not VIP; a network error goes to
                    // parseErrorData instead and leaves the previous value untouched.
                    UserInfo.isVIP = false;
                }
            }

            @Override
            public void parseErrorData(String response) {

            }

            @Override
            public void startLoading() {

            }
        });
    }

    /**
     * 获取秒单详情规则
     */
    private void getSecKillDesc() {
        String url = Constants.XINDAIKE_SECKILL + "getSecKillDescription";
        RequestInter requestInter = new RequestInter(this);
        // Called only after the time reply has been parsed, so the rules text appears after the
        // countdown has been set up.
        requestInter.getData(url, false, null);
        requestInter.setRequestListener(new RequestInter.RequestListener() {
            @Override
            public void startLoading() {

            }

            @Override
            public void parseData(String data) {
                KLog.e(data);
                parseSecKillDesc(data);
            }

            @Override
            public void parseErrorData(String data) {

            }
        });
    }

    /**
     * 解析秒单详情
     */
    private void parseSecKillDesc(String response) {
        // Assumes the reply deserializes to a non-null bean with a data object; when success is
        // false the rules text from the layout stays as it is.
        SecKillDescBean secKillDescBean = new Gson().fromJson(response, SecKillDescBean.class);
        boolean success = secKillDescBean.isSuccess();
        if (success) {
            SecKillDescBean.DataBean data = secKillDescBean.getData();
            String secKillDescription = data.getSecKillDescription();
            if (!TextUtils.isEmpty(secKillDescription)) {
                // The server sends the two-character sequences backslash-r and backslash-n as
                // text; turning them into real control characters makes the TextView break lines.
                secKillDescription = secKillDescription.replace("\\r", "\r").replace("\\n", "\n");
                tv_rule.setText(secKillDescription);
            }
        }
    }

    @Override
    public void setListener() {
        iv_start_sk.setOnClickListener(this);
        ll_back.setOnClickListener(this);
        ll_share.setOnClickListener(this);
        btn_share.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Starting the home activity here does not finish this one, so it stays in the back
            // stack underneath.
            case R.id.ll_back:
                if (isAd) {
                    Intent intent = new Intent(this, Helper.getHomeActivity(this));
                    startActivity(intent);
                } else {
                    finish();
                }
                break;
            case R.id.ll_share:
            case R.id.btn_share:
                // Sharing needs a login token, because the share URL comes from the server for the
                // current user; without one the login screen opens.
                if (!TextUtils.isEmpty(UserInfo.token)) {
                    getSecKillShareUrl();
                } else {
                    ParseActivity.toLogin(this);
                }
                break;
            case R.id.iv_start_sk:
                // Checked first, so a closed event shows the toast even to users who are not
                // logged in.
                if (!secKillOpen) {
                    Toast.makeText(this, "本活动已经结束，敬请关注其他活动", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (!TextUtils.isEmpty(UserInfo.token)) {
                    // Only a state id equal to "1" counts as verified; any other value, including
                    // null, opens the identity dialog.
                    boolean identifyVerified = "1".equals(UserInfo.userInformationStateId);
                    if (identifyVerified) {
                        // Inside the window the order goes straight to the server; outside it the
                        // user gets a dialog telling when it starts and offering to share.
                        if (isCurrentTime) {
                            secKillRequest();
                        } else {
                            // Example: start "10:00" with today false shows the tomorrow prefix
                            // followed by 10:00; today is set in parseSecKillTime and again when
                            // the Runnable sees the window close.
                            String beginTime = today ? secKillTimeStart : "明天" + secKillTimeStart;
                            // VIP users get a plain cancel button on the left; everyone else gets
                            // a left button that opens the VIP web page from Helper.getVIPUrl.
                            if (UserInfo.isVIP) {
                                DialogUtil.showNormalOptionDialogWithCloseNoTitile(
                                        this, true,
                                        "活动将于" + beginTime + "开始哦 \n 您可以先去分享活动为您的秒单加速哦！",
                                        "取消", getColorRes(R.color.application_theme_blue),
                                        "分享加速", getColorRes(R.color.application_theme_blue),
                                        new SimpleOptionDialogListener() {
                                            @Override
                                            public void onLeftClick() {

                                            }

                                            @Override
                                            public void onRightClick() {
                                                if (!TextUtils.isEmpty(UserInfo.token)) {
                                                    getSecKillShareUrl();
                                                } else {
                                                    ParseActivity.toLogin(SecondKillActivity.this);
                                                }
                                            }
                                        }
                                );
                            } else {
                                DialogUtil.showNormalOptionDialogWithCloseNoTitile(
                                        this, true,
                                        "活动将于" + beginTime + "开始哦 \n 您可以先去分享活动为您的秒单加速哦！\n 成为VIP会员，每天免费秒不停！",
                                        "立即成为VIP", getColorRes(R.color.application_theme_blue),
                                        "分享加速", getColorRes(R.color.application_theme_blue),
                                        new SimpleOptionDialogListener() {
                                            @Override
                                            public void onLeftClick() {
                                                ParseActivity.toWebActivity(SecondKillActivity.this, Helper.getVIPUrl(SecondKillActivity.this));
                                            }

                                            @Override
                                            public void onRightClick() {
                                                if (!TextUtils.isEmpty(UserInfo.token)) {
                                                    getSecKillShareUrl();
                                                } else {
                                                    ParseActivity.toLogin(SecondKillActivity.this);
                                                }
                                            }
                                        }
                                );
                            }
                        }
                    } else {
                        // The dialog's OK button dismisses it and opens the identity flow; tapping
                        // outside also closes it.
                        final GoIdentifyDialog dialog = new GoIdentifyDialog(this);
                        dialog.setCanceledOnTouchOutside(true);
                        dialog.setOnOkListener(new GoIdentifyDialog.OnOkListener() {
                            @Override
                            public void onOk() {
                                dialog.dismiss();
                                Intent intent = new Intent(SecondKillActivity.this, IdentifyManagerOverActivity.class);
                                startActivity(intent);
                            }
                        });
                        // Showing a dialog on a finishing activity would fail to attach its
                        // window, so it is skipped then.
                        if (!isFinishing()) {
                            dialog.show();
                        }
                    }
                } else {
                    ParseActivity.toLogin(this);
                }
                break;
        }
    }

    /**
     * 获取秒单分享Url
     */
    private void getSecKillShareUrl() {
        // Fetches the share text for the logged-in user; each caller has already checked
        // UserInfo.token before calling this.
        String url = Constants.XINDAIKE_SECKILL + "getSecKillShareUrl";
        RequestInter requestInter = new RequestInter(this);
        requestInter.getData(url, false, null);
        requestInter.setRequestListener(new RequestInter.RequestListener() {
            @Override
            public void startLoading() {

            }

            @Override
            public void parseData(String data) {
                KLog.e(data);
                parseSecKillShareUrl(data);
            }

            @Override
            public void parseErrorData(String data) {
                KLog.e(data);
            }
        });
    }

    /**
     * 解析秒单分享地址
     */
    private void parseSecKillShareUrl(String response) {
        // Only a successful reply opens the share dialog; on failure nothing is shown and the
        // share is not reported.
        SecKillShareBean secKillShareBean = new Gson().fromJson(response, SecKillShareBean.class);
        boolean success = secKillShareBean.isSuccess();
        if (success) {
            SecKillShareBean.DataBean data = secKillShareBean.getData();
            if (!TextUtils.isEmpty(data.getSecKillShareUrl())) {
                secKillShareUrl = data.getSecKillShareUrl();
            }
            if (!TextUtils.isEmpty(data.getSecKillShareTitle())) {
                secKillShareTitle = data.getSecKillShareTitle();
            }
            if (!TextUtils.isEmpty(data.getSecKillShareContent())) {
                secKillShareContent = data.getSecKillShareContent();
            }
            // Built from the fields, so any value the server left empty falls back to the defaults
            // or to an earlier reply.
            ShareUtils shareUtils = new ShareUtils(this, secKillShareUrl, secKillShareTitle, secKillShareContent);
            if (!isFinishing()) {
                shareUtils.showDialog();
            }

            // Reports the share as soon as the dialog has been requested, whatever the user then
            // picks in it, and even when the dialog was skipped because the activity is finishing.
            shareEarnHelpPower();
        }
    }

    /**
     * 获取用户自己的助攻力
     */
    private void getHelpPowerOneself() {
        // Only logs the reply; neither the result nor any error reaches the screen.
        String url = Constants.XINDAIKE_SECKILL + "getHelpPowerOneself";
        RequestInter requestInter = new RequestInter(this);
        requestInter.getData(url, false, null);
        requestInter.setRequestListener(new RequestInter.RequestListener() {
            @Override
            public void parseData(String response) {
                KLog.e(response);
            }

            @Override
            public void parseErrorData(String response) {
                KLog.e(response);
            }

            @Override
            public void startLoading() {

            }
        });
    }

    /**
     * 获取秒单时间
     */
    private void getSecKillTime() {
        // The loading indicator stays up until the first Runnable tick dismisses it, or until the
        // error callback below does.
        showLoading();
        String url = Constants.XINDAIKE_SECKILL + "getSecKillTime";
        RequestInter requestInter = new RequestInter(this);
        requestInter.getData(url, false, null);
        requestInter.setRequestListener(new RequestInter.RequestListener() {
            @Override
            public void parseData(String response) {
                KLog.e(response);
                // Parsing first sets up the countdown and posts the first tick; the rules request
                // is sent only after that.
                parseSecKillTime(response);
                getSecKillDesc();
            }

            @Override
            public void parseErrorData(String response) {
                // On failure the timer stays at zero with isCurrentTime false, but the view is
                // revealed so the user is not left behind the loading indicator.
                KLog.e(response);
                dismissLoading();
                baseView.setVisibility(View.VISIBLE);
            }

            @Override
            public void startLoading() {

            }
        });
    }

    /**
     * 解析秒单时间
     */
    private void parseSecKillTime(String response) {
        try {
            // Any exception, such as a null bean, a time without ":" or a non-numeric hour, is
            // caught and printed, leaving the fields as they were and posting no tick.
            SecKillTimeBean secKillTimeBean = new Gson().fromJson(response, SecKillTimeBean.class);
            boolean success = secKillTimeBean.isSuccess();
            if (success) {
                SecKillTimeBean.DataBean data = secKillTimeBean.getData();
                // Start and end are kept as "HH:mm" strings; later code appends ":00" to compare
                // them with the clock in HH:mm:ss.
                secKillTimeStart = data.getSecKillTimeStart();
                secKillTimeEnd = data.getSecKillTimeEnd();
                secKillTimeWarm = data.getSecKillTimeWarm();
                secKillOpen = data.isSecKillOpen();

                String hStart = "0";
                String mStart = "0";
                String hEnd = "0";
                String mEnd = "0";

                // Example: "10:30" splits into hour "10" and minute "30"; an empty value keeps
                // "0", so a missing start counts as midnight.
                if (!TextUtils.isEmpty(secKillTimeStart)) {
                    String[] split = secKillTimeStart.split(":");
                    hStart = split[0];
                    mStart = split[1];
                }

                if (!TextUtils.isEmpty(secKillTimeEnd)) {
                    String[] endParts = secKillTimeEnd.split(":");
                    hEnd = endParts[0];
                    mEnd = endParts[1];
                }

                SecKillTimePointUtils.isCurrentInTimeScope(Integer.parseInt("0"), Integer.parseInt("0"), Integer.parseInt(hEnd), Integer.parseInt(mEnd));
                // Decides the initial button image and whether tapping start sends the request
                // before the first tick runs.
                isCurrentTime = SecKillTimePointUtils.isCurrentInTimeScope(Integer.parseInt(hStart), Integer.parseInt(mStart), Integer.parseInt(hEnd), Integer.parseInt(mEnd));

                // Uses the device's local clock and default time zone, and compares only time of
                // day, so the window repeats every day.
                SimpleDateFormat format1 = new SimpleDateFormat("HH:mm:ss");
                String date = format1.format(new Date());
                KLog.e("date---" + date);
                // timeCompare returns the second argument minus the first in milliseconds, so a
                // positive value means the current time is already past the start.
                long time1 = timeCompare(secKillTimeStart + ":00", date);
                // At exactly the start second time1 is 0, so the else branch runs and the
                // countdown to today's start is used.
                if (time1 > 0) {
                    long time2 = timeCompare(date, secKillTimeEnd + ":00");
                    if (time2 > 0) {
                        // Inside the window the countdown is zero, so each tick sets isCurrentTime
                        // true until the end time is reached.
                        time = 0;
                    } else {
                        today = false;
                        // Past the end, the count runs to tomorrow's start: start 10:00 and now
                        // 22:00:00 give time1 43200000 ms, so time = 86400 - 43200 = 43200
                        // seconds, which is 12 hours.
                        time = 24 * 60 * 60 - time1 / 1000;
                    }
                } else {
                    // Before the start, the start is still today; the distance comes from
                    // SecKillDateDistanceUtils and is counted down one unit per tick.
                    today = true;
                    // 计算时间差
                    time = SecKillDateDistanceUtils.getDateDistance(secKillTimeStart);
                }

                // Posts the first tick; from then on the Runnable reposts itself every second
                // until onDestroy removes it.
                handler.postDelayed(runnable, 1000);

                if (isCurrentTime) {
                    iv_start_sk.setImageResource(R.mipmap.icon_sk_btn_normal);
                } else {
                    iv_start_sk.setImageResource(R.mipmap.icon_sk_btn_un_click);
                }

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //时间计算
    private long timeCompare(String t1, String t2) {
        // Both strings are parsed as times on the same epoch day, so the difference is a plain
        // time-of-day gap in milliseconds that can be negative.
        SimpleDateFormat df = new SimpleDateFormat("HH:mm:ss");
        try {
            Date dt1 = df.parse(t1);
            Date dt2 = df.parse(t2);
            long diff = dt2.getTime() - dt1.getTime();
            KLog.e("时间差---" + (dt2.getTime() - dt1.getTime()));
            return diff;
        } catch (Exception e) {
            e.printStackTrace();
        }
        // A string that does not parse as HH:mm:ss, such as one built from a null start, yields 0,
        // which callers treat as "not past".
        return 0;
    }

    /**
     * Once a second it redraws the timer from time and, when the count hits zero, decides whether
     * the window is open or has just closed.
     */
    Runnable runnable = new Runnable() {

        @Override
        public void run() {
            // Dismissing and revealing on every tick is harmless after the first, which is the one
            // that ends the loading state begun in getSecKillTime.
            dismissLoading();
            baseView.setVisibility(View.VISIBLE);
            // Stops at zero so the count never goes negative; zero is how the code marks the
            // window as open.
            if (time > 0) {
                time--;
            }
            // The formatter joins its parts with a full-width colon, so the split below must use
            // that same character, not the ASCII colon.
            String formatLongToTimeStr = formatLongToTimeStr(time);
            String[] split = formatLongToTimeStr.split("：");

            String h = "";
            String m = "";
            String s = "";
            // Each part is padded to two digits and every part after the first gets an ASCII
            // colon, so 1, 2 and 5 become "01", ":02" and ":05".
            for (int i = 0; i < split.length; i++) {
                if (i == 0) {
                    if (Integer.parseInt(split[0]) < 10) {
                        h += "0" + split[0];
                    } else {
                        h += split[0];
                    }
                }
                if (i == 1) {
                    if (Integer.parseInt(split[1]) < 10) {
                        m += ":0" + split[1];
                    } else {
                        m += ":" + split[1];
                    }
                }
                if (i == 2) {
                    if (Integer.parseInt(split[2]) < 10) {
                        s += ":0" + split[2];
                    } else {
                        s += ":" + split[2];
                    }
                }
            }

            // m and s already carry their leading ":"
            String paddedTime = h + m + s;
            // The pieces are split again on the ASCII colon, so "01:02:05" gives three strings.
            // This works only because timeParts always has exactly three elements.
            String[] timeParts = paddedTime.split(":");
            h = timeParts[0];
            m = timeParts[1];
            s = timeParts[2];
            // Hours are not capped, so a count above 99 hours would show three digits in tv_h1.
            tv_h1.setText(h);
            tv_m1.setText(m);
            tv_s1.setText(s);
            // While the count is above zero the window is closed; this also resets the flag after
            // the closing branch below starts a new count.
            if (time > 0) {
                isCurrentTime = false;
            } else {

                String date = new SimpleDateFormat("HH:mm:ss").format(new Date());
                // Compares the clock, formatted to the second, with the end time plus ":00", so
                // this branch runs only on the tick whose formatted time equals the end exactly.
                if ((secKillTimeEnd + ":00").equals(date)) {
                    isCurrentTime = false;
                    today = false;
                    iv_start_sk.setImageResource(R.mipmap.icon_sk_btn_un_click);
                    // 计算时间差
                    SimpleDateFormat format1 = new SimpleDateFormat("HH:mm:ss");
                    String dt = format1.format(new Date());
                    KLog.e("dt---" + dt);
                    // Example: start 10:00 and a tick at 12:00:00 give 7200000 ms, so time becomes
                    // 86400 - 7200 = 79200 seconds, 22 hours until tomorrow's start.
                    long timeCompare = timeCompare(secKillTimeStart + ":00", dt);
                    time = 24 * 60 * 60 - timeCompare / 1000;
                } else {
                    // Zero count at any other second means the window is open, so the button is
                    // enabled on every such tick.
                    isCurrentTime = true;
                    iv_start_sk.setImageResource(R.mipmap.icon_sk_btn_normal);
                }
            }

            // Reposting keeps the timer running; without the removeCallbacks in onDestroy it would
            // keep touching the views of a destroyed activity.
            handler.postDelayed(this, 1000);

        }
    };

    /**
     * 开始秒单动画
     */
    private void startSKAnimation(View view) {
        // Rotates the view about its own centre, 0.5 of its width and height, one full turn every
        // 800 ms.
        RotateAnimation rotateAnimation = new RotateAnimation(0, 360,
                Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        rotateAnimation.setFillAfter(true);
        rotateAnimation.setDuration(800);//设置动画持续时间
        LinearInterpolator linearInterpolator = new LinearInterpolator();
        rotateAnimation.setInterpolator(linearInterpolator);
        // A repeat count of -1 is Animation.INFINITE, so the spin lasts until the view's animation
        // is cleared or replaced.
        rotateAnimation.setRepeatCount(-1);
        view.startAnimation(rotateAnimation);
    }

    /**
     * 秒单请求
     */
    private void secKillRequest() {
        // Refreshes the VIP flag alongside the order request; parseSecKillOrderData reads
        // UserInfo.isVIP with whatever value it holds when that reply arrives.
        getVipState();
        String url = Constants.XINDAIKE_SECKILL + "secKillRequest";
        // Unlike the other requests this one uses the base class requestData, whose startLoading
        // callback shows the loading indicator and whose callbacks dismiss it.
        requestData(url, null, false, new RequestInter.RequestListener() {
            @Override
            public void startLoading() {
                showLoading();
            }

            @Override
            public void parseData(String data) {
                dismissLoading();
                KLog.e(data);
                parseSecKillOrderData(data);
            }

            @Override
            public void parseErrorData(String data) {
                dismissLoading();
                KLog.e(data);
                Toast.makeText(SecondKillActivity.this, "秒杀失败了，请再来一次", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * 解析秒单data数据
     */
    private void parseSecKillOrderData(String response) {
        // The bean is read before checking success; an unknown errorCode on failure falls through
        // every branch and shows nothing.
        SecKillOrderBean secKillOrderBean = new Gson().fromJson(response, SecKillOrderBean.class);
        boolean success = secKillOrderBean.isSuccess();
        String errorCode = secKillOrderBean.getErrorCode();
        if (success) {
            SecKillOrderBean.DataBean data = secKillOrderBean.getData();
            SecKillOrderBean.DataBean.LargeCreditDealBean largeCreditDeal = data.getLargeCreditDeal();

            // Captured by the anonymous listener below, which needs the local to be effectively
            // final; the id is passed to the detail screen as the "id" extra.
            String id = largeCreditDeal.getId();
            String work_city_name = largeCreditDeal.getWork_city_name();
            String money_description = largeCreditDeal.getMoney_description();
            String limit_description = largeCreditDeal.getLimit_description();
            String purpose_description = largeCreditDeal.getPurpose_description();
            String mobile = largeCreditDeal.getMobile();

            // The success dialog lists the deal's city, amount, term, purpose and phone, and
            // offers either the deal details or sharing.
            final SecondOrderSuccessDialog dialog = new SecondOrderSuccessDialog(this);
            dialog.setCanceledOnTouchOutside(true);
            dialog.setOrderData(work_city_name, money_description, limit_description, purpose_description, mobile);
            dialog.setOnOkListener(new SecondOrderSuccessDialog.OnOkListener() {
                @Override
                public void onGoDetail() {
                    Intent intent = new Intent(SecondKillActivity.this, CustomerDetailsActivity.class);
                    intent.putExtra("id", id);
                    startActivity(intent);
                }

                @Override
                public void onGoZb() {
                    dialog.dismiss();
                    if (!TextUtils.isEmpty(UserInfo.token)) {
                        getSecKillShareUrl();
                    } else {
                        ParseActivity.toLogin(SecondKillActivity.this);
                    }
                }
            });
            if (!isFinishing()) {
                dialog.show();
            }
        } else {
            // "fail" and "noChance" are handled the same way: VIP users are offered sharing,
            // everyone else a VIP purchase.
            if ("fail".equals(errorCode)) {
                if (UserInfo.isVIP) {
                    final SecondOrderFailDialog dialog = new SecondOrderFailDialog(this);
                    dialog.setCanceledOnTouchOutside(true);
                    dialog.setOnOkListener(new SecondOrderFailDialog.OnOkListener() {
                        @Override
                        public void onGoShare() {
                            dialog.dismiss();
                            if (!TextUtils.isEmpty(UserInfo.token)) {
                                getSecKillShareUrl();
                            } else {
                                ParseActivity.toLogin(SecondKillActivity.this);
                            }
                        }
                    });
                    if (!isFinishing()) {
                        dialog.show();
                    }
                } else {
                    DialogUtil.showNormalOptionDialogWithCloseNoTitile(
                            this, true,
                            "很遗憾~没有秒单次数了~\n 成为VIP会员，每天可秒单两次，免费秒不停！",
                            "取消", getColorRes(R.color.application_theme_blue),
                            "立即成为VIP", getColorRes(R.color.application_theme_blue),
                            new SimpleOptionDialogListener() {
                                @Override
                                public void onLeftClick() {

                                }

                                @Override
                                public void onRightClick() {
                                    ParseActivity.toWebActivity(SecondKillActivity.this, Helper.getVIPUrl(SecondKillActivity.this));
                                }
                            }
                    );
                }
                return;
            }

            // The server can refuse outside its own window even when the local clock said the
            // window was open.
            if ("notKillTime".equals(errorCode)) {
                showMessage("现在不是秒杀时间哦");
                return;
            }

            if ("wait".equals(errorCode)) {
                showMessage("正在为您排队");
                return;
            }

            if ("noChance".equals(errorCode)) {
                if (UserInfo.isVIP) {
                    final SecondOrderFailDialog dialog = new SecondOrderFailDialog(this);
                    dialog.setCanceledOnTouchOutside(true);
                    dialog.setOnOkListener(new SecondOrderFailDialog.OnOkListener() {
                        @Override
                        public void onGoShare() {
                            dialog.dismiss();
                            if (!TextUtils.isEmpty(UserInfo.token)) {
                                getSecKillShareUrl();
                            } else {
                                ParseActivity.toLogin(SecondKillActivity.this);
                            }
                        }
                    });
                    if (!isFinishing()) {
                        dialog.show();
                    }
                } else {
                    DialogUtil.showNormalOptionDialogWithCloseNoTitile(
                            this, true,
                            "很遗憾~没有秒单次数了~\n 成为VIP会员，每天可秒单两次，免费秒不停！",
                            "取消", getColorRes(R.color.application_theme_blue),
                            "立即成为VIP", getColorRes(R.color.application_theme_blue),
                            new SimpleOptionDialogListener() {
                                @Override
                                public void onLeftClick() {

                                }

                                @Override
                                public void onRightClick() {
                                    ParseActivity.toWebActivity(SecondKillActivity.this, Helper.getVIPUrl(SecondKillActivity.this));
                                }
                            }
                    );
                }

                return;
            }

            // Reached when the server disagrees with the local identity check in onClick.
            if ("userinformationInValid".equals(errorCode)) {
                showMessage("您还未认证");
                return;
            }
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Matches the back button in onClick: with isAd set the home activity is opened, otherwise
        // this screen closes.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (isAd) {
                Intent intent = new Intent(this, Helper.getHomeActivity(this));
                startActivity(intent);
            } else {
                finish();
            }
            // Returning true consumes the key, so the default back handling does not also finish
            // the activity.
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        // Stops the once-per-second Runnable before the activity is destroyed; the Handler would
        // otherwise keep reposting it.
        handler.removeCallbacks(runnable);
        super.onDestroy();
    }


    /**
     * Converts a second count into hours, minutes and seconds joined by full-width colons, without
     * padding: 3725 gives minute 62 and second 5, then hour 1 and minute 2, so "1：2：5".
     */
    public String formatLongToTimeStr(Long l) {
        int hour = 0;
        int minute = 0;
        int second = 0;        //秒
        // The count is narrowed to int; the Runnable passes time, which it autoboxes to Long, so a
        // null never reaches here from the code shown.
        second = l.intValue();
        // Below 60 seconds minute stays 0, and below 60 minutes hour stays 0, so 45 gives
        // "0：0：45".
        if (second >= 60) {
            minute = (second / 60);         //取整
            second = second % 60;         //取余
        }
        if (minute >= 60) {
            hour = (minute / 60);
            minute = (minute % 60);
        }
        return (hour + "：" + minute + "：" + second);
    }

    /**
     * 分享提高助攻力
     */
    private void shareEarnHelpPower() {
        // Tells the server that the user shared, which is meant to raise their help power; the
        // reply is only logged.
        String url = Constants.XINDAIKE_SECKILL + "shareEarnHelpPower";
        RequestInter requestInter = new RequestInter(this);
        requestInter.getData(url, false, null);
        requestInter.setRequestListener(new RequestInter.RequestListener() {
            @Override
            public void parseData(String response) {
                KLog.e(response);
            }

            @Override
            public void parseErrorData(String response) {
                KLog.e(response);
            }

            @Override
            public void startLoading() {

            }
        });
    }
}
