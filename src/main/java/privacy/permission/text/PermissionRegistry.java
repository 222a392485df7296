/*
 * Holds permission metadata as shared constants: usage scenes, records that pair each permission
 * with a name and a reason, and detail records that add more text and, for some entries, a group
 * string. Interface fields are implicitly public static final, so each constant is one shared
 * instance, built when its interface is first initialized. Static initializers run in source
 * order, so the static block creates every PermissionInfos record before the permissions array is
 * filled. The array lists each distinct PermissionDetails record once, starting with coarse
 * location rather than following declaration order.
 */
package privacy.permission.text;

import android.Manifest;

import com.ralsavex.module.privacy.permission.PermissionDetail;
import com.ralsavex.module.privacy.permission.UsageScene;

import privacy.permission.SystemPermissions.SystemPermissionData;

/**
 * Description：权限相关的常量、数据
 *
 */
public class PermissionRegistry {

    /**
     * Each scene pairs a key string with a Chinese label. The field name often differs from the
     * key: postNewInfo has the key "publish", so code that matches scenes by key must use the
     * string, not the field name.
     */
    public interface UsageScenes {
        UsageScene c2cMainPage = new UsageScene("c2cMainPage", "浏览附近商品");
        UsageScene onlineOfflineIntegration =  new UsageScene("onlineOfflineIntegration", "易物小时达配送");
        UsageScene imchat =  new UsageScene("imchat", "聊天");
        UsageScene live =  new UsageScene("live", "直播或鉴定");
        UsageScene authRealPerson =  new UsageScene("realPersonAuth", "实人认证");
        UsageScene postNewInfo =  new UsageScene("publish", "发布");
        UsageScene uploadHeadPicOrChangeDetail =  new UsageScene("editUserProfile", "个人中心");
        UsageScene addReceivingInfo =  new UsageScene("userAddress", "添加或修改收发货地址");
        UsageScene scan =  new UsageScene("qrCodeScan", "扫描二维码");
        UsageScene upLoadBaoMaiPic =  new UsageScene("baomai", "手机保卖");
        UsageScene offlineStore =  new UsageScene("offlineStore", "查找附近线下门店");
        UsageScene randomPhoneCategorizedSearchCategoryFilterScene =  new UsageScene("searchFilter", "搜索筛选");
        UsageScene nearbyGroup =  new UsageScene("wechatIdleGroup", "查看附近微信群");
        UsageScene enterCitySelect =  new UsageScene("citySelection", "城市选择");
        UsageScene chooseMapLocationActivity =  new UsageScene("chooseMapLocation", "选择地图位置");
        UsageScene shortVideo =  new UsageScene("shortVideo", "短视频");
        UsageScene finance =  new UsageScene("finance", "分期授信");
        UsageScene shareImage =  new UsageScene("share", "分享图片");
        UsageScene general =  new UsageScene("browseImages", "浏览图片或视频");
        UsageScene mobileRental =  new UsageScene("mobileRental", "手机租赁");
        UsageScene nearby =  new UsageScene("visitNearby", "查看附近的商品或门店");
        UsageScene uploadAlbum =  new UsageScene("album", "选取或拍摄照片、视频");
        UsageScene activityAlarm =  new UsageScene("activityRemind", "活动提醒");
        UsageScene audioRecord =  new UsageScene("audioRecord", "音频录制");

        // Callers that name a scene by its key reach the same instances.
        UsageScene album = uploadAlbum;
        /**
         * These aliases hold references, not copies, so album == uploadAlbum is true and an
         * identity check works whichever name the caller uses.
         */
        UsageScene browseImages = general;
        UsageScene realPersonAuth = authRealPerson;
        UsageScene share = shareImage;
        UsageScene activityRemind = activityAlarm;
    }

    /**
     * Each record pairs a Manifest permission with a short Chinese name and a sentence that
     * explains why it is needed. Read and write calendar share the same name and text. There is no
     * coarse location record here, though PermissionDetails has one.
     */
    public interface PermissionInfos {
        SystemPermissionData storagePermission = new SystemPermissionData(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                "存储", "开启存储权限，以便您在信息发布、编辑个人资料、拍图搜索、与客服沟通的场景下上传、保存图片或视频");

        SystemPermissionData fineLocationPermission = new SystemPermissionData(Manifest.permission.ACCESS_FINE_LOCATION,
                "位置", "开启定位，为您精准推荐附近门店、商品和服务，方便您快捷添加地址信息");

        SystemPermissionData cameraPermission = new SystemPermissionData(Manifest.permission.CAMERA,
                "相机", "开启摄像头（相机）权限，以便您在信息发布、语音通话、扫码、AR识别、拍图搜索、人脸识别场景下完成照片或视频的拍摄和/或上传");

        SystemPermissionData microphonePermission = new SystemPermissionData(Manifest.permission.RECORD_AUDIO,
                "麦克风", "开启麦克风权限，以便您在信息发布、语音聊天、资料编辑场景下正常使用语音通话及视频拍摄功能");

        SystemPermissionData writeCalendarPermission = new SystemPermissionData(Manifest.permission.WRITE_CALENDAR,
                "日历", "开启日历权限，以便在商品抢购、商品预约以及同类重要事项临近前向您提供日程提醒");

