/*
 * Holds transform properties such as scale, alpha, rotation and translation, each with a default,
 * and records in dirtyFlags which ones changed. Each setter writes only when the new value
 * differs, and then sets that property's bit. reset restores every default, and getValue and
 * getScale forward to the delegate source.
 */
package app.core;

public final class SpringAnimation implements FloatSource {
    public float scaleX = 1.0f;
    public float scaleY = 1.0f;
    public float alpha = 1.0f;
    public float rotation;
    public float translation;
    public long startTime;
    public long lastTime;
    public float cap = 8.0f;
    public long elapsed = TimeDefaults.defaultValue;
    public EdgeInsets interpolator = LayerDefaults.DEFAULT;
    /**
     * One bit per property: 1 scaleX, 2 scaleY, 4 alpha, 16 rotation, 32 translation, 64
     * startTime, 128 lastTime, 2048 cap, 4096 elapsed, 0x2000 interpolator, 0x4000 needsInit,
     * 0x80000 damping.
     */
    public int dirtyFlags;
    public long velocityLimit = 9205357640488583168L;
    public FloatSource delegate = FloatSourceFactory.createDefault();
    public Direction edgeMode = Direction.Ltr;
    public int damping = 3;
    public ObjectsUtil pendingUpdate;
    public boolean needsInit;

    public SpringAnimation() {
        long j = PackedSizeDefaults.defaultSize;
        this.startTime = j;
        this.lastTime = j;
    }

    public final void setScaleX(float value) {
        // This is an exact float comparison: on a fresh object, setScaleX(1.0f) leaves dirtyFlags
        // at 0.
        if (this.scaleX == value) return;
        this.dirtyFlags |= 1;
        this.scaleX = value;
    }

    public final void setScaleY(float value) {
        if (this.scaleY == value) return;
        this.dirtyFlags |= 2;
        this.scaleY = value;
    }

    public final void setAlpha(float value) {
        if (this.alpha == value) return;
        this.dirtyFlags |= 4;
        this.alpha = value;
    }

    public final void setRotation(float value) {
        if (this.rotation == value) return;
        this.dirtyFlags |= 16;
        this.rotation = value;
    }

    public final void setInterpolator(EdgeInsets i) {
        if (!ObjectsUtil.areEqual(this.interpolator, i)) {
            this.dirtyFlags |= 0x2000;
            this.interpolator = i;
        }
    }

    public final void reset() {
        setScaleX(1.0f);
        setScaleY(1.0f);
        setAlpha(1.0f);
        setRotation(0.0f);
        if (this.translation != 0.0f) { this.dirtyFlags |= 32; this.translation = 0.0f; }
        long j = PackedSizeDefaults.defaultSize;
        if (!LongCompare.isEqual(this.startTime, j)) { this.dirtyFlags |= 64; this.startTime = j; }
        if (!LongCompare.isEqual(this.lastTime, j)) { this.dirtyFlags |= 128; this.lastTime = j; }
        if (this.cap != 8.0f) { this.dirtyFlags |= 2048; this.cap = 8.0f; }
        long t = TimeDefaults.defaultValue;
        if (this.elapsed != t) { this.dirtyFlags |= 4096; this.elapsed = t; }
        setInterpolator(LayerDefaults.DEFAULT);
        if (this.needsInit) { this.dirtyFlags |= 0x4000; this.needsInit = false; }
        if (this.damping != 3) { this.dirtyFlags |= 0x00080000; this.damping = 3; }
        // velocityLimit and pendingUpdate are reset without marking any bit.
        this.velocityLimit = 9205357640488583168L;
        this.pendingUpdate = null;
        // This runs after every step above, so reset always ends with no bits set, whatever the
        // earlier steps marked.
        this.dirtyFlags = 0;
    }

    @Override
    public final float getValue() {
        return this.delegate.getValue();
    }

    @Override
    public final float getScale() {
        return this.delegate.getScale();
    }
}
