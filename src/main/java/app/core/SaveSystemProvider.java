/*
 * Input provider with two modes, fixed by which constructor runs. Mode 0 keeps a Database as its
 * source, and mode 1 keeps a SourceProvider. Validation and request creation both branch on the
 * mode, and each request gets a task built around this provider.
 */
package app.core;

import android.content.Context;

import dralalio.launcher.savesystem.Database;

public final class SaveSystemProvider extends InputProvider {
    public final int mode;
    public final Context context;
    public final StoreHandle store;
    public final Settings settings;
    public final Object source;

    public SaveSystemProvider(Context context, Database database, StoreHandle store, Settings settings) {
        super();
        this.mode = 0;
        this.context = context;
        this.source = database;
        this.store = store;
        this.settings = settings;
    }

    @Override // app.core.InputProvider
    public final boolean validate(String input) {
        // Mode 0 accepts only empty input. Mode 1 also needs the source, cast to
        // DefaultSourceProvider, to report itself available.
        switch (this.mode) {
            case 0:
                return input.length() == 0;
            default:
                return input.length() == 0 && ((DefaultSourceProvider) this.source).isAvailable();
        }
    }

    public SaveSystemProvider(Context context, StoreHandle store, Settings settings, SourceProvider source) {
        super();
        this.mode = 1;
        this.context = context;
        this.store = store;
        this.settings = settings;
        this.source = source;
    }

    @Override // app.core.InputProvider
    public final TaskRequest createRequest(String input, String other) {
        switch (this.mode) {
            case 0:
                ColorLoadTask colorLoadTask = new ColorLoadTask(this, null, 28);
                return new TaskRequest(4, colorLoadTask);
            default:
                RequestTask requestTask = new RequestTask(this, null, 25);
                return new TaskRequest(4, requestTask);
        }
    }
}
