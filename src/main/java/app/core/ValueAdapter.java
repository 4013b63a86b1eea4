package app.core;

import com.google.gson.TypeAdapter;

/** Converts a field's value to and from JSON: Gson's type adapter. */
public abstract class ValueAdapter<T> extends TypeAdapter<T> {
}
