/*
 * Shows one customer's full profile in a RecyclerView card: photos, ID card facts, income,
 * profession, assets and insurance. The adapter gives each position the single TITLE view type,
 * builds a TitleViewHolder, and binds list item by position through TitleViewHolder.setData.
 * setData fills every section from one ItemBean, and then attaches click listeners that collapse
 * or expand the profession, house, car and insurance detail blocks. The open or closed state of
 * those blocks is kept in four boolean fields on the adapter, not on the holder, so all holders
 * share it. Each toggle also turns its arrow icon through arrowAnimation.
 */
package com.caldato.creditmanager.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.caldato.creditmanager.R;
import com.caldato.creditmanager.bean.CustomerDetailsBean;
import com.caldato.creditmanager.common.Constants;
import com.caldato.creditmanager.utils.Helper;
import com.caldato.creditmanager.utils.IdCardInfoUtils;
import com.caldato.creditmanager.utils.MoneyFormatUtil;
import com.caldato.creditmanager.utils.klog.KLog;
import com.caldato.creditmanager.view.NineGrid.ImageInfo;
import com.caldato.creditmanager.view.NineGrid.NineGridView;
import com.caldato.creditmanager.view.NineGrid.preview.NineGridViewClickAdapter;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * <p>
 * 客户详情adapter
 */
public class DetailsInfoAdapter extends RecyclerView.Adapter {

    /**
     * Holds the caller's list reference, so changes the caller makes to it show up in getItemCount
     * and onBindViewHolder, which reads position i as list.get(i).
     */
    private List<CustomerDetailsBean.DataBean.ItemBean> list;

    /**
     * Used to inflate the row layout and to build the NineGridViewClickAdapter for the photo grid.
     */
    private Context mContext;

    /**
     * The only view type this adapter creates; onCreateViewHolder returns a holder for this value
     * alone.
     */
    private static final int TITLE = 0;

    /**
     * Last type handed out by getItemViewType; it starts as TITLE and is only ever assigned TITLE.
     */
    private int currentType = TITLE;

    /**
     * Stores both arguments as given; a null list yields zero items rather than an exception.
     */
    public DetailsInfoAdapter(Context mContext, List<CustomerDetailsBean.DataBean.ItemBean> list) {
        this.mContext = mContext;
        this.list = list;
    }

    /**
     * Inflates the customer details layout for TITLE, and returns null for any other view type.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TITLE) {
            // No parent is passed to View.inflate, so the layout_ attributes on the inflated root
            // have no parent to build LayoutParams from.
            View view = View.inflate(mContext, R.layout.customer_details_info_fragment_layout, null);
            return new TitleViewHolder(view);
        }
        return null;
    }

    /**
     * The cast relies on getItemViewType returning TITLE, which makes every holder here a
     * TitleViewHolder built by onCreateViewHolder.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (getItemViewType(position) == TITLE) {
            ((TitleViewHolder) holder).setData(list.get(position));
        }
    }

    /**
     * Returns 0 for a null list, so RecyclerView never calls onBindViewHolder in that case.
     */
    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    /**
     * Every position returns TITLE: position 0 sets currentType to TITLE, and every other position
     * returns currentType, which holds nothing else.
     */
    @Override
    public int getItemViewType(int position) {
        if (position == 0) {
            currentType = TITLE;
        }
        return currentType;
    }

