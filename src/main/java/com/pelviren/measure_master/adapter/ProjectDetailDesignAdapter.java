/*
 * Binds a list of project design records to RecyclerView rows, one row per ProjectDesignBean, and
 * turns taps on a row into screen navigation, network calls or a WeChat mini program launch. The
 * hosting ProjectDetailDesignDelegate supplies getSupportDelegate() for each screen opened from a
 * row. The OnActionListener given to setOnActionListener receives delete, editHmc and createHmc
 * calls, so it must be set before a user can reach those menu actions. setData replaces the rows,
 * and setOtherUrl supplies the shared webUrl and projectId that binds and click handlers read
 * later. A delete removes the bean from designList and calls notifyDataSetChanged, so every row is
 * bound again.
 */
package com.pelviren.measure_master.adapter;

import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupMenu;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.pelviren.measure_master.R;
import com.pelviren.measure_master.delegate.CaveWebDelegate;
import com.pelviren.measure_master.delegate.ImageQrCodeDelegate;
import com.pelviren.measure_master.delegate.projectDetail.ProjectDesignDelegate;
import com.pelviren.measure_master.delegate.projectDetail.ProjectDetailDesignDelegate;
import com.pelviren.measure_master.delegate.projectDetail.ProjectProposalDelegate;
import com.pelviren.measure_master.delegate.projectDetail.book.ProjectProposalOtherDelegate;
import com.pelviren.measure_master.delegate.projectDetail.design.ProjectDesignUrlDelegate;
import com.pelviren.measure_master.delegate.projectDetail.design.ProjectDesignViewPagerDelegate;
import com.pelviren.measure_master.model.MessageEvent;
import com.pelviren.measure_master.model.ProjectBean;
import com.pelviren.measure_master.model.ProjectDesignBean;
import com.pelviren.measure_master.net.RestClient;
import com.pelviren.measure_master.net.callback.IFilterSuccess;
import com.pelviren.measure_master.net.callback.ResponseEntity;
import com.pelviren.measure_master.net.callback.SimpleError;
import com.pelviren.measure_master.net.callback.SimpleFailure;
import com.pelviren.measure_master.ui.dialog.ChangeDeginNameDialog;
import com.pelviren.measure_master.ui.dialog.ProjectDetailWebDialog;
import com.pelviren.measure_master.ui.dialog.TextDialog;
import com.pelviren.measure_master.util.ClickUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.greenrobot.eventbus.EventBus;

