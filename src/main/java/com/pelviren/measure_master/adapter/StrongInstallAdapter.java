/*
 * Lists install steps, each with a title, description, example image, upload button and a
 * horizontal strip of uploaded photos. For every step, entries whose project has media contribute
 * their first media item to an inner adapter, while a parallel list keeps the matching entries so
 * that a tap on thumbnail i acts on entry i. A delete tap posts the entry id and the order number
 * to the delete endpoint and, on success, broadcasts installComplete; an image tap opens that
 * entry's detail page.
 */
package com.pelviren.measure_master.adapter;

import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.pelviren.measure_master.R;
import com.pelviren.measure_master.delegate.LatteDelegate;
import com.pelviren.measure_master.delegate.designate.ProjectNewInstallDetailStrongDelegate;
import com.pelviren.measure_master.delegate.designate.bean.StrongInstallBean;
import com.pelviren.measure_master.net.LinkedRestClient;
import com.pelviren.measure_master.net.callback.IFilterSuccess;
import com.pelviren.measure_master.net.callback.ResponseEntity;
import com.pelviren.measure_master.net.callback.SimpleError;
import com.pelviren.measure_master.net.callback.SimpleFailure;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

public class StrongInstallAdapter extends BaseQuickAdapter<StrongInstallBean.InstallInfoDTO, BaseViewHolder> {

    /**
     * Sent with every delete request next to the entry id; fixed for the adapter's lifetime.
     */
    private String number;
    /**
     * Host whose fragment stack receives the detail page opened from a thumbnail.
     */
    private LatteDelegate latteDelegate;

    public StrongInstallAdapter(String number, LatteDelegate latteDelegate) {
        // Only the item layout is given; the step list is supplied afterwards through the base
        // adapter.
        super(R.layout.strong_install_item);
        this.number = number;
        this.latteDelegate = latteDelegate;
    }

    @Override
    protected void convert(BaseViewHolder helper, StrongInstallBean.InstallInfoDTO item) {
        helper.setText(R.id.title, item.getTitle())
                .setText(R.id.content, item.getDesc());
        RecyclerView view = helper.getView(R.id.data_rc);
        if (item.getInstall_infos() == null || item.getInstall_infos().size() == 0) {

            Log.e("AAAA", "无图片");
        } else {
            // One thumbnail per entry: the first media item of its install project. Entries
            // without a project or without media are skipped.
            List<StrongInstallBean.InstallInfoDTO.InstallInfosDTO.InstallProjectDTO.MediaDTO> list = new ArrayList<>();
            // Parallel to list: entries A (no project), B (two media) and C (one media) give
            // thumbnails [B's first, C's first] and shown [B, C], so inner position 1 refers to C.
            List<StrongInstallBean.InstallInfoDTO.InstallInfosDTO> shown = new ArrayList<>();
            for (int i = 0; i < item.getInstall_infos().size(); i++) {
                if (item.getInstall_infos().get(i).getInstall_project() != null
                        && !item.getInstall_infos().get(i).getInstall_project().getMedia().isEmpty()) {
                    list.add(item.getInstall_infos().get(i).getInstall_project().getMedia().get(0));
                    shown.add(item.getInstall_infos().get(i));
                }
            }
            // A fresh horizontal layout manager and inner adapter are built on each bind, so the
            // strip reflects the current step's entries.
            LinearLayoutManager manager = new LinearLayoutManager(mContext);
            manager.setOrientation(LinearLayoutManager.HORIZONTAL);
            view.setLayoutManager(manager);
            StrongInstallInsideAdapter adapter = new StrongInstallInsideAdapter(list);
            view.setAdapter(adapter);
            adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                @Override
                public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                    switch (view.getId()) {
                        case R.id.inside_delete:
                            // The request is sent at once with no confirmation; the strip itself
                            // is not changed here.
                            delete(shown.get(position).getId(), number);
                            break;
                        case R.id.inside_img:
                            Log.e("AAAA", "inside_img:" + JSON.toJSONString(shown.get(position)));
                            latteDelegate.getSupportDelegate().start(new ProjectNewInstallDetailStrongDelegate(shown.get(position)));
                            break;
                    }
                }
            });
        }
        ImageView view1 = helper.getView(R.id.install_example);
        Glide.with(mContext).load(item.getPic()).into(view1);
        // Upload and example taps go to the item-child click listener the host sets on this
        // adapter.
        helper.addOnClickListener(R.id.install_upload);
        helper.addOnClickListener(R.id.install_example);
    }

    private void delete(int id, String number) {
        LinkedHashMap<String, Object> map = new LinkedHashMap<>();
        // LinkedHashMap keeps insertion order, so id is placed before number in the request
        // parameters.
        map.put("id", id);
        map.put("number", number);
        LinkedRestClient.builder()
                .url("/api/account/del_install_file")
                .params(map)
                .loader(mContext)
                .error(new SimpleError())
                .failure(new SimpleFailure())
                .filterSuccess(new IFilterSuccess() {
                    @Override
                    public void onSuccessResponse(ResponseEntity entity) {
                        if (entity.isSuccessful()) {
                            // Success only broadcasts true on the installComplete channel; a
                            // response marked unsuccessful shows the server message as a long
                            // toast.
                            LiveEventBus.get("installComplete", Boolean.class).post(true);

                        } else {
                            ToastUtils.showLong(entity.getMsg());
                        }
                    }
                })
                .linkedbuilder()
                .post();
    }
}
