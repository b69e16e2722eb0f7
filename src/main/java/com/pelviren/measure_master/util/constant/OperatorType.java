/*
 * Defines two kinds of constants for operations: int state codes and String action names, so a
 * state can never be passed where an action name is expected. The state codes run from 0 to 6 and
 * each is used once, with 0 for the closed state. Every action value spells its own field name, so
 * any two actions differ.
 */
package com.pelviren.measure_master.util.constant;

//墓穴和项目数据同步（操作打点）
public class OperatorType {

    //从待测量到待安装的(单点，多点)
    public static final int STATE_CHOOSE_TO_MEASURE = 1;
    //从待安装直接回退到待测量
    public static final String ACTION_BACK_MEASURE = "ACTION_BACK_MEASURE";
    //从待安装重新测量
    public static final String ACTION_REMEASURE = "ACTION_REMEASURE";
    //项目从开放转待测量
    public static final int STATE_WAIT_TO_MEASURE = 2;
    //项目从待测量转开放
    public static final String ACTION_CANCEL_MEASURE = "ACTION_CANCEL_MEASURE";
    //从待测量到已安装
    public static final String ACTION_FINISH_MEASURE = "ACTION_FINISH_MEASURE";
    //从待测量转直接缴费
    public static final String ACTION_TRANSFER_TO_MEASURE = "ACTION_TRANSFER_TO_MEASURE";
    //添加联系人
    public static final String ACTION_ADD_PEOPLE="ACTION_ADD_PEOPLE";
    //删除联系人
    public static final String ACTION_DELETE_PEOPLE="ACTION_DELETE_PEOPLE";
    //指定到另一个用户
    public static final String ACTION_APPOINT_TO_MEASURE="ACTION_APPOINT_TO_MEASURE";
    //项目从待安装转开放
    public static final String ACTION_CANCEL_INSTALL = "ACTION_CANCEL_INSTALL";
    //从待安装转待核定
    public static final String ACTION_FINISH_INSTALL = "ACTION_FINISH_INSTALL";
    //项目从待安装转待测量
    public static final String ACTION_BACK_INSTALL = "ACTION_BACK_INSTALL";
    //从待安装到指定用户
    public static final String ACTION_APPOINT_TO_INSTALL="ACTION_APPOINT_TO_INSTALL";
    //从待安装转直接缴费
    public static final String ACTION_TRANSFER_TO_INSTALL = "ACTION_TRANSFER_TO_INSTALL";
    //从待安装重新安装
    public static final String ACTION_REINSTALL = "ACTION_REINSTALL";
    //测量到安装
    public static final int STATE_CHOOSE_TO_INSTALL = 3;

    /**
     * Like every other action here, its value is its own field name; it opens the group of
     * project-level actions that follow.
     */
    public static final String ACTION_TRANSFER_PROJECT = "ACTION_TRANSFER_PROJECT";
    //项目从待测量转已结算
    public static final String ACTION_CLOSE_PROJECT = "ACTION_CLOSE_PROJECT";
    //从已结算转待测量
    public static final String ACTION_RESTART_PROJECT = "ACTION_RESTART_PROJECT";
    //已结算转关闭
    public static final String ACTION_DELETE_PROJECT = "ACTION_DELETE_PROJECT";

    //已关闭
    public static final int STATE_PROJECT_CLOSED=0;
    /**
     * Placed among the int state codes, yet this is a String action rather than a state.
     */
    public static final String ACTION_PROJECT_CHECK = "ACTION_PROJECT_CHECK";
    //待安装
    public static final int STATE_WAIT_TO_INSTALL = 4;
    //待核定
    public static final int STATE_WAIT_TO_CHECK = 5;
    //已核定
    public static final int STATE_PROJECT_CHECKED = 6;


}
