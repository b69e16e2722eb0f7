/*
 * Shows a full-screen popup that loads the sub-account list from the server, displays it as a
 * single-choice list, and reports the chosen account's id to a listener. The constructor finds the
 * views, attaches the adapter to the RecyclerView and then starts the request. The response
 * replaces friendList, checks the entry whose id matches the current user, and hands the list to
 * the adapter. Tapping a row or its radio button clears every check and sets the tapped entry, so
 * at most one entry is checked after any tap. Submit, back and add-friend all call the listener,
 * which must be set before any of them is tapped.
 */
package com.pelviren.measure_master.ui.pop;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONArray;
import com.blankj.utilcode.util.SizeUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelviren.measure_master.R;
import com.pelviren.measure_master.app.AccountManager;
import com.pelviren.measure_master.app.UserProfile;
import com.pelviren.measure_master.model.FriendSearchBean;
import com.pelviren.measure_master.net.RestClient;
import com.pelviren.measure_master.net.callback.IFilterSuccess;
import com.pelviren.measure_master.net.callback.ResponseEntity;
import com.pelviren.measure_master.net.callback.SimpleError;
import com.pelviren.measure_master.net.callback.SimpleFailure;
import com.pelviren.measure_master.ui.loader.LatteLoader;
import com.pelviren.measure_master.ui.recycler.BaseDecoration;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import razerdp.basepopup.BasePopupWindow;

public class ProjectDesignToPop extends BasePopupWindow {

    /**
     * Context used by Glide when rows bind; it is assigned in the constructor, before any data can
     * arrive.
     */
    private Context mContext;
    /**
     * Request options shared by every row: cache on disk, show the default avatar while loading,
     * request the image at 140 px, and swap images in without animation.
     */
    private static final RequestOptions GLIDE_OPTIONS = new RequestOptions()
            .diskCacheStrategy(DiskCacheStrategy.ALL)
            .placeholder(R.drawable.default_avatar)
            .override(140)
            .dontAnimate();

    /**
     * Current user, read once at construction; its id decides which row starts checked.
     */
    private UserProfile mUser;

    private RecyclerView mRecyclerView;

