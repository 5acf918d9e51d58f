package app.dynamicform;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.InputStream;

import app.zenvivel.util.Log;

/**
 * Picks an image for an image field of a dynamic form: the system picker's intent, and the
 * picked image read back from its result.
 */
public class ImagePicker {

    public static Intent getPickImageIntent(Context context) {
        Intent pick = new Intent(Intent.ACTION_GET_CONTENT);
        pick.setType("image/*");
        return Intent.createChooser(pick, "Select image");
    }

    /** The picked image, or null when nothing was picked or it can't be read. */
    public static Bitmap getImageFromResult(Context context, int resultCode, Intent data) {
        if (resultCode != Activity.RESULT_OK || data == null || data.getData() == null) {
            return null;
        }
        try (InputStream in = context.getContentResolver().openInputStream(data.getData())) {
            return BitmapFactory.decodeStream(in);
        } catch (Exception e) {
            Log.e("ImagePicker", String.valueOf(e.getMessage()));
            return null;
        }
    }
}
