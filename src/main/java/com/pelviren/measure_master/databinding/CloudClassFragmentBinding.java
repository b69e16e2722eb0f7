/*
 * Binds the cloud_class_fragment layout, a LinearLayout root with a search EditText, a TextView, a
 * material TabLayout and a ViewPager2. Both inflate overloads inflate with attachToRoot false and
 * add the view to the parent only on request. bind then resolves the four IDs and builds the
 * holder, and a missing ID ends in a NullPointerException carrying its resource name.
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
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.pelviren.measure_master.R;

public final class CloudClassFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText searchEdit;

  @NonNull
  public final TextView searchText;

  @NonNull
  public final TabLayout tabLayout;

  /**
   * Typed as the androidx ViewPager2, so a layout using a different pager widget at this ID fails
   * the assignment in bind.
   */
  @NonNull
  public final ViewPager2 vp;

  private CloudClassFragmentBinding(@NonNull LinearLayout rootView, @NonNull EditText searchEdit,
      @NonNull TextView searchText, @NonNull TabLayout tabLayout, @NonNull ViewPager2 vp) {
    this.rootView = rootView;
    this.searchEdit = searchEdit;
    this.searchText = searchText;
    this.tabLayout = tabLayout;
    this.vp = vp;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CloudClassFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CloudClassFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returns the inflated root rather than the parent because attachToRoot is false, and bind
    // needs that root.
    View root = inflater.inflate(R.layout.cloud_class_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CloudClassFragmentBinding bind(@NonNull View rootView) {
    // id is reassigned before each lookup, so whichever lookup fails, the error path reports its
    // ID.
    int id;
    missingId: {
      id = R.id.search_edit;
      EditText searchEdit = rootView.findViewById(id);
      if (searchEdit == null) {
        break missingId;
      }

      id = R.id.search_text;
      TextView searchText = rootView.findViewById(id);
      if (searchText == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      TabLayout tabLayout = rootView.findViewById(id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.vp;
      ViewPager2 vp = rootView.findViewById(id);
      if (vp == null) {
        break missingId;
      }

      // The cast requires the fragment layout's root to be a LinearLayout, otherwise it throws
      // ClassCastException.
      return new CloudClassFragmentBinding((LinearLayout) rootView, searchEdit, searchText,
          tabLayout, vp);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
