/*
 * Handles push broadcasts from the JPush SDK and reacts according to the intent action. For a
 * received notification, it reads the "type" field from the JSON extras and, when MainActivity is
 * on top, posts EventBus MessageEvents chosen by the index of the bottom delegate currently shown;
 * a project-stage change also plays a raw sound clip first. For an opened notification with a
 * logged-in user, it either relaunches MainActivity with the push bundle or fetches the project's
 * participants and opens a screen only if the current user is among them. printBundle turns a push
 * bundle into readable text for the log tag.
 */
package com.pelviren.measure_master.jpush;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.text.TextUtils;

import cn.jpush.android.helper.Logger;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.blankj.utilcode.util.ToastUtils;
import com.pelviren.measure_master.R;
import com.pelviren.measure_master.activity.FriendRequestListActivity;
import com.pelviren.measure_master.activity.MainActivity;
import com.pelviren.measure_master.app.AccountManager;
import com.pelviren.measure_master.app.ActivityManager;
import com.pelviren.measure_master.app.Latte;
import com.pelviren.measure_master.app.UserProfile;
import com.pelviren.measure_master.delegate.CaveWebDelegate;
import com.pelviren.measure_master.delegate.LatteDelegate;
import com.pelviren.measure_master.delegate.MessagePushDelegate;
import com.pelviren.measure_master.delegate.bottom.EcBottomDelegate;
import com.pelviren.measure_master.delegate.projectDetail.ProjectDetailDelegate;
import com.pelviren.measure_master.model.JPushMessageTaskBean;
import com.pelviren.measure_master.model.MessageEvent;
import com.pelviren.measure_master.model.OperatorParticipantBean;
import com.pelviren.measure_master.net.RestClient;
import com.pelviren.measure_master.net.callback.IFilterSuccess;
import com.pelviren.measure_master.net.callback.ResponseEntity;
import com.pelviren.measure_master.net.callback.SimpleError;
import com.pelviren.measure_master.net.callback.SimpleFailure;

import java.util.Iterator;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

public class MyReceiver extends BroadcastReceiver {
    /**
     * Log tag passed to Logger by printBundle.
     */
    private static final String TAG = "AAAA";
    /**
     * Player for the stage-change sound; a new one is created only while this field is null.
     */
    MediaPlayer mediaPlayer = null;
    /**
     * Monitor held while the player is created, started and given its completion listener.
     */
    Object lock = new Object();

