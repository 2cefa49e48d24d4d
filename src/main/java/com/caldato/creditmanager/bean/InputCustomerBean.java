/*
 * Holds a customer record reply. Data wraps one record with contact details, a work city, and
 * several attributes, each stored as an integer code next to its description text. The record is
 * read-only, and every getter returns its field as received.
 */
package com.caldato.creditmanager.bean;

public class InputCustomerBean {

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
         * Null when the reply carries no record, so check getLargeCreditTransfer before reading
         * any field.
         */
        private LargeCreditTransferBean largeCreditTransfer;

        public LargeCreditTransferBean getLargeCreditTransfer() {
            return largeCreditTransfer;
        }

        public static class LargeCreditTransferBean {

            private String name;
            private String mobile;
            /**
             * Field names mix snake_case with camelCase, and each getter repeats its field's
             * spelling, as in getWork_city.
             */
            private String work_city;
            private String work_city_name;
            /**
             * Each int code pairs with the description string after it, such as profession with
             * profession_description. A code reads 0 when the reply omits it, so a 0 cannot be
             * told apart from a missing value.
             */
            private int profession;
            private String profession_description;
            private int sb_security;
            private String sb_security_description;
            private int sb_fund;
            private String sb_fund_description;
            private int house;
            private String house_description;
            private int car;
            private String car_description;
            /**
             * Unlike the codes above them, zy_insurance and wld_money have no description fields.
             */
            private int zy_insurance;
            private int wld_money;
            private String describeContent;

            public String getName() {
                return name;
            }

            public String getMobile() {
                return mobile;
            }

            public String getWork_city() {
                return work_city;
            }

            public String getWork_city_name() {
                return work_city_name;
            }

            public int getProfession() {
                return profession;
            }

            public String getProfession_description() {
                return profession_description;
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

            public int getHouse() {
                return house;
            }

            public String getHouse_description() {
                return house_description;
            }

            public int getCar() {
                return car;
            }

            public String getCar_description() {
                return car_description;
            }

            public int getZy_insurance() {
                return zy_insurance;
            }

            public int getWld_money() {
                return wld_money;
            }

            public String getDescribeContent() {
                return describeContent;
            }
        }
    }
}
