/*
 * Hosts a bottom-tab screen whose tabs, starting tab and colours come from a subclass. onCreate
 * splits the subclass's ordered tab map into two parallel lists. onBindView inflates one item per
 * tab into mBottomBar, loads every tab fragment into one container, and wires a second, fixed
 * four-button bar plus a centre capture button. Both bars switch tabs by showing the chosen
 * fragment and hiding the one at mCurrentDelegate. Each tab click and the capture button first
 * check a stored tourist flag and show a login prompt instead. The capture button leads through
 * offline and expiry checks to a measure-type dialog, and a LiveEventBus "permissionSure" observer
 * handles measure codes sent back after a permission dialog.
 */
package com.pelviren.measure_master.delegate.bottom;

import android.Manifest;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.lifecycle.Observer;

import butterknife.BindView;

import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.pelviren.measure_master.R;
import com.pelviren.measure_master.app.AccountManager;
import com.pelviren.measure_master.app.UserProfile;
import com.pelviren.measure_master.app.VersionManager;
import com.pelviren.measure_master.delegate.LatteDelegate;
import com.pelviren.measure_master.delegate.LoginDelegate;
import com.pelviren.measure_master.delegate.buy.dialog.RenewDialog;
import com.pelviren.measure_master.delegate.modelmeasure.ModelMeasureDelegate;
import com.pelviren.measure_master.delegate.simple.MeasureFastSimpleDelegate;
import com.pelviren.measure_master.listener.CallbackType;
import com.pelviren.measure_master.model.MessageEvent;
import com.pelviren.measure_master.ui.dialog.MeasureTypeDialog;
import com.pelviren.measure_master.ui.dialog.PermissionDialog;
import com.pelviren.measure_master.ui.dialog.TextDialog;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

