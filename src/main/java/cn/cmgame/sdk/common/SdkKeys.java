/*
 * Holds string constants that serve as key names shared across the SDK package, plus a nested
 * class of Android resource type names. It has no state or behavior beyond these constants.
 * Several keys differ only in letter case or spelling style, so each must be used exactly as
 * written.
 */
package cn.cmgame.sdk.common;

/**
 * 平台通用key
 *
 */
public class SdkKeys {
	
	public static final String PACKAGE_NAME = "packageName";

    public static final String TYPE = "type";
    /**
     * 用户凭证token
     */
    public static final String USER_TOKEN = "userToken";
	
	public static final String CLIENT_PLATFORM = "clientPlatform";
	
	public static final String ACCOUNT = "account";
	public static final String U_ACCOUNT = "uAccount";
	/**
	 * 验证码key
	 */
	public static final String VERIFY_CODE = "VERICODE";
	
	/**
	 * Differs from PI_VALUE_KEY ("pi") only in case. Java string comparison is case-sensitive, so
	 * the two are distinct keys and must not be swapped.
	 */
	public static final String PI_KEY = "Pi";
	
	public static final String IS_PAYING = "isP";
	
	/**
	 * 设备唯一标识
	 */
	public static final String DEVICE_ID = "dID";
	
	/**
	 * 包ID相关
	 */
	public static final String PACKAGE_ID = "packageId";
	
	/**
	 * Differs from DEVICE_ID ("dID") only in case, so the two name different keys. Pick the one
	 * the receiving side expects.
	 */
	public static final String DEVICE_ID_ALT = "dId";
	/**
	 * cpId key
	 */
	public static final String CP_ID = "cpId";
	/**
	 * contentId key
	 */
	public static final String CONTENT_ID = "contentId";
	
	public static final String CHANNEL_ID = "channelId";
	
	public static final String PI_VALUE_KEY = "pi";
	public static final String CONSUME_CODE = "consumeCode";
	
	/**
	 * 接口API版本
	 */
	public static final String API_VERSION = "apiVersion";
	/**
	 * 平台号
	 */
	public static final String PLATFORM = "platform";
	
	/**
	 * 返回内容类型
	 */
	public static final String RESPONSE_TYPE = "response-type";
	
	/**
	 * 设备IMEI
	 */
	public static final String IMEI = "imei";
	
	public static final String IMSI = "imsi";
	
	/**
	 * 游戏Id
	 */
	public static final String GAME_ID = "gameId";
	
	/**
	 * 游戏用户授权码
	 */
	public static final String GAME_PLAYER_AUTH = "gamePlayerAuth";
	
	public static final String PASSWORD = "password";
	
	public static final String GLOBAL_AUTH = "globalAuth";
	
	/**
	 * This value and ENCRYPT_IMSI and RESPONSE_TYPE use hyphenated spellings rather than the
	 * camelCase of most keys here. Keep the exact form when matching them.
	 */
	public static final String RANDOM_CODE = "Random-Code";
	
	public static final String UID = "uid";
	
	/**
	 * 登录类型
	 */
	public static final String LOGIN_TYPE = "loginType";
	
	public static final String UB = "ub";
	
	public static final String SIGNER = "signer";
	
	public static final String ENCRYPT_IMSI = "Encrypt-IMSI";
	
	public static final String AUTH_TYPE = "authType";
	/**
	 * 包id集合
	 */
	public static final String PKG_IDS = "pkgIDs";
	public static final String IMEI_HASH = "imeiHash";
	public static final String USER_CHANNEL = "userChannel";
	public static final String SERVICE_ID = "serviceId";
	/**
	 * 游戏版本
	 */
	public static final String VERSION_CODE = "versionCode";
	/**
	 * 用户代理
	 */
	public static final String UA = "ua";
	
	/**
	 * client type.
	 */
	public static final String CLIENT_TYPE = "clientType";
	
	public static final String CURRENT_VERSION_CODE = "currentVersionCode";
	
	public static final String SP_ID = "spId";
	
    /**
     * Values match the Android resource type names ("id", "string", "layout", and so on). They can
     * be passed as the type argument when looking up a resource identifier by name.
     */
    public static final class ResourceType {
		public static final String ID = "id";
		public static final String STRING = "string";
		public static final String XML = "xml";
		public static final String DIMEN = "dimen";
		public static final String MENU = "menu";
		public static final String LAYOUT = "layout";
		public static final String PLURALS = "plurals";
		public static final String ARRAY = "array";
		public static final String STYLE = "style";
		public static final String RAW = "raw";
		public static final String ANIM = "anim";
		public static final String COLOR = "color";
		public static final String DRAWABLE = "drawable";
	}
}
