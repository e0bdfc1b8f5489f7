/*
 * Renders a series tile a third of the screen wide, with a title on a rotating cloud background
 * and a picture loaded by Picasso. bind stores the position so that a tap on the description view
 * can report it to the list listener as a "showDescriptionDialog" action. The tap reaches
 * onClickExtraListItem through the debounced listener set by ListItemSeriesView_ViewBinding.
 */
package ru.alnora.teremoktv.listitem;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;


import ru.alnora.teremoktv.R;
import ru.alnora.teremoktv.adapter.ListItemListener;
import ru.alnora.teremoktv.data.ListItemData;
import kotlin.jvm.internal.Intrinsics;

public final class ListItemSeriesView extends ListItemView {
    @BindView(R.id.itemTitle)
    public TextView itemTitle;
    @BindView(R.id.itemPicture)
    public ImageView itemImage;
    /**
     * Holds the position from the latest bind or setPosition. This is what the description action
     * reports, not the item id.
     */
    private int position;

    public ListItemSeriesView(Context context) {
        super(context);
    }

    @Override
    protected View inflateView() {
        View view = super.inflateView();
        // The tile is a third of getScreenWidth() wide, so 1080 px gives 360 px, and it takes the
        // full height.
        int width = getScreenWidth();
        view.setLayoutParams(
                new FrameLayout.LayoutParams((width / 3), FrameLayout.LayoutParams.MATCH_PARENT));
        view.invalidate();
        return view;
    }

    @Override
    public void bind(ListItemData dataItem, int position) {
        Intrinsics.checkParameterIsNotNull(dataItem, "dataItem");
        super.bind(dataItem, position);
        this.position = position;

        itemTitle.setText(dataItem.getTitle());
        int resId = R.drawable.cloud_category_1;
        // Position 5 has remainder 2 and gets cloud_category_3. A negative position matches no
        // case and keeps category 1.
        switch (position%3) {
            case 0:
                resId = R.drawable.cloud_category_1;
                break;
            case 1:
                resId = R.drawable.cloud_category_2;
                    break;
            case 2:
                resId = R.drawable.cloud_category_3;
                break;
        }
        itemTitle.setBackgroundResource(resId);

        // fit() waits until itemImage is measured and scales the picture to its bounds. The
        // placeholder shows while the picture loads.
        RequestCreator requestCreator = Picasso.get().load(dataItem.getPictureUrl()).fit();
        requestCreator.placeholder(R.drawable.ic_novifi).into(itemImage);
    }

    public final TextView getItemTitle() {
        TextView itemTitle = this.itemTitle;
        if (itemTitle == null) {
            Intrinsics.throwUninitializedPropertyAccessException("itemTitle");
        }

        return itemTitle;
    }

    public final void setItemTitle(TextView itemTitle) {
        Intrinsics.checkParameterIsNotNull(itemTitle, "<set-?>");
        this.itemTitle = itemTitle;
    }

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

    public final int getPosition() {
        return this.position;
    }

    public final void setPosition(int position) {
        this.position = position;
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.list_item_series_layout;
    }

    @OnClick
    public final void onClickExtraListItem(View view) {
        Intrinsics.checkParameterIsNotNull(view, "view");
        // Only the description view triggers an action here. With no listener attached, the tap
        // does nothing.
        switch (view.getId()) {
            case R.id.itemDescription: {
                ListItemListener listListener = getListItemListener();
                if (listListener != null) {
                    listListener.onItemAction("showDescriptionDialog", position);
                }
                break;
            }
        }
    }
}
