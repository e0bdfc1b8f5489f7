/*
 * Fills ListItemChildView's image and name fields from its inflated layout after the base binding
 * runs; each lookup throws if its id is absent or holds another view type.
 */
package ru.alnora.teremoktv.listitem;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.Utils;

import ru.alnora.teremoktv.R;

public final class ListItemChildView_ViewBinding extends ListItemView_ViewBinding {
    private ListItemChildView target;

    public ListItemChildView_ViewBinding(ListItemChildView listItemChildView, View view) {
        super(listItemChildView, view);
        this.target = listItemChildView;
        listItemChildView.childImage = Utils.findRequiredViewAsType(view, R.id.childImage, "field 'childImage'", ImageView.class);
        listItemChildView.childName = Utils.findRequiredViewAsType(view, R.id.childName, "field 'childName'", TextView.class);
    }
}
