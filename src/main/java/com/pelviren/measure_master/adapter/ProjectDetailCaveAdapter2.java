/*
 * Binds each cave of caveList to a picture cell whose height follows the picture's proportions,
 * then hooks a tap to open the full caves list and the more icon to a lazily created picture
 * dialog. delete() is that dialog's callback: it asks the server to remove the cave at the given
 * row and, on success, drops it from both lists and the local greenDAO table, redraws and posts
 * PROJECTDETAIL_UPDATE. caveList and caves are the caller's lists and are changed in place.
 */
package com.pelviren.measure_master.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.pelviren.measure_master.R;
import com.pelviren.measure_master.app.MeasureApp;
import com.pelviren.measure_master.delegate.LatteDelegate;
import com.pelviren.measure_master.delegate.simple.ProjectSimpleDelegate2;
import com.pelviren.measure_master.model.CaveBean2;
import com.pelviren.measure_master.model.MessageEvent;
import com.pelviren.measure_master.model.ProjectBean;
import com.pelviren.measure_master.net.RestClient;
import com.pelviren.measure_master.net.callback.IFilterSuccess;
import com.pelviren.measure_master.net.callback.ResponseEntity;
import com.pelviren.measure_master.net.callback.SimpleError;
import com.pelviren.measure_master.net.callback.SimpleFailure;
import com.pelviren.measure_master.ui.dialog.ProjectDetailPicDialog;

import org.greenrobot.eventbus.EventBus;

import java.util.List;

/**
 * The caves of a simple-edition project as a picture grid (item_project_detail_pic_water): picture,
 * name and area. A tap on the picture opens the project's caves at that one; the more icon deletes
 * the cave on the server, and then its local copy, after the picture dialog confirms. Image and
 * ImageType tag the cave files of an upload.
 */
