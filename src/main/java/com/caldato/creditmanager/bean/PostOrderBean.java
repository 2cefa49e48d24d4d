/*
 * Holds one paged result of records as a tree of plain getter/setter objects. The outer object
 * carries a success flag, a token, a message and a DataBean. DataBean holds a PageDateBean, which
 * keeps paging counters in ExtraBean and the records themselves in a list of ListBean. Each
 * ListBean nests two small objects, one for user details and one for account details. No method
 * does more than read or write one field, so every value appears exactly as it was set and unset
 * references stay null. The outer class also reports a fixed item type so it can be placed in a
 * multi-type list adapter.
 */
package com.caldato.creditmanager.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

/**
 * Implementing MultiItemEntity from the BaseRecyclerViewAdapterHelper library lets instances be
 * given to that library's multi-type adapters, which call getItemType to pick a layout.
 */
public class PostOrderBean implements MultiItemEntity {
    /**
     * Null until set, and none of the getters supplies a default object, so callers walking data,
     * pageDate and list must check each step.
     */
    private DataBean data;
    /**
     * Defaults to false when never set, so a missing value reads the same as a failed result.
     */
    private boolean success;
    /**
     * Stored and returned as given; nothing in this class reads or checks it.
     */
    private String token;
    /**
     * Text that comes with the result, held as is whether success is true or false.
     */
    private String msg;

    /**
     * Returns the stored reference itself, so changes made to the returned DataBean show up in
     * this object too.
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

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    /**
     * Adds one level of nesting only: its single field wraps the page payload, and it has no logic
     * of its own.
     */
    public static class DataBean {
        /**
         * The only content of DataBean; null until set, so getPageDate on an empty DataBean
         * returns null.
         */
        private PageDateBean pageDate;

        public PageDateBean getPageDate() {
            return pageDate;
        }

        public void setPageDate(PageDateBean pageDate) {
            this.pageDate = pageDate;
        }

        /**
         * Pairs the paging counters with the records of the current page. The two are set
         * separately, and nothing here checks that the list size agrees with the counters.
         */
        public static class PageDateBean {
            /**
             * Null until set, in which case the paging counters cannot be read through getExtra.
             */
            private ExtraBean extra;
            /**
             * Stays null when never set rather than empty, so iterating it without a check throws
             * NullPointerException.
             */
            private List<ListBean> list;

            public ExtraBean getExtra() {
                return extra;
            }

            public void setExtra(ExtraBean extra) {
                this.extra = extra;
            }

            /**
             * Hands out the same list object that is stored, so adding or removing items through
             * the result changes this page's records in place.
             */
            public List<ListBean> getList() {
                return list;
            }

            public void setList(List<ListBean> list) {
                this.list = list;
            }

            /**
             * Holds the paging counters as independent ints, and none is computed from another. A
             * page count of 3 with a current page of 5, for example, is stored as given without
             * any correction.
             */
            public static class ExtraBean {
                /**
                 * Like the other counters it is a primitive int, so an unset value reads as 0 and
                 * cannot be told apart from a real zero.
                 */
                private int listCount;
                private int listCurrentPage;
                private int listEachPageSize;
                private int listPageCount;
                private int listReturnPageCount;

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
                 * Returns the stored page size. Because the counters are independent,
                 * listEachPageSize times listPageCount need not match listCount.
                 */
                public int getListEachPageSize() {
                    return listEachPageSize;
                }

