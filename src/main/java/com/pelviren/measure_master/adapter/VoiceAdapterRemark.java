/*
 * Shows a list of voice or text communication records, each with its own nested list of replies,
 * and lets the user play a recording, start a reply, or delete a record or reply. The outer
 * adapter binds each SimpleRecordBean row and builds a ReplyAdapter over that record's reply list.
 * Both adapters share the outer listener, userType, mCaveId, isOffline and DAO fields. Every
 * delete first asks for confirmation in a TextDialog. Offline, it edits the cached
 * ProjectLocalBean through greenDAO; online, it sends a DELETE request and posts an EventBus
 * MessageEvent. The first constructor selects offline mode and the second online mode; online
 * deletes also need setCaveId to have been called so the request URL has a cave id.
 */
package com.pelviren.measure_master.adapter;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelviren.measure_master.R;
import com.pelviren.measure_master.app.AccountManager;
import com.pelviren.measure_master.app.MeasureApp;
import com.pelviren.measure_master.database.greenDao.db.CaveLocalBeanDao;
import com.pelviren.measure_master.database.greenDao.db.ProjectLocalBeanDao;
import com.pelviren.measure_master.delegate.LatteDelegate;
import com.pelviren.measure_master.model.MessageEvent;
import com.pelviren.measure_master.model.SimpleRecordBean;
import com.pelviren.measure_master.model.VoiceBean;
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

public class VoiceAdapterRemark extends RecyclerView.Adapter<VoiceAdapterRemark.ViewHolder> {

    /**
     * Used to inflate rows, load avatars with Glide, start audio playback and show the delete
     * dialog, including from the nested ReplyAdapter.
     */
    Context mContext;
    /**
     * The caller's list is kept by reference, so the removals in deleteRecord(int) also change the
     * caller's list.
     */
    List<SimpleRecordBean> arrayList ;

    /**
     * Set through setOnSureListener; while it is null, reply taps in both adapters do nothing.
     */
    OnReplyListener listener;

    /**
     * Compared with "USER_TYPE_PARTICIPANT" to decide whether the delete icon shows; set by the
     * online constructor or by setData.
     */
    private String userType;

    private int mStageId;
    /**
     * Used as the cave segment of both DELETE URLs, so it must be set before an online delete.
     */
    private String mCaveId;
    private LatteDelegate latteDelegate;

    private String projectId;
    /**
     * Chooses between the local greenDAO delete and the server delete; only the first constructor
     * sets it to true.
     */
    private boolean isOffline = false;
    /**
     * Its project id and id locate this cave inside the cached project during offline deletes;
     * only the offline constructor sets it.
     */
    private CaveLocalBean caveLocalBean;

    private CaveLocalBeanDao caveLocalBeanDao;
    private ProjectLocalBeanDao projectLocalBeanDao;

    /**
     * Holds the most recent confirmation dialog so that its cancel callback can dismiss it; each
     * delete tap replaces it.
     */
    private TextDialog deleteDialog;

    /**
     * Offline constructor: userType, stage id and delegate are left unset.
     */
    public VoiceAdapterRemark(Context context, List<SimpleRecordBean> noticeList, CaveLocalBean caveLocalBean, boolean isOffline) {
        this.mContext = context;
        this.arrayList = noticeList;
        this.isOffline = isOffline;
        this.caveLocalBean = caveLocalBean;
    }

    /**
     * Online constructor: isOffline stays false and caveLocalBean stays null, so every delete goes
     * to the server.
     */
    public VoiceAdapterRemark(Context context, List<SimpleRecordBean> noticeList, String userType, int stageId, LatteDelegate latteDelegate) {
        this.mContext = context;
        this.arrayList = noticeList;
        this.userType = userType;
        this.mStageId = stageId;
        this.latteDelegate = latteDelegate;
    }



