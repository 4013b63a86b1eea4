/*
 * Turns touch positions near the edges of a view into signed per-axis values and starts a settle
 * runnable when the list can still scroll that way. onTouch calls computeOverscroll for x and y on
 * DOWN and MOVE, stores the results in the shared ScrollState, and uses canScrollFurther with the
 * animating, stopped and delayed flags to start the runnable either after the tap timeout or at
 * once. UP and CANCEL only refresh the animation frame. Every path returns false, so the touch is
 * never consumed and the view still handles it.
 */
package app.core;

import android.content.res.Resources;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.AnimationUtils;

import java.util.WeakHashMap;

public final class OverscrollTouchListener implements View.OnTouchListener {

	public final HostListView host;

	public final HostListView listView;

	public final ScrollState scrollState;

	// Physics tuning
	public final float[] velocityMultipliers;
	public final float[] maxOverscroll;
	public final float[] stiffness;
	public final int edgeType;
	public final float[] minOverscroll;
	public final float[] overscrollLimit;
	public final AccelerateInterpolator interpolator;

	// Touch state
	public boolean touchDown;

	// Animation state
	public boolean animating;
	public boolean stopped;

	// Delayed-start state (tap detection)
	public final int tapDelay;
	public boolean delayed;
	/**
	 * System tap timeout, read once in the static initializer; the constructor copies it into
	 * tapDelay.
	 */
	public static final int tapTimeout;

	// Mutable settle runnable (lazily initialized and reused)
	public SettleRunnable settleRunnable;

	// Enable flag
	public boolean enabled;

	static {
		tapTimeout = ViewConfiguration.getTapTimeout();
	}

	/**
	 * Scales the limits by screen density: at density 2.0, 1575 dp gives 3150 px stored as 3.15,
	 * and 315 dp gives 630 px stored as 0.63. Both axes get an edge zone of 0.2 of the view size
	 * and a factor of 0.001 of the host size.
	 */
	public OverscrollTouchListener(HostListView host) {
		// Initialize sentinel and animation timing fields of the scroll state
		ScrollState state = new ScrollState();
		state.startTime = Long.MIN_VALUE;
		state.lastFrameTime = -1L;
		state.pendingTime = 0L;
		scrollState = state;

		interpolator = new AccelerateInterpolator();
		velocityMultipliers = new float[]{0.0f, 0.0f};
		maxOverscroll = new float[]{Float.MAX_VALUE, Float.MAX_VALUE};
		stiffness = new float[]{0.0f, 0.0f};
		minOverscroll = new float[]{0.0f, 0.0f};
		overscrollLimit = new float[]{Float.MAX_VALUE, Float.MAX_VALUE};
		this.host = host;

		// Set overscroll limit: 1575 dp/1000
		float density = Resources.getSystem().getDisplayMetrics().density;
		// Adding 0.5 before the int cast rounds to the nearest pixel.
		int limitPx = (int)(1575.0f * density + 0.5f);
		float limitVal = (float)limitPx / 1000.0f;
		overscrollLimit[0] = limitVal;
		overscrollLimit[1] = limitVal;

		// Set min overscroll: 315 dp/1000
		int minPx = (int)(315.0f * density + 0.5f);
		float minVal = (float)minPx / 1000.0f;
		minOverscroll[0] = minVal;
		minOverscroll[1] = minVal;

		// Defaults
		edgeType = 1;
		maxOverscroll[0] = Float.MAX_VALUE;
		maxOverscroll[1] = Float.MAX_VALUE;
		velocityMultipliers[0] = 0.2f;
		velocityMultipliers[1] = 0.2f;
		stiffness[0] = 0.001f;
		stiffness[1] = 0.001f;
		tapDelay = tapTimeout;
		scrollState.duration = 500;
		scrollState.settleDuration = 500;
		listView = host;
	}

	public static float clamp(float value, float min, float max) {
		if (value > max) {
			return max;
		}
		else if (value < min) {
			return min;
		}
		else {
			return value;
		}
	}

	/**
	 * For types 0 and 1, a position inside the edge zone maps linearly from 1 at the edge to 0 at
	 * the zone's inner border: edge 200, position 50 gives 0.75. A negative position gives 1 only
	 * while animating with type 1. Type 2 grows with distance outside the view: position -100,
	 * edge 200 gives 0.5. A zero edge size gives 0.
	 */
	public final float getEdgeFraction(float position, float edgeSize) {
		if (edgeSize != 0.0f) {
			switch (edgeType) {
				case 0:
				case 1: {
					if (position < edgeSize) {
						if (position >= 0.0f) {
							return 1.0f - position / edgeSize;
						}
						else if (animating && this.edgeType == 1) {
							return 1.0f;
						}
					}
					return 0.0f;
				}
				case 2: {
					if (position < 0.0f) {
						return position / -edgeSize;
					}
					return 0.0f;
				}
				default: {
					return 0.0f;
				}
			}
		}
		return 0.0f;
	}

	/**
	 * Only the vertical direction counts; y of 0 makes 0/0 NaN, which casts to 0, so the method
	 * returns false. A positive y asks whether items lie past the last visible child or it reaches
	 * below the list; a negative y whether items lie before the first child or it starts above the
	 * top.
	 */
	public final boolean canScrollFurther() {
		ScrollState state = scrollState;
		float movementY = state.y;
		// Sign of the vertical movement (0 when there is none)
		int scrollDirY = (int)(movementY / Math.abs(movementY));
		float movementX = state.x;
		Math.abs(movementX);
		if (scrollDirY != 0) {
			HostListView lv = listView;
			int count = lv.getCount();
			if (count == 0) {
				return false;
			}

			int vDir = scrollDirY;
			int childCount = lv.getChildCount();
			int firstVisible = lv.getFirstVisiblePosition();
			if (vDir > 0) {
				// Scrolling down: more items below
				return firstVisible + childCount < count ||
						lv.getChildAt(childCount - 1).getBottom() > lv.getHeight();
			}
			else {
				if (vDir < 0) {
					// Scrolling up: items above
					return firstVisible > 0 ||
							lv.getChildAt(0).getTop() < 0;
				}
			}
		}
		return false;
	}

