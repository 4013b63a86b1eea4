package app.core;

import kotlin.Unit;
import kotlinx.datetime.UtcOffset;
import kotlinx.datetime.format.DateTimeFormat;
import kotlinx.datetime.format.DateTimeFormatBuilder;

/**
 * The builder of a UTC offset format: the parts appended to its {@link LoaderConfig} are run, in
 * order, on kotlinx-datetime's offset format builder ({@code UtcOffset.Format}).
 */
public final class ImageLoaderBuilder implements LoaderBuilder {
    public final LoaderConfig config;

    public ImageLoaderBuilder(LoaderConfig config) {
        this.config = config;
    }

    /** Appends a part: step is run on the offset format builder. */
    public void append(Action step) {
        config.parts.add(step);
    }

    @Override
    public DateTimeFormat<UtcOffset> build() {
        return UtcOffset.Companion.Format((DateTimeFormatBuilder.WithUtcOffset builder) -> {
            for (Action part : config.parts) {
                part.invoke(builder);
            }
            return Unit.INSTANCE;
        });
    }
}
