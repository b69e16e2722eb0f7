/*
 * Models a window drawing as nested lists of WindowLine values: a bounding box, a list of main
 * parts, wall outlines and couples. Each main part holds frame, mullion, bead and glass line lists
 * plus its sashes, and each sash repeats the same four line lists with a type and a hardware
 * value, so geometry sits at two levels. The nested types are static, so they can be created
 * without a WindowInfoPoint instance.
 */
package com.pelviren.measure_master.model;

import java.util.List;

public class WindowInfoPoint {


    /**
     * Any of these lists is null until set; readers must check before iterating.
     */
    private List<MainBean> main;
    private BoxBean box;


    /**
     * Two levels: the outer list holds groups, and each group is a list of WindowLine.
     */
    private List<List<WindowLine>> walls;
    private List<CanvasWindowCouples> couples;

    public List<List<WindowLine>> getWalls() {
        return walls;
    }

    public void setWalls(List<List<WindowLine>> walls) {
        this.walls = walls;
    }

    public List<CanvasWindowCouples> getCouples() {
        return couples;
    }

    public void setCouples(List<CanvasWindowCouples> couples) {
        this.couples = couples;
    }

    public BoxBean getBox() {
        return box;
    }

    public void setBox(BoxBean box) {
        this.box = box;
    }

    public List<MainBean> getMain() {
        return main;
    }

    public void setMain(List<MainBean> main) {
        this.main = main;
    }

    /**
     * Stores the min and max x and y as doubles; nothing here checks that xmin is at most xmax or
     * ymin at most ymax, and unset bounds read 0.
     */
    public static class BoxBean {

        private double xmin;
        private double xmax;
        private double ymin;
        private double ymax;

        public double getXmin() {
            return xmin;
        }

        public void setXmin(double xmin) {
            this.xmin = xmin;
        }

        public double getXmax() {
            return xmax;
        }

        public void setXmax(double xmax) {
            this.xmax = xmax;
        }

        public double getYmin() {
            return ymin;
        }

        public void setYmin(double ymin) {
            this.ymin = ymin;
        }

        public double getYmax() {
            return ymax;
        }

        public void setYmax(double ymax) {
            this.ymax = ymax;
        }
    }

    public static class MainBean {

        /**
         * Each entry of frame and mullions is one list of WindowLine values.
         */
        private List<List<WindowLine>> frame;
        private List<List<WindowLine>> mullions;

        /**
         * One level deeper than the other line lists: a list of groups, each group itself a list
         * of WindowLine lists.
         */
        private List<List<List<WindowLine>>> beads;
        private List<List<WindowLine>> glasses;


        /**
         * Sashes hold their own geometry but no further sashes, so the nesting stops at this
         * level.
         */
        private List<SashesBean> sashes;

        public List<List<WindowLine>> getFrame() {
            return frame;
        }

        public void setFrame(List<List<WindowLine>> frame) {
            this.frame = frame;
        }

        public List<List<WindowLine>> getMullions() {
            return mullions;
        }

        public void setMullions(List<List<WindowLine>> mullions) {
            this.mullions = mullions;
        }

        public List<List<List<WindowLine>>> getBeads() {
            return beads;
        }

        public void setBeads(List<List<List<WindowLine>>> beads) {
            this.beads = beads;
        }

        public List<List<WindowLine>> getGlasses() {
            return glasses;
        }

        public void setGlasses(List<List<WindowLine>> glasses) {
            this.glasses = glasses;
        }

        public List<SashesBean> getSashes() {
            return sashes;
        }

        public void setSashes(List<SashesBean> sashes) {
            this.sashes = sashes;
        }

        /**
         * Static nested class with the same four line lists as MainBean, plus a string type and a
         * Hardware value.
         */
        public static class SashesBean {

            /**
             * A free string; this class sets no allowed values.
             */
            private String type;
            private Hardware hardware;
            private List<List<WindowLine>> frame;
            private List<List<WindowLine>> mullions;

            /**
             * Three levels deep, matching MainBean.beads.
             */
            private List<List<List<WindowLine>>> beads;
            private List<List<WindowLine>> glasses;

            public Hardware getHardware() {
                return hardware;
            }

            public void setHardware(Hardware hardware) {
                this.hardware = hardware;
            }

            public List<List<WindowLine>> getGlasses() {
                return glasses;
            }

            public void setGlasses(List<List<WindowLine>> glasses) {
                this.glasses = glasses;
            }

            public String getType() {
                return type;
            }

            public void setType(String type) {
                this.type = type;
            }

            public List<List<WindowLine>> getFrame() {
                return frame;
            }

            public void setFrame(List<List<WindowLine>> frame) {
                this.frame = frame;
            }

            public List<List<WindowLine>> getMullions() {
                return mullions;
            }

            public void setMullions(List<List<WindowLine>> mullions) {
                this.mullions = mullions;
            }

            public List<List<List<WindowLine>>> getBeads() {
                return beads;
            }

            public void setBeads(List<List<List<WindowLine>>> beads) {
                this.beads = beads;
            }

        }
    }

}
