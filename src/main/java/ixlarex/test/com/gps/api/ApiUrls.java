/*
 * Builds every server endpoint as a public static string by appending a fixed path to one of three
 * bases: serverUrl, mvnfhmUrl or backupUrl. Each base reads the system property gps.server, falls
 * back to its own built-in host, then adds a context path. All fields are evaluated once, in
 * declaration order, when the class is first loaded, so the bases must stay declared above the
 * endpoints that use them.
 */
package ixlarex.test.com.gps.api;

public class ApiUrls {
	/**
	 * When gps.server is set, it replaces the host of all three bases at once. mvnfhmUrl and
	 * backupUrl then come out equal, because both append /MVNFHM, and serverUrl differs only by
	 * its /GpsServer path.
	 */
	public static String serverUrl = System.getProperty("gps.server", "http://203.0.113.10:8080") + "/GpsServer";
	public static String mvnfhmUrl = System.getProperty("gps.server", "http://www.gps-platform.example") + "/MVNFHM";
	public static String backupUrl = System.getProperty("gps.server", "http://203.0.113.20:8080") + "/MVNFHM";
	
	/**
	 * Endpoint strings are concatenated only at class load. Assigning a new base later does not
	 * change URLs already built from it, so gps.server must be set before this class is first
	 * used.
	 */
	public static String instructMainUrl = serverUrl + "/instruct/instructMain";// 发送指令
	public static String instructCheckUrl =serverUrl + "/instruct/instructCheck";// 查询状态

	public static String branchUrl = mvnfhmUrl + "/appGpsConnect/branch";
	
	/**
	 * The instruct, getState, getRoute, product, getTimeNode, getTodayDistance and
	 * getLastGpsLocation paths are the only ones built on serverUrl. All others use mvnfhmUrl,
	 * except the last three, which use backupUrl.
	 */
	public static String stateUrl = serverUrl + "/getState/getState";//获取车辆状态
	public static String voltageUrl = serverUrl + "/getState/getVoltage";//获取电平数值
	public static String routeUrl = serverUrl + "/getRoute/getRoute";//轨迹回放
	public static String sendSmsUrl = mvnfhmUrl + "/appSendSMS/sendSMS";

	public static String checkSmsUrl = mvnfhmUrl + "/appSendSMS/CheckSMS";
	public static String checkUpUrl = mvnfhmUrl + "/appSendSMS/CheckUP";
	public static String saveMemberUrl = mvnfhmUrl + "/appGpsMember/saveMember";
	public static String saveUserUrl = mvnfhmUrl + "/appGpsMember/saveUser";

	/**
	 * 忘记密码
	 */
	public static String forgetPassUrl = mvnfhmUrl + "/appGpsMember/forgetPass";
	
	/**
	 * 登录
	 */
	public static String loginUrl = mvnfhmUrl + "/appGpsMember/login";
	public static String forgetSendSmsUrl = mvnfhmUrl + "/appSendSMS/forgetSendSMS";

	/**
	 * 修改密码
	 */
	public static String editPassUrl = mvnfhmUrl + "/appGpsMember/editPass";

	/**
	 * 更新手机号
	 */
	public static String editPhoneUrl = mvnfhmUrl + "/appGpsMember/editPhone";
	
	/**
	 * Built on serverUrl, unlike the vehicle endpoints around it, which use mvnfhmUrl.
	 */
	public static String checkProductUrl = serverUrl + "/product/checkProduct";

	public static String listBrandUrl = mvnfhmUrl + "/appGpsVehicle/listBrand";
	public static String selectBrandUrl = mvnfhmUrl + "/appGpsVehicle/selectBrand";
	
	public static String saveVehicleUrl = mvnfhmUrl + "/appGpsVehicle/saveInfo";
	public static String checkVehicleUrl = mvnfhmUrl + "/appGpsVehicle/checkVe";
	public static String imeiUrl = mvnfhmUrl + "/appGpsConnect/imei";

	public static String getVehicleUrl = mvnfhmUrl + "/appGpsVehicle/getVehicle";
	public static String editVehicleUrl = mvnfhmUrl + "/appGpsVehicle/editVehicle";

	public static String connectListUrl = mvnfhmUrl + "/appGpsConnect/list";
	public static String judgeUrl = mvnfhmUrl + "/appGpsConnect/judge";

	/**
	 * 编辑车辆昵称
	 */
	public static String editNickUrl = mvnfhmUrl + "/appGpsConnect/editNick";
	
	public static String yieldUrl = mvnfhmUrl + "/appGpsConnect/yield";
	public static String pushUrl = mvnfhmUrl + "/appGpsConnect/push";
	public static String checkPowerUrl = mvnfhmUrl + "/appGpsConnect/checkPower";
	public static String editPowerUrl = mvnfhmUrl + "/appGpsConnect/editPower";
	public static String editDeviceUrl = mvnfhmUrl + "/appGpsConnect/editDevice";
	public static String pullUrl = mvnfhmUrl + "/appGpsConnect/pull";
	
	public static String editSessionUrl = mvnfhmUrl + "/appGpsMember/editSession";
	/**
	 * The path segment is unbund while the field is unbindUrl; requests go to the path exactly as
	 * written.
	 */
	public static String unbindUrl = mvnfhmUrl + "/appGpsConnect/unbund";
	
