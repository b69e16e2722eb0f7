/*
 * Main tab shell that builds the tab pages and their bar entries in display order in setItems.
 * onMessageEvent routes EventBus messages to tab switches or page refreshes, and the centre button
 * opens project creation. The shell registers with EventBus in onCreate and registers again in
 * onBindView when a rebuilt view follows the unregister in onDestroyView. While shown, it hands
 * camera and picked-media results to GuiguiMainHome.doNext. The last created instance is kept
 * statically for other code to reach, and back presses use a two-second double-press exit.
 */
package com.pelviren.measure_master.delegate.bottom;

import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.tencent.bugly.crashreport.CrashReport;
import com.pelviren.measure_master.R;
import com.pelviren.measure_master.app.AccountManager;
import com.pelviren.measure_master.app.Latte;
import com.pelviren.measure_master.app.UserProfile;
import com.pelviren.measure_master.app.VersionManager;
import com.pelviren.measure_master.delegate.AddOrEditProjectDelegate;
import com.pelviren.measure_master.delegate.GuiguiMainHome;
import com.pelviren.measure_master.delegate.Home3Delegate;
import com.pelviren.measure_master.delegate.PersonCenterDelegate;
import com.pelviren.measure_master.delegate.apps.AppsListDelegate;
import com.pelviren.measure_master.delegate.contact.ContactDelegate;
import com.pelviren.measure_master.delegate.newmessage.NewMessageDelegate;
import com.pelviren.measure_master.delegate.project.ProjectManager3Delegate;
import com.pelviren.measure_master.delegate.secretary.SecretaryDelegate;
import com.pelviren.measure_master.listener.CallbackManager;
import com.pelviren.measure_master.listener.CallbackType;
import com.pelviren.measure_master.listener.SimpleGlobalCallback;
import com.pelviren.measure_master.model.MessageEvent;

