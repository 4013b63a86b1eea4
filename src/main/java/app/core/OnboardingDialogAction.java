/*
 * A single Action whose invoke builds one of several onboarding or settings dialogs, or a survey,
 * chosen by step, with enabled switching a variant inside each screen. Step 0 and the default
 * branch configure a DialogBuilder, steps 1 to 3 configure a DialogScope, and step 4 treats the
 * receiver as a Context and returns a survey from SurveyFactory. Every branch except step 4
 * returns UnitValue.INSTANCE. The caller must pass a receiver of the type that the step expects,
 * because each branch casts it without checking. Both fields are final and set only in the
 * constructors, so one instance always renders the same variant.
 */
package app.core;

import kotlin.Unit;

import android.content.Context;
import android.text.SpannableStringBuilder;

import dralalio.launcher.R;
import dralalio.launcher.usage.survey.SurveyQuestionType;
import dralalio.launcher.usage.survey.SurveyResponseType;

import java.util.List;

/**
 * Carries the chosen screen in step and a flag whose meaning depends on that screen. For step 0
 * the flag goes into the setting content. For steps 1 to 3 it decides owner binding. In the survey
 * it keeps or drops the continue question. In the default branch it picks the title and whether
 * the notice is shown.
 */
public final class OnboardingDialogAction implements Action {
    /**
     * Selects the branch in invoke: 0 to 4 pick specific screens, and any other value, including
     * negatives, falls through to the weather-location dialog.
     */
    public final int step;
    public final boolean enabled;

    /**
     * Step is not range-checked here, because values outside 0 to 4 are handled by the default
     * branch rather than rejected.
     */
    public OnboardingDialogAction(boolean enabled, int step) {
        this.step = step;
        this.enabled = enabled;
    }

    public OnboardingDialogAction(boolean enabled, CoroutineOwner owner, int step) {
        this.step = step;
        this.enabled = enabled;
    }

