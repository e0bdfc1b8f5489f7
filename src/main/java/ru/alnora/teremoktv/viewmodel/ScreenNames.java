/*
 * Holds a fixed list of screen names that view models pick by index as an item's signal id: index
 * 1 is "Series" and index 2 is "Videos".
 */
package ru.alnora.teremoktv.viewmodel;

import java.util.List;

import kotlin.collections.CollectionsKt;

public final class ScreenNames {
    public static final List<String> screenNames = CollectionsKt.listOf(new String[]{"Sections", "Series", "Videos", "Video", "Settings", "Favourite", "Search", "Achievements", "ChildrenList", "AddChild", "ChildProfile", "EditChild", "Settings"});
    public static final ScreenNames INSTANCE;

    public static List<String> getScreenNames() {
        return screenNames;
    }

    private ScreenNames() {
    }

    static {
        ScreenNames instance = new ScreenNames();
        INSTANCE = instance;
    }
}