    /**
     * Replaced as a whole by the parsed response in initData. The click handlers and submit read
     * this field rather than the adapter's data.
     */
    private List<FriendSearchBean> friendList = new ArrayList<>();
    /**
     * Binds one account per row: title, phone, avatar, and a radio button that reflects isCheck.
     * The account-type label is always hidden.
     */
    BaseQuickAdapter friendAdapter = new BaseQuickAdapter<FriendSearchBean, BaseViewHolder>(R.layout.item_friend_list_guigui) {
        @Override
        protected void convert(final BaseViewHolder helper, FriendSearchBean friendBean) {

            CircleImageView ivAvatar = helper.getView(R.id.iv_avatar);
            TextView tvName = helper.getView(R.id.tv_name);
            TextView tvPhone = helper.getView(R.id.tv_phone);
            RelativeLayout rlFriend = helper.getView(R.id.rl_friend);
            TextView tvAccountType = helper.getView(R.id.tv_account_type);
            RadioButton cbCheck = helper.getView(R.id.check_box);

            // The radio state comes only from the bean, so a recycled row never keeps a stale
            // check.
            cbCheck.setChecked(friendBean.isCheck());
            tvAccountType.setVisibility(View.GONE);

            String name = friendBean.getName();
            String phone = friendBean.getPhone();
            // An empty name falls back to the phone. For example, name "" and phone "555" shows
            // "555" in both the title and the phone line.
            if (!TextUtils.isEmpty(name)) {
                tvName.setText(name);
            } else {
                tvName.setText(phone);
            }

            tvPhone.setText(phone);
            Glide.with(mContext)
                    .load(friendBean.getAvatar())
                    .apply(GLIDE_OPTIONS)
                    .into(ivAvatar);

            // Single choice: uncheck every entry, check the entry at this row's current position,
            // then redraw the whole list so the previously checked radio turns off. The position
            // is read at click time, not bind time.
            rlFriend.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    for (FriendSearchBean items : friendList) {
                        items.setCheck(false);
                    }
                    friendList.get(helper.getAdapterPosition()).setCheck(true);
                    friendAdapter.notifyDataSetChanged();
                }
            });
            // Same selection logic as the row click, so tapping the radio itself also leaves
            // exactly one entry checked.
            cbCheck.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    for (FriendSearchBean items : friendList) {
                        items.setCheck(false);
                    }
                    friendList.get(helper.getAdapterPosition()).setCheck(true);
                    friendAdapter.notifyDataSetChanged();
                }
            });

        }
    };

    /**
     * The steps run in this order because initRecycleView needs mRecyclerView from initViews, and
     * the adapter must be attached before initData can deliver rows.
     */
    public ProjectDesignToPop(Context context) {
        super(context, WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        mContext = context;
        mUser = AccountManager.getCurrentUser();
        isAllowDismissWhenTouchOutside();
        initViews();
        initRecycleView();
        initData();
    }

    @Override
    public View onCreateContentView() {
        // The base class inflates this layout, and the findViewById calls in initViews depend on
        // it.
        return createPopupById(R.layout.pop_project_design);
    }

    private void initViews() {
        mRecyclerView = getContentView().findViewById(R.id.recycler_view);
        getContentView().findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.cancel();
            }
        });
        // Sends the id of the first checked entry. If nothing is checked, no callback fires and
        // the popup stays open.
        getContentView().findViewById(R.id.iv_submit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                for (FriendSearchBean friendSearchBean : friendList) {
                    if (friendSearchBean.isCheck()) {
                        listener.submit(friendSearchBean.getId());
                        break;
                    }
                }
            }
        });
        getContentView().findViewById(R.id.rl_friend_add).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.addFriend();
            }
        });
    }

    /**
     * Shows the loader and issues a GET for the sub-account list. The success callback stops the
     * loader whether or not the entity reports success. Errors and failures go to the shared
     * simple handlers.
     */
    private void initData() {
        LatteLoader.showLoading(getContext());
        RestClient.builder()
                .url("api/account/sub-account-list")
                .error(new SimpleError())
                .failure(new SimpleFailure())
                .filterSuccess(new IFilterSuccess() {
                    @Override
                    public void onSuccessResponse(ResponseEntity entity) {
                        if (entity.isSuccessful()) {
                            // The server's obj payload is parsed as a JSON array of
                            // FriendSearchBean.
                            friendList = JSONArray.parseArray(entity.getObj(), FriendSearchBean.class);
                            // A null or empty result leaves the adapter showing whatever it had
                            // before.
                            if (friendList != null && friendList.size() > 0) {
                                for (FriendSearchBean items : friendList) {
                                    // Objects.equals accepts null on either side. For example, if
                                    // the user id is "7", the row with id "7" starts checked and
                                    // every other row is unchecked.
                                    if (Objects.equals(items.getId(), mUser.getId())) {
                                        items.setCheck(true);
                                    } else {
                                        items.setCheck(false);
                                    }
                                }
                                // The adapter receives the same list instance the click handlers
                                // modify, so notifyDataSetChanged redraws those changes.
                                friendAdapter.setNewData(friendList);
                            }
                        }
                        LatteLoader.stopLoading();
                    }
                })
                .build()
                .get();
    }

    private void initRecycleView() {
        //设置recycleView
        LinearLayoutManager manager = new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, true);
        manager.setStackFromEnd(true); //列表再底部开始展示，反转后由上面开始展示
        mRecyclerView.setLayoutManager(manager);
        // Draws a 1 dp divider in the main background colour between rows.
        mRecyclerView.addItemDecoration(BaseDecoration.create(ContextCompat.getColor(getContext(), R.color.main_background), SizeUtils.dp2px(1)));
        mRecyclerView.setAdapter(friendAdapter);
    }

    /**
     * The button handlers call this listener without a null check, so it must be set before the
     * popup is used.
     */
    private OnMyClickListener listener;

    public void setMyOnClickListener(OnMyClickListener listener) {
        this.listener = listener;
    }

    public interface OnMyClickListener {
        /**
         * Receives the id of the checked account.
         */
        void submit(String userId);
        void cancel();
        void addFriend();
    }
}
