/*
 * Holds one order-details response as three nested levels: the outer object carries a success flag
 * and a message string, DataBean wraps a single ItemBean, and ItemBean carries a flat record of
 * scalar fields. Each level is a plain mutable holder filled through its setters and read through
 * its getters, with no state shared between instances. The only call order needed is that a level
 * is set before a caller reads through it, since no level creates the one below. Many ItemBean
 * values come in pairs of a raw field and a matching _description string, and nothing links the
 * two halves. isCanBuy is the one getter that computes its result, combining the stored canBuy
 * flag with shareCount.
 */
package com.caldato.creditmanager.bean;

import android.text.TextUtils;

public class OrderDetailsBean {
    /**
     * Null until setData is called, and nothing in this class creates it, so a caller walking
     * getData().getItem() must check both levels or risk a NullPointerException.
     */
    private DataBean data;

    /**
     * Message text kept beside the success flag; it stays null when never set.
     */
    private String msg;

    /**
     * Primitive, so an unset flag reads as false rather than null, and a response object built
     * without calling setSuccess reports failure.
     */
    private boolean success;

    public DataBean getData() {
        return data;
    }

    /**
     * Replaces the whole DataBean, so an ItemBean reached through the previous DataBean is no
     * longer returned by getData.
     */
    public void setData(DataBean data) {
        this.data = data;
    }

    public boolean isSuccess() {
        return success;
    }

