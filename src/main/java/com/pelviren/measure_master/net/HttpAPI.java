/*
 * Defines the server endpoints the program can call, as string constants loosely grouped by
 * feature under comment headings, plus MAIN_HOST as a changeable base. No method here builds or
 * sends a request; each value is a relative path or path prefix, not a full URL. The values come
 * in a few forms: most start with a slash and some don't, some end with a slash so that an
 * identifier can be appended, and two end with an open query parameter. Several names hold exactly
 * the same string, so they differ only by name.
 */
package com.pelviren.measure_master.net;

/**
 * The class has no methods and only the default constructor, so it is used only through its static
 * fields. Every field except MAIN_HOST and up_sources is final and keeps its literal value for the
 * life of the class.
 */
public class HttpAPI {
    /**
     * Starts empty and is public and non-final, so any class can assign it at run time. Until
     * something does, joining it with a path yields just the path. Because the paths below mix
     * leading-slash and bare forms, the host value decides whether a separator appears. If
     * MAIN_HOST is "H" with no trailing slash, "H" + "api/banners" gives "Hapi/banners", while "H"
     * + "/api/account/me" gives "H/api/account/me".
     */
    public static String MAIN_HOST = "";
    public static final String GET_TIAN_DONG_CC_LIST = "/api/account/get_cc_user_list";
    public static final String TIAN_DONG_SIGN_LIST = "/api/account/get_project_signin_list";
    public static final String TIAN_DONG_SIGN = "/api/account/project_signin";
    /**
     * Uses the /api/shop prefix rather than /api/account. GET_DG_PROJECT_EXTRA, GET_PROJECT_EXTRA
     * and the two contract file paths use the same prefix, so these five sit outside the account
     * tree that most entries share.
     */
    public static final String GET_TIAN_DONG_LIST = "/api/shop/shop_area_list";
    /**
     * Written without a leading slash, like CHECK_PHONE and SUGGESTION_COMMIT below. Joining it to
     * the same host as a slashed path can therefore give a different separator.
     */
    public static final String APPLY_TO_BE_PROXY_OR_OPEN_ACCOUNT = "api/account/applicants";
    public static final String CHECK_PHONE = "api/account/accounts/phone/check";
    /**
     * Sits directly under /api, outside the /api/account segment, as do VERIFICATION, UPLOAD_PIC
     * and UPLOAD_OSS_FILE.
     */
    public static final String GET_SMS_CODE = "/api/get-captcha";
    public static final String RESET_PASSWORD = "/api/account/password/reset";
    public static final String FORGET_PASSWORD = "/api/account/password/forget";
    public static final String REGISTER = "/api/account/register";
    /**
     * Apart from the missing leading slash, this is the same path as GET_SUGGESTION_FEEDBACK. The
     * set-read and reply-unread suggestion paths extend that slashed form.
     */
    public static final String SUGGESTION_COMMIT = "api/account/suggestions";

    public static final String GET_IS_GUIGUI_ORDER = "api/account/check/order";//注册时判断跟单号有没有用过
    public static final String GET_INVITE_CODE = "/api/account/account-money-code";
    public static final String AWARD_MONEY_LIST = "/api/account/account-money";
    /**
     * CASH_OUT and GET_PROXY_INCOME_LIST hold exactly this string without its leading slash. After
     * joining to a host ending in a slash, this one would produce a doubled slash and the other
     * two would not.
     */
    public static final String AWARD_CASH = "/api/account/withdrawals";
    public static final String CASH_OUT = "api/account/withdrawals";
    public static final String GET_PROXY_INCOME_LIST = "api/account/withdrawals";
    public static final String TASK_TO_ITEM_DETAIL_STRONG = "/api/account/task-detail";

    public static final String GET_GOODS_SHOP_LIST = "/api/account/goods";//商品商城列表

    public static final String GET_INCOME_CATEGORY = "/api/account/income-category";//家装收入类别

    public static final String REDO_TASK = "/api/account/redo-task";//整单退货
    /**
     * Holds the same string as REDO_TASK, so the two names are interchangeable as values. The
     * string carries no HTTP method, so it cannot tell the two apart.
     */
    public static final String STRONG_RE_DO = "/api/account/redo-task";
    public static final String COMPLETE_TASK = "/api/account/complete-task";//交货验收

    public static final String ACTIVITY_LOG = "/api/account/active-logs";
    public static final String BUSINESS_NEW_LIST = "/api/account/quoted-price";
    public static final String CUSTOM_LIST = "/api/account/customer-list";
    public static final String CUSTOM_DETAIL_RECORD = "/api/account/customer-follow-up";
    public static final String CUSTOM_GROUP_LIST = "/api/account/customer-group";
    public static final String CUSTOM_TAG_LIST = "/api/account/customer-tag";
    public static final String SWITCH_TYPE = "/api/account/switch_type";
    public static final String PERSON_SHOP_ORDER = "/api/account/appointments";
    public static final String SUBMIT_ORDER = "/api/account/orders";
    public static final String GET_CUSTOMER_LIST = "/api/account/cloud2/appointment_list";

