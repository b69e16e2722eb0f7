package com.pelviren.measure_master.ui.scanner;

import android.content.Context;
import android.util.AttributeSet;

import me.dm7.barcodescanner.zbar.ZBarScannerView;

/**
 * The QR scanner of the scan screen; it decodes what the camera sees and hands each result to its
 * result handler.
 */
public class ScanView extends ZBarScannerView {

    public ScanView(Context context) {
        super(context);
    }

    public ScanView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