    /**
     * 用来处理箭头的动画效果
     *
     * @param view
     * @param fromDegrees
     * @param toDegrees
     */
    private void arrowAnimation(ImageView view, float fromDegrees, float toDegrees) {
        // Pivots at 0.5 of the view's own width and height, so the arrow spins about its centre.
        RotateAnimation ra = new RotateAnimation(fromDegrees, toDegrees, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        ra.setDuration(500);
        // Keeps the final angle after the 500 ms run; without it the arrow would snap back to its
        // drawable's original angle.
        ra.setFillAfter(true);
        view.startAnimation(ra);
    }
    /**
     * Open state of the profession, house, car and insurance blocks, shared by every holder. All
     * start true because setData leaves those blocks visible, so the first click on each header
     * collapses it.
     */
    private boolean professionShow = true;
    private boolean houseShow = true;
    private boolean cartShow = true;
    private boolean safeShow = true;

    /**
     * Looks up all views of the customer details layout once, and fills them for one ItemBean in
     * setData. Each ll_ field is a container that is shown or hidden as a whole, and each tv_
     * field is the text inside it.
     */
    class TitleViewHolder extends RecyclerView.ViewHolder {

        LinearLayout ll_imgs;
        TextView tv_no_images;
        NineGridView nine_grid_images;

        TextView tv_id_card, tv_sex, tv_birth_day, tv_address, tv_personal_income_type, tv_month_income;
        TextView tv_profession_type;
        ImageView iv_profession_type;
        View v_profession_line;
        TextView tv_security, tv_public_funds, tv_credit_money, tv_wld_money;

        TextView tv_house_asset;
        ImageView iv_house_asset;
        TextView tv_cart_asset;
        ImageView iv_cart_asset;
        TextView tv_personal_safe;
        ImageView iv_personal_safe;
        //房产信息
        LinearLayout ll_house_info;
        TextView tv_house_value, tv_house_age, tv_house_type;
        //车辆信息
        LinearLayout ll_cart_info;
        TextView tv_cart_value;
        //个人保障信息
        LinearLayout ll_safe_info;
        TextView tv_safe_com, tv_safe_value, tv_education_degree;

        //上班族
        LinearLayout ll_sbz;
        TextView tv_sbz_com_type, tv_sbz_com_name, tv_sbz_month_income, tv_sbz_salary_type, tv_sbz_work_years;
        /**
         * Row containers for the office worker section; setData hides a row when its value is
         * empty.
         */
        private LinearLayout ll_sbz_com_type, ll_sbz_com_name, ll_sbz_month_income, ll_sbz_salary_type, ll_sbz_work_years;

        //个体户
        LinearLayout ll_gth;
        TextView tv_gth_com_city, tv_gth_operate_time, tv_ght_business_licence, tv_gth_have_pos, tv_gth_pos_order;
        private LinearLayout ll_gth_com_city, ll_gth_operate_time, ll_ght_business_licence, ll_gth_have_pos, ll_gth_pos_order;
        //电商主
        LinearLayout ll_dsz;
        TextView tv_ds_platform, tv_dsz_month_income, tv_dsz_operate_years, tv_dsz_business_licence;
        private LinearLayout ll_ds_platform, ll_dsz_month_income, ll_dsz_operate_years, ll_dsz_business_licence;
        //自由职业者
        LinearLayout ll_zyzy;
        TextView tv_zyzy_month_income;
        /**
         * Car model row, shown only when the bean's car model string is non-empty.
         */
        View rl_car_model;

        //企业主
        LinearLayout ll_qyz;
        TextView tv_qyz_city, tv_qyz_com_type, tv_public_month_income, tv_private_month_income, tv_qyz_operate_years, tv_qyz_have_business_licence;
        private LinearLayout ll_qyz_city, ll_qyz_com_type, ll_public_month_income, ll_private_month_income, ll_qyz_operate_years, ll_qyz_have_business_licence;
        /**
         * Shows the car model text inside rl_car_model, despite the field's name.
         */
        TextView tvCarNumber;

        /**
         * Every lookup casts to the view class it expects, so the layout must declare each id with
         * that type or construction fails with ClassCastException.
         */
        public TitleViewHolder(View view) {
            super(view);
            ll_imgs = (LinearLayout) view.findViewById(R.id.ll_imgs);
            tv_no_images = (TextView) view.findViewById(R.id.tv_no_images);
            nine_grid_images = (NineGridView) view.findViewById(R.id.nine_grid_images);

            tv_id_card = (TextView) view.findViewById(R.id.tv_id_card);
            tv_sex = (TextView) view.findViewById(R.id.tv_sex);
            tv_birth_day = (TextView) view.findViewById(R.id.tv_birth_day);
            tv_address = (TextView) view.findViewById(R.id.tv_address);
            tv_personal_income_type = (TextView) view.findViewById(R.id.tv_personal_income_type);
            tv_month_income = (TextView) view.findViewById(R.id.tv_month_income);
            tv_profession_type = (TextView) view.findViewById(R.id.tv_profession_type);
            iv_profession_type = (ImageView) view.findViewById(R.id.iv_profession_type);
            v_profession_line = view.findViewById(R.id.v_profession_line);

            tv_security = (TextView) view.findViewById(R.id.tv_security);
            tv_public_funds = (TextView) view.findViewById(R.id.tv_public_funds);
            tv_credit_money = (TextView) view.findViewById(R.id.tv_credit_money);
            tv_wld_money = (TextView) view.findViewById(R.id.tv_wld_money);

            tv_house_asset = (TextView) view.findViewById(R.id.tv_house_asset);//房产
            iv_house_asset = (ImageView) view.findViewById(R.id.iv_house_asset);
            tv_cart_asset = (TextView) view.findViewById(R.id.tv_cart_asset);//车辆
            iv_cart_asset = (ImageView) view.findViewById(R.id.iv_cart_asset);
            tv_personal_safe = (TextView) view.findViewById(R.id.tv_personal_safe);
            iv_personal_safe = (ImageView) view.findViewById(R.id.iv_personal_safe);
            //房产
            ll_house_info = (LinearLayout) view.findViewById(R.id.ll_house_info);
            tv_house_value = (TextView) view.findViewById(R.id.tv_house_value);
            tv_house_age = (TextView) view.findViewById(R.id.tv_house_age);
            tv_house_type = (TextView) view.findViewById(R.id.tv_house_type);
            //车辆
            ll_cart_info = (LinearLayout) view.findViewById(R.id.ll_cart_info);
            tv_cart_value = (TextView) view.findViewById(R.id.tv_cart_value);
            //个人保障
            ll_safe_info = (LinearLayout) view.findViewById(R.id.ll_safe_info);
            tv_safe_com = (TextView) view.findViewById(R.id.tv_safe_com);
            tv_safe_value = (TextView) view.findViewById(R.id.tv_safe_value);
            tv_education_degree = (TextView) view.findViewById(R.id.tv_education_degree);

            ll_sbz = (LinearLayout) view.findViewById(R.id.ll_sbz);
            tv_sbz_com_type = (TextView) view.findViewById(R.id.tv_sbz_com_type);
            tv_sbz_com_name = (TextView) view.findViewById(R.id.tv_sbz_com_name);
            tv_sbz_month_income = (TextView) view.findViewById(R.id.tv_sbz_month_income);
            tv_sbz_salary_type = (TextView) view.findViewById(R.id.tv_sbz_salary_type);
            tv_sbz_work_years = (TextView) view.findViewById(R.id.tv_sbz_work_years);
            ll_sbz_com_type = (LinearLayout) view.findViewById(R.id.ll_sbz_com_type);
            ll_sbz_com_name = (LinearLayout) view.findViewById(R.id.ll_sbz_com_name);
            ll_sbz_month_income = (LinearLayout) view.findViewById(R.id.ll_sbz_month_income);
            ll_sbz_salary_type = (LinearLayout) view.findViewById(R.id.ll_sbz_salary_type);
            ll_sbz_work_years = (LinearLayout) view.findViewById(R.id.ll_sbz_work_years);

            //个体户
            ll_gth = (LinearLayout) view.findViewById(R.id.ll_gth);
            tv_gth_com_city = (TextView) view.findViewById(R.id.tv_gth_com_city);
            tv_gth_operate_time = (TextView) view.findViewById(R.id.tv_gth_operate_time);
            tv_ght_business_licence = (TextView) view.findViewById(R.id.tv_ght_business_licence);
            tv_gth_have_pos = (TextView) view.findViewById(R.id.tv_gth_have_pos);
            tv_gth_pos_order = (TextView) view.findViewById(R.id.tv_gth_pos_order);
            ll_gth_com_city = (LinearLayout) view.findViewById(R.id.ll_gth_com_city);
            ll_gth_operate_time = (LinearLayout) view.findViewById(R.id.ll_gth_operate_time);
            ll_ght_business_licence = (LinearLayout) view.findViewById(R.id.ll_ght_business_licence);
            ll_gth_have_pos = (LinearLayout) view.findViewById(R.id.ll_gth_have_pos);
            ll_gth_pos_order = (LinearLayout) view.findViewById(R.id.ll_gth_pos_order);
            //电商主
            ll_dsz = (LinearLayout) view.findViewById(R.id.ll_dsz);
            tv_ds_platform = (TextView) view.findViewById(R.id.tv_ds_platform);
            tv_dsz_month_income = (TextView) view.findViewById(R.id.tv_dsz_month_income);
            tv_dsz_operate_years = (TextView) view.findViewById(R.id.tv_dsz_operate_years);
            tv_dsz_business_licence = (TextView) view.findViewById(R.id.tv_dsz_business_licence);
            ll_ds_platform = (LinearLayout) view.findViewById(R.id.ll_ds_platform);
            ll_dsz_month_income = (LinearLayout) view.findViewById(R.id.ll_dsz_month_income);
            ll_dsz_operate_years = (LinearLayout) view.findViewById(R.id.ll_dsz_operate_years);
            ll_dsz_business_licence = (LinearLayout) view.findViewById(R.id.ll_dsz_business_licence);
            //自由职业
            ll_zyzy = (LinearLayout) view.findViewById(R.id.ll_zyzy);
            tv_zyzy_month_income = (TextView) view.findViewById(R.id.tv_zyzy_month_income);
            //企业主
            ll_qyz = (LinearLayout) view.findViewById(R.id.ll_qyz);
            tv_qyz_city = (TextView) view.findViewById(R.id.tv_qyz_city);
            tv_qyz_com_type = (TextView) view.findViewById(R.id.tv_qyz_com_type);
            tv_public_month_income = (TextView) view.findViewById(R.id.tv_public_month_income);
            tv_private_month_income = (TextView) view.findViewById(R.id.tv_private_month_income);
            tv_qyz_operate_years = (TextView) view.findViewById(R.id.tv_qyz_operate_years);
            tv_qyz_have_business_licence = (TextView) view.findViewById(R.id.tv_qyz_have_business_licence);

            tvCarNumber = (TextView) view.findViewById(R.id.tv_car_number);
            ll_qyz_city = (LinearLayout) view.findViewById(R.id.ll_qyz_city);
            ll_qyz_com_type = (LinearLayout) view.findViewById(R.id.ll_qyz_com_type);
            ll_public_month_income = (LinearLayout) view.findViewById(R.id.ll_public_month_income);
            ll_private_month_income = (LinearLayout) view.findViewById(R.id.ll_private_month_income);
            ll_qyz_operate_years = (LinearLayout) view.findViewById(R.id.ll_qyz_operate_years);
            ll_qyz_have_business_licence = (LinearLayout) view.findViewById(R.id.ll_qyz_have_business_licence);

            rl_car_model = view.findViewById(R.id.rl_car_model);
        }

        /**
         * Binds one customer in a fixed order: photos, ID card facts, income summary, profession
         * block, social security and credit, house, car, then insurance. The income label set
         * early is overwritten by the profession branch when the profession matches one of the
         * five known values.
         */
        public void setData(CustomerDetailsBean.DataBean.ItemBean itemBean) {
            String imgUrls = itemBean.getImgUrls();
            ArrayList<ImageInfo> imageInfo = new ArrayList<>();
            // imgUrls is a comma-separated list of relative paths. An empty or null value hides
            // the grid container and shows the no-images text instead.
            if (!TextUtils.isEmpty(imgUrls)) {
                tv_no_images.setVisibility(View.GONE);
                ll_imgs.setVisibility(View.VISIBLE);
                // For example "a.jpg,b.jpg" yields two ImageInfo entries, each with
                // Constants.XINDAIKE_COMMON_PART + path as both thumbnail and full-size URL.
                // String.split drops trailing empty pieces, so "a.jpg," gives one entry.
                if (imgUrls.contains(",")) {
                    String[] split = imgUrls.split(",");
                    for (int i = 0; i < split.length; i++) {
                        ImageInfo info = new ImageInfo();
                        info.setThumbnailUrl(Constants.XINDAIKE_COMMON_PART + split[i]);
                        info.setBigImageUrl(Constants.XINDAIKE_COMMON_PART + split[i]);
                        imageInfo.add(info);
                    }
                    nine_grid_images.setAdapter(new NineGridViewClickAdapter(mContext, imageInfo));
                } else {
                    ImageInfo info = new ImageInfo();
                    info.setThumbnailUrl(Constants.XINDAIKE_COMMON_PART + imgUrls);
                    info.setBigImageUrl(Constants.XINDAIKE_COMMON_PART + imgUrls);
                    imageInfo.add(info);
                    nine_grid_images.setAdapter(new NineGridViewClickAdapter(mContext, imageInfo));
                }
            } else {
                // The grid adapter is not reset here, so it keeps whatever adapter it had before.
                tv_no_images.setVisibility(View.VISIBLE);
                ll_imgs.setVisibility(View.GONE);
            }

            // Shows the raw ID number and, when IdCardInfoUtils can parse a birthday from it, that
            // date as yyyy-MM-dd. If no date is found, the birthday text is left unchanged.
            if (!TextUtils.isEmpty(itemBean.getId_card())) {
                tv_id_card.setText(itemBean.getId_card());
                String id_card = itemBean.getId_card();
                IdCardInfoUtils idCardInfoUtils = new IdCardInfoUtils(id_card);
                Date birthday = idCardInfoUtils.getBirthday();
                if (birthday != null) {
                    SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
                    tv_birth_day.setText(sdf.format(birthday));
                }
            }
            // Built from the ID number even when it is empty. This instance supplies the gender
            // fallback below and the city fallback for the address.
            IdCardInfoUtils idCardInfoUtils = new IdCardInfoUtils(itemBean.getId_card());
            String gender = idCardInfoUtils.getGender();
            String sex = itemBean.getSex();
            // An explicit sex on the bean takes priority. "female" maps to 女, and any other
            // non-empty value maps to 男.
            if (!TextUtils.isEmpty(sex)) {
                if ("female".equals(sex)) {
                    tv_sex.setText("女");
                } else {
                    tv_sex.setText("男");
                }
            } else {
                // With no sex on the bean, the gender parsed from the ID card decides. Only the
                // exact string 女 gives 女, so an unparseable ID shows 男.
                if ("女".equals(gender)) {
                    tv_sex.setText("女");
                } else {
                    tv_sex.setText("男");
                }
            }

            // The literal string "null" is treated like a missing address, so a serialized null is
            // never displayed.
            if (!TextUtils.isEmpty(itemBean.getIdCardAddress()) && !"".equals(itemBean.getIdCardAddress()) && !"null".equals(itemBean.getIdCardAddress())) {
                tv_address.setText(itemBean.getIdCardAddress());
                // Logs the address through KLog at error level.
                KLog.e("1111111111111111" + itemBean.getIdCardAddress() + "222");
            } else if (!TextUtils.isEmpty(itemBean.getId_card())) {
                // Fallback address: the city parsed from the ID number, used only when the address
                // is missing and an ID number is present. Otherwise the address view keeps its
                // previous text.
                String city = idCardInfoUtils.getCity();
                tv_address.setText(city);
            }
            // Picks the first non-empty income source in the fixed order office worker, sole
            // trader, e-commerce, freelancer, then company owner. Each one sets both the label and
            // the amount.
            if (!TextUtils.isEmpty(itemBean.getSb_income_description())) {
                tv_personal_income_type.setText("月收入");
                tv_month_income.setText(itemBean.getSb_income_description());
            } else if (!TextUtils.isEmpty(itemBean.getGt_income_description())) {
                tv_personal_income_type.setText("月经营收入");
                tv_month_income.setText(itemBean.getGt_income_description());
            } else if (!TextUtils.isEmpty(itemBean.getDs_income_description())) {
                tv_personal_income_type.setText("月流水");
                tv_month_income.setText(itemBean.getDs_income_description());
            } else if (!TextUtils.isEmpty(itemBean.getZy_income_description())) {
                tv_personal_income_type.setText("月收入");
                tv_month_income.setText(itemBean.getZy_income_description());
            } else if (itemBean.getQy_income_public() > 0 || itemBean.getQy_income_private() > 0) {
                // Company income is the private plus public monthly amounts. For example 3000 +
                // 2000 gives 5000, which MoneyFormatUtil.fomart formats for display.
                long l = itemBean.getQy_income_private() + itemBean.getQy_income_public();
                tv_personal_income_type.setText("月流水");
                tv_month_income.setText(MoneyFormatUtil.fomart(l));
            }

            //处理个信息
            final String profession_description = itemBean.getProfession_description();
            // Matching is exact string equality on the profession description, and only the branch
            // that matches makes its section VISIBLE. Rows with empty values are set GONE. Nothing
            // in setData sets those rows VISIBLE again, so a shown row relies on the layout's
            // default visibility.
            if ("上班族".equals(itemBean.getProfession_description())) {
                ll_sbz.setVisibility(View.VISIBLE);
                // Overrides the income label chosen above so that it matches the profession,
                // whatever income source filled the amount.
                tv_personal_income_type.setText("月收入");
                if (!TextUtils.isEmpty(itemBean.getSb_company_type_description())) {
                    tv_sbz_com_type.setText(itemBean.getSb_company_type_description());
                } else {
                    ll_sbz_com_type.setVisibility(View.GONE);
                }

                if (!TextUtils.isEmpty(itemBean.getSb_company_name())) {
                    tv_sbz_com_name.setText(itemBean.getSb_company_name());
                } else {
                    ll_sbz_com_name.setVisibility(View.GONE);
                }

                if (!TextUtils.isEmpty(itemBean.getSb_income_description())) {
                    tv_sbz_month_income.setText(itemBean.getSb_income_description());
                } else {
                    ll_sbz_month_income.setVisibility(View.GONE);
                }
                if (!TextUtils.isEmpty(itemBean.getSb_pay_type_description())) {
                    tv_sbz_salary_type.setText(itemBean.getSb_pay_type_description());
                } else {
                    ll_sbz_salary_type.setVisibility(View.GONE);
                }
                if (!TextUtils.isEmpty(itemBean.getSb_work_time_description())) {
                    tv_sbz_work_years.setText(itemBean.getSb_work_time_description());
                } else {
                    ll_sbz_work_years.setVisibility(View.GONE);
                }
            } else if ("个体户".equals(itemBean.getProfession_description())) {
                ll_gth.setVisibility(View.VISIBLE);
                tv_personal_income_type.setText("月经营收入");
                if (!TextUtils.isEmpty(itemBean.getGt_company_city_name())) {
                    tv_gth_com_city.setText(itemBean.getGt_company_city_name());
                } else {
                    ll_gth_com_city.setVisibility(View.GONE);
                }
                if (!TextUtils.isEmpty(itemBean.getGt_company_age_description())) {
                    tv_gth_operate_time.setText(itemBean.getGt_company_age_description());
                } else {
                    ll_gth_operate_time.setVisibility(View.GONE);
                }
                if (!TextUtils.isEmpty(itemBean.getGt_license_description())) {
                    tv_ght_business_licence.setText(itemBean.getGt_license_description());
                } else {
                    ll_ght_business_licence.setVisibility(View.GONE);
                }
                if (!TextUtils.isEmpty(itemBean.getGt_pos_description())) {
                    tv_gth_have_pos.setText(itemBean.getGt_pos_description());
                    // When the POS answer is 无, the POS turnover row is hidden even if turnover
                    // text exists. The next check can also hide it when the turnover is empty.
                    if ("无".equals(itemBean.getGt_pos_description())) {
                        ll_gth_pos_order.setVisibility(View.GONE);
                    }
                } else {
                    ll_gth_have_pos.setVisibility(View.GONE);
                }
                if (!TextUtils.isEmpty(itemBean.getGt_pos_income_description())) {
                    tv_gth_pos_order.setText(itemBean.getGt_pos_income_description());
                } else {
                    ll_gth_pos_order.setVisibility(View.GONE);
                }

            } else if ("电商主".equals(itemBean.getProfession_description())) {
                // The e-commerce rows are filled in the order platform, operating years, monthly
                // turnover and licence, each hidden when its value is empty.
                ll_dsz.setVisibility(View.VISIBLE);
                tv_personal_income_type.setText("月流水");
                if (!TextUtils.isEmpty(itemBean.getDs_platform_description())) {
                    tv_ds_platform.setText(itemBean.getDs_platform_description());
                } else {
                    ll_ds_platform.setVisibility(View.GONE);
                }
                if (!TextUtils.isEmpty(itemBean.getDs_company_age_description())) {
                    tv_dsz_operate_years.setText(itemBean.getDs_company_age_description());
                } else {
                    ll_dsz_operate_years.setVisibility(View.GONE);
                }
                if (!TextUtils.isEmpty(itemBean.getDs_income_description())) {
                    tv_dsz_month_income.setText(itemBean.getDs_income_description());
                } else {
                    ll_dsz_month_income.setVisibility(View.GONE);
                }
                if (!TextUtils.isEmpty(itemBean.getDs_license_description())) {
                    tv_dsz_business_licence.setText(itemBean.getDs_license_description());
                } else {
                    ll_dsz_business_licence.setVisibility(View.GONE);
                }
            } else if ("自由职业者".equals(itemBean.getProfession_description())) {//只有个收入
                // A freelancer has no expandable section, so the arrow and divider are hidden.
                // ll_zyzy is not made visible here.
                iv_profession_type.setVisibility(View.GONE);
                v_profession_line.setVisibility(View.GONE);
                tv_personal_income_type.setText("月收入");
                // Zero or a negative income leaves the freelancer income text unchanged, rather
                // than showing a formatted zero.
                if (itemBean.getZy_income() > 0) {
                    tv_zyzy_month_income.setText(MoneyFormatUtil.fomart(itemBean.getZy_income()));
                }
            } else if ("企业主".equals(itemBean.getProfession_description())) {
                // Shows the company owner section and labels the income as monthly turnover.
                ll_qyz.setVisibility(View.VISIBLE);
                tv_personal_income_type.setText("月流水");
                if (!TextUtils.isEmpty(itemBean.getQy_company_city_name())) {
                    tv_qyz_city.setText(itemBean.getQy_company_city_name());
                } else {
                    ll_qyz_city.setVisibility(View.GONE);
                }
                if (!TextUtils.isEmpty(itemBean.getQy_company_type_description())) {
                    tv_qyz_com_type.setText(itemBean.getQy_company_type_description());
                } else {
                    ll_qyz_com_type.setVisibility(View.GONE);
                }
                // Company owner turnover is the sum of public and private income, shown in the
                // public income row. For example 8000 public and 0 private shows the formatted
                // 8000. A sum of zero or less leaves the row's text unchanged.
                long aLong = itemBean.getQy_income_public() + itemBean.getQy_income_private();
                if (aLong > 0) {
                    tv_public_month_income.setText(MoneyFormatUtil.fomart(aLong));
                }
                if (!TextUtils.isEmpty(itemBean.getQy_company_age_description())) {
                    tv_qyz_operate_years.setText(itemBean.getQy_company_age_description());
                } else {
                    ll_qyz_operate_years.setVisibility(View.GONE);
                }
                if (!TextUtils.isEmpty(itemBean.getQy_license_description())) {
                    tv_qyz_have_business_licence.setText(itemBean.getQy_license_description());
                } else {
                    ll_qyz_have_business_licence.setVisibility(View.GONE);
                }
            }
            //显示职业部分
            if (!TextUtils.isEmpty(profession_description)) {
                // Uses contains, not the exact match used above, so any description that includes
                // 自由职业者 hides the divider.
                if (profession_description.contains("自由职业者")) {//自由职业者就没有下面的部分
                    v_profession_line.setVisibility(View.GONE);
                } else {
                    v_profession_line.setVisibility(View.VISIBLE);
                }
                // Shows the profession name and makes it the tap target that collapses or expands
                // the matching detail block.
                tv_profession_type.setText(itemBean.getProfession_description());
                // profession_description is final so that this listener can capture it. The
                // listener reads and writes the shared professionShow flag and rotates
                // iv_profession_type.
                tv_profession_type.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // When the block is collapsed, only the section matching this profession
                        // is shown and all the others are hidden. A freelancer matches its own
                        // branch, which hides all five sections, so expanding shows nothing new.
                        if (!professionShow) {
                            if ("上班族".equals(profession_description)) {
                                ll_sbz.setVisibility(View.VISIBLE);
                                ll_gth.setVisibility(View.GONE);
                                ll_dsz.setVisibility(View.GONE);
                                ll_zyzy.setVisibility(View.GONE);
                                ll_qyz.setVisibility(View.GONE);
                            } else if ("个体户".equals(profession_description)) {
                                ll_sbz.setVisibility(View.GONE);
                                ll_gth.setVisibility(View.VISIBLE);
                                ll_dsz.setVisibility(View.GONE);
                                ll_zyzy.setVisibility(View.GONE);
                                ll_qyz.setVisibility(View.GONE);
                            } else if ("电商主".equals(profession_description)) {
                                ll_sbz.setVisibility(View.GONE);
                                ll_gth.setVisibility(View.GONE);
                                ll_dsz.setVisibility(View.VISIBLE);
                                ll_zyzy.setVisibility(View.GONE);
                                ll_qyz.setVisibility(View.GONE);
                            } else if (profession_description.contains("自由职业者")) {
                                ll_sbz.setVisibility(View.GONE);
                                ll_gth.setVisibility(View.GONE);
                                ll_dsz.setVisibility(View.GONE);
                                ll_zyzy.setVisibility(View.GONE);
                                ll_qyz.setVisibility(View.GONE);
                            } else if ("企业主".equals(profession_description)) {
                                ll_sbz.setVisibility(View.GONE);
                                ll_gth.setVisibility(View.GONE);
                                ll_dsz.setVisibility(View.GONE);
                                ll_zyzy.setVisibility(View.GONE);
                                ll_qyz.setVisibility(View.VISIBLE);
                            }
                            // Records the expanded state, and turns the arrow from 0 to 180
                            // degrees.
                            professionShow = true;
                            v_profession_line.setVisibility(View.GONE);
                            arrowAnimation(iv_profession_type, 0f, 180f);
                        } else {
                            // When the block is expanded, this hides all five sections whatever
                            // the profession, then records the collapsed state.
                            ll_sbz.setVisibility(View.GONE);
                            ll_gth.setVisibility(View.GONE);
                            ll_dsz.setVisibility(View.GONE);
                            ll_zyzy.setVisibility(View.GONE);
                            ll_qyz.setVisibility(View.GONE);
                            professionShow = false;
                            v_profession_line.setVisibility(View.GONE);
                            // Turns the arrow from 180 to 360 degrees, which looks the same as 0,
                            // so repeated taps swing it between two positions without any reset.
                            arrowAnimation(iv_profession_type, 180f, 360f);
                        }

                    }
                });
            } else {
                // With no profession there is nothing to toggle, so no listener is attached and
                // the arrow and divider are hidden.
                v_profession_line.setVisibility(View.GONE);
                iv_profession_type.setVisibility(View.GONE);
            }
            //社保情况
            if (!TextUtils.isEmpty(itemBean.getSb_security_description())) {
                // Social security and housing fund texts are only written when present; when
                // absent, the layout's existing text stays.
                tv_security.setText(itemBean.getSb_security_description());
            }
            //公积金
            if (!TextUtils.isEmpty(itemBean.getSb_fund_description())) {
                tv_public_funds.setText(Helper.replaceNull(itemBean.getSb_fund_description()));
            }
            //信用卡额度
            if (TextUtils.isEmpty(itemBean.getCredit_card_money_description()) || "".equals(itemBean.getCredit_card_money_description())) {
                // A missing credit card limit is shown as 无 rather than left blank.
                tv_credit_money.setText("无");
            } else {
                tv_credit_money.setText(itemBean.getCredit_card_money_description());
            }
            //微粒贷额度
            if (!TextUtils.isEmpty(itemBean.getWld_money_description())) {
                // The Weilidai limit text is written only when present.
                tv_wld_money.setText(itemBean.getWld_money_description());
            }

