/*
 * Builds the action menus shown for a dispatched task, and the text that describes its current
 * dispatch step, all keyed on a progress-code string. getTasktoList and getAfterSaleList read that
 * code from a TaskToBean. They compare the signed-in user from AccountManager with the manager id
 * list and with the bean's worker, department manager and account id, and return TaskToListBean
 * entries that each carry a label, a progress code and a drawable. getTaskState maps a code to a
 * stage label, and getTaskContent joins that label with worker, department or dispatcher names
 * into a title. Nothing is stored between calls, so the methods can be called in any order.
 */
package com.pelviren.measure_master.util;

import android.content.Context;
import android.text.TextUtils;

import com.pelviren.measure_master.R;
import com.pelviren.measure_master.app.AccountManager;
import com.pelviren.measure_master.app.UserProfile;
import com.pelviren.measure_master.delegate.designate.bean.TaskToBean;
import com.pelviren.measure_master.delegate.designate.bean.TaskToListBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Stateless helpers; every method is static and works only on its arguments and on the current
 * user from AccountManager.
 */
public class TaskToUtil {


    /**
     * Only the first element of mTaskToList is read. Its progress code picks exactly one branch of
     * the if/else chain below, and its worker, department and account id decide which entries the
     * current user receives. Once the user and manager-list checks pass, the returned list always
     * ends with the 派单记录 entry, whichever branch ran.
     */
    public static List<TaskToListBean> getTasktoList(Context context, List<TaskToBean> mTaskToList, List<String> mManagerList) {
        TaskToBean bean = null;
        List<TaskToListBean> toTasks = new ArrayList<>();

        // Default used when mTaskToList is null or empty, so such a call falls into the first
        // branch and a manager sees the 指派测量 and 跳过测量 entries.
        String progress_number = "0";
        if (mTaskToList != null && mTaskToList.size() > 0) {
            bean = mTaskToList.get(0);
            progress_number = bean.getProgress_number();
            bean.getDispatcher();

        }

        // When there is no signed-in user, or no manager ids, the method returns an empty list
        // before any branch, so even the trailing 派单记录 entry is left out.
        UserProfile user = AccountManager.getCurrentUser();
        if (user == null || mManagerList == null || mManagerList.size() < 1) {
            return toTasks;
        }

        // Codes 0, 100 and 109 give a manager two entries. For example, code "100" with the user's
        // id in mManagerList yields [指派测量, 跳过测量, 派单记录]; a user who is not in mManagerList gets
        // only [派单记录].
        if (progress_number.equals("0") || progress_number.equals("100") || progress_number.equals("109")) {
            if (mManagerList.contains(user.getId())) {
                TaskToListBean bean1 = new TaskToListBean();
                bean1.setName("指派测量");
                bean1.setProgressNum(progress_number);
                bean1.setResourceId(R.drawable.iv_task_to_mission);
                toTasks.add(bean1);

                TaskToListBean bean2 = new TaskToListBean();
                bean2.setName("跳过测量");
                bean2.setProgressNum(progress_number);
                bean2.setResourceId(R.drawable.iv_task_to_jump);
                toTasks.add(bean2);
            }
        } else if (progress_number.equals("101") || progress_number.equals("102") || progress_number.equals("104") || progress_number.equals("105")
                || progress_number.equals("201") || progress_number.equals("202") || progress_number.equals("204") || progress_number.equals("205")
                || progress_number.equals("301") || progress_number.equals("302") || progress_number.equals("304") || progress_number.equals("305")
                || progress_number.equals("401") || progress_number.equals("402") || progress_number.equals("404") || progress_number.equals("405")
                ) {

            // For the x01, x02, x04 and x05 codes of the 1xx to 4xx ranges, the to-do entry goes
            // only to the first bean's worker. The id is compared with the current user fetched
            // again from AccountManager, and the detail flag is left at the bean's default.
            if (bean != null && bean.getWorker() != null && bean.getWorker().getId().equals(AccountManager.getCurrentUser().getId())) {

                TaskToListBean bean1 = new TaskToListBean();
                bean1.setName("待办任务");
                bean1.setProgressNum(progress_number);
                bean1.setResourceId(R.drawable.iv_task_to_dealwith);
                toTasks.add(bean1);
            }
            // The cancel entry needs two things at once: the user is in mManagerList and the
            // user's id equals the bean's account_id. Being a manager alone is not enough. It is
            // marked with a detail flag of false.
            if (mManagerList.contains(user.getId()) && user.getId().equals(bean.getAccount_id())) {
                TaskToListBean bean2 = new TaskToListBean();
                bean2.setName("取消派单");
                bean2.setDetail(false);
                bean2.setProgressNum(progress_number);
                bean2.setResourceId(R.drawable.iv_task_to_cancel);
                toTasks.add(bean2);
            }
        } else if (progress_number.equals("103") || progress_number.equals("106") || progress_number.equals("108")
                || progress_number.equals("203") || progress_number.equals("206") || progress_number.equals("208")
                || progress_number.equals("403") || progress_number.equals("406") || progress_number.equals("408")
                || progress_number.equals("303") || progress_number.equals("306") || progress_number.equals("308")) {
            // For the x03, x06 and x08 codes, the to-do entry goes to the bean's department
            // manager instead of a worker. An empty manager_id is rejected by TextUtils.isEmpty
            // before equals runs. This entry sets the detail flag to true and uses the mission
            // icon rather than the dealwith icon.
            if (bean != null && bean.getDepartment() != null &&
                    !TextUtils.isEmpty(bean.getDepartment().getManager_id()) &&
                    bean.getDepartment().getManager_id().equals(AccountManager.getCurrentUser().getId())) {

                TaskToListBean bean1 = new TaskToListBean();
                bean1.setName("待办任务");
                bean1.setDetail(true);
                bean1.setProgressNum(progress_number);
                bean1.setResourceId(R.drawable.iv_task_to_mission);

                toTasks.add(bean1);
            }

            // Same cancel rule as the worker branch: the user must be a listed manager and also
            // the bean's account_id.
            if (mManagerList.contains(user.getId()) && user.getId().equals(bean.getAccount_id())) {
                TaskToListBean bean2 = new TaskToListBean();
                bean2.setName("取消派单");
                bean2.setDetail(false);
                bean2.setProgressNum(progress_number);
                bean2.setResourceId(R.drawable.iv_task_to_cancel);
                toTasks.add(bean2);
            }

        } else if (progress_number.equals("110") || progress_number.equals("200") || progress_number.equals("209")
                || progress_number.equals("120")) {
            // Codes 110, 200, 209 and 120 give a manager three entries in this order: 指派设计, 回退至测量,
            // 跳过设计.
            if (mManagerList.contains(user.getId())) {
                TaskToListBean bean1 = new TaskToListBean();
                bean1.setName("指派设计");
                bean1.setProgressNum(progress_number);
                bean1.setResourceId(R.drawable.iv_task_to_mission);
                toTasks.add(bean1);

                TaskToListBean bean2 = new TaskToListBean();
                bean2.setName("回退至测量");
                bean2.setProgressNum(progress_number);
                bean2.setResourceId(R.drawable.iv_task_to_back_measure);
                toTasks.add(bean2);

                TaskToListBean bean3 = new TaskToListBean();
                bean3.setName("跳过设计");
                bean3.setProgressNum(progress_number);
                bean3.setResourceId(R.drawable.iv_task_to_jump);
                toTasks.add(bean3);
            }

        } else if (progress_number.equals("210") || progress_number.equals("220") || progress_number.equals("400")
                || progress_number.equals("409")) {
            // Codes 210, 220, 400 and 409 give a manager three entries in this order: 指派送货, 回退至设计,
            // 跳过送货.
            if (mManagerList.contains(user.getId())) {
                TaskToListBean bean1 = new TaskToListBean();
                bean1.setName("指派送货");
                bean1.setProgressNum(progress_number);
                bean1.setResourceId(R.drawable.iv_task_to_mission);
                toTasks.add(bean1);

                TaskToListBean bean2 = new TaskToListBean();
                bean2.setName("回退至设计");
                bean2.setProgressNum(progress_number);
                bean2.setResourceId(R.drawable.iv_task_to_back_measure);
                toTasks.add(bean2);

                TaskToListBean bean3 = new TaskToListBean();
                bean3.setName("跳过送货");
                bean3.setProgressNum(progress_number);
                bean3.setResourceId(R.drawable.iv_task_to_jump);
                toTasks.add(bean3);
            }
        } else if (progress_number.equals("410") || progress_number.equals("300") || progress_number.equals("309")
                || progress_number.equals("420")) {
            // Codes 410, 300, 309 and 420 give a manager 指派安装 and 回退至送货, with no skip entry,
            // unlike the two branches above.
            if (mManagerList.contains(user.getId())) {
                TaskToListBean bean1 = new TaskToListBean();
                bean1.setName("指派安装");
                bean1.setProgressNum(progress_number);
                bean1.setResourceId(R.drawable.iv_task_to_mission);
                toTasks.add(bean1);

                TaskToListBean bean2 = new TaskToListBean();
                bean2.setName("回退至送货");
                bean2.setProgressNum(progress_number);
                bean2.setResourceId(R.drawable.iv_task_to_back_measure);
                toTasks.add(bean2);
            }
        } else if (progress_number.equals("310")) {
            // Code 310 gives a manager a single 回退至安装 entry.
            if (mManagerList.contains(user.getId())) {
                TaskToListBean bean1 = new TaskToListBean();
                bean1.setName("回退至安装");
                bean1.setProgressNum(progress_number);
                bean1.setResourceId(R.drawable.iv_task_to_back_measure);
                toTasks.add(bean1);
            }
        }
        // Appended after every branch, including for a code that matches no branch, so an unknown
        // code yields just this one entry. Its progress code is "-1" rather than the task's code,
        // which sets it apart from the action entries.
        TaskToListBean bean1 = new TaskToListBean();
        bean1.setName("派单记录");
        bean1.setProgressNum("-1");
        bean1.setResourceId(R.drawable.iv_task_to_reword);
        toTasks.add(bean1);
        return toTasks;
    }





