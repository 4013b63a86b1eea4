/*
 * Builds one of four notification onboarding dialogs on a DialogBuilder, chosen by the step given
 * at construction: 0 asks for notification access, 1 prompts to enable notification dots, 2
 * explains legacy access and any other value asks to confirm disabling. Each builder method tags
 * the dialog, sets its text and buttons, and wires actions back to the shared
 * NotificationSettingsModel; all of them return Unit.
 */
package app.core;

import kotlin.Unit;

import android.content.Context;

import dralalio.launcher.R;

public final class NotificationOnboardingStep implements ActionFunction {
   public final int step;
   public final NotificationSettingsModel state;

   public NotificationOnboardingStep(NotificationSettingsModel state, int step) {
      this.step = step;
      this.state = state;
   }

   @Override
   public final Object invoke(Object arg) {
      // The argument must be a DialogBuilder; any other type fails with a ClassCastException.
      switch(this.step) {
      case 0:
         return this.showAccessRequest((DialogBuilder)arg);
      case 1:
         return this.showDotsPrompt((DialogBuilder)arg);
      case 2:
         return this.showLegacyAccess((DialogBuilder)arg);
      default:
         return this.showDisableConfirmation((DialogBuilder)arg);
      }
   }

   private Unit showLegacyAccess(DialogBuilder builder) {
      NotificationSettingsModel state = this.state;
      DialogBuilder.setHostTag(builder, "notification_access_legacy");
      Context context = builder.context;
      // The message is a heading plus a body text, both resolved through the builder's context.
      DialogBuilder.setMessage(builder, StringUtils.headedText(context, R.string.notification_onboarding_button_allow_notification_access, builder, R.string.notification_onboarding_legacy_access_message), 6);
      builder.setContentView(R.layout.dialog_content_enable_setting, new SettingContentBinder(4));
      DialogBuilder.setPositiveButton(builder, context.getText(R.string.button_okay), null, false, false, null, null, 126);
      // Cancelling routes to NotificationStepAction 1 on the model, while the OK button gets no
      // action of its own.
      builder.setCancelButton(new NotificationStepAction(state, null, 1));
      return Unit.INSTANCE;
   }

   private Unit showDotsPrompt(DialogBuilder builder) {
      Context context = builder.context;
      NotificationSettingsModel state = this.state;
      builder.setTitle(context.getText(R.string.notification_dots_enable_title_short));
      builder.appendLearnMore(context.getText(R.string.notification_dots_enable_text), "https://help.app.example/article/131-enabling-notification-dots");
      // The positive button runs an EmailAction on the model and the cancel button runs step
      // action 2.
      DialogBuilder.setPositiveButton(builder, context.getText(R.string.button_change_settings), null, false, false, null, new EmailAction(state, null, 12), 62);
      builder.setCancelButton(new NotificationStepAction(state, null, 2));
      return Unit.INSTANCE;
   }

   private Unit showAccessRequest(DialogBuilder builder) {
      NotificationSettingsModel state = this.state;
      DialogBuilder.setHostTag(builder, "notification_access");
      builder.setTitle(builder.context.getText(R.string.notification_onboarding_title));
      DialogBuilder.setMessage(builder, DimensionHelper.concat(builder.context, R.string.concatenation_space, R.string.notification_onboarding_message, R.string.notification_access_note, null, null, 24), 6);
      builder.setContentView(R.layout.dialog_content_home_screen_notifications, new NotificationContentBinder(0, state));
      // Reads the enabled flag once; the cast fails if the host is any other FeatureHost
      // implementation.
      boolean enabled = ((FeatureHostImpl)state.host).enabled;
      // The standard buttons and the toggle action both receive the flag read above, so they agree
      // on the state shown.
      builder.setStandardButtons(enabled, new NotificationToggleAction(enabled, state, null, 3), new SettingsAction(state, null, 0));
      return Unit.INSTANCE;
   }

   private Unit showDisableConfirmation(DialogBuilder builder) {
      NotificationSettingsModel state = this.state;
      DialogBuilder.setHostTag(builder, "disable_notifications");
      Context context = builder.context;
      DialogBuilder.setMessage(builder, StringUtils.headedText(context, R.string.notification_access_cancellation_title, builder, R.string.notification_access_cancellation_text), 6);
      boolean enabled = ((FeatureHostImpl)state.host).enabled;
      int textRes;
      // Labels follow the current state: when enabled the choices are disable or keep enabled,
      // otherwise keep disabled or enable.
      if(enabled) {
         textRes = R.string.button_disable;
      } else {
         textRes = R.string.button_keep_disabled;
      }

      // The positive button runs step action 0 on the model whichever label it shows.
      DialogBuilder.setPositiveButton(builder, context.getText(textRes), null, true, false, null, new NotificationStepAction(state, null, 0), 58);
      if(enabled) {
         textRes = R.string.button_keep_enabled;
      } else {
         textRes = R.string.button_enable;
      }

      // The negative button gets a DialogAction with no reference to the model.
      DialogBuilder.setNegativeButton(builder, context.getText(textRes), false, new DialogAction(3, 2, null), 6);
      return Unit.INSTANCE;
   }
}
