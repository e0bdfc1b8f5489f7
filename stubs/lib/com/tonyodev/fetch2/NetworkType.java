package com.tonyodev.fetch2;

/**
 * Stand-in for Fetch2's NetworkType (the library is not served here): which networks downloads
 * may use. ALL: any connected network; without one, a download waits for it.
 */
public enum NetworkType {
    ALL
}
