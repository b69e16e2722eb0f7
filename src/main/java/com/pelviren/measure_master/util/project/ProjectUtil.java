/*
 * Turns a project's per-stage work records (measure, design, install) into what the screens show:
 * an overdue label, the action buttons the given user may press, a fixed-slot list of timeline
 * strings, and two checks on whether a user may act. Every method is static and reads only the
 * beans passed in, the current clock, or the account returned by AccountManager.getCurrentUser();
 * apart from getDesign, none reads the logged-in account itself. Each method matches stages by the
 * exact type strings "measure", "design" and "install", so a record with any other type is
 * ignored. No state is kept between calls, so they can be called in any order.
 */
package com.pelviren.measure_master.util.project;

import android.text.TextUtils;

import com.pelviren.measure_master.app.AccountManager;
import com.pelviren.measure_master.delegate.designate.bean.TaskToBean;
import com.pelviren.measure_master.model.Account;
import com.pelviren.measure_master.model.OperatorBean;
import com.pelviren.measure_master.model.ProjectBean;
import com.pelviren.measure_master.model.ProjectOperatorBean;
import com.pelviren.measure_master.util.string.DateUtil;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

import org.joda.time.DateTime;

/**
 * Stateless helper; callers pass in the project or its ProjectOperatorBean list and get back
 * freshly built strings or lists.
 */
public class ProjectUtil {
    //超期
    public static String getchaoqi(List<ProjectOperatorBean> mBeans){
        // Taken once, so every stage deadline in the loop is compared against the same instant.
        DateTime dateTime = new DateTime();
        String celiang="";
        String sheji="";
        String anzhuang="";
        String chaoqi ="";
        // Each stage only sets its flag and never clears it, so a stage counts as overdue if any
        // one of its records is past its end time, whatever the record order.
        for (ProjectOperatorBean mbean:mBeans){
            // A record with an empty work_end_at has no deadline and can never be overdue; the
            // work end time is used here, not end_at, so a stage is flagged even when end_at is
            // set.
            if (mbean.getType().equals("measure") && !TextUtils.isEmpty(mbean.getWork_end_at())){
                // The deadline string is parsed by DateUtil.getEndAt; the strict greater-than
                // means a deadline equal to now to the millisecond is not yet overdue.
                DateTime measure = DateUtil.getEndAt(mbean.getWork_end_at());
                if (dateTime.getMillis()>measure.getMillis()){
                    celiang="测量";
                }
            }
            if (mbean.getType().equals("design") && !TextUtils.isEmpty(mbean.getWork_end_at())){
                DateTime sjtijiao = DateUtil.getEndAt(mbean.getWork_end_at());
                if (dateTime.getMillis()>sjtijiao.getMillis()){
                    sheji="设计";
                }
            }
            if (mbean.getType().equals("install") && !TextUtils.isEmpty(mbean.getWork_end_at())){
                DateTime installtime = DateUtil.getEndAt(mbean.getWork_end_at());
                if (dateTime.getMillis()>installtime.getMillis()){
                    anzhuang="安装";
                }
            }
        }
        // The nested checks cover all eight combinations of the three flags, always naming stages
        // in the order measure, design, install. For example, overdue measure and install with
        // design on time gives "测量，安装超期".
        if (!TextUtils.isEmpty(celiang)){
            if (!TextUtils.isEmpty(sheji)){
                if (!TextUtils.isEmpty(anzhuang)){
                    chaoqi="测量，设计，安装超期";
                }else {
                    chaoqi="测量，设计超期";
                }
            }else {
                if (!TextUtils.isEmpty(anzhuang)){
                    chaoqi="测量，安装超期";
                }else {
                    chaoqi="测量超期";
                }
            }
        }else {
            if (!TextUtils.isEmpty(sheji)){
                if (!TextUtils.isEmpty(anzhuang)){
                    chaoqi="设计，安装超期";
                }else {
                    chaoqi="设计超期";
                }
            }else {
                if (!TextUtils.isEmpty(anzhuang)){
                    chaoqi="安装超期";
                }

            }
        }

        // Empty when no stage is overdue, including for an empty list.
        return chaoqi;
    }

