/*
 * Binds loan-list rows for a RecyclerView through the chad quick-adapter library's multi-item
 * adapter, choosing between two layouts by each entity's item type. convert sends each row to one
 * of two binders. Both binders cast the entity to HomeLoanBean.DataBean.PageDateBean.ListBean and
 * fill in text, badges and an order-state tag, with the look varied by the Helper context checks
 * (isQiangDDD, isQiangDDD2, isCrediteconomy, isXinDaiKe). Because holders are reused, each binder
 * sets text, backgrounds and visibility on every call and replaces the row click listener, so the
 * row opens the detail screen for its current item's id.
 */
package com.caldato.creditmanager.adapter;

import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.caldato.creditmanager.R;
import com.caldato.creditmanager.activity.OrderDetailsActivity;
import com.caldato.creditmanager.activity.OrderDetailsCzdActivity;
import com.caldato.creditmanager.bean.HomeLoanBean;
import com.caldato.creditmanager.utils.DateDistanceUtils;
import com.caldato.creditmanager.utils.Helper;
import com.caldato.creditmanager.utils.IdCardInfoUtils;
import com.caldato.creditmanager.utils.MoneyFormatUtil;
import com.caldato.creditmanager.utils.SpannableUtil;

/**
 * Implementing LoadMoreModule enables the library's load-more support for this adapter. The two
 * type constants below must match the values the entities return from getItemType.
 */
public class HomeLoanAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> implements LoadMoreModule {
    //正常贷款
    public static final int TYPE_NORMAL = 0;
    //车主贷
    public static final int TYPE_CZD = 1;

    /**
     * The caller supplies both layout ids: layId for TYPE_NORMAL rows and czdItemLayoutId for
     * TYPE_CZD rows. No data list is passed here.
     */
    public HomeLoanAdapter(int layId, int czdItemLayoutId) {
        addItemType(TYPE_NORMAL, layId);// 正常贷款
        addItemType(TYPE_CZD, czdItemLayoutId); // 车主贷
    }

    /**
     * Called by the library for each bound position. An entity whose type matches neither constant
     * falls through the switch, so the reused row is left as it was. Both cases assume the entity
     * is a ListBean, so any other MultiItemEntity class reporting one of these types fails the
     * cast with a ClassCastException.
     */
    @Override
    protected void convert(BaseViewHolder holder, MultiItemEntity multiItem) {
        switch (multiItem.getItemType()) {
            case TYPE_NORMAL:
                handleNormalItem(holder, (HomeLoanBean.DataBean.PageDateBean.ListBean) multiItem);
                break;
            case TYPE_CZD:
                handleCheZhuDaiItem(holder, (HomeLoanBean.DataBean.PageDateBean.ListBean) multiItem);
                break;
        }
    }

