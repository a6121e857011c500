package views;

/** Same lookup as {@link ViewFinder} under the name its bindings use. */
public class ChildViewFinder extends ViewFinder {
}
