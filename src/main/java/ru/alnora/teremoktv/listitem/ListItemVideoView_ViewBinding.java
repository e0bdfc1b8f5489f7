/*
 * Wires ListItemVideoView to its layout. After the base binding sets up the container click, it
 * fills the title and picture fields. It looks up the like and save buttons, casts each to
 * TopMenuItem for the target's fields, and gives each a debounced click listener that passes the
 * clicked view to target.onClickExtraListItem. The two button views are also kept in this
 * binding's own fields.
 */
package ru.alnora.teremoktv.listitem;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import ru.alnora.teremoktv.R;
import ru.alnora.teremoktv.view.TopMenuItem;

public final class ListItemVideoView_ViewBinding extends ListItemView_ViewBinding {
    private ListItemVideoView target;
    private View likeButtonView;
    private View saveButtonView;

    public ListItemVideoView_ViewBinding(final ListItemVideoView target, View source) {
        super(target, source);

        this.target = target;

        target.itemTitle = Utils.findRequiredViewAsType(source, R.id.itemTitle, "field 'itemTitle'", TextView.class);
        target.itemImage = Utils.findRequiredViewAsType(source, R.id.itemPicture, "field 'itemImage'", ImageView.class);
        // The lookup is split into findRequiredView and castView so that one found view serves
        // both the field and the click listener. Either step throws if the id is missing or the
        // view is not a TopMenuItem.
        View view = Utils.findRequiredView(source, R.id.itemLikeButton, "field 'likeButton' and method 'onClickExtraListItem'");
        this.likeButtonView = view;
        target.likeButton = Utils.castView(view, R.id.itemLikeButton, "field 'likeButton'", TopMenuItem.class);
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClickExtraListItem(clicked);
            }
        });
        View view_2 = Utils.findRequiredView(source, R.id.itemSaveButton, "field 'saveButton' and method 'onClickExtraListItem'");
        this.saveButtonView = view_2;
        target.saveButton = Utils.castView(view_2, R.id.itemSaveButton, "field 'saveButton'", TopMenuItem.class);
        view_2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClickExtraListItem(clicked);
            }
        });
    }
}
