/*
 * Holds the live state of one download: the download object, its id, its estimated time left and
 * its speed in bytes per second. Objects are built either directly or through the default-mask
 * constructor, which fills any omitted argument with a default. Identity rests only on id: equals
 * and hashCode ignore every other field, and toString falls back to the download's own text.
 */
package ru.alnora.teremoktv.data;

import com.tonyodev.fetch2.Download;


import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class DownloadData {
    private Download download;
    private long downloadedBytesPerSecond;
    private long eta;
    private int id;

    public DownloadData() {
        // Mask 15 is binary 1111, so all four defaults apply: id 0, download null, eta -1 and
        // speed 0.
        this(0, null, 0, 0, 15, null);
    }

    public final Download getDownload() {
        return this.download;
    }

    public final long getDownloadedBytesPerSecond() {
        return this.downloadedBytesPerSecond;
    }

    public final long getEta() {
        return this.eta;
    }

    public final int getId() {
        return this.id;
    }

    public final void setDownload(Download download) {
        this.download = download;
    }

    public final void setDownloadedBytesPerSecond(long downloadedBytesPerSecond) {
        this.downloadedBytesPerSecond = downloadedBytesPerSecond;
    }

    public final void setEta(long eta) {
        this.eta = eta;
    }

    public final void setId(int id) {
        this.id = id;
    }

    @Override
    public String toString() {
        // Returns an empty string when there is no download yet; otherwise it returns the
        // download's own text.
        if (this.download == null) {
            return "";
        }
        Download download = this.download;
        if (download != null) {
            return download.toString();
        }
        Intrinsics.throwNpe();
        throw null;
    }

    public DownloadData(int id, Download download, long eta, long downloadedBytesPerSecond) {

        this.id = id;
        this.download = download;
        this.eta = eta;
        this.downloadedBytesPerSecond = downloadedBytesPerSecond;
    }

    public DownloadData(int id, Download download, long eta, long downloadedBytesPerSecond, int defaultsMask, DefaultConstructorMarker marker) {
        // Each mask bit swaps one argument for its default: 1 sets id to 0, 2 sets download to
        // null, 4 sets eta to -1 and 8 sets speed to 0. For example, mask 4 keeps id, download and
        // speed as given but sets eta to -1.
        this((defaultsMask & 1) != 0 ? 0 : id, (defaultsMask & 2) != 0 ? (Download) null : download, (defaultsMask & 4) != 0 ? -1 : eta, (defaultsMask & 8) != 0 ? 0 : downloadedBytesPerSecond);
    }

    /**
     * Hash and equality use only id, so two objects with the same id but different progress count
     * as equal. A HashSet keeps only the first one added.
     */
    @Override
    public int hashCode() {
        return this.id;
    }

    @Override
    public boolean equals(Object obj) {
        return obj == this || ((obj instanceof DownloadData) && ((DownloadData) obj).id == this.id);
    }
}
