package com.bravano.itzswipe;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;

import org.robolectric.Robolectric;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * The phone's gallery for the wallet tests: content://media/external/images/media/NAME is a small
 * picture file NAME.png whose path is in the DATA column (the provider serves no file descriptors:
 * Robolectric's ParcelFileDescriptor cannot close them on this JVM; file(NAME) is its file URI).
 */
public class TestGallery extends ContentProvider {

    static File dir;

    /** Puts pictures with these names in the gallery and registers it under "media". */
    public static void install(String... names) throws IOException {
        dir = WalletTestSupport.app().getCacheDir();
        for (String name : names) {
            Bitmap bitmap = Bitmap.createBitmap(60, 40, Bitmap.Config.ARGB_8888);
            bitmap.eraseColor(0xFF3366CC);
            try (FileOutputStream out = new FileOutputStream(new File(dir, name + ".png"))) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
        }
        Robolectric.setupContentProvider(TestGallery.class, "media");
    }

    public static Uri picture(String name) {
        return Uri.parse("content://media/external/images/media/" + name);
    }

    /** The picture as a file: URI (what some gallery apps hand back). */
    public static Uri fileUri(String name) {
        return Uri.fromFile(new File(dir, name + ".png"));
    }

    private static File file(Uri uri) {
        return new File(dir, uri.getLastPathSegment() + ".png");
    }

    @Override
    public boolean onCreate() {
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
        MatrixCursor cursor = new MatrixCursor(new String[]{MediaStore.Images.Media.DATA});
        cursor.addRow(new Object[]{file(uri).getPath()});
        return cursor;
    }

    @Override
    public String getType(Uri uri) {
        return "image/png";
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        return null;
    }

    @Override
    public int delete(Uri uri, String selection, String[] args) {
        return 0;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] args) {
        return 0;
    }
}
