/*
 * Holds the card, image, icon and text views of one custom_vas_tab item and forwards card taps to
 * the ProviderCallBack supplied at construction. UtilityListProviderAdapter implements that
 * callback and reads the card's tag.
 */
package com.bravano.itzswipe.Adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import app.zenvivel.views.IconTextView;

import com.bravano.itzswipe.R;

public class UtilityViewHolder extends RecyclerView.ViewHolder {

    CardView cardView;
    ImageView imageView;
    IconTextView iconTextView;
    TextView textView;

    public UtilityViewHolder(@NonNull View itemView, ProviderCallBack listner) {
        super(itemView);

        iconTextView = itemView.findViewById(R.id.image_vas);
        textView = itemView.findViewById(R.id.text_vas);
        cardView = itemView.findViewById(R.id.vas_card_view);
        imageView = itemView.findViewById(R.id.image);

        // The listener is attached once per holder. The view it passes on is the card, whose tag
        // the adapter sets on every bind.
        cardView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listner.clickCallBack(v);
            }
        });
    }

    /**
     * This interface is package-private, so only classes in this package can implement it.
     */
    interface ProviderCallBack{
        void clickCallBack(View v);
    }
}
