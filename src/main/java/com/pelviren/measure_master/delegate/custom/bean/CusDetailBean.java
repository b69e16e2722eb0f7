/*
 * Holds one customer's full detail: name, phone, introducer, intended business, remarks and
 * creation time. It also holds the source both as a category object and as an int id, the source
 * company both as an int and as a ChannelCompanyBean, the group, the tag list and a string id. The
 * class and its two nested DTOs are Serializable. Serializing a whole instance also needs the
 * referenced company and tag objects to be serializable. No setter keeps a paired id and object in
 * step; each is stored on its own.
 */
package com.pelviren.measure_master.delegate.custom.bean;

import com.pelviren.measure_master.delegate.setting.channel.bean.ChannelCompanyBean;
import java.io.Serializable;
import java.util.List;

public class CusDetailBean implements Serializable {
    private String name;
    /**
     * The source appears both as this object, which has its own id, and as customer_source_id.
     * Nothing here makes the two agree.
     */
    private CustomerSourceCategoryDTO customer_source_category;
    private String introducer;
    private String introducer_phone;
    private String intended_business;
    private String remarks;
    private String phone;
    /**
     * A primitive int, so it reads 0 when never set. Here that cannot be told apart from an
     * explicit 0.
     */
    private int customer_source_id;
    /**
     * The company object and the int customer_source_company below are separate fields, and each
     * is set independently.
     */
    private ChannelCompanyBean customer_source_company_obj;
    private int customer_source_company;
    private CustomerGroupDTO customer_group;
    /**
     * Stays null until set. The getter returns this same list object.
     */
    private List<CustomTagBean> customer_list_tag;
    /**
     * The id is a string here but an int in CustomInfoBean. Moving between the two needs a
     * conversion by the caller.
     */
    private String id;
    private String created_at;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public CustomerSourceCategoryDTO getCustomer_source_category() {
        return customer_source_category;
    }

    public void setCustomer_source_category(CustomerSourceCategoryDTO customer_source_category) {
        this.customer_source_category = customer_source_category;
    }

    public String getIntroducer() {
        return introducer;
    }

    public void setIntroducer(String introducer) {
        this.introducer = introducer;
    }

    public String getIntroducer_phone() {
        return introducer_phone;
    }

    public void setIntroducer_phone(String introducer_phone) {
        this.introducer_phone = introducer_phone;
    }

    public String getIntended_business() {
        return intended_business;
    }

    public void setIntended_business(String intended_business) {
        this.intended_business = intended_business;
    }

    public String getRemarks() {
        return remarks;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public int getCustomer_source_id() {
        return customer_source_id;
    }

    public void setCustomer_source_id(int customer_source_id) {
        this.customer_source_id = customer_source_id;
    }

    public ChannelCompanyBean getCustomer_source_company_obj() {
        return customer_source_company_obj;
    }

    public void setCustomer_source_company_obj(ChannelCompanyBean customer_source_company_obj) {
        this.customer_source_company_obj = customer_source_company_obj;
    }

    public int getCustomer_source_company() {
        return customer_source_company;
    }

    public void setCustomer_source_company(int customer_source_company) {
        this.customer_source_company = customer_source_company;
    }

    public CustomerGroupDTO getCustomer_group() {
        return customer_group;
    }

    public void setCustomer_group(CustomerGroupDTO customer_group) {
        this.customer_group = customer_group;
    }

    public List<CustomTagBean> getCustomer_list_tag() {
        return customer_list_tag;
    }

    public void setCustomer_list_tag(List<CustomTagBean> customer_list_tag) {
        this.customer_list_tag = customer_list_tag;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getCreated_at() {
        return created_at;
    }

    public void setCreated_at(String created_at) {
        this.created_at = created_at;
    }

    /**
     * The group carries only its name in this class.
     */
    public static class CustomerGroupDTO implements Serializable {
        private String name;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }

    /**
     * An int id, defaulting to 0, plus the display name of the source category.
     */
    public static class CustomerSourceCategoryDTO implements Serializable {
        private int id;
        private String category_name;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getCategory_name() {
            return category_name;
        }

        public void setCategory_name(String category_name) {
            this.category_name = category_name;
        }
    }
}
