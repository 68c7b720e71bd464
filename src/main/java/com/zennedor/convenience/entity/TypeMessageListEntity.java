/*
 * Holds one page of categorized messages: a string result state and a wrapper with the message
 * list and a page count. Each message has a creation time, content and fkId, all strings.
 */
package com.zennedor.convenience.entity;

import java.util.List;

/**
 * 分类消息
 */
public class TypeMessageListEntity {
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

        public static class DataBean {
            /**
             * createTime is raw text; this class neither parses nor formats it.
             */
            private String createTime;
            private String content;
            /**
             * fkId is kept as given; nothing here resolves it.
             */
            private String fkId;

            public String getCreateTime() {
                return createTime;
            }

            public String getContent() {
                return content;
            }

            public String getFkId() {
                return fkId;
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
