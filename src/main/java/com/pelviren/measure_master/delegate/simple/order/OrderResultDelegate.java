/*
 * Shows an order summary before it is sent: the project name, the current time, the ordering user,
 * a grid of the selected caves and an embedded keyboard view. It also offers ways to share the
 * order over WeChat. newInstance packs the name, project id and caves into the arguments, and
 * onBindView reads them, registers the WeChat API and wires the buttons. The confirm button first
 * shows an explanatory dialog whose confirm action opens the same bottom share sheet as the share
 * icon. showShareDialog builds that sheet once per screen instance and reuses it, offering to send
 * the project's web page link to a WeChat chat or to copy the link.
 */
package com.pelviren.measure_master.delegate.simple.order;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.blankj.utilcode.util.ImageUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.pelviren.measure_master.R;
import com.pelviren.measure_master.app.AccountManager;
import com.pelviren.measure_master.app.UserProfile;
import com.pelviren.measure_master.delegate.LatteDelegate;
import com.pelviren.measure_master.delegate.simple.KeyBoardViewDelegate;
import com.pelviren.measure_master.delegate.simple.order.project.CavesBean;
import com.pelviren.measure_master.model.KeyBoardBean;
import com.pelviren.measure_master.ui.dialog.TextDialog;
import com.pelviren.measure_master.ui.recycler.GridItemDecoration;
import com.pelviren.measure_master.util.clip.ClipboardUtils;
import com.pelviren.measure_master.util.wxutil.Util;

import java.util.ArrayList;
import java.util.Objects;

