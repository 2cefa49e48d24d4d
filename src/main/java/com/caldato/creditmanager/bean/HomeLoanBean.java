/*
 * Models one page of listed records as nested plain objects: HomeLoanBean carries a success flag
 * and data, data holds pageDate, and pageDate pairs paging counters (ExtraBean) with the page's
 * records (ListBean). HomeLoanBean and ListBean implement MultiItemEntity, so a
 * BaseRecyclerViewAdapterHelper multi-type adapter can pick a layout for each item. Almost every
 * member is a plain getter or setter. The logic sits in a few read-time getters: one picks a
 * record's item type from its car model, one combines the purchase flag with the share count, and
 * four replace description texts that contain 未. Reading never changes stored fields.
 */
package com.caldato.creditmanager.bean;

import android.text.TextUtils;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

public class HomeLoanBean implements MultiItemEntity {

    /**
     * Null until setData is called, so code that walks getData().getPageDate() must guard each
     * level against null.
     */
    private DataBean data;
    /**
     * A primitive, so a value that was never set reads as false and cannot be told apart from an
     * explicit false.
     */
    private boolean success;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    /**
     * Always 1, whatever the content. In one multi-type adapter, the outer bean therefore shares a
     * layout key with any ListBean record that has a car model.
     */
    @Override
    public int getItemType() {
        return 1;
    }

    public static class DataBean {

        /**
         * Null until set; check it before touching the page's extra or list.
         */
        private PageDateBean pageDate;

        public PageDateBean getPageDate() {
            return pageDate;
        }

        public void setPageDate(PageDateBean pageDate) {
            this.pageDate = pageDate;
        }

        /**
         * Holds the page's counters and records side by side; extra and list are set
         * independently, so either one may be null while the other is filled.
         */
        public static class PageDateBean {

            private ExtraBean extra;
            /**
             * Stored and returned as the same reference with no copy, so changes made through
             * getList() show up in this bean.
             */
            private List<ListBean> list;

            public ExtraBean getExtra() {
                return extra;
            }

            public void setExtra(ExtraBean extra) {
                this.extra = extra;
            }

            public List<ListBean> getList() {
                return list;
            }

            public void setList(List<ListBean> list) {
                this.list = list;
            }

            /**
             * Stores the paging counters as given. In the sample below, 133 records at 5 per page
             * gives 133 / 5 = 26.6, rounded up to 27, which matches listPageCount, but nothing
             * here computes or checks that relation.
             */
            public static class ExtraBean {
                /**
                 * listCount : 133
                 * listCurrentPage : 1
                 * listEachPageSize : 5
                 * listPageCount : 27
                 * listReturnPageCount : 5
                 */

                private int listCount;
                private int listCurrentPage;
                private int listEachPageSize;
                private int listPageCount;
                /**
                 * In the sample this equals listEachPageSize (5); the two are separate fields and
                 * nothing here ties them together.
                 */
                private int listReturnPageCount;

                /**
                 * All five counters are int and read 0 when never set.
                 */
                public int getListCount() {
                    return listCount;
                }

                public void setListCount(int listCount) {
                    this.listCount = listCount;
                }

                public int getListCurrentPage() {
                    return listCurrentPage;
                }

                public void setListCurrentPage(int listCurrentPage) {
                    this.listCurrentPage = listCurrentPage;
                }

                /**
                 * Reads 0 when unset, so a caller that divides listCount by this value must guard
                 * against zero first.
                 */
                public int getListEachPageSize() {
                    return listEachPageSize;
                }

                public void setListEachPageSize(int listEachPageSize) {
                    this.listEachPageSize = listEachPageSize;
                }

                /**
                 * Returned as stored, not derived from listCount and listEachPageSize, so it can
                 * disagree with them if the source does.
                 */
                public int getListPageCount() {
                    return listPageCount;
                }

                public void setListPageCount(int listPageCount) {
                    this.listPageCount = listPageCount;
                }

                public int getListReturnPageCount() {
                    return listReturnPageCount;
                }

                public void setListReturnPageCount(int listReturnPageCount) {
                    this.listReturnPageCount = listReturnPageCount;
                }
            }

            /**
             * One record with many loosely typed attributes. Most come as a raw value plus a
             * matching _description text, incomes are long, a few codes and amounts are int, and
             * the rest, including money, limit, car_value and house_value, are kept as String with
             * no parsing or arithmetic here.
             */
            public static class ListBean implements MultiItemEntity {