	/**
	 * The appWarning prefix used here and by editWarningUrl and fillWarningUrl is a separate path
	 * from appGpsWarning, which the detail, delete and state endpoints use.
	 */
	public static String getWarningUrl = mvnfhmUrl + "/appWarning/getWarning";
	public static String warningDetailUrl = mvnfhmUrl + "/appGpsWarning/getDetail";
	public static String delAllWarningUrl = mvnfhmUrl + "/appGpsWarning/delAll";
	public static String delWarningDateUrl = mvnfhmUrl + "/appGpsWarning/delDate";
	public static String delWarningUrl = mvnfhmUrl + "/appGpsWarning/del";
	
	/**
	 * 报警类型编辑
	 */
	public static String editWarningUrl = mvnfhmUrl + "/appWarning/edit";
	
	/**
	 * 获取商标logo
	 */
	public static String getLogoUrl = mvnfhmUrl + "/appGpsVehicle/getLogo";
	
	/**
	 * 消息推送相关
	 */
	public static String jpushListUrl = mvnfhmUrl + "/appGpsJPush/getlist";
	public static String jpushDelOneUrl = mvnfhmUrl + "/appGpsJPush/delOne";
	public static String jpushUpdStaUrl = mvnfhmUrl + "/appGpsJPush/updSta";
	public static String jpushDelAllUrl = mvnfhmUrl + "/appGpsJPush/delAll";
	
	/**
	 * Time nodes are read through serverUrl, but editTimeNodeOneUrl and editTimeNodeAllUrl write
	 * through mvnfhmUrl.
	 */
	public static String timeNodeUrl = serverUrl + "/getTimeNode/getTimeNode";
	public static String fillWarningUrl = mvnfhmUrl + "/appWarning/fill";
	public static String getPromptUrl = mvnfhmUrl + "/appPrompt/getPrompt";

	public static String todayDistanceUrl = serverUrl + "/getTodayDistance/getTodayDistance";

	public static String getVolUrl = mvnfhmUrl + "/appGpsMember/getVol";
	
	public static String getContactUrl = mvnfhmUrl + "/appGpsMember/getContact";

	public static String getColorUrl = mvnfhmUrl + "/appColor/getColor";
	
	/**
	 * This URL already carries a query string, so any extra parameter must be appended with an
	 * ampersand, not a question mark.
	 */
	public static String getVersionUrl = mvnfhmUrl + "/appGpsVehicle/getVersion?PRODUCT_TYPE=0&FACTORY_ID=YOUR_FACTORY_ID";

	public static String noticeEditUrl = mvnfhmUrl + "/appNoticeBase/edit";
	
	public static String getOrderUrl = mvnfhmUrl + "/appOrder/getOrder";
	
	/**
	 * 充值缴费
	 */
	public static String getPayUrl = mvnfhmUrl + "/appGpsPay/getPay";
	
	public static String getInsPayUrl = mvnfhmUrl + "/appGpsPay/getInsPay";
	
	/**
	 *打分信息
	 */
	public static String getGradeUrl = mvnfhmUrl + "/appGpsConnect/getGrade";
	public static String editGradeUrl = mvnfhmUrl + "/appGpsConnect/editGrade";
	
	/**
	 * 公告信息
	 */
	public static String noticeStateUrl = mvnfhmUrl + "/appNoticeBase/getState";
	
	/**
	 * 客户端升级
	 */
	public static String getAppVersionUrl = mvnfhmUrl + "/appGpsVersion/getVersion";
	public static String checkVersionUrl = mvnfhmUrl + "/appGpsVersion/checkVersion";
	
	
	public static String editTimeNodeOneUrl = mvnfhmUrl + "/appGpsTimeNode/editOne";
	public static String editTimeNodeAllUrl = mvnfhmUrl + "/appGpsTimeNode/editAll";
	
	public static String editWarningStateUrl = mvnfhmUrl + "/appGpsWarning/editState";
	
	public static String lastLocationUrl = serverUrl + "/getLastGpsLocation/getLastGpsLocation";
	
	public static String getRecordUrl = mvnfhmUrl + "/appRecord/getRecord";
	
	public static String getWOrderUrl = mvnfhmUrl + "/appWOrder/getOrder";
	
	public static String flowQueryUrl = mvnfhmUrl + "/appGpsFlow/query";
	
	public static String editVoltageUrl = mvnfhmUrl + "/appVehicle/editVoltage";
	
	public static String saveImageUrl = mvnfhmUrl + "/appGetImage/saveImageAndroid";
	
	public static String upResponseUrl = mvnfhmUrl + "/appResponse/upResponse";
	
	public static String selectVoltageUrl = mvnfhmUrl + "/appGpsVoltage/selectVoltage";
	
	/**
	 * These three use backupUrl. With gps.server unset it has its own host; with the property set,
	 * they share the host and prefix of mvnfhmUrl.
	 */
	public static String masterBranchUrl = backupUrl + "/appMaster/branch";
	public static String saveSettingUrl = backupUrl + "/appSetting/saveSetting";
	public static String firmCheckVehicleUrl = backupUrl + "/appFirm/checkVe";
}
