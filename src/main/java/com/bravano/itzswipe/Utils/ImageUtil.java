/*
 * Loads an image URL into an ImageView with Glide, showing the given drawable resource when the
 * load fails.
 */
package com.bravano.itzswipe.Utils;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

public class ImageUtil {

    public static void setImageUsingGlide(Context context , String imgUrl , int defaultImg, ImageView ivUserProfile){
        Glide.with(context)
                .load(imgUrl)
                .error(defaultImg)
                .into(ivUserProfile);
    }
}
