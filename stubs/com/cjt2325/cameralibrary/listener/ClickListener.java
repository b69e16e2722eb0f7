// Stand-in for CJT's camera button listener.
package com.cjt2325.cameralibrary.listener;

public interface ClickListener {
    void onClick();
}