    public static final String ADD_CUSTOMER = "/api/account/cloud/add_customer";
    public static final String CUSTOMER_LIST = "/api/account/cloud/customer_list";
    public static final String ACCOUNT_TRY = "/api/account/stores";//创建试用账号
    /**
     * Both leading and trailing slashes are absent and present here respectively: there is no
     * slash in front and one at the end, so a store identifier appended directly becomes the last
     * segment. Appending "7" gives "api/account/stores/store/7". It nests under the stores path
     * that ACCOUNT_TRY holds with a leading slash.
     */
    public static final String MANAGER_UPGRADE = "api/account/stores/store/";//管理升级
    public static final String IS_HAOYUNLAI = "/api/account/get-factory-id";//判断
    public static final String IS_WAIJIE = "/api/account/outside-account";
    /**
     * Differs from GET_MESSAGE_COUNT by the "new-" prefix on the segment and by its leading slash,
     * so the two name separate paths, not two spellings of one.
     */
    public static final String HOME_MESSAGE_UNREAD_NUM = "/api/account/new-system-messages-unread";
    public static final String GET_MESSAGE_COUNT = "api/account/system-messages-unread";//获取未读系统消息数
    public static final String RENEW_REMIND = "/api/account/renew-reminds";
    public static final String INTENT_H5 = "/api/account/links";
    //产品消息
    public static final String READ_CHAT_MESSAGE = "/api/account/reset_times"; //收费重置
    public static final String GET_CHAT_MESSAGE = "/api/account/chat_message_list"; //获取点赞回复记录
    public static final String ADD_CHAT_MESSAGE = "/api/account/submit_chat_message"; //提交点赞回复

    public static final String MESSAGE_NEW_LIST = "/api/account/new-system-messages";
    public static final String MESSAGE_CLEAR_UNREAD = "/api/account/new-system-messages/read/account";//客户中心未读消息清空

    //消息中心
    public static final String GET_SYS_MESSAGE = "api/account/system-messages";

    /**
     * Holds the same string as REGISTER, so a request built from either name reaches the same
     * path.
     */
    public static final String SMS_LOGIN = "/api/account/register";
    //账号管理
    public static final String LOGIN = "/api/account/login";
    public static final String LOGOUT = "/api/account/logout";
    /**
     * Ends in logoff, a separate path from LOGOUT's logout. Like the two wx paths after it, it has
     * no leading slash.
     */
    public static final String LOGIN_OFF = "api/account/logoff";
    public static final String LOGIN_WX = "api/account/wx/login";
    public static final String LOGIN_WX_BIND = "api/account/wx/bind";
    public static final String REGISTER_HMC_ACCOUNT = "/api/account/register-hmc-account";
    /**
     * The create, delete, edit and list third-hmc paths end with a slash, ready for an appended
     * segment. The cave_edit, phone and token paths do not. CHANGE_DEGIN_NAME, further down, is
     * another slash-terminated third-hmc path.
     */
    public static final String THIRD_HMC_CREATE = "/api/account/third-hmc-create/";
    public static final String THIRD_HMC_DELETE = "/api/account/third-hmc-delete/";
    public static final String THIRD_HMC_EDIT = "/api/account/third-hmc-edit/";
    public static final String THIRD_HMC_EDIT_AI = "/api/account/third-hmc-cave_edit";
    public static final String THIRD_HMC_LIST = "/api/account/third-hmc-list-new/";
    public static final String THIRD_HMC_PHONE = "/api/account/third-hmc-phone";
    public static final String THIRD_HMC_TOKEN = "/api/account/third-hmc-token";

    public static final String SHARE_SETTING_CREATE = "/api/account/share-project-link";//分享
    public static final String SHARE_SETTING_GET_ROLE = "/api/account/share-project";//分享角色
    public static final String SHARE_SETTING_GET_INFO = "/api/account/share-project-info-list";//可分享内容
    public static final String GET_INSTALL_PERSON = "/api/account/get_installer"; //获取安装师傅列表
    public static final String COMMIT_INSTALL_STRONG = "/api/account/add_install_file"; //提交安装单
    public static final String DELETE_INSTALL_STRONG = "/api/account/del_install_file";
    public static final String GET_STRONG_SEND_IMAGE = "/api/account/get_send_pic_example"; //获取发货要求
    public static final String SAVE_STRONG_INSTALL_INFO = "/api/account/save_install_info";//保存安装信息
    public static final String GET_STRONG_INSTALL_INFO = "/api/account/get_install_info";//回显安装信息
    public static final String CHECK_INSTALL_INFO = "/api/account/check_install";//判断安装信息有没有填写完
    public static final String GET_INSTALL_INFO = "api/install-questions";

    public static final String GET_DG_PROJECT_EXTRA = "/api/shop/get_dg_project_extra";

    public static final String GET_STRONG_HOME_DATA = "/api/account/get_last_task_msg"; //获取家装首页数据
    /**
     * Identical to MISSION_LIST. The trailing slash leaves room for an appended identifier after
     * project-task-status.
     */
    public static final String GET_STRONG_STATUS = "/api/account/project-task-status/";
    public static final String SEND_OTHER_STRONG = "/api/account/participants-task-personal";
    public static final String PRODUCT_VERSIONS = "/api/product-versions";
    public static final String OFFLINE_ITEM_BACKUP = "/api/account/offline-items-backup";
    public static final String GET_SURE_MESSAGE = "/api/account/get_after_sales_confirm";
    public static final String SURE_MESSAGE = "/api/account/sub_after_sales_confirm";
    /**
     * GET_FRIEND_LIST is this same path without the leading slash. LINK_FRIEND_SEARCH is a
     * separate friends-search segment, not a sub-path of this one.
     */
    public static final String FRIEND_SEARCH = "/api/account/friends";
    public static final String LINK_FRIEND_SEARCH = "/api/account/friends-search";
    public static final String LINK_CREATE_GROUP = "/api/account/friend-group";
    //工单升级
    public static final String TASK_TO_AFTER_SALE_COMPLETE = "/api/account/complete-after-sales"; //售后完成
    public static final String TASK_TO_PERSONAL = "/api/account/dispatch-task-to-personal";
    public static final String SEND_MISSION_OTHER = "/api/account/personal-task-to-personal";
    //安装
    public static final String TASK_TO_INSTALL_PERSON = "/api/account/dispatch-install-to-personal";
    public static final String TASK_TO_INSTALL_DEPARTMENT_TO_PERSON = "/api/account/department-dispatch-install-to-personal";
    public static final String TASK_TO_INSTALL_PERSON_TO_PERSON = "/api/account/personal-reassignment-install-to-personal";
    public static final String TASK_TO_INSTALL_DEPARTMENT_PERSON_TO_PERSON = "/api/account/department-personal-reassignment-install-to-personal";
    /**
     * Completion paths share the complete- prefix: complete-install, complete-measure,
     * complete-design and complete-goods. The after-sales and whole-task ones are
     * complete-after-sales and complete-task.
     */
    public static final String TASK_TO_INSTALL_END = "/api/account/complete-install";
    /**
     * Redo paths exist for install, measure, design, goods and after-sales, plus redo-task, which
     * two names share.
     */
    public static final String TASK_TO_REDO_INSTALL = "/api/account/redo-install";

