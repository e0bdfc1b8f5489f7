/*
 * Describes one entry of a list: a section, series, video, small video, child, achievement, search
 * result or download. Callers fill a Builder through chained setters and call build, which hands
 * the Builder to the constructor. The constructor copies each value and throws
 * IllegalArgumentException when a field that the chosen type needs is missing. Equality treats
 * items as the same when their titles match and either their picture url or their animation url
 * matches, and the hash uses the title alone.
 */
package ru.alnora.teremoktv.data;

import android.net.Uri;

import io.reactivex.subjects.Subject;


import kotlin.jvm.internal.DefaultConstructorMarker;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import kotlin.jvm.internal.Intrinsics;

public final class ListItemData {
    /**
     * The constructor tests type codes as raw numbers. SECTION is 0, VIDEO is 2 and DOWNLOAD_ITEM
     * is 10, and every type above 0 counts as a non-section item.
     */
    public static final int ACHIEVEMENT_ITEM = 5;
    /**
     * Holds no members; it only exists as a static instance.
     */
    public static final Companion Companion = new Companion(null);
    public static final int CHILD_ITEM = 4;
    public static final int DOWNLOAD_ITEM = 10;
    public static final int SEARCH_ITEM = 6;
    public static final int SECTION = 0;
    public static final int SERIES = 1;
    public static final int SMALL_VIDEO = 3;
    public static final int VIDEO = 2;
    private final Uri animationUri;
    private final String animationUrl;
    private final String description;
    private final Subject<DownloadData> downloadDataSubject;
    private final int id;
    private final Boolean isDownloaded;
    private final Boolean isFavorite;
    private final String number;
    private final String pictureUrl;
    private final String signalId;
    private final String title;
    @ItemType
    private final int type;

    /**
     * Carries no elements and checks no values. It only marks the ints that hold the type codes
     * above.
     */
    @Retention(RetentionPolicy.RUNTIME)
    public @interface ItemType {
    }

    public static final class Builder {
        private Uri animationUri;
        private String animationUrl;
        private String description;
        private Subject<DownloadData> downloadDataSubject;
        @ItemType
        private int id;
        private Boolean isDownloaded;
        private Boolean isFavorite;
        private String number;
        private String pictureUrl;
        private String signalId;
        /**
         * Defaults to an empty string, so an item built without setTitle still has a non-null
         * title for hashCode and equals.
         */
        private String title = "";
        private int type;


        /**
         * All validation runs in the ListItemData constructor, so build is where a missing
         * required field surfaces as IllegalArgumentException.
         */
        public final ListItemData build() {
            return new ListItemData(this);
        }

        
        public final Uri getAnimationUri() {
            return this.animationUri;
        }

        
        public final String getAnimationUrl() {
            return this.animationUrl;
        }

        
        public final String getDescription() {
            return this.description;
        }

        
        public final Subject<DownloadData> getDownloadDataSubject() {
            return this.downloadDataSubject;
        }

        public final int getId() {
            return this.id;
        }

        
        public final Boolean getIsDownloaded() {
            return this.isDownloaded;
        }

        
        public final Boolean getIsFavorite() {
            return this.isFavorite;
        }

        
        public final String getNumber() {
            return this.number;
        }

        
        public final String getPictureUrl() {
            return this.pictureUrl;
        }

        
        public final String getSignalId() {
            return this.signalId;
        }

        
        public final String getTitle() {
            return this.title;
        }

        public final int getType() {
            return this.type;
        }

        
        public final Builder setAnimationUri(Uri animationUri) {
            this.animationUri = animationUri;
            return this;
        }

        
        public final Builder setAnimationUrl(String animationUrl) {
            this.animationUrl = animationUrl;
            return this;
        }

        
        public final Builder setDescription(String description) {
            this.description = description;
            return this;
        }

        
        public final Builder setDownloadDataSubject(Subject<DownloadData> downloadDataSubject) {
            this.downloadDataSubject = downloadDataSubject;
            return this;
        }

        
        public final Builder setId(int id) {
            this.id = id;
            return this;
        }

        
        public final Builder setIsDownloaded(Boolean isDownloaded) {
            this.isDownloaded = isDownloaded;
            return this;
        }

        
        public final Builder setIsFavorite(Boolean isFavorite) {
            this.isFavorite = isFavorite;
            return this;
        }

        
        public final Builder setNumber(String number) {
            this.number = number;
            return this;
        }

        
        public final Builder setPictureUrl(String pictureUrl) {
            this.pictureUrl = pictureUrl;
            return this;
        }

        
        public final Builder setSignalId(String signalId) {
            // Rejects null at once. The constructor still checks signalId, because a Builder on
            // which setSignalId was never called leaves it null.
            Intrinsics.checkParameterIsNotNull(signalId, "signalId");
            this.signalId = signalId;
            return this;
        }

        
        public final Builder setTitle(String title) {
            Intrinsics.checkParameterIsNotNull(title, "title");
            this.title = title;
            return this;
        }

        
        /**
         * Any int is accepted here. An unknown code skips the per-type checks that test for 0, 2
         * or 10, though a positive one still needs a picture url.
         */
        public final Builder setType(@ItemType int type) {
            this.type = type;
            return this;
        }
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

