/*
 * Connects a ProjectCaseMapDelegate to its layout: the constructor looks up each required view by
 * id, casts it and stores it in the delegate's fields, and routes clicks on four of them to the
 * delegate's onClick. It keeps its own references to those four clickable views so unbind can
 * later detach their listeners. unbind clears every field it set and may run only once; a second
 * call throws.
 */
package com.pelviren.measure_master.delegate.projectcase;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.baidu.mapapi.map.MapView;
import com.pelviren.measure_master.R;

public class ProjectCaseMapDelegate_ViewBinding implements Unbinder {
	private ProjectCaseMapDelegate target;

	private View ivBackView;
	private View llChangeCityView;
	private View llAllStateView;
	private View llLeadView;

	/**
	 * Each findRequired call throws if the id is missing from source or the view has the wrong
	 * type, with the quoted field description in the message.
	 */
	public ProjectCaseMapDelegate_ViewBinding(final ProjectCaseMapDelegate target, View source) {
		this.target = target;

		target.mMapView = Utils.findRequiredViewAsType(source, R.id.baidu_mapView, "field 'mMapView'", MapView.class);
		target.llContent = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'llContent'", RelativeLayout.class);
		target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
		target.view = Utils.findRequiredView(source, R.id.view, "field 'view'");
		View view;
		// Found as a plain View first so the same reference can both be cast into the field and
		// kept in ivBackView for unbind.
		view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
		target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
		ivBackView = view;
		// DebouncingOnClickListener filters rapid repeat taps, so a quick double tap reaches
		// onClick once; each of the four listeners passes the tapped view, so onClick can tell
		// them apart by id.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onClick(p0);
			}
		});
		target.llWhole = Utils.findRequiredViewAsType(source, R.id.ll_whole, "field 'llWhole'", LinearLayout.class);
		target.tvChangeCity = Utils.findRequiredViewAsType(source, R.id.tv_change_city, "field 'tvChangeCity'", TextView.class);
		view = Utils.findRequiredView(source, R.id.ll_change_city, "field 'llChangeCity' and method 'onClick'");
		target.llChangeCity = Utils.castView(view, R.id.ll_change_city, "field 'llChangeCity'", LinearLayout.class);
		llChangeCityView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onClick(p0);
			}
		});
		target.tvAllState = Utils.findRequiredViewAsType(source, R.id.tv_all_state, "field 'tvAllState'", TextView.class);
		view = Utils.findRequiredView(source, R.id.ll_all_state, "field 'llAllState' and method 'onClick'");
		target.llAllState = Utils.castView(view, R.id.ll_all_state, "field 'llAllState'", LinearLayout.class);
		llAllStateView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onClick(p0);
			}
		});
		target.tvLead = Utils.findRequiredViewAsType(source, R.id.tv_lead, "field 'tvLead'", TextView.class);
		view = Utils.findRequiredView(source, R.id.ll_lead, "field 'llLead' and method 'onClick'");
		target.llLead = Utils.castView(view, R.id.ll_lead, "field 'llLead'", LinearLayout.class);
		llLeadView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onClick(p0);
			}
		});
		target.llSearchState = Utils.findRequiredViewAsType(source, R.id.ll_search_state, "field 'llSearchState'", LinearLayout.class);
	}

	@Override
	public void unbind() {
		// A local copy is taken and this.target cleared first, so a second call hits the null
		// guard and throws IllegalStateException instead of clearing again.
		ProjectCaseMapDelegate target = this.target;
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.mMapView = null;
		target.llContent = null;
		target.rlTitle = null;
		target.view = null;
		target.ivBack = null;
		target.llWhole = null;
		target.tvChangeCity = null;
		target.llChangeCity = null;
		target.tvAllState = null;
		target.llAllState = null;
		target.tvLead = null;
		target.llLead = null;
		target.llSearchState = null;

		// Removing the listeners breaks the link from these views back to the delegate, which the
		// nulled fields alone would not do.
		ivBackView.setOnClickListener(null);
		ivBackView = null;
		llChangeCityView.setOnClickListener(null);
		llChangeCityView = null;
		llAllStateView.setOnClickListener(null);
		llAllStateView = null;
		llLeadView.setOnClickListener(null);
		llLeadView = null;
	}
}
