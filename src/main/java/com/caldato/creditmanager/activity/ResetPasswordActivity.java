/*
 * Lets the user set a new password: two fields are watched as the user types, and the submit
 * button is switched on and recolored once both trimmed entries reach six characters. On tap, the
 * two entries must match exactly before the new password is MD5-hashed and sent as the "password"
 * field to the savePassword endpoint through the activity's RequestInter. A successful reply posts
 * a LoginSuccessEvent on the default EventBus, closes the keyboard and finishes the screen. Error
 * replies are only logged.
 */
package com.caldato.creditmanager.activity;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.caldato.creditmanager.R;
import com.caldato.creditmanager.bean.ResetPwdBean;
import com.caldato.creditmanager.common.Constants;
import com.caldato.creditmanager.common.RequestInter;
import com.caldato.creditmanager.event.LoginSuccessEvent;
import com.caldato.creditmanager.utils.KeyBoardUtils;
import com.caldato.creditmanager.utils.MD5Utils;
import com.caldato.creditmanager.utils.klog.KLog;
import com.google.gson.Gson;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class ResetPasswordActivity extends BaseActivity implements View.OnClickListener{
    private TextView mTvTitle;
    private LinearLayout mIvBack;
    private TextView mTvMore;
    private EditText et_new_password;
    private EditText et_confirm_password;
    private Button btn_reset_password;
    /**
     * One request helper is created with the activity and reused by every submission; each submit
     * installs a fresh listener on it.
     */
    private RequestInter inter=new RequestInter(this);
    /**
     * Trimmed lengths cached by the two text watchers so checkInput can decide without reading the
     * views. Both start at 0, and the button state is only recalculated after the first edit of
     * either field.
     */
    private int confirmLength;
    private int passwordLength;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reset_password);
        initView();
        initData();
        setListener();
    }

    @Override
    public void initView() {
        mTvTitle = (TextView) findViewById(R.id.tv_title);
        mIvBack = (LinearLayout) findViewById(R.id.ll_back);
        mTvMore = (TextView) findViewById(R.id.tv_more);
        et_new_password = (EditText) findViewById(R.id.et_new_password);
        et_confirm_password = (EditText) findViewById(R.id.et_confirm_password);
        btn_reset_password = (Button) findViewById(R.id.btn_reset_password);

        mTvTitle.setText("修改密码");
        mTvMore.setVisibility(View.GONE);
    }

    @Override
    public void initData() {

    }

    @Override
    public void setListener() {
        mIvBack.setOnClickListener(this);
        btn_reset_password.setOnClickListener(this);
        et_new_password.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Length is taken after trimming, so "  abc  " counts as 3. Each watcher updates
                // only its own length, so the button state is recomputed on every edit of either
                // field.
                passwordLength = s.toString().trim().length();
                if (checkInput()) {
                    btn_reset_password.setEnabled(true);
                    btn_reset_password.setBackgroundResource(R.drawable.identifying_code_bg);
                } else {
                    btn_reset_password.setEnabled(false);
                    btn_reset_password.setBackgroundResource(R.drawable.identifying_code_bg_gray);
                }
            }
        });

        et_confirm_password.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                confirmLength = s.toString().trim().length();
                if (checkInput()) {
                    btn_reset_password.setEnabled(true);
                    btn_reset_password.setBackgroundResource(R.drawable.identifying_code_bg);
                } else {
                    btn_reset_password.setEnabled(false);
                    btn_reset_password.setBackgroundResource(R.drawable.identifying_code_bg_gray);

                }
            }
        });
    }

    /**
     * Checks lengths only, not equality: entries of 6 and 8 characters still enable the button.
     * The match check happens in onClick.
     */
    private boolean checkInput() {
        if (passwordLength >= 6 && confirmLength >= 6) {
            return true;
        }
        return false;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_back:
                // The keyboard is closed before finishing, using the new-password field as its
                // anchor view.
                KeyBoardUtils.closeKeybord(et_new_password, this);
                finish();
                break;
            case R.id.btn_reset_password:
                String new_password =et_new_password.getText().toString().trim();
                String password_again=et_confirm_password.getText().toString().trim();
                // An empty trimmed password does nothing, and no message is shown.
                if(!TextUtils.isEmpty(new_password)){
                    // The comparison is exact and case-sensitive, made after both values are
                    // trimmed.
                    if(new_password.equals(password_again)){
                        // Both values are passed, but only new_password is put into the request.
                        submitResetPassword(new_password,password_again);

                    }else{
                        Toast.makeText(this,"两次输入的密码不相同，请重新输入", Toast.LENGTH_SHORT).show();
                    }
                }
        }
    }

    private void submitResetPassword(String new_password, String password_again) {
        String url=Constants.XINDAIKE_CONSUME_URL+"savePassword";
        Map<String,String > map=new HashMap<>();
        // The plain password is not sent; only its MD5 digest from MD5Utils goes in the map.
        map.put("password", MD5Utils.md5(new_password));
        inter.getData(url,false,map);
        inter.setRequestListener(new RequestInter.RequestListener() {
            @Override
            public void parseData(String data) {
                KLog.e(data);
                ResetPwdBean resetPwdBean=new Gson().fromJson(data, ResetPwdBean.class);
                // Only a success flag in the reply triggers the event and close. An unsuccessful
                // reply leaves the screen open with no message.
                if(resetPwdBean.isSuccess()){
                    LoginSuccessEvent eventBean=new LoginSuccessEvent();
                    // Any subscriber to LoginSuccessEvent on the default bus is notified before
                    // this screen finishes.
                    EventBus.getDefault().post(eventBean);
                    KeyBoardUtils.closeKeybord(et_new_password, ResetPasswordActivity.this);
                    finish();
                }
            }

            @Override
            public void startLoading() {

            }

            @Override
            public void parseErrorData(String result) {
                KLog.e(result);
            }
        });
    }
}