                public void setListEachPageSize(int listEachPageSize) {
                    this.listEachPageSize = listEachPageSize;
                }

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
             * Describes one record of the page. Several attributes come in pairs: an int code and
             * a String with the same name plus _description. The two halves are separate fields,
             * so setting the code leaves the text unchanged, and the reverse.
             */
            public static class ListBean {
                /**
                 * Null until set. The account details here and the user details in
                 * userInformationBase are separate objects, even though both carry an id and a
                 * userFrom.
                 */
                private AccountUserForBaseInfoBean accountUserForBaseInfo;
                /**
                 * Code that goes with car_description; as a primitive int it reads 0 when never
                 * set.
                 */
                private int car;
                private String car_description; //是否有车
                private String cooperateType; //合作方式ID
                private String describeContent;
                /**
                 * Both this and isValid default to false for a freshly built record.
                 */
                private boolean display;
                private String id;
                /**
                 * Read and written by two accessor pairs, isIsValid/setIsValid and
                 * isValid/setValid, so a value written through either pair is returned by both
                 * getters.
                 */
                private boolean isValid;
                private String mobile;
                private String operatorId;
                private String operatorPhone;
                private int profession; //职业
                private String profession_description;
                private int sb_fund; //公积金
                private String sb_fund_description;
                private String sb_secn; //社保号码
                private int sb_security; //社保
                private String sb_security_description;
                /**
                 * Kept as a plain int, so reading it on an unset record yields 0.
                 */
                private int times; //次数
                /**
                 * Kept as text exactly as set. Nothing in this class parses or orders these two
                 * time values, so any comparison depends on the format the caller stored.
                 */
                private String transferCreateTime; //创建时间
                private String transferUpdateTime;  //更新时间
                /**
                 * Null until set; reading the name or state through it needs a null check first.
                 */
                private UserInformationBaseBean userInformationBase;
                private int wld_money; //欠社会款
                private String wld_money_description;
                private String work_city; //工作城市ID
                private String work_city_name;
                private int zy_insurance; //商业保险
                private String zy_insurance_description;
                private int house; //房屋类型

                public AccountUserForBaseInfoBean getAccountUserForBaseInfo() {
                    return accountUserForBaseInfo;
                }

                public void setAccountUserForBaseInfo(AccountUserForBaseInfoBean accountUserForBaseInfo) {
                    this.accountUserForBaseInfo = accountUserForBaseInfo;
                }

                public int getCar() {
                    return car;
                }

                public void setCar(int car) {
                    this.car = car;
                }

                public String getCar_description() {
                    return car_description;
                }

                public void setCar_description(String car_description) {
                    this.car_description = car_description;
                }

                public String getCooperateType() {
                    return cooperateType;
                }

                public void setCooperateType(String cooperateType) {
                    this.cooperateType = cooperateType;
                }

                public String getDescribeContent() {
                    return describeContent;
                }

                public void setDescribeContent(String describeContent) {
                    this.describeContent = describeContent;
                }

                public boolean isDisplay() {
                    return display;
                }

                public void setDisplay(boolean display) {
                    this.display = display;
                }

                public String getId() {
                    return id;
                }

                public void setId(String id) {
                    this.id = id;
                }

                /**
                 * Returns the same field as isValid below; the two names exist side by side and
                 * either may be used.
                 */
                public boolean isIsValid() {
                    return isValid;
                }

                public void setIsValid(boolean isValid) {
                    this.isValid = isValid;
                }

                public String getMobile() {
                    return mobile;
                }

                public void setMobile(String mobile) {
                    this.mobile = mobile;
                }

                public String getOperatorId() {
                    return operatorId;
                }

                public void setOperatorId(String operatorId) {
                    this.operatorId = operatorId;
                }

                public String getOperatorPhone() {
                    return operatorPhone;
                }

                public void setOperatorPhone(String operatorPhone) {
                    this.operatorPhone = operatorPhone;
                }

                public boolean isValid() {
                    return isValid;
                }

                /**
                 * Writes the same field as setIsValid. With the setter named setValid, the
                 * JavaBeans property name for this pair is valid, while the other pair exposes it
                 * as isValid.
                 */
                public void setValid(boolean valid) {
                    isValid = valid;
                }

                public String getTransferUpdateTime() {
                    return transferUpdateTime;
                }

                public void setTransferUpdateTime(String transferUpdateTime) {
                    this.transferUpdateTime = transferUpdateTime;
                }

                public int getProfession() {
                    return profession;
                }

                public void setProfession(int profession) {
                    this.profession = profession;
                }

                public String getProfession_description() {
                    return profession_description;
                }

                public void setProfession_description(String profession_description) {
                    this.profession_description = profession_description;
                }

                public int getTimes() {
                    return times;
                }

                public void setTimes(int times) {
                    this.times = times;
                }

