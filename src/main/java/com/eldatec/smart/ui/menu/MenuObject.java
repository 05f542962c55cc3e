/*
 * Keeps menu entries in insertion order and dispatches a selection to one of them. Each entry
 * holds a title, id, delegate, icon and visibility flag. checkAction runs the delegate of the
 * first entry matching both id and title, ignoring the title's case.
 */
package com.eldatec.smart.ui.menu;

import java.util.ArrayList;

public class MenuObject {
    public static interface MenuObjectItemDelegate {
        public void chooseMenu(MenuObjectItem item);
    }
    
    public static class MenuObjectItem {
        private String menuTitle;
        private MenuObjectItemDelegate action;
        private int menuID;
        private int menuIcon;
        /**
         * The constructor leaves menuIcon at 0 and isVisible false until their setters are called.
         */
        private boolean isVisible;
        
        public MenuObjectItem(String menuTitle, MenuObjectItemDelegate action, int menuID) {
            this.menuTitle = menuTitle;
            this.action = action;
            this.menuID = menuID;
        }
        
        public void setMenuObjectItemDelegate(MenuObjectItemDelegate action) {
            this.action = action;
        }
        
        public MenuObjectItemDelegate getAction() {
            return action;
        }
        
        public int getMenuID() {
            return menuID;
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
        
    }
    
    /**
     * Duplicates are allowed; only the earliest entry matching a lookup is ever dispatched.
     */
    public ArrayList<MenuObjectItem> menuList = new ArrayList<MenuObjectItem>();
    
    public void addMenuItem(MenuObjectItem menuItem) {
        menuList.add(menuItem);
    }
    
    /**
     * Returns true once the first match's delegate has run, false for an empty list or no match. A
     * null title on an item with a matching id, or a null delegate on the match, throws
     * NullPointerException.
     */
    public boolean checkAction(int menuID, String menuName) {
        MenuObjectItem mitem;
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
     * Empties the shared list in place.
     */
    public void clear() {
        menuList.clear();
    }

}
