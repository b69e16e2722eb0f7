/*
 * Shows a drill-down browser of measurement catalogs made of three parts: a horizontal breadcrumb
 * row, a vertical list of child catalogs and a three-column grid of designs. getCCDesign loads the
 * root level. parseJson and parseJson2 turn a node's nested JSON strings into beans. Tapping a
 * child opens a deeper level, and tapping a crumb returns to an earlier one. The click handlers
 * share the three displayed lists and two snapshot maps keyed by crumb index, reading and
 * replacing them. Tapping a design that has an image opens a marking page, and a DESIGN_CLOSE
 * event pops this page.
 */
package com.pelviren.measure_master.delegate.modelmeasure;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelviren.measure_master.R;
import com.pelviren.measure_master.app.AccountManager;
import com.pelviren.measure_master.app.UserProfile;
import com.pelviren.measure_master.delegate.CaveMarkDelegateModeUser;
import com.pelviren.measure_master.delegate.CaveMarkDelegateModelMeasure;
import com.pelviren.measure_master.delegate.LatteDelegate;
import com.pelviren.measure_master.model.MessageEvent;
import com.pelviren.measure_master.model.ModelChildBean;
import com.pelviren.measure_master.model.ModelDesignBean;
import com.pelviren.measure_master.net.RestClient;
import com.pelviren.measure_master.net.callback.IFilterSuccess;
import com.pelviren.measure_master.net.callback.ResponseEntity;
import com.pelviren.measure_master.net.callback.SimpleError;
import com.pelviren.measure_master.net.callback.SimpleFailure;
import com.pelviren.measure_master.ui.loader.LatteLoader;
import com.pelviren.measure_master.ui.recycler.BaseDecoration;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 建模测量
 */
public class ModelMeasureDelegate extends LatteDelegate {
    @BindView(R.id.ll_empty_view)
    LinearLayout linearLayout_empty;
    @BindView(R.id.rv_list_top)
    RecyclerView mRecyclerTop;
    @BindView(R.id.rv_list_child)
    RecyclerView mRecyclerChild;
    @BindView(R.id.rv_list_design)
    RecyclerView mRecyclerDesign;
    /**
     * Breadcrumb labels. Index 0 is the root crumb added in onBindView, and each later index is a
     * level opened by a child tap.
     */
    private List<String> mTopList = new ArrayList<>();
    /**
     * These are the lists currently shown by the child and design adapters. Handlers swap the
     * references, while getCCDesign clears them in place.
     */
    private List<ModelChildBean> mChildList = new ArrayList<>();
    private List<ModelDesignBean> mDesignList = new ArrayList<>();
    private UserProfile mUser;
    private String USER_TYPE_MANAGER = "USER_TYPE_MANAGER";

    private TopAdapter topAdapter;

    private ChildAdapter childAdapter;

    private DesignAdapter designAdapter;

    /**
     * Snapshot of each level's child entries, keyed by crumb index, so a crumb tap can restore
     * what that level showed; listMap2 does the same for designs. Key 0 is the root level.
     */
    private Map<Integer, List<ModelChildBean>> listMap = new HashMap<>();
    private Map<Integer, List<ModelDesignBean>> listMap2 = new HashMap<>();
    /**
     * Overwritten from the arguments in onBindView with the same default. A design tap compares
     * against this value to choose how the marking page is opened.
     */
    private int dataType = 2023227;
    private String projectId;
    private String caveId;

