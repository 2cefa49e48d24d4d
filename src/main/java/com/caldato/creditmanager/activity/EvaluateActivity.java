/*
 * Order evaluation screen. It loads the default tag list from the server and shows it as
 * selectable tags. On submit it checks, in order, that a star rating, at least one tag and some
 * text are present, then posts them for the order id passed in the Intent. A successful reply
 * broadcasts a JudgeSuccessEvent on EventBus and closes the screen. The `labels` field is filled
 * by the tag response and read back by the submit handler, which maps selected tag positions to
 * their text.
 */
package com.caldato.creditmanager.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.caldato.creditmanager.R;
import com.caldato.creditmanager.bean.CommonBean;
import com.caldato.creditmanager.bean.JudgeFlagsBean;
import com.caldato.creditmanager.common.Constants;
import com.caldato.creditmanager.common.RequestInter;
import com.caldato.creditmanager.event.JudgeSuccessEvent;
import com.caldato.creditmanager.utils.klog.KLog;
import com.caldato.creditmanager.view.MaterialRatingBar.MaterialRatingBar;
import com.google.gson.Gson;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.greenrobot.eventbus.EventBus;

/**
 * 订单评价
 */

public class EvaluateActivity extends BaseActivity implements View.OnClickListener {

    private LinearLayout mIvBack;
    private TextView mTvTitle;
    private TextView mTvMore;
    private TextView tv_target;
    private TextView tv_name;
    private MaterialRatingBar mrb_star;
    private TagFlowLayout tf_layout;
    private EditText et_input;
    private TextView tv_apply_evaluate;
    private String orderId;
    private String name;
    /**
     * Tag texts in display order, set only when the tag response succeeds; positions from the tag
     * layout's selection index into this list.
     */
    private List<String> labels;

    /**
     * Views are bound first because initData writes the name into them and the tag response later
     * fills tf_layout.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_evaluate);
        initView();
        initData();
        setListener();
    }

    @Override
    public void initView() {
        mIvBack = (LinearLayout) findViewById(R.id.ll_back);
        mTvTitle = (TextView) findViewById(R.id.tv_title);
        mTvMore = (TextView) findViewById(R.id.tv_more);
        tv_target = (TextView) findViewById(R.id.tv_target);
        tv_name = (TextView) findViewById(R.id.tv_name);
        mrb_star = (MaterialRatingBar) findViewById(R.id.mrb_star);
        tf_layout = (TagFlowLayout) findViewById(R.id.tf_layout);
        et_input = (EditText) findViewById(R.id.et_input);
        tv_apply_evaluate = (TextView) findViewById(R.id.tv_apply_evaluate);
        mTvTitle.setText("评价");
        mTvMore.setVisibility(View.GONE);
    }

    @Override
    public void initData() {
        Intent intent = getIntent();
        orderId = intent.getStringExtra("orderId");
        name = intent.getStringExtra("name");
        if (!TextUtils.isEmpty(name)) {
            // The first character of the name serves as the avatar text, e.g. "张三" shows "张". An
            // empty or missing name leaves both views as laid out.
            tv_target.setText(name.substring(0,1));
            tv_name.setText(name);
        }
        // The tag request is sent on every creation; until it succeeds the tag area stays empty
        // and no tag can be selected.
        getDefaultJudgeFlags();
    }

    /**
     * 默认评价标签接口
     */
    private void getDefaultJudgeFlags() {
        RequestInter inter = new RequestInter(this);
        String postUrl = Constants.XINDAIKE_POST_ORDER + "getDefaultJudgeFlags";
        inter.getData(postUrl, false, null);
        inter.setRequestListener(new RequestInter.RequestListener() {
            @Override
            public void startLoading() {

            }

            @Override
            public void parseData(String datas) {
                KLog.e(datas);
                parseFlagsData(datas);
            }

            @Override
            public void parseErrorData(String datas) {
                KLog.e(datas);
            }
        });
    }

    /**
     * 解析flags接口
     *
     * @param datas
     */
    private void parseFlagsData(String datas) {
        // The reply is parsed without a null or syntax check; when success is false the tag area
        // stays empty and no message is shown.
        JudgeFlagsBean bean = new Gson().fromJson(datas, JudgeFlagsBean.class);
        boolean success = bean.isSuccess();
        if (success) {
            JudgeFlagsBean.DataBean dataBean = bean.getData();
            String strContent = dataBean.getDefaultJudgeFlags();
            // The server sends one comma-joined string, e.g. "专业,热情" becomes two tags; the same
            // array backs both the adapter and `labels`, so a tag's position equals its index in
            // `labels`.
            String[] strings = strContent.split(",");
            labels = Arrays.asList(strings);
            final LayoutInflater mInflater = LayoutInflater.from(EvaluateActivity.this);
            tf_layout.setAdapter(new TagAdapter<String>(strings) {
                @Override
                public View getView(FlowLayout parent, int position, String s) {
                    // Each tag is inflated without being attached (false), because TagFlowLayout
                    // adds the returned view itself.
                    TextView tv = (TextView) mInflater.inflate(R.layout.label_tag_red_select, tf_layout, false);
                    tv.setText(s);
                    return tv;
                }
            });
        }
    }


