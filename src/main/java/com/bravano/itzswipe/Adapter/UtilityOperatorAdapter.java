/*
 * Lists bill operators as rows showing a picture and a name. The constructor prepares
 * image-loading display options, initialises the shared ImageLoader singleton if it is not already
 * set up, and loads two typefaces. getView does not fetch images remotely. It picks a drawable
 * from the BillCategories constant that matches the upper-cased operator name, and falls back to a
 * fixed drawable when no constant matches. The imgUtility and txtUtility fields are reassigned on
 * every getView call, so they only ever point at the row bound last.
 */
package com.bravano.itzswipe.Adapter;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import app.util.ExceptionUtils;

import com.bravano.itzswipe.R;
import com.bravano.itzswipe.Utils.BillCategories;
import com.bravano.itzswipe.object.ObjUtility;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedList;
import java.util.List;

public class UtilityOperatorAdapter extends BaseAdapter {
    Context myContext;

    /**
     * These fields are overwritten for each row bound, so outside getView they hold the most
     * recent row's views.
     */
    ImageView imgUtility;
    TextView txtUtility;

    ImageLoader imageLoader;
    /**
     * A ThreadLocal value is visible only on the thread that set it, which here is the thread that
     * constructed the adapter.
     */
    final ThreadLocal<DisplayImageOptions> options = new ThreadLocal<>();
    ImageLoaderConfiguration config;
    private ImageLoadingListener animateFirstListener = new AnimateFirstDisplayListener();

    Typeface OpenSans;
    Typeface OpenSansLight;

    ArrayList<ObjUtility> arrayListObjUtility = null;

    public UtilityOperatorAdapter(Context context,
                                  ArrayList<ObjUtility> arrayList) {
        try {
            myContext = context;
            arrayListObjUtility = arrayList;

            // Exceptions from building the options or fetching the loader are swallowed without
            // logging. The outer catch logs only failures from the initialisation that follows.
            try {
                options.set(new DisplayImageOptions.Builder()
                        .showImageOnLoading(R.drawable.no_image)
                        .showImageForEmptyUri(R.drawable.no_image)
                        .showImageOnFail(R.drawable.no_image).cacheInMemory(true)
                        .considerExifParams(true).cacheOnDisk(true).build());
                imageLoader = ImageLoader.getInstance();
            } catch (Exception e) {
            }
            if (myContext != null) {
                config = ImageLoaderConfiguration.createDefault(myContext);
                // ImageLoader is a process-wide singleton, so it is initialised only on first use.
                // Later adapters reuse the existing configuration.
                if (!imageLoader.isInited()) {
                    imageLoader.init(config);
                }
            }

        } catch (Exception e) {
            ExceptionUtils.logException(e);
        }
        // This is outside the try, so fonts are loaded even if the image loader setup failed.
        initAndSetFont();
    }

    @Override
    public int getCount() {
        return arrayListObjUtility.size();
    }

    @Override
    public Object getItem(int arg0) {
        return null;
    }

    @Override
    public long getItemId(int arg0) {
        return 0;
    }

    @Override
    public View getView(int pos, View view, ViewGroup arg2) {
        if (view == null) {
            view = LayoutInflater.from(myContext).inflate(R.layout.single_lay, null);
        }

        if (view != null) {
            imgUtility = (ImageView) view.findViewById(R.id.img);
            txtUtility = (TextView) view.findViewById(R.id.txt);
            imgUtility.setVisibility(View.VISIBLE);
            txtUtility.setVisibility(View.VISIBLE);
            txtUtility.setText(arrayListObjUtility.get(pos).name);
            txtUtility.setTypeface(OpenSansLight);
            try {
                // valueOf needs the exact constant name. For example, "Electricity" becomes
                // ELECTRICITY. A name with a space, such as "Cable TV", can never match a Java
                // identifier, so it throws IllegalArgumentException and the fallback drawable is
                // used.
                BillCategories billCategories = BillCategories.valueOf(arrayListObjUtility.get(pos).name.toUpperCase());
                imgUtility.setImageDrawable(myContext.getResources().getDrawable(billCategories.getImage()));
            } catch (Resources.NotFoundException e) {
                ExceptionUtils.logException(e);
            } catch (Exception e) {
                // Any other failure, including no matching constant, shows the fixed fallback
                // drawable.
                imgUtility.setImageDrawable(ContextCompat.getDrawable(myContext,R.drawable.electricity));
            }
        }

        return view;
    }

    private void initAndSetFont() {
        OpenSans = Typeface.createFromAsset(myContext.getAssets(),
                "fonts/Roboto-Regular.ttf");
        OpenSansLight = Typeface.createFromAsset(myContext.getAssets(),
                "fonts/Roboto-Light.ttf");
    }

    private static class AnimateFirstDisplayListener extends
            SimpleImageLoadingListener {
        /**
         * The list is static and synchronized, so it is shared by every listener instance. The
         * fade therefore plays only once per image URI for the life of the process.
         */
        static final List<String> displayedImages = Collections
                .synchronizedList(new LinkedList<String>());

        @Override
        public void onLoadingComplete(String imageUri, View view,
                                      Bitmap loadedImage) {
            if (loadedImage != null) {
                ImageView imageView = (ImageView) view;
                boolean firstDisplay = !displayedImages.contains(imageUri);
                if (firstDisplay) {
                    // The fade-in lasts 500 milliseconds.
                    FadeInBitmapDisplayer.animate(imageView, 500);
                    displayedImages.add(imageUri);
                }
            }
        }
    }
}
