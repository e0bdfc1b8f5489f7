/*
 * Connects a ListItemDownloadView to its inflated layout. After the base binding runs, it finds
 * each required child view by id and assigns it to the matching public field, checking the view's
 * type. A missing or wrongly typed view makes the lookup throw, and the field name in the message
 * says which one failed.
 */
package ru.alnora.teremoktv.listitem;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.internal.Utils;

import ru.alnora.teremoktv.R;
import ru.alnora.teremoktv.view.TopMenuItem;

public final class ListItemDownloadView_ViewBinding extends ListItemView_ViewBinding {
    /**
     * Holds the row whose fields were filled.
     */
    private ListItemDownloadView target;

    public ListItemDownloadView_ViewBinding(ListItemDownloadView target, View source) {
        super(target, source);

        this.target = target;

        // The overlay is looked up without a type check because the row only changes its
        // visibility.
        target.itemImage = Utils.findRequiredViewAsType(source, R.id.itemPicture, "field 'itemImage'", ImageView.class);
        target.overlayView = Utils.findRequiredView(source, R.id.overlay, "field 'overlayView'");
        target.downloadProgress = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'downloadProgress'", ProgressBar.class);
        target.downloadProgressTextView = Utils.findRequiredViewAsType(source, R.id.progress_TextView, "field 'downloadProgressTextView'", TextView.class);
        target.downloadRemainigTextView = Utils.findRequiredViewAsType(source, R.id.remaining_TextView, "field 'downloadRemainigTextView'", TextView.class);
        target.downloadSpeedTextView = Utils.findRequiredViewAsType(source, R.id.downloadSpeedTextView, "field 'downloadSpeedTextView'", TextView.class);
        target.downloadStatusTextView = Utils.findRequiredViewAsType(source, R.id.status_TextView, "field 'downloadStatusTextView'", TextView.class);
        target.actionButton = Utils.findRequiredViewAsType(source, R.id.itemActionButton, "field 'actionButton'", TopMenuItem.class);
        target.deleteButton = Utils.findRequiredViewAsType(source, R.id.itemDeleteButton, "field 'deleteButton'", TopMenuItem.class);
    }

}