public class ProjectDetailDesignAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Shared by the preview image and the source-2 thumbnail: caches both original and transformed
     * data on disk and shows each loaded image without a transition animation.
     */
    private static final RequestOptions GLIDE_OPTIONS2 = new RequestOptions()
            .diskCacheStrategy(DiskCacheStrategy.ALL)
            .dontAnimate();
    private Context context;
    /**
     * The constructor replaces this with the list it is given, which is kept itself and not
     * copied, so setData's clear and addAll on non-empty data also change the caller's list.
     */
    private List<ProjectDesignBean> designList = new ArrayList<>();
    private OnActionListener listener;
    public Handler handler;
    private String apiToken;
    private ProjectDetailWebDialog projectDetailWebDialog;
    /**
     * setOtherUrl maps null to an empty string, so this is never null; when it is empty and a row
     * has no cc_design_url, rows without a design url hide tvUrl.
     */
    private String webUrl = "";
    /**
     * Read at click time by the design, view pager and url screens opened from a row; it stays
     * empty until setOtherUrl is called.
     */
    private String projectId = "";
    /**
     * Host whose getSupportDelegate() starts every screen opened from a row, and whose context
     * creates the WeChat API object.
     */
    private ProjectDetailDesignDelegate projectDetailDesignDelegate;
    private ProjectBean projectBean;
    /**
     * Compared with equals when a row decides whether to show the delete icon, so it must be
     * non-null once a project has operators.
     */
    private String userType;

    /**
     * bean must be non-null, because every design row reads its stage id and operator list during
     * binding.
     */
    public ProjectDetailDesignAdapter(ProjectDetailDesignDelegate projectDetailCaveDelegate,Context context,
                                      List<ProjectDesignBean> list, ProjectBean bean,String userType) {
        this.projectDetailDesignDelegate = projectDetailCaveDelegate;
        this.context = context;
        this.designList = list;
        this.projectBean = bean;
        this.userType = userType;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return getViewHolderByViewType(viewType);
    }

    /**
     * Both layouts are inflated on every call with a null parent, and only the one matching
     * viewType is wrapped: 0 gives a design row, 1 the link and upload row, and any other value
     * returns null.
     */
    private RecyclerView.ViewHolder getViewHolderByViewType(int viewType) {
        View view = View.inflate(context, R.layout.item_project_detail_design, null);
        View view1 = View.inflate(context, R.layout.item_project_detail_design_add, null);
        RecyclerView.ViewHolder viewHolder = null;
        switch (viewType) {
            case 0:
                viewHolder = new ViewHolder(view);
                break;
            case 1:
                viewHolder = new ViewHolder1(view1);
                break;
        }
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (position - designList.size() == 0 || designList.size() == 0) {
            if (!TextUtils.isEmpty(webUrl)) {
                ((ViewHolder1) holder).tvCheckLink.setText("查看链接");
                ((ViewHolder1) holder).tvCheckLink.setTextColor(ContextCompat.getColor(context, R.color.mainColor));
                ((ViewHolder1) holder).tvCheckLink.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        projectDetailDesignDelegate.getSupportDelegate().start(CaveWebDelegate.newInstance(webUrl,"外部链接"));
                    }
                });
            } else {
                ((ViewHolder1) holder).tvCheckLink.setText("添加链接");
                ((ViewHolder1) holder).tvCheckLink.setTextColor(ContextCompat.getColor(context, R.color.project_detail_text_gray));
            }
            ((ViewHolder1) holder).llShowLink.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (projectDetailWebDialog == null) {
                        projectDetailWebDialog = ProjectDetailWebDialog.create();
                        projectDetailWebDialog.setOnActionListener(new ProjectDetailWebDialog.OnActionListener() {
                            @Override
                            public void onSure() {
                                ((ViewHolder1) holder).tvCheckLink.setText("查看外部链接");
                                ((ViewHolder1) holder).tvCheckLink.setTextColor(ContextCompat.getColor(context, R.color.mainColor));

                            }

                            @Override
                            public void onDelete() {
                                webUrl = "";
                                ((ViewHolder1) holder).tvCheckLink.setText("添加链接");
                                ((ViewHolder1) holder).tvCheckLink.setTextColor(ContextCompat.getColor(context, R.color.project_detail_text_gray));
                            }
                        });
                    }
                    projectDetailWebDialog.showDialog(context, projectId, webUrl);
                }
            });
            ((ViewHolder1) holder).rlUpload.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    projectDetailDesignDelegate.getSupportDelegate().start(ProjectDesignDelegate.newInstance(null,projectId));
                }
            });
            return;
        }
        // From here on the row is a design row, and position indexes designList directly, so it
        // must be below designList.size().
        ProjectDesignBean projectDesignBean = designList.get(position);
        Log.e("AAAA1408", "source:"+projectDesignBean.getSource() );
        Log.e("AAAA1408", "source:"+projectDesignBean.getCc_design());
        Log.e("AAAA1408", "source:"+projectDesignBean.getCc_design_url());
        String name = projectDesignBean.getName();
        String url = projectDesignBean.getDesignUrl();
        // A non-empty file_name is shown in tvCad in place of the last path segment of the url.
        String file_name = projectDesignBean.getFile_name();
        ((ViewHolder) holder).tvName.setText(name);

        if (projectDesignBean.getSource() == 2) {
            ((ViewHolder) holder).ivImage1.setVisibility(View.VISIBLE);
            // cc_design holds "imageUrl,qrCode"
            String imageUrl = projectDesignBean.getCc_design().split(",")[0];
            // split drops trailing empty strings, so a cc_design of "a.jpg," or one with no comma
            // gives a single element and this index throws ArrayIndexOutOfBoundsException; a null
            // cc_design throws NullPointerException on the line above.
            String qrCode = projectDesignBean.getCc_design().split(",")[1];
            // The thumbnail is loaded on each bind of a source-2 row, so a recycled holder shows
            // this row's image and not an earlier one.
            Glide.with(context)
                    .load(imageUrl)
                    .apply(GLIDE_OPTIONS2)
                    .into(((ViewHolder) holder).ivImage1);

            ((ViewHolder) holder).ivImage1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    projectDetailDesignDelegate.getSupportDelegate()
                            .start(ImageQrCodeDelegate.newInstance(imageUrl,qrCode));
                }
            });
        } else {
            ((ViewHolder) holder).ivImage1.setVisibility(View.GONE);
        }

        if (!TextUtils.isEmpty(url)) {
            // Extension matching ignores case. A url with any other ending changes neither tvCad
            // nor ivImage visibility, so both keep the state from this holder's previous bind.
            String lowerUrl = url.toLowerCase(Locale.ROOT);
            // Image urls show the preview, and they also show the external link text when
            // cc_design_url is set.
            if (lowerUrl.endsWith(".png") || lowerUrl.endsWith(".jpeg") || lowerUrl.endsWith(".jpg")) {
                ((ViewHolder) holder).tvCad.setVisibility(View.GONE);
                ((ViewHolder) holder).ivImage.setVisibility(View.VISIBLE);
                if (!TextUtils.isEmpty(projectDesignBean.getCc_design_url())) {
                    ((ViewHolder) holder).tvUrl.setText(projectDesignBean.getCc_design_url());
                    ((ViewHolder) holder).tvUrl.setVisibility(View.VISIBLE);
                } else {
                    ((ViewHolder) holder).tvUrl.setVisibility(View.GONE);
                }
                Glide.with(context)
                        .load(url)
                        .apply(GLIDE_OPTIONS2)
                        .into(((ViewHolder) holder).ivImage);
            } else if (lowerUrl.endsWith(".dwg") || lowerUrl.endsWith(".dxf")||lowerUrl.endsWith(".dwt")||lowerUrl.endsWith(".dwf")||lowerUrl.endsWith(".pdf")) {
                ((ViewHolder) holder).tvCad.setVisibility(View.VISIBLE);
                ((ViewHolder) holder).ivImage.setVisibility(View.GONE);
                ((ViewHolder) holder).tvUrl.setVisibility(View.GONE);
                // For "…/d/plan.dwg" with an empty file_name this shows "plan.dwg"; a url with no
                // "/" gives lastIndexOf -1, so the whole url is shown.
                String s = "";
                if (TextUtils.isEmpty(file_name)) {
                    s = url.substring(url.lastIndexOf("/") + 1, url.length());
                } else {
                    s = file_name;
                }
                ((ViewHolder) holder).tvCad.setText(s);
            }
        } else {
            // Without a design url, the link text shows when either cc_design_url or the
            // adapter-wide webUrl is set; with only webUrl set, tvUrl becomes visible but still
            // shows the cc_design_url text.
            if(TextUtils.isEmpty(projectDesignBean.getCc_design_url()) && TextUtils.isEmpty(webUrl)){
                ((ViewHolder) holder).tvUrl.setVisibility(View.GONE);
            }else{
                ((ViewHolder) holder).tvUrl.setText(projectDesignBean.getCc_design_url());
                ((ViewHolder) holder).tvUrl.setVisibility(View.VISIBLE);
            }
            ((ViewHolder) holder).ivImage.setVisibility(View.GONE);
            ((ViewHolder) holder).tvCad.setVisibility(View.GONE);
        }

        ((ViewHolder) holder).ivImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the pager over the whole designList, starting at the id of the item at the
                // bound position; each removal in this class calls notifyDataSetChanged, which
                // rebinds rows so the captured position stays current.
                projectDetailDesignDelegate.getSupportDelegate().start(ProjectDesignViewPagerDelegate.newInstance(designList, projectId, designList.get(position).getId(),userType));
            }
        });

        ((ViewHolder) holder).tvCad.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The handler does anything only when ClickUtil.isFastClick() returns true.
                if (ClickUtil.isFastClick()){
                    // This check is case sensitive, unlike the lowercase match used when binding,
                    // so a url ending in ".PDF" is listed in tvCad but opens
                    // ProjectProposalOtherDelegate.
                    if (url.endsWith(".pdf")){
                        projectDetailDesignDelegate.getSupportDelegate()
                                .start(ProjectProposalDelegate.newInstance("设计图", url));
                    }else{
                        String title = "";
                        String name1 = "";
                        // For example, "…/d/plan.dwg" gives name1 "plan.dwg" and title "plan". The
                        // url must be non-null. Without a "." after its last "/", title is name1.
                        name1 = url.substring(url.lastIndexOf("/") + 1, url.length());
                        title = url.lastIndexOf(".") > url.lastIndexOf("/")
                                ? url.substring(url.lastIndexOf("/") + 1, url.lastIndexOf(".")) : name1;
                        projectDetailDesignDelegate.getSupportDelegate()
                                .start(ProjectProposalOtherDelegate.newInstance(title, name1, url));
                    }
                }
            }
        });

        ((ViewHolder) holder).tvUrl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ClickUtil.isFastClick()){
                    // The pdf case opens the row's design url, not cc_design_url; url is
                    // null-checked here because rows bound without a design url can also show
                    // tvUrl.
                    if (url != null && url.endsWith(".pdf")){
                        projectDetailDesignDelegate.getSupportDelegate()
                                .start(ProjectProposalDelegate.newInstance("设计图", url));
                    }else{
                        // Shadows the outer url with cc_design_url, which must be non-null; an
                        // empty value gives an empty name1 and title, because both lastIndexOf
                        // calls return -1.
                        String url = projectDesignBean.getCc_design_url();
                        String title = "";
                        String name1 = "";
                        name1 = url.substring(url.lastIndexOf("/") + 1, url.length());
                        title = url.lastIndexOf(".") > url.lastIndexOf("/")
                                ? url.substring(url.lastIndexOf("/") + 1, url.lastIndexOf(".")) : name1;
                        projectDetailDesignDelegate.getSupportDelegate()
                                .start(ProjectProposalOtherDelegate.newInstance(title, name1, url));
                    }
                }
            }
        });

        // The delete icon is hidden when the IS_TOURIST preference is true, which is also the
        // default when it was never stored, or when the project stage id is 0 or 6.
        if (SPUtils.getInstance().getBoolean("IS_TOURIST", true) || projectBean.getStage_id() == 0 || projectBean.getStage_id() == 6) {
            ((ViewHolder) holder).ivDel.setVisibility(View.GONE);
        } else {
            // With a null or empty operator list, ivDel keeps whatever visibility the recycled
            // holder had after its last bind.
            if(projectBean.getProjectOperatorBean()!=null&&projectBean.getProjectOperatorBean().size()>0){
                if (userType.equals("USER_TYPE_MANAGER") || userType.equals("USER_TYPE_WORKER_DESIGN")) {
                    ((ViewHolder) holder).ivDel.setVisibility(View.VISIBLE);
                } else {
                    ((ViewHolder) holder).ivDel.setVisibility(View.GONE);
                }
            }
        }

        ((ViewHolder) holder).ivDel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int menuId;
                // The menu offered depends on where the design url points to
                if(!TextUtils.isEmpty(projectDesignBean.getDesignUrl())){
                    // The checks run in order, so a url containing both "celiang.oss" and
                    // "webcc-pro" gets project_design_3, and a url containing neither gets
                    // project_design_1.
                    if(projectDesignBean.getDesignUrl().contains("celiang.oss")){
                        menuId = R.menu.project_design_3;
                    }else if(projectDesignBean.getDesignUrl().contains("webcc-pro")){
                        menuId = R.menu.project_design_2;
                    }else{
                        menuId = R.menu.project_design_1;
                    }
                }else{
                    menuId = R.menu.project_design_1;
                }
                // A new PopupMenu anchored to the tapped icon is built on each tap.
                PopupMenu popupMenu = new PopupMenu(context, v);
                MenuInflater inflater = popupMenu.getMenuInflater();
                inflater.inflate(menuId, popupMenu.getMenu());
                popupMenu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                    @Override
                    public boolean onMenuItemClick(MenuItem item) {
                        // Actions are chosen by comparing each item's title with fixed strings
                        // (delete, local upload, online design, rename), so the menu resource
                        // titles must match them exactly; an item that matches none of them does
                        // nothing.
                        if ("删除".equals(item.getTitle())) {
                            // The DELETE request is sent only after the user confirms in this
                            // dialog, and cancel does nothing.
                            TextDialog textDialog = TextDialog.create();
                            textDialog.setOnActionListener(new TextDialog.OnActionListener() {
                                @Override
                                public void sure() {
                                    // The bean itself is removed, not the position captured at
                                    // bind time. The item is removed before listener.delete()
                                    // runs for an emptied list, and notifyDataSetChanged then
                                    // rebinds every row so the captured positions are fresh again.
                                    RestClient.builder().url("/api/account/project-designs/" + projectDesignBean.getId())
                                            .error(new SimpleError())
                                            .failure(new SimpleFailure())
                                            .filterSuccess(new IFilterSuccess() {
                                                @Override
                                                public void onSuccessResponse(ResponseEntity entity) {
                                                    if (entity.isSuccessful()) {
                                                        ToastUtils.showLong("删除成功");
                                                        designList.remove(projectDesignBean);
                                                        if (designList.size() <= 0) {
                                                            // listener must already be set, or this throws
                                                            // NullPointerException when the last design is
                                                            // removed.
                                                            listener.delete();
                                                        }
                                                        notifyDataSetChanged();
                                                    }
                                                }
                                            }).build().delete();
                                }

                                @Override
                                public void cancel() {

                                }
                            });
                            textDialog.showDialog(context, "删除设计", "确定要删除该设计图吗？", "取消", "确定");

                        } else if ("本地上传".equals(item.getTitle())) {
                            // A row with a design url, or with neither url, opens
                            // ProjectDesignDelegate for that design; a row with only a
                            // cc_design_url opens ProjectDesignUrlDelegate with false.
                            if (!TextUtils.isEmpty(designList.get(position).getDesignUrl())) {
                                projectDetailDesignDelegate.getSupportDelegate().start(ProjectDesignDelegate.newInstance(designList.get(position),projectId));
                            } else if (!TextUtils.isEmpty(designList.get(position).getCc_design_url())) {
                                projectDetailDesignDelegate.getSupportDelegate().start(ProjectDesignUrlDelegate.newInstance(designList.get(position),projectId,false));
                            } else {
                                projectDetailDesignDelegate.getSupportDelegate().start(ProjectDesignDelegate.newInstance(designList.get(position),projectId));
                            }
                        } else if ("在线设计".equals(item.getTitle())) {
                            // A row with a design url and source 2 launches the WeChat mini
                            // program. Any other row with a design url, or a source 1 row with an
                            // hmc_order_id, goes to editHmc. Every remaining row goes to
                            // createHmc.
                            if(!TextUtils.isEmpty(projectDesignBean.getDesignUrl())){
                                if(projectDesignBean.getSource() == 2){
                                    String url = projectDesignBean.getCc_design();
                                    // Uses the same "imageUrl,qrCode" layout as binding, so a
                                    // cc_design without a second field throws here too.
                                    String qrCode = url.split(",")[1];
                                    Log.e("qrCode", "qrCode:" + qrCode);
                                    // 通过appid得到IWXAPI这个对象
                                    IWXAPI wxApi = WXAPIFactory.createWXAPI(projectDetailDesignDelegate.getContext(), "YOUR_WECHAT_APP_ID");

                                    WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
                                    req.userName = "YOUR_MINI_PROGRAM_ID"; // 填小程序原始id
                                    // The path is the fixed page, then "?", then qrCode with its
                                    // fixed prefix removed, so only the query part remains when
                                    // qrCode starts with that prefix; replace removes every
                                    // occurrence, not just a leading one.
                                    req.path = "pages/newOrderDetail/newOrderDetail?"+qrCode.replace("https://designer.example/wscupboard/?","");//拉起小程序页面路径
                                    req.miniprogramType = 0;// 可选打开 开发版，体验版和正式版
                                    wxApi.sendReq(req);
                                }else{
                                    listener.editHmc(designList.get(position));
                                }
                            }else if (projectDesignBean.getSource() == 1 && !TextUtils.isEmpty(projectDesignBean.getHmc_order_id())){
                                listener.editHmc(designList.get(position));
                            } else {
                                listener.createHmc(designList.get(position));
                            }
                        }else if ("重命名".equals(item.getTitle())) {
                            ChangeDeginNameDialog changeNameDialog = new ChangeDeginNameDialog();
                            changeNameDialog.showDialog(context);
                            changeNameDialog.setOnChangeNameListener(new ChangeDeginNameDialog.OnChangeNameListener() {
                                @Override
                                public void changeName(String name) {
                                    // Sends a PATCH with the new name for the design at the bound
                                    // position. designList is not changed here, so the posted
                                    // PROJECTDETAIL_DESIGN event is the only signal of the new
                                    // name, and a failed result shows the server's message.
                                    RestClient.builder()
                                            .url("/api/account/third-hmc-modify-name/"+designList.get(position).getId())
                                            .params("name",name)
                                            .loader(context)
                                            .error(new SimpleError())
                                            .failure(new SimpleFailure())
                                            .filterSuccess(new IFilterSuccess() {
                                                @Override
                                                public void onSuccessResponse(ResponseEntity entity) {
                                                    if (entity.isSuccessful()) {
                                                        EventBus.getDefault().post(new MessageEvent("PROJECTDETAIL_DESIGN",null));
                                                    } else {
                                                        ToastUtils.showLong(entity.getMsg());
                                                    }
                                                }
                                            })
                                            .build()
                                            .patch();
                                }
                            });
                        }
                        // Returning false reports the click to PopupMenu as not consumed.
                        return false;
                    }
                });
                popupMenu.setOnDismissListener(new PopupMenu.OnDismissListener() {
                    @Override
                    public void onDismiss(PopupMenu popupMenu) {
                        popupMenu.dismiss();
                    }
                });
                popupMenu.show();
            }
        });
    }

    private void deleteHmc(ProjectDesignBean projectDesignBean,int position) {
        RestClient.builder().url("/api/account/third-hmc-delete/"+projectDesignBean.getId())
                .params("hmc_api_token",apiToken)
                .error(new SimpleError())
                .failure(new SimpleFailure())
                .filterSuccess(new IFilterSuccess() {
                    @Override
                    public void onSuccessResponse(ResponseEntity entity) {
                        if (entity.isSuccessful()) {
                            ToastUtils.showLong("删除成功");
                            designList.remove(position);
                            if (designList.size() <= 0) {
                                listener.delete();
                            }
                            notifyDataSetChanged();
                        }
                    }
                }).build().delete();
    }

    /**
     * Stores the value sent as the hmc_api_token parameter in deleteHmc's request; it is null
     * until this is called.
     */
    public void setToken(String apiToken) {
        this.apiToken = apiToken;
    }


    /**
     * Every position reports type 0, so onCreateViewHolder always builds a design row ViewHolder.
     */
    @Override
    public int getItemViewType(int position) {
        return 0;
    }

    /**
     * Host callbacks: delete runs after the last design is removed, and editHmc or createHmc run
     * from the online design menu item.
     */
    public interface OnActionListener {
        void delete();

        void editHmc(ProjectDesignBean designBean);
        void createHmc(ProjectDesignBean designBean);
    }

    public void setOnActionListener(OnActionListener lis) {
        this.listener = lis;
    }

    /**
     * One row per design with no extra row, so an empty list shows nothing.
     */
    @Override
    public int getItemCount() {
        return designList.size();
    }

    /**
     * Non-empty data replaces the contents of the current list in place, which is the
     * constructor's list when that was non-null. Null or empty data installs a fresh empty list
     * and drops that shared reference. In every case all rows are bound again.
     */
    public void setData(List<ProjectDesignBean> data) {
        if (data != null&&data.size()>0) {
            if(designList == null){
                designList = new ArrayList<>();
            }else{
                designList.clear();
            }
            designList.addAll(data);
        } else {
            designList = new ArrayList<>();
        }
        notifyDataSetChanged();
    }

    /**
     * Views of one design row: ivImage shows image designs, ivImage1 the source-2 thumbnail, tvCad
     * a drawing or pdf name, and tvUrl the cc_design_url text.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvName,tvCad,tvUrl;
        ImageView ivDel, ivImage,ivImage1;
        RelativeLayout rlPicItem;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            tvName = itemView.findViewById(R.id.tv_name);
            tvUrl = itemView.findViewById(R.id.tv_out_url);
            ivDel = itemView.findViewById(R.id.iv_del);
            ivImage = itemView.findViewById(R.id.iv_image);
            ivImage1 = itemView.findViewById(R.id.iv_image1);
            tvCad = itemView.findViewById(R.id.tv_cad);
            rlPicItem = itemView.findViewById(R.id.rl_pic_item);
        }
    }

    /**
     * Views of the link and upload row built for view type 1.
     */
    public class ViewHolder1 extends RecyclerView.ViewHolder {
        RelativeLayout rlEmpty,rlUpload,rlLink;
        ImageView ivEmpty;
        TextView tvTag2,tvCheckLink;
        LinearLayout llShowLink;

        public ViewHolder1(@NonNull View itemView) {
            super(itemView);
            ivEmpty = itemView.findViewById(R.id.iv_empty);
            rlUpload = itemView.findViewById(R.id.rl_upload);
            rlEmpty = itemView.findViewById(R.id.rl_empty);
            tvTag2 = itemView.findViewById(R.id.tv_tag_2);
            tvCheckLink = itemView.findViewById(R.id.tv_check_link);
            rlLink = itemView.findViewById(R.id.rl_link);
            llShowLink = itemView.findViewById(R.id.ll_show_link);
        }
    }

    /**
     * A null url and an empty url both store "", so webUrl is never null, while projectId is
     * stored as given. notifyDataSetChanged rebinds every row, so rows without a design url check
     * tvUrl visibility against the new webUrl.
     */
    public void setOtherUrl(String url,String projectId) {
        if(TextUtils.isEmpty(url)){
            webUrl = "";
        }else{
            webUrl = url;
        }
        this.projectId = projectId;
        notifyDataSetChanged();
    }
}
