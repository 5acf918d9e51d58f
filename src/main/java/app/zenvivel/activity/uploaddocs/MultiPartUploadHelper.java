/*
 * Wraps one picked file as a multipart form body and returns it in a parameter map for the HTTP
 * client. getParamsForMultiPartRequest chooses between loading the whole file into a byte array
 * and streaming it from the content resolver while the request is written. Both paths produce a
 * single form part named "dummy", whose filename and media type come from LocalFileInfo.
 */
package app.zenvivel.activity.uploaddocs;

import android.content.ContentResolver;
import android.content.Context;
import android.net.Uri;

import app.zenvivel.util.UIUtilitieSecond;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.internal.Util;

import okio.BufferedSink;
import okio.Okio;
import okio.Source;

/*Multi part upload file information*/
public final class MultiPartUploadHelper {

    /**
     * No instances are made; every member is static.
     */
    private MultiPartUploadHelper() {
    }

    public static RequestBody getRequestBdyFromByteArr(LocalFileInfo localFileInfo, byte[] fileByteArr) {
        // MediaType.parse returns null for a string it cannot parse, and the part is then built
        // without a Content-Type.
        MediaType mediaType = MediaType.parse(localFileInfo.getMimeType());
        RequestBody requestBody = new MultipartBody.Builder()
                .setType(MultipartBody.FORM)
                .addFormDataPart("dummy", localFileInfo.getFileName()
                        , RequestBody.create(mediaType, fileByteArr))
                .build();
        return requestBody;
    }

    public static RequestBody getRequestBdyFromInputStream(LocalFileInfo localFileInfo, Context context) throws FileNotFoundException {
        MediaType mediaType = MediaType.parse(localFileInfo.getMimeType());
        RequestBody requestBody = new MultipartBody.Builder()
                .setType(MultipartBody.FORM)
                .addFormDataPart("dummy",
                        localFileInfo.getFileName(),
                        createInputStreamRequestBody(mediaType, context.getContentResolver(), localFileInfo.getFileContentUri())
                ).build();
        return requestBody;
    }


    /**
     * The body opens the URI only when OkHttp writes it, so the file never sits fully in memory.
     * Each writeTo call opens a fresh stream, so a repeated write starts from the beginning. A
     * length of -1 marks the size as unknown, and the whole multipart body then reports an unknown
     * length too.
     */
    public static RequestBody createInputStreamRequestBody(final MediaType mediaType, final ContentResolver contentResolver, final Uri uri) {
        return new RequestBody() {
            @Override
            public MediaType contentType() {
                return mediaType;
            }

            @Override
            public long contentLength() throws IOException {
                return -1; // Length unknown
            }

            @Override
            public void writeTo(BufferedSink sink) throws IOException {
                // source stays null if openInputStream throws, so the finally block closes only a
                // stream that was actually opened.
                Source source = null;
                try {
                    source = Okio.source(contentResolver.openInputStream(uri));
                    sink.writeAll(source);
                } finally {
                    if (source != null) {
                        Util.closeQuietly(source);
                    }
                }
            }
        };
    }

    /**
     * Returns a map with the body under "multipart_data", or null when reading the file throws
     * IOException. UploadFileResponseCallback stops sending files on that null.
     */
    public static Map<String, Object> getParamsForMultiPartRequest(LocalFileInfo localFileInfo, Context context) {
        Uri fileUri = localFileInfo.getFileContentUri();
        Map<String, Object> fileMap = new HashMap<>();
        try {
            Object fileRequestBody;
            // The file is streamed when memory is low or when the size check with "5" and 1048576
            // reports it as larger. Otherwise its bytes are read once and sent from memory.
            if (UIUtilitieSecond.isMemoryLow(context) || localFileInfo.isFileSizeGreaterThan("5", 1048576)) {
                fileRequestBody = getRequestBdyFromInputStream(localFileInfo, context);
            } else {
                byte[] fileByteArr = localFileInfo.readBytesFromContentUri(context);
                fileRequestBody = getRequestBdyFromByteArr(localFileInfo, fileByteArr);
            }
            fileMap.put("multipart_data", fileRequestBody);
            return fileMap;
        } catch (IOException e) {
            return null;
        }
    }
}
