/*
 * Builds every HTTP endpoint the app calls as a public static string. Each one is joined once, at
 * class load, from one of three base addresses and a fixed path. Device command, state, voltage,
 * route, product, time-node, mileage and last-location endpoints use serverUrl. Account, vehicle,
 * connection, warning, push, order, payment and version endpoints use appServerUrl. Three
 * endpoints at the end use backupServerUrl. The fields are not final, but reassigning a base later
 * leaves the endpoints already built from it unchanged. appVersionUrl already carries a query
 * string, so any extra parameter must be appended with an ampersand.
 */
package galralor.test.com.gps.api;

/**
 * 接口地址 总地址
 */
public class ApiUrls {
    /**
     * Static initializers run in declaration order, so each base must stay above every endpoint
     * that uses it. Moving a base below its users is a compile-time illegal forward reference.
     * When the gps.server system property is set, its value replaces the default scheme and host,
     * and /GpsServer is still appended. For example, a property of host:port yields
     * host:port/GpsServer.
     */
    public static String serverUrl = System.getProperty("gps.server", "http://203.0.113.10:8080") + "/GpsServer";

    /**
     * Reads the same gps.server property as serverUrl. When that property is set, this string and
     * backupServerUrl become identical, and only serverUrl differs, by its /GpsServer suffix. Only
     * the fallbacks used when the property is absent keep the three bases on different hosts.
     */
    public static String appServerUrl = System.getProperty("gps.server", "http://www.tracker-backend.example") + "/MVNFHM";

    /**
     * Third base with its own fallback host. masterBranchUrl, saveSettingUrl and
     * firmCheckVehicleUrl are the only endpoints built on it.
     */
    public static String backupServerUrl = System.getProperty("gps.server", "http://203.0.113.20:8080") + "/MVNFHM";

    //发送指令
    public static String instructMainUrl = serverUrl + "/instruct/instructMain";

    //指令检查
    public static String instructCheckUrl = serverUrl + "/instruct/instructCheck";

    //链接分支服务器
    public static String connectBranchUrl = appServerUrl + "/appGpsConnect/branch";

    //车辆状态
    public static String getStateUrl = serverUrl + "/getState/getState";

    //车辆电压
    public static String getVoltageUrl = serverUrl + "/getState/getVoltage";

    //车辆定位线路
    public static String getRouteUrl = serverUrl + "/getRoute/getRoute";

    //发送短信
    public static String sendSmsUrl = appServerUrl + "/appSendSMS/sendSMS";

    //校验短信
    public static String checkSmsUrl = appServerUrl + "/appSendSMS/CheckSMS";

    //校验升级短信
    public static String checkUpUrl = appServerUrl + "/appSendSMS/CheckUP";

    //注册（用户数据）
    public static String saveMemberUrl = appServerUrl + "/appGpsMember/saveMember";

    //注册（填写数据）
    public static String saveUserUrl = appServerUrl + "/appGpsMember/saveUser";

    //修改密码
    public static String forgetPassUrl = appServerUrl + "/appGpsMember/forgetPass";

    //登录
    public static String loginUrl = appServerUrl + "/appGpsMember/login";

    //忘记密码发送短信
    public static String forgetSendSmsUrl = appServerUrl + "/appSendSMS/forgetSendSMS";

    //重置密码
    public static String editPassUrl = appServerUrl + "/appGpsMember/editPass";

    //修改手机号
    public static String editPhoneUrl = appServerUrl + "/appGpsMember/editPhone";

    //检查产品
    public static String checkProductUrl = serverUrl + "/product/checkProduct";

    //刷新车辆品牌
    public static String listBrandUrl = appServerUrl + "/appGpsVehicle/listBrand";

    //选择车辆品牌
    public static String selectBrandUrl = appServerUrl + "/appGpsVehicle/selectBrand";

    //添加车辆信息
    public static String saveVehicleInfoUrl = appServerUrl + "/appGpsVehicle/saveInfo";

    //车牌是否注册
    public static String checkVehicleUrl = appServerUrl + "/appGpsVehicle/checkVe";

    //IMEI号是否注册
    public static String imeiUrl = appServerUrl + "/appGpsConnect/imei";

    //获取车辆信息
    public static String getVehicleUrl = appServerUrl + "/appGpsVehicle/getVehicle";

    //编辑车辆信息
    public static String editVehicleUrl = appServerUrl + "/appGpsVehicle/editVehicle";

    //刷新车辆列表
    public static String connectListUrl = appServerUrl + "/appGpsConnect/list";

    //链接权限判断
    public static String judgeUrl = appServerUrl + "/appGpsConnect/judge";

    //编辑别名
    public static String editNickUrl = appServerUrl + "/appGpsConnect/editNick";

    /**
     * Built on appServerUrl under the same appGpsConnect prefix as the list, push and pull
     * endpoints.
     */
    public static String yieldUrl = appServerUrl + "/appGpsConnect/yield";

    /**
     * Like every endpoint here, this string is fixed once the class has loaded, even if
     * appServerUrl is reassigned later.
     */
    public static String pushUrl = appServerUrl + "/appGpsConnect/push";

    //检查指令权限
    public static String checkPowerUrl = appServerUrl + "/appGpsConnect/checkPower";

    //修改用户指令权限
    public static String editPowerUrl = appServerUrl + "/appGpsConnect/editPower";

