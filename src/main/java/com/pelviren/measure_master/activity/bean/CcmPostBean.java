/*
 * Keeps nine string identifiers, an int flag and one nested CaveInfoDTO as mutable properties set
 * and read through plain accessors. CaveInfoDTO holds eleven float fields and a type string.
 * Nothing is validated, derived or copied, so each getter returns exactly what its setter last
 * stored, and fields that were never set stay null or zero.
 */
package com.pelviren.measure_master.activity.bean;

import java.io.Serializable;

/**
 * Both this class and CaveInfoDTO implement Serializable, and Java serialization needs that for
 * cave_info to be written without a NotSerializableException. With no serialVersionUID declared,
 * Java computes one from the class shape, so adding, removing or renaming a field makes instances
 * serialized earlier unreadable.
 */
public class CcmPostBean implements Serializable {

    /**
     * Each String field here starts as null, and no setter rejects null or empty input, so every
     * reader must cope with a missing value.
     */
    private String gallery_id;
    private String cave_id;
    private String register_id;
    private String group_id;
    private String project_id;
    private String customer_id;
    private String hmc_order_id;

    public String getHmc_order_id() {
        return hmc_order_id;
    }

    public void setHmc_order_id(String hmc_order_id) {
        this.hmc_order_id = hmc_order_id;
    }

    /**
     * These fields are declared after the hmc_order_id accessors, which Java allows: where an
     * instance field is declared does not limit which methods can use it.
     */
    private String order_id;
    private String script_id;

    public String getGallery_id() {
        return gallery_id;
    }

    public void setGallery_id(String gallery_id) {
        this.gallery_id = gallery_id;
    }

    public String getScript_id() {
        return script_id;
    }

    public void setScript_id(String script_id) {
        this.script_id = script_id;
    }

    public String getOrder_id() {
        return order_id;
    }

    public void setOrder_id(String order_id) {
        this.order_id = order_id;
    }

    public String getGroup_id() {
        return group_id;
    }

    public void setGroup_id(String group_id) {
        this.group_id = group_id;
    }

    public String getRegister_id() {
        return register_id;
    }

    public void setRegister_id(String register_id) {
        this.register_id = register_id;
    }

    /**
     * Returns 0 if setIs_mobile was never called, which is also what an explicit 0 returns, so an
     * unset flag cannot be told apart from a set one.
     */
    public int getIs_mobile() {
        return is_mobile;
    }

    public void setIs_mobile(int is_mobile) {
        this.is_mobile = is_mobile;
    }

    /**
     * Being a primitive int, it starts at 0, never null, even though it is declared below its own
     * accessors.
     */
    private int is_mobile;
    /**
     * Starts null until setCave_info is called, so callers of getCave_info must check for null
     * before they read any dimension.
     */
    private CaveInfoDTO cave_info;

    public CaveInfoDTO getCave_info() {
        return cave_info;
    }

    /**
     * Stores the given reference without copying it, so the caller and this bean share one
     * CaveInfoDTO, and later changes through either are seen by both.
     */
    public void setCave_info(CaveInfoDTO cave_info) {
        this.cave_info = cave_info;
    }

    public String getCave_id() {
        return cave_id;
    }

    public void setCave_id(String cave_id) {
        this.cave_id = cave_id;
    }

    public String getProject_id() {
        return project_id;
    }

    public void setProject_id(String project_id) {
        this.project_id = project_id;
    }

    public String getCustomer_id() {
        return customer_id;
    }

    public void setCustomer_id(String customer_id) {
        this.customer_id = customer_id;
    }


    /**
     * Static, so it can be built without an outer CcmPostBean. All eleven float fields default to
     * 0.0f, so a value of zero and a value never set read the same.
     */
    public static class CaveInfoDTO implements Serializable {

        private float angleL;
        private float wallU;
        private float wallL;
        private float width;
        private float arcHeight;
        /**
         * The only non-float field in this class, so it is the only one that starts null instead
         * of 0.0f.
         */
        private String type;
        private float widthR;
        private float widthL;
        private float height;
        private float wallD;
        private float wallR;
        private float angleR;

        public float getAngleL() {
            return angleL;
        }

        public void setAngleL(float angleL) {
            this.angleL = angleL;
        }

        public float getWallU() {
            return wallU;
        }

        public void setWallU(float wallU) {
            this.wallU = wallU;
        }

        public float getWallL() {
            return wallL;
        }

        public void setWallL(float wallL) {
            this.wallL = wallL;
        }

        public float getWidth() {
            return width;
        }

        public void setWidth(float width) {
            this.width = width;
        }

        public float getArcHeight() {
            return arcHeight;
        }

        public void setArcHeight(float arcHeight) {
            this.arcHeight = arcHeight;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public float getWidthR() {
            return widthR;
        }

        public void setWidthR(float widthR) {
            this.widthR = widthR;
        }

        public float getWidthL() {
            return widthL;
        }

        public void setWidthL(float widthL) {
            this.widthL = widthL;
        }

        public float getHeight() {
            return height;
        }

        public void setHeight(float height) {
            this.height = height;
        }

        public float getWallD() {
            return wallD;
        }

        public void setWallD(float wallD) {
            this.wallD = wallD;
        }

        public float getWallR() {
            return wallR;
        }

        public void setWallR(float wallR) {
            this.wallR = wallR;
        }

        public float getAngleR() {
            return angleR;
        }

        public void setAngleR(float angleR) {
            this.angleR = angleR;
        }
    }
}
