/*
 * Ties VideoPlayerFragment to its layout. Three plain views and three button views go into
 * fragment fields, and five buttons get click listeners that call fragment methods. The like and
 * download buttons share one handler that receives the clicked view; play-pause, full-screen and
 * back each call their own no-argument method. unbind clears the fragment fields and listeners,
 * and a second call throws.
 */
package ru.alnora.teremoktv.fragments;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.jzvd.JzvdStd;

import ru.alnora.teremoktv.R;
import ru.alnora.teremoktv.view.TopMenuItem;

public final class VideoPlayerFragment_ViewBinding implements Unbinder {
  private VideoPlayerFragment target;

  private View likeButtonView;

  private View downloadButtonView;

  private View playPauseButtonView;

  private View fullScreenButtonView;

  private View backButtonView;

  public VideoPlayerFragment_ViewBinding(final VideoPlayerFragment target, View source) {
    this.target = target;

    View view;
    target.videoPlayer = Utils.findRequiredViewAsType(source, R.id.video_player, "field 'videoPlayer'", JzvdStd.class);
    target.videoTitle = Utils.findRequiredViewAsType(source, R.id.videoTitle, "field 'videoTitle'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.items_recycler_view, "field 'recyclerView'", RecyclerView.class);
    // The description names both the field and the method, so an error for a missing view points
    // at both uses.
    view = Utils.findRequiredView(source, R.id.likeButton, "field 'itemLikeButton' and method 'onPlayerButtonClicked'");
    // castView checks the view already found against TopMenuItem rather than looking it up again,
    // failing if the layout uses another class.
    target.itemLikeButton = Utils.castView(view, R.id.likeButton, "field 'itemLikeButton'", TopMenuItem.class);
    likeButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Gives onPlayerButtonClicked the clicked view, the only thing that differs between the
        // like and download handlers.
        target.onPlayerButtonClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.downloadButton, "field 'itemDownloadButton' and method 'onPlayerButtonClicked'");
    target.itemDownloadButton = Utils.castView(view, R.id.downloadButton, "field 'itemDownloadButton'", TopMenuItem.class);
    downloadButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPlayerButtonClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.itemPlayPauseButton, "field 'itemPlayPauseButton' and method 'onItemPlayPauseButtonClick'");
    target.itemPlayPauseButton = Utils.castView(view, R.id.itemPlayPauseButton, "field 'itemPlayPauseButton'", TopMenuItem.class);
    playPauseButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onItemPlayPauseButtonClick();
      }
    });
    // The full-screen and back buttons have no fragment field; only this binding keeps them, for
    // unbind.
    view = Utils.findRequiredView(source, R.id.itemFullScreenButton, "method 'onItemFullScreenButtonClick'");
    fullScreenButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onItemFullScreenButtonClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.back_button, "method 'onBackClick'");
    backButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    VideoPlayerFragment target = this.target;
    // Checked and cleared before anything else, so a second unbind throws rather than touching
    // views already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.videoPlayer = null;
    target.videoTitle = null;
    target.recyclerView = null;
    target.itemLikeButton = null;
    target.itemDownloadButton = null;
    target.itemPlayPauseButton = null;

    // Each of the five listeners captures the fragment, so removing them drops the views' hold on
    // it; these binding-held references still point at the views even after the fragment fields
    // above were nulled.
    likeButtonView.setOnClickListener(null);
    likeButtonView = null;
    downloadButtonView.setOnClickListener(null);
    downloadButtonView = null;
    playPauseButtonView.setOnClickListener(null);
    playPauseButtonView = null;
    fullScreenButtonView.setOnClickListener(null);
    fullScreenButtonView = null;
    backButtonView.setOnClickListener(null);
    backButtonView = null;
  }
}
