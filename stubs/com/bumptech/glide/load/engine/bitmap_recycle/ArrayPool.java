// Replacement for Glide's ArrayPool: only a parameter type of
// the header-parser helpers; no member of it is called, and the replacement streams allocate their
// own buffers.
package com.bumptech.glide.load.engine.bitmap_recycle;

public interface ArrayPool {
}
