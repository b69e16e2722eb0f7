package com.pelviren.measure_master.delegate.secretary.bean;

/**
 * The kinds of entry in the secretary's chat history, saved with each entry so the history can be
 * rebuilt.
 */
public enum ChatTypeEnum {
    MeView, MainView, GoFeed, GoCall, GoWechat, BookView, LinkView
}
