/*
 * Shows a project's reference images in a two-column grid and lets the user add a photo or video,
 * edit an entry, or delete one. Each time the screen becomes visible, onSupportVisible builds a
 * fresh adapter, fetches the list for the project id given to the constructor, and registers
 * global callbacks for captured or picked photos. A returned photo's size is read from its file
 * bounds, the file is uploaded, and the server's src is handed to the add screen together with the
 * project id. The list that getImageData fills and delete shrinks is held in imageInsideBeans and
 * is also the adapter's data, so adapter positions index straight into it.
 */
package com.pelviren.measure_master.delegate;

import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.UriUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.pelviren.measure_master.R;
import com.pelviren.measure_master.adapter.ImageDelegateAdapter;
import com.pelviren.measure_master.delegate.bean.ImageInsideBean;
import com.pelviren.measure_master.delegate.projectDetail.image.ProjectImageAddDelegate;
import com.pelviren.measure_master.delegate.projectDetail.image.ProjectImageEditDelegate;
import com.pelviren.measure_master.delegate.projectDetail.install.bean.InstallBean;
import com.pelviren.measure_master.listener.CallbackManager;
import com.pelviren.measure_master.listener.CallbackType;
import com.pelviren.measure_master.listener.SimpleGlobalCallback;
import com.pelviren.measure_master.model.InstallMediaBean;
import com.pelviren.measure_master.net.RestClient;
import com.pelviren.measure_master.net.callback.IFilterSuccess;
import com.pelviren.measure_master.net.callback.ResponseEntity;
import com.pelviren.measure_master.net.callback.SimpleError;
import com.pelviren.measure_master.net.callback.SimpleFailure;
import com.pelviren.measure_master.ui.dialog.CaveInstallDialog;
import com.pelviren.measure_master.ui.dialog.PermissionUserDialog;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public class ProjectImageDelegate extends LatteDelegate {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.view)
    View view;
    /**
     * Project id from the constructor, used as the path segment of the detail fetch and passed to
     * the add screen after an upload.
     */
    private String id;
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    /**
     * Recreated in onSupportVisible, and getImageData and delete both write to it, so they depend
     * on onSupportVisible having run first.
     */
    private ImageDelegateAdapter adapter;
    /**
     * Rows on screen. Item and child click handlers read it by adapter position, so it must be the
     * same instance handed to the adapter through setNewData.
     */
    private List<ImageInsideBean> imageInsideBeans = new ArrayList<>();
    /**
     * Built on the first call to startMedia and reused afterwards, so its action listener is
     * attached only once.
     */
    private CaveInstallDialog caveAddDialog;

    public ProjectImageDelegate(String id) {
        this.id = id;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public void onResume() {
        super.onResume();

    }

    @Override
    public void onBindView(@Nullable Bundle savedInstanceState, View rootView) {
        // initView has no body, so the list is set up in onSupportVisible instead.
        initView();
    }

    private void initView() {

    }

    /**
     * Shows the media chooser only once the camera, storage and audio permissions are granted.
     * Otherwise it first shows an explanation dialog whose confirm action requests them, and it
     * opens the chooser only if they are granted.
     */
    private void startMedia() {
        if (caveAddDialog == null) {
            caveAddDialog = CaveInstallDialog.create(this);
            caveAddDialog.setOnActionListener(new CaveInstallDialog.OnActionListener() {
                @Override
                public void onChooseType(int type) {
                    // Type 112 starts the video screen. On API 23 and above it checks and, if
                    // needed, requests runtime permissions first. Below that level runtime
                    // permissions do not exist, so the screen starts directly.
                    if (type == 112) {
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                            boolean isUserIn = PermissionUtils.isGranted("android.permission.WRITE_EXTERNAL_STORAGE",
                                    "android.permission.READ_EXTERNAL_STORAGE", "android.permission.RECORD_AUDIO",
                                    "android.permission.CAMERA");
                            if (isUserIn) {
                                getSupportDelegate().start(CaveMediaDelegate.newInstance("video", 0, "normal"));
                            } else {
                                // Requests by PermissionUtils group names rather than full
                                // permission strings. A denial only shows a toast and does not
                                // open the video screen.
                                PermissionUtils.permission("CAMERA", "STORAGE", "MICROPHONE")
                                        .callback(new PermissionUtils.SimpleCallback() {
                                            @Override
                                            public void onGranted() {
                                                getSupportDelegate().start(CaveMediaDelegate.newInstance("video", 0, "normal"));
                                            }

                                            @Override
                                            public void onDenied() {
                                                ToastUtils.showLong(R.string.no_limit);
                                            }
                                        })
                                        .request();
                            }

                        } else {
                            getSupportDelegate().start(CaveMediaDelegate.newInstance("video", 0, "normal"));
                        }

                    } else if (type == 114) {
                        // Types 114 and 115 pass the same tags that onSupportVisible registers
                        // with CallbackManager, which is how the chosen photo's Uri comes back to
                        // this screen.
                        startCameraWithCheck(CallbackType.TAG_PHOTO_TAKE);

                    } else if (type == 115) {
                        startCameraWithCheck(CallbackType.TAG_PHOTO_ADD);
                    }
                }
            });
        }
        // PermissionUtils.isGranted is true only if every listed permission is granted, so a
        // single missing one routes through the explanation dialog.
        boolean isUserIn = PermissionUtils.isGranted("android.permission.CAMERA", "android.permission.WRITE_EXTERNAL_STORAGE",
                "android.permission.CAMERA", "android.permission.RECORD_AUDIO");
        if (isUserIn) {
            caveAddDialog.showDialog(getContext());
        } else {
            PermissionUserDialog.Companion.create().showDialog(requireContext(), "为体验测量大师完整的参考图功能，现申请开启相机和存储以及录音相关权限", new Function0<Unit>() {
                @Override
                public Unit invoke() {

                    PermissionUtils.permission("CAMERA", "STORAGE", "android.permission.RECORD_AUDIO")
                            .callback(new PermissionUtils.SimpleCallback() {
                                @Override
                                public void onGranted() {
                                    caveAddDialog.showDialog(getContext());
                                }

                                @Override
                                public void onDenied() {
                                    ToastUtils.showShort(R.string.no_limit);
                                }
                            })
                            .request();

                    // Function0 must return Unit, and returning null from Java is accepted here.
                    return null;
                }
            });
        }
    }

    /**
     * GETs the project detail list. On success it parses obj as a JSON array of ImageInsideBean,
     * replaces the field, pushes the list to the adapter and sets the tap handler. A response that
     * is not successful shows the server message instead.
     */
    private void getImageData(String id) {
        RestClient.builder()
                .url("/api/account/project-detail/" + id)
                .filterSuccess(new IFilterSuccess() {
                    @Override
                    public void onSuccessResponse(ResponseEntity responseEntity) {
                        Log.e("111", responseEntity.getObj());
                        if (responseEntity.isSuccessful()) {
                            // Replacing the field means later clicks and deletes read this new
                            // list, which stays in step with the adapter because the same instance
                            // is passed to setNewData next.
                            imageInsideBeans = JSONArray.parseArray(responseEntity.getObj(), ImageInsideBean.class);
                            adapter.setNewData(imageInsideBeans);
                            adapter.notifyDataSetChanged();
                            // Set again after every successful fetch, replacing the previous
                            // listener. A tap opens ImageDelegate with that row's url.
                            adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                                @Override
                                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                                    getSupportDelegate().start(ImageDelegate.newInstance(imageInsideBeans.get(position).getData().getUrl()));
                                }
                            });


                        } else {
                            ToastUtils.showLong(responseEntity.getMsg());
                        }
                    }
                })
                .failure(new SimpleFailure())
                .error(new SimpleError())
                .build()
                .get();
    }

    /**
     * Sends a DELETE for the given row id. On success it removes the first local row whose id
     * matches, then refreshes the adapter. If no row matches, the list is left unchanged but the
     * success toast still shows.
     */
    private void delete(String id) {
        RestClient.builder()
                .url("/api/account/del-project-detail/" + id)
                .filterSuccess(new IFilterSuccess() {
                    @Override
                    public void onSuccessResponse(ResponseEntity responseEntity) {
                        if (responseEntity.isSuccessful()) {
                            for (int i = 0; i < imageInsideBeans.size(); i++) {
                                // equals is called on the row's id, so getId() must not return
                                // null here. The parameter id is compared, not the project id
                                // field.
                                if (imageInsideBeans.get(i).getId().equals(id)) {
                                    imageInsideBeans.remove(i);
                                    // Stops after the first match, so at most one row is removed
                                    // per delete even if ids repeat.
                                    break;
                                }
                            }
                            ToastUtils.showShort("删除成功");
                            adapter.setNewData(imageInsideBeans);

                            adapter.notifyDataSetChanged();


                        } else {
                            ToastUtils.showLong(responseEntity.getMsg());
                        }

                    }
                })
                .failure(new SimpleFailure())
                .error(new SimpleError())
                .build()
                .delete();
    }

    @Override
    public Object setLayout() {
        return R.layout.delegate_projectdetail_image;
    }

    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);

    }

    /**
     * Uploads the file as multipart with is_video set to 0 while a loader is shown. On success it
     * reads src from obj and builds one InstallBean. With extra null that bean is an image at src.
     * Otherwise it is a video whose link is the extra's video url, with src as its cover. Width
     * and height are stored as strings, so a 4000 by 3000 photo gives "4000" and "3000".
     */
    private void uploadPic(String picpath, int width, int height, InstallMediaBean extra) {
        Log.e("AAAA", "path:" + picpath);
        RestClient.builder()
                .url("/api/uploads")
                .loader(getContext())
                .file(picpath)
                .params("is_video", "0")
                .error(new SimpleError())
                .failure(new SimpleFailure())
                .filterSuccess(new IFilterSuccess() {
                    @Override
                    public void onSuccessResponse(ResponseEntity responseEntity) {
                        if (responseEntity.isSuccessful()) {
                            String src = JSON.parseObject(responseEntity.getObj()).getString("src");
                            Log.e("AAAA", "src:" + src);
                            List<InstallBean> installBeans = new ArrayList<>();
                            if (extra == null) {
                                InstallBean installBean = new InstallBean();
                                installBean.setLink(src);
                                installBean.setType("image");
                                installBean.setWidth(String.valueOf(width));
                                installBean.setHeight(String.valueOf(height));

                                installBeans.add(installBean);
                            } else {
                                InstallBean installBean = new InstallBean();
                                installBean.setLink(extra.getVideoUrl());
                                installBean.setWidth(String.valueOf(width));
                                installBean.setHeight(String.valueOf(height));
                                installBean.setType("video");
                                installBean.setCover(src);
                                installBeans.add(installBean);
                            }


                            // id here is the project id field, and the add screen receives it
                            // along with the single-element list.
                            getSupportDelegate().start(ProjectImageAddDelegate.newInstance(id, installBeans));

                        } else {
                            ToastUtils.showLong(responseEntity.getMsg());
                        }
                    }
                })
                .build()
                .upload();
    }

    @OnClick({R.id.iv_back, R.id.tv_add})
    void onClick(View view) {
        // This local id shadows the project id field and holds only the clicked view's id.
        int id = view.getId();
        if (id == R.id.iv_back) {
            getSupportDelegate().pop();

        } else if (id == R.id.tv_add) {
            startMedia();

        }
    }

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        // Runs on every visibility, so the adapter, its layout manager and the server data are
        // rebuilt each time the screen returns. The adapter must be set before getImageData,
        // because the fetch's success writes into it.
        adapter = new ImageDelegateAdapter();
        GridLayoutManager layoutManager = new GridLayoutManager(getContext(), 2);
        rvList.setLayoutManager(layoutManager);
        rvList.setAdapter(adapter);
        getImageData(this.id);

        // Handles a photo taken with the camera. The Uri is converted to a File, and a missing or
        // null file only shows a toast with no upload.
        CallbackManager.getInstance()
                .addCallback(CallbackType.TAG_PHOTO_TAKE, new SimpleGlobalCallback<Uri>() {
                    @Override
                    public void executeCallback(Uri args) {
                        File file = UriUtils.uri2File(args);
                        if (file == null || !file.exists()) {
                            ToastUtils.showLong("无法获取选中的图片");
                        } else {
                            //获取图片宽高
                            BitmapFactory.Options options = new BitmapFactory.Options();
                            // With inJustDecodeBounds, decodeFile allocates no pixels and only
                            // fills outWidth and outHeight. For a file that cannot be decoded,
                            // both are set to -1 and those values are uploaded.
                            options.inJustDecodeBounds = true;
                            BitmapFactory.decodeFile(file.getAbsolutePath(), options);
                            //获取宽高
                            int width = options.outWidth;
                            int height = options.outHeight;
                            uploadPic(file.getAbsolutePath(), width, height, null);

                        }
                    }
                });

        // Handles a photo picked from storage the same way as a taken one. Both paths upload with
        // extra null, so each becomes an image entry.
        CallbackManager.getInstance()
                .addCallback(CallbackType.TAG_PHOTO_ADD, new SimpleGlobalCallback<Uri>() {
                    @Override
                    public void executeCallback(Uri args) {
                        File file = UriUtils.uri2File(args);
                        if (file == null || !file.exists()) {
                            ToastUtils.showLong("无法获取选中的图片");
                        } else {
                            //获取图片宽高
                            BitmapFactory.Options options = new BitmapFactory.Options();
                            options.inJustDecodeBounds = true;
                            BitmapFactory.decodeFile(file.getAbsolutePath(), options);
                            //获取宽高
                            int width = options.outWidth;
                            int height = options.outHeight;
                            uploadPic(file.getAbsolutePath(), width, height, null);

                        }
                    }
                })
        ;
        // Child clicks use the position to read the row from imageInsideBeans. The delete icon
        // sends that row's id to delete. The edit button builds a single image InstallBean from
        // the row's url and opens the edit screen with the row id.
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.iv_delete_video:
                        delete(imageInsideBeans.get(position).getId());
                        break;
                    case R.id.edit:
                        List<InstallBean> installBeans = new ArrayList<>();
                        InstallBean installBean = new InstallBean();
                        installBean.setLink(imageInsideBeans.get(position).getData().getUrl());
                        installBean.setType("image");
                        installBeans.add(installBean);
                        String note = imageInsideBeans.get(position).getNote();
                        // A missing note becomes an empty string, so the edit screen always
                        // receives a non-null note.
                        if (note == null) {
                            note = "";
                        }
                        getSupportDelegate().start(ProjectImageEditDelegate.newInstance(imageInsideBeans.get(position).getId(), installBeans, note));

                        break;
                }
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

    }


}
