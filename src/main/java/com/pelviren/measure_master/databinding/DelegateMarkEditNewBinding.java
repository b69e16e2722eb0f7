/*
 * Binds the views of the delegate_mark_edit_new layout to typed public fields, so callers can
 * reach each view without their own lookups. A caller either calls inflate, which inflates the
 * layout and passes its root to bind, or calls bind directly on a root that was already inflated.
 * bind looks up every id in a fixed order inside one labelled block. If all are found, it passes
 * them by position to the private constructor, which stores each in a final field. A missing id
 * leaves the block and throws a NullPointerException that names the resource, so a returned
 * binding never holds a null field.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.pelviren.measure_master.R;
import com.pelviren.measure_master.ui.DotView;
import com.pelviren.measure_master.ui.WindowView;
import com.pelviren.measure_master.ui.measure.MarkViewNoBoard;
import com.pelviren.measure_master.ui.measure.RecordAudioButtonNoBoard;
import com.pelviren.measure_master.ui.measure.RecordAudioText;
import com.pelviren.measure_master.ui.widget.MyViewGroupNew;

/**
 * Implements ViewBinding, whose only method here is getRoot. Every field is final and set once in
 * the constructor, so the references never change after construction. The views they point to stay
 * mutable and belong to the inflated hierarchy, not to this object.
 */
public final class DelegateMarkEditNewBinding implements ViewBinding {
    /**
     * Root of the bound hierarchy, kept private and exposed only through getRoot. bind casts the
     * view it receives to LinearLayout, so the layout's top element must be a LinearLayout or a
     * subclass.
     */
    @NonNull
    private final LinearLayout rootView;
    /**
     * First id that bind checks. When the whole view tree is wrong, for example bind is handed the
     * root of a different layout, this is the id the error names.
     */
    public final Button btnBluetooch;
    /**
     * Typed as RecordAudioButtonNoBoard, so the view under btn_speak must be that class or a
     * subclass. A plain Button there fails the typed assignment in bind with a ClassCastException
     * instead of the missing-view error.
     */
    public final RecordAudioButtonNoBoard btnSpeak;
    public final ConstraintLayout clCreate;
    /**
     * Typed LinearLayout even though the name ends in Btn. The view under close_btn in the layout
     * must be a LinearLayout or a subclass for bind to succeed.
     */
    public final LinearLayout closeBtn;
    public final DotView dvDotView;
    public final FrameLayout flScene;
    /**
     * A Guideline is a ConstraintLayout helper that places its siblings and is not drawn. It is
     * still a View in the tree, so bind requires it like any other id.
     */
    public final Guideline glLine;
    public final ImageView imgLogo;
    public final ImageView ivAddImg;
    public final ImageView ivAddImgNew;
    public final ImageView ivBack;
    public final ImageView ivBack2;
    public final ImageView ivBackground;
    public final ImageView ivBle;
    public final ImageView ivBlue;
    /**
     * Declared as TextView, unlike the ImageView fields that share its prefix. bind casts to the
     * declared type, not to anything the prefix suggests, so iv_board must be a TextView or
     * subclass.
     */
    public final TextView ivBoard;
    public final TextView ivBoard2;
    public final ImageView ivClear;
    /**
     * A TextView, while ivClear just above is an ImageView. The two are separate ids, and bind
     * finds and type-checks each one on its own.
     */
    public final TextView ivClearNew;
    public final ImageView ivCreate;
    public final TextView ivGgBoard;
    public final TextView ivGgResume;
    public final TextView ivGgRevoke;
    public final TextView ivGgText;
    public final TextView ivLine;
    public final TextView ivLine2;
    public final ImageView ivLogoB;
    public final ImageView ivMeasureAiDelete;
    public final ImageView ivMenu;
    public final ImageView ivMore;
    public final TextView ivMouse;
    public final TextView ivMouse2;
    public final ImageView ivNext;
    public final ImageView ivPre;
    public final ImageView ivRemark;
    public final ImageView ivRevoke;
    /**
     * Typed ConstraintLayout, a container, while ivSetting2 below is a TextView. Changing either
     * tag in the layout means changing the field, the constructor parameter and the bind local
     * together.
     */
    public final ConstraintLayout ivSetting;
    public final TextView ivSetting2;
    public final ImageView ivStyle;
    /**
     * Same split as ivSetting: ivTextsize must be a ConstraintLayout and ivTextsize2 a TextView,
     * each enforced by its own typed lookup.
     */
    public final ConstraintLayout ivTextsize;
    public final TextView ivTextsize2;
    public final ImageView ivWindowPic;
    public final LinearLayout layoutBottomAll;
    public final LinearLayout layoutBottomGuigui;
    public final LinearLayout layoutBottomMenu;
    public final LinearLayout layoutBottomNew;
    public final LinearLayout layoutBottomNewMenu;
    public final LinearLayout layoutInputImg;
    public final LinearLayout layoutInputTxt;
    public final ConstraintLayout llBluetooth;
    public final LinearLayout llCreate;
    /**
     * Held only as View, so callers get no layout-specific methods without their own cast. In
     * return, ll_layout may be any view class without the lookup failing on type.
     */
    public final View llLayout;
    public final LinearLayout llName;
    public final ConstraintLayout llRemark;
    /**
     * llRemarks is a RelativeLayout and llRemark above is a ConstraintLayout. The ids differ by
     * one letter, and each must keep its own class in the layout.
     */
    public final RelativeLayout llRemarks;
    public final LinearLayout llTitle2;
    public final LinearLayout llTitleGuigui;
    public final LinearLayout llTitleNew;
    public final LinearLayout llTitleRight;
    public final LinearLayout llTitleRightClose;
    public final RelativeLayout llTitleTop;
    public final LinearLayout llTitleee;
    public final LinearLayout lyMyinfoChangeaddressChild;
    /**
     * An app view class. The layout must declare exactly this class or a subclass under mark_view,
     * or the typed lookup in bind fails.
     */
    public final MarkViewNoBoard markView;
    public final MyViewGroupNew myViewGroup;
    /**
     * The RecyclerView fields come out of bind without an adapter or layout manager. Callers must
     * set both before any items appear.
     */
    public final RecyclerView recycleBottomImg;
    public final RecyclerView recycleBottomPolygon;
    /**
     * A LinearLayout despite the rl prefix that the RelativeLayout fields below also use. The
     * declared type is what bind enforces.
     */
    public final LinearLayout rlBoardAction;
    public final ConstraintLayout rlBottomDownload;
    public final RelativeLayout rlTitle;
    public final RelativeLayout rlTitle2;
    public final RelativeLayout rlTool;
    public final RelativeLayout rlTopView;
    public final LinearLayout rlVoiceAction;
    public final RecyclerView rvBot;
    public final RecyclerView rvBotNew;
    public final TextView tvAdd;
    public final TextView tvArc;
    public final TextView tvArea;
    public final TextView tvBlue;
    public final TextView tvCancel;
    public final TextView tvCancelNew;
    public final TextView tvCaveAnzhuang;
    public final TextView tvCaveArea;
    public final TextView tvCaveCeliang;
    public final TextView tvClear;
    /**
     * Typed as RecordAudioText, so tv_click_video must be that class or a subclass, not a plain
     * TextView.
     */
    public final RecordAudioText tvClickVideo;
    public final TextView tvCreate;
    public final TextView tvDelete;
    public final TextView tvDeleteNew;
    public final TextView tvEndVoice;
    public final TextView tvHide;
    public final TextView tvInputText;
    public final TextView tvLineType;
    public final TextView tvMenlianchuang;
    public final TextView tvMenu;
    public final TextView tvMouseNotice;
    public final TextView tvPhoto;
    public final TextView tvPingkai;
    public final TextView tvPinkuang;
    public final TextView tvPlay;
    public final TextView tvPolygon;
    public final TextView tvProjectName;
    public final TextView tvQita;
    public final TextView tvRedraw;
    public final TextView tvRemark;
    public final TextView tvRevoke;
    public final TextView tvRevokeNew;
    public final TextView tvRound;
    public final TextView tvSave;
    public final TextView tvSave2;
    public final TextView tvSlide;
    public final TextView tvStartVoice;
    public final TextView tvStyle;
    public final TextView tvText;
    public final TextView tvTime;
    public final TextView tvTitleName;
    public final TextView tvTuila;
    public final TextView tvUnit;
    /**
     * The plain View fields here and below accept any view class, so in bind they can only fail by
     * being absent, never by type.
     */
    public final View view1;
    public final View view2;
    public final View viewTitle;
    public final View vieww;
    /**
     * Checked last in bind, so it is looked up only when every earlier id has already been found.
     */
    public final WindowView wvDetailview;

