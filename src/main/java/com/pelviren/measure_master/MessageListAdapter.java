/*
 * Binds chat messages to list rows, each of which holds a complete left-hand and right-hand
 * layout. convert fills both sides by message type and then hides one side depending on whether
 * the sender is the logged-in user. Text, voice, image and file messages each show a different
 * sub-view. Taps publish an image event, start or stop voice playback, or open a document screen
 * through the host delegate. One MediaPlayer is shared by every row, so play, stop and the
 * completion listener all act on the same player whichever row was tapped.
 */
package com.pelviren.measure_master;

import android.content.res.Resources;
import android.media.MediaPlayer;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.airbnb.lottie.LottieDrawable;
import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.pelviren.measure_master.app.AccountManager;
import com.pelviren.measure_master.delegate.CaveWebDelegate;
import com.pelviren.measure_master.delegate.projectDetail.ProjectProposalDelegate;
import com.pelviren.measure_master.delegate.projectDetail.book.ProjectProposalOtherDelegate;
import com.pelviren.measure_master.wxapi.ChatBean;

import java.io.Serializable;

/**
 * Every row inflates the same message_item layout, so the left or right choice is made through
 * view visibility in convert rather than through separate view types.
 */
public  class MessageListAdapter extends BaseQuickAdapter<ChatBean.DataDTO, BaseViewHolder> {
    /**
     * One player serves the whole adapter: starting a clip in any row resets whatever clip was
     * loaded before, and isPlaying reflects the clip started last.
     */
    private MediaPlayer mediaPlayer = new MediaPlayer();
    /**
     * The host screen is used as the navigation source; file taps push new screens through its
     * support delegate.
     */
    private GuiguiProjectDetailDelegate delegate;

    public MessageListAdapter(GuiguiProjectDetailDelegate popupDelegate) {
        super(R.layout.message_item);
        delegate = popupDelegate;
    }

