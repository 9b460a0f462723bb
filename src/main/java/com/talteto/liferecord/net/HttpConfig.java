/*
 * Builds the absolute URL of each backend endpoint from one base address. getBaseApi reads the
 * system property liferecord.api and falls back to a built-in default when it is unset. Each
 * constant appends a fixed path to that base. The constants are static finals initialised when the
 * class loads, so the property must be set before HttpConfig is first touched; a later change
 * reaches only direct calls to getBaseApi, never the constants.
 */
package com.talteto.liferecord.net;

public class HttpConfig {

    /**
     * The property value is used verbatim, with no trimming or normalisation, and every path below
     * starts with a slash.
     */
    public static String getBaseApi() {
        return System.getProperty("liferecord.api", "https://app.memoir-api.example");
    }

    /**
     * Evaluated once, in declaration order, during class initialisation; with the property set to
     * a base B, PROTOCOL becomes B followed by /api/agreement.
     */
    public static final String PROTOCOL = getBaseApi() + "/api/agreement";//用户协议
    public static final String LAUNCH_BANNER = getBaseApi() + "/api/banner";//引导页
    public static final String GET_CODE = getBaseApi() + "/api/sms"; //获取验证码
    /**
     * The three login routes all sit under /api/user, and each login method has its own path.
     */
    public static final String LOGIN = getBaseApi() + "/api/user/login";//手机号密码登录
    public static final String LOGIN_CODE = getBaseApi() + "/api/user/mobilelogin";//手机号验证码登录
    public static final String LOGIN_WX = getBaseApi() + "/api/user/third";//微信登录
    public static final String REGISTER = getBaseApi() + "/api/user/register";//手机号注册
    public static final String RESET_PWD = getBaseApi() + "/api/user/resetpwd";//手机号重置密码
    /**
     * The home endpoint sits directly under /api, outside any feature prefix.
     */
    public static final String HOME = getBaseApi() + "/api/index";//获取首页

//////////////////////////////////////个人中心/////////////////////////////////////

    public static final String USER_INFO = getBaseApi() + "/api/user/baseInfo";//用户基本信息
    public static final String USER_INFO_UPDATE = getBaseApi() + "/api/user/profile";//修改个人信息

//////////////////////////////////////相册/////////////////////////////////////////

    public static final String ALBUM_LIST = getBaseApi() + "/api/album/group";//相册分组列表
    public static final String ALBUM_ADD = getBaseApi() + "/api/album/addGroup";//添加相册
    public static final String ALBUM_REMOVE = getBaseApi() + "/api/album/delGroup";//相册删除
    public static final String UPLOAD_IMAGES = getBaseApi() + "/api/album/image";//上传图片
    public static final String ALBUM_DETAILS = getBaseApi() + "/api/album/show";//相册详情
    public static final String REMOVE_PHOTO = getBaseApi() + "/api/album/delImage";//删除照片

    /**
     * UPLOAD_FILE lives at /api/upload_file, outside the /api/album prefix that UPLOAD_IMAGES
     * uses.
     */
    public static final String UPLOAD_FILE = getBaseApi() + "/api/upload_file";//上传文件
//////////////////////////////////////回忆/////////////////////////////////////////

    public static final String MEMORIES_LIST = getBaseApi() + "/api/memory/category";//回忆主题分组列表
    /**
     * categoryF mirrors category and indexF mirrors index, serving the friend homepage instead of
     * the user's own.
     */
    public static final String MEMORIES_LIST_FRIEND = getBaseApi() + "/api/memory/categoryF";//回忆主题分组列表 好友主页
    public static final String MEMORIES_ADD = getBaseApi() + "/api/memory/addCategory";//添加回忆主题分组
    public static final String MEMORIES_REMOVE = getBaseApi() + "/api/memory/delCategory";//删除主题分组
    /**
     * One release endpoint covers both publishing and saving a draft, while editing an existing
     * memory uses save.
     */
    public static final String MEMORIES_RELEASE = getBaseApi() + "/api/memory/release";//发送回忆（发布或草稿）
    public static final String MEMORIES_SQUARE = getBaseApi() + "/api/memory/index";//记忆广场（公开的）
    public static final String MEMORIES_DETAILS = getBaseApi() + "/api/memory/details";//记录详情
    public static final String MEMORIES_COMMENT = getBaseApi() + "/api/memory/comment";//记录评论
    public static final String MEMORIES_PRAISE = getBaseApi() + "/api/memory/praise";//记录点赞/取消点赞
    public static final String MEMORIES_EDIT = getBaseApi() + "/api/memory/save";//编辑回忆
    public static final String MEMORIES_DELETE = getBaseApi() + "/api/memory/del";//删除回忆
    public static final String MEMORIES_PRIVATE = getBaseApi() + "/api/memory/private";//公开设置
    public static final String MEMORIES_TOPIC = getBaseApi() + "/api/memory/topic";//专题回忆列表
    public static final String MEMORIES_USER = getBaseApi() + "/api/memory/user";//用户回忆列表
    public static final String MEMORIES_USER_FRIEND = getBaseApi() + "/api/memory/indexF";//好友回忆列表首页 好友主页

//////////////////////////////////////朋友/////////////////////////////////////////

    public static final String FRIEND_LIST = getBaseApi() + "/api/friends/list";//朋友列表
    public static final String FRIEND_GROUP_ADD = getBaseApi() + "/api/friends/addGroup";//添加朋友分组
    public static final String FRIEND_GROUP_REMOVE = getBaseApi() + "/api/friends/delGroup";//删除朋友分组
    public static final String FRIEND_GROUP_MOVE = getBaseApi() + "/api/friends/moveGroup";//移动朋友分组
    public static final String FRIEND_GROUP_LIST =getBaseApi() + "/api/friends/group";//好友分组列表
    public static final String FRIEND_FRIEND_JOIN =getBaseApi() + "/api/friends/join";//新增朋友
    public static final String FRIEND_FRIEND_INFO =getBaseApi() + "/api/friends/info";//好友详情
    public static final String FRIEND_FRIEND_ALBUM =getBaseApi() + "/api/friends/album";//好友相册列表


    /**
     * MUSIC_LIST is grouped on its own but sits under /api/user.
     */
    public static final String MUSIC_LIST =getBaseApi() + "/api/user/music";//音乐列表


    ///////////////////////////////////////vip////////////////////////////////////////////
    public static final String VIP_INFO =getBaseApi() + "/api/user/vip";//vip信息
    public static final String VIP_OPEN =getBaseApi() + "/api/user/openVip";//开通vip
    /**
     * VIP_PAY lives directly under /api rather than under /api/user like the other VIP endpoints.
     */
    public static final String VIP_PAY =getBaseApi() + "/api/wxpay";//微信支付

    /////////////////////////////////////////我的//////////////////////////////////////////////
    public static final String MESSAGE_LIST =getBaseApi() + "/api/user/message";//消息列表
    public static final String PAY_LIST =getBaseApi() + "/api/user/vipLog";//消费记录
    /**
     * MODIFY_HOME uses /api/user/set, which is separate from the profile endpoint used for
     * personal information.
     */
    public static final String MODIFY_HOME =getBaseApi() + "/api/user/set";//公开信息设置
}
