/*
 * Plays one raw audio clip per request as a foreground service and announces when the clip ends.
 * onCreate goes foreground on API 26 and later and registers the service on the default EventBus.
 * onStartCommand turns the "audio" extra into a "play_audio" MessageEvent, which handleEvent in
 * this same service picks up on a background thread. handleEvent starts a MediaPlayer unless one
 * is already playing. The completion listener releases the player, posts "audio_play_finish" with
 * the stage id and stops the service.
 */
package com.pelviren.measure_master.jpush;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.IBinder;

import com.pelviren.measure_master.R;
import com.pelviren.measure_master.app.Latte;
import com.pelviren.measure_master.model.MessageEvent;

import java.io.IOException;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class AudioService extends Service {
    /**
     * Static, so the player is shared by any instance of the service; each finished clip sets it
     * back to null.
     */
    static MediaPlayer mediaPlayer;
    private String content;
    boolean isPlay = false;
    int stageId = 0;
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // The null checks cover a restart with no intent, which the default return value
        // START_STICKY allows; an audio id of 0 posts nothing.
        int audio = intent != null ? intent.getIntExtra("audio",0) : 0;
        content = intent != null ? intent.getStringExtra("content") : null;
        if(audio != 0){
            EventBus.getDefault().post(new MessageEvent("play_audio",new AudioEventBean(audio,stageId)));
        }
        return super.onStartCommand(intent, flags, startId);
    }


    @Override
    public void onCreate() {
        super.onCreate();
        String CHANNEL_ONE_ID = "com.pelviren.measure_master";
        String CHANNEL_ONE_NAME = "Channel One";
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel notificationChannel = new NotificationChannel(CHANNEL_ONE_ID,
                    CHANNEL_ONE_NAME, NotificationManager.IMPORTANCE_NONE);
            notificationChannel.enableLights(false);//如果使用中的设备支持通知灯，则说明此通知通道是否应显示灯
            notificationChannel.setLightColor(Color.RED);//设置通知出现时的闪光灯的灯光颜色
            notificationChannel.setShowBadge(false);//是否显示角标
            notificationChannel.setLockscreenVisibility(Notification.VISIBILITY_PUBLIC);
            NotificationManager manager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
            manager.createNotificationChannel(notificationChannel);

            Intent nfIntent = getPackageManager().getLaunchIntentForPackage(getPackageName());
            // FLAG_IMMUTABLE is required for PendingIntents on Android 12 and later; tapping the
            // notification opens the app's launch activity.
            PendingIntent pendingIntent = PendingIntent.getActivity(this, 0, nfIntent, PendingIntent.FLAG_IMMUTABLE);
            Notification.Builder builder = new Notification.Builder(this, CHANNEL_ONE_ID)
                    .setChannelId(CHANNEL_ONE_ID)
                    .setTicker("Nature")
                    .setSmallIcon(R.mipmap.ic_master)
                    .setContentTitle("测量大师")
                    .setContentText(content)
                    .setContentIntent(pendingIntent);

            Notification notification = builder.build(); // 获取构建好的Notification
            notification.flags |= Notification.FLAG_NO_CLEAR;
            // A service started with startForegroundService must call startForeground soon
            // afterwards or the system raises an error; doing it in onCreate meets that on the
            // first start.
            startForeground(1, notification);
        }
        EventBus.getDefault().register(this);
    }


    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    private void initMediaPlay() {
        mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                isPlay = false;
                mediaPlayer.release();
                mediaPlayer = null;
                EventBus.getDefault().post(new MessageEvent("audio_play_finish",stageId));
                stopSelf();
            }
        });
        mediaPlayer.setOnErrorListener(new MediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(MediaPlayer mp, int what, int extra) {
                isPlay = false;
                stopSelf();
                // Returning false makes MediaPlayer also call the completion listener, which
                // releases the player and posts the finish event.
                return false;
            }
        });
    }

    @Subscribe(threadMode = ThreadMode.BACKGROUND)
    public void handleEvent(MessageEvent eventBean) {
        String eventBeanType = eventBean.getType();
        //消息处理逻辑
        switch (eventBeanType) {
            case "play_audio":
                AudioEventBean audioEventBean = (AudioEventBean)eventBean.getObj();
                int audioId = audioEventBean.resId;
                stageId = audioEventBean.stageId;
                // While a clip plays, a new request only updates stageId and is otherwise dropped,
                // so the finish event reports the latest stage id.
                if(isPlay){
                    return;
                }
                mediaPlayer = MediaPlayer.create(Latte.getApplicationContext(), audioId);
                initMediaPlay();
                try {
                    if (mediaPlayer != null) {
                        // MediaPlayer.create returns an already prepared player; stop followed by
                        // prepare takes it through the stopped state back to prepared before
                        // start.
                        mediaPlayer.stop();
                    }
                    mediaPlayer.prepare();
                    mediaPlayer.start();


                    isPlay = true;

                } catch (IOException e) {
                    e.printStackTrace();
                }
                break;
        }
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        if(mediaPlayer!=null) {
            mediaPlayer.stop();
            mediaPlayer.release();
            mediaPlayer = null;
        }
        EventBus.getDefault().unregister(this);
    }

}
