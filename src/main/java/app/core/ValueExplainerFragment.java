/*
 * Shows the onboarding value explainer as a Compose screen. Its dependencies are resolved lazily
 * by index. renderContent reads the explainer config from the settings store once, falling back to
 * a default. From that config it derives a sorted list of delays that starts at zero, and a
 * background colour with a resource fallback. These values are remembered per composition and
 * rebuilt only when the config changes. onEnterScreen ends the screen unless it was launched
 * standalone or a window listener handles the exit.
 */
package app.core;

import android.graphics.Color;
import android.os.BaseBundle;

import dralalio.launcher.R;
import dralalio.launcher.onboarding.value_explainer.ValueExplainerConfig;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import kotlin.Result;
import kotlin.ResultKt;
import kotlin.collections.CollectionsKt;
import kotlin.time.DurationUnit;
import kotlinx.serialization.KSerializer;

public final class ValueExplainerFragment extends ComposeFragment {

    public static final ValueExplainerFragmentCompanion Companion = new ValueExplainerFragmentCompanion();
    /**
     * Each lazy value uses the same initializer class with a different index (0 to 3), which
     * selects the dependency it produces.
     */
    public final LazyValue dispatcherLazy = ActionRunner.lazy(1, new LazyDependencyInitializer(this, 0));

    public final LazyValue stateLazy = ActionRunner.lazy(1, new LazyDependencyInitializer(this, 1));

    public final LazyValue settingsStoreLazy = ActionRunner.lazy(1, new LazyDependencyInitializer(this, 2));

    public final LazyValue windowStateLazy = ActionRunner.lazy(1, new LazyDependencyInitializer(this, 3));

    @Override
    public final void onEnterScreen() {
        // Set before the early returns, so the flag is recorded on every entry.
        this.screenEntered = true;
        BaseBundle args = this.getArguments();
        // Returns only when arguments exist and the standalone flag is true. Missing arguments
        // count as not standalone.
        if (!(args != null ? !args.getBoolean("argument_was_launched_as_standalone") : true)) {
            return;
        }

        Listener listener = ((WindowState) this.windowStateLazy.getValue()).listener;
        // A listener that returns true takes over the exit, and finishScreen is skipped.
        if (listener != null && listener.handle() == true) {
            return;
        }

        this.finishScreen(0);
    }

    @Override
    public final void renderContent(final int param, GroupComposer composer) {
        composer.startRestartGroup(-623835938);

        // Dirty bits: 4 if this fragment instance changed, else 2, OR-ed with param. With param 0
        // and no change, dirty is 2, (2 & 3) == 2, so the second argument is false.
        int dirty = (composer.changedInstance(this) ? 4 : 2) | param;
        if (composer.shouldExecute(dirty & 1, (dirty & 3) != 2)) {
            Object rememberedConfig = composer.rememberedValue();
            EmptyMarker empty = Composers.EMPTY;
            // The empty marker means nothing is remembered yet. Only then is the config read and
            // stored, so later recompositions reuse it.
            if (rememberedConfig == empty) {
                RemoteConfigReader configReader = (RemoteConfigReader) this.settingsStoreLazy.getValue();
                KSerializer converter = (KSerializer) ValueExplainerConfig.Companion.serializer();

                // A missing or unreadable value yields null, and the default config is used
                // instead.
                rememberedConfig = (ValueExplainerConfig) KeywordFilter.valueOrNull(configReader.getSerializable("onboarding_value_explainer_config", converter));
                if (rememberedConfig == null) {
                    rememberedConfig = ValueExplainerConfig.DEFAULT;
                }

                composer.updateRememberedValue(rememberedConfig);
            }
            ValueExplainerConfig config = (ValueExplainerConfig) rememberedConfig;

            boolean configChanged = composer.changed(config);
            Object remembered = composer.rememberedValue();
            // The delay list is rebuilt when the config changes or nothing is remembered yet.
            if ((configChanged) || (remembered == empty)) {
                List dots = CollectionsKt.createListBuilder();
                Iterable items = config.delays;
                Collection destination = (Collection) new ArrayList();
                for (Object item1 : items) {
                    // Non-positive delays are dropped, then duplicates are removed and the rest
                    // sorted. E.g. [500, -1, 200, 500, 0] becomes [0, 200, 500] once the leading 0
                    // is added.
                    if (((Number) item1).longValue() > 0L) {
                        destination.add(item1);
                    }
                }
                Iterable sortedDelays = CollectionsKt.sorted(CollectionsKt.distinct(((List) destination)));
                // A zero delay always comes first, whatever the config holds.
                dots.add(Delays.box(0L));
                for (Object item2 : sortedDelays) {
                    long duration = ((Number) item2).longValue();
                    int kind = Delays.DEFAULT_DELAY;
                    // Each remaining value is passed to Delay.of with the millisecond unit, and
                    // the result is boxed into the list.
                    long milliseconds = Delay.of(duration, DurationUnit.MILLISECONDS);
                    dots.add(Delays.box(milliseconds));
                }

                remembered = CollectionsKt.build(dots);
                composer.updateRememberedValue(remembered);
            }

            List dots2 = (List) remembered;
            boolean colorConfigChanged = composer.changed(config);
            remembered = composer.rememberedValue();
            if ((colorConfigChanged) || (remembered == empty)) {
                LongCompare parsedColor = null;
                Object color = null;
                String colorString = config.backgroundColor;
                if (colorString != null) {
                    Object result;
                    // Color.parseColor throws on a string it can't parse. The throwable is wrapped
                    // as a Result.Failure, which leaves color null.
                    try {
                        long colorValue = TimeConverter.toLong(Color.parseColor(colorString));
                        result = new LongCompare(colorValue);
                    } catch (Throwable e) {
                        result = ResultKt.createFailure(e);
                    }

                    if (!(result instanceof Result.Failure)) {
                        color = result;
                    }

                    parsedColor = (LongCompare) color;
                    color = parsedColor;
                }

                // A null or unparseable colour string falls back to the first_start_background
                // resource colour.
                long colorValue = color != null ? parsedColor.value : TimeConverter.toLong(this.requireContext().getColor(R.color.first_start_background));
                remembered = new LongCompare(colorValue);
                composer.updateRememberedValue(remembered);
            }

            long backgroundColor = ((LongCompare) remembered).value;
            // The content lambda receives the delay list, the background colour, this fragment and
            // the config.
            ThemeWrapper.wrap(InterceptorRegistry.rememberLambda(1917291886, new ValueExplainerContent(dots2, backgroundColor, this, config), composer), composer, 6);
        }
        else {
            // When the inputs are unchanged and skipping is allowed, the whole group is skipped.
            composer.skipToGroupEnd();
        }

        RestartScope endRestartGroup = composer.endRestartGroup();
        if (endRestartGroup != null) {
            // The restart block is given this fragment and the same param, so the group can re-run
            // with identical inputs.
            endRestartGroup.block = new RestartLambda(this, param, 16);
        }
    }

    /** The fragment's view as the owner of the explainer's lifecycle (its view lifecycle owner). */
    public FragmentHost getScope() {
        return new FragmentHost(this);
    }
}
