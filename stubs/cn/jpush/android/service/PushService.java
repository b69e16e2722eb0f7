// Stand-in for JPush's push service: what the push server sends this install reaches the app as the SDK hands it on on a device.
package cn.jpush.android.service;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Bundle;

import cn.jpush.android.api.JPushInterface;

/**
 * A notification is shown, broadcast as NOTIFICATION_RECEIVED and handed to the app's
 * JPushMessageService; its tap is broadcast as NOTIFICATION_OPENED. A custom message is broadcast as
 * MESSAGE_RECEIVED and handed to the service. Broadcasts carry the SDK's extras and reach the
 * receivers whose intent filters name the action and the app's package as category; the service is
 * the one declared for SERVICE_MESSAGE. Nothing arrives while push is stopped.
 */
public final class PushService {
    private static int lastId;
    private static PendingIntent lastShown;

    private PushService() {
    }

    /** A notification with the text alert and the extras JSON. */
    public static void notify(Context context, String alert, String extras) {
        if (JPushInterface.isPushStopped(context)) {
            return;
        }
        Bundle b = extras(context, ++lastId, extras);
        b.putString("cn.jpush.android.ALERT", alert);
        b.putString("cn.jpush.android.NOTIFICATION_CONTENT_TITLE", title(context));
        lastShown = PendingIntent.getBroadcast(context, lastId, intent(context, "cn.jpush.android.intent.NOTIFICATION_OPENED", b),
                PendingIntent.FLAG_IMMUTABLE);
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        manager.createNotificationChannel(new NotificationChannel("JPush", "JPush", NotificationManager.IMPORTANCE_HIGH));
        manager.notify(lastId, new Notification.Builder(context, "JPush").setContentTitle(title(context)).setContentText(alert)
                .setSmallIcon(context.getApplicationInfo().icon).setContentIntent(lastShown).setAutoCancel(true).build());
        context.sendBroadcast(intent(context, "cn.jpush.android.intent.NOTIFICATION_RECEIVED", b));
        service(context, "notify", b);
    }

    /** The user taps the last notification shown. */
    public static void open(Context context) {
        if (lastShown != null) {
            ((NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE)).cancel(lastId);
            try {
                lastShown.send();
            } catch (PendingIntent.CanceledException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    /** A custom (in-app) message with its text and the extras JSON. */
    public static void message(Context context, String message, String extras) {
        if (JPushInterface.isPushStopped(context)) {
            return;
        }
        Bundle b = extras(context, ++lastId, extras);
        b.putString("cn.jpush.android.MESSAGE", message);
        context.sendBroadcast(intent(context, "cn.jpush.android.intent.MESSAGE_RECEIVED", b));
        service(context, "message", b);
    }

    private static Bundle extras(Context context, int id, String extras) {
        Bundle b = new Bundle();
        b.putInt("cn.jpush.android.NOTIFICATION_ID", id);
        b.putString("cn.jpush.android.MSG_ID", String.valueOf(id));
        b.putString("cn.jpush.android.EXTRA", extras);
        b.putString("cn.jpush.android.APPKEY", context.getPackageName());
        return b;
    }

    private static String title(Context context) {
        return String.valueOf(context.getApplicationInfo().loadLabel(context.getPackageManager()));
    }

    private static Intent intent(Context context, String action, Bundle extras) {
        return new Intent(action).addCategory(context.getPackageName()).setPackage(context.getPackageName()).putExtras(extras);
    }

    /** Starts the app's JPushMessageService with the callback to make (JPushMessageService.onStartCommand). */
    private static void service(Context context, String callback, Bundle extras) {
        Intent find = intent(context, JPushMessageService.ACTION, extras);
        for (ResolveInfo info : context.getPackageManager().queryIntentServices(find, 0)) {
            context.startService(new Intent(find).setClassName(info.serviceInfo.packageName, info.serviceInfo.name)
                    .putExtra(JPushMessageService.CALLBACK, callback));
        }
    }
}
