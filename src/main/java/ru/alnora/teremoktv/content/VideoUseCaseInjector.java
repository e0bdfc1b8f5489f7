/*
 * Writes the file path provider into an already built VideoUseCase, replacing any earlier value.
 */
package ru.alnora.teremoktv.content;

import ru.alnora.teremoktv.dialog.VideoStorage;

public final class VideoUseCaseInjector {
  public static void setFilePathProvider(VideoUseCase instance, VideoStorage filePathProvider) {
    instance.filePathProvider = filePathProvider;
  }
}
