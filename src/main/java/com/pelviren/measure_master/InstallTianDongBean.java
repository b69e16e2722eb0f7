/*
 * Holds two install notes (measure_install_note and design_install_note) and a list of sign-in
 * entries. Each entry carries a type_mean label and its own list of files, and each file is only a
 * path.
 */
package com.pelviren.measure_master;

import java.util.List;

public class InstallTianDongBean {
    private String measure_install_note;
    private String design_install_note;
    /**
     * Null until set, and the getter returns this same list, not a copy.
     */
    private List<SigninDTO> signin;

    public String getMeasure_install_note() {
        return measure_install_note;
    }

    public void setMeasure_install_note(String measure_install_note) {
        this.measure_install_note = measure_install_note;
    }

    public String getDesign_install_note() {
        return design_install_note;
    }

    public void setDesign_install_note(String design_install_note) {
        this.design_install_note = design_install_note;
    }

    public List<SigninDTO> getSignin() {
        return signin;
    }

    public void setSignin(List<SigninDTO> signin) {
        this.signin = signin;
    }

    /**
     * One sign-in entry: a label string plus the files recorded under it.
     */
    public static class SigninDTO {
        private String type_mean;
        private List<FileDTO> files;

        public String getType_mean() {
            return type_mean;
        }

        public void setType_mean(String type_mean) {
            this.type_mean = type_mean;
        }

        public List<FileDTO> getFiles() {
            return files;
        }

        public void setFiles(List<FileDTO> files) {
            this.files = files;
        }

        /**
         * One file under a sign-in entry, identified only by its path string.
         */
        public static class FileDTO {
            private String path;

            public String getPath() {
                return path;
            }

            public void setPath(String path) {
                this.path = path;
            }
        }
    }
}