    //参与人  添加与删除
    public static final String GET_PARTICIPANT = "api/account/projects/";
    public static final String DELETE_PARTICIPANT = "api/account/projects/";
    public static final String ADD_PARTICIPANT = "api/account/projects/";
    public static final String PROJECT_EXAMPLE = "/api/account/tourist";
    //立即外接添加或修改手机
    public static final String CHANGE_PHONE_BY_FATHER = "api/account/accounts/";//子账号修改电话
    /**
     * Shares its string with CHANGE_PHONE_BY_FATHER. UPDATE_PERSON_INFO has the same value with a
     * leading slash, and the trailing slash in all three expects an account identifier to follow.
     * ADD_SUB_ACCOUNT and GET_MANAGER_ACCOUNT_LIST use the same path without the trailing slash.
     */
    public static final String ALLOCATE_ACCOUNT = "api/account/accounts/";//子账号分配
    /**
     * Sits under /api/fenxiao. The five fenxiao list and statistics paths after it sit under
     * /api/account/fenxiao instead.
     */
    public static final String ADD_FACTORY_ACCOUNT = "/api/fenxiao/register";
    public static final String GET_DISTRIBUTION_ACCOUNT_LIST = "/api/account/fenxiao/fenxiao_account_list";
    public static final String GET_DISTRIBUTION_CHILD_DATA = "/api/account/fenxiao/stat_for_sub";
    public static final String GET_DISTRIBUTION_DATA = "/api/account/fenxiao/stat";
    public static final String GET_CLIENT_LIST = "/api/account/fenxiao/store_account_list";
    public static final String GET_CASH_LIST = "/api/account/fenxiao/money_log_list";
    public static final String GET_FRIEND_LIST2 = "api/account/sub-account-list";
    //个人直接回退
    public static final String TASK_TO_BACK_PERSON = "/api/account/back-measure-to-start";
    public static final String TASK_TO_BACK_GOODS = "/api/account/back-goods-to-start";
    public static final String TASK_TO_BACK_DESIGN = "/api/account/back-design-to-start";
    public static final String TASK_TO_BACK_INSTALL = "/api/account/back-install-to-start";
    //部门回退
    public static final String TASK_TO_BACK_DEPARTMENT = "/api/account/back-measure-to-department";
    public static final String TASK_TO_BACK_DESIGN_DEPARTMENT = "/api/account/back-design-to-department";
    public static final String TASK_TO_GOODS_BACK_DEPARTMENT = "/api/account/back-goods-to-department";
    public static final String TASK_TO_BACK_INSTALL_TO_DEPARTMENT = "/api/account/back-install-to-department";
    /**
     * Its path is back-after-sales-to-start, matching the personal rollbacks rather than the
     * to-department paths it is grouped with. No after-sales to-department rollback path is
     * defined in this class.
     */
    public static final String TASK_TO_AFTER_SALE_BACK = "/api/account/back-after-sales-to-start";


    //部门分配
    public static final String TASK_TO_MEASURE_TO_DEPARTMENT = "/api/account/dispatch-measure-to-department";
    public static final String TASK_TO_DESIGN_TO_DEPARTMENT = "/api/account/dispatch-design-to-department";
    public static final String TASK_TO_GOODS_TO_DEPARTMENT = "/api/account/dispatch-goods-to-department";
    public static final String TASK_TO_INSTALL_TO_DEPARTMENT = "/api/account/dispatch-install-to-department";
    //量房

