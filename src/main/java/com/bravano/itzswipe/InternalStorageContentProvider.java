/*
 * A ContentProvider whose only working entry point is openFile: it opens one fixed file in the
 * app's internal files directory read-write, creating it first when absent. The uri and mode
 * passed in are not consulted, so any client writing through CONTENT_URI writes
 * EditNew.TEMP_PHOTO_FILE_NAME. getType reports JPEG for every URI. The query, insert, delete and
 * update methods do nothing, returning null or 0.
 */
package com.bravano.itzswipe;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;
import android.os.ParcelFileDescriptor;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;

/**
 * Lets the camera write the profile photo into the app's own files (EditNew.TEMP_PHOTO_FILE_NAME)
 * when there is no external storage: CONTENT_URI opens that file for reading and writing.
 */
public class InternalStorageContentProvider extends ContentProvider {

    public static final Uri CONTENT_URI = Uri.parse("content://com.bravano.itzswipe.internalstorage/");

    @Override
    public boolean onCreate() {
        // Returning true reports a successful load; nothing is prepared here because the file is
        // resolved on every openFile call.
        return true;
    }

    @Override
    public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
        File file = new File(getContext().getFilesDir(), EditNew.TEMP_PHOTO_FILE_NAME);
        try {
            // ParcelFileDescriptor.open with MODE_READ_WRITE alone, without MODE_CREATE, fails on
            // a missing file, so the file is created first.
            if (!file.exists()) {
                file.createNewFile();
            }
        } catch (IOException e) {
            // openFile may only throw FileNotFoundException, so a creation failure is rethrown as
            // one, keeping its message.
            throw new FileNotFoundException(e.getMessage());
        }
        return ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_WRITE);
    }

    @Override
    public String getType(Uri uri) {
        return "image/jpeg";
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        return null;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        return null;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        return 0;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        return 0;
    }
}
