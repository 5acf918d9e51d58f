/*
 * Collects KYC documents for upload: a PAN image, a user photo and the front and back of a chosen
 * address proof, then sends them all in one multipart request. initView wires each upload button
 * to chooseImage, which opens the camera or gallery with a request code for that slot.
 * onActivityResult maps the code back to a slot and stores a file path in panCardPath,
 * userPhotoPath, frontPath or backPath, while the spinner sets documentTypeLabel and id_type.
 * Proceed runs validate and then uploadDocuments, which reads those fields plus stored session,
 * device and profile values. A separate background task posts an Aadhaar number for an OTP and
 * passes the parsed reply to the listener given through setListner.
 */
package com.bravano.itzswipe.kyc;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.Html;
import android.text.Spannable;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.URLSpan;
import android.text.style.UnderlineSpan;
import app.zenvivel.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.core.content.PermissionChecker;
import androidx.databinding.DataBindingUtil;

import app.common.eventtracker.TrackEbixUserAction;
import app.common.response.GKeyValueDatabase;
import app.util.StringUtil;
import app.zenvivel.activity.base.KeyValueDatabase;
import app.zenvivel.tracker.TrackingEventHandler;

import com.bravano.itzswipe.Api.APIRequests;
import com.bravano.itzswipe.R;
import com.bravano.itzswipe.Utils.SessionID;
import com.bravano.itzswipe.Utils.SettingPreferences;
import com.bravano.itzswipe.Utils.SimpleAsyncReplacement;
import com.bravano.itzswipe.base.MasterFragment;
import com.bravano.itzswipe.databinding.FragmentCompleteKycBinding;
import com.bravano.itzswipe.model.KycResponse;
import com.bravano.itzswipe.network.RetrofitClient;
import com.bravano.itzswipe.object.ObjCheckUserTypeResponse;
import com.bravano.itzswipe.object.ObjProfileDetails;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Credentials;
import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.apache.http.message.BasicNameValuePair;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CompleteKYCFragment extends MasterFragment {
    private Button btnUpgradeWallet;
    private ProgressDialog progressBar;
    private static final int REQUEST_EXTERNAL_STORAGE = 1;
    private static String[] PERMISSIONS_STORAGE = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA};
    private FragmentCompleteKycBinding binding;

    /**
     * Matches exactly ten characters: three uppercase letters, one letter from the bracketed set,
     * one uppercase letter, four digits and one uppercase letter, so "ABCPD1234E" matches and
     * "ABCDD1234E" does not.
     */
    private final String AADHAR_REGEX = "[A-Z]{3}[ABCFGHLJPTF]{1}[A-Z]{1}[0-9]{4}[A-Z]{1}";
    /**
     * Shared between the OTP task's doInBackground, which writes the raw reply, and onPostExecute,
     * which reads it.
     */
    private String response;
    /**
     * Holds the comma-split OTP reply, where index 0 is the status code and index 1, when present,
     * is the message shown on failure.
     */
    private String[] responseArr;

    /**
     * Stays null until setListner is called, and startEkycOTPScreen dereferences it on a
     * successful OTP reply.
     */
    private IBaseEKyc listner;
    /**
     * Each of the four image paths is empty until an image is chosen for that slot; validate
     * treats empty as missing and uploadDocuments skips the matching part.
     */
    private String panCardPath = "";
    private String userPhotoPath = "";

    /**
     * Set only by the spinner; choosing "Select" again hides the side pickers but keeps the
     * previous id_type, and validate then blocks the upload through documentTypeLabel.
     */
    private String id_type= "";
    private String frontPath = "";
    private String backPath = "";
    private static final int CAMERA_PIC_REQUEST = 101;
    ObjProfileDetails objProfileDetails;

    /**
     * Spinner entries. The same literals are compared in onItemSelected and validate, so renaming
     * an entry means changing those comparisons as well.
     */
    private ArrayList<String> arrayList = new ArrayList<>();
    String documentTypeLabel= "";
    /**
     * Filled in by uploadDocuments from the stored profile before the username part is built.
     */
    private String mobNumber = "";
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment machinery adds the returned root view to the
        // container itself.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_complete_kyc, container, false);
        return binding.getRoot();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // initView runs here because it needs getActivity() and the binding created in
        // onCreateView.
        initView();
        setToolBarTitle("Complete your KYC", true);
        setStatusBarColor(R.color.sky_ebix);
    }


    private void permission() {
        if (PermissionChecker.checkSelfPermission(getActivity(), Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED || ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED && PermissionChecker.checkSelfPermission(getActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED || ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED && PermissionChecker.checkSelfPermission(getActivity(), Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED || ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            // All three permissions are requested together, whichever single check failed.
            requestPermissions( new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA}, 1002);
        }
    }
    private void initView() {
        permission();
        // Only a default object; uploadDocuments replaces it with the profile saved in
        // preferences.
        objProfileDetails= new ObjProfileDetails();

        // "Select" sits at position 0, so the spinner's initial selection hides the front and back
        // pickers until a real document type is chosen.
        arrayList.add("Select");
        arrayList.add("Aadhar Card");
        arrayList.add("Voter ID");
        arrayList.add("Driving License");
        arrayList.add("Utility Bills");
        binding.txtEmail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent email = new Intent(Intent.ACTION_VIEW);
                // Builds a mailto URI with an encoded subject and an empty body; startActivity
                // throws ActivityNotFoundException if no app can handle it.
                email.setData(Uri.parse("mailto:documents@kyc.example?subject=" + Uri.encode("KYC Document") + "&body=" + Uri.encode("")));
                startActivity(email);
            }
        });

        // The saved user-type response decides the upgrade button: hidden for "B2C User", shown
        // for any other description, and left as the layout defines it when nothing is saved.
        ObjCheckUserTypeResponse obj= SettingPreferences.getObjectFromItzPref("POJO_CHECK_USER_TYPE",ObjCheckUserTypeResponse.class);
        if(obj!=null){
        if(obj.getResponseDesc().equalsIgnoreCase("B2C User")){
        binding.btnUpgradeWalletFragment.setVisibility(View.GONE);
        } else
        {binding.btnUpgradeWalletFragment.setVisibility(View.VISIBLE);}
        }
        binding.btProceed.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Upload starts only when every required image and a document type are present.
                if(validate()){
                    uploadDocuments();
                }
            }
        });

        binding.btnUpgradeWalletFragment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                SessionID.updateWallet(getActivity());
            }
        });

        binding.btnUploadPan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                chooseImage(getContext(),"PAN");
            }
        });

        binding.btnUploadPhoto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                chooseImage(getContext(),"Photo");
            }
        });
        binding.btnUploadFront.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                chooseImage(getContext(),"Front");
            }
        });
        binding.btnUploadBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                chooseImage(getContext(),"Back");
            }
        });
        // Sets the plain parsed text first, so the checkbox still has its label if the span
        // rewrite below throws.
        binding.cbTnc.setText(Html.fromHtml(getActivity().getResources().getString(R.string.i_agree_to_tnc, KeyValueDatabase.getValueFor(getContext(), GKeyValueDatabase.KEY.KYC_TERMS_CONDITIONS_URL))));

        try {
            // The cast relies on Html.fromHtml returning a Spannable; any exception falls to the
            // empty catch and leaves the text set above.
            Spannable spx = (Spannable) Html.fromHtml(getActivity().getString(R.string.i_agree_to_tnc, KeyValueDatabase.getValueFor(getContext(), GKeyValueDatabase.KEY.KYC_TERMS_CONDITIONS_URL)));
            URLSpan[] urls = spx.getSpans(0, spx.length(), URLSpan.class);
            for (URLSpan span : urls) {
                // An UnderlineSpan that turns underlining off is laid over each link's range, so
                // links show without an underline while the URLSpan still handles taps.
                spx.setSpan(new UnderlineSpan() {
                    @Override
                    public void updateDrawState(TextPaint tp) {
                        tp.setUnderlineText(false);
                    }
                }, spx.getSpanStart(span), spx.getSpanEnd(span), 0);
            }
            binding.cbTnc.setText(spx);
        } catch (Exception e) {


        }
        try {
            // LinkMovementMethod is what makes the URLSpans in the checkbox text respond to taps.
            binding.cbTnc.setMovementMethod(LinkMovementMethod.getInstance());
        } catch (Exception e) {


        }

        // Opens the lookup page through the base class's openInBrowser helper.
        binding.tvFindAadhar.setOnClickListener(view -> openInBrowser(getActivity(), "https://resident.uidai.gov.in/find-uid-eid"));

        ArrayAdapter arrayAdapter = new ArrayAdapter(getContext(), android.R.layout.simple_spinner_item, arrayList);
        arrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        binding.spineerAdress.setAdapter(arrayAdapter);
        binding.spineerAdress.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener()
        {

            @Override
            public void onItemSelected(AdapterView <?> parent, View view, int position, long id) {
                 // Example: picking "Voter ID" stores that label, shows linearBackFront and sets
                 // id_type to "voter"; picking "Select" only hides the pickers.
                 documentTypeLabel = parent.getItemAtPosition(position).toString();
                if(documentTypeLabel.equalsIgnoreCase("select")){
                    binding.linearBackFront.setVisibility(View.GONE);
                }else
                    {binding.linearBackFront.setVisibility(View.VISIBLE);}
                if(documentTypeLabel.equalsIgnoreCase("Aadhar Card")){
                    id_type = "aadhaar";
                }
                if(documentTypeLabel.equalsIgnoreCase("Voter ID")){
                    id_type = "voter";
                }
                if(documentTypeLabel.equalsIgnoreCase("Driving License")){
                    id_type = "driving_license";
                }
                if(documentTypeLabel.equalsIgnoreCase("Utility Bills")){
                    id_type = "utility_bills";
                }
            }

            @Override
            public void onNothingSelected(AdapterView <?> arg0) {
            }
        });
    }

    /**
     * Posts the typed Aadhaar number to request an OTP, keeping the reply in the shared response
     * field for onPostExecute to parse.
     */
    class KYCOTPRequestAsyc extends SimpleAsyncReplacement<Void, Void> {
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // The progress dialog shown here is hidden again at the start of onPostExecute.
            MasterFragment.showProgressDialog(getContext(), true);
        }

        @Override
        protected Void doInBackground(Void[] params) {
            ArrayList<BasicNameValuePair> postParams = new ArrayList<>();
            // Form fields sent: uid from the Aadhaar input, a fixed mode of otpRequest and a fixed
            // itzmodule value.
            postParams.add(new BasicNameValuePair("uid", binding.etAadharNumber.getText().toString()));
            postParams.add(new BasicNameValuePair("mode", "otpRequest"));
            postParams.add(new BasicNameValuePair("itzmodule", "VIA"));
            APIRequests objApi = new APIRequests(getContext());
            // Blocking network call on the background thread; the result may be null or empty,
            // which parseEkycResponse turns into a failure code.
            response = objApi.getStringResponseUsingOkHttp("https://api.example/easy/servlet/EkycApi", postParams);
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            MasterFragment.showProgressDialog(getContext(), false);
            try {
                // Example: a reply "0,ref,msg" splits to ["0","ref","msg"] and opens the OTP
                // screen. An empty reply parses to ["1"], so reading responseArr[1] throws, and
                // the outer catch shows the generic message.
                responseArr = parseEkycResponse(response);

                if (responseArr[0].equalsIgnoreCase("0")) {
                    startEkycOTPScreen(responseArr);
                } else {
                    try {
                        // Tracking failures are swallowed so that the snackbar with the server
                        // message still appears.
                        TrackEbixUserAction trackingEvent = new TrackEbixUserAction(getResources().getString(R.string.complete_ekyc), getResources().getString(R.string.error), responseArr[1]);
                        TrackingEventHandler.trackEvent(getActivity(), trackingEvent.getEvent_primary_tracker(), trackingEvent.getEventMap());
                    } catch (Exception e) {

                    }
                    showSnackBar(binding.getRoot(), responseArr[1]);
                }
            } catch (Exception e) {
                // Reached on any parse or UI exception above; an event is tracked with an empty
                // message and a fixed text is shown.
                TrackEbixUserAction trackingEvent = new TrackEbixUserAction(getResources().getString(R.string.complete_ekyc), getResources().getString(R.string.error), "");
                TrackingEventHandler.trackEvent(getActivity(), trackingEvent.getEvent_primary_tracker(), trackingEvent.getEventMap());
                showSnackBar(binding.getRoot(), "Something went wrong. Please, try after sometime!");
            }
        }
    }

    /**
     * The checks run in a fixed order and only the first missing item is reported. documentTypeLabel
     * is still empty until the spinner reports a selection, and that also counts as no address
     * proof.
     */
    private boolean validate() {
        boolean isValid = false;
        // Both conditions test for the same empty string; the path is never null because each
        // field starts as "" and getPath returns "" instead of null.
        if (panCardPath.equalsIgnoreCase("") || panCardPath.isEmpty()) {
            showSnackBar(binding.getRoot(), "please upload pan card photo");
        } else if (userPhotoPath.equalsIgnoreCase("") || userPhotoPath.isEmpty()) {
            showSnackBar(binding.getRoot(), "please upload user photo");
        } else if (documentTypeLabel.equalsIgnoreCase("Select")|| documentTypeLabel.isEmpty()) {
            showSnackBar(binding.getRoot(), "please select address proof");
        }
        else if (frontPath.equalsIgnoreCase("") || frontPath.isEmpty()) {
            showSnackBar(binding.getRoot(), "please upload image from front side");
        }
        else if (backPath.equalsIgnoreCase("") || backPath.isEmpty()) {
            showSnackBar(binding.getRoot(), "please upload image from back side");
        } else {
            isValid = true;
            return isValid;
        }
        return isValid;
    }

    private void startEkycOTPScreen(String[] responseArr) {
        // Passes the full parsed reply with the typed Aadhaar number and name; listner must have
        // been set beforehand.
        listner.starteKYCOtp(responseArr, binding.etAadharNumber.getText().toString(), binding.etAadharName.getText().toString());
    }

    interface IBaseEKyc {
        /**
         * Implemented by the host to start the OTP step with the parsed reply, the Aadhaar number
         * and the entered name.
         */
        void starteKYCOtp(String responseArr[], String uid, String uName);
    }

    private String[] parseEkycResponse(String response) throws Exception {
        if (!StringUtil.isNullOrEmpty(response)) {
            response = response.trim();
            // String.split drops trailing empty strings, so "0,," yields ["0"] and callers reading
            // index 1 must allow for that.
            return response.split(",");
        } else {
            // A null or blank reply is reported as status "1", so callers take the failure branch.
            return new String[]{"1"};
        }
    }
    private void chooseImage(Context context, String selectedType) {
        // The labels are compared by equals in the click handler, so any change here must also be
        // made there.
        final CharSequence[] optionsMenu = {"Take Photo", "Choose from Gallery", "Exit"}; // create a menuOption Array
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setItems(optionsMenu, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {

                // Request codes encode slot and source: camera uses even codes 0, 2, 4 and 6 and
                // gallery uses odd codes 1, 3, 5 and 7 for PAN, Photo, Front and Back, which
                // onActivityResult relies on.
                if (optionsMenu[i].equals("Take Photo")) {
                    Intent intentCamera;
                    intentCamera = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);     // if wants to open camera.
                    if (selectedType.equalsIgnoreCase("PAN")) {
                        startActivityForResult(intentCamera, 0);
                    }
                    if (selectedType.equalsIgnoreCase("Photo")) {
                        startActivityForResult(intentCamera, 2);
                    }
                    if (selectedType.equalsIgnoreCase("Front")) {
                        startActivityForResult(intentCamera, 4);
                    }
                    if (selectedType.equalsIgnoreCase("Back")) {
                        startActivityForResult(intentCamera, 6);
                    }

                } else if (optionsMenu[i].equals("Choose from Gallery")) {
                    // ACTION_PICK on the external images collection returns a content URI, which
                    // getPath later resolves to a file path.
                    Intent pickPhoto = new Intent(Intent.ACTION_PICK, android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                    if (selectedType.equalsIgnoreCase("PAN")) {
                        startActivityForResult(pickPhoto, 1);
                    }
                    if (selectedType.equalsIgnoreCase("Photo")) {
                        startActivityForResult(pickPhoto, 3);
                    }
                    if (selectedType.equalsIgnoreCase("Front")) {
                        startActivityForResult(pickPhoto, 5);
                    }
                    if (selectedType.equalsIgnoreCase("Back")) {
                        startActivityForResult(pickPhoto, 7);
                    }
                } else if (optionsMenu[i].equals("Exit")) {
                    // Choosing any list item already closes the dialog; this call covers the Exit
                    // case explicitly.
                    dialogInterface.dismiss();
                }
            }
        });
        builder.show();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // A cancelled camera or picker leaves the slot's existing path and preview unchanged.
        if (resultCode == Activity.RESULT_CANCELED) {
            //  resultCode == 0 when photo or video is NOT TAKEN  OR if photo or video is NOT CHOSEN FROM GALLERY
            return;
        }
        switch (requestCode) {
            // The camera returns only a small bitmap in the "data" extra, so it is written to
            // MediaStore through getImageUri to get a file path for upload.
            case 0:// if Photo was Taken
                if (resultCode == Activity.RESULT_OK && data != null) {
                    Bitmap photo = (Bitmap) data.getExtras().get("data");
                    binding.imgPan.setImageBitmap(photo);
                    Uri tempUri = getImageUri(getContext(), photo);
                    panCardPath = getRealPathFromURI(tempUri);
                }

                break;

            // Gallery picks are resolved with getPath, which returns "" when no file path is
            // available, and validate then reports this slot as missing.
            case 1:
                if (resultCode == Activity.RESULT_OK && data != null) {
                    Uri selectedImage = data.getData();
                    panCardPath = getPath(getActivity().getApplicationContext(), selectedImage);
                    binding.imgPan.setImageURI(selectedImage);
                }
                break;
            // Codes 2 and 3 fill the user photo; they follow the same camera and gallery pattern
            // as the PAN codes.
            case 2:
                if (resultCode == Activity.RESULT_OK && data != null) {
                    Bitmap photo = (Bitmap) data.getExtras().get("data");
                    binding.imgUserPhoto.setImageBitmap(photo);
                    Uri tempUri = getImageUri(getContext(), photo);
                    userPhotoPath = getRealPathFromURI(tempUri);
                }
                break;

            case 3:
                if (resultCode == Activity.RESULT_OK && data != null) {
                    Uri selectedImage = data.getData();
                    userPhotoPath = getPath(getActivity().getApplicationContext(), selectedImage);
                    binding.imgUserPhoto.setImageURI(selectedImage);
                }
                break;
            // Codes 4 and 5 fill the front of the address proof, and codes 6 and 7 below fill the
            // back.
            case 4:
                if (resultCode == Activity.RESULT_OK && data != null) {
                    Bitmap photo = (Bitmap) data.getExtras().get("data");
                    binding.imgFront.setImageBitmap(photo);
                    Uri tempUri = getImageUri(getContext(), photo);
                    frontPath = getRealPathFromURI(tempUri);
                }
                break;

            case 5:
                if (resultCode == Activity.RESULT_OK && data != null) {
                    Uri selectedImage = data.getData();
                    frontPath = getPath(getActivity().getApplicationContext(), selectedImage);
                    binding.imgFront.setImageURI(selectedImage);
                }
                break;
            case 6:
                if (resultCode == Activity.RESULT_OK && data != null) {
                    Bitmap photo = (Bitmap) data.getExtras().get("data");
                    binding.imgBackPhoto.setImageBitmap(photo);
                    Uri tempUri = getImageUri(getContext(), photo);
                    backPath = getRealPathFromURI(tempUri);
                }
                break;

            case 7:
                if (resultCode == Activity.RESULT_OK && data != null) {
                    Uri selectedImage = data.getData();
                    backPath = getPath(getActivity().getApplicationContext(), selectedImage);
                    binding.imgBackPhoto.setImageURI(selectedImage);
                }
                break;
        }
    }
    /**
     * Inserts the bitmap into the device's image store with a fixed title and returns the content
     * URI that MediaStore.Images.Media.insertImage gives back.
     */
    public Uri getImageUri(Context inContext, Bitmap inImage) {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        // The JPEG bytes written here are not read afterwards; insertImage saves the bitmap on its
        // own.
        inImage.compress(Bitmap.CompressFormat.JPEG, 100, bytes);
        String path = MediaStore.Images.Media.insertImage(inContext.getContentResolver(), inImage, "Title", null);
        return Uri.parse(path);
    }

    /**
     * Queries every column of the given URI and reads the DATA column of the first row; it returns
     * "" only when there is no resolver or no cursor.
     */
    public String getRealPathFromURI(Uri uri) {
        String path = "";
        if (getActivity().getContentResolver() != null) {
            Cursor cursor = getActivity().getContentResolver().query(uri, null, null, null, null);
            if (cursor != null) {
                // Unlike getPath, the result of moveToFirst is not checked here before the row is
                // read.
                cursor.moveToFirst();
                int idx = cursor.getColumnIndex(MediaStore.Images.ImageColumns.DATA);
                path = cursor.getString(idx);
                cursor.close();
            }
        }
        return path;
    }

    /**
     * Never returns null. When the query gives no cursor, no row or no path value, the result is
     * an empty string.
     */
    public static String getPath(Context context, Uri uri ) {
        String result = null;
        String[] proj = { MediaStore.Images.Media.DATA };
        Cursor cursor = context.getContentResolver( ).query( uri, proj, null, null, null );
        if(cursor != null ){
            if ( cursor.moveToFirst( ) ) {
                // getColumnIndexOrThrow throws if the provider does not expose the DATA column.
                int column_index = cursor.getColumnIndexOrThrow(proj[0] );
                result = cursor.getString( column_index );
            }
            cursor.close( );
        }
        if(result == null) {
            result = "";
        }
        return result;
    }

    private void uploadDocuments() {
        // Kept in a field so that both Retrofit callbacks can dismiss it.
        progressBar = ProgressDialog.show(getContext(), "", "Loading...");
        // The session id is read from the preference key "IP_ADDRESS", and both values default to
        // null when absent.
        String sessionId = SettingPreferences.getValueFromPref(getContext(), "IP_ADDRESS", null);
        String deviceId = SettingPreferences.getValueFromPref(getContext(), "AndroidDeviceId", null);
         objProfileDetails=SettingPreferences.getProfileLoginValueFromPref(getContext(), "profile", "");

        String debitAccMobNumber = objProfileDetails.mobileNo;
        // A 12-character number drops its first two characters, so "919876543210" becomes
        // "9876543210"; any other length is sent unchanged.
        if (debitAccMobNumber.length() == 12) {
            mobNumber = debitAccMobNumber.substring(2);
        } else {
            mobNumber = debitAccMobNumber;
        }
        Map<String, String> headers = new HashMap<>();
        // Credentials.basic builds the Basic authorization value, which is passed as a header map
        // on this single call.
        headers.put("Authorization", Credentials.basic("apiuser", "API_PASSWORD_PLACEHOLDER"));
        Map<String, RequestBody> partMap = new HashMap<>();
        // Plain text fields are sent as form parts with the multipart/form-data media type.
        partMap.put("sessionId", RequestBody.create(MediaType.parse("multipart/form-data"), sessionId));
        partMap.put("deviceId", RequestBody.create(MediaType.parse("multipart/form-data"), deviceId));
        partMap.put("username", RequestBody.create(MediaType.parse("multipart/form-data"), mobNumber));
        partMap.put("id_type", RequestBody.create(MediaType.parse("multipart/form-data"), id_type));
        // Each file part is added only when its path is non-empty, although validate has already
        // required all four before this runs.
        if (!panCardPath.isEmpty()) {
            File file = new File(panCardPath);
            // The key embeds a quoted filename, so the part map renders a Content-Disposition with
            // name pan and filename pp.png; the file is labelled image/png whatever its real
            // format.
            partMap.put("pan\"; filename=\"pp.png", RequestBody.create(MediaType.parse("image/png"), file));
        }
        if (!userPhotoPath.isEmpty()) {
            File file2 = new File(userPhotoPath);
            partMap.put("photo\"; filename=\"user_photo.png", RequestBody.create(MediaType.parse("image/png"), file2));
        }
        if (!backPath.isEmpty()) {
            File filebackPhoto = new File(backPath);
            partMap.put("id_back\"; filename=\"back_photo.png", RequestBody.create(MediaType.parse("image/png"), filebackPhoto));
        }
        if (!frontPath.isEmpty()) {
            File fileFront = new File(frontPath);
            partMap.put("id_front\"; filename=\"front_photo.png", RequestBody.create(MediaType.parse("image/png"), fileFront));
        }
        // Logs the part map, whose entries are the RequestBody objects and not their contents.
        Log.d("updateKycParam", partMap.toString());
        // The request runs asynchronously; Retrofit on Android delivers both callbacks on the main
        // thread, where the dialog and the toasts are touched.
        RetrofitClient.getInstance().getMyApi().uploadDocument(headers, partMap).enqueue(new Callback<KycResponse>() {
            @Override
            public void onResponse(Call<KycResponse> call, Response<KycResponse> response) {
                progressBar.dismiss();
                KycResponse kycResponse = response.body();
                // body is null for unsuccessful HTTP responses
                if (kycResponse != null) {
                    // The server's status description is shown as it is; nothing else on screen
                    // changes after a response.
                    Toast.makeText(getContext(), kycResponse.getStatus_desc(), Toast.LENGTH_SHORT).show();
                }
            }
            @Override
            public void onFailure(Call<KycResponse> call, Throwable t) {
                progressBar.dismiss();
                // Network or conversion failures arrive here, and the throwable's message is
                // logged and shown to the user.
                Log.d("kycUpload:", t.getMessage());
                Toast.makeText(getContext(), t.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Must be called by the host before an OTP request can succeed, because startEkycOTPScreen
     * calls this listener.
     */
    public void setListner(IBaseEKyc listner) {
        this.listner = listner;
    }
}
