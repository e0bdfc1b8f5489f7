/*
 * Fills ListItemAchievementView's three view fields from its inflated layout after the base
 * binding has run.
 */
package ru.alnora.teremoktv.listitem;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.Utils;

import ru.alnora.teremoktv.R;

public final class ListItemAchievementView_ViewBinding extends ListItemView_ViewBinding {
    private ListItemAchievementView target;

    public ListItemAchievementView_ViewBinding(ListItemAchievementView listItemAchievementView, View view) {
        super(listItemAchievementView, view);
        this.target = listItemAchievementView;
        // Each lookup throws if the id is missing or holds a view of another type; the image field
        // is taken from the itemPicture id.
        listItemAchievementView.itemTitle = Utils.findRequiredViewAsType(view, R.id.itemTitle, "field 'itemTitle'", TextView.class);
        listItemAchievementView.itemDescription = Utils.findRequiredViewAsType(view, R.id.itemDescription, "field 'itemDescription'", TextView.class);
        listItemAchievementView.itemImage = Utils.findRequiredViewAsType(view, R.id.itemPicture, "field 'itemImage'", ImageView.class);
    }
}