    /**
     * Same pattern as getTasktoList, applied to the 5xx codes of a single bean. A null taskToBean
     * defaults to "500", so a manager then gets the 售后派单 entry. Codes outside 500, 501, 502, 509
     * and 510 get only the 派单记录 entry, and an empty list comes back when there is no user or no
     * manager ids.
     */
    public static List<TaskToListBean> getAfterSaleList(Context mContext, List<String> mManagerList,
                                                        TaskToBean taskToBean) {

        List<TaskToListBean> toTasks = new ArrayList<>();

        UserProfile user = AccountManager.getCurrentUser();
        String progress_number = "500";
        if (taskToBean != null) {
            progress_number = taskToBean.getProgress_number();

        }
        if (user == null || mManagerList == null || mManagerList.size() < 1) {
            return toTasks;
        }

        // Codes 500, 510 and 509 give a listed manager one 售后派单 entry with the detail flag set to
        // true.
        if (progress_number.equals("500") || progress_number.equals("510") || progress_number.equals("509")) {
            if (mManagerList.contains(user.getId())) {
                TaskToListBean bean1 = new TaskToListBean();
                bean1.setName("售后派单");
                bean1.setDetail(true);
                bean1.setProgressNum(progress_number);
                bean1.setResourceId(R.drawable.iv_task_to_mission);
                toTasks.add(bean1);
            }

        } else if (progress_number.equals("501") || progress_number.equals("502")) {
            // Codes 501 and 502 follow the worker to-do and owner-cancel rules of getTasktoList:
            // the worker gets 待办任务, and a listed manager whose id equals the account_id gets 取消派单.
            if (taskToBean != null && taskToBean.getWorker() != null && taskToBean.getWorker().getId().equals(AccountManager.getCurrentUser().getId())) {

                TaskToListBean bean1 = new TaskToListBean();
                bean1.setName("待办任务");
                bean1.setProgressNum(progress_number);
                bean1.setResourceId(R.drawable.iv_task_to_dealwith);
                toTasks.add(bean1);
            }
            if (mManagerList.contains(user.getId()) && user.getId().equals(taskToBean.getAccount_id())) {
                TaskToListBean bean2 = new TaskToListBean();
                bean2.setName("取消派单");
                bean2.setDetail(false);
                bean2.setProgressNum(progress_number);
                bean2.setResourceId(R.drawable.iv_task_to_cancel);
                toTasks.add(bean2);
            }
        }

        // Appended whatever the code, with progress code "-1", matching the last entry of
        // getTasktoList.
        TaskToListBean bean1 = new TaskToListBean();
        bean1.setName("派单记录");
        bean1.setProgressNum("-1");
        bean1.setResourceId(R.drawable.iv_task_to_reword);
        toTasks.add(bean1);
        return toTasks;
    }


