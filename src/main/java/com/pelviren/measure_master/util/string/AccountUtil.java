/*
 * Stores and restores Java-serialized objects as Base64 text in the private "ACCOUNT"
 * SharedPreferences file, and turns server JSON into the app's cave model beans. putObject and
 * getObject are a matching pair: putObject writes an object under a key and getObject reads it
 * back under the same key, so both depend on the SP_NAME file and on the stored class still
 * deserializing. parseCaveBean fills parsed reminder names into a CaveBean it is given, while
 * parseCaveBeanSimple builds a new CaveBeanSimple from the whole response. getCaveSimpleBean
 * copies a subset of a CaveBean into a CaveBeanSimple. The small helpers check whether a package
 * is installed and whether a role passes a stored project progress value.
 */
package com.pelviren.measure_master.util.string;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.blankj.utilcode.util.SPUtils;
import com.pelviren.measure_master.delegate.simple.order.measure.DataBean;
import com.pelviren.measure_master.delegate.simple.order.measure.DataBeanX;
import com.pelviren.measure_master.delegate.simple.order.template.NowDataBean;
import com.pelviren.measure_master.model.CaveBean;
import com.pelviren.measure_master.model.CaveBeanSimple;
import com.pelviren.measure_master.model.ProductInfoNewBean;
import com.pelviren.measure_master.model.ProjectDesignBean;
import com.pelviren.measure_master.model.VoiceBean;
import com.pelviren.measure_master.model.VoiceCreatorBean;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;

public class AccountUtil {

    /**
     * Shared by putObject, getObject and clearAccount, so all three read and write the same
     * preferences file; renaming it would hide values already saved under the old name.
     */
    private static final String SP_NAME = "ACCOUNT";

