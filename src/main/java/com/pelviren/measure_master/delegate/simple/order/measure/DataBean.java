/*
 * Holds one measured item's values as the server sends them: sizes, picture URL, thumbnail and
 * dimensions, design and cc references, and several payloads that carry JSON as raw text. Every
 * field is a String, sizes included, so callers parse numbers themselves, and any field missing
 * from the reply reads as null. The class is Serializable, so a whole item can be put into a
 * Bundle or Intent and passed between screens. project.DataBean extends it without adding
 * anything, so both types carry the same data.
 */
package com.pelviren.measure_master.delegate.simple.order.measure;

import java.io.Serializable;

public class DataBean implements Serializable {
    /**
     * Three separate size pairs are kept: height and width, picHeight and picWidth, and
     * totalHeight and totalWidth. Nothing here derives one pair from another or checks that they
     * agree.
     */
    private String height;
    /**
     * JSON text stored unparsed; a caller that needs its structure must parse the string itself.
     */
    private String json;
    private String thumbnail;
    private String url;
    private String picHeight;
    private String picWidth;
    private String width;
    /**
     * Ids are text, so they compare with equals and not numerically; for example "07" and "7"
     * count as different ids.
     */
    private String ccDesign_id;
    /**
     * standardSizes is a single string, so any list of sizes it holds is still encoded in that
     * text.
     */
    private String standardSizes;
    private String ccDesign_name;
    private String totalWidth;
    private String totalHeight;
    private String platformhit;
    private String picture_of_marking;
    private String voice_json;
    /**
     * marking_json, polygon_json and irregular_json hold JSON as plain strings, like json, and are
     * passed along without parsing.
     */
    private String marking_json;
    private String cc_id;
    private String cc_name;
    private String cc_url;
    private String polygon_json;
    private String irregular_json;
    private String image_identification;
    private String content;

    public String getHeight() {
        return height;
    }

    public void setHeight(String height) {
        this.height = height;
    }

    public String getJson() {
        return json;
    }

    public void setJson(String json) {
        this.json = json;
    }

    public String getThumbnail() {
        return thumbnail;
    }

    public void setThumbnail(String thumbnail) {
        this.thumbnail = thumbnail;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getPicHeight() {
        return picHeight;
    }

    public void setPicHeight(String picHeight) {
        this.picHeight = picHeight;
    }

    public String getPicWidth() {
        return picWidth;
    }

    public void setPicWidth(String picWidth) {
        this.picWidth = picWidth;
    }

    public String getWidth() {
        return width;
    }

    public void setWidth(String width) {
        this.width = width;
    }

    public String getCcDesign_id() {
        return ccDesign_id;
    }

    public void setCcDesign_id(String ccDesign_id) {
        this.ccDesign_id = ccDesign_id;
    }

    public String getStandardSizes() {
        return standardSizes;
    }

    public void setStandardSizes(String standardSizes) {
        this.standardSizes = standardSizes;
    }

    public String getCcDesign_name() {
        return ccDesign_name;
    }

    public void setCcDesign_name(String ccDesign_name) {
        this.ccDesign_name = ccDesign_name;
    }

    public String getTotalWidth() {
        return totalWidth;
    }

    public void setTotalWidth(String totalWidth) {
        this.totalWidth = totalWidth;
    }

    public String getTotalHeight() {
        return totalHeight;
    }

    public void setTotalHeight(String totalHeight) {
        this.totalHeight = totalHeight;
    }

    public String getPlatformhit() {
        return platformhit;
    }

    public void setPlatformhit(String platformhit) {
        this.platformhit = platformhit;
    }

    public String getPicture_of_marking() {
        return picture_of_marking;
    }

    public void setPicture_of_marking(String picture_of_marking) {
        this.picture_of_marking = picture_of_marking;
    }

    public void setVoice_json(String voice_json) {
        this.voice_json = voice_json;
    }

    public String getMarking_json() {
        return marking_json;
    }

    public void setMarking_json(String marking_json) {
        this.marking_json = marking_json;
    }

    public String getCc_id() {
        return cc_id;
    }

    public void setCc_id(String cc_id) {
        this.cc_id = cc_id;
    }

    public String getCc_name() {
        return cc_name;
    }

    public void setCc_name(String cc_name) {
        this.cc_name = cc_name;
    }

    public String getCc_url() {
        return cc_url;
    }

    public void setCc_url(String cc_url) {
        this.cc_url = cc_url;
    }

    public String getPolygon_json() {
        return polygon_json;
    }

    public void setPolygon_json(String polygon_json) {
        this.polygon_json = polygon_json;
    }

    public String getIrregular_json() {
        return irregular_json;
    }

    public void setIrregular_json(String irregular_json) {
        this.irregular_json = irregular_json;
    }

    public String getImage_identification() {
        return image_identification;
    }

    public void setImage_identification(String image_identification) {
        this.image_identification = image_identification;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public static class ExtrasBean {
    }
}
