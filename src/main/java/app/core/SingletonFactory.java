/*
 * Builds one service for a Koin definition, chosen by the index given at construction. Invoke
 * first resolves the Android Context from the scope it is called in, then passes it to the
 * constructor of the service that matches the index, from 0 to 29. Every service here is built
 * from that Context alone, and the parameters Koin passes are not read.
 */
package app.core;

import android.content.Context;

import dralalio.launcher.text.FontChooserDelegate;
import kotlin.jvm.functions.Function2;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

/**
 * Koin definition lambdas of ModuleRegistry for shared repositories and helpers, one per number:
 * each creates its service from the graph it is resolved in.
 */
public final class SingletonFactory implements Function2<Scope, ParametersHolder, Object> {
    /**
     * Picks the service invoke builds; each value from 0 to 29 maps to exactly one class, and any
     * other value makes invoke throw.
     */
    public final int index;

    public SingletonFactory(int index) {
        this.index = index;
    }

    @Override
    public Object invoke(Scope scope, ParametersHolder parameters) {
        // The Context is resolved before the switch, so even an unknown index needs a Context in
        // the scope; without one, the scope's lookup fails before the index is checked.
        Context context = (Context) scope.get(ServiceLocator.keyOf(Context.class), null, null);
        // For example, index 28 returns a new FontChooserDelegate, the one service here that comes
        // from another package.
        switch (index) {
            case 0:
                return new EventRepository(context);
            case 1:
                return new ReminderRepository(context);
            case 2:
                return new MessageRepository(context);
            case 3:
                return new ConversationRepository(context);
            case 4:
                return new NotificationHistoryRepository(context);
            case 5:
                return new PushTokenRepository(context);
            case 6:
                return new CloudSyncRepository(context);
            case 7:
                return new AccountRepository(context);
            case 8:
                return new SubscriptionRepository(context);
            case 9:
                return new NotificationRepository(context);
            case 10:
                return new SyncScheduler(context);
            case 11:
                return new WorkScheduler(context);
            case 12:
                return new ShortcutRepository(context);
            case 13:
                return new WidgetRepository(context);
            case 14:
                return new ContactRepository(context);
            case 15:
                return new CalendarRepository(context);
            case 16:
                return new WeatherRepository(context);
            case 17:
                return new LocationProvider(context);
            case 18:
                return new BackupManager(context);
            case 19:
                return new LicenseChecker(context);
            case 20:
                return new IconCache(context);
            case 21:
                return new ImageLoader(context);
            case 22:
                return new ColorExtractor(context);
            case 23:
                return new HapticFeedbackHelper(context);
            case 24:
                return new KeyboardController(context);
            case 25:
                return new CalculatorEngine(context);
            case 26:
                return new SettingsRepository(context);
            case 27:
                return new UnitConverter(context);
            case 28:
                return new FontChooserDelegate(context);
            case 29:
                return new LocaleHelper(context);
            // An index outside 0 to 29, such as 30 or -1, throws IllegalArgumentException naming
            // the index.
            default:
                throw new IllegalArgumentException("No definition " + index + " in SingletonFactory");
        }
    }
}