    /**
     * Private, so instances come only from bind, which has already rejected null views. Arguments
     * are matched by position, and many neighbours share a type, such as the long run of
     * TextViews. Swapping two of them in the bind call still compiles but ties each field to the
     * other's view, so the parameter order, the field list and the bind call must stay aligned.
     */
    private DelegateMarkEditNewBinding(@NonNull LinearLayout rootView, Button btnBluetooch,
            RecordAudioButtonNoBoard btnSpeak, ConstraintLayout clCreate, LinearLayout closeBtn, DotView dvDotView,
            FrameLayout flScene, Guideline glLine, ImageView imgLogo, ImageView ivAddImg, ImageView ivAddImgNew,
            ImageView ivBack, ImageView ivBack2, ImageView ivBackground, ImageView ivBle, ImageView ivBlue,
            TextView ivBoard, TextView ivBoard2, ImageView ivClear, TextView ivClearNew, ImageView ivCreate,
            TextView ivGgBoard, TextView ivGgResume, TextView ivGgRevoke, TextView ivGgText, TextView ivLine,
            TextView ivLine2, ImageView ivLogoB, ImageView ivMeasureAiDelete, ImageView ivMenu, ImageView ivMore,
            TextView ivMouse, TextView ivMouse2, ImageView ivNext, ImageView ivPre, ImageView ivRemark,
            ImageView ivRevoke, ConstraintLayout ivSetting, TextView ivSetting2, ImageView ivStyle,
            ConstraintLayout ivTextsize, TextView ivTextsize2, ImageView ivWindowPic, LinearLayout layoutBottomAll,
            LinearLayout layoutBottomGuigui, LinearLayout layoutBottomMenu, LinearLayout layoutBottomNew,
            LinearLayout layoutBottomNewMenu, LinearLayout layoutInputImg, LinearLayout layoutInputTxt,
            ConstraintLayout llBluetooth, LinearLayout llCreate, View llLayout, LinearLayout llName,
            ConstraintLayout llRemark, RelativeLayout llRemarks, LinearLayout llTitle2, LinearLayout llTitleGuigui,
            LinearLayout llTitleNew, LinearLayout llTitleRight, LinearLayout llTitleRightClose,
            RelativeLayout llTitleTop, LinearLayout llTitleee, LinearLayout lyMyinfoChangeaddressChild,
            MarkViewNoBoard markView, MyViewGroupNew myViewGroup, RecyclerView recycleBottomImg,
            RecyclerView recycleBottomPolygon, LinearLayout rlBoardAction, ConstraintLayout rlBottomDownload,
            RelativeLayout rlTitle, RelativeLayout rlTitle2, RelativeLayout rlTool, RelativeLayout rlTopView,
            LinearLayout rlVoiceAction, RecyclerView rvBot, RecyclerView rvBotNew, TextView tvAdd, TextView tvArc,
            TextView tvArea, TextView tvBlue, TextView tvCancel, TextView tvCancelNew, TextView tvCaveAnzhuang,
            TextView tvCaveArea, TextView tvCaveCeliang, TextView tvClear, RecordAudioText tvClickVideo,
            TextView tvCreate, TextView tvDelete, TextView tvDeleteNew, TextView tvEndVoice, TextView tvHide,
            TextView tvInputText, TextView tvLineType, TextView tvMenlianchuang, TextView tvMenu,
            TextView tvMouseNotice, TextView tvPhoto, TextView tvPingkai, TextView tvPinkuang, TextView tvPlay,
            TextView tvPolygon, TextView tvProjectName, TextView tvQita, TextView tvRedraw, TextView tvRemark,
            TextView tvRevoke, TextView tvRevokeNew, TextView tvRound, TextView tvSave, TextView tvSave2,
            TextView tvSlide, TextView tvStartVoice, TextView tvStyle, TextView tvText, TextView tvTime,
            TextView tvTitleName, TextView tvTuila, TextView tvUnit, View view1, View view2, View viewTitle,
            View vieww, WindowView wvDetailview) {
        // Plain assignments with no checks. Non-null values are guaranteed by bind's lookups, not
        // by the constructor.
        this.rootView = rootView;
        this.btnBluetooch = btnBluetooch;
        this.btnSpeak = btnSpeak;
        this.clCreate = clCreate;
        this.closeBtn = closeBtn;
        this.dvDotView = dvDotView;
        this.flScene = flScene;
        this.glLine = glLine;
        this.imgLogo = imgLogo;
        this.ivAddImg = ivAddImg;
        this.ivAddImgNew = ivAddImgNew;
        this.ivBack = ivBack;
        this.ivBack2 = ivBack2;
        this.ivBackground = ivBackground;
        this.ivBle = ivBle;
        this.ivBlue = ivBlue;
        this.ivBoard = ivBoard;
        this.ivBoard2 = ivBoard2;
        this.ivClear = ivClear;
        this.ivClearNew = ivClearNew;
        this.ivCreate = ivCreate;
        this.ivGgBoard = ivGgBoard;
        this.ivGgResume = ivGgResume;
        this.ivGgRevoke = ivGgRevoke;
        this.ivGgText = ivGgText;
        this.ivLine = ivLine;
        this.ivLine2 = ivLine2;
        this.ivLogoB = ivLogoB;
        this.ivMeasureAiDelete = ivMeasureAiDelete;
        this.ivMenu = ivMenu;
        this.ivMore = ivMore;
        this.ivMouse = ivMouse;
        this.ivMouse2 = ivMouse2;
        this.ivNext = ivNext;
        this.ivPre = ivPre;
        this.ivRemark = ivRemark;
        this.ivRevoke = ivRevoke;
        this.ivSetting = ivSetting;
        this.ivSetting2 = ivSetting2;
        this.ivStyle = ivStyle;
        this.ivTextsize = ivTextsize;
        this.ivTextsize2 = ivTextsize2;
        this.ivWindowPic = ivWindowPic;
        this.layoutBottomAll = layoutBottomAll;
        this.layoutBottomGuigui = layoutBottomGuigui;
        this.layoutBottomMenu = layoutBottomMenu;
        this.layoutBottomNew = layoutBottomNew;
        this.layoutBottomNewMenu = layoutBottomNewMenu;
        this.layoutInputImg = layoutInputImg;
        this.layoutInputTxt = layoutInputTxt;
        this.llBluetooth = llBluetooth;
        this.llCreate = llCreate;
        this.llLayout = llLayout;
        this.llName = llName;
        this.llRemark = llRemark;
        this.llRemarks = llRemarks;
        this.llTitle2 = llTitle2;
        this.llTitleGuigui = llTitleGuigui;
        this.llTitleNew = llTitleNew;
        this.llTitleRight = llTitleRight;
        this.llTitleRightClose = llTitleRightClose;
        this.llTitleTop = llTitleTop;
        this.llTitleee = llTitleee;
        this.lyMyinfoChangeaddressChild = lyMyinfoChangeaddressChild;
        this.markView = markView;
        this.myViewGroup = myViewGroup;
        this.recycleBottomImg = recycleBottomImg;
        this.recycleBottomPolygon = recycleBottomPolygon;
        this.rlBoardAction = rlBoardAction;
        this.rlBottomDownload = rlBottomDownload;
        this.rlTitle = rlTitle;
        this.rlTitle2 = rlTitle2;
        this.rlTool = rlTool;
        this.rlTopView = rlTopView;
        this.rlVoiceAction = rlVoiceAction;
        this.rvBot = rvBot;
        this.rvBotNew = rvBotNew;
        this.tvAdd = tvAdd;
        this.tvArc = tvArc;
        this.tvArea = tvArea;
        this.tvBlue = tvBlue;
        this.tvCancel = tvCancel;
        this.tvCancelNew = tvCancelNew;
        this.tvCaveAnzhuang = tvCaveAnzhuang;
        this.tvCaveArea = tvCaveArea;
        this.tvCaveCeliang = tvCaveCeliang;
        this.tvClear = tvClear;
        this.tvClickVideo = tvClickVideo;
        this.tvCreate = tvCreate;
        this.tvDelete = tvDelete;
        this.tvDeleteNew = tvDeleteNew;
        this.tvEndVoice = tvEndVoice;
        this.tvHide = tvHide;
        this.tvInputText = tvInputText;
        this.tvLineType = tvLineType;
        this.tvMenlianchuang = tvMenlianchuang;
        this.tvMenu = tvMenu;
        this.tvMouseNotice = tvMouseNotice;
        this.tvPhoto = tvPhoto;
        this.tvPingkai = tvPingkai;
        this.tvPinkuang = tvPinkuang;
        this.tvPlay = tvPlay;
        this.tvPolygon = tvPolygon;
        this.tvProjectName = tvProjectName;
        this.tvQita = tvQita;
        this.tvRedraw = tvRedraw;
        this.tvRemark = tvRemark;
        this.tvRevoke = tvRevoke;
        this.tvRevokeNew = tvRevokeNew;
        this.tvRound = tvRound;
        this.tvSave = tvSave;
        this.tvSave2 = tvSave2;
        this.tvSlide = tvSlide;
        this.tvStartVoice = tvStartVoice;
        this.tvStyle = tvStyle;
        this.tvText = tvText;
        this.tvTime = tvTime;
        this.tvTitleName = tvTitleName;
        this.tvTuila = tvTuila;
        this.tvUnit = tvUnit;
        this.view1 = view1;
        this.view2 = view2;
        this.viewTitle = viewTitle;
        this.vieww = vieww;
        // Last assignment. Once the constructor returns, the binding is complete and no field is
        // written again.
        this.wvDetailview = wvDetailview;
    }