public class OrderResultDelegate extends LatteDelegate {

    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.iv_share)
    ImageView ivShare;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_person)
    TextView tvPerson;
    FrameLayout flContainer;
    @BindView(R.id.tv_confirm)
    TextView tvConfirm;
    /**
     * The caves passed to newInstance; the grid adapter is given this list directly and nothing is
     * fetched for it.
     */
    ArrayList<CavesBean> selectedCaves;
    /**
     * Project id from the arguments, appended to both the shared and the copied link so both point
     * at the same order.
     */
    String projectID;

    /**
     * Each cell shows the cave name and loads the thumbnail from the cave's data into iv_icon with
     * Glide.
     */
    BaseQuickAdapter mCaveAdapter = new BaseQuickAdapter<CavesBean, BaseViewHolder>(R.layout.item_order_result_cave) {
        @Override
        protected void convert(BaseViewHolder helper, CavesBean item) {
            helper.setText(R.id.tv_name, item.getName());
            ImageView view = helper.getView(R.id.iv_icon);
            Glide.with(getContext()).load(item.getData().getThumbnail()).into(view);
        }
    };
    /**
     * Recreated on every confirm tap. Only its sure action does anything, and it opens the share
     * sheet.
     */
    private TextDialog orderConfirmDialog;
    /**
     * Built lazily by the first showShareDialog call and then kept, so its message and link use
     * the project id held at that moment.
     */
    private Dialog shareDialog;
    private UserProfile mUser;


    /**
     * name and id are stored with putSerializable but read back with getString; this works because
     * the stored values are Strings.
     */
    public static OrderResultDelegate newInstance(String name, String id, ArrayList<CavesBean> selectedCaves) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("name", name);
        bundle.putSerializable("item", selectedCaves);
        bundle.putSerializable("id", id);
        OrderResultDelegate delegate = new OrderResultDelegate();
        delegate.setArguments(bundle);
        return delegate;
    }

    @Override
    public Object setLayout() {
        return R.layout.delegate_order_result;
    }

    @Override
    public void onBindView(Bundle savedInstanceState, View rootView) {
        projectID = getArguments().getString("id");
        selectedCaves = (ArrayList<CavesBean>) (getArguments().getSerializable("item"));
        // Stores the API object in the static iwxapi field, so each binding instance overwrites
        // the one shared by all instances. showShareDialog sends through this object.
        iwxapi = WXAPIFactory.createWXAPI(getContext().getApplicationContext(), "YOUR_WECHAT_APP_ID", true);
        // 发送给微信之前一定要向微信注册
        iwxapi.registerApp("YOUR_WECHAT_APP_ID");
        // Title, time and ordering user are filled once, when the view binds. The time is the
        // device's current time when this line runs.
        tvTitle.setText(getArguments().getString("name"));
        tvTime.setText("下单时间：" + TimeUtils.getNowString());
        UserProfile profile = AccountManager.getCurrentUser();
        tvPerson.setText("下单人：" + profile.getName());

        // Button definitions for the embedded keyboard view. Each entry sets a display name, an id
        // and the high-mark flag, and only the first entry sets that flag to true.
        ArrayList<KeyBoardBean> list = new ArrayList<>();
        list.add(KeyBoardBean.create().setName("宽").setId("kuan").setIsHighMark(true));
        list.add(KeyBoardBean.create().setName("高").setId("gao").setIsHighMark(false));
        list.add(KeyBoardBean.create().setName("高").setId("gao").setIsHighMark(false));
        list.add(KeyBoardBean.create().setName("高").setId("gao").setIsHighMark(false));
        list.add(KeyBoardBean.create().setName("宽2").setId("kuan2").setIsHighMark(false));
        KeyBoardViewDelegate mKeyBoardViewDelegate = KeyBoardViewDelegate.newInstance(list);
        // Loads the keyboard view as a child fragment into fl_container within this screen's
        // layout.
        getSupportDelegate().loadRootFragment(R.id.fl_container, mKeyBoardViewDelegate);
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finishDelegate();
            }
        });
        mCaveAdapter.setNewData(selectedCaves);
        GridLayoutManager manager = new GridLayoutManager(getContext(), 2);
        recyclerView.setLayoutManager(manager);
        recyclerView.setHasFixedSize(true);
        recyclerView.setAdapter(mCaveAdapter);
        recyclerView.addItemDecoration(new GridItemDecoration.Builder(getContext())
                .setColor(Color.parseColor("#efefef"))
                .setHorizontalSpan(R.dimen.dp_10)
                .setVerticalSpan(R.dimen.dp_10)
                .build());
        // The prompt carries a heading, a message and two button labels. Confirming leads to the
        // share sheet, and cancel does nothing here.
        tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                orderConfirmDialog = TextDialog.create();
                orderConfirmDialog.setOnActionListener(new TextDialog.OnActionListener() {
                    @Override
                    public void sure() {
                        showShareDialog();
                    }

                    @Override
                    public void cancel() {

                    }
                });
                orderConfirmDialog.showDialog(getContext(), "温馨提示", "需要与工厂端对接才能下单，你可以将你的订单分享给微信好友实现下单。", "取消", "确定");
            }
        });
        ivShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showShareDialog();
            }
        });
    }

    /**
     * Static, so it is shared by every instance of this screen. onBindView assigns it, and the
     * share sheet's chat action reads it.
     */
    private static IWXAPI iwxapi;

    //分享到微信对话框
    private void showShareDialog() {
        // The body runs only while no dialog exists; later calls simply show the existing dialog
        // again.
        if (shareDialog == null) {
            mUser = AccountManager.getCurrentUser();
            // 初始化一个WXWebpageObject对象，填写分享的网页地址
            WXWebpageObject webpage = new WXWebpageObject();
            // The shared page link carries the project id as its id query parameter.
            webpage.webpageUrl = "http://canvas.example/#/order?id=" + projectID;
            // 用 WXWebpageObject 对象初始化一个 WXMediaMessage 对象，填写标题、描述
            WXMediaMessage msg = new WXMediaMessage(webpage);
            msg.title = "测量大师";
            msg.description = "测量大师:\n让测量安装一步到位。";
            // Scales the share image resource to 120 by 150 pixels and turns it into bytes for the
            // message thumbnail. The last argument of compressByScale lets it recycle the
            // full-size bitmap.
            Bitmap bmp = BitmapFactory.decodeResource(getResources(), R.mipmap.wechat_share);
            Bitmap thumbBmp = ImageUtils.compressByScale(bmp, 120, 150, true);
            msg.thumbData = Util.bmpToByteArray(thumbBmp, true);
            // Creates a bottom-styled dialog whose content is stretched to the screen width. Its
            // window is pinned to the bottom edge with the style's animation.
            shareDialog = new Dialog(getContext(), R.style.BottomDialog);
            View contentView = LayoutInflater.from(getContext()).inflate(R.layout.delegate_share_bottom, null);
            shareDialog.setContentView(contentView);
            // Relies on the inflated view having layout params after setContentView; the width is
            // then set to the full display width in pixels.
            ViewGroup.LayoutParams layoutParams = contentView.getLayoutParams();
            layoutParams.width = getResources().getDisplayMetrics().widthPixels;
            contentView.setLayoutParams(layoutParams);
            shareDialog.getWindow().setGravity(Gravity.BOTTOM);
            //设置弹出动画
            shareDialog.getWindow().setWindowAnimations(R.style.BottomDialog_Animation);
            // 构造一个Req
            SendMessageToWX.Req req = new SendMessageToWX.Req();
            // The transaction string is built once, together with the sheet. Every send from this
            // sheet reuses that value: "measure_master" followed by the build-time milliseconds.
            req.transaction = buildTransaction("measure_master");
            req.message = msg;
            LinearLayout layoutShareFriend = contentView.findViewById(R.id.ll_share_friend);
            LinearLayout layoutShareFriendCircle = contentView.findViewById(R.id.ll_share_friend_circle);
            LinearLayout layoutSharePlaybill = contentView.findViewById(R.id.ll_share_playbill);
            LinearLayout layoutCopyLink = contentView.findViewById(R.id.ll_copy_link);
            // Sends to a single WeChat chat, then closes the sheet. requireNonNull throws with the
            // given message if the static API object was never set.
            layoutShareFriend.setOnClickListener(v -> {
                //调用api接口，发送数据到微信
                req.scene = SendMessageToWX.Req.WXSceneSession;
                Objects.requireNonNull(iwxapi, "请先调用WechatShare.init()方法");
                iwxapi.sendReq(req);
                shareDialog.dismiss();
            });
            // The friend-circle and playbill options are hidden, leaving chat sharing and link
            // copying.
            layoutShareFriendCircle.setVisibility(View.GONE);
            layoutSharePlaybill.setVisibility(View.GONE);
            // Copies the same project link that the web page message carries, confirms with a
            // toast and closes the sheet.
            layoutCopyLink.setOnClickListener(v -> {
                ClipboardUtils.copyText("http://canvas.example/#/order?id=" + projectID);
                ToastUtils.showLong("复制到剪贴板");
                shareDialog.dismiss();
            });
        }
        shareDialog.show();

    }

    /**
     * Appends the current time in milliseconds to type; for example, "measure_master" at 1000 ms
     * gives "measure_master1000". A null type yields the milliseconds alone.
     */
    private String buildTransaction(final String type) {
        return type == null ? String.valueOf(System.currentTimeMillis()) : type + System.currentTimeMillis();
    }
}
