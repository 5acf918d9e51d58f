package com.bravano.itzswipe.simplecroplib;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;

import app.util.ExceptionUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;

/**
 * Crops the picture at "image-path" (a file path or a content URI) to the centred part of aspect
 * "aspectX":"aspectY"; with "scale", to "outputX" x "outputY" when given. The crop is written as
 * JPEG over the file (or to a file in the cache for a URI) and its path returned as "image-path"
 * and "saved-path". A picture that cannot be read ends the screen as cancelled.
 */
public class CropImage extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent in = getIntent();
        String imagePath = in.getStringExtra("image-path");
        try {
            Bitmap source = read(imagePath);
            if (source == null) {
                setResult(RESULT_CANCELED);
                finish();
                return;
            }
            Bitmap cropped = crop(source, in.getIntExtra("aspectX", 0), in.getIntExtra("aspectY", 0));
            int outX = in.getIntExtra("outputX", 0);
            int outY = in.getIntExtra("outputY", 0);
            if (in.getBooleanExtra("scale", false) && outX > 0 && outY > 0) {
                cropped = Bitmap.createScaledBitmap(cropped, outX, outY, true);
            }
            File out = imagePath.startsWith("content:") || imagePath.startsWith("file:")
                    ? new File(getCacheDir(), "cropped.jpg") : new File(imagePath);
            try (FileOutputStream os = new FileOutputStream(out)) {
                cropped.compress(Bitmap.CompressFormat.JPEG, 90, os);
            }
            Intent result = new Intent();
            result.putExtra("image-path", out.getPath());
            result.putExtra("saved-path", out.getPath());
            setResult(RESULT_OK, result);
        } catch (Exception e) {
            ExceptionUtils.logException(e);
            setResult(RESULT_CANCELED);
        }
        finish();
    }

    private Bitmap read(String imagePath) throws Exception {
        if (imagePath == null) {
            return null;
        }
        if (imagePath.startsWith("content:") || imagePath.startsWith("file:")) {
            try (InputStream is = getContentResolver().openInputStream(Uri.parse(imagePath))) {
                return BitmapFactory.decodeStream(is);
            }
        }
        return BitmapFactory.decodeFile(imagePath);
    }

    private static Bitmap crop(Bitmap source, int aspectX, int aspectY) {
        if (aspectX <= 0 || aspectY <= 0) {
            return source;
        }
        int w = source.getWidth();
        int h = source.getHeight();
        int cw = w;
        int ch = w * aspectY / aspectX;
        if (ch > h) {
            ch = h;
            cw = h * aspectX / aspectY;
        }
        return Bitmap.createBitmap(source, (w - cw) / 2, (h - ch) / 2, cw, ch);
    }
}