        SystemPermissionData readCalendarPermission = new SystemPermissionData(Manifest.permission.READ_CALENDAR,
                "日历", "开启日历权限，以便在商品抢购、商品预约以及同类重要事项临近前向您提供日程提醒");

        SystemPermissionData readContactsPermission = new SystemPermissionData(Manifest.permission.READ_CONTACTS,
                "通讯录", "开启通讯录权限，为您在贷款、消费分期、手机租赁场景下快速填写联系人信息提供便捷");

        SystemPermissionData overlayPermission = new SystemPermissionData(Manifest.permission.SYSTEM_ALERT_WINDOW,
                "悬浮窗", "开启悬浮窗权限，为您提供通过小窗观看直播画面的功能");
    }

    /**
     * Each record takes a display name, the Manifest permission, two lines of text and a group
     * string. The group string is null where the entry has no group.
     */
    public interface PermissionDetails {
        PermissionDetail storage = new PermissionDetail("存储",
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                "允许易物使用存储权限",
                "方便您在信息发布、编辑个人资料、拍图搜索、与客服沟通的场景下上传、保存图片或视频",
                null);

        /**
         * This is the same instance as storage, so code that still names storageLegacy sees
         * identical data. The permissions array lists only storage, so the record appears there
         * once.
         */
        @Deprecated
        PermissionDetail storageLegacy = storage;

        /**
         * Coarse and fine location have identical text and the same location group string. They
         * differ only in the Manifest permission they name.
         */
        PermissionDetail coarseLocation = new PermissionDetail("位置",
                Manifest.permission.ACCESS_COARSE_LOCATION,
                "开启地理位置定位",
                "为您精准推荐附近门店、商品和服务，方便您快捷添加地址信息",
                "android.permission-group.LOCATION");

        PermissionDetail fineLocation = new PermissionDetail("位置",
                Manifest.permission.ACCESS_FINE_LOCATION,
                "开启地理位置定位",
                "为您精准推荐附近门店、商品和服务，方便您快捷添加地址信息",
                "android.permission-group.LOCATION");

        PermissionDetail camera = new PermissionDetail("相机",
                Manifest.permission.CAMERA,
                "允许易物访问相机",
                "方便您在信息发布、语音通话、扫码、AR识别、拍图搜索、人脸识别场景下完成照片或视频的拍摄和/或上传",
                null);

        PermissionDetail microphone = new PermissionDetail("麦克风",
                Manifest.permission.RECORD_AUDIO,
                "允许易物访问麦克风",
                "方便您在信息发布、语音聊天、资料编辑场景下正常使用语音通话及视频拍摄功能",
                null);

        /**
         * Read and write calendar likewise share their text and the calendar group string.
         * Storage, camera, microphone, contacts and overlay pass null there instead.
         */
        PermissionDetail readCalendar = new PermissionDetail("日历",
                Manifest.permission.READ_CALENDAR,
                "允许易物访问日历",
                "方便在商品抢购、商品预约以及同类重要事项临近前向您提供日程提醒",
                "android.permission-group.CALENDAR");

        PermissionDetail writeCalendar = new PermissionDetail("日历",
                Manifest.permission.WRITE_CALENDAR,
                "允许易物访问日历",
                "方便在商品抢购、商品预约以及同类重要事项临近前向您提供日程提醒",
                "android.permission-group.CALENDAR");

        PermissionDetail readContacts = new PermissionDetail("通讯录",
                Manifest.permission.READ_CONTACTS,
                "允许易物访问通讯录",
                "为您在贷款、消费分期、手机租赁场景下填写联系人信息提供便捷",
                null);

        /**
         * For this entry the display name and the first text line are the same string.
         */
        PermissionDetail overlayWindow = new PermissionDetail("悬浮窗",
                Manifest.permission.SYSTEM_ALERT_WINDOW,
                "悬浮窗",
                "为您提供通过小窗观看直播画面的功能",
                null);
    }

    static {
        // 先初始化各系统权限说明，再构建权限详情列表
        SystemPermissionData storage = PermissionInfos.storagePermission;
        // Reading an interface field that is not a compile-time constant initializes
        // PermissionInfos. So these reads build all eight SystemPermissionData records while
        // PermissionRegistry itself initializes. The locals go out of scope when the block ends.
        SystemPermissionData fineLocation = PermissionInfos.fineLocationPermission;
        SystemPermissionData camera = PermissionInfos.cameraPermission;
        SystemPermissionData microphone = PermissionInfos.microphonePermission;
        SystemPermissionData writeCalendar = PermissionInfos.writeCalendarPermission;
        SystemPermissionData readCalendar = PermissionInfos.readCalendarPermission;
        SystemPermissionData readContacts = PermissionInfos.readContactsPermission;
        SystemPermissionData overlay = PermissionInfos.overlayPermission;
    }

    /**
     * 权限详情列表
     *
     */
    public static final PermissionDetail[] permissions = {
            PermissionDetails.coarseLocation,
            PermissionDetails.fineLocation,
            PermissionDetails.camera,
            PermissionDetails.storage,
            PermissionDetails.microphone,
            PermissionDetails.readCalendar,
            PermissionDetails.writeCalendar,
            PermissionDetails.readContacts,
            PermissionDetails.overlayWindow
    };
}
