package ru.alnora.teremoktv.data.content

import com.google.gson.annotations.SerializedName
import ru.alnora.teremoktv.data.CopyrightDataModel
import ru.alnora.teremoktv.data.VideoDataModel
import ru.alnora.teremoktv.data.VideoQualityStreamDataModel

/**
 * JSON keys differ from property names, such as videoItem to itemData and streams to
 * videoQualityStreams; every field is nullable.
 */
data class ContentVideoItemDataModel(
    @SerializedName("videoItem")
    val itemData: ContentVideoItemInternalDataModel? = null,
    @SerializedName("copyrighter")
    val videoCopyright: CopyrightDataModel? = null,
    @SerializedName("streams")
    val videoQualityStreams: List<VideoQualityStreamDataModel>? = null,
    @SerializedName("recommendations")
    val videoRecommendations: List<VideoDataModel>? = null,
    @SerializedName("premium")
    val premium: Boolean? = null,
)
