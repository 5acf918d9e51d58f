/*
 * Shows the merchant's QR code for the mobile number in the saved login profile, and lets the user
 * create it, deactivate it, download its PDF or share its image. onCreateView reads the profile,
 * fetches the current QR and wires the click handlers. getQRLink, createQRCode and deactivateQR
 * each send an authorized request through MerchantQrRetrofit; in the async callback they switch
 * which of the create button, instruction text, QR card, download/share row and deactivate button
 * are visible. The mobile and pdfLink fields carry state between these steps: mobile keys every
 * request, and pdfLink, set by a successful fetch or create, feeds the PDF download.
 */
package com.bravano.itzswipe.QRScanner;

import android.app.DownloadManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.cardview.widget.CardView;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.bravano.itzswipe.QRScanner.pojo.GenerateQRRequest;
import com.bravano.itzswipe.QRScanner.pojo.GenerateQRResponse;
import com.bravano.itzswipe.R;
import com.bravano.itzswipe.Utils.ItzUtilities;
import com.bravano.itzswipe.Utils.QrConnectivity;
import com.bravano.itzswipe.Utils.SettingPreferences;
import com.bravano.itzswipe.base.MasterFragment;
import com.bravano.itzswipe.network.Api;
import com.bravano.itzswipe.object.ObjProfileDetails;
import com.bumptech.glide.Glide;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.HashMap;

