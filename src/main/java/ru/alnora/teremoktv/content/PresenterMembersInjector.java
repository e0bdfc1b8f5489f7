/*
 * Assigns a VideoStorage straight into an already built VideosPresenter's filePathProvider field.
 */
package ru.alnora.teremoktv.content;

import ru.alnora.teremoktv.dialog.VideoStorage;

public final class PresenterMembersInjector {
  public static void injectFilePathProvider(VideosPresenter instance, VideoStorage filePathProvider) {
    instance.filePathProvider = filePathProvider;
  }
}
