/*
 * Holds a replaceable AppConfig alongside a fixed context that always starts as
 * FlowOperators.UNSET_VALUE.
 */
package app.core;

public final class ConfigHolder {
    public final ConfigContext context;
    public AppConfig config;

    public ConfigHolder(AppConfig appConfig) {
        ConfigContext appContext = FlowOperators.UNSET_VALUE;
        this.config = appConfig;
        this.context = appContext;
    }
}
