/*
 * Adapts a list of ResolveInfo entries, the apps that resolved some intent, into rows that each
 * show the app icon and label. It uses share_layout and a ViewHolder that is kept in the row's
 * tag.
 */
package app.zenvivel;

import android.content.Context;
import android.content.pm.ResolveInfo;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import app.via.library.R;

import java.util.List;

public class ShareIntentAdapter extends ArrayAdapter<ResolveInfo> {
    public LayoutInflater mInflater;
    private Context activity;

    public ShareIntentAdapter(Context activity,List<ResolveInfo> pkgAppsList) {
        super(activity, R.layout.share_layout, pkgAppsList);
        this.activity = activity;
        mInflater = LayoutInflater.from(activity);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A row is inflated only when no recycled view is offered. A recycled view already carries
        // its holder from the ViewHolder constructor.
        if (convertView == null) {
            // Inflating with a null parent means the layout's root layout parameters are ignored.
            convertView = mInflater.inflate(R.layout.share_layout, null);
            holder = new ViewHolder(convertView);
        } else
            holder = (ViewHolder) convertView.getTag();
        holder.bindView(getItem(position), position, activity);

        return convertView;
    }

    static class ViewHolder {
        private ImageView appLogo;
        private TextView appName;

        public ViewHolder(View v) {
            appLogo = (ImageView) v.findViewById(R.id.icon);
            appName = (TextView) v.findViewById(R.id.tvAppName);
            // Stores the holder as the tag, which is what lets getView reuse it through getTag.
            v.setTag(this);
        }

        private void bindView(ResolveInfo info_propic, int position, Context activity) {
            // Icon and label are loaded from PackageManager each time a row is bound, not cached
            // in the adapter.
            Drawable icon = info_propic.loadIcon(activity.getPackageManager());
            appLogo.setImageDrawable(icon);
            CharSequence appName = info_propic.loadLabel(activity.getPackageManager());
            this.appName.setText(appName);
        }
    }
}
