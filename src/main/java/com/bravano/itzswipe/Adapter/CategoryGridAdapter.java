/*
 * Supplies grid cells for a category grid from two parallel arrays, one of drawable resource ids
 * and one of names, both indexed by the same position. getView inflates single_gridview_item only
 * when no recycled view is passed in, then fills its image and label. Position 0 always shows the
 * mobilerecharge drawable with the text "DTH" in place of the array entries.
 */
package com.bravano.itzswipe.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bravano.itzswipe.R;

public class CategoryGridAdapter extends BaseAdapter {

    Context mContext;

    String[] mstrCategoryNames;
    int[] mcategoryImages;

    ImageView imgcategory;

    TextView txtcategory;

    public CategoryGridAdapter(Context context, String[] strCategoryNames, int[] categoryImages) {

        this.mContext=context;
        this.mstrCategoryNames=strCategoryNames;
        this.mcategoryImages=categoryImages;

    }

    @Override
    public int getCount() {
        // The item count comes from the image array alone, so the name array must be at least as
        // long or getView throws for the last positions.
        return mcategoryImages.length;
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int pos, View convertView, ViewGroup parent) {

        if (convertView == null) {
            LayoutInflater inflator = LayoutInflater.from(mContext);
            convertView = inflator
                    .inflate(R.layout.single_gridview_item, null);

        }

        if (convertView != null) {

            imgcategory=(ImageView)convertView.findViewById(R.id.gridImageCategory);
            txtcategory=(TextView)convertView.findViewById(R.id.txtgridname);
            if(pos==0) {
                imgcategory.setImageDrawable(mContext.getResources().getDrawable(R.drawable.mobilerecharge));
                txtcategory.setText("DTH");
            }else {
                imgcategory.setImageResource(mcategoryImages[pos]);
                txtcategory.setText(mstrCategoryNames[pos]);
            }

        }

        return convertView;

    }
}