    @Override
    protected void convert(BaseViewHolder helper, final ChatBean.DataDTO recordsDTO) {

        //消息类型：1 文本，2 语音，3 图片，其他为文件
        int mediaType = recordsDTO.getType();
        Log.e("AAAA0735", "mediaType:" + mediaType);

        //左侧文本区域
        RelativeLayout textRl = (RelativeLayout) helper.getView(R.id.text_rl);
        //左侧语音区域
        RelativeLayout voiceRl = (RelativeLayout) helper.getView(R.id.voice_rl);
        //左侧文件区域
        ImageView fileImage = helper.getView(R.id.file_image);
        //左侧图片区域
        ImageView messageImage = helper.getView(R.id.message_image);

        // Each branch sets all four left-side views, so a recycled row never keeps a view that was
        // visible for the message it showed before.
        if (mediaType == 1) {
            textRl.setVisibility(View.VISIBLE);
            voiceRl.setVisibility(View.GONE);
            helper.setText(R.id.content, recordsDTO.getContent());
            fileImage.setVisibility(View.GONE);
            messageImage.setVisibility(View.GONE);
        } else if (mediaType == 2) {
            textRl.setVisibility(View.GONE);
            // Voice rows show only the voice bubble; the audio path is read when the play area is
            // tapped, not while binding.
            voiceRl.setVisibility(View.VISIBLE);
            fileImage.setVisibility(View.GONE);
            messageImage.setVisibility(View.GONE);
        } else if (mediaType == 3) {
            //只显示图片
            textRl.setVisibility(View.GONE);
            voiceRl.setVisibility(View.GONE);
            fileImage.setVisibility(View.GONE);
            // The content string is used as the image URL; dp2px(8) is truncated to int, e.g. 8 dp
            // at density 2.75 gives 22.0, then 22 px.
            GlideLoadUtils.loadRoundCornerImg(messageImage, recordsDTO.getContent(), R.mipmap.icon_default, (int) dp2px(8));
            messageImage.setVisibility(View.VISIBLE);
        } else {
            textRl.setVisibility(View.GONE);
            voiceRl.setVisibility(View.GONE);
            // Any type other than 1, 2 or 3 ends up here and is shown as a file.
            fileImage.setVisibility(View.VISIBLE);
            messageImage.setVisibility(View.GONE);

            Log.e("AAAA0656", "文件：" + recordsDTO.getContent());
            // Matching is by substring, not suffix: a path such as doc.pdf.zip still gets the PDF
            // icon, and because ".xlsx" contains ".xls", .xlsx files reach the Excel icon.
            if (recordsDTO.getContent().contains(".pdf") || recordsDTO.getContent().contains(".PDF")) {
                fileImage.setImageResource(R.mipmap.pdf_icon);
            } else if (recordsDTO.getContent().contains(".excel")
                    || recordsDTO.getContent().contains(".EXCEL")
                    || recordsDTO.getContent().contains(".xls")) {
                fileImage.setImageResource(R.mipmap.excel_icon);
            } else {
                fileImage.setImageResource(R.mipmap.d_icon);
            }
        }

        //左侧语音动画
        LottieAnimationView lottieAnimationView = (LottieAnimationView) helper.getView(R.id.lottie_view);
        // The animation is loaded on every bind and set to loop without end, so it keeps running
        // until stop pauses it.
        lottieAnimationView.setAnimation(R.raw.data);
        lottieAnimationView.setRepeatCount(LottieDrawable.INFINITE);
        //播放交互图标
        ImageView playIcon = (ImageView) helper.getView(R.id.play_icon_inside);

        //语音点击事件
        helper.getView(R.id.play_rl).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Because the player is shared, a tap while any clip is playing stops that clip,
                // even one started from another row, instead of starting this row's clip.
                if (mediaPlayer.isPlaying()) {
                    stop(lottieAnimationView, playIcon);
                } else {
                    // Only the first comma-separated part of the content is used as the audio
                    // source, e.g. "a.mp3,12" plays "a.mp3"; a string without commas is used
                    // whole.
                    String path = recordsDTO.getContent().split(",")[0];
                    play(lottieAnimationView, path, playIcon);
                }
            }
        });

        //左侧图片点击事件
        helper.getView(R.id.message_image).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        // Publishes the image URL on the "image_url" channel of LiveEventBus for whichever screen
        // observes it.
        messageImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                LiveEventBus.get("image_url", String.class).post(recordsDTO.getContent());
            }
        });

        //左侧头像
        ImageView head = (ImageView) helper.getView(R.id.head);
        // The left and right avatars load the same sender avatar, with default_avatar as the
        // fallback.
        GlideLoadUtils.loadCircleImg(mContext, R.drawable.default_avatar, head, recordsDTO.getAccount().getAvatar());

        //左侧文件内容点击事件
        String showImg = recordsDTO.getContent();
        fileImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //权限检查
                PermissionUtils.permission("STORAGE").callback(new PermissionUtils.SimpleCallback() {
                    @Override
                    public void onGranted() {
                        // The PDF test here is case-sensitive, so a ".PDF" file that shows the PDF
                        // icon goes on to the Excel or generic branch.
                        if (recordsDTO.getContent().contains(".pdf")) {
                            delegate.getSupportDelegate().start(ProjectProposalDelegate.newInstance("附件", showImg));
                        } else if (showImg.endsWith(".xlst") || showImg.endsWith(".xls") || showImg.endsWith(".xlsm") || showImg.endsWith(".xlsb") || showImg.endsWith(".xlsx")) {
                            // Spreadsheets open in the Office online viewer, with the file URL
                            // appended unchanged as the src query value.
                            String mUrl = "http://view.officeapps.live.com/op/view.aspx?src=" + showImg;
                            delegate.getSupportDelegate().start(CaveWebDelegate.newInstance(mUrl, "附件"));
                        } else {
                            // The file name is everything after the last slash; with no slash,
                            // lastIndexOf gives -1 and the whole string is kept. where_name drops
                            // the extension only when the last dot comes after the last slash. For
                            // example, ".../files/report.docx" gives "report.docx" and "report",
                            // while "a.b/readme" gives "readme" for both.
                            String file_name = showImg.substring(showImg.lastIndexOf("/") + 1, showImg.length());
                            String where_name = showImg.lastIndexOf(".") > showImg.lastIndexOf("/")
                                    ? showImg.substring(showImg.lastIndexOf("/") + 1, showImg.lastIndexOf(".")) : file_name;
                            delegate.getSupportDelegate().start(ProjectProposalOtherDelegate.newInstance(where_name, file_name, showImg));
                        }
                    }

                    @Override
                    public void onDenied() {
                        ToastUtils.showLong(R.string.no_limit);
                    }
                }).request();
            }
        });

        //右侧文件内容点击事件
        ImageView fileImageRight = helper.getView(R.id.file_image_right);
        // Uses the same permission check and three-way routing as the left file icon, applied to
        // the right-hand file view.
        fileImageRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //权限检查
                PermissionUtils.permission("STORAGE").callback(new PermissionUtils.SimpleCallback() {
                    @Override
                    public void onGranted() {
                        if (recordsDTO.getContent().contains(".pdf")) {
                            delegate.getSupportDelegate().start(ProjectProposalDelegate.newInstance("附件", showImg));
                        } else if (showImg.endsWith(".xlst") || showImg.endsWith(".xls") || showImg.endsWith(".xlsm") || showImg.endsWith(".xlsb") || showImg.endsWith(".xlsx")) {
                            String mUrl = "http://view.officeapps.live.com/op/view.aspx?src=" + showImg;
                            delegate.getSupportDelegate().start(CaveWebDelegate.newInstance(mUrl, "附件"));
                        } else {
                            String file_name = showImg.substring(showImg.lastIndexOf("/") + 1, showImg.length());
                            String where_name = showImg.lastIndexOf(".") > showImg.lastIndexOf("/")
                                    ? showImg.substring(showImg.lastIndexOf("/") + 1, showImg.lastIndexOf(".")) : file_name;
                            delegate.getSupportDelegate().start(ProjectProposalOtherDelegate.newInstance(where_name, file_name, showImg));
                        }
                    }

                    @Override
                    public void onDenied() {
                        ToastUtils.showLong(R.string.no_limit);
                    }
                }).request();
            }
        });

        //右侧文本区域
        RelativeLayout textRlRight = (RelativeLayout) helper.getView(R.id.text_rl_right);
        //右侧语音区域
        RelativeLayout voiceRlRight = (RelativeLayout) helper.getView(R.id.voice_rl_right);
        //右侧图片区域
        ImageView messageImageRight = helper.getView(R.id.message_image_right);

        // The right-hand views follow the same type rules, so both sides always hold the same
        // content and only the sender check below decides which side is seen.
        if (mediaType == 1) {
            textRlRight.setVisibility(View.VISIBLE);
            voiceRlRight.setVisibility(View.GONE);
            helper.setText(R.id.content_right, recordsDTO.getContent());
            fileImageRight.setVisibility(View.GONE);
            messageImageRight.setVisibility(View.GONE);
        } else if (mediaType == 2) {
            textRlRight.setVisibility(View.GONE);
            voiceRlRight.setVisibility(View.VISIBLE);
            fileImageRight.setVisibility(View.GONE);
            messageImageRight.setVisibility(View.GONE);

        } else if (mediaType == 3) { //单张图
            //只显示图片
            textRlRight.setVisibility(View.GONE);
            voiceRlRight.setVisibility(View.GONE);
            fileImageRight.setVisibility(View.GONE);

            //右侧图片展示
            GlideLoadUtils.loadRoundCornerImg(messageImageRight, recordsDTO.getContent(), R.mipmap.icon_default, (int) dp2px(8));
            messageImageRight.setVisibility(View.VISIBLE);

        } else {
            textRlRight.setVisibility(View.GONE);
            voiceRlRight.setVisibility(View.GONE);
            fileImageRight.setVisibility(View.VISIBLE);
            messageImageRight.setVisibility(View.GONE);

            Log.e("AAAA0656", "文件：" + recordsDTO.getContent());
            if (recordsDTO.getContent().contains(".pdf") || recordsDTO.getContent().contains(".PDF")) {
                fileImageRight.setImageResource(R.mipmap.pdf_icon);
            } else if (showImg.endsWith(".xlst") || showImg.endsWith(".xls") || showImg.endsWith(".xlsm") || showImg.endsWith(".xlsb") || showImg.endsWith(".xlsx")) {
                fileImageRight.setImageResource(R.mipmap.excel_icon);
            } else {
                fileImageRight.setImageResource(R.mipmap.d_icon);
            }
        }


        //右侧语音动画
        LottieAnimationView lottieAnimationViewRight = (LottieAnimationView) helper.getView(R.id.lottie_view_right);
        lottieAnimationViewRight.setAnimation(R.raw.data);
        lottieAnimationViewRight.setRepeatCount(LottieDrawable.INFINITE);
        //右侧播放交互图标
        ImageView playIconRight = (ImageView) helper.getView(R.id.play_icon_inside_right);

        //语音点击事件
        helper.getView(R.id.play_rl_right).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Follows the same shared-player rule as the left voice bubble: any playing clip
                // is stopped first.
                if (mediaPlayer.isPlaying()) {
                    stop(lottieAnimationViewRight, playIconRight);
                } else {
                    String path = recordsDTO.getContent().split(",")[0];
                    play(lottieAnimationViewRight, path, playIconRight);
                }
            }
        });


        //右侧图片点击事件
        helper.getView(R.id.message_image_right).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        messageImageRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                LiveEventBus.get("image_url", String.class).post(recordsDTO.getContent());
            }
        });

        //头像和时间布局
        LinearLayout leftLy = (LinearLayout) helper.getView(R.id.left_ly);
        RelativeLayout rightLy = (RelativeLayout) helper.getView(R.id.right_ly);
        //右侧头像
        ImageView headRight = (ImageView) helper.getView(R.id.head_right);
        GlideLoadUtils.loadCircleImg(mContext, R.drawable.default_avatar, headRight, recordsDTO.getAccount().getAvatar());

        //做出判断，是左还是右
        if (recordsDTO.getAccount().getId().equals(AccountManager.getCurrentUser().getId())) {
            leftLy.setVisibility(View.GONE);
            rightLy.setVisibility(View.VISIBLE);
            // The name field and the bracketed field both show the account name; the time comes
            // from the message's updated_at value.
            helper.setText(R.id.nick_name_right, recordsDTO.getAccount().getName())
                    .setText(R.id.phone_right, "(" + recordsDTO.getAccount().getName() + ")")
                    .setText(R.id.time_right, recordsDTO.getUpdated_at());

        } else {
            leftLy.setVisibility(View.VISIBLE);
            rightLy.setVisibility(View.GONE);
            helper.setText(R.id.nick_name, recordsDTO.getAccount().getName())
                    .setText(R.id.phone, "(" + recordsDTO.getAccount().getName() + ")")
                    .setText(R.id.time, recordsDTO.getUpdated_at());

        }

        //监听语音播放结束，停止动画+图标变换
        mediaPlayer.setOnCompletionListener(mediaPlayer -> {
            Log.e("AAAA1358", "MediaPlayer:停止了");
            // Both sides are reset because only one of them is visible for a given row.
            stop(lottieAnimationView, playIcon);
            stop(lottieAnimationViewRight, playIconRight);

        });

    }

    //开始播放，开启动画，图标变成暂停图标
    private void play(LottieAnimationView lottieAnimationView, String path, ImageView imageView) {
        // A failure such as a bad path is only logged, and a prepare error ends in the completion
        // listener; the icon and animation are changed only after start(), so they stay as they were.
        try {
            //重置播放状态
            mediaPlayer.reset();
            // reset() above returns the player to the idle state, the only state in which
            // setDataSource below is accepted; without it, a second play would throw and the
            // exception would be caught.
            Log.e("AAAA0741", "URL:" + path);
            //设置音频文件路径或在线路径
            mediaPlayer.setDataSource(path);
            //准备好后开始播放
            mediaPlayer.setOnPreparedListener(mp -> {
                //开始播放
                mediaPlayer.start();
                //开始播放，暂停图标显示
                imageView.setImageResource(R.mipmap.icon_pause);
                //开始播放，开启动画
                lottieAnimationView.playAnimation();
            });
            //准备过程，在线音频在后台加载，不阻塞界面
            mediaPlayer.prepareAsync();
        } catch (Exception e) {
            Log.e("AAAA0741", "e:" + e.getMessage());
        }
    }

    //停止播放，停止动画，图标变成播放图标
    private void stop(LottieAnimationView lottieAnimationView, ImageView imageView) {
        // The animation is paused before the player is stopped. If stop() throws, for example when
        // the player is idle after a reset, the icon change and list refresh are skipped.
        // notifyDataSetChanged re-runs convert for every visible row, which reinstalls all
        // listeners.
        try {
            //停止动画
            lottieAnimationView.pauseAnimation();
            //停止播放
            mediaPlayer.stop();
            //停止播放，播放图标显示
            imageView.setImageResource(R.mipmap.icon_play_black);
            //刷新列表
            notifyDataSetChanged();
        } catch (Exception e) {
            Log.e("AAAA0647", e.getMessage());
        }

    }


    /**
     * Converts dp to pixels with the system display metrics rather than a context's, e.g. density
     * 3.0 turns 8 dp into 24.0.
     */
    public static float dp2px(float dp) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, Resources.getSystem().getDisplayMetrics());
    }

    /**
     * Serializable holder with a selection flag, id, username and role; the fields are boxed, so
     * each getter returns null until it is set, and getSelect can return null rather than false.
     */
    public static class TianDongListBean implements Serializable {
        private Boolean isSelect;
        private Long id;
        private String username;
        private String role;

        public Boolean getSelect() {
            return isSelect;
        }

        public void setSelect(Boolean select) {
            isSelect = select;
        }

        public Long getId() {
            return id;
        }

        public void setId(Long id) {
            this.id = id;
        }

        public String getUsername() {
            return username;
        }

        public void setUsername(String username) {
            this.username = username;
        }

        public String getRole() {
            return role;
        }

        public void setRole(String role) {
            this.role = role;
        }
    }


}
