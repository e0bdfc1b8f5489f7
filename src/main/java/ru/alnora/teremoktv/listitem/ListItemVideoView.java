/*
 * Renders a video tile a third of the screen wide. It has a title on a rotating cloud background,
 * a picture loaded by Picasso, and like and save buttons whose selected state follows the item's
 * favorite and downloaded flags. Button taps reach onClickExtraListItem through listeners set by
 * ListItemVideoView_ViewBinding. They become string actions that carry the item id and go to the
 * ListItemListener. The description case shows the item's description in a short toast instead.
 * The save button sends a save or a delete action depending on whether the item is already
 * downloaded.
 */
package ru.alnora.teremoktv.listitem;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;


import ru.alnora.teremoktv.R;
import ru.alnora.teremoktv.adapter.ListItemListener;
import ru.alnora.teremoktv.data.ListItemData;
import ru.alnora.teremoktv.view.TopMenuItem;
import kotlin.jvm.internal.Intrinsics;

public final class ListItemVideoView extends ListItemView {
    @BindView(R.id.itemTitle)
    public TextView itemTitle;
    @BindView(R.id.itemPicture)
    public ImageView itemImage;
    @BindView(R.id.itemLikeButton)
    public TopMenuItem likeButton;
    @BindView(R.id.itemSaveButton)
    public TopMenuItem saveButton;

    public ListItemVideoView(Context context) {
        super(context);
    }

    @Override
    protected View inflateView() {
        View view = super.inflateView();
        // The width is a third of getScreenWidth() after integer division, so 1280 px gives 426
        // px.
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
        itemTitle.setText(dataItem.getTitle());
        int resId = R.drawable.cloud_category_1;
        // The background repeats every three positions: 0, 3 and 6 get category 1, 1, 4 and 7 get
        // category 2, and 2, 5 and 8 get category 3. A negative position keeps the category 1
        // default.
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

        RequestCreator requestCreator = Picasso.get().load(dataItem.getPictureUrl()).fit();
        requestCreator.placeholder(R.drawable.ic_novifi).into(itemImage);

        // Both selected states are set on every bind, so they always match this item's flags
        // whatever they showed before.
        likeButton.setSelected(dataItem.isFavorite());
        saveButton.setSelected(dataItem.isDownloaded());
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

    /**
     * These getters throw UninitializedPropertyAccessException while the bound field is null, and
     * the setters reject null.
     */
    public final TopMenuItem getLikeButton() {
        TopMenuItem likeButton = this.likeButton;
        if (likeButton == null) {
            Intrinsics.throwUninitializedPropertyAccessException("likeButton");
        }

        return likeButton;
    }

    public final void setLikeButton(TopMenuItem likeButton) {
        Intrinsics.checkParameterIsNotNull(likeButton, "<set-?>");
        this.likeButton = likeButton;
    }

    public final TopMenuItem getSaveButton() {
        TopMenuItem saveButton = this.saveButton;
        if (saveButton == null) {
            Intrinsics.throwUninitializedPropertyAccessException("saveButton");
        }

        return saveButton;
    }

    public final void setSaveButton(TopMenuItem saveButton) {
        Intrinsics.checkParameterIsNotNull(saveButton, "<set-?>");
        this.saveButton = saveButton;
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.list_item_video_layout;
    }

    @OnClick
    public final void onClickExtraListItem(View view) {
        Intrinsics.checkParameterIsNotNull(view, "view");
        // Each action goes to the listener with the id from getItemData(). A null listener drops
        // the tap without effect.
        switch (view.getId()) {
            case R.id.itemDescription:
                // The description is shown in place rather than sent to the listener.
                Toast.makeText(getContext(), getItemData().getDescription(), Toast.LENGTH_SHORT).show();
                break;
            case R.id.itemLikeButton: {
                ListItemListener listListener = getListItemListener();
                if (listListener != null) {
                    listListener.onItemAction("itemLikeButton", getItemData().getId());
                }
                break;
            }
            case R.id.itemSaveButton: {
                // The save button works as a toggle: an item that is not downloaded sends
                // "itemSaveButton", and a downloaded one sends "itemDeleteButton". The choice
                // reads the data object's flag, not the button's selected state.
                if (!getItemData().isDownloaded()) {
                    ListItemListener listListener = getListItemListener();
                    if (listListener != null) {
                        listListener.onItemAction("itemSaveButton", getItemData().getId());
                    }
                } else {
                    ListItemListener listListener = getListItemListener();
                    if (listListener != null) {
                        listListener.onItemAction("itemDeleteButton", getItemData().getId());
                    }
                }
            }
            default:
                break;
        }
    }
}
