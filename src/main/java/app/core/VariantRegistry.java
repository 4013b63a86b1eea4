package app.core;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The variants known for blocks, by variant id; the same registry serves every block
 * (DispatchLambda 10).
 */
public final class VariantRegistry {
    public final Map<String, Object> variants = new LinkedHashMap<>();
}
