/*
 * Shows one saved video's download state as a list row, built from the list_item_download_layout
 * views. bind subscribes to the item's download data subject, and each emitted DownloadData
 * updates the status, progress, remaining-time and speed texts. Each emission also picks which
 * overlay views are visible, what the action button sends to the ListItemListener (pause, resume
 * or retry) and the completed flag. onClickListItem reads that flag to either select the item or
 * show a toast. dispose releases the subscription, and bind replaces it each time the row is
 * reused.
 */
package ru.alnora.teremoktv.listitem;

import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import butterknife.BindView;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import com.squareup.picasso.NetworkPolicy;
import com.squareup.picasso.Picasso;
import com.tonyodev.fetch2.Download;
import com.tonyodev.fetch2.Status;


import ru.alnora.teremoktv.R;
import ru.alnora.teremoktv.UtilsKt;
import ru.alnora.teremoktv.adapter.ListItemListener;
import ru.alnora.teremoktv.data.DownloadData;
import ru.alnora.teremoktv.data.ListItemData;
import ru.alnora.teremoktv.view.TopMenuItem;
import timber.log.Timber;
import kotlin.jvm.internal.Intrinsics;


public final class ListItemDownloadView extends ListItemView {

    public ListItemDownloadView(Context context) {
        super(context);
        Intrinsics.checkParameterIsNotNull(context, "context");
    }

    /**
     * The bound view fields are assigned by ListItemDownloadView_ViewBinding from the layout and
     * stay null until then; the getters below throw instead of returning that null.
     */
    @BindView(R.id.itemPicture)
    public ImageView itemImage;

    @BindView(R.id.overlay)
    public View overlayView;

    @BindView(R.id.progressBar)
    public ProgressBar downloadProgress;

    @BindView(R.id.progress_TextView)
    public TextView downloadProgressTextView;

    @BindView(R.id.remaining_TextView)
    public TextView downloadRemainigTextView;

    @BindView(R.id.downloadSpeedTextView)
    public TextView downloadSpeedTextView;

    @BindView(R.id.status_TextView)
    public TextView downloadStatusTextView;

    @BindView(R.id.itemActionButton)
    public TopMenuItem actionButton;

    @BindView(R.id.itemDeleteButton)
    public TopMenuItem deleteButton;

    /**
     * Subscription to the download data subject of the item currently shown; bind replaces it and
     * dispose releases it.
     */
    private Disposable disposable;

    /**
     * Set by the status switch in bind: true only while the last handled emission had COMPLETED
     * status, false for queued, downloading, paused or failed, and false by default before any
     * emission arrives.
     */
    private boolean completed;

    /**
     * Gives the user-facing label for a Fetch download status, shown in the status text view and
     * written to the debug log; any status without its own case gets the default label.
     */
    private String statusText(Status status) {
        switch (status) {
            case COMPLETED:
                return "Завершено";
            case DOWNLOADING:
                return "Загружается";
            case FAILED:
                return "Ошибка загрузки";
            case NONE:
                return "Не в очереди";
            case PAUSED:
                return "Пауза";
            case QUEUED:
                return "Ожидание";
            case REMOVED:
                return "Удалено";
            default:
                return "Не известно";
        }
    }

