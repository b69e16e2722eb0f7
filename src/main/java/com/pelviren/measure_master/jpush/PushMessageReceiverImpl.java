/*
 * Reacts to a tap on a vivo push notification by reading the message content as JSON and routing
 * on its "type" field. Most branches post EventBus MessageEvents such as "UPDATE_HOME3",
 * "UPDATE_PROJECT_MANAGER" or "UPDATE_LINK" so that screens already open can refresh themselves.
 * These events go out only when the topmost activity's simple name matches, and some also need a
 * particular bottom tab to be selected. The large group of task types also starts AudioService
 * with a sound chosen per type and the operation text, then posts "READ_ALL_MESSAGE_TIP".
 * Project-related types stop early when no user is logged in.
 */
package com.pelviren.measure_master.jpush;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SPUtils;
import com.pelviren.measure_master.R;
import com.pelviren.measure_master.activity.FriendRequestListActivity;
import com.pelviren.measure_master.activity.MainActivity;
import com.pelviren.measure_master.app.AccountManager;
import com.pelviren.measure_master.app.ActivityManager;
import com.pelviren.measure_master.delegate.LatteDelegate;
import com.pelviren.measure_master.delegate.bottom.EcBottomDelegate;
import com.pelviren.measure_master.model.JPushMessageTaskBean;
import com.pelviren.measure_master.model.MessageEvent;
import com.vivo.push.model.UPSNotificationMessage;
import com.vivo.push.sdk.OpenClientPushMessageReceiver;

import org.greenrobot.eventbus.EventBus;

/**
 * 用于接收Push消息。
 */
public class PushMessageReceiverImpl extends OpenClientPushMessageReceiver {

