package ru.alnora.teremoktv.content;

import ru.alnora.teremoktv.dialog.VideoStorage;

public final class PresenterMembersInjector {
  /**
   * Stores the VideoStorage in filePathProvider. It runs after the constructor.
   */
  public static void injectBus(VideosPresenter instance, VideoStorage bus) {
    instance.filePathProvider = bus;
  }
}
