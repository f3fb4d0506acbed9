package com.lorrerex.meetme.ui;

import android.view.Menu;
import android.view.MenuItem;

import java.util.HashSet;
import java.util.Set;

/**
 * The menu state the screens ask for: which groups and which single items show, and whether the
 * menu shows at all. MainActivity applies it each time the options menu is prepared.
 */
public class MenuManager {
    /**
     * Group id 0 is never looked up, because prepareMenu treats 0 as having no group.
     */
    private final Set<Integer> groups = new HashSet<>();
    private final Set<Integer> items = new HashSet<>();
    private boolean displayMenu = true;

    public void setDisplayMenu(boolean displayMenu) {
        this.displayMenu = displayMenu;
    }

    public boolean hasMenu() {
        return displayMenu;
    }

    /**
     * Each screen shows its own group: the group added replaces the one shown before.
     */
    public void addGroup(int groupId) {
        groups.clear();
        groups.add(groupId);
    }

    /**
     * Removing any group other than the one shown changes nothing.
     */
    public void removeGroup(int groupId) {
        groups.remove(groupId);
    }

    public void addItem(int itemId) {
        items.add(itemId);
    }

    public void removeItem(int itemId) {
        items.remove(itemId);
    }

    /**
     * An item in a group shows while its group is added; an item outside groups while it is added.
     */
    public void prepareMenu(Menu menu) {
        // Every item is set on each pass, so an item no screen asked for is hidden, never left as
        // it was.
        for (int i = 0; i < menu.size(); i++) {
            MenuItem item = menu.getItem(i);
            int groupId = item.getGroupId();
            item.setVisible(groupId != 0 ? groups.contains(groupId) : items.contains(item.getItemId()));
        }
    }
}