    public static final String TASK_TO_REDO_MEASURE = "/api/account/redo-measure";
    public static final String TASK_TO_SKIP_MEASURE = "/api/account/skip-measure";
    public static final String TASK_TO_PERSON_TO_PERSON = "/api/account/personal-reassignment-measure-to-personal";
    public static final String TASK_TO_MEASURE_DEPARTMENT_TO_PERSON = "/api/account/department-dispatch-measure-to-personal";
    public static final String TASK_TO_MEASURE_TO_PERSON = "/api/account/dispatch-measure-to-personal";
    public static final String TASK_TO_MEASURE_DEPARTMENT_PERSON_TO_PERSON = "/api/account/department-personal-reassignment-measure-to-personal";
    public static final String TASK_TO_MEASURE_END = "/api/account/complete-measure";
    //售后
    public static final String TASK_TO_AFTER_SALE_DETAIL = "/api/account/after-sale-dispatch-detail";//工单售后详情
    public static final String TASK_TO_AFTER_SALE = "/api/account/dispatch-after-sales-to-personal"; //工单个人分配
    public static final String TASK_TO_AFTER_SALE_TRANS_PERSON = "/api/account/personal-reassignment-after-sales-to-personal"; //售后人员转移
    public static final String TASK_TO_AFTER_SALE_LIST = "/api/account/after-sales-dispatch-list";//工单售后列表
    //设计
    public static final String TASK_TO_REDO_DESIGN = "/api/account/redo-design";
    public static final String TASK_TO_DESIGN_TO_PERSON = "/api/account/dispatch-design-to-personal";
    public static final String TASK_TO_DESIGN_DEPARTMENT_TO_PERSON = "/api/account/department-dispatch-design-to-personal";
    public static final String TASK_TO_SKIP_DESIGN = "/api/account/skip-design";
    public static final String TASK_TO_DESIGN_DEPARTMENT_PERSON_TO_PERSON = "/api/account/department-personal-reassignment-design-to-personal";
    public static final String TASK_TO_DESIGN_END = "/api/account/complete-design";
    public static final String TASK_TO_DESIGN_PERSON_TO_PERSON = "/api/account/personal-reassignment-design-to-personal";
    //售后
    public static final String TASK_TO_REDO_AFTERSALE = "/api/account/redo-after-sales";
    //发货
    public static final String TASK_TO_REDO_GOODS = "/api/account/redo-goods";
    public static final String TASK_TO_GOODS_DEPARTMENT_TO_PERSON = "/api/account/department-dispatch-goods-to-personal";
    public static final String TASK_TO_SKIP_SENDGOOD = "/api/account/skip-goods";
    public static final String TASK_TO_GOODS_DEPARTMENT_PERSON_TO_PERSON = "/api/account/department-personal-reassignment-goods-to-personal";
    public static final String TASK_TO_GOODS_END = "/api/account/complete-goods";
    public static final String TASK_TO_GOODS_TO_PERSON = "/api/account/dispatch-goods-to-personal";
    public static final String TASK_TO_GOODS_PERSON_TO_PERSON = "/api/account/personal-reassignment-goods-to-personal";
    //退单
    public static final String TASK_TO_SEND_BACK_AFTERSALE = "/api/account/send-back-after-sales";
    public static final String TASK_TO_SEND_BACK_GOODS = "/api/account/send-back-goods";
    public static final String TASK_TO_SEND_BACK_MEASURE = "/api/account/send-back-measure";
    public static final String TASK_TO_SEND_BACK_DESIGN = "/api/account/send-back-design";
    public static final String TASK_TO_SEND_BACK_INSTALL = "/api/account/send-back-install";

    /**
     * Has the same value as UPLOAD_PIC_List but is not final. Assigning a new value changes what
     * later reads of up_sources see, while UPLOAD_PIC_List keeps its literal.
     */
    public static String up_sources = "/api/account/sources";
    public static final String ADD_MASTER_IMAGE = "/api/account/cloud2/add_to_my";

    public static final String GET_PHPONE = "/api/account/wechat-and-phone";



    /**
     * CHECK_INVITE_CODE, UPLOAD_CONTRACTS and SEARCH_FRIEND hold this identical string.
     * API_ACCOUNTS is the same path with a leading slash, and GET_ACCOUNT_BY_ID is it with a
     * trailing slash. The plural accounts segment here is separate from the account segment most
     * paths use.
     */
    public static final String CHECK_INVITE_CODE = "api/accounts";//邀请码

    public static final String CHECK_INVITE_CODE_NEW = "api/account-invite-num";//邀请码

    public static final String VERIFICATION = "/api/verify-code";
    public static final String UPLOAD_CONTRACTS = "api/accounts";//上传合同照片
    public static final String UPLOAD_CONTRACTS2 = "api/accounts1";//上传合同照片2
    public static final String UPLOAD_OSS_FILE = "/api/uploadOssFile";




    public static final String SEND_TO_SHY = "/api/account/send_to_shy";

    // 售后工单转延期图片
    public static final String PROJECT_DEFERRED_TASK = "/api/account/deferred-task";
    //小程序选择省市区
    public static final String GET_PROVINCE_LIST = "api/provinces";
    public static final String GET_CITY_LIST = "api/cities";

    // 配色卡
    public static final String COLOR_SERIES = "api/account/series";
    public static final String COLOR_CARD = "api/account/color-cards";

    public static final String CANCEL_MISSION = "/api/account/cancel-task";
    public static final String ACCOUNT_DEPARTMENT = "/api/account/account-department";

    public static final String WINDOW_CATEGORIES = "api/account/categories";
    public static final String GET_WINDOW_CLASS = "/api/account/default-measure-names";//量房类型列表
    public static final String WINDOW_PATTERNS = "api/account/window-patterns";//窗帘样式
    public static final String GET_WINDOWS_TYPES = "/api/account/windows-types";
    public static final String UPLOAD_PIC = "/api/uploads";
    public static final String CAVE_DETAIL = "/api/account/cave-details";
    public static final String CAVE_DETAIL_MESSAGE = "/api/account/cave-infos";
    public static final String DELETE_CAVE_DESIGNS = "/api/account/cave-designs";

    public static final String CAVE_DETAIL_MOBAN = "/api/account/templates/measure";
    public static final String TEMPLATE = "/api/account/templates/measure2";//系统模板
    public static final String GET_SERVICES_LIST = "/api/account/after-sales";
    /**
     * ADD_ADDRESS and GET_ADDRESS hold the same path, so the string alone does not tell adding
     * from fetching.
     */
    public static final String ADD_ADDRESS = "/api/account/address";
    public static final String GET_ADDRESS = "/api/account/address";


