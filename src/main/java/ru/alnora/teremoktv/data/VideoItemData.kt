/*
 * Bundles a video item, its quality streams and recommendations, or a ServerError in their place.
 */
package ru.alnora.teremoktv.data

import ru.alnora.teremoktv.data.content.ContentVideoItemInternalDataModel

data class VideoItemData(
    val videoItem: ContentVideoItemInternalDataModel? = null,
    val videoQualityStreams: List<VideoQualityStreamDataModel>? = null,
    val videoRecommendations: List<VideoDataModel>? = null,
    val networkError: ServerError? = null
) {
    /**
     * True whenever networkError is set, whatever the other fields hold.
     */
    val isError: Boolean get() {
        return (networkError != null)
    }
}
