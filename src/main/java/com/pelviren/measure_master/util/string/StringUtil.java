package com.pelviren.measure_master.util.string;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.util.Base64;

import com.pelviren.measure_master.app.Latte;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.List;

public class StringUtil {

    /**
     * The byte read as an unsigned value, 0 to 255.
     */
    public static int unsignedToBytes(byte b) {
        return b & 0xFF;
    }

    /**
     * Lower-case hex MD5 of the text followed by the key.
     */
    public static String md5(String text, String key) {
        try {
            final byte[] digest = MessageDigest.getInstance("MD5")
                    .digest((text + key).getBytes(StandardCharsets.UTF_8));
            final StringBuilder sb = new StringBuilder();
            for (byte b : digest) {
                sb.append(String.format("%02x", b & 0xFF));
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Items joined by ",", as the server's question lists are.
     */
    public static String listToString(List<String> list) {
        return join(list, ",");
    }

    /**
     * Items joined by ";", as image lists are stored.
     */
    public static String listToString2(List<String> list) {
        return join(list, ";");
    }

    private static String join(List<String> list, String separator) {
        final StringBuilder sb = new StringBuilder();
        for (int i = 0; i < list.size(); i++) {
            if (i > 0) {
                sb.append(separator);
            }
            sb.append(list.get(i));
        }
        return sb.toString();
    }

    /**
     * The SSID of the Wi-Fi the device is on, without quotes; "" when there is none.
     */
    public static String getConnectWifiSsid(Context context) {
        final WifiManager wifiManager = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        final WifiInfo info = wifiManager == null ? null : wifiManager.getConnectionInfo();
        if (info == null || info.getSSID() == null || "<unknown ssid>".equals(info.getSSID())) {
            return "";
        }
        return info.getSSID().replace("\"", "");
    }

    /**
     * The entry name of a drawable id (e.g. "tubiao_3"), as marks are stored.
     */
    public static String getAdd2Name(int resId) {
        return Latte.getApplicationContext().getResources().getResourceEntryName(resId);
    }

    /**
     * The drawable id of a stored entry name; 0 when there is no such drawable.
     */
    public static int getName2Add(String name) {
        final Context context = Latte.getApplicationContext();
        return context.getResources().getIdentifier(name, "drawable", context.getPackageName());
    }

    /**
     * The name of a project stage id.
     */
    public static String getState(int stageId) {
        switch (stageId) {
            case 0:
                return "已关闭";
            case 1:
                return "待指派测量";
            case 2:
                return "待测量";
            case 3:
                return "待指派安装";
            case 4:
                return "待安装";
            case 5:
                return "安装完成";
            case 6:
                return "已验收";
            default:
                return "";
        }
    }

    /**
     * The picture a Base64 string holds; null when it holds none.
     */
    public static Bitmap convertStringToIcon(String base64) {
        try {
            final byte[] bytes = Base64.decode(base64, Base64.DEFAULT);
            return BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
        } catch (IllegalArgumentException e) {
            return null;
        }
    }
}
