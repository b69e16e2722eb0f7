// Stand-in for MultiImageSelector's picking screen: the user's picks are the image files the run or the test hands in (standin.HostInput).
package me.nereo.multi_image_selector;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import java.io.File;
import java.net.URLConnection;
import java.util.ArrayList;

import standin.HostInput;

public class MultiImageSelectorActivity extends Activity {
    public static final String EXTRA_SELECT_COUNT = "max_select_count";
    public static final String EXTRA_SELECT_MODE = "select_count_mode";
    public static final String EXTRA_SHOW_CAMERA = "show_camera";
    public static final String EXTRA_RESULT = "select_result";
    public static final String EXTRA_DEFAULT_SELECTED_LIST = "default_list";
    public static final int MODE_SINGLE = 0;
    public static final int MODE_MULTI = 1;

    /** The earlier selection stays selected and the picked images join it, up to the count; nothing picked is a cancel. */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent in = getIntent();
        int max = in.getIntExtra(EXTRA_SELECT_MODE, MODE_MULTI) == MODE_SINGLE ? 1 : in.getIntExtra(EXTRA_SELECT_COUNT, 9);
        ArrayList<String> selected = new ArrayList<>();
        ArrayList<String> origin = in.getStringArrayListExtra(EXTRA_DEFAULT_SELECTED_LIST);
        if (origin != null) {
            selected.addAll(origin);
        }
        boolean picked = false;
        for (String path : HostInput.pickedFiles()) {
            String type = URLConnection.guessContentTypeFromName(path);
            if (selected.size() < max && !selected.contains(path) && new File(path).isFile() && type != null && type.startsWith("image/")) {
                selected.add(path);
                picked = true;
            }
        }
        if (picked) {
            setResult(RESULT_OK, new Intent().putStringArrayListExtra(EXTRA_RESULT, selected));
        } else {
            setResult(RESULT_CANCELED);
        }
        finish();
    }
}
