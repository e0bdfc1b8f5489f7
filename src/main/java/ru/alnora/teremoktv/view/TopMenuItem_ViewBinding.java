/*
 * Fills TopMenuItem's image and badge from its inflated layout through their setters; it wires no
 * listeners.
 */
package ru.alnora.teremoktv.view;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;

import de.hdodenhof.circleimageview.CircleImageView;

import ru.alnora.teremoktv.R;

public final class TopMenuItem_ViewBinding implements Unbinder {
    private TopMenuItem target;

    public TopMenuItem_ViewBinding(TopMenuItem target, View source) {
        this.target = target;
        // Throws if either id is missing from source or belongs to another view type.
        target.setImage(butterknife.internal.Utils.findRequiredViewAsType(source, R.id.menuItemImage, "field 'image'", CircleImageView.class));
        target.setBadge(butterknife.internal.Utils.findRequiredViewAsType(source, R.id.menuItemBadge, "field 'badge'", ImageView.class));
    }

    /**
     * Only drops the target reference: the item keeps its bound image and badge, and a second call
     * throws.
     */
    @Override
    public void unbind() {
        if (this.target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
    }
}
