/*
 * Shows one achievement as a fixed-width tile. bind copies the item's title and description into
 * two TextViews, collapsing each with GONE when its text is empty, and loads the item's picture
 * into an ImageView with Picasso. inflateView sizes the root to a third of the screen width and
 * the full parent height. The three view fields must be filled, normally by
 * ListItemAchievementView_ViewBinding, before bind or any getter runs. Reading a still-null field
 * throws Kotlin's uninitialized-property exception, not a plain NullPointerException.
 */
package ru.alnora.teremoktv.listitem;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;


import ru.alnora.teremoktv.R;
import ru.alnora.teremoktv.data.ListItemData;
import timber.log.Timber;
import kotlin.jvm.internal.Intrinsics;

public final class ListItemAchievementView extends ListItemView {
    @BindView(R.id.itemDescription)
    public TextView itemDescription;
    @BindView(R.id.itemPicture)
    public ImageView itemImage;
    @BindView(R.id.itemTitle)
    public TextView itemTitle;

    public ListItemAchievementView(Context context) {
        super(context);
        Intrinsics.checkParameterIsNotNull(context, "context");
    }

    @Override
    protected View inflateView() {
        // Takes the view that the base class inflates and replaces its layout params. The width
        // uses integer division: a 1920-pixel screen gives 640, and a 1000-pixel screen gives 333,
        // dropping the remainder.
        View inflateView = super.inflateView();
        // Each achievement takes a third of the screen width
        inflateView.setLayoutParams(new FrameLayout.LayoutParams(getScreenWidth() / 3, FrameLayout.LayoutParams.MATCH_PARENT));
        inflateView.invalidate();
        return inflateView;
    }

    @Override
    public void bind(ListItemData listItemData, int position) {
        Intrinsics.checkParameterIsNotNull(listItemData, "dataItem");
        super.bind(listItemData, position);
        // Unlike the description, the title is not checked for null, so getTitle() must return a
        // non-null string here; an empty title hides the view.
        boolean visible = true;
        if (listItemData.getTitle().length() == 0) {
            visible = false;
        }
        TextView textView;
        if (visible) {
            textView = this.itemTitle;
            if (textView == null) {
                Intrinsics.throwUninitializedPropertyAccessException("itemTitle");
            }
            textView.setText(listItemData.getTitle());
            textView = this.itemTitle;
            if (textView == null) {
                Intrinsics.throwUninitializedPropertyAccessException("itemTitle");
            }
            // The else branch uses GONE, so a hidden title takes no space.
            textView.setVisibility(View.VISIBLE);
        } else {
            textView = this.itemTitle;
            if (textView == null) {
                Intrinsics.throwUninitializedPropertyAccessException("itemTitle");
            }
            textView.setVisibility(View.GONE);
        }
        visible = true;
        CharSequence charSequence = listItemData.getDescription();
        // A null description and an empty one are treated alike: both hide the description view,
        // so an item with description "" shows only its title and picture.
        if (charSequence == null || charSequence.length() == 0) {
            visible = false;
        }
        if (visible) {
            textView = this.itemDescription;
            if (textView == null) {
                Intrinsics.throwUninitializedPropertyAccessException("itemDescription");
            }
            textView.setText(listItemData.getDescription());
            textView = this.itemDescription;
            if (textView == null) {
                Intrinsics.throwUninitializedPropertyAccessException("itemDescription");
            }
            textView.setVisibility(View.VISIBLE);
        } else {
            textView = this.itemDescription;
            if (textView == null) {
                Intrinsics.throwUninitializedPropertyAccessException("itemDescription");
            }
            textView.setVisibility(View.GONE);
        }
        // Logs the picture URL at info level through Timber on every bind, whether it is empty or
        // not.
        Timber.i(listItemData.getPictureUrl());
        // ic_novifi is the placeholder, and all there is to show for an empty picture URL.
        RequestCreator requestCreator = Picasso.get().load(TextUtils.isEmpty(listItemData.getPictureUrl()) ? null : listItemData.getPictureUrl()).placeholder(R.drawable.ic_novifi);
        ImageView imageView = this.itemImage;
        if (imageView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("itemImage");
        }
        // Loading into this ImageView also replaces any Picasso load still pending for the same
        // view from an earlier bind.
        requestCreator.into(imageView);
    }

    /**
     * Getters throw instead of returning null when binding has not yet set the field.
     */
    public final TextView getItemDescription() {
        TextView textView = this.itemDescription;
        if (textView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("itemDescription");
        }
        return textView;
    }

    public final ImageView getItemImage() {
        ImageView imageView = this.itemImage;
        if (imageView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("itemImage");
        }
        return imageView;
    }

    public final TextView getItemTitle() {
        TextView textView = this.itemTitle;
        if (textView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("itemTitle");
        }
        return textView;
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.list_item_achievement_layout;
    }

    /**
     * Setters reject null through checkParameterIsNotNull, so a field can be replaced this way but
     * never cleared.
     */
    public final void setItemDescription(TextView textView) {
        Intrinsics.checkParameterIsNotNull(textView, "<set-?>");
        this.itemDescription = textView;
    }

    public final void setItemImage(ImageView imageView) {
        Intrinsics.checkParameterIsNotNull(imageView, "<set-?>");
        this.itemImage = imageView;
    }

    public final void setItemTitle(TextView textView) {
        Intrinsics.checkParameterIsNotNull(textView, "<set-?>");
        this.itemTitle = textView;
    }
}
