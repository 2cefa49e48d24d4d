/*
 * Sends one export, identified by the "id" extra from the list screen, to an email address the
 * user types. The last accepted address is kept in ACache under "mail" and filled in when the
 * screen opens. The send button validates the trimmed input, saves it, and only then posts the
 * request.
 */
package com.caldato.common.export;

import android.os.Bundle;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.caldato.creditmanager.activity.BaseActivity;
import com.caldato.creditmanager.common.Constants;
import com.caldato.creditmanager.common.RequestInter;
import com.caldato.creditmanager.utils.ACache;
import com.caldato.creditmanager.utils.klog.KLog;
import com.caldato.haoqidai.R;

import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class SendEmailActivity extends BaseActivity {
    @BindView(R.id.input_mail)
    EditText inputMail;
    @BindView(R.id.tv_send)
    TextView tvSend;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_send_email);
        ButterKnife.bind(this);
        initView();

        // The address saved by an earlier successful validation is filled in here, before the user
        // types anything.
        inputMail.setText(ACache.get(SendEmailActivity.this).getAsString("mail"));
    }

    @Override
    public void initView() {
        initTitle("发送邮件");

        tvSend.setOnClickListener(v -> {
            if (!checkEmail(inputMail.getText().toString().trim())) {
                showMessage("请正确填写您的邮箱地址！");
                return;
            }
            // The address is saved before the request, so it is reused next time even if the send
            // fails.
            ACache.get(SendEmailActivity.this).put("mail", inputMail.getText().toString().trim());

            submit();
        });
    }

    private void submit() {
        Map<String, String> map = new HashMap<>();
        map.put("largeCreditDealExportId", getIntent().getStringExtra("id"));
        map.put("emailAddress", inputMail.getText().toString().trim());
        requestData(Constants.XINDAIKE_COMMON_PART + "largeCreditDealExport/sendEmail", map, new RequestInter.RequestListener() {
            @Override
            public void startLoading() {

            }

            // Any response that reaches this method closes the screen; error responses instead
            // show the server's text and keep the screen open.
            @Override
            public void parseData(String serverData) {
                KLog.e(serverData);
                SendEmailActivity.this.finish();
            }

            @Override
            public void parseErrorData(String serverData) {
                SendEmailActivity.this.showMessage(serverData);
                KLog.e(serverData);
            }
        });
    }

    /**
     * Accepts an address whose local part is letters or digits, optionally joined by a single '-',
     * '|' or '.' character. After the @ it needs one or more labels, each ending in a dot and
     * allowed one inner hyphen, followed by a final label of at least two letters.
     */
    private boolean checkEmail(String email) {
        //验证邮箱正则
        String check = "^[a-z0-9A-Z]([-|\\.]?[a-z0-9A-Z])+@([a-z0-9A-Z]+(-[a-z0-9A-Z]+)?\\.)+[a-zA-Z]{2,}$";
        Pattern regex = Pattern.compile(check);
        Matcher matcher = regex.matcher(email);
        return matcher.matches();
    }
}
