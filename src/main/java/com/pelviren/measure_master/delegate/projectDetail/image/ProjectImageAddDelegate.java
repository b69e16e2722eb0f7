/*
 * The project id and the media list are read once, in onCreate. onBindView shows the list in a
 * horizontal row where entries can be removed. On save, the screen checks that at least one entry
 * is left, then posts a JSON body built from the note and the first entry's link. It pops on
 * success and shows the server message otherwise.
 */
package com.pelviren.measure_master.delegate.projectDetail.image;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.ToastUtils;
import com.pelviren.measure_master.R;
import com.pelviren.measure_master.adapter.InstallImgAndVideoAdapter;
import com.pelviren.measure_master.delegate.LatteDelegate;
import com.pelviren.measure_master.delegate.projectDetail.install.bean.InstallBean;
import com.pelviren.measure_master.net.RestClient;
import com.pelviren.measure_master.net.callback.IFilterSuccess;
import com.pelviren.measure_master.net.callback.ResponseEntity;
import com.pelviren.measure_master.net.callback.SimpleError;
import com.pelviren.measure_master.net.callback.SimpleFailure;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import me.yokeyword.fragmentation.ISupportFragment;

/**
 * Adds a reference picture or video to a project: shows the uploaded media handed over by
 * ProjectImageDelegate, takes a note and posts both to project-detail/{projectId}, in the same
 * form ProjectImageEditDelegate sends when it changes an entry. More media are added from the
 * list screen, so iv_add is hidden here.
 */
public class ProjectImageAddDelegate extends LatteDelegate {
    @BindView(R.id.et_sendgood_content)
    EditText etSendgoodContent;
    @BindView(R.id.iv_add)
    ImageView ivAdd;
    @BindView(R.id.recycleView)
    RecyclerView recycleView;
    /**
     * The project id read from the arguments, which is appended as is to the end of the request
     * URL.
     */
    private String id;
    /**
     * onCreate replaces this with whatever the arguments hold, which can be null when no list was
     * passed. The save check below covers null.
     */
    private List<InstallBean> installList = new ArrayList<>();

    /**
     * The list goes into the Bundle through a Serializable cast, so it must be an ArrayList or
     * another serializable list.
     */
    public static ISupportFragment newInstance(String id, List<InstallBean> installList) {
        ProjectImageAddDelegate delegate = new ProjectImageAddDelegate();
        Bundle bundle = new Bundle();
        bundle.putString("id", id);
        bundle.putSerializable("installList", (Serializable) installList);
        delegate.setArguments(bundle);
        return delegate;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        id = getArguments().getString("id");
        // Deletes below act on this list object as taken from the arguments; no copy is made here.
        installList = (List<InstallBean>) getArguments().getSerializable("installList");
    }

    @Override
    public Object setLayout() {
        return R.layout.delegate_projectdetail_image_edit;
    }

    @Override
    public void onBindView(Bundle savedInstanceState, View rootView) {
        ivAdd.setVisibility(View.GONE);
        recycleView.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false));
        InstallImgAndVideoAdapter adapter = new InstallImgAndVideoAdapter(getContext(), installList);
        adapter.setOnActionListener(new InstallImgAndVideoAdapter.OnActionListener() {
            @Override
            public void itemClick(int position) {
            }

            @Override
            public void delete(int position) {
                // The item is removed from installList, which drives both the save check and the
                // posted link, and then the row is redrawn.
                installList.remove(position);
                adapter.notifyDataSetChanged();
            }
        });
        recycleView.setAdapter(adapter);
    }

    @OnClick({R.id.iv_back, R.id.tv_save})
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                // Going back pops without saving, so the typed note and any deletions are dropped.
                getSupportDelegate().pop();
                break;
            case R.id.tv_save:
                // Blocks saving with a toast when the list is null or empty, because get(0) below
                // needs at least one entry.
                if (installList == null || installList.size() < 1) {
                    ToastUtils.showShort("请至少选择一张参考图");
                    return;
                }
                EditBean bean = new EditBean();
                bean.setNote(etSendgoodContent.getText().toString());
                EditBean.DetailDataDTO detailDataDTO = new EditBean.DetailDataDTO();
                // Only the first entry's link is sent. With three entries left, entries 1 and 2
                // are not part of the body.
                detailDataDTO.setUrl(installList.get(0).getLink());
                bean.setDetail_data(detailDataDTO);
                // The body has the keys note and detail_data with a url inside, and it is posted
                // raw to /api/account/project-detail/{id}.
                RestClient.builder()
                        .url("/api/account/project-detail/" + id)
                        .loader(getContext())
                        .raw(JSON.toJSONString(bean))
                        .filterSuccess(new IFilterSuccess() {
                            @Override
                            public void onSuccessResponse(ResponseEntity entity) {
                                // A response that arrives but is not marked successful keeps the
                                // screen open and shows its message. Failures and errors are
                                // handed to SimpleFailure and SimpleError instead.
                                if (entity.isSuccessful()) {
                                    getSupportDelegate().pop();
                                } else {
                                    ToastUtils.showLong(entity.getMsg());
                                }
                            }
                        })
                        .failure(new SimpleFailure())
                        .error(new SimpleError())
                        .build()
                        .post();
                break;
        }
    }
}
