/*
 * Shows a paged list of projects in after-sales status, with pull-to-refresh and load-more.
 * onBindView sets up the list and listeners and decides whether the person filter is offered, and
 * the first lazy init starts an automatic refresh. onRefreshData builds the shared parameter map
 * and loads page 1; loadMoreProjectList reuses that map with the next page number. Both fill the
 * same project list that the adapter renders. Picking a person in the dialog sets true_related_id
 * and reloads from page 1, and every network callback returns early once isDestory is set so
 * destroyed views are not touched.
 */
package com.pelviren.measure_master.delegate.yuqi;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONArray;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.pelviren.measure_master.R;
import com.pelviren.measure_master.app.AccountManager;
import com.pelviren.measure_master.app.UserProfile;
import com.pelviren.measure_master.delegate.LatteDelegate;
import com.pelviren.measure_master.delegate.projectDetail.ProjectDetailDelegate;
import com.pelviren.measure_master.model.Account;
import com.pelviren.measure_master.model.ProjectBean;
import com.pelviren.measure_master.model.TaskInfoBean;
import com.pelviren.measure_master.net.RestClient;
import com.pelviren.measure_master.net.callback.IFilterSuccess;
import com.pelviren.measure_master.net.callback.ResponseEntity;
import com.pelviren.measure_master.net.callback.SimpleError;
import com.pelviren.measure_master.net.callback.SimpleFailure;
import com.pelviren.measure_master.ui.dialog.PersonSelectDialog;
import com.pelviren.measure_master.ui.loader.LatteLoader;
import com.pelviren.measure_master.ui.recycler.BaseDecoration;
import com.pelviren.measure_master.util.map.ProjectBeanUtils;
import com.pelviren.measure_master.util.picture.GlideRoundTransform;

import java.util.ArrayList;
import java.util.List;
import java.util.WeakHashMap;

public class ShouhouGuanliDelegate extends LatteDelegate {
  /**
   * Read once in onBindView; loadMoreProjectList only shows the empty view while it is null.
   */
  private UserProfile mUser;

  @BindView(R.id.tv_lead)
  TextView tvLead;

  @BindView(R.id.rv_list)
  RecyclerView mRecyclerView;
  @BindView(R.id.srl)
  SmartRefreshLayout smartRefreshLayout;
  /**
   * Request parameters created by onRefreshData and reused by loadMoreProjectList, so the filter
   * and person chosen at refresh time also apply to later pages. Only "page" is overwritten there.
   * Null means no refresh has run since the view was created, and load-more is then disabled.
   */
  private WeakHashMap<String, Object> map;
  /**
   * Next page to request: reset to 1 on refresh and raised by one after each delivered page, so
   * after a refresh it is 2 and the first load-more asks for page 2.
   */
  private int mPageNum = 1;
  /**
   * A page holding at least this many items (15) means more may follow; a shorter page, say 7
   * items, marks the list as having no more data.
   */
  private int mPageSize = 15;
  private YuQiAdapter mAdapter;
  /**
   * The same list instance is handed to the adapter, so clearing or appending here and then
   * calling notifyDataSetChanged updates the rows, and item clicks index into it by position.
   */
  private List<ProjectBean> projejctList = new ArrayList<>();
  @BindView(R.id.ll_empty_view)
  LinearLayout linearLayout_empty;
  @BindView(R.id.iv_empty)
  ImageView ivEmpty;
  /**
   * Sent as the person filter; an empty string is what the "全部" choice in showPop sets, while
   * non-store, non-agency users get their own id here.
   */
  private String true_related_id = "";
  private String status_filtering = "to_be_measured";

  public static ShouhouGuanliDelegate newInstance() {
    return new ShouhouGuanliDelegate();
  }

  @Override
  public Object setLayout() {
    return R.layout.delegate_shouhou_guanli;
  }

  @Override
  public void onBindView(Bundle savedInstanceState, View rootView) {
    // The user read here also decides below whether the person filter button is offered.
    mUser = AccountManager.getCurrentUser();
    initRecyclerView();
    setListener();
    if(mUser != null) {
      // 非门店且非代理商只能查看自己的项目
      if(!mUser.isIs_true_store()&&mUser.getIs_agency()!=1) {
        // With the button hidden these users can never open the selection dialog, so
        // true_related_id keeps their own id for every request.
        tvLead.setVisibility(View.GONE);
        true_related_id=mUser.getId();
      }else{
        tvLead.setVisibility(View.VISIBLE);
      }
    }
    else{
      tvLead.setVisibility(View.GONE);
    }
  }

