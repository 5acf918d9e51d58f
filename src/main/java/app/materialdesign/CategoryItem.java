/*
 * Mutable data holder for one category tile, read by CategoryProductsAdapter to draw the tile and
 * handle its click.
 */
package app.materialdesign;

public class CategoryItem {

    public String iconColor ;
    public String itemId;
    public String itemName;
    public String itemIcon;
    public int appTypeEnable = 0;
    public int moduleEnable = 0;
    public int featureEnable;
    public boolean isNew = false;
    public String webUrlSuffix;
}
