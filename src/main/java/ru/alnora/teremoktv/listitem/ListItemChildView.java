/*
 * Shows a child entry as a name plus an image. bind sets the name text, then picks one of three
 * image sources. When the item's signal id equals the entry at index 9 of the ScreenNames list, a
 * fixed cross drawable is shown. Otherwise, a null or empty picture URL leaves only the
 * placeholder, and any other URL is loaded with Picasso and scaled to the image view.
 * ListItemChildView_ViewBinding fills the view fields before bind runs.
 */
package ru.alnora.teremoktv.listitem;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import kotlin.text.StringsKt;

import ru.alnora.teremoktv.R;
import ru.alnora.teremoktv.data.ListItemData;
import ru.alnora.teremoktv.viewmodel.ScreenNames;
import kotlin.jvm.internal.Intrinsics;

public final class ListItemChildView extends ListItemView {
    @BindView(R.id.childImage)
    public ImageView childImage;
    @BindView(R.id.childName)
    public TextView childName;

    public ListItemChildView(Context context) {
        super(context);
        Intrinsics.checkParameterIsNotNull(context, "context");
    }

    @Override
    public void bind(ListItemData listItemData, int position) {
        Intrinsics.checkParameterIsNotNull(listItemData, "dataItem");
        super.bind(listItemData, position);
        TextView textView = this.childName;
        if (textView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("childName");
        }
        // The title is set without an emptiness check, so an empty title leaves an empty label
        // rather than hiding it.
        textView.setText(listItemData.getTitle());
        RequestCreator requestCreator;
        // The entry at index 9 of the ScreenNames list is compared case-sensitively (the false
        // argument) with the signal id read through getItemData(); StringsKt.equals also matches
        // when both are null. On a match the method returns early, so the picture URL is ignored.
        if (StringsKt.equals(getItemData().getSignalId(), ScreenNames.INSTANCE.getScreenNames().get(9), false)) {
            requestCreator = Picasso.get().load(R.drawable.ic_cross).fit();
            ImageView imageView = this.childImage;
            if (imageView == null) {
                Intrinsics.throwUninitializedPropertyAccessException("childImage");
            }
            requestCreator.into(imageView);
            return;
        }
        CharSequence pictureUrl = listItemData.getPictureUrl();
        // With no picture URL the placeholder replaces whatever image the reused view showed before.
        if (pictureUrl == null || pictureUrl.length() == 0) {
            Picasso.get().load((String) null).placeholder(R.drawable.ic_novifi).into(this.childImage);
            return;
        }
        // fit() scales the image to the ImageView's measured size, waiting for layout if the view
        // has not been measured yet.
        requestCreator = Picasso.get().load(listItemData.getPictureUrl()).fit().placeholder(R.drawable.ic_novifi);
        ImageView imageView2 = this.childImage;
        if (imageView2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("childImage");
        }
        requestCreator.into(imageView2);
    }

    public final ImageView getChildImage() {
        ImageView imageView = this.childImage;
        if (imageView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("childImage");
        }
        return imageView;
    }

    public final TextView getChildName() {
        TextView textView = this.childName;
        if (textView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("childName");
        }
        return textView;
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.child_item;
    }

    public final void setChildImage(ImageView imageView) {
        Intrinsics.checkParameterIsNotNull(imageView, "<set-?>");
        this.childImage = imageView;
    }

    public final void setChildName(TextView textView) {
        Intrinsics.checkParameterIsNotNull(textView, "<set-?>");
        this.childName = textView;
    }
}
