/*
 * A circular menu button with an optional badge, inflated from top_menu_item and configured from
 * XML attributes. Its click listener is kept in its own field instead of being handed to the base
 * view, and dispatchKeyEvent and dispatchTouchEvent call it on key or touch release while still
 * forwarding every event. Selection appears only as the circle's background colour: setState
 * paints it and getState reads it back. The image can come from a resource id, from a URL loaded
 * by Picasso, or from a fallback drawable when the URL is empty.
 */
package ru.alnora.teremoktv.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;


import de.hdodenhof.circleimageview.CircleImageView;

import ru.alnora.teremoktv.R;
import timber.log.Timber;
import kotlin.jvm.internal.Intrinsics;

public final class TopMenuItem extends ConstraintLayout {

    /**
     * Set in the constructor before applyAttributes, because inflateLayout reads it.
     */
    private final int layoutResource;

    /**
     * Filled by the overridden setOnClickListener; while it is null, releases trigger nothing.
     */
    private View.OnClickListener clickListener;
    private int menuItemResId;

    private LayoutInflater inflater;

    /**
     * Stores the last requested selection; getState ignores it and checks the image colour
     * instead.
     */
    private boolean selected;

    private boolean showBadge;

    @BindView(R.id.menuItemImage)
    public CircleImageView image;

    @BindView(R.id.menuItemBadge)
    public ImageView badge;

    /**
     * Throws if called before the layout has been bound.
     */
    public final CircleImageView getImage() {
        CircleImageView image = this.image;
        if (image == null) {
            Intrinsics.throwUninitializedPropertyAccessException("image");
        }

        return image;
    }

    public final void setImage(CircleImageView image) {
        Intrinsics.checkParameterIsNotNull(image, "<set-?>");
        this.image = image;
    }

    public final ImageView getBadge() {
        ImageView badge = this.badge;
        if (badge == null) {
            Intrinsics.throwUninitializedPropertyAccessException("badge");
        }

        return badge;
    }

    public final void setBadge(ImageView badge) {
        Intrinsics.checkParameterIsNotNull(badge, "<set-?>");
        this.badge = badge;
    }

    protected final int getLayoutResource() {
        return this.layoutResource;
    }

    /**
     * Makes the item focusable for both key and touch navigation, then inflates and binds before
     * reading attributes, since badge and image must exist first.
     */
    private final void applyAttributes(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        Timber.i("init " + getId());
        TypedArray typedArray;
        setClickable(true);
        setEnabled(true);
        setFocusable(true);
        setFocusableInTouchMode(true);

        this.inflateLayout();
        // Without attrs nothing below runs, so the badge keeps its layout visibility, the circle
        // keeps its layout colour and no image is set.
        if (attrs != null) {
            // Values are read by fixed index into the MenuItem styleable, so those positions must
            // follow its declared order.
            typedArray = context.obtainStyledAttributes
                    (attrs, R.styleable.MenuItem, defStyleAttr, defStyleRes);
            try {
                menuItemResId = typedArray.getResourceId(21, 0);
                selected = typedArray.getBoolean(22, false);
                showBadge = typedArray.getBoolean(20, false);
            } finally {
                // recycle sits in finally so the array is returned even if a read throws.
                typedArray.recycle();
            }

            ImageView badge = this.badge;
            if (badge == null) {
                Intrinsics.throwUninitializedPropertyAccessException("badge");
            }
            // A hidden badge is INVISIBLE, so it still takes up its space.
            badge.setVisibility(showBadge ? View.VISIBLE : View.INVISIBLE);
            this.setState(selected);

            CircleImageView image = this.image;
            if (image == null) {
                Intrinsics.throwUninitializedPropertyAccessException("image");
            }
            image.setImageResource(menuItemResId);

        }

    }

