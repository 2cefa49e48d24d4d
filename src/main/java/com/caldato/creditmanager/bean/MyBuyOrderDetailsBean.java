/*
 * Holds a nested, mutable tree of response data: an outer object with a success flag, token and
 * message wraps a data object, which wraps one item that links to a transfer record, a buy log and
 * two user records. Every type is a plain holder with an implicit no-argument constructor and
 * private fields reached only through getters and setters. No method computes, validates or
 * converts anything, so values read back exactly as they were set. Nothing fixes an order of
 * calls, and any field never set stays null, false or 0.
 */
package com.caldato.creditmanager.bean;

/**
 * The root of the tree: callers reach the transfer data only by walking getData() and then
 * getItem(). Each hop may yield null, so it should be checked before the next call. There is no
 * synchronization, so an instance shared across threads needs outside coordination.
 */
public class MyBuyOrderDetailsBean {

    /**
     * Null until setData is called; a chain such as getData().getItem() throws
     * NullPointerException if this link is still null.
     */
    private DataBean data;
    /**
     * A primitive, so an object never given a value reads as false, the same as an explicit false.
     */
    private boolean success;
    /**
     * Held as an opaque string; nothing in this class reads, checks or renews it.
     */
    private String token;
    /**
     * Stored as given, including null or empty; no method builds or formats it.
     */
    private String msg;

    /**
     * Returns the stored reference itself, so changes made through the returned object show up in
     * this one.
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
     * One level of wrapping around the item; it has no state besides that reference.
     */
    public static class DataBean {

        /**
         * If never set, getItem() returns null rather than an empty item.
         */
        private ItemBean item;

        public ItemBean getItem() {
            return item;
        }

        public void setItem(ItemBean item) {
            this.item = item;
        }

        /**
         * Carries linked objects and their ids side by side, for example largeCreditTransfer and
         * largeCreditTransferId. No method keeps an id in step with the object beside it, so the
         * two can disagree if they are set separately.
         */
        public static class ItemBean {

            private String id;
            /**
             * Typed as AccountUserForBaseInfoBean, a separate class from the
             * AccountUserForBaseInfoBeanX inside LargeCreditTransferBean even though their fields
             * match. A value of one type cannot be assigned to the other without copying it field
             * by field.
             */
            private AccountUserForBaseInfoBean accountUserForBaseInfo;
            /**
             * Kept as text; this class never parses it, so comparing or sorting by time needs the
             * caller to parse it first.
             */
            private String createTime;
            /**
             * This flag is independent: LargeCreditTransferBean and TransferBuyLogBean each hold
             * their own display field, and setting one leaves the others untouched.
             */
            private boolean display;
            private boolean hasShareClient;
            private String largeCreditDealId;
            /**
             * The full nested transfer record; largeCreditTransferId below is a separate string
             * and is not filled from this object's getId().
             */
            private LargeCreditTransferBean largeCreditTransfer;
            private String largeCreditTransferId;
            /**
             * Stored apart from operatorId below and from the transfer's own operatorId; none of
             * the three is derived from another.
             */
            private String largeCreditTransferOperatorId;
            private String operatorId;
            /**
             * Same pattern as the transfer: the log object and transferBuyLogId are stored
             * independently.
             */
            private TransferBuyLogBean transferBuyLog;
            private String transferBuyLogId;
            /**
             * Uses UserInformationBaseBeanX, while the transfer uses UserInformationBaseBean; both
             * have the same five string fields but are distinct types.
             */
            private UserInformationBaseBeanX userInformationBase;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public AccountUserForBaseInfoBean getAccountUserForBaseInfo() {
                return accountUserForBaseInfo;
            }

            public void setAccountUserForBaseInfo(AccountUserForBaseInfoBean accountUserForBaseInfo) {
                this.accountUserForBaseInfo = accountUserForBaseInfo;
            }

            public String getCreateTime() {
                return createTime;
            }

            public void setCreateTime(String createTime) {
                this.createTime = createTime;
            }

            public boolean isDisplay() {
                return display;
            }

            public void setDisplay(boolean display) {
                this.display = display;
            }

            /**
             * The getter name is formed by putting "is" before the field name hasShareClient,
             * which gives isHasShareClient.
             */
            public boolean isHasShareClient() {
                return hasShareClient;
            }

            public void setHasShareClient(boolean hasShareClient) {
                this.hasShareClient = hasShareClient;
            }

            public String getLargeCreditDealId() {
                return largeCreditDealId;
            }

            public void setLargeCreditDealId(String largeCreditDealId) {
                this.largeCreditDealId = largeCreditDealId;
            }

            public LargeCreditTransferBean getLargeCreditTransfer() {
                return largeCreditTransfer;
            }

