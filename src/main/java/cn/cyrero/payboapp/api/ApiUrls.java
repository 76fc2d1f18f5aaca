package cn.cyrero.payboapp.api;

import android.text.TextUtils;
import cn.cyrero.payboapp.app.AppEnvConfig;

public class ApiUrls {

    /**
     * Service API hosts for the two environments. Both end in a slash so that endpoint paths join
     * with a single separator.
     */
    private static final String testBaseUrl = "https://api-test.service.example/";
    private static final String prodBaseUrl = "https://app-api.service.example/";

    /**
     * Web page hosts used by webBaseUrl(). Unlike the API and OSS hosts, they are not passed
     * through AppEnvConfig.baseOverride.
     */
    private static String webTestUrl = "https://www.service.example/";
    private static String webProdUrl = "https://www.service.example/";

    /**
     * One OSS host serves both environments; only the non-online branch of ossBaseUrl() routes it
     * through AppEnvConfig.baseOverride.
     */
    private static String ossBaseUrl = "https://media-pic.oss.example/";

    /**
     * Online builds always get prodBaseUrl. Otherwise the test host is handed to
     * AppEnvConfig.baseOverride and its return value is used as is, so that value becomes the
     * prefix of the endpoint URLs below.
     */
    public static String baseUrl() {
        return AppEnvConfig.isOnline() ? prodBaseUrl : AppEnvConfig.baseOverride(testBaseUrl);
    }

    /**
     * OSS address: the endpoint of the upload client and the base that oss://1/ keys resolve to.
     */
    public static String ossBaseUrl() {
        return AppEnvConfig.isOnline() ? ossBaseUrl : AppEnvConfig.baseOverride(ossBaseUrl);
    }

    public static String webBaseUrl() {
        // Chosen by isOnline() alone, with no override step.
        return AppEnvConfig.isOnline() ? webProdUrl : webTestUrl;
    }

    public static String agreementUrl() {
        // Static page under the web host, giving webBaseUrl() followed by
        // app/about/agreement.html; policyUrl() follows the same pattern.
        return webBaseUrl() + "app/about/agreement.html";
    }

    public static String policyUrl() {
        return webBaseUrl() + "app/about/policy.html";
    }

    /**
     * 发送登录验证码
     */
    public static String sendLoginSmsCode() {
        // Most endpoint methods below return baseUrl() plus a fixed relative path. For example,
        // this one gives the chosen API host followed by login/send-login-sms-code, and the URL
        // carries no query string or request data.
        return baseUrl() + "login/send-login-sms-code";
    }

    /**
     * 发送修改手机号验证码
     */
    public static String sendChangeMobileSmsCode() {
        return baseUrl() + "login/send-change-mobile-sms-code";
    }

    /**
     * 登录：验证码登录
     */
    public static String loginViaSmsCode() {
        return baseUrl() + "login/login-via-sms-code";
    }

    /**
     * 登录：token 登录
     */
    public static String loginViaToken() {
        return baseUrl() + "login/login-via-token";
    }

    /**
     * 用户密码登录
     */
    public static String loginInPassword() {
        return baseUrl() + "login/login-in-password";
    }

    /**
     * 持久主播信息
     */
    public static String saveAnchorInfo() {
        return baseUrl() + "anchor/save-anchor-info";
    }

    /**
     * 持久主播信息指定部分
     */
    public static String saveAnchorInfoPart() {
        return baseUrl() + "anchor/save-anchor-info-part";
    }

    /**
     * 获取主播信息
     */
    public static String getAnchor() {
        return baseUrl() + "anchor/get-anchor";
    }

    /**
     * 保存主播标签
     */
    public static String saveAnchorLabels() {
        return baseUrl() + "anchor/save-anchor-labels";
    }

    public static String getConfigAnchorLabels() {
        // Sits under util/dictionary like getConfigAll(), not under anchor/ where
        // saveAnchorLabels() lives.
        return baseUrl() + "util/dictionary/get-config-anchor-labels";
    }

    /**
     * 获取所有配置项
     */
    public static String getConfigAll() {
        return baseUrl() + "util/dictionary/get-config-all";
    }