    @Override
    public void setListener() {
        mIvBack.setOnClickListener(this);
        tv_apply_evaluate.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_back://返回
                finish();
                break;
            case R.id.tv_apply_evaluate://提交评价
                //获取评分数
                float numStars = mrb_star.getRating();
                // A rating of 0 means no star was chosen, so the request is blocked with a prompt.
                if (numStars <= 0) {
                    Toast.makeText(this, "请选择星级评价", Toast.LENGTH_SHORT).show();
                    return;
                }
                //获取标签
                Set<Integer> selectedIds = tf_layout.getSelectedList();
                // The selected positions are rebuilt from the set's text form: {0, 2} gives "[0,
                // 2]", then "0, 2" after the brackets are cut, then "0" and " 2" after the split,
                // and each piece is trimmed before use.
                String lableStr = selectedIds.toString();
                String ids = lableStr.substring(1, lableStr.length() - 1);
                String[] array = ids.trim().split(",");
                String label = "";
                // With nothing selected the text is "[]", which leaves one empty piece, so the
                // loop prompts for a tag and returns before any request is sent.
                for (int i = 0; i < array.length; i++) {
                    if (TextUtils.isEmpty(array[i].trim())) {
                        Toast.makeText(this, "请选择标签", Toast.LENGTH_SHORT).show();
                        return;
                    }

                    // Tag texts are joined with commas, e.g. positions 0 and 2 give "专业,准时". A tag
                    // is skipped when its text already appears anywhere in the joined string.
                    if (!TextUtils.isEmpty(label)) {
                        if (!label.contains(labels.get(Integer.parseInt(array[i].trim())))) {
                            label = label + "," + labels.get(Integer.parseInt(array[i].trim()));
                        }
                    } else {
                        label = labels.get(Integer.parseInt(array[i].trim()));
                    }

                }
                //获取填写内容
                String input = et_input.getText().toString();
                // Empty comment text blocks submission; text made only of spaces is not empty and
                // passes.
                if (TextUtils.isEmpty(input)) {
                    Toast.makeText(this, "评价内容不能为空", Toast.LENGTH_SHORT).show();
                    return;
                }
                // The rating, joined tags and text are logged before sending.
                KLog.e("numStars--" + numStars);
                KLog.e("label--" + label);
                KLog.e("input--" + input);
                // Without an order id all checks still run but no request is sent and the screen
                // stays open.
                if (!TextUtils.isEmpty(orderId)) {
                    judgePostCreditManager(orderId, numStars, label, input);
                }
                break;
        }
    }

    /**
     * 信贷经理评价订单
     */
    private void judgePostCreditManager(String transferAcceptId, float judgeScore, String judgeFlags, String judgeContent) {
        RequestInter inter = new RequestInter(this);
        String postUrl = Constants.XINDAIKE_POST_ORDER + "judgeTransferAccept";
        Map<String, String> map = new HashMap<>();
        map.put("transferAcceptId", transferAcceptId);
        // The float rating is sent as its Java string form, e.g. 4.0f becomes "4.0".
        map.put("judgeScore", "".concat(judgeScore + ""));
        map.put("judgeFlags", judgeFlags);
        map.put("judgeContent", judgeContent);
        inter.getData(postUrl, true, map);
        inter.setRequestListener(new RequestInter.RequestListener() {
            @Override
            public void startLoading() {

            }

            @Override
            public void parseData(String datas) {
                KLog.e(datas);
                CommonBean bean = new Gson().fromJson(datas, CommonBean.class);
                boolean success = bean.isSuccess();
                // Other screens learn of the finished evaluation through the EventBus event posted
                // before this one finishes; a failed reply only logs and leaves the form open.
                if (success) {
                    JudgeSuccessEvent event = new JudgeSuccessEvent();
                    EventBus.getDefault().post(event);
                    EvaluateActivity.this.finish();
                }
            }

            @Override
            public void parseErrorData(String datas) {
                KLog.e(datas);
            }
        });
    }
}
