package app.core;

/**
 * What a click handler receives besides the clicked view (the debug menu's click callbacks).
 */
public interface ClickContext {
}
