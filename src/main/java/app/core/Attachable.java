package app.core;

/** Something that is attached to the output it will write to before it is used. */
public interface Attachable {
    void attach(StreamOutput output);
}