import okhttp3.Credentials;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class GenerateQRFragment extends MasterFragment {

    private ImageView qrImage;
    private TextView downloadLabel;
    private String pdfLink = "";
    private Context mContext;
    private Button deactivateBtn, createMerchantQR;
    private TextView instructionText, textShare;
    private CardView cardViewQR;
    private LinearLayout dawnloadAndShareLayout;
    /**
     * Request code that onRequestPermissionsResult matches to resume the PDF download after the
     * storage prompt.
     */
    private static final int PERMISSION_REQUEST_CODE = 101;
    private QrConnectivity util;
    /**
     * Holds the last bitmap read from the QR image's drawing cache for sharing.
     */
    Bitmap bitmapShare = null;
    /**
     * Mobile number sent with every QR request; it keeps its initial value when the profile has no
     * first name.
     */
    private String mobile = "";

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_generate_q_r, container, false);
        mContext = getActivity();
        util = new QrConnectivity(mContext);
        initView(view);
        // The mobile number is taken only when this profile has a non-empty first name.
        ObjProfileDetails objProfileDetails = SettingPreferences.getProfileLoginValueFromPref(mContext, "profile", "");
        if (objProfileDetails.firstName != null && !objProfileDetails.firstName.equalsIgnoreCase("")) {

            mobile = objProfileDetails.mobileNo;
            // strip the two-digit country code from a 12-digit number
            if (mobile.length() == 12) {
                // For example, 911234567890 has 12 characters and becomes 1234567890; numbers of
                // any other length are kept as they are.
                mobile = mobile.substring(2);
            }
        }
        // The fetch runs once per view creation, before the listeners are attached; its result
        // arrives later in the callback.
        getQRLink(mobile);
        onClickListner();
        return view;
    }

    private void initView(View view) {
        qrImage = (ImageView) view.findViewById(R.id.qrImage);
        downloadLabel = (TextView) view.findViewById(R.id.textDownloadLabel);
        deactivateBtn = (Button) view.findViewById(R.id.btnDeactivate);
        createMerchantQR = (Button) view.findViewById(R.id.btnCreateQR);
        instructionText = (TextView) view.findViewById(R.id.textTitle);
        cardViewQR = (CardView) view.findViewById(R.id.cardViewQR);
        dawnloadAndShareLayout = (LinearLayout) view.findViewById(R.id.dawnloadAndShareLayout);
        textShare = (TextView) view.findViewById(R.id.textShare);
        // Enabling and building the drawing cache here lets sharePdf later read the rendered QR as
        // a bitmap.
        qrImage.setDrawingCacheEnabled(true);
        qrImage.buildDrawingCache();
        // Every QR-related control starts hidden; the network callbacks decide which ones to
        // reveal.
        deactivateBtn.setVisibility(View.GONE);
        createMerchantQR.setVisibility(View.GONE);
        instructionText.setVisibility(View.GONE);
        cardViewQR.setVisibility(View.GONE);
        dawnloadAndShareLayout.setVisibility(View.GONE);
        // In dark theme the download and share labels get white icons; otherwise their icons are
        // left unchanged.
        if (ItzUtilities.isDarkTheme(getActivity())) {
            downloadLabel.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(mContext, R.drawable.download_icon_white), null, null, null);
            textShare.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(mContext, R.drawable.share_icon_white), null, null, null);
        }

        setToolBarTitle("Merchant QR", true);
    }

    private void onClickListner() {
        downloadLabel.setOnClickListener(v -> {
            // Downloads need write-storage permission; without it the system prompt is shown, and
            // the download resumes from onRequestPermissionsResult if permission is granted.
            if (checkPermission()) {
                downloadPDF(pdfLink);
            } else {
                requestPermission();
            }
        });

        textShare.setOnClickListener(v -> {
            sharePdf();
        });

        createMerchantQR.setOnClickListener(v -> {
            createQRCode(mobile);
        });

        deactivateBtn.setOnClickListener(v -> {
            // The dialog title is a bold 18sp TextView with custom padding.
            TextView myMsg = new TextView(mContext);
            myMsg.setText("Alert");
            myMsg.setPadding(70, 20, 10, 10);
            myMsg.setTypeface(null, Typeface.BOLD);
            myMsg.setTextSize(18);
            // The dialog cannot be dismissed by the back key or an outside tap; Cancel closes it
            // and OK runs deactivateQR.
            new AlertDialog.Builder(mContext).setMessage("Do you really want to deactivate QR!").setCustomTitle(myMsg).setCancelable(false)
                    .setNegativeButton(android.R.string.cancel, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.cancel();
                        }
                    })
                    .setNeutralButton(android.R.string.ok,
                            new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int whichButton) {
                                    deactivateQR();
                                }
                            }).show();
        });
    }

    /**
     * Writes the string's bytes, in the platform default charset, to the app's external files
     * directory and returns that file, or null if writing fails.
     */
    public File writeStringToFile(Context context, String fileName, String data) {
        File file = new File(context.getExternalFilesDir(null), fileName);
        try {
            FileOutputStream fos = new FileOutputStream(file);
            fos.write(data.getBytes());
            fos.close();
            return file;
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }

    private void sharePdf() {
        Intent shareIntent = new Intent(Intent.ACTION_SEND);
        shareIntent.setType("image/*");
        // Reads the QR image from the drawing cache enabled in initView, stores it in the media
        // store through getImageUri, and offers it to any app that accepts images.
        bitmapShare = qrImage.getDrawingCache();
        shareIntent.putExtra(Intent.EXTRA_STREAM, getImageUri(mContext, bitmapShare));
        startActivity(Intent.createChooser(shareIntent, "Share PayNova QR Code"));
    }

    public Uri getImageUri(Context inContext, Bitmap inImage) {
        String path = "";
        try {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            inImage.compress(Bitmap.CompressFormat.JPEG, 100, bytes);
            // insertImage saves the bitmap in the device's image collection and returns its
            // content URI as a string, which becomes the share stream.
            path = MediaStore.Images.Media.insertImage(inContext.getContentResolver(), inImage, "Title", null);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return Uri.parse(path);
    }

    private void deactivateQR() {
        HashMap<String, String> headerMap = new HashMap<>();
        // Every call to this service sends HTTP Basic authorization built by OkHttp's Credentials
        // helper.
        headerMap.put("Authorization", Credentials.basic("apiuser", "YOUR_API_PASSWORD"));

        // Prepares the request from mobile before getGenerateQRRequestObject() supplies it to the
        // call; each request method here pairs these two steps in this order.
        GenerateQRRequest.createGenerateQRRequestObject(mobile);
        // Without connectivity no request is made and only an alert is shown.
        if (util.checkInternetConnection()) {
            // The progress dialog is dismissed in both onResponse and onFailure, so it does not
            // stay up after the call ends.
            QrConnectivity.showProgressDialog(mContext, true);
            Api api = MerchantQrRetrofit.getInstance().getMyApi();
            Call<GenerateQRResponse> call = api.deactivatedQRCode(headerMap, GenerateQRRequest.getGenerateQRRequestObject());
            call.enqueue(new Callback<GenerateQRResponse>() {
                @Override
                public void onResponse(Call<GenerateQRResponse> call, Response<GenerateQRResponse> response) {
                    QrConnectivity.showProgressDialog(mContext, false);
                    if (response.isSuccessful() && response.body() != null) {
                        // A status code of "S", in any case, marks success; the screen then
                        // returns to the create state, with the create button and instruction
                        // shown and the QR card, download/share row and deactivate button hidden.
                        if (response.body().getStatusCode().equalsIgnoreCase("S")) {
                            util.alertboxConnectivity("Alert", response.body().getStatusDesc());
                            instructionText.setText("Click Below To Create Merchant QR Code");
                            createMerchantQR.setVisibility(View.VISIBLE);
                            instructionText.setVisibility(View.VISIBLE);
                            cardViewQR.setVisibility(View.GONE);
                            deactivateBtn.setVisibility(View.GONE);
                            dawnloadAndShareLayout.setVisibility(View.GONE);
                        } else {
                            // For any status other than "S", the server's description is shown and
                            // the layout is left as it was.
                            util.alertboxConnectivity("Alert", response.body().getStatusDesc());
                        }

                    } else {
                        util.alertboxConnectivity("Alert!", "Something went wrong, please try again.");
                    }

                }

                @Override
                public void onFailure(Call<GenerateQRResponse> call, Throwable t) {
                    QrConnectivity.showProgressDialog(mContext, false);
                }
            });
        } else {
            util.alertboxConnectivity("Alert!", "Please connect to internet!");
        }
    }

    /**
     * Loads the existing QR for mobile; pngLink fills the image via Glide, and pdfLink is kept for
     * the download.
     */
    private void getQRLink(String mobile) {
        HashMap<String, String> headerMap = new HashMap<>();
        headerMap.put("Authorization", Credentials.basic("apiuser", "YOUR_API_PASSWORD"));

        GenerateQRRequest.createGenerateQRRequestObject(mobile);
        if (util.checkInternetConnection()) {
            QrConnectivity.showProgressDialog(mContext, true);
            Api api = MerchantQrRetrofit.getInstance().getMyApi();
            Call<GenerateQRResponse> call = api.getQRLink(headerMap, GenerateQRRequest.getGenerateQRRequestObject());
            call.enqueue(new Callback<GenerateQRResponse>() {
                @Override
                public void onResponse(Call<GenerateQRResponse> call, Response<GenerateQRResponse> response) {
                    QrConnectivity.showProgressDialog(mContext, false);
                    // HTTP 400 is checked before isSuccessful and is treated as no QR existing
                    // yet: the create button and the "not found" instruction become visible while
                    // the QR card stays hidden.
                    if (response.code() == 400) {
                        createMerchantQR.setVisibility(View.GONE);
                        cardViewQR.setVisibility(View.GONE);
                        createMerchantQR.setVisibility(View.VISIBLE);
                        instructionText.setVisibility(View.VISIBLE);
                        instructionText.setText("Merchant QR not found.");
                    } else if (response.isSuccessful()) {
                        // A successful HTTP reply still needs status "S"; the image then loads
                        // asynchronously, pdfLink is stored, and the QR card, download/share row
                        // and deactivate button appear while the create controls hide.
                        if (response.body() != null && response.body().getStatusCode().equalsIgnoreCase("S")) {
                            Glide.with(mContext)
                                    .load(response.body().getPngLink())
                                    .into(qrImage);
                            pdfLink = response.body().getPdfLink();
                            createMerchantQR.setVisibility(View.GONE);
                            instructionText.setVisibility(View.GONE);
                            cardViewQR.setVisibility(View.VISIBLE);
                            dawnloadAndShareLayout.setVisibility(View.VISIBLE);
                            deactivateBtn.setVisibility(View.VISIBLE);
                        } else {
                            // A missing body falls back to the generic message instead of the
                            // server's description.
                            util.alertboxConnectivity("Alert", response.body() != null ? response.body().getStatusDesc() : "Something went wrong, please try again.");
                        }

                    } else {
                        util.alertboxConnectivity("Alert!", "Something went wrong, please try again.");
                    }
                }

                @Override
                public void onFailure(Call<GenerateQRResponse> call, Throwable t) {
                    QrConnectivity.showProgressDialog(mContext, false);
                }
            });
        } else {
            util.alertboxConnectivity("Alert!", "Please connect to internet!");
        }
    }

    /**
     * Asks the server to create a QR for mobile; the success path mirrors getQRLink and fills the
     * same views.
     */
    private void createQRCode(String mobile) {
        HashMap<String, String> headerMap = new HashMap<>();
        headerMap.put("Authorization", Credentials.basic("apiuser", "YOUR_API_PASSWORD"));

        GenerateQRRequest.createGenerateQRRequestObject(mobile);
        if (util.checkInternetConnection()) {
            QrConnectivity.showProgressDialog(mContext, true);
            Api api = MerchantQrRetrofit.getInstance().getMyApi();
            Call<GenerateQRResponse> call = api.createQRCode(headerMap, GenerateQRRequest.getGenerateQRRequestObject());
            call.enqueue(new Callback<GenerateQRResponse>() {
                @Override
                public void onResponse(Call<GenerateQRResponse> call, Response<GenerateQRResponse> response) {
                    QrConnectivity.showProgressDialog(mContext, false);
                    // Here 400 means a QR already exists, so the create button hides and the
                    // deactivate button and explanatory text are shown; the QR card is not loaded
                    // in this branch.
                    if (response.code() == 400) {
                        createMerchantQR.setVisibility(View.GONE);
                        deactivateBtn.setVisibility(View.VISIBLE);
                        instructionText.setVisibility(View.VISIBLE);
                        instructionText.setText("Merchant QR already created.");
                    } else if (response.isSuccessful()) {
                        if (response.body() != null && response.body().getStatusCode().equalsIgnoreCase("S")) {
                            Glide.with(mContext)
                                    .load(response.body().getPngLink())
                                    .into(qrImage);
                            pdfLink = response.body().getPdfLink();
                            createMerchantQR.setVisibility(View.GONE);
                            instructionText.setVisibility(View.GONE);
                            cardViewQR.setVisibility(View.VISIBLE);
                            dawnloadAndShareLayout.setVisibility(View.VISIBLE);
                            deactivateBtn.setVisibility(View.VISIBLE);
                        } else {
                            util.alertboxConnectivity("Alert", response.body() != null ? response.body().getStatusDesc() : "Something went wrong, please try again.");
                        }

                    } else {
                        util.alertboxConnectivity("Alert!", "Something went wrong, please try again.");
                    }
                }

                @Override
                public void onFailure(Call<GenerateQRResponse> call, Throwable t) {
                    QrConnectivity.showProgressDialog(mContext, false);
                }
            });
        } else {
            util.alertboxConnectivity("Alert!", "Please connect to internet!");
        }
    }

    /**
     * True only if WRITE_EXTERNAL_STORAGE is currently granted to the app.
     */
    private boolean checkPermission() {
        int result = ContextCompat.checkSelfPermission(mContext, android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
        return result == PackageManager.PERMISSION_GRANTED;
    }

    private void requestPermission() {
        // The request goes through the host activity with code 101.
        ActivityCompat.requestPermissions(getActivity(),
                new String[]{android.Manifest.permission.WRITE_EXTERNAL_STORAGE},
                PERMISSION_REQUEST_CODE);
    }

    private void downloadPDF(String url) {
        // Hands the download to the system DownloadManager, which fetches the URL in the
        // background and saves it as merchant_qr_code.pdf in the public Downloads folder.
        DownloadManager.Request request = new DownloadManager.Request(Uri.parse(url));
        request.setTitle("Merchant QR PDF");
        request.setDescription("Downloading QR Code PDF...");
        // The notification stays up during the download and remains after it completes.
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
        request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, "merchant_qr_code.pdf");

        DownloadManager downloadManager = (DownloadManager) requireContext().getSystemService(Context.DOWNLOAD_SERVICE);
        // If the service is unavailable, nothing is queued and no toast appears.
        if (downloadManager != null) {
            downloadManager.enqueue(request);
            Toast.makeText(mContext, "Downloading PDF...", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Only results for code 101 are handled; the first grant result decides between starting
        // the download and showing a denial toast.
        if (requestCode == PERMISSION_REQUEST_CODE) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                downloadPDF(pdfLink);
            } else {
                Toast.makeText(mContext, "Permission denied to write to external storage", Toast.LENGTH_SHORT).show();
            }
        }
    }
}
