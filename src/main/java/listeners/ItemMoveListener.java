/*
 * Single-method callback receiving a moved item's start and end positions.
 */
package listeners;

/** Told when a dragged list item has been dropped at another position. */
public interface ItemMoveListener {
    void onItemMove(int fromPosition, int toPosition);
}
