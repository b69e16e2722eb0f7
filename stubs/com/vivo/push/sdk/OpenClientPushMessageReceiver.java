// Stand-in for vivo push's receiver: it hears the vivo push service's broadcast (com.vivo.pushclient.action.RECEIVE) and calls the callback the broadcast names; notificationClicked sends that broadcast as the push service does when the user taps a notification.
package com.vivo.push.sdk;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;

import com.vivo.push.model.UPSNotificationMessage;

public class OpenClientPushMessageReceiver extends BroadcastReceiver {
    private static final String ACTION = "com.vivo.pushclient.action.RECEIVE";
    private static final String COMMAND = "command";
    private static final String NOTIFICATION_CLICKED = "notification_clicked";
    private static final String CONTENT = "content";

    @Override
    public void onReceive(Context context, Intent intent) {
        if (NOTIFICATION_CLICKED.equals(intent.getStringExtra(COMMAND))) {
            UPSNotificationMessage message = new UPSNotificationMessage();
            message.setContent(intent.getStringExtra(CONTENT));
            onNotificationMessageClicked(context, message);
        }
    }

    public void onNotificationMessageClicked(Context context, UPSNotificationMessage message) {
    }

    /** The user taps a vivo notification whose content (the JSON the server sent) is given: each receiver declared for the action hears it. */
    public static void notificationClicked(Context context, String content) {
        Intent intent = new Intent(ACTION).setPackage(context.getPackageName())
                .putExtra(COMMAND, NOTIFICATION_CLICKED)
                .putExtra(CONTENT, content);
        for (ResolveInfo r : context.getPackageManager().queryBroadcastReceivers(intent, 0)) {
            context.sendBroadcast(new Intent(intent).setClassName(r.activityInfo.packageName, r.activityInfo.name));
        }
    }
}
