package app.core;

import kotlin.jvm.functions.Function2;

/**
 * An icon produced by a suspend loader, invoked with (context, continuation), and drawn with
 * {@link #iconSpec}.
 */
public class LoaderIconSource extends IconSource {
    public Function2<Object, Object, Object> loader;
    public IconSpec iconSpec = new IconSpec();
}