    //修改设备
    public static String editDeviceUrl = appServerUrl + "/appGpsConnect/editDevice";

    //链接导入
    public static String pullUrl = appServerUrl + "/appGpsConnect/pull";

    //修改sessionid
    public static String editSessionUrl = appServerUrl + "/appGpsMember/editSession";

    //解除绑定
    public static String unbindUrl = appServerUrl + "/appGpsConnect/unbund";

    //获取报警
    public static String getWarningUrl = appServerUrl + "/appWarning/getWarning";

    //推送消息详情
    public static String warningDetailUrl = appServerUrl + "/appGpsWarning/getDetail";

    //删除所有消息
    public static String delAllWarningUrl = appServerUrl + "/appGpsWarning/delAll";

    //删除时间段消息
    public static String delWarningDateUrl = appServerUrl + "/appGpsWarning/delDate";

    //删除单条消息
    public static String delWarningUrl = appServerUrl + "/appGpsWarning/del";

    //修改报警
    public static String editWarningUrl = appServerUrl + "/appWarning/edit";

    //刷新车辆logo
    public static String getLogoUrl = appServerUrl + "/appGpsVehicle/getLogo";

    //JPush列表
    public static String jpushListUrl = appServerUrl + "/appGpsJPush/getlist";

    //删除单个JPush
    public static String delJpushOneUrl = appServerUrl + "/appGpsJPush/delOne";

    //修改消息状态
    public static String updJpushStateUrl = appServerUrl + "/appGpsJPush/updSta";

    //删除多个JPush
    public static String delAllJpushUrl = appServerUrl + "/appGpsJPush/delAll";

    //推送时间节点
    public static String timeNodeUrl = serverUrl + "/getTimeNode/getTimeNode";

    //补充报警
    public static String fillWarningUrl = appServerUrl + "/appWarning/fill";

    //获取提示
    public static String promptUrl = appServerUrl + "/appPrompt/getPrompt";

    //当天里程
    public static String todayDistanceUrl = serverUrl + "/getTodayDistance/getTodayDistance";

    //获取电压
    public static String getVolUrl = appServerUrl + "/appGpsMember/getVol";

    //获取联系方式
    public static String contactUrl = appServerUrl + "/appGpsMember/getContact";

    //获取颜色
    public static String colorUrl = appServerUrl + "/appColor/getColor";

    //获取App最新版本
    public static String appVersionUrl = appServerUrl + "/appGpsVehicle/getVersion?PRODUCT_TYPE=0&FACTORY_ID=YOUR_FACTORY_ID";

    //编辑公告
    public static String noticeEditUrl = appServerUrl + "/appNoticeBase/edit";

    //获取订单信息
    public static String orderUrl = appServerUrl + "/appOrder/getOrder";

    //获取支付信息
    public static String payUrl = appServerUrl + "/appGpsPay/getPay";

    //获取车辆权限
    public static String getGradeUrl = appServerUrl + "/appGpsConnect/getGrade";

    //修改车辆权限
    public static String editGradeUrl = appServerUrl + "/appGpsConnect/editGrade";

    //获取公告状态
    public static String noticeStateUrl = appServerUrl + "/appNoticeBase/getState";

    //获取App版本
    public static String getAppVersionUrl = appServerUrl + "/appGpsVersion/getVersion";

    //检查是否是最新版本
    public static String checkVersionUrl = appServerUrl + "/appGpsVersion/checkVersion";

    //修改单个消息推送节点
    public static String editTimeNodeOneUrl = appServerUrl + "/appGpsTimeNode/editOne";

    //修改所有消息推送节点
    public static String editTimeNodeAllUrl = appServerUrl + "/appGpsTimeNode/editAll";

    //修改消息推送状态
    public static String editWarningStateUrl = appServerUrl + "/appGpsWarning/editState";

    //车辆最后位置点
    public static String lastLocationUrl = serverUrl + "/getLastGpsLocation/getLastGpsLocation";

    //获取记录
    public static String recordUrl = appServerUrl + "/appRecord/getRecord";

    //获取订单记录
    public static String wOrderUrl = appServerUrl + "/appWOrder/getOrder";

    //流量订单记录
    public static String flowQueryUrl = appServerUrl + "/appGpsFlow/query";

    //保险订单记录
    public static String insPayUrl = appServerUrl + "/appGpsPay/getInsPay";

    //修改电压等级
    public static String editVoltageUrl = appServerUrl + "/appVehicle/editVoltage";

    //存储服务器图片
    public static String saveImageUrl = appServerUrl + "/appGetImage/saveImageAndroid";

    //上传响应
    public static String upResponseUrl = appServerUrl + "/appResponse/upResponse";

    //查询电压
    public static String selectVoltageUrl = appServerUrl + "/appGpsVoltage/selectVoltage";

    /**
     * Branch lookup built on backupServerUrl rather than appServerUrl. connectBranchUrl is the
     * counterpart on the app base. Without gps.server, the two point at different default hosts.
     */
    public static String masterBranchUrl = backupServerUrl + "/appMaster/branch";

    //备用服务器保存配置
    public static String saveSettingUrl = backupServerUrl + "/appSetting/saveSetting";

    //备用服务器验证车牌
    public static String firmCheckVehicleUrl = backupServerUrl + "/appFirm/checkVe";

}
