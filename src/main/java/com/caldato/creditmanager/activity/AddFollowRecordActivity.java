/*
 * Attaches a follow-up record to a deal. It loads the label list by POST and shows the labels as a
 * selectable tag flow. On submit it joins the chosen labels with the trimmed note and posts them
 * with the deal id. The calls run in order: initView finds the views, initData reads the id and
 * starts the label request, and setListener wires back and submit. isLoading keeps a second submit
 * from starting while one is in flight; success posts AddRecordEvent and closes the screen, while
 * failure only clears the flag.
 */
package com.caldato.creditmanager.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.caldato.creditmanager.R;
import com.caldato.creditmanager.bean.CommonBean;
import com.caldato.creditmanager.bean.FollowRecordLabelBean;
import com.caldato.creditmanager.common.Constants;
import com.caldato.creditmanager.common.RequestInter;
import com.caldato.creditmanager.event.AddRecordEvent;
import com.caldato.creditmanager.utils.KeyBoardUtils;
import com.caldato.creditmanager.utils.klog.KLog;
import com.google.gson.Gson;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * 添加跟进记录: adds a follow-up record to the customer (deal) passed as "id": one or more labels
 * from the server's label list (getAllLable) and a note. On success AddRecordEvent is posted, so
 * the follow-up list reloads, and the screen closes.
 */
public class AddFollowRecordActivity extends BaseActivity implements View.OnClickListener {
    private LinearLayout mIvBack;
    private TextView mTvTitle;
    private TagFlowLayout tf_layout;
    private EditText et_input;
    private Button btn_submit;
    private String id;
    /**
     * Filled only by a successful label reply; submit maps the selected positions back to these
     * strings by index.
     */
    private List<String> labels;
    /**
     * True from sending a record until its reply or error arrives, so repeat taps on submit send
     * nothing.
     */
    private boolean isLoading = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_follow_record);
        initView();
        initData();
        setListener();
    }

    @Override
    public void initView() {
        mIvBack = findViewById(R.id.ll_back);
        mTvTitle = findViewById(R.id.tv_title);
        tf_layout = findViewById(R.id.tf_layout);
        et_input = findViewById(R.id.et_input);
        btn_submit = findViewById(R.id.btn_submit);
        mTvTitle.setText("添加跟进记录");
    }

    @Override
    public void initData() {
        // Null when the caller passed no "id"; the value is put into the map as largeCreditDealId
        // as it stands.
        id = getIntent().getStringExtra("id");
        requestData(Constants.XINDAIKE_LOAN_URL + "getAllLable", new RequestInter.RequestListener() {
            @Override
            public void startLoading() {
            }

            @Override
            public void parseData(String result) {
                KLog.e(result);
                FollowRecordLabelBean bean = new Gson().fromJson(result, FollowRecordLabelBean.class);
                // Labels are shown only when the reply succeeds with a list; otherwise the tag
                // flow stays empty, and every submit stops at the "choose a label" toast.
                if (bean.isSuccess() && bean.getData().getList() != null) {
                    labels = bean.getData().getList();
                    final LayoutInflater mInflater = LayoutInflater.from(AddFollowRecordActivity.this);
                    // Each label becomes a TextView inflated from label_tag_red_select with
                    // attachToRoot false, leaving the flow layout to add it itself.
                    tf_layout.setAdapter(new TagAdapter<String>(labels.toArray(new String[0])) {
                        @Override
                        public View getView(FlowLayout parent, int position, String s) {
                            TextView tv = (TextView) mInflater.inflate(R.layout.label_tag_red_select, tf_layout, false);
                            tv.setText(s);
                            return tv;
                        }
                    });
                }
            }

            @Override
            public void parseErrorData(String result) {
                KLog.e(result);
            }
        });
    }

    @Override
    public void setListener() {
        mIvBack.setOnClickListener(this);
        btn_submit.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_back:
                KeyBoardUtils.closeKeybord(et_input, this);
                finish();
                break;
            case R.id.btn_submit:
                // The chosen labels are sent comma-joined, in list order.
                StringBuilder label = new StringBuilder();
                // Selected positions index into labels; picking A and C from [A, B, C] yields the
                // two names joined by one comma, "A,C".
                for (int position : tf_layout.getSelectedList()) {
                    if (label.length() > 0) {
                        label.append(",");
                    }
                    label.append(labels.get(position));
                }
                // Checked before the note, so a missing label is reported first.
                if (label.length() == 0) {
                    Toast.makeText(this, "请选择标签", Toast.LENGTH_SHORT).show();
                    return;
                }
                // A note of only spaces trims to empty and is refused like a blank one.
                String labelDesc = et_input.getText().toString().trim();
                if (TextUtils.isEmpty(labelDesc)) {
                    Toast.makeText(this, "请填写跟进内容", Toast.LENGTH_SHORT).show();
                    return;
                }
                // A tap while a request is pending is ignored without a message.
                if (!isLoading) {
                    isLoading = true;
                    addFollowRecord(label.toString(), labelDesc);
                }
                break;
        }
    }

    private void addFollowRecord(String label, String labelDesc) {
        String url = Constants.XINDAIKE_LOAN_URL + "createDealFollowUpLog";
        Map<String, String> map = new HashMap<>();
        map.put("largeCreditDealId", id);
        map.put("label", label);
        map.put("labelDesc", labelDesc);
        requestData(url, map, new RequestInter.RequestListener() {
            @Override
            public void startLoading() {
            }

            @Override
            public void parseData(String result) {
                KLog.e(result);
                // Cleared before parsing, so an unsuccessful reply still lets the user submit
                // again.
                isLoading = false;
                CommonBean bean = new Gson().fromJson(result, CommonBean.class);
                if (bean.isSuccess()) {
                    // Posted before finish, so the follow-up list can reload while this screen
                    // closes.
                    EventBus.getDefault().post(new AddRecordEvent());
                    KeyBoardUtils.closeKeybord(et_input, AddFollowRecordActivity.this);
                    finish();
                }
            }

            @Override
            public void parseErrorData(String result) {
                KLog.e(result);
                isLoading = false;
            }
        });
    }
}
