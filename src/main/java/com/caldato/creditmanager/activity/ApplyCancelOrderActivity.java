/*
 * Screen for asking to cancel an order. It shows a fixed list of reasons with a single-choice
 * marker, a free-text remark field and a highlighted tip text. initData reads the order id from
 * the launching intent's "orderId" extra. On submit, the remark must be non-empty and an isLoading
 * flag blocks repeat taps; submitCancelOrderApply then sends the id, the chosen reason and the
 * remark through RequestInter. A parsed response closes the screen and clears isLoading, while an
 * error response only clears the flag.
 */
package com.caldato.creditmanager.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.caldato.creditmanager.R;
import com.caldato.creditmanager.bean.CancelOrderResultBean;
import com.caldato.creditmanager.common.Constants;
import com.caldato.creditmanager.common.RequestInter;
import com.caldato.creditmanager.utils.SpannableUtil;
import com.caldato.creditmanager.utils.klog.KLog;
import com.google.gson.Gson;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import org.jetbrains.annotations.NotNull;

/**
 * Description  申请退单界面
 */
public class ApplyCancelOrderActivity extends BaseActivity implements View.OnClickListener {

    /**
     * rvReason and tvTip are filled by ButterKnife.bind in onCreate through
     * ApplyCancelOrderActivity_ViewBinding and are null before that call.
     */
    @BindView(R.id.rv_reason)
    RecyclerView rvReason;
    @BindView(R.id.tv_tip)
    TextView tvTip;

    private LinearLayout mIvBack;
    private TextView mTvTitle;
    private TextView mTvMore;
    /**
     * One RequestInter for the whole screen; each submit calls getData on it and then sets a new
     * listener.
     */
    private RequestInter inter = new RequestInter(this);
    private EditText etReason;

    private Button btn_submit_apply;

    //订单id
    private String orderId;
    /**
     * Guards against duplicate submissions. onClick sets it before the request, and both response
     * callbacks clear it.
     */
    private boolean isLoading = false;
    private ThisReasonAdapter reasonAdapter;
    /**
     * The reason labels shown by the adapter; the entry at selectPosition is what is sent as
     * refundReason.
     */
    private String[] arrays = {"客户电话号码空号或停机", "客户在异地或不是本人", "同行测试单", "客户不需要贷款"};
    /**
     * Starts at 0, so the first reason counts as chosen even if the user never taps a row.
     */
    private int selectPosition = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_apply_cancel_order);
        // Must run before initView, which uses rvReason and tvTip right away.
        ButterKnife.bind(this);
        initView();
        initData();
        setListener();
    }

    @Override
    public void initView() {
        etReason = findViewById(R.id.et_reason);
        mTvTitle = findViewById(R.id.tv_title);
        mIvBack = findViewById(R.id.ll_back);
        mTvMore = findViewById(R.id.tv_more);
        btn_submit_apply = findViewById(R.id.btn_submit_apply);

        mTvTitle.setText("退单申请");
        mTvMore.setVisibility(View.GONE);

        rvReason.setLayoutManager(new LinearLayoutManager(this));
        reasonAdapter = new ThisReasonAdapter();
        rvReason.setAdapter(reasonAdapter);
        reasonAdapter.setNewInstance(Arrays.asList(arrays));
        // A tap only records the position. notifyDataSetChanged then rebinds every row, so convert
        // redraws both the old and the new marker.
        reasonAdapter.setOnItemClickListener((adapter, view, position) -> {
            selectPosition = position;
            reasonAdapter.notifyDataSetChanged();
        });

        String tipStr = "附：" + "抢单成功后5小时之后方可退单，48小时之后退单通道关闭" + "\n"
                + "退单申请后，当天下午六点前申请的退单当天处理，六点后申请的退单下个工作日处理，请填写具体退单原因" + "\n"
                + "工作时间：周一到周五 9:00-18:00 （节假日除外）" + "\n"
                + "注：" + "请根据实际情况选择退单原因，若审核人员发现恶意退单情况，将直接拒绝退单，一经发现虚假退单，将影响您的账户使用" + "\n"
                + "感谢您对于我们工作的支持与信任，谢谢~";

        // 高亮“附：”和“注：”两个标签
        new SpannableUtil.Builder(this, tvTip, tipStr).builder()
                .setTextColor(0, 2, getColorRes(R.color.application_theme_blue))
                .setTextColor(tipStr.indexOf("注："), tipStr.indexOf("注：") + "注：".length(),getColorRes(R.color.application_theme_blue))
                .show();

        //一开始就启用申请退单按钮
        btn_submit_apply.setEnabled(true);
        btn_submit_apply.setBackgroundResource(R.drawable.identifying_code_bg);
    }

    @Override
    public void initData() {
        orderId = getIntent().getStringExtra("orderId");
    }

    @Override
    public void setListener() {
        mIvBack.setOnClickListener(this);
        btn_submit_apply.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_back:
                finish();
                break;
            case R.id.btn_submit_apply:
                // Only the remark is checked here; a reason is always present because
                // selectPosition never leaves the list range.
                if (TextUtils.isEmpty(etReason.getText().toString())){
                    showMessage("请填写退款理由！");
                    return;
                }
                if (!isLoading) {
                    isLoading = true;
                    submitCancelOrderApply();
                }else {
                    Toast.makeText(this,"您操作得太快啦",Toast.LENGTH_SHORT).show();
                }
                break;
            default:
        }
    }

    //    请求申请退单接口
    private void submitCancelOrderApply() {
        String url = Constants.XINDAIKE_CONSUME_URL + "clientRefundRequest";

        Map<String, Object> params = new HashMap<>();
        // The id is left out of the request when the intent carried no orderId extra.
        if (!TextUtils.isEmpty(orderId)) {
            params.put("id", orderId);
        }
        params.put("refundReason", arrays[selectPosition]);
        params.put("refundReasonRemark", etReason.getText().toString());

        inter.getData(url, true, params);
        inter.setRequestListener(new RequestInter.RequestListener() {
            @Override
            public void startLoading() {

            }

            @Override
            public void parseData(String response) {
                KLog.e(response);
                Gson gson = new Gson();
                CancelOrderResultBean resultBean = gson.fromJson(response, CancelOrderResultBean.class);
                // Both outcomes close the screen, so the user goes back to the previous page
                // whatever isSuccess returns.
                if (resultBean.isSuccess()) {
                    ApplyCancelOrderActivity.this.finish();
                } else {
                    ApplyCancelOrderActivity.this.finish();
                }
                isLoading = false;
            }

            @Override
            public void parseErrorData(String response) {
                KLog.e(response);
                isLoading = false;
            }
        });
    }

    /**
     * A non-static inner class, so convert can read the activity's selectPosition directly.
     */
    class ThisReasonAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

        public ThisReasonAdapter() {
            super(R.layout.item_charge_back);
        }

        @Override
        protected void convert(@NotNull BaseViewHolder holder, String item) {
            holder.setText(R.id.tv_reason, item);
            TextView textView = holder.getView(R.id.tv_reason);
            // Picks the selected or unselected circle drawable by comparing this row's adapter
            // position with selectPosition, and attaches it to the row text.
            new SpannableUtil.Builder(getContext(), textView, item).builder()
                    .addDrawableImage(selectPosition == holder.getAdapterPosition() ? R.drawable.circle_charge_back_select : R.drawable.circle_charge_back_un_select, 3, 10);
        }
    }

}
