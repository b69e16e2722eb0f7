/*
 * Shows a single-column list of categories fetched from the opposite-person endpoint, with each
 * row giving a name and a member count in parentheses. Tapping the row whose id is 99999 opens
 * LinkDelegate; any other row is copied into a SelectBean and opens ProjectIntroduceAddDelegate.
 * The delegate also listens on the default EventBus and pops itself when an OPPOSITE_PERSON or
 * OPPOSITE_PERSON_CONNECT event arrives, just as it does for the back button. onBindView sets up
 * the list before requesting data, so the adapter is already attached when the response arrives.
 */
package com.pelviren.measure_master.delegate.person;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONArray;
import com.blankj.utilcode.util.SizeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelviren.measure_master.R;
import com.pelviren.measure_master.delegate.LatteDelegate;
import com.pelviren.measure_master.delegate.link.LinkDelegate;
import com.pelviren.measure_master.model.MessageEvent;
import com.pelviren.measure_master.model.SelectBean;
import com.pelviren.measure_master.model.pay.CategoryBean;
import com.pelviren.measure_master.net.RestClient;
import com.pelviren.measure_master.net.callback.IFilterSuccess;
import com.pelviren.measure_master.net.callback.ResponseEntity;
import com.pelviren.measure_master.net.callback.SimpleError;
import com.pelviren.measure_master.net.callback.SimpleFailure;
import com.pelviren.measure_master.ui.recycler.BaseDecoration;

import java.util.ArrayList;
import java.util.List;
import java.util.WeakHashMap;

import me.yokeyword.fragmentation.ISupportFragment;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class OppoListDelegate extends LatteDelegate {
    /**
     * Holds the last non-empty category list received. Each successful load replaces it whole; it
     * is never appended to.
     */
    private List<CategoryBean> list = new ArrayList<>();
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.view)
    View view;
    @BindView(R.id.rv_list)
    RecyclerView mRecyclerView;
    /**
     * The arguments are an empty bundle, and nothing is read from them.
     */
    public static ISupportFragment newInstance() {
        Bundle bundle = new Bundle();

        final OppoListDelegate delegate = new OppoListDelegate();
        delegate.setArguments(bundle);
        return delegate;
    }

    @Override
    public Object setLayout() {
        return R.layout.delegate_connect_select;
    }

    //分组adapter
    BaseQuickAdapter groupAdapter=new BaseQuickAdapter<CategoryBean, BaseViewHolder>(R.layout.item_opposite) {
        @Override
        protected void convert(BaseViewHolder helper, CategoryBean currencyBean) {
            // Rows are bound from item_opposite. The texts are set only for a non-null bean, for
            // example "(5)" for a member count of 5.
            TextView tvName = helper.getView(R.id.tv_name);
            TextView tvSize = helper.getView(R.id.tv_size);
            RelativeLayout rlGroup = helper.getView(R.id.rl_group);
            if(null != currencyBean){
                tvName.setText(currencyBean.getCategory_name());//分组名称
                tvSize.setText("("+currencyBean.getMember_count()+")");//分组人数
            }
            // A new listener is set each time the row is bound, replacing the one from the view's
            // previous item. The click therefore acts on the bean currently shown.
            rlGroup.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Rows with id 99999 take a separate path and open LinkDelegate with true
                    // instead of the per-category screen.
                    if(currencyBean.getId()==99999){
                        getSupportDelegate().start(LinkDelegate.newInstance(true));

                    }else{
                        // Only the name and id are copied into the SelectBean passed on; the
                        // member count is not.
                        SelectBean bean=new SelectBean();
                        bean.setCategory_name(currencyBean.getCategory_name());
                        bean.setId(currencyBean.getId());
                        getSupportDelegate().start(ProjectIntroduceAddDelegate.newInstance(bean,1,false,false));
                    }

                }
            });

        }

    };

    @Override
    public void onBindView(Bundle savedInstanceState, View rootView) {
        // EventBus rejects registering the same subscriber twice. The check keeps onBindView from
        // failing when onCreate has already registered this instance.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        initRecyclerView();
        initData();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
        getArguments();
    }

    private void initData() {

        // The request carries no parameters, since the map stays empty.
        WeakHashMap<String, Object> map = new WeakHashMap<>();
        RestClient.builder()
                .url("/api/account/opposite-person")
                .loader(getContext())
                .params(map)
                .error(new SimpleError())
                .failure(new SimpleFailure())
                .filterSuccess(new IFilterSuccess() {
                    @Override
                    public void onSuccessResponse(ResponseEntity entity) {
                        // The payload is parsed as a JSON array of CategoryBean. This local list
                        // shadows the field until it is known to be non-empty.
                        List<CategoryBean> list = JSONArray.parseArray(entity.getObj(), CategoryBean.class);

                        // A null or empty result changes nothing: the recycler's visibility and
                        // the adapter's previous rows stay as they were.
                        if(list!=null&&list.size()>0){
                            mRecyclerView.setVisibility(View.VISIBLE);
                            OppoListDelegate.this.list=list;

                            groupAdapter.setNewData(OppoListDelegate.this.list);
                        }
                    }
                }).build()
                .get();
    }

    //初始化设置
    private void initRecyclerView() {
        // A span count of 1 makes the grid a plain vertical list.
        mRecyclerView.setLayoutManager(new GridLayoutManager(getContext(), 1));

        // Rows are separated by a 1dp divider in the main background colour. dp2px converts dp to
        // pixels, so the divider is 3px on a density-3 screen.
        mRecyclerView.addItemDecoration(BaseDecoration.create(ContextCompat.getColor(getContext(), R.color.main_background), SizeUtils.dp2px(1f)));
        mRecyclerView.setAdapter(groupAdapter);
    }

    /**
     * Events are delivered on the main thread, so pop runs there even when the event is posted
     * from another thread. Any other event type falls through the switch and is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent messageEvent){
        switch (messageEvent.getType()) {

            case "OPPOSITE_PERSON_CONNECT":
            case "OPPOSITE_PERSON":
                getSupportDelegate().pop();
                break;
        }
    }

    @OnClick({R.id.iv_back})
    public void onClick(View view) {
        int id = view.getId();

        // Only iv_back is bound to this method, so the switch has a single case.
        switch (id) {
            case R.id.iv_back:
                getSupportDelegate().pop();
                break;
        }
    }

    @Override
    public void onDestroyView() {
        // Unregistering here pairs with the check in onBindView, which registers again if the view
        // is rebuilt.
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }
}
