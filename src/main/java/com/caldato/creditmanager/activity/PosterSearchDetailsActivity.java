/*
 * Shows search-result posters in a swipeable pager and lets the user share or save the poster on
 * the current page. It works like the poster-details screen, with one difference: each search
 * entry carries its own id, name, image URL and word color, so there is no nested ShowBill object.
 * initData reads the list and the starting bill id from the Intent, builds one CommonFragment per
 * entry, and attaches an adapter that binds each fragment from its entry. onClick gates each
 * action on UserInfo's token and info state and then posts a GenerateBillEvent describing the
 * current page on the default EventBus.
 */
package com.caldato.creditmanager.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.caldato.creditmanager.R;
import com.caldato.creditmanager.bean.BillSearchBean;
import com.caldato.creditmanager.common.ParseActivity;
import com.caldato.creditmanager.common.UserInfo;
import com.caldato.creditmanager.event.GenerateBillEvent;
import com.caldato.creditmanager.fragment.CommonFragment;
import com.caldato.creditmanager.utils.klog.KLog;
import com.caldato.creditmanager.view.CustPagerTransformer;
import com.caldato.creditmanager.view.GoIdentifyDialog;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class PosterSearchDetailsActivity extends BaseActivity implements View.OnClickListener {
    private LinearLayout mIvBack;
    private TextView mTvTitle, mTvMore;
    /**
     * Search entries from the Intent; each position here lines up with the same position in
     * fragments and in the pager.
     */
    private List<BillSearchBean.DataBean.PageDateBean.ListBean> data;
    private ViewPager viewPager;
    private TextView tv_share_wx, tv_share_wx_friend, tv_down_load;
    /**
     * Prebuilt fragments, one per entry, handed back by the adapter so a position always maps to
     * the same instance.
     */
    private List<CommonFragment> fragments = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_poster_details);
        initView();
        // initData runs after initView and before setListener, since it uses and may replace the
        // pager reference.
        initData();
        setListener();
    }

    @Override
    public void initView() {
        mIvBack = (LinearLayout) findViewById(R.id.ll_back);
        mTvTitle = (TextView) findViewById(R.id.tv_title);
        mTvMore = (TextView) findViewById(R.id.tv_more);
        // This lookup uses the viewPager id; initData replaces the reference when the list is
        // non-empty.
        viewPager = (ViewPager) findViewById(R.id.viewPager);

        tv_share_wx = (TextView) findViewById(R.id.tv_share_wx);
        tv_share_wx_friend = (TextView) findViewById(R.id.tv_share_wx_friend);
        tv_down_load = (TextView) findViewById(R.id.tv_down_load);

        mTvTitle.setText("展业工具");
        mTvMore.setVisibility(View.GONE);
    }

    @Override
    public void initData() {
        Intent intent = getIntent();
        // The "bills" extra must be a serializable list of search ListBean; the cast is not
        // checked.
        data = (List<BillSearchBean.DataBean.PageDateBean.ListBean>) intent.getSerializableExtra("bills");
        int currentItem = 0;
        String billId = intent.getStringExtra("billId");
        // Matching compares the entry's own id. There is no break, so the last matching index is
        // used: matches at 0 and 2 give a starting page of 2.
        for (int i = 0; i < data.size(); i++) {
            if (billId.equals(data.get(i).getId())) {
                currentItem = i;
            }
        }
        // An empty list leaves the pager without an adapter, and every click handler's size check
        // then skips its work.
        if (data != null && data.size() > 0) {
            // From here on, the adapter, setCurrentItem and the click handlers all use the pager
            // found under the viewpager id, not the one from initView.
            viewPager = (ViewPager) findViewById(R.id.viewpager);
            // Here false keeps normal drawing order; no offscreen limit is set, so ViewPager's
            // default of one page per side applies.
            viewPager.setPageTransformer(false, new CustPagerTransformer(PosterSearchDetailsActivity.this));  //可以设置缩放等

            for (int i = 0; i < data.size(); i++) {
                fragments.add(new CommonFragment());
            }
            FragmentStatePagerAdapter fragmentStatePagerAdapter = new FragmentStatePagerAdapter(getSupportFragmentManager()) {
                @Override
                public Fragment getItem(int position) {
                    KLog.e("position---" + position);
                    // Each call rebinds the fragment for this position from the entry's own
                    // fields; a null entry leaves the fragment unbound but still returned.
                    BillSearchBean.DataBean.PageDateBean.ListBean dataBean = data.get(position);
                    CommonFragment commonTypeFragment = fragments.get(position);
                    if (dataBean != null) {
                        String name = dataBean.getName();  //头像下的文字
                        String picUrl = dataBean.getPicUrl(); //背景图片
                        String wordColor = dataBean.getWordColor(); //字体颜色
                        String id = dataBean.getId();
                        commonTypeFragment.bindData(id, picUrl, name, wordColor);
                    }

                    return commonTypeFragment;
                }

                @Override
                public int getCount() {
                    // Equal to fragments.size(), because both lists were filled from the same
                    // data.
                    return data.size();
                }
            };
            viewPager.setAdapter(fragmentStatePagerAdapter);
            // The starting page is applied after the adapter is attached, so the index is valid.
            viewPager.setCurrentItem(currentItem);
        }

    }

    @Override
    public void setListener() {
        mIvBack.setOnClickListener(this);
        tv_share_wx.setOnClickListener(this);
        tv_share_wx_friend.setOnClickListener(this);
        tv_down_load.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Each action button needs a non-empty token (otherwise login opens) and an info state of
        // "1" (otherwise the identify dialog opens) before an event is posted.
        switch (v.getId()) {
            case R.id.ll_back:
                finish();
                break;

            case R.id.tv_share_wx:
                if (!TextUtils.isEmpty(UserInfo.token)) {
                    if ("1".equals(UserInfo.userInformationStateId)) { //已正确信息认证
                        if (data != null && data.size() > 0) {
                            // The pager's current position picks the entry, so the event follows
                            // whatever page the user has swiped to.
                            BillSearchBean.DataBean.PageDateBean.ListBean dataBean = data.get(viewPager.getCurrentItem());
                            if (dataBean != null) {
                                String picUrl = dataBean.getPicUrl();
                                String wordColor = dataBean.getWordColor();
                                String name = dataBean.getName();
                                String id = dataBean.getId();
                                GenerateBillEvent generateBillEvent = new GenerateBillEvent();
                                // Only the target string tells the three button events apart; "wx"
                                // here.
                                generateBillEvent.setTarget("wx");
                                generateBillEvent.setPicUrl(picUrl);
                                generateBillEvent.setWordColor(wordColor);
                                generateBillEvent.setName(name);
                                generateBillEvent.setBillId(id);
                                // Posting hands the request to subscribers on the default bus;
                                // nothing in this class shares or saves anything.
                                EventBus.getDefault().post(generateBillEvent);
                            }
                        }
                    } else {
                        goToIdentify();
                    }
                } else {
                    //登录
                    ParseActivity.toLogin(this);
                }
                break;

            case R.id.tv_share_wx_friend:
                if (!TextUtils.isEmpty(UserInfo.token)) {
                    if ("1".equals(UserInfo.userInformationStateId)) { //已正确信息认证
                        if (data != null && data.size() > 0) {
                            BillSearchBean.DataBean.PageDateBean.ListBean dataBean = data.get(viewPager.getCurrentItem());
                            if (dataBean != null) {

                                String picUrl = dataBean.getPicUrl();
                                String wordColor = dataBean.getWordColor();
                                String name = dataBean.getName();
                                String id = dataBean.getId();

                                GenerateBillEvent generateBillEvent = new GenerateBillEvent();
                                // Same checks and fields as the first share button, with the
                                // target "friend".
                                generateBillEvent.setTarget("friend");
                                generateBillEvent.setPicUrl(picUrl);
                                generateBillEvent.setWordColor(wordColor);
                                generateBillEvent.setName(name);
                                generateBillEvent.setBillId(id);

                                EventBus.getDefault().post(generateBillEvent);
                            }
                        }
                    } else {
                        goToIdentify();
                    }
                } else {
                    //登录
                    ParseActivity.toLogin(this);
                }
                break;

            case R.id.tv_down_load:
                if (!TextUtils.isEmpty(UserInfo.token)) {
                    if ("1".equals(UserInfo.userInformationStateId)) { //已正确信息认证
                        if (data != null && data.size() > 0) {
                            BillSearchBean.DataBean.PageDateBean.ListBean dataBean = data.get(viewPager.getCurrentItem());
                            if (dataBean != null) {
                                String picUrl = dataBean.getPicUrl();
                                String wordColor = dataBean.getWordColor();
                                String name = dataBean.getName();
                                String id = dataBean.getId();

                                GenerateBillEvent generateBillEvent = new GenerateBillEvent();
                                // Same checks and fields, with the target "saveImg".
                                generateBillEvent.setTarget("saveImg");
                                generateBillEvent.setPicUrl(picUrl);
                                generateBillEvent.setWordColor(wordColor);
                                generateBillEvent.setName(name);
                                generateBillEvent.setBillId(id);
                                EventBus.getDefault().post(generateBillEvent);
                            }
                        }
                    } else {
                        goToIdentify();
                    }
                } else {
                    //登录
                    ParseActivity.toLogin(this);
                }
                break;
        }
    }


    /**
     * Builds an identify prompt; confirming dismisses it and starts IdentifyManagerOverActivity,
     * and touching outside just cancels it.
     */
    private void goToIdentify() {
        GoIdentifyDialog goIdentifyDialog = new GoIdentifyDialog(this);
        goIdentifyDialog.setCanceledOnTouchOutside(true);
        goIdentifyDialog.setOnOkListener(new GoIdentifyDialog.OnOkListener() {
            @Override
            public void onOk() {
                goIdentifyDialog.dismiss();

                Intent intent = new Intent(PosterSearchDetailsActivity.this, IdentifyManagerOverActivity.class);

                // The value passed is the current info state, which at this point is anything but
                // "1".
                intent.putExtra("userInformationId", UserInfo.userInformationStateId);

                startActivity(intent);
            }
        });

        // A dialog is not shown on an activity that is already finishing, where showing it could
        // fail.
        if (!PosterSearchDetailsActivity.this.isFinishing()) {
            goIdentifyDialog.show();
        }
    }

}
