/*
 * Lists the install photo groups of a project, one row per InstallDetailBean, and previews the
 * first media item of each. A row is hidden when its bean is null or has no media. Otherwise the
 * preview is sized to half the screen width with a height taken from the media's stated aspect
 * ratio. The row also shows the group name, comma-separated question tags in a nested flow list,
 * and the updated time. Image taps and delete taps are passed to the OnActionListener with the
 * bound position, so setOnActionListener must be called before the list can be tapped. The delete
 * icon depends on the stage, the logged-in user, the user type and the stored tourist flag.
 */
package com.pelviren.measure_master.adapter;

import android.content.Context;
import android.graphics.Rect;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.pelviren.measure_master.R;
import com.pelviren.measure_master.app.AccountManager;
import com.pelviren.measure_master.app.UserProfile;
import com.pelviren.measure_master.delegate.LatteDelegate;
import com.pelviren.measure_master.delegate.projectDetail.install.bean.InstallBean;
import com.pelviren.measure_master.delegate.projectDetail.install.bean.InstallDetailBean;
import com.pelviren.measure_master.model.ProjectBean;
import com.pelviren.measure_master.util.FlowLayoutManager;

import java.util.ArrayList;
import java.util.List;

public class ProjectInstallAdapter extends RecyclerView.Adapter<ProjectInstallAdapter.ViewHolder> {
    public Handler handler;


    private Context context;
    private String userType;
    private List<InstallDetailBean> installList = new ArrayList<>();

    private static final RequestOptions GLIDE_OPTIONS2 = new RequestOptions()
            .diskCacheStrategy(DiskCacheStrategy.ALL)
            .placeholder(R.drawable.project_defalut)
            .dontAnimate();
    private UserProfile user;
    private ProjectBean projectBean;
    /**
     * A value of 0 hides the delete icon only while no user is logged in, because the permission
     * check below overrides it. A value of -1 grants delete permission by itself.
     */
    private int stageId;
    private boolean isOffline = false;
    private LatteDelegate latteDelegate;
    private OnActionListener listener;

