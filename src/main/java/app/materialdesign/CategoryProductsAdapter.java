/*
 * Binds a list of CategoryItem entries to tiles in a RecyclerView. Each tile shows a glyph drawn
 * with an icon font, an upper-case name and an optional "new" badge. A click on a tile either
 * opens a coming-soon dialog for the item's mobile web page or stores a drawer action on the
 * CategoryActivity and runs it. The activity field is shared by every bind and click handler.
 */
package app.materialdesign;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import app.common.HttpLinks;
import app.util.EnumFactory;
import app.util.StringUtil;
import app.via.library.R;
import app.zenvivel.B2CIndiaApp;
import app.zenvivel.categories.CategoryActivity;
import app.zenvivel.categories.NavDrawerItem;
import app.zenvivel.util.CountryWiseFeatureController;
import app.zenvivel.util.UIUtilities;
import app.zenvivel.views.IconTextView;
import app.zenvivel.views.IconTextViewBBPS;

import java.util.List;

public class CategoryProductsAdapter extends RecyclerView.Adapter<CategoryProductsAdapter.FavHotelViewHolder> {

    /**
     * The caller's list is kept by reference, so positions and getItemCount read it directly.
     */
    private List<CategoryItem> productItemList;
    private CategoryActivity activity;

    public CategoryProductsAdapter(CategoryActivity activity,List<CategoryItem> productItemList) {
        this.productItemList = productItemList;
        this.activity = activity;
    }

    @Override
    public FavHotelViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.category_product_list_item, parent, false);

        return new FavHotelViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(FavHotelViewHolder holder, int position) {
        // Setting font on TextView
        final CategoryItem product = productItemList.get(position);
        final Context context = holder.tvProductIcon.getContext();
        int iconColor;
        // A color string that parseColor rejects, such as "#12", falls back to black instead of
        // failing the bind.
        try {
            iconColor = Color.parseColor(product.iconColor);
        } catch (IllegalArgumentException exception) {
            iconColor = ContextCompat.getColor(context, R.color.black);
        }

        // In the dark theme the glyphs are drawn in white and the item's own color is ignored. In
        // the light theme the parsed or fallback color is used.
        if (UIUtilities.isDarkTheme(context)){
            // The name is compared to "CABS" ignoring case. For this item the glyph text goes on
            // the separate BBPS view under the icomoon font, and both icon views are made visible.
            if(product.itemName.equalsIgnoreCase("CABS"))
            {
                Typeface font = Typeface.createFromAsset(context.getAssets(), "icomoon.ttf");
                holder.tvProductIcon.setTypeface(font);
                holder.tvProductIcon.setVisibility(View.VISIBLE);

                holder.tvProductIconBBPS.setVisibility(View.VISIBLE);
                holder.tvProductIconBBPS.setIconText(product.itemIcon);
                holder.tvProductIconBBPS.setTextColor(activity.getResources().getColor(R.color.white));

            }
            else
            {
                // Every other item uses the icons.ttf font on the main icon view and hides the
                // BBPS view.
                Typeface font = Typeface.createFromAsset(context.getAssets(), "icons.ttf");
                holder.tvProductIcon.setTypeface(font);
                holder.tvProductIcon.setVisibility(View.VISIBLE);
                holder.tvProductIconBBPS.setVisibility(View.GONE);
                holder.tvProductIcon.setIconText(product.itemIcon);
                holder.tvProductIcon.setTextColor(activity.getResources().getColor(R.color.white));
            }
        }
        else{
            if(product.itemName.equalsIgnoreCase("CABS"))
            {
                Typeface font = Typeface.createFromAsset(context.getAssets(), "icomoon.ttf");
                holder.tvProductIcon.setTypeface(font);
                holder.tvProductIcon.setVisibility(View.VISIBLE);

                holder.tvProductIconBBPS.setVisibility(View.VISIBLE);
                holder.tvProductIconBBPS.setIconText(product.itemIcon);
                holder.tvProductIconBBPS.setTextColor(iconColor);
            }
            else
            {
                Typeface font = Typeface.createFromAsset(context.getAssets(), "icons.ttf");
                holder.tvProductIcon.setTypeface(font);
                holder.tvProductIcon.setVisibility(View.VISIBLE);
                holder.tvProductIconBBPS.setVisibility(View.GONE);
                holder.tvProductIcon.setIconText(product.itemIcon);
                holder.tvProductIcon.setTextColor(iconColor);
            }
        }

        // The badge is hidden first because holders are reused. Without this reset, a recycled
        // holder could still show the badge from a previous item.
        holder.newProductIcon.setVisibility(View.GONE);
        // The badge appears only when the app is not in the India flow and the item is marked new.
        if(!CountryWiseFeatureController.isIndiaAppFlow(activity)){
            if (product.isNew) {
                holder.newProductIcon.setVisibility(View.VISIBLE);
            }
        }

        // The name goes through StringUtil.capitalizeEveryWord with "_" as the separator and is
        // then shown in upper case.
        holder.tvProductName.setText(StringUtil.capitalizeEveryWord(product.itemName, "_").toUpperCase());
        holder.tvProductName.bringToFront();

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // If no activity was passed in, a newly constructed CategoryActivity is assigned
                // to the shared field, and later binds reuse it.
                if (activity == null) {
                    activity = new CategoryActivity();
                }
                // The item's featureEnable value is checked against the countryBit of the
                // application. The application context must be a B2CIndiaApp, or the cast throws.
                if (!CountryWiseFeatureController.isFeatureEnabled(product.featureEnable
                        , ((B2CIndiaApp) activity.getApplicationContext()).countryBit)) {

                    // For a disabled feature, the dialog gets the server base URL joined to the
                    // item's suffix, passed through getMobileWebsiteURL, and the item's
                    // capitalised name as its title.
                    String fullUrlPath = HttpLinks.SERVER_IP + product.webUrlSuffix;
                    fullUrlPath = UIUtilities.getMobileWebsiteURL(activity, fullUrlPath);
                    UIUtilities.comingSoonDialog( activity,fullUrlPath, StringUtil.capitalizeEveryWord(product.itemName, "_") );
                } else {
                    // The itemId is parsed into a DRAWER_ACTON with null as the default and stored
                    // on the activity before takeDrawerAction runs.
                    activity.currentDrawerAction = EnumFactory.getEnumParse(product.itemId, NavDrawerItem.DRAWER_ACTON.class, null);
                    activity.takeDrawerAction();
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return productItemList.size();
    }

    /**
     * Looks up the four tile views once per holder. The productIconCabs view is the BBPS icon used
     * only for the cabs item.
     */
    public class FavHotelViewHolder extends RecyclerView.ViewHolder {

        private IconTextView tvProductIcon;
        private TextView tvProductName;
        private ImageView newProductIcon;
        private IconTextViewBBPS tvProductIconBBPS;

        public FavHotelViewHolder(View view) {
            super(view);
            tvProductIcon = (IconTextView) view.findViewById(R.id.productIcon);
            tvProductName = (TextView) view.findViewById(R.id.productName);
            newProductIcon = (ImageView) view.findViewById(R.id.newProductIcon);
            tvProductIconBBPS = (IconTextViewBBPS) view.findViewById(R.id.productIconCabs);
        }
    }
}
