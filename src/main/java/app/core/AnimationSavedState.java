package app.core;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.customview.view.AbsSavedState;

/**
 * The saved state of an animation view: the animation's name, its progress, whether it played,
 * its images folder and how it repeats.
 */
public final class AnimationSavedState extends AbsSavedState {
    public static final Parcelable.Creator<AnimationSavedState> CREATOR = new TypedParcelCreator(17);

    public String animationName;
    public float progress;
    public boolean playing;
    public String assetFolder;
    public int repeatMode;
    public int repeatCount;

    public AnimationSavedState(Parcelable superState) {
        super(superState);
    }

    public AnimationSavedState(Parcel source) {
        super(source, null);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(animationName);
        dest.writeFloat(progress);
        dest.writeInt(playing ? 1 : 0);
        dest.writeString(assetFolder);
        dest.writeInt(repeatMode);
        dest.writeInt(repeatCount);
    }
}
