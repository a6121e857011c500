// Replacement for Glide's RecyclableBufferedInputStream: a buffered stream with mark/reset, so each header parser can read from the same start.
package com.bumptech.glide.load.resource.bitmap;

import java.io.BufferedInputStream;
import java.io.InputStream;

import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool;

public class RecyclableBufferedInputStream extends BufferedInputStream {

    /** The pool is accepted for the callers' sake; the buffer comes from BufferedInputStream. */
    public RecyclableBufferedInputStream(InputStream in, ArrayPool byteArrayPool) {
        super(in);
    }
}
