/*
 * Supplies the icons for a grid of share targets. Each cell inflates share_calendar_layout and
 * shows the app icon of its ResolveInfo, loaded through the package manager. A ViewHolder stored
 * as the row's tag caches the ImageView, so recycled rows skip findViewById.
 */
package com.squareup.timessquare;

import android.content.Context;
import android.content.pm.ResolveInfo;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;

import java.util.List;

public class ShareFareCalendarAdapter extends ArrayAdapter<ResolveInfo> {
  private Context activity;
  public LayoutInflater mInflater;
  public ShareFareCalendarAdapter(Context activity, List<ResolveInfo> rInfo) {
    super(activity, R.layout.share_calendar_layout, rInfo);
    this.activity = activity;
    mInflater = (LayoutInflater) LayoutInflater.from(activity);
  }

  @Override
  public View getView(int position, View convertView, ViewGroup parent) {

    ViewHolder holder;
    if (convertView == null) {
      convertView = mInflater.inflate(R.layout.share_calendar_layout, null);
      holder = new ViewHolder(convertView);
    } else {
      // A recycled row always carries a holder, because the ViewHolder constructor sets the tag
      // when the row is first inflated.
      holder = (ViewHolder) convertView.getTag();
    }
    holder.bindView(getItem(position), position, activity);
    return convertView;
  }

  static class ViewHolder {
    private ImageView appLogo;

    public ViewHolder(View rowView) {
      appLogo = (ImageView) rowView.findViewById(R.id.icon);
      rowView.setTag(this);
    }

    private void bindView(ResolveInfo info, int position, Context context) {
      // The icon is loaded from the package manager each time a cell is bound, including for
      // recycled rows.
      appLogo.setImageDrawable(info.loadIcon(context.getPackageManager()));
    }
  }
}