    @Override
    public void bind(ListItemData dataItem, int position) {
        Intrinsics.checkParameterIsNotNull(dataItem, "dataItem");
        super.bind(dataItem, position);
        io.reactivex.subjects.Subject<DownloadData> downloadDataSubject = dataItem.getDownloadDataSubject();
        // Drop the old subscription first so a reused row stops receiving updates for the item it
        // showed before and cannot overwrite the new item's texts.
        if (disposable != null) disposable.dispose();
        // With no subject this bind leaves disposable null and never touches the progress views,
        // so they keep whatever state they had from earlier emissions.
        disposable = (downloadDataSubject != null) ? downloadDataSubject.subscribe(new Consumer<DownloadData>() {
            @Override
            public final void accept(DownloadData data) {
                Download download = data.getDownload();
                // Emissions without a Download object are ignored and change nothing on screen.
                if (download != null) {
                    downloadStatusTextView.setText(statusText(download.getStatus()));
                    String remainingText;
                    String speedText;
                    // -1 means the progress is not known yet
                    int progress = download.getProgress() == -1 ? 0 : download.getProgress();
                    downloadProgress.setProgress(progress);
                    // For example, a progress of 42 is put into the percent_progress string
                    // resource, and the same text is reused in the log line below.
                    String progressText = getContext().getString(R.string.percent_progress, progress);
                    Intrinsics.checkExpressionValueIsNotNull(progressText, "context.getString(R.stri…rcent_progress, progress)");
                    downloadProgressTextView.setText(progressText);

                    // An ETA of -1 clears the remaining-time text; any other value is formatted by
                    // UtilsKt.formatEta.
                    remainingText = data.getEta() == -1 ? "" : UtilsKt.formatEta(data.getEta(), getContext());
                    downloadRemainigTextView.setText(remainingText);

                    // A speed of 0 bytes per second clears the speed text rather than showing a
                    // zero rate.
                    speedText = data.getDownloadedBytesPerSecond() == 0 ? "" :
                            UtilsKt.formatSpeed(data.getDownloadedBytesPerSecond(), getContext());
                    downloadSpeedTextView.setText(speedText);

                    Timber.d("Download " + download.getId() + " in " + position + " status: " +
                                             statusText(download.getStatus()) + " " + progressText + " " + remainingText + " " +
                                             speedText);
                    // Each handled status sets the completed flag and the visibility of the
                    // overlay views, then installs a new action-button listener, which replaces
                    // the previous one as the status changes.
                    switch (download.getStatus()) {
                        case QUEUED:
                        case DOWNLOADING: {
                            completed = false;

                            actionButton.setVisibility(View.VISIBLE);
                            overlayView.setVisibility(View.VISIBLE);
                            downloadProgress.setVisibility(View.VISIBLE);
                            downloadProgressTextView.setVisibility(View.VISIBLE);
                            downloadRemainigTextView.setVisibility(View.VISIBLE);
                            downloadSpeedTextView.setVisibility(View.VISIBLE);
                            downloadStatusTextView.setVisibility(View.VISIBLE);

                            actionButton.setImageResources(R.drawable.ic_pause_small);
                            // The listener is looked up at click time, so a click with no listener
                            // set does nothing; otherwise it gets the pause_saved_video action
                            // with this item's id.
                            actionButton.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public final void onClick(View view) {
                                    Timber.i("actionButton pause");
                                    ListItemListener listItemListener = getListItemListener();
                                    if (listItemListener != null) {
                                        listItemListener.onItemAction("pause_saved_video", getItemData().getId());
                                    }
                                }
                            });
                            break;
                        }
                        // Paused shows the same views as downloading, but the button shows the
                        // download icon and asks to resume.
                        case PAUSED: {
                            completed = false;

                            actionButton.setVisibility(View.VISIBLE);
                            overlayView.setVisibility(View.VISIBLE);
                            downloadProgress.setVisibility(View.VISIBLE);
                            downloadProgressTextView.setVisibility(View.VISIBLE);
                            downloadRemainigTextView.setVisibility(View.VISIBLE);
                            downloadSpeedTextView.setVisibility(View.VISIBLE);
                            downloadStatusTextView.setVisibility(View.VISIBLE);

                            actionButton.setImageResources(R.drawable.ic_download);
                            actionButton.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public final void onClick(View view) {
                                    Timber.i("actionButton resume");
                                    ListItemListener listItemListener = getListItemListener();
                                    if (listItemListener != null) {
                                        listItemListener.onItemAction("resume_saved_video", getItemData().getId());
                                    }
                                }
                            });
                            break;
                        }
                        // A finished download hides the whole overlay, including the action
                        // button, and sets completed so a click on the row opens the item.
                        case COMPLETED: {
                            completed = true;

                            actionButton.setVisibility(View.GONE);
                            overlayView.setVisibility(View.GONE);
                            downloadProgress.setVisibility(View.GONE);
                            downloadProgressTextView.setVisibility(View.GONE);
                            downloadRemainigTextView.setVisibility(View.GONE);
                            downloadSpeedTextView.setVisibility(View.GONE);
                            downloadStatusTextView.setVisibility(View.GONE);
                            break;
                        }
                        // A failed download keeps the progress and status visible but hides
                        // remaining time and speed, which no longer apply, and offers a retry
                        // action.
                        case FAILED: {
                            completed = false;

                            actionButton.setVisibility(View.VISIBLE);
                            overlayView.setVisibility(View.VISIBLE);
                            downloadProgress.setVisibility(View.VISIBLE);
                            downloadProgressTextView.setVisibility(View.VISIBLE);
                            downloadRemainigTextView.setVisibility(View.GONE);
                            downloadSpeedTextView.setVisibility(View.GONE);
                            downloadStatusTextView.setVisibility(View.VISIBLE);

                            actionButton.setImageResources(R.drawable.ic_download);
                            actionButton.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public final void onClick(View view) {
                                    Timber.i("actionButton retry");
                                    ListItemListener listItemListener = getListItemListener();
                                    if (listItemListener != null) {
                                        listItemListener.onItemAction("retry_saved_video", getItemData().getId());
                                    }
                                }
                            });
                            // The error and its code are written to the debug log for diagnosis.
                            Timber.d(download.getError().getThrowable(), "Error code: " + download.getError().getValue());
                            break;
                        }
                        // Any other status, such as NONE or REMOVED, changes no view and leaves
                        // completed as it was; it is only logged as an error.
                        default: {
                            Timber.e(download.getError().getThrowable(), "Download status: " + download.getDownloaded());
                            break;
                        }
                    }
                }
            }
        }) : null;

        // Deletion needs confirmation: only the positive button sends delete_saved_video with the
        // item id, and the negative button has no listener, so it only closes the dialog.
        deleteButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                Timber.i("deleteButton");
                AlertDialog dialog =
                        new AlertDialog.Builder(getContext())
                                .setTitle(
                                        getContext().getString(R.string.delete_title, getItemData().getTitle()))
                                .setPositiveButton(R.string.delete, new
                                        DialogInterface.OnClickListener() {
                                            @Override
                                            public final void onClick(DialogInterface dialogInterface, int i) {
                                                ListItemListener listItemListener = getListItemListener();
                                                if (listItemListener != null) {
                                                    listItemListener.onItemAction("delete_saved_video",
                                                                                  getItemData().getId());
                                                }
                                            }
                                        })
                                .setNegativeButton(R.string.cancel, null)
                                .create();
                Intrinsics.checkExpressionValueIsNotNull(dialog, "AlertDialog.Builder(cont…                .create()");
                // Show the dialog unfocusable so it keeps the immersive system UI flags, then make it focusable again
                Window window = dialog.getWindow();
                if (window != null) {
                    window.setFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
                }
                dialog.show();
                Window window2 = dialog.getWindow();
                if (window2 != null) {
                    View decorView = window2.getDecorView();
                    if (decorView != null) {
                        // These flags keep the navigation and status bars hidden behind the
                        // dialog, in sticky immersive mode.
                        decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LOW_PROFILE | View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
                    }
                }
                Window window3 = dialog.getWindow();
                if (window3 != null) {
                    window3.clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
                }
            }
        });
        // The picture is loaded with the OFFLINE network policy, so Picasso only uses its cache;
        // when the image is not cached, the ic_novifi placeholder stays.
        Picasso.get().load(dataItem.getPictureUrl()).networkPolicy(NetworkPolicy.OFFLINE).fit().placeholder(R.drawable.ic_novifi).into(this.itemImage);
    }

    @Override
    public void onClickListItem() {
        if (this.completed) {
            ListItemListener listItemListener = getListItemListener();
            if (listItemListener != null) {
                listItemListener.onItemSelected(getItemData());
            }
        } else {
            Toast.makeText(getContext(), "Видео не загружено. Повторите позднее.",
                           Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void dispose() {
        // The base class cleans up first, then the subscription is released; the isDisposed check
        // skips an already released one.
        super.dispose();
        if (this.disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.list_item_download_layout;
    }

    /**
     * Static helpers that let code outside the class call statusText and set the completed flag on
     * a given view.
     */
    public static final String statusText(ListItemDownloadView view, Status status) {
        return view.statusText(status);
    }

    public static final void setCompleted(ListItemDownloadView view, boolean completed) {
        view.completed = completed;
    }

    /**
     * Each getter throws an uninitialized-property exception when the binding has not set its
     * field yet, and each setter rejects null.
     */
    public final ImageView getItemImage() {
        ImageView view = this.itemImage;
        if (view == null) {
            Intrinsics.throwUninitializedPropertyAccessException("itemImage");
        }
        return view;
    }

    public final void setItemImage(ImageView v) {
        Intrinsics.checkParameterIsNotNull(v, "<set-?>");
        this.itemImage = v;
    }

    public final View getOverlayView() {
        View view = this.overlayView;
        if (view == null) {
            Intrinsics.throwUninitializedPropertyAccessException("overlayView");
        }
        return view;
    }

    public final void setOverlayView(View v) {
        Intrinsics.checkParameterIsNotNull(v, "<set-?>");
        this.overlayView = v;
    }

    public final ProgressBar getDownloadProgress() {
        ProgressBar view = this.downloadProgress;
        if (view == null) {
            Intrinsics.throwUninitializedPropertyAccessException("downloadProgress");
        }
        return view;
    }

    public final void setDownloadProgress(ProgressBar v) {
        Intrinsics.checkParameterIsNotNull(v, "<set-?>");
        this.downloadProgress = v;
    }

    public final TextView getDownloadProgressTextView() {
        TextView view = this.downloadProgressTextView;
        if (view == null) {
            Intrinsics.throwUninitializedPropertyAccessException("downloadProgressTextView");
        }
        return view;
    }

    public final void setDownloadProgressTextView(TextView v) {
        Intrinsics.checkParameterIsNotNull(v, "<set-?>");
        this.downloadProgressTextView = v;
    }

    public final TextView getDownloadRemainigTextView() {
        TextView view = this.downloadRemainigTextView;
        if (view == null) {
            Intrinsics.throwUninitializedPropertyAccessException("downloadRemainigTextView");
        }
        return view;
    }

    public final void setDownloadRemainigTextView(TextView v) {
        Intrinsics.checkParameterIsNotNull(v, "<set-?>");
        this.downloadRemainigTextView = v;
    }

    public final TextView getDownloadSpeedTextView() {
        TextView view = this.downloadSpeedTextView;
        if (view == null) {
            Intrinsics.throwUninitializedPropertyAccessException("downloadSpeedTextView");
        }
        return view;
    }

    public final void setDownloadSpeedTextView(TextView v) {
        Intrinsics.checkParameterIsNotNull(v, "<set-?>");
        this.downloadSpeedTextView = v;
    }

    public final TextView getDownloadStatusTextView() {
        TextView view = this.downloadStatusTextView;
        if (view == null) {
            Intrinsics.throwUninitializedPropertyAccessException("downloadStatusTextView");
        }
        return view;
    }

    public final void setDownloadStatusTextView(TextView v) {
        Intrinsics.checkParameterIsNotNull(v, "<set-?>");
        this.downloadStatusTextView = v;
    }

    public final TopMenuItem getActionButton() {
        TopMenuItem view = this.actionButton;
        if (view == null) {
            Intrinsics.throwUninitializedPropertyAccessException("actionButton");
        }
        return view;
    }

    public final void setActionButton(TopMenuItem v) {
        Intrinsics.checkParameterIsNotNull(v, "<set-?>");
        this.actionButton = v;
    }

    public final TopMenuItem getDeleteButton() {
        TopMenuItem view = this.deleteButton;
        if (view == null) {
            Intrinsics.throwUninitializedPropertyAccessException("deleteButton");
        }
        return view;
    }

    public final void setDeleteButton(TopMenuItem v) {
        Intrinsics.checkParameterIsNotNull(v, "<set-?>");
        this.deleteButton = v;
    }

    /**
     * No null check here: disposable is null until the first bind with a subject, and again after
     * a bind without one.
     */
    public final Disposable getDisposable() {
        return this.disposable;
    }

    public final void setDisposable(Disposable v) {
        this.disposable = v;
    }
}
