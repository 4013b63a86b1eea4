/*
 * Holds the fixed settings for one image request: context, target size, scale, precision, disk
 * cache key, file system, three cache policies and extras. The class is immutable and compares by
 * value over all ten fields. Its hash code combines the same fields in a fixed order, and its text
 * form shows precision and the policies by name.
 */
package app.core;

import android.content.Context;

import coil3.Extras;
import coil3.size.Scale;
import coil3.size.Size;

import okio.FileSystem;

public final class ImageRequestOptions {

    /**
     * The only object field that may be null; hashCode calls hashCode directly on context, size,
     * scale, fileSystem and extras, so a null in any of those makes hashCode throw
     * NullPointerException.
     */
    public final String diskCacheKey;

    public final FileSystem fileSystem;
    /**
     * The memory, disk and network policies are kept as plain ints; toString converts each to a
     * name through CachePolicies.toName.
     */
    public final int memoryCachePolicy;
    public final int diskCachePolicy;
    public final int networkCachePolicy;

    public final Extras extras;

    public final Context context;

    public final Size size;

    public final Scale scale;
    public final int precision;

    public ImageRequestOptions(Context context, Size size, Scale scale, int precision, String diskCacheKey, FileSystem fileSystem, int memoryCachePolicy, int diskCachePolicy, int networkCachePolicy, Extras extras) {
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
        boolean z = this == other;
        if (!z) {
            if (!(other instanceof ImageRequestOptions)) {
                return false;
            }

            ImageRequestOptions other2 = (ImageRequestOptions) other;
            // Scale is compared with != and not equals, so two distinct Scale objects are
            // never equal here.
            if (!ObjectsUtil.areEqual(this.context, other2.context) || !ObjectsUtil.areEqual(this.size, other2.size) || this.scale != other2.scale || this.precision != other2.precision || !ObjectsUtil.areEqual(this.diskCacheKey, other2.diskCacheKey) || !ObjectsUtil.areEqual(this.fileSystem, other2.fileSystem) || this.memoryCachePolicy != other2.memoryCachePolicy || this.diskCachePolicy != other2.diskCachePolicy || this.networkCachePolicy != other2.networkCachePolicy || !ObjectsUtil.areEqual(this.extras, other2.extras)) {
                return false;
            }
            return true;
        }
        return z;
    }

    @Override
    public int hashCode() {
        // Each step adds one field's hash and multiplies by 31, so field order matters. With a
        // context hash of 1 and a size hash of 2, the value after the size step is (2 + 31) * 31 =
        // 1023; int overflow wraps silently.
        int hash = this.context.hashCode() * 31;
        hash = (this.size.hashCode() + hash) * 31;
        hash = (this.scale.hashCode() + hash) * 31;
        hash = HashCombiner.combine(this.precision, hash, 31);
        String diskCacheKey = this.diskCacheKey;
        // A null key contributes 0 at this step, matching Objects.hashCode.
        hash = (hash + (diskCacheKey == null ? 0 : diskCacheKey.hashCode())) * 31;
        hash = (this.fileSystem.hashCode() + hash) * 31;
        hash = HashCombiner.combine(this.memoryCachePolicy, hash, 31);
        hash = HashCombiner.combine(this.diskCachePolicy, hash, 31);
        hash = HashCombiner.combine(this.networkCachePolicy, hash, 31);
        // Only the extras' map goes into the hash, while equals compares extras as a whole.
        return this.extras.asMap().hashCode() + hash;
    }

    @Override
    public String toString() {
        // The text starts with "Options(" and not the class name; precision is rendered through
        // HashCombiner.name and each cache policy through CachePolicies.toName.
        return "Options(context=" + this.context + ", size=" + this.size + ", scale=" + this.scale + ", precision=" + HashCombiner.name(this.precision) + ", diskCacheKey=" + this.diskCacheKey + ", fileSystem=" + this.fileSystem + ", memoryCachePolicy=" + CachePolicies.toName(this.memoryCachePolicy) + ", diskCachePolicy=" + CachePolicies.toName(this.diskCachePolicy) + ", networkCachePolicy=" + CachePolicies.toName(this.networkCachePolicy) + ", extras=" + this.extras + ')';
    }
}
