/*
 * Lists the voice recordings of one cave as chat-style bubbles, each with duration, creator, date,
 * a notice summary, tap-to-play and a delete icon. Who sees the delete icon depends on mStageId
 * and userType. Only the recording's creator gets a clickable notice link, which opens
 * CaveNoticeDelegate. Deleting goes through one reused DeleteVoiceDialog and then a REST DELETE;
 * on success the record is removed from arrayList. setCaveId must be called before any delete or
 * notice tap, because mCaveId is used in the URL and the arguments.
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

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.pelviren.measure_master.R;
import com.pelviren.measure_master.app.AccountManager;
import com.pelviren.measure_master.delegate.CaveNoticeDelegate;
import com.pelviren.measure_master.delegate.LatteDelegate;
import com.pelviren.measure_master.model.SimpleRecordBean;
import com.pelviren.measure_master.model.VoiceCreatorBean;
import com.pelviren.measure_master.net.RestClient;
import com.pelviren.measure_master.net.callback.IFilterSuccess;
import com.pelviren.measure_master.net.callback.ResponseEntity;
import com.pelviren.measure_master.net.callback.SimpleError;
import com.pelviren.measure_master.net.callback.SimpleFailure;
import com.pelviren.measure_master.ui.dialog.DeleteVoiceDialog;
import com.pelviren.measure_master.ui.measure.VoiceImageView;
import com.pelviren.measure_master.util.audio.AudioPlayManager;
import com.pelviren.measure_master.util.audio.IAudioPlayListener;

import java.util.ArrayList;
import java.util.List;

public class VoiceAdapter extends RecyclerView.Adapter<VoiceAdapter.ViewHolder> {

    Context mContext;
    List<SimpleRecordBean> arrayList;
    private String userType;
    /**
     * Stages 0 and 6 hide the delete icon for everyone.
     */
    private int mStageId;
    private String mCaveId;
    private String projectId;
    private LatteDelegate latteDelegate;

    public VoiceAdapter(Context context, List<SimpleRecordBean> arrayList, String userType, int stageId, LatteDelegate latteDelegate, String projectId) {
        mContext = context;
        this.arrayList = arrayList;
        this.userType = userType;
        this.mStageId = stageId;
        this.projectId = projectId;
        this.latteDelegate = latteDelegate;
    }

    /**
     * Must be set before the user can delete or open notices; until then mCaveId is null.
     */
    public void setCaveId(String id) {
        this.mCaveId = id;
    }

    /**
     * Created once and reused; each delete tap replaces its listener so it acts on the tapped
     * record.
     */
    private DeleteVoiceDialog deleteVoiceDialogl;


    @Override
    public VoiceAdapter.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_voice, viewGroup, false);

        ViewHolder holder = new ViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {

        final SimpleRecordBean bean = arrayList.get(position);
        // Parsed at bind time and captured by the play listener below.
        final Uri uri = Uri.parse(bean.getVoiceSrc());
        final String voiceTime = bean.getVoiceTime();

        // Two single quotes are appended as the seconds mark, so "12" shows as 12''.
        holder.tvDuring.setText(voiceTime + "''");


        String noticeList = bean.getNotices();
        // A null, empty or "[]" notice string counts as no notices; it is reset to "" so
        // CaveNoticeDelegate receives an empty list.
        if (TextUtils.isEmpty(noticeList) || TextUtils.equals(noticeList, "[]")) {
            noticeList = "";
            holder.isNotice.setText("通知");
        } else {
            List<String> nameList = new ArrayList<>();
            // Names are split on commas; "A,B,C" shows the first two names plus a count of 3,
            // while one or two names are shown as the raw string.
            String[] split = noticeList.split(",");
            for (String s : split) {
                nameList.add(s);
            }
            if (nameList.size() > 2) {
                holder.isNotice.setText("已提醒" + nameList.get(0) + "，" + nameList.get(1) + "等" + nameList.size() + "人");
            } else {
                holder.isNotice.setText("已提醒" + noticeList);
            }
        }
        // A final copy is needed so the click listener can capture it.
        final String finalNamelist = noticeList;
        holder.tvDate.setText(bean.getCreated_at());
        // INVISIBLE keeps the icon's space, so bubble layout does not shift between rows.
        if (mStageId == 0 || mStageId == 6) {
            holder.ivClose.setVisibility(View.INVISIBLE);
        } else {
            if (userType.equals("USER_TYPE_PARTICIPANT")) {
                // A participant may delete only their own recording, matched by phone; other user
                // types may delete any recording.
                if (bean.getCreator() != null && bean.getCreator().getPhone().equals(AccountManager.getCurrentUser().getPhone())) {
                    holder.ivClose.setVisibility(View.VISIBLE);
                } else {
                    holder.ivClose.setVisibility(View.INVISIBLE);
                }
            } else {
                holder.ivClose.setVisibility(View.VISIBLE);
            }
        }
        holder.rlVoice.setOnClickListener(view -> {

            // Stopping first ensures only one recording plays at a time.
            AudioPlayManager.getInstance().stopPlay();
            AudioPlayManager.getInstance().startPlay(mContext, uri, new IAudioPlayListener() {

                @Override
                public void onStart(Uri uri) {
                    // The play callbacks start and stop the bubble's animation on this holder.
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

        VoiceCreatorBean creator = bean.getCreator();
        if (creator != null) {
            String phone = creator.getPhone();
            String name = creator.getName();
            if (TextUtils.isEmpty(name)) {
                holder.tvName.setText(phone);
            } else {
                holder.tvName.setText(name);
            }

            // Only the creator, matched by id, gets a clickable notice link and the arrow_notice
            // drawable; everyone else gets the black arrow and no click.
            if (TextUtils.equals(creator.getId(), AccountManager.getCurrentUser().getId())) {
                holder.isNotice.setClickable(true);
                holder.ivNotice.setBackground(ContextCompat.getDrawable(mContext, R.drawable.arrow_notice));
                holder.isNotice.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Passes the position captured at bind time, plus the current notice
                        // names, so the next screen can show and edit who was notified.
                        latteDelegate.getSupportDelegate().start(CaveNoticeDelegate.newInstance(false, mCaveId, bean.getId(),
                                finalNamelist, position, projectId));
                    }
                });
            } else {
                holder.isNotice.setClickable(false);
                holder.ivNotice.setBackground(ContextCompat.getDrawable(mContext, R.drawable.arrow_notice_black));
            }
        }

        // bubble width grows with the duration, capped at 60 seconds
        if (!TextUtils.isEmpty(voiceTime)) {
            int anInt;
            // voiceTime must be an integer string, or parseInt throws NumberFormatException;
            // values above 60 are clamped to 60.
            if (Integer.parseInt(voiceTime) > 60) {
                anInt = 60;
            } else {
                anInt = Integer.parseInt(voiceTime);
            }
            // Converts seconds to a percentage of 60, e.g. 45 gives 4500 / 60. = 75.0, which
            // /100*100 leaves at 75.0.
            double length = anInt * 100 / 60. / 100 * 100;
            // Rounds to a fraction with two decimals: 75 becomes 0.75.
            length = Math.round(length) / 100.0;
            ViewGroup.LayoutParams layoutParams = holder.rlVoice.getLayoutParams();
            // Width runs from 80 dp at 0 s to 200 dp at 60 s; 0.75 gives 0.75*120 + 80 = 170 dp.
            layoutParams.width = SizeUtils.dp2px((float) ((length * 120) + 80));
            holder.rlVoice.setLayoutParams(layoutParams);
        }

        holder.ivClose.setOnClickListener(view -> {
            AudioPlayManager.getInstance().stopPlay();
            // Reads the position at click time, not bind time, since earlier removals can shift
            // rows; NO_POSITION means the row is no longer bound, so nothing happens.
            int currentPosition = holder.getAdapterPosition();
            if (currentPosition != RecyclerView.NO_POSITION) {
                deleteRecord(currentPosition);
            }
        });
    }

    private void deleteRecord(int position) {
        if (deleteVoiceDialogl == null) {
            deleteVoiceDialogl = DeleteVoiceDialog.create();
        }
        // Captures the record itself so the success handler can find it again by identity after
        // the list has changed.
        final SimpleRecordBean record = arrayList.get(position);
        deleteVoiceDialogl.setOnActionListener(new DeleteVoiceDialog.OnActionListener() {
            @Override
            public void delete() {
                // Sends DELETE to api/account/caves/{caveId}/cave-voices/{recordId}; transport
                // errors and failures go to the shared SimpleError and SimpleFailure handlers.
                RestClient.builder()
                        .url("api/account/caves/" + mCaveId + "/cave-voices/"
                                + record.getId())
                        .error(new SimpleError())
                        .failure(new SimpleFailure())
                        .filterSuccess(new IFilterSuccess() {
                            @Override
                            public void onSuccessResponse(ResponseEntity entity) {
                                if (entity.isSuccessful()) {
                                    // Looks the record up again; if it has already gone from the
                                    // list, nothing changes.
                                    int index = arrayList.indexOf(record);
                                    if (index >= 0) {
                                        arrayList.remove(index);
                                        notifyItemRangeChanged(index, getItemCount());
                                        // Rebinding every row refreshes the positions captured by
                                        // the notice listeners.
                                        notifyDataSetChanged();
                                    }
                                } else {
                                    // A reply that arrives but is not successful shows a long
                                    // toast saying the recording could not be deleted.
                                    ToastUtils.showLong("删除录音失败");
                                }
                            }
                        })
                        .build().delete();
            }
        });
        deleteVoiceDialogl.showDialog(mContext);
    }


    @Override
    public int getItemCount() {
        return arrayList.size();
    }

    /**
     * Caches the child views of one item_voice row so bind does not repeat findViewById.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        TextView tvDuring;
        ImageView ivClose;
        RelativeLayout rlVoice;
        VoiceImageView ivVoice;
        TextView tvName;
        TextView tvDate;
        TextView isNotice;
        ImageView ivNotice;

        public ViewHolder(View itemView) {
            super(itemView);

            tvDuring = (TextView) itemView.findViewById(R.id.tv_voice);
            ivClose = (ImageView) itemView.findViewById(R.id.iv_close);
            rlVoice = (RelativeLayout) itemView.findViewById(R.id.rl_voice);
            ivVoice = (VoiceImageView) itemView.findViewById(R.id.iv_voice);
            tvName = (TextView) itemView.findViewById(R.id.tv_name);
            tvDate = (TextView) itemView.findViewById(R.id.tv_date);
            // isNotice is the notice text view, not a flag.
            isNotice = (TextView) itemView.findViewById(R.id.tv_notice_voice);
            ivNotice = (ImageView) itemView.findViewById(R.id.iv_notice);
        }
    }
}
