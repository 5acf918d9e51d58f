/*
 * Lists top-up operators as rows with a circular logo and a name. The constructor reads an image
 * base address once from KeyValueDatabase and uses a fixed default when the stored value is null
 * or empty. getView appends each operator's image path to that base and loads the result through
 * UIUtilities.setCircularImageUsingGlide. Rows are recycled through a ViewHolder kept in the view
 * tag.
 */
package app.zenvivel.categories.renvirix;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import app.common.response.GKeyValueDatabase;
import app.renvirix.TopUpOperatorResponseObject;
import app.util.StringUtil;
import app.via.library.R;
import app.zenvivel.activity.base.KeyValueDatabase;
import app.zenvivel.util.UIUtilities;

import java.util.List;

public class TopUpOperatorAdapter extends ArrayAdapter<TopUpOperatorResponseObject> {
    private Context context;
    private String imgURL;

    public TopUpOperatorAdapter(Context context, int resource, List<TopUpOperatorResponseObject> objects) {
        super(context, resource, objects);
        this.context = context;
        String storedURL = KeyValueDatabase.getValueFor(context, GKeyValueDatabase.KEY.OPERATORIMGURL);
        // The base is joined to each image path by plain concatenation with no separator added. A
        // path of "op.png" therefore gives base + "op.png", so the base must carry its own
        // trailing slash.
        imgURL = StringUtil.isNullOrEmpty(storedURL) ? "https://myaccount.itzcash.com/" : storedURL;
    }

    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        final TopUpOperatorResponseObject couponItem = getItem(position);
        if (convertView == null) {
            // The item layout is inflated with a null root, so it is not attached to the parent
            // here.
            LayoutInflater cardLayout = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = cardLayout.inflate(R.layout.top_up_operator_item, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // Set on every bind so that a recycled row always shows its image view.
        holder.ivOperator.setVisibility(View.VISIBLE);
        holder.tvName.setText(couponItem.getOperatorName());
        UIUtilities.setCircularImageUsingGlide(imgURL + couponItem.getImageURL(), holder.ivOperator);
        return convertView;
    }

    /**
     * Caches the name and logo views for reuse across recycled rows.
     */
    public static class ViewHolder {
        ImageView ivOperator;
        TextView tvName;

        public ViewHolder(View v) {
            bindViews(v);
        }

        private void bindViews(View v) {
            tvName = (TextView) v.findViewById(R.id.tvName);
            ivOperator = (ImageView) v.findViewById(R.id.operatorImage);
        }
    }
}
