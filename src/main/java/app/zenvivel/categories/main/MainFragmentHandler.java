/*
 * Fills the offers screen of a fragment view from an offer list and a stored home-tile record.
 * bindViews must run first, because initialize and the methods it calls use the views it looks up.
 * initialize then either builds the auto-flipping main-offer banner and one titled two-column grid
 * per offer group, or shows the no-offers message with a refresh button. In both cases it then
 * fills or hides the home tile from the JSON stored under the HOME_TILE key. The refresh button
 * only calls CommonNetworkApis.getGTMContainer with the application context; the handler itself
 * does not redraw on that click.
 */
package app.zenvivel.categories.main;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.common.HomeTile;
import app.common.OfferResponseObjectList;
import app.common.OffersResponseObject;
import app.common.response.GKeyValueDatabase;
import app.materialdesign.OffersRecyclerViewAdapter;
import app.util.ListUtil;
import app.util.StringUtil;
import app.util.Util;
import app.via.library.R;
import app.zenvivel.CommonNetworkApis;
import app.zenvivel.activity.base.BaseDefaultActivity;
import app.zenvivel.activity.base.KeyValueDatabase;
import app.zenvivel.util.UIUtilities;
import app.zenvivel.views.IconTextView;

import java.util.ArrayList;

public class MainFragmentHandler {

    /**
     * Static, so it is shared by every handler instance; initialize sets it to true when an offer
     * list with entries arrives.
     */
    protected static boolean isOfferLoaded = false;
    private LinearLayout main_layout, noOffers;
    private ViewFlipper mainOffers;
    private View.OnClickListener refreshOffers;
    private BaseDefaultActivity activity;
    protected Button refreshButton;
    private OffersRecyclerViewAdapter offersRecyclerViewAdapter;
    private ImageView ivHomeTile;
    private TextView tvHomeTileTitle;
    private TextView tvHomeTileSubtitle;
    private TextView tvHomeTileLinkText;
    private IconTextView tvHomeTileIcon;
    private TextView tvHomeTileImgTitle;
    private LinearLayout llHomeTile;

