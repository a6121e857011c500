// Replacement for Glide's Transition (obfuscated name o0OOoO.o0OO000_2): the type of the second
// parameter of Target.onResourceReady. The replacement loader shows results without a transition
// and passes null.
package o0OOoO;

public interface o0OO000_2<R> {
}
