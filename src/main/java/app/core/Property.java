package app.core;

import androidx.compose.runtime.State;

/** A value an item shows, read as a Compose {@link State}. */
public interface Property extends State<Object> {
}
