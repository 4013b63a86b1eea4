package app.core;

import com.google.gson.TypeAdapterFactory;

/**
 * Decides which fields Gson leaves out. Gson's own Excluder is final, so this joins it through
 * the TypeAdapterFactory role it has.
 */
public interface FieldExcluder extends TypeAdapterFactory {
}
