/*
 * Serializable record of an entry with notes, a source string, ids, timestamps, a type, an Integer
 * voice_src_times, a creator and a list of replies. Each reply is a ReplyVoiceBean with its own
 * creator, ids and timestamps. An entry therefore owns a list, and each element of that list owns
 * a VoiceCreatorBean. Serializing an entry walks this whole graph, which is why ReplyVoiceBean and
 * VoiceCreatorBean also implement Serializable.
 */
package com.pelviren.measure_master.model;

import java.io.Serializable;
import java.util.List;

public class VoiceBean implements Serializable {
    private String notices;
    private String id;
    private String voice_src;
    private String cave_id;
    private String created_at;
    /**
     * type is a String, so comparisons on it use equals.
     */
    private String type;
    /**
     * This is a boxed Integer here but a String in ReplyVoiceBean, so moving a value between the
     * two needs conversion. For example, Integer.valueOf("12") gives 12 and String.valueOf(12)
     * gives "12". Check for null before unboxing this field.
     */
    private Integer voice_src_times;
    private VoiceCreatorBean creator;
    /**
     * setReply_voice stores the list by reference without copying it. The field is null until set,
     * so iterate only after a null check.
     */
    private List<ReplyVoiceBean> reply_voice;
    private String updated_at;

    public String getNotices() {
        return notices;
    }

    public void setNotices(String notices) {
        this.notices = notices;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getVoice_src() {
        return voice_src;
    }

    public void setVoice_src(String voice_src) {
        this.voice_src = voice_src;
    }

    public void setCave_id(String cave_id) {
        this.cave_id = cave_id;
    }

    public String getCreated_at() {
        return created_at;
    }

    public void setCreated_at(String created_at) {
        this.created_at = created_at;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public Integer getVoice_src_times() {
        return voice_src_times;
    }

    public void setVoice_src_times(Integer voice_src_times) {
        this.voice_src_times = voice_src_times;
    }

    public VoiceCreatorBean getCreator() {
        return creator;
    }

    public void setCreator(VoiceCreatorBean creator) {
        this.creator = creator;
    }

    public List<ReplyVoiceBean> getReply_voice() {
        return reply_voice;
    }

    public void setReply_voice(List<ReplyVoiceBean> reply_voice) {
        this.reply_voice = reply_voice;
    }

    public String getUpdated_at() {
        return updated_at;
    }

    public void setUpdated_at(String updated_at) {
        this.updated_at = updated_at;
    }

    /**
     * Static nested class, so replies can be built without an outer entry. It implements
     * Serializable because the outer list field is serialized with the entry, and a
     * non-serializable element would raise NotSerializableException.
     */
    public static class ReplyVoiceBean implements Serializable {
        private String id;
        private String cave_id;
        private String voice_src;
        private String created_at;
        private String updated_at;
        private String account_id;
        private String type;
        /**
         * account_id and to_id are plain strings that this class does not resolve to objects; of
         * the related records, only creator is held as an object.
         */
        private String to_id;
        /**
         * Unlike the outer voice_src_times, this is a String. It may hold non-numeric text and
         * must be parsed before any arithmetic.
         */
        private String voice_src_times;
        private VoiceCreatorBean creator;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getCave_id() {
            return cave_id;
        }

        public void setCave_id(String cave_id) {
            this.cave_id = cave_id;
        }

        public String getVoice_src() {
            return voice_src;
        }

        public void setVoice_src(String voice_src) {
            this.voice_src = voice_src;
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

        public String getAccount_id() {
            return account_id;
        }

        public void setAccount_id(String account_id) {
            this.account_id = account_id;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getTo_id() {
            return to_id;
        }

        public void setTo_id(String to_id) {
            this.to_id = to_id;
        }

        public String getVoice_src_times() {
            return voice_src_times;
        }

        public void setVoice_src_times(String voice_src_times) {
            this.voice_src_times = voice_src_times;
        }

        public VoiceCreatorBean getCreator() {
            return creator;
        }

        public void setCreator(VoiceCreatorBean creator) {
            this.creator = creator;
        }
    }
}
