/*
 * Holds direct references to the root RelativeLayout and fifteen child views of the
 * delegate_account_manager layout, among them a search field, two RecyclerViews, a
 * NestedScrollView and a SmartRefreshLayout. Both inflate overloads build the tree from the layout
 * and pass its root to bind. bind looks up every required child by ID in a fixed order and builds
 * the holder only when all fifteen are present. Otherwise it throws, naming the first missing ID.
 * The fields are final and set only by the private constructor, so each instance reflects one bind
 * call.
 */
package com.pelviren.measure_master.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.pelviren.measure_master.R;

public final class DelegateAccountManagerBinding implements ViewBinding {
  /**
   * Private root of the tree, exposed through getRoot; bind casts the incoming view to
   * RelativeLayout before storing it.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EditText etSearch;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivSearchTag;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final RelativeLayout rlSearch;

  @NonNull
  public final RelativeLayout rlSearchContent;

  @NonNull
  public final RelativeLayout rlTitle;

  @NonNull
  public final RecyclerView rvGroupList;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final TextView rvRoleManager;

  /**
   * Typed as the AndroidX NestedScrollView, so the layout's scrollView element must be that class
   * or a subclass for bind's assignment to hold.
   */
  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final SmartRefreshLayout srl;

  @NonNull
  public final TextView tvAddAccount;

  @NonNull
  public final TextView tvDepartmentManager;

  @NonNull
  public final View view;

  /**
   * Parameters arrive in the same order bind finds the views. Since this constructor is private,
   * no holder can exist with a view that bind did not verify as non-null.
   */
  private DelegateAccountManagerBinding(@NonNull RelativeLayout rootView,
      @NonNull EditText etSearch, @NonNull ImageView ivBack, @NonNull ImageView ivSearchTag,
      @NonNull LinearLayout llBottom, @NonNull RelativeLayout rlSearch,
      @NonNull RelativeLayout rlSearchContent, @NonNull RelativeLayout rlTitle,
      @NonNull RecyclerView rvGroupList, @NonNull RecyclerView rvList, @NonNull TextView rvRoleManager,
      @NonNull NestedScrollView scrollView, @NonNull SmartRefreshLayout srl,
      @NonNull TextView tvAddAccount, @NonNull TextView tvDepartmentManager, @NonNull View view) {
    this.rootView = rootView;
    this.etSearch = etSearch;
    this.ivBack = ivBack;
    this.ivSearchTag = ivSearchTag;
    this.llBottom = llBottom;
    this.rlSearch = rlSearch;
    this.rlSearchContent = rlSearchContent;
    this.rlTitle = rlTitle;
    this.rvGroupList = rvGroupList;
    this.rvList = rvList;
    this.rvRoleManager = rvRoleManager;
    this.scrollView = scrollView;
    this.srl = srl;
    this.tvAddAccount = tvAddAccount;
    this.tvDepartmentManager = tvDepartmentManager;
    this.view = view;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DelegateAccountManagerBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment, so the root carries no parent-derived layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DelegateAccountManagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching the view while still letting a non-null
    // parent shape its layout params. Attachment happens only in the next step, and it needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.delegate_account_manager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DelegateAccountManagerBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labeled block acts as a single exit for any failed lookup. Because id is reassigned
    // before each findViewById, it names the view that was missing when break runs. For example,
    // if et_search and iv_back are found but iv_search_tag is not, id ends as R.id.iv_search_tag
    // and the remaining twelve lookups are skipped.
    missingId: {
      id = R.id.et_search;
      EditText etSearch = rootView.findViewById(id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_search_tag;
      ImageView ivSearchTag = rootView.findViewById(id);
      if (ivSearchTag == null) {
        break missingId;
      }

      id = R.id.ll_bottom;
      LinearLayout llBottom = rootView.findViewById(id);
      if (llBottom == null) {
        break missingId;
      }

      id = R.id.rl_search;
      RelativeLayout rlSearch = rootView.findViewById(id);
      if (rlSearch == null) {
        break missingId;
      }

      id = R.id.rl_search_content;
      RelativeLayout rlSearchContent = rootView.findViewById(id);
      if (rlSearchContent == null) {
        break missingId;
      }

      id = R.id.rl_title;
      RelativeLayout rlTitle = rootView.findViewById(id);
      if (rlTitle == null) {
        break missingId;
      }

      id = R.id.rv_group_list;
      RecyclerView rvGroupList = rootView.findViewById(id);
      if (rvGroupList == null) {
        break missingId;
      }

      id = R.id.rv_list;
      RecyclerView rvList = rootView.findViewById(id);
      if (rvList == null) {
        break missingId;
      }

      id = R.id.rv_role_manager;
      TextView rvRoleManager = rootView.findViewById(id);
      if (rvRoleManager == null) {
        break missingId;
      }

      // This resource ID is camel case, unlike the others, and the field keeps that exact
      // spelling.
      id = R.id.scrollView;
      NestedScrollView scrollView = rootView.findViewById(id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.srl;
      SmartRefreshLayout srl = rootView.findViewById(id);
      if (srl == null) {
        break missingId;
      }

      id = R.id.tv_add_account;
      TextView tvAddAccount = rootView.findViewById(id);
      if (tvAddAccount == null) {
        break missingId;
      }

      id = R.id.tv_department_manager;
      TextView tvDepartmentManager = rootView.findViewById(id);
      if (tvDepartmentManager == null) {
        break missingId;
      }

      id = R.id.view;
      View view = rootView.findViewById(id);
      if (view == null) {
        break missingId;
      }

      // Reached only after all fifteen lookups succeed. The cast to RelativeLayout still throws
      // ClassCastException if the root is some other type.
      return new DelegateAccountManagerBinding((RelativeLayout) rootView, etSearch, ivBack,
          ivSearchTag, llBottom, rlSearch, rlSearchContent, rlTitle, rvGroupList, rvList,
          rvRoleManager, scrollView, srl, tvAddAccount, tvDepartmentManager, view);
    }
    // Converts the failing numeric ID to its resource name so the NullPointerException message
    // points at the missing view in the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
