/*
 * Keys that name the fields stored in a list entry: generic fields first, then one key per row
 * kind with the same names as the ItemType constants. Enum ordinals follow this order and not the
 * ItemType numbers; PROJECT_LIST has ordinal 8 but the tag 1.
 */
package com.pelviren.measure_master.ui.recycler;

public enum MultipleFields {
    ITEM_TYPE,
    TEXT,
    IAMGE_URL,
    BANNERS,
    SPAN_SIZE,
    ID,
    NAME,
    TAG,
    //自定义
    PROJECT_LIST,
    PROJECT_CASE_LIST,
    PROJECT_SIMPLE_LIST,

    PROJECT_DETAIL_TOP,
    PROJECT_DETAIL_PIC,

    FRIEND_LIST,

    SUGGEST_IMAGE_ADD,
    SUGGEST_IMAGE_SHOW,

    PROJECT_DETAIL_CACHE_CAVE,

    MANAGER_ACCOUNT,
    SYSTEM_MESSAGE,

    RENEW_ACCOUNT,
    PROXY_INCOME,

    CAVE_INSTALL_ADD,
    CAVE_INSTALL_PIC,
    CAVE_INSTALL_VIDEO,

    ALL_MESSAGE_LIST,
    TASK_MESSAGE_LIST,
    FRIEND_MESSAGE_LIST,
    SYSTEM_MESSAGE_LIST,
    PROJECT_HISTORY,

    MANAGER_ACCOUNT_SUB,
    MANAGER_ACCOUNT_AGENCY,
    MANAGER_ACCOUNT_SUB_TOP,
    MANAGER_ACCOUNT_AGENCY_TOP
}
