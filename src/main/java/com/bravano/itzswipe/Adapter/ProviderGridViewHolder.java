/*
 * A grid cell holder that finds the circular image and forwards each tap on it to the listener
 * given at construction, passing the tapped view.
 */
package com.bravano.itzswipe.Adapter;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bravano.itzswipe.R;

public class ProviderGridViewHolder extends RecyclerView.ViewHolder {

    ImageView imageView;

    public interface IMyViewItemOnClickLister {
        void onItemClickListner(View view);
    }


    private IMyViewItemOnClickLister listner;

    public ProviderGridViewHolder(View itemView, final IMyViewItemOnClickLister listner) {
        super(itemView);
        this.listner = listner;
        imageView =(ImageView) itemView.findViewById(R.id.utility_circular_image);

        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The listener comes from the constructor argument, so a null listener fails only
                // when the image is tapped.
                listner.onItemClickListner(view);
            }
        });


    }
}
