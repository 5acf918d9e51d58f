/*
 * Plain holder of the text, icon and image links for one home-screen tile.
 */
package app.common;

public class HomeTile {

    public String icon;
    public String imgTitle;
    public String imgUrl;
    public String linkText;
    public String subtitle;
    public String title;
}
