/*
 * Lists operators from ObjDTHJSONVals entries, each row showing the operator name in a light
 * Roboto face and a rounded image fetched from imageURL through Universal Image Loader. The
 * constructor builds the display options, initialises the shared ImageLoader singleton if a
 * context is present, and loads fonts from assets, so it needs a non-null context for the fonts.
 * Images fade in only the first time each URL finishes loading. That is tracked by a static list
 * shared by all adapter instances.
 */
package com.bravano.itzswipe.Adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bravano.itzswipe.R;
import com.bravano.itzswipe.object.ObjDTHJSONVals;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedList;
import java.util.List;

public class DTHOpsAdapter extends BaseAdapter {

    Context myContext;
    ArrayList<ObjDTHJSONVals> arrDTHOps = null;
    ImageLoader imageLoader;
    DisplayImageOptions options;
    private ImageLoadingListener animateFirstListener = new AnimateFirstDisplayListener();
    Typeface OpenSans;
    Typeface OpenSansLight;
    TextView txtDTHOp;
    ImageView imgDTHOp;

    ImageLoaderConfiguration config;

    public DTHOpsAdapter(ArrayList<ObjDTHJSONVals> arrDTHOps, Context myContext){
        this.arrDTHOps = arrDTHOps;
        this.myContext = myContext;

        // The loading, empty-URI and failure states all show the no_image drawable. Images are
        // cached in memory and on disk, and the displayer rounds corners with a radius of 100
        // pixels.
        options = new DisplayImageOptions.Builder()
                .showImageOnLoading(R.drawable.no_image) // resource or drawable
                .showImageForEmptyUri(R.drawable.no_image) // resource or drawable
                .showImageOnFail(R.drawable.no_image) // resource or drawable
                .cacheInMemory(true).considerExifParams(true).cacheOnDisk(true)
                .displayer(new RoundedBitmapDisplayer(100)).build();

        // define the image Loader
        imageLoader = ImageLoader.getInstance();

        // define the configuration
        if (myContext != null) {
            config = ImageLoaderConfiguration.createDefault(myContext);
            // The loader is a process-wide singleton, so init runs only when no earlier caller has
            // configured it, and the configuration of whichever caller came first stays in force.
            if (!imageLoader.isInited()) {
                imageLoader.init(config);
            }


        }

        initAndSetFont();
    }

    @Override
    public int getCount() {
        return arrDTHOps.size();
    }

    @Override
    public Object getItem(int position) {
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int pos, View convertView, ViewGroup parent) {

        if (convertView == null) {
            LayoutInflater inflator = LayoutInflater.from(myContext);
            convertView = inflator
                    .inflate(R.layout.single_dth_ops, null);

        }

        if (convertView != null) {

            imgDTHOp=(ImageView)convertView.findViewById(R.id.imgDthOp);
            txtDTHOp=(TextView)convertView.findViewById(R.id.txtDTHOpName);

            txtDTHOp.setTypeface(OpenSansLight);
            // displayImage loads asynchronously: the placeholder appears at once and the listener
            // is told when the bitmap arrives.
            imageLoader.displayImage(arrDTHOps.get(pos).imageURL,imgDTHOp,options,animateFirstListener);

            imgDTHOp.setVisibility(View.VISIBLE);
            txtDTHOp.setVisibility(View.VISIBLE);
            txtDTHOp.setText(arrDTHOps.get(pos).operator);

        }

        return convertView;
    }

    private  void initAndSetFont(){

        OpenSans  = Typeface.createFromAsset(myContext.getAssets(), "fonts/Roboto-Regular.ttf");
        OpenSansLight  = Typeface.createFromAsset(myContext.getAssets(), "fonts/Roboto-Light.ttf");


    }

    private static class AnimateFirstDisplayListener extends SimpleImageLoadingListener {

        /**
         * Static and synchronized, so the set of already-shown URLs lives for the whole process
         * and is shared across adapters and loader threads. It grows by one entry per distinct URL
         * and is not cleared here.
         */
        static final List<String> displayedImages = Collections.synchronizedList(new LinkedList<String>());

        @Override
        public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
            if (loadedImage != null) {
                ImageView imageView = (ImageView) view;
                // For example, a URL loaded for the first time fades in over 500 ms and is
                // recorded; when the list scrolls back to it later, it shows without the
                // animation.
                boolean firstDisplay = !displayedImages.contains(imageUri);
                if (firstDisplay) {
                    FadeInBitmapDisplayer.animate(imageView, 500);
                    displayedImages.add(imageUri);
                }
            }
        }
    }
}
