/*
 * Keys for the Latte configuration map; ACTIVITY looks up the ProxyActivity that both managers
 * cast to.
 */
package com.pelviren.measure_master.app;

/**
 * 配置项Key
 */
public enum ConfigKeys {
    API_HOST,
    APPLICATION_CONTEXT,
    CONFIG_READY,
    ICON,
    LOADER_DELAYED,
    INTERCEPTOR,
    WE_CHAT_APP_ID,
    WE_CHAT_APP_SECRET,
    ACTIVITY,
    HANDLER,
}
