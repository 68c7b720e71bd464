/*
 * Holds the parsed response for the third-party service list: a string result state, a message and
 * a wrapper whose list holds one entry per service with its icon, name and hyperlink.
 */
package com.zennedor.convenience.entity;

import java.util.List;

/**
 * 第三方服务列表
 */
public class HomeServiceListEntity {
    private String resultState;
    private DataBeanX data;
    private String msg;

    public String getResultState() {
        return resultState;
    }

    public DataBeanX getData() {
        return data;
    }

    public String getMsg() {
        return msg;
    }

    /**
     * Wraps the list one level down, so the services sit at getData().getData(), and either level
     * can be null.
     */
    public static class DataBeanX {
        private List<DataBean> data;

        public List<DataBean> getData() {
            return data;
        }

        public static class DataBean {
            private String icon;
            private String name;
            private String hyperlink;

            public String getIcon() {
                return icon;
            }

            public String getName() {
                return name;
            }

            public String getHyperlink() {
                return hyperlink;
            }
        }
    }
}
