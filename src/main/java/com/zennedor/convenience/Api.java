/*
 * Builds every server URL the app uses from one base address, read once from the system property
 * convenience.server when the class is first loaded, with the local address written below as the
 * default. The base is forced to end in a slash. Two prefixes are derived from it: api/ for the
 * request endpoints and share/ for web pages meant to be shared. Each field is a static final
 * string built from those prefixes, so all URLs follow the property together, but a property set
 * after the class has loaded is never seen. Relative file paths sent back by the server are
 * appended straight to the base.
 */
package com.zennedor.convenience;

/**
 * 接口地址
 * 服务器地址只取一个设置：系统属性 convenience.server，默认本机 http://127.0.0.1:8090/（以 / 结尾）。
 */
public class Api {

    /** 服务器根地址（唯一的设置） */
    private static final String SERVER = withSlash(System.getProperty("convenience.server", "http://127.0.0.1:8090/"));

    /**
     * Adds a trailing slash only when it is missing, so a later concatenation such as base +
     * "api/" never runs two path segments together. A property ending in :8090 becomes :8090/. The
     * default already ends in a slash and passes through unchanged. Because getProperty is given a
     * default, url is never null here.
     */
    private static String withSlash(String url) {
        return url.endsWith("/") ? url : url + "/";
    }

    /** 文件根地址：图片、视频等相对路径直接拼在后面 */
    public static final String SERVICE_IP = SERVER;
    /** 网页根地址：分享页 share/*.html */
    public static final String API_IP = SERVER;

    /**
     * These initializers are not compile-time constants, and Java rejects a static initializer
     * that reads a field declared below it by simple name. So the two prefixes must stay below the
     * base fields and above every endpoint that uses them. With any base B, API is B + "api/", so
     * JOB_INFO is B + "api/job/info" and USER_LOGING is B + "api/user/login".
     */
    private static final String API = SERVICE_IP + "api/";
    /**
     * Share pages sit beside the api/ prefix, not under it. SHARE is B + "share/", and each page
     * constant below adds a file name, for example B + "share/job.html".
     */
    private static final String SHARE = API_IP + "share/";

    // ---------------- 系统 ----------------
    /** 系统参数（codeKey,type） */
    public static final String SYSTEM_CODE = API + "system/code";
    /** 基础数据（dataType,level） */
    public static final String GET_BASE_DATA = API + "system/baseData";
    /** 树形数据（dataType,level） */
    public static final String GET_LOACATION_TREE = API + "system/tree";
    /** 全部小区/区域 */
    public static final String GET_ALL_AREA = API + "system/area/all";
    /** 版本更新（version） */
    public static final String APP_VERSION_UPDATA = API + "system/version";
    /** 服务器时间戳（phone） */
    public static final String CUR_SYS_TIME_TAMP = API + "system/timestamp";
    /** 文件上传（file） */
    public static final String UPDATE_FILE = API + "file/upload";
    /** 推送token（pushToken） */
    public static final String PUSH_TOKEN = API + "push/token";

    // ---------------- 用户 ----------------
    /** 短信验证码（account,secret） */
    public static final String MSG_CODE = API + "user/msgCode";
    /** 登录（account,msgCode） */
    public static final String USER_LOGING = API + "user/login";
    /** 用户基础信息 */
    public static final String GET_USER_INFO = API + "user/info";
    /** 修改用户信息（headImg） */
    public static final String UPDATE_USER_INFO = API + "user/update";
    /** 会员信息 */
    public static final String GET_VIP_INFO = API + "user/vip";
    /** 付款码 */
    public static final String USER_CODE = API + "user/payCode";
    /** 修改支付密码（msgCode,payPas） */
    public static final String CHANGE_PAY_PWD = API + "user/payPassword";
    /** 福币明细（state） */
    public static final String USER_MONEY = API + "user/money/list";
    /** 兑换码列表 */
    public static final String DUIHUANMA_LIST = API + "user/exchangeCode/list";
    /** 家庭成员列表 */
    public static final String GET_FAMILY_USER = API + "user/family/list";
    /** 添加家庭成员 */
    public static final String SAVE_FAMILY_USER = API + "user/family/save";
    /** 收货地址列表 */
    public static final String GET_ADDRESS_LIST = API + "user/address/list";
    /** 保存收货地址 */
    public static final String SAVE_ADDRESS = API + "user/address/save";
    /** 删除收货地址（id） */
    public static final String DELETE_ADDRESS = API + "user/address/delete";
    /** 意见反馈 */
    public static final String SAVE_FEEDBACK = API + "user/feedback/save";
    /** 收藏列表（type） */
    public static final String COLLECT_LIST = API + "user/collect/list";
    /** 收藏/取消收藏（goodsId） */
    public static final String COLLECTION_GOODS = API + "user/collect/toggle";

