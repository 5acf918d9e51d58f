/*
 * Runs the scan screen for sending money: it scans a QR code and reads a name and mobile number
 * from it, and also offers a mobile-number field and a contact picker. Each route ends in
 * openSendToMobileFragment, which swaps this fragment out of contentFrame for ScanCodeFragment
 * when the ONLY_QR argument is true, or for SendMoneyToMobileFragment otherwise. The barcode view
 * decodes only one code each time it is armed, so the callback, the invalid-code dialog and
 * onResume each re-arm it. isFlashOn and isCallBackCalledBefore are the shared state, and they
 * survive recreation through onSaveInstanceState and onActivityCreated.
 */
package com.bravano.itzswipe.payorsendmoney;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import app.common.eventtracker.TrackEbixUserAction;
import app.zenvivel.tracker.TrackingEventHandler;

import com.bravano.itzswipe.R;
import com.bravano.itzswipe.ScanCodeFragment;
import com.bravano.itzswipe.Utils.ActivityUtils;
import com.bravano.itzswipe.Utils.ItzUtilities;
import com.bravano.itzswipe.base.IBaseView;
import com.bravano.itzswipe.base.MasterFragment;
import com.bravano.itzswipe.databinding.FragQrOrMobileBinding;
import com.google.zxing.ResultPoint;
import com.google.zxing.client.android.BeepManager;
import com.journeyapps.barcodescanner.BarcodeCallback;
import com.journeyapps.barcodescanner.BarcodeResult;
import com.journeyapps.barcodescanner.DecoratedBarcodeView;

import java.util.List;

import org.json.JSONObject;

public class QrOrMobile extends MasterFragment implements DecoratedBarcodeView.TorchListener, IBaseView.BaseFragment {
    /**
     * Argument key read both for the layout's onlyQr variable and for the choice of target screen
     * in openSendToMobileFragment; a missing value counts as false.
     */
    public static final String ONLY_QR = "ONLY_QR";
    /**
     * Bundle keys written by onSaveInstanceState and read back in onActivityCreated.
     */
    private static final String SAVED_FLASH_STATE = "isFlashOn";
    private static final String CALLBACK_CALLED = "callback";
    /**
     * Rebuilt for every scan result before a tracking event is sent.
     */
    private JSONObject trackData;

    /**
     * Created in onActivityCreated, so the barcode callback relies on that having run before the
     * first result arrives.
     */
    private BeepManager beepManager;
    /**
     * Flipped only by the flash button; the button text is set separately by the torch listener
     * callbacks.
     */
    private boolean isFlashOn;

    private FragQrOrMobileBinding binding;
    /**
     * Set true after a valid scan navigates away; a single decode stops after one result, so
     * onResume uses this flag to arm decoding again.
     */
    private boolean isCallBackCalledBefore;

    /**
     * Separate request codes let onRequestPermissionsResult and onActivityResult tell the camera
     * request, the contacts request and the contact pick apart.
     */
    private static int CAMERA_REQUEST_CODE = 1;
    private static int CONTACTS_REQUEST_CODE = 2;
    private static int PICK_CONTACT_REQUEST = 3;

    public static QrOrMobile newInstance(boolean onlyQr) {
        Bundle bundle = new Bundle();
        bundle.putBoolean(ONLY_QR, onlyQr);
        QrOrMobile QrOrMobile = new QrOrMobile();
        QrOrMobile.setArguments(bundle);
        return QrOrMobile;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        binding = FragQrOrMobileBinding.inflate(inflater, container, false);

        binding.barcodeView.setTorchListener(this);
        if (!hasFlash()) {
            binding.flash.setVisibility(View.GONE);
        }

        if (getArguments() != null) {
            binding.setOnlyQr(getArguments().getBoolean(ONLY_QR, false));
        } else {
            binding.setOnlyQr(false);
        }
        // Arms one decode only; a result must arm it again with another decodeSingle call.
        binding.barcodeView.decodeSingle(callback);

        setOnClickListeners();
        return binding.getRoot();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        setStatusBarColor(R.color.ebix_mild_blue);
        // Restores the flash and scan flags only when the fragment is being recreated; on a fresh
        // start both stay false.
        if (savedInstanceState != null) {
            isFlashOn = savedInstanceState.getBoolean(SAVED_FLASH_STATE);
            isCallBackCalledBefore = savedInstanceState.getBoolean(CALLBACK_CALLED);
        }

        beepManager = new BeepManager(getActivity());
        // The device vibrates and plays no sound, even though the callback calls
        // playBeepSoundAndVibrate.
        beepManager.setBeepEnabled(false);
        beepManager.setVibrateEnabled(true);

    }

