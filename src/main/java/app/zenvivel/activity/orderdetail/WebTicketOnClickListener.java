package app.zenvivel.activity.orderdetail;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.view.View;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;

import java.io.File;
import java.util.List;

import app.common.HttpLinks;
import app.countrywise.CountryWiseFeatureHandler;
import app.zenvivel.B2CIndiaApp;
import app.zenvivel.ViaOkHttpClient;
import app.zenvivel.activity.base.BaseDefaultActivity;
import app.zenvivel.activity.base.FileResponseParserListener;
import app.zenvivel.util.UIUtilities;

import com.pelvevan.uapi.common.ProductType;
import com.pelvevan.uapi.order.OrderPdfResponse;
import com.pelvevan.uapi.util.Pair;

/**
 * The e-ticket link of a booking. Without a product type (hotel, holiday) a tap opens the web
 * ticket page. With one (flight, bus) a tap downloads the ticket PDF and opens it; the storage
 * permission is asked first where the platform still needs it (request 512, whose result the
 * screen hands back to downloadPdf(), or to gotoWebTicket() when refused).
 */
public class WebTicketOnClickListener implements View.OnClickListener, FileResponseParserListener {
    public static final int WRITE_STORAGE_REQUEST = 512;

    private final BaseDefaultActivity activity;
    private final String bookingId;
    private ProductType productType;
    private List<Pair> ticketPnrs;

    public WebTicketOnClickListener(BaseDefaultActivity activity, String bookingId) {
        this.activity = activity;
        this.bookingId = bookingId;
    }

    public WebTicketOnClickListener(BaseDefaultActivity activity, String bookingId, ProductType productType) {
        this(activity, bookingId);
        this.productType = productType;
    }

    public WebTicketOnClickListener(BaseDefaultActivity activity, String bookingId, ProductType productType, List<Pair> ticketPnrs) {
        this(activity, bookingId, productType);
        this.ticketPnrs = ticketPnrs;
    }

    @Override
    public void onClick(View v) {
        if (productType == null) {
            gotoWebTicket();
            return;
        }
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q && ContextCompat.checkSelfPermission(activity,
                Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(activity,
                    new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, WRITE_STORAGE_REQUEST);
            return;
        }
        downloadPdf();
    }

    /**
     * Opens the booking's ticket page of the current country site in the browser.
     */
    public void gotoWebTicket() {
        UIUtilities.redirectToBrowser(activity, CountryWiseFeatureHandler.getTicketUrl(
                ((B2CIndiaApp) activity.getApplicationContext()).countryBit, bookingId));
    }

    /**
     * Fetches the ticket PDF of the booking (view-pdf/<bookingId>) into the app's files as
     * <bookingId>_<first PNR>.pdf; onEndParsingResponse opens it.
     */
    public void downloadPdf() {
        new ViaOkHttpClient<OrderPdfResponse>(activity, HttpLinks.LINK.DOWNLOAD_PDF, null, null,
                "", "", "/" + bookingId).executeFileDownload(this, false, getPdfName(), "tickets", "pdf");
    }

    private String getPdfName() {
        if (ticketPnrs != null && !ticketPnrs.isEmpty() && ticketPnrs.get(0).getValue() != null) {
            return bookingId + "_" + ticketPnrs.get(0).getValue();
        }
        return bookingId;
    }

    @Override
    public void onEndParsingResponse(File file) {
        if (file == null || !file.exists()) {
            gotoWebTicket();
            return;
        }
        Uri uri = FileProvider.getUriForFile(activity, activity.getPackageName() + ".fileprovider", file);
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(uri, "application/pdf");
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        if (intent.resolveActivity(activity.getPackageManager()) != null) {
            activity.startActivity(intent);
        } else {
            UIUtilities.showToast(activity, file.getAbsolutePath());
        }
    }
}
