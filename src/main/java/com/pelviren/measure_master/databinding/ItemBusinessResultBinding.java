/*
 * Binds the item_business_result layout to typed fields. These cover three EditTexts, two
 * ImageViews, a LinearLayout, a RecyclerView and seven TextViews under a LinearLayout root.
 * inflate builds the tree, adds it to the parent when asked, and passes the root to bind. bind
 * resolves all fourteen children by ID in a fixed order and builds the binding only when each one
 * exists; otherwise it throws a NullPointerException naming the first missing ID.
 */
package com.pelviren.measure_master.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.pelviren.measure_master.R;

public final class ItemBusinessResultBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etArea;

  @NonNull
  public final EditText etContent;

  @NonNull
  public final EditText etPrice;

  @NonNull
  public final ImageView ivCaveSamble;

  @NonNull
  public final ImageView ivExtraAdd;

  @NonNull
  public final LinearLayout llExtra;

  @NonNull
  public final RecyclerView rvExtra;

  @NonNull
  public final TextView tvCaveName;

  @NonNull
  public final TextView tvDanjia;

  @NonNull
  public final TextView tvMeasure;

  @NonNull
  public final TextView tvMianji;

  @NonNull
  public final TextView tvMoney;

  @NonNull
  public final TextView tvSelect;

  @NonNull
  public final TextView tvZongjine;

  /**
   * Private, so instances come only from bind, which guarantees that every argument passed here is
   * non-null.
   */
  private ItemBusinessResultBinding(@NonNull LinearLayout rootView, @NonNull EditText etArea,
      @NonNull EditText etContent, @NonNull EditText etPrice, @NonNull ImageView ivCaveSamble,
      @NonNull ImageView ivExtraAdd, @NonNull LinearLayout llExtra, @NonNull RecyclerView rvExtra,
      @NonNull TextView tvCaveName, @NonNull TextView tvDanjia, @NonNull TextView tvMeasure,
      @NonNull TextView tvMianji, @NonNull TextView tvMoney, @NonNull TextView tvSelect,
      @NonNull TextView tvZongjine) {
    this.rootView = rootView;
    this.etArea = etArea;
    this.etContent = etContent;
    this.etPrice = etPrice;
    this.ivCaveSamble = ivCaveSamble;
    this.ivExtraAdd = ivExtraAdd;
    this.llExtra = llExtra;
    this.rvExtra = rvExtra;
    this.tvCaveName = tvCaveName;
    this.tvDanjia = tvDanjia;
    this.tvMeasure = tvMeasure;
    this.tvMianji = tvMianji;
    this.tvMoney = tvMoney;
    this.tvSelect = tvSelect;
    this.tvZongjine = tvZongjine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBusinessResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBusinessResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true with a null parent makes the addView below throw a NullPointerException.
    View root = inflater.inflate(R.layout.item_business_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBusinessResultBinding bind(@NonNull View rootView) {
    // Each ID is recorded before its lookup so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.et_area;
      // findViewById casts its result to the declared type at this assignment. A view that has the
      // right ID but is not an EditText throws ClassCastException instead of producing the
      // missing-ID message.
      EditText etArea = rootView.findViewById(id);
      if (etArea == null) {
        break missingId;
      }

      id = R.id.et_content;
      EditText etContent = rootView.findViewById(id);
      if (etContent == null) {
        break missingId;
      }

      id = R.id.et_price;
      EditText etPrice = rootView.findViewById(id);
      if (etPrice == null) {
        break missingId;
      }

      id = R.id.iv_cave_samble;
      ImageView ivCaveSamble = rootView.findViewById(id);
      if (ivCaveSamble == null) {
        break missingId;
      }

      id = R.id.iv_extra_add;
      ImageView ivExtraAdd = rootView.findViewById(id);
      if (ivExtraAdd == null) {
        break missingId;
      }

      id = R.id.ll_extra;
      LinearLayout llExtra = rootView.findViewById(id);
      if (llExtra == null) {
        break missingId;
      }

      id = R.id.rv_extra;
      // bind only finds the RecyclerView; it sets no adapter or layout manager on it.
      RecyclerView rvExtra = rootView.findViewById(id);
      if (rvExtra == null) {
        break missingId;
      }

      id = R.id.tv_caveName;
      TextView tvCaveName = rootView.findViewById(id);
      if (tvCaveName == null) {
        break missingId;
      }

      id = R.id.tv_danjia;
      TextView tvDanjia = rootView.findViewById(id);
      if (tvDanjia == null) {
        break missingId;
      }

      id = R.id.tv_measure;
      TextView tvMeasure = rootView.findViewById(id);
      if (tvMeasure == null) {
        break missingId;
      }

      id = R.id.tv_mianji;
      TextView tvMianji = rootView.findViewById(id);
      if (tvMianji == null) {
        break missingId;
      }

      id = R.id.tv_money;
      TextView tvMoney = rootView.findViewById(id);
      if (tvMoney == null) {
        break missingId;
      }

      id = R.id.tv_select;
      TextView tvSelect = rootView.findViewById(id);
      if (tvSelect == null) {
        break missingId;
      }

      id = R.id.tv_zongjine;
      TextView tvZongjine = rootView.findViewById(id);
      if (tvZongjine == null) {
        break missingId;
      }

      // Fourteen successful lookups lead here; the root cast fails with ClassCastException if the
      // layout root is not a LinearLayout.
      return new ItemBusinessResultBinding((LinearLayout) rootView, etArea, etContent, etPrice,
          ivCaveSamble, ivExtraAdd, llExtra, rvExtra, tvCaveName, tvDanjia, tvMeasure, tvMianji,
          tvMoney, tvSelect, tvZongjine);
    }
    // id holds the failed ID, and getResourceName renders it as "package:type/entry", for example
    // naming tv_select if that were the first view absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
