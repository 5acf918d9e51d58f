/*
 * Lists six prepaid and gift card products in a vertical RecyclerView and opens the matching
 * provider portal in a browser when one is tapped. findView fills the list before setAdapter hands
 * it to GiftCardAdapter together with this activity as the CardListener that receives taps.
 * onCardItemClick maps the tapped position to a fixed address, tries Chrome first and falls back
 * to any app that can view the link. The list order and the position branches must therefore stay
 * in step.
 */
package app.giftcard;

import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.via.library.R;

import com.bravano.itzswipe.Adapter.GiftCardAdapter;
import com.bravano.itzswipe.listener.CardListener;
import com.bravano.itzswipe.model.GiftCardClass;

import java.util.ArrayList;

public class PrepaidGiftCardActivity extends AppCompatActivity implements View.OnClickListener, CardListener {
    private RecyclerView recyclerGiftCard;
    private GiftCardAdapter giftCardAdapter;
    /**
     * Order matters: each index is the position onCardItemClick branches on, so reordering or
     * inserting entries changes which portal a card opens.
     */
    private ArrayList<GiftCardClass> giftCardClassArrayList = new ArrayList<>();
    private ImageView imgback;
    private TextView txttitle_header;
    private ProgressDialog progressBar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_prepaid_gift_card);
        findView();
        setAdapter();
    }

    private void findView() {
        // Each entry takes a title, a second string that is empty for all but the last entry, and
        // a drawable id; some drawables come from this module's R and some from the itzswipe R.
        giftCardClassArrayList.add(new GiftCardClass("Nova VISA Gift Card", "", R.drawable.ebixcash_gift_card_visa));
        giftCardClassArrayList.add(new GiftCardClass("Nova Rupay Gift Card", "", R.drawable.ebixcash_gift_card_nupay_front));
        giftCardClassArrayList.add(new GiftCardClass("Globetrotter Travel Card", "", R.drawable.globetrottal));
        giftCardClassArrayList.add(new GiftCardClass("Partner Card", "", com.bravano.itzswipe.R.drawable.amway_card));
        giftCardClassArrayList.add(new GiftCardClass("Bank Prepaid Card", "", com.bravano.itzswipe.R.drawable.nsdl_prepaid_card));
        // This sixth entry sits at position 5 and reuses the VISA drawable of the first entry.
        giftCardClassArrayList.add(new GiftCardClass("Prepaid Cards", "Reference no. starting with S", R.drawable.ebixcash_gift_card_visa));

        // The header views are looked up with itzswipe ids, so the inflated layout must contain
        // views with those ids or these lookups return null.
        imgback = findViewById(com.bravano.itzswipe.R.id.imgback);
        recyclerGiftCard = findViewById(R.id.recyclerGiftCard);
        txttitle_header = findViewById(com.bravano.itzswipe.R.id.txttitle_header);
        txttitle_header.setText("Prepaid & Gift Card");
        imgback.setOnClickListener(this);
    }

    private void setAdapter() {
        // The activity passes itself as the listener, which is how taps on a card reach
        // onCardItemClick with that card's adapter position.
        giftCardAdapter = new GiftCardAdapter(getApplicationContext(), giftCardClassArrayList, this);
        // A vertical, non-reversed layout, so position 0 is drawn at the top.
        LinearLayoutManager llm = new LinearLayoutManager(getApplicationContext(), RecyclerView.VERTICAL, false);
        recyclerGiftCard.setLayoutManager(llm);
        recyclerGiftCard.setAdapter(giftCardAdapter);
    }

    @Override
    public void onClick(View v) {
        // The back image takes the same path as the system back button.
        if (v.getId() == com.bravano.itzswipe.R.id.imgback) {
            onBackPressed();
        }
    }

    @Override
    public void onCardItemClick(int position) {
        Intent intent;
        if (position == 0) {
            // Position 0 is the first entry, the Nova VISA Gift Card, so tapping it opens this
            // portal.
            intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://giftportal.example/loginV1"));
            // FLAG_ACTIVITY_NEW_TASK makes the browser open in its own task rather than on top of
            // this activity's task.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            // setPackage limits the intent to Chrome; if Chrome is not installed, startActivity
            // throws ActivityNotFoundException and the catch retries without the restriction.
            intent.setPackage("com.android.chrome");
            try {
                startActivity(intent);
            } catch (ActivityNotFoundException ex) {
                // Chrome browser presumably not installed so allow user to choose instead
                intent.setPackage(null);
                // This retry sits outside the try, so when no installed app can view the link the
                // exception leaves onCardItemClick.
                startActivity(intent);
            }
        }
        if (position == 1) {
            // Position 1 is the Nova Rupay Gift Card; the Chrome-then-any-browser steps are the
            // same as for position 0.
            intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://paycard.example/login"));
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setPackage("com.android.chrome");
            try {
                startActivity(intent);
            } catch (ActivityNotFoundException ex) {
                // Chrome browser presumably not installed so allow user to choose instead
                intent.setPackage(null);
                startActivity(intent);
            }
        }
        if (position == 2) {
            // Position 2 is the Globetrotter Travel Card.
            intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://travelcard.example/customer/loginuser"));
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setPackage("com.android.chrome");
            try {
                startActivity(intent);
            } catch (ActivityNotFoundException ex) {
                // Chrome browser presumably not installed so allow user to choose instead
                intent.setPackage(null);
                startActivity(intent);
            }
        }
        if (position == 3) {
            // Position 3 is the Partner Card.
            intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://franchise.example/franchisee/jsp/Login.jsp?displaymode=STD"));
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setPackage("com.android.chrome");
            try {
                startActivity(intent);
            } catch (ActivityNotFoundException ex) {
                // Chrome browser presumably not installed so allow user to choose instead
                intent.setPackage(null);
                startActivity(intent);
            }
        }
        if (position == 4) {
            // Position 4 is the Bank Prepaid Card.
            intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://prepaidbank.example/master/fetchUserDetails.jsp"));
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setPackage("com.android.chrome");
            try {
                startActivity(intent);
            } catch (ActivityNotFoundException ex) {
                // Chrome browser presumably not installed so allow user to choose instead
                intent.setPackage(null);
                startActivity(intent);
            }
        }
        if (position == 5) {
            // Position 5 is the last list entry, the Prepaid Cards item with the reference-number
            // hint.
            intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://prepaid.example/"));
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setPackage("com.android.chrome");
            try {
                startActivity(intent);
            } catch (ActivityNotFoundException ex) {
                // Chrome browser presumably not installed so allow user to choose instead
                intent.setPackage(null);
                startActivity(intent);
            }
        }
        if (position == 6) {
            intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://freedomcard.example/freedomcard/html/LoginFrame.html"));
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setPackage("com.android.chrome");
            try {
                startActivity(intent);
            } catch (ActivityNotFoundException ex) {
                // Chrome browser presumably not installed so allow user to choose instead
                intent.setPackage(null);
                startActivity(intent);
            }
        }
    }
}
