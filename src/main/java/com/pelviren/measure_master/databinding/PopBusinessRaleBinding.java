/*
 * Binds the pop_business_rale layout, a LinearLayout root with four EditText fields and six
 * TextViews, to named final fields. The inflate methods create the view tree and then delegate to
 * bind. bind resolves every id in a fixed order and builds the instance only when none is missing.
 * After that, the fields and getRoot point at the same views for the life of the binding, so
 * repeated findViewById calls are not needed.
 */
package com.pelviren.measure_master.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelviren.measure_master.R;

public final class PopBusinessRaleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etFastMoney;

  @NonNull
  public final EditText etFastPrice;

  @NonNull
  public final EditText etSale;

  @NonNull
  public final EditText etSaleMoney;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvSaleState;

  @NonNull
  public final TextView tvSaleTitle;

  @NonNull
  public final TextView tvSaleType;

  @NonNull
  public final TextView tvSure;

  @NonNull
  public final TextView tvZhekou;

  /**
   * The constructor only stores references, and bind is its only caller, after every lookup has
   * returned a non-null view.
   */
  private PopBusinessRaleBinding(@NonNull LinearLayout rootView, @NonNull EditText etFastMoney,
      @NonNull EditText etFastPrice, @NonNull EditText etSale, @NonNull EditText etSaleMoney,
      @NonNull TextView tvCancel, @NonNull TextView tvSaleState, @NonNull TextView tvSaleTitle,
      @NonNull TextView tvSaleType, @NonNull TextView tvSure, @NonNull TextView tvZhekou) {
    this.rootView = rootView;
    this.etFastMoney = etFastMoney;
    this.etFastPrice = etFastPrice;
    this.etSale = etSale;
    this.etSaleMoney = etSaleMoney;
    this.tvCancel = tvCancel;
    this.tvSaleState = tvSaleState;
    this.tvSaleTitle = tvSaleTitle;
    this.tvSaleType = tvSaleType;
    this.tvSure = tvSure;
    this.tvZhekou = tvZhekou;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopBusinessRaleBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attachment, the returned root has no parent layout parameters
    // until the caller adds it to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopBusinessRaleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached on purpose, so the call returns the layout root rather
    // than the parent; attaching is then done by hand. A true attachToParent needs a non-null
    // parent for addView.
    View root = inflater.inflate(R.layout.pop_business_rale, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopBusinessRaleBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // The labeled block routes every failed lookup to the exception at its end. If et_sale is
    // missing, for instance, et_fast_money and et_fast_price have already been found, id is left
    // at R.id.et_sale, and the seven later lookups are skipped.
    missingId: {
      id = R.id.et_fast_money;
      EditText etFastMoney = rootView.findViewById(id);
      if (etFastMoney == null) {
        break missingId;
      }

      id = R.id.et_fast_price;
      EditText etFastPrice = rootView.findViewById(id);
      if (etFastPrice == null) {
        break missingId;
      }

      id = R.id.et_sale;
      EditText etSale = rootView.findViewById(id);
      if (etSale == null) {
        break missingId;
      }

      id = R.id.et_sale_money;
      EditText etSaleMoney = rootView.findViewById(id);
      if (etSaleMoney == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = rootView.findViewById(id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_sale_state;
      TextView tvSaleState = rootView.findViewById(id);
      if (tvSaleState == null) {
        break missingId;
      }

      id = R.id.tv_sale_title;
      TextView tvSaleTitle = rootView.findViewById(id);
      if (tvSaleTitle == null) {
        break missingId;
      }

      id = R.id.tv_sale_type;
      TextView tvSaleType = rootView.findViewById(id);
      if (tvSaleType == null) {
        break missingId;
      }

      id = R.id.tv_sure;
      TextView tvSure = rootView.findViewById(id);
      if (tvSure == null) {
        break missingId;
      }

      id = R.id.tv_zhekou;
      TextView tvZhekou = rootView.findViewById(id);
      if (tvZhekou == null) {
        break missingId;
      }

      // The root is cast to LinearLayout here, so binding a view of any other type fails with
      // ClassCastException.
      return new PopBusinessRaleBinding((LinearLayout) rootView, etFastMoney, etFastPrice, etSale,
          etSaleMoney, tvCancel, tvSaleState, tvSaleTitle, tvSaleType, tvSure, tvZhekou);
    }
    // The resource name of the first id that failed goes into the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
