package app.views;

import views.ViewFinder;

/** Same lookup as {@link ViewFinder} under the name its bindings use. */
public class ViewLookup extends ViewFinder {
}
