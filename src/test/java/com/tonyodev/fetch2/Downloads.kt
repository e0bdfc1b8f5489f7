package com.tonyodev.fetch2

/** A download in the given state, as the download manager reports one to its listeners. */
fun download(id: Int, status: Status, downloaded: Long = 0, total: Long = -1) =
        Download(id, "http://host/clip.mp4", "/videos/clip.mp4", Priority.HIGH).apply {
            this.status = status
            this.downloaded = downloaded
            this.total = total
        }
