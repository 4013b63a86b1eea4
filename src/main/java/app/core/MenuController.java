package app.core;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.MotionEvent;
import android.view.View;

/**
 * The arcade game's board over home: each tap scores a point while the round's time lasts. Draws
 * the score and a bar of the time left, from the shared {@link StatsTracker}.
 */
public final class MenuController extends View {
    public final StatsTracker tracker;
    public final ContextKey sidebarViewProvider;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public MenuController(Context context, StatsTracker tracker, ContextKey sidebarViewProvider) {
        super(context);
        this.tracker = tracker;
        this.sidebarViewProvider = sidebarViewProvider;
        paint.setTextAlign(Paint.Align.CENTER);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN && tracker.numerator > 0f) {
            tracker.score++;
            invalidate();
            return true;
        }
        return super.onTouchEvent(event);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float width = getWidth();
        float barHeight = getResources().getDisplayMetrics().density * 6f;
        paint.setColor(0xFFFFFFFF);
        paint.setTextSize(barHeight * 8f);
        canvas.drawText(String.valueOf(tracker.score), width / 2f, getHeight() / 2f, paint);
        float left = tracker.denominator > 0f ? tracker.numerator / tracker.denominator : 0f;
        canvas.drawRect(0f, 0f, width * Math.max(0f, Math.min(1f, left)), barHeight, paint);
    }
}