    public static final String GET_CLOUD_HOME_LIST = "/api/account/cloud-hall";
    public static final String GET_CLOUD_HOME_CLASS = "/api/account/cloud-hall-category";
    public static final String ACCOUNT_MANAGER_LIST = "/api/account/open-accounts";//开单或试用
    public static final String ACCOUNT_MANAGER_ROLE = "/api/account/account-role";//子账号分配任务身份
    public static final String BUY_ORDER = "/api/account/purchase-orders";
    public static final String GET_ALL_E_BOOK = "/api/account/cloud/case_list";
    public static final String GET_CASE_TYPE_LIST = "/api/account/cloud/case_type_list";
    public static final String CHANGE_DEGIN_NAME = "/api/account/third-hmc-modify-name/";
    public static final String DEL_CONTRACT_FILE = "/api/shop/del_contract_file";
    public static final String UPLOAD_CONTRACT_FILE = "/api/shop/upload_contract_file";
    public static final String GET_TD_CONTRACT_LIST = "/api/account/td_contract_list";
    public static final String GET_CLOUD_SHOP = "/api/account/cloud/store_info";
    public static final String GET_QR = "/api/cloud/get_qr";
    public static final String GET_GUIGUI_UNBIND = "/api/account/unbind-guigui";
    public static final String GET_GUIGUI_BIND = "/api/account/bind-guigui";
    public static final String GET_GUIGUI_SMS_CODE = "/api/account/send-sms-code";
    public static final String PROJECT_CASE = "/api/account/project-installs1";//项目案例
    public static final String PROJECT_CASE_MAP_LOCATION = "/api/account/project-installs2";//项目案例有坐标的
    public static final String PROJECT_CASE_ALL = "/api/account/project-installs3";//项目全部案例
    public static final String ADD_SEND_INFO_STRONG = "/api/account/save_send_goods_info";//保存扫码配货单信息
    public static final String ADD_PICK_INFO_STRONG = "/api/account/save_delivery_goods_info";//保存提货单信息
    public static final String GET_FIND_DESIGN = "/api/account/cloud2/designer_list";
    public static final String BUY_ITEM = "/api/account/goods-order";
    public static final String GET_MINE_SHOPPING_ITEM = "/api/account/goods-order";
    /**
     * Same as the shared BUY_ITEM and GET_MINE_SHOPPING_ITEM value plus a trailing slash.
     * Appending an order identifier "12" gives "/api/account/goods-order/12".
     */
    public static final String QUERY_ODDER_STATUS = "/api/account/goods-order/";
    /**
     * Both collect paths end with a slash so an identifier can follow, and they nest under
     * cloud-hall/. GET_MY_COLLECT instead uses the hyphenated cloud-hall-collect segment.
     */
    public static final String CLOUD_CANCEL_COLLECT = "/api/account/cloud-hall/cancel_collect/";
    public static final String CLOUD_COLLECT = "/api/account/cloud-hall/collect/";
    public static final String GET_MY_COLLECT = "/api/account/cloud-hall-collect";
    public static final String GET_MY_E_BOOK = "/api/account/cloud/my_case";
    public static final String UPLOAD_HALL_CLOUD = "/api/account/cloud-hall-upload";
    public static final String UPLOAD_HALL_CLOUD_NEW = "/api/account/cloud/upload_photo";
    /**
     * Ends with an open query parameter, so the value must be concatenated straight after the
     * equals sign. Appending "3" gives "/api/account/cloud/save_open_category?category_ids=3".
     * Anything appended after that is read as part of the query, not the path.
     */
    public static final String CHANG_CLASS_DATA = "/api/account/cloud/save_open_category?category_ids=";

    public static final String UNLOCK_CUSTOMER = "/api/account/cloud2/unlock_customer";//解锁电话
    public static final String CLOUD_PAY = "/api/account/cloud2/buy_unlock_times";//云库支付
    public static final String GET_CLOUD_PAY_LIST = "/api/account/cloud2/order_list";
    public static final String GET_TIME_YUQI = "/api/account/completion-time";
    public static final String GET_IS_GUIGUI = "api/account/check/phone";


    public static final String GET_PAY= "/api/account/cloud2/unlock_sku_info";
    public static final String GET_VERSION = "/api/account/account-product-version";//APP版本
    /**
     * Identical to GET_VERSION, so the two names cannot be told apart by value.
     */
    public static final String PATCH_VERSION = "/api/account/account-product-version";

    public static final String GET_SUGGESTION_FEEDBACK = "/api/account/suggestions";
    public static final String GET_SUGGESTION_FEEDBACK_READ = "/api/account/suggestions/set-read";
    public static final String GET_SUGGESTION_MESSAGE_UNREAD = "/api/account/suggestions/reply-unread";

    /**
     * Extends UPDATE_READ_MESSAGE's path with an account segment. MESSAGE_CLEAR_UNREAD has the
     * same read/account suffix, but under new-system-messages and with a leading slash.
     */
    public static final String UPDATE_TYPE_READ_MESSAGE = "api/account/system-messages/read/account";


    public static final String GET_UNLOCK_TIME = "/api/account/cloud2/unlock_times_info";

    public static final String GET_CHANGE_LIST = "/api/account/project_money_change_list";//收入
    public static final String GET_CHANGE_DETAIL = "/api/account/project_expenditure_detail";


    public static final String GET_CC_DESIGN = "/api/account/get-cc-design";
    public static final String POST_CC_DESIGN = "/api/account/cc-design";
    /**
     * Ends with a slash for an appended segment. GET_CC_DESIGN and POST_CC_DESIGN use different
     * segments, get-cc-design and cc-design, so they are separate paths rather than one path used
     * two ways.
     */
    public static final String GET_CC_DESIGN_SHOW = "/api/account/cc-design-show/";
    public static final String GET_CC_DATA = "/api/account/check_cc_phone";
    public static final String CREATE_CC_ORDER = "/api/account/create-mccc-order";
    public static final String POST_SUBMIT_DESIGN = "/api/account/commit-design";
    public static final String GET_FIND_SERVICE_CANCEL = "/api/account/need-cancel";
    public static final String GET_FIND_SERVICE_DETAIL = "/api/account/need-edit";
    public static final String GET_FIND_SERVICE_CONFIRM = "/api/account/need-confirm";
    public static final String GET_FIND_SERVICE_FINISH = "/api/account/need-finish";
    public static final String GET_FIND_SERVICE_RECEIVE = "/api/account/need-receive";
    public static final String GET_FIND_SERVICE_REFUND = "/api/account/need-refund";
    public static final String MISSION_LIST = "/api/account/project-task-status/";
    public static final String POST_CANCLE_SUBMIT_DESIGN = "/api/account/commit-design-status";
    public static final String GET_FIND_SERVICE_LIST = "/api/account/need-list";
    public static final String OPERATOR_TASK = "api/account/projects/";
    public static final String POST_PUBLISH_FIND = "/api/account/need-store";
    public static final String HOME_BANNER = "api/banners";

