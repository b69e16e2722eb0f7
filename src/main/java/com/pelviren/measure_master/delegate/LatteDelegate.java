package com.pelviren.measure_master.delegate;

public abstract class LatteDelegate extends PermissionCheckerDelegate {


    /**
     * 返回父级 Fragment
     * @param <T> LatteDelegate
     * @return LatteDelegate
     */
    @SuppressWarnings("unchecked")
    public <T extends LatteDelegate>T getParentDelegate(){
        // This is an unchecked cast. It returns null when the fragment is not nested, and a wrong
        // T fails only where the result is used.
        return (T) getParentFragment();
    }
}