    /**
     * Binds a TYPE_CZD row: name, car-loan flag, relative update time, amount, car model, order
     * state, city and sale badges, plus a click that opens OrderDetailsCzdActivity.
     */
    private void handleCheZhuDaiItem(BaseViewHolder holder, HomeLoanBean.DataBean.PageDateBean.ListBean item) {

        holder.setText(R.id.tv_name, item.getName());
        item.getCar();
        // Only a car value of exactly 1 shows "车辆有贷款"; 0, -1 or any other value shows the other
        // text.
        holder.setText(R.id.tv_car_info, 1 == item.getCar() ? "车辆有贷款" : "车辆无贷款");
        holder.setText(R.id.tv_create_time, DateDistanceUtils.getDateDistance(item.getInfoUpdateTime()));
        holder.setGone(R.id.iv_tehui, !"newDiscount".equals(item.getSellPattern()));
        holder.setText(R.id.tv_loan_money, item.getMoney_description());

        // Under isQiangDDD the amount is rebuilt as a span so that only its last character takes
        // #363636. For example, "5万" has length 2, giving the range 1 to 2. The empty check keeps
        // the start index from becoming -1.
        if (Helper.isQiangDDD(getContext())) {
            if (!TextUtils.isEmpty(item.getMoney_description())) {
                new SpannableUtil.Builder(getContext(), (TextView) holder.getView(R.id.tv_loan_money), item.getMoney_description()).builder().setTextColor(item.getMoney_description().length() - 1, item.getMoney_description().length(), Color.parseColor("#363636")).show();
            }
        }
        // Same span as above but with #deb367. If both checks hold, this one runs second and its
        // color is the one left.
        if (Helper.isQiangDDD2(getContext())) {
            if (!TextUtils.isEmpty(item.getMoney_description())) {
                new SpannableUtil.Builder(getContext(), (TextView) holder.getView(R.id.tv_loan_money), item.getMoney_description()).builder().setTextColor(item.getMoney_description().length() - 1, item.getMoney_description().length(), Color.parseColor("#deb367")).show();
            }
        }
        // In this row type the dead-line field shows the car model, cut by Helper.subString with 0
        // and 5, rather than a loan term.
        holder.setText(R.id.tv_dead_line, Helper.subString(item.getCarModel(), 0, 5));
        // Sets the tag showing whether the order can still be taken. Under isCrediteconomy it is
        // an image background with empty text; otherwise it is a drawable chosen by isXinDaiKe
        // plus a text label. The isQiangDDD2 check runs afterwards and overwrites both background
        // and text, so it wins when more than one check is true.
        if (item.isCanBuy()) {
            if (Helper.isCrediteconomy(getContext())) {
                holder.setBackgroundResource(R.id.tv_order_state, R.mipmap.icon_cc_keqiangdan);
                holder.setText(R.id.tv_order_state, "");
            } else {
                holder.setBackgroundResource(R.id.tv_order_state, Helper.isXinDaiKe(getContext()) ? R.drawable.can_get_oder_bg_ke : R.drawable.can_get_oder_bg);
                holder.setText(R.id.tv_order_state, "可对接");
            }
            if (Helper.isQiangDDD2(getContext())) {
                holder.setBackgroundResource(R.id.tv_order_state, R.drawable.can_get_oder_bg_qddd2);
                holder.setText(R.id.tv_order_state, "可对接");
            }
        } else {
            if (Helper.isCrediteconomy(getContext())) {
                holder.setBackgroundResource(R.id.tv_order_state, R.mipmap.icon_cc_yiqiangdan);
                holder.setText(R.id.tv_order_state, "");
            } else {

                holder.setBackgroundResource(R.id.tv_order_state, Helper.isXinDaiKe(getContext()) ? R.drawable.can_not_get_oder_bg_ke : R.drawable.can_not_get_oder_bg);
                holder.setText(R.id.tv_order_state, "已接单");
            }
            if (Helper.isQiangDDD2(getContext())) {
                holder.setBackgroundResource(R.id.tv_order_state, R.drawable.can_not_get_oder_bg_qddd2);
                holder.setText(R.id.tv_order_state, "已接单");
            }
        }
        holder.setText(R.id.tv_address, item.getWork_city_name());
        // The id is captured for the listener. Setting a fresh listener on every bind keeps a
        // reused row from opening an earlier item's details.
        String id = item.getId();
        holder.getView(R.id.ll_content).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getContext(), OrderDetailsCzdActivity.class);
                intent.putExtra("id", id);
                getContext().startActivity(intent);
            }
        });
        // Discount values 1 to 9 each pick a badge image. Any other value sets nothing, so the
        // reused view keeps its previous background; this only shows if the badge is made visible.
        final String sellPattern = item.getSellPattern();
        int discount = item.getDiscount();
        if (discount == 1) {
            holder.getView(R.id.iv_sale).setBackgroundResource(R.drawable.icon_one_sale);
        } else if (discount == 2) {
            holder.getView(R.id.iv_sale).setBackgroundResource(R.drawable.icon_two_sale);
        } else if (discount == 3) {
            holder.getView(R.id.iv_sale).setBackgroundResource(R.drawable.icon_three_sale);
        } else if (discount == 4) {
            holder.getView(R.id.iv_sale).setBackgroundResource(R.drawable.icon_fore_sale);
        } else if (discount == 5) {
            holder.getView(R.id.iv_sale).setBackgroundResource(R.drawable.icon_five_sale);
        } else if (discount == 6) {
            holder.getView(R.id.iv_sale).setBackgroundResource(R.drawable.icon_six_sale);
        } else if (discount == 7) {
            holder.getView(R.id.iv_sale).setBackgroundResource(R.drawable.icon_seven_sale);
        } else if (discount == 8) {
            holder.getView(R.id.iv_sale).setBackgroundResource(R.drawable.icon_eight_sale);
        } else if (discount == 9) {
            holder.getView(R.id.iv_sale).setBackgroundResource(R.drawable.icon_nine_sale);
        }
        // iv_sale is hidden first so that only the "discount" branch below can make it visible.
        holder.getView(R.id.iv_sale).setVisibility(View.GONE);

        // sellPattern picks the badge: "discount" shows the numbered sale image, "newDiscount"
        // shows iv_tehui, and "preferential", null or anything else hides both. Putting the
        // literal first sends a null sellPattern to the else branch instead of throwing.
        if ("preferential".equals(sellPattern)) {
            holder.getView(R.id.iv_sale).setVisibility(View.GONE);
            holder.getView(R.id.iv_tehui).setVisibility(View.GONE);
        } else if ("discount".equals(sellPattern)) {
            holder.getView(R.id.iv_sale).setVisibility(View.VISIBLE);
            holder.getView(R.id.iv_tehui).setVisibility(View.GONE);
        } else if ("newDiscount".equals(sellPattern)) {
            holder.getView(R.id.iv_sale).setVisibility(View.GONE);
            holder.getView(R.id.iv_tehui).setVisibility(View.VISIBLE);
        } else {
            holder.getView(R.id.iv_sale).setVisibility(View.GONE);
            holder.getView(R.id.iv_tehui).setVisibility(View.GONE);
        }
    }

    /**
     * Binds a TYPE_NORMAL row. It fills the amount and term (with an optionally colored suffix),
     * sale badges, order state, city, purpose, age, profession-based income and four asset tags,
     * and sets a click to OrderDetailsActivity. Last, it sets group visibility from the tag states
     * set earlier.
     */
    private void handleNormalItem(BaseViewHolder holder, HomeLoanBean.DataBean.PageDateBean.ListBean item) {
        holder.setText(R.id.tv_name, item.getName());
        holder.setText(R.id.tv_create_time, DateDistanceUtils.getDateDistance(item.getInfoUpdateTime()));
        holder.setText(R.id.tv_loan_money, item.getMoney_description());
        if (Helper.isQiangDDD(getContext())) {
            if (!TextUtils.isEmpty(item.getMoney_description())) {
                new SpannableUtil.Builder(getContext(), (TextView) holder.getView(R.id.tv_loan_money), item.getMoney_description()).builder().setTextColor(item.getMoney_description().length() - 1, item.getMoney_description().length(), Color.parseColor("#363636")).show();
            }
        }
        if (Helper.isQiangDDD2(getContext())) {
            if (!TextUtils.isEmpty(item.getMoney_description())) {
                new SpannableUtil.Builder(getContext(), (TextView) holder.getView(R.id.tv_loan_money), item.getMoney_description()).builder().setTextColor(item.getMoney_description().length() - 1, item.getMoney_description().length(), Color.parseColor("#deb367")).show();
            }
        }
        holder.setText(R.id.tv_dead_line, item.getLimit_description());
        // Under isQiangDDD the term's suffix is colored. The range covers the last two characters
        // when the text contains "个月" and the last one otherwise. For example, "12个月" has length
        // 4, giving 2 to 4, and "3年" gives 1 to 2.
        if (Helper.isQiangDDD(getContext())) {
            if (!TextUtils.isEmpty(item.getLimit_description())) {
                boolean contains = item.getLimit_description().contains("年");
                int length = 1;
                boolean contains1 = item.getLimit_description().contains("个月");
                if (contains1) {
                    length = 2;
                }
                new SpannableUtil.Builder(getContext(), (TextView) holder.getView(R.id.tv_dead_line), item.getLimit_description()).builder().setTextColor(item.getLimit_description().length() - length, item.getLimit_description().length(), Color.parseColor("#363636")).show();
            }
        }
        // Same suffix rule with #deb367. It runs after the isQiangDDD span, so its color is the
        // one left when both checks hold.
        if (Helper.isQiangDDD2(getContext())) {
            if (!TextUtils.isEmpty(item.getLimit_description())) {
                boolean contains = item.getLimit_description().contains("年");
                int length = 1;
                boolean contains1 = item.getLimit_description().contains("个月");
                if (contains1) {
                    length = 2;
                }
                new SpannableUtil.Builder(getContext(), (TextView) holder.getView(R.id.tv_dead_line), item.getLimit_description()).builder().setTextColor(item.getLimit_description().length() - length, item.getLimit_description().length(), Color.parseColor("#deb367")).show();
            }
        }

        final String sellPattern = item.getSellPattern();
        int discount = item.getDiscount();
        if (discount == 1) {
            holder.getView(R.id.iv_sale).setBackgroundResource(R.drawable.icon_one_sale);
        } else if (discount == 2) {
            holder.getView(R.id.iv_sale).setBackgroundResource(R.drawable.icon_two_sale);
        } else if (discount == 3) {
            holder.getView(R.id.iv_sale).setBackgroundResource(R.drawable.icon_three_sale);
        } else if (discount == 4) {
            holder.getView(R.id.iv_sale).setBackgroundResource(R.drawable.icon_fore_sale);
        } else if (discount == 5) {
            holder.getView(R.id.iv_sale).setBackgroundResource(R.drawable.icon_five_sale);
        } else if (discount == 6) {
            holder.getView(R.id.iv_sale).setBackgroundResource(R.drawable.icon_six_sale);
        } else if (discount == 7) {
            holder.getView(R.id.iv_sale).setBackgroundResource(R.drawable.icon_seven_sale);
        } else if (discount == 8) {
            holder.getView(R.id.iv_sale).setBackgroundResource(R.drawable.icon_eight_sale);
        } else if (discount == 9) {
            holder.getView(R.id.iv_sale).setBackgroundResource(R.drawable.icon_nine_sale);
        }
        // Reset so that only the "discount" branch shows iv_sale. This row type also toggles
        // iv_second_order_target, which only "preferential" makes visible.
        holder.getView(R.id.iv_sale).setVisibility(View.GONE);

        if ("preferential".equals(sellPattern)) {
            holder.getView(R.id.iv_sale).setVisibility(View.GONE);
            holder.getView(R.id.iv_second_order_target).setVisibility(View.VISIBLE);
            holder.getView(R.id.iv_tehui).setVisibility(View.GONE);
        } else if ("discount".equals(sellPattern)) {
            holder.getView(R.id.iv_second_order_target).setVisibility(View.GONE);
            holder.getView(R.id.iv_sale).setVisibility(View.VISIBLE);
            holder.getView(R.id.iv_tehui).setVisibility(View.GONE);
        } else if ("newDiscount".equals(sellPattern)) {
            holder.getView(R.id.iv_second_order_target).setVisibility(View.GONE);
            holder.getView(R.id.iv_sale).setVisibility(View.GONE);
            holder.getView(R.id.iv_tehui).setVisibility(View.VISIBLE);
        } else {
            holder.getView(R.id.iv_second_order_target).setVisibility(View.GONE);
            holder.getView(R.id.iv_sale).setVisibility(View.GONE);
            holder.getView(R.id.iv_tehui).setVisibility(View.GONE);
        }
        // Same order-state rules as the car-owner row: an isCrediteconomy image, or an
        // isXinDaiKe-dependent drawable with text, then isQiangDDD2 overrides both.
        if (item.isCanBuy()) {
            if (Helper.isCrediteconomy(getContext())) {
                holder.setBackgroundResource(R.id.tv_order_state, R.mipmap.icon_cc_keqiangdan);
                holder.setText(R.id.tv_order_state, "");
            } else {
                holder.setBackgroundResource(R.id.tv_order_state, Helper.isXinDaiKe(getContext()) ? R.drawable.can_get_oder_bg_ke : R.drawable.can_get_oder_bg);
                holder.setText(R.id.tv_order_state, "可对接");
            }
            if (Helper.isQiangDDD2(getContext())) {
                holder.setBackgroundResource(R.id.tv_order_state, R.drawable.can_get_oder_bg_qddd2);
                holder.setText(R.id.tv_order_state, "可对接");
            }
        } else {
            if (Helper.isCrediteconomy(getContext())) {
                holder.setBackgroundResource(R.id.tv_order_state, R.mipmap.icon_cc_yiqiangdan);
                holder.setText(R.id.tv_order_state, "");
            } else {
                holder.setBackgroundResource(R.id.tv_order_state, Helper.isXinDaiKe(getContext()) ? R.drawable.can_not_get_oder_bg_ke : R.drawable.can_not_get_oder_bg);
                holder.setText(R.id.tv_order_state, "已接单");
            }
            if (Helper.isQiangDDD2(getContext())) {
                holder.setBackgroundResource(R.id.tv_order_state, R.drawable.can_not_get_oder_bg_qddd2);
                holder.setText(R.id.tv_order_state, "已接单");
            }
        }
        holder.setText(R.id.tv_address, item.getWork_city_name());
        holder.setText(R.id.tv_loan_type, item.getPurpose_description());
        // The item's own age wins unless it is empty or "0". Otherwise the age derived from the id
        // card is used when positive: item age "0" with a card age of 32 shows "32岁". When neither
        // gives a value, the view is hidden.
        IdCardInfoUtils idCardInfoUtils = new IdCardInfoUtils(item.getId_card());
        String age = item.getAge();
        // Made visible before the branches because a reused row may have had it hidden.
        holder.getView(R.id.tv_years).setVisibility(View.VISIBLE);
        if (!TextUtils.isEmpty(age) && !"0".equals(age)) {
            holder.setText(R.id.tv_years, age + "岁");
        } else if (idCardInfoUtils.getAge() > 0) {
            holder.setText(R.id.tv_years, idCardInfoUtils.getAge() + "岁");
        } else {
            holder.getView(R.id.tv_years).setVisibility(View.GONE);
        }
        holder.setText(R.id.tv_work_type, item.getProfession_description());
        // The income line and its divider are reset to visible. The text depends on an exact match
        // of the profession description; a description matching none of the five literals sets no
        // text here.
        holder.getView(R.id.tv_month_money).setVisibility(View.VISIBLE);
        holder.getView(R.id.view_line).setVisibility(View.VISIBLE);
        if ("上班族".equals(item.getProfession_description())) {
            if (!TextUtils.isEmpty(item.getSb_income_description())) {
                holder.setText(R.id.tv_month_money, "月收入" + item.getSb_income_description());
            } else {
                holder.setText(R.id.tv_month_money, "月收入无");
            }
        } else if ("个体户".equals(item.getProfession_description())) {
            if (!TextUtils.isEmpty(item.getGt_income_description())) {
                holder.setText(R.id.tv_month_money, "月经营收入" + item.getGt_income_description());
            } else {
                holder.setText(R.id.tv_month_money, "月经营收入无");
            }
        } else if ("电商主".equals(item.getProfession_description())) {
            if (!TextUtils.isEmpty(item.getDs_income_description())) {
                holder.setText(R.id.tv_month_money, "月流水" + item.getDs_income_description());
            } else {
                holder.setText(R.id.tv_month_money, "月流水无");
            }

        } else if ("自由职业者".equals(item.getProfession_description())) {
            if (!TextUtils.isEmpty(item.getZy_income_description())) {
                holder.setText(R.id.tv_month_money, "月收入" + item.getZy_income_description());
            } else {
                holder.setText(R.id.tv_month_money, "月收入");
            }
        } else if ("企业主".equals(item.getProfession_description())) {
            // For "企业主" the private and public amounts are summed: 30000 + 20000 gives 50000,
            // which MoneyFormatUtil.fomart formats. A zero sum hides both the income text and its
            // divider.
            long qyMonths = item.getQy_income_private() + item.getQy_income_public();
            holder.getView(R.id.tv_month_money).setVisibility(qyMonths == 0 ? View.GONE : View.VISIBLE);
            holder.getView(R.id.view_line).setVisibility(qyMonths == 0 ? View.GONE : View.VISIBLE);
            holder.setText(R.id.tv_month_money, "月流水" + MoneyFormatUtil.fomart(qyMonths));
        }
        // Each asset tag follows one pattern, with its views first reset to visible because
        // holders are reused. A value of 0 or -1 means none: a description of "未填写" then hides the
        // tag and its divider, and otherwise the "无" text shows, except under isQiangDDD where the
        // tag is hidden. Any other value shows the "有" text, replaced by a shorter label under
        // isQiangDDD.
        holder.getView(R.id.tv_credit_card_money).setVisibility(View.VISIBLE);
        holder.getView(R.id.v_credit_card_money).setVisibility(View.VISIBLE);
        if (item.getCredit_card() == 0 || item.getCredit_card() == -1) {
            if ("未填写".equals(item.getCredit_card_description())) {
                holder.getView(R.id.tv_credit_card_money).setVisibility(View.GONE);
                holder.getView(R.id.v_credit_card_money).setVisibility(View.GONE);
            } else {
                holder.setText(R.id.tv_credit_card_money, "无信用卡");
                if (Helper.isQiangDDD(getContext())) {
                    holder.getView(R.id.tv_credit_card_money).setVisibility(View.GONE);
                }
            }
        } else {
            holder.setText(R.id.tv_credit_card_money, "有信用卡");
            if (Helper.isQiangDDD(getContext())) {
                holder.getView(R.id.tv_credit_card_money).setVisibility(View.VISIBLE);
                holder.setText(R.id.tv_credit_card_money, "信用卡");
            }
        }
        // The social-security tag follows the same rules as the credit-card tag above.
        holder.getView(R.id.tv_security).setVisibility(View.VISIBLE);
        holder.getView(R.id.v_security).setVisibility(View.VISIBLE);
        if (item.getSb_security() == 0 || item.getSb_security() == -1) {
            if ("未填写".equals(item.getSb_security_description())) {
                holder.getView(R.id.tv_security).setVisibility(View.GONE);
                holder.getView(R.id.v_security).setVisibility(View.GONE);
            } else {
                holder.setText(R.id.tv_security, "无社保");
                if (Helper.isQiangDDD(getContext())) {
                    holder.getView(R.id.tv_security).setVisibility(View.GONE);
                }
            }
        } else {
            holder.setText(R.id.tv_security, "有社保");
            if (Helper.isQiangDDD(getContext())) {
                holder.getView(R.id.tv_security).setVisibility(View.VISIBLE);
                holder.setText(R.id.tv_security, "社保");
            }
        }
        // The car tag follows the same rules as the credit-card tag.
        holder.getView(R.id.tv_cart_asset).setVisibility(View.VISIBLE);
        holder.getView(R.id.v_cart_asset).setVisibility(View.VISIBLE);
        if (item.getCar() == 0 || item.getCar() == -1) {
            if ("未填写".equals(item.getCar_description())) {
                holder.getView(R.id.tv_cart_asset).setVisibility(View.GONE);
                holder.getView(R.id.v_cart_asset).setVisibility(View.GONE);
            } else {
                holder.setText(R.id.tv_cart_asset, "无车产");
                if (Helper.isQiangDDD(getContext())) {
                    holder.getView(R.id.tv_cart_asset).setVisibility(View.GONE);
                }
            }
        } else {
            holder.setText(R.id.tv_cart_asset, "有车产");
            if (Helper.isQiangDDD(getContext())) {
                holder.getView(R.id.tv_cart_asset).setVisibility(View.VISIBLE);
                holder.setText(R.id.tv_cart_asset, "车");
            }
        }
        // The house tag follows the same rules but has no divider view to toggle.
        holder.getView(R.id.tv_house_asset).setVisibility(View.VISIBLE);
        if (item.getHouse() == 0 || item.getHouse() == -1) {
            if ("未填写".equals(item.getHouse_description())) {
                holder.getView(R.id.tv_house_asset).setVisibility(View.GONE);
            } else {
                holder.setText(R.id.tv_house_asset, "无房产");
                if (Helper.isQiangDDD(getContext())) {
                    holder.getView(R.id.tv_house_asset).setVisibility(View.GONE);
                }
            }
        } else {
            holder.setText(R.id.tv_house_asset, "有房产");
            if (Helper.isQiangDDD(getContext())) {
                holder.getView(R.id.tv_house_asset).setVisibility(View.VISIBLE);
                holder.setText(R.id.tv_house_asset, "房");
            }
        }

        // Captured as final so the anonymous listener can pass it as the "id" extra to
        // OrderDetailsActivity.
        final String id = item.getId();
        holder.getView(R.id.ll_content).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getContext(), OrderDetailsActivity.class);
                intent.putExtra("id", id);
                getContext().startActivity(intent);
            }
        });
        // Outside isQiangDDD, the whole asset group is hidden only when all four descriptions are
        // exactly "未填写". The wld row is hidden when wld_money is zero or negative.
        if (!Helper.isQiangDDD(getContext())) {
            if ("未填写".equals(item.getCredit_card_description())
                    && "未填写".equals(item.getSb_security_description())
                    && "未填写".equals(item.getCar_description())
                    && "未填写".equals(item.getHouse_description())
            ) {
                holder.getView(R.id.ll_assets_target).setVisibility(View.GONE);
            } else {
                holder.getView(R.id.ll_assets_target).setVisibility(View.VISIBLE);
            }
            if (item.getWld_money() <= 0) {
                holder.getView(R.id.ll_wld_money).setVisibility(View.GONE);
            } else {
                holder.getView(R.id.ll_wld_money).setVisibility(View.VISIBLE);
            }
        } else {
            // Under isQiangDDD, wld_money toggles only the single tv_wld tag.
            if (item.getWld_money() <= 0) {
                holder.getView(R.id.tv_wld).setVisibility(View.GONE);
            } else {
                holder.getView(R.id.tv_wld).setVisibility(View.VISIBLE);
            }
            // Reads the visibility set above, so it must stay after the four asset blocks and the
            // tv_wld toggle. tv_label_you is hidden only when all five tags are GONE.
            if (holder.getView(R.id.tv_wld).getVisibility() == View.GONE
                    && holder.getView(R.id.tv_credit_card_money).getVisibility() == View.GONE
                    && holder.getView(R.id.tv_security).getVisibility() == View.GONE
                    && holder.getView(R.id.tv_cart_asset).getVisibility() == View.GONE
                    && holder.getView(R.id.tv_house_asset).getVisibility() == View.GONE
            ) {
                // findViewById returns null when the inflated layout has no tv_label_you, so the
                // check limits the change to layouts that contain it.
                if (holder.itemView.findViewById(R.id.tv_label_you) != null) {
                    holder.getView(R.id.tv_label_you).setVisibility(View.GONE);
                }
            } else {
                if (holder.itemView.findViewById(R.id.tv_label_you) != null) {
                    holder.getView(R.id.tv_label_you).setVisibility(View.VISIBLE);
                }
            }
        }
    }
}
