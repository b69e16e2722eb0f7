/*
 * Holds one order record: scalar fields for its identifiers, stage, money amounts and timestamps,
 * plus references to a LeaderBean, a ProjectBean, an AccountBean and a list of order_details.
 * Every field is private and reached only through a getter/setter pair that stores and returns the
 * value unchanged. As a result, the linked beans and the list are shared by reference with whoever
 * set them. Unlike AccountBean, it does not implement Serializable.
 */
package com.pelviren.measure_master.delegate.simple.order.record;

import java.util.List;

public class DataBean  {

    private String id;
    private String order_no;
    private String project_id;
    /**
     * factory_id is typed Object while project_id and account_id are Strings, so the result of its
     * getter must be checked before it is used as an identifier.
     */
    private Object factory_id;
    /**
     * stage_id is an int and defaults to 0 when never set, which a caller cannot tell apart from
     * an explicit stage 0.
     */
    private int stage_id;
    /**
     * pre_money, discount_money and actual_pre_money are all typed Object. Nothing here derives
     * one from the others, so any relation between them must be computed and kept consistent by
     * the caller.
     */
    private Object pre_money;
    private Object discount_money;
    private Object actual_pre_money;
    private Object price_src;
    private Object delivery_at;
    private Object note;
    private String account_id;
    private Object deleted_at;
    private String created_at;
    private String updated_at;
    private Object price_src_title;
    private LeaderBean leader;
    private Object coordinate;
    private Object agency_name;
    private ProjectBean project;
    /**
     * account is the same AccountBean instance that was passed to setAccount, so
     * getAccount().getFather() walks into the FatherBean attached to that account.
     */
    private AccountBean account;
    private Object factory;
    /**
     * order_details holds elements typed Object, so the reader must cast each item; the list is
     * null if it was never set.
     */
    private List<Object> order_details;

    /**
     * Returns the stored list itself, not a copy, so adding or removing items through the result
     * changes this bean's list.
     */
    public List<Object> getOrder_details() {
        return order_details;
    }

    public void setOrder_details(List<Object> order_details) {
        this.order_details = order_details;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getOrder_no() {
        return order_no;
    }

    public void setOrder_no(String order_no) {
        this.order_no = order_no;
    }

    public String getProject_id() {
        return project_id;
    }

    public void setProject_id(String project_id) {
        this.project_id = project_id;
    }

    public Object getFactory_id() {
        return factory_id;
    }

    public void setFactory_id(Object factory_id) {
        this.factory_id = factory_id;
    }

    public int getStage_id() {
        return stage_id;
    }

    public void setStage_id(int stage_id) {
        this.stage_id = stage_id;
    }

    public Object getPre_money() {
        return pre_money;
    }

    public void setPre_money(Object pre_money) {
        this.pre_money = pre_money;
    }

    public Object getDiscount_money() {
        return discount_money;
    }

    public void setDiscount_money(Object discount_money) {
        this.discount_money = discount_money;
    }

    public Object getActual_pre_money() {
        return actual_pre_money;
    }

    public void setActual_pre_money(Object actual_pre_money) {
        this.actual_pre_money = actual_pre_money;
    }

    public Object getPrice_src() {
        return price_src;
    }

    public void setPrice_src(Object price_src) {
        this.price_src = price_src;
    }

    public Object getDelivery_at() {
        return delivery_at;
    }

    public void setDelivery_at(Object delivery_at) {
        this.delivery_at = delivery_at;
    }

    public Object getNote() {
        return note;
    }

    public void setNote(Object note) {
        this.note = note;
    }

    public String getAccount_id() {
        return account_id;
    }

    public void setAccount_id(String account_id) {
        this.account_id = account_id;
    }

    public Object getDeleted_at() {
        return deleted_at;
    }

    public void setDeleted_at(Object deleted_at) {
        this.deleted_at = deleted_at;
    }

    public String getCreated_at() {
        return created_at;
    }

    public void setCreated_at(String created_at) {
        this.created_at = created_at;
    }

    public String getUpdated_at() {
        return updated_at;
    }

    public void setUpdated_at(String updated_at) {
        this.updated_at = updated_at;
    }

    public Object getPrice_src_title() {
        return price_src_title;
    }

    public void setPrice_src_title(Object price_src_title) {
        this.price_src_title = price_src_title;
    }

    public LeaderBean getLeader() {
        return leader;
    }

    public void setLeader(LeaderBean leader) {
        this.leader = leader;
    }

    public Object getCoordinate() {
        return coordinate;
    }

    public void setCoordinate(Object coordinate) {
        this.coordinate = coordinate;
    }

    public Object getAgency_name() {
        return agency_name;
    }

    public void setAgency_name(Object agency_name) {
        this.agency_name = agency_name;
    }

    public ProjectBean getProject() {
        return project;
    }

    public void setProject(ProjectBean project) {
        this.project = project;
    }

    public AccountBean getAccount() {
        return account;
    }

    public void setAccount(AccountBean account) {
        this.account = account;
    }

    public Object getFactory() {
        return factory;
    }

    public void setFactory(Object factory) {
        this.factory = factory;
    }
}
