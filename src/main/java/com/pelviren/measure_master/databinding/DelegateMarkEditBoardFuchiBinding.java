/*
 * Holds typed references to the views of the delegate_mark_edit_board_fuchi layout, so callers
 * reach each view through a field instead of searching the tree themselves. The two inflate
 * methods build the view tree from that layout and hand its root to bind. bind looks up every
 * required id under that root, stops at the first one it cannot find and throws, and otherwise
 * builds the instance through the private constructor. An instance exists only after all lookups
 * succeed, so every public field is non-null and fixed for the binding's lifetime. Callers either
 * inflate here or call bind on a root they already inflated from the same layout.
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
import com.pelviren.measure_master.ui.measure.MarkViewFuchi;
import com.pelviren.measure_master.ui.measure.RecordAudioButtonNoBoard;
import com.pelviren.measure_master.ui.widget.MyViewGroup;

/**
 * Implements ViewBinding and meets its getRoot contract with the narrower LinearLayout type; the
 * constructor is private, so instances come only from bind, directly or through inflate.
 */
public final class DelegateMarkEditBoardFuchiBinding implements ViewBinding {
  /**
   * Root of the bound tree, kept private and exposed through getRoot; bind casts the view it is
   * given to LinearLayout before storing it here, so the root element must be that class or a
   * subclass.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each public field below is assigned once in the constructor from a lookup that bind has
   * already proved non-null, so callers may use them without null checks for as long as they hold
   * this binding.
   */
  @NonNull
  public final Button btnBluetooch;

  @NonNull
  public final RecordAudioButtonNoBoard btnSpeak;

  @NonNull
  public final DotView dvDotView;

  @NonNull
  public final FrameLayout flScene;

  /**
   * Guideline extends View, so the same id lookup in bind reaches it like any other child and it
   * can be held as a field.
   */
  @NonNull
  public final Guideline glLine;

  @NonNull
  public final ImageView imgLogo;

  @NonNull
  public final ImageView ivAddImg;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivBackground;

  @NonNull
  public final ImageView ivBle;

  /**
   * Typed as TextView although several neighbouring iv fields are ImageView; bind requires the
   * view under this id to be a TextView, and callers get only TextView methods through this field.
   */
  @NonNull
  public final TextView ivBoard;

  @NonNull
  public final ImageView ivClear;

  @NonNull
  public final TextView ivGgBoard;

  @NonNull
  public final TextView ivGgResume;

  @NonNull
  public final TextView ivGgRevoke;

  @NonNull
  public final TextView ivGgText;

  @NonNull
  public final TextView ivLine;

  @NonNull
  public final ImageView ivLogoB;

  @NonNull
  public final ImageView ivMore;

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
  public final LinearLayout layoutBottomAll;

  @NonNull
  public final LinearLayout layoutBottomAll1;

  @NonNull
  public final LinearLayout layoutBottomGuigui;

  @NonNull
  public final LinearLayout layoutBottomMenu;

  @NonNull
  public final LinearLayout layoutInputImg;

  @NonNull
  public final LinearLayout layoutInputTxt;

  @NonNull
  public final LinearLayout llClearMen;

  @NonNull
  public final LinearLayout llFinishMen;

  @NonNull
  public final LinearLayout llName;

  @NonNull
  public final LinearLayout llRevokeMen;

  @NonNull
  public final LinearLayout llTitle;

  @NonNull
  public final LinearLayout llTitleGuigui;

  /**
   * MarkViewFuchi, MyViewGroup, DotView, WindowView and RecordAudioButtonNoBoard are this app's
   * own view classes; this code only finds and stores them and sets nothing on them.
   */
  @NonNull
  public final MarkViewFuchi markView;

  @NonNull
  public final MyViewGroup myViewGroup;

  /**
   * The RecyclerView fields are only found and stored here; this code sets no adapter or layout
   * manager on them, so whatever they display depends on what callers attach.
   */
  @NonNull
  public final RecyclerView recycleBottomImg;

  @NonNull
  public final RecyclerView recycleBottomPolygon;

  @NonNull
  public final LinearLayout rlBoardAction;

