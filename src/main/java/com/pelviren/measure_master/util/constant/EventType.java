/*
 * Holds the string keys that tie a posted event to its handlers across screens: a sender and a
 * receiver meet on an event only when both use the same constant. Every field is a public static
 * final String set from a literal, so each is a compile-time constant that javac copies into the
 * classes that read it, and all those classes must be recompiled after a value changes. Most
 * values spell their own field name exactly; six are the lowercase form of it. No two values are
 * equal, so string equality tells any two events apart.
 */
package com.pelviren.measure_master.util.constant;

/**
 * 用于接收和发送事件的类型
 */
public class EventType {
    /**
     * This key and the next two share one description but hold different values, so a handler
     * waiting for one of them is not reached when another of the three is posted.
     */
    public static final String UPDATE_HOME_CHILD_MEASURE="UPDATE_HOME_CHILD_MEASURE";  //home_fragment 刷新某个child的具体内容
    public static final String UPDATE_HOME_CHILD_INSTALL="UPDATE_HOME_CHILD_INSTALL";  //home_fragment 刷新某个child的具体内容
    public static final String UPDATE_HOME_CHILD_UNCHECKED="UPDATE_HOME_CHILD_UNCHECKED";  //home_fragment 刷新某个child的具体内容
    public static final String UPDATE_HOME_CHILD_TASK="UPDATE_HOME_CHILD_TASK";  //home_fragment 刷新任务
    public static final String UPDATE_PROJECT_MANAGER="UPDATE_PROJECT_MANAGER";   //刷新业务主管

    public static final String SERVICE_CAVES="SERVICE_CAVES"; //服务Fragment里面的服务和洞刷新
    public static final String SERVICE_PROJECT="SERVICE_PROJECT"; //服务Fragment里面的项目刷新

    /**
     * Described like the home child updates above, yet its value differs from each of them, so
     * code that must react to it has to name it on its own.
     */
    public static final String UPDATE_HOME3="UPDATE_HOME3"; //home_fragment 刷新某个child的具体内容

    /**
     * Being compile-time constants, this key and every other here can also serve as a case label
     * in a switch over the event string.
     */
    public static final String WEATHER="WEATHER";

    public static final String LINK_CONNECT_REFRESH="LINK_CONNECT_REFRESH"; //首洞连接和断开
    /**
     * Its value starts with the full text of the key above; an equals check keeps the two apart,
     * but a prefix test on the shorter value would match both.
     */
    public static final String LINK_CONNECT_GROUP_REFRESH="LINK_CONNECT_GROUP_REFRESH";

    public static final String TASK_TO_FRIEND="TASK_TO_FRIEND"; //好友列表回调
    public static final String TASK_TO_SELECT="TASK_TO_SELECT"; //选择坐标和距离
    public static final String MEASURE_NOTICE_TEXT="MEASURE_NOTICE_TEXT"; //测量通知图文
    public static final String MEASURE_NOTICE_VOICE="MEASURE_NOTICE_VOICE"; //测量通知语音剪切
    public static final String TASK_TO_FINISH="TASK_TO_FINISH"; //任务详情完成和通知好友回调
    public static final String ADD_PROJECT_TO="ADD_PROJECT_TO"; //完成任务的添加项目洞回调
    public static final String BUY_CHANGE_TAB="BUY_CHANGE_TAB";
    public static final String CAVE_SHARE="CAVE_SHARE"; //洞详情分享
    public static final String TASK_TO_DEPARTMENT_SELECT="TASK_TO_DEPARTMENT_SELECT"; //科室成员选择回调
    /**
     * The forced-refresh variant is a longer string than the key above, not a flag on it; a
     * receiver that should handle both selection callbacks must check each value.
     */
    public static final String TASK_TO_DEPARTMENT_SELECT_STRONG="TASK_TO_DEPARTMENT_SELECT_STRONG"; //科室成员选择回调（强制刷新测试）
    public static final String TASK_TO_DETAIL_REFRESH="TASK_TO_DETAIL_REFRESH";
    public static final String PICK_REFRESH="PICK_REFRESH";
    public static final String JUMP_HMC="JUMP_HMC"; //测量请求跳转

