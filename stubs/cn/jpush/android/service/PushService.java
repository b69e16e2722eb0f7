// Stand-in for JPush's push service on the device: hands a notification from the push server to the app as the SDK does, by the broadcasts to the receivers the manifest declares for them and by the callback of the app's JPushMessageService.
package cn.jpush.android.service;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.NotificationMessage;

public class PushService {

    /**
     * A notification arrives with its title, text and the extras JSON the server sent: the
     * NOTIFICATION_RECEIVED broadcast, then onNotifyMessageArrived of the app's JPushMessageService,
     * which the SDK calls as an object in the app's process. Nothing arrives while push is stopped.
     */
    public static void notificationArrived(Context context, String title, String alert, String extras) {
        if (JPushInterface.isPushStopped(context)) {
            return;
        }
        broadcast(context, "cn.jpush.android.intent.NOTIFICATION_RECEIVED", title, alert, extras);
        NotificationMessage message = new NotificationMessage();
        message.notificationExtras = extras;
        for (ResolveInfo r : context.getPackageManager().queryIntentServices(sdkIntent(context, "cn.jpush.android.intent.SERVICE_MESSAGE"), 0)) {
            try {
                ((JPushMessageService) Class.forName(r.serviceInfo.name).getDeclaredConstructor().newInstance()).onNotifyMessageArrived(context, message);
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    /** The user taps that notification: the NOTIFICATION_OPENED broadcast. */
    public static void notificationOpened(Context context, String title, String alert, String extras) {
        broadcast(context, "cn.jpush.android.intent.NOTIFICATION_OPENED", title, alert, extras);
    }

    private static Intent sdkIntent(Context context, String action) {
        return new Intent(action).addCategory(context.getPackageName()).setPackage(context.getPackageName());
    }

    /** Sent to each receiver declared for the action, by name, as broadcasts to manifest receivers go. */
    private static void broadcast(Context context, String action, String title, String alert, String extras) {
        Intent intent = sdkIntent(context, action)
                .putExtra("cn.jpush.android.NOTIFICATION_CONTENT_TITLE", title)
                .putExtra("cn.jpush.android.ALERT", alert)
                .putExtra("cn.jpush.android.EXTRA", extras);
        for (ResolveInfo r : context.getPackageManager().queryBroadcastReceivers(intent, 0)) {
            context.sendBroadcast(new Intent(intent).setClassName(r.activityInfo.packageName, r.activityInfo.name));
        }
    }
}