    /**
     * 保存对象到Sp
     */
    public static void putObject(Context context, String key, Object object) {
        // A null context returns without storing anything. The object must be Serializable,
        // including every field it reaches, or writeObject throws, the exception is only printed,
        // and the key keeps its previous value.
        if (context == null) {
            return;
        }
        // MODE_PRIVATE keeps the file readable only by this app.
        SharedPreferences preferences = context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
        // 创建字节输出流
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        ObjectOutputStream oos = null;
        // The object is serialized to bytes in memory, then Base64-encoded, because
        // SharedPreferences can hold only strings and primitives, not raw bytes.
        try {
            // 创建对象输出流，并封装字节流
            oos = new ObjectOutputStream(baos);
            // 将对象写入字节流
            oos.writeObject(object);
            // 将字节流编码成base64的字符窜
            String oAuth_Base64 = new String(Base64.encode(baos.toByteArray(), Base64.DEFAULT));
            SharedPreferences.Editor editor = preferences.edit();
            editor.putString(key, oAuth_Base64);
            // commit writes to disk synchronously, so the value is saved by the time putObject
            // returns, at the cost of blocking the calling thread.
            editor.commit();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // Closing a ByteArrayOutputStream has no effect, but oos is closed too; the null check
            // covers the case where the ObjectOutputStream constructor itself threw.
            try {
                baos.close();
                if (oos != null) {
                    oos.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }

        }
    }


    /**
     * 获取保存的Object对象
     */
    public static <T> T getObject(Context context, String key) {

        // Unlike putObject, there is no null check on context, so a null context throws here
        // instead of returning null.
        SharedPreferences preferences = context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
        // A missing key returns null without any decoding. The caller gets the same null when
        // decoding or deserializing fails, so null cannot tell "never saved" apart from
        // "unreadable".
        if (preferences.contains(key)) {
            String oAuthBase64 = preferences.getString(key, null);
            //读取字节
            byte[] base64 = Base64.decode(oAuthBase64, Base64.DEFAULT);
            //封装到字节流
            ByteArrayInputStream bais = new ByteArrayInputStream(base64);
            ObjectInputStream ois = null;
            try {
                //再次封装
                ois = new ObjectInputStream(bais);
                //读取对象
                Object sessionInfo = ois.readObject();
                // The cast to T is unchecked because of erasure, so a stored object of a different
                // class passes here and throws ClassCastException only where the caller assigns
                // the result.
                return (T) sessionInfo;
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                try {
                    bais.close();
                    if (ois != null) {
                        ois.close();
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return null;
    }

    public static void clearAccount(Context context, String key) {
        // The key only decides whether anything is removed: if it is present, clear() wipes every
        // entry in the ACCOUNT file, not just that key; if it is absent, nothing changes.
        SharedPreferences preferences = context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
        if (preferences.contains(key)) {
            preferences.edit().clear().commit();
        }
    }

    /**
     * Writes cave_info id, thumbnail and reminder names into the bean passed in and returns that
     * same instance. Nested objects that are missing are skipped, but a missing or non-JSON result
     * string makes parseObject return null or throw.
     */
    public static CaveBean parseCaveBean(CaveBean mCaveBean, String result) {
        JSONObject object = JSON.parseObject(result);
        JSONObject jsonObject = object.getJSONObject("cave_info");
        if (jsonObject != null) {
            mCaveBean.setCave_info_id(jsonObject.getString("id"));
        }
        JSONObject Data = object.getJSONObject("data");
        if (Data != null) {
            mCaveBean.setThumbnail(Data.getString("thumbnail"));
        }

        // Joins the distinct receiver names into one comma-separated string. Entries without a
        // receiver object are skipped, and notices is set even when every entry is skipped, giving
        // an empty string.
        JSONArray note_alerts = object.getJSONArray("note_alerts");//销售备注提醒人
        if (note_alerts != null) {
            String notices = "";
            for (int i = 0; i < note_alerts.size(); i++) {
                JSONObject note_alert = note_alerts.getJSONObject(i);
                JSONObject receiver = note_alert.getJSONObject("receiver");
                if (receiver != null) {
                    String name = receiver.getString("name");
                    if (TextUtils.isEmpty(notices)) {
                        notices = name;
                    } else {
                        // Wrapping both sides in commas matches whole names only. With notices
                        // "Li,Wang", the name "Wang" becomes ",Wang," and is found, so it is not
                        // added, while "Wan" is not found in ",Li,Wang," and is appended.
                        if (!("," + notices + ",").contains("," + name + ",")) {//防止重复
                            notices = notices + "," + name;
                        }
                    }
                }
            }
            mCaveBean.setNotices(notices);
        }

        JSONArray voices = object.getJSONArray("voices");//获取语音数组

        // Voices are matched to the bean's existing voice list by index, so getVoices() must
        // already hold at least as many entries, in the same order, as this JSON array; otherwise
        // get(i) throws.
        if (voices != null) {
            for (int i = 0; i < voices.size(); i++) {
                JSONObject voice = voices.getJSONObject(i);//获取voicesJSON [i]中每一条数据的JSONObject数据
                JSONArray voice_note_alerts = voice.getJSONArray("note_alerts");//获取（voices[i]）voices提醒人note_alerts数组
                if (voice_note_alerts != null) {
                    String notices = "";//要@的人员的String集合
                    for (int j = 0; j < voice_note_alerts.size(); j++) {
                        JSONObject note_alert = voice_note_alerts.getJSONObject(j);//获取日志提醒note_alerts下receiver（单个）
                        JSONObject receiver = note_alert.getJSONObject("receiver");
                        if (receiver != null) {
                            String name = receiver.getString("name");
                            // The first entry always starts the list, keyed on j == 0 rather than
                            // on notices being empty as in the sale reminders above.
                            if (j == 0) {
                                notices = name;
                            } else {
                                // The duplicate test here is a plain substring match on the joined
                                // text: with notices "AB", a later name "A" counts as present and
                                // is not appended.
                                if (!notices.contains(name)) {//防止重复
                                    notices = notices + "," + name;
                                }
                            }
                        }
                    }
                    mCaveBean.getVoices().get(i).setNotices(notices);//放入需要提醒人的数据（notices）
                }
            }

        }
        return mCaveBean;
    }

    /**
     * Builds a fresh CaveBeanSimple from the result and returns it; the mCaveBean argument is not
     * read. JSONException comes from the org.json parsing of the nested attr and options strings
     * inside now_data.
     */
    public static CaveBeanSimple parseCaveBeanSimple(CaveBeanSimple mCaveBean, String result) throws JSONException {
        CaveBeanSimple bean = new CaveBeanSimple();
        JSONObject object = JSON.parseObject(result);
        //获取cave_info{头}
        JSONObject jsonObject1 = object.getJSONObject("cave_info");
        if (jsonObject1 != null) {
            bean.setCave_info_id(jsonObject1.getString("id"));
        }
        // setCave_info_id is called three times in this method, with cave_info.id, account_id and
        // the top-level cave_info_id, and the call made last supplies the value the bean keeps.
        String account_id = object.getString("account_id");
        if (!TextUtils.isEmpty(account_id)) {
            bean.setCave_info_id(account_id);
        }
        String note = object.getString("note");
        if (!TextUtils.isEmpty(note)) {
            bean.setNote(note);
        }
        // Unlike the guarded fields around it, check_scale_data is set even when absent, passing
        // null to the setter.
        bean.setCheck_scale_data(object.getString("check_scale_data"));
        String cave_no = object.getString("cave_no");
        if (!TextUtils.isEmpty(cave_no)) {
            bean.setCave_no(cave_no);
        }
        String created_at = object.getString("created_at");
        if (!TextUtils.isEmpty(created_at)) {
            bean.setCreated_at(created_at);
        }
        String space_type = object.getString("space_type");
        if (!TextUtils.isEmpty(space_type)) {
            bean.setSpace_type(space_type);
        }
        String cave_total_area = object.getString("cave_total_area");
        if (!TextUtils.isEmpty(cave_total_area)) {
            bean.setCave_total_area(cave_total_area);
        }
        String definition_area = object.getString("definition_area");
        if (!TextUtils.isEmpty(definition_area)) {
            bean.setDefinition_area(definition_area);
        }

        // Updater and creator are copied field by field into the bean's own nested types, and each
        // is set only when its JSON object is present.
        JSONObject updater = object.getJSONObject("updater");
        if (updater != null) {
            CaveBeanSimple.UpdaterBean updaterBean = new CaveBeanSimple.UpdaterBean();
            updaterBean.setId(updater.getString("id"));
            updaterBean.setName(updater.getString("name"));
            updaterBean.setIs_true_store(updater.getBoolean("is_true_store"));
            bean.setUpdater(updaterBean);
        }
        //获取creator（创建者）{头}
        JSONObject creator = object.getJSONObject("creator");
        if (creator != null) {
            CaveBeanSimple.CreatorBean creatorBean = new CaveBeanSimple.CreatorBean();
            creatorBean.setId(creator.getString("id"));
            creatorBean.setName(creator.getString("name"));
            creatorBean.setIs_true_store(creator.getBoolean("is_true_store"));
            bean.setCreator(creatorBean);
        }
        //获取data
        JSONObject Data = object.getJSONObject("data");
        // The data object's fields are copied as strings into CaveBeanSimple.DataBean; thumbnail
        // and picture_of_marking are also copied onto the top-level bean for direct access.
        if (Data != null) {
            CaveBeanSimple.DataBean data = new CaveBeanSimple.DataBean();
            data.setHeight(Data.getString("height"));
            data.setJson(Data.getString("json"));
            data.setPicHeight(Data.getString("picHeight"));
            data.setPicWidth(Data.getString("picWidth"));
            data.setThumbnail(Data.getString("thumbnail"));
            data.setUrl(Data.getString("url"));
            data.setMarking_json(Data.getString("marking_json"));
            data.setVoice_json(Data.getString("voice_json"));
            data.setWidth(Data.getString("width"));

            data.setPolygon_json(Data.getString("polygon_json"));
            data.setIrregular_json(Data.getString("irregular_json"));
            data.setImage_identification(Data.getString("image_identification"));

           data.setTotalWidth(Data.getString("totalWidth"));
           data.setTotalHeight(Data.getString("totalHeight"));
           data.setPlatformhit(Data.getString("Platformhit"));
           data.setCcDesign_name(Data.getString("ccDesign_name"));
           data.setStandardSizes(Data.getString("StandardSizes"));
           data.setCcDesign_id(Data.getString("ccDesign_id"));
           data.setCc_id(Data.getString("cc_id"));
           data.setCc_name(Data.getString("cc_name"));
           data.setCc_url(Data.getString("cc_url"));

            bean.setData(data);
            bean.setThumbnail(Data.getString("thumbnail"));
            bean.setPicture_of_marking(Data.getString("picture_of_marking"));
        }
        //获取has_order
        bean.setHas_order(object.getBoolean("has_order"));
        //获取id
        bean.setId(object.getString("id"));
        //name
        bean.setName(object.getString("name"));
        //measure_type
        bean.setMeasure_type(object.getString("measure_type"));
        //获取project{头}
        JSONObject project = object.getJSONObject("project");
        if (project != null) {
            CaveBeanSimple.ProjectBean projectBean = new CaveBeanSimple.ProjectBean();
            projectBean.setId(project.getString("id"));
            projectBean.setStage_id(project.getInteger("stage_id"));
            bean.setProject(projectBean);
        }
        bean.setEdit_count(object.getString("edit_count"));
        bean.setProject_id(object.getString("project_id"));
        bean.setUpdated_at(object.getString("updated_at"));
        bean.setVideo_src(object.getString("video_src"));
        bean.setVideo_avatar(object.getString("video_avatar"));
        // Stores the raw text of the note_alerts field first; when the field is a non-empty array,
        // the block further down replaces this text with the joined receiver names.
        bean.setNote_alerts(object.getString("note_alerts"));
        bean.setCave_info_id(object.getString("cave_info_id"));

        //产品类型
        bean.setProduct_type(object.getIntValue("product_type"));
        //产品说明
        bean.setProduct_name(object.getString("product_name"));
        //柜体
        bean.setCabinet(object.getString("cabinet"));
        //玻璃
        bean.setGlass(object.getString("glass"));
        //五金
        bean.setHardware(object.getString("hardware"));
        //屏风
        bean.setScreen(object.getString("screen"));
        //工艺说明
        bean.setProcess_description(object.getString("process_description"));
        //开启方式
        bean.setOpen_means(object.getString("open_means"));
        //橱柜门
        bean.setCupboard_door(object.getString("cupboard_door"));
        //门色
        bean.setDoor_color(object.getString("door_color"));
        //背板
        bean.setBackplane(object.getString("backplane"));
        //背板颜色
        bean.setBackplane_color(object.getString("backplane_color"));

        // color, in_color and out_color each map to a ProductInfoNewBean.ColorBean with id, name
        // and src, and a missing object leaves the matching bean field unset.
        JSONObject new_color = object.getJSONObject("color");
        if (new_color != null) {
            ProductInfoNewBean.ColorBean newColorBean = new ProductInfoNewBean.ColorBean();
            newColorBean.setId(new_color.getString("id"));
            newColorBean.setName(new_color.getString("name"));
            newColorBean.setSrc((new_color.getString("src")));

            bean.setNew_color(newColorBean);
        }
        JSONObject new_in_color = object.getJSONObject("in_color");
        if (new_in_color != null) {
            ProductInfoNewBean.ColorBean newColorBean = new ProductInfoNewBean.ColorBean();
            newColorBean.setId(new_in_color.getString("id"));
            newColorBean.setName(new_in_color.getString("name"));
            newColorBean.setSrc((new_in_color.getString("src")));

            bean.setNew_in_color(newColorBean);
        }
        JSONObject new_out_color = object.getJSONObject("out_color");
        if (new_out_color != null) {
            ProductInfoNewBean.ColorBean newColorBean = new ProductInfoNewBean.ColorBean();
            newColorBean.setId(new_out_color.getString("id"));
            newColorBean.setName(new_out_color.getString("name"));
            newColorBean.setSrc((new_out_color.getString("src")));

            bean.setNew_out_color(newColorBean);
        }


        // Same comma-wrapped whole-name de-duplication as in parseCaveBean. The size check means
        // an empty array keeps the raw text set earlier, for example "[]".
        JSONArray note_alerts = object.getJSONArray("note_alerts");//销售备注提醒人
        if (note_alerts != null && note_alerts.size() > 0) {
            String notices = "";
            for (int i = 0; i < note_alerts.size(); i++) {
                JSONObject note_alert = note_alerts.getJSONObject(i);
                JSONObject receiver = note_alert.getJSONObject("receiver");
                if (receiver != null) {
                    String name = receiver.getString("name");
                    if (TextUtils.isEmpty(notices)) {
                        notices = name;
                    } else {
                        if (!("," + notices + ",").contains("," + name + ",")) {//防止重复
                            notices = notices + "," + name;
                        }
                    }
                }
            }
            bean.setNote_alerts(notices);
        }
        //获取voice{头}
        JSONArray voices = object.getJSONArray("voices");//获取语音数组
        // Each voice becomes a VoiceBean with its creator, joined reminder names and reply list.
        // The list is set only for a non-empty array, so absent or empty voices leave the bean's
        // voices unset.
        if (voices != null && voices.size() > 0) {
            List<VoiceBean> list = new ArrayList<>();//图片语音集合
            for (int i = 0; i < voices.size(); i++) {
                VoiceBean voiceBean = new VoiceBean();//图片语音bean
                JSONObject volces_i = voices.getJSONObject(i);//获取voicesJSON [i]中每一条数据的JSONObject
                //id
                voiceBean.setId(volces_i.getString("id"));
                //获取voices_src（语音地址）
                voiceBean.setVoice_src(volces_i.getString("voice_src"));
                //cave_id（空间）
                voiceBean.setCave_id(volces_i.getString("cave_id"));
                //获取created_at（创建日期）
                voiceBean.setCreated_at(volces_i.getString("created_at"));
                //type
                voiceBean.setType(volces_i.getString("type"));
                //获取语音时长
                voiceBean.setVoice_src_times(volces_i.getInteger("voice_src_times"));
                //获取creator（创建者）{头}
                creator = volces_i.getJSONObject("creator");
                // The voice's creator object is read without a null check, so every voice item
                // must carry one or parsing throws a NullPointerException. The outer creator
                // variable is reused, so it no longer refers to the top-level creator after this
                // loop.
                VoiceCreatorBean voiceCreatorBean = new VoiceCreatorBean();
                voiceCreatorBean.setId(creator.getString("id"));
                voiceCreatorBean.setAvatar(creator.getString("avatar"));
                voiceCreatorBean.setName(creator.getString("name"));
                voiceCreatorBean.setPhone(creator.getString("phone"));
                // Checked first so that an absent total_count leaves the VoiceCreatorBean default
                // instead of passing null to the setter.
                if (creator.getInteger("total_count") != null) {
                    voiceCreatorBean.setTotal_count(creator.getInteger("total_count"));
                }

                voiceBean.setCreator(voiceCreatorBean);
                //获取日志提醒note_alerts
                JSONArray voice_note_alerts = volces_i.getJSONArray("note_alerts");//语音提醒
                // Uses the isEmpty test and the comma-wrapped match, so a voice with receivers
                // "Li", "Li", "Wang" gets notices "Li,Wang".
                if (voice_note_alerts != null && voice_note_alerts.size() > 0) {
                    String notices = "";//要@的人员的String集合
                    for (int j = 0; j < voice_note_alerts.size(); j++) {
                        JSONObject note_alert = voice_note_alerts.getJSONObject(j);//获取日志提醒note_alerts下receiver（单个）
                        JSONObject receiver = note_alert.getJSONObject("receiver");
                        if (receiver != null) {
                            String name = receiver.getString("name");
                            if (TextUtils.isEmpty(notices)) {
                                notices = name;
                            } else {
                                if (!("," + notices + ",").contains("," + name + ",")) {//防止重复
                                    notices = notices + "," + name;
                                }
                            }
                        }
                    }
                    voiceBean.setNotices(notices);
                }
                // Every voice gets a reply list, left empty when reply_voice is missing, so
                // callers can iterate over it without a null check.
                List<VoiceBean.ReplyVoiceBean> replyVoiceList = new ArrayList<>();
                JSONArray reply_voices = volces_i.getJSONArray("reply_voice");//回复语音列表
                if (reply_voices != null && reply_voices.size() > 0) {
                    for (int j = 0; j < reply_voices.size(); j++) {
                        VoiceBean.ReplyVoiceBean replyVoiceBean = new VoiceBean.ReplyVoiceBean();
                        JSONObject reply_voice_item = reply_voices.getJSONObject(j);
                        replyVoiceBean.setId(reply_voice_item.getString("id"));
                        replyVoiceBean.setCave_id(reply_voice_item.getString("cave_id"));
                        replyVoiceBean.setVoice_src(reply_voice_item.getString("voice_src"));
                        replyVoiceBean.setCave_id(reply_voice_item.getString("cave_id"));
                        replyVoiceBean.setCreated_at(reply_voice_item.getString("created_at"));
                        replyVoiceBean.setUpdated_at(reply_voice_item.getString("updated_at"));
                        replyVoiceBean.setAccount_id(reply_voice_item.getString("account_id"));
                        replyVoiceBean.setType(reply_voice_item.getString("type"));
                        replyVoiceBean.setTo_id(reply_voice_item.getString("to_id"));
                        replyVoiceBean.setVoice_src_times(reply_voice_item.getString("voice_src_times"));
                        {
                            // Like voice creators, each reply must contain a creator object, or
                            // the getString calls below throw.
                            JSONObject rrceator = reply_voice_item.getJSONObject("creator");//createor
                            VoiceCreatorBean creatorBean=new VoiceCreatorBean();
                            creatorBean.setId(rrceator.getString("id"));
                            creatorBean.setAvatar(rrceator.getString("avatar"));
                            creatorBean.setName(rrceator.getString("name"));
                            creatorBean.setPhone(rrceator.getString("phone"));
                            replyVoiceBean.setCreator(creatorBean);
                        }
                        //添加回复语音到列表中
                        replyVoiceList.add(replyVoiceBean);

                    }
                }
                // Stored after all replies are parsed; the VoiceBean is added to the list in the
                // same order as the JSON array.
                voiceBean.setReply_voice(replyVoiceList);
                list.add(voiceBean);
            }
            //添加voice
            bean.setVoices(list);
        }
        //添加projectDesign

        JSONObject project_design = object.getJSONObject("project_design");//设计
        // Fills a ProjectDesignBean only when project_design is present; source is read as an
        // Integer and may be null if absent.
        if (project_design != null) {
            ProjectDesignBean projectDesignBean = new ProjectDesignBean();
            projectDesignBean.setCc_design(project_design.getString("cc_design"));
            projectDesignBean.setName(project_design.getString("name"));
            projectDesignBean.setSource(project_design.getInteger("source"));
            projectDesignBean.setHmc_order_id((project_design.getString("hmc_order_id")));
            projectDesignBean.setId(project_design.getString("id"));
            projectDesignBean.setName(project_design.getString("name"));
            projectDesignBean.setProject_id(project_design.getString("project_id"));
            projectDesignBean.setCave_id(project_design.getString("cave_id"));

            // is_cc_design_url is read from the top-level response, not from project_design like
            // the fields around it.
            projectDesignBean.setIs_cc_design_url(object.getString("is_cc_design_url"));
            projectDesignBean.setCc_design_url(project_design.getString("cc_design_url"));
            projectDesignBean.setHmc_contract_id(project_design.getString("hmc_contract_id"));

            bean.setProject_design(projectDesignBean);
        }

        //遍历cave_detail
        JSONArray cave_details = object.getJSONArray("cave_detail");
        // Each cave_detail item becomes a CaveDetailBean with a nested DataBeanX copied field by
        // field from its data object.
        if (cave_details != null && cave_details.size() > 0) {
            List<CaveBeanSimple.CaveDetailBean> list = new ArrayList<>();
            for (int i = 0; i < cave_details.size(); i++) {
                CaveBeanSimple.CaveDetailBean detailBean = new CaveBeanSimple.CaveDetailBean();
                JSONObject cave_item = cave_details.getJSONObject(i);
                detailBean.setCompound_ruler_date(cave_item.getString("compound_ruler_date"));
                detailBean.setCave_id(cave_item.getString("cave_id"));
                detailBean.setAccount_id(cave_item.getString("account_id"));
                detailBean.setCreated_at(cave_item.getString("created_at"));
                detailBean.setId(cave_item.getString("id"));
                detailBean.setIs_shortcut(cave_item.getInteger("is_shortcut"));
                detailBean.setUpdated_at(cave_item.getString("updated_at"));
                detailBean.setPicture_of_marking(cave_item.getString("picture_of_marking"));
                detailBean.setVoice_json(cave_item.getString("voice_json"));
                detailBean.setImage_identification(cave_item.getString("image_identification"));
                detailBean.setVoice_json(cave_item.getString("voice_json"));
                // The item's data object is dereferenced without a check, so every cave_detail
                // entry must include data.
                JSONObject data = cave_item.getJSONObject("data");
                CaveBeanSimple.CaveDetailBean.DataBeanX dataBeanX = new CaveBeanSimple.CaveDetailBean.DataBeanX();
                dataBeanX.setHeight(data.getString("height"));
                dataBeanX.setJson(data.getString("json"));
                dataBeanX.setPicHeight(data.getString("picHeight"));
                dataBeanX.setPicWidth(data.getString("picWidth"));
                dataBeanX.setThumbnail(data.getString("thumbnail"));
                dataBeanX.setMarking_json(data.getString("marking_json"));
                dataBeanX.setVoice_json(data.getString("voice_json"));
                dataBeanX.setPolygon_json(data.getString("polygon_json"));
                dataBeanX.setIrregular_json(data.getString("irregular_json"));
                dataBeanX.setImage_identification(data.getString("image_identification"));
                dataBeanX.setUrl(data.getString("url"));
                dataBeanX.setWidth(data.getString("width"));

                dataBeanX.setPicture_of_marking(data.getString("picture_of_marking"));
                dataBeanX.setTotalWidth(data.getString("totalWidth"));
                dataBeanX.setTotalHeight(data.getString("totalHeight"));
                dataBeanX.setPlatformhit(data.getString("Platformhit"));
                dataBeanX.setCcDesign_name(data.getString("ccDesign_name"));
                dataBeanX.setStandardSizes(data.getString("StandardSizes"));
                dataBeanX.setCcDesign_id(data.getString("ccDesign_id"));
                dataBeanX.setCc_id(data.getString("cc_id"));
                dataBeanX.setCc_name(data.getString("cc_name"));
                dataBeanX.setCc_url(data.getString("cc_url"));

                detailBean.setMarking_json(data.getString("marking_json"));

                // space_type has no per-item value here; every detail gets the top-level
                // space_type, and only when that one is non-empty.
                if(!TextUtils.isEmpty(space_type)){
                    detailBean.setSpace_type(space_type);
                }


                detailBean.setData(dataBeanX);
                list.add(detailBean);
            }
            bean.setCave_detail(list);
        }
        //遍历now_data
        JSONArray now_datas = object.getJSONArray("now_data");
        // now_data entries carry attr and options as JSON text inside a string, so they are parsed
        // a second time with org.json, whose getters throw JSONException when a key is missing.
        if (now_datas != null && now_datas.size() > 0) {
            List<NowDataBean> list = new ArrayList<>();
            for (int i = 0; i < now_datas.size(); i++) {
                NowDataBean nowDataBean = new NowDataBean();
                JSONObject now_data_item = now_datas.getJSONObject(i);
                String attr = now_data_item.getString("attr");
                List<NowDataBean.AttrBean> attrBeans = new ArrayList<>();
                if (!TextUtils.isEmpty(attr)) {
                    // Each attr element must be a JSON object; the cast below throws
                    // ClassCastException for any other element type.
                    org.json.JSONArray jsonArray = new org.json.JSONArray(attr);
                    for (int j = 0; j < jsonArray.length(); j++) {
                        org.json.JSONObject attr_json = (org.json.JSONObject) jsonArray.get(j);
                        NowDataBean.AttrBean attrBean = new NowDataBean.AttrBean();
                        attrBean.setKey(attr_json.getString("key"));
                        attrBean.setName(attr_json.getString("name"));
                        // Only the exact string "0" maps to false. Any other value, such as "1" or
                        // "", maps to true, while a missing value key throws from getString.
                        if (TextUtils.equals(attr_json.getString("value"), "0")) {
                            attrBean.setValue(false);
                        } else {
                            attrBean.setValue(true);
                        }
                        attrBeans.add(attrBean);
                    }
                    nowDataBean.setAttr(attrBeans);
                }
                String options = now_data_item.getString("options");
                List<NowDataBean.OptionBean> optionBeans = new ArrayList<>();
                if (!TextUtils.isEmpty(options)) {
                    org.json.JSONArray jsonArray = new org.json.JSONArray(options);
                    // Options are parsed the same way; each id must be readable as a long and each
                    // value as a string, or the whole parse fails.
                    optionBeans = new ArrayList<>();
                    for (int j = 0; j < jsonArray.length(); j++) {

                        org.json.JSONObject now_json = (org.json.JSONObject) jsonArray.get(j);
                        NowDataBean.OptionBean optionBean = new NowDataBean.OptionBean();
                        optionBean.setId(now_json.getLong("id"));
                        optionBean.setValue(now_json.getString("value"));
                        optionBeans.add(optionBean);
                    }
                    nowDataBean.setOptions(optionBeans);
                }
                //设置placeholder
                nowDataBean.setPlaceholder(now_data_item.getString("placeholder"));
                //设置addValue
                nowDataBean.setAddValue(now_data_item.getString("addValue"));
                //设置value
                nowDataBean.setValue(now_data_item.getString("value"));
                //设置col_english_name
                nowDataBean.setCol_english_name(now_data_item.getString("col_english_name"));
                //设置col_chinese_name
                nowDataBean.setCol_chinese_name(now_data_item.getString("col_chinese_name"));
                //设置chinese_name
                nowDataBean.setChinese_name(now_data_item.getString("chinese_name"));
                list.add(nowDataBean);
            }
            bean.setNow_data(list);
        }


        // Fields that are absent from the response stay at the bean's defaults, except where a
        // setter was called with null above.
        return bean;
    }

    //判断App是否安装
    public static boolean isInstallApk(Context context, String packageName) {
        // Flag 0 requests only basic PackageInfo. The scan is linear and returns on the first
        // exact, case-sensitive match, and a null packageName never matches, so the result is
        // false.
        List<PackageInfo> pakageinfos = context.getPackageManager().getInstalledPackages(0);
        for (int i = 0; i < pakageinfos.size(); i++) {
            String name = pakageinfos.get(i).packageName;
            if (name.equals(packageName)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Copies thumbnail, name, dates and ids from a full CaveBean into a new CaveBeanSimple and
     * marks it with isOffline "1".
     */
    public static CaveBeanSimple getCaveSimpleBean(CaveBean caveBean) {
        CaveBeanSimple simpleBean = new CaveBeanSimple();
        simpleBean.setThumbnail(caveBean.getThumbnail());
        simpleBean.setName(caveBean.getName());
        simpleBean.setCreated_at(caveBean.getCreated_at());
        simpleBean.setId(caveBean.getId());
        simpleBean.setIsOffline("1");
        simpleBean.setProject_id(caveBean.getProject_id());
        List<DataBeanX> detail_caves = caveBean.getCave_detail();
        List<CaveBeanSimple.CaveDetailBean> caveBeanSimples = new ArrayList<>();
        // cave_detail is set only when the source list is non-empty. Otherwise the simple bean
        // keeps its default cave_detail.
        if (detail_caves != null && detail_caves.size() > 0) {
            for (DataBeanX beanX : detail_caves) {
                DataBean bean2 = beanX.getData();
                // Details with no data object are skipped, so the simple list can be shorter than
                // the source list.
                if (bean2 != null) {

                    Log.e("hwx85", "beanX.getId()：" + beanX.getId());
                    CaveBeanSimple.CaveDetailBean detailBean = new CaveBeanSimple.CaveDetailBean();
                    CaveBeanSimple.CaveDetailBean.DataBeanX bean = new CaveBeanSimple.CaveDetailBean.DataBeanX();

                    // Null and empty source fields are both normalized to "", so every copied
                    // DataBeanX field is non-null.
                    bean.setHeight(TextUtils.isEmpty(bean2.getHeight()) ? "" : bean2.getHeight());
                    bean.setJson(TextUtils.isEmpty(bean2.getJson()) ? "" : bean2.getJson());
                    bean.setThumbnail(TextUtils.isEmpty(bean2.getThumbnail()) ? "" : bean2.getThumbnail());
                    Log.e("hwx", "detailPhoto添加的" + bean.getThumbnail());
                    bean.setUrl(TextUtils.isEmpty(bean2.getUrl()) ? "" : bean2.getUrl());
                    bean.setPicHeight(TextUtils.isEmpty(bean2.getPicHeight()) ? "" : bean2.getPicHeight());
                    bean.setPicWidth(TextUtils.isEmpty(bean2.getPicWidth()) ? "" : bean2.getPicWidth());
                    bean.setWidth(TextUtils.isEmpty(bean2.getWidth()) ? "" : bean2.getWidth());
                    detailBean.setData(bean);
                    detailBean.setCreated_at(caveBean.getCreated_at());
                    detailBean.setId(beanX.getId());
                    detailBean.setCave_id(caveBean.getId());
                    Log.e("item1234", detailBean.getCave_id() + "----");
                    // is_shortcut always comes from the first source detail, so every copied
                    // detail gets that same value, whatever its own.
                    detailBean.setIs_shortcut(caveBean.getCave_detail().get(0).getIs_shortcut());
                    caveBeanSimples.add(detailBean);
                }
            }
            simpleBean.setCave_detail(caveBeanSimples);
        }
        return simpleBean;
    }

    /**
     * @describe 用于检查当前项目进度的条件
     * @param role 用户类型
     */
    public static boolean checkProjectProgress(String role) {
        // Reads from the default SPUtils store, not from the ACCOUNT file used above. When the
        // value was never saved, it defaults to "0", which is not in the accepted list.
        String fromAdmin = SPUtils.getInstance().getString("PROJECT_PROGRESSNUM", "0");
        // USER_TYPE_MANAGER passes regardless of the stored progress value.
        if ("USER_TYPE_MANAGER".equals(role)) {
            return true;
        } else if ("USER_TYPE_WORKER_MEASURE".equals(role)) {
            // A USER_TYPE_WORKER_MEASURE role passes only when the stored value exactly equals one
            // of these four strings; for example, "103" or "0" returns false.
            if (fromAdmin.equals("101") || fromAdmin.equals("102") || fromAdmin.equals("104") || fromAdmin.equals("105")) {
                return true;
            }

        }
        // Every other role, including null, returns false.
        return false;
    }
}
