// Replacement for Glide's Transition: the type of the second parameter of Target.onResourceReady. The replacement loader shows results without a transition
// and passes null.
package com.bumptech.glide.request.transition;

public interface Transition<R> {
}
