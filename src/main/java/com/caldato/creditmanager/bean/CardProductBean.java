/*
 * Wraps a success flag and data carrying one userInformation record and a list of products. The
 * record has contactPerson, contactPhone and parentCompanyName; each product has an id, name and
 * description.
 */
package com.caldato.creditmanager.bean;

import java.util.List;

public class CardProductBean {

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
         * userInformation and personProductList are filled independently, so either may be null
         * while the other is set.
         */
        private UserInformationBean userInformation;
        private List<PersonProductListBean> personProductList;

        public UserInformationBean getUserInformation() {
            return userInformation;
        }

        public List<PersonProductListBean> getPersonProductList() {
            return personProductList;
        }

        public static class UserInformationBean {

            /**
             * All three contact fields are plain strings; this class does not check or normalise
             * the phone number.
             */
            private String contactPerson;
            private String contactPhone;
            private String parentCompanyName;

            public String getContactPerson() {
                return contactPerson;
            }

            public String getContactPhone() {
                return contactPhone;
            }

            public String getParentCompanyName() {
                return parentCompanyName;
            }
        }

        public static class PersonProductListBean {

            /**
             * The product id is a string, so products are matched with string equality.
             */
            private String id;
            private String name;
            private String description;

            public String getId() {
                return id;
            }

            public String getName() {
                return name;
            }

            public String getDescription() {
                return description;
            }
        }
    }
}
