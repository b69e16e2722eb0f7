/*
 * Holds one after-sales confirmation: a visit time, a confirmation note and a list of contact
 * photos, each photo reduced to a path. The field names match the keys that AfterSaleDelegate.save
 * posts (assign_time, confirm_note, contact_pic[i][path]).
 */
package com.pelviren.measure_master;

import java.util.List;

public class AfterSaleBean {
    private String assign_time;
    private String confirm_note;
    /**
     * Stays null until set, and getContact_pic returns this same list object, so a caller that
     * changes it changes the bean.
     */
    private List<ContactPicDTO> contact_pic;

    public String getAssign_time() {
        return assign_time;
    }

    public void setAssign_time(String assign_time) {
        this.assign_time = assign_time;
    }

    public String getConfirm_note() {
        return confirm_note;
    }

    public void setConfirm_note(String confirm_note) {
        this.confirm_note = confirm_note;
    }

    public List<ContactPicDTO> getContact_pic() {
        return contact_pic;
    }

    public void setContact_pic(List<ContactPicDTO> contact_pic) {
        this.contact_pic = contact_pic;
    }

    public static class ContactPicDTO {
        private String path;

        public String getPath() {
            return path;
        }

        public void setPath(String path) {
            this.path = path;
        }
    }
}
