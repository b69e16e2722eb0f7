/*
 * Base for the project-list tabs: a LatteDelegate that takes filter updates and needs date and
 * count listeners.
 */
package com.pelviren.measure_master.delegate.project;

import com.pelviren.measure_master.delegate.LatteDelegate;

public abstract class ProjectChildDelegate extends LatteDelegate implements OnTimeUpdateListener {

    public abstract void setOnTimeGetListener(OnTimeGetListener listener);

    public abstract void setOnTypeSizeListener(OnTypeSizeListener listener);
}
