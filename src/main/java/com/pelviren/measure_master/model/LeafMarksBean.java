/*
 * Pairs two text mark values with a list of HeightWidth entries; each entry holds its own text and
 * checked flag, so selection state lives on the entries, not on this bean.
 */
package com.pelviren.measure_master.model;

import java.io.Serializable;
import java.util.List;

public class LeafMarksBean implements Serializable {

    private String leaf_marks;
    private String default_marks;
    /**
     * Null until set; the getter hands back the stored list itself, so edits made through it
     * change this bean.
     */
    private List<HeightWidth> heightWidthList;

    public String getLeaf_marks() {
        return leaf_marks;
    }

    public void setLeaf_marks(String leaf_marks) {
        this.leaf_marks = leaf_marks;
    }

    public String getDefault_marks() {
        return default_marks;
    }

    public void setDefault_marks(String default_marks) {
        this.default_marks = default_marks;
    }

    public List<HeightWidth> getHeightWidthList() {
        return heightWidthList;
    }

    public void setHeightWidthList(List<HeightWidth> heightWidthList) {
        this.heightWidthList = heightWidthList;
    }

    public static class HeightWidth implements Serializable {
        private String heightWidth;
        private boolean isCheck;

        /**
         * The isCheck field is reached through isCheck and setCheck, which gives the bean property
         * name check.
         */
        public boolean isCheck() {
            return isCheck;
        }

        public void setCheck(boolean check) {
            isCheck = check;
        }

        public String getHeightWidth() {
            return heightWidth;
        }

        public void setHeightWidth(String heightWidth) {
            this.heightWidth = heightWidth;
        }
    }
}
