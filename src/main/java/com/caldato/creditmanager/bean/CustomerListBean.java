/*
 * Holds one paged customer-list response as a tree of plain objects: a success flag, a token and a
 * DataBean, which wraps a PageDateBean that pairs paging counters (ExtraBean) with the rows
 * themselves (ListBean). Nothing here validates or converts, so counts, amounts and times stay
 * Strings exactly as supplied, and every reference starts null until assigned. The top-level
 * object also reports a fixed view type to the multi-item adapter library it implements. Callers
 * reach rows through getData().getPageDate().getList(), and any link in that chain may be null.
 */
package com.caldato.creditmanager.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

/**
 * Implementing MultiItemEntity lets a multi-type adapter from the imported library accept this
 * object. The adapter reads getItemType to pick a layout, so the value returned must be a type
 * that adapter has registered.
 */
public class CustomerListBean implements MultiItemEntity {

    /**
     * Null until setData is called, so readers must check it before descending to pageDate and the
     * row list.
     */
    private DataBean data;
    /**
     * A primitive, so an unset response reads as false rather than null, and callers cannot tell a
     * missing flag from an explicit false.
     */
    private boolean success;
    /**
     * Kept exactly as supplied; nothing in this class reads or checks it.
     */
    private String token;

    /**
     * Returns the stored reference, or null when setData was never called.
     */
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

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    /**
     * Returns the constant 1 for every instance, whatever data holds, so all responses of this
     * kind share one layout. ExpandBannerListBean returns 2, which keeps the two apart when both
     * appear in one adapter.
     */
    @Override
    public int getItemType() {
        return 1;
    }

    /**
     * Only a holder for pageDate, with no state of its own, so an empty data object still yields
     * null from getPageDate.
     */
    public static class DataBean {

        private PageDateBean pageDate;

        public PageDateBean getPageDate() {
            return pageDate;
        }

        public void setPageDate(PageDateBean pageDate) {
            this.pageDate = pageDate;
        }

        /**
         * Pairs the paging counters in extra with the page's rows in list. The two are set
         * independently, so nothing guarantees that the counters describe the list stored beside
         * them.
         */
        public static class PageDateBean {

            private ExtraBean extra;
            /**
             * May be null (never set) or empty (a page with no rows), and callers iterating it
             * must handle both because the class never substitutes an empty list. setList stores
             * the given reference and getList returns that same reference, so changes made through
             * it by any holder show here too.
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
             * Every counter is a String, so arithmetic needs parsing first. A null or non-numeric
             * value makes Integer.parseInt throw NumberFormatException.
             */
            public static class ExtraBean {
                /**
                 * listCount : 1
                 * listCurrentPage : 1
                 * listEachPageSize : 20
                 * listPageCount : 1
                 * listReturnPageCount : 1
                 */

                private String listCount;
                /**
                 * The page number as text. Nothing checks it against listPageCount, so a value
                 * beyond the last page is stored unchanged.
                 */
                private String listCurrentPage;
                /**
                 * The page size as text. No lower bound is enforced, so a zero passes straight
                 * through to any caller that divides by it.
                 */
                private String listEachPageSize;
                private String listPageCount;
                /**
                 * Stored separately from listPageCount; the class keeps no relation between the
                 * two.
                 */
                private String listReturnPageCount;

                public String getListCount() {
                    return listCount;
                }

                public void setListCount(String listCount) {
                    this.listCount = listCount;
                }

                public String getListCurrentPage() {
                    return listCurrentPage;
                }

                public void setListCurrentPage(String listCurrentPage) {
                    this.listCurrentPage = listCurrentPage;
                }

                public String getListEachPageSize() {
                    return listEachPageSize;
                }

                public void setListEachPageSize(String listEachPageSize) {
                    this.listEachPageSize = listEachPageSize;
                }

                public String getListPageCount() {
                    return listPageCount;
                }

                public void setListPageCount(String listPageCount) {
                    this.listPageCount = listPageCount;
                }

                public String getListReturnPageCount() {
                    return listReturnPageCount;
                }

                public void setListReturnPageCount(String listReturnPageCount) {
                    this.listReturnPageCount = listReturnPageCount;
                }
            }

