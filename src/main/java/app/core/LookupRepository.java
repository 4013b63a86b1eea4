package app.core;

/** Looks up recorded app use: the total time an app was used (ThemeFileReader 13). */
public final class LookupRepository {
    public final AppUseDao dao;

    public LookupRepository(AppUseDao dao) {
        this.dao = dao;
    }
}
