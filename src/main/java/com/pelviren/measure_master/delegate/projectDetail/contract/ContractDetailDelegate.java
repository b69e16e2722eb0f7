/*
 * Shows one contract attachment passed in through the fragment arguments: its file name, uploader
 * and time, plus either a tappable image grid or a single PDF icon that opens a viewer. A bottom
 * bar is shown only while the project is at a stage other than 0 or 6 and the current user
 * uploaded the file. Confirming delete sends a POST, broadcasts CONSTRACT_DELETE on EventBus and
 * pops this screen. It registers with EventBus in onBindView and unregisters in onDestroyView, and
 * pops itself when a CONSTRACT_REFRESH event arrives.
 */
package com.pelviren.measure_master.delegate.projectDetail.contract;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.pelviren.measure_master.R;
import com.pelviren.measure_master.activity.view.MyGridView;
import com.pelviren.measure_master.adapter.GridViewMoreAdapter;
import com.pelviren.measure_master.app.AccountManager;
import com.pelviren.measure_master.app.UserProfile;
import com.pelviren.measure_master.delegate.ImageDelegate;
import com.pelviren.measure_master.delegate.LatteDelegate;
import com.pelviren.measure_master.delegate.projectDetail.ProjectProposalDelegate;
import com.pelviren.measure_master.delegate.projectDetail.contract.bean.ContractExtraBean;
import com.pelviren.measure_master.model.MessageEvent;
import com.pelviren.measure_master.model.ProjectBean;
import com.pelviren.measure_master.net.RestClient;
import com.pelviren.measure_master.net.callback.IFilterSuccess;
import com.pelviren.measure_master.net.callback.ResponseEntity;
import com.pelviren.measure_master.net.callback.SimpleError;
import com.pelviren.measure_master.net.callback.SimpleFailure;
import com.pelviren.measure_master.ui.dialog.TextDialog;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ContractDetailDelegate extends LatteDelegate {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_edit)
    TextView tvEdit;
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    @BindView(R.id.view)
    View view;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_person)
    TextView tvPerson;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_delete)
    TextView tvDelete;
    @BindView(R.id.rl_group)
    LinearLayout rlGroup;

    @BindView(R.id.gridView)
    MyGridView gridView;
    @BindView(R.id.ll_pdf_container)
    LinearLayout llPdfContainer;
    @BindView(R.id.ll_bottom)
    LinearLayout llBottom;

    private ProjectBean projectBean;
    private ContractExtraBean.ContractFile contractFile;
    /**
     * Backing list handed to the grid adapter in initGridView; initView appends to this same list
     * and then calls notifyDataSetChanged instead of building a new adapter.
     */
    private List<String> images = new ArrayList<>();
    private GridViewMoreAdapter gridViewMoreAdapter;

    @Override
    public Object setLayout() {
        return R.layout.delegate_detail_contract_detail;
    }

    /**
     * Both beans go into the Bundle under the keys that onCreate reads back, so the keys here and
     * there must stay identical.
     */
    public static ContractDetailDelegate newInstance(ProjectBean projectBean, ContractExtraBean.ContractFile contractFile) {
        ContractDetailDelegate delegate = new ContractDetailDelegate();
        Bundle args = new Bundle();
        args.putSerializable("contractFile", contractFile);
        args.putSerializable("projectBean", projectBean);
        delegate.setArguments(args);
        return delegate;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getArguments returns null when the delegate was built without newInstance, and the casts
        // below would then throw.
        Bundle arguments = getArguments();
        projectBean = (ProjectBean) arguments.getSerializable("projectBean");
        contractFile = (ContractExtraBean.ContractFile) arguments.getSerializable("contractFile");
    }

    @Override
    public void onBindView(Bundle savedInstanceState, View rootView) {
        // Paired with unregister in onDestroyView; greenrobot EventBus throws if the same
        // subscriber registers twice, so the pairing must stay balanced.
        EventBus.getDefault().register(this);

        tvEdit.setVisibility(View.GONE);
        // initGridView must run first: it creates gridViewMoreAdapter, which the image branch of
        // initView notifies.
        initGridView();
        initView();
    }

    private void initView() {
        UserProfile mUser = AccountManager.getCurrentUser();
        // With no contract the views keep their layout defaults and the bottom bar is left as the
        // layout defines it.
        if (contractFile == null) {
            return;
        }
        // A missing project or stage 0 or 6 always hides the bar; otherwise it shows only when
        // account_id matches the current user's id. For example, stage 3 with account_id "12" and
        // user id "12" shows it, while user id "15" hides it.
        if (projectBean == null || projectBean.getStage_id() == 0 || projectBean.getStage_id() == 6) {
            llBottom.setVisibility(View.GONE);
        } else if (mUser != null && !TextUtils.isEmpty(contractFile.getAccount_id())
            && contractFile.getAccount_id().equals(mUser.getId())) {
            llBottom.setVisibility(View.VISIBLE);
        } else {
            llBottom.setVisibility(View.GONE);
        }
        ContractExtraBean.FileInfo file = contractFile.getFile();
        tvTitle.setText(file != null && !TextUtils.isEmpty(file.getName()) ? file.getName() : "");
        if (contractFile.getAccount() != null && !TextUtils.isEmpty(contractFile.getAccount().getName())) {
            tvPerson.setText("上传人：" + contractFile.getAccount().getName());
        } else {
            tvPerson.setText("上传人：");
        }
        String time = "";
        // Prefers updated_at and falls back to created_at, which may itself be null; the null case
        // becomes an empty time below.
        if (!TextUtils.isEmpty(contractFile.getUpdated_at())) {
            time = contractFile.getUpdated_at();
        } else {
            time = contractFile.getCreated_at();
        }
        tvTime.setText("时间：" + (time == null ? "" : time));

        if (file != null && !TextUtils.isEmpty(file.getPath())) {
            // Backticks are stripped once here, so both the image grid and the PDF viewer receive
            // the cleaned path.
            final String path = file.getPath().replace("`", "");
            String extension = file.getExtension();
            boolean isImage = false;
            // The extension is lowercased before matching, so "JPG" counts as an image; an empty
            // extension or anything else, such as "pdf" or "docx", takes the PDF branch.
            if (!TextUtils.isEmpty(extension)) {
                extension = extension.toLowerCase();
                isImage = extension.equals("jpg") || extension.equals("jpeg") || extension.equals("png")
                    || extension.equals("gif") || extension.equals("bmp") || extension.equals("webp");
            }
            if (isImage) {
                llPdfContainer.setVisibility(View.GONE);
                // Adds exactly one path, so the grid holds a single thumbnail whose click opens
                // ImageDelegate.
                images.add(path);
                gridViewMoreAdapter.notifyDataSetChanged();
            } else {
                //展示pdf
                gridView.setVisibility(View.GONE);
                llPdfContainer.setVisibility(View.VISIBLE);
                // Clearing first keeps a repeated initView from stacking a second icon.
                llPdfContainer.removeAllViews();
                // A 70dp square icon with a 7dp left margin, converted to pixels for the current
                // screen density.
                int size = SizeUtils.dp2px(70);
                int margin = SizeUtils.dp2px(7);
                ImageView imageView = new ImageView(getContext());
                LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(size, size);
                lp.leftMargin = margin;
                imageView.setLayoutParams(lp);
                imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                imageView.setImageResource(R.drawable.iv_proposal_pdf);
                imageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // path is final so the anonymous listener can capture it; the viewer is
                        // opened with the title 合同 and this path.
                        getSupportDelegate().start(ProjectProposalDelegate.newInstance("合同", path));
                    }
                });
                llPdfContainer.addView(imageView);
            }
        }

    }

    private void initGridView() {
        gridViewMoreAdapter = new GridViewMoreAdapter(getContext(), images);
        gridView.setAdapter(gridViewMoreAdapter);
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The clicked position indexes the images list directly, so the list and the
                // adapter's items must stay in the same order.
                getSupportDelegate().start(ImageDelegate.newInstance(images.get(position)));
            }
        });
    }

    @OnClick({R.id.iv_back, R.id.tv_delete})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                getSupportDelegate().pop();
                break;
            case R.id.tv_delete:
                // Deletion only starts from the dialog's sure callback; cancel does nothing and
                // leaves the screen as it is.
                final TextDialog textDialog = TextDialog.create();
                textDialog.setOnActionListener(new TextDialog.OnActionListener() {
                    @Override
                    public void sure() {
                        RestClient.builder()
                            .url("/api/shop/del_contract_file")
                            .loader(getContext())
                            .params("id", contractFile.getId())
                            .error(new SimpleError())
                            .failure(new SimpleFailure())
                            .filterSuccess(new IFilterSuccess() {
                                @Override
                                public void onSuccessResponse(ResponseEntity entity) {
                                    // Only a successful response posts CONSTRACT_DELETE, with a
                                    // null payload, so the list screen reloads before this screen
                                    // pops; an unsuccessful response only shows a toast and stays.
                                    if (entity.isSuccessful()) {
                                        ToastUtils.showShort("删除成功");
                                        EventBus.getDefault().post(new MessageEvent("CONSTRACT_DELETE", null));
                                        getSupportDelegate().pop();
                                    } else {
                                        ToastUtils.showLong("删除失败，请稍后重试");
                                    }
                                }
                            })
                            .build().post();
                    }

                    @Override
                    public void cancel() {

                    }
                });
                textDialog.showDialog(getContext(), "合同删除", "是否删除该合同附件", "取消", "确定");
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent messageEvent) {
        String type = messageEvent.getType();
        // Only CONSTRACT_REFRESH is handled; this screen ignores the CONSTRACT_DELETE it posts
        // itself.
        switch (type) {
            case "CONSTRACT_REFRESH":
                getSupportDelegate().pop();
                break;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unregistering here stops events from reaching a delegate whose bound views are gone.
        EventBus.getDefault().unregister(this);
    }
}
