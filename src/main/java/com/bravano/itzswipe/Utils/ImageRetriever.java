/*
 * Drives choosing a profile picture, cropping it and uploading it. A caller starts the camera or a
 * provider picker. It then forwards its onActivityResult to handleActivityResult on the same
 * instance. That method opens the crop screen. When cropping returns, it Base64-encodes the
 * cropped file and sends it from PushProfilePicAsync. The camera path is kept in currentPhotoPath
 * between these calls, so it lasts only as long as this object. On a successful reply the returned
 * URL goes into preferences and the ImageView, if given, is refreshed.
 */
package com.bravano.itzswipe.Utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.Base64;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import app.util.CommonIntents;
import app.util.ExceptionUtils;
import app.util.SimplePrompts;
import app.zenvivel.activity.uploaddocs.LocalFileRetriever;

import com.bravano.itzswipe.Api.APIParser;
import com.bravano.itzswipe.Api.APIRequests;
import com.bravano.itzswipe.R;
import com.bravano.itzswipe.base.MasterFragment;
import com.bravano.itzswipe.object.ObjProfilePicture;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class ImageRetriever {

    private static final int REQUEST_CODE_CROP_IMAGE = 3;
    private static final String IMG_CACHE_DIRECTORY = "images";

    private FragmentActivity activity;
    private Fragment fragment;
    private ImageView iv;

    private String currentPhotoPath;

    public ImageRetriever(FragmentActivity activity, Fragment fragment, ImageView iv) {
        this.fragment = fragment;
        // The fragment wins over the activity argument and is used for launching intents, so
        // results reach its onActivityResult. Its activity is read once here, so it must already
        // be attached or activity stays null.
        if (fragment != null) {
            this.activity = this.fragment.getActivity();
        } else {
            this.activity = activity;
        }
        this.iv = iv;
    }

    /**
     * Builds the path under the cache dir's images folder with a timestamp to the second and
     * records it for the crop step. No file is created here.
     */
    private File createImageFile() throws IOException {
        // Create an image file name
        String timeStamp = "IMG_" + new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault()).format(new Date());
        String imageFileName = IMG_CACHE_DIRECTORY + File.separator + timeStamp + ".jpg";
        File image = new File(activity.getCacheDir(), imageFileName);
        currentPhotoPath = image.getAbsolutePath();
        return image;
    }

    /**
     * Unlike the private version, this one creates the empty file, ignores any IOException and
     * leaves currentPhotoPath alone. Two calls within the same second yield the same path.
     */
    public static String createImageFile(Context context) {

        File image = null;
        String imageFileName;

        // Create an image file name
        String timeStamp = "IMG_" + new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault()).format(new Date());

        imageFileName = IMG_CACHE_DIRECTORY + File.separator + timeStamp + ".jpg";
        image = new File(context.getCacheDir(), imageFileName);
        try {
            image.createNewFile();
        } catch (IOException e) {
        }


        return image.getAbsolutePath();
    }

    public void dispatchTakePictureIntent() {
        File photoFile = null;
        try {
            // The path is recorded before the camera starts because the camera result later crops
            // whatever currentPhotoPath holds.
            photoFile = createImageFile();

            if (fragment != null) {
                CommonIntents.capturePhoto(fragment, photoFile);
            } else {
                CommonIntents.capturePhoto(activity, photoFile);
            }
        } catch (IOException ex) {
            ExceptionUtils.logException(ex);
        }
    }

    /**
     * Any non-OK result shows the failure toast whatever the request code. An OK result with an
     * unlisted code does nothing.
     */
    public void handleActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == Activity.RESULT_OK) {
            // 32: photo taken with the camera, 21: image picked from a provider
            if (requestCode == 32) {
                startCropImageInCropView(null);
            } else if (requestCode == REQUEST_CODE_CROP_IMAGE) {
                sendBitmapOverNetwork(data.getStringExtra("saved-path"));
            } else if (requestCode == 21) {
                String pic = data.getDataString();
                startCropImageInCropView(pic);
            }
        } else {
            SimplePrompts.showToast(activity, "Image Retrieval Failed.");
        }
    }

    public void getImageFromGallery() {
        CommonIntents.getImageFromImageProviders(fragment);
    }

    /**
     * A null argument means a camera photo, so the recorded path is used. The crop asks for
     * scaling at 3:2 and returns under REQUEST_CODE_CROP_IMAGE, which leads to the upload.
     */
    private void startCropImageInCropView(String selectedImage) {
        Intent intent = new Intent(activity, com.bravano.itzswipe.simplecroplib.CropImage.class);
        intent.putExtra("image-path", selectedImage == null ? this.currentPhotoPath : selectedImage);
        intent.putExtra("scale", true);
        intent.putExtra("aspectX", 3);
        intent.putExtra("aspectY", 2);
        if (fragment != null) {
            fragment.startActivityForResult(intent, REQUEST_CODE_CROP_IMAGE);
        } else {
            activity.startActivityForResult(intent, REQUEST_CODE_CROP_IMAGE);
        }
    }

    /**
     * The file is read and encoded on the calling thread before the task starts. A read failure
     * skips both the upload and the imageUri preference.
     */
    private void sendBitmapOverNetwork(String file) {
        try {
            new PushProfilePicAsync(convertImageToBase64(file)).execute(activity);
            SettingPreferences.setValueInPref(activity, "imageUri", file);
        } catch (IOException ex) {
            ExceptionUtils.logException(ex);
        }
    }

    private void deleteFileInLocalCache(File file) {
        file.delete();
    }

    /**
     * NO_WRAP yields one Base64 line with no newline characters.
     */
    private String convertImageToBase64(String filePath) throws IOException {
        File sourceFile = new File(filePath);
        InputStream sourceInputStream = new FileInputStream(sourceFile);
        byte[] bytes = LocalFileRetriever.getBytesFromIStream(sourceInputStream);
        return Base64.encodeToString(bytes, Base64.NO_WRAP);
    }

    /**
     * The hooks share fields: imgName from onPreExecute and encodedImage feed the request, whose
     * parsed reply onPostExecute reads.
     */
    class PushProfilePicAsync extends SimpleAsyncReplacement<Void, Void> {
        String imgName;
        Context context = activity.getApplicationContext();
        String encodedImage;
        ObjProfilePicture objProfilePicture;

        PushProfilePicAsync(String encodedImage) {
            this.encodedImage = encodedImage;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // The name is the stored userName, an underscore and a ddMMyyyyhhmmss stamp, where hh
            // is the 12-hour clock.
            imgName = SettingPreferences.getValueFromPref(activity, "userName", null) + "_" + new SimpleDateFormat("ddMMyyyyhhmmss").format(new Date());
        }

        @Override
        protected Void doInBackground(Void... strings) {

            try {
                APIRequests request = new APIRequests(activity.getApplicationContext());
                objProfilePicture = new ObjProfilePicture();
                objProfilePicture = (APIParser.parsePushProfilePic(request.createPushprofilePicRequest(encodedImage, imgName), activity));
                // Drops the large encoded string once the request has been sent.
                encodedImage = null;
            } catch (Exception ex) {
                ExceptionUtils.logException(ex);
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            // Only Y and N, compared ignoring case, are acted on. Any other code changes nothing.
            if (objProfilePicture.responseCode.equalsIgnoreCase("Y")) {
                SettingPreferences.setValueInPref(context, "imageUrl", objProfilePicture.imageUrl);
                // With null details, setItzProfilePic shows the default personal drawable.
                if (iv != null)
                    ItzUtilities.setItzProfilePic(context, iv, objProfilePicture.imageUrl, null);
            } else if (objProfilePicture.responseCode.equalsIgnoreCase("N")) {
                MasterFragment.alertMessage(context, context.getResources().getString(R.string.alert_error), objProfilePicture.responseDesc);
            }
        }
    }
}
