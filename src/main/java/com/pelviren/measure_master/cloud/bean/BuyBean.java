/*
 * Holds a mutable record of an int id and type, String timestamps, a trial flag, counters for left
 * and used times, and totals for locked and unlocked items, each reached through a getter and
 * setter that does no checking. It does not implement Serializable, so Java object serialization
 * of an instance, or of any object holding a non-null one, throws NotSerializableException.
 */
package com.pelviren.measure_master.cloud.bean;

public class BuyBean {

    /**
     * id is an int here, while account_id is a String, so the two cannot be compared directly.
     */
    private int id;
    private int type;
    private String expire_at;
    private String updated_at;
    private String created_at;
    /**
     * left_times and used_times are stored independently; nothing here lowers one when the other
     * rises, so callers must update both together.
     */
    private int is_try;
    private int left_times;
    private int used_times;
    private String account_id;
    private int all_locked_count;
    private int all_unlocked_count;

    public int getAll_unlocked_count() {
        return all_unlocked_count;
    }

    public void setAll_unlocked_count(int all_unlocked_count) {
        this.all_unlocked_count = all_unlocked_count;
    }

    public int getAll_locked_count() {
        return all_locked_count;
    }

    public void setAll_locked_count(int all_locked_count) {
        this.all_locked_count = all_locked_count;
    }

    public String getAccount_id() {
        return account_id;
    }

    public void setAccount_id(String account_id) {
        this.account_id = account_id;
    }

    public int getIs_try() {
        return is_try;
    }

    public void setIs_try(int is_try) {
        this.is_try = is_try;
    }

    public int getLeft_times() {
        return left_times;
    }

    public void setLeft_times(int left_times) {
        this.left_times = left_times;
    }

    public int getUsed_times() {
        return used_times;
    }

    public void setUsed_times(int used_times) {
        this.used_times = used_times;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getExpire_at() {
        return expire_at;
    }

    public void setExpire_at(String expire_at) {
        this.expire_at = expire_at;
    }

    public String getUpdated_at() {
        return updated_at;
    }

    public void setUpdated_at(String updated_at) {
        this.updated_at = updated_at;
    }

    public String getCreated_at() {
        return created_at;
    }

    public void setCreated_at(String created_at) {
        this.created_at = created_at;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }
}
