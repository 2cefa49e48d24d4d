/*
 * Shows a swipeable set of full-screen guide images, then hands off to the home screen chosen by
 * Helper.getHomeActivity. onCreate calls initView, which wires the two buttons and creates the
 * Handler. It then calls initData, which picks the image set by variant (Helper.isXinDaiKe,
 * isQiangDDD, isQiangDDD2) and installs a click delegate and a page listener on the banner. Each
 * exit starts the home activity, stores firstLogin=true in the "firstLogin" preferences and
 * finishes: tapping iv_next or iv_open, tapping certain pages, or waiting three seconds on certain
 * pages. toNext, the click exits, FirstLoginEvent and onDestroy clear the Handler's queue of
 * delayed exits.
 */
package com.caldato.creditmanager.activity;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.DrawableRes;
import androidx.viewpager.widget.ViewPager;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.caldato.creditmanager.R;
import com.caldato.creditmanager.event.FirstLoginEvent;
import com.caldato.creditmanager.utils.Helper;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class GuideActivity extends BaseActivity {

    /**
     * Pages the guide images; its delegate and page listener decide when to leave.
     */
    private BGABanner home_banner;
    /**
     * Page views handed to the banner, built once in initData.
     */
    private List<View> banners;
    /**
     * Holds the three-second delayed exits posted by onPageSelected; created in initView before
     * initData installs the listeners that post to it.
     */
    private Handler handler;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_guide);
        initView();
        initData();
        setListener();
    }

    @Override
    public void initView() {
        home_banner = findViewById(R.id.home_banner);

        // Both buttons take the same exit. The start state (iv_next shown, iv_open hidden) matches
        // page 0; onPageSelected swaps them only for the isQiangDDD variant.
        findViewById(R.id.iv_next).setOnClickListener(v -> toNext());

        findViewById(R.id.iv_open).setOnClickListener(v -> toNext());

        findViewById(R.id.iv_next).setVisibility(View.VISIBLE);

        findViewById(R.id.iv_open).setVisibility(View.GONE);

        handler = new Handler();
    }

    /**
     * Starts the home activity and records firstLogin=true. commit writes synchronously, so the
     * flag is stored before finish. Removing the queued callbacks stops a pending delayed exit
     * from launching the home screen a second time.
     */
    private void toNext() {
        Intent intent = new Intent(GuideActivity.this, Helper.getHomeActivity(this));
        startActivity(intent);
        SharedPreferences guide =
                getSharedPreferences("firstLogin", Activity.MODE_PRIVATE);
        SharedPreferences.Editor editor = guide.edit();
        editor.putBoolean("firstLogin", true);
        editor.commit();
        handler.removeCallbacksAndMessages(null);
        finish();
    }

    /**
     * Listeners are set in initView and initData, so nothing is left to do here.
     */
    @Override
    public void setListener() {
    }

    @Override
    public void initData() {
        // A tap exits only on chosen pages: page 1 for isXinDaiKe or isQiangDDD2 (the last of
        // their two pages), and page 2 for any variant. Only the three-image default set has a
        // page 2. For example, in the default set a tap on page 0 or 1 is ignored.
        home_banner.setDelegate(new BGABanner.Delegate<ImageView, String>() {
            @Override
            public void onBannerItemClick(BGABanner banner, ImageView itemView, String model, int position) {
                if (Helper.isXinDaiKe(GuideActivity.this) && position == 1) {
                    Intent intent = new Intent(GuideActivity.this, Helper.getHomeActivity(GuideActivity.this));
                    startActivity(intent);
                    SharedPreferences guide =
                            getSharedPreferences("firstLogin", Activity.MODE_PRIVATE);
                    SharedPreferences.Editor editor = guide.edit();
                    editor.putBoolean("firstLogin", true);
                    editor.commit();
                    handler.removeCallbacksAndMessages(null);
                    finish();
                } else if (position == 2 || (Helper.isQiangDDD2(GuideActivity.this)&&position==1)) {
                    Intent intent = new Intent(GuideActivity.this, Helper.getHomeActivity(GuideActivity.this));
                    startActivity(intent);
                    SharedPreferences guide =
                            getSharedPreferences("firstLogin", Activity.MODE_PRIVATE);
                    SharedPreferences.Editor editor = guide.edit();
                    editor.putBoolean("firstLogin", true);
                    editor.commit();
                    handler.removeCallbacksAndMessages(null);
                    finish();
                }
            }
        });
        home_banner.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrollStateChanged(int arg0) {

            }

            @Override
            public void onPageScrolled(int arg0, float arg1, int arg2) {

            }

            @Override
            public void onPageSelected(int pos) {
                // For isQiangDDD, page 0 shows iv_next and page 1 (its last page) swaps to
                // iv_open.
                if (Helper.isQiangDDD(GuideActivity.this)) {
                    if (pos == 0) {
                        findViewById(R.id.iv_next).setVisibility(View.VISIBLE);
                        findViewById(R.id.iv_open).setVisibility(View.GONE);
                    }
                }
                if (Helper.isQiangDDD(GuideActivity.this)) {
                    if (pos == 1) {
                        findViewById(R.id.iv_next).setVisibility(View.GONE);
                        findViewById(R.id.iv_open).setVisibility(View.VISIBLE);
                    }
                }
                // Runs after the isQiangDDD checks, so for isQiangDDD2 iv_open ends up hidden on
                // every page.
                if (Helper.isQiangDDD2(GuideActivity.this)) {
                    findViewById(R.id.iv_open).setVisibility(View.GONE);
                }
                // Landing on page 1 posts an exit that runs 3000 ms later. Swiping away does not
                // remove it; only the Handler clears in toNext, the click delegate, firstLogin and
                // onDestroy do.
                if (Helper.isXinDaiKe(GuideActivity.this)) {
                    if (pos == 1) {
                        Runnable runnable = new Runnable() {
                            @Override
                            public void run() {
                                Intent intent = new Intent(GuideActivity.this, Helper.getHomeActivity(GuideActivity.this));
                                startActivity(intent);
                                SharedPreferences guide =
                                        getSharedPreferences("firstLogin", Activity.MODE_PRIVATE);
                                SharedPreferences.Editor editor = guide.edit();
                                editor.putBoolean("firstLogin", true);
                                editor.commit();
                                finish();
                            }
                        };
                        handler.postDelayed(runnable, 3000);
                    }
                }
                {
                    // This block has no variant check, so landing on page 2 posts the same delayed
                    // exit for any variant.
                    if (pos == 2) {

                        Runnable runnable = new Runnable() {
                            @Override
                            public void run() {
                                Intent intent = new Intent(GuideActivity.this, Helper.getHomeActivity(GuideActivity.this));
                                startActivity(intent);
                                SharedPreferences guide =
                                        getSharedPreferences("firstLogin", Activity.MODE_PRIVATE);
                                SharedPreferences.Editor editor = guide.edit();
                                editor.putBoolean("firstLogin", true);
                                editor.commit();
                                finish();
                            }
                        };
                        handler.postDelayed(runnable, 3000);

                    }
                }
            }
        });
        // The default set uses three images in this order. The isQiangDDD2 check comes afterwards
        // and replaces whatever set was chosen with its own two pages.
        banners = new ArrayList<>();
        if (Helper.isXinDaiKe(this)) {
            banners.add(getPageView(R.drawable.ke_guide1));
            banners.add(getPageView(R.drawable.ke_guide2));
        } else if (Helper.isQiangDDD(this)) {
            banners.add(getPageView(R.drawable.qddd_guide1));
            banners.add(getPageView(R.drawable.qddd_guide2));
        } else {
            banners.add(getPageView(R.drawable.guide2_new));
            banners.add(getPageView(R.drawable.guide1_new));
            banners.add(getPageView(R.drawable.guide3_new));
        }
        if (Helper.isQiangDDD2(this)) {
            banners.clear();
            banners.add(getPageView(R.drawable.qddd2_guide1));
            banners.add(getPageView(R.drawable.qddd2_guide2));
            findViewById(R.id.iv_open).setVisibility(View.GONE);
        }
        home_banner.setData(banners);
    }

    /**
     * Builds one page as an ImageView; CENTER_CROP fills the page while keeping the image's aspect
     * ratio and trims what overflows.
     */
    private View getPageView(@DrawableRes int drawable) {
        ImageView imageView = new ImageView(this);
        imageView.setImageResource(drawable);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        return imageView;
    }

    /**
     * Delivered on the main thread; it cancels pending delayed exits but leaves the guide open.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void firstLogin(FirstLoginEvent event) {
        if (event != null) {
            handler.removeCallbacksAndMessages(null);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * The null check covers destruction before initView assigned the handler. Clearing here stops
     * a queued runnable from starting the home screen after the activity is gone.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
    }
}
