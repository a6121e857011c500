// Replacement for Glide's ParcelFileDescriptorRewinder: only a parameter type of the header-parser
// helpers, which call o0O0ooo0 (rewindAndGet: the descriptor, sought back to its start); nothing
// makes one.
package com.bumptech.glide.load.data;

import android.os.ParcelFileDescriptor;

import java.io.IOException;

public interface ParcelFileDescriptorRewinder {
    ParcelFileDescriptor o0O0ooo0() throws IOException;
}
