/*
 * Holds a related account's data as flat private fields with one getter and setter per field,
 * storing and returning each value unchanged. AccountBean refers to it through its father field,
 * but this class has no link of its own to further beans, so the chain stops here. Its fields
 * match AccountBean's apart from father, with two type differences. last_login_at, parent_id and
 * registration_id are typed Object instead of String, and money is an int instead of a double. It
 * does not implement Serializable.
 */
package com.pelviren.measure_master.delegate.simple.order.record;

public class FatherBean {

    private String id;
    private String name;
    private String avatar;
    private String phone;
    private String birthday;
    /**
     * mac and the other Object-typed fields accept any value, so callers must check the runtime
     * type before casting what the getters return.
     */
    private Object mac;
    /**
     * last_login_at is Object here though it is a String in AccountBean, so copying it across
     * needs a check and a cast. For example, (String) f.getLast_login_at() throws
     * ClassCastException if another type was stored.
     */
    private Object last_login_at;
    private String api_token;
    private Object deleted_at;
    private String created_at;
    private String updated_at;
    /**
     * parent_id is Object here, so a String parent_id from AccountBean fits into it directly, but
     * copying in the other direction needs a cast.
     */
    private Object parent_id;
    /**
     * is_directory and is_true_store are booleans read through isIs_directory() and
     * isIs_true_store(), while is_formal, is_forbidden and is_agency are ints that read as 0 when
     * unset.
     */
    private boolean is_directory;
    /**
     * level and path are stored independently; nothing keeps them consistent with each other or
     * with parent_id.
     */
    private int level;
    private String path;
    private Object registration_id;
    private String invite_code;
    private int is_formal;
    private int is_forbidden;
    private String expire_at;
    /**
     * count is an int defaulting to 0; nothing here increments it, so it changes only through
     * setCount.
     */
    private int count;
    private String open_id;
    private Object open_at;
    private String agency_id;
    private int is_agency;
    /**
     * money is an int, so only whole amounts fit. A value such as 12.75 from AccountBean's double
     * money must be cast and becomes 12.
     */
    private int money;
    /**
     * commission_rate is a String and is neither parsed nor range-checked here.
     */
    private String commission_rate;
    private Object wx_open_id;
    private Object product_version_id;
    private Object apple_id;
    private boolean is_true_store;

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

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getBirthday() {
        return birthday;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public Object getMac() {
        return mac;
    }

    public void setMac(Object mac) {
        this.mac = mac;
    }

    public Object getLast_login_at() {
        return last_login_at;
    }

    public void setLast_login_at(Object last_login_at) {
        this.last_login_at = last_login_at;
    }

    public String getApi_token() {
        return api_token;
    }

    public void setApi_token(String api_token) {
        this.api_token = api_token;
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

    public Object getParent_id() {
        return parent_id;
    }

    public void setParent_id(Object parent_id) {
        this.parent_id = parent_id;
    }

    public boolean isIs_directory() {
        return is_directory;
    }

    public void setIs_directory(boolean is_directory) {
        this.is_directory = is_directory;
    }

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public Object getRegistration_id() {
        return registration_id;
    }

    public void setRegistration_id(Object registration_id) {
        this.registration_id = registration_id;
    }

    public String getInvite_code() {
        return invite_code;
    }

    public void setInvite_code(String invite_code) {
        this.invite_code = invite_code;
    }

    public int getIs_formal() {
        return is_formal;
    }

    public void setIs_formal(int is_formal) {
        this.is_formal = is_formal;
    }

    public int getIs_forbidden() {
        return is_forbidden;
    }

    public void setIs_forbidden(int is_forbidden) {
        this.is_forbidden = is_forbidden;
    }

    public String getExpire_at() {
        return expire_at;
    }

    public void setExpire_at(String expire_at) {
        this.expire_at = expire_at;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public String getOpen_id() {
        return open_id;
    }

    public void setOpen_id(String open_id) {
        this.open_id = open_id;
    }

    public Object getOpen_at() {
        return open_at;
    }

    public void setOpen_at(Object open_at) {
        this.open_at = open_at;
    }

    public String getAgency_id() {
        return agency_id;
    }

    public void setAgency_id(String agency_id) {
        this.agency_id = agency_id;
    }

    public int getIs_agency() {
        return is_agency;
    }

    public void setIs_agency(int is_agency) {
        this.is_agency = is_agency;
    }

    public int getMoney() {
        return money;
    }

    /**
     * Any int is accepted, including negatives.
     */
    public void setMoney(int money) {
        this.money = money;
    }

    public String getCommission_rate() {
        return commission_rate;
    }

    public void setCommission_rate(String commission_rate) {
        this.commission_rate = commission_rate;
    }

    public Object getWx_open_id() {
        return wx_open_id;
    }

    public void setWx_open_id(Object wx_open_id) {
        this.wx_open_id = wx_open_id;
    }

    public Object getProduct_version_id() {
        return product_version_id;
    }

    public void setProduct_version_id(Object product_version_id) {
        this.product_version_id = product_version_id;
    }

    public Object getApple_id() {
        return apple_id;
    }

    public void setApple_id(Object apple_id) {
        this.apple_id = apple_id;
    }

    public boolean isIs_true_store() {
        return is_true_store;
    }

    public void setIs_true_store(boolean is_true_store) {
        this.is_true_store = is_true_store;
    }
}
