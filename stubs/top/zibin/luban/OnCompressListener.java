// Stand-in for Luban's OnCompressListener: hears, on the main thread, the start and the file each image ends as (or the error).
package top.zibin.luban;

import java.io.File;

public interface OnCompressListener {
    void onStart();

    void onSuccess(File file);

    void onError(Throwable e);
}