    public static final String GET_LIFT_IMAGE = "api/account/cargo-elevator-images";
    public static final String ADD_LIFT_IMAGE = "api/account/cargo-elevator-images";
    /**
     * UPDATE_LIFT_IMAGE and DELETE_LIFT_IMAGE share this slash-terminated form for an appended
     * image identifier. GET_LIFT_IMAGE and ADD_LIFT_IMAGE share the form without it. HOME_DATA's
     * cargo-images is a different segment.
     */
    public static final String UPDATE_LIFT_IMAGE = "api/account/cargo-elevator-images/";
    public static final String DELETE_LIFT_IMAGE = "api/account/cargo-elevator-images/";


    public static final String HOME_NOTIC = "/api/account/caves";
    public static final String HOME_DATA = "api/account/cargo-images";
    public static final String GET_ALL_JOBS = "api/professions";
    public static final String TEXT_TO_VOICE = "api/speeches";
    public static final String CHANGE_UPLOAD_CLASS = "/api/account/cloud/update_photo";

    public static final String GET_CLOUD_CLASS = "/api/account/cloud/category_list";
    public static final String GET_MASTER_LIST = "/api/account/cloud2/public_photo_list";
    public static final String GET_CLOUD_CLASS_NEW = "/api/account/cloud/photo_list";


    public static final String GET_CLASS_IMAGE = "/api/account/cloud/category_icon";
    public static final String DELETE_UPLOAD_PHOTO = "/api/account/cloud/del_photo";



    public static final String ADD_SUB_ACCOUNT = "api/account/accounts";
    public static final String GET_MANAGER_ACCOUNT_LIST = "api/account/accounts";

    public static final String DEPARTMENT_ACCOUNT_LIST = "/api/account/department-account-list";

    public static final String SEND_CAVE_CC = "/api/account/cave-cart-cc";
    public static final String SEND_CAVE_CC_NEW = "/api/account/cave-cart-cc-new";

    public static final String SEND_CC_TIANDONG = "/api/account/send_project_to_cc";

    public static final String GET_FRIEND_LIST = "api/account/friends";


    public static final String UPLOAD_PIC_List = "/api/account/sources";
    /**
     * Identical to ADD_BUY_CAR, and it ends with a slash for an appended cart item. GET_CAVE_CART
     * is the same path without that slash, while batch-delete-cart and the cave-cart-cc paths are
     * separate segments.
     */
    public static final String DELETE_ORDER = "/api/account/cave-cart/";
    public static final String DELETE_ORDER_S = "/api/account/batch-delete-cart";
    public static final String POST_CREATE_ORDER = "/api/account/cart-create-order";
    public static final String GET_PAY_LIST = "/api/account/expenditure";
    public static final String GET_MY_MISSION_STRONG = "/api/account/project-mytask/";
    public static final String GET_CAVE_CART = "/api/account/cave-cart";
    /**
     * GET_CAVE_BY_ID, UPDATE_CAVE, DELETE_CAVE and ADD_PRODUCT_ITEM share this slash-terminated
     * string. ADD_VOICE and DELETE_VOICE share it without the leading slash, and HOME_NOTIC is it
     * without the trailing one.
     */
    public static final String GET_CAVE_BY_ID = "/api/account/caves/";
    public static final String UPDATE_CAVE = "/api/account/caves/";
    public static final String DELETE_CAVE = "/api/account/caves/";
    public static final String ADD_POINT = "/api/account/user-integral";
    public static final String GET_POINT = "/api/account/account-user-integral";
    /**
     * ADD_FRIEND and ADD_FRIEND_LIST hold the same string. UPDATE_FRIEND_STATE adds a trailing
     * slash so a request identifier can follow.
     */
    public static final String ADD_FRIEND = "api/account/add-friend-requests";
    public static final String ADD_FRIEND_LIST = "api/account/add-friend-requests";
    public static final String PROJECT_INTRODUCE = "/api/account/customer-source";
    /**
     * Shares its string with DELETE_FRIEND. The trailing slash expects a friend identifier to
     * follow, unlike the bare friends path in GET_FRIEND_LIST.
     */
    public static final String UPDATE_FRIEND_INFO = "api/account/friends/";
    public static final String UPDATE_FRIEND_STATE = "api/account/add-friend-requests/";
    public static final String DELETE_FRIEND = "api/account/friends/";
    public static final String GET_PAY_CATEGORY_LIST = "/api/account/expenditure-category";

    /**
     * Identical to ADD_POINT. GET_POINT uses the separate account-user-integral segment.
     */
    public static final String GET_POINT_LIST = "/api/account/user-integral";

    public static final String PROJECT_SELECT_TYPE = "/api/account/customer-source-category";
    public static final String PROJECT_SENDGOOD = "/api/account/pick-up-goods";
    public static final String PROJECT_SENDGOOD_LOG = "/api/account/pick-up-good-log";//自提货单日志
    public static final String GOODS_PICK_UP = "/api/account/pick-up-good-orders";
    public static final String GOODS_PICK_UP_DETAIL = "/api/account/pick-up-good-order-details";
    public static final String CUS_COUNT = "/api/account/track-count";

