/*
 * Shows a five-star rating screen in which tapping a star either fills the stars up to it or
 * clears the stars from it upward, and a button opens a fixed store page. All five star listeners
 * share one flag that decides whether the next tap fills or clears, and each tap flips it. Each
 * tap also sets a summary image to the drawable for the resulting level. initialize() must run
 * after setContentView and before the listeners are attached, because it is what fills the view
 * fields. onResume resets the flag but leaves the images as they are.
 */
package app.zenvivel;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import app.via.library.R;

public class RateUsActivity extends AppCompatActivity {

    private ImageView imgRatingOne;

    private ImageView imgRatingTwo;

    private ImageView imgRatingThree;

    private ImageView imgRatingFour;

    private ImageView imgRatingFive;

    /**
     * Summary image that shows the drawable for the current level, from rating_zero up to the
     * five-star drawable, beside the individual stars.
     */
    private ImageView imgRatingNoYes;

    private Button btnRate;

    /**
     * True means the next tap on any star fills; false means it clears. It is shared by all five
     * stars, not kept per star. For example, tapping star three sets stars 1 to 3 to rating_yes
     * and the summary to rating_three, with flag now false. Tapping star five next takes the
     * clearing branch, so the summary becomes rating_four and only star five is set to rating_no.
     */
    Boolean flag = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before setContentView, because the framework throws if a window feature is
        // requested after content has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_rate_us);
        // The star and button fields stay null until this runs, so it has to precede the
        // setOnClickListener calls below.
        initialize();

