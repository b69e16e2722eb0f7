/*
 * Shows an attachment's name and file path and, when the confirm button is tapped, downloads it
 * through DownloadUtil and hands the saved file to another app. newInstance packs name, path and
 * url into the arguments, and onCreate reads them into fields before onBindView puts name and path
 * on screen. The download listener closes the loader, then either offers a chooser for the saved
 * file or, on failure, leaves the screen with a toast.
 */
package com.pelviren.measure_master.delegate.projectDetail.book;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.github.mikephil.charting.utils.FileUtils;
import com.pelviren.measure_master.R;
import com.pelviren.measure_master.delegate.LatteDelegate;
import com.pelviren.measure_master.ui.loader.LatteLoader;
import com.pelviren.measure_master.util.file.DownloadUtil;

import java.io.File;

public class ProjectProposalOtherDelegate extends LatteDelegate {

    //申明控件
    @BindView(R.id.rl_root)
    LinearLayout rlRoot;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.view)
    View view;
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    @BindView(R.id.tv_file_name)
    TextView tvFileName;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.btn_sure)
    TextView btnSure;


    /**
     * Filled only from the arguments in onCreate. url is the download source, name is the
     * directory below "/download/", and path is the file name shown and opened.
     */
    private String url;
    private String path;
    private String name;


    @Override
    public Object setLayout() {
        return R.layout.delegate_detail_proposal_other;
    }


    /**
     * 创建Delegate并传入参数
     */
    public static ProjectProposalOtherDelegate newInstance(String name, String path, String url) {
        ProjectProposalOtherDelegate defaultDelegate = new ProjectProposalOtherDelegate();
        Bundle args = new Bundle();
        // The keys here must match the ones read in onCreate. The parameter order is name, path,
        // url, not the order they are stored in.
        args.putString("url", url);
        args.putString("name", name);
        args.putString("path", path);
        defaultDelegate.setArguments(args);
        return defaultDelegate;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {  //先执行这个方法,再执行initview;即先接收bundle，再在initview中初始化一些操作
        super.onCreate(savedInstanceState);
        // Assumes the delegate was built through newInstance. Otherwise getArguments returns null
        // and the reads below fail.
        Bundle args = getArguments();
        name = args.getString("name");
        url = args.getString("url");
        path = args.getString("path");
    }

    @Override
    public void onBindView(Bundle savedInstanceState, View rootView) {
        // name and path are shown as received. A missing argument leaves null, which displays as
        // empty text.
        tvName.setText(name);
        tvFileName.setText(path);
    }


    @OnClick({R.id.iv_back, R.id.btn_sure})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                getSupportDelegate().pop();
                break;
            // Each tap starts a new download with the same url, name and path.
            case R.id.btn_sure:
                //下载文件,成功后用外部应用打开
                DownloadUtil.get().download(getContext(), url, name, path, new DownloadUtil.OnDownloadListener() {

                    @Override
                    public void onDownloadSuccess() {
                        // The loader is stopped first, so it closes whether or not the file is
                        // found afterwards.
                        LatteLoader.stopLoading();
                        // The directory is external storage + "/download/" + name, where the
                        // download stored it, and the file name is path. For example, name
                        // "report" gives ".../download/report/" + path.
                        File file = new File(Environment.getExternalStorageDirectory().getPath() + "/download/" + name, path);
                        // If the file is not at the expected location, nothing happens and no
                        // message is shown.
                        if (file.exists()) {
                            Uri filePath = FileUtils.getFileUri(ProjectProposalOtherDelegate.this.getContext(), "", file);
                            try {
                                Intent intent = new Intent();
                                // NEW_TASK is added so the viewer app opens in its own task.
                                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                intent.setAction(Intent.ACTION_VIEW);
                                intent.setData(filePath);
                                // The chooser lets the user pick any app that can handle
                                // ACTION_VIEW for this Uri. If none can, the catch below shows a
                                // toast instead of crashing.
                                getActivity().startActivity(Intent.createChooser(intent, "请选择对应的软件打开该附件！"));

                            } catch (ActivityNotFoundException e) {
                                ToastUtils.showShort("暂无软件支持打开该格式的文件");
                            }
                        }
                    }

                    // Progress updates are ignored, so the loader shows no percentage.
                    @Override
                    public void onDownloading(int progress) {
                    }

                    @Override
                    public void onDownloadFailed() {
                        // On failure, the loader is closed and the screen is popped before the
                        // toast, so the user lands back on the previous screen.
                        LatteLoader.stopLoading();
                        getSupportDelegate().pop();
                        ToastUtils.showLong("下载失败");
                    }
                });
                break;
            default:
                break;
        }
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }
}
