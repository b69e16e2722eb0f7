/*
 * Shows one page of install media as a single-column list, fed by the list that newInstance stores
 * in the arguments and onCreate reads back. onBindView binds that list to installAdapter, or shows
 * the empty view when the list is null or empty. Each row loads a thumbnail with Glide. Video
 * items show the play icon and load their cover, and other items load their link. Tapping an image
 * or video item that has a link starts ImageViewPagerDelegate from the parent delegate, given this
 * whole list and the tapped row's position.
 */
package com.pelviren.measure_master.delegate.projectDetail.install;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.SizeUtils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.pelviren.measure_master.R;
import com.pelviren.measure_master.delegate.ImageViewPagerDelegate;
import com.pelviren.measure_master.delegate.LatteDelegate;
import com.pelviren.measure_master.delegate.projectDetail.install.bean.InstallBean;
import com.pelviren.measure_master.ui.recycler.BaseDecoration;

import java.io.Serializable;
import java.util.List;

import me.yokeyword.fragmentation.ISupportFragment;

public class InstallViewPagerDelegate extends LatteDelegate {
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.srl)
    SmartRefreshLayout srl;
    @BindView(R.id.iv_empty)
    ImageView ivEmpty;
    @BindView(R.id.ll_empty_view)
    LinearLayout llEmptyView;
    private String userType;
    /**
     * Media shown on this page, set only from the "list" argument in onCreate and reused as the
     * adapter data and as the list handed to the full-screen viewer.
     */
    private List<InstallBean> list;

    public static ISupportFragment newInstance(List<InstallBean> list) {
        InstallViewPagerDelegate fragment = new InstallViewPagerDelegate();
        Bundle bundle = new Bundle();
        // The cast needs the caller's List to be Serializable, such as an ArrayList, or it throws
        // ClassCastException here; the key must match the one read in onCreate.
        bundle.putSerializable("list", (Serializable) list);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getArguments() is dereferenced without a null check, so this delegate must be built
        // through newInstance.
        Bundle arguments = getArguments();
        userType = arguments.getString("userType");
        list = (List<InstallBean>) arguments.getSerializable("list");
    }

    @Override
    public Object setLayout() {
        return R.layout.delegate_manager_child_project;
    }


    @Override
    public void onBindView(Bundle savedInstanceState, View rootView) {
        // A null list and an empty list both take the empty-view branch, so the adapter and layout
        // manager are only attached when there is at least one item.
        if (list != null && list.size() > 0) {
            rvList.setVisibility(View.VISIBLE);
            llEmptyView.setVisibility(View.GONE);
            installAdapter.setNewData(list);
            // A grid with a span count of 1 lays items out as a plain vertical list.
            rvList.setLayoutManager(new GridLayoutManager(getContext(), 1));
            // Adds 10dp of spacing in the transplant colour between items; the RecyclerView is
            // bound fresh with each view, so the decoration is added once per view.
            rvList.addItemDecoration(BaseDecoration.create(ContextCompat.getColor(getContext(), R.color.transplant), SizeUtils.dp2px(10)));
            rvList.setAdapter(installAdapter);
        } else {
            rvList.setVisibility(View.GONE);
            llEmptyView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Built with the fragment instance, before onBindView runs, so setNewData and setAdapter there
     * always find it; it outlives individual views.
     */
    BaseQuickAdapter installAdapter = new BaseQuickAdapter<InstallBean, BaseViewHolder>(R.layout.item_install_detail) {
        @Override
        protected void convert(BaseViewHolder helper, final InstallBean item) {
            ImageView imgView = helper.getView(R.id.iv_show_video);
            ImageView ivPlay = helper.getView(R.id.iv_play);
            if (item != null) {
                // getType() is dereferenced here and in the click listener, so every item must
                // carry a non-null type; only the exact string "video" counts as video.
                if (item.getType().equals("video")) {
                    ivPlay.setVisibility(View.VISIBLE);
                    // Glide is only asked to load when there is a cover (or, below, a link), so an
                    // item with neither gets no load call.
                    if (!TextUtils.isEmpty(item.getCover())) {
                        Glide.with(InstallViewPagerDelegate.this.getContext())
                                .load(item.getCover())
                                .into(imgView);
                    }
                } else {
                    ivPlay.setVisibility(View.GONE);
                    if (!TextUtils.isEmpty(item.getLink())) {
                        Glide.with(InstallViewPagerDelegate.this.getContext())
                                .load(item.getLink())
                                .into(imgView);
                    }
                }

            }
            // A new listener replaces the old one on each bind of a recycled row, so it always
            // holds the current item; getAdapterPosition is read at click time, so the index
            // reflects the row's present position in list.
            helper.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Types other than "image" and "video" do nothing on tap, as do items without
                    // a link.
                    if (item.getType().equals("image")) {
                        if (!TextUtils.isEmpty(item.getLink())) {
                            // The viewer gets the full page list with the tapped index, so it can
                            // open on this item and page through the rest; it is started on the
                            // parent delegate rather than on this pager child.
                            getParentDelegate().getSupportDelegate().start(ImageViewPagerDelegate.newInstance(list, helper.getAdapterPosition()));
                        }
                    } else if (item.getType().equals("video")) {
                        if (!TextUtils.isEmpty(item.getLink())) {
                            getParentDelegate().getSupportDelegate().start(ImageViewPagerDelegate.newInstance(list, helper.getAdapterPosition()));
                        }
                    }
                }
            });
        }
    };


    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
    }

    @OnClick({})
    public void onClick(View view) {
        switch (view.getId()) {
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }
}
