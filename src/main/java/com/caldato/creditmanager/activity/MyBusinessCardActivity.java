/*
 * Shows the user's business card screen: contact details, an avatar, and a list of personal
 * products fetched from the server. An edit mode lets the user add, change or delete products, and
 * a share action sends a card link to QQ or WeChat targets. onCreate runs initView before initData
 * and setListener, so the views and the adapter exist before any request callback writes into
 * them. Each add, edit or delete that the server reports as successful calls getPersonProduct
 * again, so the list is redrawn from the server rather than patched locally. The isEdit flag is
 * shared by onClick, which toggles it, and the adapter's convert, which reads it to choose the
 * controls on each row.
 */
package com.caldato.creditmanager.activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.caldato.creditmanager.R;
import com.caldato.creditmanager.bean.CardProductBean;
import com.caldato.creditmanager.bean.CommonBean;
import com.caldato.creditmanager.bean.PersonBillUrlBean;
import com.caldato.creditmanager.common.Constants;
import com.caldato.creditmanager.common.RequestInter;
import com.caldato.creditmanager.common.UserInfo;
import com.caldato.creditmanager.utils.GlideCircleTransform;
import com.caldato.creditmanager.utils.KeyBoardUtils;
import com.caldato.creditmanager.utils.klog.KLog;
import com.caldato.creditmanager.view.AddProductDemoDialog;
import com.caldato.creditmanager.view.AddProductDialog;
import com.caldato.creditmanager.view.ApplyLoanDemoDialog;
import com.caldato.creditmanager.view.CommonDialog;
import com.caldato.creditmanager.view.IdentifyStateDialog;
import com.caldato.creditmanager.view.ShareDialog;
import com.google.gson.Gson;
import com.gyf.immersionbar.ImmersionBar;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class MyBusinessCardActivity extends BaseActivity implements View.OnClickListener {

    private LinearLayout mIvBack;
    private LinearLayout ll_more;
    private TextView tv_more;
    private ImageView iv_logo;
    private TextView tv_name;
    private TextView tv_phone_num;
    private TextView tv_company_name;
    private ImageView iv_change_logo;
    private TextView tv_go_identify;
    private RecyclerView recycler;
    /**
     * Initial empty backing list given to the adapter; after the first successful load,
     * setNewInstance makes the adapter use productList instead.
     */
    private List<CardProductBean.DataBean.PersonProductListBean> datas = new ArrayList<>();
    private BaseQuickAdapter adapter;
    /**
     * Read by the adapter's convert for every bound row and flipped only by the ll_more branch of
     * onClick.
     */
    private boolean isEdit = false;
    /**
     * Stays null until a successful card response arrives; the add-product branch checks whether
     * it is null or empty to decide if the one-time demo dialog may appear.
     */
    private List<CardProductBean.DataBean.PersonProductListBean> productList;
    private LinearLayout ll_empty_product;
    private TextView tv_empty_add_product;
    /**
     * Re-read from preferences on each add-product tap, so its starting value never decides
     * anything.
     */
    private Boolean firstAdd = false;
    private RelativeLayout rl_loading;
    private View viewFoot;
    private TextView tv_add_product;
    /**
     * Refreshed from the "firstApplyLoan" preference each time a row's connect button is tapped.
     */
    private Boolean firstApply = false;
    /**
     * When true, updateOrCreatePersonProduct returns at once with a toast; parseProductData sets
     * it back to false.
     */
    private boolean isLoading = false;
    private TextView tv_share_card;
    /**
     * Filled only by parseBillUrlData; until that response arrives, tapping share shows the error
     * toast instead of the share dialog.
     */
    private String showBillShareUrl;
    private Bitmap shareBitmap;



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_business_card);

        // Order matters: initView creates the adapter and views that the callbacks started by
        // initData write into, and setListener needs tv_add_product from the footer inflated in
        // initView.
        initImmersionBar();
        initView();
        initData();
        setListener();
    }

    @Override
    public void initView() {
        mIvBack = findViewById(R.id.ll_back);
        ll_more = findViewById(R.id.ll_more);
        tv_more = findViewById(R.id.tv_more);
        iv_logo = findViewById(R.id.iv_logo);
        tv_name = findViewById(R.id.tv_name);
        tv_phone_num = findViewById(R.id.tv_phone_num);
        tv_company_name = findViewById(R.id.tv_company_name);
        iv_change_logo = findViewById(R.id.iv_change_logo);
        tv_go_identify = findViewById(R.id.tv_go_identify);
        recycler = findViewById(R.id.recycler);
        ll_empty_product = findViewById(R.id.ll_empty_product);
        tv_empty_add_product = findViewById(R.id.tv_empty_add_product);
        rl_loading = findViewById(R.id.rl_loading);
        tv_share_card = findViewById(R.id.tv_share_card);
        recycler.setLayoutManager(new LinearLayoutManager(this));

        // Inflated once with no parent and reused as the adapter footer each time edit mode
        // starts; its button gets its listener in setListener even while it is not attached.
        viewFoot = View.inflate(this, R.layout.business_card_add_product_btn_layout, null);
        tv_add_product = viewFoot.findViewById(R.id.tv_add_product);

        //友盟分享用的本地缩略图
        imagelocal = new UMImage(this, R.drawable.icon_user_logo);

        // Binds one product per row; what the row shows depends on its position and on the current
        // isEdit value.
        adapter = new BaseQuickAdapter(R.layout.business_card_product_item, datas) {
            @Override
            protected void convert(BaseViewHolder baseViewHolder, Object o) {
                // Only the row at adapter position 0 shows the section title, so the list has a
                // single heading above the first product.
                if (baseViewHolder.getAdapterPosition() == 0) {
                    baseViewHolder.getView(R.id.tv_product).setVisibility(View.VISIBLE);
                } else {
                    baseViewHolder.getView(R.id.tv_product).setVisibility(View.GONE);
                }
                CardProductBean.DataBean.PersonProductListBean listBean = (CardProductBean.DataBean.PersonProductListBean) o;
                if (listBean == null) {
                    return;
                }

                baseViewHolder.setText(R.id.tv_product_name, listBean.getName());
                String description = listBean.getDescription();
                // The server stores line breaks as the literal two-character sequences backslash-r
                // and backslash-n; for example "a\\r\\nb" is shown as a, a carriage return, a line
                // feed, then b.
                description = description.replace("\\r", "\r").replace("\\n", "\n");
                baseViewHolder.setText(R.id.tv_product_desc, description);

                //编辑状态和非编辑状态的处理
                //编辑状态
                if (isEdit) {
                    baseViewHolder.getView(R.id.tv_connect).setVisibility(View.GONE);
                    baseViewHolder.getView(R.id.ll_edit).setVisibility(View.VISIBLE);
                } else {
                    //非编辑状态
                    baseViewHolder.getView(R.id.tv_connect).setVisibility(View.VISIBLE);
                    baseViewHolder.getView(R.id.ll_edit).setVisibility(View.GONE);
                }

                //编辑产品
                baseViewHolder.getView(R.id.tv_edit).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        final AddProductDialog productDialog = new AddProductDialog(MyBusinessCardActivity.this);

                        productDialog.setTitle(listBean.getName());
                        // Each stored pair backslash-r backslash-n first becomes one line feed,
                        // and any lone backslash-r or backslash-n left over then becomes a line
                        // feed too, so the dialog shows one line break per stored break.
                        productDialog.setContent(listBean.getDescription().replace("\\r\\n", "\n").replace("\\r", "\n").replace("\\n", "\n"));

                        // The existing product id is captured so the save updates this product
                        // instead of creating a new one.
                        final String id = listBean.getId();
                        productDialog.setOnOkListener(new AddProductDialog.OnOkListener() {
                            @Override
                            public void onOk(EditText editText, String title, String content) {
                                KeyBoardUtils.closeKeybord(editText, MyBusinessCardActivity.this);

                                //保存编辑信息
                                content = content.replace("\r", "\\r\\n").replace("\n", "\\r\\n");
                                updateOrCreatePersonProduct(id, title, content);

                                productDialog.dismiss();
                            }

                            @Override
                            public void onCancel(EditText editText) {
                                KeyBoardUtils.closeKeybord(editText, MyBusinessCardActivity.this);
                                productDialog.dismiss();
                            }
                        });
                        productDialog.show();
                    }
                });

                //申请贷款
                baseViewHolder.getView(R.id.tv_connect).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The "firstAddProduct" preferences file also holds the "firstApplyLoan"
                        // flag, which defaults to true, so the demo dialog appears until the user
                        // confirms it once.
                        SharedPreferences sharedPreferences = getSharedPreferences("firstAddProduct", Context.MODE_PRIVATE);
                        firstApply = sharedPreferences.getBoolean("firstApplyLoan", true);
                        if (firstApply) {
                            ApplyLoanDemoDialog dialog = new ApplyLoanDemoDialog(MyBusinessCardActivity.this);
                            dialog.setOnOkListener(new ApplyLoanDemoDialog.OnOkListener() {
                                @Override
                                public void onOk() {
                                    SharedPreferences sharedPreferences = getSharedPreferences("firstAddProduct", Context.MODE_PRIVATE);
                                    SharedPreferences.Editor edit = sharedPreferences.edit();
                                    // The flag is cleared only when the user confirms the demo;
                                    // dismissing it any other way shows the demo again on the next
                                    // tap.
                                    edit.putBoolean("firstApplyLoan", false);
                                    edit.commit();
                                    Intent intent = new Intent(MyBusinessCardActivity.this, ApplyLoanActivity.class);
                                    startActivity(intent);
                                }
                            });
                            dialog.show();
                        } else {
                            Intent intent = new Intent(MyBusinessCardActivity.this, ApplyLoanActivity.class);
                            startActivity(intent);
                        }
                    }
                });
                //删除产品
                baseViewHolder.getView(R.id.tv_delete).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        // Deletion asks for confirmation first and only sends the request from
                        // onOk.
                        final CommonDialog commonDialog = new CommonDialog(MyBusinessCardActivity.this);
                        commonDialog.setRightBtnText("确认删除");
                        commonDialog.setContent("确认删除该产品信息？删除后无法恢复信息。");
                        commonDialog.setRightBtnTextColor(R.color.application_text_color_gray);
                        commonDialog.setOnOkListener(new CommonDialog.OnOkListener() {
                            @Override
                            public void onOk() {
                                //真正的删除操作
                                deletePersonProduct(listBean.getId());
                                commonDialog.dismiss();
                            }
                        });
                        commonDialog.show();
                    }
                });

            }
        };
        recycler.setAdapter(adapter);

    }

    private void initImmersionBar() {
        // Requests dark status-bar text and icons for this screen.
        ImmersionBar.with(this).statusBarDarkFont(true, 0.2f).init();
    }

    @Override
    public void initData() {
        // Starts the card request; rl_loading stays visible until it answers, whether with data or
        // an error.
        getPersonProduct();

        //请求分享链接
        getShareBillUrl();

        //下载头像，用来分享上
        if (!TextUtils.isEmpty(UserInfo.headImageUrl)){
            Glide.with(this)
                    .asBitmap()
                    .load(UserInfo.headImageUrl)
                    .into(new CustomTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                            // The loaded bitmap is kept in shareBitmap; onLoadCleared leaves the
                            // field unchanged.
                            shareBitmap = resource;
                        }

                        @Override
                        public void onLoadCleared(@Nullable Drawable placeholder) {

                        }
                    });

        }
    }

    private void getShareBillUrl() {
        RequestInter requestInter = new RequestInter(this);
        // Requests the share link for the user's card with no parameters; the answer is handled by
        // parseBillUrlData.
        String path = Constants.XINDAIKE_SHOW_BILL + "getShowBillShareUrl";
        requestInter.getData(path, false, null);
        requestInter.setRequestListener(new RequestInter.RequestListener() {
            @Override
            public void parseData(String results) {
                KLog.e(results);
                parseBillUrlData(results);
            }

            @Override
            public void parseErrorData(String error) {

            }

            @Override
            public void startLoading() {

            }
        });

    }

    /**
     * Stores the link locally and, when it is non-empty, also in UserInfo.personBillUrl; an
     * unsuccessful or empty answer leaves both unchanged.
     */
    private void parseBillUrlData(String results) {
        Gson gson = new Gson();
        PersonBillUrlBean personBillUrlBean = gson.fromJson(results, PersonBillUrlBean.class);
        if (personBillUrlBean.isSuccess()) {
            showBillShareUrl = personBillUrlBean.getData().getShowBillShareUrl();
            if (!TextUtils.isEmpty(showBillShareUrl)) {
                UserInfo.personBillUrl = showBillShareUrl;
            }
        }
    }

    /**
     * Fetches the whole card, meaning user details and the product list; it is called from
     * initData and again after every successful add, edit or delete.
     */
    private void getPersonProduct() {
        RequestInter inter = new RequestInter(this);
        String path = Constants.XINDAIKE_PERSON_CARD + "getPersonCardMyself";
        inter.getData(path, false, null);
        inter.setRequestListener(new RequestInter.RequestListener() {
            @Override
            public void parseData(String results) {
                //解析数据
                KLog.e(results);
                parsePersonCardData(results);
                // The spinner is hidden after parsing on success and also in parseErrorData, so it
                // never stays up after a reply.
                rl_loading.setVisibility(View.GONE);

            }

            @Override
            public void parseErrorData(String error) {
                rl_loading.setVisibility(View.GONE);

            }

            @Override
            public void startLoading() {

            }
        });

    }

    /**
     * 删除产品信息
     */
    private void deletePersonProduct(String id) {
        //请求删除
        RequestInter inter = new RequestInter(this);
        // Sends the id of the product to delete; on success the full card is reloaded, and on
        // failure nothing is shown.
        String path = Constants.XINDAIKE_PERSON_CARD + "deletePersonProduct";
        Map<String, String> params = new HashMap<>();
        params.put("id", id);
        inter.getData(path, false, params);
        inter.setRequestListener(new RequestInter.RequestListener() {
            @Override
            public void parseData(String results) {
                KLog.e(results);
                Gson gson = new Gson();
                CommonBean commonBean = gson.fromJson(results, CommonBean.class);
                if (commonBean.isSuccess()) {
                    getPersonProduct();
                }
            }

            @Override
            public void parseErrorData(String error) {

            }

            @Override
            public void startLoading() {

            }
        });
    }


    /**
     * Does nothing unless the response reports success; otherwise the screen keeps whatever it
     * showed before.
     */
    private void parsePersonCardData(String results) {
        Gson gson = new Gson();
        CardProductBean cardProductBean = gson.fromJson(results, CardProductBean.class);
        if (cardProductBean.isSuccess()) {
            CardProductBean.DataBean data = cardProductBean.getData();
            CardProductBean.DataBean.UserInformationBean userInformation = data.getUserInformation();
            productList = data.getPersonProductList();
            // Each text field is overwritten only by a non-empty value, so missing server fields
            // keep the layout's text or the last loaded value.
            if (userInformation != null) {
                String contactPerson = userInformation.getContactPerson();
                String contactPhone = userInformation.getContactPhone();
                String parentCompanyName = userInformation.getParentCompanyName();
                if (!TextUtils.isEmpty(contactPerson)) {
                    tv_name.setText(contactPerson);
                }
                if (!TextUtils.isEmpty(contactPhone)) {
                    tv_phone_num.setText(contactPhone);
                }
                if (!TextUtils.isEmpty(parentCompanyName)) {
                    tv_company_name.setText(parentCompanyName);
                }

            }
            // Skipped while finishing, since the response can arrive after finish() and the image
            // should not be loaded into a closing screen.
            if (!TextUtils.isEmpty(UserInfo.headImageUrl) && !isFinishing()) {
                Glide.with(this).load(Constants.XINDAIKE_COMMON_PART + UserInfo.headImageUrl).transform(new GlideCircleTransform(this)).into(iv_logo);
            }
            // An empty or missing product list hides the RecyclerView and shows the empty-state
            // panel, whose own add button then becomes the entry point.
            if ((productList != null && productList.size() > 0)) {
                recycler.setVisibility(View.VISIBLE);
                ll_empty_product.setVisibility(View.GONE);
                // The adapter now holds productList itself instead of datas, so later reloads
                // replace it with the newly parsed list.
                adapter.setNewInstance(productList);
            } else {
                recycler.setVisibility(View.GONE);
                ll_empty_product.setVisibility(View.VISIBLE);

            }

        }
    }

    @Override
    public void setListener() {
        // The same click handler serves every view; onClick tells them apart by view id.
        mIvBack.setOnClickListener(this);
        ll_more.setOnClickListener(this);
        iv_logo.setOnClickListener(this);
        tv_name.setOnClickListener(this);
        tv_phone_num.setOnClickListener(this);
        tv_company_name.setOnClickListener(this);
        tv_go_identify.setOnClickListener(this);
        tv_share_card.setOnClickListener(this);
        tv_add_product.setOnClickListener(this);
        tv_empty_add_product.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_back:
                finish();
                break;
            case R.id.ll_more:
                // Toggling keeps four things in step: the identify and change-logo controls, the
                // ll_more label, the footer, and the share button.
                if (isEdit) {
                    //切换为非编辑状态,改变文字,刷新adapter
                    tv_go_identify.setVisibility(View.INVISIBLE);
                    iv_change_logo.setVisibility(View.GONE);
                    tv_more.setText("编辑");
                    // notifyDataSetChanged only schedules a rebind for a later layout pass, so
                    // rows are redrawn after isEdit has been flipped below.
                    adapter.notifyDataSetChanged();
                    isEdit = false;

                    //移除尾部视图
                    adapter.removeAllFooterView();

                    //显示分享按钮
                    tv_share_card.setVisibility(View.VISIBLE);

                } else {
                    //切换为编辑状态,改变文字,刷新adapter
                    tv_go_identify.setVisibility(View.VISIBLE);
                    iv_change_logo.setVisibility(View.VISIBLE);
                    tv_more.setText("完成");
                    adapter.notifyDataSetChanged();
                    isEdit = true;

                    //加上尾部视图
                    adapter.removeAllFooterView();
                    adapter.addFooterView(viewFoot);

                    //隐藏分享按钮
                    tv_share_card.setVisibility(View.GONE);

                }
                break;
            case R.id.iv_logo:
            case R.id.tv_name:
            case R.id.tv_phone_num:
                if (isEdit) {
                    // Contact fields open the profile editor only in edit mode; in view mode the
                    // taps do nothing.
                    Intent intent = new Intent(MyBusinessCardActivity.this, UserInfoEditActivity.class);
                    startActivity(intent);
                }

                break;
            case R.id.tv_add_product:
            case R.id.tv_empty_add_product:
                // The add-product demo is shown only when the list is null or empty and the
                // "firstAddProduct" flag is still true; any other case opens the product form
                // directly.
                SharedPreferences sharedPreferences = getSharedPreferences("firstAddProduct", Context.MODE_PRIVATE);
                firstAdd = sharedPreferences.getBoolean("firstAddProduct", true);
                if (productList == null || productList.size() == 0) {
                    //正常添加，第一次有引导，其余直接添加,调用生成产品的接口
                    if (firstAdd) {
                        AddProductDemoDialog dialog = new AddProductDemoDialog(this);
                        dialog.setOnOkListener(new AddProductDemoDialog.OnOkListener() {
                            @Override
                            public void onOk() {
                                showAddProductDialog();
                            }
                        });
                        dialog.show();
                        // Unlike the apply-loan demo, this flag is cleared as soon as the demo is
                        // shown, whether or not the user confirms it.
                        SharedPreferences sharedPreferences1 = getSharedPreferences("firstAddProduct", Context.MODE_PRIVATE);
                        SharedPreferences.Editor edit = sharedPreferences1.edit();
                        edit.putBoolean("firstAddProduct", false);
                        edit.commit();
                    } else {
                        showAddProductDialog();
                    }
                } else {
                    showAddProductDialog();
                }

                break;
            case R.id.tv_company_name:
            case R.id.tv_go_identify:
                //在编辑下跳转
                if (isEdit) {
                    // Verification state: "-1" opens the verification flow, "0" shows a
                    // pending-state dialog, and any other value, null included, opens the
                    // completed view with that value passed as "userInformationId".
                    if ("-1".equals(UserInfo.userInformationStateId)) {
                        //待认证
                        Intent intent = new Intent(MyBusinessCardActivity.this, IdentifyManagerTwoActivity.class);
                        startActivity(intent);
                    } else if ("0".equals(UserInfo.userInformationStateId)) {

                        //认证中
                        final IdentifyStateDialog stateDialog = new IdentifyStateDialog(this);
                        stateDialog.setCanceledOnTouchOutside(true);
                        stateDialog.setOnOkListener(new IdentifyStateDialog.OnOkListener() {
                            @Override
                            public void onOk() {
                                stateDialog.dismiss();
                            }
                        });
                        stateDialog.show();

                    } else {
                        //认证已完成
                        Intent intent = new Intent(MyBusinessCardActivity.this, IdentifyManagerOverActivity.class);
                        intent.putExtra("userInformationId", UserInfo.userInformationStateId);
                        startActivity(intent);
                    }

                }
                break;
            case R.id.tv_share_card:

                // An empty link means getShareBillUrl has not succeeded yet, so the share dialog
                // is not offered.
                if (!TextUtils.isEmpty(showBillShareUrl)) {

                    ShareDialog shareDialog = new ShareDialog(this);
                    shareDialog.setCanceledOnTouchOutside(true);
                    shareDialog.setOnPayListener(new ShareDialog.OnPayListener() {
                        @Override
                        public void shareWX() {
                            //微信分享
                            shareToPlatform("WX");
                        }

                        @Override
                        public void shareWXFriend() {

                            //微信朋友圈
                            shareToPlatform("WXFriend");
                        }

                        @Override
                        public void shareQQ() {

                            //QQ分享
                            shareToPlatform("QQ");

                        }

                        @Override
                        public void shareQzone() {

                            //qq空间
                            shareToPlatform("QQZone");

                        }

                        @Override
                        public void onDismiss() {
                            shareDialog.dismiss();

                        }
                    });
                    shareDialog.show();
                } else {

                    Toast.makeText(MyBusinessCardActivity.this, "名片链接有误", Toast.LENGTH_SHORT).show();
                }

                break;

            default:
                break;
        }
    }

    /**
     * Fixed title and description used for every shared card link.
     */
    private String shareTitle = "您好，这是我的名片";
    private String shareDesc = "找我，借钱不求人！";
    private UMImage imagelocal;
    private UMImage imageurl;

    /**
     * 分享到指定平台
     */
    private void shareToPlatform(String platform) {
        //QQ/QQ空间
        if ("QQ".equals(platform) || "QQZone".equals(platform)) {
            // QQ and QQ Zone both depend on the QQ app being installed; any platform key other
            // than the four handled here does nothing.
            if (!UMShareAPI.get(this).isInstall(this, SHARE_MEDIA.QQ)) {
                Toast.makeText(this, "您未安装手机QQ，请安装！", Toast.LENGTH_SHORT).show();
            } else {
                UMWeb umWeb = new UMWeb(showBillShareUrl);
                umWeb.setTitle(shareTitle);//标题
                // The thumbnail is the user's avatar fetched from the server address when a head
                // image URL exists; otherwise it is the local icon from initView.
                if (!TextUtils.isEmpty(UserInfo.headImageUrl)) {
                    UMImage image = new UMImage(this, Constants.XINDAIKE_COMMON_PART + UserInfo.headImageUrl);//网络图片
                    image.compressStyle = UMImage.CompressStyle.SCALE;//大小压缩，默认为大小压缩，适合普通很大的图
                    // The second assignment replaces the first, so QUALITY is the compression
                    // style in effect.
                    image.compressStyle = UMImage.CompressStyle.QUALITY;//质量压缩，适合长图的分享
                    umWeb.setThumb(image);  //缩略图
                } else {
                    umWeb.setThumb(imagelocal);  //缩略图
                }
                umWeb.setDescription(shareDesc);//描述

                //QQ分享
                if ("QQ".equals(platform)) {
                    // The same web item goes to either SHARE_MEDIA.QQ or SHARE_MEDIA.QZONE, and
                    // both report back through shareListener.
                    new ShareAction(this).setPlatform(SHARE_MEDIA.QQ)
                            .withMedia(umWeb)
                            .setCallback(shareListener)
                            .share();
                }else{
                    new ShareAction(this).setPlatform(SHARE_MEDIA.QZONE)
                            .withMedia(umWeb)
                            .setCallback(shareListener)
                            .share();
                }


            }

        }
        //微信/微信朋友圈
        if ("WX".equals(platform) || "WXFriend".equals(platform)) {
            // The WeChat branch mirrors the QQ branch: it checks that the app is installed and
            // builds the same link, title, thumbnail and description.
            if (!UMShareAPI.get(this).isInstall(this, SHARE_MEDIA.WEIXIN)) {
                Toast.makeText(this, "您未安装微信，请安装！", Toast.LENGTH_SHORT).show();
            } else {
                //微信分享
                UMWeb umWeb = new UMWeb(showBillShareUrl);
                umWeb.setTitle(shareTitle);//标题
                if (!TextUtils.isEmpty(UserInfo.headImageUrl)) {
                    UMImage image = new UMImage(this, Constants.XINDAIKE_COMMON_PART + UserInfo.headImageUrl);//网络图片
                    image.compressStyle = UMImage.CompressStyle.SCALE;//大小压缩，默认为大小压缩，适合普通很大的图
                    image.compressStyle = UMImage.CompressStyle.QUALITY;//质量压缩，适合长图的分享
                    umWeb.setThumb(image);  //缩略图
                } else {
                    umWeb.setThumb(imagelocal);  //缩略图
                }
                umWeb.setDescription(shareDesc);//描述

                //微信
                if ("WX".equals(platform)) {
                    // "WX" goes to a WeChat chat and "WXFriend" to SHARE_MEDIA.WEIXIN_CIRCLE.
                    new ShareAction(this).setPlatform(SHARE_MEDIA.WEIXIN)
                            .withMedia(umWeb)
                            .setCallback(shareListener)
                            .share();
                }else {
                    //微信朋友圈
                    new ShareAction(this).setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE)
                            .withMedia(umWeb)
                            .setCallback(shareListener)
                            .share();
                }


            }

        }

    }

    /**
     * Shared callback for all four share targets; each outcome except onStart only shows a toast.
     */
    public UMShareListener shareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA share_media) {
        }

        @Override
        public void onResult(SHARE_MEDIA platform) {
            Toast.makeText(MyBusinessCardActivity.this, "成功了", Toast.LENGTH_LONG).show();
        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            Toast.makeText(MyBusinessCardActivity.this, "失败" + t.getMessage(), Toast.LENGTH_LONG).show();
        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {
            Toast.makeText(MyBusinessCardActivity.this, "取消了", Toast.LENGTH_LONG).show();

        }
    };

    /**
     * Opens an empty product form; saving it creates a new product because
     * updateOrCreatePersonProduct receives a null id.
     */
    private void showAddProductDialog() {
        final AddProductDialog productDialog = new AddProductDialog(this);
        productDialog.setOnOkListener(new AddProductDialog.OnOkListener() {
            @Override
            public void onOk(EditText editText, String title, String content) {
                KeyBoardUtils.closeKeybord(editText, MyBusinessCardActivity.this);
                //保存产品信息
                //首先格式化content
                content = content.replace("\r", "\\r\\n").replace("\n", "\\r\\n");
                // The line breaks in the content have already been turned into literal escape
                // pairs, the same encoding used when editing.
                updateOrCreatePersonProduct(null, title, content);


                productDialog.dismiss();
            }

            @Override
            public void onCancel(EditText editText) {
                KeyBoardUtils.closeKeybord(editText, MyBusinessCardActivity.this);
                productDialog.dismiss();
            }
        });
        productDialog.setCanceledOnTouchOutside(true);
        productDialog.show();
    }

    /**
     * 生成或者修改产品信息
     */
    private void updateOrCreatePersonProduct(final String id, String name, String description) {

        // While isLoading is true, the call ends here and no request is sent.
        if (isLoading) {
            Toast.makeText(this, "您操作太快了", Toast.LENGTH_SHORT).show();
            return;
        }
        //创建编辑产品
        RequestInter inter = new RequestInter(this);
        String path = Constants.XINDAIKE_PERSON_CARD + "updateOrCreatePersonProduct";
        Map<String, String> params = new HashMap<>();
        // A null id marks a new product and a non-null id an update; parseProductData relies on
        // the same distinction to choose its toast.
        params.put("id", id);
        params.put("name", name);
        params.put("description", description);

        // The body carries id, name and description as top-level fields and again as a nested
        // object under "map".
        JSONObject obj = new JSONObject(params);
        try {
            obj.put("map", params);
            inter.getDataByJson(path, false, obj);
            inter.setRequestListener(new RequestInter.RequestListener() {
                @Override
                public void parseData(String results) {
                    KLog.e(results);
                    // The id is passed along so the success toast can tell an edit from a
                    // creation.
                    parseProductData(id,results);
                }

                @Override
                public void parseErrorData(String error) {
                    Toast.makeText(MyBusinessCardActivity.this, "添加失败", Toast.LENGTH_SHORT).show();
                }

                @Override
                public void startLoading() {

                }
            });
        } catch (JSONException e) {
            // If building the JSON fails, no request is sent and the only trace is the printed
            // stack.
            e.printStackTrace();
        }

    }

    /**
     * Reads only the success flag of the reply; on success it reloads the whole card and shows a
     * toast, and on failure it stays silent.
     */
    private void parseProductData(String id, String results) {
        Gson gson = new Gson();
        boolean b = gson.fromJson(results, CommonBean.class).isSuccess();
        // Reset before the success check, so a failed reply also lets the next save go through.
        isLoading = false;
        if (b) {
            getPersonProduct();
            if (!TextUtils.isEmpty(id)) {
                Toast.makeText(this, "编辑产品成功", Toast.LENGTH_SHORT).show();
            } else {
                Toast.makeText(this, "添加产品成功", Toast.LENGTH_SHORT).show();

            }
        }
    }

}