    /**
     * A receiver of the wrong type for the chosen step fails with ClassCastException at the cast
     * inside that branch, before any dialog state is changed.
     */
    @Override
    public final Object invoke(Object receiver) {
        int step = this.step;
        Unit unit = UnitValue.INSTANCE;
        boolean enabled = this.enabled;
        switch (step) {
            case 0: {
                DialogBuilder builder = (DialogBuilder) receiver;
                builder.setTitle(builder.context.getText(R.string.icon_assistant));
                // The setting layout receives a SettingContent built from enabled, so the two
                // variants of step 0 differ only in that value.
                builder.setContentView(R.layout.dialog_content_enable_setting, new SettingContent(enabled, 0, (byte)0));
                builder.suppressClose();
                return unit;
            }
            case 1: {
                DialogScope scope = (DialogScope) receiver;
                // The impression is logged before any content is set, and its key tells this
                // switch variant apart from the continue variant in step 2.
                DialogScope.logImpression(4, scope, "set_as_default_before_after_switch");
                // Steps 1 and 2 set expanded and cancelable identically, directly on the scope,
                // while step 3 leaves both at whatever the scope already holds.
                scope.expanded = true;
                scope.cancelable = false;
                Context context = scope.context;
                scope.setTitle(context.getText(R.string.onboarding_select_as_default_dialog_title), null);
                DialogScope.setContentPadding(scope, R.dimen.material32, R.dimen.material24);
                // Each section receives a freshly created Object as its second argument, so no two
                // sections share that value; these two sections match those in step 2 exactly.
                DialogScope.addSection(scope, new Object(), context.getText(R.string.set_default_launcher_dialog_v3_what_happens_title), context.getText(R.string.set_default_launcher_dialog_v3_what_happens_description), scope.loadIcon(R.drawable.ic_ip_act_home), null, false, 880);
                DialogScope.addSection(scope, new Object(), context.getText(R.string.set_default_launcher_dialog_v3_switch_back_title), context.getText(R.string.set_default_launcher_dialog_v3_switch_back_description), scope.loadIcon(R.drawable.ic_ip_act_replay), null, false, 880);
                // Only when enabled is the scope bound through CoroutineOwner.bindOwner, and that
                // call happens after the sections are added but before the buttons.
                if (enabled) {
                    CoroutineOwner.bindOwner(scope);
                }
                // Steps 1 and 3 use the switch label for the primary button, and only those two
                // steps add a secondary button: learn more here, unsure in step 3.
                DialogScope.setPrimaryButton(scope, context.getText(R.string.button_switch), null, null, 14);
                DialogScope.setSecondaryButton(scope, context.getText(R.string.button_learn_more), null, 6);
                return unit;
            }
            // Same title, padding and sections as step 1, but with its own impression key, a
            // continue button and no secondary button.
            case 2: {
                DialogScope scope = (DialogScope) receiver;
                DialogScope.logImpression(4, scope, "set_as_default_before_after_continue");
                scope.expanded = true;
                scope.cancelable = false;
                Context context = scope.context;
                scope.setTitle(context.getText(R.string.onboarding_select_as_default_dialog_title), null);
                DialogScope.setContentPadding(scope, R.dimen.material32, R.dimen.material24);
                DialogScope.addSection(scope, new Object(), context.getText(R.string.set_default_launcher_dialog_v3_what_happens_title), context.getText(R.string.set_default_launcher_dialog_v3_what_happens_description), scope.loadIcon(R.drawable.ic_ip_act_home), null, false, 880);
                DialogScope.addSection(scope, new Object(), context.getText(R.string.set_default_launcher_dialog_v3_switch_back_title), context.getText(R.string.set_default_launcher_dialog_v3_switch_back_description), scope.loadIcon(R.drawable.ic_ip_act_replay), null, false, 880);
                if (enabled) {
                    CoroutineOwner.bindOwner(scope);
                }
                DialogScope.setPrimaryButton(scope, context.getText(R.string.button_continue), null, null, 14);
                return unit;
            }
            case 3: {
                DialogScope scope = (DialogScope) receiver;
                DialogScope.logImpression(4, scope, "set_as_default_prompt");
                Context context = scope.context;
                scope.setTitle(context.getText(R.string.onboarding_select_as_default_dialog_title), null);
                // Unlike steps 1 and 2, each section passes a description string in the slot that
                // those steps use for the title, passes null where they put the body, and uses a
                // different trailing constant (884 instead of 880).
                DialogScope.addSection(scope, new Object(), context.getText(R.string.set_default_launcher_dialog_try_as_new_home_description), null, scope.loadIcon(R.drawable.ic_ip_act_home), null, false, 884);
                DialogScope.addSection(scope, new Object(), context.getText(R.string.set_default_launcher_dialog_revert_back_description_v2), null, scope.loadIcon(R.drawable.ic_ip_act_replay), null, false, 884);
                if (enabled) {
                    CoroutineOwner.bindOwner(scope);
                }
                DialogScope.setPrimaryButton(scope, context.getText(R.string.button_switch), null, null, 14);
                DialogScope.setSecondaryButton(scope, context.getText(R.string.button_i_am_unsure), null, 6);
                return unit;
            }
            // The receiver is a plain Context, and the result is the survey object rather than
            // Unit. Questions go into five slots in a fixed order: awareness, reducing unwanted
            // use, phone use afterwards, an optional continue question, and a multi-select
            // improvements question.
            case 4: {
                SurveyOption[] options = new SurveyOption[6];
                Context context = (Context) receiver;
                SurveyQuestionType awarenessType = SurveyQuestionType.USAGE_BREAKER_AWARENESS;
                CharSequence awarenessTitle = context.getText(R.string.wi_survey_usage_breaker_awareness_title);
                SurveyResponseType notAtAll = SurveyResponseType.NOT_AT_ALL;
                CharSequence notAtAllLabel = context.getText(R.string.wi_survey_usage_breaker_option_not_at_all);
                // Each option pairs a response type with its localized label, and every option in
                // this branch is built with the same trailing arguments 0 and 12.
                options[0] = new SurveyOption(notAtAll, notAtAllLabel, 0, 12);
                SurveyResponseType slightly = SurveyResponseType.SLIGHTLY;
                CharSequence slightlyLabel = context.getText(R.string.wi_survey_usage_breaker_option_slightly);
                options[1] = new SurveyOption(slightly, slightlyLabel, 0, 12);
                SurveyResponseType somewhat = SurveyResponseType.SOMEWHAT;
                CharSequence somewhatLabel = context.getText(R.string.wi_survey_usage_breaker_option_somewhat);
                options[2] = new SurveyOption(somewhat, somewhatLabel, 0, 12);
                SurveyResponseType moderately = SurveyResponseType.MODERATELY;
                CharSequence moderatelyLabel = context.getText(R.string.wi_survey_usage_breaker_option_moderately);
                options[3] = new SurveyOption(moderately, moderatelyLabel, 0, 12);
                SurveyResponseType very = SurveyResponseType.VERY;
                CharSequence veryLabel = context.getText(R.string.wi_survey_usage_breaker_option_very);
                SurveyOption veryOption = new SurveyOption(very, veryLabel, 0, 12);
                SurveyResponseType extremely = SurveyResponseType.EXTREMELY;
                CharSequence extremelyLabel = context.getText(R.string.wi_survey_usage_breaker_option_extremely);
                SurveyOption extremelyOption = new SurveyOption(extremely, extremelyLabel, 0, 12);
                // veryOption and extremelyOption are built before they are stored, and the array
                // still ends in scale order, from not at all at index 0 to extremely at index 5.
                options[4] = veryOption;
                options[5] = extremelyOption;
                // The six-option array becomes the option list of the awareness question.
                List awarenessOptions = ListUtils.asList(options);
                // Questions pass null in the second, fourth and fifth argument slots; only the
                // improvements question later puts a prompt in the fifth slot.
                SurveyQuestion awarenessQuestion = new SurveyQuestion(awarenessType, null, awarenessTitle, null, null, awarenessOptions, 954);
                // The reduce-unwanted question reuses the same six response types as the awareness
                // scale, but builds new SurveyOption objects with freshly loaded labels, so the
                // two questions share no option instances.
                SurveyOption[] reduceOptions = new SurveyOption[6];
                SurveyQuestionType reduceType = SurveyQuestionType.USAGE_BREAKER_REDUCE_UNWANTED;
                CharSequence reduceTitle = context.getText(R.string.wi_survey_usage_breaker_reduce_unwanted_phone_use_title);
                CharSequence reduceNotAtAllLabel = context.getText(R.string.wi_survey_usage_breaker_option_not_at_all);
                reduceOptions[0] = new SurveyOption(notAtAll, reduceNotAtAllLabel, 0, 12);
                CharSequence reduceSlightlyLabel = context.getText(R.string.wi_survey_usage_breaker_option_slightly);
                reduceOptions[1] = new SurveyOption(slightly, reduceSlightlyLabel, 0, 12);
                CharSequence reduceSomewhatLabel = context.getText(R.string.wi_survey_usage_breaker_option_somewhat);
                reduceOptions[2] = new SurveyOption(somewhat, reduceSomewhatLabel, 0, 12);
                CharSequence reduceModeratelyLabel = context.getText(R.string.wi_survey_usage_breaker_option_moderately);
                reduceOptions[3] = new SurveyOption(moderately, reduceModeratelyLabel, 0, 12);
                CharSequence reduceVeryLabel = context.getText(R.string.wi_survey_usage_breaker_option_very);
                reduceOptions[4] = new SurveyOption(very, reduceVeryLabel, 0, 12);
                CharSequence reduceExtremelyLabel = context.getText(R.string.wi_survey_usage_breaker_option_extremely);
                reduceOptions[5] = new SurveyOption(extremely, reduceExtremelyLabel, 0, 12);
                List reduceOptionList = ListUtils.asList(reduceOptions);
                SurveyQuestion reduceQuestion = new SurveyQuestion(reduceType, null, reduceTitle, null, null, reduceOptionList, 954);
                // A three-option question about phone use afterwards, with the choices more
                // mindful, no change and more frustrating, in that order.
                SurveyOption[] afterOptions = new SurveyOption[3];
                SurveyQuestionType afterType = SurveyQuestionType.USAGE_BREAKER_PHONE_USAGE_AFTER;
                CharSequence afterTitle = context.getText(R.string.wi_survey_usage_breaker_phone_usage_after_title);
                SurveyResponseType moreMindful = SurveyResponseType.MORE_MINDFUL;
                CharSequence moreMindfulLabel = context.getText(R.string.wi_survey_usage_breaker_phone_usage_option_more_mindful);
                afterOptions[0] = new SurveyOption(moreMindful, moreMindfulLabel, 0, 12);
                SurveyResponseType noChange = SurveyResponseType.NO_CHANGE;
                CharSequence noChangeLabel = context.getText(R.string.wi_survey_usage_breaker_phone_usage_option_no_change);
                afterOptions[1] = new SurveyOption(noChange, noChangeLabel, 0, 12);
                SurveyResponseType moreFrustrating = SurveyResponseType.MORE_FRUSTRATING;
                CharSequence moreFrustratingLabel = context.getText(R.string.wi_survey_usage_breaker_phone_usage_option_more_frustrating);
                afterOptions[2] = new SurveyOption(moreFrustrating, moreFrustratingLabel, 0, 12);
                List afterOptionList = ListUtils.asList(afterOptions);
                SurveyQuestion afterQuestion = new SurveyQuestion(afterType, null, afterTitle, null, null, afterOptionList, 954);
                // The yes, maybe and no labels come from the general yes/no survey strings rather
                // than from the usage-breaker strings.
                SurveyOption[] continueOptions = new SurveyOption[3];
                SurveyQuestionType continueType = SurveyQuestionType.USAGE_BREAKER_CONTINUE;
                CharSequence continueTitle = context.getText(R.string.wi_survey_usage_breaker_continue_title);
                SurveyResponseType yes = SurveyResponseType.YES;
                CharSequence yesLabel = context.getText(R.string.survey_yes_no_question_option_yes);
                continueOptions[0] = new SurveyOption(yes, yesLabel, 0, 12);
                SurveyResponseType maybe = SurveyResponseType.MAYBE;
                CharSequence maybeLabel = context.getText(R.string.survey_yes_no_question_option_maybe);
                continueOptions[1] = new SurveyOption(maybe, maybeLabel, 0, 12);
                SurveyResponseType no = SurveyResponseType.NO;
                CharSequence noLabel = context.getText(R.string.survey_yes_no_question_option_no);
                continueOptions[2] = new SurveyOption(no, noLabel, 0, 12);
                List continueOptionList = ListUtils.asList(continueOptions);
                SurveyQuestion continueQuestion = new SurveyQuestion(continueType, null, continueTitle, null, null, continueOptionList, 954);
                // The continue question is always built, but it is kept only when enabled is true;
                // otherwise slot 3 receives null.
                SurveyQuestion optionalContinueQuestion = enabled ? continueQuestion : null;
                // The array has five slots whatever the value of enabled, so when enabled is
                // false, SurveyFactory.create receives a null entry at index 3 and not a shorter
                // array.
                SurveyQuestion[] questions = new SurveyQuestion[5];
                questions[0] = awarenessQuestion;
                questions[1] = reduceQuestion;
                questions[2] = afterQuestion;
                questions[3] = optionalContinueQuestion;
                SurveyQuestionType changeType = SurveyQuestionType.USAGE_BREAKER_IMPROVEMENTS;
                CharSequence changeTitle = context.getText(R.string.wi_survey_usage_breaker_change_title);
                // Only the improvements question carries a prompt, and it is read from the shared
                // multiselect prompt string.
                CharSequence changePrompt = context.getText(R.string.survey_multiselect_question_prompt);
                SurveyOption[] changeOptions = new SurveyOption[5];
                SurveyResponseType needClarity = SurveyResponseType.NEED_CLARITY;
                CharSequence needClarityLabel = context.getText(R.string.wi_survey_usage_breaker_change_option_need_clarity);
                changeOptions[0] = new SurveyOption(needClarity, needClarityLabel, 0, 12);
                SurveyResponseType wantFeedback = SurveyResponseType.WANT_FEEDBACK;
                CharSequence wantFeedbackLabel = context.getText(R.string.wi_survey_usage_breaker_change_option_want_feedback);
                changeOptions[1] = new SurveyOption(wantFeedback, wantFeedbackLabel, 0, 12);
                SurveyResponseType moreIntrusive = SurveyResponseType.MORE_INTRUSIVE;
                CharSequence moreIntrusiveLabel = context.getText(R.string.wi_survey_usage_breaker_change_option_more_intrusive);
                changeOptions[2] = new SurveyOption(moreIntrusive, moreIntrusiveLabel, 0, 12);
                SurveyResponseType lessIntrusive = SurveyResponseType.LESS_INTRUSIVE;
                CharSequence lessIntrusiveLabel = context.getText(R.string.wi_survey_usage_breaker_change_option_less_intrusive);
                changeOptions[3] = new SurveyOption(lessIntrusive, lessIntrusiveLabel, 0, 12);
                SurveyResponseType moreControl = SurveyResponseType.MORE_CONTROL;
                CharSequence moreControlLabel = context.getText(R.string.wi_survey_usage_breaker_change_option_more_control);
                changeOptions[4] = new SurveyOption(moreControl, moreControlLabel, 0, 12);
                List changeOptionList = ListUtils.asList(changeOptions);
                // The last question passes the prompt and uses the constant 42, where the other
                // four use 954.
                questions[4] = new SurveyQuestion(changeType, null, changeTitle, null, changePrompt, changeOptionList, 42);
                // This is the only branch that returns something other than the Unit instance.
                return SurveyFactory.create(questions);
            }
            // Reached for every step other than 0 to 4. The receiver is a DialogBuilder, and the
            // dialog describes the weather location setting.
            default: {
                DialogBuilder builder = (DialogBuilder) receiver;
                // The host tag is set through the static helper first, and a separate tag field is
                // assigned below, so the builder ends up carrying both values.
                DialogBuilder.setHostTag(builder, "weather_fixed_location");
                // When enabled is true the title is the fixed-location title; when false it is the
                // general location title.
                int titleRes = enabled ? R.string.weather_location_fixed : R.string.weather_location;
                Context context = builder.context;
                builder.setTitle(context.getText(titleRes));
                builder.tag = "WEATHER_LOCATION";
                SpannableStringBuilder message = new SpannableStringBuilder();
                message.append(context.getText(R.string.weather_location_fixed_message));
                // When enabled is false, a separator and the location notice are added after the
                // fixed message. With true the message is the fixed text alone; with false it is
                // the fixed text, a separator, then the notice.
                if (!enabled) {
                    ObjectsUtil.appendSeparator(message);
                    message.append(context.getText(R.string.weather_location_notice));
                }
                DialogBuilder.setMessage$default(builder, message, 6);
                // The positive button is labelled okay and the negative button offers to choose
                // the location manually; both labels are read from the builder's context.
                DialogBuilder.setPositiveButton$default(builder, context.getText(R.string.button_okay), null, false, false, null, null, 126);
                DialogBuilder.setNegativeButton$default(builder, context.getText(R.string.weather_location_fixed_choose_manually), false, null, 14);
                return unit;
            }
        }
    }
}
