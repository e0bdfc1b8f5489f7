/*
 * Binds TopMenuView's seven TopMenuItem fields and its central logo, sending a click on any of
 * them, with the clicked view, to the single onClickMenuItem handler. The view fields here exist
 * so unbind can detach each listener later. For the seven items the listener lands in
 * TopMenuItem's stored listener, which fires on key or touch release; the logo is a plain View
 * that uses the standard click path. unbind may be called at most once.
 */
package ru.alnora.teremoktv.view;

import android.view.View;

import butterknife.Unbinder;

import ru.alnora.teremoktv.R;

public final class TopMenuView_ViewBinding implements Unbinder {
    /**
     * Cleared by unbind, which also marks this binding as spent.
     */
    private TopMenuView target;
    /**
     * Kept here so unbind can still reach each view after the target is dropped.
     */
    private View itemBoxView;
    private View itemLikeView;
    private View itemSearchView;
    private View itemAchiveView;
    private View itemChildrenActiveView;
    private View itemChildrenSecondView;
    private View itemChildrenLastView;
    private View centralLogoView;

    public TopMenuView_ViewBinding(final TopMenuView target, View source) {
        this.target = target;
        // Throws if source lacks the id; castView then throws if the view is not a TopMenuItem.
        View itemView = butterknife.internal.Utils.findRequiredView(source, R.id.menuItemBox, "field 'itemBox' and method 'onClickMenuItem'");
        target.itemBox = butterknife.internal.Utils.castView(itemView, R.id.menuItemBox, "field 'itemBox'", TopMenuItem.class);
        this.itemBoxView = itemView;
        // Each listener forwards the clicked view, so onClickMenuItem tells the items apart by
        // that argument.
        itemView.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClickMenuItem(clicked);
            }
        });
        // The same find, cast, store and listen sequence repeats for each item, so a missing id
        // aborts binding midway with the earlier items already wired.
        itemView = butterknife.internal.Utils.findRequiredView(source, R.id.menuItemLike, "field 'itemLike' and method 'onClickMenuItem'");
        target.itemLike = butterknife.internal.Utils.castView(itemView, R.id.menuItemLike, "field 'itemLike'", TopMenuItem.class);
        this.itemLikeView = itemView;
        itemView.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClickMenuItem(clicked);
            }
        });
        itemView = butterknife.internal.Utils.findRequiredView(source, R.id.menuItemSearch, "field 'itemSearch' and method 'onClickMenuItem'");
        target.itemSearch = butterknife.internal.Utils.castView(itemView, R.id.menuItemSearch, "field 'itemSearch'", TopMenuItem.class);
        this.itemSearchView = itemView;
        itemView.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClickMenuItem(clicked);
            }
        });

        itemView = butterknife.internal.Utils.findRequiredView(source, R.id.menuItemAchive, "field 'itemAchive' and method 'onClickMenuItem'");
        target.itemAchive = butterknife.internal.Utils.castView(itemView, R.id.menuItemAchive, "field 'itemAchive'", TopMenuItem.class);
        this.itemAchiveView = itemView;
        itemView.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClickMenuItem(clicked);
            }
        });
        itemView = butterknife.internal.Utils.findRequiredView(source, R.id.menuItemChildrenActive, "field 'itemChildrenActive' and method 'onClickMenuItem'");
        target.itemChildrenActive = butterknife.internal.Utils.castView(itemView, R.id.menuItemChildrenActive, "field 'itemChildrenActive'", TopMenuItem.class);
        this.itemChildrenActiveView = itemView;
        itemView.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClickMenuItem(clicked);
            }
        });
        itemView = butterknife.internal.Utils.findRequiredView(source, R.id.menuItemChildrenSecond, "field 'itemChildrenSecond' and method 'onClickMenuItem'");
        target.itemChildrenSecond = butterknife.internal.Utils.castView(itemView, R.id.menuItemChildrenSecond, "field 'itemChildrenSecond'", TopMenuItem.class);
        this.itemChildrenSecondView = itemView;
        itemView.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClickMenuItem(clicked);
            }
        });
        itemView = butterknife.internal.Utils.findRequiredView(source, R.id.menuItemChildrenLast, "field 'itemChildrenLast' and method 'onClickMenuItem'");
        target.itemChildrenLast = butterknife.internal.Utils.castView(itemView, R.id.menuItemChildrenLast, "field 'itemChildrenLast'", TopMenuItem.class);
        this.itemChildrenLastView = itemView;
        itemView.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClickMenuItem(clicked);
            }
        });

        // The logo gets only a click handler and no field on the target, and it is found without a
        // type cast.
        this.centralLogoView = butterknife.internal.Utils.findRequiredView(source, R.id.menuCentralLogo, "method 'onClickMenuItem'");
        this.centralLogoView.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClickMenuItem(clicked);
            }
        });
    }

    @Override
    public void unbind() {
        // A second call throws.
        if (this.target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        // Covers all eight views; for a TopMenuItem, passing null clears its stored listener
        // through the override, while the view fields and the target's item fields stay set.
        for (View view : new View[]{itemBoxView, itemLikeView, itemSearchView, itemAchiveView, itemChildrenActiveView, itemChildrenSecondView, itemChildrenLastView, centralLogoView}) {
            view.setOnClickListener(null);
        }
    }
}
