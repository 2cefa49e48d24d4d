/*
 * Holds one decoded reply as a three-level tree of plain mutable objects: the outer object carries
 * status fields and a token, its DataBean holds one LargeCreditDealBean, and that inner object
 * holds over a hundred flat fields of one record. No method in any of the classes validates,
 * converts or copies its input; each getter returns the stored field and each setter assigns it.
 * To reach a record a caller goes from the outer object through getData and then
 * getLargeCreditDeal, and either step yields null if its setter was never called. Fields kept as
 * int or boolean read 0 or false when unset, while every String field reads null.
 */
package com.caldato.creditmanager.bean;

/**
 * Has only the implicit public no-argument constructor, so an instance starts with success false
 * and errorCode, msg, data and token all null until their setters run. Code that builds objects by
 * default construction followed by setter calls can therefore create and fill it.
 */
public class SecKillOrderBean {

    /**
     * A primitive boolean, so it can never be null: a reply that never sets it cannot be told
     * apart from one that set it to false.
     */
    private boolean success;
    /**
     * Kept as a String and never compared or parsed here, so any code format passes through
     * unchanged; null means it was never set.
     */
    private String errorCode;
    private String msg;
    /**
     * The only link from the outer object to the record. It is null until setData is called, so
     * getData().getLargeCreditDeal() throws NullPointerException on an object that was never
     * filled.
     */
    private DataBean data;
    /**
     * Stored beside the status fields rather than inside data, so it stays readable even when data
     * is null.
     */
    private String token;

    /**
     * Uses the is prefix, which the JavaBeans rules accept as a getter only for a primitive
     * boolean, so the property is named success. If the field became a Boolean object, this method
     * would no longer count as its getter under those rules.
     */
    public boolean isSuccess() {
        return success;
    }

    /**
     * Plain assignment with no check against errorCode or msg, so success true can be stored
     * alongside a non-null errorCode; no code in this class decides which one wins.
     */
    public void setSuccess(boolean success) {
        this.success = success;
    }

    public String getErrorCode() {
        return errorCode;
    }

    public void setErrorCode(String errorCode) {
        this.errorCode = errorCode;
    }

    /**
     * Returns msg as stored; it may be null whatever success holds, since no setter links the two.
     */
    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    /**
     * Returns the held DataBean itself, not a copy, so changes made through the returned object
     * show up in this one.
     */
    public DataBean getData() {
        return data;
    }

    /**
     * Replaces the reference outright. The previous DataBean is no longer reachable from here, and
     * passing null cuts the path to the record.
     */
    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Returns the value from the most recent setToken call, or null if there was none; reading it
     * does not clear or change it.
     */
    public String getToken() {
        return token;
    }

    /**
     * Accepts any String including null or empty; nothing here compares it with an earlier token.
     */
    public void setToken(String token) {
        this.token = token;
    }

    /**
     * Static nested, so it can be created without an outer SecKillOrderBean instance. Its only
     * state is one LargeCreditDealBean reference.
     */
    public static class DataBean {

        /**
         * A single object, not a list, so one reply carries at most one record along this path.
         */
        private LargeCreditDealBean largeCreditDeal;

        /**
         * Returns null when setLargeCreditDeal was never called, so callers reading record fields
         * should check for null before dereferencing.
         */
        public LargeCreditDealBean getLargeCreditDeal() {
            return largeCreditDeal;
        }

        public void setLargeCreditDeal(LargeCreditDealBean largeCreditDeal) {
            this.largeCreditDeal = largeCreditDeal;
        }

        /**
         * A flat record type nested two levels deep. Because it is static, code can create one
         * with new SecKillOrderBean.DataBean.LargeCreditDealBean() without any enclosing objects.
         * It keeps no derived state and no field depends on another, so its setters can be called
         * in any order.
         */
        public static class LargeCreditDealBean {

