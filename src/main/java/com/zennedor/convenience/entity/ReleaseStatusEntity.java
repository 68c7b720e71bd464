/*
 * Models a status response made of a string result state, a message, an untyped extra value and a
 * DataBean payload. DataBean holds one int and sixteen named lists, and each list is made of
 * StatusNumber entries that pair a count with an audit state. The classes hold no logic; every
 * field is read and written through plain getters and setters, so a fresh object reports null
 * lists, null strings and zero ints until something sets them. ReleaseEntity reuses StatusNumber
 * to pair a name with one such list.
 */
package com.zennedor.convenience.entity;

import java.io.Serializable;
import java.util.List;

/**
 * Serializing an instance also writes data, its lists and each StatusNumber, so those classes
 * implement Serializable as well; a non-null otherData and the list implementations must be
 * serializable too, or writing fails with NotSerializableException.
 */
public class ReleaseStatusEntity implements Serializable {

    /**
     * Kept as text; nothing here parses or checks its value.
     */
    private String resultState;
    private String msg;
    private DataBean data;
    /**
     * Typed as Object, so readers must cast it themselves; nothing here limits what it holds.
     */
    private Object otherData;

    public String getResultState() {
        return resultState;
    }

    public void setResultState(String resultState) {
        this.resultState = resultState;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public Object getOtherData() {
        return otherData;
    }

    public void setOtherData(Object otherData) {
        this.otherData = otherData;
    }

    /**
     * Static nested, so a DataBean needs no enclosing ReleaseStatusEntity and can be created and
     * filled on its own.
     */
    public static class DataBean implements Serializable{
        private List<StatusNumber> difficulty;
        /**
         * Primitive int, so an unset value reads as 0, unlike the list fields, which read as null.
         */
        private int vip;
        private List<StatusNumber> volunteer;

        /**
         * Returns the stored list itself rather than a copy, so changes made through the returned
         * list show up in this bean.
         */
        public List<StatusNumber> getDifficulty() {
            return difficulty;
        }

        public void setDifficulty(List<StatusNumber> difficulty) {
            this.difficulty = difficulty;
        }

        public int getVip() {
            return vip;
        }

        public void setVip(int vip) {
            this.vip = vip;
        }

        public List<StatusNumber> getVolunteer() {
            return volunteer;
        }

        public void setVolunteer(List<StatusNumber> volunteer) {
            this.volunteer = volunteer;
        }

        /**
         * These fourteen lists follow the same rule as the two lists above: null until set, then
         * stored and returned by reference.
         */
        private List<StatusNumber> lease;
        private List<StatusNumber> secondGoods;
        private List<StatusNumber> poorApply;
        private List<StatusNumber> help;
        private List<StatusNumber> activity;
        private List<StatusNumber> friend;
        private List<StatusNumber> share;
        private List<StatusNumber> advice;
        private List<StatusNumber> seeks;
        private List<StatusNumber> peopleShop;
        private List<StatusNumber> nearbyShop;
        private List<StatusNumber> studyShop;
        private List<StatusNumber> job;
        private List<StatusNumber> recruit;

        public List<StatusNumber> getLease() {
            return lease;
        }

        public void setLease(List<StatusNumber> lease) {
            this.lease = lease;
        }

        public List<StatusNumber> getSecondGoods() {
            return secondGoods;
        }

        public void setSecondGoods(List<StatusNumber> secondGoods) {
            this.secondGoods = secondGoods;
        }

        public List<StatusNumber> getPoorApply() {
            return poorApply;
        }

        public void setPoorApply(List<StatusNumber> poorApply) {
            this.poorApply = poorApply;
        }

        public List<StatusNumber> getHelp() {
            return help;
        }

        public void setHelp(List<StatusNumber> help) {
            this.help = help;
        }

        public List<StatusNumber> getActivity() {
            return activity;
        }

        public void setActivity(List<StatusNumber> activity) {
            this.activity = activity;
        }

        public List<StatusNumber> getFriend() {
            return friend;
        }

        public void setFriend(List<StatusNumber> friend) {
            this.friend = friend;
        }

        public List<StatusNumber> getShare() {
            return share;
        }

        public void setShare(List<StatusNumber> share) {
            this.share = share;
        }

        public List<StatusNumber> getAdvice() {
            return advice;
        }

        public void setAdvice(List<StatusNumber> advice) {
            this.advice = advice;
        }

        public List<StatusNumber> getSeeks() {
            return seeks;
        }

        public void setSeeks(List<StatusNumber> seeks) {
            this.seeks = seeks;
        }

        public List<StatusNumber> getPeopleShop() {
            return peopleShop;
        }

        public void setPeopleShop(List<StatusNumber> peopleShop) {
            this.peopleShop = peopleShop;
        }

        public List<StatusNumber> getNearbyShop() {
            return nearbyShop;
        }

        public void setNearbyShop(List<StatusNumber> nearbyShop) {
            this.nearbyShop = nearbyShop;
        }

        public List<StatusNumber> getStudyShop() {
            return studyShop;
        }

        public void setStudyShop(List<StatusNumber> studyShop) {
            this.studyShop = studyShop;
        }

        public List<StatusNumber> getJob() {
            return job;
        }

        public void setJob(List<StatusNumber> job) {
            this.job = job;
        }

        public List<StatusNumber> getRecruit() {
            return recruit;
        }

        public void setRecruit(List<StatusNumber> recruit) {
            this.recruit = recruit;
        }

        /**
         * Static and Serializable like DataBean, so its instances can sit in lists that are
         * written out with the enclosing response or with a ReleaseEntity.
         */
        public static class StatusNumber implements Serializable{
            /**
             * 数量
             */
            private int num;
            /**
             * 状态
             */
            private int auditState;

            /**
             * Both values are plain ints that default to 0, so an entry that was never set reads
             * as count 0 with audit state 0.
             */
            public int getNum() {
                return num;
            }

            public void setNum(int num) {
                this.num = num;
            }

            public int getAuditState() {
                return auditState;
            }

            public void setAuditState(int auditState) {
                this.auditState = auditState;
            }
        }
    }
}
