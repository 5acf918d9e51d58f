package app.dynamicform;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Parcelable;
import android.provider.MediaStore;

import androidx.core.content.FileProvider;

import java.io.File;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * An image for a form field: one chooser offering the camera and the apps that provide images
 * (gallery, files), and the picked or taken image back as a bitmap.
 */
public class ImagePicker {

    /** The camera writes here (through the app's FileProvider); a later pick replaces it. */
    private static final String CAMERA_FILE = "form_camera_image.jpg";

    public static Intent getPickImageIntent(Context context) {
        Intent pick = new Intent(Intent.ACTION_GET_CONTENT);
        pick.setType("image/*");
        pick.addCategory(Intent.CATEGORY_OPENABLE);

        File photo = cameraFile(context);
        if (photo.exists()) {
            photo.delete();
        }
        Uri photoUri = FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", photo);
        Intent capture = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        capture.putExtra(MediaStore.EXTRA_OUTPUT, photoUri);
        capture.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);

        List<Intent> others = new ArrayList<>();
        others.add(capture);
        Intent chooser = Intent.createChooser(pick, null);
        chooser.putExtra(Intent.EXTRA_INITIAL_INTENTS, others.toArray(new Parcelable[0]));
        return chooser;
    }

    /**
     * The image the chooser brought back: the picked content, else the camera's photo; null when
     * the user cancelled or nothing could be read.
     */
    public static Bitmap getImageFromResult(Context context, int resultCode, Intent data) {
        if (resultCode != Activity.RESULT_OK) {
            return null;
        }
        Uri picked = data != null ? data.getData() : null;
        if (picked != null) {
            try (InputStream in = context.getContentResolver().openInputStream(picked)) {
                return in == null ? null : BitmapFactory.decodeStream(in);
            } catch (Exception e) {
                return null;
            }
        }
        File photo = cameraFile(context);
        return photo.exists() ? BitmapFactory.decodeFile(photo.getAbsolutePath()) : null;
    }

    private static File cameraFile(Context context) {
        File dir = new File(context.getFilesDir(), "images");
        dir.mkdirs();
        return new File(dir, CAMERA_FILE);
    }
}
