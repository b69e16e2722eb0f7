// Stand-in for JPush's message service: a base whose callbacks the app overrides; the push service (PushService) starts it to make one.
package cn.jpush.android.service;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;

import cn.jpush.android.api.CustomMessage;
import cn.jpush.android.api.JPushMessage;
import cn.jpush.android.api.NotificationMessage;

public class JPushMessageService extends Service {
    /** The action the app's service is declared for, with its package as category. */
    public static final String ACTION = "cn.jpush.android.intent.SERVICE_MESSAGE";
    static final String CALLBACK = "callback";

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    /** A start from the push service makes the callback it names with what it carries. */
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (intent != null && ACTION.equals(intent.getAction())) {
            if ("notify".equals(intent.getStringExtra(CALLBACK))) {
                NotificationMessage message = new NotificationMessage();
                message.notificationExtras = intent.getStringExtra("cn.jpush.android.EXTRA");
                onNotifyMessageArrived(this, message);
            } else if ("message".equals(intent.getStringExtra(CALLBACK))) {
                CustomMessage message = new CustomMessage();
                message.message = intent.getStringExtra("cn.jpush.android.MESSAGE");
                message.extra = intent.getStringExtra("cn.jpush.android.EXTRA");
                onMessage(this, message);
            }
        }
        return START_NOT_STICKY;
    }

    public void onMessage(Context context, CustomMessage message) {
    }

    public void onNotifyMessageArrived(Context context, NotificationMessage message) {
    }

    public void onTagOperatorResult(Context context, JPushMessage message) {
    }

    public void onCheckTagOperatorResult(Context context, JPushMessage message) {
    }

    public void onAliasOperatorResult(Context context, JPushMessage message) {
    }

    public void onMobileNumberOperatorResult(Context context, JPushMessage message) {
    }
}
