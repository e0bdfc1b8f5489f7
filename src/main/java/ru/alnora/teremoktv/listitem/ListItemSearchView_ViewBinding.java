/*
 * Connects a ListItemSearchView to its layout: after the base binding runs, it assigns the
 * required itemPicture image view, and the lookup throws if that view is missing or wrongly typed.
 */
package ru.alnora.teremoktv.listitem;

import android.view.View;
import android.widget.ImageView;

import butterknife.internal.Utils;

import ru.alnora.teremoktv.R;

public final class ListItemSearchView_ViewBinding extends ListItemView_ViewBinding {
    private ListItemSearchView target;

    public ListItemSearchView_ViewBinding(ListItemSearchView target, View source) {
        super(target, source);

        this.target = target;

        target.itemImage = Utils.findRequiredViewAsType(source, R.id.itemPicture, "field 'itemImage'", ImageView.class);
    }

}
