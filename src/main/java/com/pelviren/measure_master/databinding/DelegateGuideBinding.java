/*
 * Wraps the delegate_guide layout, holding its RelativeLayout root, a ConvenientBanner and two
 * TextViews. Both inflate overloads funnel into bind. bind finds the three ids in order and
 * returns the binding only when all exist; otherwise it throws a NullPointerException naming the
 * first missing id.
 */
package com.pelviren.measure_master.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.pelviren.measure_master.R;

public final class DelegateGuideBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Only the banner widget is referenced; its pages, indicators and page turning are not
   * configured here.
   */
  @NonNull
  public final ConvenientBanner convenientBanner;

  @NonNull
  public final TextView tvJump;

  @NonNull
  public final TextView tvStart;

  private DelegateGuideBinding(@NonNull RelativeLayout rootView,
      @NonNull ConvenientBanner convenientBanner, @NonNull TextView tvJump,
      @NonNull TextView tvStart) {
    this.rootView = rootView;
    this.convenientBanner = convenientBanner;
    this.tvJump = tvJump;
    this.tvStart = tvStart;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DelegateGuideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DelegateGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so that bind gets the layout root; the parent only supplies layout
    // params.
    View root = inflater.inflate(R.layout.delegate_guide, parent, false);
    // A true attachToParent with a null parent throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DelegateGuideBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block with its id, which is then reported.
    int id;
    missingId: {
      id = R.id.convenientBanner;
      ConvenientBanner convenientBanner = rootView.findViewById(id);
      if (convenientBanner == null) {
        break missingId;
      }

      id = R.id.tv_jump;
      TextView tvJump = rootView.findViewById(id);
      if (tvJump == null) {
        break missingId;
      }

      id = R.id.tv_start;
      TextView tvStart = rootView.findViewById(id);
      if (tvStart == null) {
        break missingId;
      }

      // Reached only when all three lookups succeed; a root that is not a RelativeLayout throws
      // ClassCastException.
      return new DelegateGuideBinding((RelativeLayout) rootView, convenientBanner, tvJump, tvStart);
    }
    // Resolves the id to a package:id/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