            /**
             * One customer row. Almost every attribute is a String kept verbatim; the only other
             * members are the two booleans display and isfree and the nested buyLog. Many
             * attributes come in pairs, such as house and house_description, or work_city and
             * work_city_name. The class stores each side independently and never derives one from
             * the other.
             */
            public static class ListBean {
                private String idCardAddress;//身份证归属地
                /**
                 * Separate from money_description; neither of the two is derived from money or
                 * from each other.
                 */
                private String wld_money_description;
                private String carModel;
                private String age;
                /**
                 * Null unless set. When present it holds two nested objects that carry no fields,
                 * so it can only signal that those entries exist.
                 */
                private BuyLogBean buyLog;
                private String car;
                private String car_description;
                /**
                 * contactTime, createTime and largeCreditDealCreateTime are plain text with no
                 * parsing or format check. Sorting or comparing them as dates therefore needs
                 * conversion by the caller.
                 */
                private String contactTime;
                private String createTime;
                private String credit_card;
                private String credit_card_description;
                private String credit_card_money;
                /**
                 * Defaults to false when never assigned, so an absent value reads the same as an
                 * explicit false.
                 */
                private boolean display;
                private String from;
                /**
                 * Start of the house group. house, house_age, house_mortgage and house_type each
                 * have a matching _description field, and house_value stands alone. Each setter
                 * changes only its own field, so updating a raw value leaves its description as it
                 * was.
                 */
                private String house;
                private String house_age;
                private String house_age_description;
                private String house_description;
                private String house_mortgage;
                private String house_mortgage_description;
                private String house_type;
                private String house_type_description;
                private String house_value;
                /**
                 * Held as a String, so identifiers must be compared with equals, not ==. Leading
                 * zeros and non-numeric forms are kept as given.
                 */
                private String id;
                /**
                 * Readable through two getters, isfree() and isIsfree(), which return the same
                 * field. setIsfree is its only setter.
                 */
                private boolean isfree;
                private String limit;
                private String limit_description;
                private String largeCreditDealCreateTime;
                private String lastestDealFollowUpLogLable;
                /**
                 * Amounts such as money, credit_card_money, house_value, car_value, sb_income and
                 * the qy_income pair are text. Summing or comparing them needs parsing, and a null
                 * or blank value must be handled before that.
                 */
                private String money;
                private String money_description;
                /**
                 * operatorId and parentId are opaque text references; nothing here resolves them
                 * to other objects.
                 */
                private String operatorId;
                private String parentId;
                private String profession;
                private String profession_description;
                private String purpose;
                private String purpose_description;
                /**
                 * Start of the sb_ group. As with the house group, each field that has a
                 * _description partner is stored independently of it, and sb_company_name and
                 * sb_income have no partner.
                 */
                private String sb_company_name;
                private String sb_company_type;
                private String sb_company_type_description;
                private String sb_fund;
                private String sb_fund_description;
                private String sb_income;
                private String sb_pay_type;
                private String sb_pay_type_description;
                private String sb_security;
                private String sb_security_description;
                private String sb_work_time;
                private String sb_work_time_description;
                private String sex;
                /**
                 * work_city and work_city_name form a pair in the same way, as do qy_company_city
                 * and qy_company_city_name further down.
                 */
                private String work_city;
                private String work_city_name;
                /**
                 * zy_insurance and zy_insurance_company each have a _description partner, while
                 * zy_insurance_value, declared last in the field list, stands alone.
                 */
                private String zy_insurance;
                private String zy_insurance_company;
                private String zy_insurance_company_description;
                private String zy_insurance_description;
                /**
                 * id_card, mobile and name are plain text with no masking or format check;
                 * whatever is set is returned unchanged.
                 */
                private String id_card;
                private String mobile;
                private String name;
                /**
                 * car, car_mortgage, their _description partners, car_value and carModel make up
                 * the car fields. Of these, only carModel lacks a setter.
                 */
                private String car_mortgage;
                private String car_mortgage_description;
                private String car_value;
                /**
                 * Start of the qy_ group. Age, type and license have _description partners, city
                 * has a _name partner, and the two income fields stand alone.
                 */
                private String qy_company_age;
                private String qy_company_age_description;
                private String qy_company_city;
                private String qy_company_city_name;
                private String qy_company_type;
                private String qy_company_type_description;
                private String qy_income_private;
                private String qy_income_public;
                private String qy_license;
                private String qy_license_description;
                private String zy_insurance_value;


