/*
 * Shows the signed-in profile's QR code and lets the user share it as an image. initView reads the
 * stored profile, and the generateQRAsyn task encodes that profile's qrCode string off the UI
 * thread into the shared bitmap field, then shows it. The share button reuses the same bitmap: it
 * saves the bitmap to the media store and sends the resulting URI through an ACTION_SEND chooser.
 * Sharing therefore depends on the encode having finished.
 */
package com.bravano.itzswipe;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.util.ExceptionUtils;

import com.bravano.itzswipe.Utils.SettingPreferences;
import com.bravano.itzswipe.base.MasterFragment;
import com.bravano.itzswipe.object.ObjProfileDetails;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;

import java.io.ByteArrayOutputStream;

public class QRCodeFragment extends MasterFragment implements View.OnClickListener {

    ImageView imgBackQR;
    TextView imgShareQR;

    View rootView;
    Context mContext;

    /**
     * Written by the background encode and read by onPostExecute and by sharing. It stays null
     * until an encode succeeds.
     */
    Bitmap bitmap = null;
    ImageView imgQRCode;
    Typeface OpenSans,OpenSansLight;

    TextView txtQRName,qrTitle;
    String strName,QRcode;
    ObjProfileDetails objProfileDetails;
    LinearLayout txtencryptLabel;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        rootView = inflater.inflate(R.layout.qrcode_fragment, null);
        return rootView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // mContext must be set before initView, because the preference read there uses it.
        mContext = getActivity();
        initView();

        initAndSetFont();

        rootView.setFocusableInTouchMode(true);
        rootView.requestFocus();

        rootView.setOnKeyListener(new View.OnKeyListener()
        {
            @Override
            public boolean onKey( View v, int keyCode, KeyEvent event ) {

                if( keyCode == KeyEvent.KEYCODE_BACK ) {

                    // The handling matches PricingPolicy, but pops back to the "qrcode" entry.
                    // Returning false lets the activity also process the key.
                    if(getActivity().getSupportFragmentManager().findFragmentById(R.id.contentFrame) instanceof QRCodeFragment)
                    {
                        getActivity().getSupportFragmentManager().popBackStackImmediate("qrcode", 0);
                    }
                    return false;
                }
                return false;
            }
        } );

        imgBackQR.setOnClickListener(this);
        imgShareQR.setOnClickListener(this);

        // Started after initView so that objProfileDetails is already loaded when onPreExecute
        // reads it.
        new generateQRAsyn().execute();
    }

    void initView(){

        imgQRCode= (ImageView) rootView.findViewById(R.id.img_qr_code_image_QRCODE);
        txtQRName = (TextView) rootView.findViewById(R.id.txtScanCodeName);

        imgBackQR=(ImageView) rootView.findViewById(R.id.imgback_QRCode);
        imgShareQR=(TextView) rootView.findViewById(R.id.imgShareQRCode);
        txtencryptLabel=(LinearLayout)rootView.findViewById(R.id.txtencryptLabel);

        objProfileDetails=new ObjProfileDetails();
        // The freshly created instance is replaced by the profile stored under "profile". The
        // display name is first and last name joined by a space.
        objProfileDetails=SettingPreferences.getProfileLoginValueFromPref(mContext, "profile", "");
        strName =objProfileDetails.firstName+" "+objProfileDetails.lastName;

        qrTitle = (TextView) rootView.findViewById(R.id.txttitle_header_QRcode);

    }


    public class generateQRAsyn extends AsyncTask { @Override protected void onPreExecute() {
        super.onPreExecute();
        showProgressDialog(mContext, true);

        // The code string is copied on the UI thread before doInBackground runs.
        QRcode = objProfileDetails.qrCode;

    }

        @Override
        protected Object doInBackground(Object[] params) {
            try
            {
                // A WriterException is logged, and the bitmap keeps its previous value.
                bitmap = encodeAsBitmap(QRcode);
            } catch (WriterException e) {
                ExceptionUtils.logException(e);
            }
            return null;
        }

        @Override
        protected void onPostExecute(Object o) {

            super.onPostExecute(o);
            showProgressDialog(mContext, false);
            // The label is hidden and the image shown even if bitmap is null, in which case the
            // ImageView shows nothing.
            txtencryptLabel.setVisibility(View.GONE);
            imgQRCode.setVisibility(View.VISIBLE);

            imgQRCode.setImageBitmap(bitmap);
        }
    }


    /**
     * Asks for a 500×500 QR matrix. An IllegalArgumentException from the writer makes the method
     * return null instead of throwing.
     */
    Bitmap encodeAsBitmap(String contents) throws WriterException {
        BitMatrix result;
        try {
            result = new MultiFormatWriter().encode(contents,
                    BarcodeFormat.QR_CODE, 500, 500, null);
        } catch (IllegalArgumentException iae) {
            return null;
        }
        int w = result.getWidth();
        int h = result.getHeight();
        int[] pixels = new int[w * h];
        // Pixels are stored row by row at index y*w + x. With w = 500, module (3, 2) lands at
        // 1003. Set modules become black and the rest white.
        for (int y = 0; y < h; y++) {
            int offset = y * w;
            for (int x = 0; x < w; x++) {
                pixels[offset + x] = result.get(x, y) ? mContext.getResources().getColor(R.color.black) : mContext.getResources().getColor(R.color.white);
            }
        }
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        bitmap.setPixels(pixels, 0, 500, 0, 0, w, h);
        return bitmap;
    }


    @Override
    public void onClick(View view) {
        // The on-screen back button takes the same path as the hardware back key.
        if(view.getId()==R.id.imgback_QRCode)
        {
            getActivity().onBackPressed();
        }

        if(view.getId()==R.id.imgShareQRCode)
        {
            try
            {
                shareImage();
            }catch (Exception e)
            {
                ExceptionUtils.logException(e);
            }

        }
    }
    // Function to share image.
    private void shareImage() {
        try {
            Intent share = new Intent(android.content.Intent.ACTION_SEND);
            share.setType("image/*");
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            // getImageUri saves the bitmap to the media store and returns the URI the receiving
            // app reads.
            share.putExtra(Intent.EXTRA_STREAM, getImageUri(mContext, bitmap));

            try {
                // Having no app able to handle the share is ignored without logging.
                startActivity(Intent.createChooser(share, "Share EbixCash QR Code"));

            } catch (android.content.ActivityNotFoundException ex) {
            }
        } catch (Exception e) {
            ExceptionUtils.logException(e);
        }
    }
    public Uri getImageUri(Context inContext, Bitmap inImage) {

        String path="";
        try {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            inImage.compress(Bitmap.CompressFormat.JPEG, 100, bytes);
            // This inserts the image with the title "Title" and returns its content URI as a
            // string. A failure is logged and the path is parsed as it stands.
            path = android.provider.MediaStore.Images.Media.insertImage(inContext.getContentResolver(), inImage, "Title", null);
        }
        catch (Exception e)
        {
            ExceptionUtils.logException(e);
        }
        return Uri.parse(path);
    }


    private void initAndSetFont() {

        // The regular font goes to the header title, and the light font goes to the name text.
        OpenSans = Typeface.createFromAsset(getActivity().getAssets(), "fonts/Roboto-Regular.ttf");
        OpenSansLight = Typeface.createFromAsset(getActivity().getAssets(), "fonts/Roboto-Light.ttf");


        txtQRName.setTypeface(OpenSansLight);
        qrTitle.setTypeface(OpenSans);
    }

}