    /**
     * Attaches the inflated layout to this view and binds it, which fills image and badge through
     * TopMenuItem_ViewBinding.
     */
    protected void inflateLayout() {
        LayoutInflater layoutInflater = LayoutInflater.from(this.getContext());
        Intrinsics.checkExpressionValueIsNotNull(layoutInflater, "LayoutInflater.from(context)");
        this.inflater = layoutInflater;
        layoutInflater = this.inflater;
        if (layoutInflater == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mInflater");
        }
        ButterKnife.bind(layoutInflater.inflate(this.layoutResource, this, true));
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        Intrinsics.checkParameterIsNotNull(event, "event");
        Timber.i("dispatchKeyEvent: ");

        // Firing on release gives one call per press, and the event still continues to super.
        if (event.getAction() == KeyEvent.ACTION_UP && (event.getKeyCode() == KeyEvent.KEYCODE_DPAD_CENTER || event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
            View.OnClickListener listener;
            if (this.clickListener != null) {
                listener = this.clickListener;
                if (listener == null) {
                    Intrinsics.throwNpe();
                }

                listener.onClick(this);
            }
        }

        return super.dispatchKeyEvent(event);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        Intrinsics.checkParameterIsNotNull(event, "event");
        // Every touch release calls the listener, including one that ends outside the view.
        if (event.getAction() == MotionEvent.ACTION_UP) {
            View.OnClickListener listener;
            if (this.clickListener != null) {
                listener = this.clickListener;
                if (listener == null) {
                    Intrinsics.throwNpe();
                }

                listener.onClick(this);
            }
        }

        return super.dispatchTouchEvent(event);
    }

    /**
     * An empty URL skips Picasso and shows the fallback drawable at once; otherwise the fallback
     * shows as a placeholder while fit() sizes the load to the image view.
     */
    public final void setImageUrl(String pictureUrl) {
        Intrinsics.checkParameterIsNotNull(pictureUrl, "pictureUrl");
        if (pictureUrl.length() > 0) {
            RequestCreator request = Picasso.get().load(pictureUrl).fit();
            int fallbackResId = R.drawable.ic_novifi;
            CircleImageView image = this.image;
            if (image == null) {
                Intrinsics.throwUninitializedPropertyAccessException("image");
            }
            request.placeholder(fallbackResId).into(image);
        } else {
            CircleImageView image = this.image;
            if (image == null) {
                Intrinsics.throwUninitializedPropertyAccessException("image");
            }
            image.setImageResource(R.drawable.ic_novifi);
        }

    }

    @Override
    public void setOnClickListener(View.OnClickListener listener) {
        this.clickListener = listener;
    }

    @Override
    public void setSelected(boolean selected) {
        this.selected = selected;
        this.setState(selected);
    }

    /**
     * Reports selection by comparing the circle colour with the highlight, so it follows setState
     * even when the selected field was never written.
     */
    public final boolean getState() {
        CircleImageView image = this.image;
        if (image == null) {
            Intrinsics.throwUninitializedPropertyAccessException("image");
        }
        return image.getCircleBackgroundColor() == Color.parseColor("#64A4E6");
    }

    /**
     * Selected items get the blue highlight and others get white; getState depends on this exact
     * highlight value.
     */
    public final void setState(boolean selected) {
        Timber.i("setState: " + selected);
        CircleImageView image = this.image;
        if (image == null) {
            Intrinsics.throwUninitializedPropertyAccessException("image");
        }

        int backgroundColor;
        if (selected) {
            backgroundColor = Color.parseColor("#64A4E6");
        } else {
            backgroundColor = Color.WHITE;
        }

        image.setCircleBackgroundColor(backgroundColor);
    }

    /**
     * Loads the drawable through Picasso's request pipeline rather than setting it directly.
     */
    public final void setImageResources(int resId) {
        Picasso picasso = Picasso.get();
        RequestCreator request = picasso.load(resId);
        CircleImageView image = this.image;
        if (image == null) {
            Intrinsics.throwUninitializedPropertyAccessException("image");
        }
        request.into(image);
    }

    /**
     * Uses the same visible or invisible rule as the XML showBadge attribute.
     */
    public final void setBadgeVisible(boolean isVisible) {
        ImageView badge = this.badge;
        if (badge == null) {
            Intrinsics.throwUninitializedPropertyAccessException("badge");
        }
        badge.setVisibility(isVisible ? View.VISIBLE : View.INVISIBLE);
    }

    public TopMenuItem(Context context) {
        this(context, null);
    }

    public TopMenuItem(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Passes defStyleRes 0, so only defStyleAttr and the theme can supply attribute defaults.
     */
    public TopMenuItem(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        Intrinsics.checkParameterIsNotNull(context, "context");

        this.layoutResource = R.layout.top_menu_item;
        this.applyAttributes(context, attrs, defStyleAttr, 0);
    }
}