                private String age;
                /**
                 * Read only through isCanBuy, which also requires shareCount to be 0, so the
                 * stored flag alone does not decide the result.
                 */
                private boolean canBuy;
                /**
                 * car, credit_card, house and sb_security are int codes whose paired description
                 * getters are the four that rewrite their text on read.
                 */
                private int car;
                private String carModel;
                private String car_description;
                private String car_mortgage;
                private String car_mortgage_description;
                private String car_value;
                private String channel;
                /**
                 * Times are kept as raw strings; this class never parses or compares them.
                 */
                private String createTime;
                private int credit_card;
                private String credit_card_description;
                private String credit_card_money;
                private int discount;
                private boolean display;
                private String ds_company_age;
                private String ds_company_age_description;
                /**
                 * The income fields (ds, gt, qy public and private, sb, zy) are long and read 0
                 * when unset, so an explicit 0 cannot be told apart from a missing value.
                 */
                private long ds_income;
                private String ds_income_description;
                private String ds_license;
                private String ds_license_description;
                private String ds_platform;
                private String ds_platform_description;
                private long gt_income;
                private String gt_income_description;
                private int house;
                private String house_description;
                private String id;
                private String id_card;
                private String infoUpdateTime;
                private String ip;
                /**
                 * Backs two accessor pairs, isValid/setValid and isIsValid/setIsValid, which read
                 * and write this same field.
                 */
                private boolean isValid;
                private String limit;
                private String limit_description;
                private String mobile;
                private String money;
                private String money_description;
                private String name;
                private String profession;
                private String profession_description;
                private String purpose;
                private String purpose_description;
                private long qy_income_private;
                private String qy_income_private_description;
                private long qy_income_public;
                private String qy_income_public_description;
                private String sb_company_type;
                private String sb_company_type_description;
                private long sb_income;
                private String sb_income_description;
                private String sb_pay_type;
                private String sb_pay_type_description;
                private String sb_work_time;
                private String sb_work_time_description;
                private String sellPattern;
                /**
                 * Read only by isCanBuy within this class, where any value other than 0 forces the
                 * result to false.
                 */
                private int shareCount;
                /**
                 * Unlike money and limit, which are strings, this amount is an int and defaults to
                 * 0.
                 */
                private int wld_money;
                private String wld_money_description;
                private String work_city;
                private String work_city_name;
                private long zy_income;
                private String zy_income_description;
                //抵押部分
                private String sb_fund;
                private String sb_fund_description;
                private int sb_security;
                private String sb_security_description;
                private String zy_insurance;
                private String zy_insurance_company;
                private String zy_insurance_company_description;
                private String zy_insurance_description;
                private String zy_insurance_time;
                private String zy_insurance_time_description;
                /**
                 * A long, so it reads 0 when unset, while house_value is a String that reads null.
                 */
                private long zy_insurance_value;
                private String zy_insurance_value_description;
                private String house_age;
                private String house_age_description;
                private String house_mortgage;
                private String house_mortgage_description;
                private String house_type;
                private String house_type_description;
                private String house_value;
                /**
                 * Has no matching _description field, unlike most attributes above it.
                 */
                private String sb_company_name;


                /**
                 * Worked out on every call from carModel, so the type follows carModel's current
                 * value instead of being fixed when the record is built.
                 */
                @Override
                public int getItemType() {
                    // TextUtils.isEmpty treats null and "" the same way, so a record whose
                    // carModel is null or "" gets type 0, and one with a carModel such as "X5"
                    // gets type 1.
                    return !TextUtils.isEmpty(this.getCarModel()) ? 1 : 0;
                }

                /**
                 * The only accessor for carModel; its value drives getItemType.
                 */
                public String getCarModel() {
                    return carModel;
                }

                public String getAge() {
                    return age;
                }

                public void setAge(String age) {
                    this.age = age;
                }

                /**
                 * An int, so it reads 0 when unset.
                 */
                public int getDiscount() {
                    return discount;
                }

                public void setDiscount(int discount) {
                    this.discount = discount;
                }

                public String getSellPattern() {
                    return sellPattern;
                }

                public void setSellPattern(String sellPattern) {
                    this.sellPattern = sellPattern;
                }