            public void setLargeCreditTransfer(LargeCreditTransferBean largeCreditTransfer) {
                this.largeCreditTransfer = largeCreditTransfer;
            }

            public String getLargeCreditTransferId() {
                return largeCreditTransferId;
            }

            public void setLargeCreditTransferId(String largeCreditTransferId) {
                this.largeCreditTransferId = largeCreditTransferId;
            }

            public String getLargeCreditTransferOperatorId() {
                return largeCreditTransferOperatorId;
            }

            public void setLargeCreditTransferOperatorId(String largeCreditTransferOperatorId) {
                this.largeCreditTransferOperatorId = largeCreditTransferOperatorId;
            }

            public String getOperatorId() {
                return operatorId;
            }

            public void setOperatorId(String operatorId) {
                this.operatorId = operatorId;
            }

            public TransferBuyLogBean getTransferBuyLog() {
                return transferBuyLog;
            }

            public void setTransferBuyLog(TransferBuyLogBean transferBuyLog) {
                this.transferBuyLog = transferBuyLog;
            }

            public String getTransferBuyLogId() {
                return transferBuyLogId;
            }

            public void setTransferBuyLogId(String transferBuyLogId) {
                this.transferBuyLogId = transferBuyLogId;
            }

            public UserInformationBaseBeanX getUserInformationBase() {
                return userInformationBase;
            }

            public void setUserInformationBase(UserInformationBaseBeanX userInformationBase) {
                this.userInformationBase = userInformationBase;
            }

            /**
             * Five string fields and no logic. judgeScore is text, so a caller that wants a number
             * must parse it and handle null or non-numeric values itself.
             */
            public static class AccountUserForBaseInfoBean {

                private String id;
                private String judgeFlags;
                private String judgeScore;
                private String phone;
                private String userFrom;

                public String getId() {
                    return id;
                }

                public void setId(String id) {
                    this.id = id;
                }

                public String getJudgeFlags() {
                    return judgeFlags;
                }

                public void setJudgeFlags(String judgeFlags) {
                    this.judgeFlags = judgeFlags;
                }

                public String getJudgeScore() {
                    return judgeScore;
                }