    //当前按钮
    public static List<OperatorBean> getoperatorList(ProjectBean projectBean,String userid){
        List<OperatorBean> operatorBeens = new ArrayList<>();
        // The same manager list is used for every record to decide whether the user gets the
        // "manager" buttons.
        List<String> manager_persons = projectBean.getManager_persons();
        for (ProjectOperatorBean mOperatorBean:projectBean.getProjectOperatorBean()){
            // With no manager list the loop stops at its first record, so the result is always
            // empty, even for the assigned worker.
            if (manager_persons == null || manager_persons.size() == 0) {
                break;
            }
            // An empty worker_id means nobody is assigned yet, and only a manager then gets the
            // assign button.
            String worker_id = mOperatorBean.getWorker_id();
            //测量
            if (mOperatorBean.getType().equals("measure")) {
                //派工无人
                if (TextUtils.isEmpty(worker_id)) {
                    if (manager_persons.contains(userid)) {
                        OperatorBean operatorBean = new OperatorBean("指派测量", "manager", "2", "ACTION_MEASURE", mOperatorBean, projectBean);
                        operatorBeens.add(operatorBean);
                    }
                } else {
                    // The user is the assigned worker. A worker who is also a manager gets
                    // reassign plus complete, but no hand-over or redo button.
                    if (worker_id.equals(userid)) {
                        //管理者，执行者同一人
                        if (manager_persons.contains(userid)) {
                            OperatorBean operatorBean1 = new OperatorBean("重新指派测量", "manager", "2", "ACTION_RE_MEASURE", mOperatorBean, projectBean);
                            operatorBeens.add(operatorBean1);
                            // An empty end_at means the stage is unfinished, so "complete" is
                            // offered only then.
                            if (TextUtils.isEmpty(mOperatorBean.getEnd_at())) {
                                operatorBean1 = new OperatorBean("完成测量", "worker", "7", "ACTION_MEASURE_SUCCESS", mOperatorBean, projectBean);
                                operatorBeens.add(operatorBean1);
                            }
                        } else {
                            //普通执行者登录
                            if (TextUtils.isEmpty(mOperatorBean.getEnd_at())) {
                                OperatorBean operatorBean = new OperatorBean("完成测量", "worker", "7", "ACTION_MEASURE_SUCCESS", mOperatorBean, projectBean);
                                operatorBeens.add(operatorBean);
                                operatorBean = new OperatorBean("转派测量", "worker", "7", "ACTION_MEASURE_OTHER", mOperatorBean, projectBean);
                                operatorBeens.add(operatorBean);
                            } else {
                                OperatorBean operatorBean = new OperatorBean("重新测量", "worker", "7", "ACTION_RE", mOperatorBean, projectBean);
                                operatorBeens.add(operatorBean);
                            }

                        }

                    } else {
                        //登录的不是执行者case
                        if (manager_persons.contains(userid)) {
                            OperatorBean operatorBean = new OperatorBean("重新指派测量", "manager", "2", "ACTION_RE_MEASURE", mOperatorBean, projectBean);
                            operatorBeens.add(operatorBean);
                        }
                    }
                }
            }
            //安装
            if (mOperatorBean.getType().equals("install")) {
                //派工无人
                if (TextUtils.isEmpty(worker_id)) {
                    if (manager_persons.contains(userid)) {
                        OperatorBean operatorBean = new OperatorBean("指派安装", "manager", "4", "ACTION_INSTALL", mOperatorBean, projectBean);
                        operatorBeens.add(operatorBean);
                    }
                } else {
                    if (worker_id.equals(userid)) {
                        // Reassign is always added before complete, so buttons keep that order in
                        // the returned list.
                        if (manager_persons.contains(userid)) {//当前登录人，既是管理者，又是执行者
                            //重新派工安装
                            OperatorBean operatorBean = new OperatorBean("重新指派安装", "manager", "4", "ACTION_RE_INSTALL", mOperatorBean, projectBean);
                            operatorBeens.add(operatorBean);

                            if (TextUtils.isEmpty(mOperatorBean.getEnd_at())) {
                                //完成安装
                                operatorBean = new OperatorBean("完成安装", "worker", "7", "ACTION_INSTALL_SUCCESS", mOperatorBean, projectBean);
                                operatorBeens.add(operatorBean);
                            }
                            if (!TextUtils.isEmpty(mOperatorBean.getEnd_at())) {
                                projectBean.getStage_id();
                            }
                        } else {
                            // As with measure, a plain worker sees complete and hand over while
                            // the install is open, and redo once it has an end time.
                            if (TextUtils.isEmpty(mOperatorBean.getEnd_at())) {
                                //完成安装
                                OperatorBean operatorBean = new OperatorBean("完成安装", "worker", "7", "ACTION_INSTALL_SUCCESS", mOperatorBean, projectBean);
                                operatorBeens.add(operatorBean);

                                //转派安装
                                operatorBean = new OperatorBean("转派安装", "worker", "7", "ACTION_INSTALL_OTHER", mOperatorBean, projectBean);
                                operatorBeens.add(operatorBean);
                            } else {
                                OperatorBean operatorBean = new OperatorBean("重新安装", "worker", "7", "ACTION_RE", mOperatorBean, projectBean);
                                operatorBeens.add(operatorBean);
                            }
                        }
                    } else {
                        // A manager who is not the worker gets only the reassign button, whether
                        // or not the install is finished.
                        if (manager_persons.contains(userid)) {
                            OperatorBean operatorBean = new OperatorBean("重新指派安装", "manager", "4", "ACTION_RE_INSTALL", mOperatorBean, projectBean);
                            operatorBeens.add(operatorBean);

                            if (!TextUtils.isEmpty(mOperatorBean.getEnd_at())) {
                                projectBean.getStage_id();
                            }
                        }
                    }
                }
            }

            //设计
            if (mOperatorBean.getType().equals("design")) {
                //派工无人
                if (TextUtils.isEmpty(worker_id)) {
                    if (manager_persons.contains(userid)) {
                        OperatorBean operatorBean = new OperatorBean("指派设计", "manager", "4", "ACTION_DESIGN", mOperatorBean, projectBean);
                        operatorBeens.add(operatorBean);
                    }
                } else {
                    // For a design worker who is also a manager, complete is offered only while
                    // end_at is empty.
                    if (worker_id.equals(userid)) {
                        if (manager_persons.contains(userid)) {//当前登录人，既是管理者，又是执行者
                            OperatorBean operatorBean = new OperatorBean("重新指派设计", "manager", "2", "ACTION_RE_DESIGN", mOperatorBean, projectBean);
                            operatorBeens.add(operatorBean);
                            if (TextUtils.isEmpty(mOperatorBean.getEnd_at())) {
                                operatorBean = new OperatorBean("完成设计", "worker", "7", "ACTION_DESIGN_SUCCESS", mOperatorBean, projectBean);
                                operatorBeens.add(operatorBean);
                            }
                        } else {
                            //普通执行者登录

                            if (TextUtils.isEmpty(mOperatorBean.getEnd_at())) {
                                OperatorBean operatorBean = new OperatorBean("完成设计", "worker", "7", "ACTION_DESIGN_SUCCESS", mOperatorBean, projectBean);
                                operatorBeens.add(operatorBean);
                                //转派设计
                                operatorBean = new OperatorBean("转派设计", "worker", "7", "ACTION_DESIGN_OTHER", mOperatorBean, projectBean);
                                operatorBeens.add(operatorBean);
                            } else {
                                //重新设计
                                OperatorBean operatorBean = new OperatorBean("重新设计", "worker", "7", "ACTION_RE", mOperatorBean, projectBean);
                                operatorBeens.add(operatorBean);
                            }
                        }

                    } else {
                        //管理者登录

                        if (manager_persons.contains(userid)) {
                            OperatorBean operatorBean = new OperatorBean("重新指派设计", "manager", "2", "ACTION_RE_DESIGN", mOperatorBean, projectBean);
                            operatorBeens.add(operatorBean);
                        }
                    }
                }
            }

        }
        // Buttons appear grouped by record in the project's record order, and within each stage's
        // branch in the order they were added.
        return operatorBeens;
    }

