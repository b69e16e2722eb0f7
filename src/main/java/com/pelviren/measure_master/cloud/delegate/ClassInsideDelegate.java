/*
 * Shows the contents of one category, chosen by the ClassBean passed in. When that bean has no sub
 * entries, the top row is hidden and the lower vertical list shows the entries of bottomList whose
 * name equals the bean's name. Otherwise the top horizontal row lists the sub entries and passes
 * the first one's id to setClickPosition. The lower list then shows entries derived from those sub
 * entries, and it is rebuilt in place when a top entry is tapped. Tapping a lower entry stores its
 * id under the "could_id" preference key and starts ClassTypeListDelegate, which reads that key.
 */
package com.pelviren.measure_master.cloud.delegate;

import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.blankj.utilcode.util.SPUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.pelviren.measure_master.R;
import com.pelviren.measure_master.cloud.adapter.ClassInsideAdapter;
import com.pelviren.measure_master.cloud.adapter.ClassInsideBySubAdapter;
import com.pelviren.measure_master.cloud.adapter.ClassTypeAdapter;
import com.pelviren.measure_master.cloud.bean.ClassBean;
import com.pelviren.measure_master.delegate.LatteDelegate;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class ClassInsideDelegate extends LatteDelegate {

    @BindView(R.id.top_rc)
    RecyclerView topRc;
    @BindView(R.id.below_rc)
    RecyclerView belowRc;
    private ClassTypeAdapter classTypeAdapter;
    private ClassInsideAdapter classInsideAdapter;
    private ClassInsideBySubAdapter classInsideBySubAdapter;
    private List<ClassBean.SubDTO> topList = new ArrayList<>();
    private List<ClassBean> bottomList = new ArrayList<>();
    private String name;
    private ClassBean classBean;

    /**
     * bottomList replaces the field's empty default and is read only in the branch where classBean
     * has no sub entries; name is compared with classBean's name only in the other branch.
     */
    public ClassInsideDelegate(ClassBean classBean, List<ClassBean> bottomList, String name) {
        this.classBean = classBean;
        this.bottomList = bottomList;
        this.name = name;
    }

    @Override
    public Object setLayout() {
        return R.layout.delegate_class_inside;
    }

    @Override
    public void onBindView(Bundle savedInstanceState, View rootView) {
        // Both lists are built once here, after the views are bound; which branch runs depends
        // only on whether classBean has sub entries.
        initRecyclerViewTop();
    }

    private void initRecyclerViewTop() {

        // Null and empty sub lists are handled alike; for example, if bottomList holds three beans
        // and two of them share classBean's name, the lower list shows those two, in bottomList
        // order.
        if (classBean.getSub() == null || classBean.getSub().size() == 0) {
            topRc.setVisibility(View.GONE);
            LinearLayoutManager manager = new LinearLayoutManager(getContext());
            manager.setOrientation(RecyclerView.VERTICAL);
            classInsideAdapter = new ClassInsideAdapter(getContext());
            List<ClassBean> finalList = new ArrayList<>();


            for (int i = 0; i < bottomList.size(); i++) {
                if (bottomList.get(i).getName().equals(classBean.getName())) {

                    finalList.add(bottomList.get(i));
                }
            }
            classInsideAdapter.setNewData(finalList);
            belowRc.setLayoutManager(manager);
            belowRc.setAdapter(classInsideAdapter);
            classInsideAdapter.notifyDataSetChanged();
            classInsideAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    // finalList is the list handed to the adapter, so position indexes it
                    // directly; the id is stored as a string so ClassTypeListDelegate can read it
                    // with getString.
                    String could_id = String.valueOf(finalList.get(position).getId());
                    SPUtils.getInstance().put("could_id", could_id);
                    // The new screen is started from the support delegate two parent levels up,
                    // not from this delegate's own.
                    ClassInsideDelegate.this.getParentDelegate().getParentDelegate().getSupportDelegate().start(new ClassTypeListDelegate());
                }
            });
        } else {
            topRc.setVisibility(View.VISIBLE);
            LinearLayoutManager manager = new LinearLayoutManager(getContext());
            manager.setOrientation(RecyclerView.HORIZONTAL);
            topRc.setLayoutManager(manager);
            classTypeAdapter = new ClassTypeAdapter(getContext());
            // topList starts empty and is filled here, so its index i lines up with index i of
            // classBean.getSub(); reading index 0 below works because this branch runs only when
            // the sub list is non-empty.
            topList.addAll(classBean.getSub());
            classTypeAdapter.setNewData(topList);
            topRc.setAdapter(classTypeAdapter);
            classTypeAdapter.notifyDataSetChanged();
            if (topList.size() != 0) {
                classTypeAdapter.setClickPosition(topList.get(0).getId());
            }
            //底部
            List<ClassBean.SubDTO> finalList = new ArrayList<>();
            Log.e("hwx", "topList.get(0).getName():" + name);
            Log.e("hwx", "topList.get(0).getName():" + classBean.getName());
            // A childless sub entry is kept only if its name matches the first top entry's name,
            // while an entry with children contributes all its children; for example, the subs A
            // (no children), B (children b1, b2) and C (no children) give [A, b1, b2], which the
            // reversal turns into [b2, b1, A].
            for (int i = 0; i < classBean.getSub().size(); i++) {
                // This test does not depend on i, so when classBean's name differs from name no
                // entry is added and the lower list stays empty.
                if (classBean.getName().equals(name)) {
                    if (classBean.getSub().get(i).getSub().size() == 0) {
                        if (classBean.getSub().get(i).getName().equals(topList.get(0).getName())) {
                            finalList.add(classBean.getSub().get(i));
                        }

                    } else {
                        finalList.addAll(classBean.getSub().get(i).getSub());
                    }
                }
            }
            Log.e("hwx", "topList.get(0).getName():" + finalList.size());
            classInsideBySubAdapter = new ClassInsideBySubAdapter(getContext());
            LinearLayoutManager manager1 = new LinearLayoutManager(getContext());
            manager1.setOrientation(RecyclerView.VERTICAL);

            //倒叙
            Collections.reverse(finalList);

            classInsideBySubAdapter.setNewData(finalList);
            belowRc.setLayoutManager(manager1);
            belowRc.setAdapter(classInsideBySubAdapter);
            classInsideBySubAdapter.notifyDataSetChanged();


            // A tap repeats the build above with the tapped entry's name in place of the first
            // one's; with the same subs, tapping C yields [b1, b2, C]. finalList is cleared and
            // refilled in place, the same instance given to setNewData, and the adapter is only
            // notified.
            classTypeAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position2) {
                    classTypeAdapter.setClickPosition(topList.get(position2).getId());
                    classTypeAdapter.notifyDataSetChanged();
                    finalList.clear();
                    for (int i = 0; i < classBean.getSub().size(); i++) {

                        if (classBean.getName().equals(name)) {
                            if (classBean.getSub().get(i).getSub().size() == 0) {
                                if (classBean.getSub().get(i).getName().equals(topList.get(position2).getName())) {
                                    finalList.add(classBean.getSub().get(i));
                                }

                            } else {
                                finalList.addAll(classBean.getSub().get(i).getSub());
                            }
                        }
                    }
                    classInsideBySubAdapter.notifyDataSetChanged();
                }
            });

            classInsideBySubAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    // This reads the same finalList that the top-row handler refills, so the
                    // stored id belongs to the entry currently shown at that position.
                    String could_id = String.valueOf(finalList.get(position).getId());
                    SPUtils.getInstance().put("could_id", could_id);
                    ClassInsideDelegate.this.getParentDelegate().getParentDelegate().getSupportDelegate().start(new ClassTypeListDelegate());
                }
            });
        }
    }
}