    /**
     * 获取主播可销售权限
     */
    public static String getAnchorSellGoodsPower() {
        return baseUrl() + "anchor/get-anchor-sell-goods-power";
    }

    /**
     * 保存主播意向
     */
    public static String saveAnchorIntent() {
        return baseUrl() + "anchor/save-anchor-intent";
    }

    /**
     * 获取主播意向
     */
    public static String getAnchorIntent() {
        return baseUrl() + "anchor/get-anchor-intent";
    }

    /**
     * 上传主播照片
     */
    public static String saveAnchorPhotos() {
        return baseUrl() + "anchor/save-anchor-photos";
    }

    /**
     * 上传主播视频
     */
    public static String saveAnchorVideos() {
        return baseUrl() + "anchor/save-anchor-videos";
    }

    /**
     * 保存主播经历
     */
    public static String saveAnchorExperience() {
        return baseUrl() + "anchor/save-anchor-experience";
    }

    /**
     * 删除主播经历
     */
    public static String deleteAnchorExperience() {
        return baseUrl() + "anchor/delete-anchor-experience";
    }

    /**
     * 保存机构信息
     */
    public static String saveInstitutionSelfInfo() {
        return baseUrl() + "institution/save-self-info";
    }

    /**
     * 保存 持久主播头图背景
     */
    public static String saveAnchorHeadBgUrl() {
        return baseUrl() + "anchor/save-anchor-head-bg-url";
    }

    /**
     * 退出登录
     */
    public static String logout() {
        return baseUrl() + "member/logout";
    }

    /**
     * 获取机构
     */
    public static String getInstitution() {
        return baseUrl() + "institution/get-institution";
    }

    /**
     * 保存机构信息
     */
    public static String saveInstitutionInfo() {
        return baseUrl() + "institution/save-institution-info";
    }

    /**
     * 保存机构 图片
     */
    public static String saveInstitutionPhotos() {
        return baseUrl() + "institution/save-institution-photos";
    }

    /**
     * 保存机构 视频
     */
    public static String saveInstitutionVideos() {
        return baseUrl() + "institution/save-institution-videos";
    }

    /**
     * 上传背景图
     */
    public static String saveInstitutionHeadBgUrl() {
        return baseUrl() + "institution/save-head-bg-url";
    }

    /**
     * 获取评论统计
     */
    public static String getCommentStatisticsId() {
        return baseUrl() + "comment/get-comment-statistics-id";
    }

    /**
     * 查询机构认证
     */
    public static String getInstitutionCert() {
        return baseUrl() + "institution/get-institution-cert";
    }

    /**
     * 修改机构认证
     */
    public static String updateInstitutionCert() {
        return baseUrl() + "institution/update-institution-cert";
    }

    /**
     * 评论内容
     */
    public static String pageCommentSelective() {
        return baseUrl() + "comment/page-comment-selective";
    }

    public static String getUserInfo() {
        // getUserInfoByBiz() extends this same path with /by/biz, so the two URLs differ only in
        // that suffix.
        return baseUrl() + "hx/users/get/user-info";
    }

    /**
     * 上传单个图片
     */
    public static String picUploaded() {
        return baseUrl() + "util/file/pic-uploaded";
    }

    public static String getInstitutionMine() {
        return baseUrl() + "institution/get-mine";
    }

    public static String getInstitutionMyHomeData() {
        return baseUrl() + "institution/get-my-home-data";
    }

    public static String getInstitutionOtherHomeData() {
        return baseUrl() + "institution/get-other-home-data";
    }

    public static String getAnchorMine() {
        return baseUrl() + "anchor/get-mine";
    }

    public static String getAnchorMyHomeData() {
        return baseUrl() + "anchor/get-anchor-my-home-data";
    }

    public static String searchRooms() {
        return baseUrl() + "room/search-rooms";
    }

    public static String getRoomRecommend() {
        return baseUrl() + "room/room-recommend";
    }

    public static String getBannerImage() {
        return baseUrl() + "util/banner/get-banner-image";
    }

    public static String getRoomDetail() {
        return baseUrl() + "room/room-detail";
    }

    public static String toggleRoomFollow() {
        return baseUrl() + "room/room-toggle-follow";
    }