    public static final String PROJECT_DESIGN_DELETE="PROJECT_DESIGN_DELETE"; //新版项⽬中，测量－项⽬－设计，⻓按设计条⽬可删除
    public static final String PROJECT_LOCAL_REFRESH="PROJECT_LOCAL_REFRESH";

    public static final String ACCOUNT_REFRESH="ACCOUNT_REFRESH"; //账号刷新
    public static final String CUSTOM_TAG_SELECT="CUSTOM_TAG_SELECT"; //标签选择
    public static final String CUSTOM_TAG_REFRESH="CUSTOM_TAG_REFRESH"; //标签刷新
    public static final String CUSTOM_SELECT_CALLBACK="CUSTOM_SELECT_CALLBACK"; //选择客户回调
    public static final String CUSTOM_FOLLOW_REFRESH="CUSTOM_FOLLOW_REFRESH";
    public static final String CUSTOM_LIST_REFRESH="CUSTOM_LIST_REFRESH";
    public static final String CUSTOM_INFO_REFRESH="CUSTOM_INFO_REFRESH"; //选择客户详情回调

    /**
     * Starts with the text of ACCOUNT_REFRESH, so only an exact comparison keeps user updates
     * apart from the general account refresh.
     */
    public static final String ACCOUNT_REFRESH_USER="ACCOUNT_REFRESH_USER"; //用户更新
    public static final String ACCOUNT_DEPARTMENT_REFRESH="ACCOUNT_DEPARTMENT_REFRESH"; //科室更新
    public static final String ACCOUNT_ROLE_REFRESH="ACCOUNT_ROLE_REFRESH"; //角色更新


    public static final String ACCOUNT_SELECT_ROLE_DEPARTMENT="ACCOUNT_SELECT_ROLE_DEPARTMENT"; //选择科室和角色
    public static final String ACCOUNTTRY_OPEN="ACCOUNTTRY_OPEN"; //连接成功后的自动开启测量
    public static final String OPPOSITE_SELECT="OPPOSITE_SELECT";
    /**
     * OPPOSITE_PERSON_CONNECT further below begins with this value, so the two are told apart only
     * by exact comparison.
     */
    public static final String OPPOSITE_PERSON="OPPOSITE_PERSON"; //发送成功或者失败

    public static final String ACCOUNT_DEPARTMENTMANAGER_REFRESH="ACCOUNT_DEPARTMENTMANAGER_REFRESH";

    public static final String FINISH_SCAN="FINISH_SCAN"; //初始化后关闭

    /**
     * The PHONO_ keys split screenshot and image-address events by where the image comes from;
     * each is a full string of its own, so a receiver for the detail key does not see the
     * measure-detail, simple or local variants.
     */
    public static final String PHONO_DETAIL="PHONO_DETAIL"; //详情截屏图片地址
    public static final String PHONO_MEASURE_DETAIL="PHONO_MEASURE_DETAIL"; //项目测量设计截屏图片（离线或者已发送的）（根据上一个页面设计）
    public static final String PHONO_MEASURE_DETAIL_LOCAL="PHONO_MEASURE_DETAIL_LOCAL"; //线上项目设计测量截屏图片
    public static final String PHONO_DETAIL_SIMPLE="PHONO_DETAIL_SIMPLE"; //详情默认缩放地址
    public static final String PHONO_DETAIL_LOCAL="PHONO_DETAIL_LOCAL"; //详情本地图片
    public static final String PHONO_HOME="PHONO_HOME"; //主页截屏地址
    public static final String PIC_EDIT="PIC_EDIT"; //图片编辑后的地址
    public static final String SENDGOOD_REFRESH="SENDGOOD_REFRESH"; //发货刷新
    /**
     * The value keeps the mixed case of the name; under case-sensitive comparison only this exact
     * spelling matches, which reading it through the constant guarantees.
     */
    public static final String PAY_List_REFRESH="PAY_List_REFRESH"; //微信支付总页面刷新
    public static final String PAY_CATETORY_REFRESH="PAY_CATETORY_REFRESH"; //微信支付分类页面刷新，比如电影卡
    public static final String CHOOSE_LOCATION="CHOOSE_LOCATION";//高德地图

    public static final String READ_SYSTEM_MESSAGE_TIP="READ_SYSTEM_MESSAGE_TIP";//查看系统消息

    public static final String READ_FRIEND_MESSAGE_TIP="READ_FRIEND_MESSAGE_TIP";//查看好友消息

