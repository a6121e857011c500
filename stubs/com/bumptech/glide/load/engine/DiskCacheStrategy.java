// Replacement for Glide's DiskCacheStrategy. In the replacement loader it decides whether data downloaded from http(s) is kept in the cache dir.
package com.bumptech.glide.load.engine;

public final class DiskCacheStrategy {
    /** Downloaded data is stored on disk. */
    public static final DiskCacheStrategy ALL = new DiskCacheStrategy(true);
    /** Nothing is stored on disk. */
    public static final DiskCacheStrategy NONE = new DiskCacheStrategy(false);
    /** Remote data is stored on disk. */
    public static final DiskCacheStrategy AUTOMATIC = new DiskCacheStrategy(true);

    private final boolean cachesRemoteData;

    private DiskCacheStrategy(boolean cachesRemoteData) {
        this.cachesRemoteData = cachesRemoteData;
    }

    public boolean cachesRemoteData() {
        return cachesRemoteData;
    }
}
