/*
 * Builds an Android Path for a rectangle centered on startPoint's value, with width and height
 * taken from endPoint's value, rounding each corner by a radius clamped to half the shorter side.
 * The constructor registers the three keyframe animations with the layer and subscribes this
 * object to their updates. onShapeChanged clears pathDirty and invalidates the drawable, so the
 * next getPath call rebuilds the outline instead of returning the cached one. onContentsUpdated
 * collects type-1 TrimItems into shapeCache, which getPath applies to the finished outline, and
 * keeps a RoundedCornerItem's animation as a fallback radius.
 */
package app.core;

import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.RectF;

import com.airbnb.lottie.LottieDrawable;
import com.airbnb.lottie.animation.keyframe.BaseKeyframeAnimation;
import com.airbnb.lottie.model.KeyPath;
import com.airbnb.lottie.model.layer.BaseLayer;
import com.airbnb.lottie.value.LottieValueCallback;

import java.util.ArrayList;
import java.util.List;

/**
 * This class draws a rectangle with rounded corners.
 */
public final class CornerShape implements Content, KeyPathElement, PathProvider
{
    /**
     * Reused across getPath calls: it is reset and redrawn in place, and callers receive this same
     * instance.
     */
    public final Path path = new Path();
    /**
     * Scratch bounds for each corner arc, overwritten before every arcTo.
     */
    public final RectF rect = new RectF();
    /**
     * Its items list holds the TrimItems gathered by onContentsUpdated, and getPath passes the
     * outline through applyTo.
     */
    public final DataBuilder shapeCache = new DataBuilder( 11 );
    public final LottieDrawable drawable;
    public final FloatProperty cornerRadius;
    public final String name;
    public final boolean reversed;
    public final BaseKeyframeAnimation startPoint;
    public final BaseKeyframeAnimation endPoint;
    /**
     * True once path holds a built outline; getPath returns it untouched until onShapeChanged
     * clears the flag.
     */
    public boolean pathDirty;
    /**
     * Fallback radius source from a RoundedCornerItem, read only when cornerRadius yields exactly
     * zero; it stays null when no such item was seen.
     */
    public BaseKeyframeAnimation cornerRadiusAnimation = null;

    public CornerShape( LottieDrawable drawable, BaseLayer baseLayer, RectangleShapeData rectangleShapeData )
    {
        super();
        name = rectangleShapeData.name;
        reversed = rectangleShapeData.reversed;
        this.drawable = drawable;
        startPoint = rectangleShapeData.position.getStartPoint();
        // The size property is cast to SplitPointData, so a RectangleShapeData whose size is
        // another type fails here with ClassCastException.
        endPoint = ( (SplitPointData) rectangleShapeData.size ).getEndPoint();
        cornerRadius = rectangleShapeData.radius.createAnimation();

        // Adding the animations to the layer lets it drive their progress, and the listeners below
        // notify this shape when any of their values changes.
        baseLayer.addAnimation( startPoint );
        baseLayer.addAnimation( endPoint );
        baseLayer.addAnimation( cornerRadius );

        startPoint.addUpdateListener( this );
        endPoint.addUpdateListener( this );
        cornerRadius.addUpdateListener( this );
    }

    @Override
    public final void onShapeChanged()
    {
        // Clearing the flag marks the cached path stale, so the next getPath call rebuilds it.
        pathDirty = false;
        drawable.invalidateSelf();
    }

    @Override
    public final void onContentsUpdated( List contentsBefore, List contentsAfter )
    {
        // Only contentsBefore is scanned. TrimItems whose type equals 1 are stored in shapeCache
        // and get this shape as a listener, so their updates reach this object. If several
        // RoundedCornerItems appear, the last one's animation is kept.
        int i = 0;
        while ( i < contentsBefore.size() )
        {
            ContentItem content = (ContentItem) contentsBefore.get( i );
            if ( content instanceof TrimItem && ( (TrimItem) content ).type == ( 1 ) )
            {
                ( (ArrayList) shapeCache.items ).add( (TrimItem) content );
                ( (TrimItem) content ).addListener( this );
            }
            else if ( content instanceof RoundedCornerItem )
            {
                cornerRadiusAnimation = ( (RoundedCornerItem) content ).animation;
            }
            i++;
        }
    }

    @Override
    public final String getName()
    {
        return name;
    }

    @Override
    public final void setValueCallback( LottieValueCallback callback, Object property )
    {
        // Properties are matched by reference against the PropertyKeys constants, and any other
        // property is ignored without error.
        if ( property == PropertyKeys.END_POINT )
        {
            endPoint.setValueCallback( callback );
        }
        else if ( property == PropertyKeys.START_POINT )
        {
            startPoint.setValueCallback( callback );
        }
        else if ( property == PropertyKeys.CORNER_RADIUS )
        {
            cornerRadius.setValueCallback( callback );
        }
    }