    public static final String CUS_INFO = "/api/account/tracks";
    public static final String CUS_RECORD = "/api/account/visits";

    public static final String SEARCH_FRIEND = "api/accounts";

    public static final String PORJECT_CARE = "/api/account/care-projects";
    public static final String PROJECT_HISTORY = "api/account/projects/";
    public static final String GET_PAY_PERSON = "/api/account/expenditure-member-list";

    public static final String GET_PAY_ALL = "/api/account/total-expenditure";
    public static final String DELETE_VOICE = "api/account/caves/";
    public static final String ADD_VOICE = "api/account/caves/";

    public static final String ADD_NOTICE = "/api/account/cave-note-alerts";
    public static final String ADD_BUY_CAR = "/api/account/cave-cart/";

    public static final String DESIGN_GUIGUI_YUN = "api/account/thirds";
    public static final String HELPERS = "/api/account/help-types";
    public static final String PORJECTDETAIL_DESIGN = "/api/account/project-designs";
    public static final String PORJECTDETAIL_INSTALL = "/api/account/project-installs";

    public static final String GET_QUESTION_TYPE = "api/suggestion-types";



    /**
     * Same path as GET_ACCOUNT_INFO apart from the missing leading slash.
     */
    public static final String API_ACCOUNTS_ME = "api/account/me";


    public static final String ADD_PRODUCT_ITEM = "/api/account/caves/";
    public static final String ADD_PRODUCT_ITEMDETAIL = "/api/account/cave-details/";
    public static final String UPDATE_READ_MESSAGE = "api/account/system-messages/read";

    //工单模块
    public static final String ADD_PROJECT = "/api/account/projects";
    public static final String PRICE_SHEETS = "/api/account/price-sheets";
    public static final String PRICE_SHEETS_ATTACHMENT = "/api/account/price-sheets-attachment";
    public static final String GET_PROJECT_LIST = "/api/account/projects";
    public static final String PROJECT_CASE_DETAIL = "/api/account/projects1";

    //跟单模块
    public static final String MEASURE_BOOK_PAGE = "/api/account/measure-book-pages";



    /**
     * Holds the same string as UPLOAD_HALL_CLOUD.
     */
    public static final String GET_MINE_UPLOAD = "/api/account/cloud-hall-upload";

    public static final String GET_BOOK_LIST = "/api/account/cloud-hall-case";
    public static final String GET_CLOUD_UPLOAD = "/api/account/cloud/my_photo_list";

    /**
     * Holds the same string as GET_BOOK_LIST.
     */
    public static final String CREATE_BOOK = "/api/account/cloud-hall-case";
    public static final String CREATE_BOOK_NEW = "/api/account/cloud/add_case";
    public static final String GET_MY_AGREE_TYPE = "/api/account/cloud-hall-isagree";
    /**
     * This path and the update, delete and measure-book-sync paths after it all end with a slash
     * for an appended identifier. Each uses its own stem, such as project-detail,
     * up-project-detail and del-project-detail.
     */
    public static final String GET_IMAGE_LIST = "/api/account/project-detail/";

    public static final String UPDATE_IMAGE = "/api/account/up-project-detail/";
    public static final String DELETE_IMAGE = "/api/account/del-project-detail/";
    public static final String MEASURE_BOOK_SYNC = "/api/account/measure-book-sync-records/";




    public static final String GET_BRAND_LIST = "/api/account/factory_brand_list";
    public static final String GET_PRODUCT_LIST = "/api/account/product_detail";
    public static final String POST_EDIT_MONEY = "/api/account/edit_product";
    public static final String GET_BOSS_BOARD = "/api/account/lao-ban-kan-ban-detail";
    public static final String GET_BOSS_BOARD_LIST = "/api/account/product_detail_list";




    public static final String AGREE_CLOUD = "/api/account/cloud-hall-agree";//同意获取云库资料
    public static final String PRODUCT_LIST = "/api/account/proposal-schemes-list";
    /**
     * Like MEASURE_DETAIL_PRODUCTION_TYPE_NEW, this has no leading slash and ends with a slash for
     * an appended segment. MEASURE_DETAIL_PRODUCTION's production-type-store is a separate
     * segment, not a sub-path.
     */
    public static final String MEASURE_DETAIL_PRODUCTION_TYPE = "api/account/production-type/";
    public static final String MEASURE_DETAIL_PRODUCTION_TYPE_NEW = "api/account/proposal-schemes/";
    public static final String MEASURE_DETAIL_PRODUCTION = "api/account/production-type-store";

    public static final String CHANNEL_SORT = "/api/account/customer-source-category/sort";//拖拽接口
    public static final String CHANNEL_COMPANY_LIST = "/api/account/customer-source-company";
    public static final String CHANNEL_STATISTICES_COMPANY = "/api/account/customer-source-statistics-group-by-company";
    public static final String CHANNEL_STATISTICES_CUSTOMER = "/api/account/customer-source-statistics-group-by-category";
    public static final String CHANNEL_STATISTICES_PERSON = "/api/account/customer-source-statistics-group-by-person";

    //流程区块
    public static final String PROJECT_STATE_LIST = "/api/account/project-status";//项目状态列表
    public static final String PROJECT_NEW_ACTION = "/api/account/project-operations";
    public static final String PROJECT_MEMBER_SETTING = "/api/account/project-members";//设置项目参与人接口
    public static final String PROJECT_MEMBER_QUERY = "/api/account/project-members-data";//查询项目参与人接口
    public static final String MEASURE_BOOK = "/api/account/measure-books";
    public static final String TASK_TO_ITEM_DETAIL = "/api/account/dispatch-detail";
    public static final String TASK_TO_LIST = "/api/account/dispatch-list";
    /**
     * GET_PROJECT_BY_ID, DELETE_PROJECT and UPDATE_PROJECT hold one identical string, so which
     * operation is meant is not carried by the value.
     */
    public static final String GET_PROJECT_BY_ID = "/api/account/projects/";

