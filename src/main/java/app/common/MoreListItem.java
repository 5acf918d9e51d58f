/*
 * Plain holder for one list entry: name, icon, colour, drawer action and web link.
 */
package app.common;

public class MoreListItem {
    public String color;
    public String drawerAction;
    public String icon;
    public String name;
    public String webUrl;
}
