/*
 * Shows one project's payment entries as a list, with an empty-state view when there are none. The
 * project id and a position arrive through fragment arguments, and a parent delegate is kept in a
 * static field. Entries come in through setProjectList and go to the BaseQuickAdapter. The adapter
 * draws each row with a signed, coloured amount and a shortened timestamp, and opens the detail
 * screen on tap. EventBus registration happens in onBindView and is removed in onDestroy.
 */
package com.pelviren.measure_master.delegate.pay;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.blankj.utilcode.util.SizeUtils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chauthai.swipereveallayout.SwipeRevealLayout;
import com.pelviren.measure_master.R;
import com.pelviren.measure_master.app.AccountManager;
import com.pelviren.measure_master.app.UserProfile;
import com.pelviren.measure_master.delegate.LatteDelegate;
import com.pelviren.measure_master.model.MessageEvent;
import com.pelviren.measure_master.model.PayIndexChildBean;
import com.pelviren.measure_master.ui.recycler.BaseDecoration;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PayIndexChildDelegate extends LatteDelegate {
    @BindView(R.id.rv_list)
    RecyclerView mRecyclerView;

    @BindView(R.id.iv_empty)
    ImageView ivEmpty;
    @BindView(R.id.ll_empty_view)
    LinearLayout linearLayout_empty;

    private UserProfile mUser;
    private String projectId;
    private int position;
    /**
     * Static, so every instance shares whichever parent was passed to the most recent newInstance
     * call.
     */
    private static PayIndexDelegate home3Delegate = null;

    private List<PayIndexChildBean.ListBean> productList = new ArrayList<>();
    private List<PayIndexChildBean.ListBean> zhiList = new ArrayList<>();
    private List<PayIndexChildBean.ListBean> shouList = new ArrayList<>();


    /**
     * Needs the bound views, so call it only after onBindView has run. The list is copied into
     * productList before the adapter gets it. On null or empty input, only the visibility flips:
     * the adapter keeps its earlier rows, hidden behind the empty view.
     */
    public void setProjectList(List<PayIndexChildBean.ListBean> listBeans) {
        if (listBeans != null && listBeans.size() > 0) {
            linearLayout_empty.setVisibility(View.GONE);
            mRecyclerView.setVisibility(View.VISIBLE);

            productList.clear();
            productList.addAll(listBeans);
            payAdapter.setNewData(productList);
        } else {
            linearLayout_empty.setVisibility(View.VISIBLE);
            mRecyclerView.setVisibility(View.GONE);
        }
    }

    @Override
    public Object setLayout() {
        return R.layout.delegate_pay_index_child;
    }

    public static PayIndexChildDelegate newInstance(PayIndexDelegate home3Delegate, String projectId, int position) {

        Bundle args = new Bundle();
        PayIndexChildDelegate fragment = new PayIndexChildDelegate();
        args.putString("projectId", projectId);
        args.putInt("position", position);
        fragment.setArguments(args);
        // Writes the shared static field, which replaces the parent held by any earlier fragment.
        PayIndexChildDelegate.home3Delegate = home3Delegate;
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Without arguments, projectId stays null and position stays 0.
        Bundle args = getArguments();
        if (args != null) {
            projectId = args.getString("projectId");
            position = args.getInt("position", 0);
        }
    }

    @Override
    public void onBindView(Bundle savedInstanceState, View rootView) {
        mUser = AccountManager.getCurrentUser();


        // EventBus throws if the same subscriber is registered twice, and onBindView can run again
        // when the view is recreated.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        initRecyclerView();
    }


    private int mPageNum = 1;
    private int mPageSize = 15;

    private void initRecyclerView() {

        // The anonymous manager always reports that it can scroll vertically.
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()) {
            @Override
            public boolean canScrollVertically() {
                return true;
            }
        });
        // Puts a 10dp gap between rows, drawn in the main background colour.
        mRecyclerView.addItemDecoration(
                BaseDecoration.create(ContextCompat.getColor(getContext(), R.color.main_background),
                        SizeUtils.dp2px(10)));
        mRecyclerView.setAdapter(payAdapter);
    }


    /**
     * Runs on the main thread once registered in onBindView. The switch has no cases, so no event
     * type changes anything here.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent event) {
        switch (event.getType()) {


        }
    }

    BaseQuickAdapter payAdapter = new BaseQuickAdapter<PayIndexChildBean.ListBean, BaseViewHolder>(R.layout.layout_pay_item) {
        @Override
        protected void convert(BaseViewHolder helper, PayIndexChildBean.ListBean item) {
            SwipeRevealLayout swipeRevealLayout = helper.getView(R.id.swipeRevealLayout);
            ImageView imageView = helper.getView(R.id.iv_arrow);
            TextView tv_desc = helper.getView(R.id.tv_desc);
            TextView tv_time = helper.getView(R.id.tv_time);
            TextView tv_money = helper.getView(R.id.tv_money);

            RelativeLayout rl_pay_item = helper.getView(R.id.rl_pay_item);

            Glide.with(mContext).load(item.getChecked_pic()).into(imageView);

            // Locking the drag keeps the swipe layout from revealing its hidden side.
            swipeRevealLayout.setLockDrag(true);

            // The type is compared as the string "1". For example, type "1" with money "20" shows
            // a red "-20". Any other type, or null, shows a black "+20".
            if ("1".equals(item.getType())) {
                tv_money.setTextColor(Color.RED);
                tv_money.setText("-"+item.getMoney());

            } else {

                tv_money.setTextColor(Color.BLACK);
                tv_money.setText("+"+item.getMoney());

            }

            // Falls back to the category name when the description is null or empty.
            tv_desc.setText(!TextUtils.isEmpty(item.getDescription()) ? item.getDescription() : item.getCategory_name());


            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            Date date3;

            // Turns "yyyy-MM-dd HH:mm:ss" into "MM-dd HH:mm", which drops the year and seconds.
            // The result is then joined to the category with " | ".
            try {
                //String 格式化为date

                date3 = sdf.parse(item.getCreated_at());

                //Date 格式化为String
                SimpleDateFormat sdf2 = new SimpleDateFormat("MM-dd HH:mm");

                String dateStr = sdf2.format((date3));

                if (!TextUtils.isEmpty(dateStr)) {
                    tv_time.setText(dateStr + " | " + item.getCategory_name());
                } else {
                    tv_time.setText(item.getCategory_name());
                }

            } catch (ParseException e) {
                e.printStackTrace();
            }




            rl_pay_item.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    // Starts the detail screen through the parent delegate's support delegate, so
                    // it goes on the parent's stack. It passes the item id, the item type and this
                    // fragment's projectId.
                    getParentDelegate().getSupportDelegate().start(PayForDetailDelegate.newInstance(item.getId(), item.getType(), projectId));


                }
            });


        }
    };

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        // Pairs with the registration in onBindView, so events stop reaching this fragment once it
        // is destroyed.
        EventBus.getDefault().unregister(this);//解除订阅
        super.onDestroy();
    }

}