  /**
   * 首次显示时自动刷新
   */
  @Override
  public void onLazyInitView(Bundle savedInstanceState) {
    super.onLazyInitView(savedInstanceState);
    // Triggers the refresh listener registered in setListener after 200 ms, which calls
    // onRefreshData to load page 1.
    smartRefreshLayout.autoRefresh(200);
  }

  private void setListener() {
    // Only the load-more callback of this listener is used; the empty onRefresh is never
    // registered as a refresh listener, which is why a separate refresh listener is set below.
    smartRefreshLayout.setOnLoadMoreListener(new OnRefreshLoadMoreListener() {
      @Override
      public void onLoadMore(RefreshLayout refreshLayout) {
        loadMoreProjectList(refreshLayout);
      }

      @Override
      public void onRefresh(RefreshLayout refreshLayout) {


      }
    });

    smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
      @Override
      public void onRefresh(RefreshLayout refreshLayout) {
        onRefreshData(refreshLayout);
      }
    });

  }

  @OnClick({R.id.iv_back,R.id.tv_lead})
  public void onClick(View view) {
    switch (view.getId()) {
      case R.id.iv_back: {
        getSupportDelegate().pop();
        break;
      }
      case R.id.tv_lead: {
        // Loads the people the current user may view; the button is only visible when a user is
        // logged in, so getCurrentUser is non-null in this callback.
        RestClient
                .builder()
                .url("api/account/friends")
                .loader(getContext())
                .error(new SimpleError())
                .failure(new SimpleFailure())
                .filterSuccess(new IFilterSuccess() {
                  @Override
                  public void onSuccessResponse(ResponseEntity entity) {
                    if (isDestory) return;
                    if (entity.isSuccessful()) {
                      List<TaskInfoBean> dialogShowList = new ArrayList<>();
                      List<TaskInfoBean> taskInfoBeans = JSONArray.parseArray(entity.getObj(), TaskInfoBean.class);
                      TaskInfoBean addItem = new TaskInfoBean();
                      Account account = new Account();
                      addItem.setAccount2_id(AccountManager.getCurrentUser().getId());
                      account.setAvatar(AccountManager.getCurrentUser().getAvatar());
                      account.setName(AccountManager.getCurrentUser().getName());
                      account.setPhone(AccountManager.getCurrentUser().getPhone());
                      account.setId(AccountManager.getCurrentUser().getId());
                      addItem.setAccount2(account);

                      // 前面再加一个
                      taskInfoBeans.add(0, addItem);

                      TaskInfoBean addItem2 = new TaskInfoBean();
                      Account account2 = new Account();
                      addItem2.setAccount2_id(AccountManager.getCurrentUser().getId());
                      account2.setAvatar(AccountManager.getCurrentUser().getAvatar());
                      account2.setName("全部");
                      account2.setId("全部");
                      account2.setPhone(AccountManager.getCurrentUser().getPhone());
                      addItem2.setAccount2(account2);
                      // 前面再加一个
                      taskInfoBeans.add(0, addItem2);

                      // Entries without an attached account would have no name or id for the
                      // dialog, so only those with one are shown.
                      for (TaskInfoBean taskInfoBean : taskInfoBeans) {
                        if (taskInfoBean.getAccount2() != null) {
                          dialogShowList.add(taskInfoBean);
                        }
                      }

                      showPop(dialogShowList);

                    } else {
                      ToastUtils.showLong(entity.getMsg());
                    }
                  }
                })
                .build()
                .get();
        break;
      }


    }
  }

  private void showPop(List<TaskInfoBean> nameList) {
      PersonSelectDialog dialog = PersonSelectDialog.Companion.create(requireContext());

      dialog.setOnChooseListener(new PersonSelectDialog.OnChooseListener() {
          @Override
          public void select(TaskInfoBean select) {
              // Choosing "全部" restores the default "负责人" label; any other choice shows the chosen
              // person's name on the button.
              if (!select.getAccount2().getName().equals("全部")) {

                  tvLead.setText(select.getAccount2().getName());
              } else {
                  tvLead.setText("负责人");
              }
              if (select != null && !TextUtils.equals("全部", select.getAccount2().getId())) {
                  // Restricts projects to the chosen person; "全部" clears the filter with an empty
                  // id.
                  true_related_id = select.getAccount2().getId();
              } else {
                  true_related_id = "";
              }
              // Reloads from page 1 so the list matches the new person filter.
              onRefreshData(smartRefreshLayout);
          }
      });

      dialog.showDialog(nameList, "请选择查看人员");
  }

  private void initRecyclerView() {
    // Vertical list whose layout manager always reports vertical scrolling as allowed.
    final LinearLayoutManager layoutManager = new LinearLayoutManager(getContext()) {
      @Override
      public boolean canScrollVertically() {
        return true;
      }
    };
    mRecyclerView.setLayoutManager(layoutManager);
    // Separates rows with a 10 dp gap drawn in the main background colour.
    mRecyclerView.addItemDecoration(
            BaseDecoration.create(ContextCompat.getColor(getContext(), R.color.main_background), SizeUtils.dp2px(10))
    );

    mAdapter = new YuQiAdapter(this, R.layout.item_home_project_list_shouhou, projejctList);
    mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
      @Override
      public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Opens the project detail for the clicked row; position indexes projejctList, which is
        // the adapter's data.
        getSupportDelegate().start(ProjectDetailDelegate.newInstance(projejctList.get(position).getId()));
      }
    });
    mRecyclerView.setAdapter(mAdapter);
  }

  @Override
  public void onSupportVisible() {
    super.onSupportVisible();
  }

  @Override
  public void onDestroyView() {
    // Clearing and dropping the map here makes loadMoreProjectList disable load-more until the
    // next refresh builds a new one.
    if(map != null) {
      map.clear();
      map = null;
    }

    super.onDestroyView();
  }

  @Override
  public void onDestroy() {
    if(map != null) {
      map.clear();
      map = null;
    }

    super.onDestroy();
  }

  /**
   * Loads page 1 and replaces the whole list. Both callers shown here pass the same layout as
   * smartRefreshLayout, so finishing both is finishing one layout. The map is created lazily and
   * refilled on each call.
   */
  public void onRefreshData(RefreshLayout refreshLayout) {
    // 刷新页面
      LatteLoader.showLoading(getContext());
      mPageNum = 1;
      if (map == null) {
        map = new WeakHashMap<>();
      }
      map.put("page", mPageNum);
      map.put("with_paginate", "1");
    map.put("true_related_id",true_related_id);


      // This request always asks for the after-sales filter.
      map.put("status_filtering","to_be_after_sale");

      RestClient
              .builder()
              .url("/api/account/projects")
              .params(map)
              .error(new SimpleError() {
                @Override
                public void onError(int code, String msg) {
                  super.onError(code, msg);
                  if(isDestory) return;
                  LatteLoader.stopLoading();
                  refreshLayout.finishRefresh(false);
                  smartRefreshLayout.finishRefresh(false);
                  // On an error response the list is hidden behind the empty view; a network
                  // failure below only stops the spinner and leaves the views as they were.
                  linearLayout_empty.setVisibility(View.VISIBLE);
                  mRecyclerView.setVisibility(View.GONE);
                }
              })
              .failure(new SimpleFailure() {
                @Override
                public void onFailure() {
                  if(isDestory) return;
                  LatteLoader.stopLoading();
                  refreshLayout.finishRefresh(false);
                  smartRefreshLayout.finishRefresh(false);
                  super.onFailure();
                }
              })
              .filterSuccess(new IFilterSuccess() {
                @Override
                public void onSuccessResponse(ResponseEntity entity) {
                  if(isDestory) return;
                  LatteLoader.stopLoading();
                  refreshLayout.finishRefresh(true);
                  smartRefreshLayout.finishRefresh(true);
                  // The old rows are dropped before the result is checked, so a response that is
                  // not successful still empties the list, although the adapter is only notified
                  // on success.
                  projejctList.clear();
                  // Advances to page 2 as soon as page 1 arrives, ready for the first load-more.
                  mPageNum++;
                  if(entity.isSuccessful()) {
                    final List<ProjectBean> beans = ProjectBeanUtils.parseProjectListData(mPageSize, entity.getObj());
                    if(beans != null && beans.size() > 0) {
                      projejctList.addAll(beans);
                      // A full page of 15 suggests more pages exist and keeps load-more enabled;
                      // fewer ends paging.
                      if(beans.size() >= mPageSize) {
                        refreshLayout.setNoMoreData(false);
                        smartRefreshLayout.setNoMoreData(false);
                      } else {
                        refreshLayout.setNoMoreData(true);
                        smartRefreshLayout.setNoMoreData(true);
                      }
                    }
                    // Switches between the list and the empty view depending on whether any rows
                    // were loaded.
                    if (projejctList != null && projejctList.size() > 0) {
                      linearLayout_empty.setVisibility(View.GONE);
                      mRecyclerView.setVisibility(View.VISIBLE);
                    } else {
                      linearLayout_empty.setVisibility(View.VISIBLE);
                      mRecyclerView.setVisibility(View.GONE);
                    }
                    mAdapter.notifyDataSetChanged();
                  } else {
                    ToastUtils.showLong(entity.getMsg());
                  }
                }
              })
              .build()
              .get();
  }

  /**
   * 加载更多数据
   * @param refreshLayout
   */
  private void loadMoreProjectList(RefreshLayout refreshLayout) {

    // Without a logged-in user nothing is requested and the empty view is shown.
    if(mUser == null) {
      linearLayout_empty.setVisibility(View.VISIBLE);
      mRecyclerView.setVisibility(View.GONE);
    } else {
      if(map == null) {
        // No refresh has built the parameters yet, so load-more is turned off instead of
        // requesting an unfiltered page.
        refreshLayout.setEnableLoadMore(false);
        smartRefreshLayout.setEnableLoadMore(false);
      } else {
        refreshLayout.setEnableLoadMore(true);
        smartRefreshLayout.setEnableLoadMore(true);
        // Only the page number changes; the person id and status filter stay as the last refresh
        // set them.
        map.put("page", mPageNum);
        RestClient
                .builder()
                .url("/api/account/projects")
                .params(map)
                .error(new SimpleError() {
                  @Override
                  public void onError(int code, String msg) {
                    super.onError(code, msg);
                    if(isDestory) return;
                    refreshLayout.finishLoadMore(false);
                    smartRefreshLayout.finishLoadMore(false);
                  }
                })
                .failure(new SimpleFailure() {
                  @Override
                  public void onFailure() {
                    super.onFailure();

                    if(isDestory) return;
                    refreshLayout.finishLoadMore(false);

                    smartRefreshLayout.finishLoadMore(false);
                  }
                })
                .filterSuccess(new IFilterSuccess() {
                  @Override
                  public void onSuccessResponse(ResponseEntity entity) {
                    if(isDestory) return;
                    refreshLayout.finishLoadMore(true);

                    smartRefreshLayout.finishLoadMore(true);

                    if(entity.isSuccessful()) {
                      // The page number advances only after a successful response here, so a
                      // failed page is requested again on the next load-more.
                      mPageNum++;
                      final List<ProjectBean> beans = ProjectBeanUtils.parseProjectListData(mPageSize, entity.getObj());
                      if(beans != null && beans.size() > 0) {
                        // New rows are appended after the existing ones instead of replacing them.
                        projejctList.addAll(beans);
                        if(beans.size() >= mPageSize) {
                          refreshLayout.setNoMoreData(false);

                          smartRefreshLayout.setNoMoreData(false);
                        } else {
                          refreshLayout.setNoMoreData(true);

                          smartRefreshLayout.setNoMoreData(true);
                        }
                      }
                      if (projejctList != null&& projejctList.size() > 0) {
                        linearLayout_empty.setVisibility(View.GONE);
                        mRecyclerView.setVisibility(View.VISIBLE);
                      } else {
                        linearLayout_empty.setVisibility(View.VISIBLE);
                        mRecyclerView.setVisibility(View.GONE);
                      }
                      mAdapter.notifyDataSetChanged();
                    } else {
                      ToastUtils.showLong(entity.getMsg());
                    }
                  }
                })
                .build()
                .get();
      }
    }
  }
  /**
   * Renders one project row. The BaseQuickAdapter renders the list given by the delegate, which
   * fills and replaces it.
   */
  static class YuQiAdapter extends BaseQuickAdapter<ProjectBean, YuQiAdapter.ViewHolder> {

    public YuQiAdapter(LatteDelegate delegate, int layoutResId, @Nullable List<ProjectBean> data) {
      super(layoutResId, data);
    }

    @Override
    protected void convert(ViewHolder holder, ProjectBean item) {
      String linkPhone = item.getPhone();
      String projectName = item.getName();
      String linkerName = item.getLinkman();
      String joinerName = "";
      if (item.getCreator() != null) {
        joinerName = item.getCreator().getName();
      }

      // 售后处理人员
      if (item.getAfter_sales_status() == null || item.getAfter_sales_status().size() == 0) {
        holder.setText(R.id.tv_area, "暂无");
      } else {
        if (item.getAfter_sales_status().get(0).getWorker() == null) {
          holder.setText(R.id.tv_area, "暂无");
        } else {
          holder.setText(R.id.tv_area, item.getAfter_sales_status().get(0).getWorker().getName() == null ? "暂无" : item.getAfter_sales_status().get(0).getWorker().getName());
        }
      }

      // 名字
      if(TextUtils.isEmpty(projectName)) {
        holder.setText(R.id.tv_project_name, "新项目");
      } else {
        holder.setText(R.id.tv_project_name, projectName);
      }

      // Shows the project's all_cave_count as text.
      holder.setText(R.id.tv_image, String.valueOf(item.getAll_cave_count()));

      // 封面图
      final RequestOptions colorOptions = new RequestOptions()
              .centerCrop()
              .error(R.drawable.project_defalut)
              .transform(new GlideRoundTransform(5));
      // Images are cached on disk, resized to 140 px, shown without fade-in, and use the default
      // project drawable as placeholder.
      final RequestOptions options = new RequestOptions()
              .diskCacheStrategy(DiskCacheStrategy.ALL)
              .placeholder(R.drawable.project_defalut)
              .override(140)
              .dontAnimate();
      // Projects without a cover URL load the default drawable, so the reused image view is always
      // given a new image.
      if(!TextUtils.isEmpty(item.getCover_src())) {
        Glide
                .with(mContext)
                .load(item.getCover_src())
                .apply(options)
                .into(holder.imageView_cover);
      } else {
        Glide
                .with(mContext)
                .load(R.drawable.project_defalut)
                .apply(options)
                .into(holder.imageView_cover);
      }

      // Contact shows "name(phone)" when both are set, for example linkman "A" and phone "123"
      // give "A(123)"; just the name when the phone is missing; the phone alone when there is no
      // name; "未填写" when both are empty.
      if(!TextUtils.isEmpty(linkerName)) {
        if(!TextUtils.isEmpty(linkPhone)) {
          holder.setText(R.id.tv_connet, linkerName + "(" + linkPhone + ")");
        } else {
          holder.setText(R.id.tv_connet, linkerName);
        }

      } else {
        if (!TextUtils.isEmpty(linkPhone)) {
          holder.setGone(R.id.tv_connet, true);
          holder.setText(R.id.tv_connet, linkPhone);
        } else {
          holder.setText(R.id.tv_connet, "未填写");
        }
      }
      // Shows the creator's name; a missing creator or an empty name shows "未填写".
      if(!TextUtils.isEmpty(joinerName)) {
        holder.setText(R.id.tv_create_name, joinerName);
      } else {
        holder.setText(R.id.tv_create_name,  "未填写");
      }
      // setGone(id, false) hides the operator view: no row of this list shows it.
      holder.setGone(R.id.tv_operator, false);

    }

    /**
     * Keeps the cover image view found once per holder, so convert can pass it to Glide without
     * looking it up on every bind.
     */
    public class ViewHolder extends BaseViewHolder {
      ImageView imageView_cover;
      public ViewHolder(View itemView) {
        super(itemView);
        imageView_cover = itemView.findViewById(R.id.iv_measure);
      }
    }
  }
}
