/*
 * Shows how many unread system messages the account has of each kind and raises the message total
 * as an EventBus event. The counts come from loadUnread(), which runs when the view is built, each
 * time the tab becomes visible and whenever a READ_ALL_MESSAGE_TIP event arrives. counters maps
 * each message type to its badge and rows maps each row's view id to the same type, so one string
 * both matches the server's type field and is passed to the list screen. Tapping "read all"
 * patches the server and posts READ_ALL_MESSAGE_TIP, which brings this delegate back through
 * onMessageEvent to reload. Registration on EventBus spans onBindView to onDestroyView.
 */
package com.pelviren.measure_master.delegate.newmessage;

import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;
import android.widget.TextView;

import androidx.core.app.NotificationManagerCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.pelviren.measure_master.R;
import com.pelviren.measure_master.delegate.FriendRequestListDelegate;
import com.pelviren.measure_master.delegate.bottom.BottomItemDelegate;
import com.pelviren.measure_master.delegate.message.AllListMessageDelegate;
import com.pelviren.measure_master.model.MessageEvent;
import com.pelviren.measure_master.net.RestClient;
import com.pelviren.measure_master.net.callback.IFilterSuccess;
import com.pelviren.measure_master.net.callback.ResponseEntity;
import com.pelviren.measure_master.net.callback.SimpleError;
import com.pelviren.measure_master.net.callback.SimpleFailure;

import java.util.LinkedHashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Messages tab: the unread system messages counted by kind, each kind's row opening its messages
 * (AllListMessageDelegate), marking them all read, the friend requests, and a prompt to allow
 * notifications while they are off. The tab's badge in the bottom bar gets the total
 * (HOME_MESSAGE_NUM).
 */
public class NewMessageDelegate extends BottomItemDelegate {

    @BindView(R.id.tv_num0)
    TextView tvNumSystem;
    @BindView(R.id.tv_num_measure)
    TextView tvNumMeasure;
    @BindView(R.id.tv_num_design)
    TextView tvNumDesign;
    @BindView(R.id.tv_num_install)
    TextView tvNumInstall;
    @BindView(R.id.tv_num_takegoods)
    TextView tvNumTakegoods;
    @BindView(R.id.tv_num_after_sercice)
    TextView tvNumAfterService;
    @BindView(R.id.tv_num1)
    TextView tvNumCustom;
    @BindView(R.id.tv_num66)
    TextView tvNumArticle;
    @BindView(R.id.rl_notification)
    View rlNotification;

    /**
     * Message type to the view that counts it.
     */
    private final Map<String, TextView> counters = new LinkedHashMap<>();
    /**
     * Row to the message type it lists.
     */
    private final Map<Integer, String> rows = new LinkedHashMap<>();

    @Override
    public Object setLayout() {
        return R.layout.delegate_message_new;
    }