                public int getWld_money() {
                    return wld_money;
                }

                public void setWld_money(int wld_money) {
                    this.wld_money = wld_money;
                }

                /**
                 * Worked examples: canBuy true with shareCount 2 gives false; canBuy true with
                 * shareCount 0 gives true; canBuy false gives false for any shareCount.
                 */
                public boolean isCanBuy() {
                    // Computed at read time and never stored, so setCanBuy(true) followed by
                    // isCanBuy() still returns false while shareCount is not 0.
                    return canBuy && shareCount == 0;
                }

                public void setCanBuy(boolean canBuy) {
                    this.canBuy = canBuy;
                }

                public long getZy_income() {
                    return zy_income;
                }

                public void setZy_income(long zy_income) {
                    this.zy_income = zy_income;
                }

                /**
                 * Reads the same field as isIsValid; the two getters always agree.
                 */
                public boolean isValid() {
                    return isValid;
                }

                /**
                 * Writes the same field as setIsValid, so whichever of the two is called last
                 * decides the value.
                 */
                public void setValid(boolean valid) {
                    isValid = valid;
                }

                public long getGt_income() {
                    return gt_income;
                }

                public void setGt_income(long gt_income) {
                    this.gt_income = gt_income;
                }

                public long getQy_income_public() {
                    return qy_income_public;
                }

                public void setQy_income_public(long qy_income_public) {
                    this.qy_income_public = qy_income_public;
                }

                public long getQy_income_private() {
                    return qy_income_private;
                }

                public void setQy_income_private(long qy_income_private) {
                    this.qy_income_private = qy_income_private;
                }

                public int getCar() {
                    return car;
                }

                public void setCar(int car) {
                    this.car = car;
                }

                /**
                 * Replaces any non-empty description that contains 未 with the fixed text 未填写. For
                 * example, "X未Y" comes back as "未填写", while "XY" comes back unchanged.
                 */
                public String getCar_description() {
                    // TextUtils.isEmpty lets null and "" skip the check, so both are returned as
                    // they are and callers may still receive null.
                    if (!TextUtils.isEmpty(car_description)) {
                        // contains matches the character at any position, so text that only
                        // mentions it in the middle is replaced too, not just text that starts
                        // with it.
                        if (car_description.contains("未")) {
                            return "未填写";
                        }
                    }
                    // The stored field is left untouched, so setCar_description followed by this
                    // getter can return different text from what was set.
                    return car_description;
                }

                public void setCar_description(String car_description) {
                    this.car_description = car_description;
                }

                public String getCar_mortgage() {
                    return car_mortgage;
                }

                public void setCar_mortgage(String car_mortgage) {
                    this.car_mortgage = car_mortgage;
                }

                public String getCar_mortgage_description() {
                    return car_mortgage_description;
                }

                public void setCar_mortgage_description(String car_mortgage_description) {
                    this.car_mortgage_description = car_mortgage_description;
                }

                public String getCar_value() {
                    return car_value;
                }

                public void setCar_value(String car_value) {
                    this.car_value = car_value;
                }

                public String getChannel() {
                    return channel;
                }

                public void setChannel(String channel) {
                    this.channel = channel;
                }

                public String getCreateTime() {
                    return createTime;
                }

                public void setCreateTime(String createTime) {
                    this.createTime = createTime;
                }

                /**
                 * An int code that defaults to 0; its description is rewritten on read, but this
                 * value is returned as stored.
                 */
                public int getCredit_card() {
                    return credit_card;
                }

                public void setCredit_card(int credit_card) {
                    this.credit_card = credit_card;
                }

                /**
                 * Applies the same rewrite as getCar_description: non-empty text containing 未
                 * becomes 未填写, while null and "" pass through unchanged.
                 */
                public String getCredit_card_description() {
                    if (!TextUtils.isEmpty(credit_card_description)) {
                        if (credit_card_description.contains("未")) {
                            return "未填写";
                        }
                    }
                    return credit_card_description;
                }

                public void setCredit_card_description(String credit_card_description) {
                    this.credit_card_description = credit_card_description;
                }

                /**
                 * Kept as a String, so any amount must be parsed by the caller.
                 */
                public String getCredit_card_money() {
                    return credit_card_money;
                }

                public void setCredit_card_money(String credit_card_money) {
                    this.credit_card_money = credit_card_money;
                }

