package com.pelviren.measure_master.start;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.CancellationSignal;
import android.os.Environment;
import android.os.ParcelFileDescriptor;
import android.provider.MediaStore;

import java.io.File;
import java.io.FileNotFoundException;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowContentResolver;

/**
 * The device's media store: Robolectric's, taking a file path (_data) in a shared folder as the
 * media store of Android 11 on does, as the folder and name the item gets, and giving the item's file its name there
 * as Android does; the rest is Robolectric's.
 */
public final class MediaStoreHost extends ContentProvider {

    private static final String[] SHARED = {Environment.DIRECTORY_DCIM, Environment.DIRECTORY_PICTURES,
            Environment.DIRECTORY_MOVIES, Environment.DIRECTORY_DOWNLOADS, Environment.DIRECTORY_DOCUMENTS,
            Environment.DIRECTORY_MUSIC};

    private final ContentProvider store = ShadowContentResolver.getProvider(MediaStore.AUTHORITY_URI);

    /** Puts the device's media store in front of Robolectric's, once a test. */
    static void install() {
        if (store() != null && !(store() instanceof MediaStoreHost)) {
            Robolectric.setupContentProvider(MediaStoreHost.class, MediaStore.AUTHORITY);
        }
    }

    private static ContentProvider store() {
        return ShadowContentResolver.getProvider(MediaStore.AUTHORITY_URI);
    }

    @Override
    public boolean onCreate() {
        return true;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        String path = values.getAsString(MediaStore.MediaColumns.DATA);
        if (path != null) {
            File file = new File(path);
            // the folder from the shared one down (a path the app kept from an earlier test's storage too)
            String folder = file.getParent() + "/";
            int shared = folder.length();
            for (String name : SHARED) {
                int at = folder.lastIndexOf("/" + name + "/");
                shared = at < 0 ? shared : Math.min(shared, at + 1);
            }
            values = new ContentValues(values);
            values.remove(MediaStore.MediaColumns.DATA);
            values.put(MediaStore.MediaColumns.DISPLAY_NAME, file.getName());
            values.put(MediaStore.MediaColumns.RELATIVE_PATH, folder.substring(Math.min(shared, folder.length() - 1)));
        }
        Uri item = store.insert(uri, values);
        if (item != null) {
            named(item);
        }
        return item;
    }

    /**
     * The item's file bears its name in its folder, as on Android (Robolectric's store adds a random number to the name):
     * "NAME (1).EXT" where another item holds the name.
     */
    private void named(Uri item) {
        String folder;
        String name;
        try (Cursor c = store.query(item, new String[] {MediaStore.MediaColumns.RELATIVE_PATH, MediaStore.MediaColumns.DISPLAY_NAME}, null, null, null)) {
            if (c == null || !c.moveToFirst()) {
                return;
            }
            folder = c.getString(0);
            name = c.getString(1);
        }
        int dot = name.lastIndexOf('.') > 0 ? name.lastIndexOf('.') : name.length();
        File file = new File(new File(Environment.getExternalStorageDirectory(), folder), name);
        for (int n = 1; held(file); n++) {
            file = new File(file.getParentFile(), name.substring(0, dot) + " (" + n + ")" + name.substring(dot));
        }
        ContentValues data = new ContentValues();
        data.put(MediaStore.MediaColumns.DATA, file.getPath());
        store.update(item, data, null, null);
    }

    /** Whether an item of the store holds the file. */
    private boolean held(File file) {
        try (Cursor c = store.query(MediaStore.Files.getContentUri("external"), new String[] {MediaStore.MediaColumns._ID},
                MediaStore.MediaColumns.DATA + " = ?", new String[] {file.getPath()}, null)) {
            return c != null && c.moveToFirst();
        }
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
        return store.query(uri, projection, selection, args, sortOrder);
    }

    @Override
    public Cursor query(Uri uri, String[] projection, Bundle queryArgs, CancellationSignal signal) {
        return store.query(uri, projection, queryArgs, signal);
    }

    @Override
    public String getType(Uri uri) {
        return store.getType(uri);
    }

    @Override
    public int delete(Uri uri, String selection, String[] args) {
        return store.delete(uri, selection, args);
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] args) {
        return store.update(uri, values, selection, args);
    }

    @Override
    public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
        return store.openFile(uri, mode);
    }
}
