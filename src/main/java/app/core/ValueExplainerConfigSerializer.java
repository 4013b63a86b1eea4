package app.core;

import dralalio.launcher.onboarding.value_explainer.ValueExplainerConfig;

import kotlinx.serialization.KSerializer;

/** The serializer of the value explainer's remote config. */
public final class ValueExplainerConfigSerializer {
    public static final KSerializer<ValueExplainerConfig> INSTANCE = ValueExplainerConfig.Companion.serializer();

    private ValueExplainerConfigSerializer() {
    }
}
