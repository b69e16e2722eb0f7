/*
 * Lets the user collect contract images and at most one PDF for a project, then uploads them with
 * one request per file. Images come from the camera callback or an EventBus batch, and a grid
 * built over the images list shows them. A PDF path comes from the file-selection callback and
 * reveals the rlPdf row. Saving sends each file with the project id and counts results in
 * totalCount, finishedCount and hasFailed. After the last result, the screen reports the outcome
 * and, if every file succeeded, posts a refresh event and closes. EventBus is registered in
 * onBindView and unregistered in onDestroyView.
 */
package com.pelviren.measure_master.delegate.projectDetail.contract;

import android.Manifest;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.UriUtils;
import com.pelviren.measure_master.R;
import com.pelviren.measure_master.adapter.GridViewConstractAdapter;
import com.pelviren.measure_master.delegate.ImageDelegate;
import com.pelviren.measure_master.delegate.LatteDelegate;
import com.pelviren.measure_master.delegate.projectDetail.ProjectProposalDelegate;
import com.pelviren.measure_master.listener.CallbackManager;
import com.pelviren.measure_master.listener.CallbackType;
import com.pelviren.measure_master.listener.SimpleGlobalCallback;
import com.pelviren.measure_master.model.MessageEvent;
import com.pelviren.measure_master.model.ProjectBean;
import com.pelviren.measure_master.net.RestClient;
import com.pelviren.measure_master.net.callback.IFilterSuccess;
import com.pelviren.measure_master.net.callback.ResponseEntity;
import com.pelviren.measure_master.net.callback.SimpleError;
import com.pelviren.measure_master.net.callback.SimpleFailure;
import com.pelviren.measure_master.ui.dialog.PermissionUserDialog;
import com.pelviren.measure_master.ui.dialog.ProjectProposalDialog;
import com.pelviren.measure_master.ui.loader.LatteLoader;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import me.nereo.multi_image_selector.MultiImageSelector;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 合同上传
 */
public class ContractAddDelegate extends LatteDelegate {

