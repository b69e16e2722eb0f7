/*
 * Handles taps on child views in a list of OperatorBean entries. Each entry's action type string
 * is mapped to a screen change, a confirmation dialog or a direct REST call against the entry's
 * project. onItemChildClick first closes the hosting AlertDialog, stores the tapped entry's
 * ProjectBean in mBean and then dispatches; dialogs are cached in fields and created on first use
 * with this object as their listener. Every dialog callback funnels into operator, which picks an
 * endpoint and HTTP verb from the stage id and reads the project id from mBean, so a click must
 * set mBean before any callback fires. Successful responses refresh the delegate or post
 * MessageEvent notices on the default EventBus, and unsuccessful ones show the server message as a
 * toast.
 */
package com.pelviren.measure_master.clicklistener;

import android.app.AlertDialog;
import android.text.TextUtils;
import android.view.View;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.SimpleClickListener;
import com.pelviren.measure_master.delegate.LatteDelegate;
import com.pelviren.measure_master.delegate.TaskToDelegate;
import com.pelviren.measure_master.model.MessageEvent;
import com.pelviren.measure_master.model.OperatorBean;
import com.pelviren.measure_master.model.ProjectBean;
import com.pelviren.measure_master.net.RestClient;
import com.pelviren.measure_master.net.callback.IFilterSuccess;
import com.pelviren.measure_master.net.callback.ResponseEntity;
import com.pelviren.measure_master.net.callback.SimpleError;
import com.pelviren.measure_master.net.callback.SimpleFailure;
import com.pelviren.measure_master.ui.dialog.AddMultipleParicipantDialog;
import com.pelviren.measure_master.ui.dialog.BackTaskDialog;
import com.pelviren.measure_master.ui.dialog.CancelTaskDialog;
import com.pelviren.measure_master.ui.dialog.CheckParicipantDialog;
import com.pelviren.measure_master.ui.dialog.CloseProjectDialog;
import com.pelviren.measure_master.ui.dialog.DeleteMultiplePeopleDialog;
import com.pelviren.measure_master.ui.dialog.DeleteProjectDialog;
import com.pelviren.measure_master.ui.dialog.ReStartProjectDialog;
import com.pelviren.measure_master.ui.dialog.TaskToDialog;
import com.pelviren.measure_master.ui.dialog.TextDialog;
import com.pelviren.measure_master.ui.dialog.TransferInstallToDialog;
import com.pelviren.measure_master.ui.dialog.TransferMeasureToDialog;
import com.pelviren.measure_master.ui.dialog.TransferToDialog;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.WeakHashMap;

import org.greenrobot.eventbus.EventBus;

/**
 * It implements the action-listener interface of each dialog it opens that reports back, so those
 * callbacks arrive on this same object and share mBean.
 */
public class OperatorItemListener extends SimpleClickListener implements TaskToDialog.OnActionListener,
        TransferToDialog.OnActionListener, AddMultipleParicipantDialog.OnActionListener,
        CloseProjectDialog.OnActionListener , DeleteMultiplePeopleDialog.OnActionListener,