    /**
     * Checks run in field order, and the first unmet rule throws. For example, a SERIES item (1)
     * with no picture url fails. A SECTION item (0) with only an animation Uri and no url passes.
     * A SMALL_VIDEO item (3) needs a picture url but may leave isDownloaded and isFavorite null.
     */
    public ListItemData(Builder builder) {
        Intrinsics.checkParameterIsNotNull(builder, "builder");
        this.id = builder.getId();
        this.title = builder.getTitle();
        this.description = builder.getDescription();
        this.number = builder.getNumber();
        this.type = builder.getType();
        if (builder.getSignalId() == null) {
            throw new IllegalArgumentException("ListItemData should have configured Signal id for all items");
        }
        this.signalId = builder.getSignalId();
        // type > 0 means every type except SECTION needs a picture url, while a negative code
        // needs none.
        if (builder.getPictureUrl() == null && this.type > 0) {
            throw new IllegalArgumentException("ListItemData should have configured picture url for all not section items");
        }
        this.pictureUrl = builder.getPictureUrl();
        // A section passes if it has either animation source, the url or the Uri.
        if (builder.getAnimationUrl() == null && builder.getAnimationUri() == null && this.type == 0) {
            throw new IllegalArgumentException("ListItemData should have configured animation url for SECTION item type");
        }
        this.animationUrl = builder.getAnimationUrl();
        this.animationUri = builder.getAnimationUri();
        // Only VIDEO needs both flags. Other types may leave either one null, which then reaches
        // isDownloaded and isFavorite.
        if ((builder.getIsDownloaded() == null || builder.getIsFavorite() == null) && this.type == 2) {
            throw new IllegalArgumentException("ListItemData should have configured isDownloaded and isFavorite for all video items");
        }
        this.isDownloaded = builder.getIsDownloaded();
        this.isFavorite = builder.getIsFavorite();
        // Only DOWNLOAD_ITEM needs the subject that pushes DownloadData updates. For any other
        // type it may stay null.
        if (builder.getDownloadDataSubject() == null && this.type == 10) {
            throw new IllegalArgumentException("ListItemData should have configured DownloadDataSubject for all downloadable video items");
        }
        this.downloadDataSubject = builder.getDownloadDataSubject();
    }

    
    public final String getTitle() {
        return this.title;
    }

    
    public final String getPictureUrl() {
        return this.pictureUrl;
    }

    
    public final String getAnimationUrl() {
        return this.animationUrl;
    }

    
    public final Uri getAnimationUri() {
        return this.animationUri;
    }

    
    public final String getSignalId() {
        return this.signalId;
    }

    @ItemType
    public final int getType() {
        return this.type;
    }

    public final int getId() {
        return this.id;
    }

    
    public final String getNumber() {
        return this.number;
    }

    
    public final String getDescription() {
        return this.description;
    }

    
    /**
     * Returns a boxed Boolean that may be null for any type other than VIDEO.
     */
    public final Boolean isDownloaded() {
        return this.isDownloaded;
    }

    
    public final Boolean isFavorite() {
        return this.isFavorite;
    }

    
    public final Subject<DownloadData> getDownloadDataSubject() {
        return this.downloadDataSubject;
    }


    /**
     * The title's hash alone: equal items share a title, but may differ in either url.
     */
    @Override
    public int hashCode() {
        return this.title.hashCode();
    }


    /**
     * The exact class must match, and areEqual treats two nulls as equal. For example, two items
     * titled "A", each with no picture url and no animation url, compare equal even when their id,
     * type and signal id differ.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || !Intrinsics.areEqual(getClass(), obj.getClass())) {
            return false;
        }
        ListItemData other = (ListItemData) obj;
        if (Intrinsics.areEqual(this.title, other.title) && (Intrinsics.areEqual(this.pictureUrl, other.pictureUrl) || Intrinsics.areEqual(this.animationUrl, other.animationUrl))) {
            return true;
        }
        return false;
    }
}
