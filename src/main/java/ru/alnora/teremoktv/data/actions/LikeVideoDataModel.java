package ru.alnora.teremoktv.data.actions;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * Response body for a like. count stays null when the "count" field is missing or when built with
 * the no-argument constructor.
 */
public final class LikeVideoDataModel {
    @SerializedName("count")
    private final Integer count;

    public LikeVideoDataModel() {
        this(null, 1, null);
    }

    public LikeVideoDataModel(Integer count) {
        this.count = count;
    }

    /**
     * Bit 0 of defaultsMask set means "use the default", so count is dropped: (7, 1, null) gives count null,
     * (7, 0, null) gives 7.
     */
    public LikeVideoDataModel(Integer count, int defaultsMask, DefaultConstructorMarker marker) {
        this((defaultsMask & 1) != 0 ? (Integer) null : count);
    }

    public final Integer getCount() {
        return this.count;
    }
}
