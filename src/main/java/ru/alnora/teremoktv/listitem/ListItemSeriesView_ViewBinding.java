/*
 * Wires ListItemSeriesView to its layout. The base binding handles the container first. Then the
 * title and picture views are looked up by id into the target's fields, and the description view
 * gets a debounced click listener that calls target.onClickExtraListItem.
 */
package ru.alnora.teremoktv.listitem;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import ru.alnora.teremoktv.R;

public final class ListItemSeriesView_ViewBinding extends ListItemView_ViewBinding {
    private ListItemSeriesView target;
    /**
     * Keeps a reference to the description view, which carries the click listener. The
     * constructor's target parameter is final so the anonymous listener can capture it.
     */
    private View descriptionView;

    public ListItemSeriesView_ViewBinding(final ListItemSeriesView target, View source) {
        super(target, source);

        this.target = target;

        target.itemTitle = Utils.findRequiredViewAsType(source, R.id.itemTitle, "field 'itemTitle'", TextView.class);
        target.itemImage = Utils.findRequiredViewAsType(source, R.id.itemPicture, "field 'itemImage'", ImageView.class);
        View view = Utils.findRequiredView(source, R.id.itemDescription, "method 'onClickExtraListItem'");
        this.descriptionView = view;
        // DebouncingOnClickListener drops clicks that come too soon after a previous one, so a
        // quick double tap reaches the target once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClickExtraListItem(clicked);
            }
        });
    }
}
