/*
 * Builds the storage path for a video by joining the app's files directory, a "videos" subfolder
 * and the given file name.
 */
package ru.alnora.teremoktv.dialog;

import android.content.Context;

import java.io.File;

public final class VideoStorage {
    private final Context application;

    public final String getVideoPath(String fileName) {
        File filesDir = this.application.getFilesDir();
        return filesDir.getPath() + "/videos/" + fileName;
    }

    public VideoStorage(Context application) {
        super();
        this.application = application;
    }
}