    @Override
    public void onBindView(Bundle savedInstanceState, View rootView) {
        // Paired with the unregister in onDestroyView. EventBus throws if the same subscriber
        // registers twice while still registered.
        EventBus.getDefault().register(this);
        // Each type string must match the server's message type exactly. A message whose type is
        // not among these keys still adds to the total, but no badge shows it.
        counters.put("system", tvNumSystem);
        rows.put(R.id.rl_system, "system");
        counters.put("measure", tvNumMeasure);
        rows.put(R.id.rl_measure, "measure");
        counters.put("design", tvNumDesign);
        rows.put(R.id.rl_design, "design");
        counters.put("install", tvNumInstall);
        rows.put(R.id.rl_install, "install");
        counters.put("take_goods", tvNumTakegoods);
        rows.put(R.id.rl_takegoods, "take_goods");
        counters.put("after_sale", tvNumAfterService);
        rows.put(R.id.rl_aftersale, "after_sale");
        counters.put("customer", tvNumCustom);
        rows.put(R.id.rl_custom, "customer");
        counters.put("article", tvNumArticle);
        rows.put(R.id.rl_article, "article");
        // Badges start hidden, so a kind with no unread messages never shows a zero.
        for (TextView counter : counters.values()) {
            counter.setVisibility(View.GONE);
        }
        // Loaded while the tab is still hidden, so the bar's badge shows from the start.
        loadUnread();
    }

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        // Rechecked each time the tab is shown, so the prompt disappears after the user enables
        // notifications in settings and returns.
        rlNotification.setVisibility(NotificationManagerCompat.from(getContext()).areNotificationsEnabled() ? View.GONE : View.VISIBLE);
        loadUnread();
    }

    private void loadUnread() {
        // A tourist has no messages; the tab itself asks to log in.
        if (SPUtils.getInstance().getBoolean("IS_TOURIST", true)) {
            return;
        }
        // unread=1 limits the list to unread messages; the count of a kind is the number of list
        // items with that type.
        RestClient.builder()
                .url("api/account/system-messages")
                .params("unread", "1")
                .error(new SimpleError())
                .failure(new SimpleFailure())
                .filterSuccess(new IFilterSuccess() {
                    @Override
                    public void onSuccessResponse(ResponseEntity entity) {
                        if (isDestory || !entity.isSuccessful()) {
                            return;
                        }
                        // A null or absent body gives a null list. The loop condition then skips
                        // counting, every badge is hidden and the total posted is 0.
                        JSONArray list = JSONArray.parseArray(entity.getObj());
                        Map<String, Integer> counts = new LinkedHashMap<>();
                        for (int i = 0; list != null && i < list.size(); i++) {
                            JSONObject message = list.getJSONObject(i);
                            // String.valueOf turns a missing type into "null", which matches no
                            // counter key.
                            counts.merge(String.valueOf(message.getString("type")), 1, Integer::sum);
                        }
                        // For example, unread types [measure, measure, design] give counts
                        // {measure=2, design=1}. The measure badge shows "2", design shows "1" and
                        // the other six are hidden and blanked.
                        for (Map.Entry<String, TextView> counter : counters.entrySet()) {
                            Integer n = counts.get(counter.getKey());
                            counter.getValue().setVisibility(n == null ? View.GONE : View.VISIBLE);
                            counter.getValue().setText(n == null ? "" : String.valueOf(n));
                        }
                        // The total is the size of the whole list, not the sum of the eight
                        // badges, so messages of unlisted types are included.
                        EventBus.getDefault().post(new MessageEvent("HOME_MESSAGE_NUM", list == null ? 0 : list.size()));
                    }
                })
                .build()
                .get();
    }

    @OnClick({R.id.tv_onekey_read, R.id.iv_friend, R.id.tv_notify_open, R.id.rl_system, R.id.rl_measure, R.id.rl_design,
            R.id.rl_install, R.id.rl_takegoods, R.id.rl_aftersale, R.id.rl_custom, R.id.rl_article})
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_system:
            case R.id.rl_measure:
            case R.id.rl_design:
            case R.id.rl_install:
            case R.id.rl_takegoods:
            case R.id.rl_aftersale:
            case R.id.rl_custom:
            case R.id.rl_article:
                // rows gives the type for the tapped row, passed to the list screen under the
                // "type" argument.
                AllListMessageDelegate list = new AllListMessageDelegate();
                Bundle args = new Bundle();
                args.putString("type", rows.get(view.getId()));
                list.setArguments(args);
                // Started through the parent delegate's support delegate rather than this tab's
                // own.
                getParentDelegate().getSupportDelegate().start(list);
                break;
            case R.id.tv_onekey_read:
                // Patches the account's messages as read. The loader blocks further taps until the
                // server answers.
                RestClient.builder()
                        .url("api/account/system-messages/read/account")
                        .loader(getContext())
                        .error(new SimpleError())
                        .failure(new SimpleFailure())
                        .filterSuccess(new IFilterSuccess() {
                            @Override
                            public void onSuccessResponse(ResponseEntity entity) {
                                if (entity.isSuccessful()) {
                                    // The event reaches this delegate's own onMessageEvent, which
                                    // reloads the counts. The -1 carries no count.
                                    EventBus.getDefault().post(new MessageEvent("READ_ALL_MESSAGE_TIP", -1));
                                } else {
                                    ToastUtils.showLong(entity.getMsg());
                                }
                            }
                        })
                        .build()
                        .patch();
                break;
            case R.id.iv_friend:
                getParentDelegate().getSupportDelegate().start(new FriendRequestListDelegate());
                break;
            case R.id.tv_notify_open:
                // Opens the system notification settings page for this app's package.
                Intent intent = new Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
                intent.putExtra(Settings.EXTRA_APP_PACKAGE, getContext().getPackageName());
                startActivity(intent);
                break;
            default:
                break;
        }
    }

    /**
     * Any screen that marks messages read posts READ_ALL_MESSAGE_TIP.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent messageEvent) {
        // Other event types pass through without a reload.
        if ("READ_ALL_MESSAGE_TIP".equals(messageEvent.getType())) {
            loadUnread();
        }
    }

    @Override
    public void onDestroyView() {
        // Unregistered before super so no event is delivered while the view is being torn down.
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }
}
