/*
 * Connects a project detail delegate's view fields to views found by id under a source view, and
 * routes taps on eighteen of those views to the delegate's single onClick method. The constructor
 * does all the work in one pass: for each id it looks the view up, checks its class, stores it on
 * the target and, for clickable ones, keeps the raw view in a private field and attaches a
 * debounced listener. unbind is the second and last call; it clears the target's view fields and
 * then detaches and drops each stored listener view. The target field links the two calls:
 * non-null means bound, null means already cleared.
 */
package com.pelviren.measure_master.delegate.projectDetail;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.pelviren.measure_master.R;
import com.pelviren.measure_master.ui.ExpandMenView;
import com.pelviren.measure_master.ui.ExpandThirdView;

/**
 * Implements ButterKnife's Unbinder, so the owner keeps the returned object and calls unbind when
 * its views are going away; that call is the only way these references are released.
 */
public class ProjectLocalDetailDelegate_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled at the start of unbind, so a null value is how a second
   * unbind call is detected and rejected.
   */
  private ProjectLocalDetailDelegate target;

  /**
   * Each private View field below holds one view that received a click listener, kept as the
   * untyped View so unbind can call setOnClickListener(null) without casting again; views that
   * only fill a target field get no such field.
   */
  private View ivBackView;

  private View tvEditView;

  private View tvAddView;

  private View tvSyncView;

  private View tvSync1View;

  private View tvPhoneView;

  private View ivCallView;

  private View tvChangeStateView;

  private View ivManagerCallView;

  private View linTvView;

  private View tvDetailView;

  private View tvDesignView;

  private View tvInstallView;

  private View llNavigationView;

  private View tvProjectPhoneView;

  private View ivProjectCallView;

  private View ivProjectIntroducerCallView;

  private View ivProjectOppositeCallView;

  /**
   * source is the root whose subtree holds every id looked up here; any id missing from that
   * subtree, or present with an unexpected class, throws during construction rather than leaving a
   * null field behind.
   */
  public ProjectLocalDetailDelegate_ViewBinding(final ProjectLocalDetailDelegate target,
      View source) {
    this.target = target;

    // Reused scratch variable: for each clickable id it holds the found view long enough to cast
    // it for the target, store it in a private field and attach a listener.
    View view;
    // findRequiredView throws IllegalStateException when the id is absent; the text argument names
    // the field and method so that message says which binding failed.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
    // castView checks the found view against ImageView and throws with the field name if it is
    // another class; the lookup and cast are split here only because the raw view is needed again
    // below.
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    // Kept so unbind can remove this listener; without it the listener could not be detached after
    // the target field is cleared.
    ivBackView = view;
    // DebouncingOnClickListener drops a click that arrives before the main thread has run its
    // reset, so two very quick taps give one doClick call instead of two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every listener in this constructor calls the same target.onClick and passes the tapped
        // view, so the delegate receives which view was pressed. The anonymous class captures
        // target, which is why unbind must detach it.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_edit, "field 'tvEdit' and method 'onClick'");
    target.tvEdit = Utils.castView(view, R.id.tv_edit, "field 'tvEdit'", TextView.class);
    tvEditView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // findRequiredViewAsType does the lookup and class check in one call; it is used for views
    // that only need a field and no listener.
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_add, "field 'tvAdd' and method 'onClick'");
    target.tvAdd = Utils.castView(view, R.id.tv_add, "field 'tvAdd'", TextView.class);
    tvAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_sync, "field 'tvSync' and method 'onClick'");
    target.tvSync = Utils.castView(view, R.id.tv_sync, "field 'tvSync'", TextView.class);
    tvSyncView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The field is checked as LinearLayout although its name starts with rl; castView goes by the
    // class argument only, so changing the layout type requires changing this argument too.
    target.rlButtom = Utils.findRequiredViewAsType(source, R.id.rl_buttom, "field 'rlButtom'", LinearLayout.class);
    target.ivNotic = Utils.findRequiredViewAsType(source, R.id.iv_notic, "field 'ivNotic'", ImageView.class);
    // Two separate sync views, tv_sync and tv_sync1, each get their own listener and private
    // field, though both call the same handler.
    view = Utils.findRequiredView(source, R.id.tv_sync1, "field 'tvSync1' and method 'onClick'");
    target.tvSync1 = Utils.castView(view, R.id.tv_sync1, "field 'tvSync1'", TextView.class);
    tvSync1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // If a later lookup throws, the fields assigned above stay set on target and the listeners
    // already attached stay attached, because the constructor never completes and no unbinder is
    // returned to clean them up.
    target.rlNotice = Utils.findRequiredViewAsType(source, R.id.rl_notice, "field 'rlNotice'", RelativeLayout.class);
    target.tvProjectTag = Utils.findRequiredViewAsType(source, R.id.tv_project_tag, "field 'tvProjectTag'", TextView.class);
    target.tvProjectName = Utils.findRequiredViewAsType(source, R.id.tv_project_name, "field 'tvProjectName'", TextView.class);
    target.llProjectName = Utils.findRequiredViewAsType(source, R.id.ll_projectName, "field 'llProjectName'", LinearLayout.class);
    target.ivProjectCheck = Utils.findRequiredViewAsType(source, R.id.iv_project_check, "field 'ivProjectCheck'", ImageView.class);
    target.tvConnectName = Utils.findRequiredViewAsType(source, R.id.tv_connect_name, "field 'tvConnectName'", TextView.class);
    // The phone text itself is clickable, separately from the call icon bound next; both deliver
    // to onClick with different views.
    view = Utils.findRequiredView(source, R.id.tv_phone, "field 'tvPhone' and method 'onClick'");
    target.tvPhone = Utils.castView(view, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    tvPhoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_call, "field 'ivCall' and method 'onClick'");
    target.ivCall = Utils.castView(view, R.id.iv_call, "field 'ivCall'", ImageView.class);
    ivCallView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.llConnect = Utils.findRequiredViewAsType(source, R.id.ll_connect, "field 'llConnect'", LinearLayout.class);
    target.tvProjectState = Utils.findRequiredViewAsType(source, R.id.tv_project_state, "field 'tvProjectState'", TextView.class);
    target.tvProjectStateName = Utils.findRequiredViewAsType(source, R.id.tv_project_state_name, "field 'tvProjectStateName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_change_state, "field 'tvChangeState' and method 'onClick'");
    target.tvChangeState = Utils.castView(view, R.id.tv_change_state, "field 'tvChangeState'", TextView.class);
    tvChangeStateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rlProjectStateTitle = Utils.findRequiredViewAsType(source, R.id.rl_project_state_title, "field 'rlProjectStateTitle'", RelativeLayout.class);
    target.tvIntentProduct = Utils.findRequiredViewAsType(source, R.id.tv_intent_product, "field 'tvIntentProduct'", TextView.class);
    target.llIntentProduct = Utils.findRequiredViewAsType(source, R.id.ll_intent_product, "field 'llIntentProduct'", LinearLayout.class);
    target.tvBussinessPrice = Utils.findRequiredViewAsType(source, R.id.tv_bussiness_price, "field 'tvBussinessPrice'", TextView.class);
    target.llBussiness = Utils.findRequiredViewAsType(source, R.id.ll_bussiness, "field 'llBussiness'", LinearLayout.class);
    target.tvProjectStateTag = Utils.findRequiredViewAsType(source, R.id.tv_project_state_tag, "field 'tvProjectStateTag'", TextView.class);
    target.tvStatue = Utils.findRequiredViewAsType(source, R.id.tv_statue, "field 'tvStatue'", TextView.class);
    // Another prefix mismatch: rlProjectState is bound as a LinearLayout, so the delegate's field
    // must be declared with a type that accepts it.
    target.rlProjectState = Utils.findRequiredViewAsType(source, R.id.rl_project_state, "field 'rlProjectState'", LinearLayout.class);
    target.tvTimeTitle = Utils.findRequiredViewAsType(source, R.id.tv_time_title, "field 'tvTimeTitle'", TextView.class);
    target.tvProjectTime = Utils.findRequiredViewAsType(source, R.id.tv_project_time, "field 'tvProjectTime'", TextView.class);
    target.rlTime = Utils.findRequiredViewAsType(source, R.id.rl_time, "field 'rlTime'", RelativeLayout.class);
    target.tvManagerName = Utils.findRequiredViewAsType(source, R.id.tv_manager_name, "field 'tvManagerName'", TextView.class);
    target.tvManagerPhone = Utils.findRequiredViewAsType(source, R.id.tv_manager_phone, "field 'tvManagerPhone'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_manager_call, "field 'ivManagerCall' and method 'onClick'");
    target.ivManagerCall = Utils.castView(view, R.id.iv_manager_call, "field 'ivManagerCall'", ImageView.class);
    ivManagerCallView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Here the opposite case: llManager is checked as RelativeLayout despite its ll prefix.
    target.llManager = Utils.findRequiredViewAsType(source, R.id.ll_manager, "field 'llManager'", RelativeLayout.class);
    target.expandView = Utils.findRequiredViewAsType(source, R.id.expandView, "field 'expandView'", LinearLayout.class);
    // A RecyclerView is only bound here; no adapter or layout manager is set in this class, so
    // that setup has to happen in the delegate after binding.
    target.rlPanaterlist = Utils.findRequiredViewAsType(source, R.id.rl_panaterlist, "field 'rlPanaterlist'", RecyclerView.class);
    target.tvPanater = Utils.findRequiredViewAsType(source, R.id.tv_panater, "field 'tvPanater'", TextView.class);
    target.ivHomeArrow = Utils.findRequiredViewAsType(source, R.id.iv_home_arrow, "field 'ivHomeArrow'", ImageView.class);
    target.rlPanater = Utils.findRequiredViewAsType(source, R.id.rl_panater, "field 'rlPanater'", RelativeLayout.class);
    target.imgShrink = Utils.findRequiredViewAsType(source, R.id.img_shrink, "field 'imgShrink'", ImageView.class);
    // linTv is a whole LinearLayout made clickable, so taps anywhere inside it reach onClick
    // unless a child consumes them first.
    view = Utils.findRequiredView(source, R.id.lin_tv, "field 'linTv' and method 'onClick'");
    target.linTv = Utils.castView(view, R.id.lin_tv, "field 'linTv'", LinearLayout.class);
    linTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.textviewTitle = Utils.findRequiredViewAsType(source, R.id.textview_title, "field 'textviewTitle'", TextView.class);
    target.imgThirdExpand = Utils.findRequiredViewAsType(source, R.id.img_third_expand, "field 'imgThirdExpand'", ImageView.class);
    // ExpandThirdView and ExpandMenView are app view classes, checked by exact class like the
    // platform widgets; the layout must declare these ids with those classes.
    target.thirdExpandView = Utils.findRequiredViewAsType(source, R.id.thirdExpandView, "field 'thirdExpandView'", ExpandThirdView.class);
    target.llThird = Utils.findRequiredViewAsType(source, R.id.ll_third, "field 'llThird'", LinearLayout.class);
    target.imgMenExpand = Utils.findRequiredViewAsType(source, R.id.img_men_expand, "field 'imgMenExpand'", ImageView.class);
    target.menExpandView = Utils.findRequiredViewAsType(source, R.id.menExpandView, "field 'menExpandView'", ExpandMenView.class);
    target.llMendian = Utils.findRequiredViewAsType(source, R.id.ll_mendian, "field 'llMendian'", LinearLayout.class);
    target.rlLeft = Utils.findRequiredViewAsType(source, R.id.rl_left, "field 'rlLeft'", RelativeLayout.class);
    target.rlEntity = Utils.findRequiredViewAsType(source, R.id.rl_entity, "field 'rlEntity'", RelativeLayout.class);
    // The collapsing toolbar, app bar layout and coordinator are bound as plain fields; any scroll
    // or collapse behaviour between them comes from the layout and the delegate, not from this
    // class.
    target.collapse = Utils.findRequiredViewAsType(source, R.id.collapse, "field 'collapse'", CollapsingToolbarLayout.class);
    // tv_detail, tv_design and tv_install are bound back to back and each gets its own listener,
    // all sharing the delegate's one onClick.
    view = Utils.findRequiredView(source, R.id.tv_detail, "field 'tvDetail' and method 'onClick'");
    target.tvDetail = Utils.castView(view, R.id.tv_detail, "field 'tvDetail'", TextView.class);
    tvDetailView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_design, "field 'tvDesign' and method 'onClick'");
    target.tvDesign = Utils.castView(view, R.id.tv_design, "field 'tvDesign'", TextView.class);
    tvDesignView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_install, "field 'tvInstall' and method 'onClick'");
    target.tvInstall = Utils.castView(view, R.id.tv_install, "field 'tvInstall'", TextView.class);
    tvInstallView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.appbarLayout = Utils.findRequiredViewAsType(source, R.id.appbar_layout, "field 'appbarLayout'", AppBarLayout.class);
    target.tvSum = Utils.findRequiredViewAsType(source, R.id.tv_sum, "field 'tvSum'", TextView.class);
    target.coordinator = Utils.findRequiredViewAsType(source, R.id.coordinator, "field 'coordinator'", CoordinatorLayout.class);
    // The id srl and the field name mRefreshLayout differ; the message text uses the field name,
    // so an error here names mRefreshLayout.
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.srl, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.rlBusiness = Utils.findRequiredViewAsType(source, R.id.rl_business, "field 'rlBusiness'", RelativeLayout.class);
    // A container made clickable like linTv, with its own private field for later listener
    // removal.
    view = Utils.findRequiredView(source, R.id.ll_navigation, "field 'llNavigation' and method 'onClick'");
    target.llNavigation = Utils.castView(view, R.id.ll_navigation, "field 'llNavigation'", LinearLayout.class);
    llNavigationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvComeFrom = Utils.findRequiredViewAsType(source, R.id.tv_come_from, "field 'tvComeFrom'", TextView.class);
    target.tvProjectManagerName = Utils.findRequiredViewAsType(source, R.id.tv_project_manager_name, "field 'tvProjectManagerName'", TextView.class);
    // Project phone text and project call icon follow the same pattern as the contact phone and
    // call views above, giving two more listeners.
    view = Utils.findRequiredView(source, R.id.tv_project_phone, "field 'tvProjectPhone' and method 'onClick'");
    target.tvProjectPhone = Utils.castView(view, R.id.tv_project_phone, "field 'tvProjectPhone'", TextView.class);
    tvProjectPhoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_project_call, "field 'ivProjectCall' and method 'onClick'");
    target.ivProjectCall = Utils.castView(view, R.id.iv_project_call, "field 'ivProjectCall'", ImageView.class);
    ivProjectCallView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.tvProjectIntroducerName = Utils.findRequiredViewAsType(source, R.id.tv_project_introducer_name, "field 'tvProjectIntroducerName'", TextView.class);
    target.tvProjectIntroducerPhone = Utils.findRequiredViewAsType(source, R.id.tv_project_introducer_phone, "field 'tvProjectIntroducerPhone'", TextView.class);
    // The introducer and opposite-party call icons each add a listener; together with the others
    // that makes eighteen clickable views in all.
    view = Utils.findRequiredView(source, R.id.iv_project_introducer_call, "field 'ivProjectIntroducerCall' and method 'onClick'");
    target.ivProjectIntroducerCall = Utils.castView(view, R.id.iv_project_introducer_call, "field 'ivProjectIntroducerCall'", ImageView.class);
    ivProjectIntroducerCallView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvArea = Utils.findRequiredViewAsType(source, R.id.tv_area, "field 'tvArea'", TextView.class);
    target.ivEmpty = Utils.findRequiredViewAsType(source, R.id.iv_empty, "field 'ivEmpty'", ImageView.class);
    target.rlEmptyLayout = Utils.findRequiredViewAsType(source, R.id.rl_empty_layout, "field 'rlEmptyLayout'", RelativeLayout.class);
    target.tvCompany = Utils.findRequiredViewAsType(source, R.id.tv_company, "field 'tvCompany'", TextView.class);
    target.llCompany = Utils.findRequiredViewAsType(source, R.id.ll_company, "field 'llCompany'", LinearLayout.class);
    target.llProjectIntroducer = Utils.findRequiredViewAsType(source, R.id.ll_project_introducer, "field 'llProjectIntroducer'", LinearLayout.class);
    target.tvProjectOppositeName = Utils.findRequiredViewAsType(source, R.id.tv_project_opposite_name, "field 'tvProjectOppositeName'", TextView.class);
    target.tvProjectOppositePhone = Utils.findRequiredViewAsType(source, R.id.tv_project_opposite_phone, "field 'tvProjectOppositePhone'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_project_opposite_call, "field 'ivProjectOppositeCall' and method 'onClick'");
    target.ivProjectOppositeCall = Utils.castView(view, R.id.iv_project_opposite_call, "field 'ivProjectOppositeCall'", ImageView.class);
    ivProjectOppositeCallView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.llProjectOpposite = Utils.findRequiredViewAsType(source, R.id.ll_project_opposite, "field 'llProjectOpposite'", LinearLayout.class);
    // The field llCaveList is read from the id ll_list, so renaming either side must keep this
    // pairing in step.
    target.llCaveList = Utils.findRequiredViewAsType(source, R.id.ll_list, "field 'llCaveList'", LinearLayout.class);
    // The scroll view is bound only as a field; nothing in this class reacts to its scrolling.
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'scrollView'", NestedScrollView.class);
    target.llProjectConnect = Utils.findRequiredViewAsType(source, R.id.ll_project_connect, "field 'llProjectConnect'", LinearLayout.class);
    target.tvRemarks = Utils.findRequiredViewAsType(source, R.id.tv_remarks, "field 'tvRemarks'", TextView.class);
    target.llRemarks = Utils.findRequiredViewAsType(source, R.id.ll_remarks, "field 'llRemarks'", LinearLayout.class);
  }

  /**
   * Must be called once, after the delegate stops using its views; afterwards every bound field on
   * the delegate is null, so code reaching them would hit a NullPointerException.
   */
  @Override
  public void unbind() {
    // Copied to a local before this.target is cleared, so the field writes below still reach the
    // delegate.
    ProjectLocalDetailDelegate target = this.target;
    // A second call finds null here and throws rather than quietly doing nothing; callers must not
    // unbind twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the field writes, so even if something below throws, this unbinder no longer
    // holds the delegate.
    this.target = null;

    // Nulling the delegate's view fields stops it from keeping the detached view tree reachable
    // when the delegate outlives its views.
    target.ivBack = null;
    target.tvEdit = null;
    target.rlTitle = null;
    target.tvAdd = null;
    target.tvSync = null;
    target.rlButtom = null;
    target.ivNotic = null;
    target.tvSync1 = null;
    target.rlNotice = null;
    target.tvProjectTag = null;
    target.tvProjectName = null;
    target.llProjectName = null;
    target.ivProjectCheck = null;
    target.tvConnectName = null;
    target.tvPhone = null;
    target.ivCall = null;
    target.llConnect = null;
    target.tvProjectState = null;
    target.tvProjectStateName = null;
    target.tvChangeState = null;
    target.rlProjectStateTitle = null;
    target.tvIntentProduct = null;
    target.llIntentProduct = null;
    target.tvBussinessPrice = null;
    target.llBussiness = null;
    target.tvProjectStateTag = null;
    target.tvStatue = null;
    target.rlProjectState = null;
    target.tvTimeTitle = null;
    target.tvProjectTime = null;
    target.rlTime = null;
    target.tvManagerName = null;
    target.tvManagerPhone = null;
    target.ivManagerCall = null;
    target.llManager = null;
    target.expandView = null;
    target.rlPanaterlist = null;
    target.tvPanater = null;
    target.ivHomeArrow = null;
    target.rlPanater = null;
    target.imgShrink = null;
    target.linTv = null;
    target.textviewTitle = null;
    target.imgThirdExpand = null;
    target.thirdExpandView = null;
    target.llThird = null;
    target.imgMenExpand = null;
    target.menExpandView = null;
    target.llMendian = null;
    target.rlLeft = null;
    target.rlEntity = null;
    target.collapse = null;
    target.tvDetail = null;
    target.tvDesign = null;
    target.tvInstall = null;
    target.appbarLayout = null;
    target.tvSum = null;
    target.coordinator = null;
    target.mRefreshLayout = null;
    target.rlBusiness = null;
    target.llNavigation = null;
    target.tvComeFrom = null;
    target.tvProjectManagerName = null;
    target.tvProjectPhone = null;
    target.ivProjectCall = null;
    target.tvAddress = null;
    target.tvProjectIntroducerName = null;
    target.tvProjectIntroducerPhone = null;
    target.ivProjectIntroducerCall = null;
    target.tvArea = null;
    target.ivEmpty = null;
    target.rlEmptyLayout = null;
    target.tvCompany = null;
    target.llCompany = null;
    target.llProjectIntroducer = null;
    target.tvProjectOppositeName = null;
    target.tvProjectOppositePhone = null;
    target.ivProjectOppositeCall = null;
    target.llProjectOpposite = null;
    target.llCaveList = null;
    target.scrollView = null;
    target.llProjectConnect = null;
    target.tvRemarks = null;
    target.llRemarks = null;

    // Each listener is removed before its private reference is dropped; otherwise the view would
    // keep the anonymous listener, and through it the captured target, reachable.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    tvEditView.setOnClickListener(null);
    tvEditView = null;
    tvAddView.setOnClickListener(null);
    tvAddView = null;
    tvSyncView.setOnClickListener(null);
    tvSyncView = null;
    tvSync1View.setOnClickListener(null);
    tvSync1View = null;
    tvPhoneView.setOnClickListener(null);
    tvPhoneView = null;
    ivCallView.setOnClickListener(null);
    ivCallView = null;
    tvChangeStateView.setOnClickListener(null);
    tvChangeStateView = null;
    ivManagerCallView.setOnClickListener(null);
    ivManagerCallView = null;
    linTvView.setOnClickListener(null);
    linTvView = null;
    tvDetailView.setOnClickListener(null);
    tvDetailView = null;
    tvDesignView.setOnClickListener(null);
    tvDesignView = null;
    tvInstallView.setOnClickListener(null);
    tvInstallView = null;
    llNavigationView.setOnClickListener(null);
    llNavigationView = null;
    tvProjectPhoneView.setOnClickListener(null);
    tvProjectPhoneView = null;
    ivProjectCallView.setOnClickListener(null);
    ivProjectCallView = null;
    ivProjectIntroducerCallView.setOnClickListener(null);
    ivProjectIntroducerCallView = null;
    ivProjectOppositeCallView.setOnClickListener(null);
    // After this the unbinder holds no views and no target, so only the thrown exception on a
    // repeat call remains as its behaviour.
    ivProjectOppositeCallView = null;
  }
}
