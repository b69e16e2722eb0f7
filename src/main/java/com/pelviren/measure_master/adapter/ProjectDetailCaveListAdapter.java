/*
 * Shows a list of caves as image tiles in a RecyclerView. Each tile's height comes from the
 * picture's stored aspect ratio, and Glide loads its thumbnail or a fallback drawable. One
 * caveList backs the item count, binding, setData, rename and delete, and each change to it is
 * followed by notifyDataSetChanged. Rename and delete each choose one of three routes per cave:
 * red rooms go to the panoramas endpoint; caves whose isOffline is "1" are changed in the greenDAO
 * project record loaded by projectBean's id; all others go to the caves endpoint.
 */
package com.pelviren.measure_master.adapter;

import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.pelviren.measure_master.R;
import com.pelviren.measure_master.app.AccountManager;
import com.pelviren.measure_master.app.MeasureApp;
import com.pelviren.measure_master.app.UserProfile;
import com.pelviren.measure_master.database.greenDao.db.ProjectLocalBeanListDao;
import com.pelviren.measure_master.delegate.LatteDelegate;
import com.pelviren.measure_master.model.CaveBean;
import com.pelviren.measure_master.model.MessageEvent;
import com.pelviren.measure_master.model.ProjectBean;
import com.pelviren.measure_master.model.greendao.ProjectLocalBeanList;
import com.pelviren.measure_master.net.RestClient;
import com.pelviren.measure_master.net.callback.IFilterSuccess;
import com.pelviren.measure_master.net.callback.ResponseEntity;
import com.pelviren.measure_master.net.callback.SimpleError;
import com.pelviren.measure_master.net.callback.SimpleFailure;
import com.pelviren.measure_master.ui.dialog.MeasureNameDialog;
import com.pelviren.measure_master.ui.dialog.ProjectDetailPicDialog;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class ProjectDetailCaveListAdapter extends RecyclerView.Adapter<ProjectDetailCaveListAdapter.ViewHolder> implements ProjectDetailPicDialog.OnActionListener {

    private LatteDelegate latteDelegate;
    private Context context;
    /**
     * The constructor replaces this with the caller's list, so the adapter keeps and changes that
     * same list object rather than a copy of it.
     */
    private List<CaveBean> caveList = new ArrayList<>();
    private String userType;
    private String stageId;
    /**
     * Only stored here. Rename and delete choose the offline route from each cave's own
     * getIsOffline string, not from this flag.
     */
    private boolean isOffline = false;
    private List<CaveBean> caves = new ArrayList<>();
    private UserProfile user;

    private MeasureNameDialog measureNameDialog;
    private ProjectBean projectBean;

    /**
     * This constructor leaves projectBean null. The offline rename and delete paths read
     * projectBean.getId(), so setData or the longer constructor must supply it before those paths
     * run.
     */
    public ProjectDetailCaveListAdapter(Context context, LatteDelegate latteDelegate,
                                        List<CaveBean> caveList,
                                        String userType, boolean isOffline) {
        this.latteDelegate = latteDelegate;
        this.context = context;
        this.caveList = caveList;
        this.userType = userType;
        this.isOffline = isOffline;
    }

    public ProjectDetailCaveListAdapter(Context context, LatteDelegate latteDelegate,
                                        List<CaveBean> caveList,
                                        String userType, boolean isOffline, ProjectBean projectBean,
                                        List<CaveBean> caves) {
        this.latteDelegate = latteDelegate;
        this.context = context;
        this.caveList = caveList;
        this.userType = userType;
        this.isOffline = isOffline;
        this.projectBean = projectBean;
        this.caves = caves;
    }




    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_project_detail_pic_water_list, viewGroup, false);

        return new ViewHolder(view);
    }


    @Override
    public void onBindViewHolder( ViewHolder holderbj, int i) {
        // The item is read at the holder's current adapter position instead of the passed index i.
        final CaveBean caveBean = caveList.get(holderbj.getAdapterPosition());
        // ScreenUtils.getScreenWidth() / 2 is integer division, done before widening to double. A
        // 1081-pixel screen gives 540, not 540.5.
        double cover2 = ScreenUtils.getScreenWidth() / 2;
        int cover1 = ScreenUtils.getScreenWidth() / 2;
        int cover = 500;
        if (caveBean.getPicWidth() != null && caveBean.getPicHeight() != null) {
            try {
                // The height keeps the picture's aspect ratio at half the screen width. With a
                // half-width of 540, picWidth "1000" and picHeight "1500", the result is 540 *
                // 1500 / 1000 = 810.
                cover = (int) (cover2 * Double.parseDouble(caveBean.getPicHeight()) /
                        Double.parseDouble(caveBean.getPicWidth()));
                // A very wide picture can truncate to zero. For example, 540 * 1 / 10000 = 0.054
                // becomes 0, so the 500-pixel default is restored.
                if (cover == 0) {
                    cover = 500;
                }
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
        }
        ViewGroup.LayoutParams layoutParams = holderbj.ivImage.getLayoutParams();
        layoutParams.height = cover;
        holderbj.ivImage.setLayoutParams(layoutParams);

        // The current user is fetched again from AccountManager on every bind.
        user = AccountManager.getCurrentUser();
        String image = caveBean.getThumbnail();
        // Image priority: a non-empty thumbnail URL first, then the red-room background for red
        // rooms, then the default project drawable.
        if (!TextUtils.isEmpty(image)) {
            Glide.with(context).load(image).apply(GLIDE_OPTIONS2).into(holderbj.ivImage);
        } else if (caveBean.isRedRoom()) {
            Glide.with(context).load(R.mipmap.iv_redroom_bg).apply(GLIDE_OPTIONS2).into(holderbj.ivImage);
        } else {
            Glide.with(context).load(R.drawable.project_defalut).apply(GLIDE_OPTIONS2).into(holderbj.ivImage);
        }
        holderbj.ivImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        });
    }

    /**
     * Replaces the shown caves and context in one step, then redraws every row.
     */
    public void setData(List<CaveBean> data, String userType, String
            stageId, ProjectBean projectBean) {
        // This clears and refills the list object that was passed to the constructor. Any other
        // holder of that list sees the same contents.
        caveList.clear();
        caveList.addAll(data);
        this.userType = userType;
        // A null stageId is stored as an empty string, so stageId is never null after this call.
        this.stageId = stageId == null ? "" : stageId;
        this.projectBean = projectBean;
        notifyDataSetChanged();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        ImageView ivImage;

        public ViewHolder(View viewRoot) {
            super(viewRoot);

            ivImage = viewRoot.findViewById(R.id.iv_image);
        }
    }


    @Override
    public int getItemCount() {
        return caveList.size();
    }
    /**
     * One static option set is shared by all image loads. DiskCacheStrategy.ALL caches both the
     * source and the transformed images on disk, and dontAnimate shows each image without a
     * transition.
     */
    private static final RequestOptions GLIDE_OPTIONS2 = new RequestOptions()
            .diskCacheStrategy(DiskCacheStrategy.ALL)
            .dontAnimate();

    public Handler handler;

    /**
     * Renames a cave through one of three routes. Red rooms are renamed on the panoramas endpoint.
     * Offline caves (isOffline "1") are renamed in the in-memory list and the stored project
     * record. All other caves are renamed on the caves endpoint.
     */
    private void showChangeNameDialog(final CaveBean caveBean, final int position) {
        String name = caveBean.getName();
        // The id is read once, when the dialog is built, and used later for the caves endpoint
        // URL.
        String cave_Parent_id = caveBean.getId();
        measureNameDialog = MeasureNameDialog.create();
        measureNameDialog.setOnSureListener(new MeasureNameDialog.OnSureListener() {
            @Override
            public void onSure(final String name, String paramTag, boolean isNeedJump) {
                // Red rooms are checked first. A red room whose isOffline is "1" still takes the
                // network route.
                if (caveBean.isRedRoom()) {
                    //红厅
                    RestClient.builder()
                            .url("/api/account/panoramas/" + caveBean.getId())
                            .loader(context)
                            .params("name", name)
                            .error(new SimpleError())
                            .failure(new SimpleFailure())
                            .filterSuccess(new IFilterSuccess() {
                                @Override
                                public void onSuccessResponse(ResponseEntity entity) {
                                    if (entity.isSuccessful()) {
                                        // The position captured when the dialog opened picks the
                                        // row to rename after the response arrives.
                                        caveList.get(position).setName(name);
                                        notifyDataSetChanged();
                                        ToastUtils.showLong("修改成功");
                                    } else {
                                        // A failed red-room rename shows the server's message. The
                                        // caves-endpoint route at the end shows a fixed failure
                                        // text instead.
                                        ToastUtils.showLong(entity.getMsg());
                                    }
                                }
                            })
                            .build()
                            .patch();
                } else if ("1".equals(caveBean.getIsOffline())) {
                    ProjectLocalBeanList load = MeasureApp.getInstance().getDaoSession()
                            .getProjectLocalBeanListDao().load(projectBean.getId());
                    // The offline rename happens only when the stored project has a non-empty cave
                    // list containing this cave's id. No request is sent, and the stored record is
                    // updated.
                    if (load != null && load.getProjectBean() != null && load.getProjectBean().getCaves() != null
                            && load.getProjectBean().getCaves().size() > 0) {
                        List<CaveBean> caves = load.getProjectBean().getCaves();
                        for (CaveBean temp : caves) {
                            // Matching by id links the on-screen entry to the stored one. Both are
                            // renamed, so the list and the saved record agree.
                            if (temp.getId().equals(caveList.get(position).getId())) {
                                caveList.get(position).setName(name);
                                temp.setName(name);
                                MeasureApp.getInstance().getDaoSession()
                                        .getProjectLocalBeanListDao().update(load);
                                notifyDataSetChanged();
                                ToastUtils.showLong("修改成功");
                                // Only the first stored cave with a matching id is renamed and
                                // saved.
                                break;
                            }
                        }

                    }
                } else {
                    RestClient.builder()
                            .url("/api/account/caves/" + cave_Parent_id)
                            .loader(context)
                            .params("name", name)
                            .error(new SimpleError())
                            .failure(new SimpleFailure())
                            .filterSuccess(new IFilterSuccess() {
                                @Override
                                public void onSuccessResponse(ResponseEntity entity) {
                                    if (entity.isSuccessful()) {

                                        caveList.get(position).setName(name);
                                        notifyDataSetChanged();

                                        ToastUtils.showLong("修改成功");
                                    } else {
                                        ToastUtils.showLong("修改失败");
                                    }
                                }
                            })
                            .build()
                            .patch();
                }
            }

            @Override
            public void jumpHmc(String paramTag, String subTag, boolean isNeedJump) {

            }
        });
        // The cave's current name is passed to the dialog, and the dialog's sure callback carries
        // the new name.
        measureNameDialog.showDialog("测量名称", context, name, false, false);
    }

    /**
     * This is the delete action from ProjectDetailPicDialog. The cave at position decides which of
     * the three routes runs.
     */
    @Override
    public void delete(final int position, BaseQuickAdapter baseQuickAdapter, String cave_Child_id) {
        final CaveBean caveBean = caveList.get(position);
        if (caveBean.isRedRoom()) {
            RestClient.builder()
                    .url("/api/account/panoramas/" + caveBean.getId())
                    .loader(context)
                    .error(new SimpleError())
                    .failure(new SimpleFailure())
                    .filterSuccess(new IFilterSuccess() {
                        @Override
                        public void onSuccessResponse(ResponseEntity entity) {
                            if (entity.isSuccessful()) {
                                // The local list is not changed here. Only the
                                // PROJECTDETAIL_UPDATE event is posted after the server deletes
                                // the panorama.
                                EventBus.getDefault().post(new MessageEvent("PROJECTDETAIL_UPDATE", null));
                            } else {
                                ToastUtils.showLong(entity.getMsg());
                            }
                        }
                    })
                    .build()
                    .delete();
        } else if ("1".equals(caveBean.getIsOffline())) {
            ProjectLocalBeanListDao projectLocalBeanListDao = MeasureApp.getInstance().getDaoSession()
                    .getProjectLocalBeanListDao();
            ProjectLocalBeanList load = projectLocalBeanListDao.load(projectBean.getId());
            if (load != null && load.getProjectBean() != null && load.getProjectBean().getCaves() != null
                    && load.getProjectBean().getCaves().size() > 0) {
                List<CaveBean> caves = load.getProjectBean().getCaves();
                for (CaveBean temp : caves) {
                    // Stored caves whose id is exactly 36 characters long are never removed on
                    // this path, so such an entry stays both on screen and in storage.
                    if (temp.getId().equals(caveList.get(position).getId()) && temp.getId().length() != 36) {
                        // The on-screen entry is removed by index, and the stored one by object,
                        // before the updated record is written back through the DAO.
                        caveList.remove(position);
                        load.getProjectBean().getCaves().remove(temp);
                        projectLocalBeanListDao.update(load);
                        notifyDataSetChanged();
                        // The loop must stop here, because the list it iterates was just modified
                        // by the removal.
                        break;
                    }
                }
            }
        } else {//删除的是普通的相册
            RestClient.builder()
                    .url("/api/account/caves/" + caveBean.getId())
                    .loader(context)
                    .error(new SimpleError())
                    .failure(new SimpleFailure())
                    .filterSuccess(new IFilterSuccess() {
                        @Override
                        public void onSuccessResponse(ResponseEntity entity) {
                            // The server's message is shown whether the delete succeeded or not.
                            ToastUtils.showLong(entity.getMsg());
                            if (entity.isSuccessful()) {
                                caveList.remove(position);
                                notifyDataSetChanged();
                                EventBus.getDefault().post(new MessageEvent("PROJECTDETAIL_UPDATE", null));

                                // After a successful delete, the project cover is set to the first
                                // remaining cave's thumbnail, or to an empty string when none
                                // remain. Deleting A from [A, B] sets cover_src to B's thumbnail.
                                RestClient.builder()
                                        .loader(context)
                                        .url("/api/account/projects/" + caveBean.getProject_id())
                                        .params("cover_src", caveList.size() > 0 ? caveList.get
                                                (0).getThumbnail() : "")
                                        .error(new SimpleError())
                                        .failure(new SimpleFailure())
                                        .filterSuccess(new IFilterSuccess() {
                                            @Override
                                            public void onSuccessResponse(ResponseEntity entity) {
                                                if (entity.isSuccessful()) {
                                                    // A second PROJECTDETAIL_UPDATE event is posted once
                                                    // the cover change also succeeds.
                                                    EventBus.getDefault().post(new MessageEvent("PROJECTDETAIL_UPDATE", null));
                                                } else {
                                                    ToastUtils.showLong(entity.getMsg());
                                                }
                                            }
                                        })
                                        .build()
                                        .patch();
                            }
                        }
                    })
                    .build()
                    .delete();
        }
    }
}