    /**
     * Sets only the flag; msg and data are left as they were, so a failed response can still carry
     * a data object.
     */
    public void setSuccess(boolean success) {
        this.success = success;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    /**
     * Static nested holder whose only content is one ItemBean; being static, it can be created
     * without an enclosing OrderDetailsBean, and attaching it to the outer object is a separate
     * setData call.
     */
    public static class DataBean {
        /**
         * A single record rather than a list; null until setItem is called.
         */
        private ItemBean item;

        public ItemBean getItem() {
            return item;
        }

        /**
         * Replaces the record as a whole; field values are not merged from the previous ItemBean.
         */
        public void setItem(ItemBean item) {
            this.item = item;
        }

        /**
         * Flat record in which each field has a plain getter and setter, apart from canBuy,
         * carModel and isValid, described at their fields. Primitive fields (int, long, boolean)
         * read as 0 or false when never set, so for them an absent value cannot be told apart from
         * a real zero, while String fields stay null.
         */
        public static class ItemBean {
            /**
             * Kept as text; this class never parses it, so any numeric use is left to the reader
             * of the value.
             */
            private String age;
            /**
             * Raw flag written by setCanBuy; no accessor returns it unchanged, because isCanBuy
             * also checks shareCount before answering.
             */
            private boolean canBuy;
            /**
             * Int value stored apart from car_description; nothing here keeps the two consistent,
             * so updating one leaves the other as it was.
             */
            private int car;
            private String car_description;
            private String channel;
            private String createTime;
            private boolean display;
            private int house;
            private String house_description;
            /**
             * Kept as a String, so any comparison of ids made with this value is textual.
             */
            private String id;
            private String id_card;
            private String idCardAddress;
            private String infoUpdateTime;
            private String ip;
            /**
             * Read and written by two accessor pairs, isValid/setValid and isIsValid/setIsValid;
             * both pairs act on this one field, so whichever pair a caller uses, the other sees
             * the same value.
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
            private String sex;
            private String work_city;
            /**
             * Count kept as text: isCanBuy treats only null, the empty string or exactly "0" as
             * unshared, so a value such as "00" or " 0" counts as shared and blocks buying.
             */
            private String shareCount;
            private String contactTime;
            private String work_city_name;
            /**
             * price, sharePrice and discount are ints that default to 0; this class does no
             * arithmetic on them, so any combination of the three is done by the caller.
             */
            private int price;
            private int sharePrice;
            private int discount;
            private String sb_company_type;
            private String sb_pay_type;
            private String sb_pay_type_description;
            private String sb_company_type_description;
            private String sb_company_name;
            private String sellPattern;
            private String phoneBelongTo;
            /**
             * Int value, while credit_card_money below it is a String; the two have separate
             * accessors and no conversion between them.
             */
            private int credit_card;
            private String credit_card_money;
            /**
             * Every field named with income in this class (ds_income, gt_income, zy_income,
             * sb_income, qy_income_private, qy_income_public and gt_pos_income) is a long rather
             * than an int, each beside its own _description string.
             */
            private long ds_income;
            private String ds_income_description;
            private int ds_company_age;
            private String ds_company_age_description;
            private int ds_license;
            private String ds_license_description;
            private int ds_platform;
            private String ds_platform_description;
            /**
             * Has a getter but no setter in this class; since no method here assigns it, it stays
             * null unless written directly.
             */
            private String carModel;
            /**
             * The zy_insurance group mixes types: zy_insurance and zy_insurance_value are ints
             * while zy_insurance_company and zy_insurance_time are Strings, each with its own
             * _description string.
             */
            private int zy_insurance;
            private String zy_insurance_company;
            private String zy_insurance_company_description;
            private String zy_insurance_description;
            private String zy_insurance_time_description;
            private String zy_insurance_time;
            private int zy_insurance_value;
            private String zy_insurance_value_description;
            private String credit_card_description;
            private String credit_card_money_description;
            /**
             * gt_pos is an int, and its related gt_pos_time (int) and gt_pos_income (long) are
             * declared at the end of the field list; each has its own _description string.
             */
            private int gt_pos;
            private String gt_pos_description;
            private String stationName;
            private String gt_pos_time_description;
            private String car_value_description;
            private String sb_work_time;
            private String sb_work_time_description;
            private int sb_security;
            private String sb_security_description;
            private long gt_income;
            private String gt_income_description;
            private long zy_income;
            private String zy_income_description;

            /**
             * The license fields gt_license, qy_license and ds_license are ints, each paired with
             * a _description string that is read and written independently.
             */
            private int gt_license;
            private String gt_license_description;
            private String gt_pos_income_description;
            private String gt_company_city_name;
            /**
             * An int, whereas sb_company_type is a String, so the two company-type fields cannot
             * be compared without conversion.
             */
            private int qy_company_type;
            private String qy_company_type_description;
            private int gt_company_age;
            private String gt_company_age_description;
            private long qy_income_private;
            private String qy_income_private_description;
            private String sb_fund_description;
            private long qy_income_public;
            private String qy_income_public_description;
            private int qy_license;
            private String qy_license_description;
            private int qy_company_age;
            private String qy_company_age_description;

            /**
             * The car and house detail values here are Strings (car_mortgage, car_value,
             * house_value, house_age, house_mortgage) except house_type and wld_money, which are
             * ints; each has a matching _description.
             */
            private String car_mortgage;
            private String car_mortgage_description;
            private String car_value;
            private int house_type;
            private String house_type_description;
            private String house_value_description;
            private String house_value;
            private String house_age;
            private String house_age_description;
            private String house_mortgage;
            private String house_mortgage_description;
            private int wld_money;
            private String wld_money_description;

            /**
             * sb_income is a long and sb_fund an int; sb_fund_description sits much earlier in the
             * list, away from its value.
             */
            private long sb_income;
            private String sb_income_description;
            private int sb_fund;
            private String qy_company_city_name;

            private long gt_pos_income;
            private int gt_pos_time;

            /**
             * Returns 0 when the value was never set, since the field is a primitive long.
             */
            public long getGt_pos_income() {
                return gt_pos_income;
            }

            public void setGt_pos_income(long gt_pos_income) {
                this.gt_pos_income = gt_pos_income;
            }

            /**
             * An int, unlike gt_pos_income beside it, which is a long; also 0 when unset.
             */
            public int getGt_pos_time() {
                return gt_pos_time;
            }

            public void setGt_pos_time(int gt_pos_time) {
                this.gt_pos_time = gt_pos_time;
            }

            public int getWld_money() {
                return wld_money;
            }

            public void setWld_money(int wld_money) {
                this.wld_money = wld_money;
            }

            /**
             * Independent of wld_money: setting one does not update the other.
             */
            public String getWld_money_description() {
                return wld_money_description;
            }

            public void setWld_money_description(String wld_money_description) {
                this.wld_money_description = wld_money_description;
            }

            public String getStationName() {
                return stationName;
            }

            public void setStationName(String stationName) {
                this.stationName = stationName;
            }

            /**
             * Returns null unless the field was written directly, since this class has no setter
             * for it.
             */
            public String getCarModel() {
                return carModel;
            }

            /**
             * Returns the text as stored, possibly null; no trimming or parsing is done.
             */
            public String getAge() {
                return age;
            }

            public void setAge(String age) {
                this.age = age;
            }

            // Buyable only when allowed and not yet shared
            public boolean isCanBuy() {
                // When canBuy is false the shareCount test is skipped. With canBuy true:
                // shareCount null gives true, "" gives true, "0" gives true, "2" gives false. A
                // null shareCount returns through TextUtils.isEmpty before equals runs, and the
                // constant-first equals would not throw on null either.
                return canBuy && (TextUtils.isEmpty(shareCount) || "0".equals(shareCount));
            }

            /**
             * Stores the raw flag only; isCanBuy can still return false after setCanBuy(true) if
             * shareCount holds anything other than null, "" or "0".
             */
            public void setCanBuy(boolean canBuy) {
                this.canBuy = canBuy;
            }

            public String getShareCount() {
                return shareCount;
            }

            /**
             * Changes what isCanBuy returns without touching canBuy: setting "1" makes a buyable
             * record unbuyable, and setting "0" or null makes it buyable again.
             */
            public void setShareCount(String shareCount) {
                this.shareCount = shareCount;
            }

            /**
             * Returns 0 when unset, which callers cannot tell apart from a real zero price.
             */
            public int getPrice() {
                return price;
            }

            public void setPrice(int price) {
                this.price = price;
            }

            /**
             * An int kept separately from price; neither setter adjusts the other.
             */
            public int getSharePrice() {
                return sharePrice;
            }

            public void setSharePrice(int sharePrice) {
                this.sharePrice = sharePrice;
            }

            /**
             * Stored as given; no range is enforced, so negative values or values above any bound
             * pass through.
             */
            public int getDiscount() {
                return discount;
            }

            public void setDiscount(int discount) {
                this.discount = discount;
            }

            /**
             * Text kept apart from car_value; the two are set independently.
             */
            public String getCar_value_description() {
                return car_value_description;
            }

            public void setCar_value_description(String car_value_description) {
                this.car_value_description = car_value_description;
            }

            public String getSb_fund_description() {
                return sb_fund_description;
            }

            public void setSb_fund_description(String sb_fund_description) {
                this.sb_fund_description = sb_fund_description;
            }

            /**
             * Int value, 0 when unset, beside its own qy_company_type_description.
             */
            public int getQy_company_type() {
                return qy_company_type;
            }

            public void setQy_company_type(int qy_company_type) {
                this.qy_company_type = qy_company_type;
            }

            public String getQy_company_type_description() {
                return qy_company_type_description;
            }

            public void setQy_company_type_description(String qy_company_type_description) {
                this.qy_company_type_description = qy_company_type_description;
            }

            /**
             * Int value, 0 when unset; gt_company_age_description holds its separate text.
             */
            public int getGt_company_age() {
                return gt_company_age;
            }

            public void setGt_company_age(int gt_company_age) {
                this.gt_company_age = gt_company_age;
            }

            public String getGt_company_age_description() {
                return gt_company_age_description;
            }

            public void setGt_company_age_description(String gt_company_age_description) {
                this.gt_company_age_description = gt_company_age_description;
            }

            public String getSb_company_name() {
                return sb_company_name;
            }

            public void setSb_company_name(String sb_company_name) {
                this.sb_company_name = sb_company_name;
            }

            public String getGt_pos_income_description() {
                return gt_pos_income_description;
            }

            public void setGt_pos_income_description(String gt_pos_income_description) {
                this.gt_pos_income_description = gt_pos_income_description;
            }

            public int getGt_license() {
                return gt_license;
            }

            public void setGt_license(int gt_license) {
                this.gt_license = gt_license;
            }

            public String getGt_license_description() {
                return gt_license_description;
            }

            public void setGt_license_description(String gt_license_description) {
                this.gt_license_description = gt_license_description;
            }

            public String getGt_company_city_name() {
                return gt_company_city_name;
            }

            public void setGt_company_city_name(String gt_company_city_name) {
                this.gt_company_city_name = gt_company_city_name;
            }

            /**
             * Int value, 0 when unset, while its partner zy_insurance_value_description is a
             * String.
             */
            public int getZy_insurance_value() {
                return zy_insurance_value;
            }

            public void setZy_insurance_value(int zy_insurance_value) {
                this.zy_insurance_value = zy_insurance_value;
            }

            public String getZy_insurance_value_description() {
                return zy_insurance_value_description;
            }

            public void setZy_insurance_value_description(String zy_insurance_value_description) {
                this.zy_insurance_value_description = zy_insurance_value_description;
            }

            public int getGt_pos() {
                return gt_pos;
            }

            public void setGt_pos(int gt_pos) {
                this.gt_pos = gt_pos;
            }

            public String getGt_pos_description() {
                return gt_pos_description;
            }

            public void setGt_pos_description(String gt_pos_description) {
                this.gt_pos_description = gt_pos_description;
            }

            public String getGt_pos_time_description() {
                return gt_pos_time_description;
            }

            public void setGt_pos_time_description(String gt_pos_time_description) {
                this.gt_pos_time_description = gt_pos_time_description;
            }

            public String getZy_insurance_time_description() {
                return zy_insurance_time_description;
            }

            public void setZy_insurance_time_description(String zy_insurance_time_description) {
                this.zy_insurance_time_description = zy_insurance_time_description;
            }

            /**
             * Int value, 0 when unset, which cannot be told apart from an explicit 0.
             */
            public int getCredit_card() {
                return credit_card;
            }

            public void setCredit_card(int credit_card) {
                this.credit_card = credit_card;
            }

            public String getCredit_card_description() {
                return credit_card_description;
            }

            public void setCredit_card_description(String credit_card_description) {
                this.credit_card_description = credit_card_description;
            }

            public String getCredit_card_money_description() {
                return credit_card_money_description;
            }

            public void setCredit_card_money_description(String credit_card_money_description) {
                this.credit_card_money_description = credit_card_money_description;
            }

            public String getZy_insurance_time() {
                return zy_insurance_time;
            }

            public void setZy_insurance_time(String zy_insurance_time) {
                this.zy_insurance_time = zy_insurance_time;
            }

            public String getZy_insurance_company_description() {
                return zy_insurance_company_description;
            }

            public void setZy_insurance_company_description(String zy_insurance_company_description) {
                this.zy_insurance_company_description = zy_insurance_company_description;
            }

            public String getZy_insurance_company() {
                return zy_insurance_company;
            }

            public void setZy_insurance_company(String zy_insurance_company) {
                this.zy_insurance_company = zy_insurance_company;
            }

            public int getZy_insurance() {
                return zy_insurance;
            }

            public void setZy_insurance(int zy_insurance) {
                this.zy_insurance = zy_insurance;
            }

            /**
             * A String, while the car field itself is an int; no conversion happens between them.
             */
            public String getCar_value() {
                return car_value;
            }

            public void setCar_value(String car_value) {
                this.car_value = car_value;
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

            public String getHouse_age() {
                return house_age;
            }

            public void setHouse_age(String house_age) {
                this.house_age = house_age;
            }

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

            /**
             * Int, unlike the other house detail fields, which are Strings.
             */
            public int getHouse_type() {
                return house_type;
            }

            public void setHouse_type(int house_type) {
                this.house_type = house_type;
            }

            public String getHouse_type_description() {
                return house_type_description;
            }

            public void setHouse_type_description(String house_type_description) {
                this.house_type_description = house_type_description;
            }

            public String getHouse_value() {
                return house_value;
            }

            public void setHouse_value(String house_value) {
                this.house_value = house_value;
            }

            public String getHouse_value_description() {
                return house_value_description;
            }

            public void setHouse_value_description(String house_value_description) {
                this.house_value_description = house_value_description;
            }

            /**
             * Same field as isIsValid; this pair follows the is-prefix naming for a boolean
             * property called valid.
             */
            public boolean isValid() {
                return isValid;
            }

            /**
             * The parameter is named valid, so the bare assignment reaches the field without a
             * this qualifier.
             */
            public void setValid(boolean valid) {
                isValid = valid;
            }

            public String getCar_description() {
                return car_description;
            }

            public void setCar_description(String car_description) {
                this.car_description = car_description;
            }

            public String getHouse_description() {
                return house_description;
            }

            public void setHouse_description(String house_description) {
                this.house_description = house_description;
            }

            public String getMoney_description() {
                return money_description;
            }

            public void setMoney_description(String money_description) {
                this.money_description = money_description;
            }

            public String getContactTime() {
                return contactTime;
            }

            public void setContactTime(String contactTime) {
                this.contactTime = contactTime;
            }

            public String getProfession_description() {
                return profession_description;
            }

            public void setProfession_description(String profession_description) {
                this.profession_description = profession_description;
            }

            public String getPurpose_description() {
                return purpose_description;
            }

            public void setPurpose_description(String purpose_description) {
                this.purpose_description = purpose_description;
            }

            public String getSb_company_type_description() {
                return sb_company_type_description;
            }

            public void setSb_company_type_description(String sb_company_type_description) {
                this.sb_company_type_description = sb_company_type_description;
            }

            public String getSb_pay_type_description() {
                return sb_pay_type_description;
            }

            public void setSb_pay_type_description(String sb_pay_type_description) {
                this.sb_pay_type_description = sb_pay_type_description;
            }

            /**
             * Int value, 0 when unset; car_description holds the matching text separately.
             */
            public int getCar() {
                return car;
            }

            public void setCar(int car) {
                this.car = car;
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
             * Primitive, so false when never set.
             */
            public boolean isDisplay() {
                return display;
            }

            public void setDisplay(boolean display) {
                this.display = display;
            }

            /**
             * Int value, 0 when unset, like car.
             */
            public int getHouse() {
                return house;
            }

            public void setHouse(int house) {
                this.house = house;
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

            public String getIdCardAddress() {
                return idCardAddress;
            }

            public void setIdCardAddress(String idCardAddress) {
                this.idCardAddress = idCardAddress;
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
             * Second accessor for the same isValid field; its name doubles the is prefix because
             * the field itself starts with is.
             */
            public boolean isIsValid() {
                return isValid;
            }

            /**
             * The parameter shadows the field, so the this qualifier is needed; without it the
             * parameter would be assigned to itself and the field left unchanged.
             */
            public void setIsValid(boolean isValid) {
                this.isValid = isValid;
            }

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

            public String getMoney() {
                return money;
            }

            public void setMoney(String money) {
                this.money = money;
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

            public String getPurpose() {
                return purpose;
            }

            public void setPurpose(String purpose) {
                this.purpose = purpose;
            }

            public String getSellPattern() {
                return sellPattern;
            }

            public void setSellPattern(String sellPattern) {
                this.sellPattern = sellPattern;
            }

            public String getSb_company_type() {
                return sb_company_type;
            }

            public void setSb_company_type(String sb_company_type) {
                this.sb_company_type = sb_company_type;
            }

            public String getSb_pay_type() {
                return sb_pay_type;
            }

            public void setSb_pay_type(String sb_pay_type) {
                this.sb_pay_type = sb_pay_type;
            }

            public String getSex() {
                return sex;
            }

            public void setSex(String sex) {
                this.sex = sex;
            }

            public String getWork_city() {
                return work_city;
            }

            public void setWork_city(String work_city) {
                this.work_city = work_city;
            }

            public String getWork_city_name() {
                return work_city_name;
            }

            public void setWork_city_name(String work_city_name) {
                this.work_city_name = work_city_name;
            }

            /**
             * A long, 0 when unset; sb_income_description holds its text separately.
             */
            public long getSb_income() {
                return sb_income;
            }

            public void setSb_income(long sb_income) {
                this.sb_income = sb_income;
            }

            public String getSb_income_description() {
                return sb_income_description;
            }

            public void setSb_income_description(String sb_income_description) {
                this.sb_income_description = sb_income_description;
            }

            /**
             * Int value, 0 when unset, beside sb_security_description.
             */
            public int getSb_security() {
                return sb_security;
            }

            public void setSb_security(int sb_security) {
                this.sb_security = sb_security;
            }

            public String getSb_security_description() {
                return sb_security_description;
            }

            public void setSb_security_description(String sb_security_description) {
                this.sb_security_description = sb_security_description;
            }

            public String getZy_insurance_description() {
                return zy_insurance_description;
            }

            public void setZy_insurance_description(String zy_insurance_description) {
                this.zy_insurance_description = zy_insurance_description;
            }

            public int getQy_company_age() {
                return qy_company_age;
            }

            public void setQy_company_age(int qy_company_age) {
                this.qy_company_age = qy_company_age;
            }

            public String getQy_company_age_description() {
                return qy_company_age_description;
            }

            public void setQy_company_age_description(String qy_company_age_description) {
                this.qy_company_age_description = qy_company_age_description;
            }

            public String getQy_company_city_name() {
                return qy_company_city_name;
            }

            public void setQy_company_city_name(String qy_company_city_name) {
                this.qy_company_city_name = qy_company_city_name;
            }

            public int getQy_license() {
                return qy_license;
            }

            public void setQy_license(int qy_license) {
                this.qy_license = qy_license;
            }

            public String getQy_license_description() {
                return qy_license_description;
            }

            public void setQy_license_description(String qy_license_description) {
                this.qy_license_description = qy_license_description;
            }

            /**
             * Int value, 0 when unset; the qy_ and gt_ company-age fields follow the same
             * int-plus-description pattern.
             */
            public int getDs_company_age() {
                return ds_company_age;
            }

            public void setDs_company_age(int ds_company_age) {
                this.ds_company_age = ds_company_age;
            }

            public String getDs_company_age_description() {
                return ds_company_age_description;
            }

            public void setDs_company_age_description(String ds_company_age_description) {
                this.ds_company_age_description = ds_company_age_description;
            }

            public int getDs_license() {
                return ds_license;
            }

            public void setDs_license(int ds_license) {
                this.ds_license = ds_license;
            }

            public String getDs_license_description() {
                return ds_license_description;
            }

            public void setDs_license_description(String ds_license_description) {
                this.ds_license_description = ds_license_description;
            }

            /**
             * Int value, 0 when unset, independent of ds_platform_description.
             */
            public int getDs_platform() {
                return ds_platform;
            }

            public void setDs_platform(int ds_platform) {
                this.ds_platform = ds_platform;
            }

            public String getDs_platform_description() {
                return ds_platform_description;
            }

            public void setDs_platform_description(String ds_platform_description) {
                this.ds_platform_description = ds_platform_description;
            }

            public String getPhoneBelongTo() {
                return phoneBelongTo;
            }

            public void setPhoneBelongTo(String phoneBelongTo) {
                this.phoneBelongTo = phoneBelongTo;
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

            /**
             * A String, while credit_card is an int; the two are stored without conversion.
             */
            public String getCredit_card_money() {
                return credit_card_money;
            }

            public void setCredit_card_money(String credit_card_money) {
                this.credit_card_money = credit_card_money;
            }

            public long getZy_income() {
                return zy_income;
            }

            public void setZy_income(long zy_income) {
                this.zy_income = zy_income;
            }

            public String getZy_income_description() {
                return zy_income_description;
            }

            public void setZy_income_description(String zy_income_description) {
                this.zy_income_description = zy_income_description;
            }

            public long getGt_income() {
                return gt_income;
            }

            public void setGt_income(long gt_income) {
                this.gt_income = gt_income;
            }

            public String getGt_income_description() {
                return gt_income_description;
            }

            public void setGt_income_description(String gt_income_description) {
                this.gt_income_description = gt_income_description;
            }

            public long getDs_income() {
                return ds_income;
            }

            public void setDs_income(long ds_income) {
                this.ds_income = ds_income;
            }

            public String getDs_income_description() {
                return ds_income_description;
            }

            public void setDs_income_description(String ds_income_description) {
                this.ds_income_description = ds_income_description;
            }

            /**
             * A long, 0 when unset; kept separately from qy_income_private, and no total of the
             * two is computed here.
             */
            public long getQy_income_public() {
                return qy_income_public;
            }

            public void setQy_income_public(long qy_income_public) {
                this.qy_income_public = qy_income_public;
            }

            public String getQy_income_public_description() {
                return qy_income_public_description;
            }

            public void setQy_income_public_description(String qy_income_public_description) {
                this.qy_income_public_description = qy_income_public_description;
            }

            public long getQy_income_private() {
                return qy_income_private;
            }

            public void setQy_income_private(long qy_income_private) {
                this.qy_income_private = qy_income_private;
            }

            public String getQy_income_private_description() {
                return qy_income_private_description;
            }

            public void setQy_income_private_description(String qy_income_private_description) {
                this.qy_income_private_description = qy_income_private_description;
            }

            /**
             * Int value, 0 when unset; its text partner sb_fund_description has its accessors much
             * earlier in the class.
             */
            public int getSb_fund() {
                return sb_fund;
            }

            public void setSb_fund(int sb_fund) {
                this.sb_fund = sb_fund;
            }
        }
    }
}
