/*
 * Holds a paged article-list response. The rows are at data.data, and the page count is at
 * data.otherData.pages. Unlike the sibling entities, it has no msg field. Its row type DataBean is
 * also the base of AreticeInfoEntity.DataBean, so any change here changes the detail record too.
 */
package com.zennedor.convenience.entity;

import java.util.List;

/**
 * 文章列表
 */
public class ArticleListEntity {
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
         * Row type shared by list and detail, so renaming or removing a field affects both.
         */
        public static class DataBean {
            private String id;
            private String img;
            private String name;
            private String createTime;
            /**
             * The counts are ints, while createTime and endTime stay raw strings.
             */
            private int likeNum;
            private int browseNum;
            private int commentNum;
            private String endTime;
            private String userType;
            /**
             * An int flag whose values are not defined in this class.
             */
            private int isAppointment;
            /**
             * file and fileType are kept as given; fileType is a string, so callers compare it as
             * text.
             */
            private String file;
            private String fileType;

            public String getId() {
                return id;
            }

            public String getImg() {
                return img;
            }

            public String getName() {
                return name;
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

            public String getEndTime() {
                return endTime;
            }

            public String getUserType() {
                return userType;
            }

            public int getIsAppointment() {
                return isAppointment;
            }

            public String getFile() {
                return file;
            }

            public String getFileType() {
                return fileType;
            }
        }

        /**
         * Page count the server reports for the list.
         */
        public static class OtherDataBean {
            private int pages;

            public int getPages() {
                return pages;
            }
        }
    }
}