public class ProjectDetailCaveAdapter2 extends RecyclerView.Adapter<ProjectDetailCaveAdapter2.ViewHolder>
        implements ProjectDetailPicDialog.OnActionListener {
    /**
     * No fixed size is asked for, so Glide fits the picture into the height set per row; results
     * are cached on disk and shown without a fade.
     */
    private static final RequestOptions GLIDE_OPTIONS2 = new RequestOptions()
            .diskCacheStrategy(DiskCacheStrategy.ALL)
            .dontAnimate();
    private final Context context;
    private final LatteDelegate latteDelegate;
    private final List<CaveBean2> caveList;
    private final ProjectBean projectBean;
    private final List<CaveBean2> caves;
    private ProjectDetailPicDialog picPop;

    /**
     * caveList holds the rows shown; caves is the project's full cave list, opened at the tapped
     * cave.
     */
    public ProjectDetailCaveAdapter2(Context context, LatteDelegate latteDelegate, List<CaveBean2> caveList,
                                     ProjectBean projectBean, List<CaveBean2> caves) {
        this.context = context;
        this.latteDelegate = latteDelegate;
        this.caveList = caveList;
        this.projectBean = projectBean;
        this.caves = caves;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_project_detail_pic_water, parent, false));
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        final CaveBean2 cave = caveList.get(position);
        String thumbnail = cave.getThumbnail();
        // 500 pixels is the height when the picture size is missing or unreadable.
        int height = 500;
        // E.g. on a 1080 pixel wide screen a 1200 by 900 picture gets 540 × 900 / 1200 = 405. The
        // halving is integer division, so an odd width loses half a pixel first.
        try {
            // Half the screen wide, so the height keeps the picture's aspect ratio.
            height = (int) (ScreenUtils.getScreenWidth() / 2 * Double.parseDouble(cave.getPicHeight())
                    / Double.parseDouble(cave.getPicWidth()));
        } catch (NumberFormatException | NullPointerException e) {
            height = 500;
        }
        ViewGroup.LayoutParams layoutParams = holder.ivImage.getLayoutParams();
        // A zero or negative result, e.g. from a zero height, also falls back to 500.
        layoutParams.height = height > 0 ? height : 500;
        holder.ivImage.setLayoutParams(layoutParams);
        holder.tvName.setText(cave.getName());
        String area = cave.getCave_total_area();
        // The area shows only when it is present and above zero, so "0" hides it; its text is set
        // either way.
        holder.tvCaveArea.setVisibility(TextUtils.isEmpty(area) || Double.parseDouble(area) <= 0 ? View.GONE : View.VISIBLE);
        holder.tvCaveArea.setText(area + "㎡");
        // A cave with no thumbnail shows the default project picture.
        if (!TextUtils.isEmpty(thumbnail)) {
            Glide.with(context).load(thumbnail).apply(GLIDE_OPTIONS2).into(holder.ivImage);
        } else {
            Glide.with(context).load(R.drawable.project_defalut).apply(GLIDE_OPTIONS2).into(holder.ivImage);
        }
        holder.ivImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The index is the first cave in caves with the tapped cave's id, or 0 when none
                // matches.
                int index = 0;
                for (int i = 0; i < caves.size(); i++) {
                    if (caves.get(i).getId().equals(cave.getId())) {
                        index = i;
                        break;
                    }
                }
                // With no caves the loop above finds nothing and the cave page is not opened.
                if (caves.isEmpty()) {
                    ToastUtils.showShort("没有洞口信息");
                    return;
                }
                latteDelegate.getSupportDelegate().start(ProjectSimpleDelegate2.newInstance(caves, index,
                        projectBean.getId(), projectBean.getName()));
            }
        });
        holder.ivDel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (picPop == null) {
                    picPop = ProjectDetailPicDialog.Companion.create(context);
                }
                // The position is taken when the icon is tapped, so it matches the row's place at
                // that moment.
                picPop.setOnActionListener(ProjectDetailCaveAdapter2.this, holder.getAdapterPosition(), null, cave.getId());
                picPop.showDialog();
            }
        });
    }

    @Override
    public void delete(final int position, BaseQuickAdapter adapter, String id) {
        // The cave is looked up by the position the dialog passes back, so the list must not
        // change between the tap and the confirmation.
        final CaveBean2 cave = caveList.get(position);
        RestClient.builder()
                .url("/api/account/caves/" + cave.getId())
                .loader(context)
                .error(new SimpleError())
                .failure(new SimpleFailure())
                .filterSuccess(new IFilterSuccess() {
                    @Override
                    public void onSuccessResponse(ResponseEntity entity) {
                        // The server's message is shown whether or not the delete succeeded.
                        ToastUtils.showLong(entity.getMsg());
                        if (entity.isSuccessful()) {
                            // Removal goes by object from both lists, then from the local
                            // database, so the cave is gone from this grid, from the list the cave
                            // page opens and from the stored copy.
                            caveList.remove(cave);
                            caves.remove(cave);
                            MeasureApp.getInstance().getDaoSession().getCaveBean2Dao().delete(cave);
                            notifyDataSetChanged();
                            // Posted after the lists change, so listeners see the cave already
                            // removed.
                            EventBus.getDefault().post(new MessageEvent("PROJECTDETAIL_UPDATE", null));
                        }
                    }
                })
                .build()
                .delete();
    }

    @Override
    public int getItemCount() {
        return caveList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvName;
        TextView tvCaveArea;
        ImageView ivImage;
        ImageView ivDel;

        /**
         * Views are looked up once per holder; every bind reuses them.
         */
        public ViewHolder(View itemView) {
            super(itemView);
            tvName = itemView.findViewById(R.id.tv_name);
            tvCaveArea = itemView.findViewById(R.id.tv_cave_area);
            ivImage = itemView.findViewById(R.id.iv_image);
            ivDel = itemView.findViewById(R.id.iv_del);
        }
    }

    /**
     * The field of a cave's detail entry an uploaded file belongs to.
     */
    public enum ImageType {
        Cave_detail_thumbnail,
        Cave_detail_url
    }

    /**
     * Upload tag: the field type, pos in the outer list and spos in the inner list (the index of
     * the cave_detail entry).
     */
    public static class Image {
        public ImageType type;
        public int pos;
        public int spos;

        public Image(ImageType type, int pos, int spos) {
            this.type = type;
            this.pos = pos;
            this.spos = spos;
        }
    }
}
