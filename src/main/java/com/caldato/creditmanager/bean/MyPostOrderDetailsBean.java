/*
 * Holds the reply for one posted order's details: a success flag, then data, then a single item
 * rather than a list. The item keeps a name, a mobile, a cooperateType, a time and the same six
 * int fields seen in the list rows. Every field is read-only here and defaults to false, 0 or
 * null, so item must be checked before use.
 */
package com.caldato.creditmanager.bean;

public class MyPostOrderDetailsBean {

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
         * Null when the reply carries no item; every detail read goes through this getter first.
         */
        private ItemBean item;

        public ItemBean getItem() {
            return item;
        }

        public static class ItemBean {

            private String id;
            private String name;
            private String mobile;
            /**
             * A raw String; any mapping of its values to labels happens outside this holder.
             */
            private String cooperateType;
            /**
             * Kept as an unparsed String; formatting or comparing times needs parsing elsewhere.
             */
            private String transferCreateTime;
            private String work_city_name;
            private String profession_description;
            private String describeContent;
            /**
             * This and the next five ints read 0 when absent.
             */
            private int sb_security;
            private int sb_fund;
            private int house;
            private int car;
            private int zy_insurance;
            private int wld_money;

            public String getId() {
                return id;
            }

            public String getName() {
                return name;
            }

            public String getMobile() {
                return mobile;
            }

            public String getCooperateType() {
                return cooperateType;
            }

            public String getTransferCreateTime() {
                return transferCreateTime;
            }

            public String getWork_city_name() {
                return work_city_name;
            }

            public String getProfession_description() {
                return profession_description;
            }

            public String getDescribeContent() {
                return describeContent;
            }

            public int getSb_security() {
                return sb_security;
            }

            public int getSb_fund() {
                return sb_fund;
            }

            public int getHouse() {
                return house;
            }

            public int getCar() {
                return car;
            }

            public int getZy_insurance() {
                return zy_insurance;
            }

            public int getWld_money() {
                return wld_money;
            }
        }
    }
}