import me.yokeyword.fragmentation.ISupportFragment;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public abstract class BaseBottomDelegate extends LatteDelegate implements View.OnClickListener {

    /**
     * Fixed-bar buttons; with homeBtn they map to tab indexes 0 to 3 (home, project, message,
     * mine) in the listeners set in onBindView.
     */
    @BindView(R.id.project_btn)
    RelativeLayout projectBtn;
    @BindView(R.id.message_btn)
    RelativeLayout messageBtn;
    @BindView(R.id.mine_btn)
    RelativeLayout mineBtn;

    /**
     * Centre button; it opens the measure flow instead of switching tab fragments.
     */
    @BindView(R.id.take_photo)
    RelativeLayout takePhoto;

    /**
     * Shown for every version except GuiGui, which shows mBottomBar instead.
     */
    @BindView(R.id.bottom_bar_new)
    LinearLayout mBottomBarNew;
    /**
     * Read once in onBindView; the capture listener rereads AccountManager for the expiry check
     * but takes the is_shortcut value from this copy.
     */
    private UserProfile mUser;

    //新版5个底部按钮
    @BindView(R.id.home_btn)
    RelativeLayout homeBtn;
    @BindView(R.id.home_icon)
    ImageView homeIcon;
    @BindView(R.id.home_text)
    TextView homeText;
    @BindView(R.id.project_image)
    ImageView projectImage;
    @BindView(R.id.project_text)
    TextView projectText;

    @BindView(R.id.message_image)
    ImageView messageImage;
    @BindView(R.id.message_text)
    TextView messageText;
    @BindView(R.id.mine_image)
    ImageView mineImage;
    @BindView(R.id.mine_text)
    TextView mineText;

    /**
     * Badge on the fixed bar's message button, shown while the HOME_MESSAGE_NUM count is positive.
     */
    @BindView(R.id.tv_message_num)
    TextView tvMessageNum;


    /**
     * ITEM_DELEGATES and TAB_BEANS are parallel lists in ITEMS order, so index i in either, and
     * view tag i on an mBottomBar item, all mean the same tab.
     */
    private final ArrayList<BottomItemDelegate> ITEM_DELEGATES = new ArrayList<>();
    private final ArrayList<BottomTabBean> TAB_BEANS = new ArrayList<>();
    /**
     * LinkedHashMap keeps the order setItems inserted tabs in, which becomes their position on the
     * bar.
     */
    private final LinkedHashMap<BottomTabBean, BottomItemDelegate> ITEMS = new LinkedHashMap<>();

    /**
     * Built from ITEM_DELEGATES in onBindView so its indexes match tab indexes.
     */
    private ISupportFragment[] delegateArray;

    /**
     * Its children are inflated one per tab in onBindView; visible only for the GuiGui version.
     */
    @BindView(R.id.bottom_bar)
    LinearLayout mBottomBar = null;


    /**
     * Index of the tab fragment now shown; each switch hides this one, shows the new one, then
     * stores the new index. Starts at setIndexDelegate().
     */
    private int mCurrentDelegate = 0;
    /**
     * Starting tab: loaded as the visible root fragment and drawn checked on mBottomBar.
     */
    private int mIndexDelegate = 0;

    //点击之后tab的颜色
    private int mClickedColor = Color.RED;
    //未点击的Tab颜色
    private int mUnClickColor;

    /**
     * Created on the first capture click and reused, so its action listener is attached only once.
     */
    private MeasureTypeDialog measureTypeDialog;

    @Override
    public Object setLayout() {
        return R.layout.delegate_bottom;
    }

    /**
     * Runs before the views exist and only gathers subclass configuration; onBindView depends on
     * the lists filled here.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mIndexDelegate = setIndexDelegate();
        mCurrentDelegate = mIndexDelegate;
        // A return of 0 keeps Color.RED, so 0 itself cannot be chosen as a colour; setClickedColor
        // is called twice and should return the same value both times.
        if (setClickedColor() != 0) {
            mClickedColor = setClickedColor();
        }
        if (setUnClickedColor() != 0) {
            mUnClickColor = setUnClickedColor();
        } else {
            mUnClickColor = ContextCompat.getColor(getContext(), R.color.bottom_text_color);
        }
        // Tab order is the insertion order used by setItems; the first entry becomes index 0.
        final LinkedHashMap<BottomTabBean, BottomItemDelegate> items = setItems(ItemBuilder.builder());
        ITEMS.putAll(items);
        ITEM_DELEGATES.clear();
        // Splits each entry into the two lists so ITEM_DELEGATES.get(i) and TAB_BEANS.get(i)
        // describe the same tab.
        for (Map.Entry<BottomTabBean, BottomItemDelegate> item : ITEMS.entrySet()) {
            final BottomTabBean key = item.getKey();
            final BottomItemDelegate value = item.getValue();

            ITEM_DELEGATES.add(value);
            TAB_BEANS.add(key);
        }
    }


    /**
     * 新版底部tab栏
     */
    private void changeIcon(int select) {
        // Repaints the fixed bar so only the selected button uses its checked drawable and
        // mainColor; 0 to 3 are home, project, message and mine, and any other value leaves the
        // bar unchanged.
        switch (select) {
            case 0:
                homeIcon.setBackgroundResource(R.drawable.bottom_home_checked);
                homeText.setTextColor(getContext().getColor(R.color.mainColor));

                projectImage.setBackgroundResource(R.drawable.bottom_project_manager_unchecked);
                projectText.setTextColor(getContext().getColor(R.color.bottom_text_color));

                messageImage.setBackgroundResource(R.drawable.bottom_message_unchecked);
                messageText.setTextColor(getContext().getColor(R.color.bottom_text_color));

                mineImage.setBackgroundResource(R.drawable.bottom_me_unchecked);
                mineText.setTextColor(getContext().getColor(R.color.bottom_text_color));
                break;
            case 1:
                homeIcon.setBackgroundResource(R.drawable.bottom_home_unchecked);
                homeText.setTextColor(getContext().getColor(R.color.bottom_text_color));

                projectImage.setBackgroundResource(R.drawable.bottom_project_manager_checked);
                projectText.setTextColor(getContext().getColor(R.color.mainColor));

                messageImage.setBackgroundResource(R.drawable.bottom_message_unchecked);
                messageText.setTextColor(getContext().getColor(R.color.bottom_text_color));

                mineImage.setBackgroundResource(R.drawable.bottom_me_unchecked);
                mineText.setTextColor(getContext().getColor(R.color.bottom_text_color));
                break;
            case 2:
                homeIcon.setBackgroundResource(R.drawable.bottom_home_unchecked);
                homeText.setTextColor(getContext().getColor(R.color.bottom_text_color));

                projectImage.setBackgroundResource(R.drawable.bottom_project_manager_unchecked);
                projectText.setTextColor(getContext().getColor(R.color.bottom_text_color));

                messageImage.setBackgroundResource(R.drawable.bottom_message_checked);
                messageText.setTextColor(getContext().getColor(R.color.mainColor));

                mineImage.setBackgroundResource(R.drawable.bottom_me_unchecked);
                mineText.setTextColor(getContext().getColor(R.color.bottom_text_color));
                break;
            case 3:
                homeIcon.setBackgroundResource(R.drawable.bottom_home_unchecked);
                homeText.setTextColor(getContext().getColor(R.color.bottom_text_color));

                projectImage.setBackgroundResource(R.drawable.bottom_project_manager_unchecked);
                projectText.setTextColor(getContext().getColor(R.color.bottom_text_color));

                messageImage.setBackgroundResource(R.drawable.bottom_message_unchecked);
                messageText.setTextColor(getContext().getColor(R.color.bottom_text_color));

                mineImage.setBackgroundResource(R.drawable.bottom_me_checked);
                mineText.setTextColor(getContext().getColor(R.color.mainColor));
                break;
        }
    }

    /**
     * Builds both bars, loads the tab fragments and registers the click and event listeners;
     * relies on onCreate having filled TAB_BEANS and ITEM_DELEGATES.
     */
    @Override
    public void onBindView(Bundle savedInstanceState, View rootView) {
        final int size = ITEMS.size();
        mUser = AccountManager.getCurrentUser();
        for (int i = 0; i < size; i++) {
            // inflate with a root attaches the new item to mBottomBar, so it is fetched back as
            // child i; this assumes mBottomBar has no children beforehand.
            LayoutInflater.from(getContext()).inflate(R.layout.bottom_item_icon_text_layout, mBottomBar);
            final LinearLayout item = (LinearLayout) mBottomBar.getChildAt(i);
            // onClick reads this tag back to choose the tab.
            item.setTag(i);

            item.setOnClickListener(this);
            // Child 0 is the icon and child 2 the title; child 1 is the count label that
            // onEventMessage uses.
            final ImageView itemIcon = (ImageView) item.getChildAt(0);
            final TextView itemTitle = (TextView) item.getChildAt(2);
            final BottomTabBean bean = TAB_BEANS.get(i);
            itemIcon.setImageResource(bean.getICON_UNCHECKED());
            itemTitle.setText(bean.getTitle());
            itemTitle.setTextColor(ContextCompat.getColor(getContext(), R.color.bottom_text_color));
            // Only the starting tab gets the checked icon and mClickedColor; all others keep the
            // unchecked look.
            if (i == mIndexDelegate) {
                itemIcon.setImageResource(bean.getICON_CHECKED());
                itemTitle.setTextColor(mClickedColor);
            }
        }


        //区分哪个版本使用哪种底部按钮
        if (VersionManager.currentVersion() == VersionManager.VersionEnum.GuiGui) {
            mBottomBar.setVisibility(View.VISIBLE);
            mBottomBarNew.setVisibility(View.GONE);
        } else {
            mBottomBar.setVisibility(View.GONE);
            mBottomBarNew.setVisibility(View.VISIBLE);
        }

        // Array order follows ITEM_DELEGATES, so the index mIndexDelegate passed below picks the
        // starting tab.
        delegateArray = ITEM_DELEGATES.toArray(new ISupportFragment[ITEM_DELEGATES.size()]);

        // Loads all tab fragments into the container at once with only mIndexDelegate visible;
        // later switches use showHideFragment rather than replacing fragments.
        getSupportDelegate().loadMultipleRootFragment(R.id.bottom_bar_delegate_container,
                mIndexDelegate,
                delegateArray
        );

        // Read once, defaulting to true when unset; the fixed-bar and capture listeners below keep
        // this value until the view is bound again, while onClick rereads the flag on each click.
        boolean isTourist = SPUtils.getInstance().getBoolean("IS_TOURIST", true);

        //新版按钮监听
        homeBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isTourist) {
                    showLoginDialog();
                } else {
                    // These listeners use fixed indexes 0 to 3, so setItems must supply at least
                    // four tabs or ITEM_DELEGATES.get throws when a higher button is tapped.
                    changeIcon(0);
                    getSupportDelegate().showHideFragment(ITEM_DELEGATES.get(0), ITEM_DELEGATES.get(mCurrentDelegate));
                    // Updated only after the switch, because showHideFragment needed the old index
                    // to know which fragment to hide.
                    mCurrentDelegate = 0;
                }
            }
        });
        projectBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isTourist) {
                    showLoginDialog();
                } else {
                    changeIcon(1);
                    getSupportDelegate().showHideFragment(ITEM_DELEGATES.get(1), ITEM_DELEGATES.get(mCurrentDelegate));
                    mCurrentDelegate = 1;
                }
            }
        });

        messageBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isTourist) {
                    showLoginDialog();
                } else {
                    changeIcon(2);
                    getSupportDelegate().showHideFragment(ITEM_DELEGATES.get(2), ITEM_DELEGATES.get(mCurrentDelegate));
                    mCurrentDelegate = 2;
                }
            }
        });

        mineBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isTourist) {
                    showLoginDialog();
                } else {
                    changeIcon(3);
                    getSupportDelegate().showHideFragment(ITEM_DELEGATES.get(3), ITEM_DELEGATES.get(mCurrentDelegate));
                    mCurrentDelegate = 3;
                }
            }
        });

        takePhoto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isTourist) {
                    showLoginDialog();
                } else {
                    // In offline mode the capture flow stops at a toast and no dialog opens.
                    if (SPUtils.getInstance().getBoolean("isUserOffLine", false)) {
                        ToastUtils.showShort("纯离线模式下无法创建项目，请在线创建项目");
                        return;
                    }
                    // Only when IS_MENC is stored as true is saveOutside written before the dialog
                    // opens.
                    if (SPUtils.getInstance().getBoolean("IS_MENC")) {
                        SPUtils.getInstance().put("saveOutside", true);
                    }
                    // For these four versions the account's expiry is checked before the measure
                    // dialog may open.
                    if (VersionManager.currentVersion().equals(VersionManager.VersionEnum.Mendian) || VersionManager.currentVersion().equals(VersionManager.VersionEnum.Dadian) || VersionManager.currentVersion().equals(VersionManager.VersionEnum.Factory) || VersionManager.currentVersion().equals(VersionManager.VersionEnum.GuiGui)) {
                        boolean b = false;
                        if (AccountManager.getCurrentUser() != null) {
                            // Counts as expired when the current time is at or past the parsed
                            // Expire_at time; with no current user b stays false.
                            long l = TimeUtils.string2Millis(AccountManager.getCurrentUser().getExpire_at());
                            if (System.currentTimeMillis() >= l) {
                                b = true;
                            }
                        }
                        // Expired: a RenewDialog is shown on the visible tab fragment in place of
                        // the measure dialog.
                        if (b) {
                            AccountManager.getCurrentUser().isIs_true_store();
                            RenewDialog renewDialog = RenewDialog.create();
                            renewDialog.show(ITEM_DELEGATES.get(mCurrentDelegate), getContext());
                        } else if (mUser != null) {
                            int isShortcut = mUser.getIs_shortcut();
                            //弹框
                            showMeasureDialog(isShortcut);
                        }
                    } else {
                        // Other versions skip the expiry check and go straight to the dialog when
                        // mUser is set.
                        if (mUser != null) {
                            int isShortcut = mUser.getIs_shortcut();
                            //弹框
                            showMeasureDialog(isShortcut);
                        }
                    }
                }
            }
        });
        // Bound to this fragment's lifecycle. Code 111 takes photos and 115 starts unlimited
        // measuring through startCameraWithCheck; 113 requests camera and storage first; other
        // codes are ignored, and a null value would fail when unboxed for the switch.
        LiveEventBus.get("permissionSure", Integer.class).observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(Integer integer) {
                switch (integer) {
                    case 111:
                        //拍照测量
                        startCameraWithCheck(CallbackType.TAG_TAKE_PHOTO);
                        break;
                    case 115:
                        //无限制测量
                        startCameraWithCheck(CallbackType.TAG_INSTALL_MEDIA);
                        break;
                    case 113:
                        PermissionUtils
                                .permission("CAMERA", "STORAGE")
                                .callback(new PermissionUtils.SimpleCallback() {
                                    @Override
                                    public void onGranted() {
                                        // Uses the measureType field, which onChooseType set to
                                        // 113 before the permission dialog was shown.
                                        getSupportDelegate().start(MeasureFastSimpleDelegate.newInstance("", measureType, "USER_TYPE_MANAGER", false));
                                    }

                                    @Override
                                    public void onDenied() {
                                        ToastUtils.showLong(R.string.no_limit);
                                    }
                                })
                                .request();
                        break;
                }
            }
        });
    }

    /**
     * Last type chosen in the measure dialog; also read by the 113 branch of the permissionSure
     * observer.
     */
    private int measureType = 0;

    /**
     * Opens the measure-type dialog; the chosen type decides whether a screen starts, the camera
     * path runs, or a permission dialog is shown first.
     */
    private void showMeasureDialog(int isShortcut) {

        if (measureTypeDialog == null) {
            measureTypeDialog = MeasureTypeDialog.create(this);

            measureTypeDialog.setOnActionListener(new MeasureTypeDialog.OnActionListener() {
                @Override
                public void onChooseType(int type) {
                    measureType = type;
                    // Types 113, 111 and 115 need camera and write-storage access; if both are
                    // granted they go ahead, otherwise PermissionDialog receives measureType. 117
                    // starts ModelMeasureDelegate without a permission check, and other types do
                    // nothing.
                    if (measureType == 113) {
                        boolean b = PermissionUtils.isGranted(Manifest.permission.CAMERA,Manifest.permission.WRITE_EXTERNAL_STORAGE);
                        Log.e("AAAA","授权状态："+b);
                        if (b){
                            getSupportDelegate().start(MeasureFastSimpleDelegate.newInstance("", measureType, "USER_TYPE_MANAGER", false));
                        }else {
                            PermissionDialog.create().showDialog(getContext(), "为体验测量大师完整的拍照、测量、编辑功能，现申请开启相机和存储权限", measureType);
                        }
                    } else if (measureType == 111) {

                        boolean b = PermissionUtils.isGranted(Manifest.permission.CAMERA,Manifest.permission.WRITE_EXTERNAL_STORAGE);
                        Log.e("AAAA","授权状态："+b);
                        if (b){
                            //拍照测量
                            startCameraWithCheck(CallbackType.TAG_TAKE_PHOTO);
                        }else {
                            PermissionDialog.create().showDialog(getContext(), "为体验测量大师完整的拍照、测量、编辑功能，现申请开启相机和存储权限", measureType);
                        }
                    } else if (measureType == 115) {
                        boolean b = PermissionUtils.isGranted(Manifest.permission.CAMERA,Manifest.permission.WRITE_EXTERNAL_STORAGE);
                        Log.e("AAAA","授权状态："+b);
                        if (b){
                            //无限制测量
                            startCameraWithCheck(CallbackType.TAG_INSTALL_MEDIA);
                        }else {
                            PermissionDialog.create().showDialog(getContext(), "为体验测量大师完整的拍照、测量、编辑功能，现申请开启相机和存储权限", measureType);
                        }
                    } else if (measureType == 117) {
                        getSupportDelegate().start(ModelMeasureDelegate.newInstance(2023228, "", ""));
                    }
                }
            });
        }
        // When IS_HAOYUNLAI is set, isShortcut is forced to 0 whatever the user's value.
        if (SPUtils.getInstance().getBoolean("IS_HAOYUNLAI")) {
            isShortcut = 0;
        }
        // Shown on every call, reusing the one dialog instance.
        measureTypeDialog.showDialog(getContext(), "裸测", "拍照测量", "", isShortcut, 0, true);

    }

    /**
     * Draws every mBottomBar item as unchecked with mUnClickColor and a 10dip title; onClick then
     * recolours the chosen item.
     */
    private void resetColor() {
        final int count = mBottomBar.getChildCount();
        for (int i = 0; i < count; i++) {
            final LinearLayout item = (LinearLayout) mBottomBar.getChildAt(i);
            final ImageView itemIcon = (ImageView) item.getChildAt(0);
            final TextView itemTitle = (TextView) item.getChildAt(2);
            itemIcon.setImageResource(TAB_BEANS.get(i).getICON_UNCHECKED());
            itemTitle.setTextColor(mUnClickColor);
            itemTitle.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 10);
        }
    }


    /**
     * Goes through performClick, so onClick's tourist check and switching apply; index must be
     * below mBottomBar's child count, because a missing child is null and fails here.
     */
    protected void setCurrentDelegate(int index) {
        final View view = mBottomBar.getChildAt(index);
        view.performClick();
    }


    protected void centerClick() {

    }

    /**
     * Index of the visible tab, kept current by both bars.
     */
    public int getCurrentDelegateIndex() {
        return mCurrentDelegate;
    }

    /**
     * Handles mBottomBar items only. For example, with tab 0 shown and tag 2 tapped, every item is
     * reset, item 2 is drawn checked, ITEM_DELEGATES[2] is shown and [0] hidden, and
     * mCurrentDelegate becomes 2.
     */
    @Override
    public void onClick(View v) {
        final int tag = (int) v.getTag();
        final LinearLayout layout = (LinearLayout) v;
        final ImageView itemIcon = (ImageView) layout.getChildAt(0);
        final TextView itemTitle = (TextView) layout.getChildAt(2);

        // Reread on every click, defaulting to true when the flag was never stored.
        boolean isTourist = SPUtils.getInstance().getBoolean("IS_TOURIST", true);

        if (isTourist) {
            showLoginDialog();
        } else {
            resetColor();
            itemIcon.setImageResource(TAB_BEANS.get(tag).getICON_CHECKED());
            itemTitle.setTextColor(mClickedColor);

            getSupportDelegate().showHideFragment(ITEM_DELEGATES.get(tag), ITEM_DELEGATES.get(mCurrentDelegate));

            mCurrentDelegate = tag;

        }
    }

    /**
     * Builds a new prompt on each call; confirming starts LoginDelegate, and cancelling runs no
     * code of its own.
     */
    private void showLoginDialog() {
        TextDialog textDialog = TextDialog.create();
        textDialog.setOnActionListener(new TextDialog.OnActionListener() {
            @Override
            public void sure() {
                //立即登录，退回到登录界面
                getSupportDelegate().start(LoginDelegate.newInstance(true));
            }

            @Override
            public void cancel() {

            }
        });
        textDialog.showDialog(getContext(), "登录提示", "您还未登录，请登录后进行操作。", "暂不", "立即登录");
    }

    /**
     * Only HOME_MESSAGE_NUM is handled; its obj must be an Integer, or the cast throws.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMessage(MessageEvent messageEvent) {
        String type = messageEvent.getType();
        switch (type) {
            case "HOME_MESSAGE_NUM":
                int msgNum = (int) messageEvent.getObj();
                // A positive count shows the fixed-bar badge, and on mBottomBar only item 2's
                // count label shows it, and only when the version is not GuiGui. Above 99 the text
                // shrinks to 8dip: 150 uses 8dip, 42 uses 10dip.
                if (msgNum > 0) {

                    tvMessageNum.setVisibility(View.VISIBLE);
                    tvMessageNum.setText(String.valueOf(msgNum));

                    int count = mBottomBar.getChildCount();
                    for (int i = 0; i < count; i++) {
                        final LinearLayout item = (LinearLayout) mBottomBar.getChildAt(i);

                        final TextView itemTitle = (TextView) item.getChildAt(1);

                        if (i == 2) {
                            if (VersionManager.currentVersion() != VersionManager.VersionEnum.GuiGui) {
                                itemTitle.setVisibility(View.VISIBLE);
                                itemTitle.setText(String.valueOf(msgNum));
                                if (msgNum > 99) {
                                    itemTitle.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 8);
                                } else {
                                    itemTitle.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 10);
                                }
                            } else {
                                itemTitle.setVisibility(View.GONE);
                            }
                        } else {
                            itemTitle.setVisibility(View.GONE);
                        }
                    }
                } else {

                    // A count of zero or less hides every item's count label and the badge.
                    int count = mBottomBar.getChildCount();
                    for (int i = 0; i < count; i++) {
                        final LinearLayout item = (LinearLayout) mBottomBar.getChildAt(i);
                        final TextView itemTitle = (TextView) item.getChildAt(1);
                        itemTitle.setVisibility(View.GONE);
                    }

                    tvMessageNum.setVisibility(View.GONE);
                }
                break;
            default:
                break;
        }
    }

    /**
     * Index of the tab to show first; it must be a valid index in the setItems map.
     */
    public abstract int setIndexDelegate();

    /**
     * Colour for the checked title on mBottomBar; returning 0 keeps Color.RED.
     */
    public abstract int setClickedColor();

    /**
     * 可自定义不点击Tab的时候的颜色，返回0时使用默认颜色
     */
    public abstract int setUnClickedColor();

    /**
     * Returns the ordered tab map; its insertion order sets tab positions, and the fixed bar needs
     * at least four entries.
     */
    public abstract LinkedHashMap<BottomTabBean, BottomItemDelegate> setItems(ItemBuilder builder);
}