    public void setCaveId(String caveId) {
        this.mCaveId = caveId;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView attaches the row itself.
        final View view = LayoutInflater.from(mContext).inflate(R.layout.item_voice_remark, parent,false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {

        // The DAOs are fetched on every bind; an offline delete relies on them, and it can only
        // start from a row that has already been bound.
        caveLocalBeanDao = MeasureApp.getInstance().getDaoSession().getCaveLocalBeanDao();
        projectLocalBeanDao = MeasureApp.getInstance().getDaoSession().getProjectLocalBeanDao();

        // A new layout manager and ReplyAdapter are created on each bind, so a recycled holder
        // shows only this record's replies.
        holder.rvReply.setLayoutManager(new LinearLayoutManager(mContext));

        ReplyAdapter replyVoiceAdapter = new ReplyAdapter(mContext, R.layout.item_voice_remark_item, arrayList.get(position).getReply_voice());
        holder.rvReply.setAdapter(replyVoiceAdapter);

        SimpleRecordBean item = arrayList.get(position);
        String voice_time = item.getVoiceTime();
        // Parsed even for a text note, although only the play click uses it.
        Uri uri = Uri.parse(item.getVoiceSrc());

        // A duration of "0" marks a text note: voiceSrc then holds the text itself, which goes to
        // tvNote, and the voice bubble is hidden. voice_time must not be null here.
        if (voice_time.equals("0")){
            holder.tvNote.setVisibility(View.VISIBLE);
            holder.tvNote.setText(item.getVoiceSrc());
            holder.rlVoice.setVisibility(View.GONE);
        } else {
            holder.tvNote.setVisibility(View.GONE);
            holder.rlVoice.setVisibility(View.VISIBLE);
            // For example, "12" is shown as 12''.
            holder.tvDuring.setText(voice_time + "''");
        }

        // With no creator, the name and avatar views are left unchanged.
        VoiceCreatorBean creator = item.getCreator();
        if (creator != null) {
            String phone = creator.getPhone();
            String name = creator.getName();
            String avatar = creator.getAvatar();//touxiang
            // The creator's phone is shown when the name is empty.
            if (TextUtils.isEmpty(name)) {
                holder.tvName.setText(phone);
            } else {
                holder.tvName.setText(name);
            }
            if (!TextUtils.isEmpty(avatar)) {
                Glide.with(mContext).load(avatar).into(holder.circleImageView);
            } else {
                Glide.with(mContext).load(R.drawable.default_avatar).into(holder.circleImageView);

            }
        }
        // Shows characters 5 to 9; for a value shaped yyyy-MM-dd HH:mm:ss this is MM-dd. The
        // string needs at least 10 characters.
        if (!TextUtils.isEmpty(item.getCreated_at())) {
            String time = item.getCreated_at();
            holder.tvDate.setText(time.substring(5, 10));
        }

        // Offline, the delete icon is shown on every row.
        if (isOffline) { //离线缓存
            holder.ivClose.setVisibility(View.VISIBLE);
        } else { //在线
            String notices = item.getNotices();

            List<String> strList = new ArrayList<>();
            if (!TextUtils.isEmpty(notices) && !TextUtils.equals(notices, "[]")) {
                String[] split = notices.split(",");
                for (String s : split) {
                    strList.add(s);
                }
            }

            // Online rows need a non-null userType. A participant cannot delete a record without
            // a creator.
            if (userType.equals("USER_TYPE_PARTICIPANT")) {
                // A participant sees the delete icon only on records whose creator phone equals
                // the current user's phone; other roles see it on every row.
                if (creator != null && creator.getPhone().equals(AccountManager.getCurrentUser().getPhone())) {
                    holder.ivClose.setVisibility(View.VISIBLE);
                } else {
                    holder.ivClose.setVisibility(View.INVISIBLE);
                }
            } else {
                holder.ivClose.setVisibility(View.VISIBLE);
            }
        }

        // Stopping first means at most one clip plays at a time; the callbacks start and stop the
        // wave animation on this holder's ivVoice.
        holder.rlVoice.setOnClickListener( v -> {
            // 先停止当前的播放，再重新开启一个新的播放
            AudioPlayManager.getInstance().stopPlay();
            AudioPlayManager.getInstance().startPlay(mContext, uri, new IAudioPlayListener() {

                @Override
                public void onStart(Uri uri) {
                    holder.ivVoice.startPlay();
                }

                @Override
                public void onStop(Uri uri) {
                    holder.ivVoice.stopPlay();
                }

                @Override
                public void onComplete(Uri uri) {
                    holder.ivVoice.stopPlay();
                }
            });
        });

        // Passes the record id, so the listener knows which record the reply is for.
        holder.tvReply.setOnClickListener(v -> {
            if (listener!=null)
                listener.OnReplyClick(item.getId());
        });

        // The bubble width is min_voice_length plus 120 scaled by duration, in dp. For 15 seconds:
        // 15 × 100 / 60 = 25, which gives 0.25 and a width of 80 + 30 = 110 dp. For 90 seconds the
        // value is clamped to 60, which gives 1.0 and 200 dp. parseInt throws on a value that is
        // not numeric.
        if (!TextUtils.isEmpty(voice_time)) {
            int min_voice_length = 80;
            int record_max_length = 60;
            int during = Integer.parseInt(voice_time);

            if (during > record_max_length) {
                during = record_max_length;
            }

            //四舍五入到百分之一，这个值为占比值
            double progress = Math.round(((double) during * 100) / (double) record_max_length) / 100.00;

            ViewGroup.LayoutParams layoutParams = holder.rlVoice.getLayoutParams();
            layoutParams.width = SizeUtils.dp2px((float) (progress * 120 + min_voice_length));
            holder.rlVoice.setLayoutParams(layoutParams);
        }
        // The position captured at this bind is the index that deleteRecord removes.
        holder.ivClose.setOnClickListener(v -> {
            AudioPlayManager.getInstance().stopPlay();
            deleteRecord(position);

        });
    }

    /**
     * Deletes the record at an adapter index after confirmation. Offline, it removes the same
     * index from the matching cached cave's voices, which assumes the shown list and the cached
     * voices are in the same order. The project is then saved, and the row is removed from the
     * shown list.
     */
    private void deleteRecord(int position) {
        //删除录音
        deleteDialog = TextDialog.create();
        deleteDialog.setOnActionListener(new TextDialog.OnActionListener() {
            @Override
            public void sure() {
                if (isOffline) {
                    //离线缓存中的录音文件从本地删除
                    ProjectLocalBean projectLocalBeanLoad = projectLocalBeanDao.load(caveLocalBean.getProject_id());
                    List<CaveLocalBean> caves = projectLocalBeanLoad.getCaves();
                    for (int i = 0; i < caves.size(); i++) {
                        // Caves are matched by id, so only this cave's voice list is changed
                        // before the whole project is written back with update.
                        if (caves.get(i).getId().equals(caveLocalBean.getId())) {
                            projectLocalBeanLoad
                                    .getCaves()
                                    .get(i)
                                    .getVoices().remove(position);
                        }
                    }
                    projectLocalBeanDao.update(projectLocalBeanLoad);

                    // The shown list is changed separately from the cache, and the full refresh
                    // re-binds every row so that each row's captured position matches its new
                    // index.
                    arrayList.remove(position);
                    notifyDataSetChanged();

                } else {
                    //在线沟通记录从服务器上删除
                    RestClient.builder()
                            .url("api/account/caves/" + mCaveId + "/cave-voices/" + arrayList.get(position).getId())
                            .error(new SimpleError())
                            .failure(new SimpleFailure())
                            .filterSuccess(new IFilterSuccess() {
                                @Override
                                public void onSuccessResponse(ResponseEntity responseEntity) {
                                    // On success, the record is removed locally and the new list
                                    // size is posted as CAVE_CONNECT_CHANGE; otherwise a failure
                                    // toast is shown and the list stays as it was.
                                    if (responseEntity.isSuccessful()) {
                                        arrayList.remove(position);
                                        notifyItemRangeChanged(position, getItemCount());
                                        notifyDataSetChanged();
                                        EventBus.getDefault().post(new MessageEvent("CAVE_CONNECT_CHANGE", arrayList.size()));
                                    } else {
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
                // Only cancel dismisses the dialog here.
                deleteDialog.dismiss();
            }
        });

        deleteDialog.showDialog(
                mContext,
                "删除沟通信息",
                "确定要删除这条沟通信息吗？",
                "取消",
                "确定"
        );
    }

    /**
     * Deletes a reply by its id. Offline, it is removed from the stored cave and from the shown
     * records. Online, no local list is changed here, and the event carries the outer list's
     * unchanged size, so any refresh is up to the subscriber.
     */
    private void deleteRecord(String replyID) {
        deleteDialog = TextDialog.create();
        deleteDialog.setOnActionListener(new TextDialog.OnActionListener() {
            @Override
            public void sure() {
                if (isOffline) {
                    //离线缓存中的回复从本地删除
                    ProjectLocalBean projectLocalBeanLoad = projectLocalBeanDao.load(caveLocalBean.getProject_id());
                    // Every voice in the matching cave is searched, because a reply is identified
                    // only by its id, and removeIf drops every reply with that id.
                    for (CaveLocalBean cave : projectLocalBeanLoad.getCaves()) {
                        if (cave.getId().equals(caveLocalBean.getId())) {
                            for (VoiceBean voice : cave.getVoices()) {
                                if (voice.getReply_voice() != null) {
                                    voice.getReply_voice().removeIf(reply -> replyID.equals(reply.getId()));
                                }
                            }
                        }
                    }
                    projectLocalBeanDao.update(projectLocalBeanLoad);

                    // The same id is also removed from the shown records' reply lists; the full
                    // refresh rebuilds each row's ReplyAdapter.
                    for (SimpleRecordBean record : arrayList) {
                        if (record.getReply_voice() != null) {
                            record.getReply_voice().removeIf(reply -> replyID.equals(reply.getId()));
                        }
                    }
                    notifyDataSetChanged();
                    // The return skips the server request below.
                    return;
                }

                // The reply id goes in the same cave-voices path segment as a record id.
                RestClient.builder()
                        .url("api/account/caves/" + mCaveId + "/cave-voices/" + replyID)
                        .error(new SimpleError())
                        .failure(new SimpleFailure())
                        .filterSuccess(new IFilterSuccess() {
                            @Override
                            public void onSuccessResponse(ResponseEntity responseEntity) {
                                if (responseEntity.isSuccessful()) {
                                    ToastUtils.showLong("删除成功");
                                    EventBus.getDefault().post(new MessageEvent("MEASURE_NOTICE_VOICE", arrayList.size()));
                                } else {
                                    ToastUtils.showLong("删除录音失败");
                                }
                            }
                        })
                        .build()
                        .delete();

            }

            @Override
            public void cancel() {
                deleteDialog.dismiss();
            }
        });

        deleteDialog.showDialog(
                mContext,
                "删除沟通信息",
                "确定要删除这条沟通信息吗？",
                "取消",
                "确定"
        );
    }

    /**
     * One row per outer record; replies are counted by each row's own ReplyAdapter.
     */
    @Override
    public int getItemCount() {
        return arrayList.size();
    }

    /**
     * Takes effect at the next bind, since nothing is notified here.
     */
    public void setData(int stageId, String userType) {
        this.mStageId = stageId;
        this.userType = userType;
    }

    public void setProjectId(String project_id) {
        projectId = project_id;
    }

    /**
     * Looks up the row's views once, so binds reuse them; rvReply hosts the nested reply list.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvDuring, ivClose, tvName, tvDate, tvNote, tvReply;
        RecyclerView rvReply;
        RelativeLayout rlVoice;
        VoiceImageView ivVoice;
        CircleImageView circleImageView;

        public ViewHolder(View itemView) {
            super(itemView);
            tvDuring = (TextView) itemView.findViewById(R.id.tv_voice);
            ivClose = (TextView) itemView.findViewById(R.id.iv_close);
            rlVoice = (RelativeLayout) itemView.findViewById(R.id.rl_voice);
            ivVoice = (VoiceImageView) itemView.findViewById(R.id.iv_voice);
            tvName = (TextView) itemView.findViewById(R.id.tv_name);
            tvDate = (TextView) itemView.findViewById(R.id.tv_date);
            tvNote = (TextView) itemView.findViewById(R.id.tv_note);
            circleImageView = (CircleImageView) itemView.findViewById(R.id.iv_avatar);
            tvReply = (TextView)itemView.findViewById(R.id.tv_reply);

            rvReply = (RecyclerView) itemView.findViewById(R.id.rv_reply);

        }
    }

    /**
     * Receives the id of the record or reply whose reply button was tapped.
     */
    public interface OnReplyListener {
        void OnReplyClick(String noticeId);
    }

    /**
     * The listener is shared by the outer rows and every ReplyAdapter.
     */
    public void setOnSureListener(OnReplyListener listener) {
        this.listener = listener;
    }

    /**
     * An inner class, so it reads the outer mContext, userType and listener and calls the outer
     * deleteRecord(String).
     */
    class ReplyAdapter extends BaseQuickAdapter<VoiceBean.ReplyVoiceBean, ReplyAdapter.ViewHolder> {

        Context context;

        public ReplyAdapter(Context context, int layoutResId, List<VoiceBean.ReplyVoiceBean> projectTotalList) {
            super(layoutResId, projectTotalList);
            this.context = context;
        }

        @Override
        protected void convert(ViewHolder holder, VoiceBean.ReplyVoiceBean item) {
            String voice_time = item.getVoice_src_times();
            Uri uri = Uri.parse(item.getVoice_src());

            // As with records, "0" means voice_src holds text to show instead of a recording.
            if (voice_time.equals("0")) {
                holder.tvNote.setVisibility(View.VISIBLE);
                holder.tvNote.setText(item.getVoice_src());
                holder.rlVoice.setVisibility(View.GONE);
            } else {
                holder.tvNote.setVisibility(View.GONE);
                holder.rlVoice.setVisibility(View.VISIBLE);
                holder.tvDuring.setText(voice_time + "''");
            }

            VoiceCreatorBean creator = item.getCreator();
            if (creator != null) {
                String phone = creator.getPhone();
                String name = creator.getName();
                String avatar = creator.getAvatar();//touxiang
                if (TextUtils.isEmpty(name)) {
                    holder.tvName.setText(phone);
                } else {
                    holder.tvName.setText(name);
                }
                if (!TextUtils.isEmpty(avatar)) {
                    Glide.with(mContext).load(avatar).into(holder.circleImageView);
                } else {
                    Glide.with(mContext).load(R.drawable.default_avatar).into(holder.circleImageView);

                }
            }
            if (!TextUtils.isEmpty(item.getCreated_at())) {
                String time = item.getCreated_at();
                holder.tvDate.setText(time.substring(5, 10));
            }

            // userType must not be null here, because every reply bind reads it.
            if (userType.equals("USER_TYPE_PARTICIPANT")) {
                if (creator != null && creator.getPhone().equals(AccountManager.getCurrentUser().getPhone())) {
                    holder.ivClose.setVisibility(View.VISIBLE);
                } else {
                    holder.ivClose.setVisibility(View.INVISIBLE);
                }
            } else {
                holder.ivClose.setVisibility(View.VISIBLE);
            }

            holder.rlVoice.setOnClickListener( v -> {
                // 先停止当前的播放，再重新开启一个新的播放
                AudioPlayManager.getInstance().stopPlay();
                AudioPlayManager.getInstance().startPlay(mContext, uri, new IAudioPlayListener() {

                    @Override
                    public void onStart(Uri uri) {
                        holder.ivVoice.startPlay();
                    }

                    @Override
                    public void onStop(Uri uri) {
                        holder.ivVoice.stopPlay();
                    }

                    @Override
                    public void onComplete(Uri uri) {
                        holder.ivVoice.stopPlay();
                    }
                });
            });

            // Passes the reply's own id, so a reply can itself be replied to.
            holder.tvReply.setOnClickListener(v -> {
                if (listener!=null)
                    listener.OnReplyClick(item.getId());
            });

            // Same width rule as the outer rows: for example, 30 seconds gives 0.5, which gives 80
            // + 60 = 140 dp.
            if (!TextUtils.isEmpty(voice_time)) {
                int min_voice_length = 80;
                int record_max_length = 60;
                int during = Integer.parseInt(voice_time);

                if (during > record_max_length) {
                    during = record_max_length;
                }

                //四舍五入到百分之一，这个值为占比值
                double progress = Math.round(((double) during * 100) / (double) record_max_length) / 100.00;

                ViewGroup.LayoutParams layoutParams = holder.rlVoice.getLayoutParams();
                layoutParams.width = SizeUtils.dp2px((float) (progress * 120 + min_voice_length));
                holder.rlVoice.setLayoutParams(layoutParams);
            }
            // Replies are deleted by id rather than by position, because they are nested inside
            // outer records.
            holder.ivClose.setOnClickListener(v -> {
                AudioPlayManager.getInstance().stopPlay();
                deleteRecord(item.getId());
            });
        }

        /**
         * Has no nested list, so replies are shown only one level deep.
         */
        public class ViewHolder extends BaseViewHolder {
            TextView tvDuring, ivClose, tvName, tvDate, tvNote, tvReply;
            RelativeLayout rlVoice;
            VoiceImageView ivVoice;
            CircleImageView circleImageView;

            public ViewHolder(View itemView) {
                super(itemView);
                tvDuring = (TextView) itemView.findViewById(R.id.tv_voice);
                ivClose = (TextView) itemView.findViewById(R.id.iv_close);
                rlVoice = (RelativeLayout) itemView.findViewById(R.id.rl_voice);
                ivVoice = (VoiceImageView) itemView.findViewById(R.id.iv_voice);
                tvName = (TextView) itemView.findViewById(R.id.tv_name);
                tvDate = (TextView) itemView.findViewById(R.id.tv_date);
                tvNote = (TextView) itemView.findViewById(R.id.tv_note);
                circleImageView = (CircleImageView) itemView.findViewById(R.id.iv_avatar);
                tvReply = (TextView)itemView.findViewById(R.id.tv_reply);
            }
        }
    }
}
