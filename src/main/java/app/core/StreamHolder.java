package app.core;

/** Holds a stream once it is opened (null until then). */
public class StreamHolder {
    public Object stream;
}
