package app.core;

/**
 * Window insets a scrollbar lays itself out within (see {@link InsetsSourceImpl}).
 */
public interface InsetsSource {
}