                public String getTransferCreateTime() {
                    return transferCreateTime;
                }

                public void setTransferCreateTime(String transferCreateTime) {
                    this.transferCreateTime = transferCreateTime;
                }

                /**
                 * Returns the nested object itself, so edits made through it change this record.
                 */
                public UserInformationBaseBean getUserInformationBase() {
                    return userInformationBase;
                }

                public void setUserInformationBase(UserInformationBaseBean userInformationBase) {
                    this.userInformationBase = userInformationBase;
                }

                public int getWld_money() {
                    return wld_money;
                }

                public void setWld_money(int wld_money) {
                    this.wld_money = wld_money;
                }

                public String getWld_money_description() {
                    return wld_money_description;
                }

                public void setWld_money_description(String wld_money_description) {
                    this.wld_money_description = wld_money_description;
                }

                /**
                 * Returns the id form. The readable city name is kept separately in work_city_name
                 * and is not looked up from this id.
                 */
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

                public int getZy_insurance() {
                    return zy_insurance;
                }

                public void setZy_insurance(int zy_insurance) {
                    this.zy_insurance = zy_insurance;
                }

                public String getZy_insurance_description() {
                    return zy_insurance_description;
                }

                public void setZy_insurance_description(String zy_insurance_description) {
                    this.zy_insurance_description = zy_insurance_description;
                }

                public int getHouse() {
                    return house;
                }

                public void setHouse(int house) {
                    this.house = house;
                }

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

                public String getSb_secn() {
                    return sb_secn;
                }

                public void setSb_secn(String sb_secn) {
                    this.sb_secn = sb_secn;
                }

                public int getSb_fund() {
                    return sb_fund;
                }

                public void setSb_fund(int sb_fund) {
                    this.sb_fund = sb_fund;
                }

                public String getSb_fund_description() {
                    return sb_fund_description;
                }

                public void setSb_fund_description(String sb_fund_description) {
                    this.sb_fund_description = sb_fund_description;
                }

                /**
                 * Holds the user's base details for one record. Its id and userId are two separate
                 * String fields, and neither is derived from the other.
                 */
                public static class UserInformationBaseBean {
                    private String id;
                    private String name; //姓名
                    private String userFrom; //用户来源
                    private String userId;
                    /**
                     * A primitive int, so a record whose state was never set reads as 0.
                     */
                    private int userInformationStateId;  //用户状态

                    public String getId() {
                        return id;
                    }

                    public void setId(String id) {
                        this.id = id;
                    }

                    public String getName() {
                        return name;
                    }

                    public void setName(String name) {
                        this.name = name;
                    }

                    public String getUserFrom() {
                        return userFrom;
                    }

                    public void setUserFrom(String userFrom) {
                        this.userFrom = userFrom;
                    }

                    public String getUserId() {
                        return userId;
                    }

                    public void setUserId(String userId) {
                        this.userId = userId;
                    }

                    public int getUserInformationStateId() {
                        return userInformationStateId;
                    }

                    public void setUserInformationStateId(int userInformationStateId) {
                        this.userInformationStateId = userInformationStateId;
                    }
                }

                /**
                 * Holds the account details attached to one record; like the other nested beans,
                 * it only stores what it is given.
                 */
                public static class AccountUserForBaseInfoBean {
                    private String id;
                    private String phone;
                    /**
                     * Independent of the userFrom in UserInformationBaseBean; setting one does not
                     * change the other.
                     */
                    private String userFrom;

                    public String getId() {
                        return id;
                    }

                    public void setId(String id) {
                        this.id = id;
                    }

                    public String getPhone() {
                        return phone;
                    }

                    public void setPhone(String phone) {
                        this.phone = phone;
                    }

                    public String getUserFrom() {
                        return userFrom;
                    }

                    public void setUserFrom(String userFrom) {
                        this.userFrom = userFrom;
                    }
                }
            }
        }
    }

    /**
     * Returns the constant 1 for every instance, whatever the data holds. An adapter keyed on item
     * type therefore always places this object under the layout registered for type 1, and a
     * different layout would need a different return value here.
     */
    @Override
    public int getItemType() {
        return 1;
    }
}