                /**
                 * Defaults to false when never set.
                 */
                public boolean isDisplay() {
                    return display;
                }

                public void setDisplay(boolean display) {
                    this.display = display;
                }

                public String getDs_company_age() {
                    return ds_company_age;
                }

                public void setDs_company_age(String ds_company_age) {
                    this.ds_company_age = ds_company_age;
                }

                public String getDs_company_age_description() {
                    return ds_company_age_description;
                }

                public void setDs_company_age_description(String ds_company_age_description) {
                    this.ds_company_age_description = ds_company_age_description;
                }

                /**
                 * A long that reads 0 when unset; its description is returned without any rewrite.
                 */
                public long getDs_income() {
                    return ds_income;
                }

                public void setDs_income(long ds_income) {
                    this.ds_income = ds_income;
                }

                public String getDs_license() {
                    return ds_license;
                }

                public void setDs_license(String ds_license) {
                    this.ds_license = ds_license;
                }

                public String getDs_license_description() {
                    return ds_license_description;
                }

                public void setDs_license_description(String ds_license_description) {
                    this.ds_license_description = ds_license_description;
                }

                public String getDs_platform() {
                    return ds_platform;
                }

                public void setDs_platform(String ds_platform) {
                    this.ds_platform = ds_platform;
                }

                public String getDs_platform_description() {
                    return ds_platform_description;
                }

                public void setDs_platform_description(String ds_platform_description) {
                    this.ds_platform_description = ds_platform_description;
                }

                /**
                 * An int code that defaults to 0; only house_description is rewritten on read.
                 */
                public int getHouse() {
                    return house;
                }

                public void setHouse(int house) {
                    this.house = house;
                }

                /**
                 * Applies the same rewrite as getCar_description: text containing 未 at any
                 * position comes back as 未填写, and the stored field keeps its original value.
                 */
                public String getHouse_description() {
                    if (!TextUtils.isEmpty(house_description)) {
                        if (house_description.contains("未")) {
                            return "未填写";
                        }
                    }
                    return house_description;
                }

                public void setHouse_description(String house_description) {
                    this.house_description = house_description;
                }

                public String getId() {
                    return id;
                }

                public void setId(String id) {
                    this.id = id;
                }

                public String getId_card() {
                    return id_card;
                }

                public void setId_card(String id_card) {
                    this.id_card = id_card;
                }

                public String getInfoUpdateTime() {
                    return infoUpdateTime;
                }

                public void setInfoUpdateTime(String infoUpdateTime) {
                    this.infoUpdateTime = infoUpdateTime;
                }

                public String getIp() {
                    return ip;
                }

                public void setIp(String ip) {
                    this.ip = ip;
                }

                /**
                 * Reads the same field as isValid; the pair exists alongside isValid/setValid.
                 */
                public boolean isIsValid() {
                    return isValid;
                }

                /**
                 * Writes the same field as setValid.
                 */
                public void setIsValid(boolean isValid) {
                    this.isValid = isValid;
                }

                /**
                 * limit and limit_description are both plain strings, returned as stored with no
                 * rewrite.
                 */
                public String getLimit() {
                    return limit;
                }

                public void setLimit(String limit) {
                    this.limit = limit;
                }

                public String getLimit_description() {
                    return limit_description;
                }

                public void setLimit_description(String limit_description) {
                    this.limit_description = limit_description;
                }

                public String getMobile() {
                    return mobile;
                }

                public void setMobile(String mobile) {
                    this.mobile = mobile;
                }

                /**
                 * Stored as text; nothing here converts it to a number, so a value that is not
                 * numeric passes through unchanged.
                 */
                public String getMoney() {
                    return money;
                }

                public void setMoney(String money) {
                    this.money = money;
                }

                public String getMoney_description() {
                    return money_description;
                }

                public void setMoney_description(String money_description) {
                    this.money_description = money_description;
                }

                public String getName() {
                    return name;
                }

                public void setName(String name) {
                    this.name = name;
                }

                public String getProfession() {
                    return profession;
                }

                public void setProfession(String profession) {
                    this.profession = profession;
                }

                public String getProfession_description() {
                    return profession_description;
                }

                public void setProfession_description(String profession_description) {
                    this.profession_description = profession_description;
                }

                public String getPurpose() {
                    return purpose;
                }

