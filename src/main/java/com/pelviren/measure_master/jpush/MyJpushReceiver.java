/*
 * Receives JPush callbacks. Tag, alias and mobile-number results go to TagAliasOperatorHelper
 * before the default handling, and arriving notifications become app events.
 * onNotifyMessageArrived reads the "type" field from the notification's JSON extras. Depending on
 * that type, it posts MessageEvents on the default EventBus, saves a project id in
 * SharedPreferences, refreshes the friend request screen, or starts AudioService to play a voice
 * prompt. Several branches also check the top activity's class name and, for MainActivity, the
 * selected tab of its EcBottomDelegate fragment. The same notification can therefore refresh
 * different screens, or none.
 */
package com.pelviren.measure_master.jpush;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.text.TextUtils;

import cn.jpush.android.api.CustomMessage;
import cn.jpush.android.api.JPushMessage;
import cn.jpush.android.api.NotificationMessage;
import cn.jpush.android.service.JPushMessageService;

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

import org.greenrobot.eventbus.EventBus;

public class MyJpushReceiver extends JPushMessageService {
    @Override
    public void onTagOperatorResult(Context context, JPushMessage jPushMessage) {
        // Each result callback gives the result to the shared TagAliasOperatorHelper first, then
        // lets the base class run its default handling.
        TagAliasOperatorHelper.getInstance().onTagOperatorResult(context, jPushMessage);
        super.onTagOperatorResult(context, jPushMessage);
    }

    @Override
    public void onCheckTagOperatorResult(Context context, JPushMessage jPushMessage) {
        TagAliasOperatorHelper.getInstance().onCheckTagOperatorResult(context, jPushMessage);
        super.onCheckTagOperatorResult(context, jPushMessage);
    }

    @Override
    public void onAliasOperatorResult(Context context, JPushMessage jPushMessage) {
        TagAliasOperatorHelper.getInstance().onAliasOperatorResult(context, jPushMessage);
        super.onAliasOperatorResult(context, jPushMessage);
    }

    @Override
    public void onMobileNumberOperatorResult(Context context, JPushMessage jPushMessage) {
        TagAliasOperatorHelper.getInstance().onMobileNumberOperatorResult(context, jPushMessage);
        super.onMobileNumberOperatorResult(context, jPushMessage);
    }

    @Override
    public void onMessage(Context context, CustomMessage customMessage) {
        super.onMessage(context, customMessage);
    }