    public ProjectInstallAdapter(Context context, LatteDelegate latteDelegate, ProjectBean projectBean, List<InstallDetailBean> installList, String userType, int stageId, boolean isOffline) {
        this.latteDelegate = latteDelegate;
        this.context = context;
        this.installList = installList;
        this.userType = userType;
        this.stageId = stageId;
        this.isOffline = isOffline;
        this.projectBean = projectBean;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_project_install, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        // Rows with a null bean or no media are hidden and return before any other view is touched.
        final InstallDetailBean bean = installList.get(holder.getAdapterPosition());
        // Read again on every bind, so a login or logout takes effect as rows rebind.
        user = AccountManager.getCurrentUser();
        if (bean == null) {
            holder.itemView.setVisibility(View.GONE);
            return;
        }
        List<InstallBean> installBeans = bean.getMedia();
        if (installBeans == null || installBeans.size() < 1) {
            holder.itemView.setVisibility(View.GONE);
            return;
        }
        holder.itemView.setVisibility(View.VISIBLE);
        // The screen width is halved with integer division before it becomes a double, so 1081
        // pixels gives 540.
        double width = ScreenUtils.getScreenWidth() / 2;
        double height = ScreenUtils.getScreenWidth() / 2;
        double cellWidth = 0;
        double cellHeight = 0;
        cellWidth = width;
        cellHeight = height;
        InstallBean imageBase = installBeans.get(0);
        // The first media item's width and height are strings. If parsing fails, the half-screen
        // defaults stay in place for both, so the cell is square.
        if (imageBase != null && !TextUtils.isEmpty(imageBase.getWidth()) && !TextUtils.isEmpty(imageBase.getHeight())) {
            try {
                double parsedWidth = Double.parseDouble(imageBase.getWidth());
                double parsedHeight = Double.parseDouble(imageBase.getHeight());
                cellWidth = parsedWidth;
                cellHeight = parsedHeight;
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
            height = (int) (width * cellHeight / cellWidth);
        } else {
            height = 500;
        }


        // The height is changed on the existing params and then set back, which makes the view lay
        // out again at the new height.
        ViewGroup.LayoutParams lp = holder.ivImage.getLayoutParams();
        lp.height = (int) height;
        holder.ivImage.setLayoutParams(lp);

        // The first media entry must be non-null and have a type. A type of "image" loads the link
        // itself, and any other type loads the cover image.
        if (imageBase.getType().equals("image")) {
            Glide.with(context).load(imageBase.getLink()).apply(GLIDE_OPTIONS2).into(holder.ivImage);
        } else {
            Glide.with(context).load(imageBase.getCover()).apply(GLIDE_OPTIONS2).into(holder.ivImage);
        }


        // The position is the one captured at bind time. If rows move without a rebind, the
        // listener receives the old index.
        holder.ivImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (installList == null) {
                    ToastUtils.showShort(R.string.data_error);
                    return;
                }

                listener.detail(position);
            }
        });

        // This is only the starting state. Whenever a user is present, the permission block below
        // decides the final visibility.
        if (stageId == 0) {
            holder.ivDel.setVisibility(View.GONE);
        } else {
            holder.ivDel.setVisibility(View.VISIBLE);
        }
        //当前用户为null
        if (user == null) {
            holder.ivDel.setVisibility(View.GONE);
        } else {

            boolean isPermission = false;
            //如果是工程师或管理员有删整个图组的权限
            if (stageId == -1 || "USER_TYPE_WORKER_INSTALL".equals(userType) || "USER_TYPE_MANAGER".equals(userType)) {
                isPermission = true;
            }

            //如果是游客模式没有权限删除
            if (SPUtils.getInstance().getBoolean("IS_TOURIST", true)) {
                isPermission = false;
            }

            //如果有删图组的权限
            if (isPermission) {
                holder.ivDel.setVisibility(View.VISIBLE);
            } else {
                holder.ivDel.setVisibility(View.GONE);

            }
        }
        // Attached even when the icon is hidden. A hidden view receives no taps, so no call
        // reaches the listener.
        holder.ivDel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.click(position);
            }
        });


        if (!TextUtils.isEmpty(bean.getName())) {
            holder.tvName.setVisibility(View.VISIBLE);
            holder.tvName.setText(bean.getName());
        } else {
            // INVISIBLE keeps the name's space, so rows with and without a name stay aligned.
            holder.tvName.setVisibility(View.INVISIBLE);
        }

        final String questions = bean.getQuestions();
        if (!TextUtils.isEmpty(questions)) {
            final List<String> questionList = new ArrayList<>();
            // split drops trailing empty pieces but keeps inner ones. "a,,b" gives three tags, one
            // of them empty, while "," gives none, which hides the tag list.
            for (String q : questions.split(",")) {
                questionList.add(q);
            }
            if (questionList.size() > 0) {
                FlowLayoutManager mFlowLayoutManager = new FlowLayoutManager();
                // 复用的 ViewHolder 只添加一次间距
                if (holder.recyclerView.getItemDecorationCount() == 0) {
                    holder.recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
                        @Override
                        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                            super.getItemOffsets(outRect, view, parent, state);
                            outRect.top = SizeUtils.dp2px(2);
                            outRect.bottom = SizeUtils.dp2px(2);
                        }
                    });
                }
                // A new layout manager and a new tag adapter are attached on every bind, so a
                // reused row never shows another row's tags.
                holder.recyclerView.setLayoutManager(mFlowLayoutManager);
                final InstallQuestionListTwoAdapter adapter = new InstallQuestionListTwoAdapter(context, questionList);
                holder.recyclerView.setAdapter(adapter);
                holder.recyclerView.setVisibility(View.VISIBLE);
            } else {
                holder.recyclerView.setVisibility(View.GONE);
            }

        } else {
            holder.recyclerView.setVisibility(View.GONE);
        }
        holder.tvTime.setText(bean.getUpdated_at());

    }

    public void setOnActionListener(OnActionListener listener) {
        this.listener = listener;
    }


    @Override
    public int getItemCount() {
        return installList.size();
    }


    public class ViewHolder extends RecyclerView.ViewHolder {

        TextView tvName;
        ImageView ivDel;
        ImageView ivImage;
        RecyclerView recyclerView;
        TextView tvTime;


        public ViewHolder(View itemView) {
            super(itemView);
            tvName = (TextView) itemView.findViewById(R.id.tv_name);
            ivDel = (ImageView) itemView.findViewById(R.id.iv_del);
            ivImage = (ImageView) itemView.findViewById(R.id.iv_image);
            recyclerView = (RecyclerView) itemView.findViewById(R.id.recycleView);
            tvTime = (TextView) itemView.findViewById(R.id.tv_time);
        }
    }

    /**
     * detail is called for an image tap and click for a delete tap. Both receive the position
     * captured when the row was bound.
     */
    public interface OnActionListener {
        void detail(int position);

        void click(int position);
    }

}