                public void setPurpose(String purpose) {
                    this.purpose = purpose;
                }

                public String getPurpose_description() {
                    return purpose_description;
                }

                public void setPurpose_description(String purpose_description) {
                    this.purpose_description = purpose_description;
                }

                /**
                 * An int code that defaults to 0; it is returned as stored, while its description
                 * is rewritten.
                 */
                public int getSb_security() {
                    return sb_security;
                }

                public void setSb_security(int sb_security) {
                    this.sb_security = sb_security;
                }

                /**
                 * Applies the same rewrite as getCar_description, so a value such as "X未" reads
                 * back as 未填写, while null and "" are returned as they are.
                 */
                public String getSb_security_description() {
                    if (!TextUtils.isEmpty(sb_security_description)) {
                        if (sb_security_description.contains("未")) {
                            return "未填写";
                        }
                    }
                    return sb_security_description;
                }

                public void setSb_security_description(String sb_security_description) {
                    this.sb_security_description = sb_security_description;
                }

                public String getWork_city() {
                    return work_city;
                }

                public void setWork_city(String work_city) {
                    this.work_city = work_city;
                }

                /**
                 * work_city and work_city_name are set independently; nothing here keeps them
                 * consistent with each other.
                 */
                public String getWork_city_name() {
                    return work_city_name;
                }

                public void setWork_city_name(String work_city_name) {
                    this.work_city_name = work_city_name;
                }

                /**
                 * Returned as stored; unlike the four rewritten descriptions, text containing 未
                 * reaches callers unchanged.
                 */
                public String getWld_money_description() {
                    return wld_money_description;
                }

                public void setWld_money_description(String wld_money_description) {
                    this.wld_money_description = wld_money_description;
                }

                public String getSb_fund() {
                    return sb_fund;
                }

                public void setSb_fund(String sb_fund) {
                    this.sb_fund = sb_fund;
                }

                /**
                 * Returned as stored with no rewrite, unlike sb_security_description in the same
                 * group.
                 */
                public String getSb_fund_description() {
                    return sb_fund_description;
                }

                public void setSb_fund_description(String sb_fund_description) {
                    this.sb_fund_description = sb_fund_description;
                }

                public String getZy_insurance() {
                    return zy_insurance;
                }

                public void setZy_insurance(String zy_insurance) {
                    this.zy_insurance = zy_insurance;
                }

                public String getHouse_age() {
                    return house_age;
                }

                public void setHouse_age(String house_age) {
                    this.house_age = house_age;
                }

                public String getZy_insurance_company() {
                    return zy_insurance_company;
                }

                public void setZy_insurance_company(String zy_insurance_company) {
                    this.zy_insurance_company = zy_insurance_company;
                }

                /**
                 * Plain passthrough; insurance descriptions are not checked for 未.
                 */
                public String getZy_insurance_description() {
                    return zy_insurance_description;
                }

                public void setZy_insurance_description(String zy_insurance_description) {
                    this.zy_insurance_description = zy_insurance_description;
                }

                public String getZy_insurance_time() {
                    return zy_insurance_time;
                }

                public void setZy_insurance_time(String zy_insurance_time) {
                    this.zy_insurance_time = zy_insurance_time;
                }

                public String getZy_insurance_time_description() {
                    return zy_insurance_time_description;
                }

                public void setZy_insurance_time_description(String zy_insurance_time_description) {
                    this.zy_insurance_time_description = zy_insurance_time_description;
                }

                /**
                 * The house_age, house_mortgage and house_type descriptions are returned as
                 * stored; only house_description is rewritten.
                 */
                public String getHouse_age_description() {
                    return house_age_description;
                }

                public void setHouse_age_description(String house_age_description) {
                    this.house_age_description = house_age_description;
                }

                public String getHouse_mortgage() {
                    return house_mortgage;
                }

                public void setHouse_mortgage(String house_mortgage) {
                    this.house_mortgage = house_mortgage;
                }

                public String getHouse_mortgage_description() {
                    return house_mortgage_description;
                }

                public void setHouse_mortgage_description(String house_mortgage_description) {
                    this.house_mortgage_description = house_mortgage_description;
                }

                public String getHouse_type() {
                    return house_type;
                }

                public void setHouse_type(String house_type) {
                    this.house_type = house_type;
                }

