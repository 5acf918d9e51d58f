/*
 * View holder for one utility tile: it finds the icon, label, image and clickable layout, and
 * forwards taps on the layout to the supplied callback with that layout as the clicked view. It
 * also records the tile's default text sizes in the adapter's shared static map.
 */
package app.zenvivel.categories.billpayment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.via.library.R;
import app.zenvivel.views.IconTextViewBBPS;

import com.renrovel.theme.ViewUtils;

public class BillUtilityViewHolder extends RecyclerView.ViewHolder {
    public IconTextViewBBPS iconTextView;
    public TextView textView;
    public LinearLayout llBillUtility;
    public ImageView imageView;

    public interface ProviderCallBack {
        void clickCallBack(View v);
    }

    public BillUtilityViewHolder(View itemView, final ProviderCallBack listner) {
        super(itemView);
        // These sizes are captured before onBindViewHolder applies any font style, so they are the
        // layout's own sizes. Each new holder replaces the map.
        BillPaymentUtilitiesAdapter.defaultTextSizes = ViewUtils.storeDefaultTextSizes(itemView);
        iconTextView = (IconTextViewBBPS) itemView.findViewById(R.id.iconVas);
        textView = (TextView) itemView.findViewById(R.id.textVas);
        llBillUtility = (LinearLayout) itemView.findViewById(R.id.llVas);
        imageView = (ImageView) itemView.findViewById(R.id.imageVas);

        llBillUtility.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The clicked view is llBillUtility, whose tag the adapter sets to the tile's
                // position.
                listner.clickCallBack(v);
            }
        });
    }
}
