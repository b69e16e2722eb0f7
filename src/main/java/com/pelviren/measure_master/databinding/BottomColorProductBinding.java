/*
 * Binds bottom_color_product, a LinearLayout whose only required child is a RecyclerView with the
 * ID rlv_color_card. BottomColorCardViewBinding uses the same ID, and each binding resolves it
 * within its own root hierarchy. Both inflate overloads funnel into bind.
 */
package com.pelviren.measure_master.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.pelviren.measure_master.R;

public final class BottomColorProductBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rlvColorCard;

  private BottomColorProductBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rlvColorCard) {
    this.rootView = rootView;
    this.rlvColorCard = rlvColorCard;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomColorProductBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomColorProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent contributes layout params only. A true attachToParent needs a non-null parent for
    // addView.
    View root = inflater.inflate(R.layout.bottom_color_product, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomColorProductBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first one missing is reported by its ID.
    int id;
    missingId: {
      RecyclerView rlvColorCard = rootView.findViewById(R.id.rlv_color_card);
      if (rlvColorCard == null) {
        id = R.id.rlv_color_card;
        break missingId;
      }

      // The cast requires the root to be a LinearLayout. A different root type throws
      // ClassCastException instead of the missing-view exception.
      return new BottomColorProductBinding((LinearLayout) rootView, rlvColorCard);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