            /**
             * The identifier is kept as a String, so leading zeros and values beyond the long
             * range survive unchanged; nothing here checks it against parentId or buyLogId.
             */
            private String id;
            private String ref;
            private String ip;
            private String mobile;
            private String name;
            /**
             * Underscore names carry straight into the accessor names, so getId_card and
             * setId_card give the JavaBeans property id_card, and field name and property name
             * stay identical.
             */
            private String id_card;
            private String work_city;
            /**
             * work_city_name is a separate String beside work_city, and setting one never updates
             * the other. A caller that changes one must set both to keep them in step; the qy_ and
             * gt_ city and city_name pairs follow the same rule.
             */
            private String work_city_name;
            private String profession;
            /**
             * The first of three int fields in this group, with limit and purpose. As primitives
             * they read 0 when unset and cannot represent a missing value, unlike their String
             * neighbours, which read null.
             */
            private int money;
            private int limit;
            private int purpose;
            private String credit_card;
            /**
             * credit_card_money, wld_money and house_value are Strings, so any numeric use needs
             * parsing by the caller. That parsing must handle null and non-numeric text, because
             * Integer.parseInt throws NumberFormatException on both.
             */
            private String credit_card_money;
            private String wld_money;
            private String house;
            private String house_type;
            private String house_mortgage;
            private String house_age;
            private String house_value;
            private String car;
            private String car_mortgage;
            private String car_value;
            /**
             * The zy_, sb_, qy_, gt_ and ds_ prefixes group fields by name only. No code here ties
             * a group together or requires any group to be filled.
             */
            private String zy_income;
            private String zy_insurance;
            private String zy_insurance_company;
            private String zy_insurance_value;
            private String zy_insurance_time;
            private String sb_company_type;
            private String sb_company_name;
            private String sb_income;
            private String sb_pay_type;
            private String sb_work_time;
            private String sb_security;
            private String sb_fund;
            private String qy_company_city;
            private String qy_company_city_name;
            private String qy_company_type;
            private String qy_income_public;
            private String qy_income_private;
            private String qy_company_age;
            private String qy_license;
            private String gt_company_city;
            private String gt_company_city_name;
            private String gt_income;
            private String gt_company_age;
            private String gt_license;
            private String gt_pos;
            private String gt_pos_time;
            private String gt_pos_income;
            private String ds_platform;
            private String ds_income;
            private String ds_company_age;
            private String ds_license;
            /**
             * The time fields in this class are plain Strings: contactTime, createTime,
             * infoUpdateTime, largeCreditDealCreateTime and lastestDealFollowUpLogCreateTime. No
             * format is enforced, so comparing them as text orders them correctly only if every
             * writer uses one fixed-width layout with the largest unit first.
             */
            private String contactTime;
            /**
             * Despite the plural name this is one String; splitting it into separate entries is
             * left to the caller.
             */
            private String imgUrls;
            private String phoneBeStringTo;
            private String idCardAddress;
            /**
             * age is a String, not an int, so ordering or range checks on it need parsing first;
             * an unset age reads null rather than 0.
             */
            private String age;
            private String sex;
            private String platform;
            private String step;
            private String createTime;
            private String infoUpdateTime;
            private String from;
            private String userId;
            private String channel;
            /**
             * price and sharePrice are int, so they hold whole numbers only, up to 2147483647. Any
             * fractional part must be dealt with before the setter is called.
             */
            private int price;
            private int sharePrice;
            /**
             * Held as a String and never applied to price or sharePrice in this class, so a
             * discounted figure must be computed by the caller.
             */
            private String discount;
            private String sellPattern;
            private String parentId;
            /**
             * Primitive boolean, so an unset value reads false; it is read through isDisplay under
             * the JavaBeans boolean rule.
             */
            private boolean display;
            private String buyType;
            private String largeCreditDealCreateTime;
            /**
             * Named as a list but held as one String, so this class offers no element access or
             * size; the caller must parse it.
             */
            private String dealFollowUpLogList;
            /**
             * Both accessors repeat this field's exact spelling, so the property name equals the
             * field name. Renaming the field alone would split the two.
             */
            private String lastestDealFollowUpLogLable;
            private String lastestDealFollowUpLogCreateTime;
            private String operatorId;
            /**
             * From here down, the *_description fields form a second block of Strings. Each is
             * independent of the field whose name it extends; for example, setting car leaves
             * car_description unchanged.
             */
            private String car_description;
            private String car_mortgage_description;
            private String house_description;
            private String house_age_description;
            private String house_mortgage_description;
            private String house_type_description;
            private String limit_description;
            private String profession_description;
            private String purpose_description;
            private String sb_company_type_description;
            private String sb_fund_description;
            private String sb_income_description;
            private String sb_pay_type_description;
            private String sb_security_description;
            private String sb_work_time_description;
            private String zy_insurance_company_description;
            private String zy_insurance_description;
            private String zy_insurance_time_description;
            private String car_value_description;
            private String house_value_description;
            /**
             * money_description is a String paired by name with the int money. A money of 0 may
             * sit beside any description, since neither value is derived from the other.
             */
            private String money_description;
            private String zy_income_description;
            private String zy_insurance_value_description;
            private String credit_card_description;
            private String credit_card_money_description;
            private String wld_money_description;
            private String qy_income_public_description;
            private String qy_income_private_description;
            private String qy_company_age_description;
            private String qy_license_description;
            private String qy_company_type_description;
            private String gt_income_description;
            private String gt_pos_income_description;
            private String gt_company_age_description;
            private String gt_license_description;
            private String gt_pos_description;
            private String gt_pos_time_description;
            private String ds_platform_description;
            private String ds_income_description;
            private String ds_company_age_description;
            private String ds_license_description;
            /**
             * buyLogId and buyLog are separate Strings, and nothing checks that they refer to the
             * same entry.
             */
            private String buyLogId;
            private String buyLog;

