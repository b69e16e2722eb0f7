/*
 * Shows the account's order templates in a two-column grid and opens the template screen for the
 * tapped one, passing along the caves chosen earlier. newInstance puts the caves into the argument
 * bundle, and onBindView reads them back, wires the grid, starts the template request and
 * registers for EventBus messages. Templates are requested once each time the view binds and are
 * appended to the list the adapter already holds. A "CAVE_SIMPLE_ORDER" message closes the screen,
 * and the EventBus registration is dropped again in onDestroyView.
 */
package com.pelviren.measure_master.delegate.simple.order;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.reflect.TypeToken;
import com.pelviren.measure_master.R;
import com.pelviren.measure_master.delegate.LatteDelegate;
import com.pelviren.measure_master.delegate.simple.order.project.CavesBean;
import com.pelviren.measure_master.delegate.simple.order.template.OrderModelBean;
import com.pelviren.measure_master.model.MessageEvent;
import com.pelviren.measure_master.net.RestClient;
import com.pelviren.measure_master.net.callback.IFilterSuccess;
import com.pelviren.measure_master.net.callback.ResponseEntity;
import com.pelviren.measure_master.net.callback.SimpleError;
import com.pelviren.measure_master.net.callback.SimpleFailure;
import com.pelviren.measure_master.ui.recycler.GridItemDecoration;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ChooseOrderTempleteDelegate extends LatteDelegate {

    /**
     * Backing list for the grid. The adapter is given this same instance in onBindView, so the
     * request callback only has to add to it and notify.
     */
    List<OrderModelBean> list = new ArrayList<>();
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.recycle_view)
    RecyclerView recyclerView;
    /**
     * Read from the "item" argument in onBindView and null until then. It is passed unchanged to
     * every template screen opened from this grid.
     */
    ArrayList<CavesBean> selectedCaves;
    /**
     * Each cell loads the template's avatar into iv_icon with Glide and shows its name. The click
     * listener is set on every bind, so a recycled cell opens whichever template it currently
     * shows.
     */
    BaseQuickAdapter mTemplateAdapter = new BaseQuickAdapter<OrderModelBean, BaseViewHolder>(R.layout.item_window_template) {
        @Override
        protected void convert(BaseViewHolder helper, OrderModelBean item) {
            ImageView view = helper.getView(R.id.iv_icon);
            Glide.with(getContext()).load(item.getAvatar()).into(view);
            helper.setText(R.id.tv_name,item.getName());
            helper.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    getSupportDelegate().start(OrderTemplateDelegate.newInstance(selectedCaves,item,false));
                }
            });
        }
    };

    /**
     * Stores the caves under "item", the key onBindView reads back, so both sides must change
     * together.
     */
    public static ChooseOrderTempleteDelegate newInstance(ArrayList<CavesBean> selectedCaves){
        Bundle bundle =new Bundle();
        bundle.putSerializable("item",selectedCaves);
        ChooseOrderTempleteDelegate delegate = new ChooseOrderTempleteDelegate();
        delegate.setArguments(bundle);
        return delegate;
    }

    @Override
    public Object setLayout() {
        return R.layout.delegate_choose_order_template;
    }

    @Override
    public void onBindView(Bundle savedInstanceState, View rootView) {
        // Paired with the unregister in onDestroyView; registering the same instance twice without
        // unregistering makes EventBus throw.
        EventBus.getDefault().register(this);
        selectedCaves = (ArrayList<CavesBean>) (getArguments().getSerializable("item"));
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finishDelegate();
            }
        });
        // The list is handed over before any data arrives, so the grid starts empty and fills when
        // the request below succeeds.
        mTemplateAdapter.setNewData(list);
        GridLayoutManager manager = new GridLayoutManager(getContext(), 2);
        recyclerView.setLayoutManager(manager);
        recyclerView.setHasFixedSize(true);
        recyclerView.setAdapter(mTemplateAdapter);
        recyclerView.addItemDecoration(new GridItemDecoration.Builder(getContext())
                .setColor(Color.parseColor("#efefef"))
                .setHorizontalSpan(R.dimen.dp_10)
                .setVerticalSpan(R.dimen.dp_10)
                .build());
        // Asynchronous GET for the templates. Errors and failures go to the shared simple
        // handlers, and only a response flagged successful reaches the list.
        RestClient.builder()
                .url("/api/account/templates")
                .error(new SimpleError())
                .failure(new SimpleFailure())
                .filterSuccess(new IFilterSuccess() {
                    @Override
                    public void onSuccessResponse(ResponseEntity entity) {
                        if (entity.isSuccessful()){
                            // Parses the payload as a JSON array of templates. The TypeToken keeps
                            // the element type that a plain List class would lose to erasure.
                            List<OrderModelBean> result = GsonUtil.getGson().fromJson(entity.getObj(), new TypeToken<List<OrderModelBean>>(){}.getType());
                            // Appends rather than replaces, so the list keeps any earlier rows and
                            // adds this response after them.
                            list.addAll(result);
                            mTemplateAdapter.notifyDataSetChanged();
                        }
                    }
                })
                .build()
                .get();
    }

    /**
     * Runs on the main thread because finishDelegate changes the fragment stack. Message types
     * other than "CAVE_SIMPLE_ORDER" are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent messageEvent) {
        switch (messageEvent.getType()) {
            case "CAVE_SIMPLE_ORDER":
                finishDelegate();
                break;
        }
    }

    @Override
    public void onDestroyView() {
        // Unregisters before the view is torn down, so no later message calls finishDelegate on a
        // screen whose view is gone.
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }

}