    /**
     * Extras, top activity name and push type are read once up front, so each action branch below
     * can share them; any exception thrown anywhere in handling lands in the empty catch and ends
     * the call with no effect.
     */
    @Override
    public void onReceive(Context context, Intent intent) {
        try {
            Bundle bundle = intent.getExtras();
            Activity activity = ActivityManager.getInstance().getTopActivity();
            // An empty name when no activity is on top makes every later name.contains check
            // false, so no branch casts a null activity.
            String name = activity == null ? "" : activity.getClass().getSimpleName();
            String extras = bundle.getString("cn.jpush.android.EXTRA");
            // The extras string is parsed as a fastjson object only when non-empty; with no
            // extras, type stays null and the NOTIFICATION_RECEIVED branch does nothing.
            com.alibaba.fastjson.JSONObject extrasJson = TextUtils.isEmpty(extras) ? null : JSON.parseObject(extras);
            String type = extrasJson == null ? null : extrasJson.getString("type");
            if ("cn.jpush.android.intent.REGISTRATION".equals(intent.getAction())) {
                String regId = bundle.getString("cn.jpush.android.REGISTRATION_ID");
            } else if ("cn.jpush.android.intent.MESSAGE_RECEIVED".equals(intent.getAction())) {
                processCustomMessage(context, bundle);
            } else if ("cn.jpush.android.intent.NOTIFICATION_RECEIVED".equals(intent.getAction())) {
                // Each case below reparses the same extras into JPushMessageTaskBean; cases that
                // find no logged-in user return without posting anything.
                if (!TextUtils.isEmpty(type)) {
                    switch (type) {
                        case "project_participant":  //项目人员的变动
                            JPushMessageTaskBean bean2 = JSON.parseObject(extras, JPushMessageTaskBean.class);
                            UserProfile currentUser2 = AccountManager.getCurrentUser();
                            if (currentUser2 == null) {
                                return;
                            }
                            // The cast to MainActivity is guarded only by the simple class name
                            // containing "MainActivity".
                            if (bean2 != null && name.contains("MainActivity")) {
                                int project_stage_id = bean2.getProject_stage_id();
                                LatteDelegate delegate = (LatteDelegate) ((MainActivity) activity).getTopFragment();
                                if (delegate instanceof EcBottomDelegate) {
                                    int idx = ((EcBottomDelegate) delegate).getCurrentDelegateIndex();
                                    // The participant change is forwarded with its stage id only
                                    // while the bottom delegate's current index is 1; other
                                    // indexes ignore it.
                                    if (idx == 1) {
                                        EventBus.getDefault().post(new MessageEvent("UPDATE_PROJECT_MANAGER", project_stage_id));
                                    }
                                }
                            }

                            break;
                        case "project_stage": //项目阶段阶段的变动
                            JPushMessageTaskBean bean = JSON.parseObject(extras, JPushMessageTaskBean.class);
                            UserProfile currentUser = AccountManager.getCurrentUser();
                            if (currentUser == null) {
                                return;
                            }
                            if (bean != null) {
                                String workerId = bean.getProject_worker_id();
                                int project_stage_id = bean.getProject_stage_id();
                                if (bean != null && name.contains("MainActivity")) {
                                    // This event is posted at once for any stage change while
                                    // MainActivity is on top, before the sound is chosen, and may
                                    // be posted again from the completion listener below.
                                    EventBus.getDefault().post(new MessageEvent("UPDATE_HOME3", null));
                                    LatteDelegate delegate = (LatteDelegate) ((MainActivity) activity).getTopFragment();
                                    String operatio = bean.getOperation();
                                    // The clip is picked first by which stage word the operation
                                    // text contains and then by which action word it contains;
                                    // text matching no stage word, or a stage word without a
                                    // listed action, keeps m_common. Example: an operation
                                    // containing the install word and the expired word selects
                                    // m_expire_ins. A null operation throws on contains and the
                                    // outer catch ends handling.
                                    int resId = R.raw.m_common;
                                    if (operatio.contains("测量")) {
                                        if (operatio.contains("指派")) {
                                            resId = R.raw.m_1_new_mesure;
                                        } else if (operatio.contains("1小时后")) {
                                            resId = R.raw.m_1_one_hour_measure;
                                        } else if (operatio.contains("已超期")) {
                                            resId = R.raw.m_expire_mea;
                                        } else if (operatio.contains("完成")) {
                                            resId = R.raw.m_cpmlete_meaeure;
                                        }
                                    } else if (operatio.contains("设计")) {
                                        if (operatio.contains("指派")) {
                                            resId = R.raw.m_2_new_design;
                                        } else if (operatio.contains("1小时后")) {
                                            resId = R.raw.m_2_one_hour_design;
                                        } else if (operatio.contains("已超期")) {
                                            resId = R.raw.m_expire_des;
                                        } else if (operatio.contains("完成")) {
                                            resId = R.raw.m_cpmplte_design;
                                        }
                                    } else if (operatio.contains("安装")) {
                                        if (operatio.contains("指派")) {
                                            resId = R.raw.m_3_new_install;
                                        } else if (operatio.contains("1小时后")) {
                                            resId = R.raw.m_3_one_hour_install;
                                        } else if (operatio.contains("已超期")) {
                                            resId = R.raw.m_expire_ins;
                                        } else if (operatio.contains("完成")) {
                                            resId = R.raw.m_complsete_install;
                                        }
                                    }

                                    // When a player already exists, no sound is played and the
                                    // completion-driven events below are not posted for this push.
                                    if (mediaPlayer == null) {
                                        synchronized (lock) {
                                            mediaPlayer = MediaPlayer.create(Latte.getApplicationContext(), resId);
                                            mediaPlayer.start();
                                            // The refresh events wait until the clip finishes;
                                            // release frees the player's resources before the
                                            // delegate index is checked.
                                            mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() { // 添加 OnCompletionListener 监听器
                                                @Override
                                                public void onCompletion(MediaPlayer mp) {
                                                    mp.release();
                                                    if (delegate instanceof EcBottomDelegate) {
                                                        int idx = ((EcBottomDelegate) delegate).getCurrentDelegateIndex();
                                                        if (idx == 1) {
                                                            EventBus.getDefault().post(new MessageEvent("UPDATE_PROJECT_MANAGER", project_stage_id));
                                                        } else if (idx == 0) {
                                                            // Only stage ids 1 to 5 inclusive trigger the
                                                            // refresh: a stage id of 3 posts the event, 6 or 0
                                                            // does not.
                                                            if(project_stage_id >=1 &&project_stage_id<=5){
                                                                EventBus.getDefault().post(new MessageEvent("UPDATE_HOME3", null));
                                                            }
                                                        }

                                                    }
                                                }
                                            });
                                        }

                                    }

                                }
                            }
                            break;
                        case "project_delete": //删除项目
                            JPushMessageTaskBean bean1 = JSON.parseObject(extras, JPushMessageTaskBean.class);
                            UserProfile currentUser1 = AccountManager.getCurrentUser();
                            if (currentUser1 == null) {
                                return;
                            }
                            // A deleted project refreshes according to the current bottom index:
                            // index 0 posts UPDATE_HOME3 only for stage ids 1 to 5, index 1 posts
                            // UPDATE_PROJECT_MANAGER with the stage id, other indexes do nothing.
                            if (bean1 != null) {
                                String workerId = bean1.getProject_worker_id();
                                if (name.contains("MainActivity")) {
                                    int project_stage_id = bean1.getProject_stage_id();
                                    LatteDelegate delegate = (LatteDelegate) ((MainActivity) activity).getTopFragment();
                                    if (delegate instanceof EcBottomDelegate) {
                                        int idx = ((EcBottomDelegate) delegate).getCurrentDelegateIndex();
                                        if (idx == 0) {
                                            if(project_stage_id >=1 &&project_stage_id<=5){
                                                EventBus.getDefault().post(new MessageEvent("UPDATE_HOME3", null));
                                            }
                                        } else if (idx == 1) {
                                            EventBus.getDefault().post(new MessageEvent("UPDATE_PROJECT_MANAGER", project_stage_id));
                                        }
                                    }
                                }
                            }
                            break;
                        case "cave_note_alert": //洞径备注提醒
                            // Unlike the project cases, this posts without checking the logged-in
                            // user or the top activity.
                            EventBus.getDefault().post(new MessageEvent("UPDATE_HOME3", null));
                            break;
                        case "friends": //好友请求,添加
                            // When the friend request list itself is on top, it is refreshed
                            // directly; otherwise, on MainActivity, UPDATE_LINK is posted only
                            // when the bottom index is 2.
                            if (name.contains("FriendRequestListActivity")) {
                                ((FriendRequestListActivity) activity).refresh();
                            } else if (name.contains("MainActivity")) {
                                LatteDelegate topFragment = (LatteDelegate) ((MainActivity) activity).getTopFragment();
                                if ((topFragment instanceof EcBottomDelegate)) {
                                    EcBottomDelegate ecBottomDelegate = (EcBottomDelegate) topFragment;
                                    int currentDelegateIndex = ecBottomDelegate.getCurrentDelegateIndex();
                                    if (currentDelegateIndex == 2) {
                                        EventBus.getDefault().post(new MessageEvent("UPDATE_LINK", null));
                                    }
                                }
                            }
                            break;
                    }
                }
            } else if ("cn.jpush.android.intent.NOTIFICATION_OPENED".equals(intent.getAction())) {
                // A logged-out user gets no reaction to tapping the notification.
                UserProfile currentUser = AccountManager.getCurrentUser();
                JPushMessageTaskBean bean = JSON.parseObject(extras, JPushMessageTaskBean.class);
                if (currentUser == null) {  //未登录
                    return;
                } else {
                    // The in-app route is used only when MainActivity is on top and the extras
                    // yield a bean with a project id; any other case relaunches MainActivity
                    // carrying the original push bundle.
                    if (!name.contains("MainActivity") || bean == null || TextUtils.isEmpty(bean.getProject_id())) {
                        staryActivity(context, bundle);
                    } else {
                        LatteDelegate latteDelegate = (LatteDelegate) ((MainActivity) activity).getTopFragment();
                        checkPeople(context, bean, latteDelegate, bundle);
                    }
                }
            } else if (!"cn.jpush.android.intent.ACTION_RICHPUSH_CALLBACK".equals(intent.getAction())
                    && "cn.jpush.android.intent.CONNECTION".equals(intent.getAction())) {
                boolean connected = intent.getBooleanExtra("cn.jpush.android.CONNECTION_CHANGE", false);
            }
        } catch (Exception e) {

        }
    }

    private void processCustomMessage(Context context, Bundle bundle) {

    }

    /**
     * Issues a GET for the project's participant list and, in the success callback, opens a screen
     * from the given delegate only if the current user's id is in that list; a non-participant, an
     * empty list or a failed response shows a toast instead.
     */
    private void checkPeople(Context context, JPushMessageTaskBean bean, LatteDelegate delegate, Bundle bundle) {
        RestClient.builder()
                .url("api/account/projects/" + bean.getProject_id() + "/project-participants")
                .error(new SimpleError())
                .failure(new SimpleFailure())
                .filterSuccess(new IFilterSuccess() {
                    @Override
                    public void onSuccessResponse(ResponseEntity response) {
                        // The login check is repeated inside the callback because the user may log
                        // out while the request is in flight.
                        if (response.isSuccessful()) {
                            List<OperatorParticipantBean> p = JSONArray.parseArray(response.getObj(), OperatorParticipantBean.class);
                            if (AccountManager.getCurrentUser() == null) {
                                return;
                            }
                            if (p != null && p.size() > 0) {
                                int size = p.size();
                                boolean isPeople = false;
                                // The scan stops at the first participant whose participant_id
                                // equals the current user's id; with ids [7, 12] and user 12,
                                // isPeople becomes true on the second entry.
                                for (int i = 0; i < size; i++) {
                                    if(p.get(i).getParticipant_id().equals(AccountManager.getCurrentUser().getId())){
                                        isPeople=true;
                                        break;
                                    }
                                }
                                if(isPeople){
                                    //判断是收到订单消息的
                                    if (!TextUtils.isEmpty(bean.getType()) && bean.getType().equals("mccc_order_status")) {
                                        UserProfile currentUser = AccountManager.getCurrentUser();
                                        String url = "https://orders.example/#/ccOrderDetail?mccc_order_id=" + bean.getMccc_order_id() + "&mccc_contract_id=" + bean.getMccc_contract_id() + "&api_token=" + currentUser.getApi_token();
                                        delegate.getSupportDelegate().start(CaveWebDelegate.newInstance(url, "订单"));
                                    } else { //是跳转到消息记录的
                                        // The message-record screen needs type, operation, system
                                        // message id and project id all non-empty, and the type
                                        // must be one of the five remind_completion values; for
                                        // example "remind_completion_design" with all fields opens
                                        // MessagePushDelegate, while any other type, or a missing
                                        // field, falls back to the project detail screen.
                                        if (!TextUtils.isEmpty(bean.getType()) && !TextUtils.isEmpty(bean.getOperation()) && !TextUtils.isEmpty(bean.getSystem_message_id()) && !TextUtils.isEmpty(bean.getProject_id())) {
                                            if ("remind_completion_measure".equals(bean.getType()) || "remind_completion_design".equals(bean.getType()) ||
                                                    "remind_completion_good".equals(bean.getType()) || "remind_completion_install".equals(bean.getType()) || "remind_completion_after_sale".equals(bean.getType())) {
                                                MessagePushDelegate messagePushDelegate = MessagePushDelegate.newInstance(bean.getProject_id(), bean.getOperation(), bean.getType(), bean.getSystem_message_id(), bean.getAccount_name(), bean.getAccount_avatar());
                                                delegate.getSupportDelegate().start(messagePushDelegate);
                                            } else {
                                                delegate.getSupportDelegate().start(ProjectDetailDelegate.newInstance(bean.getProject_id()));
                                            }
                                        } else { //直接跳转到项目详情
                                            delegate.getSupportDelegate().start(ProjectDetailDelegate.newInstance(bean.getProject_id()));
                                        }
                                    }
                                }else {
                                    // The user is not in the participant list, so no screen is
                                    // opened.
                                    ToastUtils.showLong("您已不在该项目中");
                                }
                            } else {
                                // An empty or unparseable participant list is treated the same as
                                // the user not being a participant.
                                ToastUtils.showLong("您已不在该项目中");
                            }
                        }  else {
                            // An unsuccessful response shows the server's message instead of
                            // navigating.
                            ToastUtils.showLong(response.getMsg());
                        }
                    }
                }).build()
                .get();
    }

    private void staryActivity(Context context, Bundle bundle) {
        Intent i = new Intent(context, MainActivity.class);
        // The whole push bundle is copied so the new MainActivity receives the same extras that
        // arrived with the notification.
        i.putExtras(bundle);
        // NEW_TASK is needed because the receiver's context is not an Activity. CLEAR_TOP removes a
        // MainActivity already in the stack, with the activities above it, for a new one.
        i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        context.startActivity(i);
    }

    // 打印所有的 intent extra 数据
    private static String printBundle(Bundle bundle) {
        // Each key becomes one line: the notification id is read as an int, the connection change
        // as a boolean, other keys through the generic get, and the JSON extras are expanded into
        // one line per inner key.
        StringBuilder sb = new StringBuilder();
        for (String key : bundle.keySet()) {
            if (key.equals("cn.jpush.android.NOTIFICATION_ID")) {
                sb.append("\nkey:" + key + ", value:" + bundle.getInt(key));
            } else if (key.equals("cn.jpush.android.CONNECTION_CHANGE")) {
                sb.append("\nkey:" + key + ", value:" + bundle.getBoolean(key));
            } else if (key.equals("cn.jpush.android.EXTRA")) {
                if (TextUtils.isEmpty(bundle.getString("cn.jpush.android.EXTRA"))) {
                    Logger.i(TAG, "This message has no Extra data");
                    // Empty extras are logged and skipped rather than parsed.
                    continue;
                }

                try {
                    JSONObject json = new JSONObject(bundle.getString("cn.jpush.android.EXTRA"));
                    Iterator<String> it = json.keys();

                    while (it.hasNext()) {
                        String myKey = it.next();
                        sb.append("\nkey:" + key + ", value: [" +
                                myKey + " - " + json.optString(myKey) + "]");
                    }
                } catch (JSONException e) {
                    // Malformed extras JSON is logged and the loop continues with the remaining
                    // keys, so the returned text omits only the extras.
                    Logger.e(TAG, "Get message extra JSON error!");
                }

            } else {
                sb.append("\nkey:" + key + ", value:" + bundle.get(key));
            }
        }
        return sb.toString();
    }
}
