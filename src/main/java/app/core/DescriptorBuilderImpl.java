package app.core;

import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.internal.EnumDescriptor;

/** Builds kotlinx.serialization's descriptor of an enum with a fixed number of constants. */
public final class DescriptorBuilderImpl implements DescriptorBuilder {
    private final EnumDescriptor descriptor;

    public DescriptorBuilderImpl(String serialName, int elementsCount) {
        this.descriptor = new EnumDescriptor(serialName, elementsCount);
    }

    @Override
    public void addElement(String name, boolean isOptional) {
        descriptor.addElement(name, isOptional);
    }

    @Override
    public void addAnnotation(java.lang.annotation.Annotation annotation) {
        descriptor.pushAnnotation(annotation);
    }

    @Override
    public SerialDescriptor toDescriptor() {
        return descriptor;
    }
}
