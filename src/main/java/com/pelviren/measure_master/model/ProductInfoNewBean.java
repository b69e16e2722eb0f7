/*
 * Groups product option data into four lists: production items with their colour lists, glass
 * specs, hardware specs, and measure-form groups whose entries are NowDataBean objects from the
 * order template package. Each list is stored and returned by reference and is null until set.
 * ColorBean is the one nested type here that implements Serializable, and it is shared by all four
 * colour lists of ProductionBean. It is a different class from ProductInfoBean.ColorBean, so an
 * import has to name the right outer class for the types to match.
 */
package com.pelviren.measure_master.model;

import com.pelviren.measure_master.delegate.simple.order.template.NowDataBean;
import java.io.Serializable;
import java.util.List;

public class ProductInfoNewBean {
    private List<ProductionBean> production;
    private List<GalssBean> galss;
    private List<HardwareBean> hardware;
    private List<MeasureFormBean> measureForm;

    public List<ProductionBean> getProduction() {
        return production;
    }

    public void setProduction(List<ProductionBean> production) {
        this.production = production;
    }

    public List<GalssBean> getGalss() {
        return galss;
    }

    public void setGalss(List<GalssBean> galss) {
        this.galss = galss;
    }

    public List<HardwareBean> getHardware() {
        return hardware;
    }

    public void setHardware(List<HardwareBean> hardware) {
        this.hardware = hardware;
    }

    public List<MeasureFormBean> getMeasureForm() {
        return measureForm;
    }

    public void setMeasureForm(List<MeasureFormBean> measureForm) {
        this.measureForm = measureForm;
    }

    public static class ColorBean implements Serializable {
        private String id;
        private String name;
        /**
         * src is held as a string, the same as id and name.
         */
        private String src;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getSrc() {
            return src;
        }

        public void setSrc(String src) {
            this.src = src;
        }
    }

    /**
     * GalssBean and HardwareBean each hold just one spec string but are separate types, so a list
     * of one cannot be assigned to the other's field.
     */
    public static class GalssBean {
        private String spec;

        public String getSpec() {
            return spec;
        }

        public void setSpec(String spec) {
            this.spec = spec;
        }
    }

    public static class HardwareBean {
        private String spec;

        public String getSpec() {
            return spec;
        }

        public void setSpec(String spec) {
            this.spec = spec;
        }
    }

    /**
     * Wraps a list of NowDataBean so that each measure form is one element of measureForm.
     */
    public static class MeasureFormBean {
        private List<NowDataBean> data;

        public List<NowDataBean> getData() {
            return data;
        }

        public void setData(List<NowDataBean> data) {
            this.data = data;
        }
    }

    /**
     * One product with its name and four ColorBean lists: new_color, new_default_color,
     * new_in_color and new_out_color. Each list is set and read on its own, and none is derived
     * from another.
     */
    public static class ProductionBean {
        private String name;
        private List<ColorBean> new_color;
        private List<ColorBean> new_default_color;
        private List<ColorBean> new_in_color;
        private List<ColorBean> new_out_color;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public List<ColorBean> getNew_color() {
            return new_color;
        }

        public void setNew_color(List<ColorBean> new_color) {
            this.new_color = new_color;
        }

        public List<ColorBean> getNew_default_color() {
            return new_default_color;
        }

        public void setNew_default_color(List<ColorBean> new_default_color) {
            this.new_default_color = new_default_color;
        }

        public List<ColorBean> getNew_in_color() {
            return new_in_color;
        }

        public void setNew_in_color(List<ColorBean> new_in_color) {
            this.new_in_color = new_in_color;
        }

        public List<ColorBean> getNew_out_color() {
            return new_out_color;
        }

        public void setNew_out_color(List<ColorBean> new_out_color) {
            this.new_out_color = new_out_color;
        }
    }
}
