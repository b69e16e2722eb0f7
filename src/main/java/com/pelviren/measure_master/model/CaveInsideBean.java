/*
 * Wraps a list of CaveDetailDTO entries, each holding a DataDTO that carries one thumbnail string.
 */
package com.pelviren.measure_master.model;

import java.io.Serializable;
import java.util.List;

/**
 * The outer class does not implement Serializable while both nested classes do, so a CaveDetailDTO
 * can be written by Java serialization on its own but writing a CaveInsideBean throws
 * NotSerializableException.
 */
public class CaveInsideBean {
    private List<CaveDetailDTO> cave_detail;

    public List<CaveDetailDTO> getCave_detail() {
        return cave_detail;
    }

    public void setCave_detail(List<CaveDetailDTO> cave_detail) {
        this.cave_detail = cave_detail;
    }

    public static class CaveDetailDTO implements Serializable {
        private DataDTO data;

        public DataDTO getData() {
            return data;
        }

        public void setData(DataDTO data) {
            this.data = data;
        }

        public static class DataDTO implements Serializable {
            private String thumbnail;

            public String getThumbnail() {
                return thumbnail;
            }

            public void setThumbnail(String thumbnail) {
                this.thumbnail = thumbnail;
            }
        }
    }
}
