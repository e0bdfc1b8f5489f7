package ru.alnora.teremoktv.data

/**
 * Defaults leave videos and fromCache null; callers must null-check both.
 */
data class DownloadVideosList(
        val videos: List<DownloadVideosData>? = null, // список загруженных видео
        val fromCache: Boolean? = null) // true если данные из кэша, false - данные с сервера

{
}
