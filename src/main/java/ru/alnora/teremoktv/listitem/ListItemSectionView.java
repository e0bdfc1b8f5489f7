/*
 * Renders a section tile a third of the screen wide. It shows a title on one of three rotating
 * cloud backgrounds, a Lottie animation parsed from a local JSON file, and a star animation that
 * is played on demand. bind fills the title and picks the background from the position. It then
 * reads the file at the item's animation URI path and gives the text to Lottie synchronously. A
 * read or parse failure leaves the animation view as it was. ListItemSectionView_ViewBinding fills
 * the three view fields, and the getters throw while one is still null.
 */
package ru.alnora.teremoktv.listitem;

import android.content.Context;
import android.net.Uri;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.airbnb.lottie.LottieAnimationView;
import com.airbnb.lottie.LottieComposition;
import com.airbnb.lottie.LottieCompositionFactory;
import com.airbnb.lottie.LottieResult;

import kotlin.text.StringsKt;

import okio.BufferedSource;
import okio.Okio;
import okio.Source;

import java.io.File;
import java.io.IOException;

import ru.alnora.teremoktv.R;
import ru.alnora.teremoktv.data.ListItemData;
import timber.log.Timber;
import kotlin.jvm.internal.Intrinsics;

public final class ListItemSectionView extends ListItemView {

	@BindView(R.id.itemAnimation) public LottieAnimationView itemAnimation;
	@BindView(R.id.itemTitle) public TextView itemTitle;
	@BindView(R.id.starAnimation) public LottieAnimationView starAnimation;

	public ListItemSectionView(Context context) {
		super(context);
	}

    @Override
    protected View inflateView() {
        View view = super.inflateView();
        // The tile is a third of getScreenWidth() wide, so 1920 px gives 640 px, and it takes the
        // full height through MATCH_PARENT.
        int width = getScreenWidth();
        view.setLayoutParams(
                new FrameLayout.LayoutParams((width / 3), FrameLayout.LayoutParams.MATCH_PARENT));
        view.invalidate();
        return view;
    }

	/**
	 * Returns the whole file decoded as UTF-8. It throws IOException if the file can't be opened,
	 * which includes the empty path that bind passes when no URI is set.
	 */
	public final String readText(File file) throws IOException {
		// Reads the whole file through a buffered source, closing both when done
		try (Source source = Okio.source(file); BufferedSource buffer = Okio.buffer(source)) {
			return buffer.readUtf8();
		}
	}

	@Override
	public void bind(ListItemData dataItem, int position) {
		// Fails fast on a null item before the base class sees it.
		Intrinsics.checkParameterIsNotNull(dataItem, "dataItem");
        super.bind(dataItem, position);
        itemTitle.setText(dataItem.getTitle());
        int resId = R.drawable.cloud_category_1;
        // The background cycles by position: remainder 0 gives cloud_category_1, 1 gives
        // cloud_category_2, 2 gives cloud_category_3, so position 4 gets category 2. A negative
        // position has a negative remainder that matches no case, so the category 1 default stays.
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
		try {
			Uri animationUri = dataItem.getAnimationUri();
			// A missing URI or path becomes an empty path. Opening it fails and lands in the catch
			// below, so the animation view is not touched.
			String path = (animationUri == null) ? null : animationUri.getPath();
			String json = readText(new File((path == null) ? "" : path));
			if (json != null) {
				String animationUrl = dataItem.getAnimationUrl();

				// substringAfterLast keeps the text after the last slash, or the whole URL if it
				// has no slash, so "a/b/stars.json" gives "stars.json".
				Timber.i("animationName: " + (animationUrl != null ? StringsKt.substringAfterLast(animationUrl, "/", animationUrl) : null));

				// Parses on the calling thread. The file name from the URL is Lottie's cache key,
				// and a null key means the result is not cached.
				LottieResult<LottieComposition> composition = LottieCompositionFactory.fromJsonStringSync(json,
						animationUrl != null ? StringsKt.substringAfterLast(animationUrl, "/", animationUrl) : null);
				// A null value means the JSON did not parse, and the view keeps whatever
				// composition it had before.
				if (composition.getValue() != null) {
					itemAnimation.setComposition(composition.getValue());
					itemAnimation.enableMergePathsForKitKatAndAbove(true);
				}
			}
		} catch (IOException exception) {
			// Only I/O errors are caught here; they are logged with their stack trace.
			Timber.e(exception, String.valueOf(exception.getLocalizedMessage()));
		}
	}

	/**
	 * Plays starAnimation as it is; bind never touches this view.
	 */
	public final void playStarAnimation() {
        starAnimation.playAnimation();
    }

	@Override
	protected int getLayoutResource() {
		return R.layout.list_item_section_layout;
	}

	/**
	 * These getters throw UninitializedPropertyAccessException while the bound field is null, and
	 * the setters reject null.
	 */
	public final LottieAnimationView getItemAnimation() {
		LottieAnimationView itemAnimation = this.itemAnimation;
		if (itemAnimation == null) {
			Intrinsics.throwUninitializedPropertyAccessException("itemAnimation");
		}

		return itemAnimation;
	}

	public final void setItemAnimation(LottieAnimationView itemAnimation) {
		Intrinsics.checkParameterIsNotNull(itemAnimation, "<set-?>");
		this.itemAnimation = itemAnimation;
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

    public final LottieAnimationView getStarAnimation() {
        LottieAnimationView starAnimation = this.starAnimation;
        if (starAnimation == null) {
            Intrinsics.throwUninitializedPropertyAccessException("starAnimation");
        }

        return starAnimation;
    }

    public final void setStarAnimation(LottieAnimationView starAnimation) {
        Intrinsics.checkParameterIsNotNull(starAnimation, "<set-?>");
        this.starAnimation = starAnimation;
    }
}
