/*
 * An ArrayAdapter of top-up states that borrows TopUpOperatorAdapter's row holder. New rows are
 * inflated from the top_up_operator_item layout and tagged with that holder, and recycled rows
 * reuse it. Each bind hides the operator image and shows the state name.
 */
package app.zenvivel.categories.renvirix;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import app.renvirix.TopUpStatesResponseObject;
import app.via.library.R;

import java.util.List;

/**
 * Shows top-up states as rows of the operator row layout: the state name, no logo.
 */
public class TopUpStateAdapter extends ArrayAdapter<TopUpStatesResponseObject> {

    public TopUpStateAdapter(Context context, int resource, List<TopUpStatesResponseObject> objects) {
        super(context, resource, objects);
    }

    public View getView(int position, View convertView, ViewGroup parent) {
        TopUpOperatorAdapter.ViewHolder holder;
        final TopUpStatesResponseObject state = getItem(position);
        if (convertView == null) {
            LayoutInflater cardLayout = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // The fixed layout is used here; the resource given to the constructor only reaches
            // the superclass.
            convertView = cardLayout.inflate(R.layout.top_up_operator_item, null);
            holder = new TopUpOperatorAdapter.ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (TopUpOperatorAdapter.ViewHolder) convertView.getTag();
        }
        // Set on every bind, not only on inflate, so that a recycled row never shows the image.
        holder.ivOperator.setVisibility(View.GONE);
        holder.tvName.setText(state.getStateName());
        return convertView;
    }
}
