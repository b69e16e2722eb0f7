/*
 * Shows a proposal document as an image or a PDF, chosen by its file extension, from a passed
 * File, a local path or a remote URL. A factory sets either url or file plus a display name, and
 * onCreate reads all three. onBindView sets the title, then calls doNext once storage permission
 * is granted, or pops the screen if it is denied. doNext picks the source and either shows it
 * through displayFile, loads a remote image into the ImageView, or downloads a remote PDF before
 * opening it. The more button shares the url through ShareUtil.
 */
package com.pelviren.measure_master.delegate.projectDetail;

import android.Manifest;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.github.barteksc.pdfviewer.PDFView;
import com.github.barteksc.pdfviewer.listener.OnErrorListener;
import com.pelviren.measure_master.R;
import com.pelviren.measure_master.delegate.LatteDelegate;
import com.pelviren.measure_master.ui.loader.LatteLoader;
import com.pelviren.measure_master.util.ShareUtil;
import com.pelviren.measure_master.util.file.DownloadUtil;

import java.io.File;

public class ProjectProposalDelegate extends LatteDelegate {

    @BindView(R.id.pdfView)
    PDFView pdfView;
    @BindView(R.id.iv_image)
    ImageView ivImage;

    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.iv_more)
    ImageView ivMore;
    @BindView(R.id.rl_root)
    RelativeLayout rlRoot;
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    @BindView(R.id.view)
    View view;

    private String url;
    private File file;   //本地文件
    private String name;

    @Override
    public Object setLayout() {
        return R.layout.delegate_detail_proposal;
    }

    /**
     * Only url is set, so onCreate leaves file null.
     */
    public static ProjectProposalDelegate newInstance(String name, String url) {
        ProjectProposalDelegate delegate = new ProjectProposalDelegate();
        Bundle bundle = new Bundle();
        bundle.putString("url", url);
        bundle.putString("name", name);
        delegate.setArguments(bundle);
        return delegate;
    }

    /**
     * Only file is set, so url stays null and doNext goes straight to displayFile.
     */
    public static ProjectProposalDelegate newInstance(String name, File file) {
        ProjectProposalDelegate delegate = new ProjectProposalDelegate();
        Bundle bundle = new Bundle();
        bundle.putSerializable("file", file);
        bundle.putString("name", name);
        delegate.setArguments(bundle);
        return delegate;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        url = bundle.getString("url");
        name = bundle.getString("name");
        file = (File) bundle.getSerializable("file");
    }


    @Override
    public void onBindView(@Nullable Bundle savedInstanceState, View rootView) {
        tvName.setText(name);
        // Both the granted path and the permission callback end in doNext. A denial closes the
        // screen and shows a toast.
        if (PermissionUtils.isGranted(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            doNext();
        } else {
            PermissionUtils.permission("STORAGE")
                    .callback(new PermissionUtils.SimpleCallback() {
                        @Override
                        public void onGranted() {
                            doNext();
                        }

                        @Override
                        public void onDenied() {
                            getSupportDelegate().pop();
                            ToastUtils.showLong(R.string.no_limit);
                        }
                    }).request();
        }
    }


    /**
     * The check uses the extension only, lowercased first, so "PLAN.JPG" counts as an image. The
     * file's content is not inspected.
     */
    private boolean isImageFile(String fileName) {
        fileName = fileName.toLowerCase();
        return fileName.endsWith(".jpg") || fileName.endsWith(".jpeg") ||
                fileName.endsWith(".png") || fileName.endsWith(".gif") ||
                fileName.endsWith(".bmp");
    }

    /**
     * 根据文件后缀判断文件类型
     */
    private boolean isPdfFile(String fileName) {
        return fileName.toLowerCase().endsWith(".pdf");
    }

    /**
     * 显示文件内容（根据文件类型）
     */
    private void displayFile(File file) {
        // The image test runs before the PDF test. Any other extension only gets a toast and
        // neither view is shown.
        if (isImageFile(file.getName())) {
            ivImage.setVisibility(View.VISIBLE);
            pdfView.setVisibility(View.GONE);
            Glide.with(getContext()).load(file).into(ivImage);
        } else if (isPdfFile(file.getName())) {
            pdfView.setVisibility(View.VISIBLE);
            ivImage.setVisibility(View.GONE);
            // Load errors are logged and reported by toast, and the PDF view stays visible.
            pdfView.fromFile(file)
                    .onError(new OnErrorListener() {
                        @Override
                        public void onError(Throwable t) {
                            Log.e("ProjectProposalDelegate", "PDF加载错误", t);
                            ToastUtils.showLong("找不到该文件");
                        }
                    })
                    .load();
        } else {
            ToastUtils.showLong("不支持的文件格式");
        }
    }

    private void doNext() {
        Log.e("AAAA0427", "URL:" + url);

        // 优先处理本地文件
        if (file != null) {
            displayFile(file);
            return;
        }

        if (url == null) {
            ToastUtils.showLong("文件地址为空");
            return;
        }

        if (!url.contains("http") && !url.contains("https")) {
            // 本地文件路径
            File localFile = new File(url);
            if (localFile.exists()) {
                displayFile(localFile);
            } else {
                ToastUtils.showLong("找不到该文件");
            }
        } else {
            // Remote images are loaded straight from the URL by Glide without downloading.
            if (isImageFile(url)) {
                ivImage.setVisibility(View.VISIBLE);
                pdfView.setVisibility(View.GONE);
                Glide.with(getContext()).load(url).into(ivImage);
            } else if (isPdfFile(url)) {
                LatteLoader.showLoading(getContext());
                String filPath = url.substring(url.lastIndexOf("/") + 1, url.length());
                String fileName = url.substring(url.lastIndexOf("/") + 1, url.lastIndexOf("."));
                DownloadUtil.get().download(getContext(), url, fileName, filPath, new DownloadUtil.OnDownloadListener() {
                    @Override
                    public void onDownloadSuccess() {
                        LatteLoader.stopLoading();
                        // Looks for the download under external storage at
                        // download/<fileName>/<filPath>, for example .../download/plan/plan.pdf,
                        // and shows it only if it exists there.
                        File pdfFile = new File(Environment.getExternalStorageDirectory().getPath() + "/download/" + fileName, filPath);
                        Log.e("AAAA0427", "下载文件路径: " + pdfFile.getAbsolutePath());

                        if (pdfFile.exists()) {
                            displayFile(pdfFile);
                        } else {
                            ToastUtils.showLong("找不到该文件");
                        }
                    }

                    @Override
                    public void onDownloading(int progress) {
                    }

                    @Override
                    public void onDownloadFailed() {
                        LatteLoader.stopLoading();
                        // A failed download closes the screen after hiding the loader.
                        getSupportDelegate().pop();
                        ToastUtils.showLong("下载失败");
                    }
                });
            } else {
                ToastUtils.showLong("不支持的文件格式");
            }
        }
    }


    @OnClick({R.id.iv_back, R.id.iv_more})
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.iv_back) {
            getSupportDelegate().pop();
        } else if (id == R.id.iv_more) {
            showShareDialog();
        }
    }

    private void showShareDialog() {
        // Shares url, which is null when the screen was opened with a File. The same link is also
        // passed as the extra argument.
        String link = url;
        String title = "方案书";
        String content = "测量大师,让测量一步到位。";
        boolean showEdit = true;
        boolean showShare = true;
        boolean showModify = false;
        // Passed to ShareUtil in order: edit, share and download shown, modify hidden.
        boolean showDownload = true;
        String extra = link;
        ShareUtil.shareWeb(this, link, title, content, showEdit, showShare, showModify, showDownload, extra, null);
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }


}