    //时间线内容
    public static  List<String> getSource(List<ProjectOperatorBean> mBeans){
        // Callers read the result by fixed index: 0–2 status labels, 3–6 end times, 7–9 start
        // times, 10–12 worker names in install, design, measure order, 13–15 dispatch status and
        // 16–18 account names in measure, design, install order.
        List<String> sources=new ArrayList<>();
        sources.add(0,"");//测量
        sources.add(1,"");//设计
        sources.add(2,"");//安装
        //完成时间
        sources.add(3,"");//测量
        sources.add(4,"");//设计
        sources.add(5,"");//安装
        sources.add(6,"");//体制
        //开始时间
        sources.add(7,"");//测量
        sources.add(8,"");//设计
        sources.add(9,"");//安装
        //安装人名字
        sources.add(10,"");
        //设计人名字
        sources.add(11,"");
        //测量人名字
        sources.add(12,"");
        //测量派工状态
        sources.add(13,"");
        //设计派工状态
        sources.add(14,"");
        //安装派工状态
        sources.add(15,"");
        //测量交底人
        sources.add(16,"");
        //设计交底人
        sources.add(17,"");
        //安装交底人
        sources.add(18,"");

        // Every value starts empty, so a stage with no record leaves all of its slots as empty
        // strings.
        String measure="";//测量
        String sheji="";//设计
        String anzhuang="";//安装
        String measure_Time_Start="";//测量开始时间
        String sheji_Time_Start="";//设计开始时间
        String anzhuang_Time_Start="";//安装开始时间
        String measure_Time_end="";//测量完成时间
        String sheji_Time_end="";//设计完成时间
        String anzhuang_Time_end="";//安装完成时间


        String anzhuang_name="";//安装人名字
        String sheji_name="";//设计人名字
        String measure_name="";//测量人名字

        String measure_out="";//测量派工状态
        String sheji_out="";//设计派工状态
        String anzhuang_out="";//安装派工状态

        String measure_jiaodi_name="";//测量交底人名字
        String sheji_jiaodi_name="";//设计交底人名字
        String anzhuang_jiaodi_name="";//安装交底人名字
        DateTime dateTime = new DateTime();
        // Each record overwrites the values for its type, so when a type appears more than once,
        // the later record wins.
        for (ProjectOperatorBean mbean:mBeans){
            // The account name is stored whether or not the stage has started or ended.
            Account account = mbean.getAccount();
            if (mbean.getType().equals("measure")){
                if (account!=null){
                    measure_jiaodi_name=account.getName();//测量交底人
                }
                // String.valueOf turns the dispatch status into text; if the getter returns a null
                // object it is stored as "null".
                measure_out=String.valueOf(mbean.getDispatch_status());
                // A set end_at takes precedence, so a finished stage records its end time and
                // completed label, and its start time is left unchanged.
                if (!TextUtils.isEmpty(mbean.getEnd_at())){//测量完成时间
                    measure_Time_end=mbean.getEnd_at();
                    if (mbean.getWorker()!=null){
                        measure_name=mbean.getWorker().getName();
                    }
                    measure="完成测量";
                }else if (!TextUtils.isEmpty(mbean.getWork_at())){//测量开始时间
                    SimpleDateFormat mSDF = new SimpleDateFormat("yyyy.MM.dd HH:mm:ss");
                    SimpleDateFormat mSDF1 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                    try {
                        measure_Time_Start = mSDF.format(mSDF1.parse(mbean.getWork_at())).substring(0, mbean.getWork_at().lastIndexOf(":"));
                    } catch (ParseException e2) {
                        e2.printStackTrace();
                    }
                    if (mbean.getWorker()!=null){
                        measure_name=mbean.getWorker().getName();
                    }
                    // A record with neither end_at nor work_at leaves this label untouched, so it
                    // stays empty unless an earlier record set it.
                    measure="待测量";

                }
            }

            // Design records go through the same steps as measure, with their own variables.
            if (mbean.getType().equals("design")){
                if (account!=null){
                    sheji_jiaodi_name=account.getName();
                }
                sheji_out=String.valueOf(mbean.getDispatch_status());
                if (!TextUtils.isEmpty(mbean.getEnd_at())){
                    sheji_Time_end=mbean.getEnd_at();
                    if (mbean.getWorker()!=null){
                        sheji_name=mbean.getWorker().getName();
                    }
                    sheji="完成设计";
                }else if (!TextUtils.isEmpty(mbean.getWork_at())){
                    SimpleDateFormat mSDF = new SimpleDateFormat("yyyy.MM.dd HH:mm:ss");
                    SimpleDateFormat mSDF1 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                    try {
                        sheji_Time_Start = mSDF.format(mSDF1.parse(mbean.getWork_at())).substring(0, mbean.getWork_at().lastIndexOf(":"));
                    } catch (ParseException e2) {
                        e2.printStackTrace();
                    }
                    if (mbean.getWorker()!=null){
                        sheji_name=mbean.getWorker().getName();
                    }
                    sheji="待设计";

                }
            }

            // Install records go through the same steps; both branches set the same completed
            // label, and only the worker name depends on a worker being present.
            if (mbean.getType().equals("install")){
                if (account!=null){
                    anzhuang_jiaodi_name=account.getName();
                }
                anzhuang_out=String.valueOf(mbean.getDispatch_status());
                if (!TextUtils.isEmpty(mbean.getEnd_at())){
                    anzhuang_Time_end=mbean.getEnd_at();
                    if (mbean.getWorker()!=null){
                        anzhuang_name=mbean.getWorker().getName();
                        anzhuang="完成安装";
                    }else {
                        anzhuang="完成安装";
                    }
                }else if (!TextUtils.isEmpty(mbean.getWork_at())){
                    SimpleDateFormat mSDF = new SimpleDateFormat("yyyy.MM.dd HH:mm:ss");
                    SimpleDateFormat mSDF1 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                    try {
                        anzhuang_Time_Start = mSDF.format(mSDF1.parse(mbean.getWork_at())).substring(0, mbean.getWork_at().lastIndexOf(":"));
                    } catch (ParseException e2) {
                        e2.printStackTrace();
                    }
                    if (mbean.getWorker()!=null){
                            anzhuang_name=mbean.getWorker().getName();
                    }
                    anzhuang="待安装";

                }
            }

        }
        // The slots are filled only after the loop, so each slot holds the final result over all
        // records.
        sources.set(0,measure);
        sources.set(1,sheji);
        sources.set(2,anzhuang);
        sources.set(3,measure_Time_end);
        sources.set(4,sheji_Time_end);
        sources.set(5,anzhuang_Time_end);
        // Slot 6 is always returned empty.
        sources.set(6,"");//体制完成时间
        sources.set(7,measure_Time_Start);
        sources.set(8,sheji_Time_Start);
        sources.set(9,anzhuang_Time_Start);
        sources.set(10,anzhuang_name);
        sources.set(11,sheji_name);
        sources.set(12,measure_name);
        sources.set(13,measure_out);
        sources.set(14,sheji_out);
        sources.set(15,anzhuang_out);
        sources.set(16,measure_jiaodi_name);
        sources.set(17,sheji_jiaodi_name);
        sources.set(18,anzhuang_jiaodi_name);

        return sources;
    }

