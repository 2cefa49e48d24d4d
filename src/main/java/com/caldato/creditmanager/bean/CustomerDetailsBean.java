/*
 * Holds one customer record behind a success flag and data.item. The record has identity and
 * contact fields; profile fields grouped by the prefixes sb_, gt_, ds_, zy_ and qy_ plus house,
 * car and insurance fields; and a list of follow-up log entries. Many profile values come as a
 * pair: a numeric field and a matching _description string. Others arrive only as the description.
 * Nothing in these classes assigns a field or converts between the two halves of a pair, so
 * whatever the input omits stays null, or 0 for numbers.
 */
package com.caldato.creditmanager.bean;

import java.util.List;

public class CustomerDetailsBean {

    private boolean success;
    private DataBean data;

    public boolean isSuccess() {
        return success;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        /**
         * item is the only content of data. A response without it leaves getItem() returning null,
         * so callers reading any customer field must check it first.
         */
        private ItemBean item;

        public ItemBean getItem() {
            return item;
        }

        public static class ItemBean {

            /**
             * The identity fields are all strings, age included, so no numeric range is enforced
             * here and each value passes through exactly as received.
             */
            private String id;
            private String name;
            private String sex;
            private String age;
            private String mobile;
            /**
             * Field names mix snake_case (id_card) and camelCase (idCardAddress), and each getter
             * copies its field's spelling. Renaming a field therefore has to be done in the getter
             * too.
             */
            private String id_card;
            private String idCardAddress;
            /**
             * imgUrls is a single string, not a list; splitting it into separate URLs is up to the
             * reader.
             */
            private String imgUrls;
            private String from;
            private String channel;
            private String stationName;
            private String contactTime;
            /**
             * The time fields here, like createTime in the log entries, are kept as strings and
             * never parsed into dates by this class.
             */
            private String largeCreditDealCreateTime;
            /**
             * lastestDealFollowUpLogLable is a field of its own, apart from dealFollowUpLogList,
             * so nothing here checks that it agrees with any entry's label.
             */
            private String lastestDealFollowUpLogLable;
            private String work_city_name;
            /**
             * money is a numeric code paired with money_description. An int reads 0 both when the
             * input sent 0 and when it sent nothing, so 0 cannot signal absence.
             * CustomerInfoFieldBean.MapBean has a list named money whose entries carry an int
             * fieldValue and a fieldValue_description, the same shape as this pair.
             */
            private int money;
            private String money_description;
            /**
             * limit, purpose and wld_money appear here only as _description strings, although
             * MapBean lists choices under those names. No code for these fields is kept on the
             * customer to match against.
             */
            private String limit_description;
            private String purpose_description;
            /**
             * profession follows the money pattern: an int code plus profession_description.
             */
            private int profession;
            private String profession_description;
            /**
             * credit_card is an int with a description, but credit_card_money is a String beside
             * its own description. MapBean has a credit_card_money list with int fieldValue and no
             * credit_card list.
             */
            private int credit_card;
            private String credit_card_description;
            private String credit_card_money;
            private String credit_card_money_description;
            private String wld_money_description;
            /**
             * The sb_ group mixes a plain company name, description-only fields and coded ones.
             * sb_income is a long, while sb_security and sb_fund are ints.
             */
            private String sb_company_name;
            private String sb_company_type_description;
            /**
             * sb_income is a long, as are gt_income, gt_pos_income, ds_income, zy_income, both
             * qy_income fields and zy_insurance_value. MapBean's fieldValue is an int, so
             * comparing the two widens the int; for example, a fieldValue of 3 equals a stored 3L.
             */
            private long sb_income;
            private String sb_income_description;
            private String sb_pay_type_description;
            private String sb_work_time_description;
            private int sb_security;
            private String sb_security_description;
            private int sb_fund;
            private String sb_fund_description;
            /**
             * The gt_ group has a city name string, description-only fields for company age,
             * license and pos, and two long incomes, each with a description.
             */
            private String gt_company_city_name;
            private String gt_company_age_description;
            private long gt_income;
            private String gt_income_description;
            private String gt_license_description;
            private String gt_pos_description;
            private long gt_pos_income;
            private String gt_pos_income_description;
            /**
             * The ds_ fields have no int codes: platform, company age and license come only as
             * descriptions, and ds_income is a long with its description.
             */
            private String ds_platform_description;
            private String ds_company_age_description;
            private long ds_income;
            private String ds_income_description;
            private String ds_license_description;
            /**
             * zy_income stands apart from the other zy_ fields, which form the insurance block
             * further down.
             */
            private long zy_income;
            private String zy_income_description;
            /**
             * The qy_ group carries two separate long incomes, qy_income_public and
             * qy_income_private, with no description for either, unlike every other income here.
             */
            private String qy_company_city_name;
            private String qy_company_type_description;
            private String qy_company_age_description;
            private String qy_license_description;
            private long qy_income_public;
            private long qy_income_private;
            /**
             * house and house_value are int codes with descriptions; house_age and house_type come
             * only as descriptions.
             */
            private int house;
            private String house_description;
            private int house_value;
            private String house_value_description;
            private String house_age_description;
            private String house_type_description;
            /**
             * car and car_value follow the same int-plus-description pattern, with carModel as
             * free text between them.
             */
            private int car;
            private String car_description;
            private String carModel;
            private int car_value;
            private String car_value_description;
            /**
             * zy_insurance is an int with a description, yet MapBean has no zy_insurance list. The
             * time and company fields exist only as descriptions, and zy_insurance_value is a
             * long.
             */
            private int zy_insurance;
            private String zy_insurance_description;
            private String zy_insurance_time_description;
            private String zy_insurance_company_description;
            private long zy_insurance_value;
            private String zy_insurance_value_description;
            /**
             * The follow-up entries; this is null when the input has no list, so iterate only
             * after a null check.
             */
            private List<DealFollowUpLog> dealFollowUpLogList;

            public String getId() {
                return id;
            }

            public String getName() {
                return name;
            }

            public String getSex() {
                return sex;
            }

            public String getAge() {
                return age;
            }

            public String getMobile() {
                return mobile;
            }

            public String getId_card() {
                return id_card;
            }

            public String getIdCardAddress() {
                return idCardAddress;
            }

            public String getImgUrls() {
                return imgUrls;
            }

            public String getFrom() {
                return from;
            }

            public String getChannel() {
                return channel;
            }

            public String getStationName() {
                return stationName;
            }

            public String getContactTime() {
                return contactTime;
            }

            public String getLargeCreditDealCreateTime() {
                return largeCreditDealCreateTime;
            }

            public String getLastestDealFollowUpLogLable() {
                return lastestDealFollowUpLogLable;
            }

            public String getWork_city_name() {
                return work_city_name;
            }

            public int getMoney() {
                return money;
            }

            public String getMoney_description() {
                return money_description;
            }

            public String getLimit_description() {
                return limit_description;
            }

            public String getPurpose_description() {
                return purpose_description;
            }

            public int getProfession() {
                return profession;
            }

            public String getProfession_description() {
                return profession_description;
            }

            public int getCredit_card() {
                return credit_card;
            }

            public String getCredit_card_description() {
                return credit_card_description;
            }

            public String getCredit_card_money() {
                return credit_card_money;
            }

            public String getCredit_card_money_description() {
                return credit_card_money_description;
            }

            public String getWld_money_description() {
                return wld_money_description;
            }

            public String getSb_company_name() {
                return sb_company_name;
            }

            public String getSb_company_type_description() {
                return sb_company_type_description;
            }

            public long getSb_income() {
                return sb_income;
            }

            public String getSb_income_description() {
                return sb_income_description;
            }

            public String getSb_pay_type_description() {
                return sb_pay_type_description;
            }

            public String getSb_work_time_description() {
                return sb_work_time_description;
            }

            public int getSb_security() {
                return sb_security;
            }

            public String getSb_security_description() {
                return sb_security_description;
            }

            public int getSb_fund() {
                return sb_fund;
            }

            public String getSb_fund_description() {
                return sb_fund_description;
            }

            public String getGt_company_city_name() {
                return gt_company_city_name;
            }

            public String getGt_company_age_description() {
                return gt_company_age_description;
            }

            public long getGt_income() {
                return gt_income;
            }

            public String getGt_income_description() {
                return gt_income_description;
            }

            public String getGt_license_description() {
                return gt_license_description;
            }

            public String getGt_pos_description() {
                return gt_pos_description;
            }

            public long getGt_pos_income() {
                return gt_pos_income;
            }

            public String getGt_pos_income_description() {
                return gt_pos_income_description;
            }

            public String getDs_platform_description() {
                return ds_platform_description;
            }

            public String getDs_company_age_description() {
                return ds_company_age_description;
            }

            public long getDs_income() {
                return ds_income;
            }

            public String getDs_income_description() {
                return ds_income_description;
            }

            public String getDs_license_description() {
                return ds_license_description;
            }

            public long getZy_income() {
                return zy_income;
            }

            public String getZy_income_description() {
                return zy_income_description;
            }

            public String getQy_company_city_name() {
                return qy_company_city_name;
            }

            public String getQy_company_type_description() {
                return qy_company_type_description;
            }

            public String getQy_company_age_description() {
                return qy_company_age_description;
            }

            public String getQy_license_description() {
                return qy_license_description;
            }

            public long getQy_income_public() {
                return qy_income_public;
            }

            public long getQy_income_private() {
                return qy_income_private;
            }

            public int getHouse() {
                return house;
            }

            public String getHouse_description() {
                return house_description;
            }

            public int getHouse_value() {
                return house_value;
            }

            public String getHouse_value_description() {
                return house_value_description;
            }

            public String getHouse_age_description() {
                return house_age_description;
            }

            public String getHouse_type_description() {
                return house_type_description;
            }

            public int getCar() {
                return car;
            }

            public String getCar_description() {
                return car_description;
            }

            public String getCarModel() {
                return carModel;
            }

            public int getCar_value() {
                return car_value;
            }

            public String getCar_value_description() {
                return car_value_description;
            }

            public int getZy_insurance() {
                return zy_insurance;
            }

            public String getZy_insurance_description() {
                return zy_insurance_description;
            }

            public String getZy_insurance_time_description() {
                return zy_insurance_time_description;
            }

            public String getZy_insurance_company_description() {
                return zy_insurance_company_description;
            }

            public long getZy_insurance_value() {
                return zy_insurance_value;
            }

            public String getZy_insurance_value_description() {
                return zy_insurance_value_description;
            }

            public List<DealFollowUpLog> getDealFollowUpLogList() {
                return dealFollowUpLogList;
            }

            /**
             * One follow-up entry: largeCreditDealId, label with its labelDesc, followUpType and
             * createTime, all strings. Unlike the customer's numeric codes, label is a String, so
             * it cannot be compared with MapBean's int fieldValue without conversion.
             */
            public static class DealFollowUpLog {

                private String largeCreditDealId;
                private String label;
                private String labelDesc;
                private String followUpType;
                private String createTime;

                public String getLargeCreditDealId() {
                    return largeCreditDealId;
                }

                public String getLabel() {
                    return label;
                }

                public String getLabelDesc() {
                    return labelDesc;
                }

                public String getFollowUpType() {
                    return followUpType;
                }

                public String getCreateTime() {
                    return createTime;
                }
            }
        }
    }
}
