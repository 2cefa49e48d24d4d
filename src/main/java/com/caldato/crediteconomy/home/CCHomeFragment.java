/*
 * Builds the home screen from one layout and fills it from five requests. ButterKnife binds the
 * annotated views in onCreateView. onViewCreated then sets up the click targets, the three card
 * images and the three lists, and calls initData. initData starts the requests, and each reply
 * callback fills its own section through the adapters and view fields set up earlier. The banner
 * container is shown on a successful reply and hidden on a request error. The good-news strip and
 * the link card start hidden and appear only when their replies carry data.
 */
package com.caldato.crediteconomy.home;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.bumptech.glide.Glide;
import com.caldato.common.xibao.XiBaoAdapter;
import com.caldato.common.xibao.XiBaoListActivity;
import com.caldato.common.xibao.XiBaoRequest;
import com.caldato.crediteconomy.util.DensityUtil;
import com.caldato.creditmanager.activity.ExpandPosterActivity;
import com.caldato.creditmanager.bean.BannerDataBean;
import com.caldato.creditmanager.bean.BillPageBean;
import com.caldato.creditmanager.bean.ExpandLabelBean;
import com.caldato.creditmanager.common.Constants;
import com.caldato.creditmanager.common.ParseActivity;
import com.caldato.creditmanager.common.RequestInter;
import com.caldato.creditmanager.fragment.BaseFragment;
import com.caldato.creditmanager.utils.GlideRoundTransform;
import com.caldato.creditmanager.utils.Helper;
import com.caldato.creditmanager.utils.SpaceItemDecoration;
import com.caldato.creditmanager.utils.klog.KLog;
import com.caldato.haoqidai.R;
import com.google.gson.Gson;
import com.uuzuche.lib_zxing.DisplayUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class CCHomeFragment extends BaseFragment {

    Unbinder unbinder;
    @BindView(R.id.bga_banner)
    BGABanner bgaBanner;
    /**
     * Wraps the banner; parseBannerData makes it visible after filling the banner, and the error
     * callback in getBannerData hides it.
     */
    @BindView(R.id.ll_banner)
    View llBanner;
    @BindView(R.id.rv_fun)
    RecyclerView rvFun;
    /**
     * Created in onViewCreated before initData, because the reply callback in initLabelData writes
     * into it.
     */
    private CCHomeFunAdapter ccHomeFunAdapter;
    @BindView(R.id.rv_poster)
    RecyclerView rvPoster;
    /**
     * Created before initData for the same reason; initPosterData's callback gives it both its
     * stored list and its displayed items.
     */
    private CCHomePosterAdapter ccHomePosterAdapter;
    @BindView(R.id.ll_xibao_more)
    LinearLayout llXibaoMore;
    @BindView(R.id.rv_xi_bao_detail)
    RecyclerView rvXiBaoDetail;
    @BindView(R.id.ll_xi_bao_base)
    LinearLayout llXiBaoBase;
    /**
     * Feeds rvXiBaoDetail; initXiBaoView creates it and initXiBaoData's callback replaces its
     * items.
     */
    XiBaoAdapter xiBaoSmallListAdapter;

    /**
     * Found by id rather than bound, so unbind does not clear it; it stays hidden until
     * getTuiKaBao receives a non-empty URL.
     */
    private View viewTKB;
    /**
     * Starts empty and is replaced by the keyValue from getTuiKaBao's reply; the card is made
     * visible only once this value is non-empty.
     */
    private String tuikabaoUrl = "";

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Pads the top bar by the status-bar height so that its content starts below the system
        // status bar.
        getView().findViewById(R.id.ll_state_bar).setPadding(0, DensityUtil.getStatusBarHeight(getContext()), 0, 0);
        view.findViewById(R.id.ll_poster_more).setOnClickListener(v -> ParseActivity.toActivity(getContext(), ExpandPosterActivity.class));
        viewTKB = view.findViewById(R.id.cl_tuikabao);
        viewTKB.setVisibility(View.GONE);
        // The lambda reads tuikabaoUrl when tapped, not when created, so it uses the value that
        // getTuiKaBao sets later.
        viewTKB.setOnClickListener(v -> ParseActivity.toWebActivity(getContext(), tuikabaoUrl));

        // Three fixed card images, each loaded from a path under the server base address in
        // Constants.
        Glide.with(getContext())
                .load(Constants.IPADDRESS + "/creditUnion/xindaike/img/yinhangka1.png")
                .into((ImageView) view.findViewById(R.id.iv_card1));
        Glide.with(getContext())
                .load(Constants.IPADDRESS + "/creditUnion/xindaike/img/yinhangka2.png")
                .into((ImageView) view.findViewById(R.id.iv_card2));
        Glide.with(getContext())
                .load(Constants.IPADDRESS + "/creditUnion/xindaike/img/yinhangka3.png")
                .into((ImageView) view.findViewById(R.id.iv_card3));

        // Function entries are laid out five to a row, so twelve entries fill three rows, the last
        // holding two.
        rvFun.setLayoutManager(new GridLayoutManager(getContext(), 5));
        ccHomeFunAdapter = new CCHomeFunAdapter(getContext(), R.layout.item_cc_home_fun);
        rvFun.setAdapter(ccHomeFunAdapter);

        ccHomePosterAdapter = new CCHomePosterAdapter(R.layout.item_cc_home_poster, getContext());
        // Two staggered columns let posters of different heights stack without leaving gaps
        // between rows.
        rvPoster.setLayoutManager(new StaggeredGridLayoutManager(2, RecyclerView.VERTICAL));
        rvPoster.setAdapter(ccHomePosterAdapter);
        rvPoster.addItemDecoration(new SpaceItemDecoration(false, false, 0, true, getResources().getDimension(R.dimen.space_6), true, getResources().getDimension(R.dimen.space_6), true, getResources().getDimension(R.dimen.space_11)));

        // Must run before initData, because the good-news callback fills xiBaoSmallListAdapter and
        // shows llXiBaoBase.
        initXiBaoView();
        initData();
    }

    @Override
    public void initData() {
        super.initData();
        getBannerData();
        initLabelData();
        initPosterData();
        getTuiKaBao();
        initXiBaoData();
    }

    /**
     * Sets up the horizontal good-news strip and hides its container, so an empty or failed reply
     * leaves nothing of it on screen.
     */
    private void initXiBaoView() {
        llXibaoMore.setOnClickListener(v -> ParseActivity.toActivity(getContext(), XiBaoListActivity.class));
        LinearLayoutManager ms = new LinearLayoutManager(getContext());
        ms.setOrientation(LinearLayoutManager.HORIZONTAL);
        rvXiBaoDetail.setLayoutManager(ms);
        xiBaoSmallListAdapter = new XiBaoAdapter(R.layout.item_xibao_small);
        rvXiBaoDetail.setAdapter(xiBaoSmallListAdapter);
        // dip2px turns 5 dp into pixels for the spacing between items, so the gap looks the same
        // on screens of different density.
        rvXiBaoDetail.addItemDecoration(new SpaceItemDecoration(false, 0, true, DisplayUtil.dip2px(getContext(), 5), true, DisplayUtil.dip2px(getContext(), 5), false, 0));
        xiBaoSmallListAdapter.setOnItemClickListener((adapter, view, position) -> Helper.showMessage(getContext(), "message"));
        llXiBaoBase.setVisibility(View.GONE);
    }

    private void initXiBaoData() {
        // Asks only for the first page; the full list is opened through llXibaoMore.
        requestGetData(Constants.XINDAIKE_COMMON_PART + "goodnews?listCurrentPage=1", new RequestInter.RequestListener() {
            @Override
            public void parseData(String result) {
                try {
                    XiBaoRequest xiBaoRequest = new Gson().fromJson(result, XiBaoRequest.class);
                    // Each null check guards one nesting level of the parsed reply, and an empty
                    // list keeps the strip hidden. Any exception thrown while parsing is caught
                    // below and also leaves the strip as it was.
                    if (xiBaoRequest != null && xiBaoRequest.getData() != null && xiBaoRequest.getData().getPageDate() != null && xiBaoRequest.getData().getPageDate().getList() != null && xiBaoRequest.getData().getPageDate().getList() != null && xiBaoRequest.getData().getPageDate().getList().size() > 0) {
                        xiBaoSmallListAdapter.setNewInstance(xiBaoRequest.getData().getPageDate().getList());
                        llXiBaoBase.setVisibility(View.VISIBLE);
                    }
                } catch (Exception e) {

                }

            }

            @Override
            public void parseErrorData(String result) {

            }

            @Override
            public void startLoading() {

            }
        });
    }

    /**
     * Reads a single key-value setting from the server and uses it as the link card's target.
     */
    private void getTuiKaBao() {
        requestData(Constants.IPADDRESS + "/creditUnion/generalDaoController/keyValueGet?key=creditCardSwitchUrl", null, new RequestInter.RequestListener() {
            @Override
            public void parseData(String result) {
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    // A reply with no data object or no keyValue throws JSONException here. The
                    // catch then leaves the card in its earlier state, which is hidden at start.
                    JSONObject jsonObject1 = jsonObject.getJSONObject("data");
                    tuikabaoUrl = jsonObject1.getString("keyValue");
                    // An empty value hides the card, so the card is visible only when there is a
                    // URL for it to open.
                    viewTKB.setVisibility(TextUtils.isEmpty(tuikabaoUrl) ? View.GONE : View.VISIBLE);
                } catch (Exception e) {

                }
            }

            @Override
            public void parseErrorData(String result) {

            }

            @Override
            public void startLoading() {

            }
        });
    }

    private void initPosterData() {
        RequestInter requestInter = new RequestInter(getActivity());
        Map<String, String> map = new HashMap<>();
        // Both parameters are fixed, so only the first page of this poster set is fetched.
        map.put("showBillPropertyId", "1");
        map.put("listCurrentPage", "1");
        requestInter.getData(Constants.XINDAIKE_SHOW_BILL + "getPageShowBillForXDJJ", false, map);
        requestInter.setRequestListener(new RequestInter.RequestListener() {
            @Override
            public void parseData(String result) {
                KLog.e(result);
                BillPageBean billPageBean;
                // A reply that Gson cannot parse ends the callback early and leaves the grid
                // unchanged.
                try {
                    billPageBean = new Gson().fromJson(result, BillPageBean.class);
                } catch (Exception e) {
                    return;
                }
                if (billPageBean != null && billPageBean.isSuccess()) {
                    // Both calls get the same list. setData keeps it in the adapter so that a tap
                    // can pass the whole page to the detail screen, and setNewInstance replaces
                    // the items shown.
                    ccHomePosterAdapter.setData(billPageBean.getData().getPageDate().getList());
                    ccHomePosterAdapter.setNewInstance(billPageBean.getData().getPageDate().getList());
                }
            }

            @Override
            public void parseErrorData(String result) {

            }

            @Override
            public void startLoading() {

            }
        });
    }

    /**
     * Loads the entries for rvFun; a parse failure or an unsuccessful reply leaves the grid's
     * current items in place.
     */
    private void initLabelData() {
        final RequestInter inter = new RequestInter(getActivity());
        inter.getData(Constants.XINDAIKE_CONSUME_URL + "getHeadBoxsNewForXDJJ", false, null);
        inter.setRequestListener(new RequestInter.RequestListener() {
            @Override
            public void parseData(String result) {
                KLog.e(result);
                ExpandLabelBean expandLabelBean;
                try {
                    expandLabelBean = new Gson().fromJson(result, ExpandLabelBean.class);
                } catch (Exception e) {
                    return;
                }
                if (expandLabelBean != null && expandLabelBean.isSuccess()) {
                    ccHomeFunAdapter.setNewInstance(expandLabelBean.getData().getHeadBoxList());
                }
            }

            @Override
            public void parseErrorData(String result) {
            }

            @Override
            public void startLoading() {

            }
        });
    }


    /**
     * Registers the listener before issuing the request, then passes successful replies on to
     * parseBannerData.
     */
    private void getBannerData() {
        String url = Constants.XINDAIKE_LOAN_URL + "getBannerListForXDJJ";
        RequestInter requestInter = new RequestInter(getActivity());
        requestInter.setRequestListener(new RequestInter.RequestListener() {
            @Override
            public void parseData(String result) {
                KLog.e(result);
                parseBannerData(result);
            }

            @Override
            public void parseErrorData(String result) {
                KLog.e(result);
                // On a request error the whole banner section is hidden. A reply that comes after
                // onDestroyView finds the views unbound.
                if (llBanner != null) {
                    llBanner.setVisibility(View.GONE);
                }
            }

            @Override
            public void startLoading() {

            }
        });
        requestInter.getData(url, false, null);
    }

    /**
     * Parses the banner reply, installs an image adapter and a click delegate, and then shows the
     * banner container.
     */
    private void parseBannerData(String text) {
        // A reply that comes after onDestroyView finds the views unbound.
        if (bgaBanner == null) {
            // Leaving here before parsing also skips the llBanner update at the end, because that
            // field was cleared together with bgaBanner.
            return;
        }
        BannerDataBean bannerData;
        try {
            bannerData = new Gson().fromJson(text, BannerDataBean.class);
        } catch (Exception e) {
            return;
        }
        if (bannerData != null && bannerData.isSuccess()) {
            // Each model string is loaded as an image URL, stretched to fill the view and rounded
            // through GlideRoundTransform.
            bgaBanner.setAdapter(new BGABanner.Adapter<ImageView, String>() {
                @Override
                public void fillBannerItem(BGABanner bgaBanner, ImageView itemView, @Nullable String model, int position) {
                    itemView.setScaleType(ImageView.ScaleType.FIT_XY);
                    Glide.with(getActivity())
                            .load(model)
                            .dontAnimate()
                            .transform(new GlideRoundTransform(getContext(), 8))
                            .into(itemView);
                }
            });
            List<String> urls = new ArrayList<>();
            List<String> titles = new ArrayList<>();
            // Kept final because the click delegate below reads it. The delegate's position
            // indexes this list in the same order the URLs were added.
            final List<BannerDataBean.DataBean.BannerListBean> beans = bannerData.getData().getBannerList();
            for (int i = 0; i < beans.size(); i++) {
                String url = beans.get(i).getPictureUrl();
                // Each picture path is prefixed with XINDAIKE_COMMON_PART; for example, three
                // entries give three full URLs.
                urls.add(Constants.XINDAIKE_COMMON_PART + url);
                // One empty title is added per image, so the title list always matches the URL
                // list in length; three images give three empty titles.
                titles.add("");
            }
            bgaBanner.setData(urls, titles);
            bgaBanner.setDelegate(new BGABanner.Delegate<ImageView, String>() {
                @Override
                public void onBannerItemClick(BGABanner bgaBanner, ImageView itemView, @Nullable String model, int position) {
                    ParseActivity.homeBannerJump(getActivity(), beans.get(position));
                }
            });
            // Shown only after the data and delegate are in place, so the banner never appears
            // empty.
            llBanner.setVisibility(View.VISIBLE);
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_c_c_home, container, false);
        // Fills the @BindView fields before onViewCreated uses them.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After unbind the bound fields stay null until the next onCreateView binds them again.
        unbinder.unbind();
    }
}
