/*
 * Shows prepaid operators as rows with a logo and a name. When no view is recycled, getView
 * inflates singal_operator_row. It then binds that row's widgets into the adapter fields through
 * initView, loads the logo from a URL built from the operator's imageURL, and sets the name. The
 * widget fields are shared across rows, so they point at whichever row getView handled last.
 */
package com.bravano.itzswipe.Adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bravano.itzswipe.R;
import com.bravano.itzswipe.Utils.ImageUtil;
import com.bravano.itzswipe.object.ObjPrepaidOperator;
import com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedList;
import java.util.List;

public class OperatorAdapter extends BaseAdapter {
    Context myContext;
    ArrayList<ObjPrepaidOperator> operatorArray;
    TextView txtOperatorName;
    ImageView imgItem;

    public OperatorAdapter(Context myContext, ArrayList<ObjPrepaidOperator> arrayList) {
        this.myContext = myContext;
        this.operatorArray = arrayList;
    }

    @Override
    public int getCount() {
        // One row per operator in the list.
        return operatorArray.size();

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
    public View getView(int position, View convertView, ViewGroup parent) {

        View listview = convertView;
        if (listview == null) {
            LayoutInflater inflator = LayoutInflater.from(myContext);
            listview = inflator.inflate(R.layout.singal_operator_row, null);
        }

        if (listview != null) {
            // The widgets are looked up again on every call because the fields only keep the last
            // row's widgets. A recycled view is searched for its own children.
            initView(listview);

            imgItem.setVisibility(View.VISIBLE);
            // The operator's relative imageURL is appended to a fixed base address, and spaces are
            // then encoded. For example, "/logos/my op.png" ends as "/logos/my%20op.png" after the
            // base.
            String strimageURL = "https://myaccount.wallet.example" + operatorArray.get(position).imageURL;
            strimageURL = strimageURL.replaceAll(" ", "%20");
            // The URL, the no_image drawable and the target ImageView are handed to ImageUtil,
            // which does the loading.
            ImageUtil.setImageUsingGlide(myContext, strimageURL, R.drawable.no_image, imgItem);

            txtOperatorName.setVisibility(View.VISIBLE);
            // The name is set on every call so that a recycled row does not keep an earlier
            // operator's text.
            txtOperatorName.setText(operatorArray.get(position).name);

        }

        return listview;
    }

    void initView(View view) {
        txtOperatorName = (TextView) view.findViewById(R.id.txtOperatorName);
        imgItem = (ImageView) view.findViewById(R.id.imgMobileOperatorLogo);

    }

    /**
     * Fades an image in the first time its URI finishes loading. The URIs go into a static
     * synchronized list shared by every instance, so later loads of the same URI appear without
     * the fade.
     */
    private static class AnimateFirstDisplayListener extends SimpleImageLoadingListener {

        static final List<String> displayedImages = Collections.synchronizedList(new LinkedList<String>());

        @Override
        public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
            // With no bitmap, nothing is recorded, so a later successful load of the same URI
            // still fades in.
            if (loadedImage != null) {
                ImageView imageView = (ImageView) view;
                boolean firstDisplay = !displayedImages.contains(imageUri);
                if (firstDisplay) {
                    FadeInBitmapDisplayer.animate(imageView, 500);
                    displayedImages.add(imageUri);
                }
            }
        }
    }

}