DeleteProjectDialog.OnActionListener,ReStartProjectDialog.OnActionListener, CancelTaskDialog.OnActionListener,
        BackTaskDialog.OnActionListener,TransferMeasureToDialog.OnActionListener,TransferInstallToDialog.OnActionListener{
    /**
     * Host screen: it supplies the Context for dialogs and loaders, starts new TaskToDelegate
     * screens and gets onSupportVisible after several successful requests.
     */
    private final LatteDelegate DELEGATE;
    /**
     * Popup that holds the list; it is closed at the start of each child click.
     */
    private final AlertDialog DIALOG;
    private TaskToDialog taskToDialog;
    /**
     * Project of the entry tapped last; operator reads it to build every project URL, and
     * showAppointToDialog and the *_OTHER cases pass it to the new screen.
     */
    private ProjectBean mBean;
    private TransferToDialog transferToDialog;
    private AddMultipleParicipantDialog addParicipantDialog;
    private CheckParicipantDialog checkParicipantDialog;
    private DeleteMultiplePeopleDialog deletePeopleDialog;
    private DeleteProjectDialog deleteProjectDialog;
    private CloseProjectDialog closeProjectDialog;
    private ReStartProjectDialog reStartProjectDialog;
    private TextDialog textDialog;
    private CancelTaskDialog cancelTaskDialog;
    private BackTaskDialog backTaskDialog;
    private TransferInstallToDialog transferInstallToDialog;
    private TransferMeasureToDialog transferMeasureToDialog;
    /**
     * Factory that returns the base type, so callers can hand it straight to a list that takes a
     * SimpleClickListener.
     */
    public static SimpleClickListener create(LatteDelegate delegate, AlertDialog dialog) {
        return new OperatorItemListener(delegate, dialog);
    }

    public OperatorItemListener(LatteDelegate delegate, AlertDialog dialog) {

        DELEGATE = delegate;
        DIALOG = dialog;
    }

    /**
     * Only child-view clicks do anything here; plain and long clicks are empty overrides further
     * down.
     */
    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // Dismissing before the switch keeps the list popup from staying on top of the dialog or
        // screen that the action opens.
        if (DIALOG.isShowing()) {
            DIALOG.dismiss();
        }
        // The adapter's data must hold OperatorBean items, or this cast throws ClassCastException.
        OperatorBean bean = (OperatorBean) adapter.getData().get(position);
        mBean = bean.getProjectBean();
        String typeId = bean.getNextStageId();
        // type and operatorId stay empty strings when the entry carries no inner bean, so the
        // screen-start paths get "" rather than null.
        String type = "";
        String operatorId = "";
        if(bean.getBean()!=null){
            type = bean.getBean().getType();
            operatorId = bean.getBean().getId();
        }
        String actionType = bean.getActionType();
        // A switch on a String throws NullPointerException if getActionType returns null; unknown
        // strings fall to default and do nothing.
        switch (actionType){
            case "ACTION_DESIGN":
            case "ACTION_MEASURE":
            case "ACTION_INSTALL":
                // The three first-time assignments open TaskToDelegate with the fixed type id "1"
                // and ignore the entry's next stage id.
                showAppointToDialog("1",type,operatorId);
                break;
            case "ACTION_RE_MEASURE":
            case "ACTION_RE_DESIGN":
            case "ACTION_RE_INSTALL":
                // Repeat assignments use the fixed id "2" instead.
                showAppointToDialog("2",type,operatorId);
                break;
            case "ACTION_TYPE_TASK_TO_MEASURE":
            case "ACTION_TYPE_TASK_TO_INSTALL":
                // The task-to cases pass the entry's own next stage id through.
                showAppointToDialog(typeId,type,operatorId);
                break;
            case "ACTION_CHECK":
                // A fresh TextDialog is made each time; confirming calls operator with stage "6"
                // and no worker, time or flag, so the generic stage PATCH goes out with stage_id
                // alone.
                textDialog = TextDialog.create();
                textDialog.setOnActionListener(new TextDialog.OnActionListener() {
                    @Override
                    public void sure() {
                        operator("6",null,null,null);
                    }

                    @Override
                    public void cancel() {

                    }
                });
                textDialog.showDialog(DELEGATE.getContext(),"确认验收","确定要验收吗？","取消","确定");
                break;
            case "ACTION_TYPE_CONVERT_PROJECT":
                showConvertProjectDialog(typeId);
                break;
            case "ACTION_TYPE_CLOSE_PROJECT":

                showCloseProjectDialg(typeId);
                break;
            // These five actions need no input and go straight to a stage PATCH with the entry's
            // next stage id.
            case "ACTION_TYPE_RESTART_INSTALL":
            case "ACTION_TYPE_FINISH_MEASURE":
            case "ACTION_TYPE_CHECK_PROJECT":
            case "ACTION_TYPE_FINISH_INSTALL":
            case "ACTION_TYPE_RESTART_MEASURE":
                operator(typeId,null,null,null);
                break;
            case "ACTION_TYPE_CONVERT_MEASURE":
                showTransferMeasureDialog(typeId,bean.getProjectBean());
                break;
            case "ACTION_TYPE_CONVERT_INSTALL":
                showTransferInstallDialog(typeId,bean.getProjectBean());
                break;
            case "ACTION_TYPE_CHECK_PEOPLE":
                showCheckParticipantDialog(bean.getProjectBean());
                break;
            case "ACTION_TYPE_ADD_PEOPLE":
                showAddParticipantDialog(bean.getProjectBean(),typeId);
                break;
            case "ACTION_TYPE_DELETE_PEOPLE":
                showDeletePeopleDialog(typeId,bean.getProjectBean());
                break;
            case "ACTION_TYPE_DELETE_PROJECT":
                showDeleteProjectDialog(typeId,bean.getProjectBean());
                break;
            case "ACTION_TYPE_RESTART_PROJECT":
                showReStartProjectDialog(typeId,bean.getProjectBean());
                break;
            case "ACTION_TYPE_CANCEL_TASK":
                showCancelTaskDialog(typeId,bean.getProjectBean());
                break;
            case "ACTION_TYPE_BACK_TASK":
                showBackTaskDialog(typeId);
                break;
            // The three *_OTHER cases start TaskToDelegate on the delegate itself with type id
            // "3", a fixed kind string and the operator id; unlike showAppointToDialog they never
            // check for a parent delegate.
            case "ACTION_INSTALL_OTHER":
                DELEGATE.getSupportDelegate().start(TaskToDelegate.newInstance("3",
                         mBean,"install",operatorId,""));
                break;
            case "ACTION_MEASURE_OTHER":
                DELEGATE.getSupportDelegate().start(TaskToDelegate.newInstance("3",
                        mBean,"measure",operatorId,""));
                break;
            case "ACTION_DESIGN_OTHER":
                DELEGATE.getSupportDelegate().start(TaskToDelegate.newInstance("3",
                        mBean,"design",operatorId,""));
                break;
            // Sends stage "1" through the generic PATCH path.
            case "ACTION_UNCHECK":
                operator("1",null,null,null);
                break;
            case "ACTION_RE":
                // Sets end_at to the literal string "delete" and PATCHes the operation record
                // named by the inner bean's id; this reads getBean without the null check made
                // above.
                WeakHashMap params = new WeakHashMap();
                params.put("end_at","delete");
                RestClient.builder()
                        .url("/api/account/project-operations/" + bean.getBean().getId())
                        .loader(DELEGATE.getContext())
                        .params(params)
                        .error(new SimpleError())
                        .failure(new SimpleFailure())
                        .filterSuccess(new IFilterSuccess() {
                            @Override
                            public void onSuccessResponse(ResponseEntity responseEntity) {
                                // On success only an UPDATE_HOME3 event is posted, with no toast
                                // and no delegate refresh.
                                if(responseEntity.isSuccessful()) {
                                    EventBus.getDefault().post(new MessageEvent("UPDATE_HOME3", null));
                                }else {
                                    ToastUtils.showLong(responseEntity.getMsg());
                                }
                            }
                        })
                        .build()
                        .patch();
                break;
            // The three *_SUCCESS cases differ only in the dialog texts; confirming stamps end_at
            // with the current time through showTextDialog.
            case "ACTION_DESIGN_SUCCESS":
                showTextDialog(bean,"确认完成设计","确定要完成设计吗？","取消","确定");
                break;
            case "ACTION_MEASURE_SUCCESS":
                showTextDialog(bean,"确认完成测量","确定要完成测量吗？","取消","确定");
                break;
            case "ACTION_INSTALL_SUCCESS":
                showTextDialog(bean,"确认完成安装","确定要完成安装吗？","取消","确定");
                break;
            default:
                break;
        }
    }

    /**
     * Shows a confirm dialog whose sure action PATCHes the entry's operation record (the inner
     * bean's id) with end_at set to the local time now, while cancel does nothing. typeH,
     * contentH, cancelH and sureH are the title, the body and the two button labels passed on to
     * showDialog.
     */
    private void showTextDialog(OperatorBean bean,String typeH,String contentH,String cancelH,String sureH) {
        textDialog = TextDialog.create();
        textDialog.setOnActionListener(new TextDialog.OnActionListener() {
            @Override
            public void sure() {
                WeakHashMap params = new WeakHashMap();
                // The pattern gives a zero-padded year-month-day, then 24-hour hours, minutes and
                // seconds, in the device's default time zone since none is set on the formatter.
                SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                Date curDate = new Date(System.currentTimeMillis());//获取当前时间
                String    str    =    formatter.format(curDate);
                params.put("end_at",str);
                RestClient.builder()
                        .url("/api/account/project-operations/" + bean.getBean().getId())
                        .loader(DELEGATE.getContext())
                        .params(params)
                        .error(new SimpleError())
                        .failure(new SimpleFailure())
                        .filterSuccess(new IFilterSuccess() {
                            @Override
                            public void onSuccessResponse(ResponseEntity responseEntity) {
                                // On success it posts UPDATE_HOME3 so listeners can reload, then
                                // toasts a fixed completion text.
                                if(responseEntity.isSuccessful()) {
                                    EventBus.getDefault().post(new MessageEvent("UPDATE_HOME3", null));
                                    ToastUtils.showLong("已完成");
                                }else {
                                    ToastUtils.showLong(responseEntity.getMsg());
                                }
                            }
                        })
                        .build()
                        .patch();
            }

            @Override
            public void cancel() {

            }
        });
        textDialog.showDialog(DELEGATE.getContext(),typeH,contentH,cancelH,sureH);
    }

    /**
     * Four-argument form for callers with no deadline; it passes null for deadlineTime, which the
     * generic branch then leaves out.
     */
    private void operator(String stageId,String workId,String orderTime,String is_communicate) {
        operator(stageId,workId,orderTime,null,is_communicate);
    }

    /**
     * Routes by stageId: "24", "22", "21" and "23" each hit a fixed project endpoint, and every
     * other id PATCHes the project's stage. workId is used as a manager id, a list of people ids
     * or a worker id depending on the branch. stageId must not be null, and a click must already
     * have set mBean.
     */
    private void operator(String stageId,String workId, String orderTime, String deadlineTime,String is_communicate) {
        // PATCHes the project with manager_id = workId; an empty workId returns silently with no
        // request and no toast.
        if(stageId.equals("24")){
            if(TextUtils.isEmpty(workId)) {
                return;
            }
            RestClient.builder()
                    .loader(DELEGATE.getContext())
                    .url("/api/account/projects/" + mBean.getId())
                    .params("manager_id",workId)
                    .error(new SimpleError())
                    .failure(new SimpleFailure())
                    .filterSuccess(new IFilterSuccess() {
                        @Override
                        public void onSuccessResponse(ResponseEntity responseEntity) {
                            if(responseEntity.isSuccessful()){
                                // After success the delegate is told it is visible again so it can
                                // reload, and PROJECTDETAIL_UPDATE is posted.
                                DELEGATE.onSupportVisible();
                                EventBus.getDefault().post(new MessageEvent("PROJECTDETAIL_UPDATE",null));
                            }else{
                                ToastUtils.showLong(responseEntity.getMsg());
                            }
                        }
                    })
                    .build()
                    .patch();
        }else if(stageId.equals("22")) {
            // Adding people: an empty selection toasts a prompt and sends nothing.
            if(TextUtils.isEmpty(workId)) {
                ToastUtils.showLong("你没有选择任何参与人");
                return;
            }
            // workId holds ids joined by ";", and keys are numbered from 1, so "5;9" gives
            // participant_ids[1]=5 and participant_ids[2]=9, kept in that order by the
            // LinkedHashMap. A trailing ";" adds no empty entry because split drops trailing empty
            // strings.
            String[] peopleIds = workId.split(";");
            LinkedHashMap paramsMap = new LinkedHashMap();
            for (int i = 0; i < peopleIds.length; i++) {
                paramsMap.put("participant_ids[" + (i + 1) + "]", peopleIds[i]);
            }
            RestClient.builder()
                    .loader(DELEGATE.getContext())
                    .url("api/account/projects/" + mBean.getId() + "/project-participants")
                    .params(paramsMap)
                    .error(new SimpleError())
                    .failure(new SimpleFailure())
                    .filterSuccess(new IFilterSuccess() {
                        @Override
                        public void onSuccessResponse(ResponseEntity responseEntity) {
                            if(responseEntity.isSuccessful()){
                                EventBus.getDefault().post(new MessageEvent("PROJECTDETAIL_JOIN",null));
                                ToastUtils.showLong("添加成功");
                            }else{
                                ToastUtils.showLong(responseEntity.getMsg());
                            }
                        }
                    })
                    .build()
                    .post();

        }else if(stageId.equals("21")) {
            // Removing people mirrors the add branch but uses project_participant_ids[n] keys and
            // a DELETE on the same participants URL.
            if(TextUtils.isEmpty(workId)) {
                ToastUtils.showLong("你没有选择任何参与人");
                return;
            }
            String[] peopleIds = workId.split(";");
            LinkedHashMap paramsMap = new LinkedHashMap();
            for (int i = 0; i < peopleIds.length; i++) {
                paramsMap.put("project_participant_ids[" + (i + 1) + "]", peopleIds[i]);
            }
            RestClient.builder()
                    .url("api/account/projects/" + mBean.getId() + "/project-participants")
                    .loader(DELEGATE.getContext())
                    .params(paramsMap)
                    .error(new SimpleError())
                    .failure(new SimpleFailure())
                    .filterSuccess(new IFilterSuccess() {
                        @Override
                        public void onSuccessResponse(ResponseEntity responseEntity) {
                            if(responseEntity.isSuccessful()){
                                DELEGATE.onSupportVisible();
                                ToastUtils.showLong("删除成功");
                            }else{
                                ToastUtils.showLong(responseEntity.getMsg());
                            }
                        }
                    })
                    .build()
                    .delete();

        }else if(stageId.equals("23")) {
            // Deletes the whole project with no parameters; the server message is toasted first,
            // whatever the outcome.
            RestClient.builder()
                    .url("/api/account/projects/" + mBean.getId())
                    .loader(DELEGATE.getContext())
                    .filterSuccess(new IFilterSuccess() {
                        @Override
                        public void onSuccessResponse(ResponseEntity responseEntity) {
                            ToastUtils.showLong(responseEntity.getMsg());
                            if(responseEntity.isSuccessful()){
                                DELEGATE.onSupportVisible();
                                EventBus.getDefault().post(new MessageEvent("PROJECTDETAIL_UPDATE",null));
                            }else{
                                ToastUtils.showLong(responseEntity.getMsg());
                            }
                        }
                    })
                    .error(new SimpleError())
                    .failure(new SimpleFailure())
                    .build()
                    .delete();

        }else {
            // Generic stage change: stage_id is always sent, and each optional value is added only
            // when non-empty, so both null and "" leave the key out.
            WeakHashMap params = new WeakHashMap();
            params.put("stage_id", stageId);
            if(!TextUtils.isEmpty(workId)) {
                params.put("worker_id", workId);
            }
            if(!TextUtils.isEmpty(orderTime)) {
                params.put("work_at", orderTime);
            }
            if(!TextUtils.isEmpty(deadlineTime)) {
                params.put("work_end_at", deadlineTime);
            }
            if(!TextUtils.isEmpty(is_communicate)) {
                params.put("is_communicate", is_communicate);
            }
            RestClient.builder()
                    .url("api/account/projects/" + mBean.getId() + "/stage")
                    .loader(DELEGATE.getContext())
                    .params(params)
                    .error(new SimpleError())
                    .failure(new SimpleFailure())
                    .filterSuccess(new IFilterSuccess() {
                        @Override
                        public void onSuccessResponse(ResponseEntity responseEntity) {
                            if(responseEntity.isSuccessful()){
                                DELEGATE.onSupportVisible();
                                EventBus.getDefault().post(new MessageEvent("PROJECTDETAIL_UPDATE",null));
                            }else{
                                ToastUtils.showLong(responseEntity.getMsg());
                            }
                        }
                    })
                    .build()
                    .patch();
        }
    }

    /**
     * The dialog callbacks below forward straight to operator; the typeId each dialog reports
     * becomes the stage id that chooses the branch.
     */
    @Override
    public void addParticipant(String typeId, String workId, String orderTime,String is_communicate) {
        operator(typeId, workId, orderTime, is_communicate);
    }

    @Override
    public void backTask(String typeId, String studioId, String orderTime,String is_communicate) {
        operator(typeId, studioId, orderTime, is_communicate);
    }

    @Override
    public void cancelTask(String typeId, String idString, String orderTime,String is_communicate) {
        operator(typeId, idString, orderTime, is_communicate);
    }

    @Override
    public void closeProject(String typeId, String idString, String orderTime,String is_communicate) {
        operator(typeId, idString, orderTime, is_communicate);
    }

    /**
     * Here the third argument, idString, lands in the orderTime slot, so in the generic branch it
     * would be sent as work_at.
     */
    @Override
    public void deletePeople(String typeId, String peopleId, String idString,String is_communicate) {
        operator(typeId, peopleId, idString, is_communicate);
    }


    @Override
    public void deleteProject(String typeId, String workId, String orderTime,String is_communicate) {
        operator(typeId, workId, orderTime, is_communicate);
    }

    @Override
    public void reStart(String typeId, String workId, String orderTime,String is_communicate) {
        operator(typeId, workId, orderTime, is_communicate);
    }

    /**
     * Only taskTo, taskInstallTo and taskMeasureTo can pass a deadline, which becomes work_end_at
     * in the generic branch.
     */
    @Override
    public void taskTo(String typeId, String workId, String orderTime, String deadlineTime,String is_communicate) {
        operator(typeId, workId, orderTime, deadlineTime, is_communicate);
    }

    /**
     * An empty deadline routes to the four-argument form, which passes null; the five-argument
     * form would also drop an empty deadline, so both paths send the same parameters.
     */
    @Override
    public void taskInstallTo(String typeId, String workId, String orderTime, String deadlineTime, String is_communicate) {
        if(TextUtils.isEmpty(deadlineTime)){
            operator(typeId, workId, orderTime, is_communicate);
        }else {
            operator(typeId, workId, orderTime, deadlineTime, is_communicate);
        }
    }

    @Override
    public void taskMeasureTo(String typeId, String workId, String orderTime, String deadlineTime, String is_communicate) {
        if(TextUtils.isEmpty(deadlineTime)){
            operator(typeId, workId, orderTime, is_communicate);
        }else {
            operator(typeId, workId, orderTime, deadlineTime, is_communicate);
        }
    }

    @Override
    public void transferTo(String typeId, String workId, String orderTime,String is_communicate) {
        operator(typeId, workId, orderTime, is_communicate);
    }

    /**
     * Long clicks and whole-item clicks are left as no-ops; only onItemChildClick reacts.
     */
    @Override
    public void onItemLongClick(BaseQuickAdapter adapter, View view, int position) {

    }

    @Override
    public void onItemChildLongClick(BaseQuickAdapter adapter, View view, int position) {

    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

    }


    /**
     * When the delegate is nested in a parent, TaskToDelegate is started from the parent's support
     * delegate so it opens at the parent's level; otherwise the delegate starts it itself. The
     * last argument is always an empty string.
     */
    private void showAppointToDialog(String typeId,String type,String operatorId) {
        if(DELEGATE.getParentDelegate() == null) {
            DELEGATE.getSupportDelegate().start(TaskToDelegate.newInstance(typeId, mBean, type, operatorId,""));
        }else {
            DELEGATE.getParentDelegate().getSupportDelegate().start(TaskToDelegate.newInstance(typeId, mBean, type, operatorId,""));
        }
    }

    /**
     * The dialog is built once with the typeId of the first call; later calls only show it again
     * and pass it no new typeId or project.
     */
    private void showCloseProjectDialg(String typeId) {
        if(closeProjectDialog == null) {
            closeProjectDialog = CloseProjectDialog.create(typeId);
            closeProjectDialog.setOnActionListener(this);
        }
        closeProjectDialog.showDialog(DELEGATE.getContext());
    }

    /**
     * Cancel and back dialogs are cached too, but unlike most others they get the current stage id
     * (and, for cancel, the project) each time they are reused.
     */
    private void showCancelTaskDialog(String typeId, ProjectBean bean) {
        if(cancelTaskDialog == null) {
            cancelTaskDialog = CancelTaskDialog.create(typeId,bean);
            cancelTaskDialog.setOnActionListener(this);
        }else {
            cancelTaskDialog.setCurrentStageId(typeId);
            cancelTaskDialog.setProjectBean(bean);
        }
        cancelTaskDialog.showDialog(DELEGATE.getContext());
    }

    /**
     * Restart and delete-project dialogs keep the typeId and bean from their first creation.
     */
    private void showReStartProjectDialog(String typeId, ProjectBean bean) {
        if(reStartProjectDialog == null) {
            reStartProjectDialog = ReStartProjectDialog.create(typeId,bean);
            reStartProjectDialog.setOnActionListener(this);
        }
        reStartProjectDialog.showDialog(DELEGATE.getContext());
    }

    private void showDeleteProjectDialog(String typeId, ProjectBean bean) {
        if(deleteProjectDialog == null) {
            deleteProjectDialog = DeleteProjectDialog.create(typeId,bean);
            deleteProjectDialog.setOnActionListener(this);
        }
        deleteProjectDialog.showDialog(DELEGATE.getContext());
    }

    /**
     * The project id is fixed at construction, while setProjectBean runs on every call, so the
     * dialog gets the current bean before each show.
     */
    private void showDeletePeopleDialog(String typeId,ProjectBean bean) {
        if(deletePeopleDialog == null) {
            deletePeopleDialog = new DeleteMultiplePeopleDialog(DELEGATE,typeId,bean.getId());
            deletePeopleDialog.setOnActionListener(this);
        }
        deletePeopleDialog.setProjectBean(bean);
        deletePeopleDialog.show();
    }

    /**
     * The install and measure transfer dialogs keep their first typeId but get the current project
     * before each show.
     */
    private void showTransferInstallDialog(String typeId,ProjectBean bean) {
        if(transferInstallToDialog == null) {
            transferInstallToDialog = new TransferInstallToDialog(DELEGATE,typeId);
            transferInstallToDialog.setOnActionListener(this);
        }
        transferInstallToDialog.setProjectBean(bean);
        transferInstallToDialog.show();
    }

    private void showBackTaskDialog(String typeId) {
        if(backTaskDialog == null) {
            backTaskDialog = BackTaskDialog.create(typeId);
            backTaskDialog.setOnActionListener(this);
        }else {
            backTaskDialog.setCurrentStageId(typeId);
        }
        backTaskDialog.showDialog(DELEGATE.getContext());
    }

    private void showTransferMeasureDialog(String typeId,ProjectBean bean) {
        if(transferMeasureToDialog == null) {
            transferMeasureToDialog = new TransferMeasureToDialog(DELEGATE,typeId);
            transferMeasureToDialog.setOnActionListener(this);
        }
        transferMeasureToDialog.setProjectBean(bean);
        transferMeasureToDialog.show();
    }

    /**
     * The stage id is handed over through setProjectBean on every show, not at construction.
     */
    private void showAddParticipantDialog(ProjectBean bean,String typeId) {
        if(addParicipantDialog == null) {
            addParicipantDialog = new AddMultipleParicipantDialog(DELEGATE);
            addParicipantDialog.setOnActionListener(this);
        }
        addParicipantDialog.setProjectBean(bean,typeId);
        addParicipantDialog.show();
    }

    /**
     * No listener is set, so this dialog only displays the project's people and reports nothing
     * back here.
     */
    private void showCheckParticipantDialog(ProjectBean bean) {
        if(checkParicipantDialog == null) {
            checkParicipantDialog = new CheckParicipantDialog(DELEGATE);
        }
        checkParicipantDialog.setProjectBean(bean);
        checkParicipantDialog.show();
    }

    /**
     * The typeId is fixed when the dialog is first built, and no project bean is passed to it
     * here.
     */
    private void showConvertProjectDialog(String typeId) {

        if(transferToDialog == null) {
            transferToDialog = new TransferToDialog(DELEGATE,typeId);
            transferToDialog.setOnActionListener(this);
        }
        transferToDialog.show();
    }
}
