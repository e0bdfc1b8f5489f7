/*
 * Base binding for the list item views. The constructor finds the list_item_container view and
 * sends its debounced clicks to target.onClickListItem. unbind detaches that listener and drops
 * both references.
 */
package ru.alnora.teremoktv.listitem;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import ru.alnora.teremoktv.R;

public class ListItemView_ViewBinding implements Unbinder {
    private ListItemView target;
    private View containerView;

    public ListItemView_ViewBinding(final ListItemView target, View source) {
        this.target = target;

        View view = Utils.findRequiredView(source, R.id.list_item_container, "method 'onClickListItem'");
        this.containerView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClickListItem();
            }
        });
    }

    @Override
    public void unbind() {
        // A second unbind throws, because the first one nulls target. The listener has to be
        // cleared before containerView is nulled, since this field is the only way to reach the
        // view.
        if (this.target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target = null;

            this.containerView.setOnClickListener(null);
            this.containerView = null;
        }
    }
}
