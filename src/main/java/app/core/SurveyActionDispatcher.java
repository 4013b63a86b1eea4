/*
 * Runs one of many small actions, picked by the kind fixed at construction, on the single argument
 * passed to invoke. Kinds 0 to 12 add a service fetched from AppContextHolder to a
 * ServiceRegistry. Kinds 13 and 15 fill in a DialogBuilder, kind 14 builds a SurveyQuestion from a
 * Context, and kind 16 reads a ShortcutRecord identifier. The remaining kinds append pieces of
 * date-time formats, and several of them create further instances of this class with other kinds,
 * so one format is built by a chain of nested dispatchers.
 */
package app.core;

import kotlin.Unit;

import android.content.Context;

import dralalio.launcher.R;
import dralalio.launcher.usage.survey.SurveyQuestionType;

import kotlinx.datetime.format.DateTimeFormatBuilder;

public final class SurveyActionDispatcher implements Action {
    // Selects which of the bundled actions invoke() runs.
    public final int kind;

    public SurveyActionDispatcher(int n) {
        this.kind = n;
    }

    /**
     * The caller must pass the argument type that the kind expects, because each branch casts it
     * without checking and a mismatch throws ClassCastException. Side-effect kinds return
     * Unit.INSTANCE, while kinds 14 and 16 return a value.
     */
    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            // Sets up an onboarding dialog with a title, a result icon, a positive button whose
            // text comes from a placeholder message, and a negative button.
            case 13: {
                DialogBuilder dialogBuilder = (DialogBuilder)obj;
                Context context = dialogBuilder.context;
                dialogBuilder.setTitle(context.getText(R.string.usage_breaker));
                DialogBuilder.setOnDismissWithResult(dialogBuilder, R.drawable.ic_ip_act_timer, 6);
                DialogBuilder.setPositiveButton(dialogBuilder, StringUtils.buildPlaceholderMessage(context, R.string.wi_survey_usage_breaker_onboarding_message, dialogBuilder, 6, R.string.button_count_me_in), null, false, false, null, null, 126);
                DialogBuilder.setNegativeButton(dialogBuilder, context.getText(R.string.button_no_thanks), false, null, 14);
                return Unit.INSTANCE;
            }
            // Sets up a permission dialog tagged "usage_permission" with a titled message and a
            // grant button; clearCancelButton leaves it with no cancel button.
            case 15: {
                DialogBuilder dialogBuilder = (DialogBuilder)obj;
                DialogBuilder.setHostTag(dialogBuilder, "usage_permission");
                DialogBuilder.setOnDismissWithResult(dialogBuilder, R.drawable.ic_ip_act_shield, 2);
                Context context = dialogBuilder.context;
                DialogBuilder.setMessage(dialogBuilder, StringUtils.buildTitledMessage(context, R.string.dialog_permission_required_title, dialogBuilder, R.string.usage_stats_permission_text), 6);
                DialogBuilder.setPositiveButton(dialogBuilder, context.getText(R.string.button_grant_permission), null, false, false, null, null, 126);
                DialogBuilder.clearCancelButton(dialogBuilder);
                return Unit.INSTANCE;
            }
            // Every registry kind works the same way: the result of CollectionUtils.plus is stored
            // back into services, so a kind that runs twice adds its service twice.
            case 10: {
                ServiceRegistry serviceRegistry = (ServiceRegistry)obj;
                serviceRegistry.services = CollectionUtils.plus(serviceRegistry.services, AppContextHolder.get(DefaultLauncherChecker.class));
                return Unit.INSTANCE;
            }
            case 14: {
                // The same feedback text is passed for two arguments of the question.
                SurveyQuestionType surveyQuestionType = SurveyQuestionType.USAGE_BREAKER_OTHER_FEEDBACK;
                CharSequence feedback = ((Context)obj).getText(R.string.survey_thanks_and_other_feedback_title);
                return new SurveyQuestion(surveyQuestionType, "", feedback, feedback, null, null);
            }
            // Appends one element that prints the time zone in short style.
            case 27: {
                PatternBuilder patternBuilder = (PatternBuilder)obj;
                ZoneStyle zoneStyle = ZoneStyle.SHORT;
                ZoneElement zoneElement = new ZoneElement(zoneStyle);
                patternBuilder.addElement(new PatternElement(zoneElement));
                return Unit.INSTANCE;
            }
            // Builds a full date-time layout in order: a choice between field actions 5 and 10, a
            // one-digit element, further choices that reach kinds 27, 28 and 29, a space, hour,
            // ':', minute, an optional ":0" part tied to field action 6, a space, and a final
            // choice between field actions 7 or 8 and 9.
            case 26: {
                PatternBuilder patternBuilder = (PatternBuilder)obj;
                InterceptorRegistry.appendOneOf(patternBuilder, new Action[]{new FieldAction(5)}, new FieldAction(10));
                patternBuilder.addElement(new PatternElement(new DigitsElement(1)));
                InterceptorRegistry.appendOneOf(patternBuilder, new Action[]{new FieldAction(11)}, new FieldAction(12));
                // Kind 27 is the short zone element defined above.
                InterceptorRegistry.appendOneOf(patternBuilder, new Action[]{new FieldAction(13)}, new SurveyActionDispatcher(27));
                // Kind 28 appends '-', and kind 29 has no case of its own, so it falls to default
                // and appends a space.
                InterceptorRegistry.appendOneOf(patternBuilder, new Action[]{new SurveyActionDispatcher(28)}, new SurveyActionDispatcher(29));
                InterceptorRegistry.appendOneOf(patternBuilder, new Action[]{new FieldAction(0)}, new FieldAction(1));
                InterceptorRegistry.appendChar(patternBuilder, ' ');
                FieldPrinters.appendHour(patternBuilder);
                InterceptorRegistry.appendChar(patternBuilder, ':');
                FieldPrinters.appendMinute(patternBuilder);
                InterceptorRegistry.appendLiteral(patternBuilder, ":0", new FieldAction(6));
                patternBuilder.appendPattern(" ");
                InterceptorRegistry.appendOneOf(patternBuilder, new Action[]{new FieldAction(7), new FieldAction(8)}, new FieldAction(9));
                return Unit.INSTANCE;
            }
            // Used only as a nested action from kind 26.
            case 28: {
                InterceptorRegistry.appendChar((PatternBuilder)obj, '-');
                return Unit.INSTANCE;
            }
            case 1: {
                ServiceRegistry serviceRegistry = (ServiceRegistry)obj;
                serviceRegistry.services = CollectionUtils.plus(serviceRegistry.services, AppContextHolder.get(GestureHelper.class));
                return Unit.INSTANCE;
            }
            case 5: {
                ServiceRegistry serviceRegistry = (ServiceRegistry)obj;
                serviceRegistry.services = CollectionUtils.plus(serviceRegistry.services, AppContextHolder.get(ErrorReporter.class));
                return Unit.INSTANCE;
            }
            case 8: {
                ServiceRegistry serviceRegistry = (ServiceRegistry)obj;
                serviceRegistry.services = CollectionUtils.plus(serviceRegistry.services, AppContextHolder.get(Notifier.class));
                return Unit.INSTANCE;
            }
            case 7: {
                ServiceRegistry serviceRegistry = (ServiceRegistry)obj;
                serviceRegistry.services = CollectionUtils.plus(serviceRegistry.services, AppContextHolder.get(Scheduler.class));
                return Unit.INSTANCE;
            }
            case 11: {
                ServiceRegistry serviceRegistry = (ServiceRegistry)obj;
                serviceRegistry.services = CollectionUtils.plus(serviceRegistry.services, AppContextHolder.get(Preferences.class));
                return Unit.INSTANCE;
            }
            case 17: {
                // Appends an offset as hours ':' minutes, then hands the seconds part to kind 22.
                // For example, kind 25 passes "Z" together with kind 17, and kind 17 passes on to
                // kind 22, giving hours:minutes:seconds.
                DateTimeFormatBuilder.WithUtcOffset imageLoaderConfigurator = (DateTimeFormatBuilder.WithUtcOffset)obj;
                ImageLoaderConfigurator.appendHours(imageLoaderConfigurator);
                InterceptorRegistry.appendChar(imageLoaderConfigurator, ':');
                ImageLoaderConfigurator.appendMinutes(imageLoaderConfigurator);
                InterceptorRegistry.appendAction(imageLoaderConfigurator, new SurveyActionDispatcher(22));
                return Unit.INSTANCE;
            }
            // Adds the ':' separator before the seconds, which keeps the colon style that kind 17
            // started.
            case 22: {
                DateTimeFormatBuilder.WithUtcOffset imageLoaderConfigurator = (DateTimeFormatBuilder.WithUtcOffset)obj;
                InterceptorRegistry.appendChar(imageLoaderConfigurator, ':');
                ImageLoaderConfigurator.appendSeconds(imageLoaderConfigurator);
                return Unit.INSTANCE;
            }
            // Starts an offset with no separators: hours, then kind 21 for minutes, then kind 23
            // for seconds. Reached from kind 19 through the "Z" literal.
            case 20: {
                DateTimeFormatBuilder.WithUtcOffset imageLoaderConfigurator = (DateTimeFormatBuilder.WithUtcOffset)obj;
                ImageLoaderConfigurator.appendHours(imageLoaderConfigurator);
                InterceptorRegistry.appendAction(imageLoaderConfigurator, new SurveyActionDispatcher(21));
                return Unit.INSTANCE;
            }
            case 3: {
                ServiceRegistry serviceRegistry = (ServiceRegistry)obj;
                serviceRegistry.services = CollectionUtils.plus(serviceRegistry.services, AppContextHolder.get(IconCache.class));
                return Unit.INSTANCE;
            }
            case 16: {
                // Returns the identifier itself rather than Unit, so this kind serves as a key
                // selector.
                return ((ShortcutRecord)obj).identifier;
            }
            case 25: {
                // Passes "Z" and kind 17 to appendLiteral, which leads to the colon-separated
                // offset chain.
                InterceptorRegistry.appendLiteral((DateTimeFormatBuilder.WithUtcOffset)obj, "Z", new SurveyActionDispatcher(17));
                return Unit.INSTANCE;
            }
            case 2: {
                ServiceRegistry serviceRegistry = (ServiceRegistry)obj;
                serviceRegistry.services = CollectionUtils.plus(serviceRegistry.services, AppContextHolder.get(UsageTracker.class));
                return Unit.INSTANCE;
            }
            case 21: {
                DateTimeFormatBuilder.WithUtcOffset imageLoaderConfigurator = (DateTimeFormatBuilder.WithUtcOffset)obj;
                ImageLoaderConfigurator.appendMinutes(imageLoaderConfigurator);
                InterceptorRegistry.appendAction(imageLoaderConfigurator, new SurveyActionDispatcher(23));
                return Unit.INSTANCE;
            }
            case 19: {
                // Passes "Z" and kind 20 to appendLiteral, which leads to the offset chain without
                // separators.
                InterceptorRegistry.appendLiteral((DateTimeFormatBuilder.WithUtcOffset)obj, "Z", new SurveyActionDispatcher(20));
                return Unit.INSTANCE;
            }
            case 6: {
                ServiceRegistry serviceRegistry = (ServiceRegistry)obj;
                serviceRegistry.services = CollectionUtils.plus(serviceRegistry.services, AppContextHolder.get(Analytics.class));
                return Unit.INSTANCE;
            }
            case 23: {
                // Last link of the chain without separators, so no ':' comes before the seconds.
                ImageLoaderConfigurator.appendSeconds((DateTimeFormatBuilder.WithUtcOffset)obj);
                return Unit.INSTANCE;
            }
            // Kinds 18 and 24 behave the same: each appends the literal character "z" through the
            // kotlinx-datetime chars builder.
            case 18: {
                ((DateTimeFormatBuilder.WithUtcOffset)obj).chars("z");
                return Unit.INSTANCE;
            }
            case 24: {
                ((DateTimeFormatBuilder.WithUtcOffset)obj).chars("z");
                return Unit.INSTANCE;
            }
            case 0: {
                ServiceRegistry serviceRegistry = (ServiceRegistry)obj;
                serviceRegistry.services = CollectionUtils.plus(serviceRegistry.services, AppContextHolder.get(SurveyRepository.class));
                return Unit.INSTANCE;
            }
            case 4: {
                ServiceRegistry serviceRegistry = (ServiceRegistry)obj;
                serviceRegistry.services = CollectionUtils.plus(serviceRegistry.services, AppContextHolder.get(ThemeProvider.class));
                return Unit.INSTANCE;
            }
            case 9: {
                ServiceRegistry serviceRegistry = (ServiceRegistry)obj;
                serviceRegistry.services = CollectionUtils.plus(serviceRegistry.services, AppContextHolder.get(Reference.class));
                return Unit.INSTANCE;
            }
            case 12: {
                ServiceRegistry serviceRegistry = (ServiceRegistry)obj;
                serviceRegistry.services = CollectionUtils.plus(serviceRegistry.services, AppContextHolder.get(Logger.class));
                return Unit.INSTANCE;
            }
            // Handles kind 29 and any kind number not listed above, and always casts the argument
            // to PatternBuilder.
            default:
                InterceptorRegistry.appendChar((PatternBuilder)obj, ' ');
                return Unit.INSTANCE;
            }
    }
}
