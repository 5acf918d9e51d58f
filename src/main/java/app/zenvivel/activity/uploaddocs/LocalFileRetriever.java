/*
 * Builds the file picker intent and turns the picker's result into LocalFileInfo entries read from
 * the content provider. It also provides two helpers that drain an InputStream through Okio into a
 * UTF-8 string or a byte array. The intent from getFileSelectionIntent is launched first, and the
 * returned result intent is then passed to getFilesFromIntent, which calls getFileInfo once per
 * chosen URI.
 */
package app.zenvivel.activity.uploaddocs;

import android.app.Activity;
import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.provider.OpenableColumns;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

import okio.BufferedSource;
import okio.Okio;

public class LocalFileRetriever {

    public Intent getFileSelectionIntent(String[] mimeTypes) {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        // The wildcard type is needed so the picker uses EXTRA_MIME_TYPES as the actual filter
        // instead of a single type.
        intent.setType("*/*");
        intent.putExtra(Intent.EXTRA_MIME_TYPES, mimeTypes);
        intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true);
        return intent;
    }

    public ArrayList<LocalFileInfo> getFilesFromIntent(Activity activity, Intent resultIntent) {
        ArrayList<LocalFileInfo> fileInfoList = new ArrayList<>();
        // Several picks arrive in ClipData, while a single pick may arrive only through getData.
        // Each URI yields one list entry, in the picker's order.
        ClipData resultFiles = resultIntent.getClipData();
        //Data received as multiple uris in clip data
        if (resultFiles != null) {
            int count = resultFiles.getItemCount();
            for (int i = 0; i < count; i++) {
                ClipData.Item mysItem = resultFiles.getItemAt(i);
                Uri file = mysItem.getUri();
                fileInfoList.add(getFileInfo(activity, file));
            }
        } else {
            //Data received as single uri
            Uri file = resultIntent.getData();
            fileInfoList.add(getFileInfo(activity, file));
        }
        return fileInfoList;
    }

    /**
     * Fills a LocalFileInfo from the provider's first row: display name, size as a string, and the
     * resolver's MIME type. The URI is set before the query, so a null cursor or an empty result
     * still returns an entry holding just the URI.
     */
    private LocalFileInfo getFileInfo(Context context, Uri file) {
        LocalFileInfo uploadingFile = new LocalFileInfo();
        uploadingFile.setFileContentUri(file);

        Cursor myCursor = context.getContentResolver().query(file, null, null, null, null);
        if (myCursor != null) {
            try {
                if (myCursor.moveToFirst()) {

                    String fileName = myCursor.getString(myCursor.getColumnIndex("_display_name"));
                    uploadingFile.setFileName(fileName);

                    int sizeIndex = myCursor.getColumnIndex(OpenableColumns.SIZE);
                    // A provider may leave size unknown, and "0" is stored then, so later
                    // Long.parseLong calls on the size still get a number.
                    if (!myCursor.isNull(sizeIndex)) {
                        uploadingFile.setFileSize(myCursor.getString(sizeIndex));
                    } else {
                        uploadingFile.setFileSize("0");
                    }

                    String type = context.getContentResolver().getType(file);
                    uploadingFile.setMimeType(type);
                }
            } catch (Throwable e) {
                // Return whatever could be read so far
                myCursor.close();
                // The cursor is closed here because the close below is skipped on this path.
                return uploadingFile;
            }
            myCursor.close();
        }
        return uploadingFile;
    }

    /**
     * Reads the whole stream into memory as UTF-8. Try-with-resources closes the Okio source,
     * which closes the given stream as well.
     */
    public static String getStringFromIStream(InputStream fileStream) throws IOException {
        try (BufferedSource in = Okio.buffer(Okio.source(fileStream))) {
            return in.readUtf8();
        }
    }

    /**
     * Same as above, but returns raw bytes and holds the full content in memory.
     */
    public static byte[] getBytesFromIStream(InputStream Stream) throws IOException {
        try (BufferedSource in = Okio.buffer(Okio.source(Stream))) {
            return in.readByteArray();
        }
    }
}