    // ---------------- 消息 ----------------
    /** 未读消息数 */
    public static final String GET_UNREAD_MSG_COUNT = API + "message/unreadCount";
    /** 分类消息列表（type） */
    public static final String GET_MESSAGE_LIST = API + "message/list";
    /** 公告列表 */
    public static final String NOTIVCE_LIST = API + "notice/list";
    /** 公告详情（id） */
    public static final String NOTICE_INFO = API + "notice/info";

    // ---------------- 首页 / 站点 ----------------
    /** 首页（communityId,stationId） */
    public static final String GET_HOME_PAGE = API + "home/page";
    /** 默认站点 */
    public static final String GET_DEFAULT_STATION = API + "station/default";
    /** 附近站点（lat,lon） */
    public static final String GET_STATION_LIST = API + "station/list";
    /** 第三方服务列表（typeId） */
    public static final String HOME_SERVOCE_LIST = API + "home/service/list";
    /** 领取优惠券 */
    public static final String GOODS_VOLUM = API + "home/volume";

    // ---------------- 社区 ----------------
    /** 街道/区域信息（id） */
    public static final String AREAC_INFO = API + "community/area/info";
    /** 社区信息（id） */
    public static final String COMMINIT_INFO = API + "community/info";
    /** 社区人员列表（comId,type） */
    public static final String COMMNITY_LIST = API + "community/member/list";
    /** 小区列表（comId） */
    public static final String GET_SAMILL_LIST = API + "community/smallArea/list";
    /** 本人申请记录（type） */
    public static final String SELF_APLAY = API + "community/apply/self";
    /** 书记到家 / 志愿者申请 */
    public static final String SUBMIT_SHUJI_DAOJIA = API + "community/apply/save";

    // ---------------- 文章 / 评论 ----------------
    /** 文章列表（upId,type） */
    public static final String ARTICLE_LIST = API + "article/list";
    /** 文章详情（id） */
    public static final String ARITECE_INFO = API + "article/info";
    /** 报名（id） */
    public static final String BAOMIN = API + "article/enroll";
    /** 报名列表（id） */
    public static final String BAOMIN_LIST = API + "article/enroll/list";
    /** 点赞（id,type） */
    public static final String DIANZHAN = API + "like/toggle";
    /** 转发（id,type） */
    public static final String FOEWARD = API + "forward/add";
    /** 评论列表（id） */
    public static final String PING_LUN_LIDT = API + "comment/list";
    /** 发表评论（content,objId,upId） */
    public static final String SUBMIT_COMMENT = API + "comment/save";

    // ---------------- 发布（投诉、互助、活动、交友……） ----------------
    /** 发布列表（comId,type） */
    public static final String TOUSHU_LIST = API + "release/list";
    /** 发布详情（id） */
    public static final String GET_TOUSHU_INFO = API + "release/info";
    /** 活动邀约报名（id） */
    public static final String ARTICE_APLAY = API + "release/enroll";
    /** 保存发布 */
    public static final String SAVE_RELEASE = API + "release/save";
    /** 我的发布（type,auditState） */
    public static final String MY_SEND_LIST = API + "release/mine";
    /** 删除发布（id） */
    public static final String DELETE_SEND_INFO = API + "release/delete";
    /** 发布审核状态数量 */
    public static final String GET_RELASE_STATUS = API + "release/status";

    // ---------------- 征婚 ----------------
    /** 征婚列表（comId） */
    public static final String GET_ZHENHUN_LIST = API + "marriage/list";
    /** 我的征婚（auditState） */
    public static final String GET_USER_SEND_ZHENGHUN = API + "marriage/mine";
    /** 保存征婚 */
    public static final String SAVE_ZHENG_HUN = API + "marriage/save";
    /** 删除征婚（id） */
    public static final String DELETE_ZHENG_HUN = API + "marriage/delete";

    // ---------------- 招聘求职 ----------------
    /** 职位/求职列表（type） */
    public static final String GET_USER_POSTION = API + "job/list";
    /** 我的招聘/求职（type,auditState） */
    public static final String GET_USER_JOB_LIST = API + "job/mine";
    /** 职位详情（id） */
    public static final String JOB_INFO = API + "job/info";
    /** 发布招聘/求职 */
    public static final String SEND_JOB = API + "job/save";
    /** 删除招聘/求职（id） */
    public static final String DELETE_JOB = API + "job/delete";