            /**
             * Returns the stored reference as is; on an object built only by the default
             * constructor this is null.
             */
            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getRef() {
                return ref;
            }

            public void setRef(String ref) {
                this.ref = ref;
            }

            public String getIp() {
                return ip;
            }

            public void setIp(String ip) {
                this.ip = ip;
            }

            public String getMobile() {
                return mobile;
            }

            public void setMobile(String mobile) {
                this.mobile = mobile;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            /**
             * Returns the stored text without masking or format checks, so any length or character
             * rule has to be enforced by the caller.
             */
            public String getId_card() {
                return id_card;
            }

            public void setId_card(String id_card) {
                this.id_card = id_card;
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

            public String getProfession() {
                return profession;
            }

            public void setProfession(String profession) {
                this.profession = profession;
            }

            /**
             * Returns 0 both for an explicit zero and for a record whose money was never set, so
             * this value alone cannot tell the two apart.
             */
            public int getMoney() {
                return money;
            }

            /**
             * Takes a primitive int, so null cannot be passed. A caller holding a null Integer
             * gets a NullPointerException from unboxing before this method even runs.
             */
            public void setMoney(int money) {
                this.money = money;
            }

            /**
             * Follows the same int rules as money: an unset limit reads 0, and no method links it
             * to limit_description.
             */
            public int getLimit() {
                return limit;
            }

            public void setLimit(int limit) {
                this.limit = limit;
            }

            public int getPurpose() {
                return purpose;
            }

            public void setPurpose(int purpose) {
                this.purpose = purpose;
            }

            public String getCredit_card() {
                return credit_card;
            }

            public void setCredit_card(String credit_card) {
                this.credit_card = credit_card;
            }

            /**
             * Returns the raw String. For numeric use, a value such as "5000" must go through
             * Integer.parseInt, which throws NumberFormatException for null, empty or non-digit
             * text.
             */
            public String getCredit_card_money() {
                return credit_card_money;
            }

            public void setCredit_card_money(String credit_card_money) {
                this.credit_card_money = credit_card_money;
            }

            public String getWld_money() {
                return wld_money;
            }

            public void setWld_money(String wld_money) {
                this.wld_money = wld_money;
            }

            public String getHouse() {
                return house;
            }

            public void setHouse(String house) {
                this.house = house;
            }

            /**
             * Reads only house_type and never falls back to house_type_description when the value
             * is null.
             */
            public String getHouse_type() {
                return house_type;
            }

            public void setHouse_type(String house_type) {
                this.house_type = house_type;
            }

            public String getHouse_mortgage() {
                return house_mortgage;
            }

            public void setHouse_mortgage(String house_mortgage) {
                this.house_mortgage = house_mortgage;
            }

            public String getHouse_age() {
                return house_age;
            }

            public void setHouse_age(String house_age) {
                this.house_age = house_age;
            }

            public String getHouse_value() {
                return house_value;
            }

            public void setHouse_value(String house_value) {
                this.house_value = house_value;
            }

            public String getCar() {
                return car;
            }

            public void setCar(String car) {
                this.car = car;
            }

            public String getCar_mortgage() {
                return car_mortgage;
            }

            public void setCar_mortgage(String car_mortgage) {
                this.car_mortgage = car_mortgage;
            }

            public String getCar_value() {
                return car_value;
            }

            public void setCar_value(String car_value) {
                this.car_value = car_value;
            }

            public String getZy_income() {
                return zy_income;
            }

            public void setZy_income(String zy_income) {
                this.zy_income = zy_income;
            }

            public String getZy_insurance() {
                return zy_insurance;
            }

            public void setZy_insurance(String zy_insurance) {
                this.zy_insurance = zy_insurance;
            }

            public String getZy_insurance_company() {
                return zy_insurance_company;
            }

            public void setZy_insurance_company(String zy_insurance_company) {
                this.zy_insurance_company = zy_insurance_company;
            }

            public String getZy_insurance_value() {
                return zy_insurance_value;
            }

            public void setZy_insurance_value(String zy_insurance_value) {
                this.zy_insurance_value = zy_insurance_value;
            }

            public String getZy_insurance_time() {
                return zy_insurance_time;
            }

            public void setZy_insurance_time(String zy_insurance_time) {
                this.zy_insurance_time = zy_insurance_time;
            }

            /**
             * Returns the raw String with no mapping applied; sb_company_type_description is a
             * separate field with its own getter.
             */
            public String getSb_company_type() {
                return sb_company_type;
            }

            public void setSb_company_type(String sb_company_type) {
                this.sb_company_type = sb_company_type;
            }

            public String getSb_company_name() {
                return sb_company_name;
            }

            public void setSb_company_name(String sb_company_name) {
                this.sb_company_name = sb_company_name;
            }

            public String getSb_income() {
                return sb_income;
            }

            public void setSb_income(String sb_income) {
                this.sb_income = sb_income;
            }

            public String getSb_pay_type() {
                return sb_pay_type;
            }

            public void setSb_pay_type(String sb_pay_type) {
                this.sb_pay_type = sb_pay_type;
            }

            public String getSb_work_time() {
                return sb_work_time;
            }

            public void setSb_work_time(String sb_work_time) {
                this.sb_work_time = sb_work_time;
            }

            public String getSb_security() {
                return sb_security;
            }

            public void setSb_security(String sb_security) {
                this.sb_security = sb_security;
            }

            public String getSb_fund() {
                return sb_fund;
            }

            public void setSb_fund(String sb_fund) {
                this.sb_fund = sb_fund;
            }

            /**
             * Reads only qy_company_city. The matching name comes from getQy_company_city_name,
             * which reads its own field and performs no lookup.
             */
            public String getQy_company_city() {
                return qy_company_city;
            }

            public void setQy_company_city(String qy_company_city) {
                this.qy_company_city = qy_company_city;
            }

            public String getQy_company_city_name() {
                return qy_company_city_name;
            }

            public void setQy_company_city_name(String qy_company_city_name) {
                this.qy_company_city_name = qy_company_city_name;
            }

            public String getQy_company_type() {
                return qy_company_type;
            }

            public void setQy_company_type(String qy_company_type) {
                this.qy_company_type = qy_company_type;
            }

            public String getQy_income_public() {
                return qy_income_public;
            }

            public void setQy_income_public(String qy_income_public) {
                this.qy_income_public = qy_income_public;
            }

            public String getQy_income_private() {
                return qy_income_private;
            }

            public void setQy_income_private(String qy_income_private) {
                this.qy_income_private = qy_income_private;
            }

            public String getQy_company_age() {
                return qy_company_age;
            }

            public void setQy_company_age(String qy_company_age) {
                this.qy_company_age = qy_company_age;
            }

            public String getQy_license() {
                return qy_license;
            }

            public void setQy_license(String qy_license) {
                this.qy_license = qy_license;
            }

            public String getGt_company_city() {
                return gt_company_city;
            }

            public void setGt_company_city(String gt_company_city) {
                this.gt_company_city = gt_company_city;
            }

            public String getGt_company_city_name() {
                return gt_company_city_name;
            }

            /**
             * Returns just the stored name, which may be null even when gt_company_city is set,
             * since the two are assigned separately.
             */
            public void setGt_company_city_name(String gt_company_city_name) {
                this.gt_company_city_name = gt_company_city_name;
            }

            public String getGt_income() {
                return gt_income;
            }

            public void setGt_income(String gt_income) {
                this.gt_income = gt_income;
            }

            public String getGt_company_age() {
                return gt_company_age;
            }

            public void setGt_company_age(String gt_company_age) {
                this.gt_company_age = gt_company_age;
            }

            public String getGt_license() {
                return gt_license;
            }

            public void setGt_license(String gt_license) {
                this.gt_license = gt_license;
            }

            /**
             * gt_pos is kept apart from gt_pos_time and gt_pos_income, and no method checks that
             * the three are filled together.
             */
            public String getGt_pos() {
                return gt_pos;
            }

            public void setGt_pos(String gt_pos) {
                this.gt_pos = gt_pos;
            }

            public String getGt_pos_time() {
                return gt_pos_time;
            }

            public void setGt_pos_time(String gt_pos_time) {
                this.gt_pos_time = gt_pos_time;
            }

            public String getGt_pos_income() {
                return gt_pos_income;
            }

            public void setGt_pos_income(String gt_pos_income) {
                this.gt_pos_income = gt_pos_income;
            }

            /**
             * Returns the stored text only; ds_platform_description is not consulted.
             */
            public String getDs_platform() {
                return ds_platform;
            }

            public void setDs_platform(String ds_platform) {
                this.ds_platform = ds_platform;
            }

            public String getDs_income() {
                return ds_income;
            }

            public void setDs_income(String ds_income) {
                this.ds_income = ds_income;
            }

            public String getDs_company_age() {
                return ds_company_age;
            }

            public void setDs_company_age(String ds_company_age) {
                this.ds_company_age = ds_company_age;
            }

            public String getDs_license() {
                return ds_license;
            }

            public void setDs_license(String ds_license) {
                this.ds_license = ds_license;
            }

            /**
             * Returns whatever text was stored, with no parsing into a date or time type.
             */
            public String getContactTime() {
                return contactTime;
            }

            public void setContactTime(String contactTime) {
                this.contactTime = contactTime;
            }

            /**
             * Returns the single stored String. Both an empty string and null are possible, and a
             * caller checking isEmpty must test for null first.
             */
            public String getImgUrls() {
                return imgUrls;
            }

            public void setImgUrls(String imgUrls) {
                this.imgUrls = imgUrls;
            }

            public String getPhoneBeStringTo() {
                return phoneBeStringTo;
            }

            public void setPhoneBeStringTo(String phoneBeStringTo) {
                this.phoneBeStringTo = phoneBeStringTo;
            }

            public String getIdCardAddress() {
                return idCardAddress;
            }

            public void setIdCardAddress(String idCardAddress) {
                this.idCardAddress = idCardAddress;
            }

            /**
             * Returns null when age is unset, and Integer.parseInt on that null throws, so callers
             * should check before converting.
             */
            public String getAge() {
                return age;
            }

            public void setAge(String age) {
                this.age = age;
            }

            public String getSex() {
                return sex;
            }

            public void setSex(String sex) {
                this.sex = sex;
            }

            public String getPlatform() {
                return platform;
            }

            public void setPlatform(String platform) {
                this.platform = platform;
            }

            public String getStep() {
                return step;
            }

            public void setStep(String step) {
                this.step = step;
            }

            /**
             * createTime and largeCreditDealCreateTime are separate fields. This getter returns
             * only createTime and never falls back to the other.
             */
            public String getCreateTime() {
                return createTime;
            }

            public void setCreateTime(String createTime) {
                this.createTime = createTime;
            }

            public String getInfoUpdateTime() {
                return infoUpdateTime;
            }

            public void setInfoUpdateTime(String infoUpdateTime) {
                this.infoUpdateTime = infoUpdateTime;
            }

            public String getFrom() {
                return from;
            }

            public void setFrom(String from) {
                this.from = from;
            }

            /**
             * userId and operatorId are separate Strings, and nothing in this class compares them.
             */
            public String getUserId() {
                return userId;
            }

            public void setUserId(String userId) {
                this.userId = userId;
            }

            public String getChannel() {
                return channel;
            }

            public void setChannel(String channel) {
                this.channel = channel;
            }

            /**
             * Returns the int as stored. With price 100 and sharePrice 30 the record reports
             * exactly those two numbers and no total or difference, since no method combines them.
             */
            public int getPrice() {
                return price;
            }

            public void setPrice(int price) {
                this.price = price;
            }

            public int getSharePrice() {
                return sharePrice;
            }

            /**
             * Stores the value with no bound check against price, so sharePrice may exceed price
             * or be negative.
             */
            public void setSharePrice(int sharePrice) {
                this.sharePrice = sharePrice;
            }

            public String getDiscount() {
                return discount;
            }

            public void setDiscount(String discount) {
                this.discount = discount;
            }

            public String getSellPattern() {
                return sellPattern;
            }

            public void setSellPattern(String sellPattern) {
                this.sellPattern = sellPattern;
            }

            public String getParentId() {
                return parentId;
            }

            public void setParentId(String parentId) {
                this.parentId = parentId;
            }

            /**
             * The is prefix applies because display is a primitive boolean, which makes the
             * JavaBeans property display; a fresh record reports false.
             */
            public boolean isDisplay() {
                return display;
            }

            public void setDisplay(boolean display) {
                this.display = display;
            }

            public String getBuyType() {
                return buyType;
            }

            public void setBuyType(String buyType) {
                this.buyType = buyType;
            }

            public String getLargeCreditDealCreateTime() {
                return largeCreditDealCreateTime;
            }

            public void setLargeCreditDealCreateTime(String largeCreditDealCreateTime) {
                this.largeCreditDealCreateTime = largeCreditDealCreateTime;
            }

            /**
             * Returns the whole String. A caller that wants entries must split or decode it, and
             * null means nothing was set.
             */
            public String getDealFollowUpLogList() {
                return dealFollowUpLogList;
            }

            public void setDealFollowUpLogList(String dealFollowUpLogList) {
                this.dealFollowUpLogList = dealFollowUpLogList;
            }

            public String getLastestDealFollowUpLogLable() {
                return lastestDealFollowUpLogLable;
            }

            public void setLastestDealFollowUpLogLable(String lastestDealFollowUpLogLable) {
                this.lastestDealFollowUpLogLable = lastestDealFollowUpLogLable;
            }

            public String getLastestDealFollowUpLogCreateTime() {
                return lastestDealFollowUpLogCreateTime;
            }

            public void setLastestDealFollowUpLogCreateTime(String lastestDealFollowUpLogCreateTime) {
                this.lastestDealFollowUpLogCreateTime = lastestDealFollowUpLogCreateTime;
            }

            public String getOperatorId() {
                return operatorId;
            }

            public void setOperatorId(String operatorId) {
                this.operatorId = operatorId;
            }

            /**
             * Returns only car_description and never reads car, so the description can be null
             * even when car is set.
             */
            public String getCar_description() {
                return car_description;
            }

            public void setCar_description(String car_description) {
                this.car_description = car_description;
            }

            public String getCar_mortgage_description() {
                return car_mortgage_description;
            }

            public void setCar_mortgage_description(String car_mortgage_description) {
                this.car_mortgage_description = car_mortgage_description;
            }

            public String getHouse_description() {
                return house_description;
            }

            public void setHouse_description(String house_description) {
                this.house_description = house_description;
            }

            public String getHouse_age_description() {
                return house_age_description;
            }

            public void setHouse_age_description(String house_age_description) {
                this.house_age_description = house_age_description;
            }

            public String getHouse_mortgage_description() {
                return house_mortgage_description;
            }

            public void setHouse_mortgage_description(String house_mortgage_description) {
                this.house_mortgage_description = house_mortgage_description;
            }

            public String getHouse_type_description() {
                return house_type_description;
            }

            public void setHouse_type_description(String house_type_description) {
                this.house_type_description = house_type_description;
            }

            /**
             * A String description beside the int limit. When limit is 0 this may still be null,
             * since the two are set separately.
             */
            public String getLimit_description() {
                return limit_description;
            }

            public void setLimit_description(String limit_description) {
                this.limit_description = limit_description;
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

            public String getSb_fund_description() {
                return sb_fund_description;
            }

            public void setSb_fund_description(String sb_fund_description) {
                this.sb_fund_description = sb_fund_description;
            }

            public String getSb_income_description() {
                return sb_income_description;
            }

            public void setSb_income_description(String sb_income_description) {
                this.sb_income_description = sb_income_description;
            }

            public String getSb_pay_type_description() {
                return sb_pay_type_description;
            }

            public void setSb_pay_type_description(String sb_pay_type_description) {
                this.sb_pay_type_description = sb_pay_type_description;
            }

            public String getSb_security_description() {
                return sb_security_description;
            }

            public void setSb_security_description(String sb_security_description) {
                this.sb_security_description = sb_security_description;
            }

            public String getSb_work_time_description() {
                return sb_work_time_description;
            }

            public void setSb_work_time_description(String sb_work_time_description) {
                this.sb_work_time_description = sb_work_time_description;
            }

            public String getZy_insurance_company_description() {
                return zy_insurance_company_description;
            }

            public void setZy_insurance_company_description(String zy_insurance_company_description) {
                this.zy_insurance_company_description = zy_insurance_company_description;
            }

            public String getZy_insurance_description() {
                return zy_insurance_description;
            }

            public void setZy_insurance_description(String zy_insurance_description) {
                this.zy_insurance_description = zy_insurance_description;
            }

            public String getZy_insurance_time_description() {
                return zy_insurance_time_description;
            }

            public void setZy_insurance_time_description(String zy_insurance_time_description) {
                this.zy_insurance_time_description = zy_insurance_time_description;
            }

            public String getCar_value_description() {
                return car_value_description;
            }

            public void setCar_value_description(String car_value_description) {
                this.car_value_description = car_value_description;
            }

            public String getHouse_value_description() {
                return house_value_description;
            }

            public void setHouse_value_description(String house_value_description) {
                this.house_value_description = house_value_description;
            }

            /**
             * Reads only money_description. The amount itself comes from getMoney, which returns
             * an int.
             */
            public String getMoney_description() {
                return money_description;
            }

            public void setMoney_description(String money_description) {
                this.money_description = money_description;
            }

            public String getZy_income_description() {
                return zy_income_description;
            }

            public void setZy_income_description(String zy_income_description) {
                this.zy_income_description = zy_income_description;
            }

            public String getZy_insurance_value_description() {
                return zy_insurance_value_description;
            }

            public void setZy_insurance_value_description(String zy_insurance_value_description) {
                this.zy_insurance_value_description = zy_insurance_value_description;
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

            public String getWld_money_description() {
                return wld_money_description;
            }

            public void setWld_money_description(String wld_money_description) {
                this.wld_money_description = wld_money_description;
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

            public String getQy_company_age_description() {
                return qy_company_age_description;
            }

            public void setQy_company_age_description(String qy_company_age_description) {
                this.qy_company_age_description = qy_company_age_description;
            }

            public String getQy_license_description() {
                return qy_license_description;
            }

            public void setQy_license_description(String qy_license_description) {
                this.qy_license_description = qy_license_description;
            }

            public String getQy_company_type_description() {
                return qy_company_type_description;
            }

            public void setQy_company_type_description(String qy_company_type_description) {
                this.qy_company_type_description = qy_company_type_description;
            }

            public String getGt_income_description() {
                return gt_income_description;
            }

            public void setGt_income_description(String gt_income_description) {
                this.gt_income_description = gt_income_description;
            }

            public String getGt_pos_income_description() {
                return gt_pos_income_description;
            }

            public void setGt_pos_income_description(String gt_pos_income_description) {
                this.gt_pos_income_description = gt_pos_income_description;
            }

            public String getGt_company_age_description() {
                return gt_company_age_description;
            }

            public void setGt_company_age_description(String gt_company_age_description) {
                this.gt_company_age_description = gt_company_age_description;
            }

            public String getGt_license_description() {
                return gt_license_description;
            }

            public void setGt_license_description(String gt_license_description) {
                this.gt_license_description = gt_license_description;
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

            public String getDs_platform_description() {
                return ds_platform_description;
            }

            public void setDs_platform_description(String ds_platform_description) {
                this.ds_platform_description = ds_platform_description;
            }

            public String getDs_income_description() {
                return ds_income_description;
            }

            public void setDs_income_description(String ds_income_description) {
                this.ds_income_description = ds_income_description;
            }

            public String getDs_company_age_description() {
                return ds_company_age_description;
            }

            public void setDs_company_age_description(String ds_company_age_description) {
                this.ds_company_age_description = ds_company_age_description;
            }

            /**
             * The last of the description accessors; like the others it returns the field as
             * stored, with no default when it is null.
             */
            public String getDs_license_description() {
                return ds_license_description;
            }

            public void setDs_license_description(String ds_license_description) {
                this.ds_license_description = ds_license_description;
            }

            /**
             * Returns the id String unchanged; nothing here confirms that buyLog holds an entry
             * with this id.
             */
            public String getBuyLogId() {
                return buyLogId;
            }

            public void setBuyLogId(String buyLogId) {
                this.buyLogId = buyLogId;
            }

            public String getBuyLog() {
                return buyLog;
            }

            /**
             * Like every other setter in this class, it assigns without checks, so the object
             * carries whatever the last call passed, including null.
             */
            public void setBuyLog(String buyLog) {
                this.buyLog = buyLog;
            }
        }
    }
}