	/**
	 * When stopped, only clears animating. Otherwise clamps time since startTime into
	 * 0..settleDuration, e.g. 620 ms becomes 500 and -5 becomes 0, and refreshes offset and
	 * lastFrameTime from the animation clock.
	 */
	public final void updateAnimationFrame() {
		if (stopped) {
			animating = false;
		}
		else {
			long nowTime = AnimationUtils.currentAnimationTimeMillis();
			ScrollState state = scrollState;
			int age = (int)(nowTime - state.startTime);
			int settleDuration = state.settleDuration;

			int clampedAge;
			if (age > settleDuration) {
				clampedAge = settleDuration;
			}
			else {
				if (age >= 0) {
					clampedAge = age;
				}
				else {
					clampedAge = 0;
				}
			}
			state.elapsed = clampedAge;
			state.offset = state.offsetAt(nowTime);
			state.lastFrameTime = nowTime;
		}
	}

	/**
	 * A disabled listener ignores every event.
	 */
	@Override
	public final boolean onTouch(View v, MotionEvent event) {
		if (!enabled) {
			return false;
		}
		int action = event.getActionMasked();
		if (action != MotionEvent.ACTION_DOWN) {
			if (action != MotionEvent.ACTION_UP) {
				if (action != MotionEvent.ACTION_MOVE) {
					if (action != MotionEvent.ACTION_CANCEL) {
						return false;
					}
					else {
						updateAnimationFrame();
						return false;
					}
				}
			}
			else {
				updateAnimationFrame();
				return false;
			}
		}
		else {
			// DOWN clears delayed, so the first start in a new gesture waits for the tap delay.
			touchDown = true;
			delayed = false;
		}
		float localX = event.getX();
		int viewWidth = v.getWidth();
		float hostWidth = host.getWidth();
		float xOverscroll = computeOverscroll(0, localX, viewWidth, hostWidth);
		float localY = event.getY();
		int viewHeight = v.getHeight();
		float hostHeight = host.getHeight();
		float yOverscroll = computeOverscroll(1, localY, viewHeight, hostHeight);
		ScrollState state = scrollState;
		state.x = xOverscroll;
		state.y = yOverscroll;
		// Starts only when no animation runs and the list can scroll in the computed y direction;
		// the runnable is created once and reused.
		if (!animating && canScrollFurther()) {
			SettleRunnable runnable = settleRunnable;
			if (runnable == null) {
				runnable = new SettleRunnable(2, this);
				settleRunnable = runnable;
			}
			animating = true;
			stopped = true;
			// Only the first start after DOWN is posted with the delay; delayed is then true, so
			// later starts in the same gesture run at once.
			if (!delayed && tapDelay > 0) {
				runnable = settleRunnable;
				WeakHashMap tags = ViewAnimatorRegistry.tags;
				host.postOnAnimationDelayed(runnable, (long)tapDelay);
			}
			else {
				runnable = settleRunnable;
				runnable.run();
			}
			delayed = true;
		}
		return false;
	}

	/**
	 * Edge zone is view size times the multiplier, capped at maxOverscroll; trailing minus leading
	 * fraction gives a direction, squared by the AccelerateInterpolator and signed. Example: view
	 * 1000, position 50: zone 200, leading 0.75, trailing 0, factor -0.5625; host 1000 gives base
	 * 1.0, magnitude 0.5625 raised to the 0.63 minimum at density 2, result -0.63.
	 */
	public final float computeOverscroll(int axis, float localPos, float viewSize, float hostSize) {
		float mult = velocityMultipliers[axis];
		float maxSize = maxOverscroll[axis];
		float scaledSize = clamp(viewSize * mult, 0.0f, maxSize);
		float leadingEdge = getEdgeFraction(localPos, scaledSize);
		float trailingEdge = getEdgeFraction(viewSize - localPos, scaledSize);
		float direction = trailingEdge - leadingEdge;
		float overscrollFactor;
		if (direction < 0.0f) {
			float interpolator = this.interpolator.getInterpolation(-direction);
			overscrollFactor = clamp(-interpolator, -1.0f, 1.0f);
		}
		else {
			if (direction > 0.0f) {
				float interpolator = this.interpolator.getInterpolation(direction);
				overscrollFactor = clamp(interpolator, -1.0f, 1.0f);
			}
			else {
				overscrollFactor = 0.0f;
			}
		}
		float maxOverscrollPx;
		// A zero factor skips the minimum clamp, so positions away from both edges return exactly
		// 0.
		if (overscrollFactor == 0.0f) {
			maxOverscrollPx = 0.0f;
		}
		else {
			float stiff = this.stiffness[axis];
			float minOsc = this.minOverscroll[axis];
			float maxOsc = this.overscrollLimit[axis];
			float osBase = stiff * hostSize;
			float result;
			if (overscrollFactor > 0.0f) {
				result = clamp(overscrollFactor * osBase, minOsc, maxOsc);
			}
			else {
				result = -clamp(-overscrollFactor * osBase, minOsc, maxOsc);
			}
			maxOverscrollPx = result;
		}
		return maxOverscrollPx;
	}

}
