package app.core;

import android.os.Parcel;

import androidx.media3.extractor.metadata.id3.Id3Frame;

/** A metadata frame with a four-letter id, such as {@link CommentFrame}: Media3's ID3 frame. */
public abstract class Frame extends Id3Frame {
    protected Frame(String id) {
        super(id);
    }

    /** Writes the frame id, the one field every frame has. */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
    }
}
