package ru.alnora.teremoktv.data

import io.reactivex.subjects.Subject

/**
 * Данные для экрана загрузок пользователя
 * @property videoId id видео
 * @property videoName название видео
 * @property videoDescription описание видео.
 * @property videoImageUrl url картинки видео.
 * @property downloadSubject subject загрузки видео.
 */
data class DownloadVideosData(
        val videoId: Int? = null,
        val videoName: String? = null,
        val videoDescription: String? = null,
        val videoImageUrl: String? = null,
        val downloadSubject: Subject<DownloadData>? = null) {
}