    public static String queryFollowRoom() {
        return baseUrl() + "room/query-follow-room";
    }

    public static String queryHistoryAddressList() {
        return baseUrl() + "room/query-history-address-list";
    }

    public static String queryMyRoom() {
        // Three distinct endpoints end in query-my-room: this one under room/,
        // queryMyRoomSession() under room/session/ and queryMyRoomVersion() under room/version/.
        // Tell them apart by the prefix, not by the tail of the method name.
        return baseUrl() + "room/query-my-room";
    }

    public static String queryRoomByInstitution() {
        return baseUrl() + "room/query-room-by-institution";
    }

    public static String commentLiveOrder() {
        // The path mixes a camel-case segment, liveOrder, with dash-separated ones; copy it
        // exactly when editing.
        return baseUrl() + "comment/liveOrder/comment";
    }

    public static String realNameAndBindCard() {
        return baseUrl() + "member/real-name-and-bind-card";
    }

    public static String shareRoomLink() {
        // Uses the group/noauth/share/ prefix ahead of the room segment; shareAnchorLink() uses
        // the same prefix with anchor in place of room.
        return baseUrl() + "group/noauth/share/room/share-room-link";
    }

    public static String shareAnchorLink() {
        return baseUrl() + "group/noauth/share/anchor/share-anchor-link";
    }

    public static String changeMobileNumber() {
        return baseUrl() + "member/change-mobile-number";
    }

    public static String getMemberAuthBindInfoByMemberId() {
        return baseUrl() + "member/get-member-auth-bind-info-by-member-id";
    }

    public static String getInstitutionMemberSelfInfo() {
        return baseUrl() + "institution/get-institution-member-self-info";
    }

    public static String switchBizType() {
        return baseUrl() + "member/switch-biz-type";
    }

    public static String createInstitutionInfo() {
        return baseUrl() + "institution/create-institution-info";
    }

    public static String findRoomDateSession() {
        return baseUrl() + "room/session/find-room-date-session";
    }

    public static String synRoomSessionToNextDay() {
        // The next-day and next-week sync endpoints share the room/session/ prefix with the
        // session save, delete and query methods around them.
        return baseUrl() + "room/session/syn-room-session-to-next-day";
    }

    public static String synRoomSessionToNextWeek() {
        return baseUrl() + "room/session/syn-room-session-to-next-week";
    }

    public static String saveRoomSessionInfo() {
        return baseUrl() + "room/session/save-room-session-info";
    }

    public static String deleteRoomSession() {
        return baseUrl() + "room/session/delete-room-session";
    }

    public static String queryAnchorRoomDaySession() {
        return baseUrl() + "room/session/query-anchor-room-day-session";
    }

    public static String queryRoomDaySession() {
        return baseUrl() + "room/session/query-room-day-session";
    }

    public static String submitRoomVersion() {
        return baseUrl() + "room/version/submit-room";
    }

    public static String modifyRoomVersion() {
        return baseUrl() + "room/version/modify-room";
    }

    public static String saveMemberFeedBack() {
        return baseUrl() + "member/save-member-feed-back";
    }

    public static String queryMyRoomSession() {
        return baseUrl() + "room/session/query-my-room";
    }

    public static String queryMyRoomVersion() {
        return baseUrl() + "room/version/query-my-room";
    }

    public static String queryMyRoomVersionCount() {
        return baseUrl() + "room/version/query-my-room-count";
    }

    public static String getRoomVersionDetail() {
        return baseUrl() + "room/version/room-detail";
    }

    public static String updateRoomVersionStatus() {
        return baseUrl() + "room/version/upd-room-status";
    }

    public static String getUserInfoByBiz() {
        return baseUrl() + "hx/users/get/user-info/by/biz";
    }

    /**
     * 获取OSS资源上传设置
     */
    public static String getOssUploadSettings() {
        // Upload settings and access credentials both sit under util/file/, alongside
        // picUploaded().
        return baseUrl() + "util/file/get-oss-upload-settings";
    }

    /**
     * 获取OSS资源访问认证信息
     */
    public static String getOssAccessCredential() {
        return baseUrl() + "util/file/oss-access-credential";
    }

