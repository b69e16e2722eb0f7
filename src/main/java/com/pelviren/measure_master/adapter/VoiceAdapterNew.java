/*
 * Shows a cave's communication records as list rows, each either a voice clip or a text note, in
 * one of two modes chosen by isOffline. onBindViewHolder fills each row, sizes the voice bubble
 * from its duration and wires playback through the shared AudioPlayManager. It also wires delete
 * through deleteRecord, which asks for confirmation in a TextDialog. Offline rows are removed from
 * the locally stored project entity. Online rows are removed with a REST DELETE, after which an
 * EventBus message carries the new count. Online binding reads userType, latteDelegate, mCaveId
 * and projectId, so these must be set through the second constructor, setData, setCaveId or
 * setProjectId before rows are shown.
 */
package com.pelviren.measure_master.adapter;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.pelviren.measure_master.R;
import com.pelviren.measure_master.app.AccountManager;
import com.pelviren.measure_master.app.MeasureApp;
import com.pelviren.measure_master.database.greenDao.db.CaveLocalBeanDao;
import com.pelviren.measure_master.database.greenDao.db.ProjectLocalBeanDao;
import com.pelviren.measure_master.delegate.CaveNoticeDelegate;
import com.pelviren.measure_master.delegate.LatteDelegate;
import com.pelviren.measure_master.model.MessageEvent;
import com.pelviren.measure_master.model.SimpleRecordBean;
import com.pelviren.measure_master.model.VoiceCreatorBean;
import com.pelviren.measure_master.model.greendao.CaveLocalBean;
import com.pelviren.measure_master.model.greendao.ProjectLocalBean;
import com.pelviren.measure_master.net.RestClient;
import com.pelviren.measure_master.net.callback.IFilterSuccess;
import com.pelviren.measure_master.net.callback.ResponseEntity;
import com.pelviren.measure_master.net.callback.SimpleError;
import com.pelviren.measure_master.net.callback.SimpleFailure;
import com.pelviren.measure_master.ui.dialog.TextDialog;
import com.pelviren.measure_master.ui.measure.VoiceImageView;
import com.pelviren.measure_master.util.audio.AudioPlayManager;
import com.pelviren.measure_master.util.audio.IAudioPlayListener;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class VoiceAdapterNew extends RecyclerView.Adapter<VoiceAdapterNew.ViewHolder>{

    /**
     * Only the first constructor changes this, so an adapter built with the second constructor
     * always binds and deletes as online.
     */
    private boolean isOffline = false;
    Context mContext;
    List<SimpleRecordBean> arrayList;
    private CaveLocalBeanDao caveLocalBeanDao;
    private ProjectLocalBeanDao projectLocalBeanDao;
    /**
     * Read only by the offline delete path to find the owning project and cave; only the first
     * constructor sets it.
     */
    private CaveLocalBean caveLocalBean;
    /**
     * Goes into the delete URL and the notice page arguments, and only setCaveId assigns it.
     */
    private String mCaveId;
    /**
     * Compared with equals during online binding, so it must be non-null before any online row is
     * bound.
     */
    private String userType ;
    private int mStageId;
    private String projectId ;
    private LatteDelegate latteDelegate ;

    /**
     * Leaves userType, latteDelegate and projectId unset, so with isOffline false the online bind
     * would read a null userType.
     */
    public VoiceAdapterNew(Context mContext, List<SimpleRecordBean> arrayList,CaveLocalBean caveLocalBean, boolean isOffline) {
        this.mContext = mContext;
        this.arrayList = arrayList;
        this.isOffline = isOffline;
        this.caveLocalBean = caveLocalBean;
    }

    /**
     * Leaves isOffline false and caveLocalBean null, so rows bind in online mode.
     */
    public VoiceAdapterNew(Context mContext,List<SimpleRecordBean> arrayList,String mUserType,int stageId,LatteDelegate parentDelegate,String projectId){
        this.mContext = mContext ;
        this.arrayList = arrayList ;
        this.userType = mUserType ;
        this.mStageId = stageId ;
        this.projectId = projectId ;
        this.latteDelegate = parentDelegate ;
    }

    public void setCaveId(String mCaveId){    //设置关联巷道id
        this.mCaveId = mCaveId ;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_voice_new,parent,false);
        ViewHolder holder = new ViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, final int position) {
        // The DAOs are fetched on every bind; deleteRecord's offline path relies on
        // projectLocalBeanDao having been assigned here, which holds because delete is only
        // reachable from a bound row.
        caveLocalBeanDao = MeasureApp.getInstance().getDaoSession().getCaveLocalBeanDao();
        projectLocalBeanDao = MeasureApp.getInstance().getDaoSession().getProjectLocalBeanDao();
        final SimpleRecordBean bean = arrayList.get(position);
        String voiceTime = bean.getVoiceTime();
        // Parsed for every row even though a text note's voiceSrc holds the note text rather than
        // a media location.
        final Uri uri = Uri.parse(bean.getVoiceSrc());
        // A voiceTime of "0" marks a text note: voiceSrc is shown as text and the voice bubble is
        // hidden.
        if(voiceTime.equals("0")){
            holder.tvNote.setVisibility(View.VISIBLE);
            holder.tvNote.setText(bean.getVoiceSrc());
            holder.rlVoice.setVisibility(View.GONE);
        }else{
            holder.tvNote.setVisibility(View.GONE);
            holder.rlVoice.setVisibility(View.VISIBLE);
            // Two apostrophes are appended as a seconds mark, e.g. "12" shows as 12''.
            holder.tvDuring.setText(voiceTime+"''");
        }
        final VoiceCreatorBean creator = bean.getCreator();
        if(creator!=null){
            String phone = creator.getPhone();
            String name = creator.getName();
            String avatar = creator.getAvatar();
            // The phone number stands in when the creator has no name.
            if(TextUtils.isEmpty(name)){
                holder.tvName.setText(phone);
            }else{
                holder.tvName.setText(name);
            }
            // An empty avatar falls back to the bundled default image.
            if(!TextUtils.isEmpty(avatar)){
                Glide.with(mContext).load(avatar).into(holder.circleImageView);
            }else{
                Glide.with(mContext).load(R.drawable.default_avatar).into(holder.circleImageView);
            }

        }
        holder.tvDate.setText(bean.getCreated_at());
        String namelist = "" ;
        if(isOffline){    //显示的是离线数据
            holder.ivClose.setVisibility(View.VISIBLE);
            holder.isNotice.setVisibility(View.GONE);
            holder.ivNotice.setVisibility(View.GONE);
        }else {   //显示的是在线数据
            namelist = bean.getNotices();
            // Notices are treated as a comma-separated string, and the literal "[]" counts as no
            // one reminded.
            if(!TextUtils.isEmpty(namelist)&&!TextUtils.equals(namelist,"[]")){    //有提醒对象
                List<String> list = new ArrayList<>();
                String [] strings = namelist.split(",");
                for(String name :strings){
                    list.add(name);
                }
                // For "A,B,C" the label reads 已提醒A，B等3人; with two or fewer names the raw string is
                // shown unchanged.
                if(list.size() > 2){
                    holder.isNotice.setText("已提醒"+list.get(0)+"，"+list.get(1)+"等"+list.size()+"人");
                }else{
                    holder.isNotice.setText("已提醒"+namelist);
                }
            }else{
                // Reset so the notice page receives an empty string rather than "[]" or null.
                namelist = "" ;
                holder.isNotice.setText("通知");
            }
            // Participants get the delete icon only on rows they created, matched by phone;
            // INVISIBLE keeps the layout space.
            if(userType.equals("USER_TYPE_PARTICIPANT")){    //当前为参与方成员
                // Participants may delete only their own records. A record without a creator
                // cannot be deleted by a participant.
                if(creator != null && TextUtils.equals(creator.getPhone(), AccountManager.getCurrentUser().getPhone())){
                    holder.ivClose.setVisibility(View.VISIBLE);
                }else{
                    holder.ivClose.setVisibility(View.INVISIBLE);
                }
            }else{   //当前为非参与方成员
                holder.ivClose.setVisibility(View.VISIBLE);
            }
            // Only the record's creator, matched by id, can open the notice page from this row.
            if(creator != null) {
                if (TextUtils.equals(creator.getId(), AccountManager.getCurrentUser().getId())) {
                    holder.isNotice.setClickable(true);
                    holder.ivNotice.setBackground(ContextCompat.getDrawable(mContext,R.drawable.arrow_notice));
                    // Copied into a final local so the anonymous listener can capture it.
                    final String finalNamelist = namelist;
                    holder.isNotice.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {    //点击进入提示记录页面
                            // A record of type "note" is flagged as true for the notice page;
                            // anything else is false.
                            boolean b = TextUtils.equals(bean.getType(), "note");
                            // position is captured at bind time, so the index passed on is only
                            // current until the list changes.
                            latteDelegate.getSupportDelegate().start(CaveNoticeDelegate.newInstance(b, mCaveId, bean.getId(), finalNamelist,position,projectId));
                        }
                    });
                } else {
                    holder.isNotice.setClickable(false);
                    holder.ivNotice.setBackground(ContextCompat.getDrawable(mContext,R.drawable.arrow_notice_black));
                }
            }
        }


        // Any clip already playing is stopped first, so only one clip plays at a time; the
        // callbacks start and stop this row's icon animation.
        holder.rlVoice.setOnClickListener((View.OnClickListener) v -> {
                AudioPlayManager.getInstance().stopPlay();
                AudioPlayManager.getInstance().startPlay(mContext, uri, new IAudioPlayListener() {
                    @Override
                    public void onStart(Uri playUri) {
                        holder.ivVoice.startPlay();
                    }

                    @Override
                    public void onStop(Uri playUri) {
                        holder.ivVoice.stopPlay();
                    }

                    @Override
                    public void onComplete(Uri playUri) {
                        holder.ivVoice.stopPlay();
                    }
                });
        });
        // Bubble width grows with duration: the time is capped at 60 s, the ratio time/60 is
        // rounded to two decimals and width = ratio*120+80 dp, so 30 s gives 140 dp and 90 s is
        // capped to 200 dp.
        if (!TextUtils.isEmpty(voiceTime)) {
            int time = Integer.parseInt(voiceTime);
            ViewGroup.LayoutParams layoutParams = holder.rlVoice.getLayoutParams();
            if (time > 60) {
                time = 60;
            }
            // Reduces to time/60, e.g. 45 gives 0.75.
            double radio = time * 100d / 60 / 100d;
            // Rounds to two decimals, e.g. 20 s gives 0.333, which becomes 0.33 and a width of
            // 119.6 dp.
            radio = Math.round(radio * 100) / 100d;
            float width = (float) (radio * 120 + 80);
            layoutParams.width = SizeUtils.dp2px(width);
            holder.rlVoice.setLayoutParams(layoutParams);
        }

        // Playback stops before the delete dialog so a clip is not left playing while its row is
        // removed.
        holder.ivClose.setOnClickListener((View.OnClickListener) v -> {
                AudioPlayManager.getInstance().stopPlay();
                deleteRecord(position);
        });
    }

    /**
     * Kept as a field so the cancel callback can dismiss the same dialog instance.
     */
    private TextDialog deleteDialog;  //删除录音提示框

    /**
     * position is the bind-time index of the row whose close icon was tapped.
     */
    private void deleteRecord(final int position){
        deleteDialog = TextDialog.create();
        deleteDialog.setOnActionListener(new TextDialog.OnActionListener() {
            @Override
            public void sure() {
                if(isOffline) {    //当前页面是离线情况下
                    // Finds the cave with the same id inside the stored project and removes the
                    // voice at the same index, so the adapter list order must match that cave's
                    // stored voices.
                    ProjectLocalBean projectLocalBean = projectLocalBeanDao.load(caveLocalBean.getProject_id());
                    List<CaveLocalBean> cave = projectLocalBean.getCaves();
                    for (int i = 0; i < cave.size(); i++) {
                        if (cave.get(i).getId().equals(caveLocalBean.getId())) {
                            projectLocalBean.getCaves().get(i).getVoices().remove(position);  //删除沟通信息数据
                        }
                    }
                    // The whole project entity is written back, since the voices live inside its
                    // cave list.
                    projectLocalBeanDao.update(projectLocalBean);
                    arrayList.remove(position);
                    // A full refresh re-binds every row, so listeners capture the shifted
                    // positions after the removal.
                    notifyDataSetChanged();
                }else{    //当前页面为在线情况下
                    // The record object is captured before the async request, so the success
                    // handler locates it by identity rather than by a position that may have
                    // shifted.
                    final SimpleRecordBean record = arrayList.get(position);
                    RestClient.builder()
                            .url("api/account/caves/"+mCaveId+"/cave-voices/"+record.getId())
                            .error(new SimpleError())
                            .failure(new SimpleFailure())
                            .filterSuccess(new IFilterSuccess() {
                                @Override
                                public void onSuccessResponse(ResponseEntity entity) {
                                    if(entity.isSuccessful()){  //删除录音成功，除去ui
                                        int index = arrayList.indexOf(record);
                                        // indexOf returns -1 if the record is already gone, and
                                        // then nothing is removed.
                                        if (index >= 0) {
                                            arrayList.remove(index);
                                            notifyItemRangeChanged(index,getItemCount());
                                        }
                                        notifyDataSetChanged();
                                        // Subscribers receive the remaining record count under the
                                        // CAVE_CONNECT_CHANGE key.
                                        EventBus.getDefault().post(new MessageEvent("CAVE_CONNECT_CHANGE",arrayList.size()));   //通知沟通信息数量变化
                                    }else{
                                        // The row stays in place when the server reports the
                                        // delete as unsuccessful.
                                        ToastUtils.showLong("删除录音失败");
                                    }
                                }
                            })
                            .build()
                            .delete();
                }
            }

            @Override
            public void cancel() {
                // Cancel only dismisses the dialog, and nothing is deleted.
                deleteDialog.dismiss();
            }
        });
        deleteDialog.showDialog(mContext,"删除沟通信息","确定要删除这条沟通信息吗？","取消","确定");
    }

    @Override
    public int getItemCount() {
        return arrayList.size();
    }


    /**
     * Looks up each row's views once, so binding does not repeat findViewById.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvDuring;  //时长
        ImageView ivClose; //删除
        RelativeLayout rlVoice;
        VoiceImageView ivVoice;  //播放按钮
        TextView tvName; //姓名
        TextView tvDate;  //时间
        TextView isNotice;   //提醒信息
        ImageView ivNotice ;  //提醒箭头
        TextView tvNote ;  //文本信息
        CircleImageView circleImageView ;   //头像

        public ViewHolder(View itemView) {
            super(itemView);
            tvDuring = itemView.findViewById(R.id.tv_voice);
            ivClose = itemView.findViewById(R.id.iv_close);
            rlVoice = itemView.findViewById(R.id.rl_voice);
            ivVoice = itemView.findViewById(R.id.iv_voice);
            tvName = itemView.findViewById(R.id.tv_name);
            tvDate = itemView.findViewById(R.id.tv_date);
            isNotice = itemView.findViewById(R.id.tv_notice_voice);
            ivNotice = itemView.findViewById(R.id.iv_notice);
            tvNote = itemView.findViewById(R.id.tv_note);   //文本信息
            circleImageView = itemView.findViewById(R.id.iv_avatar);
        }
    }

    /**
     * Changes only the fields and does not refresh rows, so the caller must notify the adapter for
     * new permissions to show.
     */
    public  void setData(int mStageId,String userType){
        this.mStageId = mStageId ;
        this.userType = userType;
    }

    /**
     * projectId is passed on to the notice page when a creator taps the notice label.
     */
    public void setProjectId(String projectId) {
        this.projectId = projectId;
    }
}
