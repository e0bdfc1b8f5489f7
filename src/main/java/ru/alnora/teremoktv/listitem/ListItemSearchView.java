/*
 * Shows one search result as a list row from list_item_search_personal_layout. bind runs the base
 * binding, then loads the item's picture into the bound image view. The image view is assigned by
 * ListItemSearchView_ViewBinding.
 */
package ru.alnora.teremoktv.listitem;

import android.content.Context;
import android.widget.ImageView;

import butterknife.BindView;

import com.squareup.picasso.Picasso;


import ru.alnora.teremoktv.R;
import ru.alnora.teremoktv.data.ListItemData;
import kotlin.jvm.internal.Intrinsics;

public final class ListItemSearchView extends ListItemView {

    public ListItemSearchView(Context context) {
        super(context);
        Intrinsics.checkParameterIsNotNull(context, "context");
    }

    @BindView(R.id.itemPicture)
    public ImageView itemImage;

    @Override
    public void bind(ListItemData dataItem, int position) {
        Intrinsics.checkParameterIsNotNull(dataItem, "dataItem");
        super.bind(dataItem, position);
        // No network policy is set here, so Picasso may fetch the picture from the network; the
        // placeholder shows until it loads.
        Picasso.get().load(dataItem.getPictureUrl()).placeholder(R.drawable.ic_novifi).into(this.itemImage);
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.list_item_search_personal_layout;
    }

    /**
     * Throws an uninitialized-property exception if the binding has not set the image view; the
     * setter rejects null.
     */
    public final ImageView getItemImage() {
        ImageView view = this.itemImage;
        if (view == null) {
            Intrinsics.throwUninitializedPropertyAccessException("itemImage");
        }
        return view;
    }

    public final void setItemImage(ImageView v) {
        Intrinsics.checkParameterIsNotNull(v, "<set-?>");
        this.itemImage = v;
    }

}
