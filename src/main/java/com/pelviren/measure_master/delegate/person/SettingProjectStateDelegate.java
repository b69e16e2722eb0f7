/*
 * Manages the user's list of project states in a draggable grid, loaded from
 * /api/account/project-status. initData fills arrList, and setAdpter rebuilds the adapter and
 * attaches drag and click listeners that all work on that one list. Add, rename and delete each
 * call the server at once and set isChanged on success, while dragging reorders only locally. On
 * leaving, by the back icon or the back key, setListBackSort sends the final order if anything
 * changed, caches the list in SPUtils and pops. The list also reloads when
 * INTRODUCE_MEMBER_REFRESH arrives over EventBus.
 */
package com.pelviren.measure_master.delegate.person;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONArray;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.google.gson.Gson;
import com.pelviren.measure_master.R;
import com.pelviren.measure_master.adapter.ManageAlbumAdpter;
import com.pelviren.measure_master.delegate.LatteDelegate;
import com.pelviren.measure_master.model.MessageEvent;
import com.pelviren.measure_master.model.ProjectStateBean;
import com.pelviren.measure_master.net.LinkedRestClient;
import com.pelviren.measure_master.net.RestClient;
import com.pelviren.measure_master.net.callback.IError;
import com.pelviren.measure_master.net.callback.IFailure;
import com.pelviren.measure_master.net.callback.IFilterSuccess;
import com.pelviren.measure_master.net.callback.ResponseEntity;
import com.pelviren.measure_master.net.callback.SimpleError;
import com.pelviren.measure_master.net.callback.SimpleFailure;
import com.pelviren.measure_master.ui.dialog.PaySelectAddDialog;
import com.pelviren.measure_master.ui.dialog.ProjectStateDialog;
import com.pelviren.measure_master.ui.dialog.TextDialog;
import com.pelviren.measure_master.ui.templateitem.DragGridView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SettingProjectStateDelegate extends LatteDelegate {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.iv_add)
    ImageView ivAdd;
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    @BindView(R.id.gridview_state)
    DragGridView gridView;

    /**
     * The one source of the grid's items. Drag, rename, delete and the final sort all index into
     * it, so grid positions and list positions must stay in step.
     */
    private List<ProjectStateBean> arrList = new ArrayList<>();

    /**
     * Recreated by setAdpter on every load. The callbacks call notifyDataSetChanged on whichever
     * instance is current.
     */
    private ManageAlbumAdpter managerMusicAdpter;
    /**
     * Set by every drag and by each successful add, rename or delete. While it is false, leaving
     * skips the sort request.
     */
    private boolean isChanged = false;

    @Override
    public Object setLayout() {
        return R.layout.delegate_setting_project_state;
    }

    @BindView(R.id.ll_come)
    LinearLayout llCome;

    public static SettingProjectStateDelegate newInstance() {

        Bundle args = new Bundle();

        SettingProjectStateDelegate fragment = new SettingProjectStateDelegate();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onBindView(Bundle savedInstanceState, View rootView) {
        // Registered here and unregistered in onDestroyView, so events are handled only while the
        // view exists.
        EventBus.getDefault().register(this);
        initData();
    }

    private void initData() {
        // A GET with no params. On a successful response the parsed result replaces arrList.
        RestClient.builder()
                .url("/api/account/project-status")
                .loader(getContext())
                .error(new SimpleError())
                .failure(new SimpleFailure())
                .filterSuccess(new IFilterSuccess() {
                    @Override
                    public void onSuccessResponse(ResponseEntity entity) {
                        if (entity.isSuccessful()) {
                            // Each load replaces arrList. A null result becomes an empty list, and
                            // the adapter is rebuilt on every load.
                            List<ProjectStateBean> list = JSONArray.parseArray(entity.getObj(), ProjectStateBean.class);
                            arrList = list == null ? new ArrayList<ProjectStateBean>() : list;
                            setAdpter();
                        } else {
                            ToastUtils.showLong(entity.getMsg());
                        }
                    }
                })
                .build()
                .get();
    }

    /**
     * Kept in a field, but a new dialog is created on every grid click.
     */
    private ProjectStateDialog projectStateDialog;

    private void setAdpter() {
        //将列表数据转换为gridView格式
        managerMusicAdpter = new ManageAlbumAdpter(getContext(), arrList);
        gridView.setAdapter(managerMusicAdpter);

        //监听gridView的拖动事件
        gridView.setOnItemChangeListener(new DragGridView.OnItemChangeListener() {
            @Override
            public void onChange(int fromPosition, int toPosition) {
                ProjectStateBean bean = arrList.get(fromPosition);
                // Adjacent swaps carry the dragged item to toPosition and shift the items in
                // between by one. For example, dragging [A,B,C] from 0 to 2 swaps (0,1) and then
                // (1,2), giving [B,C,A].
                if (fromPosition < toPosition) {
                    for (int i = fromPosition; i < toPosition; i++) {
                        Collections.swap(arrList, i, i + 1);
                    }
                } else if (fromPosition > toPosition) {
                    for (int i = fromPosition; i > toPosition; i--) {
                        Collections.swap(arrList, i, i - 1);
                    }
                }
                // Only the local order changes here. The server receives it in setListBackSort.
                isChanged = true;
                arrList.set(toPosition, bean);
                managerMusicAdpter.notifyDataSetChanged();
            }
        });

        //监听gridView的点击事件
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, final int position, long id) {//点击修改&删除
                projectStateDialog = ProjectStateDialog.create(SettingProjectStateDelegate.this);
                projectStateDialog.setOnActionListener(new ProjectStateDialog.OnActionListener() {
                    @Override
                    public void onEdit() {
                        PaySelectAddDialog paySelectAddDialog = new PaySelectAddDialog();
                        paySelectAddDialog.showDialog(getContext(), "编辑状态", arrList.get(position).getName());
                        paySelectAddDialog.setOnSureListener(new PaySelectAddDialog.OnActionListener() {
                            @Override
                            public void onSure(final String value) {
                                // Renaming sends the whole list as indexed form keys data[i][id]
                                // and data[i][name], using each entry's current name but the new
                                // value at position. LinkedHashMap keeps the keys in index order.
                                LinkedHashMap<String, Object> map = new LinkedHashMap<>();
                                for (int i = 0; i < arrList.size(); i++) {
                                    map.put("data[" + i + "][id]", arrList.get(i).getId());
                                    if (i == position)
                                        map.put("data[" + i + "][name]", value);
                                    else
                                        map.put("data[" + i + "][name]", arrList.get(i).getName());
                                }

                                RestClient.builder()
                                        .url("/api/account/project-status")
                                        .params(map)
                                        .loader(getContext())
                                        .error(new SimpleError())
                                        .failure(new SimpleFailure())
                                        .filterSuccess(new IFilterSuccess() {
                                            @Override
                                            public void onSuccessResponse(ResponseEntity entity) {
                                                // On success the local entry takes the new name and
                                                // the grid refreshes without a reload.
                                                isChanged = true;
                                                arrList.get(position).setName(value);
                                                managerMusicAdpter.notifyDataSetChanged();
                                            }
                                        })
                                        .build()
                                        .patch();
                            }
                        });
                    }

                    @Override
                    public void onDelete() {
                        TextDialog textDialog = TextDialog.create();
                        textDialog.setOnActionListener(new TextDialog.OnActionListener() {
                            @Override
                            public void sure() {
                                // The delete request is sent only after the user confirms.
                                deleteState(position);
                            }

                            @Override
                            public void cancel() {
                            }
                        });
                        textDialog.showDialog(getContext(), "删除提示", "确定要删除该状态吗？", "取消", "确定");
                    }
                });
                projectStateDialog.showDialog(getContext());
            }
        });
    }

    private void deleteState(final int position) {
        // The id is read when the request is made, so the URL targets whatever entry is at
        // position now. For example, id 7 gives /api/account/project-status/7.
        final int id = arrList.get(position).getId();
        RestClient.builder()
                .url("/api/account/project-status/" + id)
                .loader(getContext())
                .error(new SimpleError())
                .failure(new SimpleFailure())
                .filterSuccess(new IFilterSuccess() {
                    @Override
                    public void onSuccessResponse(ResponseEntity entity) {
                        isChanged = true;
                        // Removes by the captured position, which moves every later item down by
                        // one.
                        arrList.remove(position);
                        managerMusicAdpter.notifyDataSetChanged();
                    }
                })
                .build()
                .delete();
    }

    @OnClick({R.id.iv_back, R.id.iv_add})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_add:
                PaySelectAddDialog paySelectAddDialog = new PaySelectAddDialog();
                paySelectAddDialog.showDialog(getContext(), "添加状态", "");
                paySelectAddDialog.setOnSureListener(new PaySelectAddDialog.OnActionListener() {
                    @Override
                    public void onSure(String value) {
                        LinkedHashMap<String, Object> map = new LinkedHashMap<>();
                        // sort places the new state after the existing ones. With 3 states it is
                        // sent as 4.
                        map.put("name", value);
                        map.put("sort", arrList.size() + 1);
                        RestClient.builder()
                                .url("/api/account/project-status")
                                .params(map)
                                .loader(getContext())
                                .error(new SimpleError())
                                .failure(new SimpleFailure())
                                .filterSuccess(new IFilterSuccess() {
                                    @Override
                                    public void onSuccessResponse(ResponseEntity entity) {
                                        isChanged = true;
                                        // Reloads the whole list rather than inserting locally, so
                                        // the new entry arrives with the fields the server
                                        // returns.
                                        initData();
                                    }
                                })
                                .build()
                                .post();
                    }
                });
                break;
            case R.id.iv_back:
                // The back icon goes through the same save-then-pop path as the back key.
                setListBackSort();
                break;
        }
    }

    //处理返回前的排序
    private void setListBackSort() {
        // Nothing was changed, so the screen leaves at once without a request.
        if (!isChanged) {
            getSupportDelegate().pop();
            return;
        }
        LinkedHashMap<String, Object> map = new LinkedHashMap<>();
        // Sort values are 1-based positions in the current order. For example, the third item is
        // sent as data[2][sort] = 3.
        for (int i = 0; i < arrList.size(); i++) {
            map.put("data[" + i + "][id]", arrList.get(i).getId());
            map.put("data[" + i + "][sort]", i + 1);
        }

        // Its error and failure handlers also pop, so a request error or network failure still
        // leaves the screen, without caching anything.
        LinkedRestClient.builder()
                .url("/api/account/project-status")
                .loader(getContext())
                .params(map)
                .error(new IError() {
                    @Override
                    public void onError(int code, String msg) {
                        getSupportDelegate().pop();
                    }
                })
                .failure(new IFailure() {
                    @Override
                    public void onFailure() {
                        getSupportDelegate().pop();
                    }
                })
                .filterSuccess(new IFilterSuccess() {
                    @Override
                    public void onSuccessResponse(ResponseEntity entity) {
                        // Only a successful response caches the ordered list as JSON under
                        // PROJECT_STATE_LIST and sets homeRefresh. A rejected response shows its
                        // message and keeps the screen open, with isChanged still set, so the next
                        // back tries again.
                        if (entity.isSuccessful()) {
                            String stringJson = new Gson().toJson(arrList);
                            SPUtils.getInstance().put("PROJECT_STATE_LIST", stringJson);
                            SPUtils.getInstance().put("homeRefresh", true);
                            getSupportDelegate().pop();
                        } else {
                            ToastUtils.showLong(entity.getMsg());
                        }
                    }
                })
                .linkedbuilder()
                .patch();
    }

    @Override
    public boolean onBackPressedSupport() {
        // Returning true consumes the back key, so leaving this way always goes through
        // setListBackSort.
        setListBackSort();
        return true;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent messageEvent) {
        switch (messageEvent.getType()) {
            case "INTRODUCE_MEMBER_REFRESH":
                initData();
                break;
        }
    }

    @Override
    public void onDestroyView() {
        // Pairs with the register call in onBindView.
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }
}