    public static final String DELETE_PROJECT = "/api/account/projects/";
    public static final String PROJECT_OUT = "/api/account/delete-project-participants";//取消参与项目快速回退
    public static final String UPDATE_PROJECT = "/api/account/projects/";
    public static final String INSTALL_NOTE_TIAN_DONG = "/api/account/get_project_install_note";//获取安装备注


    public static final String TOP_PROJECT = "/api/account/set_project_top";
    public static final String CANCEL_TOP_PROJECT = "/api/account/cancel_project_top";
    public static final String GET_TIANDONG_DIR = "/api/account/get_after_sale_type";
    public static final String GET_ROLE_INDEX = "/api/account/crm/get_crm_role_index";
    public static final String GET_ACCOUNT_INFO = "/api/account/me";
    public static final String UPDATE_PERSON_INFO = "/api/account/accounts/";

    public static final String DELETE_EXAMPLE_ROOM = "/api/account/cloud2/del_sample";
    public static final String GET_EXAMPLE_LIST = "/api/account/cloud2/sample_list";
    public static final String MAKE_EXAMPLE_ROOM = "/api/account/cloud2/add_sample";
    public static final String EDIT_EXAMPLE_ROOM = "/api/account/cloud2/edit_sample";
    public static final String DEL_BULLETIN = "/api/account/cloud/del_bulletin";
    public static final String DEL_CASE = "/api/account/cloud/del_case";
    public static final String EDIT_BULLETIN = "/api/account/cloud/edit_bulletin";

    public static final String EDIT_CASE = "/api/account/cloud/edit_case";

    public static final String ADD_APPOINTMENT_CUSTOMER = "/api/account/cloud2/add_appointment_customer"; //添加预约客户接口
    public static final String REDROOM_PROJECT = "/api/account/panoramas";
    public static final String GET_CITY_CODE = "api/weather-codes";
    /**
     * Ends with an open address query parameter, so the address is concatenated directly after the
     * equals sign. Characters such as spaces or "&" in that address would need URL encoding to
     * stay within the single parameter.
     */
    public static final String CITY_CHANGED = "/api/latlons?address=";
    /**
     * The trailing slash expects an account identifier to follow. The value lacks the leading
     * slash that API_ACCOUNTS has.
     */
    public static final String GET_ACCOUNT_BY_ID = "api/accounts/";
    public static final String RESET_PHONE = "api/account/accounts/new-phone";
    /**
     * This, RESET_PHONE and CHECK_PHONE are sibling paths under api/account/accounts, as phone,
     * new-phone and phone/check.
     */
    public static final String UPDATE_PHONE = "api/account/accounts/phone";

    /**
     * Differs from SYNC_OFFILNE only by the v2 segment. Both names are kept as spelled.
     */
    public static final String SYNC_OFFILNE_V2 = "/api/account/v2/sync-offline-projects";

    public static final String SYNC_OFFILNE = "/api/account/sync-offline-projects";
    public static final String SYNC_OFFLINE_CAVE = "/api/account/sync-offline-cave";

    //底部推送消息
    public static final String LOOP_MESSAGES = "/api/account/loop-system-messages";
    public static final String LOOP_MESSAGES_CLOSE = "/api/account/close-loop-system-message";



    public static final String API_ACCOUNTS = "/api/accounts";

    public static final String VERSION_INFO = "api/versions";
    public static final String GET_WEATHER = "api/weather";
    public static final String PROJECT_INSTALL_LIST = "/api/account/install-project";
    public static final String PROJECT_INSTALL_LOG_LIST = "/api/account/install-project-log";
    /**
     * Holds the same string as GET_TIME_YUQI.
     */
    public static final String PROJECT_COMPLETION_TIME = "/api/account/completion-time";
    public static final String PROJECT_AFTER_SALE_LOG = "/api/account/after-sales-log";
    public static final String PROJECT_DETAIL_CONTRACT_LIST = "/api/account/project-contract";//合同列表
    public static final String PROJECT_PROPOSAL_LIST = "/api/account/proposals2";//方案列表
    /**
     * The slash-terminated proposals path expects an appended identifier. The listing path before
     * it uses the separate proposals2 segment.
     */
    public static final String PROJECT_PROPOSAL_DELETE = "/api/account/proposals/";//删除方案列表

    public static final String GET_WINDOWS_MANGE = "/api/account/windows-mange";
    public static final String GET_WINDOWS_MANGE_LIST = "/api/account/windows-mange-list";

    public static final String GET_PROJECT_EXTRA = "/api/shop/get_project_extra";

    /**
     * GET_GOODS_SHOP_LIST is this same path without the trailing slash. Here an identifier is
     * appended.
     */
    public static final String GET_SHOP_IMAGE = "/api/account/goods/";

    /**
     * Separate from HOME_BANNER, which is the bare api/banners path outside the account tree.
     */
    public static final String GET_HOME_BANNER = "/api/account/banners";

    public static final String GET_CHART_INCOME_LIST = "api/statistics/earnings";

    public static final String GET_PHONE_COUNTRY_CODE = "/api/country-telephone-code";

    public static final String GET_TEMPLATES = "/api/account/templates";

    public static final String SAVE_STORE_INFO = "/api/account/cloud/save_store_info";

    public static final String ADD_BULLETIN = "/api/account/cloud/add_bulletin";
    public static final String GET_NOTICE = "/api/account/cloud/bulletin_list";
    public static final String CREATE_GUIGUI_ORDER = "api/account/sendProjects";


    public static final String OPPOSITE_PERSON = "/api/account/opposite-person";
}