                public void setJudgeScore(String judgeScore) {
                    this.judgeScore = judgeScore;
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

            /**
             * The widest holder in the tree. Several attributes come as a code paired with a
             * *_description string, such as car with car_description or sb_fund with
             * sb_fund_description. Each member of a pair is set on its own, and nothing checks
             * that a description matches its code.
             */
            public static class LargeCreditTransferBean {

                private AccountUserForBaseInfoBeanX accountUserForBaseInfo;
                /**
                 * An int, so an unset value reads as 0 and cannot be told apart from a code of 0
                 * that was set on purpose.
                 */
                private int car;
                /**
                 * The field and its accessors keep the underscore, giving getCar_description and
                 * setCar_description rather than camel case.
                 */
                private String car_description;
                private String cooperateType;
                private String describeContent;
                private boolean display;
                private String flag;
                /**
                 * Unlike car and the sb_ fields, house has no matching description field in this
                 * class.
                 */
                private int house;
                private String id;
                /**
                 * Backed by one field but reachable through two getter and setter pairs below.
                 */
                private boolean isValid;
                /**
                 * mobile and operatorPhone are two independent strings; neither is checked or
                 * formatted here.
                 */
                private String mobile;
                private String operatorId;
                private String operatorPhone;
                /**
                 * profession is a String while its neighbours car and house are ints, so code
                 * reading these attributes cannot treat them all alike.
                 */
                private String profession;
                private String profession_description;
                private int sb_fund;
                private String sb_fund_description;
                private int sb_security;
                private String sb_security_description;
                /**
                 * A string, not a number; this class does no counting or conversion on it.
                 */
                private String times;
                private String transferCreateTime;
                /**
                 * Same shape as the item's userInformationBase but of type
                 * UserInformationBaseBean, not UserInformationBaseBeanX.
                 */
                private UserInformationBaseBean userInformationBase;
                /**
                 * Like the other int codes, this defaults to 0 when never set.
                 */
                private int wld_money;
                private String wld_money_description;
                private String work_city;
                private String work_city_name;
                private int zy_insurance;
                private String zy_insurance_description;

                public AccountUserForBaseInfoBeanX getAccountUserForBaseInfo() {
                    return accountUserForBaseInfo;
                }

                public void setAccountUserForBaseInfo(AccountUserForBaseInfoBeanX accountUserForBaseInfo) {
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

                public String getFlag() {
                    return flag;
                }

                public void setFlag(String flag) {
                    this.flag = flag;
                }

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

                /**
                 * Returns the same field as isIsValid(), so the two always agree.
                 */
                public boolean isValid() {
                    return isValid;
                }

                /**
                 * Writes the shared isValid field, and the last setter called wins. For example,
                 * setValid(true) followed by setIsValid(false) leaves both isValid() and
                 * isIsValid() returning false.
                 */
                public void setValid(boolean valid) {
                    isValid = valid;
                }

                /**
                 * A second getter for the same flag, named by putting "is" before the field name
                 * isValid.
                 */
                public boolean isIsValid() {
                    return isValid;
                }

                /**
                 * A second setter for the flag; see setValid for how calls to the two setters
                 * interleave.
                 */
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

                public String getTimes() {
                    return times;
                }

                public void setTimes(String times) {
                    this.times = times;
                }

                public String getTransferCreateTime() {
                    return transferCreateTime;
                }

                public void setTransferCreateTime(String transferCreateTime) {
                    this.transferCreateTime = transferCreateTime;
                }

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

                /**
                 * Matches AccountUserForBaseInfoBean field for field but is nested here, so the
                 * item-level and transfer-level account records are different types.
                 */
                public static class AccountUserForBaseInfoBeanX {

                    private String id;
                    private String judgeFlags;
                    private String judgeScore;
                    private String phone;
                    private String userFrom;

                    public String getId() {
                        return id;
                    }

                    public void setId(String id) {
                        this.id = id;
                    }

                    public String getJudgeFlags() {
                        return judgeFlags;
                    }

                    public void setJudgeFlags(String judgeFlags) {
                        this.judgeFlags = judgeFlags;
                    }

                    public String getJudgeScore() {
                        return judgeScore;
                    }

                    public void setJudgeScore(String judgeScore) {
                        this.judgeScore = judgeScore;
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

                /**
                 * Holds five string values; the same field list appears in
                 * UserInformationBaseBeanX at item level.
                 */
                public static class UserInformationBaseBean {

                    private String id;
                    private String name;
                    private String userFrom;
                    /**
                     * userId is kept separately from id; this class does not relate the two.
                     */
                    private String userId;
                    private String userInformationStateId;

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

                    public String getUserInformationStateId() {
                        return userInformationStateId;
                    }

                    public void setUserInformationStateId(String userInformationStateId) {
                        this.userInformationStateId = userInformationStateId;
                    }
                }
            }

            /**
             * Amounts here are held as strings and are never summed or compared in this class. A
             * caller doing arithmetic on money, realMoney or virtualMoney must parse them and
             * decide what null or non-numeric text means.
             */
            public static class TransferBuyLogBean {

                private String createTime;
                private boolean display;
                private String id;
                private String money;
                /**
                 * The log's operatorId is its own field, independent of the item's operatorId and
                 * the transfer's operatorId.
                 */
                private String operatorId;
                private String realMoney;
                /**
                 * Null until set; RedPacketBean has no fields, so even a set value carries nothing
                 * beyond being non-null.
                 */
                private RedPacketBean redPacket;
                private String transferAcceptId;
                private String virtualMoney;

                public String getCreateTime() {
                    return createTime;
                }

                public void setCreateTime(String createTime) {
                    this.createTime = createTime;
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

                public String getMoney() {
                    return money;
                }

                public void setMoney(String money) {
                    this.money = money;
                }

                public String getOperatorId() {
                    return operatorId;
                }

                public void setOperatorId(String operatorId) {
                    this.operatorId = operatorId;
                }

                public String getRealMoney() {
                    return realMoney;
                }

                public void setRealMoney(String realMoney) {
                    this.realMoney = realMoney;
                }

                public RedPacketBean getRedPacket() {
                    return redPacket;
                }

                public void setRedPacket(RedPacketBean redPacket) {
                    this.redPacket = redPacket;
                }

                public String getTransferAcceptId() {
                    return transferAcceptId;
                }

                public void setTransferAcceptId(String transferAcceptId) {
                    this.transferAcceptId = transferAcceptId;
                }

                public String getVirtualMoney() {
                    return virtualMoney;
                }

                public void setVirtualMoney(String virtualMoney) {
                    this.virtualMoney = virtualMoney;
                }

                /**
                 * Declares no fields or methods; the only thing an instance shows is that the
                 * redPacket reference is non-null.
                 */
                public static class RedPacketBean {
                }
            }

            /**
             * Same five fields as UserInformationBaseBean but a separate type, attached to the
             * item rather than to the transfer.
             */
            public static class UserInformationBaseBeanX {

                private String id;
                private String name;
                private String userFrom;
                private String userId;
                private String userInformationStateId;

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

                public String getUserInformationStateId() {
                    return userInformationStateId;
                }

                public void setUserInformationStateId(String userInformationStateId) {
                    this.userInformationStateId = userInformationStateId;
                }
            }
        }
    }
}