    @Override
    public void onNotifyMessageArrived(Context context, NotificationMessage notificationMessage) {
        // super runs first, so the library's own handling happens before, and independently of,
        // everything below.
        super.onNotifyMessageArrived(context, notificationMessage);
        // Any exception below ends handling with nothing more posted, while events already posted
        // stay posted. Examples are a null top activity, extras that are not JSON, or a cast that
        // does not fit.
        try {
            Activity topActivity = ActivityManager.getInstance().getTopActivity();
            // getSimpleName gives the bare class name, and the checks below use contains, so any
            // top activity whose name includes "MainActivity" takes the MainActivity branches.
            String activityName = topActivity.getClass().getSimpleName();
            String extra = notificationMessage.notificationExtras;
            // Extras with no "type" key give null, which TextUtils.isEmpty treats like an empty
            // string, so nothing is dispatched.
            String type = JSON.parseObject(extra).getString("type");
            LogUtils.i("extra ", extra);
            if (!TextUtils.isEmpty(type)) {
                switch (type) {
                    // Posts UPDATE_HOME3 with no check of the current screen or user.
                    case ("cave_note_alert"):
                        EventBus.getDefault().post(new MessageEvent("UPDATE_HOME3", null));
                        break;
                    // Measure, design and install stage notices and pickup or install exceptions
                    // all post HOME_LOOP_MESSAGE_UPDATE and HOME_VOICE_OPEN, with no payload and
                    // no check of the current screen or user.
                    case ("measure_wait_start"):
                    case ("measure_start_soon"):
                    case ("measure_complete"):
                    case ("design_wait_start"):
                    case ("design_start_soon"):
                    case ("design_complete"):
                    case ("install_wait_start"):
                    case ("install_start_soon"):
                    case ("install_complete"):
                    case ("install_exception"):
                    case ("pick_up_good_exception"):
                        EventBus.getDefault().post(new MessageEvent("HOME_LOOP_MESSAGE_UPDATE", null));
                        EventBus.getDefault().post(new MessageEvent("HOME_VOICE_OPEN", null));
                        break;
                    case ("pick_up_good_order"):
                        // The extras are parsed a second time to read project_id; an empty or
                        // missing id leaves the stored "key_id" value unchanged.
                        String projectId = JSON.parseObject(extra).getString("project_id");
                        if (!TextUtils.isEmpty(projectId)) {
                            SPUtils.getInstance().put("key_id", projectId);
                        }
                        break;
                    case ("project_stage"):
                    case ("project_add_participant"):
                    case ("project_change_manager"):
                    case ("project_completion_acceptance"):
                    case ("close_project"):
                    case ("delete_project"):
                    case ("project_delete_participant"):
                    case ("reopen_project"):
                    case ("project_add_expenditure"):
                    case ("urge_project"):
                    case "account_upgrade":
                    case "account_about_expire":
                    case "account_expired":
                    case "reply_suggestion":
                    case "add_friend":
                    case "measure_about_expire":
                    case "measure_expired":
                    case "design_about_expire":
                    case "design_expired":
                    case "project_set_picker":
                    case "project_change_picker":
                    case "project_completion_pick":
                    case "pick_up_good_order_about_expire":
                    case "pick_up_good_order_expired":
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

                        // Task notices: nothing happens without a logged-in user or when the top
                        // activity is not MainActivity. Otherwise the home screen gets
                        // UPDATE_HOME3, and a voice prompt is chosen and played.
                        JPushMessageTaskBean bean = JSON.parseObject(extra, JPushMessageTaskBean.class);
                        if (AccountManager.getCurrentUser() == null) break;
                        bean.getProject_stage_id();
                        bean.getProject_worker_id();
                        if (bean != null && activityName.contains("MainActivity")) {
                            EventBus.getDefault().post(new MessageEvent("UPDATE_HOME3", null));

                            LatteDelegate topFragment = (LatteDelegate) ((MainActivity) topActivity).getTopFragment();
                            bean.getOperation();
                            // Types without a matching branch keep the common clip. For example,
                            // measure_about_expire picks m_1_one_hour_measure and install_expired
                            // picks m_expire_ins. close_project matches no branch, so it plays
                            // m_common.
                            int audio = R.raw.m_common;
                            if (type.equals("project_set_surveyor") || type.equals("project_reset_surveyor")) {
                                audio = R.raw.m_1_new_mesure;
                            } else if (type.equals("project_change_surveyor")) {
                                audio = R.raw.m_1_new_mesure;
                            } else if (type.equals("project_completion_survey")) {
                                audio = R.raw.m_cpmlete_meaeure;
                            } else if (type.equals("measure_about_expire")) {
                                audio = R.raw.m_1_one_hour_measure;
                            } else if (type.equals("measure_expired")) {
                                audio = R.raw.m_expire_mea;
                            } else if (type.equals("project_set_designer") || type.equals("project_reset_designer")) {
                                audio = R.raw.m_2_new_design;
                            } else if (type.equals("project_change_designer")) {
                                audio = R.raw.m_2_new_design;
                            } else if (type.equals("project_completion_design")) {
                                audio = R.raw.m_cpmplte_design;
                            } else if (type.equals("design_about_expire")) {
                                audio = R.raw.m_2_one_hour_design;
                            } else if (type.equals("design_expired")) {
                                audio = R.raw.m_expire_des;
                            } else if (type.equals("project_set_installer") || type.equals("project_reset_installer")) {
                                audio = R.raw.m_3_new_install;
                            } else if (type.equals("project_change_installer")) {
                                audio = R.raw.m_3_new_install;
                            } else if (type.equals("project_completion_install")) {
                                audio = R.raw.m_complsete_install;
                            } else if (type.equals("install_about_expire")) {
                                audio = R.raw.m_3_one_hour_install;
                            } else if (type.equals("install_expired")) {
                                audio = R.raw.m_expire_ins;
                            }
                            // The chosen clip becomes the service's "audio" extra and the
                            // operation text its "content" extra; the service turns the audio id
                            // into a play request.
                            Intent intent = new Intent(context, AudioService.class);
                            intent.putExtra("audio", audio);
                            intent.putExtra("content", bean.getOperation());
                            // From API 26 a background app has to start the service as a
                            // foreground service, and AudioService answers that by calling
                            // startForeground in onCreate.
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                                context.startForegroundService(intent);
                            } else {
                                context.startService(intent);
                            }
                            EventBus.getDefault().post(new MessageEvent("READ_ALL_MESSAGE_TIP", -1));
                        }
                        break;
                    // Distinct from "delete_project", which is handled with the task notices
                    // above. Only the visible list is refreshed. On the home tab (index 0), only
                    // stage ids 1 through 5 post UPDATE_HOME3: stage 3 refreshes, stage 6 does
                    // not. The project tab (index 1) gets UPDATE_PROJECT_MANAGER with the stage
                    // id.
                    case "project_delete":
                        JPushMessageTaskBean bea = JSON.parseObject(extra, JPushMessageTaskBean.class);
                        if (AccountManager.getCurrentUser() == null) break;
                        if (bea != null) {
                            bea.getProject_worker_id();
                            if (activityName.contains("MainActivity")) {
                                int op = bea.getProject_stage_id();
                                // 当前项目管理
                                LatteDelegate topFragment = (LatteDelegate) ((MainActivity) topActivity).getTopFragment();
                                if (topFragment instanceof EcBottomDelegate) {
                                    // getCurrentDelegateIndex gives the bottom tab shown; other
                                    // top fragments, and tabs other than 0 and 1, get no event.
                                    int tabIndex = ((EcBottomDelegate) topFragment).getCurrentDelegateIndex();
                                    if (tabIndex == 0) {
                                        // 当前页是首页，则刷新
                                        if (op >= 1 && op <= 5)
                                            EventBus.getDefault().post(new MessageEvent("UPDATE_HOME3", null));
                                    } else if (tabIndex == 1) {
                                        EventBus.getDefault().post(new MessageEvent("UPDATE_PROJECT_MANAGER", op));
                                    }
                                }

                            }
                        }
                        break;
                    case ("friends"):
                        // Friend notices call refresh directly when the friend request list is on
                        // top; otherwise they post UPDATE_LINK only when MainActivity shows tab 2.
                        if (activityName.contains("FriendRequestListActivity")) {
                            ((FriendRequestListActivity) topActivity).refresh();
                        } else if (activityName.contains("MainActivity")) {
                            LatteDelegate topFragment = (LatteDelegate) ((MainActivity) topActivity).getTopFragment();
                            if (topFragment instanceof EcBottomDelegate) {
                                int tabIndex = ((EcBottomDelegate) topFragment).getCurrentDelegateIndex();
                                if (tabIndex == 2) {
                                    EventBus.getDefault().post(new MessageEvent("UPDATE_LINK", null));
                                }
                            }
                        }
                        break;
                    // Participant notices reach only the project tab (index 1), with the project
                    // stage id as payload; no logged-in user or another tab means nothing is
                    // posted.
                    case "project_participant":
                        JPushMessageTaskBean beans = JSON.parseObject(extra, JPushMessageTaskBean.class);
                        if (AccountManager.getCurrentUser() == null) break;
                        if (beans != null) {
                            if (activityName.contains("MainActivity")) {

                                int op = beans.getProject_stage_id();
                                // 当前项目管理
                                LatteDelegate topFragment = (LatteDelegate) ((MainActivity) topActivity).getTopFragment();
                                if (topFragment instanceof EcBottomDelegate) {
                                    int tabIndex = ((EcBottomDelegate) topFragment).getCurrentDelegateIndex();

                                    if (tabIndex == 1) {
                                        EventBus.getDefault().post(new MessageEvent("UPDATE_PROJECT_MANAGER", op));
                                    }


                                }

                            }
                        }
                        // Types not listed in any case are ignored.
                        break;
                }
            }
        } catch (Exception e) {

        }
    }
}