                public String getHouse_type_description() {
                    return house_type_description;
                }

                public void setHouse_type_description(String house_type_description) {
                    this.house_type_description = house_type_description;
                }

                /**
                 * A String, unlike zy_insurance_value, which is a long; callers comparing the two
                 * must convert one of them.
                 */
                public String getHouse_value() {
                    return house_value;
                }

                public void setHouse_value(String house_value) {
                    this.house_value = house_value;
                }

                public String getSb_company_name() {
                    return sb_company_name;
                }

                public void setSb_company_name(String sb_company_name) {
                    this.sb_company_name = sb_company_name;
                }

                public long getSb_income() {
                    return sb_income;
                }

                public void setSb_income(long sb_income) {
                    this.sb_income = sb_income;
                }

                /**
                 * Reads 0 when unset, which cannot be told apart from an explicit zero value.
                 */
                public long getZy_insurance_value() {
                    return zy_insurance_value;
                }

                public void setZy_insurance_value(long zy_insurance_value) {
                    this.zy_insurance_value = zy_insurance_value;
                }

                public String getZy_insurance_company_description() {
                    return zy_insurance_company_description;
                }

                public void setZy_insurance_company_description(String zy_insurance_company_description) {
                    this.zy_insurance_company_description = zy_insurance_company_description;
                }

                /**
                 * This and the other income descriptions are returned unchanged; the 未 rewrite
                 * applies only to the car, credit card, house and sb_security descriptions.
                 */
                public String getDs_income_description() {
                    return ds_income_description;
                }

                public void setDs_income_description(String ds_income_description) {
                    this.ds_income_description = ds_income_description;
                }

                public String getZy_insurance_value_description() {
                    return zy_insurance_value_description;
                }

                public void setZy_insurance_value_description(String zy_insurance_value_description) {
                    this.zy_insurance_value_description = zy_insurance_value_description;
                }

                /**
                 * The sb_pay_type, sb_work_time and sb_company_type pairs are stored and returned
                 * as given, with no validation of codes against their descriptions.
                 */
                public String getSb_pay_type() {
                    return sb_pay_type;
                }

                public void setSb_pay_type(String sb_pay_type) {
                    this.sb_pay_type = sb_pay_type;
                }

                public String getSb_pay_type_description() {
                    return sb_pay_type_description;
                }

                public void setSb_pay_type_description(String sb_pay_type_description) {
                    this.sb_pay_type_description = sb_pay_type_description;
                }

                public String getSb_work_time() {
                    return sb_work_time;
                }

                public void setSb_work_time(String sb_work_time) {
                    this.sb_work_time = sb_work_time;
                }

                public String getSb_work_time_description() {
                    return sb_work_time_description;
                }

                public void setSb_work_time_description(String sb_work_time_description) {
                    this.sb_work_time_description = sb_work_time_description;
                }

                public String getSb_company_type() {
                    return sb_company_type;
                }

                public void setSb_company_type(String sb_company_type) {
                    this.sb_company_type = sb_company_type;
                }

                public String getSb_company_type_description() {
                    return sb_company_type_description;
                }

                public void setSb_company_type_description(String sb_company_type_description) {
                    this.sb_company_type_description = sb_company_type_description;
                }

                public String getSb_income_description() {
                    return sb_income_description;
                }

                public void setSb_income_description(String sb_income_description) {
                    this.sb_income_description = sb_income_description;
                }

                public String getGt_income_description() {
                    return gt_income_description;
                }

                public void setGt_income_description(String gt_income_description) {
                    this.gt_income_description = gt_income_description;
                }

                public String getQy_income_public_description() {
                    return qy_income_public_description;
                }

                public void setQy_income_public_description(String qy_income_public_description) {
                    this.qy_income_public_description = qy_income_public_description;
                }

                public String getQy_income_private_description() {
                    return qy_income_private_description;
                }

                public void setQy_income_private_description(String qy_income_private_description) {
                    this.qy_income_private_description = qy_income_private_description;
                }

                /**
                 * Plain passthrough for the zy income text; the long zy_income value is stored
                 * separately and the two are never reconciled.
                 */
                public String getZy_income_description() {
                    return zy_income_description;
                }

                public void setZy_income_description(String zy_income_description) {
                    this.zy_income_description = zy_income_description;
                }
            }
        }
    }
}
