/*
 * Converts an audio file to MP3 by running FFmpeg on a background thread and reports the outcome
 * through ConvertCallback. Path and existence checks run on the caller's thread. The encode and
 * the check of its output run on the worker thread. Two helpers build output paths, one by
 * swapping the extension and one from a timestamp.
 */
package com.pelviren.measure_master.util.audio;

import android.text.TextUtils;
import android.util.Log;

import com.arthenica.mobileffmpeg.FFmpeg;

import java.io.File;

/**
 * 录音文件格式转换工具类
 * 将任意格式音频转换为MP3格式
 */
public class AudioConvertUtil {

    private static final String TAG = "AudioConvertUtil";

    /**
     * 转换回调接口
     */
    public interface ConvertCallback {
        void onSuccess(File mp3File);
        void onFailure(String error);
    }

    /**
     * 转换为MP3
     * @param inputPath 输入文件路径
     * @param mp3Path 输出MP3文件路径
     * @param callback 回调
     */
    public static void toMp3(String inputPath, String mp3Path, ConvertCallback callback) {
        // These checks run on the caller's thread, so their failures arrive before toMp3 returns;
        // with a null callback every failure is silent.
        if (TextUtils.isEmpty(inputPath) || TextUtils.isEmpty(mp3Path)) {
            if (callback != null) {
                callback.onFailure("路径不能为空");
            }
            return;
        }

        // 检查输入文件是否存在
        File inputFile = new File(inputPath);
        if (!inputFile.exists()) {
            if (callback != null) {
                callback.onFailure("输入文件不存在");
            }
            return;
        }

        // 在子线程执行转换
        new Thread(() -> {
            try {
                // 使用FFmpeg转换为MP3
                // -y 覆盖输出文件
                // -i 输入文件
                // -acodec libmp3lame 使用MP3编码器
                // -ab 128k 设置音频比特率
                // -ar 44100 设置采样率
                // -ac 2 设置为立体声
                int result = FFmpeg.execute(new String[]{
                        "-y",
                        "-i", inputPath,
                        "-acodec", "libmp3lame",
                        "-ab", "128k",           // 128kbps 比特率
                        "-ar", "44100",          // 44.1kHz 采样率
                        "-ac", "2",              // 立体声
                        mp3Path
                });

                if (result == 0) {
                    // 转换成功
                    File mp3File = new File(mp3Path);
                    // A zero exit code is not enough on its own: the output file must also exist
                    // and have nonzero length before onSuccess is called.
                    if (mp3File.exists() && mp3File.length() > 0) {
                        if (callback != null) {
                            callback.onSuccess(mp3File);
                        }
                    } else {
                        if (callback != null) {
                            callback.onFailure("MP3文件生成失败");
                        }
                    }
                } else {
                    // 转换失败
                    String errorMsg = "转换失败，返回码：" + result;
                    Log.e(TAG, errorMsg);
                    if (callback != null) {
                        callback.onFailure(errorMsg);
                    }
                }
            } catch (Exception e) {
                // Any exception thrown while running FFmpeg or checking the file is passed to
                // onFailure with its message.
                e.printStackTrace();
                if (callback != null) {
                    callback.onFailure("转换异常：" + e.getMessage());
                }
            }
        }).start();
    }

    /**
     * 获取与输入文件同名的MP3文件路径
     * @param inputPath 输入文件路径
     * @return MP3文件路径
     */
    public static String getMp3PathFromInput(String inputPath) {
        if (TextUtils.isEmpty(inputPath)) {
            return null;
        }

        // 将扩展名替换为.mp3
        int lastDotIndex = inputPath.lastIndexOf('.');
        // A dot at index 0 means there is no extension before it, so "rec.amr" becomes "rec.mp3"
        // while ".amr" becomes ".amr.mp3".
        if (lastDotIndex > 0) {
            return inputPath.substring(0, lastDotIndex) + ".mp3";
        }
        return inputPath + ".mp3";
    }

    /**
     * 生成唯一的MP3文件名
     * @param saveDir 保存目录
     * @return 完整的MP3文件路径
     */
    public static String generateMp3Path(String saveDir) {
        // The file is named by the current time in milliseconds, so two calls in the same
        // millisecond return the same path.
        long timestamp = System.currentTimeMillis();
        return saveDir + File.separator + timestamp + ".mp3";
    }
}