  /**
   * A ConstraintLayout, unlike the rl-prefixed RelativeLayout fields below; the field type matches
   * the type bind assigns the found view to, so the layout must use that class here.
   */
  @NonNull
  public final ConstraintLayout rlBottomDownload;

  @NonNull
  public final RelativeLayout rlTitle;

  @NonNull
  public final RelativeLayout rlTool;

  @NonNull
  public final RelativeLayout rlTopView;

  @NonNull
  public final LinearLayout rlVoiceAction;

  @NonNull
  public final RecyclerView rvBot;

  @NonNull
  public final TextView tvAdd;

  @NonNull
  public final TextView tvArc;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvCaveAnzhuang;

  @NonNull
  public final TextView tvCaveArea;

  @NonNull
  public final TextView tvCaveCeliang;

  @NonNull
  public final TextView tvClear;

  @NonNull
  public final TextView tvDelete;

  @NonNull
  public final TextView tvEndVoice;

  @NonNull
  public final TextView tvHide;

  @NonNull
  public final TextView tvLineType;

  @NonNull
  public final TextView tvMeasureName;

  @NonNull
  public final TextView tvMouseNotice;

  @NonNull
  public final TextView tvPhoto;

  @NonNull
  public final TextView tvPlay;

  @NonNull
  public final TextView tvPolygon;

  @NonNull
  public final TextView tvProjectName;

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
  public final TextView tvText;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTitleName;

  /**
   * view1, view2 and vieww are typed as plain View, so only View methods are reachable through
   * them without a cast.
   */
  @NonNull
  public final View view1;

  @NonNull
  public final View view2;

  @NonNull
  public final View vieww;

  @NonNull
  public final WindowView wvDetailview;

