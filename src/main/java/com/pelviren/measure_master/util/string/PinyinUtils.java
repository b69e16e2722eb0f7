package com.pelviren.measure_master.util.string;

import android.text.TextUtils;

import com.pelviren.measure_master.model.FriendInfoBean;

import net.sourceforge.pinyin4j.PinyinHelper;
import net.sourceforge.pinyin4j.format.HanyuPinyinCaseType;
import net.sourceforge.pinyin4j.format.HanyuPinyinOutputFormat;
import net.sourceforge.pinyin4j.format.HanyuPinyinToneType;
import net.sourceforge.pinyin4j.format.exception.BadHanyuPinyinOutputFormatCombination;

import java.util.Comparator;
import java.util.List;

/**
 * Pinyin for sorting the contact list by letter.
 */
public class PinyinUtils {

    /**
     * Orders friends by their pinyin letter, "#" last.
     */
    public static final Comparator<FriendInfoBean> comparator = (o1, o2) -> {
        final String a = o1.getPinyin();
        final String b = o2.getPinyin();
        if ("#".equals(a) && !"#".equals(b)) {
            return 1;
        } else if (!"#".equals(a) && "#".equals(b)) {
            return -1;
        }
        return a.compareTo(b);
    };

    /**
     * The text with each Chinese character written in lower-case pinyin without tones; other
     * characters stay as they are.
     */
    public static String getPingYin(String text) {
        final HanyuPinyinOutputFormat format = new HanyuPinyinOutputFormat();
        format.setCaseType(HanyuPinyinCaseType.LOWERCASE);
        format.setToneType(HanyuPinyinToneType.WITHOUT_TONE);
        final StringBuilder sb = new StringBuilder();
        for (char c : text.toCharArray()) {
            String[] pinyin = null;
            if (Character.toString(c).matches("[\\u4E00-\\u9FA5]")) {
                try {
                    pinyin = PinyinHelper.toHanyuPinyinStringArray(c, format);
                } catch (BadHanyuPinyinOutputFormatCombination e) {
                    pinyin = null;
                }
            }
            sb.append(pinyin != null && pinyin.length > 0 ? pinyin[0] : String.valueOf(c));
        }
        return sb.toString();
    }

    /**
     * Sets each friend's letter (upper case A-Z, else "#") from the first name it has: nickname,
     * mobile, account name, account phone; "#" when the friend has no account.
     */
    public static List<FriendInfoBean> filterList(List<FriendInfoBean> data) {
        if (data == null || data.isEmpty()) {
            return null;
        }
        for (FriendInfoBean bean : data) {
            String name = bean.getAccount2_nickname();
            if (TextUtils.isEmpty(name)) {
                name = bean.getAccount2_mobile();
            }
            if (TextUtils.isEmpty(name)) {
                if (bean.getAccount2() != null) {
                    name = !TextUtils.isEmpty(bean.getAccount2().getName())
                            ? bean.getAccount2().getName() : bean.getAccount2().getPhone();
                } else {
                    name = "#";
                }
            }
            final String pinyin = getPingYin(name);
            final String letter = pinyin.isEmpty() ? "#" : pinyin.substring(0, 1).toUpperCase();
            bean.setPinyin(letter.matches("[A-Z]") ? letter : "#");
        }
        return data;
    }
}