    /**
     * Maps a code to a stage label by exact string matching: 0 and 100 to 110 give 测量, 200 to 210
     * give 设计, 300 to 310 give 安装, 400 to 410 give 送货, and 500 to 510 give 售后. Any code not
     * listed, such as "107", gives "". progress_number must not be null, because equals is called
     * on it.
     */
    public static String getTaskState(String progress_number) {
        String state = "";

        if (progress_number.equals("0") || progress_number.equals("100") || progress_number.equals("101")
                || progress_number.equals("102") || progress_number.equals("103") || progress_number.equals("104")
                || progress_number.equals("105") || progress_number.equals("106") || progress_number.equals("109")
                || progress_number.equals("108") || progress_number.equals("110")) {
            state = "测量";
        } else if (progress_number.equals("201") || progress_number.equals("202") || progress_number.equals("203")
                || progress_number.equals("204") || progress_number.equals("205") || progress_number.equals("206")
                || progress_number.equals("200") || progress_number.equals("210") || progress_number.equals("209")
                || progress_number.equals("208")) {
            state = "设计";
        } else if (progress_number.equals("301") || progress_number.equals("302") || progress_number.equals("303")
                || progress_number.equals("304") || progress_number.equals("305") || progress_number.equals("306")
                || progress_number.equals("300") || progress_number.equals("310") || progress_number.equals("309")
                || progress_number.equals("308")) {
            state = "安装";
        } else if (progress_number.equals("401") || progress_number.equals("402") || progress_number.equals("403")
                || progress_number.equals("404") || progress_number.equals("405") || progress_number.equals("406")
                || progress_number.equals("400") || progress_number.equals("410") || progress_number.equals("409")
                || progress_number.equals("408")) {
            state = "送货";
        } else if (progress_number.equals("220") || progress_number.equals("120") || progress_number.equals("420")) {
            // Codes 120, 220 and 420 are listed on purpose to give "". getTaskContent builds their
            // titles from the dispatcher's name and a fixed suffix instead of this label.
            state = "";
        } else if (progress_number.equals("500") || progress_number.equals("501") || progress_number.equals("502")
                || progress_number.equals("510") || progress_number.equals("509")) {
            state = "售后";
        }

        return state;

    }

