package ru.alnora.teremoktv.listitem;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.a.b_2;

import ru.alnora.teremoktv.R;
import ru.alnora.teremoktv.view.TopMenuItem;

/**
 * Fills the view fields of ListItemDownloadView from the inflated row by resource id. Base fields
 * are bound first by the superclass constructor, so the ids used here must exist in
 * list_item_download_layout.
 */
public final class ListItemDownloadView_ViewBinding extends ListItemView_ViewBinding {
    private ListItemDownloadView target;

    public ListItemDownloadView_ViewBinding(ListItemDownloadView target, View source) {
        super(target, source);

        this.target = target;

        target.itemImage = b_2.a(source, R.id.itemPicture, "field 'itemImage'", ImageView.class);
        // No class argument is passed because overlayView is declared as a plain View.
        target.overlayView = b_2.a(source, R.id.overlay, "field 'overlayView'");
        target.downloadProgress = b_2.a(source, R.id.progressBar, "field 'downloadProgress'", ProgressBar.class);
        target.downloadProgressTextView = b_2.a(source, R.id.progress_TextView, "field 'downloadProgressTextView'", TextView.class);
        target.downloadRemainigTextView = b_2.a(source, R.id.remaining_TextView, "field 'downloadRemainigTextView'", TextView.class);
        target.downloadSpeedTextView = b_2.a(source, R.id.downloadSpeedTextView, "field 'downloadSpeedTextView'", TextView.class);
        target.downloadStatusTextView = b_2.a(source, R.id.status_TextView, "field 'downloadStatusTextView'", TextView.class);
        target.actionButton = b_2.a(source, R.id.itemActionButton, "field 'actionButton'", TopMenuItem.class);
        target.deleteButton = b_2.a(source, R.id.itemDeleteButton, "field 'deleteButton'", TopMenuItem.class);
    }

}
