/*
 * Lists the user's past suggestions and any staff replies, fetched from the server into a vertical
 * RecyclerView. On open it also sends a PATCH that marks replies read, and on success it posts
 * SUGGESTION_FEEDBACK_REFRESH on the event bus, which SuggestionDelegate uses to hide its unread
 * badge. Each row shows its attached images in a grid, and tapping one opens that image in
 * ImageDelegate.
 */
package com.pelviren.measure_master.delegate;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.reflect.TypeToken;
import com.pelviren.measure_master.R;
import com.pelviren.measure_master.adapter.GridViewMoreAdapter;
import com.pelviren.measure_master.delegate.simple.order.GsonUtil;
import com.pelviren.measure_master.model.MessageEvent;
import com.pelviren.measure_master.model.suggestion.SuggestionFeedbackBean;
import com.pelviren.measure_master.net.RestClient;
import com.pelviren.measure_master.net.callback.IFilterSuccess;
import com.pelviren.measure_master.net.callback.ResponseEntity;
import com.pelviren.measure_master.net.callback.SimpleError;
import com.pelviren.measure_master.net.callback.SimpleFailure;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class SuggestionFeedBackDelegate extends LatteDelegate {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    @BindView(R.id.view)
    View view;
    @BindView(R.id.recycleView)
    RecyclerView recycleView;

    /**
     * Replaced as a whole by each successful fetch and then handed to the adapter.
     */
    private List<SuggestionFeedbackBean> list = new ArrayList<>();

    @Override
    public Object setLayout() {
        return R.layout.delegate_suggestion_feedback;
    }

    /**
     * Attaches an empty arguments bundle; this class reads nothing back from it.
     */
    public static SuggestionFeedBackDelegate newInstance() {

        Bundle args = new Bundle();

        SuggestionFeedBackDelegate fragment = new SuggestionFeedBackDelegate();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * The adapter is attached before initData so the fetched list can be set on it; the
     * read-marking request runs alongside the fetch.
     */
    @Override
    public void onBindView(Bundle savedInstanceState, View rootView) {
        initRecycleView();
        initData();
        initRead();
    }

    private void initRead() {
        RestClient.builder().loader(getContext()).url("/api/account/suggestions/set-read")
                .error(new SimpleError())
                .failure(new SimpleFailure())
                .filterSuccess(new IFilterSuccess() {
                    @Override
                    public void onSuccessResponse(ResponseEntity responseEntity) {
                        if (responseEntity.isSuccessful()) {
                            EventBus.getDefault().post(new MessageEvent("SUGGESTION_FEEDBACK_REFRESH", null));
                        } else {
                            ToastUtils.showLong(responseEntity.getMsg());
                        }
                    }
                }).build().patch();
    }

    /**
     * Created as a field so it exists before onBindView attaches it; convert fills one recycled
     * row from one SuggestionFeedbackBean.
     */
    BaseQuickAdapter feedbackAdapter = new BaseQuickAdapter<SuggestionFeedbackBean, BaseViewHolder>(R.layout.layout_suggestion_feedback_item) {
        @Override
        protected void convert(BaseViewHolder helper, SuggestionFeedbackBean item) {

            TextView title = helper.getView(R.id.title);
            TextView text_time = helper.getView(R.id.time);
            TextView suggest_status = helper.getView(R.id.suggest_status);
            TextView suggest_feedback = helper.getView(R.id.suggest_feedback);
            TextView suggest_feedback_time = helper.getView(R.id.suggest_feedback_time);
            LinearLayout ll_feedback = helper.getView(R.id.ll_feedback);
            GridView gridView = helper.getView(R.id.gridView);

            List<String> images = item.getImages();
            // Rows are recycled, so the grid is hidden explicitly when there are no images;
            // otherwise a reused row could keep showing an earlier item's images.
            if (images != null && images.size() > 0) {
                gridView.setVisibility(View.VISIBLE);
                gridView.setAdapter(new GridViewMoreAdapter(SuggestionFeedBackDelegate.this.getContext(), images));
                gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        // images is captured for this bind, so a tap opens the URL at the tapped
                        // position of this row's own item.
                        getSupportDelegate().start(ImageDelegate.newInstance(images.get(position)));
                    }
                });
            } else {
                gridView.setVisibility(View.GONE);
            }

            title.setText(item.getBody());
            text_time.setText("提交时间：" + item.getCreated_at());
            // An is_handle of 1 means handled, which shows the reply block and a gray status; any
            // other value hides the reply block and shows the pending status in mainColor.
            if (item.getIs_handle() == 1) {
                ll_feedback.setVisibility(View.VISIBLE);
                helper.setTextColor(R.id.suggest_status, ContextCompat.getColor(mContext, R.color.gray_77));
                suggest_status.setText("已完成处理");
                suggest_feedback.setText("售后回复：" + item.getReply());
                suggest_feedback_time.setText("回复时间：" + item.getReply_time());
            } else {
                ll_feedback.setVisibility(View.GONE);
                helper.setTextColor(R.id.suggest_status, ContextCompat.getColor(mContext, R.color.mainColor));
                suggest_status.setText("待售后完成处理");
            }
        }
    };

    private void initRecycleView() {
        recycleView.setLayoutManager(new LinearLayoutManager(getContext()));
        recycleView.setAdapter(feedbackAdapter);
    }

    private void initData() {
        RestClient.builder().loader(getContext()).url("/api/account/suggestions")
                .error(new SimpleError())
                .failure(new SimpleFailure())
                .filterSuccess(new IFilterSuccess() {
                    @Override
                    public void onSuccessResponse(ResponseEntity responseEntity) {
                        if (responseEntity.isSuccessful()) {
                            // The TypeToken keeps the generic element type so Gson parses obj as a
                            // JSON array of feedback beans.
                            list = GsonUtil.getGson().fromJson(responseEntity.getObj(), new TypeToken<List<SuggestionFeedbackBean>>() {
                            }.getType());
                            feedbackAdapter.setNewData(list);
                        } else {
                            ToastUtils.showLong(responseEntity.getMsg());
                        }
                    }
                }).build().get();
    }

    @OnClick({R.id.iv_back})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                getSupportDelegate().pop();
                break;
        }
    }
}