    public static final String READ_TASK_MESSAGE_TIP="READ_TASK_MESSAGE_TIP";//查看测量消息

    public static final String READ_ALL_MESSAGE_TIP="READ_ALL_MESSAGE_TIP";//查看（头部）

    public static final String IMAGE_SELECT_MORE="IMAGE_SELECT_MORE";//图片多选

    /**
     * Cancelling and running the delete animation use two keys rather than one key with a flag, so
     * the sender picks the behaviour by which key it posts.
     */
    public static final String DELETE_IMG_DETAIL="DELETE_IMG_DETAIL";//删除图片取消动画
    public static final String DELETE_IMG_DELETE="DELETE_IMG_DELETE";//删除图片动画

    public static final String SENDGOOD_LOG_REFRESH="SENDGOOD_LOG_REFRESH";//发货刷新
    public static final String AFTER_SALE_REFRESH="AFTER_SALE_REFRESH";

    public static final String DETAIL_EXPAND_CALL="DETAIL_EXPAND_CALL";//detail_fragment点击展开图标
    public static final String DETAIL_EXPAND_MEN_MORE="DETAIL_EXPAND_MEN_MORE";//detail_fragment点击通知好友
    public static final String DETAIL_EXPAND_THIRD_MORE="DETAIL_EXPAND_THIRD_MORE";//detail_fragment点击更多按钮

    public static final String AWARD_CAST_REFRESH="AWARD_CAST_REFRESH";//测量打赏报表查看刷新
    public static final String INTRODUCE_REFRESH="INTRODUCE_REFRESH";//打钱入口
    public static final String CHANNEL_DELETE="CHANNEL_DELETE";//通道删除
    public static final String CHANNEL_COMPANY_DELETE="CHANNEL_COMPANY_DELETE";//企业通道删除
    public static final String SETTING_CHANNEL_GO_ON="SETTING_CHANNEL_GO_ON";

    public static final String MESSAGE_TO="MESSAGE_TO";//消息
    public static final String MEMBER_SETTING_REFRESH="MEMBER_SETTING_REFRESH";//会员设置刷新

    public static final String CLOSE_WEB="CLOSE_WEB";

    public static final String WX_PAY_SUCCESS="WX_PAY_SUCCESS";//微信支付成功后的消息
    public static final String CHOOSE_BANK="CHOOSE_BANK";//官方页面选择银行信息回调
    public static final String JUMP_TO_PROJECT_MANAGER="JUMP_TO_PROJECT_MANAGER";
    public static final String PHONE_COUNTRY_CODE="PHONE_COUNTRY_CODE";//国码

    public static final String INSTALL_NEW_REFRESH="INSTALL_NEW_REFRESH";//线上项目跳转安装刷新
    public static final String INTRODUCE_MEMBER_REFRESH="INTRODUCE_MEMBER_REFRESH";//新手上路会员刷新
    public static final String INTRODUCE_MEMBER_DATA="INTRODUCE_MEMBER_DATA";//新手上路会员数据更改
    public static final String SHARE_SETTING_SHOW="SHARE_SETTING_SHOW";//分享设置是否显示
    public static final String BUSINESS_SHARE="BUSINESS_SHARE"; //下单分享
    /**
     * The value spells the field name exactly as written here; reading it through the constant
     * avoids retyping the text.
     */
    public static final String BUSSIFNENEE_SS="BUSSIFNENEE_SS"; //下单成功
    public static final String BUSINESS_SUCCESS="BUSINESS_SUCCESS";
    public static final String BUSINESS_CHANGESTATUE="BUSINESS_CHANGESTATUE";
    public static final String FIND_SERVICE="FIND_SERVICE";
    public static final String SUGGESTION_FEEDBACK_REFRESH="SUGGESTION_FEEDBACK_REFRESH"; //建议和反馈

