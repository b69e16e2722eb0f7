/*
 * List adapter for installation sign-in records: each row shows the record's type text and a
 * horizontal strip of thumbnails, one per file with a non-empty path. The path's text picks the
 * thumbnail (PDF icon, spreadsheet icon, a Glide-loaded image for picture types, or a generic
 * icon) and, on tap, the screen started through the delegate passed to the constructor. The icon
 * test and the click test are separate checks, so a path can get one kind of icon yet open through
 * another branch.
 */
package com.pelviren.measure_master;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelviren.measure_master.delegate.CaveWebDelegate;
import com.pelviren.measure_master.delegate.ImageDelegate;
import com.pelviren.measure_master.delegate.LatteDelegate;
import com.pelviren.measure_master.delegate.projectDetail.ProjectProposalDelegate;
import com.pelviren.measure_master.delegate.projectDetail.book.ProjectProposalOtherDelegate;

import java.util.List;

public class TianDongInstallAdapter extends BaseQuickAdapter<InstallTianDongBean.SigninDTO, BaseViewHolder> {
    private LatteDelegate latteDelegate;


    /**
     * The delegate is only used to start viewer screens from thumbnail clicks.
     */
    public TianDongInstallAdapter(List<InstallTianDongBean.SigninDTO> data, LatteDelegate delegate) {
        super(R.layout.tiandong_install_item, data);
        this.latteDelegate = delegate;

    }

    @Override
    protected void convert(BaseViewHolder helper, InstallTianDongBean.SigninDTO item) {
        helper.setText(R.id.type_mean, item.getType_mean());
        // 获取文件容器
        LinearLayout filesContainer = helper.getView(R.id.files_container);
        // Rows are recycled, so thumbnails from the item last bound to this holder must go before
        // new ones are added.
        filesContainer.removeAllViews(); // 每次都要清空

        List<InstallTianDongBean.SigninDTO.FileDTO> files = item.getFiles();
        if (files != null && !files.isEmpty()) {
            // Converts dp to pixels with rounding; at density 2.0 the size is 50*2+0.5 = 100.5,
            // cast to 100 px, and the margin 7*2+0.5 = 14.5, cast to 14 px.
            int size = (int)(mContext.getResources().getDisplayMetrics().density * 50 + 0.5f);
            int margin = (int)(mContext.getResources().getDisplayMetrics().density * 7 + 0.5f);

            for (InstallTianDongBean.SigninDTO.FileDTO file:files) {
                // Null entries and empty paths are skipped without a placeholder, so the strip can
                // hold fewer images than files.
                if (file != null && !TextUtils.isEmpty(file.getPath())) {
                    String path = file.getPath();
                    ImageView imageView = new ImageView(mContext);
                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(size, size);

                    // Only images after the first get a left gap, so the strip starts flush with
                    // the container edge.
                    if (filesContainer.getChildCount() > 0) {
                        params.leftMargin = margin;
                    }
                    imageView.setLayoutParams(params);
                    // 加载图片
                    if(path.contains(".pdf") || path.contains(".PDF")){
                        imageView.setImageResource(R.mipmap.pdf_icon);
                    } else if(path.contains(".excel") || path.contains(".EXCEL") || path.contains(".xls")){
                        imageView.setImageResource(R.mipmap.excel_icon);
                    } else if(path.contains(".png") || path.contains(".jpg") || path.contains(".JPEG")){
                        Glide.with(mContext).load(path).into(imageView);
                    } else {
                        imageView.setImageResource(R.mipmap.d_icon);
                    }
                    // path is effectively final, so the listener uses the value of this loop
                    // iteration.
                    imageView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if(path.contains(".pdf") || path.contains(".PDF")){
                                latteDelegate.getSupportDelegate().start(ProjectProposalDelegate.newInstance("附件",path));
                            } else if(path.endsWith(".xlst")||path.endsWith(".xls")||path.endsWith(".xlsm")||path.endsWith(".xlsb")||path.endsWith(".xlsx")){
                                // The raw path is appended without encoding, so the viewer
                                // receives it exactly as stored.
                                String url = "http://view.officeapps.live.com/op/view.aspx?src=" + path;
                                latteDelegate.getSupportDelegate().start(CaveWebDelegate.newInstance(url,"附件"));
                            } else if(path.contains(".png") || path.contains(".jpg") || path.contains(".JPEG")){
                                latteDelegate.getSupportDelegate().start(ImageDelegate.newInstance(path));
                            } else {
                                // Example: ".../a/report.doc" gives fileName "report.doc" and type
                                // "report". A name with no '.' is used whole as the type.
                                String fileName = path.substring(path.lastIndexOf("/") + 1, path.length());
                                String type = fileName.lastIndexOf(".") >= 0 ? fileName.substring(0, fileName.lastIndexOf(".")) : fileName;
                                latteDelegate.getSupportDelegate().start(ProjectProposalOtherDelegate.newInstance(type, fileName, path));
                            }

                        }
                    });
                    // 添加到容器
                    filesContainer.addView(imageView);
                }
            }
        }
    }


}
