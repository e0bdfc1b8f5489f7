/*
 * Connects ListItemSectionView to its inflated layout. After the base binding wires the container
 * click, it looks up the title and both animation views by id and stores them in the target's
 * public fields. It throws if any id is missing or is bound to a view of the wrong type.
 */
package ru.alnora.teremoktv.listitem;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.airbnb.lottie.LottieAnimationView;

import ru.alnora.teremoktv.R;

public final class ListItemSectionView_ViewBinding extends ListItemView_ViewBinding {
    private ListItemSectionView target;

    public ListItemSectionView_ViewBinding(ListItemSectionView target, View source) {
        super(target, source);

        this.target = target;

        target.itemTitle = Utils.findRequiredViewAsType(source, R.id.itemTitle, "field 'itemTitle'", TextView.class);
        target.itemAnimation = Utils.findRequiredViewAsType(source, R.id.itemAnimation, "field 'itemAnimation'", LottieAnimationView.class);
        target.starAnimation = Utils.findRequiredViewAsType(source, R.id.starAnimation, "field 'starAnimation'", LottieAnimationView.class);
    }
}