                /**
                 * carModel, wld_money_description, idCardAddress and age have getters but no
                 * setters. These four can only receive values from code that writes the fields
                 * directly, such as reflection-based mapping; otherwise they return null.
                 */
                public String getCarModel() {
                    return carModel;
                }


                public String getWld_money_description() {
                    return wld_money_description;
                }

                public String getIdCardAddress() {
                    return idCardAddress;
                }

                public String getAge() {
                    return age;
                }

                /**
                 * Reads the same isfree field as isIsfree(), so any change to that field affects
                 * both getters.
                 */
                public boolean isfree() {
                    return isfree;
                }

                /**
                 * May return null, so callers reaching into getRedPacket or getRefundLog must
                 * check this first.
                 */
                public BuyLogBean getBuyLog() {
                    return buyLog;
                }

                public void setBuyLog(BuyLogBean buyLog) {
                    this.buyLog = buyLog;
                }

                public String getCar() {
                    return car;
                }

                public void setCar(String car) {
                    this.car = car;
                }

                public String getCar_description() {
                    return car_description;
                }

                public void setCar_description(String car_description) {
                    this.car_description = car_description;
                }

                public String getContactTime() {
                    return contactTime;
                }

                public void setContactTime(String contactTime) {
                    this.contactTime = contactTime;
                }

                public String getCreateTime() {
                    return createTime;
                }

                public void setCreateTime(String createTime) {
                    this.createTime = createTime;
                }

                public String getCredit_card() {
                    return credit_card;
                }

                public void setCredit_card(String credit_card) {
                    this.credit_card = credit_card;
                }

                public String getCredit_card_description() {
                    return credit_card_description;
                }

                public void setCredit_card_description(String credit_card_description) {
                    this.credit_card_description = credit_card_description;
                }

                public String getCredit_card_money() {
                    return credit_card_money;
                }

                public void setCredit_card_money(String credit_card_money) {
                    this.credit_card_money = credit_card_money;
                }

                public String getFrom() {
                    return from;
                }

                public void setFrom(String from) {
                    this.from = from;
                }

                /**
                 * Reads the primitive display flag, which is false both when set to false and when
                 * never set.
                 */
                public boolean isDisplay() {
                    return display;
                }

                public void setDisplay(boolean display) {
                    this.display = display;
                }

                public String getHouse() {
                    return house;
                }

