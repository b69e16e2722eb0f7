/*
 * Decides which actions a user may take on a project, and derives a coarse project status from
 * progress text. getOperatorBean builds an ordered list of OperatorBean entries from a role and a
 * numeric status. Each entry carries a label, the role, a code string, one of the ACTION_TYPE
 * constants and the given project. getStatus reduces a transition text such as "待安装=>安装完成" to a
 * status from 1 to 4 by substring checks. The two methods share no state, and the status ranges
 * they handle differ: 0–6 in getOperatorBean versus 1–4 from getStatus.
 */
package com.pelviren.measure_master.util.project;

import com.pelviren.measure_master.model.OperatorBean;
import com.pelviren.measure_master.model.ProjectBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 根据所属部门，项目的状态确定所能进行的付给操作
 */

public class ProjectOperatorUtil {

    public static final String ACTION_RE = "ACTION_RE";

    public static final String ACTION_MEASURE = "ACTION_MEASURE";
    public static final String ACTION_RE_MEASURE = "ACTION_RE_MEASURE";
    public static final String ACTION_MEASURE_SUCCESS = "ACTION_MEASURE_SUCCESS";
    public static final String ACTION_MEASURE_OTHER = "ACTION_MEASURE_OTHER";

    public static final String ACTION_CHECK = "ACTION_CHECK";
    public static final String ACTION_RE_DESIGN = "ACTION_RE_DESIGN";
    public static final String ACTION_DESIGN_SUCCESS = "ACTION_DESIGN_SUCCESS";
    public static final String ACTION_DESIGN = "ACTION_DESIGN";
    public static final String ACTION_DESIGN_OTHER = "ACTION_DESIGN_OTHER";

    public static final String ACTION_INSTALL = "ACTION_INSTALL";
    public static final String ACTION_RE_INSTALL = "ACTION_RE_INSTALL";
    public static final String ACTION_INSTALL_SUCCESS = "ACTION_INSTALL_SUCCESS";
    public static final String ACTION_INSTALL_OTHER = "ACTION_INSTALL_OTHER";

    public static final String ACTION_UNCHECK = "ACTION_UNCHECK";

    public static final String ACTION_TYPE_RESTART_PROJECT = "ACTION_TYPE_RESTART_PROJECT";
    public static final String ACTION_TYPE_TASK_TO_MEASURE = "ACTION_TYPE_TASK_TO_MEASURE";
    public static final String ACTION_TYPE_CANCEL_TASK = "ACTION_TYPE_CANCEL_TASK";
    public static final String ACTION_TYPE_CLOSE_PROJECT = "ACTION_TYPE_CLOSE_PROJECT";
    public static final String ACTION_TYPE_RESTART_MEASURE = "ACTION_TYPE_RESTART_MEASURE";
    public static final String ACTION_TYPE_TASK_TO_INSTALL = "ACTION_TYPE_TASK_TO_INSTALL";
    public static final String ACTION_TYPE_RESTART_INSTALL = "ACTION_TYPE_RESTART_INSTALL";
    public static final String ACTION_TYPE_CHECK_PROJECT = "ACTION_TYPE_CHECK_PROJECT";
    public static final String ACTION_TYPE_BACK_TASK = "ACTION_TYPE_BACK_TASK";
    public static final String ACTION_TYPE_FINISH_MEASURE = "ACTION_TYPE_FINISH_MEASURE";
    public static final String ACTION_TYPE_CONVERT_MEASURE = "ACTION_TYPE_CONVERT_MEASURE";
    public static final String ACTION_TYPE_FINISH_INSTALL = "ACTION_TYPE_FINISH_INSTALL";
    public static final String ACTION_TYPE_CONVERT_INSTALL = "ACTION_TYPE_CONVERT_INSTALL";

    public static final String ACTION_TYPE_DELETE_PEOPLE = "ACTION_TYPE_DELETE_PEOPLE";
    public static final String ACTION_TYPE_ADD_PEOPLE = "ACTION_TYPE_ADD_PEOPLE";
    public static final String ACTION_TYPE_DELETE_PROJECT = "ACTION_TYPE_DELETE_PROJECT";
    public static final String ACTION_TYPE_CONVERT_PROJECT = "ACTION_TYPE_CONVERT_PROJECT";
    public static final String ACTION_TYPE_CHECK_PEOPLE = "ACTION_TYPE_CHECK_PEOPLE";

    //权限id
    public static final String ADD_PEOPLE = "22";
    /**
     * Permission ids; each equals the code string getOperatorBean passes for the matching action,
     * for example DELETE_PEOPLE "21" for 删除人员 and CONVERT_PROJECT "24" for 移交项目.
     */
    public static final String DELETE_PEOPLE = "21";
    public static final String DELETE_PROJECT = "23";
    public static final String CONVERT_PROJECT = "24";
    public static final String CHECK_PEOPLE = "25";


