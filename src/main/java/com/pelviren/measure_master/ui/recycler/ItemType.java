/*
 * Integer tags that mark which kind of row a list entry is, covering projects, friends, suggestion
 * images, accounts, messages, install media and history. The values run from 1 to 25 with no gaps
 * and no repeats, so each tag can be used on its own as a row-kind key.
 */
package com.pelviren.measure_master.ui.recycler;

public class ItemType {

    public static final int PROJECT_LIST = 1;
    public static final int PROJECT_DETAIL_TOP = 2;
    public static final int PROJECT_DETAIL_PIC = 3;

    public static final int FRIEND_LIST = 4;

    public static final int SUGGEST_IMAGE_ADD = 5;
    public static final int SUGGEST_IMAGE_SHOW = 6;

    public static final int PROJECT_DETAIL_CACHE_CAVE = 7;

    public static final int MANAGER_ACCOUNT = 8;
    public static final int SYSTEM_MESSAGE = 9;

    public static final int RENEW_ACCOUNT = 10;

    public static final int PROXY_INCOME = 11;

    public static final int CAVE_INSTALL_ADD = 12;
    public static final int CAVE_INSTALL_PIC = 13;
    public static final int CAVE_INSTALL_VIDEO = 14;

    public static final int TASK_MESSAGE_LIST = 15;
    public static final int FRIEND_MESSAGE_LIST = 16;
    public static final int SYSTEM_MESSAGE_LIST = 17;
    public static final int PROJECT_HISTORY = 18;

    public static final int MANAGER_ACCOUNT_AGENCY = 19;
    public static final int MANAGER_ACCOUNT_SUB = 20;

    public static final int MANAGER_ACCOUNT_AGENCY_TOP = 21;
    public static final int MANAGER_ACCOUNT_SUB_TOP = 22;

    public static final int PROJECT_SIMPLE_LIST = 23;
    public static final int PROJECT_CASE_LIST = 24;

    /**
     * 25 is the highest value in use, so a new row kind needs a number that is not yet taken.
     */
    public static final int ALL_MESSAGE_LIST = 25;

}
