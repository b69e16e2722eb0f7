/*
 * Connects a ProjectDetailDelegate to the widgets of its inflated layout, and later detaches them.
 * The constructor looks up each view under the given source by resource id, casts it to the type
 * of the matching delegate field and stores it on the delegate. A lookup or cast that fails stops
 * construction with an exception that names the field. Views that need a click handler also get a
 * debouncing listener that forwards to the delegate's single onClick(View), and the binder keeps
 * each of those views in a private field. unbind() may run only once: it nulls the delegate's view
 * fields, then removes and forgets every listener it set.
 */
package com.pelviren.measure_master.delegate.projectDetail;

import android.view.View;
import android.widget.HorizontalScrollView;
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
 * Implements ButterKnife's Unbinder, so the delegate can hold this object and release everything
 * through one unbind() call. The binder itself holds references only to the clickable views. The
 * delegate's own fields hold all the other views.
 */
public class ProjectDetailDelegate_ViewBinding implements Unbinder {
    /**
     * The delegate whose fields are filled. It is set in the constructor and cleared at the start
     * of unbind(), and its null state is how a repeated unbind() is detected. The click listeners
     * never read this field; they capture the constructor parameter instead.
     */
    private ProjectDetailDelegate target;

    /**
     * Binds everything in one pass, so source must be a root that contains every id looked up
     * below. Each lookup is required, so one missing id or wrong widget type aborts the
     * constructor partway. Fields assigned before that point stay set and later ones stay
     * untouched. Treat any exception here as a mismatch between this list and the layout.
     */
    public ProjectDetailDelegate_ViewBinding(final ProjectDetailDelegate target, View source) {
        // Kept for unbind(). This is the only piece of state unbind() checks to decide whether the
        // bindings are still live.
        this.target = target;

        // findRequiredViewAsType combines the id lookup and the type check in one call. The quoted
        // text appears only in the library's error message, where it tells which field could not
        // be bound.
        target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.srl, "field 'mRefreshLayout'", SmartRefreshLayout.class);
        // Scratch variable reused by every clickable binding below. Each block fetches the raw
        // View, casts it for the delegate field, and keeps the uncast View in a binder field so
        // its listener can be removed later.
        View view;
        // Clickable views are fetched with the untyped findRequiredView because the same View
        // object must also be saved and given a listener. The message names both the field and
        // onClick, so an error covers both bindings.
        view = Utils.findRequiredView(source, R.id.rl_add_detail, "field 'rlAdd' and method 'onClick'");
        target.rlAdd = Utils.castView(view, R.id.rl_add_detail, "field 'rlAdd'", RelativeLayout.class);
        // Saved before the listener is attached, so unbind() can later call
        // setOnClickListener(null) on exactly this instance.
        rlAddDetailView = view;
        // DebouncingOnClickListener lets the library drop rapid repeat taps before doClick runs,
        // so onClick usually sees one event per burst of taps.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Every handler in this class forwards the clicked view to the same onClick(View),
                // so the delegate must tell the sources apart by the View it receives. Adding a
                // clickable view here means adding a matching case there. Because target is the
                // final constructor parameter, this closure keeps the delegate reachable until
                // unbind() removes the listener.
                target.onClick(p0);
            }
        });
        target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
        // tv_add is a different view from tv_add1, bound at the end. tv_add also fills the
        // delegate field tvAdd, while tv_add1 only gets a listener.
        view = Utils.findRequiredView(source, R.id.tv_add, "field 'tvAdd' and method 'onClick'");
        target.tvAdd = Utils.castView(view, R.id.tv_add, "field 'tvAdd'", TextView.class);
        tvAddView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // tv_operate_detail fills the field tvOperate, and its binder field is
        // tvOperateDetailView. Field names and ids do not always match, so search by id, not by
        // field name, when changing the layout.
        view = Utils.findRequiredView(source, R.id.tv_operate_detail, "field 'tvOperate' and method 'onClick'");
        target.tvOperate = Utils.castView(view, R.id.tv_operate_detail, "field 'tvOperate'", TextView.class);
        tvOperateDetailView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.rlButtom = Utils.findRequiredViewAsType(source, R.id.rl_buttom, "field 'rlButtom'", RelativeLayout.class);
        // rlButtom is a RelativeLayout but rlButtom1 is a LinearLayout. The class passed here must
        // match the actual widget in the layout, whatever the field's prefix suggests, or the cast
        // check throws.
        target.rlButtom1 = Utils.findRequiredViewAsType(source, R.id.rl_buttom1, "field 'rlButtom1'", LinearLayout.class);
        target.llShop = Utils.findRequiredViewAsType(source, R.id.ll_shop, "field 'llShop'", LinearLayout.class);
        // Display-only fields: each is looked up by id and type-checked, with no listener. The
        // delegate reads and writes them after construction.
        target.tvProjectTag = Utils.findRequiredViewAsType(source, R.id.tv_project_tag, "field 'tvProjectTag'", TextView.class);
        target.tvProjectName = Utils.findRequiredViewAsType(source, R.id.tv_project_name, "field 'tvProjectName'", TextView.class);
        target.llProjectName = Utils.findRequiredViewAsType(source, R.id.ll_projectName, "field 'llProjectName'", LinearLayout.class);
        target.tvConnectName = Utils.findRequiredViewAsType(source, R.id.tv_connect_name, "field 'tvConnectName'", TextView.class);
        target.llConnect = Utils.findRequiredViewAsType(source, R.id.ll_connect, "field 'llConnect'", LinearLayout.class);
        target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
        // ivCall is the first of several call icons. Only some of them get click listeners in this
        // class, so check the binding before expecting a tap to reach onClick.
        view = Utils.findRequiredView(source, R.id.iv_call, "field 'ivCall' and method 'onClick'");
        target.ivCall = Utils.castView(view, R.id.iv_call, "field 'ivCall'", ImageView.class);
        ivCallView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
        // ivNavigation is bound with no listener, while ll_navigation, bound right after it, does
        // get one.
        target.ivNavigation = Utils.findRequiredViewAsType(source, R.id.iv_navigation, "field 'ivNavigation'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.ll_navigation, "field 'llNavigation' and method 'onClick'");
        target.llNavigation = Utils.castView(view, R.id.ll_navigation, "field 'llNavigation'", LinearLayout.class);
        llNavigationView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // llAddress is typed RelativeLayout despite its ll prefix, because the cast follows the
        // widget in the layout.
        target.llAddress = Utils.findRequiredViewAsType(source, R.id.ll_address, "field 'llAddress'", RelativeLayout.class);
        target.rlLeft = Utils.findRequiredViewAsType(source, R.id.rl_left, "field 'rlLeft'", RelativeLayout.class);
        target.rlEntity = Utils.findRequiredViewAsType(source, R.id.rl_entity, "field 'rlEntity'", RelativeLayout.class);
        // rl_business and tv_business each route clicks to onClick. ll_bussiness (with a double s)
        // is a separate, non-clickable view. All three ids are distinct.
        view = Utils.findRequiredView(source, R.id.rl_business, "field 'rlBusiness' and method 'onClick'");
        target.rlBusiness = Utils.castView(view, R.id.rl_business, "field 'rlBusiness'", RelativeLayout.class);
        rlBusinessView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The come-from, intent-product and sum text views, plus their ll containers below, are
        // plain display fields with no listeners.
        target.tvComeFrom = Utils.findRequiredViewAsType(source, R.id.tv_come_from, "field 'tvComeFrom'", TextView.class);
        target.tvIntentProduct = Utils.findRequiredViewAsType(source, R.id.tv_intent_product, "field 'tvIntentProduct'", TextView.class);
        target.tvSum = Utils.findRequiredViewAsType(source, R.id.tv_sum, "field 'tvSum'", TextView.class);
        // tvEdit is clickable; like every other click here, it only forwards to onClick.
        view = Utils.findRequiredView(source, R.id.tv_edit, "field 'tvEdit' and method 'onClick'");
        target.tvEdit = Utils.castView(view, R.id.tv_edit, "field 'tvEdit'", TextView.class);
        tvEditView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The back icon does not close anything by itself; what a tap does is decided entirely in
        // onClick.
        view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
        target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
        ivBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.llComeFrom = Utils.findRequiredViewAsType(source, R.id.ll_come_from, "field 'llComeFrom'", LinearLayout.class);
        target.llIntentProduct = Utils.findRequiredViewAsType(source, R.id.ll_intent_product, "field 'llIntentProduct'", LinearLayout.class);
        // tv_detail, tv_design, tv_install and tv_proposal are four separate clickable text views.
        // Each has its own binder field so it can be detached later.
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
        view = Utils.findRequiredView(source, R.id.tv_proposal, "field 'tvProposal' and method 'onClick'");
        target.tvProposal = Utils.castView(view, R.id.tv_proposal, "field 'tvProposal'", TextView.class);
        tvProposalView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The project-state fields that follow are display-only. rlProjectState is typed
        // LinearLayout, again following the layout rather than the prefix.
        target.ivProjectCheck = Utils.findRequiredViewAsType(source, R.id.iv_project_check, "field 'ivProjectCheck'", ImageView.class);
        target.tvProjectStateTag = Utils.findRequiredViewAsType(source, R.id.tv_project_state_tag, "field 'tvProjectStateTag'", TextView.class);
        target.tvStatue = Utils.findRequiredViewAsType(source, R.id.tv_statue, "field 'tvStatue'", TextView.class);
        target.rlProjectState = Utils.findRequiredViewAsType(source, R.id.rl_project_state, "field 'rlProjectState'", LinearLayout.class);
        target.tvTimeTitle = Utils.findRequiredViewAsType(source, R.id.tv_time_title, "field 'tvTimeTitle'", TextView.class);
        target.tvProjectTime = Utils.findRequiredViewAsType(source, R.id.tv_project_time, "field 'tvProjectTime'", TextView.class);
        target.rlTime = Utils.findRequiredViewAsType(source, R.id.rl_time, "field 'rlTime'", RelativeLayout.class);
        // The collapsing toolbar, app bar and coordinator are bound as their concrete Material and
        // AndroidX types, so the delegate can call their specific APIs. Any other widget at these
        // ids would fail the cast.
        target.collapse = Utils.findRequiredViewAsType(source, R.id.collapse, "field 'collapse'", CollapsingToolbarLayout.class);
        target.appbarLayout = Utils.findRequiredViewAsType(source, R.id.appbar_layout, "field 'appbarLayout'", AppBarLayout.class);
        target.coordinator = Utils.findRequiredViewAsType(source, R.id.coordinator, "field 'coordinator'", CoordinatorLayout.class);
        target.ivNotic = Utils.findRequiredViewAsType(source, R.id.iv_notic, "field 'ivNotic'", ImageView.class);
        // tv_sync1 is clickable, while ivNotic and rlNotice around it are display-only.
        view = Utils.findRequiredView(source, R.id.tv_sync1, "field 'tvSync1' and method 'onClick'");
        target.tvSync1 = Utils.castView(view, R.id.tv_sync1, "field 'tvSync1'", TextView.class);
        tvSync1View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.rlNotice = Utils.findRequiredViewAsType(source, R.id.rl_notice, "field 'rlNotice'", RelativeLayout.class);
        // rlPanaterlist is a RecyclerView despite its rl prefix. It is bound with no listener,
        // unlike rlPanaterlistDg further down.
        target.rlPanaterlist = Utils.findRequiredViewAsType(source, R.id.rl_panaterlist, "field 'rlPanaterlist'", RecyclerView.class);
        target.tvPanater = Utils.findRequiredViewAsType(source, R.id.tv_panater, "field 'tvPanater'", TextView.class);
        target.ivHomeArrow = Utils.findRequiredViewAsType(source, R.id.iv_home_arrow, "field 'ivHomeArrow'", ImageView.class);
        // rl_panater is clickable, while tvPanater and ivHomeArrow just above it are not, so taps
        // on that row reach onClick through this view only.
        view = Utils.findRequiredView(source, R.id.rl_panater, "field 'rlPanater' and method 'onClick'");
        target.rlPanater = Utils.castView(view, R.id.rl_panater, "field 'rlPanater'", RelativeLayout.class);
        rlPanaterView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.textviewTitle = Utils.findRequiredViewAsType(source, R.id.textview_title, "field 'textviewTitle'", TextView.class);
        target.imgShrink = Utils.findRequiredViewAsType(source, R.id.img_shrink, "field 'imgShrink'", ImageView.class);
        // lin_tv is clickable, but imgShrink before it and expandView after it are not. Any change
        // to those views on tap has to be driven from onClick.
        view = Utils.findRequiredView(source, R.id.lin_tv, "field 'linTv' and method 'onClick'");
        target.linTv = Utils.castView(view, R.id.lin_tv, "field 'linTv'", LinearLayout.class);
        linTvView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // expandView is a plain LinearLayout, unlike thirdExpandView and menExpandView below,
        // which use project view classes.
        target.expandView = Utils.findRequiredViewAsType(source, R.id.expandView, "field 'expandView'", LinearLayout.class);
        // ivShare is clickable and forwards to onClick like the rest.
        view = Utils.findRequiredView(source, R.id.iv_share, "field 'ivShare' and method 'onClick'");
        target.ivShare = Utils.castView(view, R.id.iv_share, "field 'ivShare'", ImageView.class);
        ivShareView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The state-name and state-title views are display-only. tv_change_state, bound next, is
        // the clickable one in this group.
        target.tvProjectStateName = Utils.findRequiredViewAsType(source, R.id.tv_project_state_name, "field 'tvProjectStateName'", TextView.class);
        target.rlProjectStateTitle = Utils.findRequiredViewAsType(source, R.id.rl_project_state_title, "field 'rlProjectStateTitle'", RelativeLayout.class);
        view = Utils.findRequiredView(source, R.id.tv_change_state, "field 'tvChangeState' and method 'onClick'");
        target.tvChangeState = Utils.castView(view, R.id.tv_change_state, "field 'tvChangeState'", TextView.class);
        tvChangeStateView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The manager name and phone are display fields. ivProjectCall is the clickable icon for
        // this group.
        target.tvProjectManagerName = Utils.findRequiredViewAsType(source, R.id.tv_project_manager_name, "field 'tvProjectManagerName'", TextView.class);
        target.tvProjectPhone = Utils.findRequiredViewAsType(source, R.id.tv_project_phone, "field 'tvProjectPhone'", TextView.class);
        view = Utils.findRequiredView(source, R.id.iv_project_call, "field 'ivProjectCall' and method 'onClick'");
        target.ivProjectCall = Utils.castView(view, R.id.iv_project_call, "field 'ivProjectCall'", ImageView.class);
        ivProjectCallView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // target.view is the only field bound as a bare View with no cast, so any widget type with
        // the id view satisfies it.
        target.view = Utils.findRequiredView(source, R.id.view, "field 'view'");
        target.tvProjectState = Utils.findRequiredViewAsType(source, R.id.tv_project_state, "field 'tvProjectState'", TextView.class);
        // tv_book is clickable; tvProjectState just above it is display-only.
        view = Utils.findRequiredView(source, R.id.tv_book, "field 'tvBook' and method 'onClick'");
        target.tvBook = Utils.castView(view, R.id.tv_book, "field 'tvBook'", TextView.class);
        tvBookView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.imgThirdExpand = Utils.findRequiredViewAsType(source, R.id.img_third_expand, "field 'imgThirdExpand'", ImageView.class);
        // ExpandThirdView and ExpandMenView are project classes. The layout must use these exact
        // classes, or subclasses, at these ids for the casts to pass.
        target.thirdExpandView = Utils.findRequiredViewAsType(source, R.id.thirdExpandView, "field 'thirdExpandView'", ExpandThirdView.class);
        target.imgMenExpand = Utils.findRequiredViewAsType(source, R.id.img_men_expand, "field 'imgMenExpand'", ImageView.class);
        target.menExpandView = Utils.findRequiredViewAsType(source, R.id.menExpandView, "field 'menExpandView'", ExpandMenView.class);
        // ll_third and ll_mendian are clickable rows, while their img expand icons and expand
        // views above are bound with no listener.
        view = Utils.findRequiredView(source, R.id.ll_third, "field 'llThird' and method 'onClick'");
        target.llThird = Utils.castView(view, R.id.ll_third, "field 'llThird'", LinearLayout.class);
        llThirdView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_mendian, "field 'llMendian' and method 'onClick'");
        target.llMendian = Utils.castView(view, R.id.ll_mendian, "field 'llMendian'", LinearLayout.class);
        llMendianView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // Third-party and mendian detail fields follow; all of them are display-only.
        target.tvThird = Utils.findRequiredViewAsType(source, R.id.tv_third, "field 'tvThird'", TextView.class);
        target.llThirdComeFrom = Utils.findRequiredViewAsType(source, R.id.ll_third_come_from, "field 'llThirdComeFrom'", RelativeLayout.class);
        target.tvThirdLook = Utils.findRequiredViewAsType(source, R.id.tv_third_look, "field 'tvThirdLook'", TextView.class);
        target.tvThirdConnectName = Utils.findRequiredViewAsType(source, R.id.tv_third_connect_name, "field 'tvThirdConnectName'", TextView.class);
        target.tvThirdConnectPhone = Utils.findRequiredViewAsType(source, R.id.tv_third_connect_phone, "field 'tvThirdConnectPhone'", TextView.class);
        // ivThirdProjectCall and ivMenProjectCall are bound with no click listeners, unlike
        // ivProjectCall, ivManagerCall and the introducer and opposite call icons.
        target.ivThirdProjectCall = Utils.findRequiredViewAsType(source, R.id.iv_third_project_call, "field 'ivThirdProjectCall'", ImageView.class);
        target.tvState = Utils.findRequiredViewAsType(source, R.id.tv_state, "field 'tvState'", TextView.class);
        // tvServiceat comes from tv_service_at, while tvServiceAfter further down comes from
        // tv_serviceafter. They are two different views.
        target.tvServiceat = Utils.findRequiredViewAsType(source, R.id.tv_service_at, "field 'tvServiceat'", TextView.class);
        target.llProjectConnect = Utils.findRequiredViewAsType(source, R.id.ll_project_connect, "field 'llProjectConnect'", LinearLayout.class);
        target.tvMendian = Utils.findRequiredViewAsType(source, R.id.tv_mendian, "field 'tvMendian'", TextView.class);
        target.llMenComeFrom = Utils.findRequiredViewAsType(source, R.id.ll_men_come_from, "field 'llMenComeFrom'", RelativeLayout.class);
        target.tvMenLook = Utils.findRequiredViewAsType(source, R.id.tv_men_look, "field 'tvMenLook'", TextView.class);
        target.tvMenTime = Utils.findRequiredViewAsType(source, R.id.tv_men_time, "field 'tvMenTime'", TextView.class);
        target.tvMenConnectName = Utils.findRequiredViewAsType(source, R.id.tv_men_connect_name, "field 'tvMenConnectName'", TextView.class);
        target.tvMenConnectPhone = Utils.findRequiredViewAsType(source, R.id.tv_men_connect_phone, "field 'tvMenConnectPhone'", TextView.class);
        target.ivMenProjectCall = Utils.findRequiredViewAsType(source, R.id.iv_men_project_call, "field 'ivMenProjectCall'", ImageView.class);
        // tvBussinessPrice and llBussiness keep the double-s spelling in both field and id, which
        // differs from rl_business and tv_business.
        target.tvBussinessPrice = Utils.findRequiredViewAsType(source, R.id.tv_bussiness_price, "field 'tvBussinessPrice'", TextView.class);
        target.llBussiness = Utils.findRequiredViewAsType(source, R.id.ll_bussiness, "field 'llBussiness'", LinearLayout.class);
        target.tvManagerName = Utils.findRequiredViewAsType(source, R.id.tv_manager_name, "field 'tvManagerName'", TextView.class);
        target.llManager = Utils.findRequiredViewAsType(source, R.id.ll_manager, "field 'llManager'", RelativeLayout.class);
        target.tvProjectIntroducerName = Utils.findRequiredViewAsType(source, R.id.tv_project_introducer_name, "field 'tvProjectIntroducerName'", TextView.class);
        target.tvProjectIntroducerPhone = Utils.findRequiredViewAsType(source, R.id.tv_project_introducer_phone, "field 'tvProjectIntroducerPhone'", TextView.class);
        // Clickable introducer call icon; the introducer name and phone above it are display-only.
        view = Utils.findRequiredView(source, R.id.iv_project_introducer_call, "field 'ivProjectIntroducerCall' and method 'onClick'");
        target.ivProjectIntroducerCall = Utils.castView(view, R.id.iv_project_introducer_call, "field 'ivProjectIntroducerCall'", ImageView.class);
        ivProjectIntroducerCallView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.tvManagerPhone = Utils.findRequiredViewAsType(source, R.id.tv_manager_phone, "field 'tvManagerPhone'", TextView.class);
        // ivManagerCall gets a listener, while tvManagerPhone, bound just before it, does not.
        view = Utils.findRequiredView(source, R.id.iv_manager_call, "field 'ivManagerCall' and method 'onClick'");
        target.ivManagerCall = Utils.castView(view, R.id.iv_manager_call, "field 'ivManagerCall'", ImageView.class);
        ivManagerCallView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // tv_business and tv_serviceafter are both clickable and both forward to the shared
        // onClick.
        view = Utils.findRequiredView(source, R.id.tv_business, "field 'tvBusiness' and method 'onClick'");
        target.tvBusiness = Utils.castView(view, R.id.tv_business, "field 'tvBusiness'", TextView.class);
        tvBusinessView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_serviceafter, "field 'tvServiceAfter' and method 'onClick'");
        target.tvServiceAfter = Utils.castView(view, R.id.tv_serviceafter, "field 'tvServiceAfter'", TextView.class);
        tvServiceAfterView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.tvArea = Utils.findRequiredViewAsType(source, R.id.tv_area, "field 'tvArea'", TextView.class);
        // ivEmpty and rlEmptyLayout are bound as plain display views, and the delegate decides
        // when to show them.
        target.ivEmpty = Utils.findRequiredViewAsType(source, R.id.iv_empty, "field 'ivEmpty'", ImageView.class);
        target.rlEmptyLayout = Utils.findRequiredViewAsType(source, R.id.rl_empty_layout, "field 'rlEmptyLayout'", RelativeLayout.class);
        target.tvCompany = Utils.findRequiredViewAsType(source, R.id.tv_company, "field 'tvCompany'", TextView.class);
        target.llCompany = Utils.findRequiredViewAsType(source, R.id.ll_company, "field 'llCompany'", LinearLayout.class);
        target.llProjectIntroducer = Utils.findRequiredViewAsType(source, R.id.ll_project_introducer, "field 'llProjectIntroducer'", LinearLayout.class);
        target.tvProjectOppositeName = Utils.findRequiredViewAsType(source, R.id.tv_project_opposite_name, "field 'tvProjectOppositeName'", TextView.class);
        target.tvProjectOppositePhone = Utils.findRequiredViewAsType(source, R.id.tv_project_opposite_phone, "field 'tvProjectOppositePhone'", TextView.class);
        // Clickable opposite-party call icon, bound between its display-only name, phone and
        // container fields.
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
        // tv_agreement, tv_sign_confirm, tv_order and tv_pay are four consecutive clickable text
        // views, each tracked by its own binder field.
        view = Utils.findRequiredView(source, R.id.tv_agreement, "field 'tvAgreement' and method 'onClick'");
        target.tvAgreement = Utils.castView(view, R.id.tv_agreement, "field 'tvAgreement'", TextView.class);
        tvAgreementView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_sign_confirm, "field 'tvSignConfirm' and method 'onClick'");
        target.tvSignConfirm = Utils.castView(view, R.id.tv_sign_confirm, "field 'tvSignConfirm'", TextView.class);
        tvSignConfirmView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_order, "field 'tvOrder' and method 'onClick'");
        target.tvOrder = Utils.castView(view, R.id.tv_order, "field 'tvOrder'", TextView.class);
        tvOrderView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_pay, "field 'tvPay' and method 'onClick'");
        target.tvPay = Utils.castView(view, R.id.tv_pay, "field 'tvPay'", TextView.class);
        tvPayView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.tvProjectArea = Utils.findRequiredViewAsType(source, R.id.tv_project_area, "field 'tvProjectArea'", TextView.class);
        target.rlProjectArea = Utils.findRequiredViewAsType(source, R.id.rl_project_area, "field 'rlProjectArea'", LinearLayout.class);
        // llCaveList is read from R.id.ll_list; the field name and the id differ.
        target.llCaveList = Utils.findRequiredViewAsType(source, R.id.ll_list, "field 'llCaveList'", LinearLayout.class);
        // scrollView must be a NestedScrollView at scroll_view, or the cast fails.
        target.scrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'scrollView'", NestedScrollView.class);
        target.tvRemarks = Utils.findRequiredViewAsType(source, R.id.tv_remarks, "field 'tvRemarks'", TextView.class);
        target.llRemarks = Utils.findRequiredViewAsType(source, R.id.ll_remarks, "field 'llRemarks'", LinearLayout.class);
        target.tvTipContent = Utils.findRequiredViewAsType(source, R.id.tv_tip_content, "field 'tvTipContent'", TextView.class);
        // tvTime is bound from R.id.tv_manager_time, not tv_time, while tvProjectTime and
        // tvMenTime use their own ids. Renaming either side must keep this pairing.
        target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_manager_time, "field 'tvTime'", TextView.class);
        target.llProjectNum = Utils.findRequiredViewAsType(source, R.id.ll_project_num, "field 'llProjectNum'", LinearLayout.class);
        // tvPorjectNum is fed from tv_project_num; the field keeps its own spelling.
        target.tvPorjectNum = Utils.findRequiredViewAsType(source, R.id.tv_project_num, "field 'tvPorjectNum'", TextView.class);
        // rlCommit holds a TextView from tv_add_commit. Its binder field, rlCommitView, is named
        // after the field rather than the id.
        view = Utils.findRequiredView(source, R.id.tv_add_commit, "field 'rlCommit' and method 'onClick'");
        target.rlCommit = Utils.castView(view, R.id.tv_add_commit, "field 'rlCommit'", TextView.class);
        rlCommitView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // tv_image, tv_image_cao and tv_generate_scheme are three more clickable views, each added
        // to the unbind list.
        view = Utils.findRequiredView(source, R.id.tv_image, "field 'tvImage' and method 'onClick'");
        target.tvImage = Utils.castView(view, R.id.tv_image, "field 'tvImage'", TextView.class);
        tvImageView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_image_cao, "field 'tvImageCao' and method 'onClick'");
        target.tvImageCao = Utils.castView(view, R.id.tv_image_cao, "field 'tvImageCao'", TextView.class);
        tvImageCaoView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_generate_scheme, "field 'tvGenerateScheme' and method 'onClick'");
        target.tvGenerateScheme = Utils.castView(view, R.id.tv_generate_scheme, "field 'tvGenerateScheme'", TextView.class);
        tvGenerateSchemeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // A block of text views and containers whose ids carry the dg prefix. None of them is
        // clickable except rl_panater_dg and rl_panaterlist_dg further down.
        target.rlDgProjectDetail = Utils.findRequiredViewAsType(source, R.id.rl_dg_project_detail, "field 'rlDgProjectDetail'", RelativeLayout.class);
        target.tvDgCustomerName = Utils.findRequiredViewAsType(source, R.id.tv_dg_customer_name, "field 'tvDgCustomerName'", TextView.class);
        target.tvDgCustomerPhone = Utils.findRequiredViewAsType(source, R.id.tv_dg_customer_phone, "field 'tvDgCustomerPhone'", TextView.class);
        target.tvDgProjectName = Utils.findRequiredViewAsType(source, R.id.tv_dg_project_name, "field 'tvDgProjectName'", TextView.class);
        target.tvDgOrderDate = Utils.findRequiredViewAsType(source, R.id.tv_dg_order_date, "field 'tvDgOrderDate'", TextView.class);
        target.tvDgHouseStyle = Utils.findRequiredViewAsType(source, R.id.tv_dg_house_style, "field 'tvDgHouseStyle'", TextView.class);
        target.tvDgHouseType = Utils.findRequiredViewAsType(source, R.id.tv_dg_house_type, "field 'tvDgHouseType'", TextView.class);
        target.tvDgRenovationStage = Utils.findRequiredViewAsType(source, R.id.tv_dg_renovation_stage, "field 'tvDgRenovationStage'", TextView.class);
        target.tvDgArea = Utils.findRequiredViewAsType(source, R.id.tv_dg_area, "field 'tvDgArea'", TextView.class);
        target.tvDgAddress = Utils.findRequiredViewAsType(source, R.id.tv_dg_address, "field 'tvDgAddress'", TextView.class);
        target.tvDgSalesman = Utils.findRequiredViewAsType(source, R.id.tv_dg_salesman, "field 'tvDgSalesman'", TextView.class);
        // llDgRoomInfoTitle and imgDgRoomExpand get no listener here, so any toggling of
        // llDgRoomInfoContent has to be set up by the delegate itself.
        target.llDgRoomInfoTitle = Utils.findRequiredViewAsType(source, R.id.ll_dg_room_info_title, "field 'llDgRoomInfoTitle'", LinearLayout.class);
        target.imgDgRoomExpand = Utils.findRequiredViewAsType(source, R.id.img_dg_room_expand, "field 'imgDgRoomExpand'", ImageView.class);
        target.llDgRoomInfoContent = Utils.findRequiredViewAsType(source, R.id.ll_dg_room_info_content, "field 'llDgRoomInfoContent'", LinearLayout.class);
        target.tvDgMainRoom = Utils.findRequiredViewAsType(source, R.id.tv_dg_main_room, "field 'tvDgMainRoom'", TextView.class);
        target.tvDgGuestRoom = Utils.findRequiredViewAsType(source, R.id.tv_dg_guest_room, "field 'tvDgGuestRoom'", TextView.class);
        target.tvDgStudyRoom = Utils.findRequiredViewAsType(source, R.id.tv_dg_study_room, "field 'tvDgStudyRoom'", TextView.class);
        target.tvDgKidsRoom = Utils.findRequiredViewAsType(source, R.id.tv_dg_kids_room, "field 'tvDgKidsRoom'", TextView.class);
        target.tvDgParentsRoom = Utils.findRequiredViewAsType(source, R.id.tv_dg_parents_room, "field 'tvDgParentsRoom'", TextView.class);
        target.tvDgFlexRoom = Utils.findRequiredViewAsType(source, R.id.tv_dg_flex_room, "field 'tvDgFlexRoom'", TextView.class);
        target.tvDgLivingRoom = Utils.findRequiredViewAsType(source, R.id.tv_dg_living_room, "field 'tvDgLivingRoom'", TextView.class);
        target.tvDgDiningRoom = Utils.findRequiredViewAsType(source, R.id.tv_dg_dining_room, "field 'tvDgDiningRoom'", TextView.class);
        target.tvDgEntryway = Utils.findRequiredViewAsType(source, R.id.tv_dg_entryway, "field 'tvDgEntryway'", TextView.class);
        target.tvDgKitchen = Utils.findRequiredViewAsType(source, R.id.tv_dg_kitchen, "field 'tvDgKitchen'", TextView.class);
        target.tvDgBalcony = Utils.findRequiredViewAsType(source, R.id.tv_dg_balcony, "field 'tvDgBalcony'", TextView.class);
        target.tvDgWall = Utils.findRequiredViewAsType(source, R.id.tv_dg_wall, "field 'tvDgWall'", TextView.class);
        target.tvDgStyle = Utils.findRequiredViewAsType(source, R.id.tv_dg_style, "field 'tvDgStyle'", TextView.class);
        target.tvDgSpecialNote = Utils.findRequiredViewAsType(source, R.id.tv_dg_special_note, "field 'tvDgSpecialNote'", TextView.class);
        target.tvDgHardwareNote = Utils.findRequiredViewAsType(source, R.id.tv_dg_hardware_note, "field 'tvDgHardwareNote'", TextView.class);
        // rl_panater_dg is clickable, matching rl_panater above.
        view = Utils.findRequiredView(source, R.id.rl_panater_dg, "field 'rlPanaterDg' and method 'onClick'");
        target.rlPanaterDg = Utils.castView(view, R.id.rl_panater_dg, "field 'rlPanaterDg'", RelativeLayout.class);
        rlPanaterDgView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The listener sits on the RecyclerView object itself, unlike rlPanaterlist above, which
        // has none. onClick receives the list view, not one of its items.
        view = Utils.findRequiredView(source, R.id.rl_panaterlist_dg, "field 'rlPanaterlistDg' and method 'onClick'");
        target.rlPanaterlistDg = Utils.castView(view, R.id.rl_panaterlist_dg, "field 'rlPanaterlistDg'", RecyclerView.class);
        rlPanaterlistDgView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.tvPanaterDg = Utils.findRequiredViewAsType(source, R.id.tv_panater_dg, "field 'tvPanaterDg'", TextView.class);
        // These fields mix naming styles, including snake_case names such as introducer_text. Each
        // quoted string still names its field exactly, and that name is what an error reports.
        target.idNum = Utils.findRequiredViewAsType(source, R.id.id_num, "field 'idNum'", TextView.class);
        target.hs = Utils.findRequiredViewAsType(source, R.id.hs, "field 'hs'", HorizontalScrollView.class);
        target.sendCC = Utils.findRequiredViewAsType(source, R.id.send_cc, "field 'sendCC'", RelativeLayout.class);
        target.llProjectNo = Utils.findRequiredViewAsType(source, R.id.ll_project_no, "field 'llProjectNo'", LinearLayout.class);
        target.caiLy = Utils.findRequiredViewAsType(source, R.id.cai_ly, "field 'caiLy'", LinearLayout.class);
        target.introducer_text = Utils.findRequiredViewAsType(source, R.id.introducer_text, "field 'introducer_text'", TextView.class);
        target.tv_project_no = Utils.findRequiredViewAsType(source, R.id.tv_project_no, "field 'tv_project_no'", TextView.class);
        target.tv_shop = Utils.findRequiredViewAsType(source, R.id.tv_shop, "field 'tv_shop'", TextView.class);
        target.cai_name = Utils.findRequiredViewAsType(source, R.id.cai_name, "field 'cai_name'", TextView.class);
        // tv_patrol is clickable and forwards to onClick.
        view = Utils.findRequiredView(source, R.id.tv_patrol, "field 'tvPatrol' and method 'onClick'");
        target.tvPatrol = Utils.castView(view, R.id.tv_patrol, "field 'tvPatrol'", TextView.class);
        tvPatrolView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.ll_send = Utils.findRequiredViewAsType(source, R.id.ll_send, "field 'll_send'", LinearLayout.class);
        // tv_send's binder field is tvSendView, while the delegate field keeps the snake_case name
        // tv_send.
        view = Utils.findRequiredView(source, R.id.tv_send, "field 'tv_send' and method 'onClick'");
        target.tv_send = Utils.castView(view, R.id.tv_send, "field 'tv_send'", TextView.class);
        tvSendView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // tv_more1 is bound for its click only. The delegate gets no field for it, so tvMore1View
        // is the only reference, used solely to detach the listener. The message names only the
        // method because there is no field to report.
        view = Utils.findRequiredView(source, R.id.tv_more1, "method 'onClick'");
        tvMore1View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // Same pattern as tv_more1. As the last binding, a missing tv_add1 fails only after every
        // earlier field has already been assigned.
        view = Utils.findRequiredView(source, R.id.tv_add1, "method 'onClick'");
        tvAdd1View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    /**
     * Releases the delegate: afterwards its view fields read null, and none of the constructor's
     * listeners can call its onClick. The delegate must not use those fields after this call, and
     * a second call throws.
     */
    @Override
    public void unbind() {
        // Copied to a local so the field can be cleared before any other work; the rest of the
        // method uses only the local.
        ProjectDetailDelegate target = this.target;
        // A null field means unbind() already ran. Throwing here also stops a second pass before
        // it reaches the private view fields, which are already null and would otherwise fail on
        // setOnClickListener.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared first, so the binder no longer points at the delegate once unbinding has begun.
        this.target = null;

        // Nulls the delegate's view fields, so code running after unbinding sees null instead of
        // views from a torn-down layout, and the delegate stops keeping those views alive.
        target.mRefreshLayout = null;
        target.rlAdd = null;
        target.rlTitle = null;
        target.tvAdd = null;
        target.tvOperate = null;
        target.rlButtom = null;
        target.rlButtom1 = null;
        target.llShop = null;
        target.tvProjectTag = null;
        target.tvProjectName = null;
        target.llProjectName = null;
        target.tvConnectName = null;
        target.llConnect = null;
        target.tvPhone = null;
        target.ivCall = null;
        target.tvAddress = null;
        target.ivNavigation = null;
        target.llNavigation = null;
        target.llAddress = null;
        target.rlLeft = null;
        target.rlEntity = null;
        target.rlBusiness = null;
        target.tvComeFrom = null;
        target.tvIntentProduct = null;
        target.tvSum = null;
        target.tvEdit = null;
        target.ivBack = null;
        target.llComeFrom = null;
        target.llIntentProduct = null;
        target.tvDetail = null;
        target.tvDesign = null;
        target.tvInstall = null;
        target.tvProposal = null;
        target.ivProjectCheck = null;
        target.tvProjectStateTag = null;
        target.tvStatue = null;
        target.rlProjectState = null;
        target.tvTimeTitle = null;
        target.tvProjectTime = null;
        target.rlTime = null;
        target.collapse = null;
        target.appbarLayout = null;
        target.coordinator = null;
        target.ivNotic = null;
        target.tvSync1 = null;
        target.rlNotice = null;
        target.rlPanaterlist = null;
        target.tvPanater = null;
        target.ivHomeArrow = null;
        target.rlPanater = null;
        target.textviewTitle = null;
        target.imgShrink = null;
        target.linTv = null;
        target.expandView = null;
        target.ivShare = null;
        target.tvProjectStateName = null;
        target.rlProjectStateTitle = null;
        target.tvChangeState = null;
        target.tvProjectManagerName = null;
        target.tvProjectPhone = null;
        target.ivProjectCall = null;
        target.view = null;
        target.tvProjectState = null;
        target.tvBook = null;
        target.imgThirdExpand = null;
        target.thirdExpandView = null;
        target.imgMenExpand = null;
        target.menExpandView = null;
        target.llThird = null;
        target.llMendian = null;
        target.tvThird = null;
        target.llThirdComeFrom = null;
        target.tvThirdLook = null;
        target.tvThirdConnectName = null;
        target.tvThirdConnectPhone = null;
        target.ivThirdProjectCall = null;
        target.tvState = null;
        target.tvServiceat = null;
        target.llProjectConnect = null;
        target.tvMendian = null;
        target.llMenComeFrom = null;
        target.tvMenLook = null;
        target.tvMenTime = null;
        target.tvMenConnectName = null;
        target.tvMenConnectPhone = null;
        target.ivMenProjectCall = null;
        target.tvBussinessPrice = null;
        target.llBussiness = null;
        target.tvManagerName = null;
        target.llManager = null;
        target.tvProjectIntroducerName = null;
        target.tvProjectIntroducerPhone = null;
        target.ivProjectIntroducerCall = null;
        target.tvManagerPhone = null;
        target.ivManagerCall = null;
        target.tvBusiness = null;
        target.tvServiceAfter = null;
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
        target.tvAgreement = null;
        target.tvSignConfirm = null;
        target.tvOrder = null;
        target.tvPay = null;
        target.tvProjectArea = null;
        target.rlProjectArea = null;
        target.llCaveList = null;
        target.scrollView = null;
        target.tvRemarks = null;
        target.llRemarks = null;
        target.tvTipContent = null;
        target.tvTime = null;
        target.llProjectNum = null;
        target.tvPorjectNum = null;
        target.rlCommit = null;
        target.tvImage = null;
        target.tvImageCao = null;
        target.tvGenerateScheme = null;
        target.rlDgProjectDetail = null;
        target.tvDgCustomerName = null;
        target.tvDgCustomerPhone = null;
        target.tvDgProjectName = null;
        target.tvDgOrderDate = null;
        target.tvDgHouseStyle = null;
        target.tvDgHouseType = null;
        target.tvDgRenovationStage = null;
        target.tvDgArea = null;
        target.tvDgAddress = null;
        target.tvDgSalesman = null;
        target.llDgRoomInfoTitle = null;
        target.imgDgRoomExpand = null;
        target.llDgRoomInfoContent = null;
        target.tvDgMainRoom = null;
        target.tvDgGuestRoom = null;
        target.tvDgStudyRoom = null;
        target.tvDgKidsRoom = null;
        target.tvDgParentsRoom = null;
        target.tvDgFlexRoom = null;
        target.tvDgLivingRoom = null;
        target.tvDgDiningRoom = null;
        target.tvDgEntryway = null;
        target.tvDgKitchen = null;
        target.tvDgBalcony = null;
        target.tvDgWall = null;
        target.tvDgStyle = null;
        target.tvDgSpecialNote = null;
        target.tvDgHardwareNote = null;
        target.rlPanaterDg = null;
        target.rlPanaterlistDg = null;
        target.tvPanaterDg = null;
        target.idNum = null;
        target.hs = null;
        target.sendCC = null;
        target.llProjectNo = null;
        target.caiLy = null;
        target.introducer_text = null;
        target.tv_project_no = null;
        target.tv_shop = null;
        target.cai_name = null;
        target.tvPatrol = null;
        target.ll_send = null;
        target.tv_send = null;

        // Each binder-held view has its listener removed before the reference is dropped. The
        // listeners capture the delegate, so removing them is what stops still-living views from
        // reaching it. The constructor and this list must stay in step: a clickable view added
        // above but not here keeps its listener.
        rlAddDetailView.setOnClickListener(null);
        rlAddDetailView = null;
        tvAddView.setOnClickListener(null);
        tvAddView = null;
        tvOperateDetailView.setOnClickListener(null);
        tvOperateDetailView = null;
        ivCallView.setOnClickListener(null);
        ivCallView = null;
        llNavigationView.setOnClickListener(null);
        llNavigationView = null;
        rlBusinessView.setOnClickListener(null);
        rlBusinessView = null;
        tvEditView.setOnClickListener(null);
        tvEditView = null;
        ivBackView.setOnClickListener(null);
        ivBackView = null;
        tvDetailView.setOnClickListener(null);
        tvDetailView = null;
        tvDesignView.setOnClickListener(null);
        tvDesignView = null;
        tvInstallView.setOnClickListener(null);
        tvInstallView = null;
        tvProposalView.setOnClickListener(null);
        tvProposalView = null;
        tvSync1View.setOnClickListener(null);
        tvSync1View = null;
        rlPanaterView.setOnClickListener(null);
        rlPanaterView = null;
        linTvView.setOnClickListener(null);
        linTvView = null;
        ivShareView.setOnClickListener(null);
        ivShareView = null;
        tvChangeStateView.setOnClickListener(null);
        tvChangeStateView = null;
        ivProjectCallView.setOnClickListener(null);
        ivProjectCallView = null;
        tvBookView.setOnClickListener(null);
        tvBookView = null;
        llThirdView.setOnClickListener(null);
        llThirdView = null;
        llMendianView.setOnClickListener(null);
        llMendianView = null;
        ivProjectIntroducerCallView.setOnClickListener(null);
        ivProjectIntroducerCallView = null;
        ivManagerCallView.setOnClickListener(null);
        ivManagerCallView = null;
        tvBusinessView.setOnClickListener(null);
        tvBusinessView = null;
        tvServiceAfterView.setOnClickListener(null);
        tvServiceAfterView = null;
        ivProjectOppositeCallView.setOnClickListener(null);
        ivProjectOppositeCallView = null;
        tvAgreementView.setOnClickListener(null);
        tvAgreementView = null;
        tvSignConfirmView.setOnClickListener(null);
        tvSignConfirmView = null;
        tvOrderView.setOnClickListener(null);
        tvOrderView = null;
        tvPayView.setOnClickListener(null);
        tvPayView = null;
        rlCommitView.setOnClickListener(null);
        rlCommitView = null;
        tvImageView.setOnClickListener(null);
        tvImageView = null;
        tvImageCaoView.setOnClickListener(null);
        tvImageCaoView = null;
        tvGenerateSchemeView.setOnClickListener(null);
        tvGenerateSchemeView = null;
        rlPanaterDgView.setOnClickListener(null);
        rlPanaterDgView = null;
        rlPanaterlistDgView.setOnClickListener(null);
        rlPanaterlistDgView = null;
        tvPatrolView.setOnClickListener(null);
        tvPatrolView = null;
        tvSendView.setOnClickListener(null);
        tvSendView = null;
        // tv_more1 and tv_add1 are released only here, since the delegate has no fields for them.
        tvMore1View.setOnClickListener(null);
        tvMore1View = null;
        tvAdd1View.setOnClickListener(null);
        tvAdd1View = null;
    }

    /**
     * Uncast references to the views that received click listeners, kept only so unbind() can
     * detach them. They are declared after the constructor that assigns them, which Java allows
     * for instance fields.
     */
    private View rlAddDetailView;
    private View tvAddView;
    private View tvOperateDetailView;
    private View ivCallView;
    private View llNavigationView;
    private View rlBusinessView;
    private View tvEditView;
    private View ivBackView;
    private View tvDetailView;
    private View tvDesignView;
    private View tvInstallView;
    private View tvProposalView;
    private View tvSync1View;
    private View rlPanaterView;
    private View linTvView;
    private View ivShareView;
    private View tvChangeStateView;
    private View ivProjectCallView;
    private View tvBookView;
    private View llThirdView;
    private View llMendianView;
    private View ivProjectIntroducerCallView;
    private View ivManagerCallView;
    private View tvBusinessView;
    private View tvServiceAfterView;
    private View ivProjectOppositeCallView;
    private View tvAgreementView;
    private View tvSignConfirmView;
    private View tvOrderView;
    private View tvPayView;
    private View rlCommitView;
    private View tvImageView;
    private View tvImageCaoView;
    private View tvGenerateSchemeView;
    private View rlPanaterDgView;
    private View rlPanaterlistDgView;
    private View tvPatrolView;
    private View tvSendView;
    /**
     * The only reference to tv_more1 anywhere in this class.
     */
    private View tvMore1View;
    /**
     * The only reference to tv_add1 anywhere in this class; it is assigned last in the constructor
     * and cleared last in unbind().
     */
    private View tvAdd1View;
}
