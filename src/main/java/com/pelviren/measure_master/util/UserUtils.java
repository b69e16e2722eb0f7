/*
 * Works out which role string a user id holds on a project: USER_TYPE_MANAGER,
 * USER_TYPE_PARTICIPANT, or one of four USER_TYPE_WORKER_ strings. getType first checks the
 * project's manager_persons list, then, if the project has no dispatch status, its manager_id.
 * Otherwise the first dispatch-status entry decides: whether the user is that entry's worker or
 * its department's manager, together with its progress code, picks the role. Ids are logged along
 * the way.
 */
package com.pelviren.measure_master.util;

import android.text.TextUtils;
import android.util.Log;

import com.pelviren.measure_master.delegate.designate.bean.TaskToBean;
import com.pelviren.measure_master.model.ProjectBean;

import java.util.List;

public class UserUtils {


    /**
     * mBean must be non-null in practice: a null bean skips the manager_persons loop but then
     * reaches mBean.getManager_id(). Only the first element of project_dispatch_status is ever
     * consulted.
     */
    public static String getType(ProjectBean mBean, String currentId) {
        // Starts as the manager value so that each early return of userType below gives
        // USER_TYPE_MANAGER.
        String userType = "USER_TYPE_MANAGER";


        boolean isManager = false;
        // Any match in manager_persons returns manager at once, whatever the dispatch status says.
        if (mBean != null && mBean.getManager_persons() != null && mBean.getManager_persons().size() != 0) {
            for (int i = 0; i < mBean.getManager_persons().size(); i++) {
                Log.e("managerId:", "managerId:(" + i + ")" + mBean.getManager_persons().get(i));
                if (mBean.getManager_persons().get(i).equals(currentId)) {
                    isManager = true;
                    break;
                }
            }
        }
        if (isManager) {
            //如果是管理员
            return userType;
        }


        String manager_id = mBean.getManager_id();
        Log.e("managerId:", "managerId:" + manager_id);
        Log.e("userId:", "managerId:" + currentId);

        List<String> mManagerList = mBean.getManager_persons();
        // With no dispatch status, the user is a manager only by manager_id or list membership;
        // otherwise the user is a participant.
        if (mBean.getProject_dispatch_status() == null || mBean.getProject_dispatch_status().size() <= 0) {

            if (!TextUtils.isEmpty(manager_id) && manager_id.equals(currentId)) {
                return userType;
            }

            if (mManagerList != null && mManagerList.contains(currentId)) {
                return userType;
            }

            userType = "USER_TYPE_PARTICIPANT";
            return userType;
        }
        String progress_number = mBean.getProject_dispatch_status().get(0).getProgress_number();


        // As the first entry's worker, codes x01, x02, x04 and x05 give the worker role for that
        // code's hundreds range, unless manager_id is the user. For example, code "202" with a
        // different manager_id gives USER_TYPE_WORKER_DESIGN.
        if (mBean.getProject_dispatch_status().get(0).getWorker() != null &&
                mBean.getProject_dispatch_status().get(0).getWorker().getId().equals(currentId)) {
            //如果是工人
            if (progress_number.equals("101") || progress_number.equals("102") || progress_number.equals("104")
                    || progress_number.equals("105")) {
                if (!TextUtils.isEmpty(manager_id) && manager_id.equals(currentId))
                    return userType;
                else
                    userType = "USER_TYPE_WORKER_MEASURE";

            } else if (progress_number.equals("201") || progress_number.equals("202") || progress_number.equals("204")
                    || progress_number.equals("205")) {
                if (!TextUtils.isEmpty(manager_id) && manager_id.equals(currentId))
                    return userType;
                else
                    userType = "USER_TYPE_WORKER_DESIGN";
            } else if (progress_number.equals("401") || progress_number.equals("402") || progress_number.equals("404")
                    || progress_number.equals("405")) {
                if (!TextUtils.isEmpty(manager_id) && manager_id.equals(currentId))
                    return userType;
                else
                    userType = "USER_TYPE_WORKER_GOODS";
            } else if (progress_number.equals("301") || progress_number.equals("302") || progress_number.equals("304")
                    || progress_number.equals("305")) {
                if (!TextUtils.isEmpty(manager_id) && manager_id.equals(currentId))
                    return userType;
                else
                    userType = "USER_TYPE_WORKER_INSTALL";
            } else if (progress_number.equals("0") || progress_number.equals("100") || progress_number.equals("109")) {


                if (!TextUtils.isEmpty(manager_id) && manager_id.equals(currentId)) {
                    return userType;
                }

                if (mManagerList != null && mManagerList.contains(currentId)) {
                    return userType;
                }

                userType = "USER_TYPE_PARTICIPANT";
            } else {

                // For a worker on any other code, manager status counts only for the listed codes.
                // For example, a manager-id match on "103" still ends as USER_TYPE_PARTICIPANT.
                if ((!TextUtils.isEmpty(manager_id) && manager_id.equals(currentId)) || (mManagerList != null && mManagerList.contains(currentId))) {
                    if (progress_number.equals("308") || progress_number.equals("408") || progress_number.equals("209")
                            || progress_number.equals("208") || progress_number.equals("200") || progress_number.equals("108")
                            || progress_number.equals("110") || progress_number.equals("210") || progress_number.equals("220")
                            || progress_number.equals("400") || progress_number.equals("409") || progress_number.equals("410")
                            || progress_number.equals("420") || progress_number.equals("300") || progress_number.equals("309")
                            || progress_number.equals("310") || progress_number.equals("501") || progress_number.equals("502")
                            || progress_number.equals("510") || progress_number.equals("120")) {
                        return "USER_TYPE_MANAGER";
                    }

                }

                userType = "USER_TYPE_PARTICIPANT";
            }

        } else if (mBean.getProject_dispatch_status().get(0).getDepartment() != null &&
                mBean.getProject_dispatch_status().get(0).getDepartment().getManager_id().equals(currentId)
                && mManagerList != null && mManagerList.contains(currentId)) {
            //如果是部门管理者
            if (progress_number.equals("103") || progress_number.equals("106") || progress_number.equals("203")
                    || progress_number.equals("206") || progress_number.equals("303") || progress_number.equals("306")
                    || progress_number.equals("403") || progress_number.equals("108") || progress_number.equals("208")
                    || progress_number.equals("308") || progress_number.equals("408") || progress_number.equals("406")) {

                // A department manager who is also in the manager list is a manager for the x03,
                // x06 and x08 codes and for 406. Codes 0, 100 and 109 fall back to the manager-id
                // and list checks, and every other code gives participant.
                userType = "USER_TYPE_MANAGER";
            } else if (progress_number.equals("0") || progress_number.equals("100") || progress_number.equals("109")) {

                if (!TextUtils.isEmpty(manager_id) && manager_id.equals(currentId)) {
                    return "USER_TYPE_MANAGER";
                }

                if (mManagerList != null && mManagerList.contains(currentId)) {
                    return "USER_TYPE_MANAGER";
                }

                userType = "USER_TYPE_PARTICIPANT";
            } else {
                userType = "USER_TYPE_PARTICIPANT";
            }

        } else {

            // When the user is neither the worker nor a qualifying department manager, a
            // manager_id or list match alone makes them a manager for any code.
            if ((!TextUtils.isEmpty(manager_id) && manager_id.equals(currentId)) || (mManagerList != null && mManagerList.contains(currentId))) {
                return "USER_TYPE_MANAGER";

            }

            userType = "USER_TYPE_PARTICIPANT";
        }


        return userType;

    }

}
