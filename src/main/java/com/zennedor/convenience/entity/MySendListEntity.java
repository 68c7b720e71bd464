/*
 * Holds one page of posts: a string result state and a wrapper with the post list and an
 * OtherDataBean giving the page count, with no message field unlike most sibling responses. Each
 * post carries audit state and remark, title and text, time, location, contact details, media
 * fields, type, area and counters. NeighborHelpInfoEntity.DataBean extends this post type, so
 * fields added or changed here also change that detail response.
 */
package com.zennedor.convenience.entity;

import java.io.Serializable;
import java.util.List;

/**
 * 我的发布
 */
public class MySendListEntity {
    private String resultState;
    private DataBeanX data;

    public String getResultState() {
        return resultState;
    }

    public DataBeanX getData() {
        return data;
    }

    /**
     * Pairs the list of posts with the paging info; no constructor fills either, so each stays
     * null unless set when the response is read.
     */
    public static class DataBeanX {
        private List<DataBean> data;
        private OtherDataBean otherData;

        public List<DataBean> getData() {
            return data;
        }

        public OtherDataBean getOtherData() {
            return otherData;
        }

        /**
         * Every field is a String, int or float, so a post can be passed on with Java
         * serialization; subclasses that add only such fields stay serializable too.
         */
        public static class DataBean implements Serializable {
            private String id;
            /**
             * Kept as a raw int code next to the free-text auditRemark; this class maps no code to
             * a meaning.
             */
            private int auditState;
            private String auditRemark;
            private String title;
            private String remarks;
            private String activityTime;
            /**
             * Coordinates are kept as strings here, unlike the double lat and lon in
             * ShopSettledEntity, so callers must parse them before doing math and handle null or
             * bad text.
             */
            private String lat;
            private String lon;
            private String address;
            private String linkMan;
            private String linkPhone;
            /**
             * imgs is a single string beside a separate img field; this class does not split or
             * parse it.
             */
            private String imgs;
            private String video;
            private String videoImg;
            private String typeId;
            private int sex;
            private String age;
            private String wechat;
            private String qq;
            private String smallAreaName;
            private String areaNum;
            private String typeName;
            /**
             * Price is a float, so decimal amounts such as 0.1 are held only approximately, and an
             * unset price stays 0.
             */
            private float price;
            private String areaId;
            private String fileType;
            private String headImg;
            private String nickname;
            private String createTime;
            /**
             * The like, browse and comment counters are ints that stay 0 when not set.
             */
            private int likeNum;
            private int browseNum;
            private int commentNum;
            private String img;
            private String comId;

            public String getId() {
                return id;
            }

            public int getAuditState() {
                return auditState;
            }

            public String getAuditRemark() {
                return auditRemark;
            }

            public String getTitle() {
                return title;
            }

            public String getRemarks() {
                return remarks;
            }

            public String getActivityTime() {
                return activityTime;
            }

            public String getLat() {
                return lat;
            }

            public String getLon() {
                return lon;
            }

            public String getAddress() {
                return address;
            }

            public String getLinkMan() {
                return linkMan;
            }

            public String getLinkPhone() {
                return linkPhone;
            }

            public String getImgs() {
                return imgs;
            }

            public String getVideo() {
                return video;
            }

            public String getVideoImg() {
                return videoImg;
            }

            public String getTypeId() {
                return typeId;
            }

            public int getSex() {
                return sex;
            }

            public String getAge() {
                return age;
            }

            public String getWechat() {
                return wechat;
            }

            public String getQq() {
                return qq;
            }

            public String getSmallAreaName() {
                return smallAreaName;
            }

            public String getAreaNum() {
                return areaNum;
            }

            public String getTypeName() {
                return typeName;
            }

            public float getPrice() {
                return price;
            }

            public String getAreaId() {
                return areaId;
            }

            public String getFileType() {
                return fileType;
            }

            public String getHeadImg() {
                return headImg;
            }

            public String getNickname() {
                return nickname;
            }

            public String getCreateTime() {
                return createTime;
            }

            public int getLikeNum() {
                return likeNum;
            }

            public int getBrowseNum() {
                return browseNum;
            }

            public int getCommentNum() {
                return commentNum;
            }

            public String getImg() {
                return img;
            }

            public String getComId() {
                return comId;
            }
        }

        /**
         * Only pages is read here; ShopCarListEntity's paging type also carries total and pageNum.
         */
        public static class OtherDataBean {
            private int pages;

            public int getPages() {
                return pages;
            }
        }
    }
}
