/*
 * Binds the seventeen children of the delegate_task_to_list layout to typed final fields. These
 * include a search EditText, several RelativeLayout containers, three separate RecyclerViews, a
 * NestedScrollView and several TextViews. Both inflate overloads inflate the layout and delegate
 * to bind, which resolves every id in a fixed order and throws on the first one absent. Only when
 * all seventeen are found does it pass them to the private constructor. The binding stores these
 * references and the RelativeLayout root, and nothing else.
 */
package com.pelviren.measure_master.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.pelviren.measure_master.R;

public final class DelegateTaskToListBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final EditText etSearch;

    @NonNull
    public final ImageView ivBack;

    @NonNull
    public final ImageView ivSearchTag;

    /**
     * recycleDepartment, recycleRately and rvList are three distinct RecyclerViews, each resolved
     * from its own id, so an adapter set on one does not affect the others.
     */
    @NonNull
    public final RecyclerView recycleDepartment;

    @NonNull
    public final RecyclerView recycleRately;

    @NonNull
    public final RelativeLayout rlAddRead;

    @NonNull
    public final RelativeLayout rlSearch;

    @NonNull
    public final RelativeLayout rlSearchContent;

    @NonNull
    public final RelativeLayout rlTitle;

    @NonNull
    public final RecyclerView rvList;

    @NonNull
    public final NestedScrollView scrollView;

    @NonNull
    public final TextView tvDepartmentTitle;

    @NonNull
    public final TextView tvSelect;

    @NonNull
    public final TextView tvSelectTitle;

    @NonNull
    public final TextView tvSure;

    @NonNull
    public final TextView tvTitle;

    @NonNull
    public final View view;

    /**
     * Private, with seventeen children in the same order bind passes them. Adding a view means
     * changing this signature, the field list and bind together.
     */
    private DelegateTaskToListBinding(@NonNull RelativeLayout rootView, @NonNull EditText etSearch,
            @NonNull ImageView ivBack, @NonNull ImageView ivSearchTag, @NonNull RecyclerView recycleDepartment,
            @NonNull RecyclerView recycleRately, @NonNull RelativeLayout rlAddRead, @NonNull RelativeLayout rlSearch,
            @NonNull RelativeLayout rlSearchContent, @NonNull RelativeLayout rlTitle, @NonNull RecyclerView rvList,
            @NonNull NestedScrollView scrollView, @NonNull TextView tvDepartmentTitle, @NonNull TextView tvSelect,
            @NonNull TextView tvSelectTitle, @NonNull TextView tvSure, @NonNull TextView tvTitle, @NonNull View view) {
        this.rootView = rootView;
        this.etSearch = etSearch;
        this.ivBack = ivBack;
        this.ivSearchTag = ivSearchTag;
        this.recycleDepartment = recycleDepartment;
        this.recycleRately = recycleRately;
        this.rlAddRead = rlAddRead;
        this.rlSearch = rlSearch;
        this.rlSearchContent = rlSearchContent;
        this.rlTitle = rlTitle;
        this.rvList = rvList;
        this.scrollView = scrollView;
        this.tvDepartmentTitle = tvDepartmentTitle;
        this.tvSelect = tvSelect;
        this.tvSelectTitle = tvSelectTitle;
        this.tvSure = tvSure;
        this.tvTitle = tvTitle;
        this.view = view;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DelegateTaskToListBinding inflate(@NonNull LayoutInflater inflater) {
        // Returns a detached root with no parent layout params; the caller attaches getRoot()
        // itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DelegateTaskToListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent only informs layout params because attachToRoot is false. The explicit
        // addView that follows throws if attachToParent is true and parent is null.
        View root = inflater.inflate(R.layout.delegate_task_to_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // bind sees the same root whether or not it was just added to parent.
        return bind(root);
    }

    @NonNull
    public static DelegateTaskToListBinding bind(@NonNull View rootView) {
        // Looks up each required child; the first missing one breaks out with its id.
        int id;
        // id is reassigned before every lookup, so on a break it names the failing view. For
        // example, with et_search through rl_add_read present but rl_search absent, the block is
        // left at the seventh lookup and the exception names rl_search. The ten later lookups
        // never run.
        missingId: {
            id = R.id.et_search;
            // findViewById checks rootView and then its descendants. A view with this id that is
            // not an EditText throws ClassCastException here rather than breaking out.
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

            id = R.id.recycle_department;
            // Each RecyclerView has its own id check, so one missing list is reported even when
            // the other two exist.
            RecyclerView recycleDepartment = rootView.findViewById(id);
            if (recycleDepartment == null) {
                break missingId;
            }

            id = R.id.recycle_rately;
            RecyclerView recycleRately = rootView.findViewById(id);
            if (recycleRately == null) {
                break missingId;
            }

            id = R.id.rl_add_read;
            RelativeLayout rlAddRead = rootView.findViewById(id);
            if (rlAddRead == null) {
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

            id = R.id.rv_list;
            RecyclerView rvList = rootView.findViewById(id);
            if (rvList == null) {
                break missingId;
            }

            id = R.id.scrollView;
            // Must be a NestedScrollView; a plain ScrollView under this id would fail the implicit
            // cast.
            NestedScrollView scrollView = rootView.findViewById(id);
            if (scrollView == null) {
                break missingId;
            }

            id = R.id.tv_department_title;
            TextView tvDepartmentTitle = rootView.findViewById(id);
            if (tvDepartmentTitle == null) {
                break missingId;
            }

            id = R.id.tv_select;
            TextView tvSelect = rootView.findViewById(id);
            if (tvSelect == null) {
                break missingId;
            }

            id = R.id.tv_select_title;
            TextView tvSelectTitle = rootView.findViewById(id);
            if (tvSelectTitle == null) {
                break missingId;
            }

            id = R.id.tv_sure;
            TextView tvSure = rootView.findViewById(id);
            if (tvSure == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = rootView.findViewById(id);
            if (tvTitle == null) {
                break missingId;
            }

            id = R.id.view;
            // The last lookup accepts any view class, since the field type is View.
            View view = rootView.findViewById(id);
            if (view == null) {
                break missingId;
            }

            // Reached only after all seventeen lookups returned non-null views. Casting rootView
            // can still throw ClassCastException if the root is not a RelativeLayout.
            return new DelegateTaskToListBinding((RelativeLayout) rootView, etSearch, ivBack, ivSearchTag,
                    recycleDepartment, recycleRately, rlAddRead, rlSearch, rlSearchContent, rlTitle, rvList,
                    scrollView, tvDepartmentTitle, tvSelect, tvSelectTitle, tvSure, tvTitle, view);
        }
        // Only reachable through a break, so id is one of the seventeen ids above. getResourceName
        // renders it as package:type/entry.
        String missingId = rootView.getResources().getResourceName(id);
        // Signals the missing view instead of returning, so every @NonNull field of a returned
        // binding holds a real view.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
