/*
 * Shows a small video tile that holds only a picture. bind passes the item to the base class, then
 * has Picasso load the picture URL into itemImage, fitted to the view, with a placeholder until it
 * arrives. The class does not override inflateView, so its width is not set to a third of the
 * screen as the section, series and video tiles do.
 */
package ru.alnora.teremoktv.listitem;

import android.content.Context;
import android.widget.ImageView;

import butterknife.BindView;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;


import ru.alnora.teremoktv.R;
import ru.alnora.teremoktv.data.ListItemData;
import kotlin.jvm.internal.Intrinsics;

public final class ListItemSmallVideoView extends ListItemView {
    @BindView(R.id.itemPicture)
    public ImageView itemImage;

    public ListItemSmallVideoView(Context context) {
        super(context);
    }

    @Override
    public void bind(ListItemData dataItem, int position) {
        Intrinsics.checkParameterIsNotNull(dataItem, "dataItem");
        super.bind(dataItem, position);

        RequestCreator requestCreator = Picasso.get().load(dataItem.getPictureUrl()).fit();
        requestCreator.placeholder(R.drawable.ic_novifi).into(itemImage);
    }

    /**
     * Throws UninitializedPropertyAccessException if the binding has not set itemImage.
     */
    public final ImageView getItemImage() {
        ImageView itemImage = this.itemImage;
        if (itemImage == null) {
            Intrinsics.throwUninitializedPropertyAccessException("itemImage");
        }

        return itemImage;
    }

    public final void setItemImage(ImageView itemImage) {
        Intrinsics.checkParameterIsNotNull(itemImage, "<set-?>");
        this.itemImage = itemImage;
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.list_item_small_video_layout;
    }
}
