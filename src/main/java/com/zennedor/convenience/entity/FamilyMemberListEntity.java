/*
 * Lists family members without the paging wrapper other list entities use: data is the member list
 * directly, and otherData holds one account's nickname and account name.
 */
package com.zennedor.convenience.entity;

import java.util.List;

/**
 * 家庭成员，otherData 为户主
 */
public class FamilyMemberListEntity {
    /**
     * Here resultState is an int, while most sibling entities use a String, so comparisons must be
     * numeric.
     */
    private int resultState;
    private List<DataBean> data;
    private OtherDataBean otherData;

    public int getResultState() {
        return resultState;
    }

    public List<DataBean> getData() {
        return data;
    }

    public OtherDataBean getOtherData() {
        return otherData;
    }

    public static class DataBean {
        private String name;
        private String phone;
        /**
         * Relation is free text as far as this class is concerned.
         */
        private String relation;

        public String getName() {
            return name;
        }

        public String getPhone() {
            return phone;
        }

        public String getRelation() {
            return relation;
        }
    }

    public static class OtherDataBean {
        private String nickname;
        private String account;

        public String getNickname() {
            return nickname;
        }

        public String getAccount() {
            return account;
        }
    }
}