                public void setHouse(String house) {
                    this.house = house;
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

                public String getHouse_description() {
                    return house_description;
                }

                public void setHouse_description(String house_description) {
                    this.house_description = house_description;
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

                public String getHouse_value() {
                    return house_value;
                }

                public void setHouse_value(String house_value) {
                    this.house_value = house_value;
                }

                public String getId() {
                    return id;
                }

                public void setId(String id) {
                    this.id = id;
                }

                /**
                 * A second accessor for isfree with the same result as isfree(); setIsfree updates
                 * what both return.
                 */
                public boolean isIsfree() {
                    return isfree;
                }

                public void setIsfree(boolean isfree) {
                    this.isfree = isfree;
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

                /**
                 * Returns the text exactly as set; no date handling happens here.
                 */
                public String getLargeCreditDealCreateTime() {
                    return largeCreditDealCreateTime;
                }

                public void setLargeCreditDealCreateTime(String largeCreditDealCreateTime) {
                    this.largeCreditDealCreateTime = largeCreditDealCreateTime;
                }

                /**
                 * Returns the stored label text unchecked; the class holds no list of allowed
                 * labels.
                 */
                public String getLastestDealFollowUpLogLable() {
                    return lastestDealFollowUpLogLable;
                }

                public void setLastestDealFollowUpLogLable(String lastestDealFollowUpLogLable) {
                    this.lastestDealFollowUpLogLable = lastestDealFollowUpLogLable;
                }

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

                public String getOperatorId() {
                    return operatorId;
                }

                public void setOperatorId(String operatorId) {
                    this.operatorId = operatorId;
                }

                public String getParentId() {
                    return parentId;
                }

                public void setParentId(String parentId) {
                    this.parentId = parentId;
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

                public String getSb_company_name() {
                    return sb_company_name;
                }

                public void setSb_company_name(String sb_company_name) {
                    this.sb_company_name = sb_company_name;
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

                public String getSb_fund() {
                    return sb_fund;
                }

                public void setSb_fund(String sb_fund) {
                    this.sb_fund = sb_fund;
                }

                public String getSb_fund_description() {
                    return sb_fund_description;
                }

                public void setSb_fund_description(String sb_fund_description) {
                    this.sb_fund_description = sb_fund_description;
                }

                /**
                 * Income as text; converting it to a number is left to callers.
                 */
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

                public String getSb_pay_type_description() {
                    return sb_pay_type_description;
                }

                public void setSb_pay_type_description(String sb_pay_type_description) {
                    this.sb_pay_type_description = sb_pay_type_description;
                }

                public String getSb_security() {
                    return sb_security;
                }

                public void setSb_security(String sb_security) {
                    this.sb_security = sb_security;
                }

                public String getSb_security_description() {
                    return sb_security_description;
                }

                public void setSb_security_description(String sb_security_description) {
                    this.sb_security_description = sb_security_description;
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

                /**
                 * Returned unchanged, so any masking for display has to happen in the caller.
                 */
                public String getId_card() {
                    return id_card;
                }

                public void setId_card(String id_card) {
                    this.id_card = id_card;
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
                 * Paired with car_mortgage_description below; setting one leaves the other as it
                 * was.
                 */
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

                public String getQy_company_age() {
                    return qy_company_age;
                }

                public void setQy_company_age(String qy_company_age) {
                    this.qy_company_age = qy_company_age;
                }

                public String getQy_company_age_description() {
                    return qy_company_age_description;
                }

                public void setQy_company_age_description(String qy_company_age_description) {
                    this.qy_company_age_description = qy_company_age_description;
                }

                /**
                 * Pairs with qy_company_city_name; the class does not look up either one from the
                 * other.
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

                public String getQy_company_type_description() {
                    return qy_company_type_description;
                }

                public void setQy_company_type_description(String qy_company_type_description) {
                    this.qy_company_type_description = qy_company_type_description;
                }

                /**
                 * qy_income_private and qy_income_public are two independent text values; nothing
                 * here adds or compares them.
                 */
                public String getQy_income_private() {
                    return qy_income_private;
                }

                public void setQy_income_private(String qy_income_private) {
                    this.qy_income_private = qy_income_private;
                }

                public String getQy_income_public() {
                    return qy_income_public;
                }

                public void setQy_income_public(String qy_income_public) {
                    this.qy_income_public = qy_income_public;
                }

                public String getQy_license() {
                    return qy_license;
                }

                public void setQy_license(String qy_license) {
                    this.qy_license = qy_license;
                }

                public String getQy_license_description() {
                    return qy_license_description;
                }

                public void setQy_license_description(String qy_license_description) {
                    this.qy_license_description = qy_license_description;
                }

                /**
                 * Stands alone, unlike zy_insurance and zy_insurance_company, which have
                 * _description partners.
                 */
                public String getZy_insurance_value() {
                    return zy_insurance_value;
                }

                public void setZy_insurance_value(String zy_insurance_value) {
                    this.zy_insurance_value = zy_insurance_value;
                }


                /**
                 * Wraps redPacket and refundLog. Both start null and are present only when set.
                 */
                public static class BuyLogBean {
                    /**
                     * redPacket : {}
                     * refundLog : {}
                     */

                    private RedPacketBean redPacket;
                    private RefundLogBean refundLog;

                    public RedPacketBean getRedPacket() {
                        return redPacket;
                    }

                    public void setRedPacket(RedPacketBean redPacket) {
                        this.redPacket = redPacket;
                    }

                    public RefundLogBean getRefundLog() {
                        return refundLog;
                    }

                    public void setRefundLog(RefundLogBean refundLog) {
                        this.refundLog = refundLog;
                    }

                    /**
                     * Has no fields, so an instance can show only that the entry was present;
                     * there is nowhere here to store any detail it held.
                     */
                    public static class RedPacketBean {
                    }

                    /**
                     * Also has no fields, so the same holds for the refund entry.
                     */
                    public static class RefundLogBean {
                    }
                }
            }
        }
    }

}
