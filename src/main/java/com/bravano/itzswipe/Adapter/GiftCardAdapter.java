/*
 * Binds GiftCardClass entries to gift_card_item rows, each showing a drawable image, a card name
 * and an optional reference. A tap on a row is passed to the CardListener given to the
 * constructor, with the row's current adapter position, so the listener maps that position back to
 * the list itself.
 */
package com.bravano.itzswipe.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bravano.itzswipe.R;
import com.bravano.itzswipe.listener.CardListener;
import com.bravano.itzswipe.model.GiftCardClass;

import java.util.ArrayList;

public class GiftCardAdapter extends RecyclerView.Adapter<GiftCardAdapter.ViewHolder> {

    private Context context;
    private ArrayList<GiftCardClass>giftCardClassArrayList;
    private CardListener cardListener;

    public GiftCardAdapter(Context context, ArrayList<GiftCardClass> giftCardClassArrayList,CardListener cardListener) {
        this.context = context;
        this.giftCardClassArrayList = giftCardClassArrayList;
        this.cardListener = cardListener;
    }

    @Override
    public GiftCardAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.gift_card_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(GiftCardAdapter.ViewHolder holder, int position) {

        GiftCardClass giftCardClass = giftCardClassArrayList.get(position);
        holder.txtCardName.setText(giftCardClass.getCardName());
        // A non-empty reference is wrapped in parentheses, for example "AB12" shows as "( AB12 )".
        // An empty one is set as is, which leaves the line blank. getCardRefrence must not return
        // null.
        if (!giftCardClass.getCardRefrence().equalsIgnoreCase("")){

            holder.txtReference.setText("( "+giftCardClass.getCardRefrence()+" )");
        }else {

            holder.txtReference.setText(giftCardClass.getCardRefrence());
        }

        // getImageUrl returns a drawable resource id here, since its value goes straight to
        // setImageResource.
        holder.imgCard.setImageResource(giftCardClass.getImageUrl());
        holder.linearItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The position is read at click time, so it stays correct if items above have
                // moved since binding.
                cardListener.onCardItemClick(holder.getAdapterPosition());
            }
        });
    }

    @Override
    public int getItemCount() {
        return giftCardClassArrayList.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder{

        private ImageView imgCard;
        private TextView txtCardName, txtReference;
        private LinearLayout linearItem;

        public ViewHolder(View itemView) {
            super(itemView);

            imgCard = itemView.findViewById(R.id.imgCard);
            txtCardName = itemView.findViewById(R.id.txtCardName);
            txtReference = itemView.findViewById(R.id.txtReference);
            linearItem = itemView.findViewById(R.id.linearItem);
        }
    }
}
