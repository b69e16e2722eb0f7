/*
 * Shows one status tab of service requests as a paged, pull-to-refresh list. A refresh rebuilds a
 * shared query map from the tab type (read from the arguments), the current user and an optional
 * city id. It then fetches page 1 from /api/account/need-list and replaces findList, while
 * load-more reuses the same map with the next page number and appends. Every response goes through
 * sortData, which turns the JSON "data" array into DataBean objects. The map exists only after a
 * refresh and is dropped with the view, so load-more depends on an earlier refresh. Refreshes
 * start on lazy init, on setId and on a "FIND_SERVICE" event.
 */
package com.pelviren.measure_master.delegate.findservice;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.pelviren.measure_master.R;
import com.pelviren.measure_master.adapter.FindServiceAdapter;
import com.pelviren.measure_master.app.AccountManager;
import com.pelviren.measure_master.app.UserProfile;
import com.pelviren.measure_master.database.greenDao.db.ProjectLocalBeanDao;
import com.pelviren.measure_master.delegate.LatteDelegate;
import com.pelviren.measure_master.model.FindServiceBean;
import com.pelviren.measure_master.model.MessageEvent;
import com.pelviren.measure_master.model.greendao.ProjectLocalBean;
import com.pelviren.measure_master.net.RestClient;
import com.pelviren.measure_master.net.callback.IFilterSuccess;
import com.pelviren.measure_master.net.callback.ResponseEntity;
import com.pelviren.measure_master.net.callback.SimpleError;
import com.pelviren.measure_master.net.callback.SimpleFailure;
import com.pelviren.measure_master.ui.recycler.BaseDecoration;

