/*
 * Exposes a single drawable resource ID as a compile-time constant.
 */
package androidx.appcompat.resources;

public final class R$drawable {
    public static final int abc_vector_test = 2131165277;

    /**
     * Private, so no code outside this class can create instances.
     */
    private R$drawable() {
    }
}
