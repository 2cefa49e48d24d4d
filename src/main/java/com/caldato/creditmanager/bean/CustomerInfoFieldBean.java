/*
 * Holds the catalogue of choices for customer fields: a success flag, then data.map, whose MapBean
 * keeps one list per field. Many of these lists share names with fields of
 * CustomerDetailsBean.ItemBean. Each list element is a FieldValueBean subtype with an int
 * fieldValue and a fieldValue_description, so a numeric code from a customer record can be matched
 * against fieldValue to find its text. Every level also has public setters, so code can build or
 * alter the tree after parsing.
 */
package com.caldato.creditmanager.bean;

import java.util.List;

/**
 * Parsed with fastjson, which fills properties through setters.
 */
public class CustomerInfoFieldBean {

    /**
     * success defaults to false. A missing data block leaves getData() null, so the lists are
     * reached through getData().getMap() only after null checks.
     */
    private boolean success;
    private DataBean data;

    public boolean isSuccess() {
        return success;
    }

    /**
     * The setters also let code replace the flag or the whole data block after parsing; no value
     * is checked.
     */
    public void setSuccess(boolean success) {
        this.success = success;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * map is the only content of data, and setMap replaces the whole catalogue at once.
         */
        private MapBean map;

        public MapBean getMap() {
            return map;
        }

        public void setMap(MapBean map) {
            this.map = map;
        }

        /**
         * The choices of each customer field: a code (fieldValue) and its label.
         */
        public static class MapBean {

            /**
             * Each field holds its own list, independent of the others. Any list may be null when
             * the input omits that key, and an empty list leaves that field with no choices.
             */
            private List<MoneyBean> money;
            private List<LimitBean> limit;
            private List<PurposeBean> purpose;
            /**
             * The fields keep snake_case keys such as credit_card_money, and their getters and
             * setters copy that spelling, for example setCredit_card_money. Under the bean naming
             * rule, the property name derived from such a setter is the key itself.
             */
            private List<CreditCardMoneyBean> credit_card_money;
            /**
             * The list type WLDMoneyBean is capitalised differently from the field; only the
             * setter's name, setWld_money, ties the list to its key.
             */
            private List<WLDMoneyBean> wld_money;
            private List<ProfessionBean> profession;
            /**
             * The sb_ lists are sb_company_type, sb_pay_type, sb_work_time, sb_income, sb_security
             * and sb_fund. In ItemBean only sb_income, sb_security and sb_fund hold a number; the
             * rest come only as descriptions.
             */
            private List<SbCompanyTypeBean> sb_company_type;
            private List<SbPayTypeBean> sb_pay_type;
            private List<SbWorkTimeBean> sb_work_time;
            private List<SbIncomeBean> sb_income;
            private List<SbSecurityBean> sb_security;
            private List<SbFundBean> sb_fund;
            /**
             * The gt_ lists are gt_company_age, gt_license, gt_income and gt_pos_income.
             * ItemBean's gt_pos_description and gt_company_city_name have no matching list here.
             */
            private List<GtCompanyAgeBean> gt_company_age;
            private List<GtLicenseBean> gt_license;
            private List<GtIncomeBean> gt_income;
            private List<GtPosIncomeBean> gt_pos_income;
            /**
             * The ds_ lists match ItemBean's ds_ fields by name one to one, though only ds_income
             * there holds a number.
             */
            private List<DsPlatformBean> ds_platform;
            private List<DsLicenseBean> ds_license;
            private List<DsCompanyAgeBean> ds_company_age;
            private List<DsIncomeBean> ds_income;
            /**
             * qy_income_public and qy_income_private have no _description field in ItemBean. The
             * fieldValue_description entries in these two lists are the only labels these beans
             * offer for those values.
             */
            private List<QyCompanyTypeBean> qy_company_type;
            private List<QyCompanyAgeBean> qy_company_age;
            private List<QyLicenseBean> qy_license;
            private List<QyIncomePublicBean> qy_income_public;
            private List<QyIncomePrivateBean> qy_income_private;
            /**
             * house, house_value, car and car_value are ints in ItemBean, the same type as
             * fieldValue, so matching them needs no widening.
             */
            private List<HouseBean> house;
            private List<HouseValueBean> house_value;
            private List<HouseAgeBean> house_age;
            private List<HouseTypeBean> house_type;
            private List<CarBean> car;
            private List<CarValueBean> car_value;
            /**
             * The zy_ lists are zy_income, zy_insurance_time, zy_insurance_company and
             * zy_insurance_value. There is no zy_insurance list, though ItemBean has an int
             * zy_insurance.
             */
            private List<ZyIncomeBean> zy_income;
            private List<ZyInsuranceTimeBean> zy_insurance_time;
            private List<ZyInsuranceCompanyBean> zy_insurance_company;
            private List<ZyInsuranceValueBean> zy_insurance_value;

            /**
             * Each getter returns the stored list itself, not a copy, so changes made to it show
             * through the bean.
             */
            public List<MoneyBean> getMoney() {
                return money;
            }

            /**
             * Each setter stores the list reference as given, null included, replacing any earlier
             * list. Later changes to the caller's list show through the getter.
             */
            public void setMoney(List<MoneyBean> money) {
                this.money = money;
            }

            /**
             * limit and purpose have choices here, but ItemBean keeps only limit_description and
             * purpose_description, so no code from a customer exists to match these lists against.
             */
            public List<LimitBean> getLimit() {
                return limit;
            }

            public void setLimit(List<LimitBean> limit) {
                this.limit = limit;
            }

            public List<PurposeBean> getPurpose() {
                return purpose;
            }

            public void setPurpose(List<PurposeBean> purpose) {
                this.purpose = purpose;
            }

            public List<CreditCardMoneyBean> getCredit_card_money() {
                return credit_card_money;
            }

            public void setCredit_card_money(List<CreditCardMoneyBean> credit_card_money) {
                this.credit_card_money = credit_card_money;
            }

            public List<WLDMoneyBean> getWld_money() {
                return wld_money;
            }

            public void setWld_money(List<WLDMoneyBean> wld_money) {
                this.wld_money = wld_money;
            }

            /**
             * profession, like money, sb_security, sb_fund, house, house_value, car and car_value,
             * has an int counterpart in ItemBean, so an equality check needs no type conversion.
             */
            public List<ProfessionBean> getProfession() {
                return profession;
            }

            public void setProfession(List<ProfessionBean> profession) {
                this.profession = profession;
            }

            public List<SbCompanyTypeBean> getSb_company_type() {
                return sb_company_type;
            }

            public void setSb_company_type(List<SbCompanyTypeBean> sb_company_type) {
                this.sb_company_type = sb_company_type;
            }

            public List<SbPayTypeBean> getSb_pay_type() {
                return sb_pay_type;
            }

            public void setSb_pay_type(List<SbPayTypeBean> sb_pay_type) {
                this.sb_pay_type = sb_pay_type;
            }

            public List<SbWorkTimeBean> getSb_work_time() {
                return sb_work_time;
            }

            public void setSb_work_time(List<SbWorkTimeBean> sb_work_time) {
                this.sb_work_time = sb_work_time;
            }

            public List<SbIncomeBean> getSb_income() {
                return sb_income;
            }

            public void setSb_income(List<SbIncomeBean> sb_income) {
                this.sb_income = sb_income;
            }

            public List<SbSecurityBean> getSb_security() {
                return sb_security;
            }

            public void setSb_security(List<SbSecurityBean> sb_security) {
                this.sb_security = sb_security;
            }

            public List<SbFundBean> getSb_fund() {
                return sb_fund;
            }

            public void setSb_fund(List<SbFundBean> sb_fund) {
                this.sb_fund = sb_fund;
            }

            public List<GtCompanyAgeBean> getGt_company_age() {
                return gt_company_age;
            }

            public void setGt_company_age(List<GtCompanyAgeBean> gt_company_age) {
                this.gt_company_age = gt_company_age;
            }

            public List<GtLicenseBean> getGt_license() {
                return gt_license;
            }

            public void setGt_license(List<GtLicenseBean> gt_license) {
                this.gt_license = gt_license;
            }

            public List<GtIncomeBean> getGt_income() {
                return gt_income;
            }

            public void setGt_income(List<GtIncomeBean> gt_income) {
                this.gt_income = gt_income;
            }

            public List<GtPosIncomeBean> getGt_pos_income() {
                return gt_pos_income;
            }

            public void setGt_pos_income(List<GtPosIncomeBean> gt_pos_income) {
                this.gt_pos_income = gt_pos_income;
            }

            public List<DsPlatformBean> getDs_platform() {
                return ds_platform;
            }

            public void setDs_platform(List<DsPlatformBean> ds_platform) {
                this.ds_platform = ds_platform;
            }

            public List<DsLicenseBean> getDs_license() {
                return ds_license;
            }

            public void setDs_license(List<DsLicenseBean> ds_license) {
                this.ds_license = ds_license;
            }

            public List<DsCompanyAgeBean> getDs_company_age() {
                return ds_company_age;
            }

            public void setDs_company_age(List<DsCompanyAgeBean> ds_company_age) {
                this.ds_company_age = ds_company_age;
            }

            public List<DsIncomeBean> getDs_income() {
                return ds_income;
            }

            public void setDs_income(List<DsIncomeBean> ds_income) {
                this.ds_income = ds_income;
            }

            public List<QyCompanyTypeBean> getQy_company_type() {
                return qy_company_type;
            }

            public void setQy_company_type(List<QyCompanyTypeBean> qy_company_type) {
                this.qy_company_type = qy_company_type;
            }

            public List<QyCompanyAgeBean> getQy_company_age() {
                return qy_company_age;
            }

            public void setQy_company_age(List<QyCompanyAgeBean> qy_company_age) {
                this.qy_company_age = qy_company_age;
            }

            public List<QyLicenseBean> getQy_license() {
                return qy_license;
            }

            public void setQy_license(List<QyLicenseBean> qy_license) {
                this.qy_license = qy_license;
            }

            public List<QyIncomePublicBean> getQy_income_public() {
                return qy_income_public;
            }

            public void setQy_income_public(List<QyIncomePublicBean> qy_income_public) {
                this.qy_income_public = qy_income_public;
            }

            public List<QyIncomePrivateBean> getQy_income_private() {
                return qy_income_private;
            }

            public void setQy_income_private(List<QyIncomePrivateBean> qy_income_private) {
                this.qy_income_private = qy_income_private;
            }

            public List<HouseBean> getHouse() {
                return house;
            }

            public void setHouse(List<HouseBean> house) {
                this.house = house;
            }

            public List<HouseValueBean> getHouse_value() {
                return house_value;
            }

            public void setHouse_value(List<HouseValueBean> house_value) {
                this.house_value = house_value;
            }

            public List<HouseAgeBean> getHouse_age() {
                return house_age;
            }

            public void setHouse_age(List<HouseAgeBean> house_age) {
                this.house_age = house_age;
            }

            public List<HouseTypeBean> getHouse_type() {
                return house_type;
            }

            public void setHouse_type(List<HouseTypeBean> house_type) {
                this.house_type = house_type;
            }

            public List<CarBean> getCar() {
                return car;
            }

            public void setCar(List<CarBean> car) {
                this.car = car;
            }

            public List<CarValueBean> getCar_value() {
                return car_value;
            }

            public void setCar_value(List<CarValueBean> car_value) {
                this.car_value = car_value;
            }

            public List<ZyIncomeBean> getZy_income() {
                return zy_income;
            }

            public void setZy_income(List<ZyIncomeBean> zy_income) {
                this.zy_income = zy_income;
            }

            public List<ZyInsuranceTimeBean> getZy_insurance_time() {
                return zy_insurance_time;
            }

            public void setZy_insurance_time(List<ZyInsuranceTimeBean> zy_insurance_time) {
                this.zy_insurance_time = zy_insurance_time;
            }

            public List<ZyInsuranceCompanyBean> getZy_insurance_company() {
                return zy_insurance_company;
            }

            public void setZy_insurance_company(List<ZyInsuranceCompanyBean> zy_insurance_company) {
                this.zy_insurance_company = zy_insurance_company;
            }

            public List<ZyInsuranceValueBean> getZy_insurance_value() {
                return zy_insurance_value;
            }

            public void setZy_insurance_value(List<ZyInsuranceValueBean> zy_insurance_value) {
                this.zy_insurance_value = zy_insurance_value;
            }

            /**
             * One choice; the typed subclasses below only name the field it belongs to.
             */
            public static class FieldValueBean {

                /**
                 * fieldValue reads 0 when the input omits it, the same as a real code of 0, so an
                 * entry with 0 cannot be told apart from a missing value.
                 */
                private int fieldValue;
                private String fieldValue_description;

                public int getFieldValue() {
                    return fieldValue;
                }

                /**
                 * The setter takes an int, so it cannot hold a value outside int range, unlike the
                 * long incomes in ItemBean.
                 */
                public void setFieldValue(int fieldValue) {
                    this.fieldValue = fieldValue;
                }

                public String getFieldValue_description() {
                    return fieldValue_description;
                }

                public void setFieldValue_description(String fieldValue_description) {
                    this.fieldValue_description = fieldValue_description;
                }
            }

            /**
             * The empty subclasses add no fields or methods. They only give each MapBean list its
             * own element type, and any element can be passed wherever a FieldValueBean is
             * expected.
             */
            public static class MoneyBean extends FieldValueBean {
            }

            public static class LimitBean extends FieldValueBean {
            }

            public static class PurposeBean extends FieldValueBean {
            }

            /**
             * CreditCardMoneyBean supplies int codes while ItemBean stores credit_card_money as a
             * String, so matching one against the other needs a conversion.
             */
            public static class CreditCardMoneyBean extends FieldValueBean {
            }

            public static class WLDMoneyBean extends FieldValueBean {
            }

            public static class ProfessionBean extends FieldValueBean {
            }

            public static class SbCompanyTypeBean extends FieldValueBean {
            }

            public static class SbPayTypeBean extends FieldValueBean {
            }

            public static class SbWorkTimeBean extends FieldValueBean {
            }

            public static class SbIncomeBean extends FieldValueBean {
            }

            public static class SbSecurityBean extends FieldValueBean {
            }

            public static class SbFundBean extends FieldValueBean {
            }

            public static class GtCompanyAgeBean extends FieldValueBean {
            }

            public static class GtLicenseBean extends FieldValueBean {
            }

            public static class GtIncomeBean extends FieldValueBean {
            }

            public static class GtPosIncomeBean extends FieldValueBean {
            }

            public static class DsPlatformBean extends FieldValueBean {
            }

            public static class DsLicenseBean extends FieldValueBean {
            }

            public static class DsCompanyAgeBean extends FieldValueBean {
            }

            public static class DsIncomeBean extends FieldValueBean {
            }

            public static class QyCompanyTypeBean extends FieldValueBean {
            }

            public static class QyCompanyAgeBean extends FieldValueBean {
            }

            public static class QyLicenseBean extends FieldValueBean {
            }

            public static class QyIncomePublicBean extends FieldValueBean {
            }

            public static class QyIncomePrivateBean extends FieldValueBean {
            }

            /**
             * HouseBean through CarValueBean serve the int-coded house and car fields of ItemBean,
             * where fieldValue and the stored code share one type.
             */
            public static class HouseBean extends FieldValueBean {
            }

            public static class HouseValueBean extends FieldValueBean {
            }

            public static class HouseAgeBean extends FieldValueBean {
            }

            public static class HouseTypeBean extends FieldValueBean {
            }

            public static class CarBean extends FieldValueBean {
            }

            public static class CarValueBean extends FieldValueBean {
            }

            public static class ZyIncomeBean extends FieldValueBean {
            }

            /**
             * ZyInsuranceTimeBean, ZyInsuranceCompanyBean and ZyInsuranceValueBean differ from
             * each other only by name, like every subclass here. Only zy_insurance_value has a
             * numeric ItemBean counterpart, and it is a long.
             */
            public static class ZyInsuranceTimeBean extends FieldValueBean {
            }

            public static class ZyInsuranceCompanyBean extends FieldValueBean {
            }

            public static class ZyInsuranceValueBean extends FieldValueBean {
            }
        }
    }
}
