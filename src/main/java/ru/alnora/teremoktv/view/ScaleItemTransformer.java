/*
 * Scales each item by how far its centre sits from the parent's vertical centre, so the centred
 * item grows and the others shrink.
 */
package ru.alnora.teremoktv.view;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import kotlin.jvm.internal.Intrinsics;


public final class ScaleItemTransformer implements ItemTransformer {
    private float scaleFactor;

    public ScaleItemTransformer() {
        this.scaleFactor = 0.001F;
    }

    @Override
    public void transformItem(View v, RecyclerView parent) {
        Intrinsics.checkParameterIsNotNull(v, "v");
        Intrinsics.checkParameterIsNotNull(parent, "parent");

        float halfHeight = (float) v.getHeight() * 0.5F;
        // Scale drops by 0.001 per pixel of offset: with parent 1000 and an item 200 tall at y
        // 400, offset 0 gives 1.2; at y 0, offset 400 gives 0.8.
        float scale = (float) 1.2D - ((float) Math.abs(parent.getHeight() * 0.5F - halfHeight - v.getY())) * this.scaleFactor;
        v.setScaleX(scale);
        v.setScaleY(scale);
    }

}
