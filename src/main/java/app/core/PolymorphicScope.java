package app.core;

import kotlin.reflect.KClass;

/**
 * A polymorphic serializer's scope: the base class whose registered subclasses it resolves
 * (kotlinx.serialization's AbstractPolymorphicSerializer).
 */
public interface PolymorphicScope {
    KClass getBaseClass();
}
