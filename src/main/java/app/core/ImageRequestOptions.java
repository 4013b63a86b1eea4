package app.core;

import android.content.Context;

/**
 * Immutable set of image request options; equality and hashing cover all ten fields.
 */
public final class ImageRequestOptions {

    public final String diskCacheKey;

    public final CoilSingletons fileSystem;
    public final int memoryCachePolicy;
    public final int diskCachePolicy;
    public final int networkCachePolicy;

    public final RequestExtras extras;

    public final Context context;

    public final ImageSize size;

    public final ScaleMode scale;
    public final int precision;

    public ImageRequestOptions(Context context, ImageSize size, ScaleMode scale, int precision, String diskCacheKey, CoilSingletons fileSystem, int memoryCachePolicy, int diskCachePolicy, int networkCachePolicy, RequestExtras extras) {
        this.context = context;
        this.size = size;
        this.scale = scale;
        this.precision = precision;
        this.diskCacheKey = diskCacheKey;
        this.fileSystem = fileSystem;
        this.memoryCachePolicy = memoryCachePolicy;
        this.diskCachePolicy = diskCachePolicy;
        this.networkCachePolicy = networkCachePolicy;
        this.extras = extras;
    }

    @Override
    public boolean equals(Object other) {
        // The identity check short-circuits before the field comparisons.
        boolean z = this == other;
        if (!z) {
            if (!(other instanceof ImageRequestOptions)) {
                return false;
            }

            ImageRequestOptions other2 = (ImageRequestOptions) other;
            // Scale is compared with != and not equals, so two distinct ScaleMode objects are
            // never equal here.
            if (!Equality.areEqual(this.context, other2.context) || !Equality.areEqual(this.size, other2.size) || this.scale != other2.scale || this.precision != other2.precision || !Equality.areEqual(this.diskCacheKey, other2.diskCacheKey) || !Equality.areEqual(this.fileSystem, other2.fileSystem) || this.memoryCachePolicy != other2.memoryCachePolicy || this.diskCachePolicy != other2.diskCachePolicy || this.networkCachePolicy != other2.networkCachePolicy || !Equality.areEqual(this.extras, other2.extras)) {
                return false;
            }
            return true;
        }
        return z;
    }

    @Override
    public int hashCode() {
        // Context, size, scale, fileSystem and extras must not be null or hashCode throws; only
        // diskCacheKey may be null and then adds 0.
        int hash = this.context.hashCode() * 31;
        hash = (this.size.hashCode() + hash) * 31;
        hash = (this.scale.hashCode() + hash) * 31;
        hash = HashCombiner.combine(this.precision, hash, 31);
        String diskCacheKey = this.diskCacheKey;
        hash = (hash + (diskCacheKey == null ? 0 : diskCacheKey.hashCode())) * 31;
        hash = (this.fileSystem.hashCode() + hash) * 31;
        hash = HashCombiner.combine(this.memoryCachePolicy, hash, 31);
        hash = HashCombiner.combine(this.diskCachePolicy, hash, 31);
        hash = HashCombiner.combine(this.networkCachePolicy, hash, 31);
        // Only extras.values goes into the hash, while equals compares extras as a whole.
        return this.extras.values.hashCode() + hash;
    }

    @Override
    public String toString() {
        // Precision and the cache policies are printed by name, not as raw ints.
        return "Options(context=" + this.context + ", size=" + this.size + ", scale=" + this.scale + ", precision=" + HashCombiner.name(this.precision) + ", diskCacheKey=" + this.diskCacheKey + ", fileSystem=" + this.fileSystem + ", memoryCachePolicy=" + CachePolicies.toName(this.memoryCachePolicy) + ", diskCachePolicy=" + CachePolicies.toName(this.diskCachePolicy) + ", networkCachePolicy=" + CachePolicies.toName(this.networkCachePolicy) + ", extras=" + this.extras + ')';
    }
}
