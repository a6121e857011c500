package callbacks;

/** Click on a marquee item: its position and the element at that position. */
public interface ItemClickCallback {
    void onItemClick(int position, Object item);
}