    /**
     * Its value ends with the text of MESSAGE_TO; an equals check keeps them apart, while a suffix
     * or contains test would match both.
     */
    public static final String SIMPLE_MESSAGE_TO="SIMPLE_MESSAGE_TO";//消息
    public static final String HIDE_PROJECTT_SHARE="HIDE_PROJECTT_SHARE";//项目item隐藏或者显示点击（分享和划出）
    public static final String CONSTRACT_REFRESH="CONSTRACT_REFRESH";//合同刷新
    public static final String CONSTRACT_DELETE="CONSTRACT_DELETE";
    public static final String CAVE_SIMPLE_ORDER="CAVE_SIMPLE_ORDER";//测量详情免测后下单
    public static final String INSTALL_MEDIA_PIC="INSTALL_MEDIA_PIC";//照片临时测量
    public static final String INSTALL_MEDIA_PIC_SIMPLE="INSTALL_MEDIA_PIC_SIMPLE";//照片临时测量列表简单
    public static final String INSTALL_MEDIA_PIC_LOCAL="INSTALL_MEDIA_PIC_LOCAL";//照片临时测量
    public static final String INSTALL_MEDIA_PIC_ADAPTER="INSTALL_MEDIA_PIC_ADAPTER";//照片临时测量
    public static final String INSTALL_MEDIA_VIDEO="INSTALL_MEDIA_VIDEO";
    public static final String INSTALL_MEDIA_VIDEO_SIMPLE="INSTALL_MEDIA_VIDEO_SIMPLE";
    public static final String SCREEN_CLOSE="SCREEN_CLOSE";//关闭屏幕
    public static final String SCREEN_SETTING="SCREEN_SETTING";//自动息屏
    public static final String SCREEN_REOPEN="SCREEN_REOPEN";//重启开启  ，初始化完成

    /**
     * These three delete keys differ only by suffix, and each needs its own check in a handler.
     */
    public static final String CAVE_DELETE_REFRESH="CAVE_DELETE_REFRESH";//墓穴删除快速刷新
    public static final String CAVE_DELETE_LOCAL="CAVE_DELETE_LOCAL";//墓穴删除快速删除
    public static final String CAVE_DELETE_LOCAL_DETAIL="CAVE_DELETE_LOCAL_DETAIL";//墓穴删除快速删除

    public static final String UPLOAD_LIFT_IMAGE="UPLOAD_LIFT_IMAGE";//上传升降图片
    public static final String UPLOAD_LIFT_TEMP_IMAGE="UPLOAD_LIFT_TEMP_IMAGE";//上传升降图片
    public static final String SAVE_MEASURE_DATA="SAVE_MEASURE_DATA";//保存测量数据
    public static final String PAY_DADIAN_SUCCESS_REFRESH="PAY_DADIAN_SUCCESS_REFRESH";

    public static final String INSTALL_NEW_LOG_REFRESH="INSTALL_NEW_LOG_REFRESH";//安装日志刷新
    public static final String INSTALL_NEW_MEDIA="INSTALL_NEW_MEDIA";//安装图片和视频

    public static final String CAVE_CONNECT_CHANGE="CAVE_CONNECT_CHANGE";
    public static final String CAVE_MEASURE="CAVE_MEASURE";//测量
    public static final String CAVE_MEASURE_CHANGE="CAVE_MEASURE_CHANGE";//测量
    /**
     * A separate event from CAVE_MEASURE_CHANGE; a handler for one is not reached by the other.
     */
    public static final String CAVE_MEASURE_CHANGE_NEW="CAVE_MEASURE_CHANGE_NEW";
    public static final String CAVE_MEASURE_SCROLL="CAVE_MEASURE_SCROLL";//测量
    public static final String CAVE_VIEWPAGE_VOICE="CAVE_VIEWPAGE_VOICE";//测量
    public static final String CAVE_DESIGN_SCROLL="CAVE_DESIGN_SCROLL";//测量

    public static final String PROJECTDETAIL_DESIGN="PROJECTDETAIL_DESIGN";
    public static final String PROJECTDETAIL_UPDATE="PROJECTDETAIL_UPDATE";
    public static final String PROJECTDETAIL_EDIT="PROJECTDETAIL_EDIT";
    public static final String DELETE_DETAIL_IMG="DELETE_DETAIL_IMG";

    /**
     * Unlike most keys here, the value is lowercase: text built or compared by hand must be
     * "go_buy", not the field name.
     */
    public static final String GO_BUY="go_buy";
    public static final String GOODPICKS="GOODPICKS";
    public static final String UPDATE_LINK="UPDATE_LINK";
    /**
     * The trailing digit makes this a different event from CAVEMARK_VOICE below.
     */
    public static final String CAVEMARK_VOICE1="CAVEMARK_VOICE1";

