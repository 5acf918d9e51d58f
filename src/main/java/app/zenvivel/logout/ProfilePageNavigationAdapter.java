/*
 * Adapts the profile page's NavDrawerItem list to list rows showing an icon and a title. getView
 * reuses recycled rows through a ViewHolder stored in each row's tag, and header items get a
 * darker background. Item ids are simply list positions.
 */
package app.zenvivel.logout;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.via.library.R;
import app.zenvivel.categories.NavDrawerItem;
import app.zenvivel.util.UIUtilities;
import app.zenvivel.views.IconTextView;

import java.util.ArrayList;

public class ProfilePageNavigationAdapter extends BaseAdapter {

	private Context context;
	private ArrayList<NavDrawerItem> navDrawerItems;

	public ProfilePageNavigationAdapter(Context context,
			ArrayList<NavDrawerItem> navDrawerItems) {
		this.context = context;
		// The list is used as passed in; item count and positions follow it directly.
		this.navDrawerItems = navDrawerItems;
	}

	@Override
	public int getCount() {
		return navDrawerItems.size();
	}

	@Override
	public Object getItem(int position) {
		return navDrawerItems.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(final int position, View convertView,
			final ViewGroup parent) {
		final NavDrawerItem row_pos = navDrawerItems.get(position);
		ViewHolder holder;
		if (convertView == null) {
			LayoutInflater mInflater = (LayoutInflater) context
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			convertView = mInflater.inflate(R.layout.profile_page_item, null);
			holder = new ViewHolder(convertView);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}

		// set data
		holder.imgIcon.setText("");
		holder.txtTitle.setText(row_pos.getTitle());
		holder.imgIcon.setIconText(row_pos.getIcon());

		// Non-header rows have their background reset because a recycled row may still carry a
		// header's darker color.
		if (row_pos.isHeader()) {
			holder.categoryItem.setBackgroundColor(context.getResources()
					.getColor(R.color.new_darker_white));
		} else {
			UIUtilities.setBackGround(context,
					holder.categoryItem, null);
		}
		return convertView;
	}

	/**
	 * Caches the title, icon and row container views so recycled rows skip repeated findViewById
	 * calls.
	 */
	static class ViewHolder {
		TextView txtTitle;
		IconTextView imgIcon;
		RelativeLayout categoryItem;

		public ViewHolder(View convertView) {
			bindViews(convertView);
		}

		private void bindViews(View view) {
			txtTitle = (TextView) view.findViewById(R.id.title);
			imgIcon = (IconTextView) view.findViewById(R.id.icon);
			categoryItem = ((RelativeLayout) view
					.findViewById(R.id.llCategoryDrawerItem));
		}
	}
}
