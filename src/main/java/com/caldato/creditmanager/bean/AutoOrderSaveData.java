/*
 * Response shape for stored auto-order settings, reached through data.item: autoBuyOpen, buySize,
 * regionCodes as one String, and a list of filter entries. Each filter entry carries an id,
 * buyType, a profession with its description, and the string fields car, house, sb_security,
 * sb_fund, zy_insurance and wld_money. Every class only exposes getters, so nothing here changes
 * the parsed values.
 */
package com.caldato.creditmanager.bean;

import com.caldato.creditmanager.common.BaseData;

import java.util.List;

public class AutoOrderSaveData extends BaseData{
    private AutoOrderSaveDataItem data;

    public AutoOrderSaveDataItem getData() {
        return data;
    }

    public class AutoOrderSaveDataItem{
        private AutoOrderSaveDataItemDetail item;

        public AutoOrderSaveDataItemDetail getItem() {
            return item;
        }
    }

    public class AutoOrderSaveDataItemDetail{
        private boolean autoBuyOpen;
        private String buySize;
        private String regionCodes;
        private List<AutoOrderSaveDataItemDetailListItem> autoBuyFilterList;

        public String getRegionCodes() {
            return regionCodes;
        }

        public String getBuySize() {
            return buySize;
        }

        /**
         * A primitive boolean, so it reads false whenever it was never set.
         */
        public boolean isAutoBuyOpen() {
            return autoBuyOpen;
        }

        public List<AutoOrderSaveDataItemDetailListItem> getAutoBuyFilterList() {
            return autoBuyFilterList;
        }
    }

    /**
     * Condition fields are kept as the strings received; no conversion or validation happens here.
     */
    public class AutoOrderSaveDataItemDetailListItem{
        private String buyType;
        private String profession;
        private String profession_description;
        private String car;
        private String house;
        private String sb_security;
        private String sb_fund;
        private String zy_insurance;
        private String wld_money;
        private String id;

        public String getId() {
            return id;
        }

        public String getProfession() {
            return profession;
        }

        public String getCar() {
            return car;
        }

        public String getHouse() {
            return house;
        }

        public String getSb_security() {
            return sb_security;
        }

        public String getSb_fund() {
            return sb_fund;
        }

        public String getZy_insurance() {
            return zy_insurance;
        }

        public String getWld_money() {
            return wld_money;
        }

        public String getBuyType() {
            return buyType;
        }

        public String getProfession_description() {
            return profession_description;
        }
    }
}