    @Override
    public void onStart() {
        super.onStart();
        // Runs on every start, but it asks for the camera only while permission is not yet
        // granted.
        requestCameraPermission();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // The binding is null until onCreateView has run, so a visibility change that comes
        // earlier is ignored.
        if (binding != null && binding.barcodeView != null) {
            if (isVisibleToUser) {
                binding.barcodeView.resume();
            } else {
                binding.barcodeView.pause();
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        binding.barcodeView.pause();
    }

    @Override
    public void onResume() {
        super.onResume();
        // After a successful scan the single decode has been used up, so decoding is armed again
        // before the preview resumes.
        if (isCallBackCalledBefore) {
            binding.barcodeView.decodeSingle(callback);
        }
        binding.barcodeView.resume();
    }


    private boolean hasFlash() {
        return getContext().getPackageManager().hasSystemFeature(PackageManager.FEATURE_CAMERA_FLASH);
    }

    private BarcodeCallback callback = new BarcodeCallback() {
        @Override
        public void barcodeResult(BarcodeResult result) {
            if (result.getText() == null) {
                return;
            }
            String resultText = result.getText();
            beepManager.playBeepSoundAndVibrate();
            // Index 0 holds the name and index 1 the mobile number; a null number marks the code
            // as invalid.
            String[] stringArray = ItzUtilities.getNameAndMobileNumberFromQr(resultText);
            String mobileNo = stringArray[1];

            trackData = new JSONObject();
            if (mobileNo != null) {
                // Any tracking failure is swallowed, so navigation still happens.
                try {
                    trackData.put("flow", getResources().getString(R.string.sendmoney_QR));
                    TrackEbixUserAction trackJsonData = new TrackEbixUserAction("send_cash", getResources().getString(R.string.success), trackData);
                    TrackingEventHandler.trackEventMapObjectWithLimit(getActivity(), trackJsonData.getEvent_primary_tracker(), trackJsonData.getEventMapString());
                } catch (Exception ex) {
                }
                // Set before navigating so that coming back to this screen re-arms decoding in
                // onResume.
                isCallBackCalledBefore = true;
                openSendToMobileFragment(stringArray[0], stringArray[1]);
            } else {
                try {
                    trackData.put("error_desc", "Invalid QR Code");
                    trackData.put("flow", getResources().getString(R.string.sendmoney_QR));
                    TrackEbixUserAction trackJsonData = new TrackEbixUserAction("send_cash", getResources().getString(R.string.error), trackData);
                    TrackingEventHandler.trackEventMapObjectWithLimit(getActivity(), trackJsonData.getEvent_primary_tracker(), trackJsonData.getEventMapString());
                } catch (Exception ex) {
                }

                MasterFragment.alertMessage(getContext(), "Pocket Pay", "Ok", "Invalid QR Code", null, di -> {
                    // Here this is the BarcodeCallback instance, so closing the dialog starts
                    // another single decode with the same callback.
                    binding.barcodeView.decodeSingle(this);
                });
            }
        }

        @Override
        public void possibleResultPoints(List<ResultPoint> resultPoints) {

        }
    };


    /**
     * Either value may be null: the mobile field passes both as null, and the contact picker
     * passes a null name. The two targets read different argument keys, scancodestr and
     * scancodeMobile or name and mobileNo.
     */
    public void openSendToMobileFragment(String otherParty, String otherMobileNo) {
        Fragment frag;

        Bundle args = new Bundle();
        if (getArguments() != null && getArguments().getBoolean(ONLY_QR, false)) {
            frag = new ScanCodeFragment();
            args.putString("scancodestr", otherParty);
            args.putString("scancodeMobile", otherMobileNo);
        } else {
            frag = SendMoneyToMobileFragment.newInstance();
            args.putString("name", otherParty);
            args.putString("mobileNo", otherMobileNo);
        }


        frag.setArguments(args);
        ActivityUtils.replaceFragment(getActivity().getSupportFragmentManager(),
                frag, R.id.contentFrame, true);
    }

    /**
     * Only the button label follows the torch state; isFlashOn is kept by the click listener.
     */
    @Override
    public void onTorchOn() {
        binding.flash.setText(R.string.flash_on);
    }

    @Override
    public void onTorchOff() {
        binding.flash.setText(R.string.flash_off);
    }

    public void requestCameraPermission() {

        // Asks through the activity rather than the fragment, and nothing happens when the camera
        // is already granted.
        if (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(getActivity(),
                    new String[]{Manifest.permission.CAMERA},
                    CAMERA_REQUEST_CODE);

        }

    }

    public void requestContactsPermission() {
        if (ContextCompat.checkSelfPermission(getContext(), Manifest.permission.READ_CONTACTS) != PackageManager.PERMISSION_GRANTED) {
            // After a grant the picker does not open by itself; the user has to tap again, since
            // onRequestPermissionsResult only reacts to a denial.
            requestPermissions(new String[]{Manifest.permission.READ_CONTACTS}, CONTACTS_REQUEST_CODE);
        } else {
            Intent intent = new Intent(Intent.ACTION_PICK, Uri.parse("content://contacts"));
            // Limits the pick to phone-number rows, so the returned Uri points at one number.
            intent.setType(ContactsContract.CommonDataKinds.Phone.CONTENT_TYPE);

            startActivityForResult(intent, PICK_CONTACT_REQUEST);
        }

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == CAMERA_REQUEST_CODE) {
            // An empty result array, as when the request is interrupted, is treated as a denial
            // and shows the toast.
            if (grantResults.length == 0 || grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                Toast.makeText(getContext(), "Permission Not Granted", Toast.LENGTH_SHORT).show();
            }
        } else if (requestCode == CONTACTS_REQUEST_CODE) {
            if (grantResults.length == 0 || grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                Toast.makeText(getContext(), "Permission Not Granted", Toast.LENGTH_SHORT).show();
            }
        }

    }

    private void showMessageOKCancel(String message, DialogInterface.OnClickListener okListener) {
        new AlertDialog.Builder(getContext())
                .setMessage(message)
                .setPositiveButton("OK", okListener)
                .setNegativeButton("Cancel", null)
                .create()
                .show();
    }


    @Override
    public void onActivityResult(int reqCode, int resultCode, Intent data) {
        super.onActivityResult(reqCode, resultCode, data);

        // A cancelled pick or any other request code is ignored.
        if (reqCode == PICK_CONTACT_REQUEST && resultCode == Activity.RESULT_OK) {
            // Extracts the number from the picked contact's Uri; a null result means no usable
            // mobile number was found.
            String phNoStr = ItzUtilities.getMobileNoFromContactIntentResult(getContext(), data.getData());
            if (phNoStr != null) {
                openSendToMobileFragment(null, phNoStr);
            } else {
                alertMessage(getContext(), "", "Please select a valid Mobile Number");
            }
        }
    }


    public void setOnClickListeners() {
        binding.flash.setOnClickListener(view -> {
            // Chooses on the tracked flag rather than on the view's real torch state.
            if (!isFlashOn) {
                binding.barcodeView.setTorchOn();
                isFlashOn = true;
            } else {
                binding.barcodeView.setTorchOff();
                isFlashOn = false;
            }
        });
        // Opens the send screen with no name and no number, for entry by hand.
        binding.edtMobileNoWallet.setOnClickListener((view)->openSendToMobileFragment(null, null));

        binding.pickFromContacts.setOnClickListener((view)->{
            requestContactsPermission();
        });
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putBoolean(SAVED_FLASH_STATE, isFlashOn);
        outState.putBoolean(CALLBACK_CALLED, isCallBackCalledBefore);
    }
}