        imgRatingOne.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Filling branch: stars one through n get rating_yes and the summary shows level
                // n. Stars above n are not touched.
                if (flag) {
                    imgRatingNoYes.setImageResource(com.bravano.itzswipe.R.drawable.rating_one);
                    imgRatingOne.setImageResource(com.bravano.itzswipe.R.drawable.rating_yes);
                    flag = false;
                } else {
                    // Clearing branch: tapping star n resets stars n through five to rating_no and
                    // sets the summary to level n minus one. For star one, that means every star
                    // is reset and the summary goes to rating_zero.
                    imgRatingNoYes.setImageResource(com.bravano.itzswipe.R.drawable.rating_zero);
                    imgRatingOne.setImageResource(com.bravano.itzswipe.R.drawable.rating_no);
                    imgRatingTwo.setImageResource(com.bravano.itzswipe.R.drawable.rating_no);
                    imgRatingThree.setImageResource(com.bravano.itzswipe.R.drawable.rating_no);
                    imgRatingFour.setImageResource(com.bravano.itzswipe.R.drawable.rating_no);
                    imgRatingFive.setImageResource(com.bravano.itzswipe.R.drawable.rating_no);
                    flag = true;
                }
            }
        });

        imgRatingTwo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (flag) {
                    imgRatingNoYes.setImageResource(com.bravano.itzswipe.R.drawable.rating_two);
                    imgRatingOne.setImageResource(com.bravano.itzswipe.R.drawable.rating_yes);
                    imgRatingTwo.setImageResource(com.bravano.itzswipe.R.drawable.rating_yes);
                    flag = false;
                } else {
                    // Clearing from star two keeps star one as it is and drops the summary to
                    // level one.
                    imgRatingNoYes.setImageResource(com.bravano.itzswipe.R.drawable.rating_one);
                    imgRatingTwo.setImageResource(com.bravano.itzswipe.R.drawable.rating_no);
                    imgRatingThree.setImageResource(com.bravano.itzswipe.R.drawable.rating_no);
                    imgRatingFour.setImageResource(com.bravano.itzswipe.R.drawable.rating_no);
                    imgRatingFive.setImageResource(com.bravano.itzswipe.R.drawable.rating_no);
                    flag = true;
                }
            }
        });

        imgRatingThree.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (flag) {
                    imgRatingNoYes.setImageResource(com.bravano.itzswipe.R.drawable.rating_three);
                    imgRatingOne.setImageResource(com.bravano.itzswipe.R.drawable.rating_yes);
                    imgRatingTwo.setImageResource(com.bravano.itzswipe.R.drawable.rating_yes);
                    imgRatingThree.setImageResource(com.bravano.itzswipe.R.drawable.rating_yes);
                    flag = false;
                } else {
                    imgRatingNoYes.setImageResource(com.bravano.itzswipe.R.drawable.rating_two);
                    imgRatingThree.setImageResource(com.bravano.itzswipe.R.drawable.rating_no);
                    imgRatingFour.setImageResource(com.bravano.itzswipe.R.drawable.rating_no);
                    imgRatingFive.setImageResource(com.bravano.itzswipe.R.drawable.rating_no);
                    flag = true;
                }
            }
        });

        imgRatingFour.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (flag) {
                    imgRatingNoYes.setImageResource(com.bravano.itzswipe.R.drawable.rating_four);
                    imgRatingOne.setImageResource(com.bravano.itzswipe.R.drawable.rating_yes);
                    imgRatingTwo.setImageResource(com.bravano.itzswipe.R.drawable.rating_yes);
                    imgRatingThree.setImageResource(com.bravano.itzswipe.R.drawable.rating_yes);
                    imgRatingFour.setImageResource(com.bravano.itzswipe.R.drawable.rating_yes);
                    flag = false;
                } else {
                    imgRatingNoYes.setImageResource(com.bravano.itzswipe.R.drawable.rating_three);
                    imgRatingFour.setImageResource(com.bravano.itzswipe.R.drawable.rating_no);
                    imgRatingFive.setImageResource(com.bravano.itzswipe.R.drawable.rating_no);
                    flag = true;
                }
            }
        });

        imgRatingFive.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (flag) {
                    imgRatingNoYes.setImageResource(com.bravano.itzswipe.R.drawable.rarating_five);
                    imgRatingOne.setImageResource(com.bravano.itzswipe.R.drawable.rating_yes);
                    imgRatingTwo.setImageResource(com.bravano.itzswipe.R.drawable.rating_yes);
                    imgRatingThree.setImageResource(com.bravano.itzswipe.R.drawable.rating_yes);
                    imgRatingFour.setImageResource(com.bravano.itzswipe.R.drawable.rating_yes);
                    imgRatingFive.setImageResource(com.bravano.itzswipe.R.drawable.rating_yes);
                    flag = false;
                } else {
                    // Clearing from the top star only resets star five and shows level four,
                    // whatever the other stars currently display.
                    imgRatingNoYes.setImageResource(com.bravano.itzswipe.R.drawable.rating_four);
                    imgRatingFive.setImageResource(com.bravano.itzswipe.R.drawable.rating_no);
                    flag = true;
                }
            }
        });

        btnRate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Uri uri;
                // The view intent goes to whichever installed app handles this URL. startActivity
                // throws ActivityNotFoundException when no app resolves it, and nothing here
                // catches that.
                uri = Uri.parse("https://play.google.com/store/apps/details?id=app.ebixcash");
                Intent aIntent = new Intent(Intent.ACTION_VIEW, uri);
                startActivity(aIntent);
            }
        });


    }

    /**
     * Looks up the six image views and the button in activity_rate_us. findViewById returns null
     * for an id that is not in the inflated layout, and each cast assumes the view has the
     * matching widget type.
     */
    private void initialize() {
        imgRatingOne = (ImageView) findViewById(R.id.img_rating_1_ll);
        imgRatingTwo = (ImageView) findViewById(R.id.img_rating_2_ll);
        imgRatingThree = (ImageView) findViewById(R.id.img_rating_3_ll);
        imgRatingFour = (ImageView) findViewById(R.id.img_rating_4_ll);
        imgRatingFive = (ImageView) findViewById(R.id.img_rating_5_ll);
        imgRatingNoYes = (ImageView) findViewById(R.id.img_rating_ll);
        btnRate = (Button) findViewById(R.id.btn_rate);

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Returning to this screen, for example back from the store page, makes the next tap fill
        // again even if the stars still show a filled state.
        if (!flag)
            flag = true;
    }
}
