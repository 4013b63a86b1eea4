package app.core;

import kotlinx.serialization.descriptors.SerialDescriptor;

/** Builds a serial descriptor element by element, each element's annotations after it. */
public interface DescriptorBuilder {
    void addElement(String name, boolean isOptional);

    void addAnnotation(java.lang.annotation.Annotation annotation);

    /** The descriptor built so far. */
    SerialDescriptor toDescriptor();
}
