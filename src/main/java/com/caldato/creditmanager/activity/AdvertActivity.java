package com.caldato.creditmanager.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.caldato.creditmanager.R;
import com.caldato.creditmanager.common.ParseActivity;
import com.caldato.creditmanager.common.UserInfo;
import com.caldato.creditmanager.utils.Helper;

/**
 * 启动页广告: shows the ad picture SplashActivity found ("advert"), counts down and goes to the home
 * screen. A tap on the picture opens the ad's target ("paraUrl", a url carrying pattern and type);
 * when the ad needs a login ("needLogin") and nobody is logged in, the login screen opens instead
 * with the target, and goes on to it after the login.
 */
public class AdvertActivity extends BaseActivity implements View.OnClickListener {
    private ImageView iv_advert;
    private TextView tv_skip;
    private String paraUrl;
    private boolean needLogin;
    private CountDownTimer timer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_advert);
        initView();
        initData();
        setListener();
    }

    @Override
    public void initView() {
        iv_advert = findViewById(R.id.iv_advert);
        tv_skip = findViewById(R.id.tv_skip);
    }

    @Override
    public void initData() {
        Intent intent = getIntent();
        // An empty paraUrl makes the picture do nothing on tap.
        paraUrl = intent.getStringExtra("paraUrl");
        needLogin = intent.getBooleanExtra("needLogin", false);
        Glide.with(this).load(intent.getStringExtra("advert")).into(iv_advert);
        // Counts 3000 ms in 1000 ms ticks. For example, 2999 ms left gives 2999 / 1000 + 1, so the
        // label shows "跳过 3".
        timer = new CountDownTimer(3000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                tv_skip.setText("跳过 " + (millisUntilFinished / 1000 + 1));
            }

            @Override
            public void onFinish() {
                goToHome();
            }
        };
        timer.start();
    }

    @Override
    public void setListener() {
        iv_advert.setOnClickListener(this);
        tv_skip.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_skip:
                goToHome();
                break;
            case R.id.iv_advert:
                // An ad without a target does nothing on tap; the countdown goes on.
                if (TextUtils.isEmpty(paraUrl)) {
                    return;
                }
                // Stopped before leaving, so onFinish cannot open the home screen a second time.
                timer.cancel();
                if (needLogin && TextUtils.isEmpty(UserInfo.token)) {
                    // The login screen goes on to the target itself once logged in.
                    Intent intent = new Intent(this, ParseActivity.getLoginClass(this));
                    intent.putExtra("pattern", Helper.getUrlParamByName(paraUrl, "pattern"));
                    intent.putExtra("type", Helper.getUrlParamByName(paraUrl, "type"));
                    intent.putExtra("url", paraUrl);
                    startActivity(intent);
                    // Finished so that back from the login screen does not return to the ad.
                    finish();
                } else {
                    // Home is started under the target, so back from the target lands on home.
                    startActivity(new Intent(this, Helper.getHomeActivity(this)));
                    ParseActivity.functionJump(this, paraUrl);
                    finish();
                }
                break;
        }
    }

    @Override
    protected void onDestroy() {
        // The timer is created only in initData. Cancelling it keeps onFinish from opening home
        // after this screen is gone.
        if (timer != null) {
            timer.cancel();
        }
        super.onDestroy();
    }

    private void goToHome() {
        // Needed on skip so the running timer does not open home again. The call is harmless when
        // reached from onFinish.
        timer.cancel();
        startActivity(new Intent(this, Helper.getHomeActivity(this)));
        finish();
    }
}
