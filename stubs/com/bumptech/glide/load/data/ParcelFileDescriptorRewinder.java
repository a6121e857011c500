// Replacement for Glide's ParcelFileDescriptorRewinder: only a parameter type of the header-parser
// helpers, which call rewindAndGet (the descriptor, sought back to its start); nothing
// makes one.
package com.bumptech.glide.load.data;

import android.os.ParcelFileDescriptor;

import java.io.IOException;

public interface ParcelFileDescriptorRewinder {
    ParcelFileDescriptor rewindAndGet() throws IOException;
}
