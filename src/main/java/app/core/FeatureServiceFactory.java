/*
 * Builds one feature service each time the graph resolves a definition: the index fixed at
 * construction picks the constructor, and the Context is looked up first and handed to most of
 * them. Indexes 16 to 29 each have their own branch, and any other index throws when invoked
 * rather than when constructed.
 */
package app.core;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.core.content.ContextCompat;

import kotlin.jvm.functions.Function2;
import kotlinx.serialization.json.Json;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

/**
 * Koin definition lambdas of FlowBlock's module for the feature services, numbered 16 to 29 as
 * the module uses them: each creates its service from the graph it is resolved in.
 */
public final class FeatureServiceFactory implements Function2<Scope, ParametersHolder, Object> {
    public final int index;

    public FeatureServiceFactory(int index) {
        this.index = index;
    }

    @Override
    public Object invoke(Scope scope, ParametersHolder parameters) {
        // Looked up before the switch, so a graph without a Context fails here for every index,
        // including 16, which never uses it.
        Context context = (Context) scope.get(ServiceLocator.keyOf(Context.class), null, null);
        switch (index) {
            case 16:
                // The only branch that resolves a second dependency, the launcher's
                // SharedPreferences, paired with the default Json instance.
                return new OnboardingAnalyticsPreferences2(
                        (SharedPreferences) scope.get(ServiceLocator.keyOf(SharedPreferences.class), null, null),
                        Json.Default);
            case 17:
                return new HapticService(context);
            case 18:
                return new TutorialService(context);
            case 19:
                return new OnboardingService(context);
            case 20:
                return new CatalogService(context);
            case 21:
                return new SearchService(context);
            case 22:
                return new LaunchService(context);
            case 23:
                return new ShortcutService(context);
            case 24:
                // Its changes are posted to the main thread.
                return new DataBuilder(ContextCompat.getMainExecutor(context));
            case 25:
                return new ContentService(context);
            case 26:
                return new AboutService(context);
            case 27:
                return new AdService(context);
            case 28:
                return new InviteService(context);
            case 29:
                return new GiftService(context);
            default:
                // For example, new FeatureServiceFactory(30) is accepted, but its first invoke
                // throws with "No feature service definition 30".
                throw new IllegalArgumentException("No feature service definition " + index);
        }
    }
}
