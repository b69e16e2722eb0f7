package com.pelviren.measure_master.ui.wheelview.adapter;

import android.database.DataSetObserver;
import android.view.View;
import android.view.ViewGroup;

/**
 * Views come back through cachedView for reuse, so getItem and getEmptyItem should reset every
 * field they set instead of assuming a fresh view.
 */
public interface WheelViewAdapter {

  /**
   * 获取条目的数量
   *
   * @return 返回轮盘上条目的数量
   */
  public int getItemsCount();

  /**
   * 获取条目的实例
   *
   * @param index 条目的位置索引
   * @param cachedView 尽可能重用视图，没有用可以忽略
   * @param parent 父级轮盘视图
   * @return 轮盘的条目视图
   */
  public View getItem(int index, View cachedView, ViewGroup parent);

  /**
   * 获取空的条目的实例, 例如, 当前条目的位置不在从0开始到数目-1的范围内
   * (定制)
   *
   * @param cachedView 尽可能重用视图，没有用可以忽略
   * @param parent 父级轮盘视图
   * @return the empty item view
   */
  public View getEmptyItem(View cachedView, ViewGroup parent);

  /**
   * 注册接收数据组的改变的观察者
   *
   * @param observer 实现DataSetObserver的类
   */
  public void registerDataSetObserver(DataSetObserver observer);

  /**
   * 取消数据组改变的观察者注册
   *
   * @param observer 实现DataSetObserver的类
   */
  public void unregisterDataSetObserver(DataSetObserver observer);
}
