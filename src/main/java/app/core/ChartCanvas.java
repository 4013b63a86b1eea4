package app.core;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;

/** A chart's drawing surface: draws paths and dots with brushes and shadows. */
public class ChartCanvas extends DrawScope {
    public ChartCanvas(Canvas canvas, float width, float height, float density) {
        super(canvas, width, height, density);
    }

    /**
     * Fills holder's path with brush, or strokes it strokeWidth wide (3 dp when 0) once strokeWidth
     * is above 0 or a shadow is given, with the shadow under it; mask is the caller's defaults mask.
     */
    public static void drawPath(ChartCanvas scope, PathHolder holder, GradientBrush brush, float strokeWidth, Shadow shadow, int mask) {
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setShader(brush.toShader());
        if (strokeWidth > 0f || shadow != null) {
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(strokeWidth > 0f ? strokeWidth : scope.dp(3f));
            paint.setStrokeCap(Paint.Cap.ROUND);
        }
        applyShadow(paint, shadow);
        scope.canvas.drawPath(holder.path, paint);
    }

    /**
     * A dot of color (packed) and radius at center (packed); given shadow (the draw style slot of
     * the call, a stroke as wide as its radius), a ring, so a dot drawn under it stays in sight.
     */
    public static void drawDot(ChartCanvas scope, long color, float radius, long center, Shadow shadow, int mask) {
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(ColorUtil.toArgb(color));
        if (shadow != null) {
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(shadow.radius);
        }
        scope.canvas.drawCircle(Float.intBitsToFloat((int) (center >> 32)), Float.intBitsToFloat((int) (center & 0xffffffffL)),
                radius, paint);
    }

    private static void applyShadow(Paint paint, Shadow shadow) {
        if (shadow != null) {
            int color = shadow.color == 0 || shadow.color == 1 ? paint.getColor() : ColorUtil.toArgb(shadow.color);
            paint.setShadowLayer(shadow.radius, 0f, shadow.offset, color);
        }
    }

    /**
     * The chart's canvas (Compose's Canvas): sets modifier up to draw with draw (a {@link Callback}
     * given a ChartCanvas) and shows it in a layout node's view, made once; flags are the caller's.
     */
    public static void render(int flags, Callback draw, ComposeContext composer, Cursor modifier) {
        modifier.drawer = draw;
        Object view = composer.rememberedValue();
        if (view == Composers.EMPTY) {
            view = new CanvasView((Context) composer.consume(AndroidLocals.CONTEXT));
            composer.updateRememberedValue(view);
        }
        CanvasView canvasView = (CanvasView) view;
        if (canvasView.modifier == null || canvasView.modifier.drawer != draw) {
            canvasView.modifier = modifier;
            canvasView.invalidate();
        }
        composer.startReusableNode();
        if (composer.inserting) {
            composer.createNode(NodeSetters.CONSTRUCTOR);
        } else {
            composer.useNode();
        }
        Updaters.set(SET_VIEW, composer, canvasView);
        composer.end(true);
    }

    private static final NodeSetter SET_VIEW = (node, value) -> ((LayoutNodeData) node).view = (View) value;

    /** The view a chart's canvas draws in: its modifier's drawer, given the view's whole size. */
    static final class CanvasView extends View {
        Cursor modifier;

        CanvasView(Context context) {
            super(context);
        }

        @Override
        protected void onDraw(Canvas canvas) {
            if (modifier != null && modifier.drawer != null) {
                modifier.drawer.invoke(new ChartCanvas(canvas, getWidth(), getHeight(), getResources().getDisplayMetrics().density));
            }
        }
    }
}