    @Override
    public final void resolveKeyPath( KeyPath keyPath, int depth, ArrayList accumulator, KeyPath currentPartialKeyPath )
    {
        // Matching against keyPath is delegated to KeyPathResolver, which receives this shape as
        // the element.
        KeyPathResolver.resolveKeyPath( keyPath, depth, accumulator, currentPartialKeyPath, this );
    }

    @Override
    public final Path getPath()
    {
        float cornerRadius;

        // The cached outline is reused while pathDirty is true.
        if ( pathDirty )
        {
            return path;
        }
        path.reset();

        if ( reversed )
        {
            pathDirty = true;
            return path;
        }
        PointF pointF = (PointF) endPoint.getValue();
        // endPoint's value is the full size, so halving it gives the distance from the center to
        // each edge.
        float halfWidth = pointF.x / 2.0F;
        float halfHeight = pointF.y / 2.0F;

        if ( this.cornerRadius == null )
        {
            cornerRadius = 0.0F;
        }
        else
        {
            cornerRadius = this.cornerRadius.getFloatValue();
        }

        // Only an exact zero from the own radius switches to the RoundedCornerItem's value, which
        // is clamped to the smaller half-side at once.
        if ( cornerRadius == ( 0.0F ) && cornerRadiusAnimation != null )
        {
            cornerRadius = Math.min( ( (Float) cornerRadiusAnimation.getValue() )
                    .floatValue(), Math.min( halfWidth, halfHeight ) );
        }

        // The radius cannot exceed half the shorter side, or opposite arcs would overlap. Example:
        // a size of 100x40 gives half-sides of 50 and 20, so a radius of 30 becomes 20 and the
        // short sides become full semicircles.
        float min = Math.min( halfWidth, halfHeight );
        if ( cornerRadius > min )
        {
            cornerRadius = min;
        }

        // The outline runs clockwise in screen coordinates, where y grows downward: down the right
        // edge, left along the bottom, up the left edge and right along the top, with a 90-degree
        // arc at each corner. Example: center (0,0), size 100x40 and radius 10 start at (50,-10)
        // and line to (50,10).
        PointF startPointF = (PointF) startPoint.getValue();

        path.moveTo( startPointF.x + halfWidth, startPointF.y - halfHeight + cornerRadius );
        path.lineTo( startPointF.x + halfWidth, startPointF.y + halfHeight - cornerRadius );

        if ( cornerRadius > 0.0F )
        {
            float xf = startPointF.x + halfWidth;
            float xt = xf - 2.0F * cornerRadius;
            float yf = startPointF.y + halfHeight;
            float yt = yf - 2.0F * cornerRadius;
            // The bottom-right square of side 2r touches the right and bottom edges, and the sweep
            // from 0 to 90 degrees ends on the bottom edge; in the example the square is
            // (30,0)-(50,20). Passing forceMoveTo as false joins each arc to the preceding line.
            rect.set( xt, yt, xf, yf );
            path.arcTo( rect, 0.0F, 90.0F, false );
        }

        path.lineTo( startPointF.x - halfWidth + cornerRadius, startPointF.y + halfHeight );

        if ( cornerRadius > 0.0F )
        {
            float xf = startPointF.x - halfWidth;
            float yf = startPointF.y + halfHeight;
            float xt = xf + 2.0F * cornerRadius;
            float yt = yf - 2.0F * cornerRadius;
            // The bottom-left square's sweep from 90 to 180 degrees turns from the bottom edge up
            // to the left edge.
            rect.set( xf, yt, xt, yf );
            path.arcTo( rect, 90.0F, 90.0F, false );
        }

        path.lineTo( startPointF.x - halfWidth, startPointF.y - halfHeight + cornerRadius );

        if ( cornerRadius > 0.0F )
        {
            float xf = startPointF.x - halfWidth;
            float yf = startPointF.y - halfHeight;
            float xt = xf + 2.0F * cornerRadius;
            float yt = yf + 2.0F * cornerRadius;
            // The top-left square's sweep from 180 to 270 degrees turns from the left edge onto
            // the top edge.
            rect.set( xf, yf, xt, yt );
            path.arcTo( rect, 180.0F, 90.0F, false );
        }

        path.lineTo( startPointF.x + halfWidth - cornerRadius, startPointF.y - halfHeight );

        if ( cornerRadius > 0.0F )
        {
            float xf = startPointF.x + halfWidth;
            float xt = xf - 2.0F * cornerRadius;
            float yf = startPointF.y - halfHeight;
            float yt = yf + 2.0F * cornerRadius;
            // The top-right sweep from 270 to 360 degrees ends exactly at the start point,
            // (50,-10) in the example, before close.
            rect.set( xt, yf, xf, yt );
            path.arcTo( rect, 270.0F, 90.0F, false );
        }

        path.close();

        // Applied after close, so the collected TrimItems receive the complete outline.
        shapeCache.applyTo( path );
        pathDirty = true;
        return path;
    }
}
