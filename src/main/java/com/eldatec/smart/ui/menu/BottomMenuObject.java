/*
 * Keeps bottom-menu entries in insertion order and dispatches a selection to one of them. Each
 * entry pairs a title and id with a delegate, plus an icon, order, visibility and popup flag.
 * checkAction scans the list for the first entry whose id and title both match, then runs that
 * entry's delegate.
 */
package com.eldatec.smart.ui.menu;

import java.util.ArrayList;

public class BottomMenuObject {
    public static interface BottomMenuObjectItemDelegate {
        public void chooseMenu(BottomMenuObjectItem item);
    }

    public static class BottomMenuObjectItem {
        private String menuTitle;
        private BottomMenuObjectItemDelegate action;
        private int menuID;
        private int menuIcon;
        private int menuOrder;
        /**
         * The constructor does not set this, so new items start not visible until setVisible(true)
         * is called.
         */
        private boolean isVisible;
        /**
         * The constructor always overwrites this initializer with its own argument.
         */
        private boolean isPopupMenu =false;

        public BottomMenuObjectItem(String menuTitle, BottomMenuObjectItemDelegate action, int menuID,  int menuIcon,  int menuOrder, boolean isPopupMenu) {
            this.menuTitle = menuTitle;
            this.action = action;
            this.menuID = menuID;
            this.menuIcon = menuIcon;
            this.menuOrder = menuOrder;
            this.isPopupMenu =isPopupMenu;
        }

        public void setMenuObjectItemDelegate(
                BottomMenuObjectItemDelegate action) {
            this.action = action;
        }

        public BottomMenuObjectItemDelegate getAction() {
            return action;
        }

        public int getMenuID() {
            return menuID;
        }

        public void setMenuOrder(int menuIcon) {
            this.menuOrder = menuIcon;
        }

        public int getMenuOrder() {
            return menuOrder;
        }

        public String getMenuTitle() {
            return menuTitle;
        }
        public int getMenuIcon() {
            return menuIcon;
        }

        public boolean isVisible() {
            return isVisible;
        }

        public void setVisible(boolean isVisible) {
            this.isVisible = isVisible;
        }
        public void setMenuIcon(int menuIcon) {
            this.menuIcon=menuIcon;
        }
        public void setPopupMenu (boolean isPopupMenu){
            this.isPopupMenu = isPopupMenu;
        }
        public boolean isPopupMenu(){
            return isPopupMenu;
        }

    }

    /**
     * Public and unsynchronized; duplicates are allowed, and checkAction acts only on the earliest
     * matching entry.
     */
    public ArrayList<BottomMenuObjectItem> menuList = new ArrayList<BottomMenuObjectItem>();

    public void addMenuItem(BottomMenuObjectItem menuItem) {
        menuList.add(menuItem);
    }

    /**
     * Returns true after calling the matched item's delegate, false on an empty list or no match.
     * An item whose id matches but whose title is null, or a matched item without a delegate,
     * throws NullPointerException. Example: with an item (3, "Sync"), checkAction(3, "SYNC") fires
     * it and returns true, while checkAction(3, "Save") returns false.
     */
    public boolean checkAction(int menuID, String menuName) {
        BottomMenuObjectItem mitem;
        for (int i = 0; i < menuList.size(); i++) {
            mitem = menuList.get(i);
            if (mitem.getMenuID() == menuID && mitem.getMenuTitle().equalsIgnoreCase(menuName)) {
                mitem.getAction().chooseMenu(mitem);
                return true;
            }
        }
        return false;
    }

    /**
     * Empties the list in place, so callers holding menuList see it empty.
     */
    public void clear() {
        menuList.clear();
    }

}
