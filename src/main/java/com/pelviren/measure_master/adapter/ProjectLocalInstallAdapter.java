/*
 * Renders one row per installation record, each with up to two picture or video slots, a note, a
 * popup menu to clear the media or the note, and an add button. Edits are written to three places:
 * the row's ProjectInstallBean, the CaveLocalBean at the same index in projectLocalBean.getCaves()
 * (saved through caveLocalBeanDao), and projectLocalBean itself (saved through
 * projectLocalBeanDao). Adding media runs a permission check, then startMedia records the row in
 * pos and opens a CaveInstallDialog. Photo results come back through the CallbackManager callbacks
 * registered in the constructor, which turn the Uri into a file path and post it on EventBus
 * tagged with pos. The code relies on installList index i matching cave index i.
 */
package com.pelviren.measure_master.adapter;

import android.content.Context;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupMenu;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.UriUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.pelviren.measure_master.R;
import com.pelviren.measure_master.app.MeasureApp;
import com.pelviren.measure_master.database.greenDao.db.CaveLocalBeanDao;
import com.pelviren.measure_master.database.greenDao.db.ProjectLocalBeanDao;
import com.pelviren.measure_master.delegate.CaveMediaDelegate;
import com.pelviren.measure_master.delegate.ImageMarkDelegate;
import com.pelviren.measure_master.delegate.LatteDelegate;
import com.pelviren.measure_master.delegate.VideoDelegate;
import com.pelviren.measure_master.listener.CallbackManager;
import com.pelviren.measure_master.listener.CallbackType;
import com.pelviren.measure_master.listener.SimpleGlobalCallback;
import com.pelviren.measure_master.model.InstallMediaBean;
import com.pelviren.measure_master.model.MessageEvent;
import com.pelviren.measure_master.model.ProjectInstallBean;
import com.pelviren.measure_master.model.greendao.CaveLocalBean;
import com.pelviren.measure_master.model.greendao.ProjectLocalBean;
import com.pelviren.measure_master.ui.dialog.CaveInstallDialog;
import com.pelviren.measure_master.ui.dialog.MeasureRemarkDialog;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class ProjectLocalInstallAdapter extends RecyclerView.Adapter<ProjectLocalInstallAdapter.ViewHolder> {
    /**
     * Glide options shared by every row: both source and transformed images go to the disk cache,
     * and no fade animation runs when an image is set.
     */
    private static final RequestOptions GLIDE_OPTIONS2 = new RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL).dontAnimate();
    private CaveInstallDialog caveAddDialog;
    private CaveLocalBeanDao caveLocalBeanDao;
    private Context context;
    public Handler handler;
    /**
     * Row data, indexed in step with projectLocalBean.getCaves(), since every edit writes to both
     * lists by the same position.
     */
    private List<ProjectInstallBean> installList = new ArrayList();
    private LatteDelegate latteDelegate;
    private MeasureRemarkDialog measureRemarkDialog;
    /**
     * Row index of the latest startMedia call. The global photo callbacks and the reused dialog
     * listener outlive a single bind, so they read the target row from here; it starts at 0.
     */
    private int pos = 0;
    private ProjectLocalBean projectLocalBean;
    private ProjectLocalBeanDao projectLocalBeanDao;
    private String userType;

    /**
     * Keeps the passed list itself, not a copy, and registers two global callbacks with
     * CallbackManager when the adapter is built.
     */
    public ProjectLocalInstallAdapter(Context context, LatteDelegate latteDelegate, ProjectLocalBean projectLocalBean, List<ProjectInstallBean> installList, String userType) {
        this.latteDelegate = latteDelegate;
        this.context = context;
        this.installList = installList;
        this.userType = userType;
        this.projectLocalBean = projectLocalBean;
        // Camera result for TAG_TAKE_PHOTO: the Uri is resolved to a File, and only if it exists
        // is its absolute path posted as an "INSTALL_MEDIA_PIC_LOCAL" event with the current pos;
        // otherwise a long toast is shown.
        CallbackManager.getInstance().addCallback(CallbackType.TAG_TAKE_PHOTO, new SimpleGlobalCallback<Uri>() {
            public void executeCallback(Uri uri) {
                File uri2File = UriUtils.uri2File(uri);
                if (uri2File != null && uri2File.exists()) {
                    EventBus.getDefault().post(new MessageEvent("INSTALL_MEDIA_PIC_LOCAL", uri2File.getAbsolutePath(), ProjectLocalInstallAdapter.this.pos));
                } else {
                    ToastUtils.showLong("无法获取图片地址");
                }
            }
        });
        // Same handling for TAG_INSTALL_MEDIA results, written with an early return instead of an
        // else branch.
        CallbackManager.getInstance().addCallback(CallbackType.TAG_INSTALL_MEDIA, new SimpleGlobalCallback<Uri>() {
            public void executeCallback(Uri uri) {
                File uri2File = UriUtils.uri2File(uri);
                if (uri2File != null && uri2File.exists()) {
                    EventBus.getDefault().post(new MessageEvent("INSTALL_MEDIA_PIC_LOCAL", uri2File.getAbsolutePath(), ProjectLocalInstallAdapter.this.pos));
                    return;
                }
                ToastUtils.showLong("无法获取图片地址");
            }
        });
    }

    /**
     * Caches the views of item_project_detail_install: two media slots, each with an image view, a
     * video container and a video thumbnail, plus the title, note, add and menu views.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        ImageView ivDel;
        ImageView ivInstallAdd;
        ImageView ivInstallItem;
        ImageView ivInstallItem1;
        ImageView ivShowVideo;
        ImageView ivShowVideo1;
        TextView etRemark;
        RelativeLayout rlContentExtra;
        LinearLayout rlContent;
        RelativeLayout rlPicItem;
        RelativeLayout rlTitle;
        TextView tvName;
        RelativeLayout videoInstallItem;
        RelativeLayout videoInstallItem1;

        public ViewHolder(View view) {
            super(view);
            this.ivShowVideo = (ImageView) view.findViewById(R.id.iv_show_video);
            this.ivShowVideo1 = (ImageView) view.findViewById(R.id.iv_show_video1);
            this.ivInstallItem = (ImageView) view.findViewById(R.id.iv_install_item);
            this.videoInstallItem = (RelativeLayout) view.findViewById(R.id.video_install_item);
            this.ivInstallItem1 = (ImageView) view.findViewById(R.id.iv_install_item1);
            this.videoInstallItem1 = (RelativeLayout) view.findViewById(R.id.video_install_item1);
            this.rlContentExtra = (RelativeLayout) view.findViewById(R.id.rl_content_extra);
            this.rlContent = (LinearLayout) view.findViewById(R.id.rl_content);
            this.ivInstallItem = (ImageView) view.findViewById(R.id.iv_install_item);
            this.tvName = (TextView) view.findViewById(R.id.tv_name);
            this.ivDel = (ImageView) view.findViewById(R.id.iv_del);
            this.rlTitle = (RelativeLayout) view.findViewById(R.id.rl_title);
            this.ivInstallAdd = (ImageView) view.findViewById(R.id.iv_install_add);
            this.etRemark = (TextView) view.findViewById(R.id.et_remark);
            this.rlPicItem = (RelativeLayout) view.findViewById(R.id.rl_pic_item);
        }
    }

    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        return new ViewHolder(LayoutInflater.from(this.context).inflate(R.layout.item_project_detail_install, viewGroup, false));
    }

    public void onBindViewHolder(final ViewHolder holder, final int position) {
        // The DAOs are fetched from the application's DaoSession on every bind; the click handlers
        // below use these fields when they save.
        this.projectLocalBeanDao = MeasureApp.getInstance().getDaoSession().getProjectLocalBeanDao();
        this.caveLocalBeanDao = MeasureApp.getInstance().getDaoSession().getCaveLocalBeanDao();
        final ProjectInstallBean projectInstallBean = this.installList.get(position);
        if (!TextUtils.isEmpty(projectInstallBean.getName())) {
            holder.tvName.setText(projectInstallBean.getName() + "安装图");
        }
        // The note is explicitly reset to "" when empty, so a recycled holder does not keep a
        // previous row's note.
        if (!TextUtils.isEmpty(projectInstallBean.getNote())) {
            holder.etRemark.setText(projectInstallBean.getNote());
        } else {
            holder.etRemark.setText("");
        }
        List<ProjectInstallBean.Media> media = projectInstallBean.getMedia();
        // Slot layout by media count. With one item, only the first slot is filled and the add
        // button stays visible for a second item. With two, both slots are filled and the add
        // button is hidden. Larger counts change no visibility here and keep whatever the holder
        // showed before.
        if (media != null && media.size() > 0) {
            holder.rlContent.setVisibility(View.VISIBLE);
            if (media.size() == 1) {
                holder.rlContentExtra.setVisibility(View.GONE);
                holder.ivInstallAdd.setVisibility(View.VISIBLE);
                setInstallData(media.get(0), holder.ivInstallItem, holder.videoInstallItem, holder.ivShowVideo);
            } else if (media.size() == 2) {
                holder.rlContentExtra.setVisibility(View.VISIBLE);
                holder.ivInstallAdd.setVisibility(View.GONE);
                setInstallData(media.get(0), holder.ivInstallItem, holder.videoInstallItem, holder.ivShowVideo);
                setInstallData(media.get(1), holder.ivInstallItem1, holder.videoInstallItem1, holder.ivShowVideo1);
            }
        } else {
            // The content block is hidden here and the add button is shown.
            holder.rlContent.setVisibility(View.GONE);
            holder.ivInstallAdd.setVisibility(View.VISIBLE);
        }
        // Each tap builds a new remark dialog. Its callback writes the note to the row, to the
        // matching cave and to the project, saves the cave and the project through their DAOs, and
        // redraws every row.
        holder.etRemark.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                ProjectLocalInstallAdapter.this.measureRemarkDialog = MeasureRemarkDialog.create(ProjectLocalInstallAdapter.this.latteDelegate);
                ProjectLocalInstallAdapter.this.measureRemarkDialog.setOnActionListener(new MeasureRemarkDialog.OnActionListener() {
                    public void updateRemark(String remark) {
                        ProjectLocalInstallAdapter.this.installList.get(position).setNote(remark);
                        CaveLocalBean bean = ProjectLocalInstallAdapter.this.projectLocalBean.getCaves().get(position);
                        bean.getProject_install().setNote(remark);
                        ProjectLocalInstallAdapter.this.caveLocalBeanDao.update(bean);
                        ProjectLocalInstallAdapter.this.projectLocalBean.getCaves().get(position).getProject_install().setNote(remark);
                        ProjectLocalInstallAdapter.this.projectLocalBeanDao.update(ProjectLocalInstallAdapter.this.projectLocalBean);
                        ProjectLocalInstallAdapter.this.notifyDataSetChanged();
                    }
                });
                // The dialog opens pre-filled with the note of the bean captured at bind time.
                ProjectLocalInstallAdapter.this.measureRemarkDialog.showDialog(ProjectLocalInstallAdapter.this.context, projectInstallBean.getNote());
            }
        });
        // The menu button opens a PopupMenu from R.menu.project_install; the action is chosen by
        // comparing the tapped item's title text.
        holder.ivDel.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                PopupMenu menu = new PopupMenu(ProjectLocalInstallAdapter.this.context, view);
                menu.getMenuInflater().inflate(R.menu.project_install, menu.getMenu());
                menu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                    public boolean onMenuItemClick(MenuItem item) {
                        // The first title clears the media to null in the row and in the cave. It
                        // hides the content block at once, shows the add button, and saves both
                        // DAOs.
                        if ("删除安装图片".equals(item.getTitle())) {
                            ProjectLocalInstallAdapter.this.installList.get(position).setMedia(null);
                            holder.rlContent.setVisibility(View.GONE);
                            holder.ivInstallAdd.setVisibility(View.VISIBLE);
                            CaveLocalBean bean = ProjectLocalInstallAdapter.this.projectLocalBean.getCaves().get(position);
                            bean.getProject_install().setMedia(null);
                            ProjectLocalInstallAdapter.this.caveLocalBeanDao.update(bean);
                            ProjectLocalInstallAdapter.this.projectLocalBean.getCaves().get(position).getProject_install().setMedia(null);
                            ProjectLocalInstallAdapter.this.projectLocalBeanDao.update(ProjectLocalInstallAdapter.this.projectLocalBean);
                        } else if ("删除安装备注".equals(item.getTitle())) {
                            ProjectLocalInstallAdapter.this.installList.get(position).setNote("");
                            CaveLocalBean bean = ProjectLocalInstallAdapter.this.projectLocalBean.getCaves().get(position);
                            bean.getProject_install().setNote("");
                            ProjectLocalInstallAdapter.this.caveLocalBeanDao.update(bean);
                            ProjectLocalInstallAdapter.this.projectLocalBean.getCaves().get(position).getProject_install().setNote("");
                            ProjectLocalInstallAdapter.this.projectLocalBeanDao.update(ProjectLocalInstallAdapter.this.projectLocalBean);
                        }
                        // Redraws after either branch, and also for any other title; returning
                        // false reports the click as not consumed.
                        ProjectLocalInstallAdapter.this.notifyDataSetChanged();
                        return false;
                    }
                });
                menu.setOnDismissListener(new PopupMenu.OnDismissListener() {
                    public void onDismiss(PopupMenu menu) {
                        menu.dismiss();
                    }
                });
                menu.show();
            }
        });
        // On API 23 and above, runtime permissions are needed. If storage, audio and camera are
        // not all granted, the CAMERA, STORAGE and MICROPHONE groups are requested, and startMedia
        // runs only on grant. Below API 23, startMedia runs directly.
        holder.ivInstallAdd.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                if (Build.VERSION.SDK_INT >= 23) {
                    if (PermissionUtils.isGranted("android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE", "android.permission.RECORD_AUDIO", "android.permission.CAMERA")) {
                        ProjectLocalInstallAdapter.this.startMedia(position);
                    } else {
                        PermissionUtils.permission("CAMERA", "STORAGE", "MICROPHONE").callback(new PermissionUtils.SimpleCallback() {
                            public void onGranted() {
                                ProjectLocalInstallAdapter.this.startMedia(position);
                            }

                            public void onDenied() {
                                ToastUtils.showLong(R.string.no_limit);
                            }
                        }).request();
                    }
                } else {
                    ProjectLocalInstallAdapter.this.startMedia(position);
                }
            }
        });
    }

    /**
     * Stores the row before showing the dialog so results are routed to it. The dialog and its
     * listener are created on the first call and reused after that.
     */
    private void startMedia(final int position) {
        this.pos = position;
        if (this.caveAddDialog == null) {
            this.caveAddDialog = CaveInstallDialog.create(this.latteDelegate);
            // The listener is created once, so the current row is read from pos.
            this.caveAddDialog.setOnActionListener(new CaveInstallDialog.OnActionListener() {
                public void onChooseType(int type) {
                    // Dialog choices by value: 111 opens the camera with TAG_PIC_SELECT, 114 with
                    // TAG_TAKE_PHOTO and 115 with TAG_INSTALL_MEDIA, and 112 opens video capture.
                    // The last two camera tags are the ones handled by the constructor's
                    // callbacks. Other values do nothing.
                    if (type == 111) {
                        ProjectLocalInstallAdapter.this.latteDelegate.startCameraWithCheck(CallbackType.TAG_PIC_SELECT);
                    } else if (type == 112) {
                        // For 112, the same four permissions are checked again; if any are
                        // missing, the request starts the video screen only on grant, and the
                        // return skips the unconditional start below.
                        if (Build.VERSION.SDK_INT >= 23) {
                            if (!PermissionUtils.isGranted("android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE", "android.permission.RECORD_AUDIO", "android.permission.CAMERA")) {
                                PermissionUtils.permission("CAMERA", "STORAGE", "MICROPHONE").callback(new PermissionUtils.SimpleCallback() {
                                    public void onGranted() {
                                        ProjectLocalInstallAdapter.this.latteDelegate.getSupportDelegate().start(CaveMediaDelegate.newInstance("video", ProjectLocalInstallAdapter.this.pos, "normal"));
                                    }

                                    public void onDenied() {
                                        ToastUtils.showLong(R.string.no_limit);
                                    }
                                }).request();
                                return;
                            }
                        }
                        // Reached when permissions are already granted or the API level is below
                        // 23; opens CaveMediaDelegate in "video" mode for row pos.
                        ProjectLocalInstallAdapter.this.latteDelegate.getSupportDelegate().start(CaveMediaDelegate.newInstance("video", ProjectLocalInstallAdapter.this.pos, "normal"));
                    } else if (type == 114) {
                        ProjectLocalInstallAdapter.this.latteDelegate.startCameraWithCheck(CallbackType.TAG_TAKE_PHOTO);
                    } else if (type == 115) {
                        ProjectLocalInstallAdapter.this.latteDelegate.startCameraWithCheck(CallbackType.TAG_INSTALL_MEDIA);
                    }
                }
            });
        }
        this.caveAddDialog.showDialog(this.context);
    }

    /**
     * An empty video URL means a picture: the video container is hidden, picUrl is loaded into the
     * image view, and a tap opens ImageMarkDelegate with mode 3 and that URL. Otherwise the video
     * container and play thumbnail are shown, with picUrl as the thumbnail.
     */
    private void setInstallData(final ProjectInstallBean.Media media, ImageView ivInstallItem, RelativeLayout videoInstallItem, ImageView ivShowVieo) {
        if (TextUtils.isEmpty(media.getVideoUrl())) {
            videoInstallItem.setVisibility(View.GONE);
            ivInstallItem.setVisibility(View.VISIBLE);
            Glide.with(this.context).load(media.getPicUrl()).apply(GLIDE_OPTIONS2).into(ivInstallItem);
            ivInstallItem.setOnClickListener(new View.OnClickListener() {
                public void onClick(View view) {
                    ProjectLocalInstallAdapter.this.latteDelegate.getSupportDelegate().start(ImageMarkDelegate.newInstance(3, media.getPicUrl()));
                }
            });
            return;
        }
        videoInstallItem.setVisibility(View.VISIBLE);
        ivInstallItem.setVisibility(View.GONE);
        ivShowVieo.setVisibility(View.VISIBLE);
        String videoUrl = media.getVideoUrl();
        // Built once per bind and captured by the click listener, which passes it to
        // VideoDelegate.
        final InstallMediaBean installMediaBean = new InstallMediaBean();
        installMediaBean.setVideoUrl(videoUrl);
        installMediaBean.setPicUrl(media.getPicUrl());
        installMediaBean.setType("video");
        Glide.with(this.context).load(media.getPicUrl()).apply(GLIDE_OPTIONS2).into(ivShowVieo);
        videoInstallItem.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                ProjectLocalInstallAdapter.this.latteDelegate.getSupportDelegate().start(VideoDelegate.newInstance(installMediaBean));
            }
        });
    }

    public int getItemCount() {
        return this.installList.size();
    }

    /**
     * Replaces the list with a fresh copy, so later changes to the caller's list do not reach the
     * adapter; null or empty input leaves zero rows, and the whole list is redrawn.
     */
    public void setData(List<ProjectInstallBean> list) {
        this.installList = new ArrayList();
        if (list != null && list.size() > 0) {
            this.installList.addAll(list);
        }
        notifyDataSetChanged();
    }
}
