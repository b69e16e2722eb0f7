/*
 * RecyclerView adapter for install media. Image items show their link, video items show their
 * cover with a play icon, and items with no URL get a PDF or Excel icon chosen by a substring of
 * the type, or a cleared image. Delete taps and row taps are passed, with the bound position, to
 * an OnActionListener that must be set before the user taps. setNewData copies the given items
 * into a new ArrayList, while the constructor keeps the caller's list itself.
 */
package com.pelviren.measure_master.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.pelviren.measure_master.R;
import com.pelviren.measure_master.delegate.projectDetail.install.bean.InstallBean;

import java.util.ArrayList;
import java.util.List;

public class InstallImgAndVideoAdapter extends RecyclerView.Adapter< InstallImgAndVideoAdapter.ViewHolder> {
    private  Context context;
    private List<InstallBean> mList=new ArrayList<>();
    /**
     * Defaults to true, so delete icons show unless setShowDelete(false) is called before binding.
     */
    private boolean isShowDelete =true;
    private OnActionListener listener;
    private static final RequestOptions GLIDE_OPTIONS = new RequestOptions()
            .diskCacheStrategy(DiskCacheStrategy.ALL)
            .placeholder(R.color.white)
            .override(140).dontAnimate();


    public InstallImgAndVideoAdapter(Context context, List<InstallBean> mList) {
        this.context = context;
        this.mList=mList;
    }

    @NonNull
    @Override
    public  InstallImgAndVideoAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view= LayoutInflater.from(context).inflate(R.layout.item_cave_media_video,parent,false);
        return  new  InstallImgAndVideoAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull InstallImgAndVideoAdapter.ViewHolder holder, int position) {
        InstallBean installBean = mList.get(position);
        if(installBean==null){
            return;
        }
        String url="";
        Log.e("installBean.getType()",installBean.getType());
        // Types are matched exactly as "image" or "video". Any other type leaves url empty and
        // drops through to the file-icon branch.
        if("image".equals(installBean.getType())){
            url=installBean.getLink();
            holder.ivPlay.setVisibility(View.GONE);
        }else if("video".equals(installBean.getType())){
            url=installBean.getCover();
            holder.ivPlay.setVisibility(View.VISIBLE);
        }
        holder.ivDelete.setVisibility(isShowDelete ? View.VISIBLE : View.GONE);
        Log.e("installBean.getType()","url:"+url);
        if(!TextUtils.isEmpty(url)){
            Glide.with(context).load(url).apply(GLIDE_OPTIONS).into(holder.iv);
        }else {
            // The play icon is hidden here, so a video with an empty cover looks like a plain
            // file.
            holder.ivPlay.setVisibility(View.GONE);
            Log.e("installBean.getType()","走else了");
            Log.e("installBean.getType()","比较结果："+ installBean.getType().contains("pdf"));
            // Matching is by substring, so "application/pdf" gets the PDF icon and "xlsx" gets the
            // Excel icon through "xls".
            if(installBean.getType().contains("pdf")||installBean.getType().contains("PDF")){
                Log.e("installBean.getType()","走elsePDF了");
                Glide.with(context).load(R.mipmap.pdf_icon).apply(GLIDE_OPTIONS).into(holder.iv);
            }else if(installBean.getType().contains("excel")||installBean.getType().contains("EXCEL")
                    ||installBean.getType().contains("xls")){
                Glide.with(context).load(R.mipmap.excel_icon).apply(GLIDE_OPTIONS).into(holder.iv);
            }else {
                // Clearing stops a recycled view from still showing the image of the row it held
                // before.
                Glide.with(context).clear(holder.iv);
            }

        }

        // The position is captured at bind time, and listener is called without a null check.
        holder.ivDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.delete(position);
            }
        });
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.itemClick(position);
            }
        });

    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows.
        return mList==null?0:mList.size();
    }

    /**
     * A null or empty input leaves the adapter with an empty list, and every row is redrawn either
     * way.
     */
    public void setNewData(List<InstallBean> list){
        this.mList=new ArrayList<>();
        if(list!=null&&list.size()>0){
            this.mList.addAll(list);
        }
        notifyDataSetChanged();
    }
    public  class ViewHolder extends RecyclerView.ViewHolder{
        ImageView iv;
        ImageView ivDelete;
        ImageView ivPlay;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            iv=itemView.findViewById(R.id.iv_show_video);
            ivDelete=itemView.findViewById(R.id.iv_delete_video);
            ivPlay=itemView.findViewById(R.id.iv_play);
        }
    }
    /**
     * Takes effect on the next bind, so rows already on screen keep their current delete icon
     * until they are rebound.
     */
    public void setShowDelete(boolean showDelete) {
        isShowDelete = showDelete;
    }
    public interface OnActionListener{
        void delete(int position);
        void itemClick(int position);
    }
    public void setOnActionListener(OnActionListener listener){
        this.listener=listener;
    }
}