    /**
     * Returns "" unless the bean has a dispatcher, and also for any code or missing name that no
     * branch covers. Otherwise it fills a string-resource format with a name and the getTaskState
     * label; for example, code "201" with worker name W gives format(task_to_detail_title, W,
     * "设计"). bean must not be null.
     */
    public static String getTaskContent(Context context, TaskToBean bean) {
        String progress_number = bean.getProgress_number();
        String state = getTaskState(progress_number);
        String title = "";
        if (bean.getDispatcher() != null) {
            // Codes 100, 200, 300 and 400 produce "取消" followed by the stage label, for example
            // "300" gives "取消安装".
            if (progress_number.equals("100") || progress_number.equals("200") || progress_number.equals("300")
                    || progress_number.equals("400")) {
                title = "取消" + state;
            } else if (progress_number.equals("101") || progress_number.equals("102") || progress_number.equals("104")
                    || progress_number.equals("105") || progress_number.equals("201") || progress_number.equals("202")
                    || progress_number.equals("204") || progress_number.equals("205") || progress_number.equals("301")
                    || progress_number.equals("302") || progress_number.equals("304") || progress_number.equals("305")
                    || progress_number.equals("401") || progress_number.equals("402") || progress_number.equals("404")
                    || progress_number.equals("405")) {
                if (bean.getWorker() != null) {
                    title = String.format(context.getString(R.string.task_to_detail_title), bean.getWorker().getName(), state);
                }

            } else if (progress_number.equals("103") || progress_number.equals("203") || progress_number.equals("303")
                    || progress_number.equals("403")) {
                if (bean.getDepartment() != null) {
                    title = String.format(context.getString(R.string.task_to_detail_title), bean.getDepartment().getName(), state);
                }

            } else if (progress_number.equals("110") || progress_number.equals("210") || progress_number.equals("310")
                    || progress_number.equals("410")) {
                if (bean.getWorker() != null) {
                    title = String.format(context.getString(R.string.task_to_detail_title_success), bean.getWorker().getName(), state);
                }

            } else if (progress_number.equals("220")) {
                // For the three codes that getTaskState maps to "", the title is the dispatcher's
                // name plus a fixed 跳过 phrase rather than a formatted label.
                title = bean.getDispatcher().getName() + "跳过设计";
            } else if (progress_number.equals("120")) {
                title = bean.getDispatcher().getName() + "跳过测量";
            } else if (progress_number.equals("420")) {
                title = bean.getDispatcher().getName() + "跳过送货";

            } else if (progress_number.equals("109") || progress_number.equals("209") || progress_number.equals("309")
                    || progress_number.equals("409")) {
                // For codes 109, 209, 309 and 409, the department name takes priority and the
                // worker name is used only when there is no department.
                if (bean.getDepartment() != null) {
                    title = String.format(context.getString(R.string.task_to_detail_title_back), bean.getDepartment().getName(), state);
                } else if (bean.getWorker() != null) {
                    title = String.format(context.getString(R.string.task_to_detail_title_back), bean.getWorker().getName(), state);
                }
            } else if (progress_number.equals("108") || progress_number.equals("208") || progress_number.equals("308")
                    || progress_number.equals("408")) {
                if (bean.getWorker() != null) {
                    title = String.format(context.getString(R.string.task_to_detail_title_back), bean.getWorker().getName(), state);
                }

            } else if (progress_number.equals("106") || progress_number.equals("206") || progress_number.equals("306")
                    || progress_number.equals("406")) {
                // For codes 106, 206, 306 and 406, only the department name is used; without a
                // department the title stays "".
                if (bean.getDepartment() != null) {
                    title = String.format(context.getString(R.string.task_to_detail_title_cancel), bean.getDepartment().getName(), state);
                }

            }
        }

        return title;

    }
}