    /**
     * 解析OSS地址，默认没有图片处理方式
     * oss://1/memberPhoto/xxx.png
     *
     * @return OSS 域名下的完整地址
     */
    public static String resolveOssUrl(String url) {
        // Null and empty input both become an empty string, so the method never returns null.
        url = TextUtils.isEmpty(url) ? "" : url;
        if (url.length() <= 8) {
            return url;
        }
        String cop = url.substring(0, 8);
        if (cop.equals("oss://1/")) {
            url = ossBaseUrl() + url.substring(8);
        }

        return url;
    }

    /**
     * Applies the same null, length and prefix rules as resolveOssUrl(), then may append an OSS
     * image style.
     */
    public static String resolveOssUrlWithStyle(String url, int style) {
        url = TextUtils.isEmpty(url) ? "" : url;
        if (url.length() <= 8) {
            return url;
        }
        String cop = url.substring(0, 8);
        if (cop.equals("oss://1/")) {
            url = ossBaseUrl() + url.substring(8);
        }
        // 根据样式处理
        if (style > 0) {
            if (cop.startsWith("oss:")) {
                url = url + "?x-oss-process=style/" + style;
            }
        }
        return url;
    }

    public static String getPlaceholderEmpty() {
        return "";
    }

    /**
     * 预下单
     */
    public static String preparePaymentApp() {
        // Paths under api/v1/ are still resolved against baseUrl(), so the version segment sits
        // directly after the environment host.
        return baseUrl() + "api/v1/ord/payment/preapre/app";
    }

    /**
     * 查询pay-web 支付信息
     */
    public static String queryPayWeb() {
        return baseUrl() + "pay/web/query";
    }

    /**
     * 获取app redirect 资源
     */
    public static String getAppRedirectResource() {
        return baseUrl() + "api/v1/ums/app/redirect/resource";
    }

    /**
     * 绑定app用户
     */
    public static String bindAppUrl() {
        return baseUrl() + "api/v1/ums/app/bind";
    }


    /**
     * 获取当前版本信息
     */
    public static String getLatestAppVersion() {
        return baseUrl() + "util/app/version/get-latest-version";
    }

    /**
     * 发起预约
     */
    public static String bookAnchorInquiry() {
        return baseUrl() + "api/v1/anchor/ord/inquiries/book";
    }

    /**
     * 主播取消询单
     */
    public static String cancelAnchorInquiry() {
        return baseUrl() + "api/v1/anchor/ord/inquiries/cancel";
    }

    /**
     * 主播确认预约简报
     */
    public static String confirmAnchorInquiryBrief() {
        return baseUrl() + "api/v1/anchor/ord/inquiries/brief/confirm";
    }

    /**
     * 机构拒绝预约
     */
    public static String rejectInstitutionInquiry() {
        return baseUrl() + "api/v1/institution/ord/inquiries/reject";
    }

    /**
     * 主播各状态订单统计
     */
    public static String countAnchorOrdersByStatus() {
        // The four count/eachstatus endpoints differ only in the anchor or institution segment and
        // in the orders or inquiries segment.
        return baseUrl() + "api/v1/anchor/ord/orders/count/eachstatus";
    }

    /**
     * 取消订单
     */
    public static String cancelAnchorOrder(String orderId) {
        // This is the only endpoint method here that takes an argument. orderId is inserted as
        // given between orders/ and /cancel, and a null id becomes the literal text null through
        // Java string concatenation.
        return baseUrl() + "api/v1/anchor/ord/orders/" + orderId + "/cancel";
    }

    /**
     * 查询主播端各状态询单数量
     */
    public static String countAnchorInquiriesByStatus() {
        return baseUrl() + "api/v1/anchor/ord/inquiries/count/eachstatus";
    }

    /**
     * 查询机构端交易 订单各状态 数量
     */
    public static String countInstitutionOrdersByStatus() {
        return baseUrl() + "api/v1/institution/ord/orders/count/eachstatus";
    }

    /**
     * 查询机构端各状态询单数量
     */
    public static String countInstitutionInquiriesByStatus() {
        return baseUrl() + "api/v1/institution/ord/inquiries/count/eachstatus";
    }
}