            //房产
            if (itemBean.getHouse() <= -1&&itemBean.getHouse()!=0) {
                // Details and the tap toggle appear only for a negative house value. For example
                // -1 shows the details and attaches clickHouseAsset, while 0 or 1 hides the
                // details and the arrow. The house description text is set in both cases.
                ll_house_info.setVisibility(View.VISIBLE);
                tv_house_asset.setText(itemBean.getHouse_description());
                clickHouseAsset();
            } else {
                // No toggle listener is attached here, so this card's header stays static.
                ll_house_info.setVisibility(View.GONE);
                tv_house_asset.setText(itemBean.getHouse_description());
                iv_house_asset.setVisibility(View.GONE);
            }
            // House value, age and type are written even when their block is hidden, so expanding
            // it later shows current data.
            if (!TextUtils.isEmpty(itemBean.getHouse_value_description())) {
                tv_house_value.setText(itemBean.getHouse_value_description());
            }
            if (!TextUtils.isEmpty(itemBean.getHouse_age_description())) {
                tv_house_age.setText(itemBean.getHouse_age_description());
            }
            if (!TextUtils.isEmpty(itemBean.getHouse_type_description())) {
                tv_house_type.setText(itemBean.getHouse_type_description());
            }

            //车辆
            if (itemBean.getCar() <= -1&&itemBean.getCar()!=0) {
                // Uses the same rule as the house: only a negative car value shows the car details
                // and attaches clickCartAsset.
                ll_cart_info.setVisibility(View.VISIBLE);
                tv_cart_asset.setText(itemBean.getCar_description());
                clickCartAsset();
            } else {
                // For a car value of zero or more, hides the car details and the arrow but still
                // shows the car description text.
                ll_cart_info.setVisibility(View.GONE);
                tv_cart_asset.setText(itemBean.getCar_description());
                iv_cart_asset.setVisibility(View.GONE);
            }

