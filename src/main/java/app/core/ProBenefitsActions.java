/*
 * Builds dialogs and click handlers for the pro-benefits prompts, choosing behaviour by the id
 * given at construction. Id 0 fills the pro-feature dialog. Id 1 configures a folder-creation
 * explanation dialog whose message carries a clickable span that runs an id-2 action. Id 2
 * launches an id-3 action on the PrefsStore's app scope. Id 3, and any id other than 0 to 2, fills
 * a pro-benefits dialog with a learn-more link. Every variant returns the Unit value.
 */
package app.core;

import kotlin.Unit;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.view.View;

import dralalio.launcher.R;

public final class ProBenefitsActions implements Action {
    public final int $r8$classId;
    /**
     * Shared by every variant and handed on to the actions it creates, so the chained click,
     * launch and dialog all work on the same store.
     */
    public final PrefsStore controller;

    @Override
    public final Object invoke(Object obj) {
        int i = this.$r8$classId;
        Unit unit = UnitValue.INSTANCE;
        PrefsStore prefsStore = this.controller;
        switch (i) {
            case 0:
                DialogScope buildDialog = (DialogScope) obj;
                DialogScope.setup$default(6, buildDialog, "pro_benefits");
                buildDialog.proFeature = true;
                Context context = buildDialog.context;
                buildDialog.setTitle(context.getText(R.string.pro_feature_discovered), null);
                prefsStore.show(buildDialog);
                DialogScope.setCancelButton$default(buildDialog, context.getText(R.string.button_cancel), null, 6);
                return unit;
            case 1:
                DialogBuilder buildDialog2 = (DialogBuilder) obj;
                DialogBuilder.setHostTag$default(buildDialog2, "create_folder");
                Context context2 = buildDialog2.context;
                buildDialog2.setTitle(context2.getText(R.string.pop_up_explanation_title));
                AnimationConfig animationConfig = new AnimationConfig(10);
                buildDialog2.setContentView(R.layout.dialog_content_animation, new AnimationParams(true, true, animationConfig, R.raw.pop_up_animation));
                SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
                spannableStringBuilder.append(context2.getString(R.string.pop_up_explanation_message));
                spannableStringBuilder.append(' ');
                // Clicking the span appended below runs this id-2 action, which in turn launches
                // the id-3 dialog through the app scope.
                ProBenefitsActions benefitsAction = new ProBenefitsActions(prefsStore, 2);
                spannableStringBuilder.append(context2.getText(R.string.pop_up_button_button_show_pro_benefits), new ActionSpan(1, benefitsAction), 0);
                DialogBuilder.setMessage$default(buildDialog2, spannableStringBuilder, 4);
                DialogBuilder.setPositiveButton$default(buildDialog2, context2.getText(R.string.pop_up_folder_create), null, false, false, null, null, 126);
                // The cancel button is cleared, which leaves the positive create-folder button as
                // the only button configured here.
                DialogBuilder.clearCancelButton(buildDialog2);
                return unit;
            case 2:
                View it = (View) obj;
                AppScope appScope = prefsStore.appScope;
                ProBenefitsActions navigationAction = new ProBenefitsActions(prefsStore, 3);
                ((WorkExecutor) appScope).launch(navigationAction);
                return unit;
            default:
                DialogScope buildDialog3 = (DialogScope) obj;
                DialogScope.setup$default(6, buildDialog3, "folder_pro_benefits");
                Context context3 = buildDialog3.context;
                buildDialog3.setTitle(context3.getText(R.string.pop_up_explanation_title), null);
                prefsStore.show(buildDialog3);
                DialogScope.setLinkButton$default(buildDialog3, context3.getText(R.string.button_learn_more), null, new LinkAction(3, 3, null), 6);
                DialogScope.setCancelButton$default(buildDialog3, context3.getText(R.string.button_cancel), null, 6);
                return unit;
        }
    }

    public ProBenefitsActions(PrefsStore prefsStore, int i) {
        this.$r8$classId = i;
        this.controller = prefsStore;
    }
}