import java.util.ArrayList;
import java.util.List;
import java.util.WeakHashMap;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class FindServiceChild1Delegate extends LatteDelegate {

    /**
     * Empty-state view, shown in place of the list whenever findList ends up empty or a refresh
     * returns an error.
     */
    @BindView(R.id.ll_empty_view)
    LinearLayout linearLayout_empty;
    @BindView(R.id.iv_empty)
    ImageView ivEmpty;
    @BindView(R.id.rv_list)
    RecyclerView mRecyclerView;
    @BindView(R.id.srl)
    SmartRefreshLayout smartRefreshLayout;

    private FindServiceAdapter mAdapter;

    /**
     * Next page to request. A refresh resets it to 1 and every success callback adds one, so after
     * a refresh it is 2 and load-more then asks for page 2, then 3.
     */
    private int mPageNum = 1;
    /**
     * Only compared with the size of each returned page to decide whether more data may follow; it
     * is not sent with the request.
     */
    private int mPageSize = 15;

    /**
     * Backing list for the adapter: a successful refresh clears and refills it, and load-more
     * appends to it.
     */
    private List<FindServiceBean.DataBean> findList = new ArrayList<>();
    /**
     * Query parameters shared by refresh and load-more; null until the first refresh and again
     * after the view or fragment is destroyed.
     */
    private WeakHashMap<String, Object> map;

    private UserProfile mUser;

    /**
     * Tab status from the arguments; it is sent as "status" and decides which user fields
     * onRefreshData adds to the query.
     */
    private int type;

    /**
     * Stores type under "type" so onBindView can read it back; the parent passes the values 0 to
     * 4.
     */
    public static FindServiceChild1Delegate newInstance(int type) {
        FindServiceChild1Delegate delegate = new FindServiceChild1Delegate();
        Bundle args = new Bundle();
        args.putInt("type", type);
        delegate.setArguments(args);
        return delegate;
    }

    private ProjectLocalBeanDao projectLocalBeanDao;

    private List<ProjectLocalBean> beanDaoList = new ArrayList<>();
    /**
     * City filter; the value -1 leaves city_id out of the query entirely.
     */
    private int cityId = -1;

    /**
     * Changes the city filter and reloads from page 1 at once; it passes smartRefreshLayout, so
     * the view must already be bound.
     */
    public void setId(int id) {
        this.cityId = id;
        onRefreshData(smartRefreshLayout);
    }

    @Override
    public Object setLayout() {
        return R.layout.delegate_manager_child_project;
    }

    @Override
    public void onBindView(@Nullable Bundle savedInstanceState, View rootView) {
        // Read once here; onRefreshData calls mUser.getId() for types 0, 3 and 4.
        mUser = AccountManager.getCurrentUser();
        // Paired with the unregister call in onDestroy.
        EventBus.getDefault().register(this);
        // Falls back to 1 when the argument is absent.
        type = getArguments().getInt("type", 1);
        initRecyclerView();
        setListener();
    }

    private void setListener() {
        // Only onLoadMore does anything in this listener; refresh is handled by the separate
        // OnRefreshListener set below.
        smartRefreshLayout.setOnLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
                loadMoreProjectList(refreshlayout);
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
            }
        });
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                onRefreshData(refreshlayout);
            }
        });
    }

    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        // Starts the first load 200 ms after lazy init; autoRefresh fires the refresh listener,
        // which runs onRefreshData.
        smartRefreshLayout.autoRefresh(200);
    }

    private void initRecyclerView() {
        LinearLayoutManager manager = new LinearLayoutManager(getContext()) {
            @Override
            public boolean canScrollVertically() {
                return true;
            }
        };
        mRecyclerView.setLayoutManager(manager);
        // Separates items with 10dp gaps in the main background color.
        mRecyclerView.addItemDecoration(BaseDecoration.create(
                ContextCompat.getColor(getContext(), R.color.main_background), SizeUtils.dp2px(10)));
        // The adapter is handed the same findList instance that the fetch callbacks clear and
        // refill before calling notifyDataSetChanged.
        mAdapter = new FindServiceAdapter(this, R.layout.item_find_service, findList);
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The position indexes findList, the list given to the adapter; the detail screen
                // opens on the parent's stack with the item id and this tab's type.
                FindServiceBean.DataBean bean = findList.get(position);
                getParentDelegate().getSupportDelegate().start(FindServiceDetailDelegate.newInstance(bean.getId(), type));
            }
        });
        mRecyclerView.setAdapter(mAdapter);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent messageEvent) {
        // This local type hides the field; only "FIND_SERVICE" triggers a reload, and any other
        // event type is ignored.
        String type = messageEvent.getType();
        switch (type) {
            case "FIND_SERVICE":
                smartRefreshLayout.autoRefresh(200);
                break;
        }
    }

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
    }

    @Override
    public void onDestroyView() {
        // Dropping the map makes a later load-more disable itself until a refresh builds a new
        // one.
        if (map != null) {
            map.clear();
            map = null;
        }
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        if (map != null) {
            map.clear();
            map = null;
        }
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * Resets paging to 1 and rewrites the shared map: status is the tab type, city_id is present
     * only when cityId is not -1, and user_id or receive_user_id depend on the type. Every
     * callback ends the refresh animation with the matching result.
     */
    public void onRefreshData(RefreshLayout refreshlayout) {
        mPageNum = 1;
        if (map == null) {
            map = new WeakHashMap<>();
        }
        map.put("page", mPageNum);
        map.put("status", type);
        if (cityId != -1) {//全国，不传city_id
            map.put("city_id", cityId);
        } else {
            // Needed because the map survives between refreshes, so a city set earlier would
            // otherwise stay in the query.
            map.remove("city_id");
        }
        if (type == 0) {
            //我发布
            map.put("user_id", mUser.getId());
        } else if (type == 1 || type == 2) {
            //大厅，待确认
            map.put("receive_user_id", "");
            map.put("user_id", "");
        } else if (type == 3) {
            //我接单
            map.put("receive_user_id", mUser.getId());
            map.put("user_id", "");
        } else if (type == 4) {
            //已完成
            map.put("user_id", mUser.getId());
        }
        RestClient.builder()
                .url("/api/account/need-list")
                .params(map)
                .error(new SimpleError() {
                    @Override
                    public void onError(int code, String msg) {
                        super.onError(code, msg);
                        // An error hides the list and shows the empty view.
                        refreshlayout.finishRefresh(false);
                        smartRefreshLayout.finishRefresh(false);
                        linearLayout_empty.setVisibility(View.VISIBLE);
                        mRecyclerView.setVisibility(View.GONE);
                    }
                })
                .failure(new SimpleFailure() {
                    @Override
                    public void onFailure() {
                        super.onFailure();
                        // A failure only stops the animation; the list and the empty view stay as
                        // they were.
                        refreshlayout.finishRefresh(false);
                        smartRefreshLayout.finishRefresh(false);
                    }
                })
                .filterSuccess(new IFilterSuccess() {
                    @Override
                    public void onSuccessResponse(ResponseEntity response) {
                        // Skips all UI work when isDestory is set.
                        if (isDestory) return;
                        refreshlayout.finishRefresh(true);
                        smartRefreshLayout.finishRefresh(true);
                        // The lists are cleared and mPageNum is advanced before isSuccessful is
                        // checked, so an unsuccessful response leaves an empty list and shows the
                        // server message.
                        beanDaoList.clear();
                        findList.clear();
                        mPageNum++;
                        if (response.isSuccessful()) {
                            String obj = response.getObj();
                            List<FindServiceBean.DataBean> findServiceBeans = sortData(obj);
                            if (null != findServiceBeans && findServiceBeans.size() > 0) {
                                findList.addAll(findServiceBeans);
                                // For example, 15 items mean more may exist and 7 mean no more. An
                                // empty page skips this block, so the no-more-data flag keeps its
                                // previous value and only the empty view is shown.
                                if (findServiceBeans.size() >= mPageSize) {
                                    refreshlayout.setNoMoreData(false);
                                    smartRefreshLayout.setNoMoreData(false);
                                } else {
                                    refreshlayout.setNoMoreData(true);
                                    smartRefreshLayout.setNoMoreData(true);
                                }
                            }
                            if (null != findList && findList.size() > 0) {
                                linearLayout_empty.setVisibility(View.GONE);
                                mRecyclerView.setVisibility(View.VISIBLE);
                            } else {
                                linearLayout_empty.setVisibility(View.VISIBLE);
                                mRecyclerView.setVisibility(View.GONE);
                            }
                            // Redraws the list on both branches, since the lists were cleared
                            // above either way.
                            mAdapter.notifyDataSetChanged();
                        } else {
                            mAdapter.notifyDataSetChanged();
                            ToastUtils.showLong(response.getMsg());
                        }
                    }
                })
                .build()
                .get();
    }

    /**
     * Appends the next page using the map left by the last refresh. Without a user it shows the
     * empty view, and without a map it turns load-more off until a refresh.
     */
    private void loadMoreProjectList(RefreshLayout refreshlayout) {
        if (mUser == null) {
            refreshlayout.finishLoadMore(false);
            smartRefreshLayout.finishLoadMore(false);
            linearLayout_empty.setVisibility(View.VISIBLE);
            mRecyclerView.setVisibility(View.GONE);
            return;
        }
        if (map == null) {
            refreshlayout.setEnableLoadMore(false);
            smartRefreshLayout.setEnableLoadMore(false);
            return;
        }
        // Turns load-more back on in case an earlier call turned it off.
        refreshlayout.setEnableLoadMore(true);
        smartRefreshLayout.setEnableLoadMore(true);
        // Only the page changes; status, city and user fields stay as the last refresh set them,
        // so a new city needs a refresh, which setId performs.
        map.put("page", mPageNum);
        RestClient.builder()
                .url("/api/account/need-list")
                .params(map)
                .error(new SimpleError() {
                    @Override
                    public void onError(int code, String msg) {
                        super.onError(code, msg);
                        refreshlayout.finishLoadMore(false);
                        smartRefreshLayout.finishLoadMore(false);
                    }
                })
                .failure(new SimpleFailure() {
                    @Override
                    public void onFailure() {
                        super.onFailure();
                        refreshlayout.finishLoadMore(false);
                        smartRefreshLayout.finishLoadMore(false);
                    }
                })
                .filterSuccess(new IFilterSuccess() {
                    @Override
                    public void onSuccessResponse(ResponseEntity response) {
                        refreshlayout.finishLoadMore(true);
                        smartRefreshLayout.finishLoadMore(true);
                        // Advanced on any success callback, including an unsuccessful response, so
                        // the next load-more asks for the page after it.
                        mPageNum++;
                        if (response.isSuccessful()) {
                            String obj = response.getObj();
                            List<FindServiceBean.DataBean> findServiceBeans = sortData(obj);
                            if (null != findServiceBeans && findServiceBeans.size() > 0) {
                                findList.addAll(findServiceBeans);
                                if (findServiceBeans.size() >= mPageSize) {
                                    refreshlayout.setNoMoreData(false);
                                    smartRefreshLayout.setNoMoreData(false);
                                } else {
                                    refreshlayout.setNoMoreData(true);
                                    smartRefreshLayout.setNoMoreData(true);
                                }
                            }
                            if (null != findList && findList.size() > 0) {
                                linearLayout_empty.setVisibility(View.GONE);
                                mRecyclerView.setVisibility(View.VISIBLE);
                            } else {
                                linearLayout_empty.setVisibility(View.VISIBLE);
                                mRecyclerView.setVisibility(View.GONE);
                            }
                            mAdapter.notifyDataSetChanged();
                        } else {
                            // An unsuccessful response keeps the existing list and only shows the
                            // message.
                            ToastUtils.showLong(response.getMsg());
                        }

                    }
                })
                .build()
                .get();
    }

    /**
     * Returns null for empty input, "[]", "{}" or text that fails to parse. Otherwise it reads the
     * object's "data" field as an array and copies each element's named fields into a new DataBean
     * in array order, with id, status and category read as integers and the rest as strings.
     */
    private List<FindServiceBean.DataBean> sortData(String data) {

        // Callers treat this null the same as an empty page.
        if (TextUtils.isEmpty(data) || data.equals("[]") || data.equals("{}")) {
            return null;
        }
        JSONObject jsonarray = null;
        try {
            jsonarray = JSON.parseObject(data);
        } catch (ClassCastException e) {
            e.printStackTrace();
            return null;
        } catch (JSONException e) {
            e.printStackTrace();
            return null;
        }

        if (null == jsonarray) return null;

        // The rows for the page sit under "data", not at the top level.
        JSONArray objectdata = JSON.parseArray(jsonarray.getString("data"));
        List<FindServiceBean.DataBean> longitude = new ArrayList<>();

        int size = objectdata.size();
        JSONObject jsonObject;
        for (int i = 0; i < size; i++) {
            jsonObject = objectdata.getJSONObject(i);
            FindServiceBean.DataBean serviceListBean = new FindServiceBean.DataBean();
            serviceListBean.setId(jsonObject.getInteger("id"));
            serviceListBean.setUser_id(jsonObject.getString("user_id"));
            serviceListBean.setReceive_user_id(jsonObject.getString("receive_user_id"));
            serviceListBean.setName(jsonObject.getString("name"));
            serviceListBean.setStatus(jsonObject.getInteger("status"));
            serviceListBean.setCategory(jsonObject.getInteger("category"));
            serviceListBean.setProvince_id(jsonObject.getString("province_id"));
            serviceListBean.setProvince_name(jsonObject.getString("province_name"));
            serviceListBean.setCity_id(jsonObject.getString("city_id"));
            serviceListBean.setCity_name(jsonObject.getString("city_name"));
            serviceListBean.setLongitude(jsonObject.getString("longitude"));
            serviceListBean.setLatitude(jsonObject.getString("latitude"));
            serviceListBean.setAddress(jsonObject.getString("address"));
            serviceListBean.setLinkman(jsonObject.getString("linkman"));
            serviceListBean.setPhone(jsonObject.getString("phone"));
            serviceListBean.setStart_time(jsonObject.getString("start_time"));
            serviceListBean.setEnd_time(jsonObject.getString("end_time"));
            serviceListBean.setArea(jsonObject.getString("area"));
            serviceListBean.setPrice(jsonObject.getString("price"));
            serviceListBean.setNote(jsonObject.getString("note"));
            serviceListBean.setImg_url(jsonObject.getString("img_url"));
            serviceListBean.setFinish_remark(jsonObject.getString("finish_remark"));
            serviceListBean.setFinish_img_urls(jsonObject.getString("finish_img_urls"));
            serviceListBean.setFinish_time(jsonObject.getString("finish_time"));
            serviceListBean.setCreated_at(jsonObject.getString("created_at"));
            serviceListBean.setUpdated_at(jsonObject.getString("updated_at"));
            longitude.add(serviceListBean);
        }

        return longitude;
    }


}