    /**
     * Step actions for the status come first, then the fixed people and project actions, so list
     * order is stable for a given role and status. Example: a manager with status 3 gets 重新测量,
     * 关闭项目 and 指派安装, then 删除项目, 查看人员, 添加人员 and 删除人员, seven entries. Any role other than "worker"
     * or "manager" gets an empty list, and a null role throws.
     */
    public static List<OperatorBean> getOperatorBean(String role, int status, ProjectBean projectBean) {
        List<OperatorBean> list = new ArrayList<>();
        // Workers only get step actions at statuses 2 and 4; for a step action the code string is
        // one of the switch's status values, such as "3" for 测量完成 from status 2.
        if (role.equals("worker")) {
            switch (status) {
                case 2:
                    list.add(new OperatorBean("退回任务", role, "1", ACTION_TYPE_BACK_TASK, projectBean));
                    list.add(new OperatorBean("测量完成", role, "3", ACTION_TYPE_FINISH_MEASURE, projectBean));
                    list.add(new OperatorBean("转派测量", role, "2", ACTION_TYPE_CONVERT_MEASURE, projectBean));
                    break;
                case 4:
                    list.add(new OperatorBean("退回任务", role, "3", ACTION_TYPE_BACK_TASK, projectBean));
                    list.add(new OperatorBean("安装完成", role, "5", ACTION_TYPE_FINISH_INSTALL, projectBean));
                    list.add(new OperatorBean("转派安装", role, "4", ACTION_TYPE_CONVERT_INSTALL, projectBean));
                    break;
            }
            // Added for every worker status, so a worker's list is never empty; at statuses other
            // than 2 and 4 it is the only entry.
            list.add(new OperatorBean("添加人员", role, "22", ACTION_TYPE_ADD_PEOPLE, projectBean));
        } else if (role.equals("manager")) {
            // Manager step actions cover statuses 0 through 6; any other value adds none.
            switch (status) {
                //重启项目
                case 0:
                    list.add(new OperatorBean("重启项目", role, "1", ACTION_TYPE_RESTART_PROJECT, projectBean));
                    break;
                //指派测量，移交项目，关闭项目
                case 1:
                    list.add(new OperatorBean("指派测量", role, "2", ACTION_TYPE_TASK_TO_MEASURE, projectBean));
                    list.add(new OperatorBean("移交项目", role, "24", ACTION_TYPE_CONVERT_PROJECT, projectBean));
                    list.add(new OperatorBean("关闭项目", role, "0", ACTION_TYPE_CLOSE_PROJECT, projectBean));
                    break;
                //撤回指派
                case 2:
                    list.add(new OperatorBean("撤回指派", role, "1", ACTION_TYPE_CANCEL_TASK, projectBean));
                    break;
                //重新测量，关闭项目，指派安装
                case 3:
                    list.add(new OperatorBean("重新测量", role, "1", ACTION_TYPE_RESTART_MEASURE, projectBean));
                    list.add(new OperatorBean("关闭项目", role, "0", ACTION_TYPE_CLOSE_PROJECT, projectBean));
                    list.add(new OperatorBean("指派安装", role, "4", ACTION_TYPE_TASK_TO_INSTALL, projectBean));
                    break;
                //撤回指派
                case 4:
                    list.add(new OperatorBean("撤回指派", role, "3", ACTION_TYPE_CANCEL_TASK, projectBean));
                    break;
                //重新测量，重新安装，项目验收
                case 5:
                    list.add(new OperatorBean("重新测量", role, "1", ACTION_TYPE_RESTART_MEASURE, projectBean));
                    list.add(new OperatorBean("重新安装", role, "3", ACTION_TYPE_RESTART_INSTALL, projectBean));
                    list.add(new OperatorBean("项目验收", role, "6", ACTION_TYPE_CHECK_PROJECT, projectBean));
                    break;
                //关闭项目
                case 6:
                    list.add(new OperatorBean("关闭项目", role, "0", ACTION_TYPE_CLOSE_PROJECT, projectBean));
                    break;
            }
            // Appended for every manager status, including unmatched ones, so a manager always
            // gets at least these four entries, each using its permission id as the code string.
            list.add(new OperatorBean("删除项目", role, "23", ACTION_TYPE_DELETE_PROJECT, projectBean));
            list.add(new OperatorBean("查看人员", role, "25", ACTION_TYPE_CHECK_PEOPLE, projectBean));
            list.add(new OperatorBean("添加人员", role, "22", ACTION_TYPE_ADD_PEOPLE, projectBean));
            list.add(new OperatorBean("删除人员", role, "21", ACTION_TYPE_DELETE_PEOPLE, projectBean));
        }
        return list;
    }

    /**
     * 由项目的进展操作字段获取项目状态（1~4）
     */
    public static int getStatus(String evolutionStatusBean) {
        int status;
        // Groups are tested top to bottom and the first containing match wins, so a text holding
        // "创建" anywhere yields 1 even if it also names a later transition. Example: "待安装=>安装完成"
        // matches nothing in the first two groups and yields 3.
        if (evolutionStatusBean.contains("创建")
                || evolutionStatusBean.contains("移交")
                || evolutionStatusBean.contains("待指派测量=>待测量")
                || evolutionStatusBean.contains("待测量=>待测量")
                || evolutionStatusBean.contains("待测量=>待指派测量")
                || evolutionStatusBean.contains("待指派安装=>待指派测量")
                || evolutionStatusBean.contains("安装完成=>待指派测量")) {
            status = 1;
        } else if (evolutionStatusBean.contains("待测量=>待指派安装")
                || evolutionStatusBean.contains("待指派安装=>待安装")
                || evolutionStatusBean.contains("待安装=>待安装")
                || evolutionStatusBean.contains("待安装=>待指派安装")
                || evolutionStatusBean.contains("安装完成=>待指派安装")) {
            status = 2;
        } else if (evolutionStatusBean.contains("待安装=>安装完成")) {
            status = 3;
        } else if (evolutionStatusBean.contains("安装完成=>项目验收")
                || evolutionStatusBean.contains("项目验收=>关闭")) {
            status = 4;
        } else {
            // Text matching no group falls back to 1, the same as the first group; a null argument
            // throws at the first contains call.
            status = 1;
        }

        return status;
    }
}
