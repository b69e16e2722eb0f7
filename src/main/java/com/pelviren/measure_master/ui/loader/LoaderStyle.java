package com.pelviren.measure_master.ui.loader;

/**
 * Loading indicator kinds; each name is an indicator class of the indicator library (see
 * LoaderCreator).
 */
public enum LoaderStyle {
    BallClipRotatePulseIndicator
}