    /**
     * Stores the data type, project id and cave id in the arguments, and onBindView reads them
     * back under the same keys.
     */
    public static ModelMeasureDelegate newInstance(int type, String projectId, String caveID) {
        ModelMeasureDelegate fragment = new ModelMeasureDelegate();
        Bundle args = new Bundle();
        args.putInt("datatype", type);
        args.putString("projectId", projectId);
        args.putString("caveId", caveID);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public Object setLayout() {
        return R.layout.delegate_model_measure;
    }

    @Override
    public void onBindView(Bundle savedInstanceState, View rootView) {
        // Paired with the unregister in onDestroyView, because EventBus throws if a subscriber
        // registers twice without unregistering.
        EventBus.getDefault().register(this);
        mUser = AccountManager.getCurrentUser();
        dataType = getArguments().getInt("datatype", 2023227);
        projectId = getArguments().getString("projectId");
        caveId = getArguments().getString("caveId");
        // The root crumb has to exist before any child tap, because a new level is keyed by
        // mTopList.size() and the root level itself lives at key 0.
        mTopList.add("全部 > ");
        initRecyclerView();
    }

    @Override
    public void onLazyInitView(Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        // The root level is requested only here, after initRecyclerView has created the adapters
        // that the response callback writes into.
        getCCDesign();
    }

    @OnClick({
            R.id.iv_back
    })
    public void onClick(View view) {
        if (view.getId() == R.id.iv_back) {
            getSupportDelegate().pop();
        }
    }

    /**
     * Another page posts DESIGN_CLOSE to close this one. ThreadMode.MAIN delivers the event on the
     * main thread, so pop runs there whichever thread posted it.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent event) {
        String messageType = event.getType();
        switch (messageType) {
            case "DESIGN_CLOSE":

                getSupportDelegate().pop();

                break;
        }
    }

    /**
     * Builds all three lists. Each adapter starts with the same list object held by its field, and
     * the click handlers below move between levels by rewriting those fields and the maps.
     */
    private void initRecyclerView() {
        RecyclerView.LayoutManager manager = new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false);
        mRecyclerTop.setLayoutManager(manager);
        topAdapter = new TopAdapter(this, R.layout.item_model_top, mTopList);
        topAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                //判断如果点击的不是最后一项，则将其之后的布局都删除
                if (position + 1 != mTopList.size()) {
                    //移除该项后面的项
                    for (int i = 0; i < mTopList.size(); i++) {
                        // Decrementing after a removal keeps i on the item that slid into its
                        // place, so every crumb past position goes. For example, [root, A, B, C]
                        // with position 1 becomes [root, A].
                        if (i > position) {
                            mTopList.remove(i);
                            i--;
                        }
                    }
                    topAdapter.notifyDataSetChanged();
                    //同时从MapList中移除相应的对象
                    Iterator<Integer> iterator = listMap.keySet().iterator();
                    while(iterator.hasNext()){
                        // Keys are crumb indices, so dropping keys above position discards deeper
                        // levels. With position 1, keys 2 and 3 are removed and key 1 stays to be
                        // restored below.
                        if (Integer.parseInt(iterator.next().toString()) > position) {
                            iterator.remove();
                        }
                    }
                    Iterator<Integer> iterator2 = listMap2.keySet().iterator();
                    while(iterator2.hasNext()){
                        if (Integer.parseInt(iterator2.next().toString()) > position) {
                            iterator2.remove();
                        }
                    }
                }
                //显示当前项对应的内容
                mChildList = listMap.get(position);
                if (mChildList != null && mChildList.size() > 0) {
                    linearLayout_empty.setVisibility(View.GONE);
                    mRecyclerChild.setVisibility(View.VISIBLE);
                }
                childAdapter.setNewData(mChildList);
                childAdapter.notifyDataSetChanged();

                mDesignList = listMap2.get(position);
                if (mDesignList != null && mDesignList.size() > 0) {
                    linearLayout_empty.setVisibility(View.GONE);
                    mRecyclerDesign.setVisibility(View.VISIBLE);
                }
                designAdapter.setNewData(mDesignList);
                designAdapter.notifyDataSetChanged();


            }
        });
        mRecyclerTop.setAdapter(topAdapter);

        mRecyclerChild.setLayoutManager(new LinearLayoutManager(getContext()));

        mRecyclerChild.addItemDecoration(BaseDecoration.create(ContextCompat.getColor(getContext(),
                R.color.main_background), SizeUtils.dp2px(10)));

        childAdapter = new ChildAdapter(this, R.layout.item_model_child, mChildList);
        childAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The tapped bean carries its next level as raw JSON strings: child holds the
                // catalogs and design holds the designs. Both are parsed below.
                String data = mChildList.get(position).getChild();
                String title = mChildList.get(position).getCatelog_name();

                if (mChildList != null) {
                    String design = mChildList.get(position).getDesign();
                    mDesignList = parseJson2(design);
                }
                // parseJson returns null for empty or unreadable text, which this handler treats
                // the same as a level with no child catalogs.
                mChildList = parseJson(data);


                if (mChildList != null && mChildList.size() > 0) {
                    linearLayout_empty.setVisibility(View.GONE);
                    mRecyclerChild.setVisibility(View.VISIBLE);


                    // Stored as a copy because mChildList is handed to the adapter and later
                    // cleared on reload. Key mTopList.size() is the index of the crumb added below.
                    ArrayList list = new ArrayList();
                    list.addAll(mChildList);
                    listMap.put(mTopList.size(), list);
                }

                if (mDesignList != null && mDesignList.size() > 0) {
                    linearLayout_empty.setVisibility(View.GONE);
                    mRecyclerDesign.setVisibility(View.VISIBLE);



                    ArrayList list = new ArrayList();
                    list.addAll(mDesignList);
                    listMap2.put(mTopList.size(), list);
                }

                childAdapter.setNewData(mChildList);
                childAdapter.notifyDataSetChanged();


                designAdapter.setNewData(mDesignList);
                designAdapter.notifyDataSetChanged();

                // A level with something to show gets a crumb ending in " > ". Otherwise it is a
                // leaf: the empty view replaces both lists, and no snapshot was stored under its
                // index.
                if ((mChildList != null && mChildList.size() > 0) || (mDesignList != null && mDesignList.size() > 0)) {
                    mTopList.add(title + " > ");
                } else {
                    linearLayout_empty.setVisibility(View.VISIBLE);
                    mRecyclerChild.setVisibility(View.GONE);
                    mRecyclerDesign.setVisibility(View.GONE);
                    mTopList.add(title);
                }

                topAdapter.setNewData(mTopList);
                topAdapter.notifyDataSetChanged();

                // Scrolls to the crumb just appended so the current level stays visible at the end
                // of the row.
                mRecyclerTop.scrollToPosition(topAdapter.getItemCount() - 1);
            }
        });
        mRecyclerChild.setAdapter(childAdapter);

        // Designs are laid out three per row and use the same background-colored 10dp spacing as
        // the child list.
        mRecyclerDesign.setLayoutManager(new GridLayoutManager(getContext(), 3));

        mRecyclerDesign.addItemDecoration(BaseDecoration.create(ContextCompat.getColor(getContext(),
                R.color.main_background), SizeUtils.dp2px(10)));

        designAdapter = new DesignAdapter(this, R.layout.item_model_design, mDesignList);
        designAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                ModelDesignBean modelDesignBean = (ModelDesignBean) adapter.getData().get(position);


                // Designs without an image_url ignore taps.
                if (!TextUtils.isEmpty(modelDesignBean.getImage_url())) {

                    // With the default data type, the marking page is pushed on top so that back
                    // returns here. Any other type uses startWithPop, which replaces this page
                    // instead.
                    if (dataType == 2023227) {
                        getSupportDelegate().start(CaveMarkDelegateModelMeasure.newInstance(dataType, modelDesignBean, caveId, projectId));
                    } else {
                        getSupportDelegate().startWithPop(CaveMarkDelegateModeUser.newInstance(dataType, modelDesignBean, caveId, projectId));
                    }

                }
            }
        });
        mRecyclerDesign.setAdapter(designAdapter);
    }


    @Override
    public void onSupportVisible() {
        super.onSupportVisible();


    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Shows the loader and GETs the root catalog. On success it resets all level state before
     * filling the child list, and on error or failure it stops the loader and shows the empty
     * view.
     */
    public void getCCDesign() {
        LatteLoader.showLoading(getContext());

        RestClient.builder()
                .url("/api/account/get-cc-design")



                .error(new SimpleError() {
                    @Override
                    public void onError(int code, String msg) {
                        super.onError(code, msg);
                        LatteLoader.stopLoading();
                        linearLayout_empty.setVisibility(View.VISIBLE);
                        mRecyclerChild.setVisibility(View.GONE);
                    }
                })
                .failure(new SimpleFailure() {
                    @Override
                    public void onFailure() {
                        super.onFailure();
                        LatteLoader.stopLoading();
                        linearLayout_empty.setVisibility(View.VISIBLE);
                        mRecyclerChild.setVisibility(View.GONE);
                    }
                })
                .filterSuccess(new IFilterSuccess() {
                    @Override
                    public void onSuccessResponse(ResponseEntity entity) {
                        // When the page is flagged as destroyed, the response is dropped before
                        // any view or list is touched.
                        if (isDestory) {
                            return;
                        }
                        LatteLoader.stopLoading();
                        // Clearing in place also empties what the adapters display, since they
                        // were handed these same list objects. Reloading therefore starts from
                        // empty levels and snapshots.
                        if (mDesignList != null) {
                            mDesignList.clear();
                        }
                        if (mChildList != null) {
                            mChildList.clear();
                        }
                        if (listMap != null) {
                            listMap.clear();
                        }
                        if (listMap2 != null) {
                            listMap2.clear();
                        }
                        if (entity.isSuccessful()) {

                            // The response obj is the root level's JSON array, parsed the same way
                            // as a child node's child string.
                            mChildList = parseJson(entity.getObj());

                            if (mChildList != null && mChildList.size() > 0) {
                                linearLayout_empty.setVisibility(View.GONE);
                                mRecyclerChild.setVisibility(View.VISIBLE);

                                childAdapter.setNewData(mChildList);
                                childAdapter.notifyDataSetChanged();


                                // The root snapshot is a copy stored at key 0 so that crumb 0 can
                                // restore it. The null at key 0 in listMap2 marks the root as
                                // having no designs.
                                listMap.put(0, new ArrayList<>(mChildList));
                                listMap2.put(0, null);

                            } else {
                                linearLayout_empty.setVisibility(View.VISIBLE);
                                mRecyclerChild.setVisibility(View.GONE);
                            }

                        } else {
                            // An unsuccessful response leaves the cleared state in place and shows
                            // the server's message.
                            ToastUtils.showLong(entity.getMsg());
                        }
                    }

                })
                .build()
                .get();
    }


    /**
     * Returns null rather than an empty list for empty text, "[]", "{}", a parse exception or an
     * empty array, so callers check for both null and size. Each element becomes one
     * ModelChildBean, with child and design kept as raw strings for the next tap.
     */
    private List<ModelChildBean> parseJson(String json) {
        if (TextUtils.isEmpty(json) || json.equals("[]") || json.equals("{}")) {
            return null;
        }
        JSONArray jsonArray = null;
        try {
            jsonArray = JSON.parseArray(json);
            if (jsonArray == null || jsonArray.size() <= 0) {
                return null;
            }
        } catch (ClassCastException e) {
            e.printStackTrace();
            return null;
        } catch (JSONException e) {
            e.printStackTrace();
            return null;
        }


        List<ModelChildBean> list = new ArrayList<>();

        for (int i = 0; i < jsonArray.size(); i++) {
            JSONObject jsonObject = jsonArray.getJSONObject(i);
            ModelChildBean modelChildBean = new ModelChildBean();
            modelChildBean.setCatelog_name(jsonObject.getString("catelog_name"));
            modelChildBean.setCc_id(jsonObject.getString("cc_id"));
            modelChildBean.setF_id(jsonObject.getString("f_id"));
            modelChildBean.setChild(jsonObject.getString("child"));
            modelChildBean.setDesign(jsonObject.getString("design"));
            list.add(modelChildBean);
        }
        return list;
    }


    /**
     * Follows the same null rules as parseJson. Each element maps to a ModelDesignBean holding
     * ids, names, the json_data string, both image URLs and the leaf fields used by the marking
     * pages.
     */
    private List<ModelDesignBean> parseJson2(String json) {
        if (TextUtils.isEmpty(json) || json.equals("[]") || json.equals("{}")) {
            return null;
        }
        JSONArray jsonArray = null;
        try {
            jsonArray = JSON.parseArray(json);
            if (jsonArray == null || jsonArray.size() <= 0) {
                return null;
            }
        } catch (ClassCastException e) {
            e.printStackTrace();
            return null;
        } catch (JSONException e) {
            e.printStackTrace();
            return null;
        }


        List<ModelDesignBean> list = new ArrayList<>();

        for (int i = 0; i < jsonArray.size(); i++) {
            JSONObject jsonObject = jsonArray.getJSONObject(i);
            ModelDesignBean modelDesignBean = new ModelDesignBean();
            modelDesignBean.setCatelog_name(jsonObject.getString("catelog_name"));
            modelDesignBean.setCc_id(jsonObject.getString("cc_id"));
            modelDesignBean.setF_id(jsonObject.getString("f_id"));
            modelDesignBean.setId(jsonObject.getString("id"));
            modelDesignBean.setJson_data(jsonObject.getString("json_data"));
            modelDesignBean.setScale_image_url(jsonObject.getString("scale_image_url"));//图形缩小
            modelDesignBean.setName(jsonObject.getString("name"));
            modelDesignBean.setImage_url(jsonObject.getString("image_url"));
            modelDesignBean.setLeaf_marks(jsonObject.getString("leaf_marks"));
            modelDesignBean.setLeaf_standard(jsonObject.getString("leaf_standard"));
            list.add(modelDesignBean);
        }
        return list;
    }

    @Override
    public void onDestroyView() {
        // Unregistering here pairs with the registration in onBindView and stops DESIGN_CLOSE from
        // reaching this delegate once its view is torn down.
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }

    /**
     * Renders each breadcrumb label, which already includes its trailing " > " where one applies,
     * into tv_text.
     */
    static class TopAdapter extends BaseQuickAdapter<String, TopAdapter.ViewHolder> {

        public TopAdapter(LatteDelegate delegate, int layoutResId, List<String> projectTotalList) {
            super(layoutResId, projectTotalList);

        }

        @Override
        protected void convert(ViewHolder holder, String text) {
            holder.setText(R.id.tv_text, text);


        }


        public class ViewHolder extends BaseViewHolder {
            public ViewHolder(View itemView) {
                super(itemView);




            }
        }
    }

    /**
     * Renders each child catalog as its catelog_name in tv_connet.
     */
    static class ChildAdapter extends BaseQuickAdapter<ModelChildBean, ChildAdapter.ViewHolder> {

        public ChildAdapter(LatteDelegate delegate, int layoutResId, List<ModelChildBean> projectTotalList) {
            super(layoutResId, projectTotalList);

        }

        @Override
        protected void convert(ViewHolder holder, ModelChildBean projectBean) {
            holder.setText(R.id.tv_connet, projectBean.getCatelog_name());

        }


        public class ViewHolder extends BaseViewHolder {
            public ViewHolder(View itemView) {
                super(itemView);

            }
        }
    }

    static class DesignAdapter extends BaseQuickAdapter<ModelDesignBean, DesignAdapter.ViewHolder> {

        public DesignAdapter(LatteDelegate delegate, int layoutResId, List<ModelDesignBean> projectTotalList) {
            super(layoutResId, projectTotalList);

        }

        @Override
        protected void convert(ViewHolder holder, ModelDesignBean designBean) {
            holder.setText(R.id.tv_name, designBean.getName());

            // Images are cached on disk in every form, requested at 140 by 140 pixels, and shown
            // without a fade, with a placeholder until they load.
            RequestOptions options = new RequestOptions()
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .placeholder(R.drawable.project_defalut)
                    .override(140)
                    .dontAnimate();
            String url;
            // The scaled-down image is preferred for the grid, and the full image_url is used only
            // when the scaled URL is empty.
            if (!TextUtils.isEmpty(designBean.getScale_image_url())) {
                url = designBean.getScale_image_url();
            } else {
                url = designBean.getImage_url();

            }
            // The load is bound to this holder's ImageView, so a recycled row replaces the
            // previous load and shows the placeholder.
            Glide.with(mContext).load(url).apply(options).into(holder.imageView_cover);

        }


        /**
         * Looks up the cover ImageView once when the row is created, so convert does not search
         * the layout on every bind.
         */
        public class ViewHolder extends BaseViewHolder {
            ImageView imageView_cover;

            public ViewHolder(View itemView) {
                super(itemView);

                imageView_cover = itemView.findViewById(R.id.img_design);


            }
        }
    }
}
