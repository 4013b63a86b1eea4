package app.core;

/** Told the key of the option picked in a sheet; kind 13: the web search engine picked (its id). */
public final class OptionListener implements ActionFunction {
    public final int kind;
    public final Object target;

    public OptionListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public Object invoke(Object key) {
        if (kind != 13) {
            throw new IllegalStateException("No option listener " + kind);
        }
        ((WebSuggestionSettings) target).selectedEnginePref.set(key);
        return UnitValue.INSTANCE;
    }
}
