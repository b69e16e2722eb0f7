/*
 * Shows one contract's details from the bean passed through newInstance, and splits its attached
 * files into image thumbnails and generic file icons. onCreate reads the bean back from the
 * arguments. onBindView then builds the grid adapter over the shared images list before initView
 * fills the text views and that list. Images open in ImageDelegate from the grid, and every other
 * file gets a fixed-size icon in llPdfContainer that opens ProjectProposalDelegate. The back
 * button pops this screen.
 */
package com.pelviren.measure_master.delegate.projectDetail.contract;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.pelviren.measure_master.R;
import com.pelviren.measure_master.activity.view.MyGridView;
import com.pelviren.measure_master.adapter.GridViewMoreAdapter;
import com.pelviren.measure_master.delegate.ImageDelegate;
import com.pelviren.measure_master.delegate.LatteDelegate;
import com.pelviren.measure_master.delegate.projectDetail.ProjectProposalDelegate;
import com.pelviren.measure_master.delegate.projectDetail.contract.bean.TiandongContractBean;
import com.pelviren.measure_master.delegate.projectDetail.contract.bean.TiandongFileBean;

import java.util.ArrayList;
import java.util.List;

public class TiandongContractDetailDelegate extends LatteDelegate {

    @BindView(R.id.tv_type_mean)
    TextView tvTypeMean;
    @BindView(R.id.tv_person)
    TextView tvPerson;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_desc)
    TextView tvDesc;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    @BindView(R.id.view)
    View view;
    @BindView(R.id.ll_pdf_container)
    LinearLayout llPdfContainer;
    @BindView(R.id.gridView)
    MyGridView gridView;
    @BindView(R.id.rl_group)
    LinearLayout rlGroup;
    @BindView(R.id.ll_bottom)
    LinearLayout llBottom;

    /**
     * Read from the "constractBean" argument in onCreate; when it is null, initView returns early
     * and the screen keeps its layout defaults.
     */
    private TiandongContractBean constractBean;
    private GridViewMoreAdapter gridViewMoreAdapter;

    /**
     * Shared with gridViewMoreAdapter, which is built over this same instance. The list is only
     * cleared and appended to, never reassigned, so the adapter always reads the current paths.
     */
    private List<String> images = new ArrayList<>();


    @Override
    public Object setLayout() {
        return R.layout.delegate_tiandong_contract_detail;
    }

    /**
     * Stores the bean as a Serializable under the same "constractBean" key that onCreate reads
     * back.
     */
    public static TiandongContractDetailDelegate newInstance(TiandongContractBean contractBean) {
        TiandongContractDetailDelegate delegate = new TiandongContractDetailDelegate();
        Bundle bundle = new Bundle();
        bundle.putSerializable("constractBean", contractBean);
        delegate.setArguments(bundle);
        return delegate;
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        constractBean = (TiandongContractBean) getArguments().getSerializable("constractBean");
    }

    @Override
    public void onBindView(@Nullable Bundle savedInstanceState, View rootView) {
        // The adapter must exist before initView runs, because initView ends by calling
        // notifyDataSetChanged on it.
        initGridView();
        initView();
    }

    /**
     * Fills the header fields, then sorts the files into images and other types. The file row and
     * the grid only have their visibility set when at least one file exists.
     */
    private void initView() {
        if (constractBean == null) {
            return;
        }

        llBottom.setVisibility(View.GONE);
        // Clearing first keeps paths from an earlier bind from piling up in the grid.
        images.clear();

        List<TiandongFileBean> tiandongFiles = constractBean.getResolvedFiles();

        if (!TextUtils.isEmpty(constractBean.getType_mean())) {
            tvTypeMean.setText(constractBean.getType_mean());
        }

        if (constractBean.getAccount() != null && !TextUtils.isEmpty(constractBean.getAccount().getName())) {
            tvPerson.setText("上传人：" + constractBean.getAccount().getName());
        }

        // Prefers updated_at and falls back to created_at; with neither, the time view keeps its
        // layout text.
        if (!TextUtils.isEmpty(constractBean.getUpdated_at())) {
            tvTime.setText("时间：" + constractBean.getUpdated_at());
        } else if (!TextUtils.isEmpty(constractBean.getCreated_at())) {
            tvTime.setText("时间：" + constractBean.getCreated_at());
        }

        if (!TextUtils.isEmpty(constractBean.getDesc())) {
            tvDesc.setText("备注：" + constractBean.getDesc());
        } else {
            tvDesc.setVisibility(View.GONE);
        }

        // With no files at all, neither the icon row nor the grid has its visibility changed.
        if(!tiandongFiles.isEmpty()){
            List<String> pdfPaths = new ArrayList<>();

            for (TiandongFileBean tiandongFile : tiandongFiles) {
                // 获取文件扩展名和路径
                String extension = tiandongFile.getExtension();
                String path = tiandongFile.getPath();

                // Backtick characters are stripped from the path before it is listed, so the
                // stored and opened URL never contains them.
                if(!TextUtils.isEmpty(path)){
                    path = path.replace("`","");
                }


                // A file with an empty extension goes into neither list and is not shown. Matching
                // is case-insensitive, so "PNG" counts as an image, while "pdf" or any unknown
                // type gets a file icon.
                if (!TextUtils.isEmpty(extension)) {
                    String ext = extension.toLowerCase();
                    // 检查是否为图片格式
                    if (ext.equals("jpg") || ext.equals("jpeg") || ext.equals("png") ||
                            ext.equals("gif") || ext.equals("bmp") || ext.equals("webp")) {
                        // 图片文件，添加到images列表
                        images.add(path);
                    } else {
                        // 其他文件，添加到pdfPaths列表
                        pdfPaths.add(path);
                    }
                }
            }

            // removeAllViews runs before icons are added, so a repeated call does not duplicate
            // them.
            if(!pdfPaths.isEmpty()){
                // 显示PDF容器
                llPdfContainer.setVisibility(View.VISIBLE);
                // 清除之前的图片
                llPdfContainer.removeAllViews();

                // 定义固定大小 70dp
                int size = (int) (70 * getResources().getDisplayMetrics().density + 0.5f);
                // dp values become pixels rounded to nearest. At density 2.75, 70dp is 192.5 + 0.5
                // = 193 px, and 7dp is 19.25 + 0.5 = 19.75, truncated to 19 px.
                int margin = (int) (7 * getResources().getDisplayMetrics().density + 0.5f);

                // 动态添加pdfPaths中的所有图片
                for (int i = 0; i < pdfPaths.size(); i++) {
                    ImageView imageView = new ImageView(getContext());
                    LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(size, size);

                    // 除了第一个图片外，其他图片都添加左边距
                    if (i > 0) {
                        layoutParams.leftMargin = margin;
                    }

                    imageView.setLayoutParams(layoutParams);
                    imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                    imageView.setImageResource(R.drawable.iv_proposal_pdf);

                    // 为每个图片添加点击事件监听器
                    String url = pdfPaths.get(i);
                    // Each listener captures its own path, and an empty path makes the tap do
                    // nothing.
                    imageView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (!TextUtils.isEmpty(url)) {
                                // 打开ProjectProposalDelegate查看文件
                                getSupportDelegate().start(ProjectProposalDelegate.newInstance("文件", url));
                            }
                        }
                    });

                    // 添加到LinearLayout中
                    llPdfContainer.addView(imageView);
                }
            }else{
                // 隐藏PDF容器
                llPdfContainer.setVisibility(View.GONE);
            }

            if(!images.isEmpty()){
                gridView.setVisibility(View.VISIBLE);
                // Refreshes the grid, since images was filled after the adapter was attached.
                gridViewMoreAdapter.notifyDataSetChanged();
            }else{
                gridView.setVisibility(View.GONE);
            }
        }
    }



    private void initGridView() {
        gridViewMoreAdapter = new GridViewMoreAdapter(getContext(), images);
        gridView.setAdapter(gridViewMoreAdapter);
        gridView.setOnItemClickListener((parent, view, position, id) -> {
            // position indexes straight into images, the same list the adapter displays.
            getSupportDelegate().start(ImageDelegate.newInstance(images.get(position)));
        });
    }

    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        // Only defers to the base class; the content is already shown by onBindView.
        super.onLazyInitView(savedInstanceState);
    }

    @OnClick({R.id.iv_back})
    public void onClick(View view){
        switch (view.getId()) {
            case R.id.iv_back:
                // Pops this delegate off the support stack, returning to the screen that started
                // it.
                getSupportDelegate().pop();
                break;
        }
    }
}
