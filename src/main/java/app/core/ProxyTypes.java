/*
 * Builds a table that maps each Proxy.Type ordinal to a small case number for switch dispatch.
 * DIRECT gets 1, HTTP gets 2, and every other type keeps 0.
 */
package app.core;

import java.net.Proxy;

public abstract class ProxyTypes {
    public static final int[] $SwitchMap$java$net$Proxy$Type;

    static {
        int[] ordinals = new int[Proxy.Type.values().length];
        // A constant missing at runtime raises NoSuchFieldError, which is caught so that its slot
        // stays 0.
        try {
            ordinals[Proxy.Type.DIRECT.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[Proxy.Type.HTTP.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$java$net$Proxy$Type = ordinals;
    }
}
