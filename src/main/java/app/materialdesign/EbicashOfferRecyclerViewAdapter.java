/*
 * Shows offer images in a RecyclerView, loading each image through Glide. Each row view carries
 * its offer as a tag. One listener shared by all rows reads that tag on click and passes the offer
 * to HomePageOnclickListener.takeActionBasedOnData.
 */
package app.materialdesign;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import app.common.OffersResponseObject;
import app.via.library.R;
import app.zenvivel.activity.base.BaseDefaultActivity;
import app.zenvivel.util.UIUtilities;

import java.util.List;

public class EbicashOfferRecyclerViewAdapter extends RecyclerView.Adapter<EbicashOfferRecyclerViewAdapter.OfferViewHolder> {

    private BaseDefaultActivity activity;
    private List<OffersResponseObject> moreItems;

    public EbicashOfferRecyclerViewAdapter(BaseDefaultActivity context, List<OffersResponseObject> moreItems) {
        this.activity = context;
        this.moreItems = moreItems;
    }

    public class OfferViewHolder extends RecyclerView.ViewHolder {

        public ImageView offerImage;

        public OfferViewHolder(View view) {
            super(view);
            offerImage = (ImageView) view.findViewById(R.id.offerImage);
        }
    }

    @Override
    public OfferViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.ebixcash_offer_item, parent, false);

        return new OfferViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(OfferViewHolder holder, int position) {
        OffersResponseObject offer = moreItems.get(position);
        UIUtilities.setImageUsingGlide(offer.getImgMaterial(), holder.offerImage);
        // The same listener instance is attached to every row. The tag set next is what tells it
        // which offer was clicked, so the tag must be set for every bind.
        holder.itemView.setOnClickListener(onClickListener);
        holder.itemView.setTag(offer);
    }

    @Override
    public int getItemCount() {
        return moreItems.size();
    }

    /**
     * Created once per adapter. It casts the view tag back to OffersResponseObject, so any view it
     * is attached to must carry such a tag.
     */
    private View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            OffersResponseObject offer = (OffersResponseObject) view.getTag();
            HomePageOnclickListener.takeActionBasedOnData(activity, offer);

        }
    };
}
