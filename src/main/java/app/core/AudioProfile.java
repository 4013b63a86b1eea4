/*
 * Describes an audio output capability as an encoding format plus either a plain maximum channel
 * count or a set of channel masks from which that count is derived. The shared DEFAULT is built
 * once in the static block: the mask form on API 33 and later, and a fixed count of 10 otherwise.
 * Equality and hashing cover all three fields, so a count-only profile, whose masks are null,
 * never equals one built from masks.
 */
package app.core;

import android.os.Build;

import androidx.media3.common.util.Util;

import com.google.common.collect.ImmutableSet;

import java.util.Iterator;
import java.util.Objects;
import java.util.Set;

public final class AudioProfile {
    public static final AudioProfile DEFAULT;
    public final int format;
    public final int maxChannelCount;
    public final ImmutableSet channelMasks;

    static {
        AudioProfile audioProfile;
        // On API 33 and later the default gathers the channel config for each count from 1 to 10;
        // the set drops duplicates, and the expected size of 4 only sizes the builder.
        if (Build.VERSION.SDK_INT >= 33) {
            ImmutableSet.Builder<Integer> builder = ImmutableSet.builderWithExpectedSize(4);
            for (int i = 1; i <= 10; i++) {
                builder.add(Util.getAudioTrackChannelConfig(i));
            }
            audioProfile = new AudioProfile(2, builder.build());
        } else {
            audioProfile = new AudioProfile(2, 10);
        }
        DEFAULT = audioProfile;
    }

    /**
     * Leaves channelMasks null, which equals and hashCode treat as a distinct value.
     */
    public AudioProfile(int format, int i) {
        this.format = format;
        this.maxChannelCount = i;
        this.channelMasks = null;
    }

    public AudioProfile(int format, Set set) {
        this.format = format;
        ImmutableSet masks = ImmutableSet.copyOf(set);
        this.channelMasks = masks;
        Iterator it = masks.iterator();
        // The mask with the most set bits gives the channel count.
        int i = 0;
        // Example: masks 0x3 and 0xF give max(2, 4) = 4 channels; an empty set leaves the count at
        // 0.
        while (it.hasNext()) {
            i = Math.max(i, Integer.bitCount(((Integer) it.next()).intValue()));
        }
        this.maxChannelCount = i;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AudioProfile)) {
            return false;
        }
        AudioProfile audioProfile = (AudioProfile) obj;
        return this.format == audioProfile.format && this.maxChannelCount == audioProfile.maxChannelCount && Objects.equals(this.channelMasks, audioProfile.channelMasks);
    }

    @Override
    public final int hashCode() {
        // The missing masks case adds 0, so format 2 with count 10 hashes to (2 * 31 + 10) * 31 =
        // 2232.
        int result = ((this.format * 31) + this.maxChannelCount) * 31;
        ImmutableSet masks = this.channelMasks;
        return result + (masks == null ? 0 : masks.hashCode());
    }

    @Override
    public final String toString() {
        return "AudioProfile[format=" + this.format + ", maxChannelCount=" + this.maxChannelCount + ", channelMasks=" + this.channelMasks + "]";
    }
}
