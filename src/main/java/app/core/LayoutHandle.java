package app.core;

/** A laid-out element whose size can be read. */
public interface LayoutHandle {
}