    /**
     * Narrows the interface's View return type to LinearLayout through a covariant override, so
     * callers that need LinearLayout methods on the root need no cast.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Convenience form for a layout that is not placed into any parent at inflation time.
     */
    @NonNull
    public static DelegateMarkEditNewBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent, false is the only usable flag, since the three-argument form would
        // call addView on a null parent when asked to attach. Without a parent the inflater also
        // has no ViewGroup to build layout parameters from, so the root's layout_ attributes take
        // effect only once it is added somewhere.
        return inflate(inflater, null, false);
    }

    /**
     * When attachToParent is true, parent must be non-null, because addView is called on it
     * directly. When it is false, parent may be null or a real parent that is used only to shape
     * layout parameters.
     */
    @NonNull
    public static DelegateMarkEditNewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Always passes false, even when attaching. With true, LayoutInflater returns the parent
        // instead of the layout root, and bind would then search from the parent and try to cast
        // it. Passing the parent still lets the inflater build layout parameters of the parent's
        // type from the root's layout_ attributes.
        View root = inflater.inflate(R.layout.delegate_mark_edit_new, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // Both inflate overloads end here, so freshly inflated layouts go through the same
        // missing-view check as roots handed straight to bind.
        return bind(root);
    }

    /**
     * Accepts any view tree whose root is a LinearLayout that contains every id looked up below.
     * rootView need not come from inflate, for example one inflated elsewhere and passed in.
     */
    @NonNull
    public static DelegateMarkEditNewBinding bind(@NonNull View rootView) {
        // Every required view is looked up in turn; the first missing one aborts with its id.
        int id;
        // A labelled block, not a loop. break missingId jumps past the return to the error code
        // after the block, and falling off the block's end cannot happen because it ends in a
        // return. The label has the same name as the String local later on, which compiles because
        // Java keeps labels and variables in separate namespaces.
        missingId: {
            id = R.id.btn_bluetooch;
            // findViewById checks rootView itself first, then its descendants depth-first, and
            // returns the first view with a matching id. If the tree holds the same id twice, the
            // earlier one in that traversal is the one bound.
            Button btnBluetooch = rootView.findViewById(id);
            if (btnBluetooch == null) {
                break missingId;
            }

            id = R.id.btn_speak;
            // The local's declared type drives the generic findViewById. A view of another class
            // under btn_speak throws ClassCastException on this assignment, before the null check
            // below runs.
            RecordAudioButtonNoBoard btnSpeak = rootView.findViewById(id);
            if (btnSpeak == null) {
                break missingId;
            }

            id = R.id.cl_create;
            ConstraintLayout clCreate = rootView.findViewById(id);
            if (clCreate == null) {
                break missingId;
            }

            id = R.id.close_btn;
            LinearLayout closeBtn = rootView.findViewById(id);
            if (closeBtn == null) {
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

            id = R.id.gl_line;
            // A Guideline counts as present only if it sits inside rootView's tree. The lookup
            // does not care that it has no visible size.
            Guideline glLine = rootView.findViewById(id);
            if (glLine == null) {
                break missingId;
            }

            id = R.id.img_logo;
            ImageView imgLogo = rootView.findViewById(id);
            if (imgLogo == null) {
                break missingId;
            }

            id = R.id.iv_add_img;
            ImageView ivAddImg = rootView.findViewById(id);
            if (ivAddImg == null) {
                break missingId;
            }

            id = R.id.iv_add_img_new;
            ImageView ivAddImgNew = rootView.findViewById(id);
            if (ivAddImgNew == null) {
                break missingId;
            }

            id = R.id.iv_back;
            ImageView ivBack = rootView.findViewById(id);
            if (ivBack == null) {
                break missingId;
            }

            // Lookups run in the order written. If iv_back2 and tv_save were both absent, the
            // exception would name iv_back2 because it is checked first. The order decides which
            // missing id is reported, and only one is reported however many are missing.
            id = R.id.iv_back2;
            ImageView ivBack2 = rootView.findViewById(id);
            if (ivBack2 == null) {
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

            id = R.id.iv_blue;
            ImageView ivBlue = rootView.findViewById(id);
            if (ivBlue == null) {
                break missingId;
            }

            id = R.id.iv_board;
            // Assigned to a TextView local, so the view under iv_board must be a TextView or
            // subclass regardless of its prefix. An ImageView there throws ClassCastException
            // here.
            TextView ivBoard = rootView.findViewById(id);
            if (ivBoard == null) {
                break missingId;
            }

            id = R.id.iv_board2;
            TextView ivBoard2 = rootView.findViewById(id);
            if (ivBoard2 == null) {
                break missingId;
            }

            id = R.id.iv_clear;
            ImageView ivClear = rootView.findViewById(id);
            if (ivClear == null) {
                break missingId;
            }

            id = R.id.iv_clear_new;
            TextView ivClearNew = rootView.findViewById(id);
            if (ivClearNew == null) {
                break missingId;
            }

            id = R.id.iv_create;
            ImageView ivCreate = rootView.findViewById(id);
            if (ivCreate == null) {
                break missingId;
            }

            id = R.id.iv_gg_board;
            TextView ivGgBoard = rootView.findViewById(id);
            if (ivGgBoard == null) {
                break missingId;
            }

            id = R.id.iv_gg_resume;
            TextView ivGgResume = rootView.findViewById(id);
            if (ivGgResume == null) {
                break missingId;
            }

            id = R.id.iv_gg_revoke;
            TextView ivGgRevoke = rootView.findViewById(id);
            if (ivGgRevoke == null) {
                break missingId;
            }

            id = R.id.iv_gg_text;
            TextView ivGgText = rootView.findViewById(id);
            if (ivGgText == null) {
                break missingId;
            }

            id = R.id.iv_line;
            TextView ivLine = rootView.findViewById(id);
            if (ivLine == null) {
                break missingId;
            }

            id = R.id.iv_line2;
            TextView ivLine2 = rootView.findViewById(id);
            if (ivLine2 == null) {
                break missingId;
            }

            id = R.id.iv_logo_b;
            ImageView ivLogoB = rootView.findViewById(id);
            if (ivLogoB == null) {
                break missingId;
            }

            id = R.id.iv_measure_ai_delete;
            ImageView ivMeasureAiDelete = rootView.findViewById(id);
            if (ivMeasureAiDelete == null) {
                break missingId;
            }

            id = R.id.iv_menu;
            ImageView ivMenu = rootView.findViewById(id);
            if (ivMenu == null) {
                break missingId;
            }

            id = R.id.iv_more;
            ImageView ivMore = rootView.findViewById(id);
            if (ivMore == null) {
                break missingId;
            }

            id = R.id.iv_mouse;
            TextView ivMouse = rootView.findViewById(id);
            if (ivMouse == null) {
                break missingId;
            }

            id = R.id.iv_mouse2;
            TextView ivMouse2 = rootView.findViewById(id);
            if (ivMouse2 == null) {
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

            id = R.id.iv_remark;
            ImageView ivRemark = rootView.findViewById(id);
            if (ivRemark == null) {
                break missingId;
            }

            id = R.id.iv_revoke;
            ImageView ivRevoke = rootView.findViewById(id);
            if (ivRevoke == null) {
                break missingId;
            }

            id = R.id.iv_setting;
            // Requires a ConstraintLayout or subclass under iv_setting, while the next lookup
            // requires a TextView under iv_setting2. The two ids are not interchangeable in the
            // layout.
            ConstraintLayout ivSetting = rootView.findViewById(id);
            if (ivSetting == null) {
                break missingId;
            }

            id = R.id.iv_setting2;
            TextView ivSetting2 = rootView.findViewById(id);
            if (ivSetting2 == null) {
                break missingId;
            }

            id = R.id.iv_style;
            ImageView ivStyle = rootView.findViewById(id);
            if (ivStyle == null) {
                break missingId;
            }

            id = R.id.iv_textsize;
            ConstraintLayout ivTextsize = rootView.findViewById(id);
            if (ivTextsize == null) {
                break missingId;
            }

            id = R.id.iv_textsize2;
            TextView ivTextsize2 = rootView.findViewById(id);
            if (ivTextsize2 == null) {
                break missingId;
            }

            id = R.id.iv_window_pic;
            ImageView ivWindowPic = rootView.findViewById(id);
            if (ivWindowPic == null) {
                break missingId;
            }

            id = R.id.layout_bottom_all;
            LinearLayout layoutBottomAll = rootView.findViewById(id);
            if (layoutBottomAll == null) {
                break missingId;
            }

            id = R.id.layout_bottom_guigui;
            LinearLayout layoutBottomGuigui = rootView.findViewById(id);
            if (layoutBottomGuigui == null) {
                break missingId;
            }

            id = R.id.layout_bottom_menu;
            LinearLayout layoutBottomMenu = rootView.findViewById(id);
            if (layoutBottomMenu == null) {
                break missingId;
            }

            id = R.id.layout_bottom_new;
            LinearLayout layoutBottomNew = rootView.findViewById(id);
            if (layoutBottomNew == null) {
                break missingId;
            }

            id = R.id.layout_bottom_new_menu;
            LinearLayout layoutBottomNewMenu = rootView.findViewById(id);
            if (layoutBottomNewMenu == null) {
                break missingId;
            }

            id = R.id.layout_input_img;
            LinearLayout layoutInputImg = rootView.findViewById(id);
            if (layoutInputImg == null) {
                break missingId;
            }

            id = R.id.layout_input_txt;
            LinearLayout layoutInputTxt = rootView.findViewById(id);
            if (layoutInputTxt == null) {
                break missingId;
            }

            id = R.id.ll_bluetooth;
            ConstraintLayout llBluetooth = rootView.findViewById(id);
            if (llBluetooth == null) {
                break missingId;
            }

            id = R.id.ll_create;
            LinearLayout llCreate = rootView.findViewById(id);
            if (llCreate == null) {
                break missingId;
            }

            id = R.id.ll_layout;
            // Typed as View, so this lookup can fail only if ll_layout is absent, never because of
            // its class.
            View llLayout = rootView.findViewById(id);
            if (llLayout == null) {
                break missingId;
            }

            id = R.id.ll_name;
            // The local is named ll_name instead of matching the field name llName. Only its
            // position in the constructor call at the end links it to that field, so moving it in
            // that call rebinds it.
            LinearLayout ll_name = rootView.findViewById(id);
            if (ll_name == null) {
                break missingId;
            }

            id = R.id.ll_remark;
            // Requires a ConstraintLayout, while ll_remarks in the next step requires a
            // RelativeLayout. Mixing the two up in the layout fails the cast at whichever lookup
            // meets the wrong class.
            ConstraintLayout ll_remark = rootView.findViewById(id);
            if (ll_remark == null){
                break missingId;
            }

            id = R.id.ll_remarks;
            RelativeLayout ll_remarks = rootView.findViewById(id);
            if (ll_remarks == null){
                break missingId;
            }

            id = R.id.ll_title2;
            LinearLayout llTitle2 = rootView.findViewById(id);
            if (llTitle2 == null) {
                break missingId;
            }

            id = R.id.ll_title_guigui;
            LinearLayout llTitleGuigui = rootView.findViewById(id);
            if (llTitleGuigui == null) {
                break missingId;
            }

            id = R.id.ll_title_new;
            LinearLayout llTitleNew = rootView.findViewById(id);
            if (llTitleNew == null) {
                break missingId;
            }

            id = R.id.ll_title_right;
            LinearLayout llTitleRight = rootView.findViewById(id);
            if (llTitleRight == null) {
                break missingId;
            }

            id = R.id.ll_title_right_close;
            LinearLayout llTitleRightClose = rootView.findViewById(id);
            if (llTitleRightClose == null) {
                break missingId;
            }

            id = R.id.ll_title_top;
            RelativeLayout llTitleTop = rootView.findViewById(id);
            if (llTitleTop == null) {
                break missingId;
            }

            id = R.id.ll_titleee;
            LinearLayout llTitleee = rootView.findViewById(id);
            if (llTitleee == null) {
                break missingId;
            }

            id = R.id.ly_myinfo_changeaddress_child;
            LinearLayout lyMyinfoChangeaddressChild = rootView.findViewById(id);
            if (lyMyinfoChangeaddressChild == null) {
                break missingId;
            }

            id = R.id.mark_view;
            // MarkViewNoBoard and MyViewGroupNew, in the next step, are app classes. The layout
            // must declare them or subclasses under mark_view and my_view_group.
            MarkViewNoBoard markView = rootView.findViewById(id);
            if (markView == null) {
                break missingId;
            }

            id = R.id.my_view_group;
            MyViewGroupNew myViewGroup = rootView.findViewById(id);
            if (myViewGroup == null) {
                break missingId;
            }

            id = R.id.recycle_bottom_img;
            // Both bottom RecyclerViews must be present even if a caller leaves one empty. Having
            // no adapter is fine here, but a missing id is not.
            RecyclerView recycleBottomImg = rootView.findViewById(id);
            if (recycleBottomImg == null) {
                break missingId;
            }

            id = R.id.recycle_bottom_polygon;
            RecyclerView recycleBottomPolygon = rootView.findViewById(id);
            if (recycleBottomPolygon == null) {
                break missingId;
            }

            id = R.id.rl_board_action;
            LinearLayout rlBoardAction = rootView.findViewById(id);
            if (rlBoardAction == null) {
                break missingId;
            }

            id = R.id.rl_bottom_download;
            ConstraintLayout rlBottomDownload = rootView.findViewById(id);
            if (rlBottomDownload == null) {
                break missingId;
            }

            id = R.id.rl_title;
            // Written as null == rl_title, which is the same test the other steps make. The
            // snake_case locals rl_title and rl_title2 reach rlTitle and rlTitle2 only through
            // their position in the constructor call.
            RelativeLayout rl_title = rootView.findViewById(id);
            if (null == rl_title){
                break missingId;
            }

            id = R.id.rl_title2;
            RelativeLayout rl_title2 = rootView.findViewById(id);
            if (null == rl_title2){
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

            id = R.id.rv_bot;
            // rv_bot and rv_bot_new are separate RecyclerViews, and both must exist for bind to
            // return.
            RecyclerView rvBot = rootView.findViewById(id);
            if (rvBot == null) {
                break missingId;
            }

            id = R.id.rv_bot_new;
            RecyclerView rvBotNew = rootView.findViewById(id);
            if (rvBotNew == null) {
                break missingId;
            }

            id = R.id.tv_add;
            TextView tvAdd = rootView.findViewById(id);
            if (tvAdd == null) {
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

            id = R.id.tv_blue;
            TextView tvBlue = rootView.findViewById(id);
            if (tvBlue == null) {
                break missingId;
            }

            id = R.id.tv_cancel;
            TextView tvCancel = rootView.findViewById(id);
            if (tvCancel == null) {
                break missingId;
            }

            id = R.id.tv_cancel_new;
            TextView tvCancelNew = rootView.findViewById(id);
            if (tvCancelNew == null) {
                break missingId;
            }

            id = R.id.tv_cave_anzhuang;
            TextView tvCaveAnzhuang = rootView.findViewById(id);
            if (tvCaveAnzhuang == null) {
                break missingId;
            }

            id = R.id.tv_cave_area;
            TextView tvCaveArea = rootView.findViewById(id);
            if (tvCaveArea == null) {
                break missingId;
            }

            id = R.id.tv_cave_celiang;
            TextView tvCaveCeliang = rootView.findViewById(id);
            if (tvCaveCeliang == null) {
                break missingId;
            }

            id = R.id.tv_clear;
            TextView tvClear = rootView.findViewById(id);
            if (tvClear == null) {
                break missingId;
            }

            id = R.id.tv_click_video;
            // Typed as RecordAudioText, so a plain TextView under tv_click_video fails this
            // assignment with ClassCastException.
            RecordAudioText tvClickVideo = rootView.findViewById(id);
            if (tvClickVideo == null) {
                break missingId;
            }

            id = R.id.tv_create;
            TextView tvCreate = rootView.findViewById(id);
            if (tvCreate == null) {
                break missingId;
            }

            id = R.id.tv_delete;
            TextView tvDelete = rootView.findViewById(id);
            if (tvDelete == null) {
                break missingId;
            }

            id = R.id.tv_delete_new;
            TextView tvDeleteNew = rootView.findViewById(id);
            if (tvDeleteNew == null) {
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

            id = R.id.tv_input_text;
            TextView tvInputText = rootView.findViewById(id);
            if (tvInputText == null) {
                break missingId;
            }

            id = R.id.tv_line_type;
            TextView tvLineType = rootView.findViewById(id);
            if (tvLineType == null) {
                break missingId;
            }

            id = R.id.tv_menlianchuang;
            TextView tvMenlianchuang = rootView.findViewById(id);
            if (tvMenlianchuang == null) {
                break missingId;
            }

            id = R.id.tv_menu;
            TextView tvMenu = rootView.findViewById(id);
            if (tvMenu == null) {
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

            id = R.id.tv_pingkai;
            TextView tvPingkai = rootView.findViewById(id);
            if (tvPingkai == null) {
                break missingId;
            }

            id = R.id.tv_pinkuang;
            TextView tvPinkuang = rootView.findViewById(id);
            if (tvPinkuang == null) {
                break missingId;
            }

            id = R.id.tv_play;
            TextView tvPlay = rootView.findViewById(id);
            if (tvPlay == null) {
                break missingId;
            }

            id = R.id.tv_polygon;
            TextView tvPolygon = rootView.findViewById(id);
            if (tvPolygon == null) {
                break missingId;
            }

            id = R.id.tv_project_name;
            TextView tvProjectName = rootView.findViewById(id);
            if (tvProjectName == null) {
                break missingId;
            }

            id = R.id.tv_qita;
            TextView tvQita = rootView.findViewById(id);
            if (tvQita == null) {
                break missingId;
            }

            id = R.id.tv_redraw;
            TextView tvRedraw = rootView.findViewById(id);
            if (tvRedraw == null) {
                break missingId;
            }

            id = R.id.tv_remark;
            TextView tvRemark = rootView.findViewById(id);
            if (tvRemark == null) {
                break missingId;
            }

            id = R.id.tv_revoke;
            TextView tvRevoke = rootView.findViewById(id);
            if (tvRevoke == null) {
                break missingId;
            }

            id = R.id.tv_revoke_new;
            TextView tvRevokeNew = rootView.findViewById(id);
            if (tvRevokeNew == null) {
                break missingId;
            }

            id = R.id.tv_round;
            TextView tvRound = rootView.findViewById(id);
            if (tvRound == null) {
                break missingId;
            }

            id = R.id.tv_save;
            TextView tvSave = rootView.findViewById(id);
            if (tvSave == null) {
                break missingId;
            }

            id = R.id.tv_save2;
            TextView tvSave2 = rootView.findViewById(id);
            if (tvSave2 == null) {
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

            id = R.id.tv_style;
            TextView tvStyle = rootView.findViewById(id);
            if (tvStyle == null) {
                break missingId;
            }

            id = R.id.tv_text;
            TextView tvText = rootView.findViewById(id);
            if (tvText == null) {
                break missingId;
            }

            id = R.id.tv_time;
            TextView tvTime = rootView.findViewById(id);
            if (tvTime == null) {
                break missingId;
            }

            id = R.id.tv_title_name;
            TextView tvTitleName = rootView.findViewById(id);
            if (tvTitleName == null) {
                break missingId;
            }

            id = R.id.tv_tuila;
            TextView tvTuila = rootView.findViewById(id);
            if (tvTuila == null) {
                break missingId;
            }

            id = R.id.tv_unit;
            TextView tvUnit = rootView.findViewById(id);
            if (tvUnit == null) {
                break missingId;
            }

            id = R.id.view1;
            // The plain View lookups from here to vieww accept any class, so only absence can stop
            // them.
            View view1 = rootView.findViewById(id);
            if (view1 == null) {
                break missingId;
            }

            id = R.id.view2;
            View view2 = rootView.findViewById(id);
            if (view2 == null) {
                break missingId;
            }

            id = R.id.view_title;
            View viewTitle = rootView.findViewById(id);
            if (viewTitle == null) {
                break missingId;
            }

            id = R.id.vieww;
            View vieww = rootView.findViewById(id);
            if (vieww == null) {
                break missingId;
            }

            id = R.id.wv_detailview;
            // Final lookup. Reaching the return below means every id resolved.
            WindowView wvDetailview = rootView.findViewById(id);
            if (wvDetailview == null) {
                break missingId;
            }

            // Reached only when no lookup broke out of the block, so every argument is non-null.
            // The cast of rootView to LinearLayout happens here, after all lookups, so a root of
            // another class that still contains every id throws ClassCastException instead of the
            // missing-view error. Arguments must follow the constructor's parameter order exactly.
            return new DelegateMarkEditNewBinding((LinearLayout) rootView, btnBluetooch, btnSpeak, clCreate,
                    closeBtn, dvDotView, flScene, glLine, imgLogo, ivAddImg, ivAddImgNew, ivBack, ivBack2,
                    ivBackground, ivBle, ivBlue, ivBoard, ivBoard2, ivClear, ivClearNew, ivCreate, ivGgBoard,
                    ivGgResume, ivGgRevoke, ivGgText, ivLine, ivLine2, ivLogoB, ivMeasureAiDelete, ivMenu,
                    ivMore, ivMouse, ivMouse2, ivNext, ivPre, ivRemark, ivRevoke, ivSetting, ivSetting2,
                    ivStyle, ivTextsize, ivTextsize2, ivWindowPic, layoutBottomAll, layoutBottomGuigui,
                    layoutBottomMenu, layoutBottomNew, layoutBottomNewMenu, layoutInputImg, layoutInputTxt,
                    llBluetooth, llCreate, llLayout, ll_name, ll_remark,ll_remarks,llTitle2, llTitleGuigui, llTitleNew,
                    llTitleRight, llTitleRightClose, llTitleTop, llTitleee, lyMyinfoChangeaddressChild,
                    markView, myViewGroup, recycleBottomImg, recycleBottomPolygon, rlBoardAction, rlBottomDownload,
                    rl_title, rl_title2,rlTool, rlTopView, rlVoiceAction, rvBot, rvBotNew, tvAdd, tvArc, tvArea,
                    tvBlue, tvCancel, tvCancelNew, tvCaveAnzhuang, tvCaveArea, tvCaveCeliang, tvClear,
                    tvClickVideo, tvCreate, tvDelete, tvDeleteNew, tvEndVoice, tvHide, tvInputText, tvLineType,
                    tvMenlianchuang, tvMenu, tvMouseNotice, tvPhoto, tvPingkai, tvPinkuang, tvPlay, tvPolygon,
                    tvProjectName, tvQita, tvRedraw, tvRemark, tvRevoke, tvRevokeNew, tvRound, tvSave, tvSave2,
                    tvSlide, tvStartVoice, tvStyle, tvText, tvTime, tvTitleName, tvTuila, tvUnit, view1, view2,
                    viewTitle, vieww, wvDetailview);
        }
        // Runs only after a break, with id holding the identifier that failed. getResourceName
        // returns the full package:type/entry form, for example
        // com.pelviren.measure_master:id/tv_save for a missing tv_save. It throws
        // Resources.NotFoundException if the id has no entry in rootView's resources.
        String missingId = rootView.getResources().getResourceName(id);
        // The NullPointerException is thrown on purpose, to carry this message, not from
        // dereferencing null. It reaches the caller of bind or inflate directly, and no binding
        // object is returned in that case.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