            // Filled even when the car block is hidden, so the value is current when the block is
            // expanded.
            if (!TextUtils.isEmpty(itemBean.getCar_value_description())) {
                tv_cart_value.setText(itemBean.getCar_value_description());
            }
            // The visibility rule and the text both come from getCarModel, so an empty model hides
            // the row and also blanks the text inside it.
            rl_car_model.setVisibility(TextUtils.isEmpty(itemBean.getCarModel())?View.GONE:View.VISIBLE);
            tvCarNumber.setText(itemBean.getCarModel());
            //保障
            if (itemBean.getZy_insurance() > 0) {
                // With insurance present, a real duration is shown with the prefix 投保. For example
                // "3年" becomes "投保3年", and the details block and its toggle are enabled.
                if (!TextUtils.isEmpty(itemBean.getZy_insurance_time_description()) && !"无".equals(itemBean.getZy_insurance_time_description()) && !"未填写".equals(itemBean.getZy_insurance_time_description())) {
                    ll_safe_info.setVisibility(View.VISIBLE);
                    tv_personal_safe.setText("投保" + itemBean.getZy_insurance_time_description());
                    clickPersonalSafe();
                } else if ("无".equals(itemBean.getZy_insurance_time_description())) {
                    // An explicit 无 hides the details and the arrow, and shows 无 as the header
                    // text.
                    ll_safe_info.setVisibility(View.GONE);
                    tv_personal_safe.setText(itemBean.getZy_insurance_time_description());
                    iv_personal_safe.setVisibility(View.GONE);
                } else {
                    // The remaining cases, an empty duration or 未填写, still count as insured. They
                    // show 有 and keep the details and toggle.
                    ll_safe_info.setVisibility(View.VISIBLE);
                    tv_personal_safe.setText("有");
                    clickPersonalSafe();
                }
            } else {
                // Insurance of zero or less shows the bean's insurance description instead, with
                // no details and no toggle.
                ll_safe_info.setVisibility(View.GONE);
                tv_personal_safe.setText(itemBean.getZy_insurance_description());
                iv_personal_safe.setVisibility(View.GONE);
            }
            // Insurer and insured amount are written even while their block is hidden, so
            // expanding it shows current data.
            if (!TextUtils.isEmpty(itemBean.getZy_insurance_company_description())) {
                tv_safe_com.setText(itemBean.getZy_insurance_company_description());
            }
            if (!TextUtils.isEmpty(itemBean.getZy_insurance_value_description())) {
                tv_safe_value.setText(itemBean.getZy_insurance_value_description());
            }

        }

        /**
         * Attaches the house header toggle; setData calls it only when the house details are
         * shown. The shared houseShow flag starts true, so the first tap hides ll_house_info and
         * turns the arrow from 0 to 180 degrees.
         */
        public void clickHouseAsset() {
            tv_house_asset.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The branch depends on the adapter-wide flag, so a tap in one holder changes
                    // what the next tap does in any other holder.
                    if (houseShow) {
                        ll_house_info.setVisibility(View.GONE);
                        houseShow = false;
                        arrowAnimation(iv_house_asset, 0f, 180f);
                    } else {
                        ll_house_info.setVisibility(View.VISIBLE);
                        houseShow = true;
                        arrowAnimation(iv_house_asset, 180f, 360f);
                    }
                }
            });
        }

        /**
         * Attaches the car header toggle, which works like clickHouseAsset but with the shared
         * cartShow flag and the car detail block.
         */
        public void clickCartAsset() {
            tv_cart_asset.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The first tap hides ll_cart_info, because cartShow starts true to match the
                    // VISIBLE state set in setData.
                    if (cartShow) {
                        ll_cart_info.setVisibility(View.GONE);
                        cartShow = false;
                        arrowAnimation(iv_cart_asset, 0f, 180f);
                    } else {
                        ll_cart_info.setVisibility(View.VISIBLE);
                        cartShow = true;
                        arrowAnimation(iv_cart_asset, 180f, 360f);
                    }
                }
            });
        }

        /**
         * Attaches the insurance header toggle, which works like the house toggle but with the
         * shared safeShow flag. setData attaches it only in the insured cases that show details.
         */
        public void clickPersonalSafe() {
            tv_personal_safe.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Collapse turns the arrow from 0 to 180 degrees and expand turns it from 180
                    // to 360 degrees, so the arrow's angle tracks safeShow as long as every tap
                    // goes through this listener.
                    if (safeShow) {
                        ll_safe_info.setVisibility(View.GONE);
                        safeShow = false;
                        arrowAnimation(iv_personal_safe, 0f, 180f);
                    } else {
                        ll_safe_info.setVisibility(View.VISIBLE);
                        safeShow = true;
                        arrowAnimation(iv_personal_safe, 180f, 360f);
                    }
                }
            });
        }
    }
}
