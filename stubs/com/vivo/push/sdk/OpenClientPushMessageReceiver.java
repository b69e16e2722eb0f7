// Stand-in for vivo push's receiver: a base whose click callback the app overrides; the vivo push service's broadcast (click) makes it.
package com.vivo.push.sdk;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.vivo.push.model.UPSNotificationMessage;

public class OpenClientPushMessageReceiver extends BroadcastReceiver {
    /** The action the app's receiver is declared for. */
    public static final String ACTION = "com.vivo.pushclient.action.RECEIVE";

    /** What the vivo push service broadcasts when the user taps its notification carrying content. */
    public static void click(Context context, String content) {
        context.sendBroadcast(new Intent(ACTION).setPackage(context.getPackageName())
                .putExtra("command", "click").putExtra("content", content));
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if ("click".equals(intent.getStringExtra("command"))) {
            UPSNotificationMessage message = new UPSNotificationMessage();
            message.setContent(intent.getStringExtra("content"));
            onNotificationMessageClicked(context, message);
        }
    }

    public void onNotificationMessageClicked(Context context, UPSNotificationMessage message) {
    }
}
