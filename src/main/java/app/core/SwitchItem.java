package app.core;

/** A row of a list with a switch. */
public interface SwitchItem {
}
