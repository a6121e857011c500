// Replacement for Glide's DiskCacheStrategy (obfuscated name o0OOOooo.o0o000O0_2). In the
// replacement loader it decides whether data downloaded from http(s) is kept in the cache dir.
package o0OOOooo;

public final class o0o000O0_2 {
    /** ALL: downloaded data is stored on disk. */
    public static final o0o000O0_2 o0O0ooo0 = new o0o000O0_2(true);
    /** NONE: nothing is stored on disk. */
    public static final o0o000O0_2 o0O0oooo = new o0o000O0_2(false);
    /** AUTOMATIC: remote data is stored on disk. */
    public static final o0o000O0_2 o0O0ooo = new o0o000O0_2(true);

    private final boolean cachesRemoteData;

    private o0o000O0_2(boolean cachesRemoteData) {
        this.cachesRemoteData = cachesRemoteData;
    }

    public boolean cachesRemoteData() {
        return cachesRemoteData;
    }
}
