/*
 * Shows the points mall home screen: the user's point total, three task checkboxes, a paged
 * two-column goods grid, and a share sheet with an invite link. onResume fetches the point
 * summary, installs the refresh, load-more and item listeners, and starts an automatic refresh.
 * That refresh clears goodsList and loads page 1, and load-more fetches further pages while
 * hasNext holds. pageNum, hasNext, goodsList and nowPoint are shared between the request callbacks
 * and the click handlers. Each callback written in this class returns early once isDestory is set,
 * so none touches views after teardown.
 */
package com.pelviren.measure_master.delegate.points;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.blankj.utilcode.util.ImageUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.pelviren.measure_master.R;
import com.pelviren.measure_master.delegate.AddOrEditProjectDelegate;
import com.pelviren.measure_master.delegate.BillShareDelegate;
import com.pelviren.measure_master.delegate.LatteDelegate;
import com.pelviren.measure_master.delegate.points.adapter.GoodsAdapter;
import com.pelviren.measure_master.delegate.points.adapter.MarginDecoration;
import com.pelviren.measure_master.delegate.points.bean.GoodsBean;
import com.pelviren.measure_master.delegate.points.bean.InviteBean;
import com.pelviren.measure_master.delegate.points.bean.PointBean;
import com.pelviren.measure_master.delegate.points.bean.ShopImageDelegate;
import com.pelviren.measure_master.net.RestClient;
import com.pelviren.measure_master.net.callback.IError;
import com.pelviren.measure_master.net.callback.IFailure;
import com.pelviren.measure_master.net.callback.IFilterSuccess;
import com.pelviren.measure_master.net.callback.ResponseEntity;
import com.pelviren.measure_master.net.callback.SimpleError;
import com.pelviren.measure_master.ui.dialog.RuleDialog;
import com.pelviren.measure_master.util.clip.ClipboardUtils;
import com.pelviren.measure_master.util.wxutil.Util;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class PointHomeDelegate extends LatteDelegate {
    @BindView(R.id.point_text)
    TextView pointText;
    @BindView(R.id.create_btn)
    CheckBox createBtn;
    @BindView(R.id.share_btn)
    CheckBox shareBtn;
    @BindView(R.id.invite_btn)
    CheckBox inviteBtn;
    @BindView(R.id.good_rc)
    RecyclerView goodRc;
    @BindView(R.id.smart_refresh_layout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.sc)
    NestedScrollView sc;
    @BindView(R.id.rule_btn)
    TextView ruleBtn;
    /**
     * Built by the first showShareDialog call and kept, so later calls only show it again.
     */
    private Dialog shareDialog;
    /**
     * 微信接口
     */
    private static IWXAPI iwxapi;
    private GoodsAdapter goodsAdapter;
    /**
     * Holds every loaded page in request order. The adapter is handed this list and the class
     * changes it in place before calling notifyDataSetChanged, so it must stay the same list
     * object.
     */
    private List<GoodsBean.DataDTO> goodsList = new ArrayList<>();
    /**
     * True only when the last page returned exactly 15 items; load-more reads it before asking for
     * another page.
     */
    private boolean hasNext = false;
    /**
     * Last page number requested. Refresh resets it to 1, load-more increments it, and a failed
     * load-more rolls it back.
     */
    private int pageNum = 1;
    /**
     * Latest point total from initData; it is passed into each ShopInfoDelegate opened from the
     * grid.
     */
    private int nowPoint = 0;

    @Override
    public Object setLayout() {
        return R.layout.delegate_point_mall_home;
    }

    @Override
    public void onBindView(Bundle savedInstanceState, View rootView) {
        // Creates and registers the API on every view bind and stores it in the static field,
        // which the share buttons check for null before sending.
        iwxapi = WXAPIFactory.createWXAPI(getContext().getApplicationContext(), "YOUR_WECHAT_APP_ID", true);
        //注册appID
        iwxapi.registerApp("YOUR_WECHAT_APP_ID");
        // Starts a refresh and scrolls the outer NestedScrollView to the top, since the grid
        // itself never scrolls.
        LiveEventBus.get("refresh", boolean.class).observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                smartRefreshLayout.autoRefresh();
                sc.scrollTo(0, 0);
            }
        });

        // Re-enables the rule button that onClick disables while the rule dialog is open.
        LiveEventBus.get("knowDismiss", Boolean.class).observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                ruleBtn.setClickable(true);
            }
        });
        // Only the adapter and grid are set up here; the listeners are attached in onResume.
        initRecyclerView();
    }

    //接口 account/goods
    private void getData(int page) {
        // Requests one page with pagination and appends it to goodsList instead of replacing it,
        // so a refresh must clear the list before asking for page 1.
        RestClient.builder()
                .url("/api/account/goods")
                .params("with_paginate", "1")
                .params("all", "1")
                .params("page", String.valueOf(page))
                .filterSuccess(new IFilterSuccess() {
                    @Override
                    public void onSuccessResponse(ResponseEntity entity) {
                        if (isDestory) {
                            return;
                        }
                        Log.e("111", entity.getObj());
                        if (entity.isSuccessful()) {
                            GoodsBean goodsBean = JSONObject.parseObject(entity.getObj(), GoodsBean.class);
                            // A page of 15 sets hasNext and a shorter one clears it. For example,
                            // page 2 returning 15 items allows page 3, and page 3 returning 9
                            // stops further loads. A final page of exactly 15 still costs one more
                            // request.
                            if (goodsBean.getData().size() == 15) {
                                hasNext = true;
                            } else {
                                hasNext = false;
                            }
                            goodsList.addAll(goodsBean.getData());
                            goodsAdapter.notifyDataSetChanged();
                        } else {
                            ToastUtils.showLong(entity.getMsg());
                        }
                        // The same callback serves both refresh and load-more, so it ends
                        // whichever animation started the request.
                        smartRefreshLayout.finishRefresh();
                        smartRefreshLayout.finishLoadMore();
                    }
                })
                .failure(new IFailure() {
                    @Override
                    public void onFailure() {
                        if (isDestory) {
                            return;
                        }
                        // Rolls the counter back so the next load-more asks for the same page
                        // again. For example, page 3 failing with pageNum 3 leaves pageNum 2. If a
                        // refresh has already reset pageNum to 1, the equality check skips the
                        // rollback.
                        if (page > 1 && pageNum == page) pageNum--;
                        smartRefreshLayout.finishRefresh();
                        smartRefreshLayout.finishLoadMore();
                    }
                })
                .error(new IError() {
                    @Override
                    public void onError(int code, String msg) {
                        if (isDestory) {
                            return;
                        }
                        // Same rollback as the failure branch, for an error reply from the server.
                        if (page > 1 && pageNum == page) pageNum--;
                        smartRefreshLayout.finishRefresh();
                        smartRefreshLayout.finishLoadMore();
                    }
                })
                .build()
                .get();

    }

    /**
     * 初始化监听
     */
    private void initListener() {
        // Reloads the summary, empties the grid and resets to page 1 before fetching, so items
        // from the old list never mix with the new page 1.
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                initData();
                goodsList.clear();
                goodsAdapter.notifyDataSetChanged();
                pageNum = 1;
                getData(pageNum);
            }
        });

        smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // With no further page, no request is made and only the load-more animation is
                // ended.
                if (hasNext) {
                    pageNum++;
                    getData(pageNum);
                } else {
                    smartRefreshLayout.finishLoadMore();
                }
            }
        });

        // Child clicks open the goods detail in a mode chosen per button, or the image page for
        // the picture.
        goodsAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.text_buy:
                        getSupportDelegate().start(new ShopInfoDelegate(goodsList.get(position), 1, nowPoint));
                        break;
                    case R.id.point_buy:
                        // Mode 2 only when getCan_use_inegral() returns 1; any other value opens
                        // mode 1, the same as the text buy button.
                        if (goodsList.get(position).getCan_use_inegral() == 1) {
                            getSupportDelegate().start(new ShopInfoDelegate(goodsList.get(position), 2, nowPoint));
                        } else {
                            getSupportDelegate().start(new ShopInfoDelegate(goodsList.get(position), 1, nowPoint));
                        }
                        break;
                    case R.id.good_img:
                        getSupportDelegate().start(new ShopImageDelegate(goodsList.get(position)));
                        break;
                }
            }
        });

        // A click on the item itself always opens mode 2, whatever getCan_use_inegral() returns.
        goodsAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                getSupportDelegate().start(new ShopInfoDelegate(goodsList.get(position), 2, nowPoint));
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so the total and the list reload each time the screen returns.
        // Setting the listeners again replaces the earlier ones.
        initData();
        initListener();
        // autoRefresh fires onRefresh, which performs the page-1 load.
        smartRefreshLayout.autoRefresh();
    }

    /**
     * 初始化适配器
     */
    private void initRecyclerView() {
        goodsAdapter = new GoodsAdapter(getContext());
        // Two columns with vertical scrolling turned off, so the whole page scrolls inside the
        // NestedScrollView and load-more is driven by the refresh layout.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), 2) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        // Gives goodsList to the adapter so later appends and clears show after
        // notifyDataSetChanged.
        goodsAdapter.setNewData(goodsList);
        // Both margins go through dip2px, and the last argument matches the grid's span of 2.
        goodRc.addItemDecoration(new MarginDecoration(dip2px(getContext(), 10), dip2px(getContext(), 20), 2));
        goodRc.setLayoutManager(gridLayoutManager);
        goodRc.setAdapter(goodsAdapter);
    }

    /**
     * 根据手机的分辨率从 dp 的单位 转成为 px
     */
    public static int dip2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        // Adds 0.5 before truncating to round to the nearest pixel; at density 2.75, 10dp gives
        // 27.5 + 0.5 = 28 px.
        return (int) (dpValue * scale + 0.5f);
    }

    /**
     * 获取邀请码并弹出分享框
     */
    public void getInviteNum() {
        // Fetches the user's invite code and, on success, opens the share sheet with it; error
        // replies go to SimpleError.
        RestClient.builder()
                .url("/api/account/account-money-code")
                .error(new SimpleError())
                .filterSuccess(new IFilterSuccess() {
                    @Override
                    public void onSuccessResponse(ResponseEntity entity) {
                        if (isDestory) {
                            return;
                        }
                        Log.e("111", entity.getObj());
                        if (entity.isSuccessful()) {
                            InviteBean inviteBean = JSONObject.parseObject(entity.getObj(), InviteBean.class);
                            String inviteNum = inviteBean.getInvite_num();
                            showShareDialog(inviteNum);
                        } else {
                            ToastUtils.showLong(entity.getMsg());
                        }
                    }
                })
                .build()
                .get();
    }

    /**
     * 首页数据
     */
    private void initData() {
        // Loads the point total and the status of the three tasks into the header views.
        RestClient.builder()
                .url("/api/account/account-user-integral")
                .error(new SimpleError())
                .filterSuccess(new IFilterSuccess() {
                    @Override
                    public void onSuccessResponse(ResponseEntity entity) {
                        if (isDestory) {
                            return;
                        }
                        Log.e("111", entity.getObj());
                        if (entity.isSuccessful()) {
                            PointBean pointBean = JSONObject.parseObject(entity.getObj(), PointBean.class);
                            pointText.setText(String.valueOf(pointBean.getIntegral()));
                            // Status 1 checks the box and shows "已完成"; any other value leaves it
                            // unchecked with the task's action label.
                            createBtn.setChecked(pointBean.getProject().getStatus() == 1);
                            createBtn.setText(pointBean.getProject().getStatus() == 1 ? "已完成" : "去创建");
                            shareBtn.setChecked(pointBean.getShare_project().getStatus() == 1);
                            shareBtn.setText(pointBean.getShare_project().getStatus() == 1 ? "已完成" : "去分享");
                            inviteBtn.setChecked(pointBean.getInvite_friends().getStatus() == 1);
                            inviteBtn.setText(pointBean.getInvite_friends().getStatus() == 1 ? "已完成" : "去邀请");
                            // Stored so the goods clicks can pass the current total on.
                            nowPoint = pointBean.getIntegral();
                        } else {
                            ToastUtils.showLong(entity.getMsg());
                        }
                    }
                })
                .build()
                .get();
    }

    /**
     * 增加积分
     */
    private void addPoint() {
        // Posts a fixed 5-point "邀请好友" entry with status 1, then reloads the header on success so
        // the new total shows. No order is kept between this request and the invite-code request
        // started right after it.
        RestClient.builder()
                .url("/api/account/user-integral")
                .params("name", "邀请好友")
                .params("integral", "5")
                .params("status", "1")
                .error(new SimpleError())
                .filterSuccess(new IFilterSuccess() {
                    @Override
                    public void onSuccessResponse(ResponseEntity entity) {
                        if (isDestory) {
                            return;
                        }
                        Log.e("111", entity.getObj());
                        if (entity.isSuccessful()) {
                            initData();
                        }
                    }
                })
                .build()
                .post();
    }

    /**
     * 展示分享弹窗
     */
    private void showShareDialog(String inviteNum) {

        // Only the first call builds the dialog, so the invite code from that call stays in the
        // link, the copy text and the poster for the life of this screen.
        if (shareDialog == null) {
            WXWebpageObject webpage = new WXWebpageObject();
            webpage.webpageUrl = "http://pay.shop.example/#/buy" + "?invite_code=" + inviteNum;
            final WXMediaMessage msg = new WXMediaMessage(webpage);
            msg.title = "测量大师";
            msg.description = "测量大师:\n" + "让测量安装一步到位。";
            final Bitmap bmp = BitmapFactory.decodeResource (getResources(), R.mipmap.wechat_share);
            // Scales the resource down to a 120x150 thumbnail; the true flag recycles the decoded
            // source bitmap.
            Bitmap thumbBmp1 = ImageUtils.compressByScale(bmp, 120, 150, true);
            msg.thumbData = Util.bmpToByteArray(thumbBmp1, true);

            shareDialog = new Dialog(getContext(), R.style.BottomDialog);
            // Inflated without a parent, so the view has no layout params until setContentView
            // attaches it; the width change must come after that call.
            View view = LayoutInflater.from(getContext()).inflate(R.layout.delegate_share_bottom, null);

            shareDialog.setContentView(view);

            ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
            // Stretches the sheet to the full screen width.
            layoutParams.width = getResources().getDisplayMetrics().widthPixels;
            view.setLayoutParams(layoutParams);

            // Pins the window to the bottom edge with the sheet's enter and exit animation.
            shareDialog.getWindow().setGravity(Gravity.BOTTOM);
            shareDialog.getWindow().setWindowAnimations(R.style.BottomDialog_Animation);

            // One request object is shared by both WeChat buttons. Each sets its scene just before
            // sending, and the transaction id is fixed when the dialog is built.
            final SendMessageToWX.Req req = new SendMessageToWX.Req();
            req.transaction = buildTransaction("measure_master");
            req.message = msg;
            LinearLayout llShareFrient = view.findViewById(R.id.ll_share_friend);
            LinearLayout llFriendCircle = view.findViewById(R.id.ll_share_friend_circle);
            LinearLayout llPlaybill = view.findViewById(R.id.ll_share_playbill);
            LinearLayout llCopyLink = view.findViewById(R.id.ll_copy_link);
            TextView tv3 = view.findViewById(R.id.tv_action3);
            tv3.setText("分享海报");
            llShareFrient.setOnClickListener(view1 -> {
                req.scene = SendMessageToWX.Req.WXSceneSession;
                // Throws a NullPointerException carrying this message if the API was never
                // created.
                Objects.requireNonNull(iwxapi, "请先调用WechatShare.init()方法");
                iwxapi.sendReq(req);
                shareDialog.dismiss();
            });
            llFriendCircle.setOnClickListener(view1 -> {
                req.scene = SendMessageToWX.Req.WXSceneTimeline;
                Objects.requireNonNull(iwxapi, "请先调用WechatShare.init()方法");
                iwxapi.sendReq(req);
                shareDialog.dismiss();
            });
            llPlaybill.setOnClickListener(view1 -> {
                //分享海报
                getSupportDelegate().start(BillShareDelegate.newInstance(inviteNum));
                shareDialog.dismiss();
            });
            llCopyLink.setOnClickListener(view1 -> {
                //复制链接
                ClipboardUtils.copyText("http://pay.shop.example/#/buy" + "?invite_code=" + inviteNum);
                ToastUtils.showLong("复制到剪贴板");
                shareDialog.dismiss();
            });
        }
        shareDialog.show();
    }

    /**
     * 构造唯一标识
     */
    private String buildTransaction(final String type) {
        // Appends the current time in milliseconds to the type, or uses the time alone when type
        // is null, as with "measure_master" followed by the millisecond count.
        return (type == null) ? String.valueOf(System.currentTimeMillis()) : type + System.currentTimeMillis();
    }

    /**
     * One handler for every bound click; it dispatches on the view id.
     */
    @OnClick({R.id.invite_btn_text, R.id.share_btn_text, R.id.create_project_btn, R.id.point_btn, R.id.iv_back, R.id.mine_btn, R.id.rule_btn, R.id.buy_ok_text})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.create_project_btn:
                getSupportDelegate().start(AddOrEditProjectDelegate.newInstance(null, "create", ""));
                break;
            case R.id.rule_btn:
                RuleDialog.create().showDialog(getContext());
                // Disabled until the "knowDismiss" event arrives, which keeps the rule dialog from
                // being opened twice.
                ruleBtn.setClickable(false);
                break;
            case R.id.invite_btn_text:
                // Records the invite points, then fetches the code and opens the share sheet.
                addPoint();
                getInviteNum();
                break;
            // share_btn_text falls through to iv_back, so both leave this screen.
            case R.id.share_btn_text:
            case R.id.iv_back:
                getSupportDelegate().pop();
                break;
            case R.id.point_btn:
                getSupportDelegate().start(new PointListDelegate());
                break;
            case R.id.mine_btn:
                getSupportDelegate().start(new MineShoppingDelegate());
                break;
            case R.id.buy_ok_text:
                // Opens the share sheet without recording invite points.
                getInviteNum();
                break;
        }
    }

}
