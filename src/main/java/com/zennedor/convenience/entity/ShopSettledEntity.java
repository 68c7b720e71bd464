/*
 * Holds one page of shop settlement entries: a string result state and a wrapper with the entries
 * and a page count, with no message field. Each entry keeps audit state and remark, shop details,
 * images, coordinates, settled type id and name, counters and a comId.
 * ShopSettleInfoEntity.DataBean extends this entry, so changes here reach that detail response
 * too.
 */
package com.zennedor.convenience.entity;

import java.io.Serializable;
import java.util.List;

/**
 * 商家入驻列表
 */
public class ShopSettledEntity {
    private String resultState;
    private DataBeanX data;

    public String getResultState() {
        return resultState;
    }

    public DataBeanX getData() {
        return data;
    }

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
         * Every field is a String, int or double, so an entry can be passed on with Java
         * serialization.
         */
        public static class DataBean implements Serializable {
            private String id;
            /**
             * auditState is a raw int code beside the free-text auditRemark; this class maps no
             * code to a meaning.
             */
            private int auditState;
            private String auditRemark;
            private String shopName;
            private String linkPhone;
            private String address;
            private String shopTypeName;
            private String remarks;
            /**
             * imgs, img and firstImg are three separate strings; nothing here derives one from
             * another.
             */
            private String imgs;
            /**
             * Coordinates are doubles here, so an unset value stays 0.0 rather than null, and 0.0
             * cannot be told apart from a real zero.
             */
            private double lat;
            private double lon;
            /**
             * settledType and settledTypeName are stored side by side; this class keeps no link
             * between them.
             */
            private String settledType;
            private String img;
            private int browseNum;
            private int consultNum;
            private String firstImg;
            private String settledTypeName;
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

            public String getShopName() {
                return shopName;
            }

            public String getLinkPhone() {
                return linkPhone;
            }

            public String getAddress() {
                return address;
            }

            public String getShopTypeName() {
                return shopTypeName;
            }

            public String getRemarks() {
                return remarks;
            }

            public String getImgs() {
                return imgs;
            }

            public double getLat() {
                return lat;
            }

            public double getLon() {
                return lon;
            }

            public String getSettledType() {
                return settledType;
            }

            public String getImg() {
                return img;
            }

            public int getBrowseNum() {
                return browseNum;
            }

            public int getConsultNum() {
                return consultNum;
            }

            public String getFirstImg() {
                return firstImg;
            }

            public String getSettledTypeName() {
                return settledTypeName;
            }

            public String getComId() {
                return comId;
            }
        }

        public static class OtherDataBean {
            private int pages;

            public int getPages() {
                return pages;
            }
        }
    }
}
