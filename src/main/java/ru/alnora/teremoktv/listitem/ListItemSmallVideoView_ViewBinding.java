/*
 * Binds the picture view of ListItemSmallVideoView by id after the base binding wires the
 * container click. It throws if the itemPicture view is missing or is not an ImageView.
 */
package ru.alnora.teremoktv.listitem;

import android.view.View;
import android.widget.ImageView;

import butterknife.internal.Utils;

import ru.alnora.teremoktv.R;

public final class ListItemSmallVideoView_ViewBinding extends ListItemView_ViewBinding {
    private ListItemSmallVideoView target;

    public ListItemSmallVideoView_ViewBinding(ListItemSmallVideoView target, View source) {
        super(target, source);

        this.target = target;

        target.itemImage = Utils.findRequiredViewAsType(source, R.id.itemPicture, "field 'itemImage'", ImageView.class);
    }
}
