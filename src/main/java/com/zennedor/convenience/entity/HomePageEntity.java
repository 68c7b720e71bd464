/*
 * Models the home page response: one DataBean gathers every home section, including a goods
 * activity, the current community, two banner lists, a skill entry with an end time, notice and
 * activity lists, menu items reused from HomeMenuEntity, weekly articles, VipActivity entries and
 * an unread count. Each section has its own small nested bean, and lists and beans stay null
 * unless filled, so each section must be checked before use. Only CommunityBean implements
 * Serializable, so it can go through Java serialization without the rest of the page.
 */
package com.zennedor.convenience.entity;

import java.io.Serializable;
import java.util.List;

/**
 * 首页
 */
public class HomePageEntity {
    private String resultState;
    private DataBean data;
    private String msg;

    public String getResultState() {
        return resultState;
    }

    public DataBean getData() {
        return data;
    }

    public String getMsg() {
        return msg;
    }

    public static class DataBean {
        /**
         * An int flag rather than a boolean, reading 0 when unfilled.
         */
        private int isHaveDraw;
        private GoodsActivityBean goodsActivity;
        private CommunityBean community;
        private List<SysBannerBean> sysBanner;
        private SkillBean skill;
        /**
         * Reads 0 both when nothing is unread and when the field was never filled.
         */
        private int noReadNum;
        private List<ComNoticeBean> comNotice;
        private List<ComActivityBean> comActivity;
        /**
         * Reuses HomeMenuEntity, whose menuIcon stays 0 for these entries unless the data carries
         * it.
         */
        private List<HomeMenuEntity> thirdType;
        private List<ArticleWeeks> articleWeeks;
        private List<VipActivity> vipActivity;
        /**
         * comBanner and sysBanner entries have identical fields but are distinct classes, so one
         * list cannot be assigned to the other.
         */
        private List<ComBannerBean> comBanner;

        public int getIsHaveDraw() {
            return isHaveDraw;
        }

        public GoodsActivityBean getGoodsActivity() {
            return goodsActivity;
        }

        public CommunityBean getCommunity() {
            return community;
        }

        public List<SysBannerBean> getSysBanner() {
            return sysBanner;
        }

        public SkillBean getSkill() {
            return skill;
        }

        public int getNoReadNum() {
            return noReadNum;
        }

        public List<ComNoticeBean> getComNotice() {
            return comNotice;
        }

        public List<ComActivityBean> getComActivity() {
            return comActivity;
        }

        public List<HomeMenuEntity> getThirdType() {
            return thirdType;
        }

        public List<ArticleWeeks> getArticleWeeks() {
            return articleWeeks;
        }

        public List<VipActivity> getVipActivity() {
            return vipActivity;
        }

        public List<ComBannerBean> getComBanner() {
            return comBanner;
        }

        public static class GoodsActivityBean {
            private String name;
            private String img;

            public String getName() {
                return name;
            }

            public String getImg() {
                return img;
            }
        }

        /**
         * With no serialVersionUID declared, the version id is computed from the class shape, so
         * any field change makes copies serialized earlier unreadable.
         */
        public static class CommunityBean implements Serializable {
            /**
             * Every field is a String, and none of their contents are interpreted in this class.
             */
            private String mutualHelp;
            private String eventInvitation;
            private String marriageSeeking;
            private String oldYang;
            private String id;
            private String rentService;
            private String life;
            private String name;
            private String communityPublicity;
            private String happyCommunity;

            public String getMutualHelp() {
                return mutualHelp;
            }

            public String getEventInvitation() {
                return eventInvitation;
            }

            public String getMarriageSeeking() {
                return marriageSeeking;
            }

            public String getOldYang() {
                return oldYang;
            }

            public String getId() {
                return id;
            }

            public String getRentService() {
                return rentService;
            }

            public String getLife() {
                return life;
            }

            public String getName() {
                return name;
            }

            public String getCommunityPublicity() {
                return communityPublicity;
            }

            public String getHappyCommunity() {
                return happyCommunity;
            }
        }

        public static class SysBannerBean {
            private String img;
            /**
             * objType and content are raw strings; what each objType value means is not defined
             * here.
             */
            private String objType;
            private String content;

            public String getImg() {
                return img;
            }

            public String getObjType() {
                return objType;
            }

            public String getContent() {
                return content;
            }
        }

        public static class SkillBean {
            private String id;
            /**
             * End time is kept as a string and is not parsed here.
             */
            private String endTime;

            public String getId() {
                return id;
            }

            public String getEndTime() {
                return endTime;
            }
        }

        /**
         * ComNoticeBean and ComActivityBean have the same id and name fields but are distinct
         * types.
         */
        public static class ComNoticeBean {
            private String id;
            private String name;

            public String getId() {
                return id;
            }

            public String getName() {
                return name;
            }
        }

        public static class ComActivityBean {
            private String id;
            private String name;

            public String getId() {
                return id;
            }

            public String getName() {
                return name;
            }
        }

        public static class ArticleWeeks {
            private String img;
            /**
             * Week is an int whose range is not checked, and an unfilled field reads 0.
             */
            private int week;
            private String content;
            private String id;

            public String getImg() {
                return img;
            }

            public int getWeek() {
                return week;
            }

            public String getContent() {
                return content;
            }

            public String getId() {
                return id;
            }
        }

        /**
         * Carries only an image and an id, with no title text.
         */
        public static class VipActivity {
            private String img;
            private String id;

            public String getImg() {
                return img;
            }

            public String getId() {
                return id;
            }
        }

        public static class ComBannerBean {
            private String img;
            private String objType;
            private String content;

            public String getImg() {
                return img;
            }

            public String getObjType() {
                return objType;
            }

            public String getContent() {
                return content;
            }
        }
    }
}
