/*
 * Shows a swipeable set of poster pages and turns a tap on one of three buttons into a request to
 * share or save the poster on the current page. The poster list and the id of the first poster to
 * show arrive in the launching Intent. initData builds one CommonFragment per list entry and feeds
 * them to the pager in order. onClick reads whichever page the pager is on and posts a
 * GenerateBillEvent on the default EventBus, after checking login and identity status held in
 * UserInfo. The layout must be inflated and initView run before initData and setListener, because
 * both use the views it finds.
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

import com.caldato.creditmanager.R;
import com.caldato.creditmanager.bean.BillPageBean;
import com.caldato.creditmanager.common.ParseActivity;
import com.caldato.creditmanager.common.UserInfo;
import com.caldato.creditmanager.event.GenerateBillEvent;
import com.caldato.creditmanager.fragment.CommonFragment;
import com.caldato.creditmanager.utils.klog.KLog;
import com.caldato.creditmanager.view.BounceBackViewPager;
import com.caldato.creditmanager.view.GoIdentifyDialog;
import com.caldato.creditmanager.view.ZoomOutPageTransformer;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class PosterDetailsActivity extends BaseActivity implements View.OnClickListener {
    private LinearLayout mIvBack;
    private TextView mTvTitle, mTvMore;

    private BounceBackViewPager viewPager;
    private TextView tv_share_wx, tv_share_wx_friend, tv_down_load;
    /**
     * Poster entries from the Intent, indexed the same way as pager positions and the fragments
     * list; each entry's display fields sit inside its ShowBill object.
     */
    private List<BillPageBean.DataBean.PageDateBean.ListBean> data;
    private String showBillShareUrl;
    /**
     * One fragment per entry in data, built once in initData so the adapter can hand back the same
     * instance for a position instead of creating a new one.
     */
    private List<CommonFragment> fragments = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_poster_details);
        // Order matters: initData and setListener dereference the views that initView looks up.
        initView();
        initData();
        setListener();
    }

    @Override
    public void initView() {
        mIvBack = (LinearLayout) findViewById(R.id.ll_back);
        mTvTitle = (TextView) findViewById(R.id.tv_title);
        mTvMore = (TextView) findViewById(R.id.tv_more);
        viewPager = (BounceBackViewPager) findViewById(R.id.viewpager);
        tv_share_wx = (TextView) findViewById(R.id.tv_share_wx);
        tv_share_wx_friend = (TextView) findViewById(R.id.tv_share_wx_friend);
        tv_down_load = (TextView) findViewById(R.id.tv_down_load);

        mTvTitle.setText("展业工具");
        // The shared title bar's extra action is not used on this screen.
        mTvMore.setVisibility(View.GONE);
    }

    @Override
    public void initData() {
        Intent intent = getIntent();
        // The "bills" extra is cast unchecked, so the caller must put a serializable list of
        // ListBean under that key.
        data = (List<BillPageBean.DataBean.PageDateBean.ListBean>) intent.getSerializableExtra("bills");
        // Starting page; stays 0 when no entry matches the requested billId.
        int currentItem = 0;
        String billId = intent.getStringExtra("billId");
        // The loop does not break, so the last match wins: if entries 1 and 3 both carry the
        // requested id, currentItem ends as 3.
        for (int i = 0; i < data.size(); i++) {
            // Entries with no ShowBill are skipped here because their id lives inside that object.
            if (data.get(i).getShowBill() != null && billId.equals(data.get(i).getShowBill().getId())) {
                currentItem = i;
            }
        }

        // With an empty list no adapter is set, and the click handlers' size checks then do
        // nothing.
        if (data != null && data.size() > 0) {
            for (int i = 0; i < data.size(); i++) {
                fragments.add(new CommonFragment());
            }
            // getItem runs whenever the pager needs a page; it returns the prebuilt fragment for
            // that position and rebinds it from the entry, so an entry without a ShowBill yields a
            // fragment with nothing bound.
            FragmentStatePagerAdapter fragmentStatePagerAdapter = new FragmentStatePagerAdapter(getSupportFragmentManager()) {
                @Override
                public Fragment getItem(int position) {
                    KLog.e("position---" + position);
                    BillPageBean.DataBean.PageDateBean.ListBean dataBean = data.get(position);
                    CommonFragment commonTypeFragment = fragments.get(position);

                    BillPageBean.DataBean.PageDateBean.ListBean.ShowBillBean showBill = dataBean.getShowBill();

                    if (showBill != null) {
                        String name = showBill.getName();  //头像下的文字
                        String picUrl = showBill.getPicUrl(); //背景图片
                        String wordColor = showBill.getWordColor(); //字体颜色
                        String id = showBill.getId();
                        commonTypeFragment.bindData(id, picUrl, name, wordColor);
                    }
                    return commonTypeFragment;
                }

                @Override
                public int getCount() {
                    // Matches fragments.size(), since both lists were filled from the same data.
                    return data.size();
                }
            };
            viewPager.setAdapter(fragmentStatePagerAdapter);
            // Keeps up to three pages on each side of the current one alive, so nearby posters are
            // not rebuilt while swiping.
            viewPager.setOffscreenPageLimit(3);
            // The true argument reverses the drawing order of pages for the zoom-out transform.
            viewPager.setPageTransformer(true, new ZoomOutPageTransformer());
            // Called after setAdapter so the index refers to a page that exists.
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
        // The three action buttons share one gate: no token sends the user to login, an info state
        // other than "1" opens the identify dialog, and only then is an event built from the page
        // on screen.
        switch (v.getId()) {
            case R.id.ll_back:
                finish();
                break;

            case R.id.tv_share_wx:
                if (!TextUtils.isEmpty(UserInfo.token)) {
                    if ("1".equals(UserInfo.userInformationStateId)) { //已正确信息认证
                        if (data != null && data.size() > 0) {
                            // The entry comes from the pager's current position, so the event
                            // always describes the poster the user is looking at, not the one the
                            // screen opened on.
                            BillPageBean.DataBean.PageDateBean.ListBean.ShowBillBean showBill = data.get(viewPager.getCurrentItem()).getShowBill();
                            if (showBill != null) {
                                String picUrl = showBill.getPicUrl();
                                String wordColor = showBill.getWordColor();
                                String name = showBill.getName();
                                String id = showBill.getId();
                                GenerateBillEvent generateBillEvent = new GenerateBillEvent();
                                // "wx" is the only field that differs from the other two buttons;
                                // subscribers to GenerateBillEvent are expected to branch on the
                                // target.
                                generateBillEvent.setTarget("wx");
                                generateBillEvent.setPicUrl(picUrl);
                                generateBillEvent.setWordColor(wordColor);
                                generateBillEvent.setName(name);
                                generateBillEvent.setBillId(id);

                                // This class does no sharing or saving itself; the work is left to
                                // whatever subscribes to this event on the default bus.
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
                            BillPageBean.DataBean.PageDateBean.ListBean.ShowBillBean showBill = data.get(viewPager.getCurrentItem()).getShowBill();
                            if (showBill != null) {

                                String picUrl = showBill.getPicUrl();
                                String wordColor = showBill.getWordColor();
                                String name = showBill.getName();
                                String id = showBill.getId();

                                GenerateBillEvent generateBillEvent = new GenerateBillEvent();
                                // Same flow as the first share button, with the target set to
                                // "friend".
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
                            BillPageBean.DataBean.PageDateBean.ListBean.ShowBillBean showBill = data.get(viewPager.getCurrentItem()).getShowBill();
                            if (showBill != null) {
                                String picUrl = showBill.getPicUrl();
                                String wordColor = showBill.getWordColor();
                                String name = showBill.getName();
                                String id = showBill.getId();

                                GenerateBillEvent generateBillEvent = new GenerateBillEvent();
                                // Same flow again, with the target set to "saveImg".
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
     * Shows a dialog whose confirm button dismisses it and opens IdentifyManagerOverActivity;
     * touching outside cancels it without navigating.
     */
    private void goToIdentify() {
        GoIdentifyDialog goIdentifyDialog = new GoIdentifyDialog(this);
        goIdentifyDialog.setCanceledOnTouchOutside(true);
        goIdentifyDialog.setOnOkListener(new GoIdentifyDialog.OnOkListener() {
            @Override
            public void onOk() {
                goIdentifyDialog.dismiss();

                Intent intent = new Intent(PosterDetailsActivity.this, IdentifyManagerOverActivity.class);

                // This passes the current state value, which is never "1" here because the dialog
                // is only shown in that case.
                intent.putExtra("userInformationId", UserInfo.userInformationStateId);

                startActivity(intent);
            }
        });

        // Showing a dialog on an activity that is already closing can fail, so it is skipped then.
        if (!PosterDetailsActivity.this.isFinishing()) {
            goIdentifyDialog.show();
        }
    }

}
