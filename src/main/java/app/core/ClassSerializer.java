package app.core;

import kotlinx.serialization.internal.GeneratedSerializer;

/** Serializer written by the serialization plugin for a model class: kotlinx's GeneratedSerializer. */
public interface ClassSerializer extends GeneratedSerializer {
}
