/*
 * Shows the user's points balance, a list of point exchange options and a paged list of point
 * records, each loaded by its own RequestInter call to a Constants.XINDAIKE_POINTS endpoint.
 * onCreate runs initView, setListener and then initData, which sends the balance, exchange and
 * record requests with no ordering between their replies. Pull-to-refresh resets currentPage to 1
 * and reruns initData, while load-more moves to the next page and appends its records. Tapping an
 * exchange item checks its cost against the balance read back from tvCoinsCount, then either opens
 * the failure dialog or posts the exchange and opens the success dialog. A PointChangeEvent also
 * resets the balance text and the records, and most load failures show a message and close the
 * activity.
 */
package com.caldato.creditmanager.activity;

import android.app.Dialog;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.caldato.creditmanager.R;
import com.caldato.creditmanager.adapter.PointExchangeAdapter;
import com.caldato.creditmanager.adapter.PointRecordAdapter;
import com.caldato.creditmanager.adapter.holder.ModelPointExchange;
import com.caldato.creditmanager.bean.BaseBean;
import com.caldato.creditmanager.bean.ModelPointExchangeBean;
import com.caldato.creditmanager.bean.ModelPointRecordBean;
import com.caldato.creditmanager.common.Constants;
import com.caldato.creditmanager.common.RequestInter;
import com.caldato.creditmanager.event.PointChangeEvent;
import com.google.gson.Gson;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MyPointDetailActivity extends BaseActivity implements View.OnClickListener {

    private ImageView ivBack;

    private RecyclerView rvExchange;//积分兑换
    private RecyclerView rvRecord;//积分记录

    private SmartRefreshLayout srlRefresh;

    private TextView tvCoinsCount;

    private PointExchangeAdapter pointExchangeAdapter;

    private PointRecordAdapter pointRecordAdapter;

    private View rlToolbarRoot;

    /**
     * Record page sent as listCurrentPage. It starts at 1 and is set back to 1 by refresh and by a
     * point change. loadMore raises it before its request and does not lower it again when that
     * request fails.
     */
    private int currentPage = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_point_detail);
        initView();
        setListener();
        initData();
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public void initView() {
        srlRefresh = findViewById(R.id.srl_refresh);
        // Resetting the page before initData makes getPointRecord fetch page 1 and replace the
        // list. The balance and the exchange list are fetched again as well.
        srlRefresh.setOnRefreshListener(refreshLayout -> {
            currentPage = 1;
            initData();
        });
        srlRefresh.setOnLoadMoreListener(refreshLayout -> loadMore());
        tvCoinsCount = findViewById(R.id.tv_point_count);
        ivBack = findViewById(R.id.iv_back);
        rlToolbarRoot = findViewById(R.id.rl_toolbar_root);

        initStateBarView(false, rlToolbarRoot);

        //积分兑换
        rvExchange = findViewById(R.id.rv_point_exchange);
        // The adapter passes the tapped item's position, which pointExchange uses to look the item
        // up again in the adapter's data.
        pointExchangeAdapter = new PointExchangeAdapter(R.layout.item_layout_point_exchange, position -> {
            pointExchange(position);
        });
        rvExchange.setLayoutManager(new LinearLayoutManager(this));
        rvExchange.setAdapter(pointExchangeAdapter);
        rvExchange.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                // Every item except the first gets a space_15 top offset, so the gap appears only
                // between items and never above the list.
                int position = parent.getChildAdapterPosition(view);
                if (position != 0) {
                    outRect.top = (int) getDimen(R.dimen.space_15);
                }
            }
        });


        //积分记录
        rvRecord = findViewById(R.id.rv_point_recode);
        pointRecordAdapter = new PointRecordAdapter(R.layout.item_layout_point_record);
        rvRecord.setLayoutManager(new LinearLayoutManager(this));
        rvRecord.setAdapter(pointRecordAdapter);

    }


    //积分兑换
    private void pointExchange(int position) {

        // Cost of the tapped option in points.
        int currentPoint = ((ModelPointExchange) pointExchangeAdapter.getData().get(position)).getPoints();

        // The balance is parsed back from the shown text. Empty or non-numeric text leaves it at
        // 0, so any option costing more than 0 then goes to the failure dialog.
        int balance = 0;
        try {
            balance = Integer.parseInt(tvCoinsCount.getText().toString());
        } catch (Exception ignored) {
        }

        // Example: a balance of "80" and a cost of 100 give 100 > 80, so the failure dialog opens
        // and nothing is sent. A cost of exactly 80 passes the check.
        if(currentPoint>balance){
            showExchangeFile();
            return;
        }

        //积分兑换
        String noticeName = ((ModelPointExchange) pointExchangeAdapter.getData().get(position)).getName();
        RequestInter requestInter = new RequestInter(this);
        String url = Constants.XINDAIKE_POINTS + "pointsExchange";
        Map<String, String> params = new HashMap<>();
        // The option's name is the only parameter that identifies what is being exchanged.
        params.put("patternName", noticeName);
        requestInter.getData(url, false, params);
        requestInter.setRequestListener(new RequestInter.RequestListener() {

            @Override
            public void startLoading() {
                showLoading();
            }

            @Override
            public void parseData(String data) {
                dismissLoading();
                try {
                    BaseBean baseBean = new Gson().fromJson(data, BaseBean.class);
                    // On success the balance is reloaded from the server instead of being reduced
                    // locally.
                    if (baseBean.isSuccess()) {
                        getPointTotal();

                        String reward;
                        // Options costing 100 or more show the fixed red-packet text. Cheaper ones
                        // show the option's redPacketReward in quotes followed by the unit text,
                        // so a reward of 5 shows as “5牛币”.
                        if(currentPoint>=100){
                            reward="免费红包";
                        }else{
                            reward="“"+((ModelPointExchange) pointExchangeAdapter.getData().get(position)).getRedPacketReward()+"牛币”";
                        }
                        showExchangeSuccess(reward);

                    } else {
                        // A request the server rejects shows the server's own message and keeps
                        // the screen open.
                        showMessage(baseBean.getMsg());
                    }
                } catch (Exception e) {
                    // A reply that cannot be parsed closes the activity through onErrorFinish.
                    onErrorFinish();
                }
            }

            @Override
            public void parseErrorData(String data) {
                onErrorFinish();
            }
        });

    }


    @Override
    public void initData() {

        getPointTotal();

        //积分兑换
        getPointExchange();

        //积分记录
        getPointRecord();

    }

    /**
     * Runs on the main thread because it writes to views. It replaces the shown balance and
     * reloads the records starting from page 1.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPointsChange(PointChangeEvent event) {
        if (null != event) {
            tvCoinsCount.setText(event.getPoint());
            currentPage = 1;
            getPointRecord();
        }
    }


    //积分兑换
    private void getPointExchange() {
        RequestInter requestInter = new RequestInter(this);
        // This request has no parameters and no loading indicator of its own, but parseData still
        // calls dismissLoading.
        requestInter.getData(Constants.XINDAIKE_POINTS + "getAllPointsConsumeConfig", false, null);
        requestInter.setRequestListener(new RequestInter.RequestListener() {
            @Override
            public void startLoading() {

            }

            @Override
            public void parseData(String data) {
                dismissLoading();
                try {
                    ModelPointExchangeBean pointExchangeBean = new Gson().fromJson(data, ModelPointExchangeBean.class);

                    // An empty exchange list is treated as a failure and closes the screen. A
                    // missing list throws and reaches the catch block, which has the same result.
                    if (pointExchangeBean.getData().getList().size() > 0) {
                        pointExchangeAdapter.setNewInstance(pointExchangeBean.getData().getList());
                    } else {
                        onErrorFinish();
                    }

                } catch (Exception e) {
                    onErrorFinish();
                }
            }

            @Override
            public void parseErrorData(String data) {
                onErrorFinish();
            }
        });
    }

    //积分记录
    private void getPointRecord() {
        RequestInter requestInter = new RequestInter(this);
        String url = Constants.XINDAIKE_POINTS + "getPagePointsLogMyself";

        Map<String, String> params = new HashMap<>();
        params.put("listCurrentPage", String.valueOf(currentPage));

        requestInter.getData(url, false, params);
        requestInter.setRequestListener(new RequestInter.RequestListener() {
            @Override
            public void startLoading() {

            }

            @Override
            public void parseData(String data) {
                // A failure to parse ends the refresh and leaves the screen open. A network error
                // goes to parseErrorData and closes the screen.
                dismissLoading();
                try {
                    ModelPointRecordBean modelPointRecordBean = new Gson().fromJson(data, ModelPointRecordBean.class);
                    // The fetched page replaces the record list, even when it is empty. Refresh
                    // always loads from the page held in currentPage.
                    pointRecordAdapter.setNewInstance(modelPointRecordBean.getData().getPageDate().getList());
                    // finishRefresh is called on both the success path and the parse-failure path,
                    // so the pull-to-refresh spinner always stops.
                    srlRefresh.finishRefresh();

                } catch (Exception e) {
                    srlRefresh.finishRefresh();
                }
            }

            @Override
            public void parseErrorData(String data) {
                onErrorFinish();
            }
        });


    }

    //积分记录加载更多
    private void loadMore() {
        // The page is raised first, so after page 1 the first load-more asks for page 2.
        currentPage++;
        RequestInter requestInter = new RequestInter(this);
        String url = Constants.XINDAIKE_POINTS + "getPagePointsLogMyself";

        Map<String, String> params = new HashMap<>();
        params.put("listCurrentPage", String.valueOf(currentPage));

        requestInter.getData(url, false, params);
        requestInter.setRequestListener(new RequestInter.RequestListener() {
            @Override
            public void startLoading() {

            }

            @Override
            public void parseData(String data) {

                try {
                    ModelPointRecordBean modelPointRecordBean = new Gson().fromJson(data, ModelPointRecordBean.class);
                    // A non-empty page is appended. An empty page marks the list as having no more
                    // data, which stops later load-more attempts.
                    if (modelPointRecordBean.getData().getPageDate().getList().size() > 0) {
                        pointRecordAdapter.addData(modelPointRecordBean.getData().getPageDate().getList());
                        srlRefresh.finishLoadMore();
                    } else {
                        srlRefresh.finishLoadMoreWithNoMoreData();
                    }

                } catch (Exception e) {
                    // Parse and network failures also mark the list as having no more data. No
                    // message is shown and the page number stays raised.
                    srlRefresh.finishLoadMoreWithNoMoreData();
                }
            }

            @Override
            public void parseErrorData(String data) {
                srlRefresh.finishLoadMoreWithNoMoreData();
            }


        });


    }

    /**
     * Shared exit path for failed loads: hide the loader, show a failure toast and close the
     * activity.
     */
    private void onErrorFinish() {
        dismissLoading();
        showMessage("数据获取失败！");
        finish();
    }


    @Override
    public void setListener() {
        ivBack.setOnClickListener(v -> finish());
    }


    //积分兑换成功提示
    private void showExchangeSuccess(String reward) {
        // Builds a dialog from a custom layout and puts the reward text into tv_exchange_detail.
        // The close view only dismisses the dialog, so the user stays on this screen.
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        View dialogView = LayoutInflater.from(this).inflate(R.layout.dialog_layout_point_exchange_sucess, null);
        builder.setView(dialogView);

        Dialog doalog = builder.create();

        TextView tvExchangeDetail = dialogView.findViewById(R.id.tv_exchange_detail);
        tvExchangeDetail.setText(reward);

        dialogView.findViewById(R.id.view_close).setOnClickListener(v -> doalog.dismiss());

        doalog.setCancelable(true);
        Window dialogWindow = doalog.getWindow();
        // With zero decor padding, full-width layout params and a transparent window background,
        // the inflated layout spans the screen width and supplies its own visible background.
        dialogWindow.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialogWindow.setAttributes(lp);
        dialogWindow.setGravity(Gravity.CENTER);
        dialogWindow.setBackgroundDrawableResource(R.drawable.transparent_background);

        //设置弹出动画
        dialogWindow.setWindowAnimations(R.style.DialogShowStyle);
        doalog.show();
    }


    //积分兑换失败提示
    private void showExchangeFile() {
        // Built the same way as the success dialog. The bottom close view dismisses the dialog and
        // also closes this activity, while the top close view only dismisses the dialog.
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        View dialogView = LayoutInflater.from(this).inflate(R.layout.dialog_layout_point_exchange_fail, null);
        builder.setView(dialogView);

        Dialog doalog = builder.create();

        dialogView.findViewById(R.id.view_close_bottom).setOnClickListener(v -> {
            doalog.dismiss();
            finish();
        });
        dialogView.findViewById(R.id.view_close_top).setOnClickListener(v -> doalog.dismiss());

        doalog.setCancelable(true);
        Window dialogWindow = doalog.getWindow();
        dialogWindow.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialogWindow.setAttributes(lp);
        dialogWindow.setGravity(Gravity.CENTER);
        dialogWindow.setBackgroundDrawableResource(R.drawable.transparent_background);

        //设置弹出动画
        dialogWindow.setWindowAnimations(R.style.DialogShowStyle);
        doalog.show();
    }
}