    //申明控件
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.view)
    View view;
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    @BindView(R.id.tv_save)
    TextView tvSave;
    @BindView(R.id.iv_add)
    ImageView ivAdd;
    @BindView(R.id.gridView)
    GridView gridView;
    @BindView(R.id.rl_pdf)
    RelativeLayout rlPdf;
    @BindView(R.id.pic_iv)
    ImageView picIv;
    @BindView(R.id.pic_delete)
    ImageView picDelete;


    /**
     * Built in initGridView over the images list. Every change to images here is followed by
     * notifyDataSetChanged so the grid redraws.
     */
    private GridViewConstractAdapter gridViewMoreAdapter;
    /**
     * Passed to the image selector as its list of already-chosen files.
     */
    ArrayList<String> mSelectPath = new ArrayList<>(); //多图选择 返回的图片地址
    private List<String> images = new ArrayList<>();   //gridview的图片集合
    /**
     * An empty string means no PDF is attached. Otherwise it holds the absolute path. file(),
     * tv_save and uploadFiles all test it with TextUtils.isEmpty.
     */
    private String pdfUrl = "";

    private ProjectBean projectBean;
    private ProjectProposalDialog proposalDialog; //添加方式弹窗

    /**
     * These three counters describe one save round and are reset at the start of uploadFiles.
     */
    private int totalCount = 0;
    private int finishedCount = 0;
    private boolean hasFailed = false;

    @Override
    public Object setLayout() {
        return R.layout.delegate_detail_contract_add;
    }


    /**
     * 创建Delegate并传入参数
     */
    public static ContractAddDelegate newInstance(ProjectBean mBean) {
        ContractAddDelegate defaultDelegate = new ContractAddDelegate();
        Bundle args = new Bundle();
        // Stored under "projectBean" and read back with the same key in onCreate.
        args.putSerializable("projectBean", mBean);
        defaultDelegate.setArguments(args);
        return defaultDelegate;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {  //先执行这个方法,再执行initview;即先接收bundle，再在initview中初始化一些操作
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        // The project's id is sent with every upload, so this must be non-null by the time save is
        // tapped.
        projectBean = (ProjectBean) args.getSerializable("projectBean");
    }

    @Override
    public void onBindView(Bundle savedInstanceState, View rootView) {
        // Registering here and unregistering in onDestroyView limits onMessageEvent to the
        // lifetime of the view.
        EventBus.getDefault().register(this);
        initGridView();
        setListener();
    }

    private void initGridView() {
        //图片列表
        gridViewMoreAdapter = new GridViewConstractAdapter(getContext(), images);
        gridViewMoreAdapter.setOnActionListener(new GridViewConstractAdapter.OnActionListener() {
            @Override
            public void delete(int position) {
                // Removes by grid position, which matches the index in images because the adapter
                // was built on this same list.
                images.remove(position);
                gridViewMoreAdapter.notifyDataSetChanged();
            }
        });
        gridView.setAdapter(gridViewMoreAdapter);
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Opens a full-screen view of the tapped image's path.
                getSupportDelegate().start(ImageDelegate.newInstance(images.get(position)));
            }
        });
    }

    //设置回调
    private void setListener() {
        //拍照回调
        CallbackManager.getInstance().addCallback(CallbackType.TAG_TAKE_PHOTO, new SimpleGlobalCallback<Uri>() {
            @Override
            public void executeCallback(Uri args) {
                // The Uri is converted to a local file. If the result is null or the file does not
                // exist, a toast is shown and images stays unchanged.
                File file = UriUtils.uri2File(args);
                if (file != null && file.exists()) {
                    images.add(file.getAbsolutePath());
                    gridViewMoreAdapter.notifyDataSetChanged();
                } else {
                    ToastUtils.showLong("无法获取图片地址");
                }
            }
        });
        //文件选择回调
        CallbackManager.getInstance().addCallback(CallbackType.TAG_SELECT_PDF, new SimpleGlobalCallback<Uri>() {
            @Override
            public void executeCallback(Uri args) {
                File file = UriUtils.uri2File(args);
                if (file != null && file.exists()) {
                    // A newly selected PDF replaces the stored path and makes the PDF row visible.
                    pdfUrl = file.getAbsolutePath();
                    rlPdf.setVisibility(View.VISIBLE);
                } else {
                    ToastUtils.showLong("无法获取文件");
                }
            }
        });
    }

    @OnClick({R.id.iv_back, R.id.iv_add, R.id.pic_delete, R.id.pic_iv, R.id.tv_save})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                getSupportDelegate().pop();
                break;
            case R.id.iv_add:
                // The dialog is created once and reused. Its listener is set again on every tap
                // before it is shown.
                if (proposalDialog == null) {
                    proposalDialog = ProjectProposalDialog.create();
                }
                // 弹出底部弹窗
                proposalDialog.setOnActionListener(new ProjectProposalDialog.OnActionListener() {
                    @Override
                    public void takePhoto() {
                        // If camera and storage are already granted, the camera starts at once.
                        // Otherwise an explanation dialog runs first and starts it from its
                        // callback.
                        if (PermissionUtils.isGranted(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                            startCameraWithCheck(CallbackType.TAG_TAKE_PHOTO);
                        } else {
                            PermissionUserDialog.Companion.create().showDialog(requireContext(), "为体验测量大师完整的功能，现申请开启相机和存储相关权限", () -> {
                                startCameraWithCheck(CallbackType.TAG_TAKE_PHOTO);
                                return null;
                            });
                        }
                    }

                    @Override
                    public void local() {
                        if (PermissionUtils.isGranted(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                            selectLocalImage();
                        } else {
                            PermissionUserDialog.Companion.create().showDialog(requireContext(), "为体验测量大师完整的功能，现申请开启相机和存储相关权限", () -> {
                                // For local images, permissions are requested explicitly after the
                                // explanation. The selector opens only on grant; a denial shows a
                                // toast.
                                PermissionUtils.permission("CAMERA", "STORAGE")
                                        .callback(new PermissionUtils.SimpleCallback() {
                                            @Override
                                            public void onGranted() {
                                                selectLocalImage();
                                            }

                                            @Override
                                            public void onDenied() {
                                                ToastUtils.showShort(R.string.no_limit);
                                            }
                                        })
                                        .request();
                                return null;
                            });
                        }
                    }

                    @Override
                    public void file() {
                        // Only one PDF is allowed. The user must remove the current one with
                        // pic_delete before choosing another.
                        if (!TextUtils.isEmpty(pdfUrl)) {
                            ToastUtils.showShort("仅支持上传一份pdf文件.");
                            return;
                        }
                        if (PermissionUtils.isGranted(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                            startCameraWithCheck(CallbackType.TAG_SELECT_PDF);
                        } else {
                            PermissionUserDialog.Companion.create().showDialog(requireContext(), "为体验测量大师完整的功能，现申请开启相机和存储相关权限", () -> {
                                startCameraWithCheck(CallbackType.TAG_SELECT_PDF);
                                return null;
                            });
                        }
                    }
                });
                proposalDialog.showDialog(getContext(), true);
                break;
            case R.id.pic_delete:
                // Clearing the path both lets file() accept a new PDF and leaves the PDF out of
                // the next upload.
                pdfUrl = "";
                rlPdf.setVisibility(View.GONE);
                break;
            case R.id.pic_iv:
                // Opens a preview of the local PDF path under the title shown.
                getSupportDelegate().start(ProjectProposalDelegate.newInstance("合同", pdfUrl));
                break;
            case R.id.tv_save:
                // Saving needs at least a PDF or one image. With neither, it stops here and no
                // request is sent.
                if (TextUtils.isEmpty(pdfUrl) && images.size() < 1) {
                    ToastUtils.showShort("请添加合同内容");
                    return;
                }
                uploadFiles();
                break;
            default:
                break;
        }
    }

    private void selectLocalImage() {
        MultiImageSelector selector = MultiImageSelector.create(getActivity());
        selector.showCamera(false);  //是否显示拍照
        selector.count(100);  //最大张数
        selector.multi();   //多选
        selector.origin(mSelectPath);  //已选取的文件集合；
        // Starts the selector from the host activity with request code 1.
        selector.start(getActivity(), 1);
    }


    /**
     * 新签合同的文件上传接口,逐个上传图片和pdf文件
     */
    private void uploadFiles() {
        LatteLoader.showLoading(getContext());
        // The total is fixed before any request starts, so an early callback cannot finish the
        // round too soon. For example, 3 images plus a PDF give totalCount 4.
        totalCount = images.size() + (TextUtils.isEmpty(pdfUrl) ? 0 : 1);
        finishedCount = 0;
        hasFailed = false;
        // Every request starts without waiting for the previous one. Results may arrive in any
        // order.
        for (int i = 0; i < images.size(); i++) {
            uploadSingleFile(new File(images.get(i)));
        }
        if (!TextUtils.isEmpty(pdfUrl)) {
            uploadSingleFile(new File(pdfUrl));
        }
    }

    private void uploadSingleFile(File file) {
        RestClient.builder()
                .url("/api/shop/upload_contract_file")
                .params("project_id", projectBean.getId())
                .file(file)
                .error(new SimpleError() {
                    @Override
                    public void onError(int code, String msg) {
                        // The default error handling runs first, then the file is counted as
                        // failed.
                        super.onError(code, msg);
                        onOneFinished(false);
                    }
                })
                .failure(new SimpleFailure() {
                    @Override
                    public void onFailure() {
                        onOneFinished(false);
                    }
                })
                .filterSuccess(new IFilterSuccess() {
                    @Override
                    public void onSuccessResponse(ResponseEntity response) {
                        // A response counts as success only if it reports success. Anything else
                        // marks the round as failed.
                        onOneFinished(response.isSuccessful());
                    }
                })
                .build()
                .upload();
    }

    /**
     * Synchronized so that counter updates from separate request callbacks do not interleave.
     */
    private synchronized void onOneFinished(boolean success) {
        finishedCount++;
        if (!success) {
            hasFailed = true;
        }
        // With totalCount 4, the first three results return here and the fourth goes on. Any
        // single failure sets hasFailed, and it stays set until the next save resets it.
        if (finishedCount < totalCount) {
            return;
        }
        LatteLoader.stopLoading();
        if (!hasFailed) {
            ToastUtils.showShort("上传成功");
            // The refresh event goes out before popping, so subscribers can reload the contract
            // list.
            EventBus.getDefault().post(new MessageEvent("CONSTRACT_REFRESH", null));
            getSupportDelegate().pop();
        } else {
            // On partial failure, the screen and its files stay, and the next save re-sends every
            // file.
            ToastUtils.showLong("部分文件上传失败，请稍后重试");
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent messageEvent) {
        String type = messageEvent.getType();
        switch (type) {
            case "IMAGE_SELECT_MORE":  //从图片选择页面过来的图片集合
                // Unchecked cast: the event payload is expected to be a List<String> of image
                // paths.
                List<String> list = (List<String>) messageEvent.getObj();
                // The batch is accepted or rejected whole. With 98 images already, adding 3 makes
                // 101, which is over 100, so nothing is added; with 97 images, the total is
                // exactly 100 and the batch is accepted.
                if ((list.size() + images.size()) > 100) {
                    ToastUtils.showShort("最多只可上传100张图片");
                    return;
                }
                images.addAll(list);
                gridViewMoreAdapter.notifyDataSetChanged();
                break;
            default:
                break;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with the register call in onBindView.
        EventBus.getDefault().unregister(this);
    }
}
