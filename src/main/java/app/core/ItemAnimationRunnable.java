/*
 * Runs one deferred batch of item animations: for type 0 each MoveInfo's view slides back to zero
 * translation, and for any other type each holder's view fades in to full opacity. Every animation
 * takes its duration from the owner, registers its holder in the owner's add or move tracking list
 * and gets a listener. Once all are started, the batch list is emptied and removed from the
 * owner's matching pending queue.
 */
package app.core;

import android.view.View;
import android.view.ViewPropertyAnimator;

import java.util.ArrayList;

public final class ItemAnimationRunnable implements Runnable {
	public final ItemAnimator owner;
	public final ArrayList items;
	public final int type;
	public ItemAnimationRunnable(ItemAnimator owner, ArrayList items, int type) {
		this.type = type;
		this.owner = owner;
		this.items = items;
	}

	@Override
	public final void run() {
		int type = this.type;
		ArrayList list = this.items;
		ItemAnimator animator = this.owner;
		switch (type) {
			default: {
				// Any type other than a move animates pending additions
				int i = 0;
				// The size is read once, before the loop; the list is cleared only after every
				// holder has been started.
				int size = list.size();
				while (i < size) {
					Object obj = list.get(i++);
					ItemHolder holder = (ItemHolder) obj;
					View view = holder.itemView;
					ViewPropertyAnimator viewPropertyAnimator = view.animate();
					animator.addAnimations.add(holder);
					viewPropertyAnimator.alpha(1f).setDuration(animator.addDuration)
							.setListener(new ItemAddListener(animator, holder, view, viewPropertyAnimator))
							.start();
				}
				// Emptying the list and removing it from addQueue marks this batch as consumed, so
				// it is not started again from the queue.
				list.clear();
				animator.addQueue.remove(list);
				break;
			}
			case TYPE_MOVE: {
				int i = 0;
				int size = list.size();
				while (i < size) {
					Object obj = list.get(i++);
					MoveInfo moveInfo = (MoveInfo) obj;
					ItemHolder holder = moveInfo.holder;
					int left = moveInfo.left;
					int top = moveInfo.top;
					int right = moveInfo.right;
					int bottom = moveInfo.bottom;
					View view = holder.itemView;
					// Example: left 10 and right 40 give deltaX 30, which is passed to the
					// listener. Only a non-zero axis has its translation animated to 0, so a
					// purely vertical move leaves translationX alone.
					int deltaX = right - left;
					int deltaY = bottom - top;
					if (deltaX != 0) {
						view.animate().translationX(0f);
					}
					if (deltaY != 0) {
						view.animate().translationY(0f);
					}
					// Duration and listener are set once on the view's shared animator and cover
					// both axes queued above.
					ViewPropertyAnimator viewPropertyAnimator = view.animate();
					animator.moveAnimations.add(holder);
					viewPropertyAnimator.setDuration(animator.moveDuration)
							.setListener(new ItemMoveListener(animator, holder, deltaX, view, deltaY, viewPropertyAnimator))
							.start();
				}
				list.clear();
				animator.movesQueue.remove(list);
				break;
			}
		}
	}

	private static final int TYPE_MOVE = 0;
}
