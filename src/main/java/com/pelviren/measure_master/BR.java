package com.pelviren.measure_master;

/**
 * Ids of the data-binding variables, as DataBinderMapperImpl names them.
 */
public class BR {
  public static final int _all = 0;

  public static final int click = 1;

  public static final int editShopDelegateClick = 2;

  public static final int editShopViewModel = 3;

  public static final int viewModel = 4;

  public static final int viewmodle = 5;
}