    // ---------------- 商家 ----------------
    /** 商家列表（comId,shopType） */
    public static final String GET_SHOP_LIST = API + "shop/list";
    /** 商家详情（id） */
    public static final String GET_SHOP_INFO = API + "shop/info";
    /** 浏览数加一（id） */
    public static final String ADD_BROW_COUNT = API + "shop/browse";
    /** 商家入驻申请 */
    public static final String SAVE_SHOP = API + "shop/save";
    /** 我的入驻申请（auditState,search） */
    public static final String GET_SUBMIT_SHOP_LIST = API + "shop/mine";
    /** 删除入驻申请（id） */
    public static final String DELETE_SHOP_LIST = API + "shop/delete";

    // ---------------- 租用 ----------------
    /** 租用服务列表（stationId） */
    public static final String RENT_SERVICE_LIST = API + "rent/list";
    /** 租用预约（id） */
    public static final String RENT_SUBMIT = API + "rent/submit";

    // ---------------- 商品 / 购物车 ----------------
    /** 商品分类（stationId,goodsType） */
    public static final String GET_GOODS_CLASSFIY = API + "goods/classify";
    /** 商品列表（stationId,goodsType） */
    public static final String GOODS_LIST = API + "goods/list";
    /** 商品详情（id） */
    public static final String GOODS_INFO = API + "goods/info";
    /** 购物车列表 */
    public static final String SHOP_CAR_LIST = API + "cart/list";
    /** 加入购物车 */
    public static final String ADD_SHOP_CAR = API + "cart/add";
    /** 删除购物车商品（ids） */
    public static final String DELTE_SHOP_CAR_GOODS = API + "cart/delete";

    // ---------------- 订单 / 支付 ----------------
    /** 立即购买确认（productList,type） */
    public static final String GOODS_INFO_PAY = API + "order/confirm/goods";
    /** 购物车结算确认（carIds,type） */
    public static final String PAY_INFO_SHOP_CAR = API + "order/confirm/cart";
    /** 下单并支付 */
    public static final String PAY_ORDERS = API + "order/pay";
    /** 已有订单支付（id,payWay） */
    public static final String INDENT_ON_PAY = API + "order/repay";
    /** 订单列表（type,state） */
    public static final String GODDS_INDENT_LIST = API + "order/list";
    /** 订单详情（id） */
    public static final String INDENT_INFO = API + "order/info";
    /** 取消订单（id） */
    public static final String CANCEL_INDENT = API + "order/cancel";
    /** 确认收货（id） */
    public static final String CONFRIM_GET_GOODS = API + "order/receive";

    // ---------------- 分享页（网页） ----------------
    public static final String SHARE_SHEQU_TOUTIAO = SHARE + "headline.html";
    /**
     * Each page URL is a bare file path with no query string. The screen that shares a page
     * appends the parameters that pick which record the page shows.
     */
    public static final String SHARE_JUWEIHUI = SHARE + "committee.html";
    public static final String SHARE_ZHIYUANZHE = SHARE + "volunteer.html";
    public static final String SHARE_XIAOQU = SHARE + "smallArea.html";
    public static final String SHARE_JIAOYOU = SHARE + "friend.html";
    public static final String SHARE_ZHENGHUN = SHARE + "marriage.html";
    public static final String SHARE_LINLIHUZHU = SHARE + "help.html";
    public static final String SHARE_ZHULAOAIYOU = SHARE + "old.html";
    public static final String SHARE_HUODONG_UAOYUE = SHARE + "activity.html";
    /**
     * The job-seeker detail screen shares this page as SHARE_ZHIWEI + "?id=" + posting id, so id
     * 42 gives B + "share/job.html?id=42".
     */
    public static final String SHARE_ZHIWEI = SHARE + "job.html";
    public static final String SHARE_SERVICE = SHARE + "service.html";
    public static final String SHARE_CHUXIAO_GOODS = SHARE + "promotionGoods.html";
    public static final String SHARE_YUSHOU_GOODS = SHARE + "presellGoods.html";
    public static final String SHARE_MIAOSHA_GOODS = SHARE + "seckillGoods.html";
    public static final String SHARE_PUTON_GOODS = SHARE + "goods.html";
    public static final String SHARE_BIANMING_SERVICE = SHARE + "convenience.html";
    public static final String SHARE_ZHUYONG = SHARE + "rent.html";
    public static final String SHARE_XIANZHI = SHARE + "secondGoods.html";
    public static final String SHARE_ZHULKING = SHARE + "lease.html";
    public static final String SHOP_SHAR_URL = SHARE + "shop.html";
}
