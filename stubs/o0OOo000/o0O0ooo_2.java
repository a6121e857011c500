// Replacement for Glide's ArrayPool (obfuscated name o0OOo000.o0O0ooo_2): only a parameter type of
// the header-parser helpers; no member of it is called, and the replacement streams allocate their
// own buffers.
package o0OOo000;

public interface o0O0ooo_2 {
}
