/*
 * Holds shared string constants with no methods or state: Chinese page labels and snake_case event
 * identifiers that begin with "event_". Being compile-time constants, they are copied into classes
 * that reference them, so a changed value only reaches those classes once they are recompiled.
 */
package com.pelviren.measure_master.util.umeng;

/**
 *  建议采用:页面名称+功能点 的名称方式记录
 *  例如:
 *      项目管理页面 里面项目创建按钮 EVENT_HOME_MANAGER_CREATE
 */

public class UmengUtil {

    /**
     * Chinese labels for the four top-level sections, kept apart from the event identifiers below.
     */
    public static final String HOMEFRAGMENT = "首页";
    public static final String SEARCHFRAGMENT = "搜索";
    public static final String MESSAGEFRAGMENT = "消息";
    public static final String PERSONFRAGMENT = "个人中心";


    /**
     * Event identifiers are plain lowercase strings, each distinct from the others here, so any
     * two can be told apart when compared.
     */
    public static final String EVENT_SEARCH = "event_case_search";
    public static final String EVENT_CARE = "event_care_tast";
    public static final String EVENT_STATUS = "event_project_status";

    /**
     * Each string is used exactly as written, including its spelling; altering it yields a
     * different identifier.
     */
    public static final String EVENT_NOTICE = "event_notice_task";
    public static final String EVENT_QUOTE = "event_project_quote";
    public static final String EVENT_INSTALL = "event_project_install";
    public static final String EVENT_EXPIRED = "event_expired_task";
    public static final String EVENT_CREATE = "event_create_project";
    public static final String EVENT_DETAIL = "event_project_detail";
    public static final String EVENT_EDIT = "event_project_edit";
    public static final String EVENT_BUSINESSACCEPT = "event_project_quote_result_accept";
    public static final String EVENT_WEATHER = "event_project_weather";
    public static final String EVENT_MAP = "event_project_map";
    public static final String EVENT_JOIN = "event_project_join";
    public static final String EVENT_SHARE = "event_case_share";
    public static final String EVENT_ADDFRIEND = "event_contact_add";

    public static final String EVENT_DESIGN = "event_project_design";
    /**
     * The value here is event_quote_add, which does not repeat the constant's name.
     */
    public static final String EVENT_SELECT = "event_quote_add";

    /**
     * Chinese labels for further pages; USERAGMENT keeps its name as written.
     */
    public static final String ACCOUNTFRAGMENT = "账号管理";
    public static final String USERAGMENT = "使用教程";
    public static final String ACCOUNTBUYFRAGMENT = "账号购买";
    public static final String PAYFRAGMENT = "支付记录";
    public static final String SHAREFRAGMENT = "分享有奖";
    public static final String AWARDFRAGMENT = "我的奖品";
    public static final String LINKFRAGMENT = "联系人";
    public static final String SETTINGFRAGMENT = "设置";
    public static final String PROJECTFASTFRAGMENT = "裸测";
    public static final String BUSINESSFRAGMENT = "业主报价";
    public static final String WEATHERFRAGMENT = "天气";
    public static final String PROJECTMANAGERFRAGMENT = "项目管理";
    public static final String PROJECTEXPFRAGMENT = "项目案例";
    public static final String FINDSERVICE = "找服务";
    public static final String PROJECTCREATEFRAGMENT = "项目创建";
}
