/*
 * Lists "more" menu entries, each with a name, an icon glyph and a background color. A click on an
 * entry runs its drawer action on the CategoryActivity when one is set. Otherwise it opens the
 * entry's web URL in the common webview. If an entry has neither value, the click does nothing.
 */
package app.materialdesign;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.common.MoreListItem;
import app.util.EnumFactory;
import app.util.StringUtil;
import app.via.library.R;
import app.zenvivel.categories.CategoryActivity;
import app.zenvivel.categories.NavDrawerItem;
import app.zenvivel.util.UIUtilities;
import app.zenvivel.views.IconTextView;

import java.util.ArrayList;

public class MoreRecyclerViewAdapter extends RecyclerView.Adapter<MoreRecyclerViewAdapter.MoreViewHolder> {

    private CategoryActivity activity;
    /**
     * The caller's list is kept by reference and indexed directly by position.
     */
    private ArrayList<MoreListItem> moreItems;

    public MoreRecyclerViewAdapter(CategoryActivity context, ArrayList<MoreListItem> moreItems) {
        this.moreItems = moreItems;
        this.activity = context;
    }

    public class MoreViewHolder extends RecyclerView.ViewHolder {

        private IconTextView moreItemIcon;
        private TextView moreItemText;

        public MoreViewHolder(View view) {
            super(view);
            moreItemIcon = (IconTextView) view.findViewById(R.id.more_item_icon);
            moreItemText = (TextView) view.findViewById(R.id.more_item_text);
        }
    }

    @Override
    public MoreViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.more_item, parent, false);

        return new MoreViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(MoreViewHolder holder, int position) {
        final MoreListItem item = moreItems.get(position);
        holder.moreItemText.setText(item.name);
        holder.moreItemIcon.setText(item.icon);
        // item.color must be a string that Color.parseColor accepts, such as "#FF5722". There is
        // no fallback here, so a rejected value throws during the bind.
        holder.itemView.setBackgroundColor(Color.parseColor(item.color));
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The drawer action takes precedence over the web URL. The URL is used only when
                // the action is null or empty.
                if (!StringUtil.isNullOrEmpty(item.drawerAction)) {
                    // An action name that does not match any DRAWER_ACTON constant falls back to
                    // FLIGHT. The action is stored on the activity before takeDrawerAction runs.
                    activity.currentDrawerAction = EnumFactory.getEnumParse(item.drawerAction,
                            NavDrawerItem.DRAWER_ACTON.class,
                            NavDrawerItem.DRAWER_ACTON.FLIGHT);
                    activity.takeDrawerAction();
                } else if (!StringUtil.isNullOrEmpty(item.webUrl)) {
                    // The URL goes through getMobileWebsiteURL before it opens, and the item's
                    // name is used as the webview title.
                    UIUtilities.openUrlInCommonWebview(UIUtilities.getMobileWebsiteURL(activity, item.webUrl), item.name, activity);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return moreItems.size();
    }
}
