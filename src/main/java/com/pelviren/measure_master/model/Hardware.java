/*
 * Holds one handle position and a list of hinge positions, each made of an x and a y double.
 */
package com.pelviren.measure_master.model;

import java.util.List;

/**
 * HandleBean and HingesBean have the same fields but are separate types, so one cannot be passed
 * where the other is expected.
 */
public class Hardware {
    private HandleBean handle;
    private List<HingesBean> hinges;

    public HandleBean getHandle() {
        return handle;
    }

    public void setHandle(HandleBean handle) {
        this.handle = handle;
    }

    public List<HingesBean> getHinges() {
        return hinges;
    }

    public void setHinges(List<HingesBean> hinges) {
        this.hinges = hinges;
    }

    /**
     * Coordinates default to 0.0, so an unset handle reads the same as one placed at 0,0; handle
     * itself stays null until setHandle is called.
     */
    public static class HandleBean {
        private double x;
        private double y;

        public double getX() {
            return x;
        }

        public void setX(double x) {
            this.x = x;
        }

        public double getY() {
            return y;
        }

        public void setY(double y) {
            this.y = y;
        }
    }

    public static class HingesBean {
        private double x;
        private double y;

        public double getX() {
            return x;
        }

        public void setX(double x) {
            this.x = x;
        }

        public double getY() {
            return y;
        }

        public void setY(double y) {
            this.y = y;
        }
    }
}