    /**
     * 通知被点击时调用。
     *
     * @param context 应用上下文
     * @param message 消息对象
     */
    @Override
    public void onNotificationMessageClicked(Context context, UPSNotificationMessage message) {
        // The SDK's default click handling runs first, before the app's own routing below.
        super.onNotificationMessageClicked(context, message);
        // Any exception in the body is caught below and ignored, so the click handling just stops.
        // Examples are content that is not JSON, a missing top activity or a failed cast.
        try {
            // 当点击通知弹框的时候
            Activity topActivity = ActivityManager.getInstance().getTopActivity();
            // Later checks use substring matches on this simple name, so any activity whose name
            // contains "MainActivity" passes those checks.
            String localClassName = topActivity.getClass().getSimpleName();
            String extra = message.getContent();
            // A missing "type" key gives null, which the isEmpty check below treats like an empty
            // string, so nothing happens.
            String type = JSON.parseObject(extra).getString("type");
            LogUtils.i("extra ", extra);
            if (!TextUtils.isEmpty(type)) {


                // Types not listed in any case fall out of the switch with no action.
                switch (type) {
                    case "cave_note_alert":
                        // The home refresh is posted whatever screen is on top.
                        EventBus.getDefault().post(new MessageEvent("UPDATE_HOME3", null));
                        break;
                    case "project_participant":
                        JPushMessageTaskBean taskBeanx = JSON.parseObject(extra, JPushMessageTaskBean.class);
                        // With no logged-in user the method returns without posting anything.
                        if (AccountManager.getCurrentUser() == null)
                            return;
                        if (taskBeanx != null) {
                            if (localClassName.contains("MainActivity")) {
                                // The stage id travels as the event payload, so the subscriber can
                                // tell which stage's list to reload.
                                int fromWhere = taskBeanx.getProject_stage_id();
                                LatteDelegate topStackDelegate = (LatteDelegate) ((MainActivity) topActivity).getTopFragment();
                                if (topStackDelegate instanceof EcBottomDelegate) {
                                    int pindex = ((EcBottomDelegate) topStackDelegate).getCurrentDelegateIndex();
                                    // The event is posted only while bottom tab index 1 is
                                    // showing.
                                    if (pindex == 1) {
                                        EventBus.getDefault().post(new MessageEvent("UPDATE_PROJECT_MANAGER", fromWhere));
                                    }
                                }
                            }
                        }
                        break;
                    case "project_delete":
                        JPushMessageTaskBean taskBeanxProjectDelete = JSON.parseObject(extra, JPushMessageTaskBean.class);
                        if (AccountManager.getCurrentUser() == null)
                            return;
                        if (taskBeanxProjectDelete != null) {
                            //我的工作人员id
                            String wid = taskBeanxProjectDelete.getProject_worker_id();
                            if (localClassName.contains("MainActivity")) {
                                // Stage id decides below whether the work page needs reloading.
                                int fromWhere = taskBeanxProjectDelete.getProject_stage_id();
                                LatteDelegate topStackDelegate = (LatteDelegate) ((MainActivity) topActivity).getTopFragment();
                                if (topStackDelegate instanceof EcBottomDelegate) {
                                    int pindex = ((EcBottomDelegate) topStackDelegate).getCurrentDelegateIndex();
                                    //当前是工作页面，
                                    if (pindex == 0) {
                                        //根据project_stage_id 来刷新工作页面
                                        if (fromWhere >= 1 && fromWhere <= 5) {
                                            EventBus.getDefault().post(new MessageEvent("UPDATE_HOME3", null));
                                        }
                                    } else if (pindex == 1) {
                                        EventBus.getDefault().post(new MessageEvent("UPDATE_PROJECT_MANAGER", fromWhere));
                                    }
                                }
                            }
                        }

                        break;
                    // Task and account types share one handler: refresh home, play a sound and
                    // mark messages as read.
                    case "project_stage":
                    case "project_add_participant":
                    case "project_change_manager":
                    case "project_completion_acceptance":
                    case "close_project":
                    case "delete_project":
                    case "project_delete_participant":
                    case "reopen_project":
                    case "project_add_expenditure":
                    case "urge_project":
                    case "account_upgrade":
                    case "account_about_expire":
                    case "account_expired":
                    case "reply_suggestion":
                    case "add_friend":
                    case "project_set_surveyor":
                    case "project_change_surveyor":
                    case "project_completion_survey":
                    case "measure_about_expire":
                    case "measure_expired":
                    case "project_set_designer":
                    case "project_change_designer":
                    case "project_completion_design":
                    case "design_about_expire":
                    case "design_expired":
                    case "project_set_picker":
                    case "project_change_picker":
                    case "project_completion_pick":
                    case "pick_up_good_order_about_expire":
                    case "pick_up_good_order_expired":
                    case "project_set_installer":
                    case "project_change_installer":
                    case "project_completion_install":
                    case "install_about_expire":
                    case "install_expired":
                    case "after_sale_set_service":
                    case "after_sale_change_service":
                    case "after_sale_complete":
                    case "after_sale_about_expire":
                    case "after_sale_expired":
                    case "project_reset_surveyor":
                    case "project_reset_designer":
                    case "project_reset_picker":
                    case "project_reset_installer":
                    case "after_sale_reset_service":
                        JPushMessageTaskBean taskBean = JSON.parseObject(extra, JPushMessageTaskBean.class);
                        if (AccountManager.getCurrentUser() == null)
                            return;
                        //项目状态
                        int stageId = taskBean.getProject_stage_id();
                        //我的工作人员id
                        String ww = taskBean.getProject_worker_id();
                        if (taskBean != null) {
                            if (localClassName.contains("MainActivity")) {
                                // Unlike the cases above, this refresh does not depend on which
                                // bottom tab is selected.
                                EventBus.getDefault().post(new MessageEvent("UPDATE_HOME3", null));
                                LatteDelegate topStackDelegate = (LatteDelegate) ((MainActivity) topActivity).getTopFragment();
                                taskBean.getOperation();

                                // The common tone is the default. Types not matched in the chain
                                // below keep it, such as the picker, after-sale, account and
                                // "change" types.
                                int audio = R.raw.m_common;
                                if (type.equals("project_set_surveyor") || type.equals("project_reset_surveyor")) {
                                    audio = R.raw.m_1_new_mesure;
                                } else if (type.equals("project_change_surveyor")) {
                                    //使用通用提示音
                                } else if (type.equals("project_completion_survey")) {
                                    audio = R.raw.m_cpmlete_meaeure;
                                } else if (type.equals("measure_about_expire")) {
                                    audio = R.raw.m_1_one_hour_measure;
                                } else if (type.equals("measure_expired")) {
                                    audio = R.raw.m_expire_mea;
                                } else if (type.equals("project_set_designer") || type.equals("project_reset_designer")) {
                                    audio = R.raw.m_2_new_design;
                                } else if (type.equals("project_change_designer")) {
                                    //使用通用提示音
                                } else if (type.equals("project_completion_design")) {
                                    audio = R.raw.m_cpmplte_design;
                                } else if (type.equals("design_about_expire")) {
                                    audio = R.raw.m_2_one_hour_design;
                                } else if (type.equals("design_expired")) {
                                    audio = R.raw.m_expire_des;
                                } else if (type.equals("project_set_installer") || type.equals("project_reset_installer")) {
                                    audio = R.raw.m_3_new_install;
                                } else if (type.equals("project_change_installer")) {
                                    //使用通用提示音
                                } else if (type.equals("project_completion_install")) {
                                    audio = R.raw.m_complsete_install;
                                } else if (type.equals("install_about_expire")) {
                                    audio = R.raw.m_3_one_hour_install;
                                } else if (type.equals("install_expired")) {
                                    audio = R.raw.m_expire_ins;
                                }

                                // AudioService receives the raw resource id under "audio" and the
                                // operation text under "content".
                                Intent intent = new Intent(context, AudioService.class);
                                intent.putExtra("audio", audio);
                                intent.putExtra("content", taskBean.getOperation());
                                // From Android 8.0, a service started while the app may be in the
                                // background must go through startForegroundService.
                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                                    context.startForegroundService(intent);
                                } else {
                                    context.startService(intent);
                                }
                                // The payload -1 is sent with the read-all tip event.
                                EventBus.getDefault().post(new MessageEvent("READ_ALL_MESSAGE_TIP", -1));
                            }
                        }
                        break;
                    //好友邀请
                    case "friends":
                        // If the friend request list is on top it is refreshed directly. The cast
                        // relies on this name check.
                        if (localClassName.contains("FriendRequestListActivity")) {
                            FriendRequestListActivity flist = (FriendRequestListActivity) topActivity;
                            flist.refresh();
                        } else if (localClassName.contains("MainActivity")) {
                            LatteDelegate topStackDelegate = (LatteDelegate) ((MainActivity) topActivity).getTopFragment();
                            if (topStackDelegate instanceof EcBottomDelegate) {
                                int pindex = ((EcBottomDelegate) topStackDelegate).getCurrentDelegateIndex();
                                // The friend link refresh is posted only while bottom tab index 2
                                // is showing.
                                if (pindex == 2) {
                                    EventBus.getDefault().post(new MessageEvent("UPDATE_LINK", null));
                                }
                            }
                        }

                        break;
                    case "pick_up_good_order":
                        //订货单
                        String idx = JSON.parseObject(extra).getString("project_id");
                        if (!TextUtils.isEmpty(idx)) {
                            SPUtils.getInstance().put("key_id", idx);
                        }
                        break;
                }
            }
        } catch (Exception e) {
            //do nothing
        }

    }

}
