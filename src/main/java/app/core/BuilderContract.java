/*
 * Acts as a string sink: each appended string becomes a StringValue in the shared
 * ValueListBuilder, and build() wraps the builder's collected values in a ValueList.
 */
package app.core;

public interface BuilderContract extends StringSink {
    ValueListBuilder getBuilder();

    BuilderContract getSelf();

    default ValueList build() {
        return new ValueList(getBuilder().values);
    }

    @Override
    default void append(String str) {
        getBuilder().add(new StringValue(str));
    }
}