  /**
   * Reached only through bind, which passes arguments in exactly this parameter order; many
   * parameters share a type, so two swapped arguments would still compile and bind the wrong view
   * to a field.
   */
  private DelegateMarkEditBoardFuchiBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnBluetooch, @NonNull RecordAudioButtonNoBoard btnSpeak,
      @NonNull DotView dvDotView, @NonNull FrameLayout flScene, @NonNull Guideline glLine,
      @NonNull ImageView imgLogo, @NonNull ImageView ivAddImg, @NonNull ImageView ivBack,
      @NonNull ImageView ivBackground, @NonNull ImageView ivBle, @NonNull TextView ivBoard,
      @NonNull ImageView ivClear, @NonNull TextView ivGgBoard, @NonNull TextView ivGgResume,
      @NonNull TextView ivGgRevoke, @NonNull TextView ivGgText, @NonNull TextView ivLine,
      @NonNull ImageView ivLogoB, @NonNull ImageView ivMore, @NonNull TextView ivMouse,
      @NonNull ImageView ivNext, @NonNull ImageView ivPre, @NonNull ImageView ivRevoke,
      @NonNull TextView ivSetting, @NonNull TextView ivTextsize, @NonNull ImageView ivWindowPic,
      @NonNull LinearLayout layoutBottomAll, @NonNull LinearLayout layoutBottomAll1,
      @NonNull LinearLayout layoutBottomGuigui, @NonNull LinearLayout layoutBottomMenu,
      @NonNull LinearLayout layoutInputImg, @NonNull LinearLayout layoutInputTxt,
      @NonNull LinearLayout llClearMen, @NonNull LinearLayout llFinishMen,
      @NonNull LinearLayout llName, @NonNull LinearLayout llRevokeMen,
      @NonNull LinearLayout llTitle, @NonNull LinearLayout llTitleGuigui,
      @NonNull MarkViewFuchi markView, @NonNull MyViewGroup myViewGroup,
      @NonNull RecyclerView recycleBottomImg, @NonNull RecyclerView recycleBottomPolygon,
      @NonNull LinearLayout rlBoardAction, @NonNull ConstraintLayout rlBottomDownload,
      @NonNull RelativeLayout rlTitle, @NonNull RelativeLayout rlTool,
      @NonNull RelativeLayout rlTopView, @NonNull LinearLayout rlVoiceAction,
      @NonNull RecyclerView rvBot, @NonNull TextView tvAdd, @NonNull TextView tvArc,
      @NonNull TextView tvCancel, @NonNull TextView tvCaveAnzhuang, @NonNull TextView tvCaveArea,
      @NonNull TextView tvCaveCeliang, @NonNull TextView tvClear, @NonNull TextView tvDelete,
      @NonNull TextView tvEndVoice, @NonNull TextView tvHide, @NonNull TextView tvLineType,
      @NonNull TextView tvMeasureName, @NonNull TextView tvMouseNotice, @NonNull TextView tvPhoto,
      @NonNull TextView tvPlay, @NonNull TextView tvPolygon, @NonNull TextView tvProjectName,
      @NonNull TextView tvRedraw, @NonNull TextView tvRevoke, @NonNull TextView tvSave,
      @NonNull TextView tvSlide, @NonNull TextView tvStartVoice, @NonNull TextView tvText,
      @NonNull TextView tvTime, @NonNull TextView tvTitleName, @NonNull View view1,
      @NonNull View view2, @NonNull View vieww, @NonNull WindowView wvDetailview) {
    // Plain assignments with no checks; the @NonNull promise on every field rests entirely on bind
    // having tested each value before calling this constructor.
    this.rootView = rootView;
    this.btnBluetooch = btnBluetooch;
    this.btnSpeak = btnSpeak;
    this.dvDotView = dvDotView;
    this.flScene = flScene;
    this.glLine = glLine;
    this.imgLogo = imgLogo;
    this.ivAddImg = ivAddImg;
    this.ivBack = ivBack;
    this.ivBackground = ivBackground;
    this.ivBle = ivBle;
    this.ivBoard = ivBoard;
    this.ivClear = ivClear;
    this.ivGgBoard = ivGgBoard;
    this.ivGgResume = ivGgResume;
    this.ivGgRevoke = ivGgRevoke;
    this.ivGgText = ivGgText;
    this.ivLine = ivLine;
    this.ivLogoB = ivLogoB;
    this.ivMore = ivMore;
    this.ivMouse = ivMouse;
    this.ivNext = ivNext;
    this.ivPre = ivPre;
    this.ivRevoke = ivRevoke;
    this.ivSetting = ivSetting;
    this.ivTextsize = ivTextsize;
    this.ivWindowPic = ivWindowPic;
    this.layoutBottomAll = layoutBottomAll;
    this.layoutBottomAll1 = layoutBottomAll1;
    this.layoutBottomGuigui = layoutBottomGuigui;
    this.layoutBottomMenu = layoutBottomMenu;
    this.layoutInputImg = layoutInputImg;
    this.layoutInputTxt = layoutInputTxt;
    this.llClearMen = llClearMen;
    this.llFinishMen = llFinishMen;
    this.llName = llName;
    this.llRevokeMen = llRevokeMen;
    this.llTitle = llTitle;
    this.llTitleGuigui = llTitleGuigui;
    this.markView = markView;
    this.myViewGroup = myViewGroup;
    this.recycleBottomImg = recycleBottomImg;
    this.recycleBottomPolygon = recycleBottomPolygon;
    this.rlBoardAction = rlBoardAction;
    this.rlBottomDownload = rlBottomDownload;
    this.rlTitle = rlTitle;
    this.rlTool = rlTool;
    this.rlTopView = rlTopView;
    this.rlVoiceAction = rlVoiceAction;
    this.rvBot = rvBot;
    this.tvAdd = tvAdd;
    this.tvArc = tvArc;
    this.tvCancel = tvCancel;
    this.tvCaveAnzhuang = tvCaveAnzhuang;
    this.tvCaveArea = tvCaveArea;
    this.tvCaveCeliang = tvCaveCeliang;
    this.tvClear = tvClear;
    this.tvDelete = tvDelete;
    this.tvEndVoice = tvEndVoice;
    this.tvHide = tvHide;
    this.tvLineType = tvLineType;
    this.tvMeasureName = tvMeasureName;
    this.tvMouseNotice = tvMouseNotice;
    this.tvPhoto = tvPhoto;
    this.tvPlay = tvPlay;
    this.tvPolygon = tvPolygon;
    this.tvProjectName = tvProjectName;
    this.tvRedraw = tvRedraw;
    this.tvRevoke = tvRevoke;
    this.tvSave = tvSave;
    this.tvSlide = tvSlide;
    this.tvStartVoice = tvStartVoice;
    this.tvText = tvText;
    this.tvTime = tvTime;
    this.tvTitleName = tvTitleName;
    this.view1 = view1;
    this.view2 = view2;
    this.vieww = vieww;
    this.wvDetailview = wvDetailview;
  }

  /**
   * Returns the same LinearLayout that was passed to bind, the top of the tree that every other
   * field lives under.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attach, so layout_ attributes on the root element are dropped,
   * since no parent generates layout params for them, and the caller must add the root to a view
   * tree itself.
   */
  @NonNull
  public static DelegateMarkEditBoardFuchiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the layout, optionally adds it to parent, then binds it; the result matches inflating
   * by hand and calling bind on the root.
   */
  @NonNull
  public static DelegateMarkEditBoardFuchiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes parent but always false for attach, so the inflater can build LayoutParams for the
    // root from parent while the tree stays detached; the returned view is the inflated layout's
    // top view, not parent.
    View root = inflater.inflate(R.layout.delegate_mark_edit_board_fuchi, parent, false);
    // With attachToParent true the caller must supply a non-null parent, because parent.addView is
    // called directly; with false, parent may be null and is used only for layout params.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after any addView, so if a lookup fails the root has already been added to
    // parent by the time bind throws.
    return bind(root);
  }

  /**
   * Works on any view whose subtree holds all the required ids, whether inflated here or
   * elsewhere, provided rootView itself is a LinearLayout.
   */
  @NonNull
  public static DelegateMarkEditBoardFuchiBinding bind(@NonNull View rootView) {
    // Set before each lookup and read after the labelled block ends, so on failure it still holds
    // the id of the first view that was not found.
    int id;
    // Labelled block used as an early exit: each failed lookup breaks out to the error path after
    // the block, while success returns from inside it, so reaching the code after the block always
    // means some required view was missing.
    missingId: {
      // Lookups run in a fixed order and only the first missing id is reported; for example, if
      // iv_board were absent, every lookup before it would succeed, the break would leave id equal
      // to R.id.iv_board, and the message would name that entry even if later ids were missing
      // too.
      id = R.id.btn_bluetooch;
      // findViewById checks rootView itself and then its descendants and returns the first match,
      // so a duplicated id binds whichever view the search reaches first. The generic result is
      // cast to the declared local type on assignment, so a view of the wrong class under this id
      // throws ClassCastException here instead of the missing-id error.
      Button btnBluetooch = rootView.findViewById(id);
      // A null result means no view with this id exists in the subtree; the block is left at once,
      // so no later lookup runs.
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

      id = R.id.gl_line;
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

      id = R.id.iv_logo_b;
      ImageView ivLogoB = rootView.findViewById(id);
      if (ivLogoB == null) {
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

      // layout_bottom_all and layout_bottom_all1 are separate ids with separate checks, and a
      // missing one reports its own name.
      id = R.id.layout_bottom_all;
      LinearLayout layoutBottomAll = rootView.findViewById(id);
      if (layoutBottomAll == null) {
        break missingId;
      }

      id = R.id.layout_bottom_all1;
      LinearLayout layoutBottomAll1 = rootView.findViewById(id);
      if (layoutBottomAll1 == null) {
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

      id = R.id.ll_clear_men;
      LinearLayout llClearMen = rootView.findViewById(id);
      if (llClearMen == null) {
        break missingId;
      }

      id = R.id.ll_finish_men;
      LinearLayout llFinishMen = rootView.findViewById(id);
      if (llFinishMen == null) {
        break missingId;
      }

      id = R.id.ll_name;
      LinearLayout llName = rootView.findViewById(id);
      if (llName == null) {
        break missingId;
      }

      id = R.id.ll_revoke_men;
      LinearLayout llRevokeMen = rootView.findViewById(id);
      if (llRevokeMen == null) {
        break missingId;
      }

      id = R.id.ll_title;
      LinearLayout llTitle = rootView.findViewById(id);
      if (llTitle == null) {
        break missingId;
      }

      id = R.id.ll_title_guigui;
      LinearLayout llTitleGuigui = rootView.findViewById(id);
      if (llTitleGuigui == null) {
        break missingId;
      }

      id = R.id.mark_view;
      MarkViewFuchi markView = rootView.findViewById(id);
      if (markView == null) {
        break missingId;
      }

      id = R.id.my_view_group;
      MyViewGroup myViewGroup = rootView.findViewById(id);
      if (myViewGroup == null) {
        break missingId;
      }

      id = R.id.recycle_bottom_img;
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

      // Assigned to a ConstraintLayout local, so the view under rl_bottom_download must be that
      // class or a subclass for the assignment to pass.
      id = R.id.rl_bottom_download;
      ConstraintLayout rlBottomDownload = rootView.findViewById(id);
      if (rlBottomDownload == null) {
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

      id = R.id.rv_bot;
      RecyclerView rvBot = rootView.findViewById(id);
      if (rvBot == null) {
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

      id = R.id.tv_cancel;
      TextView tvCancel = rootView.findViewById(id);
      if (tvCancel == null) {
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

      id = R.id.tv_line_type;
      TextView tvLineType = rootView.findViewById(id);
      if (tvLineType == null) {
        break missingId;
      }

      id = R.id.tv_measure_name;
      TextView tvMeasureName = rootView.findViewById(id);
      if (tvMeasureName == null) {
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

      // These lookups take plain View, so any view class under these ids passes the type check and
      // only a missing id fails.
      id = R.id.view1;
      View view1 = rootView.findViewById(id);
      if (view1 == null) {
        break missingId;
      }

      id = R.id.view2;
      View view2 = rootView.findViewById(id);
      if (view2 == null) {
        break missingId;
      }

      id = R.id.vieww;
      View vieww = rootView.findViewById(id);
      if (vieww == null) {
        break missingId;
      }

      // Last lookup; if it succeeds, control falls through to the return inside the block and
      // never reaches the throw.
      id = R.id.wv_detailview;
      WindowView wvDetailview = rootView.findViewById(id);
      if (wvDetailview == null) {
        break missingId;
      }

      // rootView is cast to LinearLayout only here, after every child was found, so a root of
      // another class fails with ClassCastException rather than the missing-view message.
      // Arguments follow the constructor's parameter order one for one.
      return new DelegateMarkEditBoardFuchiBinding((LinearLayout) rootView, btnBluetooch, btnSpeak,
          dvDotView, flScene, glLine, imgLogo, ivAddImg, ivBack, ivBackground, ivBle, ivBoard,
          ivClear, ivGgBoard, ivGgResume, ivGgRevoke, ivGgText, ivLine, ivLogoB, ivMore, ivMouse,
          ivNext, ivPre, ivRevoke, ivSetting, ivTextsize, ivWindowPic, layoutBottomAll,
          layoutBottomAll1, layoutBottomGuigui, layoutBottomMenu, layoutInputImg, layoutInputTxt,
          llClearMen, llFinishMen, llName, llRevokeMen, llTitle, llTitleGuigui, markView,
          myViewGroup, recycleBottomImg, recycleBottomPolygon, rlBoardAction, rlBottomDownload,
          rlTitle, rlTool, rlTopView, rlVoiceAction, rvBot, tvAdd, tvArc, tvCancel, tvCaveAnzhuang,
          tvCaveArea, tvCaveCeliang, tvClear, tvDelete, tvEndVoice, tvHide, tvLineType,
          tvMeasureName, tvMouseNotice, tvPhoto, tvPlay, tvPolygon, tvProjectName, tvRedraw,
          tvRevoke, tvSave, tvSlide, tvStartVoice, tvText, tvTime, tvTitleName, view1, view2, vieww,
          wvDetailview);
    }
    // getResourceName turns the numeric id into its full package:type/entry name, so the message
    // shows which layout id is absent instead of a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException, so callers catching that type also catch this failure; no
    // partly filled binding is ever returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