    public static final String CAVEMARK_BACKGROUND="CAVEMARK_BACKGROUND";
    public static final String CAVEMARK_VOICE="CAVEMARK_VOICE";

    public static final String HOME_LIFT="HOME_LIFT";
    public static final String DIS_BLUETOOTH="DIS_BLUETOOTH";
    public static final String UPDATE_TEMP_AVATAR="UPDATE_TEMP_AVATAR";
    public static final String UPDATE_AVATAR="UPDATE_AVATAR";//适用于个人信息头像和公众号头像
    public static final String CAVE_SAVE_JUMP="CAVE_SAVE_JUMP";//墓穴保存跳转
    public static final String PROJECTDETAIL_JOIN="PROJECTDETAIL_JOIN";
    /**
     * This value and the next are lowercase; a case-sensitive match against the uppercase field
     * name would fail.
     */
    public static final String PLAY_AUDIO = "play_audio";
    public static final String AUDIO_PLAY_FINISH="audio_play_finish"; //音频播放完成
    public static final String OPERATOR_MULTIPLE_PEOPLE = "OPERATOR_MULTIPLE_PEOPLE";
    public static final String HOME_DOOR_REFRESH = "HOME_DOOR_REFRESH";     //主页设置者更新
    public static final String HOME_OFFLINE = "HOME_OFFLINE";
    public static final String HMC_UPDATE_DETAIL = "HMC_UPDATE_DETAIL";
    /**
     * Lowercase like the next key, whose value is this one plus a suffix; only exact comparison
     * keeps the request and its success apart.
     */
    public static final String REFRESH_USER = "refresh_user";
    public static final String REFRESH_USER_SUCCESS = "refresh_user_success";
    public static final String HOME_GO_DETAIL="HOME_GO_DETAIL"; //主页图片对应墓穴跳转
    /**
     * The trailing 2 makes this a second key carrying the same description as the one above;
     * posting one does not reach a handler for the other.
     */
    public static final String HOME_GO_DETAIL2="HOME_GO_DETAIL2"; //主页图片对应墓穴跳转
    public static final String HOME_WIFI="HOME_WIFI"; //主页开wifi
    public static final String HOME_LOCAL_UPDATE="HOME_LOCAL_UPDATE";

    /**
     * Refreshing a single entry and refreshing all entries are two separate keys, not one key with
     * a scope value.
     */
    public static final String HOME_REFRESH="HOME_REFRESH"; //主页刷新（单个）
    public static final String HOME_REFRESH2="HOME_REFRESH2"; //主页刷新（所有）
    public static final String HOME_REFRESH_OFFLINE="HOME_REFRESH_OFFLINE"; //主页刷新（离线）
    public static final String HOME_VOICE_OPEN="HOME_VOICE_OPEN"; //主页开启语音播报
    public static final String HOME_VOICE_CLOSE="HOME_VOICE_CLOSE"; //主页关闭语音报报
    public static final String UPDATE_NAME="UPDATE_NAME"; //更新名称
    public static final String UPDATE_PHONE="UPDATE_PHONE"; //更新手机号
    public static final String OPPOSITE_PERSON_CONNECT="OPPOSITE_PERSON_CONNECT"; //对方测量和项目连接

    /**
     * Lowercase value, while the keys after it return to uppercase text.
     */
    public static final String UPDATE_FRIEND_INFO="update_friend_info";
    public static final String UPDATE_WX_SHARESUCCESS="UPDATE_WX_SHARESUCCESS";
    public static final String UPDATE_WX_LOGINSUCCESS="UPDATE_WX_LOGINSUCCESS";
    public static final String DOWN_FILE="DOWN_FILE";
    public static final String HOME_MESSAGE_NUM="HOME_MESSAGE_NUM";
    public static final String HOME_LOOP_MESSAGE_UPDATE="HOME_LOOP_MESSAGE_UPDATE";
    public static final String DESIGN_CLOSE="DESIGN_CLOSE";

    /**
     * True and false are two keys here rather than one key with a boolean, so a handler that must
     * react to both has to check each.
     */
    public static final String MARK_CHANGE_MOUSE_FALSE="MARK_CHANGE_MOUSE_FALSE";
    public static final String MARK_CHANGE_MOUSE_TRUE="MARK_CHANGE_MOUSE_TRUE";

}
