// Replacement for Glide's RecyclableBufferedInputStream, which the code names
// stream.BankAccountInfoBinding (not the view binding app.binding.BankAccountInfoBinding): a
// buffered stream with mark/reset, so each header parser can read from the same start.
package stream;

import java.io.BufferedInputStream;
import java.io.InputStream;

import o0OOo000.o0O0ooo_2;

public class BankAccountInfoBinding extends BufferedInputStream {

    /** The pool is accepted for the callers' sake; the buffer comes from BufferedInputStream. */
    public BankAccountInfoBinding(InputStream in, o0O0ooo_2 byteArrayPool) {
        super(in);
    }
}