    public MainFragmentHandler(BaseDefaultActivity activity) {

        // The listener reads this.activity when clicked, not when created, so assigning activity
        // after it is still in time for any click.
        this.refreshOffers = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CommonNetworkApis.getGTMContainer(MainFragmentHandler.this.activity.getApplicationContext());
            }
        };

        this.activity = activity;

    }

    /**
     * Must be called with the inflated offer layout before initialize, since every view used later
     * is looked up here; the refresh listener is also attached at this point.
     */
    public void bindViews(View view){
        main_layout = view.findViewById(R.id.main_layout);
        mainOffers = view.findViewById(R.id.vfOffers);
        refreshButton = view.findViewById(R.id.refresh);
        refreshButton.setOnClickListener(refreshOffers);
        noOffers = view.findViewById(R.id.no_offers);
        ivHomeTile = view.findViewById(R.id.ivHomeTile);
        tvHomeTileTitle = view.findViewById(R.id.tvHomeTileTitle);
        tvHomeTileSubtitle = view.findViewById(R.id.tvHomeTileSubtitle);
        tvHomeTileLinkText = view.findViewById(R.id.tvHomeTitleLinkText);
        tvHomeTileIcon = view.findViewById(R.id.iconHomeTile);
        tvHomeTileImgTitle = view.findViewById(R.id.tvHomeTileImgTitle);
        llHomeTile = view.findViewById(R.id.llHomeTile);
    }

    public void initialize(OfferResponseObjectList offerResponseList){
        // Offers count as loaded only when the list object exists and its offer-response list has
        // entries; a null object or an empty list takes the no-offers branch.
        if(offerResponseList != null && !ListUtil.isEmpty(offerResponseList.getOfferResponseList())) {
            isOfferLoaded = true;
            setViewFlipper(offerResponseList.getMainOffer());
            addHorizontalView(offerResponseList.getOfferList());
            noOffers.setVisibility(View.GONE);
            refreshButton.setVisibility(View.GONE);
        } else {
            noOffers.setVisibility(View.VISIBLE);
            refreshButton.setVisibility(View.VISIBLE);
        }

        // The home tile is filled on both branches, so it shows even when no offers are available.
        setHomeTile();
    }

    private void setHomeTile() {
        // Reads the tile as JSON from the key-value store and parses it into a HomeTile; a null
        // result hides the whole tile container.
        HomeTile homeTile = Util.parseGson(HomeTile.class, KeyValueDatabase.getValueFor(activity, GKeyValueDatabase.KEY.HOME_TILE));
        if(homeTile != null) {
            tvHomeTileTitle.setText(homeTile.title);
            tvHomeTileSubtitle.setText(homeTile.subtitle);
            tvHomeTileLinkText.setText(homeTile.linkText);
            tvHomeTileIcon.setText(homeTile.icon);
            tvHomeTileImgTitle.setText(homeTile.imgTitle);
            // The image is requested only for a non-empty URL; otherwise the image view keeps
            // whatever it already shows.
            if(!StringUtil.isNullOrEmpty(homeTile.imgUrl)) {
                UIUtilities.setImageUsingGlide(homeTile.imgUrl, ivHomeTile);
            }
        } else {
            llHomeTile.setVisibility(View.GONE);
        }
    }

    private void addHorizontalView(ArrayList<ArrayList<OffersResponseObject>> offerList) {

        // Clearing first lets repeated initialize calls replace the groups instead of appending
        // duplicates.
        main_layout.removeAllViews();
        if (!ListUtil.isEmpty(offerList)) {
            // Each inner list becomes one section, an inflated header plus grid titled with the
            // tag of its first offer, so every inner list must hold at least one offer or get(0)
            // throws.
            for (ArrayList<OffersResponseObject> arrayList : offerList) {
                LayoutInflater inflater = (LayoutInflater) activity.getSystemService
                        (Context.LAYOUT_INFLATER_SERVICE);
                View convertView = inflater.inflate(R.layout.offer_horizontal_view, null);
                RecyclerView recyclerView = convertView.findViewById(R.id.offerRecyclerView);
                TextView tv = convertView.findViewById(R.id.mainTagTitle);
                tv.setVisibility(View.VISIBLE);
                tv.setText(arrayList.get(0).getTag());
                addHorizontalLayout(recyclerView, arrayList);

                main_layout.addView(convertView);
            }
        }
    }

    /**
     * Two columns per row; nested scrolling is turned off so the grid scrolls with its enclosing
     * layout rather than on its own. The adapter field is replaced on each call and so refers to
     * the last group built.
     */
    public void addHorizontalLayout(RecyclerView recyclerView, ArrayList<OffersResponseObject> offerList) {
                offersRecyclerViewAdapter = new OffersRecyclerViewAdapter(activity, offerList);
                recyclerView.setLayoutManager(new GridLayoutManager(activity, 2));
                recyclerView.setNestedScrollingEnabled(false);
                recyclerView.setAdapter(offersRecyclerViewAdapter);
    }

    public void setViewFlipper(ArrayList<OffersResponseObject> mainOffer) {

        LayoutInflater inflater = (LayoutInflater) activity.getSystemService
                (Context.LAYOUT_INFLATER_SERVICE);
        // Removing old children first keeps a second call from stacking banners; each offer then
        // becomes one page showing its image and description, with the offer object stored as the
        // view's tag.
        mainOffers.removeAllViews();
        if (!ListUtil.isEmpty(mainOffer)) {
            for (OffersResponseObject offer : mainOffer) {

                // A new LinearLayout is passed as parent with attach set to false, so the item's
                // root layout parameters are resolved without adding it anywhere; the flipper adds
                // it below.
                View convertView = inflater.inflate(R.layout.offer_fliper_item, new LinearLayout(activity), false);
                UIUtilities.setImageUsingGlide(offer.getImgMaterial(), (ImageView)
                        convertView.findViewById(R.id.ivOfferMainImage));
                ((TextView) convertView.findViewById(R.id.mainOfferName)).setText(offer.getDescription
                        ());
                convertView.setTag(offer);

                mainOffers.addView(convertView);
            }

        } else {
            // With no main offers the banner is hidden, though flipping is still configured below.
            mainOffers.setVisibility(View.GONE);
        }
        // Flipping is started here only when the flipper is not already set to start on its own.
        if (!mainOffers.isAutoStart()) {
            mainOffers.startFlipping();
        }
        mainOffers.setInAnimation(AnimationUtils.loadAnimation(activity,
                R.anim.fade_in));
        mainOffers.setOutAnimation(AnimationUtils.loadAnimation(activity,
                R.anim.fade_out));
        // Each page stays for 5000 ms, so with three offers a full cycle takes fifteen seconds,
        // with fade animations between pages.
        mainOffers.setFlipInterval(5000);
    }
}
