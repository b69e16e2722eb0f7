/*
 * Gives typed access to the views of the home_banner layout, so callers can read final fields
 * instead of calling findViewById again. Both inflate methods build the view tree from that layout
 * and pass its root to bind. Callers that already have an inflated root can call bind directly.
 * bind looks up all 44 required child views by id, in a fixed order, and creates the binding only
 * when every one is found. Otherwise it throws and names the first id that is missing. The root
 * must be a LinearLayout, and getRoot returns it.
 */
package com.pelviren.measure_master.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.pelviren.measure_master.R;
import com.youth.banner.Banner;

/**
 * Holds one reference per view for the life of the inflated layout. The fields are final, so they
 * are never updated if views are later removed from the tree or replaced.
 */
public final class HomeBannerBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot; bind fills it by casting the view it is given
   * to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Looked up by R.id.banner. homeBanner below has the same Banner type but its own id, so the two
   * are separate views and must not be swapped when editing the layout.
   */
  @NonNull
  public final Banner banner;

  @NonNull
  public final ConstraintLayout clBuyCar;

  @NonNull
  public final ConstraintLayout clModeBossboard;

  @NonNull
  public final ConstraintLayout clModeMeasure;

  @NonNull
  public final RelativeLayout createRl;

  @NonNull
  public final Banner homeBanner;

  @NonNull
  public final ImageView ivCreate;

  @NonNull
  public final LinearLayout llJump;

  @NonNull
  public final RelativeLayout rlConfirmMendian;

  @NonNull
  public final HorizontalScrollView scrollTopProject;

  /**
   * A different view from scrollTopProject above: that one is the HorizontalScrollView, and this
   * one is a LinearLayoutCompat with its own id.
   */
  @NonNull
  public final LinearLayoutCompat scrollTopProject1;

  @NonNull
  public final TextView tvBuyCar;

  @NonNull
  public final TextView tvBuyCarS;

  @NonNull
  public final TextView tvCloud;

  @NonNull
  public final TextView tvCreateProject;

  @NonNull
  public final TextView tvCustomManager;

  @NonNull
  public final TextView tvCustomManager1;

  @NonNull
  public final TextView tvCustomShouhou;

  @NonNull
  public final TextView tvCustomShouhou1;

  @NonNull
  public final TextView tvCustomYuqi;

  @NonNull
  public final TextView tvCustomYuqi1;

  @NonNull
  public final TextView tvDraw;

  @NonNull
  public final TextView tvFindInstall;

  @NonNull
  public final TextView tvFindInstall1;

  @NonNull
  public final TextView tvFindinstallShiyong;

  @NonNull
  public final TextView tvGuigui;

  @NonNull
  public final TextView tvManageShiyong;

  @NonNull
  public final TextView tvManagerShiyong;

  @NonNull
  public final TextView tvManagerShouhou;

  @NonNull
  public final TextView tvManagerYuqi;

  @NonNull
  public final TextView tvMapShiyong;

  @NonNull
  public final TextView tvMeasure;

  @NonNull
  public final TextView tvMeasure1;

  @NonNull
  public final TextView tvMeasureShiyong;

  @NonNull
  public final TextView tvMendianSure;

  @NonNull
  public final TextView tvModeBossboard;

  @NonNull
  public final TextView tvModeBossboardShiyong;

  @NonNull
  public final TextView tvModeMeasure;

  @NonNull
  public final TextView tvModeMeasureShiyong;

  @NonNull
  public final TextView tvPoint;

  @NonNull
  public final TextView tvScreenallManage;

  @NonNull
  public final TextView tvScreenallManage1;

  @NonNull
  public final TextView tvScreenallMeasure;

  @NonNull
  public final TextView tvTipTitle;

  /**
   * Private, so instances come only from bind, which has already checked that every argument is
   * non-null. The parameter order must match the call in bind exactly: most arguments are
   * TextViews, so a swapped pair would still compile but bind the wrong views.
   */
  private HomeBannerBinding(@NonNull LinearLayout rootView, @NonNull Banner banner,
      @NonNull ConstraintLayout clBuyCar, @NonNull ConstraintLayout clModeBossboard,
      @NonNull ConstraintLayout clModeMeasure, @NonNull RelativeLayout createRl,
      @NonNull Banner homeBanner, @NonNull ImageView ivCreate, @NonNull LinearLayout llJump,
      @NonNull RelativeLayout rlConfirmMendian, @NonNull HorizontalScrollView scrollTopProject,
      @NonNull LinearLayoutCompat scrollTopProject1, @NonNull TextView tvBuyCar,
      @NonNull TextView tvBuyCarS, @NonNull TextView tvCloud, @NonNull TextView tvCreateProject,
      @NonNull TextView tvCustomManager, @NonNull TextView tvCustomManager1,
      @NonNull TextView tvCustomShouhou, @NonNull TextView tvCustomShouhou1,
      @NonNull TextView tvCustomYuqi, @NonNull TextView tvCustomYuqi1, @NonNull TextView tvDraw,
      @NonNull TextView tvFindInstall, @NonNull TextView tvFindInstall1,
      @NonNull TextView tvFindinstallShiyong, @NonNull TextView tvGuigui,
      @NonNull TextView tvManageShiyong, @NonNull TextView tvManagerShiyong,
      @NonNull TextView tvManagerShouhou, @NonNull TextView tvManagerYuqi,
      @NonNull TextView tvMapShiyong, @NonNull TextView tvMeasure, @NonNull TextView tvMeasure1,
      @NonNull TextView tvMeasureShiyong, @NonNull TextView tvMendianSure,
      @NonNull TextView tvModeBossboard, @NonNull TextView tvModeBossboardShiyong,
      @NonNull TextView tvModeMeasure, @NonNull TextView tvModeMeasureShiyong,
      @NonNull TextView tvPoint, @NonNull TextView tvScreenallManage,
      @NonNull TextView tvScreenallManage1, @NonNull TextView tvScreenallMeasure,
      @NonNull TextView tvTipTitle) {
    // Plain assignments with no checks; the non-null rule is enforced in bind before this
    // constructor runs.
    this.rootView = rootView;
    this.banner = banner;
    this.clBuyCar = clBuyCar;
    this.clModeBossboard = clModeBossboard;
    this.clModeMeasure = clModeMeasure;
    this.createRl = createRl;
    this.homeBanner = homeBanner;
    this.ivCreate = ivCreate;
    this.llJump = llJump;
    this.rlConfirmMendian = rlConfirmMendian;
    this.scrollTopProject = scrollTopProject;
    this.scrollTopProject1 = scrollTopProject1;
    this.tvBuyCar = tvBuyCar;
    this.tvBuyCarS = tvBuyCarS;
    this.tvCloud = tvCloud;
    this.tvCreateProject = tvCreateProject;
    this.tvCustomManager = tvCustomManager;
    this.tvCustomManager1 = tvCustomManager1;
    this.tvCustomShouhou = tvCustomShouhou;
    this.tvCustomShouhou1 = tvCustomShouhou1;
    this.tvCustomYuqi = tvCustomYuqi;
    this.tvCustomYuqi1 = tvCustomYuqi1;
    this.tvDraw = tvDraw;
    this.tvFindInstall = tvFindInstall;
    this.tvFindInstall1 = tvFindInstall1;
    this.tvFindinstallShiyong = tvFindinstallShiyong;
    this.tvGuigui = tvGuigui;
    this.tvManageShiyong = tvManageShiyong;
    this.tvManagerShiyong = tvManagerShiyong;
    this.tvManagerShouhou = tvManagerShouhou;
    this.tvManagerYuqi = tvManagerYuqi;
    this.tvMapShiyong = tvMapShiyong;
    this.tvMeasure = tvMeasure;
    this.tvMeasure1 = tvMeasure1;
    this.tvMeasureShiyong = tvMeasureShiyong;
    this.tvMendianSure = tvMendianSure;
    this.tvModeBossboard = tvModeBossboard;
    this.tvModeBossboardShiyong = tvModeBossboardShiyong;
    this.tvModeMeasure = tvModeMeasure;
    this.tvModeMeasureShiyong = tvModeMeasureShiyong;
    this.tvPoint = tvPoint;
    this.tvScreenallManage = tvScreenallManage;
    this.tvScreenallManage1 = tvScreenallManage1;
    this.tvScreenallMeasure = tvScreenallMeasure;
    this.tvTipTitle = tvTipTitle;
  }

  /**
   * Returns the LinearLayout that was passed to bind; the covariant return type spares callers a
   * cast from View.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the inflater gets no parent LayoutParams for the root and the
   * root's layout_* attributes in the XML are not applied.
   */
  @NonNull
  public static HomeBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Always inflates without attaching and then adds the root itself when asked. When
   * attachToParent is true, parent must be non-null for the addView call.
   */
  @NonNull
  public static HomeBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build LayoutParams from the parent while keeping
    // the view unattached. That way inflate returns the layout root itself, not the parent it
    // would return when attaching, and bind receives the right view.
    View root = inflater.inflate(R.layout.home_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after attaching, so if bind throws, the root has already been added to parent.
    return bind(root);
  }

  /**
   * Accepts any view tree whose root is a LinearLayout holding every required id. findViewById
   * searches the root and all its descendants, so the views may be nested at any depth.
   */
  @NonNull
  public static HomeBannerBinding bind(@NonNull View rootView) {
    // Always holds the id of the lookup in progress. After a break it still names the view that
    // was not found, and the error path below uses it.
    int id;
    // Labeled block: any missing view breaks past the return straight to the throw. Only the first
    // absent id in this order is reported, and the ids after it are never checked.
    missingId: {
      // findViewById is generic and the result is assigned to a Banner local. A view with this id
      // but an incompatible class would therefore cause a ClassCastException, not the missing-view
      // error.
      id = R.id.banner;
      Banner banner = rootView.findViewById(id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.cl_buy_car;
      ConstraintLayout clBuyCar = rootView.findViewById(id);
      if (clBuyCar == null) {
        break missingId;
      }

      id = R.id.cl_mode_bossboard;
      ConstraintLayout clModeBossboard = rootView.findViewById(id);
      if (clModeBossboard == null) {
        break missingId;
      }

      id = R.id.cl_mode_measure;
      ConstraintLayout clModeMeasure = rootView.findViewById(id);
      if (clModeMeasure == null) {
        break missingId;
      }

      id = R.id.create_rl;
      RelativeLayout createRl = rootView.findViewById(id);
      if (createRl == null) {
        break missingId;
      }

      // Second Banner lookup; the layout must supply both banner ids, whichever one a caller
      // actually uses.
      id = R.id.home_banner;
      Banner homeBanner = rootView.findViewById(id);
      if (homeBanner == null) {
        break missingId;
      }

      id = R.id.iv_create;
      ImageView ivCreate = rootView.findViewById(id);
      if (ivCreate == null) {
        break missingId;
      }

      id = R.id.ll_jump;
      LinearLayout llJump = rootView.findViewById(id);
      if (llJump == null) {
        break missingId;
      }

      id = R.id.rl_confirm_mendian;
      RelativeLayout rlConfirmMendian = rootView.findViewById(id);
      if (rlConfirmMendian == null) {
        break missingId;
      }

      id = R.id.scroll_top_project;
      HorizontalScrollView scrollTopProject = rootView.findViewById(id);
      if (scrollTopProject == null) {
        break missingId;
      }

      id = R.id.scroll_top_project1;
      LinearLayoutCompat scrollTopProject1 = rootView.findViewById(id);
      if (scrollTopProject1 == null) {
        break missingId;
      }

      id = R.id.tv_buy_car;
      TextView tvBuyCar = rootView.findViewById(id);
      if (tvBuyCar == null) {
        break missingId;
      }

      id = R.id.tv_buy_car_s;
      TextView tvBuyCarS = rootView.findViewById(id);
      if (tvBuyCarS == null) {
        break missingId;
      }

      id = R.id.tv_cloud;
      TextView tvCloud = rootView.findViewById(id);
      if (tvCloud == null) {
        break missingId;
      }

      id = R.id.tv_create_project;
      TextView tvCreateProject = rootView.findViewById(id);
      if (tvCreateProject == null) {
        break missingId;
      }

      id = R.id.tv_custom_manager;
      TextView tvCustomManager = rootView.findViewById(id);
      if (tvCustomManager == null) {
        break missingId;
      }

      id = R.id.tv_custom_manager1;
      TextView tvCustomManager1 = rootView.findViewById(id);
      if (tvCustomManager1 == null) {
        break missingId;
      }

      id = R.id.tv_custom_shouhou;
      TextView tvCustomShouhou = rootView.findViewById(id);
      if (tvCustomShouhou == null) {
        break missingId;
      }

      id = R.id.tv_custom_shouhou1;
      TextView tvCustomShouhou1 = rootView.findViewById(id);
      if (tvCustomShouhou1 == null) {
        break missingId;
      }

      id = R.id.tv_custom_yuqi;
      TextView tvCustomYuqi = rootView.findViewById(id);
      if (tvCustomYuqi == null) {
        break missingId;
      }

      id = R.id.tv_custom_yuqi1;
      TextView tvCustomYuqi1 = rootView.findViewById(id);
      if (tvCustomYuqi1 == null) {
        break missingId;
      }

      id = R.id.tv_draw;
      TextView tvDraw = rootView.findViewById(id);
      if (tvDraw == null) {
        break missingId;
      }

      id = R.id.tv_findInstall;
      TextView tvFindInstall = rootView.findViewById(id);
      if (tvFindInstall == null) {
        break missingId;
      }

      id = R.id.tv_findInstall1;
      TextView tvFindInstall1 = rootView.findViewById(id);
      if (tvFindInstall1 == null) {
        break missingId;
      }

      id = R.id.tv_findinstall_shiyong;
      TextView tvFindinstallShiyong = rootView.findViewById(id);
      if (tvFindinstallShiyong == null) {
        break missingId;
      }

      id = R.id.tv_guigui;
      TextView tvGuigui = rootView.findViewById(id);
      if (tvGuigui == null) {
        break missingId;
      }

      id = R.id.tv_manage_shiyong;
      TextView tvManageShiyong = rootView.findViewById(id);
      if (tvManageShiyong == null) {
        break missingId;
      }

      id = R.id.tv_manager_shiyong;
      TextView tvManagerShiyong = rootView.findViewById(id);
      if (tvManagerShiyong == null) {
        break missingId;
      }

      // The resource id has a doubled underscore while the field is named tvManagerShouhou.
      // Renaming the id in the layout means changing this reference as well, or R.id no longer has
      // the field and the build fails.
      id = R.id.tv_manager__shouhou;
      TextView tvManagerShouhou = rootView.findViewById(id);
      if (tvManagerShouhou == null) {
        break missingId;
      }

      id = R.id.tv_manager_yuqi;
      TextView tvManagerYuqi = rootView.findViewById(id);
      if (tvManagerYuqi == null) {
        break missingId;
      }

      id = R.id.tv_map_shiyong;
      TextView tvMapShiyong = rootView.findViewById(id);
      if (tvMapShiyong == null) {
        break missingId;
      }

      id = R.id.tv_measure;
      TextView tvMeasure = rootView.findViewById(id);
      if (tvMeasure == null) {
        break missingId;
      }

      id = R.id.tv_measure1;
      TextView tvMeasure1 = rootView.findViewById(id);
      if (tvMeasure1 == null) {
        break missingId;
      }

      id = R.id.tv_measure_shiyong;
      TextView tvMeasureShiyong = rootView.findViewById(id);
      if (tvMeasureShiyong == null) {
        break missingId;
      }

      id = R.id.tv_mendian_sure;
      TextView tvMendianSure = rootView.findViewById(id);
      if (tvMendianSure == null) {
        break missingId;
      }

      id = R.id.tv_mode_bossboard;
      TextView tvModeBossboard = rootView.findViewById(id);
      if (tvModeBossboard == null) {
        break missingId;
      }

      id = R.id.tv_mode_bossboard_shiyong;
      TextView tvModeBossboardShiyong = rootView.findViewById(id);
      if (tvModeBossboardShiyong == null) {
        break missingId;
      }

      id = R.id.tv_mode_measure;
      TextView tvModeMeasure = rootView.findViewById(id);
      if (tvModeMeasure == null) {
        break missingId;
      }

      id = R.id.tv_mode_measure_shiyong;
      TextView tvModeMeasureShiyong = rootView.findViewById(id);
      if (tvModeMeasureShiyong == null) {
        break missingId;
      }

      id = R.id.tv_point;
      TextView tvPoint = rootView.findViewById(id);
      if (tvPoint == null) {
        break missingId;
      }

      id = R.id.tv_screenall_manage;
      TextView tvScreenallManage = rootView.findViewById(id);
      if (tvScreenallManage == null) {
        break missingId;
      }

      id = R.id.tv_screenall_manage1;
      TextView tvScreenallManage1 = rootView.findViewById(id);
      if (tvScreenallManage1 == null) {
        break missingId;
      }

      id = R.id.tv_screenall_measure;
      TextView tvScreenallMeasure = rootView.findViewById(id);
      if (tvScreenallMeasure == null) {
        break missingId;
      }

      // Last required view; reaching the return below means every lookup in the block found its
      // view.
      id = R.id.tv_tip_title;
      TextView tvTipTitle = rootView.findViewById(id);
      if (tvTipTitle == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout: a layout whose root is another ViewGroup
      // throws ClassCastException here even when every id is present. The arguments follow the
      // constructor's parameter order.
      return new HomeBannerBinding((LinearLayout) rootView, banner, clBuyCar, clModeBossboard,
          clModeMeasure, createRl, homeBanner, ivCreate, llJump, rlConfirmMendian, scrollTopProject,
          scrollTopProject1, tvBuyCar, tvBuyCarS, tvCloud, tvCreateProject, tvCustomManager,
          tvCustomManager1, tvCustomShouhou, tvCustomShouhou1, tvCustomYuqi, tvCustomYuqi1, tvDraw,
          tvFindInstall, tvFindInstall1, tvFindinstallShiyong, tvGuigui, tvManageShiyong,
          tvManagerShiyong, tvManagerShouhou, tvManagerYuqi, tvMapShiyong, tvMeasure, tvMeasure1,
          tvMeasureShiyong, tvMendianSure, tvModeBossboard, tvModeBossboardShiyong, tvModeMeasure,
          tvModeMeasureShiyong, tvPoint, tvScreenallManage, tvScreenallManage1, tvScreenallMeasure,
          tvTipTitle);
    }
    // Produces the full resource name. For example, if only the last lookup failed, this yields
    // "com.pelviren.measure_master:id/tv_tip_title".
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown instead of returning null, so callers can rely on every field being set once bind
    // returns. getResourceName throws Resources.NotFoundException if the id is unknown to the
    // view's resources.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