import java.util.LinkedHashMap;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class EcBottomDelegate extends BaseBottomDelegate {
    private ContactDelegate contactDelegate;
    private Home3Delegate homeDelegate;
    private NewMessageDelegate newMessageDelegate;
    private AppsListDelegate appsListDelegate;
    private ProjectManager3Delegate projectManagerDelegate;
    private PersonCenterDelegate personCenterDelegate;
    private SecretaryDelegate secretaryDelegare;
    /**
     * LinkedHashMap keeps insertion order, which is the tab order; setItems replaces the whole
     * map.
     */
    private LinkedHashMap<BottomTabBean, BottomItemDelegate> items = new LinkedHashMap<>();
    private long TOUCH_TIME = 0;//记录第一次点击返回键时的时间
    private static final long WAIT_TIME = 2000;
    /**
     * Set in onCreate, so getInstance returns null before any shell is created and the latest one
     * after that.
     */
    public static EcBottomDelegate instance;

    public static EcBottomDelegate getInstance() {
        return instance;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
        instance = this;
    }


    @Override
    public int setIndexDelegate() {
        // Index 0 names the first entry that setItems puts into items, the home tab.
        return 0;
    }

    @Override
    public void onBindView(Bundle savedInstanceState, View rootView) {
        super.onBindView(savedInstanceState, rootView);
        // onDestroyView unregisters, so a rebuilt view registers here again. The check avoids a
        // second register right after onCreate, which EventBus rejects with an exception.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }


    }

    @Override
    public void onLazyInitView(Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        //要求账号使用手机号登录，在添加用户id
        UserProfile userProfile = AccountManager.getCurrentUser();
        if (userProfile != null) {
            String phoneNum = userProfile.getPhone();
            if (!TextUtils.isEmpty(phoneNum)) {
                String versionNotUpdate = SPUtils.getInstance().getString("VERSION_SWITCH");
                if (versionNotUpdate.equals("http://api.measure.example/")) {
                    CrashReport.setUserId(getContext(), AccountManager.getCurrentUser().getPhone());
                }

            }
        }

    }

    @Override
    public void onSupportInvisible() {
        super.onSupportInvisible();

    }

    @Override
    public LinkedHashMap<BottomTabBean, BottomItemDelegate> setItems(ItemBuilder builder) {
        // Fresh page instances are made on every call, so these fields always point at the pages
        // of the latest map.
        projectManagerDelegate = new ProjectManager3Delegate();
        newMessageDelegate = new NewMessageDelegate();
        contactDelegate = new ContactDelegate();
        appsListDelegate = new AppsListDelegate();
        personCenterDelegate = new PersonCenterDelegate();
        homeDelegate = new Home3Delegate();
        secretaryDelegare = new SecretaryDelegate();

        items = new LinkedHashMap<>();
        items.put(new BottomTabBean(R.drawable.bottom_home_checked, R.drawable.bottom_home_unchecked, "首页"), homeDelegate);
        items.put(new BottomTabBean(R.drawable.bottom_project_manager_checked,R.drawable.bottom_project_manager_unchecked, "项目管理"), projectManagerDelegate);
        // The message tab is left out in the GuiGui version, which moves the personal centre from
        // index 3 to index 2 there. Index 0 (home) and index 1 (project management) are the same
        // in both cases.
        if (VersionManager.currentVersion() != VersionManager.VersionEnum.GuiGui) {
            items.put(new BottomTabBean(R.drawable.bottom_message_checked, R.drawable.bottom_message_unchecked, "消息"), newMessageDelegate);
        }
        items.put(new BottomTabBean(R.drawable.bottom_me_checked, R.drawable.bottom_me_unchecked, "我的"), personCenterDelegate);

        // Each tab is keyed by a newly made BottomTabBean, so no two entries collide.
        return builder.addItems(items).build();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent messageEvent) {
        // A type that matches no case is ignored.
        switch (messageEvent.getType()) {
            case "audio_play_finish"://语音播放完毕 通知当前界面更新
                int currentDelegateIndex1 = getCurrentDelegateIndex();
                // The event object must be an Integer, because the cast unboxes it.
                int positionTmp = (int) messageEvent.getObj();
                // Index 1 is the project-management tab in the order setItems builds. The
                // UPDATE_PROJECT_MANAGER post comes back to this same handler, whose case below
                // calls onSupportVisible on that page.
                if (currentDelegateIndex1 == 1) {//当前位于项目管理界面
                    EventBus.getDefault().post(new MessageEvent("UPDATE_PROJECT_MANAGER", positionTmp));
                } else if (currentDelegateIndex1 == 0) {//当前位于home界面
                    // Only positions 1 to 5 change the home page. For example, 3 posts
                    // UPDATE_HOME3, while 0 or 6 posts nothing, and tabs other than 0 and 1 get no
                    // update at all.
                    if (positionTmp >= 1 && positionTmp <= 5) {//需要更新home界面数据
                        EventBus.getDefault().post(new MessageEvent("UPDATE_HOME3", null));
                    }
                }


                break;
            case "JUMP_TO_PROJECT_MANAGER":
                // Switches to tab 1, the project-management page in setItems order.
                setCurrentDelegate(1);
                break;
            case "UPDATE_PROJECT_MANAGER":
                // Reloads the page as if it had just been shown. This relies on setItems having
                // already created projectManagerDelegate.
                projectManagerDelegate.onSupportVisible();
                break;
        }
    }


    public void setTargetDelegate(int position) {
        // Public entry point for other screens, for example through getInstance, to select a tab
        // by its map position.
        setCurrentDelegate(position);
    }

    //点击添加项目
    @Override
    protected void centerClick() {
        // Pushed with start, so the editor covers the whole shell, bottom bar included, rather
        // than replacing a tab.
        getSupportDelegate().start(AddOrEditProjectDelegate.newInstance(null, "create_edit", ""));
    }

    @Override
    public int setClickedColor() {
        // Needs an attached context, since getContext returns null otherwise.
        return ContextCompat.getColor(getContext(), R.color.mainColor);
    }

    @Override
    public int setUnClickedColor() {
        return ContextCompat.getColor(getContext(), R.color.transplant);
    }

    @Override
    public void onDestroyView() {
        // Unregistering happens here, with the view, so a destroyed view stops receiving events;
        // onBindView registers again for a new view.
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }

    /**
     * The centre button's camera shot and picked picture come back through these callbacks, and
     * are marked as the JISU home marks them; registered each time the shell is shown.
     */
    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        // Both tags route their Uri to the same handler, with this shell as the host. They are
        // added anew each time this shell becomes visible.
        CallbackManager.getInstance().addCallback(CallbackType.TAG_TAKE_PHOTO, new SimpleGlobalCallback<Uri>() {
            @Override
            public void executeCallback(Uri args) {
                GuiguiMainHome.doNext(EcBottomDelegate.this, args);
            }
        });
        CallbackManager.getInstance().addCallback(CallbackType.TAG_INSTALL_MEDIA, new SimpleGlobalCallback<Uri>() {
            @Override
            public void executeCallback(Uri args) {
                GuiguiMainHome.doNext(EcBottomDelegate.this, args);
            }
        });
    }

    @Override
    public boolean onBackPressedSupport() {
        // TOUCH_TIME begins at 0, so the first press always shows the toast. For example, a press
        // at 10000 ms and then one at 11500 ms (1500 < 2000) finishes the activity, while a second
        // press at 12500 ms only restarts the wait. Returning true consumes the press in both
        // cases.
        if (System.currentTimeMillis() - TOUCH_TIME < WAIT_TIME) {
            _mActivity.finish();
        } else {
            TOUCH_TIME = System.currentTimeMillis();
            ToastUtils.showLong("双击退出" + Latte.getApplicationContext().getString(R.string.app_name));
        }
        return true;
    }
}
