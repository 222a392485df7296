/*
 * Receives a swiped menu holder with its item and selector positions.
 */
package i.d0.q.swipemenu;

public interface SwipeMenuListener {

	void onMenuSwiped(SwipeMenuHolder menuHolder, int itemPosition, int selectorPosition);
}