    /**
     * Managers pass at once; the check reads the current user from AccountManager, not from a
     * parameter.
     */
    public static boolean getDesign(ProjectBean mBean) {
        if (mBean.getManager_persons() != null && mBean.getManager_persons().contains(AccountManager.getCurrentUser().getId())) {
            return true;
        }
        // Otherwise the user passes only if they are the assigned worker of at least one design
        // record. An empty worker_id is skipped, so an unassigned design record never matches.
        for (ProjectOperatorBean mOperatorBean : mBean.getProjectOperatorBean()) {
            if (mOperatorBean.getType().equals("design")) {
                if (!TextUtils.isEmpty(mOperatorBean.getWorker_id())) {
                    if (mOperatorBean.getWorker_id().equals(AccountManager.getCurrentUser().getId())) {
                        return true;
                    }
                }
            }
        }
        // Also reached when the project has no design records.
        return false;
    }


    /**
     * 入口类型 : 执行者和操作者
     */
    public static String getOperatorType(ProjectBean mBean, String userId) {
        // Stays empty unless every check below passes.
        String response = "";
        // Only the first dispatch entry is examined; any later entries are ignored.
        List<TaskToBean> webWorkerOperator = mBean.getProject_dispatch_status();
        if (webWorkerOperator != null && webWorkerOperator.size() > 0) {
            if (webWorkerOperator.get(0) != null && webWorkerOperator.get(0).getWorker() != null) {
                // The user must be that entry's worker; worker ids are compared as exact strings.
                if (webWorkerOperator.get(0).getWorker().getId().equals(userId)) {
                    String mInstall = webWorkerOperator.get(0).getProgress_number();
                    // The accepted codes have a first digit of 1 to 4, a middle 0 and a last digit
                    // of 1, 2, 4 or 5, so codes ending in 3, such as "103", return empty.
                    if (mInstall.equals("101") || mInstall.equals("102") ||  mInstall.equals("104") || mInstall.equals("105")
                            ||mInstall.equals("201") || mInstall.equals("202") ||  mInstall.equals("204") || mInstall.equals("205")
                            || mInstall.equals("301") || mInstall.equals("302") || mInstall.equals("304") || mInstall.equals("305")
                            || mInstall.equals("401") || mInstall.equals("402") || mInstall.equals("404") || mInstall.equals("405")) {
                        response = "执行者";
                    } else {
                        response = "";
                    }
                } else {
                    response = "";
                }
            } else {
                response = "";
            }
        }
        // Returns "执行者" only for a matching worker with an accepted code; an empty or null list
        // gives the empty string.
        return response;
    }

}
