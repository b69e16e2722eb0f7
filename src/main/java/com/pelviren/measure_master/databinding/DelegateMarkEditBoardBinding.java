/*
 * Binds the views of the delegate_mark_edit_board layout to typed fields, so callers look each
 * view up once instead of calling findViewById themselves. The three-argument inflate inflates the
 * layout without attaching it, adds it to the parent if asked, and hands the root to bind. bind
 * can also be called directly on a view inflated elsewhere. bind looks up 43 views in a fixed
 * order and builds the binding only when every one is found; otherwise it throws a
 * NullPointerException naming the first missing id. All fields are final and are set once in the
 * private constructor.
 */
package com.pelviren.measure_master.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelviren.measure_master.R;
import com.pelviren.measure_master.ui.DotView;
import com.pelviren.measure_master.ui.WindowView;
import com.pelviren.measure_master.ui.measure.MarkViewNoBoard;
import com.pelviren.measure_master.ui.measure.RecordAudioButtonNoBoard;
import com.pelviren.measure_master.ui.widget.MyViewGroup;

/**
 * Implements ViewBinding so generic code can get the root through getRoot. Each public field is
 * final, marked NonNull, and refers to a view inside rootView.
 */
public final class DelegateMarkEditBoardBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final Button btnBluetooch;
    @NonNull
    public final RecordAudioButtonNoBoard btnSpeak;
    @NonNull
    public final DotView dvDotView;
    @NonNull
    public final FrameLayout flScene;
    @NonNull
    public final ImageView ivBack;
    @NonNull
    public final ImageView ivBackground;
    @NonNull
    public final ImageView ivBle;
    @NonNull
    public final TextView ivBoard;
    @NonNull
    public final ImageView ivClear;
    @NonNull
    public final TextView ivLine;
    @NonNull
    public final TextView ivMouse;
    @NonNull
    public final ImageView ivNext;
    @NonNull
    public final ImageView ivPre;
    @NonNull
    public final ImageView ivRevoke;
    @NonNull
    public final TextView ivSetting;
    @NonNull
    public final TextView ivTextsize;
    @NonNull
    public final ImageView ivWindowPic;
    @NonNull
    public final LinearLayout layoutBottomMenu;
    @NonNull
    public final LinearLayout layoutInputTxt;
    @NonNull
    public final MarkViewNoBoard markView;
    @NonNull
    public final MyViewGroup myViewGroup;
    @NonNull
    public final LinearLayout rlBoardAction;
    @NonNull
    public final RelativeLayout rlTitle;
    @NonNull
    public final RelativeLayout rlTool;
    @NonNull
    public final RelativeLayout rlTopView;
    @NonNull
    public final LinearLayout rlVoiceAction;
    @NonNull
    public final TextView tvArc;
    @NonNull
    public final TextView tvArea;
    @NonNull
    public final TextView tvCancel;
    @NonNull
    public final TextView tvClear;
    @NonNull
    public final TextView tvDelete;
    @NonNull
    public final TextView tvEndVoice;
    @NonNull
    public final TextView tvHide;
    @NonNull
    public final TextView tvMouseNotice;
    @NonNull
    public final TextView tvPhoto;
    @NonNull
    public final TextView tvPlay;
    @NonNull
    public final TextView tvRedraw;
    @NonNull
    public final TextView tvRevoke;
    @NonNull
    public final TextView tvSave;
    @NonNull
    public final TextView tvSlide;
    @NonNull
    public final TextView tvStartVoice;
    @NonNull
    public final TextView tvUnit;
    @NonNull
    public final WindowView wvDetailview;

    /**
     * Private, so bind is the only way to get an instance, and every field holds a view found in
     * the tree. The argument order must match the call in bind exactly: many parameters share a
     * type, so a swap would still compile and bind the wrong views.
     */
    private DelegateMarkEditBoardBinding(@NonNull LinearLayout rootView, @NonNull Button btnBluetooch,
            @NonNull RecordAudioButtonNoBoard btnSpeak, @NonNull DotView dvDotView, @NonNull FrameLayout flScene,
            @NonNull ImageView ivBack, @NonNull ImageView ivBackground, @NonNull ImageView ivBle,
            @NonNull TextView ivBoard, @NonNull ImageView ivClear, @NonNull TextView ivLine,
            @NonNull TextView ivMouse, @NonNull ImageView ivNext, @NonNull ImageView ivPre,
            @NonNull ImageView ivRevoke, @NonNull TextView ivSetting, @NonNull TextView ivTextsize,
            @NonNull ImageView ivWindowPic, @NonNull LinearLayout layoutBottomMenu,
            @NonNull LinearLayout layoutInputTxt, @NonNull MarkViewNoBoard markView,
            @NonNull MyViewGroup myViewGroup, @NonNull LinearLayout rlBoardAction, @NonNull RelativeLayout rlTitle,
            @NonNull RelativeLayout rlTool, @NonNull RelativeLayout rlTopView,
            @NonNull LinearLayout rlVoiceAction, @NonNull TextView tvArc, @NonNull TextView tvArea,
            @NonNull TextView tvCancel, @NonNull TextView tvClear, @NonNull TextView tvDelete,
            @NonNull TextView tvEndVoice, @NonNull TextView tvHide, @NonNull TextView tvMouseNotice,
            @NonNull TextView tvPhoto, @NonNull TextView tvPlay, @NonNull TextView tvRedraw,
            @NonNull TextView tvRevoke, @NonNull TextView tvSave, @NonNull TextView tvSlide,
            @NonNull TextView tvStartVoice, @NonNull TextView tvUnit, @NonNull WindowView wvDetailview) {
        // Stores references only. The views stay part of the view tree, and holding this object
        // keeps them reachable.
        this.rootView = rootView;
        this.btnBluetooch = btnBluetooch;
        this.btnSpeak = btnSpeak;
        this.dvDotView = dvDotView;
        this.flScene = flScene;
        this.ivBack = ivBack;
        this.ivBackground = ivBackground;
        this.ivBle = ivBle;
        this.ivBoard = ivBoard;
        this.ivClear = ivClear;
        this.ivLine = ivLine;
        this.ivMouse = ivMouse;
        this.ivNext = ivNext;
        this.ivPre = ivPre;
        this.ivRevoke = ivRevoke;
        this.ivSetting = ivSetting;
        this.ivTextsize = ivTextsize;
        this.ivWindowPic = ivWindowPic;
        this.layoutBottomMenu = layoutBottomMenu;
        this.layoutInputTxt = layoutInputTxt;
        this.markView = markView;
        this.myViewGroup = myViewGroup;
        this.rlBoardAction = rlBoardAction;
        this.rlTitle = rlTitle;
        this.rlTool = rlTool;
        this.rlTopView = rlTopView;
        this.rlVoiceAction = rlVoiceAction;
        this.tvArc = tvArc;
        this.tvArea = tvArea;
        this.tvCancel = tvCancel;
        this.tvClear = tvClear;
        this.tvDelete = tvDelete;
        this.tvEndVoice = tvEndVoice;
        this.tvHide = tvHide;
        this.tvMouseNotice = tvMouseNotice;
        this.tvPhoto = tvPhoto;
        this.tvPlay = tvPlay;
        this.tvRedraw = tvRedraw;
        this.tvRevoke = tvRevoke;
        this.tvSave = tvSave;
        this.tvSlide = tvSlide;
        this.tvStartVoice = tvStartVoice;
        this.tvUnit = tvUnit;
        this.wvDetailview = wvDetailview;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        // Returns the layout root given to bind, not the parent passed to inflate. When
        // attachToParent was false, the caller still has to add this view to a hierarchy for it to
        // show.
        return rootView;
    }

    @NonNull
    public static DelegateMarkEditBoardBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes a null parent, so no parent supplies LayoutParams for the root's layout_
        // attributes yet; they apply only once the view is added to one.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DelegateMarkEditBoardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot is always false here. The inflater then returns the layout root itself
        // rather than the parent, which bind needs to search the children and cast to
        // LinearLayout. Attaching is done by hand below.
        View root = inflater.inflate(R.layout.delegate_mark_edit_board, parent, false);
        // When attachToParent is true, parent must be non-null, since addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after addView, so a missing view throws only after the root has already been
        // added to the parent.
        return bind(root);
    }

    @NonNull
    public static DelegateMarkEditBoardBinding bind(@NonNull View rootView) {
        // Leaving the block early keeps in id the first view that could not be found.
        int id;
        // A labeled break leaves this block and falls through to the name lookup and throw below.
        // The return inside the block is the only exit on success.
        missingId: {
            // The checks run in a fixed order, so when several views are missing only the first is
            // reported. If btn_speak and tv_unit were both absent, the message would name
            // btn_speak, and tv_unit would surface only after btn_speak is restored.
            id = R.id.btn_bluetooch;
            // findViewById casts to the variable's type without a check. A view with this id but a
            // different class therefore throws ClassCastException here instead of taking the null
            // branch.
            Button btnBluetooch = rootView.findViewById(id);
            if (btnBluetooch == null) {
                break missingId;
            }

            id = R.id.btn_speak;
            RecordAudioButtonNoBoard btnSpeak = rootView.findViewById(id);
            if (btnSpeak == null) {
                break missingId;
            }

            id = R.id.dv_dotView;
            DotView dvDotView = rootView.findViewById(id);
            if (dvDotView == null) {
                break missingId;
            }

            id = R.id.fl_scene;
            FrameLayout flScene = rootView.findViewById(id);
            if (flScene == null) {
                break missingId;
            }

            id = R.id.iv_back;
            ImageView ivBack = rootView.findViewById(id);
            if (ivBack == null) {
                break missingId;
            }

            id = R.id.iv_background;
            ImageView ivBackground = rootView.findViewById(id);
            if (ivBackground == null) {
                break missingId;
            }

            id = R.id.iv_ble;
            ImageView ivBle = rootView.findViewById(id);
            if (ivBle == null) {
                break missingId;
            }

            id = R.id.iv_board;
            TextView ivBoard = rootView.findViewById(id);
            if (ivBoard == null) {
                break missingId;
            }

            id = R.id.iv_clear;
            ImageView ivClear = rootView.findViewById(id);
            if (ivClear == null) {
                break missingId;
            }

            id = R.id.iv_line;
            TextView ivLine = rootView.findViewById(id);
            if (ivLine == null) {
                break missingId;
            }

            id = R.id.iv_mouse;
            TextView ivMouse = rootView.findViewById(id);
            if (ivMouse == null) {
                break missingId;
            }

            id = R.id.iv_next;
            ImageView ivNext = rootView.findViewById(id);
            if (ivNext == null) {
                break missingId;
            }

            id = R.id.iv_pre;
            ImageView ivPre = rootView.findViewById(id);
            if (ivPre == null) {
                break missingId;
            }

            id = R.id.iv_revoke;
            ImageView ivRevoke = rootView.findViewById(id);
            if (ivRevoke == null) {
                break missingId;
            }

            id = R.id.iv_setting;
            TextView ivSetting = rootView.findViewById(id);
            if (ivSetting == null) {
                break missingId;
            }

            id = R.id.iv_textsize;
            TextView ivTextsize = rootView.findViewById(id);
            if (ivTextsize == null) {
                break missingId;
            }

            id = R.id.iv_window_pic;
            ImageView ivWindowPic = rootView.findViewById(id);
            if (ivWindowPic == null) {
                break missingId;
            }

            id = R.id.layout_bottom_menu;
            LinearLayout layoutBottomMenu = rootView.findViewById(id);
            if (layoutBottomMenu == null) {
                break missingId;
            }

            id = R.id.layout_input_txt;
            LinearLayout layoutInputTxt = rootView.findViewById(id);
            if (layoutInputTxt == null) {
                break missingId;
            }

            id = R.id.mark_view;
            MarkViewNoBoard markView = rootView.findViewById(id);
            if (markView == null) {
                break missingId;
            }

            id = R.id.my_view_group;
            MyViewGroup myViewGroup = rootView.findViewById(id);
            if (myViewGroup == null) {
                break missingId;
            }

            id = R.id.rl_board_action;
            LinearLayout rlBoardAction = rootView.findViewById(id);
            if (rlBoardAction == null) {
                break missingId;
            }

            id = R.id.rl_title;
            RelativeLayout rlTitle = rootView.findViewById(id);
            if (rlTitle == null) {
                break missingId;
            }

            id = R.id.rl_tool;
            RelativeLayout rlTool = rootView.findViewById(id);
            if (rlTool == null) {
                break missingId;
            }

            id = R.id.rl_top_view;
            RelativeLayout rlTopView = rootView.findViewById(id);
            if (rlTopView == null) {
                break missingId;
            }

            id = R.id.rl_voice_action;
            LinearLayout rlVoiceAction = rootView.findViewById(id);
            if (rlVoiceAction == null) {
                break missingId;
            }

            id = R.id.tv_arc;
            TextView tvArc = rootView.findViewById(id);
            if (tvArc == null) {
                break missingId;
            }

            id = R.id.tv_area;
            TextView tvArea = rootView.findViewById(id);
            if (tvArea == null) {
                break missingId;
            }

            id = R.id.tv_cancel;
            TextView tvCancel = rootView.findViewById(id);
            if (tvCancel == null) {
                break missingId;
            }

            id = R.id.tv_clear;
            TextView tvClear = rootView.findViewById(id);
            if (tvClear == null) {
                break missingId;
            }

            id = R.id.tv_delete;
            TextView tvDelete = rootView.findViewById(id);
            if (tvDelete == null) {
                break missingId;
            }

            id = R.id.tv_end_voice;
            TextView tvEndVoice = rootView.findViewById(id);
            if (tvEndVoice == null) {
                break missingId;
            }

            id = R.id.tv_hide;
            TextView tvHide = rootView.findViewById(id);
            if (tvHide == null) {
                break missingId;
            }

            id = R.id.tv_mouse_notice;
            TextView tvMouseNotice = rootView.findViewById(id);
            if (tvMouseNotice == null) {
                break missingId;
            }

            id = R.id.tv_photo;
            TextView tvPhoto = rootView.findViewById(id);
            if (tvPhoto == null) {
                break missingId;
            }

            id = R.id.tv_play;
            TextView tvPlay = rootView.findViewById(id);
            if (tvPlay == null) {
                break missingId;
            }

            id = R.id.tv_redraw;
            TextView tvRedraw = rootView.findViewById(id);
            if (tvRedraw == null) {
                break missingId;
            }

            id = R.id.tv_revoke;
            TextView tvRevoke = rootView.findViewById(id);
            if (tvRevoke == null) {
                break missingId;
            }

            id = R.id.tv_save;
            TextView tvSave = rootView.findViewById(id);
            if (tvSave == null) {
                break missingId;
            }

            id = R.id.tv_slide;
            TextView tvSlide = rootView.findViewById(id);
            if (tvSlide == null) {
                break missingId;
            }

            id = R.id.tv_start_voice;
            TextView tvStartVoice = rootView.findViewById(id);
            if (tvStartVoice == null) {
                break missingId;
            }

            id = R.id.tv_unit;
            TextView tvUnit = rootView.findViewById(id);
            if (tvUnit == null) {
                break missingId;
            }

            id = R.id.wv_detailview;
            WindowView wvDetailview = rootView.findViewById(id);
            if (wvDetailview == null) {
                break missingId;
            }

            // Reached only when all 43 lookups returned a view. The cast is the last check and
            // throws ClassCastException if rootView is not a LinearLayout.
            return new DelegateMarkEditBoardBinding((LinearLayout) rootView, btnBluetooch, btnSpeak, dvDotView,
                    flScene, ivBack, ivBackground, ivBle, ivBoard, ivClear, ivLine, ivMouse, ivNext, ivPre, ivRevoke,
                    ivSetting, ivTextsize, ivWindowPic, layoutBottomMenu, layoutInputTxt, markView, myViewGroup,
                    rlBoardAction, rlTitle, rlTool, rlTopView, rlVoiceAction, tvArc, tvArea, tvCancel, tvClear,
                    tvDelete, tvEndVoice, tvHide, tvMouseNotice, tvPhoto, tvPlay, tvRedraw, tvRevoke, tvSave, tvSlide,
                    tvStartVoice, tvUnit, wvDetailview);
        }
        // getResourceName turns the int id into a full name such as
        // "com.pelviren.measure_master:id/tv_unit", so the message names the missing view rather
        // than a bare number.
        String missingId = rootView.getResources().getResourceName(id);
        // Throwing instead of returning null means callers never get a binding with unset fields.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
