package app.core;

/** The icon shape settings a shape preview follows. */
public interface ShapeSettings {
}
